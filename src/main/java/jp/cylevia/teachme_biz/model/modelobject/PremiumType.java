package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Plan attributes read by Gson from the keys given. Limits, export and security are boxed, so a
 * missing key leaves them null rather than 0 or false.
 */
public class PremiumType implements Serializable {

    /**
     * Changing this value makes copies serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private Integer mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("display_name")
    private String mDisplayName;

    @SerializedName("content_limit")
    private Integer mContentLimit;

    @SerializedName("basic_room_limit")
    private Integer mBasicRoomLimit;

    @SerializedName("guest_view_limit")
    private Integer mGuestViewLimit;

    @SerializedName("extra_room_limit")
    private Integer mExtraRoomLimit;

    @SerializedName("group_member_limit")
    private Integer mGroupMemberLimit;

    @SerializedName("monthly_content_limit")
    private Integer mMonthlyContentLimit;

    @SerializedName("export")
    private Boolean mExportable;

    /**
     * mDisplayName, mGuestViewLimit, mLicenseName, mOptionType, mVisible and the is_* flags have
     * no setters, so only deserialization fills them.
     */
    @SerializedName("license_name")
    private String mLicenseName;

    @SerializedName("group_type")
    private String mGroupType;

    @SerializedName("security")
    private Boolean mSecurity;

    /**
     * These primitive flags default to false when their key is absent.
     */
    @SerializedName("is_guest_plus")
    private boolean mIsGuestPlus;

    @SerializedName("is_premium_showroom")
    private boolean mIsPremiumShowroom;

    @SerializedName("is_premium_close_room")
    private boolean mIsPremiumCloseRoom;

    @SerializedName("is_premium_support_room")
    private boolean mIsPremiumSupportRoom;

    @SerializedName("option_type")
    private String mOptionType;

    @SerializedName("visible")
    private boolean mVisible;

    /**
     * The boxed getters return the stored value as is, which may be null. Unboxing null, e.g. in
     * if (getExportable()), throws NullPointerException.
     */
    public Integer getBasicRoomLimit() {
        return mBasicRoomLimit;
    }

    public Integer getContentLimit() {
        return mContentLimit;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public Boolean getExportable() {
        return mExportable;
    }

    public Integer getExtraRoomLimit() {
        return mExtraRoomLimit;
    }

    public Integer getGroupMemberLimit() {
        return mGroupMemberLimit;
    }

    public String getGroupType() {
        return mGroupType;
    }

    public Integer getGuestViewLimit() {
        return mGuestViewLimit;
    }

    public Integer getId() {
        return mId;
    }

    public String getLicenseName() {
        return mLicenseName;
    }

    public Integer getMonthlyContentLimit() {
        return mMonthlyContentLimit;
    }

    public String getName() {
        return mName;
    }

    public Boolean getSecurity() {
        return mSecurity;
    }

    /**
     * mIsGuestPlus を取得
     * 
     * @return the mIsGuestPlus
     */
    public boolean isGuestPlus() {
        return mIsGuestPlus;
    }

    /**
     * mIsPremiumCloseRoom を取得
     * 
     * @return the mIsPremiumCloseRoom
     */
    public boolean isPremiumCloseRoom() {
        return mIsPremiumCloseRoom;
    }

    /**
     * mIsPremiumShowroom を取得
     * 
     * @return the mIsPremiumShowroom
     */
    public boolean isPremiumShowroom() {
        return mIsPremiumShowroom;
    }

    /**
     * mIsPremiumSupportRoom を取得
     * 
     * @return the mIsPremiumSupportRoom
     */
    public boolean isPremiumSupportRoom() {
        return mIsPremiumSupportRoom;
    }

    /**
     * OptionType を取得
     * 
     * @return String
     */
    public String getOptionType() {
        return mOptionType;
    }

    /**
     * mVisible を取得
     * 
     * @return the mVisible
     */
    public boolean isVisible() {
        return mVisible;
    }

    /**
     * mBasicRoomLimit を設定
     * 
     * @param mBasicRoomLimit the mBasicRoomLimit to set
     */
    public void setBasicRoomLimit(Integer mBasicRoomLimit) {
        this.mBasicRoomLimit = mBasicRoomLimit;
    }

    /**
     * mContentLimit を設定
     * 
     * @param mContentLimit the mContentLimit to set
     */
    public void setContentLimit(Integer mContentLimit) {
        this.mContentLimit = mContentLimit;
    }

    /**
     * mExportable を設定
     * 
     * @param mExportable the mExportable to set
     */
    public void setExportable(Boolean mExportable) {
        this.mExportable = mExportable;
    }

    /**
     * mExtraRoomLimit を設定
     * 
     * @param mExtraRoomLimit the mExtraRoomLimit to set
     */
    public void setExtraRoomLimit(Integer mExtraRoomLimit) {
        this.mExtraRoomLimit = mExtraRoomLimit;
    }

    /**
     * mGroupMemberLimit を設定
     * 
     * @param mGroupMemberLimit the mGroupMemberLimit to set
     */
    public void setGroupMemberLimit(Integer mGroupMemberLimit) {
        this.mGroupMemberLimit = mGroupMemberLimit;
    }

    /**
     * mGroupType を設定
     * 
     * @param groupType the GroupType to set
     */
    public void setGroupType(String groupType) {
        // A null group type is ignored and the earlier value is kept, unlike the other setters,
        // which accept null.
        if (groupType == null) {
            return;
        }
        this.mGroupType = groupType;
    }

    /**
     * mId を設定
     * 
     * @param mId the mId to set
     */
    public void setId(Integer mId) {
        this.mId = mId;
    }

    /**
     * mMonthlyContentLimit を設定
     * 
     * @param mMonthlyContentLimit the mMonthlyContentLimit to set
     */
    public void setMonthlyContentLimit(Integer mMonthlyContentLimit) {
        this.mMonthlyContentLimit = mMonthlyContentLimit;
    }

    /**
     * mName を設定
     * 
     * @param mName the mName to set
     */
    public void setName(String mName) {
        this.mName = mName;
    }

    /**
     * mSecurity を設定
     * 
     * @param mSecurity the mSecurity to set
     */
    public void setSecurity(Boolean mSecurity) {
        this.mSecurity = mSecurity;
    }

}
