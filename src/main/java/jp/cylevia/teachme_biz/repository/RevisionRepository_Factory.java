/*
 * Provides RevisionRepository instances backed by a single TeachmeBizClient provider. get()
 * resolves the client and hands it to newInstance, which calls the constructor.
 */
package jp.cylevia.teachme_biz.repository;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient;

public final class RevisionRepository_Factory implements Provider<RevisionRepository> {
  public final Provider<TeachmeBizClient> teachmeBizClientProvider;

  public RevisionRepository_Factory(Provider<TeachmeBizClient> teachmeBizClientProvider) {
    this.teachmeBizClientProvider = teachmeBizClientProvider;
  }

  @Override
  public RevisionRepository get() {
    // The client is requested again on each call, and every call yields a new repository.
    return newInstance(teachmeBizClientProvider.get());
  }

  public static RevisionRepository_Factory create(
      Provider<TeachmeBizClient> teachmeBizClientProvider) {
    return new RevisionRepository_Factory(teachmeBizClientProvider);
  }

  public static RevisionRepository newInstance(TeachmeBizClient teachmeBizClient) {
    return new RevisionRepository(teachmeBizClient);
  }
}
