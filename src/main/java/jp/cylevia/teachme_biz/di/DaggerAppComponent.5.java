package jp.cylevia.teachme_biz.di;

import androidx.lifecycle.ViewModel;

import injector.Injector;

import provider.ViewModelCreator;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.Objects;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaActivity;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultActivity;
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableFolderSelectActivity;
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableSubfolderSelectActivity;
import jp.cylevia.teachme_biz.controller.edit.content.EditContentsActivity;
import jp.cylevia.teachme_biz.controller.edit.list.EditableManualListFragment;
import jp.cylevia.teachme_biz.controller.edit.property.revision.ApprovalApplicationActivity;
import jp.cylevia.teachme_biz.controller.task.TaskFolderListActivity;
import jp.cylevia.teachme_biz.controller.videoedit.VideoTrimMuteActivity;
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
import jp.cylevia.teachme_biz.manual.edit.detail.repository.ManualRepository;
import jp.cylevia.teachme_biz.manual.edit.detail.repository.ManualRepository_Factory;
import jp.cylevia.teachme_biz.presentation.NavigationActivity;
import jp.cylevia.teachme_biz.presentation.NavigationViewModel;
import jp.cylevia.teachme_biz.presentation.UserMenuDialogFragment;
import jp.cylevia.teachme_biz.presentation.UserMenuDialogFragment_MembersInjector;
import jp.cylevia.teachme_biz.presentation.UserMenuViewModel;
import jp.cylevia.teachme_biz.presentation.UserMenuViewModel_Factory;
import jp.cylevia.teachme_biz.presentation.folder.FolderListFragment;
import jp.cylevia.teachme_biz.presentation.folder.SubFolderListFragment;
import jp.cylevia.teachme_biz.presentation.home.HomeFragment;
import jp.cylevia.teachme_biz.presentation.manual.PublishedManualListFragment;
import jp.cylevia.teachme_biz.presentation.manual.RecentlyUpdatedPublishedManualListFragment;
import jp.cylevia.teachme_biz.presentation.manual.RecentlyViewedPublishedManualListFragment;
import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailActivity;
import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailFragment;
import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailFragment_MembersInjector;
import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailViewModel;
import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailViewModel_Factory;
import jp.cylevia.teachme_biz.training.presentation.course.list.CourseListFragment;
import jp.cylevia.teachme_biz.training.presentation.course.list.CourseListFragment_MembersInjector;
import jp.cylevia.teachme_biz.training.presentation.course.list.CourseListViewModel;
import jp.cylevia.teachme_biz.training.presentation.course.list.CourseListViewModel_Factory;
import jp.cylevia.teachme_biz.training.presentation.manual.AssignedManualActivity;
import jp.cylevia.teachme_biz.training.usecase.FetchMyCourseDetailInteractor;
import jp.cylevia.teachme_biz.training.usecase.FetchMyCourseDetailInteractor_Factory;
import jp.cylevia.teachme_biz.training.usecase.FetchMyCoursesInteractor;
import jp.cylevia.teachme_biz.training.usecase.FetchMyCoursesInteractor_Factory;
import jp.cylevia.teachme_biz.ui.login.LoginActivity;
import jp.cylevia.teachme_biz.ui.manual.LeftSideFolderListFragment;
import jp.cylevia.teachme_biz.ui.setting.folder.FolderListActivity;
import jp.cylevia.teachme_biz.ui.setting.folder.FolderManageActivity;
import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeActivity;
import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeDialogActivity;
import jp.cylevia.teachme_biz.viewmodel.InjectedViewModelFactory;

public final class DaggerAppComponent implements AppComponent {
    public final DaggerAppComponent appComponent = this;

