/*
 * Runs a user-defined function over the runner's connection and returns its rows in a DBAPIResult,
 * choosing the method by the function's type code. For a scalar function it runs a SELECT built by
 * genSQL from the qualified name and the parameter vector. For a table function it passes the name
 * and parameter vector to JdbcUtil.runTableUDF, capped by maxObjRetrieved and valLength. Any other
 * type code raises an exception.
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

/**
 * UDFRunner:
 * Provide an implementation of the "run" API that will run a UDF on zSeries
 * 
 */
public class GenUDFZSeriesRunner extends BasicUDFRunner {

	
	public GenUDFZSeriesRunner(ConnectionInfo conInfo, DB2Routine rout)
		throws Exception {
		super(conInfo, rout);
		
	}


	/**
	 *   User defined function can be scalar udf or table udf
	 * @return A DBAPIResult object
	 * @throws Exception
	 * @throws java.sql.SQLException
	 */
	protected DBAPIResult runUDF()
		throws SQLException , Exception {
		Vector parm = new Vector();
		ResultSet res = null;
		DBAPIResult result = null;
		DB2Function pureUDF = (DB2Function) myRoutine;
		String type = pureUDF.getFunctionType();
		String fName = getFullyQualifiedName();
		// Get parameters with check in list table
		Vector parmVector = getParmVector();
		// Type codes are compared ignoring case, so "s" and "t" run the same way as "S" and "T".
		if (type.equalsIgnoreCase("S")) {
			res = JdbcUtil.runScalarUDF(myCon, genSQL());

			result = new DBAPIResult();
			result.setResult(res);

		} else if (type.equalsIgnoreCase("T")) {
			res = JdbcUtil.runTableUDF(myCon, fName, parmVector,
				maxObjRetrieved, valLength);

			result = new DBAPIResult();
			result.setResult(res);
		} else {
			// The message is bound with the routine's toString, naming the function whose type
			// code matched neither case.
			throw new Exception(NLS.bind(
				DbServicesMessages.MSG_ERROR_137,
				new String[] { myRoutine.toString() }));
		}

		return result;
	}

	protected String genSQL() {
		String strRoute = getFullyQualifiedName();
		Vector vectPara = getParmVector();
		int nIndex;

		StringBuffer sbSql = new StringBuffer();
		sbSql.append("SELECT ");
		sbSql.append(strRoute + "(");
		nIndex = vectPara.size();
		// A String element is appended as it stands, and a Vector element's strings are joined
		// with no separator; each element ends with ", ". For example, with name S.F and elements
		// "1" and a vector of "'a" and "b'", the buffer becomes "SELECT S.F(1, 'ab', ".
		for (int i = 0; i < nIndex; i++) {
			if (vectPara.elementAt(i) instanceof String) {
				sbSql.append((String) vectPara.elementAt(i) + ", ");
			} else {
				Vector vectTemp = (Vector) vectPara.elementAt(i);
				for (int j = 0; j < vectTemp.size(); j++) {
					sbSql.append((String) vectTemp.elementAt(j));
				}
				sbSql.append(", ");
			}

		}
		// The last ", " is cut only when a parameter was appended, so the example gives "SELECT
		// S.F(1, 'ab') from SYSIBM.SYSDUMMY1" and a function with no parameters gives "SELECT
		// S.F() from SYSIBM.SYSDUMMY1".
		if (nIndex > 0) sbSql.delete(sbSql.length() - 2, sbSql.length());
		sbSql.append(") from SYSIBM.SYSDUMMY1");
		return sbSql.toString();
	};

}
