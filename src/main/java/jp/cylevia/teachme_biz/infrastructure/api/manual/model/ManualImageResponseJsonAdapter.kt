/*
 * Converts a ManualImageResponse to and from a JSON object whose only recognised key is
 * url_thumbnail, and passes the string value to Moshi's nullable String adapter. Unknown keys are
 * skipped, so extra fields in the payload are tolerated.
 */
package jp.cylevia.teachme_biz.infrastructure.api.manual.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ManualImageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ManualImageResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url_thumbnail")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")

    override fun toString(): String = "GeneratedJsonAdapter(ManualImageResponse)"

    override fun fromJson(reader: JsonReader): ManualImageResponse {
        var thumbnailUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null and an absent key both leave thumbnailUrl null; if the key appears
                // twice, the last value wins.
                0 -> thumbnailUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ManualImageResponse(
                thumbnailUrl = thumbnailUrl
        )
    }

    /**
     * A null ManualImageResponse is rejected, so callers must wrap this adapter with nullSafe().
     * Whether a null thumbnailUrl is written depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ManualImageResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url_thumbnail")
        nullableStringAdapter.toJson(writer, value.thumbnailUrl)
        writer.endObject()
    }
}
