/*
 * Uploads a video in three calls: fetch upload info (a URL and auth data) from the API, send the
 * file to S3 through AwsS3Client, then register the S3 key with the server, which answers with the
 * video record. upload first uploads and attaches the base video when the video is a marked video
 * that is not yet uploaded, so the final registration can send the base id and the marking JSON. A
 * non-200 API response is mapped by findStringByResponse to a localized message and thrown as
 * TeachmeException. The remaining helpers check account video limits and report upload time to
 * analytics.
 */
package jp.cylevia.teachme_biz.communication.v1.media;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.common_api.exception.TeachmeException;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.AwsS3Client;
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient;
import jp.cylevia.teachme_biz.controller.exception.UnreachableRequestException;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.model.modelobject.TMVideo;
import jp.cylevia.teachme_biz.model.modelobject.video.VideoUploadInfo;
import jp.cylevia.teachme_biz.util.AnalyticsWrapper;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 動画アップロード
 */
public class VideoUploader {


    /**
     * Parses the error body as JSON and maps its "error" string to a localized message; any
     * unknown text gives the generic upload-failure message. A body without an "error" key throws
     * JSONException. OkHttp's string() consumes the body, so it can be read only once.
     */
    public static String findStringByResponse(final Context context, final ResponseBody errorBody)
            throws IOException, JSONException {
        String errorString = new JSONObject(errorBody.string()).getString("error");
        switch (errorString) {
            case "you can not make video":
                return context.getString(R.string.video_alert_cannot_make_video);
            case "you can not make more video":
                return context.getString(R.string.video_up_limit);
            case "uploaded video is too big":
                return context.getString(R.string.video_size_limit_failure);
            case "does not exist":
                return context.getString(R.string.video_alert_missing_url);
            default:
                return context.getString(R.string.upload_failure);
        }
    }

    /**
     * -1 marks "no base video" and is passed as is to the uploadVideoUrl request.
     */
    public static int getBaseVideoId(final TMVideo tmVideo) {
        if (tmVideo.getBaseVideoEntity() == null) {
            return -1;
        } else {
            return tmVideo.getBaseVideoEntity().getId();
        }
    }

    /**
     * Gives null when the video has no marking entity; the value is sent as the marking parameter.
     */
    public static String getMarkingJson(final TMVideo tmVideo) {
        if (tmVideo.getVideoMarkingEntity() == null) {
            return null;
        } else {
            return tmVideo.getVideoMarkingEntity().getMarkFileEntity();
        }
    }

    /**
     * APIから動画アップロード情報を取得
     *
     * @return VideoUploadInfo
     */
    public static VideoUploadInfo getVideoUploadInfo(final Context context, final TeachmeBizClient client)
            throws IOException, JSONException {
        // blockingGet holds the calling thread until the API answers. The raw cast adapts the
        // client's return type to Response<VideoUploadInfo>.
        Response<VideoUploadInfo> response = (Response) client.getVideoUploadInfo().blockingGet();
        // Only 200 counts as success; any other status becomes a TeachmeException carrying the
        // mapped message.
        if (response.code() != 200) {
            String error = findStringByResponse(context, response.errorBody());
            throw new TeachmeException(error);
        }
        LogUtil.d("Success getVideoUploadInfo");
        return response.body();
    }

    public static boolean isWithinMarkingVideoLimit(final Context context, final int numOfUploadVideos) {
        int maxFileCount = TMAccountManager.getInstance(context).getVideoMarkingLimit();
        int savedFileCount = TMAccountManager.getInstance(context).getVideoMarkingCount();

        // Same rule as the plain video limit below, but applied to the marking-video limit and
        // count.
        if (savedFileCount + numOfUploadVideos <= maxFileCount) {
            return true;
        }
        return false;
    }

    /**
     * 作成できる動画数の制限
     *
     * @param context
     * @param numOfUploadVideos
     * @return
     */
    public static boolean isWithinVideoLimit(final Context context, final int numOfUploadVideos) {
        int maxFileCount = TMAccountManager.getInstance(context).getVideoCountLimit();
        int savedFileCount = TMAccountManager.getInstance(context).getVideoCount();

        // Example: limit 5, 5 saved, uploading 1 gives 6 > 5, so false.
        if (savedFileCount + numOfUploadVideos <= maxFileCount) {
            return true;
        }
        return false;
    }

    /**
     * アップロードにかかった時間をログに記録送信する
     *
     * @param context
     * @param path
     * @param elapsedTime
     */
    public static void sendLogVideoUploadTime(final Context context, final String path, long elapsedTime) {
        // Integer division rounds down: 5,500,000 bytes / 1,048,576 gives 5, and files under 1 MB
        // report "0MB動画".
        long MZ = 1024 * 1024; // mega
        long mby = new File(path).length() / MZ;

        // The elapsed time in milliseconds is sent as the event value, labelled with the size
        // bucket.
        AnalyticsWrapper.sendEvent(context, "マニュアル編集", "アップロード",
                mby + "MB動画", elapsedTime);
    }

