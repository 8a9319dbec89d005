/*
 * Reads and writes a ManualCoverResponse as a JSON object with the keys family_id, title, text and
 * image, handing each value to an adapter obtained from Moshi when this adapter is built. While
 * reading, fromJson clears one bit of a mask for each of id and title it finds. If both were found
 * it calls the ordinary constructor; otherwise it uses reflection to call the constructor that
 * takes the mask, so the class's declared defaults fill the unset properties. The reflected
 * constructor is stored in a field and reused by later calls.
 */
package jp.cylevia.teachme_biz.infrastructure.api.manual.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ManualCoverResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ManualCoverResponse>() {
    /**
     * Volatile so a constructor stored by one thread is seen by others; two threads racing on the
     * first lookup just find the same constructor twice.
     */
    @Volatile
    private var constructorRef: Constructor<ManualCoverResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("family_id", "title", "text",
            "image")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "text")

    private val nullableManualImageResponseAdapter: JsonAdapter<ManualImageResponse?> =
            moshi.adapter(ManualImageResponse::class.java, emptySet(), "image")

    override fun toString(): String = "GeneratedJsonAdapter(ManualCoverResponse)"

    override fun fromJson(reader: JsonReader): ManualCoverResponse {
        // Starts at 0L rather than null so that a non-null long reaches the reflective constructor
        // when family_id is absent.
        var id: Long? = 0L
        var mask0 = -1
        var title: String? = null
        var text: String? = null
        var image: ManualImageResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "family_id", reader)
                    // Bit 0 marks id as read and bit 1 marks title.
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                    mask0 = mask0 and 0x0002.inv()
                }
                2 -> {
                    // text and image take no mask bit, so a JSON null and an absent key both leave
                    // them null.
                    text = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    image = nullableManualImageResponseAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Example: with both keys present the mask is -1 with bits 0 and 1 cleared, which is
        // 0xfffffffc. With only title present the mask stays 0xfffffffd and the default path runs.
        if (mask0 == 0xfffffffc.toInt()) {
            return ManualCoverResponse(
                    id = id!!,
                    title = title!!,
                    text = text,
                    image = image
            )
        } else {
            val localConstructor: Constructor<ManualCoverResponse> = this.constructorRef ?:
                    ManualCoverResponse::class.java.getDeclaredConstructor(Long::class.java,
                    String::class.java, String::class.java, ManualImageResponse::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                    id,
                    title,
                    text,
                    image,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ManualCoverResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("family_id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("image")
        nullableManualImageResponseAdapter.toJson(writer, value.image)
        writer.endObject()
    }
}
