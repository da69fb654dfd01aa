/*
 * Supplies the content for one lazy-list item at a given index, choosing the layout by kind. Kind
 * 0 reads a Chat from rows. It emits a full-width clickable Row holding an avatar, a spacer and
 * the chat title. A click calls the Function1 in context with that Chat. Any other kind reads a
 * List of SharedMediaItem and lays the items out as equal-weight tiles, padded with weighted
 * spacers up to three cells. Each tile opens through a LaunchAction built with context as an
 * Android Context. Both branches open a replace group and a reusable node, set policy, locals, key
 * hash and modifier, then close the node and the group.
 */
package app.chat;

import app.data.model.Chat;
import app.data.model.SharedMediaItem;
import app.data.model.User;

import profile.StringComparators;

import app.media.LaunchAction;

import app.ui.compose.ComposeUtils;

import app.ui.compose.bridges.FoundationBridge;
import app.ui.compose.bridges.LayoutBridge;
import app.ui.compose.bridges.Material3Bridge;
import app.ui.compose.bridges.RuntimeBridge;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.foundation.layout.RowScopeInstance;

/**
 * A Function4 taking (LazyItemScope, index, Composer, changed flags). rows and context are typed
 * loosely, so the caller must pair them with kind: kind 0 needs Chat rows and a Function1 context,
 * and other kinds need List rows and a Context.
 */
public final class AttachmentList extends Lambda implements Function4 {
    /**
     * Selects the branch in invoke: 0 gives chat rows, and any other value gives media rows.
     */
    public final int kind;
    /**
     * Indexed directly by the list index, so an index outside the list throws from ArrayList.get.
     */
    public final ArrayList rows;
    /**
     * Cast differently per branch, to Function1 for kind 0 and to Context otherwise; a mismatched
     * value throws ClassCastException when the item is first composed.
     */
    public final Object context;

    /** Composer.Empty, ComposeUiNode's constructor and setters, and the layout constants used below. */
    private static final Object Empty = Composer.Companion.getEmpty();
    /**
     * Constructor creates a layout node the first time an item is inserted; the four setters below
     * write into that node during invoke.
     */
    private static final Function0 Constructor = ComposeUiNode.Companion.getConstructor();
    private static final Function2 SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    private static final Function2 SetResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    private static final Function2 SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    private static final Function2 SetModifier = ComposeUiNode.Companion.getSetModifier();
    private static final Arrangement.Horizontal ArrangementStart = Arrangement.INSTANCE.getStart();
    private static final Alignment.Vertical CenterVertically = Alignment.Companion.getCenterVertically();
    private static final Alignment.Vertical AlignmentTop = Alignment.Companion.getTop();

