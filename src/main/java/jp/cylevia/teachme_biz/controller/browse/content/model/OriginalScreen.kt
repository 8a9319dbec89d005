package jp.cylevia.teachme_biz.controller.browse.content.model

/**
 * コンテンツ参照フローの基準となる元の画面
 */
enum class OriginalScreen {
    /**
     * ホーム 最近みたマニュアルより
     */
    HOME_RECENTLY_VIEWED,
    /**
     * ホーム 最新情報より
     */
    HOME_RECENTLY_UPDATED,
    /**
     * マニュアル一覧画面より
     */
    MANUAL_LIST,
    /**
     * マニュアル検索画面より
     */
    SEARCH,
    /**
     * マニュアルリンクより
     */
    MANUAL_LINK,
    /**
     * ブックマークより
     */
    BOOKMARK,
    /**
     * QR読み込みより
     */
    SCAN_QR,
    /**
     * その他より
     */
    OTHER
}
