/*
 * Gson-mapped folder record that also serves as an expandable list row and a contents-list item.
 * The integer status classifies it as default, private, showroom, support, library or duplicatable
 * through fixed codes, and the authority string drives a ladder of permission checks in which each
 * level also passes every lower one. Identity is the id alone, in both equals and hashCode.
 * Subfolder helpers count published contents outside any subfolder and validate a selected
 * subfolder id using -1 and -2 as special values, and nested subclasses supply marker folders for
 * list rows.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.browse.list.ExpandableRecyclerViewItem;
import jp.cylevia.teachme_biz.controller.room.Subfolder;
import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.model.constant.FolderAuthority;
import jp.cylevia.teachme_biz.model.constant.FolderType;

/**
 * ルームまたはチャイルドクラスを気にせず扱う用途のフォルダクラス
 */
public class Folder extends ExpandableRecyclerViewItem implements Serializable, ContentsListItem {
    private static final long serialVersionUID = 1L;
    /**
     * Codes 0, 1 and 2 are the ones isDefault accepts; isPrivate pairs 0 with 3, isShowroom pairs
     * 1 with 4, and isSupport takes 2, 5 and 8.
     */
    public final static int STATUS_DEFAULT_CLOSED = 0;
    public final static int STATUS_DEFAULT_SHOWROOM = 1;
    public final static int STATUS_DEFAULT_TORISETSU = 2;
    public final static int STATUS_CYLEVIA_HELP = 8;
    public final static int STATUS_CLOSED = 3;
    public final static int STATUS_SHOWROOM = 4;
    public final static int STATUS_TORISETSU = 5;
    /**
     * Library codes are three digits whose last digit is 1 when duplication is allowed;
     * isDuplicatable checks this arithmetically, so 111 and 121 qualify while 110 and 120 do not.
     */
    public final static int STATUS_LIBRARY_FREE_AND_DISABLE_DUPLICATE = 110;
    public final static int STATUS_LIBRARY_FREE_AND_ENABLE_DUPLICATE = 111;
    public final static int STATUS_LIBRARY_PAID_AND_DISABLE_DUPLICATE = 120;
    public final static int STATUS_LIBRARY_PAID_AND_ENABLE_DUPLICATE = 121;


    /**
     * ルーム名
     */
    @SerializedName("name")
    private String name = "";

    @SerializedName("logo")
    private Logo logo;

    @SerializedName("logo_id")
    private Integer logoId;

    @SerializedName("image")
    private TmFolderImage image;

    @SerializedName("image_id")
    private Integer imageId;

    @SerializedName("common_skin_id")
    private Integer commonSkinId;

    @SerializedName("support_skin_id")
    private Integer supportSkinId;

    @SerializedName("display_name")
    private String displayName = "";

    @SerializedName("text")
    private String text = "";

    /**
     * トップページに表示するかどうか
     */
    @SerializedName("on_timeline")
    private boolean onTimeline = false;

    /**
     * アプリ外部に表示するかどうか
     */
    @SerializedName("show_outside")
    private boolean showOutside = false;

    /**
     * ロボットに公開するかどうか
     */
    @SerializedName("robots")
    private boolean robots;

    public void setRobots(boolean robots) {
        this.robots = robots;
    }

    public void setShowOutside(boolean showOutside) {
        this.showOutside = showOutside;
    }

    public void setOnTimeline(boolean onTimeline) {
        this.onTimeline = onTimeline;
    }

    /**
     * Starts as an empty string, which matches none of the authority checks, so a folder without
     * authority_to_room passes no permission level.
     */
    @SerializedName("authority_to_room")
    private String authorityToFolder = "";

    /**
     * -1 marks a folder built without an id; FolderAll, NoLibrary, FolderNothing, FolderPublic and
     * FolderHeader keep it and so are all equal to each other under equals, while Bookmark moves
     * to -2.
     */
    @SerializedName("id")
    private int id = -1;

    @SerializedName("owner_id")
    private int ownerId;

    @SerializedName("owner")
    private FolderOwner owner;

    @SerializedName("guest_count")
    private int guestCount;

