/*
 * Builds a Java stored procedure on the server through a fixed sequence that run drives: drop any
 * existing copy, set up a work directory, precompile, compile, customize, jar, install the jar,
 * install extra jars, create the routine, then clean up. When any input file ends in .sqlj, the
 * jar is made by the local jar command inside customize and profiled on the server through
 * sqlj_profile, so the inherited jarIt is skipped. Otherwise the inherited jarIt builds the jar,
 * which installIt uploads as a Blob. The jarname field is first set from the jar step and then
 * recomputed in installIt; saveSource and the replace message use the recomputed value.
 */
package com.ibm.datatools.routines.dbservices.iseries.java.sp;

import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.iseries.IseriesPlugin;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.datatools.routines.dbservices.makers.Builder;
import com.ibm.datatools.routines.dbservices.makers.ComplexJavaRtnBuilder;
import com.ibm.datatools.routines.dbservices.makers.ExistingServerObjectException;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.datatools.routines.dbservices.util.RunCmd;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class JavaSPAS400Builder extends ComplexJavaRtnBuilder  implements Builder
{
	 /**
	  * The jar URL that sqlj_profile returned for this builder's jar.
	  */
	 protected String jarurl = null;

	public JavaSPAS400Builder (ConnectionInfo pCon, DB2Routine pRoutine) throws Exception
	{
	  super(pCon,pRoutine) ;
	 }

	 /**
	  * The order matters: the existence check runs before dropIt, the work directory must exist
	  * before precompiling, and the jar must be installed before createIt defines the routine
	  * against it.
	  */
	 public void run()
	 {
		 try
		 {
			   buildStarted();
			   setAutoCommitToFalse();
			   setCurrentSchema();
			   checkItExistingInServer();
			   dropIt();
			   setupWorkDirectory();
			   preCompileIt();
			   compileIt();
			   customizeIt();
			   jarIt();
			   installIt();
			   installJars();
			   createIt();
			   removeWorkDirectory();
			   buildCompleted();
		 }
		 catch( SQLException pSE )
		 {
			 // On an SQL failure the server message is posted, the work directory is still
			 // removed, and buildFailed reports the exception.
			 buildFailed = true;
			 getServices().putMessage(5, pSE.getMessage());
			 removeWorkDirectory();
			 buildFailed(pSE);
		 }
		 catch( Exception pE )
		 {
			 buildFailed = true;
			 // Unless it's an ExistingServerObjectException or a BuildException
			 // print a stack trace and write it to the log.
			 if( !(pE instanceof ExistingServerObjectException) && !(pE instanceof BuildException) )
			 {
				 pE.printStackTrace(System.err);
				 IseriesPlugin.getPlugin().writeLog(IStatus.ERROR, 0, pE.getMessage(), pE);
			 }
			 getServices().putMessage(5, pE.getMessage());
			 removeWorkDirectory();
			 buildFailed(pE);
		 }
		 finally
		 {
			 // Auto-commit and schema are restored on success and failure alike; an SQLException
			 // raised while restoring is ignored, so it cannot replace the build result.
			 try 
			 {
				 restoreAutoCommit();
				 restoreCurrentSchema();
			 }
			 catch(SQLException nope ){}
		 }
	 }
	
	/**
	 * The argument is ignored; the result is whatever this builder's last sqlj_profile call stored.
	 */
	protected String getJarURL(String jarFileName)
	{
		return jarurl;
	}
    /**
     * Works out the server-side jar name. For example, a jar schema of " MYLIB " with delimiter
     * '"' and jar id JAR1 becomes "MYLIB".JAR1. A blank schema gives jarname JAR1 and falls back
     * to the default schema for the install call.
     */
    protected void installIt() throws Exception
	{
		Blob b;
  	    String tmpJar = getJarSchema();
  	    String jar_id = getJarName();
		if (buildObject instanceof DB2Routine) {
		    if (tmpJar == null || tmpJar.trim().length() <= 0)
		    {
		    	jarname = jar_id;
		    	tmpJar = getDefaultSchema();
		    	
		    }
		    else
		    {
		    	tmpJar = tmpJar.trim();
		        // The schema is wrapped in the delimiter only on the sides where it is missing, so
		        // a name that is already delimited is not quoted twice.
		        String delim = (new Character(getMyDelim())).toString();
		        if (!tmpJar.startsWith(delim))
		          tmpJar = String.valueOf(delim) + tmpJar; 
		        if (!tmpJar.endsWith(delim))
		          tmpJar = String.valueOf(tmpJar) + delim; 
		        jarname = String.valueOf(tmpJar) + "." + jar_id;
		    } 
		}  
		else {
			jarname = getJarName() ;
		}
		  
		  
		jarLongName = getJarLongName();
		// For .sqlj sources, the three-argument installJar and replaceJar overloads are used,
		// which take no Blob; other sources are uploaded as a Blob read from jarLongName.
		if (isSqljFiles()) {
		      StringBuffer ret = new StringBuffer(80);
		    if( !isJarExist(tmpJar, jar_id) ){
		        installJar(tmpJar, jar_id, jarLongName);
		    }else{
		    	replaceJar(tmpJar, jar_id, jarLongName);
		    }
		  }
		  else {
			  b = BuildUtilities.convertFile2Blob(jarLongName);
			  // Installs when the jar is absent; otherwise goes through replaceIt, which logs the
			  // call and then replaces the jar.
			  if( !isJarExist(tmpJar, jar_id) ){
				  installJar(b, tmpJar, jar_id, jarLongName);
				}else{
					replaceIt(b, tmpJar, jar_id, jarLongName);
					
				}
			 }
		  // Classes are refreshed after the jar is installed or replaced and before the source is
		  // stored into it.
		  refreshClasses();
		
		  saveSource();
	}
  /*
   * Save the source to the JAR
   * 
   * If there is an exception post a warning.
   */
	protected void saveSource() throws Exception
	{
		DB2Routine mySP;
		String sourceFilePath;
		Clob sourceClob;
		 // Source is stored only when sourceFlag is set; otherwise saving is skipped entirely.
		 if( sourceFlag == false )
			return;

		mySP = (DB2Routine)this.buildObject;
		// Each Java file gets the eye catcher carrying the DB2 package name, is copied to the work
		// directory, converted to a Clob and written into the jar entry for its class. A failure
		// on one file posts a warning, sets warnings_issued and moves on to the next file.
		for( int i = 0; i < javaFiles.length; i++ )
		{
			try
			{
		         String eyeCatcherPackageName =
	        	    ( (DB2Source)mySP.getSource()).getDb2PackageName();
	             // Prepare the source
                 String source = BuildUtilities.
        	         prepareSourceWithEyeCatcher(javaFiles[i], eyeCatcherPackageName );

				// Get a class name that matches the java file name.
				String className = getClassNameFromFileName( javaFiles[i].toString() );
				// Every file is written to the same dc_1 path, so each iteration overwrites the
				// previous copy.
				sourceFilePath = bldpath + File.separator + "dc_1";
				Utility.copySourceToFile(source, new File(sourceFilePath));
				sourceClob = BuildUtilities.convertSource2Clob(source);
				BuildUtilities.callDB2UpdateJar(myCon, sourceClob,
	  			                                    jarname, className);
				String[] subs = { myMessageTag };
				getServices().putMessage(5,NLS.bind(DbServicesMessages.MSG_INFO_11,subs));
			}
			catch( Exception e )
			{
				warnings_issued = true;
				if (e.getMessage() != null){
					getServices().putMessage(5, e.getMessage());
				}
				String[] subs = { myMessageTag, javaFiles[i] };
				getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_WARN_CANNOT_SAVE_SOURCE,subs));
			}
		}
	}

	
	protected void jarIt() throws Exception
	{
		// For .sqlj files the jar has already been produced by customize through jarSqlj, so the
		// inherited jar step runs only for plain Java sources.
		if( isSqljFiles() == false )
			super.jarIt();
	}
	
   /**
    * Installs each extra jar under the default schema. The jar id is the upper-cased file name up
    * to its first dot, for example util.lib.jar gives UTIL. A name with no dot throws
    * MSG_ERROR_133, and the jars after it are not processed.
    */
   protected void installJars() throws Exception
   {
	   if( super.myJarFiles == null )
		   return;
	   
	   String schema = getDefaultSchema();
	   Blob b;
	   
	   for( int i = 0; i < myJarFiles.length; i++ )
	   {
		   String jarFileName = myJarFiles[i];
	       b = BuildUtilities.convertFile2Blob(jarFileName);
	       String fileName = BuildUtilities.getFileName(jarFileName);
	       int j = fileName.indexOf('.');
	       if( j == -1 )
	       {
	    	   String[] subs = { jarFileName };
		       throw new Exception( NLS.bind(DbServicesMessages.MSG_ERROR_133,subs) );
	       }
	       String jarId = Utility.toUpperCase(fileName.substring(0,j));
	       
	       String schemaDotJarId = "";
	       
	       if( schema != null && schema.trim().length() > 0 )
	       {
	    	   StringBuffer sb = new StringBuffer(256);
	    	   sb.append('\"').append(schema).append('\"');
	    	   sb.append('.').append(jarId);
	    	   schemaDotJarId = sb.toString();
	       }
	       
	       if( !isJarExist(schema, jarId) )
	           installJar(b, schema, jarId, jarFileName);
	       else
	           replaceJar(b, schema, jarId, jarFileName);
	   }
	   
	   // Classes are refreshed once, after all jars are handled, not once per jar.
	   refreshClasses();
	   
       String[] subs = { myMessageTag };
       getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_54,subs));
   }	
   
	protected void installJar(Blob blob, String schema , String jar_id,
			String jarFileName) throws Exception
		{
			// The identifier is schema and id joined by a dot, for example "MYLIB" and JAR1 give
			// "MYLIB".JAR1; the schema arrives already delimited from installIt.
			String fjar_id = schema + "." + jar_id;
			
			BuildUtilities.callDB2InstallJar(myCon, blob, fjar_id);
		    String[] subs = { this.myMessageTag, "sqlj.db2_install_jar", fjar_id };
		    getServices().putMessage(5,NLS.bind(DbServicesMessages.MSG_INFO_38,subs));
	  }
	 
	/**
	 * Posts a text form of the replace call, built from the jarname field, and then delegates the
	 * actual replace to replaceJar with the given schema and id.
	 */
	protected void replaceIt(Blob b, String tmpJar, 
  			String  jar_id , String  jarlongName) throws Exception
  	    {
  	      StringBuffer ret = new StringBuffer(80);
  	      ret.append("Call sqlj.db2_replace_jar ('");
  	      ret.append(b).append("', '");
  	      ret.append(jarname).append("', 0)");
  	      getServices().putMessage(5, ret.toString());	 
		  replaceJar(b, tmpJar, jar_id, jarlongName);	  	
  	    }
  	protected void replaceJar(Blob blob, String schema, String jar_id,
  			String jarFileName) throws Exception
  	    {
  		    
		      String fjar_id = schema + "." + jar_id;
  		    
		      BuildUtilities.callDB2ReplaceJar(myCon, blob, fjar_id);
		      
		      String[] subs = { this.myMessageTag, "sqlj.db2_replace_jar", fjar_id };
		      getServices().putMessage(5,NLS.bind(DbServicesMessages.MSG_INFO_38,subs));
	    }
  	    
	/**
	 * Scans one directory, the build path or its package subdirectory, without recursion. It
	 * returns the matching names, each preceded by a space and the package prefix; for example,
	 * package com/x holding A.sqlj and B.java gives " com/x/A.sqlj" for ".sqlj".
	 */
	private StringBuffer getFilesForJar (String thePackagePath, String fileExt)
	     throws Exception 
	{
	    String newPath = workDir.getBuildPath();
	    StringBuffer sb=null;
	    if (thePackagePath != null) {
	      sb = new StringBuffer (120);
	      sb.append(newPath).append(File.separator).append(thePackagePath) ;
	      newPath = sb.toString();
	    }
	    String [] file_list = (new File(newPath)).list();
	    String prefix = "";
	    sb = new StringBuffer (120);
	    if (thePackagePath != null) 
	      prefix = thePackagePath + File.separator;
	    for (int i=0; i < file_list.length; i++) 
	     {
	        String fileName = file_list[i];
	        if (fileName.endsWith(fileExt)) {
	          sb.append(" ").append(prefix).append(fileName);
	        	
	        }
	      } 
	    return sb;
	  }
	  
	  
	  /**
	   * Runs the local jar tool over every .sqlj file in the build tree. The jar options, the jar
	   * file name plus .jar and the file list form the command, which runs in bldpath.
	   */
	  protected File jarSqlj() throws Exception 
        {
            int exitCode[] = new int[1];
            StringBuffer passedList = null;
   
              // The file lists of all package paths are appended to
              // passedList.
              if (packagePaths.length >= 1) {
                passedList = new StringBuffer (120);
                for (int i=0; i < packagePaths.length; i++) { 
                  passedList.append(getFilesForJar (packagePaths[i], ".sqlj")) ;
                }
              }
              else {
                passedList = getFilesForJar (null, ".sqlj");
              }
              String pathSeparator = System.getProperty("file.separator");
              String jar_and_args =  getJarFileName() + ".jar" ;
              String cmd1= getJarOptions() + jar_and_args;
              cmd1 = cmd1 + " " + passedList.toString();
              StringBuffer sb = new StringBuffer( 120);
             		  // With javaHome "/opt/java" the command starts "/opt/java/bin/jar"; a
             		  // javaHome already ending in the separator does not get a second one, and an
             		  // empty javaHome leaves a bare "jar" found on the path.
             		  if( javaHome != null && javaHome.length() != 0 ){
             		      sb.append(javaHome);
             			  if( !javaHome.endsWith(pathSeparator) ){
             				  sb.append(pathSeparator);
             			  }
             			  sb.append("bin").append(pathSeparator);
             		  }
                   
                   sb.append ("jar ").append(cmd1); 
                   getServices().putMessage(5, sb.toString());
                   String cmd = sb.toString();
                   ByteArrayOutputStream stdoutLog = new ByteArrayOutputStream();
                   ByteArrayOutputStream stderrLog = new ByteArrayOutputStream();
                   File startPath = new File(bldpath);
                   exitCode[0] = RunCmd.exec(cmd, null, startPath, stdoutLog, stderrLog);

                   String jarOutput = stdoutLog.toString();
                   String jarError = stderrLog.toString();

                   if (null != jarOutput && jarOutput.length() > 0) {
                      getServices().putMessage(5,jarOutput);
                   }
                   // A nonzero exit code fails the build with stderr as the message, or with "rc =
                   // N" when stderr is empty; stdout has already been posted either way.
                   if ( exitCode[0] != 0 )
                   {
                      if (null != jarError && jarError.length() > 0) {
                         throw( new BuildException (jarError));  
                      }
                      else {
                         throw( new BuildException ("rc = " + exitCode[0]));
                      }
                   }
                    getServices().putMessage( 5, NLS.bind(DbServicesMessages.MSG_INFO_9, msgsubs));
                    // The returned File wraps the current jarname field, which customize then
                    // stores back into jarname.
                    return new File(jarname);
           }
        
  
	  protected void customizeIt() throws SQLException, Exception
	  {
		  // Customizing is skipped when a jar was supplied, and it happens only when .sqlj files
		  // are present.
		  if( jarProvided)
			  return;
		  int i = 0;
		  if (isSqljFiles()) {
		        customize(true);
		        getServices().putMessage(5,NLS.bind(DbServicesMessages.MSG_INFO_4,msgsubs));
		  }	  
	  }

  /**
   * Jars the .sqlj files, then sends the bytes of the jar at getJarLongName to sqlj_profile with
   * fixed options that turn off compiling, profiling and ser2class. Debug options are added when
   * buildFlag is set. The result's first element becomes jarurl; a non-empty second element holds
   * server messages, which are posted.
   */
  private void customize(boolean theSqljFile) throws Exception {
    DB2Routine mySP = (DB2Routine)this.buildObject;

    String beginJar;
    String endJar;
    String packageOptions;
    if (theSqljFile ) {
        jarname = jarSqlj().toString();
        beginJar = getJarLongName();
      packageOptions = "-compile=false -profile=false -ser2class=false";
      
      endJar        = "";
      String debugOptions   = "";
      if (buildFlag) {
        debugOptions = "-g -J-Dlinemap=true";
      } else {
        debugOptions = "";
      }
      String eyeCatcherPackageName =
	    ( (DB2Source)mySP.getSource()).getDb2PackageName();
	  // Null, empty or the literal text "null" means no package option; otherwise, for example,
	  // MYPKG becomes "-package=MYPKG".
	  if( (eyeCatcherPackageName == null) ||
		  eyeCatcherPackageName.equals("") ||
		  eyeCatcherPackageName.equals("null") )
	    eyeCatcherPackageName = "";
	  else
	    eyeCatcherPackageName = "-package=" + eyeCatcherPackageName;
      // The logged call text uses the same option strings that are passed to callSqljProfile
      // below.
      getServices().putMessage(5, 
                  "Call sqlj.sqlj_profile( '" +
        		  beginJar +  "', '" + packageOptions + "', '" + 
        		  debugOptions + "', '" +
        		  eyeCatcherPackageName + "', jarURL, errmsgs)"
        		  );
        
        Blob theBlob = BuildUtilities.convertFile2Blob( beginJar );
        
        String[] arrayOfStrings = BuildUtilities.callSqljProfile(myCon,
                                                                theBlob,
        		                                                packageOptions,
        		                                                debugOptions,
        		                                                eyeCatcherPackageName);
        
        jarurl =  arrayOfStrings[0];
        
        if ( ( arrayOfStrings[1] != null ) && ( arrayOfStrings[1].length() > 0 ) ) {
              String[] subs = { myMessageTag, "sqlj.sqlj_profile", jarname };
        	  getServices().putMessage(5,
        			        NLS.bind(DbServicesMessages.MSG_INFO_8,subs));

	          getServices().putMessage(5, arrayOfStrings[1]);
        }
    }
  }
  /**
   * Returns true as soon as any input file ends in .sqlj, and false for an empty list; several
   * build steps call it and rescan the list each time.
   */
  protected boolean isSqljFiles() {
	  boolean ret = false;
	  for( int i = 0; i < javaFiles.length; i++ )
	  {
		  if( javaFiles[i].endsWith(".sqlj") )
		  {
			  ret = true;
			  break;
		  }
	  }
	  return ret;
  }
    
  
}
