/*
 * Translates fonts between display-name string resources, PostScript names and raw font resources,
 * and loads a Typeface from the raw resource. getTypefaceFromName chains getPostscriptFromName,
 * getTypefaceFromPS and getTypefaceFromID. Each step falls back to the android_default entry or to
 * Typeface.DEFAULT when a lookup misses. The stroke-width helpers map width constants to label
 * resources in both directions. Every map accessor builds a fresh LinkedHashMap per call, so
 * lookups share no state and iterate in insertion order.
 */
package jp.cylevia.teachme_biz.controller.markee.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Set;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.markee.MarkeeConstants;

/**
 * フォントに関するユーティリティ系
 */
public class FontUtils {

    /**
     * json中に保存されたフォント名からpostscript名に変換します。
     * 見つからない場合は"android_default"を返します。
     */
    public static String getPostscriptFromName(Context context, String name) {
        // This stays the result when no label matches, including for a null name, since
        // getString(key).equals(null) is false.
        String ret = "android_default";
        LinkedHashMap<Integer, String> map = getPostscriptMap();
        // Keys are string resource IDs walked in insertion order, and the break keeps the first
        // label that matches.
        for (int key : map.keySet()) {
            if (context.getString(key).equals(name)) {
                ret = map.get(key);
                break;
            }
        }
        return ret;
    }

    /**
     * 通常の表示用フォント名とpostscript名の対応表を返します。
     */
    public static LinkedHashMap<Integer, String> getPostscriptMap() {
        // The double-brace initializer creates an anonymous LinkedHashMap subclass that is filled
        // on construction, so each call returns a new map that callers may change.
        return new LinkedHashMap<Integer, String>() {
            {
                put(R.string.font_default, "android_default");
                put(R.string.yasashisagothic, "07YasashisaGothic");
                put(R.string.apjapanesefont, "APJapanesefont");
                put(R.string.rounded_mplus_1p_light, "rounded-mplus-1p-light");
                put(R.string.rounded_mplus_1p_medium, "rounded-mplus-1p-medium");
                put(R.string.rounded_mplus_1p_heavy, "rounded-mplus-1p-heavy");
                put(R.string.ipaexmincho, "IPAexMincho");
                put(R.string.ipaexgothic, "IPAexGothic");
            }
        };
    }

    /**
     * 縁取りの表示名から、その幅の値を返します。
     */
    public static int getStrokewidth(Context context, String name) {
        int ret = MarkeeConstants.STROKEWIDTH_DEFAULT;
        LinkedHashMap<Integer, Integer> map = getStrokewidthMap();
        // Here keys are widths and values are label IDs; with no break, if two widths shared one
        // label text the later width would be returned.
        for (int key : map.keySet()) {
            if (context.getString(map.get(key)).equals(name)) {
                ret = key;
            }
        }
        return ret;
    }

    /**
     * 縁取りの幅とその表示名リソースの対応を返します。
     */
    public static LinkedHashMap<Integer, Integer> getStrokewidthMap() {
        return new LinkedHashMap<Integer, Integer>() {
            {
                put(MarkeeConstants.STROKEWIDTH_BORDERLESS, R.string.margin_type_borderless);
                put(MarkeeConstants.STROKEWIDTH_MEDIUM, R.string.margin_type_medium);
                put(MarkeeConstants.STROKEWIDTH_DEFAULT, R.string.margin_type_default);
            }
        };
    }

    /**
     * This is the inverse of getStrokewidth: any width other than the three constants is shown
     * with the default label.
     */
    public static String getStrokewidthType(Context context, int width) {
        LinkedHashMap<Integer, Integer> map = getStrokewidthMap();
        if (!map.containsKey(width)) {
            width = MarkeeConstants.STROKEWIDTH_DEFAULT;
        }
        return context.getString(map.get(width));
    }

    /**
     * 渡されたリソースIDに対応したフォントの読み込みをし、それを返します。
     * 読み込めない場合はTypeface.DEFAULTを返します。
     */
    public static Typeface getTypefaceFromID(Context context, int id) {
        Typeface typeface = Typeface.DEFAULT;
        InputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = context.getResources().openRawResource(id);

            // Typeface.createFromFile needs a real path, so the raw resource is first copied to a
            // file in the cache directory, named after the current time.
            String fname = context.getCacheDir() + "/tmp" + System.currentTimeMillis() + ".raw";
            out = new BufferedOutputStream(new FileOutputStream(fname));
            // The buffer is sized by available(), and the loop copies chunk by chunk until read
            // returns -1 at the end of the stream.
            byte[] buf = new byte[in.available()];

            int t = 0;
            while ((t = in.read(buf)) > 0) {
                out.write(buf, 0, t);
            }
            out.flush();
            // The flush above puts every byte in the file before it is parsed here.
            typeface = Typeface.createFromFile(fname);

            new File(fname).delete();
        } catch (Exception e) {
            // Any failure in opening, copying or parsing yields the system default font.
            typeface = Typeface.DEFAULT;
        } finally {
            tryClose(in);
            tryClose(out);
        }
        return typeface;
    }

    /**
     * フォントの日本語での名前から、Typefaceへの変換をします。
     */
    public static Typeface getTypefaceFromName(Context context, String name) {
        return getTypefaceFromPS(context, getPostscriptFromName(context, name));
    }

    /**
     * postscript名からtypefaceを取ります。
     *
     * @param ps      PostScript名
     */
    public static Typeface getTypefaceFromPS(Context context, String ps) {
        LinkedHashMap<String, Integer> tmpMap = getFontTypeMap();
        // An unknown PostScript name is replaced by android_default, so tmpMap.get never returns
        // null here.
        if (!tmpMap.containsKey(ps)) {
            ps = "android_default";
        }
        return getTypefaceFromID(context, tmpMap.get(ps));
    }

    /**
     * フォント名とリソースの対応表です。
     */
    public static LinkedHashMap<String, Integer> getFontTypeMap() {
        return new LinkedHashMap<String, Integer>() {
            {
                // 0 is not a raw resource ID, so getTypefaceFromID fails to open it and returns
                // Typeface.DEFAULT.
                put("android_default", 0);
                put("07YasashisaGothic", R.raw.yasashisagothic);
                put("APJapanesefont", R.raw.apjapanesefont);
                put("rounded-mplus-1p-light", R.raw.rounded_mplus_1p_light);
                put("rounded-mplus-1p-medium", R.raw.rounded_mplus_1p_medium);
                put("rounded-mplus-1p-heavy", R.raw.rounded_mplus_1p_heavy);
                put("IPAexMincho", R.raw.ipaexm);
                put("IPAexGothic", R.raw.ipaexg);
            }
        };
    }

    /**
     * フォントのリストを取得します。
     */
    public static Set<String> getTypefaceList() {
        // This is the key set of a fresh map: the eight PostScript names, starting with
        // android_default.
        return getFontTypeMap().keySet();
    }

    /**
     * Postscript名から日本語でのフォント名を返します。
     */
    public static String getTypefaceNameFromPS(Context context, String ps) {
        // This default label is returned when ps matches no entry; ps must be non-null because
        // equals is called on it.
        String ret = context.getString(R.string.font_default);
        LinkedHashMap<Integer, String> map = getPostscriptMap();
        for (int key : map.keySet()) {
            if (ps.equals(map.get(key))) {
                ret = context.getString(key);
                break;
            }
        }

        return ret;
    }

    /**
     * ストリームをcloseします。
     */
    public static void tryClose(Closeable s) {
        try {
            // Null streams are skipped and a failed close is only printed, so callers can pass
            // streams that were never opened.
            if (s != null)
                s.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
