/*
 * Maps a retrofit Response through RevisionRepository, with the constructor's tag choosing the
 * handler. Tag 0 uses the findAllPublished helper, tags 1 to 3 call convertResponseToCompletable,
 * and any other tag uses the findAll helper.
 */
package app.data;

import h6.n_2;

import jp.cylevia.teachme_biz.repository.RevisionRepository;

import retrofit2.Response;

public final class RevisionMapper implements n_2 {

  public final int tag;
  public final RevisionRepository repository;

  public RevisionMapper(RevisionRepository revisionRepository, int i) {
    this.tag = i;
    this.repository = revisionRepository;
  }

  @Override
  public final Object apply(Object obj) throws Exception {
    switch (this.tag) {
      case 0:
        return RevisionRepository.findAllPublished$lambda_1(this.repository, (Response) obj);
      case 1:
        // Tags 1, 2 and 3 run the same call, so they behave identically here.
        return this.repository.convertResponseToCompletable((Response) obj);
      case 2:
        return this.repository.convertResponseToCompletable((Response) obj);
      case 3:
        return this.repository.convertResponseToCompletable((Response) obj);
      default:
        return RevisionRepository.findAll$lambda_0(this.repository, (Response) obj);
    }
  }
}
