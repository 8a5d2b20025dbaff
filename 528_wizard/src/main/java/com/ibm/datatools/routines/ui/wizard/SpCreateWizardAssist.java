package com.ibm.datatools.routines.ui.wizard;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployThread;
import com.ibm.datatools.db2.routines.deploy.workspace.DeployStatesWorkspace;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.cg.SPCodeMgr;
import com.ibm.datatools.routines.core.cg.SPCodeMgrFactory;
import com.ibm.datatools.routines.core.cg.SPCodeMgrJDBC;
import com.ibm.datatools.routines.core.cg.SPCodeMgrPSM;
import com.ibm.datatools.routines.core.cg.SPCodeMgrSQLJ;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.JavaSPHelper;
import com.ibm.datatools.routines.core.util.RSColumns;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.util.DbUtil;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageOptions;
import com.ibm.db.models.db2.DB2Database;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import com.ibm.icu.text.DecimalFormat;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.internal.jobs.JobManager;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaModelStatus;
import org.eclipse.jdt.core.IJavaModelStatusConstants;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.models.sql.schema.Schema;

public class SpCreateWizardAssist {
	
	// Details Map keys
	public final static String DETAIL_STATIC = "bStatic"; //$NON-NLS-1$
	public final static String DETAIL_DEBUG = "bDebug"; //$NON-NLS-1$
	public final static String DETAIL_SUBCLASS = "sSubclass"; //$NON-NLS-1$
	public final static String DETAIL_LANGUAGE = "sLanguage"; //$NON-NLS-1$
	public final static String DETAIL_QUERY = "nQuery"; //$NON-NLS-1$
	public final static String DETAIL_RESULT_SET = "nResultSet"; //$NON-NLS-1$
	public final static String DETAIL_OUTPUT_ARGS = "bOutputArgs"; //$NON-NLS-1$
	public final static String DETAIL_THROW_SQLEXCEPTION = "bThrowSQLException"; //$NON-NLS-1$
	public final static String DETAIL_RETURN_SQLSTATE = "bReturnSQLState"; //$NON-NLS-1$
	public final static String DETAIL_RETURN_SQLCODE = "bReturnSQLCode"; //$NON-NLS-1$
	public final static String DETAIL_RETURN_SQLMESSAGE	 = "bReturnSQLMessage"; //$NON-NLS-1$	
	public final static String DETAIL_BUILD	= "bBuild"; //$NON-NLS-1$
	public final static String DETAIL_SQLNATIVE = "bSQLNative"; //$NON-NLS-1$
	public final static String DETAIL_VERBOSE = "bVerbose"; //$NON-NLS-1$
	// Images
	public final static String DETAIL_NAME_IMAGE = "iName"; //$NON-NLS-1$
	public final static String DETAIL_SP_NAME = "sSPName"; //$NON-NLS-1$
	public final static String DETAIL_QUERY_IMAGE = "iQuery"; //$NON-NLS-1$
	public final static String DETAIL_PARAMS_IMAGE = "iParameters"; //$NON-NLS-1$
	public final static String DETAIL_OPTIONS_IMAGE = "iOptions"; //$NON-NLS-1$
	public final static String DETAIL_FINISH_IMAGE = "iFinish"; //$NON-NLS-1$
	public final static String DETAIL_TYPE_IMAGE = "iType"; //$NON-NLS-1$
	public final static String DETAIL_GEARS_IMAGE = "iGears"; //$NON-NLS-1$
	
	// Code fragments
	public final static String DETAIL_HEADER_FGMT = "sHdrFgmt"; //$NON-NLS-1$
	public final static String DETAIL_IMPORT_FGMT = "sImportFgmt"; //$NON-NLS-1$
	public final static String DETAIL_MBRDATA_FGMT = "sMbrDataFgmt"; //$NON-NLS-1$
	public final static String DETAIL_METHOD_FGMT = "sMethodFgmt"; //$NON-NLS-1$
	public final static String DETAIL_VAR_FGMT = "sVarFgmt"; //$NON-NLS-1$
	public final static String DETAIL_EXC_FGMT = "sExcFgmt"; //$NON-NLS-1$
	public final static String DETAIL_PRERET_FGMT = "sPreRetFgmt"; //$NON-NLS-1$
	
	// Options
	public final static String DETAIL_OPTION_SPECIFIC_NAME= "sSpecificName"; //$NON-NLS-1$
	public final static String DETAIL_OPTION_VERSION_NAME= "sVersionName"; //$NON-NLS-1$
	public final static String DETAIL_OPTION_SCHEMA_NAME= "sSchemaName"; //$NON-NLS-1$
	public final static String DETAIL_OPTION_CURRENT_SCHEMA_NAME= "sCurrentSchemaName"; //$NON-NLS-1$
	public final static String DETAIL_OPTION_JAR_ID= "sJarId"; //$NON-NLS-1$
	public final static String DETAIL_OPTION_COLLECTION_ID ="sCollId"; //$NON-NLS-1$
	public final static String DETAIL_OPTION_PACKAGE = "sPackage"; //$NON-NLS-1$
	public final static String DETAIL_OPTION_DB_PACKAGE = "sdbPackage"; //$NON-NLS-1$
	
	public final static String DETAIL_OPTION_SQLJ_LOC= "sLocation";	 //$NON-NLS-1$
	public final static String DETAIL_OPTION_SQLJ_CLASS= "sClassName"; //$NON-NLS-1$
	public final static String DETAIL_OPTION_DBACCESS= "sDBAccess"; //$NON-NLS-1$
	public final static String DETAIL_OPTION_DBACCESS_STATIC= "sDBAccessStatic"; //$NON-NLS-1$
	public final static String DETAIL_OPTION_DBACCESS_DYNAMIC= "sDBAccessDynamic"; //$NON-NLS-1$

	//hidden auxilary options
	public final static String DETAIL_OPTION_CREATEUSING= "sCreateUsing"; //$NON-NLS-1$
	public final static String DETAIL_OPTION_TEMPLATE= "sTemplate"; //$NON-NLS-1$
	public final static String DETAIL_OPTION_WIZARD= "sWizard"; //$NON-NLS-1$
	
	// static initial SQLStatement
	public final static String INITAL_SQL_STATEMENT_UDB = "SELECT PROCSCHEMA, PROCNAME FROM SYSCAT.PROCEDURES"; //$NON-NLS-1$
	public final static String INITAL_SQL_STATEMENT_IBMCLOUDSCAPE = "SELECT ALIAS FROM SYS.SYSALIASES"; //$NON-NLS-1$
	public final static String INITAL_SQL_STATEMENT_OS390 = "SELECT SCHEMA, NAME FROM SYSIBM.SYSROUTINES"; //$NON-NLS-1$
	public final static String INITAL_SQL_STATEMENT_AS400 = "SELECT ROUTINE_SCHEMA, ROUTINE_NAME FROM QSYS2.SYSPROCS"; //$NON-NLS-1$
	
	protected DB2Procedure newSP;
	
	protected DB2Jar newJar;
	
	// one or more SQL statements for one SP (queries())
	protected Vector sqlStmt;
	protected Vector sqlStmts;
	protected Vector sqlStmtString;
	protected Vector sqlStmtsString;
	
