/*
 * Wraps a Java class as a declaration container; instances compare equal and hash by that class
 * alone.
 */
package reflection.compat

internal class ClassContainerImpl(override val jClass: Class<*>, moduleName: String) : ClassContainer {
    override fun equals(other: Any?): Boolean{
        return other is ClassContainerImpl && jClass == other.jClass
    }

    override fun hashCode(): Int {
        return jClass.hashCode()
    }

    override fun toString(): String {
        return "${jClass} (Kotlin reflection is not available)"
    }
}
