/*
 * Binds activity feed elements to list rows. getView returns a centred placeholder TextView for an
 * element whose timestamp is empty. Otherwise it inflates or reuses an activity_list_item row
 * cached in a ViewHolder, tints the row by sync status and hands it to setDisplayElement.
 * setDisplayElement chooses a branch by the element's activity group string, and each branch or
 * set* helper fills the title, abstract, timestamp and image (through Picasso or fixed drawables)
 * and decides whether the navigation button shows and which screen it opens. The button's read
 * listener clears the tint and reports the element as read in the background, and task alert rows
 * call back into the hosting Activity to show a message dialog.
 */
package jp.cylevia.teachme_biz.controller.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.activity.ActivityListDao;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsActivity;
import jp.cylevia.teachme_biz.controller.comment.CommentViewActivity;
import jp.cylevia.teachme_biz.controller.edit.property.editor.EditorListActivity;
import jp.cylevia.teachme_biz.controller.goodjob.GoodJobViewActivity;
import jp.cylevia.teachme_biz.controller.group.member.GroupMemberListActivity;
import jp.cylevia.teachme_biz.controller.room.FolderMemberListActivity;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.model.modelobject.ActivitiesElement;
import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailActivity;
import jp.cylevia.teachme_biz.util.IntentManager;

/**
 * Adapter over a list supplied by the caller. ArrayAdapter gets resource id 0 because getView
 * builds every row itself and never relies on the adapter's default TextView inflation.
 */
@Instrumented
public class ActivityListAdapter extends ArrayAdapter<ActivitiesElement>{

	/**
	 * Same object as the constructor's context. It supplies resources and strings, is passed to
	 * TMAccountManager and ActivityListDao, and is the context that starts every navigation Intent
	 * built below.
	 */
	public Activity mActivity;
	/**
	 * Obtained from the Activity's LAYOUT_INFLATER_SERVICE and used only to inflate
	 * activity_list_item rows in getView.
	 */
	public LayoutInflater mInflater;
	
	public List<ActivitiesElement> items;
	
	/**
	 * The constructor's Activity cast to the callback type. Task alert rows call its
	 * showMessageDialog from their button click.
	 */
	public OnItemClickListener listener;
	/**
	 * The Activity passed to the constructor has to implement this, because the constructor casts
	 * it unconditionally.
	 */
	public interface OnItemClickListener {
		void showMessageDialog(ActivitiesElement item);
	}
	
