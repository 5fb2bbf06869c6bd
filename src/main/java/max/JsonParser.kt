package max

import com.cysadex.network.RawJson
import com.cysadex.network.si.responses.SIResponseAllSIObjects
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.io.StringReader
import java.lang.reflect.Type

/**
 * The JSON parser the network layer reads server responses with. Adapters are looked up by type
 * (see [TypeFactory]); a String property marked [RawJson] receives the JSON text of its value
 * unparsed.
 */
class JsonParser(
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(RawJsonFactory)
        .registerTypeAdapterFactory(SIResponseAllSIObjects.AdapterFactory)
        .create()
) {

    fun <T> adapterFor(type: Type): JsonAdapter<T> {
        @Suppress("UNCHECKED_CAST")
        return JsonAdapter(gson.getAdapter(TypeToken.get(type)) as TypeAdapter<T>)
    }

    class JsonAdapter<T>(private val adapter: TypeAdapter<T>) {

        /** @throws JsonFormatException when [json] is not a single JSON value of this type */
        @Throws(JsonFormatException::class)
        fun parse(json: String?): T {
            if (json == null || json.isBlank()) throw JsonFormatException("Empty JSON")
            try {
                val reader = JsonReader(StringReader(json))
                val value = adapter.read(reader) ?: throw JsonFormatException("JSON null where a value was expected")
                if (reader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonFormatException("Unexpected content after JSON value")
                }
                return value
            } catch (e: JsonParseException) {
                throw JsonFormatException(e.message ?: "Malformed JSON", e)
            } catch (e: IllegalStateException) {
                throw JsonFormatException(e.message ?: "Malformed JSON", e)
            } catch (e: JsonFormatException) {
                throw e
            } catch (e: IOException) {
                throw JsonFormatException(e.message ?: "Malformed JSON", e)
            }
        }

        fun toJson(value: T): String = adapter.toJson(value)
    }

    /**
     * Gson has no qualifiers, so classes with a [RawJson] String field get an adapter that reads
     * the object as a tree, hands each such field the JSON text of its value, and the rest to the
     * ordinary adapter.
     */
    private object RawJsonFactory : TypeAdapterFactory {
        override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            val rawFields = generateSequence(type.rawType) { it.superclass }
                .flatMap { it.declaredFields.asSequence() }
                .filter { it.type == String::class.java && it.isAnnotationPresent(RawJson::class.java) }
                .toList()
            if (rawFields.isEmpty()) return null
            val delegate = gson.getDelegateAdapter(this, type)
            val elements = gson.getAdapter(JsonElement::class.java)
            return object : TypeAdapter<T>() {
                override fun write(out: JsonWriter, value: T) {
                    delegate.write(out, value)
                }

                override fun read(reader: JsonReader): T? {
                    val tree = elements.read(reader)
                    if (tree == null || tree.isJsonNull) return null
                    val raw = HashMap<String, String>()
                    if (tree.isJsonObject) {
                        for (field in rawFields) {
                            val element = tree.asJsonObject.remove(field.name) ?: continue
                            raw[field.name] = element.toString()
                        }
                    }
                    val value = delegate.fromJsonTree(tree)
                    for (field in rawFields) {
                        val text = raw[field.name] ?: continue
                        field.isAccessible = true
                        field.set(value, text)
                    }
                    return value
                }
            }
        }
    }
}
