/*
 * Hands every model in a list, in order, to a consumer as one TransactionExecutor job configured
 * through the nested Builder. When a filter is set and silent is off, each item also posts an
 * empty Runnable to the main-thread handler from Transaction.
 */
package unnamed;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A fast mass model handler.
 *
 * @param <TModel> The type of model that this executor operates on
 */
public final class ModelListExecutor<TModel> implements TransactionExecutor {

    final ModelTag<TModel> filter;
    final List<TModel> models;
    final ModelConsumer<TModel> consumer;
    final boolean silent;

    public ModelListExecutor(final Builder<TModel> builder) {
        this.filter = builder.filter;
        // The builder's list is kept by reference, not copied, so later changes to it are seen
        // when execute runs.
        this.models = builder.models;
        this.consumer = builder.consumer;
        this.silent = builder.silent;
    }

    @Override
    public final void execute(final DatabaseWrapper database) {
        // A null list makes execute do nothing.
        if (this.models != null) {
            final int length = this.models.size();
            for (int i = 0; i < length; i++) {
                final TModel modelItem = this.models.get(i);

                // Consume the item
                this.consumer.accept(modelItem);

                // Post an empty main-thread callback when a filter is set and not silenced
                if (this.filter != null && !this.silent)
                    Transaction
                            .getMainHandler()
                            .post(new Runnable() {
                                @Override
                                public final void run() {
                                }
                            });
            }
        }
    }

    public static final class Builder<TModel> {

        final ModelConsumer<TModel> consumer;

        ModelTag<TModel> filter;

        /**
         * The list starts empty, so a builder left untouched yields an executor that consumes
         * nothing.
         */
        public List<TModel> models = new ArrayList<>();
        boolean silent;

        public Builder(final ModelConsumer<TModel> consumer) {
            this.consumer = consumer;
        }
    }

    public interface ModelTag<TModel> {
    }

    @FunctionalInterface
    public interface ModelConsumer<TModel> {

        void accept(TModel modelItem);
    }
}
