/*
 * Shows each string of the backing list as one row inflated from tag_list_item, with the text
 * placed in the tagName TextView. getView reuses a row passed to it when that row carries a holder
 * and passes the id check. Otherwise it inflates a new row and stores a new holder on it with
 * setTag. The holder caches the TextView so that a reused row needs no findViewById.
 */
package jp.cylevia.teachme_biz.controller.edit.property.tag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import jp.cylevia.teachme_biz.R;

/**
 * ListViewのアダプタ<br>
 * 任意のリストデータを表示する
 */
public class TagListAdapter extends ArrayAdapter<String> {

    /** LayoutInflater */
    public LayoutInflater inflater;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param resource レイアウトリソースID
     * @param objects 表示データ
     */
    public TagListAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);

        //コンテキストから LayoutInflater を取得
        this.inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // 一行のViewHolder
        ViewHolder holder = new ViewHolder();

        // A new row is inflated whenever no row is passed in, the row holds no tag, or the row's
        // id differs from R.layout.tag_list_item.
        if (convertView == null || convertView.getTag() == null || convertView.getId() != R.layout.tag_list_item) {

            //----------------------------------------------------------
            // 表示要素がない場合、1度だけViewHolderを初期化する
            //----------------------------------------------------------

            // Adapterが保持する一行(≒タグ)分のレイアウトを生成
            convertView = inflater.inflate(R.layout.tag_list_item, parent, false);

            // タグTextView
            holder.title = (TextView) convertView.findViewById(R.id.tagName);

            // Viewのタグに保持ViewHolderを格納
            convertView.setTag(holder);

        } else {

            //----------------------------------------------------------
            // 表示データのみ更新
            //----------------------------------------------------------

            //再利用可能な表示部品が存在する場合

            // ViewからViewHolderの保持データを取得
            holder = (ViewHolder) convertView.getTag();
        }

        //----------------------------------------------------------
        // 表示データ
        //----------------------------------------------------------
        String item = getItem(position);

        // ListViewのタグ表示
        if (item != null) {
            // A null item skips setText, so a reused row keeps whatever text it showed before.
            holder.title.setText(item);

        }
        return convertView;
    }

    /**
     * リストの1アイテム分の表示部品を持つクラス
     */
    public static class ViewHolder {

        /** ListViewに表示する項目のテキスト */
        public TextView title;

        /**
         * With a private constructor, holders can be created only by code inside TagListAdapter.
         */
        private ViewHolder() {}
    }
}
