package com.ibm.datatools.dsoe.ui.project.model;

import org.eclipse.core.resources.IResource;

/**
 * A node is the basic handle unit in Profile Model Layer. All of the model objects implement INode
 * and inherit its APIs. The APIs is used in order to manipulate disks files. Note that in INode,
 * name equales port of file name and project name.
 * 
 * 
 */
public interface INode {

	/**
	 * Get the name of the object
	 * 
	 * @return the name of the object.
	 */
	public String getName();

	/**
	 * Get the lower level objects with respect to this.
	 * 
	 * @return the children objects.
	 */
	public Object[] getChildren();

	/**
	 * Get the upper level object with respect to this.
	 * 
	 * @return the upper level object.
	 */
	public Object getParent();

	/**
	 * Save the node to disk.
	 */
	public void save();

	/**
	 * Rename the current object.
	 * 
	 * @param newName
	 */
	public void rename(String newName);

	/**
	 * Get the i-Resource of current object.
	 * 
	 * @return the i-Resource of current object.
	 */
	public IResource getResource();

	/**
	 * Check if current object contains a child rooted by path newName.
	 * 
	 * @param newName
	 * @return true if current object contains a child rooted by path newName.
	 */
	public boolean containsChild(String newName);

	/**
	 * Release the resource of current model.
	 */
	public void release();

	/**
	 * Get Property.
	 * 
	 * @param key
	 * @return property valued by key.
	 */
	public String getProperty(String key);

	/**
	 * Set a new property. If current model cotains property called key then replace current value
	 * with old.
	 * 
	 * @param key
	 * @param value
	 * @return
	 */
	public boolean setProperty(String key, String value);
}
