/*
 * Sets the three service fields of TabInfoFragment, itemService, goListItemService and
 * authenticationService, from their Providers. injectMembers rejects a null instance and then
 * fills all three in declaration order, while each static inject method sets one field on its own.
 * create builds the same injector as the constructor. The providers are kept for the injector's
 * lifetime and asked again on every injection, so each call gets a new or a shared service
 * according to the provider's scope.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Tab;

import dagger.MembersInjector;

import javax.inject.Provider;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IAuthenticationService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IGoListItemService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IItemService;

public final class TabInfoFragment_MembersInjector implements MembersInjector<TabInfoFragment> {
  private final Provider<IItemService> itemServiceProvider;

  private final Provider<IGoListItemService> goListItemServiceProvider;

  private final Provider<IAuthenticationService> authenticationServiceProvider;

  public TabInfoFragment_MembersInjector(
      Provider<IItemService> itemServiceProvider,
      Provider<IGoListItemService> goListItemServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.itemServiceProvider = itemServiceProvider;
    this.goListItemServiceProvider = goListItemServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<TabInfoFragment> create(
      Provider<IItemService> itemServiceProvider,
      Provider<IGoListItemService> goListItemServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new TabInfoFragment_MembersInjector(
        itemServiceProvider, goListItemServiceProvider, authenticationServiceProvider);
  }

  @Override
  public void injectMembers(TabInfoFragment instance) {
    // The null check comes before any provider is asked, so a null fragment causes no service
    // lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled one after another, so if a provider throws, the fields before it are
    // already set and the ones after it are not.
    instance.itemService = itemServiceProvider.get();
    instance.goListItemService = goListItemServiceProvider.get();
    instance.authenticationService = authenticationServiceProvider.get();
  }

  /**
   * This sets only itemService and has no null check, so a null instance throws a plain
   * NullPointerException at the assignment.
   */
  public static void injectItemService(TabInfoFragment instance,
      Provider<IItemService> itemServiceProvider) {
    instance.itemService = itemServiceProvider.get();
  }

  public static void injectGoListItemService(TabInfoFragment instance,
      Provider<IGoListItemService> goListItemServiceProvider) {
    instance.goListItemService = goListItemServiceProvider.get();
  }

  public static void injectAuthenticationService(TabInfoFragment instance,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    instance.authenticationService = authenticationServiceProvider.get();
  }
}
