/*
 * Supplies the iSeries build provider: each call to getBuilder constructs a new
 * JavaSPISeriesBuilder for the given connection and routine, and any exception from that
 * constructor reaches the caller.
 */
package com.ibm.datatools.routines.dbservices.iseries.v5r4.java;

import com.ibm.datatools.routines.dbservices.iseries.BuildProvider;
import com.ibm.datatools.routines.dbservices.makers.Builder;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class JavaSPISeriesBuilderFactory implements BuildProvider
{
	/**
	 * A routine that is not a DB2Routine fails with ClassCastException in the builder constructor.
	 */
	public Builder getBuilder(ConnectionInfo coninfo, Routine routine) throws Exception
	{
		// use the java routine builder for iSeries
		return new JavaSPISeriesBuilder(coninfo, routine);


	}

}
