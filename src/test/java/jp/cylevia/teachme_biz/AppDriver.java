package jp.cylevia.teachme_biz;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.server.ApiServer;

/**
 * Drives the app as a user does, from its launcher, against the API server stand-in: starts activities the app starts,
 * types and clicks, and waits for background work by running the main looper.
 */
public class AppDriver {
    public ApiServer server;

    public Activity current;

    public AppDriver() {
        // the host points the app at the server before the app starts (for tests whose application starts lazily)
        server = ApiServer.start(0);
        System.setProperty("server.url", server.baseUrl());
        // each test is a new process of the app: Firebase's apps of the last one go
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        com.google.firebase.iid.FirebaseInstanceId.clearInstancesForTest();
        stubs.start.DeviceKeyStore.install();
        // Android installs the manifest's content providers before the app runs; Robolectric leaves it to the host
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "jp.cylevia.teachme_biz.firebaseinitprovider");
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                "jp.cylevia.teachme_biz.com.squareup.picasso");
        // each test is a new process: the account manager loads again from the (new) preferences
        jp.cylevia.teachme_biz.commons.kvs.TMAccountManager.isExist = false;
    }

    public void stop() {
        server.stop();
        // each test is a process of the app that ends here: its background work ends (requests fail fast, the server is
        // gone) and what it posts reaches this test's main looper, not a later test's
        settle();
    }

    /**
     * Runs the main looper until the app's background work (AsyncTask, RxJava, OkHttp, coroutines, Picasso, its own
     * threads) has ended, so that every request a screen set going has been answered and handled; quiet twice in a
     * row, so that a task handed on between two looks is seen.
     */
    public void settle() {
        long end = System.currentTimeMillis() + 60000;
        for (int quiet = 0; ; ) {
            idle();
            String busy = backgroundWork();
            quiet = busy == null ? quiet + 1 : 0;
            if (quiet == 2) return;
            if (busy != null && System.currentTimeMillis() > end) {
                throw new AssertionError("background work still running after a minute: " + busy);
            }
            try {
                Thread.sleep(quiet == 0 ? 10 : 50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The app's background work still running, or null: a worker thread (a pool's, a coroutine scheduler's, a looper's)
     * not waiting for work, a thread in the app's code, or a looper with messages due
     * (delayed ones wait for the test's clock, which only the test moves, and go with the test).
     */
    private static String backgroundWork() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            // surefire's own output flusher is no work of the app's
            if (e.getKey() == Thread.currentThread() || e.getKey().getName().startsWith("surefire")) continue;
            boolean worker = false, waiting = false;
            for (StackTraceElement f : e.getValue()) {
                String frame = f.getClassName() + "." + f.getMethodName();
                worker |= frame.startsWith("jp.cylevia.") || frame.equals("java.util.concurrent.ThreadPoolExecutor$Worker.run")
                        || frame.equals("kotlinx.coroutines.scheduling.CoroutineScheduler$Worker.run") || frame.equals("android.os.Looper.loop");
                waiting |= frame.equals("java.util.concurrent.ThreadPoolExecutor.getTask")
                        || frame.equals("kotlinx.coroutines.scheduling.CoroutineScheduler$Worker.park")
                        || frame.equals("android.os.MessageQueue.next") || frame.equals("okhttp3.internal.concurrent.TaskRunner.awaitTaskToRun");
            }
            if (worker && !waiting) return e.getKey().getName() + " " + java.util.Arrays.toString(e.getValue());
        }
        for (Looper looper : org.robolectric.shadows.ShadowLooper.getAllLoopers()) {
            if (!Shadows.shadowOf(looper).isIdle()) {
                return "looper of " + looper.getThread().getName();
            }
        }
        return null;
    }

    /** Starts the launcher activity of the manifest and follows the screens it opens. */
    public Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        current = start(launcher);
        return follow();
    }

    /** Opens the activities the current one started, until none is started any more. */
    public Activity follow() {
        idle();
        Intent next;
        while ((next = Shadows.shadowOf(current).getNextStartedActivity()) != null) {
            current = start(next);
            idle();
        }
        return current;
    }

    public Activity start(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public void type(int id, String text) {
        ((TextView) view(id)).setText(text);
        idle();
    }

    public void click(int id) {
        assertTrue(view(id).performClick());
        idle();
    }

    public View view(int id) {
        View view = current.getWindow().getDecorView().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + current.getResources().getResourceEntryName(id) + " on " + current);
        }
        return view;
    }

    /** Runs the main looper until the condition holds (background requests answer on it), at most a minute. */
    public void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + " on " + current.getClass().getSimpleName()
                        + "; requests: " + server.state().requestLog + "; dialog: " + dialogText() + "; busy: " + backgroundWork());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        synchronized (server.state()) {
            // the stand-in handles a request whole while it holds its state: one seen under way has ended once the test
            // holds it, and what the test reads of the state next is what that request left
        }
    }

    /** The message of the alert dialog shown last, or null. */
    public String dialogText() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? dialog.toString() : message.getText().toString();
    }

    public void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in with a password from the launcher, through the group step and the login screen. */
    public Activity signIn(String group, String account, String password) {
        launch();
        type(R.id.group_id_name_edit_text, group);
        click(R.id.next_button);
        waitUntil("the login step", () -> current.findViewById(R.id.login_button) != null);
        type(R.id.edit_text_account, account);
        type(R.id.edit_text_password, password);
        click(R.id.login_button);
        waitUntil("the next screen", () -> Shadows.shadowOf(current).peekNextStartedActivity() != null);
        return follow();
    }

    /** Types into a view of the dialog shown last. */
    public void typeInDialog(int id, String text) {
        ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
        idle();
    }

    /** Clicks a button (DialogInterface.BUTTON_POSITIVE ...) of the alert dialog shown last. */
    public void clickDialogButton(int which) {
        assertTrue(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(which)
                .performClick());
        idle();
    }

    /**
     * Plays Google's part for the push token: Google cannot be reached here, so the token it would give is put where
     * Firebase keeps the token it got from Google (its instance-id token store, as after an earlier fetch);
     * FirebaseInstanceId then hands it to the app as its current token.
     */
    public void givePushToken(String token) throws Exception {
        com.google.firebase.iid.FirebaseInstanceId.getInstance();
        android.content.Context firebase = com.google.firebase.FirebaseApp.getInstance().getApplicationContext();
        String appVersion = Integer.toString(
                firebase.getPackageManager().getPackageInfo(firebase.getPackageName(), 0).versionCode);
        firebase.getSharedPreferences("com.google.android.gms.appid", android.content.Context.MODE_PRIVATE).edit()
                .putString("|T|" + firebase.getString(R.string.gcm_defaultSenderId) + "|*", new org.json.JSONObject()
                        .put("token", token).put("appVersion", appVersion).put("timestamp", System.currentTimeMillis())
                        .toString())
                .commit();
    }

    /** The current activity has finished: its result goes to the activity that started it for a result, current again. */
    public Activity returnResultTo(Activity caller) {
        assertTrue(current.isFinishing());
        org.robolectric.shadows.ShadowActivity done = Shadows.shadowOf(current);
        Shadows.shadowOf(caller).receiveResult(current.getIntent(), done.getResultCode(), done.getResultIntent());
        current = caller;
        idle();
        return current;
    }

    /** Stops the API server (as when the device is offline); serverUp() starts it again with its state. */
    public void serverDown() {
        server.stop();
    }

    public void serverUp() {
        server = ApiServer.start(server.port(), server.state());
    }

    /**
     * Installs the host's picture apps: the device's media store (MediaStoreProvider), a camera and a gallery (an activity
     * answering ACTION_PICK of images); the app's CAMERA and storage permissions are granted.
     */
    public void installPictureApps() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        android.content.ComponentName gallery = new android.content.ComponentName("host.gallery", "host.gallery.Pick");
        org.robolectric.shadows.ShadowPackageManager pm =
                Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(gallery);
        android.content.IntentFilter pick = new android.content.IntentFilter(Intent.ACTION_PICK);
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        pick.addDataType("image/*");
        pm.addIntentFilterForActivity(gallery, pick);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Plays the camera for the capture the current activity started: a picture of colour written where asked, OK. */
    public void takePicture(int color) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult camera =
                Shadows.shadowOf(current).getNextStartedActivityForResult();
        org.junit.Assert.assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        writePicture((android.net.Uri) camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT), color);
        Shadows.shadowOf(current).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        idle();
    }

    /** Plays the gallery the current activity opened: a picture of colour it has, picked. */
    public void pickPicture(int color) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult gallery =
                Shadows.shadowOf(current).getNextStartedActivityForResult();
        org.junit.Assert.assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        android.net.Uri picture = current.getContentResolver().insert(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new android.content.ContentValues());
        writePicture(picture, color);
        Shadows.shadowOf(current).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture));
        idle();
    }

    /** writes the picture to the file the media store keeps for uri */
    private void writePicture(android.net.Uri uri, int color) throws Exception {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        String path;
        try (android.database.Cursor c = current.getContentResolver().query(uri, null, null, null, null)) {
            c.moveToFirst();
            path = c.getString(0);
        }
        try (java.io.OutputStream out = new java.io.FileOutputStream(path)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** the picture the stand-in serves at url, decoded */
    public static java.awt.image.BufferedImage servedPicture(String url) throws Exception {
        return javax.imageio.ImageIO.read(new java.net.URL(url));
    }

    /** whether the picture is of that colour at its centre, as near as a JPEG keeps it */
    public static boolean centreIs(java.awt.image.BufferedImage picture, int color) {
        int rgb = picture.getRGB(picture.getWidth() / 2, picture.getHeight() / 2);
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs((rgb >> shift & 255) - (color >> shift & 255)) > 40) return false;
        }
        return true;
    }

    /** the texts of the shown text views under root, in layout order */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** the text view under root that shows text; null if none */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** clicks the row (the nearest clickable parent) of the text view showing text */
    public void clickText(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
        assertTrue("no clickable row with " + text, v != null && v.performClick());
        idle();
    }
}
