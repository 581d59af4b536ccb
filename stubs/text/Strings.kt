// Stand-in for the string concatenation helper of compiled string templates.
package text

object Strings {
    @JvmStatic
    fun build(builder: StringBuilder, first: String, second: String): String = builder.append(first).append(second).toString()
}
