/*
 * Holds the state that an import wizard's pages share while the user moves back and forth, and
 * turns a chosen source file into routine models. A connection must be set first:
 * setConnectionInfo derives the DB2 version and platform code that the parse and option methods
 * read. setSourceFileName picks Java or SQL from the file extension, and doParse then reads the
 * file and fills either the Java class info or a list of parsed procedures or functions. For DB390
 * connections the advOptions table is seeded from preference defaults, may be overwritten from a
 * parsed routine, and is finally copied into the routine's first extended option by set390Options.
 */
package com.ibm.datatools.routines.imports;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.parser.ClassInfo;
import com.ibm.datatools.routines.core.parser.MethodInfo;
import com.ibm.datatools.routines.core.parser.java.JavaSPParser;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.util.DbUtil;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import com.ibm.db.parsers.sql.routines.db2.iseries.util.RoutineSourceEditUtilISeries;
import com.ibm.db.parsers.sql.routines.db2.luw.util.RoutineSourceEditUtilLUW;
import com.ibm.db.parsers.sql.routines.db2.zseries.util.RoutineSourceEditUtilZSeries;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

/**
 * This class acts as a manager for the import wizard
 * It stores all the immediate data coming from/going to the child pages
 * e.g. connectionInfo, EnableDebug, ReplaceExisting etc.
 * It also stores the parsed Java or SQL file (routine list) - Object and ClassInfo
 *
 * The data is kept in this object so that it does not get lost
 * when the wizard moves forward and backward from page to page
 */

public class ImportWizardAssist {

	/**
	 * Routine kind code: 4 selects the procedure model and the Java or SQL procedure parse, and 6
	 * selects the SQL function parse; doParse parses nothing for other values.
	 */
	private int iFolderType;
	/**
	 * Platform code set by setConnectionInfo: 1 for DB390, 2 for DB400, 3 for UNO. It keeps its
	 * previous value for any other version and can also be written directly through setOS.
	 */
	private int iOS;
	private boolean isImportFromProject;
	private ConnectionInfo connectionInfo;
	private DB2Routine projectSourceRoutine;
	/**
	 * Only one of these two models is returned by getRoutine, chosen by the folder type.
	 */
	private DB2Procedure newSP;
	private DB2UserDefinedFunction newUDF;

	/**
	 * Holds "Java" or "SQL" once setSourceFileName has run; the parse and option methods compare
	 * it ignoring case.
	 */
	private String strSrcLanguage       = "";
	private String strSourceFileName    = "";
	private String strSourcePath        = "";

	// Java file related fields
	private boolean isClassInfoCorrect;

	//SQL file related fields
	private int resultSetsCount         = 0;
	private boolean isSQLJSourceFile    = false;

	// common fields
	private String newRoutineName       = "";
	private String strPackage           = "";
	private String strJarID             = "";
	private boolean bEnableDebug        = false;
	private boolean bBuild              = false;
	private boolean bReplaceExisting    = false;
	/**
	 * Set true for .sqlj files and false for .java files by setSourceFileName.
	 */
	private boolean isStatic;

	private String strCollectionID      = "";
	private String strRootPackage       = "";
	private String strDB2Package      	= "";

	/**
	 * Null until setConnectionInfo runs. parseSQLSPFile, parseSQLUDFFile, the extended-option
	 * methods and isBuildUsing all dereference it, so a connection must be set before any of them
	 * is called.
	 */
	private DB2Version db2Version       = null;



	private String projectName = "";
	private boolean fromCheckout;
	
	/**
	 * Build options keyed by "ADVOPTS_..." strings, holding String, Integer and Boolean values.
	 * set390Options unboxes several entries, so they must already be present, as
	 * initExtendedOptionsWithPreferenceValues puts them, before it runs.
	 */
	private java.util.Hashtable advOptions = new java.util.Hashtable(29);
	private boolean likeServer;



	// raw file contents
	private String javaFileContent;
	/**
	 * Set only when parseJavaSPFile finds a class named like the file stem.
	 */
	private String javaClassName;
	/**
	 * Project used for the package owner, build owner and current schema lookups.
	 */
	private IProject iProject;


	/**
	 * Returns the procedure model when the folder type is 4 and the function model for every other
	 * type, so it is null if the matching setter has not been called.
	 */
	public DB2Routine getRoutine() {
		if (getFolderType() == 4) {
			return newSP;
		}

		return newUDF;
	}

	public IProject getIProject() {
		return iProject;

	}

	public void setIProject(IProject iproject) {
		iProject = iproject;

	}

	public DB2Routine getProjectSourceRoutine() {
		return projectSourceRoutine;
	}

	public void setProjectSourceRoutine(DB2Routine routine) {
		projectSourceRoutine = routine;
	}

	public ConnectionInfo getConnectionInfo() {
		return connectionInfo;
	}

