/*
 * Task that loads a manual's content list through the activity's getItems and then writes the
 * result into that activity's shared fields and views. download produces the list and setResult
 * consumes it. The first item is taken as the cover, which supplies the title, the comment count
 * and the good-job and bookmark state for the toolbar. The whole list goes into a new adapter for
 * the list view. For guest accounts, the comment or good-job button is given an alert listener
 * when the cover's room disables that action. A cover from another group hides the toolbar
 * entirely.
 */
package jp.cylevia.teachme_biz.controller.browse.content;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.DownloadTask;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.Family;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;

/**
 * マニュアル取得タスク
 *
 */
public class BrowseContentsActivity$1 extends DownloadTask<Integer, List<ContentsListItem>> {
    /**
     * Activity whose fields and views receive the result; setResult overwrites its items, cover,
     * counts and button state directly.
     */
    public final BrowseContentsActivity this$0;

    public BrowseContentsActivity$1(BrowseContentsActivity activity, Context context, int title) {
        super(context, title);
        this$0 = activity;
    }

    @Override
    public List<ContentsListItem> download(Integer... ids) {
        // The ids passed in are ignored; the list comes entirely from the activity.
        return this$0.getItems();
    }

    private void alertGoodjobGuestLimited(View v) {
        MessageUtil.getInstance().alert(this$0, R.string.goodjob_guest_limited_alert);
    }

    private void alertCommentGuestLimited(View v) {
        MessageUtil.getInstance().alert(this$0, R.string.comment_guest_limited_alert);
    }


    @Override
    public void setResult(List<ContentsListItem> items) {

        // Stored even when null or empty, so the activity's items are replaced before the check
        // below returns without touching any view.
        this$0.items = items;

        if ((this$0.items != null) && (this$0.items.size() > 0)) {
            //登録されているはずコンテンツリストの最初のアイテムはカバーページ（TeachmeContents）である
            if (this$0.items.get(0) == null) {
                return;
            }

            //カバーページ取得
            this$0.cover = (TeachmeContents) this$0.items.get(0);
            // When the cover has no family, commentCount keeps whatever value the activity already
            // held.
            Family family = this$0.cover.getFamily();
            if (family != null) {
                this$0.commentCount = family.getCommentCount();
            }

            // タイトルビューがあればタイトルをセット
            TextView text = (TextView) this$0.findViewById(R.id.manual_title_view);

            if (text != null) {
                text.setText(this$0.cover.getTitle());
            }
            // リストビューにコンテンツを表示する
            this$0.mAdapter = this$0.getAdapter(this$0, this$0.items);
            // The library flag is set before the adapter is attached, so rows built afterwards see
            // it when deciding whether to wire comment taps.
            this$0.mAdapter.isInLibrary(this$0.mIsInLibrary);

            this$0.listView.setAdapter(this$0.mAdapter);

            //ツールバーのセットアップ
            if (this$0.cover.isSameGroup(this$0.groupId)) {
                // Any positive count is treated as a good job already given and lights the button.
                this$0.hasGoodJob = this$0.cover.getHasGoodJob();
                if (this$0.hasGoodJob > 0) {
                    this$0.goodJobButton.setImageResource(R.drawable.good_job_active);
                }

                if (this$0.commentCount > 0) {
                    this$0.commentButton.setImageResource(R.drawable.add_comment_active);
                }

                // ブックマーク済みFlagをセットする
                this$0.hasBookmark = this$0.cover.getHasBookmark();
                if (this$0.hasBookmark > 0) {
                    // ブックマーク済みの場合には色を変える
                    this$0.bookmarkButton.setColorFilter(
                            this$0.getResources().getColor(R.color.tan));

                    // bookmarkボタンは非活性に
                    this$0.bookmarkButton.setOnClickListener(null);
                }


                // ゲストアカウントの場合、コメント追加、グッドジョブへの限定処理を制御
                if (TMAccountManager.getInstance(this$0).isGroupGuest()) {

                    if (!this$0.cover.getRoom().isEnableGuestComment()) {

                        // Set in place of whatever listener the button held, so a guest tap only
                        // shows the limitation alert.
                        this$0.commentButton.setOnClickListener(this::alertCommentGuestLimited);
                    }
                    if (!this$0.cover.getRoom().isEnableGuestGoodjob()) {
                        this$0.goodJobButton.setOnClickListener(this::alertGoodjobGuestLimited);

                    }
                }

            } else {
                //別グループのコンテンツの場合
                // ツールバー自体を非表示とする
                LinearLayout viewgroup = (LinearLayout) this$0.findViewById(R.id.browse_footerbar_layout);

                viewgroup.setVisibility(View.GONE);
            }

            // Reached only for a non-empty list whose first item is non-null; empty or null
            // results never trigger this callback.
            this$0.onPostManualLoaded();
        }
    }
}
