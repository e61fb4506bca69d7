/*
 * Hands Dagger's Factory<IUserService> over to GeneralModule.provideUserService(): create or the
 * constructor fixes the module, and each get() calls its provider method again.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IUserService;

public final class GeneralModule_ProvideUserServiceFactory implements Factory<IUserService> {
  private final GeneralModule module;

  public GeneralModule_ProvideUserServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IUserService get() {
    // The caller gets an exception, not null, when the module provides no user service.
    return Preconditions.checkNotNull(
        module.provideUserService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IUserService> create(GeneralModule module) {
    return new GeneralModule_ProvideUserServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#provideUserService()}. */
  public static IUserService proxyProvideUserService(GeneralModule instance) {
    return instance.provideUserService();
  }
}
