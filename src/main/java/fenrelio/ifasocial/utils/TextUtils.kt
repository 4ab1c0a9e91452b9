/*
 * Text helpers for capitalizing, stripping accents and summarizing shared elements as plain text.
 */
package fenrelio.ifasocial.utils

import fenrelio.ifasocial.data.model.entities.SharingElementEntity

import java.text.Normalizer
import java.util.regex.Pattern

import timber.log.Timber

object TextUtils {
    /**
     * Null gives an empty string, and input of two characters or fewer is returned unchanged, so
     * "ab" stays "ab" while "abc" becomes "Abc".
     */
    @JvmStatic
    fun capitalize(input: String?) = (input?.let {
        if (input.length > 2)
            StringBuilder().append(input.substring(0, 1).toUpperCase()).append(input.substring(1))
        else
            input
    } ?: "").toString()

    /**
     * NFD splits accented letters into a base letter plus combining marks, which the pattern then
     * deletes, so "é" becomes "e".
     */
    @JvmStatic
    fun deAccent(str: String?): String {
        val nfdNormalizedString = Normalizer.normalize(str, Normalizer.Form.NFD)
        val pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
        return pattern.matcher(nfdNormalizedString).replaceAll("")
    }

    /**
     * Groups by sign, then by category, in first-seen order, printing each element's title and
     * text and a blank line after each group; <br> then becomes a newline and <b> tags are
     * dropped.
     */
    fun getSelectionText(items: ArrayList<SharingElementEntity>): String {
        val builder = StringBuilder()
        items.asSequence()
                .groupBy { it.sign }
                .forEach {
                    builder.append("${it.key}:").appendln()
                    it.value.asSequence()
                            .groupBy { element -> element.category }
                            .forEach { category ->
                                builder.append("${category.key}:").appendln()
                                category.value.forEach { element ->
                                    builder.append(element.title).appendln().append(element.element).appendln()
                                }
                                builder.appendln()
                            }
                    builder.appendln()
                }
        Timber.d(builder.toString())
        return builder.toString().replace("<br>", "\n").replace("<b>", "").replace("</b>", "")
    }


}
