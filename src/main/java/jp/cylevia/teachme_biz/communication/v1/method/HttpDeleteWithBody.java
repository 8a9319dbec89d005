/*
 * Apache HttpClient request that reports its method as DELETE but inherits entity support, so a
 * body can be attached. URI.create throws IllegalArgumentException on a malformed string.
 */
package jp.cylevia.teachme_biz.communication.v1.method;

import java.net.URI;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

/**
 * リクエストボディを持つ DELETE メソッドを実現するクラス
 */
public class HttpDeleteWithBody extends HttpEntityEnclosingRequestBase {
    public static final String METHOD_NAME = "DELETE";
    public HttpDeleteWithBody(String uri) {
        super();
        setURI(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return METHOD_NAME;
    }
}
