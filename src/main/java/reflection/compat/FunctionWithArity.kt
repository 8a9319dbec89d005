/*
 * Describes a function value by the number of arguments it takes.
 */
package reflection.compat

internal interface FunctionWithArity<out R> {
    val arity: Int
}
