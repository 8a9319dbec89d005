/*
 * Shows a modal list of content elements for the user to tick, then hands control to a subclass to
 * act on the ticked ones. onCreate wires up the message, the done button, and the list with an
 * adapter over an empty mViewItems. It then starts a background task with a loading message that
 * calls getItems, restores or sizes the check flags, and in postProcess copies the items into
 * mViewItems and refreshes the rows. Row taps flip flags in mIsChecked, which the adapter reads
 * back through isChecked. setButtonColor restyles the done button from those flags, and
 * getCheckedItems collects the ticked elements in list order.
 */
package jp.cylevia.teachme_biz.controller.edit.content;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.abstractview.ModalWindowActivity;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;

@Instrumented
public abstract class AbstractClippingActivity extends ModalWindowActivity {

    /**
     * One flag per loaded item, index-aligned with mContents; it stays null until the background
     * load has run, and on recreation it comes from the saved state when that matches the items.
     */
    public boolean[] mIsChecked;
    /**
     * Holds the items returned by getItems, set on the background thread; getCheckedItems pairs it
     * index by index with mIsChecked.
     */
    public List<ContentsElement> mContents;
    /**
     * The list the adapter draws from; it starts empty and is filled only in postProcess, so rows
     * appear once the load ends.
     */
    public List<ContentsElement> mViewItems;
    public ClippingAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.id.clippingListLayout;
    }

    @Override
    public void doInOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.clipping_list);

        TextView message = findViewById(R.id.clipping_select_message);
        message.setText(getWindowMessage());

        Button selectedButton = findViewById(R.id.clippingSelectedButton);
        selectedButton.setText(getButtonString());
        selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the button hands control to the subclass's complete even when nothing is
                // ticked.
                complete();
            }
        });

        ListView itemList =  findViewById(R.id.clippingList);

        mViewItems = new ArrayList<>();
        // The adapter holds mViewItems by reference, so the later clear and addAll on that list,
        // followed by notifyDataSetChanged, update the rows.
        mAdapter = new ClippingAdapter(this, R.layout.clipping_list_item, mViewItems) {
            @Override
            public boolean isChecked(int position) {
                return mIsChecked[position];
            }
        };
        itemList.setAdapter(mAdapter);

        itemList.setEmptyView(findViewById(R.id.empty_view));

        itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on positions beyond the flag array are ignored.
                if (position < mIsChecked.length) {
                    // In single selection every other flag is cleared first, then the tapped one
                    // toggles, so tapping the ticked row again leaves nothing ticked; e.g. flags
                    // [true,false] and a tap on position 1 give [false,true].
                    if (isSingleSelection()) {
                        for (int i = 0; i < mIsChecked.length; i++) {
                            if (i == position) {
                                continue;
                            }
                            mIsChecked[i] = false;
                        }
                    }
                    mIsChecked[position] = !mIsChecked[position];
                    // Redraws the rows so the check marks follow the flags, then restyles the done
                    // button to match.
                    mAdapter.notifyDataSetChanged();
                    setButtonColor();
                }
            }
        });


        AsyncTaskInstrumentation.execute(new AsyncTaskWithProgress<Void, Void, List<ContentsElement>>(this, R.string.progress_message_loading) {
            @Override
            public List<ContentsElement> doInBackground(Void... val) {
                List<ContentsElement> result = Collections.emptyList();
                List<ContentsElement> items = getItems();
                // On recreation the saved flags are reused so the selection survives, when they
                // were saved after a load of as many items; otherwise every item starts unchecked.
                boolean[] saved = savedInstanceState != null ? savedInstanceState.getBooleanArray("check_state") : null;
                if (saved != null && saved.length == items.size()) {
                    mIsChecked = saved;
                } else {
                    mIsChecked = new boolean[items.size()];
                }
                // mContents is set here, before postProcess copies the same list into mViewItems.
                AbstractClippingActivity.this.mContents = items;
                return items;
            }

            @Override
            public void postProcess(List<ContentsElement> results) {
                // Runs once the flags exist, so a restored selection colors the button as soon as
                // the load ends.
                setButtonColor();
                mViewItems.clear();
                mViewItems.addAll(results);
                mAdapter.notifyDataSetChanged();
            }
        }, new Void[0]);
    }

    @Override
    public boolean isAdjustingHeight() {
        return true;
    }

    /**
     * Subclasses may override this to relabel the done button.
     */
    public String getButtonString() {
        return getString(R.string.done_button);
    }

    public abstract List<ContentsElement> getItems();
    public abstract int getWindowMessage();
    public abstract void complete();

    /**
     * Subclasses return true so that at most one item can be ticked at a time.
     */
    public boolean isSingleSelection() {
        return false;
    }

    /**
     * Walks mContents in order and keeps each element whose flag is set; e.g. flags
     * [false,true,true] over items A, B, C give [B, C].
     */
    public List<ContentsElement> getCheckedItems() {
        List<ContentsElement> checkedItems = new ArrayList<>();
        for (int i=0; i<mContents.size(); i++) {
            if (mIsChecked[i]) {
                checkedItems.add(mContents.get(i));
            }
        }
        return checkedItems;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 選択済み情報を保持
        outState.putBooleanArray("check_state", mIsChecked);
    }

    /**
     * Blue with white text when at least one flag is set, white with gray text otherwise; the loop
     * stops at the first set flag.
     */
    public final void setButtonColor() {
        boolean isSelected = false;
        for (int i=0; i<mIsChecked.length; i++) {
            if (mIsChecked[i]) {
                isSelected = true;
                break;
            }
        }
        Button selectButton = findViewById(R.id.clippingSelectedButton);
        if (isSelected) {
            selectButton.setBackgroundResource(R.drawable.button_blue);
            selectButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            selectButton.setBackgroundResource(R.drawable.button_white);
            selectButton.setTextColor(getResources().getColor(R.color.markee_gray));
        }
    }
}
