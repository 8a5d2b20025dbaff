/*
 * Holds one row of rollforward database partition information: a partition number, host name, port
 * number and switch name. Each value is set and read back through a plain setter and getter pair,
 * with no checks or conversion.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.rollforward.properties;

/**
 * <p>
 * The <code>DabasePartitionsInfo</code> class provides data wrapper for Rollforward Dialog based 
 * on a record in the list of Rollforward Database Partitions Info;
 * </p>
 */
public class DabasePartitionsInfo {
	/**
	 * Int fields stay 0 and string fields stay null until their setters are called, so a getter
	 * may return these defaults.
	 */
	private int m_dbPartitionNumber;
	private String m_hostName;
	private int m_portNumber;
	private String m_switchName;
	
	public static String copyright() {
			return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
		} 		

	public void setDBPartitionNumber(int dbPartitionNumber) {
		m_dbPartitionNumber = dbPartitionNumber;		
	}
	public void setHostName(String hostName) {
		m_hostName = hostName;
	}
	public void setPortNumber(int portNumber) {
		m_portNumber = portNumber;
	}
	public void setSwitchName(String switchName) {
		m_switchName = switchName;
	}
	public int getDBPartitionNumber() {
		return m_dbPartitionNumber;
	}
	public String getHostName() {
		return m_hostName;
	}
	public int getPortNumber() {
		return m_portNumber;
	}
	public String getSwitchName() {
		return m_switchName;
	}	
}
