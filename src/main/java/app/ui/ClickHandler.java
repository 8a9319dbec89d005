/*
 * One click listener class serving eighteen screens, adapters and widgets. Each constructor stores
 * its target and fixes a matching tag. onClick casts the target back to that type and calls the
 * target class's static handler, passing the target and the clicked view. Because tag and target
 * are always set together, each handler receives a target of the class it expects.
 */
package app.ui;

import android.view.View;

import jp.cylevia.teachme_biz.controller.attachment.EditAttachmentActivity;
import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsAdapter;
import jp.cylevia.teachme_biz.controller.browse.list.filter.FolderFilterActivity;
import jp.cylevia.teachme_biz.controller.comment.CommentViewActivity;
import jp.cylevia.teachme_biz.controller.edit.list.filter.EditFilterActivity;
import jp.cylevia.teachme_biz.controller.edit.property.room.FolderSelectActivity;
import jp.cylevia.teachme_biz.controller.media.SpeedControlDialogFragment;
import jp.cylevia.teachme_biz.controller.media.VideoPlayerActivity;
import jp.cylevia.teachme_biz.controller.task.RecieverDetailActivity;
import jp.cylevia.teachme_biz.controller.task.TaskFolderListActivity;
import jp.cylevia.teachme_biz.controller.task.TaskMemberListActivity;
import jp.cylevia.teachme_biz.presentation.manual.PublishedManualListAdapter;
import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailAdapter;
import jp.cylevia.teachme_biz.training.presentation.course.detail.CourseDetailFragment;
import jp.cylevia.teachme_biz.training.presentation.course.list.CourseListAdapter;
import jp.cylevia.teachme_biz.training.presentation.manual.AssignedManualActivity;
import jp.cylevia.teachme_biz.training.presentation.model.CourseListItem;
import jp.cylevia.teachme_biz.ui.login.LoginActivity;
import jp.cylevia.teachme_biz.widget.CommonSearchBar;

public final class ClickHandler implements View.OnClickListener {

  // Selects which target's click handler runs.
  public final int tag;
  /**
   * Typed as Object so that one field can hold any of the eighteen target types; onClick restores
   * the type from tag.
   */
  public final Object target;

  /**
   * Each constructor pairs one target type with one fixed tag. Adding a target means adding a new
   * constructor, a new tag value and a matching case in onClick.
   */
  public ClickHandler(EditAttachmentActivity editAttachmentActivity) {
    this.tag = 0;
    this.target = editAttachmentActivity;
  }

  public ClickHandler(BrowseContentsAdapter browseContentsAdapter) {
    this.tag = 1;
    this.target = browseContentsAdapter;
  }

  public ClickHandler(FolderFilterActivity folderFilterActivity) {
    this.tag = 2;
    this.target = folderFilterActivity;
  }

  public ClickHandler(CommentViewActivity commentViewActivity) {
    this.tag = 3;
    this.target = commentViewActivity;
  }

  public ClickHandler(EditFilterActivity editFilterActivity) {
    this.tag = 4;
    this.target = editFilterActivity;
  }

  public ClickHandler(FolderSelectActivity folderSelectActivity) {
    this.tag = 5;
    this.target = folderSelectActivity;
  }

  public ClickHandler(SpeedControlDialogFragment speedControlDialogFragment) {
    this.tag = 6;
    this.target = speedControlDialogFragment;
  }

  public ClickHandler(VideoPlayerActivity videoPlayerActivity) {
    this.tag = 7;
    this.target = videoPlayerActivity;
  }

  public ClickHandler(RecieverDetailActivity recieverDetailActivity) {
    this.tag = 8;
    this.target = recieverDetailActivity;
  }

  public ClickHandler(TaskFolderListActivity taskFolderListActivity) {
    this.tag = 9;
    this.target = taskFolderListActivity;
  }

  public ClickHandler(TaskMemberListActivity taskMemberListActivity) {
    this.tag = 10;
    this.target = taskMemberListActivity;
  }

