/*
 * Builds a DatabasePartitionInfo from its four values in one call; DatabasePartitionInstance uses
 * it for each result row.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.partition;

/**
 * This class provides helper methods for dealing with <code>DatabasePartitionInfo</code>
 * 
 * @see DatabasePartitionInfo
 * 
 */
public class DatabasePartitionHelper {

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
			   "\u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
			   "US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
			   "restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

	/**
	 * Copies the arguments into the new object through its setters without checking them.
	 */
	public static DatabasePartitionInfo createDabasePartitionsInfo(int partition, String host, int port, String switchName)

	{
		DatabasePartitionInfo partitionInfo = new DatabasePartitionInfo();
		partitionInfo.setDBPartitionNumber(partition); 
		partitionInfo.setHostName(host);
		partitionInfo.setPortNumber(port);
		partitionInfo.setSwitchName(switchName);
		
		return partitionInfo;
		
	}
}
