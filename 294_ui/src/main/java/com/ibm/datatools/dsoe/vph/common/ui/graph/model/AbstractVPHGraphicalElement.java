package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * <p>
 * Base of the elements of the plan hint graphs (diagrams, nodes, connections): the edit parts
 * listen to their property changes ("BOUNDs", "CHILDREN_PROP", "BENDPOINTS",
 * "SOURCE_CONNECTIONS_PROP", "TARGET_CONNECTIONS_PROP").
 * </p>
 */
public abstract class AbstractVPHGraphicalElement
{
	private transient PropertyChangeSupport listeners = new PropertyChangeSupport(this);

	public synchronized void addPropertyChangeListener(PropertyChangeListener l)
	{
		if (l == null)
		{
			throw new IllegalArgumentException();
		}
		listeners.addPropertyChangeListener(l);
	}

	public synchronized void removePropertyChangeListener(PropertyChangeListener l)
	{
		if (l != null)
		{
			listeners.removePropertyChangeListener(l);
		}
	}

	/**
	 * Tells the listeners of a change; with both values null (a relayout) it is still sent.
	 */
	protected void firePropertyChange(String property, Object oldValue, Object newValue)
	{
		if (listeners.hasListeners(property))
		{
			listeners.firePropertyChange(new java.beans.PropertyChangeEvent(this, property, oldValue, newValue));
		}
	}
}
