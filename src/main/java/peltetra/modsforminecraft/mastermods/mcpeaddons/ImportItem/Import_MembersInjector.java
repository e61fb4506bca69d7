/*
 * Sets the itemService field of Import from a dagger Provider. create wraps a provider in an
 * injector. injectMembers rejects a null instance with NullPointerException, then assigns
 * itemService from one provider.get call.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.ImportItem;

import dagger.MembersInjector;

import javax.inject.Provider;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IItemService;

public final class Import_MembersInjector implements MembersInjector<Import> {
  private final Provider<IItemService> itemServiceProvider;

  public Import_MembersInjector(Provider<IItemService> itemServiceProvider) {
    this.itemServiceProvider = itemServiceProvider;
  }

  public static MembersInjector<Import> create(Provider<IItemService> itemServiceProvider) {
    return new Import_MembersInjector(itemServiceProvider);
  }

  @Override
  public void injectMembers(Import instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.itemService = itemServiceProvider.get();
  }

  /**
   * Does the same assignment as injectMembers but without its null check.
   */
  public static void injectItemService(Import instance, Provider<IItemService> itemServiceProvider) {
    instance.itemService = itemServiceProvider.get();
  }
}
