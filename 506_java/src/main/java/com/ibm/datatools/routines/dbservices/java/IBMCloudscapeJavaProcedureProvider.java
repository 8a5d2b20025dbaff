/*
 * Builds an IBMCloudscapeJavaRoutineExtracter for the given procedure and connection and returns
 * it as the JavaProcedureInfo through which the procedure's Java details are read.
 */
package com.ibm.datatools.routines.dbservices.java;

import com.ibm.datatools.db2.catalog.JavaProcedureInfo;
import com.ibm.datatools.db2.catalog.JavaProcedureProvider;
import com.ibm.datatools.routines.dbservices.java.db2.IBMCloudscapeJavaRoutineExtracter;
import com.ibm.db.models.db2.DB2Procedure;

import java.sql.Connection;

import org.eclipse.core.runtime.Status;

public class IBMCloudscapeJavaProcedureProvider implements JavaProcedureProvider 
{
	/**
	 * Constructor for IBMCloudscapeJavaProcedureProvider
	 */
	public IBMCloudscapeJavaProcedureProvider()
	{
		super();
	}
	/** 
	 * @see JavaProcedureProvider#getProviderInstance(DB2Procedure, Connection)
	 */
	@Override
	public JavaProcedureInfo getProviderInstance(DB2Procedure sp, Connection con)
	{
		JavaProcedureInfo instance = null;
		try
		{
			instance = new IBMCloudscapeJavaRoutineExtracter(sp, con);		
		}
		catch (Exception e)
		{
			// Failures while constructing are logged at error level and not rethrown; the method
			// returns null in that case, which callers need to check.
			DbServicesJavaPlugin.getPlugin().writeLog(Status.ERROR, 0, e.getMessage(), e);
		}
		return instance;
	}
}
