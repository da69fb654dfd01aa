/*
 * Reacts to lifecycle events in one of three ways chosen by mode. Mode 0 increments an integer
 * held in a MutableState on each ON_RESUME. Mode 1 copies the event's target state into a
 * NavigationController and, once a graph is set, into every entry of its back stack. Any other
 * mode opens a StateRegistry's savingAllowed flag on ON_START and closes it on ON_STOP. The target
 * is cast to the type its mode expects, so a mismatched mode and target pair fails with a
 * ClassCastException on the first event it handles.
 */
package app.onboarding;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Iterator;

import runtime.MutableState;

import navigation.BackStackEntry;
import navigation.NavigationController;

import savedstate.StateRegistry;

public final class LifecycleHook implements LifecycleEventObserver {
    /**
     * Selects the branch in onStateChanged; 0 and 1 each have their own branch, and every other
     * value falls to the StateRegistry branch.
     */
    public final int mode;
    /**
     * Cast on each event to MutableState, NavigationController or StateRegistry, according to
     * mode.
     */
    public final Object target;

    public LifecycleHook(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (this.mode) {
            case 0:
                // Bumps the counter on every resume
                if (event == Lifecycle.Event.ON_RESUME) {
                    MutableState mutableState = (MutableState) this.target;
                    // The value is read as a Number, so any boxed numeric type works; e.g. 3 is
                    // stored back as 4. A null value would throw here.
                    mutableState.setValue(((Number) mutableState.getValue()).intValue() + 1);
                    return;
                }
                return;
            case 1:
                // Passes the host lifecycle state on to every back stack entry
                NavigationController controller = (NavigationController) this.target;
                // The host state is recorded on every event, whether or not a graph is set.
                controller.hostLifecycleState = event.getTargetState();
                if (controller.graph != null) {
                    Iterator it = ((Iterable<BackStackEntry>) controller.backStack).iterator();
                    while (it.hasNext()) {
                        BackStackEntry entry = (BackStackEntry) it.next();
                        entry.hostLifecycleState = event.getTargetState();
                        // Called after the entry's host state is written, so the entry's update
                        // sees the new value.
                        entry.updateState();
                    }
                    return;
                }
                return;
            default:
                // Saving is allowed only between start and stop
                StateRegistry registry = (StateRegistry) this.target;
                // Events other than ON_START and ON_STOP leave the flag as it is.
                if (event != Lifecycle.Event.ON_START) {
                    if (event == Lifecycle.Event.ON_STOP) {
                        registry.savingAllowed = false;
                        return;
                    }
                    return;
                }
                registry.savingAllowed = true;
                return;
        }
    }
}
