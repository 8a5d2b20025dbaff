/*
 * Drives an Eclipse wizard that imports a DB2 stored procedure or user-defined function from a
 * source file or a project into a routine project, and can optionally deploy it. One
 * ImportWizardAssist holds every choice the pages make, and done() reads it to build the routine
 * model. done() then resolves any clash with an existing routine, writes and saves the source,
 * refreshes the workspace, selects the project and opens an editor. When the source must first be
 * fetched from the server, this wizard registers itself as an action listener. actionCompleted
 * then records success in a flag that hasSource reads after the fetch returns.
 */
package com.ibm.datatools.routines.ui.importwizard;

import org.eclipse.core.runtime.jobs.Job;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployThread;
import com.ibm.datatools.db2.routines.deploy.workspace.DeployStatesWorkspace;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.core.ProjectExplorer;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.parser.ClassInfo;
import com.ibm.datatools.routines.core.parser.MethodInfo;
import com.ibm.datatools.routines.core.parser.RoutineParserOptions;
import com.ibm.datatools.routines.core.util.OutputViewUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.GetsourceActionEvent;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.OpenOptions;
import com.ibm.datatools.routines.dbservices.ServicesAPI;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.datatools.routines.dbservices.util.DbUtil;
import com.ibm.datatools.routines.imports.ImportWizardAssist;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.icu.text.SimpleDateFormat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.wst.rdb.internal.outputview.OutputItem;
import org.eclipse.wst.rdb.internal.outputview.OutputViewAPI;

/**
 * Extends the JFace wizard and also listens for routine-service events, so the same object
 * receives the get-source callbacks that hasSource starts.
 */
public class ImportRoutineWizard extends Wizard implements IActionListener { 

	// Wizard pages
	protected IRWSourcePage		sourcePage;
	protected IRWEntryPage		entryPage;
	protected IRWParamPage		paramPage;
	protected IRWNamePage		namePage;
	protected IRWOptionsPage	optionsPage;
	protected IRWSummaryPage	summaryPage;
	
	// Wizard assist
	private ImportWizardAssist  iwa;
	

	protected int finalCount = 0;
	protected int totalImport = 0;
				
	/**
	 * Output-view entry for a source fetch; it is created in hasSource, and the listener callbacks
	 * write to it afterwards.
	 */
	protected OutputItem outItem = null;	 
	protected BuildOptions bOptions = null;
	/**
	 * Routine services used for the fetch; hasSource assigns them and registers this wizard as
	 * their listener.
	 */
	protected IRoutineServices services = null;
	
