/*
 * Supplies a Getter for a routine on a connection; ServicesForZSeriesUDF.getSource uses it instead
 * of SqlSPZOSGetter when the registry returns one.
 */
package com.ibm.datatools.routines.dbservices.zseries;

import com.ibm.datatools.routines.dbservices.makers.Getter;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public interface GetProvider {
	
	public Getter getGetter(ConnectionInfo ci, Routine routine) throws Exception;
}