	/**
	 * Besides storing the connection, this derives db2Version from the connection's product and
	 * version strings and sets the platform code; a null connection throws a NullPointerException
	 * here.
	 */
	public void setConnectionInfo(ConnectionInfo connInfo) {
		connectionInfo = connInfo;
		DatabaseDefinition dbDefinition = connectionInfo.getDatabaseDefinition();

		db2Version = new DB2Version(dbDefinition.getProduct(), dbDefinition.getVersion());
		if (db2Version.isDB390()) {
			iOS = 1;

		}
		else if (db2Version.isDB400()) {
			iOS = 2;

		}
		else if (db2Version.isUNO()) {
			iOS = 3;

		}
	}

	public int getFolderType() {
		return iFolderType;
	}

	public void setFolderType(int mode) {
		iFolderType = mode;
	}

	public int getOS() {
		return iOS;
	}

	public void setOS(int os) {
		iOS = os;
	}

	public DB2Procedure getNewSP() {
		return newSP;
	}

	public void setNewSP(DB2Procedure routine) {
		newSP = routine;
	}

	public DB2UserDefinedFunction getNewUDF() {
		return newUDF;
	}

	public void setNewUDF(DB2UserDefinedFunction routine) {
		newUDF = routine;
	}

	public String getSourceFileName() {
		return strSourceFileName;
	}

	/**
	 * Splits the name at the last dot. "Proc.sqlj" gives Java with static set, "Proc.JAVA" gives
	 * Java with static cleared, and "proc.db2" or a name with no dot gives SQL. For SQL files the
	 * static flag is left untouched.
	 */
	public void setSourceFileName(String fileName) {
		strSourceFileName = fileName;
		String fileExtension = fileName.substring(fileName.lastIndexOf(".") + 1);
		if (fileExtension.equalsIgnoreCase("java") || fileExtension.equalsIgnoreCase("sqlj")) {
			this.setSrcLanguage("Java");
			if (fileExtension.equalsIgnoreCase("sqlj")) {
				setStatic(true);
			}
			else {
				setStatic(false);
			}
		}
		else {
			this.setSrcLanguage("SQL");
		}
	}

	public String getSrcLanguage() {
		return strSrcLanguage;
	}

	public void setSrcLanguage(String sourceLanguage) {
		strSrcLanguage = sourceLanguage;
	}

	public boolean isClassInfoCorrect() {
		return isClassInfoCorrect;
	}

	public void setClassInfoCorrect(boolean flagValue) {
		isClassInfoCorrect = flagValue;
	}

	public int getResultSetsCount() {
		return resultSetsCount;
	}

	public void setResultSetsCount(int setsCount) {
		resultSetsCount = setsCount;
	}

	public boolean isSQLJSourceFile() {
		return isSQLJSourceFile;
	}

	public void setSQLJSourceFile(boolean flagValue) {
		isSQLJSourceFile = flagValue;
	}

	public String getNewRoutineName() {
		return newRoutineName;
	}

	/**
	 * Order matters here. The model routine is renamed only if getRoutine already returns one, so
	 * set the folder type and the new procedure or function first.
	 */
	public void setNewRoutineName(String newName) {
		newRoutineName = newName;

		//make sure the name property of the model routine is in catalog format
		if (getRoutine() != null) {
			getRoutine().setName(SQLIdentifier.toCatalogFormat(newRoutineName, connectionInfo));
		}
	}

	public String getPackage() {
		return strPackage;

	}

	public void setPackage(String Package) {
		strPackage = Package;
	}

	public boolean isBuild() {
		return bBuild;
	}

	public void setBuild(boolean flagValue) {
		bBuild = flagValue;
	}

	public boolean isEnableDebug() {
		return bEnableDebug;
	}

	public void setEnableDebug(boolean flagValue) {
		bEnableDebug = flagValue;
	}

	public boolean isReplaceExisting() {
		return bReplaceExisting;
	}

	public void setReplaceExisting(boolean flagValue) {
		bReplaceExisting = flagValue;
	}

	public String getCollectionID() {
		return strCollectionID;

	}

	/**
	 * A null id is ignored and the previous value is kept; that value starts as the empty string.
	 */
	public void setCollectionID(String collId) {
		if (collId != null) {
			strCollectionID = collId;
		}
	}

	public String getJarID() {
		return strJarID;

	}

	public void setJarID(String JarID) {
		strJarID = JarID;

	}

	public String getRootPackage() {
		return strRootPackage;
	}

	public void setRootPackage(String RootPackage) {
		strRootPackage = RootPackage;
	}

	public String getDB2Package() {
		return strDB2Package;

	}

	public void setDB2Package(String DB2Package) {
		strDB2Package = DB2Package;
	}

	public boolean isStatic() {
		return isStatic;
	}

	public void setStatic(boolean flagValue) {
		isStatic = flagValue;
	}

	public String getSourcePath() {
		return strSourcePath;
	}

