package com.ibm.datatools.dsoe.eia.zos;

import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.util.List;

/**
 * This interface represents all index assessment information
 *
 */
public interface IndexAssessInfo extends SQLInfo {
	
	/**
	 * Returns table references information
	 * @return
	 */
	public TableRefs getTableRefs();
	
	/**
	 * Returns the join sequence of table names
	 * @return
	 */
	public String getJoinSequence();
	
	/**
	 * Returns the warnings
	 * @return
	 */
	public List<OSCMessage> getWarnings();
	
	

}
