/*
 * Supplies the JavaProcedureProvider hook for this target: it wraps the procedure and open
 * connection in a new DB2JavaRoutineExtracterISeriesV5 and returns it as the JavaProcedureInfo
 * that callers read the procedure's Java details from.
 */
package com.ibm.datatools.routines.dbservices.java;

import com.ibm.datatools.db2.catalog.JavaProcedureInfo;
import com.ibm.datatools.db2.catalog.JavaProcedureProvider;
import com.ibm.datatools.routines.dbservices.java.db2.DB2JavaRoutineExtracterISeriesV5;
import com.ibm.db.models.db2.DB2Procedure;

import java.sql.Connection;

import org.eclipse.core.runtime.Status;

public class DB2ISeriesV5JavaProcedureProvider implements JavaProcedureProvider 

{
	/**
	 * Constructor for DB2ISeriesV5JavaProcedureProvider
	 */
	public DB2ISeriesV5JavaProcedureProvider() {
		super();
	}
	/**
	 * @see JavaProcedureProvider#getProviderInstance(DB2Procedure, Connection)
	 */
	public JavaProcedureInfo getProviderInstance(DB2Procedure sp, Connection con)
	{
		JavaProcedureInfo instance = null;
		try
		{
			instance = new DB2JavaRoutineExtracterISeriesV5(sp, con);		
		}
		catch (Exception e)
		{
			// A failing constructor is logged with the plugin at error level and null comes back,
			// so callers must check for null.
			DbServicesJavaPlugin.getPlugin().writeLog(Status.ERROR, 0, e.getMessage(), e);
		}
		return instance;
	}
}
