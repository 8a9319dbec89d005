/*
 * Uploads a bitmap as a room logo and returns the server's reply as a Logo. ImageUtil turns the
 * bitmap into bytes, which become a JPEG file part named logo[logo] with filename room_logo.jpg.
 * The account token is added as authenticity_token, and the multipart body goes to api/v1/logos
 * through TMHttpUtil.getJsonObject. The reply JSON is then mapped onto Logo with Gson.
 */
package jp.cylevia.teachme_biz.communication.v1.room;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.UnsupportedEncodingException;

import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.util.ImageUtil;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;
import jp.cylevia.teachme_biz.model.modelobject.Logo;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.json.JSONObject;

@Instrumented
public class LogoRequestUtil {

    public static Logo createLogo(Activity activity, Bitmap bitmap) {
        byte[] image = ImageUtil.getBinary(bitmap);
        ByteArrayBody bab = new ByteArrayBody(image, "image/jpeg",
                "room_logo.jpg");
        Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE
                .getUriBuilder(activity);
        uriBuilder.path("api/v1/logos");
        // Uses the mime library's browser-compatible mode rather than its strict default.
        MultipartEntity multiPort = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);
        multiPort.addPart("logo[logo]", bab);
        try {
            multiPort.addPart("authenticity_token", TMHttpUtil.toContentBody(
                    TMAccountManager.getInstance(activity).getToken()));
        } catch (UnsupportedEncodingException e) {
            LogUtil.stackTrace(e);
            // Without an encodable token nothing is sent and null is returned.
            return null;
        }
        JSONObject jsonObj = null;
        try {
            jsonObj = TMHttpUtil.getJsonObject(uriBuilder.toString(),
                    1, multiPort, activity);
        } catch (final Exception e) {
            // Any exception from the request, not only I/O errors, is logged and ends in null.
            LogUtil.stackTrace(e);
            LogUtil.d(e.toString());
            return null;
        }
        // Dates in the response are parsed with this pattern: a seconds-precision timestamp with a
        // trailing time-zone designator.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssz")
                .create();

        String json;
        if (!(jsonObj instanceof JSONObject)) {
            json = jsonObj.toString();
        } else {
            json = JSONObjectInstrumentation.toString((JSONObject) jsonObj);
        }

        return (gson instanceof Gson) ? GsonInstrumentation.fromJson(gson, json, Logo.class) : gson.fromJson(json, Logo.class);
    }

}
