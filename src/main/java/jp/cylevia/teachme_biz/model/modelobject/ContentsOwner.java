/*
 * Holds the owner of a content element as mapped by Gson from JSON, with plain getters and setters
 * and no logic. ContentsElement creates one on demand when its owner setters are called, and reads
 * the name, text and image through it.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContentsOwner implements Serializable {

    /**
     * Fixed value so that serialized instances still read back after the class changes.
     */
    private static final long serialVersionUID = -7375738570587651470L;

    @SerializedName( "authority_to_group" )
    private String mAuthorityToGroup;
    @SerializedName( "display_name" )
    private String mDisplayName;
    @SerializedName( "id" )
    private int mId;
    @SerializedName( "image" )
    private TmUserImage mImage;
    /**
     * The image id and the image object are separate fields, so setting one does not update the
     * other.
     */
    @SerializedName( "image_id" )
    private int mImageId;
    @SerializedName( "name" )
    private String mName;
    @SerializedName( "text" )
    private String mText;
    @SerializedName( "url" )
    private String mUrl;

    public String getAuthorityToGroup() {
        return mAuthorityToGroup;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public int getId() {
        return mId;
    }

    public TmUserImage getImage() {
        return mImage;
    }

    public int getImageId() {
        return mImageId;
    }

    public String getName() {
        return mName;
    }

    public String getText() {
        return mText;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setAuthorityToGroup( String forGroup ) {
        mAuthorityToGroup = forGroup;
    }

    public void setDisplayName( String displayName ) {
        mDisplayName = displayName;
    }

    public void setId( int id ) {
        mId = id;
    }

    public void setImage( TmUserImage image ) {
        mImage = image;
    }

    public void setImageId( int imageId ) {
        mImageId = imageId;
    }

    public void setName( String name ) {
        mName = name;
    }

    public void setText( String text ) {
        mText = text;
    }

    public void setUrl( String url ) {
        mUrl = url;
    }
}
