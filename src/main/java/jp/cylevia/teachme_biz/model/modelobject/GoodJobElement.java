/*
 * Holds one entry with an owner id, a family id, a name, an image and an update time. The time
 * arrives as a UTC timestamp string in the form yyyy-MM-dd'T'HH:mm:ss'Z' and is handed back as
 * display text. Until setUpdateTime succeeds, getUpdateTime returns an empty string.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import java.util.TimeZone;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.cylevia.teachme_biz.controller.util.LogUtil;

public class GoodJobElement implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private int		mOwnerId 	= -1;
	private String	mName 		= "";
	private Date	mUpdateTime = null;
	private TmCommonImage	mImage 		= null;
	private int		mFamilyId 	= -1;
	
	public int		getFamilyId() {return mFamilyId;}
	public TmCommonImage	getImage() {return mImage;}
	public String	getName() {return mName;}
	public int		getOwnerId() {return mOwnerId;}
	
	public void setFamilyId(int familyId) {mFamilyId = familyId;}
	public void setImage(TmCommonImage image) {mImage = image;}
	public void setName(String name) {mName = name;}
	public void setOwnerId(int ownerId) {mOwnerId = ownerId;}

	public String getUpdateTime() {
		// No time zone is set here, so a time parsed as UTC is shown in the default time zone,
		// shifted by the local offset.
		SimpleDateFormat 	sdf 			= new SimpleDateFormat("yyyy/MM/dd HH:mm");;
		String 				updateTimeStr 	= "";
		if(mUpdateTime != null) {
			updateTimeStr = sdf.format(mUpdateTime);
		}
		
		return updateTimeStr;
	}
	
	public void setUpdateTime(String time) {

		SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss'Z'");
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

		// When parsing fails, the stack trace is logged and the earlier time stays in place, so
		// bad text does not clear a previous value.
		try {
			mUpdateTime 	= sdf.parse(time);
		} catch (ParseException e) {
			LogUtil.stackTrace(e);
		}
	}
}
