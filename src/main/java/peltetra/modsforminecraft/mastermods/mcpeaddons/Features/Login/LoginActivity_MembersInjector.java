/*
 * Dagger injector that fills LoginActivity.authenticationService from a Provider. injectMembers
 * rejects a null activity with NullPointerException, while the static helper assigns without that
 * check.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Login;

import dagger.MembersInjector;

import javax.inject.Provider;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IAuthenticationService;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<IAuthenticationService> authenticationServiceProvider;

  public LoginActivity_MembersInjector(Provider<IAuthenticationService> authenticationServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new LoginActivity_MembersInjector(authenticationServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get() from the provider; whether that yields a shared instance
    // depends on the provider's scope.
    instance.authenticationService = authenticationServiceProvider.get();
  }

  public static void injectAuthenticationService(LoginActivity instance,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    instance.authenticationService = authenticationServiceProvider.get();
  }
}
