package jp.cylevia.teachme_biz.training.di;

import injection.Function;

import jp.cylevia.teachme_biz.training.presentation.manual.AssignedManualActivity;

/**
 * Injector type for AssignedManualActivity; the nested Factory is how one is obtained.
 */
public interface TrainingModule_ContributeTrainingContentsActivity$AssignedManualActivitySubcomponent extends Function<AssignedManualActivity> {
  interface Factory extends Function.Factory<AssignedManualActivity> {
  }
}
