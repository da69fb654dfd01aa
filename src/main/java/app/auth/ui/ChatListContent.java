/*
 * One Function1 that does one of four jobs over three captured objects, chosen by kind. Kind 0
 * applies a picked Country, kind 1 fills a chat LazyColumn, kind 2 registers the tab navigation
 * routes on a NavHost graph, and any other kind fills the settings LazyColumn. Each case casts
 * state, app and selection to the types its job needs, so a caller must pair the kind with
 * matching objects or the cast throws ClassCastException. Every branch returns Unit.
 */
package app.auth.ui;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.collections.CollectionsKt;

import app.chats.ChatRowContent;

import app.country.Country;
import app.country.CountryCodes;

import app.navigation.tabs.ChatRouteContent;
import app.navigation.tabs.TabRouteContent;

import app.onboarding.SettingsComposables;

import app.session.ConfigHolder;

import app.ui.ItemKeyLambda;

import app.update.SerializerBlocks;

import androidx.navigation.compose.NavGraphBuilderKt;

import com.selvatix.app.EssApp;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavArgument;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.NavType;

public final class ChatListContent implements Function1 {
    public final int kind;
    public final Object state;
    public final Object app;
    public final Object selection;

    /**
     * Builds kind 3, which falls to the default branch: a settings list fed by the coroutine
     * scope, the app and the selected-entry state.
     */
    public ChatListContent(CoroutineScope state, MutableState selection, EssApp app) {
        this.kind = 3;
        this.state = state;
        this.app = app;
        this.selection = selection;
    }

    /**
     * Builds kind 2, the navigation graph. Here state is the NavHostController, selection is the
     * selected-chat state and app is the settings click callback.
     */
    public ChatListContent(NavHostController state, MutableState selection, Function0 app) {
        this.kind = 2;
        this.state = state;
        this.selection = selection;
        this.app = app;
    }

    /**
     * General form in which the caller sets kind, and must supply objects whose types match that
     * kind's casts in invoke.
     */
    public ChatListContent(Object selection, Object state, Object app, int kind) {
        this.kind = kind;
        this.selection = selection;
        this.state = state;
        this.app = app;
    }

