package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command;

/**
 * Read-only view of the HADR configuration values shared by the database parameter classes.
 */
public interface DbCfgParams {
	public static final String IBM_COPYRIGHT = "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	public abstract String getDbRole();
	public abstract String getLocalHost() ;
	public abstract String getLocalServiceName();
	public abstract long getPeerWindowSize();
	public abstract String getRemoteHost();
	public abstract String getRemoteServiceName();
	public abstract String getRemoteInstance();
	public abstract String getSyncMode();
	public abstract long getTimeOut();
	public abstract String getDbStatus();
}
