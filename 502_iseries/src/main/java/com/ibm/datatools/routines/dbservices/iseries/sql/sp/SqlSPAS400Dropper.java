package com.ibm.datatools.routines.dbservices.iseries.sql.sp;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

import com.ibm.datatools.routines.dbservices.makers.GenericSPDropper;

/**
 * Drops an SQL procedure of DB2 for IBM i: DROP SPECIFIC PROCEDURE by the specific name the catalog
 * gives for its schema, name and parameter types (the generic procedure dropper, on the IBM i
 * catalog API).
 */
public class SqlSPAS400Dropper extends GenericSPDropper {

	public SqlSPAS400Dropper(ConnectionInfo aConInfo, Routine aRoutine) throws Exception {
		super(aConInfo, aRoutine);
	}
}
