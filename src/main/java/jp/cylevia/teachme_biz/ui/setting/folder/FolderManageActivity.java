/*
 * Shows and edits one folder's settings. onCreate reads a Folder from the "select_room" extra,
 * fills each setting row from it, and wires each row to a handler gated by the folder's authority
 * and, for some rows, by the account's premium status. Text edits, toggles and picked images only
 * change the in-memory folder and the bitmap fields; nothing reaches the server until the header
 * button runs update(), which uploads a changed logo and icon before sending the folder. Password
 * changes and room deletion go to the server at once through their own background tasks. The
 * isChanged flag is set by sub-screen results and by successful updates, and it decides whether
 * finish() hands the folder back to the caller.
 */
package jp.cylevia.teachme_biz.ui.setting.folder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.media.ImageUploader;
import jp.cylevia.teachme_biz.communication.v1.room.FolderRequestUtil;
import jp.cylevia.teachme_biz.communication.v1.room.LogoRequestUtil;
import jp.cylevia.teachme_biz.controller.abstractview.MediaActivity;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.room.FolderContentsActivity;
import jp.cylevia.teachme_biz.controller.room.FolderOwnerListActivity;
import jp.cylevia.teachme_biz.controller.room.GuestListActivity;
import jp.cylevia.teachme_biz.controller.room.MemberListActivity;
import jp.cylevia.teachme_biz.controller.util.Activities;
import jp.cylevia.teachme_biz.controller.util.ConfirmTask;
import jp.cylevia.teachme_biz.controller.util.EditTextActivity;
import jp.cylevia.teachme_biz.controller.util.ImageUtil;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.controller.util.Strings;
import jp.cylevia.teachme_biz.controller.util.TMDeviceInfo;
import jp.cylevia.teachme_biz.model.constant.FolderAuthority;
import jp.cylevia.teachme_biz.model.modelobject.Folder;
import jp.cylevia.teachme_biz.model.modelobject.LocationInfo;
import jp.cylevia.teachme_biz.model.modelobject.Logo;
import jp.cylevia.teachme_biz.model.modelobject.TMImage;
import jp.cylevia.teachme_biz.model.modelobject.TMResponse;
import jp.cylevia.teachme_biz.repository.IFolderRepository;
import jp.cylevia.teachme_biz.ui.setting.folder.subfolder.SubFolderListActivity;
import jp.cylevia.teachme_biz.util.AnalyticsWrapper;
import jp.cylevia.teachme_biz.widget.Dialogs;
import jp.cylevia.teachme_biz.widget.SettingListItemButton;

import dagger.android.AndroidInjection;

public class FolderManageActivity extends MediaActivity {
  /**
   * Working copy of the folder. The edit handlers mutate it in place, update() sends it, and the
   * server's reply replaces it after a successful update or password change.
   */
  public Folder folder;
  /**
   * Bitmaps picked in onSetImage. They are kept until update() uploads them and are not written to
   * the saved instance state.
   */
  public Bitmap iconImage, logoImage;
  /**
   * Set when a sub-screen reports a change or an update succeeds; finish() then returns the folder
   * with RESULT_OK.
   */
  public boolean isChanged = false;
  /**
   * Cleared only after the matching upload succeeds in update(), so a failed update uploads the
   * image again on the next attempt.
   */
  public boolean isIconImageChanged = false;
  public boolean isLogoImageChanged = false;
  public AnalyticsWrapper.Label sourceScreenName;
  public IFolderRepository folderRepository;
  public ImageView logoImageView;
  public SettingListItemButton iconSettingButton;
  public SettingListItemButton officialPagePassButton;
  public SettingListItemButton descriptionButton;

  /**
   * Request codes for sub-screens started with startActivityForResult, dispatched in
   * onActivityResult.
   */
  private static final int REQUEST_MEMBER_COUNT_RESULT = 4;
  private static final int REQUEST_OWNER_LIST = 3;
  private static final int REQUEST_GUEST_COUNT_RESULT = 5;
  private static final int REQUEST_EDIT_DESCRIPTION = 0;
  static final String EXTRA_PARAM_IS_FROM_SETTING_SCREEN = "from_setting_screen";

  /**
   * Request codes passed to launchCamera and launchImageGallery, and compared in onSetImage to
   * tell icon from logo.
   */
  private static final int REQUEST_CODE_ROOM_ICON = 0;
  private static final int REQUEST_CODE_ROOM_LOGO = 1;

  /**
   * Positions in the camera/photo item array built by both image dialogs; the array order must
   * match these values.
   */
  private static final int POS_CAMERA = 0;
  private static final int POS_PHOTO = 1;

