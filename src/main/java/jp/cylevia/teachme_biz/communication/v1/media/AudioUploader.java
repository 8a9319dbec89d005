/*
 * Uploads a local audio file to the server as multipart form data and turns the JSON reply into a
 * TMAudio, and checks whether more audios fit the account's limit. uploadAudio builds the endpoint
 * URL from ServerUrlGetter, reads the whole file into memory and sends it with the account's
 * authenticity token through TMHttpUtil.getJsonObject. Any failure, including a null reply, shows
 * an alert on the UI thread and is then rethrown to the caller. withinLimits reads the limit and
 * the saved count from TMAccountManager.
 */
package jp.cylevia.teachme_biz.communication.v1.media;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;
import jp.cylevia.teachme_biz.model.modelobject.TMAudio;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONObject;

/**
 * 音声アップロード
 */
public class AudioUploader {

    /**
     * 音声ファイルのアップロード
     *
     * @throws Exception
     */
    public static TMAudio uploadAudio(final String path, final Activity activity)
            throws Exception {
        try {
            // URL設定
            Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
            // Sets the builder's path to the audio endpoint on whatever server base
            // ServerUrlGetter supplies, then turns it into the full request URL string.
            uriBuilder.path("api/v1/audios");
            String urlStr = uriBuilder.toString();

            // MultipartEntityで server に送る
            File file = new File(path);
            ByteArrayBody byteArrayBody = null;

            FileInputStream fileInputStream = null;
            byte[] buf;
            // The buffer is sized to the whole file, so the entire audio is held in memory before
            // sending.
            buf = new byte[(int) file.length()];
            fileInputStream = new FileInputStream(file);
            fileInputStream.read(buf);
            fileInputStream.close();
            // The part is always labelled "audio/mp4a-latm" and named after the file, whatever the
            // file's real format.
            byteArrayBody = new ByteArrayBody(buf, "audio/mp4a-latm", file.getName());

            MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            // Uses the nested form field name "audio[audio]" for the file part.
            multipartEntity.addPart("audio" + "[audio]", byteArrayBody);
            multipartEntity.addPart("authenticity_token", new StringBody(TMAccountManager.getInstance(activity).getToken(),
                    TMHttpUtil.DEFAULT_CHARSET));

            // 実行
            JSONObject resultJson = TMHttpUtil.getJsonObject(urlStr, 1, multipartEntity,
                    activity);

            // JSONを解析
            if (resultJson != null) {
                TMAudio audio = new TMAudio();
                audio.setId(resultJson.getInt("id"));
                // URLs are tried in order: transcoded MP3, then M4A, then WAV. If all three are
                // null, the returned TMAudio carries only its id.
                if (!resultJson.isNull("url_mp3_transcoded")) {
                    audio.setUrl(resultJson.getString("url_mp3_transcoded"), TMAudio.TMAudioFormat.MP3);
                } else if (!resultJson.isNull("url_m4a")) {
                    audio.setUrl(resultJson.getString("url_m4a"), TMAudio.TMAudioFormat.M4A);
                } else if (!resultJson.isNull("url_wav")) {
                    audio.setUrl(resultJson.getString("url_wav"), TMAudio.TMAudioFormat.WAV);
                }
                System.gc();
                return audio;
            } else {
                // A null reply is turned into an exception so it goes through the same
                // alert-and-rethrow path as network or parse errors.
                throw new RuntimeException();
            }
        } catch (Exception e) {
            // runOnUiThread lets the alert appear even when this method runs on a background
            // thread. The exception is still rethrown, so callers must handle it as well.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MessageUtil.getInstance().alert(activity, R.string.audio_up_failure);
                }
            });
            throw e;
        }
    }

    /**
     * 音声数の制限は指定数まで
     */
    public static boolean withinLimits(Context context, int numOfUploadAudios) {
        int maxFileCount = TMAccountManager.getInstance(context).getAudioCountLimit();
        int savedFileCount = TMAccountManager.getInstance(context).getAudioCount();

        // Example: limit 10, 8 saved, uploading 2 gives 10 ≤ 10, so true; uploading 3 gives 11, so
        // false. Zero new uploads passes only while saved ≤ limit.
        if (savedFileCount + numOfUploadAudios <= maxFileCount) {
            return true;
        }
        return false;
    }

}
