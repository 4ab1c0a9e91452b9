/*
 * Holds an optional error message, null when none is given.
 */
package fenrelio.ifasocial.data.model

data class Error(var message: String? = null)
