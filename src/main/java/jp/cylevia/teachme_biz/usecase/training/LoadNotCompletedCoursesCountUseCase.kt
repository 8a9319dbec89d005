/*
 * Looks up the current user through the user repository, then asks the course repository for that
 * user's assigned-course progress and returns it unchanged. The two suspending calls run in order,
 * since the progress lookup needs the user's id.
 */
package jp.cylevia.teachme_biz.usecase.training

import jp.cylevia.teachme_biz.training.domain.model.AssignedCoursesProgress
import jp.cylevia.teachme_biz.training.domain.repository.ICourseRepository
import jp.cylevia.teachme_biz.training.domain.repository.IUserRepository

class LoadNotCompletedCoursesCountUseCase(
    private val courseRepository: ICourseRepository,
    private val userRepository: IUserRepository,
) {

    suspend fun execute(): AssignedCoursesProgress {
        val user = userRepository.loadUser()
        return courseRepository.findCoursesProgress(user.id)
    }
}
