package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.datatools.routines.dbservices.util.RunCmd;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfoImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 *  This is superclass containing functions which are common to building of Java SP/UDF
 */
public abstract class BasicJavaRtnBuilder extends  BasicSPBuilder {

	// Working directory for Java routines
	protected WorkingDirectoryForJava workDir;

	// Holds path of working directory used to compile Java code
	protected String bldpath;
	
	// Holds the name of the jar file in jar id format
	protected String jarname;
	
	// Holds the full path name of the jar file
	protected String jarFileName;
	
	// Holds the long jar name
	protected String jarLongName;
	
	// Holds the list of Java file names
	protected String[] javaFiles;
	
	// Holds the package paths list
	protected String[] packagePaths;
	
	// Array to hold jar files needed to compile this program
	protected String[] myJarFiles;

	// true if jar was provided
	protected boolean jarProvided;
	
	// Path separator character
	protected char pathSeparator;
	
	// Holds the jar id before a replace jar
	protected String myOldJarID;
	
	// Holds the db2 package name from build object
	protected String myDB2PackageName;
	
	// Holds old db2 package names
	protected ArrayList myOldDB2Packages;
	
	// Holds older db2 package names
	protected ArrayList[] myDB2PackagesToDrop;
	
	// Holds the schema default - this is the schema name used in installJar
	protected String defaultSchema;
	
	protected int serfiles;
	
	protected String mySerFile;
	
	protected DatabaseDefinition dbDef;
	
        // Where JCC jar files or zip files are.
        // It is the part of the classpath that is required to 
        // build Java routine successfully .
	protected String myJCCDriverLocation;

	protected BasicJavaRtnBuilder() {
		// There are two slots, matching the current and original specific names at indexes 0 and 1
		// of specificName below.
		myDB2PackagesToDrop = new ArrayList[2];
		serfiles = 0;
	}


	/**
	 * This has code for constructing the builder
	 * object and initializing instance variables
	 * @param conInfo
	 * @param buildObj
	 * @throws Exception
	 */
	protected BasicJavaRtnBuilder(ConnectionInfo conInfo, SQLObject buildObj)
	throws Exception {
		super(conInfo, buildObj);
		myDB2PackagesToDrop = new ArrayList[2];
		serfiles = 0;
		
		dbDef = conInfo.getDatabaseDefinition();
		myJCCDriverLocation = conInfo instanceof ConnectionInfoImpl ? ((ConnectionInfoImpl) conInfo).getLoadingPath() : null;
		// Find out the OS we are running on and set the path separator accordingly
		pathSeparator = (Utility.isUnix()) ? ':' : ';';
		// Get the list of jar files needed to compile this program
		setJarFiles();
		
		// Compute the jar name
		if ( getJarSchema() != null && getJarSchema().trim().length() > 0 )
			jarname = getJarSchema() + "." + getJarName();
		else
			jarname = getJarName();
		

	}


	/**
	 * This method is used to create a working directory for the
	 * Java code to be compiled, and checks that javac can be found
	 * under the Java home.
	 */
	protected void setupWorkDirectory()
	throws Exception
	{
		if (  workDir == null ) {
			workDir = new WorkingDirectoryForJava(buildObject,this);

			getServices().putMessage(5,
					NLS.bind(DbServicesMessages.MSG_INFO_CREATED_TEMP_DIR,
							new String [] {myMessageTag, workDir.buildPath} ) );

			workDir.setAction(myBuildAction);

			javaFiles = workDir.javaFiles;         // Java file names needed to start compilation of Java source

			bldpath = workDir.buildPath;           // Path to created build directory
			
			packagePaths = workDir.listPackagePaths();
			
			// When a jar stream was supplied, compileIt and jarIt skip their work (jarProvided).
			// So Java sources are required only when there is no jar.
			if ( myJarStream == null ) {
			
				// Verify that there is some Java code
				if ( javaFiles.length == 0 )
					throw new BuildException( DbServicesMessages.MSG_ERROR_200 );
			
			}
			else {
				
				// The jar bytes must be written to getJarLongName before extractProfileFromJar
				// opens that same file.
				importJarStream(myJarStream);
				extractProfileFromJar();
				jarProvided = true;
				
			}

		}
		
		// Check that javac.exe exists on the development system
		if ( javaHome == null || javaHome.length() == 0 ) {
						
			getServices().putMessage(5,DbServicesMessages.MSG_WARN_JAVA_HOME_NOT_SET);
			
			warnings_issued = true;
			
		}
		else {
		
			StringBuffer buf = new StringBuffer(120);
			
			buf.append(javaHome);
			
			// A trailing separator is added only when missing, so both /jdk and /jdk/ give
			// /jdk/bin/javac.
			if ( !javaHome.endsWith(File.separator) ) buf.append(File.separator);
			
			String javacname = (Utility.isUnix()) ? "javac" : "javac.exe";
			
			buf.append("bin").append(File.separator).append(javacname);
			
			String javac = buf.toString();
			
			File fileobj = new File(javac);
			
			if ( !fileobj.exists() )
				throw new BuildException(NLS.bind(DbServicesMessages.MSG_ERROR_201,new Object[] {javaHome}));
			
		}
	
	}
	
