package jp.cylevia.teachme_biz.model.modelobject.task

import jp.cylevia.teachme_biz.model.modelobject.Task

object TaskSort {
    fun sort(list: List<Task>): List<Task> {
        val compareId = compareBy<Task> { it.startLine }.reversed()
        val compareByDeadline = Comparator(this::compareByDeadline)
        // Larger startLine comes first; tasks with equal startLine are ordered by ascending
        // deadline (none last).
        return list.sortedWith(compareId.then(compareByDeadline))
    }

    private fun compareByDeadline(a: Task, b: Task): Int {
        // a task without a deadline comes after those with one
        return nullsLast<java.util.Date>().compare(a.deadline, b.deadline)
    }
}
