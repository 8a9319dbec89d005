package jp.cylevia.teachme_biz.di;
import android.content.Context;
import android.content.SharedPreferences;

import providers.ViewModelCreator;
import jp.cylevia.teachme_biz.application.activity.GetUnreadActivityCountInteractor;
import jp.cylevia.teachme_biz.application.activity.GetUnreadActivityCountInteractor_Factory;
import jp.cylevia.teachme_biz.application.task.GetUncompletedTaskCountInteractor;
import jp.cylevia.teachme_biz.application.task.GetUncompletedTaskCountInteractor_Factory;
import jp.cylevia.teachme_biz.application.user.FetchMyProfileInteractor;
import jp.cylevia.teachme_biz.application.user.FetchMyProfileInteractor_Factory;
import jp.cylevia.teachme_biz.application.user.LoadMyProfileInteractor;
import jp.cylevia.teachme_biz.application.user.LoadMyProfileInteractor_Factory;
import jp.cylevia.teachme_biz.authentication.di.AuthenticationInfrastructureModule;
import jp.cylevia.teachme_biz.authentication.di.AuthenticationInfrastructureModule_ProvideAuthenticationRepositoryFactory;
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient;
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClientKt;
import jp.cylevia.teachme_biz.di.activitymodule.NavigationActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent;
import jp.cylevia.teachme_biz.di.activitymodule.NavigationActivityModule_ContributeCourseListFragment$CourseListFragmentSubcomponent;
import jp.cylevia.teachme_biz.di.activitymodule.NavigationActivityModule_ContributeEditableManualListFragment$EditableManualListFragmentSubcomponent;
import jp.cylevia.teachme_biz.di.activitymodule.NavigationActivityModule_ContributeFolderListFragment$FolderListFragmentSubcomponent;
import jp.cylevia.teachme_biz.di.activitymodule.NavigationActivityModule_ContributeHomeFragment$HomeFragmentSubcomponent;
import jp.cylevia.teachme_biz.di.activitymodule.NavigationActivityModule_ContributeLeftSideFolderListFragment$LeftSideFolderListFragmentSubcomponent;
import jp.cylevia.teachme_biz.di.activitymodule.NavigationActivityModule_ContributePublishedManualListFragment$PublishedManualListFragmentSubcomponent;
import jp.cylevia.teachme_biz.di.activitymodule.NavigationActivityModule_ContributeRecentlyUpdatedPublishedManualListFragment$RecentlyUpdatedPublishedManualListFragmentSubcomponent;
import jp.cylevia.teachme_biz.di.activitymodule.NavigationActivityModule_ContributeRecentlyViewedPublishedManualListFragment$RecentlyViewedPublishedManualListFragmentSubcomponent;
import jp.cylevia.teachme_biz.di.activitymodule.NavigationActivityModule_ContributeSubFolderListFragment$SubFolderListFragmentSubcomponent;
import jp.cylevia.teachme_biz.di.activitymodule.NavigationActivityModule_ContributeUserMenuDialogFragment$UserMenuDialogFragmentSubcomponent;
import jp.cylevia.teachme_biz.infrastructure.api.activity.IActivityApiClient;
import jp.cylevia.teachme_biz.infrastructure.api.folder.IFolderApiClient;
import jp.cylevia.teachme_biz.infrastructure.api.manual.IManualApiClient;
import jp.cylevia.teachme_biz.infrastructure.repository.activity.ActivityRepository;
import jp.cylevia.teachme_biz.infrastructure.repository.activity.ActivityRepository_Factory;
import jp.cylevia.teachme_biz.infrastructure.repository.folder.FolderRepository;
import jp.cylevia.teachme_biz.infrastructure.repository.folder.FolderRepository_Factory;
import jp.cylevia.teachme_biz.presentation.NavigationActivity;
import jp.cylevia.teachme_biz.presentation.NavigationActivity_MembersInjector;
import jp.cylevia.teachme_biz.presentation.NavigationViewModel;
import jp.cylevia.teachme_biz.presentation.NavigationViewModel_Factory;
import jp.cylevia.teachme_biz.repository.AuthenticationRepository;
import jp.cylevia.teachme_biz.repository.AuthenticationRepository_Factory;
import jp.cylevia.teachme_biz.repository.IAuthenticationRepository;
import jp.cylevia.teachme_biz.training.infrastructure.CourseRepository;
import jp.cylevia.teachme_biz.training.infrastructure.CourseRepository_Factory;
import jp.cylevia.teachme_biz.training.infrastructure.UserRepository;
import jp.cylevia.teachme_biz.training.infrastructure.UserRepository_Factory;
import jp.cylevia.teachme_biz.training_api.IJsonWebTokenProvider;
import jp.cylevia.teachme_biz.training_api.TrainingApiClient;
import jp.cylevia.teachme_biz.training_api.TrainingApiClient_Factory;
import jp.cylevia.teachme_biz.usecase.training.LoadNotCompletedCoursesCountUseCase;
import jp.cylevia.teachme_biz.usecase.training.LoadNotCompletedCoursesCountUseCase_Factory;
import jp.cylevia.teachme_biz.viewmodel.InjectedViewModelFactory;

