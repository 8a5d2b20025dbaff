package com.ibm.datatools.routines.dbservices.zseries.java.sp;

import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.common.util.RoutineUtilities;
import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.datatools.routines.dbservices.makers.Builder;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.io.IOException;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.logging.Level;

import org.eclipse.core.resources.IProject;
import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class JavaSPZOSBuilder extends JavaSP390Builder implements Builder {

	protected void jarIt() throws Exception {
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)){ //$NON-NLS-1$ 
			DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "jarIt()"); //$NON-NLS-1$ 
		}
		
		// The parent jar step runs first, so the options row is deleted only after the jar has
		// been built.
		super.jarIt();

		// Remove the jar's entry from SYSIBM.SYSJAVAOPTS
		StringBuffer cmdbuf = new StringBuffer(80);
		cmdbuf.append("DELETE FROM SYSIBM.SYSJAVAOPTS WHERE JARSCHEMA = '"); //$NON-NLS-1$
		// Single quotes are doubled so a schema or jar ID containing a quote stays inside the SQL
		// string literal; a null value becomes the text "null".
		cmdbuf.append(String.valueOf(getJarSchema()).replace("'", "''")); //$NON-NLS-1$ //$NON-NLS-2$
		cmdbuf.append("' AND JAR_ID = '"); //$NON-NLS-1$
		cmdbuf.append(String.valueOf(getJarID()).replace("'", "''")).append("'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		String sql = cmdbuf.toString(); 
		getServices().putMessage(5, sql);
		// A failed delete does not fail the build, so an exception here is traced only at FINER
		// and otherwise dropped.
		try {
			JdbcUtil.executeUpdateSQL(myCon, sql);
		} catch (SQLException e) {
			// A failed delete is only traced
			if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) //$NON-NLS-1$ 
				DbservicesPlugin.getTraceManager().logp(Level.FINER, "JavaSPZOSBuilder", "jarIt()", e.getMessage());  //$NON-NLS-1$//$NON-NLS-2$
		}
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)){ //$NON-NLS-1$ 
			DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "jarIt()"); //$NON-NLS-1$ 
		}
	}

	/**
	 * @param jarschema
	 * @param jarid
	 * @param jarfile
	 * @throws SQLException 
	 * @throws IOException 
	 */
	protected void installJar(String jarschema, String jarid, String jarfile) throws Exception {
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)){ //$NON-NLS-1$//$NON-NLS-2$
			DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "installJar()",  //$NON-NLS-1$
			                                new Object[]{jarschema, jarid, jarfile});
		}
		String jarname = new StringBuilder(String.valueOf(jarschema)).append(".").append(jarid).toString(); //$NON-NLS-1$
		Blob jarBlob = BuildUtilities.convertFile2Blob(jarfile);
		// Call SQLJ.DB2_INSTALL_JAR
		StringBuffer cmdbuf = new StringBuffer(80);
		cmdbuf.append("Call SQLJ.DB2_INSTALL_JAR (<<"); //$NON-NLS-1$
		// On MJS-enabled servers the echoed command names the jar file passed in, else the jar's
		// long name; the echo is only for display, since the blob is what gets installed.
		if (Utility.isMJSSupported(myConnectionInfo)) {
			cmdbuf.append(jarfile).append(">>"); //$NON-NLS-1$
		} else {
			cmdbuf.append(jarLongName).append(">>"); //$NON-NLS-1$
		}
		cmdbuf.append(", '"); //$NON-NLS-1$
		cmdbuf.append(jarname).append("', 0)"); //$NON-NLS-1$
		getServices().putMessage(5, cmdbuf.toString());
		// The blob is built from jarfile in both cases, and the final 0 matches the 0 shown in the
		// echoed command.
		BuildUtilities.callDB2InstallJar(myCon, jarBlob, jarname, 0);
		// Progress message - Successful install.
		String[] subs = { myMessageTag, "SQLJ.DB2_INSTALL_JAR", jarname}; //$NON-NLS-1$
		getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_38, subs));
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)){ //$NON-NLS-1$ 
			DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "installJar()"); //$NON-NLS-1$
		}
		}

	/**
	 * @param jarschema
	 * @param jarid
	 * @param jarfile
	 * @throws SQLException 
	 * @throws IOException 
	 */
	protected void replaceJar(String jarschema, String jarid, String jarfile)throws Exception {
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)){ //$NON-NLS-1$ //$NON-NLS-2$
			DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "replaceJar()",  //$NON-NLS-1$
								new Object[]{jarschema, jarid, jarfile});
		}
		String jarname = new StringBuilder(String.valueOf(jarschema)).append(".").append(jarid).toString(); //$NON-NLS-1$
		
		// Refresh.
		Blob jarBlob = BuildUtilities.convertFile2Blob(jarfile);
		// Call SQLJ.DB2_REPLACE_JAR
		StringBuffer cmdbuf = new StringBuffer(80);
		cmdbuf.append("Call SQLJ.DB2_REPLACE_JAR (<<"); //$NON-NLS-1$
		// Same display choice as installJar: the file path on MJS servers, the long name
		// otherwise.
		if (Utility.isMJSSupported(myConnectionInfo)) {
			cmdbuf.append(jarfile).append(">>, '"); //$NON-NLS-1$
		} else {
			cmdbuf.append(jarLongName).append(">>, '"); //$NON-NLS-1$
		}
		cmdbuf.append(jarname).append("')"); //$NON-NLS-1$
		getServices().putMessage(5, cmdbuf.toString());
		BuildUtilities.callDB2ReplaceJar(myCon,jarBlob, jarname, 0);
		// Progress message - Successful replace.
		String[] subs = { myMessageTag, "SQLJ.DB2_REPLACE_JAR", jarname}; //$NON-NLS-1$
		getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_38, subs));
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)){ //$NON-NLS-1$
			DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "replaceJar()"); //$NON-NLS-1$
		}
	}

	/**
	 * Procedure for altering the class paths for a jar.
	 * 
	 * @param jarschema
	 * @param jarid
	 * @param javaPathValue
	 * @throws Exception
	 */
	protected void alterJavaPath(String jarschema, String jarid, String javaPathValue) throws Exception {
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)){ //$NON-NLS-1$ //$NON-NLS-2$
			DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "alterJavaPath()",  //$NON-NLS-1$
								new Object[]{jarschema, jarid, javaPathValue});
		}
		String jarname = new StringBuilder(String.valueOf(jarschema)).append(".").append(jarid).toString(); //$NON-NLS-1$
		
		// Call ALTER_JAVA_PATH
		StringBuffer cmdbuf = new StringBuffer(80);
		// A null java path is sent as an empty string, so the call always gets a non-null path
		// value.
		String normalizedJavaPathValue = (javaPathValue == null ? "" : javaPathValue); //$NON-NLS-1$
		cmdbuf.append("Call ALTER_JAVA_PATH ('"); //$NON-NLS-1$
		cmdbuf.append(jarname).append("', '");  //$NON-NLS-1$
		cmdbuf.append(normalizedJavaPathValue).append("')");  //$NON-NLS-1$
		getServices().putMessage(5, cmdbuf.toString());
		BuildUtilities.callAlterJavaPath(myCon,jarname, normalizedJavaPathValue);
		// Progress message - Successful alter java path.
		String[] subs = { myMessageTag, "SQLJ.ALTER_JAVA_PATH", jarname}; //$NON-NLS-1$
		getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_38, subs));
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)){ //$NON-NLS-1$
			DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "alterJavaPath()"); //$NON-NLS-1$
		}
	}

	/**
	 * Returns the collection ID from the first extended option, or NULLID when it is null or
	 * empty. The == "" test adds nothing beyond the length check.
	 */
	protected String getCollectionForCustomize() {
		DB2Routine myRtn = (DB2Routine) buildObject;
		// Assumes at least one extended option exists; an empty list throws NoSuchElementException
		// here.
		ZSeriesRoutineExtOptions buildOpts = (ZSeriesRoutineExtOptions) myRtn.getExtendedOptions().iterator().next();
		String collid = buildOpts.getColid();
		if ((collid == null) || collid.length() <= 0 || collid == "") { //$NON-NLS-1$
			return "NULLID"; //$NON-NLS-1$ 
		} else {
			return collid;
		}
	}

	/**
	 * Returns null when no bind options are set; otherwise part [1] of the split options with
	 * parentheses blanked to spaces.
	 */
	protected String getBindOptsForCustomize() {
		DB2Routine myRtn = (DB2Routine) buildObject;
		ZSeriesRoutineExtOptions buildOpts = (ZSeriesRoutineExtOptions) myRtn.getExtendedOptions().iterator().next();
		
		String bindOptionsString = buildOpts.getBindOpts();
		
		if (bindOptionsString != null) {
			String bindOpts[] = com.ibm.datatools.routines.core.util.Utility.getBindOptsParts(bindOptionsString);
			bindOptionsString = bindOpts[1].replace('(', ' ').replace(')', ' ');
		}

		return bindOptionsString;
	}

	protected void saveSource() throws Exception {
		saveSourceOnServer();
	}

	/**
	 * @param javaFile
	 * @param db2Package
	 * @throws SQLException 
	 * @throws IOException 
	 */
	protected void updateJar(String javaFile, String db2Package) throws SQLException, IOException {
		DB2Routine myRtn = (DB2Routine) buildObject;
		String source = BuildUtilities.prepareSourceWithEyeCatcher(javaFile, db2Package);
		
		// Extract classid from javaFile.
		String classid = getClassNameFromFileName(javaFile);
		Clob aClob = BuildUtilities.convertSource2Clob(source);
		
		// Call SQLJ.DB2_UPDATEJARINFO
		if (db2Package == null) db2Package = ""; //$NON-NLS-1$
		ZSeriesRoutineExtOptions buildOpts = (ZSeriesRoutineExtOptions) myRtn.getExtendedOptions().iterator().next();
		String collid = buildOpts.getColid();
		if (collid == null) collid = ""; //$NON-NLS-1$
		String bindopt = buildOpts.getBindOpts();
		if (bindopt == null) bindopt = ""; //$NON-NLS-1$
		StringBuffer cmdbuf = new StringBuffer(80);
		cmdbuf.append("Call SQLJ.DB2_UPDATEJARINFO ('");  //$NON-NLS-1$
		cmdbuf.append(jarname).append("', '"); //$NON-NLS-1$
		cmdbuf.append(classid).append("', <<"); //$NON-NLS-1$
		cmdbuf.append(javaFile).append(">>, '"); //$NON-NLS-1$
		cmdbuf.append(db2Package).append("', '"); //$NON-NLS-1$
		cmdbuf.append(collid).append("', '"); //$NON-NLS-1$
		cmdbuf.append(bindopt).append("')"); //$NON-NLS-1$
		getServices().putMessage(5, cmdbuf.toString());
		BuildUtilities.callDB2UpdateJar(myCon, aClob, jarname, classid, db2Package, collid, bindopt);
	}

	/**
	 * Build order matters: the jar must exist on the server before createIt defines the routine,
	 * and the old routine is dropped before anything is rebuilt.
	 */
	public void run() {

		DB2Routine buildObject = (DB2Routine) this.buildObject;

		try {
			// create DB2 routine with source code
			buildStarted();
			// Set autocommit to OFF
			setAutoCommitToFalse();
			// Set CURRENT SQLID
			setCurrentSQLID();
			// Save the schema on the server
			setPossibleDeployCurrentSchema();
			
			createBuildForDebugTables();
			checkItExistingInServer();
			dropIt();
			setupWorkDirectory();
			preCompileIt();
			compileIt();
			modifyIt();
			customizeIt();
			jarIt();
			// MJS-enabled servers install the whole java path tree of jars; other servers install
			// only this jar through a LOB.
			if(Utility.isMJSSupported(myConnectionInfo)){
				installJars();
			} else {
				installItWithLob();
			}
			saveSource();
			createIt();
			removeWorkDirectory();
			buildCompleted();

		} catch (Exception e) {
			// Any failure marks the build failed, removes the work directory and still restores
			// session state in the finally block.
			buildFailed = true;
			// Print the stack trace for exceptions other than SQLException and BuildException,
			// or when there is no message to report.
			boolean stacktraceprinted = false;
			// SQLException and BuildException normally carry a message for the user, so only other
			// exceptions get a stack trace right away.
			if( !( e instanceof SQLException) && !(e instanceof BuildException) ) {
				e.printStackTrace(System.err);
				stacktraceprinted = true;
			}
			
			if (e.getMessage() != null){
				getServices().putMessage(5, e.getMessage());
			} else if (!stacktraceprinted){
				e.printStackTrace(System.err);
				stacktraceprinted = true;
			}
			removeWorkDirectory();
			buildFailed(e);
		} finally {
			// Restore failures are ignored so they cannot hide the build result already reported.
			try {
				// Restore the schema on the server.
				restorePossibleDeployCurrentSchema();
				// Restore CURRENT SQLID
				restoreCurrentSQLID();
				// Restore autocommit
				restoreAutoCommit();

			} catch (SQLException e) {
			}
		}
	}

	/**
	 * Handles the installJar steps for MJS enabled servers: installs or replaces
	 * every jar on the java path, then alters their java paths.
	 * @throws Exception 
	 */
	protected void installJars() throws Exception {
		// Insertion order keeps referenced jars before the jars that refer to them, so
		// dependencies are installed first.
		LinkedHashSet orderedProcessingSet = new LinkedHashSet();
		TreeSet notFoundSet = new TreeSet();
		DB2Procedure procedure = (DB2Procedure) buildObject;
		DB2Jar containingJar = procedure.getJavaOptions().getJar();
		// The routine's own jar is pointed at the jar built here before the tree is walked.
		containingJar.setFileName(getJarLongName());
		traverseJavaPathTree(((BuildOptions) getOptions()).getProject(), containingJar, orderedProcessingSet, notFoundSet);
		String defaultJarSchema = getDefaultSchema();
		Iterator itJars = orderedProcessingSet.iterator();
		//install and replace
		while (itJars.hasNext()) {
			DB2Jar jar = (DB2Jar) itJars.next();
			// Jars with no schema fall back to the connection's default schema.
			String jarSchemaName = defaultJarSchema;
			if(jar.getSchema() != null){
				jarSchemaName = jar.getSchema().getName();
			}
			if(!isJarExist(jarSchemaName, jar.getName())){
				// Install.
				installJar(jarSchemaName, jar.getName(), jar.getFileName());
			} else {
				// Replace.
				replaceJar(jarSchemaName, jar.getName(), jar.getFileName());
			}
		}
		//Alter.
		itJars = orderedProcessingSet.iterator();
		// Java paths are altered only after every jar is installed or replaced, since a path may
		// name any jar in the set.
		while (itJars.hasNext()) {
			DB2Jar jar = (DB2Jar) itJars.next();
			String jarSchemaName = defaultJarSchema;
			if(jar.getSchema() != null){
				jarSchemaName = jar.getSchema().getName();
			}
			// Jars that still do not exist on the server are skipped.
			if(isJarExist(jarSchemaName, jar.getName())){
				alterJavaPath(jarSchemaName, jar.getName(), jar.getPath());
			}
		}
		refreshClasses();
		String[] subs = { myMessageTag };
		getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_54, subs));
	}
	
	/*
	 * Traverses the java path tree, adding the jars it refers to before the jar itself.
	 * 
	 *   Each jar is added to orderedProcessingSet only once.
	 *   Java path entries whose jar is not found are collected in notFoundSet.
	 */
	public void traverseJavaPathTree(IProject project, DB2Jar jar, LinkedHashSet orderedProcessingSet, SortedSet notFoundSet){
		// A jar already in the set is either finished or still being walked higher up the chain.
		if(!orderedProcessingSet.add(jar))
			return;
		// A null java path means the jar has no references and is added by itself.
		String javaPath = jar.getPath();
		if(javaPath != null){
			String[] parsedPath = RoutineUtilities.parseJavaPath(javaPath);
			// Odd indexes of the parsed path hold the jar names; even indexes are skipped.
			for(int i = 1; i<parsedPath.length; i+=2){
				// Each entry is split into schema part 0 and name part 1 to look the jar up in the
				// project.
				Object[] foundResourceAndJar  = RoutineProjectHelper.findJar(project, com.ibm.datatools.routines.core.util.Utility.getIdentifierPart(parsedPath[i],0), com.ibm.datatools.routines.core.util.Utility.getIdentifierPart(parsedPath[i],1));
				// A jar found in the project is walked before being added; a name that is not
				// found is only recorded in notFoundSet.
				if(foundResourceAndJar[1] != null)
					traverseJavaPathTree(project, (DB2Jar)foundResourceAndJar[1], orderedProcessingSet, notFoundSet);
				else
					notFoundSet.add(parsedPath[i]);
			}
		}
		// The jar is moved after its references. Adding it again later does not move it, and a
		// cycle of references stops at the jar already being walked.
		orderedProcessingSet.remove(jar);
		orderedProcessingSet.add(jar);
	}
	
	public JavaSPZOSBuilder(ConnectionInfo aConInfo, DB2Routine aSp) throws Exception {
		super(aConInfo, aSp);
	}

}
