package com.ibm.datatools.routines.dbservices.zseries.sql.sp;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogProcedure;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.datatools.routines.dbservices.makers.ExistingServerObjectException;
import com.ibm.datatools.routines.dbservices.zseries.ZseriesPlugin;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

 /**
  * Builds an SQL stored procedure on a target server by binding a copy of the
  * routine's package from the source server (BIND PACKAGE ... COPY(...)).
  * For native SQL procedures the COPYVER keyword is added with the routine's version.
  */
public class SqlSPZOSBindCopyBuilder extends SqlSP390Builder  {
	
	
	// Cast as DB2Routine.
   DB2Routine myRtn = (DB2Routine) buildObject;
   
   /**
    * true, if autocommit was on for the target connection.
    */
   protected boolean previousSourceAutoCommit = false;

   
   /**
    * JDBC Connection used to issue the bind statement on the target.
    */
   protected Connection targetConn = null;
   protected Connection sourceConn = null;
   protected ConnectionInfo sourceConnInfo = null;
   protected ConnectionInfo targetConnInfo = null;
  
   protected static String dummyBody = "    SET CURRENT DEGREE = '1'";
   
   String loadLibrary = null;
   String newCollid = null;
   String sourceWorkLib = null;
   String targetWorkLib = null;
   
   String sourceUserid = null;
   String sourcePassword = null;

   
   String targetUserid = null;
   String	targetPassword = null;
   
   String bindFailed = null;



   public SqlSPZOSBindCopyBuilder(ConnectionInfo sourceConInfo, ConnectionInfo aConInfo, 
		   Routine aSp) throws Exception {
	   // The superclass works against the source connection; the target connection is kept
	   // separately for the bind.
	   super(sourceConInfo, aSp);//--source connection info used by super to init myConnectionInfo.
	   
	   sourceConn = sourceConInfo.getSharedConnection();
	   targetConnInfo = aConInfo;
	   // The source connection info used for the native SQL check comes from the routine's own
	   // resolution, not from the constructor argument.
	   sourceConnInfo = DatabaseResolver.determineConnectionInfo(((DB2Procedure) aSp));
	   targetConn = aConInfo.getSharedConnection();
   }



   /**
    * Overrides the superclass method: reads the target user id and password,
    * then binds a copy of the source package on the target.
    * Bind failures are reported and rethrown as BuildException.
    */
   	protected void createIt()
           throws SQLException, Exception {
	   if (DbservicesPlugin.getTraceManager().isTraceable(
               "actions", Level.FINER)) {
           DbservicesPlugin.getTraceManager().entering(
                   this.getClass().getName(), "createIt()",
                   new Object[] {myConnectionInfo}); //$NON-NLS-1$
       }
	    
		CallableStatement cs = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String message = null; // error msg from server
	
	    
		try{
		//get target userid and password....

			 IConnectionProfile profile = targetConnInfo.getConnectionProfile();
			 // getUidPwd returns user id at index 0 and password at index 1.
			 String[] uidpwd = ConnectionProfileUtility.getUidPwd(profile);
			 targetUserid = uidpwd[0];
			 targetPassword = uidpwd[1];
			
			
			createPackageOnTarget(); // bind the copy on target.

			
	    	
		} catch (CantBindCopyException ex){
	        getServices().putMessage(
	                5,
	                NLS.bind(DbServicesMessages.MSG_INFO_DEPLOY_102,
	                        new Object[] {new Integer(ex.getRC()), ex.getMessage()}));    
			// CantBindCopyException is always converted to BuildException so run treats it as an
			// expected build error without a stack trace.
			message = NLS.bind(DbServicesMessages.MSG_INFO_44,
    				new String[] {"DSNTBIND", "Program error: rc=" + ex.getRC() + " message=" + ex.getMessage()});
			
			throw new BuildException(message);
			
		}catch ( java.sql.SQLException ex) {
	    	message = NLS.bind(DbServicesMessages.MSG_INFO_DEPLOY_102, ex.getMessage());
	        getServices().putMessage(5, message);
	        throw new BuildException(message);
			
		}finally {
			// close result set.
			try {
				if (rs != null)
					rs.close();
			} catch (Exception e) { }
			try {
				if (ps != null)
					ps.close();
			} catch (Exception e) { }
			try {
				if (cs != null)
					cs.close();
			} catch (Exception e) { }
			
			if (DbservicesPlugin.getTraceManager().isTraceable(
	                "actions", Level.FINER)) {
	            DbservicesPlugin.getTraceManager().exiting(
	                    this.getClass().getName(), "createIt()");
	        }	
		}

   }
   
