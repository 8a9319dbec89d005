package jp.cylevia.teachme_biz.di.activitymodule;

import b6.a_2;

import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailFragment;

/**
 * Separate from the CourseDetailActivityModule subcomponent for the same fragment type.
 */
public interface NavigationActivityModule_ContributeCourseDetailFragment$CourseDetailFragmentSubcomponent extends a_2<CourseDetailFragment> {
  interface Factory extends a_2.a_3<CourseDetailFragment> {}
}
