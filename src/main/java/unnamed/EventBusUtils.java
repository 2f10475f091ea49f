package unnamed;

import java.util.List;

public final class EventBusUtils {

    public static boolean register(Object object) {
        if(!EventBus.getDefault().isRegistered(object)) {
            EventBus eventBus = EventBus.getDefault();
            Class subscriberClass = object.getClass();
            SubscriberMethodFinder finder = eventBus.subscriberMethodFinder;
            // subscriber lookup: cached methods, else the generated index, else reflection
            List<SubscriberMethod> subscriberMethods = SubscriberMethodFinder.METHOD_CACHE.get(subscriberClass);
            // A cache miss walks the class and each superclass until findState.clazz is null.
            if (subscriberMethods == null) {
                if (finder.ignoreGeneratedIndex) {
                    SubscriberMethodFinder.FindState findState = SubscriberMethodFinder.prepareFindState();
                    findState.initForSubscriber(subscriberClass);
                    while (findState.clazz != null) {
                        finder.findUsingReflectionInSingleClass(findState);
                        findState.moveToSuperclass();
                    }
                    subscriberMethods = SubscriberMethodFinder.getMethodsAndRelease(findState);
                } else {
                    SubscriberMethodFinder.FindState findState = SubscriberMethodFinder.prepareFindState();
                    findState.initForSubscriber(subscriberClass);
                    while (findState.clazz != null) {
                        SubscriberInfo info;
                        // A break from this block keeps the info found; falling through sets it to
                        // null.
                        found: {
                            if (findState.subscriberInfo != null && findState.subscriberInfo.getSuperSubscriberInfo() != null) {
                                info = findState.subscriberInfo.getSuperSubscriberInfo();
                                if (findState.clazz == info.getSubscriberClass()) {
                                    break found;
                                }
                            }
                            if (finder.subscriberInfoIndexes != null) {
                                // The first non-null info from any index is used.
                                for (SubscriberIndex index : finder.subscriberInfoIndexes) {
                                    info = index.getSubscriberInfo();
                                    if (info != null) {
                                        break found;
                                    }
                                }
                            }
                            info = null;
                        }
                        findState.subscriberInfo = info;
                        if (findState.subscriberInfo != null) {
                            for (SubscriberMethod subscriberMethod : findState.subscriberInfo.getSubscriberMethods()) {
                                if (findState.checkAdd(subscriberMethod.method, subscriberMethod.eventType)) {
                                    findState.subscriberMethods.add(subscriberMethod);
                                }
                            }
                        } else {
                            // With no index info for this class, its methods are found by
                            // reflection.
                            finder.findUsingReflectionInSingleClass(findState);
                        }
                        findState.moveToSuperclass();
                    }
                    subscriberMethods = SubscriberMethodFinder.getMethodsAndRelease(findState);
                }
                // A class with no @Subscribe methods throws, so nothing empty is cached.
                if (subscriberMethods.isEmpty()) {
                    throw new EventBusException("Subscriber " + subscriberClass
                            + " and its super classes have no public methods with the @Subscribe annotation");
                }
                // Later registrations of the same class reuse this list.
                SubscriberMethodFinder.METHOD_CACHE.put(subscriberClass, subscriberMethods);
            }
            // Subscribing holds the bus lock so posts do not see a half-registered subscriber.
            synchronized (eventBus) {
                for (SubscriberMethod subscriberMethod : subscriberMethods) {
                    eventBus.subscribe(object, subscriberMethod);
                }
                return true;
            }
        }
        return false;
    }

    public static boolean unregister(Object object) {
        // Returns true only when the object was registered and is now removed.
        if(EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().unregister(object);
            return true;
        }
        return false;
    }

}
