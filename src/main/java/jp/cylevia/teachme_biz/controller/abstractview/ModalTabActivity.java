package jp.cylevia.teachme_biz.controller.abstractview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.util.TMDeviceInfo;

/**
 * Modal screen with a title, a text and one tab per ModalTabChild (task screens). A subclass sets
 * the fields its getTabChildren, getTabText and getTabTitle read before it calls super.onCreate.
 * Each child's view is built on first display and then kept. The buttons inside the children's
 * views send their clicks to this activity (onClick), and results of activities started from here
 * are handed to every child.
 */
public abstract class ModalTabActivity extends Activity implements View.OnClickListener {

    public List<ModalTabChild> mTabChildren = new ArrayList<ModalTabChild>();
    public List<Button> mTabButtons = new ArrayList<Button>();
    public int mSelectedTab = -1;
    public FrameLayout mTabContainer;
    public LinearLayout mTabBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modal_tab_activity);
        mTabContainer = (FrameLayout) findViewById(R.id.tab_container);
        mTabBar = (LinearLayout) findViewById(R.id.tab_bar);
        findViewById(R.id.tab_close_button).setOnClickListener(this);
        adjustModalLayout();

        int selected = savedInstanceState != null ? savedInstanceState.getInt("selected_tab", 0) : 0;
        buildTabs(selected);
    }

    /**
     * The tab pages, in display order.
     */
    public abstract List<ModalTabChild> getTabChildren();

    /**
     * The text shown under the title.
     */
    public abstract String getTabText();

    /**
     * The title of the screen.
     */
    public abstract String getTabTitle();

    /**
     * Builds the tabs anew from getTabChildren (after the data they show changed), keeping the
     * selected tab.
     */
    public void refreshView() {
        buildTabs(mSelectedTab < 0 ? 0 : mSelectedTab);
    }

    public final void buildTabs(int selected) {
        ((TextView) findViewById(R.id.tab_title_text)).setText(getTabTitle());
        TextView textView = (TextView) findViewById(R.id.tab_text);
        String text = getTabText();
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);

        mTabChildren = getTabChildren();
        mTabButtons.clear();
        mTabBar.removeAllViews();
        mTabContainer.removeAllViews();
        mSelectedTab = -1;
        for (int i = 0; i < mTabChildren.size(); i++) {
            Button button = new Button(this);
            button.setText(mTabChildren.get(i).getTitle());
            button.setTag(R.id.tab_bar, Integer.valueOf(i));
            button.setOnClickListener(this);
            mTabBar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mTabButtons.add(button);
        }
        if (!mTabChildren.isEmpty()) {
            selectTab(selected < mTabChildren.size() ? selected : 0);
        }
    }

    /**
     * Shows the page of the tab at index; the tab left gets tabStateChanged(false), the new one
     * tabStateChanged(true).
     */
    public void selectTab(int index) {
        if (index == mSelectedTab) {
            return;
        }
        if (mSelectedTab >= 0) {
            mTabChildren.get(mSelectedTab).tabStateChanged(false);
            mTabButtons.get(mSelectedTab).setSelected(false);
        }
        mSelectedTab = index;
        ModalTabChild child = mTabChildren.get(index);
        View panel = child.getPanelView();
        mTabContainer.removeAllViews();
        if (panel != null) {
            if (panel.getParent() instanceof ViewGroup) {
                ((ViewGroup) panel.getParent()).removeView(panel);
            }
            mTabContainer.addView(panel, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mTabButtons.get(index).setSelected(true);
        child.tabStateChanged(true);
    }

    public ModalTabChild getSelectedTab() {
        return mSelectedTab < 0 ? null : mTabChildren.get(mSelectedTab);
    }

    /**
     * Handles the tab buttons and the close button. Subclasses call super.onClick and then handle
     * the buttons of the tab pages (left_button, right_button) by id.
     */
    @Override
    public void onClick(View v) {
        Object index = v.getTag(R.id.tab_bar);
        if (index instanceof Integer) {
            selectTab((Integer) index);
        } else if (v.getId() == R.id.tab_close_button) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ModalTabChild child : mTabChildren) {
            child.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selected_tab", mSelectedTab < 0 ? 0 : mSelectedTab);
    }

    /**
     * On a tablet the screen gets the modal size; on a phone it fills the screen.
     */
    public final void adjustModalLayout() {
        if (TMDeviceInfo.getDevice() != TMDeviceInfo.Device.TABLET) {
            return;
        }
        View layout = findViewById(R.id.modal_tab_layout);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        if (params != null) {
            params.width = TMDeviceInfo.getModalWidth(this);
            params.height = TMDeviceInfo.getModalHeight(this);
            layout.setLayoutParams(params);
        }
    }
}
