/*
 * Root of the intermediate property holders. Every subclass keeps its values in one HashMap keyed
 * by SQLObjectKeys constants, so generic code can walk getKeys and read each entry with get
 * without knowing the concrete class.
 */
package com.ibm.datatools.om.transformation.intermodel;

import java.util.HashMap;
import java.util.Set;

public abstract class AbstractSQLObjectProperties {

	protected HashMap<Object, Object> properties;

	protected AbstractSQLObjectProperties() {
		properties = new HashMap<Object, Object>();
	}

	public void setDescription(Object value) {
		properties.put(SQLObjectKeys.DESCRIPTION, value);
	}

	public void setLabel(Object value) {
		properties.put(SQLObjectKeys.LABEL, value);
	}

	public void setName(Object value) {
		properties.put(SQLObjectKeys.NAME, value);
	}

	/**
	 * These getters cast to String, so a non-String stored through the Object setters fails here
	 * with ClassCastException; an unset key yields null.
	 */
	public String getDescription() {
		String value = (String) properties.get(SQLObjectKeys.DESCRIPTION);
		return value;
	}

	public String getLabel() {
		String value = (String) properties.get(SQLObjectKeys.LABEL);
		return value;
	}

	public String getName() {
		String value = (String) properties.get(SQLObjectKeys.NAME);
		return value;
	}

	public final Set<Object> getKeys() {
		Set<Object> keys = properties.keySet();
		return keys;
	}

	public final Object get(SQLObjectKeys key) {
		return properties.get(key);
	}

	public final void remove(SQLObjectKeys key) {
		properties.remove(key);
	}

}
