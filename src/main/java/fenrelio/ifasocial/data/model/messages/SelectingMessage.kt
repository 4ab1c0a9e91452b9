/*
 * Data message that pairs a selecting flag with a clear flag; both are mutable and both are
 * required.
 */
package fenrelio.ifasocial.data.model.messages

data class SelectingMessage (var selecting: Boolean, var clear : Boolean)
