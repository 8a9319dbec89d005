package jp.cylevia.teachme_biz.model.modelobject;

/**
 * コンテンツ公開ステータスを定義
 * 
 */
public enum PublishStatus {
    /** 非公開 */
    UNPUBLISHED(0) {
        @Override
        public boolean isPublished() {
            return false;
        }
    },
    /** 公開 */
    PUBLISHED(1) {
        @Override
        public boolean isPublished() {
            return true;
        }
    },
    /** 公開したが、編集により非公開内容を含む */
    PUBLISHED_AND_UPDATED(2) {
        @Override
        public boolean isPublished() {
            return true;
        }
    };

    /** コード 0：非公開 1：公開 2：公開後変更（非公開内容を含む） */
    private int mCode;

    /**
     * コードから公開ステータスを取得
     * 
     * @param code コード
     * @return 公開ステータス
     */
    public static PublishStatus fromCode(int code) {
        // Unknown codes, including negative ones, map to UNPUBLISHED.
        switch (code) {
            case 1:
                return PUBLISHED;
            case 2:
                return PUBLISHED_AND_UPDATED;
            case 0:
            default:
                return UNPUBLISHED;
        }
    }

    /**
     * コードから公開ステータスを取得
     * Webと異なっているので、取り扱い注意
     * 
     * @param code コード
     * @return 公開ステータス
     */
    public static PublishStatus fromCodeInWeb(int code) {
        // Codes 1 and 2 are swapped relative to fromCode(): here 1 is PUBLISHED_AND_UPDATED and 2
        // is PUBLISHED. getCode() uses the fromCode() numbering, so passing a code through this
        // method does not give the same code back.
        switch (code) {
            case 1:
                return PUBLISHED_AND_UPDATED;
            case 2:
                return PUBLISHED;
            case 0:
            default:
                return UNPUBLISHED;
        }
    }

    /**
     * コードを取得
     * 
     * @return コード
     */
    public int getCode() {
        // Always uses the fromCode() numbering.
        return mCode;
    }

    /**
     * 公開ステータスが公開中であるか否か
     * 
     * @return 公開中であれば true
     */
    public abstract boolean isPublished();

    /**
     * コンストラクタ
     * 
     * @param code コード
     */
    private PublishStatus(int code) {
        mCode = code;
    }
}
