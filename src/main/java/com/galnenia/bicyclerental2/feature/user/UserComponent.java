/*
 * Declares the Dagger component that injects the user-feature activities, drawing bindings from
 * UserModule and from whatever AppComponent exposes. Dagger generates the implementation. A caller
 * builds it with an AppComponent instance and a UserModule, then calls the inject overload
 * matching its activity type to fill that activity's @Inject members.
 */
package com.galnenia.bicyclerental2.feature.user;

import com.garterex.right_core.di.scope.ActivityScope;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.user.bankcard.BankCardActivity;
import com.galnenia.bicyclerental2.feature.user.bankcard.addbankcard.AddBankCardActivity;
import com.galnenia.bicyclerental2.feature.user.buscard.BusCardActivity;
import com.galnenia.bicyclerental2.feature.user.buscard.bindbuscard.BindBusCardActivity;
import com.galnenia.bicyclerental2.feature.user.customerservice.CustomerServiceActivity;
import com.galnenia.bicyclerental2.feature.user.findbackpwd.FindBackPwdActivity;
import com.galnenia.bicyclerental2.feature.user.loading.LoadingActivity;
import com.galnenia.bicyclerental2.feature.user.login.LoginActivity;
import com.galnenia.bicyclerental2.feature.user.mycenter.MyCenterActivity;
import com.galnenia.bicyclerental2.feature.user.mywallet.MyWalletActivity;
import com.galnenia.bicyclerental2.feature.user.nameauthentication.NameAuthenticateActivity;
import com.galnenia.bicyclerental2.feature.user.personaldata.PersonalDataActivity;
import com.galnenia.bicyclerental2.feature.user.register.RegisterActivity;
import com.galnenia.bicyclerental2.feature.user.setting.SettingActivity;
import com.galnenia.bicyclerental2.feature.user.suggestion.SuggestionActivity;
import com.galnenia.bicyclerental2.feature.user.suggestionfeedback.SuggestionFeedBackActivity;
import com.galnenia.bicyclerental2.feature.user.suggestionfeedback.SuggestionFeedBackCopyActivity;
import com.galnenia.bicyclerental2.feature.user.travelroute.TravelRouteActivity;

import dagger.Component;

/**
 * Scoped bindings reachable here share one instance per built component. Because AppComponent is a
 * dependency rather than a parent, only the provision methods it declares are visible to this
 * graph.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = UserModule.class)
public interface UserComponent {
    /**
     * Each overload performs members injection for exactly the declared class, so the argument's
     * static type must match. Injecting through a supertype would skip fields declared only in the
     * subclass.
     */
    void inject(LoadingActivity activity);

    void inject(LoginActivity activity);

    void inject(RegisterActivity activity);

    void inject(FindBackPwdActivity activity);

    void inject(SettingActivity activity);

    void inject(MyWalletActivity activity);

    void inject(MyCenterActivity activity);

    void inject(BankCardActivity activity);

    void inject(AddBankCardActivity activity);

    void inject(BusCardActivity activity);

    void inject(BindBusCardActivity activity);

    void inject(SuggestionActivity activity);

    void inject(PersonalDataActivity activity);

    void inject(NameAuthenticateActivity activity);

    void inject(TravelRouteActivity activity);

    void inject(CustomerServiceActivity activity);

    void inject(SuggestionFeedBackActivity activity);

    /**
     * Like every other overload, this one needs all its dependencies to resolve from UserModule or
     * AppComponent, or code generation fails.
     */
    void inject(SuggestionFeedBackCopyActivity activity);
}