    @SerializedName("member_count")
    private int memberCount;

    /**
     * 公開ルームの下にあるサブルーム(=チャイルドルーム群)を格納するList
     */
    @SerializedName("room_categories")
    private List<Subfolder> subfolders = Collections.emptyList();

    /**
     * room状態
     */
    @SerializedName("status")
    private int status = -1;

    /**
     * 公開状態のコンテンツ数
     */
    @SerializedName("published_contents_count")
    private int publishedContentsCount = 0;

    @SerializedName("room_url")
    private String folderUrl;

    @SerializedName("url")
    private String url;

    @SerializedName("mail_address")
    private String mailAddress;

    @SerializedName("display_mail_address")
    private String displayMailAddress;

    @SerializedName("enabled_guest_comment")
    private boolean enableGuestComment = false;

    @SerializedName("enabled_guest_good_job")
    private boolean enableGuestGoodjob = false;

    @SerializedName("has_password")
    private boolean hasPassword;

    @SerializedName("is_required_approval")
    private boolean isRequiredApproval;

    @SerializedName("approvers")
    private List<UserElement> approvers;

    /**
     * Has no SerializedName; isLibrary(boolean) sets it and isLibrary() ORs it in, so a folder can
     * count as a library whatever its status.
     */
    private boolean isLibrary = false;

    @Override
    public boolean equals(Object o) {
        // Compares ids only, so a subclass or a folder with a different name or status is equal
        // when the ids match; hashCode returns the id to stay consistent.
        return o instanceof Folder && id == ((Folder) o).getId();
    }

    /**
     * サブフォルダに属さない公開コンテンツ数を返す
     */
    public int getSubFolderUnsetManualCount() {
        // Uses this folder's own subfolders, which start as an empty list, so with none set the
        // result is publishedContentsCount.
        return getSubFolderUnsetManualCount(subfolders);
    }

    /**
     * 公開コンテンツ数から、各サブフォルダのコンテンツ数の合計を引いた数を算出
     */
    public int getSubFolderUnsetManualCount(List<Subfolder> subfolders) {
        // Sums getManualCount over the given list with RxJava; reduce yields an empty Maybe when
        // the list is empty.
        Maybe<Integer> total = Observable.fromIterable(subfolders)
                .map(Subfolder::getManualCount)
                .reduce((sum, count) -> count + sum);
        // 合計をブロッキングで取得する
        int nest = total.blockingGet(0);
        // The default of 0 covers the empty case. Example: 10 published contents with subfolders
        // holding 3 and 4 gives 10 - 7 = 3; the result goes negative if subfolder counts exceed
        // the published count.
        return publishedContentsCount - nest;
    }

    /**
     * 選択されたサブフォルダIDを検証して返す
     */
    public int findSelectedSubfolderId(int selctedSubfolderId, boolean useUNSETandALL){
        // Without subfolders every input yields -1.
        if(hasSubfolders() == false)
            return -1;

        // -1 は useUNSETandALL が false のとき -2 に置き換える
        if(selctedSubfolderId == -1)
            return useUNSETandALL ? -1 : -2;
        // -2 passes through unchanged whatever useUNSETandALL is.
        if(selctedSubfolderId == -2)
            return -2;
        // An id matching a subfolder is returned as given: with subfolders 5 and 9, input 9
        // returns 9, while input 7 falls through to -1.
        for(Subfolder subfolder : subfolders)
            if(subfolder.getId() == selctedSubfolderId)
                return selctedSubfolderId;

        return -1;
    }

    public List<UserElement> getApprovers() {
        return approvers;
    }

    public FolderAuthority getAuthority() {
        return FolderAuthority.fromCode(authorityToFolder);
    }

    @Deprecated
    public String getAuthorityToFolder() {
        return authorityToFolder;
    }

    public Integer getCommonSkinId() {
        return commonSkinId;
    }

