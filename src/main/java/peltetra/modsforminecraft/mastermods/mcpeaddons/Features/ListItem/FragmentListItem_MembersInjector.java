/*
 * Dagger members injector that fills FragmentListItem's @Inject field volleyService from a
 * Provider. injectMembers throws NullPointerException for a null instance. Otherwise it calls
 * Provider.get once per injection, so whether each instance gets a new or a shared service depends
 * on the provider.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem;

import dagger.MembersInjector;

import javax.inject.Provider;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;

public final class FragmentListItem_MembersInjector implements MembersInjector<FragmentListItem> {
  private final Provider<IVolleyService> volleyServiceProvider;

  public FragmentListItem_MembersInjector(Provider<IVolleyService> volleyServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
  }

  public static MembersInjector<FragmentListItem> create(
      Provider<IVolleyService> volleyServiceProvider) {
    return new FragmentListItem_MembersInjector(volleyServiceProvider);
  }

  @Override
  public void injectMembers(FragmentListItem instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.volleyService = volleyServiceProvider.get();
  }
}
