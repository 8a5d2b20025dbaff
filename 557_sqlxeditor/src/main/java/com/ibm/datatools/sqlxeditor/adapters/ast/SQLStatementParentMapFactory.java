/*
 * Hands out the process-wide parent-map singleton for a database, either from an integer code or
 * from a connection's detected type. Both paths return the same shared instances, so state put
 * through one is visible through the other.
 */
package com.ibm.datatools.sqlxeditor.adapters.ast;

import com.ibm.db.parsers.util.DatabaseTypeAndVersion;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public abstract class SQLStatementParentMapFactory 
{
	public static final int DATABASE_DB2_LUW = 1;
	public static final int DATABASE_DB2_ZSERIES = 2;
	public static final int DATABASE_DB2_ISERIES = 3;

	public static ISQLStatementParentMap getInstance(int dbType)
	{
		switch (dbType)
		{
			case DATABASE_DB2_LUW:
				return LUWSQLStatementParentMap.getInstance();
			case DATABASE_DB2_ZSERIES:
				return ZSeriesSQLStatementParentMap.getInstance();
			case DATABASE_DB2_ISERIES:
				return ISeriesSQLStatementParentMap.getInstance();
			default:
				// Codes other than 1 to 3 give null, and this overload never returns the Informix
				// map.
				return null;
		}

	}
	
	public static ISQLStatementParentMap getInstance(ConnectionInfo connInfo){
		
		// The type is derived from the connection on each call, and the checks below run in order,
		// so the first true one wins.
		DatabaseTypeAndVersion t_and_v = new DatabaseTypeAndVersion(connInfo);

		if (t_and_v.isDB2_zOS())
			return ZSeriesSQLStatementParentMap.getInstance();
		else if (t_and_v.isDB2_iSeries())
			return ISeriesSQLStatementParentMap.getInstance();
		else if (t_and_v.isDB2_LUW())
		{
			// DB2 LUW connections get the LUW map from this overload.
			return LUWSQLStatementParentMap.getInstance();
		}
		else if(t_and_v.isInformix())
			return IDSSQLStatementParentMap.getInstance();
		else
		{
			return LUWSQLStatementParentMap.getInstance(); // LUW is the default
		}
		
	}

	
}
