/*
 * Edits one element's title, text, image, video, audio and links on Android, keeping the working
 * copy in target and showing it through data binding. onCreate resolves the mode and builds or
 * restores target, then wires a view model that reports back through the Callback overrides for
 * saves, dialogs, progress and video launches. Picker and editor results come back through
 * onActivityResult, which branches on request codes, overwrites parts of target and sets
 * imageChanged. imageChanged and the remembered original title and text decide whether leaving
 * asks to save. State survives recreation because onSaveInstanceState serializes target after
 * copying the inputs into it.
 */
package jp.cylevia.teachme_biz.controller.edit.element;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.content.LocalCacheDao;
import jp.cylevia.teachme_biz.controller.abstractview.MediaActivity;
import jp.cylevia.teachme_biz.controller.attachment.EditAttachmentActivity;
import jp.cylevia.teachme_biz.controller.edit.content.ImportSingleClipActivity;
import jp.cylevia.teachme_biz.controller.markee.MarkeeActivity;
import jp.cylevia.teachme_biz.controller.markee.utils.ImageUtils;
import jp.cylevia.teachme_biz.controller.util.ImageUtil;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.controller.videoedit.EditVideoActivity;
import jp.cylevia.teachme_biz.controller.videoedit.FileUtils;
import jp.cylevia.teachme_biz.controller.videoedit.VideoDownloader;
import jp.cylevia.teachme_biz.controller.videoedit.VideoTrimMuteActivity;
import jp.cylevia.teachme_biz.databinding.ActivityContentElementBinding;
import jp.cylevia.teachme_biz.model.database.DBClipOpenHelper;
import jp.cylevia.teachme_biz.model.database.DBLinkOpenHelper;
import jp.cylevia.teachme_biz.model.modelobject.AttachmentElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsStep;
import jp.cylevia.teachme_biz.model.modelobject.LocationInfo;
import jp.cylevia.teachme_biz.model.modelobject.SyncStatus;
import jp.cylevia.teachme_biz.model.modelobject.TMVideo;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;
import jp.cylevia.teachme_biz.viewmodel.ContentElementEditViewModel;
import jp.cylevia.teachme_biz.widget.Dialogs;

/**
 * Edits one element (the cover or a step): title, text and image. In the CREATE modes the new
 * element is written to the local cache on save; in the UPDATE modes the edited element is
 * handed back to the caller (ShiftableElementEditActivity pages through several). A new manual
 * then goes on to FolderSelectActivity to pick its folder.
 */
public class ContentsElementEditActivity extends MediaActivity implements ContentElementEditViewModel.Callback {

    /**
     * Read from EXTRA_EDIT_MODE; the two *_CONTENT modes build a TeachmeContents target and all
     * others a ContentsStep, and saveEditContent writes to storage only in CREATE_STEP,
     * CREATE_CONTENT and CREATE_CLIPBOARD.
     */
    public enum ContentsEditMode {
        CREATE_CONTENT, CREATE_STEP, UPDATE_CONTENT, UPDATE_STEP, CREATE_CLIPBOARD, UPDATE_CLIPBOARD
    }

    /**
     * What to launch once the storage permission is granted.
     */
    public enum CreateContentAction {
        /**
         * setNextActionIfGranted maps each value to a launcher; VIDEO_CAPTURE has no case of its
         * own and reaches launchVideoCapture through the default branch.
         */
        CAMERA, GALLERY, VIDEO, VIDEO_CAPTURE
    }

    /**
     * The mode is read in onCreate, where a missing value means UPDATE_STEP. The content id and
     * step index seed a new ContentsStep, and saveNewContent returns the created id under
     * EXTRA_CONTENT_LOCAL_ID.
     */
    public static final String EXTRA_EDIT_MODE = "edit_mode";
    public static final String EXTRA_CONTENT_LOCAL_ID = "content_local_id";
    public static final String EXTRA_STEP_INDEX = "step_index";
    /**
     * Caps checked on save with a strict greater-than, so exactly 100 title or 1000 text
     * characters still pass; both numbers are also formatted into the error message.
     */
    public static final int TITLE_LIMIT = 100;
    public static final int TEXT_LIMIT = 1000;

