/*
 * Reads and writes ManualCollectionResponse JSON with Moshi, matching contents to the manual list
 * and contents_size to the count. Both fields are required: a null value throws while reading, and
 * a field still absent when the object ends throws when the result is built.
 */
package jp.cylevia.teachme_biz.infrastructure.api.manual.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused")
class ManualCollectionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ManualCollectionResponse>() {

    /**
     * The order of these names fixes the selectName indexes: contents is 0 and contents_size is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contents", "contents_size")

    /**
     * The adapter is requested for the parameterized List<ManualResponse> type, so each element is
     * parsed by the adapter Moshi supplies for ManualResponse.
     */
    private val listOfManualResponseAdapter: JsonAdapter<List<ManualResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ManualResponse::class.java),
            kotlin.collections.emptySet(), "manualList")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "numberOfManuals")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ManualCollectionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ManualCollectionResponse {
        var manualList: List<ManualResponse>? = null
        var numberOfManuals: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> manualList = listOfManualResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("manualList", "contents", reader)
                1 -> numberOfManuals = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfManuals", "contents_size", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value is dropped, whether it is a scalar or a nested object or
                    // array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ManualCollectionResponse(
            manualList = manualList ?: throw Util.missingProperty("manualList", "contents", reader),
            numberOfManuals = numberOfManuals ?: throw Util.missingProperty("numberOfManuals", "contents_size", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ManualCollectionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always has contents first and then contents_size, the same names that fromJson
        // reads.
        writer.beginObject()
        writer.name("contents")
        listOfManualResponseAdapter.toJson(writer, value.manualList)
        writer.name("contents_size")
        intAdapter.toJson(writer, value.numberOfManuals)
        writer.endObject()
    }
}