	/**
	 * File-name patterns for the import dialogs; the second list leaves out the Java and SQLJ
	 * patterns.
	 */
	protected String[] importFileTypes = new String[] {"*.*","*.clp","*.DB2","*.java","*.sql","*.sqlj"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$	
	protected String[] importFileTypesUDF = new String[] {"*.*","*.clp","*.DB2","*.sql"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	
	protected RoutineParserOptions routineParserOptions;		
		
	private boolean initialzed;
	/**
	 * Set by actionCompleted when a get-source event reports success, and read by hasSource right
	 * after services.getSource returns.
	 */
	private boolean getSourceSuccessful;		
	private IProject iProject;
	
	/**
	 * Timestamp fixed once per wizard; createJarID appends it to "SQL" to build default jar IDs,
	 * so every default jar ID this wizard builds shares it.
	 */
	private String currentTime;

	/**
	 * Starts a normal import: records the project in the assist and shows only the source page at
	 * first.
	 */
	public ImportRoutineWizard(int folderType, IProject iProject) {
		super();
		iwa = new ImportWizardAssist();
		iwa.setFromCheckout(false);		
		iwa.setIProject(iProject);
		initializeWizard(folderType, iProject, ""); //$NON-NLS-1$ 
	}
	
	/**
	 * Starts from an already known source file: marks the import as from-checkout, adds every page
	 * except the source page, and initializes them with that file.
	 */
	public ImportRoutineWizard(int folderType, IProject iProject, String sourceFileName) {
		super();
		iwa = new ImportWizardAssist();
		iwa.setFromCheckout(true);
		initializeWizard(folderType, iProject, sourceFileName);
	}
	
	/**
	 * Both constructors share this setup, which fixes the timestamp, the project name and the
	 * connection info before any page reads them.
	 */
	private void initializeWizard(int folderType, IProject iProject, String sourceFileName) {
		setWindowTitle(RoutinesMessages.IMPORTWIZ_NAME); 
		setDefaultPageImageDescriptor(RoutinesPlugin.getDefault().getImageDescriptor("import_wiz")); //$NON-NLS-1$
		
		Date date = new Date();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMddhhmmssSS");		 //$NON-NLS-1$
		String currentTimeUnRemoved = simpleDateFormat.format(date);
		// The pattern gives a two-digit year first and uses the 12-hour "hh" field; dropping index
		// 0 removes the first year digit, so the stamp starts with the year's last digit.
		currentTime = currentTimeUnRemoved.substring(1,currentTimeUnRemoved.length());
		iwa.setFolderType(folderType);
		this.iProject = iProject;
		iwa.setProjectName(iProject.getName());
		iwa.setConnectionInfo(ProjectHelper.getConnectionInfo(iProject));
		
		// From-checkout skips the source page; the file name and the non-project mode must be set
		// before initPages, because the pages read them while initializing.
		if (iwa.isFromCheckout()) {
			addAdditionalPages();
			iwa.setSourceFileName(sourceFileName);
			iwa.setImportFromProject(false);
			initPages();
		}
		else {
			// Source Page
			createSourcePage();
		}
		// Set some initial name data
		setInitialNameData();
		// DB400 targets get a default SQLJ package; if creating it throws an IOException, the
		// exception is swallowed and the package stays unset. Other targets get a fresh short root
		// package name instead.
		if (iwa.getDB2Version().isDB400()) {
			try {
				iwa.setDB2Package(BuildUtilities.createDefaultSQLJPackage());
			}
            catch (IOException ex) {
            }
		}
		else {
			iwa.setRootPackage(DbUtil.getNewShortName());
		}
		
		// Keeps Back and Next visible even while only the source page exists.
		this.setForcePreviousAndNextButtons(true);
		initialzed = false;		
	}

	/**
	 * Re-seeds the extended options from preferences, then hands the same assist to every page
	 * that exists.
	 */
	public void initPages() {
		initialzed = false;
		iwa.initExtendedOptionsWithPreferenceValues();
		
		// For a fresh Java import of folder type 4, a new stored-procedure model is created in the
		// project. The 390 options are applied to it before the pages initialize, so they see it.
		if (!iwa.isImportFromProject() && iwa.getFolderType() == 4 && iwa.getSrcLanguage().equalsIgnoreCase("Java")) { //$NON-NLS-1$
			iwa.setNewSP(ModelFactory.getInstance().createStoredProcedure(iwa.getProjectName(), iwa.getSrcLanguage()));
			iwa.set390Options(iwa.getNewSP());
		} 

		if (sourcePage != null)
			sourcePage.initialize(iwa);
		if (entryPage != null)
			entryPage.initialize(iwa);
		if (namePage != null)
			namePage.initialize(iwa);			
		if (paramPage != null)
			paramPage.initialize(iwa);
		if (optionsPage != null)
			optionsPage.initialize(iwa);
		if (summaryPage != null)
			summaryPage.initialize(iwa);
	}

	/**
	 * All model changes happen in done(), so finishing simply returns its result.
	 */
	public boolean performFinish() {
		return done();
	}

	/**
	 * Nothing has been written before finish, so cancelling has nothing to undo.
	 */
	public boolean performCancel() {
		return true;
	}

	/**
	 * Adds and initializes a source page; actionCompleted also calls this after a successful
	 * fetch.
	 */
	public void createSourcePage() {
		// Pages
		sourcePage = new IRWSourcePage("sourcePage"); //$NON-NLS-1$
		addPage(sourcePage);
		sourcePage.initialize(iwa);
	}
	
	/**
	 * Adds the pages in display order: entry, parameters, name, options and summary.
	 */
	public void addAdditionalPages() {
		entryPage = new IRWEntryPage("entryPage"); //$NON-NLS-1$
		addPage(entryPage);
		paramPage = new IRWParamPage("paramPage"); //$NON-NLS-1$
		addPage(paramPage);
		namePage = new IRWNamePage("namePage"); //$NON-NLS-1$
		addPage(namePage);
		
		//Options
		optionsPage = new IRWOptionsPage("optionsPage");			 //$NON-NLS-1$
		addPage(optionsPage);
		
		// Summary
		summaryPage = new IRWSummaryPage("summaryPage");		 //$NON-NLS-1$
		addPage(summaryPage);
	}
	

	/**
	 * True only for operating system code 2 at version 5, release 3 or later, or any later version.
	 */
	public boolean isTargetDB400V53() {
		// With OS code 2, version 5 release 2 fails both tests and gives false, 5.3 passes the
		// second test, and 6.0 passes the first.
		if (iwa.getOS() == 2 && (iwa.getDB2Version().getVersion() > 5 ||
			iwa.getDB2Version().getVersion() == 5 && iwa.getDB2Version().getRelease() >= 3))
			return true;
		else
			return false;
	}
	
	/**
	 * Only Java procedures on DB390 refresh extended options from the parsed routine. Every
	 * routine gets its name, and its schema name when a schema exists, converted to catalog form
	 * for this connection.
	 */
	protected void initializeParsedRoutine(DB2Routine objRoutine) {
		if (iwa.getFolderType() == 4 && iwa.getSrcLanguage().equalsIgnoreCase("Java") && iwa.getDB2Version().isDB390()) { //$NON-NLS-1$
			iwa.updateExtendedOptionsWithParsedValues(objRoutine);
		}
		objRoutine.setName(SQLIdentifier.toCatalogFormat(objRoutine.getName(), iwa.getConnectionInfo()));
        if (objRoutine.getSchema() != null){
        	String schName = objRoutine.getSchema().getName();
        	objRoutine.getSchema().setName(SQLIdentifier.toCatalogFormat(schName, iwa.getConnectionInfo()));
        }
	}
	/**
	 * Acts only for folder type 4 and needs optionsPage to exist. Java routines get a jar ID
	 * unless the OS code is 2 and the target is below V5R3; at V5R3 or later they also get a
	 * default SQLJ package, and any failure there is ignored. The collection ID is always copied
	 * from the options page at the end.
	 */
	public void setOptionsDefaultValue(){
		if(iwa.getFolderType() == 4){
			optionsPage.initializeCreateOptions();
			String lang = iwa.getRoutine().getLanguage();
			if (lang != null && lang.equalsIgnoreCase("Java")) { //$NON-NLS-1$
				if (iwa.getOS() != 2){
					createJarID(iwa.getNewSP());
				}
				else if (isTargetDB400V53()){
					createJarID(iwa.getNewSP());

					try {
						iwa.setDB2Package(BuildUtilities.createDefaultSQLJPackage());
					}
                    catch (Exception ex) {
                    }	
				}
			}
			iwa.setCollectionID(optionsPage.getCollid());
		}
		else {}
	
	}
	
	
	/**
	 * Applies only to Java. It makes sure the new procedure has a source object, then sets its
	 * file name before loading the body, because getJavaSource reads the class name.
	 */
	protected void setSourceAndName() {
		if (iwa.getSrcLanguage().equalsIgnoreCase("Java")) {			 //$NON-NLS-1$
			DB2Source src = null;
			if (iwa.getNewSP().getSource() == null) {
				src = (DB2Source)ModelFactory.getInstance().createSource(iwa.getNewSP());
			}
			else {
				src = (DB2Source) iwa.getNewSP().getSource();
			}
			setClassAndPackageName();		

			if(iwa.getNewSP().getSource() != null){
				// The method name comes from the selection on the entry page, so that page must
				// exist on this path.
				String methodName = ((MethodInfo) entryPage.getSelectedMethodInfo()).getMethodName();
				src = (DB2Source) iwa.getNewSP().getSource();
				
				getJavaSource(src);
				
				iwa.getNewSP().getJavaOptions().setMethodName(methodName);
				
				// set the new routine name
				iwa.getNewSP().setName(SQLIdentifier.toCatalogFormat(iwa.getNewRoutineName(), iwa.getConnectionInfo())); 
			}
		}
	}
	
	/*set the Classname, methodName of the sqlj source, and it's class name in file*/	
	protected void setModifiedRoutineSourceInModel() {		
		// The name page's default name is the old name that gets replaced in the body, class name
		// and file name.
		String defaultRoutineName =  namePage.getDefaultRoutineName();
		String newRoutineName = iwa.getNewRoutineName();
	
		ChangeProcedureName(defaultRoutineName, newRoutineName);
		
	}
	
	/**
	 * Does nothing until a class name is set. Routine type 1 clears the SQLJ flag and type 2 sets
	 * it; any other type leaves the earlier value.
	 */
	protected void getJavaSource(DB2Source src) {
		String className = iwa.getNewSP().getJavaOptions().getClassName();
		if (className != null) {
            ClassInfo selectedClassInfo = iwa.getJavaSPClassInfo();                
            if (selectedClassInfo != null) {
                if (selectedClassInfo.getRoutineType() == 1) {
                    iwa.setSQLJSourceFile(false);
                }
                else if (selectedClassInfo.getRoutineType() == 2) {
                    iwa.setSQLJSourceFile(true);                                    
                }

        	}
                                    
            // The body is read from the source file; if that fails, the error is logged and the
            // body keeps its earlier value.
            try {
            	src.setBody(BuildUtilities.getSource(iwa.getSourceFileName()));
            	if (iwa.isSQLJSourceFile())
            		ModelUtil.setSQLJ(src, true);
        	}
        	catch (IOException ex) {
        		RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
        	}
		}
	}
	
	/*
	 * The stored procedure information is retrieved from the appropriate pages and placed in the 
	 * stored procedure object.
	 * 
	 */
	protected void getSPObject() {
					
		// Acts only for Java, and the class settings are applied only when the class info is
		// present and marked correct. Even then the data access is set to MODIFIES SQL DATA.
		String selectedLang = iwa.getSrcLanguage();		
		if (selectedLang.equalsIgnoreCase("Java")) { //$NON-NLS-1$
			ClassInfo selectedClassInfo = iwa.getJavaSPClassInfo();					
			if (selectedClassInfo != null && iwa.isClassInfoCorrect()) {
				iwa.getNewSP().getJavaOptions().setClassName(selectedClassInfo.getClassName());
				// When the user changed the default routine name on the name page, that name
				// becomes the Java method name; otherwise the method picked on the entry page is
				// used.
				if (namePage.isDefaultRoutineNameChanged() == true)
					iwa.getNewSP().getJavaOptions().setMethodName(namePage.getName());	
					else
					iwa.getNewSP().getJavaOptions().setMethodName(((MethodInfo) entryPage.getSelectedMethodInfo()).getMethodName());
				iwa.getNewSP().setLanguage("Java"); //$NON-NLS-1$
				
				iwa.getNewSP().setParameterStyle("JAVA"); //$NON-NLS-1$
						
				// Makes sure a jar ID exists; it is then split into part 0 as the jar schema and
				// part 1 as the jar name.
				createJarID(iwa.getNewSP());	
				String jarID = iwa.getJarID();																	
		        String jarSchemaName = Utility.getIdentifierPart(jarID, 0);
		        String jarName = Utility.getIdentifierPart(jarID, 1);
		        
		        // A jar name without a double quote is uppercased; a quoted one keeps its case.
		        if (jarName.indexOf("\"") < 0)  //$NON-NLS-1$
		            jarName = Utility.toUpperCase(jarName);

		        DB2Jar jar = iwa.getNewSP().getJavaOptions().getJar();
		        DB2Schema prevSchema = jar.getSchema();
		        
		        // Because && binds tighter than ||, a new catalog-form schema is set when the jar
		        // has a schema whose name differs, or when it has no schema yet and a schema part
		        // exists.
		        if (prevSchema != null && jarSchemaName != null && !jarSchemaName.equals(prevSchema.getName()) ||
		        	prevSchema == null && jarSchemaName != null) {
		            jarSchemaName = SQLIdentifier.toCatalogFormat(jarSchemaName, iwa.getConnectionInfo());
		            jar.setSchema(ModelFactory.getInstance().createSchema(jarSchemaName));
		        }
		        jar.setName(jarName);
			}	
			iwa.getNewSP().setSqlDataAccess(DataAccess.MODIFIES_SQL_DATA_LITERAL);
		}
	}
	
	/**
	 * Keeps any existing non-blank jar ID. For Cloudscape, the ID is the routine name, prefixed by
	 * its schema name when there is one. Otherwise it is "SQL" plus the timestamp, so a schema
	 * "ADMIN" gives "ADMIN.SQL" followed by the stamp.
	 */
	public void createJarID(DB2Routine rt){
		if (iwa.getJarID() == null || iwa.getJarID().trim().length() == 0){
			if (iwa.getDB2Version().isIBMCloudscape()) {
				if (iwa.getRoutine().getSchema() == null || iwa.getRoutine().getSchema().getName().equals(""))   //$NON-NLS-1$
					iwa.setJarID(iwa.getRoutine().getName());
				else
					iwa.setJarID(iwa.getRoutine().getSchema().getName() + "." + iwa.getRoutine().getName());  	    //$NON-NLS-1$
			} 	        
			else {
				if (iwa.getRoutine().getSchema() == null || iwa.getRoutine().getSchema().getName().equals(""))    //$NON-NLS-1$
					iwa.setJarID("SQL" + currentTime); //$NON-NLS-1$
		        else
		        	iwa.setJarID(iwa.getRoutine().getSchema().getName() + ".SQL" + currentTime);  	    //$NON-NLS-1$	
			}					
		}
		
	}

	protected void getUDFObject(){
	}
	
	/**
	 * Returns false, leaving the wizard open, when the source cannot be fetched, the user refuses
	 * to overwrite, or saving fails. Refresh and editor failures do not change the result.
	 */
	protected boolean done () {
		boolean importOK = true;
				
		// Import the business logic source from the input file,
		// without modifying the Java routine logic.
		
		if (iwa.isImportFromProject())
		{
			// Importing from a project needs the source locally; a failed fetch stops the finish
			// here.
			importOK = hasSource(iwa.getProjectSourceRoutine());
			if (importOK == false)
				return false;
			
			// The routine is marked with change state 2, and below its first extended-options
			// entry is marked as not built.
			iwa.getRoutine().setChangeState(2);
			
			if (iwa.getFolderType() == 4 && iwa.getSrcLanguage().equalsIgnoreCase("Java")) { //$NON-NLS-1$
				// For Java procedures, the package comes from the project routine's source, and
				// the file name is rebuilt from it.
				iwa.setPackage(((DB2Source)iwa.getProjectSourceRoutine().getSource()).getPackageName());
				setClassAndPackageName();
			}
			if (! iwa.getRoutine().getExtendedOptions().isEmpty()){
				DB2ExtendedOptions extOpts = (DB2ExtendedOptions)iwa.getRoutine().getExtendedOptions().get(0);
				extOpts.setBuilt(false);
				
				// Routines with an implicit schema drop their schema object.
				if (iwa.getRoutine().isImplicitSchema())
					iwa.getRoutine().setSchema(null);	
			}
		}
		// Build the appropriate data structures in memory
		else {
			// Building from the pages starts with zero result sets, then fills in the procedure or
			// UDF object.
			iwa.setResultSetsCount(0);
			if (iwa.getFolderType() == 4) {
				getSPObject();
			} else {			
				// Get the UDF information here		
				getUDFObject();
			}
	
            // The parameter page may never have been shown; its control is created and refreshed
            // so the routine's parameters can still be built from it.
            if (paramPage.paramGUI == null) 
            	paramPage.createControl(getShell());	// The control may not be created yet.
			if(paramPage.isFirstRun()) {
				paramPage.updatePage();				// On import, we may not have visited the Param Page yet.
			}
			/*for parameter panel*/
            paramPage.params.createParameters(iwa.getRoutine());

			/*
			 * The routine name and source are set after the parameters,
			 * since setSourceAndName() reads the selected method info
			 * from the entry page. */
			if (iwa.getSrcLanguage().equalsIgnoreCase("Java")) {			 //$NON-NLS-1$
				if(namePage != null)
					{
					//update routine schema name
					if(namePage.getSchemaName() != null && namePage.getSchemaName().length() > 0)
					{
						// A non-empty schema on the name page becomes an explicit catalog-form
						// schema; an empty one marks the schema as implicit.
						ModelFactory.getInstance().createSchema(iwa.getRoutine(), SQLIdentifier.toCatalogFormat(namePage.getSchemaName(), iwa.getConnectionInfo()));
						iwa.getRoutine().setImplicitSchema(false);
					}
					else
						iwa.getRoutine().setImplicitSchema(true);
					}
				setSourceAndName();				
			}					
	}
		
		// Only folder type 4 copies the options page into the routine. SQL procedures with OS code
		// 1 then get the extra model change.
		if (iwa.getFolderType() == 4) {
			optionsPage.updateRoutineOptions();
		
			// If z/OS, need to execute extra step here to modify model.
			if (iwa.getRoutine() instanceof DB2Procedure && iwa.getOS() == 1 && iwa.getSrcLanguage().equalsIgnoreCase("SQL")) { //$NON-NLS-1$
				Utility.modifyModelObjectZOS(iwa.getRoutine(), iwa.getConnectionInfo(), !iwa.isLikeServer());
			}
		}
		
		// Runs after the model is complete and before anything is written, so refusing an
		// overwrite leaves the disk untouched.
		importOK = handleOverwriteRoutine(iwa.getRoutine());
		if(importOK == false)
			return false;
						
		summaryPage.traceSummaryInfo();
				
		if (iwa.getSrcLanguage().equalsIgnoreCase("Java") ) { //$NON-NLS-1$

			// Renaming must happen before the source is written, so the file on disk gets the new
			// names.
			if (namePage.isDefaultRoutineNameChanged() == true && importOK) {	
				setModifiedRoutineSourceInModel();
			}
			
			storeRoutineSourceInModel();
		}
				
		// Persist model and refresh local resources
		try {
			// Any exception while saving is swallowed and only turns importOK false, which also
			// skips the refresh, the selection and the deploy.
			RoutinePersistence.save(iwa.getRoutine());			
		} 
		catch (Exception ex) {
			importOK = false;			
		}
		
				
		try {
			if (importOK) {
				// The project resource is refreshed in full depth so the new files appear; a
				// CoreException here is ignored.
				IResource iresource = getIResource(iwa.getRoutine());
				if (iresource != null)
					iresource.refreshLocal(IResource.DEPTH_INFINITE, null);					
				selectRoutineInTree();
			}
		}
		catch (CoreException ex) {
		}				
		
		// Deployment runs only when a build was requested and everything before it succeeded.
		if (iwa.isBuild() && importOK)
			deploy();
		
		return importOK;
		
	}
	
	/**
	 * Returns true straight away when the source is already local. Otherwise it fetches the source
	 * through the routine services on the calling thread and returns the flag the listener set, so
	 * a listener that never reports success gives false.
	 */
	private boolean hasSource(DB2Routine routine) {
		boolean success = false;
	    //extract the source from the source project if it is the case and continue processing
		if(Utility.needToGetSource(routine)) {
	        outItem = new OutputItem(5, 38, routine.getName(), OutputViewUtil.getUniqueId(routine));
	        OutputViewAPI.getInstance().showMessage(outItem, RoutinesMessages.WARNING_SOURCE_NOT_FOUND_LOCALLY, true);

	        OutputViewAPI.getInstance().showMessage(outItem, RoutinesMessages.D_GET_SOURCE, true);
            services = ServicesAPI.getServices(routine);
            services.addListener(this);
			OpenOptions openOptions = new OpenOptions();
			openOptions.setDoInSeparateThread(false);
		    try { 	
		        services.getSource(openOptions);
		        if (getSourceSuccessful) {		        	
		        	// After a successful fetch, the source file becomes the routine project
		        	// location joined with the file name stored in the project routine's source.
		        	String sourceFile = Utility.getRoutineProjectLocation(iwa.getRoutine()) +
		            File.separator + ((DB2Source)iwa.getProjectSourceRoutine().getSource()).getFileName();
		        	iwa.setSourceFileName(sourceFile);
		        }
			    success = getSourceSuccessful;
			} 
	        catch (Exception e){
	            // we got an exception so report the failure and leave.
			    success = false;
			    // Status 4 is the failure status also used by the listener's failure paths.
			    outItem.setStatus(4);
			    OutputViewAPI.getInstance().showMessage(outItem, RoutinesMessages.D_GET_SOURCE, true);
	            RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
	        }
		} else { //if we reach this spot that means the source is already local
			success = true;
	    }
		return success;
	}

	/**
	 * Creates a source object if needed, then sets its file name. The name is the source-code
	 * path, then one directory per package token, then the converted class name with ".sqlj" for
	 * static SQL or ".java" otherwise. For example, package "pkg.sub" gives
	 * path/pkg/sub/Name.java.
	 */
	public void setClassAndPackageName() {		
		DB2Source newSrc = null;        	
		if (iwa.getNewSP().getSource() == null) {
			newSrc = (DB2Source)ModelFactory.getInstance().createSource(iwa.getNewSP());
    	}
    	else {
    		newSrc = (DB2Source) iwa.getNewSP().getSource();
    	}

		String inputName = ""; //$NON-NLS-1$
		String upperName = ""; //$NON-NLS-1$
		
		// From a project, the class name already stored on the procedure is used; otherwise it
		// comes from the entry page.
		if (iwa.isImportFromProject())
        	inputName = iwa.getNewSP().getJavaOptions().getClassName();
    	else
        	inputName = entryPage.getClassName();
    	           	
		upperName = Utility.sqlToJava(inputName, true);
				
		StringBuffer buffer = new StringBuffer();
		buffer.append(Utility.getSourceCodePath(iwa.getNewSP())).append(File.separator);
		// For non-Java sources the file name is only the path and a trailing separator.
		if (iwa.getSrcLanguage().equalsIgnoreCase("Java")) { //$NON-NLS-1$
			if (iwa.getPackage() != null && iwa.getPackage().length() > 0) {
				String inPkgName =  iwa.getPackage().trim();								
				Vector tokens = Utility.getTokens(inPkgName, "."); //$NON-NLS-1$
				for (int i = 0; i < tokens.size(); i++) {
					String tkn = (String) tokens.elementAt(i);
					buffer.append(tkn).append(File.separator);
				}
				newSrc.setPackageName(inPkgName);
			}
			// Set classname and sqlj flag in generated routine.
			buffer.append(upperName);
			
			if (iwa.isStatic()) {
				buffer.append(".sqlj"); //$NON-NLS-1$
				iwa.getNewSP().getJavaOptions().setSqlj(true);											
			}
			else {
				buffer.append(".java");  //$NON-NLS-1$
				iwa.getNewSP().getJavaOptions().setSqlj(false);											
			}

		}
		newSrc.setFileName(buffer.toString());
	}
	
	/**
	 * When importing from a project the file is copied; otherwise the body in memory is written
	 * and then cleared from the model, so the body is kept only on disk afterwards. A routine
	 * without a source is left as it is, and a failed write or copy is logged.
	 */
	public void storeRoutineSourceInModel() {
		DB2Source datSrc = null;
		if ((DB2Source)iwa.getRoutine().getSource() != null) {
			datSrc = (DB2Source) iwa.getRoutine().getSource();
		}		
		if (datSrc != null && datSrc.getFileName() != null) {
			String sourcePath = Utility.getRoutineProjectLocation(iwa.getRoutine()) + File.separator + ((DB2Source)iwa.getRoutine().getSource()).getFileName();				
			File sfile = new File (sourcePath);
			// Missing parent directories, such as new package folders, are created first so the
			// write or copy can succeed.
			File sparent = new File(sfile.getAbsolutePath()).getParentFile();
			if (sparent != null && ! sparent.exists()) {
				sparent.mkdirs();
			}						
			try {					
				if (iwa.isImportFromProject()) {	// If importing from project, just copy the file.								
					BuildUtilities.copyFile(sourcePath, iwa.getSourceFileName());				
				} 
				else {	// Write the source from memory to disk.
					Utility.writeFile(datSrc.getBody(), sfile);
					datSrc.setBody(null);
				}	
			}
			catch (IOException ioex) {
				String [] args = new String[1];
				args[0] = sfile.getAbsolutePath();				
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, ioex.getMessage(), ioex);
			}				
		}			
	}
	
	/**
	 * Expanding the project and opening the editor both need an active workbench window; without
	 * one, nothing happens.
	 */
	private void selectRoutineInTree() {
		IWorkbench workbench = PlatformUI.getWorkbench();
		if( workbench != null )	{
			IWorkbenchWindow aw = workbench.getActiveWorkbenchWindow();			
			if( aw != null ) {				
				expandProject(iProject, aw);
				openEditor();
			}
		}	
	}	

    /**
     * Returns true when no routine with this name is in the project. Otherwise it asks at most
     * once, stores the answer in the assist, and on yes deletes the old resource; it returns false
     * on no or when the delete fails.
     */
    public boolean handleOverwriteRoutine(DB2Routine routine) {
		
    	boolean overwrite = true;
		boolean okay = false;
	
		DB2Routine origObject = (DB2Routine) ModelUtil.findRoutineInProject(routine, iProject.getName(), iwa.getConnectionInfo());
		if (origObject == null)
			return overwrite;
		
		// Make sure to prompt for overwrite only once!
		if (!iwa.isReplaceExisting()) {
			okay = MessageDialog.openQuestion(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), 
					RoutinesMessages.IMPORT_MSG_QUESTION, RoutinesMessages.IMPORT_OVERWRITE_EXISTING);
			
			iwa.setReplaceExisting(okay);
		}
		
		if (iwa.isReplaceExisting()) {				

			try {
				// The delete and the refresh run under the workspace build rule, and the finally
				// block releases the rule even when the delete throws.
				ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();
				Job.getJobManager().beginRule(rule, null);	
				try{
					IResource res = getIResource(origObject);
					res.delete(true, null);	

					res.refreshLocal(IResource.DEPTH_ONE, null);
				}finally{
					Job.getJobManager().endRule(rule);	
				}	
				overwrite = true;
			}
			catch(Exception ex) {
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
				MessageDialog.openError(getShell(), getWindowTitle(), ex.toString());
				overwrite = false;
			}
			
		}
		else {
			overwrite = false;
		}
    	return overwrite;
    }
    
