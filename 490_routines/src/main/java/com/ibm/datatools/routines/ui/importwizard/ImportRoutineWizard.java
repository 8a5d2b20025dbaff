package com.ibm.datatools.routines.ui.importwizard;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployThread;
import com.ibm.datatools.db2.routines.deploy.workspace.DeployStatesWorkspace;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.dev.routines.folders.UDFFolder;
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
import com.ibm.datatools.routines.ui.imports.IRWEntryPage;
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
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

/**
 * This class initialed the Routine Import Wizard and controlled all the
 * operation on pages and handled the data processing logic
 * 
 */
public class ImportRoutineWizard extends Wizard implements IActionListener {
	// Import Wizard Pages
	protected IRWSourcePage sourcePage; // Import from data model page
	protected IRWEntryPage entryPage; // main page
	protected IRWParamPage paramPage; // variable declaration page
	protected IRWNamePage namePage; // used for routine name and schema name
	public IRWOptionsPage optionsPage; // routine options page
	protected IRWSummaryPage summaryPage; // original source/changed source/output page
			
	// The import assist which stores what's needed
	public ImportWizardAssist iwa;
	protected int finalCount = 0;
    protected int totalImport = 0;
	protected OperationCommand outItem = null;
	protected BuildOptions bOptions = null;
    protected IRoutineServices services = null;
	protected String[] importFileTypes = { "*.clp;*.DB2;*.java;*.sql;*.sqlj;*.spxmi;*.spsql" };
	protected String[] importFileTypesUDF = { "*.clp;*.DB2;*.sql;*.udfxmi" };
	protected String[] importFileTypesPLSQLSP = { "*.spxmi;*spsql" };
	protected String[] importFileTypesPLSQLUDF = { "*.udfxmi" };
	protected RoutineParserOptions routineParserOptions;
	private boolean getSourceSuccessful;
	protected IProject iProject;
	private String currentTime;
	
	public ImportRoutineWizard() {
	}


	/**
	 * create the import wizard with select file flow 
	 * @param folderType int
	 * @param project - Project
	 */
	public ImportRoutineWizard(int folderType, IProject project) {
		super();
		iwa = new ImportWizardAssist();
		iwa.setFromCheckout(false);
        iwa.setIProject(project);
		initializeWizard(folderType, project, "");
	}

	/**
	 * create the import wizard with no selecting file step. will use the file specified
	 * @param folderType int
	 * @param project IProject
	 * @param fileName String
	 */
	public ImportRoutineWizard(int folderType, IProject project, String fileName) {
		super();
		iwa = new ImportWizardAssist();
		iwa.setFromCheckout(true);
		iwa.setIProject(project);
		initializeWizard(folderType, project, fileName);
	}

	private void initializeWizard(int folderType, IProject iProject, String fileName) {				
		setWindowTitle(RoutinesMessages.IMPORTWIZ_NAME);
		setDefaultPageImageDescriptor(RoutinesPlugin.getDefault().getImageDescriptor("import_wiz")); //$NON-NLS-1$
		Date now = new Date();
		// This value is computed once per wizard, so every jar ID generated by this wizard
		// instance shares the same suffix.
		SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHHmmssSS"); //$NON-NLS-1$
		String s = formatter.format(now);
		// The format gives 14 digits, "yyMMddHHmmssSS". Dropping the first year digit leaves 13,
		// so "SQL" plus this value is a 16-character jar name. The "HH" pattern is a 24-hour
		// clock, so morning and evening times produce different text.
		currentTime = s.substring(1, s.length());

		iwa.setFolderType(folderType);
		this.iProject = iProject;
		iwa.setProjectName(iProject.getName());
		iwa.setConnectionProfile(ProjectHelper.getConnectionProfile(iProject));
		
		// In the checkout flow the file is already known. The detail pages are added now and
		// initialised once the unique name is set, with no source-selection page. Otherwise only
		// the source page exists at first, and the other pages are added later.
		if(iwa.isFromCheckout())
		{
			addAdditionalPages();
			iwa.setSourceFileName(fileName);
			iwa.setImportFromProject(false);
		}		
		else
		{
			createSourcePage();
		}

		// The unique name has to be set before the pages read it, so the checkout flow initialises
		// its pages after this line.
		setInitialNameData();
		if(iwa.isFromCheckout())
			initPages();
		
		// default package for sqlj source
		if(!iwa.getDB2Version().isDB400())
		{
			iwa.setRootPackage(DbUtil.getNewShortName());
		}
		else
		{
			try {
				iwa.setDB2Package(BuildUtilities.createDefaultSQLJPackage());
			} catch (IOException e) {
			}
		}
		
		this.setForcePreviousAndNextButtons(true);
	}
	
	/**
	 * Initializes the data of each existing page
	 */
	public void initPages()
	{				
		//Get the preference values for environment settings and auto-filled extended options 
	    iwa.initExtendedOptionsWithPreferenceValues();	    
	    // A fresh Java stored procedure model is created only when the source comes from a file;
	    // importing from a project reuses the existing routine.
	    if(!iwa.isImportFromProject() && iwa.getFolderType() == 4 && iwa.getSrcLanguage().equalsIgnoreCase("Java")){
	    	iwa.setNewSP(ModelFactory.getInstance().createStoredProcedure(iwa.getProjectName(), iwa.getSrcLanguage()));
	    	iwa.set390Options(iwa.getNewSP());
	    }
	    //init each page's data
		if(sourcePage!=null)
			sourcePage.initialize(iwa);
		if(entryPage!=null)
			entryPage.initialize(iwa);
		if(namePage!=null)
			namePage.initialize(iwa);
		if(paramPage!=null)
			paramPage.initialize(iwa);
		if(optionsPage!=null)
			optionsPage.initialize(iwa);
		if(summaryPage!=null)
			summaryPage.initialize(iwa);
	}


