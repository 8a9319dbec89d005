package jp.cylevia.teachme_biz.di;

import b6.a_2;

import jp.cylevia.teachme_biz.controller.videoedit.VideoTrimMuteActivity;

/**
 * Adds no members of its own; a_2 is bound to VideoTrimMuteActivity here.
 */
public interface NewActivityModule_ContributeVideoTrimMuteActivity$VideoTrimMuteActivitySubcomponent extends a_2<VideoTrimMuteActivity> {
  interface Factory extends a_2.a_3<VideoTrimMuteActivity> {}
}
