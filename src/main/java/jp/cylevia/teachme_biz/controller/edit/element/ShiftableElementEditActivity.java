/*
 * Edits a list of elements one page at a time: the content at index 0, then its steps. The back
 * and forward buttons commit the current page into the static elements list and load the
 * neighbouring page. imageFileList and isEdited run parallel to elements, recording for each page
 * a newly chosen image file and whether anything changed. setEditTarget must be called before
 * launch. save returns both parallel lists as intent extras, and the caller reads the edited
 * elements through getEdittedContents.
 */
package jp.cylevia.teachme_biz.controller.edit.element;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kotlin.io.FilesKt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.content.LocalCacheDao;
import jp.cylevia.teachme_biz.controller.exception.OutOfStorageSpaceException;
import jp.cylevia.teachme_biz.controller.util.ImageUtil;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.videoedit.FileUtils;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsStep;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;
import jp.cylevia.teachme_biz.util.AnalyticsWrapper;

import listeners.IntentFactory;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * コンテントとステップを前後に移動して編集することができる Activity です。
 */
public class ShiftableElementEditActivity extends ContentsElementEditActivity {

    public static Intent createIntent(Context context, int initialIndex, ContentsEditMode editMode) {
        return IntentFactory
                .createIntentWithExtra(context, ShiftableElementEditActivity.class, "initial_index", initialIndex)
                .putExtra("edit_mode", editMode);
    }

    /**
     * Each element is copied through getDeepCopy, so paging edits work on the copies. Anything
     * that is not a TeachmeContents is cast to ContentsStep, so the list may hold only these two
     * types.
     */
    public static void setEditTarget(List<ContentsElement> editTargets) {
        elements = new ArrayList<ContentsElement>();
        for (ContentsElement element : editTargets) {
            if (element instanceof TeachmeContents) {
                TeachmeContents dcl = ((TeachmeContents) element).getDeepCopy();
                elements.add(dcl);
            } else {
                ContentsStep step = ((ContentsStep) element).getDeepCopy();
                elements.add(step);
            }
        }
    }

    public static List<ContentsElement> getEdittedContents() {
        return elements;
    }

    /**
     * Static so the caller can read the edits after finish; null until setEditTarget runs.
     */
    public static List<ContentsElement> elements;

    private static final String KEY_CURRENT_INDEX = "current_index";

    private static final String KEY_ELEMENTS = "elements";

    /**
     * Shared index into elements, imageFileList and isEdited.
     */
    public int currentIndex = 0;

    public ArrayList<File> imageFileList;

    public ArrayList<Boolean> isEdited;

    private static final String KEY_IMAGE_FILES = "image_files";

    private static final String KEY_IS_EDITED = "is_edited";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.pageFooter.setVisibility(View.VISIBLE);
        // The title always comes from element 0, the content, whatever page is shown.
        binding.setTitle(elements.get(0).getTitle());
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.backButton.setOnClickListener(this::onBackButtonClick);
        binding.forwardButton.setOnClickListener(this::onForwardButtonClick);
        // The back button is hidden on the first page and the forward button on the last;
        // INVISIBLE keeps their layout space. For example, with 4 elements and currentIndex 3,
        // forward is hidden because 3 equals size minus 1.
        if (currentIndex > 0) {
            binding.backButton.setVisibility(View.VISIBLE);
        } else {
            binding.backButton.setVisibility(View.INVISIBLE);
        }

