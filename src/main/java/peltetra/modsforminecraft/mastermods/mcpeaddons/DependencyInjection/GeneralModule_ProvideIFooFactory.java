/*
 * Supplies IFoo values to Dagger by passing each get() on to provideIFoo() on the module stored at
 * construction.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import peltetra.modsforminecraft.mastermods.mcpeaddons.ModelTest.IFoo;

public final class GeneralModule_ProvideIFooFactory implements Factory<IFoo> {
  private final GeneralModule module;

  public GeneralModule_ProvideIFooFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IFoo get() {
    // Fails with the given message when provideIFoo() returns null.
    return Preconditions.checkNotNull(
        module.provideIFoo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFoo> create(GeneralModule module) {
    return new GeneralModule_ProvideIFooFactory(module);
  }

  /** Proxies {@link GeneralModule#provideIFoo()}. */
  public static IFoo proxyProvideIFoo(GeneralModule instance) {
    // Skips the null check done in get().
    return instance.provideIFoo();
  }
}
