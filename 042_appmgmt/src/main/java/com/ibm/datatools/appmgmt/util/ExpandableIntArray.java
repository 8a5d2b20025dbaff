package com.ibm.datatools.appmgmt.util;

/**
 * This class offers a growable int array functionality.
 * Elements are always appended to the array.
 * The default capacity of the array is 100 element.
 * The growth increment is also 100 element.
 *
 */
public class ExpandableIntArray {
	private static final int DefaultGrowthIncrement = 100;
	private int[] array = null;
	private int nextEntry = 0;
	private int growthIncrement = 0;
	
	/**
	 * The argument is both the initial capacity and the growth step. With 100, the capacity goes
	 * 100, 200, 300 and so on.
	 */
	public ExpandableIntArray(int growth) {
		array = new int[growth];
		growthIncrement = growth;
	}
	
	public ExpandableIntArray() {
		this(DefaultGrowthIncrement);
	}
	
	/**
	 * Adds an element to the end of the array.
	 * @param value the new element to be added
	 */
	public void add(int value) {
		// Capacity grows by a fixed step rather than by doubling, so each growth copies the whole
		// backing array.
		if (nextEntry == array.length) growArray();
		array[nextEntry] = value;
		nextEntry++;
	}
	
	/**
	 * @return the array version of this class's content
	 */
	public int[] toArray() {
		// Returns a copy trimmed to size(), so later adds do not change it.
		int[] newArray = new int[nextEntry];
		
		if (nextEntry > 0)
			System.arraycopy(array, 0, newArray, 0, nextEntry);
		return newArray;
	}
	
	/**
	 * @param index
	 * @return the entry at the specified index
	 * @throws ArrayIndexOutOfBoundsException
	 */
	public int get(int index) {
		if (index >= nextEntry || index < 0)
			throw new ArrayIndexOutOfBoundsException(index);
		return array[index];
	}
	
	/**
	 * @param value
	 * @return the index of the element found in the array.
	 * 		   -1 if not found.
	 */
	public int searchFor(int value) {
		int index = -1;
		
		// The loop stops at the first match, so the lowest matching index is returned.
		for (int i = 0; i < nextEntry && index < 0; i++)
			if (array[i] == value) index = i;
		return index;
	}
	/**
	 * @return number of element in this array
	 */
	public int size() {
		return nextEntry;	
	}
	
	/**
	 * Set the specified entry to the specified value
	 * @param index
	 * @param value
	 */
	public void set(int index, int value) {
		array[index] = value;
	}
	
	/**
	 * Enlarges the backing array by the growth increment
	 */
	private void growArray() {
		int[] newArray = new int[array.length + growthIncrement];
		System.arraycopy(array, 0, newArray, 0, array.length);
		array = newArray;	
	}
}
