/*
 * Writes the given ViewModel factory straight into a course list fragment's viewModelFactory
 * field, so the fragment can build its view model.
 */
package jp.cylevia.teachme_biz.training.presentation.course.list;

import androidx.lifecycle.ViewModelProvider;

public final class CourseListFragment_MembersInjector {
  public static void injectViewModelFactory(CourseListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
