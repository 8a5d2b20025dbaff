package com.ibm.datatools.dsoe.tam.luw;

import com.ibm.datatools.dsoe.tam.common.TAMIndex;

/**
 * This interface represents an index in a table
 * 
 *
 */
public interface TAMIndexLUW extends TAMIndex {
	
	/**
	 * Each value is the cardinality of the leading key columns, so the 2-, 3- and 4-key getters
	 * belong to the same family.
	 */
	public double getFirst2KeyCard();
	
	public double getFirst3KeyCard();
	
	public double getFirst4Keycard();


}
