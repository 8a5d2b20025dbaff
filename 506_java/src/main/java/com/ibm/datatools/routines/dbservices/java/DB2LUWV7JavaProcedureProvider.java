/*
 * Builds a DB2JavaRoutineExtracterLUWV7 for the given procedure and connection and hands it out as
 * the JavaProcedureInfo through which the procedure's Java class, jar and source are read.
 */
package com.ibm.datatools.routines.dbservices.java;

import com.ibm.datatools.db2.catalog.JavaProcedureInfo;
import com.ibm.datatools.db2.catalog.JavaProcedureProvider;
import com.ibm.datatools.routines.dbservices.java.db2.DB2JavaRoutineExtracterLUWV7;
import com.ibm.db.models.db2.DB2Procedure;

import java.sql.Connection;

import org.eclipse.core.runtime.Status;

public class DB2LUWV7JavaProcedureProvider implements JavaProcedureProvider {
	/**
	 * Constructor for DB2LUWV7JavaProcedureProvider.
	 */
	public DB2LUWV7JavaProcedureProvider() {
		super();
	}
	/* (non-Javadoc)
	 * @see com.ibm.datatools.db2.catalog.JavaProcedureProvider#getProviderInstance(com.ibm.db.models.db2.DB2Procedure, java.sql.Connection)
	 */
	public JavaProcedureInfo getProviderInstance(DB2Procedure sp, Connection con) {
		JavaProcedureInfo instance = null;
		try
		{
			instance
				= new DB2JavaRoutineExtracterLUWV7(sp, con);
		}
		catch (Exception e)
		{
			// Any exception from the constructor is only logged at error level; the method then
			// returns null instead of throwing, so a null result means construction failed.
			DbServicesJavaPlugin.getPlugin().writeLog(Status.ERROR, 0, e.getMessage(), e);
		}
		return instance;
	}
}
