package jp.cylevia.teachme_biz.di;

import injection.Function;

import jp.cylevia.teachme_biz.controller.edit.content.EditContentsActivity;

/**
 * Factory's type argument must match this interface's: EditContentsActivity for both.
 */
public interface NewActivityModule_ContributeEditContentsActivity$EditContentsActivitySubcomponent extends Function<EditContentsActivity> {
  interface Factory extends Function.Builder<EditContentsActivity> {}
}
