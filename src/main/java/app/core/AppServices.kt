package app.core

import com.selvatix.app.EssApp

/** Static access to the running application object (EssApp.instance). */
object AppServices {
    @JvmStatic
    fun app(): EssApp = EssApp.instance
}
