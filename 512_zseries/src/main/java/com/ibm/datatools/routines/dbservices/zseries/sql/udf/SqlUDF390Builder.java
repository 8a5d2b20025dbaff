/*
 * Builds an SQL user-defined function on DB2 for z/OS by specializing the generic SQL
 * stored-procedure builder with function-specific drop DDL, comment command prefix and object type
 * name. run performs the build steps in a fixed order, reports any failure through the services
 * message list and buildFailed, then attempts to restore the schema and auto-commit settings.
 */
package com.ibm.datatools.routines.dbservices.zseries.sql.udf;

import com.ibm.datatools.routines.dbservices.makers.BasicSQLSPBuilder;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.datatools.routines.dbservices.makers.ExistingServerObjectException;
import com.ibm.datatools.routines.dbservices.zseries.ZseriesPlugin;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * SqlUDF390Builder builds an SQL UDF for z/OS.
 */
public class SqlUDF390Builder extends BasicSQLSPBuilder {

    /**
     * Creates a sql UDF builder using a given database connection.
     * @param aConInfo ConnectionInfo
     * @param aUDF DB2Routine
     * @throws Exception
     */
    public SqlUDF390Builder(ConnectionInfo aConInfo, DB2Routine aUDF) throws Exception {
        super(aConInfo, aUDF);
        routineType = "MSG_UDF";
    }

    protected String genDropDDL() {
        return genDropFunctionDDL(); 
    }

    protected String commentCommandRoot(){
        return "comment on specific function ";
    }

    protected String objectTypeName(){
        return "FUNCTION ";
    }

    public void run(){
        try {
            buildStarted();
            setAutoCommitToFalse();
            setCurrentSchema();
            // The existence check comes before creation, so an ExistingServerObjectException skips
            // createIt and goes straight to the failure path.
            checkItExistingInServer();
            createIt();
            buildCompleted();
        }
        catch (Exception e){
            // SQL, existing-object and build exceptions are expected failures; any other exception
            // also has its stack trace printed.
            if(!(e instanceof SQLException) && !(e instanceof ExistingServerObjectException) && !(e instanceof BuildException)){
                e.printStackTrace();
            }
            // A null or empty message is not posted, but buildFailed still runs.
            if(e.getMessage()!=null && e.getMessage().length()!=0){
                getServices().putMessage(5, e.getMessage());
            }
            buildFailed(e);
        }
        finally{
            try{
                // Runs after success or failure; if restoring the schema throws an SQLException,
                // restoreAutoCommit is skipped and the error is only logged.
                restoreCurrentSchema();
                restoreAutoCommit();
            }
            catch(SQLException sqle){
                ZseriesPlugin.getDefault().writeLog(4, 0, sqle.getMessage(), sqle);
            }
        }
    }
    
}
