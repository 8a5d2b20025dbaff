package com.ibm.datatools.dsoe.eia.zos.impl;

/**
 * This is the super class of all the class wrapped EIA elements in array.<BR>
 * This class provide basic operations for the internal elements.
 */

public abstract class EIAElements {

	protected EIAElement[] elements;

	/**
	 * Constructor
	 * 
	 * @param elements
	 */
	EIAElements(EIAElement[] elements) {
		this.elements = elements;
	}

	/**
	 * Return the size of internal elements.
	 * 
	 * @return the count of the internal objects
	 */
	public int size() {
		// A null array counts as size 0, the same as an empty array.
		if (elements != null) {
			return elements.length;
		} else {
			return 0;
		}
	}

}
