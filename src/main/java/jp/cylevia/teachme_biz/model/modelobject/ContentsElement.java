/*
 * Holds one content element as mapped from server JSON by Gson, plus local-only sync state (local
 * id, sync date, sync status). Owner details, dates, comment count and limited token live in
 * nested ContentsOwner and Family objects; setters create these on first write, and getters fall
 * back to an empty string, null or 0 when they are absent. Location is kept two ways: as raw
 * latitude and longitude strings, and as a cached LocationInfo that getLocation builds on demand.
 * equals pairs elements by server id or by local id, and getDeepCopy builds a separate copy field
 * by field.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.cylevia.teachme_biz.controller.util.Strings;

public class ContentsElement extends BaseObservable implements Serializable, ContentsListItem {

    /**
     * Unlike clearLocation this also drops the address, so afterwards both hasAddress and
     * hasLocation return false.
     */
    public void clearAddress() {
        this.address = null;
        location = null;
        latitude = null;
        longitude = null;
    }

    /**
     * Nulls the raw latitude and longitude as well as the cached location, because if only
     * location were nulled the next getLocation call would rebuild it from those strings.
     */
    public void clearLocation() {
        location = null;
        latitude = null;
        longitude = null;
    }

    /**
     * Overwrites this element's content with target's. Title, text and marking are always copied;
     * image, location, address, audio and video only when target's value is non-null, so a missing
     * address or location on target leaves this one's unchanged. getImage, getAudio and getVideo
     * never return null, so those three are in effect always replaced by copies. Ids, owner, dates
     * and sync state are not touched.
     */
    public void copyElement(ContentsElement target) {
        this.title = target.getTitle();
        this.text = target.getText();
        if(target.getImage() != null) this.setImage(target.getImage().getDeepCopy());
        if(target.getLocation() != null) this.setLocation(target.getLocation().getDeepCopy());
        if(target.getAddress() != null) this.setAddress(target.getAddress());
        if(target.getAudio() != null) this.setAudio(target.getAudio().getDeepCopy());
        if(target.getVideo() != null) this.setVideo(target.getVideo().getDeepCopy());
        this.setMarking(target.getMarking());
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ContentsElement)) return false;
        ContentsElement element = (ContentsElement) obj;
        // サーバデータならばサーバ側のIDで比較
        if (id >= 0 && element.id >= 0) {
            return id == element.getId();
        }
        // ローカルデータならばローカル側のIDで比較
        else if (id < 0 && element.id < 0) {
            return localId == element.getLocalId();
        }
        // サーバデータとローカルデータの比較はすべて失敗とする

        return false;
    }

    /**
     * Device-side id, -1 until set; equals uses it only when both server ids are negative.
     */
    private int localId = -1;

    private Date syncDate = null;
    private SyncStatus syncStatus = SyncStatus.NO_SYNC;

    @SerializedName("element_labels")
    private String label;

    @SerializedName("id")
    private int id = -1;
    @SerializedName("title")
    private String title = "";
    @SerializedName("text")
    private String text = "";
    @SerializedName("image")
    private TMImage image = new TMImage();

    @SerializedName("family_id")
    private int familyId = -1;

    @SerializedName("owner_id")
    private int ownerId;

    @SerializedName("owner")
    private ContentsOwner owner;

    /**
     * Raw coordinate strings from JSON, which getLocation turns into the cached location field on
     * its first call.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;

    private LocationInfo location = null;
    @SerializedName("address")
    private String address;

    @SerializedName("links")
    private ArrayList<AttachmentElement> links = new ArrayList<>();

    /**
     * Server-sent total that getTotalCommentCountOrCommentCount prefers over the family's count
     * whenever it is above zero.
     */
    @SerializedName("comment_total_count")
    private int totalCommentCount = 0;

    @SerializedName("audio")
    private TMAudio audio = new TMAudio();

    @SerializedName("video")
    private TMVideo video = new TMVideo();

    /**
     * Holds the dates, comment count and limited token; accessors read through it, and most
     * setters create it when it is null.
     */
    @SerializedName("family")
    private Family family;

    @SerializedName("marking")
    private String marking = "";

    @SerializedName("tag")
    private String tags = "";

    @SerializedName("category_id")
    private int subFolderId = -1;

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel( final String label ) {
        this.label = label;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * A null field, which Gson leaves for an explicit JSON null, is replaced here with an empty
     * string so callers never get null; the text, marking and tags getters, and the image, audio,
     * video and links getters with new objects, follow the same pattern.
     */
    public String getTitle() {
        if (title == null) {
            title = "";
        }
        return title;
    }

    public void setTitle(String title) {
        // Maps the literal string "null" to empty; a null argument throws NullPointerException
        // from equals, so callers must pass a non-null value.
        this.title = title.equals("null") ? "" : title;
    }

    public String getText() {
        if (text == null) {
            text = "";
        }
        return text;
    }

    public void setText(String text) {
        this.text = text.equals("null") ? "" : text;
    }

    public TMImage getImage() {
        if (image == null) {
            image = new TMImage();
        }
        return image;
    }

    public void setImage(TMImage image) {
        this.image = image;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId( int ownerId ) {
        this.ownerId = ownerId;
    }

    /**
     * Returns "" when there is no owner, but whatever the owner holds, possibly null, when one
     * exists.
     */
    public String getOwnerName() {
        return owner != null ? owner.getName() : "";
    }

    /**
     * Creates an empty ContentsOwner on first write so the owner setters can be called in any
     * order.
     */
    public void setOwnerName( String name ) {
        if ( owner == null ) {
            owner = new ContentsOwner();
        }
        owner.setName( name );
    }
    public String getOwnerText() {
        return owner != null ? owner.getText() : "";
    }

    public void setOwnerText( String text ) {
        if ( owner == null ) {
            owner = new ContentsOwner();
        }
        owner.setText( text );
    }

    public String getOwnerImageThumbnailUrl() {
        String thumbnail = "";
        if ( owner != null && owner.getImage() != null ) {
            thumbnail = owner.getImage().getThumbnailUrl();
        }
        return thumbnail;
    }

    /**
     * Only sets the image when the owner has none, so an existing owner image is never replaced by
     * url.
     */
    public void setOwnerImageThumbnailUrl( String url ) {
        if ( owner == null ) {
            owner = new ContentsOwner();
        }
        if ( owner.getImage() == null ) {
            owner.setImage( TmUserImage.Companion.createWithoutId( url ) );
        }
    }

    public int getFamilyId() {
        return familyId;
    }
    public void setFamilyId( int familyId ) {
        this.familyId = familyId;
    }

    public boolean hasAddress() {
        return (address != null && address.length() > 0);
    }

    public boolean hasLocation() {

        // Counts any cached or buildable location, valid or not, unlike hasCoordinateOrAddress,
        // which also checks isValid.
        if (getLocation() != null) {
            return true;
        }

        return hasAddress();
    }

    public LocationInfo getLocation() {

        // Caches a location built from the raw strings with the current title, so calling this
        // getter changes the element, and later title changes do not reach the cached
        // LocationInfo.
        if (location == null && !Strings.isNullOrEmpty( latitude ) && !Strings.isNullOrEmpty( longitude ) ) {
            location = new LocationInfo(latitude,longitude,title);
        }
        return location;
    }

    public void setLocation(LocationInfo location) {
        this.location = location;
    }
    public void setLocation( String latitude, String longitude ) {
        // If either value is empty, the location and the raw latitude and longitude fields are
        // cleared. Otherwise the raw fields are left untouched.
        if ( !Strings.isNullOrEmpty( latitude ) && !Strings.isNullOrEmpty( longitude ) ) {
            this.location = new LocationInfo( latitude, longitude, getTitle() );
        }
        else {
            clearLocation();
        }
    }

    /**
     * An invalid LocationInfo is dropped, leaving any previous location in place.
     */
    public void setLocation(int lat, int lng) {
        LocationInfo newLocation = new LocationInfo(lat, lng, getTitle());
        if (newLocation.isValid()) {
            location = newLocation;
        }
    }

    public String getAddress() {
        return this.address;
    }
    public void setAddress(String address) {
        this.address = address;
    }

    public boolean hasCoordinateOrAddress() {
        if (getLocation() != null && getLocation().isValid()) {
            return true;
        }
        return hasAddress();
    }

    public List<AttachmentElement> getLinks() {
        if (links == null) {
            links = new ArrayList<>();
        }
        return links;
    }

    /**
     * Copies the references into a fresh list, so later changes to the caller's list do not reach
     * this element, though the AttachmentElement objects themselves are shared.
     */
    public void setLinks(List<AttachmentElement> links) {
        this.links = new ArrayList<>();
        this.links.addAll(links);
    }

    public Date getUpdateDate() {
        return family != null ? family.getLastEdit() : null;
    }

    public void setUpdateDate(Date updateDate) {
        if ( family == null ) {
            family = new Family();
        }
        family.setLastEdit(updateDate);
    }

    public Date getContentUpdateDate() {
        return family != null ? family.getContentLastEdit() : null;
    }

    public void setContentUpdateDate( Date date ) {
        if ( family == null ) {
            family = new Family();
        }
        family.setContentLastEdit( date );
    }

    public Date getCreateDate() {
        return family != null ? family.getFirstEdit() : null;
    }

    public void setCreateDate( Date date ) {
        if ( family == null ) {
            family = new Family();
        }
        family.setFirstEdit( date );
    }

    public Date getSyncDate() {
        return syncDate;
    }

    public void setSyncDate(Date syncDate) {
        this.syncDate = syncDate;
    }

    public SyncStatus getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(SyncStatus syncStatus) {
        this.syncStatus = syncStatus;
    }

    public int getCommentCount() {
        return family != null ? family.getCommentCount() : 0;
    }

    /**
     * Writes both counters, but the family one only if family already exists, since unlike the
     * date setters this does not create it.
     */
    public void setCommentCount( int commentCount ) {
        this.totalCommentCount = commentCount;
        if ( family != null ) {
            family.setCommentCount(commentCount);
        }
    }

    /**
     * Example: totalCommentCount 0 with a family count of 3 gives 3, while totalCommentCount 7
     * gives 7 whatever the family holds.
     */
    public int getTotalCommentCountOrCommentCount() {
        return totalCommentCount > 0 ? totalCommentCount : getCommentCount();
    }

    public TMAudio getAudio() {
        if (audio == null) {
            audio = new TMAudio();
        }
        return audio;
    }

    public void setAudio(TMAudio audio) {
        this.audio = audio;
    }

    public TMVideo getVideo() {
        if (video == null) {
            video = new TMVideo();
        }
        return video;
    }

    public void setVideo(TMVideo video) {
        this.video = video;
    }

    public void setVideo(String url, TMVideo.TMVideoFormat format) {
        TMVideo video = new TMVideo();
        video.setUrl(url, format);
        this.video = video;
    }

    public boolean hasAudio() {
        return getAudio() != null && !Strings.isNullOrEmpty( getAudio().getUrl() );
    }

    public boolean hasVideo() {
        // TextUtils.isEmpty treats null and "" alike, so a video without a URL counts as absent.
        return !TextUtils.isEmpty(getVideo().getUrl());
    }

    public boolean hasSameImage(ContentsElement element) {
        // Requires both the id and the URL to match; getImage never returns null, so both sides
        // always have an image object to compare.
        return getImage().getId() == element.getImage().getId() && getImage().getUrl().equals(element.getImage().getUrl());
    }

    /**
     * Builds the copy field by field. Dates get new Date instances; image, location, video and
     * audio use their own getDeepCopy; links get a new list holding the same attachments. Fields
     * not set here, such as label, tags, subFolderId and the comment counts, keep a new instance's
     * defaults.
     */
    public ContentsElement getDeepCopy() {
        ContentsElement newObj = new ContentsElement();

        Date updateDate = getContentUpdateDate();
        if (updateDate != null) {
            newObj.setContentUpdateDate(new Date(updateDate.getTime()));
        }
        Date createDate = getCreateDate();
        if (createDate != null) {
            newObj.setCreateDate(new Date(createDate.getTime()));
        }
        newObj.setFamilyId(getFamilyId());
        newObj.setId(getId());
        if (getImage() != null) {
            newObj.setImage(getImage().getDeepCopy());
        }
        newObj.setLimitedToken(new String(getLimitedToken()));
        newObj.setLinks(getLinks());
        newObj.setLocalId(getLocalId());
        if (getLocation() != null) {
            newObj.setLocation(getLocation().getDeepCopy());
        }
        // The raw latitude and longitude strings are not copied; only the copied location carries
        // the coordinates.
        newObj.setAddress(getAddress());

        newObj.setOwnerId(getOwnerId());
        // Each owner setter creates the copy's ContentsOwner as needed, and because the new owner
        // has no image yet, the thumbnail URL is always set.
        newObj.setOwnerImageThumbnailUrl(new String(getOwnerImageThumbnailUrl()));
        newObj.setOwnerName(new String(getOwnerName()));
        newObj.setOwnerText(new String(getOwnerText()));
        Date syncDate = getSyncDate();
        if (syncDate != null) {
            newObj.setSyncDate(new Date(syncDate.getTime()));
        }
        newObj.setSyncStatus(SyncStatus.getSyncStatus(getSyncStatus().getValue()));
        newObj.setText(new String(getText()));
        // Set after the location, which keeps the title it was built with.
        newObj.setTitle(new String(getTitle()));
        updateDate = getUpdateDate();
        if (updateDate != null) {
            newObj.setUpdateDate(new Date(updateDate.getTime()));
        }
        if (getVideo() != null) {
            newObj.setVideo(getVideo().getDeepCopy());
        }
        if (getAudio() != null) {
            newObj.setAudio(getAudio().getDeepCopy());
        }
        newObj.setMarking(getMarking());

        return newObj;
    }

    public String getMarking() {
        if (marking == null) {
            marking = "";
        }
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getTags() {
        if (tags == null) {
            tags = "";
        }
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getLimitedToken() {
        return family != null ? family.getLimitedToken() : "";
    }

    public void setLimitedToken( String token ) {
        if ( family == null ) {
            family = new Family();
        }
        family.setLimitedToken( token );
    }

    @Override
    public int hashCode() {
        // Hashes on the server id alone, so elements that are equal by id share a hash.
        return id;
    }

    public void setFamily(Family family) {
        this.family = family;
    }

    public Family getFamily() {
        return family;
    }

    public Date getRealLastPublishDate() {
        return family != null ? family.getRealLastPublishDate() : null;
    }

    public int getSubFolderId() {
        return subFolderId;
    }

    public void setSubFolderId( final int subFolderId ) {
        this.subFolderId = subFolderId;
    }
}
