/*
 * Copies a collection into arrays by walking its iterator rather than trusting its size, so the
 * result matches what the iteration actually yielded. toArray returns a fresh array, and
 * toArrayInto follows the Java Collection.toArray(T[]) rule of reusing the given array when it is
 * large enough. Both start from the reported size, trim when fewer elements arrive, and grow when
 * more do.
 */
package reflection.compat

internal object CollectionArrays {
    /**
     * Shared result for empty collections, so no array is allocated for them.
     */
    @JvmField
    val EMPTY_ARRAY = emptyArray<Any?>()

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        return if (size == 0) {
            EMPTY_ARRAY
        } else {
            val it: Iterator<*> = collection.iterator()
            if (!it.hasNext()) {
                EMPTY_ARRAY
            } else {
                var result = arrayOfNulls<Any?>(size)
                var i = 0
                while (true) {
                    result[i++] = it.next()
                    if (i >= result.size) {
                        if (!it.hasNext()) {
                            break
                        }
                        // Grows the array by about half: with i = 10, the new size is 31 ushr 1 =
                        // 15.
                        var newSize = (i * 3 + 1) ushr 1
                        // If i * 3 + 1 overflowed Int, the size is capped just under
                        // Int.MAX_VALUE, and an array already at that cap cannot grow.
                        if (newSize <= i) {
                            // overflow
                            if (i >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            newSize = 2147483645
                        }
                        result = result.copyOf(newSize)
                    } else if (!it.hasNext()) {
                        result = result.copyOf(i)
                        break
                    }
                }
                result
            }
        }
    }

    @JvmStatic
    fun toArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        return if (size == 0) {
            if (array.isNotEmpty()) {
                // Under the toArray(T[]) rule, a null right after the last element marks the end;
                // with no elements it goes at index 0.
                array[0] = null
            }
            array
        } else {
            val it: Iterator<*> = collection.iterator()
            if (!it.hasNext()) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }
                array
            } else {
                var result: Array<Any?>

                var i = 0
                if (size <= array.size) {
                    result = array
                } else {
                    // A new array keeps the caller's component type, so a String array yields a
                    // String array.
                    val componentType = array.javaClass.componentType
                    @Suppress("UNCHECKED_CAST")
                    result = java.lang.reflect.Array.newInstance(componentType, size) as Array<Any?>
                }
                while (true) {
                    result[i++] = it.next()
                    if (i >= result.size) {
                        if (!it.hasNext()) {
                            break;
                        }
                        var newSize = (i * 3 + 1) ushr 1
                        if (newSize <= i) {
                            // overflow
                            if (i >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            newSize = 2147483645
                        }
                        result = result.copyOf(newSize)
                    } else if (!it.hasNext()) {
                        // When the caller's array was used and is not full, a null marks the end
                        // instead of trimming it.
                        if (result === array) {
                            array[i] = null
                            return array
                        }
                        result = result.copyOf(i)
                        break
                    }
                }
                result
            }
        }
    }
}
