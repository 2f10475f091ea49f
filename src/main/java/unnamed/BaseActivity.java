/*
 * Gives every screen a dependency component that survives configuration changes, a themed toolbar,
 * lifecycle logging and queued navigation. onCreate reads or assigns an activity id, then gets or
 * builds the component stored under that id in a static map. It builds the injector from that
 * component, registers the activity as the application's host and colours the toolbar and status
 * bar. onSaveInstanceState stores the id, and onDestroy drops the component only when the activity
 * is really going away, so a rotated instance finds the same component again. lifecycleState
 * records the last callback reached, and fragments read it through getHostActivity.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cyretra.ytb.R;

import com.cyretra.ytb.BaseApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public abstract class BaseActivity extends AppCompatActivity
   implements DialogCallback
{
   /**
    * Process-wide source of activity ids. getAndIncrement hands each fresh activity a distinct
    * value.
    */
   private static final AtomicLong nextActivityId = new AtomicLong( 0 );
   /**
    * Static, so entries outlive a single activity instance. An instance recreated after a
    * configuration change looks up its old entry by the id it saved.
    */
   private static final Map<Long, ActivityComponentFactory> components =
      new HashMap<>();
   /**
    * Last lifecycle step reached: 0 before onCreate, 2 onCreate, 3 onStart, 4 onResume, 5 onPause,
    * 7 onDestroy. BaseFragment.getHostActivity treats anything below 6 as usable.
    */
   public int lifecycleState = 0;
   protected ActivityInjector presenterHolder;
   protected boolean isResumed;
   private Toolbar toolbar;
   /**
    * Navigation to run once the activity is resumed. onResume reads it and then clears it.
    */
   private BaseActivity.DeferredNavigation pendingNavigation;
   /**
    * Key into components. It is written to the saved state so the next instance asks for the same
    * entry.
    */
   private long activityId;
   public EventBusUtils eventBus;

   /**
    * Picks the id (restored or fresh) and returns the component for it, building and registering
    * one when the map has none. Example: a first launch takes id 0 and the counter moves to 1.
    * After a rotation the bundle gives 0 again, and the map still holds entry 0 because onDestroy
    * skipped removal while configurations were changing.
    */
   private ActivityComponentFactory getPersistentComponent( Bundle savedInstanceState )
   {
      //Is this a fresh start or will it re-use an existing component?
      if( savedInstanceState != null )
      {
         // Bundle.getLong returns 0 when the key is absent. Example of the counter fix below: a
         // restored id of 5 with the counter at 0 sets the counter to 6, so a later fresh activity
         // cannot also get 5.
         this.activityId =
            savedInstanceState.getLong( "KEY_ACTIVITY_ID" );
         // After the process was recreated the counter starts again, so move it past the restored id.
         if( BaseActivity.nextActivityId.get() <= this.activityId )
            BaseActivity.nextActivityId.set( this.activityId + 1 );
      }
      else
         this.activityId = BaseActivity.nextActivityId.getAndIncrement();
      final ActivityComponentFactory component;
      //Are we creating a new component or not?
      if( !components.containsKey( this.activityId ) )
      {
         Logger3.info(
            "Creating new ConfigPersistentComponent id=%d",
            String.valueOf( activityId )
         );
         // The new component is parented on the application's component, which is passed through
         // checkNotNull and checkSet before the component is constructed.
         final DaggerAppComponent.Builder builder =
            new DaggerAppComponent.Builder( (byte)0 );
         builder.appModule = Preconditions2.checkNotNull(
            BaseApplication.fromContext( this ).getAppComponent()
         );
         Preconditions2.checkSet(
            builder.appModule,
            AppComponent2.class
         );
         component = new DaggerAppComponent(
            builder.appModule,
            (byte)0
         );
         components.put( this.activityId, component );
         // The screen-view analytics event is logged only when a component is newly built. A
         // configuration change that reuses the component logs nothing, and the event's name comes
         // from getScreenName.
         final String itemName = this.getScreenName();
         AnalyticsEvent.builder(
            "view_item" )
            .putString(
               "item_category",
               "screen"
            ).putString(
            "value",
            itemName
         ).putString(
            "item_name",
            itemName
         ).log();
      } else
      {
         Logger3.info(
            "Reusing ConfigPersistentComponent id=%d",
            String.valueOf( activityId )
         );
         //We have one, reuse it!
         component = BaseActivity.components.get( activityId );
      }
      return component;
   }

   /**
    * Return the layout's toolbar, or null. With null, onCreate skips all toolbar and status bar
    * styling.
    */
   protected abstract Toolbar findToolbar();

   /**
    * The toolbar's up arrow behaves exactly like the back button.
    */
   private void onToolbarNavigationClick( View view )
   {
      onBackPressed();
   }

   @Override
   public void onActivityResult( int requestCode, int resultCode, Intent data )
   {
      if( Logger3.LogFlags.isVerbose() )
      {
         Logger3.info(
            "lifeCycle",
            getClass().getSimpleName() + " onActivityResult"
         );
      }
      super.onActivityResult( requestCode, resultCode, data );
   }

   @Override
   public void onCreate( Bundle savedInstanceState )
   {
      lifecycleState = 2;
      isResumed = false;
      if( Logger3.LogFlags.isVerbose() )
      {
         Logger3.info(
            "lifeCycle",
            getClass().getSimpleName() + " onCreate"
         );
      }
      super.onCreate( savedInstanceState );
      // Runs after super.onCreate and after the component is resolved. The module wraps this
      // activity, so the injector is tied to the current instance even when the component is
      // reused.
      this.presenterHolder =
         getPersistentComponent( savedInstanceState ).create( new ModuleHolder( this ) );
      BaseApplication.fromContext( this );
      // onDestroy clears this registration only if it still points at this instance, so a newer
      // activity that registered in the meantime is not unset.
      BaseApplication.setActivityHost( this );
      final Toolbar tb = this.toolbar = findToolbar();
      if( tb != null )
      {
         getDelegate().setSupportActionBar( tb );
         // The up arrow and its click handler are set only if the delegate actually produced an
         // action bar from the toolbar.
         if( getDelegate().getSupportActionBar() != null )
         {
            getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled( true );
            tb.setNavigationOnClickListener( ( v ) -> onToolbarNavigationClick( v ) );
         }
         // When colour changing is on and the activity is not a SkipThemeMarker, the toolbar takes
         // the preferred primary colour. The title and icons take one of two colour resources,
         // chosen by whether ColorTint judges that primary colour dark.
         if( AppPreferences.isChangeColor( this ) )
         {
            if( !( this instanceof SkipThemeMarker ) )
            {
               final int toolbarColor = AppPreferences.getPrimaryColor( this );
               final boolean isDark = ColorTint.isDark( toolbarColor );
               tb.setBackgroundColor( toolbarColor );
               tb.setTitleTextColor(
                  ContextCompat.getColor(
                     this,
                     isDark ? 2131099792 : 2131099817
                  )
               );
               final int textColor = ContextCompat.getColor(
                  this,
                  isDark ? 2131099779 : 2131099804
               );
               final Toolbar toolbar = tb;
               if( toolbar != null )
               {
                  final Drawable overflowIcon = toolbar.getOverflowIcon();
                  final Drawable navigationIcon = toolbar.getNavigationIcon();
                  DrawableUtils.tintDrawable( overflowIcon, textColor );
                  if( navigationIcon != null )
                  {
                     // mutate() gives this toolbar its own drawable state, so the tint does not
                     // spread to other users of the same navigation icon.
                     final Drawable mutated = navigationIcon.mutate();
                     DrawableUtils.tintDrawable( mutated, textColor );
                     toolbar.setNavigationIcon( mutated );
                  }
               }
               // Status bar on API 21 and up. From API 23 it keeps the toolbar colour and toggles
               // the light-status-bar flag so the icons contrast with it. On API 21 and 22 that
               // flag does not exist, so a light toolbar colour is instead lightness-scaled by
               // 0.86 for the status bar.
               if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
               {
                  final Window window = getWindow();
                  int statusBarColor = toolbarColor;
                  if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M )
                  {
                     final View decor = window.getDecorView();
                     if( !isDark )
                     { ThemeUtils.setLightStatusBar( decor ); } else
                     { ThemeUtils.clearLightStatusBar( decor ); }
                  } else if( !isDark )
                  {
                     statusBarColor = ColorTint.scaleLightness(
                        toolbarColor,
                        0.86F
                     );
                  }
                  window.setStatusBarColor( statusBarColor );
               }
            }
         } else if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M )
         { ThemeUtils.clearLightStatusBar( getWindow().getDecorView() ); }
      }
   }

   @Override
   public boolean onCreateOptionsMenu( Menu menu )
   {
      // Menu icons get the same text colour as the toolbar icons. Each icon is mutated before
      // tinting so that shared drawables stay untouched.
      if( AppPreferences.isChangeColor( this ) &&
         !( this instanceof SkipThemeMarker ) )
      {
         if( AppPreferences.isChangeColor( this ) )
         {
            final int toolbarColor = AppPreferences.getPrimaryColor( this );
            final boolean isDark = ColorTint.isDark( toolbarColor );
            final int textColor = ContextCompat.getColor(
               this,
               isDark ? 2131099779 : 2131099804
            );
            final Menu source = menu;
            if( source != null )
            {
               for( int i = 0; i < source.size(); ++i )
               {
                  final MenuItem item = source.getItem( i );
                  if( item != null )
                  {
                     final Drawable icon = item.getIcon();
                     if( icon != null )
                     {
                        final Drawable mutated = icon.mutate();
                        DrawableUtils.tintDrawable( mutated, textColor );
                        item.setIcon( mutated );
                     }
                  }
               }
            }
         }
      }
      return super.onCreateOptionsMenu( menu );
   }

   @Override
   public void onDestroy()
   {
      lifecycleState = 7;
      if( Logger3.LogFlags.isVerbose() )
      {
         Logger3.info(
            "lifeCycle",
            getClass().getSimpleName() + " onDestroy"
         );
      }
      // isChangingConfigurations is true for rotations and similar restarts. In that case the
      // component stays in the map for the recreated instance, and otherwise it is removed so the
      // static map does not keep it.
      if( !isChangingConfigurations() )
      {
         Logger3.info(
            "Clearing ConfigPersistentComponent id=%d",
            String.valueOf( activityId )
         );
         components.remove( activityId );
      }
      final BaseApplication app = BaseApplication.fromContext( this );
      if( this.equals( app.getActivityHost() ) )
      {
         BaseApplication.setActivityHost( null );
      }
      super.onDestroy();
   }

   @Override
   public void onNewIntent( Intent intent )
   {
      if( Logger3.LogFlags.isVerbose() )
      {
         Logger3.info(
            "lifeCycle",
            getClass().getSimpleName() + " onNewIntent"
         );
      }
      super.onNewIntent( intent );
   }

   @Override
   public void onPause()
   {
      lifecycleState = 5;
      isResumed = false;
      if( Logger3.LogFlags.isVerbose() )
      {
         Logger3.info(
            "lifeCycle",
            new StringBuilder()
               .append( this.getClass().getSimpleName() )
               .append( " pause" )
               .toString()
         );
      }
      super.onPause();
   }

   @Override
   protected void onRestoreInstanceState( Bundle state )
   {
      if( Logger3.LogFlags.isVerbose() )
      {
         Logger3.info(
            "lifeCycle",
            getClass().getSimpleName() + " onRestoreInstanceState"
         );
      }
      super.onRestoreInstanceState( state );
   }

   @Override
   public void onResume()
   {
      lifecycleState = 4;
      isResumed = true;
      if( Logger3.LogFlags.isVerbose() )
      {
         Logger3.info(
            "lifeCycle",
            getClass().getSimpleName() + " onResume"
         );
      }
      super.onResume();
      // A queued navigation starts here, once the activity is in the foreground.
      final DeferredNavigation wrapper = this.pendingNavigation;
      if( wrapper != null )
      {
         Intent intent = wrapper.intent;
         boolean finish = this.pendingNavigation.finish;
         Integer requestCode = this.pendingNavigation.requestCode;
         Bundle bundle = this.pendingNavigation.bundle;
         if( lifecycleState >= 5 )
         {
            this.pendingNavigation = new DeferredNavigation(
               intent,
               finish,
               bundle,
               requestCode
            );
         } else
         {
            // A non-null request code starts the activity for a result, and null means a plain
            // start. The bundle is passed as start options in both cases, and the activity
            // finishes afterwards only when the navigation asked for it.
            if( requestCode != null )
            { ActivityCompat.startActivityForResult( this, intent, requestCode.intValue(), bundle ); } else
            { ContextCompat.startActivity( this, intent, bundle ); }
            if( finish )
            { finish(); }
         }
         pendingNavigation = null;
      }
   }

   @Override
   public void onSaveInstanceState( Bundle outState )
   {
      super.onSaveInstanceState( outState );
      // The id is stored so getPersistentComponent in the next instance restores it and reuses the
      // same component.
      outState.putLong( "KEY_ACTIVITY_ID", activityId );
   }

   @Override
   public void onStart()
   {
      lifecycleState = 3;
      if( Logger3.LogFlags.isVerbose() )
      {
         Logger3.info(
            "lifeCycle",
            getClass().getSimpleName() + " onStart"
         );
      }
      super.onStart();
   }

   public final void showMessage( int resId )
   {
      ToastUtils.forContext( this ).show( resId );
   }

   /**
    * Swaps the fragment in main_content and puts the transaction on the back stack, so back
    * returns to the previous fragment.
    */
   protected final void addFragment( Fragment frag, String tag )
   {
      getSupportFragmentManager().beginTransaction().replace(
         R.id.main_content,
         frag,
         tag
      ).addToBackStack( null ).commit();
   }

   /**
    * Used as both the value and the item name of the view_item analytics event.
    */
   protected abstract String getScreenName();

   /**
    * isDestroyed exists only from API 17, so older devices check finishing alone.
    */
   public final boolean isActive()
   {
      if( Build.VERSION.SDK_INT >= 17 )
      {
         boolean active = !isDestroyed() && !isFinishing();
         return active;
      } else
      { return !isFinishing(); }
   }

   public final void showTransition( WeakLoaderCallback loaderCallback )
   {
      loaderCallback.attachOwner( this );
   }

   @Override
   public final void onDialogReady( DialogFragment dialog )
   {
      DialogHelper.sendEvent( dialog, getSupportFragmentManager() );
   }

   /**
    * Parameters for a startActivity call made later. A null requestCode means no result is
    * expected.
    */
   static final class DeferredNavigation
   {
      Intent intent;
      boolean finish;
      Bundle bundle;
      Integer requestCode;

      public DeferredNavigation( Intent intent, boolean finish, Bundle bundle, Integer requestCode )
      {
         this.intent = intent;
         this.finish = finish;
         this.bundle = bundle;
         this.requestCode = requestCode;
      }
   }
}