    @Override
    public final Object invoke(Object it) {
        Unit unit = Unit.INSTANCE;
        Object selection = this.selection;
        Object app = this.app;
        Object state = this.state;
        switch (this.kind) {
            case 0:
                // Kind 0: selection receives the chosen country, the String in state is rewritten
                // by CountryCodes.applyCountryCode for that country, and app, a Boolean state, is
                // set to false.
                Country country = (Country) it;
                Intrinsics.checkNotNullParameter(country, "it");
                ((MutableState) selection).setValue(country);
                List countries = CountryCodes.ALL;
                MutableState mutableState = (MutableState) state;
                // The current String is read before the write, so the new value is derived from
                // the previous text and the country together.
                mutableState.setValue(CountryCodes.applyCountryCode((String) mutableState.getValue(), country));
                ((MutableState) app).setValue(Boolean.FALSE);
                return unit;
            case 1:
                LazyListScope lazyColumn = (LazyListScope) it;
                Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
                // Kind 1: one lazy row per chat in the selection list. The size, the key lambda
                // and the content-type lambda are all built over the same list, so the row count
                // matches that list at this moment.
                SerializerBlocks chatKey = new SerializerBlocks(16);
                List list = (List) selection;
                int size = list.size();
                ItemKeyLambda key = new ItemKeyLambda(chatKey, 19, list);
                ItemContentType contentType = new ItemContentType(3, list);
                String query = (String) state;
                Function1 onChatClick = (Function1) app;
                // Each row gets the chat list, the query String from state and the click callback
                // from app.
                ChatRowContent chatRowContent = new ChatRowContent(list, query, onChatClick, 0);
                lazyColumn.items(size, key, contentType, (Function4) new ComposableLambdaImpl(-632812321, true, chatRowContent));
                return unit;
            case 2:
                // Kind 2 registers six routes in this order: chats, contacts, calls, settings,
                // chat/{chatId} and peer/{chatId}. Each route wraps its screen in a
                // ComposableLambdaImpl with its own fixed key.
                NavGraphBuilder navGraph = (NavGraphBuilder) it;
                Intrinsics.checkNotNullParameter(navGraph, "$this$NavHost");
                MutableState selectedChat = (MutableState) selection;
                NavHostController navController = (NavHostController) state;
                ChatRouteContent chatRouteContent = new ChatRouteContent(navController, selectedChat);
                NavGraphBuilderKt.composable(navGraph, "chats", Collections.emptyList(), Collections.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(1786476053, true, chatRouteContent));
                TabRouteContent contactsRoute = new TabRouteContent(0, navController);
                NavGraphBuilderKt.composable(navGraph, "contacts", Collections.emptyList(), Collections.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(-1293777602, true, contactsRoute));
                TabRouteContent callsRoute = new TabRouteContent(1, navController);
                NavGraphBuilderKt.composable(navGraph, "calls", Collections.emptyList(), Collections.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(-561602147, true, callsRoute));
                Function0 onSettingsClick = (Function0) app;
                // The settings route is the only one built from the app callback rather than the
                // controller.
                TabRouteContent settingsRoute = new TabRouteContent(4, onSettingsClick);
                NavGraphBuilderKt.composable(navGraph, "settings", Collections.emptyList(), Collections.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(170573308, true, settingsRoute));
                // chatId is declared with NavType.StringType, so the destination receives it as
                // text.
                NavArgumentBuilder chatArgBuilder = new NavArgumentBuilder();
                NavType stringType = NavType.StringType;
                chatArgBuilder.setType(stringType);
                NavArgument chatArgument = chatArgBuilder.build();
                List chatArguments = Collections.singletonList(new NamedNavArgument("chatId", chatArgument));
                TabRouteContent chatRoute = new TabRouteContent(2, navController);
                // Both argument routes use the {chatId} placeholder. Routes without an argument
                // list pass an empty one.
                NavGraphBuilderKt.composable(navGraph, "chat/{chatId}", chatArguments, Collections.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(902748763, true, chatRoute));
                // The peer route gets its own builder and argument list, with the same name and
                // String type as the chat route.
                NavArgumentBuilder peerArgBuilder = new NavArgumentBuilder();
                peerArgBuilder.setType(stringType);
                NavArgument peerArgument = peerArgBuilder.build();
                List peerArguments = Collections.singletonList(new NamedNavArgument("chatId", peerArgument));
                TabRouteContent peerRoute = new TabRouteContent(3, navController);
                NavGraphBuilderKt.composable(navGraph, "peer/{chatId}", peerArguments, Collections.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(1634924218, true, peerRoute));
                return unit;
            default:
                // Default kind: a language-chooser item comes first, then one row per ConfigHolder
                // entry. The entries are copied to a List by toList, so size, keys and rows all
                // use the same snapshot.
                LazyListScope lazyColumn2 = (LazyListScope) it;
                Intrinsics.checkNotNullParameter(lazyColumn2, "$this$LazyColumn");
                lazyColumn2.item(null, null, (Function3) SettingsComposables.ChooseLanguageLambda);
                List entries = CollectionsKt.toList(ConfigHolder.ENTRIES);
                SerializerBlocks entryKey = new SerializerBlocks(29);
                int size2 = entries.size();
                ItemKeyLambda key2 = new ItemKeyLambda(entryKey, 28, entries);
                ItemContentType contentType2 = new ItemContentType(9, entries);
                CoroutineScope scope = (CoroutineScope) state;
                EssApp essApp = (EssApp) app;
                MutableState selectedEntry = (MutableState) selection;
                // Each row gets the entry list, the scope, the app and the selected-entry state.
                CountryRowContent rowContent = new CountryRowContent(entries, scope, essApp, selectedEntry, 1);
                lazyColumn2.items(size2, key2, contentType2, (Function4) new ComposableLambdaImpl(-632812321, true, rowContent));
                return unit;
        }
    }
}
