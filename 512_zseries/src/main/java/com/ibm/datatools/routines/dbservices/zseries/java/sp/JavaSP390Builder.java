/*
 * Builder for the JavaSP390 path that runs the whole build sequence in run() and avoids dropping
 * an existing procedure when it can be altered. checkItExistingInServer sets myAlter, doDrop and
 * doDDL, which dropIt, genCreateDDL, createIt and printCreateCompleted then read, so it must run
 * before them, as it does in run(). An available ALTER statement skips the drop and runs the
 * ALTER. A changed signature drops and recreates. Otherwise both drop and create are skipped.
 */
package com.ibm.datatools.routines.dbservices.zseries.java.sp;

import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.datatools.routines.dbservices.makers.Builder;
import com.ibm.datatools.routines.dbservices.makers.OS390JSPAlter;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.SQLException;

import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class JavaSP390Builder extends Java390Builder
               implements Builder {
   
    /**
     * Stays null unless the procedure already exists in the database.
     */
    private OS390JSPAlter myAlter;
    /**
     * Both flags default to true, so a procedure not found on the server goes through the normal
     * drop and create steps.
     */
    private boolean doDrop = true;
    private boolean doDDL = true;
    
    public JavaSP390Builder(ConnectionInfo aConInfo, DB2Routine aSp) throws Exception {
        super(aConInfo,aSp);
      
    }
    
    
    protected void dropIt() throws SQLException, Exception {
        if ( doDrop )
          super.dropIt();
      }
    
    protected String genCreateDDL()  {
        String ddl = null;
        // A signature difference overrides any ALTER statement and forces the full qualified
        // CREATE.
        if ( myAlter == null )
            ddl = genCreateQualifiedDDL();  // build whole enchilada
        else {
            ddl =   myAlter.getAlterStmt();
            if ( myAlter.isSignatureDiff() )
            	ddl = genCreateQualifiedDDL();  // build whole enchilada
        }
        return ddl;
    }
    
    protected void createIt() throws SQLException, Exception {
        if ( doDDL )
            super.createIt();
    }
  
        
    protected void checkItExistingInServer()  throws SQLException, Exception {
        /*  Check if the routine exists in the database.
         */
        super.checkItExistingInServer();
       
        DB2Routine myRtn = (DB2Routine)buildObject;
        // The ALTER statement takes precedence: if it is non-empty, the signature check is not
        // reached.
        if ( isExistInDatabase ) {
            myAlter = new OS390JSPAlter(myRtn, myConnectionInfo, myCon);
            String alterstmt =   myAlter.getAlterStmt();
            if ( alterstmt != null && alterstmt.length() != 0 ) {
            	droppedFromDatabase = true;
	            doDrop = false;
	            doDDL = true;
            } else if  (myAlter.isSignatureDiff()) {
	            doDrop = true;
	            doDDL = true; 
            } else {
                doDrop = false;
                doDDL = false; 
            }
        }
        
    }
    
    protected void printCreateCompleted(boolean flag) {
        // When an ALTER was used, MSG_INFO_15 is reported on success and MSG_INFO_48 otherwise,
        // with routineType in substitution slot 1.
        if ( myAlter != null && myAlter.getAlterStmt() != null && myAlter.getAlterStmt().length() != 0 ) {
            msgsubs[1]=routineType;
            String msgno = flag? DbServicesMessages.MSG_INFO_15 : DbServicesMessages.MSG_INFO_48;
            getServices().putMessage(5,NLS.bind(msgno,msgsubs) );
        } else {
            super.printCreateCompleted(flag);
        }
    }
    
    /**
     * The connection settings are changed before any SQL, and the existence check runs before
     * dropIt because it sets the drop and DDL flags. The work directory is removed on both success
     * and failure. The finally restores schema, SQLID and autocommit, and ignores an SQLException
     * from them.
     */
    public void run() {
        DB2Routine buildObject = (DB2Routine)this.buildObject;
        boolean stacktraceprinted;
        try {
            buildStarted();
            setAutoCommitToFalse();
            setCurrentSQLID();
            setPossibleDeployCurrentSchema();
            createBuildForDebugTables();
            checkItExistingInServer();
            // Clean up
            dropIt();
            setupWorkDirectory();
            preCompileIt();
            compileIt();
            jarIt();
            installIt();
            createIt();
            removeWorkDirectory();
            buildCompleted();
        } catch (Exception e) {
            buildFailed = true;
            stacktraceprinted = false;
            // Unexpected exception types get a stack trace. SQLException and BuildException are
            // reported by message only, and if there is no message a trace is printed so that the
            // failure is still visible.
            if ( ! (e instanceof SQLException) && ! (e instanceof BuildException) ) {
               e.printStackTrace(System.err);
               stacktraceprinted = true;
            }
            if ( e.getMessage() != null )
                getServices().putMessage(5,e.getMessage());
            else if ( ! stacktraceprinted )
                e.printStackTrace(System.err);
            
            removeWorkDirectory();
            buildFailed(e);
        } finally {
            try {
                restorePossibleDeployCurrentSchema();
                restoreCurrentSQLID();  // no effect if current sqlid not set
                restoreAutoCommit();
            } catch (SQLException e) { }
        }
    }
    

    protected String getCollectionForCustomize() {
        DB2Routine myRtn = (DB2Routine) buildObject;
        
    	// Without extended options, the converted schema name is the collection. With options, a
    	// null or empty collection id becomes "NULLID".
    	if ( myRtn.getExtendedOptions() == null || myRtn.getExtendedOptions().isEmpty() || myRtn.getExtendedOptions().get(0) == null  ) {
    	    String schema = APIUtil.convertSchemaName( myRtn,getMyDelim(),getMyPlatf());
    	    return schema;
    	} 
    	String collid = ((DB2ExtendedOptions)myRtn.getExtendedOptions().get(0)).getColid();
    	if ( collid == null || collid.length() <= 0 || collid == "" )
    	   return "NULLID";   
    	else
    		return collid;
    	}
    
}
