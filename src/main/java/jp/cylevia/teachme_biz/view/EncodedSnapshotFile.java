/*
 * Holds the encoded image and video file paths of a snapshot and lets them travel between Android
 * components as a Parcelable.
 */
package jp.cylevia.teachme_biz.view;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * エンコードしたスナップショットファイル(画像・動画)のパスを保持するクラス
 */
public class EncodedSnapshotFile implements Parcelable {

    public String imagePath;
    public String videoPath;

    /**
     * Rebuilds instances through the private Parcel constructor; Android needs this static field
     * to unparcel the class.
     */
    public static final Creator<EncodedSnapshotFile> CREATOR = new Creator<EncodedSnapshotFile>() {
        @Override
        public EncodedSnapshotFile createFromParcel(Parcel in) {
            return new EncodedSnapshotFile(in);
        }

        @Override
        public EncodedSnapshotFile[] newArray(int size) {
            return new EncodedSnapshotFile[size];
        }
    };

    public String getImagePath() {
        return imagePath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public EncodedSnapshotFile() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, image path first
        // and then video path; changing one side without the other swaps the two fields.
        dest.writeString(imagePath);
        dest.writeString(videoPath);
    }

    private EncodedSnapshotFile(Parcel in) {
        imagePath = in.readString();
        videoPath = in.readString();
    }
}