	protected void extractProfileFromJar()
	throws Exception {
		
		if ( myObj == null ) return;
		
		DB2Routine myRtn = (DB2Routine) myObj;
		
		DB2Source db2source = (DB2Source) myRtn.getSource();
		
		if ( db2source != null )
			myDB2PackageName = db2source.getDb2PackageName();
		
		if ( myDB2PackageName != null ) {
		
			// The jar is opened only when the routine has a DB2 package name. Only then is a
			// serialized profile needed in the build directory.
			JarFile jarfile = new JarFile(getJarLongName());
			try {

			Enumeration entries = jarfile.entries();
			
			String serfilePath = null;
			
			ZipEntry entry = null;
			
			while (entries.hasMoreElements()) {
			    
				entry = (ZipEntry)entries.nextElement();
				
			    String entryname = entry.getName();
			    
			    // Only the first .ser entry found in the jar is extracted. Any later ones are
			    // ignored.
			    if ( entryname.endsWith(".ser") ) {
			    	
			    	serfilePath = entryname;
			    	
			    	break;
			    	
			    }

			}
			
			
			if ( serfilePath != null ) {
				
				File serFile = new File(bldpath + File.separator + serfilePath);
				
				// Every jar entry name is resolved against the canonical build directory before
				// anything is written. This keeps a name containing ".." or an absolute path from
				// placing the .ser file outside bldpath.
				if ( !isInsideBuildPath(serFile) ) {
					throw new IOException("Jar entry is outside of the build directory: " + serfilePath);
				}
				
				int last = serfilePath.lastIndexOf('/');
				
				if ( last > 0 ) {
				
					File dir = new File(bldpath + File.separator + serfilePath.substring(0,last));
					
					if ( !dir.exists() )
						dir.mkdirs();
					
				}
				
				InputStream is = jarfile.getInputStream(entry);
				
				writeToFile(is,serFile);
				
			    mySerFile = serfilePath;
			    
			}
			
			} finally {
				jarfile.close();
			}
			
		}
		
	}
	
	private boolean isInsideBuildPath(File file) throws IOException {
		String base = new File(bldpath).getCanonicalPath();
		// The trailing separator stops a sibling directory from matching. Without it, base
		// /tmp/bld would also accept /tmp/bld2/x.ser.
		if ( !base.endsWith(File.separator) ) base = base + File.separator;
		return file.getCanonicalPath().startsWith(base);
	}
	
	protected void importJarStream(byte[] srcstr)
	throws FileNotFoundException, IOException, Exception {
		
		FileOutputStream outstr = new FileOutputStream(getJarLongName());

		outstr.write(srcstr);
		
		outstr.close();
		
	}
	
	protected void writeToFile(InputStream srcstr, File dst)
	throws FileNotFoundException, IOException {
		
		BufferedInputStream inBuf = new BufferedInputStream(srcstr);
		
		// Collect the whole input in memory before writing the file
		ByteArrayOutputStream outStr = new ByteArrayOutputStream();

		for ( int nextbyte = inBuf.read(); nextbyte != -1; nextbyte = inBuf.read() ) {
		
			outStr.write(nextbyte);
			
		}
		
		byte[] bytes = outStr.toByteArray();
		
		inBuf.close();
		
		outStr.close();
		
		FileOutputStream outstr = new FileOutputStream(dst);

		outstr.write(bytes);
		
		outstr.close();
			
	}
	
	/**
	 * This method cleans up the working build directory because it is no longer
	 * needed.
	 */
	protected void removeWorkDirectory() {

		try {

			if ( workDir != null ) {
				// The directory is kept only when the build failed and removal was not requested.
				// workDir is cleared only when it was actually removed.
				boolean removeflag = (!buildFailed || removeWorkDirectoryFlag);
				workDir.removeWorkDirectory(removeflag);
				if ( removeflag ) {
					getServices().putMessage(5,
							NLS.bind(DbServicesMessages.MSG_INFO_REMOVED_TEMP_DIR,
									new String [] {myMessageTag, workDir.buildPath} ) );
					workDir = null;  // Allow garbage collection
				}
				else 
				getServices().putMessage(5,
							NLS.bind(DbServicesMessages.MSG_INFO_TEMP_DIR_NOT_REMOVED,
									new String [] {myMessageTag, workDir.buildPath} ) );
			}

		}
		catch ( Exception rme ) {
			DbservicesPlugin.getPlugin().writeLog(4, 0, rme.getMessage(), rme);
			
			getServices().putMessage(5,rme.getMessage());
			
			warnings_issued = true;

		}

	}
	
	protected String genDropDDL() {

        String ddl = null;

        DB2Routine myRtn = (DB2Routine) buildObject;

        // When an existing routine was found, it is dropped by the specific name stored on the
        // server, which may differ from the model's current name.
        if (myOldSpecificName != null) {

            String schema =
                APIUtil.convertSchemaName(
                    myRtn,
                    getMyDelim(),
                    getMyPlatf());

            StringBuffer buf = new StringBuffer(80);

            buf.append("DROP SPECIFIC PROCEDURE ");

            buf.append(schema).append(".");

            buf.append(SQLIdentifier.convertDBID(myOldSpecificName,getMyDelim(), getMyPlatf()));

            ddl = buf.toString();

        } else {

            ddl = super.genDropDDL();

        }
        return ddl;

    }
	
	
	/**
	 * This method gets the qualified jar id of an existing routine on the server
	 */
	private String getJarID(String curSpecificName)
        throws SQLException, Exception{
        
        DB2Routine myRtn = (DB2Routine) buildObject;
        
        
        String jarID = null;
        
        String schema =      APIUtil.convertSchemaName(myRtn
			                                         , getMyDelim()
			                                         , getMyPlatf());
		
		// Without a schema no lookup is made, and the caller sees null as "no jar".
		if ( schema == null )
			return jarID;
		
        
        String existJarID = getMyDBService().getJarID(myRtn
        		                                       , schema
        		                                       , curSpecificName);
		
                
		if ( existJarID != null ) {
			
			// Insure that the id is qualified in case there is no schema user option
			
			if ( existJarID.indexOf('.') == -1 )
				jarID = schema + "." + existJarID;
			else
				jarID = existJarID;
			
		}
		
		return jarID;
		
	}
	
	
	
	
	
		
	/**
	 * This method gets the DB2 packages belonging to a jar on the server
	 */
	private ArrayList getDB2Packages(String jarID)
        
        throws SQLException, Exception{
        
        
        
        
        ArrayList db2pkgs = null;
        
        
		
		if ( jarID != null ) {
						
			db2pkgs = getMyDBService().getDB2Packages(jarID);
			
		}
		
		return db2pkgs;
		
	}
	
	

