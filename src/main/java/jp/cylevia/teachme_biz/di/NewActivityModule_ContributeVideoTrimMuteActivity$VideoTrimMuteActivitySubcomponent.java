package jp.cylevia.teachme_biz.di;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.controller.videoedit.VideoTrimMuteActivity;

/**
 * Adds no members of its own; AndroidInjector is bound to VideoTrimMuteActivity here.
 */
public interface NewActivityModule_ContributeVideoTrimMuteActivity$VideoTrimMuteActivitySubcomponent extends AndroidInjector<VideoTrimMuteActivity> {
  interface Factory extends AndroidInjector.Factory<VideoTrimMuteActivity> {}
}
