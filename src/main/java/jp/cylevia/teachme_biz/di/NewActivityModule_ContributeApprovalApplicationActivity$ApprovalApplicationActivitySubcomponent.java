package jp.cylevia.teachme_biz.di;

import injection.Function;

import jp.cylevia.teachme_biz.controller.edit.property.revision.ApprovalApplicationActivity;

/**
 * Factory's type argument must match this interface's: ApprovalApplicationActivity for both.
 */
public interface NewActivityModule_ContributeApprovalApplicationActivity$ApprovalApplicationActivitySubcomponent extends Function<ApprovalApplicationActivity> {
  interface Factory extends Function.Builder<ApprovalApplicationActivity> {}
}
