/*
 * Fills BuyCoinService's two @Inject fields from providers. create builds an injector that holds
 * one provider per field. injectMembers asks each provider for a value at the moment of the call
 * and writes it straight into the instance's package-private fields. Each static inject method
 * sets only one field from the provider it is given.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement;

import dagger.MembersInjector;

import javax.inject.Provider;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IInAppBillingService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;

public final class BuyCoinService_MembersInjector implements MembersInjector<BuyCoinService> {
  private final Provider<IVolleyService> volleyServiceProvider;

  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  public BuyCoinService_MembersInjector(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
  }

  public static MembersInjector<BuyCoinService> create(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    return new BuyCoinService_MembersInjector(volleyServiceProvider, inAppBillingServiceProvider);
  }

  @Override
  public void injectMembers(BuyCoinService instance) {
    // A null instance fails at once with NullPointerException, before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so a provider that builds a new object gives every
    // injected instance its own service.
    instance.volleyService = volleyServiceProvider.get();
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  public static void injectVolleyService(
      BuyCoinService instance, Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }

  public static void injectInAppBillingService(
      BuyCoinService instance, Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }
}
