/*
 * Backs the wizard that creates a DB2 stored procedure: it holds the procedure model being built,
 * a table of wizard choices ("details"), and the SQL statements the body will run, and it works
 * out the target platform from the connection. With a wizard, getUpdatedObject copies the options
 * page into the model and picks the access type; initCodeMgr then gets a code manager from the
 * factory for that access type, feeds it fragments and statements, and done() has it generate
 * source and store it in the model. generateSPFile saves the procedure and opens it in the routine
 * editor, and doBuild hands a copy of it to a background deploy thread. Most methods read the
 * shared details table and the os and accessType codes, so initCodeMgr must run before any use of
 * the code manager.
 */
package com.ibm.datatools.routines.ui.wizard;

import com.ibm.datatools.common.id.JarID;
import com.ibm.datatools.common.id.ProcedureID;
import com.ibm.datatools.common.id.SQLObjectID;
import com.ibm.datatools.common.id.SchemaID;
import com.ibm.datatools.common.util.ConnectionProfileUtility;

import org.eclipse.core.runtime.jobs.Job;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployThread;
import com.ibm.datatools.db2.routines.deploy.workspace.DeployStatesWorkspace;
import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.cg.SPCodeMgr;
import com.ibm.datatools.routines.core.cg.SPCodeMgrFactory;
import com.ibm.datatools.routines.core.cg.SPCodeMgrJDBC;
import com.ibm.datatools.routines.core.cg.SPCodeMgrPSM;
import com.ibm.datatools.routines.core.java.cg.SPCodeMgrSQLJ;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.JavaSPHelper;
import com.ibm.datatools.routines.core.util.RSColumns;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.util.DbUtil;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageOptions;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaModelStatus;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfoImpl;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * Each instance serves one procedure for one wizard run, or one headless creation when no wizard
 * is given; methods that read the options page need a wizard.
 */
public class SpCreateWizardAssist {
    
	/**
	 * Keys into the details table; the constructor seeds defaults for many of them, and getDetail
	 * reads them back with or without a fallback.
	 */
	public static final String DETAIL_STATIC                = "bStatic"; 
	public static final String DETAIL_DEBUG                 = "bDebug";
	public static final String DETAIL_SUBCLASS              = "sSubclass";
	public static final String DETAIL_LANGUAGE              = "sLanguage";
	/**
	 * The query detail is an Integer: 0 means no statement, 1 means a single statement kept in
	 * sqlStmt, 2 means several statements kept in sqlStmts.
	 */
	public static final String DETAIL_QUERY                 = "nQuery";
	/**
	 * The result set detail is an Integer: 1 sets at most one result set, 0 sets none, and any
	 * other value sets one per entry of sqlStmts (see getUpdatedObject).
	 */
	public static final String DETAIL_RESULT_SET            = "nResultSet";
	public static final String DETAIL_OUTPUT_ARGS           = "bOutputArgs";
	public static final String DETAIL_THROW_SQLEXCEPTION    = "bThrowSQLException";
	public static final String DETAIL_RETURN_SQLSTATE       = "bReturnSQLState";
	public static final String DETAIL_RETURN_SQLCODE        = "bReturnSQLCode";
	public static final String DETAIL_RETURN_SQLMESSAGE     = "bReturnSQLMessage";
	public static final String DETAIL_BUILD     = "bBuild";
	public static final String DETAIL_SQLNATIVE     = "bSQLNative";
	public static final String DETAIL_VERBOSE     = "bVerbose";
	public static final String DETAIL_NAME_IMAGE            = "iName";
	/**
	 * Holds a ProcedureID once setProcedureID has run; until then getProcedureID builds one from
	 * the model.
	 */
	public static final String DETAIL_SP_NAME               = "sSPName";
	public static final String DETAIL_QUERY_IMAGE           = "iQuery";
	public static final String DETAIL_PARAMS_IMAGE          = "iParameters";
	public static final String DETAIL_OPTIONS_IMAGE         = "iOptions";
	public static final String DETAIL_FINISH_IMAGE          = "iFinish";
	public static final String DETAIL_TYPE_IMAGE            = "iType";
	public static final String DETAIL_GEARS_IMAGE           = "iGears";   
                                                            
	/**
	 * Fragment keys hold text that setCodeFragments passes to the code manager; which of them are
	 * used depends on the access type.
	 */
	public static final String DETAIL_HEADER_FGMT           = "sHdrFgmt";
	public static final String DETAIL_IMPORT_FGMT           = "sImportFgmt";
	public static final String DETAIL_MBRDATA_FGMT          = "sMbrDataFgmt";
	public static final String DETAIL_METHOD_FGMT           = "sMethodFgmt";
	public static final String DETAIL_VAR_FGMT              = "sVarFgmt";
	public static final String DETAIL_EXC_FGMT              = "sExcFgmt";
	public static final String DETAIL_PRERET_FGMT           = "sPreRetFgmt";
	public static final String DETAIL_OPTION_SPECIFIC_NAME   = "sSpecificName";
	public static final String DETAIL_OPTION_VERSION_NAME   = "sVersionName";
	public static final String DETAIL_OPTION_SCHEMA_NAME   = "sSchemaName";
	public static final String DETAIL_OPTION_CURRENT_SCHEMA_NAME   = "sCurrentSchemaName";
	public static final String DETAIL_OPTION_JAR_ID = "sJarId";
	public static final String DETAIL_OPTION_COLLECTION_ID = "sCollId";
	public static final String DETAIL_OPTION_PACKAGE = "sPackage";
	public static final String DETAIL_OPTION_DB_PACKAGE = "sdbPackage";
	public static final String DETAIL_OPTION_SQLJ_LOC = "sLocation";
	public static final String DETAIL_OPTION_SQLJ_CLASS = "sClassName";
	public static final String DETAIL_OPTION_DBACCESS = "sDBAccess";
	public static final String DETAIL_OPTION_DBACCESS_STATIC = "sDBAccessStatic";
	public static final String DETAIL_OPTION_DBACCESS_DYNAMIC = "sDBAccessDynamic";
	public static final String DETAIL_OPTION_CREATEUSING = "sCreateUsing";
	public static final String DETAIL_OPTION_TEMPLATE = "sTemplate";
	public static final String DETAIL_OPTION_WIZARD = "sWizard";
	
	/**
	 * Starting statements, one per platform, that query that platform's catalog of procedures;
	 * getDefaultStatement and setNumberOfStatements choose among them.
	 */
	public static final String INITAL_SQL_STATEMENT_UDB= "SELECT PROCSCHEMA, PROCNAME FROM SYSCAT.PROCEDURES";
	public static final String INITAL_SQL_STATEMENT_IBMCLOUDSCAPE= "SELECT ALIAS FROM SYS.SYSALIASES";
	public static final String INITAL_SQL_STATEMENT_OS390= "SELECT SCHEMA, NAME FROM SYSIBM.SYSROUTINES";
	public static final String INITAL_SQL_STATEMENT_AS400= "SELECT ROUTINE_SCHEMA, ROUTINE_NAME FROM QSYS2.SYSPROCS";

	/**
	 * The procedure model the wizard edits; getUpdatedObject, setSchema and ensureUniqueFileName
	 * change it in place.
	 */
	protected DB2Procedure newSP;
	protected DB2Jar newJar;
	/**
	 * sqlStmt serves the single-statement case and only its first element is read; sqlStmts holds
	 * one entry per statement when several are used.
	 */
	protected Vector sqlStmt;
	protected Vector sqlStmts;
	protected Vector sqlStmtString;
	protected Vector sqlStmtsString;
	protected Hashtable details;
	/**
	 * Language code given to the constructor: 0 SQL, 1 Java, 2 C.
	 */
	protected int theType; 
	protected ConnectionInfo dbConnection;
	protected StringBuffer title = new StringBuffer();
	/**
	 * Platform code set by the constructor: 1 z/OS, 2 AS400, 5 Cloudscape, 3 any other; -1 only
	 * before the constructor assigns it.
	 */
	protected int os = -1;
	protected int routineType = -1; 
	/**
	 * Chooses the code manager from SPCodeMgrFactory: 3 PSM, 0 JDBC, 1 SQLJ; set by the
	 * constructor without a wizard, by getUpdatedObject with one, and by done() for Java.
	 */
	protected int accessType = -1;
	protected DB2Source newSPSrc;
	/**
	 * Created in initCodeMgr, or lazily by getDDL when initCodeMgr has not run yet.
	 */
	protected SPCodeMgr cm = null;
	/**
	 * Version and release of the connected database, left at -1 when no connection is given.
	 */
	protected int db2VersionN = -1;
	protected int db2ReleaseN = -1;
	protected DB2Version db2Version;
	/**
	 * Last answer of isBuildUsing; it is only recomputed for Java on z/OS, otherwise this stored
	 * value is returned.
	 */
	protected boolean buildUsing = false;

