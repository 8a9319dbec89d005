/*
 * Supplies RevisionValidator objects with no dependencies; the factory itself is one shared
 * instance, created when InstanceHolder is first touched by create, but each get returns a new
 * validator.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision;

import javax.inject.Provider;

public final class RevisionValidator_Factory implements Provider<RevisionValidator> {
  @Override
  public RevisionValidator get() {
    return newInstance();
  }

  public static RevisionValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RevisionValidator newInstance() {
    return new RevisionValidator();
  }

  public static final class InstanceHolder {
    public static final RevisionValidator_Factory INSTANCE = new RevisionValidator_Factory();
  }
}
