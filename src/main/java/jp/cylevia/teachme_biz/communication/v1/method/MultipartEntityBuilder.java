/*
 * Collects named multipart parts in insertion order and turns them into a MultipartEntity on
 * build. Every add overload skips null values, so optional fields are left out rather than sent
 * empty. Each overload converts the value through TMHttpUtil.toContentBody and returns this for
 * chaining.
 */
package jp.cylevia.teachme_biz.communication.v1.method;

import java.io.UnsupportedEncodingException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;

/**
 * MultipartEntity のビルダークラス
 */
public class MultipartEntityBuilder {

    /**
     * A list of entries rather than a map, so a repeated key gives repeated parts and part order
     * follows the add calls.
     */
    private List<Map.Entry<String, ContentBody>> mEntities = new ArrayList<Map.Entry<String, ContentBody>>();

    public MultipartEntityBuilder add(String partKey, String partValue)
            throws UnsupportedEncodingException {
        if (partValue != null) {
            mEntities.add(new AbstractMap.SimpleEntry<String, ContentBody>(
                    partKey, TMHttpUtil.toContentBody(partValue)));
        }
        return this;
    }

    public MultipartEntityBuilder add(String partKey,
            Integer partValue)
            throws UnsupportedEncodingException {
        if (partValue != null) {
            mEntities.add(new AbstractMap.SimpleEntry<String, ContentBody>(
                    partKey, TMHttpUtil.toContentBody(partValue)));
        }
        return this;
    }

    public MultipartEntityBuilder add(String partKey,
            Boolean partValue)
            throws UnsupportedEncodingException {
        if (partValue != null) {
            mEntities.add(new AbstractMap.SimpleEntry<String, ContentBody>(
                    partKey, TMHttpUtil.toContentBody(partValue)));
        }
        return this;
    }
    
    /**
     * Creates a fresh entity from the current entries on each call, so the builder can be built
     * again after further adds.
     */
    public MultipartEntity build() {
        MultipartEntity entity = new MultipartEntity();
        for (Map.Entry<String, ContentBody> e : mEntities) {
            entity.addPart(e.getKey(), e.getValue());
        }
        return entity;
    }
}
