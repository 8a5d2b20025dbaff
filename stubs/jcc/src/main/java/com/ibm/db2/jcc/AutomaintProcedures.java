// Stand-in for the automatic maintenance policy procedures of a DB2 LUW server (no server is here): on a DB2 LUW
// stand-in connection, CALL SYSPROC.AUTOMAINT_GET_POLICY(type, ?) gives the policy document of that type (its second
// parameter, a BLOB) and CALL SYSPROC.AUTOMAINT_SET_POLICY(type, BLOB('document')) keeps the document as the policy of
// that type, both in the stand-in database's SYSTOOLS.POLICY (syscat.sql holds a new database's default policies);
// each argument is a parameter marker or a literal. A type with no policy is refused (SQL0171N).
package com.ibm.db2.jcc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AutomaintProcedures {

	private AutomaintProcedures() {
	}

	private static final Pattern CALL = Pattern.compile("\\s*CALL\\s+SYSPROC\\s*\\.\\s*AUTOMAINT_(GET|SET)_POLICY\\s*\\(\\s*(\\?|'((?:[^']|'')*)')\\s*,\\s*" //$NON-NLS-1$
			+ "(\\?|BLOB\\s*\\(\\s*'((?:[^']|'')*)'\\s*\\))\\s*\\)\\s*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL); //$NON-NLS-1$

	/** The call of one of the policy procedures on the stand-in connection, or null for any other statement. */
	static CallableStatement prepareCall(Connection con, String sql) throws SQLException {
		Matcher call = CALL.matcher(sql);
		if (!call.matches()) {
			return null;
		}
		final boolean get = call.group(1).equalsIgnoreCase("GET"); //$NON-NLS-1$
		final CallableStatement stmt = con.prepareCall(get ? "SELECT POLICY FROM SYSTOOLS.POLICY WHERE NAME = ?" //$NON-NLS-1$
				: "MERGE INTO SYSTOOLS.POLICY (NAME, UPDATE_TIME, POLICY) KEY (NAME) VALUES (?, CURRENT_TIMESTAMP, ?)"); //$NON-NLS-1$
		if (call.group(3) != null) {
			stmt.setString(1, call.group(3).replace("''", "'")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (!get && call.group(5) != null) {
			stmt.setBytes(2, call.group(5).replace("''", "'").getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		final Blob[] policy = { null };
		return (CallableStatement) Proxy.newProxyInstance(AutomaintProcedures.class.getClassLoader(), new Class<?>[] { CallableStatement.class }, new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
				String name = m.getName();
				if (get && (name.equals("registerOutParameter") || name.startsWith("set") && args != null && args.length == 2 && Integer.valueOf(2).equals(args[0]))) { //$NON-NLS-1$ //$NON-NLS-2$
					return null; // the policy is the output parameter
				}
				if (get && (name.equals("execute") || name.equals("executeUpdate")) && args == null) { //$NON-NLS-1$ //$NON-NLS-2$
					try (ResultSet rs = stmt.executeQuery()) {
						if (!rs.next()) {
							throw new SQLException("SQL0171N  The data type, length or value of the argument for the parameter in position \"1\" of routine \"SYSPROC.AUTOMAINT_GET_POLICY\" is incorrect.", "42815", -171); //$NON-NLS-1$ //$NON-NLS-2$
						}
						policy[0] = con.createBlob();
						policy[0].setBytes(1, rs.getBytes(1));
					}
					return name.equals("execute") ? (Object) Boolean.FALSE : (Object) Integer.valueOf(0); //$NON-NLS-1$
				}
				if (get && name.equals("getBlob")) { //$NON-NLS-1$
					return policy[0];
				}
				try {
					return m.invoke(stmt, args);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			}
		});
	}
}