	protected ISpCreateWizard myWizard;
	/** The connection profile of the target database (its connection information's). */
	protected IConnectionProfile profile;
	
	/**
	 * Registered by addJCCClassPath when setting the classpath fails with status 969, and removed
	 * again by closeResourceListener.
	 */
	FileAddedListener fileListener = null;

	/**
	 * Assigned inside the asynchronous runnable of openEditor, so it is still unset right after
	 * openEditor returns.
	 */
	IEditorPart editorPart;

	private String windowTitle;

	private IProject targetProject;
	
	protected IProgressMonitor progressMonitor;

	/**
	 * Headless form: no wizard, so the given project is the target and the access type is fixed by
	 * the language.
	 */
	public SpCreateWizardAssist(DB2Procedure sp, int type, IProject targetProject, ConnectionInfo info) {
		this(sp, type, null, targetProject, info);
	}
	
	/**
	 * Wizard form: the target project comes from the wizard.
	 */
	public SpCreateWizardAssist(DB2Procedure sp, int type, ISpCreateWizard aWizard, ConnectionInfo connectioninfo) {
		this(sp, type, aWizard, null, connectioninfo);
	}
	
	/** The assist of a wizard on a connection profile (its connection information). */
	public SpCreateWizardAssist(DB2Procedure sp, int type, ISpCreateWizard aWizard, IConnectionProfile profile) {
		// Resolves the profile to its connection information first; the profile field is then read
		// back from that information.
		this(sp, type, aWizard, null, ConnectionProfileUtility.getConnectionInfo(profile));
	}

	/**
	 * The assist of a procedure (a DB2 procedure, or one of an Oracle package) on a connection
	 * profile (its connection information).
	 */
	protected SpCreateWizardAssist(Procedure sp, int type, ISpCreateWizard aWizard, IProject targetProject, IConnectionProfile profile) {
		// Casts to DB2Procedure, so a procedure of any other kind fails here with
		// ClassCastException.
		this((DB2Procedure) sp, type, aWizard, targetProject, ConnectionProfileUtility.getConnectionInfo(profile));
	}

	/**
	 * All constructors end here; the wizard's project wins over the given one, and the version
	 * numbers stay -1 without a connection.
	 */
	protected SpCreateWizardAssist(DB2Procedure sp, int type, ISpCreateWizard aWizard, IProject targetProject, ConnectionInfo connectionInfo) {
		this.myWizard = aWizard;
		theType = type;
		newSP = sp;
		dbConnection = connectionInfo;
		// Profile follows the connection, and is null when there is no connection.
		profile = connectionInfo == null ? null : connectionInfo.getConnectionProfile();
		if(dbConnection != null){
			db2Version = DB2Version.getSharedInstance(connectionInfo);
			db2VersionN = db2Version.getVersion();
			db2ReleaseN = db2Version.getRelease();
		}
		if (aWizard != null){
			this.targetProject = aWizard.getProject();
		} else {
			this.targetProject = targetProject; 
		}
		// Defaults below make the Boolean and Integer getters safe to unbox before any page has
		// stored a value.
		details = new Hashtable(50);
		putDetail(DETAIL_STATIC, Boolean.FALSE); 
		putDetail(DETAIL_DEBUG, Boolean.FALSE);
		putDetail(DETAIL_VERBOSE, Boolean.FALSE);
		putDetail(DETAIL_SUBCLASS, "SPB");
		putDetail(DETAIL_QUERY, new Integer(1));
		putDetail(DETAIL_RESULT_SET, new Integer(1));
		putDetail(DETAIL_OUTPUT_ARGS, Boolean.TRUE);
		putDetail(DETAIL_THROW_SQLEXCEPTION, Boolean.TRUE);
		putDetail(DETAIL_RETURN_SQLSTATE, Boolean.FALSE);
		putDetail(DETAIL_RETURN_SQLCODE, Boolean.FALSE);
		putDetail(DETAIL_RETURN_SQLMESSAGE, Boolean.FALSE);
		putDetail(DETAIL_OPTION_TEMPLATE, Boolean.TRUE);
		putDetail(DETAIL_HEADER_FGMT, "");
		putDetail(DETAIL_IMPORT_FGMT, "");
		putDetail(DETAIL_MBRDATA_FGMT, "");
		putDetail(DETAIL_VAR_FGMT, "");
		putDetail(DETAIL_METHOD_FGMT, "");
		putDetail(DETAIL_EXC_FGMT, "");
		putDetail(DETAIL_PRERET_FGMT, "");
		putDetail(DETAIL_OPTION_VERSION_NAME, "");
		putDetail(DETAIL_BUILD, Boolean.FALSE);
		putDetail(DETAIL_SQLNATIVE, Boolean.FALSE);
		
		// type 0: SQL, 1: Java, 2: C
		if (theType == 0) {
			putDetail(DETAIL_LANGUAGE, "SQL");
			if (myWizard == null) {
				accessType = 3;
				putDetail(DETAIL_QUERY, new Integer(1));
			}
		} else if (theType == 1) {
			putDetail(DETAIL_LANGUAGE, "Java");
			if (myWizard == null) {
				accessType = 0; 
				putDetail(DETAIL_QUERY, new Integer(1));
			}
		} else if (theType == 2) {
			putDetail(DETAIL_LANGUAGE, "C");
		}
		sqlStmt = new Vector();
		sqlStmts = new Vector();
		// getDefaultStatement asks the connection directly because os is not yet assigned at this
		// point; both vectors get separate SQLStatement objects with the same text.
		String defaultStatement = getDefaultStatement();
		sqlStmt.addElement(new SQLStatement(defaultStatement));
		sqlStmts.addElement(new SQLStatement(defaultStatement));
		// os 1: z/OS, 2: AS400, 5: Cloudscape, 3: UNO
		if(dbConnection != null && Utility.isDBZOS(dbConnection))
			os = 1;
		else if(dbConnection != null && Utility.isDB400(dbConnection))
			os = 2;
		else if (dbConnection != null && Utility.isIBMCloudscape(dbConnection))
			os = 5;
		else
			os = 3;
		// A nameless procedure is named "PROCEDURE" before its text is used as the window title.
		if(newSP != null){
			if(newSP.getName() == null){
				newSP.setName("PROCEDURE");
			}
			title.append(newSP.toString());
		}
	}
	
	/**
	 * Replaces the model only; title, statements and details keep their values from the previous
	 * procedure.
	 */
	public void setSP(DB2Procedure sp) {
		newSP = sp;
	}
	/*
	 Details are general purpose book keeping items used by the wizard.
	 */    
	
	public void putDetail(Object key, Object val) {
		// A null key or value is ignored, so putDetail can never remove an entry; use a non-null
		// value such as "" to reset one.
		if (val == null || key == null) 
			return;
		details.put(key, val);
	}
	
	/**
	 * Returns the fallback only when the key has no entry; a stored value always wins, even if it
	 * equals the fallback.
	 */
	public Object getDetail(Object key, Object value) {
		Object detail = details.get(key);
		if (detail == null) {
			return value;
		}
		return detail;
	}
	
	public Object getDetail(Object key) {
		return details.get(key);
	}
	
	public int getOS() {
		return os;
	}
	
