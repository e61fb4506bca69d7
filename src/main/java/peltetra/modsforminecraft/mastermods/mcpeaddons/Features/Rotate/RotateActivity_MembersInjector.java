/*
 * Fills the four service fields of a RotateActivity from Dagger providers. The providers are held
 * from construction, directly or through create, and injectMembers asks each one for a value on
 * every call. The fields therefore get whatever instance each provider hands out at that moment.
 * Each static inject method sets one field from a provider passed in, without needing an injector
 * instance.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Rotate;

import dagger.MembersInjector;

import javax.inject.Provider;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IAuthenticationService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IBuyCoinService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IInAppBillingService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;

public final class RotateActivity_MembersInjector implements MembersInjector<RotateActivity> {
  /**
   * There is one provider per injected field; they are final, so they are only read for the
   * injector's lifetime.
   */
  private final Provider<IAuthenticationService> authenticationServiceProvider;

  private final Provider<IVolleyService> volleyServiceProvider;

  private final Provider<IBuyCoinService> buyCoinServiceProvider;

  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  public RotateActivity_MembersInjector(
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IBuyCoinService> buyCoinServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.volleyServiceProvider = volleyServiceProvider;
    this.buyCoinServiceProvider = buyCoinServiceProvider;
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
  }

  /**
   * Static factory that just calls the constructor with the same four providers in the same order.
   */
  public static MembersInjector<RotateActivity> create(
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IBuyCoinService> buyCoinServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    return new RotateActivity_MembersInjector(
        authenticationServiceProvider,
        volleyServiceProvider,
        buyCoinServiceProvider,
        inAppBillingServiceProvider);
  }

  @Override
  public void injectMembers(RotateActivity instance) {
    // A null activity is rejected with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in a fixed order: authentication, Volley, buy-coin, then in-app billing. A
    // provider that throws leaves the later fields unset.
    instance.authenticationService = authenticationServiceProvider.get();
    instance.volleyService = volleyServiceProvider.get();
    instance.buyCoinService = buyCoinServiceProvider.get();
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  /**
   * Sets only the authentication field and calls get() once; unlike injectMembers it does not
   * check the activity for null first.
   */
  public static void injectAuthenticationService(
      RotateActivity instance, Provider<IAuthenticationService> authenticationServiceProvider) {
    instance.authenticationService = authenticationServiceProvider.get();
  }

  public static void injectVolleyService(
      RotateActivity instance, Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }

  public static void injectBuyCoinService(
      RotateActivity instance, Provider<IBuyCoinService> buyCoinServiceProvider) {
    instance.buyCoinService = buyCoinServiceProvider.get();
  }

  public static void injectInAppBillingService(
      RotateActivity instance, Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }
}