        if (currentIndex < elements.size() - 1) {
            binding.forwardButton.setVisibility(View.VISIBLE);
        } else {
            binding.forwardButton.setVisibility(View.INVISIBLE);
        }
        setFooterTitle();
    }

    private void onBackButtonClick(View view) {
        if (currentIndex > 0) {
            // Leaving a page whose text exceeds the limit is blocked, so an over-long value is
            // never committed by paging.
            if (exceedCharacterLimit()) {
                showLimitErrorDialog();
                return;
            }
            // The edited flag is ORed, so once a page is marked dirty it stays dirty.
            // setTargetValue writes the form into target before target is stored back.
            boolean dirty = isEdited.get(currentIndex);
            isEdited.set(currentIndex, dirty | checkEdit() | linkEdited);
            setTargetValue();
            elements.set(currentIndex, target);
            if (imageFile != null) {
                imageFileList.set(currentIndex, imageFile);
            }
            currentIndex--;
            target = elements.get(currentIndex);
            // Index 0 is the content page and every other index is a step page.
            if (currentIndex == 0) {
                binding.setMode(ContentsEditMode.UPDATE_CONTENT);
            } else {
                binding.setMode(ContentsEditMode.UPDATE_STEP);
            }
            binding.setContent(target);
            viewModel.setContent(target);
            // Cleared so the next page does not inherit the previous page's chosen image.
            imageFile = null;
            initViews();
            sendFlipPageEvent(AnalyticsWrapper.Label.BackButton);
        }
    }

    private void onForwardButtonClick(View view) {
        if (exceedCharacterLimit()) {
            showLimitErrorDialog();
            return;
        }
        // Unlike back, the limit check comes before the bounds check, so an over-long text on the
        // last page still shows the dialog.
        if (currentIndex < elements.size() - 1) {
            boolean dirty = isEdited.get(currentIndex);
            isEdited.set(currentIndex, dirty | checkEdit() | linkEdited);
            setTargetValue();
            elements.set(currentIndex, target);
            if (imageFile != null) {
                imageFileList.set(currentIndex, imageFile);
            }
            currentIndex++;
            target = elements.get(currentIndex);
            if (currentIndex == 0) {
                binding.setMode(ContentsEditMode.UPDATE_CONTENT);
            } else {
                binding.setMode(ContentsEditMode.UPDATE_STEP);
            }
            binding.setContent(target);
            viewModel.setContent(target);
            imageFile = null;
            initViews();
            sendFlipPageEvent(AnalyticsWrapper.Label.ForwardButton);
        }
    }

    @Override
    public void initializeTargetElement(Bundle savedInstanceState) {
        // A restore takes the page index, the elements, the image files and the flags from the
        // bundle, then reloads image binaries for the elements.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt(KEY_CURRENT_INDEX);
            elements = (List<ContentsElement>) savedInstanceState.getSerializable(KEY_ELEMENTS);
            restoreContentBinary(elements);
            imageFileList = (ArrayList<File>) savedInstanceState.getSerializable(KEY_IMAGE_FILES);
            isEdited = (ArrayList<Boolean>) savedInstanceState.getSerializable(KEY_IS_EDITED);
        } else {
            Intent intent = getIntent();
            currentIndex = intent.getIntExtra("initial_index", 0);
            // Without a prior setEditTarget there is nothing to edit, so the activity finishes
            // before target is set.
            if (elements == null) {
                finish();
                return;
            }
            imageFileList = new ArrayList<>();
            isEdited = new ArrayList<>();
            // One null and one false per element keep both lists the same length as elements.
            for (int i = 0; i < elements.size(); i++) {
                imageFileList.add(null);
                isEdited.add(false);
            }
        }
        target = elements.get(currentIndex);
    }

    @Override
    public void onBackPressed() {
        boolean edited = false;
        // The loop stops at the first true, so edited ends true if any page was flagged; an empty
        // list leaves it false.
        for (boolean dirty : isEdited) {
            edited = dirty;
            if (edited) {
                break;
            }
        }
        // checkEdit covers uncommitted changes on the current page that isEdited does not yet
        // record.
        if (edited || checkEdit()) {
            showSaveConfirmDialog();
        } else {
            // Nothing changed, so save(false) closes with RESULT_CANCELED.
            save(false);
        }
    }

    @Override
    public void save(boolean saveMode) {
        boolean dirty = isEdited.get(currentIndex);
        // The | operator binds tighter than ||, so when dirty is already true, checkEdit and
        // linkEdited are not evaluated.
        isEdited.set(currentIndex, dirty || checkEdit() | linkEdited);
        // The current page is committed before the mode branch, so a cancel also returns this
        // page's image file in the lists.
        setTargetValue();
        elements.set(currentIndex, target);
        if (imageFile != null) {
            imageFileList.set(currentIndex, imageFile);
        }
        Intent intent = new Intent().putExtra("image_list", imageFileList)
                .putExtra("edited_flag_list", isEdited);
        if (saveMode) {
            // On failure the activity stays open, with the current page already written back.
            if (exceedCharacterLimit()) {
                showLimitErrorDialog();
                return;
            }
            try {
                // Only pages flagged as edited have their video moved. Running out of storage
                // returns before setResult and cleanup, leaving the activity open.
                for (int i = 0; i < isEdited.size(); i++) {
                    if (isEdited.get(i)) {
                        viewModel.moveVideoFileIfNeeded(elements.get(i));
                    }
                }
            } catch (OutOfStorageSpaceException e) {
                showOutOfStorageDialog();
                return;
            }
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED, intent);
        }
        // The editing directory is cleared on both the save and the cancel path.
        FileUtils.deleteEditingDirFiles(this);
        finish();
    }

    public final void setFooterTitle() {
        if (target instanceof TeachmeContents) {
            binding.footerText.setText(getString(R.string.slide_header));
        } else {
            // The step count excludes the content page. With 4 elements and a step index of 1, the
            // footer shows " 2/3".
            int steps = elements.size() - 1;
            String title = String.format(" %d/%d", ((ContentsStep) target).getStepIndex() + 1, steps);
            binding.footerText.setText(title);
        }
    }

    public final void sendFlipPageEvent(AnalyticsWrapper.Label label) {
        AnalyticsWrapper.sendEvent(this,
                AnalyticsWrapper.Category.ContentAndStepEdit,
                AnalyticsWrapper.Action.Tap,
                label);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removes any image cache left over from a saved state once the activity is showing again.
        if (ImageUtil.getImageCacheDirectory(this).exists()) {
            removeImageCache();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        List<ContentsElement> dclList;
        File cacheDirectory = ImageUtil.getImageCacheDirectory(this);
        // Builds the list stored in the bundle from elements and the image cache directory, then
        // copies it into an ArrayList so it can be passed to putSerializable.
        dclList = ImageUtil.generateImageCacheFileIfNeeded(elements, cacheDirectory.getPath());
        outState.putSerializable(KEY_ELEMENTS, new ArrayList<>(dclList));
        outState.putInt(KEY_CURRENT_INDEX, currentIndex);
        outState.putSerializable(KEY_IMAGE_FILES, imageFileList);
        outState.putSerializable(KEY_IS_EDITED, isEdited);
        FirebaseCrashlytics.getInstance().log("called onSavedInstanceState in " + getClass().getSimpleName());
    }

    public final void removeImageCache() {
        FilesKt.deleteRecursively(ImageUtil.getImageCacheDirectory(this));
    }

    /**
     * Reloads image binaries from the local cache, then deletes the cache directory. On
     * IOException the error is only logged and the cache remains until onResume removes it.
     */
    public final void restoreContentBinary(List<ContentsElement> contents) {
        LocalCacheDao dao = new LocalCacheDao(this);
        try {
            dao.restoreContentsImageBinaries(contents);
            removeImageCache();
        } catch (IOException e) {
            LogUtil.stackTrace(e);
        }
    }
}
