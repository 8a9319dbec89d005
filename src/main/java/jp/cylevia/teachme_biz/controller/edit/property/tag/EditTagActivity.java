/*
 * Lets the user edit a content item's comma-separated tags in a modal window, with earlier tags
 * offered as candidates that a tap appends to the text. The caller hands the item over through the
 * static front field via setEditContents and starts the activity with createIntent. doInOnCreate
 * then fills the text box from front or from saved state, and fills the candidate list from the
 * stored tag history. update normalises the typed tags, writes them back into front, sets
 * RESULT_OK only when they changed, merges them into the sorted history and closes the screen.
 */
package jp.cylevia.teachme_biz.controller.edit.property.tag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.controller.abstractview.ModalWindowActivity;
import jp.cylevia.teachme_biz.controller.util.textinput.InputtableTextFilter;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * コンテンツのタグ編集画面
 */
public class EditTagActivity extends ModalWindowActivity {

    /** 編集中エンティティへの参照 */
    public static TeachmeContents front;

    /** 入力用EditText */
    public EditText editTag;

    /** 候補リスト */
    public List<String> items;

    /**
     * ActivityのIntentを生成する
     * @param context Activity内から呼び出す場合の生成元のコンテキスト
     * @return Activity用のIntent
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, EditTagActivity.class);
    }

    /**
     * 呼び出し元からこのActivityに対して渡したコンテンツを返す
     * @return コンテンツ
     */
    public static TeachmeContents getEditContents() {
        return front;
    }

    /**
     * 呼び出し元からこのActivityに対しコンテンツをセットする
     * @param content TeachmeContents
     */
    public static void setEditContents(TeachmeContents content) {
        // This must be called before the activity starts without saved state, because doInOnCreate
        // then calls front.getTags() and would throw on null.
        front = content;
    }

    /** {@inheritDoc} */
    @Override
    public void doInOnCreate(Bundle savedInstanceState) {

        //レイアウト設定
        setContentView(R.layout.tag_list_tab);

        //--------------------------------------
        //各 Widget 初期化
        //--------------------------------------
        // 候補項目が無い場合表示
        ListView listView = (ListView) findViewById(R.id.tagList);
        // The empty view appears in place of the list while items has no entries, for example when
        // no tag history is stored.
        listView.setEmptyView(findViewById(R.id.empty_view));

        // 入力テキストボックス
        editTag = (EditText) findViewById(R.id.editTag);

        //----------------------------------------------
        //編集値初期化
        //----------------------------------------------
        if (savedInstanceState != null) {
            // After recreation, the item, the typed text and the candidate list come back from the
            // keys written in onSaveInstanceState, and the restored item replaces the static
            // front.
            front = (TeachmeContents) savedInstanceState.getSerializable("content");
            // The filter is set before setText in both branches, so the restored or initial text
            // also passes through InputtableTextFilter.
            editTag.setFilters(new InputFilter[] {new InputtableTextFilter()});
            editTag.setText(savedInstanceState.getString("edit_tag"));
            items = (List<String>) savedInstanceState.getSerializable("items");
        } else {
            editTag.setFilters(new InputFilter[] {new InputtableTextFilter()});
            editTag.setText(front.getTags());

            //候補アイテムの読込
            items = new ArrayList<>();
            // History is kept as one comma-joined string, and an empty string leaves items empty.
            // Sorting gives the order that update's binarySearch needs; for example, "b,a" becomes
            // [a, b].
            String values = TMAccountManager.getInstance(this).gettagHistory();
            if (!values.isEmpty()) {
                for (String section: values.split(",")) {items.add(section);}
                Collections.sort(items);
            }
        }

        //----------------------------------------------
        // 候補リストの設定
        //----------------------------------------------
        listView.setAdapter(new TagListAdapter(this, R.layout.tag_list_item, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                //選択項目テキスト挿入
                String selected = items.get(position);
                // A comma is added only when the box already has text, so tapping a and then b on
                // an empty box gives "a,b". An extra comma, as in "a,,b", yields a blank entry
                // that update drops.
                if (editTag.getText().length() != 0) {
                    editTag.getText().append(",");
                }
                editTag.getText().append(selected);
            }
        });

        //----------------------------------------------
        // 入力クリアボタン
        //----------------------------------------------
        ((Button) findViewById(R.id.editClearButton)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Clearing only empties the text box; front stays unchanged until update runs.
                editTag.getEditableText().clear();
            }
        });

        //----------------------------------------------
        // 更新ボタン
        //----------------------------------------------
        ((Button) findViewById(R.id.update_button)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                update();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.id.tagListLayout;
    }

    @Override
    public boolean isAdjustingHeight() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // front is saved along with the text because a static field does not survive process
        // recreation. items is copied into an ArrayList so that a serializable list is stored.
        outState.putSerializable("content", front);
        outState.putString("edit_tag", editTag.getText().toString());
        outState.putSerializable("items", new ArrayList<>(items));
        FirebaseCrashlytics.getInstance().log("called onSavedInstanceState in " + this.getClass().getSimpleName());
    }

    /**
     * Turns the typed text into sorted, trimmed and de-duplicated comma-joined tags. For example,
     * " b, a ,b" splits and trims to [b, a, b], sorts to [a, b, b] and joins to "a,b".
     */
    public final void update() {
        // Starting at the empty string makes blank entries, which sort first, match and get
        // skipped, so "a,,b" gives "a,b" and an empty box gives "".
        String previousTag="";
        String[] tagNames = editTag.getText().toString().split(",");
        ArrayList<String> tags = new ArrayList<>();
        for(String tagname : tagNames){
            tags.add(tagname.trim());
        }
        Collections.sort(tags);
        String tagVal = "";
        for(String tagname : tags){
            // After sorting, duplicates sit next to each other, so comparing with the previous
            // kept tag is enough to drop them.
            if(tagname.equals(previousTag)){
                continue;
            }
            if(!tagVal.isEmpty()){
                tagVal += ",";
            }
            tagVal += tagname;
            previousTag = tagname;
        }
        // The comparison uses the stored string as it is, so a stored "b,a" that the user leaves
        // alone still counts as a change once normalised to "a,b".
        if(!tagVal.equals(front.getTags())){
            front.setTags(tagVal);
            setResult(Activity.RESULT_OK,
                    new Intent());

            //----------------------------------------------
            // 履歴登録
            //----------------------------------------------
            while(items.remove("")){} //空文字列の項目を除去しておく

            for (String val: tagVal.split(",")) {
                // binarySearch relies on items being sorted and returns -(insertion point) - 1 for
                // a missing value. Adding 1 and negating gives back the insertion point (for
                // example, -3 becomes 2), so inserting there keeps the list sorted for the next
                // tag.
                int index = Collections.binarySearch(items, val);
                if(index < 0) {
                    index++;
                    index = -index;
                    items.add(index, val);
                }
            }
            // The history is rejoined in the same comma format that doInOnCreate splits, with a
            // comma added before every value except while the result is still empty.
            String toValue="";
            for(String value : items){
                if(!toValue.isEmpty()){
                    toValue += ",";
                }
                toValue += value;
            }
            // History is written only when the tags changed, while finish runs in either case.
            TMAccountManager.getInstance(this).setTagHistory(toValue, this);
        }
        finish();
    }
}