	/**
	 * Runs only if the connection can be reestablished. The deploy target schema is the one chosen
	 * on the options page, or the connection's current schema when none is chosen.
	 */
	private void deploy() {
		if (Utility.reestablishConnection(iwa.getConnectionInfo(), false, true)) {
			String curSchemaName = optionsPage.getSelectedSchemaName();
			if (curSchemaName == null || curSchemaName.equals("")) //$NON-NLS-1$
			{
				curSchemaName = iwa.getCurrentSchema();
			}
			
			DeployStates states = new DeployStatesWorkspace(false);				
			
			String classname = RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_SQLJ_CLASS"); //$NON-NLS-1$
			String path = RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_SQLJ_PATH"); //$NON-NLS-1$

			// The SQLJ translator class and path from the preferences are passed only for Java
			// routines.
			if (iwa.getSrcLanguage().equalsIgnoreCase("Java")) { //$NON-NLS-1$
				states.setSqljTranslatorClassname(classname);
				states.setSqljTranslatorPath(path);							
			}
			 
			states.setWorkingDir(RoutinesPlugin.getWorkingDir()); 
			states.setAlwaysBuild(true);
			states.setFullDeploy(true);
			// The duplicate-handling code follows the overwrite answer: 22 when replacing, 21
			// otherwise.
			if (iwa.isReplaceExisting()) {
				states.setDuplicateHandlingCode(22);
			}
			else
				states.setDuplicateHandlingCode(21);

			// The project's JDK home is preferred; the preference value is used when the project
			// has none or it is blank.
			String javaHome = ""; //$NON-NLS-1$
			if(iProject != null)
				javaHome = RoutineProjectHelper.getJdkHome(iProject);
			if (javaHome == null || javaHome.trim().equals("")) { //$NON-NLS-1$
				javaHome = RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_JAVA_HOME");  //$NON-NLS-1$
			}	
			
			states.setJdkLocation(javaHome);	
			
			states.setTargetDatabase(iwa.getConnectionInfo().getSharedDatabase());
			states.setCurrentSchema(curSchemaName);
			
			boolean keepFilesAfterBuildFailure = RoutinePreferences.getPreferenceStore().getBoolean("PROCESS_KEEP_FILES_AFTER_BUILD_FAILURE"); //$NON-NLS-1$
			states.setKeepFilesAfterBuildFailure(keepFilesAfterBuildFailure);
			
			ArrayList deployCopiedRoutines = new ArrayList();
			ArrayList originalImplicitRoutines = new ArrayList();
			ArrayList originalExplicitRoutines = new ArrayList();
			
			// A copy of the new routine is deployed, never the model object itself. With an
			// implicit schema, the copy gets the current schema and the original is listed as
			// implicit; otherwise the copy keeps the routine's own schema name, and the originals
			// are listed as explicit.
			if (iwa.getRoutine().isImplicitSchema()){  //implicit schema case
				
				if(iwa.getFolderType() == 4){
					//create copy of sp
					DB2Procedure copiedProc = (DB2Procedure)ModelUtil.getCopy(iwa.getNewSP());
					Schema curSchema = ModelFactory.getInstance().createSchema(iwa.getConnectionInfo(), curSchemaName);
					copiedProc.setSchema(curSchema);
					deployCopiedRoutines.add(copiedProc);	
				}
				else{
					//create copy of udf
					DB2UserDefinedFunction copiedUdf = (DB2UserDefinedFunction)ModelUtil.getCopy(iwa.getNewUDF());				
					Schema curSchema = ModelFactory.getInstance().createSchema(iwa.getConnectionInfo(), curSchemaName);
					copiedUdf.setSchema(curSchema);
					deployCopiedRoutines.add(copiedUdf);
				}
										
				originalImplicitRoutines.add(iwa.getRoutine());
				
			}
			else{ //explicit schema case					
				if(iwa.getFolderType() == 4){
					// create copy of sp
					DB2Procedure copiedProc = (DB2Procedure)ModelUtil.getCopy(iwa.getNewSP());
					originalExplicitRoutines.add(iwa.getNewSP());
					Schema sch = ModelFactory.getInstance().createSchema(iwa.getConnectionInfo(), iwa.getNewSP().getSchema().getName());
					copiedProc.setSchema(sch);			
					deployCopiedRoutines.add(copiedProc);
				}
				else{
					//create copy of udf
					DB2UserDefinedFunction copiedUdf = (DB2UserDefinedFunction)ModelUtil.getCopy(iwa.getNewUDF());
					originalExplicitRoutines.add(iwa.getNewUDF());
					Schema sch = ModelFactory.getInstance().createSchema(iwa.getConnectionInfo(), iwa.getNewUDF().getSchema().getName());
					copiedUdf.setSchema(sch);
					deployCopiedRoutines.add(copiedUdf);						
				}					
				originalExplicitRoutines.add(iwa.getRoutine());
			}
			
			DeployThread deployThread = null;			
			deployThread = new DeployThread(states, deployCopiedRoutines,
					originalImplicitRoutines, originalExplicitRoutines, 
					iProject.getName(), true, true, true);
			// Deployment runs on its own thread, so done() returns without waiting for it.
			deployThread.start();			

		}	
	}
    
