/*
 * Holds one row of the applications table, filled field by field through its setters by
 * fetchAppTable from a single query result row and then added to the input's application list.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.applications.properties;

public class Application{
	
	/**
	 * Holds the APPL_ID value of the row, which is also the key that fetchAppTable uses to drop
	 * duplicate rows.
	 */
	private String m_connection;
	private String m_databaseName;
	private String m_applicationName;
	private String m_applicationStatus;
	/**
	 * Set from the AGENT_ID column; the tree shows this value in its handle column, and the force
	 * list is built from that column's text.
	 */
	private long m_applicationHandle;
	private String m_authorizationId;
	/**
	 * Set from the PRIMARY_AUTH_ID column of the joined snapshot view, not from the APPLICATIONS
	 * view.
	 */
	private String m_clientLoginId;
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$
	}

	
    /**
     * Stays -1 unless the instance is partitioned, because only then does fetchAppTable read
     * COORD_NODE_NUM and call the setter.
     */
    private short m_PartitionNum = -1;
    /**
     * Becomes true only when the row's coordinator partition number, turned into text, equals the
     * catalog partition number; otherwise it stays false.
     */
    private boolean m_isCatalogPartition;

	
	public String getConnection() {
		return m_connection;
	}

	public void setConnection(String connection) {
		this.m_connection = connection;
	}

	public String getDatabaseName() {
		return m_databaseName;
	}

	public void setDatabaseName(String databaseName) {
		this.m_databaseName = databaseName;
	}

	public String getApplicationName() {
		return m_applicationName;
	}

	public void setApplicationName(String applicationName) {
		this.m_applicationName = applicationName;
	}

	public String getApplicationStatus() {
		return m_applicationStatus;
	}

	public void setApplicationStatus(String applicationStatus) {
		this.m_applicationStatus = applicationStatus;
	}

	public long getApplicationHandle() {
		return m_applicationHandle;
	}

	public void setApplicationHandle(long applicationHandle) {
		this.m_applicationHandle = applicationHandle;
	}

	public String getAuthorizationId() {
		return m_authorizationId;
	}

	public void setAuthorizationId(String authorizationId) {
		this.m_authorizationId = authorizationId;
	}		

	public String getClientLoginId() {
		return m_clientLoginId;
	}

	public void setClientLoginId(String clientLoginId) {
		this.m_clientLoginId = clientLoginId;
	}	

    public short getPartitionNum() {
    	return m_PartitionNum;
    }

    public void setPartitionNum(short p_num) {
    	this.m_PartitionNum = p_num;
    }

    public boolean isCatalogPartition() {
    	return m_isCatalogPartition;
    }

    public void setCatalogPartition(boolean p_isCatalog) {
    	this.m_isCatalogPartition = p_isCatalog;
    }

}
