package app.session;

import com.selvatix.app.EssApp;

import datastore.PrefStore;

import delegates.DataStoreDelegate;

import java.util.Objects;

import properties.Property;

import reflection.PropertyRef;
import reflection.ReflectionHolder;

import stores.DataStoreFactory;

public abstract class SessionStore {

	public static final DataStoreDelegate sessionDataStore;
	public static final Property[] propertyRefs;

	static {
		PropertyRef property = new PropertyRef(SessionStore.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
		Objects.requireNonNull(ReflectionHolder.factory);
		propertyRefs = new Property[]{property};
		// Session data lives in its own "ess_session" file, apart from language and theme data.
		sessionDataStore = DataStoreFactory.create("ess_session", null, 14);
	}

	/**
	 * All SessionManager reads and edits obtain the store through this one delegate.
	 */
	public static final PrefStore getSessionStore(EssApp application) {
		// Index 0 is the only entry, filled in the static block.
		return sessionDataStore.getValue(application, propertyRefs[0]);
	}
}
