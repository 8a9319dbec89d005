/*
 * Media file extensions, each stored with its leading dot; for example, MP4.getString() returns
 * ".mp4".
 */
package jp.cylevia.teachme_biz.controller.util;

public enum Extension{
	/** JPEG形式の画像ファイル  */
	JPG(".jpg"),
	/** MPEG-4形式の映像ファイル  */
	MP4(".mp4"),
	/** 3GPP形式の映像ファイル  */
	ThreeGP(".3gp");
	
	public final String string;

	Extension(String string){
		this.string = string;
	}
	
	public String getString(){
		return this.string;
	}
}
