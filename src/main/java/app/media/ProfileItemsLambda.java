/*
 * Draws one row of a lazy list of shared media or shared links. It is the four-argument item
 * content that receives the item scope, the row index, the Composer and the changed flags. A kind
 * of 0 reads a SharedMediaItem from items and draws it with StringComparators.SharedMediaList; any
 * other kind reads a SharedLinkItem and draws it with SharedLinkList. Each branch folds the scope
 * and index comparisons into the flags, may skip the row, and otherwise remembers a click callback
 * built from the context and the item.
 */
package app.media;

import app.data.model.SharedLinkItem;
import app.data.model.SharedMediaItem;

import auth.SharedItemLambda;

import kotlin.Unit;

import android.content.Context;

import java.util.List;

import profile.StringComparators;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ProfileItemsLambda extends Lambda implements Function4 {
    public final Context context;
    /**
     * Indexed by the row index. For kind 0 each element read must be a SharedMediaItem, otherwise
     * a SharedLinkItem, or the cast throws; an index outside the list also throws.
     */
    public final List items;
    public final int kind;

    /** Composer.Empty (Java reaches it through a getter). */
    private static final Object EMPTY = Composer.Companion.getEmpty();

    public ProfileItemsLambda(List list, Context context, int kind) {
        // Arity 4 matches the four arguments of invoke.
        super(4);
        this.kind = kind;
        this.items = list;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int dirty;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                LazyItemScope stateHolder = (LazyItemScope) scopeArg;
                int intValue = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                int scopeFlags = intValue2 & 6;
                // When bits 1 and 2 (mask 6) are clear, the caller left the scope's state unknown,
                // so the composer is asked: 4 marks it changed, 2 unchanged.
                int dirtyFlags = scopeFlags != 0 ? intValue2 : intValue2 | (composer.changed(stateHolder) ? 4 : 2);
                if ((intValue2 & 48) == 0) {
                    // The index is handled the same way in bits 4 and 5 (mask 48): 32 means
                    // changed, 16 unchanged.
                    dirtyFlags |= composer.changed(intValue) ? 32 : 16;
                }
                // The row is skipped only if the bits under mask 147 read 146 and skipping is
                // allowed. With changedArg 0 and both arguments unchanged the flags are 2 | 16 =
                // 18, and 18 & 147 is 18, so the row is drawn.
                if ((dirtyFlags & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SharedMediaItem sharedMediaItem = (SharedMediaItem) this.items.get(intValue);
                    composer.startReplaceableGroup(-169337975);
                    composer.startReplaceableGroup(1518558572);
                    Context context = this.context;
                    // The non-short-circuit | runs both comparisons on every pass, so the composer
                    // reads the same slots each time; changedInstance compares by reference.
                    boolean changed = composer.changedInstance(context) | composer.changedInstance(sharedMediaItem);
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = EMPTY;
                    // On first composition the slot holds Composer.Empty, so the callback is
                    // created then and rebuilt later only when the context or the item instance
                    // changes.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new LaunchAction(sharedMediaItem, context, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 callback = (Function0) rememberedValue;
                    composer.endReplaceableGroup();
                    StringComparators.SharedMediaList(sharedMediaItem, callback, composer, 8);
                    composer.endReplaceableGroup();
                }
                return unit;
            default:
                LazyItemScope stateHolder2 = (LazyItemScope) scopeArg;
                int intValue3 = ((Number) indexArg).intValue();
                Composer composer2 = (Composer) composerArg;
                int intValue4 = ((Number) changedArg).intValue();
                if ((intValue4 & 6) == 0) {
                    dirty = (composer2.changed(stateHolder2) ? 4 : 2) | intValue4;
                } else {
                    dirty = intValue4;
                }
                if ((intValue4 & 48) == 0) {
                    dirty |= composer2.changed(intValue3) ? 32 : 16;
                }
                if ((dirty & 147) == 146 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    SharedLinkItem sharedLinkItem = (SharedLinkItem) this.items.get(intValue3);
                    composer2.startReplaceableGroup(-168897341);
                    composer2.startReplaceableGroup(1518572786);
                    Context context2 = this.context;
                    // The link item is compared with changed, which uses equals, so an equal but
                    // new item keeps the old callback.
                    boolean changed2 = composer2.changedInstance(context2) | composer2.changed(sharedLinkItem);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == EMPTY) {
                        rememberedValue2 = new SharedItemLambda(sharedLinkItem, 3, context2);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Function0 callback2 = (Function0) rememberedValue2;
                    composer2.endReplaceableGroup();
                    StringComparators.SharedLinkList(sharedLinkItem, callback2, composer2, 0);
                    composer2.endReplaceableGroup();
                }
                return unit;
        }
    }
}
