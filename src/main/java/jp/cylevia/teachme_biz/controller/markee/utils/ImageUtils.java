/*
 * Keeps bitmaps in three files in the app's private storage: image.input for the source picture,
 * and image.all and image.mosaic for the two output images at indices 0 and 1 of the output array.
 * The set methods write PNG at quality 100 whatever format is passed. The get methods decode the
 * same files back, so a get only sees what an earlier set stored. saveBitmapAsFile instead writes
 * JPEG to whatever path it is given.
 */
package jp.cylevia.teachme_biz.controller.markee.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import jp.cylevia.teachme_biz.controller.util.LogUtil;

@Instrumented
public class ImageUtils {
    public static Bitmap getInputImage(Context context) {
        InputStream fis = null;
        Bitmap tmpBitmap = null;
        try {
            fis = context.openFileInput("image.input");
            // The stream is decoded through New Relic's instrumented BitmapFactory wrapper, with
            // no padding rect or options passed.
            tmpBitmap = BitmapFactoryInstrumentation.decodeStream(fis, null, null);
        } catch (IOException e) {
            // TODO ロードに失敗した場合の処理
            e.printStackTrace();
            // A missing or unreadable file gives null instead of an exception.
            tmpBitmap = null;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                // TODO クローズに失敗した場合の処理
            }
        }

        return tmpBitmap;
    }

    /**
     * 0がall 1がmosaicのBitmapが返ります。
     */
    public static Bitmap[] getOutputImage(Context context) {
        Bitmap ret[] = new Bitmap[2];
        InputStream allIs = null;
        InputStream mosaicIs = null;
        try {
            allIs = context.openFileInput("image.all");
            ret[0] = BitmapFactoryInstrumentation.decodeStream(allIs);
            mosaicIs = context.openFileInput("image.mosaic");
            ret[1] = BitmapFactoryInstrumentation.decodeStream(mosaicIs);
        } catch (IOException e) {
            e.printStackTrace();
            // If either file is missing, the whole array becomes null, not just one element.
            ret = null;
        } finally {
            // Each stream is closed in its own try, so a failed close of one stream still lets the
            // other close.
            try {
                if (allIs != null) {
                    allIs.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (mosaicIs != null) {
                    mosaicIs.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * バイナリの画像をJPEGとしてファイル保存します。
     */
    public static void saveBitmapAsFile(Bitmap hoage, String filePath) {
        // ファイルに保存します
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(filePath);
            // Quality 100 asks for the least JPEG compression; the catch is reached when filePath
            // cannot be opened for writing.
            hoage.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            LogUtil.stackTrace(e);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                LogUtil.stackTrace(e);
            }
        }
    }

    /**
     * バイナリを画像として保存します。
     * 保存先はアプリ内部のimage.input
     * formatに関わらずPNGで保存します。
     */
    public static void setInputImage(Context context, Bitmap image, Bitmap.CompressFormat format) {
        try {
            // 次にBitmapをファイルに変換
            FileOutputStream fos = context.openFileOutput("image.input", Context.MODE_PRIVATE);
            // PNG is lossless and ignores the quality value; the format parameter is not used.
            image.compress(Bitmap.CompressFormat.PNG, 100, fos);

            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * バイナリを画像として保存します。
     * 保存先はアプリ内部のimage.allとimage.mosaic
     * 0がall 1がmosaic
     * formatに関わらずPNGで保存します。
     */
    public static void setOutputImage(Context context, Bitmap[] image, Bitmap.CompressFormat format) {
        try {
            // 次にBitmapをファイルに変換
            FileOutputStream fos = context.openFileOutput("image.all", Context.MODE_PRIVATE);
            image[0].compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();

            // The same variable is reused for the second file once the first stream is closed.
            fos = context.openFileOutput("image.mosaic", Context.MODE_PRIVATE);
            image[1].compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
