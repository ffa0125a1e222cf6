/*
 * Supplies the view side of each user-feature screen contract to the Dagger graph. A screen
 * constructs the module with itself through the overload matching its view interface, which stores
 * that one reference and leaves every other field null. The @Provides methods hand those fields
 * back, and the generated factories reject a null result. So a component built from this module
 * can satisfy dependencies only on the view type that was passed in, and a request for any other
 * view type fails with a NullPointerException when it is provisioned.
 */
package com.galnenia.bicyclerental2.feature.user;

import com.galnenia.bicyclerental2.feature.user.bankcard.BankCardContract;
import com.galnenia.bicyclerental2.feature.user.bankcard.addbankcard.AddBankCardContract;
import com.galnenia.bicyclerental2.feature.user.buscard.BusCardContract;
import com.galnenia.bicyclerental2.feature.user.buscard.bindbuscard.BindBusCardContract;
import com.galnenia.bicyclerental2.feature.user.customerservice.CustomerServiceContract;
import com.galnenia.bicyclerental2.feature.user.findbackpwd.FindBackPwdContract;
import com.galnenia.bicyclerental2.feature.user.loading.LoadingContract;
import com.galnenia.bicyclerental2.feature.user.login.LoginContract;
import com.galnenia.bicyclerental2.feature.user.mycenter.MyCenterContract;
import com.galnenia.bicyclerental2.feature.user.mywallet.MyWalletContract;
import com.galnenia.bicyclerental2.feature.user.nameauthentication.NameAuthenticateContract;
import com.galnenia.bicyclerental2.feature.user.personaldata.PersonalDataContract;
import com.galnenia.bicyclerental2.feature.user.register.RegisterContract;
import com.galnenia.bicyclerental2.feature.user.setting.SettingContract;
import com.galnenia.bicyclerental2.feature.user.suggestion.SuggestionContract;
import com.galnenia.bicyclerental2.feature.user.suggestionfeedback.SuggestionFeedBackContract;
import com.galnenia.bicyclerental2.feature.user.travelroute.TravelRouteContract;

import dagger.Provides;

@dagger.Module
public class UserModule {
    /**
     * One field per contract view. At most one of them is non-null in a given instance, set by
     * whichever constructor was used.
     */
    private LoadingContract.View mLoadingView;
    private LoginContract.View mLoginView;
    private RegisterContract.View mRegisterView;
    private FindBackPwdContract.View mFindBackPwdView;
    private SettingContract.View mSettingView;
    private MyWalletContract.View mMyWalletView;
    private MyCenterContract.View mMyCenterView;
    private BankCardContract.View mBankCardView;
    private AddBankCardContract.View mAddBankCardView;
    private BusCardContract.View mBusCardView;
    private BindBusCardContract.View mBindBusCardView;
    private SuggestionContract.View mSuggestionView;
    private PersonalDataContract.View mPersonalDataView;
    private NameAuthenticateContract.View mNameAuthenticateView;
    /**
     * Backs provideTravelRouteView.
     */
    private TravelRouteContract.View mTraveRouteView;
    private CustomerServiceContract.View mCustomerServiceView;
    private SuggestionFeedBackContract.View mSuggestionFeedBackView;

    /**
     * The overloads differ only in parameter type, so the compiler picks the constructor from the
     * argument's static type. For example, an activity passed as a loading view lands here, and
     * only mLoadingView is set.
     */
    public UserModule(LoadingContract.View view) {
        mLoadingView = view;
    }

    public UserModule(LoginContract.View loginView) {
        mLoginView = loginView;
    }

    public UserModule(RegisterContract.View registerView) {
        mRegisterView = registerView;
    }

    public UserModule(FindBackPwdContract.View findBackPwdView) {
        mFindBackPwdView = findBackPwdView;
    }

    public UserModule(SettingContract.View settingView) {
        mSettingView = settingView;
    }

