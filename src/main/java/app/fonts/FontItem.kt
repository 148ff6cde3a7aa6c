package app.fonts

import android.graphics.Typeface

/**
 * A font file from assets/fonts and the typeface made from it.
 */
data class FontItem(val fontFile: String, val typeface: Typeface)
