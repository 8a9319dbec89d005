/*
 * Turns the gallery's ticked thumbnails into a list of files, hands that list back to the caller
 * as the activity result, and closes the gallery.
 */
package jp.cylevia.teachme_biz.controller.media;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

public class ConfirmSelectionListener implements View.OnClickListener {
	
	private final MultiSelectGalleryActivity activity;

	public ConfirmSelectionListener(MultiSelectGalleryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// thumbnailsselection and arrPath are read as parallel arrays, so index i of one says
		// whether the path at index i of the other was chosen. With nothing ticked, an empty list
		// is still returned with RESULT_OK.
		final int size = this.activity.thumbnailsselection.length;
		final ArrayList<File> files = new ArrayList<File>();
		
		for(int i = 0; i < size; i++){
			if(this.activity.thumbnailsselection[i]){
				final File file = new File(this.activity.arrPath[i]);
				files.add(file);
			}
		}
		
		final Intent data = new Intent();
		data.putExtra("file_list", files);
		this.activity.setResult(Activity.RESULT_OK, data);
		this.activity.finish();
	}
	
}
