package com.ibm.datatools.dsoe.tam.luw;

import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMInfoSummary;

/**
 * This interface represents the TAMInfoSummary which contains a statement information 
 * but only a summary form of its info. 
 * @see com.ibm.datatools.dsoe.tam.common.TAMInfoSummary
 */
public interface TAMInfoSummaryLUW extends TAMInfoSummary {
	
	/**
	 * Build index cardinality evidence for all tables in the query statement
	 * This is the last phase of summary collection, which really is to calculate index cardinality
	 * of those GTT/CGTT tables by recursively examine each stage of query block.
	 * @param ti the TAMInfo
	 * @return return false if failed to build
	 */
	public boolean buildWCE(TAMInfo ti);

}
