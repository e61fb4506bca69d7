/*
 * Binds each service interface to a concrete implementation. Every provider method takes no
 * arguments, calls a no-argument constructor and is marked Singleton, so a component calls it at
 * most once and hands the same object to every consumer. Per-method factories such as
 * GeneralModule_BuyCoinServiceFactory call these methods and reject a null result, so none of them
 * may return null.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import peltetra.modsforminecraft.mastermods.mcpeaddons.ModelTest.Foo;
import peltetra.modsforminecraft.mastermods.mcpeaddons.ModelTest.IFoo;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement.AuthenticationService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement.BuyCoinService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement.GoListItemService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement.GoNewsDetailService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement.InAppPurchaseService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement.InstallService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement.ItemService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement.UserService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement.VolleyService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IAuthenticationService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IBuyCoinService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IGoListItemService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IGoNewsDetailService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IInAppBillingService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IInstallService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IItemService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IUserService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;

@Module
public class GeneralModule {
    /**
     * Package-private visibility is enough, because the factories that call these methods live in
     * the same package.
     */
    @Provides
    @Singleton
    IFoo provideIFoo() {
        return new Foo();
    }

    @Provides
    @Singleton
    IVolleyService provideVolleyService() {
        return new VolleyService();
    }

    /**
     * Built with new, so any injected fields of this AuthenticationService are filled only if some
     * code passes it to the component's Inject. The same holds for BuyCoinService.
     */
    @Provides
    @Singleton
    IAuthenticationService provideAuthenticationService() {
        return new AuthenticationService();
    }

    @Provides
    @Singleton
    IInstallService installService() {
        return new InstallService();
    }

    @Provides
    @Singleton
    IGoListItemService goListItemService() {
        return new GoListItemService();
    }

    @Provides
    @Singleton
    IGoNewsDetailService goNewsDetailService() {
        return new GoNewsDetailService();
    }

    @Provides
    @Singleton
    IBuyCoinService buyCoinService() {
        return new BuyCoinService();
    }

    @Provides
    @Singleton
    IItemService provideItemService() {
        return new ItemService();
    }

    @Provides
    @Singleton
    IUserService provideUserService() {
        return new UserService();
    }

    /**
     * Binds the billing interface to InAppPurchaseService. Changing the returned class changes it
     * for every screen and service that shares this provider.
     */
    @Provides
    @Singleton
    IInAppBillingService provideInAppBilling(){
        return new InAppPurchaseService();
    }
}