    /**
     * Injector scope for a NavigationActivity. It owns the factories for the fragments hosted
     * there. Each fragment subcomponent keeps a reference back to it, so it can reuse the
     * activity-level providers.
     */
    public static final class NavigationActivitySubcomponentImpl
            implements NewActivityModule_ContributeNavigationActivity$NavigationActivitySubcomponent {
        public ViewModelCreator<NavigationActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent.Factory> courseDetailFragmentSubcomponentFactoryProvider;
        public ViewModelCreator<NavigationActivityModule_ContributeCourseListFragment$CourseListFragmentSubcomponent.Factory> courseListFragmentSubcomponentFactoryProvider;
        public ViewModelCreator<NavigationActivityModule_ContributeEditableManualListFragment$EditableManualListFragmentSubcomponent.Factory> editableManualListFragmentSubcomponentFactoryProvider;
        public ViewModelCreator<NavigationActivityModule_ContributeFolderListFragment$FolderListFragmentSubcomponent.Factory> folderListFragmentSubcomponentFactoryProvider;
        public ViewModelCreator<NavigationActivityModule_ContributeHomeFragment$HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;
        public ViewModelCreator<NavigationActivityModule_ContributeLeftSideFolderListFragment$LeftSideFolderListFragmentSubcomponent.Factory> leftSideFolderListFragmentSubcomponentFactoryProvider;
        /**
         * Holds the infrastructure ManualRepository type, which differs from the edit.detail
         * ManualRepository built per course detail fragment.
         */
        public ViewModelCreator<jp.cylevia.teachme_biz.infrastructure.repository.manual.ManualRepository> manualRepositoryProvider;
        public ViewModelCreator<NavigationViewModel> navigationViewModelProvider;
        public ViewModelCreator<NavigationActivityModule_ContributePublishedManualListFragment$PublishedManualListFragmentSubcomponent.Factory> publishedManualListFragmentSubcomponentFactoryProvider;
        public ViewModelCreator<NavigationActivityModule_ContributeRecentlyUpdatedPublishedManualListFragment$RecentlyUpdatedPublishedManualListFragmentSubcomponent.Factory> recentlyUpdatedPublishedManualListFragmentSubcomponentFactoryProvider;
        public ViewModelCreator<NavigationActivityModule_ContributeRecentlyViewedPublishedManualListFragment$RecentlyViewedPublishedManualListFragmentSubcomponent.Factory> recentlyViewedPublishedManualListFragmentSubcomponentFactoryProvider;
        public ViewModelCreator<NavigationActivityModule_ContributeSubFolderListFragment$SubFolderListFragmentSubcomponent.Factory> subFolderListFragmentSubcomponentFactoryProvider;
        public ViewModelCreator<NavigationActivityModule_ContributeUserMenuDialogFragment$UserMenuDialogFragmentSubcomponent.Factory> userMenuDialogFragmentSubcomponentFactoryProvider;
        /**
         * Self reference, kept alongside the parent reference.
         */
        public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl = this;
        public final DaggerAppComponent appComponent;

        /**
         * Maps each activity and fragment class to the provider of its injector factory. A new
         * immutable map is built on every call; the providers inside are the shared field values.
         * The builder is raw, so the value types are not checked here.
         */
        public final Map<Class<?>, ViewModelCreator<Injector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // The expected size is a hint only. It matches the 27 entries below: 16 activity
            // providers taken from the app component, then 11 fragment providers owned by this
            // subcomponent. Keep the number in step when adding or removing an entry. Guava's
            // build() throws IllegalArgumentException if any class key is put twice, so each class
            // may appear only once.
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(27);
            builder.put(EditContentsActivity.class, appComponent.editContentsActivitySubcomponentFactoryProvider);
            builder.put(FolderManageActivity.class, appComponent.folderManageActivitySubcomponentFactoryProvider);
            builder.put(UserPasswordChangeActivity.class, appComponent.userPasswordChangeActivitySubcomponentFactoryProvider);
            builder.put(UserPasswordChangeDialogActivity.class,
                    appComponent.userPasswordChangeDialogActivitySubcomponentFactoryProvider);
            builder.put(FolderListActivity.class, appComponent.folderListActivitySubcomponentFactoryProvider);
            builder.put(VideoTrimMuteActivity.class, appComponent.videoTrimMuteActivitySubcomponentFactoryProvider);
            builder.put(ApprovalApplicationActivity.class, appComponent.approvalApplicationActivitySubcomponentFactoryProvider);
            builder.put(TaskFolderListActivity.class, appComponent.taskFolderListActivitySubcomponentFactoryProvider);
            builder.put(ManualSearchResultActivity.class, appComponent.manualSearchResultActivitySubcomponentFactoryProvider);
            builder.put(ManualSearchCriteriaActivity.class,
                    appComponent.manualSearchCriteriaActivitySubcomponentFactoryProvider);
            builder.put(SearchableFolderSelectActivity.class,
                    appComponent.searchableFolderSelectActivitySubcomponentFactoryProvider);
            builder.put(SearchableSubfolderSelectActivity.class,
                    appComponent.searchableSubfolderSelectActivitySubcomponentFactoryProvider);
            builder.put(NavigationActivity.class, appComponent.navigationActivitySubcomponentFactoryProvider);
            builder.put(CourseDetailActivity.class, appComponent.courseDetailActivitySubcomponentFactoryProvider);
            builder.put(AssignedManualActivity.class, appComponent.assignedManualActivitySubcomponentFactoryProvider);
            builder.put(LoginActivity.class, appComponent.loginActivitySubcomponentFactoryProvider);
            // From here on the providers are fields of this activity subcomponent, not of the app
            // component. These fragment entries therefore only exist in maps built by a
            // NavigationActivity subcomponent.
            builder.put(HomeFragment.class, homeFragmentSubcomponentFactoryProvider);
            builder.put(FolderListFragment.class, folderListFragmentSubcomponentFactoryProvider);
            builder.put(SubFolderListFragment.class, subFolderListFragmentSubcomponentFactoryProvider);
            builder.put(PublishedManualListFragment.class, publishedManualListFragmentSubcomponentFactoryProvider);
            builder.put(RecentlyViewedPublishedManualListFragment.class,
                    recentlyViewedPublishedManualListFragmentSubcomponentFactoryProvider);
            builder.put(RecentlyUpdatedPublishedManualListFragment.class,
                    recentlyUpdatedPublishedManualListFragmentSubcomponentFactoryProvider);
            builder.put(EditableManualListFragment.class, editableManualListFragmentSubcomponentFactoryProvider);
            builder.put(LeftSideFolderListFragment.class, leftSideFolderListFragmentSubcomponentFactoryProvider);
            builder.put(CourseListFragment.class, courseListFragmentSubcomponentFactoryProvider);
            builder.put(CourseDetailFragment.class, courseDetailFragmentSubcomponentFactoryProvider);
            builder.put(UserMenuDialogFragment.class, userMenuDialogFragmentSubcomponentFactoryProvider);
            return builder.build();
        }

