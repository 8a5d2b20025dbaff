/*
 * Copies a database routine into a workspace project as a new DB2 routine model and adapts it to
 * the project's connection. execute runs the whole transfer. It resolves the source and target
 * profiles and versions, and builds the copy either as a deep clone or as a fresh procedure. It
 * copies any Java source into the target project and rewrites the options when only one side is
 * z/OS. It then rebuilds schema, jar, character set and UDT schema references and persists the
 * result. File writes go through createNewFile, createContainerIfItDoesNotExist and createFile,
 * which share the monitor from getProgressMonitor.
 */
package com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.transfer;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.RoutineUtilities;
import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.dnd.transfer.ITransfer;
import com.ibm.datatools.routines.preferences.RoutineInitilizer;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.datatools.routines.visitors.zseries.RoutineSourceEditUtilZSeries;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineExtensionsFactory;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineRun;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import com.ibm.db.models.sql.db2.util.IRoutineConverter;
import com.ibm.db.models.sql.db2.util.RoutineOptions;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.ui.dialogs.ContainerGenerator;

/**
 * Each instance binds one source routine to one target project at construction. execute performs
 * the transfer and stores the saved copy in myNewRoutine.
 */
public class DB2RoutineToProject implements ITransfer {
	
	public static final String LANGUAGE_NAME_JAVA = "Java";

	public static final String LANGUAGE_NAME_SQL = "SQL";
	
	private static final String		JDBC = "JDBC";

	private Routine mySourceRoutine;
    
	private IProject myTargetProj;

	/**
	 * May stay null. getProgressMonitor replaces null with a NullProgressMonitor on first use, so
	 * callers should read it through that method.
	 */
	protected IProgressMonitor myProgressMonitor;
	
	/**
	 * Stays null until execute reaches the save step. The early return for an unsupported non-DB2
	 * routine leaves it null.
	 */
	protected DB2Routine myNewRoutine = null;

	// external security values
	public static final int DB2 = 0;

	/**
	 * DB2, USER and DEFINER are the case labels of the SECURITY switch in modifyModelObjectZOS,
	 * compared against getExternalSecurity. Any other value adds no SECURITY change.
	 */
	public static final int USER = 1;

	public static final int DEFINER = 2;

	public static final String PROC_ISOLATION_LEVEL = "ISOLATION LEVEL";

	public static final String PROC_WLM_ENVIRONMENT_FOR_DEBUG_MODE = "WLM ENVIRONMENT FOR DEBUG MODE";

	public static final String PROC_ALLOW_DEBUG_MODE = "ALLOW DEBUG MODE";

	public static final String PROC_NO_WLM_ENVIRONMENT = "NO WLM ENVIRONMENT";
	
	public DB2RoutineToProject(Routine aRoutine, IProject aProj) {
		myTargetProj = aProj;
		mySourceRoutine = aRoutine;
	}

	/**
	 * Uses the underlying workspace project of the development project node.
	 */
	public DB2RoutineToProject(Routine aRoutine, IDatabaseDevelopmentProject aProj) {
		this(aRoutine, aProj.getProject());
	}

	/**
	 * Treats the folder's parent as the owning development project. A parent of any other type
	 * causes a ClassCastException here.
	 */
	public DB2RoutineToProject(Routine aRoutine, IVirtual aFolder) {
		this(aRoutine, (IDatabaseDevelopmentProject) aFolder.getParent());
	}
	
	/**
	 * Builds, adapts and persists the copy in a fixed order. The Java file is copied before
	 * options are rewritten, schema and parameters are fixed before the empty-body DDL is
	 * generated, and the Java build path is configured only after the save. The adapted copy is
	 * recorded in myNewRoutine for getMyNewRoutine.
	 */
	public void execute() {
		
		//	 Get Version Of DB Target Project
		final IConnectionProfile targetProfile = ProjectHelper.getConnectionProfile(myTargetProj);
		// The target version drives the platform-specific branches below, and the driver class
		// decides the JCC flag passed to RoutineInitilizer.
		final DB2Version targetVersion = DB2Version.getSharedInstance(targetProfile);
		final String targetDriverName = ConnectionProfileUtility.getDriverClass(targetProfile);
		
		// Get the Source Connection and Version
		IConnectionProfile sourceProfile = null;
		// Connection info resolved from the routine itself takes precedence. Without it, the
		// profile of the workspace project containing the routine is used.
		ConnectionInfo	srcConInfo = DatabaseResolver.determineConnectionInfo(mySourceRoutine);
		if ( srcConInfo != null ){
			sourceProfile = srcConInfo.getConnectionProfile();
		} else {
			sourceProfile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(mySourceRoutine));
		}
		final DB2Version sourceVersion = DB2Version.getSharedInstance(sourceProfile);
		
		DB2Routine newRoutine = null;
				
