/*
 * Serializable side navigation settings, defaulting to white background, cross button shown, left
 * placement.
 */
package app.serialization

import kotlinx.serialization.Serializable

@Serializable
data class SideNavBarData(
    val bgColor: String? = "#ffffff",
    val showCrossButton: Boolean? = true,
    val sidebarPlacement: String? = "left"
)
