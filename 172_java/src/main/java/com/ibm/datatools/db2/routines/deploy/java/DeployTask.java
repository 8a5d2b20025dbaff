/*
 * Deploys DB2 routines to a target database, either as an Ant task or from the command line, using
 * string and boolean values given through the setters. Ant or main fills the fields first. execute
 * then opens the target connection and restores the source connection details from the conInfo
 * file under the working directory. It may also open the source database so its binaries can be
 * reused, then picks a per-platform deploy filesystem and catalog wrapper from the target's
 * DB2Version and hands over the routine list and advanced options. Errors before the deploy step
 * are collected in one message string, which is shown through the filesystem rather than thrown.
 */
package com.ibm.datatools.db2.routines.deploy.java;

import com.ibm.datatools.common.util.ConnectionProfileApp;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.db2.routines.deploy.AdvancedOptions;
import com.ibm.datatools.db2.routines.deploy.DeployPlugin;
import com.ibm.datatools.db2.routines.deploy.DeployPluginMessages;
import com.ibm.datatools.db2.routines.deploy.filesystem.CloudscapeCatalogDatabaseDeploy;
import com.ibm.datatools.db2.routines.deploy.filesystem.ConnectionInfoDeploy;
import com.ibm.datatools.db2.routines.deploy.filesystem.DatabaseDefinitionDeploy;
import com.ibm.datatools.db2.routines.deploy.filesystem.DeployConConnect;
import com.ibm.datatools.db2.routines.deploy.filesystem.DeployStatesFilesystem;
import com.ibm.datatools.db2.routines.deploy.filesystem.ISeriesCatalogDatabaseDeploy;
import com.ibm.datatools.db2.routines.deploy.filesystem.LUWCatalogDatabaseDeploy;
import com.ibm.datatools.db2.routines.deploy.java.filesystem.DeployStatesFilesystemCloudscape;
import com.ibm.datatools.db2.routines.deploy.java.filesystem.DeployStatesFilesystemISeries;
import com.ibm.datatools.db2.routines.deploy.java.filesystem.DeployStatesFilesystemLUW;
import com.ibm.datatools.db2.routines.deploy.java.filesystem.DeployStatesFilesystemZSeries;
import com.ibm.datatools.db2.routines.deploy.java.filesystem.ZSeriesCatalogDatabaseDeploy;
import com.ibm.datatools.db2.routines.deploy.util.DeployUtility;
import com.ibm.datatools.routines.core.cg.SPCodeMgrExtensionManager;
import com.ibm.datatools.routines.core.cg.SPCodeMgrJDBC;
import com.ibm.datatools.routines.core.java.cg.SPCodeMgrSQLJ;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.common.util.Encoder;
import com.ibm.datatools.routines.dbservices.ServicesAPI;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.db.models.db2.DB2Database;
import com.ibm.db.models.db2.DB2Routine;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Level;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.eclipse.datatools.connectivity.IConnectionFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * This class is used by Ant, or another program, to deploy routines to DB2.
 * It can also be run standalone through {@link #main(String[])}.
 */
public class DeployTask extends Task {

    /**
     * Target user ID, used for the connection profile, the target connection info and the
     * filesystem; execute also uses it as the current schema when no schema name is given.
     */
    private String user = "";

    /**
     * Target password, held as plain text after setPassword has decoded any encoded form.
     */
    private String password = "";

    /**
     * Source database user ID; execute writes it over the user ID that restoreConInfo read from
     * the conInfo file.
     */
    private String useridSourceDB = "";

    /**
     * Source database password, decoded by setPasswordSourceDB; execute puts it on the restored
     * source connection info, which restoreConInfo fills without a password.
     */
    private String passwordSourceDB = "";

    /**
     * Routine selection passed, together with workingDir, to DeployUtility.getRoutineList to build
     * the list of routines that execute deploys.
     */
    private String splocation_selected = "";

    private String dbname = "";

    private String hostname = "";

    private String port = "";

    /**
     * Kept ending in File.separator by setWorkingDirectory, so file names can be appended
     * directly, as execute does with conInfoFileName.
     */
    private String workingDir = "";

    private String jdkLocation = "";

    private String currentSchemaName = "";

    private String jdbcDriver = "";

    private String libraryLocation = "";

    /**
     * Directory of the JDBC driver jars, kept ending in File.separator; execute gives it to the
     * filesystem both as the driver location and as the DB2 home.
     */
    private String driverLocation = "";

    private String tracing = "";

    /**
     * Passed to DeployPlugin to start headless tracing before execute reassigns it and hands it to
     * the filesystem.
     */
    private String traceoptionsfile = "";

    private String sqljTranslatorPath = "";

    private String sqljTranslatorClassname = "";

    private boolean fenced = false;

    private String precompileOptions = "";

    private String compileOptions = "";

    /**
     * File name of the persisted source connection info; execute replaces it with workingDir plus
     * this name before restoreConInfo reads it.
     */
    private String conInfoFileName = "";

    /**
     * Handed to the filesystem as its full-deploy flag.
     */
    private boolean sourceToDB = false;

    /**
     * When true, execute opens the source database to reuse its binaries. execute resets it to
     * false if no source connection is returned, and its negation becomes the filesystem's
     * always-build flag.
     */
    private boolean useBinaries = false;

    // Advanced options
    private String duplicateHandling = "";

    /**
     * Compared case-insensitively with STOP, STOP_ROLLBACK and IGNORE; any other value leaves the
     * filesystem's error handling code unset.
     */
    private String errorHandling = "";

    private boolean useDSNTJSPP = false;

    private String collectionID = "";

    private String wlmEnvironment = "";

    private String buildUtility = "";

    private String buildOwner = "";

    private String compileTestOptions = "";

    private String prelinkOptions = "";

    private String linkOptions = "";

    private String bindOptions = "";

    private String runTimeOptions = "";

    private String runTimeTestOptions = "";

    private String rootPackage = "";

    private boolean verbose = false;

    private boolean stayResident = false;

    private String externalSecurity = "";

    private boolean forDebug = false;

    private String targetLoadLibrary = "";

    /**
     * Set by determineIsSQL from the build file name; execute passes it to the connection check
     * and uses it to add the non-Java zSeries advanced options.
     */
    private boolean isSQL;

    public void setUser(String user) {
        this.user = user;
    }

    /**
     * A value that starts with the encoded: prefix is passed whole to Encoder.decode, and any
     * other value is stored as given; a null argument throws NullPointerException at startsWith.
     */
    public void setPassword(String password) {
        if (password.startsWith("encoded:")) {
            this.password = Encoder.decode(password);
        } else {
            this.password = password;
        }
    }

    public void setUseridSourceDB(String user) {
        this.useridSourceDB = user;
    }

    /**
     * Same prefix rule as setPassword, applied to the source database password.
     */
    public void setPasswordSourceDB(String password) {
        if (password.startsWith("encoded:")) {
            this.passwordSourceDB = Encoder.decode(password);
        } else {
            this.passwordSourceDB = password;
        }
    }

    public void setDbname(String dbname) {
        this.dbname = dbname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public void setPort(String port) {
        this.port = port;
    }

    /**
     * Adds a trailing separator only when it is missing, so on Unix both /tmp/build and
     * /tmp/build/ give /tmp/build/.
     */
    public void setWorkingDirectory(String workingDir) {
        if (workingDir.endsWith(File.separator)) {
            this.workingDir = workingDir;
        } else {
            this.workingDir = workingDir + File.separator;
        }

    }

    /**
     * main matches this setter's name, JDKLocation, to the jdkLocation property because it
     * compares names with equalsIgnoreCase.
     */
    public void setJDKLocation(String jdkLoc) {
        if (!jdkLoc.endsWith(File.separator)) {
            jdkLocation = jdkLoc + File.separator;
        } else {
            jdkLocation = jdkLoc;
        }

    }

    public void setSplocation_selected(String splocation_selected) {
        this.splocation_selected = splocation_selected;
    }

    /**
     * Stores only a name; execute joins it to workingDir before reading it, so it must be given
     * relative to the working directory.
     */
    public void setConInfo(String conInfoFileName) {
        this.conInfoFileName = conInfoFileName;
    }

    public void setCurrentSchemaName(String currentSchemaName) {
        this.currentSchemaName = currentSchemaName;
    }

    /**
     * Same trailing-separator rule as setWorkingDirectory, so getLoadingPath can append jar names
     * straight after it.
     */
    public void setDriverLocation(String driverLocation) {
        if (!driverLocation.endsWith(File.separator)) {
            this.driverLocation = driverLocation + File.separator;
        } else {
            this.driverLocation = driverLocation;
        }
    }

    /**
     * Same trailing-separator rule; loadLibraries appends the native library file name directly to
     * this value.
     */
    public void setLibraryLocation(String libraryLocation) {
        if (libraryLocation.endsWith(File.separator)) {
            this.libraryLocation = libraryLocation;
        } else {
            this.libraryLocation = libraryLocation + File.separator;
        }
    }

    /**
     * Trimmed because getLoadingPath compares the class name with exact strings and the same value
     * goes into the connection URL and driver class.
     */
    public void setJdbcDriver(String jdbcDriver) {
        this.jdbcDriver = jdbcDriver.trim();
    }

    public void setCompileOptions(String compileOptions) {
        this.compileOptions = compileOptions;
    }

    // Advanced Options
    public void setDuplicateHandling(String duplicateHandling) {
        this.duplicateHandling = duplicateHandling;
    }

    public void setErrorHandling(String errorHandling) {
        this.errorHandling = errorHandling;
    }

    public void setFenced(boolean fenced) {
        this.fenced = fenced;
    }

    public void setPrecompileOptions(String precompileOptions) {
        this.precompileOptions = precompileOptions;
    }

    // Advanced Options - zSeries
    public void setBindOptions(String bindOptions) {
        this.bindOptions = bindOptions;
    }

    public void setBuildOwner(String buildOwner) {
        this.buildOwner = buildOwner;
    }

    public void setBuildUtility(String buildUtility) {
        this.buildUtility = buildUtility;
    }

    public void setCollectionID(String collectionID) {
        this.collectionID = collectionID;
    }

    public void setCompileTestOptions(String compileTestOptions) {
        this.compileTestOptions = compileTestOptions;
    }

    public void setExternalSecurity(String externalSecurity) {
        this.externalSecurity = externalSecurity;
    }

    public void setForDebug(boolean forDebug) {
        this.forDebug = forDebug;
    }

    public void setLinkOptions(String linkOptions) {
        this.linkOptions = linkOptions;
    }

    public void setPrelinkOptions(String prelinkOptions) {
        this.prelinkOptions = prelinkOptions;
    }

    public void setRootPackage(String rootPackage) {
        this.rootPackage = rootPackage;
    }

    public void setRunTimeOptions(String runTimeOptions) {
        this.runTimeOptions = runTimeOptions;
    }

    public void setRunTimeTestOptions(String runTimeTestOptions) {
        this.runTimeTestOptions = runTimeTestOptions;
    }

    public void setStayResident(boolean stayResident) {
        this.stayResident = stayResident;
    }

    public void setUseDSNTJSPP(boolean useDSNTJSPP) {
        this.useDSNTJSPP = useDSNTJSPP;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public void setWlmEnvironment(String wlmEnvironment) {
        this.wlmEnvironment = wlmEnvironment;
    }

    public void setSourceToDB(boolean sourceToDB) {
        this.sourceToDB = sourceToDB;
    }

    public void setUseBinaries(boolean useBinaries) {
        this.useBinaries = useBinaries;
    }

    public void setTraceoptionsfile(String traceoptionsfile) {
        this.traceoptionsfile = traceoptionsfile;
    }

    /**
     * Takes a String even for true or false, which is why main passes the tracing property as a
     * String and never converts it to a boolean.
     */
    public void setTracing(String tracing) {
        this.tracing = tracing;
    }

    // for java mode generation
    public void setSqljTranslatorClassname(String sqljTranslatorClassname) {
        this.sqljTranslatorClassname = sqljTranslatorClassname;
    }

    public void setSqljTranslatorPath(String sqljTranslatorPath) {
        this.sqljTranslatorPath = sqljTranslatorPath;
    }

    public void setTargetLoadLibrary(String targetLoadLibrary) {
        this.targetLoadLibrary = targetLoadLibrary;
    }

    /**
     * Builds the driver classpath for the connection info from driverLocation and the driver class
     * name; an unrecognised driver class gives an empty string.
     */
    protected String getLoadingPath() {
        StringBuffer buf = new StringBuffer(500);
        // Applies the setters' trailing-separator rule again for a driverLocation that never went
        // through the setter, and updates the field itself.
        if (!driverLocation.endsWith(File.separator)) {
            buf.append(driverLocation).append(File.separator);
            driverLocation = buf.toString();
            buf.setLength(0);
        }

        // For the JCC driver on Unix with driverLocation /opt/db2/java/, the result is
        // /opt/db2/java/db2jcc.jar:/opt/db2/java/db2jcc_license_cisuz.jar:/opt/db2/java/db2jcc_license_cu.jar,
        // joined with the platform's path.separator.
        if (jdbcDriver.trim().equals("com.ibm.db2.jcc.DB2Driver")) {
            String pathSeparator = System.getProperty("path.separator");
            buf.append(driverLocation).append("db2jcc.jar");
            buf.append(pathSeparator).append(driverLocation).append(
                "db2jcc_license_cisuz.jar");
            buf.append(pathSeparator).append(driverLocation).append(
                "db2jcc_license_cu.jar");
        } else if (jdbcDriver.trim().equals("COM.ibm.db2.jdbc.app.DB2Driver")) {
            buf.append(driverLocation).append("db2java.zip");
        } else if (jdbcDriver.trim().equals(
            "com.ibm.as400.access.AS400JDBCDriver")) {
            buf.append(driverLocation).append("jt400.jar");
        } else if (jdbcDriver.trim().equals("org.apache.derby.jdbc.EmbeddedDriver")) {
        	buf.append("\\jar\\derby.jar");
        }

        return buf.toString();
    }

    protected IConnectionFactory getConnectionFactory() {
        return null;
    }

    /**
     * Builds the base properties of the connection profile from the target credentials, driver
     * class and database name.
     */
    protected Properties getConnectionProfileProperties() {
        Properties properties = new Properties();
        String driverID;
        // The driver definition ID is the same for every jdbcDriver value; only the driver class,
        // the database name and the URL change with the inputs.
        driverID= "DriverDefn.org.eclipse.datatools.enablement.ibm.db2.luw.driverTemplate";
        properties
                .setProperty(
                        "org.eclipse.datatools.connectivity.driverDefinitionID",
                        driverID);
        properties.setProperty("org.eclipse.datatools.connectivity.db.username",
                user);
        properties.setProperty("org.eclipse.datatools.connectivity.db.password",
                password);
        properties
                .setProperty(
                        "org.eclipse.datatools.connectivity.db.driverClass",
                        jdbcDriver);
        properties.setProperty(
                "org.eclipse.datatools.connectivity.db.databaseName", dbname);

        // Same URL composition as the target connection info in execute, so the profile and the
        // JDBC connection name the same database.
        String urlProperty = DeployUtility.composeURL(jdbcDriver, dbname,
                hostname, port);

        properties.setProperty("org.eclipse.datatools.connectivity.db.URL",
                urlProperty);
        return properties;
    }

    /**
     * The main method of the Ant Task. In particular, this method validates the
     * inputs and deploys the routines to the DataBase.
     */
    public void execute() throws BuildException {
        // Tracing has to be set up first so that the entering and exiting records below go to the
        // configured trace.
        DeployPlugin.initializeTraceForHeadlessMode(traceoptionsfile);

        if (DeployPlugin.getTraceManager().isTraceable("actions",
                Level.FINER)) {
            DeployPlugin.getTraceManager().entering(getClass().getName(),
                    "execute()");
        }
        // From here on conInfoFileName holds the full path that restoreConInfo reads.
        conInfoFileName = workingDir + conInfoFileName;
        traceoptionsfile = workingDir + conInfoFileName;
       
        // Installs the connector on ConService before the ServicesAPI connection calls below.
        ConService.getInstance().setConnecter(new DeployConConnect());
        
        Connection jdbcConnection = null;
        String errorMessage = "";
        
        try {

            // set all properties
            conInfoTarget = new ConnectionInfoDeploy("deploy");
            // The target connection info uses the same URL, user, password and driver class as the
            // profile properties.
            conInfoTarget.setURL(DeployUtility.composeURL(jdbcDriver, dbname,
                    hostname, port));
            conInfoTarget.setUserName(user);
            conInfoTarget.setPassword(password);
            conInfoTarget.setDriverClassName(jdbcDriver);
            //create profile
            ConnectionProfileApp profile = new ConnectionProfileApp(
                    conInfoTarget);
            // The profile takes its base properties and loading path from this task, and is
            // attached to the connection info before the JDBC connection is requested.
            profile.setBaseProperties(getConnectionProfileProperties());
            conInfoTarget.setConnectionProfile(profile);
            conInfoTarget.setLoadingPath(getLoadingPath());
            profile.setLoadingPath(conInfoTarget.getLoadingPath());
            // Any exception up to the end of this try block becomes the connect error message; if
            // no connection results and no message was set, the target-connect message is set
            // further down.
            jdbcConnection = ServicesAPI.getJDBCConnection(conInfoTarget);
            if (jdbcConnection != null) {
                profile.setConnectionState(1);
            }

            // The vendor and version keys read from the live connection become the
            // DatabaseDefinition stored in the target connection info.
            DB2Version db2Version = DB2Version.getSharedInstance(jdbcConnection);
            String[] dbDefKeys = db2Version
                    .normalizeDatabaseDefinitionKeys();
            DatabaseDefinition dbDef = new DatabaseDefinitionDeploy(
                    dbDefKeys[0], dbDefKeys[1], "");
            conInfoTarget.setDatabaseDefinition(dbDef);
            conInfoTarget.setSharedConnection(jdbcConnection);
        } catch (Exception e) {
            errorMessage = DeployPluginMessages.DEPLOY_CONNECT_ERROR + "\n" + e.getMessage();
        }

		// register all three SPCodeMgr. 0 is JDBC; 1 and 2 are SQLJ
		SPCodeMgrExtensionManager mgr = SPCodeMgrExtensionManager.getInstance();
		// The code managers are registered on every run, even when the connection failed, before
		// any deploy work starts.
		mgr.registerSPCodeMgr(0, new SPCodeMgrJDBC());
		mgr.registerSPCodeMgr(1, new SPCodeMgrSQLJ());
		mgr.registerSPCodeMgr(2, new SPCodeMgrSQLJ());

		// Assigned only when there is no error and the target platform is recognised; otherwise
		// the error path creates an LUW instance just to show the message.
		DeployStatesFilesystem filesystem = null;
		
        if (jdbcConnection != null) {
            
            // for source to database - need source connection information.
            // stored in the project passed
            conInfoSource = restoreConInfo(new File(conInfoFileName));
            // Credentials come from the task rather than the file, so the source password never
            // needs to be stored in the conInfo file.
            conInfoSource.setUserName(this.useridSourceDB);
            conInfoSource.setPassword(this.passwordSourceDB);
            DB2Version db2VersionSource = DB2Version.getSharedInstance(conInfoSource);
            
            
            // An empty result means the check passed; any other text is kept as the message shown
            // at the end, and the binaries step is skipped.
            errorMessage = DeployUtility.checkConnection(conInfoSource, conInfoTarget, jdbcDriver, isSQL, false);
            
            if (errorMessage.equals("")) {
            
            	try {
            		Object o = null;
                    // The source connection is opened only when binaries are to be reused, and it
                    // is stored as the source info's shared connection.
                    if (useBinaries) {

                    	Connection jdbcConnectionSource = ServicesAPI.getJDBCConnection(conInfoSource);
                    	
                        if (jdbcConnectionSource != null) {  
                        	conInfoSource.setSharedConnection(jdbcConnectionSource);
                        	// Picks the catalog wrapper by the source platform; if no platform
                        	// matches, o stays null and no shared source database is set.
                        	if (db2VersionSource.isUNO()) {
                                o = new LUWCatalogDatabaseDeploy(jdbcConnectionSource, conInfoTarget);
                            } else if (db2VersionSource.isDB390()) {
                                o = new ZSeriesCatalogDatabaseDeploy(jdbcConnectionSource, conInfoTarget);
                            } else if (db2VersionSource.isDB400()) {
                                o = new ISeriesCatalogDatabaseDeploy(jdbcConnectionSource, conInfoTarget);
                            } else if (db2VersionSource.isIBMCloudscape() || db2VersionSource.isDerby()) {
                                o = new CloudscapeCatalogDatabaseDeploy(jdbcConnectionSource, conInfoTarget);
                            }
                        	if ( o != null) {
                               conInfoSource.setSharedDatabase((Database) o);
                            } 
                        } else {
                            // With no source connection, the later setAlwaysBuild call receives
                            // true, so the routines are built instead of copied.
                            useBinaries = false;
                        }
                    }
            		
                } catch (Exception ex) {
                    errorMessage = DeployPluginMessages.DEPLOY_SOURCE_CONNECT_ERROR + "\n" + ex.getMessage();
                }
            }
        } else {
        	// A message already set by the connect exception above is kept in place of the generic
        	// target-connect message.
        	if (errorMessage.equals("")) {
        		errorMessage = DeployPluginMessages.DEPLOY_TARGET_CONNECT_ERROR ;
        	}
        }
        
        if (errorMessage.equals("")) {
            DB2Version db2Version = DB2Version.getSharedInstance(jdbcConnection);

	        // Pick the deploy implementation for the target database
	        
	        if(db2Version.isUNO()) {
	        	 // The filesystem class follows the target platform: LUW, zSeries or iSeries each
	        	 // get their own class, while Cloudscape and Derby share one.
	        	 filesystem = new DeployStatesFilesystemLUW();
	        } else if (db2Version.isDB390()) {
	        	 filesystem = new DeployStatesFilesystemZSeries();
	        } else if (db2Version.isDB400()) {
	        	 filesystem = new DeployStatesFilesystemISeries();
	        } else if (db2Version.isIBMCloudscape() || db2Version.isDerby()) {
	        	 filesystem = new DeployStatesFilesystemCloudscape();
	        }
	        
	        // A source catalog exists only when the binaries step above succeeded; without one the
	        // filesystem is told to always build.
	        if (conInfoSource != null && conInfoSource.getSharedDatabase() != null ) {
	        	filesystem .setSourceDatabase((DB2Database) conInfoSource.getSharedDatabase());
	        } else {
	        	filesystem .setAlwaysBuild(true);
	        }
	        
	        // Hands the open target connection and the local tool locations to the filesystem.
	        filesystem.setJdbcConnection( jdbcConnection);
	        filesystem.setJdkLocation(jdkLocation);
	        
        
	        filesystem.setWorkingDir(workingDir);
	        filesystem.setDB2Home(driverLocation);
	        filesystem.setDriverLocation(driverLocation);
	        // keep the temp files for debugging
	        filesystem.setKeepFilesAfterBuildFailure(true);
	        // Loads the native OS utility library after the filesystem setup and before any
	        // routine is deployed.
	        loadLibraries();
	
	        // Builds the DatabaseDefinition again from the target version and replaces the one
	        // stored by the connection block.
	        String[] dbDefKeys = db2Version.normalizeDatabaseDefinitionKeys();
	
	        DatabaseDefinition dbDef = new DatabaseDefinitionDeploy(dbDefKeys[0], dbDefKeys[1], "");
	        conInfoTarget.setDatabaseDefinition(dbDef);
	        filesystem.setConInfoTarget(conInfoTarget); 
	        
	        filesystem.setConInfoSource(conInfoSource);
	        
	        filesystem.setTargetDatabase((DB2Database) conInfoTarget.getSharedDatabase());
	        filesystem.setDatabaseAlias(dbname);
	        conInfoTarget.setDatabaseName(dbname);
	        // Double quote is set as the target's identifier quote string, used when schema and
	        // routine names are formatted for the target.
	        conInfoTarget.setIdentifierQuoteString("\"");
	        filesystem.setTracing(tracing);
	        filesystem.setTraceoptionsfile(traceoptionsfile);
	        
	        filesystem.setSqljTranslatorClassname(sqljTranslatorClassname);
	        filesystem.setSqljTranslatorPath(sqljTranslatorPath);
	        
	        // Runs after the setAlwaysBuild(true) call above, so the final always-build flag
	        // depends on useBinaries alone.
	        filesystem.setAlwaysBuild(!useBinaries);
	        filesystem.setTargetLoadLibrary(targetLoadLibrary);
	        filesystem.setFullDeploy(this.sourceToDB);
	        // Must run before the advanced options below, because they read isSQL.
	        determineIsSQL();
	        // Advanced Options 
	        if (duplicateHandling.equalsIgnoreCase("DROP")) {
	            // For example, drop in any letter case gives code 22; any value other than the
	            // three names leaves the duplicate handling code unset.
	            filesystem.setDuplicateHandlingCode(22);
	        } else if (duplicateHandling.equalsIgnoreCase("IGNORE")) {
	            filesystem.setDuplicateHandlingCode(20);
	        } else if (duplicateHandling.equalsIgnoreCase("ERRORS")) {
	            filesystem.setDuplicateHandlingCode(21);
	        }
	
	        if (errorHandling.equalsIgnoreCase("STOP")) {
	            filesystem.setErrorHandlingCode(10);
	        } else if (errorHandling.equalsIgnoreCase("STOP_ROLLBACK")) {
	            filesystem.setErrorHandlingCode(11);
	        }
	        // A separate if, but IGNORE cannot also match STOP or STOP_ROLLBACK, so at most one
	        // error handling code is set.
	        if (errorHandling.equalsIgnoreCase("IGNORE")) {
	            filesystem.setErrorHandlingCode(12);
	        }
	        
	        filesystem.setUserID(user);
	        filesystem.setPassWord(password);
	        
	        // A null or blank schema name falls back to the user ID, so user SCOTT with no schema
	        // deploys into schema SCOTT.
	        if (currentSchemaName == null || currentSchemaName.trim().equals("")) {
	        	currentSchemaName = user;
	        }

	        filesystem.setCurrentSchema(currentSchemaName);
	        // Each element must be a DB2Routine; the loop below casts every element and would
	        // throw ClassCastException on anything else.
	        ArrayList routineList = DeployUtility.getRoutineList(
	                splocation_selected, workingDir);
	        // The schema name is converted with SQLIdentifier.toCatalogFormat using the target
	        // connection info, whose quote string was set just above.
	        Schema schema = ModelFactory.getInstance().createSchema(conInfoTarget, SQLIdentifier.toCatalogFormat(currentSchemaName, conInfoTarget));
	        
	        Object o =null;
	        if (db2Version.isUNO()) {
	            // The catalog wrapper is chosen with the same platform tests as the filesystem,
	            // using the target connection.
	            o = (Database) new LUWCatalogDatabaseDeploy(jdbcConnection,
	                    conInfoTarget);
	        } else if (db2Version.isDB390()) {
	            o = (Database) new ZSeriesCatalogDatabaseDeploy(
	                    jdbcConnection, conInfoTarget);
	        } else if (db2Version.isDB400()) {
	            o = (Database) new ISeriesCatalogDatabaseDeploy(
	                    jdbcConnection, conInfoTarget);
	        } else if (db2Version.isIBMCloudscape() || db2Version.isDerby()) {
	            o = (Database) new CloudscapeCatalogDatabaseDeploy(
	                    jdbcConnection, conInfoTarget);
	        }
	        
			// Vendor and version are copied from dbDefKeys so that the catalog agrees with the
			// DatabaseDefinition set on the target connection info.
			if ( o != null) {
				((Database) o).setVendor(dbDefKeys[0]);
		        ((Database) o).setVersion(dbDefKeys[1]);
		        
	        
		        // set the target database
		        conInfoTarget.setSharedDatabase((Database) o);
		        // Replaces the target database set earlier from the connection info, which at that
		        // point could still be null.
		        filesystem.setTargetDatabase((DB2Database) o);
		        
		        // this tricks EMF to not deliver the event when added to the database
		        boolean deliver = schema.eDeliver();
		        // EMF notification is switched off only for the setDatabase call, and the previous
		        // flag is restored instead of forcing it to true.
		        schema.eSetDeliver(false);
		        schema.setDatabase((Database) o);
		        schema.eSetDeliver(deliver);
		      
		        
		        // Routines with an implicit schema get the target schema.
		        for (int i = 0; i < routineList.size(); i++) {
		            DB2Routine routine = (DB2Routine) routineList.get(i);
		            // Only routines with an implicit schema are moved into the target schema;
		            // routines with an explicit schema keep their own.
		            if (routine.isImplicitSchema()) {
		                routine.setSchema(schema);
		            }
		        }
		        
		        // Fill in Advanced Options
		        AdvancedOptions advancedOptions = new AdvancedOptions();
		        // These four options are set for every platform; the zSeries block below adds the
		        // rest.
		        advancedOptions.setPrecompileOptions(precompileOptions);
		        advancedOptions.setCompileOptions(compileOptions);
		        advancedOptions.setFenced(fenced);
		        advancedOptions.setRootPackage(rootPackage);
		        
		        if (db2Version.isDB390()) {
		            // MVS Specific Settings
		            advancedOptions.setUseDSN(useDSNTJSPP);
		            advancedOptions.setCollectionID(collectionID);
		            advancedOptions.setWlmEnvironment(wlmEnvironment);
		            advancedOptions.setBuildUtility(buildUtility);
		            advancedOptions.setBuildOwner(buildOwner);
		            
		            if (isSQL) {
		                // Non-Java Specific
		                advancedOptions.setCompileTestOptions(compileTestOptions);
		                advancedOptions.setPrelinkOptions(prelinkOptions);
		                advancedOptions.setLinkOptions(linkOptions);
		                advancedOptions.setRunTimeOptions(runTimeOptions);
		                advancedOptions.setRunTimeTestOptions(runTimeTestOptions);
		                advancedOptions.setForDebug(forDebug);
		            }
		            
		            advancedOptions.setBindOptions(bindOptions);
		            advancedOptions.setVerbose(verbose);
		            advancedOptions.setStayResident(stayResident);
		            advancedOptions.setExternalSecurity(externalSecurity);
		        }
		        
		        // The filesystem has all its connections, databases, codes and options in place
		        // before deployRoutineList is called.
		        filesystem.setAdvancedOptions(advancedOptions);
		        
		        // Deploy the routines
		        try {
		            filesystem.deployRoutineList(routineList, false);
		           	            
		        } catch (Exception e) {
		        	// Exceptions from the deploy are not rethrown, so a failed deploy does not
		        	// fail the Ant build through this method.
		        	filesystem.displayMessage(errorMessage);
		        }
	        
			} else {
				filesystem.displayMessage(errorMessage);
			}
        } else {
        	// filesystem is always null at this point, because it is only assigned in the branch
        	// above.
        	if (filesystem == null) {
        		filesystem = new DeployStatesFilesystemLUW();
        	}
        	filesystem.displayMessage(errorMessage);
        }
        
        // Reached on every path, including the error paths, so the trace always records the exit.
        if (DeployPlugin.getTraceManager().isTraceable("actions",
                Level.FINER)) {
            DeployPlugin.getTraceManager().exiting(getClass().getName(),
                    "execute()");
        }
    }

    /**
     * Loads the native OS utility library from libraryLocation; System.load needs an absolute
     * path, so libraryLocation must name an absolute directory.
     */
    private void loadLibraries() {
        // Load the OS Util library
        if (System.getProperty("os.name").startsWith("Windows")) {
            // Picks the library by os.name: for example, C:\lib\ gives C:\lib\extsvcosutil.dll on
            // Windows, and /opt/lib/ gives /opt/lib/libextsvcosutil.so elsewhere.
            System.load(libraryLocation + "extsvcosutil.dll");
        } else {
            System.load(libraryLocation + "libextsvcosutil.so");
        }
    }

    /**
     * Reads the build file name from the Ant location of this task; when run through main there is
     * no build file, the name is null, and isSQL becomes false.
     */
    private void determineIsSQL() {
        // build files whose name ends in "_sql" plus a four-character
        // extension (e.g. "_sql.xml") deploy SQL routines
        String filename = getLocation().getFileName();
        // For deploy_sql.xml, the length is 14 and _sql starts at index 6, which equals 14 - 8, so
        // isSQL is true; for deploy.xml, lastIndexOf gives -1 against 2, so it is false.
        if (filename != null && filename.lastIndexOf("_sql") == (filename.length() - 8)) {
           isSQL = true;
        } else {
           isSQL = false;
        }
    }

    /**
     * This key and the private keys below name the entries of the persisted conInfo properties
     * file that restoreConInfo reads.
     */
    private static final String USERID = "userid";

    private static final String DRIVER_NAME = "driverName";

    private static final String LOAD_PATH = "jarList";

    private static final String VERSION = "version";

    private static final String PRODUCT = "product";

    private static final String DATABASE_NAME = "databaseName";

    private static final String DATABASE_PRODUCT_VERSION = "databaseProductVersion";

    private static final String IDENTIFIER_QUOTE_STRING = "IdentiferQuoteString";

    private static final String URL = "url";

    private static final String CONNECTION_NAME = "conName";

    public static final String CONNECTION = "connection";

    public static final String CONNECTION_KEY = "ConnectionKey";

    public static final String PROJECT = "Project";

    public static final String PROJECT_NAME = "Name";

    /**
     * Also the property name main looks up to call setConInfo.
     */
    public static final String CONNECTION_INFO = ".conInfo";
    
    /**
     * Source connection info restored from the conInfo file in execute; it holds a shared catalog
     * database only when binaries are reused.
     */
    private ConnectionInfoDeploy conInfoSource;
    /**
     * Target connection info built in execute from the task's fields; the filesystem and the
     * catalog wrapper share it.
     */
    private ConnectionInfoDeploy conInfoTarget;
    
    public static final String JDK_HOME = "jdkHome";

    public static final String CURRENT_SCHEMA = "currentSchema";

    public static final String GENERATE_SCHEMA = "generateSchema";

    /**
     * Restores the <code>ConnectionInfo</code> object that was persisted to
     * disk
     * 
     * @param file the persisted connection information
     * @return the restored connection information, or null if the file
     *         could not be read
     */
    public static ConnectionInfoDeploy restoreConInfo(File file) {
        ConnectionInfoDeploy conInfo = null;

        try {

            // A missing key gives null from getProperty, and that null is passed unchanged to the
            // matching setter.
            InputStream input = new FileInputStream(file);
            Properties properties = new Properties();
            properties.load(input);
            String dbProduct = properties.getProperty(PRODUCT);
            String dbVersion = properties.getProperty(VERSION);
            // Product and version from the file become the DatabaseDefinition of the restored
            // connection info.
            DatabaseDefinitionDeploy dbDef = new DatabaseDefinitionDeploy(
                    dbProduct, dbVersion, "");
            String conName = properties.getProperty(CONNECTION_NAME);
            conInfo = new ConnectionInfoDeploy(dbDef,
                    conName);
            conInfo.setDriverClassName(properties
                    .getProperty(DRIVER_NAME));
            conInfo.setLoadingPath(properties.getProperty(LOAD_PATH));
            conInfo.setDatabaseName(properties.getProperty(DATABASE_NAME));
            conInfo.setURL(properties.getProperty(URL));
            // This user ID is written over in execute by useridSourceDB.
            conInfo.setUserName(properties.getProperty(USERID));
            conInfo.setIdentifierQuoteString(properties
                    .getProperty(IDENTIFIER_QUOTE_STRING));
            conInfo.setDatabaseProductVersion(properties
                    .getProperty(DATABASE_PRODUCT_VERSION));
        } catch (IOException e) {
            e.printStackTrace();
        }

        return conInfo;
    }
    
    /**
     * Reads the arguments library location, driver location, working directory, conInfo name and
     * properties file path, then fills the task through its setters and runs execute.
     */
    public static void main(String args[]) {

        // Prints a message and exits with status 0 when fewer than five arguments are given.
        if (args.length < 5) {
            System.out.format("input arguments are less than 5");
            System.exit(0);
        }

        DeployTask dt = new DeployTask();

        // set libraryLocation, driverLocation, workingDirectory and conInfo
        // first, from the command line
        dt.setLibraryLocation(args[0]); // i.e. set it equal to a user supplied
        // path which contains dll(s) and so(s)
        dt.setDriverLocation(args[1]); // i.e. set it equal to a user supplied
        // path for db
        dt.setWorkingDirectory(args[2]);
        // These four values can be replaced by the reflective pass below, which runs later and
        // also reads the working directory, library location and conInfo name from the properties
        // file.
        dt.setConInfo(args[3]);

        Properties properties = new Properties();

        try {
            // A missing or unreadable properties file leaves properties empty, so only the four
            // command-line values are set before execute.
            properties.load(new FileInputStream(args[4]));
        } catch (IOException e) {
        }

        // invoking methods that start with 'set'
        Method[] allMethods = dt.getClass().getDeclaredMethods();

        String mname;

        // getDeclaredMethods returns the methods in no guaranteed order and includes private ones,
        // but only methods whose names start with set are invoked.
        for (Method m : allMethods) {
            mname = m.getName();

            System.out.format("invoking %s()%n", mname);
            try {
                // Get access to private methods
                m.setAccessible(true);
                String methodName = m.getName();
                // only setter methods
                if (methodName.startsWith("set")) {
                    // Strips the set prefix, so setDbname becomes Dbname and matches the dbname
                    // branch below whatever the letter case.
                    methodName = methodName.substring(3);
                    // in case the property in the propertyfile are not in the
                    // same name case as in the code
                    String propertyName = "";
                    // Maps each setter to its key in the properties file; note that working
                    // directory and library location both read basedir.
                    if (methodName.equalsIgnoreCase("user")) {
                        propertyName = "db.userid";
                    } else if (methodName.equalsIgnoreCase("password")) {
                        propertyName = "db.password";
                    } else if (methodName.equalsIgnoreCase("splocation_selected")) {
                        propertyName = "splocation_selected";
                    } else if (methodName.equalsIgnoreCase("conInfo")) {
                        propertyName = CONNECTION_INFO;
                    } else if (methodName.equalsIgnoreCase("dbname")) {
                        propertyName = "db.name";
                    } else if (methodName.equalsIgnoreCase("hostname")) {
                        propertyName = "db.hostname";
                    } else if (methodName.equalsIgnoreCase("port")) {
                        propertyName = "db.port";
                    } else if (methodName.equalsIgnoreCase("workingDirectory")) {
                        propertyName = "basedir";
                    } else if (methodName.equalsIgnoreCase("libraryLocation")) {
                        propertyName = "basedir";
                    } else if (methodName.equalsIgnoreCase("jdkLocation")) {
                        propertyName = "jdkLocation";
                    } else if (methodName.equalsIgnoreCase("currentSchemaName")) {
                        propertyName = "currentSchemaName";
                    } else if (methodName.equalsIgnoreCase("jdbcDriver")) {
                        propertyName = "jdbcDriver";
                    } else if (methodName.equalsIgnoreCase("driverLocation")) {
                        propertyName = "driverLocation";
                    } else if (methodName.equalsIgnoreCase("useBinaries")) {
                        propertyName = "useBinaries";
                    } else if (methodName.equalsIgnoreCase("sourceToDB")) {
                        propertyName = "sourceToDB";
                    } else if (methodName.equalsIgnoreCase("useridSourceDB")) {
                        propertyName = "useridSourceDB";
                    } else if (methodName.equalsIgnoreCase("passwordSourceDB")) {
                        propertyName = "passwordSourceDB";
                    }
                    // Advanced Options
                    else if (methodName.equalsIgnoreCase("targetLoadLibrary")) {
                        propertyName = "targetLoadLibrary";
                    }
                    else if (methodName.equalsIgnoreCase("errorHandling")) {
                        propertyName = "errorHandling";
                    } else if (methodName.equalsIgnoreCase("duplicateHandling")) {
                        propertyName = "duplicateHandling";
                    } else if (methodName.equalsIgnoreCase("compileOptions")) {
                        propertyName = "compileOptions";
                    } else if (methodName.equalsIgnoreCase("fenced")) {
                        propertyName = "fenced";
                    }
                    // Advanced Options - zSeries Specific
                    else if (methodName.equalsIgnoreCase("collectionID")) {
                        propertyName = "collectionID";
                    } else if (methodName.equalsIgnoreCase("wlmEnvironment")) {
                        propertyName = "wlmEnvironment";
                    } else if (methodName.equalsIgnoreCase("buildUtility")) {
                        propertyName = "buildUtility";
                    } else if (methodName.equalsIgnoreCase("buildOwner")) {
                        propertyName = "buildOwner";
                    }
                    // Non-Java Advanced Options - zSeries Specific
                    else if (methodName.equalsIgnoreCase("precompileOptions")) {
                        propertyName = "precompileOptions";
                    } else if (methodName.equalsIgnoreCase("compileTestOptions")) {
                        propertyName = "compileTestOptions";
                    } else if (methodName.equalsIgnoreCase("prelinkOptions")) {
                        propertyName = "prelinkOptions";
                    } else if (methodName.equalsIgnoreCase("linkOptions")) {
                        propertyName = "linkOptions";
                    } else if (methodName.equalsIgnoreCase("bindOptions")) {
                        propertyName = "bindOptions";
                    } else if (methodName.equalsIgnoreCase("runTimeOptions")) {
                        propertyName = "runTimeOptions";
                    } else if (methodName.equalsIgnoreCase("runTimeTestOptions")) {
                        propertyName = "runTimeTestOptions";
                    } else if (methodName.equalsIgnoreCase("stayResident")) {
                        propertyName = "stayResident";
                    } else if (methodName.equalsIgnoreCase("externalSecurity")) {
                        propertyName = "externalSecurity";
                    }
                    // SQL PL Advanced Options - zSeries Specific
                    else if (methodName.equalsIgnoreCase("forDebug")) {
                        propertyName = "forDebug";
                    }
                    else if (methodName.equalsIgnoreCase("tracing")) {
                        propertyName = "tracing";
                    }
                    else if (methodName.equalsIgnoreCase("traceoptionsfile")) {
                        // Trace options are read from the .options key.
                        propertyName = ".options";
                    }
                    // end advanced options

                    String propertyValue = "";
                    try {

                        // Setters with no entry in the file are not called and keep their current
                        // values.
                        propertyValue = (String) properties.get(propertyName);
                        if (propertyValue != null) {
                            // The tracing setter takes a String, so its value is passed as text
                            // even when it is true or false.
                            if (propertyName.equalsIgnoreCase("tracing")) {
                                m.invoke(dt, propertyValue);
                            } else if (propertyValue.trim().equals("false")) {
                                m.invoke(dt, false);
                            } else if (propertyValue.trim().equals("true")) {
                                m.invoke(dt, true);
                            } else {
                                m.invoke(dt, propertyValue);
                            }
                        }
                       
                    } catch (IllegalArgumentException e) {
                        // never echo password values
                        String shownValue = propertyName.toLowerCase().contains("password") ? "****" : propertyValue;
                        // The value is masked when the property name contains password, so
                        // credentials are not printed.
                        System.out.print("bad input=   " + propertyName + " value === "+ shownValue);
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            } catch (InvocationTargetException e) {
                // A setter that throws is reported and skipped, and the loop goes on with the
                // remaining methods.
                Throwable cause = e.getCause();
                System.err.format("invocation of %s failed: %s%n", mname,
                        cause.getMessage());
            }
        }
        
        // Runs after every setter has been tried, so execute sees the values from both the command
        // line and the properties file.
        dt.execute();
    }

}
