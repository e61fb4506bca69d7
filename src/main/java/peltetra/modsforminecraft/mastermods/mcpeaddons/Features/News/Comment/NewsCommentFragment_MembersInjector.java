/*
 * Sets the fragment's two injected fields, the volley service and the authentication service, from
 * the providers passed in at construction. injectMembers rejects a null fragment and then pulls a
 * value from each provider on every call. The static helpers set one field each from a given
 * provider.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.Comment;

import dagger.MembersInjector;

import javax.inject.Provider;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IAuthenticationService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;

public final class NewsCommentFragment_MembersInjector implements MembersInjector<NewsCommentFragment> {
  private final Provider<IVolleyService> volleyServiceProvider;

  private final Provider<IAuthenticationService> authenticationServiceProvider;

  public NewsCommentFragment_MembersInjector(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<NewsCommentFragment> create(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new NewsCommentFragment_MembersInjector(
        volleyServiceProvider, authenticationServiceProvider);
  }

  @Override
  public void injectMembers(NewsCommentFragment instance) {
    // A null target fails at once with a clear message instead of a failure on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so the provider's scope decides whether the fragment gets
    // a shared or a new instance.
    instance.volleyService = volleyServiceProvider.get();
    instance.authenticationService = authenticationServiceProvider.get();
  }

  /**
   * Lets a caller set the volley service alone without touching the authentication field.
   */
  public static void injectVolleyService(
      NewsCommentFragment instance, Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }

  public static void injectAuthenticationService(
      NewsCommentFragment instance, Provider<IAuthenticationService> authenticationServiceProvider) {
    instance.authenticationService = authenticationServiceProvider.get();
  }
}
