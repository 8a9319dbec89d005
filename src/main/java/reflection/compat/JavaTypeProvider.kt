package reflection.compat

import java.lang.reflect.Type

/**
 * Supplies the java.lang.reflect.Type for a q9.o_2 implementer.
 */
internal interface JavaTypeProvider : q9.o_2 {
    val javaType: Type
}
