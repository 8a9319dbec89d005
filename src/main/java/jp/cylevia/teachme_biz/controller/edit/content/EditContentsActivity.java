/*
 * Edits the manual whose local id is in the intent, using the cover and steps read from
 * LocalCacheDao. Every change is written to the local cache and then followed by
 * loadContentsFromDatabase, which reads everything again and builds a new adapter. Sub-screens are
 * started with request codes; onActivityResult dispatches on the code and reloads at the end,
 * except for clip import (which reloads after its background task) and video pick (which goes on
 * to the scene cutter). Local edits call markCoverChanged so that the sync and publish status show
 * the change. Server actions show inProgressView while they run, then write the new status into
 * the local copy and reload.
 */
package jp.cylevia.teachme_biz.controller.edit.content;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import dagger.android.AndroidInjection;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.content.LocalCacheDao;
import jp.cylevia.teachme_biz.communication.v1.content.ServerRequestUtil;
import jp.cylevia.teachme_biz.controller.browse.content.BrowsePreviewContentsActivity;
import jp.cylevia.teachme_biz.controller.edit.element.ContentsElementEditActivity;
import jp.cylevia.teachme_biz.controller.edit.element.ShiftableElementEditActivity;
import jp.cylevia.teachme_biz.controller.edit.property.editor.EditorListActivity;
import jp.cylevia.teachme_biz.controller.edit.property.revision.ApprovalApplicationActivity;
import jp.cylevia.teachme_biz.controller.edit.property.revision.FolderFormatter;
import jp.cylevia.teachme_biz.controller.edit.property.revision.RevisionMode;
import jp.cylevia.teachme_biz.controller.edit.property.room.FolderSelectActivity;
import jp.cylevia.teachme_biz.controller.edit.property.tag.EditTagActivity;
import jp.cylevia.teachme_biz.controller.util.ImageUtil;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.databinding.EditContentsBinding;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsStep;
import jp.cylevia.teachme_biz.model.modelobject.ApprovalStatus;
import jp.cylevia.teachme_biz.model.modelobject.PublishStatus;
import jp.cylevia.teachme_biz.model.modelobject.SyncStatus;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;
import jp.cylevia.teachme_biz.widget.Dialogs;


/**
 * The manual editor: the cover row, the step rows and an "add step" row (EditContentsAdapter),
 * read from the local cache. Rows open the element editor, steps can be deleted and sorted,
 * the cover row edits tags, editors, folder and revisions. The footer saves a draft to the
 * server (quick save) and the done button publishes, applies for approval or withdraws the
 * request (EditContentsViewModel). The manual is named by its local row id.
 * Note: EditContentsActivity$1, $1$1 and $5 are top-level classes of this package, so this
 * class must declare no anonymous class of its own.
 */
