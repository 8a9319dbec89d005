/*
 * Builds the rows of the main settings list from Object arrays holding a key, a title and a value.
 * The key picks the row layout: "color" and "drop_shadow" each have their own, and all other keys
 * share a third. The key also decides how the value is shown: as a color swatch with an arrow, as
 * plain text, or as a switch. Null items become blank rows.
 */
package jp.cylevia.teachme_biz.controller.markee.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import java.util.List;

import jp.cylevia.teachme_biz.R;

public class ConfigMainAdapter extends ArrayAdapter<Object[]> {
	public LayoutInflater layoutInflater_;

	public ConfigMainAdapter(Context context, int textViewResourceId, List<Object[]> items) {
		super( context, textViewResourceId, items );
		this.layoutInflater_ = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object[] item = (Object[])getItem( position );
		if ( item == null ){
			convertView = layoutInflater_.inflate( R.layout.config_blank_row , null );
			return convertView;
		}

		//最初の要素により引き継ぐview_rowを変更する
		if ( item[0].equals( "color" ) ){
			// A new row is inflated on every call and convertView is ignored, so a recycled row of
			// another layout is never rebound. item[0] must be non-null.
			convertView = layoutInflater_.inflate( R.layout.config_list_row1 , null );
		} else if ( item[0].equals( "drop_shadow" ) ){
			convertView = layoutInflater_.inflate( R.layout.config_list_row3 , null );
		} else {
			convertView = layoutInflater_.inflate( R.layout.config_list_row2 , null );
		}

		TextView titleView = (TextView)convertView.findViewById( R.id.configTitle );
		titleView.setText( (String)item[1] );

		// The casts below assume configValue is an ImageView in the color layout, a TextView in
		// the shared layout and a Switch in the drop-shadow layout. Keys other than the four
		// handled here show only the title.
		if ( item[0].equals( "color" ) ){
			ImageView arrowView = (ImageView)convertView.findViewById( R.id.configRightArrow );
			arrowView.setVisibility( View.VISIBLE );
			ImageView valueView = (ImageView)convertView.findViewById( R.id.configValue );
			// A null color leaves the swatch as the layout draws it; otherwise "#" is put in front
			// of the stored hex value.
			if ( null != item[2] ) valueView.setBackgroundColor( Color.parseColor( "#" + item[2] ) );

		} else if ( item[0].equals( "strokewidth" ) ){
			TextView valueView = (TextView)convertView.findViewById( R.id.configValue );
			valueView.setText( (String)item[2] );
			// setPadding takes pixels, so this right inset of 25 does not scale with screen
			// density.
			valueView.setPadding( 0, 0, 25, 0 );
			ImageView arrowView = (ImageView)convertView.findViewById( R.id.configRightArrow );
			arrowView.setVisibility( View.GONE );

		} else if ( item[0].equals( "font-family" ) ){
			TextView valueView = (TextView)convertView.findViewById( R.id.configValue );
			valueView.setText( (String)item[2] );

		} else if ( item[0].equals( "drop_shadow" ) ){
			Switch valueView = (Switch)convertView.findViewById( R.id.configValue );
			// item[2] must be a non-null Boolean here.
			valueView.setChecked( (Boolean)item[2] );

		}

		return convertView;
	}
}
