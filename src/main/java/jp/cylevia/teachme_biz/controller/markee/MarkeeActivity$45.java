/*
 * Opens the font chooser. It hides the text input and save button and shows the config list titled
 * config_title_font. It fills the list with a ConfigFontAdapter over getTypefaceConfigList, which
 * is passed the PostScript name for the current label of editTextTypefaceButton.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.markee.utils.FontUtils;
import jp.cylevia.teachme_biz.controller.markee.view.ConfigFontAdapter;

public class MarkeeActivity$45 implements View.OnClickListener {
  
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$45(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

  @Override
  public void onClick(View view) {
      markeeActivity.findViewById(R.id.edittext_config_layout).setVisibility(View.VISIBLE);
      markeeActivity.findViewById(R.id.edittext_input_layout).setVisibility(View.GONE);
      markeeActivity.findViewById(R.id.edit_text_save_button).setVisibility(View.GONE);
      ((TextView)markeeActivity.findViewById(R.id.edit_text_title)).setText(R.string.config_title_font);
      
	  final ListView configView = (ListView)markeeActivity.findViewById(R.id.edittext_config_view);
	  final ConfigFontAdapter configFontAdapter = new ConfigFontAdapter(
		      view.getContext(), 0, 
		      markeeActivity.getTypefaceConfigList(
		    		  FontUtils.getPostscriptFromName(
		    			view.getContext(),
		    			markeeActivity.editTextTypefaceButton.getText().toString())
		    		  ));
      // A new adapter is built on each open, so the list reflects the label at that moment.
      configView.setAdapter(configFontAdapter);
      // The listener gets this same adapter instance, so a selection reads its item from the list
      // it was built from. Each open replaces the previous listener.
      configView.setOnItemClickListener(new MarkeeActivity$45$1(this, configFontAdapter));
  }
  
}
