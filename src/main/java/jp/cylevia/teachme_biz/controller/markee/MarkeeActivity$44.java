/*
 * Saves the text editor's input into a mark. It hides the soft keyboard and edittext_base, then
 * resolves the PostScript name, Typeface and stroke width from the labels of the two config
 * buttons. An existing editing mark takes precedence over the temporary mark. Afterwards the input
 * is cleared, a history snapshot is taken and the canvas is redrawn.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.markee.model.MarkElement;
import jp.cylevia.teachme_biz.controller.markee.utils.FontUtils;

public class MarkeeActivity$44 implements View.OnClickListener {
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$44(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

	@Override
	public void onClick(View view) {
	  InputMethodManager inputMethodManager = (InputMethodManager)markeeActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
      // With HIDE_NOT_ALWAYS, the keyboard is not hidden if the user explicitly forced it open.
      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      markeeActivity.findViewById(R.id.edittext_base).setVisibility(View.GONE);
      MarkElement tempMark = markeeActivity.markee.getTempMark();
      // The button labels hold display names, and FontUtils maps them back to font values.
      String editTextPS = FontUtils.getPostscriptFromName(view.getContext(), ((Button)markeeActivity.findViewById(R.id.edittext_typeface_button)).getText().toString());
      Typeface editTextTF = FontUtils.getTypefaceFromName(view.getContext(), ((Button)markeeActivity.findViewById(R.id.edittext_typeface_button)).getText().toString());
      int strokewidth = FontUtils.getStrokewidth(view.getContext(), ((Button)markeeActivity.findViewById(R.id.edittext_strokewidth_button)).getText().toString());
      if (markeeActivity.markee.getEditingTextMark() != null) {
    	  MarkElement em = markeeActivity.markee.getEditingTextMark();
    	  em.setPostscriptName(editTextPS);
    	  em.setTypeface(editTextTF);
    	  em.setStrokewidth(strokewidth);
    	  em.setString(markeeActivity.editText.getText().toString());
          // Clearing the editing mark ends that edit, so the next save goes to the temporary mark.
          markeeActivity.markee.setEditingTextMark(null);
      } else if (tempMark != null) {
        tempMark.setString(markeeActivity.editText.getText().toString());
        tempMark.setPostscriptName(editTextPS);
        tempMark.setTypeface(editTextTF);
        tempMark.setStrokewidth(strokewidth);
        markeeActivity.markee.addMark(markeeActivity.markee.getTempMark());
        // A clone replaces the temporary mark, so placing the next text does not alter the mark
        // just added.
        markeeActivity.markee.setTempMark(tempMark.clone());
      }

      markeeActivity.editText.getEditableText().clear();
      // A snapshot is recorded even when neither mark existed.
      markeeActivity.historyManager.add(markeeActivity.markee.clone());
      markeeActivity.drawView.invalidate();
	}
}