    /**
     * LAUNCH_CODE_IMAGE goes to the inherited camera and gallery launchers and is not matched in
     * onActivityResult, so its result falls through to super.onActivityResult; each code below it
     * has its own branch there.
     */
    private static final int LAUNCH_CODE_IMAGE = 1;
    private static final int REQUEST_VIDEO = 21;
    private static final int REQUEST_VIDEO_CAPTURE = 22;
    private static final int REQUEST_EDIT_VIDEO = 23;
    private static final int REQUEST_EDIT_IMAGE = 24;
    private static final int REQUEST_EDIT_LINK = 25;
    private static final int REQUEST_IMPORT_CLIP = 26;
    private static final int REQUEST_VIDEO_PREVIEW = 27;
    private static final int REQUEST_TRIM_MUTE = 28;
    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate and
     * initializeTargetElement.
     */
    private static final String KEY_TARGET = "target";
    private static final String KEY_ORIGINAL_TITLE = "original_title";
    private static final String KEY_ORIGINAL_TEXT = "original_text";
    private static final String KEY_IMAGE_CHANGED = "image_changed";

    /**
     * Callers add the content id and step index extras themselves; without them a new step gets
     * content id -1 and index 0.
     */
    public static Intent createIntent(Context context, ContentsEditMode mode) {
        return new Intent(context, ContentsElementEditActivity.class).putExtra(EXTRA_EDIT_MODE, mode);
    }

