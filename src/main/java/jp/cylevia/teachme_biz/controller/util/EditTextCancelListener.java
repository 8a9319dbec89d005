/*
 * Cancel button handler that finishes the EditTextActivity with RESULT_CANCELED and no result
 * data.
 */
package jp.cylevia.teachme_biz.controller.util;

import android.app.Activity;
import android.view.View;

public class EditTextCancelListener implements View.OnClickListener {
	private final EditTextActivity activity;
	
	public EditTextCancelListener(EditTextActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
