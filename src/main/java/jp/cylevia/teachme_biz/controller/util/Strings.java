/*
 * Small null-handling string helpers, plus lookups that pull IDs out of URL path segment lists.
 */
package jp.cylevia.teachme_biz.controller.util;

import java.util.List;

public class Strings {

    public static final String LINE_SEPARATOR = System
            .getProperty("line.separator");

    public static String avoidNull(String value){
        // The literal text "null" is treated like a null reference and becomes "".
        if( value == null || value.equals("null")){
            return "";
        }else{
            return value;
        }
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * nullを空文字に変換する
     *
     * @param value
     * @return
     */
    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String findIdFromUrl(List<String> pathParts, String fieldName) {
        // Returns the segment after the first match that has a successor. For example,
        // ["groups","5","manuals","42"] with "manuals" gives "42"; a match in last place is
        // skipped, and no match gives null.
        for (int i = 0; i < pathParts.size(); i++) {
            String part = pathParts.get(i);

            if (part.equals(fieldName) && i < pathParts.size() - 1) {
                return pathParts.get(i + 1);
            }
        }
        return null;
    }

    public static Integer findGroupIdFromUrl(List<String> pathParts) {
        if (pathParts == null || pathParts.size() == 0) {
            return null;
        }
        // A first segment that is not an integer gives null rather than throwing.
        try {
           return Integer.parseInt(pathParts.get(0));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String findContentIdFromUrl(List<String> pathParts) {
        // "manuals" anywhere in the path takes precedence over "contents".
        if (pathParts.contains("manuals")) {
            return Strings.findIdFromUrl(pathParts, "manuals");
        } else {
            return Strings.findIdFromUrl(pathParts, "contents");
        }

    }
}
