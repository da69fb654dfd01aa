package app.country

/**
 * A country of the phone-number picker: [code] is the ISO 3166 region code (the list shows its
 * localised name) and [dialCode] the calling code without "+".
 */
class Country(
    @JvmField val code: String,
    @JvmField val dialCode: String,
)

/** The picker's countries and the rewrite of a typed number when another country is picked. */
object CountryCodes {
    @JvmField
    val ALL: List<Country> = listOf(
        Country("RU", "7"), Country("KZ", "7"), Country("BY", "375"), Country("UA", "380"),
        Country("UZ", "998"), Country("KG", "996"), Country("TJ", "992"), Country("TM", "993"),
        Country("AM", "374"), Country("AZ", "994"), Country("GE", "995"), Country("MD", "373"),
        Country("LV", "371"), Country("LT", "370"), Country("EE", "372"), Country("FI", "358"),
        Country("PL", "48"), Country("DE", "49"), Country("FR", "33"), Country("IT", "39"),
        Country("ES", "34"), Country("GB", "44"), Country("NL", "31"), Country("CZ", "420"),
        Country("RS", "381"), Country("BG", "359"), Country("GR", "30"), Country("CY", "357"),
        Country("TR", "90"), Country("IL", "972"), Country("AE", "971"), Country("EG", "20"),
        Country("IN", "91"), Country("CN", "86"), Country("TH", "66"), Country("VN", "84"),
        Country("ID", "62"), Country("MN", "976"), Country("US", "1"), Country("CA", "1"),
        Country("BR", "55"), Country("AR", "54"), Country("MX", "52"),
    )

    /**
     * Puts [country]'s calling code in front of what was typed: a leading "+code" of any listed
     * country is replaced, so "+7 999 123" with Belarus picked becomes "+375 999 123".
     */
    @JvmStatic
    fun applyCountryCode(text: String, country: Country): String {
        val trimmed = text.trim()
        var rest = trimmed
        if (trimmed.startsWith("+")) {
            val digits = trimmed.drop(1)
            val old = ALL.map { it.dialCode }.filter { digits.startsWith(it) }.maxByOrNull { it.length }
            rest = if (old != null) digits.drop(old.length) else digits
        }
        return "+${country.dialCode} ${rest.trim()}"
    }
}
