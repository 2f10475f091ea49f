/*
 * Gives each new subscriber the last value seen before live values follow. apply wraps the
 * upstream with doOnEach so a ValueHolder records each value and clears it on completion or error;
 * HoldingSingle subscribes every observer through an ObserverDelegate, which replays the held
 * value right after onSubscribe. The holder is made per apply call and shared by all subscribers
 * of that returned source.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class IdentitySingleTransformer<T> implements ObservableTransformer<T, T> {

    /**
     * Single instance; getInstance can cast it to any type because the transformer itself keeps no
     * state.
     */
    private static final IdentitySingleTransformer<Object> INSTANCE = new IdentitySingleTransformer<>();

    private IdentitySingleTransformer() {
        // No instances.
    }

    /**
     * Returns a typed instance of this transformer.
     * @param <T> the value type
     * @return the transformer instance
     */
    @SuppressWarnings("unchecked")
    public static <T> IdentitySingleTransformer<T> getInstance() {
        return (IdentitySingleTransformer<T>)INSTANCE;
    }

    // Shares the upstream and replays the last value it emitted to each new subscriber.
    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        ValueHolder<T> holder = new ValueHolder<T>();

        Preconditions2.checkNotNull(holder, "observer is null");
        Observable<T> wrapper = upstream.doOnEach(holder);

        return new HoldingSingle<T>(wrapper, holder);
    }

    static final class HoldingSingle<T> extends Observable<T>
    {

        private final Observable<T> source;

        private final ValueHolder<T> holder;

        HoldingSingle(Observable<T> source, ValueHolder<T> holder) {
            this.source = source;
            this.holder = holder;
        }

        @Override
        public final void subscribeActual(Observer<? super T> observer) {
            // Each subscribe runs the upstream again through doOnEach, so values from every
            // subscription update the same holder.
            source.subscribe(new ObserverDelegate<T>(observer, holder));
        }

    }

    static final class ObserverDelegate<T> implements Observer<T> {
        private final Observer<? super T> downstream;

        private final ValueHolder<T> holder;

        ObserverDelegate(Observer<? super T> downstream, ValueHolder<T> holder) {
            this.downstream = downstream;
            this.holder = holder;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);

            T value = holder.value;
            // A null value means nothing was emitted yet or the last subscription completed or
            // failed, so nothing is replayed.
            if (value != null) {
                downstream.onNext(value);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }

    static final class ValueHolder<T> implements Observer<T> {

        /**
         * Volatile because it may be written on the upstream's thread and read on another
         * subscriber's subscribing thread.
         */
        volatile T value;


        @Override
        public void onNext(T t) {
            value = t;
        }

        @Override
        public void onComplete() {
            value = null;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // No need to dispose.
        }

        @Override
        public void onError(Throwable e) {
            // Terminal error.
            value = null;
        }

    }
}
