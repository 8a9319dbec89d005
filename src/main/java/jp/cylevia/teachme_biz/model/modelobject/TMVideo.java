/*
 * Models a video attachment: its id, a URL with a format, a transcoded MP4 URL read from JSON, and
 * optional base-video and marking entities. Reads of the playable URL go through getExistUrl,
 * while the edit URL comes from the base video when one exists. The upload predicates combine the
 * id, the url and the base video's id, and trimMarkings rewrites the marking JSON held in the
 * marking entity.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.controller.util.Strings;

@Instrumented
public class TMVideo implements Serializable {

    private static final long serialVersionUID = 1L;
    @SerializedName("base_video")
    private BaseVideoEntity baseVideoEntity;
    @SerializedName("video_marking")
    private VideoMarkingEntity videoMarkingEntity;
    @SerializedName("url_mp4_transcoded")
    private String urlMp4Transcoded;

    public enum TMVideoFormat {
        MP4(0),
        MOV(1),
        ;

        private int value;

        TMVideoFormat(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static TMVideoFormat getVideoFormat(int value) {
            switch (value) {
                case 0:
                    return MP4;
                case 1:
                    return MOV;
                default:
                    // Unknown codes fall back to MP4, which is also the default format of a new
                    // TMVideo.
                    return MP4;
            }
        }
    }

    /**
     * 動画ファイルのID
     */
    @SerializedName("id")
    private int id = -1;

    /**
     * 動画ファイルのURL
     */
    private String url = "";

    private TMVideoFormat videoFormat = TMVideoFormat.MP4;

    public TMVideo() {

    }

    @NonNull
    private String getExistUrl() {
        // For example, url "" with urlMp4Transcoded "a.mp4" gives "a.mp4"; if both are empty or
        // null, the raw url value is returned as is.
        if(!TextUtils.isEmpty(url)) {
            return url;
        } else if(!TextUtils.isEmpty(urlMp4Transcoded)) {
            return urlMp4Transcoded;
        }else {
            return url;
        }
    }

    public BaseVideoEntity getBaseVideoEntity() {
        return baseVideoEntity;
    }

    /**
     * 深いコピーを行う。
     * @return コピーされたインスタンス
     */
    public TMVideo getDeepCopy() {
        // url and urlMp4Transcoded are both copied, so the copy keeps the same fallback.
        TMVideo video = new TMVideo();

        video.setId(id);

        // videoFormat is copied only together with a non-null url; otherwise the copy keeps MP4.
        if (this.url != null) {
            video.setUrl(new String(this.url), videoFormat);
        }
        video.urlMp4Transcoded = this.urlMp4Transcoded;

        // Nested entities are replaced by the result of their own getDeepCopy rather than assigned
        // by reference.
        if (this.baseVideoEntity != null) {
            video.setBaseVideoEntity(this.baseVideoEntity.getDeepCopy());
        }
        if (this.videoMarkingEntity != null) {
            video.setVideoMarkingEntity(this.videoMarkingEntity.getDeepCopy());
        }
        return video;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return getExistUrl();
    }

    public String getVideoEditUrl() {
        if(getBaseVideoEntity() == null) {
            return getUrl();
        } else {
            BaseVideoEntity baseVideoEntity = getBaseVideoEntity();
            // Any non-null transcoded URL of the base video wins, even an empty one; only null
            // falls through to the base video's origin URL.
            if(baseVideoEntity.getUrlMp4Transcoded() != null) {
                return baseVideoEntity.getUrlMp4Transcoded();
            } else {
                return baseVideoEntity.getUrlOrigin();
            }
        }
    }

    public TMVideoFormat getVideoFormat() {
        return videoFormat;
    }

    public VideoMarkingEntity getVideoMarkingEntity() {
        return videoMarkingEntity;
    }

    public boolean hasBaseVideo() {
        if(this.baseVideoEntity == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * return true, url = {@link #url} or {@link #urlMp4Transcoded}, is network url
     */
    public boolean hasNetworkUrl() {
        // Uses the same fallback as getUrl, so a blank url with a transcoded http or https URL
        // still counts.
        return URLUtil.isNetworkUrl(getExistUrl());
    }

    public boolean isNotUploadedMarkedVideo() {
        return getBaseVideoEntity() != null && getBaseVideoEntity().getId() < 0;
    }

    /**
     * 未申請チェック
     */
    public boolean needMarkingVideoUpload() {
        // Needs an id below 0, a non-empty url and a base video; with a base video whose id is -1,
        // this and needUnmarkingVideoUpload are both true.
        return this.id < 0 && this.url != null && !this.url.isEmpty() && this.baseVideoEntity != null;
    }

    public boolean needUnmarkingVideoUpload() {
        // Also true with no base video at all, for example id -1, url "v.mp4" and baseVideoEntity
        // null.
        return this.id < 0 && this.url != null && !this.url.isEmpty() && (this.getBaseVideoEntity() == null || this.getBaseVideoEntity().getId() < 0);
    }

    public boolean needUpload() {
        return needUnmarkingVideoUpload() || needMarkingVideoUpload();
    }

    public void removeOriginalVideoAndMarkings() {
        this.baseVideoEntity = null;
        this.videoMarkingEntity = null;
    }

    public void setBaseVideoEntity(BaseVideoEntity baseVideoEntity) {
        this.baseVideoEntity = baseVideoEntity;
    }

    public void setBaseVideoEntityFromTmVideo(TMVideo rawVideo) {
        // Dereferences baseVideoEntity directly, so a base video must already be set; it copies
        // the other video's resolved URL and its id into it.
        baseVideoEntity.setUrlMp4(rawVideo.getUrl());
        baseVideoEntity.setId(rawVideo.getId());
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUrl(String url, TMVideoFormat videoFormat) {
        this.url = url;
        this.videoFormat = videoFormat;
    }

    public void setVideoEditUrl(String videoEditUrl) {
        if(getBaseVideoEntity() == null) {
            // Without a base video, the value becomes the main url with format MP4; with one, it
            // goes to the base video's origin URL, which getVideoEditUrl returns only while the
            // transcoded URL is null.
            setUrl(videoEditUrl, TMVideoFormat.MP4);
        } else {
            getBaseVideoEntity().setUrlOrigin(videoEditUrl);
        }
    }

    public void setVideoFormat(TMVideoFormat videoFormat) {
        this.videoFormat = videoFormat;
    }

    public void setVideoMarkingEntity(VideoMarkingEntity videoMarkingEntity) {
        this.videoMarkingEntity = videoMarkingEntity;
    }

    @Override
    public String toString() {
        return "id;" + String.valueOf(id) + ",url;" + url + ",videoMarkingEntity;" + videoMarkingEntity + ",baseVideoEntity;" + baseVideoEntity + ",";
    }

    public void trimMarkings(long trimStart, long trimEnd) {
        // Does nothing unless marking JSON is present; the marks are parsed from that string,
        // filtered and written back as a new JSON string.
        if (videoMarkingEntity != null && !Strings.isNullOrEmpty(videoMarkingEntity.getMarkFileEntity())) {
            MarkFileEntity markFileEntity = GsonInstrumentation.fromJson(new Gson(),
                    videoMarkingEntity.getMarkFileEntity(), MarkFileEntity.class);
            List<MarkingVideoElementEntity> markingVideoElementEntities = markFileEntity
                    .getMarkingVideoElementEntities();
            List<MarkingVideoElementEntity> trimmedMarks = new ArrayList<>();
            for (MarkingVideoElementEntity mark : markingVideoElementEntities) {
                // Keeps marks that start inside the inclusive range and shifts them to the new
                // start: with trimStart 1000 and trimEnd 5000, a mark at 1000 becomes 0, one at
                // 3000 becomes 2000, and one at 6000 is dropped.
                if (trimStart <= mark.getStartTimeLine() && mark.getStartTimeLine() <= trimEnd) {
                    long startTimeLine = mark.getStartTimeLine() - trimStart;
                    mark.setStartTimeLine(startTimeLine);
                    trimmedMarks.add(mark);
                }
            }
            markFileEntity.setMarkingVideoElementEntities(trimmedMarks);
            videoMarkingEntity.setMarkFileEntity(GsonInstrumentation.toJson(new Gson(), markFileEntity));
        }
    }
}
