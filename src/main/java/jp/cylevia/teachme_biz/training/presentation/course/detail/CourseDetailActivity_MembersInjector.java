/*
 * Writes the given DispatchingAndroidInjector into a CourseDetailActivity's fragmentInjector
 * field, the only member this injector sets.
 */
package jp.cylevia.teachme_biz.training.presentation.course.detail;

import dagger.android.DispatchingAndroidInjector;

public final class CourseDetailActivity_MembersInjector {
  public static void injectFragmentInjector(CourseDetailActivity instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
