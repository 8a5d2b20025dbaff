/*
 * Collects the options for converting an external model file into a workspace database model, then
 * runs the conversion. When shown, the page reads the source file, bridge, model type and output
 * name from the initial page. When the initial page flags a bridge change, it rebuilds its widgets
 * from that page's bridge parameter list: an option table, validation and target-database combos,
 * an optional DDL-script group and a generate-DDL checkbox. translate() turns the table and fixed
 * export settings into an XML run request for the bridge library. When scripts were chosen, it
 * merges a model rebuilt from them by reFromDDL() into the generated .dbm model. finish() saves
 * that merged model and can generate a DDL script from it.
 */
package com.ibm.datatools.metadata.wizards.miti.pages;

import MITI.bridges.mimb.MIRModelBridgeInterface;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.DataModelComparator;
import com.ibm.datatools.compare.internal.ui.MergeCommandFactory;
import com.ibm.datatools.compare.ui.CompareUIPlugin;
import com.ibm.datatools.compare.ui.ICompareAndSyncListener;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.SuppressRefreshCompositeCommand;
import com.ibm.datatools.core.internal.ui.interaction.services.EditorService;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.FileOpenAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.EObjectAdapter;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceAdapter;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SchemaUtilities;
import com.ibm.datatools.core.internal.ui.util.exceptions.EObjectAdapterNotFound;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.internal.compare.EAnnotationCompareItem;
import com.ibm.datatools.internal.compare.EAttributeCompareItem;
import com.ibm.datatools.internal.compare.EClassCompareItem;
import com.ibm.datatools.internal.compare.EReferenceCompareItem;
import com.ibm.datatools.internal.core.util.CloneUtil;
import com.ibm.datatools.metadata.wizards.miti.MitiPlugin;
import com.ibm.datatools.metadata.wizards.miti.util.MitiLog;
import com.ibm.datatools.metadata.wizards.miti.util.MitiParameter;
import com.ibm.datatools.metadata.wizards.miti.util.ResourceLoader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator;
import org.eclipse.datatools.connectivity.sqm.core.rte.EngineeringOption;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.connectivity.sqm.internal.core.rte.DDLParser;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.SaveDDLUtility;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A page in import metadata wizard being used to choose options for MITI import metadata wizards.
 */

public class MitiOptionsPage extends WizardPage implements Listener, ICellModifier, IStructuredContentProvider {
	/**
	 * Prefixes of the target-database labels for which DDL script import is offered;
	 * updateREDDLSupport matches the combo text against them with startsWith.
	 */
	private static final String SUPPORTED_DB2LUW = "IBM DB2 UDB V"; //$NON-NLS-1$
	private static final String SUPPORTED_DB2Z = "IBM DB2 UDB zSeries"; //$NON-NLS-1$
	/**
	 * Prefix of the initial page's bridge type that allows both DDL import and DDL generation; the
	 * trailing space is part of the match.
	 */
	private static final String CA_MITI_BRIDGE_TYPE = "CA "; //$NON-NLS-1$
	/**
	 * Statement terminator removed from and re-added to each generated statement; being one
	 * character long, generateDDLFromModel appends it directly after the statement text.
	 */
	private static final String statementTerminator = ";"; //$NON-NLS-1$
	private static final String SCRIPT_FILE_EXTENSION = "sql"; //$NON-NLS-1$
	/**
	 * Shared containment service; cloneDatabase uses it to list what a database contains before
	 * copying.
	 */
	private static final ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();

	boolean useDefaults = true;

	protected boolean transformComplete = false;

	protected Composite composite;

	protected Combo mitiValidityChoices;
	protected Label ValidityLabel;
	protected Text optionsText;
	protected GridLayout layout;

	protected Combo mititargetDBChoices;
	protected Label targetDBLabel;

	private Group ddlGroup;

	private Button DDLFileButton;
	private Button DDLFolderButton;
	private Text DDLFileText;
	private Text DDLFolderText;
	private Button DDLFileBrowseButton;
	private Button DDLFolderBrowseButton;
	/**
	 * Absolute paths of the chosen DDL scripts: one entry from the file dialog, or each .ddl/.sql
	 * file of the chosen folder. Reset to empty when a radio is cleared or DDL import is disabled.
	 * A non-empty array is what makes translate and finish do DDL work.
	 */
	private String[] DDLScriptFiles = new String[0];
	private Button OverwriteButton;
	private Button GenerateDDLButton;

	/**
	 * Source model path from the initial page, already XML-escaped, because translate places it
	 * directly into the run request.
	 */
	protected String importfile = null;
	protected String exportfile = null;
	protected String importtool = null;
	protected String exporttool = null;
	protected IProject selectedProject = null;
	/**
	 * Design level from the initial page: 1 physical, 2 logical, 0 or below auto detect. Value 2
	 * turns off both DDL import and DDL generation.
	 */
	protected int modelType = 0;
	protected String mitiBridgeType =""; //$NON-NLS-1$
	protected String outputFileName = null;
	protected ArrayList importOptions = null;
	protected ArrayList ibmRDAOptions = null;

	/**
	 * One MitiParameter per table row, built by getRows; translate uses each one's
	 * display-to-identifier table to turn a cell's text back into the bridge's identifier.
	 */
	protected List paramList = null;
	/**
	 * Table display name to list of possible display values, filled by getRows; an empty list
	 * marks a free-text parameter whose combo only shows the current text.
	 */
	protected Hashtable optionValues = new Hashtable();
	/**
	 * Parameter identifier to description text, shown in optionsText whenever a cell editor opens.
	 */
	protected Hashtable descValues = new Hashtable();

	/**
	 * Column widths shared by all instances and created on the first table only.
	 */
	protected static ColumnLayoutData[] layouts = null;
	private TableViewer serverOptionsTableViewer;

	private TextCellEditor nameEditor = null;
	private ComboBoxCellEditor valuesEditor = null;
	private Table table = null;
	
	/**
	 * Text returned by getLog: the bridge reply log, extended with DDL parser messages on failure
	 * and with merge messages after a DDL merge.
	 */
	private String replyRunRequest = "";
	/**
	 * Installation directory, set while the target combo is filled and sent as an export parameter
	 * in the run request.
	 */
	private String directory = "";
	private String modelTypeName = "";
	/**
	 * XML parser created on first use in getDocument and reused for later replies.
	 */
	private DocumentBuilder builder;
	private String curLanguage = "";

	/**
	 * Result of the last reFromDDL; reset to true at its start and set false once any script stays
	 * unparsed or an exception occurs.
	 */
	private boolean isREDDLSuccessful = false;
	/**
	 * Generated model loaded from the .dbm file by determineDatabaseProductVersion; the merge
	 * target and the source for DDL generation.
	 */
	private Database database = null;
	/**
	 * Model rebuilt from the DDL scripts by reFromDDL; the left side of the comparison in
	 * updateModelWithDDL.
	 */
	private Database re_database = null;
	/**
	 * Vendor name used to look up a database definition. setTargetDB sets it from the target
	 * combo, and determineDatabaseProductVersion later overwrites it from the loaded model.
	 */
	private String product = null;
	private String version = null;
	/**
	 * Parser messages of the latest reDDLs pass only, since each pass clears the list first.
	 */
	private ArrayList ddlParserMessages = new ArrayList();
	private String[] ddlScripts = new String[0];
	private String LINE_RETURN = System.getProperty("line.separator"); //$NON-NLS-1$
	/**
	 * Buffer reused for generated DDL text, so it is emptied before each generation.
	 */
	private StringWriter writer = new StringWriter();
	/**
	 * Lines describing merge changes; cleared at the start of each translate and appended to the
	 * log after the merge.
	 */
	private ArrayList mergeModelMessages = new ArrayList();
	private static ResourceLoader resourceLoader = ResourceLoader.INSTANCE;
	/**
	 * Log-line prefixes; each ends with a space so text can follow directly.
	 */
	private static final String INFO = resourceLoader.queryString("MITI_WIZARD_INFO")+" "; //$NON-NLS-1$ //$NON-NLS-2$
	private static final String STATUS = resourceLoader.queryString("MITI_WIZARD_STATUS")+" "; //$NON-NLS-1$ //$NON-NLS-2$
	private String INITIAL_PAGE = resourceLoader.queryString("MITI_WIZARD_IMPORT_PAGE"); //$NON-NLS-1$
	private String PAGETWO_DESC = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_PAGETWO_DESC"); //$NON-NLS-1$
	private String PAGETWO_TITLE = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_PAGETWO_TITLE"); //$NON-NLS-1$
	private String VALIDITY = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_VALIDITY"); //$NON-NLS-1$
	private String TARGET_DATABASE = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_TARGET_DATABASE"); //$NON-NLS-1$
	private String BROWSE = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_BROWSE"); //$NON-NLS-1$
	private String VALIDITY_BASIC = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_VALIDITY_BASIC"); //$NON-NLS-1$
	private String VALIDITY_ADVANCED = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_VALIDITY_ADVANCED"); //$NON-NLS-1$
	private String VALIDITY_NO = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_VALIDITY_NO"); //$NON-NLS-1$

	private static String OPTIONS = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_OPTIONS"); //$NON-NLS-1$
	private static String POSSIBLE_VALUES = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_POSSIBLE_VALUES"); //$NON-NLS-1$
	protected static String[] headers = new String[] {OPTIONS, POSSIBLE_VALUES };
	private static String DDLFILESELECT = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_DDLFILESELECT"); //$NON-NLS-1$
	private static String DDLSCRIPTSEXTENSION = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_DDLSCRIPTSEXTENSION"); //$NON-NLS-1$
	private static String ALLFILESEXTENSION = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_ALLFILESEXTENSION"); //$NON-NLS-1$
	private static String DDLOPTIONAL = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_ERWIN_DDL_OPTIONAL"); //$NON-NLS-1$
	private static String SELECTDDL = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_ERWIN_SELECT_DDL"); //$NON-NLS-1$
	private static String SELECTDDLDIRECTORY = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_ERWIN_SELECT_DDL_DIRECTORY"); //$NON-NLS-1$
	private static String GENERATEONFINISH = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_ERWIN_GENERATE_ON_FINISH"); //$NON-NLS-1$
	private static String OPEN_FINISHED = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_OPEN_FINISHED"); //$NON-NLS-1$
	private static String OPEN_STARTED = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_OPEN_STARTED"); //$NON-NLS-1$
	private static String MINUTES = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_MINUTES"); //$NON-NLS-1$
	private static String SECONDS = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_SECONDS"); //$NON-NLS-1$
	private static String RE_STARTED = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_RE_STARTED"); //$NON-NLS-1$
	private static String RE_FINISHED = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_RE_FINISHED"); //$NON-NLS-1$
	private static String UPDATE_STARTED = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_UPDATE_STARTED"); //$NON-NLS-1$
	private static String UPDATE_FINISHED = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_UPDATE_FINISHED"); //$NON-NLS-1$
	private static String DEFAULT_SCRIPT_FILE_BASE_NAME = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_SCRIPT"); //$NON-NLS-1$
	/**
	 * Schema name expected in a generated model, built as the localized base name followed by 1;
	 * syncUpDefaultSchema may rename a user-named schema to it.
	 */
	private static final String MITI_DEFAULT_SCHAME = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_SCHEMA") + "1"; //$NON-NLS-1$ //$NON-NLS-2$
	private static final String UPDATE_MODEL_WITH_DDL = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_UPDATE_MODEL_WITH_DDL"); //$NON-NLS-1$
	private static final String IMPORT_DDL_COMPLETED =  resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_IMPORT_DDL_COMPLETED"); //$NON-NLS-1$
	private static final String SET_OBJECT =  resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_IMPORT_SET_OBJECT"); //$NON-NLS-1$
	private static final String ADD_OBJECT =  resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_IMPORT_ADD_OBJECT"); //$NON-NLS-1$
	private static final String ATTRIBUTE = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_IMPORT_ATTRIBUTE"); //$NON-NLS-1$
	private static final String VALUE = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_IMPORT_VALUE"); //$NON-NLS-1$
	private static final String VALUE_NO_NAME =  resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_IMPORT_VALUE_NO_NAME"); //$NON-NLS-1$

