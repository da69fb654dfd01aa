/*
 * Holds a session's state, content and handler. The ApiEndpoints constructor fills all three
 * before subscribing a SessionCallback bound to this instance.
 */
package app.profile;

import deferred.ApiEndpoints;

import holders.StateHolder;

import java.util.ArrayList;

import values.ValueHolder;

public final class ProfileSession {
    public volatile Object state;

    public final Object content;

    public volatile Object handler;

    public ProfileSession(ApiEndpoints apiEndpoints) {
        StateHolder savedState = new StateHolder(3);
        ProfileInstallerSupport support = new ProfileInstallerSupport();
        this.state = savedState;
        this.content = new ArrayList();
        this.handler = support;
        // Subscription comes after all three fields are assigned.
        apiEndpoints.subscribe(new SessionCallback(this));
    }

    public ProfileSession(ValueHolder valueHolder) {
        this.content = valueHolder;
    }
}
