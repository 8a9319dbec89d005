package jp.cylevia.teachme_biz.di;

import androidx.lifecycle.ViewModel;

import injection.DispatchingInjector;
import injection.Injector;

import provider.ViewModelCreator;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.z_2;

import java.util.Map;
import java.util.Objects;
import jp.cylevia.teachme_biz.application.auth.HasAuthorityInteractor;
import jp.cylevia.teachme_biz.application.auth.HasAuthorityInteractor_Factory;
import jp.cylevia.teachme_biz.application.folder.GetFolderListInteractor;
import jp.cylevia.teachme_biz.application.folder.GetFolderListInteractor_Factory;
import jp.cylevia.teachme_biz.application.manual.GetRecentlyUpdatedManualInteractor;
import jp.cylevia.teachme_biz.application.manual.GetRecentlyUpdatedManualInteractor_Factory;
import jp.cylevia.teachme_biz.application.manual.GetRecentlyViewedManualInteractor;
import jp.cylevia.teachme_biz.application.manual.GetRecentlyViewedManualInteractor_Factory;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaActivity;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaActivity_MembersInjector;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaFragment;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaViewModel;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaViewModel_Factory;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultActivity;
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableFolderSelectActivity;
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableFolderSelectActivity_MembersInjector;
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableFolderSelectViewModel;
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableFolderSelectViewModel_Factory;
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableSubfolderSelectActivity;
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableSubfolderSelectActivity_MembersInjector;
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableSubfolderSelectViewModel;
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableSubfolderSelectViewModel_Factory;
import jp.cylevia.teachme_biz.controller.edit.content.EditContentsActivity;
import jp.cylevia.teachme_biz.controller.edit.property.revision.ApprovalApplicationActivity;
import jp.cylevia.teachme_biz.controller.task.TaskFolderListActivity;
import jp.cylevia.teachme_biz.controller.videoedit.VideoTrimMuteActivity;
import jp.cylevia.teachme_biz.di.activitymodule.ManualSearchCriteriaActivityModule_ContributeManualSearchCriteriaFragment;
import jp.cylevia.teachme_biz.di.activitymodule.NavigationActivityModule_ContributeFolderListFragment;
import jp.cylevia.teachme_biz.di.activitymodule.NavigationActivityModule_ContributeHomeFragment;
import jp.cylevia.teachme_biz.presentation.NavigationActivity;
import jp.cylevia.teachme_biz.presentation.NavigationViewModel;
import jp.cylevia.teachme_biz.presentation.folder.FolderListFragment;
import jp.cylevia.teachme_biz.presentation.folder.FolderListFragment_MembersInjector;
import jp.cylevia.teachme_biz.presentation.folder.FolderListViewModel;
import jp.cylevia.teachme_biz.presentation.folder.FolderListViewModel_Factory;
import jp.cylevia.teachme_biz.presentation.folder.FolderListViewModel_Factory_Impl;
import jp.cylevia.teachme_biz.presentation.home.HomeFragment;
import jp.cylevia.teachme_biz.presentation.home.HomeFragment_MembersInjector;
import jp.cylevia.teachme_biz.presentation.home.HomeViewModel;
import jp.cylevia.teachme_biz.presentation.home.HomeViewModel_Factory;
import jp.cylevia.teachme_biz.repository.IFolderRepository;
import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailActivity;
import jp.cylevia.teachme_biz.training.presentation.manual.AssignedManualActivity;
import jp.cylevia.teachme_biz.ui.login.LoginActivity;
import jp.cylevia.teachme_biz.ui.setting.folder.FolderListActivity;
import jp.cylevia.teachme_biz.ui.setting.folder.FolderManageActivity;
import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeActivity;
import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeDialogActivity;
import jp.cylevia.teachme_biz.viewmodel.InjectedViewModelFactory;

