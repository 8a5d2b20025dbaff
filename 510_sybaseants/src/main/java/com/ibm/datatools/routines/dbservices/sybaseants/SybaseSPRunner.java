package com.ibm.datatools.routines.dbservices.sybaseants;

import com.ibm.datatools.routines.dbservices.makers.GenericSPRunner;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Runs a Sybase procedure: called through the JDBC call escape ({call owner.name(?, ...)}) with its input values,
 * its output values and result sets shown, as for the other databases reached through JDBC.
 */
public class SybaseSPRunner extends GenericSPRunner {

	public SybaseSPRunner(ConnectionInfo aConInfo, Routine aRoutine) throws Exception {
		super(aConInfo, aRoutine);
	}
}
