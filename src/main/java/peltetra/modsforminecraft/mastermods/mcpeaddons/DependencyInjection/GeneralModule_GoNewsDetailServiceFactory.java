/*
 * Adapts GeneralModule.goNewsDetailService() to Dagger's Factory<IGoNewsDetailService>: create
 * builds a factory over one module, and every get() calls that module's method again.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IGoNewsDetailService;

public final class GeneralModule_GoNewsDetailServiceFactory implements Factory<IGoNewsDetailService> {
  private final GeneralModule module;

  public GeneralModule_GoNewsDetailServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IGoNewsDetailService get() {
    // checkNotNull turns a null result into an exception carrying the message below.
    return Preconditions.checkNotNull(
        module.goNewsDetailService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGoNewsDetailService> create(GeneralModule module) {
    return new GeneralModule_GoNewsDetailServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#goNewsDetailService()}. */
  public static IGoNewsDetailService proxyGoNewsDetailService(GeneralModule instance) {
    // Static path with no null check, unlike get().
    return instance.goNewsDetailService();
  }
}
