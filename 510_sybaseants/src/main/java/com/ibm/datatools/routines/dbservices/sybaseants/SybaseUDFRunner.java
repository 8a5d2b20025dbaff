package com.ibm.datatools.routines.dbservices.sybaseants;

import com.ibm.datatools.routines.dbservices.db.api.DBAPIResult;
import com.ibm.datatools.routines.dbservices.makers.GenericUDFRunner;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Runs a Sybase function: Sybase has no VALUES statement, so the function is selected (SELECT owner.name(arg, ...))
 * with its input values as literals, its result shown.
 */
public class SybaseUDFRunner extends GenericUDFRunner {

	public SybaseUDFRunner(ConnectionInfo aConInfo, Routine aRoutine) throws Exception {
		super(aConInfo, aRoutine);
	}

	@Override
	protected DBAPIResult runUDF() throws SQLException, Exception {
		PreparedStatement stmt = myCon.prepareStatement(genRunSQL(getFullyQualifiedName(), getParmVector()));
		DBAPIResult result = new DBAPIResult();
		result.setResult(stmt.executeQuery());
		return result;
	}

	/** SELECT name(arg, ...): the arguments are the parameter values as SQL literals. */
	public static String genRunSQL(String udfName, Vector<?> parameterList) {
		StringBuffer sql = new StringBuffer("SELECT ").append(udfName).append('('); //$NON-NLS-1$
		for (int i = 0; i < parameterList.size(); i++) {
			if (i > 0) {
				sql.append(", "); //$NON-NLS-1$
			}
			sql.append(String.valueOf(parameterList.elementAt(i)));
		}
		return sql.append(')').toString();
	}
}
