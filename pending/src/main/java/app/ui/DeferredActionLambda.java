package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.chat.ChatScreen;

import checks.Intrinsics;

import collect.EmptyMaps;

import com.selvatix.app.EssApp;

import core.Unit;

import descriptors.DescriptorKinds;
import descriptors.TypeInfo;

import download.DownloadTask;

import functions.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import json.JsonEncoder;
import json.NamedAnnotation;

import jsonnames.LoadContinuation;

import navigation.Navigation;

import runtime.SettableState;

import serialenum.ResolverResult;
import serialenum.ServerRoute;
import serialenum.SystemDns;

import app.chat.screens.AppScreens;

import app.update.AvailableUpdate;

/**
 * What target and argument hold depends on variant; each case casts them to the types it needs.
 */
public final class DeferredActionLambda implements Callback {
    public final int variant;

    public final Object target;

    public final Object argument;

    /**
     * Fixes variant 3, with the app as argument and the callback as target.
     */
    public DeferredActionLambda(EssApp ess, Callback callback) {
        this.variant = 3;
        this.argument = ess;
        this.target = callback;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.a;
        int variant = this.variant;
        Object target = this.target;
        Object argument = this.argument;
        switch (variant) {
            case 0:
                AvailableUpdate availableUpdate = (AvailableUpdate) target;
                // Forced updates are never dismissed here; only optional ones are.
                if (!availableUpdate.force) {
                    ((EssApp) argument).getAppUpdate().dismiss();
                }
                return unit;
            case 1:
                ServerRoute serverRoute = (ServerRoute) target;
                serverRoute.getClass();
                Enum[] values = serverRoute.values;
                // The argument becomes the name, and one element is added per constant, in the
                // order of values.
                ResolverResult resolverResult = new SystemDns((String) argument, values.length);
                for (Enum value : values) {
                    resolverResult.addElement(value.name(), false);
                }
                return resolverResult;
            case 2:
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Map map = linkedHashMap;
                JsonEncoder jsonEncoder = (JsonEncoder) argument;
                boolean caseInsensitive = jsonEncoder.configuration.caseInsensitiveEnums;
                TypeInfo descriptor = (TypeInfo) target;
                // Names are lowercased only when the configuration asks for case-insensitive enums
                // and the descriptor is an enum.
                boolean lowerCase = caseInsensitive && Intrinsics.a(descriptor.kind(), DescriptorKinds.ENUM);
                LoadContinuation.validate(descriptor, jsonEncoder);
                int count = descriptor.elementsCount();
                for (int index = 0; index < count; index++) {
                    Iterable annotations = descriptor.elementAnnotations(index);
                    ArrayList arrayList = new ArrayList();
                    for (Object annotation : annotations) {
                        if (annotation instanceof NamedAnnotation) {
                            arrayList.add(annotation);
                        }
                    }
                    // Alternative names are used only when exactly one NamedAnnotation is present;
                    // none or several are ignored.
                    NamedAnnotation namedAnnotation = (NamedAnnotation) (arrayList.size() == 1 ? arrayList.get(0) : null);
                    if (namedAnnotation != null) {
                        String[] names = namedAnnotation.names();
                        if (names != null) {
                            for (String name : names) {
                                if (lowerCase) {
                                    name = name.toLowerCase(Locale.ROOT);
                                    Intrinsics.e("toLowerCase(...)", name);
                                }
                                LoadContinuation.putName(linkedHashMap, descriptor, name, index);
                            }
                        }
                    }
                    // This loop adds the element's own name only in lowercase mode.
                    String loweredName;
                    if (lowerCase) {
                        loweredName = descriptor.elementName(index).toLowerCase(Locale.ROOT);
                        Intrinsics.e("toLowerCase(...)", loweredName);
                    } else {
                        loweredName = null;
                    }
                    if (loweredName != null) {
                        LoadContinuation.putName(linkedHashMap, descriptor, loweredName, index);
                    }
                }
                // With no names collected, the shared EMPTY map is returned, so callers must not
                // modify the result.
                return map.isEmpty() ? EmptyMaps.EMPTY : map;
            // The pending request is cleared before the callback runs, so the callback already
            // sees it empty.
            case 3:
                ((EssApp) argument).getSync().pendingRequest.set(null);
                ((Callback) target).invoke();
                return unit;
            case 4:
                SettableState settableState = (SettableState) argument;
                List list = ChatScreen.REACTION_EMOJIS;
                // The flag is turned off before cancelling. The file reference is cleared even
                // when deletion fails.
                settableState.setValue(Boolean.FALSE);
                DownloadTask task = (DownloadTask) target;
                task.cancel();
                // A failed delete goes to wrapException instead of propagating; the boolean that
                // delete returns is ignored.
                try {
                    File file = task.file;
                    if (file != null) {
                        file.delete();
                    }
                } catch (Throwable failure) {
                    AppScreens.wrapException(failure);
                }
                task.file = null;
                return unit;
            case 5:
                Context context = (Context) target;
                String address = (String) argument;
                // Parsing or launch failures, such as no activity handling the intent, go to
                // wrapException instead of propagating.
                try {
                    Uri uri = Uri.parse(address);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    context.startActivity(intent);
                } catch (Throwable failure) {
                    AppScreens.wrapException(failure);
                }
                return unit;
            default:
                // The argument is appended as is: "abc" gives the route "peer/abc".
                String route = "peer/".concat((String) argument);
                Navigation.navigate((Navigation) target, route, null, 6);
                return unit;
        }
    }

    /**
     * Parameter order here is target, variant, argument.
     */
    public DeferredActionLambda(Object target, int variant, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }
}
