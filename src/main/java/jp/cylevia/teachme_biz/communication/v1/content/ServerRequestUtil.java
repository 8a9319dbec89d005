/*
 * Pushes a locally edited manual, made of one content, its ordered steps and their link
 * attachments, to the server over HTTP, and pulls back server ids and sync states. upload is the
 * entry point. It reads steps from LocalCacheDao, checks media quotas, reconciles the local copy
 * with a fetched server copy, and creates or updates the content and its links. It then creates,
 * updates and deletes steps concurrently on a thread pool, and finally saves results to the local
 * cache or throws. Every write request is a multipart body that carries authenticity_token.
 * sendRequest turns HTTP status codes into JSONObject or null results. The static errorMessage
 * carries a failure text from step worker threads to upload's failure branch.
 */
package jp.cylevia.teachme_biz.communication.v1.content;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.ApacheInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.reactivex.Completable;
import io.reactivex.CompletableOnSubscribe;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.common_api.GsonInitializer;
import jp.cylevia.teachme_biz.common_api.exception.TeachmeException;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.AwsS3Client;
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient;
import jp.cylevia.teachme_biz.communication.v1.media.AudioUploader;
import jp.cylevia.teachme_biz.communication.v1.media.ImageUploader;
import jp.cylevia.teachme_biz.communication.v1.media.VideoUploader;
import jp.cylevia.teachme_biz.communication.v1.method.HttpDeleteWithBody;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.communication.v1.user.TMLoadAccountStatus;
import jp.cylevia.teachme_biz.controller.edit.content.EditContentsDao;
import jp.cylevia.teachme_biz.controller.exception.AlreadyUpdateException;
import jp.cylevia.teachme_biz.controller.exception.RevisionExceptionHandler;
import jp.cylevia.teachme_biz.controller.exception.UploadLimitException;
import jp.cylevia.teachme_biz.controller.util.ImageUtil;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.Strings;
import jp.cylevia.teachme_biz.controller.util.TMDateUtil;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;
import jp.cylevia.teachme_biz.model.database.DBLinkOpenHelper;
import jp.cylevia.teachme_biz.model.modelobject.AttachmentElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsStep;
import jp.cylevia.teachme_biz.model.modelobject.SyncStatus;
import jp.cylevia.teachme_biz.model.modelobject.TMAudio;
import jp.cylevia.teachme_biz.model.modelobject.TMImage;
import jp.cylevia.teachme_biz.model.modelobject.TMResponse;
import jp.cylevia.teachme_biz.model.modelobject.TMVideo;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class ServerRequestUtil {

    /**
     * UTF-8 is used for most StringBody parts so that non-ASCII titles and texts are encoded
     * correctly. A StringBody built without a charset defaults to US-ASCII, which only holds for
     * the plain numeric coordinate strings in the step methods. Some parts use
     * TMHttpUtil.DEFAULT_CHARSET instead.
     */
    private static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");

    /**
     * Shared by every caller and every thread. prepareErrorStatus writes it from step workers, and
     * the last writer wins. upload's failure branch reads it and resets it to null, so a message
     * is reported once. While it is null, upload falls back to the generic upload_failure string.
     */
    private static String errorMessage;

    /**
     * Marks each local step whose family id appears nowhere in the server list as NO_SYNC, so
     * upload creates it again instead of updating a record the server no longer has. The list is
     * changed in place and the same instance is returned. Example: local family ids [10, 11]
     * against server [content 5, step 10] leaves step 10 alone and sets step 11 to NO_SYNC. Every
     * element of downSteps is compared, including the content at index 0. An empty downSteps
     * therefore marks every step NO_SYNC.
     */
    public static List<ContentsStep> checkDeletedStepOnServer(List<ContentsStep> steps, List<ContentsElement> downSteps){
        for (ContentsStep step : steps) {
            boolean deleted = true;//サーバー上に存在しないStep
            for (ContentsElement downStep : downSteps) {
                // The scan does not stop at the first match. Extra matches only set the flag to
                // false again, so duplicates do not change the result.
                if (step.getFamilyId() == downStep.getFamilyId()){
                    deleted = false;
                }
            }

            if (deleted){
                step.setSyncStatus(SyncStatus.NO_SYNC);
            }
        }

        return steps;
    }

    /**
     * Returns a new list of the server elements whose family id matches none of the given local
     * steps, that is, steps that exist only on the server. The input lists are not changed. upload
     * passes local plus locally deleted steps and adds the result to deletedSteps, so these steps
     * are deleted on the server. Example: local [10], server [content 5, step 10, step 12] returns
     * [step 12].
     */
    public static List<ContentsStep> checkNewStepOnServer(List<ContentsStep> steps, List<ContentsElement> downSteps){
        List<ContentsStep> addSteps = new ArrayList<>();

        for (ContentsElement downStep : downSteps) {
            boolean isNewStep = true;
            for (ContentsStep step : steps) {
                if (step.getFamilyId() == downStep.getFamilyId()){
                    isNewStep = false;
                }
            }
            // Only ContentsStep entries are collected. This skips the content object at index 0 of
            // the server list and keeps the cast safe.
            if (isNewStep && downStep instanceof ContentsStep){
                addSteps.add((ContentsStep) downStep);
            }
        }

        return addSteps;
    }

    /**
     * Deletes on the server every link that exists in the server copy but not locally. Presence is
     * judged by AttachmentElement.equals. The content's server links come from index 0, so
     * downlaodSteps must not be empty, or get(0) throws. Each server step's link is searched in
     * the links of all local steps, not only the step with the same family id. A link moved to
     * another step is therefore kept. An IOException or JSONException from a deletion stops the
     * scan and propagates out of upload.
     */
    public static void checkToRemoveAttachment(TeachmeContents element, List<ContentsStep> localSteps, List<ContentsElement> downlaodSteps, Activity activity) throws IOException, JSONException {
        //サーバー上に存在するContentの中で、removeするもの
        if (!downlaodSteps.get(0).getLinks().isEmpty()){
            for (AttachmentElement serverAttachment : downlaodSteps.get(0).getLinks()) {
                boolean remove = true;
                if (!element.getLinks().isEmpty()){
                    for (AttachmentElement localAttachment : element.getLinks()) {
                        if(localAttachment.equals(serverAttachment)){
                            remove = false;
                            LogUtil.d("false");
                            // This break leaves only the inner scan. The outer loop goes on with
                            // the next server link.
                            break;
                        }
                    }
                }
                if (remove){
                    LogUtil.d("remove" + serverAttachment.getId());
                    // The request is sent immediately, before the content or steps are uploaded. A
                    // deleted link stays deleted even if the later upload fails.
                    deleteAttachment(serverAttachment, activity);
                }
            }
        }
        //サーバー上に存在するStepの中で、removeするもの
        for (ContentsElement serverStep : downlaodSteps) {
            // The instanceof test skips the content at index 0, whose links were handled above.
            if (!serverStep.getLinks().isEmpty() && serverStep instanceof ContentsStep){
                for (AttachmentElement serverAttachment : serverStep.getLinks()) {
                    boolean remove = true;
                    for (ContentsElement localStep : localSteps){
                        if (!localStep.getLinks().isEmpty()){
                            for (AttachmentElement locatlAttachment : localStep.getLinks()){
                                if (locatlAttachment.equals(serverAttachment)){
                                    remove = false;
                                    break;
                                }
                            }
                        }
                    }
                    if (remove){
                        deleteAttachment(serverAttachment, activity);
                    }
                }
            }
        }
    }

    /**
     * Mirrors checkToRemoveAttachment. Each local link, on the content or on any step, that has no
     * equal link in the server copy is reset so that uploadAttachments creates it anew. As with
     * removal, a step link is searched across the links of every server step, and downStep.get(0)
     * requires a non-empty list. Nothing is sent to the server here. Only the attachment objects
     * are changed in place.
     */
    public static void checkToReuploadAttachment(TeachmeContents element, List<ContentsStep> steps, List<ContentsElement> downStep, Activity activity) throws IOException, JSONException {
        //Contentの中で、再度アップロードが必要なもののIDを-1にする
        if (!element.getLinks().isEmpty()){
            for (AttachmentElement localAttachment : element.getLinks()) {
                boolean reupload = true;
                if (!downStep.get(0).getLinks().isEmpty()){
                    for (AttachmentElement downAttachment : downStep.get(0).getLinks()) {
                        if (localAttachment.equals(downAttachment)){
                            reupload = false;
                            LogUtil.d("false");
                            break;
                        }
                    }
                }
                if (reupload){
                    LogUtil.d("reupload" + localAttachment.getId());
                    // NO_SYNC routes the link to createAttachment in uploadAttachments. The id of
                    // -1 drops the stale server id until the create response supplies a new one.
                    localAttachment.setSyncStatus(SyncStatus.NO_SYNC);
                    localAttachment.setId(-1);
                }
            }
        }
        //Stepの中で、再度アップロードが必要なもののIDを-1にする
        for (ContentsElement localStep : steps) {
            if (!localStep.getLinks().isEmpty()){
                for (AttachmentElement localAttachment : localStep.getLinks()) {
                    boolean reupoad = true;
                    for (ContentsElement serverStep : downStep){
                        // The instanceof test skips index 0, the content, whose links were
                        // compared in the first block.
                        if (!serverStep.getLinks().isEmpty() && serverStep instanceof ContentsStep ){
                            for (AttachmentElement serverAttachment : serverStep.getLinks()){
                                if (localAttachment.equals(serverAttachment)){
                                    reupoad = false;
                                    break;
                                }
                            }
                        }
                    }
                    if (reupoad){
                        localAttachment.setSyncStatus(SyncStatus.NO_SYNC);
                        localAttachment.setId(-1);
                    }
                }
            }
        }
    }

    /**
     * Creates a link on the server under parent and returns the same element with its new server
     * id and sync state. The link image is rebuilt from binary data, downloaded from the thumbnail
     * URL when no binary is held, and uploaded first, because the link body refers to it by its
     * server image id. A failed image upload does not abort the request. The link is created
     * without an image and marked NEED_SYNC, so a later uploadAttachments sends it through
     * updateAttachment. The request goes through TMHttpUtil.getJsonObject with request kind 1, and
     * its exceptions propagate.
     */
    public static AttachmentElement createAttachment(AttachmentElement element, ContentsElement parent, Activity activity) throws IOException, JSONException {
        // リクエストするAPIのURLを作成
        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        builder.path("api/v1/links");

        MultipartEntity entity = new MultipartEntity();
        JSONObject json;
        //　リンクに画像があるとき、その画像をアップロードする
        TMImage link_image = new TMImage();
        // A link that was never uploaded may hold only a thumbnail URL. The image is fetched so
        // that it can be uploaded as this account's own image.
        if (element.getImage().getBinary() == null){
            link_image.setBinary(ImageUtil.getBinary(ImageUtil.downloadImage(element.getImage().getThumbnailUrl())));
        } else {
            link_image.setBinary(element.getImage().getBinary());
        }
        boolean uploaded_image = true;
        // When no upload is needed, link_image becomes null. No image_id part is then sent, the
        // element's image is left as it was, and the status ends as SYNCED.
        if (link_image.needUpload()){
            link_image = ImageUploader.uploadImage(link_image, activity);
            if (link_image == null){
                uploaded_image = false;
            }
        } else {
            link_image = null;
        }

        // リンクに画像を指定する
        if (link_image != null) {
            entity.addPart("link[image_id]", new StringBody(Integer.toString(link_image.getId()), DEFAULT_CHARSET));
        }

        // リンク先を指定する
        if (element.getAttachmentType() == 2) {
            entity.addPart("link[url]", new StringBody(element.getUrl(), DEFAULT_CHARSET));
            entity.addPart("link_type", new StringBody("url", DEFAULT_CHARSET));
        } else {
            entity.addPart("link[target_id]", new StringBody(Integer.toString(element.getTargetId()), DEFAULT_CHARSET));
            entity.addPart("link_type", new StringBody("content", DEFAULT_CHARSET));
        }

        // その他のパラメータを指定する
        entity.addPart("link[position]", new StringBody(Integer.toString(element.getLinkIndex()), DEFAULT_CHARSET));
        entity.addPart("link[origin_title]", new StringBody(element.getOriginTitle(), DEFAULT_CHARSET));
        entity.addPart("link[element_id]", new StringBody(Integer.toString(parent.getId()), DEFAULT_CHARSET));
        entity.addPart("link[title]", new StringBody(element.getTitle(), DEFAULT_CHARSET));
        entity.addPart("link[text]", new StringBody(element.getText(), DEFAULT_CHARSET));
        // Both dates come from the parent, not the link. The server receives the edit times of the
        // content or step that owns the link.
        entity.addPart("lastedit", new StringBody(TMDateUtil.getInstance().format(parent.getUpdateDate()), DEFAULT_CHARSET));
        entity.addPart("content_lastedit", new StringBody(TMDateUtil.getInstance().format(parent.getContentUpdateDate()), DEFAULT_CHARSET));
        entity.addPart("authenticity_token", new StringBody(TMAccountManager.getInstance(activity).getToken(), DEFAULT_CHARSET));

        // リクエスト送信
        json = TMHttpUtil.getJsonObject(builder.toString(), 1, entity, activity);

        if (link_image != null) {
            element.setImage(link_image);
        }
        // getInt throws JSONException when the response has no id. No status is set in that case,
        // and the exception reaches uploadAttachments.
        element.setId(json.getInt("id"));
        if (uploaded_image) {
            element.setSyncStatus(SyncStatus.SYNCED);
        } else {
            element.setSyncStatus(SyncStatus.NEED_SYNC);
        }

        return element;
    }

    /**
     * Creates the content on the server and copies the returned id, family_id and room_id into
     * element. Image, video and audio are uploaded first because the content body refers to them
     * by server id. An upload that returns null does not abort creation. The content is created
     * without that media and marked NEED_SYNC, so the next upload goes through updateContent. An
     * exception from any upload or from the request propagates to upload, which rethrows it.
     */
    public static TeachmeContents createContent(final TeachmeContents element, Activity activity) throws Exception {
        JSONObject json;
        boolean uploaded_image = true;
        boolean uploaded_videos = true;
        boolean uploaded_audio = true;

        //　画像をアップロードする
        TMImage image = null;
        if (element.getImage().needUpload()) {
            image = ImageUploader.uploadImage(element.getImage(), activity);
            if (image == null) {
                uploaded_image = false;
            }
        }

        //　動画をアップロードする
        TMVideo video = null;
        if (element.getVideo().needUpload()) {
            video = VideoUploader.upload(element.getVideo(), activity, new TeachmeBizClient(activity), new AwsS3Client());
            if (video == null) {
                uploaded_videos = false;
            }
        }

        //　音声ファイルをアップロードする
        TMAudio audio = null;
        if (element.getAudio().needUpload()) {
            audio = AudioUploader.uploadAudio(element.getAudio().getUrl(), activity);
            if (audio == null) {
                uploaded_audio = false;
            }
        }

        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        builder.path("api/v1/contents");
        // パラメータとして publish_type=edit を追加する。
        builder.appendQueryParameter("publish_type", "edit");

        MultipartEntity entity = new MultipartEntity();
        if (image != null) {
            // A newly uploaded image wins. Otherwise an existing server image id (0 or above) is
            // sent. With neither, no image part is sent, unlike video and audio, which send an
            // empty string.
            entity.addPart("content[image_id]", new StringBody(Integer.toString(image.getId()), TMHttpUtil.DEFAULT_CHARSET ));
        } else if (element.getImage() != null) {
            if (element.getImage().getId() >= 0) {
                entity.addPart("content[image_id]", new StringBody(Integer.toString(element.getImage().getId()), TMHttpUtil.DEFAULT_CHARSET));
            }
        }
        if (video != null) {
            entity.addPart("content[video_id]", new StringBody(Integer.toString(video.getId()), TMHttpUtil.DEFAULT_CHARSET));
        } else if (element.getVideo().getId() >= 0) {
            entity.addPart("content[video_id]", new StringBody(Integer.toString(element.getVideo().getId()), TMHttpUtil.DEFAULT_CHARSET));
        } else {
            // An empty video_id is sent when no video id is known, so the field is always present
            // in the body.
            entity.addPart("content[video_id]", new StringBody("", TMHttpUtil.DEFAULT_CHARSET));
        }
        if (audio != null) {
            entity.addPart("content[audio_id]", new StringBody(Integer.toString(audio.getId()), TMHttpUtil.DEFAULT_CHARSET));
        } else if (element.getAudio().getId() >= 0) {
            entity.addPart("content[audio_id]", new StringBody(Integer.toString(element.getAudio().getId()), TMHttpUtil.DEFAULT_CHARSET));
        } else {
            entity.addPart("content[audio_id]", new StringBody("", TMHttpUtil.DEFAULT_CHARSET));
        }
        entity.addPart("content[title]", new StringBody(element.getTitle(), DEFAULT_CHARSET));
        entity.addPart("content[text]", new StringBody(element.getText(), DEFAULT_CHARSET));
        entity.addPart("content[category_id]", new StringBody(Integer.toString(element.getSubFolderId()), DEFAULT_CHARSET));
        entity.addPart("content[tag]", new StringBody(element.getTags(), DEFAULT_CHARSET));
        entity.addPart("firstedit", new StringBody(TMDateUtil.getInstance().format(element.getCreateDate()), DEFAULT_CHARSET));
        entity.addPart("lastedit", new StringBody(TMDateUtil.getInstance().format(element.getUpdateDate()), DEFAULT_CHARSET));
        entity.addPart("content_lastedit", new StringBody(TMDateUtil.getInstance().format(element.getContentUpdateDate()), DEFAULT_CHARSET));
        // The device language part is always added. When the family has its own language, a second
        // language part follows below, and the body then carries both.
        entity.addPart("language", new StringBody(TMHttpUtil.getLanguageCode(), DEFAULT_CHARSET));
        entity.addPart("authenticity_token", new StringBody(TMAccountManager.getInstance(activity).getToken(), DEFAULT_CHARSET));
        // Coordinates are sent only when the location also passes isValid. The step methods and
        // updateContent check only hasCoordinate.
        if(element.getLocation() != null &&
                element.getLocation().isValid() &&
                element.getLocation().hasCoordinate() ){
            // The coordinates are held as integer millionths of a degree. For example, a stored
            // latitude of 35681236 divided by 1E6 is sent as "35.681236".
            entity.addPart("content[latitude]", new StringBody(Double.toString((double) element.getLocation().getLatitude() / 1E6), DEFAULT_CHARSET));
            entity.addPart("content[longitude]", new StringBody(Double.toString((double) element.getLocation().getLongitude() / 1E6), DEFAULT_CHARSET));
        }
        if (element.hasAddress()) {
            entity.addPart("content[address]", new StringBody(element.getAddress(), DEFAULT_CHARSET));
        }
        // A room id below 0 means none, and the room_id part is then left out. The server may
        // still assign a room, which is read back from family.room_id below.
        if(element.getRoomId() >= 0){
            entity.addPart("room_id", new StringBody(Integer.toString(element.getRoomId()), DEFAULT_CHARSET));
        }
        // イベント
        if(element.getEventId() >= 0){
            // The same rule holds for events: an id of 0 or above is sent, and otherwise an empty
            // event_ids part.
            entity.addPart("event_ids", new StringBody(Integer.toString(element.getEventId()), DEFAULT_CHARSET));
        } else {
            entity.addPart("event_ids", new StringBody("", DEFAULT_CHARSET));
        }
        if (!Strings.isNullOrEmpty(element.getFamily().getLanguage())) {
            entity.addPart("language", new StringBody(element.getFamily().getLanguage(), DEFAULT_CHARSET));
        }
        entity.addPart("content[marking]", new StringBody(element.getMarking() != null ? element.getMarking() : "", DEFAULT_CHARSET));

        // getJsonObject is given request kind 1. Its JSONException or IOException propagates, and
        // then no id is set on element.
        json = TMHttpUtil.getJsonObject(builder.toString(), 1, entity, activity);

        if (image != null) {
            element.setImage(image);
        }
        if (video != null) {
            element.setVideo(video);
        }
        element.setId(json.getInt("id"));
        // family_id links the new content to its server family. updateContent later addresses the
        // content by this family id, so it must be stored before the next upload.
        element.setFamilyId(json.getInt("family_id"));
        // family and its room_id are optional in the response. Each is read only when present and
        // non-null, so missing values leave the local room id as it was.
        if (!json.isNull("family") && !json.getJSONObject("family").isNull("room_id")) {
            element.setRoomId(json.getJSONObject("family").getInt("room_id"));
        }
        // The content is SYNCED only when every media upload that was needed returned a result.
        // Any null result leaves it NEED_SYNC for a retry.
        if (uploaded_image && uploaded_videos && uploaded_audio) {
            element.setSyncStatus(SyncStatus.SYNCED);
        } else {
            element.setSyncStatus(SyncStatus.NEED_SYNC);
        }

        return element;
    }

    /**
     * Creates one step on the server. It follows the pattern of createContent: media is uploaded
     * first, a missing upload result leaves NEED_SYNC, and the returned id and family_id are
     * copied into element. element.getContentId() must already hold the parent content's server
     * id. upload sets it with setContentId(parent.getId()) before submitting the step to the pool.
     * The method runs on pool threads, up to ten steps at once.
     */
    public static ContentsStep createStep(ContentsStep element, Activity activity) throws Exception {
        JSONObject json;
        boolean uploaded_image = true;
        boolean uploaded_videos = true;
        boolean uploaded_audio = true;

        //　画像をアップロードする
        TMImage image = null;
        if (element.getImage().needUpload()) {
            image = ImageUploader.uploadImage(element.getImage(), activity);
            if (image == null) {
                uploaded_image = false;
            }
        }

        //　動画をアップロードする
        TMVideo video = null;
        if (element.getVideo().needUpload()) {
            video = VideoUploader.upload(element.getVideo(), activity, new TeachmeBizClient(activity), new AwsS3Client());
            if (video == null) {
                uploaded_videos = false;
            }
        }

        //　音声ファイルをアップロードする
        TMAudio audio = null;
        if (element.getAudio().needUpload()) {
            audio = AudioUploader.uploadAudio(element.getAudio().getUrl(), activity);
            if (audio == null) {
                uploaded_audio = false;
            }
        }

        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        builder.path("api/v1/steps");

        builder.appendQueryParameter("publish_type", "edit");

        // Unlike createContent, the body is built in browser-compatible multipart mode.
        MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        if (image != null) {
            entity.addPart("step[image_id]", new StringBody(Integer.toString(image.getId()), DEFAULT_CHARSET));
        } else if (element.getImage() != null) {
            if (element.getImage().getId() >= 0) {
                entity.addPart("step[image_id]", new StringBody(Integer.toString(element.getImage().getId()), DEFAULT_CHARSET));
            }
        }
        if (video != null) {
            entity.addPart("step[video_id]", new StringBody(Integer.toString(video.getId()), TMHttpUtil.DEFAULT_CHARSET));
        } else if (element.getVideo().getId() >= 0) {
            entity.addPart("step[video_id]", new StringBody(Integer.toString(element.getVideo().getId()), TMHttpUtil.DEFAULT_CHARSET));
        } else {
            entity.addPart("step[video_id]", new StringBody("", TMHttpUtil.DEFAULT_CHARSET));
        }
        if (audio != null) {
            entity.addPart("step[audio_id]", new StringBody(Integer.toString(audio.getId()), TMHttpUtil.DEFAULT_CHARSET));
        } else if (element.getAudio().getId() >= 0) {
            entity.addPart("step[audio_id]", new StringBody(Integer.toString(element.getAudio().getId()), TMHttpUtil.DEFAULT_CHARSET));
        } else {
            entity.addPart("step[audio_id]", new StringBody("", TMHttpUtil.DEFAULT_CHARSET));
        }
        entity.addPart("step[title]", new StringBody(element.getTitle(), DEFAULT_CHARSET));
        entity.addPart("step[text]", new StringBody(element.getText(), DEFAULT_CHARSET));
        entity.addPart("firstedit", new StringBody(TMDateUtil.getInstance().format(element.getCreateDate()), DEFAULT_CHARSET));
        entity.addPart("lastedit", new StringBody(TMDateUtil.getInstance().format(element.getUpdateDate()), DEFAULT_CHARSET));
        entity.addPart("content_lastedit", new StringBody(TMDateUtil.getInstance().format(element.getContentUpdateDate()), DEFAULT_CHARSET));
        entity.addPart("content_id", new StringBody(Integer.toString(element.getContentId()), DEFAULT_CHARSET));
        // The step's position within the content is sent explicitly, so the server order follows
        // the local stepIndex and not the order in which the pool's requests finish.
        entity.addPart("step[position]", new StringBody(Integer.toString(element.getStepIndex()), DEFAULT_CHARSET));
        // Coordinates need only hasCoordinate here, with no isValid check. They use the same
        // millionths-of-a-degree scale, divided by 1E6.
        if (element.getLocation() != null &&
                element.getLocation().hasCoordinate() ){
            entity.addPart("step[latitude]", new StringBody(Double.toString((double) element.getLocation().getLatitude() / 1E6)));
            entity.addPart("step[longitude]", new StringBody(Double.toString((double) element.getLocation().getLongitude() / 1E6)));
        }
        if (element.hasAddress()) {
            entity.addPart("step[address]", new StringBody(element.getAddress(), DEFAULT_CHARSET));
        }
        entity.addPart("step[marking]", new StringBody(element.getMarking() != null ? element.getMarking() : "", DEFAULT_CHARSET));
        entity.addPart("authenticity_token", new StringBody(TMAccountManager.getInstance(activity).getToken(), DEFAULT_CHARSET));

        json = TMHttpUtil.getJsonObject(builder.toString(), 1, entity, activity);

        if (image != null) {
            element.setImage(image);
        }
        if (video != null) {
            element.setVideo(video);
        }
        // The new id and family_id replace local values. upload then saves the returned step
        // through updateSteps.
        element.setId(json.getInt("id"));
        element.setFamilyId(json.getInt("family_id"));
        if (uploaded_image && uploaded_videos && uploaded_audio) {
            element.setSyncStatus(SyncStatus.SYNCED);
        } else {
            element.setSyncStatus(SyncStatus.NEED_SYNC);
        }

        return element;
    }

    /**
     * Deletes one link on the server by its id. The authenticity_token is sent as the body, and
     * the request goes through TMHttpUtil.execRequest with request kind 2. The result is not
     * inspected, so only exceptions report a failure. The local link row is not touched here:
     * uploadAttachments removes it after this call returns.
     */
    public static void deleteAttachment(AttachmentElement element, Context context) throws IOException, JSONException {
        // リクエストするAPIのURLを作成
        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(context);
        builder.path(String.format("api/v1/links/%d", element.getId()));

        MultipartEntity entity = new MultipartEntity();
        entity.addPart("authenticity_token", new StringBody(TMAccountManager.getInstance(context).getToken(), DEFAULT_CHARSET));

        // リクエスト送信
        TMHttpUtil.execRequest(builder.toString(), 2, entity, context);
    }

    /**
     * Deletes a whole content family on the server. The local copy is removed only when doDelete
     * returns null. By sendRequest's mapping, null comes from a 200 response whose body is not a
     * JSON object, for example an empty body, and also from any status other than 200, 403 or 404.
     * A 404 yields {"status":404}, which is not null, so the method returns false and keeps the
     * cache. Exceptions from the request propagate before any local change.
     */
    public static boolean deleteContent(LocalCacheDao dataOperator, TeachmeContents element, Context context) throws Exception {
        // リクエストするAPIのURLを作成
        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(context);
        builder.path(String.format("api/v1/families/%d", element.getFamilyId()));

        // リクエスト送信
        JSONObject json = doDelete(builder.toString(), context);
        if (json == null) {
            dataOperator.deleteContents(element);
            return true;
        }
        return false;
    }

    /**
     * Deletes one step on the server by its step id, not its family id, and ignores the response.
     * The local row is removed only when dataOperator is given and the request did not throw.
     * deleteUnknownSteps passes null because the steps it removes exist only on the server.
     */
    public static void deleteStep(LocalCacheDao dataOperator, ContentsStep step, Context context) throws Exception {
        // リクエストするAPIのURLを作成
        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(context);
        builder.path(String.format("api/v1/steps/%d", step.getId()));

        // リクエスト送信
        doDelete(builder.toString(), context);

        if (dataOperator != null) {
            dataOperator.deleteStep(step);
        }
    }

    /**
     * Runs after a successful upload to remove server steps missing from the saved list.
     * localItems must hold the content at index 0, followed by its steps. When the server returns
     * no more items than the local list, nothing is done. Otherwise both lists are walked in order
     * from index 1, and each server step whose id differs from the next unmatched local id is
     * deleted. Every exception is only logged, so a failure here never fails the upload.
     */
    public static void deleteUnknownSteps(List<ContentsElement> localItems, Activity activity) {
        try {
            List<ContentsElement> remoteItems = EditContentsDao.getItems((TeachmeContents)localItems.get(0), activity);

            if (remoteItems.size() == localItems.size()) {
                return;
            }

            // Fewer server items than local ones is not treated as an error and is left alone.
            // Only surplus server steps are removed.
            if (remoteItems.size() < localItems.size()) {
                return;
            }

            int localIndex = 1;

            // Example: local [C, 7, 9] against server [C, 7, 8, 9]. Server 7 matches and moves
            // localIndex to 2. Server 8 differs from 9 and is deleted. Server 9 then matches. Once
            // localIndex passes the end of the local list, every remaining server step is deleted.
            for (int remoteIndex = 1; remoteIndex < remoteItems.size(); remoteIndex++) {
                ContentsStep remoteStep = (ContentsStep) remoteItems.get(remoteIndex);

                if (localIndex >= localItems.size() || remoteStep.getId() != localItems.get(localIndex).getId()) {
                    deleteStep(null, remoteStep, activity);
                } else {
                    localIndex++;
                }
            }
        } catch (Exception e) {
            LogUtil.stackTrace(e);
        }
    }

    /**
     * Sends a DELETE whose body is a multipart form holding only the authenticity_token. This is
     * why HttpDeleteWithBody is used instead of a plain DELETE. The result is sendRequest's
     * JSONObject or null mapping.
     */
    public static JSONObject doDelete(String url, Context context) throws Exception {
        HttpDeleteWithBody request = new HttpDeleteWithBody(url);

        MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        try {
            entity.addPart("authenticity_token", new StringBody(TMAccountManager.getInstance(context).getToken(), DEFAULT_CHARSET));
        } catch (UnsupportedEncodingException e) {
            // A charset failure is only logged, and the DELETE is then sent without the token
            // part.
            LogUtil.stackTrace(e);
        }

        return sendRequest(request, entity, context);
    }

    /**
     * Wraps the prepared entity in a PUT and sends it through sendRequest. No token is added here,
     * so the caller's entity must already contain authenticity_token, as updateStep's does.
     */
    public static JSONObject doPut(String url, HttpEntity entity, Context context) throws Exception {
        HttpPut request = new HttpPut(url);

        return sendRequest(request, entity, context);
    }

    /**
     * Records a failure from a step worker thread. It logs the exception and clears isSuccess,
     * which makes upload take its failure branch. A socket timeout stores a localized timeout
     * message, and a TeachmeException stores its own message. Any other exception leaves
     * errorMessage as it was, so upload reports either an earlier message or the generic failure
     * text.
     */
    public static void prepareErrorStatus(Context context, Exception e, AtomicBoolean isSuccess) {
        LogUtil.stackTrace(e);
        isSuccess.set(false);
        if (e instanceof SocketTimeoutException) {
            errorMessage = context.getString(R.string.video_alert_aws_s3_timeout);
        } else if(e instanceof TeachmeException){
            errorMessage = e.getMessage();
        }
    }

    /**
     * Asks the server to publish content id through clone_to_publish. It returns
     * TMHttpUtil.getTMResponse's result for request kind 0, so HTTP statuses come back to the
     * caller instead of being thrown. A limited publish sends only limited=true, and the
     * notification flags and message are then ignored.
     */
    public static TMResponse publishRequestMethod(int id, boolean is_limited, boolean notice_member, boolean notice_guest, String message, Activity activity) throws IOException {

        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        builder.path(String.format("api/v1/contents/%d/clone_to_publish", id));

        // POSTパラメータを登録する。
        MultipartEntity entity = new MultipartEntity();
        // 認証トークンを登録する
        entity.addPart("authenticity_token", new StringBody(TMAccountManager.getInstance(activity).getToken(), TMHttpUtil.DEFAULT_CHARSET));

        // 限定公開をセットする
        if (is_limited){
            entity.addPart("limited", new StringBody("true", TMHttpUtil.DEFAULT_CHARSET));
        } else {
            // 所属者に通知をセットする
            if (notice_member){
                entity.addPart("has_notification_to_members", new StringBody("true", TMHttpUtil.DEFAULT_CHARSET));
            }
            // ゲストに通知をセットする
            if (notice_guest){
                entity.addPart("has_notification_to_guests", new StringBody("true", TMHttpUtil.DEFAULT_CHARSET));
            }
            // メッセージがある場合は、メッセージをセットする
            if (message != null && message.length() > 0 && (notice_member || notice_guest)){
                // A message is sent only when it is non-empty and at least one audience will be
                // notified. A message with both flags false is dropped.
                entity.addPart("message", new StringBody(message, TMHttpUtil.DEFAULT_CHARSET));
            }
        }

        // サーバーにリクエストを投げる
        return TMHttpUtil.getTMResponse(builder.toString(), 0, entity, activity);
    }

    /**
     * Wraps a non-limited publish without a message in a Completable. The request runs on the
     * subscribing thread at each subscription, not when this method is called. A 200 status
     * completes. An "already updated" body becomes AlreadyUpdateException. Any other response is
     * classified by RevisionExceptionHandler. The exceptions thrown inside the try block fall into
     * the catch block below, so every failure reaches the subscriber through onError and none
     * escapes the emitter.
     */
    public static Completable sendPublishRequest(final int id, final boolean notice_member, final boolean notice_guest, final Activity activity) {
        CompletableOnSubscribe emitter = callback -> {
            try {
                TMResponse response = ServerRequestUtil.publishRequestMethod(id, false, notice_member, notice_guest, null, activity);
                // 投稿ができたら完了を通知する
                if (response.getStatusCode() == 200){
                    callback.onComplete();
                } else if ("already updated".equals(response.getJson())) {
                    throw new AlreadyUpdateException();
                } else {
                    RevisionExceptionHandler handler = new RevisionExceptionHandler();
                    Exception e = handler.classifyErrorResponse(response.getStatusCode(), response.getJson());
                    throw e;
                }
            } catch (Exception e) {
                LogUtil.stackTrace(e);
                callback.onError(e);
            }
        };

        return Completable.create(emitter);
    }

    /**
     * Attaches the body to the request and hands it to the core sendRequest, so PUT and DELETE
     * share one header, timeout and status mapping.
     */
    public static JSONObject sendRequest(HttpEntityEnclosingRequestBase request, HttpEntity entity, Context context) throws Exception {
        request.setEntity(entity);
        return sendRequest(request, context);
    }

    /**
     * Updates an existing link in place at links/{id}, using getJsonObject with request kind 3.
     * The image is uploaded only when needUpload says so. A null upload result sends no image_id
     * part, and the element's image stays unchanged. The parsed response is not read. The element
     * is set SYNCED whenever the call does not throw, whatever the image result.
     */
    public static AttachmentElement updateAttachment(AttachmentElement element, ContentsElement parent, Activity activity) throws IOException, JSONException {
        // リクエストするAPIのURLを作成
        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        builder.path(String.format("api/v1/links/%d", element.getId()));

        MultipartEntity entity = new MultipartEntity();
        JSONObject json;

        // リンクに画像があるとき、その画像をアップロードする。
        TMImage linkImage = null;
        if (element.getImage().needUpload()) {
            linkImage = ImageUploader.uploadImage(element.getImage(), activity);
        }

        // リンクに画像を指定する。
        if (linkImage != null) {
            entity.addPart("link[image_id]", new StringBody(Integer.toString(linkImage.getId()), DEFAULT_CHARSET));
        }

        // リンク先を指定する。
        if (element.getAttachmentType() == 2) {
            entity.addPart("link[url]", new StringBody(element.getUrl(), DEFAULT_CHARSET));
            entity.addPart("link_type", new StringBody("url", DEFAULT_CHARSET));
        } else {
            entity.addPart("link[target_id]", new StringBody(Integer.toString(element.getTargetId()), DEFAULT_CHARSET));
            entity.addPart("link_type", new StringBody("content", DEFAULT_CHARSET));
        }
        // その他のパラメータを指定する。
        entity.addPart("link[position]", new StringBody(Integer.toString(element.getLinkIndex()), DEFAULT_CHARSET));
        entity.addPart("link[origin_title]", new StringBody(element.getOriginTitle(), DEFAULT_CHARSET));
        entity.addPart("link[element_id]", new StringBody(Integer.toString(parent.getId()), DEFAULT_CHARSET));
        entity.addPart("link[title]", new StringBody(element.getTitle(), DEFAULT_CHARSET));
        entity.addPart("link[text]", new StringBody(element.getText(), DEFAULT_CHARSET));
        entity.addPart("lastedit", new StringBody(TMDateUtil.getInstance().format(parent.getUpdateDate()), DEFAULT_CHARSET));
        entity.addPart("content_lastedit", new StringBody(TMDateUtil.getInstance().format(parent.getContentUpdateDate()), DEFAULT_CHARSET));
        entity.addPart("authenticity_token", new StringBody(TMAccountManager.getInstance(activity).getToken(), DEFAULT_CHARSET));

        // リクエストを送信する。
        json = TMHttpUtil.getJsonObject(builder.toString(), 3, entity, activity);

        if (linkImage != null) {
            element.setImage(linkImage);
        }
        element.setSyncStatus(SyncStatus.SYNCED);

        return element;
    }

    /**
     * Updates a content that already exists on the server. Media is uploaded first, as in
     * createContent, and the request goes to contents/{familyId} through
     * TMHttpUtil.execRequestForUpload with request kind 3. The response is parsed with Gson only
     * to copy the server's publish status. The element is marked SYNCED whenever a response string
     * arrives, even if a media upload returned null.
     */
    public static TeachmeContents updateContent(TeachmeContents element, Activity activity) throws Exception {
        // 画像をアップロードする。
        TMImage image = null;
        if (element.getImage().needUpload()) {
            image = ImageUploader.uploadImage(element.getImage(), activity);
        }

        // 動画をアップロードする。
        TMVideo video = null;
        if (element.getVideo().needUpload()) {
            video = VideoUploader.upload(element.getVideo(), activity, new TeachmeBizClient(activity), new AwsS3Client());
        }

        // 音声をアップロードする。
        TMAudio audio = null;
        if (element.getAudio().needUpload()) {
            audio = AudioUploader.uploadAudio(element.getAudio().getUrl(), activity);
        }

        // リクエストするAPIのURLを作成する。
        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        // The path and query both use the family id, not the content id. The server finds the
        // content by family, and the id held locally is not used here.
        builder.path(String.format("api/v1/contents/%d", element.getFamilyId()));

        builder.appendQueryParameter("publish_type", "edit");
        builder.appendQueryParameter("family_id", Integer.toString(element.getFamilyId()));

        MultipartEntity entity = new MultipartEntity();
        // No image part is sent unless a new image was uploaded. Video and audio parts are always
        // sent, empty when no id is known.
        if (image != null) {
            entity.addPart("content[image_id]", new StringBody(Integer.toString(image.getId()), DEFAULT_CHARSET));
        }
        if (video != null) {
            entity.addPart("content[video_id]", new StringBody(Integer.toString(video.getId()), TMHttpUtil.DEFAULT_CHARSET));
        } else if (element.getVideo().getId() >= 0) {
            entity.addPart("content[video_id]", new StringBody(Integer.toString(element.getVideo().getId()), TMHttpUtil.DEFAULT_CHARSET));
        } else {
            entity.addPart("content[video_id]", new StringBody("", TMHttpUtil.DEFAULT_CHARSET));
        }
        if (audio != null) {
            entity.addPart("content[audio_id]", new StringBody(Integer.toString(audio.getId()), TMHttpUtil.DEFAULT_CHARSET));
        } else if (element.getAudio().getId() >= 0) {
            entity.addPart("content[audio_id]", new StringBody(Integer.toString(element.getAudio().getId()), TMHttpUtil.DEFAULT_CHARSET));
        } else {
            entity.addPart("content[audio_id]", new StringBody("", TMHttpUtil.DEFAULT_CHARSET));
        }
        entity.addPart("content[title]", new StringBody(element.getTitle(), DEFAULT_CHARSET));
        entity.addPart("content[text]", new StringBody(element.getText(), DEFAULT_CHARSET));
        entity.addPart("content[category_id]", new StringBody(Integer.toString(element.getSubFolderId()), DEFAULT_CHARSET));
        entity.addPart("content[tag]", new StringBody(element.getTags(), DEFAULT_CHARSET));
        entity.addPart("firstedit", new StringBody(TMDateUtil.getInstance().format(element.getCreateDate()), DEFAULT_CHARSET));
        entity.addPart("lastedit", new StringBody(TMDateUtil.getInstance().format(element.getUpdateDate()), DEFAULT_CHARSET));
        entity.addPart("content_lastedit", new StringBody(TMDateUtil.getInstance().format(element.getContentUpdateDate()), DEFAULT_CHARSET));
        entity.addPart("authenticity_token", new StringBody(TMAccountManager.getInstance(activity).getToken(), DEFAULT_CHARSET));
        entity.addPart("content[family_id]", new StringBody(Integer.toString(element.getFamilyId()), DEFAULT_CHARSET));
        entity.addPart("language", new StringBody(TMHttpUtil.getLanguageCode(), DEFAULT_CHARSET));
        if (element.getLocation() != null &&
                element.getLocation().hasCoordinate() ){
            entity.addPart("content[latitude]", new StringBody(Double.toString((double) element.getLocation().getLatitude() / 1E6), DEFAULT_CHARSET));
            entity.addPart("content[longitude]", new StringBody(Double.toString((double) element.getLocation().getLongitude() / 1E6), DEFAULT_CHARSET));
        } else {
            entity.addPart("content[latitude]", new StringBody("", DEFAULT_CHARSET));
            entity.addPart("content[longitude]", new StringBody("", DEFAULT_CHARSET));
        }
        if (element.hasAddress()) {
            entity.addPart("content[address]", new StringBody(element.getAddress(), DEFAULT_CHARSET));
        } else {
            entity.addPart("content[address]", new StringBody("", DEFAULT_CHARSET));
        }
        if(element.getRoomId() >= 0){
            entity.addPart("room_id", new StringBody(Integer.toString(element.getRoomId()), DEFAULT_CHARSET));
        }
        // イベント
        if(element.getEventId() >= 0){
            entity.addPart("event_ids", new StringBody(Integer.toString(element.getEventId()), DEFAULT_CHARSET));
        } else {
            entity.addPart("event_ids", new StringBody("", DEFAULT_CHARSET));
        }

        if (!Strings.isNullOrEmpty(element.getFamily().getLanguage())) {
            entity.addPart("language", new StringBody(element.getFamily().getLanguage(), DEFAULT_CHARSET));
        }
        entity.addPart("content[marking]", new StringBody(element.getMarking() != null ? element.getMarking() : "", DEFAULT_CHARSET));

        // リクエストを送信する。
        String json = TMHttpUtil.execRequestForUpload(builder.toString(), 3, entity, activity);

        // A null response string becomes a plain Exception. upload logs and rethrows it before any
        // step is processed.
        if (json == null) {
            throw new Exception();
        }

        Gson gson = GsonInitializer.Tm.INSTANCE.initialize();
        // Only getPublishStatus is taken from the parsed object. Other fields of the server copy
        // do not replace the local element.
        TeachmeContents result = gson.fromJson(json, TeachmeContents.class);

        if (image != null) {
            element.setImage(image);
        }
        if (video != null) {
            element.setVideo(video);
        }
        element.setSyncStatus(SyncStatus.SYNCED);
        element.setPublishStatus(result.getPublishStatus());

        return element;
    }

    /**
     * Updates an existing step with a PUT to steps/{familyId} and the same family_id query
     * parameter as updateContent. Unlike updateContent, it goes through this class's doPut and
     * sendRequest, with 180-second timeouts. doPut's result is not checked: a non-200 answer comes
     * back as null or a status object, not as an exception. Only an exception stops the step from
     * being marked SYNCED.
     */
    public static ContentsStep updateStep(ContentsStep element, Activity activity) throws Exception {
        // 画像をアップロードする。
        TMImage image = null;
        if (element.getImage().needUpload()) {
            image = ImageUploader.uploadImage(element.getImage(), activity);
        }

        // 動画をアップロードする。
        TMVideo video = null;
        if (element.getVideo().needUpload()) {
            video = VideoUploader.upload(element.getVideo(), activity, new TeachmeBizClient(activity), new AwsS3Client());
        }

        // 音声をアップロードする。
        TMAudio audio = null;
        if (element.getAudio().needUpload()) {
            audio = AudioUploader.uploadAudio(element.getAudio().getUrl(), activity);
        }

        // リクエストするAPIのURLを作成する。
        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        builder.path(String.format("api/v1/steps/%d", element.getFamilyId()));

        builder.appendQueryParameter("publish_type", "edit");
        builder.appendQueryParameter("family_id", Integer.toString(element.getFamilyId()));

        MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        if (image != null) {
            entity.addPart("step[image_id]", new StringBody(Integer.toString(image.getId()), DEFAULT_CHARSET));
        }
        if (video != null) {
            entity.addPart("step[video_id]", new StringBody(Integer.toString(video.getId()), TMHttpUtil.DEFAULT_CHARSET));
        } else if (element.getVideo().getId() >= 0) {
            entity.addPart("step[video_id]", new StringBody(Integer.toString(element.getVideo().getId()), TMHttpUtil.DEFAULT_CHARSET));
        } else {
            entity.addPart("step[video_id]", new StringBody("", TMHttpUtil.DEFAULT_CHARSET));
        }
        if (audio != null) {
            entity.addPart("step[audio_id]", new StringBody(Integer.toString(audio.getId()), TMHttpUtil.DEFAULT_CHARSET));
        } else if (element.getAudio().getId() >= 0) {
            entity.addPart("step[audio_id]", new StringBody(Integer.toString(element.getAudio().getId()), TMHttpUtil.DEFAULT_CHARSET));
        } else {
            entity.addPart("step[audio_id]", new StringBody("", TMHttpUtil.DEFAULT_CHARSET));
        }
        entity.addPart("step[title]", new StringBody(element.getTitle(), DEFAULT_CHARSET));
        entity.addPart("step[text]", new StringBody(element.getText(), DEFAULT_CHARSET));
        entity.addPart("lastedit", new StringBody(TMDateUtil.getInstance().format(element.getUpdateDate()), DEFAULT_CHARSET));
        entity.addPart("content_lastedit", new StringBody(TMDateUtil.getInstance().format(element.getContentUpdateDate()), DEFAULT_CHARSET));
        // The position is re-sent on every update, so local reordering reaches the server even
        // when nothing else changed.
        entity.addPart("step[position]", new StringBody(Integer.toString(element.getStepIndex()), DEFAULT_CHARSET));
        if (element.getLocation() != null &&
                element.getLocation().hasCoordinate() ){
            // Coordinates use the millionths-of-a-degree scale divided by 1E6. Empty strings are
            // sent below when there is no coordinate.
            entity.addPart("step[latitude]", new StringBody(Double.toString((double) element.getLocation().getLatitude() / 1E6)));
            entity.addPart("step[longitude]", new StringBody(Double.toString((double) element.getLocation().getLongitude() / 1E6)));
        } else {
            entity.addPart("step[latitude]", new StringBody(""));
            entity.addPart("step[longitude]", new StringBody(""));
        }
        if (element.hasAddress()) {
            entity.addPart("step[address]", new StringBody(element.getAddress(), DEFAULT_CHARSET));
        } else {
            entity.addPart("step[address]", new StringBody("", DEFAULT_CHARSET));
        }
        entity.addPart("step[marking]", new StringBody(element.getMarking() != null ? element.getMarking() : "", DEFAULT_CHARSET));
        entity.addPart("authenticity_token", new StringBody(TMAccountManager.getInstance(activity).getToken(), DEFAULT_CHARSET));

        // リクエストを送信する。
        JSONObject json = doPut(builder.toString(), entity, activity);

        if (image != null) {
            element.setImage(image);
        }
        if (video != null) {
            element.setVideo(video);
        }
        // The status is set to SYNCED whatever doPut returned and whatever the media uploads
        // returned.
        element.setSyncStatus(SyncStatus.SYNCED);

        return element;
    }

    /**
     * Uploads a whole manual and returns [content, steps...] on success. Upload quotas are checked
     * before any write, and an UploadLimitException is thrown when one is exceeded. A failure
     * creating or updating the content propagates at once, with no local save. Any later failure
     * saves the content as NEED_SYNC with the steps gathered so far, then throws TeachmeException.
     * The call blocks on network requests and waits up to 300 seconds for the step pool, so it
     * must run off the main thread. Progress updates are posted through runOnUiThread. serverStep
     * may be null or empty, which skips reconciliation.
     */
    public static List<ContentsElement> upload(LocalCacheDao dataOperator, TeachmeContents element, Activity activity, ProgressDialog progress, List<ContentsElement> serverStep) throws Exception {
        TeachmeContents parent = element;
        List<ContentsStep> steps = dataOperator.getSteps(element);
        List<ContentsStep> deletedSteps = dataOperator.getDeletedSteps(element);

        // The progress maximum is steps plus deleted steps plus one for the content. Three steps
        // and one deleted step give 5. These counts are taken before reconciliation adds
        // server-only steps to deletedSteps.
        final int createCount = steps.size();
        final int deleteCount = deletedSteps.size();

        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (progress != null) {
                    progress.setMax(createCount + deleteCount + 1);
                    progress.setIndeterminate(false);
                }
            }
        });

        // Counts the media that will be uploaded, on the content and on every step, for the quota
        // check. For example, a content needing a marking-video upload and two steps needing audio
        // give markingVideoCount 1 and audioCount 2.
        int unmarkingVideoCount = element.getVideo().needUnmarkingVideoUpload() ? 1 : 0;
        int markingVideoCount = element.getVideo().needMarkingVideoUpload() ? 1 : 0;
        int audioCount = element.getAudio().needUpload() ? 1 : 0;
        for (ContentsStep step : steps) {
            if (step.getVideo().needUnmarkingVideoUpload()) unmarkingVideoCount++;
            if (step.getVideo().needMarkingVideoUpload()) markingVideoCount++;
            if (step.getAudio().needUpload()) audioCount++;
        }

        // Media counts are refreshed from the server only when something will be uploaded. The
        // checks run video, then audio, then marking video, and the first exceeded quota throws
        // before any content, link or step is written.
        if (unmarkingVideoCount > 0 || markingVideoCount > 0 || audioCount > 0) {
            TMLoadAccountStatus.loadMediaCount(activity);
            if (!VideoUploader.isWithinVideoLimit(activity, unmarkingVideoCount)) {
                throw new UploadLimitException(activity.getString(R.string.video_up_limit));
            } else if (!AudioUploader.withinLimits(activity,  audioCount)) {
                throw new UploadLimitException(activity.getString(R.string.audio_up_limit));
            } else if (!VideoUploader.isWithinMarkingVideoLimit(activity, markingVideoCount)) {
                throw new UploadLimitException(activity.getString(R.string.video_edit_limit));
            }
        }

        // Reconciliation happens only when the server copy was fetched (a manual never synced has
        // none, its list is empty). Element 0 of serverStep must be the content's server copy,
        // because the link checks read its links from index 0.
        if(serverStep != null && !serverStep.isEmpty()){
            //サーバーになくて、ローカルにあるStepは新規作成としてアップロードする
            steps = checkDeletedStepOnServer(steps, serverStep);
            //ローカルインポートして、ローカルにまだないStepは削除する
            // (a step deleted locally is in deletedSteps already, so it is not deleted twice)
            List<ContentsStep> knownSteps = new ArrayList<>(steps);
            knownSteps.addAll(deletedSteps);
            // Example: local steps [10], locally deleted [11], server [content, 10, 11, 12]. Only
            // 12 is new, so deletedSteps becomes [11, 12] and step 11 is not deleted twice.
            deletedSteps.addAll(checkNewStepOnServer(knownSteps, serverStep));
            //Contentsが再アップロードを必要とするLinkを-1
            checkToReuploadAttachment(element, steps, serverStep, activity);
            //サーバー上のAttachmentの中で削除するもの
            checkToRemoveAttachment(element, steps, serverStep, activity);
        }

        // A NO_SYNC content is created, and SYNCED or NEED_SYNC is updated. Any other status skips
        // the request, and parent stays the local element. Exceptions are logged and rethrown,
        // ending the upload before any step is sent or any local state is saved.
        switch (element.getSyncStatus()) {
            case NO_SYNC:
                try {
                    //コンテンツアップロード
                    parent = createContent(element, activity);
                } catch (Exception e) {
                    LogUtil.stackTrace(e);
                    throw e;
                }
                break;

            case SYNCED:
            case NEED_SYNC:
                try {
                    //コンテンツアップロード
                    parent = updateContent(element, activity);
                } catch (Exception e) {
                    LogUtil.stackTrace(e);
                    throw e;
                }
                break;

            default:
                break;
        }

        // A single flag shared by the content's link upload and every pool task. Any task can
        // clear it, and only the final check reads it.
        final AtomicBoolean isSuccess = new AtomicBoolean(true);

        //Attachmentアップロード
        ContentsElement linkedParent = uploadAttachments(parent, activity);
        if (linkedParent == null) {
            isSuccess.set(false);
        } else {
            parent = (TeachmeContents) linkedParent;
        }

        if (progress != null) {
            progress.incrementProgressBy(1);
        }

        // Workers add to this list concurrently, hence the synchronized wrapper. Entries appear in
        // completion order, not step order.
        final List<ContentsStep> upSteps = Collections.synchronizedList(new ArrayList<>());

        // Step creates, updates and deletions all share one pool of 10 threads, so up to ten
        // requests run at once.
        ExecutorService executor = Executors.newFixedThreadPool(10);

        //ステップアップロード
        for (final ContentsStep step : steps) {
            // Must happen before submission. createStep sends content_id, which must be the server
            // id returned for the parent, including a content that was just created.
            step.setContentId(parent.getId());

            switch (step.getSyncStatus()) {
                case NO_SYNC:

                    executor.submit(new Runnable() {
                        public void run() {
                            // Starts as the local step, so a step whose createStep throws is still
                            // saved in its local form by the finally block.
                            ContentsStep result = step;
                            try {
                                result = createStep(result, activity);
                                ContentsElement linked = uploadAttachments(result, activity);
                                if (linked == null) {
                                    isSuccess.set(false);
                                } else {
                                    result = (ContentsStep) linked;
                                }
                            } catch (Exception e) {
                                prepareErrorStatus( activity.getApplicationContext(), e, isSuccess);
                            } finally {
                                // Added even on failure, so the local cache keeps every step,
                                // changed or not. Progress ticks once per step whatever the
                                // outcome.
                                upSteps.add(result);
                                if (progress != null) {
                                    activity.runOnUiThread(new Runnable() {
                                        public void run() {
                                            progress.incrementProgressBy(1);
                                        }
                                    });
                                }
                            }
                        }
                    });
                    break;

                case SYNCED:
                case NEED_SYNC:
                    executor.submit(new Runnable() {
                        public void run() {
                            ContentsStep result = step;
                            try {
                                result = updateStep(result, activity);
                                ContentsElement linked = uploadAttachments(result, activity);
                                if (linked == null) {
                                    isSuccess.set(false);
                                } else {
                                    result = (ContentsStep) linked;
                                }
                            } catch (Exception e) {
                                prepareErrorStatus( activity.getApplicationContext(), e, isSuccess);
                            } finally {
                                upSteps.add(result);
                                if (progress != null) {
                                    activity.runOnUiThread(new Runnable() {
                                        public void run() {
                                            progress.incrementProgressBy(1);
                                        }
                                    });
                                }
                            }
                        }
                    });
                    break;

                default:
                    // Steps with any other status are kept as they are, with no request, and still
                    // count toward progress.
                    upSteps.add(step);
                    if (progress != null) {
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                progress.incrementProgressBy(1);
                            }
                        });
                    }
                    break;
            }
        }

        for (final ContentsStep step : deletedSteps) {
            // Locally deleted and server-only steps are removed with the DAO, so the local row
            // goes only after a server call that did not throw. A failure clears isSuccess.
            executor.submit(new Runnable() {
                public void run() {
                    try {
                        deleteStep(dataOperator, step, activity);
                    } catch (Exception e) {
                        LogUtil.stackTrace(e);
                        isSuccess.set(false);
                    } finally {
                        if (progress != null) {
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    progress.incrementProgressBy(1);
                                }
                            });
                        }
                    }
                }
            });
        }

        executor.shutdown();
        // shutdown lets queued tasks finish but accepts no more. If they are not done within 300
        // seconds, shutdownNow interrupts them, and the upload counts as failed, with upSteps
        // possibly missing some steps.
        if (!executor.awaitTermination(300, TimeUnit.SECONDS)) {
            executor.shutdownNow();
            isSuccess.set(false);
        }

        // Switches the dialog back to indeterminate after the counted work, for the final saves
        // and cleanup.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (progress != null) {
                    progress.setIndeterminate(true);
                }
            }
        });

        if (isSuccess.get()) {
            // On success the content's update date is set to now before saving, so the local
            // record shows the time of this upload.
            parent.setContentUpdateDate(Calendar.getInstance().getTime());
            dataOperator.update(parent);
            dataOperator.updateSteps(upSteps);

            List<ContentsElement> items = new ArrayList<ContentsElement>();
            items.add(parent);
            items.addAll(upSteps);

            // Runs with the saved list and only logs its own errors, so the method still returns
            // items whatever happens there.
            deleteUnknownSteps(items, activity);
            return items;

        } else {
            // NEED_SYNC makes the next upload take the update path, even for a content that was
            // just created. Steps are saved with whatever state each worker left them in.
            parent.setSyncStatus(SyncStatus.NEED_SYNC);

            dataOperator.update(parent);
            dataOperator.updateSteps(upSteps);

            if(errorMessage == null)
                throw new TeachmeException(activity.getString(R.string.upload_failure));
            else {
                // The message is copied and the field cleared before throwing, so it is not
                // reported again by a later upload.
                String msg = errorMessage;
                errorMessage = null;
                throw new TeachmeException(msg);
            }
        }
    }

    /**
     * Brings the element's links on the server in line with the local state and returns the
     * element with its updated link list. Links queued for deletion in the local link database are
     * deleted on the server first, then from the database. Each link not SYNCED is then created
     * when NO_SYNC or updated when NEED_SYNC, and its new state is written to the database. Any
     * exception makes the method return null, leaving element's links unchanged, although requests
     * already sent stay done. The database handle is closed in every case.
     */
    public static ContentsElement uploadAttachments(ContentsElement element, Activity activity) {
        List<AttachmentElement> olds = element.getLinks();
        List<AttachmentElement> news = new ArrayList<>();

        DBLinkOpenHelper linkHelper = new DBLinkOpenHelper(activity);
        SQLiteDatabase db = linkHelper.getWritableDatabase();

        try {
            for (AttachmentElement oldLink : DBLinkOpenHelper.getDeleteAttachments(db, element)) {
                ServerRequestUtil.deleteAttachment(oldLink, activity);
                // The local row is removed only after the server deletion returned without
                // throwing. A failed deletion keeps it queued for the next run.
                DBLinkOpenHelper.delete(db,oldLink);
            }
            for (AttachmentElement old : olds) {
                AttachmentElement result = null;
                // SYNCED links are passed through unchanged, with no request and no database
                // write.
                if (old.getSyncStatus() != SyncStatus.SYNCED) {
                    if (old.getSyncStatus() == SyncStatus.NO_SYNC) {
                        result = ServerRequestUtil.createAttachment(old, element, activity);
                    } else if (old.getSyncStatus() == SyncStatus.NEED_SYNC || old.getSyncStatus() == SyncStatus.SYNCED) {
                        result = ServerRequestUtil.updateAttachment(old, element, activity);
                    }
                    // Each result goes to the link database right away. Links already sent stay
                    // recorded even if a later link fails.
                    DBLinkOpenHelper.update(db, result, element);
                    news.add(result);
                } else {
                    news.add(old);
                }
            }
        } catch (Exception e) {
            LogUtil.stackTrace(e);
            return null;
        } finally {
            if (db != null) {
                db.close();
            }
        }

        // The new list keeps the same order as the old one, with server results in place of the
        // sent links.
        element.setLinks(news);
        return element;
    }

    /**
     * Sends a prepared Apache request with the session cookie and app headers, using a fresh
     * DefaultHttpClient for each call. A 200 body is returned as a JSONObject. A 403 or 404
     * becomes a synthetic {"status":code} object. Other statuses, unreadable bodies and bodies
     * that are not a JSON object all return null. For example, a 200 with body "[]" or an empty
     * body fails JSONObject parsing and returns null. Only an exception during execute is thrown,
     * after the connection manager is shut down.
     */
    public static JSONObject sendRequest(HttpRequestBase request, Context context) throws Exception {
        String json;
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpClient client = httpClient;
        // タイムアウトをセット
        HttpParams httpParams = client.getParams();
        // Both the connection and socket read timeouts are 180 × 1000 ms, that is 180 seconds. A
        // read that stalls longer throws SocketTimeoutException, which prepareErrorStatus maps to
        // its timeout message.
        HttpConnectionParams.setConnectionTimeout(httpParams, 180 * 1000);
        HttpConnectionParams.setSoTimeout(httpParams, 180 * 1000);

        // ログインしていたらクッキーをつけちゃう
        if (TMAccountManager.getInstance(context).getLoginState().isLogin()) {
            // The stored cookie is attached only while logged in, so requests made while logged
            // out go without it.
            request.setHeader("Cookie", TMAccountManager.getInstance(context).getCookie());
        }

        // API がJSON 形式でレスポンスを返すことを伝える
        request.setHeader("Accept", "application/json");
        request.setHeader("X-App-Version", "jp.cylevia.teachme_android-biz_" + TMHttpUtil.getVersionName(context));
        request.setHeader("X-Device-Name", Build.DEVICE);
        request.setHeader("X-OS-version", "Android-" + Build.VERSION.RELEASE);
        request.setHeader("User-Agent", "jp.cylevia.teachme_android-biz");
        request.setHeader("Accept-Language", Locale.getDefault().getLanguage());

        // リクエストを送信する
        HttpResponse httpResponse;
        try {
            // Executed through the New Relic wrapper around client.execute, so the request is
            // recorded by the agent.
            httpResponse = ApacheInstrumentation.execute(client, request);
        } catch (Exception e) {
            // The connection manager is shut down before rethrowing, so a failed request leaves no
            // open connection behind.
            httpClient.getConnectionManager().shutdown();
            throw e;
        }

        // スタータスコードが200以外のとき、403と404以外はnullを返す
        if (httpResponse != null && (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)) {
            // レスポンスからデータを取り出す。
            HttpEntity responseEntity = httpResponse.getEntity();
            try {
                // US-ASCII is only the fallback. EntityUtils uses the charset named in the
                // response's Content-Type when there is one.
                json = EntityUtils.toString(responseEntity, "US-ASCII");
            } catch (IOException e) {
                LogUtil.logHttpError(request, httpResponse);
                LogUtil.stackTrace(e);
                String message = e.toString();
                json = null;
            } catch (ParseException e2) {
                LogUtil.logHttpError(request, httpResponse);
                LogUtil.stackTrace(e2);
                String message2 = e2.toString();
                json = null;
            } catch (Exception e3) {
                LogUtil.logHttpError(request, httpResponse);
                LogUtil.stackTrace(e3);
                String message3 = e3.toString();
                json = null;
            } finally {
                // Runs whether or not reading succeeded. The connection manager is shut down and
                // the entity consumed before the body is parsed.
                httpClient.getConnectionManager().shutdown();
                try {
                    responseEntity.consumeContent();
                } catch (IOException e4) {
                    LogUtil.stackTrace(e4);
                    // A failure to consume the entity returns null even if the body had already
                    // been read successfully.
                    return null;
                }
            }

        } else if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_FORBIDDEN) {
            httpClient.getConnectionManager().shutdown();
            // A 403 returns an object instead of null, so callers can tell a forbidden request
            // from other failures by its status field.
            return new JSONObject("{\"status\":" + HttpStatus.SC_FORBIDDEN + "}");

        } else if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_NOT_FOUND) {
            httpClient.getConnectionManager().shutdown();
            return new JSONObject("{\"status\":" + HttpStatus.SC_NOT_FOUND+ "}");

        } else {
            // Any other status yields null after shutdown. The body of error responses is never
            // read.
            httpClient.getConnectionManager().shutdown();
            json = null;
        }

        if (json == null) {
            return null;
        }
        try {
            // Only a JSON object is accepted. A JSONException from a top-level array or malformed
            // text returns null instead of propagating.
            return new JSONObject(json);
        } catch (JSONException e5) {
            LogUtil.stackTrace(e5);
            return null;
        }
    }

}
