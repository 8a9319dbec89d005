/*
 * Models a receiver's progress read from JSON: an id, a status and a list of per-content entries.
 * Each entry pairs a family id with a nested Progress holding its own status. Gson fills every
 * field from the annotated keys, and after loading only the inner Progress status has a setter.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class RecieverProgress implements Serializable {
    private static final long serialVersionUID = -4184587163486988633L;

    public static class Progress implements Serializable {
        private static final long serialVersionUID = 4638807602663950803L;

        @SerializedName("status")
        private int mStatus;

        public int getStatus() {
            return mStatus;
        }

        public void setStatus(int status) {
            mStatus = status;
        }
    }

    public static class Contents implements Serializable {
        private static final long serialVersionUID = 7335292268988619490L;

        @SerializedName("family_id")
        private int mFamilyId;

        @SerializedName("progress")
        private Progress mProgress;

        public int getFamilyId() {
            return mFamilyId;
        }

        public Progress getProgress() {
            return mProgress;
        }
    }

    @SerializedName("contents")
    private List<Contents> mContents = Collections.emptyList();

    @SerializedName("id")
    private int mId;

    @SerializedName("status")
    private int mStatus;

    public List<Contents> getContents() {
        return mContents;
    }

    public int getId() {
        return mId;
    }

    public int getStatus() {
        return mStatus;
    }
}
