/*
 * Picks the builder that deploys a routine on a DB2 for z/OS version 9 connection. The choice
 * rests on the routine's model type and on Utility checks made against the connection. The class
 * keeps no state, and each call returns a newly built builder.
 */
package com.ibm.datatools.routines.dbservices.zseries.v9;

import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.makers.Builder;
import com.ibm.datatools.routines.dbservices.zseries.BuildProvider;
import com.ibm.datatools.routines.dbservices.zseries.sql.sp.SqlSPZOSBuilder;
import com.ibm.datatools.routines.dbservices.zseries.sql.udf.SqlUDF390Builder;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class BuildProviderV9Impl implements BuildProvider
{
	public Builder getBuilder(
			ConnectionInfo coninfo,
			Routine routine)
		throws Exception
	{
		Builder	builderUsed = null;
		
		// Native SQL procedures are tested first. A DB2Procedure that is not native skips the UDF
		// test and reaches the final branch, so it gets SqlSPZOSBuilder. User-defined functions
		// split on Utility.isNonInlineUDF: non-inline ones get SqlNonInlineUDFZOSBuilder and the
		// rest get SqlUDF390Builder.
		if (routine instanceof DB2Procedure &&
				Utility.isNativeSQLSP((DB2Procedure)routine, coninfo))
				builderUsed = new SqlNativeSPZOSBuilder(coninfo, routine);
		else
			if (routine instanceof DB2UserDefinedFunction)
				if (Utility.isNonInlineUDF(routine, coninfo.getConnectionProfile()))
					builderUsed = new SqlNonInlineUDFZOSBuilder(coninfo, routine);
				else
					builderUsed = new SqlUDF390Builder(coninfo, routine);
			else
				builderUsed = new SqlSPZOSBuilder(coninfo, routine);

		return builderUsed;
	}
}
