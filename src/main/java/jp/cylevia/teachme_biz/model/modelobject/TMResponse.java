/*
 * Pairs a status code with its raw JSON body; each getJson* call parses the body afresh and
 * returns null, instead of throwing, when the body is null or is not the requested JSON kind.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TMResponse {
	private int mStatusCode;
	private String mJson;
	public TMResponse(int statusCode, String json) {
		mStatusCode = statusCode;
		mJson = json;
	}

	
	
/**
	 * @return json
	 */
	public String getJson() {
		return mJson;
	}

    public JSONArray getJsonArray() throws IOException {
		JSONArray jsona;

		if (mJson == null) {
			return null;
		}

		try {
			jsona = new JSONArray(mJson);
		}
		catch (JSONException je) {
			return null;
		}

		return jsona;
	}



	public JSONObject getJsonObject() {
		JSONObject json;

		if (mJson == null) {
			return null;
		}

		try {
			json = new JSONObject(mJson);
		}
		catch (JSONException je) {
			return null;
		}

		return json;
	}
	
	/**
	 * @return statusCode
	 */
	public int getStatusCode() {
		return mStatusCode;
	}

    @Override
    public String toString() {
    	// Joins the code and the body with a comma, so 200 and {} give "200,{}".
    	return mStatusCode + "," + mJson;
	}
}
