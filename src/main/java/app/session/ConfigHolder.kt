package app.session

/**
 * The languages the app offers, in the order the language list shows them. baseUrl holds the
 * language code, which keys the texts in res/raw/i18n.json and is what the "ess_language" store
 * keeps; label, appName and language all give the language's own name for the rows that show it.
 */
enum class ConfigHolder(
    @JvmField val baseUrl: String,
    @JvmField val label: String,
) {
    Russian("ru", "Русский"),
    English("en", "English");

    @JvmField val appName: String = label

    @JvmField val language: String = label

    companion object {
        /** Java callers read the list as a static field. */
        @JvmField val ENTRIES: List<ConfigHolder> = entries
    }
}
