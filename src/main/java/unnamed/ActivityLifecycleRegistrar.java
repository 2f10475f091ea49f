/*
 * Forwards activity lifecycle events from the whole Application to LifecycleListener subclasses,
 * and can detach them all in one call. The constructor takes the Application from any Context and
 * creates the Api14Delegate only on API level 14 or higher. Below that level, register returns
 * false and unregister does nothing. The delegate wraps each listener in its own
 * ActivityLifecycleCallbacks, registers that wrapper with the Application, and keeps it in a set
 * so unregisterAll can remove every wrapper it created.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.Application.ActivityLifecycleCallbacks;
import android.content.Context;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ActivityLifecycleRegistrar
{
    private final Application application;
    private Api14Delegate delegate;

    public ActivityLifecycleRegistrar(Context context)
    {
        // The cast throws ClassCastException if getApplicationContext returns something other than
        // an Application.
        application = (Application)context.getApplicationContext();
        if(android.os.Build.VERSION.SDK_INT >= 14)
            delegate = new Api14Delegate(application);
    }

    public final void unregister()
    {
        if(delegate != null)
            delegate.unregisterAll();
    }

    public final boolean register(LifecycleListener lifecyclelistener)
    {
        return delegate != null && delegate.register(lifecyclelistener);
    }

    /**
     * Every hook has an empty default, so a subclass overrides only the events it needs.
     */
    public static
    abstract class LifecycleListener
    {

        public void onCreated(Activity activity) {}

        public void onStarted(Activity activity) {}

        public void onResumed(Activity activity) {}

        public void onPaused(Activity activity) {}

        public void onStopped(Activity activity){}

    }

    // Inner class
    static final class Api14Delegate
    {
        /**
         * Holds each wrapper registered through this delegate. Wrappers use identity equality, so
         * registering one listener twice adds two entries and delivers each event twice.
         */
        private final Set<ActivityLifecycleCallbacks> callbacks = new HashSet();
        private final Application application;

        Api14Delegate(Application app)
        {
            application = app;
        }

        @TargetApi(14)
        final void unregisterAll()
        {
            ActivityLifecycleCallbacks activitylifecyclecallbacks;
            // The loop body takes the next wrapper and the update clause unregisters it, so each
            // stored wrapper is removed from the Application once.
            for(Iterator iterator = callbacks.iterator(); iterator.hasNext(); application.unregisterActivityLifecycleCallbacks(activitylifecyclecallbacks))
                activitylifecyclecallbacks = (ActivityLifecycleCallbacks)iterator.next();
            // Clearing afterwards makes a second call a no-op and lets later register calls start
            // a fresh set.
            callbacks.clear();

        }

        @TargetApi(14)
        final boolean register(final LifecycleListener lifecyclelistener)
        {
            // Returns false without registering when the delegate was built with a null
            // application.
            if(application != null)
            {
                ActivityLifecycleCallbacks activitylifecyclecallbacks = new ActivityLifecycleCallbacks()
                {
                    @Override
                    public final void onActivityCreated(Activity activity, Bundle bundle)
                    {
                        lifecyclelistener.onCreated(activity);
                    }

                    // Destroy and save-state callbacks are swallowed because LifecycleListener has
                    // no matching hooks.
                    @Override
                    public final void onActivityDestroyed(Activity activity)
                    {
                    }

                    @Override
                    public final void onActivityPaused(Activity activity)
                    {
                        lifecyclelistener.onPaused(activity);
                    }

                    @Override
                    public final void onActivityResumed(Activity activity)
                    {
                        lifecyclelistener.onResumed(activity);
                    }

                    @Override
                    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle)
                    {
                    }

                    @Override
                    public final void onActivityStarted(Activity activity)
                    {
                        lifecyclelistener.onStarted(activity);
                    }

                    @Override
                    public final void onActivityStopped(Activity activity)
                    {
                        lifecyclelistener.onStopped(activity);
                    }
                };
                application.registerActivityLifecycleCallbacks(activitylifecyclecallbacks);
                callbacks.add(activitylifecyclecallbacks);
                return true;
            } else
            {
                return false;
            }
        }
    }

}
