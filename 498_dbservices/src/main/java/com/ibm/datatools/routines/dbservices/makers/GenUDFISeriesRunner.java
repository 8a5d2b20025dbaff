/*
 * Runs a user-defined function by overriding runUDF: the function's type code picks either a
 * generated scalar SELECT or a table-function call through JdbcUtil, and either way the JDBC
 * ResultSet is wrapped in a new DBAPIResult for the caller. genSQL builds the scalar statement
 * from the fully qualified name and the parameter vector, selecting from QSYS2.QSQPTABL.
 */
package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.db.api.DBAPIResult;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class GenUDFISeriesRunner extends BasicUDFRunner {
	
	

	public GenUDFISeriesRunner(ConnectionInfo aConInfo, DB2Routine aRoutine)
			throws Exception {
		super(aConInfo, aRoutine);
		
	}
	
	/**
	 * Type codes are compared ignoring case; "S" runs the SELECT from genSQL, "T" passes the name
	 * and parameters to JdbcUtil with the row and LOB length limits, and any other code throws
	 * MSG_ERROR_137.
	 */
	protected DBAPIResult runUDF() throws SQLException, Exception {
		// Set up the input parms in an array list, and run the function.  
		Vector parameterValues = new Vector();
		DBAPIResult dbResult=null;
		
		String functionType = ((DB2Function)myRoutine).getFunctionType();
		
		String functionName = getFullyQualifiedName();
		// build the input parms
		parameterValues = getParmVector();
		if (functionType.equalsIgnoreCase("S"))
		{
			ResultSet resultSet = JdbcUtil.runScalarUDF(myCon, genSQL());
			dbResult = new DBAPIResult();
			dbResult.setResult(resultSet);
		}
		else if (functionType.equalsIgnoreCase("T"))
		{
			ResultSet resultSet = JdbcUtil.runTableUDF(myCon, functionName, parameterValues, maxObjRetrieved, valLength);
			dbResult = new DBAPIResult();
			dbResult.setResult(resultSet);	
		}
		else {
			throw new Exception(NLS.bind(DbServicesMessages.MSG_ERROR_137, new String[] {myRoutine.toString()}));			
		}
		
		return dbResult;
	}
	
	/* Generates the SELECT statement used to run a scalar UDF */
	protected String genSQL()
	{

		// Fully Qualified name of the routine (including schema)
		String udfName = getFullyQualifiedName();
		
		Vector parameterList = getParmVector();
		StringBuffer sql = new StringBuffer("SELECT ");
		
		sql.append(new StringBuffer(String.valueOf(udfName)).append('(').toString());
		int size = parameterList.size();
	   	for (int i=0; i<size; i++)
	   	{
	   		// Need to handle passed literals
	   		if (!(parameterList.elementAt(i) instanceof String)) {
	   			Vector element = (Vector) parameterList.elementAt(i);
				for (int j=0; j<element.size(); j++) {
					sql.append((String) element.elementAt(j));	
				}
	   			sql.append(", ");
	   		}
	   		else {
	   			sql.append(new StringBuffer(String.valueOf((String) parameterList.elementAt(i))).append(", ").toString());
	   		}
	   	}
	   	if (size > 0) {
	   		// Removes the trailing ", " after the last argument, so "F(a, b, " becomes "F(a, b";
	   		// with no parameters nothing was appended and the "(" is kept.
	   		sql.delete(sql.length() - 2, sql.length());
	   	}
	   	sql.append(") from QSYS2.QSQPTABL");

		return sql.toString();
	}
	

}