	// all user options are stored here
	protected Hashtable details;
	protected int theType; // flag for type of procedure to create: SQL/Java/...
	protected ConnectionInfo dbConnection; // used to get database connection values
	
	protected StringBuffer title = new StringBuffer();
	protected int os = -1; // is 390/uno/400 ?
	protected int routineType = -1;
	protected int accessType = -1; // 0 - JDBC, 1 - SQLJ, 3 - SQL
	protected DB2Source newSPSrc;
	protected SPCodeMgr cm = null; // SP Code Manager
	
	protected int db2VersionN = -1; // Version Number (7/8...)
	protected int db2ReleaseN = -1; // Release Number (1/2...)
	protected DB2Version db2Version;
	
	//flag that is set to true if build using option is chosen
	protected boolean buildUsing = false;
	
	private ISpCreateWizard myWizard; // null when not used within the creation wizard
	
	FileAddedListener fileListener = null;
	IEditorPart editorPart;
	private String windowTitle;
    
    protected IProgressMonitor progressMonitor;

	/**
	 * myWizard may be null, and then the access type is fixed here from the type; with a wizard it
	 * is decided later in getUpdatedObject.
	 */
	public SpCreateWizardAssist(DB2Procedure sp, int type, ISpCreateWizard myWizard, ConnectionInfo conn) {
		this.myWizard = myWizard;
		theType = type;
		newSP = sp;
		dbConnection = conn;
		
		// get the DBversion of current database
		db2Version = DB2Version.getSharedInstance(conn);
		db2VersionN = db2Version.getVersion();
		db2ReleaseN = db2Version.getRelease();
		
		details = new Hashtable (50);
		// default values
		putDetail(DETAIL_STATIC, Boolean.FALSE);
		putDetail(DETAIL_DEBUG, Boolean.FALSE);
		putDetail(DETAIL_VERBOSE, Boolean.FALSE);
		putDetail(DETAIL_SUBCLASS, "SPB"); //$NON-NLS-1$
		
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
	    putDetail(DETAIL_BUILD,Boolean.FALSE);
	    putDetail(DETAIL_SQLNATIVE,Boolean.FALSE);
	    
		// type: 0 - SQL, 1 - Java, 2 - C
		if (theType == 0) {
			putDetail(DETAIL_LANGUAGE,"SQL"); //$NON-NLS-1$
			
			if (myWizard == null) {
				accessType = 3; // SQL
				putDetail(DETAIL_QUERY, new Integer(1));
			}
		} else if (theType == 1) {
			putDetail(DETAIL_LANGUAGE,"Java"); //$NON-NLS-1$
			if (myWizard == null) {
				accessType = 0; // JDBC
				putDetail(DETAIL_QUERY, new Integer(1));
			}
		}
		else if (theType == 2) {
			putDetail(DETAIL_LANGUAGE,"C");
		}

		sqlStmt = new Vector();
		sqlStmts = new Vector();
		String dml=getDefaultStatement();
		sqlStmt.addElement(new SQLStatement(dml));
		sqlStmts.addElement(new SQLStatement(dml));

		// sets operating system type: 1 - zOS, 2 - iSeries, 5 - IBM Cloudscape, 3 - LUW
		if (dbConnection!=null && Utility.isDBZOS(dbConnection)) {
			os = 1;
		} else if (dbConnection!=null && Utility.isDB400(dbConnection)) {
			os = 2;
		}
		else if (dbConnection!=null&&Utility.isIBMCloudscape(dbConnection)) {
			os = 5;
		}
		 else {
			os = 3;
		}
		
		if (newSP != null) {
			if (newSP.getName() == null) {
				// placeholder name, not translated
				newSP.setName("PROCEDURE"); //$NON-NLS-1$
			}
			title.append(newSP.toString());
		}
	}
	
	public void setSP(DB2Procedure sp) {
		newSP = sp;
	}
	
	/**
	 * Null keys and null values are ignored, so a detail can't be cleared by storing null.
	 */
	public void putDetail(Object key, Object val) {
		if (val != null && key != null)
			details.put(key, val);
	}
	
	public Object getDetail(Object key, Object defStr) {
		Object val = details.get(key);
		if (val == null)
			val = defStr;
		return val;
	}
	
	public Object getDetail(Object key) {
		return details.get(key);
	}
	
	/**
	 * Returns an int representing type of operating system (1 - zOS, 2 - iSeries, 3 - LUW, 5 - IBM Cloudscape).
	 * @return
	 */
	public int getOS() {
		return os;
	}
	
	/**
	 * 1/true if database operating system is zOS, all other are false.
	 * @return
	 */
	public boolean is390() {
		if (os == 1)
			return true;
		else
			return false;
	}
	
	/**
	 * 1/true if database operating system is LUW, false otherwise.
	 * @return
	 */
	public boolean isUNO() {
		if (os == 3)
			return true;
		else
			return false;
	}
	
	/**
	 * 1/True if database operating system is iSeries DB2, false otherwise.
	 * @return
	 */
	public boolean isAS400() {
		if (os == 2)
			return true;
		else
			return false;
	}
	
	
	public boolean isIBMCloudscape() {
		// Checks the database definition rather than os, and needs a non-null connection.
		if (DB2Version.isDBCloudscape(dbConnection.getDatabaseDefinition())) {
			return true;
		}
		else
		return false;
	}
	
	/**
	 * Returns true if language is Java.
	 * @return
	 */
	public boolean isJava() {
		// Compared by reference, so this holds only when the stored language is the same literal
		// "Java" that the constructor or a caller put in; an equal string built at runtime reads
		// as not Java.
		if (getDetail(DETAIL_LANGUAGE,"XXX") == "Java") {
			return true;
		} else
			return false;	
	}
	
	/**
	 * Returns the specific names (in Vector of Strings) of the other routines in the schema of the new SP
	 * @return Vector of all specific names in use
	 */
	public Vector getSpecificNames() {
		Vector names = new Vector();
		Schema schema = newSP.getSchema();
		if (schema != null) {
			for (Iterator i = schema.getRoutines().iterator(); i.hasNext();) {
				DB2Routine sp = (DB2Routine)i.next();
				// Routines are matched by name only, so an overload with the same name is also
				// skipped.
				if (!sp.getName().equals(newSP.getName()))	{		// skip the procedure itself
					String spefName = sp.getSpecificName();
					if (spefName!=null) {
						names.addElement(spefName);
					}
				}
			}	
			return names;
		}
		
		return names;
	}
	
	/**
	 * Returns true if the SP is to be built, not just saved and put in editor
	 */
	public boolean isBuild() {
		// Throws NullPointerException if DETAIL_BUILD was removed, but the constructor always
		// stores it as FALSE.
		return !(((Boolean)getDetail(DETAIL_BUILD)).booleanValue()==false);
	}
	
	/**
	 * Returns true if the SP is a native SQL SP on 390
	 * @return
	 */
	public boolean isNativeSQL() {
		return ((Boolean)getDetail(DETAIL_SQLNATIVE)).booleanValue();
	}
	/**
	 * Returns true is access type is static.
	 * @return
	 */
	public boolean isStatic() {
		return (((Boolean)getDetail(DETAIL_STATIC)).booleanValue() == true);		
	}
	
	/**
	 * Returns true if the bind/compile info is to be built for debug
	 * @return
	 */
	public boolean isBuildForDebug() {
		return (((Boolean)getDetail(DETAIL_DEBUG)).booleanValue() == true);		
	}
	
