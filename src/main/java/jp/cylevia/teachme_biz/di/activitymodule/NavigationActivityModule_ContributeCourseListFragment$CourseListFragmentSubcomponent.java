package jp.cylevia.teachme_biz.di.activitymodule;

import b6.a_2;

import jp.cylevia.teachme_biz.training.presentation.course.list.CourseListFragment;

/**
 * Adds no members of its own; a_2 is bound to CourseListFragment.
 */
public interface NavigationActivityModule_ContributeCourseListFragment$CourseListFragmentSubcomponent extends a_2<CourseListFragment> {
  interface Factory extends a_2.a_3<CourseListFragment> {}
}
