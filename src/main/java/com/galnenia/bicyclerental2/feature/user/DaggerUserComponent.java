/*
 * Wires presenters into the user-feature activities, following Dagger's component pattern. A
 * caller gets a Builder, supplies a UserModule and an AppComponent, and calls build; only then can
 * the inject methods run. Every inject call except the one for LoadingActivity takes the same
 * path: the module's matching provider gives the presenter its constructor argument, a presenter
 * factory constructs it, the component sets its user model from AppComponent.getUserModel(), and
 * the finished presenter is stored into the activity through AppBaseActivity_MembersInjector.
 * Nothing is cached, so each injection creates a new presenter and asks AppComponent for the user
 * model again.
 */
package com.galnenia.bicyclerental2.feature.user;

import com.galnenia.bicyclerental2.base.AppBaseActivity_MembersInjector;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.user.bankcard.BankCardActivity;
import com.galnenia.bicyclerental2.feature.user.bankcard.BankCardPresenter;
import com.galnenia.bicyclerental2.feature.user.bankcard.BankCardPresenter_Factory;
import com.galnenia.bicyclerental2.feature.user.bankcard.BankCardPresenter_MembersInjector;
import com.galnenia.bicyclerental2.feature.user.bankcard.addbankcard.AddBankCardActivity;
import com.galnenia.bicyclerental2.feature.user.bankcard.addbankcard.AddBankCardPresenter;
import com.galnenia.bicyclerental2.feature.user.bankcard.addbankcard.AddBankCardPresenter_Factory;
import com.galnenia.bicyclerental2.feature.user.bankcard.addbankcard.AddBankCardPresenter_MembersInjector;
import com.galnenia.bicyclerental2.feature.user.buscard.BusCardActivity;
import com.galnenia.bicyclerental2.feature.user.buscard.BusCardPresenter;
import com.galnenia.bicyclerental2.feature.user.buscard.BusCardPresenter_Factory;
import com.galnenia.bicyclerental2.feature.user.buscard.BusCardPresenter_MembersInjector;
import com.galnenia.bicyclerental2.feature.user.buscard.bindbuscard.BindBusCardActivity;
import com.galnenia.bicyclerental2.feature.user.buscard.bindbuscard.BindBusCardPresenter;
import com.galnenia.bicyclerental2.feature.user.buscard.bindbuscard.BindBusCardPresenter_Factory;
import com.galnenia.bicyclerental2.feature.user.buscard.bindbuscard.BindBusCardPresenter_MembersInjector;
import com.galnenia.bicyclerental2.feature.user.customerservice.CustomerServiceActivity;
import com.galnenia.bicyclerental2.feature.user.customerservice.CustomerServicePresenter;
import com.galnenia.bicyclerental2.feature.user.customerservice.CustomerServicePresenter_Factory;
import com.galnenia.bicyclerental2.feature.user.customerservice.CustomerServicePresenter_MembersInjector;
import com.galnenia.bicyclerental2.feature.user.findbackpwd.FindBackPwdActivity;
import com.galnenia.bicyclerental2.feature.user.findbackpwd.FindBackPwdPresenter;
import com.galnenia.bicyclerental2.feature.user.findbackpwd.FindBackPwdPresenter_Factory;
import com.galnenia.bicyclerental2.feature.user.findbackpwd.FindBackPwdPresenter_MembersInjector;
import com.galnenia.bicyclerental2.feature.user.loading.LoadingActivity;
import com.galnenia.bicyclerental2.feature.user.login.LoginActivity;
import com.galnenia.bicyclerental2.feature.user.login.LoginPresenter;
import com.galnenia.bicyclerental2.feature.user.login.LoginPresenter_Factory;
import com.galnenia.bicyclerental2.feature.user.login.LoginPresenter_MembersInjector;
import com.galnenia.bicyclerental2.feature.user.mycenter.MyCenterActivity;
import com.galnenia.bicyclerental2.feature.user.mycenter.MyCenterPresenter;
import com.galnenia.bicyclerental2.feature.user.mycenter.MyCenterPresenter_Factory;
import com.galnenia.bicyclerental2.feature.user.mycenter.MyCenterPresenter_MembersInjector;
import com.galnenia.bicyclerental2.feature.user.mywallet.MyWalletActivity;
import com.galnenia.bicyclerental2.feature.user.mywallet.MyWalletPresenter;
import com.galnenia.bicyclerental2.feature.user.mywallet.MyWalletPresenter_Factory;
import com.galnenia.bicyclerental2.feature.user.mywallet.MyWalletPresenter_MembersInjector;
import com.galnenia.bicyclerental2.feature.user.nameauthentication.NameAuthenticateActivity;
import com.galnenia.bicyclerental2.feature.user.nameauthentication.NameAuthenticatePresenter;
import com.galnenia.bicyclerental2.feature.user.nameauthentication.NameAuthenticatePresenter_Factory;
import com.galnenia.bicyclerental2.feature.user.nameauthentication.NameAuthenticatePresenter_MembersInjector;
import com.galnenia.bicyclerental2.feature.user.personaldata.PersonalDataActivity;
import com.galnenia.bicyclerental2.feature.user.personaldata.PersonalDataPresenter;
import com.galnenia.bicyclerental2.feature.user.personaldata.PersonalDataPresenter_Factory;
import com.galnenia.bicyclerental2.feature.user.personaldata.PersonalDataPresenter_MembersInjector;
import com.galnenia.bicyclerental2.feature.user.register.RegisterActivity;
import com.galnenia.bicyclerental2.feature.user.register.RegisterPresenter;
import com.galnenia.bicyclerental2.feature.user.register.RegisterPresenter_Factory;
import com.galnenia.bicyclerental2.feature.user.register.RegisterPresenter_MembersInjector;
import com.galnenia.bicyclerental2.feature.user.setting.SettingActivity;
import com.galnenia.bicyclerental2.feature.user.setting.SettingPresenter;
import com.galnenia.bicyclerental2.feature.user.setting.SettingPresenter_Factory;
import com.galnenia.bicyclerental2.feature.user.setting.SettingPresenter_MembersInjector;
import com.galnenia.bicyclerental2.feature.user.suggestion.SuggestionActivity;
import com.galnenia.bicyclerental2.feature.user.suggestion.SuggestionPresenter;
import com.galnenia.bicyclerental2.feature.user.suggestion.SuggestionPresenter_Factory;
import com.galnenia.bicyclerental2.feature.user.suggestion.SuggestionPresenter_MembersInjector;
import com.galnenia.bicyclerental2.feature.user.suggestionfeedback.SuggestionFeedBackActivity;
import com.galnenia.bicyclerental2.feature.user.suggestionfeedback.SuggestionFeedBackCopyActivity;
import com.galnenia.bicyclerental2.feature.user.suggestionfeedback.SuggestionFeedBackPresenter;
import com.galnenia.bicyclerental2.feature.user.suggestionfeedback.SuggestionFeedBackPresenter_Factory;
import com.galnenia.bicyclerental2.feature.user.suggestionfeedback.SuggestionFeedBackPresenter_MembersInjector;
import com.galnenia.bicyclerental2.feature.user.travelroute.TravelRouteActivity;
import com.galnenia.bicyclerental2.feature.user.travelroute.TravelRoutePresenter;
import com.galnenia.bicyclerental2.feature.user.travelroute.TravelRoutePresenter_Factory;
import com.galnenia.bicyclerental2.feature.user.travelroute.TravelRoutePresenter_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Only obtainable through Builder.build, because the constructor is private, so every instance has
 * passed the builder's two checks.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * Passed to every UserModule_Provide...Factory proxy call to produce a presenter's constructor
   * argument; it is assigned only in initialize, from a builder field that rejected null, so it is
   * never null here.
   */
  private UserModule userModule;

  /**
   * Queried once per presenter creation rather than once at build time, so every injection makes a
   * fresh getUserModel() call; like userModule, it is assigned only in initialize and is non-null.
   */
  private AppComponent appComponent;

  /**
   * The builder has already verified both dependencies, so this constructor does no checking of
   * its own.
   */
  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder; nothing is shared between builders, so two components
   * can be built with different modules.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order shared by every get...Presenter method: the module provider runs first, its result goes
   * into the factory's new... method, and the user model is injected before the value is returned,
   * so callers never see a presenter whose user model is unset.
   */
  private LoginPresenter getLoginPresenter() {
    return injectLoginPresenter(
        LoginPresenter_Factory.newLoginPresenter(
            UserModule_ProvideLoginViewFactory.proxyProvideLoginView(userModule)));
  }

  private RegisterPresenter getRegisterPresenter() {
    return injectRegisterPresenter(
        RegisterPresenter_Factory.newRegisterPresenter(
            UserModule_ProvideRegisterViewFactory.proxyProvideRegisterView(userModule)));
  }

  private SettingPresenter getSettingPresenter() {
    return injectSettingPresenter(
        SettingPresenter_Factory.newSettingPresenter(
            UserModule_ProvideSettingViewFactory.proxyProvideSettingView(userModule)));
  }

  private FindBackPwdPresenter getFindBackPwdPresenter() {
    return injectFindBackPwdPresenter(
        FindBackPwdPresenter_Factory.newFindBackPwdPresenter(
            UserModule_ProvideFindBackPwdViewFactory.proxyProvideFindBackPwdView(userModule)));
  }

  /**
   * Same construction as the others; what differs per presenter is only the injector method used
   * later in injectMyCenterPresenter.
   */
  private MyCenterPresenter getMyCenterPresenter() {
    return injectMyCenterPresenter(
        MyCenterPresenter_Factory.newMyCenterPresenter(
            UserModule_ProvideMyCenterViewFactory.proxyProvideMyCenterView(userModule)));
  }

  private MyWalletPresenter getMyWalletPresenter() {
    return injectMyWalletPresenter(
        MyWalletPresenter_Factory.newMyWalletPresenter(
            UserModule_ProvideMyWalletViewFactory.proxyProvideMyWalletView(userModule)));
  }

  private BankCardPresenter getBankCardPresenter() {
    return injectBankCardPresenter(
        BankCardPresenter_Factory.newBankCardPresenter(
            UserModule_ProvideBankCardViewFactory.proxyProvideBankCardView(userModule)));
  }

  private AddBankCardPresenter getAddBankCardPresenter() {
    return injectAddBankCardPresenter(
        AddBankCardPresenter_Factory.newAddBankCardPresenter(
            UserModule_ProvideAddBankCardViewFactory.proxyProvideAddBankCardView(userModule)));
  }

  private BusCardPresenter getBusCardPresenter() {
    return injectBusCardPresenter(
        BusCardPresenter_Factory.newBusCardPresenter(
            UserModule_ProvideBusCardViewFactory.proxyProvideBusCardView(userModule)));
  }

  private BindBusCardPresenter getBindBusCardPresenter() {
    return injectBindBusCardPresenter(
        BindBusCardPresenter_Factory.newBindBusCardPresenter(
            UserModule_ProvideBindBusCardViewFactory.proxyProvideBindBusCardView(userModule)));
  }

  private SuggestionPresenter getSuggestionPresenter() {
    return injectSuggestionPresenter(
        SuggestionPresenter_Factory.newSuggestionPresenter(
            UserModule_ProvideSuggestionViewFactory.proxyProvideSuggestionView(userModule)));
  }

  private PersonalDataPresenter getPersonalDataPresenter() {
    return injectPersonalDataPresenter(
        PersonalDataPresenter_Factory.newPersonalDataPresenter(
            UserModule_ProvidePersonalDataViewFactory.proxyProvidePersonalDataView(userModule)));
  }

  /**
   * The extra wrapping is layout only; the call chain matches the other get...Presenter methods.
   */
  private NameAuthenticatePresenter getNameAuthenticatePresenter() {
    return injectNameAuthenticatePresenter(
        NameAuthenticatePresenter_Factory.newNameAuthenticatePresenter(
            UserModule_ProvideNameAuthenticateViewFactory.proxyProvideNameAuthenticateView(
                userModule)));
  }

  private TravelRoutePresenter getTravelRoutePresenter() {
    return injectTravelRoutePresenter(
        TravelRoutePresenter_Factory.newTravelRoutePresenter(
            UserModule_ProvideTravelRouteViewFactory.proxyProvideTravelRouteView(userModule)));
  }

  private CustomerServicePresenter getCustomerServicePresenter() {
    return injectCustomerServicePresenter(
        CustomerServicePresenter_Factory.newCustomerServicePresenter(
            UserModule_ProvideCustomerServiceViewFactory.proxyProvideCustomerServiceView(
                userModule)));
  }

  /**
   * This presenter type backs two activities, SuggestionFeedBackActivity and
   * SuggestionFeedBackCopyActivity, and each call builds a separate instance.
   */
  private SuggestionFeedBackPresenter getSuggestionFeedBackPresenter() {
    return injectSuggestionFeedBackPresenter(
        SuggestionFeedBackPresenter_Factory.newSuggestionFeedBackPresenter(
            UserModule_ProvideSuggestionFeedBackViewFactory.proxyProvideSuggestionFeedBackView(
                userModule)));
  }

  /**
   * Copies the two references out of the builder; the builder itself is not kept, so setting new
   * values on it afterwards changes only components built later, not this one.
   */
  private void initialize(final Builder builder) {
    this.userModule = builder.userModule;
    this.appComponent = builder.appComponent;
  }

  /**
   * Overloads are chosen at compile time from the argument's declared type, so a caller must pass
   * the concrete activity type; an activity held only as its base class matches no overload here.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    injectRegisterActivity(registerActivity);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    injectSettingActivity(settingActivity);
  }

  @Override
  public void inject(FindBackPwdActivity findBackPwdActivity) {
    injectFindBackPwdActivity(findBackPwdActivity);
  }

  @Override
  public void inject(MyCenterActivity myCenterActivity) {
    injectMyCenterActivity(myCenterActivity);
  }

  @Override
  public void inject(MyWalletActivity myWalletActivity) {
    injectMyWalletActivity(myWalletActivity);
  }

  @Override
  public void inject(BankCardActivity bankCardActivity) {
    injectBankCardActivity(bankCardActivity);
  }

  @Override
  public void inject(AddBankCardActivity addBankCardActivity) {
    injectAddBankCardActivity(addBankCardActivity);
  }

  @Override
  public void inject(BusCardActivity busCardActivity) {
    injectBusCardActivity(busCardActivity);
  }

  @Override
  public void inject(BindBusCardActivity bindBusCardActivity) {
    injectBindBusCardActivity(bindBusCardActivity);
  }

  @Override
  public void inject(SuggestionActivity suggestionActivity) {
    injectSuggestionActivity(suggestionActivity);
  }

  @Override
  public void inject(PersonalDataActivity personalDataActivity) {
    injectPersonalDataActivity(personalDataActivity);
  }

  @Override
  public void inject(NameAuthenticateActivity nameAuthenticateActivity) {
    injectNameAuthenticateActivity(nameAuthenticateActivity);
  }

  @Override
  public void inject(TravelRouteActivity travelRouteActivity) {
    injectTravelRouteActivity(travelRouteActivity);
  }

  @Override
  public void inject(CustomerServiceActivity customerServiceActivity) {
    injectCustomerServiceActivity(customerServiceActivity);
  }

  @Override
  public void inject(SuggestionFeedBackActivity suggestionFeedBackActivity) {
    injectSuggestionFeedBackActivity(suggestionFeedBackActivity);
  }

  /**
   * Gets its own SuggestionFeedBackPresenter, distinct from the one a SuggestionFeedBackActivity
   * receives, so state in one presenter is not seen by the other.
   */
  @Override
  public void inject(SuggestionFeedBackCopyActivity suggestionFeedBackCopyActivity) {
    injectSuggestionFeedBackCopyActivity(suggestionFeedBackCopyActivity);
  }

  /**
   * Does nothing: no presenter and no user model are set on a LoadingActivity by this component,
   * so any field it reads must be set somewhere else.
   */
  @Override
  public void inject(LoadingActivity loadingActivity) {}

  /**
   * If getUserModel() returns null, checkNotNull throws a NullPointerException carrying the given
   * message; the half-built presenter is discarded and the calling inject method fails before the
   * activity's presenter is set.
   */
  private LoginPresenter injectLoginPresenter(LoginPresenter loginPresenter) {
    // The setter is injectUserModel for this presenter; several others use injectMIUserModel,
    // because each presenter's own injector decides the name, so the two are not interchangeable.
    LoginPresenter_MembersInjector.injectUserModel(
        loginPresenter,
        Preconditions.checkNotNull(
            appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
    return loginPresenter;
  }

  /**
   * Builds the presenter completely before storing it, so the activity's presenter field is never
   * left holding a partly injected object; the returned instance is the argument itself and inject
   * ignores it.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  /**
   * Same rule as the login case: a null user model throws here, and RegisterActivity keeps
   * whatever presenter value it had before.
   */
  private RegisterPresenter injectRegisterPresenter(RegisterPresenter registerPresenter) {
    RegisterPresenter_MembersInjector.injectUserModel(
        registerPresenter,
        Preconditions.checkNotNull(
            appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
    return registerPresenter;
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getRegisterPresenter());
    return instance;
  }

  /**
   * Uses the injectUserModel setter, like the login, register, find-back-password and wallet
   * presenters.
   */
  private SettingPresenter injectSettingPresenter(SettingPresenter settingPresenter) {
    SettingPresenter_MembersInjector.injectUserModel(
        settingPresenter,
        Preconditions.checkNotNull(
            appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
    return settingPresenter;
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getSettingPresenter());
    return instance;
  }

  private FindBackPwdPresenter injectFindBackPwdPresenter(FindBackPwdPresenter findBackPwdPresenter) {
    FindBackPwdPresenter_MembersInjector.injectUserModel(
        findBackPwdPresenter,
        Preconditions.checkNotNull(
            appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
    return findBackPwdPresenter;
  }

  private FindBackPwdActivity injectFindBackPwdActivity(FindBackPwdActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getFindBackPwdPresenter());
    return instance;
  }

  /**
   * Uses injectMIUserModel; when adding a presenter in this style, call the setter its own
   * injector class defines rather than copying the name from a neighbouring block.
   */
  private MyCenterPresenter injectMyCenterPresenter(MyCenterPresenter myCenterPresenter) {
    MyCenterPresenter_MembersInjector.injectMIUserModel(
        myCenterPresenter,
        Preconditions.checkNotNull(
            appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
    return myCenterPresenter;
  }

  private MyCenterActivity injectMyCenterActivity(MyCenterActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getMyCenterPresenter());
    return instance;
  }

  /**
   * MyWalletPresenter returns to the injectUserModel setter, so the setter name does not follow
   * the package grouping of the screens.
   */
  private MyWalletPresenter injectMyWalletPresenter(MyWalletPresenter myWalletPresenter) {
    MyWalletPresenter_MembersInjector.injectUserModel(
        myWalletPresenter,
        Preconditions.checkNotNull(
            appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
    return myWalletPresenter;
  }

  private MyWalletActivity injectMyWalletActivity(MyWalletActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getMyWalletPresenter());
    return instance;
  }

  /**
   * From here on, every remaining presenter (bank card, add bank card, bus card, bind bus card,
   * suggestion, personal data, name authentication, travel route, customer service, suggestion
   * feedback) uses injectMIUserModel.
   */
  private BankCardPresenter injectBankCardPresenter(BankCardPresenter bankCardPresenter) {
    BankCardPresenter_MembersInjector.injectMIUserModel(
        bankCardPresenter,
        Preconditions.checkNotNull(
            appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
    return bankCardPresenter;
  }

  /**
   * Each time a BankCardActivity is injected, a new BankCardPresenter is created, so injecting the
   * same activity twice replaces its presenter with a different instance.
   */
  private BankCardActivity injectBankCardActivity(BankCardActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getBankCardPresenter());
    return instance;
  }

  private AddBankCardPresenter injectAddBankCardPresenter(AddBankCardPresenter addBankCardPresenter) {
    AddBankCardPresenter_MembersInjector.injectMIUserModel(
        addBankCardPresenter,
        Preconditions.checkNotNull(
            appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
    return addBankCardPresenter;
  }

  private AddBankCardActivity injectAddBankCardActivity(AddBankCardActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getAddBankCardPresenter());
    return instance;
  }

  private BusCardPresenter injectBusCardPresenter(BusCardPresenter busCardPresenter) {
    BusCardPresenter_MembersInjector.injectMIUserModel(
        busCardPresenter,
        Preconditions.checkNotNull(
            appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
    return busCardPresenter;
  }

  private BusCardActivity injectBusCardActivity(BusCardActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getBusCardPresenter());
    return instance;
  }

  /**
   * The null check runs per call, so a user model that becomes null only fails the injections made
   * after that point.
   */
  private BindBusCardPresenter injectBindBusCardPresenter(BindBusCardPresenter bindBusCardPresenter) {
    BindBusCardPresenter_MembersInjector.injectMIUserModel(
        bindBusCardPresenter,
        Preconditions.checkNotNull(
            appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
    return bindBusCardPresenter;
  }

  private BindBusCardActivity injectBindBusCardActivity(BindBusCardActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getBindBusCardPresenter());
    return instance;
  }

  private SuggestionPresenter injectSuggestionPresenter(SuggestionPresenter suggestionPresenter) {
    SuggestionPresenter_MembersInjector.injectMIUserModel(
        suggestionPresenter,
        Preconditions.checkNotNull(
            appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
    return suggestionPresenter;
  }

  private SuggestionActivity injectSuggestionActivity(SuggestionActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getSuggestionPresenter());
    return instance;
  }

  private PersonalDataPresenter injectPersonalDataPresenter(PersonalDataPresenter personalDataPresenter) {
    PersonalDataPresenter_MembersInjector.injectMIUserModel(
        personalDataPresenter,
        Preconditions.checkNotNull(
            appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
    return personalDataPresenter;
  }

  private PersonalDataActivity injectPersonalDataActivity(PersonalDataActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getPersonalDataPresenter());
    return instance;
  }

  /**
   * Same as the other MI-style injectors; the check message is fixed text and does not name which
   * presenter failed.
   */
  private NameAuthenticatePresenter injectNameAuthenticatePresenter(NameAuthenticatePresenter nameAuthenticatePresenter) {
    NameAuthenticatePresenter_MembersInjector.injectMIUserModel(
        nameAuthenticatePresenter,
        Preconditions.checkNotNull(
            appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
    return nameAuthenticatePresenter;
  }

  /**
   * The parameter wrapping is layout only; behaviour matches the other activity injectors.
   */
  private NameAuthenticateActivity injectNameAuthenticateActivity(
      NameAuthenticateActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getNameAuthenticatePresenter());
    return instance;
  }

  private TravelRoutePresenter injectTravelRoutePresenter(TravelRoutePresenter travelRoutePresenter) {
    TravelRoutePresenter_MembersInjector.injectMIUserModel(
        travelRoutePresenter,
        Preconditions.checkNotNull(
            appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
    return travelRoutePresenter;
  }

  private TravelRouteActivity injectTravelRouteActivity(TravelRouteActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getTravelRoutePresenter());
    return instance;
  }

  /**
   * A null user model stops CustomerServiceActivity from receiving any presenter, since the
   * exception escapes before injectCustomerServiceActivity reaches its store call.
   */
  private CustomerServicePresenter injectCustomerServicePresenter(
      CustomerServicePresenter customerServicePresenter) {
    CustomerServicePresenter_MembersInjector.injectMIUserModel(
        customerServicePresenter,
        Preconditions.checkNotNull(
            appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
    return customerServicePresenter;
  }

  private CustomerServiceActivity injectCustomerServiceActivity(CustomerServiceActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getCustomerServicePresenter());
    return instance;
  }

  /**
   * Shared by both suggestion-feedback activities through getSuggestionFeedBackPresenter, so a
   * change here affects both screens.
   */
  private SuggestionFeedBackPresenter injectSuggestionFeedBackPresenter(
      SuggestionFeedBackPresenter suggestionFeedBackPresenter) {
    SuggestionFeedBackPresenter_MembersInjector.injectMIUserModel(
        suggestionFeedBackPresenter,
        Preconditions.checkNotNull(
            appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
    return suggestionFeedBackPresenter;
  }

  private SuggestionFeedBackActivity injectSuggestionFeedBackActivity(
      SuggestionFeedBackActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getSuggestionFeedBackPresenter());
    return instance;
  }

  /**
   * Differs from injectSuggestionFeedBackActivity only in its parameter type; both store a newly
   * built SuggestionFeedBackPresenter.
   */
  private SuggestionFeedBackCopyActivity injectSuggestionFeedBackCopyActivity(
      SuggestionFeedBackCopyActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getSuggestionFeedBackPresenter());
    return instance;
  }

  /**
   * Holds the two dependencies until build; the setters can be called in any order and any number
   * of times, and the last value set wins.
   */
  public static final class Builder {
    private UserModule userModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks UserModule before AppComponent, so when both are missing the message names only
     * UserModule; for example builder().appComponent(c).build() throws IllegalStateException with
     * "com.galnenia.bicyclerental2.feature.user.UserModule must be set".
     */
    public UserComponent build() {
      if (userModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      // Reached only once userModule is set; a builder with a module but no AppComponent fails
      // here instead of producing a component whose first injection would fail on appComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Calling build again on the same builder creates another independent component rather than
      // returning the first one.
      return new DaggerUserComponent(this);
    }

    public Builder userModule(UserModule userModule) {
      // checkNotNull throws NullPointerException at once for a null argument, so a null never
      // reaches build, whose own checks catch only a setter that was never called.
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same immediate null rejection as userModule; returns this so calls can be chained before
      // build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
