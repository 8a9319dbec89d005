package jp.cylevia.teachme_biz.di;

import androidx.lifecycle.ViewModel;

import b6.b_2;

import b7.a_2;

import com.google.common.collect.q_2;
import com.google.common.collect.z_2;

import java.util.Map;
import java.util.Objects;
import jp.cylevia.teachme_biz.application.activity.GetUnreadActivityCountInteractor;
import jp.cylevia.teachme_biz.application.task.GetUncompletedTaskCountInteractor;
import jp.cylevia.teachme_biz.application.user.FetchMyProfileInteractor;
import jp.cylevia.teachme_biz.application.user.LoadMyProfileInteractor;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaActivity;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultActivity;
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableFolderSelectActivity;
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableSubfolderSelectActivity;
import jp.cylevia.teachme_biz.controller.edit.content.EditContentsActivity;
import jp.cylevia.teachme_biz.controller.edit.property.revision.ApprovalApplicationActivity;
import jp.cylevia.teachme_biz.controller.task.TaskFolderListActivity;
import jp.cylevia.teachme_biz.controller.videoedit.VideoTrimMuteActivity;
import jp.cylevia.teachme_biz.di.activitymodule.CourseDetailActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent;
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
import jp.cylevia.teachme_biz.infrastructure.repository.activity.ActivityRepository;
import jp.cylevia.teachme_biz.infrastructure.repository.folder.FolderRepository;
import jp.cylevia.teachme_biz.manual.edit.detail.repository.ManualRepository;
import jp.cylevia.teachme_biz.manual.edit.detail.repository.ManualRepository_Factory;
import jp.cylevia.teachme_biz.presentation.NavigationActivity;
import jp.cylevia.teachme_biz.presentation.NavigationViewModel;
import jp.cylevia.teachme_biz.repository.AuthenticationRepository;
import jp.cylevia.teachme_biz.repository.IAuthenticationRepository;
import jp.cylevia.teachme_biz.training.di.TrainingModule_ContributeTrainingContentsActivity$AssignedManualActivitySubcomponent;
import jp.cylevia.teachme_biz.training.infrastructure.CourseRepository;
import jp.cylevia.teachme_biz.training.infrastructure.CourseRepository_Factory;
import jp.cylevia.teachme_biz.training.infrastructure.UserRepository;
import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailActivity;
import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailActivity_MembersInjector;
import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailFragment;
import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailFragment_MembersInjector;
import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailViewModel;
import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailViewModel_Factory;
import jp.cylevia.teachme_biz.training.presentation.manual.AssignedManualActivity;
import jp.cylevia.teachme_biz.training.presentation.manual.AssignedManualActivity_MembersInjector;
import jp.cylevia.teachme_biz.training.presentation.manual.AssignedManualViewModel;
import jp.cylevia.teachme_biz.training.presentation.manual.AssignedManualViewModel_Factory;
import jp.cylevia.teachme_biz.training.usecase.FetchAssignedManualStatusInteractor;
import jp.cylevia.teachme_biz.training.usecase.FetchAssignedManualStatusInteractor_Factory;
import jp.cylevia.teachme_biz.training.usecase.FetchMyCourseDetailInteractor;
import jp.cylevia.teachme_biz.training.usecase.FetchMyCourseDetailInteractor_Factory;
import jp.cylevia.teachme_biz.training.usecase.UpdateAssignedManualStatusInteractor;
import jp.cylevia.teachme_biz.training.usecase.UpdateAssignedManualStatusInteractor_Factory;
import jp.cylevia.teachme_biz.training_api.IJsonWebTokenProvider;
import jp.cylevia.teachme_biz.training_api.TrainingApiClient;
import jp.cylevia.teachme_biz.training_api.TrainingApiClient_Factory;
import jp.cylevia.teachme_biz.ui.login.LoginActivity;
import jp.cylevia.teachme_biz.ui.setting.folder.FolderListActivity;
import jp.cylevia.teachme_biz.ui.setting.folder.FolderManageActivity;
import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeActivity;
import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeDialogActivity;
import jp.cylevia.teachme_biz.usecase.training.LoadNotCompletedCoursesCountUseCase;
import jp.cylevia.teachme_biz.viewmodel.InjectedViewModelFactory;

import okhttp3.HttpUrl;

/**
 * Root of the injection graph. Nested subcomponents hold this instance and read its public
 * provider fields while building their own providers.
 */
public final class DaggerAppComponent implements AppComponent {
  public a_2<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * This field and the other provider fields here are public and non-final. They must be assigned
   * before any subcomponent is created, because subcomponent initialize methods read them once and
   * keep the references.
   */
  public a_2<IAuthenticationRepository> provideAuthenticationRepositoryProvider;

