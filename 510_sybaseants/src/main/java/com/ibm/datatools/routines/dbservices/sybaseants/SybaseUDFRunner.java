package com.ibm.datatools.routines.dbservices.sybaseants;

import com.ibm.datatools.routines.core.model.ModelTracker;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.RunUtility;
import com.ibm.datatools.routines.dbservices.db.api.DBAPIResult;
import com.ibm.datatools.routines.dbservices.makers.GenericUDFRunner;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Runs a Sybase function: Sybase has no VALUES statement, so the function is selected (SELECT owner.name(?, ...))
 * with its input values bound as parameters of their JDBC types, its result shown.
 */
public class SybaseUDFRunner extends GenericUDFRunner {

	public SybaseUDFRunner(ConnectionInfo aConInfo, Routine aRoutine) throws Exception {
		super(aConInfo, aRoutine);
	}

	@Override
	protected DBAPIResult runUDF() throws SQLException, Exception {
		List<?> parms = myRoutine.getParameters();
		PreparedStatement stmt = myCon.prepareStatement(genRunSQL(getFullyQualifiedName(), parms.size()));
		try {
			ConnectionInfo conInfo = getServices().getMyConnectionInfo();
			for (int i = 0; i < parms.size(); i++) {
				Parameter parm = (Parameter) parms.get(i);
				stmt.setObject(i + 1, ModelTracker.getParmValue(parm).getInString(),
						ModelUtil.getJdbcEnumType(conInfo, RunUtility.getMemberType(parm)));
			}
			DBAPIResult result = new DBAPIResult();
			result.setResult(stmt.executeQuery());
			return result;
		} catch (Exception e) {
			try {
				stmt.close();
			} catch (SQLException closeFailure) {
				// the original failure is the one reported
			}
			throw e;
		}
	}

	/** SELECT name(?, ...): a parameter marker for each of the function's parameters. */
	public static String genRunSQL(String udfName, int parameterCount) {
		StringBuffer sql = new StringBuffer("SELECT ").append(udfName).append('('); //$NON-NLS-1$
		for (int i = 0; i < parameterCount; i++) {
			sql.append(i > 0 ? ", ?" : "?"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return sql.append(')').toString();
	}
}