	/**
	 * The cast to OnItemClickListener throws ClassCastException during construction when the
	 * Activity does not implement the interface, so only such an Activity can build this adapter.
	 * The list is handed to ArrayAdapter, which serves getItem for getView.
	 */
	public ActivityListAdapter(Activity context, List<ActivitiesElement> items) {
		super(context, 0, items);
		this.mActivity = context;
		this.mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.listener = (ActivityListAdapter.OnItemClickListener) context;
		this.items = items;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// getTimestamp() must not return null, because isEmpty() is called on it directly below.
		ActivitiesElement item = getItem(position);
		// An element without a timestamp is shown as the "no activity" placeholder
		if (item.getTimestamp().isEmpty()) {
			// Built fresh on every call and never given a tag. If the list later offers it back as
			// convertView for a real element, the reuse check below sees no tag and inflates a
			// proper row, so it is never cast to a ViewHolder.
			TextView emptyView = new TextView(getContext());
			// The height comes from list_item_height_activity, so the placeholder takes up the
			// space of one activity row.
			emptyView.setHeight((int)mActivity.getResources().getDimension(R.dimen.list_item_height_activity));
			emptyView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
			emptyView.setText(R.string.no_activity);
			emptyView.setTextColor(getContext().getResources().getColor(R.color.gray_aa));
			emptyView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			emptyView.setGravity(Gravity.CENTER);
			emptyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			return emptyView;
			
		} else {
			ViewHolder viewHolder;
			
			// A view is reused only when it carries a ViewHolder tag and also has the marker id
			// set after inflation. A recycled placeholder TextView fails both tests, so this
			// condition is what keeps the cast in the else branch from failing.
			if (convertView == null || convertView.getTag() == null || convertView.getId() != R.layout.activity_list_item) {
				convertView = mInflater.inflate(R.layout.activity_list_item, parent, false);
				// The layout resource id is reused as the view id of the inflated row, purely as a
				// marker for the reuse check above.
				convertView.setId(R.layout.activity_list_item);
				viewHolder = new ViewHolder();
				// Each child view is looked up once here and cached in the holder. Later binds of
				// this row read it from the tag instead of searching the hierarchy again.
				viewHolder.mImageView = (ImageView)convertView.findViewById(R.id.activity_list_image);
				viewHolder.mImageView.setTag(position);
				// The children are made non-focusable so that focus stays with the list row and
				// ListView item clicks still reach it, even with a button and text views inside.
				viewHolder.mImageView.setFocusable(false);
				viewHolder.mOpenActivityView = (ActivityNavigationButton)convertView.findViewById(R.id.open_activity_button);
				viewHolder.mOpenActivityView.setFocusable(false);
				viewHolder.mTitleTextView = (TextView)convertView.findViewById(R.id.activity_list_title);
				viewHolder.mTitleTextView.setFocusable(false);
				viewHolder.mAbstractTextView = (TextView)convertView.findViewById(R.id.activity_list_abstract);
				viewHolder.mAbstractTextView.setFocusable(false);
				viewHolder.mTimeStampTextView = (TextView)convertView.findViewById(R.id.activity_list_timestamp);
				viewHolder.mTimeStampTextView.setFocusable(false);
				// Storing the holder as the tag is what lets the reuse check and the else branch
				// recognise this row on later calls.
				convertView.setTag(viewHolder);
			} else {
				// A reused row keeps its old texts, image and listeners until setDisplayElement
				// overwrites them for the new element.
				viewHolder = (ViewHolder)convertView.getTag();
				viewHolder.mImageView.setTag(position);
			}
			// Every bind sets one of the two colours, so a recycled row never keeps the tint of
			// the element it last showed. Status 0 is the value that setReadWithOpen turns into 1
			// while switching the row to white.
			if (item.getSyncStatus() == 0) {
				convertView.setBackgroundColor(mActivity.getResources().getColor(R.color.orange_light));
			} else {
				convertView.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
			}
			
			// convertView is passed along so that the read listener can change the background of
			// this exact row later.
			setDisplayElement(viewHolder, item, convertView);

			return convertView;
		}
	}
	
	
	/**
	 * This returns without changes for a null item. Every branch sets the title, the abstract, the
	 * image and the button visibility, so nothing from a recycled row is left showing. The
	 * exception is the early return for a null item.
	 */
	public final void setDisplayElement(ViewHolder viewHolder, ActivitiesElement item, View convertView) {
		if (item == null) {
			return;
		}
		
		// Set again on every bind, so the lambda captures the current element and row view instead
		// of those from an earlier bind of the same recycled view.
		viewHolder.mOpenActivityView.setOnReadListener(() -> setReadWithOpen(convertView, item));
		// Any image load still pending from the previous row shown in this view is cancelled.
		Picasso.get().cancelRequest(viewHolder.mImageView);

		// The group string selects one branch of the equals chain below. A value that matches none
		// of them, including an empty string, ends in setUnknownActivity.
		String group = item.getActivityGroup();
		// With a null group, this shows the unknown activity row after installing the read
		// listener.
		if(group == null) {
			setUnknownActivity(viewHolder);
			return;
		}
		
		// The content groups share one pattern. The title is the content title, and the abstract
		// is a string resource in which every literal "content" is replaced by that title
		// (String.replace replaces all occurrences). For example, a text "content was shared" with
		// title "Guide" becomes "Guide was shared". The image comes from loadContentImage and the
		// button opens a screen for the content family.
		if (group.equals("get_rights_of_content")) {
			viewHolder.mTitleTextView.setText(item.getContentTitle());
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.get_rights_of_content).replace("content", item.getContentTitle()));
			loadContentImage(item.getContentImageUrl(), viewHolder.mImageView);
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			viewHolder.mOpenActivityView.setVisibility(View.VISIBLE);
			// Opens the editor list for this content family. Several groups below share this
			// target.
			viewHolder.mOpenActivityView.setOnClickListener(v -> openEditorList(item, v));

		} else if (group.equals("lose_rights_of_content")) {
			viewHolder.mTitleTextView.setText(item.getContentTitle());
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.lose_rights_of_content).replace("content", item.getContentTitle()));
			loadContentImage(item.getContentImageUrl(), viewHolder.mImageView);
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			// The button is hidden even though a click listener is still attached, so a row of
			// this group offers no navigation.
			viewHolder.mOpenActivityView.setVisibility(View.INVISIBLE);
			viewHolder.mOpenActivityView.setOnClickListener(v -> openEditorList(item, v));

		} else if (group.equals("parent_your_content_edit_by_other")) {
			viewHolder.mTitleTextView.setText(item.getContentTitle());
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_your_content_edit_by_other).replace("content", item.getContentTitle()));
			loadContentImage(item.getContentImageUrl(), viewHolder.mImageView);
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			viewHolder.mOpenActivityView.setVisibility(View.VISIBLE);
			viewHolder.mOpenActivityView.setOnClickListener(v -> openContentBrowser(item, v));

		} else if (group.equals("parent_your_content_published_by_other")) {
			viewHolder.mTitleTextView.setText(item.getContentTitle());
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_your_content_published_by_other).replace("content", item.getContentTitle()));
			loadContentImage(item.getContentImageUrl(), viewHolder.mImageView);
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			viewHolder.mOpenActivityView.setVisibility(View.VISIBLE);
			viewHolder.mOpenActivityView.setOnClickListener(v -> openContentBrowserForPublish(item, v));

		} else if (group.equals("parent_your_content_unpublished_by_other")) {
			viewHolder.mTitleTextView.setText(item.getContentTitle());
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_your_content_unpublished_by_other).replace("content", item.getContentTitle()));
			loadContentImage(item.getContentImageUrl(), viewHolder.mImageView);
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			// No listener is set here, so the button keeps whatever listener an earlier bind of
			// this recycled view attached. Hiding it is what keeps that listener from being
			// reachable.
			viewHolder.mOpenActivityView.setVisibility(View.INVISIBLE);

		} else if (group.equals("parent_change_owner_of_the_content")) {
			viewHolder.mTitleTextView.setText(item.getContentTitle());
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_change_owner_of_the_content).replace("content", item.getContentTitle()));
			loadContentImage(item.getContentImageUrl(), viewHolder.mImageView);
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			viewHolder.mOpenActivityView.setVisibility(View.VISIBLE);
			viewHolder.mOpenActivityView.setOnClickListener(v -> openContentBrowserView(item, v));

		} else if (group.equals("parent_add_editor_of_the_content")) {
			viewHolder.mTitleTextView.setText(item.getContentTitle());
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_add_editor_of_the_content).replace("content", item.getContentTitle()));
			loadContentImage(item.getContentImageUrl(), viewHolder.mImageView);
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			viewHolder.mOpenActivityView.setVisibility(View.VISIBLE);
			viewHolder.mOpenActivityView.setOnClickListener(v -> openEditorList(item, v));

		} else if (group.equals("parent_delete_other_editor")) {
			viewHolder.mTitleTextView.setText(item.getContentTitle());
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_delete_other_editor).replace("content", item.getContentTitle()));
			loadContentImage(item.getContentImageUrl(), viewHolder.mImageView);
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			viewHolder.mOpenActivityView.setVisibility(View.VISIBLE);
			viewHolder.mOpenActivityView.setOnClickListener(v -> openEditorList(item, v));

		} else if (group.equals("welcome_to_group")) {
			// When the active name is empty, the title falls back to the group display name read
			// from TMAccountManager for this Activity.
			if(item.getActiveName().length() > 0) {
				viewHolder.mTitleTextView.setText(item.getActiveName());
			} else {
				viewHolder.mTitleTextView.setText(TMAccountManager.getInstance(mActivity).getGroupDisplayName());
			}
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.welcome_to_group));
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			// A fixed drawable replaces the image. The cancelRequest call above keeps a download
			// still pending from a previous element from overwriting it afterwards.
			viewHolder.mImageView.setImageResource(R.drawable.add_group_member);
			viewHolder.mOpenActivityView.setVisibility(View.INVISIBLE);

		} else if (group.equals("remove_from_group")) {
			if(item.getActiveName().length() > 0) {
				viewHolder.mTitleTextView.setText(item.getActiveName());
			} else {
				viewHolder.mTitleTextView.setText(TMAccountManager.getInstance(mActivity).getGroupDisplayName());
			}
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.remove_from_group));
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			viewHolder.mImageView.setImageResource(R.drawable.remove_group_member);
			viewHolder.mOpenActivityView.setVisibility(View.INVISIBLE);

		} else if (group.equals("parent_create_content_to_user_bookmark")) {
			viewHolder.mTitleTextView.setText(item.getContentTitle());
			// An empty owner name on the first child is replaced inside the element itself with
			// the user_title string, so later binds of the same element already see the filled-in
			// name. The child list must be non-null and non-empty, or get(0) throws.
			if (item.getChildrenActivities().get(0).getActiveOwnerName().length() == 0) {
				item.getChildrenActivities().get(0).setActiveOwnerName(mActivity.getString(R.string.user_title));
			}
			// Two replacements run in order: each literal "content" becomes the content title,
			// then each literal "user" becomes the first child's owner name.
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_create_content_to_user_bookmark).replace("content", item.getContentTitle()).replace("user", item.getChildrenActivities().get(0).getActiveOwnerName()));
			loadContentImage(item.getContentImageUrl(), viewHolder.mImageView);
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			viewHolder.mOpenActivityView.setVisibility(View.VISIBLE);
			viewHolder.mOpenActivityView.setOnClickListener(v -> openContentBrowser(item, v));

		} else if (group.equals("parent_update_content_to_user_bookmark")) {
			viewHolder.mTitleTextView.setText(item.getContentTitle());
			// Unlike the create branch, this one uses the first child's owner name without an
			// empty-name fallback and reads get(0), so it also needs at least one child.
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_update_content_to_user_bookmark).replace("content", item.getContentTitle()).replace("user", item.getChildrenActivities().get(0).getActiveOwnerName()));
			loadContentImage(item.getContentImageUrl(), viewHolder.mImageView);
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			viewHolder.mOpenActivityView.setVisibility(View.VISIBLE);
			viewHolder.mOpenActivityView.setOnClickListener(v -> openContentBrowserForUpdate(item, v));

		} else if (group.equals("parent_add_comment_to_your_content")) {
			setAddCommentToYourContent(viewHolder, item, convertView);

		} else if (group.equals("parent_add_comment_to_your_step")) {
			viewHolder.mTitleTextView.setText(item.getContentTitle());
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_add_comment_to_your_step).replace("content", item.getContentTitle()));
			loadContentImage(item.getContentImageUrl(), viewHolder.mImageView);
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			viewHolder.mOpenActivityView.setVisibility(View.VISIBLE);
			viewHolder.mOpenActivityView.setOnClickListener(v -> openCommentViewForStep(item, v));

		} else if (group.equals("parent_add_comment_to_commented_content")) {
			viewHolder.mTitleTextView.setText(item.getContentTitle());
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_add_comment_to_commented_content).replace("content", item.getContentTitle()));
			loadContentImage(item.getContentImageUrl(), viewHolder.mImageView);
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			viewHolder.mOpenActivityView.setVisibility(View.VISIBLE);
			viewHolder.mOpenActivityView.setOnClickListener(v -> openCommentViewForCommented(item, v));

		} else if (group.equals("parent_add_comment_to_commented_step")) {
			viewHolder.mTitleTextView.setText(item.getContentTitle());
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_add_comment_to_commented_step).replace("content", item.getContentTitle()));
			loadContentImage(item.getContentImageUrl(), viewHolder.mImageView);
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			viewHolder.mOpenActivityView.setVisibility(View.VISIBLE);
			viewHolder.mOpenActivityView.setOnClickListener(v -> openCommentViewForCommented(item, v));

		} else if (group.equals("parent_add_good_job_to_your_content")) {
			viewHolder.mTitleTextView.setText(item.getContentTitle());
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_add_good_job_to_your_content).replace("content", item.getContentTitle()));
			loadContentImage(item.getContentImageUrl(), viewHolder.mImageView);
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			viewHolder.mOpenActivityView.setVisibility(View.VISIBLE);
			viewHolder.mOpenActivityView.setOnClickListener(v -> openGoodJobView(item, v));

		} else if (group.equals("parent_add_bookmark_to_your_content")) {
			viewHolder.mTitleTextView.setText(item.getContentTitle());
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_add_bookmark_to_your_content).replace("content", item.getContentTitle()));
			loadContentImage(item.getContentImageUrl(), viewHolder.mImageView);
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			viewHolder.mOpenActivityView.setVisibility(View.VISIBLE);
			viewHolder.mOpenActivityView.setOnClickListener(v -> openContentBrowserForBookmark(item, v));

		} else if (group.equals("parent_edit_content_you_bookmarked")) {
			viewHolder.mTitleTextView.setText(item.getContentTitle());
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_edit_content_you_bookmarked).replace("content", item.getContentTitle()));
			loadContentImage(item.getContentImageUrl(), viewHolder.mImageView);
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			viewHolder.mOpenActivityView.setVisibility(View.VISIBLE);
			viewHolder.mOpenActivityView.setOnClickListener(v -> openContentBrowserForEdit(item, v));

		} else if (group.equals("parent_add_user_bookmark_to_you")) {
			viewHolder.mTitleTextView.setText(item.getActiveName());
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_add_user_bookmark_to_you));
			// The image comes from the user's avatar URL, so loadUserImage and its user icon
			// fallback are used here instead of the content image loader.
			loadUserImage(item.getActiveOwnerImageUrl(), viewHolder.mImageView);
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			viewHolder.mOpenActivityView.setVisibility(View.INVISIBLE);

		} else if (group.equals("parent_add_new_content")) {
			viewHolder.mTitleTextView.setText(item.getContentTitle());
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_add_new_content).replace("content", item.getContentTitle()));
			loadContentImage(item.getContentImageUrl(), viewHolder.mImageView);
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			viewHolder.mOpenActivityView.setVisibility(View.VISIBLE);
			viewHolder.mOpenActivityView.setOnClickListener(v -> openContentBrowserForNewContent(item, v));

		} else if (group.equals("invited_to_room") || group.equals("add_to_room")) {
			viewHolder.mTitleTextView.setText(item.getActiveName());
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.invited_to_room).replace("0room0", item.getActiveName()));
			viewHolder.mImageView.setImageResource(R.drawable.add_group_member);
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			viewHolder.mOpenActivityView.setVisibility(View.INVISIBLE);

		} else if (group.equals("parent_added_new_member_to_room")) {
			viewHolder.mTitleTextView.setText(item.getActiveName());
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_added_new_member_to_room).replace("0room0", item.getActiveName()));
			viewHolder.mImageView.setImageResource(R.drawable.join_member);
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			viewHolder.mOpenActivityView.setVisibility(View.VISIBLE);
			// The room member list is opened with the element's active id.
			viewHolder.mOpenActivityView.setOnClickListener(v -> openFolderMemberListForRoom(item, v));

		} else if (group.equals("parent_removed_other_member_from_room")) {
			viewHolder.mTitleTextView.setText(item.getActiveName());
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_removed_other_member_from_room).replace("0room0", item.getActiveName()));
			viewHolder.mImageView.setImageResource(R.drawable.leave_member);
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			viewHolder.mOpenActivityView.setVisibility(View.VISIBLE);
			viewHolder.mOpenActivityView.setOnClickListener(v -> openFolderMemberList(item, v));

		} else if (group.equals("parent_add_new_member")) {
			// These member groups take their title from the account's group display name rather
			// than from the element. The join icon is a static drawable held by
			// ActivityListActivity.
			viewHolder.mTitleTextView.setText(TMAccountManager.getInstance(mActivity).getGroupDisplayName());
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_add_new_member));
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			viewHolder.mImageView.setImageDrawable(ActivityListActivity.groupJoinIcon);
			// ViewGroup.VISIBLE is the same constant View.VISIBLE, inherited from View.
			viewHolder.mOpenActivityView.setVisibility(ViewGroup.VISIBLE);
			// The group member list intent needs no data from the element, so the lambda captures
			// none.
			viewHolder.mOpenActivityView.setOnClickListener(v -> openGroupMemberListForJoin(v));

		} else if (group.equals("parent_delete_other_member")) {
			viewHolder.mTitleTextView.setText(TMAccountManager.getInstance(mActivity).getGroupDisplayName());
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_delete_other_member));
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			viewHolder.mImageView.setImageResource(R.drawable.leave_member);
			viewHolder.mOpenActivityView.setVisibility(ViewGroup.VISIBLE);
			viewHolder.mOpenActivityView.setOnClickListener(v -> openGroupMemberList(v));

		} else if (group.equals("invited_to_room_as_guest")) {
			viewHolder.mTitleTextView.setText(item.getActiveName());
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.invited_to_room_as_geust).replace("0room0", item.getActiveName()));
			viewHolder.mImageView.setImageResource(R.drawable.add_group_member);
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			viewHolder.mOpenActivityView.setVisibility(View.INVISIBLE);

		} else if (group.equals("removed_from_room_as_guest")) {
			// The guest removal text is built in its helper with the same "0room0" replacement
			// used by the room branches here.
			setRemoveFromRoomAsGuest(viewHolder, item, convertView);

		} else if (group.equals("removed_from_room")) {
			viewHolder.mTitleTextView.setText(item.getActiveName());
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.removed_from_room).replace("0room0", item.getActiveName()));
			viewHolder.mImageView.setImageResource(R.drawable.remove_group_member);
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			viewHolder.mOpenActivityView.setVisibility(View.INVISIBLE);

		} else if (group.equals("parent_got_administrative_rights_of_group")) {
			// The administrator helpers all show the active name, a fixed resource text and the
			// updated_administrators drawable with the button hidden. Only the string resource
			// differs between them.
			setGotAdministorativeRightsOfGroup(viewHolder, item, convertView);

		} else if (group.equals("parent_lost_administrative_rights_of_group")) {
			setLostAdministrativeRightsOfGroup(viewHolder, item, convertView);

		} else if (group.equals("parent_updated_administrators_of_group")) {
			setUpdatedAdministratorsOfGroup(viewHolder, item, convertView);

		} else if (group.equals("parent_got_administrative_rights_of_room")) {
			setGotAdministrativeRightsOfRoom(viewHolder, item, convertView);

		} else if (group.equals("parent_lost_administrative_rights_of_room")) {
			setLostAdministrativeRightsOfRoom(viewHolder, item, convertView);

		} else if (group.equals("parent_updated_administrators_of_room")) {
			setUpdatedAdministratorsOfRoom(viewHolder, item, convertView);

		} else if (group.equals("parent_new_task_pushed")) {
			// The three task helpers below read the first child's owner image URL, so they need a
			// non-null, non-empty child list.
			setNewTaskPushed(viewHolder, item, convertView);

		} else if (group.equals("parent_task_expire_today")) {
			setTaskExpireToday(viewHolder, item, convertView);

		} else if (group.equals("parent_task_expire_tomorrow")) {
			setTaskExpireTomorrow(viewHolder, item, convertView);

		} else if (group.equals("publish_content_with_notification")) {
			viewHolder.mTitleTextView.setText(item.getContentTitle());
			// Here "user" is replaced by the element's own owner name, not a child's, and the
			// title is not put into the text.
			viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.publish_content_with_notification).replace("user", item.getActiveOwnerName()));
			loadContentImage(item.getContentImageUrl(), viewHolder.mImageView);
			viewHolder.mTimeStampTextView.setText(item.getTimestamp());
			viewHolder.mOpenActivityView.setVisibility(View.VISIBLE);
			viewHolder.mOpenActivityView.setOnClickListener(v -> openContentBrowserForCommented(item, v));

		} else if (group.equals("parent_task_expire_soon")) {
			// The expire-soon and expired rows load their image through setThumbnailImage and show
			// no button.
			setTaskExpireSoon(viewHolder, item);

		} else if (group.equals("parent_task_expired")) {
			setTaskExpired(viewHolder, item);

		} else if (group.equals("parent_alert_to_task_receiver")) {
			// Alert rows format their text with setTaskMessage, and their button routes to the
			// Activity's dialog callback.
			setAlertToTaskReceiver(viewHolder, item);

		} else if (group.equals("parent_alert_to_task_sender")) {
			setParentAlertToTaskSender(viewHolder, item);

		} else if (group.equals("add_student_to_course")) {
			// The four course groups differ only in the string resource passed to
			// showCourseActivity.
			setAddStudentToCourse(viewHolder, item);

		} else if (group.equals("add_manual_to_student")) {
			setAddManualToStudent(viewHolder, item);

		} else if (group.equals("assignment_expire_soon")) {
			setAssignmentExpireSoon(viewHolder, item);

		} else if (group.equals("assignment_expired")) {
			setAssignmentExpired(viewHolder, item);

		} else {
			// Any unrecognised group shows the generic unknown row instead of leaving the recycled
			// row's old content on screen.
			setUnknownActivity(viewHolder);
		}
	}
	
	/**
	 * Cached child views of one inflated row, stored as that row's tag.
	 */
	public static class ViewHolder {
		public ImageView mImageView;
		public ActivityNavigationButton mOpenActivityView;
		public TextView mTitleTextView;
		public TextView mAbstractTextView;
		public TextView mTimeStampTextView;
	}
	
	/**
	 * A null or empty URL shows userIcon at once and makes no request. Otherwise Picasso shows
	 * userIcon while loading and again if loading fails, so the view always holds some drawable.
	 */
	public final void loadUserImage(final String url, final ImageView image) {
		if (TextUtils.isEmpty(url)) {
			image.setImageDrawable(ActivityListActivity.userIcon);
			return;
		}
		
		Picasso.get()
				.load(url)
				.error(ActivityListActivity.userIcon)
				.placeholder(ActivityListActivity.userIcon)
				.into(image);
	}
	
	public final void loadContentImage(final String url, final ImageView image) {
		// Only non-null URLs that are empty after trimming, such as "  ", are caught here and
		// given noImageIcon. A null URL goes on to Picasso.load.
		if (url != null && url.trim().isEmpty()) {
			image.setImageDrawable(ActivityListActivity.noImageIcon);
			return;
		}
		// loadingIcon is shown while the request is pending, and noImageIcon replaces it if the
		// load fails.
		Picasso.get()
				.load(url)
				.error(ActivityListActivity.noImageIcon)
				.placeholder(ActivityListActivity.loadingIcon)
				.into(image);
	}
	
	/**
	 * Null URLs and URLs of length 0 or 1 show noImageIcon. Longer ones are loaded and resized to
	 * a square whose side is the image_list_item_activity dimension in pixels, so 48 px gives a 48
	 * by 48 bitmap. No placeholder is set for the loading period.
	 */
	public final void setThumbnailImage(ViewHolder viewHolder, String contentImageUrl) {
		
		if (contentImageUrl != null && contentImageUrl.length() > 1) {
			// getDimensionPixelOffset truncates the scaled dimension to a whole pixel count.
			int size = this.mActivity.getResources().getDimensionPixelOffset(R.dimen.image_list_item_activity);
			
			Picasso.get()
					.load(contentImageUrl)
					.error(ActivityListActivity.noImageIcon)
					.resize(size, size)
					.into(viewHolder.mImageView);
		} else {
			viewHolder.mImageView.setImageDrawable(ActivityListActivity.noImageIcon);
		}
	}
	
	/**
	 * The timestamp is set to an empty string so a recycled row does not keep the previous
	 * element's time. The button stays visible and opens the support site.
	 */
	public final void setUnknownActivity(ViewHolder viewHolder) {
		viewHolder.mTitleTextView.setText(R.string.activity_list_item_unknown_title_label);
		viewHolder.mAbstractTextView.setText(R.string.activity_list_item_unknown_description_label);
		viewHolder.mImageView.setImageResource(R.drawable.ic_unknown);
		viewHolder.mTimeStampTextView.setText("");
		viewHolder.mOpenActivityView.setVisibility(View.VISIBLE);
		viewHolder.mOpenActivityView.setOnClickListener(v -> openSupportSite(v));
	}   

	/**
	 * Follows the shared content pattern, with the button opening the comment view for this
	 * content.
	 */
	public final void setAddCommentToYourContent(ViewHolder viewHolder, ActivitiesElement item, View view) {
		viewHolder.mTitleTextView.setText(item.getContentTitle());
		viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_add_comment_to_your_content).replace("content", item.getContentTitle()));
		loadContentImage(item.getContentImageUrl(), viewHolder.mImageView);
		viewHolder.mTimeStampTextView.setText(item.getTimestamp());
		viewHolder.mOpenActivityView.setVisibility(View.VISIBLE);
		viewHolder.mOpenActivityView.setOnClickListener(v -> openCommentView(item, v));
	}

	/**
	 * The title is the active name and the image is the first child's owner avatar, with userIcon
	 * when that URL is null or empty. The view parameter is not read.
	 */
	public final void setNewTaskPushed(ViewHolder viewHolder, ActivitiesElement item, View view) {
		viewHolder.mTitleTextView.setText(item.getActiveName());
		viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_new_task_has_pushed));
		String userImageUrl = item.getChildrenActivities().get(0).getActiveOwnerImageUrl();
		if (!TextUtils.isEmpty(userImageUrl)) {
			loadUserImage(userImageUrl, viewHolder.mImageView);
		} else {
			viewHolder.mImageView.setImageDrawable(ActivityListActivity.userIcon);
		}
		viewHolder.mTimeStampTextView.setText(item.getTimestamp());
		viewHolder.mOpenActivityView.setVisibility(View.INVISIBLE);
	}

    /**
     * Matches setNewTaskPushed except for the string resource.
     */
    public final void setTaskExpireToday(ViewHolder viewHolder, ActivitiesElement item, View view) {
		viewHolder.mTitleTextView.setText(item.getActiveName());
		viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_task_expire_today));
		String userImageUrl = item.getChildrenActivities().get(0).getActiveOwnerImageUrl();
		if (!TextUtils.isEmpty(userImageUrl)) {
			loadUserImage(userImageUrl, viewHolder.mImageView);
		} else {
			viewHolder.mImageView.setImageDrawable(ActivityListActivity.userIcon);
		}
		viewHolder.mTimeStampTextView.setText(item.getTimestamp());
		viewHolder.mOpenActivityView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Matches setNewTaskPushed except for the string resource.
	 */
	public final void setTaskExpireTomorrow(ViewHolder viewHolder, ActivitiesElement item, View view) {
		viewHolder.mTitleTextView.setText(item.getActiveName());
		viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_task_expire_tomorrow));
		String userImageUrl = item.getChildrenActivities().get(0).getActiveOwnerImageUrl();
		if (!TextUtils.isEmpty(userImageUrl)) {
			loadUserImage(userImageUrl, viewHolder.mImageView);
		} else {
			viewHolder.mImageView.setImageDrawable(ActivityListActivity.userIcon);
		}
		viewHolder.mTimeStampTextView.setText(item.getTimestamp());
		viewHolder.mOpenActivityView.setVisibility(View.INVISIBLE);
	}

	/**
	 * The first child's owner image URL is passed to setThumbnailImage despite the local name, so
	 * it loads resized and without a placeholder.
	 */
	public final void setTaskExpireSoon(ViewHolder viewHolder, ActivitiesElement item) {
		viewHolder.mTitleTextView.setText(item.getActiveName());
		viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_task_expire_soon));
		viewHolder.mTimeStampTextView.setText(item.getTimestamp());
		viewHolder.mOpenActivityView.setVisibility(View.INVISIBLE);
		String contentImageUrl = item.getChildrenActivities().get(0).getActiveOwnerImageUrl();
		setThumbnailImage(viewHolder, contentImageUrl);
	}

	/**
	 * Same as setTaskExpireSoon apart from the string resource.
	 */
	public final void setTaskExpired(ViewHolder viewHolder, ActivitiesElement item) {
		viewHolder.mTitleTextView.setText(item.getActiveName());
		viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_task_expired));
		viewHolder.mTimeStampTextView.setText(item.getTimestamp());
		viewHolder.mOpenActivityView.setVisibility(View.INVISIBLE);
		String contentImageUrl = item.getChildrenActivities().get(0).getActiveOwnerImageUrl();
		setThumbnailImage(viewHolder, contentImageUrl);
	}

	/**
	 * With a null child list, the text is cleared by setTaskMessage, the button is hidden and
	 * noImageIcon is shown. Otherwise the button opens the Activity's dialog for this element and
	 * the thumbnail comes from the first child.
	 */
	public final void setAlertToTaskReceiver(ViewHolder viewHolder, ActivitiesElement item) {
		viewHolder.mTitleTextView.setText(item.getActiveName());
		setTaskMessage(viewHolder.mAbstractTextView, R.string.parent_alert_to_task_receiver, item);
		viewHolder.mTimeStampTextView.setText(item.getTimestamp());
		// The null check covers a missing list only. A non-null empty list still reaches get(0) in
		// the thumbnail call.
		List<ActivitiesElement> items = item.getChildrenActivities();
		if (items != null) {
			viewHolder.mOpenActivityView.setVisibility(View.VISIBLE);
			viewHolder.mOpenActivityView.setOnClickListener( v -> {
				showReceiverAlert(item, v);
			});
			setThumbnailImage(viewHolder, items.get(0).getActiveOwnerImageUrl());
		} else {
			viewHolder.mOpenActivityView.setVisibility(View.INVISIBLE);
			viewHolder.mImageView.setImageDrawable(ActivityListActivity.noImageIcon);
		}
	}
	
	/**
	 * Forwards to the Activity callback. The clicked view is ignored.
	 */
	private void showReceiverAlert(ActivitiesElement item, View view) {
		listener.showMessageDialog(item);
	}

	/**
	 * Mirrors setAlertToTaskReceiver with the sender string resource.
	 */
	public final void setParentAlertToTaskSender(ViewHolder viewHolder, ActivitiesElement item) {
		viewHolder.mTitleTextView.setText(item.getActiveName());
		setTaskMessage(viewHolder.mAbstractTextView, R.string.parent_alert_to_task_sender, item);
		viewHolder.mTimeStampTextView.setText(item.getTimestamp());
		List<ActivitiesElement> items = item.getChildrenActivities();
		if (items != null) {
			viewHolder.mOpenActivityView.setVisibility(View.VISIBLE);
			viewHolder.mOpenActivityView.setOnClickListener( v -> {
				showTaskSenderAlert(item, v);
			});
			setThumbnailImage(viewHolder, items.get(0).getActiveOwnerImageUrl());
		} else {
			viewHolder.mOpenActivityView.setVisibility(View.INVISIBLE);
			viewHolder.mImageView.setImageDrawable(ActivityListActivity.noImageIcon);
		}
	}

	/**
	 * Same callback as the receiver alert. Which dialog appears depends only on the element
	 * passed.
	 */
	private void showTaskSenderAlert(ActivitiesElement item, View view) {
		listener.showMessageDialog(item);
	}

    public final void setTaskMessage(TextView textView, int formatId, ActivitiesElement item) {
		// If the item is null, this returns without setting text. If its child list is null, the
		// text is cleared. A non-null child list must hold at least one
		// element.
		if (item == null) {
			return;
		}

		List<ActivitiesElement> items = item.getChildrenActivities();
		if (items == null) {
			textView.setText("");
			return;
		}
		ActivitiesElement senderItem = items.get(0);

        // The resource serves as a java.util.Formatter pattern with one argument, the first
        // child's owner name. For example, a pattern "%s replied" with owner name X yields "X
        // replied". Extra arguments are ignored if the pattern has no specifier.
        String format = mActivity.getString(formatId);

		String stringResource = String.format(format, senderItem.getActiveOwnerName());
        textView.setText(stringResource);
	}

    /**
     * Shared administrator row layout: active name, fixed text, updated_administrators drawable
     * and a hidden button.
     */
    public final void setGotAdministorativeRightsOfGroup(ViewHolder viewHolder, ActivitiesElement item, View view) {
		viewHolder.mTitleTextView.setText(item.getActiveName());
		viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_got_administrative_rights_of_group));
		viewHolder.mImageView.setImageResource(R.drawable.updated_administrators);
		viewHolder.mTimeStampTextView.setText(item.getTimestamp());
		viewHolder.mOpenActivityView.setVisibility(View.INVISIBLE);
	}

	public final void setGotAdministrativeRightsOfRoom(ViewHolder viewHolder, ActivitiesElement item, View view) {
		viewHolder.mTitleTextView.setText(item.getActiveName());
		viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_got_administrative_rights_of_room));
		viewHolder.mImageView.setImageResource(R.drawable.updated_administrators);
		viewHolder.mTimeStampTextView.setText(item.getTimestamp());
		viewHolder.mOpenActivityView.setVisibility(View.INVISIBLE);
	}

	public final void setLostAdministrativeRightsOfRoom(ViewHolder viewHolder, ActivitiesElement item, View view) {
		viewHolder.mTitleTextView.setText(item.getActiveName());
		viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_lost_administrative_rights_of_room));
		viewHolder.mImageView.setImageResource(R.drawable.updated_administrators);
		viewHolder.mTimeStampTextView.setText(item.getTimestamp());
		viewHolder.mOpenActivityView.setVisibility(View.INVISIBLE);
	}

    public final void setLostAdministrativeRightsOfGroup(ViewHolder viewHolder, ActivitiesElement item, View view) {
		viewHolder.mTitleTextView.setText(item.getActiveName());
		viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_lost_administrative_rights_of_group));
		viewHolder.mImageView.setImageResource(R.drawable.updated_administrators);
		viewHolder.mTimeStampTextView.setText(item.getTimestamp());
		viewHolder.mOpenActivityView.setVisibility(View.INVISIBLE);
	}

	/**
	 * "0room0" in the resource text is replaced by the active name, which is also shown as the
	 * title.
	 */
	public final void setRemoveFromRoomAsGuest(ViewHolder viewHolder, ActivitiesElement item, View view) {
		viewHolder.mTitleTextView.setText(item.getActiveName());
		viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.removed_from_room_as_geust).replace("0room0", item.getActiveName()));
		viewHolder.mImageView.setImageResource(R.drawable.remove_group_member);
		viewHolder.mTimeStampTextView.setText(item.getTimestamp());
		viewHolder.mOpenActivityView.setVisibility(View.INVISIBLE);
	}

	public final void setUpdatedAdministratorsOfRoom(ViewHolder viewHolder, ActivitiesElement item, View view) {
		viewHolder.mTitleTextView.setText(item.getActiveName());
		viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_updated_administrators_of_room));
		viewHolder.mImageView.setImageResource(R.drawable.updated_administrators);
		viewHolder.mTimeStampTextView.setText(item.getTimestamp());
		viewHolder.mOpenActivityView.setVisibility(View.INVISIBLE);
	}

	public final void setUpdatedAdministratorsOfGroup(ViewHolder viewHolder, ActivitiesElement item, View view) {
		viewHolder.mTitleTextView.setText(item.getActiveName());
		viewHolder.mAbstractTextView.setText(mActivity.getString(R.string.parent_updated_administrators_of_group));
		viewHolder.mImageView.setImageResource(R.drawable.updated_administrators);
		viewHolder.mTimeStampTextView.setText(item.getTimestamp());
		viewHolder.mOpenActivityView.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Runs through the navigation button's read listener set in setDisplayElement. The row turns
	 * white at once. Only an element with status 0 triggers the background setRead call, so later
	 * calls for the same element do nothing beyond repainting.
	 */
	public final void setReadWithOpen(View view, ActivitiesElement item) {
		view.setBackgroundColor(getContext().getResources().getColor(R.color.white));
		if (item.getSyncStatus() == 0) {
			AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {
				@Override
				protected String doInBackground(String... params) {
					// The element's id is converted to its decimal string form, for example 42
					// becomes "42", before being passed to ActivityListDao.
					ActivityListDao.setRead(mActivity, String.valueOf(item.getId()));
					return null;
				}
			};
			try {
				// The instrumentation wrapper executes the task on AsyncTask.THREAD_POOL_EXECUTOR
				// with an empty argument array, which doInBackground ignores. When the executor
				// refuses the task, the RejectedExecutionException is only logged.
				AsyncTaskInstrumentation.executeOnExecutor(task, AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
			} catch (RejectedExecutionException e) {
				LogUtil.stackTrace(e);	
			}
			// The status becomes 1 whether or not the task was accepted. After this, getView
			// paints the row white, and this method does not submit again for the element.
			item.setSyncStatus(1);
		}
	}

	/**
	 * Each course helper passes only its own description resource to showCourseActivity.
	 */
	public final void setAddStudentToCourse(ViewHolder viewHolder, ActivitiesElement item) {
		showCourseActivity(viewHolder, item, R.string.activity_list_item_add_student_to_course_description_label);
	}

	public final void setAddManualToStudent(ViewHolder viewHolder, ActivitiesElement item) {
		showCourseActivity(viewHolder, item, R.string.activity_list_item_add_manual_to_student_description_label);
	}

	public final void setAssignmentExpireSoon(ViewHolder viewHolder, ActivitiesElement item) {
		showCourseActivity(viewHolder, item, R.string.activity_list_item_assignment_expire_soon_label);
	}

	public final void setAssignmentExpired(ViewHolder viewHolder, ActivitiesElement item) {
		showCourseActivity(viewHolder, item, R.string.activity_list_item_assignment_expired_label);
	}

	/**
	 * Shared course row: active name as title, the given resource as abstract, a fixed course
	 * icon, and a visible button that opens the course detail.
	 */
	public final void showCourseActivity(
			ViewHolder viewHolder,
			ActivitiesElement item,
			@StringRes int stringResId
	) {
		viewHolder.mTitleTextView.setText(item.getActiveName());
		viewHolder.mAbstractTextView.setText(stringResId);
		viewHolder.mImageView.setImageResource(R.drawable.ic_new_course);
		viewHolder.mTimeStampTextView.setText(item.getTimestamp());
		viewHolder.mOpenActivityView.setVisibility(View.VISIBLE);
		viewHolder.mOpenActivityView.setOnClickListener(v -> openCourseDetail(item, v));
	}

	/**
	 * Starts the folder member list for the element's active id. openFolderMemberListForRoom
	 * builds the same intent.
	 */
	private void openFolderMemberList(ActivitiesElement item, View view) {
		Intent intent = FolderMemberListActivity.createIntent(mActivity, item.getActiveId());
		mActivity.startActivity(intent);
	}
	
	private void openFolderMemberListForRoom(ActivitiesElement item, View view) {
		Intent intent = FolderMemberListActivity.createIntent(mActivity, item.getActiveId());
		mActivity.startActivity(intent);
	}
	
	/**
	 * Opens the group member list. The join variant below builds the same intent, and the clicked
	 * view is unused.
	 */
	private void openGroupMemberList(View view) {
		Intent intent = GroupMemberListActivity.createIntent(mActivity);
		mActivity.startActivity(intent);
	}
	
	private void openGroupMemberListForJoin(View view) {
		Intent intent = GroupMemberListActivity.createIntent(mActivity);
		mActivity.startActivity(intent);
	}
	
	
	/**
	 * All content browser openers here build the same intent from the content family id and the
	 * element's limited token. They differ only in which group's button uses them.
	 */
	private void openContentBrowser(ActivitiesElement item, View view) {
		Intent intent = BrowseContentsActivity.createIntent(mActivity, item.getContentFamilyId(), item.getLimitedToken());
		mActivity.startActivity(intent);
	}
	
	private void openContentBrowserForPublish(ActivitiesElement item, View view) {
		Intent intent = BrowseContentsActivity.createIntent(mActivity, item.getContentFamilyId(), item.getLimitedToken());
		mActivity.startActivity(intent);
	}
	
	private void openContentBrowserForNewContent(ActivitiesElement item, View view) {
		Intent intent = BrowseContentsActivity.createIntent(mActivity, item.getContentFamilyId(), item.getLimitedToken());
		mActivity.startActivity(intent);
	}
	
	private void openContentBrowserForBookmark(ActivitiesElement item, View view) {
		Intent intent = BrowseContentsActivity.createIntent(mActivity, item.getContentFamilyId(), item.getLimitedToken());
		mActivity.startActivity(intent);
	}

	private void openContentBrowserForCommented(ActivitiesElement item, View view) {
		Intent intent = BrowseContentsActivity.createIntent(mActivity, item.getContentFamilyId(), item.getLimitedToken());
		mActivity.startActivity(intent);
	}

	private void openContentBrowserForEdit(ActivitiesElement item, View view) {
		Intent intent = BrowseContentsActivity.createIntent(mActivity, item.getContentFamilyId(), item.getLimitedToken());
		mActivity.startActivity(intent);
	}
	
	private void openContentBrowserForUpdate(ActivitiesElement item, View view) {
		Intent intent = BrowseContentsActivity.createIntent(mActivity, item.getContentFamilyId(), item.getLimitedToken());
		mActivity.startActivity(intent);
	}
	
	private void openContentBrowserView(ActivitiesElement item, View view) {
		Intent intent = BrowseContentsActivity.createIntent(mActivity, item.getContentFamilyId(), item.getLimitedToken());
		mActivity.startActivity(intent);
	}

	/**
	 * The comment view openers pass the content family id, the step family id, the limited token
	 * and the constant 1, and all three build identical intents.
	 */
	private void openCommentView(ActivitiesElement item, View view) {
		Intent intent = CommentViewActivity.createIntent(mActivity, item.getContentFamilyId(), item.getStepFamilyId(), item.getLimitedToken(), 1);
		mActivity.startActivity(intent);
	}
	
	private void openCommentViewForStep(ActivitiesElement item, View view) {
		Intent intent = CommentViewActivity.createIntent(mActivity, item.getContentFamilyId(), item.getStepFamilyId(), item.getLimitedToken(), 1);
		mActivity.startActivity(intent);
	}
	
	private void openCommentViewForCommented(ActivitiesElement item, View view) {
		Intent intent = CommentViewActivity.createIntent(mActivity, item.getContentFamilyId(), item.getStepFamilyId(), item.getLimitedToken(), 1);
		mActivity.startActivity(intent);
	}

	/**
	 * The editor list needs only the content family id. No token is passed.
	 */
	private void openEditorList(ActivitiesElement item, View view) {
		Intent intent = EditorListActivity.createIntent(mActivity, item.getContentFamilyId());
		mActivity.startActivity(intent);
	}
	
	/**
	 * Opens the good job view for the content family with the limited token and the constant 1.
	 */
	private void openGoodJobView(ActivitiesElement item, View view) {
		Intent intent = GoodJobViewActivity.createIntent(mActivity, item.getContentFamilyId(), item.getLimitedToken(), 1);
		mActivity.startActivity(intent);
    }

	/**
	 * The support site intent does not depend on any element, which is why the unknown row can use
	 * it.
	 */
	private void openSupportSite(View view) {
		Intent intent = IntentManager.createSupportSiteIntent();
		mActivity.startActivity(intent);
	}
	
	/**
	 * The course detail intent comes from the Kotlin companion object's factory and is keyed by
	 * the element's active id.
	 */
	private void openCourseDetail(ActivitiesElement item, View view) {
		Intent intent = CourseDetailActivity.Companion.createIntent(mActivity, item.getActiveId());
		mActivity.startActivity(intent);
	}


}