	/**
	 * Returns true if the SP is to be built using the build utility (Java on zOS)
	 * @return
	 */
	public boolean isBuildUsing() {
		// Only recomputed for Java on zOS; elsewhere the last stored value, initially false, is
		// returned. A missing advanced option counts as true.
		if( this.isJava() && Utility.isDBZOS(dbConnection)){
			Boolean bool=(Boolean) getSpCreateWizard().getOptionsPage().getAdvOption("ADVOPTS_DSNTJSPP"); //$NON-NLS-1$
			this.buildUsing=(bool==null)||bool.booleanValue();
		}
		return buildUsing;		
	}
	
	/**
	 * Return number of SQL statements in each SP: 1, 0, >1.
	 * @return
	 */
	public int queries() {
		return ((Integer)getDetail(DETAIL_QUERY)).intValue();
	}

	/**
	 * Return number of expected result sets from each SP: 1, 0, >1.
	 * @return
	 */
	public int resultSet() {
		return ((Integer)getDetail(DETAIL_RESULT_SET)).intValue();
	}
	
	/**
	 * Return boolean if SP can modify the output arguments passed to it.
	 * @return
	 */
	public boolean outArguments() {
		return ((Boolean)getDetail(DETAIL_OUTPUT_ARGS)).booleanValue();
	}
	
	/**
	 * Return boolean if SP can throws SQLEXCEPTION.
	 * @return
	 */
	public boolean throwsSQLEXCEPTION() {
		return ((Boolean)getDetail(DETAIL_THROW_SQLEXCEPTION)).booleanValue();
	}	

	/**
	 * Return boolean if SP can returnSQLState.
	 * @return
	 */
	public boolean returnSQLState() {
		return ((Boolean)getDetail(DETAIL_RETURN_SQLSTATE)).booleanValue();
	}	
	
	/**
	 * Return boolean if SP can returnSQLCode.
	 * @return
	 */
	public boolean returnSQLCode() {
		return ((Boolean)getDetail(DETAIL_RETURN_SQLCODE)).booleanValue();
	}	
	
	/**
	 * Return boolean if SP can returnSQLMessage.
	 * @return
	 */
	public boolean returnSQLMessage() {
		return ((Boolean)getDetail(DETAIL_RETURN_SQLMESSAGE)).booleanValue();
	}	
	
	/**
	 * Return current default Java packagename
	 * @return Default Java packagename
	 */
	public static String getDefaultJavaPackage() {
		// Builds "PKG" plus a time stamp, for example PKG250314093012450 at 09:30:12.45 on the
		// 14th of the fourth month; MONTH is zero based, so the fourth month prints 03.
		DecimalFormat df = new DecimalFormat("00");  //$NON-NLS-1$
		Calendar c = GregorianCalendar.getInstance();
		StringBuffer package2 = new StringBuffer();
		package2.append("PKG"); //$NON-NLS-1$
		package2.append(c.get(Calendar.YEAR) % 100);
		package2.append(df.format(c.get(Calendar.MONTH)));
		package2.append(df.format(c.get(Calendar.DAY_OF_MONTH)));
		// HOUR is the 12-hour field, so morning and evening times can give the same name.
		package2.append(df.format(c.get(Calendar.HOUR)));
		package2.append(df.format(c.get(Calendar.MINUTE)));
		package2.append(df.format(c.get(Calendar.SECOND)));
		// Hundredths of a second, with a literal 0 appended, keeping the millisecond part three
		// digits long.
		package2.append(df.format(c.get(Calendar.MILLISECOND) / 10));
		package2.append("0"); //$NON-NLS-1$

		return package2.toString();
	}

	/**
	 * Set the number of statements in the vector. Only create more statements if
	 * increasing; if decreasing in size, the vector is truncated.
	 */
	public void setNumberOfStatements(int queries) {
		int oldStatements = sqlStmts.size();	
		if (oldStatements > queries) {	// truncate? simply truncate vector
			// Shrinking drops the trailing statements and keeps the earliest ones with their DML.
			sqlStmts.setSize(queries);
		}else if (oldStatements < queries) {	// extend? create a new vector element
			String newdml = ""; //$NON-NLS-1$
			if (is390()) {
				newdml = INITAL_SQL_STATEMENT_OS390;
			}
			else if (isAS400()) {
				newdml=INITAL_SQL_STATEMENT_AS400;
			}
			else if (Utility.isIBMCloudscape(dbConnection)) {
				newdml = INITAL_SQL_STATEMENT_IBMCLOUDSCAPE;
			}
			else {
				newdml = INITAL_SQL_STATEMENT_UDB;
			}
			// Example: size 1 and queries 3 adds two default statements for the current platform.
			while (oldStatements < queries) {	// create a new (default) statement
				sqlStmts.addElement(new SQLStatement(newdml));
				oldStatements++;
			}
		}
	}
	
	public String getDefaultStatement(){ 
		String newdml = ""; //$NON-NLS-1$
		
		// Note: UDB is the default
		if (Utility.isDBZOS(dbConnection)) {
			newdml = INITAL_SQL_STATEMENT_OS390;
		}
		else if (Utility.isDB400(dbConnection)) {
			newdml=INITAL_SQL_STATEMENT_AS400;
		}
		else if (Utility.isIBMCloudscape(dbConnection)) {
			newdml = INITAL_SQL_STATEMENT_IBMCLOUDSCAPE;
		}
		else {
			newdml = INITAL_SQL_STATEMENT_UDB;
		}
		return newdml;
	}
	
	/**
	 * Reset page, by clearing any old SQL statements and creating a new one.
	 * @param queries
	 */
	public void clearStatements(int queries) {
		
		// Cleared to size 0 and refilled so each vector still has a first element afterwards;
		// firstElement() callers depend on that.
		sqlStmt.setSize(0);	// empty out old elements
		sqlStmts.setSize(0);
		
		// always add a blank statement to these vectors
		sqlStmt.addElement(new SQLStatement("")); //$NON-NLS-1$
		sqlStmts.addElement(new SQLStatement("")); //$NON-NLS-1$
		
		// The blank entry counts toward the total; setNumberOfStatements adds default statements
		// only up to the requested count.
		setNumberOfStatements(queries);
	}

	/**
	 * Set the current SQL statement and, if it is valid, collect its parameters.
	 */
	public void checkDml(String dml, int id) {
		SQLStatement statement=null;
		
		// If the parameters page is not available yet, only set the statements
		if (this.getSpCreateWizard().getParametersPage() == null) {
			SQLStatement sstmt1 = (SQLStatement)sqlStmt.firstElement();
			sstmt1.setDML(dml);
			SQLStatement sstmts1 = (SQLStatement)sqlStmts.firstElement();
			sstmts1.setDML(dml);
		}
		// otherwise, validate the existing statement and record the parameters in it
		else {
			// Query count 0 or 1 uses the single statement in sqlStmt and 2 uses the entry at id
			// in sqlStmts; any other count leaves statement null and the setDML call throws.
			if (queries() == 0 || queries() == 1) {
				statement = (SQLStatement) sqlStmt.firstElement();
			}
			else if (queries() == 2) {
				statement = (SQLStatement)sqlStmts.elementAt(id);
			}
	
			boolean goodsql = statement.setDML(dml);
			if (goodsql) {	// update info if sql is good
				if (this.queries() == 1) {
					statement.getVars();
					statement.getModes();
					statement.getTypes();	
				}
				else if (this.queries() == 2){
					// The merged variable lists are local and dropped; the call is made for its
					// effect on each statement.
					Vector svars = new Vector(), modes=new Vector(), types=new Vector();
					for (Enumeration e = sqlStmts.elements(); e.hasMoreElements();) {
						 SQLStatement sstmt = (SQLStatement)e.nextElement();
						 sstmt.uniqueVars(svars, modes, types);
					} 
						
				}
			}
		}
	}

