/*
 * Fills one browse contents list row from a ManualSummary and a library flag. setContent and
 * setIsLibrary store the value, set a dirty bit under the lock and request a rebind.
 * executeBindings then clears the bits and updates only the views tied to what changed. Nothing
 * observable is registered, so a change inside a ManualSummary shows up only after setContent is
 * called again.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.R;

public class BrowseContentsListItemBindingImpl extends BrowseContentsListItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Untagged views take slots 9 to 11; the root and eight tagged views take slots 0 to 8,
        // which is why mapBindings is given 12.
        sViewsWithIds.put(R.id.browse_layout_image, 9);
        sViewsWithIds.put(R.id.browse_list_image, 10);
        sViewsWithIds.put(R.id.browse_step_balloon, 11);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public BrowseContentsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public BrowseContentsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, matching onFieldChange, which ignores every call.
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is "all", and both masks in executeBindings (0x5 and 0x6) include it, so the
                // first pass writes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id for content and 6 is the id for isLibrary, and each setter reuses its id in
        // notifyPropertyChanged. Any other id returns false.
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
            // Bit 0x1 falls inside mask 0x5, the content section.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setIsLibrary(@Nullable java.lang.Boolean IsLibrary) {
        this.mIsLibrary = IsLibrary;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, the library section.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can make the row dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a setter that runs during this pass
        // triggers a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.cylevia.teachme_biz.domain.ManualSummary Content = mContent;
        int browseGjCountViewGONEIsLibraryViewGONEViewVISIBLE = 0;
        int ContentGetViewCount = 0;
        java.lang.Boolean IsLibrary = mIsLibrary;
        boolean ContentHasUpdateLabel = false;
        int ContentGetCommentCount = 0;
        jp.cylevia.teachme_biz.domain.ManualCover ContentGetCover = null;
        boolean IsLibraryUnbox = false;
        int tmLabelUpdateVisibility = 0;
        int ContentGetStepCount = 0;
        boolean ContentHasNewLabel = false;
        int ContentGetGoodJobCount = 0;
        java.lang.String browseListAbstractStringCoverText = null;
        java.lang.String ContentGetViewCountJavaLangStringValueOf = null;
        int tmLabelNewVisibility = 0;
        java.lang.String ContentGetGoodJobCountJavaLangStringValueOf = null;
        java.lang.String ContentGetCommentCountJavaLangStringValueOf = null;
        java.lang.String browseListTitleStringCoverTitle = null;
        java.lang.String ContentGetStepCountJavaLangStringValueOf = null;

        // 0x5 means content changed or everything is invalid.
        if ((dirtyFlags & 0x5L) != 0) {



                // With null content, every count stays 0 and every label flag false. The counts
                // therefore show "0", both labels go GONE, and the title and abstract stay null.
                if (Content != null) {
                    // read Content.hasUpdateLabel
                    ContentHasUpdateLabel = Content.hasUpdateLabel();
                    // read Content.getStepCount()
                    ContentGetStepCount = Content.getStepCount();
                    // read Content.getViewCount()
                    ContentGetViewCount = Content.getViewCount();
                    // read Content.getCommentCount()
                    ContentGetCommentCount = Content.getCommentCount();
                    // read Content.getGoodJobCount()
                    ContentGetGoodJobCount = Content.getGoodJobCount();
                    // read Content.hasNewLabel
                    ContentHasNewLabel = Content.hasNewLabel();
                    // read Content.getCover()
                    ContentGetCover = Content.getCover();
                }
            // The branch bits set here and below stay in the local copy and are not read again in
            // this method.
            if((dirtyFlags & 0x5L) != 0) {
                if(ContentHasUpdateLabel) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(ContentHasNewLabel) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read Content.hasUpdateLabel ? View.VISIBLE : View.GONE
                tmLabelUpdateVisibility = ContentHasUpdateLabel ? android.view.View.VISIBLE : android.view.View.GONE;
                // read String.valueOf(Content.getStepCount())
                ContentGetStepCountJavaLangStringValueOf = java.lang.String.valueOf(ContentGetStepCount);
                // read String.valueOf(Content.getViewCount())
                ContentGetViewCountJavaLangStringValueOf = java.lang.String.valueOf(ContentGetViewCount);
                // read String.valueOf(Content.getCommentCount())
                ContentGetCommentCountJavaLangStringValueOf = java.lang.String.valueOf(ContentGetCommentCount);
                // read String.valueOf(Content.getGoodJobCount())
                ContentGetGoodJobCountJavaLangStringValueOf = java.lang.String.valueOf(ContentGetGoodJobCount);
                // read Content.hasNewLabel ? View.VISIBLE : View.GONE
                tmLabelNewVisibility = ContentHasNewLabel ? android.view.View.VISIBLE : android.view.View.GONE;

            // read Content.getCover() != null
            boolean ContentGetCoverJavaLangObjectNull = (ContentGetCover) != (null);
            // Title and abstract come from the cover. When there is no cover, both are passed to
            // their text views as null.
            if (ContentGetCoverJavaLangObjectNull) {


                if (ContentGetCover != null) {
                    // read Content.getCover().getTitle()
                    browseListTitleStringCoverTitle = ContentGetCover.getTitle();
                    // read Content.getCover().getText()
                    browseListAbstractStringCoverText = ContentGetCover.getText();
                }
            }
        }
        // 0x6 means isLibrary changed or everything is invalid.
        if ((dirtyFlags & 0x6L) != 0) {

                // read Safe unbox IsLibrary
                IsLibraryUnbox = androidx.databinding.ViewDataBinding.safeUnbox(IsLibrary);
            if((dirtyFlags & 0x6L) != 0) {
                if(IsLibraryUnbox) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read IsLibrary ? View.GONE : View.VISIBLE
                browseGjCountViewGONEIsLibraryViewGONEViewVISIBLE = IsLibraryUnbox ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Applies the content values under the same mask that computed them, so stale locals are
        // never written.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.browseCommentCount, ContentGetCommentCountJavaLangStringValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.browseGjCount, ContentGetGoodJobCountJavaLangStringValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.browseListAbstract, browseListAbstractStringCoverText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.browseListTitle, browseListTitleStringCoverTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.browseStepNumText, ContentGetStepCountJavaLangStringValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.browseViewCount, ContentGetViewCountJavaLangStringValueOf);
            this.tmLabelNew.setVisibility(tmLabelNewVisibility);
            this.tmLabelUpdate.setVisibility(tmLabelUpdateVisibility);
        }
        // The comment count and the good-job count share one visibility value; the view count and
        // step count are not affected by isLibrary.
        if ((dirtyFlags & 0x6L) != 0) {

            this.browseCommentCount.setVisibility(browseGjCountViewGONEIsLibraryViewGONEViewVISIBLE);
            this.browseGjCount.setVisibility(browseGjCountViewGONEIsLibraryViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Content
        flag 1 (0x2L): isLibrary
        flag 2 (0x4L): all
    flag mapping end*/
}
