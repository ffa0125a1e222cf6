/*
 * Builds the app's network stack for Dagger. The Builder collects a base URL, converter factories
 * and interceptors; the module keeps them and hands each list out as a copy. The OkHttpClient gets
 * 20-second timeouts, a disk cache under the app's cache folder and the interceptors in the order
 * they were added. The Retrofit.Builder wraps that client with an RxJava2 call adapter and the
 * converter factories, and the default Retrofit adds the base URL to it. The "File" Retrofit
 * shares the same client and base URL but builds its own Retrofit.Builder.
 */
package com.garterex.right_core.di.module;

import com.garterex.right_core.base.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Network module: the OkHttpClient and the Retrofit instances, configured through
 * {@link HttpModule.Builder} (base URL, converter factories, interceptors).
 */
@Module
public class HttpModule {

    private static final int TIME_OUT_SECONDS = 20;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes; the product fits in an int before it is widened to
     * long.
     */
    private static final long HTTP_CACHE_SIZE = 10 * 1024 * 1024;

    private final String mBaseUrl;
    private final List<Converter.Factory> mConverterFactories;
    private final List<Interceptor> mInterceptors;

    /**
     * The module keeps the Builder's own list objects, so an add call on the Builder after build()
     * still reaches the lists that the providers copy.
     */
    private HttpModule(Builder builder) {
        mBaseUrl = builder.baseUrl;
        mConverterFactories = builder.converterFactories;
        mInterceptors = builder.interceptors;
    }

    @Provides
    @Singleton
    public List<Interceptor> provideInterceptors() {
        // A fresh list on each call, so a caller that changes the provided list leaves the
        // module's list as it was.
        return new ArrayList<>(mInterceptors);
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(BaseApplication application, List<Interceptor> interceptors) {
        // Every timeout is 20 seconds, and the cache lives in "http_cache" under the application's
        // cache folder.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .cache(new Cache(new File(application.getCacheDir(), "http_cache"), HTTP_CACHE_SIZE));
        // addInterceptor registers application interceptors, which run in this order, the first
        // one added seeing the request first.
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }

    @Provides
    @Singleton
    public List<Converter.Factory> provideConverter() {
        return new ArrayList<>(mConverterFactories);
    }

    @Provides
    @Singleton
    public Retrofit.Builder provideRetrofitBuilder(OkHttpClient client, List<Converter.Factory> converters) {
        // Retrofit asks converter factories in the order they were added, and the first that
        // handles a type wins. No Gson factory is added here unless the Builder was given one.
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        for (Converter.Factory converter : converters) {
            builder.addConverterFactory(converter);
        }
        return builder;
    }

    /**
     * The base URL of the back end. The JVM system property "app.baseUrl", when set, points the
     * app at another server (the local stand-in server of the tests); otherwise it is the URL given
     * to the Builder (Config.BASE_URL).
     */
    @Provides
    @Singleton
    public String provideBaseUrl() {
        // An empty property counts as unset. With neither a property nor a Builder URL the result
        // is null, and the Dagger factory throws NullPointerException on it.
        String baseUrl = System.getProperty("app.baseUrl");
        return baseUrl != null && !baseUrl.isEmpty() ? baseUrl : mBaseUrl;
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(Retrofit.Builder builder, String baseUrl) {
        // Retrofit's build() fails if the base URL cannot be parsed as an HTTP URL.
        return builder.baseUrl(baseUrl).build();
    }

    /**
     * Retrofit for file transfers: the same client and base URL, with plain Gson conversion
     * instead of the app's converter factories.
     */
    @Provides
    @Singleton
    @Named("File")
    public Retrofit provideRetrofitForFile(OkHttpClient client, String baseUrl) {
        // A separate Retrofit.Builder, so none of the app's converter factories are added and Gson
        // alone does the conversion.
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Each add call appends, so a factory or interceptor added twice is used twice. Nothing is
     * checked, and the base URL may still be null at build().
     */
    public static final class Builder {
        private String baseUrl;
        private final List<Converter.Factory> converterFactories = new ArrayList<>();
        private final List<Interceptor> interceptors = new ArrayList<>();

        public Builder() {
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            converterFactories.add(factory);
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public HttpModule build() {
            return new HttpModule(this);
        }
    }
}
