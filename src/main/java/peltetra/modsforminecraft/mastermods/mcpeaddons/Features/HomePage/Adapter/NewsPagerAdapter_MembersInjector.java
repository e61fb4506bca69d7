/*
 * Dagger members injector that fills NewsPagerAdapter's goNewsDetailService from a provider. Each
 * call takes a fresh provider.get(), so whether adapters share one service depends on how that
 * provider is scoped.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.Adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IGoNewsDetailService;

public final class NewsPagerAdapter_MembersInjector implements MembersInjector<NewsPagerAdapter> {
  private final Provider<IGoNewsDetailService> goNewsDetailServiceProvider;

  public NewsPagerAdapter_MembersInjector(
      Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    this.goNewsDetailServiceProvider = goNewsDetailServiceProvider;
  }

  public static MembersInjector<NewsPagerAdapter> create(
      Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    return new NewsPagerAdapter_MembersInjector(goNewsDetailServiceProvider);
  }

  @Override
  public void injectMembers(NewsPagerAdapter instance) {
    // Rejects a null adapter before touching its field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.goNewsDetailService = goNewsDetailServiceProvider.get();
  }

  /**
   * Static form that sets the field without the null check, for callers that already hold the
   * provider.
   */
  public static void injectGoNewsDetailService(NewsPagerAdapter instance,
      Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    instance.goNewsDetailService = goNewsDetailServiceProvider.get();
  }
}
