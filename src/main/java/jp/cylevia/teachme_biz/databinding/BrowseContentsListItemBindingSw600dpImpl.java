/*
 * Binds one list row of the large-screen browse layout to a ManualSummary and an isLibrary flag.
 * Each setter stores its value, raises a bit in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings later takes and clears those bits, reads the summary's counts, cover
 * title and text and label flags, and writes them into the row's text views and label
 * visibilities. When isLibrary is true, the comment and good-job counts are hidden. Bit 0x1 stands
 * for content, 0x2 for isLibrary and 0x4 for a full rebind, so a pass only touches views whose
 * inputs changed.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.R;

public class BrowseContentsListItemBindingSw600dpImpl extends BrowseContentsListItemBinding  {

    /**
     * There are no included sub-layouts, so mapBindings has none to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views 9 to 11 have ids but no bound expressions, so they are found by id; slots 1 to 8
        // are reached through their binding tags, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.browse_layout_image, 9);
        sViewsWithIds.put(R.id.browse_list_image, 10);
        sViewsWithIds.put(R.id.browse_step_balloon, 11);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public BrowseContentsListItemBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 12-slot array (indexes 0 to 11) from the inflated tree and hands it to the main
        // constructor; a smaller count would leave slots 9 to 11 out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public BrowseContentsListItemBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in the order its constructor declares its views, not in index
        // order, so each cast must match the view type found at that slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (jp.cylevia.teachme_biz.widget.TMLabel) bindings[1]
            , (jp.cylevia.teachme_biz.widget.TMLabel) bindings[2]
            );
        // Clears the binding tags that the mapper used to find each view.
        this.browseCommentCount.setTag(null);
        this.browseGjCount.setTag(null);
        this.browseListAbstract.setTag(null);
        this.browseListTitle.setTag(null);
        this.browseStepNumText.setTag(null);
        this.browseViewCount.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tmLabelNew.setTag(null);
        this.tmLabelUpdate.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Forces the first bind of every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the full-rebind bit 0x4, which both the 0x5 and 0x6
                // checks in executeBindings match.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit, including the initial all-ones value, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 selects content and id 6 selects isLibrary; any other id is left unset and
        // reported with false.
        if (1 == variableId) {
            setContent((jp.cylevia.teachme_biz.domain.ManualSummary) variable);
        }
        else if (6 == variableId) {
            setIsLibrary((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable jp.cylevia.teachme_biz.domain.ManualSummary Content) {
        this.mContent = Content;
        synchronized(this) {
            // OR-ing keeps bits that other setters raised before the next pass runs.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property id 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setIsLibrary(@Nullable java.lang.Boolean IsLibrary) {
        this.mIsLibrary = IsLibrary;
        synchronized(this) {
            // Bit 0x2 marks isLibrary as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them inside one lock, so a setter running meanwhile
        // raises bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one snapshot.
        jp.cylevia.teachme_biz.domain.ManualSummary content = mContent;
        int contentHasUpdateLabelViewVISIBLEViewGONE = 0;
        int contentStepCount = 0;
        int contentViewCount = 0;
        int contentCommentCount = 0;
        int contentGoodJobCount = 0;
        java.lang.String contentStepCountString = null;
        java.lang.String contentViewCountString = null;
        java.lang.String contentCommentCountString = null;
        java.lang.String contentGoodJobCountString = null;
        jp.cylevia.teachme_biz.domain.ManualCover contentCover = null;
        boolean contentHasNewLabel = false;
        boolean contentHasUpdateLabel = false;
        java.lang.Boolean isLibrary = mIsLibrary;
        int isLibraryViewGONEViewVISIBLE = 0;
        java.lang.String contentCoverTitle = null;
        java.lang.String contentCoverText = null;
        int contentHasNewLabelViewVISIBLEViewGONE = 0;

        // 0x5 matches content (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                    // With null content every count stays 0 and both label flags stay false, so
                    // the counts show "0" and both labels become GONE.
                    if (content != null) {
                        // read content.hasUpdateLabel()
                        contentHasUpdateLabel = content.hasUpdateLabel();
                        // read content.stepCount
                        contentStepCount = content.getStepCount();
                        // read content.viewCount
                        contentViewCount = content.getViewCount();
                        // read content.commentCount
                        contentCommentCount = content.getCommentCount();
                        // read content.goodJobCount
                        contentGoodJobCount = content.getGoodJobCount();
                        // read content.hasNewLabel()
                        contentHasNewLabel = content.hasNewLabel();
                        // read content.cover
                        contentCover = content.getCover();
                    }
            if((dirtyFlags & 0x5L) != 0) {
                if(contentHasUpdateLabel) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(contentHasNewLabel) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                        // read (content.hasUpdateLabel) ? (View.VISIBLE) : (View.GONE)
                        contentHasUpdateLabelViewVISIBLEViewGONE = ((contentHasUpdateLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // For example, a step count of 12 becomes "12" for the step number text.
                        contentStepCountString = java.lang.Integer.toString(contentStepCount);
                        contentViewCountString = java.lang.Integer.toString(contentViewCount);
                        contentCommentCountString = java.lang.Integer.toString(contentCommentCount);
                        contentGoodJobCountString = java.lang.Integer.toString(contentGoodJobCount);
                        // read (content.hasNewLabel) ? (View.VISIBLE) : (View.GONE)
                        contentHasNewLabelViewVISIBLEViewGONE = ((contentHasNewLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // A missing cover leaves the title and abstract null, which clears those text
                    // views.
                    if (contentCover != null) {
                        // read content.cover.title
                        contentCoverTitle = contentCover.getTitle();
                        // read content.cover.text
                        contentCoverText = contentCover.getText();
                    }
        }
        // 0x6 matches isLibrary (0x2) or a full rebind (0x4); safeUnbox turns a null flag into
        // false, so the counts stay VISIBLE unless isLibrary is true.
        if ((dirtyFlags & 0x6L) != 0) {
                    // read (isLibrary) ? (View.GONE) : (View.VISIBLE)
                    isLibraryViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(isLibrary)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x6L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(isLibrary)) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Views are written only after all values are computed, and only for inputs whose bits
        // were set.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.browseCommentCount, contentCommentCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.browseGjCount, contentGoodJobCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.browseListAbstract, contentCoverText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.browseListTitle, contentCoverTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.browseStepNumText, contentStepCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.browseViewCount, contentViewCountString);
            this.tmLabelNew.setVisibility(contentHasNewLabelViewVISIBLEViewGONE);
            this.tmLabelUpdate.setVisibility(contentHasUpdateLabelViewVISIBLEViewGONE);
        }
        // Only the comment and good-job counts depend on isLibrary.
        if ((dirtyFlags & 0x6L) != 0) {
            this.browseCommentCount.setVisibility(isLibraryViewGONEViewVISIBLE);
            this.browseGjCount.setVisibility(isLibraryViewGONEViewVISIBLE);
        }
    }
    // 0x1: content, 0x2: isLibrary, 0x4: rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
