/*
 * Annotation editor: loads the input image from ImageUtils and the marks from the "markee" JSON
 * extra, then edits them on a DrawView. Malformed JSON falls back to an empty element, and a
 * missing image ends the screen at once. Marks, Configuration and HistoryManager are shared with
 * DrawView and with the MarkeeActivity$N handlers attached in initListeners. Those handlers switch
 * between keyed buttons and popups using string keys held in maps. Saving renders and writes the
 * output images off the UI thread, then finishWithResult returns the marks' JSON. Back closes the
 * text editor, trimming or settings panel first, and only then cancels.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.markee.model.Configuration;
import jp.cylevia.teachme_biz.controller.markee.model.MarkElement;
import jp.cylevia.teachme_biz.controller.markee.model.MarkeeElement;
import jp.cylevia.teachme_biz.controller.markee.utils.FontUtils;
import jp.cylevia.teachme_biz.controller.markee.utils.ImageUtils;
import jp.cylevia.teachme_biz.controller.markee.view.ConfigMainAdapter;
import jp.cylevia.teachme_biz.controller.markee.view.DrawView;
import jp.cylevia.teachme_biz.controller.markee.view.TrimView;

/**
 * Image annotation screen. The image comes from ImageUtils' input file, the marks from the
 * "markee" JSON extra. Saving writes the output images through ImageUtils and returns the new
 * JSON under the same extra. The click handlers live in the MarkeeActivity$N classes.
 */
public class MarkeeActivity extends AppCompatActivity {

    /**
     * The same key carries the incoming JSON and the JSON returned on save.
     */
    public static final String EXTRA_MARKEE = "markee";
    public static final String EXTRA_PACKAGE_NAME = "package_name";
    /**
     * When true, the rotate and trim buttons are hidden.
     */
    public static final String EXTRA_FLAG_HIDE_PART_VIEW = "flag_hide_part_view";

    /** Seek bar position 0 stands for this size. */
    public int min_progress = 2;
    /** Step of the minus and plus buttons beside the seek bar. */
    public int push_size = 1;
    /**
     * Starting mark size. The seek bar shows it as size - min_progress, which is 8 here.
     */
    public int size = 10;
    /**
     * Computed once from the starting size 10: (1240 - 16) / 29 = 1224 / 29 ≈ 42.2, which rounds
     * to 42.
     */
    public int textSize = Math.round((10 * 124F - 16F) / 29F);
    public boolean isDashedLine = false;
    /**
     * True while the settings panel is slid in; onBackPressed reads it to decide whether back
     * closes the panel.
     */
    public boolean isIn = false;

    /**
     * The live element that DrawView draws and edits; the handlers and changeColor change it in
     * place.
     */
    public MarkeeElement markee;
    /**
     * trimView is non-null only while trimming; onBackPressed uses that to close trimming and
     * clears both fields.
     */
    public MarkeeElement trimMarkee;
    public Configuration config;
    /**
     * Holds snapshots made with markee.clone(). The first snapshot is the starting state, and
     * later ones are added after changes such as recoloring selected marks.
     */
    public HistoryManager historyManager;
    public Bitmap image;
    public DrawView drawView;
    public TrimView trimView;

    public SeekBar seekbar;
    public EditText editText;
    public Button editTextTypefaceButton;
    public Button editTextStrokewidthButton;
    public HorizontalScrollView mark_scroll_view;
    public HorizontalScrollView color_scroll_view;

    /** Color name to its hex value (no '#'), in the order of the color strip. */
    public Map<String, String> colorMap = new LinkedHashMap<>();
    /**
     * Keyed by the same names as colorMap. initColor looks each key up in colorMap, so a button
     * key missing there would fail.
     */
    public Map<String, View> colorButtonMap = new HashMap<>();
    public Map<String, View> drawTypeButtonMap = new HashMap<>();
    public Map<String, View> editTypeButtonMap = new HashMap<>();
    public Map<String, View> lineTypeButtonMap = new HashMap<>();
    /**
     * Keys "mark", "color", "rotate" and "history" match editTypeButtonMap, so one key selects a
     * button and its popup.
     */
    public Map<String, LinearLayout> popLayoutMap = new HashMap<>();

    public View configLayout;

