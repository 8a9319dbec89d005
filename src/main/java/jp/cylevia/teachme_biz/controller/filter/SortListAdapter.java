/*
 * Adapter for sort-order choices. Each row shows the order's title and image from its resource
 * ids, and shows a check mark when that order equals the sort type held in EditFilteringState's
 * temporary state.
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
import jp.cylevia.teachme_biz.controller.edit.list.filter.EditFilteringState;
import jp.cylevia.teachme_biz.controller.edit.list.filter.EditListOrder;

public class SortListAdapter extends ArrayAdapter<EditListOrder> {
	public LayoutInflater inflater;

	public SortListAdapter(Context context, List<EditListOrder> customLists) {
		super(context, R.layout.sort_list_item, customLists);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		ViewHolder holder = new ViewHolder();
		//convertViewがnullの場合は初期化処理
		if(convertView != null && convertView.getTag() != null ){
			// Reuse depends only on a tag being present, and every row inflated below gets tagged.
			holder = (ViewHolder)convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.sort_list_item, parent,false);
			holder.image = (ImageView) convertView.findViewById(R.id.sortImage);
			holder.checked = (ImageView) convertView.findViewById(R.id.sortChecked);
			holder.title = (TextView) convertView.findViewById(R.id.sortTitle);
			convertView.setTag(holder);
		}


		//データのセット
		EditListOrder personalCaton = getItem(position);
		if (personalCaton != null) {
			holder.title.setText(inflater.getContext().getString(personalCaton.getTitleResourceId()));
			holder.image.setImageDrawable(inflater.getContext().getResources().getDrawable(personalCaton.getImageResourceId()));
			holder.image.setVisibility(View.VISIBLE);
			// The selected sort type is read from shared state on each getView. After it changes,
			// the checks only update once the rows are drawn again, for example through
			// notifyDataSetChanged.
			if(personalCaton.equals(EditFilteringState.getTemporary().getSortType())){
				holder.checked.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE, unlike GONE, keeps the space the check occupies.
				holder.checked.setVisibility(View.INVISIBLE);
			}
		}

		return convertView;
	}

	public static class ViewHolder {
		public ImageView image;
		public TextView title;
		public ImageView checked;

		private ViewHolder() {}
	}
}
