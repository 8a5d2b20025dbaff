package com.ibm.datatools.appmgmt.common.all.util;

/** Increase the size of the array when it fills, by "growthIncrement" size
 * 
 *
 */
public class ExpandableIntArray {
	private static final int DefaultGrowthIncrement = 100;
	
	// backing array
	private int[] array = null;
	// index of next entry
	private int nextEntry = 0;
	// number of entries to grow the array by
	private int growthIncrement = 0;
	
	/**
	 * 
	 * @param growthIncrement			Number of entries to grow the array by if it is exceeded when adding an
	 * 									entry to the instance
	 * 			
	 */
	public ExpandableIntArray(int growthIncrement){
		// The initial size equals the increment. An increment of 0 would make growArray add
		// nothing, so add would then throw.
		array = new int[growthIncrement];
		this.growthIncrement = growthIncrement;
	}
	
	public ExpandableIntArray(){
		this(DefaultGrowthIncrement);
	}
	
	/** Adds an entry to the end of the instance. 
	 * 
	 * @param value		Value to add
	 */
	public void add(int value){
		// exceeding the max number of entries? 
		if (nextEntry == array.length){
			// if so, grow the array
			growArray();
		}
		
		array[nextEntry] = value;
		nextEntry++;
	}
	
	/** Returns an array containing the values of this instance's entries.
	 * 
	 * @return			new array holding the entries
	 */
	public int[] toArray(){
		// The copy holds only the used entries, so spare capacity is not exposed.
		int[] newArray = new int[nextEntry];
		if (nextEntry > 0)
		   System.arraycopy(array, 0, newArray, 0, nextEntry);
		return newArray;
	}

	/** Returns the value of the instance's array element at that index. 
	 * 
	 * @param index		Index of value to get. Must be between 0 and size()-1, inclusive. 
	 * @return			value of element at index
	 */
	public int get(int index){
		// Checks against the used size, not the array length, so unused slots cannot be read.
		if (index >= nextEntry || index < 0){
			throw new ArrayIndexOutOfBoundsException(index);
		}
		else{
			return array[index];
		}
	}

	/** Performs a linear search of the instance for the value provided.
	 * 
	 * @param value		Value to search for
	 * @return			Index of first entry that contains value, or -1 if not found.
	 */
	public int searchFor(int value){
		int index = -1;
		
		int i = 0;
		while (i < nextEntry && index < 0){
			if (array[i] == value){
				index = i;
			}
			
			i++;
		}
		
		return index;
	}
	
	/** Returns the number of entries in the instance.
	 * 
	 * @return			number data entries
	 */
	public int size(){
		return nextEntry;
	}

	/** Sets the value of an existing element in the instance.
	 * 
	 * @param index				Index of element whose value is to be changed. Must be between 0 and this.size()-1.
	 * @param value				New value for element
	 */
	public void set(int index, int value){
		// No bounds check against size: an index between size() and the array length writes
		// silently into unused space.
		array[index] = value;
	}
	
	/** Grows the array by the growth increment value.
	 * 
	 */
	private void growArray(){
		// create a bigger array
		int[] newArray = new int[array.length + growthIncrement];
		
		// copy the data from the old array into the new one
		System.arraycopy(array, 0, newArray, 0, array.length);
		
		// discard the old array
		array = newArray;
	}
}
