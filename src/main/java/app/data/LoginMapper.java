/*
 * Adapts AuthenticationRepository's login steps to a single function class. The tag fixed at
 * construction picks which static helper apply calls. Each call passes the stored repository
 * together with the input, cast to the type that helper takes: a retrofit Response, a
 * LoginResponse or a Gson JsonElement.
 */
package app.data;

import com.google.gson.JsonElement;

import h6.n_2;

import java.io.IOException;

import jp.cylevia.teachme_biz.model.modelobject.login.LoginResponse;
import jp.cylevia.teachme_biz.repository.AuthenticationRepository;

import org.apache.http.HttpException;

import retrofit2.Response;

public final class LoginMapper implements n_2 {

  public final int tag;
  public final AuthenticationRepository repository;

  public LoginMapper(AuthenticationRepository repository, int i) {
    this.tag = i;
    this.repository = repository;
  }

  @Override
  public final Object apply(Object obj) throws IOException, HttpException {
    // Tags 0 to 4 select login_nPi13aQ helpers and tags 5 to 8 select login_8CU7tg0 helpers. Tag
    // 9, or any other unmatched value, falls through to login_8CU7tg0$lambda_4. An input of the
    // wrong type for its tag fails at the cast with ClassCastException.
    switch (this.tag) {
      case 0:
        return AuthenticationRepository.login_nPi13aQ$lambda_6(this.repository, (Response)obj);
      case 1:
        return AuthenticationRepository.login_nPi13aQ$lambda_7(this.repository, (LoginResponse)obj);
      case 2:
        return AuthenticationRepository.login_nPi13aQ$lambda_8(this.repository, (JsonElement)obj);
      case 3:
        return AuthenticationRepository.login_nPi13aQ$lambda_9(this.repository, (JsonElement)obj);
      case 4:
        return AuthenticationRepository.login_nPi13aQ$lambda_10(this.repository, (JsonElement)obj);
      case 5:
        return AuthenticationRepository.login_8CU7tg0$lambda_0(this.repository, (Response)obj);
      case 6:
        return AuthenticationRepository.login_8CU7tg0$lambda_1(this.repository, (LoginResponse)obj);
      case 7:
        return AuthenticationRepository.login_8CU7tg0$lambda_2(this.repository, (JsonElement)obj);
      case 8:
        return AuthenticationRepository.login_8CU7tg0$lambda_3(this.repository, (JsonElement)obj);
      default:
        return AuthenticationRepository.login_8CU7tg0$lambda_4(this.repository, (JsonElement)obj);
    }
  }
}
