package com.ibm.datatools.routines.core.util;

import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Finds a result set's column Java types by running the routine's SQL with a WHERE clause that is
 * never true.
 */
public class RSColumns {

	private String mySQL;
	private Vector myRSColumns = null;

	private String defaultSchema;

	public void setDefaultSchema(String defaultSchema) {
		this.defaultSchema = defaultSchema;
	}

	/*
	 * RSColumns will process the SQL provided into dummy SQL compatible with
	 * the routine provided. The dummy SQL will execute against the database
	 * in order to obtain the column types of the result set
	 */
	public RSColumns(String aSQL) {
		mySQL = aSQL;
	}

	/*
	 * setRSColumns will store a list of column types as a vector of strings
	 */
	public void setRSColumns(Vector aRSColumns) {
		// Once a list has been set, getRSColumns returns it and never touches the database.
		myRSColumns = aRSColumns;
	}

	/*
	 * getRSColumns will process the SQL provided similar to a generic tool
	 * If the SQL throws an Exception, return the accumulated list of column types.
	 * This will return column types to the best of the ability of DataTools
	 */
	public Vector getRSColumns(ConnectionInfo aConnection, Procedure aSP) {
		Vector vars = new Vector();
		ResultSet rs = null;
		Statement stmt = null;
		// user has already told us column types
		if (myRSColumns != null)
			return myRSColumns;

		try {
			SQLException lastSqlException = null;
			// we want to trap as many errors as possible
			Connection con = aConnection.getSharedConnection();
			stmt = con.createStatement();
			// Tries one rewritten statement per WHERE found, in order; the first that runs
			// supplies the types.
			Vector sqlPossibilities = falseWhereDML(mySQL);
			Enumeration e = sqlPossibilities.elements();
			while (e.hasMoreElements()) {
				String sql = (String) e.nextElement();
				String defaultSql = getDefaultSQL(sql,aSP);
				try {
					// switch to the schema of the given procedure
					if (defaultSchema != null)
						stmt.execute("SET SCHEMA "+defaultSchema);
					stmt.execute(defaultSql);
					rs = stmt.getResultSet(); // save the resultset
					ResultSetMetaData rsmd = rs.getMetaData();
					// Restores the session schema only after success; on failure the session stays
					// on defaultSchema.
					stmt.execute("SET SCHEMA USER");
					for (int i = 1; i <= rsmd.getColumnCount(); i++) {
						int colType = rsmd.getColumnType(i);
						String javaType = ParameterUtil
						.jdbcEnumType2JavaName(colType);
						vars.addElement(javaType);
					}
					rs.close();
					// Any earlier failures are ignored once an attempt succeeds.
					break; // stop at first success
				} catch (SQLException se) {
					// at least one error observed
					if (rs != null) rs.close(); // close the resultset
					lastSqlException = se; // remember the exception
				}
			} // until all possible SQL statements have been tried
			if (stmt != null)
				stmt.close();

			// The error is reported only when no attempt produced columns.
			if (lastSqlException != null && vars.size() == 0) {
				Utility.formatMsg(lastSqlException,false);
			} // if all possible SQL statements failed
			return vars;
		} catch (Exception e) {
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException se) {}
			}
		}
		return vars;
	} // getRSColumns

	/*
	 * Replaces each ':var' host variable with a dummy value of the matching
	 * parameter's type.
	 */
	private static String getDefaultSQL(String aSql, Routine aSP) {
		StringBuffer dummySQL = new StringBuffer();

		
		// loop until all ':var' strings are replaced
		int pos0 = 0; // current position in dummySQL
		// The host variable is found by its leading ':', and the character just before it is
		// dropped by the substring(pos0, beginVar - 1) call.
		int beginVar = aSql.indexOf(":"); // position of current parm name
		int endVar = Utility.indexOfEndVar(aSql,beginVar); // end position (+1)
		if (beginVar == -1)
			return aSql; // no parms
		while (beginVar > -1) {
			dummySQL.append(aSql.substring(pos0, beginVar - 1));
			String varName = aSql.substring(beginVar + 1, endVar);
			// Unmatched names keep 1, which is Types.CHAR, so they become an empty literal.
			int sqlType = 1; // type unknown for SP Parameter with the given name
			Iterator iter = aSP.getParameters().iterator();
			while (iter.hasNext()) {
				Parameter param = (Parameter) iter.next();
				if (param.getName().trim().equals(varName)) {
					// The cast means the routine must be a DB2Routine whenever a name matches.
					ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo((DB2Routine) aSP);
					DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
					DataType datatype = param.getDataType();
					ParameterType aType = ParameterUtil.determineParameterType(dbDefinition, datatype, aSP.getLanguage(), 5);
					sqlType = aType.getTypeEnum();
					break;
				} // if the given SP Parameter matches the current :varName Parameter
			} // for all SP Parameters
			// Dates and times come out unquoted, and unsupported types put the word "null" into
			// the SQL text.
			dummySQL.append(" "+dummyJdbcValue(sqlType)+" ");
			pos0 = endVar;
			beginVar = aSql.indexOf(":", endVar);
			if (beginVar > -1)
				endVar = Utility.indexOfEndVar(aSql,beginVar);
		} // for all :var's
		// Appends whatever follows the last variable.
		dummySQL.append(" "+aSql.substring(endVar));

		return dummySQL.toString();
	} // getDefaultSQL
	/*
 	* Returns a literal usable as a placeholder value for the given JDBC type,
 	* or null for unsupported types.
 	*/
	private static String dummyJdbcValue(int aSqlType) {
		switch (aSqlType) {
			case Types.LONGVARCHAR:	
			case Types.CHAR:
			case Types.VARCHAR:
				// Character types are given an empty string.
				return "";

			case Types.LONGVARBINARY:
			case Types.VARBINARY:
			case Types.BINARY:
			case Types.SMALLINT:
			case Types.INTEGER:
			case Types.BIGINT:
			case Types.REAL:
			case Types.FLOAT:
			case Types.DOUBLE:
			case Types.BIT:
			case Types.TINYINT:
			case Types.NUMERIC:
			case Types.DECIMAL:
			
				return "0";

			case Types.DATE:
				// The current date, for example 2000-01-31, as text.
				return (new Date(System.currentTimeMillis())).toString();

			case Types.TIME:
				return (new Time(System.currentTimeMillis())).toString();

			case Types.TIMESTAMP:
				return (new Timestamp(System.currentTimeMillis()))
						.toString();

			default:
				return null;
		} // switch(type)
	} // dummyJdbcValue

	/*
	 * falseWhereDML will attempt to disable the expected result set. This dml will not affect
	 * the column types returned, it will simply limit the number of records passed to disallow
	 * side effects.  
	 */
	private static Vector falseWhereDML(String aDml) {
		StringBuffer sb = new StringBuffer(128);
		Vector dml = new Vector();
		// A match counts only when the characters on both sides are not letters or digits. A match
		// at position 0 never counts, and "WHERE" at the very end of the text makes charAt throw.
		int pos = Utility.toUpperCase(aDml).indexOf("WHERE");
		if (pos > 0) {
			for (; pos > 0;pos = Utility.toUpperCase(aDml).indexOf("WHERE",pos+1)){
				if (   !Character.isLetterOrDigit(aDml.charAt(pos-1))
					&& !Character.isLetterOrDigit(aDml.charAt(pos+5))
				   )
				{
					sb.append(aDml.substring(0,pos));
					// Everything from this WHERE onward is replaced, so conditions that follow
					// never reach the database.
					sb.append(" WHERE 1 = -1 ");
					dml.addElement(sb.toString());
					sb.setLength(0);
				}
			}
		} else {
			// Used only when there is no WHERE; everything from ORDER BY onward is replaced by the
			// false condition.
			pos = Utility.toUpperCase(aDml).indexOf("ORDER BY");
			if (pos > 0) {
				if (   !Character.isLetterOrDigit(aDml.charAt(pos-1))
					&& !Character.isLetterOrDigit(aDml.charAt(pos+8))
				   ) 
				{
					sb.append(aDml.substring(0,pos));
					sb.append(" WHERE 1 = -1 ");
					dml.addElement(sb.toString());
					sb.setLength(0);
				}
			}
		}
		// Fallback: append the false condition to the whole statement.
		if (dml.size() == 0) dml.addElement(aDml+" WHERE 1 = -1 ");
		return dml;
	} // falseWhereDML
	/*
	 * Executes the statement with a false WHERE clause and returns the
	 * (empty) result set of the first variant that succeeds.
	 */
	public static ResultSet getDummyQueryRS(String adml, Statement stmt, DB2Routine aRtn) throws SQLException {
		String defaultSql= null;
		ResultSet rs = null;
		SQLException lastSqlException = null;
		
		Vector sqlPossibilities = falseWhereDML(adml);
		Enumeration e = sqlPossibilities.elements();
		while (e.hasMoreElements()) {
			String sql = (String) e.nextElement();
			defaultSql = getDefaultSQL(sql,aRtn);
			try {
				rs = stmt.executeQuery(defaultSql);
				rs.getMetaData();
				lastSqlException = null;
				break; // stop at first success
			} catch (SQLException se) {
				// at least one error observed
				lastSqlException = se; // remember the exception
			}
		} // until all possible SQL statements have been tried
		// Throws the last failure only when no variant succeeded.
		if (lastSqlException != null) throw lastSqlException;
			
		return rs;
	} // getDummyQueryRS
} // RSColumns