    public UserModule(MyWalletContract.View myWalletView) {
        mMyWalletView = myWalletView;
    }

    public UserModule(MyCenterContract.View myCenterView) {
        mMyCenterView = myCenterView;
    }

    public UserModule(BankCardContract.View bankCardView) {
        mBankCardView = bankCardView;
    }

    public UserModule(AddBankCardContract.View addBankCardView) {
        mAddBankCardView = addBankCardView;
    }

    public UserModule(BusCardContract.View busCardView) {
        mBusCardView = busCardView;
    }

    public UserModule(BindBusCardContract.View bindBusCardView) {
        mBindBusCardView = bindBusCardView;
    }

    public UserModule(SuggestionContract.View suggestionView) {
        mSuggestionView = suggestionView;
    }

    public UserModule(PersonalDataContract.View personalDataView) {
        mPersonalDataView = personalDataView;
    }

    public UserModule(NameAuthenticateContract.View nameAuthenticateView) {
        mNameAuthenticateView = nameAuthenticateView;
    }

    public UserModule(TravelRouteContract.View travelRouteView) {
        mTraveRouteView = travelRouteView;
    }

    public UserModule(CustomerServiceContract.View customerServiceView) {
        mCustomerServiceView = customerServiceView;
    }

    /**
     * Like the other overloads, it stores the reference without checking it. A null argument
     * surfaces only later, when the matching factory calls provideSuggestionFeedBackView.
     */
    public UserModule(SuggestionFeedBackContract.View suggestionFeedBackView) {
        mSuggestionFeedBackView = suggestionFeedBackView;
    }

    /**
     * Each provider returns its stored field unchanged. The generated factory wraps the call and
     * throws if the result is null, so this one succeeds only for a module built with the loading
     * view constructor.
     */
    @Provides
    public LoadingContract.View provideloadingView() {
        return mLoadingView;
    }

    /**
     * The providers carry no scope, so each request calls the method again. They still hand back
     * the same stored reference every time, so all injections in one graph share that one view.
     */
    @Provides
    public LoginContract.View provideLoginView() {
        return mLoginView;
    }

    @Provides
    public RegisterContract.View provideRegisterView() {
        return mRegisterView;
    }

    @Provides
    public FindBackPwdContract.View provideFindBackPwdView() {
        return mFindBackPwdView;
    }

    @Provides
    public SettingContract.View provideSettingView() {
        return mSettingView;
    }

    @Provides
    public MyWalletContract.View provideMyWalletView() {
        return mMyWalletView;
    }

    @Provides
    public MyCenterContract.View provideMyCenterView() {
        return mMyCenterView;
    }

    @Provides
    public BankCardContract.View provideBankCardView() {
        return mBankCardView;
    }

    @Provides
    public AddBankCardContract.View provideAddBankCardView() {
        return mAddBankCardView;
    }

    @Provides
    public BusCardContract.View provideBusCardView() {
        return mBusCardView;
    }

    @Provides
    public BindBusCardContract.View provideBindBusCardView() {
        return mBindBusCardView;
    }

    @Provides
    public SuggestionContract.View provideSuggestionView() {
        return mSuggestionView;
    }

    @Provides
    public PersonalDataContract.View providePersonalDataView() {
        return mPersonalDataView;
    }

    @Provides
    public NameAuthenticateContract.View provideNameAuthenticateView() {
        return mNameAuthenticateView;
    }

    @Provides
    public TravelRouteContract.View provideTravelRouteView() {
        // Reads mTraveRouteView, the field set by the travel route constructor.
        return mTraveRouteView;
    }

    @Provides
    public CustomerServiceContract.View provideCustomerServiceView() {
        return mCustomerServiceView;
    }

    @Provides
    public SuggestionFeedBackContract.View provideSuggestionFeedBackView() {
        // Returns null unless the module was built from the suggestion feedback overload, and its
        // factory turns a null result into an exception.
        return mSuggestionFeedBackView;
    }
}
