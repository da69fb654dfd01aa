/*
 * One Function0 that writes a fixed value into a single captured MutableState, chosen by kind. The
 * value is false, true, null, a MediaTab, or a toggle between two filter strings, while kinds 3,
 * 4, 6 and 7 call ChatScreen.setExpanded or setVisible on the state instead. The state's value
 * type must fit what the chosen kind writes, since the raw MutableState has no cast guarding it.
 * The call returns Unit.
 */
package app.auth.ui;

import androidx.compose.runtime.MutableState;

import app.chat.ChatScreen;

import app.media.MediaTab;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class FilterToggleAction implements Function0 {
    /**
     * This is the only state each kind touches, and the value type it is expected to hold depends
     * on kind.
     */
    public final MutableState filterState;
    public final int kind;

    /**
     * kind selects the value written in invoke. Any value above 28, or any negative value, falls
     * into the default branch and sets true.
     */
    public FilterToggleAction(MutableState filterState, int kind) {
        this.kind = kind;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.filterState;
        switch (this.kind) {
            // Kinds 0, 9, 11, 12 and 17 through 25 write false. Kinds 1, 10, 13 and 26 through 28
            // write true.
            case 0:
                mutableState.setValue(false);
                return unit;
            case 1:
                mutableState.setValue(true);
                return unit;
            case 2:
                // Switches to "missed" when Intrinsics.areEqual matches the current value against "all". Any
                // other value, including null, becomes "all".
                mutableState.setValue(Intrinsics.areEqual((String) mutableState.getValue(), "all") ? "missed" : "all");
                return unit;
            case 3:
                // Kinds 3 and 4 go through ChatScreen.setExpanded, and kinds 6 and 7 through
                // ChatScreen.setVisible, rather than writing the state directly.
                ChatScreen.setExpanded(mutableState, false);
                return unit;
            case 4:
                ChatScreen.setExpanded(mutableState, true);
                return unit;
            case 5:
                List reactionEmojis = ChatScreen.REACTION_EMOJIS;
                // Kinds 5 and 8 clear the state to null.
                mutableState.setValue(null);
                return unit;
            case 6:
                ChatScreen.setVisible(mutableState, true);
                return unit;
            case 7:
                ChatScreen.setVisible(mutableState, false);
                return unit;
            case 8:
                List reactionEmojis2 = ChatScreen.REACTION_EMOJIS;
                mutableState.setValue(null);
                return unit;
            case 9:
                mutableState.setValue(false);
                return unit;
            case 10:
                mutableState.setValue(true);
                return unit;
            case 11:
                mutableState.setValue(false);
                return unit;
            case 12:
                mutableState.setValue(false);
                return unit;
            case 13:
                mutableState.setValue(true);
                return unit;
            case 14:
                // Kinds 14, 15 and 16 select the Media, Files and Links tab respectively.
                mutableState.setValue(MediaTab.Media);
                return unit;
            case 15:
                mutableState.setValue(MediaTab.Files);
                return unit;
            case 16:
                mutableState.setValue(MediaTab.Links);
                return unit;
            case 17:
                mutableState.setValue(false);
                return unit;
            case 18:
                mutableState.setValue(false);
                return unit;
            case 19:
                mutableState.setValue(false);
                return unit;
            case 20:
                mutableState.setValue(false);
                return unit;
            case 21:
                mutableState.setValue(false);
                return unit;
            case 22:
                mutableState.setValue(false);
                return unit;
            case 23:
                mutableState.setValue(false);
                return unit;
            case 24:
                mutableState.setValue(false);
                return unit;
            case 25:
                mutableState.setValue(false);
                return unit;
            case 26:
                mutableState.setValue(true);
                return unit;
            case 27:
                mutableState.setValue(true);
                return unit;
            case 28:
                mutableState.setValue(true);
                return unit;
            default:
                // The default branch covers every kind not listed above and writes true.
                mutableState.setValue(true);
                return unit;
        }
    }
}
