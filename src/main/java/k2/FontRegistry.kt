package k2

object FontRegistry {
    val fonts = ArrayList<FontItem>()
}
