/*
 * Fills BuyCoinDialog's inAppBillingService field from a provider supplied at construction.
 * injectMembers refuses a null dialog with a NullPointerException, while the static
 * injectInAppBillingService makes the same assignment without that check.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IInAppBillingService;

public final class BuyCoinDialog_MembersInjector implements MembersInjector<BuyCoinDialog> {
  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  public BuyCoinDialog_MembersInjector(Provider<IInAppBillingService> inAppBillingServiceProvider) {
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<BuyCoinDialog> create(
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    return new BuyCoinDialog_MembersInjector(inAppBillingServiceProvider);
  }

  @Override
  public void injectMembers(BuyCoinDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether dialogs share one service depends on the
    // provider.
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  public static void injectInAppBillingService(BuyCoinDialog instance,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }
}