	public void setSourcePath(String SourcePath) {
		strSourcePath = SourcePath;
	}

	public String getJavaFileContent() {
		return javaFileContent;
	}

	/**
	 * Returns false when the file is missing, for Java with a folder type other than 4, for SQL
	 * with a type other than 4 or 6, and for any other language. Otherwise it returns what the
	 * chosen parser returns.
	 */
	public boolean doParse() {
		boolean result = false;
		File inputFile = new File(getSourceFileName());
		if (inputFile.exists()) {
			if (getSrcLanguage().equalsIgnoreCase("Java")) {
				if (getFolderType() == 4) {
					// Call the Java SP Parser and retrieve data
					result = parseJavaSPFile(getSourceFileName());
				}
			}
			else if (getSrcLanguage().equalsIgnoreCase("SQL")) {
				if (getFolderType() == 4) {
					// call the DDL Parser here and retrieve data
					result = parseSQLSPFile();
				}
				else if (getFolderType() == 6) {
					// call the DDL Parser here and retrieve data
					result = parseSQLUDFFile();
				}
			}
		}
		else {
			result = false;
		}
		return result;

	}

	/**
	 * Results of the most recent parse. Each SQL parse replaces its list rather than appending to
	 * it.
	 */
	private ClassInfo javaSPClassInfo;
	private ArrayList sqlSPList         = new ArrayList();
	private ArrayList sqlUDFList        = new ArrayList();

	/**
	 * Resets the class info and the match flag, reads the whole file and runs the Java parser. It
	 * succeeds only if the parser reported no errors and some class carries the file stem's name.
	 * A missing file leaves both fields reset and returns false.
	 */
	public boolean parseJavaSPFile(String fileName) {
		boolean result = false;
		javaSPClassInfo = null;
		isClassInfoCorrect = false;

		File file = new File(fileName);
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader(file));
		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		if (reader != null) {
			StringBuffer sb = new StringBuffer();
			String line = null;
			try {
				line = reader.readLine();
				while (line != null) {
					// Lines are rejoined with "\n" whatever the file's own line endings. A
					// read error ends the parse with false.
					sb.append(line).append("\n");
					line = reader.readLine();
				}
			}
			catch (IOException e) {
				e.printStackTrace();
				// The finally block still closes the reader, and javaFileContent keeps its earlier
				// value.
				return result;
			}
			finally {
				try {
					reader.close();
				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}

			// Kept for getJavaFileContent even when the parse below fails.
			javaFileContent = sb.toString();

			JavaSPParser parser = new JavaSPParser(javaFileContent);
			parser.parse();

			ClassInfo classInfo = null;

			if (parser.getParseErrors().isEmpty()) {
				// With separator "/", the name "/src/MyProc.java" gives the stem "MyProc", which
				// must equal a parsed class name exactly, case included.
				int i = fileName.lastIndexOf(File.separator);
				int j = fileName.lastIndexOf(".");
				String fileStem = fileName.substring(i + 1, j);

				ArrayList classInfoList = parser.getClasses();
				Iterator itClasses = classInfoList.iterator();
				while (itClasses.hasNext()) {
					classInfo = (ClassInfo) itClasses.next();
					if (classInfo.getClassName().equals(fileStem)) {
						isClassInfoCorrect = true;
						javaClassName = classInfo.getClassName();

						result = true;

						break;
					} ;
				} ;

				// The package is taken from the parser whether or not a class matched, but only
				// when there were no parse errors.
				setPackage(parser.getPackage());
			} ;

			// Null after parse errors or when no classes were found. If no class matched, this
			// holds the last class examined and isClassInfoCorrect stays false.
			javaSPClassInfo = classInfo;

		} // end if reader

		return result;
	}

	/**
	 * Wraps each qualifying method in an IWMethodInfo, keeping the class's method order; a class
	 * with none gives an empty list.
	 */
	public ArrayList getMethodInfo(ClassInfo cl) {
		ArrayList methodList = new ArrayList();
		Vector methods = cl.getMethods();
		for (int i = 0; i < methods.size(); i++) {
			MethodInfo mi = (MethodInfo) methods.elementAt(i);
			if (isCorrectJavaMethod(mi)) {
				// get the IW Method Info and add to list
				methodList.add(new IWMethodInfo(mi));
			}
		}
		return methodList;

	}

	public boolean isCorrectJavaMethod(MethodInfo mi) {
		// only public static void methods are accepted as stored procedure methods
		if (mi.isMethodStatic() && mi.isMethodPublic() && mi.getReturnType().getTypeName().equals("void")) {
			return true;
		}

		return false;
	}

