/*
 * OK button handler that returns the activity's current text to the caller with RESULT_OK under
 * the extra key edit_result, then finishes.
 */
package jp.cylevia.teachme_biz.controller.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public class EditTextOkListener implements View.OnClickListener {
	private final EditTextActivity activity;
	
	public EditTextOkListener(EditTextActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("edit_result", activity.mEditText.getText().toString());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
