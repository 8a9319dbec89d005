/*
 * Stores a map point with an optional title, keeping latitude and longitude as ints that count
 * millionths of a degree. Constructors and setters that take degrees, as a double or as text,
 * multiply by 1,000,000 and truncate, while the int setters store millionths unchanged. The degree
 * and text getters divide back, and hasCoordinate tests the stored ints against the ±90 and ±180
 * degree bounds.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import java.io.Serializable;

public class LocationInfo implements Serializable {
	public static final int MAX_LATITUDE = 90 * 1000000;
	public static final int MIN_LATITUDE = -90 * 1000000;
	public static final int MAX_LONGITUDE = 180 * 1000000;
	public static final int MIN_LONGITUDE = -180 * 1000000;
	private static final long serialVersionUID = 1L;
	/**
	 * Integer.MAX_VALUE lies above both maxima, so an unset coordinate makes hasCoordinate and
	 * isValid return false.
	 */
	private int mLatitude = Integer.MAX_VALUE;
	private int mLongitude = Integer.MAX_VALUE;
	private String mTitle;
	public LocationInfo(double latitude, double longitude) {
		setLatitude(latitude);
		setLongitude(longitude);
	}

	public LocationInfo(double latitude, double longitude, String title) {
		setLatitude(latitude);
		setLongitude(longitude);
		setTitle(title);
	}

	public LocationInfo(int latitude, int longitude, String title) {
		setLatitude(latitude);
		setLongitude(longitude);
		setTitle(title);
	}

	/**
	 * A null text skips the setter, so that coordinate keeps its unset sentinel.
	 */
	public LocationInfo(String latitude, String longitude, String title) {
		if (latitude != null) {
			setLatitude(latitude);
		}
		if (longitude != null) {
			setLongitude(longitude);
		}
		setTitle(title);
	}

	@Override
	public boolean equals(Object obj) {
		boolean responce = false;
		if (obj instanceof LocationInfo) {
			LocationInfo locationInfo = (LocationInfo) obj;
			if (mLatitude == locationInfo.mLatitude) {
				if (mLongitude == locationInfo.mLongitude) {
					if (mTitle == null ? locationInfo.mTitle == null : mTitle.equals(locationInfo.mTitle)) {
						responce = true;
					}
				}
			}
		}
		return responce;
	}

	@Override
	public int hashCode() {
		int result = 31 * mLatitude + mLongitude;
		return 31 * result + (mTitle == null ? 0 : mTitle.hashCode());
	}

	/**
	 * クラスをディープコピーして返す
	 * 
	 * @return locationInfo
	 */
	public LocationInfo getDeepCopy(){
		// Passing the raw millionths to the int constructor avoids a second round of scaling and
		// truncation.
		LocationInfo locationInfo = new LocationInfo(mLatitude, mLongitude, mTitle == null ? null : new String(mTitle));
		return locationInfo;
	}

	public int getLatitude() {
		return mLatitude;
	}

	/**
	 * 緯度を度単位で取得
	 * 
	 * @return 緯度
	 */
	public double getLatitudeDegree() {
		return (double) mLatitude / 1000000.0;
	}

	public String getLatitudeText() {
		// Six decimals show every stored digit, e.g. 35681236 gives 35.681236; the decimal
		// separator follows the default locale.
		return String.format("%.6f", getLatitudeDegree());
	}

	public int getLongitude() {
		return mLongitude;
	}

	/**
	 * 経度を度単位で取得
	 * 
	 * @return 経度
	 */
	public double getLongitudeDegree() {
		return (double) mLongitude / 1000000.0;
	}

	public String getLongitudeText() {
		return String.format("%.6f", getLongitudeDegree());
	}

	public String getTitle() {
		return mTitle;
	}

	public boolean hasCoordinate() {
		// The bounds are inclusive, so exactly 90 or 180 degrees counts as a coordinate.
		if (mLatitude > MAX_LATITUDE || mLatitude < MIN_LATITUDE) {
			return false;
		}
		if (mLongitude > MAX_LONGITUDE || mLongitude < MIN_LONGITUDE) {
			return false;
		}
		return true;
	}

	public boolean isValid() {
		return hasCoordinate();
	}

	public void setLatitude(int latitude) {
		mLatitude = latitude;
	}

	public void setLongitude(int longitude) {
		mLongitude = longitude;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public void setLatitude(String latitudeText) {
		// Empty text and the literal word null are read as 0 degrees; any other text that
		// parseDouble rejects throws NumberFormatException.
		if (latitudeText.equals("") || latitudeText.equals("null")) {
			latitudeText = "0";
		}

		// intValue truncates toward zero, e.g. "35.6812369" gives 35681236.9 and stores 35681236,
		// while "-0.0000005" stores 0.
		mLatitude = Double.valueOf(Double.parseDouble(latitudeText) * (double) 1000000)
				.intValue();
	}

	public void setLongitude(String longitudeText) {
		if (longitudeText.equals("") || longitudeText.equals("null")) {
			longitudeText = "0";
		}

		mLongitude = Double.valueOf(Double.parseDouble(longitudeText) * (double) 1000000)
				.intValue();
	}

	public void setLatitude(double latitudeDegree) {
		mLatitude = Double.valueOf(latitudeDegree * (double) 1000000).intValue();
	}

	public void setLongitude(double longitudeDegree) {
		mLongitude = Double.valueOf(longitudeDegree * (double) 1000000).intValue();
	}

}
