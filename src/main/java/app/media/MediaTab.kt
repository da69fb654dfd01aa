package app.media

/**
 * The profile's shared-content tabs, in tab order: the ordinal is the selected tab index of the
 * TabRow (ButtonContent mode 2) and picks what ProfileContent lists under it.
 */
enum class MediaTab { Media, Files, Links }
