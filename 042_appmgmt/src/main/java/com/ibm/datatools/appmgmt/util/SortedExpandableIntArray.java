package com.ibm.datatools.appmgmt.util;

/**
 * An int array that has a sorting attribute.
 * Values are appended to the array, and a binary tree
 * structure is always maintained among the array
 * elements to speed up searching.
 *
 */
public class SortedExpandableIntArray extends ExpandableIntArray {
	// Right hand side next element
	private ExpandableIntArray rhsNext = null;
	
	// Left hand side next element
	private ExpandableIntArray lhsNext = null;
	
	/**
	 * Values stay in insertion order. lhsNext and rhsNext are parallel arrays holding, for each
	 * index, the index of its left or right child, with -1 for none. Index 0 is the root. For
	 * example, adding 5, 3, 8 gives lhsNext[0]=1 and rhsNext[0]=2, while get() and toArray() still
	 * return 5, 3, 8.
	 */
	public SortedExpandableIntArray() {
		super();
		rhsNext = new ExpandableIntArray();
		lhsNext = new ExpandableIntArray();
	}
	/**
	 * Add a new element in its proper position
	 * @param value the element to be added 
	 */
	public void add(int value) {
		int dataIndex = size();
		
		// The first value becomes the root at index 0. addElement and binarySearch both start from
		// that root.
		if (dataIndex == 0) {
			makeNewEntry(value);
		} else {
			addElement(value, 0);
		}
	}
	
	/**
	 * Search for the value in the array
	 * @param value element to search for 
	 * @return array index of the value if found, -1 if not found
	 */
	public int searchFor(int value) {
		int index = -1;
		
		if (size() > 0) {
			index = binarySearch(value, 0);
		}			
		return index;
	}
	
	/**
	 * Binary search
	 * @param value
	 * @param currentIndex
	 * @return array index of the value if found, -1 if not found
	 */
	private int binarySearch(int value, int currentIndex) {
		// A -1 child link ends the search unsuccessfully.
		if (currentIndex < 0) return -1;
		
		int valueAtCurrentIndex = get(currentIndex);
		
		if (valueAtCurrentIndex == value) {
			return currentIndex;
		} else if (valueAtCurrentIndex > value) {
			return binarySearch(value, lhsNext.get(currentIndex));
		} else {
			return binarySearch(value, rhsNext.get(currentIndex));
		}
	}
	
	/**
	 * Add the value to a proper position.
	 * Update the inter-element index correctly.
	 * @param value
	 * @param currentIndex
	 */
	private void addElement(int value, int currentIndex) {
		int valueAtCurrentIndex = get(currentIndex);
		
		if (valueAtCurrentIndex == value) {
			// A duplicate becomes the left child of the equal node and takes over that node's old
			// left subtree. Equal values therefore chain down the left side, and a search returns
			// the upper one.
			int newIndex = makeNewEntry(value);
			
			lhsNext.set(newIndex, lhsNext.get(currentIndex));
			lhsNext.set(currentIndex, newIndex);	
		} else if (valueAtCurrentIndex > value) {
			int nextIndex = lhsNext.get(currentIndex);
			if (nextIndex >= 0) {
				addElement(value, nextIndex);
			} else {
				int newIndex = makeNewEntry(value);
				lhsNext.set(currentIndex, newIndex);
			}
		} else {
			int nextIndex = rhsNext.get(currentIndex);
			if (nextIndex >= 0) {
				addElement(value, nextIndex);
			} else {
				int newIndex = makeNewEntry(value);
				rhsNext.set(currentIndex, newIndex);
			}
		}
	}
	
	/**
	 * Add a new element
	 * @param value 
	 * @return index of newly added element
	 */
	private int makeNewEntry(int value) {
		// All three arrays grow together so that index i refers to the same element in each.
		int newIndex = size();
		super.add(value);
		lhsNext.add(-1);
		rhsNext.add(-1);	
		return newIndex;
	}
	
	public void set(int index, int value) {
		// Overwriting a value in place would break the ordering that the child links depend on.
		throw new RuntimeException("Unsupported function...set() on SortedExpandableIntArray not yet implemented");
	}
}
