/*
 * A single-argument callback whose behaviour the constructor picks, recorded in kind. Kind 0
 * bundles the stored enabled flag, mapping, continuation and viewExpanded with the input into a
 * TransitionResult. Kind 1 takes a C0.g_2 text input and applies it to the editor value, but only
 * when enabled is false and viewExpanded is true. It reports as a Boolean whether it did so.
 */
package app.call.ui;

import java.util.List;

public final class ConfigureTransition extends l4.l_2 implements k4.c_2 {
    public final int kind;
    public final boolean enabled;
    /**
     * mapping and onBack hold different types per kind: an O0.b_2 and a k4.c_2 for kind 0, and the
     * editor state and the current I0.y_2 value for kind 1.
     */
    public final Object mapping;
    public final Object onBack;
    public final boolean viewExpanded;

    public ConfigureTransition(boolean enabled, O0.b_2 mapping, k4.c_2 continuation, boolean viewExpanded) {
        super(1);
        this.kind = 0;
        this.enabled = enabled;
        this.mapping = mapping;
        this.onBack = continuation;
        this.viewExpanded = viewExpanded;
    }

    public ConfigureTransition(boolean enabled, boolean viewExpanded, x.W_2 editorState, A0.i_2 textFieldStyle, I0.y_2 textFieldValue) {
        super(1);
        this.kind = 1;
        this.enabled = enabled;
        this.viewExpanded = viewExpanded;
        this.mapping = editorState;
        this.onBack = textFieldValue;
    }

    @Override
    public final Object invoke(Object input) {
        Object onBackRef = this.onBack;
        Object mappingRef = this.mapping;
        switch (this.kind) {
            case 0:
                TransitionInput measureResult = (TransitionInput) input;
                Object onBackValue = this.onBack;
                return new TransitionResult(this.enabled, (O0.b_2) this.mapping, measureResult, (k4.c_2) onBackValue, this.viewExpanded);
            default:
                C0.g_2 textLayoutInput = (C0.g_2) input;
                boolean isEnabled = this.enabled;
                Boolean bool = null;
                // Only this combination does any work; in every other case bool stays null and
                // FALSE is returned.
                if (!isEnabled && this.viewExpanded) {
                    x.W_2 editorState = (x.W_2) mappingRef;
                    I0.E_2 textFieldHandle = editorState.e;
                    x.w_2 valueChangeCallback = editorState.t;
                    if (textFieldHandle != null) {
                        // With a non-null handle, the two edits go through editorState.d.o. The
                        // resulting value is passed to the handle and then reported through
                        // editorState.t.
                        List edits = Y3.n_2.X(new I0.i_2[]{new I0.k_2(), new I0.a_2(textLayoutInput, 1)});
                        I0.y_2 updated = editorState.d.o(edits);
                        textFieldHandle.a(null, updated);
                        valueChangeCallback.invoke(updated);
                        bool = Boolean.TRUE;
                    }
                    if (bool == null) {
                        // No active input session: splice the text into the current value directly.
                        String text = ((I0.y_2) onBackRef).a.a;
                        int ignored = C0.K_2.c;
                        // b packs the selection: the high 32 bits are the start and the low 32
                        // bits the end. The new cursor is start plus the input length; for
                        // example, start 1 and a two-character input give b0(3, 3).
                        long j = ((I0.y_2) onBackRef).b;
                        String replaced = t4.n_2.m0(text, (int) (j >> 32), (int) (j & 4294967295L), textLayoutInput).toString();
                        int length = textLayoutInput.a.length() + ((int) (((I0.y_2) onBackRef).b >> 32));
                        valueChangeCallback.invoke(new I0.y_2(4, replaced, u2.a_2.b0(length, length)));
                    }
                    // Both paths count as handled, so TRUE is returned whenever this branch was
                    // entered.
                    bool = Boolean.TRUE;
                }
                if (bool == null) {
                    return Boolean.FALSE;
                }
                return bool;
        }
    }
}
