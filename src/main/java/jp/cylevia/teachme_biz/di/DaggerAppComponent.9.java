package jp.cylevia.teachme_biz.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import inject.ViewModelCreator;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.Objects;
import jp.cylevia.teachme_biz.authentication.application.ResetLoginPasswordInteractor;
import jp.cylevia.teachme_biz.authentication.application.ResetLoginPasswordInteractor_Factory;
import jp.cylevia.teachme_biz.authentication.di.AuthenticationInfrastructureModule;
import jp.cylevia.teachme_biz.authentication.di.AuthenticationInfrastructureModule_ProvideAuthenticationRepositoryFactory;
import jp.cylevia.teachme_biz.controller.edit.content.EditContentsActivity;
import jp.cylevia.teachme_biz.controller.edit.content.EditContentsActivity_MembersInjector;
import jp.cylevia.teachme_biz.controller.edit.content.EditContentsViewModel;
import jp.cylevia.teachme_biz.controller.edit.content.EditContentsViewModel_Factory;
import jp.cylevia.teachme_biz.controller.edit.property.revision.FolderFormatter;
import jp.cylevia.teachme_biz.controller.videoedit.IVideoEncoder;
import jp.cylevia.teachme_biz.controller.videoedit.IVideoTranscoder;
import jp.cylevia.teachme_biz.controller.videoedit.VideoMetadataRetriever_Factory;
import jp.cylevia.teachme_biz.controller.videoedit.VideoTrimMuteActivity;
import jp.cylevia.teachme_biz.controller.videoedit.VideoTrimMuteActivity_MembersInjector;
import jp.cylevia.teachme_biz.controller.videotrimmute.MarkingVideoEncodeUseCase;
import jp.cylevia.teachme_biz.controller.videotrimmute.MarkingVideoEncodeUseCase_Factory;
import jp.cylevia.teachme_biz.domain.UserPasswordValidator;
import jp.cylevia.teachme_biz.manual.edit.detail.repository.ManualRepository;
import jp.cylevia.teachme_biz.manual.edit.detail.repository.ManualRepository_Factory;
import jp.cylevia.teachme_biz.repository.AuthenticationRepository;
import jp.cylevia.teachme_biz.repository.AuthenticationRepository_Factory;
import jp.cylevia.teachme_biz.repository.IAuthenticationRepository;
import jp.cylevia.teachme_biz.repository.RevisionRepository;
import jp.cylevia.teachme_biz.repository.RevisionRepository_Factory;
import jp.cylevia.teachme_biz.training_api.di.TrainingApiModule;
import jp.cylevia.teachme_biz.ui.setting.folder.FolderListActivity;
import jp.cylevia.teachme_biz.ui.setting.folder.FolderListActivity_MembersInjector;
import jp.cylevia.teachme_biz.ui.setting.folder.FolderManageActivity;
import jp.cylevia.teachme_biz.ui.setting.folder.FolderManageActivity_MembersInjector;
import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeActivity;
import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeActivity_MembersInjector;
import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeDialogActivity;
import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeViewModel;
import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeViewModel_Factory;
import jp.cylevia.teachme_biz.usecase.user.EvaluateNewPasswordUseCase;
import jp.cylevia.teachme_biz.usecase.user.EvaluateNewPasswordUseCase_Factory;
import jp.cylevia.teachme_biz.usecase.user.UpdateUserPasswordUseCase;
import jp.cylevia.teachme_biz.usecase.user.UpdateUserPasswordUseCase_Factory;
import jp.cylevia.teachme_biz.usecase.user.ValidateUserPasswordUseCase;
import jp.cylevia.teachme_biz.usecase.user.ValidateUserPasswordUseCase_Factory;
import jp.cylevia.teachme_biz.viewmodel.InjectedViewModelFactory;
import jp.cylevia.teachme_biz.viewmodel.VideoTrimMuteViewModel;
import jp.cylevia.teachme_biz.viewmodel.VideoTrimMuteViewModel_Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
    // The password subcomponents declare and assign their own fields with these names and do not
    // read these.
    public ViewModelCreator<AuthenticationRepository> authenticationRepositoryProvider;
    public ViewModelCreator<IAuthenticationRepository> provideAuthenticationRepositoryProvider;
    public final DaggerAppComponent appComponent = this;

    // Collects the Application that the component is built around. application(...) has to be
    // called with a non-null value before build().
    public static final class Builder implements AppComponent.Builder {
        public Application application;

        /**
         * Private, so Builder instances can only be made from inside DaggerAppComponent.
         */
        private Builder() {
        }

        @Override
        public jp.cylevia.teachme_biz.di.DaggerAppComponent.Builder application(
                Application application) {
            this.application = Objects.requireNonNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            // application() already rejects null as soon as it is passed. This check covers a
            // builder whose application() was never called, when the field is still null.
            preconditions.ActivityInitializer.checkBuilderRequirement(application,
                    Application.class);
            // Each build() creates fresh module instances. Components from separate build() calls
            // share no module objects.
            return new DaggerAppComponent(new AppModule(), new FirebaseModule(),
                    new TrainingApiModule(), new AuthenticationInfrastructureModule(), application);
        }
    }

    // Creates one VideoTrimMuteActivity subcomponent per call. It holds the parent component so
    // each subcomponent can reach the application-wide creators.
    public static final class VideoTrimMuteActivitySubcomponentFactory implements
            NewActivityModule_ContributeVideoTrimMuteActivity$VideoTrimMuteActivitySubcomponent.Factory {
        public final DaggerAppComponent appComponent;

        private VideoTrimMuteActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NewActivityModule_ContributeVideoTrimMuteActivity$VideoTrimMuteActivitySubcomponent create(
                VideoTrimMuteActivity activityParam) {
            // A null activity fails here with NullPointerException before any module or
            // subcomponent is created.
            Objects.requireNonNull(activityParam);
            // A new VideoModule is made on each create call, so each VideoTrimMuteActivity
            // subcomponent has its own module instance.
            return new VideoTrimMuteActivitySubcomponentImpl(appComponent, new VideoModule(),
                    activityParam);
        }
    }

    // Subcomponent for a VideoTrimMuteActivity. All of its creator fields are assigned in
    // initialize, which runs from the constructor, so they are non-null once construction
    // finishes.
    public static final class VideoTrimMuteActivitySubcomponentImpl implements
            NewActivityModule_ContributeVideoTrimMuteActivity$VideoTrimMuteActivitySubcomponent {
        public final DaggerAppComponent appComponent;

        private VideoTrimMuteActivitySubcomponentImpl(DaggerAppComponent appComponent,
                VideoModule videoModule, VideoTrimMuteActivity videoTrimMuteActivityParam) {
            this.appComponent = appComponent;
            // initialize reads appComponent, so it has to run after appComponent is assigned on
            // the line above.
            initialize(videoModule, videoTrimMuteActivityParam);
        }

        public ViewModelCreator<IVideoEncoder> providesVideoEncoderProvider;

        public ViewModelCreator<IVideoTranscoder> providesVideoTransCoderProvider;

        public ViewModelCreator<MarkingVideoEncodeUseCase> markingVideoEncodeUseCaseProvider;

        public ViewModelCreator<VideoTrimMuteViewModel> videoTrimMuteViewModelProvider;

        /**
         * Calling this again would replace every creator field. Factories built before that call
         * keep the creators they were given.
         */
        public final void initialize(final VideoModule videoModule,
                final VideoTrimMuteActivity videoTrimMuteActivityParam) {

            // Arguments are evaluated when create is called. Reassigning a field later does not
            // change what an earlier create call received.
            this.providesVideoEncoderProvider = VideoModule_ProvidesVideoEncoderFactory
                    .create(videoModule, appComponent.providesContextProvider);
            this.providesVideoTransCoderProvider = VideoModule_ProvidesVideoTransCoderFactory
                    .create(videoModule, appComponent.providesContextProvider);
            this.markingVideoEncodeUseCaseProvider = MarkingVideoEncodeUseCase_Factory
                    .create(appComponent.providesContextProvider);
            // This creator is given the encoder, transcoder and marking creators as arguments, so
            // those three fields must be assigned above it. Moving this line up would pass null
            // for them. The context and shared-preferences creators are read from appComponent
            // here, so they must already be set there when this subcomponent is built.
            this.videoTrimMuteViewModelProvider = VideoTrimMuteViewModel_Factory
                    .create(appComponent.providesContextProvider, providesVideoEncoderProvider,
                            appComponent.provideSharedPreferencesProvider,
                            providesVideoTransCoderProvider, VideoMetadataRetriever_Factory.create(),
                            markingVideoEncodeUseCaseProvider);
        }

        @Override
        public void inject(VideoTrimMuteActivity activity) {
            injectVideoTrimMuteActivity(activity);
        }

        /**
         * This returns the same activity it was given. inject ignores the result.
         */
        public final VideoTrimMuteActivity injectVideoTrimMuteActivity(
                VideoTrimMuteActivity videoTrimMuteActivity) {
            VideoTrimMuteActivity_MembersInjector.injectViewModelFactory(videoTrimMuteActivity,
                    injectedViewModelFactory());
            return videoTrimMuteActivity;
        }

        /**
         * A new factory and map are created per call. The creator fields are the only state shared
         * between calls.
         */
        public final InjectedViewModelFactory injectedViewModelFactory() {
            return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        public final Map<Class<? extends ViewModel>, ViewModelCreator<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            // The raw Map cast widens this single-entry map's value type to
            // ViewModelCreator<ViewModel> so it fits the return type. The class-level unchecked
            // and rawtypes suppression covers the cast. Only VideoTrimMuteViewModel.class is a
            // key, so this map holds no creator for any other view model class.
            return (Map) ImmutableMap.of(VideoTrimMuteViewModel.class, videoTrimMuteViewModelProvider);

        }
    }

    public static final class FolderListActivitySubcomponentFactory implements
            NewActivityModule_ContributeFolderListActivity$FolderListActivitySubcomponent.Factory {
        public final DaggerAppComponent appComponent;

        private FolderListActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NewActivityModule_ContributeFolderListActivity$FolderListActivitySubcomponent create(
                FolderListActivity activityParam) {
            // A null activity fails here before the subcomponent is constructed.
            Objects.requireNonNull(activityParam);
            return new FolderListActivitySubcomponentImpl(appComponent, activityParam);
        }
    }

    // This subcomponent keeps no creators of its own. Everything it injects comes from
    // appComponent when inject is called.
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

        public final FolderListActivity injectFolderListActivity(
                FolderListActivity folderListActivity) {
            // The folder repository is fetched with get() at injection time rather than kept as a
            // creator. The activity keeps whatever that call returns, so
            // provideFolderRepositoryProvider must be set on appComponent before inject runs.
            FolderListActivity_MembersInjector.injectFolderRepository(folderListActivity,
                    appComponent.provideFolderRepositoryProvider.get());
            return folderListActivity;
        }
    }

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

        public final FolderManageActivity injectFolderManageActivity(
                FolderManageActivity folderManageActivity) {
            // Same as the folder list: get() is called once per injection, and the activity holds
            // that result.
            FolderManageActivity_MembersInjector.injectFolderRepository(folderManageActivity,
                    appComponent.provideFolderRepositoryProvider.get());
            return folderManageActivity;
        }
    }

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
            // Each password subcomponent gets its own PasswordModule. The dialog factory does the
            // same, so the two screens never share one.
            return new UserPasswordChangeActivitySubcomponentImpl(appComponent, new PasswordModule(),
                    activityParam);
        }
    }

    // Password-change subcomponent. Its creator graph is built once in the constructor and then
    // reused by every factory it hands out.
    public static final class UserPasswordChangeActivitySubcomponentImpl implements
            NewActivityModule_ContributeUserPasswordChangeActivity$UserPasswordChangeActivitySubcomponent {
        public final DaggerAppComponent appComponent;

        public final UserPasswordChangeActivitySubcomponentImpl userPasswordChangeActivitySubcomponentImpl =
                this;

        private UserPasswordChangeActivitySubcomponentImpl(DaggerAppComponent appComponent,
                PasswordModule passwordModule,
                UserPasswordChangeActivity userPasswordChangeActivityParam) {
            this.appComponent = appComponent;
            // appComponent must be assigned before this call because initialize reads its
            // creators.
            initialize(passwordModule, userPasswordChangeActivityParam);
        }

        public ViewModelCreator<UserPasswordValidator> provideUserPasswordValidatorProvider;

        public ViewModelCreator<ValidateUserPasswordUseCase> validateUserPasswordUseCaseProvider;

        public ViewModelCreator<UpdateUserPasswordUseCase> updateUserPasswordUseCaseProvider;

        public ViewModelCreator<EvaluateNewPasswordUseCase> evaluateNewPasswordUseCaseProvider;

        /**
         * These are this subcomponent's own fields. initialize assigns these, not the
         * DaggerAppComponent fields with the same names.
         */
        public ViewModelCreator<AuthenticationRepository> authenticationRepositoryProvider;

        public ViewModelCreator<IAuthenticationRepository> provideAuthenticationRepositoryProvider;

        public ViewModelCreator<ResetLoginPasswordInteractor> resetLoginPasswordInteractorProvider;

        public ViewModelCreator<UserPasswordChangeViewModel> userPasswordChangeViewModelProvider;

        public final void initialize(final PasswordModule passwordModule,
                final UserPasswordChangeActivity userPasswordChangeActivityParam) {

            // The same validator creator feeds both validateUserPasswordUseCaseProvider and
            // evaluateNewPasswordUseCaseProvider, so it has to be assigned before either of them.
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
            // This wraps authenticationRepositoryProvider through the component's
            // authenticationInfrastructureModule to supply IAuthenticationRepository. The concrete
            // creator must be assigned first. The chain runs repository, then interface binding,
            // then reset interactor, then view model, and each step needs the one before it.
            this.provideAuthenticationRepositoryProvider =
                    AuthenticationInfrastructureModule_ProvideAuthenticationRepositoryFactory
                            .create(appComponent.authenticationInfrastructureModule,
                                    authenticationRepositoryProvider);
            this.resetLoginPasswordInteractorProvider = ResetLoginPasswordInteractor_Factory
                    .create(provideAuthenticationRepositoryProvider);
            this.userPasswordChangeViewModelProvider = UserPasswordChangeViewModel_Factory
                    .create(validateUserPasswordUseCaseProvider, updateUserPasswordUseCaseProvider,
                            evaluateNewPasswordUseCaseProvider, resetLoginPasswordInteractorProvider);
        }

        @Override
        public void inject(UserPasswordChangeActivity activity) {
            injectUserPasswordChangeActivity(activity);
        }

        public final UserPasswordChangeActivity injectUserPasswordChangeActivity(
                UserPasswordChangeActivity userPasswordChangeActivity) {
            UserPasswordChangeActivity_MembersInjector.injectViewModelFactory(
                    userPasswordChangeActivity, injectedViewModelFactory());
            return userPasswordChangeActivity;
        }

        /**
         * A new factory and a new map are built on every call. The creators inside are the fields
         * set once in initialize, so every factory from one subcomponent shares them.
         */
        public final InjectedViewModelFactory injectedViewModelFactory() {
            return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        public final Map<Class<? extends ViewModel>, ViewModelCreator<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return (Map) ImmutableMap.of(UserPasswordChangeViewModel.class,
                    userPasswordChangeViewModelProvider);

        }
    }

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
            return new UserPasswordChangeDialogActivitySubcomponentImpl(appComponent,
                    new PasswordModule(), activityParam);
        }
    }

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

        public ViewModelCreator<UserPasswordValidator> provideUserPasswordValidatorProvider;

        public ViewModelCreator<ValidateUserPasswordUseCase> validateUserPasswordUseCaseProvider;

        public ViewModelCreator<UpdateUserPasswordUseCase> updateUserPasswordUseCaseProvider;

        public ViewModelCreator<EvaluateNewPasswordUseCase> evaluateNewPasswordUseCaseProvider;

        public ViewModelCreator<AuthenticationRepository> authenticationRepositoryProvider;

        public ViewModelCreator<IAuthenticationRepository> provideAuthenticationRepositoryProvider;

        public ViewModelCreator<ResetLoginPasswordInteractor> resetLoginPasswordInteractorProvider;

        public ViewModelCreator<UserPasswordChangeViewModel> userPasswordChangeViewModelProvider;

        /**
         * This is the same wiring as UserPasswordChangeActivitySubcomponentImpl.initialize. A
         * change to one password graph has to be repeated in the other, or the two screens end up
         * with different view model dependencies.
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
                    .create(validateUserPasswordUseCaseProvider, updateUserPasswordUseCaseProvider,
                            evaluateNewPasswordUseCaseProvider, resetLoginPasswordInteractorProvider);
        }

        @Override
        public void inject(UserPasswordChangeDialogActivity activity) {
            injectUserPasswordChangeDialogActivity(activity);
        }

        public final UserPasswordChangeDialogActivity injectUserPasswordChangeDialogActivity(
                UserPasswordChangeDialogActivity userPasswordChangeDialogActivity) {
            // The dialog activity is injected through UserPasswordChangeActivity_MembersInjector.
            // It therefore receives only the view-model factory, the same single field the
            // non-dialog activity gets.
            UserPasswordChangeActivity_MembersInjector.injectViewModelFactory(
                    userPasswordChangeDialogActivity, injectedViewModelFactory());
            return userPasswordChangeDialogActivity;
        }

        public final InjectedViewModelFactory injectedViewModelFactory() {
            return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        public final Map<Class<? extends ViewModel>, ViewModelCreator<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return (Map) ImmutableMap.of(UserPasswordChangeViewModel.class,
                    userPasswordChangeViewModelProvider);

        }
    }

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

    // Edit-contents subcomponent. Its repository and view model creators are built once in the
    // constructor.
    public static final class EditContentsActivitySubcomponentImpl implements
            NewActivityModule_ContributeEditContentsActivity$EditContentsActivitySubcomponent {
        public final DaggerAppComponent appComponent;

        public final EditContentsActivitySubcomponentImpl editContentsActivitySubcomponentImpl =
                this;

        private EditContentsActivitySubcomponentImpl(DaggerAppComponent appComponent,
                EditContentsActivity editContentsActivityParam) {
            this.appComponent = appComponent;
            // initialize reads appComponent, so this call stays after the assignment above.
            initialize(editContentsActivityParam);
        }

        public ViewModelCreator<RevisionRepository> revisionRepositoryProvider;

        public ViewModelCreator<ManualRepository> manualRepositoryProvider;

        public ViewModelCreator<EditContentsViewModel> editContentsViewModelProvider;

        public final void initialize(final EditContentsActivity editContentsActivityParam) {

            this.revisionRepositoryProvider = RevisionRepository_Factory
                    .create(appComponent.provideTeachmeBizClientProvider);
            this.manualRepositoryProvider = ManualRepository_Factory
                    .create(appComponent.provideTeachmeBizClientProvider,
                            appComponent.provideTeachmeBizClientKtProvider);
            // The view model creator takes both repository creators, so they are assigned first.
            // Both repositories read provideTeachmeBizClientProvider from appComponent, which must
            // already be set.
            this.editContentsViewModelProvider = EditContentsViewModel_Factory
                    .create(revisionRepositoryProvider, manualRepositoryProvider);
        }

        @Override
        public void inject(EditContentsActivity activity) {
            injectEditContentsActivity(activity);
        }

        public final EditContentsActivity injectEditContentsActivity(
                EditContentsActivity editContentsActivity) {
            EditContentsActivity_MembersInjector.injectViewModelFactory(editContentsActivity,
                    injectedViewModelFactory());
            // A new FolderFormatter is constructed on each injection, so no two activities share
            // one.
            EditContentsActivity_MembersInjector.injectFolderFormatter(editContentsActivity,
                    new FolderFormatter());
            return editContentsActivity;
        }

        public final InjectedViewModelFactory injectedViewModelFactory() {
            return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        public final Map<Class<? extends ViewModel>, ViewModelCreator<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return (Map) ImmutableMap.of(EditContentsViewModel.class,
                    editContentsViewModelProvider);

        }
    }
}
