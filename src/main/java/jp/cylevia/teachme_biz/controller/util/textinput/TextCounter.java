package jp.cylevia.teachme_biz.controller.util.textinput;

/**
 * テキストカウンター
 */
public class TextCounter {

    /**
     * 半角換算でのテキストの文字数をカウント
     *
     * @param text カウント対象とするテキスト
     * @return テキストの文字数
     */
    public static int countTextAsHankaku(String text) {
        int result = 0;

        // A null text throws; an empty text gives 0.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (TextCounter.isZenkaku(c)) {
                result += 2;
            } else {
                result += 1;
            }
        }

        return result;
    }

    /**
     * 全角換算でのテキストの文字数をカウント
     *
     * @param text カウント対象とするテキスト
     * @return テキストの文字数
     */
    public static int countTextAsZenkaku(String text) {
        // Rounds up. Example: "aあ" is 1 + 2 = 3 half-width units, which gives 2.
        return (int) Math.ceil(TextCounter.countTextAsHankaku(text) / 2.0);
    }

    /**
     * 引数の文字が全角かどうかを判定
     *
     * @param c 判定対象とする文字
     * @return 文字が全角ならtrue、そうでなければfalse
     */
    public static boolean isZenkaku(char c) {
        // Anything above 0xFF counts as full width, so Latin-1 letters count as half width and a
        // surrogate pair counts as 4.
        return (c > 0xFF);
    }
}
