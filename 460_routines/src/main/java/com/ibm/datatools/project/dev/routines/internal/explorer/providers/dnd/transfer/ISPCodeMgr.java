package com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.transfer;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;

/**
 * API for retrieving the handler for SP type .e.g., DB2/ZOS, database version, etc
 * */
public interface ISPCodeMgr {
	
	/**
	 * Builds the CREATE PROCEDURE DDL for the procedure from the connection info.
	 */
	public String getCreateProcedureDDL(ConnectionInfo conInfo, Procedure proc);
	
	/**
	 * The same DDL, built from a connection profile instead.
	 */
	public String getCreateProcedureDDL(IConnectionProfile conInfo, Procedure proc);

}
