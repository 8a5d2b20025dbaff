package com.ibm.datatools.adm.db2.luw.ui.internal.backup.properties;

/**
 * 
 * Misc dbpartition class for backup.
 *
 */
public class DabasePartitionsInfo {
	private int m_dbPartitionNumber;
	private String m_hostName;
	private int m_portNumber;
	private String m_switchName;
	
	public static String copyright() {        
		  String cpyRgt = "Licensed Materials - Property of IBM 5724-X85 \251 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
		  return cpyRgt;
		 }
	
	/**
	 * Empty constructor; callers fill the fields through the setters, so unset strings are null
	 * and unset numbers are 0.
	 */
	public DabasePartitionsInfo() {
		
	}
		
	/**
	 *  set DBPartitionNumber
	 * 
	 * @param dbPartitionNumber
	 */
	public void setDBPartitionNumber(int dbPartitionNumber) {
		this.m_dbPartitionNumber = dbPartitionNumber;
	}
	/**
	 *  set HostName
	 * 
	 * @param hostName
	 */
	public void setHostName(String hostName) {
		this.m_hostName = hostName;
	}
	
	/**
	 *  set PortNumber
	 * 
	 * @param portNumber
	 */
	public void setPortNumber(int portNumber) {
		this.m_portNumber = portNumber;
	}
	/**
	 *  set SwitchName
	 * 
	 * @param switchName
	 */
	public void setSwitchName(String switchName) {
		this.m_switchName = switchName;
	}
	/**
	 *  get DBPartitionNumber
	 * 
	 * @return dbPartitionNumber
	 */
	public int getDBPartitionNumber() {
		return m_dbPartitionNumber;
	}
	/**
	 *  get HostName
	 * 
	 * @return hostName
	 */
	public String getHostName() {
		return m_hostName;
	}

	/**
	 *  get getPortNumber
	 * 
	 * @return portNumber
	 */
	public int getPortNumber() {
		return m_portNumber;
	}
	
	/**
	 *  get getSwitchName
	 * 
	 * @return switchName
	 */
	public String getSwitchName() {
		return m_switchName;
	}
	
	
	
}