import okhttp3.HttpUrl;

/**
 * Application-level component. It holds the providers shared by all activities. Nested
 * subcomponents read these fields through their appComponent reference, so the fields must be
 * assigned before any subcomponent's initialize runs.
 */
public final class DaggerAppComponent implements AppComponent {
  public final AuthenticationInfrastructureModule authenticationInfrastructureModule;

  /**
   * Self reference handed to nested subcomponents and anonymous providers, so they reach the
   * app-level fields without an implicit outer-class link.
   */
  public final DaggerAppComponent appComponent = this;

  public ViewModelCreator<SharedPreferences> provideAccountSharedPreferencesProvider;

  public ViewModelCreator<Context> providesContextProvider;

  /**
   * Base URL for TrainingApiClient, passed together with the JSON web token provider in the
   * subcomponent.
   */
  public ViewModelCreator<HttpUrl> provideKarasuServerHttpUrlProvider;

  public ViewModelCreator<IJsonWebTokenProvider> provideJsonWebTokenProvider;

  public ViewModelCreator<TeachmeBizClient> provideTeachmeBizClientProvider;

  public ViewModelCreator<TeachmeBizClientKt> provideTeachmeBizClientKtProvider;

  public ViewModelCreator<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Interface-typed binding, distinct from the concrete authenticationRepositoryProvider above.
   * Callers asking for IAuthenticationRepository go through this one.
   */
  public ViewModelCreator<IAuthenticationRepository> provideAuthenticationRepositoryProvider;

  public ViewModelCreator<IManualApiClient> provideManualApiClientProvider;

  public ViewModelCreator<IFolderApiClient> provideFolderApiProvider;

  public ViewModelCreator<IActivityApiClient> provideActivityApiClientProvider;

  /**
   * Subcomponent for NavigationActivity. It wires the activity's view model and the factories for
   * every fragment hosted in that activity. Its providers build on the app-level ones, which must
   * already be set when initialize is called.
   */
  public static final class NavigationActivitySubcomponentImpl implements NewActivityModule_ContributeNavigationActivity$NavigationActivitySubcomponent {
    public final DaggerAppComponent appComponent;

    /**
     * Passed, together with appComponent, into each fragment subcomponent factory so that fragment
     * graphs can use this activity's providers.
     */
    public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl = this;

    /**
     * Assigned only in initialize. Every provider field below is null until initialize has run.
     */
    public ViewModelCreator<FetchMyProfileInteractor> fetchMyProfileInteractorProvider;

    public ViewModelCreator<UserRepository> userRepositoryProvider;

    public ViewModelCreator<GetUncompletedTaskCountInteractor> getUncompletedTaskCountInteractorProvider;

    public ViewModelCreator<GetUnreadActivityCountInteractor> getUnreadActivityCountInteractorProvider;

    public ViewModelCreator<ActivityRepository> activityRepositoryProvider;

    public ViewModelCreator<TrainingApiClient> trainingApiClientProvider;

    public ViewModelCreator<CourseRepository> courseRepositoryProvider;

    public ViewModelCreator<LoadNotCompletedCoursesCountUseCase> loadNotCompletedCoursesCountUseCaseProvider;

    public ViewModelCreator<NavigationViewModel> navigationViewModelProvider;

