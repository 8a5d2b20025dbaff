package com.ibm.datatools.routines.dbservices.iseries.java.sp;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.iseries.java.Activator;
import com.ibm.datatools.routines.dbservices.java.makers.ComplexJavaRtnBuilder;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.datatools.routines.dbservices.makers.Builder;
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

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

/**
 * This class contains all logic to perform a build for a Java
 * stored procedure on iSeries servers.
 */

public class JavaSPAS400Builder extends ComplexJavaRtnBuilder implements Builder 
{

	/** Returned profiled (JAR) URL */
	protected String jarurl = null;

	/**
	 * @param aConInfo
	 * @param aSp
	 * @throws Exception
	 */
	public JavaSPAS400Builder( ConnectionInfo aConInfo, Routine aSp ) throws Exception
	{
		super(aConInfo, aSp);
	}

	/**
	 * Perform setup and then execute the DROP and CREATE statements to
	 * create (or re-create) the routine. Assumes that all the necessary
	 * object attributes have been set prior to the invocation (generally
	 * this is done with buildIt() method).
	 *
	 * @see com.ibm.datatools.routines.dbservices.makers.Builder#run()
	 */
	public void run()
	{
		try
		{
			buildStarted();
			setAutoCommitToFalse();        // turn off auto-commit
			setCurrentSchema();			// set current schema to the default
			setCurrentPath();			// also save the current path
			checkItExistingInServer();

			// The existing routine is dropped before any jar work, so a failure later in this
			// method leaves the routine dropped.
			dropIt();

			// Change states 2 and 3, a routine that is not yet in the database, or a changed jar
			// id force a full rebuild and reinstall; otherwise only the CREATE is reissued against
			// the jar already installed.
			int changeState = ((DB2Routine)buildObject).getChangeState();

			// Rebuild and reinstall the jar unless the existing one can be reused
			if (!isExistInDatabase || changeState == 2 || changeState == 3 || isJarIdChanged())
			{
				setupWorkDirectory();

				preCompileIt();

				compileIt();

				customizeIt();

				jarIt();

				installIt();

				// Install the dependent jar files
				installJars();

				createIt();

				// The work directory is removed only when the rebuild succeeds; the catch blocks
				// remove it on failure.
				removeWorkDirectory();
			}
			else
			{
				createIt();
			}
		
            buildCompleted();
		}
		catch (SQLException sqle)
		{
			buildFailed = true;
			getServices().putMessage(5, sqle.getMessage());
			removeWorkDirectory();
			buildFailed(sqle);
		}
		catch (Exception e)
		{
			buildFailed = true;
			
			// Existing-object and build exceptions are expected outcomes and are reported only as
			// messages; every other exception is also printed and written to the plugin log.
			if ( !(e instanceof ExistingServerObjectException) &&
				  !(e instanceof BuildException) )
			{
				e.printStackTrace(System.err);
				Activator.getDefault().writeLog(org.eclipse.core.runtime.IStatus.ERROR, 0, e.getMessage(), e);
			}
			
			
			getServices().putMessage(5, e.getMessage());
			removeWorkDirectory();
			buildFailed(e);
		}
        finally
        {
            // Restore original AUTOCOMMIT value, current path, and current schema
            try
            {
            	// Restore errors are swallowed so they cannot hide the build result; if
            	// restoreAutoCommit throws, the path and schema are not restored.
            	restoreAutoCommit();
            	restoreCurrentPath();
            	restoreCurrentSchema();
            }
            catch (SQLException e)
            {}
        }
	}
	
	/**
	 * Returns the jarurl variable as the url.
	 */

	protected String getJarURL(String jarfile)
	{
		// The argument is ignored; the URL is the value last stored by customize for this
		// builder instance.
		return this.jarurl;
	}
	