    /**
     * Defaults for new marks: red with a white outline, solid lines, the platform font with the
     * normal outline.
     */
    public static Configuration setDefaultConfig(Context context) {
        // Red "ff0000" with a white "ffffff" outline; initColor later highlights the red swatch
        // from this value.
        return new Configuration(context, "ff0000", "ffffff", "jpg",
                MarkeeConstants.STROKEWIDTH_DEFAULT, "android_default", 0, false, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_markee);

        config = setDefaultConfig(this);
        // The line style starts from the configuration, which is read after it is built.
        isDashedLine = config.defaultDashedLine;
        String json = getIntent().getStringExtra(EXTRA_MARKEE);
        // Either a JSON error or a NullPointerException while parsing leads to an empty element
        // with no trim coordinates.
        try {
            markee = MarkeeElement.parse(json, this, config);
        } catch (JSONException | NullPointerException e) {
            markee = new MarkeeElement(null, 0);
            markee.setRawTrimCoords(null);
        }
        image = ImageUtils.getInputImage(this);
        // Without an image there is nothing to edit. The early return also skips all view setup,
        // so fields such as drawView stay null.
        if (image == null) {
            finish();
            return;
        }
        historyManager = new HistoryManager();
        // The first history entry is the starting state, so undo has a point to return to.
        historyManager.add(markee.clone());

        // Added at child index 0 of the canvas frame, so it is drawn beneath any views the layout
        // already places there.
        drawView = new DrawView(this, markee, image, historyManager, config);
        ((FrameLayout) findViewById(R.id.canvas)).addView(drawView, 0,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // initViews must run before initListeners, which attaches listeners to seekbar and the two
        // edit-text buttons. initMaps must run before the map-driven calls at the end of onCreate.
        initViews();
        initMaps();
        initListeners();

        // Read with a default of false, so without the extra both buttons stay visible.
        if (getIntent().getBooleanExtra(EXTRA_FLAG_HIDE_PART_VIEW, false)) {
            // Video frames keep their size and orientation, so rotating and trimming are hidden.
            findViewById(R.id.markee_rotate_button).setVisibility(View.GONE);
            findViewById(R.id.markee_trimming_button).setVisibility(View.GONE);
        }

        // A null key hides every popup, and the line-style button is selected from the configured
        // default.
        changePopup(null, popLayoutMap);
        changeButton(isDashedLine ? "dashed" : "solid", lineTypeButtonMap);
        initColor();
    }

    private void initViews() {
        seekbar = (SeekBar) findViewById(R.id.markee_size_seekbar);
        // Positions 0..28 plus min_progress 2 give sizes 2 to 30.
        seekbar.setMax(28);
        seekbar.setProgress(size - min_progress);
        editText = (EditText) findViewById(R.id.textinput);
        editTextTypefaceButton = (Button) findViewById(R.id.edittext_typeface_button);
        editTextStrokewidthButton = (Button) findViewById(R.id.edittext_strokewidth_button);
        mark_scroll_view = (HorizontalScrollView) findViewById(R.id.markee_mark_scroll_view);
        color_scroll_view = (HorizontalScrollView) findViewById(R.id.markee_color_scroll_view);
        configLayout = findViewById(R.id.markee_config_layout);
    }

    private void initMaps() {
        popLayoutMap.put("mark", (LinearLayout) findViewById(R.id.pop_mark_layout));
        popLayoutMap.put("color", (LinearLayout) findViewById(R.id.pop_color_layout));
        popLayoutMap.put("rotate", (LinearLayout) findViewById(R.id.pop_rotate_layout));
        popLayoutMap.put("history", (LinearLayout) findViewById(R.id.pop_history_layout));

        editTypeButtonMap.put("mark", findViewById(R.id.markee_mark_button));
        editTypeButtonMap.put("color", findViewById(R.id.markee_color_button));
        editTypeButtonMap.put("rotate", findViewById(R.id.markee_rotate_button));
        editTypeButtonMap.put("history", findViewById(R.id.markee_history_button));

        drawTypeButtonMap.put("text", findViewById(R.id.markee_text_button));
        drawTypeButtonMap.put("rect", findViewById(R.id.markee_rect_button));
        drawTypeButtonMap.put("rectfill", findViewById(R.id.markee_rectfill_button));
        drawTypeButtonMap.put("circle", findViewById(R.id.markee_circle_button));
        drawTypeButtonMap.put("circlefill", findViewById(R.id.markee_circlefill_button));
        drawTypeButtonMap.put("line", findViewById(R.id.markee_line_button));
        drawTypeButtonMap.put("arrow", findViewById(R.id.markee_arrow_button));
        drawTypeButtonMap.put("spotlight_rect", findViewById(R.id.markee_spotlight_rect_button));
        drawTypeButtonMap.put("spotlight_circle", findViewById(R.id.markee_spotlight_circle_button));
        drawTypeButtonMap.put("mosaic", findViewById(R.id.markee_mosaic_button));

        lineTypeButtonMap.put("dashed", findViewById(R.id.markee_dashed_button));
        lineTypeButtonMap.put("solid", findViewById(R.id.markee_solid_button));

        colorMap.put("pink", "ff69b4");
        colorMap.put("lightgreen", "90ee90");
        colorMap.put("green", "008000");
        colorMap.put("blue", "0000ff");
        colorMap.put("white", "ffffff");
        colorMap.put("black", "000000");
        colorMap.put("brown", "a52a2a");
        colorMap.put("red", "ff0000");
        colorMap.put("orange", "ffa500");
        colorMap.put("yellow", "ffff00");
        colorMap.put("cyan", "00ffff");
        colorMap.put("gray", "808080");
        colorMap.put("purple", "800080");

        colorButtonMap.put("pink", findViewById(R.id.markee_color_pink));
        colorButtonMap.put("lightgreen", findViewById(R.id.markee_color_lightgreen));
        colorButtonMap.put("green", findViewById(R.id.markee_color_green));
        colorButtonMap.put("blue", findViewById(R.id.markee_color_blue));
        colorButtonMap.put("white", findViewById(R.id.markee_color_white));
        colorButtonMap.put("black", findViewById(R.id.markee_color_black));
        colorButtonMap.put("brown", findViewById(R.id.markee_color_brown));
        colorButtonMap.put("red", findViewById(R.id.markee_color_red));
        colorButtonMap.put("orange", findViewById(R.id.markee_color_orange));
        colorButtonMap.put("yellow", findViewById(R.id.markee_color_yellow));
        colorButtonMap.put("cyan", findViewById(R.id.markee_color_cyan));
        colorButtonMap.put("gray", findViewById(R.id.markee_color_gray));
        colorButtonMap.put("purple", findViewById(R.id.markee_color_purple));
        // Colors each swatch from its hex value; parseColor needs the '#' prefix, so "ff69b4"
        // becomes "#ff69b4".
        for (Map.Entry<String, View> e : colorButtonMap.entrySet()) {
            e.getValue().setBackgroundColor(Color.parseColor("#" + colorMap.get(e.getKey())));
        }
    }

    private void initListeners() {
        // Every handler receives this activity and works through its public fields and methods.
        findViewById(R.id.markee_save_button).setOnClickListener(new MarkeeActivity$1(this));
        findViewById(R.id.markee_mark_button).setOnClickListener(new MarkeeActivity$2(this));
        findViewById(R.id.markee_color_button).setOnClickListener(new MarkeeActivity$3(this));
        findViewById(R.id.markee_rotate_button).setOnClickListener(new MarkeeActivity$4(this));
        findViewById(R.id.markee_trimming_button).setOnClickListener(new MarkeeActivity$5(this));
        findViewById(R.id.markee_history_button).setOnClickListener(new MarkeeActivity$6(this));
        findViewById(R.id.markee_remove_button).setOnClickListener(new MarkeeActivity$7(this));
        findViewById(R.id.markee_mark_left_button).setOnClickListener(new MarkeeActivity$8(this));
        findViewById(R.id.markee_mark_right_button).setOnClickListener(new MarkeeActivity$9(this));
        findViewById(R.id.markee_text_button).setOnClickListener(new MarkeeActivity$10(this));
        findViewById(R.id.markee_rect_button).setOnClickListener(new MarkeeActivity$11(this));
        findViewById(R.id.markee_rectfill_button).setOnClickListener(new MarkeeActivity$12(this));
        findViewById(R.id.markee_circle_button).setOnClickListener(new MarkeeActivity$13(this));
        findViewById(R.id.markee_circlefill_button).setOnClickListener(new MarkeeActivity$14(this));
        findViewById(R.id.markee_line_button).setOnClickListener(new MarkeeActivity$15(this));
        findViewById(R.id.markee_arrow_button).setOnClickListener(new MarkeeActivity$16(this));
        findViewById(R.id.markee_spotlight_rect_button).setOnClickListener(new MarkeeActivity$17(this));
        findViewById(R.id.markee_spotlight_circle_button).setOnClickListener(new MarkeeActivity$18(this));
        findViewById(R.id.markee_mosaic_button).setOnClickListener(new MarkeeActivity$19(this));
        findViewById(R.id.markee_dashed_button).setOnClickListener(new MarkeeActivity$20(this));
        findViewById(R.id.markee_solid_button).setOnClickListener(new MarkeeActivity$21(this));
        findViewById(R.id.markee_color_right_button).setOnClickListener(new MarkeeActivity$22(this));
        findViewById(R.id.markee_color_left_button).setOnClickListener(new MarkeeActivity$23(this));
        findViewById(R.id.markee_color_pink).setOnClickListener(new MarkeeActivity$24(this));
        findViewById(R.id.markee_color_lightgreen).setOnClickListener(new MarkeeActivity$25(this));
        findViewById(R.id.markee_color_green).setOnClickListener(new MarkeeActivity$26(this));
        findViewById(R.id.markee_color_blue).setOnClickListener(new MarkeeActivity$27(this));
        findViewById(R.id.markee_color_white).setOnClickListener(new MarkeeActivity$28(this));
        findViewById(R.id.markee_color_black).setOnClickListener(new MarkeeActivity$29(this));
        findViewById(R.id.markee_color_brown).setOnClickListener(new MarkeeActivity$30(this));
        findViewById(R.id.markee_color_red).setOnClickListener(new MarkeeActivity$31(this));
        findViewById(R.id.markee_color_orange).setOnClickListener(new MarkeeActivity$32(this));
        findViewById(R.id.markee_color_yellow).setOnClickListener(new MarkeeActivity$33(this));
        findViewById(R.id.markee_color_cyan).setOnClickListener(new MarkeeActivity$34(this));
        findViewById(R.id.markee_color_gray).setOnClickListener(new MarkeeActivity$35(this));
        findViewById(R.id.markee_color_purple).setOnClickListener(new MarkeeActivity$36(this));
        seekbar.setOnSeekBarChangeListener(new MarkeeActivity$37(this));
        findViewById(R.id.markee_size_minus_button).setOnClickListener(new MarkeeActivity$38(this));
        findViewById(R.id.markee_size_plus_button).setOnClickListener(new MarkeeActivity$39(this));
        findViewById(R.id.markee_rotate_left_button).setOnClickListener(new MarkeeActivity$40(this));
        findViewById(R.id.markee_rotate_right_button).setOnClickListener(new MarkeeActivity$41(this));
        findViewById(R.id.markee_undo_button).setOnClickListener(new MarkeeActivity$42(this));
        findViewById(R.id.markee_redo_button).setOnClickListener(new MarkeeActivity$43(this));
        findViewById(R.id.edit_text_save_button).setOnClickListener(new MarkeeActivity$44(this));
        editTextTypefaceButton.setOnClickListener(new MarkeeActivity$45(this));
        editTextStrokewidthButton.setOnClickListener(new MarkeeActivity$46(this));
        findViewById(R.id.markee_trim_done_button).setOnClickListener(new MarkeeActivity$47(this));
        findViewById(R.id.markee_config_button).setOnClickListener(new MarkeeActivity$48(this));
        findViewById(R.id.markee_config_close_button).setOnClickListener(new MarkeeActivity$49(this));
    }

    /**
     * Marks the button under key as selected and clears the others; a null key clears all.
     */
    public void changeButton(String key, Map<String, View> buttonMap) {
        // The map key is what calls equals, so a null key safely deselects every button.
        for (Map.Entry<String, View> e : buttonMap.entrySet()) {
            e.getValue().setSelected(e.getKey().equals(key));
        }
    }

    /**
     * Shows the popup under key and hides the others; a null key hides all.
     */
    public void changePopup(String key, Map<String, LinearLayout> layoutMap) {
        // A null key gives false for every entry, so all popups end up GONE.
        for (Map.Entry<String, LinearLayout> e : layoutMap.entrySet()) {
            e.getValue().setVisibility(e.getKey().equals(key) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Makes the color under key the default for new marks and applies it to the selected marks.
     * White gets a black outline, every other color a white one.
     */
    public void changeColor(String key, Map<String, String> map) {
        // An unknown key returns before anything changes, including the defaults.
        String color1 = map.get(key);
        if (color1 == null) {
            return;
        }
        // The comparison is exact and lowercase; colorMap's values are all lowercase, so picking
        // white gives the outline "000000".
        String color2 = "ffffff".equals(color1) ? "000000" : "ffffff";
        config.setDefaultColor1(color1);
        config.setDefaultColor2(color2);
        // The mark being drawn takes the color but adds no history entry.
        MarkElement tempMark = markee.getTempMark();
        if (tempMark != null) {
            tempMark.setColor1(color1);
            tempMark.setColor2(color2);
        }
        // A history snapshot is added only when at least one selected mark was recolored. With
        // none selected, only the defaults change, though the view is redrawn either way.
        boolean changed = false;
        for (MarkElement selectedMark : markee.getSelectedMarks()) {
            selectedMark.setColor1(color1);
            selectedMark.setColor2(color2);
            changed = true;
        }
        if (changed) {
            historyManager.add(markee.clone());
        }
        drawView.invalidate();
    }

    /**
     * Highlights the swatch of the current default color.
     */
    public void initColor() {
        // The default is compared ignoring case. The match is shown at full scale and every other
        // swatch at 0.75, so the default "ff0000" highlights red.
        String current = config.getDefaultColor1();
        for (Map.Entry<String, View> e : colorButtonMap.entrySet()) {
            boolean selected = colorMap.get(e.getKey()).equalsIgnoreCase(current);
            e.getValue().setSelected(selected);
            e.getValue().setScaleX(selected ? 1.0f : 0.75f);
            e.getValue().setScaleY(selected ? 1.0f : 0.75f);
        }
    }

    /**
     * Rows for ConfigFontAdapter: every font by PostScript name, with the current one checked.
     */
    public List<Map<String, Object>> getTypefaceConfigList(String currentPostscript) {
        List<Map<String, Object>> list = new ArrayList<>();
        // A null current name matches no row, so none is checked.
        for (String ps : FontUtils.getPostscriptMap().values()) {
            Map<String, Object> item = new HashMap<>();
            item.put("fontTypeName", ps);
            item.put("checkFlag", ps.equals(currentPostscript));
            list.add(item);
        }
        return list;
    }

    /**
     * Rows for ConfigFontMarginAdapter: every outline width, with the current one checked.
     */
    public List<Map<String, Object>> getFontmarginConfigList(int currentStrokewidth) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Integer width : FontUtils.getStrokewidthMap().keySet()) {
            Map<String, Object> item = new HashMap<>();
            item.put("strokewidth", width);
            // width is unboxed here, so the Integer key is compared by value.
            item.put("checkFlag", width == currentStrokewidth);
            list.add(item);
        }
        return list;
    }

    /**
     * Shows the settings panel (outline shadow on or off) over the canvas.
     */
    public void slideConfigIn() {
        // A single row holds its key, label and current shadow state.
        List<Object[]> items = new ArrayList<>();
        items.add(new Object[] {"drop_shadow", getString(R.string.markee_config_drop_shadow), config.hasShadow()});
        ListView listView = (ListView) findViewById(R.id.markee_config_list);
        listView.setAdapter(new ConfigMainAdapter(this, 0, items));
        // A tap on the row flips the shadow and redraws. It then calls this method again to
        // rebuild the row with the new state, which also replays the slide-in.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            config.changeHasShadow();
            drawView.invalidate();
            slideConfigIn();
        });
        configLayout.setVisibility(View.VISIBLE);
        // The panel starts one width off to the right and slides to 0. If its width is still 0, it
        // appears without moving.
        configLayout.setTranslationX(configLayout.getWidth());
        configLayout.animate().translationX(0).start();
        isIn = true;
    }

