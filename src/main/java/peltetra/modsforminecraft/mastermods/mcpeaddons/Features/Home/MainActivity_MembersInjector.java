/*
 * Fills MainActivity's three injected fields from providers. injectMembers sets the billing,
 * volley and coin services in that order, and each static inject method sets one field. Every
 * assignment calls get on its provider, so whether the same service object is reused depends on
 * how that provider was built. create does the same as the constructor.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home;

import dagger.MembersInjector;

import javax.inject.Provider;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IBuyCoinService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IInAppBillingService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  private final Provider<IVolleyService> volleyServiceProvider;

  private final Provider<IBuyCoinService> buyCoinServiceProvider;

  public MainActivity_MembersInjector(
      Provider<IInAppBillingService> inAppBillingServiceProvider,
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IBuyCoinService> buyCoinServiceProvider) {
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
    this.volleyServiceProvider = volleyServiceProvider;
    this.buyCoinServiceProvider = buyCoinServiceProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<IInAppBillingService> inAppBillingServiceProvider,
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IBuyCoinService> buyCoinServiceProvider) {
    return new MainActivity_MembersInjector(inAppBillingServiceProvider, volleyServiceProvider, buyCoinServiceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity fails here with a clear message rather than at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private in MainActivity, and this class is in the same package, so it
    // can assign them directly.
    instance.inAppBillingService = inAppBillingServiceProvider.get();
    instance.volleyService = volleyServiceProvider.get();
    instance.buyCoinService = buyCoinServiceProvider.get();
  }

  /**
   * Sets only the billing service and leaves the other two fields untouched. It does not check for
   * null, so a null instance throws at the assignment.
   */
  public static void injectInAppBillingService(
      MainActivity instance, Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  public static void injectVolleyService(
      MainActivity instance, Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }

  public static void injectBuyCoinService(
      MainActivity instance, Provider<IBuyCoinService> buyCoinServiceProvider) {
    instance.buyCoinService = buyCoinServiceProvider.get();
  }
}