		// A non-DB2 procedure gets a fresh DB2Procedure. Only the name, parameter style, data
		// access, external name, result set limit and parameters are carried over, and everything
		// else keeps the defaults from createStoredProcedure.
		if ( mySourceRoutine instanceof DB2Routine == false ){
			// Non-DB2 routine: only procedures can be transferred
			if ( mySourceRoutine instanceof Procedure == false ){
				DevPlugin.writeLog(IStatus.ERROR,
								   0,
								   "Attempted to copy a non-DB2 routine that wasn't a Procedure: "+mySourceRoutine.getName(),
								   null);
				return;
			}
			newRoutine = createStoredProcedure(mySourceRoutine.getSchema(),mySourceRoutine.getLanguage());
			newRoutine.setName(mySourceRoutine.getName());
			newRoutine.setParameterStyle(mySourceRoutine.getParameterStyle());
			newRoutine.setSqlDataAccess(mySourceRoutine.getSqlDataAccess());
			newRoutine.setExternalName(mySourceRoutine.getExternalName());
			((Procedure)newRoutine).setMaxResultSets(((Procedure)mySourceRoutine).getMaxResultSets());
			Iterator parms = mySourceRoutine.getParameters().iterator();
			while ( parms.hasNext() )
			{
				// Each parameter is deep-copied, because adding the original to the new routine's
				// containment list would move it out of the source routine.
				Parameter newParm = (Parameter)EcoreUtil.copy((Parameter)parms.next());
				newRoutine.getParameters().add(newParm);
			}
		} else {

		  // A DB2 routine is cloned whole with EcoreUtil.copy, so the copy owns its own contained
		  // options, source and parameters.
		  newRoutine = (DB2Routine) EcoreUtil.copy(mySourceRoutine);  
		  
		}
		
		// Copy the Java source file
		if (LANGUAGE_NAME_JAVA.equalsIgnoreCase(newRoutine.getLanguage()) )
		{
			// Takes both routines because copyJavaFile may add Java options and a source object to
			// the copy and points the copy's file name at the new workspace file.
			copyJavaFile(mySourceRoutine, newRoutine);
		} 

	    // Adjust Implicit Schema
	    adjustImplicitFlag(newRoutine);

		//   Adjust Language if needed
		adjustLanguage(newRoutine);

		// Adjust the Options
		if ( sourceVersion.isDB390() && !targetVersion.isDB390() ||
			 !sourceVersion.isDB390() && targetVersion.isDB390() ){
			
			// This block runs only when exactly one of source and target is z/OS. isJCC stays true
			// when the driver class is unknown. It becomes false when a driver name exists and
			// indexOf("db2.jcc") is not positive: "x.db2.jcc.Driver" keeps true, and "x.Other"
			// gives false.
			boolean isJCC = true;
			if (targetDriverName != null && targetDriverName.indexOf("db2.jcc")<=0) 
				isJCC = false;
			
			// z/OS source and other target: every existing extended option is dropped and replaced
			// by one default DB2ExtendedOptions initialized for the source language.
			if ( sourceVersion.isDB390() ){
				// z/OS -> non-z/OS
			    final DB2ExtendedOptions targetExtOpt = DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions();
				RoutineInitilizer.initOptions(targetExtOpt,mySourceRoutine.getLanguage(),isJCC);
				newRoutine.getExtendedOptions().clear();
				newRoutine.getExtendedOptions().add(targetExtOpt);
				
			} else {
				// non-z/OS -> z/OS
			    final ZSeriesRoutineExtOptions targetZExtOpt = ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions();
				// Other source and z/OS target: the options become one initialized
				// ZSeriesRoutineExtOptions. The routine extensions are replaced by a z/OS run
				// object whose auto-commit comes from the PROCESS_COMMIT_RUN preference, with pre
				// and post steps off.
				RoutineInitilizer.initOptions(targetZExtOpt,mySourceRoutine.getLanguage(),isJCC);
				newRoutine.getExtendedOptions().clear();
				newRoutine.getExtendedOptions().add(targetZExtOpt);
				
				// Init the Commit Flags
				final DB2RoutineRun run = DB2RoutineExtensionsFactory.eINSTANCE.createDB2zSeriesRoutineRun();
				run.setAutoCommit(RoutinePreferences.getPreferenceStore().getBoolean("PROCESS_COMMIT_RUN"));
				run.setEnablePre(false);
				run.setEnablePost(false);
				newRoutine.getRoutineExtensions().clear();
				newRoutine.getRoutineExtensions().add(run);
				
				// modifyModelObjectZOS reads extended option 0, which at this point is the
				// ZSeriesRoutineExtOptions just added.
				if (newRoutine.getLanguage().equalsIgnoreCase("SQL")) {
					modifyModelObjectZOS(newRoutine, targetProfile);
				}
			}
		}