    /**
     * Handles service callbacks. For a get-source event, code 2 means success and updates the
     * project routine. Any other code clears the flag and shows the message with status 4 only
     * when a message exists. Other events show their message and mirror codes 2 and 4 into the
     * output status.
     */
    public void actionCompleted(Object object, ActionEvent eventInfo) {
        
        if (eventInfo instanceof GetsourceActionEvent) {
            
        	GetsourceActionEvent gae = (GetsourceActionEvent) eventInfo;
            
            if (gae.getActionEventCode() == 2) {
                // we succeeded and source was returned
                
            	getSourceSuccessful = true;			    
                
                if (gae.getMessage() != null && gae.getMessage().length() > 0)         {
                    OutputViewAPI.getInstance().showMessage(outItem, gae.getMessage(), true);
                }
            
                String source = (String) object;            
            
                boolean sqlj = gae.isSQLJ();
                String packageName = gae.getDB2PackageName();
                
                try {

					// The fetched text, SQLJ flag and package name are stored in the project
					// routine, which is then saved under the workspace build rule released in
					// finally.
					Utility.updateObject(iwa.getProjectSourceRoutine(),
                            source, sqlj, packageName);

                    ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();
                    try{
                    	Job.getJobManager().beginRule(rule, null);
                        RoutinePersistence.save(iwa.getProjectSourceRoutine());
                    }
                    catch(Exception ex){
                        // The rethrow sends save failures to the outer catch, which clears the
                        // success flag and marks the output item with status 4.
                        throw ex;
                    }
                    finally{
                    	Job.getJobManager().endRule(rule);
                    }
					// On success a source page is added and initialized, and the output item is
					// set to status 2.
					createSourcePage();
                    OutputViewAPI.getInstance().updateStatus(outItem, 2);
				} 
                catch (Exception ex) { 
                	getSourceSuccessful = false;
					RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
					OutputViewAPI.getInstance().updateStatus(outItem, 4);
				}
            } 
            else {
                // we failed so report the failure
            	getSourceSuccessful = false;
                if (gae.getMessage() != null && gae.getMessage().length() > 0) {
                    outItem.setStatus(4);
                    OutputViewAPI.getInstance().showMessage(outItem, gae.getMessage(), true);
                }
            }
            
        } 
        else {
            if (eventInfo.getMessage() != null && eventInfo.getMessage().length() > 0) {
                OutputViewAPI.getInstance().showMessage(outItem, eventInfo.getMessage(), true);
            }
            if (eventInfo.getActionEventCode() == 2) {
                OutputViewAPI.getInstance().updateStatus(outItem, 2, true);
            } 
            else if (eventInfo.getActionEventCode() == 4) {
                OutputViewAPI.getInstance().updateStatus(outItem, 4, true);
            }
        }
    }
    
