package jp.cylevia.teachme_biz.di.activitymodule;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.training.presentation.course.list.CourseListFragment;

/**
 * Adds no members of its own; AndroidInjector is bound to CourseListFragment.
 */
public interface NavigationActivityModule_ContributeCourseListFragment$CourseListFragmentSubcomponent extends AndroidInjector<CourseListFragment> {
  interface Factory extends AndroidInjector.Factory<CourseListFragment> {}
}
