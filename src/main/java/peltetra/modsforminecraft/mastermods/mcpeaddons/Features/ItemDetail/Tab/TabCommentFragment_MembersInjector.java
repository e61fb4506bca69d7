/*
 * Fills the itemService field of TabCommentFragment from a Provider, either through injectMembers
 * on an instance or through the static injectItemService. Every call asks the provider again, so
 * whether fragments share one service depends on how the provider is scoped.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Tab;

import dagger.MembersInjector;

import javax.inject.Provider;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IItemService;

public final class TabCommentFragment_MembersInjector implements MembersInjector<TabCommentFragment> {
  private final Provider<IItemService> itemServiceProvider;

  public TabCommentFragment_MembersInjector(Provider<IItemService> itemServiceProvider) {
    this.itemServiceProvider = itemServiceProvider;
  }

  public static MembersInjector<TabCommentFragment> create(
      Provider<IItemService> itemServiceProvider) {
    return new TabCommentFragment_MembersInjector(itemServiceProvider);
  }

  @Override
  public void injectMembers(TabCommentFragment instance) {
    // A null fragment fails at once with a clear message instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.itemService = itemServiceProvider.get();
  }

  public static void injectItemService(TabCommentFragment instance,
      Provider<IItemService> itemServiceProvider) {
    instance.itemService = itemServiceProvider.get();
  }
}