  /**
   * Positions in the change/remove item array shown by handlePasswordClick when the folder already
   * has a password.
   */
  private static final int POS_CHANGE_PASSWORD = 0;
  private static final int POS_REMOVE_PASSWORD = 1;

  /**
   * Builds the launch intent using the same two extra keys that onCreate reads back.
   */
  public static Intent createIntent(final Context context, Folder folder, final boolean isFromSettingScreen) {
    return new Intent(context, FolderManageActivity.class)
      .putExtra("select_room", folder)
      .putExtra(EXTRA_PARAM_IS_FROM_SETTING_SCREEN, isFromSettingScreen);
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    // dagger-android expects injection before super.onCreate, so this call must stay first.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_folder_manage);
    Activities.fixScreenIfNeeded(this);

    this.folder = (Folder) this.getIntent().getSerializableExtra("select_room");
    // Without a folder nothing on the screen can be filled, so the activity closes before any view
    // is touched.
    if (this.folder == null) {
      this.finish();
      return;
    }

    ((TextView) this.findViewById(R.id.header_title)).setText(R.string.room_manage);
    this.findViewById(R.id.header_left_button).setVisibility(View.GONE);
    final Button headerRightButton = (Button) this.findViewById(R.id.header_right_button);
    // サブオーナー未満は、保存ボタン非表示
    if (!this.folder.hasSubOwnerAuthority()) {
      headerRightButton.setVisibility(View.INVISIBLE);
    }
    headerRightButton.setText(R.string.update_button);
    headerRightButton.setOnClickListener(this::handleUpdateClick);

    ((SettingListItemButton) this.findViewById(R.id.authority_in_room_button)).setText(this.getString(this.folder.getAuthority().getStringId()));

    this.iconSettingButton = this.findViewById(R.id.icon_setting_button);
    this.iconSettingButton.setOnClickListener(this::handleImageClick);
    // With no image, the button keeps its layout default; Picasso shows the loading drawable first
    // and the no-image drawable if the load fails.
    if (this.folder.getImage() != null) {
      Picasso.get()
          .load(this.folder.getImage().getThumbnailUrl())
          .placeholder(R.drawable.common_loading)
          .error(R.drawable.common_noimage)
          .into(this.iconSettingButton.getImageView());
    }

    ((SettingListItemButton) this.findViewById(R.id.room_type_button)).setText(this.folder.getFolderType().getStringId());

    final SettingListItemButton roomNameButton = this.findViewById(R.id.room_name_button);
    if (!Strings.isNullOrEmpty(this.folder.getDisplayName())) {
      roomNameButton.setText(this.folder.getDisplayName());
    }
    roomNameButton.setOnClickListener(v -> this.handleDisplayNameClick(roomNameButton, v));

    final SettingListItemButton roomUrlNameButton = this.findViewById(R.id.url_name_button);
    // A private folder shows no-data and cannot be edited here; handleUrlNameClick also refuses
    // private folders.
    if (this.folder.isPrivate()) {
      roomUrlNameButton.setText(R.string.no_data);
    } else if (!Strings.isNullOrEmpty(this.folder.getName())) {
      roomUrlNameButton.setText(this.folder.getName());
    }
    roomUrlNameButton.setEditable(!this.folder.isPrivate());
    roomUrlNameButton.setOnClickListener(v -> this.handleUrlNameClick(roomUrlNameButton, v));

    this.descriptionButton = this.findViewById(R.id.description_button);
    if (!Strings.isNullOrEmpty(this.folder.getText())) {
      this.descriptionButton.setText(this.folder.getText());
    }
    this.descriptionButton.setOnClickListener(this::handleDescriptionClick);

    final SettingListItemButton pageUrlButton = this.findViewById(R.id.page_url_button);
    pageUrlButton.setOnClickListener(this::handleShowUrlClick);

    final SettingListItemButton ownerButton = this.findViewById(R.id.administrator_button);
    ownerButton.setText(this.folder.getOwner() == null ? "" : this.folder.getOwner().getDisplayName());
    ownerButton.setOnClickListener(this::handleOwnerListClick);

    final SettingListItemButton memberCountButton = this.findViewById(R.id.member_button);
    // Label is the count followed by the unit string, for example 5 members gives "5" plus the
    // person string.
    memberCountButton.setText(Integer.toString(this.folder.getMemberCount()) + this.getString(R.string.person));
    memberCountButton.setOnClickListener(this::handleMemberClick);

    final SettingListItemButton guestCountButton = this.findViewById(R.id.guest_button);
    guestCountButton.setText(Integer.toString(this.folder.getGuestCount()) + this.getString(R.string.person));
    guestCountButton.setOnClickListener(this::handleGuestClick);

    final SettingListItemButton publishedContentsCountButton = this.findViewById(R.id.step_guide_button);
    publishedContentsCountButton.setText(Integer.toString(this.folder.getPublishedContentsCount()) + this.getString(R.string.content));
    publishedContentsCountButton.setOnClickListener(this::handleContentsClick);

    final SettingListItemButton subFolderButton = this.findViewById(R.id.subfolder_button);
    // No subfolders shows the inactive label; three subfolders gives "( 3 )".
    subFolderButton.setText(this.folder.getSubfolders().isEmpty()
      ? this.getString(R.string.inactive)
      : "( " + this.folder.getSubfolders().size() + " )"
    );
    subFolderButton.setOnClickListener(this::handleSubFolderClick);

    this.logoImageView = (ImageView) this.findViewById(R.id.logo_image);
    this.logoImageView.setOnClickListener(this::handleLogoClick);
    if (this.folder.getLogo() != null) {
      Picasso.get()
          .load(this.folder.getLogo().getMobileUrl())
          .placeholder(R.drawable.common_loading)
          .error(R.drawable.common_noimage)
          .into(this.logoImageView);
    }

    final boolean isFromSettingScreen = this.getIntent().getBooleanExtra(EXTRA_PARAM_IS_FROM_SETTING_SCREEN, false);
    // Only OWNER and ADMINISTRATOR may delete the room.
    final boolean isNotShowRoomDeleteButton = this.folder.getAuthority() != FolderAuthority.OWNER && this.folder.getAuthority() != FolderAuthority.ADMINISTRATOR;
    final Button roomDeleteButton = this.findViewById(R.id.room_delete_button);
    // The delete button is hidden if any one of these holds: the folder is the default one, the
    // screen was not opened from settings, or the authority is too low.
    if (this.folder.isDefault() || !isFromSettingScreen || isNotShowRoomDeleteButton) {
      roomDeleteButton.setVisibility(View.GONE);
    }
    roomDeleteButton.setOnClickListener(this::handleRoomDeleteClick);

    final TextView templatePublishSettingHeader = this.findViewById(R.id.publish_setting_header);

    this.officialPagePassButton = this.findViewById(R.id.official_page_pass_button);
    // The row shows only whether a password is set; execUpdatePassword refreshes it after each
    // change.
    this.officialPagePassButton.setText(this.folder.hasPassword() ? R.string.active : R.string.inactive);
    this.officialPagePassButton.setOnClickListener(this::handlePasswordClick);

    final SettingListItemButton showOnTimelineButton = this.findViewById(R.id.show_timeline_button);
    showOnTimelineButton.setChecked(this.folder.isOnTimeline());
    // The toggles stay visible but read-only below sub-owner; their listeners only write to the
    // in-memory folder.
    if (!this.folder.hasSubOwnerAuthority()) {
      showOnTimelineButton.setEditable(false);
    }
    showOnTimelineButton.setOnCheckedChangeListener(this::handleTimelineToggled);

    final SettingListItemButton templatePublishButton = this.findViewById(R.id.publish_button);
    templatePublishButton.setChecked(this.folder.isShowOutside());
    if (!this.folder.hasSubOwnerAuthority()) {
      templatePublishButton.setEditable(false);
    }
    templatePublishButton.setOnCheckedChangeListener(this::handlePublishToggled);

    final SettingListItemButton searchEngineButton = this.findViewById(R.id.search_engine_button);
    searchEngineButton.setChecked(this.folder.isRobots());
    if (!this.folder.hasSubOwnerAuthority()) {
      searchEngineButton.setEditable(false);
    }
    searchEngineButton.setOnCheckedChangeListener(this::handleSearchEngineToggled);

    // Both branches hide the publish header, the password row and the three toggles. The page URL
    // row is hidden only for private folders, so it is the one row in this group that non-private
    // folders show.
    if (this.folder.isPrivate()) {
      pageUrlButton.setVisibility(View.GONE);
      templatePublishSettingHeader.setVisibility(View.GONE);
      this.officialPagePassButton.setVisibility(View.GONE);
      showOnTimelineButton.setVisibility(View.GONE);
      templatePublishButton.setVisibility(View.GONE);
      searchEngineButton.setVisibility(View.GONE);
    } else {
      templatePublishSettingHeader.setVisibility(View.GONE);
      this.officialPagePassButton.setVisibility(View.GONE);
      showOnTimelineButton.setVisibility(View.GONE);
      templatePublishButton.setVisibility(View.GONE);
      searchEngineButton.setVisibility(View.GONE);
    }

    // The analytics label records which screen opened this one and is reused for the update event
    // in update().
    this.sourceScreenName = isFromSettingScreen ? AnalyticsWrapper.Label.Setting : AnalyticsWrapper.Label.Browse;

    AnalyticsWrapper.sendEvent(this, AnalyticsWrapper.Category.FolderSetting, AnalyticsWrapper.Action.Show, this.sourceScreenName);
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    // Only the flags are saved; after recreation the bitmaps are null, and update() uploads an
    // image only when both its bitmap and its flag are set.
    outState.putBoolean("changed", this.isChanged);
    outState.putBoolean("icon_changed", this.isIconImageChanged);
    outState.putBoolean("logo_changed", this.isLogoImageChanged);
  }

