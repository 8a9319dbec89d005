/*
 * Locks phones to portrait and leaves tablets free to rotate.
 */
package jp.cylevia.teachme_biz.controller.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;

public class Activities {
	@SuppressLint("SourceLockedOrientationActivity")
	public static void fixScreenIfNeeded(Activity activity){
		if(TMDeviceInfo.getDevice() == TMDeviceInfo.Device.TABLET) return;
		
		// An IllegalStateException from setRequestedOrientation is swallowed, so the activity
		// keeps whatever orientation it had.
		try{
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		} catch(IllegalStateException e){
		}
	}
}
