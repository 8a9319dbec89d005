/*
 * Uploads an image, and optionally its original, to the server's image endpoint as multipart data
 * and parses the reply into a TMImage. The uploadImage overloads funnel into one path: a Bitmap
 * becomes bytes through ImageUtil, bytes plus a URL become a TMImage, and the TMImage is given
 * file names with a forced ".jpg" suffix where needed. execCreateImage then posts the parts with
 * the account token and retries on a non-200 status. The entity it returns gets the local binaries
 * copied back in. getSuffix is the helper behind the file-name checks.
 */
package jp.cylevia.teachme_biz.communication.v1.media;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.util.ImageUtil;
import jp.cylevia.teachme_biz.controller.util.Strings;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;
import jp.cylevia.teachme_biz.model.modelobject.TMImage;
import jp.cylevia.teachme_biz.model.modelobject.TMResponse;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.AbstractContentBody;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 画像アップロード
 *
 */
public class ImageUploader {
    private static final String URL_PATH_CREATE_IMAGE = "api/v1/images";
    @SuppressWarnings("unused")
    private static final String URL_PATH_UPDATE_IMAGE = "api/v1/images/%d";
    /**
     * Form field names for the display image and the optional original image parts.
     */
    private static final String POST_ENTITY_IMAGE = "image[image]";
    private static final String POST_ENTITY_IMAGE_ORIGIN = "image[image_origin]";

    /**
     * 画像を作成する（失敗時は2回までリトライ）
     */
    public static TMImage execCreateImage(final AbstractContentBody image, final AbstractContentBody origin, final Activity activity) throws IOException, JSONException {
        // URL取得
        Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        uriBuilder.path(URL_PATH_CREATE_IMAGE);
        String urlStr = uriBuilder.toString();
        // Entity取得
        MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        multipartEntity.addPart(POST_ENTITY_IMAGE, image);
        // The original part is sent only when the caller supplies one; otherwise the request has
        // just the image and the token.
        if (origin != null) {
            multipartEntity.addPart(POST_ENTITY_IMAGE_ORIGIN, origin);
        }
        multipartEntity.addPart("authenticity_token",
                new StringBody(TMAccountManager.getInstance(activity).getToken(),
                        TMHttpUtil.DEFAULT_CHARSET));
        // 実行
        final int statusCode = 200;
        // The same multipartEntity is reused for every attempt. Up to three requests are made in
        // total.
        TMResponse res = TMHttpUtil.execRequestStatus(urlStr, 1, multipartEntity,
                activity);
        if (res.getStatusCode() != statusCode) {
            res = TMHttpUtil.execRequestStatus(urlStr, 1, multipartEntity, activity); //1回リトライ
        }
        if (res.getStatusCode() != statusCode) {
            res = TMHttpUtil.execRequestStatus(urlStr, 1, multipartEntity, activity); //2回リトライ
        }
        // After three non-200 responses, an IOException with no message is thrown.
        if (res.getStatusCode() != statusCode) {
            throw new IOException();
        }
        // A 200 reply with no JSON body yields null rather than an exception.
        JSONObject resultJson = res.getJsonObject();
        // JSONを解析
        if (resultJson != null) {
            TMImage entity = new TMImage();
            entity.parseJson(resultJson);
            return entity;
        } else {
            return null;
        }
    }

    /**
     * 文字列の接尾辞を取得する(.なし。みつからない場合は元の文字列)
     */
    public static String getSuffix(String str) {
        // A null input gives null, and callers then skip the length and "MP4" checks on that
        // value.
        if (str == null) {
            return null;
        }

        // Takes the text after the last dot. "a.b.png" gives "png", "a." gives "", and "photo" has
        // no dot, so it is returned unchanged. Callers rely on this unchanged return to detect a
        // missing extension.
        final int i = str.lastIndexOf(".");
        if (i != -1) {
            str = str.substring(i + 1);
        }
        return str;
    }

    /**
     * Bitmapのアップロード
     */
    public static TMImage uploadImage(final String url, final Bitmap myBitmap, final Activity activity) throws IOException, JSONException {
        return uploadImage(url, ImageUtil.getBinary(myBitmap), activity);
    }

    /**
     * バイナリファイルのアップロード
     */
    public static TMImage uploadImage(final String url, final byte[] binary, final Activity activity) throws IOException, JSONException {
        TMImage image = new TMImage();
        image.setBinary(binary);
        image.setUrl(url);
        return uploadImage(image, activity);
    }

    /**
     * 画像アップロード
     */
    public static TMImage uploadImage(final TMImage image, final Activity activity) throws IOException, JSONException {
        byte[] binary = image.getBinary();
        // Without bytes nothing is sent and null is returned, the same result as an empty server
        // reply.
        if (binary == null) {
            return null;
        }

        ByteArrayBody byteArrayBody;
        String filename;
        // The image URL doubles as the upload file name. When it is empty, a name such as
        // "TeachmeImage<millis>.jpg" is generated.
        if (image.getUrl().isEmpty()) {
            filename = "TeachmeImage" + System.currentTimeMillis() + ".jpg";
        } else {
            filename = image.getUrl();
        }
        // ".jpg" is appended when there is no dot at all ("img" becomes "img.jpg"), when the
        // suffix is longer than 4 characters ("x.jpeg_large" becomes "x.jpeg_large.jpg"), or when
        // the suffix is MP4 in any case ("clip.MP4" becomes "clip.MP4.jpg"). "a.png" is kept as it
        // is.
        if (filename.equals(getSuffix(filename)) || getSuffix(filename).length() > 4
                || "MP4".equalsIgnoreCase(getSuffix(filename))) {
            // 特定の場合拡張子がつかない場合があるので
            filename += ".jpg";
        }
        // The content type is always image/jpeg, whatever suffix the name ends with.
        byteArrayBody = new ByteArrayBody(image.getBinary(), "image/jpeg", filename);

        ByteArrayBody originBody = null;
        if (!Strings.isNullOrEmpty(image.getOriginUrl())) {
            String originFileName = image.getOriginUrl();
            // The original's name follows the same suffix rule except the MP4 check, so "x.mp4"
            // keeps its name here.
            if (originFileName.equals(getSuffix(originFileName)) || getSuffix(originFileName).length() > 4) {
                // 特定の場合拡張子がない場合があるので
                originFileName += ".jpg";
            }
            originBody = new ByteArrayBody(image.getOriginBinary(), "image/jpeg", originFileName);
        }

        TMImage entity = execCreateImage(byteArrayBody, originBody, activity);
        // The parsed entity gets the local display and original bytes copied in, so the returned
        // TMImage holds both the server's fields and the bytes that were sent.
        if (entity != null) {
            entity.setBinary(image.getBinary());
            entity.setOriginBinary(image.getOriginBinary());
        }
        return entity;
    }

}
