/*
 * Drives the app's video features end to end on a Robolectric device: adding a picked video to a
 * manual step, trimming and muting it, marking it, and cutting stills and clips from a video into
 * new steps. Helpers register each test video with the extractor, player and metadata shadows, and
 * the tests check the bytes the app writes against the bytes registered. All tests act through one
 * driver, `app`. `openStep` must run before any helper that uses `listScreen` or `editorScreen`,
 * since `openStepFromList` is the only code that sets them. `devices` runs before each test, and
 * `stop` runs after it whatever the outcome.
 */
package jp.cylevia.teachme_biz.controller.videoedit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import jp.cylevia.teachme_biz.AppDriver;
import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.edit.content.EditContentsActivity;
import jp.cylevia.teachme_biz.controller.edit.element.ShiftableElementEditActivity;
import jp.cylevia.teachme_biz.model.modelobject.TMVideo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.server.Manual;
import stubs.start.DeviceMedia;

/** Video in manuals, from the element editor of a step, signed in: adding a video, trimming, muting and marking it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp", instrumentedPackages = "wseemann.media",
        shadows = {DeviceMedia.Codec.class, DeviceMedia.Extractor.class, DeviceMedia.Player.class,
                DeviceMedia.Ffmpeg.class})
public class VideoInManualsTest {
    // The driver every test and helper acts through; `app.current` is the screen being driven, and
    // some tests reassign it directly.
    private final AppDriver app = new AppDriver();
    // The manual list activity, recorded just before following into the editor; the marking test
    // returns to it after closing the editor.
    private Activity listScreen;
    // The `EditContentsActivity` for the manual; `saveAndWaitForUpload` hands results back to it,
    // and the still-and-clip test drives it directly.
    private Activity editorScreen;

    @Before
    public void devices() {
        // Each test starts with `DeviceMedia` installed and both permissions granted on the
        // application's shadow.
        DeviceMedia.install();
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void stop() {
        app.stop();
    }

    /** a 1920x1080 frame in YUV 4:2:0, as the device's decoder gives it */
    private static final int FRAME = 1920 * 1080 * 3 / 2;

    /**
     * a video file the camera app made, described to the device's media framework: 1920x1080, 5 s, a frame and a
     * sound sample ("sound0" ...) each second; frame i's left half has the luma 20 + 40 i, its right half 200
     */
    private File recordedVideo() throws Exception {
        // Five frames back to back: 5 × 3,110,400 = 15,552,000 bytes.
        byte[] frames = new byte[5 * FRAME];
        for (int i = 0; i < 5; i++) {
            for (int y = 0; y < 1080; y++) {
                // Row `y` of frame `i` starts at `i * FRAME + y * 1920`; its first 960 bytes get
                // luma 20, 60, 100, 140 or 180, and the rest get 200. Values above 127 wrap when
                // cast to `byte`, so readers mask with `& 0xff`.
                java.util.Arrays.fill(frames, i * FRAME + y * 1920, i * FRAME + y * 1920 + 960, (byte) (20 + 40 * i));
                java.util.Arrays.fill(frames, i * FRAME + y * 1920 + 960, i * FRAME + y * 1920 + 1920, (byte) 200);
            }
            // The chroma follows the 2,073,600 luma bytes: bytes up to 2,592,000 (5/4 of the luma
            // size) form the first plane, set to 90, and the rest up to FRAME form the second, set
            // to 160.
            java.util.Arrays.fill(frames, i * FRAME + 1920 * 1080, i * FRAME + 1920 * 1080 * 5 / 4, (byte) 90);
            java.util.Arrays.fill(frames, i * FRAME + 1920 * 1080 * 5 / 4, (i + 1) * FRAME, (byte) 160);
        }
        // 30 sound bytes, five 6-byte samples, one per second to match the five frames.
        return video("recorded.mp4", 5000, frames, "sound0sound1sound2sound3sound4");
    }

    /** a 1920x1080 video of those frames (FRAME bytes each) and sound samples (6 bytes each, or none) */
    private File video(String name, int durationMs, byte[] frames, String sound) throws Exception {
        // The file on disk only holds a short text. Tracks, duration, size and thumbnail come from
        // what this method registers under the file's path and URI.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), "recorded video".getBytes());
        MediaFormat video = MediaFormat.createVideoFormat("video/avc", 1920, 1080);
        // `KEY_DURATION` is in microseconds, so 5000 ms becomes 5,000,000.
        video.setLong(MediaFormat.KEY_DURATION, durationMs * 1000L);
        // `KEY_MAX_INPUT_SIZE` is set to one sample's size for each track: FRAME bytes here, 6
        // bytes for the sound below.
        video.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, FRAME);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), video, frames);
        // A null `sound` registers no audio track, which gives the silent videos that
        // `previewRules` uses.
        if (sound != null) {
            MediaFormat audio = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2);
            audio.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 6);
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), audio, sound.getBytes());
        }
        // The player is keyed by the file URI, while the extractor and retriever are keyed by the
        // path. The 0 is the player's preparation delay, so it prepares at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file)),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        // The retriever reports width, height and rotation as strings, as
        // `MediaMetadataRetriever.extractMetadata` does.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        // The thumbnail at time 0 is 192x108, a tenth of the video's size each way.
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 0, Bitmap.createBitmap(192, 108, Bitmap.Config.ARGB_8888));
        return file;
    }

    /** signs in, opens "Opening checklist" in the editor, then its step "Wash hands" in the element editor */
    private void openStep() {
        // After signing in, selects the editable manuals tab and idles so the list fragment is
        // shown before `openStepFromList` searches it.
        app.signIn("sample-kitchen", "taro", "taro-pass");
        ((BottomNavigationView) app.view(R.id.bottom_navigation)).setSelectedItemId(R.id.editableManualListFragment);
        app.idle();
        openStepFromList();
    }

    // Clicks the manual's row, follows into the editor, then opens row 2 of its step list in the
    // element editor. `listScreen` and `editorScreen` are set here, so calling it again after a
    // resync updates both.
    private void openStepFromList() {
        ListView list = (ListView) app.view(R.id.edit_list_view);
        app.waitUntil("my manuals", () -> AppDriver.find(list, "Opening checklist") != null);
        // Only rows laid out as children are searched; the tall `w400dp-h2000dp` qualifier lets
        // more rows be laid out at once.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (!containsText(row, "Opening checklist")) continue;
            // Position and id are both passed as `i`.
            list.performItemClick(row, i, i);
            break;
        }
        // `peekNextStartedActivity` does not consume the intent, so it is still there when
        // `app.follow` runs.
        app.waitUntil("the editor", () -> Shadows.shadowOf(app.current).peekNextStartedActivity() != null);
        listScreen = app.current;
        app.follow();
        assertTrue(app.current instanceof EditContentsActivity);
        editorScreen = app.current;
        ListView steps = (ListView) app.view(R.id.editContentsList);
        // Row 2 of the editor list is the step whose server record `saveAndWaitForUpload` reads as
        // index 1 of manual 5001's steps.
        steps.performItemClick(steps.getChildAt(2), 2, 2);
        app.follow();
        assertTrue(app.current instanceof ShiftableElementEditActivity);
    }

    // Depth-first search for a `TextView` whose whole text equals `text`; a substring does not
    // match.
    private static boolean containsText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (containsText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** "Choose a video" in the element editor; the picker app answers with the file; the preview opens */
    private Activity pickVideo(File file) {
        // Captured before the click because `app.follow` later changes `app.current`, and the
        // result must go back to this screen.
        Activity element = app.current;
        app.click(R.id.add_image_button);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        app.idle();
        // `getNextStartedActivity` consumes the picker intent. It is answered with `RESULT_OK` and
        // the file's URI, as a picker app would.
        Intent picker = Shadows.shadowOf(element).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Shadows.shadowOf(element).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        app.follow();
        assertTrue(app.current.getClass().getSimpleName(), app.current instanceof VideoTrimMuteActivity);
        TextView duration = (TextView) app.view(R.id.duration_time_text_view);
        // A non-empty duration text is taken as the sign that the player has prepared.
        app.waitUntil("the player", () -> duration.getText().length() > 0);
        return element;
    }

    /** saves the element, then the manual (quick save), and waits for the step's video on the server */
    private Manual.Step saveAndWaitForUpload() {
        // The element's result goes back to the editor before the manual's draft save, whose
        // confirmation dialog is accepted.
        app.click(R.id.add_contents_save_button);
        app.returnResultTo(editorScreen);
        app.follow();
        app.click(R.id.draft_save_button);
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // `seeded` holds the step's video as it was before the upload, so the wait below ends only
        // once `step.video` on this same object holds a different, non-null value.
        Manual.Step step = app.server.state().manuals.get(5001).steps.get(1);
        String seeded = step.video;
        app.waitUntil("the step's new video on the server", () -> step.video != null && !step.video.equals(seeded));
        // Also waits for the quick-save toast, so the app has finished saving on its side too.
        app.waitUntil("the saved toast", () -> app.current.getString(R.string.quick_save_success)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        return step;
    }

    @Test
    public void aPickedVideoIsPreviewedConvertedAndUploadedOnSave() throws Exception {
        openStep();
        Activity element = pickVideo(recordedVideo());

        // "add" without editing: the video is converted to the upload resolution
        app.click(R.id.add_button);
        // "Add" with no trim or mute; the wait lasts until the preview is finishing.
        app.waitUntil("the conversion", () -> app.current.isFinishing());
        app.returnResultTo(element);
        TMVideo video = ((ShiftableElementEditActivity) element).target.getVideo();
        // The element now points at a file in the trim temp directory, not at the picked file.
        assertTrue(video.getUrl(), video.getUrl().startsWith(
                FileUtils.getVideoTrimTempDir(element).getPath()));
        // the converted file has each frame's picture scaled to 1280x720 by the encoder, then the sound copied over
        byte[] converted = Files.readAllBytes(new File(video.getUrl()).toPath());
        // One 1280x720 frame is 1,382,400 bytes; five frames plus 30 sound bytes make 6,912,030.
        int frame = 1280 * 720 * 3 / 2;
        assertEquals(5 * frame + 30, converted.length);
        for (int i = 0; i < 5; i++) {
            // Row 360 is mid-frame. The left half of the 1920-wide source maps to columns 0–639 at
            // 1280, so column 100 keeps frame `i`'s luma and column 1200 keeps 200.
            assertEquals(20 + 40 * i, converted[i * frame + 360 * 1280 + 100] & 0xff);
            assertEquals(200, converted[i * frame + 360 * 1280 + 1200] & 0xff);
            // The first chroma plane starts at 921,600 and the second at 1,152,000 (5/4 ×
            // 921,600).
            assertEquals(90, converted[i * frame + 1280 * 720 + 100] & 0xff);
            assertEquals(160, converted[i * frame + 1280 * 720 * 5 / 4 + 100] & 0xff);
        }
        assertEquals("sound0sound1sound2sound3sound4", new String(converted, 5 * frame, 30));

        Manual.Step step = saveAndWaitForUpload();
        // Exactly one file and one video record reach the server for the one upload.
        assertEquals(1, app.server.state().videoFiles.size());
        assertEquals(1, app.server.state().videos.size());
        // the stand-in serves the file sent
        assertArrayEquals(converted, new java.net.URL(app.server.baseUrl() + "/media/" + step.video).openStream().readAllBytes());
    }

    @Test
    public void aVideoTrimmedInThePreviewKeepsOnlyItsRangeWithItsSoundOrMuted() throws Exception {
        openStep();
        File recorded = recordedVideo();
        // Two passes over the same file: the first keeps the sound, the second mutes it.
        for (boolean mute : new boolean[] {false, true}) {
            Activity element = pickVideo(recorded);
            VideoTrimMuteActivity preview = (VideoTrimMuteActivity) app.current;

            app.click(R.id.edit_button);
            app.waitUntil("the timeline", () -> preview.binding.trimmingView.getSelectionRange().second > 0);
            assertEquals(5000L, (long) preview.binding.trimmingView.getSelectionRange().second);
            // Each click moves an edge by 100 ms: 11 clicks take the start to 1100 and the end to
            // 5000 − 1100 = 3900.
            for (int i = 0; i < 11; i++) {
                preview.binding.trimmingView.onClickStartPositionRight();
                preview.binding.trimmingView.onClickEndPositionLeft();
            }
            app.idle();
            assertEquals(new android.util.Pair<>(1100L, 3900L), preview.binding.trimmingView.getSelectionRange());

            // Play and pause only toggle the view model's playing flag, which is checked after
            // each click.
            app.click(R.id.play_button);
            assertTrue(preview.viewModel.isPlaying().get());
            app.click(R.id.pause_button);
            assertFalse(preview.viewModel.isPlaying().get());
            // Mute is clicked only in the second pass, so `isMute` must equal `mute` in both.
            if (mute) app.click(R.id.mute_button);
            assertEquals(mute, preview.viewModel.isMute().get());

            app.click(R.id.add_button);
            app.waitUntil("the trimmed video", () -> app.current.isFinishing());
            app.returnResultTo(element);
            TMVideo video = ((ShiftableElementEditActivity) element).target.getVideo();
            // The copy must sit in the directory of `getOutputTrimmingVideoFilePath`, everything
            // before its last '/'.
            assertTrue(video.getUrl(), video.getUrl().startsWith(FileUtils.getOutputTrimmingVideoFilePath(element)
                    .substring(0, FileUtils.getOutputTrimmingVideoFilePath(element).lastIndexOf('/'))));
            // the copy holds the samples of seconds 1 to 3 (from the key frame before 1.1 s to 3.9 s), sound as chosen
            assertEquals(mute ? List.of("frame 1", "frame 2", "frame 3")
                            : List.of("frame 1", "sound1", "frame 2", "sound2", "frame 3", "sound3"),
                    samples(new File(video.getUrl())));
        }
    }

    /** the samples a copy of the recorded video holds, in order: "frame N" (told by its luma) or "soundN" */
    private static List<String> samples(File file) throws Exception {
        // Walks the copy sample by sample. If the next five bytes spell "sound", six bytes are one
        // sound sample; otherwise FRAME bytes are one frame, named from its first luma byte, e.g.
        // 100 → (100 − 20) / 40 = frame 2. The step of FRAME bytes assumes the copy keeps the
        // 1920x1080 size.
        byte[] bytes = Files.readAllBytes(file.toPath());
        List<String> out = new java.util.ArrayList<>();
        for (int at = 0; at < bytes.length; ) {
            // `Math.min` keeps the five-byte peek inside the array when fewer bytes remain.
            boolean sound = new String(bytes, at, Math.min(5, bytes.length - at)).equals("sound");
            out.add(sound ? new String(bytes, at, 6) : "frame " + ((bytes[at] & 0xff) - 20) / 40);
            at += sound ? 6 : FRAME;
        }
        return out;
    }

    /** the same 640x360 silent video described at a path the app reads it from */
    private static void describe(File file, int durationMs) {
        // A 640x360 track whose data is the text "frames of the video", which later tests find
        // again in the output files. No audio track and no `KEY_MAX_INPUT_SIZE` are registered.
        MediaFormat video = MediaFormat.createVideoFormat("video/avc", 640, 360);
        video.setLong(MediaFormat.KEY_DURATION, durationMs * 1000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), video, "frames of the video".getBytes());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file)),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        // Unlike `video`, the thumbnail is full size.
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 0, Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888));
    }

    // Matches the latest dialog's items by their `toString`. An absent label fails the test with
    // that label named, instead of clicking the wrong item.
    private static void chooseItem(String label) {
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        android.widget.ListAdapter items = dialog.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (label.equals(items.getItem(i).toString())) {
                Shadows.shadowOf(dialog).clickOnItem(i);
                return;
            }
        }
        throw new AssertionError("no item " + label);
    }

    /** annotates the frame at the cursor in the annotation editor and hands its result back */
    private void addMarking(EditVideoActivity editor) {
        // Waits for the editor to start the annotation screen, saves there without drawing, and
        // hands its finished result back to the video editor.
        app.click(R.id.marking_add);
        app.waitUntil("the annotation editor", () -> Shadows.shadowOf(editor).peekNextStartedActivity() != null);
        app.follow();
        assertTrue(app.current.getClass().getSimpleName(), app.current instanceof jp.cylevia.teachme_biz.controller.markee.MarkeeActivity);
        app.click(R.id.markee_save_button);
        app.waitUntil("the annotated frame", () -> app.current.isFinishing());
        app.returnResultTo(editor);
    }

    // One entry per timeline element, in order: markings are negative and video parts positive, so
    // [-5000, 4000] reads as a 5 s marking before 4 s of video.
    private static List<Long> durations(EditVideoActivity editor) {
        List<Long> out = new java.util.ArrayList<>();
        for (jp.cylevia.teachme_biz.model.modelobject.AbstractVideoElementEntity e : editor.editVideoModel.getAVEList()) {
            out.add((e instanceof jp.cylevia.teachme_biz.model.modelobject.MarkingVideoElementEntity ? -1 : 1) * e.getDuration());
        }
        return out;
    }

    /** "Mark the video" in the element editor: the marking editor opens with the step's video */
    private EditVideoActivity markingEditor() {
        // Opens the "other" menu, picks the video edit item by its label, and returns only once
        // `editVideoModel` is set, since `durations` reads it.
        Activity element = app.current;
        app.click(R.id.other_button);
        chooseItem(element.getString(R.string.content_element_video_edit));
        app.waitUntil("the marking editor", () -> Shadows.shadowOf(element).peekNextStartedActivity() != null);
        app.follow();
        EditVideoActivity editor = (EditVideoActivity) app.current;
        app.waitUntil("the timeline", () -> editor.editVideoModel != null);
        return editor;
    }

    @Test
    public void markingsOnAVideoAreTimedDeletedEncodedAndSaved() throws Exception {
        openStep();
        // the step's video on the server (hands.mp4), as saved where the app downloads it and copies it to edit
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Both the downloaded copy and the editing copy are registered as 4 s videos, so the
        // editor sees one 4000 ms part.
        describe(new File(FileUtils.getDownloadedDir(context), "hands.mp4"), 4000);
        describe(FileUtils.getEditingBaseVideoFile(context), 4000);
        Activity element = app.current;
        EditVideoActivity editor = markingEditor();
        assertEquals(List.of(4000L), durations(editor));

        // a still annotation at the start: 5 s by default, then 2 s
        addMarking(editor);
        assertEquals(List.of(-5000L, 4000L), durations(editor));
        // Item 1 of the time dialog; the assertion that follows reads the new length, 2000 ms.
        app.click(R.id.marking_time);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        app.idle();
        assertEquals(List.of(-2000L, 4000L), durations(editor));

        // deleted, and added again
        app.click(R.id.marking_edit_and_trash);
        // Removal leaves only the video part, then a fresh marking is added.
        chooseItem(editor.getString(R.string.markee_remove));
        app.idle();
        assertEquals(List.of(4000L), durations(editor));
        addMarking(editor);
        // Only a 5 s marking is checked here; the whole list is kept to compare after reloading
        // from the server.
        List<Long> timeline = durations(editor);
        assertTrue(timeline.toString(), timeline.contains(-5000L));

        // saved: the marked video is encoded and handed to the element
        app.click(R.id.save);
        // Saving encodes the marked video; the wait lasts until the editor is finishing.
        app.waitUntil("the encoded video", () -> editor.isFinishing());
        app.returnResultTo(element);
        TMVideo video = ((ShiftableElementEditActivity) element).target.getVideo();
        assertTrue(video.getVideoEditUrl(), video.getVideoEditUrl().length() > 0);
        assertNotNull(video.getVideoMarkingEntity());
        assertTrue(new File(video.getUrl()).length() > 0);

        // quick save: the marked video reaches the server with the video it was marked on and its marks
        String marks = video.getVideoMarkingEntity().getMarkFileEntity();
        // The marks are taken before saving and compared with the mark file the server stored for
        // the uploaded video.
        Manual.Step step = saveAndWaitForUpload();
        // Marked videos on the server are keyed by the step's uploaded video.
        stubs.server.State.MarkedVideo marked = app.server.state().markedVideos.get(step.video);
        assertEquals("hands.mp4", marked.baseVideo);
        assertEquals(marks, marked.markFile);

        // opened again from the server (the device's copy forgotten, the list pulled again): the marks are back
        new jp.cylevia.teachme_biz.communication.v1.content.LocalCacheDao(context)
                .deleteContents(((EditContentsActivity) editorScreen).manualCover);
        // With the local cache deleted and the editor closed, the manual's row must be gone from
        // the list before the resync.
        editorScreen.finish();
        app.returnResultTo(listScreen);
        assertNull(AppDriver.find(app.view(R.id.edit_list_view), "Opening checklist"));
        ((jp.cylevia.teachme_biz.controller.edit.list.EditableManualListFragment) androidx.fragment.app.FragmentManager
                .findFragment(app.view(R.id.edit_list_view))).syncWithServer();
        openStepFromList();
        // The reopened timeline must match the one saved before upload.
        assertEquals(timeline, durations(markingEditor()));
    }

    @Test
    public void stillsAndAClipCutFromAVideoBecomeNewSteps() throws Exception {
        // The element editor is closed, and `app.current` is pointed back at the editor by hand.
        openStep();
        app.current.finish();
        app.current = editorScreen;
        ListView steps = (ListView) app.view(R.id.editContentsList);
        int rows = steps.getAdapter().getCount();
        // The list's last row opens the dialog that offers adding steps from a video.
        steps.performItemClick(steps.getChildAt(rows - 1), rows - 1, rows - 1);
        chooseItem(editorScreen.getString(R.string.edit_contents_add_steps_from_video));
        app.idle();
        Intent picker = Shadows.shadowOf(editorScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tour.mp4");
        Files.write(file.toPath(), "recorded video".getBytes());
        // `describe` registers the player with no delay; the `addMediaInfo` call that follows
        // replaces that entry for the same URI with a 100 ms delay.
        describe(file, 5000);
        // the player takes a moment to prepare, as on a device: the screen is laid out by then
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file)),
                new ShadowMediaPlayer.MediaInfo(5000, 100));
        Shadows.shadowOf(editorScreen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        app.follow();
        jp.cylevia.teachme_biz.view.activity.VideoSnapshotActivity snapshot =
                (jp.cylevia.teachme_biz.view.activity.VideoSnapshotActivity) app.current;
        // Idles 200 ms, past the 100 ms preparation delay, so the player is prepared before the
        // timeline is awaited.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        app.waitUntil("the timeline", () -> snapshot.binding.videoRangeSelectionView.getSelectionRange().second > 0);

        // a still at the cursor, then the range as a clip
        app.click(R.id.image_cut_button);
        // One still cut at the cursor; then the clip mode is entered, the end pulled in one step,
        // and "done" adds the clip as a second item.
        app.waitUntil("the still", () -> snapshot.viewModel.cutMediaItems.size() == 1);
        app.click(R.id.video_cut_button);
        snapshot.binding.videoRangeSelectionView.onClickEndPositionLeft();
        app.click(R.id.done_button);
        app.waitUntil("the clip", () -> snapshot.viewModel.cutMediaItems.size() == 2);
        assertEquals(2, (int) snapshot.viewModel.cutSceneCount.get());

        // the preview's "done" encodes the clip
        app.click(R.id.preview_button);
        jp.cylevia.teachme_biz.view.fragment.SnapshotPreviewFragment preview =
                (jp.cylevia.teachme_biz.view.fragment.SnapshotPreviewFragment) snapshot.getSupportFragmentManager().getFragments().get(0);
        // The preview pager shows both cut items.
        assertEquals(2, preview.binding.snapshotPreviewPager.getAdapter().getCount());
        // `performClick` returns true only when a click listener ran.
        assertTrue(preview.binding.doneButton.performClick());
        app.waitUntil("the encoded scenes", () -> snapshot.isFinishing());
        app.returnResultTo(editorScreen);
        // Two new rows, one per cut item.
        app.waitUntil("two new steps", () -> steps.getAdapter().getCount() == rows + 2);
        List<jp.cylevia.teachme_biz.model.modelobject.ContentsStep> all = ((EditContentsActivity) editorScreen).manualSteps;
        jp.cylevia.teachme_biz.model.modelobject.ContentsStep still = all.get(all.size() - 2);
        jp.cylevia.teachme_biz.model.modelobject.ContentsStep clip = all.get(all.size() - 1);
        // The still step has an empty video URL and image bytes; the clip's file carries the track
        // data `describe` registered.
        assertTrue(still.getVideo().getUrl().isEmpty());
        assertTrue(still.getImage().getBinary().length > 0);
        assertTrue(new String(Files.readAllBytes(new File(clip.getVideo().getUrl()).toPath())).contains("frames"));
    }

    /** the preview's rules: the range keeps at least a second, sound is kept unless muted, short or silent clips */
    @Test
    public void previewRules() throws Exception {
        // the upload resolution: at most 1280 wide (landscape) or 1080 high (portrait)
        assertEquals(List.of(1280, 720), size(VideoUtil.INSTANCE.getAppropriateResolution(1920, 1080)));
        // 1920x1080 scales by 2/3 to 1280x720. 1080x1920 is capped at 1080 high, so its width
        // becomes 1080 × 1080 / 1920 = 607.5, reported as 608.
        assertEquals(List.of(608, 1080), size(VideoUtil.INSTANCE.getAppropriateResolution(1080, 1920)));
        // A video already at the upload size needs no conversion.
        assertFalse(VideoUtil.INSTANCE.needsConvert(1280, 720));

        // The preview is started straight from its intent with a file path, with no element editor
        // behind it.
        app.current = app.start(VideoTrimMuteActivity.createIntent(RuntimeEnvironment.getApplication(),
                video("five.mp4", 5000, "frames of the video".getBytes(), null).getPath()));
        VideoTrimMuteActivity preview = (VideoTrimMuteActivity) app.current;
        app.waitUntil("the player", () -> ((TextView) app.view(R.id.duration_time_text_view)).getText().length() > 0);
        app.click(R.id.edit_button);
        app.waitUntil("the timeline", () -> preview.binding.trimmingView.getSelectionRange().second > 0);
        // the start cannot go before 0, the end not nearer than a second to the start
        preview.binding.trimmingView.onClickStartPositionLeft();
        // Sixty 100 ms steps would take the end to −1000, but it stops at 1000, a second past the
        // start.
        for (int i = 0; i < 60; i++) preview.binding.trimmingView.onClickEndPositionLeft();
        assertEquals(0L, (long) preview.binding.trimmingView.getSelectionRange().first);
        assertEquals(1000L, (long) preview.binding.trimmingView.getSelectionRange().second);
        // With the end at 1000, the start cannot move right without breaking the one-second
        // minimum.
        preview.binding.trimmingView.onClickStartPositionRight();
        assertEquals(0L, (long) preview.binding.trimmingView.getSelectionRange().first);
        // editing: "add" cuts the range
        app.click(R.id.add_button);
        app.waitUntil("the trimmed video", () -> preview.isFinishing());
        // The result path lies in the trim temp directory, ends in ".mp4", and holds the
        // registered track data.
        String trimmed = Shadows.shadowOf(preview).getResultIntent().getStringExtra(VideoTrimMuteActivity.RESULT_VIDEO_PATH);
        assertEquals(FileUtils.getVideoTrimTempDir(preview), new File(trimmed).getParentFile());
        assertTrue(trimmed, trimmed.endsWith(".mp4"));
        assertTrue(new String(Files.readAllBytes(new File(trimmed).toPath())).contains("frames"));

        // under a second and silent: no frame to move, and nothing to mute
        app.current = app.start(VideoTrimMuteActivity.createIntent(RuntimeEnvironment.getApplication(),
                video("short.mp4", 800, "frames of the video".getBytes(), null).getPath()));
        // An 800 ms clip is below the one-second minimum, so the trimming view flags it.
        VideoTrimMuteActivity shortClip = (VideoTrimMuteActivity) app.current;
        app.waitUntil("the player", () -> ((TextView) app.view(R.id.duration_time_text_view)).getText().length() > 0);
        app.click(R.id.edit_button);
        assertTrue(shortClip.binding.trimmingView.underMinimumVideoDuration);
        // The clip has no audio track, so muting shows the no-audio message and leaves `isMute`
        // false.
        app.click(R.id.mute_button);
        assertEquals(shortClip.getString(R.string.video_error_no_audio), app.dialogText());
        assertFalse(shortClip.viewModel.isMute().get());
    }

    // Reads a `Range` as [start, end]; here these hold width and height.
    private static List<Integer> size(app.media.Range range) {
        return List.of(range.start, range.end);
    }
}
