package jp.cylevia.teachme_biz.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import injection.Function;
import injection.InjectorFactory;

import provider.ViewModelCreator;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.Objects;

import jp.cylevia.teachme_biz.App;
import jp.cylevia.teachme_biz.App_MembersInjector;
import jp.cylevia.teachme_biz.authentication.application.FetchGroupInformationForLoginInteractor;
import jp.cylevia.teachme_biz.authentication.application.FetchGroupInformationForLoginInteractor_Factory;
import jp.cylevia.teachme_biz.authentication.application.InquireGroupIdNameInteractor;
import jp.cylevia.teachme_biz.authentication.application.InquireGroupIdNameInteractor_Factory;
import jp.cylevia.teachme_biz.authentication.application.ResetLoginPasswordInteractor;
import jp.cylevia.teachme_biz.authentication.application.ResetLoginPasswordInteractor_Factory;
import jp.cylevia.teachme_biz.authentication.di.AuthenticationInfrastructureModule;
import jp.cylevia.teachme_biz.authentication.di.AuthenticationModule_ContributeLoginActivity$LoginActivitySubcomponent;
import jp.cylevia.teachme_biz.authentication.di.LoginActivityModule_ContributeGroupExistenceConfirmationFragment$GroupExistenceConfirmationFragmentSubcomponent;
import jp.cylevia.teachme_biz.authentication.di.LoginActivityModule_ContributeLoginFragment$LoginFragmentSubcomponent;
import jp.cylevia.teachme_biz.authentication.infrastructure.GroupRepository;
import jp.cylevia.teachme_biz.authentication.infrastructure.GroupRepository_Factory;
import jp.cylevia.teachme_biz.authentication.presentation.GroupExistenceConfirmationFragment;
import jp.cylevia.teachme_biz.authentication.presentation.GroupExistenceConfirmationFragment_MembersInjector;
import jp.cylevia.teachme_biz.authentication.presentation.GroupExistenceConfirmationViewModel;
import jp.cylevia.teachme_biz.authentication.presentation.GroupExistenceConfirmationViewModel_Factory;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaActivity;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultActivity;
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableFolderSelectActivity;
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableSubfolderSelectActivity;
import jp.cylevia.teachme_biz.controller.edit.content.EditContentsActivity;
import jp.cylevia.teachme_biz.controller.edit.property.revision.ApprovalApplicationActivity;
import jp.cylevia.teachme_biz.controller.task.TaskFolderListActivity;
import jp.cylevia.teachme_biz.controller.videoedit.VideoTrimMuteActivity;
import jp.cylevia.teachme_biz.notification.update.IUpdateNotificationRepository;
import jp.cylevia.teachme_biz.presentation.NavigationActivity;
import jp.cylevia.teachme_biz.training.di.TrainingModule_ContributeTrainingContentsActivity$AssignedManualActivitySubcomponent;
import jp.cylevia.teachme_biz.training.infrastructure.CourseRepository;
import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailActivity;
import jp.cylevia.teachme_biz.training.presentation.manual.AssignedManualActivity;
import jp.cylevia.teachme_biz.training.presentation.manual.AssignedManualViewModel;
import jp.cylevia.teachme_biz.training_api.di.TrainingApiModule;
import jp.cylevia.teachme_biz.ui.login.LoginActivity;
import jp.cylevia.teachme_biz.ui.login.LoginActivity_MembersInjector;
import jp.cylevia.teachme_biz.ui.login.LoginFragment;
import jp.cylevia.teachme_biz.ui.login.LoginFragment_MembersInjector;
import jp.cylevia.teachme_biz.ui.login.LoginViewModel;
import jp.cylevia.teachme_biz.ui.login.LoginViewModel_Factory;
import jp.cylevia.teachme_biz.ui.setting.folder.FolderListActivity;
import jp.cylevia.teachme_biz.ui.setting.folder.FolderManageActivity;
import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeActivity;
import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeDialogActivity;
import jp.cylevia.teachme_biz.viewmodel.InjectedViewModelFactory;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Subcomponent factories and implementations receive this reference as their parent. Through it,
   * nested classes read the application-level provider fields when they build their own maps and
   * view models.
   */
  public final DaggerAppComponent appComponent = this;

  public final AuthenticationInfrastructureModule authenticationInfrastructureModule;

  /**
   * Each per-activity factory provider must be assigned before any injector map is built.
   * ImmutableMap.Builder.put rejects a null value with a NullPointerException, so building a map
   * earlier than that fails.
   */
  public ViewModelCreator<
      NewActivityModule_ContributeEditContentsActivity$EditContentsActivitySubcomponent.Factory>
      editContentsActivitySubcomponentFactoryProvider;

  public ViewModelCreator<
      NewActivityModule_ContributeFolderManageActivity$FolderManageActivitySubcomponent.Factory>
      folderManageActivitySubcomponentFactoryProvider;

  public ViewModelCreator<
      NewActivityModule_ContributeUserPasswordChangeActivity$UserPasswordChangeActivitySubcomponent.Factory>
      userPasswordChangeActivitySubcomponentFactoryProvider;

  public ViewModelCreator<
      NewActivityModule_ContributeUserPasswordChangeDialogActivity$UserPasswordChangeDialogActivitySubcomponent.Factory>
      userPasswordChangeDialogActivitySubcomponentFactoryProvider;

  public ViewModelCreator<
      NewActivityModule_ContributeFolderListActivity$FolderListActivitySubcomponent.Factory>
      folderListActivitySubcomponentFactoryProvider;

  public ViewModelCreator<
      NewActivityModule_ContributeVideoTrimMuteActivity$VideoTrimMuteActivitySubcomponent.Factory>
      videoTrimMuteActivitySubcomponentFactoryProvider;

  public ViewModelCreator<
      NewActivityModule_ContributeApprovalApplicationActivity$ApprovalApplicationActivitySubcomponent.Factory>
      approvalApplicationActivitySubcomponentFactoryProvider;

  public ViewModelCreator<
      NewActivityModule_ContributeTaskFolderListActivity$TaskFolderListActivitySubcomponent.Factory>
      taskFolderListActivitySubcomponentFactoryProvider;

  public ViewModelCreator<
      NewActivityModule_ContributeManualSearchResultActivity$ManualSearchResultActivitySubcomponent.Factory>
      manualSearchResultActivitySubcomponentFactoryProvider;

  public ViewModelCreator<
      NewActivityModule_ContributeManualSearchCriteriaActivity$ManualSearchCriteriaActivitySubcomponent.Factory>
      manualSearchCriteriaActivitySubcomponentFactoryProvider;

  public ViewModelCreator<
      NewActivityModule_ContributeSearchableFolderSelectActivity$SearchableFolderSelectActivitySubcomponent.Factory>
      searchableFolderSelectActivitySubcomponentFactoryProvider;

  public ViewModelCreator<
      NewActivityModule_ContributeSearchableSubfolderSelectActivity$SearchableSubfolderSelectActivitySubcomponent.Factory>
      searchableSubfolderSelectActivitySubcomponentFactoryProvider;

  public ViewModelCreator<
      NewActivityModule_ContributeNavigationActivity$NavigationActivitySubcomponent.Factory>
      navigationActivitySubcomponentFactoryProvider;

  public ViewModelCreator<
      NewActivityModule_ContributeCourseDetailActivity$CourseDetailActivitySubcomponent.Factory>
      courseDetailActivitySubcomponentFactoryProvider;

  public ViewModelCreator<
          TrainingModule_ContributeTrainingContentsActivity$AssignedManualActivitySubcomponent.Factory>
      assignedManualActivitySubcomponentFactoryProvider;

  public ViewModelCreator<AuthenticationModule_ContributeLoginActivity$LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  /**
   * Its get() is called once per injectApp call. The result is stored on the App.
   */
  public ViewModelCreator<IUpdateNotificationRepository> provideUpdateNotificationRepositoryProvider;

  /**
   * The constructor is private, so instances come only from inside this class. Each module
   * argument is handed straight to initialize.
   */
  private DaggerAppComponent(
      AppModule appModuleParam,
      FirebaseModule firebaseModuleParam,
      TrainingApiModule trainingApiModuleParam,
      AuthenticationInfrastructureModule authenticationInfrastructureModuleParam,
      Application applicationParam) {
    // This module is stored before initialize runs, so anything initialize reads from this field
    // already sees it set.
    this.authenticationInfrastructureModule = authenticationInfrastructureModuleParam;
    initialize(
        appModuleParam,
        firebaseModuleParam,
        trainingApiModuleParam,
        authenticationInfrastructureModuleParam,
        applicationParam);
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * The App receives its activity injector first and its update notification repository second.
   * Each call to injectApp builds a fresh injector.
   */
  public final App injectApp(App instance) {
    App_MembersInjector.injectDispatchingActivityInjector(
        instance, dispatchingAndroidInjectorOfObject());
    App_MembersInjector.injectUpdateNotificationRepository(
        instance, provideUpdateNotificationRepositoryProvider.get());
    return instance;
  }

  /**
   * This maps each activity class to the provider of its subcomponent factory. The expected size
   * of 16 matches the 16 entries below, so the builder should not need to grow. The raw casts
   * widen each specifically typed provider to the common value type. Every key must be distinct,
   * because build() throws IllegalArgumentException on a duplicate key.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final Map<
          Class<?>,
          ViewModelCreator<
              Function.Factory<?>>>
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    ImmutableMap.Builder<Class<?>, ViewModelCreator<Function.Factory<?>>> builder =
        ImmutableMap.builderWithExpectedSize(16);
    builder.put(EditContentsActivity.class, (ViewModelCreator) editContentsActivitySubcomponentFactoryProvider);
    builder.put(FolderManageActivity.class, (ViewModelCreator) folderManageActivitySubcomponentFactoryProvider);
    builder.put(UserPasswordChangeActivity.class, (ViewModelCreator) userPasswordChangeActivitySubcomponentFactoryProvider);
    builder.put(UserPasswordChangeDialogActivity.class, (ViewModelCreator) userPasswordChangeDialogActivitySubcomponentFactoryProvider);
    builder.put(FolderListActivity.class, (ViewModelCreator) folderListActivitySubcomponentFactoryProvider);
    builder.put(VideoTrimMuteActivity.class, (ViewModelCreator) videoTrimMuteActivitySubcomponentFactoryProvider);
    builder.put(ApprovalApplicationActivity.class, (ViewModelCreator) approvalApplicationActivitySubcomponentFactoryProvider);
    builder.put(TaskFolderListActivity.class, (ViewModelCreator) taskFolderListActivitySubcomponentFactoryProvider);
    builder.put(ManualSearchResultActivity.class, (ViewModelCreator) manualSearchResultActivitySubcomponentFactoryProvider);
    builder.put(ManualSearchCriteriaActivity.class, (ViewModelCreator) manualSearchCriteriaActivitySubcomponentFactoryProvider);
    builder.put(SearchableFolderSelectActivity.class, (ViewModelCreator) searchableFolderSelectActivitySubcomponentFactoryProvider);
    builder.put(SearchableSubfolderSelectActivity.class, (ViewModelCreator) searchableSubfolderSelectActivitySubcomponentFactoryProvider);
    builder.put(NavigationActivity.class, (ViewModelCreator) navigationActivitySubcomponentFactoryProvider);
    builder.put(CourseDetailActivity.class, (ViewModelCreator) courseDetailActivitySubcomponentFactoryProvider);
    builder.put(AssignedManualActivity.class, (ViewModelCreator) assignedManualActivitySubcomponentFactoryProvider);
    builder.put(LoginActivity.class, (ViewModelCreator) loginActivitySubcomponentFactoryProvider);
    // The map is rebuilt on every call from the current field values. Reassigning a provider field
    // changes the maps built after that point.
    return builder.build();
  }

  /**
   * This subcomponent is created per LoginActivity by LoginActivitySubcomponentFactory. It owns
   * the factories for the two fragments hosted by that activity, and it reaches application-level
   * providers through appComponent.
   */
  public static final class LoginActivitySubcomponentImpl
      implements AuthenticationModule_ContributeLoginActivity$LoginActivitySubcomponent {
    public ViewModelCreator<
            LoginActivityModule_ContributeGroupExistenceConfirmationFragment$GroupExistenceConfirmationFragmentSubcomponent.Factory>
        groupExistenceConfirmationFragmentSubcomponentFactoryProvider;

    public ViewModelCreator<LoginActivityModule_ContributeLoginFragment$LoginFragmentSubcomponent.Factory>
        loginFragmentSubcomponentFactoryProvider;

    /**
     * This self reference is handed to both fragment factories, so fragment subcomponents stay
     * tied to this activity's subcomponent.
     */
    public final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    public final DaggerAppComponent appComponent;

    /**
     * The activity is only passed on to initialize, which does not keep it.
     */
    private LoginActivitySubcomponentImpl(DaggerAppComponent appComponent, LoginActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    public final InjectorFactory<Object> dispatchingAndroidInjectorOfObject() {
      // No injector factories are keyed by class name, so that map stays empty.
      return new InjectorFactory<>(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Neither provider caches its result. Every get() call returns a new fragment subcomponent
     * factory bound to the same parent and to this activity's subcomponent.
     */
    public final void initialize(LoginActivity activity) {
      this.groupExistenceConfirmationFragmentSubcomponentFactoryProvider =
          new ViewModelCreator<
              LoginActivityModule_ContributeGroupExistenceConfirmationFragment$GroupExistenceConfirmationFragmentSubcomponent.Factory>() {
            // The fields are read through the outer instance when get() runs, not when initialize
            // runs.
            @Override
            public LoginActivityModule_ContributeGroupExistenceConfirmationFragment$GroupExistenceConfirmationFragmentSubcomponent.Factory get() {
              return new GroupExistenceConfirmationFragmentSubcomponentFactory(
                  LoginActivitySubcomponentImpl.this.appComponent,
                  LoginActivitySubcomponentImpl.this.loginActivitySubcomponentImpl);
            }
          };
      this.loginFragmentSubcomponentFactoryProvider =
          new ViewModelCreator<LoginActivityModule_ContributeLoginFragment$LoginFragmentSubcomponent.Factory>() {
            @Override
            public LoginActivityModule_ContributeLoginFragment$LoginFragmentSubcomponent.Factory get() {
              return new LoginFragmentSubcomponentFactory(
                  LoginActivitySubcomponentImpl.this.appComponent,
                  LoginActivitySubcomponentImpl.this.loginActivitySubcomponentImpl);
            }
          };
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * The fragment injector built here resolves both the activity classes and this activity's two
     * fragments.
     */
    public final LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * The expected size of 18 is the 16 application-level activity entries plus the two fragment
     * entries. The activity entries are repeated from the parent so this injector can still
     * resolve them. Adding a fragment here means adding a key that appears in neither list, or
     * build() throws on the duplicate.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<Class<?>, ViewModelCreator<Function.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      ImmutableMap.Builder<Class<?>, ViewModelCreator<Function.Factory<?>>> builder =
          ImmutableMap.builderWithExpectedSize(18);
      // These entries read the parent's provider fields at call time, so the parent must be fully
      // initialized before a LoginActivity is injected.
      builder.put(EditContentsActivity.class, (ViewModelCreator) appComponent.editContentsActivitySubcomponentFactoryProvider);
      builder.put(FolderManageActivity.class, (ViewModelCreator) appComponent.folderManageActivitySubcomponentFactoryProvider);
      builder.put(UserPasswordChangeActivity.class, (ViewModelCreator) appComponent.userPasswordChangeActivitySubcomponentFactoryProvider);
      builder.put(UserPasswordChangeDialogActivity.class, (ViewModelCreator) appComponent.userPasswordChangeDialogActivitySubcomponentFactoryProvider);
      builder.put(FolderListActivity.class, (ViewModelCreator) appComponent.folderListActivitySubcomponentFactoryProvider);
      builder.put(VideoTrimMuteActivity.class, (ViewModelCreator) appComponent.videoTrimMuteActivitySubcomponentFactoryProvider);
      builder.put(ApprovalApplicationActivity.class, (ViewModelCreator) appComponent.approvalApplicationActivitySubcomponentFactoryProvider);
      builder.put(TaskFolderListActivity.class, (ViewModelCreator) appComponent.taskFolderListActivitySubcomponentFactoryProvider);
      builder.put(ManualSearchResultActivity.class, (ViewModelCreator) appComponent.manualSearchResultActivitySubcomponentFactoryProvider);
      builder.put(ManualSearchCriteriaActivity.class, (ViewModelCreator) appComponent.manualSearchCriteriaActivitySubcomponentFactoryProvider);
      builder.put(SearchableFolderSelectActivity.class, (ViewModelCreator) appComponent.searchableFolderSelectActivitySubcomponentFactoryProvider);
      builder.put(SearchableSubfolderSelectActivity.class, (ViewModelCreator) appComponent.searchableSubfolderSelectActivitySubcomponentFactoryProvider);
      builder.put(NavigationActivity.class, (ViewModelCreator) appComponent.navigationActivitySubcomponentFactoryProvider);
      builder.put(CourseDetailActivity.class, (ViewModelCreator) appComponent.courseDetailActivitySubcomponentFactoryProvider);
      builder.put(AssignedManualActivity.class, (ViewModelCreator) appComponent.assignedManualActivitySubcomponentFactoryProvider);
      builder.put(LoginActivity.class, (ViewModelCreator) appComponent.loginActivitySubcomponentFactoryProvider);
      builder.put(GroupExistenceConfirmationFragment.class, (ViewModelCreator) groupExistenceConfirmationFragmentSubcomponentFactoryProvider);
      builder.put(LoginFragment.class, (ViewModelCreator) loginFragmentSubcomponentFactoryProvider);
      return builder.build();
    }

    /**
     * This subcomponent is created per LoginFragment. It holds the providers needed to build
     * LoginViewModel, and the other dependencies come from appComponent.
     */
    public static final class LoginFragmentSubcomponentImpl
        implements LoginActivityModule_ContributeLoginFragment$LoginFragmentSubcomponent {
      public ViewModelCreator<LoginViewModel> loginViewModelProvider;

      public ViewModelCreator<ResetLoginPasswordInteractor> resetLoginPasswordInteractorProvider;

      public final LoginFragmentSubcomponentImpl loginFragmentSubcomponentImpl = this;

      public final DaggerAppComponent appComponent;

      public final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

      private LoginFragmentSubcomponentImpl(
          DaggerAppComponent appComponent,
          LoginActivitySubcomponentImpl loginActivitySubcomponentImpl,
          LoginFragment fragment) {
        this.appComponent = appComponent;
        this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
        initialize(fragment);
      }

      /**
       * The reset-password interactor provider must be assigned first.
       * LoginViewModel_Factory.create receives the field's current value, so swapping these two
       * statements would pass null.
       */
      public final void initialize(LoginFragment fragment) {
        this.resetLoginPasswordInteractorProvider =
            ResetLoginPasswordInteractor_Factory.create(appComponent.provideAuthenticationRepositoryProvider);
        this.loginViewModelProvider =
            LoginViewModel_Factory.create(
                resetLoginPasswordInteractorProvider,
                appComponent.loginInteractorProvider,
                appComponent.registerFcmTokenInteractorProvider,
                appComponent.provideFirebaseTokenGetterProvider);
      }

      @Override
      public void inject(LoginFragment fragment) {
        injectLoginFragment(fragment);
      }

      public final LoginFragment injectLoginFragment(LoginFragment instance) {
        LoginFragment_MembersInjector.injectViewModelFactory(instance, injectedViewModelFactory());
        return instance;
      }

      /**
       * A new factory is built per injection, backed by a one-entry map.
       */
      public final InjectedViewModelFactory injectedViewModelFactory() {
        return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings({"unchecked", "rawtypes"})
      public final Map<Class<? extends ViewModel>, ViewModelCreator<ViewModel>>
          mapOfClassOfAndProviderOfViewModel() {
        // Only LoginViewModel is registered, so this factory has no provider for any other
        // ViewModel class.
        return ImmutableMap.<Class<? extends ViewModel>, ViewModelCreator<ViewModel>>of(
            LoginViewModel.class, (ViewModelCreator) loginViewModelProvider);
      }
    }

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

      /**
       * A null fragment fails immediately with a NullPointerException, even though the created
       * subcomponent does not keep the fragment.
       */
      @Override
      public LoginActivityModule_ContributeLoginFragment$LoginFragmentSubcomponent create(LoginFragment fragment) {
        Objects.requireNonNull(fragment);
        return new LoginFragmentSubcomponentImpl(appComponent, loginActivitySubcomponentImpl, fragment);
      }
    }

    /**
     * This subcomponent is created per GroupExistenceConfirmationFragment. Its view model draws on
     * two group interactors plus the application-level login, token-registration and token-getter
     * providers.
     */
    public static final class GroupExistenceConfirmationFragmentSubcomponentImpl
        implements LoginActivityModule_ContributeGroupExistenceConfirmationFragment$GroupExistenceConfirmationFragmentSubcomponent {
      public ViewModelCreator<FetchGroupInformationForLoginInteractor> fetchGroupInformationForLoginInteractorProvider;

      public ViewModelCreator<GroupExistenceConfirmationViewModel> groupExistenceConfirmationViewModelProvider;

      public ViewModelCreator<GroupRepository> groupRepositoryProvider;

      public ViewModelCreator<InquireGroupIdNameInteractor> inquireGroupIdNameInteractorProvider;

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

      /**
       * The statements are ordered by dependency. The repository provider comes first because both
       * interactor providers receive it, and both interactors come before the view model provider
       * that takes them. Every create call receives field values as they stand at that moment, so
       * moving a statement up would pass null.
       */
      public final void initialize(GroupExistenceConfirmationFragment fragment) {
        this.groupRepositoryProvider =
            GroupRepository_Factory.create(appComponent.provideTeachmeBizClientProvider);
        this.fetchGroupInformationForLoginInteractorProvider =
            FetchGroupInformationForLoginInteractor_Factory.create(groupRepositoryProvider);
        this.inquireGroupIdNameInteractorProvider =
            InquireGroupIdNameInteractor_Factory.create(groupRepositoryProvider);
        this.groupExistenceConfirmationViewModelProvider =
            GroupExistenceConfirmationViewModel_Factory.create(
                fetchGroupInformationForLoginInteractorProvider,
                inquireGroupIdNameInteractorProvider,
                appComponent.loginInteractorProvider,
                appComponent.registerFcmTokenInteractorProvider,
                appComponent.provideFirebaseTokenGetterProvider);
      }

      @Override
      public void inject(GroupExistenceConfirmationFragment fragment) {
        injectGroupExistenceConfirmationFragment(fragment);
      }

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
      public final Map<Class<? extends ViewModel>, ViewModelCreator<ViewModel>>
          mapOfClassOfAndProviderOfViewModel() {
        // GroupExistenceConfirmationViewModel is the only class registered in this factory's map.
        return ImmutableMap.<Class<? extends ViewModel>, ViewModelCreator<ViewModel>>of(
            GroupExistenceConfirmationViewModel.class,
            (ViewModelCreator) groupExistenceConfirmationViewModelProvider);
      }
    }

    /**
     * This factory is handed out by the provider built in
     * LoginActivitySubcomponentImpl.initialize. Each create call yields a new fragment
     * subcomponent sharing the same parent references.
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
        // A null fragment is rejected here with a NullPointerException before any subcomponent is
        // built.
        Objects.requireNonNull(fragment);
        return new GroupExistenceConfirmationFragmentSubcomponentImpl(
            appComponent, loginActivitySubcomponentImpl, fragment);
      }
    }
  }

  /**
   * This factory creates one LoginActivitySubcomponentImpl per create call, all sharing this
   * application component as parent.
   */
  public static final class LoginActivitySubcomponentFactory
      implements AuthenticationModule_ContributeLoginActivity$LoginActivitySubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    private LoginActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthenticationModule_ContributeLoginActivity$LoginActivitySubcomponent create(LoginActivity activity) {
      // A null activity fails here with a NullPointerException rather than later during injection.
      Objects.requireNonNull(activity);
      return new LoginActivitySubcomponentImpl(appComponent, activity);
    }
  }

  public static final class AssignedManualActivitySubcomponentImpl
      implements TrainingModule_ContributeTrainingContentsActivity$AssignedManualActivitySubcomponent {
    public ViewModelCreator<AssignedManualViewModel> assignedManualViewModelProvider;

    public ViewModelCreator<CourseRepository> courseRepositoryProvider;
  }
}
