/*
 * Carries the details of one database partition: its number, host name, port number and switch
 * name. It is a plain mutable holder with one setter and one getter per field and no checks. A
 * field never set reads back as 0 for the numbers and null for the names.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.recover.properties;

public class DabasePartitionsInfo {
	
  private int m_dbPartitionNumber;
  private String m_hostName;
  private int m_portNumber;
  private String m_switchName;	
  
  public static String copyright() { return 
	  "Licensed Materials - Property of Northwind Labs 5724-X85 © Copyright Northwind Labs 2005, "   //$NON-NLS-1$
	  + "2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs."; } //$NON-NLS-1$
  
    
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
