/*
 * A z/OS getter that adds nothing to SqlSP390Getter; ServicesForZSeriesUDF.getSource also uses it
 * as the default when no provider exists.
 */
package com.ibm.datatools.routines.dbservices.zseries.sql.sp;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class SqlSPZOSGetter extends SqlSP390Getter {
	
	  public SqlSPZOSGetter(ConnectionInfo conInfo, Routine routine) throws Exception {
		super(conInfo, routine);
	}

}
