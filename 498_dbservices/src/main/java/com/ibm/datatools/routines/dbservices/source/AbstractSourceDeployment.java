package com.ibm.datatools.routines.dbservices.source;

import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.text.MessageFormat;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.osgi.util.NLS;

/**
 * Base for source deployers: deploy() stores the configuration, shared connection and monitor in
 * fields, then runs initializeContext, executeStatement and restoreContext in that order. Because
 * of that per-call state, one instance must not run two deployments at once.
 */
public abstract class AbstractSourceDeployment implements ISourceDeployment {

	private final static String SET = "SET {0}"; //$NON-NLS-1$
	
	protected final static String BLANK = ""; //$NON-NLS-1$
	protected IDeploymentConfiguration configuration;
	protected Connection connection;
	protected IProgressMonitor monitor;
	/**
	 * success, warningMessages and errorMessages are never reset by deploy(), so a reused instance
	 * carries warnings and a false success into the next run unless a subclass clears them.
	 */
	protected boolean success = true;
	protected String warningMessages = null;
	protected String errorMessages = null;

	protected class DeploymentExecution implements IDeploymentExecution {
		private boolean status;
		private String warningMessages;
		private String errorMessages;
		private String executionMessages;			

		public DeploymentExecution (boolean status, String warningMessages, String errorMessages, String executionMessages) {
			this.status = status;
			this.warningMessages = warningMessages;
			this.errorMessages = errorMessages;
			this.executionMessages = executionMessages;
		}
		
		/* (non-Javadoc)
		 * @see com.ibm.datatools.routines.dbservices.source.ISourceDeployment.IDeploymentExecution#getExecutionStatus()
		 */
		public IStatus getExecutionStatus() {
			// A failed deployment is reported as CANCEL_STATUS, not as an error status, so callers
			// cannot tell a failure from a user cancel by severity alone.
			return status ? Status.OK_STATUS : Status.CANCEL_STATUS;
		}

		/* (non-Javadoc)
		 * @see com.ibm.datatools.routines.dbservices.source.ISourceDeployment.IDeploymentExecution#getExecutionErrorMessages()
		 */
		public String getExecutionErrorMessages() {
			return errorMessages;

		}

		/* (non-Javadoc)
		 * @see com.ibm.datatools.routines.dbservices.source.ISourceDeployment.IDeploymentExecution#getExecutionMessages()
		 */
		public String getExecutionMessages() {
			String type = null;
			// The routine counts as a stored procedure when its EClass is Procedure or a subtype;
			// anything else is labelled a UDF.
			if (SQLRoutinesPackage.eINSTANCE.getProcedure().isSuperTypeOf(configuration.getRoutine().eClass())) {
				type = DbServicesMessages.MSG_STORED_PROC;
			} else {
				type = DbServicesMessages.MSG_UDF;
			}
			String message = status ? DbServicesMessages.MSG_INFO_13 : DbServicesMessages.MSG_INFO_47;
			message = NLS.bind(message, new String[] { type, configuration.getRoutine().getName() });
			
			// Extra execution text is fenced with "***" lines only when it is non-empty.
			if (executionMessages != null && !executionMessages.equals("")) {
				message += "\n***";
				message += executionMessages;				
				message += "\n***";
			}
			return message;		
		}

		/**
		 * Returns the execution warning messages.
		 * 
		 * @return The execution warning messages.
		 */
		/* (non-Javadoc)
		 * @see com.ibm.datatools.routines.dbservices.source.ISourceDeployment.IDeploymentExecution#getExecutionWarningMessages()
		 */
		public String getExecutionWarningMessages() {
			return warningMessages;
		}
	};
	
	/**
	 * Performs any steps necessary to execute the deployment command.
	 * @throws SQLException 
	 * 
	 */
	protected abstract void initializeContext() throws SQLException;

	/**
	 * Performs any cleanup necessary after execution of the deployment command.
	 * @throws SQLException 
	 * 
	 */
	protected abstract void restoreContext() throws SQLException;

