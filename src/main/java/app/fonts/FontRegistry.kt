/*
 * One process-wide, mutable list of fonts, filled and read by other code.
 */
package app.fonts

object FontRegistry {
    val fonts = ArrayList<FontItem>()
}