	/**
	 * Reads the platform code fixed in the constructor, so it stays the same if setDbConnection
	 * later changes the connection.
	 */
	public boolean is390() {
		if (os == 1) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isUNO() {
		if (os == 3) {
			return true;
		} else
			return false;
	}

	public boolean isAS400() {
		if (os == 2) {
			return true;
		} else
			return false;
	}
	
	/**
	 * Unlike the other platform tests this one asks the connection's database definition each
	 * time, and is false without a connection.
	 */
	public boolean isIBMCloudscape() {
		if (dbConnection != null && DB2Version.isDBCloudscape(dbConnection.getDatabaseDefinition())) {
			return true;
		} else
			return false;
	}

	/**
	 * Compares by identity with the "Java" constant the constructor stores for type 1; without a
	 * language detail the fallback "XXX" gives false.
	 */
	public boolean isJava() {
		Object language = getDetail(DETAIL_LANGUAGE, "XXX");
		if (language == "Java") {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Collects the specific names of the other routines in the procedure's schema, skipping every
	 * routine with the same name as this one, and routines without a specific name; empty when the
	 * procedure has no schema.
	 */
	public Vector getSpecificNames(){
        Vector names = new Vector();
        Iterator iterR;
        DB2Routine r;
        Schema schema = newSP.getSchema();
        if(schema != null){
	        iterR = schema.getRoutines().iterator();
	        while (iterR.hasNext()) {
	            r = (DB2Routine) iterR.next();
	            if (!r.getName().equals(newSP.getName()) && r.getSpecificName() != null) {
	            	names.addElement(r.getSpecificName());
	            }
	        }
        }
        return names;
	}

	/**
	 * Unboxes the stored Boolean; the constructor seeds it with FALSE so a value is present from
	 * the start.
	 */
	public boolean isBuild() {
		return (Boolean) getDetail(DETAIL_BUILD);
	}
	
	public boolean isNativeSQL(){
		return (Boolean) getDetail(SpCreateWizardAssist.DETAIL_SQLNATIVE);
	}

	public boolean isStatic() {
		return (Boolean) getDetail(DETAIL_STATIC);
	}

	public boolean isBuildForDebug() {
		return (Boolean) getDetail(DETAIL_DEBUG);
	}
	
	/**
	 * For Java on z/OS the builder option of the options page decides: a missing option counts as
	 * true. Needs a wizard with an options page in that case.
	 */
	public boolean isBuildUsing() {
		if (isJava() && Utility.isDBZOS(dbConnection)) {
			SpCreatePageOptions opti = ((ISpCreateWizard) getSpCreateWizard()).getOptionsPage();
			Boolean b = (Boolean) opti.getAdvOption("ADVOPTS_DSNTJSPP");
			buildUsing = ((b == null) || b.booleanValue()) ? true : false;
		}
		return buildUsing;
	}

	/**
	 * Unboxes the query detail; the constructor always stores 1, so there is a value before any
	 * page sets it.
	 */
	public int queries() {
		return ((Integer) getDetail(DETAIL_QUERY)).intValue();
	}

	public int resultSet() {
		return ((Integer) getDetail(DETAIL_RESULT_SET)).intValue();
	}

	public boolean outArguments() {
		return ((Boolean) getDetail(DETAIL_OUTPUT_ARGS)).booleanValue();
	}

	public boolean throwsSQLEXCEPTION() {
		return ((Boolean) getDetail(DETAIL_THROW_SQLEXCEPTION)).booleanValue();
	}

	public boolean returnSQLState() {
		return ((Boolean) getDetail(DETAIL_RETURN_SQLSTATE)).booleanValue();
	}

	public boolean returnSQLCode() {
		return ((Boolean) getDetail(DETAIL_RETURN_SQLCODE)).booleanValue();
	}

	public boolean returnSQLMessage() {
		return ((Boolean) getDetail(DETAIL_RETURN_SQLMESSAGE)).booleanValue();
	}

	/**
	 * Uses the login name reported by the JVM as the base of the package name.
	 */
	public static String getDefaultJavaPackage() {
		return getDefaultJavaPackage(System.getProperty("user.name"));
	}

	/**
	 * The default package named after the given name (the project's, or the login name), each
	 * character a Java name cannot hold replaced by '_': project "my-routines" gives "my_routines".
	 */
	public static String getDefaultJavaPackage(String name) {
		StringBuffer sname = new StringBuffer();
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			// The first character must be able to start a Java name, the rest only to continue
			// one: "1abc" gives "_abc", and an empty name gives "".
			sname.append((i == 0 ? Character.isJavaIdentifierStart(c) : Character.isJavaIdentifierPart(c)) ? c : '_');
		}
		return sname.toString();
	}

	/**
	 * Only sqlStmts is resized: a longer list is cut to n, a shorter one is padded with the
	 * platform's starting statement, e.g. size 1 and n 3 adds two statements; equal sizes change
	 * nothing.
	 */
	public void setNumberOfStatements(int n) {

		int c = sqlStmts.size();
		if (c > n) {
			sqlStmts.setSize(n);
		} else if (c < n) {
			// Here the platform comes from os (set in the constructor), except for Cloudscape,
			// which is asked of the connection.
			String initStatement = "";
			if (is390()){
				initStatement = INITAL_SQL_STATEMENT_OS390;
			} else if(isAS400()){
				initStatement = INITAL_SQL_STATEMENT_AS400;
			}else  if(Utility.isIBMCloudscape(dbConnection)){
				initStatement = INITAL_SQL_STATEMENT_IBMCLOUDSCAPE;
			} else {
				initStatement = INITAL_SQL_STATEMENT_UDB;
			}
			for (; c < n; c++)
				sqlStmts.addElement(new SQLStatement(initStatement));
		} else
			return;
	}
	
	/**
	 * Tests the connection rather than os so it gives the right statement during construction,
	 * before os is assigned.
	 */
	public String getDefaultStatement() {
		String initStatement = "";
		if(Utility.isDBZOS( dbConnection)){
			initStatement = INITAL_SQL_STATEMENT_OS390;
		} else if(Utility.isDB400( dbConnection)){
			initStatement = INITAL_SQL_STATEMENT_AS400;
		} else if(Utility.isIBMCloudscape( dbConnection)){
			initStatement = INITAL_SQL_STATEMENT_IBMCLOUDSCAPE;
		} else {
			initStatement = INITAL_SQL_STATEMENT_UDB;
		}
		return initStatement;
	}

	/**
	 * Both lists restart with one empty statement, then sqlStmts is padded or cut to multCount: 3
	 * gives "", default, default, and 0 leaves sqlStmts empty.
	 */
	public void clearStatements(int multCount) {
		sqlStmt.setSize(0);
		sqlStmts.setSize(0);
		sqlStmt.addElement(new SQLStatement(""));	
		sqlStmts.addElement(new SQLStatement(""));		
		setNumberOfStatements(multCount);
	}

	/**
	 * Sets the text of the statement at index r (multi-statement) or of the first statement, and
	 * stops early when setDML rejects the text; without a parameters page it only sets the first
	 * entry of both lists.
	 */
	public void checkDml(String dml, int r) {
		SQLStatement s = null;
		if (((ISpCreateWizard) getSpCreateWizard()).getParametersPage() == null) {
			// No parameters page: update the first statement directly
			((SQLStatement) sqlStmt.firstElement()).setDML(dml);
			((SQLStatement) sqlStmts.firstElement()).setDML(dml);
		} else {
			// Both the no-query and single-query cases edit the first statement of sqlStmt; r is
			// used only with several queries.
			if ((queries() == 1) || (queries() == 0)) {
				s = (SQLStatement) sqlStmt.firstElement();
			} else if (queries() == 2) {
				s = (SQLStatement) sqlStmts.elementAt(r);
			}
			if (!s.setDML(dml)) {
				return;
			}
	
			Vector colonVars = null;
			Vector inoutVars = null;
			Vector varTypes = null;
	
			// With several queries the host variables, modes and types of all statements are
			// merged through uniqueVars into new vectors.
			if (queries() == 1) {
				colonVars = s.getVars();
				inoutVars = s.getModes();
				varTypes = s.getTypes();
			} else if (queries() == 2) {
				colonVars = new Vector();
				inoutVars = new Vector();
				varTypes = new Vector();
				for (Enumeration e = sqlStmts.elements(); e.hasMoreElements();) {
					s = (SQLStatement) e.nextElement();
					s.uniqueVars(colonVars, inoutVars, varTypes);
				}
			} else {
				return;
			}
		}
	}

	/**
	 * First element of sqlStmt; after initCodeMgr ran with zero queries that list is empty and
	 * this call throws.
	 */
	public String getNewDML() {
		return ((SQLStatement) sqlStmt.firstElement()).getDML();
	}

	/**
	 * Chooses the list the code manager receives, matching the choice in initCodeMgr.
	 */
	public Vector getNewDMLs() {
		if ((queries() == 1) || (queries() == 0)) {
			return sqlStmt;
		} else
			return sqlStmts;
	}
	
	public DB2Procedure getNewSP() {
		return newSP;
	}
	
	/**
	 * getUpdatedObject must come first: it sets accessType and the model fields that the factory
	 * and the code manager then read. setCodeFragments needs cm, so it follows the factory call.
	 */
	public void initCodeMgr() {

		if (myWizard != null) {
			getUpdatedObject();
		}
		
		cm = SPCodeMgrFactory.getSPCodeMgr(accessType);
		setCodeFragments();
		// Zero queries means no statement is passed to the code manager, and done() then asks
		// for no result set columns.
		if (queries() == 0) {
			sqlStmt.clear();
		}
		cm.setCreateWizard(true);
		cm.setNativeSQL(isNativeSQL());
		cm.setDebug(isBuildForDebug());
		// With several queries sqlStmts is passed; otherwise the (possibly cleared) sqlStmt.
		if ((queries() == 1) || (queries() == 0)) {
			cm.init(dbConnection, newSP, sqlStmt, throwsSQLEXCEPTION());
		} else if (queries() == 2) {
			cm.init(dbConnection, newSP, sqlStmts, throwsSQLEXCEPTION());
		}
	}

	/**
	 * Refreshes the model from the wizard, then asks the code manager for the CREATE text; a
	 * lazily created manager gets no code fragments and no statements.
	 */
	public String getDDL() {
		
		if (myWizard != null)
				getUpdatedObject();

		if (cm == null) {
			cm = SPCodeMgrFactory.getSPCodeMgr(accessType);
			cm.setCreateWizard(true);
			cm.setNativeSQL(isNativeSQL());
			cm.setDebug(isBuildForDebug());
		}
		
		return cm.showCreateDDL(dbConnection, newSP);
	}
	
	/**
	 * Only with a wizard: the schema typed on the options page is applied through setSchema.
	 */
	public void setSchemaforSP() {

		String sName = null;

		if (myWizard != null) {
			SpCreatePageOptions schm = ((ISpCreateWizard) getSpCreateWizard())
					.getOptionsPage();
			sName = schm.getSchemaName();
			setSchema(sName);
		}
	}

	/** The procedure's schema from its ID (as written in SQL). */
	public void setSchema(SchemaID schemaID) {
		// A null ID passes a null name, which makes the schema implicit.
		setSchema(schemaID == null ? null : schemaID.getAsSQL());
	}

	/**
	 * The procedure's name as an ID: the name detail when it holds one (set by setProcedureID),
	 * else the ID of the procedure's catalog name and explicit schema.
	 */
	public ProcedureID getProcedureID() {
		Object id = getDetail(DETAIL_SP_NAME);
		if (id instanceof ProcedureID) {
			return (ProcedureID) id;
		}
		DatabaseDefinition dbDef = dbConnection == null ? null : dbConnection.getDatabaseDefinition();
		ProcedureID procID = new ProcedureID(newSP.getName(), SQLObjectID.CATALOG, dbDef);
		// An implicit schema is left off, so such a procedure gives an unqualified ID.
		if (newSP.getSchema() != null && !newSP.isImplicitSchema()) {
			procID.setSchemaID(new SchemaID(newSP.getSchema().getName(), SQLObjectID.CATALOG, dbDef));
		}
		return procID;
	}

	/** The procedure's name (as written in SQL, maybe qualified) kept as an ID in the name detail. */
	public ProcedureID setProcedureID(String name) {
		// An existing ID is updated in place, so callers holding it see the new name; otherwise a
		// new ID is parsed from SQL form and stored.
		Object id = getDetail(DETAIL_SP_NAME);
		ProcedureID procID;
		if (id instanceof ProcedureID) {
			procID = (ProcedureID) id;
			procID.setFromSQL(name);
		} else {
			procID = new ProcedureID(name, SQLObjectID.SQL, dbConnection == null ? null : dbConnection.getDatabaseDefinition());
			putDetail(DETAIL_SP_NAME, procID);
		}
		return procID;
	}

	public void setSchema(String sName) {

		// A null name, or a procedure already marked implicit, keeps the schema implicit and the
		// given name is not applied.
		if (sName == null || getNewSP().isImplicitSchema()) {
			newSP.setImplicitSchema(true);
		} else {
			Schema schema = null;
			// The name is turned from SQL form into catalog form before a schema object with it is
			// created on the procedure.
			String catName = SQLIdentifier.toCatalogFormat(sName,getDbConnection()); 	
			schema = ModelFactory.getInstance().createSchema(newSP, catName);
			newSP.setSchema(schema);
			newSP.setImplicitSchema(false);
		}
	}

	/**
	 * The casts rely on cm having come from the factory for the current accessType; call it only
	 * after cm exists, as initCodeMgr does.
	 */
	public void setCodeFragments() {

		cm.setHeaderFragment((String) getDetail(SpCreateWizardAssist.DETAIL_HEADER_FGMT));
		// access type 3: PSM, 0: JDBC, 1: SQLJ
		if (accessType == 3) {
			((SPCodeMgrPSM) cm).setVarDeclarationFragment((String) getDetail(SpCreateWizardAssist.DETAIL_VAR_FGMT));
			((SPCodeMgrPSM) cm).setExceptionFragment((String) getDetail(SpCreateWizardAssist.DETAIL_EXC_FGMT));
			((SPCodeMgrPSM) cm).setPreReturnFragment((String) getDetail(SpCreateWizardAssist.DETAIL_PRERET_FGMT));
		} else {
			if (accessType == 0) {
				((SPCodeMgrJDBC) cm).setImportFragment((String) getDetail(SpCreateWizardAssist.DETAIL_IMPORT_FGMT));
				((SPCodeMgrJDBC) cm).setMethodFragment((String) getDetail(SpCreateWizardAssist.DETAIL_METHOD_FGMT));
				((SPCodeMgrJDBC) cm).setMbrDataFragment((String) getDetail(SpCreateWizardAssist.DETAIL_MBRDATA_FGMT));
			} else if (accessType == 1) {
				((SPCodeMgrSQLJ) cm).setImportFragment((String) getDetail(SpCreateWizardAssist.DETAIL_IMPORT_FGMT));
				((SPCodeMgrSQLJ) cm).setMethodFragment((String) getDetail(SpCreateWizardAssist.DETAIL_METHOD_FGMT));
				((SPCodeMgrSQLJ) cm).setMbrDataFragment((String) getDetail(SpCreateWizardAssist.DETAIL_MBRDATA_FGMT));
			}
		}
	}
	
	/**
	 * Passing null means generateSource is called without the example flag.
	 */
	public boolean done() {
		return done(null);
	}

	/**
	 * As done(), the code manager told whether to write example code into the source (the PL/SQL
	 * procedure wizard's, for a procedure without parameters).
	 */
	public boolean done(boolean showExample) {
		return done(Boolean.valueOf(showExample));
	}

	/**
	 * For Java the static detail picks SQLJ or JDBC; SQLJ reconnects first when disconnected,
	 * because result set columns are read from the database.
	 */
	private boolean done(Boolean showExample) {
		if (theType == 1) {
			if (getDetail(SpCreateWizardAssist.DETAIL_STATIC) == Boolean.TRUE) {
				accessType = 1;
				if(!Utility.isInConnectedState(dbConnection)){
				Utility.reestablishConnection( ProjectHelper.getProject(newSP), false, true);
			}
			} else {
				accessType = 0;
			}
		}

		// With a wizard, initCodeMgr refreshes the model through getUpdatedObject, which sets
		// accessType again from the same static detail.
		initCodeMgr();
		Vector javatypes = new Vector();
		RSColumns rscolumns = null;
		SQLStatement s = null;

			// For SQLJ each statement's result set columns are read from the database and become
			// one entry of javatypes; without a wizard the default statement is used instead of
			// the typed text.
			if (queries() == 2) {
				for (Enumeration e = sqlStmts.elements(); e.hasMoreElements();) {
					s = (SQLStatement) e.nextElement();						
					if (accessType == 1) {
						if (myWizard != null) {		
							rscolumns = new RSColumns(s.getDML());
						} else {
							rscolumns = new RSColumns(getDefaultStatement());
						}
						Vector javatype = rscolumns.getRSColumns(dbConnection, newSP);
						javatypes.add(javatype);
					}
				}
				if(!Utility.isInConnectedState(dbConnection)){
					Utility.reestablishConnection( ProjectHelper.getProject(newSP), false, true);
				}
			} else {
				// Single statement: one entry for SQLJ unless there are zero queries; JDBC and PSM
				// leave javatypes empty.
				if (accessType == 1 && queries() != 0) {
					if (myWizard != null) {		
						rscolumns = new RSColumns(getNewDML());
					} else {
						rscolumns = new RSColumns(getDefaultStatement());
					}
					Vector javatype = rscolumns.getRSColumns(dbConnection, newSP);
					javatypes.add(javatype);
				}
			}
			// Source goes into the wizard's project, or the target project given to the headless
			// constructor.
			IProject project = myWizard != null ? myWizard.getProject() : targetProject;
			if (showExample == null) {
				cm.generateSource(javatypes, project);
			} else {
				cm.generateSource(javatypes, project, showExample.booleanValue());
			}
			// The generated source is written into the model; the method returns true whenever no
			// exception is thrown.
			cm.storeSPSourceInModel();
			return true;
	}

	/**
	 * The save runs under the workspace build rule so it does not overlap a build. endRule sits in
	 * finally to pair with beginRule even when saving fails. A failed save is logged, and the
	 * editor is not opened.
	 */
	public void generateSPFile(DB2Procedure sp, boolean showSP, IProject proj) {
		ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();
		try {
			Job.getJobManager().beginRule(rule, null);
			RoutinePersistence.save(sp, proj);
		} catch (Exception e) {
			RoutinesPlugin.getDefault().writeLog(4, 0, e.getMessage(), e);
			return;
		} finally {
			Job.getJobManager().endRule(rule);
		}
		
		// Without a workbench or an active window, for example when run headless, the procedure is
		// saved but no editor opens.
		IWorkbench workbench = PlatformUI.getWorkbench();
		if (workbench != null) {
			IWorkbenchWindow aw = workbench.getActiveWorkbenchWindow();
			if (aw != null) {
				// open DB2 Routine Editor
				openEditor(sp);
				
				if (showSP) {
					IWorkbenchPart activePart = aw.getPartService().getActivePart();
				}
			}
		}
	}
	
	/**
	 * The editor opens later on the UI thread through asyncExec; the page is fetched again inside
	 * the runnable, nothing opens when the procedure has no resource, and failures are logged.
	 */
	public void openEditor(final DB2Procedure sp){
	
		IWorkbenchPage wbPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		Display display = wbPage.getWorkbenchWindow().getShell().getDisplay();
		if (display != null) {
			display.asyncExec(new Runnable() {
				public void run() {
					try {
						Resource routineRes = sp.eResource();
						if (routineRes != null) {
							IResource r = EMFUtilities2.getIFile(routineRes);
							IWorkbenchPage wbPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
							// Opens the saved file in the multi-page routine editor and keeps the
							// editor part in the field.
							editorPart = wbPage.openEditor(new FileEditorInput((IFile) r), "com.ibm.datatools.routines.editors.MultiPageRoutineEditor");
						}
					} catch(Exception e) {
						RoutinesPlugin.getDefault().writeLog(4, 0, e.getMessage(), e);
					}
				}
			});
		}
	}
	
	/**
	 * Runs only with a wizard and when the build detail is true; the deploy runs in a thread
	 * started at the end, so this method returns before the build finishes.
	 */
	public void doBuild() {
		if (myWizard != null) {
			String sqljLocation = null;
			String sqljClassName = null;
			
			if (isJava()) {
        		sqljLocation = (String) getDetail(SpCreateWizardAssist.DETAIL_OPTION_SQLJ_LOC);
        		sqljClassName = (String) getDetail(SpCreateWizardAssist.DETAIL_OPTION_SQLJ_CLASS);
        	}
			
			if (isBuild()) {
				final IProject proj = myWizard.getProject();
				// The options page stores the current schema as a SchemaID; its SQL form is used here.
				Object schemaDetail = getDetail(SpCreateWizardAssist.DETAIL_OPTION_CURRENT_SCHEMA_NAME);
				String currentSchema = schemaDetail == null ? null : schemaDetail.toString();
				// Current schema falls back in order: the options page detail, the project's
				// current schema, then the connection's user name converted to an authorization
				// ID.
				if (currentSchema == null || currentSchema.equals("")) {
					currentSchema = ProjectHelper.getCurrentSchema(proj);
					if (currentSchema == null || currentSchema.equals("")) {
						currentSchema = SQLIdentifier.convertAuthID(dbConnection.getUserName(),dbConnection);
					}
				}
				final DeployStates deployStates = new DeployStatesWorkspace(ProjectHelper.getConnectionInfo(myWizard.getProject()), false);
				String sqljTranslatorClassname = RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_SQLJ_CLASS");
				String sqljTranslatorPath = RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_SQLJ_PATH");
				// Java uses the translator class and path from the wizard details when set,
				// otherwise the preference values.
				if (isJava()) {
					if (sqljClassName != null) {
						deployStates.setSqljTranslatorClassname(sqljClassName);
					} else {
						deployStates.setSqljTranslatorClassname(sqljTranslatorClassname);
					}
					if (sqljLocation != null) {
						deployStates.setSqljTranslatorPath(sqljLocation);
					} else {
						deployStates.setSqljTranslatorPath(sqljTranslatorPath);
					}
				}
				deployStates.setWorkingDir(RoutinesPlugin.getWorkingDir());
				deployStates.setAlwaysBuild(true);
				deployStates.setFullDeploy(true);
				deployStates.setDuplicateHandlingCode(22);
				
				String jdkLocation = null;
				// JDK location comes from the project, or from the preferences when the project
				// gives none; an unknown JDK level is passed as "".
				if (proj!=null) {
					jdkLocation = RoutineProjectHelper.getJdkHome(proj);
				}
				if (jdkLocation == null) {
					jdkLocation = RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_JAVA_HOME");
				}
				deployStates.setJdkLocation(jdkLocation);
				String jdkVersion = ClientUtil.getJdkLevel(jdkLocation);
				if (jdkVersion == null) jdkVersion = "";
				deployStates.setJdkVersion(jdkVersion);
				deployStates.setTargetDatabase(dbConnection.getSharedDatabase());
				deployStates.setCurrentSchema(currentSchema);
				deployStates.setKeepFilesAfterBuildFailure(RoutinePreferences.getPreferenceStore().getBoolean("PROCESS_KEEP_FILES_AFTER_BUILD_FAILURE"));
				
				ArrayList<Routine> deployCopiedRoutines = new ArrayList<Routine>();
				ArrayList<Routine> originalImplicitRoutines = new ArrayList<Routine>();
				ArrayList<Routine> originalExplicitRoutines = new ArrayList<Routine>();
				DB2Procedure copiedProcedure = null; 
				// A copy is deployed, not the model itself: an implicit procedure's copy gets the
				// current schema, an explicit one's copy gets a schema with the original name. The
				// originals are listed by kind for the deploy thread.
				if (newSP.isImplicitSchema()) {
					copiedProcedure = (DB2Procedure)ModelUtil.getCopy(newSP);
					Schema newSchema = ModelFactory.getInstance().createSchema(dbConnection, SQLIdentifier.toCatalogFormat(deployStates.getCurrentSchema(),dbConnection));
					copiedProcedure.setSchema(newSchema);
					deployCopiedRoutines.add(copiedProcedure);
					originalImplicitRoutines.add(newSP);
				} else {
					copiedProcedure = (DB2Procedure)ModelUtil.getCopy(newSP);
					originalExplicitRoutines.add(newSP);
					Schema newSchema = ModelFactory.getInstance().createSchema(dbConnection, newSP.getSchema().getName());
					copiedProcedure.setSchema(newSchema);
					deployCopiedRoutines.add(copiedProcedure);
				}
				DeployThread deployThread = null;
				deployThread = new DeployThread(deployStates, deployCopiedRoutines, originalImplicitRoutines, originalExplicitRoutines, ProjectHelper.getProject(newSP), true, true, true);
        		deployThread.start();
			}
		}
	}
	
	/**
	 * True when the project has no other procedure like this one; otherwise a warning names it and
	 * false is returned.
	 */
	public boolean isSPUnique(DB2Procedure aSP, IProject proj) {
		// The name should be unique in the project
		if (ModelUtil.isUniqueInProject(aSP,proj))
			return true;
		// Builds the display name: schema S, name P and version V1 give "S.P:V1", each identifier
		// written in SQL form; the schema is left out when implicit.
		ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(128);
		if (!aSP.isImplicitSchema() && aSP.getSchema() != null) {
			sb.append(SQLIdentifier.toSQLFormat(aSP.getSchema().getName(), dbConnection)).append('.');
		}
		sb.append(SQLIdentifier.toSQLFormat(aSP.getName(),dbConnection));
		//version
		if (aSP.getVersion() != null && aSP.getVersion().length()>0) {
			sb.append(':').append(aSP.getVersion());
		}
		Object[] subs = { ReuseStringBuffer.toString(sb) };//$NON-NLS-1$
		// z/OS reports the qualified name; other platforms report the name and the parameter
		// count.
		if (is390()) {
			showErrorMsg(NLS.bind(RoutinesMessages.MSG_ERROR_106, subs), NLS.bind(RoutinesMessages.DCEDITOR_WARNING, subs), SWT.ICON_WARNING);
		} else {
			Object[] subs1 = { aSP.getName(), new Integer(aSP.getParameters().size()) };
			showErrorMsg(NLS.bind(RoutinesMessages.MSG_ERROR_105, subs1), NLS.bind(RoutinesMessages.DCEDITOR_WARNING, subs), SWT.ICON_WARNING);
		}
		return false;
	}
	
	/**
	 * Only the listed SWT icon types open a dialog; any other type shows nothing. The dialog needs
	 * an active workbench window.
	 */
	public void showErrorMsg (String message, String title, int type) {
		
		if (type == SWT.ICON_ERROR || type == SWT.ICON_INFORMATION || type == SWT.ICON_WARNING || type == SWT.ICON_QUESTION || type == SWT.ICON_ERROR) {
			Shell s = RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
			MessageBox mb = new MessageBox(s, type);
			mb.setText(title);
			mb.setMessage(message);
			mb.open();
		}
	}
	
	/**
	 * Fills z/OS build options from the options page; the cast requires z/OS extended options, and
	 * a wizard must be present.
	 */
	private void set390Options(DB2ExtendedOptions bldOptions) {
		
		SpCreatePageOptions opti = ((ISpCreateWizard) getSpCreateWizard()).getOptionsPage();        

		bldOptions.setPreCompileOpts((String)opti.getAdvOption("ADVOPTS_PRECOMPILE"));
		
        ZSeriesRoutineExtOptions bldOptions390 = (ZSeriesRoutineExtOptions) bldOptions;
        		
		bldOptions390.setColid((String)getDetail(SpCreateWizardAssist.DETAIL_OPTION_COLLECTION_ID));

		// The builder option is split into schema (part 0) and name (part 1); a missing part
		// becomes "".
		String buildUtility=(String)opti.getAdvOption("ADVOPTS_BUILDER");
		// part 0: schema, part 1: name
		String buildSchema = Utility.getIdentifierPart(buildUtility, 0);
		String buildName = Utility.getIdentifierPart(buildUtility, 1);
		if(buildSchema == null){
			buildSchema = "";
		}
		if (buildName == null){
			buildName = "";
		}
		bldOptions390.setBuildSchema(buildSchema);
		bldOptions390.setBuildName(buildName);

		if (isJava() && is390()) {
         	//Use Build presence to decide whether to use build or prepare
        	if (!isBuildUsing()) {
        		//BIND
				bldOptions390.setBuildSchema("");
        		bldOptions390.setBuildName("");
				bldOptions390.setWlm((String)opti.getAdvOption("ADVOPTS_WLMENVJU"));
				bldOptions390.setCompileOpts((String)opti.getAdvOption("ADVOPTS_COMPENVJU"));
				//if compile options contain -g -> setDebug on
				if (db2Version!=null && db2Version.isAtLeast(9)) {
					if (bldOptions390.getCompileOpts().indexOf("-g")>-1) {
						bldOptions390.setForDebug(true);
					} else {
						bldOptions390.setForDebug(false);
					}
				}
				// An empty collection ID binds into package NULLID; collection "COLL1" with bind
				// options "X" gives "PACKAGE(COLL1) X".
				if("".equals(getDetail(SpCreateWizardAssist.DETAIL_OPTION_COLLECTION_ID))){
					bldOptions390.setBindOpts("PACKAGE(NULLID) "+ (String)opti.getAdvOption("ADVOPTS_BINDENVJU"));
				} else {
					bldOptions390.setBindOpts("PACKAGE("+(String)getDetail(SpCreateWizardAssist.DETAIL_OPTION_COLLECTION_ID)+") "+ (String)opti.getAdvOption("ADVOPTS_BINDENVJU"));
				}
        	} else {
        		//PREPARE
				bldOptions390.setWlm((String)opti.getAdvOption("ADVOPTS_WLMENVJ"));
				bldOptions390.setCompileOpts((String)opti.getAdvOption("ADVOPTS_COMPENVJ"));
				//if compile options contain -g -> setDebug on
				if (db2Version!=null && db2Version.isAtLeast(9)) {
					if (bldOptions390.getCompileOpts().indexOf("-g")>-1) {
						bldOptions390.setForDebug(true);
					} else {
						bldOptions390.setForDebug(false);
					}
				}
				if("".equals(getDetail(SpCreateWizardAssist.DETAIL_OPTION_COLLECTION_ID))){
					bldOptions390.setBindOpts("PACKAGE(NULLID) "+ (String)opti.getAdvOption("ADVOPTS_BINDENVJ"));
				} else {
					bldOptions390.setBindOpts("PACKAGE("+(String)getDetail(SpCreateWizardAssist.DETAIL_OPTION_COLLECTION_ID)+") "+ (String)opti.getAdvOption("ADVOPTS_BINDENVJ"));
				}
        	}		
			bldOptions390.setAsuTimeLimit((Integer)opti.getAdvOption("ADVOPTS_ASUTIMELIMIT"));
		} else {
			// Non-Java: native SQL drops FENCED and uses a WLM environment only when built for
			// debug; other SQL always gets WLM and the ASU time limit.
			if (!isNativeSQL()) {
				bldOptions390.setWlm((String)opti.getAdvOption("ADVOPTS_WLMENVJ"));
				bldOptions390.setAsuTimeLimit((Integer)opti.getAdvOption("ADVOPTS_ASUTIMELIMIT"));
			} else {
				if (isBuildForDebug()) {
					bldOptions390.setWlm((String)opti.getAdvOption("ADVOPTS_WLMENVJ"));
				} else {
					bldOptions390.setWlm(null);
				}
				newSP.setFenced(null);
			}
			
        	// Compile and run-time options follow the debug flag set on these options.
        	if (bldOptions390.isForDebug() ) {
    			bldOptions390.setCompileOpts((String)opti.getAdvOption("ADVOPTS_COMPILETEST"));
    			bldOptions390.setRunTimeOpts((String)opti.getAdvOption("ADVOPTS_RUNTIMETEST"));
        	} else {
    			bldOptions390.setCompileOpts((String)opti.getAdvOption("ADVOPTS_COMPENVJ"));
    			bldOptions390.setRunTimeOpts((String)opti.getAdvOption("ADVOPTS_RUNTIME"));	
        	}
			// Native SQL clears the builder and passes bind options without a PACKAGE clause.
			if (!isNativeSQL()) {
				if("".equals(getDetail(SpCreateWizardAssist.DETAIL_OPTION_COLLECTION_ID)))
					bldOptions390.setBindOpts("PACKAGE(NULLID) "+ (String)opti.getAdvOption("ADVOPTS_BINDENVJ"));
				else
					bldOptions390.setBindOpts("PACKAGE("+(String)getDetail(SpCreateWizardAssist.DETAIL_OPTION_COLLECTION_ID)+") "+ (String)opti.getAdvOption("ADVOPTS_BINDENVJ"));	        		
			} else {
        		bldOptions390.setBuildSchema("");
        		bldOptions390.setBuildName("");
				bldOptions390.setBindOpts((String)opti.getAdvOption("ADVOPTS_BINDENVJ"));
			}
			bldOptions390.setPrelinkOpts((String)opti.getAdvOption("ADVOPTS_ADVOPTS_PRELINK"));
			bldOptions390.setLinkOpts((String)opti.getAdvOption("ADVOPTS_LINK"));
		}
			
		bldOptions390.setStayResident((Boolean)opti.getAdvOption("ADVOPTS_STAYRESIDENT"));
		bldOptions390.setExternalSecurity((Integer)opti.getAdvOption("ADVOPTS_EXTERNALSECURITY"));
		// The build owner is set only for SQL procedures.
		if(getDetail(DETAIL_LANGUAGE, "SQL").equals("SQL")){
			bldOptions390.setBuildOwner((String)opti.getAdvOption("ADVOPTS_BUILDOWNER"));
		}
		// Verbose output is passed only for Java on z/OS version 7 and above.
		if (isJava() && (Utility.isDBZOSV7AndAbove(dbConnection))) {
			bldOptions390.setVerbose((Boolean)getDetail(
					SpCreateWizardAssist.DETAIL_VERBOSE));
		}
	}
	
	/**
	 * Sets the source file name on the model's source, creating that source if missing; needs a
	 * wizard, and for Java its options page.
	 */
	public void setSourceFile(){
		
		String className;
		SpCreatePageOptions opti = null;
		
		className = Utility.sqlToJava(newSP.getName(), true);
		className = RoutinePersistence.equalizeForFileSystem(className);
        
		ModelFactory model = ModelFactory.getInstance();
        
        if (newSP.getSource() == null)
        	newSPSrc = model.createSource(newSP);
        else
        	newSPSrc = (DB2Source) newSP.getSource();

        if (isJava()) {
        	opti = ((ISpCreateWizard) getSpCreateWizard()).getOptionsPage();
        } 

		StringBuffer srcFileName = new StringBuffer();
		// Every name starts with the procedure's source path in the wizard's project.
		srcFileName.append(Utility.getSourceCodePath(myWizard.getProject(), newSP)).append(File.separator);
		
        if (getDetail(SpCreateWizardAssist.DETAIL_LANGUAGE, "Java").equals("Java")) {   
        	
			// Each package segment becomes a directory: package "a.b" gives
			// ".../a/b/<Class>.java", or ".sqlj" when static. Without a package the file is
			// directly in the source path.
			if ((opti.getPackage() != null) && (opti.getPackage().length() > 0)) {
				String packageName = (opti.getPackage()).trim();
				Vector tokenVector = Utility.getTokens(packageName, ".");
				for (int i = 0; i < tokenVector.size(); i++) {
					srcFileName.append((String) tokenVector.elementAt(i)).append(File.separator);
				} 
			}
			srcFileName.append(className);
			if (getDetail(SpCreateWizardAssist.DETAIL_STATIC) == Boolean.TRUE){
				srcFileName.append(".sqlj");
			}
			else {
				srcFileName.append(".java");
			}
        } else {
        	// SQL takes a unique ".sql" name in the source path; if that lookup throws, only the
        	// directory is kept. C adds no file name.
        	if (getDetail(SpCreateWizardAssist.DETAIL_LANGUAGE, "SQL").equals("SQL")) {
        		try {
        		String aSQLFileName = Utility.getUniqueFileName(Utility.getSourceCodePath(myWizard.getProject(), newSP), newSP.getName(), "sql");
        		srcFileName.append(aSQLFileName);
        		} catch (Exception e) {
        			//Not expected
        		}
        	}
        }
		
		// May add a number to the file name and to the procedure's name if the file already
		// exists.
		ensureUniqueFileName(myWizard.getProject(), srcFileName);
        
		newSPSrc.setFileName(srcFileName.toString());
	}
	
	/**
	 * Probes the absolute path under the project, raising a number until no file exists:
	 * "Proc.java" taken gives "Proc_1.java", then "Proc_2.java". The same number then goes into
	 * the relative name and the procedure name, e.g. "PROC2" becomes "PROC2_1".
	 */
	protected void ensureUniqueFileName(IProject project, StringBuffer srcFileName){
		//  Make sure that the location path is unique
		if (project != null) {
		    URI prjloc = project.getLocationURI();
		    
		    StringBuffer location = new StringBuffer();
		    location.append(prjloc.getPath()).append(IPath.SEPARATOR).append(srcFileName.toString());
		    File source = new File(location.toString());
		    int dot = location.lastIndexOf(".");
		
		    int digit = 0;
		    while (source.exists() == true) {
		
		        digit++;
		        insertDigit(location, dot, digit);
		        source = new File(location.toString());
		
		        dot = location.lastIndexOf(".");
		    }
		
		    // Update the file name and the procedure name
		    if (digit > 0) {
				dot = srcFileName.lastIndexOf(".");
		        insertDigit(srcFileName, dot, digit);
		        
		        //Update the procedure name
		        location.setLength(0);
		        location.append(newSP.getName());
		        insertDigit(location, location.length(), digit);
		        String className = location.toString(); 
		        newSP.setName(RoutinePersistence.equalizeForFileSystem(className)); 
		    }
		}
	}
	
	/**
	 * Puts "_"+digit before position p, reusing an existing "_<digits>" run: "Proc" gives
	 * "Proc_1", "Proc_1" gives "Proc_2", "Proc_" gives "Proc_1", and "Proc2" gives "Proc2_1".
	 */
	protected void insertDigit(StringBuffer location, int p, int digit) {
	    // Add it to the file for uniqueness
	    int s = p - 1;
	    // Walks back over digits before p; it stops at index 1, so the first character is never
	    // tested.
	    while (s > 0 && (Character.isDigit(location.charAt(s)))) {
	        s--;
	    }
	
	    if (s == (p - 1) && location.charAt(s) != '_') {
	        location.insert(p, '_');
	        location.insert(p + 1, digit);
	    } else {
	        if (location.charAt(s) == '_') {
				location.replace(s + 1, p, Integer.toString(digit));
			} else {
				location.insert(p, "_" + digit);
	        }
	    }
	}
	
	/**
	 * Copies the wizard's choices into the model: language, access type, package, jar, names,
	 * fencing, z/OS options, schema and result sets. initCodeMgr and getDDL call it so the model
	 * is current before code is generated.
	 */
	protected void getUpdatedObject() {
		
        String languageCode = "";
        String className;
        String methodName;
		ModelFactory model = ModelFactory.getInstance();
		DB2ExtendedOptions bldOptions = null;
      
		if (newSP.getSource() == null)
        	newSPSrc = model.createSource(newSP);
        else
        	newSPSrc = (DB2Source) newSP.getSource();
    	            
        // The build options are the procedure's first extended options, and stay null when it has
        // none.
        if (bldOptions == null && newSP.getExtendedOptions().iterator().hasNext())
        	bldOptions = (DB2ExtendedOptions) newSP.getExtendedOptions().iterator().next();

        SpCreatePageOptions opti = ((ISpCreateWizard) getSpCreateWizard()).getOptionsPage();

        if (getDetail(DETAIL_LANGUAGE, "Java").equals("Java")) {
            languageCode = "Java";
            className = Utility.sqlToJava(newSP.getName(), true);
            methodName = Utility.sqlToJava(newSP.getName(), false);            
            // Static Java is SQLJ; the DB2 package name depends on the platform.
            if (getDetail(DETAIL_STATIC) == Boolean.TRUE) {
                accessType = 1;
                // z/OS without a build utility uses the root package option, or a new short name
                // when that option is missing.
                if (is390() && !isBuildUsing()){
                	if ((String)opti.getAdvOption("ADVOPTS_ROOTPKG") != null) {
                		newSPSrc.setDb2PackageName((String)opti.getAdvOption("ADVOPTS_ROOTPKG"));
                	} else {
                		newSPSrc.setDb2PackageName(DbUtil.getNewShortName());
                	}
                } else if(isAS400() && ((getDb2VersionN() == 5 && getDb2ReleaseN() >= 3))) {
                	if ((String)getDetail(SpCreateWizardAssist.DETAIL_OPTION_DB_PACKAGE)!=null){
                		String value = (String)getDetail(SpCreateWizardAssist.DETAIL_OPTION_DB_PACKAGE);
                		newSPSrc.setDb2PackageName(value);
                	} 
                } else if(isUNO()&& Utility.isUNOV8AndAbove(dbConnection)){
        			if ((String)getDetail(SpCreateWizardAssist.DETAIL_OPTION_DB_PACKAGE)!=null){
        				String value = (String)getDetail(SpCreateWizardAssist.DETAIL_OPTION_DB_PACKAGE);
        				String preCompileOpts = "PACKAGE USING " + value;
        				bldOptions.setPreCompileOpts(preCompileOpts);
        				newSPSrc.setDb2PackageName(JavaSPHelper.extractDb2PackageName(preCompileOpts));

        			}            		
        		} else {
        			String preCompileOpts = "PACKAGE USING " + DbUtil.getNewShortName();
        			bldOptions.setPreCompileOpts(preCompileOpts);
        			if(isUNO()){
		    			newSPSrc.setDb2PackageName(JavaSPHelper.extractDb2PackageName(preCompileOpts));
        			}	
        		}		
            } else {
                accessType = 0;
            }
			newSP.setParameterStyle("JAVA");
            // Java is fenced except native SQL on z/OS; UNO also makes it thread-safe.
            if (is390() && isNativeSQL()){
				newSP.setFenced(null); 
            }else {
                newSP.setFenced("FENCED"); 
            }
            if (isUNO()) {
            	newSP.setThreadsafe("THREADSAFE");
            } 
            newSPSrc.setPackageName(opti.getPackage());
            
            String jarID = opti.getJarID();
            
				// part 1: name, part 0: schema
				String jarName = Utility.getIdentifierPart(jarID, 1);
				if(jarName!= null && jarName.indexOf("\"")<0){
					jarName = Utility.toUpperCase(jarName);
				}
				String jarSchema = Utility.getIdentifierPart(jarID, 0);

				newSP.getJavaOptions();
				DB2Jar jar = null;
				jar = newSP.getJavaOptions().getJar();
				// Reuses the procedure's jar when it has one, otherwise creates one under its Java
				// options.
				if ( jar == null ){
					jar = (DB2Jar) ModelFactory.getInstance().createDB2Jar(newSP.getJavaOptions());
				}
				jar.setName(SQLIdentifier.toCatalogFormat(jarName, dbConnection));
				if (jarSchema != null){
					jar.setSchema(ModelFactory.getInstance().createSchema(SQLIdentifier.toCatalogFormat(jarSchema, dbConnection)));
				}
			newSP.getJavaOptions().setClassName(className);
			newSP.getJavaOptions().setMethodName(methodName);
			newSP.setSpecificName(SQLIdentifier.toCatalogFormat(opti.getSpecificName(), dbConnection));
			if (is390()) {
				set390Options(bldOptions);
			}
        } else {
            if (getDetail(DETAIL_LANGUAGE, "SQL").equals("SQL")) {
                languageCode = "SQL";
                newSP.setParameterStyle(null);
                // SQL is NOT FENCED with no parameter style on UNO version 8 and on AS400;
                // elsewhere FENCED with DB2SQL.
                if (Utility.isUNOV8(dbConnection) ||  Utility.isDB400(dbConnection)) {
                    newSP.setParameterStyle(null);
                    newSP.setFenced("NOT FENCED");
                } else {
                    newSP.setFenced("FENCED");
                    newSP.setParameterStyle("DB2SQL");
                }
				newSP.setSpecificName(SQLIdentifier.toCatalogFormat(opti.getSpecificName(), dbConnection));
            	accessType = 3;
                // z/OS SQL also takes the z/OS build options and the version name, in catalog
                // form.
                if (is390()) {
                	set390Options(bldOptions);
                    String versionID = (String) getDetail(SpCreateWizardAssist.DETAIL_OPTION_VERSION_NAME);
                    newSP.setVersion(SQLIdentifier.toCatalogFormat(versionID, dbConnection));
                }
            } else {
                if (getDetail(DETAIL_LANGUAGE, "C").equals("C")) { // language c
                    languageCode = "C";
                }
            }
        }
       
       // The debug detail is copied to the options, and for Java "-g" is added to or removed from
       // the compile options to match it.
       if (bldOptions != null){
    	   boolean debug = (Boolean)getDetail(SpCreateWizardAssist.DETAIL_DEBUG);
    	   bldOptions.setForDebug(debug);
    	   bldOptions.setClasspathCompileJars("");  // default
    	   
    	  if(languageCode.equals("Java")){
	    	   String copts = bldOptions.getCompileOpts();
	    	   copts = Utility.updateFlag(copts, "-g", debug);
	    	   bldOptions.setCompileOpts(copts);
    	  }
       } 	       
       
       newSP.setLanguage(languageCode);
       setSchemaforSP();
       // One result set, none, or one per entry of sqlStmts, per the result set detail.
       if (resultSet() == 1)
           newSP.setMaxResultSets(1);
       else if (resultSet() == 0)
           newSP.setMaxResultSets(0);
       else {
           newSP.setMaxResultSets(sqlStmts.size());
       }
       // Default value, not part of wizard, so reset
       newSP.setFederated(false);
        
	}
	
	/**
     * Sets the title for the Wizard window
     */
	public void setWindowTitle() {
		// Always the same title, taken from the messages bundle.
		windowTitle = RoutinesMessages.NewSPFromProjectCreationWizard_title;
	}

	public String getWindowTitle() {
		return windowTitle;
	}

	public ConnectionInfo getDbConnection() {
		return dbConnection;
	}

	public Vector getSqlStmt() {
		return sqlStmt;
	}

	public Vector getSqlStmts() {
		return sqlStmts;
	}

	public ISpCreateWizard getSpCreateWizard() {
		return myWizard;
	}

	public IConnectionProfile getConnectionProfile() {
		return profile;
	}

	/** The connection profile the procedure is built on, and its connection information. */
	public void setConnectionProfile(IConnectionProfile profile) {
		// setDbConnection derives a profile from the connection; the given profile then replaces
		// it.
		setDbConnection(ConnectionProfileUtility.getConnectionInfo(profile));
		this.profile = profile;
	}

	/** The jar id of a Java procedure (the jar id detail) as an ID of the connection's database. */
	public JarID setJarID(String id) {
		// The raw ID text is stored as the jar detail, and an ID parsed against the current
		// connection is returned.
		putDetail(DETAIL_OPTION_JAR_ID, id);
		return new JarID(id, dbConnection);
	}

	/** The connection the procedure is built on (made again after the wizard reconnected). */
	public void setDbConnection(ConnectionInfo info) {
		// Only connection and profile change; version numbers and os keep the values from
		// construction.
		dbConnection = info;
		profile = info == null ? null : info.getConnectionProfile();
	}
	public int getDb2VersionN() {
		return db2VersionN;
	}

	public int getDb2ReleaseN() {
		return db2ReleaseN;
	}

	/**
	 *  Adds the jcc classpath into Java Classpath
	 *
	 */
	public void addJCCClassPath() {
		IJavaProject javaProject = null;
		IClasspathEntry jccEntry; 
		IPath path;
		ArrayList entriesList = new ArrayList();
		String jccLocation;
		StringTokenizer token;
		String separator;

		try {
			// The driver path exists only on ConnectionInfoImpl connections; a missing or empty
			// path adds nothing.
			jccLocation = dbConnection instanceof ConnectionInfoImpl ? ((ConnectionInfoImpl) dbConnection).getLoadingPath() : null;
			if((jccLocation==null)||(jccLocation.equals("")))
				return;
			separator = System.getProperty("path.separator");
			token = new StringTokenizer(jccLocation,separator);

			// The path is split by the platform's path separator, and each part becomes a library
			// entry.
			while (token.hasMoreTokens()) {
				path = new Path(token.nextToken());
				jccEntry = JavaCore.newLibraryEntry(path, null, null,false);
				entriesList.add(jccEntry);
			}

			javaProject = JavaCore.create(myWizard.getProject());
			IClasspathEntry[] oldClassPaths = javaProject.getRawClasspath();
			int count = oldClassPaths.length;
			// New entries go after all existing entries of the raw classpath of the wizard's
			// project.
			IClasspathEntry[] newClassPaths = new IClasspathEntry[count+entriesList.size()];
			System.arraycopy(oldClassPaths, 0, newClassPaths, 0, count);
			for (int i=0; i<entriesList.size(); i++){
				newClassPaths[count++] = (IClasspathEntry)entriesList.get(i);
			}			
			javaProject.setRawClasspath(newClassPaths, null);
			
			// On success, a listener left from an earlier failed attempt is removed.
			closeResourceListener();

		} catch (JavaModelException jex){
			IJavaModelStatus status = (IJavaModelStatus)jex.getStatus();
			int code = status.getCode();
			//On status code 969 check the Java classpath again
			//when a resource changes in the workspace.
			if (code == 969){
				// Registers the listener once, so repeated failures do not add more listeners.
				if(fileListener == null){
					fileListener = new FileAddedListener(this);
					ResourcesPlugin.getWorkspace().addResourceChangeListener(fileListener, 16);
				}
			}

		}
	}

	public void closeResourceListener(){
		// Safe to call with no listener: nothing happens; the field keeps its value after removal.
		if(fileListener != null ){
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(fileListener);
		}
	}

	/**
	 * The jar id a new Java procedure's jar takes by default, as the options page makes it: "SQL"
	 * and the procedure's name as a file name of the database; kept as the jar id detail.
	 */
	public JarID setDefaultJarID() {
		// Builds the ID from "SQL" and a file-name form of the procedure's name, which needs a
		// connection.
		String id = "SQL" + Utility.fileEquivalent(newSP.getName(), dbConnection.getName()); //$NON-NLS-1$
		putDetail(DETAIL_OPTION_JAR_ID, id);
		return new JarID(id, dbConnection);
	}

	public DB2Jar getNewJar() {
		return newJar;
	}

	public void setNewJar(DB2Jar newJar) {
		this.newJar = newJar;
	}

}
