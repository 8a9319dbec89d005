/*
 * Removes the editor named by deleteEditorName from the family with the given id by posting a
 * multipart request to that family's delete_editor path.
 */
package jp.cylevia.teachme_biz.communication.v1.editor;

import android.app.Activity;
import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;

/**
 * エディター除名DAO
 */

public class EditorRemoveDao {

    /**
     * Returns null when the body cannot be encoded, -1 when the request fails with a protocol or
     * I/O error, and otherwise the status code of the server's response.
     */
    public static Integer editorRemove( Integer id, String deleteEditorName, Activity activity) {

        Uri.Builder url = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());

        url.path(String.format("api/v1/families/%d/delete_editor", id));

        MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        /**
         * entityの設定
         */

        try {
            // Unlike the EditorListDao calls, the token goes in the multipart body rather than in
            // the query string.
            entity.addPart("authenticity_token", new StringBody(TMAccountManager.getInstance(activity).getToken(), TMHttpUtil.DEFAULT_CHARSET));
            entity.addPart("delete_editor_name", new StringBody(deleteEditorName,TMHttpUtil.DEFAULT_CHARSET));
        } catch (UnsupportedEncodingException e) {
            LogUtil.stackTrace(e);
            return null;
        }

        /**
         * 通信開始
         */

        try {
            return TMHttpUtil.getTMResponse(url.toString(), 1, entity, activity).getStatusCode();
        } catch (ClientProtocolException e) {
            LogUtil.stackTrace(e);
            return -1;
        } catch (IOException e) {
            LogUtil.stackTrace(e);
            return -1;
        }
    }
}
