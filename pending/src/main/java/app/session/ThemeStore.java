package app.session;

import delegates.DataStoreDelegate;

import java.util.Objects;

import properties.Property;

import reflection.PropertyRef;
import reflection.ReflectionHolder;

import stores.DataStoreFactory;

public abstract class ThemeStore {
	public static final DataStoreDelegate themeDataStore;
	public static final Property[] propertyRefs;

	static {
		// This reference names the getter that the delegate below serves.
		PropertyRef property = new PropertyRef(ThemeStore.class, "themeStore", "getThemeStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
		Objects.requireNonNull(ReflectionHolder.factory);
		propertyRefs = new Property[]{property};
		// Theme settings get their own "ess_theme" file, separate from session and language data.
		themeDataStore = DataStoreFactory.create("ess_theme", null, 14);
	}
}
