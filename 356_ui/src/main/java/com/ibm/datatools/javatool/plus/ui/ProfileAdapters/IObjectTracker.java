package com.ibm.datatools.javatool.plus.ui.ProfileAdapters;

/**
 * Declares one method that receives each object to be tracked.
 */
public interface IObjectTracker {
	public void addObject(Object o);
}