    /**
     * Forwards only non-empty progress messages to the output item.
     */
    public void actionStatusChanged(ActionEvent ae) {
        if (ae.getMessage() != null && ae.getMessage().length() > 0)
            OutputViewAPI.getInstance().showMessage(outItem, ae.getMessage(), true);
    }
    

	/**
	 * Folder type 4 gets a unique procedure name and type 6 a unique UDF name in the project; any
	 * other type leaves the name unset.
	 */
	public void setInitialNameData() {
		if (iwa.getFolderType() == 4) {
			iwa.setNewRoutineName(RoutineProjectHelper.getUniqueSPName(iProject.getName()));
		}
		else if (iwa.getFolderType() == 6) {
			iwa.setNewRoutineName(RoutineProjectHelper.getUniqueUDFName(iProject.getName()));
		}
	}
	

	public RoutineParserOptions getRoutineParserOptions() {
		return routineParserOptions;
	}
	

	/**
	 * The editor is opened later on the UI thread through asyncExec, and only when the routine has
	 * an EMF resource. Type 4 uses the routine editor and other types use the UDF editor, and a
	 * failure to open is only logged.
	 */
	public void openEditor() {			        
        IWorkbenchPage wbPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        Display display = wbPage.getWorkbenchWindow().getShell().getDisplay();
        if (display != null) {
        	final Runnable runnable = new Runnable() {
        		public void run() {
        			try {
        				Resource eResource = iwa.getRoutine().eResource();
        				if (eResource != null) {
        					IFile file = (IFile) EMFUtilities2.getIFile(eResource);
        					IWorkbenchPage wbPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        					if (iwa.getFolderType() == 4) {
        						wbPage.openEditor(new FileEditorInput(file), "com.ibm.datatools.routines.editors.MultiPageRoutineEditor");				 //$NON-NLS-1$
        					}
        					else
        					{
        						wbPage.openEditor(new FileEditorInput(file), "com.ibm.datatools.routines.editors.MultiPageUDFEditor");				 //$NON-NLS-1$
        					}
        				}
        			}
        			catch (Exception ex) {
        				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
        			}
        		}
        	};
            display.asyncExec(runnable);
        }
	}

