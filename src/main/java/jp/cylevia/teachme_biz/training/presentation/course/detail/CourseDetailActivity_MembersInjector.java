package jp.cylevia.teachme_biz.training.presentation.course.detail;

import injection.InjectorFactory;

public final class CourseDetailActivity_MembersInjector {
  public static void injectFragmentInjector(CourseDetailActivity instance,
      InjectorFactory<Object> fragmentInjector) {
    // Stores the given injector in the activity's field and does nothing else.
    instance.fragmentInjector = fragmentInjector;
  }
}
