/*
 * Value record of a purchase title and time; both fields are private.
 */
package fenrelio.ifasocial.data.model

data class PurchaseHistoryItem (private val title: String,
                           private val purchaseTime: Long)
