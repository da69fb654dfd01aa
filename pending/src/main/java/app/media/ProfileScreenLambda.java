package app.media;

import app.data.model.Chat;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.MutableState;

import base.Unit;

import android.content.Context;

import com.selvatix.app.EssApp;

import java.util.List;

import layout.PaddingValues;
import layout.ScaffoldPadding;

import check.ScaffoldKt;
import app.coroutines.ContextScope;
import internal.Intrinsics;
import app.flow.Modifier;

import functions.Callback;
import functions.Continuation;
import functions.ThreeArgAction;

/**
 * The Scaffold body of the profile screen. It carries every value that ProfileContent needs, so
 * they can be passed through once.
 */
public final class ProfileScreenLambda implements ThreeArgAction {
    public final Context context;
    public final List demoContacts;
    public final List demoMembers;
    public final EssApp essApp;
    public final MutableState selectedTab;
    public final Chat chat;
    public final ContextScope navigator;
    public final MutableState loading;
    public final MutableState error;
    public final MutableState leaving;
    public final MutableState refreshKey;
    public final MutableState media;
    public final MutableState links;
    public final String name;
    public final String role;
    public final String route;
    public final Callback onBack;
    public final String convId;
    public final boolean isChannel;

    public ProfileScreenLambda(ContextScope navigator, Chat chat, MutableState loading, MutableState error, MutableState links, MutableState refreshKey, MutableState media, MutableState selectedTab, MutableState leaving, Context context, EssApp essApp, String name, String role, String route, String convId, List demoMembers, List demoContacts, Callback onBack, boolean isChannel) {
        this.name = name;
        this.role = role;
        this.chat = chat;
        this.navigator = navigator;
        this.essApp = essApp;
        this.route = route;
        this.onBack = onBack;
        this.convId = convId;
        this.isChannel = isChannel;
        this.demoMembers = demoMembers;
        this.context = context;
        this.demoContacts = demoContacts;
        this.loading = loading;
        this.error = error;
        this.links = links;
        this.refreshKey = refreshKey;
        this.media = media;
        this.selectedTab = selectedTab;
        this.leaving = leaving;
    }

    @Override
    public final Object invoke(Object arg, Object composerArg, Object changedArg) {
        PaddingValues paddingValues = (PaddingValues) arg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter("padding", paddingValues);
        // The body skips only when the masked flags equal 18. For example, a caller value of 16
        // with unchanged padding gives 16|2 = 18.
        if ((((intValue & 6) == 0 ? intValue | (composer.changed(paddingValues) ? 4 : 2) : intValue) & 19) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.b, paddingValues);
            ScaffoldPadding contentPadding = androidx.compose.foundation.layout.a_2.b(32);
            composer.startReplaceableGroup(1358495016);
            // None of the MutableState fields are part of this key. A stored ProfileContent keeps
            // the state objects it was built with until one of the listed values changes. Bitwise
            // | makes every check run on each pass.
            boolean changed = composer.changed(this.name) | composer.changed(this.role) | composer.changedInstance(this.chat) | composer.changedInstance(this.navigator) | composer.changedInstance(this.essApp) | composer.changed(this.route) | composer.changed(this.onBack) | composer.changed(this.convId) | composer.changedBoolean(this.isChannel) | composer.changedInstance(this.demoMembers) | composer.changedInstance(this.context) | composer.changedInstance(this.demoContacts);
            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposerEmpty.Instance;
            if (changed || rememberedValue == empty) {
                MutableState loading = this.loading;
                MutableState media = this.media;
                Context context = this.context;
                Chat chat = this.chat;
                String convId = this.convId;
                boolean isChannel = this.isChannel;
                List demoMembers = this.demoMembers;
                List demoContacts = this.demoContacts;
                String name = this.name;
                String role = this.role;
                MutableState error = this.error;
                Callback onBack = this.onBack;
                MutableState links = this.links;
                MutableState selectedTab = this.selectedTab;
                MutableState leaving = this.leaving;
                MutableState refreshKey = this.refreshKey;
                // ProfileContent takes convId before name, role and route, while this class's
                // constructor takes name, role and route before convId. These are all Strings, so
                // swapping two of them still compiles.
                rememberedValue = new ProfileContent(this.navigator, chat, loading, error, links, refreshKey, media, selectedTab, leaving, context, this.essApp, convId, name, role, this.route, demoMembers, demoContacts, onBack, isChannel);
                composer.updateRememberedValue(rememberedValue);
            }
            Continuation content = (Continuation) rememberedValue;
            composer.endReplaceableGroup(false);
            ScaffoldKt.Scaffold(modifier, null, contentPadding, false, null, null, null, false, content, composer, 384, 250);
        }
        return Unit.INSTANCE;
    }
}
