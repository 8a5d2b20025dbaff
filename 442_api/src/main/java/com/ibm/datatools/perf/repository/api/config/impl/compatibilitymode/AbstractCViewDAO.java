/*
 * Base DAO that opens one JDBC cursor over a compatibility view and lets callers read it row by
 * row. A caller first uses one of the four read methods, then `nextEntry` and the getters, then
 * `close`. Each read method refuses to run once `resultSet` is set. On SQLCODE -204 each read
 * method builds the missing view and retries once through `createViewAndExecuteQuery`. Subclasses
 * supply the qualified view name, the tracer and the schema, and `fillPstmtWithParameters` binds
 * positional parameters for every query form.
 */
package com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.impl.Activator;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public abstract class AbstractCViewDAO implements ICompatibilityViewDAO {
	
	/**
	 * Cursor shared by every read method and getter; non-null means initialized, so read methods
	 * reject it and getters require it. `close` does not reset it, so a closed instance still
	 * rejects a new read.
	 */
	private ResultSet resultSet = null;
	/**
	 * Statement that owns `resultSet`; replaced together with it on a retry and closed together
	 * with it in `close`.
	 */
	private PreparedStatement pstmt = null;
	
	/**
	 * Recovery path after a -204 failure: creates the needed views, then prepares and runs the
	 * same query once more. A failure here is not retried again; it surfaces as an
	 * `RSConfigException`.
	 */
	private void createViewAndExecuteQuery(Connection conn, String query,
			Object[] params, int[] paramTypes) throws RSConfigException {		
		try {
			CompatibilityViewsBuilder builder = new CompatibilityViewsBuilder();
			// The setup view is created on its own; the `_MT_VIEW` view is refused; any other view
			// name triggers creation of the full set.
			if (this.getCompatViewName().equals("DB2PM.CV5000_PE_SETUP")) {
				builder.createView(conn, "DB2PM.CV5000_PE_SETUP");
			} else if (this.getCompatViewName().equals("DB2PM.CV5000_MT_VIEW")) {
				//the _MT_VIEW compat view is not created on the fly
				throw new RSConfigException(Activator.getBundleID(), RSApiMessageId.CDPMA1159E_COMPATIBILITY_VIEW_READING_FAILED, this.getCompatViewName());
			} else {
				builder.createViews(conn);				
			}
			
			if (getSchemaName() != null) {
				//if schema is know then create instance compat views
				builder.createOrRefreshInstanceViews(conn, getSchemaName());
			}
			
			// The failed first attempt may have left a prepared statement in `pstmt`, so it is
			// closed before being overwritten.
			if (resultSet != null) {
				JDBCUtilities.closeSQLObjectSafely(resultSet);
			}
			if (pstmt != null) {
				JDBCUtilities.closeSQLObjectSafely(pstmt);				
			}
			
			pstmt = conn.prepareStatement(query);
			fillPstmtWithParameters(pstmt, params, paramTypes);
			resultSet = pstmt.executeQuery();
		} catch (SQLException e2) {
			getTracer().trace(IRsApiTracer.TraceLevel.DEBUG, "Couldn't read compatibility view " + getCompatViewName(), e2);//$NON-NLS-1$
			// Keeps the DAO uninitialized after a failure, so the caller may call a read method
			// again.
			resultSet = null;
			//SQLCODE -551: missing privilege
			if (e2.getErrorCode() == -551) {
				throw new RSConfigException(e2, Activator.getBundleID(), RSApiMessageId.CDPMA1169E_RSCON_READ_VIEW_PRIVILEGE_MISSING, getCompatViewName());
			} else {
				throw new RSConfigException(e2, Activator.getBundleID(), RSApiMessageId.CDPMA1159E_COMPATIBILITY_VIEW_READING_FAILED, getCompatViewName());				
			}
		}
	}
	
	@Override
	public void readWholeView(Connection conn) throws RSConfigException, IllegalStateException {
		if (resultSet != null) {
			throw new IllegalStateException("View is already initialized");
		}
		try {						
			pstmt = conn.prepareStatement("select * from " + getCompatViewName());
			resultSet = pstmt.executeQuery();
		} catch (SQLException e) {
			// -204 reports that the named object does not exist; only this code leads to view
			// creation, while -551 and all others end the call with an exception.
			if (e.getErrorCode() == -204) {
				//view doesn't exists -> create it on the fly				
				createViewAndExecuteQuery(conn, "select * from " + getCompatViewName(), null, null);
			} else if (e.getErrorCode() == -551) {
				throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1169E_RSCON_READ_VIEW_PRIVILEGE_MISSING, getCompatViewName());					
			} else {
				getTracer().trace(IRsApiTracer.TraceLevel.DEBUG, "Couldn't read compatibility view " + getCompatViewName(), e);
				resultSet = null;
				throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1159E_COMPATIBILITY_VIEW_READING_FAILED, getCompatViewName());
			}					
		}
	}
			
	@Override
	public void readWholeViewWithSpecialQuery(Connection conn, String query, Object[] params, int[] paramTypes)			
			throws RSConfigException, IllegalStateException
	{		
		if (resultSet != null) {
			throw new IllegalStateException("View is already initialized");
		}
		try {						
			pstmt = conn.prepareStatement(query);
			fillPstmtWithParameters(pstmt, params, paramTypes);
			resultSet = pstmt.executeQuery();				
		} catch (SQLException e) {
			if (e.getErrorCode() == -204) {
				//view doesn't exists - create it on the fly							
				createViewAndExecuteQuery(conn, query, params, paramTypes);
			} else if (e.getErrorCode() == -551) {
				throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1169E_RSCON_READ_VIEW_PRIVILEGE_MISSING, getCompatViewName());					
			} else {
				getTracer().trace(IRsApiTracer.TraceLevel.DEBUG, "Couldn't read compatibility view " + getCompatViewName(), e);
				resultSet = null;
				throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1159E_COMPATIBILITY_VIEW_READING_FAILED, getCompatViewName());
			}					
		}
	}
	
	@Override
	public void readViewWithFilter(Connection conn, String whereClause, Object[] params, int[] paramTypes) 
				throws RSConfigException, IllegalArgumentException, IllegalStateException			
	{		
		if (resultSet != null) {
			throw new IllegalStateException("View is already initialized");
		}
		try {						
			pstmt = conn.prepareStatement("select * from " + getCompatViewName() + " WHERE " + whereClause);
			fillPstmtWithParameters(pstmt, params, paramTypes);
			resultSet = pstmt.executeQuery();
		} catch (SQLException e) {
			if (e.getErrorCode() == -204) {
				//view doesn't exists -> create it on the fly
				createViewAndExecuteQuery(conn, "select * from " + getCompatViewName() + " WHERE " + whereClause, params, paramTypes);	
			} else if (e.getErrorCode() == -551) {
				throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1169E_RSCON_READ_VIEW_PRIVILEGE_MISSING, getCompatViewName());					
			} else {
				getTracer().trace(IRsApiTracer.TraceLevel.DEBUG, "Couldn't read compatibility view " + getCompatViewName(), e);
				resultSet = null;
				throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1159E_COMPATIBILITY_VIEW_READING_FAILED, getCompatViewName());				
			}					
		}
	}
	
	/**
	 * Subclass entry point for custom queries; a null or empty query fails with
	 * `IllegalArgumentException` before the connection is used.
	 */
	protected void executeSpecialQuery(Connection conn, String query, Object[] params, int[] paramTypes)
			throws RSConfigException, IllegalStateException, IllegalArgumentException	
	{	
		if (resultSet != null) {
			throw new IllegalStateException("View is already initialized");
		}
		if (query == null || query.length() == 0) {
			throw new IllegalArgumentException("Query not specified");
		}
		
		getTracer().trace(IRsApiTracer.TraceLevel.DEBUG, "Executing special query for compatibility view: " + query);
		try {						
			pstmt = conn.prepareStatement(query);
			fillPstmtWithParameters(pstmt, params, paramTypes);
			resultSet = pstmt.executeQuery();							
		} catch (SQLException e) {
			if (e.getErrorCode() == -204) {
				//view doesn't exists -> create it on the fly
				createViewAndExecuteQuery(conn, query,
						params, paramTypes);
			} else if (e.getErrorCode() == -551) {
				throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1169E_RSCON_READ_VIEW_PRIVILEGE_MISSING, getCompatViewName());					
			} else {
				getTracer().trace(IRsApiTracer.TraceLevel.DEBUG, "Couldn't read compatibility view " + getCompatViewName(), e);
				resultSet = null;
				throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1159E_COMPATIBILITY_VIEW_READING_FAILED, getCompatViewName());
			}					
		}				
	}

	@Override
	public boolean nextEntry() throws RSConfigException,
			IllegalStateException 
	{
		try {
			return resultSet.next();
		} catch (SQLException e) {
			getTracer().trace(IRsApiTracer.TraceLevel.DEBUG, "Couldn't read compatibility view " + getCompatViewName(), e);
			throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1159E_COMPATIBILITY_VIEW_READING_FAILED, getCompatViewName());			
		}
	}
	
	@Override
	public Object getValue(String columnName)
			throws RSConfigException, IllegalStateException {
		if (resultSet == null) {
			throw new IllegalStateException("DAO not initialized.");
		}
		
		try {
			Object obj = resultSet.getObject(columnName);
			return !resultSet.wasNull() ? obj : null;
		} catch (SQLException e) {
			getTracer().trace(IRsApiTracer.TraceLevel.DEBUG, "Couldn't read compatibility view " + getCompatViewName(), e);
			throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1159E_COMPATIBILITY_VIEW_READING_FAILED, getCompatViewName());
		}
	}
	
	
	@Override
	public String getClobValue(String columnName)
			throws RSConfigException, IllegalStateException {
		if (resultSet == null) {
			throw new IllegalStateException("DAO not initialized.");
		}
		
		try {
			String obj = resultSet.getString(columnName);
			return !resultSet.wasNull() ? obj : null;
		} catch (SQLException e) {
			getTracer().trace(IRsApiTracer.TraceLevel.DEBUG, "Couldn't read compatibility view " + getCompatViewName(), e);
			throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1159E_COMPATIBILITY_VIEW_READING_FAILED, getCompatViewName());
		}
	}

	@Override
	public Object getValue(Integer columnIndex)
			throws RSConfigException, IllegalStateException {
		if (resultSet == null) {
			throw new IllegalStateException("DAO not initialized.");
		}
		
		try {
			Object obj = resultSet.getObject(columnIndex.intValue());
			return !resultSet.wasNull() ? obj : null;
		} catch (SQLException e) {
			getTracer().trace(IRsApiTracer.TraceLevel.DEBUG, "Couldn't read compatibility view " + getCompatViewName(), e);
			throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1159E_COMPATIBILITY_VIEW_READING_FAILED, getCompatViewName());
		}
	}

	@Override
	public String getClobValue(Integer columnIndex)
			throws RSConfigException, IllegalStateException {
		if (resultSet == null) {
			throw new IllegalStateException("DAO not initialized.");
		}
		
		try {
			String obj = resultSet.getString(columnIndex.intValue());
			return !resultSet.wasNull() ? obj : null;
		} catch (SQLException e) {
			getTracer().trace(IRsApiTracer.TraceLevel.DEBUG, "Couldn't read compatibility view " + getCompatViewName(), e);
			throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1159E_COMPATIBILITY_VIEW_READING_FAILED, getCompatViewName());
		}
	}

	@Override
	public Double getDoubleValue(String columnName) throws RSConfigException {
		if (resultSet == null) {
			throw new IllegalStateException("DAO not initialized.");
		}
		
		try {
			Double obj = resultSet.getDouble(columnName);
			return !resultSet.wasNull() ? obj : null;
		} catch (SQLException e) {
			getTracer().trace(IRsApiTracer.TraceLevel.DEBUG, "Couldn't read compatibility view " + getCompatViewName(), e);
			throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1159E_COMPATIBILITY_VIEW_READING_FAILED, getCompatViewName());
		}
	}
	
	@Override
	public Double getDoubleValue(int columnIndex) throws RSConfigException {
		if (resultSet == null) {
			throw new IllegalStateException("DAO not initialized.");
		}
		
		try {
			Double obj = resultSet.getDouble(columnIndex);
			return !resultSet.wasNull() ? obj : null;
		} catch (SQLException e) {
			getTracer().trace(IRsApiTracer.TraceLevel.DEBUG, "Couldn't read compatibility view " + getCompatViewName(), e);
			throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1159E_COMPATIBILITY_VIEW_READING_FAILED, getCompatViewName());
		}
	}


	
	@Override
	public byte[] getBytes(String columnName)
			throws RSConfigException, IllegalStateException {
		if (resultSet == null) {
			throw new IllegalStateException("DAO not initialized.");
		}
		
		try {
			byte[] obj = resultSet.getBytes(columnName);
			return !resultSet.wasNull() ? obj : null;
		} catch (SQLException e) {
			getTracer().trace(IRsApiTracer.TraceLevel.DEBUG, "Couldn't read compatibility view " + getCompatViewName(), e);
			throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1159E_COMPATIBILITY_VIEW_READING_FAILED, getCompatViewName());
		}
	}
	
	@Override
	public void close() throws RSConfigException, IllegalStateException {
		if (resultSet == null && System.getProperty("dev.mode") != null) {
			// we are running in dev mode, thus throw exception in case dao was not initialized
			throw new IllegalStateException("DAO not initialized.");
		} else {
			//it is OK to close DAO which wasn't initialized in official mode.
			//it is just tolerance
			
			//but during development we need the check (-Ddev.mode=true)
			//in order to detect possible issues
		}

		JDBCUtilities.closeSQLObjectSafely(resultSet);
		JDBCUtilities.closeSQLObjectSafely(pstmt);
	}	
	
	/**
	 * Qualified view name used in every query and every error message.
	 */
	protected abstract String getCompatViewName();
	protected abstract RsApiTracer getTracer();
	
	@Override
	public abstract void setSchemaName(String schemaName) throws UnsupportedOperationException;
	
	@Override
	public abstract String getSchemaName();
	
	/**
	 * Binds `params[i]` at JDBC index i+1 according to `paramTypes[i]`: 0 binds a String, 1 an
	 * Integer, 2 a Timestamp. Unknown codes are skipped without advancing `counter`, so `params`
	 * must list values only for recognized codes, in order. Example: paramTypes {2, 1}, params
	 * {ts, 7} give setTimestamp(1, ts) and setInt(2, 7). A null or empty `paramTypes` binds
	 * nothing and ignores `params`. A wrong value type throws `ClassCastException`, and a short
	 * `params` throws `ArrayIndexOutOfBoundsException`.
	 */
	private void fillPstmtWithParameters(PreparedStatement pstmtObjectToInitialize,
			Object[] params, int[] paramTypes) throws SQLException {
		if (paramTypes == null || paramTypes.length == 0) {
			return;
		}
		
		int counter = 1;		
		for (int paramType : paramTypes) {
			switch (paramType) {
			case 0:
				pstmtObjectToInitialize.setString(counter, (String) params[counter-1]);
				getTracer().trace(IRsApiTracer.TraceLevel.DEBUG, "Parametrizing pstmt with String: " + params[counter-1]);
				counter++;
				break;
			case 1:
				pstmtObjectToInitialize.setInt(counter, (Integer) params[counter-1]);
				getTracer().trace(IRsApiTracer.TraceLevel.DEBUG, "Parametrizing pstmt with Integer: " + params[counter-1]);
				counter++;
				break;
			case 2:
				pstmtObjectToInitialize.setTimestamp(counter, (Timestamp) params[counter-1]);		
				getTracer().trace(IRsApiTracer.TraceLevel.DEBUG, "Parametrizing pstmt with Timestamp: " + params[counter-1]);
				counter++;
				break;
			default:
				//we will ignore any other type
				break;
			}
		}		
	}	
}
