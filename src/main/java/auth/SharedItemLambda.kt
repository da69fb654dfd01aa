package auth

import android.content.Context
import app.data.model.SharedLinkItem
import profile.openLink

/**
 * The click of a row of the profile's links tab (kind 3): opens the link's address. ProfileItemsLambda
 * builds it as SharedItemLambda(item, 3, context).
 */
class SharedItemLambda(
    @JvmField val item: SharedLinkItem,
    @JvmField val kind: Int,
    @JvmField val context: Context,
) : () -> Unit {
    override fun invoke() {
        openLink(context, item.linkPreview.url)
    }
}
