/*
 * Mutable holder for one partition's number, host name, port and switch name, with a plain getter
 * and setter for each. Instances are created by DatabasePartitionHelper and stored as tree item
 * data by DBPartitionWidget.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.partition;

/**
 * This model container provides get/set methods for
 * database partition data.
 */
public class DatabasePartitionInfo {

    /**
     * Fields keep Java defaults, 0 or null, until their setters are called; no value is validated.
     */
    private int    m_dbPartitionNumber;
    private String m_hostName;
    private int    m_portNumber;
    private String m_switchName;
    
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
			   "\u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
			   "US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
			   "restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
	
    public void setDBPartitionNumber(int dbPartitionNumber){
    	m_dbPartitionNumber = dbPartitionNumber;
    }
    public void setHostName(String hostName){
    	m_hostName = hostName;
    }
    public void setPortNumber(int portNumber){
    	m_portNumber = portNumber;
    }
    public void setSwitchName(String switchName){
    	m_switchName = switchName;
    }
    
    public int getDBPartitionNumber(){
    	return m_dbPartitionNumber ;
    }
    public String  getHostName(){
    	return m_hostName;
    }
    public int  getPortNumber(){
    	return m_portNumber;
    }
    public String  getSwitchName(){
    	return m_switchName ;
    }
}
