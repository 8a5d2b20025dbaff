package com.ibm.datatools.dsoe.eia.zos.impl;

/**
 * A common element iterator which can encapsulate an array of EIAElements as elements and
 * provides methods to move between elements {@ EIAElement} of the encapsulated array.
 */
public class EIAElementIterator {

	/**
	 * A null array is allowed. It behaves as an empty sequence in both hasNext and nextCommon.
	 */
	EIAElement[] elements;
	protected int pos;

	/**
	 * Constructor<BR>
	 * 
	 * @param elements
	 *            the elements
	 */
	EIAElementIterator(EIAElement[] elements) {
		super();
		this.elements = elements;
		// Starting at -1 makes the first nextCommon return index 0.
		pos = -1;
	}

	/**
	 * Check whether it has the element to move to.
	 * 
	 * @return true if the iterator has more elements, false otherwise
	 */
	public boolean hasNext() {

		if (elements == null) {
			return false;
		}

		if (pos < elements.length - 1) {
			return true;
		} else {
			// Once the end is reached, pos is parked at length, so later calls keep reporting the
			// end until reSet.
			pos = elements.length;
			return false;
		}
	}

	/**
	 * Move to the next element and return the current element.
	 * 
	 * @return the next EIAElement
	 */
	public EIAElement nextCommon() {
		if (elements == null) {
			return null;
		}

		if (pos < elements.length - 1) {
			pos++;
			return elements[pos];
		} else {
			pos = elements.length;
			return null;
		}
	}

	/**
	 * Reset the iterator
	 */
	public void reSet() {
		pos = -1;
	}

}