	/**
	 * Installing jar file.  
	 *
	 * Installs the jar, or replaces it if it already exists at the server,
	 * then refreshes the classes and saves the source.
	 */
	protected void installIt() throws Exception
	{
  		String jarschema = getJarSchema();
   		String jarid = getJarName();
   		String s_jarschema = null ;
   		String s_jarid  = SQLIdentifier.toSQLFormat(jarid, myConnectionInfo);

		if (buildObject instanceof DB2Routine) 
		{
			// With no jar schema the jar name stays unqualified, but the default schema is still
			// used to look up and install the jar.
			if (jarschema == null || jarschema.trim().length() <= 0)
			{			
				jarname  = s_jarid; 
				jarschema = getDefaultSchema();
				s_jarschema = SQLIdentifier.toSQLFormat(jarschema, myConnectionInfo);							
			} else {
				s_jarschema = SQLIdentifier.toSQLFormat(jarschema, myConnectionInfo);
				jarname = new StringBuffer(s_jarschema).append('.').append(s_jarid).toString();
			}
		} 
		else
		{
			jarname  = s_jarid;
		}

		jarLongName = getJarLongName();
		
		// SQLJ jars go through the path-based installJar and replaceJar overloads; plain Java jars
		// are uploaded as a Blob.
		if (isSqljFiles())
		{
			StringBuffer sqlbuf = new StringBuffer(80);
			boolean isExist = isJarExist(jarschema,jarid);	
			if (!isExist)			
				installJar(s_jarschema, s_jarid, jarLongName);
			else
				replaceJar(s_jarschema,s_jarid,jarLongName);
		} else
		{
			
			Blob jarBlob = BuildUtilities.convertFile2Blob(jarLongName);			
			boolean isExist = isJarExist(jarschema,jarid);
			if (!isExist)	
				installJar(jarBlob,s_jarschema, s_jarid, jarLongName);
			else
				replaceIt(jarBlob,s_jarschema,s_jarid,jarLongName);			
		}
		
		refreshClasses();
		
		saveSource();
	}
	
	/**
	 * Save the source to SYSJARCONTENTS
	 * @throws Exception
	 */
	protected void saveSource () throws Exception
	{
		// Source is saved only when the source flag is set.
		if (!sourceFlag) return;
		
		DB2Routine myRtn = (DB2Routine) buildObject;
		
		for (int fileIndex = 0; fileIndex < javaFiles.length; fileIndex++)
		{
			try
			{
				// Get the source with the DB2 package name eye catcher added
				String source=BuildUtilities.prepareSourceWithEyeCatcher(javaFiles[fileIndex], ((DB2Source) myRtn.getSource()).getDb2PackageName()); 
				String classid = getClassNameFromFileName(javaFiles[fileIndex].toString());
				
				// Every file is written to the same "dc_1" file in the build path, so each pass
				// overwrites the one before.
				String nfname = new StringBuilder(""+bldpath).append(File.separator).append("dc_1").toString();
				File   nfile  = new File(nfname);

				Utility.copySourceToFile(source, nfile);
				Clob aClob = BuildUtilities.convertSource2Clob(source);
				BuildUtilities.callDB2UpdateJar(myCon, aClob, jarname, classid);
				String[] subs = {myMessageTag};
				getServices().putMessage( 5, NLS.bind(DbServicesMessages.MSG_INFO_11, subs) );
			
			}
			catch (Exception e)
			{
				warnings_issued = true;
				
				if ( e.getMessage() != null )
					getServices().putMessage( 5, e.getMessage() );

				String[] subs = {myMessageTag, javaFiles[fileIndex]};
				getServices().putMessage( 5, NLS.bind(DbServicesMessages.MSG_WARN_CANNOT_SAVE_SOURCE, subs) );
			}
		}
	}
	
	@Override
	protected void jarIt() throws Exception
	{
		// SQLJ builds skip this step because customize has already produced the jar through
		// jarSqlj.
		if (!isSqljFiles())
			super.jarIt();	//input multi java files
		
		return;	
	}

	/**
	 * Installs or replaces the dependent jar files.
	 *
	 * @throws Exception
	 */

  	protected void installJars() throws Exception {

	if (super.myJarFiles == null) return;

	String jarschema = getJarSchema();

	if (jarschema != null && jarschema.trim().length() > 0) jarschema = jarschema.trim();
	else {
		// A null or blank schema falls back to the default.
		jarschema = getDefaultSchema();
	}

	String sqlschema = SQLIdentifier.toSQLFormat(jarschema, myConnectionInfo);
	
  	for (int jn=0; jn < myJarFiles.length; ++jn) {
  		String jarName = myJarFiles[jn];
  		Blob jarBlob = BuildUtilities.convertFile2Blob(jarName);
  		String jarid = BuildUtilities.getFileName(jarName);
  		int dotpos = jarid.indexOf('.');

  		// The file name must contain a dot; for example "util.jar" gives jar id "UTIL", and a name
  		// with no dot is rejected.
  		if ( dotpos == -1 )
  		{
  			String[] msgsubs = {jarName};
  			throw new Exception ( NLS.bind(DbServicesMessages.MSG_ERROR_133, msgsubs));
  		}

  		// The id is cut at the first dot, so "a.b.jar" becomes "A".
  		jarid = Utility.toUpperCase(jarid.substring(0,dotpos));

  		String qualifiedJarId;
  		if (jarschema == null || jarschema.length() <= 0)
  		{
  			qualifiedJarId = jarid;
  		}
  		else
  		{
  			StringBuffer tempbuf = new StringBuffer(256);
  			tempbuf.append(sqlschema).append('.').append(jarid);
  			qualifiedJarId = tempbuf.toString();
  		}

  		boolean isExist = isJarExist(jarschema, jarid);

  		if (!isExist)
  		{
  			// The SQL-formatted schema goes into the installed jar name.
  			installJar(jarBlob, sqlschema, jarid, jarName);
  		}  else {
  			replaceJar(jarBlob, sqlschema,jarid, jarName);  // Replace current jar file
  		}
  	}
		
	refreshClasses();
	String[] subs = {myMessageTag};
	getServices().putMessage( 5, NLS.bind(DbServicesMessages.MSG_INFO_54, subs) );
	return;
}



