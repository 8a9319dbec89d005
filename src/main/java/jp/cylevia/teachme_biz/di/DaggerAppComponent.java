/*
 * Assembles the application's dependency graph: the root component turns four freshly made modules
 * and the Application into a web of providers, then hands out activity and fragment subcomponents
 * that draw on those providers. The private constructor runs initialize(), which fills the root
 * provider fields in dependency order, so any subcomponent created afterwards can read them
 * through its appComponent reference. Injecting the App installs a DispatchingAndroidInjector
 * whose class-keyed map routes each of sixteen activity classes to a factory, and activities that
 * host fragments build a larger map with their own fragment factories added. Screens mostly
 * receive an InjectedViewModelFactory over a class-to-provider map, while some list fragments get
 * an assisted view model factory instead. Root bindings wrapped in DoubleCheck are created once
 * per component and shared, whereas each subcomponent builds its own providers when it is created.
 */
package jp.cylevia.teachme_biz.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.lifecycle.ViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.Objects;
import jp.cylevia.teachme_biz.App;
import jp.cylevia.teachme_biz.App_MembersInjector;
import jp.cylevia.teachme_biz.application.activity.GetUnreadActivityCountInteractor;
import jp.cylevia.teachme_biz.application.activity.GetUnreadActivityCountInteractor_Factory;
import jp.cylevia.teachme_biz.application.auth.HasAuthorityInteractor;
import jp.cylevia.teachme_biz.application.auth.HasAuthorityInteractor_Factory;
import jp.cylevia.teachme_biz.application.folder.GetFolderListInteractor;
import jp.cylevia.teachme_biz.application.folder.GetFolderListInteractor_Factory;
import jp.cylevia.teachme_biz.application.folder.GetSubFolderListInteractor;
import jp.cylevia.teachme_biz.application.folder.GetSubFolderListInteractor_Factory;
import jp.cylevia.teachme_biz.application.manual.GetMoreRecentlyViewedManualInteractor;
import jp.cylevia.teachme_biz.application.manual.GetMoreRecentlyViewedManualInteractor_Factory;
import jp.cylevia.teachme_biz.application.manual.GetPageableRecentlyUpdatedManualInteractor;
import jp.cylevia.teachme_biz.application.manual.GetPageableRecentlyUpdatedManualInteractor_Factory;
import jp.cylevia.teachme_biz.application.manual.GetPublishedManualInteractor;
import jp.cylevia.teachme_biz.application.manual.GetPublishedManualInteractor_Factory;
import jp.cylevia.teachme_biz.application.manual.GetRecentlyUpdatedManualInteractor;
import jp.cylevia.teachme_biz.application.manual.GetRecentlyUpdatedManualInteractor_Factory;
import jp.cylevia.teachme_biz.application.manual.GetRecentlyViewedManualInteractor;
import jp.cylevia.teachme_biz.application.manual.GetRecentlyViewedManualInteractor_Factory;
import jp.cylevia.teachme_biz.application.task.GetUncompletedTaskCountInteractor;
import jp.cylevia.teachme_biz.application.task.GetUncompletedTaskCountInteractor_Factory;
import jp.cylevia.teachme_biz.application.user.FetchMyProfileInteractor;
import jp.cylevia.teachme_biz.application.user.FetchMyProfileInteractor_Factory;
import jp.cylevia.teachme_biz.application.user.LoadMyProfileInteractor;
import jp.cylevia.teachme_biz.application.user.LoadMyProfileInteractor_Factory;
import jp.cylevia.teachme_biz.authentication.application.FetchGroupInformationForLoginInteractor;
import jp.cylevia.teachme_biz.authentication.application.FetchGroupInformationForLoginInteractor_Factory;
import jp.cylevia.teachme_biz.authentication.application.InquireGroupIdNameInteractor;
import jp.cylevia.teachme_biz.authentication.application.InquireGroupIdNameInteractor_Factory;
import jp.cylevia.teachme_biz.authentication.application.LoginInteractor;
import jp.cylevia.teachme_biz.authentication.application.LoginInteractor_Factory;
import jp.cylevia.teachme_biz.authentication.application.RegisterFcmTokenInteractor;
import jp.cylevia.teachme_biz.authentication.application.RegisterFcmTokenInteractor_Factory;
import jp.cylevia.teachme_biz.authentication.application.ResetLoginPasswordInteractor;
import jp.cylevia.teachme_biz.authentication.application.ResetLoginPasswordInteractor_Factory;
import jp.cylevia.teachme_biz.authentication.di.AuthenticationInfrastructureModule;
import jp.cylevia.teachme_biz.authentication.di.AuthenticationInfrastructureModule_ProvideAuthenticationRepositoryFactory;
import jp.cylevia.teachme_biz.authentication.di.AuthenticationModule_ContributeLoginActivity$LoginActivitySubcomponent;
import jp.cylevia.teachme_biz.authentication.di.LoginActivityModule_ContributeGroupExistenceConfirmationFragment$GroupExistenceConfirmationFragmentSubcomponent;
import jp.cylevia.teachme_biz.authentication.di.LoginActivityModule_ContributeLoginFragment$LoginFragmentSubcomponent;
import jp.cylevia.teachme_biz.authentication.infrastructure.GroupRepository;
import jp.cylevia.teachme_biz.authentication.infrastructure.GroupRepository_Factory;
import jp.cylevia.teachme_biz.authentication.presentation.GroupExistenceConfirmationFragment;
import jp.cylevia.teachme_biz.authentication.presentation.GroupExistenceConfirmationFragment_MembersInjector;
import jp.cylevia.teachme_biz.authentication.presentation.GroupExistenceConfirmationViewModel;
import jp.cylevia.teachme_biz.authentication.presentation.GroupExistenceConfirmationViewModel_Factory;
import jp.cylevia.teachme_biz.common_api.IHeaders;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.commons.log.ApiLogger;
import jp.cylevia.teachme_biz.commons.log.ApiLogger_Factory;
import jp.cylevia.teachme_biz.commons.log.CrashlyticsLogSender;
import jp.cylevia.teachme_biz.commons.log.IApiLogger;
import jp.cylevia.teachme_biz.communication.v1.IJsonWebTokenAuthenticator;
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient;
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClientKt;
import jp.cylevia.teachme_biz.communication.v1.content.BrowseListDao;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaActivity;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaActivity_MembersInjector;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaFragment;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaFragment_MembersInjector;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaViewModel;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaViewModel_Factory;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultActivity;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultActivity_MembersInjector;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultFragment;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultFragment_MembersInjector;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultViewModel;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultViewModel_Factory;
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableFolderSelectActivity;
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableFolderSelectActivity_MembersInjector;
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableFolderSelectViewModel;
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableFolderSelectViewModel_Factory;
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableSubfolderSelectActivity;
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableSubfolderSelectActivity_MembersInjector;
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableSubfolderSelectViewModel;
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableSubfolderSelectViewModel_Factory;
import jp.cylevia.teachme_biz.controller.edit.content.EditContentsActivity;
import jp.cylevia.teachme_biz.controller.edit.content.EditContentsActivity_MembersInjector;
import jp.cylevia.teachme_biz.controller.edit.content.EditContentsViewModel;
import jp.cylevia.teachme_biz.controller.edit.content.EditContentsViewModel_Factory;
import jp.cylevia.teachme_biz.controller.edit.list.EditableManualListFragment;
import jp.cylevia.teachme_biz.controller.edit.list.EditableManualListFragment_MembersInjector;
import jp.cylevia.teachme_biz.controller.edit.property.revision.ApprovalApplicationActivity;
import jp.cylevia.teachme_biz.controller.edit.property.revision.ApprovalApplicationActivity_MembersInjector;
import jp.cylevia.teachme_biz.controller.edit.property.revision.ApprovalApplicationViewModel;
import jp.cylevia.teachme_biz.controller.edit.property.revision.ApprovalApplicationViewModel_Factory;
import jp.cylevia.teachme_biz.controller.edit.property.revision.FolderFormatter;
import jp.cylevia.teachme_biz.controller.edit.property.revision.FolderFormatter_Factory;
import jp.cylevia.teachme_biz.controller.edit.property.revision.RevisionValidator_Factory;
import jp.cylevia.teachme_biz.controller.edit.property.revision.usecase.ApplicateRevisionApprovalUseCase;
import jp.cylevia.teachme_biz.controller.edit.property.revision.usecase.ApplicateRevisionApprovalUseCase_Factory;
import jp.cylevia.teachme_biz.controller.edit.property.revision.usecase.GetAllRevisionsUseCase;
import jp.cylevia.teachme_biz.controller.edit.property.revision.usecase.GetAllRevisionsUseCase_Factory;
import jp.cylevia.teachme_biz.controller.edit.property.revision.usecase.GetRevisionHistories;
import jp.cylevia.teachme_biz.controller.edit.property.revision.usecase.GetRevisionHistories_Factory;
import jp.cylevia.teachme_biz.controller.edit.property.revision.usecase.SaveRevisionUseCase;
import jp.cylevia.teachme_biz.controller.edit.property.revision.usecase.SaveRevisionUseCase_Factory;
import jp.cylevia.teachme_biz.controller.task.TaskFolderListActivity;
import jp.cylevia.teachme_biz.controller.videoedit.IVideoEncoder;
import jp.cylevia.teachme_biz.controller.videoedit.IVideoTranscoder;
import jp.cylevia.teachme_biz.controller.videoedit.VideoMetadataRetriever_Factory;
import jp.cylevia.teachme_biz.controller.videoedit.VideoTrimMuteActivity;
import jp.cylevia.teachme_biz.controller.videoedit.VideoTrimMuteActivity_MembersInjector;
import jp.cylevia.teachme_biz.controller.videotrimmute.MarkingVideoEncodeUseCase;
import jp.cylevia.teachme_biz.controller.videotrimmute.MarkingVideoEncodeUseCase_Factory;
import jp.cylevia.teachme_biz.di.activitymodule.CourseDetailActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent;
import jp.cylevia.teachme_biz.di.activitymodule.ManualSearchCriteriaActivityModule_ContributeManualSearchCriteriaFragment$ManualSearchCriteriaFragmentSubcomponent;
import jp.cylevia.teachme_biz.di.activitymodule.ManualSearchResultActivityModule_ContributeManualSearchResultFragment$ManualSearchResultFragmentSubcomponent;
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
import jp.cylevia.teachme_biz.domain.UserPasswordValidator;
import jp.cylevia.teachme_biz.infra.user.IUserPasswordRepository;
import jp.cylevia.teachme_biz.infrastructure.api.activity.ActivityApiClient;
import jp.cylevia.teachme_biz.infrastructure.api.activity.ActivityApiClient_Factory;
import jp.cylevia.teachme_biz.infrastructure.api.activity.IActivityApiClient;
import jp.cylevia.teachme_biz.infrastructure.api.folder.FolderApiClient;
import jp.cylevia.teachme_biz.infrastructure.api.folder.FolderApiClient_Factory;
import jp.cylevia.teachme_biz.infrastructure.api.folder.IFolderApiClient;
import jp.cylevia.teachme_biz.infrastructure.api.manual.IManualApiClient;
import jp.cylevia.teachme_biz.infrastructure.api.manual.ManualApiClient;
import jp.cylevia.teachme_biz.infrastructure.api.manual.ManualApiClient_Factory;
import jp.cylevia.teachme_biz.infrastructure.repository.activity.ActivityRepository;
import jp.cylevia.teachme_biz.infrastructure.repository.activity.ActivityRepository_Factory;
import jp.cylevia.teachme_biz.infrastructure.repository.folder.FolderRepository;
import jp.cylevia.teachme_biz.infrastructure.repository.folder.FolderRepository_Factory;
import jp.cylevia.teachme_biz.manual.edit.detail.repository.ManualRepository;
import jp.cylevia.teachme_biz.manual.edit.detail.repository.ManualRepository_Factory;
import jp.cylevia.teachme_biz.notification.update.IUpdateNotificationClient;
import jp.cylevia.teachme_biz.notification.update.IUpdateNotificationRepository;
import jp.cylevia.teachme_biz.presentation.NavigationActivity;
import jp.cylevia.teachme_biz.presentation.NavigationActivity_MembersInjector;
import jp.cylevia.teachme_biz.presentation.NavigationViewModel;
import jp.cylevia.teachme_biz.presentation.NavigationViewModel_Factory;
import jp.cylevia.teachme_biz.presentation.UserMenuDialogFragment;
import jp.cylevia.teachme_biz.presentation.UserMenuDialogFragment_MembersInjector;
import jp.cylevia.teachme_biz.presentation.UserMenuViewModel;
import jp.cylevia.teachme_biz.presentation.UserMenuViewModel_Factory;
import jp.cylevia.teachme_biz.presentation.folder.FolderListFragment;
import jp.cylevia.teachme_biz.presentation.folder.FolderListFragment_MembersInjector;
import jp.cylevia.teachme_biz.presentation.folder.FolderListViewModel;
import jp.cylevia.teachme_biz.presentation.folder.FolderListViewModel_Factory;
import jp.cylevia.teachme_biz.presentation.folder.FolderListViewModel_Factory_Impl;
import jp.cylevia.teachme_biz.presentation.folder.SubFolderListFragment;
import jp.cylevia.teachme_biz.presentation.folder.SubFolderListFragment_MembersInjector;
import jp.cylevia.teachme_biz.presentation.folder.SubFolderListViewModel;
import jp.cylevia.teachme_biz.presentation.folder.SubFolderListViewModel_Factory;
import jp.cylevia.teachme_biz.presentation.folder.SubFolderListViewModel_Factory_Impl;
import jp.cylevia.teachme_biz.presentation.home.HomeFragment;
import jp.cylevia.teachme_biz.presentation.home.HomeFragment_MembersInjector;
import jp.cylevia.teachme_biz.presentation.home.HomeViewModel;
import jp.cylevia.teachme_biz.presentation.home.HomeViewModel_Factory;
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
import jp.cylevia.teachme_biz.repository.AuthenticationRepository;
import jp.cylevia.teachme_biz.repository.AuthenticationRepository_Factory;
import jp.cylevia.teachme_biz.repository.BrowseManualRepository;
import jp.cylevia.teachme_biz.repository.BrowseManualRepository_Factory;
import jp.cylevia.teachme_biz.repository.IAuthenticationRepository;
import jp.cylevia.teachme_biz.repository.IBrowseManualRepository;
import jp.cylevia.teachme_biz.repository.IFolderRepository;
import jp.cylevia.teachme_biz.repository.RevisionRepository;
import jp.cylevia.teachme_biz.repository.RevisionRepository_Factory;
import jp.cylevia.teachme_biz.training.di.TrainingModule_ContributeTrainingContentsActivity$AssignedManualActivitySubcomponent;
import jp.cylevia.teachme_biz.training.domain.repository.ITimeProvider;
import jp.cylevia.teachme_biz.training.infrastructure.CourseRepository;
import jp.cylevia.teachme_biz.training.infrastructure.CourseRepository_Factory;
import jp.cylevia.teachme_biz.training.infrastructure.JsonWebTokenProvider;
import jp.cylevia.teachme_biz.training.infrastructure.JsonWebTokenProvider_Factory;
import jp.cylevia.teachme_biz.training.infrastructure.UserRepository;
import jp.cylevia.teachme_biz.training.infrastructure.UserRepository_Factory;
import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailActivity;
import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailActivity_MembersInjector;
import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailFragment;
import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailFragment_MembersInjector;
import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailViewModel;
import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailViewModel_Factory;
import jp.cylevia.teachme_biz.training.presentation.course.list.CourseListFragment;
import jp.cylevia.teachme_biz.training.presentation.course.list.CourseListFragment_MembersInjector;
import jp.cylevia.teachme_biz.training.presentation.course.list.CourseListViewModel;
import jp.cylevia.teachme_biz.training.presentation.course.list.CourseListViewModel_Factory;
import jp.cylevia.teachme_biz.training.presentation.manual.AssignedManualActivity;
import jp.cylevia.teachme_biz.training.presentation.manual.AssignedManualActivity_MembersInjector;
import jp.cylevia.teachme_biz.training.presentation.manual.AssignedManualViewModel;
import jp.cylevia.teachme_biz.training.presentation.manual.AssignedManualViewModel_Factory;
import jp.cylevia.teachme_biz.training.usecase.FetchAssignedManualStatusInteractor;
import jp.cylevia.teachme_biz.training.usecase.FetchAssignedManualStatusInteractor_Factory;
import jp.cylevia.teachme_biz.training.usecase.FetchMyCourseDetailInteractor;
import jp.cylevia.teachme_biz.training.usecase.FetchMyCourseDetailInteractor_Factory;
import jp.cylevia.teachme_biz.training.usecase.FetchMyCoursesInteractor;
import jp.cylevia.teachme_biz.training.usecase.FetchMyCoursesInteractor_Factory;
import jp.cylevia.teachme_biz.training.usecase.UpdateAssignedManualStatusInteractor;
import jp.cylevia.teachme_biz.training.usecase.UpdateAssignedManualStatusInteractor_Factory;
import jp.cylevia.teachme_biz.training_api.IJsonWebTokenProvider;
import jp.cylevia.teachme_biz.training_api.TrainingApiClient;
import jp.cylevia.teachme_biz.training_api.TrainingApiClient_Factory;
import jp.cylevia.teachme_biz.training_api.di.TrainingApiModule;
import jp.cylevia.teachme_biz.training_api.di.TrainingApiModule_ProvideKarasuServerHttpUrlFactory;
import jp.cylevia.teachme_biz.ui.login.LoginActivity;
import jp.cylevia.teachme_biz.ui.login.LoginActivity_MembersInjector;
import jp.cylevia.teachme_biz.ui.login.LoginFragment;
import jp.cylevia.teachme_biz.ui.login.LoginFragment_MembersInjector;
import jp.cylevia.teachme_biz.ui.login.LoginViewModel;
import jp.cylevia.teachme_biz.ui.login.LoginViewModel_Factory;
import jp.cylevia.teachme_biz.ui.login.helper.IFcmTokenGetter;
import jp.cylevia.teachme_biz.ui.manual.LeftSideFolderListFragment;
import jp.cylevia.teachme_biz.ui.manual.LeftSideFolderListFragment_MembersInjector;
import jp.cylevia.teachme_biz.ui.manual.LeftSideFolderListViewModel;
import jp.cylevia.teachme_biz.ui.setting.folder.FolderListActivity;
import jp.cylevia.teachme_biz.ui.setting.folder.FolderListActivity_MembersInjector;
import jp.cylevia.teachme_biz.ui.setting.folder.FolderManageActivity;
import jp.cylevia.teachme_biz.ui.setting.folder.FolderManageActivity_MembersInjector;
import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeActivity;
import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeActivity_MembersInjector;
import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeDialogActivity;
import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeViewModel;
import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeViewModel_Factory;
import jp.cylevia.teachme_biz.usecase.training.LoadNotCompletedCoursesCountUseCase;
import jp.cylevia.teachme_biz.usecase.training.LoadNotCompletedCoursesCountUseCase_Factory;
import jp.cylevia.teachme_biz.usecase.user.EvaluateNewPasswordUseCase;
import jp.cylevia.teachme_biz.usecase.user.EvaluateNewPasswordUseCase_Factory;
import jp.cylevia.teachme_biz.usecase.user.UpdateUserPasswordUseCase;
import jp.cylevia.teachme_biz.usecase.user.UpdateUserPasswordUseCase_Factory;
import jp.cylevia.teachme_biz.usecase.user.ValidateUserPasswordUseCase;
import jp.cylevia.teachme_biz.usecase.user.ValidateUserPasswordUseCase_Factory;
import jp.cylevia.teachme_biz.util.CrashlyticsLogSenderImpl_Factory;
import jp.cylevia.teachme_biz.viewmodel.InjectedViewModelFactory;
import jp.cylevia.teachme_biz.viewmodel.VideoTrimMuteViewModel;
import jp.cylevia.teachme_biz.viewmodel.VideoTrimMuteViewModel_Factory;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

