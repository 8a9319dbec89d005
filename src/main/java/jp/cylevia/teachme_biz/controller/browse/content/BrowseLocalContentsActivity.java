/*
 * Shows a locally stored content with its bookmark button greyed out. When the network is
 * available, it also fetches the same content in the background to fill in the good-job state and
 * the comment count. The subclass supplies the adapter that decodes stored image bytes, a bookmark
 * data source, and a flow-view intent that carries the family id and limited token. The fetch task
 * is kept in a field so onStop can stop it. The task's result wires the good-job and comment
 * buttons, which open their screens for a result with request codes 1 and 2.
 */
package jp.cylevia.teachme_biz.controller.browse.content;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.DownloadTask;
import jp.cylevia.teachme_biz.communication.v1.content.BookmarkContentsDao;
import jp.cylevia.teachme_biz.communication.v1.content.ContentsElementDao;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.browse.flowview.BrowseLocalFlowViewActivity;
import jp.cylevia.teachme_biz.controller.comment.CommentViewActivity;
import jp.cylevia.teachme_biz.controller.goodjob.GoodJobViewActivity;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;

public class BrowseLocalContentsActivity extends BrowseContentsActivity {
	/**
	 * Stays null when the network was off during creation, which is why onStop checks it before
	 * stopping.
	 */
	public DownloadTask<Integer, List<ContentsListItem>> task;

	@Override
	public BrowseContentsAdapter getAdapter(Activity activity, List<ContentsListItem> data) {
		return new BrowseLocalContentsAdapter(activity, R.layout.browse_contents_item, data);
	}

	@Override
	public Intent getFlowViewIntent(int selection, boolean flowViewOnly) {
		return BrowseLocalFlowViewActivity.createIntent(this, getFamilyId(), limitedToken, selection, flowViewOnly);
	}

	/**
	 * onCreate時に読み込む
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Tinting the button and removing its listener leaves bookmarking inert in this local
		// view.
		bookmarkButton.setColorFilter(getResources().getColor(R.color.tan));
		bookmarkButton.setOnClickListener(null);
		loadSubCount();
	}

	@Override
	public void onStop() {
		if (task != null) {
			task.stop();
		}
		super.onStop();
	}

	@Override
	public ContentsElementDao getDao() {
		return new BookmarkContentsDao(this);
	}

	/**
	 * GoodJobの状態とコメント数を読み込む
	 */
	public final void loadSubCount() {
		// Offline, nothing is fetched and both buttons keep their layout defaults with no click
		// handling added here.
		if (!TMHttpUtil.isNetworkEnable(this)) {
			return;
		}
		task = new DownloadTask<Integer, List<ContentsListItem>>(this, R.string.progress_message_loading) {
			@Override
			public List<ContentsListItem> download(Integer... arg0) throws Exception {
				return ContentsElementDao.getInstance().getItems(getLoadContentId(), null, BrowseLocalContentsActivity.this);
			}

			@Override
			public void setResult(List<ContentsListItem> contentItem) {
				TeachmeContents item = (TeachmeContents) contentItem.get(0);
				goodJobButton = (ImageButton) findViewById(R.id.browseGoodJobButton);
				// A missing item means the content was lost, so the user is told and the screen
				// closes before any button is wired.
				if (item == null) {
					MessageUtil.getInstance().toast(BrowseLocalContentsActivity.this, R.string.content_was_lost_message);
					BrowseLocalContentsActivity.this.finish();
					return;
				}
				setHasGoodJob(item.getHasGoodJob());
				// Only a positive good-job value switches to the active icon; zero keeps the
				// default image.
				if (getHasGoodJob() > 0) {
			        goodJobButton.setImageResource(R.drawable.good_job_active);
				}
		        goodJobButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (isNetworkUnavailable(BrowseLocalContentsActivity.this)) {
							return;
						}
						Intent intent = GoodJobViewActivity.createIntent(BrowseLocalContentsActivity.this, getFamilyId(), getHasGoodJob());
						startActivityForResult(intent, 1);
					}
				});
		        commentButton = (ImageButton) findViewById(R.id.browseCommentButton);
				setCommentCount(item.getTotalCommentCountOrCommentCount());
				// A count of zero keeps the plain comment icon; one or more shows the active one.
				if (getCommentCount() > 0) {
			        commentButton.setImageResource(R.drawable.add_comment_active);
				}
		        commentButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (isNetworkUnavailable(BrowseLocalContentsActivity.this)) {
							return;
						}
						final Intent intent = CommentViewActivity.createIntent(BrowseLocalContentsActivity.this, getFamilyId());
						startActivityForResult(intent, 2);
					}
				});
			}
		};
		task.execute(0);
	}

}
