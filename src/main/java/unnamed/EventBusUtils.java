/*
 * Wraps the default EventBus so that registering or unregistering twice does nothing. Each method
 * checks isRegistered first and returns true only when it changed the registration.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public final class EventBusUtils {

    public static boolean register(Object object) {
        if(!EventBus.getDefault().isRegistered(object)) {
            // A class with no @Subscribe methods throws EventBusException.
            EventBus.getDefault().register(object);
            return true;
        }
        return false;
    }

    public static boolean unregister(Object object) {
        if(EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().unregister(object);
            return true;
        }
        return false;
    }

}
