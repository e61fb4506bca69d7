/*
 * Adapts GeneralModule.buyCoinService to the Factory interface so the component can wrap it in a
 * caching provider.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IBuyCoinService;

public final class GeneralModule_BuyCoinServiceFactory implements Factory<IBuyCoinService> {
    private final GeneralModule module;

    public GeneralModule_BuyCoinServiceFactory(GeneralModule module) {
        this.module = module;
    }

    /**
     * Calls the module on every get(), since caching happens only in the DoubleCheck wrapper. A
     * null result throws NullPointerException with the message given here.
     */
    public IBuyCoinService get() {
        return Preconditions.checkNotNull(this.module.buyCoinService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IBuyCoinService> create(GeneralModule module) {
        return new GeneralModule_BuyCoinServiceFactory(module);
    }

    /**
     * Calls the module method directly, with no null check and no caching.
     */
    public static IBuyCoinService proxyBuyCoinService(GeneralModule instance) {
        return instance.buyCoinService();
    }
}