	/**
	 * This method checks to see if the SP/UDF already exists on the server whether
	 * it has the same name or a different name
	 */
	protected void checkItExistingInServer()
        throws SQLException, Exception{
        
        String[] specific=new String[1];
        
        DB2Routine myRtn = (DB2Routine) buildObject;
        
        String originalSpecific = null;
        
        originalSpecific = ModelUtil.getOriginalSpecificName(myRtn);
        
        String curSpecificName = myRtn.getSpecificName();
		        
		// An existing first extended option is queried, but the result is discarded.
		if(myRtn.getExtendedOptions() != null && !myRtn.getExtendedOptions().isEmpty() && myRtn.getExtendedOptions().get(0) != null){			
			((DB2ExtendedOptions)myRtn.getExtendedOptions().get(0)).isBuilt();
		}
		//test if it could be found in server
		if(getMyDBService().existingInServer(myRtn,specific))
        {          
                        
        	// Save the specific name found on the server 
        	
			isExistInDatabase = true;
			
			myOldSpecificName = specific[0];				
			
			
			// If we are dealing with an existing SP/UDF, then make sure that the language 
			// on the server is Java
			
			String schema = APIUtil.convertSchemaName(
					myRtn,
					getMyDelim(), getMyPlatf());
			
			// Only routines whose server language is Java or COMPJAVA, in any case, may be
			// replaced by this builder.
			String oldlang = getMyDBService().getLanguage(myRtn, schema, myOldSpecificName).trim();
			
			// Verify that what is found is a Java routine
							
			if (! "Java".equalsIgnoreCase(oldlang) && 
				! "COMPJAVA".equalsIgnoreCase(oldlang) ) {
								
				String message = DbServicesMessages.MSG_ERROR_139;
				
				throw new BuildException(message);
								
		    }
			
			myOldLang = oldlang;
				
			// Get the old jar id and packages in case they need to be thrown away 
			// after the current build succeeds
			
			myOldJarID = getJarID(specific[0]);
			
			// The old jar id and its packages are saved before the build, so they can still be
			// removed after the new jar replaces them.
			myOldDB2Packages = getDB2Packages(myOldJarID);
	
            
        }
        else
			myOldDB2Packages = new ArrayList();
        
            String[] specificName = new String[]
                                                 {curSpecificName, originalSpecific
            }
            ;

            // When the original and current names are equal, the second slot is cleared so the
            // same routine is not checked or dropped twice.
            if (originalSpecific != null
                    && originalSpecific.equals(curSpecificName))
                specificName[1] = null;

            for (int index = 0; index < specificName.length; index++) {

                String specname = specificName[index];

                // add the sanity checks
                if (specname == null || specname.length() == 0)
                    continue;

                // The routine already found on the server is handled through myOldSpecificName and
                // myOldJarID. Only other names that exist are recorded for dropping.
                if (specname != null && !specname.equals(myOldSpecificName)) {
                    if (isAlreadyExist(specname)) {

                        mySpecificNameToDrop[index] = specname;

                        String jarID = getJarID(specname);

                        myDB2PackagesToDrop[index] = getDB2Packages(jarID);

                    }
                }

            }

            Object[] message =
                new Object[]
                           {
                        myMessageTag, new Integer(myRtn.getParameters()
                                .size())
			};
            
            String msg;
            
            if (myRtn instanceof DB2Procedure)
                msg = NLS.bind(DbServicesMessages.MSG_ERROR_154,
                        message);
            else
                msg = NLS.bind(DbServicesMessages.MSG_ERROR_155,
                        message);
                        
            ExistingServerObjectException eobj =
                new ExistingServerObjectException(msg);

            boolean hasMessage = false;

            // The exception is thrown only when there is something to report: an existing routine
            // without dropFlag, or other names to drop without otherDropFlag.
            if (!dropFlag && isExistInDatabase) {

                eobj.setExistingSpecificName(specific[0]);
                eobj.setExistingJarID(myOldJarID);
                eobj.setUserMsg(this.getUserMsgForExistingObj());

                hasMessage = true;

            }

            // If we got an exception, make sure message reflects that plus others

            if (!otherDropFlag) {

                for (int index = 0; index < mySpecificNameToDrop.length; index++) {

                    String specname = mySpecificNameToDrop[index];

                    if (specname != null) {

                        String objtype = null;

                        if (myRtn instanceof DB2Procedure)

                            objtype = DbServicesMessages.MSG_STORED_PROC;

                        else

                            objtype = DbServicesMessages.MSG_UDF;

                        StringBuffer buf = new StringBuffer(80);

                        if (myRtn.getSchema() != null) {

                            buf.append(myRtn.getSchema().getName());

                            buf.append(".");

                        }

                        buf.append(specname);

                         
                        String qspecname = buf.toString();
                             
                         
                        Object[] subs = new Object[] { objtype, qspecname};

                        String msg2 =
                            NLS.bind(DbServicesMessages.MSG_WARNING_1, subs);

                        eobj.addUserMsg(msg2);

                        hasMessage = true;

                    }

                }

            }

            if (hasMessage)

                throw eobj;

    }
	
	
	/**
	 * This method drops the routine only when its change state is 1
	 */
	protected void dropIt()
        throws SQLException, Exception {

		// Change state 1 is the only case in which the inherited drop runs.
		if (((DB2Routine)buildObject).getChangeState() == 1) {
			super.dropIt();
		} 
	}
	
	/**
	 * method		: compileIt()
	 * preCondition	: Validate the compiler options and compile the Java source
	 */
	protected void compileIt() throws Exception
	{
		
		if ( !jarProvided ) {
		
			int fn = 0;
			for ( ; fn < javaFiles.length; ++fn ) {
				
				String javaFile = javaFiles[fn];
				
				if ( javaFile != null ) {
					
					compile(BuildUtilities.getFileNameWithoutExtension(javaFile) + ".java");
		
				}
				
			}
			
			getServices().putMessage(5,
					NLS.bind(DbServicesMessages.MSG_INFO_3, msgsubs ));
		
		}

	}
	
	
	
