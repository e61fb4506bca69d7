/*
 * Sets the volleyService field on TypeService instances from a Provider. injectMembers rejects a
 * null instance with a NullPointerException before calling the provider, while the static
 * injectVolleyService assigns the field directly without that check.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement;

import dagger.MembersInjector;

import javax.inject.Provider;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;

public final class TypeService_MembersInjector implements MembersInjector<TypeService> {
  private final Provider<IVolleyService> volleyServiceProvider;

  public TypeService_MembersInjector(Provider<IVolleyService> volleyServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
  }

  public static MembersInjector<TypeService> create(
      Provider<IVolleyService> volleyServiceProvider) {
    return new TypeService_MembersInjector(volleyServiceProvider);
  }

  @Override
  public void injectMembers(TypeService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.volleyService = volleyServiceProvider.get();
    }
  }

  public static void injectVolleyService(
      TypeService instance, Provider<IVolleyService> volleyServiceProvider) {
    // Each call asks the provider again through get(), so whether instances share one service
    // depends on the provider.
    instance.volleyService = volleyServiceProvider.get();
  }
}