	/**
	 * Loaded on first use through createClass and then shared by every wizard instance.
	 */
	private static Class spFolderClass;
	private static Class procedureClass;

	private static Class udfFolderClass;
	private static Class udfClass;

	/**
	 * Finds the workspace resource behind a routine by scanning the routine nodes in the folder
	 * that matches its type. It returns null when the folder is empty or no node holds an equal
	 * routine.
	 */
	private IResource getIResource(DB2Routine routine) {			
		IResource resource = null;
		IVirtual iVirtualFolder;
		if (iwa.getFolderType() == 4) {
			iVirtualFolder = ProjectHelper.getFolder(iProject, spFolderClass == null ? spFolderClass = createClass("com.ibm.datatools.project.dev.routines.folders.SPFolder") : spFolderClass); //$NON-NLS-1$				
			RoutineProjectHelper.getRoutines(iProject, procedureClass == null ? procedureClass = createClass("com.ibm.db.models.db2.DB2Procedure") : procedureClass);	 //$NON-NLS-1$

		}
		else {				
			iVirtualFolder = ProjectHelper.getFolder(iProject, udfFolderClass == null ? udfFolderClass = createClass("com.ibm.datatools.project.dev.routines.folders.UDFFolder") : udfFolderClass); //$NON-NLS-1$			
			RoutineProjectHelper.getRoutines(iProject, udfClass == null ? udfClass = createClass("com.ibm.db.models.db2.DB2UserDefinedFunction") : udfClass);	 //$NON-NLS-1$
		}				
		if (iVirtualFolder.getChildren().size() == 0)				
			return resource;		
			
		for (Iterator itFolder = iVirtualFolder.getChildren().iterator(); itFolder.hasNext();) {
			Object oRoutine = itFolder.next();
			if (oRoutine instanceof IRoutineNode) {
				IRoutineNode rNode = (IRoutineNode)oRoutine;
				if (rNode.getRoutine().equals(routine)) {
					resource = rNode.getResource();
					return resource;
				}
			}
		}
		return resource;
	}
	
