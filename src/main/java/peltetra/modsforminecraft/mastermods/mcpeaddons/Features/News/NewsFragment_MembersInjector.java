/*
 * Implements Dagger's MembersInjector for NewsFragment, with one provider per injected field.
 * injectMembers rejects a null fragment with a NullPointerException, then fills volleyService and
 * goNewsDetailService, each from its own provider.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News;

import dagger.MembersInjector;

import javax.inject.Provider;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IGoNewsDetailService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;

/**
 * Assigns the fragment's package-private fields directly, so it has to share the fragment's
 * package.
 */
public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<IVolleyService> volleyServiceProvider;

  private final Provider<IGoNewsDetailService> goNewsDetailServiceProvider;

  public NewsFragment_MembersInjector(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
    this.goNewsDetailServiceProvider = goNewsDetailServiceProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    return new NewsFragment_MembersInjector(volleyServiceProvider, goNewsDetailServiceProvider);
  }

  /**
   * Each injection asks the providers again. Whether a call returns a new object or a shared one
   * depends on how the providers are bound.
   */
  @Override
  public void injectMembers(NewsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.volleyService = volleyServiceProvider.get();
    instance.goNewsDetailService = goNewsDetailServiceProvider.get();
  }

  /**
   * The static setters fill one field each from a provider passed in, with no injector instance
   * and no null check.
   */
  public static void injectVolleyService(
      NewsFragment instance, Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }

  public static void injectGoNewsDetailService(
      NewsFragment instance, Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    instance.goNewsDetailService = goNewsDetailServiceProvider.get();
  }
}
