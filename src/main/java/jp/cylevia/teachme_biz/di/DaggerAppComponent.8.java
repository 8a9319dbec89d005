package jp.cylevia.teachme_biz.di;

import androidx.lifecycle.ViewModel;

import injector.Injector;
import injector.InjectorFactory;

import provider.ViewModelCreator;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.Objects;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaActivity;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaFragment;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaFragment_MembersInjector;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultActivity;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultActivity_MembersInjector;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultFragment;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultFragment_MembersInjector;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultViewModel;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultViewModel_Factory;
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableFolderSelectActivity;
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableSubfolderSelectActivity;
import jp.cylevia.teachme_biz.controller.edit.content.EditContentsActivity;
import jp.cylevia.teachme_biz.controller.edit.property.revision.ApprovalApplicationActivity;
import jp.cylevia.teachme_biz.controller.edit.property.revision.ApprovalApplicationActivity_MembersInjector;
import jp.cylevia.teachme_biz.controller.edit.property.revision.ApprovalApplicationViewModel;
import jp.cylevia.teachme_biz.controller.edit.property.revision.ApprovalApplicationViewModel_Factory;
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
import jp.cylevia.teachme_biz.controller.videoedit.VideoTrimMuteActivity;
import jp.cylevia.teachme_biz.controller.videotrimmute.MarkingVideoEncodeUseCase;
import jp.cylevia.teachme_biz.di.activitymodule.ManualSearchCriteriaActivityModule_ContributeManualSearchCriteriaFragment$ManualSearchCriteriaFragmentSubcomponent;
import jp.cylevia.teachme_biz.di.activitymodule.ManualSearchResultActivityModule_ContributeManualSearchResultFragment$ManualSearchResultFragmentSubcomponent;
import jp.cylevia.teachme_biz.presentation.NavigationActivity;
import jp.cylevia.teachme_biz.repository.IBrowseManualRepository;
import jp.cylevia.teachme_biz.repository.IFolderRepository;
import jp.cylevia.teachme_biz.repository.RevisionRepository;
import jp.cylevia.teachme_biz.repository.RevisionRepository_Factory;
import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailActivity;
import jp.cylevia.teachme_biz.training.presentation.manual.AssignedManualActivity;
import jp.cylevia.teachme_biz.ui.login.LoginActivity;
import jp.cylevia.teachme_biz.ui.setting.folder.FolderListActivity;
import jp.cylevia.teachme_biz.ui.setting.folder.FolderListActivity_MembersInjector;
import jp.cylevia.teachme_biz.ui.setting.folder.FolderManageActivity;
import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeActivity;
import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeDialogActivity;
import jp.cylevia.teachme_biz.viewmodel.InjectedViewModelFactory;
import jp.cylevia.teachme_biz.viewmodel.VideoTrimMuteViewModel;

/**
 * Root component. Each activity subcomponent keeps a reference to it and reads its
 * application-wide providers through that reference, so those provider fields must be set before
 * any subcomponent is built.
 */
public final class DaggerAppComponent implements AppComponent {
  public ViewModelCreator<IBrowseManualRepository> provideBrowseManualRepositoryProvider;
  public final DaggerAppComponent appComponent = this;

