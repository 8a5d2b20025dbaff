/*
 * Builds and deploys DB2 Java routines: it prepares a temporary build directory, compiles the Java
 * sources with javac, packages class and profile files into spjar.jar with the jar tool, and
 * installs or replaces that jar on the server through the sqlj procedures. setupWorkDirectory must
 * run before compileIt, jarIt and the path helpers, because it sets bldpath, javaFiles and
 * packagePaths, which they read. When the caller supplies a prebuilt jar stream, that jar is
 * written into the build directory and jarProvided makes compileIt and jarIt do nothing.
 * checkItExistingInServer stores the existing routine's specific name, jar ID and DB2 packages in
 * fields that genDropDDL, removeOldJar, isJarIdChanged and dropPackages read later. External tools
 * run through RunCmd in the build directory, and any nonzero return code becomes a BuildException.
 */
package com.ibm.datatools.routines.dbservices.java.makers;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.RoutineUtilities;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseUtil;
import com.ibm.datatools.routines.dbservices.makers.BasicSPBuilder;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.datatools.routines.dbservices.makers.ExistingServerObjectException;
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
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.osgi.util.NLS;

/**
 * Abstract base that adds the Java-specific compile, jar and install steps to BasicSPBuilder; the
 * server calls go through myCon, getMyDBService() and BuildUtilities.
 */
public abstract class BasicJavaRtnBuilder extends BasicSPBuilder
{

  /**
   * Created lazily by setupWorkDirectory and set back to null only when removeWorkDirectory
   * actually deletes the directory.
   */
  protected WorkingDirectoryForJava workDir;
  
  /**
   * Absolute build directory. The file-name helpers strip bldpath plus one separator from source
   * paths, so every source must lie under it.
   */
  protected String bldpath;

  /**
   * SQL-formatted jar identifier, either "schema.id" or just "id". The constructor sets it, and
   * the install methods reset it; installJars overwrites it once per jar, so afterwards it holds
   * the last jar's name.
   */
  protected String jarname;
  
  protected String jarFileName;
  
  /**
   * Cached by getJarLongName on its first call; nothing clears it later.
   */
  protected String jarLongName;

  /**
   * Absolute paths of the sources to compile; compileIt and saveSourceOnServer skip null entries.
   */
  protected String[] javaFiles;

  /**
   * Sub-directories, relative to bldpath, whose class and ser files jarIt adds to the jar after
   * those in bldpath itself.
   */
  protected String[] packagePaths;

  /**
   * Compile-time jars from the extended options, split at semicolons; stays null when none are
   * configured.
   */
  protected String[] myJarFiles;
  
  /**
   * True once a user-supplied jar has been imported; compileIt and jarIt then skip their work.
   */
  protected boolean jarProvided;

  /**
   * ':' on Unix and ';' on other platforms.
   */
  protected char pathSeparator;

  // Jar ID of the routine that already exists in the database
  protected String myOldJarID;

  // DB2 package name of the old routine
  protected String myDB2PackageName;

  // Current DB2 Package name in server
  protected ArrayList myOldDB2Packages;

  // For both specific name and original specific names
  protected ArrayList[] myDB2PackagesToDrop = new ArrayList[2];

  /**
   * Holds the server's current schema, fetched on the first getDefaultSchema call and reused
   * afterwards.
   */
  protected String defaultSchema;
  
  /**
   * Running total of .ser files put into the jar, summed over the build directory and each package
   * path.
   */
  protected int serfiles = 0;
  
  /**
   * Jar entry path of the profile that extractProfileFromJar wrote into the build directory; stays
   * null if none was found.
   */
  protected String mySerFile;

  protected DatabaseDefinition dbDef;
  
  /**
   * Driver location from the connection profile, added to both the javac classpath and the
   * StaticBinder classpath.
   */
  protected String myJCCDriverLocation;

  /**
   * Set by compileIt when a pureQuery runtime jar was unpacked into the build directory; jarIt
   * reads it to decide whether to add that tree.
   */
  protected boolean includePQRuntime = false;
  
  protected BasicJavaRtnBuilder()
  {
    super();
  }

  /**
   * Creates a builder for a DB2 Java Routine
   * 
   * @param aConInfo the connection information object
   * @param aBuildObj the buildObject
   * 
   * @throws Exception
   */
  protected BasicJavaRtnBuilder(ConnectionInfo aConInfo, SQLObject aBuildObj)
  throws Exception
  {
    super(aConInfo, aBuildObj);
    // The database definition and driver path are read once here, from the same connection info
    // passed to the super constructor.
    dbDef = aConInfo.getDatabaseDefinition();
    myJCCDriverLocation = ConnectionProfileUtility.getDriverPath(aConInfo.getConnectionProfile());
    pathSeparator = (Utility.isUnix() ? ':' : ';');
    // Must run before the jar name is formed below, because both read the build object's extended
    // and Java options.
    setJarFiles();
    // Qualifies the jar name with its schema when one is set; for example, schema ADMIN and jar
    // MYJAR give "ADMIN.MYJAR", with each part formatted by SQLIdentifier.
    if (getJarSchema() != null && getJarSchema().length() > 0) {
      jarname = SQLIdentifier.toSQLFormat(getJarSchema(), aConInfo) + "."
          + SQLIdentifier.toSQLFormat(getJarName(), aConInfo);
    } else {
      jarname = SQLIdentifier.toSQLFormat(getJarName(), aConInfo);
    }
    
  }

  protected void setupWorkDirectory() throws Exception
  {
    // The directory is created at most once per builder, but the JAVA_HOME check below runs on
    // every call.
    if (workDir == null) {
      workDir = new WorkingDirectoryForJava(buildObject, this, getOptions().getProject());
      getServices().putMessage(5,
          NLS.bind(DbServicesMessages.MSG_INFO_CREATED_TEMP_DIR, new String[]
          {
            myMessageTag, workDir.getBuildPath()
          }));
      workDir.setAction(myBuildAction);
      javaFiles = workDir.javaFiles;
      bldpath = workDir.getBuildPath();
      packagePaths = workDir.listPackagePaths();
      
      // Without an uploaded jar there must be sources to compile; an empty source list aborts the
      // build with MSG_ERROR_200.
      if (myJarStream == null) {
        if (javaFiles.length == 0) {
          throw new BuildException(DbServicesMessages.MSG_ERROR_200);
        }
      } else {
        // The order matters: bldpath is already set above, so getJarLongName resolves inside the
        // build directory before the stream is written and then read back for its profile.
        importJarStream(myJarStream);
        extractProfileFromJar();
        jarProvided = true;
      }
    }
    // Check if the user's JAVA_HOME is valid
    if (javaHome == null || javaHome.length() == 0) {
      getServices().putMessage(5,
          DbServicesMessages.MSG_WARN_JAVA_HOME_NOT_SET);
      warnings_issued = true;
    } else {
      StringBuffer buf = new StringBuffer(120);
      buf.append(javaHome);
      // For example, a JAVA_HOME of "C:\jdk" is checked as "C:\jdk\bin\javac.exe"; a JAVA_HOME
      // that has no javac fails the build with MSG_ERROR_201.
      if (!javaHome.endsWith(File.separator))
        buf.append(File.separator);
      // See if we can find javac.
      String javacname = (Utility.isUnix() ? "javac" : "javac.exe");
      buf.append("bin").append(File.separator).append(javacname);
      String javac = buf.toString();
      File fileobj = new File(javac);
      if (!fileobj.exists()) {
        throw new BuildException(NLS.bind(DbServicesMessages.MSG_ERROR_201, new Object[]{javaHome}));
      }
    }
  }