  public a_2<IJsonWebTokenProvider> provideJsonWebTokenProvider;

  public a_2<HttpUrl> provideKarasuServerHttpUrlProvider;

  /**
   * Self-reference for the same field naming the subcomponents use. It always equals this.
   */
  public final DaggerAppComponent appComponent = this;

  /**
   * Creates one AssignedManualActivitySubcomponentImpl per activity instance, sharing this app
   * component.
   */
  public static final class AssignedManualActivitySubcomponentFactory implements TrainingModule_ContributeTrainingContentsActivity$AssignedManualActivitySubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    private AssignedManualActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TrainingModule_ContributeTrainingContentsActivity$AssignedManualActivitySubcomponent create(
        AssignedManualActivity activity) {
      // Rejects a null activity with NullPointerException before any subcomponent or provider is
      // built.
      Objects.requireNonNull(activity);
      return new AssignedManualActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Creates one CourseDetailActivitySubcomponentImpl per CourseDetailActivity instance.
   */
  public static final class CourseDetailActivitySubcomponentFactory implements NewActivityModule_ContributeCourseDetailActivity$CourseDetailActivitySubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    private CourseDetailActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewActivityModule_ContributeCourseDetailActivity$CourseDetailActivitySubcomponent create(
        CourseDetailActivity activity) {
      // Null fails here, not later inside initialize.
      Objects.requireNonNull(activity);
      return new CourseDetailActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Activity-level graph for NavigationActivity. Repository, interactor and fragment-factory
   * providers are held per activity instance.
   */
  public static final class NavigationActivitySubcomponentImpl implements NewActivityModule_ContributeNavigationActivity$NavigationActivitySubcomponent {
    public a_2<ActivityRepository> activityRepositoryProvider;

    public a_2<AuthenticationRepository> authenticationRepositoryProvider;

    public a_2<CourseRepository> courseRepositoryProvider;

    public a_2<FetchMyProfileInteractor> fetchMyProfileInteractorProvider;

    public a_2<FolderRepository> folderRepositoryProvider;

    public a_2<GetUncompletedTaskCountInteractor> getUncompletedTaskCountInteractorProvider;

    public a_2<GetUnreadActivityCountInteractor> getUnreadActivityCountInteractorProvider;

    public a_2<LoadMyProfileInteractor> loadMyProfileInteractorProvider;

    public a_2<LoadNotCompletedCoursesCountUseCase> loadNotCompletedCoursesCountUseCaseProvider;

    /**
     * This ManualRepository is the infrastructure.repository.manual class. It is not the
     * manual.edit.detail.repository ManualRepository imported above, which the course-detail
     * fragment uses.
     */
    public a_2<jp.cylevia.teachme_biz.infrastructure.repository.manual.ManualRepository> manualRepositoryProvider;

    public a_2<NavigationViewModel> navigationViewModelProvider;

    public a_2<IAuthenticationRepository> provideAuthenticationRepositoryProvider;

    public a_2<TrainingApiClient> trainingApiClientProvider;

    public a_2<UserRepository> userRepositoryProvider;

    public a_2<NavigationActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent.Factory> courseDetailFragmentSubcomponentFactoryProvider;

    public a_2<NavigationActivityModule_ContributeCourseListFragment$CourseListFragmentSubcomponent.Factory> courseListFragmentSubcomponentFactoryProvider;

    public a_2<NavigationActivityModule_ContributeFolderListFragment$FolderListFragmentSubcomponent.Factory> folderListFragmentSubcomponentFactoryProvider;

    public a_2<NavigationActivityModule_ContributeEditableManualListFragment$EditableManualListFragmentSubcomponent.Factory> editableManualListFragmentSubcomponentFactoryProvider;

    public a_2<NavigationActivityModule_ContributeHomeFragment$HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    public a_2<NavigationActivityModule_ContributePublishedManualListFragment$PublishedManualListFragmentSubcomponent.Factory> publishedManualListFragmentSubcomponentFactoryProvider;

    public a_2<NavigationActivityModule_ContributeRecentlyUpdatedPublishedManualListFragment$RecentlyUpdatedPublishedManualListFragmentSubcomponent.Factory> recentlyUpdatedPublishedManualListFragmentSubcomponentFactoryProvider;

    public a_2<NavigationActivityModule_ContributeRecentlyViewedPublishedManualListFragment$RecentlyViewedPublishedManualListFragmentSubcomponent.Factory> recentlyViewedPublishedManualListFragmentSubcomponentFactoryProvider;

    public a_2<NavigationActivityModule_ContributeSubFolderListFragment$SubFolderListFragmentSubcomponent.Factory> subFolderListFragmentSubcomponentFactoryProvider;

    public a_2<NavigationActivityModule_ContributeUserMenuDialogFragment$UserMenuDialogFragmentSubcomponent.Factory> userMenuDialogFragmentSubcomponentFactoryProvider;

    public a_2<NavigationActivityModule_ContributeLeftSideFolderListFragment$LeftSideFolderListFragmentSubcomponent.Factory> leftSideFolderListFragmentSubcomponentFactoryProvider;

    public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl = this;

    public final DaggerAppComponent appComponent;

    /**
     * Builds a new b_2 on every call from a freshly built class-to-factory map. Nothing is cached
     * between calls.
     */
    public final b_2<Object> dispatchingAndroidInjectorOfObject(
        ) {
      return new b_2<Object>(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), z_2.m);
    }

  }

  /**
   * Activity-level graph for CourseDetailActivity. Its courseRepositoryProvider is read by the
   * fragment subcomponent, so the fragment sees this activity's repository provider.
   */
  public static final class CourseDetailActivitySubcomponentImpl implements NewActivityModule_ContributeCourseDetailActivity$CourseDetailActivitySubcomponent {
    public a_2<CourseRepository> courseRepositoryProvider;

    public a_2<TrainingApiClient> trainingApiClientProvider;

    public a_2<CourseDetailActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent.Factory> courseDetailFragmentSubcomponentFactoryProvider;

    public final CourseDetailActivitySubcomponentImpl courseDetailActivitySubcomponentImpl = this;

    public final DaggerAppComponent appComponent;

    private CourseDetailActivitySubcomponentImpl(DaggerAppComponent appComponent,
        CourseDetailActivity activity) {
      this.appComponent = appComponent;
      // initialize must run in the constructor, before inject or the fragment factory can use the
      // provider fields. Otherwise they are still null.
      initialize(activity);
    }

    /**
     * New injector per call. It carries this activity's map, so CourseDetailFragment resolves
     * through this subcomponent.
     */
    public final b_2<Object> dispatchingAndroidInjectorOfObject(
        ) {
      return new b_2<Object>(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), z_2.m);
    }

    public final void initialize(final CourseDetailActivity activity) {
      // Each get() returns a new factory bound to this activity subcomponent. Fragments created
      // under different CourseDetailActivity instances never share one.
      this.courseDetailFragmentSubcomponentFactoryProvider = new a_2<CourseDetailActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent.Factory>() {
        @Override
        public CourseDetailActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent.Factory get(
            ) {
          return new CDAM_CCDF_CourseDetailFragmentSubcomponentFactory(appComponent, courseDetailActivitySubcomponentImpl);
        }
      };
      // Reads two app-level providers. Both must already be set on appComponent, or null is passed
      // to the factory.
      this.trainingApiClientProvider = TrainingApiClient_Factory.create(appComponent.provideJsonWebTokenProvider, appComponent.provideKarasuServerHttpUrlProvider);
      // Order matters: trainingApiClientProvider is assigned on the line above. Swapping these
      // lines would hand a null provider to CourseRepository_Factory.
      this.courseRepositoryProvider = CourseRepository_Factory.create(trainingApiClientProvider);
    }

    @Override
    public void inject(CourseDetailActivity activity) {
      injectCourseDetailActivity(activity);
    }

    public final CourseDetailActivity injectCourseDetailActivity(CourseDetailActivity activity) {
      // Sets the fragment injector field, so fragments of this activity are injected through the
      // map built below.
      CourseDetailActivity_MembersInjector.injectFragmentInjector(activity, dispatchingAndroidInjectorOfObject());
      return activity;
    }

    // Activities from the app component plus this activity's own fragment.
    public final Map<Class<?>, a_2<b6.a_2.a_3<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Sized for the 17 entries added below: 16 activities from the app component plus
      // CourseDetailFragment. Keep the number in step when adding or removing entries.
      q_2.a_2 builder = q_2.b(17);
      builder.c(EditContentsActivity.class, appComponent.editContentsActivitySubcomponentFactoryProvider);
      builder.c(FolderManageActivity.class, appComponent.folderManageActivitySubcomponentFactoryProvider);
      builder.c(UserPasswordChangeActivity.class, appComponent.userPasswordChangeActivitySubcomponentFactoryProvider);
      builder.c(UserPasswordChangeDialogActivity.class, appComponent.userPasswordChangeDialogActivitySubcomponentFactoryProvider);
      builder.c(FolderListActivity.class, appComponent.folderListActivitySubcomponentFactoryProvider);
      builder.c(VideoTrimMuteActivity.class, appComponent.videoTrimMuteActivitySubcomponentFactoryProvider);
      builder.c(ApprovalApplicationActivity.class, appComponent.approvalApplicationActivitySubcomponentFactoryProvider);
      builder.c(TaskFolderListActivity.class, appComponent.taskFolderListActivitySubcomponentFactoryProvider);
      builder.c(ManualSearchResultActivity.class, appComponent.manualSearchResultActivitySubcomponentFactoryProvider);
      builder.c(ManualSearchCriteriaActivity.class, appComponent.manualSearchCriteriaActivitySubcomponentFactoryProvider);
      builder.c(SearchableFolderSelectActivity.class, appComponent.searchableFolderSelectActivitySubcomponentFactoryProvider);
      builder.c(SearchableSubfolderSelectActivity.class, appComponent.searchableSubfolderSelectActivitySubcomponentFactoryProvider);
      builder.c(NavigationActivity.class, appComponent.navigationActivitySubcomponentFactoryProvider);
      builder.c(CourseDetailActivity.class, appComponent.courseDetailActivitySubcomponentFactoryProvider);
      builder.c(AssignedManualActivity.class, appComponent.assignedManualActivitySubcomponentFactoryProvider);
      builder.c(LoginActivity.class, appComponent.loginActivitySubcomponentFactoryProvider);
      // The only entry backed by this subcomponent's own provider. Every other value comes from
      // appComponent fields.
      builder.c(CourseDetailFragment.class, courseDetailFragmentSubcomponentFactoryProvider);
      return builder.a();
    }