  @Override
  public void onRestoreInstanceState(final Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    this.isChanged = savedInstanceState.getBoolean("changed");
    this.isIconImageChanged = savedInstanceState.getBoolean("icon_changed");
    this.isLogoImageChanged = savedInstanceState.getBoolean("logo_changed");
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    // Codes not handled here, including media picks, fall to the superclass.
    switch (requestCode) {
      case REQUEST_EDIT_DESCRIPTION:
        // 説明文の変更情報
        if (Activity.RESULT_OK == resultCode) {
          // EditTextActivity returns the text under "edit_result"; it is stored locally and sent
          // with the next update().
          final String description = data.getStringExtra("edit_result");
          this.folder.setText(description);
          this.descriptionButton.setText(description);
        }
        break;
      case REQUEST_OWNER_LIST:
        // オーナー情報が変更されたかチェック
        if (Activity.RESULT_OK == resultCode) {
          this.isChanged = true;
        }
        break;
      case REQUEST_MEMBER_COUNT_RESULT:
        // メンバー情報が変更されたかチェック
        if (Activity.RESULT_OK == resultCode) {
          this.isChanged = true;
        }
        // The member count is refreshed even when the result is not OK. It falls back to the
        // current count when no data comes back or the extra is missing.
        int memberCount = this.folder.getMemberCount();
        if (null != data) {
          memberCount = data.getIntExtra("member_count", memberCount);
        }
        this.folder.setMemberCount(memberCount);
        ((SettingListItemButton) this.findViewById(R.id.member_button)).setText(Integer.toString(this.folder.getMemberCount()) + this.getString(R.string.person));
        break;
      case REQUEST_GUEST_COUNT_RESULT:
        // Unlike members, the guest count is updated only on RESULT_OK.
        if (Activity.RESULT_OK == resultCode) {
          this.isChanged = true;
          int guestCount = this.folder.getGuestCount();
          if (null != data) {
            guestCount = data.getIntExtra("guest_count", guestCount);
          }
          this.folder.setGuestCount(guestCount);
          ((SettingListItemButton) this.findViewById(R.id.guest_button)).setText(Integer.toString(this.folder.getGuestCount()) + this.getString(R.string.person));
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  @Override
  public void finish() {
    // When isChanged is set, this result replaces any result set earlier, including the empty one
    // set by removeRoom, so the caller always receives the current folder.
    if (this.isChanged) {
      final Intent intent = new Intent();
      final Bundle bundle = new Bundle();
      bundle.putSerializable("select_room", this.folder);
      intent.putExtras(bundle);
      this.setResult(Activity.RESULT_OK, intent);
    }
    super.finish();
  }

  @Override
  public void onSetImage(final int requestCode, final Bitmap image, final LocationInfo locationInfo) {
    switch (requestCode) {
      case REQUEST_CODE_ROOM_ICON:
        this.iconSettingButton.setImageBitmap(image);
        this.iconImage = image;
        this.isIconImageChanged = true;
        break;
      case REQUEST_CODE_ROOM_LOGO:
        this.logoImageView.setImageBitmap(image);
        this.logoImage = image;
        this.isLogoImageChanged = true;
        break;
      // Other request codes are ignored.
      default:
    }
  }

  public void showImageSelectionMethodDialog() {
    // Users below sub-owner get an explanation dialog with a details link instead of the picker.
    if (!this.folder.hasSubOwnerAuthority()) {
      MessageUtil.getInstance().alertExplainLink(this, this.getString(R.string.owner_function_message), "https://app.example/function/list/group/", this.getString(R.string.cancel_button), this.getString(R.string.open_detail_button));
      return;
    }
    // Item order must match POS_CAMERA and POS_PHOTO, which handleImageSourceSelected compares
    // against.
    final String[] items = new String[]{this.getString(R.string.camera), this.getString(R.string.photo)};
    new AlertDialog.Builder(this)
      .setTitle(this.getString(R.string.select_source_message))
      .setItems(items, this::handleImageSourceSelected)
      .setNegativeButton(this.getString(R.string.cancel_button), null)
      .show();
  }

  public void showLogoImageSelectionMethodDialog() {
    if (!this.folder.hasSubOwnerAuthority()) {
      MessageUtil.getInstance().alertExplainLink(this, this.getString(R.string.owner_function_message), "https://app.example/function/list/group/", this.getString(R.string.cancel_button), this.getString(R.string.open_detail_button));
      return;
    }

    // The logo also requires a premium account; otherwise a premium-plan explanation is shown.
    if (TMAccountManager.getInstance(this).isPremium()) {
      final String[] items = new String[]{this.getString(R.string.camera), this.getString(R.string.photo)};
      new AlertDialog.Builder(this)
        .setTitle(this.getString(R.string.select_source_message))
        .setItems(items, this::handleLogoSourceSelected)
        .setNegativeButton(this.getString(R.string.cancel_button), null)
        .show();
    } else {
      MessageUtil.getInstance().alertExplainLink(
        this,
        this.getString(R.string.premium_plan_alert),
        "http://info.example/group/",
        this.getString(R.string.cancel_button),
        this.getString(R.string.open_detail_button)
      );
    }
  }

  /**
   * Runs in three steps on a background task: logo upload, icon upload, then the folder update. A
   * failed upload returns null before the folder is sent, and postProcess then shows the failure
   * alert.
   */
  public final void update() {
    new AsyncTaskWithProgress<Folder, Void, TMResponse>(this, this.getString(R.string.progress_message_loading)) {

      @Override
      public TMResponse doInBackground(final Folder... folders) {
        // This is this.folder itself, passed by execute, so the ids and logo set below stay on the
        // activity's folder even if a later step fails.
        final Folder folder = folders[0];
        if (FolderManageActivity.this.logoImage != null && FolderManageActivity.this.isLogoImageChanged) {
          // Logoを作成する
          final Logo logo = LogoRequestUtil.createLogo(FolderManageActivity.this, FolderManageActivity.this.logoImage);
          // Logoのidをfolderに設定しておく
          if (logo != null) {
            folder.setLogoId(logo.getId());
            folder.setLogo(logo);
            // Clearing the flag here means a retry after an icon failure skips the logo, whose id
            // is already on the folder.
            FolderManageActivity.this.isLogoImageChanged = false;
          } else {
            return null;
          }
        }
        if (FolderManageActivity.this.iconImage != null && FolderManageActivity.this.isIconImageChanged) {
          // Iconを作成する
          TMImage image = null;
          try {
            // Upload exceptions are logged and leave image null, which aborts the update like a
            // null return.
            image = ImageUploader.uploadImage("room_icon.jpg", FolderManageActivity.this.iconImage, FolderManageActivity.this);
          } catch (final Exception e) {
            LogUtil.stackTrace(e);
          }
          // Iconのidをfolderに設定しておく
          if (image != null) {
            folder.setImageId(image.getId());
            FolderManageActivity.this.isIconImageChanged = false;
          } else {
            return null;
          }
        }
        // room情報をロゴ付きで更新する。
        final TMResponse res = FolderRequestUtil.getInstance().updateRoom(folder, FolderManageActivity.this);
        // The repository refresh blocks this background thread; if it fails, the failure is logged
        // and the update still counts as successful.
        if (res != null && res.getStatusCode() == 200) {
          try {
            FolderManageActivity.this.folderRepository.refreshRoomRepository().blockingGet();
          } catch (final Exception e) {
            LogUtil.stackTrace(e);
          }
        }
        return res;
      }

      @Override
      public void postProcess(final TMResponse res) {
        if (res != null && res.getStatusCode() == 200) {
          MessageUtil.getInstance().toast(FolderManageActivity.this, R.string.room_update_success);
          // The date pattern must match the timestamps in the server's folder JSON.
          final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssz").create();
          try {
            final String roomStr = res.getJsonObject().getJSONObject("folder").toString();
            // If parsing fails, the locally edited folder is kept, but the update is still
            // reported and marked as changed.
            FolderManageActivity.this.folder = gson.fromJson(roomStr, Folder.class);
          } catch (final Exception e) {
            LogUtil.stackTrace(e);
          }
          FolderManageActivity.this.isChanged = true;
          // Sets OK without data; finish() later replaces it with the folder because isChanged is
          // now true.
          FolderManageActivity.this.setResult(Activity.RESULT_OK);
          AnalyticsWrapper.sendEvent(FolderManageActivity.this, AnalyticsWrapper.Category.FolderSetting, AnalyticsWrapper.Action.Update, FolderManageActivity.this.sourceScreenName);
        } else {
          MessageUtil.getInstance().alert(FolderManageActivity.this, R.string.room_update_failed);
        }
      }
    }.execute(this.folder);
  }

  public final void removeRoom() {

    new AsyncTaskWithProgress<Folder, Void, String>(this, this.getString(R.string.progress_message_loading)) {

      @Override
      public String doInBackground(final Folder... folders) {
        final Folder folder = folders[0];
        //サーバー側の処理
        return FolderRequestUtil.getInstance().removeRoom(folder.getId(), FolderManageActivity.this);
      }

      @Override
      public void postProcess(final String s) {
        if (s == null) {
          MessageUtil.getInstance().toast(FolderManageActivity.this, R.string.server_error_message);
          return;
        }
        // The result is set twice, the second time with an empty intent, and finish() may replace
        // it again with the folder if isChanged is set.
        FolderManageActivity.this.setResult(RESULT_OK);
        final Intent intent = new Intent();
        FolderManageActivity.this.setResult(RESULT_OK, intent);
        FolderManageActivity.this.finish();
      }

    }.execute(this.folder);
  }

  public void showNeverAskAgain() {
    MessageUtil.getInstance().toast(this, R.string.file_access_unavailable_message_for_over_API23);
  }

  /**
   * Sends both values to the server and adopts the folder it returns, so the password row reflects
   * the server's state rather than the input.
   */
  public final void execUpdatePassword(final String password, final String confirm) {
    new AsyncTaskWithProgress<Void, Void, Folder>(this, this.getString(R.string.progress_message_updateing)) {

      @Override
      public Folder doInBackground(final Void... params) {
        return FolderRequestUtil.updateRoomPassword(FolderManageActivity.this, FolderManageActivity.this.folder.getId(), password, confirm);
      }

      @Override
      public void postProcess(final Folder folder) {
        if (folder != null) {
          FolderManageActivity.this.folder = folder;
          FolderManageActivity.this.officialPagePassButton.setText(
            FolderManageActivity.this.folder.hasPassword() ? R.string.active : R.string.inactive
          );
        } else {
          MessageUtil.getInstance().toast(FolderManageActivity.this, R.string.server_error_message);
        }
      }
    }.execute();
  }

  public final void removeRoomPassword() {
    // Sends two empty strings through the same request used for setting a password.
    this.execUpdatePassword("", "");
  }

  public final void changeRoomPassword() {
    // パスワード入力
    final EditText pass = new EditText(FolderManageActivity.this);
    pass.setHint(R.string.new_password);
    pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    final LinearLayout.LayoutParams passLp = new LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.WRAP_CONTENT,
      LinearLayout.LayoutParams.WRAP_CONTENT
    );
    // An 8-unit bottom margin scaled by the device density separates the two fields; at density 2
    // it is 16 pixels.
    passLp.setMargins(0, 0, 0, (int) (8 * TMDeviceInfo.getInstance().getScaleDensity()));
    pass.setLayoutParams(passLp);
    // パスワード再入力
    final EditText passReEnter = new EditText(FolderManageActivity.this);
    passReEnter.setHint(R.string.new_password_confirm);
    passReEnter.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

    // Inflates a plain container so that both fields sit vertically in the dialog's custom view.
    final LinearLayout passwordInputLayout = (LinearLayout) this.getLayoutInflater().inflate(R.layout.empty_layout, null);
    passwordInputLayout.setOrientation(LinearLayout.VERTICAL);
    passwordInputLayout.addView(pass);
    passwordInputLayout.addView(passReEnter);
    // The positive button is given a null listener here and replaced after show(). This keeps the
    // dialog open when the input is rejected.
    final AlertDialog dialog = new AlertDialog.Builder(FolderManageActivity.this)
      .setTitle(R.string.room_password_message)
      .setView(passwordInputLayout)
      .setPositiveButton(this.getString(R.string.ok_button), null)
      .setNegativeButton(this.getString(R.string.cancel_button), null)
      .show();

    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
      final String passwordStr = pass.getText().toString();
      final String passwordReenterStr = passReEnter.getText().toString();
      // Both fields must be non-empty, equal and at least 8 characters; for example "abcdefg" (7
      // characters) fails, and the alert is shown while the dialog stays open.
      if (!Strings.isNullOrEmpty(passwordStr) && !Strings.isNullOrEmpty(passwordReenterStr) && passwordStr.equals(passwordReenterStr) && passwordStr.length() >= 8) {
        dialog.dismiss();
        FolderManageActivity.this.execUpdatePassword(passwordStr, passwordReenterStr);
      } else {
        MessageUtil.getInstance().alert(FolderManageActivity.this, R.string.password_reconfirm, R.string.pass_reconfirm_ng_alert);
      }
    });
  }