    public static TMVideo upload(final @NonNull TMVideo tmVideo,
                                         final Context context,
                                         final TeachmeBizClient client,
                                         final AwsS3Client awsS3Client)
            throws Exception {
        // The base video must be uploaded and set on tmVideo before the second call, because
        // getBaseVideoId and getMarkingJson read it when the key is registered.
        if (tmVideo.isNotUploadedMarkedVideo()) {
            // 画像マークづけ動画の場合、あらかじめベース動画のアップロードを行う
            TMVideo baseVideo = uploadVideo(tmVideo, context, client, awsS3Client);
            tmVideo.setBaseVideoEntityFromTmVideo(baseVideo);

        }
        // For ordinary videos this is the only upload; for marked videos it is the second of two
        // full uploads.
        return uploadVideo(tmVideo, context, client, awsS3Client);
    }

    /**
     * 動画ファイル１つのアップロードを行う
     */
    public static TMVideo uploadVideo(final @NonNull TMVideo tmVideo,
                                              final Context context,
                                              final TeachmeBizClient client,
                                              final AwsS3Client awsS3Client)
            throws IOException, JSONException {

        // アップロード情報APIから取得する
        VideoUploadInfo videoUploadInfo = getVideoUploadInfo(context, client);

        // A marked video that is not yet uploaded sends the base entity's origin file; every other
        // video sends its own URL as the local path.
        String path = tmVideo.isNotUploadedMarkedVideo() ?
                tmVideo.getBaseVideoEntity().getUrlOrigin() : tmVideo.getUrl();
        // AwsS3にアップロード
        if (uploadVideoToAwsS3(context, videoUploadInfo, path, awsS3Client)) {
            LogUtil.d("Success uploadVideoToAwsS3");
        } else {
            // A false result, meaning any status other than 201, stops the flow before the key is
            // registered with the server.
            throw new TeachmeException(
                    context.getString(R.string.video_alert_aws_s3_upload));
        }
        // AwsS3にアップロードした動画のキーをサーバーに送信する
        return uploadVideoUrl(context, client, videoUploadInfo.getAuthInfo()
                .getKey(), tmVideo);
    }

    /**
     * 動画ファイルAwsS3アップロード
     *
     * @param path
     * @return 成功(201)ならtrue
     */
    public static boolean uploadVideoToAwsS3(final Context context, final VideoUploadInfo videoUploadInfo, final String path,
                                             final AwsS3Client awsS3Client)
            throws IOException {
        try {
            final int successCode = 201;
            // The upload URL from the API is parsed into the HttpUrl form that AwsS3Client takes.
            HttpUrl url = HttpUrl.parse(videoUploadInfo.getUrl())
                    .newBuilder()
                    .build();
            // Only the S3 transfer is timed, and the time is reported even when the status is not
            // 201.
            long startTime = System.currentTimeMillis();

            int statusCode = awsS3Client.uploadVideo(videoUploadInfo.getAuthInfo(), path, url);

            // アップロードにかかった時間をログに記録する
            long elapsedTime = System.currentTimeMillis() - startTime;
            sendLogVideoUploadTime(context, path, elapsedTime);
            // S3 success is 201 only; a 200 here returns false.
            return statusCode == successCode;
        } catch (UnreachableRequestException e) {
            // An unreachable S3 host becomes a TeachmeException whose message includes the upload
            // URL.
            String error = String.format(context.getString(R.string.video_alert_aws_s3_unreachable),
                    videoUploadInfo.getUrl());
            throw new TeachmeException(error);
        }
    }

    /**
     * AwsS3にアップロードした動画のキーをサーバーに送信する
     *
     * @param authKey
     * @return
     */
    public static TMVideo uploadVideoUrl(final Context context,
                                         final TeachmeBizClient client,
                                         final String authKey,
                                         final TMVideo tmVideo)
            throws IOException, JSONException {
        // The flag is read before the request and decides which object is returned below.
        boolean isMarkedCreation = tmVideo.isNotUploadedMarkedVideo();

        Response<TMVideo> response
                = (Response) client.uploadVideoUrl(authKey,
                getBaseVideoId(tmVideo),
                getMarkingJson(tmVideo)).blockingGet();

        if (response.code() != 200) {
            String error = findStringByResponse(context, response.errorBody());
            throw new TeachmeException(error);
        }
        LogUtil.d("Success uploadVideoUrl");

        // For a marked creation, the server's TMVideo is returned as a new object. Otherwise the
        // caller's tmVideo is updated in place with the new id, URL and format, and that same
        // object is returned.
        if (isMarkedCreation) {
            return response.body();
        } else {
            TMVideo responseVideo = response.body();
            tmVideo.setId(responseVideo.getId());
            tmVideo.setUrl(responseVideo.getUrl(), responseVideo.getVideoFormat());
            return tmVideo;
        }
    }
}
