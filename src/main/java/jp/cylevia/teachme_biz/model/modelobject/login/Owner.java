/*
 * Pairs the authenticity_token string from the login JSON with the nested User object. Gson fills
 * both by key, and nothing here checks that either is present, so either can be null.
 */
package jp.cylevia.teachme_biz.model.modelobject.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * ログインオーナー
 */
public class Owner {

    @SerializedName("authenticity_token")
    @Expose
    private String authenticityToken;
    @SerializedName("user")
    @Expose
    private User user;

    public String getAuthenticityToken() {
        return authenticityToken;
    }

    public User getUser() {
        return user;
    }

    public void setAuthenticityToken(String authenticityToken) {
        this.authenticityToken = authenticityToken;
    }

    public void setUser(User user) {
        this.user = user;
    }

}
