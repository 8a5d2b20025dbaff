// Stand-in for org.eclipse.datatools.sqltools.sqleditor.result.SimpleSQLResultRunnable of the data tools platform's
// SQL editor: a job that runs work on a database connection and reports it as an operation of the SQL results view.
// Subclasses do the work in run; this keeps the connection, the progress monitor, the results view and the operation.
package org.eclipse.datatools.sqltools.sqleditor.result;

import java.sql.Connection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;

public abstract class SimpleSQLResultRunnable extends Job {

    public Connection _connection;
    protected IProgressMonitor _monitor;
    protected DatabaseIdentifier _databaseIdentifier;
    protected OperationCommand _operationCommand;
    protected OperationCommand _parentOperCommand;
    protected String _consumerName;
    protected ResultsViewAPI resultsViewAPI = ResultsViewAPI.getInstance();

    /**
     * @param con the connection to run on (may be set later with setConnection)
     * @param sql the statement text (the job's name)
     * @param closeCon whether the connection is closed when the job ends (the callers give false)
     * @param listener a listener of the results (none here)
     * @param parentMonitor the monitor of the job that started this one (not kept: nothing reads it)
     * @param databaseIdentifier the profile and database the work is reported under
     * @param configuration the launch configuration (none here)
     */
    public SimpleSQLResultRunnable(Connection con, String sql, boolean closeCon, Object listener, IProgressMonitor parentMonitor,
            DatabaseIdentifier databaseIdentifier, Object configuration) {
        super(sql == null ? "" : sql); //$NON-NLS-1$
        _connection = con;
        _databaseIdentifier = databaseIdentifier;
    }

    public void setConnection(Connection connection) {
        _connection = connection;
    }

    public Connection getConnection() {
        return _connection;
    }

    /** The results view's stop action of the operation: cancels this job. */
    protected Runnable getTerminateHandler() {
        return new Runnable() {
            public void run() {
                cancel();
            }
        };
    }

    /** The operation of the results view under which this one is shown. */
    public void setParentOperCommand(OperationCommand parentOperCommand) {
        _parentOperCommand = parentOperCommand;
    }

    public String getConsumerName() {
        return _consumerName;
    }

    public void setConsumerName(String consumerName) {
        _consumerName = consumerName;
    }

    /** The kind of the operation in the results view: an execution. */
    protected int getActionType() {
        return OperationCommand.ACTION_EXECUTE;
    }
}
