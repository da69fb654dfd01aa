package app.auth.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.session.ConfigHolder;
import app.ui.compose.bridges.Material3Bridge;

import com.selvatix.app.EssApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Slots of the country and language list rows (CountryRowContent), chosen by kind: 1 the country
 * name (first), 2 a check mark when the country (first) is the selected one (second), 7 the word
 * "language" in the row's language (first the app, second the ConfigHolder), 8 a check mark when
 * the ConfigHolder (first) is the value of the selected state (second).
 */
public final class ListItemSlot implements Function2 {
    public final Object first;
    public final int kind;
    public final Object second;

    public ListItemSlot(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 1:
                Material3Bridge.Text((String) this.first, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            case 2:
                if (Intrinsics.areEqual(this.first, this.second)) {
                    Material3Bridge.Icon(CheckKt.getCheck(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            case 7:
                Material3Bridge.Text(((EssApp) this.first).languageStore.lookup((ConfigHolder) this.second, "settings.language"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            default:
                if (((MutableState) this.second).getValue() == this.first) {
                    Material3Bridge.Icon(CheckKt.getCheck(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
        }
    }
}