	/**
	 * method		: jarIt()
	 * preCondition	: Create the jar file
	 */
	protected void jarIt()
	throws Exception {
		
		if ( jarProvided )
			return;
		
		int [] rc = new int[1];
	
		boolean jarDataRetrievedFromServer = false;
		
		if (com.ibm.datatools.common.util.Utility.isMJSSupported(myConnectionInfo)) {
			// Get the jar contents from the server if possible.  Use them to construct jar file.
			
			DB2Jar containingJar = ((DB2Procedure)buildObject).getJavaOptions().getJar();
			String jarSchemaNameToUse = getDefaultSchema(); // default value is default schema name
			DB2Schema jarSchema = containingJar.getSchema();
			if (jarSchema != null) {
				jarSchemaNameToUse = jarSchema.getName();	
			}
			Blob jarData = BuildUtilities.getJarContentsFromServer(myDB2Version, myCon, jarSchemaNameToUse, containingJar.getName());
			if (jarData != null) {
				// Enough information received to construct jar file - first build name of jar file
                StringBuffer sb = new StringBuffer();
                // This path must equal getJarLongName, so that the later "uf" run of jar updates
                // the file fetched from the server.
                sb.append(bldpath).append(File.separatorChar).append(getJarFileName()).append('.').append("jar");      
                // Create an OutputStream for the file and write jarData contents to it
                FileOutputStream out = new FileOutputStream(sb.toString());
                try {
                InputStream is = jarData.getBinaryStream();
                BufferedInputStream bis = new BufferedInputStream(is);
                try {
                for (int currentByte = bis.read();currentByte != -1;) {
                	out.write(currentByte);
					currentByte = bis.read();
                }
                } finally {
                	bis.close();
                }
                } finally {
                out.close();
                }
                jarDataRetrievedFromServer = true;
			}
			// The flag tells getJarOptions that the uf (update jar) option should be used.  
			// Otherwise the cf (create jar) option is used
		}
		
		int [] numSerfile = new int[1];		
		// numSerfile is an output slot overwritten by each call, so it is added to serfiles after
		// every call. The top directory is counted first, then each package path.
		StringBuffer filesForJar = getFilesForJar(null, numSerfile);
		
		serfiles += numSerfile[0];
	    
		for ( int pindex=0; pindex < packagePaths.length; pindex++) {
			
			filesForJar.append(getFilesForJar(packagePaths[pindex],numSerfile).toString());
			
			serfiles += numSerfile[0];
			
		}
		
		String astrArgs = getJarOptions(jarDataRetrievedFromServer) + getJarFileName() + ".jar";

		astrArgs += " " + filesForJar.toString();
		
		StringBuffer cmdbuf = new StringBuffer(120);
		
		String sep = System.getProperty("file.separator");
		
		// With no Java home, the bare "jar" command is run from the search path.
		if ( javaHome != null && javaHome.length() != 0 ) {
			
			cmdbuf.append(javaHome);
			
			if ( !javaHome.endsWith(sep) ) cmdbuf.append(sep);
			
			cmdbuf.append("bin").append(sep);
			
		}
				
		cmdbuf.append("jar ").append(astrArgs);
		
		getServices().putMessage( 5, cmdbuf.toString());
		
		String cmd = cmdbuf.toString();
		
		ByteArrayOutputStream normaloutput = new ByteArrayOutputStream();
		ByteArrayOutputStream erroroutput = new ByteArrayOutputStream();

		rc[0] = RunCmd.exec(cmd, null, new File(bldpath), normaloutput, erroroutput);
		
		String message = normaloutput.toString();
		String error = erroroutput.toString();
		
		if ( message != null && message.length() > 0 )
		    getServices().putMessage(5,message);

		// A non-zero exit fails the build, with stderr as the message, or with the code when
		// stderr is empty.
		if ( rc[0] != 0 ) {
	
			if ( error != null && error.length() > 0 )
				throw new BuildException(error);
			else
				throw new BuildException("rc = " + rc[0]);
		
		}
			
	    getServices().putMessage(5,
	        NLS.bind(DbServicesMessages.MSG_INFO_9, msgsubs ));
	    
	    
	    
	}
	
	
	/**
	 * This method does the work of attaching a source to the installed jar;
	 * if the source cannot be saved a warning message is issued to the user
	 */
	protected void updateJar( String javaFile, String db2Package )
                       throws SQLException,
                              IOException {

		// 	The source flag is set when the user requests that source be saved

        if (!sourceFlag)

            return;

        try {

			String source = BuildUtilities.prepareSourceWithEyeCatcher(javaFile, db2Package);
            String classid = getClassNameFromFileName(javaFile);
            
            // The same dc_1 file is overwritten on each call.
            String nfname = bldpath + File.separator + "dc_1";
            
            File nfile = new File(nfname);
            
            Utility.copySourceToFile(source, nfile);

            String url = BuildUtilities.convertToUrl(nfname);

            StringBuffer cmdbuf = new StringBuffer(80);

            cmdbuf.append("Call sqlj.updatejarinfo (").append('\'');
			cmdbuf.append(jarname).append("', '");
            cmdbuf.append(classid).append("', '");

            cmdbuf.append(url).append("')");

			getServices().putMessage(5,
						cmdbuf.toString());
            

            
            BuildUtilities.callUpdateJar(myCon, url, jarname, classid);
            

        } catch (Exception e) {

            warnings_issued = true;

            String[] subs = new String[] { myMessageTag, javaFile };

            // cannot save source
            getServices().putMessage(5,
            		NLS.bind(DbServicesMessages.MSG_WARN_CANNOT_SAVE_SOURCE, subs));

        }

    }
	

   /**
    * aFileName has the name of the source file so it has an extension of .java
    * we need to remove the build path and that extension
    * and finally replace all occurence of File.separator with '.'.
 * @param aFileName Name of source file
 * @return String the name of class file
 */
protected String getClassNameFromFileName(String aFileName) {

    // Consider the input string "c:\tmp\moe\zug\szlig\Dog.java", where
	// "c:\tmp\moe" is the bldpath. Then we want "zug\szlig\Dog" relPath.
	// The tokens obtained from the next lines are <zug, szlig, Dog>
	
	String relativePathName = aFileName.substring(bldpath.length() + 1);
	
    relativePathName = BuildUtilities.getFileNameWithoutExtension(relativePathName);

    String delim = new String(File.separator);
    
    StringTokenizer tokenizer = new StringTokenizer(relativePathName, delim,false);
 
    StringBuffer buf = new StringBuffer(80);  

    boolean appended=false;
      
    while(tokenizer.hasMoreTokens()) {        
       
    	if (appended)  buf.append('.');
    	
        buf.append(tokenizer.nextToken());
        appended=true;
         
    }
         
    return buf.toString();

}

