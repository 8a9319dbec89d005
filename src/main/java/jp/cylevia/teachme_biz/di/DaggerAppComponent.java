package jp.cylevia.teachme_biz.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import injector.InjectorFactory;

import provider.ViewModelCreator;

import binding.InstanceProvider;
import binding.ScopedProvider;

import com.google.common.collect.ImmutableMap;

import java.util.Objects;
import jp.cylevia.teachme_biz.authentication.application.LoginInteractor;
import jp.cylevia.teachme_biz.authentication.application.LoginInteractor_Factory;
import jp.cylevia.teachme_biz.authentication.application.RegisterFcmTokenInteractor;
import jp.cylevia.teachme_biz.authentication.application.RegisterFcmTokenInteractor_Factory;
import jp.cylevia.teachme_biz.authentication.di.AuthenticationInfrastructureModule;
import jp.cylevia.teachme_biz.authentication.di.AuthenticationInfrastructureModule_ProvideAuthenticationRepositoryFactory;
import jp.cylevia.teachme_biz.authentication.di.AuthenticationModule_ContributeLoginActivity$LoginActivitySubcomponent;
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
import jp.cylevia.teachme_biz.notification.update.IUpdateNotificationClient;
import jp.cylevia.teachme_biz.notification.update.IUpdateNotificationRepository;
import jp.cylevia.teachme_biz.repository.AuthenticationRepository;
import jp.cylevia.teachme_biz.repository.AuthenticationRepository_Factory;
import jp.cylevia.teachme_biz.repository.BrowseManualRepository;
import jp.cylevia.teachme_biz.repository.BrowseManualRepository_Factory;
import jp.cylevia.teachme_biz.repository.IAuthenticationRepository;
import jp.cylevia.teachme_biz.repository.IBrowseManualRepository;
import jp.cylevia.teachme_biz.repository.IFolderRepository;
import jp.cylevia.teachme_biz.training.di.TrainingModule_ContributeTrainingContentsActivity$AssignedManualActivitySubcomponent;
import jp.cylevia.teachme_biz.training.domain.repository.ITimeProvider;
import jp.cylevia.teachme_biz.training.infrastructure.JsonWebTokenProvider;
import jp.cylevia.teachme_biz.training.infrastructure.JsonWebTokenProvider_Factory;
import jp.cylevia.teachme_biz.training_api.IJsonWebTokenProvider;
import jp.cylevia.teachme_biz.training_api.di.TrainingApiModule;
import jp.cylevia.teachme_biz.training_api.di.TrainingApiModule_ProvideKarasuServerHttpUrlFactory;
import jp.cylevia.teachme_biz.ui.login.helper.IFcmTokenGetter;
import jp.cylevia.teachme_biz.util.CrashlyticsLogSenderImpl_Factory;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

/**
 * Component that holds every application-wide binding. Activity subcomponent factories receive
 * this instance so they can reach the same providers.
 */
public final class DaggerAppComponent implements AppComponent {

  public ViewModelCreator<NewActivityModule_ContributeEditContentsActivity$EditContentsActivitySubcomponent.Factory>
      editContentsActivitySubcomponentFactoryProvider;

  public ViewModelCreator<NewActivityModule_ContributeFolderManageActivity$FolderManageActivitySubcomponent.Factory>
      folderManageActivitySubcomponentFactoryProvider;

  public ViewModelCreator<NewActivityModule_ContributeUserPasswordChangeActivity$UserPasswordChangeActivitySubcomponent.Factory>
      userPasswordChangeActivitySubcomponentFactoryProvider;

  public ViewModelCreator<NewActivityModule_ContributeUserPasswordChangeDialogActivity$UserPasswordChangeDialogActivitySubcomponent.Factory>
      userPasswordChangeDialogActivitySubcomponentFactoryProvider;

  public ViewModelCreator<NewActivityModule_ContributeFolderListActivity$FolderListActivitySubcomponent.Factory>
      folderListActivitySubcomponentFactoryProvider;

  public ViewModelCreator<NewActivityModule_ContributeVideoTrimMuteActivity$VideoTrimMuteActivitySubcomponent.Factory>
      videoTrimMuteActivitySubcomponentFactoryProvider;

  public ViewModelCreator<NewActivityModule_ContributeApprovalApplicationActivity$ApprovalApplicationActivitySubcomponent.Factory>
      approvalApplicationActivitySubcomponentFactoryProvider;

