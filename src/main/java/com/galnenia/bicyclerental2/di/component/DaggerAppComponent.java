/*
 * Implements AppComponent by wiring factories from AppModule and HttpModule into providers, each
 * wrapped in DoubleCheck so a binding is created once per component and then reused. The Builder
 * must receive both modules before build, which calls the private constructor, which runs
 * initialize. initialize chains the providers: application and interceptors feed the OkHttp
 * client, which with the converters feeds the Retrofit builder, which with the base URL yields the
 * main Retrofit; the three models all take that main Retrofit. Each getter only calls get on its
 * provider, so nothing is built until first requested.
 */
package com.galnenia.bicyclerental2.di.component;

import com.google.gson.Gson;
import com.garterex.right_core.base.BaseApplication;
import com.garterex.right_core.di.module.HttpModule;
import com.garterex.right_core.di.module.HttpModule_ProvideBaseUrlFactory;
import com.garterex.right_core.di.module.HttpModule_ProvideConverterFactory;
import com.garterex.right_core.di.module.HttpModule_ProvideInterceptorsFactory;
import com.garterex.right_core.di.module.HttpModule_ProvideOkHttpClientFactory;
import com.garterex.right_core.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import com.garterex.right_core.di.module.HttpModule_ProvideRetrofitFactory;
import com.garterex.right_core.di.module.HttpModule_ProvideRetrofitForFileFactory;
import com.galnenia.bicyclerental2.data.pay.IPayModel;
import com.galnenia.bicyclerental2.data.rent.IRentModel;
import com.galnenia.bicyclerental2.data.user.IUserModel;
import com.galnenia.bicyclerental2.di.module.AppModule;
import com.galnenia.bicyclerental2.di.module.AppModule_ProvideApplicationFactory;
import com.galnenia.bicyclerental2.di.module.AppModule_ProvideGsonFactory;
import com.galnenia.bicyclerental2.di.module.AppModule_ProvidePayModelFactory;
import com.galnenia.bicyclerental2.di.module.AppModule_ProvideRentModelFactory;
import com.galnenia.bicyclerental2.di.module.AppModule_ProvideUserModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  private Provider<BaseApplication> provideApplicationProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<List<Interceptor>> provideInterceptorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<List<Converter.Factory>> provideConverterProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<String> provideBaseUrlProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Retrofit> provideRetrofitForFileProvider;

  private Provider<IUserModel> provideUserModelProvider;

  private Provider<IRentModel> provideRentModelProvider;

  private Provider<IPayModel> providePayModelProvider;

  // Private, so instances come only from Builder.build after its null checks.
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Because each provider is wrapped before it is passed on, every dependent shares the one
    // cached instance rather than getting its own.
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
    this.provideInterceptorsProvider = DoubleCheck.provider(HttpModule_ProvideInterceptorsFactory.create(builder.httpModule));
    // The HTTP client takes the application and the interceptor list, and both the Retrofit
    // builder and the File Retrofit reuse this single client.
    this.provideOkHttpClientProvider = DoubleCheck.provider(HttpModule_ProvideOkHttpClientFactory.create(builder.httpModule, provideApplicationProvider, provideInterceptorsProvider));
    this.provideConverterProvider = DoubleCheck.provider(HttpModule_ProvideConverterFactory.create(builder.httpModule));
    this.provideRetrofitBuilderProvider = DoubleCheck.provider(HttpModule_ProvideRetrofitBuilderFactory.create(builder.httpModule, provideOkHttpClientProvider, provideConverterProvider));
    this.provideBaseUrlProvider = DoubleCheck.provider(HttpModule_ProvideBaseUrlFactory.create(builder.httpModule));
    this.provideRetrofitProvider = DoubleCheck.provider(HttpModule_ProvideRetrofitFactory.create(builder.httpModule, provideRetrofitBuilderProvider, provideBaseUrlProvider));
    // The File Retrofit is built from the client and base URL directly; the shared builder and
    // converter list are not passed to its factory.
    this.provideRetrofitForFileProvider = DoubleCheck.provider(HttpModule_ProvideRetrofitForFileFactory.create(builder.httpModule, provideOkHttpClientProvider, provideBaseUrlProvider));
    // All three models receive the main Retrofit, not the File one.
    this.provideUserModelProvider = DoubleCheck.provider(AppModule_ProvideUserModelFactory.create(builder.appModule, provideRetrofitProvider));
    this.provideRentModelProvider = DoubleCheck.provider(AppModule_ProvideRentModelFactory.create(builder.appModule, provideRetrofitProvider));
    this.providePayModelProvider = DoubleCheck.provider(AppModule_ProvidePayModelFactory.create(builder.appModule, provideRetrofitProvider));
  }

  @Override
  public BaseApplication getApplication() {
    // DoubleCheck creates the object on the first get, locking so that concurrent first calls
    // build it once, and returns the same object afterwards.
    return provideApplicationProvider.get();
  }

  @Override
  public Gson getGson() {
    return provideGsonProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public Retrofit getRetrofitForFile() {
    return provideRetrofitForFileProvider.get();
  }

  @Override
  public IUserModel getUserModel() {
    return provideUserModelProvider.get();
  }

  @Override
  public IRentModel getRentModel() {
    return provideRentModelProvider.get();
  }

  @Override
  public IPayModel getPayModel() {
    return providePayModelProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {
    }

    /**
     * Both modules are required; a missing one fails here with an IllegalStateException naming the
     * module class.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        throw new IllegalStateException(HttpModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException at once, so a null module fails at this call
      // rather than later in build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
