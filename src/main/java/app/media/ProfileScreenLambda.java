/*
 * Supplies the padding-aware body of a profile screen. Given the caller's PaddingValues, it lays
 * out a LazyColumn that fills the space inside that padding and takes its items from a
 * ProfileContent builder. The nineteen constructor values are held as they are and handed on to
 * ProfileContent, which is remembered in the composition and rebuilt only when a tracked input
 * changes. The seven MutableState holders are passed through as the same objects, so
 * ProfileContent and whoever built this object read and write the same state.
 */
package app.media;

import app.data.model.Chat;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import android.content.Context;

import com.selvatix.app.EssApp;

import java.util.List;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.foundation.lazy.LazyDslKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.ui.compose.bridges.LayoutBridge;

public final class ProfileScreenLambda implements Function3 {
    public final Context context;
    public final List demoContacts;
    public final List demoMembers;
    public final EssApp essApp;
    public final MutableState selectedTab;
    public final Chat chat;
    public final CoroutineScope navigator;
    public final MutableState loading;
    public final MutableState error;
    public final MutableState leaving;
    public final MutableState refreshKey;
    public final MutableState media;
    public final MutableState links;
    public final String name;
    public final String role;
    public final String route;
    public final Function0 onBack;
    public final String convId;
    public final boolean isChannel;

    /** Library statics that the compiled code read as fields (Java reaches them through getters). */
    private static final Object EMPTY = Composer.Companion.getEmpty();
    /**
     * Built once when the class loads and shared by every instance; the per-call padding is
     * applied on top of it.
     */
    private static final Modifier FILL_MAX_SIZE = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);

    /**
     * The parameter order here differs from ProfileContent's, which takes convId right after
     * essApp and ahead of name, role and route; invoke maps each value by field.
     */
    public ProfileScreenLambda(CoroutineScope navigator, Chat chat, MutableState loading, MutableState error, MutableState links, MutableState refreshKey, MutableState media, MutableState selectedTab, MutableState leaving, Context context, EssApp essApp, String name, String role, String route, String convId, List demoMembers, List demoContacts, Function0 onBack, boolean isChannel) {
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
        // A null padding throws NullPointerException naming "padding" before anything is composed.
        checkNotNullParameter("padding", paddingValues);
        // The padding's state sits in bits 1 and 2 (mask 6); if it is unknown the composer is
        // asked, with 4 meaning changed and 2 unchanged. The body is skipped only when the bits
        // under mask 19 read 18, meaning padding unchanged, bit 4 set and bit 0 clear, and
        // skipping is allowed.
        if ((((intValue & 6) == 0 ? intValue | (composer.changed(paddingValues) ? 4 : 2) : intValue) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The list first fills the available size and is then inset by the caller's padding,
            // so it occupies the whole area minus that padding.
            Modifier modifier = PaddingKt.padding(FILL_MAX_SIZE, paddingValues);
            // This spacing goes inside the list's scrolling content, unlike the outer padding on
            // the modifier.
            PaddingValues contentPadding = LayoutBridge.PaddingValues(32);
            composer.startReplaceableGroup(1358495016);
            // Twelve inputs are compared with non-short-circuit |, so every comparison runs and
            // reads its slot on each pass. chat, navigator, essApp, context and the two lists are
            // compared by reference through changedInstance; name, role, route, onBack, convId and
            // isChannel are compared with changed. The MutableState fields are not compared, so
            // new state holders alone do not rebuild ProfileContent.
            boolean changed = composer.changed(this.name) | composer.changed(this.role) | composer.changedInstance(this.chat) | composer.changedInstance(this.navigator) | composer.changedInstance(this.essApp) | composer.changed(this.route) | composer.changed(this.onBack) | composer.changed(this.convId) | composer.changed(this.isChannel) | composer.changedInstance(this.demoMembers) | composer.changedInstance(this.context) | composer.changedInstance(this.demoContacts);
            Object rememberedValue = composer.rememberedValue();
            Object empty = EMPTY;
            // Composer.Empty marks the first composition, so ProfileContent is always built at
            // least once.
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
                Function0 onBack = this.onBack;
                MutableState links = this.links;
                MutableState selectedTab = this.selectedTab;
                MutableState leaving = this.leaving;
                MutableState refreshKey = this.refreshKey;
                rememberedValue = new ProfileContent(this.navigator, chat, loading, error, links, refreshKey, media, selectedTab, leaving, context, this.essApp, convId, name, role, this.route, demoMembers, demoContacts, onBack, isChannel);
                composer.updateRememberedValue(rememberedValue);
            }
            // The same remembered instance reaches LazyColumn on every recomposition until an
            // input changes, so the list's item builder keeps its identity.
            Function1 content = (Function1) rememberedValue;
            composer.endReplaceableGroup();
            LazyDslKt.LazyColumn(modifier, null, contentPadding, false, null, null, null, false, content, composer, 384, 250);
        }
        return Unit.INSTANCE;
    }

    /**
     * Reorders the arguments, because Intrinsics takes the value first and the name second.
     */
    private static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
