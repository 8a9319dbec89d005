/*
 * Base adapter for filter-type rows. getView inflates or reuses a filter_type_item row and keeps
 * its four child views in a ViewHolder stored as the row's tag. It then passes the item and that
 * holder to the subclass's setItemLayout, which alone decides what each view shows.
 */
package jp.cylevia.teachme_biz.controller.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import jp.cylevia.teachme_biz.R;

public abstract class FilterTypeAdapter<T> extends ArrayAdapter<T> {
	public LayoutInflater inflater;

	public FilterTypeAdapter(Context context, List<T> filterTypes) {
		super(context, R.layout.filter_type_item, filterTypes);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		// This new holder is thrown away when a tagged row is reused; only the inflate branch
		// fills it and stores it.
		ViewHolder holder = new ViewHolder();
		if(convertView != null && convertView.getTag() != null && (convertView.getId() == R.layout.filter_type_item) ){
			holder = (ViewHolder)convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.filter_type_item, parent,false);
			holder.image= (ImageView) convertView.findViewById(R.id.filterTypeImage);
			holder.title= (TextView) convertView.findViewById(R.id.filterTypeTitle);
			holder.text = (TextView) convertView.findViewById(R.id.filterTypeText);
			holder.next = (ImageView) convertView.findViewById(R.id.nextButton);
			convertView.setTag(holder);
		}
		
		T type = getItem(position);
		// A null item skips setItemLayout, so a reused row keeps whatever the earlier item put in
		// it.
		if (type != null) {
			setItemLayout(type, holder);
		}
		
		return convertView;
	}

	/**
	 * Called on every getView with a non-null item. It should set every holder view it uses,
	 * because reused rows still carry the earlier content.
	 */
	public abstract void setItemLayout(T type, ViewHolder holder);


	public static class ViewHolder {
		public ImageView image;
		public TextView title;
		public TextView text;
		public ImageView next;
	}
}
