package fonts

object FontRegistry {
    val fonts = ArrayList<FontItem>()
}