  private void handleUpdateClick(final View v) {
    this.update();
  }

  private void handleImageClick(final View v) {
    // Routes through the permissions dispatcher, which calls showImageSelectionMethodDialog once
    // the needed permission is available.
    FolderManageActivityPermissionsDispatcher.showImageSelectionMethodDialogWithPermissionCheck(this);
  }

  private void handleMemberClick(final View v) {
    // メンバーより上の権限のみ表示
    if (!this.folder.hasMoreThanMemberAuthority()) {
      return;
    }
    this.startActivityForResult(
      MemberListActivity.createIntent(this, this.folder), REQUEST_MEMBER_COUNT_RESULT
    );
  }

  private void handleGuestClick(final View v) {
    // メンバーより上の権限のみ表示
    if (!this.folder.hasMoreThanMemberAuthority()) {
      return;
    }
    this.startActivityForResult(
      GuestListActivity.createIntent(this, this.folder), REQUEST_GUEST_COUNT_RESULT
    );
  }

  private void handleContentsClick(final View v) {
    this.startActivity(
      FolderContentsActivity.createIntent(this, this.folder.getId())
    );
  }

  private void handleSubFolderClick(final View v) {
    if (!this.folder.hasSubOwnerAuthority()) {
      MessageUtil.getInstance().alertExplainLink(this, this.getString(R.string.owner_function_message), "https://app.example/function/list/group/", this.getString(R.string.cancel_button), this.getString(R.string.open_detail_button));
      return;
    }
    // Showroom folders cannot manage subfolders even with sufficient authority.
    if (this.folder.isShowroom()) {
      MessageUtil.getInstance().alert(this, R.string.restricted_function_message);
      return;
    }
    this.startActivity(
      SubFolderListActivity.createIntent(this, new ArrayList<>(this.folder.getSubfolders()), this.folder.getId())
    );
  }