  /**
   * Resets the routine external name to the current jar ID.
   */
  protected void updateSPExternalName()
  {

    try {
      Routine rtn = (Routine) buildObject;

      // Builds "jarname:package.Class.method", for example "ADMIN.MYJAR:com.x.Cls.run"; the casts
      // mean this only works for DB2Procedure objects.
      String externalName = jarname + ":" + ((DB2Source) rtn.getSource()).getPackageName() + "."
         + ((DB2Procedure)rtn).getJavaOptions().getClassName() + "."
         + ((DB2Procedure)rtn).getJavaOptions().getMethodName();

      StringBuffer cmdbuf = new StringBuffer(80);

      cmdbuf.append("ALTER PROCEDURE ");

      cmdbuf.append(rtn.getName()).append(" EXTERNAL NAME '");

      cmdbuf.append(externalName).append("'");

      getServices().putMessage(5, cmdbuf.toString());

      String query = cmdbuf.toString();

      // The statement is closed in the finally block, even when execution fails.
      Statement stmt = myCon.createStatement();

      try {
        stmt.execute(query);
      } finally {
        stmt.close();
      }

      String[] subs =
      {
          myMessageTag, jarname
      };
      getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_39, subs));
    }
    catch (SQLException se) {
      warnings_issued = true;
      getServices().putMessage(5, se.getMessage());
    }
  }

  protected void extractProfileFromJar() throws Exception {
    // Reads the DB2 package name from the model; the jar is scanned only when that name is set.
    if (myObj == null) return;
    Routine myRtn = (Routine) myObj;
    DB2Source db2source = (DB2Source) myRtn.getSource();
    if (db2source != null) {
      myDB2PackageName = db2source.getDb2PackageName();
    }
    
    if (myDB2PackageName != null) {
    
      JarFile jarfile = new JarFile(getJarLongName());
      try {
      Enumeration entries = jarfile.entries();
  
      String serfilePath = null;
      ZipEntry entry = null;
      while (entries.hasMoreElements()) {
        entry = (ZipEntry) entries.nextElement();
  
        String entryname = entry.getName();
        // Takes only the first .ser entry that resolves under bldpath; an entry such as "../x.ser"
        // resolves outside it and is skipped.
        if (entryname.endsWith(".ser") && isWithinBuildPath(entryname)) {
          serfilePath = entryname;
          break;
        }
      }
      // entry holds the last entry read, so it is the matching one only because the loop breaks as
      // soon as a match is found.
      if (entry != null && serfilePath != null) {
        // create dir if necessary
        int last = serfilePath.lastIndexOf('/');
        // Creates the entry's parent folders under bldpath so that the profile keeps its
        // package-relative path.
        if (last > 0) {
          File dir = new File(bldpath + File.separator + serfilePath.substring(0,last));
          if (!dir.exists()) {
            dir.mkdirs();
          }
        }
        // write profile to disk
        InputStream is = jarfile.getInputStream(entry);
        File serFile = new File(bldpath+File.separator+serfilePath);
        writeToFile(is,serFile);
        mySerFile = serfilePath;
      }
      } finally {
        // The jar file is closed whether or not a profile was found.
        jarfile.close();
      }
    }
  }
  
  private boolean isWithinBuildPath(String entryName) throws IOException
  {
    // Both paths are made canonical, so any ".." parts and links are resolved before they are
    // compared.
    File base = new File(bldpath).getCanonicalFile();
    File target = new File(base, entryName).getCanonicalFile();
    // The entry must resolve to a path strictly inside bldpath; a name that resolves to bldpath
    // itself is rejected.
    return !target.equals(base) && target.toPath().startsWith(base.toPath());
  }

  protected void importJarStream(byte[] srcstr) throws FileNotFoundException,
  IOException, Exception
  {
    // Overwrites any existing spjar.jar in the build directory with the uploaded bytes.
    FileOutputStream outstr = new FileOutputStream(getJarLongName());
    outstr.write(srcstr);
    outstr.close();
  }

  protected void writeToFile(InputStream srcstr, File dst) throws FileNotFoundException,
  IOException
  {
    // Reads the whole input into memory one byte at a time, then writes it out in one call; both
    // the source and the target stream get closed.
    BufferedInputStream inBuf = new BufferedInputStream(srcstr);
    ByteArrayOutputStream outStr = new ByteArrayOutputStream();
    int nextbyte;
    while ((nextbyte = inBuf.read()) != -1) {
      outStr.write(nextbyte);
    }
    byte[] bytes = outStr.toByteArray();
    inBuf.close();
    outStr.close();
    FileOutputStream outstr = new FileOutputStream(dst);
    outstr.write(bytes);
    outstr.close();
  }

  protected void removeWorkDirectory()
  {
    try {
      if (workDir != null) {
        // The directory is kept only when the build failed and removeWorkDirectoryFlag is false,
        // so that its contents can be inspected.
        boolean removeflag = !buildFailed || removeWorkDirectoryFlag;
        workDir.removeWorkDirectory(removeflag);
        if (removeflag) {
          getServices().putMessage(
              5,
              NLS.bind(DbServicesMessages.MSG_INFO_REMOVED_TEMP_DIR, new String[]
              {
                  myMessageTag, workDir.getBuildPath()
              }));
          // The reference is cleared only after a removal, so the next setupWorkDirectory call
          // creates a new directory.
          workDir = null;
        } else {
          // A retained directory keeps its workDir reference, and its path is reported to the
          // user.
          getServices().putMessage(
              5,
              NLS.bind(DbServicesMessages.MSG_INFO_TEMP_DIR_NOT_REMOVED, new String[]
              {
                  myMessageTag, workDir.getBuildPath()
              }));
        }
      }
    } catch (Exception rme) {
      // Cleanup errors are logged and shown as warnings and are never rethrown, so they cannot
      // fail a build that already finished.
      DbservicesPlugin.getPlugin().writeLog(
          4,
          0,
          rme.getMessage(),
          rme);
      getServices().putMessage(
          5, rme.getMessage());
      warnings_issued = true;
    }
  }

  /**
   * Default implementation for generating DROP DDL, which finds the appropriate specific name to be dropped.
   * 
   * @return The DDL to drop an existing DB2 object.
   */
  @Override
  protected String genDropDDL()
  {
    String ddl = null;

    Routine myRtn = (Routine) buildObject;

    // When checkItExistingInServer found an existing routine, the drop targets that exact specific
    // name, for example "DROP SPECIFIC PROCEDURE ADMIN.SQL1234"; otherwise the inherited DDL is
    // used.
    if (myOldSpecificName != null) {
      String schema = APIUtil.getSchemaName(myRtn);

      StringBuffer buf = new StringBuffer(80);

      buf.append("DROP SPECIFIC PROCEDURE ");
      buf.append(SQLIdentifier.toSQLFormat(schema, myConnectionInfo)).append(".").append(SQLIdentifier.toSQLFormat(myOldSpecificName, myConnectionInfo));
      ddl = buf.toString();
    } else {
      ddl = super.genDropDDL();
    }

    return ddl;
  }

  private String getJarID(String curSpecificName) throws SQLException, Exception
  {
    Routine myRtn = (Routine) buildObject;

    // Form the jarid, schema.jarID, based on the data from the service.
    String jarID = null;
    // Falls back to the server's current schema when the routine has none.
    String schema = APIUtil.getSchemaNameWithDefault(myRtn, getMyDBService().getCurrentSchema()).trim();
    if (schema == null)
      return jarID;

    String existJarID = getMyDBService().getJarID(myRtn, schema, curSpecificName);
    if (existJarID != null) {
      // Prefix the jarID with the schema name if it does not have one.
      int dot = SQLIdentifier.getDot(existJarID, myConnectionInfo);
      // An unqualified jar ID from the catalog, such as MYJAR under schema ADMIN, is returned as
      // "ADMIN.MYJAR"; an ID that is already qualified is returned as it is.
      if (dot == -1) {
        StringBuffer buf = new StringBuffer(80);
        buf.append(SQLIdentifier.toSQLFormat(schema, myConnectionInfo)).append('.')
            .append(existJarID);
        jarID = buf.toString();
      } else {
        jarID = existJarID;
      }
    }
    return jarID;
  }

  private ArrayList getDB2Packages(String jarID) throws SQLException, Exception
  {
    ArrayList db2pkgs = null;
    // A null jar ID gives a null list rather than an empty one, so callers must check for null.
    if (jarID != null) {
      db2pkgs = getMyDBService().getDB2Packages(jarID);
    }

    return db2pkgs;
  }

  protected void checkItExistingInServer() throws SQLException, Exception
  {
    // One-element array used as an output parameter: existingInServer fills it with the specific
    // name it found on the server.
    String[] specific = new String[1];
    Routine myRtn = (Routine) buildObject;
    
    String originalSpecific = null;
    originalSpecific = ModelUtil.getOriginalSpecificName(myRtn);

    String curSpecificName = myRtn.getSpecificName();

    if (myRtn instanceof DB2Routine
        && ((DB2Routine) myRtn).getExtendedOptions() != null
        && !((DB2Routine) myRtn).getExtendedOptions().isEmpty()
        && ((DB2Routine) myRtn).getExtendedOptions().get(0) != null) {
      DB2ExtendedOptions opt = (DB2ExtendedOptions) ((DB2Routine) myRtn).getExtendedOptions()
          .get(0);
      opt.isBuilt();
    }

    // When the routine already exists, its language, jar ID and packages are recorded for the
    // later drop and replace steps.
    if (getMyDBService().existingInServer(myRtn, specific)) {
      isExistInDatabase = true;
      
      myOldSpecificName = specific[0];

      String schema = APIUtil.getSchemaNameWithDefault(myRtn,
          getMyDBService().getCurrentSchema());

      String oldlang = getMyDBService().getLanguage(myRtn, schema,
          myOldSpecificName).trim();
      // Only Java or COMPJAVA routines can be replaced by this builder; any other language fails
      // the build with MSG_ERROR_139.
      if ("Java".equalsIgnoreCase(oldlang) == false && "COMPJAVA".equalsIgnoreCase(oldlang) == false) {
        String message = DbServicesMessages.MSG_ERROR_139;

        throw new BuildException(message);

      }
      // save old language
      myOldLang = oldlang;

      // Get old jar ID and DB2 package
      myOldJarID = getJarID(specific[0]);

      // Uses the jar ID just stored, so these packages belong to the jar the existing routine
      // uses.
      myOldDB2Packages = getDB2Packages(myOldJarID);
    } else {
      // An empty list, not null, so dropPackages has nothing to drop for a new routine.
      myOldDB2Packages = new java.util.ArrayList();
    }

    // Slot 0 holds the current specific name and slot 1 the original one; each slot index matches
    // the same slot in mySpecificNameToDrop and myDB2PackagesToDrop.
    String[] specificName = {
        curSpecificName, originalSpecific
    }; // for original

    // Clears the original name when it equals the current one, so the same name is not checked
    // twice.
    if (originalSpecific != null && originalSpecific.equals(curSpecificName))
      specificName[1] = null;
    for (int index = 0; index < specificName.length; index++) {
      String specname = specificName[index];
      if (specname == null || specname.length() == 0)
        continue;
      if (specname == null || specname.equals(myOldSpecificName)) continue;
      // Only names other than the routine just found, which still exist on the server, become
      // extra drop targets along with their jar's packages.
      if (isAlreadyExist(specname)) {
        mySpecificNameToDrop[index] = specname;
        String jarID = getJarID(specname);
        myDB2PackagesToDrop[index] = getDB2Packages(jarID);
      }
    }

    Object[] message =
    {
        this.myMessageTag, new Integer(myRtn.getParameters().size())
    };

    String msg;
    if (myRtn instanceof DB2Procedure) {
      msg = NLS.bind(DbServicesMessages.MSG_ERROR_154, message);
    } else {
      msg = NLS.bind(DbServicesMessages.MSG_ERROR_155, message);
    }

    ExistingServerObjectException eobj = new ExistingServerObjectException(msg);

    boolean hasMessage = false;

    // The exception carries messages for every conflict at once: the main routine when dropFlag is
    // off, and each extra specific name when otherDropFlag is off.
    if (!dropFlag && isExistInDatabase) {
      // So we are not to drop it, and it already
      // exists.
      eobj.setExistingSpecificName(specific[0]);
      eobj.setExistingJarID(myOldJarID);
      eobj.setUserMsg(getUserMsgForExistingObj());
      hasMessage = true;
    }

    if (!otherDropFlag) {
      // We are not to drop the other specific names; report the ones that exist.
      for (int index = 0; index < mySpecificNameToDrop.length; index++) {
        String specname = mySpecificNameToDrop[index];
        if (specname == null)
          continue;
        String objtype = null;
        if (myRtn instanceof DB2Procedure) {
          objtype = DbServicesMessages.MSG_STORED_PROC;
        } else {
          objtype = DbServicesMessages.MSG_UDF;
        }
        StringBuffer buf = new StringBuffer(80);
        if (myRtn.getSchema() != null) {
          buf.append(SQLIdentifier.toSQLFormat(myRtn.getSchema().getName(), myConnectionInfo));
          buf.append('.'); // append the period
        }
        buf.append(SQLIdentifier.toSQLFormat(specname, myConnectionInfo));
        String qspecname = buf.toString();
        Object[] subs =
        {
            objtype, qspecname
        };
        String msg2 = NLS.bind(DbServicesMessages.MSG_WARNING_1, subs);
        eobj.addUserMsg(msg2);
        hasMessage = true;
      }
    }
    // Thrown only when at least one conflict was recorded; otherwise the method returns and the
    // build goes on.
    if (hasMessage) throw eobj;
  }

  @Override
  protected void dropIt() throws SQLException, Exception
  {
    // Only DB2Routine objects whose change state is 1 or 2 are dropped; any other state, or any
    // other object type, leaves the server object in place.
    if (buildObject instanceof DB2Routine) {
      int changeState = ((DB2Routine)buildObject).getChangeState();
      if(changeState > 0 && changeState < 3) {
        super.dropIt();
      }
    }
  }

  protected void compileIt() throws Exception
  {
    // A prebuilt jar needs no compile step, so no PQ runtime is unpacked and no javac runs.
    if (!jarProvided) {
      // Must run before the compile loop, because the unpacked runtime tree in bldpath is then on
      // javac's relative path.
      includePQRuntime = unzipPQRuntime();
      for (int fn=0; fn<javaFiles.length; fn++) {
        String javaFile = javaFiles[fn];
        if (javaFile != null) {
          // Each entry's extension is replaced with ".java", so the compile call always names a
          // Java source.
          compile(BuildUtilities.getFileNameWithoutExtension(javaFile)+".java");
        }
      }
  
      getServices().putMessage(5,
          NLS.bind(DbServicesMessages.MSG_INFO_3, msgsubs));
    }
  }

  protected void jarIt() throws Exception
  {
    if (!jarProvided) {
      int[] rc = new int[1];
      boolean jarDataRetrievedFromServer = false;
      
      // Fetch the existing jar from the server so that it is updated rather than recreated
      if(com.ibm.datatools.common.util.Utility.isMJSSupported(myConnectionInfo) && buildObject instanceof DB2Procedure){
    		  // When the server has the containing jar, it is downloaded into the build directory
    		  // first, and the jar tool later updates it ("uf") instead of creating it ("cf").
    		  DB2Jar containingJar = ((DB2Procedure) buildObject).getJavaOptions().getJar();
    		  String jarSchemaNameToUse = getDefaultSchema();
    		  DB2Schema jarSchema = containingJar.getSchema();
    		  if (jarSchema != null) {
    			  jarSchemaNameToUse = jarSchema.getName();    			  
    		  }
    		  
    		  // if it is a brand new jar, this will just fall through to default.
    		  jarDataRetrievedFromServer = retrieveJarDataFromServer(myDB2Version, myCon, jarSchemaNameToUse, containingJar.getName());
      }
      
      // numSerfile is reused as an output parameter for each directory scan, and its count is
      // added to serfiles after every call.
      int[] numSerfile = new int[1];
      StringBuffer filesForJar = getFilesForJar(null, numSerfile);
      serfiles += numSerfile[0];
      // The jar tool runs in bldpath, so each package-relative path such as "com/x/A.class"
      // becomes the entry's name inside the jar.
      for (int pindex=0; pindex<packagePaths.length; pindex++) {
        filesForJar.append(getFilesForJar(packagePaths[pindex], numSerfile).toString());
        serfiles += numSerfile[0];
      }
      // Adds the runtime tree only when something was unpacked in compileIt.
      if (includePQRuntime) {
        String compOpts = null;
        List extOptions = getExtOptions();
        if (extOptions != null && extOptions.size() > 0) {
          compOpts = ((DB2ExtendedOptions)extOptions.get(0)).getCompileOpts();
        }
        // compOpts is only set when extended options exist; with none, the runtime tree is not
        // added. When "-XDDeployPQ" is present, the unzipped com/ibm runtime tree
        // is added to the jar.
        if (compOpts != null && compOpts.indexOf("-XDDeployPQ") > -1)
          filesForJar.append(" com"+File.separator+"ibm").append(" "); 
      }
      // The properties file is copied into bldpath first, so the jar command can add it by its
      // bare name.
      String bindPropsFile = "Default.bindProps";
      if (myOptions.isBindPQInterfaces()) {
        if (foundBindPropsFile(bindPropsFile)) {
          filesForJar.append(" ").append(bindPropsFile).append(" ");
        } else {
          getServices().putMessage(5,
              NLS.bind(DbServicesMessages.PDQ_BINDPROPS_NOT_FOUND, msgsubs));          
        }
      }
      
      // For example, with a jar downloaded from the server this gives "uf spjar.jar", followed by
      // the space-separated file list.
      String astrArgs = getJarOptions(jarDataRetrievedFromServer) + getJarFileName() + ".jar";

      astrArgs += " " + filesForJar.toString();

      StringBuffer cmdbuf = new StringBuffer(120);

      String sep = System.getProperty("file.separator");
      // Include java home if provided
      if (javaHome != null && javaHome.length() != 0) {
        // Paired with the call after "jar", this wraps the whole executable path in quotes when
        // JAVA_HOME contains a space.
        addDoubleQuotation(cmdbuf);
        cmdbuf.append(javaHome);
        if(!javaHome.endsWith(sep)) {
          cmdbuf.append(sep);
        }
        cmdbuf.append("bin").append(sep);
      }
      cmdbuf.append("jar");
      addDoubleQuotation(cmdbuf);
      cmdbuf.append(" " + astrArgs);
      getServices().putMessage(5,
          cmdbuf.toString());
      
      // exec the command now
      String cmd = cmdbuf.toString();

      ByteArrayOutputStream normaloutput = new ByteArrayOutputStream();
      ByteArrayOutputStream erroroutput = new ByteArrayOutputStream();
      // Runs in bldpath, so the jar file and the relative entry names resolve there.
      rc[0] = RunCmd.exec(cmd, null, new File(bldpath),
          normaloutput, erroroutput);
      String message = normaloutput.toString();
      String error = erroroutput.toString();

      if (message != null && message.length() > 0) {
        getServices().putMessage(5,
            message);
      }
      // The error text from stderr is preferred; when it is empty, the message falls back to the
      // return code.
      if (rc[0] != 0) {
        if (error != null && error.length() > 0)
          throw new BuildException(error);
        else
          throw new BuildException("rc = " + rc[0]);
      }

      getServices().putMessage(5,
          NLS.bind(DbServicesMessages.MSG_INFO_9, msgsubs));
      
      // Binding runs against the jar just built, so it happens only after a successful jar step.
      if (myOptions.isBindPQInterfaces()) {
        bindPQInterfaces();
      }
    }
  }

  protected void bindPQInterfaces() throws Exception {
    // The same JAVA_HOME rule as for jar and javac, but without quotes: the arguments go to RunCmd
    // as an array, so spaces in the path need no quoting.
    StringBuffer cmdbuf = new StringBuffer(120);
    String sep = System.getProperty("file.separator");
    // Include java home if provided
    if (javaHome != null && javaHome.length() != 0) {
      cmdbuf.append(javaHome);
      if(!javaHome.endsWith(sep)) {
        cmdbuf.append(sep);
      }
      cmdbuf.append("bin").append(sep);
    }
    String javaname = (Utility.isUnix()? "java":"java.exe");
    cmdbuf.append(javaname);
    IConnectionProfile profile =
      myConnectionInfo.getConnectionProfile();
    String[] uidpwd = ConnectionProfileUtility.getUidPwd(profile);
    // Starts with "." so that classes in the build directory can be found, followed by the JDBC
    // driver.
    String classpath = "."+File.pathSeparator + myJCCDriverLocation;
    // Twelve arguments; indexes 10 and 11 hold the password flag and its value.
    String[] cmdArgs = {
        cmdbuf.toString(),
        "-classpath",
        classpath,
        "com.ibm.pdq.tools.StaticBinder",
        "-archive",
        getJarFileName()+".jar",
        "-url",
        ConnectionProfileUtility.getURL(profile),
        "-username",
        uidpwd[0],
        "-password",
        uidpwd[1]
    };

    // Only the arguments before the password are displayed
    cmdbuf = new StringBuffer();
    // Echoes indexes 0 to 9, ending with the user name, so the password value never reaches the
    // message log.
    for (int i=0;i<10;i++) {
      cmdbuf.append(cmdArgs[i]).append(" ");
    }
    getServices().putMessage(5,
        NLS.bind(cmdbuf.toString(), msgsubs));

    ByteArrayOutputStream normaloutput = new ByteArrayOutputStream();
    ByteArrayOutputStream erroroutput = new ByteArrayOutputStream();
    // The array form of exec keeps each argument, such as a URL, separate without any shell
    // quoting.
    int rc= RunCmd.exec(cmdArgs, null, new File(bldpath),
        normaloutput, erroroutput);
    String message = normaloutput.toString();
    String error = erroroutput.toString();

    if (message != null && message.length() > 0) {
      getServices().putMessage(5,
          message);
    }
    if (rc != 0) {
      if (error != null && error.length() > 0)
        throw new BuildException(error);
      else
        throw new BuildException("rc = " + rc);
    }

    getServices().putMessage(5,
        NLS.bind(DbServicesMessages.PDQ_INTERFACES_BOUND, msgsubs));
    
  }
  // Retrieve jar_data from server using server specific jar_data querys for Cloudscape or DB2 
  protected boolean retrieveJarDataFromServer(
		  DB2Version dbver,
		  Connection con, 
          String jarschema, 
          String jarid
  ) throws Exception {
	    
	  String myjarschema = jarschema;
	  String myjarid = jarid;
  
	  Blob jarData= null;
	
	 // With no schema given, a qualified ID such as "ADMIN.MYJAR" is split into schema "ADMIN" and
	 // ID "MYJAR" at the dot that SQLIdentifier finds.
	 if (myjarschema == null || myjarschema.trim().length() == 0) {
		 int dotpos = SQLIdentifier.getDot(jarid, myConnectionInfo);
		 if (dotpos > -1) {
            myjarschema = jarid.substring(0,dotpos);
            myjarid=jarid.substring(dotpos+1);
		 }
	 }
	 	  
     Statement stmt = null;
     ResultSet rs = null;
     try {
        StringBuffer buf = new StringBuffer(120);
        String queryDML;
        
        // Cloudscape and Derby keep jars in SYS.SYSFILES; every other server is queried through
        // SYSIBM.SYSJAROBJECTS.
        if ( dbver != null && (dbver.isIBMCloudscape() || dbver.isDerby())) {
            buf.append("select SYS.SYSSCHEMAS.SCHEMANAME, SYS.SYSFILES.filename from ");
            buf.append("SYS.SYSFILES, SYS.SYSSCHEMAS");
            buf.append(" where SYS.SYSSCHEMAS.SCHEMAID = SYS.SYSFILES.SCHEMAID AND");
            buf.append(
            " SYS.SYSSCHEMAS.SCHEMANAME = ?");
            buf.append(
            " and SYS.SYSFILES.filename = ?");
            queryDML = buf.toString();
        } else { // DB2 or zOS
            buf.append("select jar_data from ");
            buf.append("SYSIBM.SYSJAROBJECTS");
            buf.append(
                      " where jarschema = ?");
            buf.append(
                      " and jar_id = ?");
               queryDML = buf.toString();
          }

        // Parameter markers carry the schema and the ID, so neither value is put into the SQL
        // text.
        PreparedStatement pstmt = con.prepareStatement(queryDML);
        stmt = pstmt;
        pstmt.setString(1, myjarschema);
        pstmt.setString(2, myjarid);
        rs = pstmt.executeQuery();
        
        // Only the first row is read.
        if(rs.next()) {jarData = rs.getBlob(1);}
        
        // The downloaded data replaces bldpath/spjar.jar; the input stream and the output file are
        // closed in nested finally blocks, so each is closed even when the other's close fails.
        if (jarData != null) {
        	  StringBuffer sb = new StringBuffer();

        	  sb.append(bldpath).append(File.separatorChar)
              .append(getJarFileName()).append('.')
              .append("jar");
        	  FileOutputStream out = new FileOutputStream(sb.toString());

              InputStream is = null;
              try {
              is = jarData.getBinaryStream();
              BufferedInputStream bis = new BufferedInputStream(is);

              // Copies the data byte by byte through the buffered stream until read returns -1.
              for (int currentByte = bis.read(); currentByte != -1; currentByte = bis.read()) {
            	  out.write(currentByte);
            	  }	
              } finally {
                try {
                  if (is != null) is.close();
                } finally {
                  out.close();
                }
              }
        }
  
       } finally { 
    	   if (rs != null) rs.close();
    	   if (stmt != null) stmt.close();
         }    	
      
     // True only when a row with non-null jar data was found and written, which tells jarIt to use
     // update mode.
     if (jarData != null) {
    	 return true;
      } else {
        return false;
      }
  } 
  

  /**
   * Update the jar package with source code
   * @param javaFile Java source file
   * @param db2Package DB2 package id
   * @throws SQLException
   * @throws IOException
   */
  protected void updateJar(String javaFile, String db2Package) throws SQLException, IOException
  {
    // Does nothing unless source saving is turned on.
    if (sourceFlag == false) return;

    try {
      // The source text is prepared with an eye-catcher for the DB2 package and written to the
      // fixed file bldpath/dc_1, which is overwritten for every source.
      String source = BuildUtilities.prepareSourceWithEyeCatcher(javaFile, db2Package);
      String classid = getClassNameFromFileName(javaFile);
      // The server reads the source from this file through the URL built from its path.
      String nfname = bldpath + File.separator + "dc_1";
      File nfile = new File(nfname);
      Utility.copySourceToFile(source, nfile); 
      String url = BuildUtilities.convertToUrl(nfname);
      StringBuffer cmdbuf = new StringBuffer(80);
      cmdbuf.append("Call sqlj.updatejarinfo ('");
      cmdbuf.append(jarname).append("', '");
      cmdbuf.append(classid).append("', '");
      cmdbuf.append(url).append("')");
      getServices().putMessage(5,
          cmdbuf.toString());
      // The CALL text above is only shown to the user; the actual call goes through BuildUtilities
      // with the same three values.
      BuildUtilities.callUpdateJar(myCon, url, jarname, classid);
    } catch (Exception e) {
      warnings_issued = true;
      String[] subs = {myMessageTag, javaFile};
      getServices().putMessage(5, NLS.bind(
          DbServicesMessages.MSG_WARN_CANNOT_SAVE_SOURCE, subs));
    }
  }

  protected void saveSourceOnServer() throws Exception {
    if (sourceFlag == false) return;
    Routine myRtn = (Routine) buildObject;
    // Runs the update once for each non-null source, each time with the routine's single DB2
    // package name.
    for (int fileIndex=0; fileIndex<javaFiles.length; fileIndex++) {
      String javaFile = javaFiles[fileIndex];
      if (javaFile != null) {
        // The model's package name is converted to catalog form before it is passed to the server.
        String db2Package = ((DB2Source)myRtn.getSource()).getDb2PackageName();
        db2Package = customizePackageName(db2Package);
        updateJar(javaFile, db2Package);
        String[] subs = { myMessageTag };
        getServices().putMessage(5, NLS
          .bind(DbServicesMessages.MSG_INFO_11, subs));
      }
    }
  }

  /**
   * Method saveSource
   * @throws Exception
   */
  protected void saveSource() throws Exception
  {
    // Hook that subclasses can override; by default it saves the source on the server.
    saveSourceOnServer();
  }

  // Install a routine into server using jar id provided by the user
  protected void installIt() throws Exception
  {
    // The raw schema and ID are kept for the existence check, and the SQL-formatted copies for the
    // install and replace calls.
    String jarschema = getJarSchema();
    String s_jarschema = SQLIdentifier.toSQLFormat(jarschema, myConnectionInfo);
    String jarid = getJarName();
    String s_jarid = SQLIdentifier.toSQLFormat(jarid, myConnectionInfo);
    // Only DB2 routines get a schema-qualified jar name; for any other object, jarname is the raw
    // jar name.
    if (buildObject instanceof DB2Routine) {
      // Make a complete jar name with schema for DB2 routine
      if (jarschema != null && jarschema.length() > 0) {
        jarname = new StringBuffer(s_jarschema).append('.').append(s_jarid).toString();
      } else {
        // A jar id without schema is allowed; the current schema is used
        jarname = s_jarid;
        // An empty schema is replaced by the server's current schema, so install and replace
        // always get a schema part.
        jarschema = getDefaultSchema();
        s_jarschema = SQLIdentifier.toSQLFormat(jarschema, myConnectionInfo);
      }
    } else {
      this.jarname = getJarName();
    }
    
    // Returns the cached path of spjar.jar in the build directory.
    jarLongName = getJarLongName();
    
    // Installs a jar that is new on the server and replaces one that already exists.
    boolean isExist = isJarExist(jarschema, jarid);
    if (!isExist) {
      installJar(s_jarschema, s_jarid, jarLongName);
    } else {
      replaceJar(s_jarschema, s_jarid, jarLongName);
    }
    
    // The classes are refreshed after the install and before the source is saved.
    refreshClasses();
    saveSource();
  }

  // Install a routine into server using jar id provided by the user
  protected void installItWithLob() throws Exception
  {
    String jarschema = getJarSchema();
    // Unlike installIt, this trims the schema and the jar ID and assumes a DB2 routine.
    if (jarschema != null) jarschema = jarschema.trim();
    String s_jarschema = SQLIdentifier.toSQLFormat(jarschema, myConnectionInfo);
    String jarid = getJarName().trim();
    String s_jarid = SQLIdentifier.toSQLFormat(jarid, myConnectionInfo);

    // Make a complete jar name with schema for DB2 routine
    if (jarschema != null && jarschema.length() > 0) {
      jarname = new StringBuffer(s_jarschema).append('.').append(s_jarid).toString();
    } else {
      // A jar id without schema is allowed; the current schema is used
      jarname = s_jarid;
      jarschema = getDefaultSchema();
      s_jarschema = SQLIdentifier.toSQLFormat(jarschema, myConnectionInfo);
    }
    
    jarLongName = getJarLongName();    

    // set the build owner before installing the jar
    callSetSqlidBuildOwner();
    
    // The install runs between setting and resetting the build owner, so the jar is created under
    // that owner.
    boolean isExist = isJarExist(jarschema, jarid);
    if (!isExist) {
      installJar(s_jarschema, s_jarid, jarLongName);
    } else {
      replaceJar(s_jarschema, s_jarid, jarLongName);
    }

    // If the jar now exists, set its Java path
    if(com.ibm.datatools.common.util.Utility.isMJSSupported(myConnectionInfo) && isJarExist(jarschema, jarid) && buildObject instanceof DB2Procedure){
    	// On servers that support it, a procedure's jar gets the model's Java path once the jar is
    	// known to exist on the server.
    	DB2Procedure proc = (DB2Procedure) buildObject;
    	proc.getJavaOptions().getJar().getPath();
    	BuildUtilities.callAlterJavaPath(myCon,jarname,proc.getJavaOptions().getJar().getPath());
    }
    
    // reset the build_owner value
    callResetSqlidBuildOwner();

    // The build owner has already been reset before the refresh and the source save.
    refreshClasses();
    saveSource();
  }
  
  /**
   * installJars installs the classpath compile jars of the routine into the DB2 server,
   * using the current schema and the jar file names without extension as jar ids.
   */
  protected void installJars() throws Exception
  {
    // Nothing to do when no compile jars are configured.
    if (myJarFiles == null)
      return;
    
    // Every compile jar is installed under the server's current schema.
    String jarschema = getDefaultSchema();
    String s_jarschema = null;
    if (jarschema != null) {
      jarschema = jarschema.trim();
      s_jarschema = SQLIdentifier.toSQLFormat(jarschema, myConnectionInfo);
    }
    
    for (int jn = 0; jn<myJarFiles.length; jn++) {
      String jarName = myJarFiles[jn];
      String jarid = BuildUtilities.getFileName(jarName);
      // The ID is the upper-cased file name up to its first dot; for example, "/libs/util.v2.jar"
      // becomes "UTIL", and a file name without a dot fails with MSG_ERROR_133.
      int dotpos = jarid.indexOf('.');
      if (dotpos == -1) {
        String[] msgsubs = {jarName};
        throw new Exception(NLS.bind(DbServicesMessages.MSG_ERROR_133, msgsubs));
      }
      jarid = Utility.toUpperCase(jarid.substring(0, dotpos));
     
      // Make a complete jar name with schema for DB2 routine
      if (jarschema != null && jarschema.length() > 0) {
        jarname = new StringBuffer(s_jarschema).append('.').append(jarid).toString();
      } else {
        jarname = jarid;
      }
    
      // Checked with the unformatted schema and the upper-cased ID; an existing jar is replaced
      // rather than installed again.
      if (!isJarExist(jarschema, jarid)) {
        installJar(s_jarschema, jarid, jarName);
      } else {
        replaceJar(s_jarschema, jarid, jarName);
      }
    }
    
    // A single refresh covers all the jars just installed.
    refreshClasses();
    String[] subs =
    {
       myMessageTag
    };
    getServices().putMessage(5,
            NLS.bind(DbServicesMessages.MSG_INFO_54, subs));  
  }

  
  protected String getJarURL(String jarfile) {
    String jarurl = BuildUtilities.convertToUrl(jarfile);
    return jarurl;
  }
  
  protected void installJar(String jarschema, 
                            String jarid, 
                            String jarfile) throws Exception
  {
    String jarurl = getJarURL(jarfile);
    // This local name shadows the jarname field and is formed from the formatted schema and ID
    // passed in, for example "ADMIN.MYJAR".
    String jarname = new StringBuffer(jarschema).append('.').append(jarid).toString();
    StringBuffer cmdbuf = new StringBuffer(80);
    cmdbuf.append("Call sqlj.install_jar ('");
    cmdbuf.append(jarurl).append("', '");
    cmdbuf.append(jarname).append("', ");
    cmdbuf.append("0");
    cmdbuf.append(")");

    // The CALL text is only displayed; the install itself runs through BuildUtilities with the
    // same URL and name.
    getServices().putMessage(5,
        cmdbuf.toString());
    BuildUtilities.callInstallJar(myCon, jarurl, jarname);

    String[] subs =
    {
        myMessageTag, "sqlj.install_jar", jarname
    };
    getServices().putMessage(5,
            NLS.bind(DbServicesMessages.MSG_INFO_38, subs));  
  }

  protected void replaceJar(String jarschema, 
                            String jarid, 
                            String jarfile) throws Exception
  {
    String jarurl = getJarURL(jarfile);
    // Same pattern as installJar, but the jar is replaced on the server.
    String jarname = new StringBuffer(jarschema).append('.').append(jarid).toString();
    StringBuffer cmdbuf = new StringBuffer(80);
    cmdbuf.append("Call sqlj.replace_jar ('");
    cmdbuf.append(jarurl).append("', '");
    cmdbuf.append(jarname).append("', ");
    cmdbuf.append("0");
    cmdbuf.append(")");

    getServices().putMessage(5,
        cmdbuf.toString());
    BuildUtilities.callReplaceJar(myCon, jarurl, jarname);

    String[] subs =
    {
        myMessageTag, "sqlj.replace_jar", jarname
    };
    getServices().putMessage(5,
            NLS.bind(DbServicesMessages.MSG_INFO_38, subs));  
} 
  /**
   * removes the old jarid.
   * 
   * @throws SQLException
   */
  protected void removeOldJar() throws SQLException, Exception
  {
    try {
      // Without an old jar there is nothing to remove.
      if (myOldJarID == null)
        return;
      String oldJarID = myOldJarID;

      // The old jar is removed only when its ID differs from the one now configured; a jar whose
      // ID is unchanged was already replaced in place.
      if (isJarIdChanged()) {
        // Remove the old jarid with sqlj.remove_jar
        StringBuffer cmdbuf = new StringBuffer(80);
        cmdbuf.append("Call sqlj.remove_jar ('");
        cmdbuf.append(oldJarID).append("', ");
        cmdbuf.append("0");
        cmdbuf.append(")");

        // The procedure is pointed at the new jar before the old one is removed, so it no longer
        // refers to the jar being dropped.
        updateSPExternalName();

        getServices().putMessage(5,
            cmdbuf.toString());
        BuildUtilities.callRemoveJar(myCon, oldJarID);

        String[] subs =
        {
            myMessageTag, "sqlj.remove_jar", oldJarID
        };
        getServices().putMessage(5,
                NLS.bind(DbServicesMessages.MSG_INFO_38, subs));
      }
    }
    catch (SQLException se) {
      // SQLSTATE 46003 is reported as a warning; any other SQL error is rethrown.
      if ("46003".equals(se.getSQLState()) == false) { throw se;
      }
      getServices().putMessage(5, se.getMessage());
      warnings_issued = true;
    }
  }

  /**
   * dropPackages()
   */
  protected void dropPackages() throws Exception
  {
    // Every package is dropped under the jar schema from the model.
    String schema = getJarSchema();
    if (myOldDB2Packages == null)
      return;

    // Each package is handled separately; an SQL error is shown as a warning and the loop moves on
    // to the next package.
    for (int index = 0; index < myOldDB2Packages.size(); index++) {
      try {
        String packagename = (String) myOldDB2Packages.get(index);
        // DROP PACKAGE NULLID.CLASH3A90;
        getServices().putMessage(5,
            "DROP PACKAGE " + schema + "." + packagename);

        getMyDBService().dropDb2Package(schema, packagename);
      }
      catch (SQLException sqle) {
        // Show the DB2 message and go on
        getServices().putMessage(5, sqle.getMessage());
        warnings_issued = true;
      }
    }
  }

  /**
   * displaySQL
   * 
   * @param ddl
   */
  protected void displaySQL(String ddl)
  {
    getServices().putMessage(5, ddl);
  }

  /**
   * getJarOptions()
   * 
   * @return
   */
  protected String getJarOptions()
  {
    // Same as asking for a jar that is not yet in the build directory, so the default is create
    // mode.
    return getJarOptions(false);
  }

  protected String getJarOptions(boolean jarExistsInBuildDirectory)
  {
    // "cf" creates a new spjar.jar; "uf" adds files to a jar already in the build directory, such
    // as one downloaded from the server.
    if (!jarExistsInBuildDirectory) {
      return "cf ";
    } else {
       return "uf ";
    }
  }

  protected boolean isJarIdChanged() throws SQLException, Exception
  {
    boolean ischanged;

    // Compares the stored old ID with the formatted user ID; for example, "ADMIN.JAR1" against
    // "ADMIN.JAR2" gives true, and a routine with no old jar gives false.
    if (myOldJarID == null) {
      ischanged = false;
    } else {
      ischanged = !myOldJarID.equals(convertUserJarID(getJarSchema(),getJarName()));
    }

    return ischanged;
  }

  /**
   * isPackageIdChanged
   * 
   * @return
   * @throws SQLException
   */
  public boolean isPackageIdChanged() throws SQLException, Exception
  {
    boolean pkgChanged = false;

    Routine myRtn = (Routine) buildObject;
    DB2Source source = (DB2Source) myRtn.getSource();
    String db2package = source.getDb2PackageName();

    // Compare with the first non-null package of the old jar ID.
    myOldDB2Packages = getDB2Packages(myOldJarID);

    // Only the first non-null old package is compared; an empty list leaves the result false.
    for (int index = 0; index < myOldDB2Packages.size(); index++) {
      String myoldDB2Package = (String) myOldDB2Packages.get(index);
      if (myoldDB2Package == null) continue;
      if (!db2package.equals(myoldDB2Package)) pkgChanged = true;
      break;
    }

    return pkgChanged;
  }

  /**
   * convertDBJarID
   * 
   * @param q_jarid
   * @return String
   */
  protected String convertDBJarID(String q_jarid)
  {
    // A qualified ID is returned unchanged; an unqualified ID is returned in SQL format.
    int point = SQLIdentifier.getDot(q_jarid, myConnectionInfo);

    String jarid = null;
    String s_jarid = null;
    String result = null;

    if (point != -1) {
      SQLIdentifier.getIdentifierPart(q_jarid, 0, myConnectionInfo);
      s_jarid = SQLIdentifier.getIdentifierPart(q_jarid, 1, myConnectionInfo);
      result = q_jarid;
    } else {
      jarid = q_jarid;
      s_jarid = SQLIdentifier.toSQLFormat(jarid, myConnectionInfo);
      result = s_jarid;
    }

    return result;
  }

  /**
   * Form a jarid identifier.
   * 
   * @param jarname
   * @return
   */
  protected String convertUserJarID(String jarschema, String jarname) throws SQLException,
      Exception
  {
    String schema = null;
    // A blank schema falls back to the current schema, so the result always has the form
    // "schema.name" for comparison with the stored old ID.
    if (jarschema != null && jarschema.trim().length() != 0) {
      schema = jarschema.trim();
    } else {
      schema = getDefaultSchema();
    }    
    
    String cschema = SQLIdentifier.toSQLFormat(schema, myConnectionInfo);
    String cname = SQLIdentifier.toSQLFormat(jarname, myConnectionInfo);
    String jarid = new StringBuffer(254).append(cschema).append('.')
       .append(cname).toString();
    
    return jarid;
  }

  /**
   * Check whether the same jar id is already in database. Any exception like sqlexception or database
   * error will be thrown.
   * 
   * @param jarschema
   * @param jarid
   * @return
   * @throws SQLException
   * @throws Exception
   */
  protected boolean isJarExist(String jarschema, String jarid) throws Exception
  {

    boolean isExist = false;
    try {
      // On a failed check, ConService decides whether the connection is bad; if so, myCon is
      // replaced and the check is retried once, and any other SQL error is rethrown.
      isExist = BuildUtilities.jarexist(myDB2Version, myCon,jarschema, jarid);
    }
    catch (SQLException sqle) {
      boolean isBad = ConService.checkForBadConnection(sqle, myConnectionInfo, myCon);
      if (isBad) {
        myCon = null;
        myCon = requestConnection();
        isExist = BuildUtilities.jarexist(myDB2Version, myCon,jarschema, jarid);
      } else {
        throw sqle;
      }
    }
    return isExist;
  }

  /**
   * Call sqlj.refresh_classes( )
   * 
   * @throws Exception
   */
  protected void refreshClasses() throws Exception
  {
    getServices().putMessage(5, 
        "Call sqlj.refresh_classes( )");
    // The CALL text above is only shown; the refresh runs through BuildUtilities on the current
    // connection.
    BuildUtilities.callRefreshClasses(myCon);

    String[] subs =
    {
       myMessageTag, "sqlj.refresh_classes"
    };
    getServices().putMessage(5,
            NLS.bind(DbServicesMessages.MSG_INFO_7, subs));
  }

  private boolean unzipPQRuntime() throws Exception {
    
    boolean foundPQ = false;
    
    IResource jar;
    // Looks for pdq.jar and pdqmgmt.jar at the project root; either one being present makes the
    // result true.
    if (getOptions().getProject() != null) {
      jar = getOptions().getProject().findMember(
          "pdq.jar");
      if (jar != null) {
        // unzipJar extracts into bldpath, so the runtime classes land beside the compiled classes.
        unzipJar(jar.getLocation().toOSString());
        foundPQ = true;
      }
    
      jar = getOptions().getProject().findMember(
          "pdqmgmt.jar");
      if (jar != null) {
        unzipJar(jar.getLocation().toOSString());
        foundPQ = true;
      }
    }
    
    return foundPQ;
  }

  private boolean foundBindPropsFile(String filename) throws Exception {
    
    boolean foundBP = false;
    
    // Looks in the project's pureQueryFolder; without a project, or when the file is not there,
    // the result is false.
    if (filename != null && getOptions().getProject() != null) {
      IResource bindprops;
      
        bindprops = getOptions().getProject().findMember(
            "pureQueryFolder"+File.separator+filename);
        if (bindprops != null) {
          // Copied under the same name into bldpath, where the jar command expects it.
          copyFile(bindprops.getLocation().toOSString(),
                  bldpath+File.separator+filename);
          foundBP = true;
        }
    }    
    return foundBP;
  }
  
  private void copyFile(String origFilename,
                        String destFilename) throws Exception {
    File origFile = new File(origFilename);
    File destFile = new File(destFilename);
    // The input stream is closed in the outer finally block, so it is closed even when opening the
    // output fails.
    FileInputStream is = new FileInputStream(origFile);
    try {
      FileOutputStream os = new FileOutputStream(destFile);
      try {
        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1024-byte blocks until read signals the end of the input.
        while ((length = is.read(buffer)) > 0){
          os.write(buffer, 0, length);
        }
      } finally {
        os.close();
      }
    } finally {
      is.close();
    }
  }
  
  private void unzipJar(String jarFileName) throws Exception {

    StringBuffer cmdbuf = new StringBuffer(120);
    
    String sep = System.getProperty("file.separator");
    
    // Include java home if provided
    if (javaHome != null && javaHome.length() != 0) {
      cmdbuf.append(javaHome);
      if(!javaHome.endsWith(sep)) {
        cmdbuf.append(sep);
      }
      cmdbuf.append("bin").append(sep);
    }   
    
    // Runs "jar -xf" in bldpath, so the entries extract relative to the build directory.
    cmdbuf.append("jar -xf ");
    // Only on non-Unix systems are quotes added around the jar path, to keep paths with spaces
    // together in the single command string.
    if (!Utility.isUnix()) cmdbuf.append("\"");
    cmdbuf.append(jarFileName);
    if (!Utility.isUnix()) cmdbuf.append("\"");
            
    String cmd = cmdbuf.toString();    

    ByteArrayOutputStream normaloutput = new ByteArrayOutputStream();
    ByteArrayOutputStream erroroutput = new ByteArrayOutputStream();
    // A nonzero return code fails the build with the tool's stderr text, or with the return code
    // when stderr is empty.
    int rc= RunCmd.exec(cmd, null, new File(bldpath),
        normaloutput, erroroutput);
    String message = normaloutput.toString();
    String error = erroroutput.toString();

    if (message != null && message.length() > 0) {
      getServices().putMessage(5,
          message);
    }
    if (rc != 0) {
      if (error != null && error.length() > 0)
        throw new BuildException(error);
      else
        throw new BuildException("rc = " + rc);
    }
  
  }
  
  /**
   * Method compile
   * 
   * 
   */
  private void compile(String javaFile) throws Exception
  {
    // Options come from the first extended options entry; an empty value becomes "-classpath " so
    // that a classpath token is always present.
    String compOpts = null;
    List extOptions = getExtOptions();
    if (extOptions != null && extOptions.size() > 0) {
      compOpts = ((DB2ExtendedOptions)extOptions.get(0)).getCompileOpts();
    }
    if (compOpts == null || compOpts.trim().length() == 0)
      compOpts = "-classpath ";
    
    ArrayList projectDependencies = new ArrayList();
    // With "-XDmultisource", the project's library and variable classpath entries outside the
    // project are collected for the classpath.
    if (compOpts.indexOf("-XDmultisource") > -1) {
      IJavaProject ijp = JavaCore.create(getOptions().getProject());
      IPath projectPath = ijp.getPath();
  
      // Add required jars for project dependencies
      try {                          
        IClasspathEntry[] icps = ijp.getRawClasspath();
        for (int i=0; i<icps.length; i++) {
          // Only library and variable entries are resolved; other kinds of classpath entries are
          // ignored here.
          if (icps[i].getEntryKind() == IClasspathEntry.CPE_LIBRARY ||       
              icps[i].getEntryKind() == IClasspathEntry.CPE_VARIABLE) {
            IClasspathEntry icp = JavaCore.getResolvedClasspathEntry(icps[i]);
            //  If the entry is within the project, it doesn't need to be included.
            if (icp != null && !projectPath.isPrefixOf(icp.getPath())) {
              projectDependencies.add(icp.getPath().toOSString());
            }
          }
        }
      } catch (JavaModelException e) {}
    }
    
    // Tokenize the compiler options; JDBC and project dependencies are added to the classpath later
    BuildUtilities.CompilerOpts optInfo = BuildUtilities.OptsTokenizer(compOpts);
    
    // Handle the case where no classpath option has been provided or it
    // wasn't resolved
    ArrayList modifiedOptsTokens = new ArrayList(optInfo.tokens.size()+2);
    // When the options have no classpath, a "-classpath" token is added at the end, and the loop
    // below then fills in its value.
    if (optInfo.tokens.size() == 0 || !optInfo.hasClassPath) {
      optInfo.tokens.add("-classpath");
      optInfo.hasClassPath = true;
    }

    String tok;
    // Rebuild the compiler options replacing the classpath
    for (int tkcnt=0; tkcnt < optInfo.tokens.size(); tkcnt++) {
      tok = (String) optInfo.tokens.get(tkcnt);
      modifiedOptsTokens.add(tok);
      
      // Process the class path
      if (tok.equals("-classpath")) {        
        // Get the class path parameter value
        String cpval = "";
        // The next token becomes the classpath value only if it does not start with '-'; for
        // example, in "-classpath lib/a.jar -g" the value is "lib/a.jar", while in "-classpath -g"
        // it is empty.
        if (tkcnt+1 < optInfo.tokens.size()) {
          String nexttok = (String) optInfo.tokens.get(tkcnt+1);
          if (nexttok.charAt(0) != '-') {
            cpval = nexttok;
            tkcnt++; // skip over the classpath option
          }
        }
        
        // Insert the classpath SQLJ Translator classes
        cpval = BuildUtilities.insertRequiredClassPath(cpval, javaHome, sqljTranslatorPath);
        
        // Insert the required SQLJ jar libraries      
        cpval = BuildUtilities.insertRequiredJars(cpval, myJarFiles);
  
        String cpval2 = cpval;
        // Adds the classpath fragment for the procedure's containing jar; this is done only on
        // servers that support it, and only for procedures.
        if(com.ibm.datatools.common.util.Utility.isMJSSupported(myConnectionInfo) && buildObject instanceof DB2Procedure){
          DB2Jar containingJar =((DB2Procedure)buildObject).getJavaOptions().getJar();
          TreeSet notFoundSet = new TreeSet();
          cpval2 = BuildUtilities.insertClasspathFragmentForJar(cpval, getOptions().getProject(), containingJar, notFoundSet);   
        }
        
        
        // Insert the required JDBC (JCC) jar libraries
        cpval2 = BuildUtilities.insertJCCPath(cpval2, myJCCDriverLocation);
  
        String cpval3 = cpval2;
        // Insert the project dependencies        
        if (projectDependencies.size() > 0) {
          String[] deps = new String[projectDependencies.size()];
          deps = (String[]) projectDependencies.toArray(deps);
          cpval3 = BuildUtilities.insertRequiredJars(cpval2, deps);
        }
        
        // The rebuilt classpath value follows its "-classpath" token, replacing any value the user
        // gave.
        modifiedOptsTokens.add(cpval3);
      }
    }
    
    // Debug?
    if (buildFlag) modifiedOptsTokens.add("-g");
    
    // Add target and source levels
    String jdkVersion = getJdkVersion();
    // When no JDK version is set, it is taken as 1.7.0.
    if (jdkVersion == null || jdkVersion.trim().length() == 0) jdkVersion="1.7.0";
    String jreVersion = getJreVersion();
    // When no JRE version is set, it is asked from the server, using the WLM environment name from
    // the hook below.
    if (jreVersion == null || jreVersion.length() == 0) {
      String wlm = getWLMEnvironmentName();
      DatabaseUtil jreVersionUtil = new DatabaseUtil(null, myConnectionInfo, wlm);
      jreVersion = jreVersionUtil.getServerJREVersion();
    }
    // A blank server JRE version is treated as 1.4.0.
    if (jreVersion != null && jreVersion.trim().length() == 0) jreVersion="1.4.0";
    
    int[] jdk = RoutineUtilities.parseDottedVersionString(jdkVersion);
    int[] jre = RoutineUtilities.parseDottedVersionString(jreVersion);
    StringBuffer target = new StringBuffer(10);
    // The target level uses only the JRE's major and minor parts; for example, 1.6.2 gives "1.6".
    target.append(jre[0]).append('.').append(jre[1]);
    
    int comparison = RoutineUtilities.compareVersionArrays(jdk, jre);
    // Only when the JDK is newer than the JRE are "-source" and "-target" set to the JRE level,
    // for example "-source 1.6 -target 1.6" for JDK 1.8.0 and JRE 1.6.2, unless the user's options
    // already contain those flags.
    if (comparison > 0) { // jdk bigger than jre
      if (compOpts.indexOf("-source") == -1) {
        modifiedOptsTokens.add("-source");
        modifiedOptsTokens.add(target.toString());
      }

      if (compOpts.indexOf("-target") == -1) {
        modifiedOptsTokens.add("-target");
        modifiedOptsTokens.add(target.toString());        
      }
    }
    
    int[] rc = new int[1];
    StringBuffer cmdbuf = new StringBuffer(120);
    
    String sep = System.getProperty("file.separator");
    
    // Include java home if provided
    if (javaHome != null && javaHome.length() != 0) {
      // Same quoting as in jarIt, applied around the javac path.
      addDoubleQuotation(cmdbuf);
      cmdbuf.append(javaHome);
      if(!javaHome.endsWith(sep)) {
        cmdbuf.append(sep);
      }
      cmdbuf.append("bin").append(sep);
    }   
    cmdbuf.append("javac");
    addDoubleQuotation(cmdbuf);

    // The token list is what is executed; cmdbuf is kept only for the message shown to the user.
    ArrayList tokens = new ArrayList(5);
    tokens.add(cmdbuf.toString());
    // Add the options to the list
    tokens.addAll(modifiedOptsTokens);
    
    // From here on, cmdbuf gets the options and the file name for display only.
    cmdbuf.append(' ');

    int optcnt;
    for (optcnt=0; optcnt<modifiedOptsTokens.size(); optcnt++) {
        cmdbuf.append(modifiedOptsTokens.get(optcnt)).append(' ');
    }
    
    // Makes the source path relative to bldpath, the working directory; for example,
    // "/tmp/b/com/x/A.java" becomes "com/x/A.java".
    javaFile = javaFile.substring(bldpath.length()+1);
    cmdbuf.append(javaFile);
    tokens.add(javaFile);
    
    // exec the command now
    String cmd = cmdbuf.toString();
    getServices().putMessage(5, cmd);
    ByteArrayOutputStream normaloutput = new ByteArrayOutputStream();
    ByteArrayOutputStream erroroutput = new ByteArrayOutputStream();
    // A nonzero return code fails the build with javac's stderr text, or with the return code when
    // stderr is empty.
    rc[0] = RunCmd.exec(tokens, null, new File(bldpath),
        normaloutput, erroroutput);
    String message = normaloutput.toString();
    String error = erroroutput.toString();

    if (message != null && message.length() > 0) {
      getServices().putMessage(5,
          message);
    }

    if (rc[0] != 0) {
      if (error != null && error.length() > 0)
        throw new BuildException(error);
      else
        throw new BuildException("rc = " + rc[0]);
    }
  }

  /**
   * Method addDoubleQuotation
   * 
   * @param cmdbuf
   */
  protected void addDoubleQuotation(StringBuffer cmdbuf)
  {
    // If Java Home contains a space and is not already quoted, enclose it with quotations.
    if (javaHome.indexOf(" ") != -1 && javaHome.indexOf("\"") == -1) {
      // Reads javaHome, so it must only be called when JAVA_HOME is set; callers use it once
      // before and once after the path so the quotes enclose the whole executable.
      cmdbuf.append("\"");
    }
  }

  /**
   * Method getFilesForJar
   * 
   * @param aPath
   * @return
   */
  private StringBuffer getFilesForJar(String aPath, int[] numSerfile) throws Exception
  {
    // Local copy that shadows the field, read from workDir at call time.
    String bldpath = workDir.getBuildPath();
    String fullpath = bldpath;
    if (aPath != null) {
      StringBuffer buf = new StringBuffer(120);
      buf.append(bldpath).append(File.separator).append(aPath);
      fullpath = buf.toString();
    }

    File dir = new File(fullpath);
    // Lists only this one directory, without recursing; sub-packages come from the separate
    // packagePaths entries.
    String[] filesInDir = dir.list();
    String stem = "";
    StringBuffer filenames = new StringBuffer(120);
    
    if (aPath != null) stem = aPath+File.separator;
    int sf = 0;
    // Returns the matching names, each preceded by a space; for example, aPath "com/x" holding
    // A.class and p.ser gives " com/x/A.class com/x/p.ser" with a .ser count of 1.
    for (int count = 0; count < filesInDir.length; count++) {
      String aFileName = filesInDir[count];
      if (aFileName.endsWith(".class") || aFileName.endsWith(".ser")) {
        filenames.append(" ").append(stem).append(aFileName);
      }
      if (aFileName.endsWith(".ser")) {
        sf++;
      }
    }
    // Output parameter read by jarIt after each call.
    numSerfile[0] = sf;
    return filenames;
  }
  
  /**
   * Method setJarFiles
   */
  
  private void setJarFiles()
  {
    String jars = null;
    List extOptions = getExtOptions();
    if (extOptions != null && extOptions.size() > 0) {
      jars = ((DB2ExtendedOptions)extOptions.get(0)).getClasspathCompileJars();
    }
    
    // When no compile jars are set, myJarFiles stays null.
    if (jars == null) return;

    // Split the jars list at semicolons.
    Vector tokens = Utility.getTokens(jars, ";");
    if (tokens == null) return;

    int count = tokens.size();
    // One array slot for each semicolon-separated token.
    myJarFiles = new String[count];
    for (int jn = 0; jn < count; jn++) {
      myJarFiles[jn] = (String) tokens.elementAt(jn);
    }
  }

  /**
   * Method getClassNameFromFileName
   * 
   * @param aFileName
   * @return
   */
  protected String getClassNameFromFileName(String aFileName)
  {
    // Assumes the file lies under bldpath; for example, "/tmp/b/com/x/A.java" becomes "com/x/A"
    // and then "com.x.A".
    String relativePathName = aFileName.substring(bldpath.length()+1);
    relativePathName = BuildUtilities.getFileNameWithoutExtension(relativePathName);
    String delim = new String(File.separator);

    // Splits at the platform separator and joins the parts with dots.
    StringTokenizer tokenizer = new StringTokenizer(relativePathName, delim, false);
    StringBuffer buf = new StringBuffer(80);

    // Separate them with .
    boolean appended = false;
    while (tokenizer.hasMoreTokens()) {
      if (appended) {
        buf.append('.');
      }
      buf.append(tokenizer.nextToken());
      appended = true;
    }
    return buf.toString();
  }

  /**
   * Method getJarFileName
   */
  protected String getJarFileName() throws Exception
  {
    // Fixed base name shared by the jar command, the server download and StaticBinder.
    return "spjar";
  }

  protected String getJarLongName() throws Exception
  {
    // Needs bldpath to be set on the first call, because the result is cached and not rebuilt
    // later.
    if (jarLongName == null) {
      String shortName = getJarFileName();
      jarLongName = bldpath + File.separator + shortName + ".jar";
    }
    
    return jarLongName;
  }
  /**
   * 
   * @return The jar name of the procedure's Java options, or null.
   */
  protected String getJarID()
  {
    DB2JavaOptions javasp = null;
    
    // Only procedures carry Java options; any other object gives null.
    if (buildObject instanceof DB2Procedure) {
      javasp = ((DB2Procedure) buildObject).getJavaOptions();
    }
    
    if (javasp == null)
      return null;
    return javasp.getJar().getName();
  }

  /**
   * 
   * 
   * @return The schema portion of the JarId.
   */
  protected String getJarSchema()
  {
    DB2JavaOptions javasp = null;
    
    if (buildObject instanceof DB2Procedure) {
      javasp = ((DB2Procedure) buildObject).getJavaOptions();
    }
    
    // Returns null unless the procedure has a jar with a schema.
    if (javasp == null || javasp.getJar() == null || javasp.getJar().getSchema() == null)
      return null;
    
    String name = javasp.getJar().getSchema().getName();
    
    // When the file-equivalent form differs, it is written back into the model, so this getter can
    // change the schema name.
    String fname = Utility.fileEquivalent(name, myConnectionInfo);
    if (!name.equals(fname)) {
      javasp.getJar().getSchema().setName(fname);
    }
    
    return fname;
  }

  /**
   * 
   * 
   * @return The jarid portion of the JarId.
   */
  protected String getJarName()
  {
    DB2JavaOptions javasp = null;
    if (buildObject instanceof DB2Procedure) {
      javasp = ((DB2Procedure) buildObject).getJavaOptions();
    }
    
    // Returns null unless the procedure has a jar.
    if (javasp == null || javasp.getJar() == null)
      return null;
    
    String name = javasp.getJar().getName();    
    // Like getJarSchema, this writes the file-equivalent jar name back into the model when it
    // differs.
    String fname = Utility.fileEquivalent(name, myConnectionInfo);
    if (!name.equals(fname)) {
      javasp.getJar().setName(fname);
    }
    
    return fname;
  }

  /**
   * Method getExtOptions
   * 
   * @return DB2ExtendedOptions
   */
  protected List getExtOptions()
  {
    // Any object that is not a DB2Routine gives null, which callers treat as having no extended
    // options.
    if (buildObject instanceof DB2Routine) {
      DB2Routine myRtn = (DB2Routine) buildObject;
      return myRtn.getExtendedOptions();
    }
    return null;
  }

  /**
   * Method getDefaultSchema
   * 
   * @throws SQLException
   * @throws Exception
   * @return String
   */
  protected String getDefaultSchema() throws SQLException, Exception
  {
    // Fetched from the server on the first call and cached for the builder's lifetime.
    if (defaultSchema == null) defaultSchema = getMyDBService().getCurrentSchema();

    return defaultSchema;
  }

  /**
   * Method filesInPath
   * 
   * @param aPath
   * @return
   */
  protected String[] filesInPath(String aPath)
  {
    String bldpath = workDir.getBuildPath();
    String fullpath = bldpath;

    if (aPath != null) {
      StringBuffer buf = new StringBuffer(120);
      buf.append(bldpath).append(File.separator).append(aPath);
      fullpath = buf.toString();
    }

    File dir = new File(fullpath);
    // File.list returns null when the path is not a directory or cannot be read.
    String[] filesInDir = dir.list();
    return filesInDir;
  }
  
  protected String getWLMEnvironmentName() {
    // Hook for subclasses; its result is passed to DatabaseUtil when compile asks the server for
    // its JRE version.
    return "";
  }
  
  protected String customizePackageName(String packageName) {
    // Puts the package name into catalog form for the connection before it is passed to updateJar.
    return SQLIdentifier.toCatalogFormat(packageName, myConnectionInfo);
  }
}
