package jp.cylevia.teachme_biz.di;

import injection.Function;

import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailActivity;

/**
 * Factory's type argument must match this interface's: CourseDetailActivity for both.
 */
public interface NewActivityModule_ContributeCourseDetailActivity$CourseDetailActivitySubcomponent extends Function<CourseDetailActivity> {
  interface Factory extends Function.Builder<CourseDetailActivity> {}
}
