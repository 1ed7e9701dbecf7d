/*
 * Builds Retrofit services for the server's versioned API and attaches the login token to each
 * call. createService keeps one Retrofit and rebuilds it only when the host property changes. Its
 * OkHttp interceptor asks the TokenHook for the token on every request, so the hook can be set, or
 * the token can change, without a rebuild.
 */
package com.rxmvp.http;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {

    /**
     * Set by the app: the login token sent as header "token" with every call, and what to do
     * when the server rejects it.
     */
    public interface TokenHook {
        String getToken();

        void onTokenInvalid();
    }

    private static TokenHook tokenHook;
    private static Retrofit retrofit;
    /**
     * The base URL retrofit was built with; each call compares it with the current host's URL to
     * detect a change.
     */
    private static String retrofitBaseUrl;

    /**
     * The server's address, from the system property "app.host"; the one place it is read.
     */
    public static String getHost() {
        return System.getProperty("app.host", "http://127.0.0.1:8081");
    }

    public static void setTokenHook(TokenHook hook) {
        tokenHook = hook;
    }

    public static TokenHook getTokenHook() {
        return tokenHook;
    }

    /**
     * Synchronized so that two callers can't both build and replace the shared Retrofit.
     */
    public static synchronized <S> S createService(Class<S> serviceClass) {
        String baseUrl = getHost() + "/api/V1/";
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String token = tokenHook == null ? null : tokenHook.getToken();
                        // A null or empty token sends the request without the header.
                        if (token != null && !token.isEmpty()) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit.create(serviceClass);
    }
}
