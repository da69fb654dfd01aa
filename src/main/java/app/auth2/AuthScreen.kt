package app.auth2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.auth.ui.AuthComposables
import app.auth.ui.AuthStatusPoller
import app.auth.ui.ConnectionType
import app.auth.ui.DialPhoneAction
import app.auth.ui.LifecycleEffect
import app.auth.ui.ScreenLaunchAction
import app.auth.ui.StateRefreshAction
import app.auth.ui.StatusRow
import app.auth.ui.ThemeSelectAction
import app.chat.screens.AppScreens
import app.core.AppServices
import app.country.Country
import app.country.CountryCodes
import app.model.AuthSession
import app.session.ConfigHolder
import app.session.ThemeMode
import app.ui.compose.SearchOverlay
import app.ui.compose.savePendingInviteCode
import app.ui.theme.DarkPalette
import app.ui.theme.LightPalette
import app.ui.theme.PinkPalette
import app.ui.theme.asColor
import app.update.UpdateManager
import com.selvatix.app.EssApp
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The sign-in screen shown while signed out, and the steps its actions share. The states live in
 * [AuthContent]; the Java actions of app.auth.ui get them in the positions noted at each call.
 */
object AuthScreen {

    /**
     * The sign-in by phone call, step by step (ConnectionType): language and theme, phone number,
     * the call to the number the server gives, and for a new user the name with an optional invite
     * code. Tokens and user go to the session once the call is confirmed; [onComplete] runs when
     * the sign-in is through (an existing user at once, a new one after the name form).
     */
    @Composable
    @JvmStatic
    fun AuthContent(onComplete: () -> Unit) {
        val context = LocalContext.current
        val app = AppServices.app()
        val scope = rememberCoroutineScope()
        val lifecycleOwner = LocalLifecycleOwner.current
        val loading = remember { mutableStateOf(false) }
        val errorMessage = remember { mutableStateOf<String?>(null) }
        val loginStep = remember {
            mutableStateOf(if (app.themeStore.setupDone.value) ConnectionType.Phone else ConnectionType.Appearance)
        }
        val selectedLang = remember { mutableStateOf(app.languageStore.language.value) }
        val selectedTheme = remember { mutableStateOf(app.themeStore.theme.value) }
        val country = remember { mutableStateOf(CountryCodes.ALL.first()) }
        val phoneText = remember { mutableStateOf(CountryCodes.applyCountryCode("", CountryCodes.ALL.first())) }
        val pickerOpen = remember { mutableStateOf(false) }
        // The signed-in user's id, the check id of the call, the number to call as shown and as
        // dialled, and the server's mock flag.
        val userId = remember { mutableStateOf("") }
        val checkId = remember { mutableStateOf("") }
        val callPhone = remember { mutableStateOf("") }
        val callDigits = remember { mutableStateOf("") }
        val mock = remember { mutableStateOf(false) }
        // The status polling: its job, the time until which it polls fast, and the flag that ends it.
        val pollJob = remember { mutableStateOf<Job?>(null) }
        val deadline = remember { mutableLongStateOf(0L) }
        val stopped = remember { mutableStateOf(false) }
        // The invite code waiting from an invite link; the sign-up form edits it.
        val inviteCode = remember {
            mutableStateOf(context.getSharedPreferences("ess_invite", Context.MODE_PRIVATE).getString("pendingInviteCode", null).orEmpty())
        }
        val firstName = remember { mutableStateOf<String?>("") }
        val lastName = remember { mutableStateOf("") }

        // Back from the dialer while waiting for the call: poll again at once (ResumeCallObserver).
        DisposableEffect(lifecycleOwner) {
            LifecycleEffect(
                lifecycleOwner, loginStep, callPhone, stopped, scope, pollJob, checkId, deadline, errorMessage,
                context, app, onComplete, userId, inviteCode,
            ).invoke(this) as DisposableEffectResult
        }

        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            when (loginStep.value) {
                ConnectionType.Appearance -> {
                    for (language in ConfigHolder.ENTRIES) {
                        val selected = selectedLang.value == language
                        Row(
                            Modifier.fillMaxWidth().clickable { selectedLang.value = language }.padding(horizontal = 14.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(language.appName, Modifier.weight(1f), fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
                            if (selected) Text("\u2713", fontWeight = FontWeight.SemiBold)
                        }
                    }
                    Text(AppScreens.stringRes("onboarding.themeTitle", currentComposer), style = MaterialTheme.typography.titleMedium)
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        // ThemeSelectAction kinds 0, 1 and 2 pick Light, Dark and Pink.
                        ThemeMode.entries.forEachIndexed { kind, mode ->
                            val palette = when (mode) {
                                ThemeMode.Light -> LightPalette
                                ThemeMode.Dark -> DarkPalette
                                ThemeMode.Pink -> PinkPalette
                            }
                            ChipButton(
                                AppScreens.stringRes("appearance." + mode.name.lowercase(Locale.ROOT), currentComposer),
                                selectedTheme.value == mode, palette.swatch.asColor(), palette.primary.asColor(),
                                palette.secondary.asColor(), Modifier.weight(1f), ThemeSelectAction(scope, selectedTheme, app, kind).let { pick -> { pick.invoke() } },
                            )
                        }
                    }
                }
                ConnectionType.Phone -> {
                    val picked = country.value
                    OutlinedButton(onClick = { pickerOpen.value = true }, modifier = Modifier.fillMaxWidth()) {
                        Text(countryName(picked) + "  +" + picked.dialCode)
                    }
                    OutlinedTextField(
                        value = phoneText.value,
                        onValueChange = { phoneText.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { AuthComposables.phonePlaceholder.invoke(currentComposer, 0) },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        singleLine = true,
                    )
                }
                ConnectionType.Call -> {
                    Text(callPhone.value, style = MaterialTheme.typography.headlineSmall)
                    // Call: fast polling for 30 s, polling started if none runs, then the dialer.
                    val dial = DialPhoneAction(
                        context, callDigits.value, deadline, pollJob, scope, checkId, userId, app, stopped,
                        errorMessage, loginStep, callPhone, inviteCode, onComplete,
                    )
                    Button(
                        onClick = { dial.invoke() },
                        modifier = Modifier.fillMaxWidth(),
                    ) { AuthComposables.callButtonLabel.invoke(this, currentComposer, 0) }
                    val checkNow = StateRefreshAction(
                        pollJob, checkId, callPhone, errorMessage, stopped, loginStep, userId, inviteCode, deadline,
                        context, app, onComplete, scope,
                    )
                    OutlinedButton(
                        onClick = { checkNow.invoke() },
                        modifier = Modifier.fillMaxWidth(),
                    ) { AuthComposables.callCheckNowLabel.invoke(this, currentComposer, 0) }
                    TextButton(onClick = {
                        resetState(pollJob)
                        checkId.value = ""
                        callPhone.value = ""
                        callDigits.value = ""
                        errorMessage.value = null
                        loginStep.value = ConnectionType.Phone
                    }) { AuthComposables.changeNumberLabel.invoke(this, currentComposer, 0) }
                }
                ConnectionType.Profile -> {
                    OutlinedTextField(
                        value = firstName.value.orEmpty(),
                        onValueChange = { firstName.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { AuthComposables.firstNameLabel.invoke(currentComposer, 0) },
                        singleLine = true,
                    )
                    OutlinedTextField(
                        value = lastName.value,
                        onValueChange = { lastName.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { AuthComposables.lastNameLabel.invoke(currentComposer, 0) },
                        singleLine = true,
                    )
                    // Kept as the pending invite, which the last step redeems.
                    OutlinedTextField(
                        value = inviteCode.value,
                        onValueChange = {
                            inviteCode.value = it
                            savePendingInviteCode(context, it)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = { AuthComposables.inviteOptionalLabel.invoke(currentComposer, 0) },
                        singleLine = true,
                    )
                }
            }
            errorMessage.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Spacer(Modifier.height(4.dp))
            // One run of LoginFlow for the current step.
            val next = ScreenLaunchAction(
                scope, app, context, onComplete, loading, errorMessage, loginStep, selectedLang, selectedTheme,
                "+" + phoneText.value.filter { it.isDigit() }, userId, checkId, callPhone, callDigits, mock, pollJob,
                deadline, stopped, inviteCode, firstName, lastName,
            )
            Button(
                onClick = { next.invoke() },
                enabled = !loading.value,
                modifier = Modifier.fillMaxWidth(),
            ) { StatusRow(loading, loginStep, 0).invoke(this, currentComposer, 0) }
        }

        if (pickerOpen.value) {
            CountryPicker(country.value, { picked ->
                country.value = picked
                phoneText.value = CountryCodes.applyCountryCode(phoneText.value, picked)
                pickerOpen.value = false
            }, { pickerOpen.value = false })
        }
    }

    /** A theme card: the same card the appearance settings show (ComposeUtils.ClickableChip). */
    @Composable
    @JvmStatic
    @JvmName("ChipButton")
    fun ChipButton(
        label: String,
        selected: Boolean,
        containerColor: Color,
        accentColor: Color,
        previewColor: Color,
        modifier: Modifier,
        onClick: () -> Unit,
    ) = SearchOverlay(label, selected, containerColor, accentColor, previewColor, modifier, onClick)

    /**
     * The country list in a dialog: a search field over the localised names and calling codes, and
     * one row per country with a check mark on [country].
     */
    @Composable
    @JvmStatic
    fun CountryPicker(country: Country, onSelect: (Country) -> Unit, onDismiss: () -> Unit) {
        val query = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {},
            dismissButton = { TextButton(onClick = onDismiss) { AuthComposables.cancelLabel.invoke(this, currentComposer, 0) } },
            title = { AuthComposables.countryLabel.invoke(currentComposer, 0) },
            text = {
                Column {
                    OutlinedTextField(
                        value = query.value,
                        onValueChange = { query.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { AuthComposables.countrySearchLabel.invoke(currentComposer, 0) },
                        singleLine = true,
                    )
                    Spacer(Modifier.height(8.dp))
                    val q = query.value.trim()
                    val shown = CountryCodes.ALL.filter {
                        q.isEmpty() || countryName(it).contains(q, ignoreCase = true) || ("+" + it.dialCode).contains(q)
                    }
                    LazyColumn(Modifier.heightIn(max = 360.dp)) {
                        items(shown) { item ->
                            ListItem(
                                headlineContent = { Text(countryName(item)) },
                                modifier = Modifier.clickable { onSelect(item) },
                                leadingContent = { Text("+" + item.dialCode) },
                                trailingContent = { if (item === country) Text("\u2713") },
                            )
                        }
                    }
                }
            },
        )
    }

    /**
     * Ensures the status is polled now: fast polling for 30 s from here, and a poller started if
     * none runs (the "I called" button, and coming back to the screen while waiting for the call).
     */
    @JvmStatic
    fun startSignIn(
        pollJob: MutableState<Job?>,
        checkId: MutableState<String>,
        callPhone: MutableState<String>,
        errorMessage: MutableState<String?>,
        stopped: MutableState<Boolean>,
        loginStep: MutableState<ConnectionType>,
        userId: MutableState<String>,
        inviteCode: MutableState<String>,
        deadline: MutableLongState,
        context: Context,
        app: EssApp,
        onComplete: () -> Unit,
        scope: CoroutineScope,
    ) {
        deadline.longValue = System.currentTimeMillis() + 30_000L
        startCallVerification(
            scope, checkId, userId, context, pollJob, deadline, app, stopped, errorMessage, loginStep, callPhone,
            inviteCode, onComplete, false,
        )
    }

    /**
     * Starts polling `POST auth/call/status` for the current check (AuthStatusPoller) and keeps the
     * job in [pollJob]. With [replace] a running poller gives way to a new one for a new check;
     * without it a running poller is left alone.
     */
    @JvmStatic
    fun startCallVerification(
        scope: CoroutineScope,
        checkId: MutableState<String>,
        userId: MutableState<String>,
        context: Context,
        pollJob: MutableState<Job?>,
        deadline: MutableLongState,
        app: EssApp,
        stopped: MutableState<Boolean>,
        errorMessage: MutableState<String?>,
        loginStep: MutableState<ConnectionType>,
        callPhone: MutableState<String>,
        inviteCode: MutableState<String>,
        onComplete: () -> Unit,
        replace: Boolean,
    ) {
        val running = pollJob.value
        if (running != null && running.isActive) {
            if (!replace) return
            running.cancel()
        }
        if (replace) stopped.value = false
        pollJob.value = scope.launch {
            AuthStatusPoller(
                app, stopped, checkId.value, inviteCode.value, errorMessage, loginStep, pollJob, callPhone, checkId,
                loginStep, context, onComplete, userId, deadline,
            ).poll(this)
        }
    }

    /**
     * The sign-in went through: tokens and user go to the session. An existing user is done
     * ([onComplete]); a new one goes on to the name form.
     */
    @JvmStatic
    suspend fun saveInviteCode(
        app: EssApp,
        @Suppress("UNUSED_PARAMETER") context: Context,
        onComplete: () -> Unit,
        userId: MutableState<String>,
        loginStep: MutableState<ConnectionType>,
        accessToken: String,
        refreshToken: String,
        session: AuthSession?,
        isNew: Boolean?,
    ) {
        app.session.saveSession(accessToken, refreshToken, session)
        userId.value = session?.id.orEmpty()
        if (isNew == true) {
            loginStep.value = ConnectionType.Profile
        } else {
            onComplete()
        }
    }

    /** Stops the status polling. */
    @JvmStatic
    fun resetState(pollJob: MutableState<Job?>) {
        pollJob.value?.cancel()
        pollJob.value = null
    }

    /** Looks for an app update: UpdateManager.checkForUpdate. */
    @JvmStatic
    suspend fun syncAccount(update: UpdateManager, force: Boolean) = update.checkForUpdate(force)

    /** The country's name in the app's language, or its code when the platform has none. */
    private fun countryName(country: Country): String {
        val language = Locale(AppServices.app().languageStore.language.value.baseUrl)
        return Locale("", country.code).getDisplayCountry(language).ifBlank { country.code }
    }
}
