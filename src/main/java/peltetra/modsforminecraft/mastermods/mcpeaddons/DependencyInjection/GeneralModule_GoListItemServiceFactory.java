/*
 * Wraps GeneralModule.goListItemService() as a Dagger Factory<IGoListItemService>, so each get()
 * asks the held module for a service; whether that is a fresh or shared object is up to the
 * module.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IGoListItemService;

public final class GeneralModule_GoListItemServiceFactory implements Factory<IGoListItemService> {
  private final GeneralModule module;

  public GeneralModule_GoListItemServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IGoListItemService get() {
    // A null from the module fails here with the given message instead of reaching the code that
    // asked for the service.
    return Preconditions.checkNotNull(
        module.goListItemService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGoListItemService> create(GeneralModule module) {
    return new GeneralModule_GoListItemServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#goListItemService()}. */
  public static IGoListItemService proxyGoListItemService(GeneralModule instance) {
    return instance.goListItemService();
  }
}