        public final Map<Class<? extends ViewModel>, ViewModelCreator<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            // Only NavigationViewModel is registered at activity level. Each fragment subcomponent
            // builds its own map that repeats this same provider instance and adds its own view
            // model, so a fragment can get both.
            return ImmutableMap.<Class<? extends ViewModel>, ViewModelCreator<ViewModel>>of(NavigationViewModel.class,
                    (ViewModelCreator) navigationViewModelProvider);
        }

        /**
         * The app component is stored before initialize runs. All provider fields stay null until
         * initialize sets them.
         */
        private NavigationActivitySubcomponentImpl(DaggerAppComponent appComponent, NavigationActivity activity) {
            this.appComponent = appComponent;
            initialize(activity);
        }

        @Override
        public void inject(NavigationActivity activity) {
            injectNavigationActivity(activity);
        }

        /**
         * Injector for one UserMenuDialogFragment. It adds UserMenuViewModel to the shared
         * NavigationViewModel provider.
         */
        public static final class UserMenuDialogFragmentSubcomponentImpl
                implements NavigationActivityModule_ContributeUserMenuDialogFragment$UserMenuDialogFragmentSubcomponent {
            public ViewModelCreator<UserMenuViewModel> userMenuViewModelProvider;
            public final UserMenuDialogFragmentSubcomponentImpl userMenuDialogFragmentSubcomponentImpl = this;
            public final DaggerAppComponent appComponent;
            public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

            public final void initialize(UserMenuDialogFragment fragment) {
                // The activity subcomponent's provider field is read once, when this subcomponent
                // is built. It must already be set at that moment, or a null is captured for the
                // life of this subcomponent.
                userMenuViewModelProvider = UserMenuViewModel_Factory.create(navigationActivitySubcomponentImpl.loadMyProfileInteractorProvider);
            }

            /**
             * Sets only the view model factory on the fragment and returns the same instance.
             */
            public final UserMenuDialogFragment injectUserMenuDialogFragment(UserMenuDialogFragment fragment) {
                UserMenuDialogFragment_MembersInjector.injectViewModelFactory(fragment, injectedViewModelFactory());
                return fragment;
            }

            public final InjectedViewModelFactory injectedViewModelFactory() {
                // A new factory and a new map are built on each call. Only the provider instances
                // are shared between calls.
                return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
            }

            public final Map<Class<? extends ViewModel>, ViewModelCreator<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
                // ImmutableMap.of throws IllegalArgumentException on a duplicate key, so a
                // fragment view model must never be registered under NavigationViewModel.class.
                // The raw casts let typed providers sit in a map of ViewModelCreator<ViewModel>.
                return ImmutableMap.<Class<? extends ViewModel>, ViewModelCreator<ViewModel>>of(NavigationViewModel.class,
                        (ViewModelCreator) navigationActivitySubcomponentImpl.navigationViewModelProvider,
                        UserMenuViewModel.class, (ViewModelCreator) userMenuViewModelProvider);
            }

            /**
             * Both parent references are assigned before initialize, because initialize reads
             * navigationActivitySubcomponentImpl. Swapping these lines would fail with a
             * NullPointerException.
             */
            private UserMenuDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                    NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl,
                    UserMenuDialogFragment fragment) {
                this.appComponent = appComponent;
                this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;
                initialize(fragment);
            }

            @Override
            public void inject(UserMenuDialogFragment fragment) {
                injectUserMenuDialogFragment(fragment);
            }
        }

        /**
         * Builds one UserMenuDialogFragment subcomponent per fragment, tied to the app component
         * and activity subcomponent it was created with.
         */
        public static final class UserMenuDialogFragmentSubcomponentFactory
                implements NavigationActivityModule_ContributeUserMenuDialogFragment$UserMenuDialogFragmentSubcomponent.Factory {
            public final DaggerAppComponent appComponent;
            public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

            @Override
            public NavigationActivityModule_ContributeUserMenuDialogFragment$UserMenuDialogFragmentSubcomponent create(UserMenuDialogFragment fragment) {
                // A null fragment fails here with a NullPointerException, before any subcomponent
                // is built. The fragment is handed only to initialize and is not kept.
                Objects.requireNonNull(fragment);
                return new UserMenuDialogFragmentSubcomponentImpl(appComponent, navigationActivitySubcomponentImpl,
                        fragment);
            }

            private UserMenuDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent,
                    NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl) {
                this.appComponent = appComponent;
                this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;
            }
        }

        /**
         * Injector for one CourseDetailFragment. It exposes CourseDetailViewModel alongside the
         * activity's NavigationViewModel.
         */
        public static final class NAM_CCDF_CourseDetailFragmentSubcomponentImpl
                implements NavigationActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent {
            public ViewModelCreator<CourseDetailViewModel> courseDetailViewModelProvider;
            public ViewModelCreator<FetchMyCourseDetailInteractor> fetchMyCourseDetailInteractorProvider;
            public ViewModelCreator<ManualRepository> manualRepositoryProvider;
            public final NAM_CCDF_CourseDetailFragmentSubcomponentImpl nAM_CCDF_CourseDetailFragmentSubcomponentImpl = this;
            public final DaggerAppComponent appComponent;
            public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

            public final void initialize(CourseDetailFragment fragment) {
                // This ManualRepository is the edit.detail type. It is not the infrastructure
                // ManualRepository held by the activity subcomponent. A new provider is created
                // for every fragment subcomponent, so it is not shared across fragments.
                manualRepositoryProvider = ManualRepository_Factory.create(appComponent.provideTeachmeBizClientProvider,
                        appComponent.provideTeachmeBizClientKtProvider);
                // The interactor provider is assigned inside the argument list, so the field and
                // the view model factory hold the same instance. It has to be built after
                // manualRepositoryProvider above, which it reads.
                courseDetailViewModelProvider = CourseDetailViewModel_Factory.create(fetchMyCourseDetailInteractorProvider = FetchMyCourseDetailInteractor_Factory.create(navigationActivitySubcomponentImpl.courseRepositoryProvider,
                        (ViewModelCreator) manualRepositoryProvider), appComponent.provideITimeProvider);
            }

            /**
             * Sets only the view model factory on the fragment and returns the same instance.
             */
            public final CourseDetailFragment injectCourseDetailFragment(CourseDetailFragment fragment) {
                CourseDetailFragment_MembersInjector.injectViewModelFactory(fragment, injectedViewModelFactory());
                return fragment;
            }

            public final InjectedViewModelFactory injectedViewModelFactory() {
                return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
            }

            public final Map<Class<? extends ViewModel>, ViewModelCreator<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
                return ImmutableMap.<Class<? extends ViewModel>, ViewModelCreator<ViewModel>>of(NavigationViewModel.class,
                        (ViewModelCreator) navigationActivitySubcomponentImpl.navigationViewModelProvider,
                        CourseDetailViewModel.class, (ViewModelCreator) courseDetailViewModelProvider);
            }

            /**
             * Both parent references must be set before initialize. It reads the app component's
             * client and time providers and the activity's course repository provider.
             */
            private NAM_CCDF_CourseDetailFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                    NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl,
                    CourseDetailFragment fragment) {
                this.appComponent = appComponent;
                this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;
                initialize(fragment);
            }

            @Override
            public void inject(CourseDetailFragment fragment) {
                injectCourseDetailFragment(fragment);
            }
        }

        /**
         * Creates a CourseDetailFragment subcomponent bound to this factory's app component and
         * activity subcomponent.
         */
        public static final class NAM_CCDF_CourseDetailFragmentSubcomponentFactory
                implements NavigationActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent.Factory {
            public final DaggerAppComponent appComponent;
            public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

            @Override
            public NavigationActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent create(CourseDetailFragment fragment) {
                // A null fragment is rejected here, before any provider wiring is done.
                Objects.requireNonNull(fragment);
                return new NAM_CCDF_CourseDetailFragmentSubcomponentImpl(appComponent,
                        navigationActivitySubcomponentImpl, fragment);
            }

            private NAM_CCDF_CourseDetailFragmentSubcomponentFactory(DaggerAppComponent appComponent,
                    NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl) {
                this.appComponent = appComponent;
                this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;
            }
        }

        /**
         * Injector for one CourseListFragment. It exposes CourseListViewModel alongside the
         * activity's NavigationViewModel.
         */
        public static final class CourseListFragmentSubcomponentImpl
                implements NavigationActivityModule_ContributeCourseListFragment$CourseListFragmentSubcomponent {
            public ViewModelCreator<CourseListViewModel> courseListViewModelProvider;
            public ViewModelCreator<FetchMyCoursesInteractor> fetchMyCoursesInteractorProvider;
            public final CourseListFragmentSubcomponentImpl courseListFragmentSubcomponentImpl = this;
            public final DaggerAppComponent appComponent;
            public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

            public final void initialize(CourseListFragment fragment) {
                // Same pattern as the course detail fragment. The interactor provider is stored in
                // its field and passed to the view model factory in one expression. It draws both
                // repositories from the activity subcomponent, so those fields must be set before
                // this runs.
                courseListViewModelProvider = CourseListViewModel_Factory.create(fetchMyCoursesInteractorProvider = FetchMyCoursesInteractor_Factory.create(navigationActivitySubcomponentImpl.courseRepositoryProvider,
                        navigationActivitySubcomponentImpl.userRepositoryProvider), appComponent.provideITimeProvider);
            }

            /**
             * Sets only the view model factory on the fragment and returns the same instance.
             */
            public final CourseListFragment injectCourseListFragment(CourseListFragment fragment) {
                CourseListFragment_MembersInjector.injectViewModelFactory(fragment, injectedViewModelFactory());
                return fragment;
            }

            public final InjectedViewModelFactory injectedViewModelFactory() {
                return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
            }

            public final Map<Class<? extends ViewModel>, ViewModelCreator<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
                return ImmutableMap.<Class<? extends ViewModel>, ViewModelCreator<ViewModel>>of(NavigationViewModel.class,
                        (ViewModelCreator) navigationActivitySubcomponentImpl.navigationViewModelProvider,
                        CourseListViewModel.class, (ViewModelCreator) courseListViewModelProvider);
            }

            /**
             * Parent references are set first, since initialize reads providers from both the app
             * component and the activity subcomponent.
             */
            private CourseListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                    NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl, CourseListFragment fragment) {
                this.appComponent = appComponent;
                this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;
                initialize(fragment);
            }

            @Override
            public void inject(CourseListFragment fragment) {
                injectCourseListFragment(fragment);
            }
        }

        /**
         * Creates a CourseListFragment subcomponent bound to this factory's app component and
         * activity subcomponent.
         */
        public static final class CourseListFragmentSubcomponentFactory
                implements NavigationActivityModule_ContributeCourseListFragment$CourseListFragmentSubcomponent.Factory {
            public final DaggerAppComponent appComponent;
            public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

            @Override
            public NavigationActivityModule_ContributeCourseListFragment$CourseListFragmentSubcomponent create(CourseListFragment fragment) {
                // A null fragment is rejected here, before any provider wiring is done.
                Objects.requireNonNull(fragment);
                return new CourseListFragmentSubcomponentImpl(appComponent, navigationActivitySubcomponentImpl,
                        fragment);
            }

            private CourseListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
                    NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl) {
                this.appComponent = appComponent;
                this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;
            }
        }

        /**
         * Holds only its parent references and a self reference. It has no providers of its own.
         */
        public static final class LeftSideFolderListFragmentSubcomponentImpl
                implements NavigationActivityModule_ContributeLeftSideFolderListFragment$LeftSideFolderListFragmentSubcomponent {
            public final LeftSideFolderListFragmentSubcomponentImpl leftSideFolderListFragmentSubcomponentImpl = this;
            public final DaggerAppComponent appComponent;
            public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;
        }
    }
}