    /**
     * The argument order (rows, context, kind) differs from the field order; super(4) gives the
     * Kotlin Lambda base the same arity as invoke.
     */
    public AttachmentList(ArrayList rows, Object context, int kind) {
        super(4);
        this.kind = kind;
        this.rows = rows;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object empty = Empty;
        Object context = this.context;
        Modifier.Companion modifier = Modifier.Companion;
        ArrayList rows = this.rows;
        // Only kind 0 takes the chat branch, and every other value falls to the media-row default.
        switch (this.kind) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Same skip logic as the other item content: masks 6 and 48 are filled with 4/32
                // or 2/16, and the body is skipped when (changed & 147) == 146 and composer.getSkipping() is
                // true.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                if ((changed & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The row is read only when the body is not skipped, so a skipped item never
                    // touches rows.
                    Chat chat = (Chat) rows.get(index);
                    // This group key keeps the chat branch's slots apart from the media branch's;
                    // it is closed by the last endReplaceGroup in this branch.
                    composer.startReplaceGroup(1205450064);
                    Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                    composer.startReplaceGroup(1285814826);
                    Function1 onClick = (Function1) context;
                    // Both changed calls run, so each slot stores its current value; the click
                    // action is rebuilt when onClick or the Chat instance differs.
                    boolean clickChanged = composer.changed(onClick) | composer.changedInstance(chat);
                    Object click = composer.rememberedValue();
                    if (clickChanged || click == empty) {
                        // ItemClickAction kind 0 hands the whole Chat, not its id, to onClick when
                        // invoked.
                        click = new ItemClickAction(onClick, chat, 0);
                        composer.updateRememberedValue(click);
                    }
                    Function0 clickAction = (Function0) click;
                    composer.endReplaceGroup();
                    // clickable wraps the full-width modifier before padding is added, so the
                    // padded band is inside the touch area.
                    Modifier clickable = clickable(fillWidth, false, null, clickAction, 7);
                    // The same value 10 is reused below as the width of the spacer between avatar
                    // and title.
                    float spacing = 10;
                    Modifier padded = LayoutBridge.padding(clickable, 0.0F, spacing, 1);
                    Alignment.Vertical centerVertically = CenterVertically;
                    // Row children start at the left edge and are centred vertically.
                    MeasurePolicy policy = RowKt.rowMeasurePolicy(ArrangementStart, centerVertically, composer, 48);
                    int compositeHash = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    // The key hash, composition locals and materialized modifier are captured
                    // before the node is opened and are written into it right after.
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                    Function0 factory = Constructor;
                    composer.startReusableNode();
                    // On insertion a fresh node is built with Constructor; on recomposition the
                    // existing node at this position is reused.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Setter order is measure policy, locals, key hash, then modifier.
                    RuntimeBridge.set(composer, policy, SetMeasurePolicy);
                    RuntimeBridge.set(composer, locals, SetResolvedCompositionLocals);
                    Function2 setCompositeHash = SetCompositeKeyHash;
                    // The composite hash is written again when composer.inserting is true or the stored
                    // value differs from the current one.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeHash)) {
                        updateCompositeKeyHash(compositeHash, composer, compositeHash, setCompositeHash);
                    }
                    RuntimeBridge.set(composer, materialized, SetModifier);
                    // A chat with no avatarUrl of its own falls back to its peer's. For example, a
                    // null chat URL with a peer URL set gives the peer URL, and a null peer leaves
                    // it null.
                    String avatarUrl = chat.avatarUrl;
                    if (avatarUrl == null) {
                        User peer = chat.peer;
                        avatarUrl = peer != null ? peer.avatarUrl : null;
                    }
                    // getDisplayTitle is called twice, once for the avatar and once for the text.
                    ComposeUtils.InitialsAvatar(avatarUrl, chat.getDisplayTitle(), 36, null, false, composer, 384, 24);
                    // The gap between avatar and title uses the same spacing of 10.
                    Spacer(composer, LayoutBridge.width(modifier, spacing));
                    Material3Bridge.Text(chat.getDisplayTitle(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    // endNode() matches the composer.startReusableNode() call above, and endReplaceGroup() matches
                    // startReplaceGroup(1205450064); the order must mirror the opening calls.
                    composer.endNode();
                    composer.endReplaceGroup();
                }
                return unit;
            }
            default: {
                // Arguments are decoded and the skip check is done the same way as in kind 0.
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                if ((changed & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each row entry is the list of media items shown side by side in one visual
                    // row.
                    List cells = (List) rows.get(index);
                    composer.startReplaceGroup(-170609099);
                    Modifier rowModifier = LayoutBridge.padding(SizeKt.fillMaxWidth(modifier,
                            1.0F), 8, 2);
                    Arrangement.Horizontal arrangement = ArrangementStart;
                    // Cells are spaced 4 apart and aligned to the top of the row.
                    MeasurePolicy policy = RowKt.rowMeasurePolicy(LayoutBridge.spacedBy(4), AlignmentTop, composer, 6);
                    int compositeHash = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    Function0 factory = Constructor;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    RuntimeBridge.set(composer, policy, SetMeasurePolicy);
                    RuntimeBridge.set(composer, locals, SetResolvedCompositionLocals);
                    Function2 setCompositeHash = SetCompositeKeyHash;
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeHash)) {
                        updateCompositeKeyHash(compositeHash, composer, compositeHash, setCompositeHash);
                    }
                    RuntimeBridge.set(composer, materialized, SetModifier);
                    // RowScopeInstance supplies the weight modifier, since this code does not run
                    // inside a Row content lambda.
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // The tile loop and the spacer loop each sit in their own group, so their
                    // varying iteration counts stay separate in the slot table.
                    composer.startReplaceGroup(-185813406);
                    for (SharedMediaItem item : (List<SharedMediaItem>) cells) {
                        // Every tile gets weight 1, so tiles share the row width equally with each
                        // other and with the filler spacers.
                        Modifier cellModifier = weight(rowScope, modifier);
                        composer.startReplaceGroup(35577802);
                        Context appContext = (Context) context;
                        // The per-tile action is rebuilt when the Context or the item instance
                        // differs; each iteration reuses the same group key, so the remembered
                        // value is matched by position.
                        boolean openChanged = composer.changedInstance(appContext) | composer.changedInstance(item);
                        Object open = composer.rememberedValue();
                        if (openChanged || open == empty) {
                            // LaunchAction kind 0 captures the item and the Context; it runs only
                            // when the tile calls onOpen.
                            open = new LaunchAction(item, appContext, 0);
                            composer.updateRememberedValue(open);
                        }
                        Function0 onOpen = (Function0) open;
                        composer.endReplaceGroup();
                        StringComparators.MediaTile(item, cellModifier, onOpen, composer, 8);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-185800624);
                    // Fill the rest of the three-cell row with empty space.
                    int emptyCells = 3 - cells.size();
                    // With 2 items emptyCells is 1, so one spacer follows. With more than 3 items
                    // it is negative and the loop adds nothing. Spacers get the same
                    // weight(rowScope, modifier) as tiles.
                    for (int i = 0; i < emptyCells; i++) {
                        Spacer(composer, weight(rowScope, modifier));
                    }
                    composer.endReplaceGroup();
                    // endNode() matches composer.startReusableNode() and the final endReplaceGroup() matches
                    // startReplaceGroup(-170609099), in reverse order of opening.
                    composer.endNode();
                    composer.endReplaceGroup();
                }
                return unit;
            }
        }
    }

    /** The second half of Updater.set for the composite key hash. */
    private static void updateCompositeKeyHash(int hash, Composer composer, int hash2, Function2 setter) {
        // The hash is stored in the slot first, so the next comparison sees it, and then it is
        // applied to the node; both callers pass the same value for hash and hash2.
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(hash2), setter);
    }

    /** Modifier.weight(1f) in a Row. */
    private static Modifier weight(RowScope scope, Modifier modifier) {
        // The true argument is weight's fill flag, so the child takes up its whole share of the
        // width.
        return scope.weight(modifier, 1.0F, true);
    }

    /** Spacer(modifier). */
    private static void Spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** Modifier.clickable(enabled, onClickLabel, onClick); mask bit 1 takes enabled's default (true), bit 2 the label's (null). */
    private static Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick, int mask) {
        // For example, the chat row passes mask 7: (7 & 1) != 0 forces enabled to true, and (7 &
        // 2) != 0 forces the label to null.
        return FoundationBridge.clickable(modifier, (mask & 1) != 0 || enabled, (mask & 2) != 0 ? null : onClickLabel, onClick);
    }
}
