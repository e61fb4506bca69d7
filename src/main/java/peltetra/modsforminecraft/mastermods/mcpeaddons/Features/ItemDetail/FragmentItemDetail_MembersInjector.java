/*
 * Fills the two injected service fields of FragmentItemDetail from Dagger providers. create and
 * the constructor only store the providers. Nothing is fetched until injectMembers or one of the
 * static inject methods runs.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail;

import dagger.MembersInjector;

import javax.inject.Provider;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IInAppBillingService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IItemService;

public final class FragmentItemDetail_MembersInjector implements MembersInjector<FragmentItemDetail> {
  private final Provider<IItemService> itemServiceProvider;
  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  public FragmentItemDetail_MembersInjector(
      Provider<IItemService> itemServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    this.itemServiceProvider = itemServiceProvider;
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
  }

  public static MembersInjector<FragmentItemDetail> create(
      Provider<IItemService> itemServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    return new FragmentItemDetail_MembersInjector(itemServiceProvider, inAppBillingServiceProvider);
  }

  @Override
  public void injectMembers(FragmentItemDetail instance) {
    // A null target is rejected with NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so how each provider is scoped decides whether the
    // fragment gets a shared service or a new one.
    instance.itemService = itemServiceProvider.get();
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  /**
   * Sets just this one field and leaves the other as it was.
   */
  public static void injectItemService(
      FragmentItemDetail instance, Provider<IItemService> itemServiceProvider) {
    instance.itemService = itemServiceProvider.get();
  }

  public static void injectInAppBillingService(
      FragmentItemDetail instance, Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }
}