  /**
   * Subcomponent for one ManualSearchCriteriaActivity. Its fragment subcomponents keep a reference
   * to it and get their view model factory from it.
   */
  public static final class ManualSearchCriteriaActivitySubcomponentImpl
      implements NewActivityModule_ContributeManualSearchCriteriaActivity$ManualSearchCriteriaActivitySubcomponent {
    public final ManualSearchCriteriaActivitySubcomponentImpl manualSearchCriteriaActivitySubcomponentImpl = this;
    public final DaggerAppComponent appComponent;

    public static final class ManualSearchCriteriaFragmentSubcomponentImpl
        implements ManualSearchCriteriaActivityModule_ContributeManualSearchCriteriaFragment$ManualSearchCriteriaFragmentSubcomponent {
      public final DaggerAppComponent appComponent;
      public final ManualSearchCriteriaActivitySubcomponentImpl manualSearchCriteriaActivitySubcomponentImpl;

      /**
       * The view model factory comes from the parent activity subcomponent, so the fragment sees
       * the view models that activity's providers can build.
       */
      public final ManualSearchCriteriaFragment injectManualSearchCriteriaFragment(ManualSearchCriteriaFragment fragment) {
        ManualSearchCriteriaFragment_MembersInjector.injectViewModelFactory(fragment,
            manualSearchCriteriaActivitySubcomponentImpl.injectedViewModelFactory());
        return fragment;
      }

      /**
       * The fragment is only checked for null by the factory and is not stored; injection works on
       * the instance passed to inject.
       */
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

    public static final class ManualSearchCriteriaFragmentSubcomponentFactory
        implements ManualSearchCriteriaActivityModule_ContributeManualSearchCriteriaFragment$ManualSearchCriteriaFragmentSubcomponent.Factory {
      public final DaggerAppComponent appComponent;
      public final ManualSearchCriteriaActivitySubcomponentImpl manualSearchCriteriaActivitySubcomponentImpl;

      @Override
      public ManualSearchCriteriaActivityModule_ContributeManualSearchCriteriaFragment$ManualSearchCriteriaFragmentSubcomponent create(
          ManualSearchCriteriaFragment fragment) {
        // Throws NullPointerException here, so a null fragment never reaches the subcomponent
        // constructor.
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

  public static final class ManualSearchCriteriaActivitySubcomponentFactory
      implements NewActivityModule_ContributeManualSearchCriteriaActivity$ManualSearchCriteriaActivitySubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    @Override
    public NewActivityModule_ContributeManualSearchCriteriaActivity$ManualSearchCriteriaActivitySubcomponent create(
        ManualSearchCriteriaActivity activity) {
      // A null activity fails here with NullPointerException, before any subcomponent state is
      // built.
      Objects.requireNonNull(activity);
      return new ManualSearchCriteriaActivitySubcomponentImpl(appComponent, activity);
    }

    private ManualSearchCriteriaActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Subcomponent for one ManualSearchResultActivity. It supplies the fragment injector to the
   * activity and the view model factory to its ManualSearchResultFragment.
   */
  public static final class ManualSearchResultActivitySubcomponentImpl
      implements NewActivityModule_ContributeManualSearchResultActivity$ManualSearchResultActivitySubcomponent {
    public ViewModelCreator<ManualSearchResultActivityModule_ContributeManualSearchResultFragment$ManualSearchResultFragmentSubcomponent.Factory> manualSearchResultFragmentSubcomponentFactoryProvider;
    public ViewModelCreator<ManualSearchResultViewModel> manualSearchResultViewModelProvider;
    public final ManualSearchResultActivitySubcomponentImpl manualSearchResultActivitySubcomponentImpl = this;
    public final DaggerAppComponent appComponent;

    /**
     * Builds a new injector factory on every call. Lookups are by class only, and the string-keyed
     * map is always empty.
     */
    public final InjectorFactory<Object> dispatchingAndroidInjectorOfObject() {
      Map map = mapOfClassOfAndProviderOfAndroidInjectorFactoryOf();
      // 文字列キーのインジェクターファクトリは無いので空のマップを渡す
      ImmutableMap emptyMap = ImmutableMap.of();
      return new InjectorFactory<>(map, emptyMap);
    }

    /**
     * Runs from the constructor, so both provider fields are non-null before any map below is
     * built. ImmutableMap rejects null values, so the maps depend on that.
     */
    public final void initialize(ManualSearchResultActivity activity) {
      manualSearchResultFragmentSubcomponentFactoryProvider = new ViewModelCreator<ManualSearchResultActivityModule_ContributeManualSearchResultFragment$ManualSearchResultFragmentSubcomponent.Factory>() {
        @Override
        public ManualSearchResultActivityModule_ContributeManualSearchResultFragment$ManualSearchResultFragmentSubcomponent.Factory get() {
          // Each get() returns a new factory. The factory is bound to this activity subcomponent,
          // so fragments created through it share this activity's view model providers.
          return new ManualSearchResultFragmentSubcomponentFactory(ManualSearchResultActivitySubcomponentImpl.this.appComponent,
              ManualSearchResultActivitySubcomponentImpl.this.manualSearchResultActivitySubcomponentImpl);
        }
      };
      // The field's value is read once, when the subcomponent is built. Assigning the root's
      // provideBrowseManualRepositoryProvider later does not reach subcomponents that already
      // exist.
      manualSearchResultViewModelProvider = ManualSearchResultViewModel_Factory.create(appComponent.provideBrowseManualRepositoryProvider);
    }

    /**
     * Only the fragment injector is set. This activity gets no view model factory from this
     * subcomponent.
     */
    public final ManualSearchResultActivity injectManualSearchResultActivity(ManualSearchResultActivity activity) {
      ManualSearchResultActivity_MembersInjector.injectFragmentInjector(activity,
          dispatchingAndroidInjectorOfObject());
      return activity;
    }

    /**
     * Returns a new factory and a new map on every call. Callers that need the same instance must
     * keep it themselves.
     */
    public final InjectedViewModelFactory injectedViewModelFactory() {
      return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Each key must appear only once, because ImmutableMap.Builder.build() throws
     * IllegalArgumentException on a duplicate key. Every value must be non-null, because put()
     * throws NullPointerException on null. There are 17 entries: 16 activity factories from the
     * root plus this activity's fragment factory, which matches the expected size.
     */
    public final Map<Class<?>, ViewModelCreator<Injector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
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
      // This is the only entry that is local to this subcomponent. Fragment injection for
      // ManualSearchResultFragment resolves only through an injector built from this activity.
      builder.put(ManualSearchResultFragment.class, manualSearchResultFragmentSubcomponentFactoryProvider);
      return builder.build();
    }

    public final Map<Class<? extends ViewModel>, ViewModelCreator<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // The raw cast lets a typed provider sit in a map of ViewModelCreator<ViewModel>. The map
      // holds exactly one key, so ManualSearchResultViewModel is the only view model class
      // registered here.
      return ImmutableMap.of(ManualSearchResultViewModel.class, (ViewModelCreator) manualSearchResultViewModelProvider);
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
     * Subcomponent for a ManualSearchResultFragment. It is created only through the factory bound
     * to its parent activity subcomponent.
     */
    public static final class ManualSearchResultFragmentSubcomponentImpl
        implements ManualSearchResultActivityModule_ContributeManualSearchResultFragment$ManualSearchResultFragmentSubcomponent {
      public final ManualSearchResultFragmentSubcomponentImpl manualSearchResultFragmentSubcomponentImpl = this;
      public final DaggerAppComponent appComponent;
      public final ManualSearchResultActivitySubcomponentImpl manualSearchResultActivitySubcomponentImpl;

      public final ManualSearchResultFragment injectManualSearchResultFragment(ManualSearchResultFragment fragment) {
        // Uses the parent activity's view model factory, so this fragment's
        // ManualSearchResultViewModel comes from the parent's provider.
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

    public static final class ManualSearchResultFragmentSubcomponentFactory
        implements ManualSearchResultActivityModule_ContributeManualSearchResultFragment$ManualSearchResultFragmentSubcomponent.Factory {
      public final DaggerAppComponent appComponent;
      public final ManualSearchResultActivitySubcomponentImpl manualSearchResultActivitySubcomponentImpl;

      @Override
      public ManualSearchResultActivityModule_ContributeManualSearchResultFragment$ManualSearchResultFragmentSubcomponent create(
          ManualSearchResultFragment fragment) {
        // Throws NullPointerException on a null fragment before the subcomponent is created.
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

  /**
   * Subcomponent for one TaskFolderListActivity. It sets only the folder repository.
   */
  public static final class TaskFolderListActivitySubcomponentImpl
      implements NewActivityModule_ContributeTaskFolderListActivity$TaskFolderListActivitySubcomponent {
    public final TaskFolderListActivitySubcomponentImpl taskFolderListActivitySubcomponentImpl = this;
    public final DaggerAppComponent appComponent;

    /**
     * The repository is fetched from the root provider at injection time, not when the
     * subcomponent is built. The cast narrows the provider result to IFolderRepository for
     * FolderListActivity's member injector.
     */
    public final TaskFolderListActivity injectTaskFolderListActivity(TaskFolderListActivity activity) {
      FolderListActivity_MembersInjector.injectFolderRepository(activity,
          (IFolderRepository) appComponent.provideFolderRepositoryProvider.get());
      return activity;
    }

    private TaskFolderListActivitySubcomponentImpl(DaggerAppComponent appComponent, TaskFolderListActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(TaskFolderListActivity activity) {
      injectTaskFolderListActivity(activity);
    }
  }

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

  /**
   * Subcomponent for one ApprovalApplicationActivity. It wires the revision use cases and the view
   * model that depends on them.
   */
  public static final class ApprovalApplicationActivitySubcomponentImpl
      implements NewActivityModule_ContributeApprovalApplicationActivity$ApprovalApplicationActivitySubcomponent {
    public ViewModelCreator<ApplicateRevisionApprovalUseCase> applicateRevisionApprovalUseCaseProvider;
    public ViewModelCreator<ApprovalApplicationViewModel> approvalApplicationViewModelProvider;
    public ViewModelCreator<GetAllRevisionsUseCase> getAllRevisionsUseCaseProvider;
    public ViewModelCreator<GetRevisionHistories> getRevisionHistoriesProvider;
    public ViewModelCreator<RevisionRepository> revisionRepositoryProvider;
    public ViewModelCreator<SaveRevisionUseCase> saveRevisionUseCaseProvider;
    public final ApprovalApplicationActivitySubcomponentImpl approvalApplicationActivitySubcomponentImpl = this;
    public final DaggerAppComponent appComponent;

    /**
     * Order matters: revisionRepositoryProvider is assigned inside the first statement, and the
     * next three statements read it. If those lines moved above the first statement, they would
     * receive null.
     */
    public final void initialize(ApprovalApplicationActivity activity) {
      // All four use case factories get this same repository provider, which is built on the
      // root's client provider.
      applicateRevisionApprovalUseCaseProvider = ApplicateRevisionApprovalUseCase_Factory.create(revisionRepositoryProvider = RevisionRepository_Factory.create(appComponent.provideTeachmeBizClientProvider));
      // The raw casts only adapt the generic types for the factory parameters. The same provider
      // instances are passed through unchanged.
      getAllRevisionsUseCaseProvider = GetAllRevisionsUseCase_Factory.create((ViewModelCreator) revisionRepositoryProvider,
          appComponent.provideFolderRepositoryProvider, FolderFormatter_Factory.create());
      getRevisionHistoriesProvider = GetRevisionHistories_Factory.create((ViewModelCreator) revisionRepositoryProvider);
      saveRevisionUseCaseProvider = SaveRevisionUseCase_Factory.create((ViewModelCreator) revisionRepositoryProvider);
      // Must run after the four use case providers are assigned, because their current values are
      // passed here. The validator and folder formatter factories are created fresh and are not
      // shared with any other field.
      approvalApplicationViewModelProvider = ApprovalApplicationViewModel_Factory.create(appComponent.resourceResolverProvider,
          (ViewModelCreator) applicateRevisionApprovalUseCaseProvider, (ViewModelCreator) getAllRevisionsUseCaseProvider,
          (ViewModelCreator) getRevisionHistoriesProvider, (ViewModelCreator) saveRevisionUseCaseProvider,
          RevisionValidator_Factory.create());
    }

    public final ApprovalApplicationActivity injectApprovalApplicationActivity(ApprovalApplicationActivity activity) {
      // Each injection builds a new view model factory. Its map holds only
      // ApprovalApplicationViewModel.
      ApprovalApplicationActivity_MembersInjector.injectViewModelFactory(activity, injectedViewModelFactory());
      return activity;
    }

    public final InjectedViewModelFactory injectedViewModelFactory() {
      return new InjectedViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    public final Map<Class<? extends ViewModel>, ViewModelCreator<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // ImmutableMap.of throws on a null value, so this relies on initialize having assigned
      // approvalApplicationViewModelProvider.
      return ImmutableMap.of(ApprovalApplicationViewModel.class, (ViewModelCreator) approvalApplicationViewModelProvider);
    }

    private ApprovalApplicationActivitySubcomponentImpl(DaggerAppComponent appComponent,
        ApprovalApplicationActivity activity) {
      this.appComponent = appComponent;
      // initialize must run before inject, because the view model map reads the providers that
      // initialize sets.
      initialize(activity);
    }

    @Override
    public void inject(ApprovalApplicationActivity activity) {
      injectApprovalApplicationActivity(activity);
    }
  }

  public static final class ApprovalApplicationActivitySubcomponentFactory
      implements NewActivityModule_ContributeApprovalApplicationActivity$ApprovalApplicationActivitySubcomponent.Factory {
    public final DaggerAppComponent appComponent;

    @Override
    public NewActivityModule_ContributeApprovalApplicationActivity$ApprovalApplicationActivitySubcomponent create(
        ApprovalApplicationActivity activity) {
      // A null activity fails here with NullPointerException, before initialize runs.
      Objects.requireNonNull(activity);
      return new ApprovalApplicationActivitySubcomponentImpl(appComponent, activity);
    }

    private ApprovalApplicationActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Subcomponent for VideoTrimMuteActivity. It holds providers for the encoder, the transcoder,
   * the marking encode use case and the view model.
   */
  public static final class VideoTrimMuteActivitySubcomponentImpl
      implements NewActivityModule_ContributeVideoTrimMuteActivity$VideoTrimMuteActivitySubcomponent {
    public ViewModelCreator<MarkingVideoEncodeUseCase> markingVideoEncodeUseCaseProvider;
    public ViewModelCreator<IVideoEncoder> providesVideoEncoderProvider;
    public ViewModelCreator<IVideoTranscoder> providesVideoTransCoderProvider;
    public ViewModelCreator<VideoTrimMuteViewModel> videoTrimMuteViewModelProvider;
    public final VideoTrimMuteActivitySubcomponentImpl videoTrimMuteActivitySubcomponentImpl = this;
    public final DaggerAppComponent appComponent;
  }
}
