package com.common

/** The refresh indicators' colours (ARGB): the app's accent and four theme colours. */
object PlanetColor {
    const val Accent = 0xFFFF4600.toInt()
    const val Theme_15a8a1 = 0xFF15A8A1.toInt()
    const val Theme_1aa70f = 0xFF1AA70F.toInt()
    const val Theme_cd7507 = 0xFFCD7507.toInt()
    const val Theme_d9169a = 0xFFD9169A.toInt()
}
