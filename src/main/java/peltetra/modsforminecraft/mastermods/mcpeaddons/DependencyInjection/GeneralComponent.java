/*
 * Declares the injection entry points. Each Inject method takes an already created object of one
 * type and fills its injected members from the services bound in GeneralModule.
 * DaggerGeneralComponent implements the interface. The Singleton scope ties each scoped service to
 * one component instance, so every object injected through that component shares the same
 * services.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection;

import ZenleNix.Process.NetworkAsyncTask;

import dagger.Component;

import javax.inject.Singleton;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.Adapter.NewsPagerAdapter;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.FragmentHome;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Dialog.BuyCoinDialog;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Dialog.PremiumDialog;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.FragmentItemDetail;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Tab.TabCommentFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Tab.TabInfoFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem.FragmentListItem;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Login.LoginActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.Comment.NewsCommentFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.NewsDetailFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.NewsFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Rotate.RotateActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Search.SearchResultFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.ImportItem.Import;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement.AuthenticationService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement.BuyCoinService;

/**
 * The Singleton annotation here matches the one on the module's provider methods, because scoped
 * bindings need a component carrying the same scope.
 */
@Component(modules = {GeneralModule.class})
@Singleton
public interface GeneralComponent {
    // Overloads are chosen by the argument's static type. An object of an unlisted subclass would
    // reach its parent's overload, and only the parent's members would be filled.
    void Inject(NetworkAsyncTask paramNetworkAsyncTask);

    void Inject(MainActivity paramMainActivity);

    void Inject(NewsPagerAdapter paramNewsPagerAdapter);

    void Inject(FragmentHome paramFragmentHome);

    void Inject(PremiumDialog paramPremiumDialog);

    void Inject(BuyCoinDialog paramBuyCoinDialog);

    void Inject(FragmentItemDetail paramFragmentItemDetail);

    void Inject(TabCommentFragment paramTabCommentFragment);

    void Inject(TabInfoFragment paramTabInfoFragment);

    void Inject(FragmentListItem paramFragmentListItem);

    void Inject(LoginActivity paramLoginActivity);

    void Inject(NewsCommentFragment paramNewsCommentFragment);

    void Inject(NewsDetailFragment paramNewsDetailFragment);

    void Inject(NewsFragment paramNewsFragment);

    void Inject(RotateActivity paramRotateActivity);

    void Inject(SearchResultFragment paramSearchResultFragment);

    // A new injection target needs another overload here plus a matching injector in the
    // implementing class.
    void Inject(Import paramImport);

    void Inject(AuthenticationService paramAuthenticationService);

    void Inject(BuyCoinService paramBuyCoinService);
}