	/**
		 * method		: saveSourceOnServer()
		 * preCondition	: save source if requested
		 */
	protected void saveSourceOnServer()
	throws Exception {
		
		// 	The source flag is set when the user requests that source be saved
		
		if ( !sourceFlag )
			return;
					
		// Save the source of the first Java file together with the
		// DB2 package name of the routine
		
		DB2Routine myRtn = (DB2Routine) buildObject;
		
		// Only the first non-null Java file has its source saved. The break ends the loop after
		// it.
		for ( int fileIndex=0; fileIndex < javaFiles.length; ++fileIndex ) {
		
			String javaFile = javaFiles[fileIndex];

			if ( javaFile != null ) {
			
				String db2Package = ((DB2Source)myRtn.getSource()).getDb2PackageName();
				
				updateJar( javaFile, db2Package );
		
				String [] subs = new String [] {myMessageTag, myRtn.getName()};
				getServices().putMessage(5,NLS.bind(DbServicesMessages.MSG_INFO_11, subs ));

				break;
			
			}
			
		}
		
	}
	
	/**
	 * Save the source code on the server
	 */
	protected void saveSource() throws Exception {
		saveSourceOnServer();
	}


	/**
	 * This method is used to install the Jar file on the system
	 */
	protected void installIt() throws Exception {
		String jarschema = getJarSchema();
		String jarid = getJarName();
		String u_jarid = getJarName();
		
		if ( buildObject instanceof DB2Routine ) {

			if ( jarschema !=null && jarschema.trim().length() > 0 ) {

				jarschema = jarschema.trim();
				String delimiter = new Character(getMyDelim()).toString();

				// The user's jar schema is wrapped in the delimiter unless it already has it on
				// that side. With '"', MY becomes "MY".
				if ( !jarschema.startsWith(delimiter) )
					jarschema = delimiter + jarschema;
				if ( !jarschema.endsWith(delimiter) )
					jarschema += delimiter;
				// jarname is left qualified here, so updateJar and the MJS path call later use
				// this same form.
				jarname = jarschema + "." + u_jarid;

			}
			else {
				jarname = u_jarid;
				jarschema = getDefaultSchema();

			}

		}
		else 
			jarname = getJarName();
		
		// Get the fully qualified path name of the jar file
		jarLongName = getJarLongName();
	
				
		boolean isExist = isJarExist(jarschema,jarid);

		if ( !isExist ) {
						
			installJar(jarschema,u_jarid,jarLongName);
						
			
		}
		else {
						
			replaceJar(jarschema,u_jarid,jarLongName);
						
			
		}

		// Classes are refreshed after install or replace so the server loads the new jar before
		// the source is attached.
		refreshClasses();		
				
		saveSource();

	}

	protected void installItWithLob() throws Exception {
		String jarschema = getJarSchema();
		String jarid = getJarName();
		String u_jarid = getJarName();
		
		if ( jarschema !=null && jarschema.trim().length() > 0 ) {

			jarschema = jarschema.trim();
			jarname = jarschema + "." + u_jarid;

		}
		else {
			jarname = u_jarid;
			jarschema = getDefaultSchema();
		}
	
		// Get the fully qualified path name of the jar file
		jarLongName = getJarLongName();
		
		// The SQLID is set before the jar calls and reset after the MJS path call. An exception in
		// between skips the reset.
		callSetSqlidBuildOwner();
				
		boolean isExist = isJarExist(jarschema,jarid);

		if ( !isExist ) {
						
			installJar(jarschema,u_jarid,jarLongName);
			
		}
		else {
						
			replaceJar(jarschema,u_jarid,jarLongName);
			
		}
		
		// The Java path is altered only when the jar now exists on the server and MJS is
		// supported.
		if (com.ibm.datatools.common.util.Utility.isMJSSupported(myConnectionInfo) && isJarExist(jarschema,jarid)) {
			// Use alter java path to look for classes if using MJS
			DB2Procedure proc = (DB2Procedure)buildObject;
			proc.getJavaOptions().getJar().getPath();
				BuildUtilities.callAlterJavaPath(myCon, jarname, proc.getJavaOptions().getJar().getPath()); // set java path	
   	   	}
		
		callResetSqlidBuildOwner();


		refreshClasses();		
				
		saveSource();

	}
	
	protected void installJars() throws Exception {
		
		if ( myJarFiles == null  )
			return;
		
		// In order to install jars that have names qualified or unqualified,
		// the default schema will be set to the current schema.
		
		String jarschema = getDefaultSchema();
		
		for ( int jn=0; jn < myJarFiles.length; ++jn ) {
			
			// Get the jar name, which is expected to be a qualified one
			String jarName = myJarFiles[jn];
			
			String jarid = BuildUtilities.getFileName(jarName);
			
			int dotpos = jarid.indexOf('.');
			
			// A file name without a dot cannot yield a jar id, so the whole install stops at the
			// first such entry.
			if ( dotpos == -1 ) {
				String [] msgsubs = new String [] {jarName};
				throw new Exception(NLS.bind(DbServicesMessages.MSG_ERROR_133,msgsubs));
			}
			
			// The jar id is the file name up to its first dot, in upper case. For example,
			// myjar.jar gives MYJAR, and a.b.jar gives A.
			jarid = Utility.toUpperCase(jarid.substring(0,dotpos));
			
			if ( jarschema !=null && jarschema.trim().length() > 0 ) {
				StringBuffer tempbuf = new StringBuffer(256);
				// The current schema is always wrapped in double quotes here, whatever getMyDelim
				// returns.
				tempbuf.append('\"').append(jarschema).append('\"');
				tempbuf.append('.').append(jarid);
				jarname = tempbuf.toString();
			}
			else {
				jarname = jarid;
			}

			if ( !isJarExist(jarschema,jarid) )
				installJar(jarschema, jarid, jarName);
			else
				replaceJar(jarschema, jarid, jarName);
			
		}
		
		refreshClasses();	
		
		String [] subs = new String [] {myMessageTag};
		getServices().putMessage(5,NLS.bind(DbServicesMessages.MSG_INFO_54, subs ));		
		
	}

