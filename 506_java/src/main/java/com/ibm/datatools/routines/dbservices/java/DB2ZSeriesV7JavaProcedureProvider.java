/*
 * Builds a DB2JavaRoutineExtracterZSeriesV7 from the procedure and connection and returns it as
 * the JavaProcedureInfo used to read the procedure's Java details.
 */
package com.ibm.datatools.routines.dbservices.java;

import com.ibm.datatools.db2.catalog.JavaProcedureInfo;
import com.ibm.datatools.db2.catalog.JavaProcedureProvider;
import com.ibm.datatools.routines.dbservices.java.db2.DB2JavaRoutineExtracterZSeriesV7;
import com.ibm.db.models.db2.DB2Procedure;

import java.sql.Connection;

import org.eclipse.core.runtime.Status;

public class DB2ZSeriesV7JavaProcedureProvider implements JavaProcedureProvider
{
	// constructor
	public DB2ZSeriesV7JavaProcedureProvider()
	{
		super();
	}
	/* (non-Javadoc)
	 * @see JavaProcedureProvider#getProviderInstance(DB2Procedure, java.sql.Connection)
	 */
	@Override
    public JavaProcedureInfo getProviderInstance(DB2Procedure sp,
			Connection con)
	{
		JavaProcedureInfo instance = null;
		try
		{
			instance = new DB2JavaRoutineExtracterZSeriesV7(sp, con);		
		}
		catch (Exception e)
		{
			// If the constructor throws, the error is logged at error level and the null set above
			// is returned, so callers must handle a null result.
			DbServicesJavaPlugin.getPlugin().writeLog(Status.ERROR, 0, e.getMessage(), e);
		}
		return instance;
	}
}
