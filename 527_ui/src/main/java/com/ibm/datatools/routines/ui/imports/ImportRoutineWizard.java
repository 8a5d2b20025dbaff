/*
 * Imports a stored procedure, user-defined function or trigger routine into a database development
 * project, either from a routine already in the project or from a source file. The constructors
 * choose the pages: a project import starts with only the source page, while a file import adds
 * the entry, parameter, name, options and summary pages. All pages share the ImportWizardAssist
 * state held in iwa. On finish, done() builds or completes the routine model from the pages,
 * checks for an existing routine, copies Java source into the project, saves and reveals the
 * routine, and can start a background deploy. When a project routine has no local source, the
 * wizard fetches it from the server and gets the result through its action-listener callbacks.
 */
package com.ibm.datatools.routines.ui.imports;

import com.ibm.datatools.routines.imports.ImportWizardAssist;
import com.ibm.datatools.routines.ui.importwizard.IRWNamePage;
import com.ibm.datatools.routines.ui.importwizard.IRWOptionsPage;
import com.ibm.datatools.routines.ui.importwizard.IRWParamPage;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployThread;
import com.ibm.datatools.db2.routines.deploy.workspace.DeployStatesWorkspace;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.dev.routines.folders.TriggerFolder;
import com.ibm.datatools.project.dev.routines.folders.UDFFolder;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.routines.nodes.TriggerNode;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.core.ProjectExplorer;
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
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.datatools.routines.ui.RoutinesUIPlugin;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.debug.spd.trigger.util.LUWCatalogTriggerToRoutineWrapper;
import com.ibm.debug.spd.trigger.util.TriggerModelUtil;
import com.ibm.icu.text.SimpleDateFormat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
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
 * The wizard fills in the base wizard's page fields and registers itself as an IActionListener, so
 * the server get-source request made in hasSource reports back to actionCompleted and
 * actionStatusChanged.
 */
public class ImportRoutineWizard extends com.ibm.datatools.routines.ui.importwizard.ImportRoutineWizard implements IActionListener {

	// pages (the entry, parameter, name and options pages are the base wizard's, which those pages read)
	protected IRWSourcePage sourcePage;
	protected IRWSummaryPage summaryPage;

	/**
	 * Shared import state: every page is initialized with this object, and done() reads the
	 * routine, folder type, language and options from it. Both non-default constructors create it
	 * before initializeWizard runs; the no-argument constructor leaves it null.
	 */
	public ImportWizardAssist iwa;

	protected int finalCount = 0;

	protected int totalImport = 0;

	/**
	 * Results-view entry for the get-source operation. hasSource creates it, and the listener
	 * callbacks append messages and status to it, so they expect it to be set already.
	 */
	protected OperationCommand outItem = null;

	protected BuildOptions bOptions = null;

	/**
	 * Routine services for the get-source request; this wizard is added to it as a listener.
	 */
	protected IRoutineServices services = null;

	/**
	 * File-dialog filter patterns; each string holds several extensions separated by semicolons.
	 */
	protected String[] importFileTypes = { "*.clp;*.DB2;*.sql;*.sqlj;*.spxmi;*.spsql;*.plspsql;*.javaspsql" }; //$NON-NLS-1$

	protected String[] importFileTypesUDF = { "*.clp;*.DB2;*.sql;*.udfxmi;*udfsql;*.pludfsql" }; //$NON-NLS-1$

	protected String[] importFileTypesPLSQLSP = { "*.spxmi;*spsql" };

	protected String[] importFileTypesPLSQLUDF = { "*.udfxmi;*pludfsql" };

	// for parsing MUST import java codes
	protected RoutineParserOptions routineParserOptions;

	/**
	 * Set by actionCompleted and read by hasSource right after services.getSource returns, so it
	 * carries the outcome of the server fetch between the two methods.
	 */
	private boolean getSourceSuccessful;

	protected IProject iProject;

	/**
	 * Timestamp suffix computed once per wizard in initializeWizard; createJarID appends it to SQL
	 * to form a default jar ID.
	 */
	private String currentTime;

	/**
	 * Leaves iwa and all pages unset and never calls initializeWizard, so the wizard is not usable
	 * until a caller prepares it.
	 */
	public ImportRoutineWizard() {
	}

	/**
	 * Project import: fromCheckout false makes initializeWizard create only the source page at
	 * start.
	 */
	public ImportRoutineWizard(int folderType, IProject project) {
		iwa = new ImportWizardAssist();
		iwa.setFromCheckout(false);
		iwa.setIProject(project);
		// an empty file name launches the wizard by folder type instead of by source file name
		initializeWizard(folderType, project, "");
	}

	/**
	 * File import: fromCheckout true makes initializeWizard add the full set of pages and load
	 * fileName at once. Unlike the other constructor, this one does not pass the project to
	 * iwa.setIProject.
	 */
	public ImportRoutineWizard(int folderType, IProject project, String fileName) {
		iwa = new ImportWizardAssist();
		iwa.setFromCheckout(true);
		initializeWizard(folderType, project, fileName);
	}

	/**
	 * Folder type, project and connection profile are stored in iwa before any page is created or
	 * initialized, because page initialization, setInitialNameData and the version check at the
	 * end all read them.
	 */
	private void initializeWizard(int folderType, IProject iProject, String fileName) {
		setWindowTitle(RoutinesMessages.IMPORTWIZ_NAME);
		setDefaultPageImageDescriptor(RoutinesUIPlugin.getDefault().getImageDescriptor("import_wiz")); //$NON-NLS-1$
		Date now = new Date();
		// The HH field is the 24-hour clock, so morning and evening runs give different stamps.
		SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHHmmssSS");
		String s = formatter.format(now);
		// The pattern "yyMMddHHmmssSS" gives 14 characters and the first one (the tens digit of
		// the year) is dropped, so 24 Mar 2015 10:20:30.45 becomes "503241020304" plus the
		// fraction digits. The result is used as the unique suffix of generated jar IDs, for
		// example "SQL" + currentTime.
		currentTime = s.substring(1, s.length());

		iwa.setFolderType(folderType);
		this.iProject = iProject;
		iwa.setProjectName(iProject.getName());
		iwa.setConnectionProfile(ProjectHelper.getConnectionProfile(iProject));

		// The source file name is stored after the pages are added but before initPages, so the
		// pages can read it when they are initialized.
		if (iwa.isFromCheckout()) {
			addAdditionalPages();
			iwa.setSourceFileName(fileName);
			iwa.setImportFromProject(false);
			// initialize data and controls
			initPages();
		} else {
			createSourcePage(); // creates the source page first
		}

		setInitialNameData(); // determines & sets the name
		// Servers not flagged as DB400 get a generated short root package name. DB400 servers get
		// a default SQLJ package instead, and if creating it fails the error is only logged and
		// the package stays unset.
		if (!iwa.getDB2Version().isDB400())
			iwa.setRootPackage(DbUtil.getNewShortName()); // this defaults package name
		else {
			try {
				iwa.setDB2Package(BuildUtilities.createDefaultSQLJPackage()); // this defaults package name
			} catch (IOException ioe) {
				RoutinesUILog.error(null, ioe);
			}
		}
		setForcePreviousAndNextButtons(true);
	}

