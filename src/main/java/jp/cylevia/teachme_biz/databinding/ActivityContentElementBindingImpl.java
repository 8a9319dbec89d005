/*
 * Binds a content-element edit screen to its data. It fills view fields from the inflated layout,
 * holds four bound variables (content, mode, title and view model), and on each pass writes the
 * title and text, the link button's label and visibility, the header title and seven click
 * listeners. Setters and change callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings takes and clears those bits under a lock, then recomputes only the expressions
 * whose input bits are set. Derived bits added during the pass choose which later branches run.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;

/**
 * Concrete binding: the views passed to super become the base class's public fields, and the two
 * views kept here are the ones the base class has no field for.
 */
public class ActivityContentElementBindingImpl extends ActivityContentElementBinding {

    /**
     * No included sub-layouts, so mapBindings gets null for that argument.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 12–23 of the bindings array so mapBindings can place these views by
     * id; slots 0–11 are filled by mapBindings from the layout's own markers.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addContentsHeaderbar, 12);
        sViewsWithIds.put(R.id.scrollView1, 13);
        sViewsWithIds.put(R.id.added_image, 14);
        sViewsWithIds.put(R.id.empty_image, 15);
        sViewsWithIds.put(R.id.edit_button_image, 16);
        sViewsWithIds.put(R.id.edit_button_text, 17);
        sViewsWithIds.put(R.id.title_character_count, 18);
        sViewsWithIds.put(R.id.text_character_count, 19);
        sViewsWithIds.put(R.id.page_footer, 20);
        sViewsWithIds.put(R.id.backButton, 21);
        sViewsWithIds.put(R.id.footer_text, 22);
        sViewsWithIds.put(R.id.forwardButton, 23);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Slot 10; its visibility always matches linkButton's, set in the same branch of
     * executeBindings.
     */
    @NonNull
    public final android.widget.ImageView mboundView10;
    // listeners
    public OnClickListenerImpl mViewModelClickSaveAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mViewModelClickReplaceAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mViewModelClickOtherAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mViewModelClickAddImageAndroidViewViewOnClickListener;
    public OnClickListenerImpl4 mViewModelClickEditAndroidViewViewOnClickListener;
    public OnClickListenerImpl5 mViewModelClickPlayVideoAndroidViewViewOnClickListener;
    public OnClickListenerImpl6 mViewModelClickLinkAndroidViewViewOnClickListener;

