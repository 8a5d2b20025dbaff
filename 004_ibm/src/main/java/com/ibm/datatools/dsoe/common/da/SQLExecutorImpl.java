package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base class for SQL executors.
 * Holds the database connection and the warnings, and checks that a SQL
 * statement matches the kind of method invoked (query, non-query, stored procedure).
 */

public abstract class SQLExecutorImpl implements SQLExecutor {
    private String className = "SQLExecutorImpl";
    
	/** flag to indicate if the executor is in a factory */
	protected boolean isInFactory = false;
	
	/**
	 * Method type codes for checkConditions; any other value makes it return false rather than
	 * throw.
	 */
	protected final static int SELECT = 1;
	protected final static int NON_SELECT = 2;
	protected final static int STORED_PROC = 3;

	
	protected List warnings;

	/** database connection */
	protected Connection connection;
	
	/**
	 * Default constructor 
	 */
	public SQLExecutorImpl() {};	
	
	public SQLExecutorImpl(Connection conn) {
		connection = conn;
	}

	/**
	 * Get the Connection property
	 */
	public java.sql.Connection getConnection() {
		return connection;
	}
	
	/**
	 *  Set the connection 
	 */
	public void setConnection(java.sql.Connection conn) {
			
		// The current state is closed before the new connection is stored.
		close();
		connection = conn;	 		
	}
	
	/**
	 * Prepares a statement of the executor's own catalog on its connection, for the statements whose
	 * SQLJ-translated bodies an executor lacks: its host variables (outside quotes) become "?"
	 * markers, ":hostVar_N" bound from hostVars[N], any other name from the values in the order the
	 * names stand.
	 */
	protected PreparedStatement prepareCatalogStatement(String sql, ParaType[] hostVarTypes, Object[] hostVars)
			throws SQLException {
		StringBuilder text = new StringBuilder(sql.length());
		List<Integer> order = new ArrayList<Integer>();
		boolean quoted = false;
		for (int i = 0; i < sql.length(); i++) {
			char c = sql.charAt(i);
			if (c == '\'') {
				quoted = !quoted;
			} else if (c == ':' && !quoted && i + 1 < sql.length() && Character.isJavaIdentifierStart(sql.charAt(i + 1))) {
				int end = i + 1;
				while (end < sql.length() && Character.isJavaIdentifierPart(sql.charAt(end)))
					end++;
				String name = sql.substring(i + 1, end);
				order.add(name.startsWith("hostVar_") ? Integer.valueOf(name.substring(8)) : Integer.valueOf(order.size())); //$NON-NLS-1$
				text.append('?');
				i = end - 1;
				continue;
			}
			text.append(c);
		}
		PreparedStatement stmt = connection.prepareStatement(text.toString());
		try {
			for (int i = 0; i < order.size(); i++) {
				int n = order.get(i).intValue();
				DynamicSQLExecutorImpl.setParameter(stmt, i + 1, hostVars[n], hostVarTypes[n]);
			}
		} catch (SQLException e) {
			stmt.close();
			throw e;
		} catch (RuntimeException e) {
			stmt.close();
			throw e;
		}
		return stmt;
	}

