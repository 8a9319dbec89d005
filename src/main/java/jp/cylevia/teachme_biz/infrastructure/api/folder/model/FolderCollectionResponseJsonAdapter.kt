/*
 * Moshi adapter that reads and writes FolderCollectionResponse, mapping the JSON key "rooms" to
 * the folders property. Each list element is delegated to the adapter Moshi resolves for
 * List<FolderResponse>.
 */
package jp.cylevia.teachme_biz.infrastructure.api.folder.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FolderCollectionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FolderCollectionResponse>() {
  /**
   * selectName returns the index of the matched name in this list, so 0 means "rooms" and -1 means
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rooms")

  private val listOfFolderResponseAdapter: JsonAdapter<List<FolderResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FolderResponse::class.java),
      emptySet(), "folders")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("FolderCollectionResponse").append(')') }

  public override fun fromJson(reader: JsonReader): FolderCollectionResponse {
    var folders: List<FolderResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for rooms fails at once; if the key appears twice, the later list overwrites
        // the earlier one.
        0 -> folders = listOfFolderResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("folders", "rooms", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are skipped, so the reader moves on to the next key and
          // unknown fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without a rooms key throws missingProperty, so {} is rejected while {"rooms": []}
    // gives an empty list.
    return FolderCollectionResponse(
        folders = folders ?: throw Util.missingProperty("folders", "rooms", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: FolderCollectionResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Output always has exactly one key, rooms, written through the same list adapter used for
    // reading.
    writer.name("rooms")
    listOfFolderResponseAdapter.toJson(writer, `value`.folders)
    writer.endObject()
  }
}
