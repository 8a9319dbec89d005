/*
 * Declares the training REST endpoints for Retrofit, which generates the implementation. Every
 * call is a suspend function that returns a Response, so the HTTP status and error body stay
 * available to the caller instead of a non-2xx reply being thrown. Transport failures still throw.
 * The paths have no leading slash, so they resolve under the path of the base URL.
 */
package jp.cylevia.teachme_biz.training_api

import jp.cylevia.teachme_biz.training_api.model.AssignmentRootResponse
import jp.cylevia.teachme_biz.training_api.model.CoursesProgressRootResponse
import jp.cylevia.teachme_biz.training_api.model.manual.AssignedManualResponse
import jp.cylevia.teachme_biz.training_api.model.manual.UpdatedAssignedManualResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface TrainingApi {

    /**
     * Lists a student's assignments. User ids are Int here, while assignment and manual ids are
     * Long.
     */
    @GET("api/training/v1/students/{user_id}/assignments")
    suspend fun fetchMyCourses(@Path("user_id") userId: Int): Response<List<AssignmentRootResponse>>

    @GET("api/training/v1/assignments/{assignment_id}")
    suspend fun fetchMyCourse(@Path("assignment_id") assignmentId: Long): Response<AssignmentRootResponse>

    @GET("api/training/v1/students/{user_id}")
    suspend fun fetchCoursesProgress(@Path("user_id") userId: Int): Response<CoursesProgressRootResponse>

    @GET("api/training/v1/assignments/{assignment_id}/manuals")
    suspend fun fetchAssignedManualsBy(@Path("assignment_id") assignmentId: Long): Response<List<AssignedManualResponse>>

    /**
     * The body type is nullable, so a successful reply may still carry no manual.
     */
    @GET("api/training/v1/assignments/{assignment_id}/manuals/{manual_id}")
    suspend fun fetchAssignedManual(@Path("assignment_id") assignmentId: Long,
                                    @Path("manual_id") manualId: Long): Response<AssignedManualResponse?>

    /**
     * These three PATCH calls send no request body, and the target status is chosen only by the
     * path. This one uses the bare manual path, while the next two add a learning or complete
     * suffix.
     */
    @PATCH("api/training/v1/assignments/{assignment_id}/manuals/{manual_id}")
    suspend fun updateAssignedManualStatus(@Path("assignment_id") assignmentId: Long,
                                           @Path("manual_id") manualId: Long): Response<UpdatedAssignedManualResponse>

    @PATCH("api/training/v1/assignments/{assignment_id}/manuals/{manual_id}/learning")
    suspend fun updateAssignedManualStatusToLearning(@Path("assignment_id") assignmentId: Long,
                                                     @Path("manual_id") manualId: Long): Response<UpdatedAssignedManualResponse>

    @PATCH("api/training/v1/assignments/{assignment_id}/manuals/{manual_id}/complete")
    suspend fun updateAssignedManualStatusToCompletion(@Path("assignment_id") assignmentId: Long,
                                                       @Path("manual_id") manualId: Long): Response<UpdatedAssignedManualResponse>
}