  	protected void installJar(Blob jarBlob, String jarschema, String jarid, String jarfile) throws Exception {

		// A null schema is turned into the text "null", because of the ""+ concatenation.
		String jarname = new StringBuilder(""+jarschema).append(".").append(jarid).toString();

		// call db2_install_jar
  		BuildUtilities.callDB2InstallJar(myCon, jarBlob, jarname);

		// Log the install
  		String[] subs = {myMessageTag, "sqlj.db2_install_jar", jarname};
  		getServices().putMessage( 5, NLS.bind(DbServicesMessages.MSG_INFO_38, subs));
  	}

	//Log the replace call and replace the jar at the server
  	protected void replaceIt(Blob jarBlob, String jarschema, String jarid, String jarfile) throws Exception
  	{
  		StringBuffer cmdbuf = new StringBuffer(80);
 		cmdbuf.append("Call sqlj.db2_replace_jar ('");
 		// Only the Blob's toString is logged here, not the jar contents.
 		cmdbuf.append(jarBlob).append("', '");
 		cmdbuf.append(jarschema).append('.').append(jarid).append("', 0)");
 		getServices().putMessage( 5, cmdbuf.toString() );
 		replaceJar(jarBlob, jarschema,jarid,jarfile);
  	}


  	protected void replaceJar(Blob jarBlob, String jarschema, String jarid, String jarfile) throws Exception {

		String jarname = new StringBuilder(""+jarschema).append(".").append(jarid).toString();
		BuildUtilities.callDB2ReplaceJar(myCon, jarBlob, jarname);

		// Log the replace
		String[] subs = {myMessageTag, "sqlj.db2_replace_jar", jarname};

		getServices().putMessage( 5, NLS.bind(DbServicesMessages.MSG_INFO_38, subs));

  	}
  	
	private StringBuffer getFilesForJar(String aPath, String extion) throws Exception
	{
		String bldpath = workDir.getBuildPath();
		String fullpath = bldpath;
		if (aPath != null)
		{
			StringBuffer buf = new StringBuffer(120);
			buf.append(bldpath).append(File.separator).append(aPath);
			fullpath = buf.toString();
		}
		File dir = new File(fullpath);
		String[] filesInDir = dir.list();
		String aFileName;
		String stem = "";
		StringBuffer filenames = new StringBuffer(120);

		if (aPath != null)
		{
			stem = new StringBuilder(""+aPath).append(File.separator).toString();
		}
		// dir.list() returns null when the path is not a readable directory, which makes this loop
		// throw a NullPointerException.
		for (int count = 0; count < filesInDir.length; ++count)
		{
			aFileName = filesInDir[count];
			//
			// Add files with the required extension to list of files to put in JAR.
			//
			if (aFileName.endsWith(extion))
			{
				// Each name is prefixed with a space, which separates it from the previous
				// argument on the jar command line.
				filenames.append(" ").append(stem).append(aFileName);
			}
		}
		return filenames;
	}

