/*
 * Compound search field that inflates its layout into itself and wires the text field and the
 * cancel button to an OnSearchListener. Pressing Enter with non-empty text reports the text
 * through onSearch and hides the keyboard. The cancel button reports onCancel and then empties the
 * field. The keyboard is shown when the field gains focus and hidden when it loses focus. The
 * listener is optional, and each callback is skipped while it is null.
 */
package jp.cylevia.teachme_biz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.util.Strings;

public class SearchBar extends LinearLayout {

    public OnSearchListener mListener;

    /**
     * 検索ボタンのリスナー
     */
    public interface OnSearchListener {
        void onSearch(String string);
        void onCancel();
    }

    /**
     * 検索ボタンのリスナーを登録
     *
     * @param listener　OnSearchListener
     */
    public void setOnSearchListener(final OnSearchListener listener) {
        mListener = listener;
    }

    /**
     * 検索バーのコンストラクタです。
     */
    public SearchBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // onCreate runs from the constructor, so the child views and their listeners exist as soon
        // as the bar is inflated from XML.
        onCreate();
    }

    /**
     * レイアウトを読み込み、入力欄とキャンセルボタンのリスナーを設定します。
     */
    public final void onCreate() {
        // Passing this as root attaches the layout's views to this LinearLayout, so the returned
        // view is this bar and findViewById searches its children.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.search_bar, this);
        final EditText searchWord = (EditText) view.findViewById(R.id.edit_text_search_key);
        searchWord.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager == null) {
                    return;
                }

                if (hasFocus) {
                    // On focus the keyboard is requested with SHOW_FORCED, and it is hidden
                    // through the field's window token when focus leaves.
                    inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                } else {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
        searchWord.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
                // Only the release of Enter acts, so one press triggers one search. The key press
                // itself returns false and passes on to the field.
                if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // 空の場合は何もしない
                    if (searchWord.getText() == null || Strings.isNullOrEmpty(searchWord.getText().toString())) {
                        // Empty or null text still returns true, which consumes Enter so the field
                        // does not handle it. No search is reported and the keyboard stays open.
                        return true;
                    }
                    final String word = searchWord.getText().toString();

                    // イベントを通知
                    if (mListener != null) {
                        mListener.onSearch(word);
                    }

                    // キーボードを隠す
                    final InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                // Every other key is left to the EditText.
                return false;
            }
        });
        final View searchButton = view.findViewById(R.id.search_cancel_button);
        searchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first, while the field still holds the old text, and the
                // text is cleared afterwards.
                if (mListener != null) {
                    mListener.onCancel();
                }
                searchWord.setText("");
            }
        });
    }
}
