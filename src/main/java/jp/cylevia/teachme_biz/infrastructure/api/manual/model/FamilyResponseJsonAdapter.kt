/*
 * Reads and writes FamilyResponse JSON with Moshi, mapping access_count, good_job_count,
 * comment_count and content_updated_at to the class's fields. fromJson walks the object once,
 * keeps each known field in a nullable local, and then builds the result, so the three counts are
 * required while the date may be absent or null. toJson writes all four names in a fixed order and
 * emits the date even when it is null.
 */
package jp.cylevia.teachme_biz.infrastructure.api.manual.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

@Suppress("DEPRECATION", "unused")
class FamilyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FamilyResponse>() {

    /**
     * The order of these names fixes the selectName results 0 to 3 matched in fromJson, so
     * reordering them means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_count", "good_job_count",
        "comment_count", "content_updated_at")

    /**
     * One Int adapter serves all three count fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "numberOfViews")

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, kotlin.collections.emptySet(), "updatedAt")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FamilyResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FamilyResponse {
        var numberOfViews: Int? = null
        var numberOfGoodJobs: Int? = null
        var numberOfComment: Int? = null
        var updatedAt: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a count throws here, before the object has been read
                // to its end.
                0 -> numberOfViews = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfViews", "access_count", reader)
                1 -> numberOfGoodJobs = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfGoodJobs", "good_job_count", reader)
                2 -> numberOfComment = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfComment", "comment_count", reader)
                3 -> updatedAt = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // This lets extra fields from the server pass without failing the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A count that never appeared throws a missing-property error here, while updatedAt simply
        // stays null.
        return FamilyResponse(
            numberOfViews = numberOfViews ?: throw Util.missingProperty("numberOfViews", "access_count", reader),
            numberOfGoodJobs = numberOfGoodJobs ?: throw Util.missingProperty("numberOfGoodJobs", "good_job_count", reader),
            numberOfComment = numberOfComment ?: throw Util.missingProperty("numberOfComment", "comment_count", reader),
            updatedAt = updatedAt
        )
    }

    override fun toJson(writer: JsonWriter, value: FamilyResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_count")
        intAdapter.toJson(writer, value.numberOfViews)
        writer.name("good_job_count")
        intAdapter.toJson(writer, value.numberOfGoodJobs)
        writer.name("comment_count")
        intAdapter.toJson(writer, value.numberOfComment)
        writer.name("content_updated_at")
        nullableDateAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }
}