   private void createPackageOnTarget() throws SQLException, CantBindCopyException {

	   if (DbservicesPlugin.getTraceManager().isTraceable(
   			"actions", Level.FINER)) {
   		DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "createPackageOnTarget()");
   	}
    List ebo = myRtn.getExtendedOptions();
    
    ZSeriesRoutineExtOptions buildOpts = null;
    String copyKeyword = null;

	
    if  (ebo != null && ebo.size() > 0) {
       // The last extended options entry is used here, unlike the dropper which takes the first;
       // an empty list leaves buildOpts null and the next use throws.
       buildOpts = (ZSeriesRoutineExtOptions) myRtn.getExtendedOptions().get(ebo.size() - 1);
    }
  
    IConnectionProfile profile = targetConnInfo.getConnectionProfile();
	 String dbName = ConnectionProfileUtility.getDatabaseName(profile);

	 String packageKeyword = " PACKAGE(" + dbName + "." + buildOpts.getColid() + ")";
	 
	 String db2package = "";
	 if (myRtn != null) {
	      DB2Source source = (DB2Source)myRtn.getSource();
	      db2package = source.getDb2PackageName();
	 }
	  
	// Example: collection id "C1" and package "P1" give " COPY(C1.P1) ".
	copyKeyword = " COPY(" + getSourceCollid(sourceConn, myRtn) + "."  + db2package + ") ";
	// native SQL procedures also need COPYVER
	if (isNativeSQL(myRtn, sourceConnInfo))
		copyKeyword += " COPYVER(" + ((ZSeriesCatalogProcedure)myRtn).getVersion() + ") ";
	
	// Only the second part of the split bind options is appended to the BIND statement.
	String[] bindOpts = com.ibm.datatools.routines.core.util.Utility.getBindOptsParts(buildOpts.getBindOpts());


	    String bindStmt = "BIND" + packageKeyword + copyKeyword + bindOpts[1];

			// callBind returns null on success; any other value is the error text thrown as rc 12.
			bindFailed = callBind(targetConn,bindStmt);
			if (bindFailed != null)
				throw new CantBindCopyException(12, bindFailed); // rc=12 msg=bindFailed.

   }


   /**
    * Tells whether the routine is a native SQL procedure. The conditions are
    *  1. we must be on DB2 for z/OS
    *  2. version 9 with modification level 5 or above, or any later version
    *  3. language is SQL
    *  4. fenced is not set, or is NOT FENCED with no external name
    * If all of these conditions are true, true is returned otherwise false.
    */
   public static boolean isNativeSQL(DB2Routine routine, ConnectionInfo conInfo){
	   boolean result = false;
   	   DB2Version db2Version = new DB2Version(conInfo);
   	   String language = routine.getLanguage();
       // Example: version 9 mod 5 passes; version 9 mod 1 fails; version 10 mod 1 passes.
       if (db2Version.isDB390() && (db2Version.isAtLeast(10) || (db2Version.isAtLeast(9) &&
       		db2Version.getMod() >= 5)) &&
               language.equalsIgnoreCase("SQL")) {	   
    	   String fenced = routine.getFenced();
	       String externalName = routine.getExternalName();
	       // A null or empty fenced value counts as native; NOT FENCED also needs a blank external
	       // name.
	       if( 
	    		   // Fenced could be null with Routine API for the source routine for copying
	    		   (fenced == null || fenced.length() == 0) ||
	    		   (("NOT FENCED".equals(fenced)) &&
	    				   		((externalName == null || externalName.trim().length() == 0) ))
	    		   ) 
	    	   result = true;
		}
       return result;
   }











/**
   * Retrieves the package collection id of the routine from the source
   * database catalog; "NULLID" is used when none is found.
   */
   private String getSourceCollid(Connection con, DB2Routine myRtn)
           throws SQLException {
      	if (DbservicesPlugin.getTraceManager().isTraceable(
               "actions", Level.FINER)) {
           DbservicesPlugin.getTraceManager().entering(
                   this.getClass().getName(), "getSourceCollid()",
                   new Object[] {myRtn.getSchema().getName(), myRtn.getName()});
       }
       
       String collid = null;
       PreparedStatement ps = con.prepareStatement("select collid from sysibm.sysroutines where schema = ? and name = ?");      
       ps.setString(1, myRtn.getSchema().getName());
       ps.setString(2, myRtn.getName());      
      //if security error at this point, then sqlexception occurs.

       boolean moreResultSet = ps.execute();
       // The bound message is built but never posted, so an empty result does not stop processing.
       if (!moreResultSet)
    	   NLS.bind(DbServicesMessages.MSG_INFO_DEPLOY_120, new Object[] {myRtn.getSchema().getName(), myRtn.getName()});	         
      
      ResultSet rs = ps.getResultSet();
      if (rs.next())
             collid = (rs.getString(1)).trim();
         
      // A missing or blank collection id falls back to NULLID.
      if (collid == null || collid.length()== 0)
    	 collid="NULLID";

       if (DbservicesPlugin.getTraceManager().isTraceable(
                   "actions", Level.FINER)) {
           DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "getSourceCollid()", new Object[] {collid});
       }
       return collid;
   }





	/**
	 * Turns autocommit off on the source connection (via the superclass) and on
	 * the target connection, remembering the target's previous setting in
	 * previousSourceAutoCommit.
	 * 
	 * May throw SQLException
	 */
