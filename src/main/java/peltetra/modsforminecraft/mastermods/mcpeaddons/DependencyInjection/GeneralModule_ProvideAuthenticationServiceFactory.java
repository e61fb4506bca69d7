/*
 * Turns GeneralModule.provideAuthenticationService() into a Dagger
 * Factory<IAuthenticationService>, querying the stored module on every get() call rather than
 * caching the result in the factory.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IAuthenticationService;

public final class GeneralModule_ProvideAuthenticationServiceFactory
    implements Factory<IAuthenticationService> {
  private final GeneralModule module;

  public GeneralModule_ProvideAuthenticationServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IAuthenticationService get() {
    // A null from provideAuthenticationService() throws at this point with the message given.
    return Preconditions.checkNotNull(
        module.provideAuthenticationService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAuthenticationService> create(GeneralModule module) {
    return new GeneralModule_ProvideAuthenticationServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#provideAuthenticationService()}. */
  public static IAuthenticationService proxyProvideAuthenticationService(GeneralModule instance) {
    // Calls the module directly and returns whatever it gives, null included.
    return instance.provideAuthenticationService();
  }
}
