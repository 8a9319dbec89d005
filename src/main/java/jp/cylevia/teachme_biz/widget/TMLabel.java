package jp.cylevia.teachme_biz.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 画像の上などに重ねる小さなラベル (状態表示).
 * The text, its colour and the label colour are set together with {@link #setText(int, int, int)}.
 */
public class TMLabel extends AppCompatTextView {

	public TMLabel(Context context) {
		this(context, null);
	}

	public TMLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
		int paddingH = dpToPx(6);
		int paddingV = dpToPx(2);
		setPadding(paddingH, paddingV, paddingH, paddingV);
		setGravity(Gravity.CENTER);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		setSingleLine(true);
	}

	/**
	 * @param textId      label text
	 * @param textColor   text colour
	 * @param labelColor  background colour of the label
	 */
	public void setText(@StringRes int textId, @ColorInt int textColor, @ColorInt int labelColor) {
		setText(textId);
		setTextColor(textColor);
		GradientDrawable background = new GradientDrawable();
		background.setColor(labelColor);
		background.setCornerRadius(dpToPx(3));
		setBackground(background);
	}

	private int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}
}
