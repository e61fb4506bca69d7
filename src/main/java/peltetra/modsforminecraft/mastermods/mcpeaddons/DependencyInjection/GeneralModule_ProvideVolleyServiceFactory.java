/*
 * Connects GeneralModule.provideVolleyService() to Dagger as a Factory<IVolleyService>; each get()
 * calls the stored module again, and the static proxy makes the same call without checking.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;

public final class GeneralModule_ProvideVolleyServiceFactory
    implements Factory<IVolleyService> {
  private final GeneralModule module;

  public GeneralModule_ProvideVolleyServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IVolleyService get() {
    // Guards against a null IVolleyService from the module by throwing with the message below.
    return Preconditions.checkNotNull(
        module.provideVolleyService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IVolleyService> create(GeneralModule module) {
    return new GeneralModule_ProvideVolleyServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#provideVolleyService()}. */
  public static IVolleyService proxyProvideVolleyService(GeneralModule instance) {
    return instance.provideVolleyService();
  }
}