/**
 * Root component object. Its provider fields are public and mostly non-final so that the nested
 * static subcomponent classes, which hold only a DaggerAppComponent reference, can read them
 * directly, and so initialize() can assign them after construction has begun. The class-wide
 * warning suppression covers the many raw Provider and Map casts used to fit typed providers into
 * the maps handed to the Android injectors and view model factories.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {

  // The sixteen activity factory provider fields from here down to
  // loginActivitySubcomponentFactoryProvider are assigned first in initialize(). Each holds an
  // anonymous Provider whose get() builds a new, lightweight subcomponent factory carrying only
  // this component, so nothing is created until an activity is actually injected. They are read
  // both by the root injector map and by each activity subcomponent that builds its own map, which
  // is why they must stay reachable from the nested classes.
  public Provider<
      NewActivityModule_ContributeEditContentsActivity$EditContentsActivitySubcomponent.Factory>
      editContentsActivitySubcomponentFactoryProvider;

  public Provider<
      NewActivityModule_ContributeFolderManageActivity$FolderManageActivitySubcomponent.Factory>
      folderManageActivitySubcomponentFactoryProvider;

  public Provider<
      NewActivityModule_ContributeUserPasswordChangeActivity$UserPasswordChangeActivitySubcomponent.Factory>
      userPasswordChangeActivitySubcomponentFactoryProvider;

  public Provider<
      NewActivityModule_ContributeUserPasswordChangeDialogActivity$UserPasswordChangeDialogActivitySubcomponent.Factory>
      userPasswordChangeDialogActivitySubcomponentFactoryProvider;

  public Provider<
      NewActivityModule_ContributeFolderListActivity$FolderListActivitySubcomponent.Factory>
      folderListActivitySubcomponentFactoryProvider;

  public Provider<
      NewActivityModule_ContributeVideoTrimMuteActivity$VideoTrimMuteActivitySubcomponent.Factory>
      videoTrimMuteActivitySubcomponentFactoryProvider;

  public Provider<
      NewActivityModule_ContributeApprovalApplicationActivity$ApprovalApplicationActivitySubcomponent.Factory>
      approvalApplicationActivitySubcomponentFactoryProvider;

  public Provider<
      NewActivityModule_ContributeTaskFolderListActivity$TaskFolderListActivitySubcomponent.Factory>
      taskFolderListActivitySubcomponentFactoryProvider;

  public Provider<
      NewActivityModule_ContributeManualSearchResultActivity$ManualSearchResultActivitySubcomponent.Factory>
      manualSearchResultActivitySubcomponentFactoryProvider;

  public Provider<
      NewActivityModule_ContributeManualSearchCriteriaActivity$ManualSearchCriteriaActivitySubcomponent.Factory>
      manualSearchCriteriaActivitySubcomponentFactoryProvider;

  public Provider<
      NewActivityModule_ContributeSearchableFolderSelectActivity$SearchableFolderSelectActivitySubcomponent.Factory>
      searchableFolderSelectActivitySubcomponentFactoryProvider;

  public Provider<
      NewActivityModule_ContributeSearchableSubfolderSelectActivity$SearchableSubfolderSelectActivitySubcomponent.Factory>
      searchableSubfolderSelectActivitySubcomponentFactoryProvider;

  public Provider<
      NewActivityModule_ContributeNavigationActivity$NavigationActivitySubcomponent.Factory>
      navigationActivitySubcomponentFactoryProvider;

  public Provider<
      NewActivityModule_ContributeCourseDetailActivity$CourseDetailActivitySubcomponent.Factory>
      courseDetailActivitySubcomponentFactoryProvider;

  // Comes from a training contributor rather than the NewActivityModule ones, yet it is registered
  // in every injector map in this class exactly like the others, keyed by AssignedManualActivity.
  public Provider<
          TrainingModule_ContributeTrainingContentsActivity$AssignedManualActivitySubcomponent.Factory>
      assignedManualActivitySubcomponentFactoryProvider;

  // Login screen factory from the authentication contributor; it is the last of the sixteen
  // activity entries in each injector map, so it counts toward each map's expected size.
  public Provider<AuthenticationModule_ContributeLoginActivity$LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  // Self-reference captured by the anonymous providers in initialize(). Inside those anonymous
  // classes a plain this would mean the provider itself, so get() uses this field to pass the
  // component to each new subcomponent factory.
  public final DaggerAppComponent appComponent = this;

  // Scoped resolver built from the context; the approval application view model is its only reader
  // in this class.
  public Provider<ResourceResolver> resourceResolverProvider;

  // Scoped time source taken by the course list view model and by both course detail view models,
  // so all three read time through one object.
  public Provider<ITimeProvider> provideITimeProvider;

  // Holds the Application given to the builder. The context binding and the three
  // SharedPreferences bindings are derived from it, so its value is fixed for the component's
  // lifetime.
  public Provider<Application> applicationProvider;

  // Scoped Context from AppModule. It feeds the Retrofit instance, both clients, the account
  // manager, the resource resolver, the three API clients, several repositories and the video
  // bindings, so most chains in this class start here.
  public Provider<Context> providesContextProvider;

  // Preferences read only by the update-notification repository. The account and general
  // preferences are separate bindings built from the same Application by other module methods, so
  // the three SharedPreferences fields are not interchangeable.
  public Provider<SharedPreferences> providePermanenceSharedPreferencesProvider;

  // Only the update-notification client is built from this Retrofit instance; the activity, manual
  // and folder API clients instead take the context, the server URL, the logger and the headers.
  public Provider<Retrofit> provideRetrofitProvider;

  // Scoped client created from the Retrofit binding and consumed solely by the update-notification
  // repository.
  public Provider<IUpdateNotificationClient> provideUpdateNotificationClientProvider;

  // Scoped repository that the App receives in injectApp(); the first get() on it there is what
  // creates the Retrofit, client and permanence preferences chain, unless something read it
  // earlier.
  public Provider<IUpdateNotificationRepository> provideUpdateNotificationRepositoryProvider;

  // General preferences read only by the video trim view model.
  public Provider<SharedPreferences> provideSharedPreferencesProvider;

  // Account preferences shared by many consumers: the folder and password repositories, the token
  // provider, every authentication repository, the user repository, the uncompleted-task
  // interactor, the published manual and home view models and the password validation use case.
  // Being scoped, they all see one SharedPreferences object.
  public Provider<SharedPreferences> provideAccountSharedPreferencesProvider;

  // Interface-typed folder repository from AppModule, built from the main client, the account
  // preferences and the account manager. It is distinct from the API-backed FolderRepository that
  // the navigation graph builds from provideFolderApiProvider; folder activities, searches,
  // revision listing and the side and editable lists use this one.
  public Provider<IFolderRepository> provideFolderRepositoryProvider;

  // Scoped password repository from the main client and the account preferences; both password
  // change graphs pass it to their update use case.
  public Provider<IUserPasswordRepository> provideUserPasswordRepositoryProvider;

  // Scoped main client. The folder, password, authentication, browse, group, revision and
  // edit-detail manual repositories take it, as do the token authenticator, the left side view
  // model and the editable list fragment.
  public Provider<TeachmeBizClient> provideTeachmeBizClientProvider;

  // Second scoped client built from the context. The authentication and edit-detail manual
  // repositories take both clients, while the user repository takes only this one.
  public Provider<TeachmeBizClientKt> provideTeachmeBizClientKtProvider;

  // Scoped account manager built from the context; the folder repository binding is its only
  // reader here.
  public Provider<TMAccountManager> provideTmAccountManagerProvider;

  // Scoped DAO built from the module alone; only the browse manual repository reads it.
  public Provider<BrowseListDao> provideBrowseListDaoProvider;

  // Concrete browse repository factory over the main client, the DAO and the context.
  public Provider<BrowseManualRepository> browseManualRepositoryProvider;

  // The manual search result view model is the only reader, so every search result screen shares
  // one browse repository object.
  public Provider<IBrowseManualRepository> provideBrowseManualRepositoryProvider;

  // Server URL read by the activity, manual and folder API clients and by each TrainingApiClient
  // built in the assigned manual, navigation and course detail graphs.
  public Provider<HttpUrl> provideKarasuServerHttpUrlProvider;

  // Unscoped factory over the scoped log sender; its only reader is the AppModule logger method.
  public Provider<ApiLogger> apiLoggerProvider;

  // Scoped logger passed to the three API clients, so their log calls go through one object.
  public Provider<IApiLogger> provideApiLoggerProvider;

  // Scoped sender built by AppModule from a CrashlyticsLogSenderImpl factory; the ApiLogger
  // factory is its only reader.
  public Provider<CrashlyticsLogSender> provideCrashlyticsLogSenderProvider;

  // Scoped headers object built from the module alone and shared by the three API clients.
  public Provider<IHeaders> provideHeadersProvider;

  // Concrete manual API client factory; the navigation graph reads only the interface binding
  // declared next.
  public Provider<ManualApiClient> manualApiClientProvider;

  public Provider<IManualApiClient> provideManualApiClientProvider;

  // Concrete folder API client factory, wrapped by provideFolderApiProvider for the navigation
  // graph's FolderRepository.
  public Provider<FolderApiClient> folderApiClientProvider;

  public Provider<IFolderApiClient> provideFolderApiProvider;

  // Scoped authenticator built from the main client; the JsonWebTokenProvider factory is its only
  // reader.
  public Provider<IJsonWebTokenAuthenticator> provideIJsonWebTokenAuthenticatorProvider;

  public Provider<JsonWebTokenProvider> jsonWebTokenProvider;

  // Scoped token provider that each TrainingApiClient in the activity graphs receives, so they
  // share one token source even though the clients themselves are rebuilt per graph.
  public Provider<IJsonWebTokenProvider> provideJsonWebTokenProvider;

  // Unscoped token getter from FirebaseModule. Only the login and group-confirmation view models
  // receive it, together with the login and token-registration interactors.
  public Provider<IFcmTokenGetter> provideFirebaseTokenGetterProvider;

  // Stored because the navigation graph and both password change graphs call the authentication
  // module's factory again with their own repository providers. The other three modules are used
  // only while initialize() runs and are not kept.
  public final AuthenticationInfrastructureModule authenticationInfrastructureModule;

    // Concrete repository factory over the context, the account preferences and both clients; at
    // the root it is reached only through the module wrapper below.
    public Provider<AuthenticationRepository> authenticationRepositoryProvider;

  // Besides the two interactors assigned in initialize(), the login fragment graph builds its
  // reset-password interactor on this binding.
  public Provider<IAuthenticationRepository> provideAuthenticationRepositoryProvider;

  // Unscoped interactor shared as a provider by the login and group-confirmation view model
  // factories.
  public Provider<LoginInteractor> loginInteractorProvider;

  // Unscoped interactor paired with the login interactor in both login view model factories.
  public Provider<RegisterFcmTokenInteractor> registerFcmTokenInteractorProvider;

  // Concrete activity API client factory over the context, the server URL, the logger and the
  // headers.
  public Provider<ActivityApiClient> activityApiClientProvider;

  // Scoped wrapper; the navigation graph's ActivityRepository is its only reader.
  public Provider<IActivityApiClient> provideActivityApiClientProvider;

  // Entry point for building the component: call application() with a non-null Application, then
  // build(). Without the application() call, build() throws IllegalStateException.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Fills every root provider field. Each factory call receives the value its argument fields hold
  // at that moment, so a binding must be assigned after every provider it takes; a field read
  // before its own assignment would hand the factory a null provider that fails only when first
  // used. The sixteen activity providers come first because they capture only this object. Called
  // from the constructor.
  @SuppressWarnings("unchecked")
  public final void initialize(final AppModule appModuleParam,
      final FirebaseModule firebaseModuleParam,
      final TrainingApiModule trainingApiModuleParam,
      final AuthenticationInfrastructureModule authenticationInfrastructureModuleParam,
      final Application applicationParam) {
    // Each get() returns a new factory holding only this component; nothing is cached, so every
    // injected EditContentsActivity starts from a fresh factory and a fresh subcomponent.
    editContentsActivitySubcomponentFactoryProvider =
        new Provider<NewActivityModule_ContributeEditContentsActivity$EditContentsActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeEditContentsActivity$EditContentsActivitySubcomponent.Factory
              get() {
            return new EditContentsActivitySubcomponentFactory(appComponent);
          }
        };

    // Same pattern; the folder manage graph this leads to injects only the scoped folder
    // repository.
    folderManageActivitySubcomponentFactoryProvider =
        new Provider<NewActivityModule_ContributeFolderManageActivity$FolderManageActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeFolderManageActivity$FolderManageActivitySubcomponent.Factory
          get() {
            return new FolderManageActivitySubcomponentFactory(appComponent);
          }
        };

    // The factory returned here creates a new PasswordModule inside create(), so each password
    // change activity gets its own module object and validator binding.
    userPasswordChangeActivitySubcomponentFactoryProvider =
        new Provider<NewActivityModule_ContributeUserPasswordChangeActivity$UserPasswordChangeActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeUserPasswordChangeActivity$UserPasswordChangeActivitySubcomponent.Factory
          get() {
            return new UserPasswordChangeActivitySubcomponentFactory(appComponent);
          }
        };

    // The dialog variant follows the same PasswordModule-per-create arrangement as the full-screen
    // password activity.
    userPasswordChangeDialogActivitySubcomponentFactoryProvider =
        new Provider<NewActivityModule_ContributeUserPasswordChangeDialogActivity$UserPasswordChangeDialogActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeUserPasswordChangeDialogActivity$UserPasswordChangeDialogActivitySubcomponent.Factory
          get() {
            return new UserPasswordChangeDialogActivitySubcomponentFactory(appComponent);
          }
        };

    // Folder list graph; like folder manage, it injects only the scoped folder repository.
    folderListActivitySubcomponentFactoryProvider =
        new Provider<NewActivityModule_ContributeFolderListActivity$FolderListActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeFolderListActivity$FolderListActivitySubcomponent.Factory
              get() {
            return new FolderListActivitySubcomponentFactory(appComponent);
          }
        };

    // The returned factory instantiates a VideoModule inside create(), giving each trim activity
    // its own encoder and transcoder bindings.
    videoTrimMuteActivitySubcomponentFactoryProvider =
        new Provider<NewActivityModule_ContributeVideoTrimMuteActivity$VideoTrimMuteActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeVideoTrimMuteActivity$VideoTrimMuteActivitySubcomponent.Factory
          get() {
            return new VideoTrimMuteActivitySubcomponentFactory(appComponent);
          }
        };

    // Approval application graph; its subcomponent builds a revision repository and four use cases
    // when created.
    approvalApplicationActivitySubcomponentFactoryProvider =
        new Provider<NewActivityModule_ContributeApprovalApplicationActivity$ApprovalApplicationActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeApprovalApplicationActivity$ApprovalApplicationActivitySubcomponent.Factory
          get() {
            return new ApprovalApplicationActivitySubcomponentFactory(appComponent);
          }
        };

    // Task folder list graph; it builds no providers and injects the scoped folder repository.
    taskFolderListActivitySubcomponentFactoryProvider =
        new Provider<NewActivityModule_ContributeTaskFolderListActivity$TaskFolderListActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeTaskFolderListActivity$TaskFolderListActivitySubcomponent.Factory
          get() {
            return new TaskFolderListActivitySubcomponentFactory(appComponent);
          }
        };

    // Search result graph; the subcomponent owns a fragment factory, so its injector map adds
    // ManualSearchResultFragment to the sixteen activity entries.
    manualSearchResultActivitySubcomponentFactoryProvider =
        new Provider<NewActivityModule_ContributeManualSearchResultActivity$ManualSearchResultActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeManualSearchResultActivity$ManualSearchResultActivitySubcomponent.Factory
          get() {
            return new ManualSearchResultActivitySubcomponentFactory(appComponent);
          }
        };

    // Search criteria graph; as with search results, its injector map adds one fragment entry.
    manualSearchCriteriaActivitySubcomponentFactoryProvider =
        new Provider<NewActivityModule_ContributeManualSearchCriteriaActivity$ManualSearchCriteriaActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeManualSearchCriteriaActivity$ManualSearchCriteriaActivitySubcomponent.Factory
          get() {
            return new ManualSearchCriteriaActivitySubcomponentFactory(appComponent);
          }
        };

    // Folder select graph; its view model is built over the scoped folder repository.
    searchableFolderSelectActivitySubcomponentFactoryProvider =
        new Provider<NewActivityModule_ContributeSearchableFolderSelectActivity$SearchableFolderSelectActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeSearchableFolderSelectActivity$SearchableFolderSelectActivitySubcomponent.Factory
          get() {
            return new SearchableFolderSelectActivitySubcomponentFactory(appComponent);
          }
        };

    // Subfolder select graph; its view model has no injected inputs.
    searchableSubfolderSelectActivitySubcomponentFactoryProvider =
        new Provider<NewActivityModule_ContributeSearchableSubfolderSelectActivity$SearchableSubfolderSelectActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeSearchableSubfolderSelectActivity$SearchableSubfolderSelectActivitySubcomponent.Factory
          get() {
            return new SearchableSubfolderSelectActivitySubcomponentFactory(appComponent);
          }
        };

    // Navigation graph; creating one builds eleven fragment factory providers and the repositories
    // those fragments share.
    navigationActivitySubcomponentFactoryProvider =
        new Provider<NewActivityModule_ContributeNavigationActivity$NavigationActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeNavigationActivity$NavigationActivitySubcomponent.Factory
          get() {
            return new NavigationActivitySubcomponentFactory(appComponent);
          }
        };

    // Course detail activity graph, which carries its own course repository and one
    // CourseDetailFragment factory.
    courseDetailActivitySubcomponentFactoryProvider =
        new Provider<NewActivityModule_ContributeCourseDetailActivity$CourseDetailActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeCourseDetailActivity$CourseDetailActivitySubcomponent.Factory
          get() {
            return new CourseDetailActivitySubcomponentFactory(appComponent);
          }
        };

    // Assigned manual graph; the returned factory leads to a training client, a course repository
    // and two interactors per activity.
    assignedManualActivitySubcomponentFactoryProvider =
        new Provider<TrainingModule_ContributeTrainingContentsActivity$AssignedManualActivitySubcomponent.Factory>() {

          @Override
          public TrainingModule_ContributeTrainingContentsActivity$AssignedManualActivitySubcomponent.Factory
          get() {
            return new AssignedManualActivitySubcomponentFactory(appComponent);
          }
        };

    // Login graph; each subcomponent owns factories for the login and group-confirmation
    // fragments.
    loginActivitySubcomponentFactoryProvider =
        new Provider<AuthenticationModule_ContributeLoginActivity$LoginActivitySubcomponent.Factory>() {

          @Override
          public AuthenticationModule_ContributeLoginActivity$LoginActivitySubcomponent.Factory get() {
            return new LoginActivitySubcomponentFactory(appComponent);
          }
        };

    // Throws NullPointerException with this message before any provider is created if the
    // Application is null.
    Objects.requireNonNull(applicationParam, "instance cannot be null");

    // InstanceFactory hands back the same Application on every get(), so no DoubleCheck is needed
    // here.
    this.applicationProvider = InstanceFactory.create(applicationParam);

    // DoubleCheck creates the value on the first get() and returns that same object afterwards, so
    // every consumer sees one Context. This line must precede every binding that takes the
    // context.
    this.providesContextProvider =
        DoubleCheck.provider(
            AppModule_ProvidesContextFactory.create(appModuleParam, this.applicationProvider));

    // Built lazily from the context on first use and reused from then on.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(appModuleParam, this.providesContextProvider));

    // Takes the Retrofit provider assigned just above, so the two lines keep this order.
    this.provideUpdateNotificationClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideUpdateNotificationClientFactory.create(
                appModuleParam, this.provideRetrofitProvider));

    // Must be assigned before the update-notification repository, which captures it on the next
    // statement.
    this.providePermanenceSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvidePermanenceSharedPreferencesFactory.create(
                appModuleParam, this.applicationProvider));

    // Combines the notification client and the permanence preferences; injectApp() is its reader.
    this.provideUpdateNotificationRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideUpdateNotificationRepositoryFactory.create(
                appModuleParam,
                this.provideUpdateNotificationClientProvider,
                this.providePermanenceSharedPreferencesProvider));

    // Main client, built from the context; many later bindings capture this provider, so it must
    // stay ahead of them.
    this.provideTeachmeBizClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideTeachmeBizClientFactory.create(
                appModuleParam, this.providesContextProvider));

    // Second client, also from the context; the authentication repository further down takes both
    // clients.
    this.provideTeachmeBizClientKtProvider =
        DoubleCheck.provider(
            AppModule_ProvideTeachmeBizClientKtFactory.create(
                appModuleParam, this.providesContextProvider));

    // Built from the Application rather than the Context binding, as are the other two
    // SharedPreferences bindings.
    this.provideAccountSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideAccountSharedPreferencesFactory.create(
                appModuleParam, this.applicationProvider));

    // Must precede the folder repository, which is the only binding that takes it.
    this.provideTmAccountManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideTmAccountManagerFactory.create(
                appModuleParam, this.providesContextProvider));

    // Needs the main client, the account preferences and the account manager, so all three are
    // assigned above it.
    this.provideFolderRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideFolderRepositoryFactory.create(
                appModuleParam,
                this.provideTeachmeBizClientProvider,
                this.provideAccountSharedPreferencesProvider,
                this.provideTmAccountManagerProvider));

    // Built from the main client and the account preferences; only the password change graphs read
    // it.
    this.provideUserPasswordRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserPasswordRepositoryFactory.create(
                appModuleParam,
                this.provideTeachmeBizClientProvider,
                this.provideAccountSharedPreferencesProvider));

    // General preferences from the Application; only the video trim graph reads them.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideSharedPreferencesFactory.create(
                appModuleParam, this.applicationProvider));

    // Built through ResourceResolver_Factory directly rather than an AppModule method, then scoped
    // here.
    this.resourceResolverProvider =
        DoubleCheck.provider(ResourceResolver_Factory.create(providesContextProvider));

    // Takes nothing but the module, so its position is constrained only by the browse repository
    // below, which needs it.
    this.provideBrowseListDaoProvider =
        DoubleCheck.provider(AppModule_ProvideBrowseListDaoFactory.create(appModuleParam));

    // The concrete repository binding stays unwrapped; callers reach it through the
    // IBrowseManualRepository binding below, which wraps it with DoubleCheck.provider. The same
    // split applies to the logger, JWT provider and the three API clients.
    this.browseManualRepositoryProvider =
        BrowseManualRepository_Factory.create(
            provideTeachmeBizClientProvider,
            provideBrowseListDaoProvider,
            providesContextProvider);
    // Wraps the unscoped concrete repository assigned just above with DoubleCheck.provider; that
    // assignment must stay first.
    this.provideBrowseManualRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideBrowseManualRepositoryFactory.create(
                appModuleParam,
                browseManualRepositoryProvider));

    // Not wrapped with DoubleCheck.provider, even though the activity, manual and folder API
    // clients all take it. Its value comes from the training API module and the context.
    this.provideKarasuServerHttpUrlProvider =
        TrainingApiModule_ProvideKarasuServerHttpUrlFactory.create(
            trainingApiModuleParam, providesContextProvider);

    // The sender factory is created inline and handed to the module method; DoubleCheck keeps one
    // sender for the whole logger chain.
    this.provideCrashlyticsLogSenderProvider =
        DoubleCheck.provider(
            AppModule_ProvideCrashlyticsLogSenderFactory.create(
                appModuleParam, CrashlyticsLogSenderImpl_Factory.create()));
    // Captures the scoped sender assigned just above, so the sender must be assigned first.
    this.apiLoggerProvider = ApiLogger_Factory.create(provideCrashlyticsLogSenderProvider);
    // Wraps the unscoped logger so the three API clients share one instance.
    this.provideApiLoggerProvider =
        DoubleCheck.provider(
            AppModule_ProvideApiLoggerFactory.create(
                appModuleParam, apiLoggerProvider));

    // Headers take only the module, but they must still precede the three API clients that capture
    // this provider.
    this.provideHeadersProvider =
        DoubleCheck.provider(AppModule_ProvideHeadersFactory.create(appModuleParam));

    // Concrete client over the context, the unscoped server URL, the scoped logger and the
    // headers; only the scoped wrapper below reads this factory.
    this.activityApiClientProvider =
        ActivityApiClient_Factory.create(
            providesContextProvider,
            provideKarasuServerHttpUrlProvider,
            provideApiLoggerProvider,
            provideHeadersProvider);
    // Scoped wrapper; the navigation graph's ActivityRepository is its only reader.
    this.provideActivityApiClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideActivityApiClientFactory.create(
                appModuleParam,
                activityApiClientProvider));

    // Scoped authenticator from the main client; it must precede the token provider factory that
    // captures it.
    this.provideIJsonWebTokenAuthenticatorProvider =
        DoubleCheck.provider(
            AppModule_ProvideIJsonWebTokenAuthenticatorFactory.create(
                appModuleParam, provideTeachmeBizClientProvider));

    // Concrete token provider over the authenticator, the account preferences and the context, all
    // assigned earlier.
    this.jsonWebTokenProvider =
        JsonWebTokenProvider_Factory.create(
            provideIJsonWebTokenAuthenticatorProvider,
            provideAccountSharedPreferencesProvider,
            providesContextProvider);
    // Scoped wrapper read by the TrainingApiClient factory in each activity graph that needs one.
    this.provideJsonWebTokenProvider =
        DoubleCheck.provider(
            AppModule_ProvideJsonWebTokenProviderFactory.create(
                appModuleParam,
                jsonWebTokenProvider));

    // Concrete manual API client with the same four inputs as the activity client.
    this.manualApiClientProvider =
        ManualApiClient_Factory.create(
            providesContextProvider,
            provideKarasuServerHttpUrlProvider,
            provideApiLoggerProvider,
            provideHeadersProvider);
    // Scoped wrapper read by the navigation graph's API-backed manual repository.
    this.provideManualApiClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideManualApiClientFactory.create(
                appModuleParam,
                manualApiClientProvider));

    // Concrete folder API client with the same four inputs.
    this.folderApiClientProvider =
        FolderApiClient_Factory.create(
            providesContextProvider,
            provideKarasuServerHttpUrlProvider,
            provideApiLoggerProvider,
            provideHeadersProvider);
    // Scoped wrapper read by the navigation graph's API-backed folder repository.
    this.provideFolderApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideFolderApiFactory.create(
                appModuleParam,
                folderApiClientProvider));

    // Takes only the module, so it can sit anywhere in this method.
    this.provideITimeProvider =
        DoubleCheck.provider(AppModule_ProvideITimeProviderFactory.create(appModuleParam));

    // Concrete repository over the context, the account preferences and both clients; the
    // navigation graph and the two password graphs each build this same factory chain again for
    // their own authentication binding.
    this.authenticationRepositoryProvider =
        AuthenticationRepository_Factory.create(
            providesContextProvider,
            provideAccountSharedPreferencesProvider,
            provideTeachmeBizClientProvider,
            provideTeachmeBizClientKtProvider);
    // Unlike the bindings from AppModule, this one is not wrapped with DoubleCheck.provider.
    // LoginInteractor and RegisterFcmTokenInteractor both read through this same provider, so a
    // change here affects both.
    this.provideAuthenticationRepositoryProvider =
        AuthenticationInfrastructureModule_ProvideAuthenticationRepositoryFactory.create(
            authenticationInfrastructureModuleParam,
            authenticationRepositoryProvider);
    // Captures the authentication binding assigned just above; the login and group-confirmation
    // view model factories both read this provider.
    this.loginInteractorProvider =
        LoginInteractor_Factory.create(provideAuthenticationRepositoryProvider);
    // Paired with the login interactor in both login view model factories.
    this.registerFcmTokenInteractorProvider =
        RegisterFcmTokenInteractor_Factory.create(provideAuthenticationRepositoryProvider);
    // Nothing in initialize() reads it; only the login and group-confirmation fragment graphs take
    // it, after construction is complete.
    this.provideFirebaseTokenGetterProvider =
        FirebaseModule_ProvideFirebaseTokenGetterFactory.create(firebaseModuleParam);
  }

  /**
   * Each call builds a new DispatchingAndroidInjector. The second map argument is always empty here.
   */
  public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // When asked to inject an object, the injector looks its class up in this map and throws
    // IllegalArgumentException if no factory is bound, so an activity class missing from the map
    // cannot be injected through this injector.
    return DispatchingAndroidInjector_Factory.newInstance(
        this.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  // Private, with the Builder as its caller. The final module field must be set here because Java
  // lets final fields be assigned only during construction; initialize() itself reads the
  // parameter, not the field.
  private DaggerAppComponent(
      AppModule appModuleParam,
      FirebaseModule firebaseModuleParam,
      TrainingApiModule trainingApiModuleParam,
      AuthenticationInfrastructureModule authenticationInfrastructureModuleParam,
      Application applicationParam) {
    // Assigned before initialize() so the field is set before any subcomponent can be created.
    this.authenticationInfrastructureModule = authenticationInfrastructureModuleParam;
    initialize(
        appModuleParam,
        firebaseModuleParam,
        trainingApiModuleParam,
        authenticationInfrastructureModuleParam,
        applicationParam);
  }

  // Entry point from AppComponent; all the work is in injectApp().
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  // Installs the activity injector first, then the update-notification repository; the second call
  // is the first get() on that scoped chain if nothing read it earlier.
  public final App injectApp(App instance) {
    // The injector built here holds the map of all sixteen activity factories.
    App_MembersInjector.injectDispatchingActivityInjector(
        instance, dispatchingAndroidInjectorOfObject());
    App_MembersInjector.injectUpdateNotificationRepository(
        instance, provideUpdateNotificationRepositoryProvider.get());
    // Returns the same App instance it was given.
    return instance;
  }

  // Builds the root injector map. The raw Provider casts let each Provider of a specific
  // subcomponent factory sit under Provider<AndroidInjector.Factory<?>>, which its generic type
  // would otherwise rule out. builderWithExpectedSize(16) is only a sizing hint; build() throws
  // IllegalArgumentException on a duplicate class key, so each activity class may appear once.
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final Map<
          Class<?>,
          Provider<
              AndroidInjector.Factory<?>>>
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    ImmutableMap.Builder<Class<?>, Provider<AndroidInjector.Factory<?>>> builder =
        ImmutableMap.builderWithExpectedSize(16);
    builder.put(EditContentsActivity.class, (Provider) editContentsActivitySubcomponentFactoryProvider);
    builder.put(FolderManageActivity.class, (Provider) folderManageActivitySubcomponentFactoryProvider);
    builder.put(UserPasswordChangeActivity.class, (Provider) userPasswordChangeActivitySubcomponentFactoryProvider);
    builder.put(UserPasswordChangeDialogActivity.class, (Provider) userPasswordChangeDialogActivitySubcomponentFactoryProvider);
    builder.put(FolderListActivity.class, (Provider) folderListActivitySubcomponentFactoryProvider);
    builder.put(VideoTrimMuteActivity.class, (Provider) videoTrimMuteActivitySubcomponentFactoryProvider);
    builder.put(ApprovalApplicationActivity.class, (Provider) approvalApplicationActivitySubcomponentFactoryProvider);
    builder.put(TaskFolderListActivity.class, (Provider) taskFolderListActivitySubcomponentFactoryProvider);
    builder.put(ManualSearchResultActivity.class, (Provider) manualSearchResultActivitySubcomponentFactoryProvider);
    builder.put(ManualSearchCriteriaActivity.class, (Provider) manualSearchCriteriaActivitySubcomponentFactoryProvider);
    builder.put(SearchableFolderSelectActivity.class, (Provider) searchableFolderSelectActivitySubcomponentFactoryProvider);
    builder.put(SearchableSubfolderSelectActivity.class, (Provider) searchableSubfolderSelectActivitySubcomponentFactoryProvider);
    builder.put(NavigationActivity.class, (Provider) navigationActivitySubcomponentFactoryProvider);
    builder.put(CourseDetailActivity.class, (Provider) courseDetailActivitySubcomponentFactoryProvider);
    builder.put(AssignedManualActivity.class, (Provider) assignedManualActivitySubcomponentFactoryProvider);
    // Sixteenth entry, matching the expected size given above.
    builder.put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider);
    // A new immutable map on each call; nothing is cached.
    return builder.build();
  }

  // Graph for one LoginActivity. It owns providers for its two fragment factories and exposes an
  // injector whose map combines the root activity factories with those fragments, which is how
  // fragments attached to the login activity get injected.
  public static final class LoginActivitySubcomponentImpl
      implements AuthenticationModule_ContributeLoginActivity$LoginActivitySubcomponent {
    /**
     * Fragment factory providers, filled in initialize(); each get() returns a new factory holding
     * the root component and this activity graph.
     */
    public Provider<
            LoginActivityModule_ContributeGroupExistenceConfirmationFragment$GroupExistenceConfirmationFragmentSubcomponent.Factory>
        groupExistenceConfirmationFragmentSubcomponentFactoryProvider;

    public Provider<LoginActivityModule_ContributeLoginFragment$LoginFragmentSubcomponent.Factory>
        loginFragmentSubcomponentFactoryProvider;

    /**
     * Self-reference read by the anonymous providers in initialize() when they build fragment
     * factories.
     */
    public final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    public final DaggerAppComponent appComponent;

    /**
     * Private; LoginActivitySubcomponentFactory.create() calls it after null-checking the
     * activity.
     */
    private LoginActivitySubcomponentImpl(DaggerAppComponent appComponent, LoginActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    /**
     * The login activity receives the injector built here once per injectLoginActivity() call.
     */
    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // No injector factories are keyed by class name, so that map stays empty.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Creates no fragment objects: both fields only hold providers that build a factory when get()
     * is called during fragment injection.
     */
    public final void initialize(LoginActivity activity) {
      this.groupExistenceConfirmationFragmentSubcomponentFactoryProvider =
          new Provider<
              LoginActivityModule_ContributeGroupExistenceConfirmationFragment$GroupExistenceConfirmationFragmentSubcomponent.Factory>() {
            @Override
            public LoginActivityModule_ContributeGroupExistenceConfirmationFragment$GroupExistenceConfirmationFragmentSubcomponent.Factory get() {
              // Qualified this reaches the enclosing activity graph from inside the anonymous
              // provider.
              return new GroupExistenceConfirmationFragmentSubcomponentFactory(
                  LoginActivitySubcomponentImpl.this.appComponent,
                  LoginActivitySubcomponentImpl.this.loginActivitySubcomponentImpl);
            }
          };
      this.loginFragmentSubcomponentFactoryProvider =
          new Provider<LoginActivityModule_ContributeLoginFragment$LoginFragmentSubcomponent.Factory>() {
            @Override
            public LoginActivityModule_ContributeLoginFragment$LoginFragmentSubcomponent.Factory get() {
              return new LoginFragmentSubcomponentFactory(
                  LoginActivitySubcomponentImpl.this.appComponent,
                  LoginActivitySubcomponentImpl.this.loginActivitySubcomponentImpl);
            }
          };
    }

    /**
     * AndroidInjector entry point for the login activity.
     */
    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Only the fragment injector is set; the activity receives nothing else from this graph.
     */
    public final LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Eighteen entries: the sixteen root activity factories, read through appComponent, then the
     * two login fragments. A fragment class missing here cannot be injected through the login
     * activity's injector, and a duplicate key makes build() throw.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      ImmutableMap.Builder<Class<?>, Provider<AndroidInjector.Factory<?>>> builder =
          ImmutableMap.builderWithExpectedSize(18);
      builder.put(EditContentsActivity.class, (Provider) appComponent.editContentsActivitySubcomponentFactoryProvider);
      builder.put(FolderManageActivity.class, (Provider) appComponent.folderManageActivitySubcomponentFactoryProvider);
      builder.put(UserPasswordChangeActivity.class, (Provider) appComponent.userPasswordChangeActivitySubcomponentFactoryProvider);
      builder.put(UserPasswordChangeDialogActivity.class, (Provider) appComponent.userPasswordChangeDialogActivitySubcomponentFactoryProvider);
      builder.put(FolderListActivity.class, (Provider) appComponent.folderListActivitySubcomponentFactoryProvider);
      builder.put(VideoTrimMuteActivity.class, (Provider) appComponent.videoTrimMuteActivitySubcomponentFactoryProvider);
      builder.put(ApprovalApplicationActivity.class, (Provider) appComponent.approvalApplicationActivitySubcomponentFactoryProvider);
      builder.put(TaskFolderListActivity.class, (Provider) appComponent.taskFolderListActivitySubcomponentFactoryProvider);
      builder.put(ManualSearchResultActivity.class, (Provider) appComponent.manualSearchResultActivitySubcomponentFactoryProvider);
      builder.put(ManualSearchCriteriaActivity.class, (Provider) appComponent.manualSearchCriteriaActivitySubcomponentFactoryProvider);
      builder.put(SearchableFolderSelectActivity.class, (Provider) appComponent.searchableFolderSelectActivitySubcomponentFactoryProvider);
      builder.put(SearchableSubfolderSelectActivity.class, (Provider) appComponent.searchableSubfolderSelectActivitySubcomponentFactoryProvider);
      builder.put(NavigationActivity.class, (Provider) appComponent.navigationActivitySubcomponentFactoryProvider);
      builder.put(CourseDetailActivity.class, (Provider) appComponent.courseDetailActivitySubcomponentFactoryProvider);
      builder.put(AssignedManualActivity.class, (Provider) appComponent.assignedManualActivitySubcomponentFactoryProvider);
      builder.put(LoginActivity.class, (Provider) appComponent.loginActivitySubcomponentFactoryProvider);
      // Fragment entries come from this graph's own fields rather than from the root.
      builder.put(GroupExistenceConfirmationFragment.class, (Provider) groupExistenceConfirmationFragmentSubcomponentFactoryProvider);
      builder.put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider);
      return builder.build();
    }

    /**
     * Graph for one LoginFragment: a local reset-password interactor plus three root bindings feed
     * the login view model.
     */
    public static final class LoginFragmentSubcomponentImpl
        implements LoginActivityModule_ContributeLoginFragment$LoginFragmentSubcomponent {
      /**
       * Assigned after resetLoginPasswordInteractorProvider, whose provider object it captures.
       */
      public Provider<LoginViewModel> loginViewModelProvider;

      /**
       * Built here on the root's authentication binding rather than stored at the root.
       */
      public Provider<ResetLoginPasswordInteractor> resetLoginPasswordInteractorProvider;

      public final LoginFragmentSubcomponentImpl loginFragmentSubcomponentImpl = this;

      public final DaggerAppComponent appComponent;

      public final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

      /**
       * Private; LoginFragmentSubcomponentFactory.create() calls it after null-checking the
       * fragment.
       */
      private LoginFragmentSubcomponentImpl(
          DaggerAppComponent appComponent,
          LoginActivitySubcomponentImpl loginActivitySubcomponentImpl,
          LoginFragment fragment) {
        this.appComponent = appComponent;
        this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
        initialize(fragment);
      }

      /**
       * The reset-password interactor must be assigned before the view model factory captures it;
       * the login interactor, the token-registration interactor and the token getter come straight
       * from the root.
       */
      public final void initialize(LoginFragment fragment) {
        this.resetLoginPasswordInteractorProvider =
            ResetLoginPasswordInteractor_Factory.create(appComponent.provideAuthenticationRepositoryProvider);
        // Raw casts let the interactor providers pass to the view model factory without generic
        // checks.
        this.loginViewModelProvider =
            LoginViewModel_Factory.create(
                (Provider) resetLoginPasswordInteractorProvider,
                (Provider) appComponent.loginInteractorProvider,
                (Provider) appComponent.registerFcmTokenInteractorProvider,
                appComponent.provideFirebaseTokenGetterProvider);
      }

      @Override
      public void inject(LoginFragment fragment) {
        injectLoginFragment(fragment);
      }

      /**
       * Sets a new InjectedViewModelFactory on the fragment for each injection.
       */
      public final LoginFragment injectLoginFragment(LoginFragment instance) {
        LoginFragment_MembersInjector.injectViewModelFactory(instance, injectedViewModelFactory());
        return instance;
      }

      /**
       * Wraps the one-entry map below; LoginViewModel is the only class it has a provider for.
       */
      public final InjectedViewModelFactory injectedViewModelFactory() {
        return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings({"unchecked", "rawtypes"})
      public final Map<Class<? extends ViewModel>, Provider<ViewModel>>
          mapOfClassOfAndProviderOfViewModel() {
        // The raw cast fits Provider<LoginViewModel> under Provider<ViewModel>.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(
            LoginViewModel.class, (Provider) loginViewModelProvider);
      }
    }

    /**
     * Created by each get() on the activity graph's provider; create() builds a new fragment graph
     * every time it is called.
     */
    public static final class LoginFragmentSubcomponentFactory
        implements LoginActivityModule_ContributeLoginFragment$LoginFragmentSubcomponent.Factory {
      public final DaggerAppComponent appComponent;

      public final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

      private LoginFragmentSubcomponentFactory(
          DaggerAppComponent appComponent,
          LoginActivitySubcomponentImpl loginActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
      }

      @Override
      public LoginActivityModule_ContributeLoginFragment$LoginFragmentSubcomponent create(LoginFragment fragment) {
        // Throws NullPointerException on a null fragment before any bindings are built.
        Objects.requireNonNull(fragment);
        return new LoginFragmentSubcomponentImpl(appComponent, loginActivitySubcomponentImpl, fragment);
      }
    }

    /**
     * Graph for one GroupExistenceConfirmationFragment: a local group repository feeds two
     * interactors, which join the root login, token-registration and token-getter bindings in the
     * view model.
     */
    public static final class GroupExistenceConfirmationFragmentSubcomponentImpl
        implements LoginActivityModule_ContributeGroupExistenceConfirmationFragment$GroupExistenceConfirmationFragmentSubcomponent {
      public Provider<FetchGroupInformationForLoginInteractor> fetchGroupInformationForLoginInteractorProvider;

      public Provider<GroupExistenceConfirmationViewModel> groupExistenceConfirmationViewModelProvider;

      /**
       * Not scoped, so each interactor that reads it gets whatever the group repository factory
       * builds per call.
       */
      public Provider<GroupRepository> groupRepositoryProvider;

      public Provider<InquireGroupIdNameInteractor> inquireGroupIdNameInteractorProvider;

      public final GroupExistenceConfirmationFragmentSubcomponentImpl
          groupExistenceConfirmationFragmentSubcomponentImpl = this;

      public final DaggerAppComponent appComponent;

      public final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

      private GroupExistenceConfirmationFragmentSubcomponentImpl(
          DaggerAppComponent appComponent,
          LoginActivitySubcomponentImpl loginActivitySubcomponentImpl,
          GroupExistenceConfirmationFragment fragment) {
        this.appComponent = appComponent;
        this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
        initialize(fragment);
      }

      public final void initialize(GroupExistenceConfirmationFragment fragment) {
        // Must be assigned before both interactors below, which capture this provider object.
        this.groupRepositoryProvider =
            GroupRepository_Factory.create(appComponent.provideTeachmeBizClientProvider);
        this.fetchGroupInformationForLoginInteractorProvider =
            FetchGroupInformationForLoginInteractor_Factory.create(groupRepositoryProvider);
        this.inquireGroupIdNameInteractorProvider =
            InquireGroupIdNameInteractor_Factory.create(groupRepositoryProvider);
        // Five inputs: two local interactors and three root bindings.
        this.groupExistenceConfirmationViewModelProvider =
            GroupExistenceConfirmationViewModel_Factory.create(
                (Provider) fetchGroupInformationForLoginInteractorProvider,
                (Provider) inquireGroupIdNameInteractorProvider,
                (Provider) appComponent.loginInteractorProvider,
                (Provider) appComponent.registerFcmTokenInteractorProvider,
                appComponent.provideFirebaseTokenGetterProvider);
      }

      @Override
      public void inject(GroupExistenceConfirmationFragment fragment) {
        injectGroupExistenceConfirmationFragment(fragment);
      }

      /**
       * Only the view model factory is injected.
       */
      public final GroupExistenceConfirmationFragment injectGroupExistenceConfirmationFragment(
          GroupExistenceConfirmationFragment instance) {
        GroupExistenceConfirmationFragment_MembersInjector.injectViewModelFactory(
            instance, injectedViewModelFactory());
        return instance;
      }

      public final InjectedViewModelFactory injectedViewModelFactory() {
        return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings({"unchecked", "rawtypes"})
      public final Map<Class<? extends ViewModel>, Provider<ViewModel>>
          mapOfClassOfAndProviderOfViewModel() {
        // GroupExistenceConfirmationViewModel is the only key; any other class asked of the
        // factory has no provider here.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(
            GroupExistenceConfirmationViewModel.class,
            (Provider) groupExistenceConfirmationViewModelProvider);
      }
    }

    /**
     * Holds the root component and the login activity graph, passing both to each fragment graph
     * it creates.
     */
    public static final class GroupExistenceConfirmationFragmentSubcomponentFactory
        implements LoginActivityModule_ContributeGroupExistenceConfirmationFragment$GroupExistenceConfirmationFragmentSubcomponent.Factory {
      public final DaggerAppComponent appComponent;

      public final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

      private GroupExistenceConfirmationFragmentSubcomponentFactory(
          DaggerAppComponent appComponent,
          LoginActivitySubcomponentImpl loginActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
      }

      @Override
      public LoginActivityModule_ContributeGroupExistenceConfirmationFragment$GroupExistenceConfirmationFragmentSubcomponent create(
          GroupExistenceConfirmationFragment fragment) {
        Objects.requireNonNull(fragment);
        return new GroupExistenceConfirmationFragmentSubcomponentImpl(
            appComponent, loginActivitySubcomponentImpl, fragment);
      }
    }
  }

  // Root-level factory for login activity graphs; each create() yields an independent graph with
  // its own fragment providers.
  public static final class LoginActivitySubcomponentFactory
      implements AuthenticationModule_ContributeLoginActivity$LoginActivitySubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    private LoginActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthenticationModule_ContributeLoginActivity$LoginActivitySubcomponent create(LoginActivity activity) {
      Objects.requireNonNull(activity);
      // Each call creates a new activity graph, even when handed the same activity object again.
      return new LoginActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Graph for one AssignedManualActivity: a training API client over the root token provider and
  // server URL, a course repository over that client, and fetch and update interactors feeding one
  // view model.
  public static final class AssignedManualActivitySubcomponentImpl implements TrainingModule_ContributeTrainingContentsActivity$AssignedManualActivitySubcomponent {
    public Provider<AssignedManualViewModel> assignedManualViewModelProvider;

    public Provider<CourseRepository> courseRepositoryProvider;

    public Provider<TrainingApiClient> trainingApiClientProvider;

    public Provider<FetchAssignedManualStatusInteractor> fetchAssignedManualStatusInteractorProvider;

    public Provider<UpdateAssignedManualStatusInteractor> updateAssignedManualStatusInteractorProvider;

    public final AssignedManualActivitySubcomponentImpl assignedManualActivitySubcomponentImpl = this;

    public final DaggerAppComponent appComponent;

    private AssignedManualActivitySubcomponentImpl(DaggerAppComponent appComponent,
        AssignedManualActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    public final void initialize(final AssignedManualActivity activity) {
      // Same two root inputs as the training clients built in the navigation and course detail
      // graphs, but this graph keeps its own provider chain.
      this.trainingApiClientProvider = TrainingApiClient_Factory.create(appComponent.provideJsonWebTokenProvider, appComponent.provideKarasuServerHttpUrlProvider);
      this.courseRepositoryProvider = CourseRepository_Factory.create(trainingApiClientProvider);
      // Both interactors capture courseRepositoryProvider, so it must be assigned first.
      this.fetchAssignedManualStatusInteractorProvider = FetchAssignedManualStatusInteractor_Factory.create((Provider) courseRepositoryProvider);
      this.updateAssignedManualStatusInteractorProvider = UpdateAssignedManualStatusInteractor_Factory.create((Provider) courseRepositoryProvider);
      // Both interactor providers go to the view model factory with raw casts.
      this.assignedManualViewModelProvider = AssignedManualViewModel_Factory.create((Provider) fetchAssignedManualStatusInteractorProvider, (Provider) updateAssignedManualStatusInteractorProvider);
    }

    @Override
    public void inject(AssignedManualActivity activity) {
      injectAssignedManualActivity(activity);
    }

    /**
     * Injects only the view model factory.
     */
    public final AssignedManualActivity injectAssignedManualActivity(AssignedManualActivity activity) {
      AssignedManualActivity_MembersInjector.injectViewModelFactory(activity, injectedViewModelFactory());
      return activity;
    }

    public final InjectedViewModelFactory injectedViewModelFactory() {
      return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Single-key map; AssignedManualViewModel is the only class the factory can create.
     */
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(AssignedManualViewModel.class, (Provider) assignedManualViewModelProvider);
    }
  }

  // Root-level factory; each create() null-checks the activity and builds a new assigned manual
  // graph.
  public static final class AssignedManualActivitySubcomponentFactory implements TrainingModule_ContributeTrainingContentsActivity$AssignedManualActivitySubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    private AssignedManualActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TrainingModule_ContributeTrainingContentsActivity$AssignedManualActivitySubcomponent create(
        AssignedManualActivity activity) {
      Objects.requireNonNull(activity);
      return new AssignedManualActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Root-level factory for course detail activity graphs; each create() builds a new graph with
  // its own course repository.
  public static final class CourseDetailActivitySubcomponentFactory implements NewActivityModule_ContributeCourseDetailActivity$CourseDetailActivitySubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    private CourseDetailActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewActivityModule_ContributeCourseDetailActivity$CourseDetailActivitySubcomponent create(
        CourseDetailActivity activity) {
      Objects.requireNonNull(activity);
      return new CourseDetailActivitySubcomponentImpl(appComponent, activity);
    }
  }

    // Graph for one NavigationActivity. It builds user, activity, course, API-backed manual and
    // folder, and authentication repositories as providers, and its eleven fragment graphs read
    // those fields instead of creating their own. Its NavigationViewModel provider also appears in
    // the view model maps of the home, course list, course detail and user menu fragments, so
    // those fragments can reach the activity's view model class through their own factory.
    public static final class NavigationActivitySubcomponentImpl
            implements NewActivityModule_ContributeNavigationActivity$NavigationActivitySubcomponent {
    public Provider<ActivityRepository> activityRepositoryProvider;

    public Provider<AuthenticationRepository> authenticationRepositoryProvider;

    public Provider<CourseRepository> courseRepositoryProvider;

    public Provider<FetchMyProfileInteractor> fetchMyProfileInteractorProvider;

    public Provider<FolderRepository> folderRepositoryProvider;

    public Provider<GetUncompletedTaskCountInteractor> getUncompletedTaskCountInteractorProvider;

    public Provider<GetUnreadActivityCountInteractor> getUnreadActivityCountInteractorProvider;

    public Provider<LoadMyProfileInteractor> loadMyProfileInteractorProvider;

    public Provider<LoadNotCompletedCoursesCountUseCase> loadNotCompletedCoursesCountUseCaseProvider;

    /**
     * Fully qualified because a different ManualRepository class is imported for the edit and
     * course detail graphs; this one wraps the manual API client.
     */
    public Provider<jp.cylevia.teachme_biz.infrastructure.repository.manual.ManualRepository> manualRepositoryProvider;

    public Provider<NavigationViewModel> navigationViewModelProvider;

    /**
     * Navigation's own authentication binding, separate from the root one; the folder list
     * fragment's HasAuthorityInteractor reads it.
     */
    public Provider<IAuthenticationRepository> provideAuthenticationRepositoryProvider;

    /**
     * A training client distinct from those in the assigned manual and course detail graphs,
     * though all of them share the root token provider and URL.
     */
    public Provider<TrainingApiClient> trainingApiClientProvider;

    public Provider<UserRepository> userRepositoryProvider;

    /**
     * The eleven fragment factory providers from here on are filled in initialize(); each get()
     * creates a factory holding the root component and this graph.
     */
    public Provider<NavigationActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent.Factory> courseDetailFragmentSubcomponentFactoryProvider;

    public Provider<NavigationActivityModule_ContributeCourseListFragment$CourseListFragmentSubcomponent.Factory> courseListFragmentSubcomponentFactoryProvider;

    public Provider<NavigationActivityModule_ContributeFolderListFragment$FolderListFragmentSubcomponent.Factory> folderListFragmentSubcomponentFactoryProvider;

    public Provider<NavigationActivityModule_ContributeEditableManualListFragment$EditableManualListFragmentSubcomponent.Factory> editableManualListFragmentSubcomponentFactoryProvider;

    public Provider<NavigationActivityModule_ContributeHomeFragment$HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    public Provider<NavigationActivityModule_ContributePublishedManualListFragment$PublishedManualListFragmentSubcomponent.Factory> publishedManualListFragmentSubcomponentFactoryProvider;

    public Provider<NavigationActivityModule_ContributeRecentlyUpdatedPublishedManualListFragment$RecentlyUpdatedPublishedManualListFragmentSubcomponent.Factory> recentlyUpdatedPublishedManualListFragmentSubcomponentFactoryProvider;

    public Provider<NavigationActivityModule_ContributeRecentlyViewedPublishedManualListFragment$RecentlyViewedPublishedManualListFragmentSubcomponent.Factory> recentlyViewedPublishedManualListFragmentSubcomponentFactoryProvider;

    public Provider<NavigationActivityModule_ContributeSubFolderListFragment$SubFolderListFragmentSubcomponent.Factory> subFolderListFragmentSubcomponentFactoryProvider;

    public Provider<NavigationActivityModule_ContributeUserMenuDialogFragment$UserMenuDialogFragmentSubcomponent.Factory> userMenuDialogFragmentSubcomponentFactoryProvider;

    public Provider<NavigationActivityModule_ContributeLeftSideFolderListFragment$LeftSideFolderListFragmentSubcomponent.Factory> leftSideFolderListFragmentSubcomponentFactoryProvider;

    /**
     * Self-reference captured by the anonymous fragment providers in initialize().
     */
    public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl = this;

    public final DaggerAppComponent appComponent;

    /**
     * Builds a new DispatchingAndroidInjector on every call from a freshly built class-to-factory map. Nothing is cached
     * between calls.
     */
    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Assignments follow capture order: userRepositoryProvider precedes the profile and course
     * count use cases, and courseRepositoryProvider precedes the course count use case. The
     * fragment providers capture only this object, so their place is free. The manual, folder and
     * authentication repositories and the profile loader come last, which is still in time because
     * fragment graphs read them only when they are created, after this constructor returns.
     */
    public final void initialize(final NavigationActivity activityParam) {
      // User repository over the second client and the account preferences; the profile fetch,
      // profile load, course count and course list code all read this provider.
      this.userRepositoryProvider = UserRepository_Factory.create(appComponent.provideTeachmeBizClientKtProvider, appComponent.provideAccountSharedPreferencesProvider);
      this.fetchMyProfileInteractorProvider = FetchMyProfileInteractor_Factory.create(userRepositoryProvider);
      // Needs only the account preferences; no repository is involved.
      this.getUncompletedTaskCountInteractorProvider = GetUncompletedTaskCountInteractor_Factory.create(appComponent.provideAccountSharedPreferencesProvider);
      // Wraps the root's scoped activity API client.
      this.activityRepositoryProvider = ActivityRepository_Factory.create(appComponent.provideActivityApiClientProvider);
      this.getUnreadActivityCountInteractorProvider = GetUnreadActivityCountInteractor_Factory.create(activityRepositoryProvider);
      // Training client over the root token provider and server URL.
      this.trainingApiClientProvider = TrainingApiClient_Factory.create(appComponent.provideJsonWebTokenProvider, appComponent.provideKarasuServerHttpUrlProvider);
      // Read here by the course count use case and later by the course list and navigation course
      // detail fragments.
      this.courseRepositoryProvider = CourseRepository_Factory.create(trainingApiClientProvider);
      // The raw Provider cast is unchecked. The compiler does not verify the element type
      // here, so a mismatched provider would surface only when the value is used.
      this.loadNotCompletedCoursesCountUseCaseProvider = LoadNotCompletedCoursesCountUseCase_Factory.create((Provider) courseRepositoryProvider, (Provider) userRepositoryProvider);
      // Four inputs; the course count provider goes in without a raw cast, unlike the three
      // interactor providers.
      this.navigationViewModelProvider = NavigationViewModel_Factory.create((Provider) fetchMyProfileInteractorProvider, (Provider) getUncompletedTaskCountInteractorProvider, (Provider) getUnreadActivityCountInteractorProvider, loadNotCompletedCoursesCountUseCaseProvider);
      // Same lazy pattern as the root: each get() builds a new fragment factory bound to this
      // graph.
      this.homeFragmentSubcomponentFactoryProvider = new Provider<NavigationActivityModule_ContributeHomeFragment$HomeFragmentSubcomponent.Factory>() {
        @Override
        public NavigationActivityModule_ContributeHomeFragment$HomeFragmentSubcomponent.Factory get(
            ) {
          return new HomeFragmentSubcomponentFactory(appComponent, navigationActivitySubcomponentImpl);
        }

      };
      this.folderListFragmentSubcomponentFactoryProvider = new Provider<NavigationActivityModule_ContributeFolderListFragment$FolderListFragmentSubcomponent.Factory>() {
        @Override
        public NavigationActivityModule_ContributeFolderListFragment$FolderListFragmentSubcomponent.Factory get(
            ) {
          return new FolderListFragmentSubcomponentFactory(appComponent, navigationActivitySubcomponentImpl);
        }

      };
      this.subFolderListFragmentSubcomponentFactoryProvider = new Provider<NavigationActivityModule_ContributeSubFolderListFragment$SubFolderListFragmentSubcomponent.Factory>() {
        @Override
        public NavigationActivityModule_ContributeSubFolderListFragment$SubFolderListFragmentSubcomponent.Factory get(
            ) {
          return new SubFolderListFragmentSubcomponentFactory(appComponent, navigationActivitySubcomponentImpl);
        }

      };
      this.publishedManualListFragmentSubcomponentFactoryProvider = new Provider<NavigationActivityModule_ContributePublishedManualListFragment$PublishedManualListFragmentSubcomponent.Factory>() {
        @Override
        public NavigationActivityModule_ContributePublishedManualListFragment$PublishedManualListFragmentSubcomponent.Factory get(
            ) {
          return new PublishedManualListFragmentSubcomponentFactory(appComponent, navigationActivitySubcomponentImpl);
        }

      };
      this.recentlyViewedPublishedManualListFragmentSubcomponentFactoryProvider = new Provider<NavigationActivityModule_ContributeRecentlyViewedPublishedManualListFragment$RecentlyViewedPublishedManualListFragmentSubcomponent.Factory>() {
        @Override
        public NavigationActivityModule_ContributeRecentlyViewedPublishedManualListFragment$RecentlyViewedPublishedManualListFragmentSubcomponent.Factory get(
            ) {
          return new RecentlyViewedPublishedManualListFragmentSubcomponentFactory(appComponent, navigationActivitySubcomponentImpl);
        }

      };
      this.recentlyUpdatedPublishedManualListFragmentSubcomponentFactoryProvider = new Provider<NavigationActivityModule_ContributeRecentlyUpdatedPublishedManualListFragment$RecentlyUpdatedPublishedManualListFragmentSubcomponent.Factory>() {
        @Override
        public NavigationActivityModule_ContributeRecentlyUpdatedPublishedManualListFragment$RecentlyUpdatedPublishedManualListFragmentSubcomponent.Factory get(
            ) {
          return new RecentlyUpdatedPublishedManualListFragmentSubcomponentFactory(appComponent, navigationActivitySubcomponentImpl);
        }

      };
      this.editableManualListFragmentSubcomponentFactoryProvider = new Provider<NavigationActivityModule_ContributeEditableManualListFragment$EditableManualListFragmentSubcomponent.Factory>() {
        @Override
        public NavigationActivityModule_ContributeEditableManualListFragment$EditableManualListFragmentSubcomponent.Factory get(
            ) {
          return new EditableManualListFragmentSubcomponentFactory(appComponent, navigationActivitySubcomponentImpl);
        }

      };
      this.leftSideFolderListFragmentSubcomponentFactoryProvider = new Provider<NavigationActivityModule_ContributeLeftSideFolderListFragment$LeftSideFolderListFragmentSubcomponent.Factory>() {
        @Override
        public NavigationActivityModule_ContributeLeftSideFolderListFragment$LeftSideFolderListFragmentSubcomponent.Factory get(
            ) {
          return new LeftSideFolderListFragmentSubcomponentFactory(appComponent, navigationActivitySubcomponentImpl);
        }

      };
      this.courseListFragmentSubcomponentFactoryProvider = new Provider<NavigationActivityModule_ContributeCourseListFragment$CourseListFragmentSubcomponent.Factory>() {
        @Override
        public NavigationActivityModule_ContributeCourseListFragment$CourseListFragmentSubcomponent.Factory get(
            ) {
          return new CourseListFragmentSubcomponentFactory(appComponent, navigationActivitySubcomponentImpl);
        }

      };
      this.courseDetailFragmentSubcomponentFactoryProvider = new Provider<NavigationActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent.Factory>() {
        @Override
        public NavigationActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent.Factory get(
            ) {
          // Returns the NAM_CCDF factory; the course detail activity graph uses its CDAM_CCDF
          // factory for the same fragment class.
          return new NAM_CCDF_CourseDetailFragmentSubcomponentFactory(appComponent, navigationActivitySubcomponentImpl);
        }

      };
      this.userMenuDialogFragmentSubcomponentFactoryProvider = new Provider<NavigationActivityModule_ContributeUserMenuDialogFragment$UserMenuDialogFragmentSubcomponent.Factory>() {
        @Override
        public NavigationActivityModule_ContributeUserMenuDialogFragment$UserMenuDialogFragmentSubcomponent.Factory get(
            ) {
          return new UserMenuDialogFragmentSubcomponentFactory(appComponent, navigationActivitySubcomponentImpl);
        }

      };
      // Wraps the root's scoped manual API client; the home, published and both recent manual
      // fragments read this provider.
      this.manualRepositoryProvider = jp.cylevia.teachme_biz.infrastructure.repository.manual.ManualRepository_Factory.create(appComponent.provideManualApiClientProvider);
      // Wraps the root's scoped folder API client; the folder list and subfolder list fragments
      // read it.
      this.folderRepositoryProvider = FolderRepository_Factory.create(appComponent.provideFolderApiProvider);
      // Rebuilds the root's authentication factory chain inside this graph.
      this.authenticationRepositoryProvider = AuthenticationRepository_Factory.create(appComponent.providesContextProvider, appComponent.provideAccountSharedPreferencesProvider, appComponent.provideTeachmeBizClientProvider, appComponent.provideTeachmeBizClientKtProvider);
      // Calls the stored root module, which is why the root keeps
      // authenticationInfrastructureModule as a field.
      this.provideAuthenticationRepositoryProvider = AuthenticationInfrastructureModule_ProvideAuthenticationRepositoryFactory.create(appComponent.authenticationInfrastructureModule, authenticationRepositoryProvider);
      // The user menu dialog's view model reads this; it is set by the time that fragment's graph
      // is created through this graph's injector.
      this.loadMyProfileInteractorProvider = LoadMyProfileInteractor_Factory.create((Provider) userRepositoryProvider);
    }

    /**
     * Sets the view model factory, then the fragment injector; both are built new for this call.
     */
    public final NavigationActivity injectNavigationActivity(NavigationActivity instance) {
      NavigationActivity_MembersInjector.injectViewModelFactory(instance, injectedViewModelFactory());
      NavigationActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Each call wraps a new map holding only NavigationViewModel; the left side folder fragment
     * also receives a factory from here.
     */
    public final InjectedViewModelFactory injectedViewModelFactory() {
      return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

        /**
         * Twenty-seven entries: sixteen root activity factories followed by the eleven fragment
         * factories owned here. The builder is raw, so the puts need no casts and the unchecked
         * result is returned as the typed map. A fragment added to the navigation graph needs its
         * own put, or injecting it through this injector throws.
         */
        public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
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
            // Fragment entries start here and come from this graph's fields.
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

        /**
         * Single key; fragments that need NavigationViewModel add this same provider to their own
         * maps.
         */
        public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(NavigationViewModel.class,
                    (Provider) navigationViewModelProvider);
        }

        /**
         * Private; NavigationActivitySubcomponentFactory.create() is its caller.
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
         * Graph for one UserMenuDialogFragment; its view model is built from the navigation
         * graph's profile loader.
         */
        public static final class UserMenuDialogFragmentSubcomponentImpl
                implements NavigationActivityModule_ContributeUserMenuDialogFragment$UserMenuDialogFragmentSubcomponent {
            public Provider<UserMenuViewModel> userMenuViewModelProvider;
            public final UserMenuDialogFragmentSubcomponentImpl userMenuDialogFragmentSubcomponentImpl = this;
            public final DaggerAppComponent appComponent;
            public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

            public final void initialize(UserMenuDialogFragment fragment) {
                // Reads a field the navigation graph assigns at the end of its initialize(), which
                // has finished by now.
                userMenuViewModelProvider = UserMenuViewModel_Factory.create((Provider) navigationActivitySubcomponentImpl.loadMyProfileInteractorProvider);
            }

            /**
             * Only the view model factory is injected.
             */
            public final UserMenuDialogFragment injectUserMenuDialogFragment(UserMenuDialogFragment fragment) {
                UserMenuDialogFragment_MembersInjector.injectViewModelFactory(fragment, injectedViewModelFactory());
                return fragment;
            }

            public final InjectedViewModelFactory injectedViewModelFactory() {
                return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
                // ImmutableMap.of throws IllegalArgumentException on a duplicate key, so a
                // fragment view model must never be registered under NavigationViewModel.class.
                // The raw casts let typed providers sit in a map of Provider<ViewModel>.
                return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(NavigationViewModel.class,
                        (Provider) navigationActivitySubcomponentImpl.navigationViewModelProvider,
                        UserMenuViewModel.class, (Provider) userMenuViewModelProvider);
            }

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
         * Holds the root component and the navigation graph and passes both to each dialog graph
         * it creates.
         */
        public static final class UserMenuDialogFragmentSubcomponentFactory
                implements NavigationActivityModule_ContributeUserMenuDialogFragment$UserMenuDialogFragmentSubcomponent.Factory {
            public final DaggerAppComponent appComponent;
            public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

            @Override
            public NavigationActivityModule_ContributeUserMenuDialogFragment$UserMenuDialogFragmentSubcomponent create(UserMenuDialogFragment fragment) {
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
         * Course detail graph when the fragment is shown inside the navigation activity: it reuses
         * that activity's course repository and adds an edit-detail manual repository of its own.
         */
        public static final class NAM_CCDF_CourseDetailFragmentSubcomponentImpl
                implements NavigationActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent {
            public Provider<CourseDetailViewModel> courseDetailViewModelProvider;
            public Provider<FetchMyCourseDetailInteractor> fetchMyCourseDetailInteractorProvider;
            public Provider<ManualRepository> manualRepositoryProvider;
            public final NAM_CCDF_CourseDetailFragmentSubcomponentImpl nAM_CCDF_CourseDetailFragmentSubcomponentImpl = this;
            public final DaggerAppComponent appComponent;
            public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

            public final void initialize(CourseDetailFragment fragment) {
                // This ManualRepository is the edit-detail class imported at the top, built from
                // both clients, not the API-backed one the navigation graph holds.
                manualRepositoryProvider = ManualRepository_Factory.create(appComponent.provideTeachmeBizClientProvider,
                        appComponent.provideTeachmeBizClientKtProvider);
                // The assignment inside the argument stores the interactor provider in its field
                // and passes that same object to the view model factory, so both refer to one
                // provider; the time provider comes from the root.
                courseDetailViewModelProvider = CourseDetailViewModel_Factory.create((Provider) (fetchMyCourseDetailInteractorProvider = FetchMyCourseDetailInteractor_Factory.create((Provider) navigationActivitySubcomponentImpl.courseRepositoryProvider,
                        (Provider) manualRepositoryProvider)), appComponent.provideITimeProvider);
            }

            public final CourseDetailFragment injectCourseDetailFragment(CourseDetailFragment fragment) {
                CourseDetailFragment_MembersInjector.injectViewModelFactory(fragment, injectedViewModelFactory());
                return fragment;
            }

            public final InjectedViewModelFactory injectedViewModelFactory() {
                return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
                // Two keys, the activity's NavigationViewModel and this fragment's
                // CourseDetailViewModel; ImmutableMap.of rejects equal keys.
                return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(NavigationViewModel.class,
                        (Provider) navigationActivitySubcomponentImpl.navigationViewModelProvider,
                        CourseDetailViewModel.class, (Provider) courseDetailViewModelProvider);
            }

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
         * Holds the root and navigation graphs for each course detail graph it creates.
         */
        public static final class NAM_CCDF_CourseDetailFragmentSubcomponentFactory
                implements NavigationActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent.Factory {
            public final DaggerAppComponent appComponent;
            public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

            @Override
            public NavigationActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent create(CourseDetailFragment fragment) {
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
         * Course list graph that reuses the navigation activity's course and user repositories.
         */
        public static final class CourseListFragmentSubcomponentImpl
                implements NavigationActivityModule_ContributeCourseListFragment$CourseListFragmentSubcomponent {
            public Provider<CourseListViewModel> courseListViewModelProvider;
            public Provider<FetchMyCoursesInteractor> fetchMyCoursesInteractorProvider;
            public final CourseListFragmentSubcomponentImpl courseListFragmentSubcomponentImpl = this;
            public final DaggerAppComponent appComponent;
            public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

            public final void initialize(CourseListFragment fragment) {
                // Same assignment-inside-argument pattern: the courses interactor is stored and
                // passed at once, drawing on both activity repositories, with the root time
                // provider as the view model's second input.
                courseListViewModelProvider = CourseListViewModel_Factory.create((Provider) (fetchMyCoursesInteractorProvider = FetchMyCoursesInteractor_Factory.create((Provider) navigationActivitySubcomponentImpl.courseRepositoryProvider,
                        (Provider) navigationActivitySubcomponentImpl.userRepositoryProvider)), appComponent.provideITimeProvider);
            }

            public final CourseListFragment injectCourseListFragment(CourseListFragment fragment) {
                CourseListFragment_MembersInjector.injectViewModelFactory(fragment, injectedViewModelFactory());
                return fragment;
            }

            public final InjectedViewModelFactory injectedViewModelFactory() {
                return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
                // Exposes both the activity's NavigationViewModel and CourseListViewModel.
                return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(NavigationViewModel.class,
                        (Provider) navigationActivitySubcomponentImpl.navigationViewModelProvider,
                        CourseListViewModel.class, (Provider) courseListViewModelProvider);
            }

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
         * Holds the root and navigation graphs for each course list graph it creates.
         */
        public static final class CourseListFragmentSubcomponentFactory
                implements NavigationActivityModule_ContributeCourseListFragment$CourseListFragmentSubcomponent.Factory {
            public final DaggerAppComponent appComponent;
            public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

            @Override
            public NavigationActivityModule_ContributeCourseListFragment$CourseListFragmentSubcomponent create(CourseListFragment fragment) {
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
         * Graph for the left side folder list fragment. It has no initialize() and no providers:
         * its view model is constructed directly, and its view model factory is the navigation
         * activity's.
         */
        public static final class LeftSideFolderListFragmentSubcomponentImpl
                implements NavigationActivityModule_ContributeLeftSideFolderListFragment$LeftSideFolderListFragmentSubcomponent {
            public final LeftSideFolderListFragmentSubcomponentImpl leftSideFolderListFragmentSubcomponentImpl = this;
            public final DaggerAppComponent appComponent;
      public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

      private LeftSideFolderListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
          NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl,
          LeftSideFolderListFragment fragment) {
        this.appComponent = appComponent;
        this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;


      }

      /**
       * Builds a new view model on each call from the scoped main client, bypassing any provider
       * map.
       */
      public final LeftSideFolderListViewModel leftSideFolderListViewModel() {
        return new LeftSideFolderListViewModel(appComponent.provideTeachmeBizClientProvider.get());
      }

      /**
       * Three injections: the root folder repository, a directly built view model, and the
       * activity's factory whose map holds only NavigationViewModel.
       */
      public final LeftSideFolderListFragment injectLeftSideFolderListFragment(LeftSideFolderListFragment instance) {
        LeftSideFolderListFragment_MembersInjector.injectFolderRepository(instance, appComponent.provideFolderRepositoryProvider.get());
        LeftSideFolderListFragment_MembersInjector.injectViewModel(instance, leftSideFolderListViewModel());
        LeftSideFolderListFragment_MembersInjector.injectViewModelFactory(instance, navigationActivitySubcomponentImpl.injectedViewModelFactory());
        return instance;
      }

      @Override
      public void inject(LeftSideFolderListFragment fragment) {
        injectLeftSideFolderListFragment(fragment);
      }
        }

    /**
     * Holds the root and navigation graphs for each left side folder graph it creates.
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
        Objects.requireNonNull(fragment);
        return new LeftSideFolderListFragmentSubcomponentImpl(appComponent, navigationActivitySubcomponentImpl, fragment);
      }
    }

    /**
     * Holds the root and navigation graphs for each editable list graph it creates.
     */
    public static final class EditableManualListFragmentSubcomponentFactory implements NavigationActivityModule_ContributeEditableManualListFragment$EditableManualListFragmentSubcomponent.Factory {
      public final DaggerAppComponent appComponent;

      public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

      private EditableManualListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
          NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;
      }

      @Override
      public NavigationActivityModule_ContributeEditableManualListFragment$EditableManualListFragmentSubcomponent create(
          EditableManualListFragment fragment) {
        Objects.requireNonNull(fragment);
        return new EditableManualListFragmentSubcomponentImpl(appComponent, navigationActivitySubcomponentImpl, fragment);
      }
    }

    /**
     * Graph for the editable manual list fragment: it injects plain objects rather than a view
     * model factory.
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
        // Passes the navigation activity's injector, so this fragment can inject any class that
        // the activity's map covers.
        EditableManualListFragment_MembersInjector.injectFragmentInjector(instance, navigationActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
        // The scoped root folder repository and main client are fetched at injection time; a first
        // injection here can be what creates them.
        EditableManualListFragment_MembersInjector.injectFolderRepository(instance, appComponent.provideFolderRepositoryProvider.get());
        EditableManualListFragment_MembersInjector.injectTeachmeBizClient(instance, appComponent.provideTeachmeBizClientProvider.get());
        return instance;
      }

      @Override
      public void inject(EditableManualListFragment fragment) {
        injectEditableManualListFragment(fragment);
      }
    }

    /**
     * Holds the root and navigation graphs for each recently updated list graph it creates.
     */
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
     * Graph for the recently updated published manual list. The fragment receives a
     * RecentlyUpdatedPublishedManualListViewModel.Factory from factoryProvider instead of an
     * InjectedViewModelFactory.
     */
    public static final class RecentlyUpdatedPublishedManualListFragmentSubcomponentImpl implements NavigationActivityModule_ContributeRecentlyUpdatedPublishedManualListFragment$RecentlyUpdatedPublishedManualListFragmentSubcomponent {
      public final RecentlyUpdatedPublishedManualListFragmentSubcomponentImpl recentlyUpdatedPublishedManualListFragmentSubcomponentImpl = this;

      public final DaggerAppComponent appComponent;

      public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

      /**
       * Built on the navigation graph's API-backed manual repository.
       */
      public Provider<GetPageableRecentlyUpdatedManualInteractor> getPageableRecentlyUpdatedManualInteractorProvider;

      /**
       * Named like a provider but typed as the concrete _Factory; it is passed as is to the
       * _Factory_Impl below.
       */
      public RecentlyUpdatedPublishedManualListViewModel_Factory recentlyUpdatedPublishedManualListViewModelProvider;

      public Provider<RecentlyUpdatedPublishedManualListViewModel.Factory> factoryProvider;

      private RecentlyUpdatedPublishedManualListFragmentSubcomponentImpl(
          DaggerAppComponent appComponent,
          NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl,
          RecentlyUpdatedPublishedManualListFragment fragment) {
        this.appComponent = appComponent;
        this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;

        initialize(fragment);

      }

      /**
       * Order follows capture: the interactor, then the view model _Factory over it, then the
       * Factory provider over that.
       */
      public final void initialize(final RecentlyUpdatedPublishedManualListFragment fragment) {
        this.getPageableRecentlyUpdatedManualInteractorProvider = GetPageableRecentlyUpdatedManualInteractor_Factory.create(navigationActivitySubcomponentImpl.manualRepositoryProvider);
        this.recentlyUpdatedPublishedManualListViewModelProvider = RecentlyUpdatedPublishedManualListViewModel_Factory.create((Provider) getPageableRecentlyUpdatedManualInteractorProvider);
        this.factoryProvider = RecentlyUpdatedPublishedManualListViewModel_Factory_Impl.create(recentlyUpdatedPublishedManualListViewModelProvider);
      }

      public final RecentlyUpdatedPublishedManualListFragment injectRecentlyUpdatedPublishedManualListFragment(
          RecentlyUpdatedPublishedManualListFragment instance) {
        // Calls factoryProvider.get() at injection time.
        RecentlyUpdatedPublishedManualListFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
        return instance;
      }

      @Override
      public void inject(RecentlyUpdatedPublishedManualListFragment fragment) {
        injectRecentlyUpdatedPublishedManualListFragment(fragment);
      }
    }

    /**
     * Holds the root and navigation graphs for each recently viewed list graph it creates.
     */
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

    /**
     * Recently viewed counterpart of the graph above, with the same three-step chain built over
     * GetMoreRecentlyViewedManualInteractor.
     */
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
       * Interactor over the navigation manual repository first, then the _Factory and the Factory
       * provider that depend on it.
       */
      public final void initialize(final RecentlyViewedPublishedManualListFragment fragment) {
        this.getMoreRecentlyViewedManualInteractorProvider = GetMoreRecentlyViewedManualInteractor_Factory.create(navigationActivitySubcomponentImpl.manualRepositoryProvider);
        this.recentlyViewedPublishedManualListViewModelProvider = RecentlyViewedPublishedManualListViewModel_Factory.create((Provider) getMoreRecentlyViewedManualInteractorProvider);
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

    /**
     * Holds the root and navigation graphs for each published list graph it creates.
     */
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

    /**
     * Published manual list graph; same three-step chain as the recent lists, except the view
     * model _Factory also takes the root account preferences.
     */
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

      public final void initialize(final PublishedManualListFragment fragment) {
        this.getPublishedManualInteractorProvider = GetPublishedManualInteractor_Factory.create(navigationActivitySubcomponentImpl.manualRepositoryProvider);
        // Account preferences are a second input here, unlike the two recent lists.
        this.publishedManualListViewModelProvider = PublishedManualListViewModel_Factory.create((Provider) getPublishedManualInteractorProvider, appComponent.provideAccountSharedPreferencesProvider);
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

    /**
     * Holds the root and navigation graphs for each subfolder list graph it creates.
     */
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

    /**
     * Subfolder list graph with the three-step chain over the navigation graph's API-backed folder
     * repository.
     */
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

      public final void initialize(final SubFolderListFragment fragment) {
        this.getSubFolderListInteractorProvider = GetSubFolderListInteractor_Factory.create(navigationActivitySubcomponentImpl.folderRepositoryProvider);
        this.subFolderListViewModelProvider = SubFolderListViewModel_Factory.create((Provider) getSubFolderListInteractorProvider);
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

    /**
     * Folder list graph: a folder interactor over the navigation folder repository and an
     * authority interactor over navigation's authentication binding feed the view model _Factory.
     */
    public static final class FolderListFragmentSubcomponentImpl implements NavigationActivityModule_ContributeFolderListFragment$FolderListFragmentSubcomponent {
      public Provider<FolderListViewModel.Factory> factoryProvider;
      public Provider<GetFolderListInteractor> getFolderListInteractorProvider;

      public FolderListViewModel_Factory folderListViewModelProvider;

      public Provider<HasAuthorityInteractor> hasAuthorityInteractorProvider;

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
        // Uses the navigation graph's authentication binding rather than the root one.
        this.hasAuthorityInteractorProvider = HasAuthorityInteractor_Factory.create(navigationActivitySubcomponentImpl.provideAuthenticationRepositoryProvider);
        this.folderListViewModelProvider = FolderListViewModel_Factory.create((Provider) getFolderListInteractorProvider, (Provider) hasAuthorityInteractorProvider);
        this.factoryProvider = FolderListViewModel_Factory_Impl.create(folderListViewModelProvider);
      }

      @Override
      public void inject(FolderListFragment fragment) {
        injectFolderListFragment(fragment);
      }

      public final FolderListFragment injectFolderListFragment(FolderListFragment instance) {
        FolderListFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
        return instance;
      }
    }

    public static final class FolderListFragmentSubcomponentFactory implements NavigationActivityModule_ContributeFolderListFragment$FolderListFragmentSubcomponent.Factory {
      public final DaggerAppComponent appComponent;

      public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

      private FolderListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
          NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;
      }

      @Override
      public NavigationActivityModule_ContributeFolderListFragment$FolderListFragmentSubcomponent create(
          FolderListFragment fragment) {
        Objects.requireNonNull(fragment);
        return new FolderListFragmentSubcomponentImpl(appComponent, navigationActivitySubcomponentImpl, fragment);
      }
    }

    /**
     * Holds the root and navigation graphs for each home graph it creates.
     */
    public static final class HomeFragmentSubcomponentFactory implements NavigationActivityModule_ContributeHomeFragment$HomeFragmentSubcomponent.Factory {
      public final DaggerAppComponent appComponent;

      public final NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl;

      private HomeFragmentSubcomponentFactory(DaggerAppComponent appComponent,
          NavigationActivitySubcomponentImpl navigationActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.navigationActivitySubcomponentImpl = navigationActivitySubcomponentImpl;
      }

      @Override
      public NavigationActivityModule_ContributeHomeFragment$HomeFragmentSubcomponent create(
          HomeFragment fragment) {
        Objects.requireNonNull(fragment);
        return new HomeFragmentSubcomponentImpl(appComponent, navigationActivitySubcomponentImpl, fragment);
      }
    }

    /**
     * Home fragment graph: two interactors over the navigation manual repository plus the root
     * account preferences feed HomeViewModel.
     */
    public static final class HomeFragmentSubcomponentImpl implements NavigationActivityModule_ContributeHomeFragment$HomeFragmentSubcomponent {
      public Provider<GetRecentlyUpdatedManualInteractor> getRecentlyUpdatedManualInteractorProvider;

      public Provider<GetRecentlyViewedManualInteractor> getRecentlyViewedManualInteractorProvider;

      public Provider<HomeViewModel> homeViewModelProvider;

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
        // Both interactors capture the same manual repository provider.
        this.getRecentlyViewedManualInteractorProvider = GetRecentlyViewedManualInteractor_Factory.create(navigationActivitySubcomponentImpl.manualRepositoryProvider);
        this.getRecentlyUpdatedManualInteractorProvider = GetRecentlyUpdatedManualInteractor_Factory.create(navigationActivitySubcomponentImpl.manualRepositoryProvider);
        this.homeViewModelProvider = HomeViewModel_Factory.create((Provider) getRecentlyViewedManualInteractorProvider, (Provider) getRecentlyUpdatedManualInteractorProvider, appComponent.provideAccountSharedPreferencesProvider);
      }

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }

      public final HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragment_MembersInjector.injectViewModelFactory(instance, injectedViewModelFactory());
        return instance;
      }

      public final InjectedViewModelFactory injectedViewModelFactory() {
        return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
          ) {
        // Exposes NavigationViewModel alongside HomeViewModel.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(NavigationViewModel.class, (Provider) navigationActivitySubcomponentImpl.navigationViewModelProvider, HomeViewModel.class, (Provider) homeViewModelProvider);
      }
    }

  }

  // Graph for one CourseDetailActivity: its own training client and course repository, plus one
  // CourseDetailFragment factory.
  public static final class CourseDetailActivitySubcomponentImpl implements NewActivityModule_ContributeCourseDetailActivity$CourseDetailActivitySubcomponent {
    public Provider<CourseRepository> courseRepositoryProvider;

    public Provider<TrainingApiClient> trainingApiClientProvider;

    public Provider<CourseDetailActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent.Factory> courseDetailFragmentSubcomponentFactoryProvider;

    public final CourseDetailActivitySubcomponentImpl courseDetailActivitySubcomponentImpl = this;

    public final DaggerAppComponent appComponent;

    private CourseDetailActivitySubcomponentImpl(DaggerAppComponent appComponent,
        CourseDetailActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    public final void initialize(final CourseDetailActivity activity) {
      // Assigned before the course repository, which is in time because the fragment graph reads
      // courseRepositoryProvider only when it is created after this method returns.
      this.courseDetailFragmentSubcomponentFactoryProvider = new Provider<CourseDetailActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent.Factory>() {
        @Override
        public CourseDetailActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent.Factory get(
            ) {
          return new CDAM_CCDF_CourseDetailFragmentSubcomponentFactory(appComponent, courseDetailActivitySubcomponentImpl);
        }
      };
      // Training client over the root token provider and URL, separate from those in the other
      // graphs.
      this.trainingApiClientProvider = TrainingApiClient_Factory.create(appComponent.provideJsonWebTokenProvider, appComponent.provideKarasuServerHttpUrlProvider);
      this.courseRepositoryProvider = CourseRepository_Factory.create(trainingApiClientProvider);
    }

    @Override
    public void inject(CourseDetailActivity activity) {
      injectCourseDetailActivity(activity);
    }

    /**
     * Injects only the fragment injector.
     */
    public final CourseDetailActivity injectCourseDetailActivity(CourseDetailActivity activity) {
      CourseDetailActivity_MembersInjector.injectFragmentInjector(activity, dispatchingAndroidInjectorOfObject());
      return activity;
    }

    // Activities from the app component plus this activity's own fragment.
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Raw builder with seventeen puts; the entries are added without casts.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(17);
      builder.put(EditContentsActivity.class, appComponent.editContentsActivitySubcomponentFactoryProvider);
      builder.put(FolderManageActivity.class, appComponent.folderManageActivitySubcomponentFactoryProvider);
      builder.put(UserPasswordChangeActivity.class, appComponent.userPasswordChangeActivitySubcomponentFactoryProvider);
      builder.put(UserPasswordChangeDialogActivity.class, appComponent.userPasswordChangeDialogActivitySubcomponentFactoryProvider);
      builder.put(FolderListActivity.class, appComponent.folderListActivitySubcomponentFactoryProvider);
      builder.put(VideoTrimMuteActivity.class, appComponent.videoTrimMuteActivitySubcomponentFactoryProvider);
      builder.put(ApprovalApplicationActivity.class, appComponent.approvalApplicationActivitySubcomponentFactoryProvider);
      builder.put(TaskFolderListActivity.class, appComponent.taskFolderListActivitySubcomponentFactoryProvider);
      builder.put(ManualSearchResultActivity.class, appComponent.manualSearchResultActivitySubcomponentFactoryProvider);
      builder.put(ManualSearchCriteriaActivity.class, appComponent.manualSearchCriteriaActivitySubcomponentFactoryProvider);
      builder.put(SearchableFolderSelectActivity.class, appComponent.searchableFolderSelectActivitySubcomponentFactoryProvider);
      builder.put(SearchableSubfolderSelectActivity.class, appComponent.searchableSubfolderSelectActivitySubcomponentFactoryProvider);
      builder.put(NavigationActivity.class, appComponent.navigationActivitySubcomponentFactoryProvider);
      builder.put(CourseDetailActivity.class, appComponent.courseDetailActivitySubcomponentFactoryProvider);
      builder.put(AssignedManualActivity.class, appComponent.assignedManualActivitySubcomponentFactoryProvider);
      builder.put(LoginActivity.class, appComponent.loginActivitySubcomponentFactoryProvider);
      // The only fragment entry; it maps to the CDAM_CCDF factory.
      builder.put(CourseDetailFragment.class, courseDetailFragmentSubcomponentFactoryProvider);
      return builder.build();
    }

    /**
     * Holds the root component and this activity graph for each fragment graph it creates.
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
        Objects.requireNonNull(fragment);
        return new CDAM_CCDF_CourseDetailFragmentSubcomponentImpl(appComponent, courseDetailActivitySubcomponentImpl, fragment);
      }
    }

    /**
     * Course detail fragment graph under the course detail activity; its factory map, unlike the
     * navigation variant, holds only CourseDetailViewModel.
     */
    public static final class CDAM_CCDF_CourseDetailFragmentSubcomponentImpl implements CourseDetailActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent {
      public Provider<CourseDetailViewModel> courseDetailViewModelProvider;

      public Provider<FetchMyCourseDetailInteractor> fetchMyCourseDetailInteractorProvider;

      public Provider<ManualRepository> manualRepositoryProvider;

      public final CDAM_CCDF_CourseDetailFragmentSubcomponentImpl cDAM_CCDF_CourseDetailFragmentSubcomponentImpl = this;

      public final DaggerAppComponent appComponent;

      public final CourseDetailActivitySubcomponentImpl courseDetailActivitySubcomponentImpl;

      private CDAM_CCDF_CourseDetailFragmentSubcomponentImpl(DaggerAppComponent appComponent,
          CourseDetailActivitySubcomponentImpl courseDetailActivitySubcomponentImpl,
          CourseDetailFragment fragment) {
        this.appComponent = appComponent;
        this.courseDetailActivitySubcomponentImpl = courseDetailActivitySubcomponentImpl;
        initialize(fragment);
      }

      public final void initialize(final CourseDetailFragment fragment) {
        // Edit-detail manual repository over both root clients.
        this.manualRepositoryProvider = ManualRepository_Factory.create(appComponent.provideTeachmeBizClientProvider, appComponent.provideTeachmeBizClientKtProvider);
        // The raw Provider cast skips the generic check. A provider of the wrong element type would
        // only fail at runtime when its value is used.
        this.fetchMyCourseDetailInteractorProvider = FetchMyCourseDetailInteractor_Factory.create((Provider) courseDetailActivitySubcomponentImpl.courseRepositoryProvider, (Provider) manualRepositoryProvider);
        // The interactor provider must be assigned before this line captures it.
        this.courseDetailViewModelProvider = CourseDetailViewModel_Factory.create((Provider) fetchMyCourseDetailInteractorProvider, appComponent.provideITimeProvider);
      }

      @Override
      public void inject(CourseDetailFragment fragment) {
        injectCourseDetailFragment(fragment);
      }

      public final CourseDetailFragment injectCourseDetailFragment(CourseDetailFragment fragment) {
        CourseDetailFragment_MembersInjector.injectViewModelFactory(fragment, injectedViewModelFactory());
        return fragment;
      }

      public final InjectedViewModelFactory injectedViewModelFactory() {
        return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Single key.
       */
      public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(CourseDetailViewModel.class, (Provider) courseDetailViewModelProvider);
      }

    }
  }

  // Root-level factory for navigation graphs; each create() builds the eleven fragment providers
  // anew.
  public static final class NavigationActivitySubcomponentFactory implements NewActivityModule_ContributeNavigationActivity$NavigationActivitySubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    private NavigationActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewActivityModule_ContributeNavigationActivity$NavigationActivitySubcomponent create(
        NavigationActivity activity) {
      Objects.requireNonNull(activity);
      return new NavigationActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Root-level factory for folder select graphs.
  public static final class SearchableFolderSelectActivitySubcomponentFactory implements NewActivityModule_ContributeSearchableFolderSelectActivity$SearchableFolderSelectActivitySubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    private SearchableFolderSelectActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewActivityModule_ContributeSearchableFolderSelectActivity$SearchableFolderSelectActivitySubcomponent create(
        SearchableFolderSelectActivity activity) {
      Objects.requireNonNull(activity);
      return new SearchableFolderSelectActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Root-level factory for subfolder select graphs.
  public static final class SearchableSubfolderSelectActivitySubcomponentFactory implements NewActivityModule_ContributeSearchableSubfolderSelectActivity$SearchableSubfolderSelectActivitySubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    private SearchableSubfolderSelectActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewActivityModule_ContributeSearchableSubfolderSelectActivity$SearchableSubfolderSelectActivitySubcomponent create(
        SearchableSubfolderSelectActivity activity) {
      Objects.requireNonNull(activity);
      return new SearchableSubfolderSelectActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Graph for the manual search criteria activity: one view model provider over the scoped folder
  // repository and one fragment factory. The fragment obtains its view model factory from this
  // graph, so both read the same provider.
  public static final class ManualSearchCriteriaActivitySubcomponentImpl
      implements NewActivityModule_ContributeManualSearchCriteriaActivity$ManualSearchCriteriaActivitySubcomponent {
    public Provider<ManualSearchCriteriaViewModel> manualSearchCriteriaViewModelProvider;

    public Provider<ManualSearchCriteriaActivityModule_ContributeManualSearchCriteriaFragment$ManualSearchCriteriaFragmentSubcomponent.Factory> manualSearchCriteriaFragmentSubcomponentFactoryProvider;

    public final ManualSearchCriteriaActivitySubcomponentImpl manualSearchCriteriaActivitySubcomponentImpl = this;

    public final DaggerAppComponent appComponent;

    private ManualSearchCriteriaActivitySubcomponentImpl(DaggerAppComponent appComponent,
        ManualSearchCriteriaActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    public final void initialize(ManualSearchCriteriaActivity activity) {
      // Reads the root's scoped folder repository.
      this.manualSearchCriteriaViewModelProvider = ManualSearchCriteriaViewModel_Factory.create(appComponent.provideFolderRepositoryProvider);
      this.manualSearchCriteriaFragmentSubcomponentFactoryProvider = new Provider<ManualSearchCriteriaActivityModule_ContributeManualSearchCriteriaFragment$ManualSearchCriteriaFragmentSubcomponent.Factory>() {
        @Override
        public ManualSearchCriteriaActivityModule_ContributeManualSearchCriteriaFragment$ManualSearchCriteriaFragmentSubcomponent.Factory get() {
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
     * Only the fragment injector is set on the activity.
     */
    public final ManualSearchCriteriaActivity injectManualSearchCriteriaActivity(
        ManualSearchCriteriaActivity instance) {
      ManualSearchCriteriaActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // Raw Map; the typed map from the builder is passed to newInstance unchecked.
      Map map = mapOfClassOfAndProviderOfAndroidInjectorFactoryOf();
      // No injector factories are keyed by string.
      ImmutableMap emptyMap = ImmutableMap.of();
      return DispatchingAndroidInjector_Factory.newInstance(map, emptyMap);
    }

    /**
     * Single key, used through injectedViewModelFactory() by the fragment.
     */
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(ManualSearchCriteriaViewModel.class, (Provider) manualSearchCriteriaViewModelProvider);
    }

    public final InjectedViewModelFactory injectedViewModelFactory() {
      return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // One chained builder expression: the sixteen root activity factories then
      // ManualSearchCriteriaFragment, seventeen entries in all.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(17).put(EditContentsActivity.class, (Provider) appComponent.editContentsActivitySubcomponentFactoryProvider).put(FolderManageActivity.class, (Provider) appComponent.folderManageActivitySubcomponentFactoryProvider).put(UserPasswordChangeActivity.class, (Provider) appComponent.userPasswordChangeActivitySubcomponentFactoryProvider).put(UserPasswordChangeDialogActivity.class, (Provider) appComponent.userPasswordChangeDialogActivitySubcomponentFactoryProvider).put(FolderListActivity.class, (Provider) appComponent.folderListActivitySubcomponentFactoryProvider).put(VideoTrimMuteActivity.class, (Provider) appComponent.videoTrimMuteActivitySubcomponentFactoryProvider).put(ApprovalApplicationActivity.class, (Provider) appComponent.approvalApplicationActivitySubcomponentFactoryProvider).put(TaskFolderListActivity.class, (Provider) appComponent.taskFolderListActivitySubcomponentFactoryProvider).put(ManualSearchResultActivity.class, (Provider) appComponent.manualSearchResultActivitySubcomponentFactoryProvider).put(ManualSearchCriteriaActivity.class, (Provider) appComponent.manualSearchCriteriaActivitySubcomponentFactoryProvider).put(SearchableFolderSelectActivity.class, (Provider) appComponent.searchableFolderSelectActivitySubcomponentFactoryProvider).put(SearchableSubfolderSelectActivity.class, (Provider) appComponent.searchableSubfolderSelectActivitySubcomponentFactoryProvider).put(NavigationActivity.class, (Provider) appComponent.navigationActivitySubcomponentFactoryProvider).put(CourseDetailActivity.class, (Provider) appComponent.courseDetailActivitySubcomponentFactoryProvider).put(AssignedManualActivity.class, (Provider) appComponent.assignedManualActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponent.loginActivitySubcomponentFactoryProvider).put(ManualSearchCriteriaFragment.class, (Provider) manualSearchCriteriaFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Holds no bindings of its own.
     */
    public static final class ManualSearchCriteriaFragmentSubcomponentImpl implements ManualSearchCriteriaActivityModule_ContributeManualSearchCriteriaFragment$ManualSearchCriteriaFragmentSubcomponent {
      public final ManualSearchCriteriaFragmentSubcomponentImpl manualSearchCriteriaFragmentSubcomponentImpl = this;

      public final DaggerAppComponent appComponent;

      public final ManualSearchCriteriaActivitySubcomponentImpl manualSearchCriteriaActivitySubcomponentImpl;

      /**
       * Gets a new InjectedViewModelFactory from the activity graph, so its map contains only
       * ManualSearchCriteriaViewModel.
       */
      public final ManualSearchCriteriaFragment injectManualSearchCriteriaFragment(ManualSearchCriteriaFragment fragment) {
        ManualSearchCriteriaFragment_MembersInjector.injectViewModelFactory(fragment,
            manualSearchCriteriaActivitySubcomponentImpl.injectedViewModelFactory());
        return fragment;
      }

      private ManualSearchCriteriaFragmentSubcomponentImpl(DaggerAppComponent appComponent,
          ManualSearchCriteriaActivitySubcomponentImpl manualSearchCriteriaActivitySubcomponentImpl,
          ManualSearchCriteriaFragment fragment) {
        this.appComponent = appComponent;
        this.manualSearchCriteriaActivitySubcomponentImpl = manualSearchCriteriaActivitySubcomponentImpl;
      }

      @Override
      public void inject(ManualSearchCriteriaFragment fragment) {
        injectManualSearchCriteriaFragment(fragment);
      }
    }

    /**
     * Holds the root component and the criteria activity graph for each fragment graph it creates.
     */
    public static final class ManualSearchCriteriaFragmentSubcomponentFactory
        implements ManualSearchCriteriaActivityModule_ContributeManualSearchCriteriaFragment$ManualSearchCriteriaFragmentSubcomponent.Factory {
      public final DaggerAppComponent appComponent;
      public final ManualSearchCriteriaActivitySubcomponentImpl manualSearchCriteriaActivitySubcomponentImpl;

      @Override
      public ManualSearchCriteriaActivityModule_ContributeManualSearchCriteriaFragment$ManualSearchCriteriaFragmentSubcomponent create(
          ManualSearchCriteriaFragment fragment) {
        Objects.requireNonNull(fragment);
        return new ManualSearchCriteriaFragmentSubcomponentImpl(appComponent,
            manualSearchCriteriaActivitySubcomponentImpl, fragment);
      }

      private ManualSearchCriteriaFragmentSubcomponentFactory(DaggerAppComponent appComponent,
          ManualSearchCriteriaActivitySubcomponentImpl manualSearchCriteriaActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.manualSearchCriteriaActivitySubcomponentImpl = manualSearchCriteriaActivitySubcomponentImpl;
      }
    }
  }

  // Subfolder select graph with no stored providers and no initialize().
  public static final class SearchableSubfolderSelectActivitySubcomponentImpl implements NewActivityModule_ContributeSearchableSubfolderSelectActivity$SearchableSubfolderSelectActivitySubcomponent {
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
      // The members injector method is named injectViewModelProvider, but it receives an
      // InjectedViewModelFactory.
      SearchableSubfolderSelectActivity_MembersInjector.injectViewModelProvider(instance, injectedViewModelFactory());
      return instance;
    }

    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // A new no-argument factory is created each time this map is built.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(SearchableSubfolderSelectViewModel.class, (Provider) SearchableSubfolderSelectViewModel_Factory.create());
    }

    public final InjectedViewModelFactory injectedViewModelFactory() {
      return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  // Folder select graph with one view model provider over the scoped folder repository.
  public static final class SearchableFolderSelectActivitySubcomponentImpl implements NewActivityModule_ContributeSearchableFolderSelectActivity$SearchableFolderSelectActivitySubcomponent {
    public Provider<SearchableFolderSelectViewModel> searchableFolderSelectViewModelProvider;

    public final SearchableFolderSelectActivitySubcomponentImpl searchableFolderSelectActivitySubcomponentImpl = this;

    public final DaggerAppComponent appComponent;

    private SearchableFolderSelectActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SearchableFolderSelectActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    public final void initialize(SearchableFolderSelectActivity activity) {
      this.searchableFolderSelectViewModelProvider = SearchableFolderSelectViewModel_Factory.create(appComponent.provideFolderRepositoryProvider);
    }

    @Override
    public void inject(SearchableFolderSelectActivity activity) {
      injectSearchableFolderSelectActivity(activity);
    }

    public final SearchableFolderSelectActivity injectSearchableFolderSelectActivity(
        SearchableFolderSelectActivity instance) {
      // Same injector method name as the subfolder screen, again receiving an
      // InjectedViewModelFactory.
      SearchableFolderSelectActivity_MembersInjector.injectViewModelProvider(instance, injectedViewModelFactory());
      return instance;
    }

    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(SearchableFolderSelectViewModel.class, (Provider) searchableFolderSelectViewModelProvider);
    }

    public final InjectedViewModelFactory injectedViewModelFactory() {
      return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  // Root-level factory; each create() null-checks the activity and builds a new criteria graph.
  public static final class ManualSearchCriteriaActivitySubcomponentFactory
      implements NewActivityModule_ContributeManualSearchCriteriaActivity$ManualSearchCriteriaActivitySubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    @Override
    public NewActivityModule_ContributeManualSearchCriteriaActivity$ManualSearchCriteriaActivitySubcomponent create(
        ManualSearchCriteriaActivity activity) {
      Objects.requireNonNull(activity);
      return new ManualSearchCriteriaActivitySubcomponentImpl(appComponent, activity);
    }

    private ManualSearchCriteriaActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  // Graph for the manual search result activity: one view model provider over the scoped browse
  // repository and one fragment factory.
  public static final class ManualSearchResultActivitySubcomponentImpl
      implements NewActivityModule_ContributeManualSearchResultActivity$ManualSearchResultActivitySubcomponent {
    public Provider<ManualSearchResultActivityModule_ContributeManualSearchResultFragment$ManualSearchResultFragmentSubcomponent.Factory> manualSearchResultFragmentSubcomponentFactoryProvider;
    public Provider<ManualSearchResultViewModel> manualSearchResultViewModelProvider;
    public final ManualSearchResultActivitySubcomponentImpl manualSearchResultActivitySubcomponentImpl = this;
    public final DaggerAppComponent appComponent;

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      Map map = mapOfClassOfAndProviderOfAndroidInjectorFactoryOf();
      // 文字列キーのインジェクターファクトリは無いので空のマップを渡す
      ImmutableMap emptyMap = ImmutableMap.of();
      return DispatchingAndroidInjector_Factory.newInstance(map, emptyMap);
    }

    public final void initialize(ManualSearchResultActivity activity) {
      manualSearchResultFragmentSubcomponentFactoryProvider = new Provider<ManualSearchResultActivityModule_ContributeManualSearchResultFragment$ManualSearchResultFragmentSubcomponent.Factory>() {
        @Override
        public ManualSearchResultActivityModule_ContributeManualSearchResultFragment$ManualSearchResultFragmentSubcomponent.Factory get() {
          return new ManualSearchResultFragmentSubcomponentFactory(ManualSearchResultActivitySubcomponentImpl.this.appComponent,
              ManualSearchResultActivitySubcomponentImpl.this.manualSearchResultActivitySubcomponentImpl);
        }
      };
      // Reads the root's scoped browse repository.
      manualSearchResultViewModelProvider = ManualSearchResultViewModel_Factory.create(appComponent.provideBrowseManualRepositoryProvider);
    }

    /**
     * Only the fragment injector is set on the activity; the view model factory is taken by the
     * fragment.
     */
    public final ManualSearchResultActivity injectManualSearchResultActivity(ManualSearchResultActivity activity) {
      ManualSearchResultActivity_MembersInjector.injectFragmentInjector(activity,
          dispatchingAndroidInjectorOfObject());
      return activity;
    }

    public final InjectedViewModelFactory injectedViewModelFactory() {
      return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Raw builder with seventeen puts, the last being ManualSearchResultFragment.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(17);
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
      builder.put(ManualSearchResultFragment.class, manualSearchResultFragmentSubcomponentFactoryProvider);
      return builder.build();
    }

    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // The raw cast lets a typed provider sit in a map of Provider<ViewModel>. The map
      // holds exactly one key, so ManualSearchResultViewModel is the only view model class
      // registered here.
      return ImmutableMap.of(ManualSearchResultViewModel.class, (Provider) manualSearchResultViewModelProvider);
    }

    private ManualSearchResultActivitySubcomponentImpl(DaggerAppComponent appComponent,
        ManualSearchResultActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    @Override
    public void inject(ManualSearchResultActivity activity) {
      injectManualSearchResultActivity(activity);
    }

    /**
     * Holds no bindings of its own.
     */
    public static final class ManualSearchResultFragmentSubcomponentImpl
        implements ManualSearchResultActivityModule_ContributeManualSearchResultFragment$ManualSearchResultFragmentSubcomponent {
      public final ManualSearchResultFragmentSubcomponentImpl manualSearchResultFragmentSubcomponentImpl = this;
      public final DaggerAppComponent appComponent;
      public final ManualSearchResultActivitySubcomponentImpl manualSearchResultActivitySubcomponentImpl;

      public final ManualSearchResultFragment injectManualSearchResultFragment(ManualSearchResultFragment fragment) {
        // A new InjectedViewModelFactory from the activity graph on each injection.
        ManualSearchResultFragment_MembersInjector.injectViewModelFactory(fragment,
            manualSearchResultActivitySubcomponentImpl.injectedViewModelFactory());
        return fragment;
      }

      private ManualSearchResultFragmentSubcomponentImpl(DaggerAppComponent appComponent,
          ManualSearchResultActivitySubcomponentImpl manualSearchResultActivitySubcomponentImpl,
          ManualSearchResultFragment fragment) {
        this.appComponent = appComponent;
        this.manualSearchResultActivitySubcomponentImpl = manualSearchResultActivitySubcomponentImpl;
      }

      @Override
      public void inject(ManualSearchResultFragment fragment) {
        injectManualSearchResultFragment(fragment);
      }
    }

    /**
     * Holds the root component and the result activity graph for each fragment graph it creates.
     */
    public static final class ManualSearchResultFragmentSubcomponentFactory
        implements ManualSearchResultActivityModule_ContributeManualSearchResultFragment$ManualSearchResultFragmentSubcomponent.Factory {
      public final DaggerAppComponent appComponent;
      public final ManualSearchResultActivitySubcomponentImpl manualSearchResultActivitySubcomponentImpl;

      @Override
      public ManualSearchResultActivityModule_ContributeManualSearchResultFragment$ManualSearchResultFragmentSubcomponent create(
          ManualSearchResultFragment fragment) {
        Objects.requireNonNull(fragment);
        return new ManualSearchResultFragmentSubcomponentImpl(appComponent,
            manualSearchResultActivitySubcomponentImpl, fragment);
      }

      private ManualSearchResultFragmentSubcomponentFactory(DaggerAppComponent appComponent,
          ManualSearchResultActivitySubcomponentImpl manualSearchResultActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.manualSearchResultActivitySubcomponentImpl = manualSearchResultActivitySubcomponentImpl;
      }
    }
  }

  // Root-level factory; each create() null-checks the activity and builds a new result graph.
  public static final class ManualSearchResultActivitySubcomponentFactory
      implements NewActivityModule_ContributeManualSearchResultActivity$ManualSearchResultActivitySubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    @Override
    public NewActivityModule_ContributeManualSearchResultActivity$ManualSearchResultActivitySubcomponent create(
        ManualSearchResultActivity activity) {
      Objects.requireNonNull(activity);
      return new ManualSearchResultActivitySubcomponentImpl(appComponent, activity);
    }

    private ManualSearchResultActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  // Task folder list graph: no providers, only the scoped root folder repository injected at
  // injection time.
  public static final class TaskFolderListActivitySubcomponentImpl
      implements NewActivityModule_ContributeTaskFolderListActivity$TaskFolderListActivitySubcomponent {
    public final TaskFolderListActivitySubcomponentImpl taskFolderListActivitySubcomponentImpl = this;
    public final DaggerAppComponent appComponent;

    public final TaskFolderListActivity injectTaskFolderListActivity(TaskFolderListActivity activity) {
      // Uses FolderListActivity's members injector for a TaskFolderListActivity instance.
      FolderListActivity_MembersInjector.injectFolderRepository(activity,
          (IFolderRepository) appComponent.provideFolderRepositoryProvider.get());
      return activity;
    }

    /**
     * Keeps only the component reference.
     */
    private TaskFolderListActivitySubcomponentImpl(DaggerAppComponent appComponent, TaskFolderListActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(TaskFolderListActivity activity) {
      injectTaskFolderListActivity(activity);
    }
  }

  // Root-level factory for task folder list graphs.
  public static final class TaskFolderListActivitySubcomponentFactory
      implements NewActivityModule_ContributeTaskFolderListActivity$TaskFolderListActivitySubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    @Override
    public NewActivityModule_ContributeTaskFolderListActivity$TaskFolderListActivitySubcomponent create(
        TaskFolderListActivity activity) {
      Objects.requireNonNull(activity);
      return new TaskFolderListActivitySubcomponentImpl(appComponent, activity);
    }

    private TaskFolderListActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  // Approval application graph: one revision repository provider feeds four use cases, which join
  // the root resource resolver and a revision validator in the view model.
  public static final class ApprovalApplicationActivitySubcomponentImpl
      implements NewActivityModule_ContributeApprovalApplicationActivity$ApprovalApplicationActivitySubcomponent {
    public Provider<ApplicateRevisionApprovalUseCase> applicateRevisionApprovalUseCaseProvider;
    public Provider<ApprovalApplicationViewModel> approvalApplicationViewModelProvider;
    public Provider<GetAllRevisionsUseCase> getAllRevisionsUseCaseProvider;
    public Provider<GetRevisionHistories> getRevisionHistoriesProvider;
    public Provider<RevisionRepository> revisionRepositoryProvider;
    public Provider<SaveRevisionUseCase> saveRevisionUseCaseProvider;
    public final ApprovalApplicationActivitySubcomponentImpl approvalApplicationActivitySubcomponentImpl = this;
    public final DaggerAppComponent appComponent;

    public final void initialize(ApprovalApplicationActivity activity) {
      // The revision repository provider is assigned inside the argument, so it is set before the
      // three lines after it read the field.
      applicateRevisionApprovalUseCaseProvider = ApplicateRevisionApprovalUseCase_Factory.create((Provider) (revisionRepositoryProvider = RevisionRepository_Factory.create(appComponent.provideTeachmeBizClientProvider)));
      // Also takes the scoped root folder repository and a new FolderFormatter factory.
      getAllRevisionsUseCaseProvider = GetAllRevisionsUseCase_Factory.create((Provider) revisionRepositoryProvider,
          appComponent.provideFolderRepositoryProvider, FolderFormatter_Factory.create());
      getRevisionHistoriesProvider = GetRevisionHistories_Factory.create((Provider) revisionRepositoryProvider);
      saveRevisionUseCaseProvider = SaveRevisionUseCase_Factory.create((Provider) revisionRepositoryProvider);
      // Six inputs: the root resolver, four use cases and the validator factory.
      approvalApplicationViewModelProvider = ApprovalApplicationViewModel_Factory.create(appComponent.resourceResolverProvider,
          (Provider) applicateRevisionApprovalUseCaseProvider, (Provider) getAllRevisionsUseCaseProvider,
          (Provider) getRevisionHistoriesProvider, (Provider) saveRevisionUseCaseProvider,
          RevisionValidator_Factory.create());
    }

    /**
     * Injects only the view model factory.
     */
    public final ApprovalApplicationActivity injectApprovalApplicationActivity(ApprovalApplicationActivity activity) {
      ApprovalApplicationActivity_MembersInjector.injectViewModelFactory(activity, injectedViewModelFactory());
      return activity;
    }

    public final InjectedViewModelFactory injectedViewModelFactory() {
      return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Single key.
     */
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.of(ApprovalApplicationViewModel.class, (Provider) approvalApplicationViewModelProvider);
    }

    private ApprovalApplicationActivitySubcomponentImpl(DaggerAppComponent appComponent,
        ApprovalApplicationActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    @Override
    public void inject(ApprovalApplicationActivity activity) {
      injectApprovalApplicationActivity(activity);
    }
  }

  // Root-level factory for approval application graphs.
  public static final class ApprovalApplicationActivitySubcomponentFactory
      implements NewActivityModule_ContributeApprovalApplicationActivity$ApprovalApplicationActivitySubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    @Override
    public NewActivityModule_ContributeApprovalApplicationActivity$ApprovalApplicationActivitySubcomponent create(
        ApprovalApplicationActivity activity) {
      Objects.requireNonNull(activity);
      return new ApprovalApplicationActivitySubcomponentImpl(appComponent, activity);
    }

    private ApprovalApplicationActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  // Video trim graph: encoder and transcoder come from the per-activity VideoModule, and the view
  // model also takes the context, the general preferences, a metadata retriever and the marking
  // encode use case.
  public static final class VideoTrimMuteActivitySubcomponentImpl
      implements NewActivityModule_ContributeVideoTrimMuteActivity$VideoTrimMuteActivitySubcomponent {
        public Provider<MarkingVideoEncodeUseCase> markingVideoEncodeUseCaseProvider;
        public Provider<IVideoEncoder> providesVideoEncoderProvider;
        public Provider<IVideoTranscoder> providesVideoTransCoderProvider;
        public Provider<VideoTrimMuteViewModel> videoTrimMuteViewModelProvider;
    public final VideoTrimMuteActivitySubcomponentImpl videoTrimMuteActivitySubcomponentImpl = this;
    public final DaggerAppComponent appComponent;

        /**
         * Private; the factory passes a VideoModule it has just created.
         */
        private VideoTrimMuteActivitySubcomponentImpl(DaggerAppComponent appComponent,
                VideoModule videoModule, VideoTrimMuteActivity videoTrimMuteActivityParam) {
            this.appComponent = appComponent;
            initialize(videoModule, videoTrimMuteActivityParam);
        }

        public final void initialize(final VideoModule videoModule,
                final VideoTrimMuteActivity videoTrimMuteActivityParam) {

            // Encoder and transcoder both come from the module given to this graph and the root
            // context.
            this.providesVideoEncoderProvider = VideoModule_ProvidesVideoEncoderFactory
                    .create(videoModule, appComponent.providesContextProvider);
            this.providesVideoTransCoderProvider = VideoModule_ProvidesVideoTransCoderFactory
                    .create(videoModule, appComponent.providesContextProvider);
            // Takes only the root context.
            this.markingVideoEncodeUseCaseProvider = MarkingVideoEncodeUseCase_Factory
                    .create(appComponent.providesContextProvider);
            // Six inputs; the metadata retriever factory is created inline.
            this.videoTrimMuteViewModelProvider = VideoTrimMuteViewModel_Factory
                    .create(appComponent.providesContextProvider, providesVideoEncoderProvider,
                            appComponent.provideSharedPreferencesProvider,
                            providesVideoTransCoderProvider, VideoMetadataRetriever_Factory.create(),
                            (Provider) markingVideoEncodeUseCaseProvider);
        }

        @Override
        public void inject(VideoTrimMuteActivity activity) {
            injectVideoTrimMuteActivity(activity);
        }

        /**
         * Injects only the view model factory.
         */
        public final VideoTrimMuteActivity injectVideoTrimMuteActivity(
                VideoTrimMuteActivity videoTrimMuteActivity) {
            VideoTrimMuteActivity_MembersInjector.injectViewModelFactory(videoTrimMuteActivity,
                    injectedViewModelFactory());
            return videoTrimMuteActivity;
        }

        public final InjectedViewModelFactory injectedViewModelFactory() {
            return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            // The raw Map cast widens this single-entry map's value type to
            // Provider<ViewModel> so it fits the return type. The class-level unchecked
            // and rawtypes suppression covers the cast. Only VideoTrimMuteViewModel.class is a
            // key, so this map holds no creator for any other view model class.
            return (Map) ImmutableMap.of(VideoTrimMuteViewModel.class, videoTrimMuteViewModelProvider);

        }
  }

    // Only the Application is settable; build() creates the four modules with their default
    // constructors.
    public static final class Builder implements AppComponent.Builder {
        public Application application;

        private Builder() {
        }

        /**
         * Rejects null at once and returns this builder for chaining.
         */
        @Override
        public jp.cylevia.teachme_biz.di.DaggerAppComponent.Builder application(
                Application application) {
            this.application = Objects.requireNonNull(application);
            return this;
        }

        /**
         * Preconditions.checkBuilderRequirement throws IllegalStateException when application()
         * was never called. Each build() makes a new component with new modules, so two built
         * components share no scoped instances.
         */
        @Override
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(application,
                    Application.class);
            return new DaggerAppComponent(new AppModule(), new FirebaseModule(),
                    new TrainingApiModule(), new AuthenticationInfrastructureModule(), application);
        }
    }

    // Root-level factory for video trim graphs.
    public static final class VideoTrimMuteActivitySubcomponentFactory implements
            NewActivityModule_ContributeVideoTrimMuteActivity$VideoTrimMuteActivitySubcomponent.Factory {
        public final DaggerAppComponent appComponent;

        private VideoTrimMuteActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NewActivityModule_ContributeVideoTrimMuteActivity$VideoTrimMuteActivitySubcomponent create(
                VideoTrimMuteActivity activityParam) {
            Objects.requireNonNull(activityParam);
            // A new VideoModule per create() call.
            return new VideoTrimMuteActivitySubcomponentImpl(appComponent, new VideoModule(),
                    activityParam);
        }
    }

    // Root-level factory for folder list graphs.
    public static final class FolderListActivitySubcomponentFactory implements
            NewActivityModule_ContributeFolderListActivity$FolderListActivitySubcomponent.Factory {
        public final DaggerAppComponent appComponent;

        private FolderListActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NewActivityModule_ContributeFolderListActivity$FolderListActivitySubcomponent create(
                FolderListActivity activityParam) {
            Objects.requireNonNull(activityParam);
            return new FolderListActivitySubcomponentImpl(appComponent, activityParam);
        }
    }

    // Folder list activity graph with no providers.
    public static final class FolderListActivitySubcomponentImpl implements
            NewActivityModule_ContributeFolderListActivity$FolderListActivitySubcomponent {
        public final DaggerAppComponent appComponent;

        public final FolderListActivitySubcomponentImpl folderListActivitySubcomponentImpl = this;

        private FolderListActivitySubcomponentImpl(DaggerAppComponent appComponent,
                FolderListActivity folderListActivityParam) {
            this.appComponent = appComponent;

        }

        @Override
        public void inject(FolderListActivity activity) {
            injectFolderListActivity(activity);
        }

        /**
         * Fetches the scoped root folder repository at injection time.
         */
        public final FolderListActivity injectFolderListActivity(
                FolderListActivity folderListActivity) {
            FolderListActivity_MembersInjector.injectFolderRepository(folderListActivity,
                    appComponent.provideFolderRepositoryProvider.get());
            return folderListActivity;
        }
    }

    // Root-level factory for folder manage graphs.
    public static final class FolderManageActivitySubcomponentFactory implements
            NewActivityModule_ContributeFolderManageActivity$FolderManageActivitySubcomponent.Factory {
        public final DaggerAppComponent appComponent;

        private FolderManageActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NewActivityModule_ContributeFolderManageActivity$FolderManageActivitySubcomponent create(
                FolderManageActivity activityParam) {
            Objects.requireNonNull(activityParam);
            return new FolderManageActivitySubcomponentImpl(appComponent, activityParam);
        }
    }

    // Folder manage activity graph with no providers.
    public static final class FolderManageActivitySubcomponentImpl implements
            NewActivityModule_ContributeFolderManageActivity$FolderManageActivitySubcomponent {
        public final DaggerAppComponent appComponent;

        public final FolderManageActivitySubcomponentImpl folderManageActivitySubcomponentImpl = this;

        private FolderManageActivitySubcomponentImpl(DaggerAppComponent appComponent,
                FolderManageActivity folderManageActivityParam) {
            this.appComponent = appComponent;

        }

        @Override
        public void inject(FolderManageActivity activity) {
            injectFolderManageActivity(activity);
        }

        /**
         * Fetches the scoped root folder repository at injection time, like the folder list graph.
         */
        public final FolderManageActivity injectFolderManageActivity(
                FolderManageActivity folderManageActivity) {
            FolderManageActivity_MembersInjector.injectFolderRepository(folderManageActivity,
                    appComponent.provideFolderRepositoryProvider.get());
            return folderManageActivity;
        }
    }

    // Root-level factory for password change graphs.
    public static final class UserPasswordChangeActivitySubcomponentFactory implements
            NewActivityModule_ContributeUserPasswordChangeActivity$UserPasswordChangeActivitySubcomponent.Factory {
        public final DaggerAppComponent appComponent;

        private UserPasswordChangeActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NewActivityModule_ContributeUserPasswordChangeActivity$UserPasswordChangeActivitySubcomponent create(
                UserPasswordChangeActivity activityParam) {
            Objects.requireNonNull(activityParam);
            // A new PasswordModule per create() call.
            return new UserPasswordChangeActivitySubcomponentImpl(appComponent, new PasswordModule(),
                    activityParam);
        }
    }

    // Password change graph: a validator from its PasswordModule, three password use cases, and a
    // reset interactor over its own authentication binding feed one view model.
    public static final class UserPasswordChangeActivitySubcomponentImpl implements
            NewActivityModule_ContributeUserPasswordChangeActivity$UserPasswordChangeActivitySubcomponent {
        public final DaggerAppComponent appComponent;

        public final UserPasswordChangeActivitySubcomponentImpl userPasswordChangeActivitySubcomponentImpl =
                this;

        private UserPasswordChangeActivitySubcomponentImpl(DaggerAppComponent appComponent,
                PasswordModule passwordModule,
                UserPasswordChangeActivity userPasswordChangeActivityParam) {
            this.appComponent = appComponent;
            initialize(passwordModule, userPasswordChangeActivityParam);
        }

        public Provider<UserPasswordValidator> provideUserPasswordValidatorProvider;

        public Provider<ValidateUserPasswordUseCase> validateUserPasswordUseCaseProvider;

        public Provider<UpdateUserPasswordUseCase> updateUserPasswordUseCaseProvider;

        public Provider<EvaluateNewPasswordUseCase> evaluateNewPasswordUseCaseProvider;

        public Provider<AuthenticationRepository> authenticationRepositoryProvider;

        public Provider<IAuthenticationRepository> provideAuthenticationRepositoryProvider;

        public Provider<ResetLoginPasswordInteractor> resetLoginPasswordInteractorProvider;

        public Provider<UserPasswordChangeViewModel> userPasswordChangeViewModelProvider;

        /**
         * Assignment order follows capture: the validator before the two use cases that take it,
         * and the authentication repository before its module wrapper and the reset interactor.
         */
        public final void initialize(final PasswordModule passwordModule,
                final UserPasswordChangeActivity userPasswordChangeActivityParam) {

            // Not scoped, so each get() asks the module again.
            this.provideUserPasswordValidatorProvider = PasswordModule_ProvideUserPasswordValidatorFactory
                    .create(passwordModule);
            // Reads the root account preferences and the validator.
            this.validateUserPasswordUseCaseProvider =
                    ValidateUserPasswordUseCase_Factory.create(appComponent.provideAccountSharedPreferencesProvider,
                            provideUserPasswordValidatorProvider);
            this.updateUserPasswordUseCaseProvider = UpdateUserPasswordUseCase_Factory
                    .create(appComponent.provideUserPasswordRepositoryProvider);
            this.evaluateNewPasswordUseCaseProvider = EvaluateNewPasswordUseCase_Factory
                    .create(provideUserPasswordValidatorProvider);
            // Rebuilds the root's authentication factory chain inside this graph.
            this.authenticationRepositoryProvider = AuthenticationRepository_Factory
                    .create(appComponent.providesContextProvider,
                            appComponent.provideAccountSharedPreferencesProvider,
                            appComponent.provideTeachmeBizClientProvider,
                            appComponent.provideTeachmeBizClientKtProvider);
            this.provideAuthenticationRepositoryProvider =
                    AuthenticationInfrastructureModule_ProvideAuthenticationRepositoryFactory
                            .create(appComponent.authenticationInfrastructureModule,
                                    authenticationRepositoryProvider);
            this.resetLoginPasswordInteractorProvider = ResetLoginPasswordInteractor_Factory
                    .create(provideAuthenticationRepositoryProvider);
            // Four use case providers, all passed with raw casts.
            this.userPasswordChangeViewModelProvider = UserPasswordChangeViewModel_Factory
                    .create((Provider) validateUserPasswordUseCaseProvider, (Provider) updateUserPasswordUseCaseProvider,
                            (Provider) evaluateNewPasswordUseCaseProvider, (Provider) resetLoginPasswordInteractorProvider);
        }

        @Override
        public void inject(UserPasswordChangeActivity activity) {
            injectUserPasswordChangeActivity(activity);
        }

        /**
         * Injects only the view model factory.
         */
        public final UserPasswordChangeActivity injectUserPasswordChangeActivity(
                UserPasswordChangeActivity userPasswordChangeActivity) {
            UserPasswordChangeActivity_MembersInjector.injectViewModelFactory(
                    userPasswordChangeActivity, injectedViewModelFactory());
            return userPasswordChangeActivity;
        }

        public final InjectedViewModelFactory injectedViewModelFactory() {
            return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Single key; the raw Map cast fits the typed provider into the return type.
         */
        public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return (Map) ImmutableMap.of(UserPasswordChangeViewModel.class,
                    userPasswordChangeViewModelProvider);

        }
    }

    // Root-level factory for password dialog graphs.
    public static final class UserPasswordChangeDialogActivitySubcomponentFactory implements
            NewActivityModule_ContributeUserPasswordChangeDialogActivity$UserPasswordChangeDialogActivitySubcomponent.Factory {
        public final DaggerAppComponent appComponent;

        private UserPasswordChangeDialogActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NewActivityModule_ContributeUserPasswordChangeDialogActivity$UserPasswordChangeDialogActivitySubcomponent create(
                UserPasswordChangeDialogActivity activityParam) {
            Objects.requireNonNull(activityParam);
            // A new PasswordModule for each dialog graph.
            return new UserPasswordChangeDialogActivitySubcomponentImpl(appComponent,
                    new PasswordModule(), activityParam);
        }
    }

    // Dialog variant with the same bindings as the full-screen password graph, built independently
    // for each dialog activity.
    public static final class UserPasswordChangeDialogActivitySubcomponentImpl implements
            NewActivityModule_ContributeUserPasswordChangeDialogActivity$UserPasswordChangeDialogActivitySubcomponent {
        public final DaggerAppComponent appComponent;

        public final UserPasswordChangeDialogActivitySubcomponentImpl userPasswordChangeDialogActivitySubcomponentImpl =
                this;

        private UserPasswordChangeDialogActivitySubcomponentImpl(DaggerAppComponent appComponent,
                PasswordModule passwordModule,
                UserPasswordChangeDialogActivity userPasswordChangeDialogActivityParam) {
            this.appComponent = appComponent;
            initialize(passwordModule, userPasswordChangeDialogActivityParam);
        }

        public Provider<UserPasswordValidator> provideUserPasswordValidatorProvider;

        public Provider<ValidateUserPasswordUseCase> validateUserPasswordUseCaseProvider;

        public Provider<UpdateUserPasswordUseCase> updateUserPasswordUseCaseProvider;

        public Provider<EvaluateNewPasswordUseCase> evaluateNewPasswordUseCaseProvider;

        public Provider<AuthenticationRepository> authenticationRepositoryProvider;

        public Provider<IAuthenticationRepository> provideAuthenticationRepositoryProvider;

        public Provider<ResetLoginPasswordInteractor> resetLoginPasswordInteractorProvider;

        public Provider<UserPasswordChangeViewModel> userPasswordChangeViewModelProvider;

        /**
         * Same order as the full-screen graph: validator, use cases, authentication chain, reset
         * interactor, view model.
         */
        public final void initialize(final PasswordModule passwordModule,
                final UserPasswordChangeDialogActivity userPasswordChangeDialogActivityParam) {

            this.provideUserPasswordValidatorProvider = PasswordModule_ProvideUserPasswordValidatorFactory
                    .create(passwordModule);
            this.validateUserPasswordUseCaseProvider =
                    ValidateUserPasswordUseCase_Factory.create(appComponent.provideAccountSharedPreferencesProvider,
                            provideUserPasswordValidatorProvider);
            this.updateUserPasswordUseCaseProvider = UpdateUserPasswordUseCase_Factory
                    .create(appComponent.provideUserPasswordRepositoryProvider);
            this.evaluateNewPasswordUseCaseProvider = EvaluateNewPasswordUseCase_Factory
                    .create(provideUserPasswordValidatorProvider);
            this.authenticationRepositoryProvider = AuthenticationRepository_Factory
                    .create(appComponent.providesContextProvider,
                            appComponent.provideAccountSharedPreferencesProvider,
                            appComponent.provideTeachmeBizClientProvider,
                            appComponent.provideTeachmeBizClientKtProvider);
            this.provideAuthenticationRepositoryProvider =
                    AuthenticationInfrastructureModule_ProvideAuthenticationRepositoryFactory
                            .create(appComponent.authenticationInfrastructureModule,
                                    authenticationRepositoryProvider);
            this.resetLoginPasswordInteractorProvider = ResetLoginPasswordInteractor_Factory
                    .create(provideAuthenticationRepositoryProvider);
            this.userPasswordChangeViewModelProvider = UserPasswordChangeViewModel_Factory
                    .create((Provider) validateUserPasswordUseCaseProvider, (Provider) updateUserPasswordUseCaseProvider,
                            (Provider) evaluateNewPasswordUseCaseProvider, (Provider) resetLoginPasswordInteractorProvider);
        }

        @Override
        public void inject(UserPasswordChangeDialogActivity activity) {
            injectUserPasswordChangeDialogActivity(activity);
        }

        public final UserPasswordChangeDialogActivity injectUserPasswordChangeDialogActivity(
                UserPasswordChangeDialogActivity userPasswordChangeDialogActivity) {
            // Injects through UserPasswordChangeActivity's members injector, the same method the
            // full-screen password graph uses.
            UserPasswordChangeActivity_MembersInjector.injectViewModelFactory(
                    userPasswordChangeDialogActivity, injectedViewModelFactory());
            return userPasswordChangeDialogActivity;
        }

        public final InjectedViewModelFactory injectedViewModelFactory() {
            return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Single key.
         */
        public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return (Map) ImmutableMap.of(UserPasswordChangeViewModel.class,
                    userPasswordChangeViewModelProvider);

        }
    }

    // Root-level factory for edit contents graphs.
    public static final class EditContentsActivitySubcomponentFactory implements
            NewActivityModule_ContributeEditContentsActivity$EditContentsActivitySubcomponent.Factory {
        public final DaggerAppComponent appComponent;

        private EditContentsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NewActivityModule_ContributeEditContentsActivity$EditContentsActivitySubcomponent create(
                EditContentsActivity activityParam) {
            Objects.requireNonNull(activityParam);
            return new EditContentsActivitySubcomponentImpl(appComponent, activityParam);
        }
    }

    // Edit contents graph: revision and edit-detail manual repositories over the root clients feed
    // one view model, and a FolderFormatter is injected as well.
    public static final class EditContentsActivitySubcomponentImpl implements
            NewActivityModule_ContributeEditContentsActivity$EditContentsActivitySubcomponent {
        public final DaggerAppComponent appComponent;

        public final EditContentsActivitySubcomponentImpl editContentsActivitySubcomponentImpl =
                this;

        private EditContentsActivitySubcomponentImpl(DaggerAppComponent appComponent,
                EditContentsActivity editContentsActivityParam) {
            this.appComponent = appComponent;
            initialize(editContentsActivityParam);
        }

        public Provider<RevisionRepository> revisionRepositoryProvider;

        public Provider<ManualRepository> manualRepositoryProvider;

        public Provider<EditContentsViewModel> editContentsViewModelProvider;

        public final void initialize(final EditContentsActivity editContentsActivityParam) {

            // Revision repository over the main client only.
            this.revisionRepositoryProvider = RevisionRepository_Factory
                    .create(appComponent.provideTeachmeBizClientProvider);
            // Edit-detail manual repository over both clients.
            this.manualRepositoryProvider = ManualRepository_Factory
                    .create(appComponent.provideTeachmeBizClientProvider,
                            appComponent.provideTeachmeBizClientKtProvider);
            this.editContentsViewModelProvider = EditContentsViewModel_Factory
                    .create((Provider) revisionRepositoryProvider, (Provider) manualRepositoryProvider);
        }

        @Override
        public void inject(EditContentsActivity activity) {
            injectEditContentsActivity(activity);
        }

        public final EditContentsActivity injectEditContentsActivity(
                EditContentsActivity editContentsActivity) {
            // The view model factory is injected first, then the formatter.
            EditContentsActivity_MembersInjector.injectViewModelFactory(editContentsActivity,
                    injectedViewModelFactory());
            // A new FolderFormatter is constructed for each injection rather than taken from a
            // provider.
            EditContentsActivity_MembersInjector.injectFolderFormatter(editContentsActivity,
                    new FolderFormatter());
            return editContentsActivity;
        }

        public final InjectedViewModelFactory injectedViewModelFactory() {
            return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Single key.
         */
        public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return (Map) ImmutableMap.of(EditContentsViewModel.class,
                    editContentsViewModelProvider);

        }
    }
}