	protected String getJarURL(String jarfile) {

		String jarurl = BuildUtilities.convertToUrl(jarfile);
		
		return jarurl;
		
	}
	
	protected void installJar(String jarschema, String jarid, String jarfile) 
	throws Exception {
		
		String jarurl = getJarURL(jarfile);
		
		String jarname = jarschema + "." + jarid; 
		
	    StringBuffer cmdbuf = new StringBuffer(80);

        cmdbuf.append("Call sqlj.install_jar (").append('\'');
        cmdbuf.append(jarurl).append("', '");
        cmdbuf.append(jarname).append("', 0)");

		getServices().putMessage(5,
				cmdbuf.toString());
		
		BuildUtilities.callInstallJar(myCon,jarurl,jarname);
		
		String [] subs = new String [] {myMessageTag,"sqlj.install_jar",jarname};
		getServices().putMessage(5,NLS.bind(DbServicesMessages.MSG_INFO_38, subs ));
		
	}
	
	protected void replaceJar(String jarschema, String jarid, String jarfile) 
	throws Exception {
		
		String jarurl = getJarURL(jarfile);
		
		String jarname = jarschema + "." + jarid; 
		
	    StringBuffer cmdbuf = new StringBuffer(80);

        cmdbuf.append("Call sqlj.replace_jar (").append('\'');
        cmdbuf.append(jarurl).append("', '");
        cmdbuf.append(jarname).append("', 0)");

		getServices().putMessage(5,
				cmdbuf.toString());
		
		BuildUtilities.callReplaceJar(myCon,jarurl,jarname);
		
		String [] subs = new String [] {myMessageTag,"sqlj.replace_jar",jarname};
		getServices().putMessage(5,NLS.bind(DbServicesMessages.MSG_INFO_38, subs ));
		
	}
	
	protected void removeOldJar() 
	throws SQLException, Exception {
		
		try {
			
			if ( myOldJarID == null )
				return;
			
			// The id is converted before removal so it is in the form sqlj.remove_jar expects. It
			// is removed only when it differs from the new jar's id.
			String oldJarID = convertDBJarID(myOldJarID);

			// Only remove the old jar if the jar id changed

			if ( isJarIdChanged() ) {
				
	   	        StringBuffer cmdbuf = new StringBuffer(80);

	   	        cmdbuf.append("Call sqlj.remove_jar (").append('\'');
	   	        cmdbuf.append(oldJarID).append("', 0)");

				getServices().putMessage(5,
						cmdbuf.toString());

				BuildUtilities.callRemoveJar(myCon, oldJarID);
				
				String [] subs = new String [] {myMessageTag,"sqlj.remove_jar",oldJarID};
				getServices().putMessage(5,NLS.bind(DbServicesMessages.MSG_INFO_38, subs ));
				
			}

		}
		catch( SQLException se ) {
			
			// Deal only with the not there exception
			
			if ( !"46003".equals(se.getSQLState()) )
				throw se;
						
			getServices().putMessage(5,se.getMessage());
			
			warnings_issued = true;
			
		}
	}

	protected void dropPackages()
	throws Exception {
				
		String schema = getJarSchema();
		
		if ( myOldDB2Packages == null )
			return;
		
		// Each package drop has its own try block, so one failure becomes a warning and the
		// remaining packages are still dropped.
		for ( int index=0; index < myOldDB2Packages.size(); ++index ) {
			
			try {
				
				String packagename = (String) myOldDB2Packages.get(index);
				
				getServices().putMessage(5,
						new StringBuffer("DROP PACKAGE ").append(schema).append(".").append(packagename).toString());
				
				getMyDBService().dropDb2Package(schema,packagename);
				
			}
			catch( SQLException sqle ) {
				
				getServices().putMessage(5,sqle.getMessage());
				
				warnings_issued = true;
				
			}
			
		}
	
	}
	
	protected void displaySQL(String ddl) {
		
			getServices().putMessage(5,ddl);
		
	}
	
	/**
	 *  Jar options will vary depending on whether or not the jar already exists
	 *  in the build directory
	 *  
	 * @return jar options
	 */
	protected String getJarOptions() {
		return getJarOptions(false);
	}
		
	/**
	 * @param jarExistsInBuildDirectory true if jar data was retrieved from the server into the build directory
	 * @return jar options
	 */
	protected String getJarOptions(boolean jarExistsInBuildDirectory) {
		
		// "uf" adds the compiled classes to the jar fetched from the server. "cf" creates a new
		// jar and would discard its earlier contents.
		if (!jarExistsInBuildDirectory)
			return "cf ";
		else
			return "uf ";
		
	}
	
	protected boolean isJarIdChanged() throws SQLException, Exception {
		
		boolean ischanged;
		
		if ( myOldJarID == null )
			ischanged = false;
		else
			ischanged = !myOldJarID.equals(convertUserJarID(getJarSchema(),getJarName()));
		
		return ischanged;
		
	}

	protected String convertDBJarID(String q_jarid) {

		int point = q_jarid.indexOf('.');
		String schema = null;
		String jarid = null;
		String u_schema = null;
		String u_jarid = null;
		String result = null;


		// Each part of a qualified id is converted separately, so S.J becomes
		// convertDBID(S).convertDBID(J). The split is at the first dot.
		if ( point != -1 ) {
			schema = q_jarid.substring(0,point);
			jarid = q_jarid.substring(point+1);

			u_schema = SQLIdentifier.convertDBID(schema,getMyDelim(), getMyPlatf());
			u_jarid = SQLIdentifier.convertDBID(jarid,getMyDelim(), getMyPlatf());
			result = u_schema + "." + u_jarid;
		}
		else {
			jarid = q_jarid;
			u_jarid = SQLIdentifier.convertDBID(jarid,getMyDelim(), getMyPlatf());
			result = u_jarid;
		}

		return result;

	}


