/*
 * Fills the injected volleyService field of an AuthenticationService from a Provider of
 * IVolleyService. Each injection calls get() on the provider, so whether instances are shared
 * depends on how that provider is bound. The field is package-private, which lets this class in
 * the same package assign it directly.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement;

import dagger.MembersInjector;

import javax.inject.Provider;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;

public final class AuthenticationService_MembersInjector implements MembersInjector<AuthenticationService> {
  private final Provider<IVolleyService> volleyServiceProvider;

  public AuthenticationService_MembersInjector(Provider<IVolleyService> volleyServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
  }

  public static MembersInjector<AuthenticationService> create(
      Provider<IVolleyService> volleyServiceProvider) {
    return new AuthenticationService_MembersInjector(volleyServiceProvider);
  }

  @Override
  public void injectMembers(AuthenticationService instance) {
    // Rejects a null instance with an explicit message before touching the field;
    // injectVolleyService has no such check and would fail with a plain NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.volleyService = volleyServiceProvider.get();
  }

  public static void injectVolleyService(
      AuthenticationService instance, Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }
}
