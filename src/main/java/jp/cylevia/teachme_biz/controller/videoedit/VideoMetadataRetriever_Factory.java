/*
 * Supplies VideoMetadataRetriever objects through the javax.inject Provider interface: create
 * returns one shared factory held by InstanceHolder, and get builds a new retriever on each call.
 */
package jp.cylevia.teachme_biz.controller.videoedit;

import javax.inject.Provider;

public final class VideoMetadataRetriever_Factory implements Provider {
  public static final class InstanceHolder {
    public static final VideoMetadataRetriever_Factory INSTANCE = new VideoMetadataRetriever_Factory();
  }

  public static VideoMetadataRetriever_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoMetadataRetriever newInstance() {
    return new VideoMetadataRetriever();
  }

  @Override
  public VideoMetadataRetriever get() {
    return newInstance();
  }
}
