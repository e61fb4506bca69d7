/*
 * Wires the app's services into its screens and services. The Builder supplies a GeneralModule,
 * and initialize wraps each module factory it uses in DoubleCheck, so each of those services is
 * created at most once per component and then shared. It also builds one MembersInjector per
 * injectable type from those shared providers. Each Inject overload hands its argument to the
 * matching injector, which fills that object's injected members from the providers. Objects
 * injected through one component therefore share service instances, such as the volley service
 * given to MainActivity, FragmentHome and NewsFragment. A component from another build() call
 * holds its own instances.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection;

import ZenleNix.Process.NetworkAsyncTask;
import ZenleNix.Process.NetworkAsyncTask_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity_MembersInjector;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.Adapter.NewsPagerAdapter;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.Adapter.NewsPagerAdapter_MembersInjector;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.FragmentHome;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.FragmentHome_MembersInjector;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Dialog.BuyCoinDialog;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Dialog.BuyCoinDialog_MembersInjector;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Dialog.PremiumDialog;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Dialog.PremiumDialog_MembersInjector;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.FragmentItemDetail;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.FragmentItemDetail_MembersInjector;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Tab.TabCommentFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Tab.TabCommentFragment_MembersInjector;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Tab.TabInfoFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Tab.TabInfoFragment_MembersInjector;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem.FragmentListItem;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem.FragmentListItem_MembersInjector;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Login.LoginActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Login.LoginActivity_MembersInjector;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.Comment.NewsCommentFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.Comment.NewsCommentFragment_MembersInjector;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.NewsDetailFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.NewsDetailFragment_MembersInjector;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.NewsFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.NewsFragment_MembersInjector;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Rotate.RotateActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Rotate.RotateActivity_MembersInjector;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Search.SearchResultFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Search.SearchResultFragment_MembersInjector;
import peltetra.modsforminecraft.mastermods.mcpeaddons.ImportItem.Import;
import peltetra.modsforminecraft.mastermods.mcpeaddons.ImportItem.Import_MembersInjector;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement.AuthenticationService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement.AuthenticationService_MembersInjector;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement.BuyCoinService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement.BuyCoinService_MembersInjector;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IAuthenticationService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IBuyCoinService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IGoListItemService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IGoNewsDetailService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IInAppBillingService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IItemService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IUserService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;

public final class DaggerGeneralComponent implements GeneralComponent {
    /**
     * Each injector field is assigned exactly once in initialize and afterwards only read by the
     * matching Inject overload.
     */
    private MembersInjector<AuthenticationService> authenticationServiceMembersInjector;

    private MembersInjector<BuyCoinDialog> buyCoinDialogMembersInjector;

    private MembersInjector<BuyCoinService> buyCoinServiceMembersInjector;

    /**
     * Provider fields hold DoubleCheck wrappers. The first get() calls the module method, and
     * later calls return that cached object. The wrapper locks, so concurrent first calls still
     * yield one instance.
     */
    private Provider<IBuyCoinService> buyCoinServiceProvider;

    private MembersInjector<FragmentHome> fragmentHomeMembersInjector;

    private MembersInjector<FragmentItemDetail> fragmentItemDetailMembersInjector;

    private MembersInjector<FragmentListItem> fragmentListItemMembersInjector;

    private Provider<IGoListItemService> goListItemServiceProvider;

    private Provider<IGoNewsDetailService> goNewsDetailServiceProvider;

    private MembersInjector<Import> importMembersInjector;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MembersInjector<NetworkAsyncTask> networkAsyncTaskMembersInjector;

    private MembersInjector<NewsCommentFragment> newsCommentFragmentMembersInjector;

    private MembersInjector<NewsDetailFragment> newsDetailFragmentMembersInjector;

    private MembersInjector<NewsFragment> newsFragmentMembersInjector;

    private MembersInjector<NewsPagerAdapter> newsPagerAdapterMembersInjector;

    private MembersInjector<PremiumDialog> premiumDialogMembersInjector;

    private Provider<IAuthenticationService> provideAuthenticationServiceProvider;

    private Provider<IInAppBillingService> provideInAppBillingProvider;

    private Provider<IItemService> provideItemServiceProvider;

    private Provider<IUserService> provideUserServiceProvider;

    private Provider<IVolleyService> provideVolleyServiceProvider;

    private MembersInjector<RotateActivity> rotateActivityMembersInjector;

    private MembersInjector<SearchResultFragment> searchResultFragmentMembersInjector;

    private MembersInjector<TabCommentFragment> tabCommentFragmentMembersInjector;

    private MembersInjector<TabInfoFragment> tabInfoFragmentMembersInjector;

    /**
     * Private so that instances come only from the Builder, which ensures builder.generalModule is
     * non-null before initialize reads it.
     */
    private DaggerGeneralComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Same as builder().build() with no module set, so a new default GeneralModule is used.
     */
    public static GeneralComponent create() {
        return new Builder().build();
    }

    /**
     * Order matters here. Each injector captures the provider objects held in the fields at the
     * moment create is called, so every provider field must be assigned before any injector that
     * uses it. Moving the MainActivity injector above the billing provider, for example, would
     * hand it a null provider.
     */
    private void initialize(final Builder builder) {
        // No service is constructed yet, because DoubleCheck defers the module call until the
        // provider's first get().
        this.provideInAppBillingProvider = DoubleCheck.provider(GeneralModule_ProvideInAppBillingFactory.create(builder.generalModule));
        this.provideVolleyServiceProvider = DoubleCheck.provider(GeneralModule_ProvideVolleyServiceFactory.create(builder.generalModule));
        this.buyCoinServiceProvider = DoubleCheck.provider(GeneralModule_BuyCoinServiceFactory.create(builder.generalModule));
        // MainActivity receives the billing, volley and buy-coin providers, all three assigned on
        // the lines just above.
        this.mainActivityMembersInjector = MainActivity_MembersInjector.create(this.provideInAppBillingProvider, this.provideVolleyServiceProvider, this.buyCoinServiceProvider);
        this.provideAuthenticationServiceProvider = DoubleCheck.provider(GeneralModule_ProvideAuthenticationServiceFactory.create(builder.generalModule));
        this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(this.provideAuthenticationServiceProvider);
        this.goListItemServiceProvider = DoubleCheck.provider(GeneralModule_GoListItemServiceFactory.create(builder.generalModule));
        this.fragmentHomeMembersInjector = FragmentHome_MembersInjector.create(this.provideVolleyServiceProvider, this.goListItemServiceProvider);
        this.fragmentListItemMembersInjector = FragmentListItem_MembersInjector.create(this.provideVolleyServiceProvider);
        this.goNewsDetailServiceProvider = DoubleCheck.provider(GeneralModule_GoNewsDetailServiceFactory.create(builder.generalModule));
        this.newsFragmentMembersInjector = NewsFragment_MembersInjector.create(this.provideVolleyServiceProvider, this.goNewsDetailServiceProvider);
        this.newsDetailFragmentMembersInjector = NewsDetailFragment_MembersInjector.create(this.provideVolleyServiceProvider);
        this.newsCommentFragmentMembersInjector = NewsCommentFragment_MembersInjector.create(this.provideVolleyServiceProvider, this.provideAuthenticationServiceProvider);
        this.searchResultFragmentMembersInjector = SearchResultFragment_MembersInjector.create(this.provideVolleyServiceProvider);
        this.newsPagerAdapterMembersInjector = NewsPagerAdapter_MembersInjector.create(this.goNewsDetailServiceProvider);
        // RotateActivity draws on four providers it shares with other screens, so it sees the same
        // service objects they do.
        this.rotateActivityMembersInjector = RotateActivity_MembersInjector.create(this.provideAuthenticationServiceProvider, this.provideVolleyServiceProvider, this.buyCoinServiceProvider, this.provideInAppBillingProvider);
        // Service implementations are injection targets too. AuthenticationService gets the volley
        // service, and BuyCoinService gets volley and billing, only when the matching Inject
        // overload is called on them.
        this.authenticationServiceMembersInjector = AuthenticationService_MembersInjector.create(this.provideVolleyServiceProvider);
        this.buyCoinServiceMembersInjector = BuyCoinService_MembersInjector.create(this.provideVolleyServiceProvider, this.provideInAppBillingProvider);
        this.networkAsyncTaskMembersInjector = NetworkAsyncTask_MembersInjector.create(this.provideVolleyServiceProvider);
        // The item service provider is assigned only here, right before TabInfoFragment's
        // injector, the first one that needs it.
        this.provideItemServiceProvider = DoubleCheck.provider(GeneralModule_ProvideItemServiceFactory.create(builder.generalModule));
        this.tabInfoFragmentMembersInjector = TabInfoFragment_MembersInjector.create(this.provideItemServiceProvider, this.goListItemServiceProvider, this.provideAuthenticationServiceProvider);
        this.tabCommentFragmentMembersInjector = TabCommentFragment_MembersInjector.create(this.provideItemServiceProvider);
        this.fragmentItemDetailMembersInjector = FragmentItemDetail_MembersInjector.create(this.provideItemServiceProvider, this.provideInAppBillingProvider);
        // The user service provider is assigned just before PremiumDialog's injector, its only
        // consumer in this method.
        this.provideUserServiceProvider = DoubleCheck.provider(GeneralModule_ProvideUserServiceFactory.create(builder.generalModule));
        this.premiumDialogMembersInjector = PremiumDialog_MembersInjector.create(this.provideUserServiceProvider, this.provideAuthenticationServiceProvider, this.provideItemServiceProvider, this.provideInAppBillingProvider);
        this.importMembersInjector = Import_MembersInjector.create(this.provideItemServiceProvider);
        this.buyCoinDialogMembersInjector = BuyCoinDialog_MembersInjector.create(this.provideInAppBillingProvider);
    }

    /**
     * Each Inject overload only delegates, and the argument must already be constructed. Calling
     * it again on the same object refills its members with the same cached services.
     */
    public void Inject(MainActivity paramMainActivity) {
        this.mainActivityMembersInjector.injectMembers(paramMainActivity);
    }

    public void Inject(LoginActivity paramLoginActivity) {
        this.loginActivityMembersInjector.injectMembers(paramLoginActivity);
    }

    public void Inject(FragmentHome paramFragmentHome) {
        this.fragmentHomeMembersInjector.injectMembers(paramFragmentHome);
    }

    public void Inject(FragmentListItem paramFragmentListItem) {
        this.fragmentListItemMembersInjector.injectMembers(paramFragmentListItem);
    }

    public void Inject(NewsFragment paramNewsFragment) {
        this.newsFragmentMembersInjector.injectMembers(paramNewsFragment);
    }

    public void Inject(NewsDetailFragment paramNewsDetailFragment) {
        this.newsDetailFragmentMembersInjector.injectMembers(paramNewsDetailFragment);
    }

    public void Inject(NewsCommentFragment paramNewsCommentFragment) {
        this.newsCommentFragmentMembersInjector.injectMembers(paramNewsCommentFragment);
    }

    public void Inject(SearchResultFragment paramSearchResultFragment) {
        this.searchResultFragmentMembersInjector.injectMembers(paramSearchResultFragment);
    }

    public void Inject(NewsPagerAdapter paramNewsPagerAdapter) {
        this.newsPagerAdapterMembersInjector.injectMembers(paramNewsPagerAdapter);
    }

    public void Inject(RotateActivity paramRotateActivity) {
        this.rotateActivityMembersInjector.injectMembers(paramRotateActivity);
    }

    public void Inject(AuthenticationService paramAuthenticationService) {
        this.authenticationServiceMembersInjector.injectMembers(paramAuthenticationService);
    }

    public void Inject(BuyCoinService paramBuyCoinService) {
        this.buyCoinServiceMembersInjector.injectMembers(paramBuyCoinService);
    }

    public void Inject(NetworkAsyncTask paramNetworkAsyncTask) {
        this.networkAsyncTaskMembersInjector.injectMembers(paramNetworkAsyncTask);
    }

    public void Inject(TabInfoFragment paramTabInfoFragment) {
        this.tabInfoFragmentMembersInjector.injectMembers(paramTabInfoFragment);
    }

    public void Inject(TabCommentFragment paramTabCommentFragment) {
        this.tabCommentFragmentMembersInjector.injectMembers(paramTabCommentFragment);
    }

    public void Inject(FragmentItemDetail paramFragmentItemDetail) {
        this.fragmentItemDetailMembersInjector.injectMembers(paramFragmentItemDetail);
    }

    public void Inject(PremiumDialog paramPremiumDialog) {
        this.premiumDialogMembersInjector.injectMembers(paramPremiumDialog);
    }

    public void Inject(BuyCoinDialog paramBuyCoinDialog) {
        this.buyCoinDialogMembersInjector.injectMembers(paramBuyCoinDialog);
    }

    public void Inject(Import paramImport) {
        this.importMembersInjector.injectMembers(paramImport);
    }

    /**
     * The module is optional for the Builder. It falls back to a new GeneralModule when none was
     * given.
     */
    public static final class Builder {
        private GeneralModule generalModule;

        public GeneralComponent build() {
            if (this.generalModule == null)
                this.generalModule = new GeneralModule();
            // Each build() call yields a separate component, and with it a separate set of
            // singleton services.
            return new DaggerGeneralComponent(this);
        }

        /**
         * Rejects null at once through checkNotNull, which throws NullPointerException, so build()
         * never sees an explicitly passed null. If this is called twice, the last module wins.
         */
        public Builder generalModule(GeneralModule generalModule) {
            this.generalModule = Preconditions.checkNotNull(generalModule);
            return this;
        }

        private Builder() {
        }
    }
}
