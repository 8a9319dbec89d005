/*
 * Base modal screen that lists filter choices and lets the user pick one. doInOnCreate sets the
 * layout and asks the subclass for the title, the starting selection and the items, then wires up
 * the list and the apply button. Tapping a row stores that item in mCurrentItem and redraws the
 * list. The apply button calls the subclass's onApply, which reads mCurrentItem. The inner adapter
 * reads the same mCurrentItem to decide which row shows a check mark.
 */
package jp.cylevia.teachme_biz.controller.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.abstractview.ModalWindowActivity;

public abstract class FilteringItemActivity<T extends FilterItem> extends ModalWindowActivity {

    /**
     * Created in doInOnCreate. The row click listener reads it, which works because clicks are
     * only delivered after onCreate has finished.
     */
    public ArrayAdapter<T> mAdapter;

    /**
     * Selected item, shared by the click listener, the adapter and onApply. If getCurrentItem
     * returns null, no row is checked until the user taps one.
     */
    public T mCurrentItem;
    
    @Override
    public boolean isAdjustingHeight() {
        return true;
    }

    @Override
    public void doInOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.filter_item_list);
        // Set before the adapter exists, because every getView compares its item against this
        // value.
        mCurrentItem = getCurrentItem();
        TextView title = (TextView) findViewById(R.id.filteringTitle);
        title.setText(getListTitle());
        Button applyButton = (Button) findViewById(R.id.itemApplyButton);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onApply();
            }
        });
        ListView list = (ListView) findViewById(R.id.itemList);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCurrentItem = mAdapter.getItem(position);
                // Redraws every row so the check moves from the old selection to the new one.
                mAdapter.notifyDataSetChanged();
            }
        });
        List<T> listItems = getItems();
        // The inner class is non-static, so the adapter reads this activity's mCurrentItem
        // directly and sees each new selection.
        mAdapter = new FilteringLanguageAdapter(this, listItems);
        list.setAdapter(mAdapter);
    }
    
    public abstract String getListTitle();
    public abstract T getCurrentItem();
    public abstract List<T> getItems();
    public abstract void onApply();
    
    @Override
    public int getLayoutId() {
        return R.id.filterItemListLayout;
    }
    
    public class FilteringLanguageAdapter extends ArrayAdapter<T> {
        public LayoutInflater inflater;

        public FilteringLanguageAdapter(Context context, List<T> items) {
            super(context, R.layout.filter_item, items);
          inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent){
            ViewHolder holder = new ViewHolder();
            if(convertView != null && convertView.getTag() != null && (convertView.getId() == R.layout.filter_item) ){
                holder = (ViewHolder)convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.filter_item, parent,false);
                holder.image = (ImageView) convertView.findViewById(R.id.filterItemImage);
                holder.title = (TextView) convertView.findViewById(R.id.filterItemTitle);
                holder.check = (ImageView) convertView.findViewById(R.id.checkImage);
                convertView.setTag(holder);
            }
            
            T item = getItem(position);
            if (item != null) {
                holder.title.setText( inflater.getContext().getString(item.getStringId()) );
                holder.image.setImageDrawable(inflater.getContext().getResources().getDrawable(item.getDrawableId()));
                // Identity comparison: getCurrentItem has to return the same instance that
                // getItems holds for the first check to appear. An equal but distinct object shows
                // no check.
                if( mCurrentItem == item){
                    holder.check.setVisibility(View.VISIBLE);
                } else {
                    holder.check.setVisibility(View.GONE);
                }
            }
            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
            public TextView title;
            public ImageView check;

            private ViewHolder() {}
        }
    }
}
