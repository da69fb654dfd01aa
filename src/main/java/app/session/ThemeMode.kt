package app.session

/** The app's colour themes; settings rows and theme actions rely on this order (0, 1, 2). */
enum class ThemeMode { Light, Dark, Pink }
