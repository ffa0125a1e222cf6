/*
 * Exposes RentModule.provideReportBreakRulesView as a Dagger Factory. An instance made by create
 * keeps its module, so get asks that module again on every call. Static callers pass the module
 * themselves. All routes share the proxy's null check.
 */
package com.galnenia.bicyclerental2.feature.rent;

import com.galnenia.bicyclerental2.feature.rent.reportbreakrules.ReportBreakRulesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RentModule_ProvideReportBreakRulesViewFactory implements Factory<ReportBreakRulesContract.View> {
  private final RentModule module;

  public RentModule_ProvideReportBreakRulesViewFactory(RentModule module) {
    this.module = module;
  }

  @Override
  public ReportBreakRulesContract.View get() {
    return provideInstance(module);
  }

  public static ReportBreakRulesContract.View provideInstance(RentModule module) {
    return proxyProvideReportBreakRulesView(module);
  }

  public static RentModule_ProvideReportBreakRulesViewFactory create(RentModule module) {
    return new RentModule_ProvideReportBreakRulesViewFactory(module);
  }

  /** Proxies {@link RentModule#provideReportBreakRulesView()}. */
  public static ReportBreakRulesContract.View proxyProvideReportBreakRulesView(RentModule instance) {
    // The provider returns null for modules built for other screens, so this check turns such a
    // mismatch into an immediate exception.
    return Preconditions.checkNotNull(
        instance.provideReportBreakRulesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
