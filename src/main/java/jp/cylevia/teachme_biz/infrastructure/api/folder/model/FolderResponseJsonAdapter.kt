package jp.cylevia.teachme_biz.infrastructure.api.folder.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes FolderResponse. Several JSON keys differ from the property names:
 * display_name is displayName, published_contents_count is manualCount, and
 * room_categories is subfolders.
 */
class FolderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FolderResponse>() {
    /**
     * Each key's position here is the index matched in fromJson's when branches, so reordering or
     * inserting keys sends values to the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "name", "image", "display_name", "published_contents_count", "status", "room_categories")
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
    /**
     * Image is the only nullable field, so a JSON null here is accepted rather than rejected.
     */
    val nullableFolderImageResponseAdapter: JsonAdapter<FolderImageResponse?> =
        moshi.adapter<FolderImageResponse?>(
            FolderImageResponse::class.java,
            emptySet(),
            "image"
        )
    /**
     * This one adapter serves both published_contents_count and status.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "manualCount"
    )
    /**
     * The parameterized type keeps the element type, which List::class.java alone would lose to
     * erasure.
     */
    val listOfSubFolderSummaryResponseAdapter: JsonAdapter<List<SubFolderSummaryResponse>> =
        moshi.adapter<List<SubFolderSummaryResponse>>(
            Types.newParameterizedType(List::class.java, SubFolderSummaryResponse::class.java),
            emptySet(),
            "subfolders"
        )

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FolderResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): FolderResponse {
        var id: Long? = null
        var name: String? = null
        var image: FolderImageResponse? = null
        var displayName: String? = null
        var manualCount: Int? = null
        var status: Int? = null
        var subFolders: List<SubFolderSummaryResponse>? = null


        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys get -1; both the name and its value are skipped, so new server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails here with unexpectedNull, while an absent key fails
                    // later with missingProperty.
                    id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "id", "id", reader
                        )
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "name", "name", reader
                        )
                }
                2 -> {
                    // No throw, so a null image and an absent image both end up as null.
                    image = nullableFolderImageResponseAdapter.fromJson(reader)
                }
                3 -> {
                    displayName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "displayName", "display_name", reader
                        )
                }
                4 -> {
                    manualCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "manualCount",
                            "published_contents_count",
                            reader
                        )
                }
                5 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                }

                6 -> {
                    subFolders = listOfSubFolderSummaryResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subfolders",
                        "room_categories",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // Required keys are checked only after the whole object is consumed, in constructor order,
        // so the error names the first missing field in that order.
        return FolderResponse(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            ),
            name = name ?: throw Util.missingProperty(
                "name",
                "name",
                reader
            ),
            image = image,
            displayName = displayName ?: throw Util.missingProperty(
                "displayName",
                "display_name",
                reader
            ),
            manualCount = manualCount ?: throw Util.missingProperty(
                "manualCount",
                "published_contents_count",
                reader
            ),
            status = status ?: throw Util.missingProperty(
                "status",
                "status",
                reader
            ),
            subfolders = subFolders ?: throw Util.missingProperty(
                "subfolders",
                "room_categories",
                reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: FolderResponse?) {
        // A null value is rejected rather than written as JSON null. Callers needing nulls wrap
        // the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The names written match the options keys, so output read back through fromJson gives the
        // same values.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image")
        nullableFolderImageResponseAdapter.toJson(writer, value_.image)
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("published_contents_count")
        intAdapter.toJson(writer, value_.manualCount)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("room_categories")
        listOfSubFolderSummaryResponseAdapter.toJson(writer, value_.subfolders)
        writer.endObject()
    }

}