	/**
	 * BridgeParameter elements of the selected import bridge, taken from the initial page; each
	 * element except File becomes one table row.
	 */
	private NodeList bridgeParameterList;
	/**
	 * Import parameters of the last translate in insertion order, starting with File; null until
	 * translate has run.
	 */
	private LinkedHashMap parameterImportValueMap;

	/**
	 * Slot through which getPossibleValuesList hands the display form of a parameter's default to
	 * getRows, which copies it into the row.
	 */
	private String defParmValue;
	private CommonTableCursor cursor;

	/**
	 * Set in createMITIInfoGroup by looking the initial page up by name.
	 */
	private MitiInitialPage firstPage;

	/**
	* Constructor for MitiOptionsPage.
	* @param pageName A page name.
	*/
	protected MitiOptionsPage(String pageName) {
		// The locale's language code is kept for the bridge: it is embedded in the information
		// request and passed with every execute call.
		super(pageName);
		setTitle(PAGETWO_TITLE);
		setDescription(PAGETWO_DESC);
		curLanguage = Locale.getDefault().getLanguage();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		// Three-column grid shared with the widgets mitiOptionSetup adds later; full-width rows
		// use horizontalSpan 3.
		composite = new Composite(parent, SWT.NULL);
		layout = new GridLayout();
		layout.numColumns = 3;
		layout.verticalSpacing = 5;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		initializeDialogUnits(composite);
		// Builds the option widgets now if the initial page already validates; otherwise
		// setVisible builds them when that page flags a bridge change.
		createMITIInfoGroup();

		setPageComplete(validatePage());
		// Show description on opening
		setErrorMessage(null);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.metadata.wizards.miti.mod_imp_setop"); //$NON-NLS-1$
		setMessage(null);
		setControl(composite);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
	 */
	@Override
	public void setVisible(boolean visible) {
		// Rebuilds the widgets when the initial page reports a changed bridge, then clears that
		// flag, so going back and forth without a change keeps the user's table edits.
		if (firstPage == null || firstPage.getUpdateBridge()) {
			createMITIInfoGroup();
			firstPage.setUpdateBridge(false);
		}
		// Re-reads the initial page each time the page is shown, because those choices may have
		// changed, and re-applies the enablement rules for DDL generation and import.
		if (visible) {
			getValuesfromFirstPage();
			updateGenerateDDLSupport();
			updateREDDLSupport();
		}
		super.setVisible(visible);
	}
    /**
     * Generate DDL is only available when the model type is not logical and the bridge type is a CA bridge. 
     */
	private void updateGenerateDDLSupport(){
		// Example: a bridge type starting with CA_MITI_BRIDGE_TYPE and model type 1 enables the
		// box. Model type 2 unchecks and disables it, so finish will not generate DDL.
		if (modelType!=2 && mitiBridgeType.startsWith(CA_MITI_BRIDGE_TYPE)){
	    	    GenerateDDLButton.setEnabled(true);
		}
		else
		{
		    GenerateDDLButton.setSelection(false);
		    GenerateDDLButton.setEnabled(false);
		}	 	
	}

	/**
	 * DDL script import is only available for DB2 target databases, a CA bridge and a model type that is not logical. 
	 */

	private void updateREDDLSupport() {
		// All three conditions must hold: the target text starts with one of the two supported
		// prefixes, the bridge type has the required prefix, and the model is not logical.
		// Disabling also clears any chosen scripts and the overwrite option.
		if ((mititargetDBChoices.getText() != null) &&
		   (mititargetDBChoices.getText().startsWith(SUPPORTED_DB2Z) || mititargetDBChoices.getText().startsWith(SUPPORTED_DB2LUW)) &&
		   mitiBridgeType.startsWith(CA_MITI_BRIDGE_TYPE) && modelType != 2) 
			enableDDLScript(true);
		else
			enableDDLScript(false);	

	}

	private final void createMITIInfoGroup() {
		// The page is looked up by its localized name on every call, which also refreshes
		// firstPage for setVisible.
		firstPage =
			(MitiInitialPage) getWizard().getPage(INITIAL_PAGE);
		initializeDialogUnits(composite);
		try {
			// A failure while reading parameters or building widgets is logged and traced, and the
			// page keeps whatever widgets exist at that point.
			if (firstPage.validatePage()) {
				getValuesfromFirstPage();
				bridgeParameterList = firstPage.getBridgeParameterList();
				mitiOptionSetup();
			}
		} catch (Exception e) {

			MitiPlugin.getDefault().log("MITIOptionsPage:createMITIInfoGroup:"+e.getLocalizedMessage(), null); //$NON-NLS-1$
			MitiPlugin.getDefault().trace(e.getLocalizedMessage());
		}
		// Need to layout the composite to get the new heading to appear
		composite.layout(true);
	}

	/**
	 * Copies the initial page's choices into fields. The input path is XML-escaped here because
	 * translate writes it into the request unchanged. A model type above 2 leaves modelTypeName
	 * with its previous text.
	 */
	private void getValuesfromFirstPage() {
		String tempFileName = firstPage.getOutputFile();
		outputFileName = tempFileName;
		selectedProject = firstPage.getSelectedProject();
		importtool = firstPage.getSelectedBridgeIdentifier();
		String tempfile = firstPage.getInputFile();
		importfile = modifyXMLChars(tempfile);
		modelType = firstPage.getModelType();	
		mitiBridgeType = firstPage.getBridgeType();
		if (modelType == 1)
			modelTypeName = "Physical only"; //$NON-NLS-1$
		else if (modelType <= 0)
			modelTypeName = "Auto detect"; //$NON-NLS-1$ 		
		else if (modelType == 2)
			modelTypeName = "Logical only"; //$NON-NLS-1$		
	}

	/**
	 * Asks the bridge library for the export bridge's parameters and adds each possible value of
	 * its Target database parameter to the target combo, storing the parameter id as widget data
	 * under that value. An empty reply or an error reply adds nothing. The platform install
	 * location is kept in directory for the run request.
	 */
	private void CalculateIBMRDAOptions() {
		File installpathFile = new File(Platform.getInstallLocation().getURL().getFile());
		String installpath = installpathFile.getPath();
		directory = installpath;
		// Information request for the export direction, carrying the current language as an
		// attribute.
		String bridgeInfoRequest = new String("<?xml version='1.0' encoding='UTF-8'?><GetBridgeInformationRequest bridgeIdentifier='IbmRationalDataArchitect' direction='EXPORT' userIdentity='system' language='"+curLanguage+"'/>");     //$NON-NLS-1$ //$NON-NLS-2$
		String replyInfoRequest = executeMiti(bridgeInfoRequest);
		Document documentInfo = getDocument(replyInfoRequest);
		// getDocument returns null on a parse failure, including the empty reply executeMiti
		// returns after an I/O error, so both cases skip the loop.
		Element replyRoot = documentInfo == null ? null : documentInfo.getDocumentElement();
		if (replyRoot != null && !replyRoot.getNodeName().equals("MimbErrorResponse")) { //$NON-NLS-1$
			NodeList bridgesParameters = documentInfo.getElementsByTagName("BridgeParameter"); //$NON-NLS-1$
			for (int p = 0; p < bridgesParameters.getLength(); p++) {
				Element node = (Element) bridgesParameters.item(p);
				String paramID = node.getAttribute("bridgeParameterIdentifier"); //$NON-NLS-1$
				String displayName = node.getAttribute("displayName"); //$NON-NLS-1$
				if (paramID.equals("Target database")) { //$NON-NLS-1$
					MitiParameter mitiParam = new MitiParameter(paramID, displayName);
					// An empty default is passed because only the value list is needed here; the
					// call still resets defParmValue as a side effect.
					List possibleValues = getPossibleValuesList(node, mitiParam, ""); //$NON-NLS-1$
					//Adding Target database options to the mititargetDBChoices combo box
					for (int i = 0; i < possibleValues.size(); i++) {
						mititargetDBChoices.add(possibleValues.get(i).toString());
						mititargetDBChoices.setData(possibleValues.get(i).toString(), mitiParam.getParamID());
					}
				}

			}
		} 
		if (modelType == 1)
			modelTypeName = "Physical only"; //$NON-NLS-1$		
		else if (modelType <= 0)
			modelTypeName = "Auto detect"; //$NON-NLS-1$
		else if (modelType == 2)
			modelTypeName = "Logical only"; //$NON-NLS-1$		
	}

	/**
	 * Builds the option widgets in grid order: option table (only if the bridge has parameters),
	 * validity label and combo, target label and combo, the DDL group, the generate checkbox and
	 * the description area. Widgets from an earlier build are disposed first so repeated calls do
	 * not stack duplicate rows.
	 */
	private void mitiOptionSetup() {
		if	(this.table != null)
			this.table.dispose();
		if	(this.ValidityLabel != null)
			this.ValidityLabel.dispose();
		if	(this.mitiValidityChoices != null)
			this.mitiValidityChoices.dispose();
		if	(this.targetDBLabel != null)
			this.targetDBLabel.dispose();
		if	(this.mititargetDBChoices != null)
			this.mititargetDBChoices.dispose();
		if	(this.optionsText != null)
			this.optionsText.dispose();
		// Disposing the group also disposes the radios, path texts, browse buttons and overwrite
		// box inside it.
		if	(this.ddlGroup != null)
			this.ddlGroup.dispose();
		if	(this.GenerateDDLButton != null)
			this.GenerateDDLButton.dispose();
		
		GridData gd;
		RSCCoreUIWidgetFactory factory = RSCCoreUIWidgetFactory.INSTANCE;
		gd = new GridData(GridData.FILL_HORIZONTAL);

		// construct the table to choose mapping options
		if (bridgeParameterList.getLength() > 0) {
			createTable(factory);
			serverOptionsTableViewer = this.createTableViewer();
			table.setData(serverOptionsTableViewer);
			// set grid data and listeners
			table.setLayoutData(gd);
			table.addListener(SWT.Selection, this);
		}

		gd.horizontalSpan = 3;
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		this.ValidityLabel = new Label(composite, SWT.NONE);
		this.ValidityLabel.setText(VALIDITY);

		this.mitiValidityChoices = new Combo(composite, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN);
		// Only two validity choices are offered; index 0 makes basic validation the default.
		this.mitiValidityChoices.add(VALIDITY_BASIC);
		this.mitiValidityChoices.add(VALIDITY_NO);
		this.mitiValidityChoices.select(0);
		this.mitiValidityChoices.setLayoutData(gd);
		this.mitiValidityChoices.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				boolean valid = validatePage();
				setPageComplete(valid);
			}
		});

		// reset for other fields
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		this.targetDBLabel = new Label(composite, SWT.NONE);
		this.targetDBLabel.setText(TARGET_DATABASE);
		this.mititargetDBChoices = new Combo(composite, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN);
		// The combo is filled before index 0 is selected; with no values from the bridge the
		// selection has no effect and the text stays empty.
		CalculateIBMRDAOptions();
		this.mititargetDBChoices.select(0);
		this.mititargetDBChoices.setLayoutData(gd);
		// set listeners
		this.mititargetDBChoices.addSelectionListener(new SelectionAdapter() {
			// Programmatic select does not fire this listener, so product and version are set only
			// after the user picks a target. It then re-evaluates DDL import and page completion.
			public void widgetSelected(SelectionEvent e) {	
				if (mititargetDBChoices.getText() != null)
					setTargetDB(mititargetDBChoices.getText());
				updateREDDLSupport();	
				boolean valid = validatePage();
				setPageComplete(valid);
			}
		});

		//erwin ddl script options
		ddlGroup = new Group(composite, SWT.NONE);
		ddlGroup.setText(DDLOPTIONAL);
		GridLayout gl=new GridLayout();
		gl.numColumns=3;
	    ddlGroup.setLayout(gl);		
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		ddlGroup.setLayoutData(gd);

		// The radios start disabled until updateREDDLSupport enables them. Selecting one enables
		// its text, its browse button and the overwrite box; clearing it wipes its path and the
		// chosen scripts.
		DDLFileButton = new Button(ddlGroup, SWT.RADIO);
		DDLFileButton.setText(SELECTDDL);
		DDLFileButton.setEnabled(false);
	    gd = new GridData();
		DDLFileButton.setLayoutData(gd);
		DDLFileButton.addSelectionListener(
			new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e)
				{
					// Radios sharing a parent fire for both the newly selected and the deselected
					// button, so switching modes clears the scripts picked in the other mode
					// before a new browse.
					boolean isSelected = DDLFileButton.getSelection();
					DDLFileText.setEnabled(isSelected);
					DDLFileBrowseButton.setEnabled(isSelected);
					if (isSelected)
						OverwriteButton.setEnabled(true);
					if (!isSelected){
						DDLFileText.setText(""); //$NON-NLS-1$
						DDLScriptFiles = new String[0];
					}
				}
			});

		// Read-only, so only the browse button can fill it.
		DDLFileText = new Text(ddlGroup, SWT.BORDER | SWT.READ_ONLY | SWT.SINGLE);
		DDLFileText.setEnabled(false);
        gd=new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan=1;
        DDLFileText.setLayoutData(gd);

		DDLFileBrowseButton=new Button(ddlGroup, SWT.PUSH);
        DDLFileBrowseButton.setText(BROWSE);
        DDLFileBrowseButton.setEnabled(false);
		gd=new GridData();
		gd.widthHint=61;
		DDLFileBrowseButton.setLayoutData(gd);
		DDLFileBrowseButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				// getDDLScriptFile also records the picked path in DDLScriptFiles. A cancelled
				// dialog returns an empty string, which leaves the text as it was.
				String file = getDDLScriptFile();
				if(file!= null && file.length()>0){
					DDLFileText.setText(file);
				}
			}
		});	

		DDLFolderButton = new Button(ddlGroup, SWT.RADIO);
		DDLFolderButton.setText(SELECTDDLDIRECTORY);
		DDLFolderButton.setLayoutData(new GridData());
		DDLFolderButton.setEnabled(false);
		DDLFolderButton.addSelectionListener(
				new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e)
					{
						boolean isSelected = DDLFolderButton.getSelection();
						DDLFolderText.setEnabled(isSelected);
						DDLFolderBrowseButton.setEnabled(isSelected);
						if (isSelected)
							OverwriteButton.setEnabled(true);
						if (!isSelected){
							DDLFolderText.setText(""); //$NON-NLS-1$
							DDLScriptFiles = new String[0];
						}
					}
				});
			DDLFolderText = new Text(ddlGroup, SWT.BORDER | SWT.READ_ONLY | SWT.SINGLE);
			DDLFolderText.setEnabled(false);
	        gd=new GridData(GridData.FILL_HORIZONTAL);
	        gd.horizontalSpan=1;
	        DDLFolderText.setLayoutData(gd);
			DDLFolderBrowseButton=new Button(ddlGroup, SWT.PUSH);
	        DDLFolderBrowseButton.setText(BROWSE);
	        DDLFolderBrowseButton.setEnabled(false);
			gd=new GridData();
			gd.widthHint=61;
			DDLFolderBrowseButton.setLayoutData(gd);
			DDLFolderBrowseButton.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e){
					// getDDLScriptFolder fills DDLScriptFiles with the folder's .ddl and .sql
					// files; a cancelled dialog returns an empty string and the text stays
					// unchanged.
					String path = getDDLScriptFolder();
					if(path!= null && path.length()>0){
						DDLFolderText.setText(path);
					}
				}
			});
		OverwriteButton = new Button(ddlGroup, SWT.CHECK);
		// When checked, the merge with the DDL model overwrites the existing model.
		OverwriteButton.setText(resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_OVERWRITE_FROM_DDL")); //$NON-NLS-1$
		// Disabled until one of the radios is selected.
		OverwriteButton.setEnabled(false);   
		gd=new GridData();
		gd.horizontalSpan=3;
		OverwriteButton.setLayoutData(gd);

		// Placed outside the DDL group, so disabling DDL import does not touch it;
		// updateGenerateDDLSupport alone controls its enablement.
		GenerateDDLButton = new Button(composite, SWT.CHECK);
		GenerateDDLButton.setText(GENERATEONFINISH);
		gd=new GridData();
		gd.horizontalSpan=3;
		GenerateDDLButton.setLayoutData(gd);

		gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan=3;
		// Read-only area that shows the description of the parameter whose cell editor was opened
		// last.
		this.optionsText = new Text(composite, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		this.optionsText.setLayoutData(gd);
		// The height hint is set on the same GridData already attached, so it applies at the next
		// layout.
		gd.heightHint = 200;
		this.optionsText.setText(" "); //$NON-NLS-1$
		this.optionsText.setEditable(false);
		setControl(composite);
		setPageComplete(validatePage());

	}

	/**
	 * Create the table to display mapping options.
	 * 
	 * @param factory
	 *            Factory used to create table.
	 * 
	 * @return Table created.
	 */
	protected Table createTable(RSCCoreUIWidgetFactory factory) {
		// Two visible columns, for option name and value, plus a zero-width third column. Each
		// item's text in that hidden column is the bridge parameter id, which translate reads
		// back.
		table = factory.createTable(composite, SWT.SINGLE | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setLayoutData(GridUtil.createFill());

		TableLayout layout = new TableLayout();
		table.setLayout(layout);

		// headers and layouts are static, so they are built once and reused by later tables on any
		// page instance.
		if (headers == null)
			headers = new String[] { OPTIONS, POSSIBLE_VALUES };
		if (layouts == null)
			layouts = new ColumnLayoutData[] { new ColumnPixelData(200, true), 
													new ColumnPixelData(250, true) };

		TableColumn[] columns = new TableColumn[headers.length];

		for (int i = 0; i < headers.length; i++) {
			layout.addColumnData(layouts[i]);
			TableColumn tc = new TableColumn(table, SWT.LEFT, i);
			tc.setResizable(layouts[i].resizable);
			tc.setText(headers[i]);
			columns[i] = tc;
		}

		// Zero width and not resizable, so the parameter id stays stored in the item but is never
		// shown.
		TableColumn hiddenColumn = new TableColumn(table, SWT.NONE);
		hiddenColumn.setResizable(false);
		hiddenColumn.setWidth(0);

		return table;
	}
	
	
	/**
	 * Moves the cell cursor to the selected row while keeping its current column.
	 */
	private void tableSelectionChanged(SelectionEvent evt) {
		cursor.setSelection(table.getSelectionIndex(), cursor.getColumn());
	}
  
	/**
	 * Create the table viewer for the table to display mapping options.
	 * 
	 * @return Table viewer created.
	 */
	protected TableViewer createTableViewer() {
		// The page itself serves as content provider and cell modifier, with the table as input.
		// The header strings become the column properties, which getValue and modify compare
		// against to tell the two editable columns apart.
		final TableViewer currentViewer = new TableViewer(table);
		currentViewer.setContentProvider(this);
		currentViewer.setColumnProperties(headers);

		// create the editors
		CellEditor[] editors = new CellEditor[2];
		// Column 0 gets a text editor and column 1 a combo editor, whose item list getValue
		// replaces for each row before it opens.
		nameEditor = new TextCellEditor(table);
		valuesEditor = new ComboBoxCellEditor(table, new String[0]);

		editors[0] = nameEditor;
		editors[1] = valuesEditor;

		currentViewer.setCellEditors(editors);

		currentViewer.setInput(table);
		currentViewer.setLabelProvider(new TableLabelProvider(table));
		currentViewer.setCellModifier(this);
		
		cursor = new CommonTableCursor(currentViewer);
		cursor.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				tableSelectionChanged(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {}
		}); 
		
		// Each row is {display name, default display value, parameter id}. A null default is shown
		// as empty text, and the id goes into the hidden column 2.
		Vector allRows = getRows();

		for (int i = 0; i < allRows.size(); i++) {
			TableItem item = new TableItem(table, SWT.NONE);
			Object[] row = (Object[]) allRows.elementAt(i);
			item.setData(row);
			item.setText(0, (String) row[0]);

			if (row[1] != null)
				item.setText(1, (String) row[1]);
			else
				item.setText(1, ""); //$NON-NLS-1$

			item.setText(2, (String) row[2]);
		}
		return currentViewer;
	}

	/**
	 * When scripts were chosen and the merge loaded a model, it saves that model's resource
	 * through the command manager and closes the editor on the .dbm file. It then generates DDL if
	 * the box is checked. Returns false if either the save or the generation failed; generation
	 * still runs after a failed save.
	 */
	protected boolean finish() {
		boolean status = true;
		//If the RE DDL is successful and the model has been updated already, 
		//the updated model needs to be saved.
		if (DDLScriptFiles.length > 0) {
			IFile file = selectedProject.getFile(outputFileName + ".dbm"); //$NON-NLS-1$
			if (database != null) {
				final Resource rsc = EMFUtilities.getEMFResource(database.eResource().getURI());
				// One-element array lets the anonymous runnable report an I/O failure back to this
				// method.
				final boolean[] saveFailed = new boolean[1];
				DataToolsPlugin.getDefault().getCommandManager().runCommand(
					new Runnable() {
						public void run() {
							try {
								Map saveOptions = new HashMap();
								saveOptions.put(XMLResource.OPTION_DECLARE_XML, Boolean.TRUE);
								saveOptions.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
								ResourceUtil.resolveDanglingReferences(rsc);
								// A failed save is recorded, so finish reports failure.
								rsc.save(saveOptions);
							} catch (IOException e) {
								saveFailed[0] = true;
							}
						}
					});
					
					EditorService editorService = (EditorService)IDataToolsUIServiceManager.INSTANCE.getEditorService();
					editorService.closeFile(file, false);
					if (saveFailed[0])
						status = false;
			}
		}
		if (GenerateDDLButton.getSelection())
			status = generateDDLFromModel() && status;
		return status;
	}

	/**
	 * Loads the model from the .dbm file when no merge already did, looks up the database
	 * definition for the model's vendor and version, and switches on selected boolean generator
	 * options. It then runs generation in the wizard container and saves the script under a free
	 * name in the project root. Returns false when the model, definition or generator is missing,
	 * or when the run throws.
	 */
	protected boolean generateDDLFromModel() {
		boolean status = true;
		// If the DDL is to be generated, for the case either RE DDL is successful or not,
		// First determine the database product and version, and then determine if full
		// GenerateDDL support is available.
		if (database == null) {
			IFile file = selectedProject.getFile(outputFileName + ".dbm"); //$NON-NLS-1$
			determineDatabaseProductVersion(file);
		}
		if (database == null)
			return false;

		DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(product, version);
		if (dbDef == null)
			return false;
	
		DDLGenerator ddlGen = dbDef.getDDLGenerator();
		if (ddlGen == null)
			return false;
		SQLObject[] objs = new SQLObject[] {
			database
		};
		EngineeringOption[] options = ddlGen.getOptions(objs);
		for (int i = 0; i < options.length; i++) {
			EngineeringOption anOption = options[i];
			// boolean options only
			if (anOption.getOptionType() == 0) {
				String optID = anOption.getId();
				// Only these six option ids are forced on; every other option keeps the
				// generator's default.
				if (optID.equals("GENERATE_BUFFERPOOL") || optID.equals("GENERATE_FULLY_QUALIFIED_NAME") || optID.equals("GENERATE_IN_TABLESPACE_CLAUSE") || optID.equals("GENERATE_PARTITIONGROUP") || optID.equals("GENERATE_STORAGEGROUP") || optID.equals("GENERATE_TABLESPACES")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					anOption.setBoolean(true);
			}
		}
		final DDLGenerator ddlGenWithOptions = ddlGen;
		final SQLObject[] fobjs = objs;

		try {
			// Runs in the calling thread (fork false) without cancel support; an exception from
			// inside reaches the catch below and makes the result false.
			getContainer().run(false, false, new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					ddlScripts = ddlGenWithOptions.generateDDL(fobjs, monitor);
					monitor.worked(3);
					// The script opens with a ScriptOptions comment naming the terminator,
					// followed by a blank line.
					String defaultEditorTermnator = "--<ScriptOptions statementTerminator=\";\"/>"+LINE_RETURN+LINE_RETURN; //$NON-NLS-1$
					String fullStatementTermination = ""; //$NON-NLS-1$
					// With the one-character terminator each statement ends as statement text plus
					// ';' and a blank line; a longer terminator would be written on a line of its
					// own.
					if (statementTerminator.length() < 2){
						fullStatementTermination = fullStatementTermination+statementTerminator+LINE_RETURN+LINE_RETURN; 
					}
					else{
						fullStatementTermination = fullStatementTermination+LINE_RETURN+statementTerminator+LINE_RETURN+LINE_RETURN;
					}						
					// The writer is a field, so it is emptied before each generation.
					writer.getBuffer().setLength(0);
					writer.write(defaultEditorTermnator);
					for (int i = 0; i < ddlScripts.length; i++) {
						// Trailing terminators are stripped first so each statement ends with
						// exactly one. Example: 'CREATE TABLE T (A INT);' becomes 'CREATE TABLE T
						// (A INT)' and is then written with ';' and two line breaks.
						ddlScripts[i] = ddlScripts[i].trim();
						if (ddlScripts[i].endsWith(statementTerminator))
							ddlScripts[i] = ddlScripts[i].substring(0, ddlScripts[i].length() - statementTerminator.length());
						writer.write(ddlScripts[i]+fullStatementTermination);
					}
					String resourcePath = selectedProject.getFullPath().lastSegment();
					// Picks a script name not yet used in the project folder, so earlier scripts
					// are not overwritten.
					String outFileName = getOutputDDLFileName(resourcePath);
					String outFilePath = resourcePath + Path.SEPARATOR + outFileName;
					IFile ddlFile = SaveDDLUtility.getInstance().saveDDLFileAsResource(writer, outFilePath);
					boolean aResult = ddlFile.exists();
				}
			});
		} catch (Exception e1) {
			status = false;
		}
		return status;
	}

	/**
	 * Walks the tables of the first schema of the rebuilt model, pairs each with the table of the
	 * same name that getTableByName finds in that schema, and runs DDL generation on both arrays.
	 * Needs product, version and both models set, and each model to have at least one schema.
	 */
	protected void validateDDLsFromModels() {
		DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(product, version);
		DDLGenerator ddlGen = dbDef.getDDLGenerator();
		Schema reSchema = (Schema) re_database.getSchemas().get(0);
		Schema schema = (Schema) database.getSchemas().get(0);
		int size = reSchema.getTables().size();
		SQLObject[] tbls = new SQLObject[size];
		SQLObject[] re_tbls = new SQLObject[size];
		int i = 0;
		for (Iterator tblItor = reSchema.getTables().iterator(); tblItor.hasNext();) {
			org.eclipse.datatools.modelbase.sql.tables.Table aTable = (org.eclipse.datatools.modelbase.sql.tables.Table) tblItor.next();
			tbls[i] = aTable;
			org.eclipse.datatools.modelbase.sql.tables.Table reTable = getTableByName(reSchema, aTable.getName());
			re_tbls[i] = reTable;
			i++;
		}
		ddlGen.generateDDL(tbls, new NullProgressMonitor());
		ddlGen.generateDDL(re_tbls, new NullProgressMonitor());
	}

	/**
	 * Linear search by exact, case-sensitive name that skips null entries; the first match wins,
	 * and null is returned when none matches.
	 */
	private static org.eclipse.datatools.modelbase.sql.tables.Table getTableByName(Schema schema, String tableName) {
		for (Iterator tableItor = schema.getTables().iterator(); tableItor.hasNext();) {
			org.eclipse.datatools.modelbase.sql.tables.Table table = (org.eclipse.datatools.modelbase.sql.tables.Table) tableItor.next();
			if (table != null && table.getName().equals(tableName))
				return table;
		}
		return null;
	}

	/**
	 * Builds the run request from the File parameter plus one entry per table row, fixed export
	 * parameters and the validation choice. It sends the request to the bridge and keeps the reply
	 * log. When the run did not report an error and scripts were chosen, it merges the DDL model
	 * into the new model and appends the merge messages. Returns false on an error reply or any
	 * exception.
	 */
	protected boolean translate() {
		parameterImportValueMap= new LinkedHashMap();
		mergeModelMessages.clear();
		TableItem[] items = null;
		this.parameterImportValueMap.put("File", this.importfile); //$NON-NLS-1$
		if (this.table != null) {
			items = this.table.getItems();
			for (int i = 0; i < items.length; i++) {
				if (this.bridgeParameterList != null) {
					// Column 2 holds the parameter id and column 1 the shown value. Example: a
					// BOOLEAN row showing 'True' maps to 'True' through its MitiParameter, while
					// free text with no entry in the map is sent as typed.
					String paramID = items[i].getText(2);
					String paramValue = items[i].getText(1);
					String paramValueID = ""; //$NON-NLS-1$
					paramValueID = paramValue;
					for (int j = 0; j < this.paramList.size(); j++) {
						MitiParameter mitiParam = (MitiParameter) this.paramList.get(j);
						if (mitiParam.getParamID().equals(paramID)) {
							Hashtable hashTable = mitiParam.getValues();
							String pValue = (String) hashTable.get(paramValue);
							if (pValue != null)
								paramValueID = pValue;
						}
					}
					// Escaped after mapping, so characters such as < or & in typed text become
					// entities in the element text.
					paramValueID = modifyXMLChars(paramValueID);
					parameterImportValueMap.put(paramID, paramValueID);
				}
			}
		}
		
		// Project location as a string, XML-escaped, becomes the export directory.
		String tempDirectory = ""+selectedProject.getLocation();  //$NON-NLS-1$
		String exportDirectory = modifyXMLChars(tempDirectory);
		exporttool = "IbmRationalDataArchitect"; //$NON-NLS-1$
		LinkedHashMap parameterExportValueMap= new LinkedHashMap();
		parameterExportValueMap.put("Base file name", modifyXMLChars(outputFileName)); //$NON-NLS-1$
		parameterExportValueMap.put("Directory", exportDirectory); //$NON-NLS-1$
		parameterExportValueMap.put("Rational Data Architect install directory", directory); //$NON-NLS-1$
		parameterExportValueMap.put("Design level", modelTypeName); //$NON-NLS-1$
		parameterExportValueMap.put("Version", "7.5.3"); //$NON-NLS-1$ //$NON-NLS-2$
		parameterExportValueMap.put("Target database", mititargetDBChoices.getText()); //$NON-NLS-1$
		parameterExportValueMap.put("Scale (in %) for X coordinates", "100"); //$NON-NLS-1$ //$NON-NLS-2$
		parameterExportValueMap.put("Scale (in %) for Y coordinates", "100"); //$NON-NLS-1$ //$NON-NLS-2$
		String validationLevelStr = new String(""); //$NON-NLS-1$
		Set importMap= parameterImportValueMap.entrySet();
		Set exportMap = parameterExportValueMap.entrySet();
		//Translate the strings from the ERWIN dialog to the strings used by RunMIMBRequest
		if (mitiValidityChoices.getText().equals(VALIDITY_NO))
			validationLevelStr = "NONE"; //$NON-NLS-1$
		else if (mitiValidityChoices.getText().equals(VALIDITY_BASIC))
			validationLevelStr = "BASIC"; //$NON-NLS-1$
		
		boolean resultCode= true;
		String runMIMBString = new String(""); //$NON-NLS-1$
		// Request layout: RunMimbRequest carrying the validation level, then an Import element
		// with one BridgeParameter per non-null import entry, then an Export element built the
		// same way. Values go into element text; keys go into single-quoted attributes as given.
		runMIMBString = runMIMBString+"<?xml version='1.0' encoding='UTF-8'?>"+"\n"+"<RunMimbRequest validationLevel='"+validationLevelStr+"' userIdentity='system' requestLog='true'>\n"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		runMIMBString = runMIMBString + "\t<Import bridgeIdentifier='"+importtool+"'>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		Iterator importIterator=importMap.iterator();
		// Insertion order is kept, so File is always the first import parameter; getRows never
		// makes a row for File, so it cannot be repeated.
		while(importIterator.hasNext()) {
			Map.Entry entry=(Map.Entry)importIterator.next();
			if((String)entry.getValue()!=null) {
				runMIMBString = runMIMBString + "\t\t<BridgeParameter bridgeParameterIdentifier='"+(String)entry.getKey()+"'>";	
				runMIMBString = runMIMBString + (String) entry.getValue();
				runMIMBString = runMIMBString + "</BridgeParameter>\n";	
			}
		}
		runMIMBString = runMIMBString + "\t</Import>\n";				
		runMIMBString = runMIMBString + "\t<Export bridgeIdentifier='"+exporttool+"'>\n"; //$NON-NLS-1$ //$NON-NLS-2$
		Iterator exportIterator=exportMap.iterator();
		
		while(exportIterator.hasNext()) {
			Map.Entry entry=(Map.Entry)exportIterator.next();
			if((String)entry.getValue()!=null) {
				runMIMBString = runMIMBString + "\t\t<BridgeParameter bridgeParameterIdentifier='"+(String)entry.getKey()+"'>";
				runMIMBString = runMIMBString + (String) entry.getValue();
				runMIMBString = runMIMBString + "</BridgeParameter>\n";
			}
		}
		
		runMIMBString = runMIMBString + "\t</Export>\n";
		runMIMBString = runMIMBString + "</RunMimbRequest>\n";
		
		try {
			// executeMiti returns an empty reply after an I/O failure. Parsing then yields no
			// document, the following steps throw, and the catch turns the result into false.
			String replyString = executeMiti(runMIMBString);
			Document execDocument = getDocument(replyString);
			
			MitiLog mitiLog= new MitiLog(replyString);
			replyRunRequest = mitiLog.getLog();
			
			Element replyRoot = execDocument.getDocumentElement();
			
			if(replyRoot.getNodeName().equals("MimbErrorResponse")) { //$NON-NLS-1$
				resultCode= false;
			}
			// The merge runs only after a run without an error reply, since updateModelWithDDL
			// opens the .dbm file named after the output.
			if (resultCode && (DDLScriptFiles.length > 0)&& DDLScriptFiles[0]!= null){
				updateModelWithDDL();
				Iterator reDDLMsgItor = mergeModelMessages.iterator();
				while (reDDLMsgItor.hasNext()){
					String nextStr = (String)reDDLMsgItor.next();
					replyRunRequest = replyRunRequest.concat(nextStr);
				}
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
			resultCode = false;
		}
		return resultCode;
	}

	/**
	 * Removes the .dbm file from the resource set and opens it with the file-open action. It then
	 * takes the first root element of its resource as the database and copies its vendor and
	 * version. If the resource is missing or has no roots, the fields keep their values;
	 * exceptions are only printed.
	 */
	private void determineDatabaseProductVersion(IFile file) {
		try {
			long starttime = System.currentTimeMillis();
			if (DataToolsPlugin.isPerformanceTrackingOption())
				CompareUIPlugin.getDefault().writeLog(IStatus.INFO, 0, OPEN_STARTED, null);
			//Open the DBM file
			EMFUtilities.cleanUpAndRemoveFromResourceSet(file);
			new FileOpenAction(file).run();			

			long finishtime = System.currentTimeMillis();
			// Elapsed milliseconds split into whole minutes and leftover seconds. Example: 125300
			// ms is 125 s, so 2 minutes and 5 seconds.
			long mins = ((finishtime - starttime) / 1000) / 60;
			long secs = ((finishtime - starttime) / 1000) % 60;
			if (DataToolsPlugin.isPerformanceTrackingOption())
				CompareUIPlugin.getDefault().writeLog(IStatus.INFO, 0, OPEN_FINISHED + " " +mins +" " +MINUTES+" "+ secs +" " + SECONDS, null); //$NON-NLS-1$ //$NON-NLS-2$

			Resource emfResource = EMFUtilities.getEMFResource(file);
			if (emfResource != null) {
				EObject[] objects = ResourceUtil.getRootElements(emfResource);
				if (objects.length > 0) {
					database = (Database) objects[0];
					product = database.getVendor();
					version = database.getVersion();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Translates a target-combo label into the vendor and version names used to look up a database
	 * definition. Nine labels are known; any other label clears both, which makes reFromDDL return
	 * early without parsing.
	 */
	private void setTargetDB(String targetDB) {
		if (targetDB.equals("IBM DB2 UDB zSeries V8 (Compatibility Mode)")) { //$NON-NLS-1$
			product = "DB2 UDB zSeries"; //$NON-NLS-1$
			version = "V8 (Compatibility Mode)"; //$NON-NLS-1$
			return;
		}
		if (targetDB.equals("IBM DB2 UDB zSeries V8 (New-Function Mode)")) { //$NON-NLS-1$
			product = "DB2 UDB zSeries"; //$NON-NLS-1$
			version = "V8 (New-Function Mode)"; //$NON-NLS-1$
			return;
		}
		if (targetDB.equals("IBM DB2 UDB zSeries V9 (Compatibility Mode)")) { //$NON-NLS-1$
			product = "DB2 UDB zSeries"; //$NON-NLS-1$
			version = "V9 (Compatibility Mode)"; //$NON-NLS-1$
			return;
		}
		if (targetDB.equals("IBM DB2 UDB zSeries V9 (New-Function Mode)")) { //$NON-NLS-1$
			product = "DB2 UDB zSeries"; //$NON-NLS-1$
			version = "V9 (New-Function Mode)"; //$NON-NLS-1$
			return;
		}
		if (targetDB.equals("IBM DB2 UDB V8.1")) { //$NON-NLS-1$
			product = "DB2 UDB"; //$NON-NLS-1$
			version = "V8.1"; //$NON-NLS-1$
			return;
		}
		if (targetDB.equals("IBM DB2 UDB V8.2")) { //$NON-NLS-1$
			product = "DB2 UDB"; //$NON-NLS-1$
			version = "V8.2"; //$NON-NLS-1$
			return;
		}
		if (targetDB.equals("IBM DB2 UDB V9.1")) { //$NON-NLS-1$
			product = "DB2 UDB"; //$NON-NLS-1$
			version = "V9.1"; //$NON-NLS-1$
			return;
		}
		if (targetDB.equals("IBM DB2 UDB V9.5")) { //$NON-NLS-1$
			product = "DB2 UDB"; //$NON-NLS-1$
			version = "V9.5"; //$NON-NLS-1$
			return;
		}
		if (targetDB.equals("IBM DB2 UDB V9.7")) { //$NON-NLS-1$
			product = "DB2 UDB"; //$NON-NLS-1$
			version = "V9.7"; //$NON-NLS-1$
			return;
		}
		product = null;
		version = null;
		return;
	}
	
	/**
	 * 
	 * A database model is rebuilt by merging the parsed model of each DDL text 
	 * (one at a time) into an initial empty database model so as to avoid to 
	 * fail parsing the whole set of SQL scripts due to the failure of a particular SQL DDL statement.
	 * 
	 * @param ddlFiles an array of DDL file paths
	 * 
	 * @return whether all DDL files were parsed
	 */
	public boolean reFromDDL(String[] ddlFiles) {
		// Reset first so a failure from an earlier run does not carry over into this one.
		isREDDLSuccessful = true;
		final String[] DDLPaths = ddlFiles;
		//If there is no model, it's not necessary to perform the syntax checking.
		if (DDLPaths == null || DDLPaths.length <= 0)
			return true;

		// An unknown or unset target leaves no definition to parse with; the method then reports
		// success without parsing.
		if	(product ==null && version ==null)
			return true;

		final DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(product, version);
		final DDLParser provider = dbDef.getDdlParser();
		final DataModelElementFactory factory = dbDef.getDataModelElementFactory();
		long starttime = System.currentTimeMillis();
		if (DataToolsPlugin.isPerformanceTrackingOption())
			CompareUIPlugin.getDefault().writeLog(IStatus.INFO, 0, RE_STARTED, null);

		// Runs through the command manager. Results come back through isREDDLSuccessful,
		// re_database, ddlParserMessages and replyRunRequest, since the runnable cannot return a
		// value.
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				try {
					ArrayList notParsedDDLs = new ArrayList();
					Database[] dbs = new Database[1];
					// Starts from an empty database with the target's vendor and version; each
					// script that parses cleanly is merged into it.
					dbs[0] = (Database) factory.create(SQLSchemaPackage.eINSTANCE.getDatabase());
					dbs[0].setVendor(product);
					dbs[0].setVersion(version);
					dbs = reDDLs(provider, factory, dbs, DDLPaths, notParsedDDLs);
					//see if the above parsing works, if failed
					//try to re-parse the failed ddls using a different order, 
					//where the previously failed ones are parsed first, and this process
					//will be repeated several times, all failed ones should be reported.
					//This process will stop when all DDLs are parsed successfully, 
					//or the number of failed DDLs doesn't shrink any more.
					Object[] inDDLs = DDLPaths;
					// Example: 5 scripts with 2 failures retry those 2 against the grown model. If
					// both fail again, 2 is not greater than 2 and the loop stops. If only one
					// fails, that one is retried once more.
					while (notParsedDDLs.size() > 0 && inDDLs.length > notParsedDDLs.size()) {
						inDDLs = notParsedDDLs.toArray();
						notParsedDDLs = new ArrayList();
						dbs = reDDLs(provider, factory, dbs, inDDLs, notParsedDDLs);
					}
					// On failure only the messages of the final pass reach the log, because reDDLs
					// clears them at each pass; the partly built model is not kept.
					if (dbs.length <= 0 || notParsedDDLs.size() != 0) {
						isREDDLSuccessful = false;
						Iterator itor = ddlParserMessages.iterator();
						while (itor.hasNext()) {
							String nextStr = (String) itor.next();
							replyRunRequest = replyRunRequest.concat(nextStr);
						}
					} else
						re_database = dbs[0];
				} catch (Exception e) {
					e.printStackTrace();
					String msg = e.getLocalizedMessage();
					// The exception text is inserted at the front so it leads the message list; a
					// null message adds nothing.
					if (msg != null)
						ddlParserMessages.add(0, msg);
					else {
						msg = e.getMessage();
						if (msg != null)
							ddlParserMessages.add(0, msg);
					}
					isREDDLSuccessful = false;
				}
			}
		});
		long finishtime = System.currentTimeMillis();
		long mins = ((finishtime - starttime) / 1000) / 60;
		long secs = ((finishtime - starttime) / 1000) % 60;
		if (DataToolsPlugin.isPerformanceTrackingOption())
			CompareUIPlugin.getDefault().writeLog(IStatus.INFO, 0, RE_FINISHED + " " +mins +" " +MINUTES+" "+ secs +" " + SECONDS, null); //$NON-NLS-1$ //$NON-NLS-2$

		return isREDDLSuccessful;
	}

	/**
	 * Parses each script against a copy of the accumulated model. A clean parse copies the result
	 * back into inDatabase. A parse that reports messages records the script as unparsed, logs its
	 * messages under its path, and resets the copy from inDatabase, so a failing script leaves no
	 * partial objects behind. Returns the same array it was given, now holding the accumulated
	 * model.
	 */
	private Database[] reDDLs(DDLParser parser, DataModelElementFactory factory, Database[] inDatabase, Object[] inDDLs, ArrayList notParsedDDLs) {
		Object[] paths = inDDLs;
		Database[] testDatabases = new Database[1];
		testDatabases[0] = (Database) factory.create(SQLSchemaPackage.eINSTANCE.getDatabase());
		cloneDatabase(testDatabases, inDatabase, factory);
		ddlParserMessages.clear();
		for (int i = 0; i < paths.length; i++) {
			// The parser returns the database array to use next, which replaces the working copy.
			testDatabases = parser.parse((String) paths[i], testDatabases, new NullProgressMonitor());
			
			if (parser.getParserMessages() != null && parser.getParserMessages().length > 0) {
				ddlParserMessages.add(("\n") +(String) paths[i]+ ": \n");   //$NON-NLS-1$ //$NON-NLS-2$
				String[] errs = parser.getParserMessages();
				for (int j = 0; j < errs.length; j++)
					ddlParserMessages.add((String) errs[j]);
				notParsedDDLs.add((String) paths[i]);
				cloneDatabase(testDatabases, inDatabase, factory);
			} else {
				cloneDatabase(inDatabase, testDatabases, factory);
			}
		}
		return inDatabase;
	}

	/**
	 * Clones all SQL Object contained in the source to the target.
	 * 
	 * @param target The target to which to copy the SQL objects.
	 * @param source The source of the objects in the copy operation.
	 * @param factory The factory used to create the target database.
	 */
	public void cloneDatabase(Database[] target, Database[] source, DataModelElementFactory factory) {
		// Replaces target[0] with a new empty database of source[0]'s vendor and version, then
		// copies the SQL objects the containment service lists for source[0] into it. Callers see
		// the copy through the array element they passed in, not through a return value.
		if (target == null)
			target = new Database[] { (Database) factory.create(SQLSchemaPackage.eINSTANCE.getDatabase()) };
			
		target[0] = (Database) factory.create(SQLSchemaPackage.eINSTANCE.getDatabase());    	
		target[0].setVendor(source[0].getVendor());
		target[0].setVersion(source[0].getVersion());		
		Collection children = containmentService.getContainedElements(source[0]);
		// Removes all elements that is not a SQL object
		for (Iterator iterator = children.iterator(); iterator.hasNext();) {
			Object current = iterator.next();
			if (!(current instanceof SQLObject)) {
				iterator.remove();
			}
		}
		SQLObject[] sources = new SQLObject[children.size()];
		children.toArray(sources);
		EObject[] targets = new EObject[sources.length];
		// Parallel arrays: each source object is paired with the new database as its target.
		for (int i = 0; i < sources.length; i++) {
			targets[i] = target[0];
		}
		try {
			CloneUtil.cloneWithElementMap(targets, sources, new HashMap());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads the generated .dbm model, aligns the rebuilt model's schema, name and vendor with it,
	 * compares the two and executes the merge command built from the comparison. Explorer
	 * observers are paused during compare and merge. Needs re_database from a successful reFromDDL
	 * and a loadable .dbm file. Returns the command's status, or OK when the command cannot
	 * execute.
	 */
	public IStatus updateModelWithDDL() {
		IFile file = selectedProject.getFile(outputFileName + ".dbm"); //$NON-NLS-1$
		determineDatabaseProductVersion(file);
		syncUpDefaultSchema();
		DataModelComparator comparator = DataModelComparator.getInstance();
		// Gives both roots the same name, so their names do not differ in the comparison.
		re_database.setName(database.getName());
		// A rebuilt model without a vendor takes vendor and version from the generated one.
		if (re_database.getVendor() == null) {
			re_database.setVendor(database.getVendor());
			re_database.setVersion(database.getVersion());
		}

		// Turns off node updates and compare-editor notifications while the merge changes the
		// model; enableObservers(true) below turns them back on.
		enableObservers(false);
		long starttime = System.currentTimeMillis();
		if (DataToolsPlugin.isPerformanceTrackingOption())
			CompareUIPlugin.getDefault().writeLog(IStatus.INFO, 0, UPDATE_STARTED, null);

		// Rebuilt model on the left, generated model on the right; outputMergeStatus reads left
		// values, so its messages describe what the DDL side brings.
		CompareItem item = comparator.compare(re_database, database, null, null, null, false, true);
		mergeModelMessages.add(('\n') +INFO+UPDATE_MODEL_WITH_DDL+('\n'));
		outputMergeStatus(item);
		Properties options = new Properties();
		boolean overwriteWithDDL = OverwriteButton.getSelection();
		ICommand cmd = MergeCommandFactory.createMergeSynchronizationCommand(item, true, false, options, item, !overwriteWithDDL);

		if (cmd instanceof SuppressRefreshCompositeCommand)
			((SuppressRefreshCompositeCommand) cmd).setIsTop(true);
		IStatus status = Status.OK_STATUS;
		// The completion line is added only when the command could execute and returned OK.
		if (cmd.canExecute()) {
			status = DataToolsPlugin.getDefault().getCommandManager().execute(cmd, false);
			if (status.isOK())
				mergeModelMessages.add(STATUS+IMPORT_DDL_COMPLETED);
		}

		enableObservers(true);
		long finishtime = System.currentTimeMillis();
		long mins = ((finishtime - starttime) / 1000) / 60;
		long secs = ((finishtime - starttime) / 1000) % 60;
		if (DataToolsPlugin.isPerformanceTrackingOption())
			CompareUIPlugin.getDefault().writeLog(IStatus.INFO, 0, UPDATE_FINISHED + " " +mins +" " +MINUTES+" "+ secs +" " + SECONDS, null); //$NON-NLS-1$ //$NON-NLS-2$
		return status;
	}

	/**
	 * For each ResourceAdapter on the model's resource, switches node updates of its
	 * compare-and-sync observers on or off and sets the adapter's compare-editor notification flag
	 * to match. Adapters without an object adapter are skipped silently.
	 */
	private void enableObservers(boolean enable) {
		EList adapters = database.eResource().eAdapters();
		if (adapters != null) {
			for (Iterator resItor = adapters.iterator(); resItor.hasNext();) {
				Object anAdaptor = resItor.next();
				if (anAdaptor instanceof ResourceAdapter) {
					try {
						EObjectAdapter eObjectAdapter = ((ResourceAdapter) anAdaptor).getEObjectAdapter();
						List observerList = eObjectAdapter.getExplorerObserver();
						if (observerList != null) {
							for (Iterator observerItor = observerList.iterator(); observerItor.hasNext();) {
								Object observer = observerItor.next();
								if (observer instanceof ICompareAndSyncListener) {
									ICompareAndSyncListener anObserver = (ICompareAndSyncListener) observer;
									if (enable)
										anObserver.enableNodeUpdate();
									else
										anObserver.disableNodeUpdate();
								}
							}
						}
						eObjectAdapter.setNotificationEnabledForCompareEditor(enable);
					} catch (EObjectAdapterNotFound e) {
					}
				}
			}
		}
	}

	private void syncUpDefaultSchema() {
		//If the user's schema is found in the reverse engineered model but not the default schema,
		//and the default schema is found in the physical model, rename the user's schema to the default one.
		String userName = System.getProperty("user.name"); //$NON-NLS-1$		
		int re_Schema1 = -1;
		int re_userSchame = -1;
		EList re_schemas = re_database.getSchemas();
		for (int i = 0; i < re_schemas.size(); i++) {
			Schema aSchema = (Schema) re_schemas.get(i);
			if (aSchema.getName() != null && aSchema.getName().equals(MITI_DEFAULT_SCHAME))
				re_Schema1 = i;
			else if (aSchema.getName() != null && aSchema.getName().equalsIgnoreCase(userName))
				re_userSchame = i;
		}
		// Example: the rebuilt model has schemas DEV and X, the OS user is dev, and the generated
		// model holds the default schema. DEV is then renamed to the default name. The user match
		// ignores case, the default-name match does not, and if several schemas match the user,
		// the last one wins.
		if (re_userSchame >= 0 && re_Schema1 == -1) {
			EList schemas = database.getSchemas();
			int schema1 = -1;
			for (int i = 0; i < schemas.size(); i++) {
				Schema aSchema = (Schema) schemas.get(i);
				if (aSchema.getName() != null && aSchema.getName().equals(MITI_DEFAULT_SCHAME)) {
					schema1 = i;
					break;
				}
			}
			if (schema1 >= 0) {
				final Schema re_default = (Schema) re_database.getSchemas().get(re_userSchame);
				// The rename goes through the command manager like the other model edits.
				DataToolsPlugin.getDefault().getCommandManager().runCommand(
					new Runnable() {
						public void run() {
							re_default.setName(MITI_DEFAULT_SCHAME);
						}
					});
			}
		}
	}

	/**
	 * Outputs right or left value of the compare items
	 * @param item CompareItem
	 */
	public void outputMergeStatus(CompareItem item) {
		// Recursively turns a compare tree into merge log lines. Attribute items add a set line
		// only when the overwrite box is checked and the value is non-null. Class items present
		// only on the left add an add line, and they are the only items whose children are
		// visited. Reference items add a set line when the left value is an SQL object. Annotation
		// items add nothing.
		if (item == null)
			return;
		boolean overwriteWithDDL = OverwriteButton.getSelection();
		String outStr = ""; //$NON-NLS-1$
		if (item instanceof EAttributeCompareItem) {
			EAttributeCompareItem theItem = (EAttributeCompareItem) item;
			EAttribute a = theItem.getEAttribute();
			String name = a.getName();
			EObject leftObj = theItem.getLeft();
			if (leftObj instanceof SQLObject) {
				SQLObject sqlObj = (SQLObject) leftObj;
				String fqn = ""; //$NON-NLS-1$
				try {
					fqn = SchemaUtilities.GetFullyQualifiedName(sqlObj);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A leading dot is cut from the qualified name. Example: '.SCHEMA1.T1' becomes
				// 'SCHEMA1.T1'.
				if (fqn != null && fqn.startsWith(".")) //$NON-NLS-1$
					fqn = fqn.substring(1);
				String typeName = "<" + getTypeName(sqlObj) + ">"; //$NON-NLS-1$ //$NON-NLS-2$
				containmentService.getContainer(sqlObj);
				outStr = outStr +STATUS+ SET_OBJECT +": " + typeName + fqn + " "; //$NON-NLS-1$ //$NON-NLS-2$
			}

			// The value is read from the left (DDL-side) object, so the line shows what the DDL
			// holds.
			Object value = leftObj.eGet(a);
			if (name != null) {
				outStr = outStr + ATTRIBUTE +": " + name; //$NON-NLS-1$
				if (value != null) {
					outStr = outStr + " " + VALUE +": " + value.toString(); //$NON-NLS-1$
					if (overwriteWithDDL)
						mergeModelMessages.add(outStr+('\n'));
				}
			}
		} else if (item instanceof EClassCompareItem) {
			EClassCompareItem theItem = (EClassCompareItem) item;
			if (theItem.getLeft() != null && theItem.getRight() == null) {
				EObject leftObj = theItem.getLeft();
				Object valueObj = theItem.getLeftValue();
				if (leftObj instanceof SQLObject) {
					String fqn = ""; //$NON-NLS-1$
					try {
						fqn = SchemaUtilities.GetFullyQualifiedName((SQLObject)leftObj);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (fqn != null && fqn.startsWith(".")) //$NON-NLS-1$
						fqn = fqn.substring(1);
					String typeName = "<" + getTypeName((SQLObject) leftObj) + ">"; //$NON-NLS-1$ //$NON-NLS-2$
					outStr = outStr +STATUS+ ADD_OBJECT+": " + typeName + fqn + " "; //$NON-NLS-1$ //$NON-NLS-2$
				}
				mergeModelMessages.add(outStr+('\n'));
			}
			for (Iterator childItor = theItem.getChildren().iterator(); childItor.hasNext();) {
				Object child = childItor.next();
				if (child instanceof CompareItem)
					outputMergeStatus((CompareItem) child);
			}
		} else if (item instanceof EAnnotationCompareItem) {
			EAnnotationCompareItem theItem = (EAnnotationCompareItem) item;
			Object src = theItem.getLeft();
			if (src instanceof ENamedElement) {
				String name = ((ENamedElement) src).getName();
				if (name != null) {
				}
			}
		} else if (item instanceof EReferenceCompareItem) {
			EReferenceCompareItem theItem = (EReferenceCompareItem) item;
			EReference ref = theItem.getEReference();
			// The referenced value is taken from the left object. Only a value that is an SQL
			// object is reported, with fallback texts when the reference or value has no name.
			Object valueObj = theItem.getLeft().eGet(ref);
			EObject leftObj = theItem.getLeft();
			String fqn = ""; //$NON-NLS-1$
			ref.isMany();
			if (leftObj instanceof SQLObject) {
				fqn = ""; //$NON-NLS-1$
				try {
					fqn = SchemaUtilities.GetFullyQualifiedName((SQLObject)leftObj);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else
				fqn = leftObj.toString();
			String typeName = (leftObj instanceof SQLObject) ? "<" + getTypeName((SQLObject) leftObj) + ">" : ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if (fqn != null && fqn.startsWith(".")) //$NON-NLS-1$
				fqn = fqn.substring(1);
			outStr = outStr +STATUS+ SET_OBJECT+": " + typeName + fqn + " "; //$NON-NLS-1$ //$NON-NLS-2$
			if (valueObj != null && valueObj instanceof SQLObject) {
				String valueStr = ((SQLObject) valueObj).getName();
				String name = ref.getName();
				if (name != null)
					outStr = outStr + "EReference: " + name; //$NON-NLS-1$
				else
					outStr = outStr + "EReference: " + "No Name"; //$NON-NLS-1$ //$NON-NLS-2$
				if (valueStr != null)
					outStr = outStr + " " + VALUE + ": " + valueStr; //$NON-NLS-1$
				else
					outStr = outStr + " " + VALUE + ": " + VALUE_NO_NAME; //$NON-NLS-1$
				mergeModelMessages.add(outStr+('\n'));
			} else if (valueObj != null)
				valueObj.toString();
		}
	}

	/**
	 * Display type from the label service for the object, shown by callers inside angle brackets.
	 */
	private String getTypeName(SQLObject obj) {
		return org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager.INSTANCE.getLabelService(obj).getDisplayType();
	}
	/**
	 * Modify XML characters
	 */
	private String modifyXMLChars(String inString) {
		// Text that is already escaped keeps its entities: "a&amp;b" stays unchanged, while "a&b"
		// becomes "a&amp;b". The quote and apostrophe characters are escaped as well, because
		// values are placed inside single-quoted attributes and element text of the request.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < inString.length(); i++) {
			char c = inString.charAt(i);
			switch (c) {
				case '&' :
					// Looks ahead from this ampersand, so an entity counts only if it starts here.
					// Example: '&lt;x' is copied as is, while '&copy;' becomes '&amp;copy;'.
					String newString = inString.substring(i);
					if (newString.startsWith("&amp;") || newString.startsWith("&lt;") || 	   //$NON-NLS-1$ //$NON-NLS-2$
						newString.startsWith("&gt;") || newString.startsWith("&quot;") || newString.startsWith("&apos;")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						sb.append(c);
					else
						sb.append("&amp;"); //$NON-NLS-1$
					break;
				case '<' :
					sb.append("&lt;"); //$NON-NLS-1$
					break;
				case '>' :
					sb.append("&gt;"); //$NON-NLS-1$
					break;
				case '"' :
					sb.append("&quot;"); //$NON-NLS-1$
					break;
				case '\'' :
					sb.append("&apos;"); //$NON-NLS-1$
					break;
				default :
					sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Refreshes the whole project tree, so files written directly to the project's disk location
	 * appear in the workspace; a failure is logged and traced.
	 */
	protected void refreshProj() {
		try {
			selectedProject.refreshLocal(IResource.DEPTH_INFINITE, null);
		} catch (CoreException e) {
			MitiPlugin.getDefault().log("MITIOptionsPage:refreshProj:"+e.getLocalizedMessage(), null); //$NON-NLS-1$
			MitiPlugin.getDefault().trace(e.getLocalizedMessage());
		}
	}

	/**
	 * Null until translate has run; afterwards it holds the escaped import values keyed by
	 * parameter id.
	 */
	protected LinkedHashMap getImportOptions() {
		return this.parameterImportValueMap;
	}

	/**
	 * Turns a backslash path into slash form: one leading backslash is dropped and empty segments
	 * vanish. Example: \a\\b\c becomes a/b/c. A path with no segments gives null.
	 */
	private String convertPath(String filePath) {
		filePath = (filePath.startsWith("\\")) ? filePath.substring(1) : filePath; //$NON-NLS-1$
		StringTokenizer t = new StringTokenizer(filePath, "\\"); //$NON-NLS-1$
		filePath = null;
		while (t.hasMoreElements()) {
			filePath = (filePath == null ? t.nextToken() : filePath + "/" + t.nextToken()); //$NON-NLS-1$
		}
		return filePath;
	}
    /**
     * Browse DDL scripts file
     */
    private String getDDLScriptFile(){
    	// Opens a single-file dialog filtered to .sql and .ddl and joins the filter path and file
    	// name into a full path. That path becomes the only script. On cancel it returns an empty
    	// string and keeps the previous scripts.
    	String result=""; //$NON-NLS-1$
		FileDialog dialog = new FileDialog(getShell(), SWT.SINGLE);
		dialog.setFilterExtensions(new String[] { "*.sql; *.ddl", "*.*" }); //$NON-NLS-1$ //$NON-NLS-2$
		dialog.setFilterNames(new String[] { DDLSCRIPTSEXTENSION, ALLFILESEXTENSION });
		String returnValue = dialog.open();
		if (returnValue != null) {
			String path = dialog.getFilterPath();
			String file = dialog.getFileName();
			result = path + File.separatorChar + file;
			DDLScriptFiles = new String[]
						  		{result};					  		
		}		
		return result;
    }	
    /**
     * Browse for DDL scripts directory
     */
    private String getDDLScriptFolder(){
    	// Stores the chosen folder's files ending in .ddl or .sql as full paths in DDLScriptFiles;
    	// the check is case-sensitive and not recursive. Order follows File.list, which is
    	// unspecified. A folder without such files gives an empty array. Returns the folder, or an
    	// empty string on cancel with scripts unchanged.
    	String result=""; //$NON-NLS-1$
		DirectoryDialog dialog = new DirectoryDialog(getShell(),SWT.SINGLE);
		result = dialog.open();
		if (result !=null) {	
		    File filePath = new File(result);
            //Finds the files under DDL folder that having only "ddl" & "sql" extensions 
		    String[] ddlFiles  = filePath.list(new FilenameFilter(){
			public boolean accept(File path, String fname) {
				boolean bAccept=false;
               if(fname.endsWith(".ddl") || fname.endsWith(".sql")){ //$NON-NLS-1$ //$NON-NLS-2$
            	 bAccept=true;  
               } 
               return bAccept;
		     }});
		    DDLScriptFiles = new String[ddlFiles.length];		    
			for (int i = 0; i < ddlFiles.length; i++) {			    
				DDLScriptFiles[i] = result + File.separatorChar + ddlFiles[i];				
			}			
		    return result;
		}
		return ""; //$NON-NLS-1$
    }    
    /**
     * Scripts count only while one of the two radios is selected; otherwise an empty array is
     * returned.
     */
    protected String[] getInputDDLFiles(){    	
		if(!DDLFileButton.getSelection() && !DDLFolderButton.getSelection()){
			return new String[0];
		}
		return DDLScriptFiles;
	}
    /**
     * Returns <base>.sql if that name is free in the folder, else the first free name among
     * <base>1.sql, <base>2.sql and so on. Example: with <base>.sql and <base>1.sql present it
     * returns <base>2.sql. An exception from the existence check is ignored and the next index
     * tried.
     */
    private String getOutputDDLFileName(String folderName)
    {
    	String fileName = ""; //$NON-NLS-1$
        String baseName = DEFAULT_SCRIPT_FILE_BASE_NAME;  
        // Check if file exists
        if(ResourcesPlugin.getWorkspace().getRoot().exists(new Path(folderName + '/'+baseName+"."+SCRIPT_FILE_EXTENSION))){ //$NON-NLS-1$
           int index = 1;           
           while(true){
       	     try{
       	    	// Check if file exists
       	    	if(!ResourcesPlugin.getWorkspace().getRoot().exists(new Path(folderName + '/'+baseName+index+"."+SCRIPT_FILE_EXTENSION))){//$NON-NLS-1$
       	    		fileName = baseName+index+"."+SCRIPT_FILE_EXTENSION; //$NON-NLS-1$
       	    		break;
       	    	}
       	     }catch(Exception e){}
       	     index++;
           }
        }else{
      	  fileName = baseName+"."+SCRIPT_FILE_EXTENSION; //$NON-NLS-1$
        }
        return fileName;
    }
	/**
	 * Enabling only unlocks the two radios; the texts, browse buttons and overwrite box follow the
	 * radio listeners. Disabling clears both radios, both paths, the scripts and the overwrite
	 * box.
	 */
	private void enableDDLScript(boolean isEnabled){    	
    	if(isEnabled){
    		DDLFileButton.setEnabled(isEnabled);
            DDLFolderButton.setEnabled(isEnabled);           		
    		}
    	else{
    		 DDLFileButton.setEnabled(isEnabled);
    		 DDLFileButton.setSelection(false);
		     DDLFileText.setEnabled(isEnabled);
		     DDLFileText.setText(""); //$NON-NLS-1$
		     // Entries are nulled before the array is replaced, so any holder of the old array,
		     // such as a caller of getInputDDLFiles, also sees them cleared.
		     int fileLength=DDLScriptFiles.length;
		     if(fileLength>0){
		      for(int i=0; i<fileLength;i++){
		        DDLScriptFiles[i]=null;
		      }
             DDLScriptFiles = new String[0];
		     }
	         DDLFileBrowseButton.setEnabled(isEnabled);
            DDLFolderButton.setEnabled(isEnabled);           
            DDLFolderButton.setSelection(false);
            DDLFolderText.setEnabled(isEnabled);
            DDLFolderText.setText(""); //$NON-NLS-1$
            DDLFolderBrowseButton.setEnabled(isEnabled);
            OverwriteButton.setSelection(false);
            OverwriteButton.setEnabled(false);
	    }
 }
	/**
	 * Always true, so this page never marks itself incomplete.
	 */
	protected boolean validatePage() {
		return true;
	}

	/**
	 * Holds the accumulated log after translate or reFromDDL has run.
	 */
	public String getLog() {
		return replyRunRequest;
	}

	/**
	 * Returns the row arrays stored as item data, in item order; the input must be the Table
	 * itself.
	 */
	public Object[] getElements(Object inputElement) {

		Table table = (Table) inputElement;
		TableItem[] items = table.getItems();
		Object[] elements = new Object[items.length];
		for (int i = 0; i < items.length; i++) {
			elements[i] = items[i].getData();
		}
		return elements;
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public void handleEvent(Event e) {
	}

	/**
	 * Every cell may be edited, including the name column, whose edits modify ignores.
	 */
	public boolean canModify(Object element, String property) {
		return true;
	}

	/**
	 * Called when a cell editor opens. For the values column it loads the combo with the row's
	 * possible values, or with just its current text for a free-text parameter, and returns the
	 * index to show. Example: values True, False with current False returns 1. For the name column
	 * it returns empty text. Both cases show the description.
	 */
	public Object getValue(Object element, String property) {
		Object[] item = (Object[]) element;
		// Descriptions are keyed by parameter id (row index 2), while possible values are keyed by
		// display name (row index 0).
		String description = (String) descValues.get(item[2]);

		if (property.equals(POSSIBLE_VALUES)) {
			String key = (String) item[0];

			List values = (List) optionValues.get(key);
			String[] value = new String[values.size()];
			if (values.size() > 0) {
				for (int i = 0; i < values.size(); i++)
					value[i] = (String) values.get(i);
				valuesEditor.setItems(value);
			}
			if (values.size() == 0) {
				String str = (String) item[1];
				if (str != null) {
					String test[] = { str };
					valuesEditor.setItems(test);
				} else {
					String test[] = { "" }; //$NON-NLS-1$
					valuesEditor.setItems(test);
				}
			}
			optionsText.setText(description);
			// The combo opens on the current value's entry, which for free-text parameters is the
			// single entry set just above, and on the first entry when the value is not in the list.
			return new Integer(values.size() == 0 ? 0 : Math.max(values.indexOf(item[1]), 0));
		}
		if (property.equals(OPTIONS)) {
			this.optionsText.setText(description);
			return ""; //$NON-NLS-1$
		}
		return new Integer(0);
	}

	/**
	 * Builds one row per bridge parameter except File, which translate fills from the input path.
	 * For each row it adds a MitiParameter to a fresh paramList, the possible display values to
	 * optionValues and the description to descValues. With duplicate display names, the later
	 * parameter's values replace the earlier ones.
	 */
	public Vector getRows() {
		Vector allRows = new Vector();
		List possibleValues = null;
		String paramID;
		String displayName = ""; //$NON-NLS-1$
		String defValue = ""; //$NON-NLS-1$

		paramList = new ArrayList();
		for (int p = 0; p < bridgeParameterList.getLength(); p++) {
			Element node = (Element) bridgeParameterList.item(p);
			paramID = node.getAttribute("bridgeParameterIdentifier"); //$NON-NLS-1$
			displayName = node.getAttribute("displayName"); //$NON-NLS-1$
			if (!paramID.equals("File")) { //$NON-NLS-1$
				MitiParameter mitiParm = new MitiParameter(paramID, displayName);
				defValue = getDefaultValue(node);
				// Must run before the row is built, since it leaves the display form of the
				// default in defParmValue. Example: an ENUMERATED default id matching a
				// PossibleValue shown as 'Yes' puts 'Yes' in the row.
				possibleValues = getPossibleValuesList(node, mitiParm, defValue);
				paramList.add(mitiParm);
				allRows.add(new Object[] { displayName, defParmValue, paramID });
				optionValues.put(displayName, possibleValues);
				descValues.put(paramID, node.getAttribute("description")); //$NON-NLS-1$
			}
		}
		return allRows;
	}

	/**
	 * Text of the first DefaultValue element below the node, or an empty string when there is none
	 * or it has no text. Normalizing joins adjacent text nodes, so the first child holds the whole
	 * text.
	 */
	private String getDefaultValue(Element inNode) {
		String defaultValue = new String(""); //$NON-NLS-1$
		Node nodeDefaultValue = inNode.getElementsByTagName("DefaultValue").item(0); //$NON-NLS-1$
		if (nodeDefaultValue != null) {
			nodeDefaultValue.normalize();

			org.w3c.dom.Text textDefaultValue = (org.w3c.dom.Text) nodeDefaultValue.getFirstChild();
			if (textDefaultValue != null)
				defaultValue = textDefaultValue.getData();

		}
		return defaultValue;
	}

	private void setDefaultValue(String inValue) {
		this.defParmValue = inValue;
	}

	/**
	 * Sends one XML request with the current language to the bridge library; an I/O failure is
	 * logged and traced, and an empty reply is returned.
	 */
	private String executeMiti(String request) {
		String requestString = request;
		String reply = ""; //$NON-NLS-1$
		try {
			reply = MIRModelBridgeInterface.execute(requestString, curLanguage, null, null);
		} catch (IOException ioExc) {
			MitiPlugin.getDefault().log("MITIInitialPage:executeMiti:"+ioExc.getLocalizedMessage(), null); //$NON-NLS-1$
			MitiPlugin.getDefault().trace(ioExc.getLocalizedMessage());
		}
		return reply;
	}

	/**
	 * Parses a reply string as UTF-8 into a DOM document; any failure is logged and gives null.
	 * The builder is kept and reused for later replies on this page.
	 */
	private Document getDocument(String inRequest) {
		Document document = null;
		try {
			if (builder == null) {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				// Do not resolve external entities or DTDs
				try {
					factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
					factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
					factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
				} catch (ParserConfigurationException pce) {
				}
				builder = factory.newDocumentBuilder();
			}
			document = builder.parse(new ByteArrayInputStream(inRequest.getBytes("utf-8"))); //$NON-NLS-1$
		} catch (Exception e) {
			MitiPlugin.getDefault().log("MITIInitialPage:getDocument:"+e.getLocalizedMessage(), null); //$NON-NLS-1$
			MitiPlugin.getDefault().trace(e.getLocalizedMessage());
		}
		return document;
	}

	/**
	 * Registers display-to-identifier pairs on the MitiParameter and returns the display values in
	 * document order. ENUMERATED values come from PossibleValue elements, and the one whose
	 * identifier equals the default sets defParmValue. BOOLEAN gets True and False, with the
	 * default kept as given. Other types get no list and keep the default as typed text.
	 * defParmValue is cleared first, so an enumerated default with no match shows empty.
	 */
	private List getPossibleValuesList(Element inNode, MitiParameter mitiParam, String defaultVal) {
		Element node = inNode;
		List possibleOptions = new ArrayList();
		setDefaultValue(""); //$NON-NLS-1$
		String defValue = defaultVal;
		if (node.getAttribute("type").equals("ENUMERATED")) { //$NON-NLS-1$ //$NON-NLS-2$
			NodeList values = node.getElementsByTagName("PossibleValue"); //$NON-NLS-1$
			for (int q = 0; q < values.getLength(); q++) {
				String paramValueIdentifier = new String(""); //$NON-NLS-1$
				String paramValueDisplayName = new String(""); //$NON-NLS-1$
				Element valuenode = (Element) values.item(q);
				if (valuenode != null) {
					valuenode.normalize();
					paramValueDisplayName = ((org.w3c.dom.Text) valuenode.getFirstChild()).getData();
					paramValueIdentifier = valuenode.getAttribute("identifier"); //$NON-NLS-1$
					mitiParam.addValue(paramValueDisplayName, paramValueIdentifier);
					possibleOptions.add(paramValueDisplayName);
					if (paramValueIdentifier.equals(defValue)) {
						setDefaultValue(paramValueDisplayName);
					}
				}
			}

		} else {
			if (node.getAttribute("type").equals("BOOLEAN")) { //$NON-NLS-1$ //$NON-NLS-2$
				node.getElementsByTagName("PossibleValue"); //$NON-NLS-1$
				mitiParam.addValue("True", "True"); //$NON-NLS-1$ //$NON-NLS-2$
				mitiParam.addValue("False", "False"); //$NON-NLS-1$ //$NON-NLS-2$
				possibleOptions.add(("True")); //$NON-NLS-1$
				setDefaultValue(defValue);
				possibleOptions.add(("False")); //$NON-NLS-1$
			} else {
				setDefaultValue(defValue);
			}
		}
		return possibleOptions;
	}

	/**
	 * Writes the editor's result into column 1 and into the row array, where getValue reads it
	 * next time. A non-negative index picks from the row's possible values, and a free-text
	 * parameter takes the combo's typed text. An index of -1, meaning text not among the combo
	 * items, also takes the typed text when the editor holds a value.
	 */
	public void modify(Object element, String property, Object value) {
		TableItem item = (TableItem) element;		
		List possibleOptions = (List) optionValues.get(item.getText(0));
    	CellEditor editor=serverOptionsTableViewer.getCellEditors()[1];		
		if (property.equals(POSSIBLE_VALUES)) {
			if (((Integer) value).intValue() > -1) {
				if (possibleOptions.size() > 0) {
					Integer int2 = (Integer) value;
					String choice = (String) possibleOptions.get(int2.intValue());
                    item.setText(1, choice);                                                  					
				} else {
					String str = ((CCombo)valuesEditor.getControl()).getText();
					item.setText(1, str);				
				}
			} else {				
				if (editor.getValue() != null){
					String str = ((CCombo)valuesEditor.getControl()).getText();									
					item.setText(1, str);
				}	
			}				
			((Object[]) item.getData())[1] = item.getText(1);
		}
	}

	/**
	 * Label provider for the option rows: it supplies no images. Columns from 1 up show the row
	 * entry when it is a String, and column 0 always gets empty text from here.
	 */
	protected class TableLabelProvider extends LabelProvider implements ITableLabelProvider {
		public static final String copyright = "(c) Copyright Example Corporation 2000, 2004."; //$NON-NLS-1$

		protected Table table;

		public TableLabelProvider(Table table) {
			int columns = table.getColumnCount();
			this.table = table;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			Image g = null;
			return g;

		}

		public String getColumnText(Object element, int columnIndex) {
			if (columnIndex > 0) {
				Object[] item = (Object[]) element;
				Object o = item[columnIndex];
				if (o instanceof String)
					return (String) o;
				if (o instanceof Integer) {
					int i = ((Integer) o).intValue();
					String[] states;
					if (columnIndex == 1)
						states = (String[]) null;
					else
						states = null;
					if (i < states.length)
						return states[i];
				}
			}
			return ""; //$NON-NLS-1$
		}

	}

}
