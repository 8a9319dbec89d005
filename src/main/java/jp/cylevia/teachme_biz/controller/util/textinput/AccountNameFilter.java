/*
 * An InputFilter that keeps the typed or pasted text only if all of it is ASCII letters, digits,
 * dot, underscore or hyphen. Otherwise it inserts nothing, so one bad character rejects the whole
 * insertion.
 */
package jp.cylevia.teachme_biz.controller.util.textinput;

import android.text.InputFilter;
import android.text.Spanned;

public class AccountNameFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence charSequence,
                               int start,
                               int end,
                               Spanned spanned,
                               int dstart,
                               int dend) {
        if (charSequence.toString().matches("^[0-9a-zA-Z._\\-]+$")) {
            return charSequence;
        } else {
            return "";
        }
    }
}
