/*
 * Maps the group object of the login JSON onto fields that Gson fills by key: usage counts
 * (current_*), matching caps (limit_*), naming and branding values, and the nested
 * BasePremiumType, OptionPremiumType list and PlanInfo, which Gson builds through their own
 * mappings. Every field is a reference type, so a key that is missing or sent as JSON null leaves
 * its field null. Code that unboxes an Integer count then throws NullPointerException. Getters
 * hand back the stored values and setters overwrite them with no checks, so a Group holds only
 * what was parsed or set.
 */
package jp.cylevia.teachme_biz.model.modelobject.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Group {

    /**
     * Kept as the raw string from authority_to_group; no enum or check limits its values here.
     */
    @SerializedName("authority_to_group")
    @Expose
    private String authorityToGroup;
    /**
     * banner, common_skin_id, logo and logo_background are typed Object, so Gson stores whatever
     * JSON shape arrives. null stays null, a string stays String, a number becomes Double and a
     * nested object becomes a map, so readers must check the runtime type before casting.
     */
    @SerializedName("banner")
    @Expose
    private Object banner;
    /**
     * Gson builds this nested object with BasePremiumType's own mappings; an absent key or JSON
     * null leaves it null, not an empty BasePremiumType.
     */
    @SerializedName("base_premium_type")
    @Expose
    private BasePremiumType basePremiumType;
    /**
     * Same Object handling as banner. PlanInfo carries its own common_skin_id field, and nothing
     * here keeps the two in step.
     */
    @SerializedName("common_skin_id")
    @Expose
    private Object commonSkinId;
    /**
     * Kept as the unparsed JSON string; no date conversion happens here, and updated_at below is
     * handled the same way.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Each current_* count has a limit_* counterpart further down, but this class never compares
     * them. A capacity check must null-check both: limitAudioCount 10 and currentAudioCount 7
     * leave 3, while a null on either side makes the subtraction throw on unboxing.
     */
    @SerializedName("current_audio_count")
    @Expose
    private Integer currentAudioCount;
    @SerializedName("current_content_count")
    @Expose
    private Integer currentContentCount;
    /**
     * These Integer fields reject a JSON number with a fractional part, such as 1.5; Gson then
     * fails the whole parse with JsonSyntaxException.
     */
    @SerializedName("current_content_count_per_month")
    @Expose
    private Integer currentContentCountPerMonth;
    @SerializedName("current_group_guest_count")
    @Expose
    private Integer currentGroupGuestCount;
    @SerializedName("current_group_member_count")
    @Expose
    private Integer currentGroupMemberCount;
    @SerializedName("current_room_count")
    @Expose
    private Integer currentRoomCount;
    @SerializedName("current_video_count")
    @Expose
    private Integer currentVideoCount;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    /**
     * id is a boxed Integer. Comparing two ids with == compares references and can be false for
     * equal values outside the small Integer cache, such as two ids of 1000 from separate parses,
     * so compare with equals.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("limit_audio_count")
    @Expose
    private Integer limitAudioCount;
    @SerializedName("limit_content_count")
    @Expose
    private Integer limitContentCount;
    @SerializedName("limit_content_count_per_month")
    @Expose
    private Integer limitContentCountPerMonth;
    @SerializedName("limit_group_guest_count")
    @Expose
    private Integer limitGroupGuestCount;
    @SerializedName("limit_group_member_count")
    @Expose
    private Integer limitGroupMemberCount;
    @SerializedName("limit_room_count")
    @Expose
    private Integer limitRoomCount;
    @SerializedName("limit_video_count")
    @Expose
    private Integer limitVideoCount;
    @SerializedName("logo")
    @Expose
    private Object logo;
    @SerializedName("logo_background")
    @Expose
    private Object logoBackground;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Starts as null rather than an empty list. An absent option_premium_types key leaves it null,
     * while an empty JSON array gives an empty list.
     */
    @SerializedName("option_premium_types")
    @Expose
    private List<OptionPremiumType> optionPremiumTypes = null;
    /**
     * Nested PlanInfo built from plan_info; null when that key is missing.
     */
    @SerializedName("plan_info")
    @Expose
    private PlanInfo planInfo;
    /**
     * premium_type is a plain string, separate from the structured base_premium_type object;
     * nothing here derives one from the other.
     */
    @SerializedName("premium_type")
    @Expose
    private String premiumType;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public String getAuthorityToGroup() {
        return authorityToGroup;
    }

    public Object getBanner() {
        return banner;
    }

    public BasePremiumType getBasePremiumType() {
        return basePremiumType;
    }

    public Object getCommonSkinId() {
        return commonSkinId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getCurrentAudioCount() {
        return currentAudioCount;
    }

    public Integer getCurrentContentCount() {
        return currentContentCount;
    }

    public Integer getCurrentContentCountPerMonth() {
        return currentContentCountPerMonth;
    }

    public Integer getCurrentGroupGuestCount() {
        return currentGroupGuestCount;
    }

    public Integer getCurrentGroupMemberCount() {
        return currentGroupMemberCount;
    }

    public Integer getCurrentRoomCount() {
        return currentRoomCount;
    }

    public Integer getCurrentVideoCount() {
        return currentVideoCount;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Integer getId() {
        return id;
    }

    public Integer getLimitAudioCount() {
        return limitAudioCount;
    }

    public Integer getLimitContentCount() {
        return limitContentCount;
    }

    public Integer getLimitContentCountPerMonth() {
        return limitContentCountPerMonth;
    }

    public Integer getLimitGroupGuestCount() {
        return limitGroupGuestCount;
    }

    public Integer getLimitGroupMemberCount() {
        return limitGroupMemberCount;
    }

    public Integer getLimitRoomCount() {
        return limitRoomCount;
    }

    public Integer getLimitVideoCount() {
        return limitVideoCount;
    }

    public Object getLogo() {
        return logo;
    }

    public Object getLogoBackground() {
        return logoBackground;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through it
     * changes this Group.
     */
    public List<OptionPremiumType> getOptionPremiumTypes() {
        return optionPremiumTypes;
    }

    public PlanInfo getPlanInfo() {
        return planInfo;
    }

    public String getPremiumType() {
        return premiumType;
    }

    public String getText() {
        return text;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Setters store the argument with no checks, so null is accepted and replaces any value Gson
     * set.
     */
    public void setAuthorityToGroup(String authorityToGroup) {
        this.authorityToGroup = authorityToGroup;
    }

    public void setBanner(Object banner) {
        this.banner = banner;
    }

    public void setBasePremiumType(BasePremiumType basePremiumType) {
        this.basePremiumType = basePremiumType;
    }

    public void setCommonSkinId(Object commonSkinId) {
        this.commonSkinId = commonSkinId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrentAudioCount(Integer currentAudioCount) {
        this.currentAudioCount = currentAudioCount;
    }

    public void setCurrentContentCount(Integer currentContentCount) {
        this.currentContentCount = currentContentCount;
    }

    public void setCurrentContentCountPerMonth(Integer currentContentCountPerMonth) {
        this.currentContentCountPerMonth = currentContentCountPerMonth;
    }

    public void setCurrentGroupGuestCount(Integer currentGroupGuestCount) {
        this.currentGroupGuestCount = currentGroupGuestCount;
    }

    public void setCurrentGroupMemberCount(Integer currentGroupMemberCount) {
        this.currentGroupMemberCount = currentGroupMemberCount;
    }

    public void setCurrentRoomCount(Integer currentRoomCount) {
        this.currentRoomCount = currentRoomCount;
    }

    public void setCurrentVideoCount(Integer currentVideoCount) {
        this.currentVideoCount = currentVideoCount;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLimitAudioCount(Integer limitAudioCount) {
        this.limitAudioCount = limitAudioCount;
    }

    public void setLimitContentCount(Integer limitContentCount) {
        this.limitContentCount = limitContentCount;
    }

    public void setLimitContentCountPerMonth(Integer limitContentCountPerMonth) {
        this.limitContentCountPerMonth = limitContentCountPerMonth;
    }

    public void setLimitGroupGuestCount(Integer limitGroupGuestCount) {
        this.limitGroupGuestCount = limitGroupGuestCount;
    }

    public void setLimitGroupMemberCount(Integer limitGroupMemberCount) {
        this.limitGroupMemberCount = limitGroupMemberCount;
    }

    public void setLimitRoomCount(Integer limitRoomCount) {
        this.limitRoomCount = limitRoomCount;
    }

    public void setLimitVideoCount(Integer limitVideoCount) {
        this.limitVideoCount = limitVideoCount;
    }

    public void setLogo(Object logo) {
        this.logo = logo;
    }

    public void setLogoBackground(Object logoBackground) {
        this.logoBackground = logoBackground;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getOptionPremiumTypes.
     */
    public void setOptionPremiumTypes(List<OptionPremiumType> optionPremiumTypes) {
        this.optionPremiumTypes = optionPremiumTypes;
    }

    public void setPlanInfo(PlanInfo planInfo) {
        this.planInfo = planInfo;
    }

    public void setPremiumType(String premiumType) {
        this.premiumType = premiumType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
