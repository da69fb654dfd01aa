/*
 * Bridges Android telecom callbacks to the app: each handled event first updates the connection's
 * state, then sends an explicit broadcast to CallActionReceiver with the action ACCEPT, REJECT or
 * HANGUP. type picks the behavior and is fixed at construction.
 */
package app.call;

import android.content.Context;
import android.content.Intent;
import android.telecom.Connection;
import android.telecom.DisconnectCause;

import com.selvatix.app.call.CallActionReceiver;
import com.selvatix.app.call.EssConnectionService;

/**
 * EssConnectionService 의 Connection. type 0 일 때만 수락/거절을 CallActionReceiver 로 전달하고,
 * 그 외에는 기본 동작을 따른다. 종료는 항상 HANGUP 을 전달한다.
 */
public final class EssCallConnection extends Connection {
    public final int type;
    public final EssConnectionService service;

    public EssCallConnection(EssConnectionService service, int type) {
        this.type = type;
        this.service = service;
    }

    @Override // android.telecom.Connection
    public void onAnswer() {
        switch (type) {
            case 0: {
                setActive();
                Context applicationContext = this.service.getApplicationContext();
                EssConnectionService ess = this.service;
                // The Intent names the receiver class, so the broadcast is explicit and goes to
                // CallActionReceiver, built from the service's application context.
                ess.sendBroadcast(new Intent(applicationContext, (Class<?>) CallActionReceiver.class).setAction("ACCEPT"));
                return;
            }
            default:
                super.onAnswer();
                return;
        }
    }

    @Override // android.telecom.Connection
    public final void onDisconnect() {
        // DisconnectCause(2) is DisconnectCause.LOCAL. The connection is ended and destroyed
        // before HANGUP is broadcast, and this happens for every type, unlike answer and reject.
        setDisconnected(new DisconnectCause(2));
        destroy();
        Context applicationContext = this.service.getApplicationContext();
        EssConnectionService ess = this.service;
        ess.sendBroadcast(new Intent(applicationContext, (Class<?>) CallActionReceiver.class).setAction("HANGUP"));
    }

    @Override // android.telecom.Connection
    public void onReject() {
        switch (type) {
            case 0: {
                // DisconnectCause(6) is DisconnectCause.REJECTED. Other types use the base
                // onReject and send no REJECT broadcast.
                setDisconnected(new DisconnectCause(6));
                destroy();
                Context applicationContext = this.service.getApplicationContext();
                EssConnectionService ess = this.service;
                ess.sendBroadcast(new Intent(applicationContext, (Class<?>) CallActionReceiver.class).setAction("REJECT"));
                return;
            }
            default:
                super.onReject();
                return;
        }
    }
}