  private void handleLogoClick(final View v) {
    FolderManageActivityPermissionsDispatcher.showLogoImageSelectionMethodDialogWithPermissionCheck(this);
  }

  private void handleRoomDeleteClick(final View v) {
    // Deletion runs only after the user confirms.
    new ConfirmTask(this, this.getString(R.string.confirm), this.getString(R.string.room_delete_alert)) {

      @Override
      public void onConfirmed() {
        FolderManageActivity.this.removeRoom();
      }
    }.execute();
  }

  private void handlePasswordClick(final View v) {
    if (!this.folder.hasSubOwnerAuthority()) {
      MessageUtil.getInstance().alertExplainLink(this, this.getString(R.string.owner_function_message), "https://app.example/function/list/group/", this.getString(R.string.cancel_button), this.getString(R.string.open_detail_button));
      return;
    }

    // With a password set, the user chooses between change and remove; without one, the
    // new-password dialog opens directly.
    if (this.folder.hasPassword()) {
      final String[] items = new String[]{
        this.getString(R.string.change_password),
        this.getString(R.string.remove_password)
      };

      new AlertDialog.Builder(this)
        .setTitle(this.getString(R.string.change_or_remove_password_for_room_message))
        .setItems(items, this::handlePasswordOptionSelected)
        .setNegativeButton(this.getString(R.string.cancel_button), null)
        .show();
    } else {
      this.changeRoomPassword();
    }
  }

