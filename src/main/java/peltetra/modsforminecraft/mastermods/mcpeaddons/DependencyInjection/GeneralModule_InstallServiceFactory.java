/*
 * Exposes GeneralModule.installService() through Dagger's Factory<IInstallService>; the module
 * passed to the constructor or to create is kept and queried on every get().
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IInstallService;

public final class GeneralModule_InstallServiceFactory implements Factory<IInstallService> {
  private final GeneralModule module;

  public GeneralModule_InstallServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IInstallService get() {
    // Rejects a null service from the module with an exception, so callers of get() never receive
    // null.
    return Preconditions.checkNotNull(
        module.installService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IInstallService> create(GeneralModule module) {
    return new GeneralModule_InstallServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#installService()}. */
  public static IInstallService proxyInstallService(GeneralModule instance) {
    return instance.installService();
  }
}
