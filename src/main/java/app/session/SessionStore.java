/*
 * Provides the preferences DataStore named "ess_session" that SessionManager reads and writes. The
 * DataStore property delegate creates it with no corruption handler, no migrations and an
 * IO-dispatcher scope under a SupervisorJob. getSessionStore asks the delegate for the store of
 * the given application, passing the stored property reference.
 */
package app.session;

import com.selvatix.app.EssApp;

import androidx.datastore.core.DataStore;

import kotlin.properties.ReadOnlyProperty;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class SessionStore {

	public static final ReadOnlyProperty sessionDataStore;
	public static final KProperty[] propertyRefs;

	static {
		PropertyReference1Impl property = new PropertyReference1Impl(SessionStore.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
		propertyRefs = new KProperty[]{Reflection.property1(property)};
		sessionDataStore = PreferenceDataStoreDelegateKt.preferencesDataStore("ess_session", null, context -> CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
	}

	public static final DataStore getSessionStore(EssApp application) {
		// The delegate creates the store on first access and returns that same instance
		// afterwards.
		return (DataStore) sessionDataStore.getValue(application, propertyRefs[0]);
	}
}
