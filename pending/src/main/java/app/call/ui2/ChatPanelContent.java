package app.call.ui2;

import app.auth.ui.FilterToggleAction;
import app.auth.ui.StateUpdater;
import app.calls.ui.ButtonContent;
import app.calls.ui.CallComposables;
import app.chat.ChatScreen;
import app.media.MediaTab;
import app.media.MediaTabs;
import app.navigation.tabs.NavTabs;
import app.onboarding.FlagSetter;
import app.onboarding.SettingsComposables;

import F.A0_2;
import F.Y2_2;
import F.a1_2;
import F.i2_2;
import F.n3_2;

import J.V_2;
import J.b0_2;
import J.l_2;
import J.p_2;

import X3.B_2;

import c0.t_2;

import callmodel.CallUiState;

import java.util.List;

import app.chat.screens.AppScreens;

/**
 * Holds one composable body per kind, all reading the same state. Each kind casts state.getValue()
 * to its own type: CallUiState for 0, String for 4 and 7, MediaTab for 5. The state handed in must
 * match the kind or the cast throws.
 */
public final class ChatPanelContent implements k4.e_2 {
    public final int kind;
    public final b0_2 state;

    public ChatPanelContent(b0_2 mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // k4.e_2
    public final Object i(Object obj, Object obj2) {
        V_2 empty = l_2.a;
        // Kinds 0 to 7 are listed; any other value draws the settings cancel button.
        switch (this.kind) {
            case 0:
                p_2 composer = (p_2) obj;
                // Content is emitted unless the low two bits of the second argument equal 2 and
                // composer.B() is true. For example, 6 & 3 is 2 and 5 & 3 is 1.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    // A muted state selects the n4.a_2.z() image, otherwise l0.c_2.O() is used;
                    // the description stays the same either way.
                    A0_2.a(((CallUiState) this.state.getValue()).muted ? n4.a_2.z() : l0.c_2.O(), AppScreens.stringRes("call.mute", composer), null, t_2.c, composer, 3072, 4);
                } else {
                    composer.P();
                }
                return B_2.a;
            case 1:
                p_2 composer2 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.B()) {
                    F.B_2.b(CallComposables.callTitle, null, null, R.b_2.b(-1782758538, new ButtonContent(this.state, 1), composer2), 0.0f, null, F2.b_2.Z(composer2), composer2, 3078, 182);
                } else {
                    composer2.P();
                }
                return B_2.a;
            case 2:
                p_2 composer3 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.B()) {
                    // Each V call is paired with p(false) once the value is read; keep them paired
                    // when editing.
                    composer3.V(-590000276);
                    List list = ChatScreen.REACTION_EMOJIS;
                    // Any non-null state value shows the fixed edit text; only null uses the
                    // string resource.
                    String placeholder = this.state.getValue() != null ? "Edit message…" : AppScreens.stringRes("chat.messagePlaceholder", composer3);
                    composer3.p(false);
                    n3_2.b(placeholder, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    composer3.P();
                }
                return B_2.a;
            case 3:
                p_2 composer4 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.B()) {
                    composer4.V(108815541);
                    // A new action is built only when K() returns the same object as l_2.a, and is
                    // then stored with f0. Later passes reuse the stored one.
                    Object objectRememberedValue = composer4.K();
                    if (objectRememberedValue == empty) {
                        objectRememberedValue = new FilterToggleAction(this.state, 11);
                        composer4.f0(objectRememberedValue);
                    }
                    k4.a_2 callbackRememberedValue = (k4.a_2) objectRememberedValue;
                    composer4.p(false);
                    a1_2.g(callbackRememberedValue, null, false, null, null, null, null, null, null, NavTabs.cancelButton, composer4, 805306374, 510);
                } else {
                    composer4.P();
                }
                return B_2.a;
            case 4:
                p_2 composer5 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.B()) {
                    // The state must hold a String or null; any other type throws here.
                    String value = (String) this.state.getValue();
                    composer5.V(108791917);
                    Object objectRememberedValue2 = composer5.K();
                    if (objectRememberedValue2 == empty) {
                        objectRememberedValue2 = new StateUpdater(this.state, 10);
                        composer5.f0(objectRememberedValue2);
                    }
                    k4.c_2 stateUpdater = (k4.c_2) objectRememberedValue2;
                    composer5.p(false);
                    i2_2.a(value, stateUpdater, null, false, false, null, NavTabs.groupTitleLabel, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer5, 1572912, 12582912, 0, 8257468);
                } else {
                    composer5.P();
                }
                return B_2.a;
            case 5:
                p_2 composer6 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.B()) {
                    // Each tab reads the state afresh and compares it by identity with one
                    // MediaTab constant, so at most one of the three is selected.
                    boolean z = ((MediaTab) this.state.getValue()) == MediaTab.Media;
                    // Each tab has its own key and its own FilterToggleAction id (14, 15 and 16);
                    // keep the three pairs distinct.
                    composer6.V(-185869751);
                    Object objectRememberedValue3 = composer6.K();
                    if (objectRememberedValue3 == empty) {
                        objectRememberedValue3 = new FilterToggleAction(this.state, 14);
                        composer6.f0(objectRememberedValue3);
                    }
                    k4.a_2 callback2 = (k4.a_2) objectRememberedValue3;
                    composer6.p(false);
                    Y2_2.b(z, callback2, null, false, MediaTabs.mediaIcon, null, 0L, 0L, null, composer6, 24624);
                    boolean z2 = ((MediaTab) this.state.getValue()) == MediaTab.Files;
                    composer6.V(-185862359);
                    Object objectRememberedValue4 = composer6.K();
                    if (objectRememberedValue4 == empty) {
                        objectRememberedValue4 = new FilterToggleAction(this.state, 15);
                        composer6.f0(objectRememberedValue4);
                    }
                    k4.a_2 callback3 = (k4.a_2) objectRememberedValue4;
                    composer6.p(false);
                    Y2_2.b(z2, callback3, null, false, MediaTabs.filesIcon, null, 0L, 0L, null, composer6, 24624);
                    boolean z3 = ((MediaTab) this.state.getValue()) == MediaTab.Links;
                    composer6.V(-185854967);
                    Object objectRememberedValue5 = composer6.K();
                    if (objectRememberedValue5 == empty) {
                        objectRememberedValue5 = new FilterToggleAction(this.state, 16);
                        composer6.f0(objectRememberedValue5);
                    }
                    k4.a_2 callback4 = (k4.a_2) objectRememberedValue5;
                    composer6.p(false);
                    Y2_2.b(z3, callback4, null, false, MediaTabs.linksIcon, null, 0L, 0L, null, composer6, 24624);
                } else {
                    composer6.P();
                }
                return B_2.a;
            case 6:
                p_2 composer7 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.B()) {
                    composer7.V(1358915693);
                    Object objectRememberedValue6 = composer7.K();
                    if (objectRememberedValue6 == empty) {
                        objectRememberedValue6 = new FilterToggleAction(this.state, 17);
                        composer7.f0(objectRememberedValue6);
                    }
                    k4.a_2 callbackRememberedValue2 = (k4.a_2) objectRememberedValue6;
                    composer7.p(false);
                    a1_2.g(callbackRememberedValue2, null, false, null, null, null, null, null, null, MediaTabs.closeIcon, composer7, 805306374, 510);
                } else {
                    composer7.P();
                }
                return B_2.a;
            case 7:
                p_2 composer8 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.B()) {
                    // This casts straight to String, so a non-String state throws.
                    n3_2.b((String) this.state.getValue(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                } else {
                    composer8.P();
                }
                return B_2.a;
            default:
                p_2 composer9 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.B()) {
                    composer9.V(1389888345);
                    Object objectRememberedValue7 = composer9.K();
                    if (objectRememberedValue7 == empty) {
                        // Only this kind uses FlagSetter rather than FilterToggleAction or
                        // StateUpdater.
                        objectRememberedValue7 = new FlagSetter(this.state, 5);
                        composer9.f0(objectRememberedValue7);
                    }
                    k4.a_2 callback5 = (k4.a_2) objectRememberedValue7;
                    composer9.p(false);
                    a1_2.g(callback5, null, false, null, null, null, null, null, null, SettingsComposables.CancelLambda, composer9, 805306374, 510);
                } else {
                    composer9.P();
                }
                return B_2.a;
        }
    }
}
