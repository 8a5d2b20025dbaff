package com.ibm.datatools.routines.dbservices.iseries;

import com.ibm.datatools.routines.dbservices.makers.Builder;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Supplies the builder for an iSeries routine; implementations are registered under the
 * iSeriesRoutineBuild extension point.
 */
public interface BuildProvider {
	/**
	 * @param connectionInfo current connection
	 * @param routine model element of the routine being built
	 * @return the builder for this provider
	 */
	Builder getBuilder(ConnectionInfo connectionInfo, Routine routine) throws Exception;

}
