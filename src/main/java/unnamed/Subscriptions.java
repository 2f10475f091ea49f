package unnamed;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

/**
 * Fire-and-forget subscription; a null source is skipped and errors go to ErrorReporter.
 */
public final class Subscriptions {

    public static <T> void subscribe(Observable<T> source) {
        if (source != null) source.subscribe(Functions.emptyConsumer(), ErrorReporter::report);
    }
}
