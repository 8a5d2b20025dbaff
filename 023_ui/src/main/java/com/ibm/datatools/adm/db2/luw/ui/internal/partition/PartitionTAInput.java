/*
 * Input object that stores the partition count, all partitions, and the partitions the user has
 * selected. DBPartitionWidget writes the selected array after each change, and only that setter
 * fires updated(), so listeners hear about selection changes but not about the other setters.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.partition;

import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;

/**
 * Task assistant input holding the database partitions and the selected partitions.
 */
public class PartitionTAInput extends TaskAssistantInput {

	/**
	 * Set by callers; no method here keeps it in step with the length of m_dbPartitionsInfo.
	 */
	private int m_numberOfDBPartitions = 0;	
	private DatabasePartitionInfo[] m_dbPartitionsInfo = null;
	/**
	 * Null until the first call to the setter; afterwards it holds the selected partitions in the
	 * order chosen in the selected tree.
	 */
	private DatabasePartitionInfo[] m_selectedDBPartitionsInfo = null;
	
	public PartitionTAInput(Object selectedObj, String contrib_id) {
		super(selectedObj, contrib_id);
	}

	public int getNumberOfDBPartitions(){
		return m_numberOfDBPartitions;
	}
	public DatabasePartitionInfo[] getDBPartitionsInfo(){
		return m_dbPartitionsInfo;
	}
	public DatabasePartitionInfo[] getSelectedDBPartitionsInfo(){
		return m_selectedDBPartitionsInfo;
	}
	
	public void setNumberOfDBPartitions(int numberOfDBPartitions){
		m_numberOfDBPartitions = numberOfDBPartitions;
	}
	public void setDBPartitionsInfo(DatabasePartitionInfo[] partitionsInfo){
		m_dbPartitionsInfo = partitionsInfo;
	}
	
	/**
	 * Stores the array as given and then notifies listeners through updated().
	 */
	public void setSelectedDBPartitionsInfo(DatabasePartitionInfo[] dbPartitionsInfo){
		m_selectedDBPartitionsInfo = dbPartitionsInfo;
	    updated();
	}
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
			   "\u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
			   "US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
			   "restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

}
