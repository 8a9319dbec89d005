/*
 * Opens the stroke width chooser. It hides the text input and save button and shows the config
 * list titled config_title_fontmargin. It fills the list with a ConfigFontMarginAdapter over
 * getFontmarginConfigList, which is passed the int that FontUtils.getStrokewidth reads from the
 * current editTextStrokewidthButton label.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.markee.utils.FontUtils;
import jp.cylevia.teachme_biz.controller.markee.view.ConfigFontMarginAdapter;

public class MarkeeActivity$46 implements View.OnClickListener {
  
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$46(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

  @Override
  public void onClick(View view) {
      markeeActivity.findViewById(R.id.edittext_config_layout).setVisibility(View.VISIBLE);
      markeeActivity.findViewById(R.id.edittext_input_layout).setVisibility(View.GONE);
      markeeActivity.findViewById(R.id.edit_text_save_button).setVisibility(View.GONE);
      ((TextView)markeeActivity.findViewById(R.id.edit_text_title)).setText(R.string.config_title_fontmargin);
	  final ListView configView = (ListView)markeeActivity.findViewById(R.id.edittext_config_view);
      final ConfigFontMarginAdapter configFontAdapter = new ConfigFontMarginAdapter(
		      view.getContext(), 0, 
		      markeeActivity.getFontmarginConfigList(
            		  FontUtils.getStrokewidth(
            			view.getContext(), 
            			markeeActivity.editTextStrokewidthButton.getText().toString())
            		  ));
	  configView.setAdapter(configFontAdapter);
	  // The listener gets this same adapter instance, so a selection reads its item from the list
	  // it was built from. Each open replaces the previous listener.
	  configView.setOnItemClickListener(new MarkeeActivity$46$1(this, configFontAdapter));
  }

}
