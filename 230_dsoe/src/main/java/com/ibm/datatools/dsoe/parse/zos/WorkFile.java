package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.TabRefs;

/**
 * A work file is correspond to query block which has subquery. So that the output in explain
 * reports will be placed.
 * 
 */
public interface WorkFile extends TabRef {

	/**
	 * Get the creator
	 * @return creator
	 */
	String getCreator();
	
	/**
	 * QBNO of this workfile.
	 * 
	 * @return qbno
	 */
	int getQBNO();
	
	/**
	 * @return
	 */
	TabRefs getCorrespondingTabRefs();
}
