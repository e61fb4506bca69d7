/*
 * Makes GeneralModule.provideItemService() available as a Dagger Factory<IItemService>, calling
 * the module method anew on each get().
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IItemService;

public final class GeneralModule_ProvideItemServiceFactory implements Factory<IItemService> {
  private final GeneralModule module;

  public GeneralModule_ProvideItemServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IItemService get() {
    // checkNotNull throws with this message if the module returns null, so get() never yields
    // null.
    return Preconditions.checkNotNull(
        module.provideItemService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IItemService> create(GeneralModule module) {
    return new GeneralModule_ProvideItemServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#provideItemService()}. */
  public static IItemService proxyProvideItemService(GeneralModule instance) {
    // Same call as get(), without the null check.
    return instance.provideItemService();
  }
}
