/*
 * Collects flow values in one of four ways chosen by kind. Kind 0 mirrors hover, focus and press
 * events into a SnapshotStateList. Kind 1 forwards each value to a ProducerScope. The default kind
 * stores the value in an ObjectRef and aborts the flow, so only the first value is kept. Kind 6
 * reads the JSON type field and routes ended, rejected, answer, ice, offer, path switch and
 * accepted messages to CallManager. It also filters ring messages for ended or stale calls before
 * updating callState and starting the incoming call notification, service and task.
 */
package app.call.ui;

import android.util.Log;

import app.call.CallManager;
import app.call.CallServiceLauncher;
import app.call.CallStatus;
import app.call.CallUiState;
import app.call.IncomingCallNotifier;
import app.call.IncomingCallTask;
import app.chat.screens.AppScreens;
import app.ui.compose.bridges.CoroutinesBridge;
import com.selvatix.app.EssApp;
import com.selvatix.app.call.CallForegroundService;
import app.data.model.CallInfo;
import app.data.model.User;
import app.update.ContactNameResolver;

import java.time.Instant;
import java.util.AbstractCollection;
import java.util.LinkedHashMap;

import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.internal.AbortFlowException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * The kind chosen at construction picks the branch in emit, and owner is cast to a different type in
 * each branch. The kind passed must therefore match the owner, or emit throws ClassCastException.
 */
public final class CallSignalHandler implements FlowCollector {
    public final int kind;
    public final Object owner;

