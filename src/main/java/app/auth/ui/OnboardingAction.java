/*
 * Holds one of several click actions, chosen by kind, and runs it when invoked with no arguments.
 * Each constructor sets kind and spreads its arguments over the same six slots in its own order. A
 * slot's meaning therefore depends on kind, and invoke casts each slot back to the type that
 * constructor stored there. Kind 0 resets form state synchronously. Kinds 2, 3 and 4 build a
 * SearchUsers, StartDownloadJob or DeleteDownloadJob and launch it on a stored CoroutineScope
 * through CoroutinesBridge, returning Unit without waiting for the job.
 */
package app.auth.ui;

import app.auth2.AuthScreen;
//PENDING(calls): import app.calls.CallLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.data.model.Chat;
import app.data.model.User;
import app.friends.SearchUsers;
import app.media.DeleteDownloadJob;
import app.media.StartDownloadJob;

import androidx.compose.runtime.MutableState;

import app.ui.compose.bridges.CoroutinesBridge;

import kotlin.Unit;

import com.selvatix.app.EssApp;

import kotlin.jvm.functions.Function0;

public final class OnboardingAction implements Function0 {
    /**
     * Set only by the constructors, to 0 to 4; invoke sends any value other than 0 to 3 to the
     * last branch.
     */
    public final int kind;
    public final Object fourth;
    public final MutableState firstState;
    public final MutableState secondState;
    public final Object third;
    public final Object fifth;
    public final Object sixth;

    public OnboardingAction(CoroutineScope contextScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, EssApp essApp, String str) {
        this.kind = 1;
        this.fourth = contextScope;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.third = mutableState3;
        this.fifth = essApp;
        this.sixth = str;
    }

    /**
     * Kind 2: the scope goes in fifth and the app in sixth, and the four states go in firstState,
     * secondState, third and fourth, in that order.
     */
    public OnboardingAction(CoroutineScope contextScope, EssApp essApp, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 2;
        this.fifth = contextScope;
        this.sixth = essApp;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.third = mutableState3;
        this.fourth = mutableState4;
    }

    /**
     * Kind 4: the scope sits in third, the app in fourth, the id string in fifth and the success
     * callback in sixth.
     */
    public OnboardingAction(CoroutineScope contextScope, MutableState mutableState, MutableState mutableState2, EssApp essApp, String str, Function0 onSuccess) {
        this.kind = 4;
        this.third = contextScope;
        this.firstState = mutableState;
        this.fourth = essApp;
        this.fifth = str;
        this.sixth = onSuccess;
        this.secondState = mutableState2;
    }

    /**
     * Kind 3: the chat is in third, the scope in fourth, the app in fifth and the callback in
     * sixth; firstState must hold a User or null.
     */
    public OnboardingAction(Chat chat, CoroutineScope contextScope, MutableState mutableState, EssApp essApp, Function0 callback, MutableState mutableState2) {
        this.kind = 3;
        this.third = chat;
        this.fourth = contextScope;
        this.firstState = mutableState;
        this.fifth = essApp;
        this.sixth = callback;
        this.secondState = mutableState2;
    }

    /**
     * Kind 0: all six slots are states that invoke resets.
     */
    public OnboardingAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.kind = 0;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.third = mutableState3;
        this.fourth = mutableState4;
        this.fifth = mutableState5;
        this.sixth = mutableState6;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // AuthScreen.resetState handles firstState. The rest are cleared here: three to
                // empty strings, fifth to null, and sixth back to ConnectionType.Phone.
                AuthScreen.resetState(this.firstState);
                this.secondState.setValue("");
                ((MutableState) this.third).setValue("");
                ((MutableState) this.fourth).setValue("");
                ((MutableState) this.fifth).setValue(null);
                ((MutableState) this.sixth).setValue(ConnectionType.Phone);
                return Unit.INSTANCE;
            case 1:
//PENDING(calls):                 CallLauncher.access$tryLaunchCall((CoroutineScope) this.fourth, this.firstState, this.secondState, (MutableState) this.third, (EssApp) this.fifth, (String) this.sixth);
                return Unit.INSTANCE;
            case 2:
                EssApp essApp = (EssApp) this.sixth;
                MutableState mutableState = (MutableState) this.third;
                MutableState mutableState2 = (MutableState) this.fourth;
                SearchUsers searchUsers = new SearchUsers(essApp, this.firstState, this.secondState, mutableState, mutableState2, null);
                CoroutinesBridge.launch((CoroutineScope) this.fifth, null, null, searchUsers, 3);
                return Unit.INSTANCE;
            case 3:
                User sessionUser = (User) this.firstState.getValue();
                String str;
                // Uses the signed-in user's id when there is one, and a user whose id is null
                // counts as absent. Example: a session user with id u1 gives u1, and no session
                // user plus a peer with id p2 gives p2.
                if (sessionUser == null || (str = sessionUser.id) == null) {
                    User user = ((Chat) this.third).peer;
                    // With neither id available, nothing is launched and the click has no effect.
                    if (user == null) {
                        return Unit.INSTANCE;
                    }
                    str = user.id;
                }
                EssApp essApp2 = (EssApp) this.fifth;
                Function0 callback = (Function0) this.sixth;
                // The job gets the chosen id, the callback from sixth and secondState.
                StartDownloadJob startDownloadJob = new StartDownloadJob(essApp2, str, callback, this.secondState, null);
                CoroutinesBridge.launch((CoroutineScope) this.fourth, null, null, startDownloadJob, 3);
                return Unit.INSTANCE;
            default:
                // firstState is set to false synchronously, before the job is launched.
                this.firstState.setValue(Boolean.FALSE);
                EssApp essApp3 = (EssApp) this.fourth;
                String str2 = (String) this.fifth;
                Function0 onSuccess = (Function0) this.sixth;
                MutableState mutableState4 = this.secondState;
                DeleteDownloadJob deleteDownloadJob = new DeleteDownloadJob(essApp3, str2, onSuccess, mutableState4, null);
                // For this kind the scope is the one kept in third.
                CoroutinesBridge.launch((CoroutineScope) this.third, null, null, deleteDownloadJob, 3);
                return Unit.INSTANCE;
        }
    }
}
