/*
 * Wraps a yes/cancel AlertDialog. Subclasses implement onConfirmed, may override onCanceled, and
 * call execute to show the dialog.
 */
package jp.cylevia.teachme_biz.controller.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import jp.cylevia.teachme_biz.R;

public abstract class ConfirmTask {
	public AlertDialog dialog = null;
	public boolean confirm = false;
	
	public ConfirmTask(Context context, String title, String message){
		init(context, title, message, context.getString(R.string.yes_text));
	}
	
	/**
	 * The resource ids are resolved once at construction, so a later locale change does not update
	 * the texts.
	 */
	public ConfirmTask(Context context, int titleId, int messageId){
		init(context, context.getString(titleId), context.getString(messageId), context.getString(R.string.yes_text));
	}

	public final void init(Context context, String title, String message, String confirmText) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		
		builder.setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				ConfirmTask.this.onConfirmed();
			}
		});
		
		// Only a tap on the negative button calls onCanceled. Dismissing with back or by tapping
		// outside calls neither callback.
		builder.setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				ConfirmTask.this.onCanceled();
			}
		});
		
		dialog = builder.create();
	}
	
	/**
	 * The dialog is built in the constructor, so execute can be called again to show the same
	 * dialog.
	 */
	public void execute(){
		dialog.show();
	}

	public void onCanceled() {
		// do nothing
	}

	public abstract void onConfirmed();
}