	public boolean performFinish() {
		return done();
	}
	public boolean performCancel() {
		return true;
	}

	/**
	 * Add model select page in first place
	 * 
	 */
	public void createSourcePage() {
		sourcePage = new IRWSourcePage("sourcePage"); //$NON-NLS-1$
		addPage(sourcePage);
		sourcePage.initialize(iwa);
	}

	
	/**
	 * Add other pages.
	 *  
	 */
	public void addAdditionalPages() {
		if(!iwa.isImportFromXMIFile())
		{
			entryPage = new IRWEntryPage("entryPage"); //$NON-NLS-1$
			addPage( entryPage );
	
			paramPage = new IRWParamPage("paramPage"); //$NON-NLS-1$
			addPage(paramPage);
	
			namePage = new IRWNamePage("namePage"); //$NON-NLS-1$
			addPage(namePage);
			optionsPage = new IRWOptionsPage("optionsPage"); //$NON-NLS-1$
			addPage(optionsPage);
		}



		summaryPage = new IRWSummaryPage("summaryPage"); //$NON-NLS-1$
		addPage(summaryPage);
	}


	public boolean isTargetDB400V53() {
		// This is true for OS code 2 with version 5 release 3 or later, or any later version. For
		// example, 5.3, 5.4 and 6.1 match.
		if (iwa.getOS() == 2
				&& (iwa.getDB2Version().getVersion() > 5
				|| (iwa.getDB2Version().getVersion() == 5
				&& iwa.getDB2Version().getRelease() >= 3))) {
			return true;
		}
		return false;
	}

	/**
	 * @param routine
	 */
	public void initializeParsedRoutine(DB2Routine routine) {
		if (iwa.getFolderType() == 4
				&& iwa.getDB2Version().isDB390()){
			if(Utility.isNativeSQLSP(routine, iwa.getConnectionProfile())){
				iwa.updateExtendedOptionsWithParsedValues(routine);
			}
		}

		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(iwa.getConnectionProfile());
		routine.setName(SQLIdentifier.toCatalogFormat(routine.getName(), dbDef));
		if (routine.getSchema() != null) {
			String schemaName = routine.getSchema().getName();
			routine.getSchema().setName(SQLIdentifier.toCatalogFormat(schemaName, dbDef));
		}
	}

	
	
	

	public void setOptionsDefaultValue() {
		//set default page view
		if(iwa.getFolderType() == 4){
			optionsPage.initializeCreateOptions();
			String language = iwa.getRoutine().getLanguage();
			if(language != null && language.equalsIgnoreCase("Java"))
			{
				// A jar ID is created for every OS except code 2. On code 2 it is created only for
				// version 5.3 or later, which also creates a default SQLJ package.
				if(iwa.getOS()!= 2)
				{
					createJarID(iwa.getNewSP());
				}
				else if (isTargetDB400V53())
				{
					createJarID(iwa.getNewSP());
					try {
						iwa.setDB2Package(BuildUtilities.createDefaultSQLJPackage());
					} catch (Exception e) {
					}
				}
			}
			iwa.setCollectionID(optionsPage.getCollid());
		}else if(iwa.getFolderType() == 6){
					
		}

	}

	public void setSourceAndName() {
		if (iwa.getSrcLanguage().equalsIgnoreCase("Java")){
			DB2Source theSource = null;
			if (iwa.getNewSP().getSource() == null) {
				theSource = ModelFactory.getInstance().createSource(iwa.getNewSP());
			} else {
				theSource = (DB2Source) iwa.getNewSP().getSource();
			} 

			setClassAndPackageName();


			if (iwa.getNewSP().getSource() != null) {
				// The selected method is taken from the entry page, so this path needs that page
				// to exist; it is null in the XMI-file flow.
				String selectedMethod = ((MethodInfo) entryPage
						.getSelectedMethodInfo()).getMethodName();
				theSource = (DB2Source) iwa.getNewSP().getSource();
				// This reloads the body from the source file, overwriting any body already in the
				// model.
				getJavaSource(theSource); // to get the updated Source from file									
				iwa.getNewSP().getJavaOptions().setMethodName(selectedMethod);

				iwa.getNewSP().setName(iwa.getCatRoutineName());

			}
		}
	}

	protected void setModifiedRoutineSourceInModel() {
		String oldName = namePage.getDefaultRoutineName();
		String newName = iwa.getCatRoutineName();
		ChangeProcedureName(oldName, newName);
	}