	/**
	 * In the case of queries = 0 or 1, return the DML of the single statement.
	 * @return
	 */
	public String getNewDML() {
		return ((SQLStatement)sqlStmt.firstElement()).getDML();
	}

	/**
	 * Return the Vector of SQLStatements for the current number of queries.
	 * @return
	 */
	public Vector getNewDMLs() {
		if (queries() == 0 || queries() == 1)
			return sqlStmt;
		else
			return sqlStmts;
	}
	
	/**
	 * Returns the new SP instance
	 * @return
	 */
	public DB2Procedure getNewSP() {
		return newSP;
	}

	/**
	 * Initialize the code manager.
	 */
	public void initCodeMgr() {
		// The model is refreshed first so the code manager is built from the current wizard
		// choices and the accessType they set.
		if (myWizard != null) {// Update the EMF object before creating source from it
			getUpdatedObject();	
		}
		// accessType has to be final before this call; setCodeFragments casts cm to the class that
		// matches it.
		cm = SPCodeMgrFactory.getSPCodeMgr(accessType);
		setCodeFragments();
		// With zero queries sqlStmt is emptied, which makes any later getNewDML() or
		// firstElement() call throw; done() then asks for no result set columns.
		if (queries() == 0) {
			sqlStmt.clear();
		}
			
		cm.setCreateWizard(true);
		cm.setNativeSQL(isNativeSQL());
		cm.setDebug(isBuildForDebug());
		if (queries() == 0 || queries() == 1)
			cm.init(dbConnection, newSP, sqlStmt, throwsSQLEXCEPTION());
		else if (queries() == 2)
			cm.init(dbConnection, newSP, sqlStmts, throwsSQLEXCEPTION());
	}

	/**
	 * Return the DDL used to create the SP.
	 */
	public String getDDL() {
		if (myWizard != null) {	// Update the EMF object before creating source from it
			getUpdatedObject();
		}
		// Lazy init skips code fragments and init(), so only DDL generation is expected from a
		// manager made here.
		if (cm == null) {	// Lazy init, if not yet initialized
			cm = SPCodeMgrFactory.getSPCodeMgr(accessType);
			cm.setCreateWizard(true);
			cm.setNativeSQL(isNativeSQL());
			cm.setDebug(isBuildForDebug());
		}
		
		return cm.showCreateDDL(dbConnection, newSP);
	}
	
	
	/**
	 * sets the Schema of Routine
	 * @return
	 */
	public void setSchemaforSP(){
		 DB2Schema schema = null; 
		 if (myWizard!=null) {
			SpCreatePageOptions options = (getSpCreateWizard().getOptionsPage());			
			String schemaName = ((String)options.getSchemaName());
			boolean isImplicit = options.isImplicit();
			if(schemaName != null && !isImplicit){
			    schema = ModelFactory.getInstance().createSchema(newSP, schemaName);
				newSP.setSchema(schema);						
			   newSP.setImplicitSchema(isImplicit);
			}
			else{
		        newSP.setImplicitSchema(true);
			}
	}
	}
	
	/**
	 * Add the code fragments from each page of the Create wizard.
	 */
	public void setCodeFragments() {
		String fragment = "";
		
		fragment = (String)getDetail(DETAIL_HEADER_FGMT);
		cm.setHeaderFragment(fragment);
		// accessType: 3 - SQL, 0 - JDBC, 1 - SQLJ
		if (accessType == 3) {
			((SPCodeMgrPSM)cm).setVarDeclarationFragment((String)getDetail(DETAIL_VAR_FGMT));
			((SPCodeMgrPSM)cm).setExceptionFragment((String)getDetail(DETAIL_EXC_FGMT));
			((SPCodeMgrPSM)cm).setPreReturnFragment((String)getDetail(DETAIL_PRERET_FGMT));		
		}
		else if (accessType == 0) {
			((SPCodeMgrJDBC)cm).setImportFragment((String)getDetail(DETAIL_IMPORT_FGMT));
			((SPCodeMgrJDBC)cm).setMethodFragment((String)getDetail(DETAIL_METHOD_FGMT));	
			((SPCodeMgrJDBC)cm).setMbrDataFragment((String)getDetail(DETAIL_MBRDATA_FGMT));
		}
		else if (accessType == 1) {
			((SPCodeMgrSQLJ)cm).setImportFragment((String)getDetail(DETAIL_IMPORT_FGMT));
			((SPCodeMgrSQLJ)cm).setMethodFragment((String)getDetail(DETAIL_METHOD_FGMT));	
			((SPCodeMgrSQLJ)cm).setMbrDataFragment((String)getDetail(DETAIL_MBRDATA_FGMT));
		}
	}
	
	/**
	 * Create (but do not build) the SP files in wizard.
	 */
	public boolean done() {
		if (theType == 1) { // Java
			// Compared by reference to Boolean.TRUE; a true Boolean built some other way selects
			// JDBC.
			if (getDetail(DETAIL_STATIC) == Boolean.TRUE) {
				//	different accessType for STATIC JAVA
		    	accessType = 1; // SQLJ
		    
			    // make sure database connection reestablished before code is generated. 
			    if(!Utility.isInConnectedState(dbConnection))
			         Utility.reestablishConnection(ProjectHelper.getProject(newSP), false, true);
			} else
		    	accessType = 0; // JDBC
		}  
		initCodeMgr();
		
		Vector columns = new Vector();
		if (queries() == 2) {
		    for (Enumeration e = sqlStmts.elements(); e.hasMoreElements();) {
				SQLStatement psod = (SQLStatement)e.nextElement();
				if (accessType == 1) {
					RSColumns c = null;
					if (myWizard != null)
						c= new RSColumns(psod.getDML());
					else 
						c= new RSColumns(getDefaultStatement());
					columns.add(c.getRSColumns(dbConnection,newSP));
				}
				
			} 
		    if(!Utility.isInConnectedState(dbConnection))
		         Utility.reestablishConnection(ProjectHelper.getProject(newSP), false, true);
		    cm.generateSource(columns);
		}
		
		else {
			if (accessType == 1 && queries() != 0) {
				RSColumns c = null;
				if (myWizard != null)
					c= new RSColumns(getNewDML());
				else 
					c= new RSColumns(getDefaultStatement());
				columns.add(c.getRSColumns(dbConnection,newSP));
			}
		    cm.generateSource(columns);
		}
		// Source is generated and stored only in the model; saving and building happen elsewhere.
		cm.storeSPSourceInModel();
		return true;		
	}

