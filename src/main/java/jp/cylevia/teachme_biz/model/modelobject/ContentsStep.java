/*
 * Extends ContentsElement with the owning content's server id, its local id and the step's
 * position, all -1 until set. Its getDeepCopy repeats the base copy field by field, adds these
 * three values and the comment count, and returns the narrower ContentsStep type.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import java.util.Date;

public class ContentsStep extends ContentsElement {

    private static final long serialVersionUID = 1L;

    /**
     * -1 marks an id or index that has not been assigned.
     */
    private int contentLocalId = -1;
    private int contentId = -1;
    private int stepIndex = -1;

    public int getContentId() {
        return contentId;
    }

    public int getContentLocalId() {
        return contentLocalId;
    }

    public int getStepIndex() {
        return stepIndex;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setContentLocalId(int contentLocalId) {
        this.contentLocalId = contentLocalId;
    }

    public void setStepIndex(int stepIndex) {
        this.stepIndex = stepIndex;
    }

    /**
     * Does not call super.getDeepCopy, since that returns a plain ContentsElement, so any change
     * to the base copy has to be repeated here.
     */
    @Override
    public ContentsStep getDeepCopy() {
        ContentsStep newObj = new ContentsStep();

        // Runs before any family exists on the copy, so the count is stored only in
        // totalCommentCount. Example: a source with total 0 and family count 4 gives a copy whose
        // totalCommentCount is 4, which getTotalCommentCountOrCommentCount returns first.
        newObj.setCommentCount(getTotalCommentCountOrCommentCount());
        newObj.setContentId(contentId);
        newObj.setContentLocalId(contentLocalId);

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
        newObj.setAddress(getAddress());

        newObj.setOwnerId(getOwnerId());
        newObj.setOwnerImageThumbnailUrl(new String(getOwnerImageThumbnailUrl()));
        newObj.setOwnerName(new String(getOwnerName()));
        newObj.setOwnerText(new String(getOwnerText()));
        newObj.setStepIndex(stepIndex);
        Date syncDate = getSyncDate();
        if (syncDate != null) {
            newObj.setSyncDate(new Date(syncDate.getTime()));
        }
        newObj.setSyncStatus(SyncStatus.getSyncStatus(getSyncStatus().getValue()));
        newObj.setText(new String(getText()));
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
}
