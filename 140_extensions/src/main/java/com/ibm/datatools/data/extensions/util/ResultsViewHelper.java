/*
 * Runs one SQL statement over a JDBC connection and reports its progress, result rows and warnings
 * in the SQL results view. The constructor stores the statement, connection and labels. Every
 * message and status update goes through one operation command: either the one passed to
 * setOperationCommand, or one created lazily the first time it is needed. runReturnAllQuery does
 * the work on the calling thread, and runQueryAsJob runs that same method in a background job. Any
 * setters should be called before running, because the first message fixes which command is used.
 */
package com.ibm.datatools.data.extensions.util;

import com.ibm.datatools.data.extensions.Messages;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;

/**
 * This class helps to execute queries and display the results in Results View
 * 
 */

public class ResultsViewHelper {

    private String objectName = ""; //$NON-NLS-1$
    private String statementSource = ""; //$NON-NLS-1$
    private String profileName = ""; //$NON-NLS-1$
    private String databaseName = ""; //$NON-NLS-1$
    private String operationName = ""; //$NON-NLS-1$
    private Connection jdbcConnection = null;
    private OperationCommand command = null;
    /**
     * When false, showErrors only appends its message and leaves the status alone; the success
     * status in runReturnAllQuery is set either way.
     */
    private boolean updateOutputItemStatus = true;

    public ResultsViewHelper(String statementString, Connection connection, String profileName, String databaseName,
            String opName) {
        statementSource = statementString;
        jdbcConnection = connection;
        this.profileName = profileName;
        this.databaseName = databaseName;
        operationName = opName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setOperationCommand(OperationCommand oc) {
        command = oc;
    }

    public void setUpdateOutputItemStatus(boolean updateStatus) {
        this.updateOutputItemStatus = updateStatus;
    }
    
    /**
     * A command supplied earlier through setOperationCommand is reused as is; otherwise this
     * creates one and opens a new results view instance for it, once per helper.
     */
    private OperationCommand getOperationCommand() {
        if (command == null) {
            command = new OperationCommand(1, this.operationName, this.objectName,
                    this.profileName, this.databaseName);
            // open the command in a new result instance
            ResultsViewAPI.getInstance().createNewInstance(command, null);
        }

        return command;
    }
    
    private void showErrors(String messageText, int newStatus) {
        if(updateOutputItemStatus){
            ResultsViewAPI.getInstance().updateStatus(getOperationCommand(), newStatus);
        }

        showStatusMessage(messageText);
    }
    
    private void showStatusMessage(String messageText) {
        ResultsViewAPI.getInstance().appendStatusMessage(getOperationCommand(), messageText);
    }
    
    /**
     * Shows the warning and all warnings chained to it
     * @param warning
     */
    private void showStatusMessage(SQLWarning warning) {
        // Prints the header message once, then the do-while follows getNextWarning so that every
        // chained warning gets its own SQLState line.
        if (warning != null) {
            String warningMessage = Messages.RETURN_ALL_WARNING_MSG_FOUND;
            showStatusMessage(warningMessage);

            do {
                showStatusMessage("SQLState=" + warning.getSQLState() + " " + warning.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
                warning = warning.getNextWarning();
            } while (warning != null);
        }
    }
    
    /**
     * Runs query and appends result set to results view 
     * 
     * @return  true if no exception is thrown during the execution of query
     */
    public boolean runReturnAllQuery() {
        Statement stmt = null;
        
        try {
            if (jdbcConnection != null) {

                this.showStatusMessage(Messages.RETURN_ALL_EXE_STARTING);

                // #################################################
                // Show the actual statement that will be executed.
                // #################################################
                this.showStatusMessage(statementSource);

                // The statement is closed in the finally block whether execution succeeds or
                // throws, and close failures are ignored.
                stmt = jdbcConnection.createStatement();
                stmt.execute(statementSource);
                ResultSet resultSet = stmt.getResultSet();

                // A statement that returns an update count yields a null result set, so only the
                // starting messages appear, the status is not changed, and the method still
                // returns true.
                if (resultSet != null) {
                    // The two zero limits passed below mean all rows are read and the display is
                    // not capped. Errors while reading rows are caught and reported inside
                    // appendResultToOutputView, so they never reach the catch here.
                    this.showStatusMessage(Messages.RETURN_ALL_EXE_SUCCESSFUL);

                    // ############################################
                    // Append rows to the output view
                    // ############################################
                    ExtensionsUtility.appendResultToOutputView(this.getOperationCommand(), resultSet, 0, 0);

                    // ############################################
                    // Show the SQLWarning message, if any
                    // ############################################
                    SQLWarning rsWarningMsgs = resultSet.getWarnings();
                    // Warnings are checked only after all rows have been read, so warnings raised
                    // while fetching rows are included.
                    if (rsWarningMsgs != null) {
                        this.showErrors(Messages.RETURN_ALL_WARNING_ENCOUNTERED, 4);
                        this.showStatusMessage(rsWarningMsgs);
                    }
                    // This is set directly rather than through showErrors, so it applies even when
                    // updateOutputItemStatus is false.
                    ResultsViewAPI.getInstance().updateStatus(this.getOperationCommand(), 3);
                }
            }
            
        } catch (SQLException ex) {
            // A failure in execute, getResultSet or getWarnings is reported with status 6 (subject
            // to updateOutputItemStatus), and false is returned after the statement is closed.
            this.showErrors(ex.toString(), 6);
            return false;
        }
        finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (SQLException sqle) {
                // ignore 
            }
        }
        return true;
    }
    
    /**
     * Runs query as job thread
     * @return true if query execution is started 
     */
    public boolean runQueryAsJob() {
        // True only means a job was scheduled, not that the query succeeded. A null connection
        // schedules nothing and returns false.
        boolean executionOK = false;
        if (jdbcConnection != null) {
            // Create and launch the execution job
            Job job = new Job(Messages.RETURN_ALL_TITLE) {
                @Override
                protected IStatus run(IProgressMonitor monitor) {

                    // The boolean result is ignored and the job always reports OK, so query
                    // failures show only in the results view.
                    runReturnAllQuery();

                    return Status.OK_STATUS;
                }
            };
            job.setPriority(Job.SHORT);
            job.schedule();
            executionOK = true;
        }
        
        return executionOK;
    }

}
