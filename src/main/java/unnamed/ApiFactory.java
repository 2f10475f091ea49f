/*
 * Builds Retrofit service proxies that share one Gson instance and one OkHttp setup, all held in
 * static fields that the static block fills once when the class loads. Gson gets a Date adapter
 * that uses epoch milliseconds, the Retrofit builder converts bodies with that Gson and adapts
 * calls to RxJava2, and the OkHttp builder has fixed timeouts. createService adds the caller's
 * interceptors to the shared OkHttp builder, builds a new client and returns a proxy for the given
 * interface at the given base URL.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiFactory {

    /**
     * Public so that code outside Retrofit can use the same Date encoding as the API bodies.
     */
    public static Gson gson;
    static Retrofit.Builder retrofitBuilder;
    static OkHttpClient.Builder clientBuilder;

    static {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        gsonBuilder
                .registerTypeAdapter(Date.class, (JsonSerializer<Date>)
                        (date, type, jsonSerializationContext) ->
                                serializeDate(date, type, jsonSerializationContext))
                .registerTypeAdapter(Date.class, (JsonDeserializer<Date>)
                        (json, type, jsonDeserializationContext) ->
                                deserializeDate(json, type, jsonDeserializationContext));

        gson = gsonBuilder.create();

        retrofitBuilder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));

        // Connecting may take up to 20 seconds, while reads and writes may each take up to 30
        // minutes.
        clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.MINUTES);
    }

    private static JsonElement serializeDate(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
        // Writes a date as its epoch-millisecond count, so a Date built from 1000 ms becomes the
        // JSON number 1000.
        return date == null ? null : new JsonPrimitive(date.getTime());
    }

    private static Date deserializeDate(JsonElement json, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        // Reverses serializeDate: the number 1000 becomes new Date(1000), and an element that is
        // not numeric makes getAsLong throw.
        return json == null ? null : new Date(json.getAsLong());
    }

    public static <S> S createService(
            String url,
            Class<S> serviceClass,
            Collection<Interceptor> interceptorList
    ) {
        if (CommonUtils.isNotEmpty(interceptorList)) {
            for (Interceptor interceptor : interceptorList) {
                // clientBuilder is shared and never reset, so interceptors added here stay on
                // every later client; the contains check keeps a repeated call from adding the
                // same interceptor again.
                if (!clientBuilder.interceptors().contains(interceptor)) {
                    clientBuilder.addInterceptor(interceptor);
                }
            }
        }

        // The shared Retrofit builder is changed in place, so the base URL and the client must be
        // set on every call before build.
        final Retrofit retrofit = retrofitBuilder
                .baseUrl(url)
                .client(clientBuilder.build())
                .build();
        return retrofit.create(serviceClass);
    }
}