	/**
	 * Executes the deployment statement.
	 * @throws SQLException 
	 */
	protected abstract IDeploymentExecution executeStatement() throws SQLException;

	
	/**
	 * Annotate any errors to the result.
	 * 
	 * @param e The SQLException.
	 * @return The error annotation text.
	 * @throws SQLException
	 */
	protected String showErrors (SQLException e) throws SQLException {
		
		int errcode = e.getErrorCode();
		StringBuffer sb = null;
		StringBuffer result = new StringBuffer();
		String routine = null;
		
		if (SQLRoutinesPackage.eINSTANCE.getProcedure().isSuperTypeOf(configuration.getRoutine().eClass())) {
			routine = DbServicesMessages.MSG_STORED_PROC;
		} else {
			routine = DbServicesMessages.MSG_UDF;
		}

		// Walks the chained SQLExceptions and stops at the first one whose error code is 0, so a
		// chain that starts with code 0 yields an empty string.
		while (errcode != 0 && e != null) {
			String sqlstate = e.getSQLState();
			sb = new StringBuffer();
			sb.append("\n\n***\n");
			sb.append(e.getMessage());
			sb.append("\n---");
			sb.append("\nSQLCODE: ").append(Integer.toString(errcode)).append(", SQLSTATE: ").append(sqlstate);
			sb.append("\n***");
			Object[] subs = new Object[] {
					routine,
					sb.toString()
			};
			
			String showResult = NLS.bind(DbServicesMessages.MSG_ERROR_65, subs);
			// Drops the last character of each bound message so the entries join without the
			// template's trailing character.
			result.append(showResult.substring(0, showResult.length() - 1));
			e = e.getNextException();
			if (e != null)
				errcode = e.getErrorCode();
		}
		return result.toString();
	}

	/**
	 * Annotates any warnings to the result.
	 * @param warnings The existing warning messages.
	 * @param statement The execution statement
	 * @return The warning message, or null if the statement has no warnings.
	 * @throws SQLException
	 */
	protected String showWarnings(String warnings, Statement statement) throws SQLException {
		StringBuffer sb = new StringBuffer (warnings != null ? warnings : BLANK);
		SQLWarning w = statement.getWarnings();
		// Returns null whenever the statement has no warnings, even if earlier warnings were
		// passed in, so callers replace rather than keep the prior text.
		if (w != null) {
			for (; w != null; w = w.getNextWarning()) {
				sb.append("\n---");
				sb.append("\nSQLCode = ").append(w.getErrorCode()). append(" - ").append(w.getMessage()).append("\n");
				sb.append("\n---");
			}
		} else {
			return null;
		}
		if (sb != null && sb.length() > 0) {
			Object[] subs = new Object[] {
					DbServicesMessages.MSG_STORED_PROC,
					sb.toString()
			};
			
			// Always labels warnings as a stored procedure, unlike showErrors, which checks the
			// routine type.
			return NLS.bind(DbServicesMessages.MSG_ERROR_65, subs);
		} else {
			return null;
		}
	}

	/**
	 * Runs the provided query on the database.
	 * @param sql The SQL query to execute.
	 * @throws SQLException 
	 */
	protected void executeQuery (String sql) throws SQLException {
	    
	    try {
	    	JdbcUtil.executeUpdateSQL(connection, sql);
	    } catch (SQLException e) {
	    	DbservicesPlugin.getPlugin().writeLog(IStatus.ERROR, 0, e.getMessage(), e);    		    			
	    	throw e;
	    }	    
	}

	/**
	 * Runs a query and returns the first result value.
	 * @param sql The query statement to run.
	 * @return The first value in the result or null if the query did not return a result.
	 * @throws SQLException 
	 */
	protected String executeResultQuery (String sql) throws SQLException {
	    
	    Statement statement = null;
	    ResultSet rs = null;
	    String result = null; 
	    
	    try {
	        statement = connection.createStatement();
	        rs = statement.executeQuery(sql);
	        // Only the first column of the first row is read; an empty result gives null.
	        if (rs.next()) {
	        	result = rs.getString(1);
	        }  
	    } catch (SQLException e) {
	    	DbservicesPlugin.getPlugin().writeLog(IStatus.ERROR, 0, e.getMessage(), e);    		    			
	    	throw e;
	    } finally {
	        // Only the statement is closed; the result set is left for the driver to close along
	        // with it.
	        if (statement != null) {
	            try {
	                statement.close();
	            } catch (SQLException e) {
	            	DbservicesPlugin.getPlugin().writeLog(IStatus.ERROR, 0, e.getMessage(), e);    		    			
	                throw e;
	            }
	        }
	    }
    
	    return result;
	}
	


