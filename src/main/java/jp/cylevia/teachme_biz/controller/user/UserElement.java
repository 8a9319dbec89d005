/*
 * A serializable user record that Gson fills from JSON through its annotated private fields, while
 * the other public fields are set through setters or assigned directly. Most setters ignore null,
 * so a partial update keeps the values already held. Identity rests only on mId: hashCode returns
 * it and equals compares it. The copy constructor copies a fixed subset of fields through the same
 * setters, so it inherits their null handling.
 */
package jp.cylevia.teachme_biz.controller.user;

import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;

import jp.cylevia.teachme_biz.model.modelobject.SyncStatus;
import jp.cylevia.teachme_biz.model.modelobject.TmUserImage;

@Instrumented
public class UserElement implements Serializable {
    /**
     * The id starts at -1, which stands for "no id yet"; equals treats negative ids as their own
     * class.
     */
    @SerializedName("id")
    private Integer mId = -1;

    @SerializedName("name")
    private String mName = "";
    @SerializedName("display_name")
    private String mDisplayName = "";
    @SerializedName("text")
    private String mText = "";
    @SerializedName("image")
    private TmUserImage mImage = null;
    @SerializedName("image_id")
    private Integer mImageId = null;

    public String mMailAddress = "";
    public Integer mRoomId;
    public Integer mGroupId;
    public Integer mParentId;
    public String mLocation;
    /**
     * getFamilyId unboxes this to int, so it must be non-null when read; the -1 default and the
     * null guard in setFamilyId keep it that way unless it is assigned directly.
     */
    public Integer mFamilyId = -1;
    public Integer mLImitGroupMemberCount;
    public Integer mSelectedBrowseType;
    public String mDisplayMailAddress;
    public Integer mLimitRoomCount;
    public Integer mLimitGroupCount;
    public Integer mLimitContentCount;
    public Integer mLimitLimitedContentCount;
    public Integer mCurrentLimitedContentCount;
    public Integer mLimitContentCountPerMonth;
    public Integer mLimitGroupGuestCount;
    public Integer mLimitVideoCount;
    public Integer mLimitAudioCount;
    public Integer mCurrentGroupMemberCount;
    public Integer mCurrentGroupGuestCount;
    public Integer mCurrentContentCount;
    public Integer mCurrentVideoCount;
    public Integer mCurrentAudioCount;
    public Integer mCurrentContentCountPerMonth;
    public String mPremiumType;
    public String mLanguage;
    public String mSelectedLanguage;
    public String mFacebookAccount;
    public String mTwitterAccount;
    public String mGooglePlusAccount;
    public String mPositionTitle;

    @SerializedName("authority_type")
    private String mAuthorityType;
    @SerializedName("authority_name")
    private String mAuthorityName;
    @SerializedName("room_authority_type")
    private String mRoomAuthorityType;
    @SerializedName("room_authority_name")
    private String mRoomAuthorityName;
    @SerializedName("belong_to_room")
    private boolean mBelongToRoom;
    @SerializedName("url")
    private String mUrl;
    @SerializedName("status")
    private Integer mStatus;

    @Deprecated
    public Boolean mLastEditor = false;
    @SerializedName("authority_to_group")
    private String mAuthorityToGroup;

    //ローカルで利用する変数
    @Deprecated
    public Boolean mChecked = false;

    /**
     * Local state that starts as NO_SYNC; the copy constructor does not copy it.
     */
    public SyncStatus mSyncStatus = SyncStatus.NO_SYNC;

    //コンストラクタ
    public UserElement() {
    }

    /**
     * Copies only id, name, display name, text, image, image id, family, authority type and name,
     * room membership, url, status and last editor; mail, room, group, limits, counts, room
     * authority and sync status keep their defaults. setName runs before setDisplayName because an
     * empty display name falls back to the current mName.
     */
    public UserElement(UserElement user) {
        setId(user.getId());
        setName(user.getName());
        setDisplayName(user.getDisplayName());
        setText(user.getText());
        if (user.getImage() != null) {
            // A new TmUserImage is built from the source image's id and thumbnail url, so the copy
            // holds its own image object.
            setImage(TmUserImage.Companion.create(
                user.getImage().getId(),
                user.getImage().getThumbnailUrl()
            ));
            // The image id is copied only inside this branch; a source with an image id but no
            // image leaves the copy's mImageId null.
            setImageId(user.getImageId());
        }
        setFamilyId(user.getFamilyId());
        setAuthorityType(user.getAuthorityType());
        setAuthorityName(user.getAuthorityName());
        setBelongToRoom(user.isBelongToRoom());
        setUrl(user.getUrl());
        setStatus(user.getStatus());
        setLastEditor(user.getLastEditor());
    }

    public Integer getGroupId() {
        return mGroupId;
    }

    public void setGroupId(Integer gid) {
        // Null is ignored so a missing value keeps the current one; most setters below use the
        // same guard.
        if (gid == null) return;
        mGroupId = gid;
    }

    public Integer getStatus() {
        return mStatus;
    }