public class EditContentsActivity extends AppCompatActivity implements EditContentsViewModelCallback,
        EditContentsAdapter.HeaderListener {

    /**
     * The manual's local row id; createIntent sets it, and onCreate reads -1 when it is missing.
     */
    public static final String EXTRA_LOCAL_ID = "local_id";

    /**
     * REQUEST_CREATE_STEP, REQUEST_EDITOR and REQUEST_REVISION have no case in onActivityResult,
     * so an OK result from those screens only reloads the local copy.
     */
    public static final int REQUEST_EDIT_ELEMENTS = 10;
    public static final int REQUEST_CREATE_STEP = 11;
    public static final int REQUEST_TAG = 12;
    public static final int REQUEST_EDITOR = 13;
    public static final int REQUEST_FOLDER = 14;
    public static final int REQUEST_REVISION = 15;
    public static final int REQUEST_APPLICATE = 16;
    public static final int REQUEST_IMPORT_CLIP = 17;
    public static final int REQUEST_SNAPSHOT_VIDEO = 18;
    public static final int REQUEST_SNAPSHOT = 19;
    public static final int REQUEST_GALLERY_STEPS = 20;
    /** how many scenes one video may be cut into at once */
    private static final int SNAPSHOT_SCENES_LIMIT = 30;

    public static Intent createIntent(Context context, int localId) {
        return new Intent(context, EditContentsActivity.class).putExtra(EXTRA_LOCAL_ID, localId);
    }

    /**
     * Used on each load to work out whether the manual's folder requires approval.
     */
    public FolderFormatter folderFormatter;
    public ViewModelProvider.Factory viewModelFactory;

    public EditContentsViewModel viewModel;
    public EditContentsBinding binding;
    public LocalCacheDao localDao;
    public TeachmeContents manualCover;
    /**
     * Replaced on every load. New step indices start at its size, so it must match the steps
     * shown.
     */
    public List<ContentsStep> manualSteps = new ArrayList<>();
    public EditContentsAdapter adapter;
    public int localId;

    /**
     * Cleared in onDestroy, which disposes any publish request or clip import still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.edit_contents);
        // The view model must exist before loadContentsFromDatabase runs, because that method
        // passes the cover to it.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(EditContentsViewModel.class);
        viewModel.callback = this;
        binding.setViewModel(viewModel);
        localDao = new LocalCacheDao(this);
        localId = getIntent().getIntExtra(EXTRA_LOCAL_ID, -1);

        binding.editContentsList.setOnItemClickListener((parent, view, position, id) -> onRowClick(position));
        binding.draftSaveButton.setOnClickListener(this::onQuickSaveClick);
        binding.footerMenu.setOnClickListener(view -> viewModel.showFooterMenuDialog());

        // Runs on every creation; the view model keeps nothing from the local copy across a
        // re-creation.
        loadContentsFromDatabase();
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Reads the cover and its steps (with images) from the local cache and rebuilds the list.
     */
    public void loadContentsFromDatabase() {
        // With no cover for this local id the screen closes, and the return stops the rest of the
        // load.
        manualCover = localDao.readContent(localId);
        if (manualCover == null) {
            finish();
            return;
        }
        try {
            // A failure to restore the front image is only logged, and the editor still opens.
            localDao.restoreFrontImageBinary(manualCover);
        } catch (IOException e) {
            LogUtil.stackTrace(e);
        }
        manualSteps = localDao.getSteps4ListViewIncludeImages(manualCover);
        // Required approval is worked out from the account's folder JSON on each load rather than
        // read from the cache.
        manualCover.setRequiredApproval(folderFormatter.extractRequiredApproval(
                TMAccountManager.getInstance(this).getRoomsJson(), manualCover.getRoomId()));
        viewModel.setManualCover(manualCover);

        // A new adapter is built on every load. Dragging rows to sort them and the draft save
        // button are enabled only when the manual is editable.
        adapter = new EditContentsAdapter(this, manualCover, manualSteps, localDao);
        adapter.setSortableListView(binding.editContentsList);
        binding.editContentsList.setDragListener(adapter);
        binding.editContentsList.setSortable(manualCover.isEditable());
        binding.editContentsList.setAdapter(adapter);
        binding.draftSaveButton.setEnabled(manualCover.isEditable());
    }

    private void onRowClick(int position) {
        if (manualCover == null) {
            return;
        }
        // The last row is the add-step row. For example, with three steps the rows are 0 for the
        // cover, 1 to 3 for the steps and 4 for the add row.
        if (position == adapter.getCount() - 1) {
            // A manual that cannot be edited ignores a tap on the add row.
            if (!manualCover.isEditable()) {
                return;
            }
            LinkedHashMap<String, Dialogs.OnItemSelectedListener> items = new LinkedHashMap<>();
            // The new step gets the index manualSteps.size(), which places it after the last step.
            items.put(getString(R.string.add_new_step), () -> startActivityForResult(ContentsElementEditActivity.createIntent(this,
                    ContentsElementEditActivity.ContentsEditMode.CREATE_STEP)
                    .putExtra(ContentsElementEditActivity.EXTRA_CONTENT_LOCAL_ID, manualCover.getLocalId())
                    .putExtra(ContentsElementEditActivity.EXTRA_STEP_INDEX, manualSteps.size()),
                    REQUEST_CREATE_STEP));
            // Both entries go through the permission dispatcher, which calls
            // showMultiSelectFromVideo or showMultiSelectGallery.
            items.put(getString(R.string.edit_contents_add_steps_from_video), () ->
                    EditContentsActivityPermissionsDispatcher.showMultiSelectFromVideoWithPermissionCheck(this));
            items.put(getString(R.string.edit_contents_add_steps_from_images), () ->
                    EditContentsActivityPermissionsDispatcher.showMultiSelectGalleryWithPermissionCheck(this));
            Dialogs.showSelectActionNoTitle(this, items);
            return;
        }
        // The element editor pages through the cover and every step.
        List<ContentsElement> elements = new ArrayList<>();
        elements.add(manualCover);
        elements.addAll(manualSteps);
        // Passed through a static setter; saveEditedElements reads the edited list back with
        // getEdittedContents. Row positions line up with this list: 0 is the cover and n is step
        // n.
        ShiftableElementEditActivity.setEditTarget(elements);
        // Row 0 opens the editor in cover mode and any other row opens it in step mode, starting
        // at the tapped element.
        startActivityForResult(ShiftableElementEditActivity.createIntent(this, position,
                position == 0 ? ContentsElementEditActivity.ContentsEditMode.UPDATE_CONTENT
                        : ContentsElementEditActivity.ContentsEditMode.UPDATE_STEP), REQUEST_EDIT_ELEMENTS);
    }

    private void onQuickSaveClick(View view) {
        // A manual that cannot be edited is never saved to the server.
        if (!manualCover.isEditable()) {
            return;
        }
        // The chain runs EditContentsActivity$1 (confirm), then EditContentsActivity$1$1 (fetch
        // the server copy), then startQuickSave.
        new EditContentsActivity$1(this, this, getString(R.string.edit_contents_quick_save_title),
                getString(R.string.edit_contents_quick_save_confirm)).execute();
    }

    /**
     * Starts the upload of the local draft (EditContentsActivity$5) against the server's copy; a
     * failure puts back the folder backed up when the folder was changed.
     */
    public void startQuickSave(List<ContentsElement> serverData) {
        // Called by EditContentsActivity$1$1 once the server copy has been fetched; the upload
        // shows a horizontal progress dialog.
        new EditContentsActivity$5(this, this, getString(R.string.progress_message_uploading),
                android.app.ProgressDialog.STYLE_HORIZONTAL, serverData).execute();
    }

    /**
     * Marks the manual changed: a synced manual needs a sync, a published one is published and
     * updated.
     */
    public final void markCoverChanged(Date now) {
        // The content update date is always set. Only these two statuses change: for example, a
        // NO_SYNC manual stays NO_SYNC, and an UNPUBLISHED one stays UNPUBLISHED.
        manualCover.setContentUpdateDate(now);
        if (manualCover.getSyncStatus() == SyncStatus.SYNCED) {
            manualCover.setSyncStatus(SyncStatus.NEED_SYNC);
        }
        if (manualCover.getPublishStatus() == PublishStatus.PUBLISHED) {
            manualCover.setPublishStatus(PublishStatus.PUBLISHED_AND_UPDATED);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen changes nothing and does not reload.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_EDIT_ELEMENTS:
                // The element editor's changes are written to the local cache here.
                saveEditedElements(data);
                break;
            case REQUEST_FOLDER:
                applyFolderChange(data);
                break;
            case REQUEST_TAG:
                // The tag result carries no data, so the cover object is marked changed and saved
                // as it is.
                markCoverChanged(Calendar.getInstance().getTime());
                localDao.update(manualCover);
                break;
            case REQUEST_IMPORT_CLIP:
                importClips();
                // Returns without reloading; importClips reloads when its background task
                // completes, and does nothing when no clip was chosen.
                return;
            case REQUEST_SNAPSHOT_VIDEO:
                // the picked video is cut into scenes
                if (data != null && data.getData() != null) {
                    android.net.Uri uri = data.getData();
                    // A file URI already holds the path; any other URI is resolved to a file path
                    // through FileUtils.
                    String path = "file".equals(uri.getScheme()) ? uri.getPath()
                            : jp.cylevia.teachme_biz.controller.videoedit.FileUtils.getFilePathFromContent(this, uri);
                    startActivityForResult(jp.cylevia.teachme_biz.view.activity.VideoSnapshotActivity.createIntent(this,
                            path, SNAPSHOT_SCENES_LIMIT), REQUEST_SNAPSHOT);
                }
                // No reload yet; the new steps are added when the scene cutter returns under
                // REQUEST_SNAPSHOT.
                return;
            case REQUEST_SNAPSHOT:
                addSnapshotSteps(data.getParcelableArrayListExtra(
                        jp.cylevia.teachme_biz.view.activity.VideoSnapshotActivity.RESULT_VIDEO_PATH_LIST));
                break;
            case REQUEST_GALLERY_STEPS:
                // The gallery returns the chosen files under "file_list", in the order they were
                // checked.
                addImageSteps((List<File>) data.getSerializableExtra("file_list"));
                break;
            case REQUEST_APPLICATE:
                // the request is in review on the server now
                setApprovalStatus(ApprovalStatus.IN_REVIEW);
                break;
            default:
                break;
        }
        // Every code that did not return, including those without a case, ends with a reload.
        loadContentsFromDatabase();
    }

    /** one new step per cut scene: its image, and its clip for a cut video */
    private void addSnapshotSteps(List<jp.cylevia.teachme_biz.view.EncodedSnapshotFile> files) {
        Date now = Calendar.getInstance().getTime();
        // New steps follow the existing ones. For example, with 4 steps and 2 scenes the new
        // indices are 4 and 5.
        int index = manualSteps.size();
        for (jp.cylevia.teachme_biz.view.EncodedSnapshotFile file : files) {
            ContentsStep step = newImageStep(index++, new File(file.getImagePath()), now);
            // Only scenes that were cut as video clips get a video; the others are image-only
            // steps.
            if (file.getVideoPath() != null) {
                step.getVideo().setUrl(file.getVideoPath(), jp.cylevia.teachme_biz.model.modelobject.TMVideo.TMVideoFormat.MP4);
            }
            // Each step is written on its own, and the cover's step count grows by one per step.
            // The cover is saved once after the loop.
            localDao.create(step);
            manualCover.incrementStepCount();
        }
        markCoverChanged(now);
        localDao.update(manualCover);
    }

    /** one new step per image checked in the gallery, in its order */
    private void addImageSteps(List<File> files) {
        Date now = Calendar.getInstance().getTime();
        // Indices continue after the last existing step, in the order of the files.
        int index = manualSteps.size();
        for (File file : files) {
            localDao.create(newImageStep(index++, file, now));
            manualCover.incrementStepCount();
        }
        markCoverChanged(now);
        localDao.update(manualCover);
    }

    /**
     * Builds a step that exists only on the device. Its image is read through
     * ImageUtil.getUploadImage, stored as binary data, and its file path is kept as the URL.
     */
    private ContentsStep newImageStep(int index, File image, Date now) {
        ContentsStep step = new ContentsStep();
        step.setContentLocalId(manualCover.getLocalId());
        step.setStepIndex(index);
        step.setSyncStatus(SyncStatus.NO_SYNC);
        step.setCreateDate(now);
        step.setUpdateDate(now);
        step.getImage().setBinary(ImageUtil.getBinary(ImageUtil.getUploadImage(image)));
        step.getImage().setUrl(image.getPath());
        return step;
    }

    private void saveEditedElements(Intent data) {
        // The edited list is read from the static that onRowClick filled, with the cover first and
        // the steps after it.
        List<ContentsElement> elements = ShiftableElementEditActivity.getEdittedContents();
        List<File> images = (List<File>) data.getSerializableExtra("image_list");
        List<Boolean> edited = (List<Boolean>) data.getSerializableExtra("edited_flag_list");
        // Without the edited list or the flag list nothing is saved; a missing image list only
        // means that no image changes.
        if (elements == null || edited == null) {
            return;
        }
        Date now = Calendar.getInstance().getTime();
        boolean changed = false;
        // The loop stops at the shorter list. For example, with 4 elements and the flags [false,
        // true, false, true], only elements 1 and 3 are saved.
        for (int i = 0; i < elements.size() && i < edited.size(); i++) {
            if (!edited.get(i)) {
                continue;
            }
            changed = true;
            ContentsElement element = elements.get(i);
            // The image list is matched by index; a missing or short list leaves that element's
            // image as it is.
            File image = images != null && i < images.size() ? images.get(i) : null;
            if (image != null) {
                Bitmap bitmap = ImageUtil.getUploadImage(image);
                element.getImage().setBinary(ImageUtil.getBinary(bitmap));
                element.getImage().setUrl(image.getPath());
            }
            element.setUpdateDate(now);
            // An element whose status is local keeps it; any other edited element needs a sync.
            if (!element.getSyncStatus().isLocal()) {
                element.setSyncStatus(SyncStatus.NEED_SYNC);
            }
            if (element instanceof TeachmeContents) {
                // The field switches to the edited cover object, so markCoverChanged below updates
                // the cover that was just saved.
                manualCover = (TeachmeContents) element;
                localDao.update(manualCover);
            } else {
                localDao.updateStep((ContentsStep) element);
            }
        }
        // The cover is marked and saved once, and only if at least one element was saved.
        if (changed) {
            markCoverChanged(now);
            localDao.update(manualCover);
        }
    }

    private void applyFolderChange(Intent data) {
        // The current folder is backed up before it changes, so a failed quick save can put it
        // back.
        viewModel.backupFolderChanges();
        // A missing folder id keeps the current one, a missing sub-folder id becomes -1, and a
        // missing status keeps the current one.
        manualCover.setRoomId(data.getIntExtra(FolderSelectActivity.RETURN_KEY_FOLDER_ID, manualCover.getRoomId()));
        manualCover.setSubFolderId(data.getIntExtra(FolderSelectActivity.RETURN_KEY_SUB_FOLDER_ID, -1));
        manualCover.getRoom().setStatus(data.getIntExtra(FolderSelectActivity.RETURN_KEY_STATUS,
                manualCover.getRoom().getStatus()));
        markCoverChanged(Calendar.getInstance().getTime());
        localDao.update(manualCover);
    }

    private void importClips() {
        // The chosen clips are passed through a static in ImportClipActivity.
        List<ContentsElement> clips = jp.cylevia.teachme_biz.controller.edit.content.ImportClipActivity.getSelectedClips();
        if (clips == null || clips.isEmpty()) {
            return;
        }
        // The clips are written on an io thread; the reload, or onCommonError on failure, runs on
        // the main thread.
        disposables.add(Completable.create(emitter -> subscribeContents(this, clips, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadContentsFromDatabase, this::onCommonError));
    }

    /**
     * Body of the clip import: appends each clip as a new
     * local step after the last one, with all the clip keeps (image and its marks, video with
     * its base video and marking, audio, location).
     */
    public static void subscribeContents(EditContentsActivity activity, List contents, CompletableEmitter emitter) {
        // All copies share one timestamp and take the indices that follow the last existing step.
        Date now = Calendar.getInstance().getTime();
        int index = activity.manualSteps.size();
        for (Object item : contents) {
            ContentsElement clip = (ContentsElement) item;
            ContentsStep step = new ContentsStep();
            // The step copies the clip's content; the lines below overwrite its links and status
            // so that it belongs to this manual as a new local step.
            step.copyElement(clip);
            step.setContentId(activity.manualCover.getId());
            step.setContentLocalId(activity.manualCover.getLocalId());
            step.setStepIndex(index++);
            step.setSyncStatus(SyncStatus.NO_SYNC);
            step.setCreateDate(now);
            step.setUpdateDate(now);
            activity.localDao.create(step);
            activity.manualCover.incrementStepCount();
        }
        activity.markCoverChanged(now);
        // The cover is saved once after all the steps, and only then is completion signalled.
        activity.localDao.update(activity.manualCover);
        emitter.onComplete();
    }

    // EditContentsAdapter.HeaderListener

    @Override
    public void clickTag() {
        // The tag screen gets the cover object through a static setter.
        EditTagActivity.setEditContents(manualCover);
        startActivityForResult(EditTagActivity.createIntent(this), REQUEST_TAG);
    }

    @Override
    public void clickEditor() {
        // REQUEST_EDITOR has no case in onActivityResult, so an OK result only reloads the local
        // copy.
        startActivityForResult(EditorListActivity.createIntent(this, manualCover.getRoomId(),
                manualCover.getFamilyId(), manualCover.getOwnerId(), manualCover.getEditorsSize(),
                EditorListActivity.Mode.EDIT), REQUEST_EDITOR);
    }

    @Override
    public void clickFolder() {
        // The current folder and sub-folder are passed in; an OK result is applied by
        // applyFolderChange.
        startActivityForResult(FolderSelectActivity.Companion.createIntent(this, manualCover.getRoomId(),
                manualCover.getSubFolderId(), false), REQUEST_FOLDER);
    }

    @Override
    public void clickRevisionHistory() {
        // Opens the revision screen in SAVE mode; an OK result only reloads the local copy.
        startActivityForResult(ApprovalApplicationActivity.createIntent(this, manualCover.getFamilyId(),
                manualCover.getRoomId(), RevisionMode.SAVE), REQUEST_REVISION);
    }

    // PermissionsDispatcher targets

    public void showMultiSelectFromVideo() {
        // Opens the system picker for video content; the result comes back under
        // REQUEST_SNAPSHOT_VIDEO.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), REQUEST_SNAPSHOT_VIDEO);
    }

    public void showMultiSelectGallery() {
        // The gallery returns its files under REQUEST_GALLERY_STEPS.
        startActivityForResult(jp.cylevia.teachme_biz.controller.media.MultiSelectGalleryActivity.createIntent(this),
                REQUEST_GALLERY_STEPS);
    }

    public void showNeverAskAgain() {
        MessageUtil.getInstance().alert(this, R.string.edit_contents_permission_denied);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so the dispatcher can continue the action that asked for the
        // permissions.
        EditContentsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    // EditContentsViewModelCallback

    @Override
    public void onReadyHeaderMenu(LinkedHashMap<Integer, Dialogs.OnItemSelectedListener> clickItems) {
        // The header and footer menus share the same title; the view model supplies the entries.
        Dialogs.showSelectActionFromResources(this, R.string.editing, clickItems);
    }

    @Override
    public void onReadyFooterMenu(LinkedHashMap<Integer, Dialogs.OnItemSelectedListener> clickItems) {
        Dialogs.showSelectActionFromResources(this, R.string.editing, clickItems);
    }

    @Override
    public void onError(int messageId) {
        // The view model gives the message as a string resource id.
        MessageUtil.getInstance().alert(this, messageId);
    }

    @Override
    public void onCommonError(@NonNull Throwable e) {
        LogUtil.stackTrace(e);
        MessageUtil.getInstance().alert(this, R.string.edit_contents_error);
    }

    @Override
    public void onStartAsyncProcess() {
        // The in-progress view covers the screen while a server call runs.
        binding.inProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishAsyncProcess() {
        binding.inProgressView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccessCancelApprovalRequest() {
        // The request is withdrawn on the server, so the local copy's status goes back to NORMAL
        // before the reload.
        setApprovalStatus(ApprovalStatus.NORMAL);
        MessageUtil.getInstance().toast(this, R.string.edit_contents_cancel_request_success);
        refreshFromServerState();
    }

    @Override
    public void onClickCancelRequest() {
        // The view model runs the request only after the user confirms.
        confirm(R.string.edit_contents_cancel_request_confirm, () -> viewModel.cancelApprovalRequest());
    }

    @Override
    public void onSuccessCancelApproval() {
        // The approval was cancelled on the server, so the local copy's status goes back to NORMAL
        // before the reload.
        setApprovalStatus(ApprovalStatus.NORMAL);
        MessageUtil.getInstance().toast(this, R.string.edit_contents_cancel_approval_success);
        refreshFromServerState();
    }

    @Override
    public void onClickCancelApproval() {
        confirm(R.string.edit_contents_cancel_approval_confirm, () -> viewModel.cancelApproval());
    }

    @Override
    public void onClickPreview() {
        // The preview reads the local copy, so an unsynced manual is shown too.
        startActivity(BrowsePreviewContentsActivity.createIntent(this, manualCover.getLocalId(), manualCover.getFamilyId()));
    }

    @Override
    public void onClickDuplicate() {
        Date now = Calendar.getInstance().getTime();
        TeachmeContents copy = manualCover.getDeepCopy();
        // An id of -1 and a family id of -1 mark the copy as not yet on the server; it starts
        // unsynced and unpublished.
        copy.setId(-1);
        copy.setFamilyId(-1);
        copy.setSyncStatus(SyncStatus.NO_SYNC);
        copy.setPublishStatus(PublishStatus.UNPUBLISHED);
        copy.setCreateDate(now);
        copy.setUpdateDate(now);
        copy.setContentUpdateDate(now);
        // The local id that create returns ties the copied steps to the new manual.
        int newLocalId = localDao.create(copy);
        // Each step is deep-copied, cut off from the server (ids of -1, NO_SYNC) and stored under
        // the new manual.
        for (ContentsStep original : manualSteps) {
            ContentsStep step = original.getDeepCopy();
            step.setId(-1);
            step.setContentId(-1);
            step.setContentLocalId(newLocalId);
            step.setSyncStatus(SyncStatus.NO_SYNC);
            localDao.create(step);
        }
        MessageUtil.getInstance().toast(this, R.string.edit_contents_duplicated);
        // Opens the copy in a new editor and closes this one.
        startActivity(createIntent(this, newLocalId));
        finish();
    }

    @Override
    public void onClickAdditionFromClipboard() {
        // The chosen clips come back under REQUEST_IMPORT_CLIP and are read from a static in
        // importClips.
        startActivityForResult(ImportClipActivity.createIntent(this), REQUEST_IMPORT_CLIP);
    }

    @Override
    public void onClickClipping() {
        // The clip screen gets the cover through a static setter.
        ExportClipActivity.setClippingTarget(manualCover);
        startActivity(ExportClipActivity.createIntent(this));
    }

    @Override
    public void onClickPublish() {
        // Only a manual whose latest edits are on the server can be published; NEED_SYNC and
        // NO_SYNC show an alert.
        if (manualCover.getSyncStatus() != SyncStatus.SYNCED) {
            MessageUtil.getInstance().alert(this, R.string.edit_contents_need_sync);
            return;
        }
        // Nothing is sent until the user confirms. The in-progress view is shown on subscribe and
        // hidden when the request ends, whether it succeeds or fails.
        confirm(R.string.edit_contents_publish_confirm, () -> disposables.add(
                ServerRequestUtil.sendPublishRequest(manualCover.getId(), false, false, this)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(d -> onStartAsyncProcess())
                        .doFinally(this::onFinishAsyncProcess)
                        .subscribe(() -> {
                            // The success is written into the local copy, and then the screen
                            // reloads.
                            setPublishStatus(PublishStatus.PUBLISHED);
                            MessageUtil.getInstance().toast(this, R.string.edit_contents_publish_success);
                            refreshFromServerState();
                        }, this::onCommonError)));
    }

    @Override
    public void onClickApplicate() {
        // Applying for approval also needs the server copy to be up to date.
        if (manualCover.getSyncStatus() != SyncStatus.SYNCED) {
            MessageUtil.getInstance().alert(this, R.string.edit_contents_need_sync);
            return;
        }
        startActivityForResult(ApprovalApplicationActivity.createIntent(this, manualCover.getFamilyId(),
                manualCover.getRoomId(), RevisionMode.APPLICATE), REQUEST_APPLICATE);
    }

    @Override
    public void onSuccessUnpublish() {
        // The server has unpublished the manual, so the local copy's status is updated before the
        // reload.
        setPublishStatus(PublishStatus.UNPUBLISHED);
        MessageUtil.getInstance().toast(this, R.string.edit_contents_unpublish_success);
        refreshFromServerState();
    }

    @Override
    public void onFailedUnpublish(@NonNull Throwable e) {
        onCommonError(e);
    }

    @Override
    public void onClickUnPublish() {
        // The view model gets the family id only after the user confirms.
        confirm(R.string.edit_contents_unpublish_confirm, () -> viewModel.requestUnPublish(manualCover.getFamilyId()));
    }

    @Override
    public void onExecuteRollback(TeachmeContents content) {
        // A null content is ignored; any other content is written to the local cache, and nothing
        // is reloaded here.
        if (content != null) {
            localDao.update(content);
        }
    }

    private void setApprovalStatus(ApprovalStatus status) {
        // The new status is written to the local cache at once, so the next load reads it.
        manualCover.setApprovalStatus(status);
        localDao.update(manualCover);
    }

    /** the publish status the server's answer means, kept in the local copy the menus read */
    private void setPublishStatus(PublishStatus status) {
        manualCover.setPublishStatus(status);
        localDao.update(manualCover);
    }

    /**
     * After a server-side status change (put into the local copy first) the local copy is
     * reloaded.
     */
    private void refreshFromServerState() {
        // Statuses are set in the local copy before this is called, so the reload shows them.
        loadContentsFromDatabase();
    }

    private void confirm(int messageId, Runnable action) {
        // Only the positive button runs the action; the negative button just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.check_title)
                .setMessage(messageId)
                .setPositiveButton(R.string.yes_text, (dialog, which) -> action.run())
                .setNegativeButton(R.string.cancel_text, null)
                .show();
    }
}
