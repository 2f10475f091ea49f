/*
 * Builds database loaders for alerts, favourite channels, a single channel and a single channel's
 * stats, each as a WeakLoaderCallback subclass with its own loader id. createLoader turns the
 * Bundle arguments into a DBFlow query and wraps it in a SimpleFlowQueryLoader, together with the
 * model class, a list or single result type, and a content URI from ProviderUris. When the load
 * ends, onLoadFinished casts the result to that type, logs it, and passes the model or models to
 * the callback interface of the target found through CommonUtils.deref. Both per-channel callbacks
 * expect the channel id in the arguments under the key "interestsType".
 */
package unnamed;

import android.os.Bundle;

import androidx.loader.content.Loader;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.List;

/**
 * Callbacks de loaders para consultar la base de datos.
 */
public final class LoaderCallbacks {

    public static final class AlertsLoaderCallback extends WeakLoaderCallback {

        public AlertsLoaderCallback(final AlertsCallback ref, final Bundle args) {
            // loader id
            super(ref, args, 40);
        }

        @Override
        public Loader createLoader(final Bundle _args) {

            // The empty operator array puts no condition on the query, so every alert row is
            // selected. DBFlow's orderBy flag means ascending, so rows sort by status ascending
            // and, within one status, newest created first.
            final Where alertRecords = SQLite.select().from(AlertRecord2.class)
                    .where(new SQLOperator[0])
                    .orderBy(AlertAdapter.statusProperty, true)
                    .orderBy(AlertAdapter.createdTimeProperty, false);

            // The result type here is ListQueryResult, which is why onLoadFinished reads models
            // rather than model.
            return new SimpleFlowQueryLoader<>(getOwner(), AlertRecord2.class, ListQueryResult.class, alertRecords,
                    ProviderUris.AlertsUris.getUri());
        }

        @Override
        public void onLoadFinished(final Object data) {
            final ListQueryResult<AlertRecord2> data2 = (ListQueryResult<AlertRecord2>) data;
            Logger3.debug("AlertsLoaderCallback","AlertsLoaderCallback - onLoadFinished() called with: data = [" + data2 + "]");
            // Logging happens before this lookup, so a finished load is logged even when the
            // target is gone; if deref yields null, the result is dropped.
            final AlertsCallback ref = (AlertsCallback) CommonUtils.deref(targetRef);
            if (ref != null) {
                ref.onAlertsLoaded(data2.models);
            }
        }

        public interface AlertsCallback {
            void onAlertsLoaded(final List<AlertRecord2> result);
        }
    }

    public static final class FavoritesLoaderCallback extends WeakLoaderCallback {

        public FavoritesLoaderCallback(final FavoritesCallback owner, final Bundle args) {
            // loader id
            super(owner, args, 30);
        }

        @Override
        public Loader createLoader(final Bundle _args) {

            // Selects only channels whose favourite column equals true; the loader also receives
            // the favs URI.
            final Where favsQuery = SQLite.select().from(Channel.class)
                    .where(new SQLOperator[]{ChannelAdapter.isFavoriteProperty.eq(Boolean.TRUE)});

            return new SimpleFlowQueryLoader<>(getOwner(), Channel.class, ListQueryResult.class, favsQuery,
                    ProviderUris.ChannelUris.getFavsUri());
        }

        @Override
        public void onLoadFinished(final Object data) {
            final ListQueryResult<Channel> data2 = (ListQueryResult<Channel>) data;
            Logger3.debug("FavoritesLoaderCallback","FavoritesLoaderCallback - onLoadFinished() called with: data = [" + data2 + "]");
            final FavoritesCallback ref = (FavoritesCallback) CommonUtils.deref(targetRef);
            if (ref != null) {
                ref.onFavoritesLoaded(data2.models);
            }
        }

        public interface FavoritesCallback {
            void onFavoritesLoaded(final List<Channel> favorites);
        }
    }

    public static final class ChannelStatsLoaderCallback extends WeakLoaderCallback {

        public ChannelStatsLoaderCallback(final ChannelStatsCallback ref, final Bundle args) {
            // loader id
            super(ref, args, 21);
        }

        @Override
        public Loader createLoader(final Bundle _args) {

            // The channel id travels under "interestsType". This constructor is public, so callers
            // must put that key in args themselves, whereas ChannelLoaderCallback adds it in
            // create.
            final String interestsType = _args.getString("interestsType");
            final Where favsQuery = ChannelStats.ChannelStatsQueries.queryByChannelId(interestsType);

            return new SimpleFlowQueryLoader<>(getOwner(), ChannelStats.class, SingleQueryResult.class, favsQuery,
                    ProviderUris.ChannelUris.getStatsUri(interestsType));
        }

        @Override
        public void onLoadFinished(final Object data) {
            // SingleQueryResult carries one model, which is handed to onChannelStatsLoaded as is.
            final SingleQueryResult<ChannelStats> data2 = (SingleQueryResult<ChannelStats>) data;
            Logger3.debug("ChannelStatsLoaderCallback","ChannelStatsLoaderCallback - onLoadFinished() called with: data = [" + data2 + "]");
            final ChannelStatsCallback ref = (ChannelStatsCallback) CommonUtils.deref(targetRef);
            if (ref != null) {
                ref.onChannelStatsLoaded(data2.model);
            }
        }

        public interface ChannelStatsCallback {
            void onChannelStatsLoaded(final ChannelStats channelStats);
        }
    }

    public static final class ChannelLoaderCallback extends WeakLoaderCallback {

        /**
         * The constructor is private so that instances come from create, which makes sure the
         * arguments hold the channel id.
         */
        private ChannelLoaderCallback(final ChannelCallback ref, final Bundle args) {
            // loader id
            super(ref, args, 10);
        }

        public static ChannelLoaderCallback create(final ChannelCallback ref, final String channelId) {
            final Bundle args = new Bundle(1);
            args.putString("interestsType", channelId);
            return new ChannelLoaderCallback(ref, args);
        }

        @Override
        public Loader createLoader(final Bundle _args) {

            final String interestsType = _args.getString("interestsType");
            final Where favsQuery = Channel.ChannelQueries.queryByChannelId(interestsType);

            return new SimpleFlowQueryLoader<>(getOwner(), Channel.class, SingleQueryResult.class, favsQuery,
                    ProviderUris.ChannelUris.getChannelUri(interestsType));
        }

        @Override
        public void onLoadFinished(final Object data) {
            final SingleQueryResult<Channel> data2 = (SingleQueryResult<Channel>) data;
            Logger3.debug("ChannelLoaderCallback","ChannelLoaderCallback - onLoadFinished() called with: data = [" + data2 + "]");
            final ChannelCallback ref = (ChannelCallback) CommonUtils.deref(targetRef);
            if (ref != null) {
                ref.onChannelLoaded(data2.model);
            }
        }

        public interface ChannelCallback {
            void onChannelLoaded(final Channel channel);
        }
    }
}
