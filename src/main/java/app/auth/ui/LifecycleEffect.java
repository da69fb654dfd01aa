/*
 * Registers a lifecycle observer as a one-argument effect body. invoke bundles the screen's state
 * holders, context, app, callback and scope into a new ResumeCallObserver, adds it to the owner's
 * Lifecycle, and returns a Telemetry that holds the owner and that observer. The effectScope
 * argument is not read, and each call creates and adds a fresh observer.
 */
package app.auth.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.selvatix.app.EssApp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class LifecycleEffect implements Function1 {
    public final LifecycleOwner lifecycleOwner;
    public final MutableState countryState;
    public final MutableState searchState;
    public final MutableState selectedState;
    public final CoroutineScope viewModel;
    public final MutableState phoneState;
    public final MutableState codeState;
    public final MutableLongState navController;
    public final MutableState errorState;
    public final Context context;
    public final EssApp app;
    public final Function0 onEvent;
    public final MutableState loadingState;
    public final MutableState resultState;

    /**
     * Keeps every reference exactly as given; invoke is the only place they are used.
     */
    public LifecycleEffect(LifecycleOwner lifecycleOwner, MutableState countryState, MutableState searchState, MutableState selectedState, CoroutineScope viewModel, MutableState phoneState, MutableState codeState, MutableLongState navController, MutableState errorState, Context context, EssApp app, Function0 onEvent, MutableState loadingState, MutableState resultState) {
        this.lifecycleOwner = lifecycleOwner;
        this.countryState = countryState;
        this.searchState = searchState;
        this.selectedState = selectedState;
        this.viewModel = viewModel;
        this.phoneState = phoneState;
        this.codeState = codeState;
        this.navController = navController;
        this.errorState = errorState;
        this.context = context;
        this.app = app;
        this.onEvent = onEvent;
        this.loadingState = loadingState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object effectScope) {
        // ResumeCallObserver takes the eight MutableStates first: country, search, selected,
        // phone, code, error, loading, result. They are followed by navController, context, app,
        // onEvent and viewModel, which is a different order from this class's constructor.
        ResumeCallObserver lionSdkApp = new ResumeCallObserver(this.countryState, this.searchState, this.selectedState, this.phoneState, this.codeState, this.errorState, this.loadingState, this.resultState, this.navController, this.context, this.app, this.onEvent, this.viewModel);
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        // Attach the observer to the owner's lifecycle; the returned object is the effect's dispose result
        lifecycleOwner.getLifecycle().addObserver(lionSdkApp);
        // addObserver brings a new observer up to the lifecycle's current state immediately, so
        // with an owner that is already resumed it receives the earlier events before this line.
        // Telemetry then gets kind 0 with the owner and that same observer instance.
        return new Telemetry(lifecycleOwner, 0, lionSdkApp);
    }
}