    public ViewModelCreator<NavigationActivityModule_ContributeHomeFragment$HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    public ViewModelCreator<NavigationActivityModule_ContributeFolderListFragment$FolderListFragmentSubcomponent.Factory> folderListFragmentSubcomponentFactoryProvider;

    public ViewModelCreator<NavigationActivityModule_ContributeSubFolderListFragment$SubFolderListFragmentSubcomponent.Factory> subFolderListFragmentSubcomponentFactoryProvider;

    public ViewModelCreator<NavigationActivityModule_ContributePublishedManualListFragment$PublishedManualListFragmentSubcomponent.Factory> publishedManualListFragmentSubcomponentFactoryProvider;

    public ViewModelCreator<NavigationActivityModule_ContributeRecentlyViewedPublishedManualListFragment$RecentlyViewedPublishedManualListFragmentSubcomponent.Factory> recentlyViewedPublishedManualListFragmentSubcomponentFactoryProvider;

    public ViewModelCreator<NavigationActivityModule_ContributeRecentlyUpdatedPublishedManualListFragment$RecentlyUpdatedPublishedManualListFragmentSubcomponent.Factory> recentlyUpdatedPublishedManualListFragmentSubcomponentFactoryProvider;

    public ViewModelCreator<NavigationActivityModule_ContributeEditableManualListFragment$EditableManualListFragmentSubcomponent.Factory> editableManualListFragmentSubcomponentFactoryProvider;

    public ViewModelCreator<NavigationActivityModule_ContributeLeftSideFolderListFragment$LeftSideFolderListFragmentSubcomponent.Factory> leftSideFolderListFragmentSubcomponentFactoryProvider;

    public ViewModelCreator<NavigationActivityModule_ContributeCourseListFragment$CourseListFragmentSubcomponent.Factory> courseListFragmentSubcomponentFactoryProvider;

    public ViewModelCreator<NavigationActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent.Factory> courseDetailFragmentSubcomponentFactoryProvider;

    public ViewModelCreator<NavigationActivityModule_ContributeUserMenuDialogFragment$UserMenuDialogFragmentSubcomponent.Factory> userMenuDialogFragmentSubcomponentFactoryProvider;

    public ViewModelCreator<jp.cylevia.teachme_biz.infrastructure.repository.manual.ManualRepository> manualRepositoryProvider;

    public ViewModelCreator<FolderRepository> folderRepositoryProvider;

    /**
     * Separate from the app component's field of the same name. initialize assigns only this one,
     * from the app-level context, preferences and both client providers.
     */
    public ViewModelCreator<AuthenticationRepository> authenticationRepositoryProvider;

    public ViewModelCreator<IAuthenticationRepository> provideAuthenticationRepositoryProvider;

    public ViewModelCreator<LoadMyProfileInteractor> loadMyProfileInteractorProvider;

