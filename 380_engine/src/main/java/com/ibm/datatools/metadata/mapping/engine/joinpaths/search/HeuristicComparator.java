package com.ibm.datatools.metadata.mapping.engine.joinpaths.search;

import java.util.Comparator;

// search order comparator
class HeuristicComparator implements Comparator
{
	/**
	 * Compares the F of two search nodes
	 */
	public int compare(Object o1, Object o2)
	{
		// Both arguments must be HeuristicSearchNode; any other type throws ClassCastException.
		HeuristicSearchNode n1 = (HeuristicSearchNode) o1;
		HeuristicSearchNode n2 = (HeuristicSearchNode) o2;
		float f1 = n1.getF();
		float f2 = n2.getF();
		// F values closer than 0.000001 count as equal, so nodes with nearly the same F compare as
		// 0.
		if (Math.abs((double)f1-f2) < 0.000001)
			return 0;
		else if (f1 < f2)
			return -1;
		else
			return 1;
	}
	
	/** return if two objects are equal
	 * @param 2 search nodes
	 * @return if equal
	 */
	public boolean equals(java.lang.Object o1,java.lang.Object o2){
		// Equality here follows the tolerance in compare, not object identity.
		if (compare(o1,o2)==0) return true;
		else return false;
	}
}
