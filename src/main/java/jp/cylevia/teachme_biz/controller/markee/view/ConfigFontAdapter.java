/*
 * Binds font choices, maps holding a "fontTypeName" string and a Boolean "checkFlag", to rows
 * showing a display name and a check mark. A null item returns a newly inflated blank row. Any
 * other item reuses the recycled view or inflates the detail row, then gets its label and check
 * visibility set.
 */
package jp.cylevia.teachme_biz.controller.markee.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.markee.utils.FontUtils;

public class ConfigFontAdapter extends ArrayAdapter<Map<String, Object>> {
		public LayoutInflater layoutInflater_;

		public ConfigFontAdapter(Context context, int textViewResourceId, List<Map<String, Object>> items) {
			super( context, textViewResourceId, items );
			this.layoutInflater_ = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Map<String, Object> item = (Map<String, Object>)getItem( position );
			if ( item == null ){
				convertView = layoutInflater_.inflate( R.layout.config_blank_row , null );
				return convertView;
			}

			if ( null == convertView ){
				convertView = layoutInflater_.inflate( R.layout.config_detail_row , null );
			}

			//表示項目の作成
			TextView itemNameView = (TextView)convertView.findViewById( R.id.itemName );
			// The label is whatever FontUtils.getTypefaceNameFromPS returns for the stored name,
			// resolved with the adapter's context. A non-String value throws ClassCastException.
			String fontName = FontUtils.getTypefaceNameFromPS( getContext(), (String)item.get( "fontTypeName" ) );

			itemNameView.setText( fontName );

			//checkFlag
			ImageView checkFlagImageView = (ImageView)convertView.findViewById( R.id.checkFlag );
			// Visible only when checkFlag is true; a missing flag throws on unboxing.
			checkFlagImageView.setVisibility( ( (Boolean)item.get( "checkFlag" ) ? View.VISIBLE : View.GONE ) );

			return convertView;
		}
}
