package app.calls.ui;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.selvatix.app.EssApp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Kind 1: the call history's LazyColumn content (CallListLambda variant 0): one item per call of
 * the list the state holds, drawn by CallItemLambda variant 0; a tap on a row gives the item to
 * onClick, the row's call button calls back in scope. The list is read when the content is built,
 * and CallListLambda builds it again when the list changes. Kind 0: the rows' content type (the
 * library's default, null for every index).
 */
public final class RefreshLambda implements Function1 {
    public final State state;
    public final EssApp app;
    public final Function1 onClick;
    public final CoroutineScope scope;
    public final int kind;

    public RefreshLambda(State state, EssApp app, Function1 onClick, CoroutineScope scope, int kind) {
        this.state = state;
        this.app = app;
        this.onClick = onClick;
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object it) {
        if (this.kind == 0) {
            return null;
        }
        LazyListScope lazyColumn = (LazyListScope) it;
        Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
        List calls = (List) this.state.getValue();
        CallItemLambda rowContent = new CallItemLambda(calls, this.app, this.onClick, this.scope);
        lazyColumn.items(calls.size(), null, new RefreshLambda(null, null, null, null, 0), (Function4) new ComposableLambdaImpl(-1452313906, true, rowContent));
        return Unit.INSTANCE;
    }
}