    public void setStatus(Integer status) {
        if (status == null) return;
        mStatus = status;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        if (url == null) return;
        mUrl = url;
    }

    public Boolean isLastEditor() {
        return mLastEditor;
    }

    public void setLastEditor(Boolean lastEditor) {
        if (lastEditor == null) return;
        mLastEditor = lastEditor;
    }

    public String getDisplayName() {
        // Falls back to the name when no display name is held, e.g. mDisplayName "" and mName
        // "abc" returns "abc"; the result can still be null if mName is null.
        if (mDisplayName == null || "".equals(mDisplayName)) {
            return mName;
        }
        return mDisplayName;
    }

    public void setDisplayName(String displayName) {
        if (displayName == null) return;
        // Empty input or the literal text "null" stores the current name instead, e.g. name "abc"
        // with setDisplayName("null") stores "abc". This is a copy, so a later setName does not
        // change it.
        if (displayName.length() < 1 || displayName.equals("null")) {
            mDisplayName = mName;
        } else {
            mDisplayName = displayName;
        }
    }

    public void setLanguage(String language) {
        if (language == null) return;
        mLanguage = language;
    }

    public void setFacebookAccount(String facebookAccount) {
        if (facebookAccount == null) return;
        // The literal text "null" is rejected as well as a real null, leaving the previous account
        // in place.
        if (facebookAccount.equals("null")) return;
        mFacebookAccount = facebookAccount;
    }

    public void setTwitter(String twitter) {
        if (twitter == null) return;
        // Same rule as setFacebookAccount: null and the text "null" keep the old value.
        if (twitter.equals("null")) return;
        mTwitterAccount = twitter;
    }

    public void setGooglePlusAccount(String googlePlusAccount) {
        if (googlePlusAccount == null) return;
        mGooglePlusAccount = googlePlusAccount;
    }

    public void setPositionTitle(String positionTitle) {
        if (positionTitle == null) return;
        mPositionTitle = positionTitle;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        if (text == null) return;
        mText = text;
    }

    public TmUserImage getImage() {
        return mImage;
    }

    public void setImage(TmUserImage image) {
        if (image == null) return;
        mImage = image;
    }

    public Integer getImageId() {
        return mImageId;
    }

    /**
     * Unlike setImage, this accepts null, so it can clear the image id.
     */
    public void setImageId(Integer imageId) {
        mImageId = imageId;
    }

    public String getName() {
        return mName;
    }

    /**
     * No null guard here, so the name can become null, and getDisplayName then returns null when
     * no display name is held.
     */
    public void setName(String name) {
        mName = name;
    }

    public Integer getId() {
        return mId;
    }

    public void setId(Integer id) {
        if (id == null) return;
        mId = id;
    }

    /**
     * Returns a primitive int by unboxing mFamilyId.
     */
    public int getFamilyId() {
        return mFamilyId;
    }

    public void setFamilyId(Integer familyId) {
        if (familyId == null) return;
        mFamilyId = familyId;
    }

    public String getAuthorityType() {
        return mAuthorityType;
    }

    public void setAuthorityType(String userType) {
        if (userType == null) return;
        mAuthorityType = userType;
    }

    public String getAuthorityName() {
        return mAuthorityName;
    }

    public void setAuthorityName(String authorityName) {
        // Accepts null, unlike setAuthorityType, so the copy constructor can carry a null
        // authority name across.
        mAuthorityName = authorityName;
    }

    public boolean isBelongToRoom() {
        return mBelongToRoom;
    }

    public void setBelongToRoom(boolean belongToRoom) {
        mBelongToRoom = belongToRoom;
    }

    @Override
    public String toString() {
        // Joins name and display name with a comma, e.g. name "abc" with no display name gives
        // "abc,abc".
        return getName() + "," + getDisplayName();
    }

