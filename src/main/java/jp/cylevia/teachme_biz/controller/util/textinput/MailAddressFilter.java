/*
 * An InputFilter that accepts an insertion only if all of it is ASCII letters, digits, @, dot,
 * underscore, hyphen or plus. Any other character makes the whole insertion become empty instead.
 */
package jp.cylevia.teachme_biz.controller.util.textinput;

import android.text.InputFilter;
import android.text.Spanned;

public class MailAddressFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence charSequence,
                               int start,
                               int end,
                               Spanned spanned,
                               int dstart,
                               int dend) {

        if (charSequence.toString().matches("^[0-9a-zA-Z@._\\-\\+]+$")) {
            return charSequence;
        } else {
            return "";
        }
    }
}