    /**
     * 24 is the size of the bindings array: slots 0 to 23, the highest index used by the other
     * constructor.
     */
    public ActivityContentElementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ActivityContentElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 watches viewModel.linkCount and slot 1
        // watches content, matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Clears the markers mapBindings used to find these views, so their tags start empty.
        this.addContentsSaveButton.setTag(null);
        this.addImageButton.setTag(null);
        this.addedText.setTag(null);
        this.addedTitle.setTag(null);
        this.editButton.setTag(null);
        this.linkButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.otherButton.setTag(null);
        this.playVideoButton.setTag(null);
        this.slideHeaderText.setTag(null);
        this.trashButton.setTag(null);
        // Ties this binding to the root view, so the binding can be looked up from that view.
        setRootTag(root);
        // Schedules the first pass with every expression dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is contained in every input mask executeBindings
                // tests (0x22, 0x2c, 0x24, 0x31, 0x30), so one bit forces every value to be
                // recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or change callback until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 1, 11, 17 and 21 select the four variables. Any other id returns false so the caller
     * knows it was not handled. A value of the wrong type throws ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setContent((jp.cylevia.teachme_biz.model.modelobject.ContentsElement) variable);
        }
        else if (11 == variableId) {
            setMode((jp.cylevia.teachme_biz.controller.edit.element.ContentsElementEditActivity.ContentsEditMode) variable);
        }
        else if (17 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (21 == variableId) {
            setViewModel((jp.cylevia.teachme_biz.viewmodel.ContentElementEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable jp.cylevia.teachme_biz.model.modelobject.ContentsElement Content) {
        // Observes the new content in slot 1, replacing any earlier registration there, so
        // onChangeContent can mark it dirty later.
        updateRegistration(1, Content);
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x2 feeds mask 0x22, which re-reads title and text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setMode(@Nullable jp.cylevia.teachme_biz.controller.edit.element.ContentsElementEditActivity.ContentsEditMode Mode) {
        // Mode is a plain enum, so there is nothing to observe; bit 0x4 drives link visibility
        // (0x24) and the header (0x2c).
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        // Bit 0x8 only takes part in mask 0x2c, so a new title re-runs the header only.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setViewModel(@Nullable jp.cylevia.teachme_biz.viewmodel.ContentElementEditViewModel ViewModel) {
        // Bit 0x10 reaches both the listeners (0x30) and the link count (0x31). Observation of
        // linkCount moves to the new view model inside executeBindings, not here.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true return tells the base class
        // to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLinkCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeContent((jp.cylevia.teachme_biz.model.modelobject.ContentsElement) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLinkCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLinkCount, int fieldId) {
        // Only fieldId 0 marks the count dirty; any other property id returns false and leaves the
        // views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContent(jp.cylevia.teachme_biz.model.modelobject.ContentsElement Content, int fieldId) {
        // As for linkCount, only fieldId 0 re-reads content; any other property id causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.cylevia.teachme_biz.model.modelobject.ContentsElement content = mContent;
        jp.cylevia.teachme_biz.controller.edit.element.ContentsElementEditActivity.ContentsEditMode mode = mMode;
        boolean viewModelLinkCountInt0 = false;
        android.view.View.OnClickListener viewModelClickLinkAndroidViewViewOnClickListener = null;
        java.lang.String title = mTitle;
        android.view.View.OnClickListener viewModelClickSaveAndroidViewViewOnClickListener = null;
        jp.cylevia.teachme_biz.viewmodel.ContentElementEditViewModel viewModel = mViewModel;
        java.lang.String contentText = null;
        jp.cylevia.teachme_biz.controller.edit.element.ContentsElementEditActivity.ContentsEditMode modeCREATECLIPBOARDCreateClipboard = null;
        java.lang.String stringFormatLinkButtonGetResourcesGetStringContentElementLinkAdd = null;
        java.lang.String modeCREATECLIPBOARDStringStringFormatLinkButtonGetResourcesGetStringContentElementNoLinkAdd = null;
        android.view.View.OnClickListener viewModelClickReplaceAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelClickAddImageAndroidViewViewOnClickListener = null;
        boolean mode3 = false;
        int boundViewModelLinkCountGetInt0int0 = 0;
        java.lang.String contentTitle = null;
        boolean modeCREATECLIPBOARDModeInt1 = false;
        int modeCREATECLIPBOARDModeInt1ViewGONEViewVISIBLE = 0;
        java.lang.Integer viewModelLinkCountGet = null;
        android.view.View.OnClickListener viewModelClickPlayVideoAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelClickOtherAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelClickEditAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelLinkCount = null;

        // Null content leaves both strings null, and those nulls are still written to the two text
        // views below.
        if ((dirtyFlags & 0x22L) != 0) {

                if (content != null) {
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.text
                    contentText = content.getText();
                }
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // read CREATE_CLIPBOARD
            modeCREATECLIPBOARDCreateClipboard = jp.cylevia.teachme_biz.controller.edit.element.ContentsElementEditActivity.ContentsEditMode.CREATE_CLIPBOARD;

            // Only a mode change or full invalidation decides mode3. The derived bit 0x40 (not
            // CREATE_CLIPBOARD) lets the UPDATE_CLIPBOARD test further down run in this same pass.
            if ((dirtyFlags & 0x24L) != 0) {

                    // read mode == CREATE_CLIPBOARD
                    mode3 = (modeCREATECLIPBOARDCreateClipboard == mode);
                if((dirtyFlags & 0x24L) != 0) {
                    if(mode3) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.linkCount
                    viewModelLinkCount = viewModel.linkCount;
                }
            // Re-registers slot 0 on every pass that reaches here. With a new view model,
            // observation moves to its linkCount; with a null view model, slot 0 is registered
            // with null.
            updateRegistration(0, viewModelLinkCount);


            if (viewModelLinkCount != null) {
                // read viewModel.linkCount.get()
                viewModelLinkCountGet = viewModelLinkCount.get();
            }


                // read safeUnbox(viewModel.linkCount.get())
                boundViewModelLinkCountGetInt0int0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLinkCountGet);
            if((dirtyFlags & 0x31L) != 0) {
                // Bit 0x100 is set only for a nonzero count; it gates the formatted string below,
                // so the format call is skipped when the count is zero.
                if(boundViewModelLinkCountGetInt0int0 == 0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read (safeUnbox(viewModel.linkCount.get()) == 0)
                viewModelLinkCountInt0 = (boundViewModelLinkCountGetInt0int0 == 0);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // With a null view model every listener stays null, and the views' listeners are
                // cleared at the write step.
                if (viewModel != null) {
                    // read viewModel::clickSave
                    viewModelClickSaveAndroidViewViewOnClickListener = (((mViewModelClickSaveAndroidViewViewOnClickListener == null) ? (mViewModelClickSaveAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelClickSaveAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::clickReplace
                    viewModelClickReplaceAndroidViewViewOnClickListener = (((mViewModelClickReplaceAndroidViewViewOnClickListener == null) ? (mViewModelClickReplaceAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelClickReplaceAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::clickOther
                    viewModelClickOtherAndroidViewViewOnClickListener = (((mViewModelClickOtherAndroidViewViewOnClickListener == null) ? (mViewModelClickOtherAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelClickOtherAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::clickAddImage
                    viewModelClickAddImageAndroidViewViewOnClickListener = (((mViewModelClickAddImageAndroidViewViewOnClickListener == null) ? (mViewModelClickAddImageAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelClickAddImageAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::clickEdit
                    viewModelClickEditAndroidViewViewOnClickListener = (((mViewModelClickEditAndroidViewViewOnClickListener == null) ? (mViewModelClickEditAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelClickEditAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::clickPlayVideo
                    viewModelClickPlayVideoAndroidViewViewOnClickListener = (((mViewModelClickPlayVideoAndroidViewViewOnClickListener == null) ? (mViewModelClickPlayVideoAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelClickPlayVideoAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::clickLink
                    viewModelClickLinkAndroidViewViewOnClickListener = (((mViewModelClickLinkAndroidViewViewOnClickListener == null) ? (mViewModelClickLinkAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelClickLinkAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                // Reached only for a mode that is not CREATE_CLIPBOARD; a null mode leaves the
                // flag false.
                if (mode != null) {
                    // read mode == UPDATE_CLIPBOARD
                    modeCREATECLIPBOARDModeInt1 = (jp.cylevia.teachme_biz.controller.edit.element.ContentsElementEditActivity.ContentsEditMode.UPDATE_CLIPBOARD == mode);
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                // read @string/content_element_link_add
                stringFormatLinkButtonGetResourcesGetStringContentElementLinkAdd = linkButton.getResources().getString(R.string.content_element_link_add, viewModelLinkCountGet);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // The flag becomes true for either clipboard mode. Worked cases: CREATE_CLIPBOARD
                // sets it through mode3, UPDATE_CLIPBOARD sets it at the earlier test, and null or
                // any other mode leaves it false.
                if(mode3) {
                        modeCREATECLIPBOARDModeInt1 = mode3;
                }
                if((dirtyFlags & 0x24L) != 0) {
                    if(modeCREATECLIPBOARDModeInt1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read modeInt1 ? View.GONE : View.VISIBLE
                modeCREATECLIPBOARDModeInt1ViewGONEViewVISIBLE = (modeCREATECLIPBOARDModeInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // read (safeUnbox(viewModel.linkCount.get()) == 0) ? @string/content_element_no_link_add : @string/content_element_link_add
                modeCREATECLIPBOARDStringStringFormatLinkButtonGetResourcesGetStringContentElementNoLinkAdd = ((viewModelLinkCountInt0) ? (linkButton.getResources().getString(R.string.content_element_no_link_add)) : (stringFormatLinkButtonGetResourcesGetStringContentElementLinkAdd));
        }

        if ((dirtyFlags & 0x30L) != 0) {

            this.addContentsSaveButton.setOnClickListener(viewModelClickSaveAndroidViewViewOnClickListener);
            this.addImageButton.setOnClickListener(viewModelClickAddImageAndroidViewViewOnClickListener);
            this.editButton.setOnClickListener(viewModelClickEditAndroidViewViewOnClickListener);
            this.linkButton.setOnClickListener(viewModelClickLinkAndroidViewViewOnClickListener);
            this.otherButton.setOnClickListener(viewModelClickOtherAndroidViewViewOnClickListener);
            this.playVideoButton.setOnClickListener(viewModelClickPlayVideoAndroidViewViewOnClickListener);
            // trashButton is wired to the view model's clickReplace handler.
            this.trashButton.setOnClickListener(viewModelClickReplaceAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addedText, contentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addedTitle, contentTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs only for 0x31 changes, so a mode change alone leaves the label text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkButton, modeCREATECLIPBOARDStringStringFormatLinkButtonGetResourcesGetStringContentElementNoLinkAdd);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.linkButton.setVisibility(modeCREATECLIPBOARDModeInt1ViewGONEViewVISIBLE);
            this.mboundView10.setVisibility(modeCREATECLIPBOARDModeInt1ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The header depends on both mode and title, so a change to either re-runs this call
            // with both current values.
            jp.cylevia.teachme_biz.view.helper.DatabindingHelper.setHeaderTitle(this.slideHeaderText, mode, title);
        }
    }
    // Listener Stub Implementations
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            /**
             * Each holder forwards onClick to one view-model method on the view model last given
             * to setValue.
             */
            public jp.cylevia.teachme_biz.viewmodel.ContentElementEditViewModel value;
            @Override
            public void onClick(android.view.View arg0) { 
                value.clickSave(arg0); 
            }
            /**
             * Returning null for a null view model makes the caller attach no listener at all,
             * rather than a holder with nothing to forward to.
             */
            public OnClickListenerImpl setValue(jp.cylevia.teachme_biz.viewmodel.ContentElementEditViewModel value) {
                this.value = value;
                return value == null ? null : this;
            }
        }
        public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
            public jp.cylevia.teachme_biz.viewmodel.ContentElementEditViewModel value;
            @Override
            public void onClick(android.view.View arg0) { 
                // Same pattern as the save holder; this one forwards to clickReplace.
                value.clickReplace(arg0); 
            }
            public OnClickListenerImpl1 setValue(jp.cylevia.teachme_biz.viewmodel.ContentElementEditViewModel value) {
                this.value = value;
                return value == null ? null : this;
            }
        }
        public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
            public jp.cylevia.teachme_biz.viewmodel.ContentElementEditViewModel value;
            @Override
            public void onClick(android.view.View arg0) { 
                value.clickOther(arg0); 
            }
            public OnClickListenerImpl2 setValue(jp.cylevia.teachme_biz.viewmodel.ContentElementEditViewModel value) {
                this.value = value;
                return value == null ? null : this;
            }
        }
        public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
            public jp.cylevia.teachme_biz.viewmodel.ContentElementEditViewModel value;
            @Override
            public void onClick(android.view.View arg0) { 
                value.clickAddImage(arg0); 
            }
            public OnClickListenerImpl3 setValue(jp.cylevia.teachme_biz.viewmodel.ContentElementEditViewModel value) {
                this.value = value;
                return value == null ? null : this;
            }
        }
        public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
            public jp.cylevia.teachme_biz.viewmodel.ContentElementEditViewModel value;
            @Override
            public void onClick(android.view.View arg0) { 
                value.clickEdit(arg0); 
            }
            public OnClickListenerImpl4 setValue(jp.cylevia.teachme_biz.viewmodel.ContentElementEditViewModel value) {
                this.value = value;
                return value == null ? null : this;
            }
        }
        public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
            public jp.cylevia.teachme_biz.viewmodel.ContentElementEditViewModel value;
            @Override
            public void onClick(android.view.View arg0) { 
                value.clickPlayVideo(arg0); 
            }
            public OnClickListenerImpl5 setValue(jp.cylevia.teachme_biz.viewmodel.ContentElementEditViewModel value) {
                this.value = value;
                return value == null ? null : this;
            }
        }
        public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
            public jp.cylevia.teachme_biz.viewmodel.ContentElementEditViewModel value;
            @Override
            public void onClick(android.view.View arg0) { 
                value.clickLink(arg0); 
            }
            public OnClickListenerImpl6 setValue(jp.cylevia.teachme_biz.viewmodel.ContentElementEditViewModel value) {
                this.value = value;
                return value == null ? null : this;
            }
        }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.linkCount
        flag 1 (0x2L): content
        flag 2 (0x4L): mode
        flag 3 (0x8L): title
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): mode != CREATE_CLIPBOARD
        flag 7 (0x80L): mode == CREATE_CLIPBOARD
        flag 8 (0x100L): viewModel.linkCount.get() != 0
        flag 9 (0x200L): viewModel.linkCount.get() == 0
        flag 10 (0x400L): View.VISIBLE
        flag 11 (0x800L): View.GONE
    flag mapping end*/
}
