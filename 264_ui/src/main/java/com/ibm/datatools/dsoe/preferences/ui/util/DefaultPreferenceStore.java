/*
 * Adapts an IPreferenceStore so that code written against that interface works on default values.
 * Every typed getter returns the matching getDefault value, and every setValue and putValue calls
 * setDefault. contains, isDefault, needsSaving, setToDefault, firePropertyChangeEvent and listener
 * registration are passed through unchanged. The wrapped store can be replaced with
 * setPreferenceStore, and every call looks it up through getPreferenceStore.
 */
package com.ibm.datatools.dsoe.preferences.ui.util;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;

/**
 * Preference store wrapper whose getters and setters read and write the default
 * values of the wrapped store.
 */
public class DefaultPreferenceStore implements IPreferenceStore {

	/**
	 * The wrapped store that every method delegates to.
	 */
	private IPreferenceStore preferenceStore;

	public DefaultPreferenceStore(IPreferenceStore preferenceStore) {
		super();
		// A null argument is rejected with IllegalArgumentException.
		this.preferenceStore = preferenceStore;
		if (preferenceStore == null)
			throw new IllegalArgumentException("The preferense store can't be null.");
	}

	public IPreferenceStore getPreferenceStore() {
		return preferenceStore;
	}

	public void setPreferenceStore(IPreferenceStore preferenceStore) {
		// Every later get or set goes to the store given here.
		this.preferenceStore = preferenceStore;
	}

	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		getPreferenceStore().addPropertyChangeListener(listener);
	}

	public boolean contains(String name) {
		return getPreferenceStore().contains(name);
	}

	public void firePropertyChangeEvent(String name, Object oldValue, Object newValue) {
		getPreferenceStore().firePropertyChangeEvent(name, oldValue, newValue);
	}

	public boolean getBoolean(String name) {
		// Returns the default, not the current value, so getBoolean and getDefaultBoolean give the
		// same result.
		return getPreferenceStore().getDefaultBoolean(name);
	}

	public boolean getDefaultBoolean(String name) {
		return getPreferenceStore().getDefaultBoolean(name);
	}

	
	public double getDefaultDouble(String name) {
		return getPreferenceStore().getDefaultDouble(name);
	}

	public float getDefaultFloat(String name) {
		return getPreferenceStore().getDefaultFloat(name);
	}

	public int getDefaultInt(String name) {
		return getPreferenceStore().getDefaultInt(name);
	}

	public long getDefaultLong(String name) {
		return getPreferenceStore().getDefaultLong(name);
	}

	public String getDefaultString(String name) {
		return getPreferenceStore().getDefaultString(name);
	}

	
	/**
	 * The same redirection applies to every numeric and String getter, so none of these getters
	 * reads the wrapped store's current value.
	 */
	public double getDouble(String name) {
		return getPreferenceStore().getDefaultDouble(name);
	}

	public float getFloat(String name) {
		return getPreferenceStore().getDefaultFloat(name);
	}

	public int getInt(String name) {
		return getPreferenceStore().getDefaultInt(name);
	}

	public long getLong(String name) {
		return getPreferenceStore().getDefaultLong(name);
	}

	public String getString(String name) {
		return getPreferenceStore().getDefaultString(name);
	}

	public boolean isDefault(String name) {
		// Compares the wrapped store's current value with its default; setValue here changes only
		// the default side of that comparison.
		return getPreferenceStore().isDefault(name);
	}

	public boolean needsSaving() {
		return getPreferenceStore().needsSaving();
	}

	public void putValue(String name, String value) {
		// putValue writes the default rather than the current value.
		getPreferenceStore().setDefault(name, value);
	}

	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		getPreferenceStore().removePropertyChangeListener(listener);
	}

	public void setDefault(String name, double value) {
		getPreferenceStore().setDefault(name, value);
	}

	public void setDefault(String name, float value) {
		getPreferenceStore().setDefault(name, value);
	}

	public void setDefault(String name, int value) {
		getPreferenceStore().setDefault(name, value);
	}

	public void setDefault(String name, long value) {
		getPreferenceStore().setDefault(name, value);
	}

	public void setDefault(String name, String defaultObject) {
		getPreferenceStore().setDefault(name, defaultObject);
	}

	public void setDefault(String name, boolean value) {
		getPreferenceStore().setDefault(name, value);
	}

	public void setToDefault(String name) {
		// Passed through, so it resets the wrapped store's current value to its default; among the
		// methods here, only this one changes a current value.
		getPreferenceStore().setToDefault(name);
	}

	public void setValue(String name, double value) {
		// Each setValue overload writes the default. setValue(name, v) followed by getDouble(name)
		// returns v, while the wrapped store's current value stays unchanged.
		getPreferenceStore().setDefault(name, value);
	}

	public void setValue(String name, float value) {
		getPreferenceStore().setDefault(name, value);
	}

	public void setValue(String name, int value) {
		getPreferenceStore().setDefault(name, value);
	}

	public void setValue(String name, long value) {
		getPreferenceStore().setDefault(name, value);
	}

	public void setValue(String name, String value) {
		getPreferenceStore().setDefault(name, value);
	}

	public void setValue(String name, boolean value) {
		getPreferenceStore().setDefault(name, value);
	}
}
