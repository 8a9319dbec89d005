package jp.cylevia.teachme_biz.view.helper;

import android.text.TextUtils;
import android.widget.TextView;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.edit.element.ContentsElementEditActivity.ContentsEditMode;

/**
 * Binding helpers that the data-binding classes call.
 */
public class DatabindingHelper {

    /**
     * The element editor's header: the element's title, or, while it has none, what is being edited (the cover,
     * a step or a clip).
     */
    public static void setHeaderTitle(TextView textView, ContentsEditMode mode, String title) {
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
        } else if (mode == ContentsEditMode.CREATE_CONTENT || mode == ContentsEditMode.UPDATE_CONTENT) {
            textView.setText(R.string.content_element_header_cover);
        } else if (mode == ContentsEditMode.CREATE_CLIPBOARD || mode == ContentsEditMode.UPDATE_CLIPBOARD) {
            textView.setText(R.string.content_element_header_clip);
        } else {
            textView.setText(R.string.content_element_header_step);
        }
    }
}
