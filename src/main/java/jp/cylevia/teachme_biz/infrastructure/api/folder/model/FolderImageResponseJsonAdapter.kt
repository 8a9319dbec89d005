/*
 * Reads and writes the two-key image object ("id", "url_thumbnail") as FolderImageResponse. While
 * scanning, values are collected into locals, and both are checked only after the object closes.
 * Both values are required, so an explicit null or an absent key throws instead of producing a
 * partial image.
 */
package jp.cylevia.teachme_biz.infrastructure.api.folder.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FolderImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FolderImageResponse>() {
    // Metadata
    val options: JsonReader.Options = JsonReader.Options.of("id", "url_thumbnail")
    val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id"
    )
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "thumbnailUrl"
    )

    /**
     * The string returned is "GeneratedJsonAdapter(FolderImageResponse)"; 42 is only the initial
     * buffer capacity.
     */
    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("FolderImageResponse")
            append(')')
        }
    }


    override fun fromJson(reader: JsonReader): FolderImageResponse {
        var id: Long? = null
        var thumbnailUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than the two options are skipped together with their values, so
                    // added fields do not break decoding.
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
                    // A JSON null for "url_thumbnail" throws at once; if the key appears twice,
                    // its last value wins.
                    thumbnailUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "thumbnailUrl", "url_thumbnail", reader
                        )
                }
            }
        }
        reader.endObject()
        // Runs after endObject, so an absent key is reported only once the whole object has been
        // consumed.
        return FolderImageResponse(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            ),
            thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty(
                "thumbnailUrl",
                "url_thumbnail",
                reader
            )
        )
    }

    /**
     * A null argument throws NullPointerException instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: FolderImageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes "id" and then "url_thumbnail", the same names that fromJson reads.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("url_thumbnail")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.endObject()
    }

}