	/**
	 * Quietly does nothing without a window, project or active page. getPart(false) checks open
	 * project explorer views without restoring them, and the project is expanded one level there.
	 */
	public void expandProject(IProject aProject, IWorkbenchWindow aw) {
		
		if (aw == null || aProject == null)
			return;

		IWorkbenchPage page = aw.getActivePage();
		if( page == null )
			return;

		IWorkbenchPartReference[] refs = page.getViewReferences();
		for( int refIdx = 0; refIdx < refs.length; refIdx++ )
		{
			IWorkbenchPart part = refs[refIdx].getPart(false);
			if( part != null && part instanceof ProjectExplorer)
			{
				ProjectExplorer prjExplorer = (ProjectExplorer)part;
				Tree tree = prjExplorer.getCommonViewer().getTree();
				TreeItem[] treeItems = tree.getItems();
				for( int i = 0; i < treeItems.length; i++ )
				{
					TreeItem item = treeItems[i];
					Object itemData = item.getData();
					if( itemData instanceof IDatabaseDevelopmentProject )
					{
						IDatabaseDevelopmentProject ddProject = (IDatabaseDevelopmentProject)itemData;
						if( ddProject.getProject().equals(aProject))
						{
							prjExplorer.getCommonViewer().expandToLevel(ddProject, 1);
							// The break ends only the scan of this view's items; other project
							// explorer views are still checked.
							break;
						}
					}
				}
			}
		}
	}
	

