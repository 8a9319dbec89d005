package jp.cylevia.teachme_biz.di;

import java.util.Objects;
import javax.inject.Provider;
import jp.cylevia.teachme_biz.application.folder.GetSubFolderListInteractor;
import jp.cylevia.teachme_biz.application.folder.GetSubFolderListInteractor_Factory;
import jp.cylevia.teachme_biz.application.manual.GetMoreRecentlyViewedManualInteractor;
import jp.cylevia.teachme_biz.application.manual.GetMoreRecentlyViewedManualInteractor_Factory;
import jp.cylevia.teachme_biz.application.manual.GetPageableRecentlyUpdatedManualInteractor;
import jp.cylevia.teachme_biz.application.manual.GetPageableRecentlyUpdatedManualInteractor_Factory;
import jp.cylevia.teachme_biz.application.manual.GetPublishedManualInteractor;
import jp.cylevia.teachme_biz.application.manual.GetPublishedManualInteractor_Factory;
import jp.cylevia.teachme_biz.controller.edit.list.EditableManualListFragment;
import jp.cylevia.teachme_biz.controller.edit.list.EditableManualListFragment_MembersInjector;
import jp.cylevia.teachme_biz.di.activitymodule.NavigationActivityModule_ContributeEditableManualListFragment$EditableManualListFragmentSubcomponent;
import jp.cylevia.teachme_biz.di.activitymodule.NavigationActivityModule_ContributeFolderListFragment$FolderListFragmentSubcomponent;
import jp.cylevia.teachme_biz.di.activitymodule.NavigationActivityModule_ContributeLeftSideFolderListFragment$LeftSideFolderListFragmentSubcomponent;
import jp.cylevia.teachme_biz.di.activitymodule.NavigationActivityModule_ContributePublishedManualListFragment$PublishedManualListFragmentSubcomponent;
import jp.cylevia.teachme_biz.di.activitymodule.NavigationActivityModule_ContributeRecentlyUpdatedPublishedManualListFragment$RecentlyUpdatedPublishedManualListFragmentSubcomponent;
import jp.cylevia.teachme_biz.di.activitymodule.NavigationActivityModule_ContributeRecentlyViewedPublishedManualListFragment$RecentlyViewedPublishedManualListFragmentSubcomponent;
import jp.cylevia.teachme_biz.di.activitymodule.NavigationActivityModule_ContributeSubFolderListFragment$SubFolderListFragmentSubcomponent;
import jp.cylevia.teachme_biz.presentation.folder.FolderListViewModel;
import jp.cylevia.teachme_biz.presentation.folder.SubFolderListFragment;
import jp.cylevia.teachme_biz.presentation.folder.SubFolderListFragment_MembersInjector;
import jp.cylevia.teachme_biz.presentation.folder.SubFolderListViewModel;
import jp.cylevia.teachme_biz.presentation.folder.SubFolderListViewModel_Factory;
import jp.cylevia.teachme_biz.presentation.folder.SubFolderListViewModel_Factory_Impl;
import jp.cylevia.teachme_biz.presentation.manual.PublishedManualListFragment;
import jp.cylevia.teachme_biz.presentation.manual.PublishedManualListFragment_MembersInjector;
import jp.cylevia.teachme_biz.presentation.manual.PublishedManualListViewModel;
import jp.cylevia.teachme_biz.presentation.manual.PublishedManualListViewModel_Factory;
import jp.cylevia.teachme_biz.presentation.manual.PublishedManualListViewModel_Factory_Impl;
import jp.cylevia.teachme_biz.presentation.manual.RecentlyUpdatedPublishedManualListFragment;
import jp.cylevia.teachme_biz.presentation.manual.RecentlyUpdatedPublishedManualListFragment_MembersInjector;
import jp.cylevia.teachme_biz.presentation.manual.RecentlyUpdatedPublishedManualListViewModel;
import jp.cylevia.teachme_biz.presentation.manual.RecentlyUpdatedPublishedManualListViewModel_Factory;
import jp.cylevia.teachme_biz.presentation.manual.RecentlyUpdatedPublishedManualListViewModel_Factory_Impl;
import jp.cylevia.teachme_biz.presentation.manual.RecentlyViewedPublishedManualListFragment;
import jp.cylevia.teachme_biz.presentation.manual.RecentlyViewedPublishedManualListFragment_MembersInjector;
import jp.cylevia.teachme_biz.presentation.manual.RecentlyViewedPublishedManualListViewModel;
import jp.cylevia.teachme_biz.presentation.manual.RecentlyViewedPublishedManualListViewModel_Factory;
import jp.cylevia.teachme_biz.presentation.manual.RecentlyViewedPublishedManualListViewModel_Factory_Impl;
import jp.cylevia.teachme_biz.ui.manual.LeftSideFolderListFragment;
import jp.cylevia.teachme_biz.ui.manual.LeftSideFolderListFragment_MembersInjector;
import jp.cylevia.teachme_biz.ui.manual.LeftSideFolderListViewModel;

