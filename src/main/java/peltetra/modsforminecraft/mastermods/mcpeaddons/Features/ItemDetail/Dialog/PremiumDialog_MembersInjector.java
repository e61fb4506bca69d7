/*
 * Fills PremiumDialog's four service fields, user, authentication, item and billing, from the
 * providers given at construction. injectMembers sets all four after rejecting a null dialog, and
 * each static inject method sets just one field without that null check.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IAuthenticationService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IInAppBillingService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IItemService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IUserService;

public final class PremiumDialog_MembersInjector implements MembersInjector<PremiumDialog> {
  /**
   * One provider per injected field; none is asked for a value until injection runs.
   */
  private final Provider<IUserService> userServiceProvider;

  private final Provider<IAuthenticationService> authenticationServiceProvider;

  private final Provider<IItemService> itemServiceProvider;

  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  public PremiumDialog_MembersInjector(Provider<IUserService> userServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IItemService> itemServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.itemServiceProvider = itemServiceProvider;
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<PremiumDialog> create(Provider<IUserService> userServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IItemService> itemServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    return new PremiumDialog_MembersInjector(userServiceProvider, authenticationServiceProvider,
        itemServiceProvider, inAppBillingServiceProvider);
  }

  @Override
  public void injectMembers(PremiumDialog instance) {
    // A null dialog fails here before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each get returns a shared instance depends on how the provider is scoped.
    instance.userService = userServiceProvider.get();
    instance.authenticationService = authenticationServiceProvider.get();
    instance.itemService = itemServiceProvider.get();
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  /**
   * Sets only userService and leaves the other three fields as they are.
   */
  public static void injectUserService(PremiumDialog instance,
      Provider<IUserService> userServiceProvider) {
    instance.userService = userServiceProvider.get();
  }

  /**
   * Same pattern for authenticationService, which PremiumDialog uses for the uid and for removing
   * its listener on detach.
   */
  public static void injectAuthenticationService(PremiumDialog instance,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    instance.authenticationService = authenticationServiceProvider.get();
  }

  /**
   * Same pattern for itemService, used by the unlock button.
   */
  public static void injectItemService(PremiumDialog instance,
      Provider<IItemService> itemServiceProvider) {
    instance.itemService = itemServiceProvider.get();
  }

  /**
   * Same pattern for inAppBillingService, used when the user's coins are below the price.
   */
  public static void injectInAppBillingService(PremiumDialog instance,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }
}
