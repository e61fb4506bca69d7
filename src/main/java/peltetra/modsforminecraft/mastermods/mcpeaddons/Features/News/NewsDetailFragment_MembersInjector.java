/*
 * Implements Dagger's MembersInjector for NewsDetailFragment. It holds an IVolleyService provider
 * and, in injectMembers, assigns what the provider returns to the fragment's volleyService field.
 * A null fragment is rejected with a NullPointerException.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News;

import dagger.MembersInjector;

import javax.inject.Provider;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;

/**
 * Writes the package-private volleyService field directly, so this class has to sit in the
 * fragment's package.
 */
public final class NewsDetailFragment_MembersInjector implements MembersInjector<NewsDetailFragment> {
  private final Provider<IVolleyService> volleyServiceProvider;

  public NewsDetailFragment_MembersInjector(
      Provider<IVolleyService> volleyServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
  }

  public static MembersInjector<NewsDetailFragment> create(
      Provider<IVolleyService> volleyServiceProvider) {
    return new NewsDetailFragment_MembersInjector(volleyServiceProvider);
  }

  @Override
  public void injectMembers(NewsDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.volleyService = volleyServiceProvider.get();
  }

  /**
   * Static form that fills the same field from a provider passed in, without building an injector
   * and without the null check.
   */
  public static void injectVolleyService(
      NewsDetailFragment instance, Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }
}