    /**
     * Fragment subcomponent factory scoped to one CourseDetailActivity subcomponent. Both parents
     * are passed through, so the fragment graph can use providers from each level.
     */
    public static final class CDAM_CCDF_CourseDetailFragmentSubcomponentFactory implements CourseDetailActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent.Factory {
      public final DaggerAppComponent appComponent;

      public final CourseDetailActivitySubcomponentImpl courseDetailActivitySubcomponentImpl;

      private CDAM_CCDF_CourseDetailFragmentSubcomponentFactory(DaggerAppComponent appComponent,
          CourseDetailActivitySubcomponentImpl courseDetailActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.courseDetailActivitySubcomponentImpl = courseDetailActivitySubcomponentImpl;
      }

      @Override
      public CourseDetailActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent create(
          CourseDetailFragment fragment) {
        // A null fragment fails here with NullPointerException.
        Objects.requireNonNull(fragment);
        return new CDAM_CCDF_CourseDetailFragmentSubcomponentImpl(appComponent, courseDetailActivitySubcomponentImpl, fragment);
      }
    }

    /**
     * Fragment-level graph for CourseDetailFragment. It builds CourseDetailViewModel from an
     * activity-scoped course repository, a fragment-scoped manual repository and the app's time
     * provider.
     */
    public static final class CDAM_CCDF_CourseDetailFragmentSubcomponentImpl implements CourseDetailActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent {
      public a_2<CourseDetailViewModel> courseDetailViewModelProvider;

