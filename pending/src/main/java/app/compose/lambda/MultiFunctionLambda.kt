package app.compose.lambda

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.model.User
import app.ui.compose.ComposeUtils
import app.update.ContactNameResolver
import avatar.Avatars
import cards.ProfileCardRenderer
import database.CursorListener
import font.FontFamilyResolverKey
import font.FontStretchValue
import font.FontStyleSpec
import font.FontWeightValue
import font.TypefaceResult
import dao.ClientSettings
import state.StateHolder
import theme.ThemeColors
import typeface.TypefaceLoader
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Several four-argument lambda bodies in one class; [kind] selects the body
 * and [payload] is the value it captured.
 */
class MultiFunctionLambda(
    @JvmField val kind: Int,
    payload: Any?
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    @JvmField val payload: Any? = payload

    /**
     * Any kind other than 0, 1 or 2 runs the last branch, so kind must match the payload type or a
     * cast throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> {
            val observer: CursorListener = payload as CursorListener
            val db = p1 as SQLiteDatabase
            val driver = p2 as SQLiteCursorDriver
            val table = p3 as String?
            val query = p4 as SQLiteQuery?
            // Hands the query to the listener before the cursor is created.
            val wrapper = CursorWrapper(query!!)
            // A null query has already thrown above, so the listener is only ever told about a
            // real query, and always before the cursor is built.
            observer.onCreated(wrapper)
            SQLiteCursor(driver, table, query)
        }
        1 -> {
            val familyKey = p1 as FontFamilyResolverKey
            val fontStyle = p2 as FontStyleSpec
            val weight = (p3 as FontWeightValue).value
            val stretch = (p4 as FontStretchValue).value
            val typefaceLoader = payload as TypefaceLoader
            val newResult = typefaceLoader.resolver.resolve(familyKey, fontStyle, weight, stretch)
            // Only a TypefaceResult returns at once; any other result is chained onto the previous
            // lastSettings and stored before its value is read.
            when (newResult) {
                is TypefaceResult -> newResult.value as Typeface
                else -> {
                    // Remember the pending result on the loader, then use its value.
                    val prev = typefaceLoader.lastSettings
                    val settings = ClientSettings(newResult, prev)
                    typefaceLoader.lastSettings = settings
                    settings.value as Typeface
                }
            }
        }
        2 -> {
            val scope = p1 as StateHolder
            val idx: Int = (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            // When bits 1-2 of changed are clear, nothing is known about scope, so it is compared
            // here: 4 means changed, 2 means the same.
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changed(scope)) 4 else 2) or changed
            } else {
                changed
            }
            // Bits 4-5 do the same for idx: 32 means changed, 16 means the same.
            val checked = if ((changed and 0x30) == 0) dirty or (if (composer.changed(idx)) 32 else 16) else dirty
            // With changed = 0x80 and both arguments unchanged, checked = 0x80 | 2 | 16 = 0x92 =
            // 146, so the row is skipped.
            if ((checked and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                @Suppress("UNCHECKED_CAST")
                val items: List<User> = payload as List<User>
                // idx must be within items, or this throws IndexOutOfBoundsException.
                val user = items[idx]
                // Each start is closed in reverse order at the end: the column node, then the row
                // node, then this group.
                composer.startReplaceGroup(-174035250)
                // Row: avatar, spacer, then a column with the name and an optional role label.
                val modifier = Modifier
                val rowModifier = modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp, vertical = 8.dp)
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowNodeModifier = composer.materializeModifier(rowModifier)
                val constructor = ComposeUiNode.Constructor
                // A node is created only while inserting; on recomposition the existing node is
                // reused and its properties are applied again.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insert or when it differs from the remembered
                // value.
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeUtils.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(rowNodeModifier, setModifier)
                val rowScope = RowScopeInstance
                Avatars.avatar(user.photo, ContactNameResolver.displayName(user), 40, null, false, composer, 384, 24)
                Spacer(composer, modifier.width(12.dp))
                val columnModifier = with(rowScope) { modifier.weight(1f) }
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnNodeModifier = composer.materializeModifier(columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    ComposeUtils.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(columnNodeModifier, setModifier)
                Text(
                    ContactNameResolver.displayName(user), null, 0L, 0L, null, FontStyleSpec.Emphasis, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038
                )
                // Plain members get no role label.
                var roleLabel: String? = null
                val role = user.role
                // Any role other than owner or admin is shown as its raw text.
                if (role != null && role != "member") {
                    roleLabel = role
                }
                composer.startReplaceGroup(35471977)
                if (roleLabel != null) {
                    if (roleLabel == "owner") {
                        roleLabel = ComposeUtils.stringInGroup(composer, 67983136, "profile.owner", composer, false)
                    } else if (roleLabel == "admin") {
                        roleLabel = ComposeUtils.stringInGroup(composer, 67985376, "profile.admin", composer, false)
                    } else {
                        // An empty group keeps the group structure the same in every branch.
                        composer.startReplaceGroup(67987506)
                        composer.endReplaceGroup()
                    }
                    val fontSize = 12.sp
                    Text(
                        roleLabel, null, ThemeColors.muted(composer), fontSize, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 3072, 0, 131058
                    )
                }
                composer.endReplaceGroup()
                composer.endNode()
                composer.endNode()
                composer.endReplaceGroup()
            }
            kotlin.Unit
        }
        else -> {
            // The second argument must be a Number, but its value is not used.
            val scope = p1 as StateHolder
            (p2 as Number).toInt()
            val composer = p3 as Composer
            var changed = (p4 as Number).toInt()
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(scope)) 4 else 2)
            }
            // Skips only when the masked flags equal 130 (0x82) and the composer allows skipping.
            if ((changed and 0x83) == 130 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Only the scope bits of changed are passed on to the renderer.
                val bodyFlags = changed and 0xE
                val renderer = payload as ProfileCardRenderer
                renderer.render(scope, composer, bodyFlags)
            }
            kotlin.Unit
        }
    }
}