		// Handle Schema
		final Schema schema = mySourceRoutine.getSchema();
		// With a null schema the copy keeps whatever schema it has, and the external name is left
		// as is.
		if ( schema != null ){
		
			// A schema that belongs to a database model marks the copy as built. This applies only
			// when the copy has at least one extended option, and option 0 receives the flags.
			if ( ModelHelper.getDatabase(schema) != null && newRoutine.getExtendedOptions().size()>0){
				
				// A routine coming from a database is marked as built
				DB2ExtendedOptions db2Option = (DB2ExtendedOptions)newRoutine.getExtendedOptions().get(0);
	
				db2Option.setBuilt(true);
				// Preserve the debug setting of the source routine
				if (newRoutine instanceof DB2Procedure) {
					// A null debugId inherits forDebug from the source's first extended option. A
					// debugId of "1" or " " forces forDebug to true, and any other value leaves it
					// unchanged.
					String debugId = ((DB2Procedure)newRoutine).getDebugId();
					if (debugId == null && mySourceRoutine instanceof DB2Routine) {
						List<DB2ExtendedOptions> opts = ((DB2Routine)mySourceRoutine).getExtendedOptions();
						if (opts != null && !opts.isEmpty()) {
							db2Option.setForDebug(opts.get(0).isForDebug());
						}
					} else if (debugId != null && (debugId.equals("1") || debugId.equals(" "))) {
						db2Option.setForDebug(true);
					}
				}
			}
		
			// A new detached schema object holding only the trimmed name replaces the reference,
			// so the copy does not point at the source's schema object.
			Schema s = DB2ModelFactory.eINSTANCE.createDB2Schema();
			// Trim trailing spaces from the source schema name so they do not persist in the new routine
			s.setName(schema.getName().trim());
			newRoutine.setSchema(s);
		
			String externalName = newRoutine.getExternalName();
			if (externalName != null && externalName.length() > 0) {
				int schemalen = s.getName().length();
				// Strips a leading "<schema>." from the external name so the copy does not
				// hard-code the source schema. For example, schema "MYS" and external name
				// "MYS.pkg.Cls.run" give "pkg.Cls.run". The startsWith and length tests must run
				// first, so that charAt(schemalen) is only reached when the name is longer than the
				// schema.
				if (externalName.startsWith(s.getName()) && externalName.length() > schemalen && externalName.charAt(schemalen) == '.') {
					newRoutine.setExternalName(externalName.substring(schemalen+1));
				}
				
			}
			
		}
	
		// If the source is proc, get the Jar
		if ( mySourceRoutine instanceof DB2Procedure){
			// Only a DB2 procedure source can carry a jar. The copy's Java options receive their
			// own deep copy of the source jar.
			DB2Procedure proc = (DB2Procedure)mySourceRoutine;
			DB2JavaOptions javaOptions = proc.getJavaOptions();
			if ( javaOptions != null && javaOptions.getJar() != null ){
				DB2Jar jar = javaOptions.getJar();
				DB2Jar newJar = (DB2Jar) EcoreUtil.copy(jar);
				DB2JavaOptions newJavaOptions = ((DB2Procedure) newRoutine).getJavaOptions();
				newJavaOptions.setJar(newJar);
				((DB2Procedure)newRoutine).setJavaOptions(newJavaOptions);
			}
		}

