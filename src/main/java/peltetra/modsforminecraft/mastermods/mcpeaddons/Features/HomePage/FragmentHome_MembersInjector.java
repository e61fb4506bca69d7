/*
 * Dagger members injector for FragmentHome that sets its volley service and list navigation
 * service from two providers. Each injection calls both providers again, in that order.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage;

import dagger.MembersInjector;

import javax.inject.Provider;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IGoListItemService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;

public final class FragmentHome_MembersInjector implements MembersInjector<FragmentHome> {
  private final Provider<IVolleyService> volleyServiceProvider;

  private final Provider<IGoListItemService> goListItemServiceProvider;

  public FragmentHome_MembersInjector(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IGoListItemService> goListItemServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
    this.goListItemServiceProvider = goListItemServiceProvider;
  }

  public static MembersInjector<FragmentHome> create(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IGoListItemService> goListItemServiceProvider) {
    return new FragmentHome_MembersInjector(volleyServiceProvider, goListItemServiceProvider);
  }

  @Override
  public void injectMembers(FragmentHome instance) {
    // Rejects a null fragment before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.volleyService = volleyServiceProvider.get();
    instance.goListItemService = goListItemServiceProvider.get();
  }
}
