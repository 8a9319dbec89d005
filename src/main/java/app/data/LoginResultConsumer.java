/*
 * Forwards each consumed value to one of two AuthenticationRepository login helpers, chosen by the
 * tag set at construction, together with the stored repository and the value cast to f6.b_2.
 */
package app.data;

import h6.f_2;

import jp.cylevia.teachme_biz.repository.AuthenticationRepository;

public final class LoginResultConsumer implements f_2 {

  public final int tag;
  public final AuthenticationRepository repository;

  public LoginResultConsumer(AuthenticationRepository authenticationRepository, int i) {
    this.tag = i;
    this.repository = authenticationRepository;
  }

  @Override
  public final void accept(Object obj) {
    // Only tag 0 selects the login_nPi13aQ helper; every other tag goes to login_8CU7tg0$lambda_5.
    switch (this.tag) {
      case 0:
        AuthenticationRepository.login_nPi13aQ$lambda_11(this.repository, (f6.b_2)obj);
        return;
      default:
        AuthenticationRepository.login_8CU7tg0$lambda_5(this.repository, (f6.b_2)obj);
    }
  }
}
