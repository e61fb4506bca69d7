/*
 * Bridges GeneralModule.provideInAppBilling() to Dagger's Factory<IInAppBillingService>; the
 * factory holds one module and hands every get() to it, so no billing object is stored in the
 * factory itself.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IInAppBillingService;

public final class GeneralModule_ProvideInAppBillingFactory implements Factory<IInAppBillingService> {
  private final GeneralModule module;

  public GeneralModule_ProvideInAppBillingFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IInAppBillingService get() {
    // A null from the module is refused with an exception rather than returned.
    return Preconditions.checkNotNull(
        module.provideInAppBilling(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IInAppBillingService> create(GeneralModule module) {
    return new GeneralModule_ProvideInAppBillingFactory(module);
  }

  /** Proxies {@link GeneralModule#provideInAppBilling()}. */
  public static IInAppBillingService proxyProvideInAppBilling(GeneralModule instance) {
    return instance.provideInAppBilling();
  }
}
