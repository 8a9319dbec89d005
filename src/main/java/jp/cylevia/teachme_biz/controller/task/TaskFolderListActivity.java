/*
 * Lets the user pick a room for a task and returns its id to the caller. The next button starts
 * disabled and light gray. A selection change reported through setSelection enables it, and
 * pressing it sets RESULT_OK with the selected folder's id as "room_id" and closes the screen.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.room.AbstractFolderSelectionActivity;

/**
 * ルーム指定画面
 */
public class TaskFolderListActivity extends AbstractFolderSelectionActivity {

	public Button nextButton;

	public static Intent createIntent(Context context) {
		Intent intent = new Intent(context, TaskFolderListActivity.class);
		return intent;
	}

	/**
	 * Does nothing when no folder is selected, so the screen stays open.
	 */
	private void handleNextButtonClick(View v) {
		if (getSelectedFolder() != null) {
			Intent intent = new Intent();
			intent.putExtra("room_id", getSelectedFolder().getId());
			setResult(RESULT_OK, intent);
			finish();
		}
	}

    @Override
    public int getTitleString() {
	return R.string.select_room_for_task;
    }

	/**
	 * Only enables the button; a null selection leaves the button's state unchanged.
	 */
	public void onChangeSelection() {
		if (selectedFolder != null) {
			nextButton.setEnabled(true);
			nextButton.setBackgroundResource(R.drawable.button_blue);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		nextButton = (Button) findViewById(R.id.next_button);
		nextButton.setVisibility(View.VISIBLE);
		nextButton.setEnabled(false);
		nextButton.setBackgroundResource(R.drawable.button_light_gray);
		nextButton.setOnClickListener(v -> handleNextButtonClick(v));
	}

	@Override
	public void setSelection() {
		onChangeSelection();
	}

}
