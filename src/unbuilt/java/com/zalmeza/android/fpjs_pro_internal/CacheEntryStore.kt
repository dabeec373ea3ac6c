/*
 * Keeps a list under one key in a byte store and converts it through the serializer in both
 * directions. loadProviders reads the bytes and maps each outcome. A store failure or bytes that
 * fail to deserialize become CacheEntryError.Unavailable, and a missing key yields an empty list.
 * saveProviders serializes the list and writes it. Both methods are @Synchronized on the instance,
 * so a load and a save on the same object never interleave.
 */
package com.zalmeza.android.fpjs_pro_internal

class CacheEntryStore(
    val store: ByteStore,
    val key: String,
    val serializer: ResultConverter,
) {

    @Synchronized
    fun loadProviders(): ResultValue<*> {
        // The store is cast to ByteStoreImpl, so any other ByteStore implementation fails here
        // with ClassCastException.
        return when (val byteArrayResult = (store as ByteStoreImpl).read(key)) {
            is ResultValue.Failure -> {
                when (byteArrayResult.error) {
                    ByteStoreError.Failed -> ResultValue.Failure(CacheEntryError.Unavailable)

                    // Nothing stored yet counts as an empty list.
                    ByteStoreError.Missing -> ResultValue.Success(emptyList<Any?>())
                }
            }

            is ResultValue.Success -> {
                // A deserialization failure becomes the same Unavailable error as a failed read,
                // so callers cannot tell corrupt bytes from a store failure.
                val deserialized = serializer.deserialize(byteArrayResult.value)
                when (deserialized) {
                    is ResultValue.Failure -> ResultValue.Failure(CacheEntryError.Unavailable)
                    is ResultValue.Success -> deserialized
                }
            }
        }
    }

    @Synchronized
    fun saveProviders(providers: List<*>) {
        // If serialization fails, nothing is written and no error reaches the caller, so the bytes
        // already under key stay as they were.
        when (val serialized = serializer.serialize(providers)) {
            is ResultValue.Failure -> {}
            is ResultValue.Success -> {
                (store as ByteStoreImpl).write(key, serialized.value)
            }
        }
    }
}
