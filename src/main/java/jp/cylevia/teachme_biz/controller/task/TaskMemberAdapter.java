/*
 * Lists task members with their name, authority name and thumbnail, hiding the checkbox of the
 * user row layout. getView inflates a fresh row for every position and editView fills it. getItems
 * copies the adapter's current items into a new list.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.user.UserElement;

public class TaskMemberAdapter extends ArrayAdapter<UserElement> {

	public LayoutInflater inflater;
	/**
	 * Loaded once in the constructor and shared by all rows as Picasso's placeholder and error
	 * images.
	 */
	public Drawable loadingIcon;
	public Drawable noImageIcon;

	public TaskMemberAdapter(Context context, List<UserElement> items) {
		super(context, R.layout.user_list_item_checked, items);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Resources resources = context.getResources();
		loadingIcon = resources.getDrawable(R.drawable.common_loading_list);
		noImageIcon = resources.getDrawable(R.drawable.common_noimage_list);
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; convertView is not reused.
		return editView(
						inflater.inflate(R.layout.user_list_item_checked, parent, false),
						pos, getItem(pos));
	}

	public View editView(final View view, final int position, UserElement item) {

		((TextView) view.findViewById(R.id.userName)).setText(item.getDisplayName());
		((TextView) view.findViewById(R.id.userDescription)).setText(item.getAuthorityName());
		
		// チェックボックス
		view.findViewById(R.id.checkBox1).setVisibility(View.GONE);
		
		// ユーザ画像
		ImageView userImage = (ImageView) view.findViewById(R.id.userImage);
		// Tags the image with its row position.
		userImage.setTag(position);
		// The image is loaded only when a thumbnail URL is present; otherwise the freshly inflated
		// row keeps the layout's default image.
		if (item.getImage() != null && !TextUtils.isEmpty(item.getImage().getThumbnailUrl())) {
			Picasso.get().load(item.getImage().getThumbnailUrl()).placeholder(loadingIcon)
					.error(noImageIcon).into(userImage);
		}
		
		return view;
	}
	
    /**
     * Returns the items in adapter order as a new ArrayList, so adding to or removing from it
     * leaves the adapter unchanged, though the elements themselves are shared.
     */
    public List<UserElement> getItems(){
    	ArrayList<UserElement> ret = new ArrayList<UserElement>();
    	for(int i = 0; i < super.getCount(); i++){
    		ret.add(this.getItem(i));
    	}
    	return ret;
    }

}