	/**
	 * Runs an update, insert or delete of the executor's own catalog (prepareCatalogStatement);
	 * a failure is given as an OSCSQLException with its SQL code and state.
	 */
	protected int executeCatalogUpdate(String sql, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		checkConditions(sql, NON_SELECT);
		try {
			PreparedStatement stmt = prepareCatalogStatement(sql, hostVarTypes, hostVars);
			try {
				return stmt.executeUpdate();
			} finally {
				stmt.close();
			}
		} catch (SQLException e) {
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(e, className, "executeCatalogUpdate", "Fails to execute the SQL statement."); //$NON-NLS-1$ //$NON-NLS-2$
			throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState()); //$NON-NLS-1$
		}
	}

	/**
	 * check if the connection is null, closed, or the sql is null
	 * 
	 * @param inSql
	 * @param methodType
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	protected boolean checkConditions(String inSql, int methodType) throws ConnectionFailException,
			OSCSQLException {
		String methodName = "checkConditions(String inSql, int methodType)";
		// trim the sql
		String sql = inSql;
		// A null statement stays null so it is reported below as unset SQL rather than failing on
		// trim().
		if(sql != null)
			sql = inSql.trim();
		
		// check the connection
		try {
			/**
			 * check null as well as connection.isClosed() 
			 */
			if(connection == null || connection.isClosed()) {
				// Null is tested first, so isClosed() is never called on a null connection.
				if (DAConst.isLogEnabled() || DAConst.isTraceEnabled()) {
					DAConst.errorLogTrace(className, methodName,
                                          "Database connection lost. Failed to execute the SQL statement. " +
                                          (connection != null ?
                                          "connection.isClosed():" + connection.isClosed() :
                                              "connection: " + connection));
				}

				throw new ConnectionFailException(null, new OSCMessage("04010105"));
			}
		} 
		catch (SQLException e) {
			// An SQLException from isClosed() is treated as the same lost connection.
			if (DAConst.isLogEnabled() || DAConst.isTraceEnabled()) {
				DAConst.exceptionLogTrace(e, className, methodName, "Database connection lost.\n" + "Failed to execute the SQL statement");
			}
			throw new ConnectionFailException(null, new OSCMessage("04010105"));
		}
		
		// check that the sql statement is set
		if (sql == null || sql.equals("")) {
			// Whitespace-only SQL trims to "" and lands here; this check must run before the
			// switch, which reads charAt(0).
			if (DAConst.isLogEnabled() || DAConst.isTraceEnabled()) {
				DAConst.errorLogTrace(className, methodName, "SQL statement hasn't been set.\n" + "Failed to execute the SQL statement");
			}

			throw new OSCSQLException(null, new OSCMessage("04010203") );
		}

		// check whether the sql statement match the method invoked
		switch (methodType) {
			case SELECT:
				// Leading parentheses are dropped, e.g. "((select x))" becomes "select x))".
				while (sql.charAt(0) == '(') {
					sql = sql.substring(1);
				}
				// Case-insensitive prefix test: "WITH t AS (...) SELECT ..." passes, "VALUES 1"
				// does not.
				if ((sql.length()<6 || !"select".equalsIgnoreCase(sql.substring(0, 6))) 
					&& (sql.length()<4 || !"with".equalsIgnoreCase(sql.substring(0, 4)))) {
					if (DAConst.isLogEnabled() || DAConst.isTraceEnabled()) {
						DAConst.errorLogTrace(className, methodName, "SQL statement does not match the method invoked.\n" 
								         + "Failed to execute the SQL statement");
					}

					throw new OSCSQLException(null, new OSCMessage("04010202") );
				}
				break;
			case NON_SELECT:
				// Only a leading SELECT is refused here; parentheses are not stripped for this
				// type.
				if (sql.length()>=6 && "select".equalsIgnoreCase(sql.substring(0, 6))) {
					if (DAConst.isLogEnabled() || DAConst.isTraceEnabled()) {
						DAConst.errorLogTrace(className, methodName, "SQL statement does not match the method invoked.\n" 
							                   + "Failed to execute the SQL statement");
					}
					throw new OSCSQLException(null, new OSCMessage("04010202") );
				}
				break;
			case STORED_PROC:
				if (sql.length()<4 || !"call".equalsIgnoreCase(sql.substring(0, 4))) {
					if (DAConst.isLogEnabled() || DAConst.isTraceEnabled()) {
						DAConst.errorLogTrace(className, methodName, "SQL statement does not match the method invoked.\n" 
								         + "Failed to execute the SQL statement");
					}
					throw new OSCSQLException(null, new OSCMessage("04010202") );
				};
				break;
			default:
				if (DAConst.isLogEnabled() || DAConst.isTraceEnabled()) {
					DAConst.errorLogTrace(className, methodName, "SQL statement is wrong. It is not one of: " +
							              "SELECT, not-SELECT, stored procedure.." 
							         	  + "\nFailed to execute the SQL statement");
				}
				// An unknown type only logs and returns false, so callers must check the result.
				return false;
		}
		return true;
	}

	/**
	 * method to parse Object[] to string
	 * @param array Object[]
	 * @return String
	 */
	protected String getArrayString(Object[] array) {
		StringBuffer strBuffer = new StringBuffer();
		if (array == null)
			return "";
		for (int i = 0; i < array.length; i++) {
			if(array[i] instanceof byte[]) {
			    byte[] array2 = (byte[])array[i];
				strBuffer.append(Arrays.toString(array2));
			}
			else
				strBuffer.append(String.valueOf(array[i]));
			strBuffer.append("; ");
		}
		return strBuffer.toString();
	}

	/**
	 * @return Returns the isInFactory.
	 */
	synchronized protected boolean isInFactory() {
		return isInFactory;
	}
	/**
	 * @param isInFactory The isInFactory to set.
	 */
	synchronized protected void setInFactory(boolean isInFactory) {
		this.isInFactory = isInFactory;
	}
	
	
	/**
	 * Created lazily; the live list is returned, so callers see later additions.
	 */
	public List getWarnings() {
		if (warnings == null) {
			warnings = new ArrayList();
		}
		
		return warnings;
	}

	public void addWarning(OSCMessage warning) {
		if (warnings == null) {
			warnings = new ArrayList();
		}
		// The newest warning goes first.
		warnings.add(0, warning);
	}
	
	/**
	 * Leaves an empty, non-null list either way.
	 */
	void clearWarnings() {
		if (warnings == null) {
			warnings = new ArrayList();
		} else {
			warnings.clear();
		}
	}
}