	/**
	 * Nothing changes unless both names are non-null. The derived class name is the new name with
	 * its first character uppercased, so "myProc" gives "MyProc", and an empty new name would
	 * throw on charAt(0).
	 */
	protected void ChangeProcedureName( String oldProcName, String newProcName)
	{

		if( oldProcName != null && newProcName != null)
		{
			DB2Source db2Source = (DB2Source)iwa.getRoutine().getSource();
			String javaSource = db2Source.getBody();
			
			// Every whole-identifier occurrence of oldProcName in the body is replaced, not only
			// the declaration; the name is matched literally.
			String newSource = javaSource.replaceAll("(?<![\\w$])" + Pattern.quote(oldProcName) + "(?![\\w$])", Matcher.quoteReplacement(newProcName)); //$NON-NLS-1$ //$NON-NLS-2$
			StringBuffer newClassName = new StringBuffer();
			newClassName.append(Character.toUpperCase(newProcName.charAt(0)));
			newClassName.append(newProcName.substring(1));
			// Every occurrence of the original class name in the body is swapped for the derived
			// class name, again as a whole identifier matched literally.
			newSource = newSource.replaceAll("(?<![\\w$])" + Pattern.quote(iwa.getOrigJavaClassName()) + "(?![\\w$])", Matcher.quoteReplacement(newClassName.toString())); //$NON-NLS-1$ //$NON-NLS-2$
			
			db2Source.setBody(newSource); 
			
			
			// The file name is split at the last separator; with no separator lastch is -1, so the
			// prefix is empty and the whole name is searched.
			String oldFileFullName = db2Source.getFileName();							
			
			StringBuffer newFileName = new StringBuffer(100);
			int lastch = oldFileFullName.lastIndexOf(System.getProperty("file.separator")); //$NON-NLS-1$
			newFileName.append(oldFileFullName.substring(0,lastch + 1));
			String oldFile = oldFileFullName.substring(lastch + 1);
				// replaceFirst takes a regular expression
			newFileName.append(oldFile.replaceFirst(iwa.getOrigJavaClassName(), newClassName.toString()));
			
			db2Source.setFileName(newFileName.toString());  
			
			// The procedure's method and class names are updated to match the renamed source.
			iwa.getNewSP().getJavaOptions().setMethodName(newProcName);
			iwa.getNewSP().getJavaOptions().setClassName(newClassName.toString()); 
		}		
	}	
	
	/**
	 * A missing class is turned into a NoClassDefFoundError. That is an Error, so the catch
	 * (Exception) blocks above do not catch it.
	 */
	private Class createClass(String className) {
		try {
			return Class.forName(className);
		}
		catch(ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());	
		}
	}
}
