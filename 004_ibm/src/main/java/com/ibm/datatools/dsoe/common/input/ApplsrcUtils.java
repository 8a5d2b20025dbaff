/*
 * Reads the column descriptions of a DB2 object by running statement 9 of
 * TableManagerStaticSQLExecutorImpl and turns each row into an ApplsrcColumn. Names may arrive
 * wrapped in double quotes, and those quotes are stripped before binding. The executor comes from
 * SQLExecutorFactory and is always handed back to it. SQL failures are traced and come out as
 * OSCSQLException.
 */
package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.TableManagerStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;

public class ApplsrcUtils {

	static final String className = ApplsrcUtils.class.getName();

	/**
	 * Gets the list of ApplsrcColumn objects describing the columns of the given object.
	 * 
	 *<pre>
	 *    e.g. ***********************************************************
	 *         *   NAME       * COLTYPE * LENGTH * NULLS * DEFAULT        *
	 *         ***********************************************************
	 *         * c1           * INTEGER *      4 *     N * '          '   *
	 *         ***********************************************************
	 *</pre>
	 * 
	 * @param conn
	 *            The DB2 connection
	 * @param objQualifier
	 *            The target qualifier, optionally delimited by double quotes
	 * @param objName
	 *            The target object name, optionally delimited by double quotes
	 * @return list of ApplsrcColumn objects
	 * @throws OSCSQLException
	 *             if any SQL exception occurs
	 */

	public static ArrayList<ApplsrcColumn> getColumns(Connection conn, String objQualifier, String objName) throws OSCSQLException,
			ConnectionFailException, StaticSQLExecutorException {

		StaticSQLExecutor sqlExecutor = null;
		ArrayList<ApplsrcColumn> colList = null;

		try {
			// prepare the parameter for the executQuery.
			ParaType[] pType = { ParaType.VARCHAR, ParaType.VARCHAR };
			// Both arguments must be non-null, because trim() on null throws NullPointerException,
			// which none of the catch blocks handle.
			String tmpObjName = objName.trim();
			String tmpQualifier = objQualifier.trim();
			String idDelimiter = "\"";

			// Strips exactly one surrounding pair of quotes after trimming. For example, ` "MyTab"
			// ` becomes MyTab, and the text inside the quotes keeps its case.
			if (tmpObjName.startsWith(idDelimiter) && tmpObjName.endsWith(idDelimiter)) {
				tmpObjName = tmpObjName.substring(idDelimiter.length(), tmpObjName.length() - idDelimiter.length());
			}

			if (tmpQualifier.startsWith(idDelimiter) && tmpQualifier.endsWith(idDelimiter)) {
				tmpQualifier = tmpQualifier.substring(idDelimiter.length(), tmpQualifier.length() - idDelimiter.length());
			}

			// The name is bound first and the qualifier second, and this order must match the two
			// VARCHAR markers of statement 9.
			Object[] hostVars = { tmpObjName, tmpQualifier };

			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, TableManagerStaticSQLExecutorImpl.class.getName());

			ResultSet rs = null;

			rs = sqlExecutor.executeQuery(9, pType, hostVars);

			// fetch columns
			colList = new ArrayList<ApplsrcColumn>();

			// Values are read by column label, so the statement's result must expose NAME,
			// COLTYPE, LENGTH, NULLS and DEFAULT. An object with no matching rows yields an empty
			// list.
			while (rs.next()) {
				ApplsrcColumn col = new ApplsrcColumn();
				col.setName(rs.getString("NAME"));
				col.setType(rs.getString("COLTYPE"));
				col.setLength(rs.getInt("LENGTH"));
				col.setNull(rs.getBoolean("NULLS"));
				col.setDefaults(rs.getString("DEFAULT"));
				colList.add(col);
			}
		} catch (OSCSQLException oscSqlEx) {
			if (Tracer.isEnabled())
				Tracer.exception(1, className, "getColumns( Connection, String, String )", oscSqlEx);
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			if (Tracer.isEnabled())
				Tracer.exception(1, className, "getColumns( Connection, String, String )", conFailEx);
			throw conFailEx;
		} catch (java.sql.SQLException ex) {
			if (Tracer.isEnabled())
				Tracer.exception(1, className, "getColumns( Connection, String, String )", ex);
			// Any other SQLException is wrapped with message 04010201, keeping its vendor error
			// code and SQLState.
			throw new OSCSQLException(ex, new OSCMessage("04010201"), ex.getErrorCode(), ex.getSQLState());
		} finally {
			// The executor is released on success and on failure alike. The null check covers
			// failures that happen before the executor was created.
			if (sqlExecutor != null) {
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}

		// On a normal exit this is never null, since the list is created right after the query
		// returns.
		return colList;
	}

}
