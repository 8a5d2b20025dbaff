/*
 * Supplies a Dropper for a routine on a connection; ServicesForZSeriesUDF.drop uses it instead of
 * GenericUDFDropper when the registry returns one.
 */
package com.ibm.datatools.routines.dbservices.zseries;

import com.ibm.datatools.routines.dbservices.makers.Dropper;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public interface DropProvider {
	
	public Dropper getDropper(ConnectionInfo ci, Routine routine ) throws Exception;

}
