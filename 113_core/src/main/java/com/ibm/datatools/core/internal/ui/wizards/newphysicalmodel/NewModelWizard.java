/*
 * Creates a new physical data model file in an Eclipse wizard in one of three ways: from a blank
 * or other template, by parsing a DDL file, or by reverse engineering objects over a live
 * connection. getNextPage routes between the pages by comparing page names, and canFinish checks
 * only the pages on the chosen path. performFinish copies the page values into final locals, runs
 * createResource inside a workspace operation, then checks that the file exists, selects it and
 * saves it. The fields database, connection, connectionInfo, ddlGeneratedDatabases and the
 * disconnect flag carry state between page transitions and finish. init must run before addPages,
 * and the DDL parse or connection lookup must happen during page navigation before finish reads
 * their results.
 */
package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.implicitRelationship.ImplicitRelationshipHandler;
import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.services.DataModelPathHelper;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.EclipseShell;
import com.ibm.datatools.core.internal.ui.util.diagram.DiagramUtil;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.internal.ui.wizards.AbstractSelectWizardPage;
import com.ibm.datatools.core.internal.ui.wizards.IOverrideSelectWizardPageService;
import com.ibm.datatools.core.internal.ui.wizards.OverrideWizardPageExtensionManager;
import com.ibm.datatools.core.internal.ui.wizards.SelectObjectsWizardPage;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.internal.core.resource.ResourceUtil;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.datatools.internal.core.util.DatabaseREProvider;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionAdapter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.rte.DDLParser;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.SafeRunnable;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.part.ISetSelectionTarget;

/**
 * The New Model Wizard
 * 
 */
