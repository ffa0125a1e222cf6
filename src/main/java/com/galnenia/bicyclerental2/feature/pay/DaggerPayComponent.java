/*
 * Injects presenters into the three pay screens. The builder needs a PayModule, which supplies the
 * screen's view, and an AppComponent, which supplies the pay model, and build() stops if either is
 * missing. Each inject call builds a new presenter in three steps: the view from PayModule goes
 * into the presenter's constructor, the pay model is set on the presenter, and the presenter is
 * stored in the screen's mPresenter field. Nothing is cached between calls.
 */
package com.galnenia.bicyclerental2.feature.pay;

import com.galnenia.bicyclerental2.base.AppBaseActivity_MembersInjector;
import com.galnenia.bicyclerental2.base.AppBaseFragment_MembersInjector;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.pay.balancerecharge.BalanceRechargeActivity;
import com.galnenia.bicyclerental2.feature.pay.balancerecharge.BalanceRechargePresenter;
import com.galnenia.bicyclerental2.feature.pay.balancerecharge.BalanceRechargePresenter_Factory;
import com.galnenia.bicyclerental2.feature.pay.balancerecharge.BalanceRechargePresenter_MembersInjector;
import com.galnenia.bicyclerental2.feature.pay.billingdetails.BillingDetailsFragment;
import com.galnenia.bicyclerental2.feature.pay.billingdetails.BillingDetailsPresenter;
import com.galnenia.bicyclerental2.feature.pay.billingdetails.BillingDetailsPresenter_Factory;
import com.galnenia.bicyclerental2.feature.pay.billingdetails.BillingDetailsPresenter_MembersInjector;
import com.galnenia.bicyclerental2.feature.pay.depositrecharge.DepositRechargeActivity;
import com.galnenia.bicyclerental2.feature.pay.depositrecharge.DepositRechargePresenter;
import com.galnenia.bicyclerental2.feature.pay.depositrecharge.DepositRechargePresenter_Factory;
import com.galnenia.bicyclerental2.feature.pay.depositrecharge.DepositRechargePresenter_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class DaggerPayComponent implements PayComponent {
  /**
   * Source of the shared pay model; getPayModel is the only method read from it.
   */
  private AppComponent appComponent;

  /**
   * Source of the screen view. A module made for one screen answers only for that screen, so
   * injecting a different screen type throws at that view's null check.
   */
  private PayModule payModule;

  private DaggerPayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private BalanceRechargePresenter getBalanceRechargePresenter() {
    // The view is checked first, as a constructor argument, so a missing view fails before the pay
    // model is fetched.
    return injectBalanceRechargePresenter(BalanceRechargePresenter_Factory.newBalanceRechargePresenter(PayModule_ProvideRechargeViewFactory.proxyProvideRechargeView(payModule)));
  }

  private BillingDetailsPresenter getBillingDetailsPresenter() {
    return injectBillingDetailsPresenter(BillingDetailsPresenter_Factory.newBillingDetailsPresenter(PayModule_ProvideBillingDetailsViewFactory.proxyProvideBillingDetailsView(payModule)));
  }

  private DepositRechargePresenter getDepositRechargePresenter() {
    return injectDepositRechargePresenter(DepositRechargePresenter_Factory.newDepositRechargePresenter(PayModule_ProvideDepositRechargeViewFactory.proxyProvideDepositRechargeView(payModule)));
  }

  /**
   * Copies both parts from the builder; build() has already checked that neither is null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.payModule = builder.payModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(BalanceRechargeActivity activity) {
    injectBalanceRechargeActivity(activity);
  }

  @Override
  public void inject(BillingDetailsFragment fragment) {
    injectBillingDetailsFragment(fragment);
  }

  @Override
  public void inject(DepositRechargeActivity activity) {
    injectDepositRechargeActivity(activity);
  }

  private BalanceRechargePresenter injectBalanceRechargePresenter(BalanceRechargePresenter instance) {
    // The pay model is fetched from AppComponent on every injection; a null result throws
    // NullPointerException with this message.
    BalanceRechargePresenter_MembersInjector.injectPayModel(instance, Preconditions.checkNotNull(appComponent.getPayModel(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private BalanceRechargeActivity injectBalanceRechargeActivity(BalanceRechargeActivity instance) {
    // Uses AppBaseActivity's injector, so the presenter lands in the field declared on the shared
    // base activity.
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getBalanceRechargePresenter());
    return instance;
  }

  private BillingDetailsPresenter injectBillingDetailsPresenter(BillingDetailsPresenter instance) {
    BillingDetailsPresenter_MembersInjector.injectPayModel(instance, Preconditions.checkNotNull(appComponent.getPayModel(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private BillingDetailsFragment injectBillingDetailsFragment(BillingDetailsFragment instance) {
    // Fragments go through the base fragment's injector instead of the activity one.
    AppBaseFragment_MembersInjector.injectMPresenter(instance, getBillingDetailsPresenter());
    return instance;
  }

  private DepositRechargePresenter injectDepositRechargePresenter(DepositRechargePresenter instance) {
    DepositRechargePresenter_MembersInjector.injectPayModel(instance, Preconditions.checkNotNull(appComponent.getPayModel(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DepositRechargeActivity injectDepositRechargeActivity(DepositRechargeActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getDepositRechargePresenter());
    return instance;
  }

  public static final class Builder {
    private PayModule payModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both checks run here, so a forgotten setter call fails with an IllegalStateException naming
     * the missing type.
     */
    public PayComponent build() {
      if (payModule == null) {
        throw new IllegalStateException(PayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayComponent(this);
    }

    public Builder payModule(PayModule payModule) {
      // Passing null throws NullPointerException at once rather than at build().
      this.payModule = Preconditions.checkNotNull(payModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
