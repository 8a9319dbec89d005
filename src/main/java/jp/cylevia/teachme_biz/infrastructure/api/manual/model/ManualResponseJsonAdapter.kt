/*
 * Reads and writes a ManualResponse as a JSON object holding cover and family, each handed to the
 * adapter Moshi supplies for that type. Both keys are required when reading. An explicit null
 * fails inside the loop with an unexpected-null error, and a key left out fails after the object
 * ends with a missing-property error. Unknown keys are skipped.
 */
package jp.cylevia.teachme_biz.infrastructure.api.manual.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ManualResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ManualResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cover", "family")

    private val manualCoverResponseAdapter: JsonAdapter<ManualCoverResponse> =
            moshi.adapter(ManualCoverResponse::class.java, emptySet(), "cover")

    private val familyResponseAdapter: JsonAdapter<FamilyResponse> =
            moshi.adapter(FamilyResponse::class.java, emptySet(), "family")

    override fun toString(): String = "GeneratedJsonAdapter(ManualResponse)"

    override fun fromJson(reader: JsonReader): ManualResponse {
        var cover: ManualCoverResponse? = null
        var family: FamilyResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // If cover appears twice, the later value replaces the earlier one.
                0 -> cover = manualCoverResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cover", "cover", reader)
                1 -> family = familyResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("family", "family", reader)
            }
        }
        reader.endObject()
        return ManualResponse(
                cover = cover ?: throw Util.missingProperty("cover", "cover", reader),
                family = family ?: throw Util.missingProperty("family", "family", reader)
        )
    }

    /**
     * Writing always emits cover before family. A null ManualResponse is rejected, so callers
     * needing null output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ManualResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cover")
        manualCoverResponseAdapter.toJson(writer, value.cover)
        writer.name("family")
        familyResponseAdapter.toJson(writer, value.family)
        writer.endObject()
    }
}
