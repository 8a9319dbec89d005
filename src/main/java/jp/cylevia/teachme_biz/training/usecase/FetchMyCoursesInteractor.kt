/*
 * Lists the assigned courses of the user returned by the user repository. The user is fetched
 * first because its id keys the course lookup, and both are returned.
 */
package jp.cylevia.teachme_biz.training.usecase

import jp.cylevia.teachme_biz.training.domain.repository.ICourseRepository
import jp.cylevia.teachme_biz.training.domain.repository.IUserRepository

class FetchMyCoursesInteractor(
    private val courseRepository: ICourseRepository,
    private val userRepository: IUserRepository
): FetchMyCoursesUseCase {
    override suspend fun execute(): FetchMyCoursesUseCaseOutput {
        val user = userRepository.fetchUser()
        val assignedCourses = courseRepository.findAll(user.id)

        return FetchMyCoursesUseCaseOutput(assignedCourses, user)
    }
}
