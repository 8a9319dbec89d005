/*
 * Binds the video trim and mute screen to a VideoTrimMuteViewModel. Four observable booleans on
 * the view model (editing, mute, hasAudio, playing) decide button visibility, drawables, text
 * colour and the title, and four click listeners send taps back to view-model actions. All state
 * passes through mDirtyFlags. Setters and field-change callbacks set bits under the object lock
 * and ask for a rebind, and executeBindings takes and clears those bits, reads only the
 * observables whose bits are set, re-registers them and writes only the views they affect. The
 * constructor creates the listeners before calling invalidateAll, because the first full pass is
 * what attaches them.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.R;

/**
 * Implementing the callback Listener interface lets each OnClickListener built with `this` and a
 * numeric id hand its clicks to _internalCallbackOnClick with that id.
 */
public class ActivityVideoTrimMuteBindingImpl extends ActivityVideoTrimMuteBinding implements jp.cylevia.teachme_biz.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because mapBindings is given no table of included layouts for this screen.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the ids of views that carry no binding expression, used by mapBindings alongside the
     * tagged views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to fixed slots 9 to 16 of the bindings array, and slots 0 to 8 hold the root and
        // the tagged views. That gives 17 slots, the size passed to mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.video_view, 10);
        sViewsWithIds.put(R.id.controller_container, 11);
        sViewsWithIds.put(R.id.simple_seek_bar, 12);
        sViewsWithIds.put(R.id.current_time_text_view, 13);
        sViewsWithIds.put(R.id.duration_time_text_view, 14);
        sViewsWithIds.put(R.id.trimming_view, 15);
        sViewsWithIds.put(R.id.time_balloon_text_view, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback30;
    /**
     * Listener id 3: attached to muteButton and dispatched to toggleMute. mCallback30 is id 1
     * (playButton, playVideo).
     */
    @Nullable
    public final View.OnClickListener mCallback32;
    /**
     * Listener id 2: attached to pauseButton and dispatched to pauseVideo.
     */
    @Nullable
    public final View.OnClickListener mCallback31;
    /**
     * Listener id 4: attached to editExplanationView and dispatched to terminateFirstTimePopup.
     */
    @Nullable
    public final View.OnClickListener mCallback33;

    public ActivityVideoTrimMuteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 17-slot array, placing tagged views by
        // their tag index and the others by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityVideoTrimMuteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding can register; updateRegistration
        // below uses slots 0 to 3. Each cast must match the position of the matching parameter in
        // the superclass constructor.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[2]
            , (com.daasuu.bl.BubbleLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (jp.cylevia.teachme_biz.view.TimeBalloonTextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (jp.cylevia.teachme_biz.view.TrimmingView) bindings[15]
            , (net.protyposis.android.mediaplayer.VideoView) bindings[10]
            );
        // Clears the layout tags that mapBindings matched on, now that each view is held in a
        // field.
        this.addButton.setTag(null);
        this.editButton.setTag(null);
        this.editExplanationView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.muteButton.setTag(null);
        this.pauseButton.setTag(null);
        this.playButton.setTag(null);
        this.simpleSeekBarLayout.setTag(null);
        this.title.setTag(null);
        // Records this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback30 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 1);
        mCallback32 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 3);
        mCallback31 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 2);
        mCallback33 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 4);
        // Must come after the listeners are assigned, since the full pass it requests is the one
        // that calls setOnClickListener with them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the "all" bit, and every mask in executeBindings (0x3f, 0x31, 0x36,
                // 0x38) includes it, so this alone makes every section run. Plain assignment is
                // enough because 0x20 already covers every other bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings. This binding holds no child
            // bindings that would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the variable id used for the view model, and it is the same id given to
        // notifyPropertyChanged below. Any other id returns false so the caller knows this binding
        // does not hold that variable.
        if (21 == variableId) {
            setViewModel((jp.cylevia.teachme_biz.viewmodel.VideoTrimMuteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.cylevia.teachme_biz.viewmodel.VideoTrimMuteViewModel ViewModel) {
        // The field is written before the bit is set, so the pass that reads the bit sees the new
        // view model. Bit 0x10 is part of masks 0x31, 0x36 and 0x38, so all three view-model
        // sections re-read their observables and swap their registrations.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isEditing, 1 isMute, 2 hasAudio,
        // 3 isPlaying. Returning true, which happens only when a bit was set, tells the base class
        // to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEditing((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsMute((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHasAudio((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsPlaying((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsEditing(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEditing, int fieldId) {
        // fieldId 0 means the observable's whole value changed, and it is the only case that marks
        // the binding dirty. Bit 0x1 falls inside mask 0x31, the editing section.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsMute(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsMute, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls inside mask 0x36, the mute section.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHasAudio(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasAudio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 also falls inside mask 0x36, so a hasAudio change re-evaluates the
                    // mute button even though isMute did not change.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsPlaying(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 falls inside mask 0x38, the play/pause section.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the shared flags under the lock. A change that arrives while this
        // pass runs sets new bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEditing = null;
        boolean ViewModelIsEditingGet = false;
        int muteButtonViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsMute = null;
        boolean ViewModelIsMuteGet = false;
        int editButtonViewINVISIBLEViewVISIBLE = 0;
        android.graphics.drawable.Drawable addButtonJavaLangObjectNullableAndroidxAppcompatAppCompatResourcesGetDrawableAddButtonGetContextIsEditingGetAndroidRDrawableButtonCutBgAndroidRDrawableButtonCutDoneBg = null;
        android.graphics.drawable.Drawable muteButtonJavaLangObjectNullableAndroidxAppcompatAppCompatResourcesGetDrawableMuteButtonGetContextIsMuteGetAndroidRDrawableButtonVideoMuteOnBgAndroidRDrawableButtonVideoMuteOffBg = null;
        java.lang.String androidStringVideoMuteTextMuteButtonGetResourcesGetVideoMuteOnAndroidStringVideoMuteOn = null;
        int muteButtonAndroidRColorWhiteMuteButtonAndroidRColorBlack = 0;
        jp.cylevia.teachme_biz.viewmodel.VideoTrimMuteViewModel ViewModel = mViewModel;
        boolean ViewModelHasNoAudio = false;
        boolean ViewModelIsMuteOrHasNoAudio = false;
        java.lang.String titleAndroidStringContentElementVideoTrimMute = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasAudio = null;
        android.graphics.drawable.Drawable muteButtonJavaLangObjectNullableAndroidxAppcompatAppCompatResourcesGetDrawableMuteButtonGetContextIsMuteGetAndroidRDrawableButtonVideoMuteOnAndroidRDrawableButtonVideoMuteOn = null;
        boolean ViewModelIsPlayingGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPlaying = null;
        int pauseButtonViewVISIBLEViewINVISIBLE = 0;
        int playButtonViewINVISIBLEViewVISIBLE = 0;

        // 0x3f covers bits 0 to 5: any observable, the view model itself, or "all". If none is
        // set, no view-model value is read at all.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 means isEditing changed, the view model was replaced, or everything is invalid.
            if ((dirtyFlags & 0x31L) != 0) {

                // With no view model, ViewModelIsEditing stays null. Registering null in slot 0
                // drops the listener on any previous observable, and safeUnbox turns the null into
                // false.
                if (ViewModel != null) {
                    // read ViewModel.isEditing
                    ViewModelIsEditing = ViewModel.isEditing();
                }
                // Slot 0 must match case 0 of onFieldChange so that later isEditing changes set
                // bit 0x1.
                updateRegistration(0, ViewModelIsEditing);

                // read ViewModel.isEditing.get()
                ViewModelIsEditingGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsEditing != null ? ViewModelIsEditing.get() : null);
                // The branch bits set here go only into the local copy and never reach
                // mDirtyFlags.
                if((dirtyFlags & 0x31L) != 0) {
                    // Example: isEditing true gives addButton button_cut_done_bg, makes muteButton
                    // VISIBLE, makes editButton and simpleSeekBarLayout INVISIBLE, and sets the
                    // title to content_element_video_trim_mute. False gives the opposite
                    // visibilities, button_cut_bg and video_preview_title.
                    if(ViewModelIsEditingGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // read ViewModel.isEditing.get() ? @drawable/button_cut_done_bg : @drawable/button_cut_bg
                addButtonJavaLangObjectNullableAndroidxAppcompatAppCompatResourcesGetDrawableAddButtonGetContextIsEditingGetAndroidRDrawableButtonCutBgAndroidRDrawableButtonCutDoneBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(addButton.getContext(), ViewModelIsEditingGet ? R.drawable.button_cut_done_bg : R.drawable.button_cut_bg);
                // read ViewModel.isEditing.get() ? View.VISIBLE : View.INVISIBLE
                muteButtonViewVISIBLEViewINVISIBLE = ViewModelIsEditingGet ? View.VISIBLE : View.INVISIBLE;
                // read ViewModel.isEditing.get() ? View.INVISIBLE : View.VISIBLE
                editButtonViewINVISIBLEViewVISIBLE = ViewModelIsEditingGet ? View.INVISIBLE : View.VISIBLE;
                // read ViewModel.isEditing.get() ? @string/content_element_video_trim_mute : @string/video_preview_title
                titleAndroidStringContentElementVideoTrimMute = ((ViewModelIsEditingGet) ? (title.getResources().getString(R.string.content_element_video_trim_mute)) : (title.getResources().getString(R.string.video_preview_title)));
            }
            // 0x36 covers isMute, hasAudio, the view model and "all". hasAudio is in this mask
            // because the mute button's look depends on it.
            if ((dirtyFlags & 0x36L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.isMute
                    ViewModelIsMute = ViewModel.isMute();
                }
                // Slot 1 pairs with case 1 of onFieldChange.
                updateRegistration(1, ViewModelIsMute);

                // read ViewModel.isMute.get()
                ViewModelIsMuteGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsMute != null ? ViewModelIsMute.get() : null);
                if((dirtyFlags & 0x36L) != 0) {
                    // Not muted sets 0x4000, the only branch bit in this method that is tested
                    // again: it gates the hasAudio read below.
                    if(ViewModelIsMuteGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // 0x38 covers isPlaying, the view model and "all".
            if ((dirtyFlags & 0x38L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.isPlaying
                    ViewModelIsPlaying = ViewModel.isPlaying();
                }
                // Slot 3 pairs with case 3 of onFieldChange.
                updateRegistration(3, ViewModelIsPlaying);

                // read ViewModel.isPlaying.get()
                ViewModelIsPlayingGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsPlaying != null ? ViewModelIsPlaying.get() : null);
                if((dirtyFlags & 0x38L) != 0) {
                    // The two visibilities are always opposite, so exactly one of play and pause
                    // shows. With a null view model, isPlaying unboxes to false and the play
                    // button shows.
                    if(ViewModelIsPlayingGet) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                // read ViewModel.isPlaying.get() ? View.INVISIBLE : View.VISIBLE
                playButtonViewINVISIBLEViewVISIBLE = ViewModelIsPlayingGet ? View.INVISIBLE : View.VISIBLE;
                // read ViewModel.isPlaying.get() ? View.VISIBLE : View.INVISIBLE
                pauseButtonViewVISIBLEViewINVISIBLE = ViewModelIsPlayingGet ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // hasAudio is only read while the view model is not muted
        if ((dirtyFlags & 0x4000L) != 0) {

                // 0x4000 is set only in the 0x36 block when isMute is false. On a muted pass, slot
                // 2 is neither re-read nor re-registered and ViewModelHasNoAudio keeps its default
                // false, which the OR below ignores anyway because isMute is true.
                if (ViewModel != null) {
                    // read ViewModel.hasAudio
                    ViewModelHasAudio = ViewModel.getHasAudio();
                }
                // Slot 2 pairs with case 2 of onFieldChange.
                updateRegistration(2, ViewModelHasAudio);

                // read !ViewModel.hasAudio.get()
                ViewModelHasNoAudio = !androidx.databinding.ViewDataBinding.safeUnbox(ViewModelHasAudio != null ? ViewModelHasAudio.get() : null);
        }
        // Combines isMute || !hasAudio into one switch for the four mute-button properties.
        // Example: isMute false with hasAudio false gives true, so the on drawables, white text
        // and video_mute_text formatted with video_mute_on. isMute false with hasAudio true gives
        // the off drawables and black text.
        if((dirtyFlags & 0x36L) != 0) {
            // read ViewModel.isMute.get() ? true : !ViewModel.hasAudio.get()
            ViewModelIsMuteOrHasNoAudio = ((ViewModelIsMuteGet) ? true : (ViewModelHasNoAudio));
            // As above, these branch bits stay in the local copy.
            if((dirtyFlags & 0x36L) != 0) {
                if(ViewModelIsMuteOrHasNoAudio) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            // read (ViewModel.isMute.get() || !ViewModel.hasAudio.get()) ? @drawable/button_video_mute_on_bg : @drawable/button_video_mute_off_bg
            muteButtonJavaLangObjectNullableAndroidxAppcompatAppCompatResourcesGetDrawableMuteButtonGetContextIsMuteGetAndroidRDrawableButtonVideoMuteOnBgAndroidRDrawableButtonVideoMuteOffBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(muteButton.getContext(), ViewModelIsMuteOrHasNoAudio ? R.drawable.button_video_mute_on_bg : R.drawable.button_video_mute_off_bg);
            // read (ViewModel.isMute.get() || !ViewModel.hasAudio.get()) ? @string/video_mute_on : @string/video_mute_off
            androidStringVideoMuteTextMuteButtonGetResourcesGetVideoMuteOnAndroidStringVideoMuteOn = ((ViewModelIsMuteOrHasNoAudio) ? (muteButton.getResources().getString(R.string.video_mute_on)) : (muteButton.getResources().getString(R.string.video_mute_off)));
            // read @string/video_mute_text
            androidStringVideoMuteTextMuteButtonGetResourcesGetVideoMuteOnAndroidStringVideoMuteOn = muteButton.getResources().getString(R.string.video_mute_text, androidStringVideoMuteTextMuteButtonGetResourcesGetVideoMuteOnAndroidStringVideoMuteOn);
            // read (ViewModel.isMute.get() || !ViewModel.hasAudio.get()) ? @drawable/button_video_mute_on : @drawable/button_video_mute_off
            muteButtonJavaLangObjectNullableAndroidxAppcompatAppCompatResourcesGetDrawableMuteButtonGetContextIsMuteGetAndroidRDrawableButtonVideoMuteOnAndroidRDrawableButtonVideoMuteOn = androidx.appcompat.content.res.AppCompatResources.getDrawable(muteButton.getContext(), ViewModelIsMuteOrHasNoAudio ? R.drawable.button_video_mute_on : R.drawable.button_video_mute_off);
            // read (ViewModel.isMute.get() || !ViewModel.hasAudio.get()) ? @color/white : @color/black
            muteButtonAndroidRColorWhiteMuteButtonAndroidRColorBlack = ((ViewModelIsMuteOrHasNoAudio) ? (getColorFromResource(muteButton, R.color.white)) : (getColorFromResource(muteButton, R.color.black)));
        }

        // Writes the editing-dependent values. simpleSeekBarLayout reuses editButton's visibility,
        // so the seek bar hides exactly while editing.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.addButton, addButtonJavaLangObjectNullableAndroidxAppcompatAppCompatResourcesGetDrawableAddButtonGetContextIsEditingGetAndroidRDrawableButtonCutBgAndroidRDrawableButtonCutDoneBg);
            this.editButton.setVisibility(editButtonViewINVISIBLEViewVISIBLE);
            this.muteButton.setVisibility(muteButtonViewVISIBLEViewINVISIBLE);
            this.simpleSeekBarLayout.setVisibility(editButtonViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleAndroidStringContentElementVideoTrimMute);
        }
        // Listeners are attached only on an "all" pass. Replacing the view model does not need
        // them re-attached, because each click reads mViewModel at the moment it happens.
        if ((dirtyFlags & 0x20L) != 0) {

            this.editExplanationView.setOnClickListener(mCallback33);
            this.muteButton.setOnClickListener(mCallback32);
            this.pauseButton.setOnClickListener(mCallback31);
            this.playButton.setOnClickListener(mCallback30);
        }
        // Same mask that computed the mute values, so these views are written only when those
        // locals hold fresh values.
        if ((dirtyFlags & 0x36L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.muteButton, muteButtonJavaLangObjectNullableAndroidxAppcompatAppCompatResourcesGetDrawableMuteButtonGetContextIsMuteGetAndroidRDrawableButtonVideoMuteOnBgAndroidRDrawableButtonVideoMuteOffBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.muteButton, muteButtonJavaLangObjectNullableAndroidxAppcompatAppCompatResourcesGetDrawableMuteButtonGetContextIsMuteGetAndroidRDrawableButtonVideoMuteOnAndroidRDrawableButtonVideoMuteOn);
            // The text is video_mute_text formatted with either video_mute_on or video_mute_off as
            // its argument.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.muteButton, androidStringVideoMuteTextMuteButtonGetResourcesGetVideoMuteOnAndroidStringVideoMuteOn);
            this.muteButton.setTextColor(muteButtonAndroidRColorWhiteMuteButtonAndroidRColorBlack);
        }
        // Play and pause visibilities, computed together in the 0x38 section.
        if ((dirtyFlags & 0x38L) != 0) {

            this.pauseButton.setVisibility(pauseButtonViewVISIBLEViewINVISIBLE);
            this.playButton.setVisibility(playButtonViewINVISIBLEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 play, 2 pause, 3
        // mute, 4 edit explanation. Each case reads mViewModel at click time, so a click before
        // setViewModel, or after it was set to null, does nothing.
        switch(sourceId) {
            case 1: {
                // ViewModel
                jp.cylevia.teachme_biz.viewmodel.VideoTrimMuteViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                // Guards every view-model call; with no view model the click is ignored.
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    ViewModel.playVideo();
                }
                break;
            }
            case 3: {
                // ViewModel
                jp.cylevia.teachme_biz.viewmodel.VideoTrimMuteViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    // Only flips state on the view model; the button's new look arrives through
                    // the isMute observable and bit 0x2.
                    ViewModel.toggleMute();
                }
                break;
            }
            case 2: {
                // ViewModel
                jp.cylevia.teachme_biz.viewmodel.VideoTrimMuteViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    ViewModel.pauseVideo();
                }
                break;
            }
            case 4: {
                // ViewModel
                jp.cylevia.teachme_biz.viewmodel.VideoTrimMuteViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    // Reached from editExplanationView via listener id 4.
                    ViewModel.terminateFirstTimePopup();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.isEditing
        flag 1 (0x2L): ViewModel.isMute
        flag 2 (0x4L): ViewModel.hasAudio
        flag 3 (0x8L): ViewModel.isPlaying
        flag 4 (0x10L): ViewModel
        flag 5 (0x20L): all
        flag 14 (0x4000L): !ViewModel.isMute.get()
    flag mapping end*/
}
