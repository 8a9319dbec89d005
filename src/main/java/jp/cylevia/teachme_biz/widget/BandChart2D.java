/*
 * Two-band chart view: the constructor inflates band_chart_2d into this LinearLayout and fills the
 * label and both band colors from XML attributes, and setRatio later divides space between the
 * bands by layout weight.
 */
package jp.cylevia.teachme_biz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.util.Strings;

/**
 * 2つの要素を持つバンドチャートComponentです。
 */
public class BandChart2D extends LinearLayout {
    public View firstView;
    public View secondView;

    public BandChart2D(Context context, AttributeSet attrs) {
        super(context, attrs);
        final View view = LayoutInflater.from(context).inflate(R.layout.band_chart_2d, this);
        // Styleable indices read below: 1 is the label text, 0 the first band color and 2 the
        // second. Absent colors fall back to blue_light and gray_for_task_chart, and an absent
        // label becomes empty text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.jp_cylevia_teachme_biz_widget_BandChart2D);

        // label
        ((TextView) view.findViewById(R.id.label_text)).setText(
                Strings.nullToEmpty(typedArray.getString(1)));

        // first element
        firstView = view.findViewById(R.id.first_band_view);
        int firstColor = typedArray.getColor(0,
                ContextCompat.getColor(getContext(), R.color.blue_light));
        firstView.setBackgroundColor(firstColor);

        // second element
        secondView = view.findViewById(R.id.second_band_view);
        int secondColor = typedArray.getColor(2,
                ContextCompat.getColor(getContext(), R.color.gray_for_task_chart));
        secondView.setBackgroundColor(secondColor);

        // Must follow the last attribute read, since the TypedArray is not usable after recycling.
        typedArray.recycle();
    }

    /**
     * Arguments come in the order second, then first. Weights are relative: setRatio(1, 3) gives
     * the first band weight 3 and the second weight 1, so the first band gets three quarters of
     * the space that weights share out.
     */
    public void setRatio(int secondRatio, int firstRatio) {
        LayoutParams layoutParams = (LayoutParams) firstView.getLayoutParams();
        layoutParams.weight = firstRatio;
        firstView.setLayoutParams(layoutParams);
        layoutParams = (LayoutParams) secondView.getLayoutParams();
        layoutParams.weight = secondRatio;
        secondView.setLayoutParams(layoutParams);
    }

}
