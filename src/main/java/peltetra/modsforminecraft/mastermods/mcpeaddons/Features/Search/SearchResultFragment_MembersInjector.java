/*
 * Sets a SearchResultFragment's volleyService field from a Provider; create is a static factory
 * that returns the same kind of injector.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Search;

import dagger.MembersInjector;

import javax.inject.Provider;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;

public final class SearchResultFragment_MembersInjector
    implements MembersInjector<SearchResultFragment> {
  private final Provider<IVolleyService> volleyServiceProvider;

  public SearchResultFragment_MembersInjector(Provider<IVolleyService> volleyServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
  }

  public static MembersInjector<SearchResultFragment> create(
      Provider<IVolleyService> volleyServiceProvider) {
    return new SearchResultFragment_MembersInjector(volleyServiceProvider);
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    // A null fragment fails at once with NullPointerException instead of reaching the assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether fragments share one service depends on
    // that provider.
    instance.volleyService = volleyServiceProvider.get();
  }
}