	/**
	 * Loads the extended options from preferences before any page reads them, then initializes
	 * each page that exists. The null checks let one method serve every page set: a project import
	 * has only the source page, and an XMI file import has only the summary page.
	 */
	public void initPages() {
		iwa.initExtendedOptionsWithPreferenceValues();
		if (!iwa.isImportFromProject()) {
			// For a folder type 4 Java routine that comes from a file, the 390 options are seeded
			// from the new procedure model.
			if (iwa.getFolderType() == 4 && iwa.getSrcLanguage().equalsIgnoreCase("Java"))
				iwa.set390Options(iwa.getNewSP());
		}
		if(sourcePage!=null) sourcePage.initialize(iwa);
		if(entryPage!=null) entryPage.initialize(iwa);
		if(namePage!=null) namePage.initialize(iwa);
		if(paramPage!=null) paramPage.initialize(iwa);
		if(optionsPage!=null) optionsPage.initialize(iwa);
		if(summaryPage!=null) summaryPage.initialize(iwa);
	}

	/**
	 * Finishing delegates to done(); a false result keeps the wizard open.
	 */
	public boolean performFinish() {
		return done();
	}

	/**
	 * Cancel always lets the wizard close without further action.
	 */
	public boolean performCancel() {
		return true;
	}

	// create source page
	public void createSourcePage() {
		sourcePage = new IRWSourcePage("sourcePage"); //$NON-NLS-1$
		addPage(sourcePage);
		sourcePage.initialize(iwa);
	}

