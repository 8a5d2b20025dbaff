/*
 * Gives each diagram element a list of property change listeners, which subclasses notify through
 * firePropertyChange.
 */
package com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

/**
 * An element of the segment hierarchy diagram: its edit part listens to its property changes.
 */
public abstract class HierarchyElement implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Transient, so listeners are left out when the element is serialized.
	 */
	private transient PropertyChangeSupport listeners = new PropertyChangeSupport(this);

	public void addPropertyChangeListener(PropertyChangeListener l) {
		listeners.addPropertyChangeListener(l);
	}

	public void removePropertyChangeListener(PropertyChangeListener l) {
		listeners.removePropertyChangeListener(l);
	}

	/**
	 * PropertyChangeSupport notifies no one when the old and new values are equal and not null.
	 */
	protected void firePropertyChange(String property, Object oldValue, Object newValue) {
		listeners.firePropertyChange(property, oldValue, newValue);
	}
}
