/*
 * Checks the plan management setting of a DB2 for z/OS package and reverts packages by issuing a
 * REBIND command. The check reads SYSIBM.SYSPACKAGE through the caller's prepared-statement
 * executor and maps the PLANMGMT code to an enum, turning every failure into NULL. The revert
 * builds one REBIND PACKAGE command for all the given packages and gathers the command's messages
 * into a result.
 */
package com.ibm.datatools.dsoe.wapc.zos.util;

import com.ibm.datatools.dsoe.common.admin.DSNCommandExecutor;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

public class PlanManageUtil {

	/**
	 * NULL covers a query error, no matching row, and any column value other than B or E.
	 */
	public enum PLANMGMT {
		NULL, BASIC, EXTENDED
	}

	public static final String CLASS_NAME = PlanManageUtil.class.getName();

	/**
	 * Selects the PLANMGMT column only for the latest bind of a local package (empty LOCATION) in
	 * the given collection whose scope is A or S. The two placeholders take the collection id and
	 * then the package name.
	 */
	private static String CHECK_PACKAGE_SQL_V10 = "SELECT PLANMGMT FROM SYSIBM.SYSPACKAGE AS PK"
			+ " WHERE PK.COLLID = ? "
			+ " AND PK.LOCATION = ''"
			+ " AND PK.NAME = ?"
			+ " AND PK.PLANMGMTSCOPE IN ('A','S')"
			+ " AND  PK.BINDTIME"
			+ " = (SELECT MAX(SP.BINDTIME"
			+ ")  FROM SYSIBM.SYSPACKAGE AS SP " + " WHERE SP."
			+ "LOCATION = ''" + "  AND SP."
			+ "LOCATION = PK."
			+ "LOCATION" + "  AND SP."
			+ "NAME = PK."
			+ "NAME" + "  AND SP."
			+ "COLLID = PK."
			+ "COLLID" + " ) ";

	/**
	 * Appended after the closing subquery, so it restricts the outer row and adds a third
	 * parameter for the version.
	 */
	private static String VERSION_PREDICATE = " AND PK."
			+ "VERSION = ? ";

	/**
	 * The ? is replaced by the comma-separated package list and the # by the rebind option.
	 */
	private static String COMMAND = "REBIND PACKAGE (?) #";

	public static PLANMGMT checkPackageRevertable(DynamicSQLExecutor sqlExecutor, String collid,
			String packageName, String version) {
		ParaType[] paraTypes = new ParaType[0];
		Object[] paras = new Object[0];
		// A null version leaves the version unconstrained, so rows of any version at the latest
		// bind time can match.
		if (version == null) {
			sqlExecutor.setSQLStatement(CHECK_PACKAGE_SQL_V10);
			paraTypes = new ParaType[] {ParaType.VARCHAR, ParaType.VARCHAR};
			paras = new Object[] {collid, packageName};
		} else {
			sqlExecutor.setSQLStatement(CHECK_PACKAGE_SQL_V10 + VERSION_PREDICATE);
			paraTypes = new ParaType[] {ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR};
			paras = new Object[] {collid, packageName, version};
		}

		ResultSet rs = null;

		String planMgmt = null;
		try {
			rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
			// Rows with a null PLANMGMT are skipped. The first non-null value decides, compared
			// after trimming, so "B " maps to BASIC.
			while (rs.next()) {
				planMgmt = rs.getString("PLANMGMT");
				if (planMgmt != null) {
					if (planMgmt.trim().equals("B")) {
						return PLANMGMT.BASIC;
					} else if (planMgmt.trim().equals("E")) {
						return PLANMGMT.EXTENDED;
					} else {
						return PLANMGMT.NULL;
					}
				}
			}
		} catch (DSOEException e2) {
			return PLANMGMT.NULL;
		} catch (SQLException e) {
			return PLANMGMT.NULL;
		}
		return PLANMGMT.NULL;
	}

	public static PlanMgmtResult revertPlan(Connection conn, String[] packages, String option)
			throws DSOEException {
		final String METHOD_NAME = "public static OSCMessage[] revertPlan(Connection conn, List<String> packages, String option)";
		StringBuilder sb = new StringBuilder();

		for (String s : packages) {
			sb.append(s).append(",");
		}

		// Drops the trailing comma, so packages A and B give "A,B". An empty array leaves the
		// builder empty, and this call then throws StringIndexOutOfBoundsException.
		sb.deleteCharAt(sb.length() - 1);
		DSNCommandExecutor executor = new DSNCommandExecutor();

		PlanMgmtResult result = new PlanMgmtResult();
		try {
			// The option fills "#" and then the package list fills "?", for example "REBIND PACKAGE
			// (A,B) SWITCH(PREVIOUS)", so a package name containing "#" is kept as it is.
			executor.execute(conn, COMMAND.replace("#", option).replace("?", sb.toString()));
			if (executor.isSuccess()) {
				result.setSuccess(true);
			} else {
				result.setSuccess(false);
			}
			// The builder is reused to hold the messages, one per line. They become the result
			// details whether or not the command succeeded.
			sb = new StringBuilder();
			List<String> messages = executor.getMessages();
			for (String s : messages) {
				sb.append(s).append("\n");
			}
			result.setDetails(sb.toString());
		} catch (DSOEException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to get package statement plan table records.", new String[0]);
			// The exception is traced and then rethrown, so a failing command gives the caller no
			// result.
			throw e;
		}
		return result;
	}

}
