package jp.cylevia.teachme_biz.repository;

import provider.ViewModelCreator;

import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient;

/**
 * Creates a new RevisionRepository on every get(); whether the client is shared is up to its
 * provider.
 */
public final class RevisionRepository_Factory implements ViewModelCreator<RevisionRepository> {
  public final ViewModelCreator<TeachmeBizClient> teachmeBizClientProvider;

  public RevisionRepository_Factory(ViewModelCreator<TeachmeBizClient> teachmeBizClientProvider) {
    this.teachmeBizClientProvider = teachmeBizClientProvider;
  }

  @Override
  public RevisionRepository get() {
    return newInstance(teachmeBizClientProvider.get());
  }

  public static RevisionRepository_Factory create(
      ViewModelCreator<TeachmeBizClient> teachmeBizClientProvider) {
    return new RevisionRepository_Factory(teachmeBizClientProvider);
  }

  public static RevisionRepository newInstance(TeachmeBizClient teachmeBizClient) {
    return new RevisionRepository(teachmeBizClient);
  }
}
