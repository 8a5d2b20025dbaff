/*
 * Holds two independent counters, one for predicates and one for columns; the boolean argument of
 * each method chooses which counter is read, set or incremented.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

/**
 * Separate counters for predicates and columns.
 *
 */
public class IndexClass {
	int indexOfPredicate;
	int indexOfColumn;
	
	public IndexClass() {
		indexOfPredicate = 0;
		indexOfColumn = 0;
	}
	
	/**
	 * Starts both counters at the same value i.
	 */
	public IndexClass(int i) {
		indexOfPredicate = i;
		indexOfColumn = i;
	}
	
	public int getIndex(boolean isPredicate)
	{
		if (isPredicate)
			return indexOfPredicate;
		return indexOfColumn;
	}
	
	public void setIndex(boolean isPredicate, int index)
	{
		if (isPredicate)
			indexOfPredicate = index;
		else
			indexOfColumn = index;
	}
	
	public void increase(boolean isPredicate)
	{
		if (isPredicate)
			indexOfPredicate ++;
		else
			indexOfColumn ++;
	}
}