		// If the Source and Target version change the options
		if ( sourceProfile != targetProfile ){
			
			// Profiles are compared by reference, so this runs whenever the two sides resolved to
			// different profile objects. Option 0 then always ends with built and forDebug false,
			// whatever branch ran inside.
			if ( newRoutine.getExtendedOptions().size()>0 ){
				
				DB2ExtendedOptions extOptions = (DB2ExtendedOptions) newRoutine.getExtendedOptions().get(0);
				if(extOptions instanceof ZSeriesRoutineExtOptions){
					ZSeriesRoutineExtOptions opts = (ZSeriesRoutineExtOptions) extOptions;
					if ( opts != null && targetVersion.isDB390() && sourceVersion.isDB390() ){
	
						// z/OS to z/OS at target 8.1 or later for SQL: a missing build utility
						// name or schema is filled from preferences, and values already set are
						// kept.
						if ( targetVersion.isAtLeast(8,1,0) && newRoutine.getLanguage().equals("SQL") ){
	
							if ( newRoutine.getLanguage().equalsIgnoreCase("SQL")  ){
								if ( opts.getBuildName() == null){
									opts.setBuildName(RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_BUILD_UTILITY_NAME"));
								}
								if ( opts.getBuildSchema() == null){
									opts.setBuildSchema(RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_BUILD_UTILITY_SCHEMA"));
								}						
							}
						} else if  ( sourceVersion.isAtLeast(9,-1,5) && newRoutine instanceof DB2Procedure && ((DB2Procedure) newRoutine).getVersion() != null ) {
							((DB2Procedure) newRoutine).setVersion(null);
							((DB2Procedure) newRoutine).setFenced("FENCED");
							// A versioned procedure from a source passing isAtLeast(9,-1,5) loses
							// its version, becomes FENCED and is switched to language SQL.
							newRoutine.setLanguage("SQL");
							
						} else if ( targetVersion.isAtLeast(9,-1,5) && newRoutine instanceof DB2Procedure && ((DB2Procedure) newRoutine).getVersion() != null ){ 
							// versioned procedure on a z/OS target
							newRoutine.setLanguage("SQL");
							// A versioned procedure going to a target passing isAtLeast(9,-1,5)
							// takes its bind options and WLM environment from the native SQL
							// preferences.
							opts.setBindOpts(RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_BIND_OPTIONS_NATIVE"));
							opts.setWlm(RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_WLM_ENVIRONMENT_NATIVE"));
						}
					}
				}
				// This runs for any type of option 0, not just z/OS options.
				extOptions.setBuilt(false);
				extOptions.setForDebug(false);
				}
		}

		// A versioned procedure whose body holds an ALTER PROCEDURE statement has its body
		// replaced with the statement produced by convertToCreateVersion when the target passes
		// isAtLeast(9,-1,5).
		if ( newRoutine instanceof DB2Procedure &&
			 targetVersion.isAtLeast(9,-1, 5) && 
			 ((DB2Procedure) newRoutine).getVersion()!= null && 
			 ((DB2Procedure) newRoutine).getSource().getBody().contains("ALTER PROCEDURE") ){
			final String createStmt = RoutineSourceEditUtilZSeries.convertToCreateVersion((DB2Procedure) newRoutine);
			((DB2Procedure) newRoutine).getSource().setBody(createStmt);
		}

		// Copy the parms and char data
		final EList fromParms = mySourceRoutine.getParameters();
		// Source parameter i is paired with copy parameter i. Both creation paths copy the
		// parameter list in order, so the indices line up.
		final int parmSize = fromParms.size();
		for (int i=0;i<parmSize;i++){

			// Get source parm to copy
			Parameter fromParm = (Parameter)fromParms.get(i);

			// dataType
			DataType dt = fromParm.getDataType();

			// is the target z/OS or iSeries?
			if (( targetVersion.isDB390() || targetVersion.isDB400() ) && ( dt instanceof CharacterStringDataType ) ){

				// get the chardt data type from the parm source
				final CharacterStringDataType fromDt = (CharacterStringDataType)dt;

				// get the character set from the char dt
				final CharacterSet fromCs = fromDt.getCharacterSet();

				// if Valid copy it
				if ( fromCs != null){
					// make Eobject copy
					final CharacterSet newCs = (CharacterSet)EcoreUtil.copy(fromCs);
					// cast the parm to char Dt
					final CharacterStringDataType
							newCharDtParm = (CharacterStringDataType)((Parameter)newRoutine.getParameters().get(i)).getDataType();

					// set the target char set
					newCharDtParm.setCharacterSet(newCs);
				}
			}

			// Handle schema for UDT
			if ( dt instanceof UserDefinedType ){
				// A UDT parameter's schema is replaced by a new DB2Schema carrying only the name,
				// detaching the copy from the source schema object.
				final UserDefinedType udtSource = (UserDefinedType) dt;
				final Schema schemaSource = udtSource.getSchema();
				if ( schemaSource != null ){
					// Get target UDT
					final UserDefinedType udtTarget = (UserDefinedType) ((Parameter)newRoutine.getParameters().get(i)).getDataType();
					final DB2Schema schemaTarget = DB2ModelFactory.eINSTANCE.createDB2Schema();
					schemaTarget.setName(schemaSource.getName());
					udtTarget.setSchema(schemaTarget);
				}
			}
		}

		// Guarantees a source object so the body check and the save below have something to work
		// with.
		if ( newRoutine.getSource() == null ){
			newRoutine.setSource(DB2ModelFactory.eINSTANCE.createDB2Source());
		}
		String body = newRoutine.getSource().getBody();
		// Only a DB2 procedure without a body gets one, generated as CREATE PROCEDURE DDL by the
		// JDBC code manager from the source connection info.
		if ( body == null && newRoutine instanceof DB2Procedure ){
			ISPCodeMgr cm = (ISPCodeMgr)SPCodeManager.getCodeManager(JDBC);
			String DDL = cm.getCreateProcedureDDL(srcConInfo, (DB2Procedure)newRoutine);
			newRoutine.getSource().setBody(DDL);
		}

		// The COBOL and PLI checks both use the language.
		if ( "COBOL".equalsIgnoreCase(mySourceRoutine.getLanguage()) ||
			 "PLI".equalsIgnoreCase(mySourceRoutine.getLanguage()) ){
			// Persist Cobol and PLI routines directly
			RoutinePersistence.save(newRoutine, myTargetProj);
		}else {
			// Persist in normal fashion
			RoutinePersistenceHelper.saveRoutineToProj(newRoutine,myTargetProj);
		}		
		
		// Save off so getters can access
		myNewRoutine = newRoutine;
		
		// set up the Java path Information
		if (newRoutine.getLanguage().equalsIgnoreCase(LANGUAGE_NAME_JAVA)){
			// Uses the copy's final language, which the steps above may have changed. The build
			// path is initialized with the already saved routine before the Java project is
			// configured.
			final IRoutineBuildPath buildPath = ConfigurationManager.INSTANCE.getBuildPath(LANGUAGE_NAME_JAVA);
			buildPath.init(newRoutine);
			buildPath.configureJavaProject();
		}			
	}
	
	/**
	 * Only a source whose local language is the PL/SQL name changes the copy. In every other case
	 * the language is left as copied.
	 */
	protected void adjustLanguage(final DB2Routine aNewRoutine){
		
		if(RoutineProjectHelper.getRoutineLocalLanguage(mySourceRoutine).equals(RoutineResourceLoader.PLSQL_LANGUAGE_NAME)){
			aNewRoutine.setLanguage(RoutineResourceLoader.PLSQL_LANGUAGE_NAME);
		}
		
	}

	/**
	 * Makes the copy refer to its own Java source file inside the target project, and when the
	 * source is a procedure also ensures the copy has a source object. For a non-DB2 source it
	 * first derives Java options from the file name. It then copies the code from the routine
	 * body, a local disk file, or a workspace file, and finally clears the body so only the file
	 * name remains.
	 */
	private void copyJavaFile(final Routine aSourceRoutine, final Routine aTargetRoutine)
	{
		final Routine srcProc = aSourceRoutine;
		// Non-procedures and procedures without source are skipped, so nothing is created on the
		// copy.
		if ( srcProc instanceof Procedure == false || aSourceRoutine.getSource() == null )
		{
			return;
		}

		final DB2Source srcSource = (DB2Source)srcProc.getSource();
		// This is null when the copy came from createStoredProcedure, since that leaves the source
		// unset.
		DB2Source srcTarget = (DB2Source) aTargetRoutine.getSource();

		DB2JavaOptions db2JavaProc = null;
		// A DB2 procedure already has Java options with a class name and SQLJ flag. Otherwise
		// options are built on the copy, which is a DB2Procedure from createStoredProcedure.
		if (aSourceRoutine instanceof DB2Procedure)
		{
			db2JavaProc = ((DB2Procedure)aSourceRoutine).getJavaOptions();
		}
		else
		{
			((DB2Procedure)aTargetRoutine).setJavaOptions(DB2ModelFactory.eINSTANCE.createDB2JavaOptions());
			
			final String fileName = srcSource.getFileName();
			// Without a source file name no class name is known. db2JavaProc stays null and the
			// method stops after the source object is ensured.
			if (fileName != null)
			{
				((DB2Procedure)aTargetRoutine).getJavaOptions().setClassName(RoutineUtilities.getClassName(fileName));
				db2JavaProc = ((DB2Procedure)aTargetRoutine).getJavaOptions();
				if (fileName.endsWith(".sqlj"))
				{
					db2JavaProc.setSqlj(true);
				}
			}
		}

		// A missing target source is created with the source file name and the package derived
		// from it.
		if (srcTarget == null)
		{
			// Routine does not have a source, create one
			srcTarget = DB2ModelFactory.eINSTANCE.createDB2Source();
			srcTarget.setFileName(srcSource.getFileName());
			srcTarget.setPackageName(RoutineUtilities.getPackagename(srcTarget.getFileName()));
			aTargetRoutine.setSource(srcTarget);
		}

		final IWorkspaceRoot wsRoot = ResourcesPlugin.getWorkspace().getRoot();

		if (db2JavaProc == null){
			return;
		}

		// The target path is built from the routine's resource name, package and class. Routine
		// file "PROC1", package "pkg.sub", class "Proc1", non-SQLJ and '/' give
		// "/RoutineJavaSource/PROC1/pkg/sub/Proc1.java", which is then prefixed with the project
		// name.
		StringBuffer sb = new StringBuffer();
		String pkgName = srcSource.getPackageName();
		sb.append(File.separatorChar).append("RoutineJavaSource").append(File.separatorChar).append(getRoutineFileName(aSourceRoutine)).append(File.separatorChar);
		if (pkgName != null && pkgName.length() > 0)
		{
			sb.append(srcSource.getPackageName().replace('.', File.separatorChar)).append(File.separatorChar);
		}
		sb.append(db2JavaProc.getClassName()).append('.').append(db2JavaProc.isSqlj() ? "sqlj" : "java");

		String targetPathStr = myTargetProj.getName() + sb.toString();
		IPath targetPath = new Path(targetPathStr);
		IPath newPath;
		try {
			// Reuses an existing variant of the package path when the helper finds one. A lookup
			// failure is logged and the built path kept.
			newPath = RoutineProjectHelper.findExistingPackageVariant(targetPath);
			if (newPath != null){
				targetPath = newPath;
			}
		} catch (CoreException e1) {
			DevPlugin.writeLog(IStatus.ERROR, 0, e1.getMessage(), e1);
		}
		// No workspace project means the code comes from the routine body or from a file on disk
		// instead of a workspace file.
		final IProject srcProj = ProjectHelper.getProject(aSourceRoutine);

		if (srcProj == null)
		{
			try
			{
				// A non-empty body wins and is written with the platform default charset. The file
				// name then drops the project segment, becoming for example
				// "RoutineJavaSource/PROC1/pkg/sub/Proc1.java" in OS form.
				if (srcTarget.getBody() != null && srcTarget.getBody().length() != 0){
					createNewFile(targetPath, new ByteArrayInputStream(srcTarget.getBody().getBytes()));
					srcTarget.setFileName(targetPath.removeFirstSegments(1).toOSString());
				} else {
					// Without a body the source file name is read as a local file system path. A
					// missing file copies nothing and keeps the file name.
					final String srcFileName = srcTarget.getFileName();
					if (srcFileName != null){
						final File sourceFile = new File(srcFileName);
						if( sourceFile.exists() ) {
							createNewFile(targetPath, new FileInputStream(srcFileName));
							srcTarget.setFileName(targetPath.removeFirstSegments(1).toOSString());
						}
					}
				}
			}
			catch (CoreException e)
			{
				DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				// A CoreException returns early, skipping the final done() and body reset. A
				// missing file is only logged, and the method continues.
				return;
			} catch (FileNotFoundException e) {
				DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			}
		} else {
			try
			{
				// A workspace source is read as "<project>/<fileName>", with backslashes turned
				// into '/' on systems that use '/'.
				srcProj.refreshLocal(IResource.DEPTH_ZERO, new NullProgressMonitor());
				createContainerIfItDoesNotExist(targetPath.removeLastSegments(1), getProgressMonitor());
				getProgressMonitor().subTask("Copy Java file");
				String srcFileName = srcProj.getName() + File.separatorChar + srcSource.getFileName();
				if (File.separatorChar == '/')
				{
					srcFileName = srcFileName.replace('\\', '/');
				}
		
				// Only files under JavaSource or RoutineJavaSource are copied. For any other
				// location nothing is written and the copy's file name is unchanged.
				if (srcSource.getFileName() != null
						&& ( srcSource.getFileName().startsWith("JavaSource") || srcSource.getFileName().startsWith("RoutineJavaSource") ) )
				{
					IPath sourcePath = new Path(srcFileName);
					IPath newSourcePath = RoutineProjectHelper.findExistingPackageVariant(sourcePath);
					if (newSourcePath != null)
					{
						sourcePath = newSourcePath;
					}
			
					IFile sourceFile = wsRoot.getFile(sourcePath);
					// The refresh keeps getContents from failing on a file changed outside the
					// workspace.
					sourceFile.refreshLocal(IResource.DEPTH_ONE, null);
			
					createNewFile(targetPath, sourceFile.getContents());
					srcTarget.setFileName(targetPath.removeFirstSegments(1).toOSString());
				}
			}
			catch (CoreException e)
			{
				DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			}
		}
		
		getProgressMonitor().done();
		// Clearing the body leaves the copy referring to its Java code through the file name
		// alone.
		srcTarget.setBody(null);
	}

	/**
	 * A null path gives null. An absolute path resolves from the workspace root, and a relative
	 * one against the given project.
	 */
	protected IResource getResource (final IProject project, final IPath path){

		if ( path == null ) return null;

		if (path.isAbsolute()) {
			return ResourcesPlugin.getWorkspace().getRoot().findMember(path);
		}
		return project.findMember(path);
	}

	/**
	 * SQL routines get the implicit-schema flag recomputed by the helper, and Java routines always
	 * get true. Other languages and a null routine are left untouched.
	 */
	protected void adjustImplicitFlag(final DB2Routine aRoutine){

		if ( aRoutine != null ){
			if ( "SQL".equalsIgnoreCase(aRoutine.getLanguage()) ){

				final boolean b = RoutineProjectHelper.isImplicitSchema(aRoutine);
				if ( b != aRoutine.isImplicitSchema() ){
					aRoutine.setImplicitSchema(b);
				}

			} else if ( "Java".equalsIgnoreCase(aRoutine.getLanguage()) ) {

				aRoutine.setImplicitSchema(true);
			}
		}
	}

	/**
	 * The path is workspace-relative with the project as its first segment. Missing parent folders
	 * are created before the file is written.
	 */
	protected IFile createNewFile(final IPath fullRelativePath,
			final InputStream inStream) throws CoreException {
		createContainerIfItDoesNotExist(fullRelativePath.removeLastSegments(1), getProgressMonitor());
		final IFile newFileHandle = createFileHandle(fullRelativePath);
		final InputStream stream = inStream;
		getProgressMonitor().subTask("Copy Java file");
		createFile(newFileHandle, stream, getProgressMonitor());
		return newFileHandle;
	}


	/**
	 * Returns only a handle, and no resource is created here.
	 */
	protected IFile createFileHandle(final IPath filePath) {
		return ResourcesPlugin.getWorkspace().getRoot().getFile(filePath);
	}

	/**
	 * ContainerGenerator creates each missing folder on the path. The finally block marks the
	 * monitor done even when creation fails.
	 */
	protected IContainer createContainerIfItDoesNotExist(final IPath containerPath, final IProgressMonitor monitor) throws CoreException {
		try {
			monitor.beginTask("create file", 2000);
			final ContainerGenerator generator = new ContainerGenerator(containerPath);
			return generator.generateContainer(new SubProgressMonitor(monitor, 10));
		} finally {
			monitor.done();
		}
	}
	
	/**
	 * An existing file is overwritten with FORCE, and a missing one is created with force true.
	 * The cancel check runs after the write, so a cancelled operation still leaves the file
	 * written.
	 */
	protected void createFile(final IFile fileHandle, final InputStream inStream,
			final IProgressMonitor monitor) throws CoreException {
		// overwrite an existing file, otherwise create it
		if (fileHandle.exists()){
			fileHandle.setContents(inStream, IFile.FORCE, monitor);
		}else{
			fileHandle.create(inStream, true, monitor);
		}

		if (monitor.isCanceled()) {
			throw new OperationCanceledException();
		}
	}
	
	/**
	 * Lazily supplies a no-op monitor, so the file helpers work when no monitor was set.
	 */
	protected IProgressMonitor getProgressMonitor() {
		if (myProgressMonitor == null) {
			myProgressMonitor = new NullProgressMonitor();
		}

		return myProgressMonitor;
	}
	
	/**
	 * Returns the myNewRoutine.
	 * @return DB2Routine
	 */
	public DB2Routine getMyNewRoutine() {
	    return myNewRoutine;
	}
	
	/**
	 * Java procedures get default Java options with an empty jar. Every new procedure gets one
	 * default extended option, which later code reaches through get(0). The data access and schema
	 * set here are overwritten in execute by the source's values.
	 */
	protected DB2Procedure createStoredProcedure(final Schema aSchema, final String aLanguage){

		//		 create base
		final DB2Procedure newProc = DB2ModelFactory.eINSTANCE.createDB2Procedure();

		// set the language
		newProc.setLanguage(aLanguage);

		if ( "Java".equalsIgnoreCase(aLanguage)){
			// default the java options
			final DB2JavaOptions javaSupport = DB2ModelFactory.eINSTANCE.createDB2JavaOptions();
			javaSupport.setJar(DB2ModelFactory.eINSTANCE.createDB2Jar());
			newProc.setJavaOptions(javaSupport);
		}

		// add default extended options
		final DB2ExtendedOptions extOpt = DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions();
		newProc.getExtendedOptions().add(extOpt);

		// modifies sql data
		newProc.setSqlDataAccess(DataAccess.MODIFIES_SQL_DATA_LITERAL);

		// set the schema
		newProc.setSchema(aSchema);

		return newProc;
	}
	
	/**
	 * Targets passing isAtLeast(9,-1,5) lose FENCED, the external name and all build, bind and
	 * runtime options. Older targets instead collect characteristic changes into a RoutineOptions
	 * set and rewrite the routine's source body with updateProcedureCharacteristics.
	 */
	protected void modifyModelObjectZOS(DB2Routine aRoutine, final IConnectionProfile profile){
		if(aRoutine.getExtendedOptions() != null && 
				aRoutine.getExtendedOptions().get(0) != null &&
				aRoutine.getExtendedOptions().get(0) instanceof ZSeriesRoutineExtOptions){

			final ZSeriesRoutineExtOptions extOpt = (ZSeriesRoutineExtOptions) aRoutine.getExtendedOptions().get(0);

			final DB2Version version = DB2Version.getSharedInstance(profile);

			if(version.isAtLeast(9, -1, 5)){

				// clear the options that do not apply at this level
				aRoutine.setFenced(null);
				aRoutine.setExternalName(null);
				extOpt.setWlm(null);

				extOpt.setBindOpts(null);
				extOpt.setColid(null);
				extOpt.setRunTimeOpts(null);

				extOpt.setCompileOpts(null);
				extOpt.setPreCompileOpts(null);
				extOpt.setPrelinkOpts(null);
				extOpt.setBuildSchema(null);
				extOpt.setBuildName(null);

				extOpt.setRunTimeOpts(null);

			}else{
				// update the procedure characteristics in the source
				RoutineOptions changeOptions = new RoutineOptions();
				
				// LANGUAGE
				String bindOpts = extOpt.getBindOpts();
				changeOptions.put(IRoutineConverter.RoutineConverterMode.ADD_OR_REPLACE_CHARACTERISTIC, IRoutineConverter.RoutineOptionKey.LANGUAGE, 
						"LANGUAGE " + aRoutine.getLanguage()); //$NON-NLS-1$
				
				// A non-blank collection id yields COLLID and sets the PACKAGE bind option to it.
				// Otherwise NO COLLID is used and PACKAGE becomes NULLID, and either way the bind
				// options are written back.
				if (extOpt.getColid() != null && ! extOpt.getColid().trim().equals("")) {
					changeOptions.put(IRoutineConverter.RoutineConverterMode.ADD_OR_REPLACE_CHARACTERISTIC, IRoutineConverter.RoutineOptionKey.COLLID, 
							"COLLID " + extOpt.getColid()); //$NON-NLS-1$
					bindOpts = replacePackageOption(bindOpts, extOpt.getColid());
					} 
					else {
					changeOptions.put(IRoutineConverter.RoutineConverterMode.ADD_OR_REPLACE_CHARACTERISTIC, IRoutineConverter.RoutineOptionKey.COLLID, 
							"NO COLLID "); //$NON-NLS-1$
						bindOpts = replacePackageOption(bindOpts, "NULLID");
				} extOpt.setBindOpts(bindOpts);
				
				// ASUTIME_LIMIT
				if (extOpt.getAsuTimeLimit() == 0) {
					changeOptions.put(IRoutineConverter.RoutineConverterMode.UPDATE_CHARACTERISTIC, IRoutineConverter.RoutineOptionKey.ASUTIME_LIMIT, 
							"ASUTIME NO LIMIT "); //$NON-NLS-1$
					} 
					else {
					changeOptions.put(IRoutineConverter.RoutineConverterMode.ADD_OR_REPLACE_CHARACTERISTIC, IRoutineConverter.RoutineOptionKey.ASUTIME_LIMIT, 
							"ASUTIME LIMIT " + extOpt.getAsuTimeLimit()); //$NON-NLS-1$
				}
				
				// NO_WLM_ENVIRONMENT
				if (extOpt.getWlm() != null && ! extOpt.getWlm().trim().equals("")) { 
					changeOptions.put(IRoutineConverter.RoutineConverterMode.ADD_OR_REPLACE_CHARACTERISTIC, IRoutineConverter.RoutineOptionKey.WLM_ENVIORNMENT, 
							"WLM ENVIRONMENT " + extOpt.getWlm()); //$NON-NLS-1$
				} else
				{
				// Without a WLM environment, NO WLM ENVIRONMENT is added only for z/OS at version
				// 7 or lower. Any other version gets no WLM change.
				DB2Version db2Version = DB2Version.getSharedInstance(profile);
				if(db2Version.isDB390() && db2Version.isAtMost(7))
				{
					changeOptions.put(IRoutineConverter.RoutineConverterMode.ADD_OR_REPLACE_CHARACTERISTIC, IRoutineConverter.RoutineOptionKey.WLM_ENVIORNMENT,
							"NO WLM ENVIRONMENT"); //$NON-NLS-1$
				}
				}
				
				
				// STAY_RESIDENT
				if (extOpt.isStayResident()) {
					changeOptions.put(IRoutineConverter.RoutineConverterMode.ADD_OR_REPLACE_CHARACTERISTIC, IRoutineConverter.RoutineOptionKey.STAY_RESIDENT, 
							"STAY RESIDENT YES "); //$NON-NLS-1$ 
					} 
					else {
					changeOptions.put(IRoutineConverter.RoutineConverterMode.UPDATE_CHARACTERISTIC, IRoutineConverter.RoutineOptionKey.STAY_RESIDENT, 
							"STAY RESIDENT NO "); //$NON-NLS-1$
				}
						
				// RUN_OPTIONS
				if (extOpt.getRunTimeOpts() != null && ! extOpt.getRunTimeOpts().trim().equals("")) { 
			           // if the runtimeOpts setting is missing the quotes, add quotes
	                String quotedRuntimeOpts = extOpt.getRunTimeOpts().trim();
	                // Options lacking a quote at either end are wrapped, so ABC becomes 'ABC' and
	                // 'ABC stays unbalanced inside new quotes as ''ABC'.
	                if (!quotedRuntimeOpts.equals("") && (quotedRuntimeOpts.charAt(0) != '\'' || quotedRuntimeOpts.charAt(quotedRuntimeOpts.length() - 1) != '\''))
	                    quotedRuntimeOpts = "'" + quotedRuntimeOpts + "'";
					changeOptions.put(IRoutineConverter.RoutineConverterMode.ADD_OR_REPLACE_CHARACTERISTIC, IRoutineConverter.RoutineOptionKey.RUN_OPTIONS,
							"RUN OPTIONS " + quotedRuntimeOpts); //$NON-NLS-1$
				} else {
					// remove RUN OPTIONS if it exists
					changeOptions.put(IRoutineConverter.RoutineConverterMode.DELETE_CHARACTERISTIC, IRoutineConverter.RoutineOptionKey.RUN_OPTIONS, 
							null);
				}
				
				// SECURITY
				switch (extOpt.getExternalSecurity()) {
				case DB2:
					changeOptions.put(IRoutineConverter.RoutineConverterMode.UPDATE_CHARACTERISTIC, IRoutineConverter.RoutineOptionKey.SECURITY, 
							"SECURITY DB2 "); //$NON-NLS-1$
					break;
				case USER:
					changeOptions.put(IRoutineConverter.RoutineConverterMode.ADD_OR_REPLACE_CHARACTERISTIC, IRoutineConverter.RoutineOptionKey.SECURITY,
							"SECURITY USER "); //$NON-NLS-1$
					break;
				case DEFINER:
					changeOptions.put(IRoutineConverter.RoutineConverterMode.ADD_OR_REPLACE_CHARACTERISTIC, IRoutineConverter.RoutineOptionKey.SECURITY, 
							"SECURITY DEFINER "); //$NON-NLS-1$
					break;
				}
				
				
		
		        // Applies every collected change in one rewrite of the DDL body and replaces the
		        // source body with the result.
		        String body = RoutineSourceEditUtilZSeries.updateProcedureCharacteristics(aRoutine, changeOptions);
	            aRoutine.getSource().setBody(body);
	}
		}
	}

	/**
	 * Rebuilds the bind options with the PACKAGE option set to value, for example "PACKAGE(NULLID)
	 * ". Single-element options are kept as they are. Multi-element ones are rejoined from
	 * elements 0 and 1 only, each followed by a space. When no PACKAGE option is present the input
	 * string is returned unchanged, so none is added.
	 */
	public static String replacePackageOption(String bindOpts, String value) 
	{
	    boolean replace = false;
	    StringBuffer buf = new StringBuffer(100);
	    List list = Utility.get390Options(bindOpts);
	    for (int oc = 0; oc < list.size(); oc++) 
	    {
	        String [] opts = (String[]) list.get(oc);
	        if (opts.length == 1) 
	        {
	            buf.append(opts[0]).append(" ");
	        } 
	        else if (opts.length > 1) 
	        {
	            if (opts[0].equalsIgnoreCase("PACKAGE")) 
	            {
	                buf.append("PACKAGE").append("(").append(value).append(") ");
	                replace = true;
	            } 
	            else 
	            {
	                buf.append(opts[0]).append(opts[1]).append(" ");
	            }
	        }
	    }
	    
	    String newString = null;
	    if (replace) 
	    {
	        newString = buf.toString();
	    } 
	    else 
	    {
	        newString = bindOpts;
	    }
	    return newString;
	}
	
	/**
	 * Uses the routine's resource file name up to its first dot, for example "PROC1.spxmi" gives
	 * "PROC1". A null routine gives null, and a routine without a resource or URI gives its name.
	 */
	private String getRoutineFileName(final Routine routine){
		
		String 	routineFileName = null;

		if ( routine == null) return null;
		
		if ( routine.eResource() == null || routine.eResource().getURI() == null ){
			return routine.getName();
		}

		final URI	uri = routine.eResource().getURI();
		routineFileName = uri.segments()[uri.segmentCount()-1];
		routineFileName = routineFileName.substring(0, routineFileName.indexOf("."));
		return routineFileName;
	}
}