/**
 * Root component of the object graph. App-wide creators live here, and each nested static class
 * builds the bindings for one activity or fragment. Nested classes hold an explicit reference to
 * this component instead of using an implicit outer instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Not final and assigned after construction. Subcomponents copy this reference when they
   * initialize, so it must be set before any activity subcomponent is created, or their view model
   * creators capture null.
   */
  public ViewModelCreator<IFolderRepository> provideFolderRepositoryProvider;

  /**
   * Self reference, so nested classes and this class reach app-level creators through the same
   * field name.
   */
  public final DaggerAppComponent appComponent = this;

  /**
   * Builds one NavigationActivity subcomponent per activity instance. Every subcomponent it
   * creates shares this single root component.
   */
  public static final class NavigationActivitySubcomponentFactory implements NewActivityModule_ContributeNavigationActivity.NavigationActivitySubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    private NavigationActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewActivityModule_ContributeNavigationActivity.NavigationActivitySubcomponent create(
        NavigationActivity activity) {
      // Rejects a null activity with a NullPointerException before any subcomponent state is
      // built. The same rule holds in the other factories.
      Objects.requireNonNull(activity);
      return new NavigationActivitySubcomponentImpl(appComponent, activity);
    }
  }

  public static final class SearchableFolderSelectActivitySubcomponentFactory implements NewActivityModule_ContributeSearchableFolderSelectActivity.SearchableFolderSelectActivitySubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    private SearchableFolderSelectActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewActivityModule_ContributeSearchableFolderSelectActivity.SearchableFolderSelectActivitySubcomponent create(
        SearchableFolderSelectActivity activity) {
      Objects.requireNonNull(activity);
      return new SearchableFolderSelectActivitySubcomponentImpl(appComponent, activity);
    }
  }

  public static final class SearchableSubfolderSelectActivitySubcomponentFactory implements NewActivityModule_ContributeSearchableSubfolderSelectActivity.SearchableSubfolderSelectActivitySubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    private SearchableSubfolderSelectActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewActivityModule_ContributeSearchableSubfolderSelectActivity.SearchableSubfolderSelectActivitySubcomponent create(
        SearchableSubfolderSelectActivity activity) {
      Objects.requireNonNull(activity);
      return new SearchableSubfolderSelectActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Bindings for one ManualSearchCriteriaActivity. It also acts as the parent of the criteria
   * fragment's subcomponent, which is why it hands itself to that fragment's factory.
   */
  public static final class ManualSearchCriteriaActivitySubcomponentImpl implements NewActivityModule_ContributeManualSearchCriteriaActivity.ManualSearchCriteriaActivitySubcomponent {
    public ViewModelCreator<ManualSearchCriteriaViewModel> manualSearchCriteriaViewModelProvider;

    public ViewModelCreator<ManualSearchCriteriaActivityModule_ContributeManualSearchCriteriaFragment.ManualSearchCriteriaFragmentSubcomponent.Factory> manualSearchCriteriaFragmentSubcomponentFactoryProvider;

    public final ManualSearchCriteriaActivitySubcomponentImpl manualSearchCriteriaActivitySubcomponentImpl = this;

    public final DaggerAppComponent appComponent;

    private ManualSearchCriteriaActivitySubcomponentImpl(DaggerAppComponent appComponent,
        ManualSearchCriteriaActivity activity) {
      this.appComponent = appComponent;
      // Creators must be assigned before inject() runs. The injector and view model maps read
      // these fields, and calling them first would store null creators.
      initialize(activity);
    }

    public final void initialize(ManualSearchCriteriaActivity activity) {
      // Copies the root's folder repository creator at this moment. A later reassignment on the
      // root does not reach this view model creator.
      this.manualSearchCriteriaViewModelProvider = ManualSearchCriteriaViewModel_Factory.create(appComponent.provideFolderRepositoryProvider);
      // Each get() returns a new fragment factory bound to this activity subcomponent. That lets
      // fragment subcomponents reach activity-level bindings.
      this.manualSearchCriteriaFragmentSubcomponentFactoryProvider = new ViewModelCreator<ManualSearchCriteriaActivityModule_ContributeManualSearchCriteriaFragment.ManualSearchCriteriaFragmentSubcomponent.Factory>() {
        @Override
        public ManualSearchCriteriaActivityModule_ContributeManualSearchCriteriaFragment.ManualSearchCriteriaFragmentSubcomponent.Factory get() {
          // Both qualified references point to this same activity subcomponent instance.
          return new ManualSearchCriteriaFragmentSubcomponentFactory(ManualSearchCriteriaActivitySubcomponentImpl.this.appComponent,
              ManualSearchCriteriaActivitySubcomponentImpl.this.manualSearchCriteriaActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(ManualSearchCriteriaActivity activity) {
      injectManualSearchCriteriaActivity(activity);
    }

    /**
     * Only the fragment injector is set on the activity. Its view model creator is reached through
     * injectedViewModelFactory().
     */
    public final ManualSearchCriteriaActivity injectManualSearchCriteriaActivity(
        ManualSearchCriteriaActivity instance) {
      ManualSearchCriteriaActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Builds a fresh dispatcher and a fresh class map on every call. The shown code keeps no
     * cached instance.
     */
    public final DispatchingInjector<Object> dispatchingAndroidInjectorOfObject() {
      Map map = mapOfClassOfAndProviderOfAndroidInjectorFactoryOf();
      // No injector factories are keyed by string.
      ImmutableMap emptyMap = z_2.m;
      return new DispatchingInjector<>(map, emptyMap);
    }

    /**
     * Single entry, so the resulting factory can create only ManualSearchCriteriaViewModel.
     */
    public final Map<Class<? extends ViewModel>, ViewModelCreator<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, ViewModelCreator<ViewModel>>of(ManualSearchCriteriaViewModel.class, (ViewModelCreator) manualSearchCriteriaViewModelProvider);
    }

    public final InjectedViewModelFactory injectedViewModelFactory() {
      return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    public final Map<Class<?>, ViewModelCreator<Injector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The size hint of 17 matches the entries: 16 activity factories taken from the root plus
      // the criteria fragment factory from this subcomponent. The raw casts bridge the differing
      // generic types and are unchecked. Guava's build() throws IllegalArgumentException if a
      // class key is added twice, so a new entry needs a key not already listed.
      return ImmutableMap.<Class<?>, ViewModelCreator<Injector.Factory<?>>>builderWithExpectedSize(17).put(EditContentsActivity.class, (ViewModelCreator) appComponent.editContentsActivitySubcomponentFactoryProvider).put(FolderManageActivity.class, (ViewModelCreator) appComponent.folderManageActivitySubcomponentFactoryProvider).put(UserPasswordChangeActivity.class, (ViewModelCreator) appComponent.userPasswordChangeActivitySubcomponentFactoryProvider).put(UserPasswordChangeDialogActivity.class, (ViewModelCreator) appComponent.userPasswordChangeDialogActivitySubcomponentFactoryProvider).put(FolderListActivity.class, (ViewModelCreator) appComponent.folderListActivitySubcomponentFactoryProvider).put(VideoTrimMuteActivity.class, (ViewModelCreator) appComponent.videoTrimMuteActivitySubcomponentFactoryProvider).put(ApprovalApplicationActivity.class, (ViewModelCreator) appComponent.approvalApplicationActivitySubcomponentFactoryProvider).put(TaskFolderListActivity.class, (ViewModelCreator) appComponent.taskFolderListActivitySubcomponentFactoryProvider).put(ManualSearchResultActivity.class, (ViewModelCreator) appComponent.manualSearchResultActivitySubcomponentFactoryProvider).put(ManualSearchCriteriaActivity.class, (ViewModelCreator) appComponent.manualSearchCriteriaActivitySubcomponentFactoryProvider).put(SearchableFolderSelectActivity.class, (ViewModelCreator) appComponent.searchableFolderSelectActivitySubcomponentFactoryProvider).put(SearchableSubfolderSelectActivity.class, (ViewModelCreator) appComponent.searchableSubfolderSelectActivitySubcomponentFactoryProvider).put(NavigationActivity.class, (ViewModelCreator) appComponent.navigationActivitySubcomponentFactoryProvider).put(CourseDetailActivity.class, (ViewModelCreator) appComponent.courseDetailActivitySubcomponentFactoryProvider).put(AssignedManualActivity.class, (ViewModelCreator) appComponent.assignedManualActivitySubcomponentFactoryProvider).put(LoginActivity.class, (ViewModelCreator) appComponent.loginActivitySubcomponentFactoryProvider).put(ManualSearchCriteriaFragment.class, (ViewModelCreator) manualSearchCriteriaFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Child of the criteria activity subcomponent. It keeps both the root and its parent so it can
     * read bindings at either level.
     */
    public static final class ManualSearchCriteriaFragmentSubcomponentImpl implements ManualSearchCriteriaActivityModule_ContributeManualSearchCriteriaFragment.ManualSearchCriteriaFragmentSubcomponent {
      public final ManualSearchCriteriaFragmentSubcomponentImpl manualSearchCriteriaFragmentSubcomponentImpl = this;

      public final DaggerAppComponent appComponent;

      public final ManualSearchCriteriaActivitySubcomponentImpl manualSearchCriteriaActivitySubcomponentImpl;
    }
  }

  /**
   * Its view model has no dependencies, so the constructor needs no initialize step and ignores
   * the activity argument.
   */
  public static final class SearchableSubfolderSelectActivitySubcomponentImpl implements NewActivityModule_ContributeSearchableSubfolderSelectActivity.SearchableSubfolderSelectActivitySubcomponent {
    public final SearchableSubfolderSelectActivitySubcomponentImpl searchableSubfolderSelectActivitySubcomponentImpl = this;

    public final DaggerAppComponent appComponent;

    private SearchableSubfolderSelectActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SearchableSubfolderSelectActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SearchableSubfolderSelectActivity activity) {
      injectSearchableSubfolderSelectActivity(activity);
    }

    public final SearchableSubfolderSelectActivity injectSearchableSubfolderSelectActivity(
        SearchableSubfolderSelectActivity instance) {
      SearchableSubfolderSelectActivity_MembersInjector.injectViewModelProvider(instance, injectedViewModelFactory());
      return instance;
    }

    public final Map<Class<? extends ViewModel>, ViewModelCreator<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // A new creator is made each time this map is built, that is, once per injection.
      return ImmutableMap.<Class<? extends ViewModel>, ViewModelCreator<ViewModel>>of(SearchableSubfolderSelectViewModel.class, (ViewModelCreator) SearchableSubfolderSelectViewModel_Factory.create());
    }

    public final InjectedViewModelFactory injectedViewModelFactory() {
      return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Same pattern as the criteria activity, but with only one view model and no fragment injector.
   */
  public static final class SearchableFolderSelectActivitySubcomponentImpl implements NewActivityModule_ContributeSearchableFolderSelectActivity.SearchableFolderSelectActivitySubcomponent {
    public ViewModelCreator<SearchableFolderSelectViewModel> searchableFolderSelectViewModelProvider;

    public final SearchableFolderSelectActivitySubcomponentImpl searchableFolderSelectActivitySubcomponentImpl = this;

    public final DaggerAppComponent appComponent;

    private SearchableFolderSelectActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SearchableFolderSelectActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    public final void initialize(SearchableFolderSelectActivity activity) {
      // Captures the root's folder repository creator at construction. It must already be assigned
      // on the root.
      this.searchableFolderSelectViewModelProvider = SearchableFolderSelectViewModel_Factory.create(appComponent.provideFolderRepositoryProvider);
    }

    @Override
    public void inject(SearchableFolderSelectActivity activity) {
      injectSearchableFolderSelectActivity(activity);
    }

    public final SearchableFolderSelectActivity injectSearchableFolderSelectActivity(
        SearchableFolderSelectActivity instance) {
      SearchableFolderSelectActivity_MembersInjector.injectViewModelProvider(instance, injectedViewModelFactory());
      return instance;
    }

    public final Map<Class<? extends ViewModel>, ViewModelCreator<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, ViewModelCreator<ViewModel>>of(SearchableFolderSelectViewModel.class, (ViewModelCreator) searchableFolderSelectViewModelProvider);
    }

    public final InjectedViewModelFactory injectedViewModelFactory() {
      return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Parent of the Home and FolderList fragment subcomponents. Its repository and
   * NavigationViewModel creators are read by those children.
   */
  public static final class NavigationActivitySubcomponentImpl implements NewActivityModule_ContributeNavigationActivity.NavigationActivitySubcomponent {
    public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl = this;

    public final DaggerAppComponent appComponent;

    /**
     * Holds the parent activity subcomponent so each fragment subcomponent can read that
     * activity's repository creators.
     */
    public static final class FolderListFragmentSubcomponentFactory implements NavigationActivityModule_ContributeFolderListFragment.FolderListFragmentSubcomponent.Factory {
      public final DaggerAppComponent appComponent;

      public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

      private FolderListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
          NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;
      }

      @Override
      public NavigationActivityModule_ContributeFolderListFragment.FolderListFragmentSubcomponent create(
          FolderListFragment fragment) {
        // A null fragment fails here with a NullPointerException, and no subcomponent is built.
        Objects.requireNonNull(fragment);
        return new FolderListFragmentSubcomponentImpl(appComponent, navigationActivitySubcomponentImpl, fragment);
      }
    }

    public static final class HomeFragmentSubcomponentFactory implements NavigationActivityModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory {
      public final DaggerAppComponent appComponent;

      public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

      private HomeFragmentSubcomponentFactory(DaggerAppComponent appComponent,
          NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;
      }

      @Override
      public NavigationActivityModule_ContributeHomeFragment.HomeFragmentSubcomponent create(
          HomeFragment fragment) {
        Objects.requireNonNull(fragment);
        return new HomeFragmentSubcomponentImpl(appComponent, navigationActivitySubcomponentImpl, fragment);
      }
    }

    /**
     * Unlike Home, this fragment receives a FolderListViewModel.Factory rather than the
     * class-keyed InjectedViewModelFactory.
     */
    public static final class FolderListFragmentSubcomponentImpl implements NavigationActivityModule_ContributeFolderListFragment.FolderListFragmentSubcomponent {
      public ViewModelCreator<GetFolderListInteractor> getFolderListInteractorProvider;

      public FolderListViewModel_Factory folderListViewModelProvider;

      public ViewModelCreator<FolderListViewModel.Factory> factoryProvider;

      public ViewModelCreator<HasAuthorityInteractor> hasAuthorityInteractorProvider;

      public final FolderListFragmentSubcomponentImpl folderListFragmentSubcomponentImpl = this;

      public final DaggerAppComponent appComponent;

      public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

      private FolderListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
          NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl, FolderListFragment fragment) {
        this.appComponent = appComponent;
        this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;
        initialize(fragment);
      }

      public final void initialize(FolderListFragment fragment) {
        this.getFolderListInteractorProvider = GetFolderListInteractor_Factory.create(navigationActivitySubcomponentImpl.folderRepositoryProvider);
        this.hasAuthorityInteractorProvider = HasAuthorityInteractor_Factory.create(navigationActivitySubcomponentImpl.provideAuthenticationRepositoryProvider);
        this.folderListViewModelProvider = FolderListViewModel_Factory.create(getFolderListInteractorProvider, hasAuthorityInteractorProvider);
        this.factoryProvider = FolderListViewModel_Factory_Impl.create(folderListViewModelProvider);
      }

      @Override
      public void inject(FolderListFragment fragment) {
        injectFolderListFragment(fragment);
      }

      public final FolderListFragment injectFolderListFragment(FolderListFragment instance) {
        // get() runs at injection time, so each injected fragment gets the factory the creator
        // returns at that moment.
        FolderListFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
        return instance;
      }
    }

    /**
     * Child of the navigation activity subcomponent. Its view model factory can serve both the
     * parent's view model and its own.
     */
    public static final class HomeFragmentSubcomponentImpl implements NavigationActivityModule_ContributeHomeFragment.HomeFragmentSubcomponent {
      public ViewModelCreator<GetRecentlyUpdatedManualInteractor> getRecentlyUpdatedManualInteractorProvider;

      public ViewModelCreator<GetRecentlyViewedManualInteractor> getRecentlyViewedManualInteractorProvider;

      public ViewModelCreator<HomeViewModel> homeViewModelProvider;

      public final HomeFragmentSubcomponentImpl homeFragmentSubcomponentImpl = this;

      public final DaggerAppComponent appComponent;

      public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

      private HomeFragmentSubcomponentImpl(DaggerAppComponent appComponent,
          NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl, HomeFragment fragment) {
        this.appComponent = appComponent;
        this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;
        initialize(fragment);
      }

      public final void initialize(HomeFragment fragment) {
        // Both interactors share the parent's manual repository creator, so they get repository
        // instances the same way.
        this.getRecentlyViewedManualInteractorProvider = GetRecentlyViewedManualInteractor_Factory.create(navigationActivitySubcomponentImpl.manualRepositoryProvider);
        this.getRecentlyUpdatedManualInteractorProvider = GetRecentlyUpdatedManualInteractor_Factory.create(navigationActivitySubcomponentImpl.manualRepositoryProvider);
        // Argument order follows the factory's parameters: viewed interactor, then updated
        // interactor, then the root's account preferences creator.
        this.homeViewModelProvider = HomeViewModel_Factory.create(getRecentlyViewedManualInteractorProvider, getRecentlyUpdatedManualInteractorProvider, appComponent.provideAccountSharedPreferencesProvider);
      }

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }

      /**
       * A new InjectedViewModelFactory is built for each injection.
       */
      public final HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragment_MembersInjector.injectViewModelFactory(instance, injectedViewModelFactory());
        return instance;
      }

      public final InjectedViewModelFactory injectedViewModelFactory() {
        return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      public final Map<Class<? extends ViewModel>, ViewModelCreator<ViewModel>> mapOfClassOfAndProviderOfViewModel(
          ) {
        // Includes the parent's NavigationViewModel so the fragment's factory can also resolve the
        // activity-level view model. Keys must stay distinct, or Guava's of() throws
        // IllegalArgumentException.
        return ImmutableMap.<Class<? extends ViewModel>, ViewModelCreator<ViewModel>>of(NavigationViewModel.class, (ViewModelCreator) navigationActivitySubcomponentImpl.navigationViewModelProvider, HomeViewModel.class, (ViewModelCreator) homeViewModelProvider);
      }
    }
  }
}
