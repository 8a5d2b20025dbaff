package com.ibm.datatools.sqlwizard.utils;

import org.eclipse.emf.edit.provider.ItemProvider;

/**
 * There are a few things we like to add to the default behavior of the
 * ecore edit model-generated item providers- one such thing is keeping
 * a handle to the object that they represent.
 * 
 */
public class SWItemProvider extends ItemProvider {

	// instance variable
	protected Object myObject;

	/**
	 * Sets the object that this item provider represents.
	 * 
	 * @param obj The obj to set
	 */
	public void setMyObject(Object obj) {
		// The object is only stored, with null allowed; nothing in this class reads it besides
		// getMyObject.
		myObject = obj;
	}

	/**
	 * Returns the object that this item provider represents.
	 * 
	 * @return Object
	 */
	public Object getMyObject() {
		return myObject;
	}

}