  private void handleTimelineToggled(final CompoundButton buttonView, final boolean isChecked) {
    // The toggle handlers only change the in-memory folder; the server sees the change on the next
    // update().
    this.folder.setOnTimeline(isChecked);
  }

  private void handlePublishToggled(final CompoundButton buttonView, final boolean isChecked) {
    this.folder.setShowOutside(isChecked);
  }

  private void handleSearchEngineToggled(final CompoundButton buttonView, final boolean isChecked) {
    this.folder.setRobots(isChecked);
  }

  private void handleDisplayNameClick(final SettingListItemButton settingListItemButton, final View v) {
    if (!this.folder.hasSubOwnerAuthority()) {
      MessageUtil.getInstance().alertExplainLink(this, this.getString(R.string.owner_function_message), "https://app.example/function/list/group/", this.getString(R.string.cancel_button), this.getString(R.string.open_detail_button));
      return;
    }
    Dialogs.showTextEdit(
      this,
      this.getString(R.string.room_name),
      this.folder.getDisplayName(),
      this.getString(R.string.room_edit_placeholder_displayname),
      editText -> this.handleDisplayNameEdited(settingListItemButton, editText)
    );
  }

  private void handleDisplayNameEdited(final SettingListItemButton settingListItemButton, final EditText editText) {
    // The name is taken as typed, with no check, and saved only by update().
    this.folder.setDisplayName(editText.getText().toString());
    settingListItemButton.setText(editText.getText().toString());
  }

