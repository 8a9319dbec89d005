/*
 * Base adapter over a shared item list. Subclasses build the row views. getView sends positions at
 * or past the list end to the empty-message view at position 0 and to blank views elsewhere.
 */
package jp.cylevia.teachme_biz.controller.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class AbstractListAdapter<T> extends BaseAdapter {
	public List<T> items;
	
	public AbstractListAdapter(List<T> items){
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public abstract View getContentsView(int position, View contentView, ViewGroup parent);
	
	public abstract View getBlankView();
	
	public View getEmptyMessageView(){
		return getBlankView();
	}

	@Override
	public T getItem(int position) {
		// An out-of-range position returns null instead of throwing.
		return position < items.size()? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The item id is just the position, so ids change when items are reordered.
		return position;
	}

	@Override
	public final View getView(int position, View contentView, ViewGroup parent) {
		if(position < items.size()) return getContentsView(position, contentView, parent);
		else return position == 0? getEmptyMessageView() : getBlankView();
	}
}
