/*
 * Declares the AndroidInjector for EditContentsActivity; its nested Factory creates one such
 * injector from an activity instance.
 */
package jp.cylevia.teachme_biz.di;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.controller.edit.content.EditContentsActivity;

public interface NewActivityModule_ContributeEditContentsActivity$EditContentsActivitySubcomponent extends AndroidInjector<EditContentsActivity> {
  interface Factory extends AndroidInjector.Factory<EditContentsActivity> {}
}
