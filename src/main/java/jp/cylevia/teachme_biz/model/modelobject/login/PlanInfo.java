/*
 * Maps the plan_info object nested in Group: Integer limits and counters, Boolean feature flags
 * named has_* and is_*, a few strings, and two lists whose element shape is left open as Object.
 * Gson fills each field by its SerializedName key, and any key the server omits leaves its field
 * null. So each Boolean here has three states (true, false, null), and each Integer can be null.
 * Getters return the stored references and setters overwrite them with no checks, and no method
 * computes anything from the parsed values.
 */
package jp.cylevia.teachme_biz.model.modelobject.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlanInfo {

    /**
     * Limits are plain Integers with no range check; a zero or negative value from the JSON is
     * stored as sent.
     */
    @SerializedName("backup_limit")
    @Expose
    private Integer backupLimit;
    @SerializedName("base_premium_name")
    @Expose
    private String basePremiumName;
    @SerializedName("bookmark_limit")
    @Expose
    private Integer bookmarkLimit;
    /**
     * Object-typed, like Group's common_skin_id. A JSON number arrives as Double, so 5 reads back
     * as 5.0, and casting it to Integer throws ClassCastException.
     */
    @SerializedName("common_skin_id")
    @Expose
    private Object commonSkinId;
    @SerializedName("content_limit")
    @Expose
    private Integer contentLimit;
    @SerializedName("group_member_limit")
    @Expose
    private Integer groupMemberLimit;
    @SerializedName("guest_view_limit")
    @Expose
    private Integer guestViewLimit;
    /**
     * Flags are boxed Booleans. Writing if (getHasCloseLibrary()) unboxes the value and throws
     * NullPointerException when the key was absent, whereas Boolean.TRUE.equals(...) treats null
     * as false.
     */
    @SerializedName("has_close_library")
    @Expose
    private Boolean hasCloseLibrary;
    /**
     * This and is_device_restriction below are separate keys, each parsed on its own; neither is
     * derived from the other.
     */
    @SerializedName("has_device_restriction")
    @Expose
    private Boolean hasDeviceRestriction;
    @SerializedName("has_feedback")
    @Expose
    private Boolean hasFeedback;
    @SerializedName("has_inquiries")
    @Expose
    private Boolean hasInquiries;
    @SerializedName("has_member_admin_option")
    @Expose
    private Boolean hasMemberAdminOption;
    @SerializedName("has_no_mail_address_user")
    @Expose
    private Boolean hasNoMailAddressUser;
    @SerializedName("has_open_library")
    @Expose
    private Boolean hasOpenLibrary;
    @SerializedName("has_report_option")
    @Expose
    private Boolean hasReportOption;
    @SerializedName("has_security_option")
    @Expose
    private Boolean hasSecurityOption;
    /**
     * Like all flags here, it is kept exactly as sent, with no default when the key is missing.
     */
    @SerializedName("has_translation_authority")
    @Expose
    private Boolean hasTranslationAuthority;
    /**
     * Export and view limits follow the same rule as backup_limit: stored as sent, null when
     * absent.
     */
    @SerializedName("html_export_limit")
    @Expose
    private Integer htmlExportLimit;
    /**
     * The plan's own id, independent of Group.id. It is boxed as well, so compare it with equals
     * rather than ==.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Gson reads and writes this field directly through its SerializedName, so the
     * getIsCsvUserAdmin accessor name has no bearing on the JSON key; renaming the field without
     * keeping the annotation would not change the key either.
     */
    @SerializedName("is_csv_user_admin")
    @Expose
    private Boolean isCsvUserAdmin;
    @SerializedName("is_device_restriction")
    @Expose
    private Boolean isDeviceRestriction;
    @SerializedName("is_guest_plus")
    @Expose
    private Boolean isGuestPlus;
    @SerializedName("is_make_more_content")
    @Expose
    private Boolean isMakeMoreContent;
    /**
     * is_premium is only a parsed flag; nothing here checks it against premium_names or
     * Group.premiumType.
     */
    @SerializedName("is_premium")
    @Expose
    private Boolean isPremium;
    @SerializedName("is_premium_close_room")
    @Expose
    private Boolean isPremiumCloseRoom;
    @SerializedName("is_premium_showroom")
    @Expose
    private Boolean isPremiumShowroom;
    @SerializedName("is_premium_support_room")
    @Expose
    private Boolean isPremiumSupportRoom;
    @SerializedName("is_translation_outsourced_group")
    @Expose
    private Boolean isTranslationOutsourcedGroup;
    /**
     * limited_content_limit is a separate key from content_limit above, and the class enforces no
     * relation between them.
     */
    @SerializedName("limited_content_limit")
    @Expose
    private Integer limitedContentLimit;
    /**
     * The monthly_access_cap_* and monthly_access_count_* keys come as separate Integers for each
     * audience (guest, outside). Nothing is computed from them, so a caller working out remaining
     * access (cap 100 and count 40 leave 60) must handle a null on either side.
     */
    @SerializedName("monthly_access_cap_guest")
    @Expose
    private Integer monthlyAccessCapGuest;
    @SerializedName("monthly_access_cap_outside")
    @Expose
    private Integer monthlyAccessCapOutside;
    @SerializedName("monthly_access_count_guest")
    @Expose
    private Integer monthlyAccessCountGuest;
    @SerializedName("monthly_access_count_outside")
    @Expose
    private Integer monthlyAccessCountOutside;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("outside_view_limit")
    @Expose
    private Integer outsideViewLimit;
    /**
     * Has no has_ or is_ prefix, but it is a Boolean flag like the others and may likewise be
     * null.
     */
    @SerializedName("pdf_import")
    @Expose
    private Boolean pdfImport;
    /**
     * premium_names is one string, not a list; no splitting happens here.
     */
    @SerializedName("premium_names")
    @Expose
    private String premiumNames;
    /**
     * Integer with no lower bound enforced. null means the key was absent or JSON null, which is
     * distinct from 0.
     */
    @SerializedName("remaining_trial_days")
    @Expose
    private Integer remainingTrialDays;
    /**
     * security and has_security_option are separate keys, parsed independently.
     */
    @SerializedName("security")
    @Expose
    private Boolean security;
    /**
     * Kept as the raw JSON string; nothing here parses it into a date or number.
     */
    @SerializedName("time_stamp")
    @Expose
    private String timeStamp;
    /**
     * Each array entry becomes a Gson map, list, String, Double or Boolean, depending on its JSON
     * form. Because the field starts as null, a missing key gives null rather than an empty list.
     */
    @SerializedName("contacts")
    @Expose
    private List<Object> contacts = null;
    /**
     * Handled the same way as contacts, both in its element types and in staying null when the key
     * is absent.
     */
    @SerializedName("view_count_notices")
    @Expose
    private List<Object> viewCountNotices = null;

    public Integer getBackupLimit() {
        return backupLimit;
    }

    public String getBasePremiumName() {
        return basePremiumName;
    }

    public Integer getBookmarkLimit() {
        return bookmarkLimit;
    }

    public Object getCommonSkinId() {
        return commonSkinId;
    }

    /**
     * Returns the stored list, not a copy, so changes through it alter this PlanInfo.
     */
    public List<Object> getContacts() {
        return contacts;
    }

    public Integer getContentLimit() {
        return contentLimit;
    }

    public Integer getGroupMemberLimit() {
        return groupMemberLimit;
    }

    public Integer getGuestViewLimit() {
        return guestViewLimit;
    }

    public Boolean getHasCloseLibrary() {
        return hasCloseLibrary;
    }

    public Boolean getHasDeviceRestriction() {
        return hasDeviceRestriction;
    }

    public Boolean getHasFeedback() {
        return hasFeedback;
    }

    public Boolean getHasInquiries() {
        return hasInquiries;
    }

    public Boolean getHasMemberAdminOption() {
        return hasMemberAdminOption;
    }

    public Boolean getHasNoMailAddressUser() {
        return hasNoMailAddressUser;
    }

    public Boolean getHasOpenLibrary() {
        return hasOpenLibrary;
    }

    public Boolean getHasReportOption() {
        return hasReportOption;
    }

    public Boolean getHasSecurityOption() {
        return hasSecurityOption;
    }

    public Boolean getHasTranslationAuthority() {
        return hasTranslationAuthority;
    }

    public Integer getHtmlExportLimit() {
        return htmlExportLimit;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsCsvUserAdmin() {
        return isCsvUserAdmin;
    }

    public Boolean getIsDeviceRestriction() {
        return isDeviceRestriction;
    }

    public Boolean getIsGuestPlus() {
        return isGuestPlus;
    }

    public Boolean getIsMakeMoreContent() {
        return isMakeMoreContent;
    }

    /**
     * Returns the boxed flag as parsed: null means the key was absent or JSON null, not false.
     */
    public Boolean getIsPremium() {
        return isPremium;
    }

    public Boolean getIsPremiumCloseRoom() {
        return isPremiumCloseRoom;
    }

    public Boolean getIsPremiumShowroom() {
        return isPremiumShowroom;
    }

    public Boolean getIsPremiumSupportRoom() {
        return isPremiumSupportRoom;
    }

    public Boolean getIsTranslationOutsourcedGroup() {
        return isTranslationOutsourcedGroup;
    }

    public Integer getLimitedContentLimit() {
        return limitedContentLimit;
    }

    /**
     * Returns the stored value untouched; any remaining-access figure has to be derived by the
     * caller.
     */
    public Integer getMonthlyAccessCapGuest() {
        return monthlyAccessCapGuest;
    }

    public Integer getMonthlyAccessCapOutside() {
        return monthlyAccessCapOutside;
    }

    public Integer getMonthlyAccessCountGuest() {
        return monthlyAccessCountGuest;
    }

    public Integer getMonthlyAccessCountOutside() {
        return monthlyAccessCountOutside;
    }

    public String getName() {
        return name;
    }

    public Integer getOutsideViewLimit() {
        return outsideViewLimit;
    }

    public Boolean getPdfImport() {
        return pdfImport;
    }

    public String getPremiumNames() {
        return premiumNames;
    }

    /**
     * Returned as parsed; a caller comparing it to 0 must null-check first or the unboxing throws.
     */
    public Integer getRemainingTrialDays() {
        return remainingTrialDays;
    }

    public Boolean getSecurity() {
        return security;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public List<Object> getViewCountNotices() {
        return viewCountNotices;
    }

    /**
     * Setters replace the field unconditionally and accept null, which then reads back as null,
     * just like a missing key.
     */
    public void setBackupLimit(Integer backupLimit) {
        this.backupLimit = backupLimit;
    }

    public void setBasePremiumName(String basePremiumName) {
        this.basePremiumName = basePremiumName;
    }

    public void setBookmarkLimit(Integer bookmarkLimit) {
        this.bookmarkLimit = bookmarkLimit;
    }

    public void setCommonSkinId(Object commonSkinId) {
        this.commonSkinId = commonSkinId;
    }

    /**
     * Stores the caller's list reference, not a copy, so later edits to that list show through
     * getContacts.
     */
    public void setContacts(List<Object> contacts) {
        this.contacts = contacts;
    }

    public void setContentLimit(Integer contentLimit) {
        this.contentLimit = contentLimit;
    }

    public void setGroupMemberLimit(Integer groupMemberLimit) {
        this.groupMemberLimit = groupMemberLimit;
    }

    public void setGuestViewLimit(Integer guestViewLimit) {
        this.guestViewLimit = guestViewLimit;
    }

    public void setHasCloseLibrary(Boolean hasCloseLibrary) {
        this.hasCloseLibrary = hasCloseLibrary;
    }

    public void setHasDeviceRestriction(Boolean hasDeviceRestriction) {
        this.hasDeviceRestriction = hasDeviceRestriction;
    }

    public void setHasFeedback(Boolean hasFeedback) {
        this.hasFeedback = hasFeedback;
    }

    public void setHasInquiries(Boolean hasInquiries) {
        this.hasInquiries = hasInquiries;
    }

    public void setHasMemberAdminOption(Boolean hasMemberAdminOption) {
        this.hasMemberAdminOption = hasMemberAdminOption;
    }

    public void setHasNoMailAddressUser(Boolean hasNoMailAddressUser) {
        this.hasNoMailAddressUser = hasNoMailAddressUser;
    }

    public void setHasOpenLibrary(Boolean hasOpenLibrary) {
        this.hasOpenLibrary = hasOpenLibrary;
    }

    public void setHasReportOption(Boolean hasReportOption) {
        this.hasReportOption = hasReportOption;
    }

    public void setHasSecurityOption(Boolean hasSecurityOption) {
        this.hasSecurityOption = hasSecurityOption;
    }

    public void setHasTranslationAuthority(Boolean hasTranslationAuthority) {
        this.hasTranslationAuthority = hasTranslationAuthority;
    }

    public void setHtmlExportLimit(Integer htmlExportLimit) {
        this.htmlExportLimit = htmlExportLimit;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsCsvUserAdmin(Boolean isCsvUserAdmin) {
        this.isCsvUserAdmin = isCsvUserAdmin;
    }

    public void setIsDeviceRestriction(Boolean isDeviceRestriction) {
        this.isDeviceRestriction = isDeviceRestriction;
    }

    public void setIsGuestPlus(Boolean isGuestPlus) {
        this.isGuestPlus = isGuestPlus;
    }

    public void setIsMakeMoreContent(Boolean isMakeMoreContent) {
        this.isMakeMoreContent = isMakeMoreContent;
    }

    /**
     * Replaces the parsed flag outright; no other field in this class changes with it.
     */
    public void setIsPremium(Boolean isPremium) {
        this.isPremium = isPremium;
    }

    public void setIsPremiumCloseRoom(Boolean isPremiumCloseRoom) {
        this.isPremiumCloseRoom = isPremiumCloseRoom;
    }

    public void setIsPremiumShowroom(Boolean isPremiumShowroom) {
        this.isPremiumShowroom = isPremiumShowroom;
    }

    public void setIsPremiumSupportRoom(Boolean isPremiumSupportRoom) {
        this.isPremiumSupportRoom = isPremiumSupportRoom;
    }

    public void setIsTranslationOutsourcedGroup(Boolean isTranslationOutsourcedGroup) {
        this.isTranslationOutsourcedGroup = isTranslationOutsourcedGroup;
    }

    public void setLimitedContentLimit(Integer limitedContentLimit) {
        this.limitedContentLimit = limitedContentLimit;
    }

    public void setMonthlyAccessCapGuest(Integer monthlyAccessCapGuest) {
        this.monthlyAccessCapGuest = monthlyAccessCapGuest;
    }

    public void setMonthlyAccessCapOutside(Integer monthlyAccessCapOutside) {
        this.monthlyAccessCapOutside = monthlyAccessCapOutside;
    }

    public void setMonthlyAccessCountGuest(Integer monthlyAccessCountGuest) {
        this.monthlyAccessCountGuest = monthlyAccessCountGuest;
    }

    public void setMonthlyAccessCountOutside(Integer monthlyAccessCountOutside) {
        this.monthlyAccessCountOutside = monthlyAccessCountOutside;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutsideViewLimit(Integer outsideViewLimit) {
        this.outsideViewLimit = outsideViewLimit;
    }

    public void setPdfImport(Boolean pdfImport) {
        this.pdfImport = pdfImport;
    }

    public void setPremiumNames(String premiumNames) {
        this.premiumNames = premiumNames;
    }

    public void setRemainingTrialDays(Integer remainingTrialDays) {
        this.remainingTrialDays = remainingTrialDays;
    }

    public void setSecurity(Boolean security) {
        this.security = security;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Keeps the given reference as setContacts does, so the caller and this PlanInfo share one
     * list.
     */
    public void setViewCountNotices(List<Object> viewCountNotices) {
        this.viewCountNotices = viewCountNotices;
    }

}
