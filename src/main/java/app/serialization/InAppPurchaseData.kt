/*
 * Serializable config holding an optional enable flag for in-app purchases.
 */
package app.serialization

import kotlinx.serialization.Serializable

@Serializable
data class InAppPurchaseData(
    val enable: Boolean? = null

)