	/**
	 * Replaces sqlSPList with the result of the platform parser for the current version. If the
	 * version is none of UNO, DB390 or DB400 the list stays empty. It returns false as soon as one
	 * parsed routine is not a procedure; an empty list returns true.
	 */
	public boolean parseSQLSPFile() {

		boolean result = true;
		sqlSPList = new ArrayList();

		if (db2Version.isUNO()) {
			sqlSPList = RoutineSourceEditUtilLUW.parseLUWFile(getSourceFileName(), null);
		}
		else if (db2Version.isDB390()) {
			sqlSPList = RoutineSourceEditUtilZSeries.parseZSeriesFile(getSourceFileName(), null);
		}
		else if (db2Version.isDB400()) {
			sqlSPList = RoutineSourceEditUtilISeries.parseISeriesFile(getSourceFileName(), null);
		}
		
		// Tagging runs before the type check, so routines from a failed parse are still tagged and
		// remain in the list.
		annotateWithProjectName(sqlSPList);

		if (!sqlSPList.isEmpty()) {
			Iterator itRoutines = sqlSPList.iterator();
			while (itRoutines.hasNext() && result) {
				DB2Routine routine = (DB2Routine) itRoutines.next();
				if (!(routine instanceof DB2Procedure)) {
					result = false;
				}
			} ;
		}

		return result;
	}

	/**
	 * Follows the same flow as parseSQLSPFile, but fills sqlUDFList and requires every parsed
	 * routine to be a user-defined function.
	 */
	public boolean parseSQLUDFFile() {
		boolean result = true;
		sqlUDFList = new ArrayList();

		if (db2Version.isUNO()) {
			sqlUDFList = RoutineSourceEditUtilLUW.parseLUWFile(getSourceFileName(), null);
		}
		else if (db2Version.isDB390()) {
			sqlUDFList = RoutineSourceEditUtilZSeries.parseZSeriesFile(getSourceFileName(), null);
		}
		else if (db2Version.isDB400()) {
			sqlUDFList = RoutineSourceEditUtilISeries.parseISeriesFile(getSourceFileName(), null);
		}
		
		annotateWithProjectName(sqlUDFList);

		if (!sqlUDFList.isEmpty()) {
			Iterator itRoutines = sqlUDFList.iterator();
			while (itRoutines.hasNext() && result) {
				DB2Routine routine = (DB2Routine) itRoutines.next();
				if (!(routine instanceof DB2UserDefinedFunction)) {
					result = false;
				}
			} ;
		}
		return result;
	}

	/**
	 * Uses the project name current at parse time, so setProjectName must be called before doParse
	 * for the tag to carry it.
	 */
	private void annotateWithProjectName(ArrayList listOfRoutines) {
		Iterator itRoutines = listOfRoutines.iterator();
		while (itRoutines.hasNext()) {
			DB2Routine routine = (DB2Routine) itRoutines.next();
			ProjectHelper.annotateWithProjectName(getProjectName(), routine);
		}
	}

	public DB2Version getDB2Version() {
		return db2Version;
	}

	public boolean isImportFromProject() {
		return isImportFromProject;
	}

