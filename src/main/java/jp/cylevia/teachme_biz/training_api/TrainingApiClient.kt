/*
 * Turns calls to the Retrofit TrainingApi into suspend methods that either return the response
 * body or throw. Each method passes the Retrofit Response to one of two unwrap helpers, which
 * throw the error built by CourseApiErrorHandler or AssignedManualApiErrorHandler for any status
 * other than 200. All calls share one OkHttp client. It attaches a bearer token from
 * jsonWebTokenProvider to every request, and when the server demands authentication it refreshes
 * the token and retries. Bodies are parsed by a Gson set up for snake_case keys and a fixed date
 * format.
 */
package jp.cylevia.teachme_biz.training_api

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.Instrumented
import jp.cylevia.teachme_biz.training_api.model.AssignmentRootResponse
import jp.cylevia.teachme_biz.training_api.model.CoursesProgressRootResponse
import jp.cylevia.teachme_biz.training_api.model.manual.AssignedManualResponse
import jp.cylevia.teachme_biz.training_api.model.manual.UpdatedAssignedManualResponse
import java.io.IOException
import java.net.HttpURLConnection
import okhttp3.Authenticator
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Instrumented
class TrainingApiClient(@JvmField val jsonWebTokenProvider: IJsonWebTokenProvider, url: HttpUrl) {
    /**
     * Built in the constructor after jsonWebTokenProvider is already set, and the client reads the
     * token again on every request rather than once here.
     */
    @JvmField
    val api = initializeTrainingApi(url)

    suspend fun fetchMyCourse(assignmentId: Long): AssignmentRootResponse {
        return unwrapCourseResponse(api.fetchMyCourse(assignmentId))
    }

    suspend fun updateAssignedManualToCompletion(assignmentId: Long, manualId: Long): UpdatedAssignedManualResponse {
        return unwrapAssignedManualResponse(api.updateAssignedManualStatusToCompletion(assignmentId, manualId))
    }

    suspend fun updateAssignedManualToLearning(assignmentId: Long, manualId: Long): UpdatedAssignedManualResponse {
        return unwrapAssignedManualResponse(api.updateAssignedManualStatusToLearning(assignmentId, manualId))
    }

    suspend fun fetchCoursesProgress(userId: Int): CoursesProgressRootResponse {
        return unwrapCourseResponse(api.fetchCoursesProgress(userId))
    }

    suspend fun fetchAssignedManualsBy(assignmentId: Long): List<AssignedManualResponse> {
        return unwrapCourseResponse(api.fetchAssignedManualsBy(assignmentId))
    }

    suspend fun fetchAssignedManualBy(assignmentId: Long, manualId: Long): AssignedManualResponse {
        // The second !! throws NullPointerException if the unwrapped manual is null.
        return unwrapAssignedManualResponse(api.fetchAssignedManual(assignmentId, manualId))!!
    }

    suspend fun fetchMyCourses(userId: Int): List<AssignmentRootResponse> {
        return unwrapCourseResponse(api.fetchMyCourses(userId))
    }

    /**
     * Any status other than 200, including other 2xx codes such as 201 or 204, becomes the
     * exception built by AssignedManualApiErrorHandler, and a 200 with no body throws
     * NullPointerException.
     */
    fun <T> unwrapAssignedManualResponse(response: Response<T>): T {
        if (response.code() != HttpURLConnection.HTTP_OK) {
            throw AssignedManualApiErrorHandler().handleError(response.code())
        }
        return response.body()!!
    }

    /**
     * Same rule as unwrapAssignedManualResponse, but the status code is mapped by
     * CourseApiErrorHandler instead.
     */
    fun <T> unwrapCourseResponse(response: Response<T>): T {
        if (response.code() != HttpURLConnection.HTTP_OK) {
            throw CourseApiErrorHandler().handleError(response.code())
        }
        return response.body()!!
    }

    fun initializeTrainingApi(url: HttpUrl): TrainingApi {
        return Retrofit.Builder()
            .client(initializeOkHttpClient())
            .baseUrl(url)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(initializeGson()))
            .build()
            .create(TrainingApi::class.java)
    }

    fun initializeOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                // Runs before every call, so each request carries the token that is current when
                // it is sent.
                chain.proceed(addHeadersToRequest(request))
            }
            .authenticator(object : Authenticator {
                // OkHttp calls this when a response asks for authentication, such as a 401, and
                // sends the returned request as the retry.
                override fun authenticate(route: Route?, response: okhttp3.Response): Request {
                    // Block until the token refresh has finished, then retry with the new token.
                    // blockingGet returns a refresh error instead of throwing it.
                    try {
                        val error = jsonWebTokenProvider.refresh().blockingGet()
                        // This IOException is not a RuntimeException, so the catch below lets it
                        // escape and the call fails with it.
                        if (error != null) throw IOException(error)
                    } catch (e: RuntimeException) {
                        // On interrupt the wait is dropped and the refresh disposed, and the retry
                        // uses whatever token get() returns at that point.
                    }
                    return addHeadersToRequest(response.request)
                }
            })
            .addNetworkInterceptor(initializeHttpLoggingInterceptor())
            .build()
    }

    fun initializeHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        // Level NONE makes the interceptor log nothing while it stays in the chain.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return loggingInterceptor
    }

    fun initializeGson(): Gson {
        // Lenient parsing accepts slightly malformed JSON, and the naming policy maps a field
        // named assignmentId to the key assignment_id.
        return GsonBuilder()
            .setLenient()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .setDateFormat(DATETIME_FORMAT)
            .create()
    }

    fun addHeadersToRequest(request: Request): Request {
        // A null token strips any authorization header, so the request goes out without
        // credentials; otherwise header() replaces it, so token abc gives Bearer abc.
        val token = jsonWebTokenProvider.get()
            ?: return request.newBuilder().removeHeader(HEADER_KEY_AUTHORIZATION).build()
        return request.newBuilder()
            .header(HEADER_KEY_AUTHORIZATION, BEARER_TOKEN_PREFIX + token)
            .build()
    }

    companion object {
        /**
         * The z letter parses a general time zone such as GMT.
         */
        private const val DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssz"
        private const val HEADER_KEY_AUTHORIZATION = "authorization"
        private const val BEARER_TOKEN_PREFIX = "Bearer "
    }
}
