package com.cysadex.network.si.responses

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.ParameterizedType

/**
 * A service indication read: every object of the requested kind the server holds for the
 * subscriber, each with its identity, and the errors the server reports when asked to return them.
 *
 * The class of the objects' data is the version the request chose, so it is not a type parameter:
 * the parser is asked for SIResponseAllSIObjects parameterized by that class (see
 * [AdapterFactory]), and the data of each object is an instance of it.
 */
class SIResponseAllSIObjects(
    val objects: List<SIObject>?,
    val errors: List<SIError>?
) {
    /** The data of the first object, the usual case of one object per subscriber. */
    fun first(): Any? = objects?.firstOrNull()?.data

    fun hasErrors(): Boolean = !errors.isNullOrEmpty()

    /**
     * Reads and writes SIResponseAllSIObjects<C>, parsing each object's data as C (as Any without
     * a parameter).
     */
    object AdapterFactory : TypeAdapterFactory {
        override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            if (type.rawType != SIResponseAllSIObjects::class.java) return null
            val dataType = (type.type as? ParameterizedType)?.actualTypeArguments?.singleOrNull() ?: Any::class.java
            @Suppress("UNCHECKED_CAST")
            val dataAdapter = gson.getAdapter(TypeToken.get(dataType)) as TypeAdapter<Any>
            val identityAdapter = gson.getAdapter(SIObjectIdentity::class.java)
            val errorsAdapter = gson.getAdapter(object : TypeToken<List<SIError>>() {})
            val trees = gson.getAdapter(JsonElement::class.java)

            val adapter = object : TypeAdapter<SIResponseAllSIObjects>() {
                override fun read(reader: JsonReader): SIResponseAllSIObjects? {
                    val tree = trees.read(reader)
                    if (tree == null || tree.isJsonNull) return null
                    if (!tree.isJsonObject) throw JsonParseException("Expected a JSON object, got $tree")
                    val json = tree.asJsonObject
                    val objects = json.get("objects")?.takeUnless { it.isJsonNull }?.let { items ->
                        if (!items.isJsonArray) throw JsonParseException("objects is not an array")
                        items.asJsonArray.map { item ->
                            if (!item.isJsonObject) throw JsonParseException("An object entry is not an object")
                            val entry = item.asJsonObject
                            SIObject(
                                entry.get("identity")?.let { identityAdapter.fromJsonTree(it) },
                                entry.get("data")?.let { dataAdapter.fromJsonTree(it) }
                            )
                        }
                    }
                    val errors = json.get("errors")?.let { errorsAdapter.fromJsonTree(it) }
                    return SIResponseAllSIObjects(objects, errors)
                }

                override fun write(out: JsonWriter, value: SIResponseAllSIObjects?) {
                    if (value == null) {
                        out.nullValue()
                        return
                    }
                    val json = JsonObject()
                    value.objects?.let { objects ->
                        val items = JsonArray()
                        for (item in objects) {
                            val entry = JsonObject()
                            item.identity?.let { entry.add("identity", identityAdapter.toJsonTree(it)) }
                            entry.add("data", item.data?.let { dataAdapter.toJsonTree(it) } ?: JsonNull.INSTANCE)
                            items.add(entry)
                        }
                        json.add("objects", items)
                    }
                    value.errors?.let { json.add("errors", errorsAdapter.toJsonTree(it)) }
                    trees.write(out, json)
                }
            }
            @Suppress("UNCHECKED_CAST")
            return adapter as TypeAdapter<T>
        }
    }
}

/** One service indication object: whose it is and its data in the requested version. */
class SIObject(
    val identity: SIObjectIdentity?,
    val data: Any?
)

/** The server's description of a failed read or write of one object. */
data class SIError(
    val objectName: String?,
    val code: String?,
    val message: String?
)