	/**
	* Method jarSqlj
	* Jar the sqlj source files.
	* @return File
	*/
	protected File jarSqlj() throws Exception
	{
		final String[] subs = {myMessageTag};
		
		final int OK_JAR = 0;
		final int[] rc = new int[1];
		rc[0] = OK_JAR;

		StringBuffer sqljFiles = null;

		// Get a list of the sqlj files so jar can put them in the .jar file
		if (packagePaths.length >= 1)
		{
			// Each pass adds the .sqlj files of one package path to the list.
			sqljFiles = new StringBuffer(120);
			for (int pindex=0; pindex < packagePaths.length; ++pindex)
			{
				sqljFiles.append(getFilesForJar(packagePaths[pindex], ".sqlj"));
			}
		}
		else
		{
			sqljFiles = getFilesForJar(null, ".sqlj");
		}

		String sep = System.getProperty("file.separator");

		// run Jar
		String jarName = new StringBuilder(""+getJarFileName()).append(".jar").toString();
		String astrArgs = new StringBuilder(""+getJarOptions()).append(jarName).toString();

		// Append sqlj file list
		astrArgs = new StringBuilder(""+astrArgs).append(" ").append(sqljFiles.toString()).toString();

		StringBuffer cmdbuf = new StringBuffer(120);

		// With no javaHome set, "jar" is run from the system path.
		if (javaHome != null && javaHome.length() != 0)
		{
			cmdbuf.append(javaHome);
			if (!javaHome.endsWith(sep))
				cmdbuf.append(sep);
			cmdbuf.append("bin").append(sep);
		}
		cmdbuf.append("jar ").append(astrArgs);

		getServices().putMessage( 5, cmdbuf.toString() );

		String cmd = cmdbuf.toString();
		ByteArrayOutputStream normaloutput = new ByteArrayOutputStream();
		ByteArrayOutputStream erroroutput = new ByteArrayOutputStream();
	    rc[0] = RunCmd.exec(cmd, null, new File(bldpath), normaloutput, erroroutput);
	    String message = normaloutput.toString();
	    String error = erroroutput.toString();
		if ( message != null && message.length() > 0 )
			getServices().putMessage(5,message);

		if ( rc[0] != OK_JAR )
		{
			if ( error != null && error.length() > 0 )
			{
				throw new BuildException(error);
			}
			else
			{
				throw new BuildException("rc = " + rc[0]); //$NON-NLS-1$
			}
		}
		getServices().putMessage(  5, NLS.bind(DbServicesMessages.MSG_INFO_9, msgsubs) );

		// The returned File is built from the field jarname, not from the local jarName that was
		// passed to the jar command.
		return new File(jarname);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.dbservices.java.makers.JavaRtnBuilder#customizeIt()
	 */
	protected void customizeIt() throws SQLException, Exception
	{
			boolean hasSqljFiles = false;

			// A jar supplied by the user is used as it is and never profiled.
			if (jarProvided)
				return;

			//If there is sqlj files, calling sqlj_profile.
			if (isSqljFiles())
			{
				hasSqljFiles = true;
				customize(hasSqljFiles);
		  		getServices().putMessage( 5, NLS.bind(DbServicesMessages.MSG_INFO_4, msgsubs) );
			}
	}


	private void customize(boolean hasSqljFiles) throws Exception
	{
		DB2Routine myRtn = (DB2Routine) buildObject;
		if (hasSqljFiles)
		{
			jarname = jarSqlj().toString();

			String jarLongName = getJarLongName();
			String db2Package = ((DB2Source) myRtn.getSource()).getDb2PackageName();

			String sqljParms = "-compile=false -profile=false -ser2class=false";
			String javacParms = "";
			if (buildFlag)
				javacParms = "-g -J-Dlinemap=true";
			else
				javacParms = "";
			String db2ProfcParms = "";
			// A missing package name, including the literal text "null", leaves out the -package
			// option.
			if (db2Package == null || db2Package.equals("") || db2Package.equals("null"))
				db2ProfcParms = "";
			else
				db2ProfcParms = "-package="+db2Package;

			getServices().putMessage( 5, "Call sqlj.sqlj_profile( '" + jarLongName + "', '" + sqljParms + "', '" + javacParms + "', '" + db2ProfcParms + "', jarURL, errmsgs)" );

			String[] returnStrs = BuildUtilities.callSqljProfile(myCon, BuildUtilities.convertFile2Blob(jarLongName),sqljParms, javacParms, db2ProfcParms);
			// Element 0 is the URL of the profiled jar and is stored in the field that getJarURL
			// reads; element 1 is message text.
			jarurl = returnStrs[0];
			if ( returnStrs[1] != null && returnStrs[1].length() > 0)
			{
				String[] subs = {myMessageTag, "sqlj.sqlj_profile", jarname};
				getServices().putMessage( 5, NLS.bind(DbServicesMessages.MSG_INFO_8, subs) );
				getServices().putMessage( 5, returnStrs[1] );
			}
		}
	}


  	/**
  	Check if the source files are sqlj files or not.

  	@return - true if one of the source files is a sqlj file.
  	**/
  	protected boolean isSqljFiles()
  	{
 		boolean isSqljFiles = false;

		for (int nSource = 0; nSource < javaFiles.length; ++nSource)
		{
			// A single .sqlj file is enough to send the whole build down the SQLJ path.
			if (javaFiles[nSource].endsWith(".sqlj"))
			{
				isSqljFiles = true;
				break;
			}
		}
		return  isSqljFiles;
  	}
  	
}
