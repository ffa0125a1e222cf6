/*
 * Supplies app-wide objects to Dagger: the application instance given at construction, one Gson,
 * and the user, rent and pay models. Each model provider asks the graph's Retrofit instance to
 * implement a service interface and wraps the result in the matching model class. @Singleton marks
 * each binding as one instance per component.
 */
package com.galnenia.bicyclerental2.di.module;

import com.google.gson.Gson;
import com.garterex.right_core.base.BaseApplication;
import com.galnenia.bicyclerental2.PublicBicycleApplication;
import com.galnenia.bicyclerental2.data.pay.IPayModel;
import com.galnenia.bicyclerental2.data.pay.PayModel;
import com.galnenia.bicyclerental2.data.pay.PayService;
import com.galnenia.bicyclerental2.data.rent.IRentModel;
import com.galnenia.bicyclerental2.data.rent.RentModel;
import com.galnenia.bicyclerental2.data.rent.RentService;
import com.galnenia.bicyclerental2.data.user.IUserModel;
import com.galnenia.bicyclerental2.data.user.UserModel;
import com.galnenia.bicyclerental2.data.user.UserService;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class AppModule{

    private static final String TAG = "AppModule";

    /**
     * Set once by the constructor and handed out unchanged as the BaseApplication binding.
     */
    private PublicBicycleApplication mApplication;

    public AppModule(PublicBicycleApplication application){
        mApplication = application;
    }

    @Provides
    @Singleton
    public BaseApplication provideApplication(){
        return mApplication;
    }

    @Provides
    @Singleton
    public Gson provideGson(){
        return new Gson();
    }


    /**
     * Retrofit is not built here and must come from another binding in the same graph.
     */
    @Provides@Singleton public IUserModel provideUserModel(Retrofit retrofit){
        UserService service = retrofit.create(UserService.class);
        return new UserModel(service);
    }
    @Provides@Singleton
    public IRentModel provideRentModel(Retrofit retrofit){
        RentService rentService = retrofit.create(RentService.class);
        return new RentModel(rentService);
    }
    @Provides @Singleton
    public IPayModel providePayModel(Retrofit retrofit){
        return new PayModel(retrofit.create(PayService.class));
    }


}
