/*
 * Turns callback-style results into a single kotlinx CancellableContinuation, for Retrofit calls,
 * Play services Tasks, WebRTC SDP create/set operations and WebRTC stats reports. The variant
 * number chooses, inside each callback, whether to resume with a value, fail with a wrapped
 * exception, cancel, or ignore the event. In variant 5, the stats callback reduces a report to a
 * yes/no answer on whether any received media or connectivity responses were seen. Any other
 * variant builds a CallSnapshot with loss, jitter, round-trip time, the selected candidate types
 * and a one-line text summary.
 */
package app.webrtc.callback;

import app.auth.ChatApi;

import app.call.CallSnapshot;
import app.call.IgnoreThrowableAction;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Invocation;
import retrofit2.Response;

import kotlin.KotlinNullPointerException;
import kotlin.Unit;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.webrtc.RTCStats;
import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Every callback method branches on variant. A branch either completes callback once or returns
 * without touching it, so a variant that ignores an event leaves the caller waiting for some other
 * callback.
 */
public final class PeerConnectionObserver implements OnCompleteListener, Callback, SdpObserver, RTCStatsCollectorCallback {
    /**
     * Branch selector: the switches below name 1, 2, 4, 5 and 7 to 11 explicitly, and any other
     * value falls to each switch's default branch.
     */
    public final int variant;
    /**
     * The suspended caller to complete, either resumed with a value, resumed with a wrapped
     * exception, or cancelled.
     */
    public final CancellableContinuation callback;

    private final void logError(String str) {
    }

    private final void logInfo(String str) {
    }

    private final void logWarning(String str) {
    }

    private final void handleCandidateError(String str) {
    }

    private final void handleClose() {
    }

    private final void handleDataChannel(String str) {
    }

    private final void handleIceCandidate(String str) {
    }

    private final void handleIceRestart() {
    }

    private final void handleOffer(SessionDescription sessionDescription) {
    }

    /**
     * The continuation comes first and the variant second, and the variant fixes how every
     * callback below treats that continuation.
     */
    public PeerConnectionObserver(CancellableContinuation cancellableContinuation, int variant) {
        this.variant = variant;
        this.callback = cancellableContinuation;
    }

    private final void handleAnswer(SessionDescription sessionDescription) {
    }

    private final void handleLocalDescription(SessionDescription sessionDescription) {
    }

    private final void handleRemoteDescription(SessionDescription sessionDescription) {
    }

