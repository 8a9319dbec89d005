/*
 * One callback taking a position; returning false marks the request invalid.
 */
package jp.cylevia.teachme_biz.widget;

public interface KickSortListener {
	/**
	 * スワイプ開始時のタイミングで反応する.
	 *
	 * @return 無効な場合はfalseを返却する
	 */
	boolean kickSortProcess(int position);
}
