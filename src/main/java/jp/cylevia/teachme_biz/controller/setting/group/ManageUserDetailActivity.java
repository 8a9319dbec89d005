/*
 * Turns the user detail screen into a member administration screen. After the base screen is
 * built, the normal buttons are hidden and a remove button plus a stop or start button are shown.
 * Each action calls the server off the main thread behind a progress dialog. On success it sets
 * RESULT_OK and closes, so the caller can refresh. On any exception it logs the error, stays open
 * and shows a server error alert. Whether the second button pauses or restarts the user depends on
 * the "user_status" extra.
 */
package jp.cylevia.teachme_biz.controller.setting.group;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.user.UserRequestUtil;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.user.UserDetailViewActivity;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.constant.UserStatus;

public class ManageUserDetailActivity extends UserDetailViewActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view lookups below rely on the layout being in place once this call returns.
        super.onCreate(savedInstanceState);

        // Null when the caller left the extra out; null then falls into the pause branch below.
        UserStatus userStatus = (UserStatus) getIntent().getSerializableExtra("user_status");

        // 通常のボタンを隠し、メンバー管理用のボタンを表示する
        findViewById(R.id.buttonLayout).setVisibility(View.GONE);
        findViewById(R.id.member_manage_button_layout).setVisibility(View.VISIBLE);

        //退会処理
        View removeButton = findViewById(R.id.remove_button);
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ManageUserDetailActivity.this);
                // Removal asks for confirmation first. The dialog cannot be dismissed by back or
                // an outside tap, so the user must pick yes or no, and no simply closes it.
                builder.setTitle(R.string.confirm)
                        .setMessage(R.string.remove_member_from_group_alert_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.yes_text, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The request runs in an instrumented background task; the
                                // progress dialog shows the processing message until postProcess
                                // is reached.
                                AsyncTaskInstrumentation.execute(new AsyncTaskWithProgress<Void, Void, Boolean>(ManageUserDetailActivity.this,
                                        R.string.progress_message_processing) {
                                    @Override
                                    public Boolean doInBackground(Void... params) {
                                        try {
                                            // Any exception, network failures included, is caught,
                                            // so doInBackground returns false instead of crashing
                                            // and postProcess shows the error. The user id comes
                                            // from the base detail screen.
                                            UserRequestUtil.deleteUser(ManageUserDetailActivity.this,
                                                    getTeachmeBizUserId());
                                            return true;

                                        } catch (Exception e) {
                                            LogUtil.stackTrace(e);
                                        }
                                        return false;
                                    }

                                    @Override
                                    public void postProcess(Boolean isSuccess) {
                                        if (isSuccess) {
                                            ManageUserDetailActivity.this.setResult(RESULT_OK);
                                            ManageUserDetailActivity.this.finish();
                                        } else {
                                            MessageUtil.getInstance().alert(ManageUserDetailActivity.this,
                                                    R.string.server_error_message);
                                        }
                                    }
                                }, new Void[0]);
                            }
                        }).setNegativeButton(R.string.no_text, null).show();
            }
        });

        //　一時停止・再開
        Button stopButton = (Button) findViewById(R.id.stop_button);
        // Only an INACTIVE status offers a restart; every other status, and a missing one, offers
        // a pause instead.
        if (userStatus == UserStatus.INACTIVE) {
            stopButton.setText(R.string.start_device);
            stopButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AsyncTaskInstrumentation.execute(new AsyncTaskWithProgress<Void, Void, Boolean>(ManageUserDetailActivity.this,
                            R.string.progress_message_processing) {
                        @Override
                        public Boolean doInBackground(Void... params) {
                            try {
                                // Success and failure are handled as for removal: RESULT_OK and
                                // close, or an error alert with the screen left open.
                                UserRequestUtil.startUser(ManageUserDetailActivity.this, getTeachmeBizUserId());
                                return true;

                            } catch (Exception e) {
                                LogUtil.stackTrace(e);
                            }
                            return false;
                        }

                        @Override
                        public void postProcess(Boolean isSuccess) {
                            if (isSuccess) {
                                ManageUserDetailActivity.this.setResult(RESULT_OK);
                                ManageUserDetailActivity.this.finish();
                            } else {
                                MessageUtil.getInstance().alert(ManageUserDetailActivity.this,
                                        R.string.server_error_message);
                            }
                        }
                    }, new Void[0]);

                }
            });
        } else {
            stopButton.setText(R.string.stop_device);
            stopButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AsyncTaskInstrumentation.execute(new AsyncTaskWithProgress<Void, Void, Boolean>(ManageUserDetailActivity.this,
                            R.string.progress_message_processing) {
                        @Override
                        public Boolean doInBackground(Void... params) {
                            try {
                                // Pauses the user; this branch mirrors the restart branch and
                                // differs only in the request sent.
                                UserRequestUtil.stopUser(ManageUserDetailActivity.this, getTeachmeBizUserId());
                                return true;

                            } catch (Exception e) {
                                LogUtil.stackTrace(e);
                            }
                            return false;
                        }

                        @Override
                        public void postProcess(Boolean isSuccess) {
                            if (isSuccess) {
                                ManageUserDetailActivity.this.setResult(RESULT_OK);
                                ManageUserDetailActivity.this.finish();
                            } else {
                                MessageUtil.getInstance().alert(ManageUserDetailActivity.this,
                                        R.string.server_error_message);
                            }
                        }
                    }, new Void[0]);
                }
            });
        }
    }
}
