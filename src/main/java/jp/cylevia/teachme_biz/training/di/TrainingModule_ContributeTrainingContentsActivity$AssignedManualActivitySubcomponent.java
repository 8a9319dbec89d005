/*
 * Declares the Dagger Android subcomponent that injects AssignedManualActivity. Its nested Factory
 * creates an injector for each activity instance.
 */
package jp.cylevia.teachme_biz.training.di;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.training.presentation.manual.AssignedManualActivity;

public interface TrainingModule_ContributeTrainingContentsActivity$AssignedManualActivitySubcomponent extends AndroidInjector<AssignedManualActivity> {
  interface Factory extends AndroidInjector.Factory<AssignedManualActivity> {
  }
}
