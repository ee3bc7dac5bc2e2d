/*
 * Both public functions share convert, which looks up each character with the format below and
 * keeps either the whole reading or only its first letter.
 */
package unnamed

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

/**
 * Chinese text as pinyin: voice commands are matched as toneless upper-case pinyin ("收货" →
 * "SHOUHUO"), names are searched by the initials of their characters ("上海仓" → "SHC"). Other
 * characters are kept upper-cased; blanks are dropped.
 */
object Pinyin {
    /**
     * Upper case without tones, with ü written as V; for example 绿 becomes LV.
     */
    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.UPPERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
        vCharType = HanyuPinyinVCharType.WITH_V
    }

    @JvmStatic
    fun normalize(text: String?): String = convert(text) { it }

    @JvmStatic
    fun initials(text: String?): String = convert(text) { it.take(1) }

    /**
     * A character with several readings is taken by its first one.
     */
    private fun convert(text: String?, part: (String) -> String): String {
        val out = StringBuilder()
        // A null text gives an empty string.
        for (c in text ?: return "") {
            if (c.isWhitespace()) continue
            // pinyin4j gives null for characters that are not Chinese, so they fall through to
            // upper-casing; for example "A1仓" becomes "A1CANG".
            val readings = PinyinHelper.toHanyuPinyinStringArray(c, format)
            // initials keeps a single letter even for ZH, CH and SH readings, so 张 gives Z.
            out.append(if (readings.isNullOrEmpty()) c.uppercaseChar().toString() else part(readings[0]))
        }
        return out.toString()
    }
}