	/**
	 * Runs the provided query and returns the result.
	 * @param statement The query to run. 
	 * @return The result of the query.
	 * @throws SQLException The exception occurring if there is a problem running the query.
	 */
	protected String initializeCurrent (String statement) throws SQLException {
		return executeResultQuery(statement);
	}

	/**
	 * Sets a temporary value for a server setting. 
	 * @param statement The statement to run to set the settings.
	 * @param identifier The temporary value to set.
	 * @throws SQLException 
	 */
	protected void setTemporary (String statement, String identifier) throws SQLException {
   		// Nests two formats: for example, statement "CURRENT SCHEMA = {0}" with identifier "ABC"
   		// runs "SET CURRENT SCHEMA = ABC". The identifier is inserted unquoted.
   		executeQuery (MessageFormat.format(SET, MessageFormat.format(statement, identifier)));
	}
	
	/**
	 * Formats the statement with the temporary value for a server setting.
	 * @param statement The statement pattern.
	 * @param identifier The temporary value to insert.
	 * @return The formatted statement.
	 */
	protected String initializeTemporary(String statement, String identifier) {
	    return MessageFormat.format(statement, identifier);
   	}
	
	protected IDeploymentExecution executeSimpleStatement() throws SQLException {
		Statement statement = null;
	    try {
	        
	        statement = connection.createStatement();
	        
	        // Execute the DDL	        
	        int result = statement.executeUpdate(configuration.getDDLText());
	        // executeUpdate returns 0 for DDL, so any other count is treated as a failure.
	        success = (result == 0);
	    } catch (SQLException e) {	    	
	    	success = false;
	    	errorMessages = showErrors(e);
	    } finally {
        	// Warnings are collected in finally so they are kept even when the DDL throws. The
        	// statement may be null here if createStatement failed.
	    	if (statement != null) {
	    		warningMessages = showWarnings(warningMessages, statement);
	    		statement.close();
	    	}
	    }

        return new DeploymentExecution(success, warningMessages, errorMessages, null);
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.dbservices.source.ISourceDeployment#deploy(com.ibm.datatools.routines.dbservices.source.ISourceDeployment.IDeploymentConfiguration, org.eclipse.core.runtime.IProgressMonitor)
	 */
	public IDeploymentExecution deploy(IDeploymentConfiguration configuration,
			IProgressMonitor monitor) {
		this.configuration = configuration;
		// The shared connection is used as is and is not closed here.
		this.connection = this.configuration.getConnectionInfo().getSharedConnection();
		this.monitor = monitor;

		IDeploymentExecution execution = null;
		try {
			try {
				initializeContext();
				execution = executeStatement();
			} finally {
				// restoreContext also runs when initializeContext or executeStatement throws, so
				// session settings changed on the shared connection are put back.
				restoreContext();
			}
		} catch (SQLException e) {
			// If the statement already produced a result and only restoreContext threw, that
			// result is returned; executeQuery has already logged the exception.
			if (execution == null) {
				return new ISourceDeployment.IDeploymentExecution() {
		
					public String getExecutionErrorMessages() {
						return BLANK;
					}
		
					public IStatus getExecutionStatus() {
						return Status.CANCEL_STATUS;
					}
		
					public String getExecutionMessages() {
						return e.getMessage();
					}
		
					/**
					 * Returns the execution warning messages.
					 * 
					 * @return The execution warning messages.
					 */
					/* (non-Javadoc)
					 * @see com.ibm.datatools.routines.dbservices.source.ISourceDeployment.IDeploymentExecution#getExecutionWarningMessages()
					 */
					public String getExecutionWarningMessages() {
						return BLANK;
					}
				};
			}
		}
		return execution;
	}
}
