/*
 * Declares the AndroidInjector for ApprovalApplicationActivity, with a nested Factory that
 * dagger.android uses to create the injector for each activity instance.
 */
package jp.cylevia.teachme_biz.di;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.controller.edit.property.revision.ApprovalApplicationActivity;

public interface NewActivityModule_ContributeApprovalApplicationActivity$ApprovalApplicationActivitySubcomponent extends AndroidInjector<ApprovalApplicationActivity> {
  interface Factory extends AndroidInjector.Factory<ApprovalApplicationActivity> {}
}
