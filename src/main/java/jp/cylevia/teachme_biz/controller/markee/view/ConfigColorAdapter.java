/*
 * Binds list items, maps holding a hex "color", a "colorName" and a Boolean "checkFlag", to rows
 * showing a swatch, the formatted name and a check mark. A null item gets a freshly inflated blank
 * row. Any other item reuses the recycled view when one is passed, or else inflates the detail
 * row, and then fills in its thumbnail, name and check views.
 */
package jp.cylevia.teachme_biz.controller.markee.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import jp.cylevia.teachme_biz.R;

public class ConfigColorAdapter extends ArrayAdapter<Map<String, Object>> {
	public LayoutInflater layoutInflater_;

	public ConfigColorAdapter(Context context, int textViewResourceId, List<Map<String, Object>> items) {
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
		ImageView thumbnailImageView = (ImageView)convertView.findViewById( R.id.itemThumbnail );
		//サムネイルモード
		thumbnailImageView.setVisibility( View.VISIBLE );
		// The stored color lacks the leading "#", so "ff8800" becomes "#ff8800". A string
		// Color.parseColor cannot read throws IllegalArgumentException.
		thumbnailImageView.setBackgroundColor( Color.parseColor( "#" + item.get( "color" ) ) );
		//itemName
		TextView itemNameView = (TextView)convertView.findViewById( R.id.itemName );
		String itemName = (String)item.get( "colorName" );
		// Capitalizes only the first letter, so "LIGHT BLUE" becomes "Light blue". An empty name
		// throws from substring(0, 1).
		itemName = itemName.substring( 0, 1 ).toUpperCase() + itemName.substring( 1 ).toLowerCase();
		itemNameView.setText( itemName );

		//checkFlag
		ImageView checkFlagImageView = (ImageView)convertView.findViewById( R.id.checkFlag );
		// checkFlag must be a non-null Boolean, because unboxing null throws NullPointerException.
		checkFlagImageView.setVisibility( ( (Boolean)item.get( "checkFlag" ) ? View.VISIBLE : View.GONE ) );

		return convertView;
	}
}