    @Override
    public int hashCode() {
        // Returns the id itself, which matches equals: elements that are equal share the same id,
        // so they hash alike. Elements with the default id -1 all share one hash.
        return mId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UserElement)) return false;

        UserElement e = (UserElement) o;

        // Both ids non-negative compares them; both negative is equal only for the same value,
        // e.g. -1 and -1 true, -1 and -2 false; a negative and a non-negative id are never equal.
        // Together these give the same result as comparing the ids directly.
        if (mId >= 0 && e.mId >= 0) {
            return mId.equals(e.getId());
        } else if (mId < 0 && e.mId < 0 && mId.equals(e.getId())) {
            return true;
        }
        return false;
    }

    public String getRoomAuthorityType() {
        return mRoomAuthorityType;
    }

    public String getRoomAuthorityName() {
        return mRoomAuthorityName;
    }

    public Integer getRoomId() {
        return mRoomId;
    }

    /**
     * Accepts null, so the room id can be cleared.
     */
    public void setRoomId(Integer room_id) {
        mRoomId = room_id;
    }

    @Deprecated
    public void setAuthorityToGroup(String authorityToGroup) {
        if (authorityToGroup == null) return;
        mAuthorityToGroup = authorityToGroup;
    }

    @Deprecated
    public Boolean getCheck() {
        return mChecked;
    }

    //チェックの有無を設定
    @Deprecated
    public void setCheck(Boolean check) {
        if (check == null) return;
        mChecked = check;
    }

    /**
     * Reads the same field as isLastEditor; the copy constructor goes through this one.
     */
    public Boolean getLastEditor() {
        return mLastEditor;
    }

    public Integer getCurrentContentCount() {
        return mCurrentContentCount;
    }

    public void setCurrentContentCount(Integer currentContentCount) {
        if (currentContentCount == null) return;
        mCurrentContentCount = currentContentCount;
    }

    public void setCurrentContentCountPerMonth(Integer currentContentCountPerMonth) {
        if (currentContentCountPerMonth == null) return;
        mCurrentContentCountPerMonth = currentContentCountPerMonth;
    }

    public Integer getCurrentContentCountPerMonth() {
        return mCurrentContentCountPerMonth;
    }

    public void setCurrentGroupMemberCount(Integer currentGroupMemberCount) {
        if (currentGroupMemberCount == null) return;
        mCurrentGroupMemberCount = currentGroupMemberCount;
    }

    public void setCurrentGroupGuestCount(Integer currentGroupGuestCount) {
        if (currentGroupGuestCount == null) return;
        mCurrentGroupGuestCount = currentGroupGuestCount;
    }

    /**
     * Limits and current counts are kept in separate fields with separate setters; nothing in this
     * class compares them.
     */
    public void setLimitContentCount(Integer limitContentCount) {
        if (limitContentCount == null) return;
        mLimitContentCount = limitContentCount;
    }

    public void setCurrentLimitedContentCount(Integer currentLimitedContentCount) {
        if (currentLimitedContentCount == null) return;
        mCurrentLimitedContentCount = currentLimitedContentCount;
    }

    public void setLimitLimitedContentCount(Integer limitLimitedContentCount) {
        if (limitLimitedContentCount == null) return;
        mLimitLimitedContentCount = limitLimitedContentCount;
    }

    public void setLimitContentCountPerMonth(Integer limitContentCountPerMonth) {
        if (limitContentCountPerMonth == null) return;
        mLimitContentCountPerMonth = limitContentCountPerMonth;
    }

    /**
     * Returns the per-month content limit set by setLimitContentCountPerMonth.
     */
    public Integer getLimitContentContPerMonth() {
        return mLimitContentCountPerMonth;
    }

    public void setLimitVideoCount(Integer limitVideoCount) {
        if (limitVideoCount == null) return;
        mLimitVideoCount = limitVideoCount;
    }

    public void setCurrentVideoCount(Integer currentVideoCount) {
        if (currentVideoCount == null) return;
        mCurrentVideoCount = currentVideoCount;
    }

    public Integer getCurrentVideoCount() {
        return mCurrentVideoCount;
    }

    public Integer getLimitVideoCount() {
        return mLimitVideoCount;
    }

    public void setLimitAudioCount(Integer limitAudioCount) {
        if (limitAudioCount == null) return;
        mLimitAudioCount = limitAudioCount;
    }

    public void setCurrentAudioCount(Integer currentAudioCount) {
        if (currentAudioCount == null) return;
        mCurrentAudioCount = currentAudioCount;
    }

    /**
     * Writes mLImitGroupMemberCount, the field declared with that spelling above.
     */
    public void setLimitGroupMemberCount(Integer limitGroupMemberCount) {
        if (limitGroupMemberCount == null) return;
        mLImitGroupMemberCount = limitGroupMemberCount;
    }

    public void setSelectedLanguage(String selectedLanguage) {
        if (selectedLanguage == null) return;
        mSelectedLanguage = selectedLanguage;
    }

    public void setSelectedBrowseType(Integer selectedBrowseType) {
        if (selectedBrowseType == null) return;
        mSelectedBrowseType = selectedBrowseType;
    }

    public void setLimitGroupGuestCount(Integer limitGroupGuestCount) {
        if (limitGroupGuestCount == null) return;
        mLimitGroupGuestCount = limitGroupGuestCount;
    }

    public void setDisplayMailAddress(String displayMailAddress) {
        if (displayMailAddress == null) return;
        mDisplayMailAddress = displayMailAddress;
    }

    public void setLimitRoomCount(Integer limitRoomCount) {
        if (limitRoomCount == null) return;
        mLimitRoomCount = limitRoomCount;
    }

    public void setLimitGroupCount(Integer limitGroupCount) {
        if (limitGroupCount == null) return;
        mLimitGroupCount = limitGroupCount;
    }

    public void setParentId(Integer parentId) {
        if (parentId == null) return;
        mParentId = parentId;
    }

    public void setLocation(String location) {
        if (location == null) return;
        mLocation = location;
    }

    /**
     * As with the other setters in this group, null keeps the earlier value, while any other
     * string, including an empty one, replaces it.
     */
    public void setPremiumType(String premiumType) {
        if (premiumType == null) return;
        mPremiumType = premiumType;
    }
}
