/*
 * Declares an AndroidInjector for CourseDetailActivity plus its nested Factory, which builds an
 * injector for a given activity instance.
 */
package jp.cylevia.teachme_biz.di;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailActivity;

public interface NewActivityModule_ContributeCourseDetailActivity$CourseDetailActivitySubcomponent extends AndroidInjector<CourseDetailActivity> {
  interface Factory extends AndroidInjector.Factory<CourseDetailActivity> {}
}
