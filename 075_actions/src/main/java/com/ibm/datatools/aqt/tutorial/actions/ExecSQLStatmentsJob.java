/*
 * Eclipse job that runs a fixed list of SQL statements, in order, on one Statement created from
 * the given connection, advancing the monitor one unit per statement. The first SQLException stops
 * the run. Error codes -601, -199 and -204 end it with an OK status; any other code is logged and
 * returned as an error status. The Statement is closed in every case, and the connection is left
 * open.
 */
package com.ibm.datatools.aqt.tutorial.actions;

import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.Job;

public class ExecSQLStatmentsJob
    extends Job
{

    private final Connection con;
    private final String[] statements;

    public ExecSQLStatmentsJob( String name, String[] statements, Connection connection ) {
        super( name );
        this.con = connection;
        this.statements = statements;

    }

    protected IStatus run( IProgressMonitor monitor ) {
        // Total work equals the statement count, so each successful statement adds one unit.
        monitor.beginTask( TutorialMessages.EXECUTING_SQL, this.statements.length );
        Statement stmt = null;
        try {
            stmt = this.con.createStatement();
            for( String statement : this.statements ) {
                stmt.executeUpdate( statement );
                monitor.worked( 1 );
            }
        } catch( SQLException e ) {
            int errorCode = e.getErrorCode();
            // The statements after the failing one are not run, even when the error code is
            // accepted as OK.
            if( errorCode == -601 || errorCode == -199 || errorCode == -204 ) {
                monitor.done();
                return ErrorHandler.createStatus( IStatus.OK, 0, "", null ); //$NON-NLS-1$
            }
            ErrorHandler.logWithStatusManager( e.getMessage(), e );
            return ErrorHandler.createStatus( e.getMessage(), e );
        } finally {
            if( stmt != null ) {
                try {
                    stmt.close();
                } catch( SQLException e ) {
                    // nothing more to do here
                }
            }
        }
        monitor.done();
        return ErrorHandler.createStatus( IStatus.OK, 0, "", null ); //$NON-NLS-1$
    }
}
