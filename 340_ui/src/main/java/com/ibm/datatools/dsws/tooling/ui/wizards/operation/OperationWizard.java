/*
 * Drives a wizard that adds an operation to one or more data web services or edits an existing
 * one. The constructor picks a launch context from the first selected object and seeds the shared
 * wizard state. addPages then builds the page set from that context. On finish, the statement is
 * re-parsed and, for each selected service, the wizard creates or renames the operation metadata,
 * classifies the statement, counts stored procedure result sets, prepares the statement on a live
 * connection, writes the service configuration and refreshes the tree folders. Static helpers wrap
 * the SQL parser to get statement type, terminator and statement count for a given connection
 * profile.
 */
package com.ibm.datatools.dsws.tooling.ui.wizards.operation;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.dsws.generator.OperationMetadataGenerator;
import com.ibm.datatools.dsws.generator.Utils;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.OperationMetadata;
import com.ibm.datatools.dsws.shared.SharedDefaults;
import com.ibm.datatools.dsws.tooling.shared.DSWSToolingUtil;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSMetadataUtil;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.dialogs.CheckboxYesNoMessageDialog;
import com.ibm.datatools.dsws.tooling.ui.folders.AbstractDSWSFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.OperationFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServicesFolder;
import com.ibm.datatools.dsws.tooling.ui.properties.WebServicesPreferenceStore;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.AbstractDSWSWizard;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.sloshbucket.DSWSProjectSelectionPage;
import com.ibm.datatools.project.dev.node.IQuery;
import com.ibm.datatools.project.dev.routines.inodes.IStoredProcedure;
import com.ibm.datatools.sqlxeditor.util.SQLXStatementSupport;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;
import com.ibm.db.parsers.util.StatementInfo;
import com.ibm.db.parsers.util.StatementTypes;

import java.sql.Connection;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;

@SuppressWarnings("restriction")
public class OperationWizard extends AbstractDSWSWizard {
	public static final String REQUIRED_KEY_STORED_PROCEDURE_NAME = "procedureName";
	public static final String REQUIRED_KEY_STORED_PROCEDURE_SCHEMA = "procedureSchema";
	

	/** The project selection page. */
	private DSWSProjectSelectionPage projectSelectionPage;

	/**
	 * Page holding the operation name and SQL text; performFinish reads the final statement,
	 * procedure name, schema and options from it.
	 */
	private OperationNamePage namePage;
	/** The web service selection page. */
	private OperationWebServiceSelectionPage webServiceSelectionPage;
	
	/** The generation options page. */
	private OperationWSDLGenerationPage wsdlGenerationPage;


	/** Flag to indicate that the Finish button has been clicked.*/
	private boolean finishClicked = false;

	/** Flag to indicate that the wizard was canceled. */
	private boolean isCanceled = false;

	/** Reference to this project's preference store. */
	private WebServicesPreferenceStore preferenceStore = null;
	
	public static final boolean SHOW_QUALIFY_STOREDPROCEDURE_WITH_SCHEMA = true;

	/**
	 * Project of the object the wizard was launched on, recorded by the constructor for each
	 * recognised selection kind; it stays null with the no-argument constructor.
	 */
	private IProject selectedObjectProject = null;

	/**
	 * Instantiates a new add web service operation wizard.
	 */
	public OperationWizard() {
		super();
		// The newWizardLaunch context makes addPages put a project selection page first.
		setWizardState(new OperationWizardState(this, OperationWizardState.LaunchContext.newWizardLaunch));
	}

