/*
 * Implements one four-argument lambda whose body is picked by kind: kind 2 draws one user row of a
 * lazy list from a payload List of User, and every other kind passes the item scope and composer
 * on to a payload ComposableLambda. Both bodies first fold their arguments into the changed flags
 * and skip the whole group when those flags and the composer allow it. The row body builds nested
 * row and column layout nodes by hand: it starts a reusable node, creates or reuses it, sets its
 * measure policy, locals, key hash and modifier, emits children, then ends the nodes in reverse
 * order. A file-level extension routes materializeModifier through ComposeCalls.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose.lambda

import androidx.compose.foundation.layout.Arrangement
import app.compose.lambda.ComposeCalls.RowScopeInstance
import app.compose.lambda.ComposeCalls.Spacer
import app.compose.lambda.ComposeCalls.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import app.compose.lambda.ComposeCalls.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import app.compose.lambda.ComposeCalls.Text
import androidx.compose.runtime.Composer
import app.compose.lambda.NodeUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.compose.lambda.ComposeCalls
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.model.User
import androidx.compose.runtime.internal.ComposableLambda
import app.update.ContactNameResolver
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.theme.mutedColor
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Several four-argument lambda bodies in one class; [kind] selects the body
 * and [payload] is the value it captured.
 * (Kinds 0 and 1 held library internals, a SQLite cursor factory and a typeface lookup, that
 * nothing here creates.)
 */
class MultiFunctionLambda(
    @JvmField val kind: Int,
    payload: Any?
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Kind 2 needs a List of User here, and every other kind needs a ComposableLambda.
     */
    @JvmField val payload: Any? = payload

    /**
     * Any kind other than 2 runs the last branch, so kind must match the payload type or a
     * cast throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        // p1 is the item scope, p2 the item index, p3 the composer and p4 the incoming changed
        // flags.
        2 -> {
            val scope = p1 as LazyItemScope
            val idx: Int = (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            // When bits 6 are clear, the scope is checked and 4 (changed) or 2 (same) is added;
            // otherwise the caller's bits are kept.
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changed(scope)) 4 else 2) or changed
            } else {
                changed
            }
            // The index is checked the same way under bits 0x30, adding 32 or 16.
            val checked = if ((changed and 0x30) == 0) dirty or (if (composer.changed(idx)) 32 else 16) else dirty
            // Skips only when the masked bits equal 146; for example, changed=128 with the scope
            // and index unchanged gives 128|2|16=146, so the group is skipped if the composer is
            // skipping, while changed=0 gives 18 and never skips.
            if ((checked and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                @Suppress("UNCHECKED_CAST")
                val items: List<User> = payload as List<User>
                // Throws IndexOutOfBoundsException when idx is outside the payload list.
                val user = items[idx]
                composer.startReplaceGroup(-174035250)
                // Row: avatar, spacer, then a column with the name and an optional role label.
                val modifier = Modifier
                val rowModifier = modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp, vertical = 8.dp)
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowNodeModifier = composer.materializeModifier(rowModifier)
                val constructor = ComposeCalls.Constructor
                // On first composition the node is created; on recomposition the existing node is
                // reused, so the setters below run against it either way.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeCalls.SetMeasurePolicy
                NodeUpdater<ComposeCalls>(composer).set(rowPolicy, setMeasurePolicy)
                val setLocals = ComposeCalls.SetResolvedCompositionLocals
                NodeUpdater<ComposeCalls>(composer).set(rowLocals, setLocals)
                val setKeyHash = ComposeCalls.SetCompositeKeyHash
                // The key hash is written only on insert or when it differs from the remembered
                // value, which avoids a redundant update.
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeCalls.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = ComposeCalls.SetModifier
                NodeUpdater<ComposeCalls>(composer).set(rowNodeModifier, setModifier)
                val rowScope = RowScopeInstance
                // The same resolved display name feeds both the avatar and the name text, so they
                // stay consistent.
                ComposeCalls.avatar(user.avatarUrl, ContactNameResolver.displayNameFor(user), 40, null, false, composer, 384, 24)
                Spacer(composer, modifier.width(12.dp))
                // weight(1f) from the row scope lets the column take the row width left after the
                // avatar and the spacer.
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
                NodeUpdater<ComposeCalls>(composer).set(columnPolicy, setMeasurePolicy)
                NodeUpdater<ComposeCalls>(composer).set(columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    ComposeCalls.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                NodeUpdater<ComposeCalls>(composer).set(columnNodeModifier, setModifier)
                Text(
                    ContactNameResolver.displayNameFor(user), null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038
                )
                // Plain members get no role label.
                var roleLabel: String? = null
                val role = user.role
                // A null role or "member" leaves roleLabel null, so no second Text is emitted.
                if (role != null && role != "member") {
                    roleLabel = role
                }
                composer.startReplaceGroup(35471977)
                if (roleLabel != null) {
                    // "owner" and "admin" are replaced by localized strings; any other role is
                    // shown as its raw string.
                    if (roleLabel == "owner") {
                        roleLabel = ComposeCalls.stringInGroup(composer, 67983136, "profile.owner", composer, false)
                    } else if (roleLabel == "admin") {
                        roleLabel = ComposeCalls.stringInGroup(composer, 67985376, "profile.admin", composer, false)
                    } else {
                        // For other roles an empty group is opened and closed, and roleLabel stays
                        // the raw role.
                        composer.startReplaceGroup(67987506)
                        composer.endReplaceGroup()
                    }
                    val fontSize = 12.sp
                    Text(
                        roleLabel, null, mutedColor(composer), fontSize, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 3072, 0, 131058
                    )
                }
                // Closes the group opened at 35471977; these ends must mirror the starts in
                // reverse order: role group, column node, row node, then the outer group opened at
                // -174035250.
                composer.endReplaceGroup()
                composer.endNode()
                composer.endNode()
                composer.endReplaceGroup()
            }
            // The Function4 result is always Unit; the work is done through the composer.
            kotlin.Unit
        }
        else -> {
            // The index argument is read only to enforce its Number type and is otherwise ignored.
            val scope = p1 as LazyItemScope
            (p2 as Number).toInt()
            val composer = p3 as Composer
            var changed = (p4 as Number).toInt()
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(scope)) 4 else 2)
            }
            // Only the scope bits are checked here; for example, changed=128 with the scope
            // unchanged gives 130, so the group is skipped while the composer is skipping.
            if ((changed and 0x83) == 130 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Only the scope-related bits are forwarded, so the renderer sees whether the
                // scope changed.
                val bodyFlags = changed and 0xE
                val renderer = payload as ComposableLambda
                renderer.invoke(scope, composer, bodyFlags)
            }
            kotlin.Unit
        }
    }
}

/** composer.materializeModifier(modifier), through ComposeCalls (the library's is internal to Kotlin callers). */
private fun Composer.materializeModifier(modifier: Modifier): Modifier = ComposeCalls.materializeModifier(this, modifier)
