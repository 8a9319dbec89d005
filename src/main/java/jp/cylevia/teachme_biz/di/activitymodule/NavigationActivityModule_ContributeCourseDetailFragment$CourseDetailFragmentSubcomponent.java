/*
 * Adds no members; AndroidInjector and its nested Factory are tied to CourseDetailFragment here,
 * the same fragment another subcomponent also binds.
 */
package jp.cylevia.teachme_biz.di.activitymodule;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailFragment;

public interface NavigationActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent extends AndroidInjector<CourseDetailFragment> {
  interface Factory extends AndroidInjector.Factory<CourseDetailFragment> {}
}