	/**
	 * Instantiates a new add web service operation wizard.
	 *
	 * @param selectedObjects the selected objects
	 */
	public OperationWizard(Object[] selectedObjects) {
		super();
		String schema = null, name = null;
		if (selectedObjects != null) {
			// Only the first element decides the launch context, so the array must hold at least
			// one element; the whole array is stored in the state further down.
			Object obj = selectedObjects[0];
			if (obj instanceof WebServicesFolder) {
				setWizardState(new OperationWizardState(this, OperationWizardState.LaunchContext.webServicesFolder));
				setSelectedObjectProject(((WebServicesFolder)obj).getIProject());
			}
			else if (obj instanceof WebServiceFolder) {
				setWizardState(new OperationWizardState(this, OperationWizardState.LaunchContext.webServiceNode));
				getWizardState().init(((WebServiceFolder)obj).getMetadata());
				setSelectedObjectProject(((WebServiceFolder)obj).getIProject());
			}
			else if (obj instanceof OperationFolder) {
				// Edit mode is set before the title and image are chosen at the end of the
				// constructor, and addPages reads it to decide where a stored procedure statement
				// comes from.
				setEditMode(true);
				OperationFolder opFolder = ((OperationFolder)obj);
				setMetadata(opFolder.getMetadata());
				setWizardState(new OperationWizardState(this, OperationWizardState.LaunchContext.webServiceOperation));
				// Loads the existing operation into the state, so the procedure schema and name
				// can be read back on the next two lines.
				getWizardState().loadStateFromMetadata((OperationMetadataGenerator)getMetadata());
				schema = getWizardState().getStoredProcedureSchema();
				name = getWizardState().getStoredProcedureName();
				setSelectedObjectProject(((OperationFolder)obj).getIProject());
			}
			else if (obj instanceof IQuery) {
				setWizardState(new OperationWizardState(this, OperationWizardState.LaunchContext.sqlStatement));
				setSelectedObjectProject(((IQuery)obj).getResource().getProject());
			}
			else if (obj instanceof IStoredProcedure) {
				setWizardState(new OperationWizardState(this, OperationWizardState.LaunchContext.storedProcedure));
				schema = ((IStoredProcedure)obj).getProcedure().getSchema().getName();
				name = ((IStoredProcedure)obj).getProcedure().getName();
				setSelectedObjectProject(((IStoredProcedure)obj).getResource().getProject());
			}
			
			// overwrite SP specific values here
			getWizardState().setStoredProcedureSchema(schema);
			getWizardState().setStoredProcedureName(name);

			
			getWizardState().setSelectedObjects(selectedObjects);
		}

		// The edit title and image are used only when an existing operation folder was selected.
		if (!isEditMode()) {
			setWindowTitle(DSWSToolingUIMessages.AddWebServiceOperationWizard_WindowTitle);
			setDefaultPageImageDescriptor(DSWSToolingUI.getDefault().getImageDescriptor("operation_wizard"));//$NON-NLS-1$
		} 
		else {
			setWindowTitle(DSWSToolingUIMessages.EditWebServiceOperationWizard_WindowTitle);
			setDefaultPageImageDescriptor(DSWSToolingUI.getDefault().getImageDescriptor("operation_edit_wizard"));//$NON-NLS-1$
		}
		
	}

