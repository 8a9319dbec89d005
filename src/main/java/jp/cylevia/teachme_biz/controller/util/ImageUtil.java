/*
 * Static image helpers for picking, preparing and caching pictures. Upload images come from
 * getUploadImage: getBitmap reads only the bounds, calcScale picks a sample factor, and the file
 * is decoded subsampled, or as a video thumbnail if that fails. resize then fits what is still too
 * large into an ImageSize box, and rotate applies the EXIF angle from getRotationDegree. getBinary
 * turns a Bitmap into JPEG bytes under about 1 MB. The cache helpers write TMImage binaries to
 * files in a cache directory and point the image's URLs at those files.
 */
package jp.cylevia.teachme_biz.controller.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.cylevia.teachme_biz.controller.markee.utils.ImageUtils;
import jp.cylevia.teachme_biz.controller.videoedit.FileUtils;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsStep;
import jp.cylevia.teachme_biz.model.modelobject.TMImage;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;

@Instrumented
public class ImageUtil {
    /**
     * Flattens transparency onto a white background so the result is fully opaque. An image
     * without an alpha channel is returned as the same object. Otherwise a mutable ARGB_8888 copy
     * is edited pixel by pixel, and the input is left untouched.
     */
    public static Bitmap AlphaToWhite(Bitmap image) {
        if (!image.hasAlpha()) {
            return image;
        }
        Bitmap bmp = image.copy(Bitmap.Config.ARGB_8888, true);
        int h = bmp.getHeight();
        int w = bmp.getWidth();

        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int pixel = bmp.getPixel(x, y);
                int a = Color.alpha(pixel);
                // Fully transparent pixels become pure white directly, skipping the blend below.
                if (a == 0) {
                    bmp.setPixel(x, y, Color.argb(255, 255, 255, 255));
                    continue;
                }
                // a is 0..255 correspond to 0.0...1.0
                float ratio = 1.0f - ((float) a / 255.0f);
                int r = Color.red(pixel);
                int g = Color.green(pixel);
                int b = Color.blue(pixel);
                // Linear blend of the colour over white, with ratio as the share of white.
                // Example: alpha 128 gives ratio about 0.498, so a red of 0 becomes (int)(255 *
                // 0.498) = 127 and a red of 255 stays 255.
                int r2 = (int) (255.0f * ratio + r * (1.0f - ratio));
                int g2 = (int) (255.0f * ratio + g * (1.0f - ratio));
                int b2 = (int) (255.0f * ratio + b * (1.0f - ratio));
                bmp.setPixel(x, y, Color.argb(255, r2, g2, b2));
            }
        }
        return bmp;
    }

    /**
     * 画像のリサイズ率を決定する
     * @param options
     * @param imageSize
     */
    public static void calcScale(BitmapFactory.Options options, ImageSize imageSize) {
        int heightScale = 1;
        int widthScale;

        // Each side gets factor 4 when the target is at most 30% of the source, 2 when at most
        // 60%, else 1, and the larger factor wins. Example: a 4000x3000 source for UPLOAD_MAX
        // (1920): width 2400 >= 1920 gives 2, height 1800 < 1920 gives 1, so inSampleSize is 2 and
        // decoding yields 2000x1500. When the bounds decode failed, outWidth and outHeight are -1
        // and the factor stays 1.
        if ( options.outWidth * 0.3 >= imageSize.getWidth() ) {
            widthScale = 4;
        } else if ( options.outWidth * 0.6 >= imageSize.getWidth() ) {
            widthScale = 2;
        } else {
            widthScale = 1;
        }
        if ( options.outHeight * 0.3 >= imageSize.getHeight() ) {
            heightScale = 4;
        } else if ( options.outHeight * 0.6 >= imageSize.getHeight() ) {
            heightScale = 2;
        } else {
            heightScale = 1;
        }

        options.inSampleSize = Math.max(widthScale, heightScale);
    }

    /**
     * 画像保存時のファイル名を探す
     * @return 画像保存時のファイル名
     */
    public static String createImageFileName() {
        // The name is the current local time to the second plus ".jpg", so two calls within the
        // same second return the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = timeStamp + ".jpg";
        return imageFileName;
    }

    /**
     * 外部ネットワークから画像を取得する
     * @param url 取得元URL
     * @return 取得した画像、失敗時はnullを返す
     */
    public static Bitmap downloadImage(String url) {
        // An empty URL returns null without opening a connection. Any IOException (malformed URL,
        // connection or read failure) is logged and also yields null, and decodeStream itself
        // returns null for data it cannot decode.
        if (url.length() == 0) {
            return null;
        }
        HttpURLConnection connection = null;
        InputStream input = null;
        Bitmap image = null;
        try {
            URL u = new URL(url);
            // The connection is wrapped by the New Relic instrumentation so the agent records the
            // request. The cast requires an http or https URL.
            connection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(u.openConnection());
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();
            image = BitmapFactoryInstrumentation.decodeStream(input);
        } catch (IOException e) {
            LogUtil.stackTrace(e);
            image = null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    LogUtil.stackTrace(e);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return image;
    }

    /**
     * file を共有し、他のアプリでも読み込める形に変換した Uri を返す
     * @param context
     * @param file
     * @return
     */
    public static Uri emitGrantedUri(Context context, File file) {
        // The authority string must match a FileProvider declared in the app manifest, and the
        // file must lie under one of its configured paths, otherwise getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, "jp.cylevia.teachme_biz.provider", file);
    }

    /**
     * 必要であればバイナリファイルをキャッシュに変換する
     * @param content キャッシュ変換するコンテント
     * @param cacheDir キャッシュを保存するディレクトリ
     * @return キャッシュ化したコンテント
     */
    public static ContentsElement generateImageCacheFileIfNeeded(ContentsElement content, String cacheDir) {
        ContentsElement copy;
        // When the runtime type matches one of the two subclasses, getDeepCopy is called through
        // that subclass. The binary caching then acts on the image of the returned copy, not on
        // the one passed in.
        if ( content instanceof TeachmeContents) {
            copy = ((TeachmeContents)content).getDeepCopy();
        } else if (content instanceof ContentsStep) {
            copy = ((ContentsStep)content).getDeepCopy();
        } else {
            copy = content.getDeepCopy();
        }
        storeBinaryTemporarilyIfNeeded(cacheDir, copy.getImage());
        return copy;
    }

    /**
     * バイナリファイルを取得する、バイナリファイルが1MBを超える場合はjpegのIMAGE_QUALITYを下げ、ファイルサイズを調整する
     * @param image 画像情報
     * @return バイナリファイル  取得時にnullを返す場合がある
     */
    public static byte[] getBinary(Bitmap image) {
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream bos = null;
        // Compresses at JPEG quality 90, then 80 and so on down to 10, keeping the first result
        // under 1,000,000 bytes. Each attempt uses a fresh stream, so sizes do not accumulate. If
        // even quality 10 is too large, that last attempt is returned anyway, so the limit is best
        // effort.
        for (int i = 90; i >= 10; i -= 10) {
            bos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, i, bos);
            if ((bos.size() < 1000000)) {
                break;
            }
        }
        return bos.toByteArray();
    }

    /**
     * 引数で指定した画像パスから、bitmapを生成する
     * @param imagePath 画像パス
     * @param imageSize 画像サイズ
     * @return 生成したbitmap
     */
    public static Bitmap getBitmap(String imagePath, ImageSize imageSize) {
        // Two-pass decode. The first pass, with inJustDecodeBounds, only fills outWidth and
        // outHeight without allocating pixels; calcScale then sets inSampleSize, and the second
        // pass decodes the subsampled bitmap. The result can still exceed imageSize, because
        // sampling only divides by 1, 2 or 4, and it is null when the file cannot be decoded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactoryInstrumentation.decodeFile(imagePath, options);

        calcScale(options, imageSize);
        options.inJustDecodeBounds = false;
        Bitmap image = BitmapFactoryInstrumentation.decodeFile(imagePath, options);
        return image;
    }

    /**
     * Reads the raw EXIF orientation tag. A missing tag gives ORIENTATION_UNDEFINED, and an
     * unreadable file throws IOException to the caller.
     */
    public static int getExifOrientation(String path) throws IOException {
        int result = 0;
        ExifInterface exifRead = new ExifInterface(path);
        result = exifRead.getAttributeInt("Orientation", ExifInterface.ORIENTATION_UNDEFINED);
        return result;
    }

    /**
     * content URI から画像ファイルのパスを取得する
     * @param context
     * @param imageUri
     * @return ファイルパス、取得できない時はnull
     */
    public static String getFilePathFromUri(Context context, String imageUri) {
        String imagePath = null;
        String[] column = {MediaStore.Images.Media.DATA};
        ContentResolver cr = context.getContentResolver();

        // Queries the MediaStore DATA column for the URI and takes the first row's value. A null
        // cursor or an empty result leaves the path null, and the cursor is closed whenever one
        // was obtained.
        Cursor cursor = cr.query(Uri.parse(imageUri) , column, null, null, null);
        if (cursor != null) {
            // 最初にあるか
            if (cursor.moveToFirst()) {
                // 0番目のアイテムを取得
                imagePath = cursor.getString(0);
            }
            cursor.close();
        }
        return imagePath;
    }

    public static File getImageCacheDirectory(Context context) {
        return FileUtils.getImageCacheDir(context);
    }

    public static File getNewImageFile() {
        // Builds, but does not create, a timestamped .JPG file in a Teachme folder under the
        // shared Pictures directory. Null comes back only when the folder neither exists nor can
        // be made. The non-short-circuit & still calls mkdirs for an existing folder, where its
        // false result does not change the outcome.
        File storageDir = new File(Environment.
                                       getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                                   "Teachme");
        if (!storageDir.exists() & !storageDir.mkdirs()) {
            return null;
        }
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        File imageF = new File(storageDir.getPath() + File.separator + timeStamp + ".JPG");

        return imageF;
    }

    /**
     * URI 指定された画像の回転角度を取得する
     * @param context
     * @param uri
     * @return 回転角度 画像ではない時は、-1
     */
    public static int getRotationDegree(Context context, String uri) {
        // Resolves the content URI to a file path and reads its EXIF rotation. The result is -1
        // when the path cannot be resolved or the EXIF data cannot be read.
        int rotation = -1;
        String path = getFilePathFromUri(context, uri);

        if (path != null) {
            rotation = getRotationDegree(path);
        }
        return rotation;
    }

    /**
     * 画像のアップロード用画像を取得する
     * @param imageFile 画像ファイル
     * @return アップロード用画像
     */
    public static Bitmap getUploadImage(File imageFile) {
        // UPLOAD_MAX is a 1920x1920 box.
        return getUploadImage(imageFile.getPath(), ImageSize.UPLOAD_MAX);
    }

    public static Bitmap resize(ImageSize imageSize, Bitmap image) {
        return resize(imageSize, true, image);
    }

    public static Bitmap rotate(Bitmap image, int rotate) {
        // Rotates by the given degrees through a matrix. createBitmap returns a bitmap whose width
        // and height are swapped for 90 and 270, and the filter flag smooths the resampling.
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        Bitmap rotateImage =
            Bitmap.createBitmap(image,
                                0, 0, image.getWidth(), image.getHeight(),
                                matrix,
                                true);
        return rotateImage;
    }

    /**
     * バイナリ画像をコンテントディレクトリに保存し、そのURLを返す
     * @param imageBinary バイナリ画像
     * @param cacheDir キャッシュディレクトリ
     * @return コンテントディレクトリに保存されたバイナリ画像のURL
     */
    public static String saveImageToContent(byte[] imageBinary, String cacheDir) {
        String binaryUrl;

        // The path is cacheDir, a separator, the current milliseconds and ".jpg". The bytes are
        // decoded to a Bitmap and handed to ImageUtils.saveBitmapAsFile, so the file holds a
        // re-encoded image. The path is returned once that call returns.
        StringBuilder sb = new StringBuilder();
        binaryUrl = sb.append(cacheDir)
            .append(File.separator)
            .append(System.currentTimeMillis())
            .append(".jpg")
            .toString();

        ImageUtils.saveBitmapAsFile(BitmapFactoryInstrumentation.decodeByteArray(imageBinary, 0, imageBinary.length), binaryUrl);
        return binaryUrl;
    }

    /**
     * 必要であればバイナリファイル(TMImage)をコンテントディレクトリに保存する
     * @param imagePath バイナリイメージの保存先
     * @param image キャッシュ変換する画像情報
     */
    public static void storeBinaryTemporarilyIfNeeded(String imagePath, TMImage image) {
        // Each URL is pointed at a newly saved cache file only when its need flag is set and
        // hasBinary is true.
        if (image.needCache() && image.hasBinary()) {
            image.setUrl(saveImageToContent(image.getBinary(), imagePath));
        }
        if (image.needCacheOrigin() && image.hasBinary()) {
            image.setOriginUrl(saveImageToContent(image.getOriginBinary(), imagePath));
        }
        // Both binaries are cleared in every case, after any saving, so from here on the image
        // carries paths instead of bytes. Clearing first would lose the data to be saved.
        image.setBinary(null);
        image.setOriginBinary(null);
    }


    public static Bitmap getUploadImage(File imageFile, ImageSize imageSize) {
        return getUploadImage(imageFile.getPath(), imageSize);
    }

    public static Bitmap resize(ImageSize imageSize, boolean forExtract, Bitmap image) {
        if ( image == null ) {
            return null;
        }
        int newWidth;
        int newHeight;
        // Images relatively wider than the target are fitted by width, others by height, keeping
        // the aspect ratio. Example: 3000x2000 to UPLOAD_MAX gives 1920x1280.
        if ((long) image.getWidth() * imageSize.getHeight() >= (long) image.getHeight() * imageSize.getWidth()) {
            newWidth = imageSize.getWidth();
            newHeight = (int) ((float) image.getHeight() * imageSize.getWidth() / image.getWidth());
        } else {
            newHeight = imageSize.getHeight();
            newWidth = (int) ((float) image.getWidth() * imageSize.getHeight() / image.getHeight());
        }
        // extractThumbnail scales the source to fill newWidth x newHeight and crops the centre.
        // Because both sizes keep the aspect ratio, the crop trims at most rounding pixels, and
        // images smaller than the box are scaled up to it.
        return ThumbnailUtils.extractThumbnail(image, newWidth, newHeight);
    }

    /**
     * Maps the EXIF orientation to degrees: 90, 180 and 270 for the rotate tags; 0 for normal,
     * undefined and every flip or transpose value; and -1 when the file cannot be read.
     */
    public static int getRotationDegree(String imagePath) {
        int degree = 0;
        try {
            int orientation = getExifOrientation(imagePath);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:degree = 90;break;
                case ExifInterface.ORIENTATION_ROTATE_180: degree = 180;break;
                case ExifInterface.ORIENTATION_ROTATE_270: degree = 270;break;
                case ExifInterface.ORIENTATION_NORMAL:
                default:degree = 0;break;
            }
        } catch (IOException e) {
            LogUtil.stackTrace(e);
            degree = -1;
        }
        return degree;
    }

    /**
     * 画像のアップロード用画像を画像サイズ調整して、取得する
     * @param imagePath 画像ファイルのパス
     * @param imageSize 画像サイズ（enum ImageSize)
     * @return アップロード用画像
     */

    public static Bitmap getUploadImage(String imagePath, ImageSize imageSize) {
        Bitmap image = getBitmap(imagePath, imageSize);
        if (image == null) {
            // 画像として読み込めない場合は、動画のサムネイル画像化を試みる
            image = ThumbnailUtils.createVideoThumbnail(imagePath, MediaStore.Images.Thumbnails.MINI_KIND);
            if (image == null) {
                // 画像としても動画としても認識できなかった場合
                return null;
            }
        }
        // rate is the smaller of the width and height ratios to the box, so a value below 1 means
        // at least one side overflows. Example: a 2000x1500 decode against 1920 gives min(0.96,
        // 1.28) = 0.96 and is resized to 1920x1440, while a 1000x800 image keeps its size.
        float heightRate = (float) imageSize.getHeight() / (float) image.getHeight();
        float rate = Math.min((float) imageSize.getWidth() / (float) image.getWidth(),
                              heightRate);
        // 幅・高さのどちらかが指定サイズに収まっていないときはリサイズする
        if (rate < 1.0) {
            image = resize(imageSize, false, image);
        }
        // A failed EXIF read gives -1, which Math.max turns into no rotation. Rotation comes after
        // resizing, so the box limits the size before rotation.
        int rotation = getRotationDegree(imagePath);
        image = rotate(image, Math.max(rotation, 0));
        return image;
    }

    /**
     * コンテントのリストに対して、バイナリをキャッシュ化する
     * @param contents
     * @param cacheDir
     * @return
     */
    public static List<ContentsElement> generateImageCacheFileIfNeeded(List<ContentsElement> contents, String cacheDir) {
        // Expects the first element to be a TeachmeContents and every later one a ContentsStep;
        // any other type at those positions throws ClassCastException. Each element is deep-copied
        // and its image binaries are cached, and an empty list yields an empty list.
        List<ContentsElement> copiedContents = new ArrayList<>();
        // ファイルを保存
        for (int i = 0 ; i < contents.size(); i ++) {
            if ( i == 0 ) {
                copiedContents.add(((TeachmeContents) contents.get(i)).getDeepCopy());
            } else {
                copiedContents.add(((ContentsStep) contents.get(i)).getDeepCopy());
            }
            storeBinaryTemporarilyIfNeeded(cacheDir, copiedContents.get(i).getImage());
        }
        return copiedContents;
    }

    /**
     * 画像サイズ
     */
    public enum ImageSize {
        /** サムネイル画像*/
        THUMBNAIL {
            @Override
            public int getHeight() {
                return 160;
            }

            @Override
            public int getWidth() {
                return 160;
            }
        },
        /** 編集エリアサムネイル画像*/
        EDIT_THUMBNAIL {
            @Override
            public int getHeight() {
                return 480;
            }

            @Override
            public int getWidth() {
                return 480;
            }
        },
        /** 編集エリアタイトル画像*/
        TILTE_THUMBNAIL {
            @Override
            public int getHeight() {
                return 480;
            }

            @Override
            public int getWidth() {
                return 480;
            }
        },
        /** 編集プレビュー*/
        EDIT_VIEW {
            @Override
            public int getHeight() {
                return 480;
            }

            @Override
            public int getWidth() {
                return 480;
            }
        },
        /** FlowLayoutサムネイル*/
        FLOW_VIEW {
            @Override
            public int getHeight() {
                // Computed on each call as half the display height reported by TMDeviceInfo, and
                // the width uses that same height value.
                return TMDeviceInfo.getInstance().getDisplayHeight() / 2;
            }

            @Override
            public int getWidth() {
                return TMDeviceInfo.getInstance().getDisplayHeight() / 2;
            }
        },
        /** アップロード最大 */
        UPLOAD_MAX {
            @Override
            public int getHeight() {
                return 1920;
            }

            @Override
            public int getWidth() {
                return 1920;
            }
        },
        /** ロゴ画像最大 */
        LOGO_MAX {
            // LOGO_MAX is the only box that is not square: 720 wide by 360 high.
            @Override
            public int getHeight() {
                return 360;
            }

            @Override
            public int getWidth() {
                return 720;
            }
        };

        /**
         * 画像高さを返す
         * @return 高さ
         */
        public abstract int getHeight();

        /**
         * 画像幅を返す
         * @return 幅
         */
        public abstract int getWidth();
    }
}
