/*
 * Provides a shared message-entry screen whose concrete subclasses decide where the text goes by
 * implementing send. doInOnCreate builds the input field with a live remaining-characters counter,
 * forces the soft keyboard up and sizes the window. The send button runs send on a background task
 * and, on success, shows a toast and closes the screen. The typed text survives recreation through
 * onSaveInstanceState, which doInOnCreate reads back before filling the field and the counter.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.abstractview.ModalWindowActivity;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.controller.util.TMDeviceInfo;

/**
 * メッセージ画面Activity
 */
public abstract class MessageActivity extends ModalWindowActivity {

    /**
     * Assigned in doInOnCreate and read again by the send button and by onSaveInstanceState.
     */
    public EditText editTextMessage;

    @Override
    public void doInOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.message_detail);
        String editText = "";
        if (savedInstanceState != null) {
            editText = savedInstanceState.getString("edit_text");
        }

        /* 文字数カウント */
        final TextView countText = (TextView) findViewById(R.id.textCount);
        // The remaining count is 200 minus the text length, e.g. a restored 15-character draft
        // shows 185; the same formula runs on every edit below.
        countText.setText(Integer.toString(200 - editText.length()));

        editTextMessage = (EditText) findViewById(R.id.inputMeesage);
        editTextMessage.setText(editText);
        editTextMessage.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                countText.setText(Integer.toString(200 - s.length()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        final Button buttonSend = (Button) findViewById(R.id.doneButton);
        buttonSend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The text is read on the UI thread before the background task starts, because
                // send runs off the UI thread and must not touch views.
                final String message = editTextMessage.getText().toString();
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(buttonSend.getWindowToken(), 0);

                /** 送信成否 */
                AsyncTaskInstrumentation.execute(new AsyncTaskWithProgress<Void, Void, Boolean>(MessageActivity.this, R.string.progress_message_processing) {

                    @Override
                    public Boolean doInBackground(Void... params) {
                        return send(message);
                    }

                    @Override
                    public void postProcess(Boolean result) {
                        // On failure the screen stays open with the text intact, so the user can
                        // retry without retyping.
                        if (result) {
                            MessageUtil.getInstance().toast(MessageActivity.this, R.string.send_message_success_message);
                            finish();
                        } else {
                            MessageUtil.getInstance().toast(MessageActivity.this, R.string.message_failure_message);
                        }
                    }
                });
            }
        });

        // Keeps the keyboard shown whenever the window takes input focus, alongside the explicit
        // showSoftInput request below.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        im.showSoftInput(editTextMessage, 0);

        // The root found through getLayoutId is sized to the full modal width and half the modal
        // height, e.g. a modal height of 800 gives 400.
        final ViewGroup layoutMain = (ViewGroup) findViewById(getLayoutId());
        ViewGroup.LayoutParams params = layoutMain.getLayoutParams();
        params.width = TMDeviceInfo.getModalWidth(this);
        params.height = TMDeviceInfo.getModalHeight(this) / 2;
        layoutMain.setLayoutParams(params);
    }

    @Override
    public int getLayoutId() {
        return R.id.messageDetail;
    }

    @Override
    public boolean isAdjustingHeight() {
        // Returns false, as the height is set explicitly in doInOnCreate instead.
        return false;
    }

    /**
     * メッセージを送信します。
     *
     * @param message 送信メッセージ
     * @return 成否
     */
    public abstract boolean send(String message);

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same edit_text key that doInOnCreate restores into the field and the
        // counter.
        outState.putString("edit_text", editTextMessage.getText().toString());

    }
}
