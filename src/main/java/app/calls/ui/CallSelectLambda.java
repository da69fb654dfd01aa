package app.calls.ui;

import app.data.model.CallHistoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A tap on a call history row (CallItemLambda variant 0): gives the item to onClick. */
public final class CallSelectLambda implements Function0 {
    public final CallHistoryItem item;
    public final Function1 onClick;

    public CallSelectLambda(CallHistoryItem item, Function1 onClick) {
        this.item = item;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke(this.item);
        return Unit.INSTANCE;
    }
}
