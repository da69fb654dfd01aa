package app.call.ui;

import android.os.Build;
import android.util.Log;
import android.view.View;

import app.call.CallManager;
import app.call.CallServiceLauncher;
import app.call.CallStatus;
import app.call.CallUiState;
import call.IncomingCallTask;
import com.selvatix.app.EssApp;
import com.selvatix.app.call.CallForegroundService;
import app.data.model.CallInfo;
import app.data.model.User;
import notify.IncomingCallNotifier;
import app.update.ContactNameResolver;

import java.time.Instant;
import java.util.AbstractCollection;
import java.util.LinkedHashMap;

/**
 * The kind chosen at construction picks the branch in g, and owner is cast to a different type in
 * each branch. The kind passed must therefore match the owner, or g throws ClassCastException.
 */
public final class CallSignalHandler implements z4.g_2 {
    public final int kind;
    public final Object owner;

    public CallSignalHandler(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    /**
     * The continuation is not stored. This constructor always yields kind 6 with the CallManager
     * as owner.
     */
    public CallSignalHandler(CallManager callManager, w4.z_2 continuation) {
        this.kind = 6;
        this.owner = callManager;
    }

    @Override
    public final Object g(Object value, b4.d_2 continuation) {
        // Each branch returns X3.B_2.a when it finishes. A COROUTINE_SUSPENDED result from a
        // nested call is returned unchanged so the caller can resume later.
        switch (this.kind) {
            case 0:
                q.i_2 interaction = (q.i_2) value;
                T.s_2 interactions = (T.s_2) this.owner;
                // Opening events are added to the collection, and each closing event removes the
                // opening event held in its field a. Values of any other type are ignored.
                if (interaction instanceof q.g_2) {
                    interactions.add(interaction);
                } else if (interaction instanceof q.h_2) {
                    interactions.remove(((q.h_2) interaction).a);
                } else if (interaction instanceof q.d_2) {
                    interactions.add(interaction);
                } else if (interaction instanceof q.e_2) {
                    interactions.remove(((q.e_2) interaction).a);
                } else if (interaction instanceof q.m_2) {
                    interactions.add(interaction);
                } else if (interaction instanceof q.n_2) {
                    interactions.remove(((q.n_2) interaction).a);
                } else if (interaction instanceof q.l_2) {
                    interactions.remove(((q.l_2) interaction).a);
                }
                return X3.B_2.a;
            case 1:
                Object result = ((y4.o_2) (y4.p_2) this.owner).g.l(continuation, value);
                // The suspend marker must be passed through as is; any other result is reduced to
                // X3.B_2.a.
                return result == c4.a_2.COROUTINE_SUSPENDED ? result : X3.B_2.a;
            case 2:
                X3.B_2 unit = (X3.B_2) value;
                g1.L_2 sessionTarget = (g1.L_2) this.owner;
                // Calls b only when the value from j.u() is not a g1.M_2.
                if (!(sessionTarget.j.u() instanceof g1.M_2)) {
                    Object pending = g1.L_2.b(sessionTarget, true, continuation);
                    if (pending == c4.a_2.COROUTINE_SUSPENDED) {
                        return pending;
                    }
                }
                return X3.B_2.a;
            case 3:
                t3.n_2 sessionValue = (t3.n_2) value;
                ((t3.C) this.owner).c.set(sessionValue);
                return X3.B_2.a;
            case 4:
                ((u0.w0_2) this.owner).d.g(((Number) value).floatValue());
                return X3.B_2.a;
            case 5:
                X3.B_2 unit2 = (X3.B_2) value;
                z.u_2 surfaceHolder = (z.u_2) this.owner;
                // This branch does nothing below API 34.
                if (Build.VERSION.SDK_INT >= 34) {
                    z.i_2.a.a(surfaceHolder.t(), (View) surfaceHolder.e);
                }
                return X3.B_2.a;
            case 6:
                L4.y_2 jsonObject = (L4.y_2) value;
                CallManager callManager = (CallManager) this.owner;
                L4.m_2 jsonElement = (L4.m_2) jsonObject.get("type");
                String content = jsonElement != null ? L4.n_2.i(jsonElement).b() : null;
                if (content != null) {
                    // Each case checks equals after matching the hash, so an unknown or colliding
                    // type falls through to the final X3.B_2.a.
                    switch (content.hashCode()) {
                        case -2038868466:
                            if (!content.equals("call.rejected")) {
                                return X3.B_2.a;
                            }
                            // A rejected call is handled like an ended one.
                        case 515273514:
                            // The equals check must accept both names, because call.rejected falls
                            // through into this case.
                            if (content.equals("call.ended") || content.equals("call.rejected")) {
                                L4.m_2 jsonElement2 = (L4.m_2) jsonObject.get("call");
                                String str = null;
                                L4.m_2 idElement;
                                // The call id comes from call.id and falls back to a top-level
                                // callId. If both are absent, handleCallEnded receives null.
                                String content2 = (jsonElement2 == null || (idElement = (L4.m_2) L4.n_2.h(jsonElement2).get("id")) == null) ? null : L4.n_2.i(idElement).b();
                                if (content2 == null) {
                                    L4.m_2 jsonElement3 = (L4.m_2) jsonObject.get("callId");
                                    content2 = jsonElement3 != null ? L4.n_2.i(jsonElement3).b() : null;
                                }
                                L4.m_2 jsonElement4 = (L4.m_2) jsonObject.get("reason");
                                if (jsonElement4 != null) {
                                    Object reason;
                                    // If reading the reason throws, the error is wrapped as X3.n_2
                                    // and str stays null, so a bad reason never blocks the end
                                    // handling.
                                    try {
                                        reason = L4.n_2.i(jsonElement4).b();
                                    } catch (Throwable th) {
                                        reason = a.a_2.n(th);
                                    }
                                    if (!(reason instanceof X3.n_2)) {
                                        str = (String) reason;
                                    }
                                }
                                CallManager.handleCallEnded(callManager, content2, str);
                                return X3.B_2.a;
                            }
                            break;
                        case -1320442546:
                            if (content.equals("call.answer")) {
                                Object handleAnswer = CallManager.handleAnswer(callManager, jsonObject, continuation);
                                return handleAnswer == c4.a_2.COROUTINE_SUSPENDED ? handleAnswer : X3.B_2.a;
                            }
                            break;
                        case -1091374144:
                            if (content.equals("call.ring")) {
                                L4.m_2 callElement = (L4.m_2) jsonObject.get("call");
                                if (callElement != null) {
                                    L4.c_2 json = callManager.json;
                                    CallInfo callInfo = (CallInfo) json.a(CallInfo.Companion.serializer(), callElement);
                                    if (callInfo != null) {
                                        AbstractCollection endedCallIds = callManager.endedCallIds;
                                        String callId = callInfo.id;
                                        // A ring for an id already in endedCallIds is dropped, so
                                        // a late ring cannot reopen a finished call.
                                        if (endedCallIds.contains(callId)) {
                                            Log.i("CallManager", "ignore WS ring for ended call " + callId);
                                        } else {
                                            String createdAt = callInfo.createdAt;
                                            Long sentAt;
                                            if (createdAt != null) {
                                                Object parsed;
                                                try {
                                                    // createdAt must be text that Instant.parse accepts.
                                                    // If parsing fails, sentAt is null and the ring is
                                                    // never treated as stale.
                                                    parsed = Long.valueOf(Instant.parse(createdAt).toEpochMilli());
                                                } catch (Throwable th) {
                                                    parsed = a.a_2.n(th);
                                                }
                                                sentAt = (Long) (parsed instanceof X3.n_2 ? null : parsed);
                                            } else {
                                                sentAt = null;
                                            }
                                            // Rings older than a minute are dropped.
                                            if (sentAt != null && System.currentTimeMillis() - sentAt > 60000L) {
                                                Log.i("CallManager",
                                                        "ignore stale WS ring " + callId + " age="
                                                        + (System.currentTimeMillis() - sentAt.longValue()) + "ms");
                                            } else {
                                                L4.m_2 callerElement = (L4.m_2) jsonObject.get("caller");
                                                User caller;
                                                if (callerElement != null) {
                                                    Object decoded;
                                                    try {
                                                        // If the caller fails to decode, it becomes null and
                                                        // the fixed fallback name below is used.
                                                        decoded = (User) json.a(User.Companion.serializer(), callerElement);
                                                    } catch (Throwable th) {
                                                        decoded = a.a_2.n(th);
                                                    }
                                                    caller = (User) (decoded instanceof X3.n_2 ? null : decoded);
                                                } else {
                                                    caller = null;
                                                }
                                                String callerName;
                                                if (caller != null) {
                                                    LinkedHashMap cache = ContactNameResolver.cache;
                                                    String displayName = caller.displayName();
                                                    callerName = ContactNameResolver.resolve(caller.id, caller.phone, displayName);
                                                } else {
                                                    callerName = "\u0412\u0445\u043e\u0434\u044f\u0449\u0438\u0439";
                                                }
                                                z4.V_2 stateFlow = callManager.state;
                                                CallUiState current = (CallUiState) stateFlow.getValue();
                                                CallInfo currentCall = current.call;
                                                // A ring for the current call updates its state and
                                                // refreshes the ring instead of notifying again. The
                                                // status becomes Incoming only from Idle or Ended.
                                                boolean sameCall = l4.k_2.a(currentCall != null ? currentCall.id : null, callId);
                                                CallStatus status = current.status;
                                                if (sameCall) {
                                                    stateFlow.l(null,
                                                            CallUiState.copy(current,
                                                            status == CallStatus.Idle || status == CallStatus.Ended ? CallStatus.Incoming
                                                            : status, callInfo, callerName, callInfo.type, false, false, false, null, null,
                                                            null, false, 0, false, 8176));
                                                    Object refreshed = callManager.refreshRing(callId, continuation);
                                                    if (refreshed == c4.a_2.COROUTINE_SUSPENDED) {
                                                        return refreshed;
                                                    }
                                                } else if (status == CallStatus.Idle || status == CallStatus.Ended) {
                                                    // answered is reset before the new Incoming state is
                                                    // published.
                                                    callManager.answered = false;
                                                    CallStatus incoming = CallStatus.Incoming;
                                                    String type = callInfo.type;
                                                    boolean video = l4.k_2.a(type, "video");
                                                    stateFlow.l(null,
                                                            new CallUiState(incoming, callInfo, callerName, type, video, null, false, 8112));
                                                    boolean isVideo = l4.k_2.a(callInfo.type, "video");
                                                    EssApp app = callManager.app;
                                                    // The notification, foreground service, registration
                                                    // and background task all start only after the state
                                                    // has been set.
                                                    IncomingCallNotifier.show(app, callerName, isVideo, callId);
                                                    int serviceState = CallForegroundService.state;
                                                    CallServiceLauncher.start(app, callerName, false, true, callInfo.id, callInfo.type, callInfo.callerId, callInfo.calleeId);
                                                    callManager.registerIncoming(callId);
                                                    IncomingCallTask task = new IncomingCallTask(callManager, callInfo, null);
                                                    w4.B_2.r(callManager.scope, null, null, task, 3);
                                                }
                                            }
                                        }
                                    }
                                }
                                return X3.B_2.a;
                            }
                            break;
                        case -173761797:
                            if (content.equals("call.ice")) {
                                CallManager.handleIceCandidate(callManager, jsonObject);
                                return X3.B_2.a;
                            }
                            break;
                        case 524272332:
                            if (content.equals("call.offer")) {
                                Object handleOffer = callManager.handleOffer(jsonObject, continuation);
                                return handleOffer == c4.a_2.COROUTINE_SUSPENDED ? handleOffer : X3.B_2.a;
                            }
                            break;
                        case 640988489:
                            if (content.equals("call.pathSwitch")) {
                                CallManager.handlePathSwitch(callManager, jsonObject);
                                return X3.B_2.a;
                            }
                            break;
                        case 718070071:
                            if (content.equals("call.accepted")) {
                                Object handleCallAccepted = CallManager.handleCallAccepted(callManager, jsonObject, continuation);
                                return handleCallAccepted == c4.a_2.COROUTINE_SUSPENDED ? handleCallAccepted : X3.B_2.a;
                            }
                            break;
                    }
                }
                return X3.B_2.a;
            default:
                ((l4.w_2) this.owner).d = value;
                throw new A4.a_2(this);
        }
    }
}
