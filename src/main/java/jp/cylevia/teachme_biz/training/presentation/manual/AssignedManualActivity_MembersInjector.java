package jp.cylevia.teachme_biz.training.presentation.manual;

import androidx.lifecycle.ViewModelProvider;

/**
 * Writes the given ViewModel factory straight into an assigned manual activity's viewModelFactory
 * field, so the activity can build its view model.
 */
public final class AssignedManualActivity_MembersInjector {
  public static void injectViewModelFactory(AssignedManualActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
