/*
 * Shows a scrollable settings page: the avatar and name from profileState, a phone and handle
 * line, and three cards for profile fields, permission status and account actions. The
 * edit-profile and logout buttons do not act directly. They set backState or logoutState to true,
 * and whatever observes those states reacts. The permission status string is recomputed whenever
 * permRefresh changes. That happens on every lifecycle ON_RESUME and whenever the permission card
 * calls its recheck callback, so returning from system settings shows the current state.
 */
package app.onboarding

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.data.model.User
import com.selvatix.app.EssApp

@Composable internal fun SettingsScreen(
    padding: PaddingValues,
    profileState: MutableState<User?>,
    backState: MutableState<Boolean>,
    nameState: MutableState<String>,
    emailState: MutableState<String>,
    phoneState: MutableState<String?>,
    aboutState: MutableState<String>,
    themeState: MutableState<String?>,
    langState: MutableState<String?>,
    pendingState: MutableState<Boolean>,
    uiScope: kotlinx.coroutines.CoroutineScope,
    app: EssApp,
    avatarState: MutableState<String?>,
    logoutState: MutableState<Boolean>,
) {
    // Captured once and used both for the system-service queries and inside the toast lambda.
    val settingsContext = LocalContext.current
    // Incremented on resume so the battery/full-screen-intent status below is read again
    var permRefresh by androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(0) }
    // The caller's padding is applied before verticalScroll, so it stays fixed. The inner
    // 16dp/12dp padding comes after, so it scrolls with the content.
    Column(
        modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When no profile is loaded, "?" is passed as the name and the avatar URL is null.
        InitialsAvatar(profileState.value?.avatarUrl, profileState.value?.getDisplayName() ?: "?", 96f)
        // A blank display name counts as missing, so the title falls back to the localized profile
        // label.
        val settingsName = profileState.value?.getDisplayName()?.takeIf { it.isNotBlank() }
        Text(
            text = settingsName ?: localizedString("settings.profile"),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge,
        )
        val settingsPhone = profileState.value?.phone?.takeIf { it.isNotBlank() }
        val settingsHandle = profileState.value?.username?.takeIf { it.isNotBlank() }?.let { "@$it" }
        // For example, phone "555" with username "ana" gives "555 · @ana", and only one of them
        // gives just that one. With neither, the result is an empty string and the Text below is
        // skipped.
        val settingsIdentity = listOfNotNull(settingsPhone, settingsHandle).joinToString(" · ")
        if (settingsIdentity.isNotBlank()) {
            Text(settingsIdentity, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f))
        }
        // Only sets the flag; whoever observes backState decides where to go.
        Button(onClick = { backState.value = true }) {
            Text(localizedString("settings.edit_profile"))
        }
        SettingsCard {
            ProfileSection(backState, nameState, emailState, phoneState, aboutState, themeState, langState, pendingState)
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner so the observer is registered again if the owner changes.
        // onDispose removes it, so it never outlives this composition.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) permRefresh++
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
        // Runs again only when permRefresh changes and yields one of four strings. For example,
        // with the battery exemption granted but full-screen intents denied on Android 14+, it
        // gives "fsi".
        val batteryOk = androidx.compose.runtime.remember(permRefresh) {
            val pm = settingsContext.getSystemService(android.content.Context.POWER_SERVICE) as android.os.PowerManager
            val batteryExempt = pm.isIgnoringBatteryOptimizations(settingsContext.packageName)
            // canUseFullScreenIntent exists only from API 34. Below that, the check counts as
            // passed, so the result depends on the battery exemption alone.
            val fsiOk = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val nm = settingsContext.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
                nm.canUseFullScreenIntent()
            } else true
            when {
                batteryExempt && fsiOk -> "ok"
                !batteryExempt && !fsiOk -> "battery+fsi"
                !batteryExempt -> "battery"
                else -> "fsi"
            }
        }
        SettingsCard {
            PermissionStatusSection(batteryOk, settingsContext, onRecheck = { permRefresh++ })
        }
        // Remembered per context so AccountSection gets the same lambda instance across
        // recompositions.
        val showMessage: (String) -> Unit = remember(settingsContext) {
            { message -> Toast.makeText(settingsContext, message, Toast.LENGTH_SHORT).show() }
        }
        SettingsCard {
            AccountSection(uiScope, app, showMessage, avatarState)
        }
        Button(
            onClick = { logoutState.value = true },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(localizedString("settings.logout"))
        }
    }
}