  public ClickHandler(PublishedManualListAdapter publishedManualListAdapter) {
    this.tag = 11;
    this.target = publishedManualListAdapter;
  }

  public ClickHandler(CourseDetailAdapter courseDetailAdapter) {
    this.tag = 12;
    this.target = courseDetailAdapter;
  }

  public ClickHandler(CourseDetailFragment courseDetailFragment) {
    this.tag = 13;
    this.target = courseDetailFragment;
  }

  /**
   * AssignedManualActivity gets tag 15 and CourseViewData gets tag 14, so constructor order does
   * not follow tag order.
   */
  public ClickHandler(AssignedManualActivity assignedManualActivity) {
    this.tag = 15;
    this.target = assignedManualActivity;
  }

  /**
   * For tag 14 the target is an item's view data rather than an adapter, while the static handler
   * called for it belongs to CourseListAdapter.
   */
  public ClickHandler(CourseListItem.CourseViewData courseViewData) {
    this.tag = 14;
    this.target = courseViewData;
  }

  public ClickHandler(LoginActivity loginActivity) {
    this.tag = 16;
    this.target = loginActivity;
  }

  public ClickHandler(CommonSearchBar commonSearchBar) {
    this.tag = 17;
    this.target = commonSearchBar;
  }

  @Override
  public final void onClick(View view) {
    // Every tag from 0 to 16 has its own case; tag 17, set by the CommonSearchBar constructor, is
    // handled by default.
    switch (this.tag) {
      case 0:
        EditAttachmentActivity.onViewClick((EditAttachmentActivity)this.target, view);
        // Each case ends with break, so exactly one handler runs per click.
        break;
      case 1:
        BrowseContentsAdapter.onDetailClick((BrowseContentsAdapter)this.target, view);
        break;
      case 2:
        FolderFilterActivity.doInOnCreate$lambda_0((FolderFilterActivity)this.target, view);
        break;
      case 3:
        CommentViewActivity.onViewClick((CommentViewActivity)this.target, view);
        break;
      case 4:
        EditFilterActivity.onApplyFilterClicked((EditFilterActivity)this.target, view);
        break;
      case 5:
        FolderSelectActivity.confirmSelection((FolderSelectActivity)this.target, view);
        break;
      case 6:
        SpeedControlDialogFragment.onCreateView$lambda_3$lambda_2((SpeedControlDialogFragment)this.target, view);
        break;
      case 7:
        VideoPlayerActivity.initializeSpeedController$lambda_5((VideoPlayerActivity)this.target, view);
        break;
      case 8:
        RecieverDetailActivity.onMessageButtonClick((RecieverDetailActivity)this.target, view);
        break;
      case 9:
        TaskFolderListActivity.onNextButtonClick((TaskFolderListActivity)this.target, view);
        break;
      case 10:
        TaskMemberListActivity.onMessageButtonClick((TaskMemberListActivity)this.target, view);
        break;
      case 11:
        PublishedManualListAdapter.onBindViewHolder$lambda_1((PublishedManualListAdapter)this.target, view);
        break;
      case 12:
        CourseDetailAdapter.onBindViewHolder$lambda_2((CourseDetailAdapter)this.target, view);
        break;
      case 13:
        CourseDetailFragment.onViewCreated$lambda_1((CourseDetailFragment)this.target, view);
        break;
      case 14:
        CourseListAdapter.onBindViewHolder$lambda_1((CourseListItem.CourseViewData)this.target, view);
        break;
      case 15:
        AssignedManualActivity.initializeViews$lambda_3((AssignedManualActivity)this.target, view);
        break;
      case 16:
        LoginActivity.onCreate$lambda_0((LoginActivity)this.target, view);
        break;
      default:
        // Any tag not matched above arrives here and is cast to CommonSearchBar; of the
        // constructors, only the CommonSearchBar one produces such a tag.
        CommonSearchBar._init_$lambda_2((CommonSearchBar)this.target, view);
    }
  }
}