	public void createPageControls(Composite pageContainer) {

		super.createPageControls(pageContainer);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.wizard.Wizard#addPages()
	 */
	public void addPages() {
		
		OperationWizardState.LaunchContext launchContext = getWizardState().getCurrentLaunchContext();
		
		// Only a launch with no selection needs the user to choose a project first.
		if (launchContext == OperationWizardState.LaunchContext.newWizardLaunch) {
			projectSelectionPage = new DSWSProjectSelectionPage();
			addPage(projectSelectionPage);
			
			setWindowTitle(DSWSToolingUIMessages.AddWebServiceOperationWizard_WindowTitle);
			setDefaultPageImageDescriptor(DSWSToolingUI.getDefault().getImageDescriptor("operation_wizard"));//$NON-NLS-1$
		}
		
		// A web service node or an existing operation already fixes the target service, so every
		// other context gets the service selection page.
		if (!(launchContext == OperationWizardState.LaunchContext.webServiceNode || launchContext == OperationWizardState.LaunchContext.webServiceOperation)) {
			webServiceSelectionPage = new OperationWebServiceSelectionPage(this, OperationWebServiceSelectionPage.class.getName());
			addPage(webServiceSelectionPage);
		}
		
		// The name page's starting text depends on the context. Editing uses the stored name and
		// statement. A stored procedure gets a generated CALL statement. A SQL file gets the
		// file's contents. Any other context takes the name and statement from the state.
		if (launchContext == OperationWizardState.LaunchContext.webServiceOperation) {
			namePage = new OperationNamePage(this, OperationNamePage.class.getName(), getWizardState().getOperationName(), getWizardState().getOperationStatement());
		}
		else if (launchContext == OperationWizardState.LaunchContext.storedProcedure) {
			IStoredProcedure isp = (IStoredProcedure)getWizardState().getSelectedObjects()[0];
			String statement = null;
			if (isEditMode()) {
				statement = getWizardState().getOperationStatement();
			}
			else {
				// Outside edit mode, the CALL text is built from the procedure model, and the
				// project preference decides whether the schema is prefixed.
				statement = getInitialOperationText(getWizardState().getIProject(), isp.getProcedure(), getPreferenceStore().isQualifyStoredProcedureWithSchema());
			}
			// The operation name starts empty for a stored procedure launch.
			namePage = new OperationNamePage(this, OperationNamePage.class.getName(), "", statement);
		}
		else if (launchContext == OperationWizardState.LaunchContext.sqlStatement) {
			namePage = new OperationNamePage(this, OperationNamePage.class.getName(), "", getInitialOperationText((IQuery)getWizardState().getSelectedObjects()[0]));
		}
		else {
			namePage = new OperationNamePage(this, OperationNamePage.class.getName(), getWizardState().getOperationName(), getWizardState().getOperationStatement());
		}
		addPage(namePage);
		
		// operation type 2: stored procedure operation
		if (launchContext == OperationWizardState.LaunchContext.storedProcedure ||
			(launchContext == OperationWizardState.LaunchContext.webServiceOperation && getWizardState().getOperationType() == 2)) {
	
			setWsdlGenerationPage(new OperationWSDLGenerationPage(this,	OperationWSDLGenerationPage.class.getName()));
			addPage(getWsdlGenerationPage());
		}
	}
	 
	/**
	 * Gets the Default name for this Operation
	 */
	public static String getInitialOperationName(IQuery query) {
		// Cuts the display name at its first dot, so "orders.sql" gives "orders" and "a.b.sql"
		// gives "a". A null name gives an empty string.
		String name = query.getDisplayName();
		
		if (name != null && name.indexOf(".") > -1) {
			name = name.substring(0, name.indexOf("."));
		}
 		
		if (name == null) {
			name = "";
		}
		return name;
	}
	 
	public static String getInitialOperationName(org.eclipse.datatools.modelbase.sql.routines.Procedure sp) {
		return sp.getName();
	}
	
	/**
	 * Will return the initial text used on the OperationNamePage for this wizard when the user selects a SQL file
	 */
	public static String getInitialOperationText(IQuery query) {
		// Reads the query's file as UTF-8. On any failure the error is reported through
		// handleException and an empty string is returned, so the name page still opens.
		String foo = "";
		String filename = "";
		try {
			filename = query.getResource().getLocation().toString();
			foo = DSWSToolingUtil.readUTF8(filename);
		} catch (Exception exc) {
			String msg = NLS.bind(DSWSToolingUIMessages.OperationWizard_ERROR_READING_SQL_FILE, new Object[] {filename, exc.toString()});
			DSWSToolingUI.getDefault().handleException(msg, exc, false);
		}
		return foo;
	}
	
	/**
	 * Will return the initial text used on the OperationNamePage for this wizard when the user selects a procedure
	 */
	public static String getInitialOperationText(IProject project, Procedure procedure, boolean qualify) {
		// A null procedure yields a null statement.
		if (procedure == null) {
			return null;
		}

		EList<Parameter> parameters = procedure.getParameters();
		// Parameter names are kept in the order the procedure declares them and passed to the CALL
		// builder.
		String[] parameterNames = new String[parameters.size()];
		for (int i = 0; i < parameters.size(); i++) {
			Parameter parameter = (Parameter) parameters.get(i);
			parameterNames[i] = parameter.getName();
		}

		String statement = null;
		Schema schema = procedure.getSchema();
		String schemaName = null;
		// The schema goes into the statement only when qualify is true and the procedure has a
		// schema; otherwise the builder gets a null schema.
		if (qualify && schema != null) {
			schemaName = schema.getName();
		}
		String procedureName = procedure.getName();
		// Informix connections get the IDS form of the call. All others get the DB2 form, quoted
		// with the identifier delimiter from the connection info.
		if (DSWSToolingUI.isInformix(DSWSToolingUI.getConnectionProfile(project))) {
			statement = DSWSMetadataUtil.createIDSProcedureCallStatement(schemaName, procedureName, parameterNames);
		} else {

			statement = DSWSMetadataUtil.createDB2ProcedureCallStatement(schemaName, procedureName, parameterNames,
					SQLIdentifier.getDelimiter(ConnectionProfileUtility.getConnectionInfo(DSWSToolingUI.getConnectionProfile(project))));
		}
		return statement;
	}


	/**
	 * Perform finish.
	 *
	 * @return true, if successful
	 */
	public boolean performFinish() {
		// Finish requires a live connection to the project; the same check runs again before each
		// operation is prepared.
		if (!DSWSToolingUI.isConnectedErrorDialog(getWizardState().getIProject())) {
			return false;
		}
		
		// Set before any step that can return false, so performCancel knows a finish was attempted
		// and flushes the folder cache.
		finishClicked = true;
		
		// Edit mode is recomputed here from the source viewer, overriding the value set in the
		// constructor.
		setEditMode(getNamePage().getSourceViewer().isEditable());
		
		// Re-parses the current editor text, so the error and unsupported-statement checks below
		// reflect what the user finally typed.
		getNamePage().processParse(false);
		
		boolean isStoredProcedure = getWizardState().isStoredProcedure();
		boolean isInformix = getWizardState().isInformix();
		
		if (getNamePage().hasParseErrors()) {
			// The confirmation dialog below is created with this same setting key, so this setting
			// records whether the user chose not to be asked again; it defaults to "0".
			boolean ignoreErrors = DSWSToolingUI.getDefault().getUserSetting("ignoreOperationParseErrorsOnFinish", "0").equals("1");//$NON-NLS-1$ //$NON-NLS-2$
			// Stored procedure and Informix operations continue despite parse errors without
			// asking.
			if (!ignoreErrors && !isStoredProcedure && !isInformix) {
				String[] errors = getNamePage().getAllParseErrors();
				String title = DSWSToolingUIMessages.OPERATION_CONTAINS_ERROR_TITLE;
				String message = DSWSToolingUIMessages.OPERATION_CONTAINS_ERROR_TEXT;
				if (errors.length > 1) {
					title = DSWSToolingUIMessages.OPERATION_CONTAINS_ERRORS_TITLE;
					message = DSWSToolingUIMessages.OPERATION_CONTAINS_ERRORS_TEXT;
				}
				
				// build string of errors to display in dialog
				String allErrors = "";//$NON-NLS-1$
				// Numbers the errors one per line; for errors {"a","b"} the text is "   #1: a", a
				// newline, then "   #2: b".
				for ( int i = 0; i < errors.length; i++) {
					allErrors += "   #" + (i + 1) + ": " + errors[i]; //$NON-NLS-1$ //$NON-NLS-2$
					if (i < errors.length - 1) {
						allErrors += "\n";//$NON-NLS-1$
					}
				}
				
				CheckboxYesNoMessageDialog dialog = DSWSToolingUI.getDefault().createCheckboxYesNoMessageDialog(3, "ignoreOperationParseErrorsOnFinish", title, NLS.bind(message, new Object[] { allErrors }), DSWSToolingUIMessages.DO_NOT_SHOW_AGAIN_LABEL);
				// Any answer other than Yes cancels the finish and leaves the wizard open.
				if (!dialog.isYes()) {
					return false;
				}
			}
		}
		else if (getNamePage().isUnsupportedStatement()) {
				// Reached only when there are no parse errors; the finish stops without a dialog.
				return false;
		}

		
		// One operation is written per selected web service. A failure returns false midway, and
		// services handled in earlier passes have already been written.
		Iterator i = getWizardState().getSelectedWebServices().iterator();
		while (i.hasNext()) {
			WebServiceFolder webServiceFolder = (WebServiceFolder)i.next();
			ToolingServiceMetadata tsmd = webServiceFolder.getMetadata();
			
			// Clone the metadata 
			try {
				// Editing works on a clone of the service metadata; if cloning throws, the
				// folder's own metadata object is edited instead.
				tsmd = webServiceFolder.getMetadata().cloneIt();
			} catch (Exception exc) {
				//Ignorable.
			}
			
			OperationMetadataGenerator opmd = null;
			
			// The name the operation had when editing began, used to find the existing entry and
			// to detect a rename.
			String oldName = getWizardState().getOriginalOperationName();
			String newName = getNamePage().getOperationName();
			
			OperationWizardState wizardState = getWizardState();
			// The state is refreshed from the name page in each pass; the type set here is 2 when
			// a procedure name was parsed out of the statement, otherwise 0.
			wizardState.setStoredProcedureSchema(getNamePage().getSchemaName());
			wizardState.setStoredProcedureName(getNamePage().getProcName());
			wizardState.setOperationStatement(getNamePage().getOperationStatement());
			if (getNamePage().getProcName() != null) {
				// stored procedure operation
				wizardState.setOperationType(2);
			}
			else {
				// inline SQL operation
				wizardState.setOperationType(0);
			}
			
			// In edit mode, an existing operation is looked up by its old name and renamed if the
			// name changed; if there is no match, a new operation is added. A rename failure is
			// shown on the name page and stops the finish.
			if (isEditMode()) {
				if (oldName != null && tsmd.containsOperationMetadata(oldName)) {
					opmd = (OperationMetadataGenerator)tsmd.getOperationMetadata(oldName);
					if (!oldName.equals(newName)) {
						try {
							tsmd.renameOperationMetadata(oldName, newName);
						}
						catch (Exception exc) {							
							getNamePage().setErrorMessage(DSWSToolingUI.toString(exc));
							return false;
						}
					}
				}
				else {
					opmd = addNewOperationMetadataGenerator(tsmd);
				}
			}
			
			// No operation metadata could be found or created, so nothing is written.
			if (opmd == null) {
				return false;
			}
			
			// The parser's classification of the statement is written to the metadata before the
			// rest of the wizard state is copied into it.
			setStatementType(getConnectionProfile(), opmd, getNamePage().getOperationStatement());
			getWizardState().setStateInMetadata(opmd);
			
			
			//retrieve number of resultsets from SP
			if (opmd.getOperationType() == 2) {
				Object selectedObject = getWizardState().getSelectedObjects()[0];
				int origNumResultSets = opmd.getNumResultSets();
				int numResultSets = -1;
								
				if (selectedObject instanceof IStoredProcedure) {
					IStoredProcedure procedure = (IStoredProcedure)selectedObject;
					numResultSets = DSWSMetadataUtil.getResultSetCount(procedure.getProcedure());
				}
				else {
					try {
						numResultSets = DSWSMetadataUtil.getResultSetCount(getWizardState().getProcedureInstance(opmd));
					}
					catch (Exception exc) {
						exc.printStackTrace();
					}
				}
				
				// -1 means the count could not be determined; this is reported on the page and in
				// a dialog, and the finish stops.
				if (numResultSets == -1) {
					getNamePage().setErrorMessage(NLS.bind(DSWSToolingUIMessages.ERROR_UNABLE_TO_DETERMINE_NUMBER_OF_RESULT_SETS, new Object[] {getWizardState().getStoredProcedureSchema() + "." + getWizardState().getStoredProcedureName()}));//$NON-NLS-1$
					DSWSToolingUI.getDefault().displayErrorDialog(DSWSToolingUIMessages.OPERATION_ERROR_TITLE, NLS.bind(DSWSToolingUIMessages.ERROR_UNABLE_TO_DETERMINE_NUMBER_OF_RESULT_SETS, new Object[] {getWizardState().getStoredProcedureSchema() + "." + getWizardState().getStoredProcedureName()}));//$NON-NLS-1$
					return false;
				}
				if (numResultSets == -1 && origNumResultSets >= 0) {
					numResultSets = origNumResultSets;
				}
				
				opmd.setNumResultSets(numResultSets);
	
			}
			
			//If this is a Stored Proc op, set the check if qualifyStoredProcedureWithSchema
			if (opmd.getOperationType() == 2) {
				// The property is always cleared first and written back only when it is false, so
				// the metadata carries it only for unqualified procedure calls.
				opmd.getProperties().remove("qualifyStoredProcedureWithSchema");
				if (!getNamePage().isQualifyStoredProcedureWithSchema()) {
					opmd.setProperty("qualifyStoredProcedureWithSchema", Boolean.toString(getNamePage().isQualifyStoredProcedureWithSchema()));
				}
			}			
			
			// set fetchFirstRowOnly property
			try {
				// If the metadata rejects the fetch-first-row-only value, the finish carries on.
				opmd.setFetchFirstRowOnly(namePage.fetchFirstRowOnly());
			} catch (DSWSException e) {
				// Ignore "setting" this property if it caused an exception.
			}

			// get the current_path for the connection
			String savedPath = null;
			String savedSchema = null;
			IProject project = webServiceFolder.getIProject();;
			if (!DSWSToolingUI.isConnectedErrorDialog(getWizardState().getIProject())) {
				return false;
			}
			Connection con = DSWSToolingUI.getConnection(project);
			try {
				// Initialising and preparing against the live connection validates the operation;
				// any failure is shown on the page and in a dialog, and the finish stops.
				opmd.init(true);
				// on DB2, save the current path and schema, then switch to the service's
				if (SharedDefaults.isDB2Database(SharedDefaults.getDatabaseType(con))) {
					savedPath = Utils.getDB2CurrentPath(con);
					savedSchema = Utils.getDB2CurrentSchema(con);
					DSWSToolingUtil.setCurrentSchemaPath(con, tsmd, project);
				}
				opmd.prepare(con);
			} catch (Exception exc) {					
				getNamePage().setErrorMessage(NLS.bind(DSWSToolingUIMessages.OPERATION_ERROR_TEXT, new String[] {exc.getMessage()}));
				DSWSToolingUI.getDefault().displayErrorDialog(DSWSToolingUIMessages.OPERATION_ERROR_TITLE, NLS.bind(DSWSToolingUIMessages.OPERATION_ERROR_TEXT, new String[] {exc.toString()}));
				return false;
			} finally {
				// put connection back to its previous state
				if (savedPath != null && savedSchema != null) {
					DSWSToolingUtil.resetCurrentSchemaPath(savedPath, savedSchema, con);
				}
			}
			
			// Writing the configuration can record exceptions on the metadata, which are checked
			// next.
			tsmd.setDirty(true);
			tsmd.writeGeneratorConfig();
			
			if (tsmd.hasExceptions()) {			
				DSWSMetadataUtil.processExceptions(tsmd);
				return false;
			}

			if (webServiceFolder != null) {
				webServiceFolder.updateFolder(tsmd, false);
			}
			
			
			// The tree is refreshed using the wizard's selected folder, or else the only selected
			// object if it is a folder. A web service folder gets a new operation node that is
			// selected and expanded. An operation folder is updated in place. With no folder, a
			// node is created under the service's folder.
			AbstractDSWSFolder folder = getSelectedFolder();
			if (folder == null) {
				if (getWizardState().getSelectedObjects() != null && getWizardState().getSelectedObjects().length == 1 && getWizardState().getSelectedObjects()[0] instanceof AbstractDSWSFolder) {
					folder = (AbstractDSWSFolder) getWizardState().getSelectedObjects()[0];
				}
			}
			if (folder != null) {
				if (folder instanceof WebServiceFolder) {
					((WebServiceFolder)folder).createOperationFolder(opmd, true).select();
					((WebServiceFolder)folder).expandNode();
				}
				else if (folder instanceof OperationFolder) {
					((OperationFolder)folder).updateFolder(opmd, true);
				}
			}
			else {
				webServiceFolder.createOperationFolder(opmd, true);
			}
		}

		return true;
	}

	/**
	 * Creates the operation with the name and type held in the state and registers it with the
	 * service. If construction throws, the error is reported and null is returned.
	 */
	private OperationMetadataGenerator addNewOperationMetadataGenerator(
			ToolingServiceMetadata tsmd) {

		OperationMetadataGenerator opmd = null;
		String name = getWizardState().getOperationName();
		
		try {
			opmd = new OperationMetadataGenerator(name, getWizardState().getOperationType(), tsmd);
			tsmd.addOperationMetadata(opmd);
		}
		catch (DSWSException exc) {
			String msg = NLS.bind(DSWSToolingUIMessages.OperationWizard_UNABLE_TO_ADD_OPERATION, name, tsmd.getServiceName());
			DSWSToolingUI.getDefault().handleException(msg, exc, true);
		}
		return opmd;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#performCancel()
	 */
	public boolean performCancel() {
		// After a finish attempt, the selected folder's cache is flushed before the wizard closes.
		if (finishClicked) {
			AbstractDSWSFolder folder = getSelectedFolder();
			if (folder != null) {
				folder.flushCache();
			}
		}
		
		setCanceled(true);
		return true;
	}


	public void selectionChanged(IAction action, ISelection selection) {}

	public OperationWebServiceSelectionPage getWebServiceSelectionPage() {
		return webServiceSelectionPage;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsws.tooling.ui.wizards.shared.AbstractDSWSWizard#getWizardState()
	 */
	public OperationWizardState getWizardState() {
		return (OperationWizardState)super.getWizardState();
	}


	/**
	 * Returns an empty array when no services are selected; otherwise it returns each selected
	 * folder's metadata in list order.
	 */
	public ToolingServiceMetadata[] getSelectedWebServicesMetadata() {
		List<WebServiceFolder> folders = getWizardState().getSelectedWebServices();
		if (folders == null || folders.isEmpty()) {
			return new ToolingServiceMetadata[0];
		}
		
		ToolingServiceMetadata[] parents = new ToolingServiceMetadata[folders.size()];
		for (int i = 0; i < folders.size(); i++) {
			parents[i] = (ToolingServiceMetadata)folders.get(i).getMetadata();
		}
		return parents;
	}


	/**
	 * Convenience method
	 */
	public OperationNamePage getNamePage() {
		return namePage;
	}
	
	
	/**
	 * Convenience method
	 */
	private void setNamePage(OperationNamePage namePage) {
		this.namePage = namePage;
	}


	public DSWSProjectSelectionPage getProjectSelectionPage() {
		return projectSelectionPage;
	}
	
	
	/**
	 * @return the wsdlGenerationPage
	 */
	public OperationWSDLGenerationPage getWsdlGenerationPage() {
		return wsdlGenerationPage;
	}

	/**
	 * @param wsdlGenerationPage the wsdlGenerationPage to set
	 */
	private void setWsdlGenerationPage(OperationWSDLGenerationPage wsdlGenerationPage) {
		this.wsdlGenerationPage = wsdlGenerationPage;
	}

	/**
	 * A convenience method to return the Connection Profile
	 */
	public ConnectionProfile getConnectionProfile() {
		// Resolved from the project currently held in the wizard state.
		return DSWSToolingUI.getConnectionProfile(getWizardState().getIProject());
	}

	public static String getSingleStatement(String statement, ConnectionProfile profile) {
		// Returns the first statement the parser finds; the profile must be non-null, because
		// getParserManager returns null without one.
		return (String) getParserManager(statement, profile).getStatementList().get(0);
	}
	
    /**
     * Returns the type of the statement 
     */
    public static int getStatementType(ConnectionProfile connectionProfile, String statement) {
    	
       	// Classifies a statement into operation types: -1 unknown, 0 plain SQL, 1 data-changing, 2
       	// stored procedure call, 3 XQuery. Only the parser's first statement is examined.
       	com.ibm.db.parsers.util.ParserManager parserManager = ParserManagerFactory.getInstance()
        	.getParserManager(
        			new DatabaseTypeAndVersion(ConnectionProfileUtility.getConnectionInfo(connectionProfile)));
       	
       	parserManager.setSource(statement);
        
        List<StatementInfo> stmtInfoList = parserManager.getStatementInfoList(); 

        StatementInfo stmtInfo = (StatementInfo) stmtInfoList.get(0);
        String type = stmtInfo.getType();
        StatementTypes stmtTypes = StatementTypes.getInstance();
        
        // -1: unknown operation type
        int opType = -1;
        
    	// Types 0, 1 and 3 are assigned only when the statement passes the DML check; a non-DML
    	// statement stays -1 unless it is recognised as a CALL below.
    	if (DSWSToolingUI.isDMLStatement(connectionProfile, statement)) {
    		// When the statement is parsable, it is a DML statement,
    		// so set the operation type to 0 (database).
    		opType = 0;
    		
    		if (type.equals(stmtTypes.CALL)) {
    			// stored procedure operation
    			opType = 2;
    		}
    			
            else if (type.equals(stmtTypes.XQUERY)) {
                // XQuery operation
                opType = 3;
            }
    		
            else if (type.equals(stmtTypes.INSERT) ||
            		type.equals(stmtTypes.UPDATE) ||
            		type.equals(stmtTypes.DELETE) ||
            		type.equals(stmtTypes.MERGE) ||
            		type.equals(stmtTypes.TRUNCATE)) {
            	// data-changing operation
            	opType = 1;
            }
    		
    	}
    	
        // A CALL is recognised even when the DML check failed. For every other type, a token-based
        // test runs and can only change the result to 2.
        if (type.equals(stmtTypes.CALL)) {
            opType = 2;
        }
        else { // Use StringTokenizer solution when parsing fails and
            // check for CALL.
            // NB: What if statement is enclosed in single quotes?
            // 
            StringTokenizer st = null;
            // Splits on space, '{', '(' and the identifier delimiter, without returning them as
            // tokens. For example, "call myproc(?)" gives the three tokens "call", "myproc" and
            // "?)", and so becomes type 2. "CALL p" gives only two tokens and is not treated as a
            // call.
            st =  new StringTokenizer(statement, " {(" + SQLIdentifier.getDelimiter(ConnectionProfileUtility.getConnectionInfo(connectionProfile)), false);
            if (st.countTokens() >= 3) {
            	if (st.nextToken().equalsIgnoreCase("call")) { 
            		opType = 2;
            	}
            }
            
        }
    
        return opType;
    }
    
 
    public static void setStatementType(ConnectionProfile connectionProfile, OperationMetadata metadata, String statement) {
    	metadata.setOperationType(getStatementType(connectionProfile, statement));
    }
        
	private static SQLXStatementSupport createSQLXStatementSupport(String statement) {
		SQLXStatementSupport stmtSupport = new SQLXStatementSupport();
		stmtSupport.setSource(statement);
		return stmtSupport;
	}

	public static boolean isSingleStatement(String statement, ConnectionProfile profile) {
		// True only when the parser splits the text into exactly one statement.
		if (getParserManager(statement, profile).getStatementList().size() == 1) {
			return true;
		}
		return false;
	}

	public static boolean endsWithTerminator(String statement, ConnectionProfile profile) {
		// Trailing whitespace is ignored; with a ';' terminator, "SELECT 1;  " counts as
		// terminated.
		return statement.trim().endsWith(getTerminator(statement, profile));
	}

	public static String getTerminator(String statement, ConnectionProfile profile) {
		String terminator = getParserManager(statement, profile).getStatementTerminator();
		return terminator;
	}

	public static String removeTerminator(String statement, ConnectionProfile profile) {
		// Cuts at the last occurrence of the terminator and drops everything after it; with ';',
		// "SELECT 1;  " becomes "SELECT 1". Text without the terminator is returned unchanged.
		int index = statement.lastIndexOf(getTerminator(statement, profile));
		if (index > -1) {
			statement = statement.substring(0, index);
		}
		return statement;
	}

		

	@Override
	public OperationMetadata getMetadata() {
		return (OperationMetadata)super.getMetadata();
	}
	

	/**
	 * Return this projects preference store
	 */
	public WebServicesPreferenceStore getPreferenceStore() {
		// Created lazily from the state's project on first use and reused afterwards, so a later
		// change of project does not replace it.
		if (preferenceStore == null) {
			preferenceStore = new WebServicesPreferenceStore(getWizardState().getIProject());
		}
		
		return preferenceStore;
	}


	/**
	 * @return the isCanceled
	 */
	public boolean isCanceled() {
		return isCanceled;
	}


	/**
	 * @param isCanceled the isCanceled to set
	 */
	public void setCanceled(boolean isCanceled) {
		this.isCanceled = isCanceled;
	}

	private static com.ibm.db.parsers.util.ParserManager getParserManager(String statement, ConnectionProfile profile) {
		com.ibm.db.parsers.util.ParserManager parserManager = null;
		// With a null profile no parser is created and null is returned; every caller in this
		// class dereferences the result, so they need a profile.
		if (profile != null) {
			parserManager = ParserManagerFactory.getInstance().getParserManager(new DatabaseTypeAndVersion(ConnectionProfileUtility.getConnectionInfo(profile, true)));
			parserManager.setSource(statement); 
		}
		return parserManager;
	}


	/**
	 * @return the selectedObjectProject
	 */
	public IProject getSelectedObjectProject() {
		return selectedObjectProject;
	}


	/**
	 * @param selectedObjectProject the selectedObjectProject to set
	 */
	private void setSelectedObjectProject(IProject selectedObjectProject) {
		this.selectedObjectProject = selectedObjectProject;
	}
	
}