	public void setImportFromProject(boolean isImportFromProject) {
		this.isImportFromProject = isImportFromProject;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public boolean isFromCheckout() {
		return fromCheckout;
	}

	public void setFromCheckout(boolean fromCheckout) {
		this.fromCheckout = fromCheckout;
	}

	public ClassInfo getJavaSPClassInfo() {
		return javaSPClassInfo;
	}

	public ArrayList getSqlSPList() {
		return sqlSPList;
	}

	public ArrayList getSqlUDFList() {
		return sqlUDFList;
	}

	public boolean isLikeServer() {
		return likeServer;
	}

	public void setLikeServer(boolean likeServer) {
		this.likeServer = likeServer;
	}

	/**
	 * Only DB390 connections get options here; for other versions, or a language other than SQL or
	 * Java, the table is left as it was. Values come from the preference store's defaults, under
	 * the same keys that set390Options reads.
	 */
	public void initExtendedOptionsWithPreferenceValues() {
		if (db2Version.isDB390()) {
			if (getSrcLanguage().equalsIgnoreCase("SQL")) {
				advOptions.put("ADVOPTS_COLLECTIONID", RoutinePreferences.getPreferenceStore()
				        .getDefaultString("SP_SQL_TAG_COLLID"));
				advOptions.put("ADVOPTS_WLMENVJ", RoutinePreferences.getPreferenceStore()
				        .getDefaultString("BLD_SQL_390_WLM_ENVIRONMENT"));
				advOptions.put("ADVOPTS_ASUTIMELIMIT", new Integer(RoutinePreferences.getPreferenceStore()
				        .getDefaultInt("BLD_SQL_390_ASU_TIME_LIMIT")));
				advOptions.put("ADVOPTS_RUNTIME", RoutinePreferences.getPreferenceStore()
				        .getDefaultString("BLD_SQL_390_RUNTIME_OPTIONS"));
				advOptions.put("ADVOPTS_RUNTIMETEST", RoutinePreferences.getPreferenceStore()
				        .getDefaultString("BLD_SQL_390_RUNTIME_OPTIONS_DEBUG"));
				advOptions.put("ADVOPTS_STAYRESIDENT", new Boolean(RoutinePreferences.getPreferenceStore()
				        .getDefaultBoolean("BLD_SQL_390_STAY_RESIDENT")));
				advOptions.put("ADVOPTS_EXTERNALSECURITY", new Integer(RoutinePreferences.getPreferenceStore()
				        .getDefaultInt("BLD_SQL_390_EXTERNAL_SECURITY")));
				advOptions.put("ADVOPTS_BUILDER", RoutinePreferences.getPreferenceStore()
				        .getDefaultString("BLD_SQL_390_BUILD_UTILITY_NAME"));
				advOptions.put("ADVOPTS_BUILDSCHEMA", RoutinePreferences.getPreferenceStore()
				        .getDefaultString("BLD_SQL_390_BUILD_UTILITY_SCHEMA"));
				advOptions.put("ADVOPTS_PRECOMPILE", RoutinePreferences.getPreferenceStore()
				        .getDefaultString("BLD_SQL_390_PRECOMPILE_OPTIONS"));
				advOptions.put("ADVOPTS_COMPENVJ", RoutinePreferences.getPreferenceStore()
				        .getDefaultString("BLD_SQL_390_COMPILE_OPTIONS"));
				advOptions.put("ADVOPTS_COMPILETEST", RoutinePreferences.getPreferenceStore()
				        .getDefaultString("BLD_SQL_390_COMPILE_OPTIONS_DEBUG"));
				// The doubled prefix in this key matches the one read by set390Options, so the two
				// must change together.
				advOptions.put("ADVOPTS_ADVOPTS_PRELINK", RoutinePreferences.getPreferenceStore()
				        .getDefaultString("BLD_SQL_390_PRELINK_OPTIONS"));
				advOptions.put("ADVOPTS_LINK",
				        RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_LINK_OPTIONS"));
				// Only element 1 of the array returned by createBindParts is stored as the bind
				// options.
				String[] bindOptsSQL = Utility.createBindParts(RoutinePreferences.getPreferenceStore().getDefaultString(
				        "BLD_SQL_390_BIND_OPTIONS"), RoutinePreferences.getPreferenceStore().getDefaultString(
				        "SP_SQL_TAG_COLLID"));
				advOptions.put("ADVOPTS_BINDENVJ", bindOptsSQL[1]);
				// A non-null package owner is always recorded but merged into the bind options
				// only when it is not blank. For example, an owner of "  " is stored yet leaves
				// ADVOPTS_BINDENVJ unchanged.
				if (RoutineProjectHelper.getPackageOwner(iProject) != null) {
					String packageOwner = RoutineProjectHelper.getPackageOwner(iProject);
					advOptions.put("ADVOPTS_PACKAGEOWNER", packageOwner);
					if (packageOwner.trim().length() > 0) {
						advOptions.put("ADVOPTS_BINDENVJ",
						        Utility.combinePackageOwner((String) advOptions.get("ADVOPTS_BINDENVJ"), packageOwner));
					}
				}
				if (RoutineProjectHelper.getBuildOwner(iProject) != null) {
					advOptions.put("ADVOPTS_BUILDOWNER", RoutineProjectHelper.getBuildOwner(
					        iProject));
				}
				else {
					// An empty string is stored instead of leaving the key absent, so this branch
					// always defines a build owner.
					advOptions.put("ADVOPTS_BUILDOWNER", "");
				}
				advOptions.put("ADVOPTS_DEBUG", new Boolean(false));

			}

			else if (getSrcLanguage().equalsIgnoreCase("Java")) {
				advOptions.put("ADVOPTS_COLLECTIONID", RoutinePreferences.getPreferenceStore()
				        .getDefaultString("SP_JAVA_TAG_COLLID"));
				// This Boolean is what isBuildUsing reads for Java on DB390 at version 7 and
				// later.
				advOptions.put("ADVOPTS_DSNTJSPP", new Boolean(RoutinePreferences.getPreferenceStore()
				        .getDefaultBoolean("SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP")));
				advOptions.put("ADVOPTS_WLMENVJ", RoutinePreferences.getPreferenceStore()
				        .getDefaultString("BLD_JAVA_390_WLM_ENVIRONMENT"));
				advOptions.put("ADVOPTS_WLMENVJU", RoutinePreferences.getPreferenceStore()
				        .getDefaultString("BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT"));
				advOptions.put("ADVOPTS_ASUTIMELIMIT", new Integer(RoutinePreferences.getPreferenceStore()
				        .getDefaultInt("BLD_JAVA_390_ASU_TIME_LIMIT")));
				advOptions.put("ADVOPTS_STAYRESIDENT", new Boolean(RoutinePreferences.getPreferenceStore()
				        .getDefaultBoolean("BLD_JAVA_390_STAY_RESIDENT")));
				advOptions.put("ADVOPTS_EXTERNALSECURITY", new Integer(RoutinePreferences.getPreferenceStore()
				        .getDefaultInt("BLD_JAVA_390_EXTERNAL_SECURITY")));
				advOptions.put("ADVOPTS_BUILDER", RoutinePreferences.getPreferenceStore()
				        .getDefaultString("BLD_JAVA_390_BUILD_UTILITY_NAME"));
				advOptions.put("ADVOPTS_BUILDSCHEMA", RoutinePreferences.getPreferenceStore()
				        .getDefaultString("BLD_JAVA_390_BUILD_UTILITY_SCHEMA"));
				advOptions.put("ADVOPTS_COMPENVJ", RoutinePreferences.getPreferenceStore()
				        .getDefaultString("BLD_JAVA_390_COMPILE_OPTIONS"));
				advOptions.put("ADVOPTS_COMPENVJU", RoutinePreferences.getPreferenceStore()
				        .getString("BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS"));
				String[] bindOptsJava = Utility.createBindParts(RoutinePreferences.getPreferenceStore().getDefaultString(
				        "BLD_JAVA_390_BIND_OPTIONS"), RoutinePreferences.getPreferenceStore().getDefaultString(
				        "SP_JAVA_TAG_COLLID"));
				advOptions.put("ADVOPTS_BINDENVJ", bindOptsJava[1]);
				String[] bindOptsJavaNotUsing = Utility.createBindParts(RoutinePreferences.getPreferenceStore().getDefaultString(
				        "BLD_JAVA_notDSNTJSPP_BIND_OPTIONS"), RoutinePreferences.getPreferenceStore().getDefaultString(
				        "SP_JAVA_TAG_COLLID"));
				advOptions.put("ADVOPTS_BINDENVJU", bindOptsJavaNotUsing[1]);
				// A newly generated short name becomes the root package. set390Options assigns it
				// as the DB2 package name of an SQLJ routine when the version is below 7 or
				// isBuildUsing is false.
				advOptions.put("ADVOPTS_ROOTPKG", DbUtil.getNewShortName());
				advOptions.put("ADVOPTS_VERBOSE", new Boolean(false));
				advOptions.put("ADVOPTS_DEBUG", new Boolean(false));
			}
		}

	}

	/**
	 * Overwrites table entries with values parsed from the routine's first extended option, which
	 * must exist and be a ZSeriesRoutineExtOptions. Null strings keep the preference values, while
	 * the time limit, stay-resident and security values are always replaced. The language test
	 * reads getRoutine(), not the routine passed in.
	 */
	public void updateExtendedOptionsWithParsedValues(DB2Routine routine) {
		if (db2Version.isDB390()) {
			ZSeriesRoutineExtOptions bldOptions = (ZSeriesRoutineExtOptions) routine.getExtendedOptions().get(0);
			if (bldOptions.getColid() != null) {
				advOptions.put("ADVOPTS_COLLECTIONID", bldOptions.getColid());
			}
			if (bldOptions.getWlm() != null) {
				advOptions.put("ADVOPTS_WLMENVJ", bldOptions.getWlm());
			}
			advOptions.put("ADVOPTS_ASUTIMELIMIT", new Integer(bldOptions.getAsuTimeLimit()));
			advOptions.put("ADVOPTS_STAYRESIDENT", new Boolean(bldOptions.isStayResident()));
			advOptions.put("ADVOPTS_EXTERNALSECURITY", new Integer(bldOptions.getExternalSecurity()));
			if (getRoutine().getLanguage().equalsIgnoreCase("SQL")) {
				if (bldOptions.getRunTimeOpts() != null) {
					advOptions.put("ADVOPTS_RUNTIME", bldOptions.getRunTimeOpts());
				}
			}
			else if (getRoutine().getLanguage().equalsIgnoreCase("Java")) {

				if (bldOptions.getWlm() != null) {
					advOptions.put("ADVOPTS_WLMENVJU", bldOptions.getWlm());
				}
			}
		} // end if

	}

	/**
	 * Copies the table into the routine's first extended option. Nothing happens when the routine
	 * has no extended options or the connection is not DB390. Integer and Boolean entries are
	 * unboxed, so the table must have been seeded first or a NullPointerException follows.
	 */
	public void set390Options(DB2Routine routine) {
		DB2ExtendedOptions options = null;
		if (!routine.getExtendedOptions().isEmpty()) {
			options = (DB2ExtendedOptions) routine.getExtendedOptions().get(0);
			if (db2Version.isDB390()) {
				ZSeriesRoutineExtOptions zSeriesOptions = (ZSeriesRoutineExtOptions) options;
				if (routine.getLanguage().equalsIgnoreCase("SQL")) { //sql

					zSeriesOptions.setColid((String) advOptions.get("ADVOPTS_COLLECTIONID"));
					zSeriesOptions.setWlm((String) advOptions.get("ADVOPTS_WLMENVJ"));
					int asuTimeLimit = 0;
					asuTimeLimit = ((Integer) advOptions.get("ADVOPTS_ASUTIMELIMIT")).intValue();
					zSeriesOptions.setAsuTimeLimit(asuTimeLimit);
					// Debug routines take the test run-time options, and further down the test
					// compile options, instead of the regular ones.
					if (zSeriesOptions.isForDebug()) {
						zSeriesOptions.setRunTimeOpts((String) advOptions.get("ADVOPTS_RUNTIMETEST"));
					}
					else {
						zSeriesOptions.setRunTimeOpts((String) advOptions.get("ADVOPTS_RUNTIME"));

					}
					zSeriesOptions.setStayResident(((Boolean) advOptions.get("ADVOPTS_STAYRESIDENT")).booleanValue());
					zSeriesOptions.setExternalSecurity(((Integer) advOptions.get("ADVOPTS_EXTERNALSECURITY")).intValue());
					zSeriesOptions.setBuildName((String) advOptions.get("ADVOPTS_BUILDER"));
					zSeriesOptions.setBuildSchema((String) advOptions.get("ADVOPTS_BUILDSCHEMA"));
					zSeriesOptions.setBuildOwner((String) advOptions.get("ADVOPTS_BUILDOWNER"));

					zSeriesOptions.setPreCompileOpts((String) advOptions.get("ADVOPTS_PRECOMPILE"));

					if (zSeriesOptions.isForDebug()) {
						zSeriesOptions.setCompileOpts((String) advOptions.get("ADVOPTS_COMPILETEST"));
					}
					else {
						zSeriesOptions.setCompileOpts((String) advOptions.get("ADVOPTS_COMPENVJ"));
					}

					zSeriesOptions.setPrelinkOpts((String) advOptions.get("ADVOPTS_ADVOPTS_PRELINK"));
					zSeriesOptions.setLinkOpts((String) advOptions.get("ADVOPTS_LINK"));
					String bindOpts = (String) advOptions.get("ADVOPTS_BINDENVJ");
					if (bindOpts == null) {
						bindOpts = "";
					}
					// With collection "MYCOLL" and bind options "ISOLATION(CS)" the result is
					// "PACKAGE(MYCOLL) ISOLATION(CS)". An empty collection gives "PACKAGE(NULLID)
					// ISOLATION(CS)".
					if ("".equals((String) advOptions.get("ADVOPTS_COLLECTIONID"))) {
						zSeriesOptions.setBindOpts(new StringBuffer("PACKAGE(NULLID) ").append(bindOpts).toString());
					}
					else {
						zSeriesOptions.setBindOpts(new StringBuffer("PACKAGE(").append(
						        (String) advOptions.get("ADVOPTS_COLLECTIONID")).append(") ").append(bindOpts).toString());
					}
					// Applied after the PACKAGE prefix is built, so the owner is merged into the
					// complete bind string.
					String packageOwner = (String)advOptions.get("ADVOPTS_PACKAGEOWNER");
					if (packageOwner != null && !packageOwner.trim().equals("")) {
						zSeriesOptions.setBindOpts(Utility.combinePackageOwner(zSeriesOptions.getBindOpts(),packageOwner));
					}

				} // end if sql

				else if (routine.getLanguage().equalsIgnoreCase("Java")) {

					zSeriesOptions.setColid((String) advOptions.get("ADVOPTS_COLLECTIONID"));
					// isBuildUsing selects the WLMENVJ entry when true and the WLMENVJU entry when
					// false; the compile and bind choices below follow the same pattern.
					if (this.isBuildUsing()) {
						zSeriesOptions.setWlm((String) advOptions.get("ADVOPTS_WLMENVJ"));
					}
					else {
						zSeriesOptions.setWlm((String) advOptions.get("ADVOPTS_WLMENVJU"));
					}
					int asuTimeLimit = 0;
					asuTimeLimit = ((Integer) advOptions.get("ADVOPTS_ASUTIMELIMIT")).intValue();
					zSeriesOptions.setAsuTimeLimit(asuTimeLimit);
					zSeriesOptions.setStayResident(((Boolean) advOptions.get("ADVOPTS_STAYRESIDENT")).booleanValue());
					zSeriesOptions.setExternalSecurity(((Integer) advOptions.get("ADVOPTS_EXTERNALSECURITY")).intValue());

					// From version 7 on, the build, compile and bind values depend on
					// isBuildUsing; below 7 the non-U entries are used unconditionally.
					if (db2Version.getVersion() >= 7) {
						if (this.isBuildUsing()) {
							zSeriesOptions.setBuildName((String) advOptions.get("ADVOPTS_BUILDER"));
							zSeriesOptions.setBuildSchema((String) advOptions.get("ADVOPTS_BUILDSCHEMA"));
						}
						else {
							// When isBuildUsing is false, the build utility name and schema are
							// cleared to empty strings.
							zSeriesOptions.setBuildName("");
							zSeriesOptions.setBuildSchema("");
						}
					}
					else {
						// versions before 7
						zSeriesOptions.setBuildName((String) advOptions.get("ADVOPTS_BUILDER"));
						zSeriesOptions.setBuildSchema((String) advOptions.get("ADVOPTS_BUILDSCHEMA"));
					}
					if (db2Version.getVersion() >= 7) {
						if (this.isBuildUsing()) {
							zSeriesOptions.setCompileOpts((String) advOptions.get("ADVOPTS_COMPENVJ"));
						}
						else {
							zSeriesOptions.setCompileOpts((String) advOptions.get("ADVOPTS_COMPENVJU"));
						}
					}
					else {
						// versions before 7
						zSeriesOptions.setCompileOpts((String) advOptions.get("ADVOPTS_COMPENVJ"));
					}
					if (db2Version.getVersion() >= 7) {
						if (this.isBuildUsing()) {
							String bindOpts = (String) advOptions.get("ADVOPTS_BINDENVJ");
							if (bindOpts == null) {
								bindOpts = "";
							}
							if ("".equals((String) advOptions.get("ADVOPTS_COLLECTIONID"))) {
								zSeriesOptions.setBindOpts(new StringBuffer("PACKAGE(NULLID) ").append(bindOpts).toString());
							}
							else {
								zSeriesOptions.setBindOpts(new StringBuffer("PACKAGE(").append(
								        (String) advOptions.get("ADVOPTS_COLLECTIONID")).append(") ").append(bindOpts).toString());
							}
						}
						else {
							String bindOpts = (String) advOptions.get("ADVOPTS_BINDENVJU");
							if (bindOpts == null) {
								bindOpts = "";
							}
							if ("".equals((String) advOptions.get("ADVOPTS_COLLECTIONID"))) {
								zSeriesOptions.setBindOpts(new StringBuffer("PACKAGE(NULLID) ").append(bindOpts).toString());
							}
							else {
								zSeriesOptions.setBindOpts(new StringBuffer("PACKAGE(").append(
								        (String) advOptions.get("ADVOPTS_COLLECTIONID")).append(") ").append(bindOpts).toString());
							}
						}
					}
					else {
						// Below version 7 the stored bind options are used as they are, with no
						// PACKAGE prefix and possibly null.
						zSeriesOptions.setBindOpts((String) advOptions.get("ADVOPTS_BINDENVJ"));
					}

					// SQLJ routine that is not built with DSNTJSPP
					if (Utility.isSQLJ(routine)) {
						// Inside this Java branch the language test is always true, so the package
						// name is set exactly when the version is below 7 or isBuildUsing is
						// false.
						if (!(routine.getLanguage().equalsIgnoreCase("Java") && (db2Version.getVersion() >= 7) && this
						        .isBuildUsing())) {
							// not using DSNTJSPP
							DB2Source theSource = (DB2Source) routine.getSource();
							theSource.setDb2PackageName((String) advOptions.get("ADVOPTS_ROOTPKG"));
						}
					}
					// ADVOPTS_VERBOSE is put only by the Java seeding branch, which must have run
					// for this unboxing to succeed.
					zSeriesOptions.setVerbose(((Boolean) advOptions.get("ADVOPTS_VERBOSE")).booleanValue());
				} // else if Java

			} // end OS390
		}

	}

	public Hashtable getAdvOptions() {
		return advOptions;
	}

	/**
	 * Returns true unless the source is Java on DB390 at version 7 or higher and ADVOPTS_DSNTJSPP
	 * holds false; a missing entry counts as true.
	 */
	public boolean isBuildUsing() {
		boolean buildUsing = true;
		if (getSrcLanguage().equalsIgnoreCase("Java")) {
			if (db2Version.isDB390()) {
				if (db2Version.isAtLeast(7)) {
					Boolean b = (Boolean) advOptions.get("ADVOPTS_DSNTJSPP");
					buildUsing = b == null || b.booleanValue();
				}

			}
		}

		return buildUsing;

	}
	
	/**
	 * Takes the project's current schema and trims it, so " SALES " becomes "SALES"; a null or
	 * blank result falls through to the connection user name.
	 */
	public String getCurrentSchema() {
		String currentSchema = null;
		currentSchema = com.ibm.datatools.project.dev.util.ProjectHelper.getCurrentSchema(iProject);
		if(currentSchema != null)
		    currentSchema = currentSchema.trim();
		if(currentSchema == null || currentSchema.equals(""))
			// fall back to the connection's user name
			currentSchema = SQLIdentifier.convertAuthID(connectionInfo.getUserName(), connectionInfo);
		return currentSchema;
		
	}

	/**
	 * Null until parseJavaSPFile matches a class. A later parse that finds no match does not clear
	 * it, so the name from the earlier success remains.
	 */
	public String getOrigJavaClassName() {
		return javaClassName;

	}

} // end of class