    private final void handleReconnect() {
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable t) {
        // All three branches do the same thing: after null checks on both arguments, the throwable
        // is wrapped and given to resumeWith, so a transport or conversion failure reaches the
        // caller as an exception.
        switch (this.variant) {
            case 1:
                checkNotNullParameter("call", call);
                checkNotNullParameter("t", t);
                this.callback.resumeWith(app.chat.screens.AppScreens.wrapException(t));
                return;
            case 2:
                checkNotNullParameter("call", call);
                checkNotNullParameter("t", t);
                this.callback.resumeWith(app.chat.screens.AppScreens.wrapException(t));
                return;
            default:
                checkNotNullParameter("call", call);
                checkNotNullParameter("t", t);
                this.callback.resumeWith(app.chat.screens.AppScreens.wrapException(t));
                return;
        }
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        // Variant 1 needs a 2xx response with a body, and variant 2 accepts a null body. Any other
        // variant passes the raw Response through without looking at its status.
        switch (this.variant) {
            case 1:
                checkNotNullParameter("call", call);
                // isSuccessful means a status from 200 to 299, so a 404, for example, takes the
                // HttpException path below.
                if (response.isSuccessful()) {
                    Object body = response.body();
                    if (body == null) {
                        // A successful response with no body counts as an error here. The request
                        // must carry an Invocation tag, or checkNotNull throws before callback is
                        // resumed.
                        Object tag = call.request().tag(Invocation.class);
                        Intrinsics.checkNotNull(tag);
                        Invocation methodTag = (Invocation) tag;
                        // The message names ChatApi and the Java method taken from the tag, so the
                        // error identifies which API call returned an empty body.
                        this.callback.resumeWith(app.chat.screens.AppScreens.wrapException(new KotlinNullPointerException("Response from " + ChatApi.class.getName() + "." + methodTag.method().getName() + " was null but response body type was declared as non-null")));
                        return;
                    }
                    // The body itself becomes the success value handed to the caller.
                    this.callback.resumeWith(body);
                    return;
                }
                // HttpException keeps the Response, so the caller can still read its status code
                // and error body.
                this.callback.resumeWith(app.chat.screens.AppScreens.wrapException(new HttpException(response)));
                return;
            case 2:
                checkNotNullParameter("call", call);
                if (response.isSuccessful()) {
                    // Unlike variant 1, a 2xx response with no body, such as a 204, resumes the
                    // caller with null.
                    this.callback.resumeWith(response.body());
                    return;
                } else {
                    this.callback.resumeWith(app.chat.screens.AppScreens.wrapException(new HttpException(response)));
                    return;
                }
            default:
                checkNotNullParameter("call", call);
                // The whole Response is handed over whatever its status, so the caller has to
                // check isSuccessful itself, and response is not null-checked here.
                this.callback.resumeWith(response);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task result) {
        // An error takes priority over cancellation. A cancelled task without an error cancels the
        // continuation.
        Exception error = result.getException();
        if (error != null) {
            // The task's exception is wrapped the same way as a Retrofit failure.
            this.callback.resumeWith(app.chat.screens.AppScreens.wrapException(error));
        } else if (result.isCanceled()) {
            this.callback.cancel(null);
        } else {
            // The task's result is passed on as is, null included.
            this.callback.resumeWith(result.getResult());
        }
    }

    @Override // org.webrtc.SdpObserver
    public void onCreateFailure(String str) {
        // Only variants 4 and 9 treat a failed create as an error. Variants 10 and 11 still resume
        // normally, and 7, 8 and any other variant ignore the failure.
        switch (this.variant) {
            case 4:
                // str may be null, in which case the Exception carries no message.
                this.callback.resumeWith(app.chat.screens.AppScreens.wrapException(new Exception(str)));
                return;
            case 7:
            case 8:
            default:
                return;
            case 9:
                this.callback.resumeWith(app.chat.screens.AppScreens.wrapException(new Exception(str)));
                return;
            case 10:
                // Variant 10 ignores create success but ends the wait on create failure with Unit,
                // the same value its set callbacks deliver.
                this.callback.resume(Unit.INSTANCE, IgnoreThrowableAction.IGNORE_4);
                return;
            case 11:
                // Variant 11 resumes with the description on success, so here null is what tells
                // its caller the create failed.
                this.callback.resume(null, IgnoreThrowableAction.IGNORE_7);
                return;
        }
    }

    @Override // org.webrtc.SdpObserver
    public void onCreateSuccess(SessionDescription sessionDescription) {
        // Create success completes only variants 4, 9 and 11. Every other variant either waits for
        // a set callback or ignores SDP events.
        switch (this.variant) {
            default:
                return;
            case 4:
                // checkNotNull throws before resuming if the description is null, so variants 4
                // and 9 never deliver null, while variant 11 below skips the check.
                Intrinsics.checkNotNull(sessionDescription);
                this.callback.resume(sessionDescription, IgnoreThrowableAction.IGNORE_0);
                return;
            case 7:
            case 8:
                return;
            case 9:
                Intrinsics.checkNotNull(sessionDescription);
                this.callback.resume(sessionDescription, IgnoreThrowableAction.IGNORE_3);
                return;
            case 10:
                return;
            case 11:
                // The second argument to resume is the handler kotlinx runs if the continuation
                // was already cancelled when this value arrives.
                this.callback.resume(sessionDescription, IgnoreThrowableAction.IGNORE_8);
                return;
        }
    }

    @Override // org.webrtc.SdpObserver
    public void onSetFailure(String str) {
        // Variants 7 and 8 fail on a set error, 10 resumes with Unit, and 4, 9 and 11 ignore it.
        // Any other variant fails with a default message.
        switch (this.variant) {
            case 7:
                this.callback.resumeWith(app.chat.screens.AppScreens.wrapException(new Exception(str)));
                return;
            case 8:
                this.callback.resumeWith(app.chat.screens.AppScreens.wrapException(new Exception(str)));
                return;
            case 4:
            case 9:
            case 11:
                return;
            case 10:
                this.callback.resume(Unit.INSTANCE, IgnoreThrowableAction.IGNORE_5);
                return;
            default:
                // A null reason becomes "setLocal failed", so the exception from the default
                // branch always has a message.
                if (str == null) {
                    str = "setLocal failed";
                }
                this.callback.resumeWith(app.chat.screens.AppScreens.wrapException(new Exception(str)));
                return;
        }
    }

    @Override // org.webrtc.SdpObserver
    public void onSetSuccess() {
        // Set success resumes variants 7, 8, 10 and any unlisted variant with Unit, each with its
        // own cancellation handler, while 4, 9 and 11 return without resuming.
        switch (this.variant) {
            case 4:
            case 11:
                return;
            case 7:
                this.callback.resume(Unit.INSTANCE, IgnoreThrowableAction.IGNORE_1);
                return;
            case 8:
                this.callback.resume(Unit.INSTANCE, IgnoreThrowableAction.IGNORE_2);
                return;
            case 9:
                return;
            case 10:
                this.callback.resume(Unit.INSTANCE, IgnoreThrowableAction.IGNORE_6);
                return;
            default:
                this.callback.resume(Unit.INSTANCE, IgnoreThrowableAction.IGNORE_9);
                return;
        }
    }

    @Override // org.webrtc.RTCStatsCollectorCallback
    public void onStatsDelivered(RTCStatsReport report) {
        // Variant 5 only answers whether any traffic or connectivity response has been seen; every
        // other variant builds a full CallSnapshot.
        switch (this.variant) {
            case 5:
                // These four int counters are summed over every stats entry. A missing or
                // non-numeric member counts as 0, and intValue drops fractions, so 2.7 counts as
                // 2.
                int audioPackets = 0;
                int remotePackets = 0;
                int pairResponses = 0;
                int audioBytes = 0;
                for (RTCStats stats : report.getStatsMap().values()) {
                    String type = stats.getType();
                    if (type != null) {
                        // Each hash test is followed by equals on the same string, so a type that
                        // merely shares the hash is not counted.
                        int hashCode = type.hashCode();
                        if (hashCode != -994679270) {
                            if (hashCode != -296012013) {
                                if (hashCode == 1352460516 && type.equals("candidate-pair")) {
                                    Object responses = stats.getMembers().get("responsesReceived");
                                    Number responseCount = responses instanceof Number ? (Number) responses : null;
                                    // A candidate pair adds both its responsesReceived and its
                                    // consentRequestsSent, so 3 responses and 2 consent requests
                                    // add 5.
                                    pairResponses += responseCount != null ? responseCount.intValue() : 0;
                                    Object consents = stats.getMembers().get("consentRequestsSent");
                                    Number consentCount = consents instanceof Number ? (Number) consents : null;
                                    pairResponses += consentCount != null ? consentCount.intValue() : 0;
                                }
                            } else if (type.equals("remote-inbound-rtp")) {
                                Object received = stats.getMembers().get("packetsReceived");
                                Number receivedCount = received instanceof Number ? (Number) received : null;
                                remotePackets += receivedCount != null ? receivedCount.intValue() : 0;
                            }
                        } else if (type.equals("inbound-rtp")) {
                            Object kind = stats.getMembers().get("kind");
                            // Only audio inbound streams are counted; a video inbound-rtp entry is
                            // skipped even if it has packets.
                            if (Intrinsics.areEqual(kind instanceof String ? (String) kind : null, "audio")) {
                                Object received = stats.getMembers().get("packetsReceived");
                                Number receivedCount = received instanceof Number ? (Number) received : null;
                                audioPackets += receivedCount != null ? receivedCount.intValue() : 0;
                                Object bytes = stats.getMembers().get("bytesReceived");
                                Number byteCount = bytes instanceof Number ? (Number) bytes : null;
                                audioBytes += byteCount != null ? byteCount.intValue() : 0;
                            }
                        }
                    }
                }
                // isActive drops a report that arrives after the caller was cancelled or already
                // resumed.
                CancellableContinuation cancellableContinuation = this.callback;
                if (cancellableContinuation.isActive()) {
                    // Example: inbound audio with 0 packets and 0 bytes, no remote-inbound entry
                    // and one pair with 1 response gives pairResponses 1, so the result is true.
                    // All four counters at 0 gives false.
                    cancellableContinuation.resumeWith(Boolean.valueOf(audioPackets > 0 || audioBytes > 0 || remotePackets > 0 || pairResponses > 0));
                    return;
                }
                return;
            default:
                // First pass: sums the audio packet and byte counters, keeps the last audio
                // jitter, and takes the RTT and candidate ids from the last nominated or succeeded
                // candidate pair.
                Iterator<RTCStats> iterator = report.getStatsMap().values().iterator();
                int packetsLost = 0;
                int packetsReceived = 0;
                int bytesReceived = 0;
                int packetsSent = 0;
                int remotePacketsReceived = 0;
                int pairChecks = 0;
                double jitter = 0.0d;
                double roundTripTime = 0.0d;
                // Both ids stay empty when no pair is nominated or succeeded, and the second pass
                // then matches candidates against the empty string.
                String remoteCandidateId = "";
                String localCandidateId = remoteCandidateId;
                while (iterator.hasNext()) {
                    RTCStats stats = iterator.next();
                    Object kindValue = stats.getMembers().get("kind");
                    String kind = kindValue instanceof String ? (String) kindValue : null;
                    // A missing or non-string kind becomes empty, so it never equals "audio".
                    if (kind == null) {
                        kind = "";
                    }
                    String type = stats.getType();
                    if (type != null) {
                        switch (type.hashCode()) {
                            case -994679270:
                                if (!type.equals("inbound-rtp") || !kind.equals("audio")) {
                                    break;
                                } else {
                                    Object lost = stats.getMembers().get("packetsLost");
                                    Number lostCount = lost instanceof Number ? (Number) lost : null;
                                    packetsLost += lostCount != null ? lostCount.intValue() : 0;
                                    Object received = stats.getMembers().get("packetsReceived");
                                    Number receivedCount = received instanceof Number ? (Number) received : null;
                                    packetsReceived += receivedCount != null ? receivedCount.intValue() : 0;
                                    Object bytes = stats.getMembers().get("bytesReceived");
                                    Number byteCount = bytes instanceof Number ? (Number) bytes : null;
                                    bytesReceived += byteCount != null ? byteCount.intValue() : 0;
                                    Object jitterValue = stats.getMembers().get("jitter");
                                    Number jitterNumber = jitterValue instanceof Number ? (Number) jitterValue : null;
                                    if (jitterNumber != null) {
                                        // Jitter is overwritten, not summed, so with two audio
                                        // inbound streams the one later in map iteration order
                                        // wins.
                                        jitter = jitterNumber.doubleValue();
                                        break;
                                    } else {
                                        break;
                                    }
                                }
                            case -819060207:
                                if (!type.equals("outbound-rtp") || !kind.equals("audio")) {
                                    break;
                                } else {
                                    Object sent = stats.getMembers().get("packetsSent");
                                    Number sentCount = sent instanceof Number ? (Number) sent : null;
                                    // Only audio packetsSent is summed here, and it becomes the
                                    // out= figure in the summary.
                                    packetsSent += sentCount != null ? sentCount.intValue() : 0;
                                    break;
                                }
                            case -296012013:
                                if (!type.equals("remote-inbound-rtp")) {
                                    break;
                                } else {
                                    Object received = stats.getMembers().get("packetsReceived");
                                    Number receivedCount = received instanceof Number ? (Number) received : null;
                                    // remote-inbound-rtp entries count for any kind, unlike the
                                    // inbound and outbound cases, which require audio.
                                    remotePacketsReceived += receivedCount != null ? receivedCount.intValue() : 0;
                                    break;
                                }
                            case 1352460516:
                                if (!type.equals("candidate-pair")) {
                                    break;
                                } else {
                                    Object nominatedValue = stats.getMembers().get("nominated");
                                    Boolean nominated = nominatedValue instanceof Boolean ? (Boolean) nominatedValue : null;
                                    boolean isNominated = nominated != null ? nominated.booleanValue() : false;
                                    Object stateValue = stats.getMembers().get("state");
                                    String state = stateValue instanceof String ? (String) stateValue : null;
                                    if (state == null) {
                                        state = "";
                                    }
                                    // A pair qualifies if nominated is true or state is
                                    // "succeeded". If several qualify, the last one sets both ids,
                                    // but the RTT is left from an earlier pair when the later pair
                                    // lacks currentRoundTripTime.
                                    if (isNominated || state.equals("succeeded")) {
                                        Object rttValue = stats.getMembers().get("currentRoundTripTime");
                                        Number rtt = rttValue instanceof Number ? (Number) rttValue : null;
                                        if (rtt != null) {
                                            roundTripTime = rtt.doubleValue();
                                        }
                                        Object localIdValue = stats.getMembers().get("localCandidateId");
                                        String localId = localIdValue instanceof String ? (String) localIdValue : null;
                                        localCandidateId = localId == null ? "" : localId;
                                        Object remoteIdValue = stats.getMembers().get("remoteCandidateId");
                                        String remoteId = remoteIdValue instanceof String ? (String) remoteIdValue : null;
                                        remoteCandidateId = remoteId == null ? "" : remoteId;
                                    }
                                    // Check counts are summed over every candidate pair, selected
                                    // or not.
                                    Object responses = stats.getMembers().get("responsesReceived");
                                    Number responseCount = responses instanceof Number ? (Number) responses : null;
                                    pairChecks += responseCount != null ? responseCount.intValue() : 0;
                                    Object consents = stats.getMembers().get("consentRequestsSent");
                                    Number consentCount = consents instanceof Number ? (Number) consents : null;
                                    if (consentCount != null) {
                                        pairChecks += consentCount.intValue();
                                        break;
                                    } else {
                                        break;
                                    }
                                }
                        }
                    }
                }
                String localCandidateType = "";
                String remoteCandidateType = localCandidateType;
                // Second pass: finds the candidateType of the local and remote candidates named by
                // the chosen pair. If no entry matches, the type stays empty.
                for (RTCStats candidate : report.getStatsMap().values()) {
                    if (Intrinsics.areEqual(candidate.getType(), "local-candidate") && Intrinsics.areEqual(candidate.getId(), localCandidateId)) {
                        Object typeValue = candidate.getMembers().get("candidateType");
                        String localType = typeValue instanceof String ? (String) typeValue : null;
                        if (localType == null) {
                            localType = "";
                        }
                        localCandidateType = localType;
                    }
                    if (Intrinsics.areEqual(candidate.getType(), "remote-candidate") && Intrinsics.areEqual(candidate.getId(), remoteCandidateId)) {
                        Object typeValue = candidate.getMembers().get("candidateType");
                        String remoteType = typeValue instanceof String ? (String) typeValue : null;
                        if (remoteType == null) {
                            remoteType = "";
                        }
                        remoteCandidateType = remoteType;
                    }
                }
                // Loss is lost packets out of lost plus received: 50 lost and 950 received gives
                // 50*100/1000 = 5.0. With no packets at all the result is 0, avoiding a division
                // by zero.
                int totalPackets = packetsReceived + packetsLost;
                double lossPercent = totalPackets > 0 ? (packetsLost * 100.0d) / totalPackets : 0.0d;
                // String.format uses the default locale, so the decimal separator may be a comma.
                // copyOf only passes the single value as the varargs array.
                String lossText = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(lossPercent)}, 1));
                String jitterText = String.format("%.3f", Arrays.copyOf(new Object[]{Double.valueOf(jitter)}, 1));
                // currentRoundTripTime is in seconds, so it is multiplied by 1000 and rounded to
                // whole ms: 0.12 s shows as 120.
                String rttText = String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(roundTripTime * 1000)}, 1));
                // An empty type, from no chosen pair or no matching candidate, is shown as "?".
                String localLabel = localCandidateType.length() == 0 ? "?" : localCandidateType;
                String remoteLabel = remoteCandidateType.length() == 0 ? "?" : remoteCandidateType;
                // Example, with a dot as decimal separator: loss=5.0% jitter=0.004 rtt=120ms
                // pair=host/srflx in=950 out=1000.
                String summary = "loss=" + lossText + "% jitter=" + jitterText + " rtt=" + rttText + "ms pair=" + localLabel + "/"
                        + remoteLabel + " in=" + packetsReceived + " out=" + packetsSent;
                CancellableContinuation snapshotContinuation = this.callback;
                if (snapshotContinuation.isActive()) {
                    // The snapshot gets raw numbers: loss as a percentage, jitter as reported, and
                    // roundTripTime still in seconds rather than the ms shown in the summary.
                    snapshotContinuation.resumeWith(new CallSnapshot(summary, packetsReceived, bytesReceived, remotePacketsReceived, pairChecks, lossPercent, jitter, roundTripTime));
                    return;
                }
                return;
        }
    }

    /**
     * Calls Intrinsics.checkNotNullParameter with the arguments in (value, name) order, which
     * throws an exception naming the parameter when value is null.
     */
    private static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