  private void handleUrlNameClick(final SettingListItemButton settingListItemButton, final View v) {
    if (!this.folder.hasSubOwnerAuthority()) {
      MessageUtil.getInstance().alertExplainLink(this, this.getString(R.string.owner_function_message), "https://app.example/function/list/group/", this.getString(R.string.cancel_button), this.getString(R.string.open_detail_button));
      return;
    }
    if (this.folder.isPrivate()) {
      MessageUtil.getInstance().alert(this, R.string.restricted_function_message);
      return;
    }
    Dialogs.showTextEdit(
      this,
      this.getString(R.string.url_name),
      this.folder.getName(),
      this.getString(R.string.url_name_edit_hint),
      editText -> this.handleUrlNameEdited(settingListItemButton, editText)
    );
  }

  private void handleUrlNameEdited(final SettingListItemButton settingListItemButton, final EditText editText) {
    // Stored unchecked as the folder name; any server-side validation shows up as an update
    // failure.
    this.folder.setName(editText.getText().toString());
    settingListItemButton.setText(editText.getText().toString());
  }

  private void handleDescriptionClick(final View v) {
    if (!this.folder.hasSubOwnerAuthority()) {
      MessageUtil.getInstance().alertExplainLink(this, this.getString(R.string.owner_function_message), "https://app.example/function/list/group/", this.getString(R.string.cancel_button), this.getString(R.string.open_detail_button));
      return;
    }
    // Passes 200 and the current description; the result comes back as REQUEST_EDIT_DESCRIPTION.
    this.startActivityForResult(EditTextActivity.createIntent(this, 200, this.folder.getText()), REQUEST_EDIT_DESCRIPTION);
  }

