/*
 * Abstract binding for the content element editing screen. It holds non-null references to the
 * screen's views, such as the header and footer bars, the title and text editors with their
 * character counters, the image area, and the edit, trash, link, back and forward buttons. It also
 * holds four bindable variables: the element being edited, the edit mode, a title string and the
 * view model. Those variables are set through abstract setters that a concrete subclass
 * implements.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.controller.edit.element.ContentsElementEditActivity;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.viewmodel.ContentElementEditViewModel;

public abstract class ActivityContentElementBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout addContentsHeaderbar;
    @NonNull
    public final Button addContentsSaveButton;
    @NonNull
    public final TextView addImageButton;
    @NonNull
    public final ImageView addedImage;
    @NonNull
    public final EditText addedText;
    @NonNull
    public final EditText addedTitle;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final FrameLayout editButton;
    @NonNull
    public final ImageView editButtonImage;
    @NonNull
    public final TextView editButtonText;
    @NonNull
    public final TextView emptyImage;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ImageView forwardButton;
    @NonNull
    public final TextView linkButton;
    @Bindable
    public ContentsElement mContent;
    @Bindable
    public ContentsElementEditActivity.ContentsEditMode mMode;
    @Bindable
    public String mTitle;
    @Bindable
    public ContentElementEditViewModel mViewModel;
    @NonNull
    public final TextView otherButton;
    @NonNull
    public final FrameLayout pageFooter;
    @NonNull
    public final TextView playVideoButton;
    @NonNull
    public final ScrollView scrollView1;
    @NonNull
    public final TextView slideHeaderText;
    @NonNull
    public final TextView textCharacterCount;
    @NonNull
    public final TextView titleCharacterCount;
    @NonNull
    public final FrameLayout trashButton;

    /**
     * Each setter accepts null. How a new value reaches the views is left to the concrete
     * subclass.
     */
    public abstract void setContent(@Nullable ContentsElement contentsElement);

    public abstract void setMode(@Nullable ContentsElementEditActivity.ContentsEditMode contentsEditMode);

    public abstract void setTitle(@Nullable String title);

    public abstract void setViewModel(@Nullable ContentElementEditViewModel contentElementEditViewModel);

    public ActivityContentElementBinding(Object obj, View view, int i, FrameLayout addContentsHeaderbar, Button addContentsSaveButton, TextView addImageButton, ImageView addedImage, EditText addedText, EditText addedTitle, ImageView backButton, FrameLayout editButton, ImageView editButtonImage, TextView editButtonText, TextView emptyImage, TextView footerText, ImageView forwardButton, TextView linkButton, TextView otherButton, FrameLayout pageFooter, TextView playVideoButton, ScrollView scrollView1, TextView slideHeaderText, TextView textCharacterCount, TextView titleCharacterCount, FrameLayout trashButton) {
        super(obj, view, i);
        this.addContentsHeaderbar = addContentsHeaderbar;
        this.addContentsSaveButton = addContentsSaveButton;
        this.addImageButton = addImageButton;
        this.addedImage = addedImage;
        this.addedText = addedText;
        this.addedTitle = addedTitle;
        this.backButton = backButton;
        this.editButton = editButton;
        this.editButtonImage = editButtonImage;
        this.editButtonText = editButtonText;
        this.emptyImage = emptyImage;
        this.footerText = footerText;
        this.forwardButton = forwardButton;
        this.linkButton = linkButton;
        this.otherButton = otherButton;
        this.pageFooter = pageFooter;
        this.playVideoButton = playVideoButton;
        this.scrollView1 = scrollView1;
        this.slideHeaderText = slideHeaderText;
        this.textCharacterCount = textCharacterCount;
        this.titleCharacterCount = titleCharacterCount;
        this.trashButton = trashButton;
    }
}