      public a_2<FetchMyCourseDetailInteractor> fetchMyCourseDetailInteractorProvider;

      public a_2<ManualRepository> manualRepositoryProvider;

      public final CDAM_CCDF_CourseDetailFragmentSubcomponentImpl cDAM_CCDF_CourseDetailFragmentSubcomponentImpl = this;

      public final DaggerAppComponent appComponent;

      public final CourseDetailActivitySubcomponentImpl courseDetailActivitySubcomponentImpl;

      private CDAM_CCDF_CourseDetailFragmentSubcomponentImpl(DaggerAppComponent appComponent,
          CourseDetailActivitySubcomponentImpl courseDetailActivitySubcomponentImpl,
          CourseDetailFragment fragment) {
        this.appComponent = appComponent;
        this.courseDetailActivitySubcomponentImpl = courseDetailActivitySubcomponentImpl;
        // The parent activity subcomponent has already run its initialize in its own constructor,
        // so its courseRepositoryProvider is non-null here.
        initialize(fragment);
      }

      public final void initialize(final CourseDetailFragment fragment) {
        // This uses the manual.edit.detail.repository ManualRepository, built from two app-level
        // client providers.
        this.manualRepositoryProvider = ManualRepository_Factory.create(appComponent.provideTeachmeBizClientProvider, appComponent.provideTeachmeBizClientKtProvider);
        // The raw a_2 cast skips the generic check. A provider of the wrong element type would
        // only fail at runtime when its value is used.
        this.fetchMyCourseDetailInteractorProvider = FetchMyCourseDetailInteractor_Factory.create(courseDetailActivitySubcomponentImpl.courseRepositoryProvider, (a_2) manualRepositoryProvider);
        // Depends on fetchMyCourseDetailInteractorProvider from the line above. Keep this step
        // last.
        this.courseDetailViewModelProvider = CourseDetailViewModel_Factory.create(fetchMyCourseDetailInteractorProvider, appComponent.provideITimeProvider);
      }

