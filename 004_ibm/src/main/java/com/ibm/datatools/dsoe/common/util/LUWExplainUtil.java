package com.ibm.datatools.dsoe.common.util;

import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.AdminConst;
import com.ibm.datatools.dsoe.common.admin.LUWTableManager;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Both status codes are returned by checkExplainTablesStatus, which returns only 1 or 2 and
 * otherwise throws.
 */
public class LUWExplainUtil {

	final static String className = LUWExplainUtil.class.getName();
	public final static String DEFAULT_EXPLAIN_SCHEMA = "SYSTOOLS";

	public static int ALL_EXP_TABLE_AUTH = 1, ALL_EXP_TABLE_SYS = 2;

	/**
	 * get the explain table schema. first check the authorization id of the
	 * user name, if all the explain tables exists, return user name as the explain table schema,
	 * else if all the explain tables exist under SYSTOOLS, return SYSTOOLS, else throws Exception.
	 */
	public static String findExplainTableSchema(Connection conn) throws DSOEException {
		String methodName = "findExplainTableSchema()";
		if (AdminConst.isTraceEnabled())
			AdminConst.traceOnly(className, methodName, "Start to find explain table schema");
		/**
		 * SYSTOOLS is the default explain table schema, we expect that we should
		 * always get a explain table schema
		 */
		String explainSchema = null;
		String userName = getUserName(conn);
		if (userName != null) {
			if (AdminConst.isTraceEnabled())
				AdminConst.traceOnly(className, methodName, "User name is "
						+ userName);
		}
		else {
			if (AdminConst.isTraceEnabled())
				AdminConst.traceOnly(className, methodName, "Null user name so set "
						+ DEFAULT_EXPLAIN_SCHEMA);
			// With no user name, the first lookup is made against SYSTOOLS itself instead of a
			// personal schema.
			userName = DEFAULT_EXPLAIN_SCHEMA;
		}
		userName = userName.trim();
		// Throws DSOEException when neither schema holds a complete set of explain tables, so a
		// returned schema is never null.
		int expTableStatus = checkExplainTablesStatus(conn, userName);
		if (expTableStatus == ALL_EXP_TABLE_AUTH)
			explainSchema = userName;
		else if (expTableStatus == ALL_EXP_TABLE_SYS) {
			// The returned name is DEFAULT_EXPLAIN_SCHEMA, while the second check ran against
			// DSOEConstants.OQT_LUW_GLOBAL_SCHEMA.
			explainSchema = DEFAULT_EXPLAIN_SCHEMA;
		}
		if (AdminConst.isTraceEnabled())
			AdminConst.exitTraceOnly(className, methodName,
					" Finish to find explain table schema with value: " + explainSchema);
		return explainSchema;
	}

	/**
	 * a method to get the user name
	 */
	public static String getUserName(Connection conn) {
		String methodName = "getUserName";
		String userName = null;

		if (AdminConst.isTraceEnabled())
			AdminConst.entryTraceOnly(className, methodName, "Starts to get the username.");
		try {
			if (conn != null && conn.getMetaData() != null)
				userName = DSOECommonUtil.getProcessedValue(conn.getMetaData().getUserName());
		}
		catch (Exception e) {
			// A metadata failure is not fatal; a null name falls through to the SESSION_USER query
			// below.
			userName = null;
			e.printStackTrace();
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName, "Failed to get username");
		}

		/**
		 * If the user name could not be read from the connection metadata,
		 * get the authorization id from the session user.
		 */
		if (userName == null) {
			DynamicSQLExecutor dSQLExecutor = null;

			dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			try {
				// sysibm.sysdummy1 has exactly one row, so the query yields a single SESSION_USER
				// value.
				String getUserNameSQL = "select SESSION_USER from sysibm.sysdummy1";
				dSQLExecutor.setSQLStatement(getUserNameSQL);
				ResultSet rsRegister = dSQLExecutor.executeQuery();
				rsRegister.next();
				userName = rsRegister.getString(1);
				rsRegister.close();
			}
			catch (OSCSQLException e) {
				userName = null;
				if (AdminConst.isTraceEnabled())
					AdminConst.exceptionTraceOnly(e, className, methodName,
							"Failed to get special register: CURRENT USER OSCSQLException");
			}
			catch (ConnectionFailException e) {
				userName = null;
				if (AdminConst.isTraceEnabled())
					AdminConst.exceptionTraceOnly(e, className, methodName,
							"Failed to get special register: CURRENT USER connect failed");
			}
			catch (Exception e) {
				userName = null;
				if (AdminConst.isTraceEnabled())
					AdminConst.exceptionTraceOnly(e, className, methodName,
							"Failed to get special register: CURRENT USER");
			}
		}
		// need to return null if can't get the userName in the code to decide its value.


		if (AdminConst.isTraceEnabled())
			AdminConst.exitTraceOnly(className, methodName, "Succeeds to get the username.");
		// Null tells the caller that no name was found, so it can apply its own default.
		if (userName == null)
			return null;
		else
			return userName.trim();
	}

	/**
	 * check explain tables exist for the use name or SYSTOOLS, return ALL_EXP_TABLE_AUTH if all
	 * the explain tables exist under the user's schema, ALL_EXP_TABLE_SYS if none exist there but
	 * all exist under the global schema, else throws Exception.
	 */
	public static int checkExplainTablesStatus(Connection conn, String userName)
			throws DSOEException {
		int status = 0;
		boolean isAllExpTableAuth = false, isAllExpTableSys = false;
		ArrayList<String> missingTables = new ArrayList<String>();
		int explainTableCheck = LUWTableManager.lightCheckEnabled(conn, userName, "EXPLAIN",
				missingTables);
		isAllExpTableAuth = (explainTableCheck == LUWTableManager.ENABLED);
		if (!isAllExpTableAuth) { // to see if they're in SYS or not.
			// Falling back to the global schema happens only when the user's schema has none of
			// the tables; a partial set is an error.
			if (explainTableCheck != LUWTableManager.TOTAL_MISSING) {
				// throw the error; and better provide the missing table names in the Exception
				String[] tokens = { userName, "" };
				for (String tableName : missingTables) {
					// Missing names are joined one per line, e.g. tables A and B give "A\nB\n".
					tokens[1] += tableName + "\n";
				}
				throw new DSOEException(new Exception(), new OSCMessage("04020201", tokens));
			}
			// otherwise, we check again in the SYS schema
			ArrayList<String> missingTables4SYS = new ArrayList<String>();
			explainTableCheck = LUWTableManager.lightCheckEnabled(conn,
					DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "EXPLAIN", missingTables4SYS);
			isAllExpTableSys = (explainTableCheck == LUWTableManager.ENABLED);
			if (!isAllExpTableSys) {
				String[] tokens = { DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "" };
				for (String tableName : missingTables4SYS) {
					tokens[1] += tableName + "\n";
				}
				throw new DSOEException(new Exception(), new OSCMessage("04020201", tokens));

			}
		}

		// Reaching here means one of the two flags is set, so status is never left at 0.
		if (isAllExpTableAuth)
			status = ALL_EXP_TABLE_AUTH;
		else if (isAllExpTableSys)
			status = ALL_EXP_TABLE_SYS;
		return status;
	}

}