  public ViewModelCreator<NewActivityModule_ContributeTaskFolderListActivity$TaskFolderListActivitySubcomponent.Factory>
      taskFolderListActivitySubcomponentFactoryProvider;

  public ViewModelCreator<NewActivityModule_ContributeManualSearchResultActivity$ManualSearchResultActivitySubcomponent.Factory>
      manualSearchResultActivitySubcomponentFactoryProvider;

  public ViewModelCreator<NewActivityModule_ContributeManualSearchCriteriaActivity$ManualSearchCriteriaActivitySubcomponent.Factory>
      manualSearchCriteriaActivitySubcomponentFactoryProvider;

  public ViewModelCreator<NewActivityModule_ContributeSearchableFolderSelectActivity$SearchableFolderSelectActivitySubcomponent.Factory>
      searchableFolderSelectActivitySubcomponentFactoryProvider;

  public ViewModelCreator<NewActivityModule_ContributeSearchableSubfolderSelectActivity$SearchableSubfolderSelectActivitySubcomponent.Factory>
      searchableSubfolderSelectActivitySubcomponentFactoryProvider;

  public ViewModelCreator<NewActivityModule_ContributeNavigationActivity$NavigationActivitySubcomponent.Factory>
      navigationActivitySubcomponentFactoryProvider;

  public ViewModelCreator<NewActivityModule_ContributeCourseDetailActivity$CourseDetailActivitySubcomponent.Factory>
      courseDetailActivitySubcomponentFactoryProvider;

  public ViewModelCreator<TrainingModule_ContributeTrainingContentsActivity$AssignedManualActivitySubcomponent.Factory>
      assignedManualActivitySubcomponentFactoryProvider;

  public ViewModelCreator<AuthenticationModule_ContributeLoginActivity$LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  /**
   * Kept as a separate final reference so that the anonymous providers in initialize can pass the
   * enclosing component to each subcomponent factory.
   */
  public final DaggerAppComponent appComponent = this;

  public ViewModelCreator<ResourceResolver> resourceResolverProvider;

  public ViewModelCreator<ITimeProvider> provideITimeProvider;

  public ViewModelCreator<Application> applicationProvider;

  public ViewModelCreator<Context> providesContextProvider;

  public ViewModelCreator<SharedPreferences> providePermanenceSharedPreferencesProvider;

  public ViewModelCreator<Retrofit> provideRetrofitProvider;

  public ViewModelCreator<IUpdateNotificationClient> provideUpdateNotificationClientProvider;

  public ViewModelCreator<IUpdateNotificationRepository>
      provideUpdateNotificationRepositoryProvider;

  public ViewModelCreator<SharedPreferences> provideSharedPreferencesProvider;

  public ViewModelCreator<SharedPreferences> provideAccountSharedPreferencesProvider;

  public ViewModelCreator<IFolderRepository> provideFolderRepositoryProvider;

  public ViewModelCreator<IUserPasswordRepository> provideUserPasswordRepositoryProvider;

  public ViewModelCreator<TeachmeBizClient> provideTeachmeBizClientProvider;

  public ViewModelCreator<TeachmeBizClientKt> provideTeachmeBizClientKtProvider;

  public ViewModelCreator<TMAccountManager> provideTmAccountManagerProvider;

  public ViewModelCreator<BrowseListDao> provideBrowseListDaoProvider;

  public ViewModelCreator<BrowseManualRepository> browseManualRepositoryProvider;

  public ViewModelCreator<IBrowseManualRepository> provideBrowseManualRepositoryProvider;

  public ViewModelCreator<HttpUrl> provideKarasuServerHttpUrlProvider;

  public ViewModelCreator<ApiLogger> apiLoggerProvider;

  public ViewModelCreator<IApiLogger> provideApiLoggerProvider;

  public ViewModelCreator<CrashlyticsLogSender> provideCrashlyticsLogSenderProvider;

  public ViewModelCreator<IHeaders> provideHeadersProvider;

  public ViewModelCreator<ManualApiClient> manualApiClientProvider;

  public ViewModelCreator<IManualApiClient> provideManualApiClientProvider;

  public ViewModelCreator<FolderApiClient> folderApiClientProvider;

  public ViewModelCreator<IFolderApiClient> provideFolderApiProvider;

  public ViewModelCreator<IJsonWebTokenAuthenticator> provideIJsonWebTokenAuthenticatorProvider;

  public ViewModelCreator<JsonWebTokenProvider> jsonWebTokenProvider;

