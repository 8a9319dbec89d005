/*
 * Shows a multi-line editor prefilled from the starting intent, with a length limit and a live
 * "count/max" label. createIntent packs the limit and the text, and onCreate reads them back,
 * using 200 when no limit was given. The header's left and right buttons hand control to the
 * cancel and OK listeners.
 */
package jp.cylevia.teachme_biz.controller.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import jp.cylevia.teachme_biz.R;

/**
 * 複数行テキストの編集画面. The text comes back under "edit_result" (EditTextOkListener); Cancel
 * returns RESULT_CANCELED (EditTextCancelListener).
 */
public class EditTextActivity extends AppCompatActivity {

	public static final String EXTRA_MAX_LENGTH = "max_length";
	public static final String EXTRA_TEXT = "text";

	public EditText mEditText;
	public TextView mTextCount;
	public int mMaxLength;

	public static Intent createIntent(Context context, int maxLength, String text) {
		Intent intent = new Intent(context, EditTextActivity.class);
		intent.putExtra(EXTRA_MAX_LENGTH, maxLength);
		intent.putExtra(EXTRA_TEXT, text);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_text_activity);

		// A missing extra falls back to 200, and the same value drives both the input filter and
		// the counter's denominator.
		mMaxLength = getIntent().getIntExtra(EXTRA_MAX_LENGTH, 200);
		mEditText = (EditText) findViewById(R.id.edit_text);
		mTextCount = (TextView) findViewById(R.id.text_count);

		// LengthFilter refuses characters past mMaxLength, so typing can never push the count over
		// the limit.
		mEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(mMaxLength) });
		// Recounts after every edit, including the setText below, because the watcher is attached
		// first.
		mEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				updateCount();
			}
		});
		// The saved state restores the edited text; the intent's text is only the start.
		if (savedInstanceState == null) {
			String text = getIntent().getStringExtra(EXTRA_TEXT);
			mEditText.setText(text == null ? "" : text);
			// Puts the cursor after the last character.
			mEditText.setSelection(mEditText.getText().length());
		}
		// Ensures the label shows a value right away, whether or not a text change has fired yet.
		updateCount();

		findViewById(R.id.header_left_button).setOnClickListener(new EditTextCancelListener(this));
		findViewById(R.id.header_right_button).setOnClickListener(new EditTextOkListener(this));
	}

	/**
	 * Shows length/max; for example, 12 characters with the default limit gives "12/200".
	 */
	public void updateCount() {
		mTextCount.setText(mEditText.getText().length() + "/" + mMaxLength);
	}
}