    /**
     * Order matters. Each create call receives the current value of the fields it is given, so a
     * provider must be assigned before any line that passes it on. userRepositoryProvider, for
     * example, is passed on three times.
     */
    public final void initialize(final NavigationActivity activityParam) {
      // Assigned first because fetchMyProfileInteractorProvider,
      // loadNotCompletedCoursesCountUseCaseProvider and loadMyProfileInteractorProvider all take
      // it. Moving this line below them would hand them null.
      this.userRepositoryProvider = UserRepository_Factory.create(appComponent.provideTeachmeBizClientKtProvider, appComponent.provideAccountSharedPreferencesProvider);
      this.fetchMyProfileInteractorProvider = FetchMyProfileInteractor_Factory.create(userRepositoryProvider);
      this.getUncompletedTaskCountInteractorProvider = GetUncompletedTaskCountInteractor_Factory.create(appComponent.provideAccountSharedPreferencesProvider);
      this.activityRepositoryProvider = ActivityRepository_Factory.create(appComponent.provideActivityApiClientProvider);
      this.getUnreadActivityCountInteractorProvider = GetUnreadActivityCountInteractor_Factory.create(activityRepositoryProvider);
      // Must precede courseRepositoryProvider, which wraps this client. It in turn must precede
      // the course-count use case.
      this.trainingApiClientProvider = TrainingApiClient_Factory.create(appComponent.provideJsonWebTokenProvider, appComponent.provideKarasuServerHttpUrlProvider);
      this.courseRepositoryProvider = CourseRepository_Factory.create(trainingApiClientProvider);
      // The raw ViewModelCreator cast is unchecked. The compiler does not verify the element type
      // here, so a mismatched provider would surface only when the value is used.
      this.loadNotCompletedCoursesCountUseCaseProvider = LoadNotCompletedCoursesCountUseCase_Factory.create(courseRepositoryProvider, (ViewModelCreator) userRepositoryProvider);
      // Needs all four count and profile providers above to be assigned already. The raw casts
      // skip compile-time type checks, as on the previous line.
      this.navigationViewModelProvider = NavigationViewModel_Factory.create((ViewModelCreator) fetchMyProfileInteractorProvider, (ViewModelCreator) getUncompletedTaskCountInteractorProvider, (ViewModelCreator) getUnreadActivityCountInteractorProvider, loadNotCompletedCoursesCountUseCaseProvider);
      // get() builds a new factory on every call and caches nothing. Each factory holds both the
      // app component and this subcomponent.
      this.homeFragmentSubcomponentFactoryProvider = new ViewModelCreator<NavigationActivityModule_ContributeHomeFragment$HomeFragmentSubcomponent.Factory>() {
        @Override
        public NavigationActivityModule_ContributeHomeFragment$HomeFragmentSubcomponent.Factory get(
            ) {
          return new HomeFragmentSubcomponentFactory(appComponent, navigationActivitySubcomponentImpl);
        }

      };
      this.folderListFragmentSubcomponentFactoryProvider = new ViewModelCreator<NavigationActivityModule_ContributeFolderListFragment$FolderListFragmentSubcomponent.Factory>() {
        @Override
        public NavigationActivityModule_ContributeFolderListFragment$FolderListFragmentSubcomponent.Factory get(
            ) {
          return new FolderListFragmentSubcomponentFactory(appComponent, navigationActivitySubcomponentImpl);
        }

      };
      this.subFolderListFragmentSubcomponentFactoryProvider = new ViewModelCreator<NavigationActivityModule_ContributeSubFolderListFragment$SubFolderListFragmentSubcomponent.Factory>() {
        @Override
        public NavigationActivityModule_ContributeSubFolderListFragment$SubFolderListFragmentSubcomponent.Factory get(
            ) {
          return new SubFolderListFragmentSubcomponentFactory(appComponent, navigationActivitySubcomponentImpl);
        }

      };
      this.publishedManualListFragmentSubcomponentFactoryProvider = new ViewModelCreator<NavigationActivityModule_ContributePublishedManualListFragment$PublishedManualListFragmentSubcomponent.Factory>() {
        @Override
        public NavigationActivityModule_ContributePublishedManualListFragment$PublishedManualListFragmentSubcomponent.Factory get(
            ) {
          return new PublishedManualListFragmentSubcomponentFactory(appComponent, navigationActivitySubcomponentImpl);
        }

      };
      this.recentlyViewedPublishedManualListFragmentSubcomponentFactoryProvider = new ViewModelCreator<NavigationActivityModule_ContributeRecentlyViewedPublishedManualListFragment$RecentlyViewedPublishedManualListFragmentSubcomponent.Factory>() {
        @Override
        public NavigationActivityModule_ContributeRecentlyViewedPublishedManualListFragment$RecentlyViewedPublishedManualListFragmentSubcomponent.Factory get(
            ) {
          return new RecentlyViewedPublishedManualListFragmentSubcomponentFactory(appComponent, navigationActivitySubcomponentImpl);
        }

      };
      this.recentlyUpdatedPublishedManualListFragmentSubcomponentFactoryProvider = new ViewModelCreator<NavigationActivityModule_ContributeRecentlyUpdatedPublishedManualListFragment$RecentlyUpdatedPublishedManualListFragmentSubcomponent.Factory>() {
        @Override
        public NavigationActivityModule_ContributeRecentlyUpdatedPublishedManualListFragment$RecentlyUpdatedPublishedManualListFragmentSubcomponent.Factory get(
            ) {
          return new RecentlyUpdatedPublishedManualListFragmentSubcomponentFactory(appComponent, navigationActivitySubcomponentImpl);
        }

      };
      this.editableManualListFragmentSubcomponentFactoryProvider = new ViewModelCreator<NavigationActivityModule_ContributeEditableManualListFragment$EditableManualListFragmentSubcomponent.Factory>() {
        @Override
        public NavigationActivityModule_ContributeEditableManualListFragment$EditableManualListFragmentSubcomponent.Factory get(
            ) {
          return new EditableManualListFragmentSubcomponentFactory(appComponent, navigationActivitySubcomponentImpl);
        }

      };
      this.leftSideFolderListFragmentSubcomponentFactoryProvider = new ViewModelCreator<NavigationActivityModule_ContributeLeftSideFolderListFragment$LeftSideFolderListFragmentSubcomponent.Factory>() {
        @Override
        public NavigationActivityModule_ContributeLeftSideFolderListFragment$LeftSideFolderListFragmentSubcomponent.Factory get(
            ) {
          return new LeftSideFolderListFragmentSubcomponentFactory(appComponent, navigationActivitySubcomponentImpl);
        }

      };
      this.courseListFragmentSubcomponentFactoryProvider = new ViewModelCreator<NavigationActivityModule_ContributeCourseListFragment$CourseListFragmentSubcomponent.Factory>() {
        @Override
        public NavigationActivityModule_ContributeCourseListFragment$CourseListFragmentSubcomponent.Factory get(
            ) {
          return new CourseListFragmentSubcomponentFactory(appComponent, navigationActivitySubcomponentImpl);
        }

      };
      this.courseDetailFragmentSubcomponentFactoryProvider = new ViewModelCreator<NavigationActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent.Factory>() {
        @Override
        public NavigationActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent.Factory get(
            ) {
          // The factory class name differs in form from its siblings, but it is wired the same
          // way.
          return new NAM_CCDF_CourseDetailFragmentSubcomponentFactory(appComponent, navigationActivitySubcomponentImpl);
        }

      };
      this.userMenuDialogFragmentSubcomponentFactoryProvider = new ViewModelCreator<NavigationActivityModule_ContributeUserMenuDialogFragment$UserMenuDialogFragmentSubcomponent.Factory>() {
        @Override
        public NavigationActivityModule_ContributeUserMenuDialogFragment$UserMenuDialogFragmentSubcomponent.Factory get(
            ) {
          return new UserMenuDialogFragmentSubcomponentFactory(appComponent, navigationActivitySubcomponentImpl);
        }

      };
      // Fully qualified name is used here. ManualRepository is not imported.
      this.manualRepositoryProvider = jp.cylevia.teachme_biz.infrastructure.repository.manual.ManualRepository_Factory.create(appComponent.provideManualApiClientProvider);
      this.folderRepositoryProvider = FolderRepository_Factory.create(appComponent.provideFolderApiProvider);
      this.authenticationRepositoryProvider = AuthenticationRepository_Factory.create(appComponent.providesContextProvider, appComponent.provideAccountSharedPreferencesProvider, appComponent.provideTeachmeBizClientProvider, appComponent.provideTeachmeBizClientKtProvider);
      // Binds the interface through the app component's module instance, wrapping this
      // subcomponent's concrete authenticationRepositoryProvider. Must come after the line above.
      this.provideAuthenticationRepositoryProvider = AuthenticationInfrastructureModule_ProvideAuthenticationRepositoryFactory.create(appComponent.authenticationInfrastructureModule, authenticationRepositoryProvider);
      this.loadMyProfileInteractorProvider = LoadMyProfileInteractor_Factory.create((ViewModelCreator) userRepositoryProvider);
    }

    /**
     * Sets the view model factory first, then the fragment injector, and returns the same instance
     * it was given.
     */
    public final NavigationActivity injectNavigationActivity(NavigationActivity instance) {
      // A new InjectedViewModelFactory is built for each injection.
      NavigationActivity_MembersInjector.injectViewModelFactory(instance, injectedViewModelFactory());
      NavigationActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Returns a new factory on every call, built from the current class-to-provider map. Nothing
     * is shared between calls.
     */
    public final InjectedViewModelFactory injectedViewModelFactory() {
      return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }
}
