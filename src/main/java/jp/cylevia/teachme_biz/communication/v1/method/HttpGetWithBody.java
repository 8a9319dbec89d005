/*
 * Same pattern for GET: the entity-enclosing base lets a request body be set, and getMethod
 * supplies GET for the request line. A malformed URI string makes URI.create throw.
 */
package jp.cylevia.teachme_biz.communication.v1.method;

import java.net.URI;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

/**
 * リクエストボディを持つ GET メソッドを実現するクラス
 */
public class HttpGetWithBody extends HttpEntityEnclosingRequestBase {
    public static final String METHOD_NAME = "GET";

    public HttpGetWithBody(String uri) {
        super();
        setURI(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return METHOD_NAME;
    }
}
