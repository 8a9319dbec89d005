/*
 * Lets a Kotlin type expose the Java reflection Type it corresponds to.
 */
package reflection.compat

import java.lang.reflect.Type

internal interface JavaTypeProvider : kotlin.reflect.KType {
    val javaType: Type
}
