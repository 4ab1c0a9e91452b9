/*
 * Holds a nullable payload and a nullable error, both defaulting to null.
 */
package fenrelio.ifasocial.data.model

data class Result<RequestData>(
    var data: RequestData? = null,
    var error: Error? = null
)
