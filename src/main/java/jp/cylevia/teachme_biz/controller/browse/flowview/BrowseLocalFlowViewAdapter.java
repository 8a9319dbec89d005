/*
 * Shows flow-view pages by decoding the image bytes each element already holds. The constructor
 * only passes the activity and element list to the parent adapter with a false flag.
 */
package jp.cylevia.teachme_biz.controller.browse.flowview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.util.List;

import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;

public class BrowseLocalFlowViewAdapter extends TorvaRenViewAdapter {
    public BrowseLocalFlowViewAdapter(Activity activity, List<ContentsElement> contentsElements) {
        super(activity, contentsElements, false);
    }

    @Override
    public void setImage(ImageView image, ContentsElement element) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, which halves bitmap memory but
        // drops alpha.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        byte[] imageBinary = element.getImage().getBinary();
        // A null binary leaves the view showing whatever it had before.
        if (imageBinary != null) {
            image.setImageBitmap(BitmapFactory.decodeByteArray(imageBinary, 0, imageBinary.length, opts));
        }
    }
}
