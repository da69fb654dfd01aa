package app.session;

import delegates.DataStoreDelegate;

import java.util.Objects;

import properties.Property;

import reflection.PropertyRef;
import reflection.ReflectionHolder;

import stores.DataStoreFactory;

public abstract class LanguageStore {
	public static final DataStoreDelegate languageDataStore;
	public static final Property[] propertyRefs;

	static {
		// This reference names the getter that the delegate below serves.
		PropertyRef property = new PropertyRef(LanguageStore.class, "languageStore", "getLanguageStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
		Objects.requireNonNull(ReflectionHolder.factory);
		propertyRefs = new Property[]{property};
		// The "ess_language" file is kept apart from "ess_session" and "ess_theme".
		languageDataStore = DataStoreFactory.create("ess_language", null, 14);
	}
}