    public String getDisplayMailAddress() {
        return displayMailAddress;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getFolderIconResource() {
        // Public, support, private and library types share the blue icon; any other value from
        // getFolderType gets the second drawable.
        switch (getFolderType()) {
            case PUBLIC:
            case SUPPORT:
            case PRIVATE:
            case LIBRARY:
                return R.drawable.folder_blue;
            default:
                return R.drawable.maron;
        }
    }

    /*
     *   フォルダの種類を返す
     */
    public FolderType getFolderType() {
        return FolderType.fromStatus(status);
    }

    public String getFolderUrl() {
        return folderUrl;
    }

    public int getGuestCount() {
        return guestCount;
    }

    public int getId() {
        return id;
    }

    public TmFolderImage getImage() {
        return image;
    }

    public Integer getImageId() {
        return imageId;
    }

    public Logo getLogo() {
        return logo;
    }

    public Integer getLogoId() {
        return logoId;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getName() {
        return name;
    }

    public FolderOwner getOwner() {
        return owner;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public int getPublishedContentsCount() {
        return publishedContentsCount;
    }

    public int getStatus() {
        return status;
    }

    public List<Subfolder> getSubfolders() {
        return subfolders;
    }

    public Integer getSupportSkinId() {
        return supportSkinId;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    /**
     * フォルダがゲスト以上のパーミッションかどうかを返す
     * @return true ゲスト以上
     */
    public boolean hasMoreThanGuestAuthority() {
        // Each check calls the next stricter one, so owner or administrator passes all four,
        // sub_owner the lower three, member the lower two and guest only this one; matching is
        // exact and case-sensitive.
        return hasMoreThanMemberAuthority() || "guest".equals(authorityToFolder);
    }

    /**
     * フォルダがメンバー以上のパーミッションかどうかを返す
     * @return true メンバー以上
     */
    public boolean hasMoreThanMemberAuthority() {
        return hasSubOwnerAuthority() || "member".equals(authorityToFolder);
    }

    /**
     * フォルダがオーナーのパーミッションかどうかを返す
     * @return true オーナー
     */
    public boolean hasOwnerAuthority() {
        // The literal sits on the left of equals, so a null authority returns false instead of
        // throwing.
        return "owner".equals(authorityToFolder) || "administrator".equals(authorityToFolder);
    }

    public boolean hasPassword() {
        return hasPassword;
    }

    /**
     * フォルダがサブオーナー以上のパーミッションかどうかを返す
     * @return true サブオーナー以上
     */
    public boolean hasSubOwnerAuthority() {
        return hasOwnerAuthority() || "sub_owner".equals(authorityToFolder);
    }

    public boolean hasSubfolders() {
        // Assumes subfolders is non-null; the field starts as an empty list, and setSubfolders
        // replaces it as given.
        return subfolders.size() > 0;
    }

    @Override
    public int hashCode() {
        return id;
    }

    /*
     *   このルームがデフォルトルームなのかを返す
     */
    public boolean isDefault() {
        return status == STATUS_DEFAULT_CLOSED
                || status == STATUS_DEFAULT_SHOWROOM
                || status == STATUS_DEFAULT_TORISETSU;
    }

    public boolean isDuplicatable() {
        // Needs a status above 99 with last digit 1: 121 gives true, 120 false, and the default
        // status -1 false.
        return status > 99 && status % 10 == 1;
    }

    public boolean isEnableGuestComment() {
        return enableGuestComment;
    }

    public boolean isEnableGuestGoodjob() {
        return enableGuestGoodjob;
    }

    /*
     *   このルームがライブラリかどうかを返す
     */
    public boolean isLibrary() {
        // Any of the four library codes or the isLibrary flag makes this true.
        return status == STATUS_LIBRARY_FREE_AND_DISABLE_DUPLICATE
                || status == STATUS_LIBRARY_FREE_AND_ENABLE_DUPLICATE
                || status == STATUS_LIBRARY_PAID_AND_DISABLE_DUPLICATE
                || status == STATUS_LIBRARY_PAID_AND_ENABLE_DUPLICATE
                || isLibrary;
    }

    public boolean isOnTimeline() {
        return onTimeline;
    }

    /*
     *   このルームがプライベートルームかどうかを返す
     */
    public boolean isPrivate() {
        return (status == STATUS_CLOSED) || (status == STATUS_DEFAULT_CLOSED);
    }

    public boolean isRequiredApproval() {
        return isRequiredApproval;
    }

    public boolean isRobots() {
        return robots;
    }

    public boolean isShowOutside() {
        return showOutside;
    }

    /*
     *   このルームがショールームかどうかを返す
     */
    public boolean isShowroom() {
        return (status == STATUS_DEFAULT_SHOWROOM) || (status == STATUS_SHOWROOM);
    }

    /*
     *   このルームがサポートルームかどうかを返す
     */
    public boolean isSupport() {
        return status == STATUS_CYLEVIA_HELP
                || status == STATUS_DEFAULT_TORISETSU
                || status == STATUS_TORISETSU;
    }

    public void setApprovers(List<UserElement> approvers) {
        this.approvers = approvers;
    }

    public void setAuthorityToFolder(String authorityToFolder) {
        this.authorityToFolder = authorityToFolder;
    }

    public void setCommonSkinId(Integer pCommonSkinId) {
        commonSkinId = pCommonSkinId;
    }

    public void setDisplayMailAddress(String displayMailAddress) {
        this.displayMailAddress = displayMailAddress;
    }

    public void setDisplayName(String pDisplayName) {
        displayName = pDisplayName;
    }

    public void setFolderUrl(String pFolderUrl) {
        folderUrl = pFolderUrl;
    }

    /**
     * A null count is ignored and the previous count kept, unlike the setters that take an int.
     */
    public void setGuestCount(Integer guestCount) {
        if (guestCount == null)
            return;
        this.guestCount = guestCount;
    }

    public void setId(int pId) {
        id = pId;
    }

    public void setImage(TmFolderImage image) {
        this.image = image;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    public void setLogo(Logo logo) {
        this.logo = logo;
    }

    public void setLogoId(Integer logoId) {
        this.logoId = logoId;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public void setMemberCount(Integer memberCount) {
        if (memberCount == null)
            return;
        this.memberCount = memberCount;
    }

    public void setName(String pName) {
        name = pName;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setPublishedContentsCount(int pPublishedContentsCount) {
        publishedContentsCount = pPublishedContentsCount;
    }

    public void setStatus(int pStatus) {
        status = pStatus;
    }

    public void setSubfolders(List<Subfolder> subfolders) {
        this.subfolders = subfolders;
    }

    public void setSupportSkinId(Integer pSupportSkinId) {
        supportSkinId = pSupportSkinId;
    }

    public void setText(String pText) {
        text = pText;
    }

    public void setUrl(String pUrl) {
        url = pUrl;
    }

    /**
     * Sets the flag read by isLibrary(); it shares the query's name but takes a value.
     */
    public void isLibrary(boolean isLibrary){
        this.isLibrary = isLibrary;
    }

    public static class Bookmark extends Folder {
        /**
         * Id -2 keeps bookmarks apart from the marker folders, which keep the default -1.
         */
        public Bookmark() {
            setId(-2);
        }
    }

    public static class FolderAll extends Folder {
        /**
         * Created once in the static initializer; its implicit public constructor can still make
         * more instances, all equal to this one by id.
         */
        public final static FolderAll INSTANCE;

        static {
            INSTANCE = new FolderAll();
        }
    }

    public static class NoLibrary extends Folder {
        /**
         * Single shared instance; the private constructor blocks any other.
         */
        public final static NoLibrary INSTANCE = new NoLibrary();

        private NoLibrary(){};
    }

    public static class FolderNothing extends Folder {
        public final static FolderNothing INSTANCE = new FolderNothing();

        private FolderNothing(){};
    }

    public static class FolderPublic extends Folder {
        public final static FolderPublic INSTANCE = new FolderPublic();

        private FolderPublic(){};
    }

    public static class FolderHeader extends Folder {
        /**
         * Carries only a title for a list header; its id stays -1 like the other marker folders.
         */
        private String headerTitle = "";

        public FolderHeader(String title) {
            this.headerTitle = title;
        }

        public String getHeaderTitle() {
            return headerTitle;
        }
    }
}