	protected String convertUserJarID(String jarschema, String jarname)
    throws SQLException, Exception
    {
                
        String schema = null;
        
        // An empty or blank jar schema falls back to the connection's current schema.
        if ( jarschema == null || jarschema.trim().length() == 0 ) 
            schema = getDefaultSchema();
        else
            schema = jarschema;
        
        String cschema = schema;
        
        int version = getDB2Version().getVersion();
        
        // DB2 version 7 and earlier expects the schema part of a jar id padded to eight characters
        // inside delimiters. With '"' as the delimiter, schema ABC becomes "ABC     " (five
        // trailing blanks). A schema that already starts with the delimiter is left as it is. A
        // schema of eight or more characters gets no padding.
        if ( version <= 7 ) {
        
            int len = schema.length();
            
            StringBuffer buf = new StringBuffer(12);
            
            if ( schema.charAt(0) != getMyDelim() ) {
                
                buf.append(getMyDelim());
                
                buf.append( schema );
                
                for ( int inx=0; inx < 8-len; inx ++ ) buf.append(' ');
                
                buf.append(getMyDelim());
                
                cschema = buf.toString();
                
            }
            
        }
        
        String cname = jarname;
        
        String jarid = cschema + "." + cname;
        
        return jarid;
        
    }
	
	
	protected boolean isJarExist(String jarschema, String jarid)
	throws Exception {
				
		boolean isExist = false;
		try {
			
			isExist = BuildUtilities.jarexist(myDB2Version, myCon,jarschema,jarid);
		
		} catch (SQLException sqle) {
			
			// A failing lookup is retried once, on a fresh connection, and only when ConService
			// reports the connection as bad. A second failure propagates.
			boolean isBad = ConService.checkForBadConnection(sqle, myConnectionInfo, myCon);
			if (!isBad) {
				throw sqle;
			}
			// myCon is cleared before the request, so a failed reconnect does not leave the broken
			// connection in place.
			myCon = null;
			myCon = requestConnection();
			isExist = BuildUtilities.jarexist(myDB2Version, myCon,jarschema,jarid);
		}
		
		return isExist;
	}
	
	/**
	 *    The method is handy for refreshing the classes after install, replace or remove
	 *    jar.
	 */
	protected void refreshClasses() throws Exception{

		getServices().putMessage(5,
            "Call sqlj.refresh_classes( )");

		BuildUtilities.callRefreshClasses(myCon);
		
		String [] subs = new String [] {myMessageTag,"sqlj.refresh_classes"};
		getServices().putMessage(5,NLS.bind(DbServicesMessages.MSG_INFO_7, subs ));


	}
	
	private void compile(String javaFile)
	throws Exception {
		
		String compOpts = null;
		List extOptions = getExtOptions();
		if(extOptions !=null && extOptions.size()>0)	
			compOpts = ((DB2ExtendedOptions)extOptions.get(0))
				.getCompileOpts();
		
		if (compOpts==null || compOpts.trim().length() == 0)
			compOpts = "-classpath "; //$NON-NLS-1$
		BuildUtilities.CompilerOpts optInfo = BuildUtilities.OptsTokenizer(compOpts);
		
		ArrayList modifiedOptsTokens = new ArrayList(optInfo.tokens.size() + 2); // +2 gives room for "-classpath" and "-g" if needed
		
		// Check for the existence of a classpath option.  If the user has not specified any compiler options
		// or there is no classpath option, insert one.  This avoids the necessity of looping through each 
		// token to find a classpath option.
		
		if (optInfo.tokens.size() == 0 || 
			!optInfo.hasClassPath) {
			// This guarantees a "-classpath" token, so the loop below always injects the JDK,
			// SQLJ, extra jar and JCC entries even when the user gave no compiler options.
			optInfo.tokens.add("-classpath"); //$NON-NLS-1$
			optInfo.hasClassPath = true;
		}
		
		for (int tkcnt = 0; tkcnt < optInfo.tokens.size(); ++tkcnt) {
			String tok = (String)optInfo.tokens.get(tkcnt);
			modifiedOptsTokens.add(tok);
			// The classpath value is taken from the next token only when that token does not start
			// with '-'. Otherwise the required entries are built from an empty classpath. Either
			// way, the result is added right after "-classpath".
			if (tok.equals("-classpath")) {
				String cpval = "";
				if (tkcnt+1 < optInfo.tokens.size()) {
					String nexttok =(String) optInfo.tokens.get(tkcnt+1);
					if (nexttok.charAt(0) != '-') { // Not another option, so it must be the classpath parm
						cpval = nexttok;
						// Skips the user's classpath value so it is not added twice. The merged
						// value replaces it.
						tkcnt++;
					}
				}
				String cpWithJavaPath = BuildUtilities.insertRequiredClassPath(cpval, javaHome, sqljTranslatorPath);
				String cpWithJars = BuildUtilities.insertRequiredJars(cpWithJavaPath, myJarFiles);
				String cpWithJarFragments = cpWithJars;
				if (com.ibm.datatools.common.util.Utility.isMJSSupported(this.myConnectionInfo)) {
					// Add the classpath fragments for the containing jar
					DB2Jar containingJar = ((DB2Procedure) buildObject).getJavaOptions().getJar();
					TreeSet notFoundSet = new TreeSet(); // We don't have a culprit to blame right now if there is a problem
					cpWithJarFragments = BuildUtilities.insertClasspathFragmentForJar(cpWithJars, ProjectHelper.getProject((DB2Procedure) buildObject), containingJar, notFoundSet);
				}
				String cpWithJcc = BuildUtilities.insertJCCPath(cpWithJarFragments, myJCCDriverLocation);
				modifiedOptsTokens.add(cpWithJcc);
			}
		}
		
		// Debug information is added only when buildFlag is set.
		if ( buildFlag ) modifiedOptsTokens.add("-g");
		// finally call the compiler
		int [] rc = new int[1];
		
		StringBuffer cmdbuf = new StringBuffer(120);
		
		String sep = System.getProperty("file.separator");
		
		if ( javaHome != null && javaHome.length() != 0 ) {
			
			cmdbuf.append(javaHome);
			
			if ( !javaHome.endsWith(sep) ) cmdbuf.append(sep);
			
			cmdbuf.append("bin").append(sep);
			
		}
		
		cmdbuf.append("javac");
		
		ArrayList tokens = new ArrayList(5);
		
		tokens.add(cmdbuf.toString());
		
		tokens.addAll(modifiedOptsTokens);
		
		cmdbuf.append(' ');
		for (int optcnt = 0; optcnt < modifiedOptsTokens.size(); ++optcnt) { 
			cmdbuf.append(modifiedOptsTokens.get(optcnt)).append(' ');
		}
		// javac runs with bldpath as its working directory, so the file is passed relative to it.
		// For example, with bldpath /tmp/b, /tmp/b/p/A.java becomes p/A.java. This assumes
		// javaFile lies under bldpath.
		javaFile = javaFile.substring(bldpath.length() + 1);
		cmdbuf.append(javaFile);
		
		tokens.add(javaFile);
		
		String cmd = cmdbuf.toString();
		
		getServices().putMessage( 5, cmd);
		
		ByteArrayOutputStream normaloutput = new ByteArrayOutputStream();
		ByteArrayOutputStream erroroutput = new ByteArrayOutputStream();

		
		// The token list is what actually runs. cmd is only the displayed form, so options
		// containing spaces stay single arguments.
		rc[0] = RunCmd.exec(tokens, null, new File(bldpath), normaloutput, erroroutput);
		
		String message = normaloutput.toString();
		String error = erroroutput.toString();
		
		if ( message != null && message.length() > 0 )
			getServices().putMessage(5,message);

		if ( rc[0] != 0 ) {
	
			if ( error != null && error.length() > 0 )
				throw new BuildException(error);
			else
				throw new BuildException("rc = " + rc[0]);
		
		}
			
	}

	
	
	
	
	
	/**
	 * This method reports the file names which will be used in the creating the jar
	 * file by the Java 'jar' command
	 */

	
	
