/*
 * Tests Home's QR reader without a camera. scan() scrolls the home list to the quick access row,
 * clicks the QR button, and checks that the started activity is the barcode library's
 * CaptureActivity. It then hands that intent a scan result and returns whatever activity the app
 * started next, or null if it started none. A manual address on app.server must open the viewer on
 * that manual, while any other address must open nothing.
 */
package jp.cylevia.teachme_biz.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.journeyapps.barcodescanner.CaptureActivity;

import jp.cylevia.teachme_biz.AppDriver;
import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** Home's QR reader: the scan is the scanner app's part, the test gives its result. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    private Intent scan(String contents) {
        // the quick access row comes after the recently viewed cells
        app.waitUntil("the home list", () -> app.current.findViewById(R.id.home_list) != null);
        ((RecyclerView) app.view(R.id.home_list)).scrollToPosition(1);
        // The button is looked up only after the scroll, because its row is laid out once the list
        // has moved to position 1.
        app.waitUntil("the QR button", () -> app.current.findViewById(R.id.qr_code_button) != null);
        app.click(R.id.qr_code_button);
        ShadowActivity main = Shadows.shadowOf(app.current);
        Intent scanner = main.getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // receiveResult delivers this as the activity result for the scanner intent; SCAN_RESULT
        // and SCAN_RESULT_FORMAT are the extras that CaptureActivity returns.
        main.receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", contents)
                .putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
        app.idle();
        // Returns null when the scan started nothing; the second assertion relies on that.
        return main.getNextStartedActivity();
    }

    @Test
    public void scannedManualAddressOpensThatManualAndOtherCodesOpenNothing() {
        app.signIn("sample-kitchen", "taro", "taro-pass");

        // The address is built from baseUrl(), so the app sees a manual address under the server
        // it talks to.
        Intent viewer = scan(app.server.baseUrl() + "/101/manuals/5001");
        assertEquals(BrowseContentsActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(5001, viewer.getIntExtra(BrowseContentsActivity.EXTRA_FAMILY_ID, 0));

        // The same main screen is reused; the first call already consumed the earlier started
        // intents, so null means this scan started nothing.
        assertNull(scan("https://example.com/menu"));
    }
}
