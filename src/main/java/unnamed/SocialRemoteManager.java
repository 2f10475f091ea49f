/*
 * Builds three Retrofit services through ApiFactory, one for the YouTube Data API and two on the
 * backend address. It wraps their calls as RxJava Observables and maps some responses into the
 * app's channel and stats types. The base URLs are chosen once, in the constructor, from a system
 * property, so setting the property after a manager is built does not affect that manager.
 */
package unnamed;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Network client: channel data from the YouTube Data API v3 and the verified flag, daily history
 * and receipt check from the app's backend. The system property "ytb.api.url" (e.g.
 * "http://127.0.0.1:8080/") serves both from one address; unset, the public hosts are used.
 */
public final class SocialRemoteManager {
    public static final String BASE_URL_PROPERTY = "ytb.api.url";
    static final String YOUTUBE_URL = "https://www.googleapis.com/youtube/v3/";
    /** The backend's public host is not known; .invalid never resolves. */
    static final String BACKEND_URL = "https://backend.invalid/";

    public final ReceiptService service;
    private final YouTubeService youTube;
    private final BackendService backend;

    public SocialRemoteManager() {
        String local = System.getProperty(BASE_URL_PROPERTY);
        String backendUrl = local != null ? local + "api/" : BACKEND_URL;
        youTube = ApiFactory.createService(local != null ? local + "youtube/v3/" : YOUTUBE_URL, YouTubeService.class, null);
        backend = ApiFactory.createService(backendUrl, BackendService.class, null);
        // The public receipt service shares the backend base URL with the private backend service.
        service = ApiFactory.createService(backendUrl, ReceiptService.class, null);
    }

    public Observable<Channel> loadChannel(String channelId) {
        // Retrofit leaves out null query parameters, so the null user name is dropped and the
        // lookup goes by id alone.
        return youTube.channels("snippet,brandingSettings", channelId, null).map(ChannelAlertManager.channelMapper());
    }

    public Observable<ChannelStats> loadStats(String channelId) {
        // This uses the same channels endpoint asking only for the statistics part; the response
        // is parsed as a VideoList before alertMapper maps it.
        return youTube.statistics("statistics", channelId).map(ChannelAlertManager.alertMapper);
    }

    /** Ends in an error when no channel has that user name. */
    public Observable<String> getChannelIdByUsername(String userName) {
        // Only the id part is asked for, and the null id leaves forUsername as the lookup key.
        return youTube.channels("id", null, userName).map(list -> {
            // A missing or empty item list is thrown inside map, so RxJava ends the Observable
            // with that error; otherwise only the first item's id is used.
            if (!CommonUtils.isNotEmpty(list.items)) throw new IllegalArgumentException("No channel for user name " + userName);
            return list.items.get(0).id;
        });
    }

    public Observable<SubscriptionList> findChannels(String query) {
        // A null page token is omitted, so this fetches the first page.
        return searchChannels(query, null);
    }

    public Observable<SubscriptionList> searchChannels(String query, String pageToken) {
        return youTube.searchChannels("snippet", "channel", query, pageToken);
    }

    public Observable<VideoItemList> getRecentUploads(String channelId) {
        // Ordering by date lists the channel's videos newest first.
        return youTube.searchVideos("snippet", "video", channelId, "date");
    }

    public Observable<ChannelSelection> loadSelections(String channelId) {
        return backend.history(channelId);
    }

    public Observable<ApiResult> loadVerified(String channelId) {
        return backend.verified(channelId);
    }

    /**
     * The paths are relative, so they resolve against whichever base URL the constructor chose.
     */
    interface YouTubeService {
        @GET("channels")
        Observable<ChannelList> channels(@Query("part") String part, @Query("id") String id, @Query("forUsername") String userName);

        @GET("channels")
        Observable<VideoList> statistics(@Query("part") String part, @Query("id") String id);

        @GET("search")
        Observable<SubscriptionList> searchChannels(@Query("part") String part, @Query("type") String type, @Query("q") String query, @Query("pageToken") String pageToken);

        @GET("search")
        Observable<VideoItemList> searchVideos(@Query("part") String part, @Query("type") String type, @Query("channelId") String channelId, @Query("order") String order);
    }

    interface BackendService {
        @GET("channels/{id}/verified")
        Observable<ApiResult> verified(@Path("id") String channelId);

        @GET("channels/{id}/history")
        Observable<ChannelSelection> history(@Path("id") String channelId);
    }
}