	private StringBuffer getFilesForJar(String aPath, int[] numSerfile)
	throws Exception {
		
		String bldpath = workDir.buildPath;
		
		String fullpath = bldpath;
		
		if ( aPath != null ) {
			StringBuffer buf = new StringBuffer(120);
			buf.append(bldpath).append(File.separator).append(aPath);
			fullpath = buf.toString();
		}

		File dir = new File(fullpath);

		// list() returns null for a missing directory.
		String[] filesInDir = dir.list();

		String stem = "";
		StringBuffer filenames = new StringBuffer(120);
		
		if ( aPath != null ) {
			stem = aPath + File.separator;
		}
		
		int sf = 0;
			
		for (int count = 0; count < filesInDir.length; count++) {
			
			String aFileName = filesInDir[count];
			
			// Only .class and .ser files go into the jar. Sources and other files in the build
			// directory are left out.
			if ( aFileName.endsWith(".class") || aFileName.endsWith(".ser") ) {
			
				filenames.append(" ").append(stem).append(aFileName);
				
			}
			
			if ( aFileName.endsWith(".ser") )
				sf++;
			
		}
		
		numSerfile[0] = sf;
		
		return filenames;
		
	}
	
	/**
	 * This method gets the name of the jar files that need to be 
	 * on the javac compile path but when the build is done do not 
	 * have to be installed as a jar
	 */
	private void setJarFiles() {
				
		String jars = null;
		List extOptions = getExtOptions();
		if(extOptions !=null && extOptions.size()>0)	
			jars = ((DB2ExtendedOptions)extOptions.get(0)).getClasspathCompileJars();
		
		if ( jars == null )
			return;

		// The extra compile jars are split on ';' regardless of platform, unlike pathSeparator.
		Vector tokens = Utility.getTokens(jars, ";");
		
		if ( tokens == null ) return;
		
		int count = tokens.size();
		
		myJarFiles = new String[count];
		
		for ( int jn=0; jn < count; ++jn ) {
			
			myJarFiles[jn] = (String) tokens.elementAt(jn);
			
		}
		
	}

	protected String getJarFileName() throws Exception {
	    
	    return "spjar";
	    	    
	}

	protected String getJarLongName() throws Exception {
		
		// The name is computed once, on first use. bldpath must already be set by
		// setupWorkDirectory, or the path would start with "null". For example, spjar gives
		// <bldpath>/spjar.jar.
		if ( jarLongName == null ) {
		
			String shortName = getJarFileName();
			
			jarLongName = bldpath + File.separator + shortName + ".jar";
			
		}
		
		return jarLongName;
		
	}

	protected String getJarID() {
	    
	    DB2Routine myRtn = (DB2Routine)buildObject;
	    
	    DB2JavaOptions javasp = ((DB2Procedure) myRtn).getJavaOptions();
	    
	    // This returns null when there are no Java options. A missing jar object is not checked
	    // here, unlike getJarName.
	    if ( javasp == null ) return null;
	    
	    return javasp.getJar().getName();
	    
	}
	
	protected String getJarSchema() {
		
		DB2Routine myRtn = (DB2Routine)buildObject;
		
		DB2JavaOptions javasp = ((DB2Procedure) myRtn).getJavaOptions();
		
		if ( javasp == null || javasp.getJar() == null || javasp.getJar().getSchema() ==null) return null;
	    
				
		return javasp.getJar().getSchema().getName();
		
	}
	
	protected String getJarName() {
		
		DB2Routine myRtn = (DB2Routine)buildObject;
		
		DB2JavaOptions javasp = ((DB2Procedure) myRtn).getJavaOptions();
		
		if ( javasp == null || javasp.getJar()==null) return null;
	    
				
		return javasp.getJar().getName();
		
	}
	
	protected List getExtOptions() {
	    DB2Routine myRtn = (DB2Routine)buildObject;
	    return myRtn.getExtendedOptions();
	}
	
	protected String getDefaultSchema()
	throws SQLException, Exception {
		
		// The current schema is queried once and cached for later calls.
		if ( defaultSchema == null ) {
			
				defaultSchema = getMyDBService().getCurrentSchema();
			
		}
		
		return defaultSchema;
		
	}

	protected String[] filesInPath(String aPath) {
		
		String bldpath = workDir.buildPath;
		
		String fullpath = bldpath;
		
		if ( aPath != null ) {
			StringBuffer buf = new StringBuffer(120);
			buf.append(bldpath).append(File.separator).append(aPath);
			fullpath = buf.toString();
		}

		File dir = new File(fullpath);

		String[] filesInDir = dir.list();

		return filesInDir;
		
	}

}
