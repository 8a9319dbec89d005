/*
 * Gives a Kotlin declaration container access to its backing Java class.
 */
package reflection.compat

internal interface ClassContainer : kotlin.reflect.KDeclarationContainer {
    val jClass: Class<*>
}
