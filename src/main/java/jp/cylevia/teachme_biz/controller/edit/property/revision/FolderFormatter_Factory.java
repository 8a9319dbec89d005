/*
 * Provides FolderFormatter objects that need no arguments: create hands back one shared factory
 * held in InstanceHolder, while get and newInstance build a new formatter on every call.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision;

import javax.inject.Provider;

public final class FolderFormatter_Factory implements Provider<FolderFormatter> {
  @Override
  public FolderFormatter get() {
    return newInstance();
  }

  public static FolderFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FolderFormatter newInstance() {
    return new FolderFormatter();
  }

  public static final class InstanceHolder {
    public static final FolderFormatter_Factory INSTANCE = new FolderFormatter_Factory();
  }
}
