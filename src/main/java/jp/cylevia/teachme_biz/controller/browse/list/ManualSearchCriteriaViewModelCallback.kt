package jp.cylevia.teachme_biz.controller.browse.list

import jp.cylevia.teachme_biz.model.modelobject.SearchCriteria

/**
 * マニュアル参照検索条件ViewModel コールバック
 */
interface ManualSearchCriteriaViewModelCallback {

    /**
     * フォルダがクリックされた
     */
    fun onFolderClicked()

    /**
     * サブフォルダーがクリックされた
     */
    fun onSubfolderClicked()

    /**
     * 公開開始日時がクリックされた
     */
    fun onPublishStartDateClicked()

    /**
     * 公開終了日時がクリックされた
     */
    fun onPublishEndDateClicked()

    /**
     * キーワードの対象すべてが選択された
     */
    fun onKeywordAllClicked()

    /**
     * キーワードの対象タイトルが選択された
     */
    fun onKeywordOnlyTitleClicked()

    /**
     * キーワードの対象タグが選択された
     */
    fun onKeywordOnlyTagClicked()

    /**
     * 検索が実行された
     */
    fun onSearchClicked(searchCriteria: SearchCriteria)
}