  public ViewModelCreator<IJsonWebTokenProvider> provideJsonWebTokenProvider;

  public ViewModelCreator<IFcmTokenGetter> provideFirebaseTokenGetterProvider;

  public final AuthenticationInfrastructureModule authenticationInfrastructureModule;

  public ViewModelCreator<AuthenticationRepository> authenticationRepositoryProvider;

  public ViewModelCreator<IAuthenticationRepository> provideAuthenticationRepositoryProvider;

  public ViewModelCreator<LoginInteractor> loginInteractorProvider;

  public ViewModelCreator<RegisterFcmTokenInteractor> registerFcmTokenInteractorProvider;

  public ViewModelCreator<ActivityApiClient> activityApiClientProvider;

  public ViewModelCreator<IActivityApiClient> provideActivityApiClientProvider;

  /**
   * Each call returns a new Builder; components built from separate builders share no instances.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each field is read at the moment its factory's create call runs, so a provider must be
   * assigned before any later step passes it on; moving a step above one it depends on hands a
   * null provider to that factory and fails only when the binding is first requested. The order is
   * context, then the HTTP and preference bindings, then repositories, API clients and
   * interactors.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final AppModule appModuleParam,
      final FirebaseModule firebaseModuleParam,
      final TrainingApiModule trainingApiModuleParam,
      final AuthenticationInfrastructureModule authenticationInfrastructureModuleParam,
      final Application applicationParam) {
    // Each get() returns a new subcomponent factory bound to this component; nothing is cached
    // between calls. These anonymous providers touch no other field, so they can be assigned
    // before the application check below.
    editContentsActivitySubcomponentFactoryProvider =
        new ViewModelCreator<NewActivityModule_ContributeEditContentsActivity$EditContentsActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeEditContentsActivity$EditContentsActivitySubcomponent.Factory
              get() {
            return new EditContentsActivitySubcomponentFactory(appComponent);
          }
        };

    folderManageActivitySubcomponentFactoryProvider =
        new ViewModelCreator<NewActivityModule_ContributeFolderManageActivity$FolderManageActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeFolderManageActivity$FolderManageActivitySubcomponent.Factory
          get() {
            return new FolderManageActivitySubcomponentFactory(appComponent);
          }
        };

    userPasswordChangeActivitySubcomponentFactoryProvider =
        new ViewModelCreator<NewActivityModule_ContributeUserPasswordChangeActivity$UserPasswordChangeActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeUserPasswordChangeActivity$UserPasswordChangeActivitySubcomponent.Factory
          get() {
            return new UserPasswordChangeActivitySubcomponentFactory(appComponent);
          }
        };

    userPasswordChangeDialogActivitySubcomponentFactoryProvider =
        new ViewModelCreator<NewActivityModule_ContributeUserPasswordChangeDialogActivity$UserPasswordChangeDialogActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeUserPasswordChangeDialogActivity$UserPasswordChangeDialogActivitySubcomponent.Factory
          get() {
            return new UserPasswordChangeDialogActivitySubcomponentFactory(appComponent);
          }
        };

    folderListActivitySubcomponentFactoryProvider =
        new ViewModelCreator<NewActivityModule_ContributeFolderListActivity$FolderListActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeFolderListActivity$FolderListActivitySubcomponent.Factory
              get() {
            return new FolderListActivitySubcomponentFactory(appComponent);
          }
        };

    videoTrimMuteActivitySubcomponentFactoryProvider =
        new ViewModelCreator<NewActivityModule_ContributeVideoTrimMuteActivity$VideoTrimMuteActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeVideoTrimMuteActivity$VideoTrimMuteActivitySubcomponent.Factory
          get() {
            return new VideoTrimMuteActivitySubcomponentFactory(appComponent);
          }
        };

    approvalApplicationActivitySubcomponentFactoryProvider =
        new ViewModelCreator<NewActivityModule_ContributeApprovalApplicationActivity$ApprovalApplicationActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeApprovalApplicationActivity$ApprovalApplicationActivitySubcomponent.Factory
          get() {
            return new ApprovalApplicationActivitySubcomponentFactory(appComponent);
          }
        };

    taskFolderListActivitySubcomponentFactoryProvider =
        new ViewModelCreator<NewActivityModule_ContributeTaskFolderListActivity$TaskFolderListActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeTaskFolderListActivity$TaskFolderListActivitySubcomponent.Factory
          get() {
            return new TaskFolderListActivitySubcomponentFactory(appComponent);
          }
        };

    manualSearchResultActivitySubcomponentFactoryProvider =
        new ViewModelCreator<NewActivityModule_ContributeManualSearchResultActivity$ManualSearchResultActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeManualSearchResultActivity$ManualSearchResultActivitySubcomponent.Factory
          get() {
            return new ManualSearchResultActivitySubcomponentFactory(appComponent);
          }
        };

    manualSearchCriteriaActivitySubcomponentFactoryProvider =
        new ViewModelCreator<NewActivityModule_ContributeManualSearchCriteriaActivity$ManualSearchCriteriaActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeManualSearchCriteriaActivity$ManualSearchCriteriaActivitySubcomponent.Factory
          get() {
            return new ManualSearchCriteriaActivitySubcomponentFactory(appComponent);
          }
        };

    searchableFolderSelectActivitySubcomponentFactoryProvider =
        new ViewModelCreator<NewActivityModule_ContributeSearchableFolderSelectActivity$SearchableFolderSelectActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeSearchableFolderSelectActivity$SearchableFolderSelectActivitySubcomponent.Factory
          get() {
            return new SearchableFolderSelectActivitySubcomponentFactory(appComponent);
          }
        };

    searchableSubfolderSelectActivitySubcomponentFactoryProvider =
        new ViewModelCreator<NewActivityModule_ContributeSearchableSubfolderSelectActivity$SearchableSubfolderSelectActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeSearchableSubfolderSelectActivity$SearchableSubfolderSelectActivitySubcomponent.Factory
          get() {
            return new SearchableSubfolderSelectActivitySubcomponentFactory(appComponent);
          }
        };

    navigationActivitySubcomponentFactoryProvider =
        new ViewModelCreator<NewActivityModule_ContributeNavigationActivity$NavigationActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeNavigationActivity$NavigationActivitySubcomponent.Factory
          get() {
            return new NavigationActivitySubcomponentFactory(appComponent);
          }
        };

    courseDetailActivitySubcomponentFactoryProvider =
        new ViewModelCreator<NewActivityModule_ContributeCourseDetailActivity$CourseDetailActivitySubcomponent.Factory>() {

          @Override
          public NewActivityModule_ContributeCourseDetailActivity$CourseDetailActivitySubcomponent.Factory
          get() {
            return new CourseDetailActivitySubcomponentFactory(appComponent);
          }
        };

    assignedManualActivitySubcomponentFactoryProvider =
        new ViewModelCreator<TrainingModule_ContributeTrainingContentsActivity$AssignedManualActivitySubcomponent.Factory>() {

          @Override
          public TrainingModule_ContributeTrainingContentsActivity$AssignedManualActivitySubcomponent.Factory
          get() {
            return new AssignedManualActivitySubcomponentFactory(appComponent);
          }
        };

    loginActivitySubcomponentFactoryProvider =
        new ViewModelCreator<AuthenticationModule_ContributeLoginActivity$LoginActivitySubcomponent.Factory>() {

          @Override
          public AuthenticationModule_ContributeLoginActivity$LoginActivitySubcomponent.Factory get() {
            return new LoginActivitySubcomponentFactory(appComponent);
          }
        };

    // This check runs before any provider built from the application exists, so a missing
    // application throws NullPointerException here instead of at first use. appModuleParam and the
    // other modules get no such check, and the activity factory providers above are already
    // assigned when it fails.
    Objects.requireNonNull(applicationParam, "instance cannot be null");

    // Every binding that needs the application, directly or through the context, reads it through
    // this provider, so it has to come first.
    this.applicationProvider = new InstanceProvider<Application>(applicationParam);

    // Most later bindings depend on the context. It is derived from the application provider
    // assigned on the previous step.
    this.providesContextProvider =
        ScopedProvider.scoped(
            AppModule_ProvidesContextFactory.create(appModuleParam, this.applicationProvider));

    // Built from the context and read by the update-notification client on the next step.
    this.provideRetrofitProvider =
        ScopedProvider.scoped(
            AppModule_ProvideRetrofitFactory.create(appModuleParam, this.providesContextProvider));

    this.provideUpdateNotificationClientProvider =
        ScopedProvider.scoped(
            AppModule_ProvideUpdateNotificationClientFactory.create(
                appModuleParam, this.provideRetrofitProvider));

    this.providePermanenceSharedPreferencesProvider =
        ScopedProvider.scoped(
            AppModule_ProvidePermanenceSharedPreferencesFactory.create(
                appModuleParam, this.applicationProvider));

    // Takes both the update client and the permanence preferences, so both assignments above must
    // stay before it.
    this.provideUpdateNotificationRepositoryProvider =
        ScopedProvider.scoped(
            AppModule_ProvideUpdateNotificationRepositoryFactory.create(
                appModuleParam,
                this.provideUpdateNotificationClientProvider,
                this.providePermanenceSharedPreferencesProvider));

    this.provideTeachmeBizClientProvider =
        ScopedProvider.scoped(
            AppModule_ProvideTeachmeBizClientFactory.create(
                appModuleParam, this.providesContextProvider));

    this.provideTeachmeBizClientKtProvider =
        ScopedProvider.scoped(
            AppModule_ProvideTeachmeBizClientKtFactory.create(
                appModuleParam, this.providesContextProvider));

    // Three SharedPreferences providers share one type: permanence, account and plain. Passing the
    // wrong one to a factory still compiles, so when rewiring, match each dependency by field
    // name.
    this.provideAccountSharedPreferencesProvider =
        ScopedProvider.scoped(
            AppModule_ProvideAccountSharedPreferencesFactory.create(
                appModuleParam, this.applicationProvider));

    this.provideTmAccountManagerProvider =
        ScopedProvider.scoped(
            AppModule_ProvideTmAccountManagerFactory.create(
                appModuleParam, this.providesContextProvider));

    // Depends on the TeachmeBizClient, the account preferences and the account manager; all three
    // are assigned above.
    this.provideFolderRepositoryProvider =
        ScopedProvider.scoped(
            AppModule_ProvideFolderRepositoryFactory.create(
                appModuleParam,
                this.provideTeachmeBizClientProvider,
                this.provideAccountSharedPreferencesProvider,
                this.provideTmAccountManagerProvider));

    // Uses the account preferences, not the plain or permanence ones.
    this.provideUserPasswordRepositoryProvider =
        ScopedProvider.scoped(
            AppModule_ProvideUserPasswordRepositoryFactory.create(
                appModuleParam,
                this.provideTeachmeBizClientProvider,
                this.provideAccountSharedPreferencesProvider));

    this.provideSharedPreferencesProvider =
        ScopedProvider.scoped(
            AppModule_ProvideSharedPreferencesFactory.create(
                appModuleParam, this.applicationProvider));

    // The only AppModule-independent binding in this group. It reads providesContextProvider
    // directly instead of through this.
    this.resourceResolverProvider =
        ScopedProvider.scoped(ResourceResolver_Factory.create(providesContextProvider));

    this.provideBrowseListDaoProvider =
        ScopedProvider.scoped(AppModule_ProvideBrowseListDaoFactory.create(appModuleParam));

    // The concrete repository binding stays unwrapped; callers reach it through the
    // IBrowseManualRepository binding below, which wraps it with ScopedProvider.scoped. The same
    // split applies to the logger, JWT provider and the three API clients.
    this.browseManualRepositoryProvider =
        BrowseManualRepository_Factory.create(
            provideTeachmeBizClientProvider,
            provideBrowseListDaoProvider,
            providesContextProvider);
    // Wraps the unscoped concrete repository assigned just above with ScopedProvider.scoped; that
    // assignment must stay first.
    this.provideBrowseManualRepositoryProvider =
        ScopedProvider.scoped(
            AppModule_ProvideBrowseManualRepositoryFactory.create(
                appModuleParam,
                browseManualRepositoryProvider));

    // Not wrapped with ScopedProvider.scoped, even though the activity, manual and folder API
    // clients all take it. Its value comes from the training API module and the context.
    this.provideKarasuServerHttpUrlProvider =
        TrainingApiModule_ProvideKarasuServerHttpUrlFactory.create(
            trainingApiModuleParam, providesContextProvider);

    // CrashlyticsLogSenderImpl_Factory takes no inputs, so this binding has no ordering
    // constraint, but it must precede apiLoggerProvider, which reads it on the next step.
    this.provideCrashlyticsLogSenderProvider =
        ScopedProvider.scoped(
            AppModule_ProvideCrashlyticsLogSenderFactory.create(
                appModuleParam, CrashlyticsLogSenderImpl_Factory.create()));
    // This raw logger binding is consumed only through provideApiLoggerProvider on the next step.
    this.apiLoggerProvider = ApiLogger_Factory.create(provideCrashlyticsLogSenderProvider);
    this.provideApiLoggerProvider =
        ScopedProvider.scoped(
            AppModule_ProvideApiLoggerFactory.create(
                appModuleParam, apiLoggerProvider));

    this.provideHeadersProvider =
        ScopedProvider.scoped(AppModule_ProvideHeadersFactory.create(appModuleParam));

    // The activity, manual and folder clients take the same four inputs in the same order:
    // context, server URL, API logger, headers. Their dependencies must all be assigned above this
    // point.
    this.activityApiClientProvider =
        ActivityApiClient_Factory.create(
            providesContextProvider,
            provideKarasuServerHttpUrlProvider,
            provideApiLoggerProvider,
            provideHeadersProvider);
    this.provideActivityApiClientProvider =
        ScopedProvider.scoped(
            AppModule_ProvideActivityApiClientFactory.create(
                appModuleParam,
                activityApiClientProvider));

    // Built from the TeachmeBizClient binding, which must already be assigned.
    this.provideIJsonWebTokenAuthenticatorProvider =
        ScopedProvider.scoped(
            AppModule_ProvideIJsonWebTokenAuthenticatorFactory.create(
                appModuleParam, provideTeachmeBizClientProvider));

    // Needs the JWT authenticator, which is built from the TeachmeBizClient binding, so both must
    // already be assigned. It also takes the account preferences, not the plain or permanence
    // ones.
    this.jsonWebTokenProvider =
        JsonWebTokenProvider_Factory.create(
            provideIJsonWebTokenAuthenticatorProvider,
            provideAccountSharedPreferencesProvider,
            providesContextProvider);
    this.provideJsonWebTokenProvider =
        ScopedProvider.scoped(
            AppModule_ProvideJsonWebTokenProviderFactory.create(
                appModuleParam,
                jsonWebTokenProvider));

    this.manualApiClientProvider =
        ManualApiClient_Factory.create(
            providesContextProvider,
            provideKarasuServerHttpUrlProvider,
            provideApiLoggerProvider,
            provideHeadersProvider);
    this.provideManualApiClientProvider =
        ScopedProvider.scoped(
            AppModule_ProvideManualApiClientFactory.create(
                appModuleParam,
                manualApiClientProvider));

    this.folderApiClientProvider =
        FolderApiClient_Factory.create(
            providesContextProvider,
            provideKarasuServerHttpUrlProvider,
            provideApiLoggerProvider,
            provideHeadersProvider);
    this.provideFolderApiProvider =
        ScopedProvider.scoped(
            AppModule_ProvideFolderApiFactory.create(
                appModuleParam,
                folderApiClientProvider));

    // Takes only the module, so it has no ordering constraint against the other bindings.
    this.provideITimeProvider =
        ScopedProvider.scoped(AppModule_ProvideITimeProviderFactory.create(appModuleParam));

    // Takes both the Java and the Kotlin TeachmeBiz clients plus the account preferences; all are
    // assigned above.
    this.authenticationRepositoryProvider =
        AuthenticationRepository_Factory.create(
            providesContextProvider,
            provideAccountSharedPreferencesProvider,
            provideTeachmeBizClientProvider,
            provideTeachmeBizClientKtProvider);
    // Unlike the bindings from AppModule, this one is not wrapped with ScopedProvider.scoped.
    // LoginInteractor and RegisterFcmTokenInteractor both read through this same provider, so a
    // change here affects both.
    this.provideAuthenticationRepositoryProvider =
        AuthenticationInfrastructureModule_ProvideAuthenticationRepositoryFactory.create(
            authenticationInfrastructureModuleParam,
            authenticationRepositoryProvider);
    // Both interactors read the same authentication repository provider assigned above.
    this.loginInteractorProvider =
        LoginInteractor_Factory.create(provideAuthenticationRepositoryProvider);
    this.registerFcmTokenInteractorProvider =
        RegisterFcmTokenInteractor_Factory.create(provideAuthenticationRepositoryProvider);
    // Depends only on the Firebase module, so it could be placed anywhere in this method.
    this.provideFirebaseTokenGetterProvider =
        FirebaseModule_ProvideFirebaseTokenGetterFactory.create(firebaseModuleParam);
  }

  /**
   * Each call builds a new InjectorFactory. The second map argument is always empty here.
   */
  public final InjectorFactory<Object> dispatchingAndroidInjectorOfObject() {
    return new InjectorFactory<Object>(
        this.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }
}