  private void handleShowUrlClick(final View v) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.get_url_for_support_room_title);
    // The message shows the folder URL, a blank line, then the explanatory text; the copy button
    // puts the same URL on the clipboard.
    builder.setMessage(this.folder.getFolderUrl() + "\n\n" + this.getString(R.string.room_url_info));
    builder.setPositiveButton(R.string.copy_button, this::handleCopyUrlClick);
    builder.setNegativeButton(R.string.cancel_button, null);
    builder.setCancelable(true);
    builder.create().show();
  }

  private void handleOwnerListClick(final View v) {
    if (!this.folder.hasSubOwnerAuthority()) {
      MessageUtil.getInstance().alertExplainLink(this, this.getString(R.string.owner_function_message), "https://app.example/function/list/group/", this.getString(R.string.cancel_button), this.getString(R.string.open_detail_button));
      return;
    }
    // Managing owners needs both sub-owner authority and a premium account. An OK result from the
    // owner list only sets isChanged, without changing the local folder.
    if (TMAccountManager.getInstance(this).isPremium()) {
      this.startActivityForResult(
        FolderOwnerListActivity.createIntent(this, this.folder), REQUEST_OWNER_LIST
      );
    } else {
      MessageUtil.getInstance().alertExplainLink(
        this,
        this.getString(R.string.premium_plan_alert_room_admin),
        "http://info.example/group/",
        this.getString(R.string.cancel_button),
        this.getString(R.string.open_detail_button)
      );
    }
  }

  private void handleImageSourceSelected(final DialogInterface dialog, final int which) {
    // Positions outside the two constants do nothing.
    switch (which) {
      case POS_CAMERA:
        this.launchCamera(REQUEST_CODE_ROOM_ICON);
        break;
      case POS_PHOTO:
        this.launchImageGallery(REQUEST_CODE_ROOM_ICON);
        break;
    }
  }

  private void handleLogoSourceSelected(final DialogInterface dialog, final int which) {
    switch (which) {
      case POS_CAMERA:
        // Logo picks pass the LOGO_MAX size, while icon picks use the launcher's defaults.
        this.launchCamera(REQUEST_CODE_ROOM_LOGO, ImageUtil.ImageSize.LOGO_MAX);
        break;
      case POS_PHOTO:
        this.launchImageGallery(REQUEST_CODE_ROOM_LOGO, ImageUtil.ImageSize.LOGO_MAX);
        break;
    }
  }

  private void handlePasswordOptionSelected(final DialogInterface dialog, final int which) {
    switch (which) {
      case FolderManageActivity.POS_CHANGE_PASSWORD:
        this.changeRoomPassword();
        break;
      case FolderManageActivity.POS_REMOVE_PASSWORD:
        // Removal needs no confirmation beyond choosing this item.
        this.removeRoomPassword();
        break;
    }
  }

  private void handleCopyUrlClick(final DialogInterface dialog, final int which) {
    final ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
    final ClipData clip = ClipData.newPlainText("url", this.folder.getFolderUrl());
    clipboard.setPrimaryClip(clip);
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwards the grant results so that the dispatcher can finish the permission-gated dialog
    // calls started by the icon and logo handlers.
    FolderManageActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
  }
}
