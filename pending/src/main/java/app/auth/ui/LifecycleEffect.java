package app.auth.ui;

import J.b0_2;
import J.g0_2;

import android.content.Context;

import com.selvatix.app.EssApp;

/**
 * Effect body. Each call registers one new observer on lifecycleOwner and returns a Telemetry
 * holding that owner and observer.
 */
public final class LifecycleEffect implements k4.c_2 {
    public final androidx.lifecycle.t_2 lifecycleOwner;
    public final b0_2 countryState;
    public final b0_2 searchState;
    public final b0_2 selectedState;
    public final w4.z_2 viewModel;
    public final b0_2 phoneState;
    public final b0_2 codeState;
    public final g0_2 navController;
    public final b0_2 errorState;
    public final Context context;
    public final EssApp app;
    public final k4.a_2 onEvent;
    public final b0_2 loadingState;
    public final b0_2 resultState;

    public LifecycleEffect(androidx.lifecycle.t_2 lifecycleOwner, b0_2 countryState, b0_2 searchState, b0_2 selectedState, w4.z_2 viewModel, b0_2 phoneState, b0_2 codeState, g0_2 navController, b0_2 errorState, Context context, EssApp app, k4.a_2 onEvent, b0_2 loadingState, b0_2 resultState) {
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
        // LionSdkApp takes its arguments in a different order from this constructor:
        // navController, context, app and onEvent come after resultState, and viewModel comes
        // last. Most are b0_2, so a swap still compiles.
        LionSdkApp lionSdkApp = new LionSdkApp(this.countryState, this.searchState, this.selectedState, this.phoneState, this.codeState, this.errorState, this.loadingState, this.resultState, this.navController, this.context, this.app, this.onEvent, this.viewModel);
        androidx.lifecycle.t_2 lifecycleOwner = this.lifecycleOwner;
        // Attach the observer to the owner's lifecycle; the returned object is the effect's dispose result
        lifecycleOwner.e().a(lionSdkApp);
        // Telemetry receives the exact instance that was added above. Building a second LionSdkApp
        // here would separate it from the registered one.
        return new Telemetry(lifecycleOwner, 0, lionSdkApp);
    }
}