	// create more pages
	public void addAdditionalPages() {
		// XMI imports skip the entry, parameter, name and options pages, and done() guards its
		// uses of them with isImportFromXMIFile. The summary page is added for every file import.
		if (!iwa.isImportFromXMIFile()) {
			entryPage = new IRWEntryPage("entryPage"); //$NON-NLS-1$
			addPage(entryPage);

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

	/**
	 * This is true only when OS code 2 is combined with version 5, release 3 or later, or any later
	 * version; for example 5.4 and 6.1 qualify.
	 */
	public boolean isTargetDB400V53() {
		// For example, version 5 release 2 fails both version branches and returns false, even on
		// OS code 2.
		if ((iwa.getOS() == 2)
				&& ((iwa.getDB2Version().getVersion() > 5)
				|| ((iwa.getDB2Version().getVersion() == 5)
				&& (iwa.getDB2Version().getRelease() >= 3))))
			return true;
		return false;
	}

	public void initializeParsedRoutine(DB2Routine routine) {
		// Parsed values replace the extended options only for folder type 4 on a DB390 server when
		// the routine is a native SQL procedure. Any other routine keeps its current options.
		if ((iwa.getFolderType() == 4)
				&&
				(iwa.getDB2Version().isDB390())
				&&
				(Utility.isNativeSQLSP(routine, iwa.getConnectionProfile())))
		{
			iwa.updateExtendedOptionsWithParsedValues(routine);
		}
	}

	// sets the default option values
	public void setOptionsDefaultValue() {

		// Nothing can be defaulted before a routine model exists.
		if (iwa.getRoutine() == null)
			return;
		if (iwa.getFolderType() == 4) {
			// Create options are initialized on the options page before the collection ID is read
			// back from that same page.
			optionsPage.initializeCreateOptions();
			String language = iwa.getRoutine().getLanguage();
			if (language != null) {
				if (language.equalsIgnoreCase("Java")) { //$NON-NLS-1$
					// Jar IDs are created for every OS code other than 2. On OS code 2, only
					// version 5 release 3 or later gets a jar ID plus a default SQLJ package, and
					// earlier releases get neither.
					if (iwa.getOS() != 2)
						createJarID(iwa.getNewSP());
					else if (isTargetDB400V53()) {
						createJarID(iwa.getNewSP());
						try {
							iwa.setDB2Package(BuildUtilities
									.createDefaultSQLJPackage()); // this defaults package name
						} catch (Exception e) {
							RoutinesUILog.error(null, e);
						}
					}
				}
			}
			// Runs for every folder type 4 routine, whether Java or not.
			iwa.setCollectionID(optionsPage.getCollid());
		}
	}

	public void setSourceAndName() {
		// Only Java routines get source here; for other languages the method does nothing.
		if (iwa.getSrcLanguage().equalsIgnoreCase("Java")) {
			DB2Source theSource = null;
			// Makes sure the procedure has a source object before setClassAndPackageName writes
			// the package and file name into it.
			if (iwa.getNewSP().getSource() == null)
				theSource = ModelFactory.getInstance().createSource(iwa.getNewSP());
			else
				theSource = (DB2Source) iwa.getNewSP().getSource();

			setClassAndPackageName();

			if (iwa.getNewSP().getSource() != null) {

				// The method name comes from the entry page selection, so this needs the
				// file-import path, where entryPage exists. The routine is then renamed to the
				// catalog name chosen in iwa.
				String selectedMethod = ((MethodInfo) entryPage.getSelectedMethodInfo()).getMethodName();

				theSource = (DB2Source) iwa.getNewSP().getSource();
				getJavaSource(theSource);
				iwa.getNewSP().getJavaOptions().setMethodName(selectedMethod);

				iwa.getNewSP().setName(iwa.getCatRoutineName());
			}
		}
	}

	protected void setModifiedRoutineSourceInModel() {

		// Renames from the name page's default name to the catalog name; ChangeProcedureName
		// returns at once if either is null.
		String oldName = namePage.getDefaultRoutineName();
		String newName = iwa.getCatRoutineName();
		ChangeProcedureName(oldName, newName);

	}

	
	protected void getJavaSource(DB2Source source) {
		String className = iwa.getNewSP().getJavaOptions().getClassName();
		// Without a class name, the source body and SQLJ flag are left untouched.
		if (className != null) {
			ClassInfo classInfo = iwa.getJavaSPClassInfo();
			if (classInfo != null) {
				// Routine type 1 clears the SQLJ flag and type 2 sets it. Any other type, or
				// missing class info, keeps the flag from earlier steps.
				if (classInfo.getRoutineType() == 1) {
					iwa.setSQLJSourceFile(false);
				}
				else if (classInfo.getRoutineType() == 2) {
					iwa.setSQLJSourceFile(true);
				}
			}
			try {
				// The whole source file becomes the body. If reading it throws an IOException, the
				// error is logged and the body and SQLJ marker stay as they were.
				source.setBody(BuildUtilities.getSource(iwa.getSourceFileName()));
				if (iwa.isSQLJSourceFile())
					ModelUtil.setSQLJ(source, true);
			} catch (IOException e) {
				RoutinesUILog.error(null, e);
			}
		}
	}

	protected void getSPObject() {
		String language = iwa.getSrcLanguage();

		// Only Java sources are adjusted; for other languages the procedure model stays as the
		// pages built it.
		if (language.equalsIgnoreCase("Java")) {

			ClassInfo aClass = iwa.getJavaSPClassInfo();
			// Class name, method, language, parameter style and jar are filled in only when class
			// info was parsed and judged correct; otherwise they keep their earlier values.
			if (aClass != null && iwa.isClassInfoCorrect()) {
				iwa.getNewSP().getJavaOptions().setClassName(
						aClass.getClassName());
				// A routine name the user changed on the name page becomes the Java method name;
				// otherwise the method selected on the entry page is used.
				if (namePage.isDefaultRoutineNameChanged())
					iwa.getNewSP().getJavaOptions().setMethodName(
							namePage.getName());
				else
					iwa.getNewSP().getJavaOptions().setMethodName(
							((MethodInfo) entryPage.getSelectedMethodInfo())
									.getMethodName());
				iwa.getNewSP().setLanguage("Java");
				iwa.getNewSP().setParameterStyle("JAVA");

				// A jar ID is generated only if none is set yet. It is then split into schema and
				// name using the identifier rules of the profile's database definition.
				createJarID(iwa.getNewSP());
				DatabaseDefinition dbDef = ConnectionProfileUtility
						.getDatabaseDefinition(iwa.getConnectionProfile());
				String[] idParts = SQLIdentifier.getIdentifierParts(iwa
						.getJarID(), dbDef);
				String jarSchema = idParts[0];
				String jarName = idParts[1];
				// Jar names without a double quote pass through Utility.toUpperCase; a name that
				// contains a quote keeps its form as split.
				if (jarName.indexOf("\"") < 0) {
					jarName = Utility.toUpperCase(jarName);
				}
				DB2Jar jar = iwa.getNewSP().getJavaOptions().getJar();
				DB2Schema s = jar.getSchema();
				// The jar's schema is replaced when the ID names a schema that differs from the
				// current one, or when the jar has no schema. An ID without a schema part leaves
				// the jar schema alone. The new name is converted to catalog format first.
				if ((s != null && jarSchema != null && !jarSchema.equals(s.getName()))
						|| (s == null && jarSchema != null))  
				{
					String jarSchemaName = SQLIdentifier.toCatalogFormat(jarSchema, dbDef);
					jar.setSchema(ModelFactory.getInstance().createSchema(
							jarSchemaName));
				}
				jar.setName(jarName);
			}

			// This data-access level is set for every Java procedure, even when the class-info
			// block above was skipped.
			iwa.getNewSP().setSqlDataAccess(DataAccess.MODIFIES_SQL_DATA_LITERAL);
		}
	}

	public void createJarID(DB2Routine routine) {
		// An existing non-blank jar ID is kept. Otherwise Cloudscape uses the routine's own name,
		// qualified by its schema when the schema name is non-empty. Other servers use SQL plus
		// the wizard timestamp; for example, schema ADMIN with currentTime 5032410203045 gives
		// ADMIN.SQL5032410203045, and no schema gives SQL5032410203045.
		if(iwa.getJarID()==null || iwa.getJarID().trim().length()==0)
		{
			if ( iwa.getDB2Version().isIBMCloudscape())
			{
				if (iwa.getRoutine().getSchema() == null || iwa.getRoutine().getSchema().getName().equals(""))
					iwa.setJarID(iwa.getRoutine().getName());
				else
					iwa.setJarID(iwa.getRoutine().getSchema().getName() + "." + iwa.getRoutine().getName());
			}
			else
			{
				if (iwa.getRoutine().getSchema() == null || iwa.getRoutine().getSchema().getName().equals(""))
					iwa.setJarID("SQL" + currentTime);
				else
					iwa.setJarID(iwa.getRoutine().getSchema().getName() + ".SQL" + currentTime);
			}
		}
	}

	protected void getUDFObject() {
		// nothing to prepare for user-defined functions
	}

	// return true if ok, false otherwise
	protected boolean done() {
		// done() returns false, keeping the wizard open, when source cannot be obtained, when an
		// overwrite is declined or the old resource cannot be deleted, or when saving fails.
		boolean isImport = true;

		// On the project path the routine already exists in the project, so only its source may
		// need fetching from the server before it is marked changed and not built.
		if (iwa.isImportFromProject()) {// retrieved from project explorer
			isImport = hasSource(iwa.getProjectSourceRoutine());
			if (!isImport) {
				return false;
			} else {
				iwa.getRoutine().setChangeState(2);
				if (iwa.getFolderType() == 4 &&  iwa.getSrcLanguage().equalsIgnoreCase("Java"))
				{
					// The package name is copied from the stored source before
					// setClassAndPackageName builds the file path from it.
					iwa.setPackage(((DB2Source) iwa.getProjectSourceRoutine().getSource()).getPackageName());
					setClassAndPackageName();
				}
				
				// mark the routine as not built
				if (!iwa.getRoutine().getExtendedOptions().isEmpty())
				{
					DB2ExtendedOptions extOpts = (DB2ExtendedOptions) iwa.getRoutine().getExtendedOptions().get(0);
					extOpts.setBuilt(false);
					// do not keep an implicit schema
					if(iwa.getRoutine().isImplicitSchema()) iwa.getRoutine().setSchema(null);
				}
			}
		} else if (!iwa.isImportFromXMIFile()) {// import from a source file
			// Folder types 4 and 8 build a procedure object from the pages; every other type goes
			// through getUDFObject, which prepares nothing.
			if (iwa.getFolderType() == 4
					|| iwa.getFolderType() == 8)
				getSPObject();
			else
				getUDFObject();

			// need to force creation of paramPage control,
			// otherwise paramGUI is null
			if (paramPage.paramGUI == null)
				paramPage.createControl(getShell());
			// update the parameter page if it has not been shown yet
			if(paramPage.isFirstRun()) paramPage.updatePage();
			// Writes the parameter page's parameters into the routine model.
			paramPage.params.createParameters(iwa.getRoutine());


			if (iwa.getSrcLanguage().equalsIgnoreCase("Java")) // for all Java code including the
			// udf and sqlsp
			{
				if (namePage != null)
				{
					// A non-empty schema from the name page gives the routine an explicit schema
					// in catalog format. An empty or missing one marks the schema implicit, and
					// deploy then targets the current schema instead.
					if(namePage.getSchemaName() != null && namePage.getSchemaName().length() > 0)
					{
						DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(iwa.getConnectionProfile());
						ModelFactory.getInstance().createSchema(iwa.getRoutine(), SQLIdentifier.toCatalogFormat(namePage.getSchemaName(), dbDef)); // trimming, remove delim identifiers
						iwa.getRoutine().setImplicitSchema(false);
					}
					else
						iwa.getRoutine().setImplicitSchema(true);
				}
				
				// this method operates via iwa.newSP, have to be called before getting source file name
				setSourceAndName();
			}
		}

		// if it is not xmi, need to retreive option page to get parm style,
		// language and other impl
		if (!iwa.isImportFromXMIFile()) {
			// Folder types 4 and 8 take their options from the options page. The model change is
			// applied only to a DB2Procedure on OS code 1, written in SQL, that will be built.
			if (iwa.getFolderType() == 4
					|| iwa.getFolderType() == 8) {
				optionsPage.updateRoutineOptions();
				
				// modify the model object for z/OS SQL procedures
				if((iwa.getRoutine() instanceof DB2Procedure) &&
				   (iwa.getOS() == 1) &&
				   (iwa.getSrcLanguage().equalsIgnoreCase("SQL")) && iwa.isBuild()) 
					Utility.modifyModelObjectZOS(iwa.getRoutine(), iwa.getConnectionInfo(), !iwa.isLikeServer());

			}
			// Folder type 6 also reads its options from the options page, without the OS-specific
			// model change.
			if (iwa.getFolderType() == 6)
			{
				optionsPage.updateRoutineOptions();
			}
		}

		// check whether a routine with the same name already exists in the project
		if (!handleOverwriteRoutine(iwa.getRoutine())) {
			// A declined overwrite, or a failed delete of the old resource, stops the import
			// before anything is saved.
			return false;
		}

		if (!iwa.isImportFromXMIFile()) {
			summaryPage.traceSummaryInfo();
		}
		// For Java, the source is copied into the project's RoutineJavaSource tree before the
		// routine model is saved.
		if (iwa.getSrcLanguage().equalsIgnoreCase(
				"Java")) {

			storeRoutineSourceInModel();
		}

		// finally save the routine to the project
		try {
			RoutinePersistenceHelper.saveRoutineToProj(iwa.getRoutine(), iwa.getIProject());
		} catch (Exception e) {
			// If saving fails, the project is not refreshed, the routine is not opened and
			// deploy does not run.
			RoutinesUILog.error(null, e);
			isImport = false;
		}
		// After a successful save, the routine's project resource is refreshed, and the project
		// explorer and editor are brought up. A CoreException here is logged but does not fail the
		// import.
		if (isImport) {
			try {
				IResource resource = getIResource(iwa.getRoutine());
				if (resource != null)
					resource.refreshLocal(IResource.DEPTH_INFINITE, null);
				selectRoutineInTree();
			} catch (CoreException e) {
				RoutinesUILog.error(null, e);
			}
		}
		// Deploy runs only for a routine that was saved and only when the build option is set. It
		// starts after the editor has been queued to open.
		if (isImport && iwa.isBuild())
			deploy();

		return isImport;
	}

	/**
	 * Retrieves the routine source from the server when it is not available locally.
	 * @param routine the routine whose source is needed
	 * @return whether the source is available
	 */
	private boolean hasSource(Routine routine) {
		boolean result = false;
		// A fetch needs both a routine that lacks local source and a connection. If source is
		// needed but getConnectionInfo(true) returns null, the else branch yields false; if no
		// source is needed, it yields true.
		if (Utility.needToGetSource((DB2Routine) routine) && iwa.getConnectionInfo(true) != null) {
			String dbname = ConnectionProfileUtility
					.getDatabaseName(iwa.getConnectionProfile());
			// The results-view item created here is the one that actionCompleted and
			// actionStatusChanged write to, so it must exist before this wizard is added as a
			// listener.
			outItem = new OperationCommand(9,
					NLS
							.bind(RoutinesMessages.IMPORT_OPERATION,
									new Object[] {
											OutputViewUtil.getUniqueId(routine, iwa.getConnectionProfile())
									}), routine.getName(), iwa.getConnectionProfile()
							.getName(), dbname);
			ResultsViewAPI.getInstance().createNewInstance(outItem, null);
			ResultsViewAPI.getInstance().appendStatusMessage(outItem, RoutinesMessages.WARNING_SOURCE_NOT_FOUND_LOCALLY);
			ResultsViewAPI.getInstance().appendStatusMessage(outItem, RoutinesMessages.D_GET_SOURCE);
			services = ServicesAPI.getServices(iwa.getConnectionInfo(), routine);
			services.addListener(this);
			OpenOptions openOptions = new OpenOptions();
			// The request is made with separate-thread execution turned off, and
			// getSourceSuccessful is read right after the call, so the result depends on
			// actionCompleted having run by then.
			openOptions.setDoInSeparateThread(false);
			try {
				services.getSource(openOptions);
				if (getSourceSuccessful) {
					// On success, the local file name is rebuilt from the routine's project
					// location plus the source's file name. Later steps such as
					// storeRoutineSourceInModel then read the fetched file.
					String fileName =Utility.getRoutineProjectLocation(iwa.getRoutine())
					+File.separator+
					((DB2Source) iwa.getProjectSourceRoutine().getSource()).getFileName();
					iwa.setSourceFileName(fileName);
				}
				result = getSourceSuccessful;
			} catch (Exception e) {
				// Status 6 is the same code that actionCompleted uses for a failed fetch.
				result = false;
				ResultsViewAPI.getInstance().updateStatus(
						outItem, 6);
				ResultsViewAPI.getInstance().appendStatusMessage(outItem,
						RoutinesMessages.D_GET_SOURCE);
				RoutinesUILog.error(null, e);
			}
		} else {
			result = !Utility.needToGetSource((DB2Routine) routine);
		}
		return result;
	}
	
	/**
	 * Builds the source file path as the source-code path, then one directory per package part,
	 * then the class name and extension. For example, package a.b, class Proc1 and a static
	 * routine give <path>/a/b/Proc1.sqlj, while a non-static one ends in Proc1.java.
	 */
	public void setClassAndPackageName()
	{
		DB2Source newSPSrc=null;
		if (iwa.getNewSP().getSource() == null)
			newSPSrc = ModelFactory.getInstance().createSource(iwa.getNewSP());
		else
			newSPSrc = (DB2Source) iwa.getNewSP().getSource();
		String name="";
		String className ="";
		// The class name comes from the stored Java options on project imports and from the entry
		// page otherwise, so entryPage must exist on the file path.
		if (iwa.isImportFromProject()) // load from project
		name = iwa.getNewSP().getJavaOptions().getClassName();
		else
		name = entryPage.getClassName();
		
		className =name;
		StringBuffer srcFileName=new StringBuffer();
		srcFileName.append(Utility.getSourceCodePath(iwa.getIProject(), iwa.getNewSP())).append(File.separator);
		// For languages other than Java, no package directories, class name or extension are
		// added, and the file name ends with the separator after the source-code path.
		if(iwa.getSrcLanguage().equalsIgnoreCase("Java"))
		{	
			if(iwa.getPackage()!=null && iwa.getPackage().length()>0)
			{	
				String packageName =iwa.getPackage().trim();
				Vector<String> tokenVector=Utility.getTokens(packageName,".");
				for(int i=0;i<tokenVector.size();i++)
					srcFileName.append(tokenVector.elementAt(i)).append(File.separator);
				// The trimmed package is stored on the source, so it matches the directories
				// appended above.
				newSPSrc.setPackageName(packageName);
			}
			
			srcFileName.append(className); 
			// isStatic decides both the extension and the SQLJ flag, which keeps the two in step.
			if (iwa.isStatic())
			{
				srcFileName.append(".sqlj"); //$NON-NLS-1$
				iwa.getNewSP().getJavaOptions().setSqlj(true);
			} else
			{
				srcFileName.append(".java"); //$NON-NLS-1$
				iwa.getNewSP().getJavaOptions().setSqlj(false);
			}			
		}
		newSPSrc.setFileName(srcFileName.toString());
		
	}

	/**
	 * Copies the routine's Java source into the project under RoutineJavaSource, records that
	 * relative path through updatJavaFile, and refreshes the workspace resource so the file is
	 * visible. The routine is cast to DB2Procedure, so a procedure routine is expected.
	 */
	public void storeRoutineSourceInModel() {
		DB2Source source = null;
		if (iwa.getRoutine().getSource() != null)
			source = (DB2Source)iwa.getRoutine().getSource();

		// A routine without a source has no file to copy, so nothing is done for it.
		if (source != null && source.getFileName() != null) {
			// location of the imported source file
			String spSourceName = iwa.getSourceFileName();
			// For file imports, the copy source is a sibling of the imported file, named by the
			// routine source's file name. For project imports, the copy source is the file name
			// set in hasSource.
			String sourcePath = new File(spSourceName).getParent()+File.separator+ 
							    ((DB2Source) iwa.getRoutine().getSource()).getFileName();
			
			IProject project = iwa.getIProject();
			String projloc = project.getLocation().toOSString();
		
			StringBuffer sb = new StringBuffer();
			// RoutineJavaSource/<routine>/<package dirs>/<class>.java
			String pkgName = source.getPackageName();
			// For example, routine P1 in package a.b with class Proc1 and SQLJ off gives
			// RoutineJavaSource/P1/a/b/Proc1.java, relative to the project location.
			sb.append("RoutineJavaSource").append(File.separatorChar)
			  .append(iwa.getRoutine().getName()).append(File.separatorChar);
	
			if (pkgName != null && pkgName.length() > 0) {
				sb.append(source.getPackageName().replace('.', File.separatorChar))
				  .append(File.separatorChar);
			}				
			sb.append(((DB2Procedure)iwa.getRoutine()).getJavaOptions().getClassName())
			  .append('.').append(((DB2Procedure)iwa.getRoutine()).getJavaOptions().isSqlj()?"sqlj":"java");
			iwa.updatJavaFile(sb.toString());
											
			String fileName = projloc+ File.separatorChar + sb.toString();
		    							
			File sfile = new File(fileName);
	
			// Missing parent directories of the project path are created before the copy.
			File sparent = new File(sfile.getAbsolutePath()).getParentFile();
			if (sparent != null && !sparent.exists())
				sparent.mkdirs();
			try {				
				if (iwa.isImportFromProject())
				    BuildUtilities.copyFile(fileName,iwa.getSourceFileName());
				else
				    BuildUtilities.copyFile(fileName, sourcePath);
				IPath javaPath = new org.eclipse.core.runtime.Path(sfile
						.getAbsolutePath());
				// getFileForLocation returns null for a location outside the workspace, and then
				// no refresh is done.
				IResource javaRes = ResourcesPlugin.getWorkspace().getRoot()
						.getFileForLocation(javaPath);
				if (javaRes != null)
					try {
						javaRes.refreshLocal(IResource.DEPTH_ZERO, null);
					} catch (CoreException ex) {
						RoutinesUILog.error(null, ex);
					}

			} catch (IOException e) {
				RoutinesUILog.error(null, e);			
			}
		}
	}

	private void selectRoutineInTree() {
		// Both steps need an active workbench window; without one, nothing is revealed or opened.
		IWorkbench workbench = PlatformUI.getWorkbench();
		if (workbench != null) {
			IWorkbenchWindow aw = workbench.getActiveWorkbenchWindow();
			if (aw != null) {
				// force the project to be expanded in the project explorer
				expandProject(iProject, aw);

				openEditor();
			}
		}
	}

	/**
	 * Prompts the user to confirm overwriting if the procedure
	 * or udf to be imported already exists. if the warning doesn't apply,
	 * returns true immediately
	 * 
	 * @param newRoutine
	 *            the routine that may be overwritten
	 * @return whether it's okay to continue with this import (overwrite
	 *         permitted or not applicable)
	 */
	public boolean handleOverwriteRoutine(DB2Routine newRoutine) {
		boolean overwrite = true;

		DB2Routine origRoutine = (DB2Routine) ModelUtil.findRoutineInProject(newRoutine,
				iProject.getName(), iwa.getConnectionProfile());

		if (origRoutine == null) {
			// no matching routine exists
			return overwrite;
		}
		// a matching routine exists
		if (!iwa.isReplaceExisting()) {
			// The question is asked only while replaceExisting is false, and the answer is stored
			// in iwa. A yes is therefore remembered, and deploy later picks duplicate-handling
			// code 22.
			boolean okay = MessageDialog
					.openQuestion(
							RoutinesUIPlugin.getDefault().getWorkbench()
									.getActiveWorkbenchWindow().getShell(),
									RoutinesMessages.IMPORT_MSG_QUESTION,
									RoutinesMessages.IMPORT_OVERWRITE_EXISTING);
			iwa.setReplaceExisting(okay);
		}
		if (iwa.isReplaceExisting()) {
			try {
				// The existing routine's resource is deleted and refreshed while a workspace build
				// rule is held. Any failure here is logged and shown, and cancels the import.
				ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();
				Job.getJobManager().beginRule(rule, null);
				try {
					IResource resource = getIResource(origRoutine);
					resource.delete(true, null);
					resource.refreshLocal(IResource.DEPTH_ONE, null);
				} finally {
					Job.getJobManager().endRule(rule);
				}
				overwrite = true;
			} catch (Exception e) {
				// problem while deleting
				RoutinesUILog.error(null, e);
				MessageDialog.openError(getShell(), getWindowTitle(), e.toString());
				overwrite = false;
			}
		} else {
			// Declining leaves the existing routine untouched and cancels the import.
			overwrite = false;
		}
		return overwrite;
	}


	private void deploy() {
		// Deploys only if the connection can be reestablished; otherwise the method returns, and
		// the routine stays saved but undeployed.
		IConnectionProfile profile = iwa.getConnectionProfile();

		// reestablishConnection
		if (ConnectionProfileUIUtility.reestablishConnection(profile,
				true, false)) {

			ConnectionInfo conInfo = ConnectionProfileUtility
					.getConnectionInfo(profile);
			iwa.setConnectionInfo(conInfo);

			// The schema chosen on the options page wins. When it is null or empty, the current
			// schema from iwa is used, and that value becomes both the deploy's current schema and
			// the target schema of implicit-schema copies.
			String currentSchema = optionsPage.getSelectedSchemaName();

			if (currentSchema == null || currentSchema.equals("")) {
				currentSchema = iwa.getCurrentSchema();
			}

				DeployStates deployStates = new DeployStatesWorkspace(conInfo, false);
				
				// SQLJ translator settings are read from preferences for every routine but passed
				// on only for Java.
				String sqljTranslatorClassname = RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_SQLJ_CLASS");
				String sqljTranslatorPath = RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_SQLJ_PATH");
				if(iwa.getSrcLanguage().equalsIgnoreCase("Java"))
				{
					deployStates.setSqljTranslatorClassname(sqljTranslatorClassname);
					deployStates.setSqljTranslatorPath(sqljTranslatorPath);					
				}
				deployStates.setWorkingDir(RoutinesUIPlugin.getWorkingDir());
				deployStates.setAlwaysBuild(true);
				deployStates.setFullDeploy(true);
				deployStates.setConInfoSource(conInfo);

				// The duplicate-handling code follows the overwrite answer: 22 when replacing an
				// existing routine, 21 otherwise.
				if (iwa.isReplaceExisting())
					deployStates.setDuplicateHandlingCode(22);
				else
					deployStates.setDuplicateHandlingCode(21);
				
				// A non-blank JDK home from the project takes precedence; a null or blank one
				// falls back to the BUILD_GEN_JAVA_HOME preference.
				String jdkLocation="";
				if(iProject != null)
				{
				jdkLocation=RoutineProjectHelper.getJdkHome(iProject);
				}
				if(jdkLocation != null && jdkLocation.trim().length()>0)
					deployStates.setJdkLocation(jdkLocation );
				else						
					deployStates.setJdkLocation(RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_JAVA_HOME"));
				
				deployStates.setTargetDatabase(conInfo.getSharedDatabase());

				deployStates.setCurrentSchema(currentSchema);
				
				deployStates.setKeepFilesAfterBuildFailure(RoutinePreferences.getPreferenceStore().getBoolean("PROCESS_KEEP_FILES_AFTER_BUILD_FAILURE"));
						
				ArrayList<Routine> deployCopiedRoutines   = new ArrayList<Routine>();
				ArrayList<Routine> originalImplicitRoutines   = new ArrayList<Routine>();
				ArrayList<Routine> originalExplicitRoutines  = new ArrayList<Routine>();

				// copy the target routine so the original is not changed when its schema is modified
		        if (iwa.getRoutine().isImplicitSchema()) {
					// Folder type 4 copies the procedure with ModelUtil, type 8 with
					// TriggerModelUtil, and any other type copies the UDF. Implicit-schema copies
					// get the current schema, and the original goes on the implicit list. Explicit
					// ones get a new schema of the same name, and the originals go on the explicit
					// list.
					if (iwa.getFolderType() == 4) {
						DB2Procedure copiedProcedure = ModelUtil.getCopy(iwa.getNewSP());
						Schema targetSchema = ModelFactory.getInstance().createSchema(conInfo, currentSchema);
						copiedProcedure.setSchema(targetSchema);

						deployCopiedRoutines.add(copiedProcedure);
					}
					else if (iwa.getFolderType() == 8) {
						DB2Procedure copiedProcedure = (DB2Procedure) TriggerModelUtil.getCopy(iwa.getNewSP());
						Schema targetSchema = ModelFactory.getInstance().createSchema(conInfo, currentSchema);
						copiedProcedure.setSchema(targetSchema);

						deployCopiedRoutines.add(copiedProcedure);
					}
					else{
						DB2UserDefinedFunction copiedFunction = ModelUtil.getCopy(iwa.getNewUDF());
						Schema targetSchema = ModelFactory.getInstance().createSchema(conInfo, currentSchema);
						copiedFunction.setSchema(targetSchema);

						deployCopiedRoutines.add(copiedFunction);
					}
					originalImplicitRoutines.add(iwa.getRoutine());

				} else {
					if (iwa.getFolderType() == 4) {
						DB2Procedure copiedProcedure = ModelUtil.getCopy(iwa.getNewSP());
						originalExplicitRoutines.add(iwa.getNewSP());
						Schema newSchema = ModelFactory.getInstance().createSchema(conInfo, iwa.getNewSP().getSchema().getName());
						copiedProcedure.setSchema(newSchema);

						deployCopiedRoutines.add(copiedProcedure);
					}
					else if (iwa.getFolderType() == 8) {
						DB2Procedure copiedProcedure = (DB2Procedure) TriggerModelUtil.getCopy(iwa.getNewSP());
						originalExplicitRoutines.add(iwa.getNewSP());
						Schema newSchema = ModelFactory.getInstance().createSchema(conInfo, iwa.getNewSP().getSchema().getName());
						copiedProcedure.setSchema(newSchema);

						deployCopiedRoutines.add(copiedProcedure);
					}
					else{
						DB2UserDefinedFunction copiedFunction = ModelUtil.getCopy(iwa.getNewUDF());
						originalExplicitRoutines.add(iwa.getNewUDF());
						Schema newSchema = ModelFactory.getInstance().createSchema(conInfo, iwa.getNewUDF().getSchema().getName());
						copiedFunction.setSchema(newSchema);

						deployCopiedRoutines.add(copiedFunction);
					}
					originalExplicitRoutines.add(iwa.getRoutine());
				}
				DeployThread deployThread = null;				
				// The thread receives the copies to deploy, the originals grouped by schema kind,
				// and the project. done() does not wait for it after start() is called.
				deployThread = new DeployThread(deployStates, deployCopiedRoutines, originalImplicitRoutines,
						originalExplicitRoutines, iProject, true, true, true);
				
				deployThread.start();
		}
	}

	public void actionCompleted(Object object, ActionEvent eventInfo) {
		// Handles the end of the get-source request started in hasSource, and also of any other
		// action the services report. Event code 2 counts as success.
		if (eventInfo instanceof GetsourceActionEvent) {
			GetsourceActionEvent gae = (GetsourceActionEvent) eventInfo;
			if (gae.getActionEventCode() == 2) {
				getSourceSuccessful = true;
				if (gae.getMessage() != null && gae.getMessage().length() > 0)
					ResultsViewAPI.getInstance().appendStatusMessage(outItem,
							gae.getMessage());
				// On success, the event's object is the fetched source text. It is written into
				// the project routine together with the SQLJ flag and package name from the event.
				String source = (String) object;
				boolean isSQLJ = gae.isSQLJ();
				String db2Package = gae.getDB2PackageName();
				try {
					Utility.updateObject(iwa.getProjectSourceRoutine(), source, isSQLJ,
							db2Package);
					// Saving holds the workspace build rule, which is released in finally even
					// when the save throws.
					ISchedulingRule rule = ResourcesPlugin.getWorkspace()
							.getRuleFactory().buildRule();
					try {
						Job.getJobManager().beginRule(rule, null);
						RoutinePersistence.save(iwa.getProjectSourceRoutine(), iwa.getIProject());
					} finally {
						Job.getJobManager().endRule(rule);
					}
					// A new source page is added for the fetched source. Any exception in these
					// steps clears the success flag and sets failure status 6.
					createSourcePage();
					ResultsViewAPI.getInstance().updateStatus(outItem,3);
				} catch (Exception e) {
					getSourceSuccessful = false;
					RoutinesUILog.error(null, e);
					ResultsViewAPI.getInstance().updateStatus(outItem,6);
				}
			} else { // errors
				// Any other code counts as failure. Status 6 is set only when the event carries a
				// message, so a failure without a message leaves the item's status as it was.
				getSourceSuccessful = false;
				if (gae.getMessage() != null && gae.getMessage().length() > 0) {					
					ResultsViewAPI.getInstance().updateStatus(outItem,6);
					ResultsViewAPI.getInstance().appendStatusMessage(outItem,gae.getMessage());
				}
			}
		} else {
			// For other events, the message is appended first; then code 2 sets status 3 and code
			// 4 sets status 6, and any other code leaves the status unchanged.
			if (eventInfo.getMessage() != null
					&& eventInfo.getMessage().length() > 0)
				ResultsViewAPI.getInstance().appendStatusMessage(outItem,
						eventInfo.getMessage());
			if (eventInfo.getActionEventCode() == 2) {
				ResultsViewAPI.getInstance().updateStatus(outItem,
						3);
			} else if ((eventInfo.getActionEventCode() == 4)) {
				ResultsViewAPI.getInstance().updateStatus(outItem,
						6);
			}
		}
	}

	public void actionStatusChanged(ActionEvent ae) {
		// Progress messages are appended to the same results-view item; null or empty ones are
		// dropped.
		if (ae.getMessage() != null && ae.getMessage().length() > 0)
			ResultsViewAPI.getInstance().appendStatusMessage(outItem,
					ae.getMessage());
	}

	// select unique routine name for the source type
	public void setInitialNameData() {
		// Only folder types 4 and 6 get a generated unique name; type 8 and any other type keep
		// whatever name iwa already has.
		if (iwa.getFolderType() == 4)
			iwa.setCatRoutineName(RoutineProjectHelper
					.getUniqueSPName(iProject.getName()));
		else if (iwa.getFolderType() == 6)
			iwa.setCatRoutineName(RoutineProjectHelper
					.getUniqueUDFName(iProject.getName()));
	}

	public RoutineParserOptions getRoutineParserOptions() {
		// This class never assigns routineParserOptions, so it stays null unless a subclass sets
		// it.
		return routineParserOptions;
	}
    
    public void openEditor(){
    	// Opening is queued with asyncExec, so it runs after the current UI event rather than
    	// inside done(). The routine must already have an EMF resource; without one, nothing
    	// opens.
    	IWorkbenchPage wbPage = PlatformUI.getWorkbench()
		.getActiveWorkbenchWindow().getActivePage();
		Display display = wbPage.getWorkbenchWindow().getShell().getDisplay();
		if (display != null) {
		    display.asyncExec(new Runnable(){
				public void run() {
					try {
						// open the imported routine in the routine editor
						Resource routineRes = iwa.getRoutine().eResource();
						if (routineRes != null) {
							IResource r = EMFUtilities2.getIFile(routineRes);
							IWorkbenchPage wbPage = PlatformUI.getWorkbench()
							.getActiveWorkbenchWindow().getActivePage();											
							// Every folder type opens the same multi-page routine editor. The cast
							// expects the routine's resource to be a file.
							if(iwa.getFolderType() == 4 || iwa.getFolderType() == 8  )
								wbPage.openEditor(new FileEditorInput((IFile)r),	
										"com.ibm.datatools.routines.ui.editors.MultiPageRoutineEditor");
							else
								wbPage.openEditor(new FileEditorInput((IFile)r),	
										"com.ibm.datatools.routines.ui.editors.MultiPageRoutineEditor");
						}
					}catch (Exception e){
						RoutinesUILog.error(null, e);
					}
				}
			});
		}
    }

    protected IResource getIResource(DB2Routine routine) {
    	// Returns the resource of the project node whose routine matches, or, for triggers, whose
    	// source trigger matches. It returns null when the folder is empty or nothing matches.
    	// Folder type 4 searches the stored-procedure folder, 8 the trigger folder, and any other
    	// type the UDF folder.
    	IResource result = null;    	
    	IVirtual folder;
    	if(iwa.getFolderType() == 4)
    	{
    		folder = ProjectHelper.getFolder(iProject, SPFolder.class);
    		RoutineProjectHelper.getRoutines(iProject, DB2Procedure.class);
    	}
    	else if (iwa.getFolderType() == 8)
    	{
    		folder = ProjectHelper.getFolder(iProject, TriggerFolder.class);
    		RoutineProjectHelper.getTriggers(iProject, DB2Trigger.class);
    	}
    	else
    	{
    		folder = ProjectHelper.getFolder(iProject, UDFFolder.class);
    		RoutineProjectHelper.getRoutines(iProject, DB2UserDefinedFunction.class);
    	}    	    
    	if (folder.getChildren().size() != 0) {  
    		 //Iterate through each item under the folder and
    		// find the resource for the routine to be retrieved
    		 Iterator itFolder = folder.getChildren().iterator();
    		 while(itFolder.hasNext())
    		 {
    			Object oRoutine = itFolder.next();
    			if((oRoutine instanceof TriggerNode))
    			{
    				TriggerNode node = (TriggerNode)oRoutine;
    				// Trigger nodes compare against the routine's wrapped source trigger, so when
    				// a trigger node is met, the routine must be a
    				// LUWCatalogTriggerToRoutineWrapper or the cast fails.
    				if (node.getTrigger().equals(((LUWCatalogTriggerToRoutineWrapper) routine).getSourceTrigger()))
            		{
    					result = node.getResource();
    					break;
            		}
    			}
    			else if (oRoutine instanceof IRoutineNode)
    			{    		
            	IRoutineNode node = (IRoutineNode)oRoutine;
            	// Other routine nodes match by equals on the model object, and the first match
            	// ends the search.
            	if (node.getRoutine().equals(routine))
            	{
            		result = node.getResource();
            		break;
            	}
    			}
    		 }
    	}
    	return result;
    }

    /**
     * Expand the project so that the user can see the new routine
     * @param project - the project for which routine was retrieved
     * @param window  - the active window for the open editor used in importing routine
     */
    public void expandProject(IProject project, IWorkbenchWindow window)
    {
         if (window == null || project == null)
     		return;
	 	IWorkbenchPage page = window.getActivePage();
		if (page == null)
    		return;
		IViewReference[] viewReferences = page.getViewReferences();
		// Only views that already exist are checked, because getPart(false) does not restore a
		// view. If the project explorer is not open, nothing is expanded.
		for (int refIdx = 0; refIdx < viewReferences.length; refIdx++) {
    		IWorkbenchPart part = ((IWorkbenchPartReference) viewReferences[refIdx])
    		.getPart(false);
	        if (part != null) {
	        	if (part instanceof ProjectExplorer) {
	                ProjectExplorer prjExplorer = (ProjectExplorer)part;
	                Tree tree = prjExplorer.getCommonViewer().getTree();
	                TreeItem[] treeItems = tree.getItems();
	                // Only top-level tree items are examined, and the matching project is expanded
	                // by one level so its folders show.
	                for (int i = 0; i < treeItems.length; i++) {
	        			TreeItem item = treeItems[i];
	        			Object itemData = item.getData();
	        			if (itemData instanceof IDatabaseDevelopmentProject) {
	        			    IDatabaseDevelopmentProject ddProject = (IDatabaseDevelopmentProject)itemData;
	        			    if (ddProject.getProject().equals(project)) {
	            				//expand the branch
	        			    	prjExplorer.getCommonViewer().expandToLevel(ddProject, 1);
	            				break;
	        			    }
	        			}
	                }
	            }
	          }  
	            
	    }
    }
    
	/**
	 * Renames the Java procedure, its class and its source file.
	 * @param origName the original routine name
	 * @param newName the new routine name
	 */
	protected void ChangeProcedureName(String origName, String newName) {
		
		if (origName == null || newName == null) return;
		DB2Source db2Source = (DB2Source)iwa.getRoutine().getSource();
		String javaSource = db2Source.getBody();
		// replace the original routine name with new name
		String modifiedSource = javaSource.replaceAll(origName,newName);
		
		//Java requires that the first char of the class name should follow java's upper case policy
		StringBuffer classNameBuffer = new StringBuffer();
		// newName must be non-empty because charAt(0) is read; for example, proc2 gives the class
		// name Proc2.
		classNameBuffer.append(Character.toUpperCase(newName.charAt(0)));
		classNameBuffer.append(newName.substring(1));
		//Now replace the original class name with the new class name
		db2Source.setBody(modifiedSource.replaceAll(iwa.getOrigJavaClassName(), classNameBuffer.toString()));
		
		String filePath = db2Source.getFileName();
		StringBuffer sb = new StringBuffer(100);
		// Only the part after the last platform separator is renamed; for example,
		// /src/a/Orig.java with class Proc2 becomes /src/a/Proc2.java. With no separator, index is
		// -1 and the whole path is treated as the file name.
		int index = filePath.lastIndexOf(System.getProperty("file.separator"));
		sb.append(filePath.substring(0, index + 1));
		String fileName = filePath.substring(index+1);
		sb.append(fileName.replaceFirst(iwa.getOrigJavaClassName(), classNameBuffer.toString()));
		db2Source.setFileName(sb.toString());
		// update the java method name with the given routine name
		iwa.getNewSP().getJavaOptions().setMethodName(newName);
		iwa.getNewSP().getJavaOptions().setClassName(classNameBuffer.toString());
		
	}	
}