protected void setAutoCommitToFalse() throws SQLException {
	   	if (DbservicesPlugin.getTraceManager().isTraceable(
               "actions", Level.FINER)) {
           DbservicesPlugin.getTraceManager().entering(
                   this.getClass().getName(), "setAutoCommitToFalse()");
       }
       
	   super.setAutoCommitToFalse();
	   
    // Despite its name this field saves the target connection's setting, restored in
    // restoreAutoCommit.
    previousSourceAutoCommit = targetConn.getAutoCommit();
	targetConn.setAutoCommit(false);
	
	
    if (DbservicesPlugin.getTraceManager().isTraceable(
   		 "actions", Level.FINER)) {
        DbservicesPlugin.getTraceManager().exiting(
        		this.getClass().getName(), "setAutoCommitToFalse()", new Object[] {new Boolean(previousSourceAutoCommit)});
     }
	
	}

/**
 * Restores autocommit on the source connection (via the superclass) and sets the
 * target connection back to its saved setting.
 */
protected void restoreAutoCommit()
throws SQLException {
	
   	if (DbservicesPlugin.getTraceManager().isTraceable(
          "actions", Level.FINER)) {
      DbservicesPlugin.getTraceManager().entering(
              this.getClass().getName(), "restoreAutoCommit()",
              new Object[] {new Boolean(previousSourceAutoCommit)});
      
  }

	super.restoreAutoCommit();
	// Must run after setAutoCommitToFalse has stored the value; otherwise it resets the target to
	// false.
	targetConn.setAutoCommit(previousSourceAutoCommit);
	
	 if (DbservicesPlugin.getTraceManager().isTraceable(
	           "actions", Level.FINER)) {
	       DbservicesPlugin.getTraceManager().exiting(
	               this.getClass().getName(), "restoreAutoCommit()");
	   }
}

   /**
    * Our own exception which also holds return code.
    * Thrown when the bind copy on the target fails.
    */
   class CantBindCopyException extends Exception {
	   private int rc;
		 CantBindCopyException(int rc, String message){
		 super(message);
	    this.rc = rc;   
	 }
	 public int getRC(){
		 return rc;
	 } 
}
   /**
    * Runs the build: sets up the connections, binds the copy on the target and
    * reports completion or failure, then restores path, schema and autocommit.
    */
    public void run() {
        try {
         	       buildStarted();
         	       // Autocommit is turned off on both connections before any bind work, and
         	       // restored in finally.
         	       setAutoCommitToFalse();     
                    setCurrentSchema();
                    setCurrentPath();
           	       createIt();
          	       buildCompleted();
        } catch (SQLException e) { // includes security checks in connection info
        	int errcode = e.getErrorCode();
        	Object[] os = { routineType, Integer.toString(errcode)};
        	
        	// message the exception.
        	getServices().putMessage(5, e.getMessage());
               if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
   	               DbservicesPlugin.getTraceManager().logp(Level.FINEST,  // Trace level is FINEST
   	                       this.getClass().getName(), "run()",
   	                       "\n\nBuild failed - SQLException\n", new Object[] { e.getMessage() });
   	           }
        	buildFailed(e);
        } 
        catch(Exception e) {
        	// expected build errors are only messaged; anything else also gets a stack trace
        	if (e instanceof ExistingServerObjectException || e instanceof BuildException) {
        	}
        	else
            e.printStackTrace(System.err);
        	
        	if (e.getMessage() != null && e.getMessage().length() != 0) {
        		getServices().putMessage(5, e.getMessage());
        		  if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
      	               DbservicesPlugin.getTraceManager().logp(Level.FINEST,  // Trace level is FINEST
      	                       this.getClass().getName(), "run()",
      	                       "\n\nBuild failed - Exception\n", new Object[] { e.getMessage() });
      	           }
        	}
        	super.buildFailed(e);
        }finally{
            try{
                restoreCurrentPath();
                restoreCurrentSchema();
				// Path and schema are restored before autocommit; a restore failure is logged and
				// does not change the reported build result.
				restoreAutoCommit();
            }catch(SQLException e){
            	ZseriesPlugin.getDefault().writeLog( 4, 0,
            			e.getMessage(), e);
            } 
                     	
        }
    }
}