public class NewModelWizard extends Wizard implements INewWizard,
		IReverseEngineerDDL {
	/**
	 * Shared helper that createResource uses to turn the container name into the default path
	 * prefix for the new model file.
	 */
	private static final DataModelPathHelper PATH_HELPER = DataModelPathHelper.INSTANCE;
	public static final String WIZARD_ID =
		"com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel";

	// Dialog Settings
	public static String DATABASE_TYPE = "NewModelWizard_SelectedDatabaseType"; //$NON-NLS-1$
	/**
	 * Dialog-settings keys that performFinish writes. When the source is a live database, the
	 * stored type and version are the ones reported by the connection, not the ones typed on the
	 * name page.
	 */
	public static String DATABASE_VERSION = "NewModelWizard_SelectedDatabaseVersion"; //$NON-NLS-1$
	public static String SOURCE_SELECTION = "NewModelWizard_RESourceSelection"; //$NON-NLS-1$

	/**
	 * Resolved once, when the class loads, from the resource loader and used as the window title
	 * by the constructor.
	 */
	public static String WIZARD_TITLE = ResourceLoader.NewPhysicalModelWizard_title;

	// Wizard Page names
	public static String NEW_MODEL_WIZARD_PAGE_NAME =
		"com.ibm.datatools.core.ui.wizards.NewModelWizardPage";
	/**
	 * getNextPage identifies the current page only by comparing wizardPage.getName() with these
	 * constants, so each page must be built with its matching constant or the routing falls
	 * through to the default page order.
	 */
	protected static String CREATE_FROM_TEMPLATE_PAGE_NAME =
		"com.ibm.datatools.core.ui.wizards.CreateFromTemplateWizardPage";
	protected static String SELECT_RE_SOURCE_WIZARD_PAGE_NAME =
		"com.ibm.datatools.core.ui.wizards.RESourceSelectionPage";
	protected static String SELECT_DDL_FILE_WIZARD_PAGE_NAME =
		"com.ibm.datatools.core.ui.wizards.DDLSelectionPage";
	public static String SPECIFY_EXISTING_CONNECTIONS_WIZARD_PAGE_NAME =
		"com.ibm.datatools.core.ui.wizards.SpecifyExistingConnectionsWizardPage";
	protected static String SELECT_OBJECTS_WIZARD_PAGE_NAME =
		"com.ibm.datatools.core.ui.wizards.SelectObjectsWizardPage"; //$NON-NLS-1$
	private static String AUTHENTICATION_PAGE_NAME =
			"com.ibm.datatools.core.ui.wizards.DatabaseAuthenticationWizardPage";
	private static String CONFIGURE_JDBC_WIZARD_PAGE_NAME =
			"com.ibm.datatools.core.ui.wizards.NewCWJDBCPage";
	protected static String CHOOSE_ADDITIONAL_ELEMENTS_WIZARD_PAGE_NAME =
		"com.ibm.datatools.core.ui.wizards.ChooseAdditionalElementsWizardPage";
	protected static String CHOOSE_OPTIONS_WIZARD_PAGE_NAME =
		"com.ibm.datatools.core.ui.wizards.ChooseOptionsWizardPage";
	protected static String REVIEW_STATUS_WIZARD_PAGE_NAME =
		"com.ibm.datatools.core.ui.wizards.ReviewStatusWizardPage"; //$NON-NLS-1$

	/**
	 * Used by the error dialog that createResource shows when the shared connection is gone after
	 * reverse engineering; the message is filled in by MessageFormat with the connection's name.
	 */
	private static String CLOSED_TITLE = ResourceLoader.CLOSED_CONNECTION_TITLE;
	private static String CLOSED_MESSAGE = ResourceLoader.CLOSED_CONNECTION_MESSAGE;
	/**
	 * Key passed to the explorer adapter service and the active explorer viewer lookup, so that
	 * selection, overview-diagram events and post-model commands all target the same explorer.
	 */
	private static String DBM = "dbm";
	/**
	 * Fully qualified type name that executePostModelCommand compares with each contribution's
	 * type attribute; only contributions naming this type are run.
	 */
	private static final String DATABASE = "org.eclipse.datatools.modelbase.sql.schema.Database";
	// ID of the overriding select objects page, if any
	private String selectOverridePageID;
	//
	// Wizard Pages
	//
	// Model Name page
	protected NewModelWizardPage specifyModelNamePage;

	// Create From Template source page
	protected CreateFromTemplateWizardPage createFromTemplatePage;

	// Reverse engineering source page
	protected RESourceSelectionPage specifySourcePage;

	// Existing Connections source page
	protected SpecifyExistingConnectionsWizardPage specifyExistingConnectionsPage;

	// DDL Select page
	protected DDLSelectionPage specifyDDLFilePage;

	// select objects in the database
	protected AbstractSelectWizardPage selectObjectsPage;

	// Additional Elements page
	protected ChooseAdditionalElementsWizardPage chooseAdditionalElementsPage;

	// Options page
	protected ChooseOptionsWizardPage chooseOptionsPage;

	// Review Status page
	protected ReviewStatusWizardPage reviewStatusPage;

	// Selection active at time wizard was launched
	protected ISelection selection;

	// The workbench handle instantiated during init().
	protected IWorkbench workbench;

	// The Database model that is being generated by this wizard
	protected Database database;

	// Connection/Connection Info extracted from the ConnectionProfile
	// instance defined in the specifyExistingConnectionsPage
	protected Connection connection = null;
	/**
	 * Set by setupConnection when the user leaves the connections page. performFinish,
	 * createResource and disconnectConnection read it, so it must be non-null before a
	 * database-source finish.
	 */
	protected ConnectionInfo connectionInfo = null;

	// These variables keep track of the last product and version values set
	// on the DB Def Selection page so that whenever a change in DD selection
	// occurs, the existing connections page can set the filter text fields
	// accordingly.
	String lastProductValueSet = ""; //$NON-NLS-1$
	/**
	 * Both start empty, so the first getNextPage call pushes the filter to the connections page
	 * whenever the name page already holds a non-empty type or version.
	 */
	String lastVersionValueSet = ""; //$NON-NLS-1$

	// The database generated by running the DDL parser
	protected Database[] ddlGeneratedDatabases = null;

	// The messages generated by the DDL parser
	protected String[] ddlGeneratedMessages = new String[0];

	// Flag indicating whether the connection (if any) selected during the
	// generation wizard was already disconnected at the start of the wizard.
	// This flag is used to determine whether a connection made during the
	// generation wizard needs to be disconnected upon completion of the wizard
	private boolean isExistingConnectionOriginallyDisconnected = false;
	private boolean isOverridePage = false;
	/**
	 * Set inside saveResource to the editor open on the saved file, or null if that editor is some
	 * other kind. cleanUp clears it.
	 */
	private DataModelEditor dataModelEditor = null;

	/**
	 * Constructor
	 */
	public NewModelWizard() {
		super();

		setWindowTitle(WIZARD_TITLE);

		ImageDescriptor id = ImageDescription.getNewPhysicalModelDescriptor();
		setDefaultPageImageDescriptor(id);

		// Gives the container a progress area, which the forked, cancelable operation in
		// performFinish reports to.
		setNeedsProgressMonitor(true);
	}

	/*
	 * This method cleans up the UI wizard for the next invocation.
	 */
	private void cleanUp() {
		// Called only on the successful return path of performFinish. Each path that returns false
		// skips it, so the pages and gathered state remain for another attempt while the wizard
		// stays open.
		specifyModelNamePage = null;
		createFromTemplatePage = null;

		specifySourcePage = null;
		specifyExistingConnectionsPage = null;
		specifyDDLFilePage = null;
		selectObjectsPage = null;
		chooseAdditionalElementsPage = null;
		chooseOptionsPage = null;
		reviewStatusPage = null;

		selection = null;
		workbench = null;
		database = null;
		connection = null;
		connectionInfo = null;
		ddlGeneratedDatabases = null;
		if(dataModelEditor != null){
			dataModelEditor = null;
		}
	}

	/*
	 * (non-Javadoc) Method declared on IWizard.
	 * 
	 * @see org.eclipse.jface.wizard.IWizard#addPages()
	 */
	public void addPages() {
		// The name and template pages receive the selection stored by init, so init must run
		// before this. The addPage order is what super.getNextPage falls back to for any page name
		// getNextPage does not recognise.
		specifyModelNamePage =
			new NewModelWizardPage(NEW_MODEL_WIZARD_PAGE_NAME, selection);
		addPage(specifyModelNamePage);

		createFromTemplatePage =
			new CreateFromTemplateWizardPage(CREATE_FROM_TEMPLATE_PAGE_NAME,
				selection);
		addPage(createFromTemplatePage);

		specifySourcePage =
			new RESourceSelectionPage(SELECT_RE_SOURCE_WIZARD_PAGE_NAME);

		addPage(specifySourcePage);

		specifyDDLFilePage =
			new DDLSelectionPage(SELECT_DDL_FILE_WIZARD_PAGE_NAME);

		addPage(specifyDDLFilePage);

	
		specifyExistingConnectionsPage =
			new SpecifyExistingConnectionsWizardPage(
				SPECIFY_EXISTING_CONNECTIONS_WIZARD_PAGE_NAME);
		addPage(specifyExistingConnectionsPage);

		// When an extension supplies an override, element 0 of the returned list is the page ID
		// and element 1 is the service that builds the page. getNextPage later matches that ID.
		// Without an override, selectOverridePageID stays null and the default page is used.
		ArrayList<Object> overrideWizPgInfo = OverrideWizardPageExtensionManager.checkOverrideWizardPageExist();
		if (overrideWizPgInfo != null) {
			selectOverridePageID = (String) overrideWizPgInfo.get(0);
			IOverrideSelectWizardPageService overrideSelectWizPgSrv =
				(IOverrideSelectWizardPageService) overrideWizPgInfo.get(1);
			selectObjectsPage = overrideSelectWizPgSrv.getSelectWizardPage(selectOverridePageID);
			isOverridePage = true;
		}
		else {
			selectObjectsPage =
				new SelectObjectsWizardPage(
					SELECT_OBJECTS_WIZARD_PAGE_NAME);
		}
		addPage(selectObjectsPage);

		chooseAdditionalElementsPage =
			new ChooseAdditionalElementsWizardPage(
				CHOOSE_ADDITIONAL_ELEMENTS_WIZARD_PAGE_NAME);

		addPage(chooseAdditionalElementsPage);

		chooseOptionsPage =
			new ChooseOptionsWizardPage(CHOOSE_OPTIONS_WIZARD_PAGE_NAME);
		addPage(chooseOptionsPage);

		reviewStatusPage =
			new ReviewStatusWizardPage(REVIEW_STATUS_WIZARD_PAGE_NAME);
		addPage(reviewStatusPage);
	}

	/*
	 * (non-Javadoc) Method declared on IWizard.
	 * 
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 */
	public boolean performFinish() {
		// Both start empty and are filled below, either from the connection's database definition
		// or from the name page.
		String dbType = ""; //$NON-NLS-1$
		String dbVersion = ""; //$NON-NLS-1$

		// For a live-database source the product and version come from connectionInfo's
		// definition. This relies on setupConnection having already run when the user left the
		// connections page.
		if (specifyModelNamePage.isReverseEngineerSelected()
			&& specifySourcePage.getSourceSelection().equals(
					"Database")) { //$NON-NLS-1$
			dbType =
				connectionInfo.getDatabaseDefinition().getProduct();
			dbVersion =
				connectionInfo.getDatabaseDefinition().getVersion();
		}
		else {
			dbType = specifyModelNamePage.getDatabaseType();
			dbVersion = specifyModelNamePage.getDatabaseVersion();
		}

		// Every page value is copied into a final local here, on the UI thread. The anonymous
		// runnables below run inside the forked operation and read only these copies.
		final String containerName =
			specifyModelNamePage.getContainerName();
		final String fileName =
			specifyModelNamePage.getFileNameWithExtension();
		final String databaseType = dbType;
		final String databaseVersion = dbVersion;
		final boolean isReverseEngineeringSelected =
			specifyModelNamePage.isReverseEngineerSelected();
		final String sourceSelection =
			specifySourcePage.getSourceSelection();
		final SQLObject[] sqlObjects =
			selectObjectsPage.getSelectedObjects();
		final boolean isOverviewDiagramSelected =
			chooseOptionsPage.isOverviewDiagramIncluded();
		final boolean isImplicitRelationshipSelected =
			chooseOptionsPage.isImplicitRelationshipsIncluded();
		final boolean isImplicitPKSelected =
			chooseOptionsPage.isImplicitPKsIncluded();
		final List<String> columnNamesToIgnore = chooseOptionsPage.getColumnNamesToIgnore();
		final int options = chooseAdditionalElementsPage.getSelectedOptions();
		// Snapshot of whether the wizard itself opened the connection. createResource uses it to
		// decide whether to disconnect on completion or on cancel.
		final boolean shouldDisconnect = isExistingConnectionOriginallyDisconnected;
		// The settings are stored before the empty-selection check below, so the type, version and
		// source are remembered even when the finish is rejected.
		IDialogSettings settings = DMPlugin.getDefault().getDialogSettings();
		settings.put(DATABASE_TYPE, databaseType);
		settings.put(DATABASE_VERSION, databaseVersion);
		settings.put(SOURCE_SELECTION, specifySourcePage
			.getSourceSelection());

		// A database source with zero selected objects returns false, which keeps the wizard open
		// with nothing created.
		if (specifyModelNamePage.isReverseEngineerSelected() && "Database".equals(specifySourcePage //$NON-NLS-1$
				.getSourceSelection()) && sqlObjects.length == 0) {
			return false;
		}
		// Reverse engineering and the blank template both build the model in memory through
		// createResource. Any other template is imported from its file further below.
		if (specifyModelNamePage.isReverseEngineerSelected()
			|| createFromTemplatePage.isBlankModelTemplate()) {

			WorkspaceModifyOperation operation =
				new WorkspaceModifyOperation() {
					protected void execute(IProgressMonitor monitor)
						throws InvocationTargetException,
						InterruptedException {
						// Exceptions from createResource or the post-model command are passed to
						// handleException instead of escaping the operation. The handler marks the
						// monitor canceled before the default report.
						SafeRunner.run(
							new SafeRunnable() {

								public void run()
									throws Exception {
										createResource(containerName,
												fileName, databaseType,
												databaseVersion,
												isReverseEngineeringSelected,
												sourceSelection,
												sqlObjects,
												isOverviewDiagramSelected,
												isImplicitRelationshipSelected,
												isImplicitPKSelected,
												columnNamesToIgnore,
												options,
												shouldDisconnect,
												monitor);
										// Runs only after createResource returns, and acts only
										// for non-reverse-engineered models. It reads the database
										// field that createResource assigned.
										executePostModelCommand(database, isReverseEngineeringSelected);
							}
								public void handleException(Throwable t) {
									monitor.setCanceled(true);
									super.handleException(t);
			}
						});
						// Called after SafeRunner returns, whether or not the runnable threw.
						monitor.done();
			}
			};

			try {
				// The overview diagrams are made by the model listeners of the Data Project
				// Explorer, which hears the model events only while it is shown.
				if (isOverviewDiagramSelected)
					workbench.getActiveWorkbenchWindow().getActivePage().showView("com.ibm.datatools.project.ui.projectExplorer"); //$NON-NLS-1$
				// Forked and cancelable. The call blocks until the operation ends, so the checks
				// below see the finished workspace state.
				getContainer().run(true, true, operation);
				boolean resourceExists = false;

				// The file's existence is the success test. createResource returns early without
				// saving when canceled, so a missing file means the run was canceled or failed.
				IWorkspaceRoot root =
					ResourcesPlugin.getWorkspace().getRoot();
				IResource resource =
					root.findMember(new Path(containerName));
				resourceExists = resource.exists();
				IPath path = resource.getFullPath();
				IPath filePath = path.append(fileName);
				IFile theFile = root.getFile(filePath);
				resourceExists = theFile.exists();

				// On failure, any editor on the file is closed and the file is deleted in a second
				// operation that is neither forked nor cancelable. The finish then returns false.
				if (!resourceExists) {
					operation =
						new WorkspaceModifyOperation() {
							protected void execute(IProgressMonitor monitor)
								throws CoreException,
								InvocationTargetException,
								InterruptedException {
								SafeRunner.run(new SafeRunnable() {
									public void run()
										throws Exception {
										// Make sure that resource is
										// closed before
										// trying to
										// delete it.
										IDataToolsUIServiceManager.INSTANCE.getEditorService().closeFile(
												theFile, false);
										theFile.delete(
												true,
												monitor);
										//cause gc for database
										database = null;
										}
									});
							}
						};
					// Runs on the UI thread and blocks, so the editor close and delete are done
					// before false is returned.
					getContainer().run(false, false, operation);
					return false;
				}

				IWorkbenchWindow workbenchWindow =
					workbench.getActiveWorkbenchWindow();
				IWorkbenchPage page =
					workbenchWindow.getActivePage();
				final IWorkbenchPart activePart =
					page.getActivePart();
				// Only parts that support ISetSelectionTarget get the new file revealed. This is
				// queued with asyncExec so it runs after the current UI event completes.
				if (activePart instanceof ISetSelectionTarget) {
					final ISelection targetSelection =
						new StructuredSelection(theFile);
					getShell().getDisplay().asyncExec(
						new Runnable() {
							public void run() {
						
								((ISetSelectionTarget) activePart)
									.selectReveal(targetSelection);
							}
						});
				}
				// The extra controls on the name page process the finish first. Then the editor is
				// saved, and the explorer selects the file node and then the database node, so the
				// database node ends up selected.
				processMoreFinish(resource, filePath);
				IDataToolsUIServiceManager.INSTANCE.getEditorService().saveEditor(theFile);
				IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(DBM).selectNode(new StructuredSelection(theFile));
				IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(DBM).selectNode(new StructuredSelection(database));
			}
			catch (Exception e) {			
				// Any exception in the post-operation steps is logged, and the finish returns
				// false.
				Logger.log(this, e,
					CoreUIDebugOptions.LOG_ME);
				return false;
			}
		}
		else {
			// This path runs on the UI thread without a workspace operation or progress. A
			// SafeRunnable failure, such as a corrupt template, is reported but still leads to
			// cleanUp and a true return.
			final Template template = createFromTemplatePage.getSelectedTemplate();
			// Use a safe runner when creating the file in the case that
			// there are errors.
			// One example of an error that can occur is if the template
			// that is being used is corrupt
			SafeRunner.run(new SafeRunnable() {

				public void run() throws Exception {
					createResourceFromTemplate(containerName, fileName, template);
				}

			});
		}
		cleanUp();

		return true;
	}
	
	/**
	 * Reads the newModelCommand extension point of the core UI plug-in. For each contribution
	 * element whose type equals DATABASE, it queues a UI-thread task that instantiates the
	 * contribution's class and runs it against the explorer viewer and the new database. Nothing
	 * runs for reverse-engineered models.
	 */
	private void executePostModelCommand(Database database, Boolean isReverseEngineeringSelected) {
		
		if(!isReverseEngineeringSelected) {
			
			IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
			IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.core.ui", "newModelCommand"); //$NON-NLS-1$ //$NON-NLS-2$
			IExtension extension[] = extensionPoint.getExtensions();
			for (int i = 0; i < extension.length; i++) {
				IConfigurationElement configElements[] = extension[i].getConfigurationElements();
				for (int j = 0; j < configElements.length; j++) {
					if (configElements[j].getName().equals("contribution")) { //$NON-NLS-1$
						String type = configElements[j].getAttribute("type"); //$NON-NLS-1$
						if(type.equals(DATABASE) ) {
							final IConfigurationElement element = configElements[j];
							// Final copy so the queued runnable holds this database even if the
							// field changes before the task runs.
							final Database db = database;
							getShell().getDisplay().asyncExec(new Runnable() {
								public void run() {
									try {
										((INewModelCommand)element.createExecutableExtension("class")).execute( //$NON-NLS-1$
												EclipseShell.getInstance().getActiveExplorerViewer(DBM), db);
									} catch (CoreException e) {
										// A CoreException from instantiating the contribution is
										// only printed. Other contributions queued by the loop
										// still run.
										e.printStackTrace();
									}
								}
							});
						}
					}
				}
			}
		}
		
	}
	

	/*
	 * creates the resource from model name data collected from model name page
	 */
	private void createResource(String containerName, String fileName,
			String databaseTypeName, String databaseVersionName,
			boolean isReverseEngineeringSelected, String sourceSelection,
			SQLObject[] sqlObjects, boolean isOverviewDiagramSelected,
			boolean isImplicitRelationshipSelected, 
			boolean isImplicitPKSelected, List<String> columnNamesToIgnore, int options, boolean shouldDisconnect,
			IProgressMonitor monitor)
			throws CoreException, SQLException, IOException {
		
		// Progress is reported as 1 at the start, 80 once the content is loaded, and 100 after the
		// save.
		monitor.beginTask(
			"", 100); //$NON-NLS-1$
		monitor
			.setTaskName(ResourceLoader.NewPhysicalModelWizard_creatingModelProgressMessage);
		monitor.worked(1);

		// For example, container "proj/models" becomes the helper's default path for
		// "proj/models/", with the file name appended. The result is turned into a platform
		// resource URI.
		String pathName =
			PATH_HELPER.createDefaultPath(new String(containerName
				+ "/")); //$NON-NLS-1$
		pathName += fileName;

		// The resource lives in the plug-in's shared resource set. Every cancel path below removes
		// it again so no unsaved resource is left in that set.
		final ResourceSet rs =
			DataToolsPlugin.getDefault().getResourceSet();
		final Resource r =
			rs.createResource(URI.createPlatformResourceURI(pathName));
		EClass dbClass =
			SQLSchemaPackage.eINSTANCE.getDatabase();

		// The element is built by the definition's own factory, so it is the vendor-specific
		// Database kind for the chosen type and version.
		DatabaseDefinition dbDef =
			DataToolsPlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(
					databaseTypeName, databaseVersionName);

		database =
			(Database) dbDef.getDataModelElementFactory().create(
				dbClass);

		// Set the product and version explicitly on the created database.
		database.setVendor(databaseTypeName);
		database.setVersion(databaseVersionName);

		Database[] dbs = null;
		if (isReverseEngineeringSelected) {
			// Any source other than "Database" is treated as DDL. The databases come from the last
			// reverseEngineerDDL call, which canFinish requires through the DDL and review pages.
			if (!sourceSelection
				.equals("Database")) { //$NON-NLS-1$
				dbs = getDDLGeneratedDatabases();
				monitor.worked(80);

				// Each parsed database is added to the resource through the command manager.
				// Cancellation is checked before each one.
				for (int i = 0; i < dbs.length; i++) {
					if (monitor.isCanceled()) {
						rs.getResources().remove(r);
						return;
					}

					DataToolsPlugin.getDefault()
						.getCommandManager().addContents(r,
							dbs[i]);
				}

				if (monitor.isCanceled()) {
					rs.getResources().remove(r);
					return;
				}

				// now see if Implicit Relationships are to be found
				if (isImplicitRelationshipSelected) {
					// The handler is a shared singleton. The ignore list is set before the schema
					// scan and reset to null afterwards, so later callers do not inherit it.
					ImplicitRelationshipHandler
						handler =
							ImplicitRelationshipHandler.INSTANCE;
					handler.setColumnNamesToIgnore(columnNamesToIgnore);	
					for (int dbsIndex = 0; dbsIndex < dbs.length; dbsIndex++) {
						Iterator it =
							dbs[dbsIndex].getSchemas().iterator();
						while (it.hasNext()) {
							Schema s = (Schema) it.next();
							handler.FindAndCreate(s);
						}
					}
					handler.setColumnNamesToIgnore(null);	

				}

				// Dangling foreign keys are resolved only when at least one database exists and
				// the UML notation is active. Then one overview-diagram event is sent per schema,
				// with false as the second argument on this DDL path.
				if (isOverviewDiagramSelected) {
					// fix dangling foreign keys by adding reference objects
					if (dbs.length > 0 && DiagramUtil.isPhysicalDiagramNotationUML()) {
							resolveDanglingReferences(r);
					}

					for (int dbsIndex = 0; dbsIndex < dbs.length; dbsIndex++) {
						EList schemaObjects =
							dbs[dbsIndex].getSchemas();
						for (int index = 0; index < schemaObjects
							.size(); index++) {
							if(monitor.isCanceled()){
								rs.getResources().remove(r);
								return;
								}
							IDataToolsUIServiceManager.INSTANCE
											.getExplorerAdapterService(DBM)
											.sendCreateOverviewDiagramEvent(
													(SQLObject) schemaObjects
															.get(index),false);
						}
					}

				}
				
				// now see if Implicit Primary Keys are to be found
				if (isImplicitPKSelected) {
					// Implicit primary keys are generated per parsed database, after the
					// relationships and overview diagrams above.
					for (int dbsIndex = 0; dbsIndex < dbs.length; dbsIndex++) {
						CatalogLoadUtil.generateImplicitPK(dbs[dbsIndex]);
					}
				}
			}
			else {// existing connection

				// conn is non-null only if setupConnection found a managed ConnectionInfo. With no
				// connection, the model holds the empty database created above, which is still
				// added and saved.
				Connection conn = null;
				conn = connection;
				if (conn != null) {
					// The model database takes the connected database's name when one is reported,
					// and the connection profile is attached to it.
					String dbName = connectionInfo.getSharedDatabase().getName();
					if (dbName != null){
						database.setName(dbName);
					}
					ConnectionUtil
					.setConnectionProfile(
						database,
						connectionInfo.getConnectionProfile());
					DatabaseREProvider provider = new DatabaseREProvider();
					// also search for implicit references
					if (isImplicitRelationshipSelected){
						// Extra flag bits are ORed into the options from the additional-elements
						// page, so the provider receives all choices in one int.
						options = options | 4;
					}
					
					// also search for implicit primary keys
					if (isImplicitPKSelected){
						options = options | 0x400;
					}
					
					// Reverse engineering runs only when objects were selected. performFinish
					// already rejects zero objects for this source, so this guard matters only for
					// direct callers.
					if(sqlObjects.length > 0){
						if (monitor.isCanceled()) {
							rs.getResources().remove(r);
							if (shouldDisconnect){
								disconnectConnection();
							}
							return;
						}
						provider.reverseEngineer(database, options, columnNamesToIgnore,
								sqlObjects, monitor);
				
						// A cancel, or a shared connection that is missing or closed afterwards,
						// aborts the finish. Only the connection case shows the error dialog,
						// which is queued on the UI thread because this runs in the forked
						// operation. Both cases remove the resource and disconnect if the wizard
						// opened the connection.
						if (monitor.isCanceled() || connectionInfo.getSharedConnection() == null || connectionInfo.getSharedConnection().isClosed()) {
							if (connectionInfo.getSharedConnection() == null || connectionInfo.getSharedConnection().isClosed()) {
								Display.getDefault().asyncExec(new Runnable() {
									public void run() {
										MessageDialog.openError(Display
												.getDefault().getActiveShell(),
												CLOSED_TITLE, MessageFormat.format(CLOSED_MESSAGE,connectionInfo.getName()));
									}
								});
							}
							rs.getResources().remove(r);
							if (shouldDisconnect){
								disconnectConnection();
							}
							return;
						}
					}
				}
				// Reached both after a successful reverse engineer and when no connection was
				// available.
				monitor.worked(80);

				DataToolsPlugin.getDefault()
					.getCommandManager().addContents(r, database);

				// Unlike the DDL path, the overview events here pass the implicit-relationship
				// choice as the second argument.
				if (isOverviewDiagramSelected) {
					EObject[] schemaObjects =
						(EObject[]) database.getSchemas().toArray(new EObject[0]);

					if (schemaObjects.length > 0 && DiagramUtil.isPhysicalDiagramNotationUML()) {
							// fix dangling foreign keys by
							// adding reference objects
							resolveDanglingReferences(r);
					}

					for (int index = 0; index < schemaObjects.length; index++) {
						if(monitor.isCanceled()){
							rs.getResources().remove(r);
							if (shouldDisconnect){
								disconnectConnection();
							}
							return;
							}
						IDataToolsUIServiceManager.INSTANCE
								.getExplorerAdapterService(DBM)
								.sendCreateOverviewDiagramEvent(
										(SQLObject) schemaObjects[index],isImplicitRelationshipSelected);
					}
				}
				// On success, the connection is disconnected only if it was closed when the user
				// reached the connections page.
				if (shouldDisconnect){
					disconnectConnection();
				}
			}
		}
		else {

			// A blank model gets a default location name when the vendor equals this string, and a
			// default database name otherwise. The vendor was set from the chosen type above.
			if (database.getVendor().equals(
				"DB2 UDB zSeries")) { //$NON-NLS-1$
				database
					.setName(ResourceLoader.NewPhysicalModelWizard_defaultLocationName);
			}
			else {
				database
					.setName(ResourceLoader.NewPhysicalModelWizard_defaultDatabaseName);
			}

			// The blank database is added on the UI thread with syncExec, so the add is done
			// before the resource is saved below.
			Display.getDefault().syncExec(new Runnable() {
				public void run() {

					DataToolsPlugin.getDefault()
						.getCommandManager().addContents(r,
							database);
				}
			});
		}

		// All three paths (DDL, connection and blank) converge here. Every early return above
		// skips the save, which is what makes performFinish find no file.
		saveResource(r);
		IDataToolsUIServiceManager.INSTANCE.getEditorService().refreshForm(r);
		monitor.worked(100);
	}

	// Save the resource
	private void saveResource(final Resource r) throws IOException {
		// Runnable.run cannot throw a checked exception, so an IOException from the save is stored
		// in this one-element array and rethrown after runCommand returns. The runnable also
		// records the open DataModelEditor and saves with an XML declaration in UTF-8.
		final IOException[] failure = new IOException[1];
		DataToolsPlugin.getDefault().getCommandManager().runCommand(
			new Runnable() {

				public void run() {
					IEditorService editorService = IDataToolsUIServiceManager.INSTANCE.getEditorService();
					IEditorPart editor = editorService.getEditor(EMFUtilities.getIFile(r));
					dataModelEditor = (editor instanceof DataModelEditor) ? (DataModelEditor) editor : null;
					try {
						Map saveOptions = new HashMap();
						saveOptions.put(XMLResource.OPTION_DECLARE_XML, Boolean.TRUE);
						saveOptions.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
						r.save(saveOptions);
					}
					catch (IOException e) {
						failure[0] = e;
					}
				}
			});
		if (failure[0] != null) {
			throw failure[0];
		}
	}

	/**
	 * When both a shared database and a shared connection exist, it removes them from
	 * connectionInfo and closes the connection through a ConnectionAdapter. It then disconnects
	 * the profile. Any exception is ignored so that cancel and finish paths continue.
	 */
	private void disconnectConnection() {
		try {
			if (connectionInfo.getSharedDatabase() != null
				&& connectionInfo.getSharedConnection() != null) {
				connectionInfo.removeSharedDatabase();
				connectionInfo.removeSharedConnection();
				ConnectionAdapter adapter = new ConnectionAdapter(connectionInfo,
						connection);
				adapter.close();
			}
			// The profile the wizard connected is disconnected again, so that it does not stay
			// connected without its database.
			connectionInfo.getConnectionProfile().disconnect();
		}
		catch (Exception e) {
		}

	}
	

	/**
	 * It resolves the connection only while the connection field is null, using the selected
	 * profile's managed ConnectionInfo connection. Later calls return the cached connectionInfo. A
	 * missing managed connection leaves the fields unchanged, and an exception is logged and
	 * yields null.
	 */
	private ConnectionInfo setupConnection() {
		try {
			// Obtain the connection profile object
			// created from the existing connections page
			if (connection == null) { 
				IConnectionProfile connectionProfile =
						specifyExistingConnectionsPage
								.getSelectedConnection();
				IManagedConnection managedConnection =
						connectionProfile
								.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
				if (managedConnection != null) {
					connectionInfo =
							(ConnectionInfo) managedConnection
									.getConnection().getRawConnection();
					connection = connectionInfo.getSharedConnection();
				}
			}

			return connectionInfo;
		}
		catch (Exception e) {
			Logger.log(this, e,
				CoreUIDebugOptions.LOG_ME);
		}
		return null;
	}

	/*
	 * (non-Javadoc) Method declared on IWorkbenchWizard.
	 * 
	 * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench,
	 *      org.eclipse.jface.viewers.IStructuredSelection)
	 */
	public void init(IWorkbench workbench,
			IStructuredSelection selection) {

		// Both values are kept for addPages, which passes the selection to pages, and for
		// performFinish, which uses the workbench window.
		this.selection = selection;
		this.workbench = workbench;
	}

	/*
	 * (non-Javadoc) Method defined on Wizard.
	 * 
	 * @see org.eclipse.jface.wizard.IWizard#canFinish()
	 */
	public boolean canFinish() {
		// Only the pages on the active path are checked. The template path needs the name and
		// template pages, the database path needs the name, object and additional-elements pages,
		// and the DDL path needs the name, DDL file and review pages.
		boolean canFinish = false;

		if (!specifyModelNamePage.isReverseEngineerSelected()) {
			canFinish =
				specifyModelNamePage.isPageComplete()
					&& createFromTemplatePage.isPageComplete();
		}
		else if (specifySourcePage.getSourceSelection().equals(
			"Database")) { //$NON-NLS-1$

			canFinish =
				specifyModelNamePage.isPageComplete()
					&& selectObjectsPage.isPageComplete()
					&& chooseAdditionalElementsPage.isPageComplete();
		}
		else {
			canFinish =
				specifyModelNamePage.isPageComplete()
					&& specifyDDLFilePage.isPageComplete()
					&& reviewStatusPage.isPageComplete();
		}

		return canFinish;
	}

	/*
	 * Connects the connection profile of the given connection info and
	 * returns the shared connection.
	 */
	public Connection persistConnection(
			final ConnectionInfo connectionInfo) {
		// It connects the profile and returns its shared connection only when connect reports
		// OK_STATUS, compared by identity. It returns null otherwise, and any exception is logged
		// and also yields null. This local shadows the connection field, which is left untouched.
		Connection connection = null;
		try {
			connectionInfo.getConnectionProfile().connect();
			if (connectionInfo.getConnectionProfile().connect() == Status.OK_STATUS) {
				connection = connectionInfo.getSharedConnection();
			}
		}
		catch (Exception e) {
			Logger.log(this, e,
				CoreUIDebugOptions.LOG_ME);
			connection = null;
		}

		return connection;
	}

	/*
	 * Returns the ConnectionInfo object
	 */
	public ConnectionInfo getDBConnection() {
		// Only retrieve the ConnectionInfo/Connection once!
		return setupConnection();
	}

	/*
	 * Overridden from Wizard. Dynamically returns the next wizard page
	 * based on the state of the wizard.
	 * 
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.IWizard#getNextPage(org.eclipse.jface.wizard.IWizardPage)
	 */
	public IWizardPage getNextPage(IWizardPage wizardPage) {
		// Before routing, any change to the type or version on the name page is pushed as a filter
		// to the connections page. This happens on every call, whichever page is current.
		IWizardPage nextPage = null;

		String currentProductSet =
			specifyModelNamePage.getDatabaseType();
		String currentVersionSet =
			specifyModelNamePage.getDatabaseVersion();

		if (!lastProductValueSet.equals(currentProductSet)
			|| !lastVersionValueSet.equals(currentVersionSet)) {

			lastProductValueSet = currentProductSet;
			lastVersionValueSet = currentVersionSet;

			specifyExistingConnectionsPage
				.setAllowedProduct(currentProductSet);
			specifyExistingConnectionsPage
				.setAllowedVersion(currentVersionSet);
		}

		if (wizardPage.getName().equals(NEW_MODEL_WIZARD_PAGE_NAME)) {

			// If the chosen definition has no DDL parser, the source page is skipped and the user
			// goes straight to existing connections.
			if (specifyModelNamePage.isReverseEngineerSelected()) {
				DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().
													getDefinition(specifyModelNamePage.getDatabaseType(), specifyModelNamePage.getDatabaseVersion());
				DDLParser ddlParser = databaseDefinition.getDdlParser();
				if (ddlParser == null){
					nextPage = specifyExistingConnectionsPage;
				}
				else {
					// if ddl parser is available then display the Select Reverse Engineering Source page
					nextPage = specifySourcePage;
				}
			}
			else {
				// createmodel from template page selected
				nextPage = createFromTemplatePage;
				// The template list is filtered to the current product and version before the
				// template page is shown.
				createFromTemplatePage
						.setAllowedProduct(currentProductSet);
				createFromTemplatePage
					.setAllowedVersion(currentVersionSet);
			}
		}
		// If a user selects Create Model From template then the Finish
		// button will be enabled. In case of creation from Reverse engineering
		// we have to press the next button to go to subsequent screen.
		else if (wizardPage.getName().equals(CREATE_FROM_TEMPLATE_PAGE_NAME)) {
			// The template page is the last page, so Finish is the only way on.
			nextPage = null;
		}
		else if (wizardPage.getName().equals(
				SELECT_RE_SOURCE_WIZARD_PAGE_NAME)) {

			if (specifySourcePage.getSourceSelection().equals(
					"DDL")) { //$NON-NLS-1$
				nextPage = specifyDDLFilePage;
			}
			else {
				nextPage = specifyExistingConnectionsPage;
			}
		}
		else if (wizardPage
			.getName().equals(SELECT_DDL_FILE_WIZARD_PAGE_NAME)) {
			// selected ddl file page
			nextPage = chooseOptionsPage;
		}
		else if (wizardPage
			.getName()
			.equals(
				SPECIFY_EXISTING_CONNECTIONS_WIZARD_PAGE_NAME)) {

			// A closed connection is connected, because objects cannot be listed without a live
			// connection. The flag records that the wizard must disconnect it at finish.
			if (specifyExistingConnectionsPage
				.isSelectedConnectionClosed()) {
				// The flag stays unchanged when a connection was already resolved and is open, for
				// example after going back and forth, so the first decision is kept.
				isExistingConnectionOriginallyDisconnected = true;
				specifyExistingConnectionsPage.getSelectedConnection().connect();
			}
			else if (connection == null) {
				isExistingConnectionOriginallyDisconnected = false;
			}
			// getDBConnection caches through setupConnection, so later visits reuse the first
			// connection resolved here.
			selectObjectsPage.initialize(getDBConnection());
			nextPage = selectObjectsPage;
		}
		else if (wizardPage
			.getName().equals(SELECT_OBJECTS_WIZARD_PAGE_NAME)) {
			nextPage = chooseAdditionalElementsPage;
		}
		else if (wizardPage.getName().equals(selectOverridePageID)) {
			// Only the override page passes its enable and selection options on to the
			// additional-elements page. The default object page skips this.
			chooseAdditionalElementsPage.setObjectOptions(selectObjectsPage.getEnableOptions(),
					selectObjectsPage.getSelectionOptions());
			nextPage = chooseAdditionalElementsPage;
		}
		else if (wizardPage
			.getName().equals(
				CHOOSE_ADDITIONAL_ELEMENTS_WIZARD_PAGE_NAME)) {
			nextPage = chooseOptionsPage;
		}
		else if (wizardPage
			.getName().equals(CHOOSE_OPTIONS_WIZARD_PAGE_NAME)) {
			
			// The DDL path ends with the review page. The database path ends here, which enables
			// Finish through canFinish.
			if (specifySourcePage.getSourceSelection().equals(
					"DDL")) { //$NON-NLS-1$
				nextPage = reviewStatusPage;
			}
			else {
				nextPage = null;
			}
		}
		else {
			// Pages not matched above follow the order in which addPages added them.
			nextPage = super.getNextPage(wizardPage);
		}

		return nextPage;
	}

	/*
	 * Performs the same function as the createResource method, but used when
	 * creating a model from a template
	 */
	private Resource createResourceFromTemplate(
			String containerName, String fileName, Template template)
			throws CoreException, IOException {
		// Unlike createResource, the path is not passed through PATH_HELPER; it is the container
		// name plus "/" plus the file name. The template stream is closed in finally even if the
		// import fails.
		Resource resource = null;

		String pathName = new String(containerName + "/"); //$NON-NLS-1$
		pathName += fileName;

		FileInputStream in = new FileInputStream(template.getFilename());
		Map options = new HashMap();
		options.put(XMLResource.OPTION_DECLARE_XML, Boolean.TRUE);
		options.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
		try {
			resource =
				ResourceUtil.importFromTemplate(URI
					.createPlatformResourceURI(pathName), in, options);
		}
		finally {
			in.close();
		}
		// in the plug-in's resource set, whose explorers and editor open the new model
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(resource);

		// The import result is added to the shared set first, so the save below finds it among the
		// set's resources.
		saveResource(resource);

		return resource;
	}

	/*
	 * (non-Javadoc) Method declared on IReverseEngineerDDL
	 * 
	 * @see com.ibm.datatools.core.ui.wizards.reverseengineer.IReverseEngineerDDL#reverseEngineerDDL()
	 */
	public boolean reverseEngineerDDL() {
		// It parses the DDL file with the chosen definition's parser and stores the result for
		// createResource. Success means a non-null result. New parser messages replace the stored
		// ones, and when there are none the old ones are cleared to an empty array. On an
		// exception the message becomes the localized text, or else the plain message, and the
		// databases are reset to null.
		boolean isSuccessful = false;

		String databaseTypeName =
			specifyModelNamePage.getDatabaseType();
		String databaseVersionName =
			specifyModelNamePage.getDatabaseVersion();

		DatabaseDefinition dbDef =
			DataToolsPlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(
					databaseTypeName, databaseVersionName);
		
		DDLParser provider = dbDef.getDdlParser(); 
		Database[] dbs = null;
		try {
			dbs =
				provider.parse(specifyDDLFilePage.getDDLFile(),
					new Database[0], new NullProgressMonitor());
			ddlGeneratedDatabases = dbs;
			if (dbs == null) {
				isSuccessful = false;
			}
			else {
				isSuccessful = true;
			}

			if (provider.getParserMessages() != null
				&& provider.getParserMessages().length > 0) {
				ddlGeneratedMessages = provider.getParserMessages();
			}
			else if (ddlGeneratedMessages.length > 0) {// Clean up previous messages
				for (int i = 0; i < ddlGeneratedMessages.length; i++) {
					ddlGeneratedMessages[i] = null;
				}

				ddlGeneratedMessages = new String[0];
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			String msg = e.getLocalizedMessage();
			if (msg != null) {
				ddlGeneratedMessages = new String[] { msg };
			}
			else {
				msg = e.getMessage();
				if (msg != null) {
					ddlGeneratedMessages = new String[] { msg };
				}
			}
			ddlGeneratedDatabases = null;
			isSuccessful = false;
		}

		return isSuccessful;
	}

	/*
	 * Returns the messages generated by the DDL parser
	 */
	public String[] getReverseEngineerDLLMessages() {
		// Never null in this class. It starts empty and is only ever replaced by a non-null array.
		return ddlGeneratedMessages;
	}

	/*
	 * Returns the databases generated by the DDL parser
	 */
	public Database[] getDDLGeneratedDatabases() {
		// Null until a parse succeeds, and reset to null by a failed parse.
		return ddlGeneratedDatabases;
	}

	/**
	 * Lets the additional controls loaded by the model name page process the
	 * finish.
	 * 
	 * @param resource
	 * @param filePath
	 */
	private void processMoreFinish(IResource resource, IPath filePath) {

		// Each loaded control is cast to IAddControls and given the container resource and the
		// full file path. A null collection means no extra controls, so nothing is done.
		Collection loaded = specifyModelNamePage.getLoaded();
		if (loaded == null) {
			return;
		}
		Iterator iter = loaded.iterator();
		while (iter.hasNext()) {
			IAddControls inst = (IAddControls) iter.next();
			inst.processFinish(resource, filePath);
		}

	}

	// fix dangling foreign keys by adding reference objects
	private void resolveDanglingReferences(final Resource r) {
		// Runs through the command manager like the other model changes. Any exception from
		// resolving is printed, and overview-diagram creation continues.
		DataToolsPlugin.getDefault().getCommandManager().runCommand(
				new Runnable() {
					public void run() {
						try {
							org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil
									.resolveDanglingReferences(r);
						}
						catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}
}
