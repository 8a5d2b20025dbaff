/*
 * Mutable holder for one database partition's number, host name, port number and switch name. Each
 * setter overwrites one field and each getter returns the last value set; the two ints read 0 and
 * the two strings read null until they are set.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.restore.properties;

public class DabasePartitionsInfo {
	
	private int m_dbPartitionNumber;
	private String m_hostName = null;
	private int m_portNumber;
	private String m_switchName = null;
	
    /**
     * @return copyright info
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
	
	public void setDBPartitionNumber(int aDBPartitionNumber){
		m_dbPartitionNumber = aDBPartitionNumber;
	}
	
	public void setHostName(String aHostName){
		m_hostName = aHostName;
	}
	
	public void setPortNumber(int aPortNumber){
		m_portNumber = aPortNumber;
	}
	
	public void setSwitchName(String aSwitchName){
		m_switchName = aSwitchName;
	}
	
	public int getDBPartitionNumber(){
		return m_dbPartitionNumber;
	}
	
	public String getHostName(){
		return m_hostName;
	}
	
	public int getPortNumber(){
		return m_portNumber;
	}
	
	public String getSwitchName(){
		return m_switchName;
	}
	
}