public final class DaggerAppComponent implements AppComponent {
  /**
   * This holds this instance so code here can reach the component through the same field name the
   * nested classes use.
   */
  public final DaggerAppComponent appComponent = this;

  /**
   * This is the activity-level subcomponent. Each fragment factory and subcomponent below is a
   * static nested class with no implicit outer reference. Each one gets the app component and this
   * subcomponent through its constructor.
   */
  public static final class NavigationActivitySubcomponentImpl implements NewActivityModule_ContributeNavigationActivity$NavigationActivitySubcomponent {
    /**
     * This is a self-reference matching the field name used by the nested subcomponents.
     */
    public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl = this;

    /**
     * This is the parent component. App-level providers, such as the client, the folder repository
     * and the account shared preferences, are read through it.
     */
    public final DaggerAppComponent appComponent;

    /**
     * This factory builds the LeftSideFolderListFragment subcomponent. It carries only the two
     * parent components, and each create call returns a new subcomponent.
     */
    public static final class LeftSideFolderListFragmentSubcomponentFactory implements NavigationActivityModule_ContributeLeftSideFolderListFragment$LeftSideFolderListFragmentSubcomponent.Factory {
      public final DaggerAppComponent appComponent;

      public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

      private LeftSideFolderListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
          NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;
      }

      @Override
      public NavigationActivityModule_ContributeLeftSideFolderListFragment$LeftSideFolderListFragmentSubcomponent create(
          LeftSideFolderListFragment fragment) {
        // This fails fast with NullPointerException when no fragment is given, so a null never
        // reaches the subcomponent constructor.
        Objects.requireNonNull(fragment);
        return new LeftSideFolderListFragmentSubcomponentImpl(appComponent, navigationActivitySubcomponentImpl, fragment);
      }
    }

    /**
     * This subcomponent keeps no providers of its own. At inject time it reads everything from the
     * app component or the activity subcomponent.
     */
    public static final class LeftSideFolderListFragmentSubcomponentImpl implements NavigationActivityModule_ContributeLeftSideFolderListFragment$LeftSideFolderListFragmentSubcomponent {
      public final DaggerAppComponent appComponent;

      public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

      private LeftSideFolderListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
          NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl,
          LeftSideFolderListFragment fragment) {
        this.appComponent = appComponent;
        this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;


      }

      /**
       * This builds a new view model on every call, with no caching in this class. Each injection
       * therefore gives the fragment its own instance.
       */
      public final LeftSideFolderListViewModel leftSideFolderListViewModel() {
        return new LeftSideFolderListViewModel(appComponent.provideTeachmeBizClientProvider.get());
      }

      /**
       * This sets all three members on the given fragment and returns the same object. The view
       * model comes from leftSideFolderListViewModel(), and the factory comes from the enclosing
       * activity subcomponent.
       */
      public final LeftSideFolderListFragment injectLeftSideFolderListFragment(LeftSideFolderListFragment instance) {
        LeftSideFolderListFragment_MembersInjector.injectFolderRepository(instance, appComponent.provideFolderRepositoryProvider.get());
        LeftSideFolderListFragment_MembersInjector.injectViewModel(instance, leftSideFolderListViewModel());
        LeftSideFolderListFragment_MembersInjector.injectViewModelFactory(instance, navigationActivitySubcomponentImpl.injectedViewModelFactory());
        return instance;
      }

