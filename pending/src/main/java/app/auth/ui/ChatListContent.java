package app.auth.ui;

import B4.c_2;

import J.b0_2;

import R.a_2;

import Y3.m_2;

import app.chats.ChatRowContent;

import app.country.Country;
import app.country.CountryCodes;

import app.navigation.tabs.ChatRouteContent;
import app.navigation.tabs.TabRouteContent;

import app.onboarding.SettingsComposables;

import app.session.ConfigHolder;

import app.ui.compose.ComposeUtils;
import app.ui.ItemKeyLambda;

import app.update.SerializerBlocks;

import c1.M_2;

import com.selvatix.app.EssApp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import l4.k_2;

import s.g_2;

import u1.A_2;
import u1.C;
import u1.I_2;
import u1.K_2;
import u1.e_2;

/**
 * One Function1 whose behaviour depends on kind. The fields state, app and selection hold
 * different types for each kind and invoke casts them, so the constructor and kind must agree or a
 * ClassCastException follows.
 */
public final class ChatListContent implements Function1 {
    public final int kind;
    public final Object state;
    public final Object app;
    public final Object selection;

    /**
     * Fixes kind 3, which falls to the default branch and builds the settings list.
     */
    public ChatListContent(c_2 state, b0_2 selection, EssApp app) {
        this.kind = 3;
        this.state = state;
        this.app = app;
        this.selection = selection;
    }

    /**
     * Fixes kind 2, the NavHost graph. Here app is the settings click callback and state is the
     * nav controller.
     */
    public ChatListContent(C state, b0_2 selection, Function0 app) {
        this.kind = 2;
        this.state = state;
        this.selection = selection;
        this.app = app;
    }

    /**
     * Arguments come in the order selection, state, app, which is not the field order. Match them
     * by name at call sites.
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
                // Kind 0 handles a picked country. It stores the country, rewrites the phone text
                // with its code, then sets the third state to false.
                Country country = (Country) it;
                k_2.f("it", country);
                ((b0_2) selection).setValue(country);
                List countries = CountryCodes.ALL;
                b0_2 mutableState = (b0_2) state;
                // The current text is read before the write, so the code is applied to what was
                // already typed.
                mutableState.setValue(CountryCodes.applyCountryCode((String) mutableState.getValue(), country));
                ((b0_2) app).setValue(Boolean.FALSE);
                return unit;
            case 1:
                // Kind 1 builds the chat list: selection is the chats, state the query, app the
                // click handler. Size, key and content type all read the same list, so keys stay
                // aligned with indices.
                g_2 lazyColumn = (g_2) it;
                k_2.f("$this$LazyColumn", lazyColumn);
                SerializerBlocks chatKey = new SerializerBlocks(16);
                List list = (List) selection;
                int size = list.size();
                ItemKeyLambda key = new ItemKeyLambda(chatKey, 19, list);
                ItemContentType contentType = new ItemContentType(3, list);
                String query = (String) state;
                Function1 onChatClick = (Function1) app;
                ChatRowContent chatRowContent = new ChatRowContent(list, query, onChatClick, 0);
                lazyColumn.b(size, key, contentType, new a_2(-632812321, chatRowContent, true));
                return unit;
            case 2:
                A_2 navGraph = (A_2) it;
                k_2.f("$this$NavHost", navGraph);
                b0_2 selectedChat = (b0_2) selection;
                C navController = (C) state;
                ChatRouteContent chatRouteContent = new ChatRouteContent(navController, selectedChat);
                M_2.o(navGraph, "chats", null, new a_2(1786476053, chatRouteContent, true), 254);
                TabRouteContent contactsRoute = new TabRouteContent(0, navController);
                M_2.o(navGraph, "contacts", null, new a_2(-1293777602, contactsRoute, true), 254);
                TabRouteContent callsRoute = new TabRouteContent(1, navController);
                M_2.o(navGraph, "calls", null, new a_2(-561602147, callsRoute, true), 254);
                Function0 onSettingsClick = (Function0) app;
                TabRouteContent settingsRoute = new TabRouteContent(4, onSettingsClick);
                M_2.o(navGraph, "settings", null, new a_2(170573308, settingsRoute, true), 254);
                // The builder's type is set to the string type and read back. The null fallback
                // also gives the string type, so chatId is always a string argument.
                c1.f_2 argBuilder = new c1.f_2(25);
                I_2 stringType = K_2.d;
                c1.f_2 chatArgBuilder = (c1.f_2) argBuilder.e;
                chatArgBuilder.e = stringType;
                I_2 chatArgType = (I_2) chatArgBuilder.e;
                I_2 chatNavType = chatArgType == null ? stringType : chatArgType;
                u1.f_2 chatArgument = new u1.f_2(chatNavType);
                List chatArguments = ComposeUtils.singletonListOf(new e_2(chatArgument));
                TabRouteContent chatRoute = new TabRouteContent(2, navController);
                // Both argument routes use the {chatId} placeholder. Routes without an argument
                // list pass null and 254.
                M_2.o(navGraph, "chat/{chatId}", chatArguments, new a_2(902748763, chatRoute, true), 252);
                c1.f_2 peerArgBuilder = (c1.f_2) new c1.f_2(25).e;
                peerArgBuilder.e = stringType;
                I_2 peerArgType = (I_2) peerArgBuilder.e;
                I_2 peerNavType = peerArgType != null ? peerArgType : stringType;
                u1.f_2 peerArgument = new u1.f_2(peerNavType);
                List peerArguments = ComposeUtils.singletonListOf(new e_2(peerArgument));
                TabRouteContent peerRoute = new TabRouteContent(3, navController);
                M_2.o(navGraph, "peer/{chatId}", peerArguments, new a_2(1634924218, peerRoute, true), 252);
                return unit;
            default:
                // The default branch, reached by kind 3, puts the settings header first and then
                // one row per config entry.
                g_2 lazyColumn2 = (g_2) it;
                k_2.f("$this$LazyColumn", lazyColumn2);
                g_2.a(lazyColumn2, SettingsComposables.header);
                List entries = m_2.C0(ConfigHolder.ENTRIES);
                SerializerBlocks entryKey = new SerializerBlocks(29);
                int size2 = entries.size();
                ItemKeyLambda key2 = new ItemKeyLambda(entryKey, 28, entries);
                ItemContentType contentType2 = new ItemContentType(9, entries);
                c_2 scope = (c_2) state;
                EssApp essApp = (EssApp) app;
                b0_2 selectedEntry = (b0_2) selection;
                CountryRowContent rowContent = new CountryRowContent(entries, scope, essApp, selectedEntry, 1);
                lazyColumn2.b(size2, key2, contentType2, new a_2(-632812321, rowContent, true));
                return unit;
        }
    }
}
