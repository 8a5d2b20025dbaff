package com.ibm.datatools.dsoe.workflow.ui.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.eclipse.swt.graphics.Image;

/**
 * An entry of the workflow editor's navigation: its id, name, description, image and the
 * container it is in. Its edit part listens to its property changes.
 */
public abstract class AbstractItemInfo
{
	private String id;

	private String name;

	private String description;

	private Image image;

	private AbstractContainer parent;

	private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

	public AbstractItemInfo(String id, String name, String description, Image image)
	{
		this.id = id;
		this.name = name;
		this.description = description;
		this.image = image;
	}

	/** A copy of the entry (and of its entries, for a container) for another editor. */
	public abstract AbstractItemInfo getCopy();

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		String old = this.name;
		this.name = name;
		firePropertyChange("NAME", old, name); //$NON-NLS-1$
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public Image getImage()
	{
		return image;
	}

	public void setImage(Image image)
	{
		this.image = image;
	}

	public AbstractContainer getParent()
	{
		return parent;
	}

	public void setParent(AbstractContainer parent)
	{
		this.parent = parent;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		listeners.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		listeners.removePropertyChangeListener(listener);
	}

	protected void firePropertyChange(String property, Object oldValue, Object newValue)
	{
		listeners.firePropertyChange(property, oldValue, newValue);
	}

	protected void firePropertyChange(String property, boolean oldValue, boolean newValue)
	{
		listeners.firePropertyChange(property, oldValue, newValue);
	}

	protected void firePropertyChange(String property, int oldValue, int newValue)
	{
		listeners.firePropertyChange(property, oldValue, newValue);
	}
}
