/*
 * Handles a pick in the font list. It ignores null items, reads the "fontTypeName" entry of the
 * chosen map, and shows that name's display form on editTextTypefaceButton. It then hides the
 * config list and restores the input area, the save button and the edit title.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.Map;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.markee.utils.FontUtils;
import jp.cylevia.teachme_biz.controller.markee.view.ConfigFontAdapter;

public class MarkeeActivity$45$1 implements AdapterView.OnItemClickListener {
	public final MarkeeActivity$45 outer;
	public final ConfigFontAdapter adapter;


	public MarkeeActivity$45$1(MarkeeActivity$45 outer, ConfigFontAdapter adapter) {
		this.outer = outer;
		this.adapter = adapter;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		if (parent.getAdapter().getItem(position) == null) {
			return;
		}
		// The raw Map cast lets the item be read as a string map; an item that is not a Map throws
		// ClassCastException.
		final Map<String, String> typefaceConfig = (Map<String, String>) (Map) adapter.getItem(position);
		final String fontTypeName = typefaceConfig.get("fontTypeName");
		// The button keeps the display name, which MarkeeActivity$45 and MarkeeActivity$44 turn
		// back into a PostScript name.
		outer.markeeActivity.editTextTypefaceButton.setText(FontUtils.getTypefaceNameFromPS(parent.getContext(), fontTypeName));
		outer.markeeActivity.findViewById(R.id.edittext_config_layout).setVisibility(View.GONE);
		outer.markeeActivity.findViewById(R.id.edittext_input_layout).setVisibility(View.VISIBLE);
		outer.markeeActivity.findViewById(R.id.edit_text_save_button).setVisibility(View.VISIBLE);
		((TextView)outer.markeeActivity.findViewById(R.id.edit_text_title)).setText(R.string.edit_text_title);
	}

}
