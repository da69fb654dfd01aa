/*
 * Provides one preferences DataStore named "ess_theme" through the DataStore property delegate,
 * with no corruption handler, no migrations and a scope on the IO dispatcher with a SupervisorJob.
 * getThemeStore reads the delegate with the context as receiver and the stored property reference.
 */
package app.session;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import kotlin.properties.ReadOnlyProperty;

import java.util.Objects;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;

public abstract class ThemeStore {
	public static final ReadOnlyProperty<Context, DataStore<Preferences>> themeDataStore;
	public static final KProperty[] propertyRefs;

	static {
		PropertyReference1Impl property = new PropertyReference1Impl(ThemeStore.class, "themeStore", "getThemeStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
		// Registers the reference with Reflection. The array keeps the original object, which
		// getValue gets as its property argument.
		Objects.requireNonNull(Reflection.property1(property));
		propertyRefs = new KProperty[]{property};
		themeDataStore = PreferenceDataStoreDelegateKt.preferencesDataStore("ess_theme", null, context -> CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
	}

	/**
	 * The "ess_theme" store of the given context, served by the delegate above.
	 */
	public static final DataStore<Preferences> getThemeStore(Context context) {
		// The same store instance comes back on every call after the first.
		return themeDataStore.getValue(context, propertyRefs[0]);
	}
}
