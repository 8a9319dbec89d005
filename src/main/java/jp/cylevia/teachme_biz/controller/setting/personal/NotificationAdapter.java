/*
 * Shows a list of NotificationElement items as checkable rows, using the platform's
 * multiple-choice row layout with a custom check mark. Each row shows the item's name and is
 * checked when the item is enabled. getView reuses a passed-in row through the ViewHolder in its
 * tag only when that row's id equals the layout resource id. Otherwise it inflates a new row. The
 * list given to the constructor is kept in items and returned by getItems.
 */
package jp.cylevia.teachme_biz.controller.setting.personal;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.model.modelobject.NotificationElement;

public class NotificationAdapter extends ArrayAdapter<NotificationElement>{
    /** レイアウト展開に使用 */
    public LayoutInflater mInflater;
    
    /** ビューをリサイクルするためのViewHolder */
    public static class ViewHolder{
        
        /** アイテム名表示 */
        public CheckedTextView nameView;

        private ViewHolder() {}
    }
    
    public List<NotificationElement> items;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param items リストアイテム
     */
    public NotificationAdapter ( Context  context
                                   ,List<NotificationElement> items
                                   ) {
        // The resource id -1 is never inflated by the base class, because getView is overridden
        // and inflates its own layout.
        super(context,-1,items);
        this.items = items;
        mInflater = (LayoutInflater) context
                         .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
 
    public ArrayList<NotificationElement> getItems(){
        // This assumes the constructor was given an ArrayList; any other List type makes this cast
        // throw ClassCastException.
        return (ArrayList<NotificationElement>)items;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        final NotificationElement item = getItem(position);
        ViewHolder h = null;
        // A passed-in row is reused only if it carries a holder and its view id equals the layout
        // resource id; every other case inflates a fresh row.
        if ( v != null && v.getTag() != null && v.getId() == android.R.layout.simple_list_item_multiple_choice) {
            h = (ViewHolder) v.getTag();
        } else {
            v = mInflater.inflate(android.R.layout.simple_list_item_multiple_choice, null);
            h = new ViewHolder();
            h.nameView = (CheckedTextView)v.findViewById(android.R.id.text1);
            // The check mark is swapped for the custom drawable once, when the row is inflated, so
            // reused rows keep it.
            h.nameView.setCheckMarkDrawable(R.drawable.custom_checkbox);
            v.setTag(h);
        }
        // A null item leaves the row with whatever text and check state it already had.
        if(item != null){
            h.nameView.setText(item.getName());
            // The size is set in dp on every bind, so the row's default text size never shows.
            h.nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            h.nameView.setChecked(item.isEnable());
        }
        return v;
    }

}
