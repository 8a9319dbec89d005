/*
 * Handles a pick in the stroke width list. It ignores null items, reads the "strokewidth" entry of
 * the chosen map, and shows its label on editTextStrokewidthButton. It then hides the config list
 * and restores the input area, the save button and the edit title.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.Map;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.markee.utils.FontUtils;
import jp.cylevia.teachme_biz.controller.markee.view.ConfigFontMarginAdapter;

public class MarkeeActivity$46$1 implements AdapterView.OnItemClickListener {
	public final MarkeeActivity$46 outer;
	public final ConfigFontMarginAdapter adapter;


	public MarkeeActivity$46$1(MarkeeActivity$46 outer, ConfigFontMarginAdapter adapter) {
		this.outer = outer;
		this.adapter = adapter;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		if (parent.getAdapter().getItem(position) == null) {
			return;
		}
		final Map<String, Integer> strokeWidthConfig = (Map<String, Integer>) (Map) adapter.getItem(position);
		// Auto-unboxing needs the "strokewidth" entry: a missing key yields null and throws
		// NullPointerException.
		final int strokewidthInt = strokeWidthConfig.get("strokewidth");
		// The label is turned back into an int by FontUtils.getStrokewidth, both when the list
		// reopens and when MarkeeActivity$44 saves.
		outer.markeeActivity.editTextStrokewidthButton.setText(FontUtils.getStrokewidthType(parent.getContext(), strokewidthInt));
		outer.markeeActivity.findViewById(R.id.edittext_config_layout).setVisibility(View.GONE);
		outer.markeeActivity.findViewById(R.id.edittext_input_layout).setVisibility(View.VISIBLE);
		outer.markeeActivity.findViewById(R.id.edit_text_save_button).setVisibility(View.VISIBLE);
		((TextView)outer.markeeActivity.findViewById(R.id.edit_text_title)).setText(R.string.edit_text_title);
	}

}