	protected void getJavaSource(DB2Source source) {
		String className = iwa.getNewSP().getJavaOptions().getClassName();
		if (className != null) {
			// insitialize the source
			ClassInfo classInfo = iwa.getJavaSPClassInfo();
			if (classInfo != null) {
				if (classInfo.getRoutineType() == 1) {
					iwa.setSQLJSourceFile(false);
				} else if (classInfo.getRoutineType() == 2) {
					iwa.setSQLJSourceFile(true);
				}

			}
			try {
				source.setBody(BuildUtilities.getSource(iwa
						.getSourceFileName()));

				if (iwa.isSQLJSourceFile()) {
					ModelUtil.setSQLJ(source, true);
				}
			} catch (IOException e) {
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0,
						e.getMessage(), e);
			}
		}
	}

	protected void getSPObject() {
		String language = iwa.getSrcLanguage();
		if (language.equalsIgnoreCase("Java")) {
			// stored procedure and java language
			ClassInfo aClass = iwa.getJavaSPClassInfo();
			if (aClass != null && iwa.isClassInfoCorrect()) {
				iwa.getNewSP().getJavaOptions().setClassName(aClass.getClassName());
                if(namePage.isDefaultRoutineNameChanged()){
                    iwa.getNewSP().getJavaOptions().setMethodName(namePage.getName());
                }
                else{
                    iwa.getNewSP().getJavaOptions().setMethodName(((MethodInfo) entryPage.getSelectedMethodInfo())
                        .getMethodName());
                }
                
				iwa.getNewSP().setLanguage("Java");
				// set the parameter Style to be java for sqlj and java procedure
				iwa.getNewSP().setParameterStyle("JAVA");
				createJarID(iwa.getNewSP());

				// set the jar
				DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(iwa.getConnectionProfile());
				// The jar ID is split into schema and name parts. An unquoted jar name is
				// upper-cased, while a quoted one keeps its case.
				String[] idParts = SQLIdentifier.getIdentifierParts(iwa.getJarID(), dbDef);
				String jarSchema = idParts[0];
				String jarName = idParts[1];
				if(jarName.indexOf("\"")<0)
				{
					jarName = Utility.toUpperCase(jarName);
				}
				DB2Jar jar = iwa.getNewSP().getJavaOptions().getJar();
				DB2Schema s = jar.getSchema();
				// The jar schema is replaced only when a schema was parsed from the ID and it
				// differs from the current one, or when none is set yet.
				if((s != null  && jarSchema != null && !jarSchema.equals(s.getName())) || (s == null  && jarSchema != null))
				{
					String jarSchemaName = SQLIdentifier.toCatalogFormat(jarSchema, dbDef);
					jar.setSchema(ModelFactory.getInstance().createSchema( jarSchemaName ));
				}
				jar.setName(jarName);
				
			}
			// set the MODIFIES SQL DATA as default value for data access
			iwa
					.getNewSP()
					.setSqlDataAccess(DataAccess.MODIFIES_SQL_DATA_LITERAL);
		}
	}
    
	/**
	 * Adds the java stored procedure's JAR ID into the current routine's extended options.
	 * 
	 * @param routine the java stored procedure
	 */
	public void createJarID(DB2Routine routine)
	{
		// An existing non-blank jar ID always wins, so a later call never overwrites a user-chosen
		// or previously generated ID.
		if(iwa.getJarID() != null && iwa.getJarID().trim().length() != 0)
		{
			// the java routine has a JAR ID defined, so use that.
			return;
		}
		else if(iwa.getDB2Version().isIBMCloudscape())
		{
			if(iwa.getRoutine().getSchema() != null && !iwa.getRoutine().getSchema().getName().equals(""))
			{
				// For this database type the jar ID is derived from the routine name instead of a
				// timestamp. For example, schema "S" and routine "P" give "S.P".
				iwa.setJarID(iwa.getRoutine().getSchema().getName() + "." + iwa.getRoutine().getName());			
			}
			else
			{
				iwa.setJarID(iwa.getRoutine().getName());
			}
		}
		else
		{
			if(iwa.getRoutine().getSchema() != null && !iwa.getRoutine().getSchema().getName().equals(""))
			{
				// For example, schema "ADMIN" with suffix "1206151230451" gives
				// "ADMIN.SQL1206151230451".
				iwa.setJarID(iwa.getRoutine().getSchema().getName() + ".SQL" + currentTime);
			}
			else
			{
				iwa.setJarID("SQL" + currentTime);
			}
		}

	}

	protected void getUDFObject() {
	}

	/*
	 * user click the finish button
	 */
	protected boolean done() {
		boolean isImport = true;
		// if import from existing routine in a project
		if (iwa.isImportFromProject()) {
			// if source is null, get source later
			isImport = hasSource(iwa.getProjectSourceRoutine());
			if (!isImport) {
				return false;
			}
			// The changed state and unbuilt flag force the imported copy to be treated as new and
			// rebuilt.
			iwa.getRoutine().setChangeState(2);
			if (iwa.getFolderType() == 4 &&iwa.getSrcLanguage().equalsIgnoreCase("Java")){
				iwa.setPackage(((DB2Source)iwa.getProjectSourceRoutine().getSource())
						.getPackageName());
				setClassAndPackageName();
			}
			if (!iwa.getRoutine().getExtendedOptions().isEmpty()) {
				DB2ExtendedOptions extOpts = (DB2ExtendedOptions) iwa
						.getRoutine().getExtendedOptions().get(0);
				extOpts.setBuilt(false);
				// An implicit schema is cleared, so the routine takes the deploy-time current
				// schema.
				if(iwa.getRoutine().isImplicitSchema()){
					iwa.getRoutine().setSchema(null);
				}
			}
		} else if(!iwa.isImportFromXMIFile()){
			// get routine object from source routine pages
			if (iwa.getFolderType() == 4) {
				getSPObject();
			} else {
				getUDFObject();
			}

			// The parameter page may never have been shown. Its control is created so the
			// parameters can still be read from it.
			if (paramPage.paramGUI == null) {
				// create the control if need to
				paramPage.createControl(getShell());
			}

			if (paramPage.isFirstRun()) {
				paramPage.updatePage();
			}
			paramPage.params.createParameters(iwa.getRoutine());
			if (iwa.getSrcLanguage().equalsIgnoreCase("Java")){
                if(namePage != null){
                    // A blank schema name marks the routine as implicit-schema. deploy later
                    // checks this to decide which schema to deploy into.
                    if(namePage.getSchemaName() != null && namePage.getSchemaName().length() > 0){
                        DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(iwa.getConnectionProfile());
                        //create the schema for it
                        ModelFactory.getInstance().createSchema(iwa.getRoutine(), SQLIdentifier.toCatalogFormat(namePage.getSchemaName(), dbDef));
                        iwa.getRoutine().setImplicitSchema(false);
                    }
                    else{
                        iwa.getRoutine().setImplicitSchema(true);
                    }
                    
                }
                setSourceAndName();
            }
		}
		
		if(!iwa.isImportFromXMIFile()){
			if(iwa.getFolderType() == 4){
				optionsPage.updateRoutineOptions();
				if (iwa.getRoutine() instanceof DB2Procedure
						&& iwa.getOS() == 1
						&& iwa.getSrcLanguage().equalsIgnoreCase("SQL")
						&& iwa.isBuild()) {
					Utility.modifyModelObjectZOS(iwa.getRoutine(), iwa
							.getConnectionInfo(), !iwa.isLikeServer());
				}
			}
		}

		// If the user declines to overwrite, or deleting the existing model fails, finish is
		// cancelled before anything is saved.
		if (!handleOverwriteRoutine(iwa.getRoutine())) {
			return false;
		}
		if(!iwa.isImportFromXMIFile()){
			summaryPage.traceSummaryInfo();
		}
		if (iwa.getSrcLanguage().equalsIgnoreCase("Java")){
            // A renamed routine has its Java body and file name rewritten before the source is
            // written, so the file on disk carries the new names.
            if(namePage != null && namePage.isDefaultRoutineNameChanged()){
                setModifiedRoutineSourceInModel();
            }
			storeRoutineSourceInModel();
        }

		// save the routine into the project
        try {
        	RoutinePersistence.save(iwa.getRoutine(), iwa.getIProject());
		} catch (Exception e) {						
			// A failed save makes finish return false, and no refresh, editor opening or
			// deployment happens.
			RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			isImport = false;
		}
		
		if(isImport)
		{
			IResource resource;
			try {
				resource = getIResource(iwa.getRoutine());
				if(resource != null)
				{
					resource.refreshLocal(IResource.DEPTH_INFINITE, null);
				}
				selectRoutineInTree();
			} catch (CoreException e) {
			}			
		}

		// Deployment runs asynchronously in a DeployThread, after the model is saved.
		if (isImport && iwa.isBuild()){
			deploy();

		}
		return isImport;
	}

	private boolean hasSource(Routine routine) {
		boolean result = false;
		if (Utility.needToGetSource((DB2Routine) routine) && iwa.getConnectionInfo(true) != null){

			String dbname = ConnectionProfileUtility
					.getDatabaseName(iwa
							.getConnectionProfile());

			outItem = new OperationCommand(
					9,
					NLS
							.bind(
									RoutinesMessages.IMPORT_OPERATION,
									new Object[] { OutputViewUtil
											.getUniqueId(
													routine,
													iwa.getConnectionProfile()) }),
					routine.getName(), iwa.getConnectionProfile().getName(),
					dbname);
			ResultsViewAPI.getInstance()
					.createNewInstance(outItem, null);
			ResultsViewAPI
					.getInstance()
					.appendStatusMessage(
							outItem,
							RoutinesMessages.WARNING_SOURCE_NOT_FOUND_LOCALLY);
			ResultsViewAPI.getInstance()
					.appendStatusMessage(
							outItem,
							RoutinesMessages.D_GET_SOURCE);

			services = ServicesAPI.getServices(
					iwa.getConnectionInfo(), routine);
			services.addListener(this);	
			OpenOptions openOptions = new OpenOptions();
			// The fetch runs on this thread, so actionCompleted has set getSourceSuccessful by the
			// time getSource returns.
			openOptions.setDoInSeparateThread(false);
			try{

				services
				.getSource(openOptions);
				
				if(getSourceSuccessful){

					String fileName = Utility.getRoutineProjectLocation(iwa.getRoutine())+ File.separator + ((DB2Source)iwa.getProjectSourceRoutine().getSource()).getFileName();
					iwa.setSourceFileName(fileName);
				}


				// getSourceSuccessful is never reset before the call, so a success from an earlier
				// fetch on this wizard would carry over.
				result = getSourceSuccessful;
				
			}catch (Exception e) {
				result = false;
				ResultsViewAPI.getInstance().updateStatus(outItem,
						6);
				ResultsViewAPI
						.getInstance()
						.appendStatusMessage(
								outItem,
								RoutinesMessages.D_GET_SOURCE);
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0,
						e.getMessage(), e);
			}
			
		}
		else{
			// When no fetch is needed, the local source is taken as present; without a
			// connection a source that is not local cannot be fetched.
			result = !Utility.needToGetSource((DB2Routine) routine);
		}
		return result;
	}



	/**
	 * It will set the package name and class name to source if the package name and class name of
	 * source is different with DB2Source
	 */
	public void setClassAndPackageName() {
		DB2Source newSPSrc = null;
		if (iwa.getNewSP().getSource() == null) {
			newSPSrc = ModelFactory.getInstance().createSource(iwa.getNewSP());
		} else {
			newSPSrc = (DB2Source) iwa.getNewSP().getSource();
		}
		String name = "";
		String className = "";
		// When importing from a project, the class name comes from the existing Java options;
		// otherwise it comes from the entry page.
		if (iwa.isImportFromProject())
		{
			name = iwa.getNewSP().getJavaOptions().getClassName();
		}else
		{
			name = entryPage.getClassName();

		}
		className = name;

			StringBuffer srcFileName = new StringBuffer();
			srcFileName.append(Utility.getSourceCodePath(iwa
					.getIProject(), iwa.getNewSP())).append(
					File.separator);
			if (iwa.getSrcLanguage().equalsIgnoreCase("Java")) {
				if (iwa.getPackage() != null
						&& iwa.getPackage().length() > 0) {
					String packageName = iwa.getPackage().trim();
					// Each package segment becomes a directory. For example, "a.b" with class "C"
					// gives "<path>/a/b/C.java", or ".sqlj" when static.
					Vector<String> tokenVector = Utility.getTokens(
							packageName, ".");
					for (int i = 0; i < tokenVector.size(); i++) {
						srcFileName.append(tokenVector.elementAt(i))
								.append(File.separator);
					}
					newSPSrc.setPackageName(packageName);
				}

				srcFileName.append(className);
				if (iwa.isStatic()) {
					srcFileName.append(".sqlj");
					iwa.getNewSP().getJavaOptions().setSqlj(true);
				} else {
					srcFileName.append(".java");
					iwa.getNewSP().getJavaOptions().setSqlj(false);
				}
			}
			newSPSrc
					.setFileName(srcFileName.toString());

	}

	/**
	 * Writes the routine's source to its file in the project, or copies the
	 * source file when importing from a project. A routine without a source is left as it is.
	 */
	public void storeRoutineSourceInModel(){
		DB2Source source = null;
		if (iwa.getRoutine().getSource() != null) {
			source = (DB2Source) iwa.getRoutine().getSource();
		}
		if (source != null && source.getFileName() != null) {
			IProject project = iwa.getIProject();
			String projloc = project.getLocation().toOSString();
			String fileName =  projloc+File.separator + ((DB2Source)iwa.getRoutine().getSource()).getFileName();
			File sfile = new File(fileName);
			File sparent = new File(sfile.getAbsolutePath()).getParentFile();
			if (sparent != null && !sparent.exists()) {
				sparent.mkdirs();
			}
			try {
				if(iwa.isImportFromProject())
				{
						//for model has source and deploy to multiple servers
					BuildUtilities.copyFile(fileName, iwa.getSourceFileName());
				}
				else
				{
					Utility.writeFile(source.getBody(), sfile);
					
					IPath javaPath = new Path(sfile.getAbsolutePath());
					IResource javaRes = ResourcesPlugin
							.getWorkspace().getRoot()
							.getFileForLocation(javaPath);
					if (javaRes != null) {
						try {
							javaRes
									.refreshLocal(
											IResource.DEPTH_ZERO,
											null);
						} catch (CoreException ex) {
							RoutinesPlugin
									.getDefault()
									.writeLog(
											IStatus.ERROR,
											0,
											ex
													.getMessage(),
											ex);
						}
					}
					
					// the body is kept in the file, not in the model
					source.setBody(null);
				}
				
			} catch (IOException e) {
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			}			
		}
	}
	
	

	private void selectRoutineInTree() {
		
		// Selects the newly created/imported routine
		IWorkbench workbench = PlatformUI.getWorkbench();
		if (workbench != null) {
			IWorkbenchWindow aw = workbench.getActiveWorkbenchWindow();
			if (aw != null) {
				expandProject(iProject, aw);
				openEditor();
			}
		}
	}
	
	/**
	 * checks if the model was already in the current project if so asks them if
	 * they want to overwrite if yes then delete and return true if no then
	 * return false
	 * 
	 * @param newRoutine -
	 *            the imported routine
	 * @return - true if yes to overwrite otherwise false
	 */
	public boolean handleOverwriteRoutine(DB2Routine newRoutine) {
		// check to see if model is already in the project
		boolean overwrite = true;
		DB2Routine origRoutine = (DB2Routine) ModelUtil.findRoutineInProject( newRoutine, iProject.getName(), iwa.getConnectionProfile() );

		if (origRoutine == null) {

			return overwrite;
		}

		if (!iwa.isReplaceExisting()) {

			boolean okay = MessageDialog.openQuestion(RoutinesPlugin
					.getDefault().getWorkbench().getActiveWorkbenchWindow()
					.getShell(), RoutinesMessages.IMPORT_MSG_QUESTION,
					RoutinesMessages.IMPORT_OVERWRITE_EXISTING);

			iwa.setReplaceExisting(okay);
		}

		if (iwa.isReplaceExisting()) {
			try {

				//delete the original model file
				ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();				
				// The delete and refresh run under a workspace build rule, so they do not
				// interleave with other workspace jobs. The rule is always released.
				Job.getJobManager().beginRule(rule, null);
				try{
					IResource resource = getIResource(origRoutine);
					// The resource is expected to exist for a routine found in the project. A null
					// here throws, is caught, logged and shown, and turns into declining the
					// overwrite.
					resource.delete(true, null);
					resource.refreshLocal(IResource.DEPTH_ONE, null);						
				} finally {
					Job.getJobManager().endRule(rule);		
				}	
				overwrite = true;
					
			} catch (Exception e) {
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				MessageDialog.openError(getShell(), getWindowTitle(), e.toString());
				overwrite = false;
			}
		} else {
			overwrite = false;
		}
		return overwrite;
	}
	
	private void deploy() {
		IConnectionProfile profile = iwa.getConnectionProfile();

		// re-establish connection if necessary...
		if (ConnectionProfileUIUtility.reestablishConnection(profile, true,
				false)) {
			// if the user selected a value other than the default value (null
			// or "") for the build schema, then use the selected schema for
			// deployment.
			ConnectionInfo conInfo = ConnectionProfileUtility
					.getConnectionInfo(profile);
			iwa.setConnectionInfo(conInfo);
			String currentSchema = optionsPage.getSelectedSchemaName();
			// An empty schema choice falls back to the connection's current schema. This is used
			// for implicit-schema routines.
			if (currentSchema == null || currentSchema.equals("")) { //$NON-NLS-1$
				currentSchema = iwa.getCurrentSchema();
			}
			DeployStates deployStates = new DeployStatesWorkspace(conInfo,
					false);

			String sqljTranslatorClassname = RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_SQLJ_CLASS"); //$NON-NLS-1$
			String sqljTranslatorPath = RoutinePreferences.getPreferenceStore()
					.getString("BUILD_GEN_SQLJ_PATH"); //$NON-NLS-1$
			if (iwa.getSrcLanguage().equalsIgnoreCase("Java")) {
				deployStates
						.setSqljTranslatorClassname(sqljTranslatorClassname);
				deployStates.setSqljTranslatorPath(sqljTranslatorPath);
			}
			// pass the working dir into the deploy phase
			deployStates.setWorkingDir(RoutinesPlugin.getWorkingDir());
			deployStates.setAlwaysBuild(true);
			deployStates.setFullDeploy(true);
			// Duplicate handling 22 is used when replacing existing routines, and 21 otherwise.
			// The codes are passed through to deployment unchanged.
			if (iwa.isReplaceExisting()) {
				deployStates.setDuplicateHandlingCode(22);
			} else {
				deployStates.setDuplicateHandlingCode(21);
			}
			
			String jdkLocation = "";
			// project-specific preference for JDK home
			// if provided). use
			if (iProject != null) {
				jdkLocation = RoutineProjectHelper.getJdkHome(iProject);
			}

			// A project-specific JDK home takes precedence over the global build preference.
			if (jdkLocation != null && jdkLocation.trim().length() > 0) {
				deployStates.setJdkLocation(jdkLocation);
			} else {
				deployStates.setJdkLocation(RoutinePreferences
						.getPreferenceStore().getString(
								"BUILD_GEN_JAVA_HOME")); //$NON-NLS-1$
			}
			deployStates.setTargetDatabase(conInfo.getSharedDatabase());
			deployStates.setCurrentSchema(currentSchema);

			deployStates
					.setKeepFilesAfterBuildFailure(RoutinePreferences.getPreferenceStore().getBoolean("PROCESS_KEEP_FILES_AFTER_BUILD_FAILURE")); //$NON-NLS-1$

			// the copies of the routines that are deployed
			ArrayList<Routine> deployCopiedRoutines = new ArrayList<Routine>();
			ArrayList<Routine> originalImplicitRoutines = new ArrayList<Routine>();
			ArrayList<Routine> originalExplicitRoutines = new ArrayList<Routine>();

			// Deployment works on copies bound to a connection-level schema, so the project
			// model's schema is left untouched. Implicit routines get the current schema, and
			// explicit ones keep their own schema name.
			if (iwa.getRoutine().isImplicitSchema()) {
				if (iwa.getFolderType() == 4) {
					DB2Procedure copiedProcedure = (DB2Procedure) ModelUtil.getCopy(iwa.getNewSP());
					Schema targetSchema = ModelFactory.getInstance().createSchema(conInfo, currentSchema);
					copiedProcedure.setSchema(targetSchema);
					deployCopiedRoutines.add(copiedProcedure);					
				} else {
					DB2UserDefinedFunction copiedFunction = (DB2UserDefinedFunction) ModelUtil.getCopy(iwa.getNewUDF());
					Schema targetSchema = ModelFactory.getInstance().createSchema( conInfo, currentSchema);
					copiedFunction.setSchema(targetSchema);
					deployCopiedRoutines.add(copiedFunction);
				}
				originalImplicitRoutines.add(iwa.getRoutine());
			} else {
				if(iwa.getFolderType() == 4){
					DB2Procedure copiedProcedure = (DB2Procedure) ModelUtil.getCopy((DB2Procedure) iwa.getNewSP());
					// get the correct original sp/udf									
					originalExplicitRoutines.add(iwa.getNewSP());			

				
					Schema newSchema = ModelFactory.getInstance().createSchema( conInfo, ((Schema) iwa.getNewSP().getSchema()).getName());    
				
					copiedProcedure.setSchema(newSchema);
					deployCopiedRoutines.add(copiedProcedure);					
				}
				else
				{
					DB2UserDefinedFunction copiedFunction = (DB2UserDefinedFunction) ModelUtil.getCopy((DB2UserDefinedFunction) iwa.getNewUDF());
					// get the correct original sp/udf									
					originalExplicitRoutines.add(iwa.getNewUDF());	
				
					Schema newSchema = ModelFactory.getInstance().createSchema( conInfo, ((Schema) iwa.getNewUDF().getSchema()).getName());    
					copiedFunction.setSchema(newSchema);
					deployCopiedRoutines.add(copiedFunction);
				}
				originalExplicitRoutines.add(iwa.getRoutine());
			}

			DeployThread deployThread = null;

				deployThread = new DeployThread(deployStates,
						deployCopiedRoutines, originalImplicitRoutines,
						originalExplicitRoutines, iProject, true, true, true);
				deployThread.start();

		}
		
	}

	
	/**
	 * When import from source, it get the source successfully, the process will continue here
	 */
	public void actionCompleted(Object object, ActionEvent eventInfo) {
        if(eventInfo instanceof GetsourceActionEvent){
           GetsourceActionEvent gae = (GetsourceActionEvent) eventInfo;
           // Event code 2 means success. The fetched source is written into the project routine
           // and saved under a workspace rule, and then a source page is added.
           if(gae.getActionEventCode() == 2){
               getSourceSuccessful = true;
               if(gae.getMessage() != null && gae.getMessage().length() > 0){
                   ResultsViewAPI.getInstance().appendStatusMessage(outItem, gae.getMessage());
               }
               String source = (String)object;
               boolean isSQLJ = gae.isSQLJ();
               String db2Package    = gae.getDB2PackageName();
                try {
                    Utility.updateObject(iwa.getProjectSourceRoutine(), source, isSQLJ, db2Package);
                    
                    ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();                    
                    try {
                        Job.getJobManager().beginRule(rule, null);                    
                        RoutinePersistence.save(iwa.getProjectSourceRoutine(), iwa.getIProject());
                    } finally {
                        Job.getJobManager().endRule(rule);      
                    }
               
                    createSourcePage();
                    ResultsViewAPI.getInstance().updateStatus(outItem, 3);
                } catch (Exception e) {
                    getSourceSuccessful = false;
                    RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
                    ResultsViewAPI.getInstance().updateStatus(outItem, 6);
                }
             }
             else{
                 // did not get source successfully
                getSourceSuccessful = false;
                // A failure status is set only when a message accompanies the failure.
                if(gae.getMessage() != null && gae.getMessage().length() > 0){
                    ResultsViewAPI.getInstance().updateStatus(outItem, 6);
                    ResultsViewAPI.getInstance().appendStatusMessage(outItem, gae.getMessage());
                }
             }
        }
        else{
        	if (eventInfo.getMessage() != null && eventInfo.getMessage().length() > 0) {
			
				ResultsViewAPI.getInstance().appendStatusMessage(outItem,
						eventInfo.getMessage());
			}

			// Code 2 maps to status 3 and code 4 maps to status 6. Other codes leave the status
			// unchanged.
			if (eventInfo.getActionEventCode() == 2) {
				ResultsViewAPI.getInstance().updateStatus(outItem,
						3);
			} else if (eventInfo.getActionEventCode() == 4) {
				ResultsViewAPI.getInstance().updateStatus(outItem,
						6);
			}
        }
		
	}
	/**
	 * @see com.ibm.datatools.routines.dbservices.IActionListener#actionStatusChanged(com.ibm.datatools.routines.dbservices.ActionEvent)
	 */
	public void actionStatusChanged(ActionEvent ae) {		
		if (ae.getMessage() != null && ae.getMessage().length() > 0) {
			ResultsViewAPI.getInstance().appendStatusMessage(outItem,
					ae.getMessage());
		}
	}


	/**
	 * Initialize the routine name. It should be different with other names 
	 */
	public void setInitialNameData() {
		if (iwa.getFolderType() == 4){
			iwa.setCatRoutineName(RoutineProjectHelper
					.getUniqueSPName(iProject.getName()));
		}
		else if (iwa.getFolderType() == 6){
			iwa.setCatRoutineName(RoutineProjectHelper
					.getUniqueUDFName(iProject.getName()));
		}
		
	}

	public RoutineParserOptions getRoutineParserOptions() {
		return routineParserOptions;
	}
	
	public void openEditor(){
		IWorkbenchPage wbPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		Display display = wbPage.getWorkbenchWindow().getShell().getDisplay();
		if(display != null)
		{
			// The editor is opened later on the UI thread, so the routine resource created by the
			// save is available by then.
			display.asyncExec(new Runnable() {
				
				public void run() {
					try{

						Resource routineRes = iwa.getRoutine().eResource();
						if (routineRes != null) {
							IResource r = EMFUtilities2.getIFile(routineRes);
							//Open an editor if routine is valid
							IWorkbenchPage wbPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
							if(iwa.getFolderType() == 4)
								wbPage.openEditor(new FileEditorInput((IFile)r), 
										"com.ibm.datatools.routines.editors.MultiPageRoutineEditor");
							else
								wbPage.openEditor(new FileEditorInput((IFile)r), 
									"com.ibm.datatools.routines.editors.MultiPageUDFEditor");						
						}
					} catch (Exception e) {
						RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
					}	
				}
				});
		}
		
	}
	
	/**
	 * Finds the resource of the given routine in the project's routine folder.
	 * 
	 * @return IResource or null if not found
	 */

	protected IResource getIResource (DB2Routine routine){
		IVirtual folder;
		IResource result = null;
		if (iwa.getFolderType() == 4){
			folder = ProjectHelper.getFolder(iProject,
					SPFolder.class);
			// These results are discarded; the calls run only for their effect on the project's
			// routine folders.
			RoutineProjectHelper.getRoutines(iProject,
					DB2Procedure.class);

		}
		else
		{
			folder = ProjectHelper.getFolder(iProject,
					UDFFolder.class);
			RoutineProjectHelper.getRoutines(iProject,
					DB2UserDefinedFunction.class);
		}
		// A match compares routine model objects with equals, so the routine must be the same
		// instance that is loaded in the folder. The result is null when nothing matches.
		if(folder.getChildren().size() !=0)
		{
			Iterator itFolder = folder.getChildren().iterator();
			while (itFolder.hasNext()){
				Object oRoutine = itFolder.next();
				if (oRoutine instanceof IRoutineNode) {
					IRoutineNode node = (IRoutineNode) oRoutine;
					if (node.getRoutine().equals(routine)) {
						result = (IResource) node.getResource();
						return result;
					}
				}
		}			
			
		}
			return result;
		
	}
	
	private static String replaceIdentifier(String text, String oldName, String newName) {
		return text.replaceAll("(?<![\\w$])" + Pattern.quote(oldName) + "(?![\\w$])", Matcher.quoteReplacement(newName));
	}

	public void expandProject(IProject project, IWorkbenchWindow window) {
		if (window==null || project==null)
			return;
		
		IWorkbenchPage page = window.getActivePage();
		if (page==null)
			return;
		
		IViewReference[] viewReferences = page.getViewReferences();
		
		for (int refIdx=0;refIdx<viewReferences.length;refIdx++) {

			IWorkbenchPart part = ((IWorkbenchPartReference) viewReferences[refIdx]).getPart(false);
			if (part!=null && part instanceof ProjectExplorer) {
				ProjectExplorer prjExplorer = (ProjectExplorer) part;
				Tree tree = prjExplorer.getCommonViewer().getTree();
				TreeItem[] treeItems = tree.getItems();
				
				for (int i=0;i<treeItems.length;i++) {
					TreeItem item = treeItems[i];
					Object itemData = item.getData();
						
					if (itemData instanceof IDatabaseDevelopmentProject) {
						IDatabaseDevelopmentProject ddProject = (IDatabaseDevelopmentProject) itemData;
						// Only the project's own node is expanded, by one level, in each open
						// project explorer.
						if (ddProject.getProject().equals(project)) { 
							prjExplorer.getCommonViewer().expandToLevel(ddProject, 1);
							break;
						}
					}
				}
			}
		}
	}
	
	/** 
	 * @param newName
	 */
	protected void ChangeProcedureName(String origName, String newName) {
		if (origName!=null && newName!=null) {
			DB2Source db2Source = (DB2Source) iwa.getRoutine().getSource();
			
			// get the Java source and change the Java source, class name, and file name
			String javaSource = db2Source.getBody();
			// The old routine name is matched literally and replaced wherever it appears as a whole
			// identifier in the body, including inside strings.
			String modifiedSource = replaceIdentifier(javaSource, origName, newName);

			StringBuffer classNameBuffer = new StringBuffer();
			// The class name is the new routine name with only its first character upper-cased.
			// For example, "getEmp" becomes "GetEmp". The body and the file name both use this
			// form, so they stay consistent.
			classNameBuffer.append(Character.toUpperCase(newName.charAt(0)));
			classNameBuffer.append(newName.substring(1));
			db2Source.setBody(replaceIdentifier(modifiedSource, iwa.getOrigJavaClassName(), classNameBuffer.toString()));

			String filePath = db2Source.getFileName();
			StringBuffer sb = new StringBuffer(100);
			// If the path holds no separator, lastIndexOf returns -1. The prefix is then empty and
			// the whole path is treated as the file name.
			int index = filePath.lastIndexOf(System.getProperty("file.separator"));
			sb.append(filePath.substring(0, index+1));
			String fileName = filePath.substring(index+1);
			// Only the first occurrence in the file name is replaced, so a directory part that
			// repeats the class name is left unchanged.
			sb.append(fileName.replaceFirst(Pattern.quote(iwa.getOrigJavaClassName()), Matcher.quoteReplacement(classNameBuffer.toString())));
			db2Source.setFileName(sb.toString());

			// change the method and class name.
			iwa.getNewSP().getJavaOptions().setMethodName(newName);
			iwa.getNewSP().getJavaOptions().setClassName(classNameBuffer.toString());
		}
	}	
}