      @Override
      public void inject(CourseDetailFragment fragment) {
        injectCourseDetailFragment(fragment);
      }

      public final CourseDetailFragment injectCourseDetailFragment(CourseDetailFragment fragment) {
        // A new InjectedViewModelFactory is made per injection. Each fragment instance gets its
        // own factory over the same providers.
        CourseDetailFragment_MembersInjector.injectViewModelFactory(fragment, injectedViewModelFactory());
        return fragment;
      }

      public final InjectedViewModelFactory injectedViewModelFactory() {
        return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      public final Map<Class<? extends ViewModel>, a_2<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        // Single-entry map. Only CourseDetailViewModel is registered for this fragment.
        return q_2.<Class<? extends ViewModel>, a_2<ViewModel>>i(CourseDetailViewModel.class, (a_2) courseDetailViewModelProvider);
      }

    }
  }

  /**
   * Activity-level graph for AssignedManualActivity. It builds its own TrainingApiClient and
   * CourseRepository providers, separate from those in CourseDetailActivitySubcomponentImpl.
   */
  public static final class AssignedManualActivitySubcomponentImpl implements TrainingModule_ContributeTrainingContentsActivity$AssignedManualActivitySubcomponent {
    public a_2<CourseRepository> courseRepositoryProvider;

    public a_2<TrainingApiClient> trainingApiClientProvider;

    public a_2<FetchAssignedManualStatusInteractor> fetchAssignedManualStatusInteractorProvider;

    public a_2<UpdateAssignedManualStatusInteractor> updateAssignedManualStatusInteractorProvider;

    public a_2<AssignedManualViewModel> assignedManualViewModelProvider;

    public final AssignedManualActivitySubcomponentImpl assignedManualActivitySubcomponentImpl = this;

    public final DaggerAppComponent appComponent;

    private AssignedManualActivitySubcomponentImpl(DaggerAppComponent appComponent,
        AssignedManualActivity activity) {
      this.appComponent = appComponent;
      // Providers are filled here, before inject can be called.
      initialize(activity);
    }

    /**
     * Each step reads the provider assigned on the line before it, so the order is fixed: API
     * client, course repository, fetch and update interactors, then the ViewModel.
     */
    public final void initialize(final AssignedManualActivity activity) {
      // Needs appComponent.provideJsonWebTokenProvider and provideKarasuServerHttpUrlProvider to
      // be set already.
      this.trainingApiClientProvider = TrainingApiClient_Factory.create(appComponent.provideJsonWebTokenProvider, appComponent.provideKarasuServerHttpUrlProvider);
      this.courseRepositoryProvider = CourseRepository_Factory.create(trainingApiClientProvider);
      this.fetchAssignedManualStatusInteractorProvider = FetchAssignedManualStatusInteractor_Factory.create(courseRepositoryProvider);
      // The fetch and update interactors share the same courseRepositoryProvider instance.
      this.updateAssignedManualStatusInteractorProvider = UpdateAssignedManualStatusInteractor_Factory.create((a_2) courseRepositoryProvider);
      this.assignedManualViewModelProvider = AssignedManualViewModel_Factory.create((a_2) fetchAssignedManualStatusInteractorProvider, (a_2) updateAssignedManualStatusInteractorProvider);
    }

    @Override
    public void inject(AssignedManualActivity activity) {
      injectAssignedManualActivity(activity);
    }

    public final AssignedManualActivity injectAssignedManualActivity(AssignedManualActivity activity) {
      // Injects only the ViewModel factory. This activity gets no fragment injector, unlike
      // CourseDetailActivity.
      AssignedManualActivity_MembersInjector.injectViewModelFactory(activity, injectedViewModelFactory());
      return activity;
    }

    public final InjectedViewModelFactory injectedViewModelFactory() {
      // A fresh factory and map are built on every injection.
      return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    public final Map<Class<? extends ViewModel>, a_2<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Only AssignedManualViewModel is registered for this activity.
      return q_2.<Class<? extends ViewModel>, a_2<ViewModel>>i(AssignedManualViewModel.class, (a_2) assignedManualViewModelProvider);
    }

  }
}