	/**
	 * Save the SP and open it in the routine editor.
	 */
	public void generateSPFile(DB2Procedure newsp, boolean startBuild) {
		ProjectHelper.getProject(newsp);

		ISchedulingRule rule=null;
		// The build rule keeps builds off the workspace while the procedure is written.
		rule = ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();
		try {
			JobManager.getInstance().beginRule(rule, null);
		
			RoutinePersistence.save(newsp);
		
		} catch (Exception exception) {
			RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, exception.getMessage(), exception);
			return;
		} finally {
			// The rule is released even if saving fails; a failed save is logged and the
			// editor is not opened.
			JobManager.getInstance().endRule(rule);
		}
		
		IWorkbench workBench = PlatformUI.getWorkbench();
		if (workBench != null) {
			IWorkbenchWindow window = workBench.getActiveWorkbenchWindow();
			if (window != null) {
				
				openEditor(newsp);
		    	
				if (startBuild) {
					IViewPart activePart = window.getPartService().getActivePart() instanceof IViewPart
							? (IViewPart) window.getPartService().getActivePart() : null;
				}
			}
		}
	}

	/**
     * Open an EditorPart on the Routine asynchronously.
     */
	public void openEditor(DB2Procedure sp) {
		IWorkbenchWindow window = PlatformUI.getWorkbench()		
				.getActiveWorkbenchWindow();
		Display disp=window.getActivePage().getWorkbenchWindow().getShell().getDisplay();
		if (disp != null) {
			// Opened asynchronously on the UI thread, and editorPart is set only once the runnable
			// has run.
			disp.asyncExec( new Runnable() {
				public void run() {
					try {
						Resource resource=sp.eResource();
				        if (resource!=null) {
				        	IFile file = EMFUtilities.getIFile(resource);
				        	IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				        	IWorkbenchPage page = window.getActivePage();
				        	editorPart =
				    		page.openEditor( new FileEditorInput( (IFile) file ), "com.ibm.datatools.routines.editors.MultiPageRoutineEditor" ); //$NON-NLS-1$
				        }
			    	}
		    	
				catch (Exception e) {
					  RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				}
				}
		    } 
		  );
		}
	}

	/**
	 * Build and deploy the new SP if the build option was chosen in the wizard.
	 */
	public void doBuild() {
		if(myWizard != null){
			String sqljLocation = null, sqljClassName = null;
			if (isJava()) {	// full SQLJ name
				sqljLocation = (String)getDetail(DETAIL_OPTION_SQLJ_LOC);
				sqljClassName = (String)getDetail(DETAIL_OPTION_SQLJ_CLASS);
			}
		
			if (isBuild()) {
				
				IProject project = ProjectHelper.getProject(newSP);
				String curSchema = (String)getDetail(DETAIL_OPTION_CURRENT_SCHEMA_NAME);
	        	// The current schema comes from the wizard detail, then the project, then the user
	        	// name converted to an authorization id.
	        	if(curSchema==null || curSchema.equals(""))   //$NON-NLS-1$
	        		curSchema = ProjectHelper.getCurrentSchema(project);
	        	if(curSchema==null || curSchema.equals(""))   //$NON-NLS-1$
	        		curSchema = SQLIdentifier.convertAuthID(dbConnection.getUserName(),dbConnection);
	    		
				DeployStates dStates = new DeployStatesWorkspace(false);
				String SQLJPath = RoutinePreferences.getPreferenceStore()
						.getString("BUILD_GEN_SQLJ_CLASS"); //$NON-NLS-1$
				String SQLJLocation = RoutinePreferences.getPreferenceStore()
						.getString("BUILD_GEN_SQLJ_PATH"); //$NON-NLS-1$

				if (isJava()) {
					if (sqljClassName != null) {
						dStates.setSqljTranslatorClassname(sqljClassName);
					} else {
						dStates.setSqljTranslatorClassname(SQLJPath);
					}
					if (sqljLocation != null) {
						dStates.setSqljTranslatorPath(sqljLocation);
					} else {
						dStates.setSqljTranslatorPath(SQLJLocation);
					}
				}

				// Now get the remaining preferences:
				dStates.setWorkingDir(RoutinesPlugin.getWorkingDir());

				dStates.setAlwaysBuild(true);
				dStates.setFullDeploy(true);
				// Duplicate handling code for deploy; its meaning is defined by DeployStates.
				dStates.setDuplicateHandlingCode(22);

				// Get appropriate JDK home: use the project value, or the preference if none is available
				String jdkPath = "";
				if (project != null) {
					jdkPath = RoutineProjectHelper.getJdkHome(project);
				}
		        if (jdkPath==null || jdkPath.trim().equals("")) {
		        	dStates.setJdkLocation(
		        			RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_JAVA_HOME")); //$NON-NLS-1$
		        } else {
		        	dStates.setJdkLocation(jdkPath);
		        }
				
				dStates.setTargetDatabase((DB2Database)dbConnection.getSharedDatabase());
				dStates.setCurrentSchema(curSchema);
	
				dStates.setKeepFilesAfterBuildFailure(RoutinePreferences.getPreferenceStore().getBoolean("PROCESS_KEEP_FILES_AFTER_BUILD_FAILURE")); //$NON-NLS-1$
	
				ArrayList routines2 = new ArrayList();
				ArrayList dependencies = new ArrayList();
				ArrayList methodsInvoke = new ArrayList();
				
				// For an implicit schema a copy is deployed under the current schema, and the
				// original is passed as a dependency.
				if (newSP.isImplicitSchema()) {
					// Need to resolve implicit schema to be the currentschema here
					DB2Procedure newSp2 = (DB2Procedure)ModelUtil.getCopy(newSP);
					  newSp2.setSchema((Schema) ModelFactory.getInstance().createSchema(dbConnection, 
		                        					        SQLIdentifier.toCatalogFormat(dStates.getCurrentSchema(),dbConnection)));
					  routines2.add(newSp2);
					  dependencies.add(newSP);
				    
				} else {
				    DB2Procedure newSp2 = (DB2Procedure)ModelUtil.getCopy(newSP);
				    methodsInvoke.add(newSP);
				    // An explicit schema is rebuilt against the connection by name; the original
				    // goes to methodsInvoke.
				    newSp2.setSchema((Schema) ModelFactory.getInstance().createSchema(dbConnection, newSP.getSchema().getName()));
					  routines2.add(newSp2);
				}
				
				DeployThread deployThread = new DeployThread (dStates, routines2, dependencies, methodsInvoke, 
						ProjectHelper.getProject(newSP).getName(), true, true, true);
				deployThread.start();
			}
			
		}
	}
		
	/**
	 * Check to determine whether the new SP is unique (the parameters determine this)
	 */
	public boolean isSPUnique(DB2Procedure newSP, String proj2) {
		if (ModelUtil.isUniqueInProject(newSP, proj2))
			return true;
		else {
			// Message text is schema.name, plus :version when present, all in SQL format.
			ReuseStringBuffer procName2 = ReuseStringBuffer.getBuffer(128);
			if (!newSP.isImplicitSchema() && newSP.getSchema() != null)
				procName2.append(SQLIdentifier.toSQLFormat(newSP.getSchema().getName(),
						dbConnection)).append('.');
			procName2.append(SQLIdentifier.toSQLFormat(newSP.getName(),
					dbConnection));
			if (newSP.getVersion() != null
					&& newSP.getVersion().length() > 0)
				procName2.append(':').append(newSP.getVersion());
			Object[] objs = {ReuseStringBuffer.toString(procName2)};
			if (is390())
				showErrorMsg(NLS.bind(RoutinesMessages.MSG_ERROR_106,objs),
						NLS.bind(RoutinesMessages.DCEDITOR_WARNING, objs),
						SWT.ICON_WARNING);
			else {
				// Non-zOS messages cite the name and the parameter count, since procedures are
				// told apart by parameter count.
				Object[] objs2 = {newSP.getName(), new Integer(newSP.getParameters().size())};
				showErrorMsg(NLS.bind(RoutinesMessages.MSG_ERROR_105,objs2), 
				        NLS.bind(RoutinesMessages.DCEDITOR_WARNING, objs),
				        SWT.ICON_WARNING);
			}
		return false;
	}
		
	}

	/**
	 * Message dialogs for errors.
	 * @param msg
	 * @param type
	 * @param icon
	 */
	public void showErrorMsg(String msg, String type, int icon) {
		// Only these standard icon styles show a dialog; any other value shows nothing.
		if (icon == SWT.ICON_ERROR || icon == SWT.ICON_INFORMATION
				|| icon == SWT.ICON_WARNING || icon == SWT.ICON_QUESTION || icon == SWT.ICON_ERROR) {
			IWorkbenchWindow workBenchWindow = RoutinesPlugin.getDefault()
					.getWorkbench().getActiveWorkbenchWindow();
			Shell myshell = workBenchWindow.getShell();
			MessageBox dialog = new MessageBox(myshell, icon);
			dialog.setText(type);
			dialog.setMessage(msg);
			dialog.open();
		}
	}
	
	/**
	 * Having set the DETAILS hashtable, put the values in the EMF DB2Routine Model.
	 * Do not bring up any dialogs here or any error handling; that is handled by the wizard if some input is invalid.
	 */
	private void set390Options(DB2ExtendedOptions opt) {
		SpCreatePageOptions options = (getSpCreateWizard().getOptionsPage());

		opt.setPreCompileOpts((String)options.getAdvOption("ADVOPTS_PRECOMPILE")); //$NON-NLS-1$
	
		// Cast assumes the extended options on zOS are the zSeries kind; this method is only
		// called when is390() holds.
		ZSeriesRoutineExtOptions x = (ZSeriesRoutineExtOptions)opt;

	    // set the COLID string
		x.setColid((String)getDetail(DETAIL_OPTION_COLLECTION_ID));
		
		String s = ((String)options.getAdvOption("ADVOPTS_BUILDER")); //$NON-NLS-1$
		// Part 0 is the qualifier and part 1 the name; a missing part becomes an empty string so
		// no null reaches the model.
		String qual = Utility.getIdentifierPart(s, 0);
		String id = Utility.getIdentifierPart(s, 1);
		if (qual==null) qual="";
		if (id==null) id="";
		x.setBuildSchema(qual);
		x.setBuildName(id);
		
				
		if (isJava() && is390() ) {
			if (!(isBuildUsing())){
				x.setBuildSchema("");
				x.setBuildName("");
	    	    x.setWlm((String)options.getAdvOption("ADVOPTS_WLMENVJU")); //$NON-NLS-1$
				x.setCompileOpts((String)options.getAdvOption("ADVOPTS_COMPENVJU")); //$NON-NLS-1$
				// From version 9 on, debug is inferred from -g appearing anywhere in the compile
				// options, which also matches longer flags that contain -g.
				if (db2Version.isAtLeast(9)){
					if (x.getCompileOpts().indexOf("-g")>-1){
						x.setForDebug(true);
					}
					else x.setForDebug(false);
				}
				
			   	// An empty collection id selects PACKAGE(NULLID); any other value is used as the
			   	// package collection.
			   	if("".equals((String)getDetail(DETAIL_OPTION_COLLECTION_ID))) 
	    	    x.setBindOpts("PACKAGE(NULLID)"+" "+(String)options.getAdvOption("ADVOPTS_BINDENVJU")); //$NON-NLS-1$
				else x.setBindOpts("PACKAGE("+(String)getDetail(DETAIL_OPTION_COLLECTION_ID)+") "+(String)options.getAdvOption("ADVOPTS_BINDENVJU")); //$NON-NLS-1$
			}
			else {
				x.setWlm((String)options.getAdvOption("ADVOPTS_WLMENVJ")); //$NON-NLS-1$
				x.setCompileOpts((String)options.getAdvOption("ADVOPTS_COMPENVJ")); //$NON-NLS-1$
				if (db2Version.isAtLeast(9)){
					if (x.getCompileOpts().indexOf("-g")>-1){
						x.setForDebug(true);
					}
					else x.setForDebug(false);
				}
			   	if("".equals((String)getDetail(DETAIL_OPTION_COLLECTION_ID))) 
	    	    x.setBindOpts("PACKAGE(NULLID)"+" "+(String)options.getAdvOption("ADVOPTS_BINDENVJ")); //$NON-NLS-1$
				else x.setBindOpts("PACKAGE("+(String)getDetail(DETAIL_OPTION_COLLECTION_ID)+") "+(String)options.getAdvOption("ADVOPTS_BINDENVJ")); //$NON-NLS-1$
			}
			// Java on zOS has no prelink or link options; those are set only in the non-Java
			// branch below.
			x.setAsuTimeLimit((Integer)options.getAdvOption("ADVOPTS_ASUTIMELIMIT")); //$NON-NLS-1$
		}
		else {
			// Native SQL procedures have no WLM environment unless built for debug, and FENCED is
			// cleared on them.
			if(!isNativeSQL()){
				x.setWlm((String)options.getAdvOption("ADVOPTS_WLMENVJ")); //$NON-NLS-1$
				x.setAsuTimeLimit((Integer)options.getAdvOption("ADVOPTS_ASUTIMELIMIT")); //$NON-NLS-1$
			}
			else{
				if (this.isBuildForDebug()) {
					x.setWlm((String)options.getAdvOption("ADVOPTS_WLMENVJ")); //$NON-NLS-1$
				} else {
					x.setWlm(null);
				}
				// Assigned inside the option setter, so set390Options also changes the procedure
				// itself, not only opt.
				newSP.setFenced(null);
			}
			if(!isNativeSQL()){
				if (x.isForDebug()) { // enable TEST OPTS
					x.setCompileOpts((String)options.getAdvOption("ADVOPTS_COMPILETEST")); //$NON-NLS-1$
					x.setRunTimeOpts((String)options.getAdvOption("ADVOPTS_RUNTIMETEST")); //$NON-NLS-1$
				} else {	// No debug option?  Enable REGULAR OPTS...
					x.setCompileOpts((String)options.getAdvOption("ADVOPTS_COMPENVJ")); //$NON-NLS-1$
					x.setRunTimeOpts((String)options.getAdvOption("ADVOPTS_RUNTIME")); //$NON-NLS-1$
				}
			}
			if(!isNativeSQL()){
				if("".equals((String)getDetail(DETAIL_OPTION_COLLECTION_ID))) 
	    	    x.setBindOpts("PACKAGE(NULLID)"+" "+(String)options.getAdvOption("ADVOPTS_BINDENVJ")); //$NON-NLS-1$
				else x.setBindOpts("PACKAGE("+(String)getDetail(DETAIL_OPTION_COLLECTION_ID)+") "+(String)options.getAdvOption("ADVOPTS_BINDENVJ")); //$NON-NLS-1$
			}
			// native SQL
			else {
				// no build schema or build name for native SQL SP
				x.setBuildSchema("");
				x.setBuildName("");
				x.setBindOpts((String)options.getAdvOption("ADVOPTS_BINDENVJ")); //$NON-NLS-1$
			}
			
			// The key is "ADVOPTS_ADVOPTS_PRELINK", with the prefix twice, and must match the key
			// the options page stores under.
			x.setPrelinkOpts((String)options.getAdvOption("ADVOPTS_ADVOPTS_PRELINK")); //$NON-NLS-1$
			x.setLinkOpts((String)options.getAdvOption("ADVOPTS_LINK")); //$NON-NLS-1$
	    }
		
		// common options
		x.setStayResident( (Boolean)options.getAdvOption("ADVOPTS_STAYRESIDENT")); //$NON-NLS-1$
		x.setExternalSecurity( (Integer)options.getAdvOption("ADVOPTS_EXTERNALSECURITY")); //$NON-NLS-1$
		x.setBuildOwner((String)options.getAdvOption("ADVOPTS_BUILDOWNER")); //$NON-NLS-1$
		// Verbose is set only for Java on zOS V7 and above; otherwise the existing value is kept.
		if (isJava() && Utility.isDBZOSV7AndAbove(dbConnection)) {
			x.setVerbose((Boolean)getDetail(DETAIL_VERBOSE));
		}
	}

	
	/**
	 * Having set the DETAILS hashtable, create the source object in the EMF DB2Routine Model.
	 * Do not bring up any dialogs here; that is handled by the wizard if some input is invalid.
	 */
	public void setSourceFile() {
		SpCreatePageOptions options = null;
		String javaClass = Utility.sqlToJava(newSP.getName(),true);
		
		ModelFactory factory = ModelFactory.getInstance();

	    // Reuses an existing source object so a second call keeps one source.
	    if (newSP.getSource()==null) {
	        newSPSrc = factory.createSource(newSP);
	    } else {
	        newSPSrc = (DB2Source)newSP.getSource();
	    }
		
		
		if (isJava())
			options = (getSpCreateWizard().getOptionsPage());
		StringBuffer fileName = new StringBuffer();
		fileName.append(Utility.getSourceCodePath(newSP))
					.append(File.separator);
		if (((String)getDetail(DETAIL_LANGUAGE,"Java")).equals("Java")) { //$NON-NLS-1$ //$NON-NLS-2$
			// options is set only when isJava() is true, so this branch relies on DETAIL_LANGUAGE
			// being the literal "Java"; an equal but distinct string would reach here with options
			// still null.
			if (options.getPackage()!=null && options.getPackage().length()>0) {
				Vector pv = Utility.getTokens(options.getPackage().trim(), "."); //$NON-NLS-1$
				for (int i=0; i<pv.size(); i++) {
					fileName.append((String)pv.elementAt(i))
							.append(File.separator);
				}	
			}
			fileName.append(javaClass);
			if (getDetail(DETAIL_STATIC)==Boolean.TRUE) {
				fileName.append(".sqlj"); //$NON-NLS-1$
			} else {
				fileName.append(".java"); //$NON-NLS-1$
			}
		} else if (((String)getDetail(DETAIL_LANGUAGE,"SQL")).equals("SQL")) { //$NON-NLS-1$ //$NON-NLS-2$
			try {
				// A failure to get a unique name is logged, leaving only the directory path as
				// the file name.
				fileName.append(Utility.getUniqueFileName(Utility.getSourceCodePath(newSP), newSP.getName(),"sql")); //$NON-NLS-1$
			} catch (Exception e) {
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			}
		}
		newSPSrc.setFileName(fileName.toString());		
	}	
	
	/**
	 * Fills in the EMF object with the options requested in the wizard.
	 */
	protected void getUpdatedObject(){
		
		ModelFactory factory = ModelFactory.getInstance();
				
		DB2ExtendedOptions opt = null;

	    if (newSP.getSource()==null) {
	        newSPSrc = factory.createSource(newSP);
	    } else {
	        newSPSrc = (DB2Source)newSP.getSource();
	    }
	    
		// opt is always null at this point; it stays null when the procedure has no extended
		// options, and the SQLJ branches below then skip setting precompile options.
		if (opt==null) {
			if (newSP.getExtendedOptions().iterator().hasNext()) {
				// Only the first extended option is used; any others are left untouched.
				opt = (DB2ExtendedOptions)newSP.getExtendedOptions().iterator().next();	// assumes there is just one
			}
		}
		
		SpCreatePageOptions options = (getSpCreateWizard().getOptionsPage());	
		String language = ""; //$NON-NLS-1$
		
		// The default "Java" means a missing language detail is treated as Java here, while
		// isJava() treats a missing one as not Java.
		if (((String)getDetail(DETAIL_LANGUAGE,"Java")).equals("Java")) { //$NON-NLS-1$ //$NON-NLS-2$
		    language = "Java"; //$NON-NLS-1$
			String javaClass = Utility.sqlToJava(newSP.getName(), true);
			String javaMethod = Utility.sqlToJava(newSP.getName(), false);
			
			if (getDetail(DETAIL_STATIC)==Boolean.TRUE) {
				accessType = 1; // SQLJ
				
				// isBuildUsing() dereferences the wizard and its options page, so this path needs
				// a non-null wizard.
				if (is390() && !isBuildUsing()) {
		    	    
					if((String)options.getAdvOption("ADVOPTS_ROOTPKG")!=null){ //$NON-NLS-1$
						newSPSrc.setDb2PackageName((String)options.getAdvOption("ADVOPTS_ROOTPKG")); //$NON-NLS-1$
					}
					else{
						newSPSrc.setDb2PackageName(DbUtil.getNewShortName());
					}
				}
				// get package name if user specified 
				else if (isAS400() && this.getDb2VersionN()==5 && this.getDb2ReleaseN()>=3) {
					if ((String)getDetail(DETAIL_OPTION_DB_PACKAGE)!=null){
						String dbPackage = (String)getDetail(DETAIL_OPTION_DB_PACKAGE);
						newSPSrc.setDb2PackageName(dbPackage);
					}
				}
				else if (isUNO() && Utility.isUNOV8AndAbove(dbConnection)) {
					if ((String)getDetail(DETAIL_OPTION_DB_PACKAGE)!=null){
						String dbPackage = (String)getDetail(DETAIL_OPTION_DB_PACKAGE);
						String precmpopts = "PACKAGE USING " +dbPackage;
						if (opt!=null)
							opt.setPreCompileOpts(precmpopts);
				    	newSPSrc.setDb2PackageName(JavaSPHelper.extractDb2PackageName(precmpopts));
					}
				 }
				else{
					// Fallback for every other platform: a generated short name becomes the
					// precompile package, but the DB2 package name is recorded only on LUW.
					String precmpopts = "PACKAGE USING "+DbUtil.getNewShortName();
					if (opt!=null)
						opt.setPreCompileOpts(precmpopts);
					if (isUNO()){
			    	    newSPSrc.setDb2PackageName(JavaSPHelper.extractDb2PackageName(precmpopts));
					}
				}
			} else {	// JDBC
				accessType = 0;
			}	
			newSP.setParameterStyle("JAVA");//$NON-NLS-1$
			// no FENCED for Native SQL SP on zOS
			if (is390() && this.isNativeSQL()) {
				newSP.setFenced(null);
			} else {
				newSP.setFenced("FENCED"); //$NON-NLS-1$
			}
		    if (isUNO()) {
		    	newSP.setThreadsafe("THREADSAFE");
		    }	
			newSPSrc.setPackageName(((String)options.getPackage()));
			String jarID = (String)options.getJarID();
			String jarName = Utility.getIdentifierPart(jarID, 1);
			
			// Need to enforce the DefaultCase for JAR names that are NOT delimited..
			if (jarName!=null && jarName.indexOf("\"")<0)
				jarName = Utility.toUpperCase(jarName);
			
			String schemaName = Utility.getIdentifierPart(jarID, 0);
			newSP.getJavaOptions();
	
			DB2Jar oldJar = newSP.getJavaOptions().getJar();
			if (oldJar == null) {
				oldJar = ModelFactory.getInstance().createDB2Jar(newSP.getJavaOptions());
			}
		    // Jar name and schema are stored in catalog format for the connection.
		    oldJar.setName(SQLIdentifier.toCatalogFormat(jarName,dbConnection));
		    if(schemaName != null){
		    	 oldJar.setSchema((Schema) ModelFactory.getInstance().createSchema(SQLIdentifier.toCatalogFormat(schemaName,dbConnection)));
		    }
	        
			newSP.getJavaOptions().setClassName(javaClass);
			newSP.getJavaOptions().setMethodName(javaMethod);
			newSP.setSpecificName((String)options.getSpecificName());
			if (is390()) {
				set390Options(opt);
			} 
			
		} else if (((String)getDetail(DETAIL_LANGUAGE,"SQL")).equals("SQL")) { //$NON-NLS-1$ //$NON-NLS-2$
			language = "SQL"; //$NON-NLS-1$

			newSP.setParameterStyle(null);
			// LUW V8 and iSeries SQL procedures are NOT FENCED with no parameter style; every
			// other platform gets FENCED and DB2SQL.
			if ( (Utility.isUNOV8(dbConnection)) || (Utility.isDB400(dbConnection)) ) {
			    newSP.setParameterStyle(null);
				newSP.setFenced("NOT FENCED");    //$NON-NLS-1$
			}else{
				newSP.setFenced("FENCED");    //$NON-NLS-1$
				newSP.setParameterStyle("DB2SQL"); //$NON-NLS-1$
			}
			newSP.setSpecificName((String)options.getSpecificName());
			accessType = 3; // SQL
			if (is390()) {
				set390Options(opt);
				newSP.setVersion((String)getDetail(DETAIL_OPTION_VERSION_NAME));		
			}
		} else if (((String)getDetail(DETAIL_LANGUAGE,"C")).equals("C")) { //$NON-NLS-1$ //$NON-NLS-2$
		    language = "C"; //$NON-NLS-1$
		    
		}

	    // Runs after the language branch so the debug flag overrides any ForDebug value set by
	    // set390Options.
	    if (opt!=null) {
	    	boolean bDebug = ((Boolean)getDetail(DETAIL_DEBUG)).booleanValue();
	    	opt.setForDebug(bDebug);
	    	opt.setClasspathCompileJars(""); //$NON-NLS-1$
	    	if (language.equals("Java")) { //$NON-NLS-1$
	    		// Adds or removes -g in the compile options so they agree with the debug choice.
	    		opt.setCompileOpts(Utility.updateFlag(opt.getCompileOpts(), "-g", bDebug)); //$NON-NLS-1$
	    	}
	    }

		newSP.setLanguage(language);
	    
		// Schema is applied after the language branch; an implicit schema leaves the existing
		// schema object in place and only sets the flag.
		setSchemaforSP();  

	    // Result set detail 0 and 1 map directly; any other value uses the number of statements in
	    // sqlStmts as the maximum.
	    if (resultSet() == 1) {
	    	newSP.setMaxResultSets(1); 
	    } else if (resultSet() == 0) {
	        newSP.setMaxResultSets(0); 
	    }else{
	    	   newSP.setMaxResultSets(sqlStmts.size()); 
	    }
		
		newSP.setFederated(false);
	}
	
	
	/**
	 * Sets the Wizard title (what appears at top of wizard)
	 */
	public void setWindowTitle() {
		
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

	


/**
 * @return Returns the db2VersionN.
 */
public int getDb2VersionN() {
	return db2VersionN;
}

public int getDb2ReleaseN() {
	return db2ReleaseN;
}

/**
 * Add the driver path entries to the raw classpath of the wizard's project
 */
public void addJCCClassPath() {
	
	 IPath clsPathVarTrn = null;
	 IJavaProject javaProject = null;
	 List classpathEntry = new ArrayList();
	 try{
		 String curDriverPath = dbConnection.getLoadingPath();
		 // With no driver path the project classpath is left as it is.
		 if( curDriverPath == null || curDriverPath.equals("")  )  {
		 	return; // no driver path provided
		 }
	 	    
	 	String pathPattern2 = System.getProperty("path.separator");
	 	String str = curDriverPath;
	 	StringTokenizer st2 = new StringTokenizer(str,pathPattern2);
	 	while (st2.hasMoreTokens()) {	
	 		clsPathVarTrn = new Path(st2.nextToken());
	 		IClasspathEntry cpEntry = JavaCore.newLibraryEntry(clsPathVarTrn,
					 null,null,false); 		
	 		classpathEntry.add(cpEntry);
	 	}
	 	// New entries are appended after the existing raw classpath entries; repeated calls add
	 	// the same entries again.
	 	javaProject = JavaCore.create( myWizard.getProject());	
	 	IClasspathEntry[] oldCP = javaProject.getRawClasspath();
	 	IClasspathEntry[] newCP = new IClasspathEntry[oldCP.length + classpathEntry.size()];
	 	
	 	System.arraycopy(oldCP,0,newCP,0,oldCP.length);
	 	
	 	for( int i=0;i<classpathEntry.size();i++ ) {		
	 		IClasspathEntry obj = (IClasspathEntry)classpathEntry.get(i);
	 		newCP[oldCP.length+i] = obj;
	 	}
	 	javaProject.setRawClasspath(newCP,null);
        // The listener is removed once the classpath is set, so a retry runs only until the first
        // success.
        closeResourceListener();	
	 }catch(JavaModelException jme){
 		 IJavaModelStatus jstatus = (IJavaModelStatus)jme.getStatus();
		 // The project may not exist yet; a POST_BUILD listener is registered, once only, so the
		 // classpath update can be tried again.
		 if(jstatus.getCode() == IJavaModelStatusConstants.ELEMENT_DOES_NOT_EXIST){
		 	// retry once the project exists
		 	if( fileListener == null){
		 		fileListener = new FileAddedListener(this);
		 		ResourcesPlugin.getWorkspace().addResourceChangeListener(fileListener, IResourceChangeEvent.POST_BUILD);
		 	}	 
		 }
	}     
}


public void closeResourceListener(){
	if(fileListener != null)
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(fileListener);
}

public DB2Jar getNewJar() {
	return newJar;
}

public void setNewJar(DB2Jar newJar) {
	this.newJar = newJar;
}

}
