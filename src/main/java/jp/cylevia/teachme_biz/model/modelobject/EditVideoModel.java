/*
 * Holds the state of one video-editing session: playback position and duration in milliseconds,
 * the base and edit video URLs, the frame size, the element being edited, the list of elements to
 * attach, and marking image paths keyed by a long value. It is passed between Android components
 * as a Parcelable, so writeToParcel and the private Parcel constructor must move the same fields
 * in the same order. generateMarkingJson turns the marking elements of that list into a JSON
 * string with Gson.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Instrumented
public class EditVideoModel implements Parcelable {

    // set view, elapsed time will be added 1 millisecond.
    private static final int MILLI_FOR_SET_MARKER_POSITION = 1;

    /**
     * Output file path of marking image.
     */
    private HashMap<Long, String> markingImageFilePaths = new HashMap<>();

    /**
     * Current video position (millisecond).
     */
    private long currentPosition;

    /**
     * Duration of video (millisecond).
     */
    private long duration;

    /**
     * Video element, which is editing now.
     */
    private AbstractVideoElementEntity nowEntity;

    /**
     * List of video elements to attach to upload file.
     */
    private ArrayList<AbstractVideoElementEntity> aveList = new ArrayList<>();

    /**
     * Url of base video.
     */
    private String baseVideoUrl;

    /**
     * Url of edit video.
     */
    private String editVideoUrl;

    /**
     * ビデオ幅・高さ
     **/
    private int videoWidth;
    private int videoHeight;

    /**
     * Starts with an empty map and list, zero position and duration, and null URLs and entity;
     * rebuilding from a Parcel goes through the private constructor instead.
     */
    public EditVideoModel() {

    }

    /**
     * Reads in exactly the order writeToParcel writes, because a Parcel carries no field names;
     * changing one order without the other shifts every later value.
     */
    private EditVideoModel(Parcel in) {
        currentPosition = in.readLong();
        duration = in.readLong();
        markingImageFilePaths = in.readHashMap(HashMap.class.getClassLoader());
        // nowEntity was written with writeSerializable, so the held entity must be Serializable
        // when the model is parceled, and it comes back cast to AbstractVideoElementEntity.
        nowEntity = (AbstractVideoElementEntity) in.readSerializable();
        aveList = in.readArrayList(AbstractVideoElementEntity.class.getClassLoader());
        baseVideoUrl = in.readString();
        editVideoUrl = in.readString();
        videoWidth = in.readInt();
        videoHeight = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(currentPosition);
        dest.writeLong(duration);
        dest.writeMap(markingImageFilePaths);
        dest.writeSerializable(nowEntity);
        dest.writeList(aveList);
        dest.writeString(baseVideoUrl);
        dest.writeString(editVideoUrl);
        dest.writeInt(videoWidth);
        dest.writeInt(videoHeight);
    }

    /**
     * Android looks up this static field to rebuild the model from a Parcel; it only delegates to
     * the private constructor.
     */
    public static final Creator<EditVideoModel> CREATOR = new Creator<EditVideoModel>() {
        @Override
        public EditVideoModel createFromParcel(Parcel in) {
            return new EditVideoModel(in);
        }

        @Override
        public EditVideoModel[] newArray(int size) {
            return new EditVideoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the live list, not a copy, so entries added by callers are what generateMarkingJson
     * and writeToParcel see.
     */
    public List<AbstractVideoElementEntity> getAVEList() {
        return aveList;
    }

    public String getBaseVideoUrl() {
        return baseVideoUrl;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }
    public long getDuration() {
        return duration;
    }
    public String getEditVideoUrl() {
        return editVideoUrl;
    }
    public HashMap<Long, String> getMarkingImageFilePaths() {
        return markingImageFilePaths;
    }

    public AbstractVideoElementEntity getNowEntity() {
        return nowEntity;
    }

    public int getVideoHeight() {
        return videoHeight;
    }
    public int getVideoWidth() {
        return videoWidth;
    }

    public void setAVEList(ArrayList<AbstractVideoElementEntity> aveList) {
        this.aveList = aveList;
    }
    public void setBaseVideoUrl(String baseVideoUrl) {
        this.baseVideoUrl = baseVideoUrl;
    }
    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }
    public void setDuration(long duration) {
        this.duration = duration;
    }
    public void setEditVideoUrl(String editVideoUrl) {
        this.editVideoUrl = editVideoUrl;
    }

    /**
     * セットしたマーカー位置を調整する
     * @param leftEdgePositionOfAddedMarker セットしたマーカー
     */
    public void setLeftEdgePositionOfAddedMarker(int leftEdgePositionOfAddedMarker) {
        // The offset is added to the int before it widens to long, e.g. 1200 becomes 1201.
        setCurrentPosition(leftEdgePositionOfAddedMarker + MILLI_FOR_SET_MARKER_POSITION);
    }

    public void setNowEntity(AbstractVideoElementEntity nowEntity) {
        this.nowEntity = nowEntity;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }
    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    /**
     * Generate JSON String, which indicates marking information.
     * @return JSON String
     */
    public String generateMarkingJson() {
        MarkFileEntity mfe = new MarkFileEntity();
        // A fresh list is set before filtering, so an empty aveList still gives an empty array
        // rather than a null field, which Gson leaves out by default.
        mfe.setMarkingVideoElementEntities(new ArrayList<>());
        for (AbstractVideoElementEntity e : aveList) {
            // Only MarkingVideoElementEntity instances are kept, in list order; other element
            // types are left out of the JSON.
            if (e instanceof MarkingVideoElementEntity)
                mfe.getMarkingVideoElementEntities()
                        .add((MarkingVideoElementEntity)e);
        }
        Gson gson = new Gson();
        return gson.toJson(mfe);
    }
}
