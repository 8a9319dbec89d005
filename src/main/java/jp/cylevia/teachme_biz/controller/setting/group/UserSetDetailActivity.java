/*
 * Shows one user set in a modal window: its name, description, thumbnail and user list.
 * createIntent stores the set id. doInOnCreate loads the set in the background behind a loading
 * dialog, and setView fills the layout once the data arrives. Tapping a user opens that user's
 * detail screen, and a failed load shows an error and closes the window.
 */
package jp.cylevia.teachme_biz.controller.setting.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.squareup.picasso.Picasso;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.group.UserSetRequests;
import jp.cylevia.teachme_biz.controller.abstractview.ModalWindowActivity;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.user.UserDetailViewActivity;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.modelobject.UserSetDetail;
import jp.cylevia.teachme_biz.model.modelobject.UserSetUser;

@Instrumented
public class UserSetDetailActivity extends ModalWindowActivity {

    @Override
    public int getLayoutId() {
        return R.id.user_set_detail_layout;
    }

    @Override
    public boolean isAdjustingHeight() {
        return true;
    }

    public static Intent createIntent(Context context, int userSetId) {
        Intent intent = new Intent(context, UserSetDetailActivity.class);
        intent.putExtra("user_set_id", userSetId);
        return intent;
    }

    @Override
    public void doInOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.user_set_detail);
        AsyncTaskInstrumentation.execute(new AsyncTaskWithProgress<Void, Void, UserSetDetail>(this, R.string.progress_message_loading) {

                @Override
                public UserSetDetail doInBackground(Void... params) {
                    try {
                        // A missing extra yields -1, which is sent as is. Any exception becomes
                        // null, so the failure path below handles it.
                        return UserSetRequests.getUserSet(UserSetDetailActivity.this, getIntent().getIntExtra("user_set_id", -1));

                    } catch (Exception e) {
                        return null;
                    }
                }

                @Override
                public void postProcess(UserSetDetail result) {
                    // A null result covers both a failed request and one that returned nothing;
                    // the alert is shown and the window closes without filling any view.
                    if (result == null) {
                        MessageUtil.getInstance().alert(UserSetDetailActivity.this, R.string.server_error_message);
                        finish();
                        return;
                    }
                    setView(result);
                }
            }, new Void[]{});
    }

    public final void setView(UserSetDetail item) {
        ((TextView) findViewById(R.id.user_set_name)).setText(item.getName());
        ((TextView) findViewById(R.id.user_set_text)).setText(item.getText());

        ImageView imageview = (ImageView) findViewById(R.id.user_set_image);
        // A missing image, a missing URL or an empty URL all fall back to the no-image drawable.
        // Otherwise Picasso shows a loading image while fetching and the no-image drawable if the
        // fetch fails.
        if (item.getImage() == null || item.getImage().getThumbnailUrl() == null
                || item.getImage().getThumbnailUrl().length() == 0) {
            Picasso.get().
                    load(R.drawable.noimage_60).
                    into(imageview);
        } else {

            Picasso.get().
                    load(item.getImage().getThumbnailUrl())
                    .placeholder(R.drawable.nowloading_60)
                    .error(R.drawable.noimage_60)
                    .into(imageview);
        }

        ListView listView = (ListView) findViewById(R.id.user_set_user_listview);
        // The empty view appears on its own when the set has no users.
        listView.setEmptyView(findViewById(R.id.empty_view));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onUserSetUserClick(parent, view, position, id);
                }
            });
        // Rows are built by UserSetDetailAdapter from the set's users in list order.
        listView.setAdapter(new UserSetDetailAdapter(this, item.getUsers()));
    }

    private void onUserSetUserClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row is read back from the adapter by position, so the id opened belongs to
        // the row the user saw.
        UserSetUser item = (UserSetUser) parent.getAdapter().getItem(position);
        startActivity(UserDetailViewActivity.createIntent(this, item.getId()));
    }

}
