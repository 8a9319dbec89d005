/*
 * Adds no members of its own; AndroidInjector and its nested Factory are bound to
 * CourseDetailFragment by the type argument alone.
 */
package jp.cylevia.teachme_biz.di.activitymodule;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailFragment;

public interface CourseDetailActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent extends AndroidInjector<CourseDetailFragment> {
  interface Factory extends AndroidInjector.Factory<CourseDetailFragment> {}
}
