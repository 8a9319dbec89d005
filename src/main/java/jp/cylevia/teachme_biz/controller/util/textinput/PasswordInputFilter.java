/*
 * An InputFilter that limits input to printable ASCII characters from space through tilde and caps
 * the field at mMax chars. A return of null keeps the insertion unchanged. Text returned in its
 * place replaces the insertion, and an empty string rejects it.
 */
package jp.cylevia.teachme_biz.controller.util.textinput;

import android.text.InputFilter;
import android.text.Spanned;

public class PasswordInputFilter implements InputFilter {

    public final int mMax = 64;

    @Override
    public CharSequence filter(CharSequence charSequence,
                               int start,
                               int end,
                               Spanned spanned,
                               int dstart,
                               int dend) {
        if (charSequence.toString().matches("^[0-9a-zA-Z -/:-@\\[-\\`\\{-\\~]+$")) {
            // Room left after the edit is the limit minus the text that survives outside the
            // replaced range. With 60 chars present, nothing selected and a 10-char paste, keep is
            // 4 and only the first 4 chars are inserted.
            int keep = mMax - (spanned.length() - (dend - dstart));
            int nextEnd = 0;
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null;
            } else {
                nextEnd = start + keep;

                // Stops the cut from splitting a surrogate pair. If that leaves nothing, the
                // insertion is dropped.
                if (Character.isHighSurrogate(charSequence.charAt(nextEnd - 1))) {
                    --nextEnd;
                    if (nextEnd == start) {
                        return "";
                    }
                }

                return charSequence.subSequence(start, nextEnd);
            }
        } else {
            return "";
        }
    }
}
