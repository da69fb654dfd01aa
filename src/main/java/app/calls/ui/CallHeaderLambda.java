package app.calls.ui;

import androidx.compose.runtime.Composer;

import app.data.model.CallHistoryItem;
import app.data.model.User;
import app.ui.compose.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The leading content of a call history row (CallItemLambda variant 0): the peer's avatar, its
 * photo or the initials of title. kind is the row part the constructor was given (3, the leading
 * slot).
 */
public final class CallHeaderLambda implements Function2 {
    public final CallHistoryItem item;
    public final int kind;
    public final String title;

    public CallHeaderLambda(CallHistoryItem item, int kind, String title) {
        this.item = item;
        this.kind = kind;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        User peer = this.item.peer;
        // 40 dp, no online dot (modifier and dot take their defaults: mask 24).
        ComposeUtils.InitialsAvatar(peer != null ? peer.avatarUrl : null, this.title, 40, null, false, composer, 384, 24);
        return Unit.INSTANCE;
    }
}
