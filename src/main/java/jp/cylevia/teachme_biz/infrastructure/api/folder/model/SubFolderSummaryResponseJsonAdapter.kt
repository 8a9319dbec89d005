package jp.cylevia.teachme_biz.infrastructure.api.folder.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes SubFolderSummaryResponse, mapping title to name and published_contents_count to
 * numberOfPublishedManuals.
 */
class SubFolderSummaryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubFolderSummaryResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("id", "title", "published_contents_count")
    val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id"
    )
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )
    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "numberOfPublishedManuals"
    )

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("SubFolderSummaryResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SubFolderSummaryResponse {
        var id: Long? = null
        var name: String? = null
        var numberOfPublishedManuals: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "id", "id", reader
                        )
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "name", "title", reader
                        )
                }
                2 -> {
                    numberOfPublishedManuals = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "numberOfPublishedManuals",
                            "published_contents_count",
                            reader
                        )
                }
            }
        }
        reader.endObject()
        return SubFolderSummaryResponse(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            ),
            name = name ?: throw Util.missingProperty(
                "name",
                "title",
                reader
            ),
            numberOfPublishedManuals = numberOfPublishedManuals ?: throw Util.missingProperty(
                "numberOfPublishedManuals",
                "published_contents_count",
                reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubFolderSummaryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.name)
        writer.name("published_contents_count")
        intAdapter.toJson(writer, value_.numberOfPublishedManuals)
        writer.endObject()
    }

}
