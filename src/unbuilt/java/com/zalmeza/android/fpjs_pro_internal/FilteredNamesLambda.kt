/*
 * Filters a name source's names with the source's own operation, but only after a precondition
 * check passes.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class FilteredNamesLambda(
    private val nameSource: NameSource
) : Function0<List<String>> {
    override fun invoke(): List<String> {
        if (!Preconditions.isSatisfied()) {
            throw PreconditionException()
        }
        return nameSource.operation.filterNames(nameSource.names)
    }
}
