/*
 * Assigns the given ViewModelProvider.Factory to a CourseDetailFragment's viewModelFactory field,
 * the only member this injector sets.
 */
package jp.cylevia.teachme_biz.training.presentation.course.detail;

import androidx.lifecycle.ViewModelProvider;

public final class CourseDetailFragment_MembersInjector {
  public static void injectViewModelFactory(CourseDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
