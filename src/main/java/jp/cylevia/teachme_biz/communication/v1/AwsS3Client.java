/*
 * Sends a local video file to S3 as a multipart form POST signed with values issued by the API,
 * and returns the HTTP status only when the reply says it came from S3. uploadVideo runs
 * synchronously and builds a fresh OkHttp client for each call, so it blocks its caller until the
 * upload ends or fails.
 */
package jp.cylevia.teachme_biz.communication.v1;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.io.IOException;

import jp.cylevia.teachme_biz.common_api.Timeout;
import jp.cylevia.teachme_biz.controller.exception.InvalidFileException;
import jp.cylevia.teachme_biz.controller.exception.UnreachableRequestException;
import jp.cylevia.teachme_biz.controller.videoedit.VideoFilePathUtil;
import jp.cylevia.teachme_biz.model.modelobject.video.AwsS3AuthInfo;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * AwsS3へアクセスするためのクライアント
 */
@Instrumented
public class AwsS3Client {

	/**
	 * AwsS3用のレスポンスか判定する
	 */
	public final boolean isFromAws(Response response) {
		// The Server header must match exactly; a missing header or any other value, even one
		// differing only in case, gives false.
		String server = response.header("Server");
		if (server != null && "AmazonS3".equals(server)) {
			return true;
		}
		return false;
	}

    /**
     * 動画をアップロードする（同期）
     * @param awsS3AuthInfo APIからとれるAWSの情報
     * @param filePath アップロードするファイルのパス
     * @param urlS3 アップロード先のURL
     * @return レスポンスコード
     * @throws IOException 通信に失敗した場合
     */
	public int uploadVideo(AwsS3AuthInfo awsS3AuthInfo, @NonNull String filePath, HttpUrl urlS3) throws IOException {
	    // Checked before any network work, so a non-video path throws InvalidFileException without
	    // sending anything.
	    if (!VideoFilePathUtil.INSTANCE.isVideoFilePath(filePath)) {
            throw new InvalidFileException();
        }

        File originalFile = new File(filePath);

		// The policy, credential and signature fields come from the API; success_action_status 201
		// makes S3 answer 201 instead of its default 204, and the file part goes last because S3
		// ignores form fields after the file.
		RequestBody requestBody = new MultipartBody.Builder()
				.addFormDataPart("success_action_status", String.valueOf(201))
				.addFormDataPart("key", awsS3AuthInfo.getKey())
				.addFormDataPart("policy", awsS3AuthInfo.getPolicy())
				.addFormDataPart("x-amz-algorithm", awsS3AuthInfo.getAlgorithm())
				.addFormDataPart("x-amz-credential", awsS3AuthInfo.getCredential())
				.addFormDataPart("x-amz-date", awsS3AuthInfo.getDate())
				.addFormDataPart("x-amz-signature", awsS3AuthInfo.getSignature())
				.addFormDataPart(
						"file",
						originalFile.getName(),
						RequestBody.create(MediaType.parse("video/*"), originalFile))
				.build();
		Request request = new Request.Builder().post(requestBody).url(urlS3).build();

		HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
		// At Level.NONE the interceptor passes traffic through without logging headers or the
		// video body.
		logging.setLevel(HttpLoggingInterceptor.Level.NONE);
		// Only connect and write timeouts are set from the shared Timeout values, so the read
		// timeout stays at OkHttp's default.
		OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(Timeout.CONNECT.value, Timeout.CONNECT.unit)
				.writeTimeout(Timeout.WRITE.value, Timeout.WRITE.unit)
				.addNetworkInterceptor(logging)
				.build();
		// Blocks the calling thread; connection failures and timeouts surface as IOException to
		// the caller.
		Response response = client.newCall(request).execute();

		if (isFromAws(response)) {
			// AwsS3用のリクエストであればレスポンスコードを返す
			return response.code();
		} else {
			// AwsS3用のリクエストでなければ、例外を投げる。
			throw new UnreachableRequestException();
		}
	}
}