    public ActivityContentElementBinding binding;
    public ContentElementEditViewModel viewModel;
    /**
     * The one object that every picker result, the view model and the save callbacks read and
     * write.
     */
    public ContentsElement target;
    public ContentsEditMode mode;
    /**
     * Set to true after saveLinks has written the link rows.
     */
    public boolean linkEdited = false;
    /**
     * Created lazily on the first onStartAsyncProcess and reused afterwards.
     */
    public ProgressDialog progressDialog;
    /**
     * Baselines for checkEdit; never null, because nonNull turns a missing value into an empty
     * string.
     */
    private String originalTitle;
    private String originalText;
    /**
     * Set by every media change (picture, trash, video, audio, clip import), since media can't be
     * compared the way title and text are compared with their baselines.
     */
    private boolean imageChanged = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSerializableExtra returns null when the extra is absent, which falls back to
        // UPDATE_STEP.
        mode = (ContentsEditMode) getIntent().getSerializableExtra(EXTRA_EDIT_MODE);
        if (mode == null) {
            mode = ContentsEditMode.UPDATE_STEP;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_content_element);
        initializeTargetElement(savedInstanceState);
        if (target == null) {
            return;
        }
        // The activity is passed both as context and as the Callback, so view model events come
        // back to the overrides below.
        viewModel = new ContentElementEditViewModel(this, this, target, new VideoDownloader(this));
        viewModel.setMode(mode);
        binding.setViewModel(viewModel);
        binding.setMode(mode);
        binding.setContent(target);
        initViews();
        // initViews has just set the baselines from the restored target, which already holds the
        // typed text; this puts back the baselines saved before recreation. Example: original
        // title "A", user types "B" and rotates; initViews sets "B", this restores "A", so
        // checkEdit stays true.
        if (savedInstanceState != null) {
            originalTitle = nonNull(savedInstanceState.getString(KEY_ORIGINAL_TITLE, originalTitle));
            originalText = nonNull(savedInstanceState.getString(KEY_ORIGINAL_TEXT, originalText));
            imageChanged = savedInstanceState.getBoolean(KEY_IMAGE_CHANGED, false);
        }
    }

    @Override
    public void onDestroy() {
        // viewModel is null if onCreate returned before building it.
        if (viewModel != null) {
            viewModel.onCleared();
        }
        super.onDestroy();
    }

    /**
     * Fills the inputs from target and remembers their values to tell later whether they changed.
     */
    public void initViews() {
        // On a restored instance these baselines are replaced right after by the saved ones in
        // onCreate.
        originalTitle = nonNull(target.getTitle());
        originalText = nonNull(target.getText());
        binding.addedTitle.setText(originalTitle);
        binding.addedText.setText(originalText);
        // The view model gets only the count, not the links themselves.
        viewModel.setLinkCount(target.getLinks().size());
        // A missing image, missing bytes or a zero-length array all show the placeholder; decoding
        // is only tried on at least one byte.
        if (target.getImage() != null && target.getImage().getBinary() != null
                && target.getImage().getBinary().length > 0) {
            byte[] binary = target.getImage().getBinary();
            binding.addedImage.setImageBitmap(android.graphics.BitmapFactory.decodeByteArray(binary, 0, binary.length));
        } else {
            binding.addedImage.setImageResource(R.drawable.common_noimage);
        }
    }

    /**
     * A new element for the CREATE modes; otherwise the element saved in the state.
     */
    public void initializeTargetElement(Bundle savedInstanceState) {
        // A restored element takes precedence over the intent, so recreation keeps unsaved media
        // and text.
        if (savedInstanceState != null && savedInstanceState.getSerializable(KEY_TARGET) != null) {
            target = (ContentsElement) savedInstanceState.getSerializable(KEY_TARGET);
            return;
        }
        // Creation and update dates share one timestamp.
        Date now = Calendar.getInstance().getTime();
        ContentsElement element;
        if (mode == ContentsEditMode.CREATE_CONTENT || mode == ContentsEditMode.UPDATE_CONTENT) {
            element = new TeachmeContents();
        } else {
            ContentsStep step = new ContentsStep();
            // Missing extras give content id -1 and step index 0.
            step.setContentLocalId(getIntent().getIntExtra(EXTRA_CONTENT_LOCAL_ID, -1));
            step.setStepIndex(getIntent().getIntExtra(EXTRA_STEP_INDEX, 0));
            element = step;
        }
        // Each element built here starts as NO_SYNC, including in the UPDATE modes, where the
        // element is built fresh rather than loaded.
        element.setSyncStatus(SyncStatus.NO_SYNC);
        element.setCreateDate(now);
        element.setUpdateDate(now);
        target = element;
    }

    /**
     * Counts the characters of the fields as typed, not of target; a 101-character title fails,
     * 100 passes.
     */
    public boolean exceedCharacterLimit() {
        return binding.addedTitle.getText().length() > TITLE_LIMIT
                || binding.addedText.getText().length() > TEXT_LIMIT;
    }

    public void showLimitErrorDialog() {
        MessageUtil.getInstance().alert(this, getString(R.string.element_limit_error, TITLE_LIMIT, TEXT_LIMIT));
    }

    /**
     * True if any media change happened or either field differs from its baseline; typing the
     * original text back makes it false again unless imageChanged is set.
     */
    public boolean checkEdit() {
        return imageChanged
                || !originalTitle.equals(binding.addedTitle.getText().toString())
                || !originalText.equals(binding.addedText.getText().toString());
    }

    /**
     * Copies the inputs into target; needed before serializing target and before every write,
     * since target does not follow the fields on its own.
     */
    public void setTargetValue() {
        target.setTitle(binding.addedTitle.getText().toString());
        target.setText(binding.addedText.getText().toString());
    }

    /**
     * Discard calls save(false), so both buttons end the screen; only dismissing the dialog keeps
     * it open.
     */
    public void showSaveConfirmDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.check_title)
                .setMessage(R.string.element_save_confirm)
                .setPositiveButton(R.string.save_button, (dialog, which) -> save(true))
                .setNegativeButton(R.string.element_discard, (dialog, which) -> save(false))
                .show();
    }

    public void showOutOfStorageDialog() {
        MessageUtil.getInstance().alert(this, R.string.cache_failure_alert_no_space);
    }

    /**
     * saveMode true keeps the edit, false drops it.
     */
    public void save(boolean saveMode) {
        // The discard path sets RESULT_CANCELED, clears the editing-dir files and finishes without
        // touching target.
        if (!saveMode) {
            setResult(RESULT_CANCELED);
            FileUtils.deleteEditingDirFiles(this);
            finish();
            return;
        }
        // Over-limit input stops the save and keeps the screen open so the user can shorten it.
        if (exceedCharacterLimit()) {
            showLimitErrorDialog();
            return;
        }
        // From here persisting is left to the view model; the discard path above never reaches it.
        viewModel.save(true);
    }

    @Override
    public void onBackPressed() {
        // Leaving without changes is treated as a discard, so the result is RESULT_CANCELED.
        if (checkEdit()) {
            showSaveConfirmDialog();
        } else {
            save(false);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_ORIGINAL_TITLE, originalTitle);
        outState.putString(KEY_ORIGINAL_TEXT, originalText);
        outState.putBoolean(KEY_IMAGE_CHANGED, imageChanged);
        // setTargetValue runs first so the serialized element carries the typed text, while the
        // originals saved above keep checkEdit's baseline.
        setTargetValue();
        // The element returned by generateImageCacheFileIfNeeded, not target itself, is what
        // initializeTargetElement reads back.
        outState.putSerializable(KEY_TARGET, ImageUtil.generateImageCacheFileIfNeeded(target,
                ImageUtil.getImageCacheDirectory(this).getPath()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch returns after handling its own code, so only REQUEST_EDIT_VIDEO reaches the
        // bottom and unmatched codes go to super.
        if (requestCode == REQUEST_EDIT_LINK) {
            if (resultCode == RESULT_OK && data != null) {
                // The extra is cast unchecked to a list of AttachmentElement.
                saveLinks((List<AttachmentElement>) data.getSerializableExtra(EditAttachmentActivity.EXTRA_LINKS));
            }
            return;
        }
        if (requestCode == REQUEST_IMPORT_CLIP) {
            // A cancelled import or no selected clip leaves the element unchanged.
            ContentsElement clip = resultCode == RESULT_OK ? ImportSingleClipActivity.getSelectedClip() : null;
            if (clip != null) {
                // the clip's title, text, image (with its marks), video and audio replace the element's
                binding.addedTitle.setText(clip.getTitle());
                binding.addedText.setText(clip.getText());
                // The video is taken only when its url is non-empty; setTargetValue copies the
                // title and text just put in the fields into target before the layout is rebound
                // to it.
                if (!android.text.TextUtils.isEmpty(clip.getVideo().getUrl())) {
                    target.setVideo(clip.getVideo());
                    setTargetValue();
                    binding.setContent(target);
                    imageChanged = true;
                }
                // Audio with a non-empty url replaces the element's audio without rebinding the
                // layout.
                if (!android.text.TextUtils.isEmpty(clip.getAudio().getUrl())) {
                    target.setAudio(clip.getAudio());
                    imageChanged = true;
                }
                // The clip's marking goes with its image so the annotation editor reopens with
                // those marks.
                if (clip.getImage() != null && clip.getImage().getBinary() != null) {
                    target.setImage(clip.getImage());
                    target.setMarking(clip.getMarking());
                    byte[] binary = clip.getImage().getBinary();
                    binding.addedImage.setImageBitmap(android.graphics.BitmapFactory.decodeByteArray(binary, 0, binary.length));
                    imageChanged = true;
                }
            }
            return;
        }
        if (requestCode == REQUEST_EDIT_IMAGE) {
            // The annotated image the editor saved replaces the element's image.
            Bitmap[] output = resultCode == RESULT_OK ? ImageUtils.getOutputImage(this) : null;
            if (output != null) {
                // A local image now (uploaded on the next sync), with the marks it was drawn with.
                target.getImage().setUrl(ImageUtil.createImageFileName());
                target.setMarking(data.getStringExtra(MarkeeActivity.EXTRA_MARKEE));
                // REQUEST_EDIT_IMAGE makes onSetImage keep the origin image and this marking
                // instead of dropping them; only the first bitmap of the output is used.
                onSetImage(requestCode, output[0], null);
            }
            return;
        }
        if (requestCode == REQUEST_VIDEO || requestCode == REQUEST_VIDEO_CAPTURE) {
            // The picked or captured video is previewed; "add" there converts it for upload.
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                android.net.Uri uri = data.getData();
                // file: uris give their path directly; other schemes go through FileUtils to
                // resolve a path.
                String path = "file".equals(uri.getScheme()) ? uri.getPath() : FileUtils.getFilePathFromContent(this, uri);
                // The preview returns under REQUEST_VIDEO_PREVIEW and shares the trim/mute branch
                // below.
                startActivityForResult(VideoTrimMuteActivity.createIntent(this, path), REQUEST_VIDEO_PREVIEW);
            }
            return;
        }
        if (requestCode == REQUEST_VIDEO_PREVIEW || requestCode == REQUEST_TRIM_MUTE) {
            if (resultCode == RESULT_OK && data != null) {
                // A returned TMVideo is used as it is; only when none comes back does the path
                // extra become a new MP4 video.
                TMVideo video = (TMVideo) data.getSerializableExtra(VideoTrimMuteActivity.RESULT_TM_VIDEO);
                if (video == null) {
                    // a new local video, uploaded on save
                    video = new TMVideo();
                    video.setUrl(data.getStringExtra(VideoTrimMuteActivity.RESULT_VIDEO_PATH), TMVideo.TMVideoFormat.MP4);
                }
                target.setVideo(video);
                binding.setContent(target);
                imageChanged = true;
            }
            return;
        }
        // Results of the inherited image launchers are handed to super here.
        if (requestCode != REQUEST_EDIT_VIDEO) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (resultCode == RESULT_OK && data != null) {
            // The marked video replaces the element's video.
            target.setVideo((TMVideo) data.getSerializableExtra(EditVideoActivity.RESULT_TM_VIDEO));
            binding.setContent(target);
            imageChanged = true;
        }
    }

    @Override
    public void onSetImage(int launchCode, Bitmap bitmap, LocationInfo locationInfo) {
        // A null bitmap changes nothing, so imageChanged stays as it was.
        if (bitmap == null) {
            return;
        }
        // The new bytes replace the image before the origin is dropped or kept.
        target.getImage().setBinary(ImageUtil.getBinary(bitmap));
        if (launchCode != REQUEST_EDIT_IMAGE) {
            // a new picture is a new original, without the marks of the old one
            dropOriginal();
        }
        // imageFile is inherited state; when non-null its path replaces any url set earlier,
        // including the file name chosen for an annotated image.
        if (imageFile != null) {
            target.getImage().setUrl(imageFile.getPath());
        }
        binding.addedImage.setImageBitmap(bitmap);
        imageChanged = true;
    }

    // Launchers (called through ContentsElementEditActivityPermissionsDispatcher)

    public void launchCamera() {
        launchCamera(LAUNCH_CODE_IMAGE);
    }

    public void launchImageGallery() {
        launchImageGallery(LAUNCH_CODE_IMAGE);
    }

    public void launchVideo() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), REQUEST_VIDEO);
    }

    public void launchVideoCapture() {
        startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO_CAPTURE);
    }

    /**
     * Runs one launcher per action and checks no permission itself.
     */
    public void setNextActionIfGranted(CreateContentAction action) {
        switch (action) {
            case CAMERA:
                launchCamera();
                break;
            case GALLERY:
                launchImageGallery();
                break;
            case VIDEO:
                launchVideo();
                break;
            default:
                launchVideoCapture();
                break;
        }
    }

    public void showNeverAskAgain() {
        MessageUtil.getInstance().alert(this, R.string.camera_and_storage_unavailable_message_for_over_API23);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the grant results lets the dispatcher run the launch that was waiting for
        // permission.
        ContentsElementEditActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    // ContentElementEditViewModel.Callback

    @Override
    public void saveNewContent() {
        // Precondition: target must be a TeachmeContents (the *_CONTENT modes), or the cast throws
        // ClassCastException.
        setTargetValue();
        LocalCacheDao dao = new LocalCacheDao(this);
        int localId = dao.create((TeachmeContents) target);
        target.setLocalId(localId);
        // The id from dao.create is stored on target and returned to the caller in the result
        // intent.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_CONTENT_LOCAL_ID, localId));
        FileUtils.deleteEditingDirFiles(this);
        finish();
    }

    @Override
    public void saveEditContent(boolean naviAfterSave) {
        setTargetValue();
        // Only the three CREATE modes write here; the UPDATE modes write nothing and just finish
        // with RESULT_OK.
        if (mode == ContentsEditMode.CREATE_STEP && target instanceof ContentsStep) {
            new LocalCacheDao(this).create((ContentsStep) target);
        } else if (mode == ContentsEditMode.CREATE_CONTENT) {
            new LocalCacheDao(this).create((TeachmeContents) target);
        } else if (mode == ContentsEditMode.CREATE_CLIPBOARD) {
            // The database is closed in finally even if the insert throws.
            SQLiteDatabase db = new DBClipOpenHelper(this).getWritableDatabase();
            try {
                DBClipOpenHelper.execInsert(db, target);
            } finally {
                db.close();
            }
        }
        setResult(RESULT_OK);
        FileUtils.deleteEditingDirFiles(this);
        finish();
    }

    @Override
    public void clickTrash() {
        // Clears bytes and url so the element has no image, and the origin and marks too, so a
        // later annotation starts without them.
        target.getImage().setBinary(null);
        target.getImage().setUrl("");
        dropOriginal();
        binding.addedImage.setImageResource(R.drawable.common_noimage);
        imageChanged = true;
    }

    /** forgets the original image the annotation editor starts from, and its marks */
    private void dropOriginal() {
        target.getImage().setOriginBinary(null);
        target.getImage().setOriginUrl("");
        target.setMarking("");
    }

    /**
     * createBinary runs on an io thread and the editor starts on the main thread; an empty marking
     * is sent as the empty JSON object {}, and errors go only to LogUtil.stackTrace.
     */
    @Override
    public void clickEdit() {
        // The element's original image is the annotation editor's input, with the marks saved last.
        viewModel.createBinary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> startActivityForResult(new Intent(this, MarkeeActivity.class)
                        .putExtra(MarkeeActivity.EXTRA_MARKEE,
                                android.text.TextUtils.isEmpty(target.getMarking()) ? "{}" : target.getMarking())
                        .putExtra("package_name", getPackageName()), REQUEST_EDIT_IMAGE), LogUtil::stackTrace);
    }

    /**
     * The LinkedHashMap keeps the menu in insertion order: take photo, pick image, take video,
     * pick video; each entry runs a permission check before launching.
     */
    @Override
    public void clickAddImage() {
        LinkedHashMap<String, Dialogs.OnItemSelectedListener> items = new LinkedHashMap<>();
        items.put(getString(R.string.element_take_photo), () ->
                ContentsElementEditActivityPermissionsDispatcher.launchCameraWithPermissionCheck(this));
        items.put(getString(R.string.element_pick_image), () ->
                ContentsElementEditActivityPermissionsDispatcher.launchImageGalleryWithPermissionCheck(this));
        items.put(getString(R.string.element_take_video), () ->
                ContentsElementEditActivityPermissionsDispatcher.launchVideoCaptureWithPermissionCheck(this));
        items.put(getString(R.string.element_pick_video), () ->
                ContentsElementEditActivityPermissionsDispatcher.launchVideoWithPermissionCheck(this));
        Dialogs.showSelectActionNoTitle(this, items);
    }

    /**
     * Goes straight to the permission-checked gallery, with no menu.
     */
    @Override
    public void clickEditThumbnail() {
        ContentsElementEditActivityPermissionsDispatcher.launchImageGalleryWithPermissionCheck(this);
    }

    /**
     * An empty TMVideo replaces the video; the layout is not rebound here, unlike in the video
     * result branches.
     */
    @Override
    public void clickDeleteVideo() {
        target.setVideo(new TMVideo());
        imageChanged = true;
    }

    @Override
    public void clickAddLocation() {
    }

    @Override
    public void clickImportFromClipboard() {
        startActivityForResult(ImportSingleClipActivity.createIntent(this), REQUEST_IMPORT_CLIP);
    }

    @Override
    public void clickAddLink() {
        // The editor gets a new list, so target's list stays as it was until saveLinks replaces
        // it.
        startActivityForResult(EditAttachmentActivity.createIntent(this, new ArrayList<>(target.getLinks())), REQUEST_EDIT_LINK);
    }

    /**
     * Keeps the links the link editor returned in the local cache: links removed there are
     * dropped (the upload deletes them on the server), new ones are added as not yet synced.
     */
    public void saveLinks(List<AttachmentElement> links) {
        // Rows are written at once in every mode, and discarding the element edit later does not
        // undo them.
        SQLiteDatabase db = new DBLinkOpenHelper(this).getWritableDatabase();
        try {
            for (AttachmentElement old : target.getLinks()) {
                // contains uses AttachmentElement.equals to decide which old links are gone.
                if (!links.contains(old)) {
                    DBLinkOpenHelper.delete(db, old);
                }
            }
            for (int i = 0; i < links.size(); i++) {
                AttachmentElement link = links.get(i);
                // The link index is rewritten from the list position, so the third link gets 2 and
                // the editor's order becomes the stored order.
                link.setLinkIndex(i);
                // A negative local id marks a link not stored yet; create returns its new row id,
                // cast to int.
                if (link.getLocalId() < 0) {
                    link.setLocalId((int) DBLinkOpenHelper.create(db, link, target));
                } else {
                    DBLinkOpenHelper.update(db, link, target);
                }
            }
        } finally {
            db.close();
        }
        // target takes the edited list only after the database writes succeed.
        target.setLinks(links);
        linkEdited = true;
        viewModel.setLinkCount(links.size());
    }

    @Override
    public void clickSave() {
        save(true);
    }

    @Override
    public void clickPlayVideo() {
        // Plays whatever url the element's video holds.
        startActivity(jp.cylevia.teachme_biz.controller.media.VideoPlayerActivity.Companion.createIntent(this,
                target.getVideo().getUrl()));
    }

    @Override
    public void onFinishAsyncProcess() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStartAsyncProcess() {
        // A single dialog is created and reused, so repeated starts show the same one.
        if (progressDialog == null) {
            progressDialog = Dialogs.generateHorizontalProgressDialog(this);
        }
        progressDialog.show();
    }

    @Override
    public void onFinishVideoDownloadForMarking(TMVideo editTMVideo) {
        // The view model calls this once the video is ready, and the marking editor's result
        // returns under REQUEST_EDIT_VIDEO.
        startActivityForResult(EditVideoActivity.createIntent(this, editTMVideo), REQUEST_EDIT_VIDEO);
    }

    @Override
    public void onFinishVideoDownloadForTrimMute(TMVideo editTMVideo) {
        // The trim/mute result returns under REQUEST_TRIM_MUTE and shares the preview branch.
        startActivityForResult(VideoTrimMuteActivity.createIntent(this, editTMVideo), REQUEST_TRIM_MUTE);
    }

    @Override
    public void onUpdateProgress(int progress) {
        // Progress reported before any onStartAsyncProcess is dropped.
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
        }
    }

    @Override
    public void showErrorDialog(int messageResId) {
        MessageUtil.getInstance().alert(this, messageResId);
    }

    @Override
    public void clickOther(LinkedHashMap<String, Dialogs.OnItemSelectedListener> itemMap) {
        // The video items are added only when a video url exists, after whatever the map already
        // holds.
        if (!android.text.TextUtils.isEmpty(target.getVideo().getUrl())) {
            itemMap.put(getString(R.string.content_element_video_trim_mute), viewModel::loadVideoForTrimMute);
            itemMap.put(getString(R.string.content_element_video_edit), viewModel::loadVideoForMarking);
        }
        Dialogs.showSelectActionNoTitle(this, itemMap);
    }

    /**
     * Maps null to an empty string so the baseline comparisons in checkEdit never meet null.
     */
    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
