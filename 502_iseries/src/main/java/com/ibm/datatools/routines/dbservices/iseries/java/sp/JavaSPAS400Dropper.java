/*
 * Drops a Java stored procedure and the jar recorded for it. genDropDDL looks up the procedure's
 * specific name through the database API and builds a DROP SPECIFIC PROCEDURE statement, which the
 * inherited dropDDL executes. callRemoveJar then removes the jar named in the procedure's Java
 * options. run reports errors through dropFailed, restores session settings and releases the
 * connection. runInCurrentThread rethrows errors and leaves the session settings and the
 * connection untouched.
 */
package com.ibm.datatools.routines.dbservices.iseries.java.sp;

import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.db.api.DBAPIResult;
import com.ibm.datatools.routines.dbservices.db.api.DatabaseAPI;
import com.ibm.datatools.routines.dbservices.db.api.DatabaseAPIFactory;
import com.ibm.datatools.routines.dbservices.makers.BasicDropper;
import com.ibm.datatools.routines.dbservices.makers.Dropper;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.SQLException;

import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class JavaSPAS400Dropper extends BasicDropper implements Dropper  
{

     public JavaSPAS400Dropper (ConnectionInfo pConnectionInfo, DB2Routine pRoutine) throws Exception
     {
        super (pConnectionInfo,pRoutine);
     }
     
	 /**
	  * Errors are not thrown to the caller; every exception is handed to dropFailed.
	  */
	 public    void                      run       ()
	 { 
		 try
		 {
		     dropStarted();
		     setAutoCommitToFalse();
		     setCurrentSchema();
		     dropDDL(genDropDDL());
		     callRemoveJar();
		     dropCompleted();
		 }
		 catch (Exception pE)
		 {
			dropFailed(pE);
		 }
		 finally
		 {
			 // Failures while restoring settings are ignored, and the connection is released after
			 // the restore attempt in every case.
			 try 
			 { 
				restoreAutoCommit();
				restoreCurrentSchema();
			 }catch(SQLException nope ){}
			 releaseConnection();
		 }
	 }
	 
     /**
      * Skips the auto-commit and schema changes and the connection release done by run, and
      * rethrows any error after reporting it.
      */
     public void runInCurrentThread() throws Exception
     {
   	  try
   	  {
   	      dropStarted();
   	      dropDDL(genDropDDL());
   	      callRemoveJar();
   	      dropCompleted();
   	  }
   	  catch( Exception e )
   	  {
   	      dropFailed(e);
   	      throw e;
   	  }
     }
	 
	 /**
	  * Looks up the specific name using names converted by convertName(...,4) and the signature
	  * without lengths. A found name such as SQL123 gives "DROP SPECIFIC PROCEDURE MYLIB.SQL123",
	  * using the unconverted schema name. An empty name throws MSG_ERROR_130, and a nonzero return
	  * code throws the API's error message; the result is closed on every path.
	  */
	 protected String genDropDDL() throws Exception 
     {
  	    DBAPIResult result = null;
  	    DatabaseAPI myDatabaseAPI = DatabaseAPIFactory.GetInstance(myConnectionInfo, myCon);
  	    
  	    String schema = null;
  	    if( myRoutine.getSchema() != null )
  	    	schema = convertName(myRoutine.getSchema().getName(),4);
  	    
		result = myDatabaseAPI.getSpecificSP( schema,
			  			              convertName(myRoutine.getName(),4),
		   			         APIUtil.getSignatureWithoutLengths(myRoutine));
		
		String s = null;
		if( result.getReturnCode() == 0 )
		{	
		    String pSpecificName = result.getSpecificName();
			
		    if( pSpecificName != null && pSpecificName.length() > 0 )
			{
				StringBuffer ddl = new StringBuffer(80);
				ddl.append("DROP SPECIFIC PROCEDURE ");
				if( myRoutine.getSchema() != null )
				{
				   ddl.append(myRoutine.getSchema().getName());
				   ddl.append(".");
				}
				ddl.append(pSpecificName);
				s = ddl.toString();
				getServices().putMessage(5, s);
				
				result.close();
				return s;
			}
			else
			{
				StringBuffer routineName = new StringBuffer(80);
				if( myRoutine.getSchema() != null )
				{
					routineName.append(myRoutine.getSchema().getName());
					routineName.append(".");
				}
				routineName.append(myRoutine.getName());
				Object[] msgSubs = {routineName.toString()};
				s = NLS.bind(DbServicesMessages.MSG_ERROR_130,msgSubs);
				
				result.close();
				throw new Exception(s);
	       }
		}
		else
		{
			s = result.getErrorMessage();
			result.close();
			throw new Exception(s);
		}
  	}	
	 
    protected void callRemoveJar() throws Exception 
    {
      // The routine must be a DB2Procedure here; without Java options, or with a jar whose schema,
      // schema name or jar name is null, nothing is removed.
      DB2JavaOptions javaOptions = ((DB2Procedure)myRoutine).getJavaOptions();
      if (javaOptions == null)
        return;
      DB2Jar jar = javaOptions.getJar();
      if (jar != null 
    		  && jar.getSchema() != null
    		  && jar.getSchema().getName() != null
    		  && jar.getName() != null
    		  ) {
          // For example, schema MYLIB and jar JAR1 give MYLIB.JAR1, which is passed unquoted to
          // remove_jar.
          String jarname = jar.getSchema().getName() + "."
                                       + jar.getName();
    	  Object[] subst = { "Call sqlj.remove_jar(" + jarname + ", 0)" };
    	  if(
           jarname != null &&
           jarname.length() > 0 &&
           !jarname.equals(".")
    	  )
    	  {
    	     try
    	     {
    	    	 // The success message is posted only after remove_jar returns; an SQLException
    	    	 // propagates to the caller unchanged.
    	    	 BuildUtilities.callRemoveJar(myCon, jarname);
    	    	 getServices().putMessage(5,
                 	    NLS.bind(DbServicesMessages.MSG_INFO_40, subst));
    	     }
    	     catch(SQLException pNE)
    	     {
    	    	 throw(pNE);
    	     }
    	  }
   	  }
    }
    
}
