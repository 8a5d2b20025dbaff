/*
 * Carries the outcome of one catalog call: an int return code, an optional exception and message,
 * and a result object, alongside a Select bean, the Statement that produced the result, and
 * routine details such as specific name and WLM environment. Callers fill it through the setters
 * and read it back through the getters. close() releases the ResultSet, then the Statement, then
 * the Select bean, and finalize() repeats the same steps when the object is collected. The
 * Statement is closed only while a result is also set.
 */
package com.ibm.datatools.routines.dbservices.db.api;

import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.db.DataException;
import com.ibm.db.uibeans.Select;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;

/**
 * DBAPIResult - Container class used by DatabaseService to return result of DatabaseAPI calls.
 * This class also defines the return codes that represent the various error states that can occur
 * when generating DatabaseAPI calls.
 * 
 */
public class DBAPIResult {

	/**
	 * Codes step down by 4 from zero: OKAY is 0 and each error code is negative.
	 */
	public static final int OKAY = 0;

	public static final int CONNECTION_NULL = -4;

	public static final int CONNECTION_CLOSED = -8;

	public static final int SQLEXCEPTION_THROWN = -12;

	public static final int DRIVER_NOT_FOUND = -16;

	public static final int OTHER_EXCEPTION = -20;

	public static final int UDF_TYPE_NOT_SUPPORTED = -24;

	public static final int TABLE_NAME_NULL = -28;
	
	public static final int SCHEMA_NAME_NULL = -32;

	/**
	 * An int field starts at 0, so a result whose code is never set reads as OKAY.
	 */
	protected int returnCode;

	protected Exception exceptionCode = null;

	/**
	 * Held as a plain Object; close() and finalize() close it only when it is a
	 * java.sql.ResultSet.
	 */
	protected Object result;

	/**
	 * Typed as Object; only an instance of Select is ever closed by this class.
	 */
	protected Object selectBean = null;
	
	protected String errorMessage = null;
	
	protected String specificName;
	
	protected String wlmEnvironment;
	
	/**
	 * Closed only inside the result != null branch, right after the ResultSet, so it is released
	 * together with the result.
	 */
	protected Statement statement;
	
	protected String timestamp;

	/**
	 * Runs when the object is collected. Nothing here is caught, so an exception from closing the
	 * ResultSet or Statement leaves the later closes and super.finalize() unrun.
	 */
	protected void finalize() throws Throwable {
		if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "finalize()");
		}
		if (result != null) {
			if (result instanceof ResultSet) {
				ResultSet tempResult = (ResultSet) result;

				if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
					DbservicesPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "finalize()", "\n\nClosing resultset . . .\ntempResult = {0}\n", new Object[]{tempResult});
				}
				tempResult.close();
			}

			if(statement != null) {
				if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
					DbservicesPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "finalize()", "\n\nClosing statement . . .\nstatement = {0}\n", new Object[]{statement});
				}
				statement.close();
			}
		}

		if (selectBean != null && selectBean instanceof Select) {
			Select tempResult = (Select) selectBean;

			if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
				DbservicesPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "finalize()", "\n\nClosing select bean . . .\ntempResult = {0}\n", new Object[]{tempResult});
			}
			tempResult.close();
		}

		super.finalize();
	}
	
	/**
	 * Releases only the Select bean and, unlike close(), passes its DataException on to the
	 * caller.
	 */
	public void closeBean() throws DataException {
		if (selectBean != null && selectBean instanceof Select) {
			Select tempResult = (Select) selectBean;
 
			if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
				DbservicesPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "closeBean()", "\n\nClosing select bean . . .\ntempResult = {0}\n", new Object[]{tempResult});
			}
			tempResult.close();
		}
	}

	/**
	 * The ResultSet is closed before its Statement. A SQLException from either propagates and
	 * skips the bean step, while a DataException from the bean is absorbed.
	 */
	public void close() throws SQLException {
		if (result != null) {
			if (result instanceof ResultSet) {
				ResultSet tempResult = (ResultSet) result;

				if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
					DbservicesPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "close()", "\n\nClosing resultset . . .\ntempResult = {0}\n", new Object[]{tempResult});
				}
				tempResult.close();
			}

			if(statement != null) {
				if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
					DbservicesPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "close()", "\n\nClosing statement . . .\nstatement = {0}\n", new Object[]{statement});
				}
				statement.close();
			}
		}

		if (selectBean != null && selectBean instanceof Select) {
			Select tempResult = (Select) selectBean;

			// The empty catch makes a failing bean close silent, so close() only ever throws
			// SQLException.
			try {
				if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
					DbservicesPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "close()", "\n\nClosing select bean . . .\ntempResult = {0}\n", new Object[]{tempResult});
				}
				tempResult.close();
			} catch (DataException de) {}

		}
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String aMessage) {
		this.errorMessage = aMessage;
	}

	public Exception getExceptionCode() {
		return exceptionCode;
	}

	public void setExceptionCode(Exception anExceptionCode) {
		this.exceptionCode = anExceptionCode;
	}

	public Object getSelectBean() {
		return selectBean;
	}

	public void setSelectBean(Object aBean) {
		this.selectBean = aBean;
	}

	public void setSpecificName(String aName) {
		this.specificName = aName;
	}

	public String getSpecificName() {
		return this.specificName;
	}

	public void setWLMEnvironment(String wlm) {
		this.wlmEnvironment = wlm;
	}

	public String getWLMEnvironment() {
		return this.wlmEnvironment;
	}

	public int getReturnCode() {
		return returnCode;
	}

	/**
	 * Expected to be OKAY or one of the negative constants above.
	 */
	public void setReturnCode(int aReturnCode) {
		returnCode = aReturnCode;
	}

	public void setStatement(Statement aStatement) {
		statement = aStatement;
	}

	public Object getResult() {
		return result;
	}

	public void setResult(Object aResult) {
		result = aResult;
	}

	public void setServerTimestamp(String aTimestamp) {
		timestamp = aTimestamp;
	}

}
