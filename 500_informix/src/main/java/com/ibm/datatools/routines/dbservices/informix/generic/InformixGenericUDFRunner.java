package com.ibm.datatools.routines.dbservices.informix.generic;

import com.ibm.datatools.routines.core.util.RunUtility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.db.api.DBAPIResult;
import com.ibm.datatools.routines.dbservices.makers.GenericUDFRunner;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

public class InformixGenericUDFRunner extends GenericUDFRunner{
	
	/**Min version for which the name is built here*/
	private static final int VERSION_10 = 10;
	
	/**true if the server is at least version 10*/
	private boolean version10 = false;
	

	public InformixGenericUDFRunner(ConnectionInfo aConInfo, Routine aRoutine)
			throws Exception {
		super(aConInfo, aRoutine);
		//note version is already known by generic runner
		version10 = myDB2Version.isAtLeast(VERSION_10);
		
	}
	
	/**
	 * @return String Fully qualified name for SP or UDF
	 */
	protected String getFullyQualifiedName() {

		if (!version10) {
			return super.getFullyQualifiedName();
		}

		String rtnName = null;
		
		// A schema whose name is null is written as the text "null" by String.valueOf. Names are
		// not quoted here, unlike in the procedure runner.
		if (myRoutine.getSchema() != null) {
			rtnName = new StringBuilder(String.valueOf(myRoutine.getSchema().getName())).append(".").append(myRoutine.getName()).toString();
		} else {
			rtnName = myRoutine.getName(); 
		}

		return rtnName;
	}

	
	/**
	 * Runs the routine
	 */
	public void run() {

		try {
			runStarted();
			runRoutine();
			runCompleted();
		} catch (Exception e) {
			runFailed(e);
		} finally {
			updateGroupStatus();
			RunUtility.saveParameter(myRoutine);
			releaseConnection();
		}
	}
	
	/**
	 * Runs the function as a scalar or a table function, depending on
	 * whether it has a return table.
	 * 
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	protected DBAPIResult runUDF() throws SQLException, Exception {

		Vector parameterValues = new Vector();
		DBAPIResult dbResult = null;

		// Step 1. get the return type of the function
		String functionType = "S";
		Function fun = (Function) myRoutine;
		// A function with a return table is run as a table function ("T"); otherwise it is run as
		// a scalar function ("S").
		if (fun.getReturnTable() != null) {
			functionType = "T";
		}

		String functionName = getFullyQualifiedName();
		
		parameterValues = getParmVector();		
		
		if (functionType.equalsIgnoreCase("S")) {
			ResultSet rSet = runScalarUDF(myCon, functionName, parameterValues);
			dbResult = new DBAPIResult();
			dbResult.setResult(rSet);
		} else if (functionType.equalsIgnoreCase("T")) {
			ResultSet rSet = JdbcUtil.runTableUDF(myCon, functionName, parameterValues,
					maxObjRetrieved, valLength);
			dbResult = new DBAPIResult();
			dbResult.setResult(rSet);
		} else {
			// Cannot be reached while functionType is only ever "S" or "T".
			throw new Exception(NLS.bind(DbServicesMessages.MSG_ERROR_137,
					new String[] { myRoutine.toString() }));
		}
		return dbResult;
	}

	/**
	 * Similar to runScalarUDF() in a common JdbcUtil class. The difference is
	 * that the function signature is generated based on the parameters.
	 * 
	 * @param aCon -
	 *            Connection object
	 * @param udfName -
	 *            UDF name
	 * @param parameterList -
	 *            the list of parameters
	 * @return ResultSet object to hold result
	 * @throws SQLException
	 */
	protected ResultSet runScalarUDF(Connection aCon, String udfName,
			Vector parameterList) throws SQLException {

		if (DbservicesPlugin.getTraceManager().isTraceable(
			"actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering(
					"JdbcUtil", "runScalarUDF()", new Object[] { aCon, udfName, parameterList }); //$NON-NLS-1$ //$NON-NLS-2$
		}

		ResultSet result = null;
		String sql = genRunUDFSQL(udfName, parameterList);

		result = JdbcUtil.runScalarUDF(aCon, sql);

		if (DbservicesPlugin.getTraceManager().isTraceable(
			"actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().exiting(
					"JdbcUtil", "runScalarUDF()", result); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return result;
	}

	/**
	 * Generates the EXECUTE FUNCTION statement to run the UDF, with the
	 * parameter values written into the statement.
	 * 
	 * @param udfName -
	 *            function name
	 * @param parameterList -
	 *            parameter list
	 * @return sql string
	 * 
	 */
	protected String genRunUDFSQL(String udfName, Vector parameterList) {

		// The parameter values are written directly into the SQL text rather than bound as
		// parameters, so each element must already be a valid SQL literal.
		StringBuffer sql = new StringBuffer("EXECUTE FUNCTION "); //$NON-NLS-1$
		sql.append(new StringBuilder(String.valueOf(udfName)).append("(").toString()); 
		int size = parameterList.size();

		for (int i = 0; i < size; i++) {

			// Any element that is not a String is cast to a Vector, and its parts are joined with
			// no separator between them. Any other type makes the cast fail with a
			// ClassCastException.
			if (!(parameterList.elementAt(i) instanceof String)) {
				Vector collection = (Vector) parameterList.elementAt(i);

				for (int j = 0; j < collection.size(); j++) {
					sql.append((String) collection.elementAt(j));
				}
			} else {
				sql.append((String) parameterList.elementAt(i));
			}

			// Parameters are separated by ", ", for example 'a' and 1 give "EXECUTE FUNCTION
			// f('a', 1)".
			if (i < size - 1) {
				sql.append(", "); //$NON-NLS-1$
			}
		}

		sql.append(")"); //$NON-NLS-1$

		return sql.toString();
	}

}
