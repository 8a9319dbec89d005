/*
 * Holds an audio attachment's id and one chosen URL with its format, and lazily picks that URL
 * from whichever per-format JSON field is set; getUrl, getFormat and needUpload each call adapt
 * first, while setUrl sets the URL and format together.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import jp.cylevia.teachme_biz.controller.util.Strings;

public class TMAudio implements Serializable {
	private static final long serialVersionUID = 1L;

	@SerializedName(value = "url_mp3_transcoded")
	private String mUrlMp3Transcoded;

	@SerializedName(value = "url_m4a")
	private String mUrlM4a;

	@SerializedName(value = "url_wav")
	private String mUrlWav;

	/**
	 * ファイルフォーマット
	 *
	 */
	public enum TMAudioFormat {
		WAV(0),
		MP3(1),
		M4A(2),
		;

		private int mValue = 0;

		TMAudioFormat(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}

		public static TMAudioFormat getAudioFormat(int value) {
			switch (value) {
			case 0:
				return WAV;
			case 1:
				return MP3;
			case 2:
				return M4A;
			default:
				// Unknown codes fall back to WAV, while a new TMAudio starts as MP3.
				return WAV;
			}
		}
	}

	/**
	 * 音声ファイルのID
	 */
	@SerializedName("id")
	private int mId = -1;

	/**
	 * 音声ファイルのURL
	 */
	private String mUrl = "";

	private TMAudioFormat mFormat = TMAudioFormat.MP3;

	/**
	 * 深いコピーを行う。
	 * @return コピーされたインスタンス
	 */
	public TMAudio getDeepCopy() {
		// Copies only the id, mUrl and mFormat, reading the fields without calling adapt, so the
		// three per-format URLs are not carried over.
		TMAudio audio = new TMAudio();

        audio.setId(mId);

        if (this.mUrl != null) {
        		audio.setUrl(new String(this.mUrl), mFormat);
        }

        return audio;
    }

	public TMAudioFormat getFormat() {
		adapt();

		return mFormat;
	}

	public int getId() {
		return mId;
	}

	public String getUrl() {
		adapt();

		return mUrl;
	}

	public boolean needUpload() {
		adapt();

    	// With the default id of -1 and a URL of "a.m4a" this is true; once an id of 0 or more is
    	// set it is false.
    	return mId < 0 && mUrl != null && !mUrl.isEmpty();
    }

	public void setId(int value) {
		mId = value;
	}

	public void setUrl(String value, TMAudioFormat format) {
		this.mUrl = value;
		mFormat = format;
	}

	/**
	 * Leaves a non-empty mUrl alone; otherwise takes the first non-empty of MP3, M4A and WAV, and
	 * if none is set, mUrl stays empty and mFormat is unchanged.
	 */
	private void adapt() {
		if (!Strings.isNullOrEmpty(mUrl)) {
			return;
		}

		if (!Strings.isNullOrEmpty(mUrlMp3Transcoded)) {
			mUrl = mUrlMp3Transcoded;
			mFormat = TMAudioFormat.MP3;
		} else if (!Strings.isNullOrEmpty(mUrlM4a)) {
			mUrl = mUrlM4a;
			mFormat = TMAudioFormat.M4A;
		} else if (!Strings.isNullOrEmpty(mUrlWav)) {
			mUrl = mUrlWav;
			mFormat = TMAudioFormat.WAV;
		}
	}
}
