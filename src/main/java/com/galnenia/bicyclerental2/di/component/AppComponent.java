/*
 * Dagger component declaring the app-wide singletons built from AppModule and HttpModule: the
 * application, Gson, two Retrofit instances and the user, rent and pay models.
 */
package com.galnenia.bicyclerental2.di.component;

import com.google.gson.Gson;
import com.garterex.right_core.base.BaseApplication;
import com.garterex.right_core.di.module.HttpModule;
import com.galnenia.bicyclerental2.data.pay.IPayModel;
import com.galnenia.bicyclerental2.data.rent.IRentModel;
import com.galnenia.bicyclerental2.data.user.IUserModel;
import com.galnenia.bicyclerental2.di.module.AppModule;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Desc: App全局的Component
 *
 */
@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {
    BaseApplication getApplication();

    Gson getGson();

    Retrofit getRetrofit();

    // The File qualifier selects a second Retrofit binding, distinct from the unqualified one
    // returned by getRetrofit.
    @Named("File")
    Retrofit getRetrofitForFile();

    IUserModel getUserModel();

    IRentModel getRentModel();

    IPayModel getPayModel();
}