      /**
       * Injection changes the fragment in place. The returned instance is the same object, so
       * dropping it loses nothing.
       */
      @Override
      public void inject(LeftSideFolderListFragment fragment) {
        injectLeftSideFolderListFragment(fragment);
      }
    }

    public static final class EditableManualListFragmentSubcomponentFactory implements NavigationActivityModule_ContributeEditableManualListFragment$EditableManualListFragmentSubcomponent.Factory {
      public final DaggerAppComponent appComponent;

      public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

      private EditableManualListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
          NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;
      }

      /**
       * Each call returns a new subcomponent, so none is shared between fragment instances.
       */
      @Override
      public NavigationActivityModule_ContributeEditableManualListFragment$EditableManualListFragmentSubcomponent create(
          EditableManualListFragment fragment) {
        Objects.requireNonNull(fragment);
        return new EditableManualListFragmentSubcomponentImpl(appComponent, navigationActivitySubcomponentImpl, fragment);
      }
    }

    /**
     * Injection here reads providers straight from the parents, so this subcomponent needs no
     * initialize step.
     */
    public static final class EditableManualListFragmentSubcomponentImpl implements NavigationActivityModule_ContributeEditableManualListFragment$EditableManualListFragmentSubcomponent {
      public final EditableManualListFragmentSubcomponentImpl editableManualListFragmentSubcomponentImpl = this;

      public final DaggerAppComponent appComponent;

      public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

      private EditableManualListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
          NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl,
          EditableManualListFragment fragment) {
        this.appComponent = appComponent;
        this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;


      }

      public final EditableManualListFragment injectEditableManualListFragment(EditableManualListFragment instance) {
        // This gives the fragment the activity's dispatching injector, so injection requests it
        // passes on are routed through this activity subcomponent's bindings.
        EditableManualListFragment_MembersInjector.injectFragmentInjector(instance, navigationActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
        EditableManualListFragment_MembersInjector.injectFolderRepository(instance, appComponent.provideFolderRepositoryProvider.get());
        EditableManualListFragment_MembersInjector.injectTeachmeBizClient(instance, appComponent.provideTeachmeBizClientProvider.get());
        return instance;
      }

      @Override
      public void inject(EditableManualListFragment fragment) {
        injectEditableManualListFragment(fragment);
      }
    }

    public static final class RecentlyUpdatedPublishedManualListFragmentSubcomponentFactory implements NavigationActivityModule_ContributeRecentlyUpdatedPublishedManualListFragment$RecentlyUpdatedPublishedManualListFragmentSubcomponent.Factory {
      public final DaggerAppComponent appComponent;

      public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

      private RecentlyUpdatedPublishedManualListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
          NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;
      }

      @Override
      public NavigationActivityModule_ContributeRecentlyUpdatedPublishedManualListFragment$RecentlyUpdatedPublishedManualListFragmentSubcomponent create(
          RecentlyUpdatedPublishedManualListFragment fragment) {
        Objects.requireNonNull(fragment);
        return new RecentlyUpdatedPublishedManualListFragmentSubcomponentImpl(appComponent, navigationActivitySubcomponentImpl, fragment);
      }
    }

    /**
     * This subcomponent keeps its provider chain in fields that initialize sets once. Those fields
     * are not reassigned afterwards in this class.
     */
    public static final class RecentlyUpdatedPublishedManualListFragmentSubcomponentImpl implements NavigationActivityModule_ContributeRecentlyUpdatedPublishedManualListFragment$RecentlyUpdatedPublishedManualListFragmentSubcomponent {
      public final RecentlyUpdatedPublishedManualListFragmentSubcomponentImpl recentlyUpdatedPublishedManualListFragmentSubcomponentImpl = this;

      public final DaggerAppComponent appComponent;

      public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

      /**
       * This is null until initialize has run from the constructor.
       */
      public Provider<GetPageableRecentlyUpdatedManualInteractor> getPageableRecentlyUpdatedManualInteractorProvider;

      public RecentlyUpdatedPublishedManualListViewModel_Factory recentlyUpdatedPublishedManualListViewModelProvider;

      public Provider<RecentlyUpdatedPublishedManualListViewModel.Factory> factoryProvider;

      private RecentlyUpdatedPublishedManualListFragmentSubcomponentImpl(
          DaggerAppComponent appComponent,
          NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl,
          RecentlyUpdatedPublishedManualListFragment fragment) {
        this.appComponent = appComponent;
        this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;

        // This runs in the constructor so the provider fields, which are not final, are set before
        // any inject call reads factoryProvider.
        initialize(fragment);

      }

      /**
       * Order matters: each provider wraps the field set on the line before it, so moving a line
       * up would pass a null field to the next create call. The chain runs from the activity's
       * manual repository provider to the interactor, then the view model factory, then the
       * factory the fragment receives.
       */
      public final void initialize(final RecentlyUpdatedPublishedManualListFragment fragment) {
        this.getPageableRecentlyUpdatedManualInteractorProvider = GetPageableRecentlyUpdatedManualInteractor_Factory.create(navigationActivitySubcomponentImpl.manualRepositoryProvider);
        this.recentlyUpdatedPublishedManualListViewModelProvider = RecentlyUpdatedPublishedManualListViewModel_Factory.create(getPageableRecentlyUpdatedManualInteractorProvider);
        this.factoryProvider = RecentlyUpdatedPublishedManualListViewModel_Factory_Impl.create(recentlyUpdatedPublishedManualListViewModelProvider);
      }

      public final RecentlyUpdatedPublishedManualListFragment injectRecentlyUpdatedPublishedManualListFragment(
          RecentlyUpdatedPublishedManualListFragment instance) {
        // The fragment receives a factory rather than a view model instance. factoryProvider.get()
        // is called again on each injection.
        RecentlyUpdatedPublishedManualListFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
        return instance;
      }

      @Override
      public void inject(RecentlyUpdatedPublishedManualListFragment fragment) {
        injectRecentlyUpdatedPublishedManualListFragment(fragment);
      }
    }

    public static final class RecentlyViewedPublishedManualListFragmentSubcomponentFactory implements NavigationActivityModule_ContributeRecentlyViewedPublishedManualListFragment$RecentlyViewedPublishedManualListFragmentSubcomponent.Factory {
      public final DaggerAppComponent appComponent;

      public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

      private RecentlyViewedPublishedManualListFragmentSubcomponentFactory(
          DaggerAppComponent appComponent,
          NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;
      }

      @Override
      public NavigationActivityModule_ContributeRecentlyViewedPublishedManualListFragment$RecentlyViewedPublishedManualListFragmentSubcomponent create(
          RecentlyViewedPublishedManualListFragment fragment) {
        Objects.requireNonNull(fragment);
        return new RecentlyViewedPublishedManualListFragmentSubcomponentImpl(appComponent, navigationActivitySubcomponentImpl, fragment);
      }
    }

    public static final class RecentlyViewedPublishedManualListFragmentSubcomponentImpl implements NavigationActivityModule_ContributeRecentlyViewedPublishedManualListFragment$RecentlyViewedPublishedManualListFragmentSubcomponent {
      public final RecentlyViewedPublishedManualListFragmentSubcomponentImpl recentlyViewedPublishedManualListFragmentSubcomponentImpl = this;

      public final DaggerAppComponent appComponent;

      public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

      public Provider<GetMoreRecentlyViewedManualInteractor> getMoreRecentlyViewedManualInteractorProvider;

      public RecentlyViewedPublishedManualListViewModel_Factory recentlyViewedPublishedManualListViewModelProvider;

      public Provider<RecentlyViewedPublishedManualListViewModel.Factory> factoryProvider;

      private RecentlyViewedPublishedManualListFragmentSubcomponentImpl(
          DaggerAppComponent appComponent,
          NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl,
          RecentlyViewedPublishedManualListFragment fragment) {
        this.appComponent = appComponent;
        this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;

        initialize(fragment);

      }

      /**
       * This is the same chain as the recently updated list, built from the activity's manual
       * repository provider. The three assignments must stay in this order because each reads the
       * field set just before it.
       */
      public final void initialize(final RecentlyViewedPublishedManualListFragment fragment) {
        this.getMoreRecentlyViewedManualInteractorProvider = GetMoreRecentlyViewedManualInteractor_Factory.create(navigationActivitySubcomponentImpl.manualRepositoryProvider);
        this.recentlyViewedPublishedManualListViewModelProvider = RecentlyViewedPublishedManualListViewModel_Factory.create(getMoreRecentlyViewedManualInteractorProvider);
        this.factoryProvider = RecentlyViewedPublishedManualListViewModel_Factory_Impl.create(recentlyViewedPublishedManualListViewModelProvider);
      }

      public final RecentlyViewedPublishedManualListFragment injectRecentlyViewedPublishedManualListFragment(
          RecentlyViewedPublishedManualListFragment instance) {
        RecentlyViewedPublishedManualListFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
        return instance;
      }

      @Override
      public void inject(RecentlyViewedPublishedManualListFragment fragment) {
        injectRecentlyViewedPublishedManualListFragment(fragment);
      }
    }

    public static final class PublishedManualListFragmentSubcomponentFactory implements NavigationActivityModule_ContributePublishedManualListFragment$PublishedManualListFragmentSubcomponent.Factory {
      public final DaggerAppComponent appComponent;

      public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

      private PublishedManualListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
          NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;
      }

      @Override
      public NavigationActivityModule_ContributePublishedManualListFragment$PublishedManualListFragmentSubcomponent create(
          PublishedManualListFragment fragment) {
        Objects.requireNonNull(fragment);
        return new PublishedManualListFragmentSubcomponentImpl(appComponent, navigationActivitySubcomponentImpl, fragment);
      }
    }

    public static final class PublishedManualListFragmentSubcomponentImpl implements NavigationActivityModule_ContributePublishedManualListFragment$PublishedManualListFragmentSubcomponent {
      public final PublishedManualListFragmentSubcomponentImpl publishedManualListFragmentSubcomponentImpl = this;

      public final DaggerAppComponent appComponent;

      public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

      public Provider<GetPublishedManualInteractor> getPublishedManualInteractorProvider;

      public PublishedManualListViewModel_Factory publishedManualListViewModelProvider;

      public Provider<PublishedManualListViewModel.Factory> factoryProvider;

      private PublishedManualListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
          NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl,
          PublishedManualListFragment fragment) {
        this.appComponent = appComponent;
        this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;

        initialize(fragment);

      }

      /**
       * This is the same three-step chain, except the view model factory also takes the account
       * shared preferences provider from the app component. It is passed as a Provider, not a
       * value, so activity-level and app-level bindings meet here.
       */
      public final void initialize(final PublishedManualListFragment fragment) {
        this.getPublishedManualInteractorProvider = GetPublishedManualInteractor_Factory.create(navigationActivitySubcomponentImpl.manualRepositoryProvider);
        this.publishedManualListViewModelProvider = PublishedManualListViewModel_Factory.create(getPublishedManualInteractorProvider, appComponent.provideAccountSharedPreferencesProvider);
        this.factoryProvider = PublishedManualListViewModel_Factory_Impl.create(publishedManualListViewModelProvider);
      }

      public final PublishedManualListFragment injectPublishedManualListFragment(
          PublishedManualListFragment instance) {
        PublishedManualListFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
        return instance;
      }

      @Override
      public void inject(PublishedManualListFragment fragment) {
        injectPublishedManualListFragment(fragment);
      }
    }

    public static final class SubFolderListFragmentSubcomponentFactory implements NavigationActivityModule_ContributeSubFolderListFragment$SubFolderListFragmentSubcomponent.Factory {
      public final DaggerAppComponent appComponent;

      public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

      private SubFolderListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
          NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;
      }

      @Override
      public NavigationActivityModule_ContributeSubFolderListFragment$SubFolderListFragmentSubcomponent create(
          SubFolderListFragment fragment) {
        Objects.requireNonNull(fragment);
        return new SubFolderListFragmentSubcomponentImpl(appComponent, navigationActivitySubcomponentImpl, fragment);
      }
    }

    public static final class SubFolderListFragmentSubcomponentImpl implements NavigationActivityModule_ContributeSubFolderListFragment$SubFolderListFragmentSubcomponent {
      public final SubFolderListFragmentSubcomponentImpl subFolderListFragmentSubcomponentImpl = this;

      public final DaggerAppComponent appComponent;

      public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

      public Provider<GetSubFolderListInteractor> getSubFolderListInteractorProvider;

      public SubFolderListViewModel_Factory subFolderListViewModelProvider;

      public Provider<SubFolderListViewModel.Factory> factoryProvider;

      private SubFolderListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
          NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl,
          SubFolderListFragment fragment) {
        this.appComponent = appComponent;
        this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;

        initialize(fragment);

      }

      /**
       * This chain starts from the activity's folder repository provider, not the manual one. The
       * steps must stay in this order because each reads the previous field.
       */
      public final void initialize(final SubFolderListFragment fragment) {
        this.getSubFolderListInteractorProvider = GetSubFolderListInteractor_Factory.create(navigationActivitySubcomponentImpl.folderRepositoryProvider);
        this.subFolderListViewModelProvider = SubFolderListViewModel_Factory.create(getSubFolderListInteractorProvider);
        this.factoryProvider = SubFolderListViewModel_Factory_Impl.create(subFolderListViewModelProvider);
      }

      public final SubFolderListFragment injectSubFolderListFragment(SubFolderListFragment instance) {
        SubFolderListFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SubFolderListFragment fragment) {
        injectSubFolderListFragment(fragment);
      }
    }

    public static final class FolderListFragmentSubcomponentImpl implements NavigationActivityModule_ContributeFolderListFragment$FolderListFragmentSubcomponent {
      public Provider<FolderListViewModel.Factory> factoryProvider;
    }
  }
}
