/*
 * Base for one tab page of a ModalTabActivity. A subclass builds the page in createPanelView, and
 * getPanelView builds it once and reuses it afterwards. Context, strings and inflation are
 * delegated to the parent activity.
 */
package jp.cylevia.teachme_biz.controller.abstractview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

public abstract class ModalTabChild {

	public ModalTabActivity mParent;
	/** タブに表示するView */
	public View cacheView;
	
	public LayoutInflater inflater;

	public ModalTabChild(ModalTabActivity parent) {
		mParent = parent;
		
		// The inflater comes from the parent at construction, so every inflate call uses the
		// parent's context.
		inflater = (LayoutInflater)parent.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * このChildTabに表示するViewを生成する。
	 * 一度createされたViewはキャッシュされる
	 */
	public abstract View createPanelView();
	
	/**
	 * このChildTabのタイトルを取得する。
	 */
	public abstract String getTitle();
	
	/**
	 * タブの状態が変わったときの処理。
	 */
	public void tabStateChanged(boolean active) {
		//do nothing
	}
	
	/**
	 * アクティビティーの結果を受け取る。
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		//do nothing
	}
	

	public Context getContext() {
		return mParent;
	}

	public View getPanelView() {
		// If createPanelView returns null, it is called again on the next request.
		if (cacheView == null) {
			cacheView = createPanelView();
		}
		return cacheView;
	}
	
	public ModalTabActivity getParent() {
		return mParent;
	}
	
	public String getString(int resId){
		return mParent.getString(resId);
	}

	public View inflate(int resource) {
		// Inflates with a null root, so the layout's root layout_ parameters are not applied until
		// the view is added to a parent.
		return inflater.inflate(resource, null);
	}
}
