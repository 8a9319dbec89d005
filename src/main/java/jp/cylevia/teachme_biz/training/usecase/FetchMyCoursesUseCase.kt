package jp.cylevia.teachme_biz.training.usecase

/**
 * Contract for fetching assigned courses together with the user they belong to.
 */
interface FetchMyCoursesUseCase {
    suspend fun execute(): FetchMyCoursesUseCaseOutput
}
