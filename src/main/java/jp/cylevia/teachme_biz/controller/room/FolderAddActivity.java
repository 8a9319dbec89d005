/*
 * Takes the folder type from the intent, titles the header with it and waits for the right header
 * button. That button checks the trimmed name and then hands the name and description to
 * FolderAddActivity$1, together with a processing progress message. The left header button leaves
 * without creating anything.
 */
package jp.cylevia.teachme_biz.controller.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.model.constant.FolderType;

/**
 * フォルダ作成画面. The folder gets the given type's status; the name is required.
 */
public class FolderAddActivity extends AppCompatActivity {

	public static final String EXTRA_FOLDER_TYPE = "folder_type";

	public FolderType folderType;

	public EditText nameEditText;
	public EditText textEditText;

	public static Intent createIntent(Context context, FolderType folderType) {
		Intent intent = new Intent(context, FolderAddActivity.class);
		intent.putExtra(EXTRA_FOLDER_TYPE, folderType);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_folder_add);

		// getSerializableExtra gives null when the extra is absent, as it is when the screen is
		// started without createIntent.
		folderType = (FolderType) getIntent().getSerializableExtra(EXTRA_FOLDER_TYPE);
		if (folderType == null) {
			// Without this default, the header title line below would fail on a null type.
			folderType = FolderType.PRIVATE;
		}

		((TextView) findViewById(R.id.header_title)).setText(folderType.getStringId());
		nameEditText = (EditText) findViewById(R.id.room_name_edit_text);
		textEditText = (EditText) findViewById(R.id.room_text_edit_text);

		findViewById(R.id.header_left_button).setOnClickListener(v -> finish());
		findViewById(R.id.header_right_button).setOnClickListener(v -> createFolder());
	}

	private void createFolder() {
		// Trimming makes a name of only spaces empty, so it is rejected below.
		String displayName = nameEditText.getText().toString().trim();
		if (TextUtils.isEmpty(displayName)) {
			// The error uses the name placeholder text and stops here. Nothing is sent until a
			// name is given.
			nameEditText.setError(getString(R.string.room_edit_placeholder_displayname));
			return;
		}
		// The description is neither trimmed nor required. It may be empty.
		String text = textEditText.getText().toString();
		new FolderAddActivity$1(this, this, R.string.progress_message_processing, displayName, text).execute();
	}
}