    /**
     * Any kind other than 0, 1 and 6 selects the abort branch, whose owner must be a
     * Ref.ObjectRef.
     */
    public CallSignalHandler(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    /**
     * Fixes kind 6, the JSON signal branch, with the CallManager as owner.
     */
    public CallSignalHandler(CallManager callManager, CoroutineScope continuation) {
        this.kind = 6;
        this.owner = callManager;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Each branch returns Unit when it finishes. A COROUTINE_SUSPENDED result from a
        // nested call is returned unchanged so the caller can resume later.
        switch (this.kind) {
            case 0:
                Interaction interaction = (Interaction) value;
                SnapshotStateList interactions = (SnapshotStateList) this.owner;
                // Opening events are added to the collection, and each closing event removes the
                // opening event it holds. Values of any other type are ignored.
                if (interaction instanceof HoverInteraction.Enter) {
                    interactions.add(interaction);
                } else if (interaction instanceof HoverInteraction.Exit) {
                    // If the matching opening event is no longer in the list, remove has no
                    // effect.
                    interactions.remove(((HoverInteraction.Exit) interaction).getEnter());
                } else if (interaction instanceof FocusInteraction.Focus) {
                    interactions.add(interaction);
                } else if (interaction instanceof FocusInteraction.Unfocus) {
                    interactions.remove(((FocusInteraction.Unfocus) interaction).getFocus());
                } else if (interaction instanceof PressInteraction.Press) {
                    interactions.add(interaction);
                } else if (interaction instanceof PressInteraction.Release) {
                    interactions.remove(((PressInteraction.Release) interaction).getPress());
                } else if (interaction instanceof PressInteraction.Cancel) {
                    // A cancelled press is removed from the list the same way as a released one.
                    interactions.remove(((PressInteraction.Cancel) interaction).getPress());
                }
                return Unit.INSTANCE;
            case 1:
                Object result = ((ProducerScope) this.owner).send(value, continuation);
                // The suspend marker must be passed through as is; any other result is reduced to
                // Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            // Kinds 2 to 5 held library collectors (an input session, Firebase sessions, the motion
            // duration scale, stylus handwriting) that nothing here creates; they are left out.
            case 6:
                JsonObject jsonObject = (JsonObject) value;
                CallManager callManager = (CallManager) this.owner;
                JsonElement jsonElement = (JsonElement) jsonObject.get("type");
                // A missing type field gives null and ends in Unit with no action. A type that is
                // not a JSON primitive makes getJsonPrimitive throw out of emit.
                String content = jsonElement != null ? JsonElementKt.getJsonPrimitive(jsonElement).getContent() : null;
                if (content != null) {
                    // Each case checks equals after matching the hash, so an unknown or colliding
                    // type falls through to the final Unit.
                    switch (content.hashCode()) {
                        case -2038868466:
                            if (!content.equals("call.rejected")) {
                                return Unit.INSTANCE;
                            }
                            // A rejected call is handled like an ended one.
                        case 515273514:
                            // Both strings are tested because the rejected case reaches this check
                            // by falling through.
                            if (content.equals("call.ended") || content.equals("call.rejected")) {
                                JsonElement jsonElement2 = (JsonElement) jsonObject.get("call");
                                String str = null;
                                JsonElement idElement;
                                // The id comes from call.id when present and otherwise from the
                                // top-level callId; when both are missing, handleCallEnded
                                // receives null.
                                String content2 = (jsonElement2 == null || (idElement = (JsonElement) JsonElementKt.getJsonObject(jsonElement2).get("id")) == null) ? null : JsonElementKt.getJsonPrimitive(idElement).getContent();
                                if (content2 == null) {
                                    JsonElement jsonElement3 = (JsonElement) jsonObject.get("callId");
                                    content2 = jsonElement3 != null ? JsonElementKt.getJsonPrimitive(jsonElement3).getContent() : null;
                                }
                                JsonElement jsonElement4 = (JsonElement) jsonObject.get("reason");
                                if (jsonElement4 != null) {
                                    Object reason;
                                    // If reading the reason throws, the error is wrapped as Result.Failure
                                    // and str stays null, so a bad reason never blocks the end
                                    // handling.
                                    try {
                                        reason = JsonElementKt.getJsonPrimitive(jsonElement4).getContent();
                                    } catch (Throwable th) {
                                        reason = AppScreens.Failure(th);
                                    }
                                    if (!(reason instanceof Result.Failure)) {
                                        str = (String) reason;
                                    }
                                }
                                CallManager.handleCallEnded(callManager, content2, str);
                                return Unit.INSTANCE;
                            }
                            break;
                        case -1320442546:
                            if (content.equals("call.answer")) {
                                // The answer, offer and accepted branches hand the whole message
                                // object to CallManager and do no field checks of their own.
                                Object handleAnswer = CallManager.handleAnswer(callManager, jsonObject, continuation);
                                return handleAnswer == CoroutineSingletons.COROUTINE_SUSPENDED ? handleAnswer : Unit.INSTANCE;
                            }
                            break;
                        case -1091374144:
                            if (content.equals("call.ring")) {
                                JsonElement callElement = (JsonElement) jsonObject.get("call");
                                if (callElement != null) {
                                    Json json = callManager.json;
                                    // This decode is not wrapped in try, unlike the caller decode
                                    // below, so a call object that does not match CallInfo makes
                                    // emit throw.
                                    CallInfo callInfo = (CallInfo) json.decodeFromJsonElement(CallInfo.Companion.serializer(), callElement);
                                    if (callInfo != null) {
                                        AbstractCollection endedCallIds = callManager.endedCallIds;
                                        String callId = callInfo.id;
                                        // A ring for an id already in endedCallIds is only logged,
                                        // so it never changes callState.
                                        if (endedCallIds.contains(callId)) {
                                            Log.i("CallManager", "ignore WS ring for ended call " + callId);
                                        } else {
                                            String createdAt = callInfo.createdAt;
                                            Long sentAt;
                                            if (createdAt != null) {
                                                Object parsed;
                                                try {
                                                    // createdAt is parsed as an ISO-8601 instant. A
                                                    // missing or unparsable time leaves sentAt null, and
                                                    // such a ring is treated as fresh.
                                                    parsed = Long.valueOf(Instant.parse(createdAt).toEpochMilli());
                                                } catch (Throwable th) {
                                                    parsed = AppScreens.Failure(th);
                                                }
                                                sentAt = (Long) (parsed instanceof Result.Failure ? null : parsed);
                                            } else {
                                                sentAt = null;
                                            }
                                            // Rings older than a minute are dropped.
                                            if (sentAt != null && System.currentTimeMillis() - sentAt > 60000L) {
                                                Log.i("CallManager",
                                                        "ignore stale WS ring " + callId + " age="
                                                        + (System.currentTimeMillis() - sentAt.longValue()) + "ms");
                                            } else {
                                                JsonElement callerElement = (JsonElement) jsonObject.get("caller");
                                                User caller;
                                                if (callerElement != null) {
                                                    Object decoded;
                                                    try {
                                                        decoded = (User) json.decodeFromJsonElement(User.Companion.serializer(), callerElement);
                                                    } catch (Throwable th) {
                                                        decoded = AppScreens.Failure(th);
                                                    }
                                                    // A caller that fails to decode is treated like a
                                                    // missing one and gets the fallback label below.
                                                    caller = (User) (decoded instanceof Result.Failure ? null : decoded);
                                                } else {
                                                    caller = null;
                                                }
                                                String callerName;
                                                if (caller != null) {
                                                    LinkedHashMap cache = ContactNameResolver.namesById;
                                                    String displayName = caller.getDisplayName();
                                                    // The name comes from ContactNameResolver.lookupName
                                                    // using the caller's id, phone and display name.
                                                    callerName = ContactNameResolver.lookupName(caller.id, caller.phone, displayName);
                                                } else {
                                                    callerName = "\u0412\u0445\u043e\u0434\u044f\u0449\u0438\u0439";
                                                }
                                                MutableStateFlow stateFlow = callManager.callState;
                                                CallUiState current = (CallUiState) stateFlow.getValue();
                                                CallInfo currentCall = current.call;
                                                // With no current call, the current id is taken as
                                                // null before comparing it with the ring's id.
                                                boolean sameCall = Intrinsics.areEqual(currentCall != null ? currentCall.id : null, callId);
                                                CallStatus status = current.phase;
                                                if (sameCall) {
                                                    // A repeated ring for the current call turns an Idle
                                                    // or Ended phase into Incoming and keeps any other
                                                    // phase. It swaps in the new call info, name and
                                                    // type, then awaits refreshRing, whose suspend
                                                    // marker is passed up.
                                                    stateFlow.setValue(
                                                            CallUiState.copy(current,
                                                            status == CallStatus.Idle || status == CallStatus.Ended ? CallStatus.Incoming
                                                            : status, callInfo, callerName, callInfo.type, false, false, false, null, null,
                                                            null, false, 0, false, 8176));
                                                    Object refreshed = callManager.refreshRing(callId, continuation);
                                                    if (refreshed == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                                        return refreshed;
                                                    }
                                                } else if (status == CallStatus.Idle || status == CallStatus.Ended) {
                                                    callManager.answered = false;
                                                    CallStatus incoming = CallStatus.Incoming;
                                                    String type = callInfo.type;
                                                    boolean video = Intrinsics.areEqual(type, "video");
                                                    stateFlow.setValue(
                                                            new CallUiState(incoming, callInfo, callerName, type, video, null, false, 8112));
                                                    boolean isVideo = Intrinsics.areEqual(callInfo.type, "video");
                                                    EssApp app = callManager.app;
                                                    // After the state is set, the steps run in this
                                                    // order. First the incoming notification is shown.
                                                    // Then the foreground service is started with the
                                                    // call's id, type, chat and caller. Then the id is
                                                    // registered, and finally IncomingCallTask is
                                                    // launched on callManager.scope.
                                                    IncomingCallNotifier.show(app, callerName, isVideo, callId);
                                                    int serviceState = CallForegroundService.state;
                                                    CallServiceLauncher.startCallServiceFull(app, callerName, false, true, callInfo.id, callInfo.type, callInfo.chatId, callInfo.callerId);
                                                    callManager.registerIncoming(callId);
                                                    IncomingCallTask task = new IncomingCallTask(callManager, callInfo, null);
                                                    CoroutinesBridge.launch(callManager.scope, null, null, task, 3);
                                                }
                                            }
                                        }
                                    }
                                }
                                // Every ring outcome except a suspended refreshRing ends here with
                                // Unit, including a message with no call element.
                                return Unit.INSTANCE;
                            }
                            break;
                        case -173761797:
                            if (content.equals("call.ice")) {
                                CallManager.handleIceCandidate(callManager, jsonObject);
                                return Unit.INSTANCE;
                            }
                            break;
                        case 524272332:
                            if (content.equals("call.offer")) {
                                Object handleOffer = callManager.handleOffer(jsonObject, continuation);
                                return handleOffer == CoroutineSingletons.COROUTINE_SUSPENDED ? handleOffer : Unit.INSTANCE;
                            }
                            break;
                        case 640988489:
                            if (content.equals("call.pathSwitch")) {
                                CallManager.handlePathSwitch(callManager, jsonObject);
                                return Unit.INSTANCE;
                            }
                            break;
                        case 718070071:
                            if (content.equals("call.accepted")) {
                                Object handleCallAccepted = CallManager.handleCallAccepted(callManager, jsonObject, continuation);
                                return handleCallAccepted == CoroutineSingletons.COROUTINE_SUSPENDED ? handleCallAccepted : Unit.INSTANCE;
                            }
                            break;
                    }
                }
                return Unit.INSTANCE;
            default:
                ((kotlin.jvm.internal.Ref.ObjectRef) this.owner).element = value;
                throw new AbortFlowException(this);
        }
    }
}
