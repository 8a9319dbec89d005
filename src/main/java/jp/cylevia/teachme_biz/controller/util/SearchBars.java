/*
 * Wires a search field inside the given view, which must contain edit_text_search_key and
 * search_cancel_button. Gaining focus shows the keyboard and the cancel button, and losing focus
 * hides both. Releasing Enter passes non-empty text to the listener and hides the keyboard. The
 * cancel button notifies the listener and then clears the field.
 */
package jp.cylevia.teachme_biz.controller.util;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import jp.cylevia.teachme_biz.R;

public abstract class SearchBars {

    public interface SearchBarListener {
        void onKeywordEntered(String keyword);
        void onCanceled();
    }

    public static void create(Activity activity, View view, SearchBarListener listener) {
        EditText searchWord = (EditText) view.findViewById(R.id.edit_text_search_key);

        searchWord.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (hasFocus) {
                    imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);

                    view.findViewById(R.id.search_cancel_button).setVisibility(View.VISIBLE);
                } else {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    view.findViewById(R.id.search_cancel_button).setVisibility(View.GONE);
                }
            }
        });
        searchWord.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Enter is acted on only at key-up, and that event is consumed even when the field
                // is empty, so an empty search does nothing. Key-down and all other keys return
                // false and keep their default handling.
                if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (searchWord.getText() != null && !Strings.isNullOrEmpty(searchWord.getText().toString())) {
                        String keyword = searchWord.getText().toString();
                        listener.onKeywordEntered(keyword);
                        InputMethodManager imm =(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });

        view.findViewById(R.id.search_cancel_button)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The listener is notified first, and only then is the text cleared.
                        listener.onCanceled();
                        searchWord.setText("");
                    }
                });
    }
}