    public void slideConfigOut() {
        // Visibility turns GONE only when the slide ends. isIn is cleared at once, so the next
        // back press moves past the panel.
        configLayout.animate().translationX(configLayout.getWidth())
                .withEndAction(() -> configLayout.setVisibility(View.GONE)).start();
        isIn = false;
    }

    /**
     * Called by MarkeeActivity$1$1 once the output images are written.
     */
    public void finishWithResult() {
        // The JSON is read from the live element after the save step has written the images.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_MARKEE, markee.getJson()));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes the open layers one at a time: first the text editor, then trimming, then
        // the settings panel, and only then the screen itself.
        if (findViewById(R.id.edittext_base).getVisibility() == View.VISIBLE) {
            findViewById(R.id.edittext_base).setVisibility(View.GONE);
            markee.setEditingTextMark(null);
            drawView.invalidate();
            return;
        }
        // Removes the trimming view and clears both trim fields, which drops the trim in progress.
        if (trimView != null) {
            ((LinearLayout) findViewById(R.id.trimmingCanvas)).removeAllViews();
            trimView = null;
            trimMarkee = null;
            findViewById(R.id.trimming_layout).setVisibility(View.GONE);
            return;
        }
        if (isIn) {
            slideConfigOut();
            return;
        }
        // The result is set before super.onBackPressed(), which normally finishes the activity.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
