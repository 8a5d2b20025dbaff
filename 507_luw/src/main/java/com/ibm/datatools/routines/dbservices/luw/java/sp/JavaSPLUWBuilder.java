/*
 * Builds a Java stored procedure on a DB2 LUW server and deploys it. run drives a fixed sequence
 * of inherited steps: it drops any existing routine, then compiles, customizes and jars the
 * source, installs the jars and finally creates the routine. The jar methods here call the SQLJ
 * install, replace and update-info procedures through BuildUtilities, and each posts a readable
 * form of the call before running it. An exception at any step marks the build failed, reports it
 * and removes the work directory, while the finally block restores the current schema and
 * autocommit.
 */
package com.ibm.datatools.routines.dbservices.luw.java.sp;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.datatools.routines.dbservices.makers.Builder;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;

import java.io.IOException;
import java.sql.Blob;
import java.sql.SQLException;

import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * JavaSPLUWBuilder is to build a java stored procedure for LUW
 */
public class JavaSPLUWBuilder extends JavaSPUNOBuilder implements Builder
{
    public JavaSPLUWBuilder(ConnectionInfo aConInfo, Routine aSp) throws Exception
    {
        super(aConInfo, aSp);
    }

    /**
     * Insert a new jar to database
     */
	protected void installJar(String jarschema,
		                                                String jarid,
		                                                String jarfile ) throws Exception 
	{
		  // Builds "schema.id", for example ADMIN and MYPROC give "ADMIN.MYPROC"; String.valueOf
		  // turns a null schema into the text "null" instead of throwing.
		  String jarname = new StringBuffer(String.valueOf(jarschema)).append(".").append(jarid).toString();
		  Blob jarBlob = BuildUtilities.convertFile2Blob(jarfile);
		  StringBuffer cmdbuf = new StringBuffer(80);
		  // This text is only a display message, with jarLongName in double angle brackets
		  // standing for the jar contents; the real call below passes the Blob.
		  cmdbuf.append("Call ").append("SQLJ.DB2_INSTALL_JAR (<<").append(jarLongName).append(">>, '");
		  cmdbuf.append(jarname).append("', 0)");
		  getServices().putMessage(5, cmdbuf.toString()); 
		  BuildUtilities.callDB2InstallJar(myCon, jarBlob, jarname, 0);
		  String[] subs={myMessageTag, "SQLJ.DB2_INSTALL_JAR",jarname};
		  getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_38, subs));
		  return;
		 }

	/**
	 * Replace an existing jar in the database
	 */
	protected void replaceJar(String jarschema,
		                                                String jarid,
		                                                String jarfile ) throws Exception 
	{
		  String jarname = new StringBuffer(String.valueOf(jarschema)).append(".").append(jarid).toString();
		  Blob jarBlob = BuildUtilities.convertFile2Blob(jarfile);
		  StringBuffer cmdbuf = new StringBuffer(80);
		  // Same message pattern as installJar, but the display text shows only two arguments.
		  cmdbuf.append("Call ").append("SQLJ.DB2_REPLACE_JAR (<<").append(jarLongName).append(">>, '");
		  cmdbuf.append(jarname).append("')");
		  getServices().putMessage(5, cmdbuf.toString()); 
		  BuildUtilities.callDB2ReplaceJar(myCon, jarBlob, jarname, 0);
		  String[] subs={myMessageTag, "SQLJ.DB2_REPLACE_JAR",jarname};
		  getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_38,subs));
		  return;
		 }
	
	/**
	 * Install the required jars 
	 */
	protected void installJars() throws Exception {

		// With no jar files, the method returns before refreshClasses runs and before the
		// completion message is posted.
		if (myJarFiles == null) return;
		String jarid;
		int dotpos;
		String jarschema = getDefaultSchema();   //for Java SP and UDF, schema should be passed in to make up jar name
		for (int jn=0; jn<myJarFiles.length; jn++) {
			String jarName =myJarFiles[jn];
			jarid = BuildUtilities.getFileName(jarName);
			//get the short name
			dotpos = jarid.indexOf(46);   //in .jar
			if (dotpos == -1) {
				String[] msgsubs = { jarName };
				// A file name with no dot cannot yield a jar id, so the whole install stops here.
				throw new Exception(NLS.bind(DbServicesMessages.MSG_ERROR_133, msgsubs));
			}
			jarid = Utility.toUpperCase(jarid.substring(0, dotpos));
			
			String jarFullName;
			if ((jarschema != null) && (jarschema.trim().length() > 0))
			{
				StringBuffer tempbuf = new StringBuffer(256);
				tempbuf.append('\"').append(jarschema).append('\"');
				tempbuf.append('.').append(jarid);
				jarFullName = tempbuf.toString();
			}
			else
				jarFullName = jarid;
			
			//Verify if there's an existing jar with the same id
			if (!isJarExist(jarschema, jarid)) { 
				// Reached only when isJarExist finds no jar with this schema and id; otherwise the
				// existing jar is replaced, so rebuilding with the same file name does not fail on
				// a duplicate.
				installJar(jarschema, jarid, jarName);
			}
			else {
				//replace the existing jar
				replaceJar(jarschema,jarid,jarName) ;
			}
		} //jn		
		// Runs once, after every jar has been installed or replaced.
		refreshClasses();
		String[] subs={myMessageTag};
		getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_54,subs));
		return;
	}
	
	protected void saveSource() throws Exception 
	{
		saveSourceOnServer();
	}
	
	protected void updateJar(String javaFile, String db2Package) throws SQLException, IOException
	{
		DB2Routine buildObject = (DB2Routine)this.buildObject;
		// The source is wrapped with an eye-catcher tied to db2Package, and the class id is
		// derived from the file name.
		String source = BuildUtilities.prepareSourceWithEyeCatcher(javaFile, db2Package);
		String classid = getClassNameFromFileName(javaFile);
		boolean isTargetUTF8 = false;
		byte[] byteArr = null;  
		Blob sourceBlob = null;	
		// UTF-8 databases receive the source as raw UTF-8 bytes; other databases receive a Blob.
		// Each form goes to the matching callDB2UpdateJar overload below.
		if (Utility.isLUWDB_UTF8(myConnectionInfo))
		{
			isTargetUTF8 = true;
			byteArr = source.getBytes("UTF-8");  
			
		}
		else 
		{			
			sourceBlob = BuildUtilities.convertString2Blob(source);
		}
		
		StringBuffer cmdbuf = new StringBuffer(80);
		cmdbuf.append("Call ").append("SQLJ.DB2_UPDATEJARINFO ('");
		cmdbuf.append(jarname).append("', '");
		cmdbuf.append(classid).append("', <<");
		cmdbuf.append(javaFile).append(">>)");
		getServices().putMessage(5, cmdbuf.toString()); 

		if (isTargetUTF8)
		{			
			// jarname here is the inherited field, not the local name built in installJar.
			BuildUtilities.callDB2UpdateJar(myCon, byteArr, jarname, classid);  
		}
		else 
		{
			
			BuildUtilities.callDB2UpdateJar(myCon, sourceBlob, jarname, classid);	
		}
		
	}
	
	public void run() 
	{
        DB2Routine buildObject = (DB2Routine)this.buildObject;
		 	
		try {

		// Autocommit is turned off and the schema is set before any server work, so the finally
		// block has settings to restore.
		buildStarted();

		//make sure autocommit is off
		setAutoCommitToFalse();
		setCurrentSchema();
		
		createBuildForDebugTables();	

			checkItExistingInServer();
	        dropIt();
	        setupWorkDirectory();
			
			preCompileIt();
			
			compileIt();

			modifyIt();
			
			customizeIt();
			
			jarIt();
            // The routine's own jar is installed first, then the required jars, and createIt runs
            // only after both.
            installItWithLob();
			
			installJars();
			createIt();
			
			removeWorkDirectory();
			buildCompleted();
			}    // end of try
		    catch (Exception e) {
		    	buildFailed = true;
		        boolean stacktraceprinted = false;   
		    	// A stack trace is printed only for unexpected exception types; SQL and build
		    	// exceptions are reported through their message alone.
		    	if (!(e instanceof SQLException) && !(e instanceof BuildException) ) 
		    	{
		    		e.printStackTrace(System.err);
		    		stacktraceprinted = true;
		    	}
		    	// A non-null message is posted to the services; with no message, the error goes to
		    	// the plugin log instead, unless a stack trace was already printed.
		    	if (e.getMessage() != null)
		  		   getServices().putMessage
		  		   	         (5, e.getMessage());
		    	else 
		    		if (!stacktraceprinted) 
		    		{
		    			DbservicesPlugin.getPlugin().writeLog(Status.ERROR, 0, e.getMessage(), e);
		    			stacktraceprinted = true;
		    		}
		    	removeWorkDirectory();
		    	
		    	buildFailed(e);

		    }  //end catch
		    
		    finally
		    {
		    	                    //restore autocommit 
		        try{
		           // The catch ignores an SQLException during restore, so it does not change the
		           // build's reported outcome.
		           restoreCurrentSchema();
		           this.restoreAutoCommit();
		    
		        }catch (SQLException e){
	    	       //nothing
		        }
		     }
	

	}
	
	protected String getBindOptsForCustomize(){
		DB2Routine myRtn;
		myRtn = (DB2Routine)this.buildObject;
        // Uses only the first extended-options entry; an empty collection would make next() throw
        // NoSuchElementException.
        DB2ExtendedOptions buildOpts = (DB2ExtendedOptions) myRtn.getExtendedOptions().iterator().next();
        String bindOptionsString = buildOpts.getBindOpts();
        
    	return  bindOptionsString;
	}
}
