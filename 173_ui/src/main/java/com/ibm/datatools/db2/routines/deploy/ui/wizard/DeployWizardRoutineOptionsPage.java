package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.CompositeLayout;
import com.ibm.datatools.common.ui.diagnoser.handler.WizardPageDiagnosisHandler;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisHandler;
import com.ibm.datatools.common.ui.dialogs.DialogTextField;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.core.dependency.DependencyImpactAnalyst;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DB2DeployAdapterFactoryLabelProvider;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DB2DeployItemProvider;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.ui.commonwidgets.BrowseJarNamesDialog;
import com.ibm.datatools.routines.core.ui.commonwidgets.JavaPathComposite;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseUtil;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.impl.DB2ProcedureImpl;
import com.ibm.debug.spd.internal.core.SPDUtils;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPlugin;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DB2DeployElementsContentProvider;
import com.ibm.datatools.routines.core.ui.commonwidgets.DialogDCBrowserCollectionId;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import com.ibm.icu.text.MessageFormat;
import java.io.File;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import com.ibm.datatools.common.util.RoutineUtilities;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.routines.dbservices.util.DbUtil;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Source;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.widgets.Control;
import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.GetJreVerActionEvent;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.common.id.JarID;
import com.ibm.datatools.common.id.SchemaID;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.routines.dbservices.util.ConService;
import java.sql.Connection;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.TabItem;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Schema;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.QualifiedName;

/**
 * Options wizard page for deploying DB2 routines: builds the tree of routines to deploy
 * and handles the selections on the tree and on the browse and apply buttons.
 */
public class DeployWizardRoutineOptionsPage extends WizardPage implements
		FocusListener, SelectionListener, ModifyListener, IActionListener {
	/**
	 * Help context id that createControl attaches to the main composite when the constructor
	 * taking a context id was not used.
	 */
	private static final String DEFAULT_CONTEXT_ID = "com.ibm.datatools.db2.routines.deploy.ui.infopop.deploy_wiz_routine_options";
	private String alternativeContextId = null; // help context id used instead
												// of the default one
	public static final String PROJECT_DECORATION = " [{0}]";
	protected CheckboxTreeViewer treeViewer; // tree viewer check box list
	/**
	 * Diagnosis context id of the tree, returned by diagHandler in createControl;
	 * determinePageCompletion posts its missing-source and missing-jar-name messages against it.
	 */
	protected int treeContext; // tree viewer context

	protected ItemProvider root = null;

	/**
	 * Owning wizard, assigned only in createControl. Constructors run createDefaultOptions before
	 * that, which is why that method tests dw for null; getNextPage, getOriginalProcedure,
	 * createDependencies and determinePageCompletion dereference it without a test.
	 */
	protected DeployWizard dw;
	protected TreeItem tSQL; // top-level tree item for SQL stored procedures
	protected TreeItem tJava; // top-level tree item for routines other than SQL
								// stored procedures
	protected String language; // the language of the selected routine
	/**
	 * Product string of the target database definition, compared case-insensitively with literals
	 * such as "DB2 UDB", "DB2 UDB iSeries" and "DB2 UDB zSeries". It starts empty, so the first
	 * setConInfo with a real product always differs and triggers createDefaultOptions.
	 */
	protected String platform = "";

	protected SashForm compMain; // main composite
	protected Composite compOptions; // composite holding the options

	/**
	 * Tab composites built only by createZSeriesOptions; updateOptionsPanel calls layout on them
	 * only for zSeries layouts that use tabs.
	 */
	protected Composite compRoutineOpts;
	protected Composite compBuildOpts;
	protected Composite compJavaPath;
	protected Composite compSourceLocation;

	protected Composite compJarID;

	protected boolean isFolder; // true if the user has selected a folder (SQL
								// stored procedures or UDFs)
	protected boolean isSP; // true if the user has selected a stored procedure,
							// false if UDF
	protected boolean isSQLJ; // true if the user has selected a SQLJ
								// procedure/UDF
	protected boolean isNativeSQL; // true if the user has selected a native SQL
									// procedure
	protected boolean isDebugableUDF;
	protected boolean isNonInlineUDF; // true if the user has selected a
										// non-inline UDF
	protected boolean isUDF; // false if procedure
	/**
	 * Id of the layout currently built inside compOptions; updateOptionsPanel rebuilds only when
	 * the id it needs differs. It is 0 after init and set to -1 by setVisible after disposing the
	 * panel, so the next updateOptionsPanel call rebuilds whatever the kind.
	 */
	private int currentOpts; // current visible composite

	protected Label lblBuildUtility; // label for the build utility
	protected Label lblBuildOwner;
	protected Label lblBindOpts;
	protected Label lblCompOpts; // label for routine compilation options
	protected Label jdkHomeLabel; // label for the path to the JDK
	protected Label jdkVersionLabel;
	protected Label jreVersionLabel;

	protected Label lblPreCompOpts; // label for pre compilation options
	protected Label lSqljLocation;
	protected Label lSqljClass;
	protected Label lJarName;
	protected Label lSourceLocationHdr;
	protected Label lblSourceLocation;
	protected Label lblPackageSchema;
	protected Label lblDB2Package;
	protected Label lblRuntime;
	protected Label lblCompileOpts;
	protected Label onlineCheck;
	protected Label lblPreLinkOpts;
	protected Label lblLinkOpts;
	protected Label lblRootPkg;
	protected Label lblWLMEnvironment;

	protected Label lblASU;

	/**
	 * JDK home field validated as an existing path; its edits drive populateVersionFields through
	 * modifyText.
	 */
	protected SmartText jdkHomeText; // text box for the path to the JDK
	protected Text txtCompOpts; // routine compilation options
	protected Text jdkVersionText;
	protected Text jreVersionText;

	protected Text txtPreCompOpts; // procedures pre compilation options
	protected Text txtSqljLocation;
	protected Text txtSqljClass;
	protected Text txtCollID;
	protected Text txtWLM;

	protected Text txtBuildOwner;
	protected Text txtBindOpts;

	protected SmartText txtDB2Package;

	protected SmartText txtRootPkg;

	protected SmartText txtJarName;
	protected SmartText txtPackageSchema;

	protected SmartText txtASU;
	/**
	 * Diagnosis context ids of the SmartText fields. When a field is recreated with the panel, the
	 * create method passes the stored id to replaceDiagnosis so the handler keeps one context per
	 * field instead of registering another.
	 */
	protected int txtJarNameContext;
	protected int txtPackageSchemaContext;
	protected int jdkHomeTextContext;
	protected int txtRootPkgContext;
	protected int txtDB2PackageContext;
	protected int txtASUContext;
	protected Text txtSourceLocation;

	protected Button btnBrowseJdkHome; // browse for the JDK
	protected Button btnApplyToAll; // apply all options to all routines in
									// project
	protected Button btnApplyDefaults;
	protected Button btnApplyGlobals;

	protected Button btnEnableDebug;

	protected Button btnBrowseSqlj;
	protected Button btnBrowseJarName;
	protected Button btnDSNTJSPP;
	protected Button btnBrowseCollID;
	protected Button btnResident;

	protected Button btnDB2;
	protected Button btnUser;
	protected Button btnDefiner;

	protected Button btnVerbose;
	protected Button btnBrowseSource;

	protected DialogTextField dtfRuntime1;
	protected DialogTextField dtfPreCompOpts; // pre compilation options
	protected DialogTextField dtfCompileOpts;
	protected DialogTextField dtfPreLinkOpts;
	protected DialogTextField dtfLinkOpts;

	protected DialogTextField dtfBindOpts;

	protected Combo cBuildName;

	protected Combo onlineCheckDD;

	protected Label lblUseDSNTJSPP;

	protected TabFolder tab390;

	/**
	 * Jar name browser, created on the first Browse click and reused afterwards.
	 */
	protected BrowseJarNamesDialog dlgBrowseJarNames;

	/**
	 * Routine whose options the panel shows; null while a folder node is selected.
	 * updatePreviouslySelectedRoutine writes the panel back into this routine before the selection
	 * moves, so it must still point at the old routine at that moment.
	 */
	private DB2Routine selectedRoutine;

	/**
	 * Set only for routines that are neither DB2 procedures nor DB2 UDFs, by
	 * updateLocalVariablesBySelectionforOtherRoutine.
	 */
	private Routine routine;

	// default options for SQL stored procedures
	private Hashtable hDefaultOptionsSQLSP;
	// default options for native SQL stored procedures
	private Hashtable hDefaultOptionsSQLSPNative;

	// default options for Java stored procedures
	private Hashtable hDefaultOptionsJavaSP;

	// default options for PL/SQL stored procedures
	private Hashtable hDefaultOptionsPLSQLSP;

	// sqlj translator class name
	private String sqljTranslatorClassname;
	// sqlj translator class classpath
	private String sqljTranslatorPath;

	/**
	 * True when at least one Java procedure in the selected list is SQLJ; recomputed by
	 * updateLists. It decides whether the SQLJ location, bind, package schema and root package
	 * widgets are created, and folder nodes use it in place of a per-routine SQLJ test.
	 */
	public boolean hasSQLJ;

	/**
	 * Target connection; initBuildOpts replaces it with fresh connection info after
	 * re-establishing the profile's connection.
	 */
	private ConnectionInfo conInfo;

	private IConnectionProfile profile;

	/**
	 * Shared version object for the target connection, set in setConInfo; it stays null until a
	 * non-null ConnectionInfo arrives, and most option methods call it without a null test.
	 */
	protected DB2Version db2Version;

	/**
	 * When non-empty, determinePageCompletion names these routines in an invalid jar name message
	 * and reports the page incomplete, on the isIBMCloudscape() path.
	 */
	private ArrayList invalidJarIDRoutines = new ArrayList();

	/**
	 * Multiple-jar path panel, created by initJavaPath only when Utility.isMJSSupported(profile)
	 * is true; every use repeats that test.
	 */
	private JavaPathComposite javaPathComposite;

	/**
	 * Any entry here makes determinePageCompletion return false at its final check.
	 */
	private ArrayList invalidPackageSchemaRoutines = new ArrayList();

	/**
	 * Diagnosis handler bound to this page; holds the per-field contexts and decides, through
	 * isPageValid, whether further messages are posted.
	 */
	protected DiagnosisHandler diagHandler;

	/**
	 * Routines from the selected list, split by kind in updateLists. updateProvider makes a folder
	 * only for a non-empty list, and Apply to All walks the list that matches the current flags
	 * and language.
	 */
	protected ArrayList lSQLSPNative, lSQLSP, lJavaSP, lUDF, lOtherRoutine,
			lPLSQLSP, lPLSQLPackage, lNonInlineUDF, lSPLSP;

	protected List selectedRoutines;

	/**
	 * System widget background colour, read in createControl and given to txtBindOpts so that
	 * field looks like a label; initBuildOpts therefore depends on createControl having run.
	 */
	private Color backgroundColor;

	/**
	 * Last JRE level reported by the background lookup; populateVersionFields copies it into an
	 * empty JRE field instead of starting another lookup.
	 */
	private String jre = null;

	/**
	 * Set before the first lookup started by populateVersionFields, which then never starts
	 * another; focusLost can still start lookups for a changed WLM environment.
	 */
	private boolean jreCalled = false;

	/**
	 * Background JRE level lookup, created lazily with this page as listener and reused by
	 * focusLost with a new WLM name.
	 */
	protected DatabaseUtil jreVersionUtil;

	// the previous WLM selection
	protected String previousWLM;

	/**
	 * Last text typed into the JDK home field, valid or not. getInitialJavaHome returns it first,
	 * so a panel rebuilt for another routine keeps the user's choice.
	 */
	protected String jdkHomeValue;

	/**
	 * Layout ids stored in currentOpts. updateOptionsPanel compares against the same numbers
	 * written as literals, and several platforms share id 1.
	 */
	static final int SQL_LUW_OPTS = 1;
	static final int JAVA_LUW_OPTS = 2;
	static final int SQL_ZSERIES_OPTS = 3;
	static final int JAVA_ZSERIES_OPTS = 4;
	static final int SQL_AS400_OPTS = 5;
	static final int JAVA_AS400_OPTS = 6;
	static final int JAVA_CLOUDSCAPE_OPTS = 7;
	static final int SQL_ZSERIES_OPTS_NATIVE = 8;
	static final int SQL_IDS_OPTS = 9;

	/**
	 * Dependency type value that createDependencies shows as a grayed, unchecked child item.
	 */
	private static final String UNRESOLVED = "unresolved";

	/**
	 * Set after updateTree has walked the dependencies. setVisible calls updateProvider, which
	 * resets it through setProvider, before testing it, so the tree is rebuilt and re-walked on
	 * each show.
	 */
	protected boolean traverseDone = false;
	/**
	 * Set by createDependencies when it adds at least one dependent procedure to the tree.
	 */
	protected boolean dependenciesFound = false;

	/**
	 * Label provider installed by setProvider; updateTree and createDependencies use it for icons
	 * and texts, so they need setProvider to have run first.
	 */
	protected DB2DeployAdapterFactoryLabelProvider labelProvider;

	/**
	 * Build utility names loaded from the server in initBuildOpts and fed into cBuildName.
	 */
	private Vector buildnms = null;

	private IPreferenceStore prefStore = RoutinePreferences.getPreferenceStore();

	/**
	 * Set by updateLists when the target is zSeries and more than one routine is selected;
	 * rememberUserOptions then persists nothing.
	 */
	private boolean hasMoreThanOneZSP = false;

	/**
	 * Set by modifyText only for typed edits of the WLM and ASU fields while a routine (not a
	 * folder) is shown; rememberUserOptions reads them.
	 */
	private boolean wlmChangedByInput = false;
	private boolean asuChangedByInput = false;

	/**
	 * Raised by safeSetText just before it sets txtASU or txtWLM; the next modifyText for that
	 * field clears the flag instead of marking the edit as user input.
	 */
	private boolean asuInitSet = false;
	private boolean wlmInitSet = false;

	/**
	 * Decides in updateLists whether remembered WLM and ASU values are loaded into each routine;
	 * it defaults to true.
	 */
	private boolean fromProjectExplorer = true;

	/**
	 * Runs init, which sets the connection, platform, version and default tables before the
	 * routines are split, because updateLists reads all of those.
	 */
	public DeployWizardRoutineOptionsPage(String pageName,
			List selectedRoutines, ConnectionInfo conInfo) {
		super(pageName);
		init(selectedRoutines, conInfo);

	}

	/**
	 * Same as the three-argument constructor, then stores the help context id that createControl
	 * uses instead of the default.
	 */
	public DeployWizardRoutineOptionsPage(String pageName,
			List selectedRoutines, ConnectionInfo conInfo, String contextId) {
		this(pageName, selectedRoutines, conInfo);
		alternativeContextId = contextId;
	}

	public DeployWizardRoutineOptionsPage(String pageName,
			ArrayList copiedSelectedRoutines, ConnectionInfo conInfo,
			boolean fromProjectExplorer) {
		super(pageName);
		// Assigned before init so that updateLists, reached through init, already sees the
		// caller's value when deciding whether to load remembered options.
		this.fromProjectExplorer = fromProjectExplorer;
		init(copiedSelectedRoutines, conInfo);
	}

	/**
	 * Sets the page title and description for triggers or routines, creates the per-kind lists and
	 * default tables, then connects and splits the selection.
	 */
	private void init(List selectedRoutines, ConnectionInfo conInfo) {
		if (SPDUtils.isDeployTrigger(selectedRoutines)) {
			setTitle(DeployUIPluginMessages.DEPLOY_TRIGGEROPT_PAGE_TITLE);
			setDescription(DeployUIPluginMessages.DEPLOY_TRIGGEROPT_PAGE_DESC);
		} else {
			setTitle(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_TITLE);
			setDescription(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_DESC);
		}
		// No layout is built yet, so the first updateOptionsPanel call always creates one.
		currentOpts = 0;
		lSQLSP = new ArrayList();
		lSQLSPNative = new ArrayList();
		lPLSQLSP = new ArrayList();
		lJavaSP = new ArrayList();
		lUDF = new ArrayList();
		lPLSQLPackage = new ArrayList();
		lOtherRoutine = new ArrayList();
		lNonInlineUDF = new ArrayList();
		lSPLSP = new ArrayList();
		// Default tables keyed by ADVOPTS_* strings; createDefaultOptions fills them and the save
		// and fill methods read and write the same keys.
		hDefaultOptionsSQLSP = new Hashtable(50);
		hDefaultOptionsSQLSPNative = new Hashtable(50);
		hDefaultOptionsJavaSP = new Hashtable(50);
		hDefaultOptionsPLSQLSP = new Hashtable(50);
		// The diagnosis handler must exist before any create method registers a field with it.
		diagHandler = new WizardPageDiagnosisHandler(this);
		// setConInfo must run before setSelectedRoutines: updateLists reads db2Version, conInfo
		// and platform, which setConInfo assigns.
		setConInfo(conInfo);
		setSelectedRoutines(selectedRoutines);

	}

	/**
	 * Creates the UI controls
	 */
	public void createControl(Composite parent) {
		// First assignment of dw; the page methods that dereference it need createControl to have
		// run.
		dw = (DeployWizard) getWizard();

		// SashForm with tree viewer (left) and routine options (right)
		compMain = new SashForm(parent, SWT.HORIZONTAL);
		CompositeLayout.setResizable(compMain, 3);

		// tree viewer
		treeViewer = new CheckboxTreeViewer(compMain, SWT.BORDER);
		Tree tree = treeViewer.getTree();
		CompositeLayout.setMaxSize(tree, 50, 0);
		tree.addSelectionListener(this);
		// The returned id is kept so page-level messages about missing sources or jar names appear
		// against the tree.
		treeContext = diagHandler.handleDiagnosis(treeViewer.getTree());

		tSQL = new TreeItem(tree, SWT.NONE);
		tJava = new TreeItem(tree, SWT.NONE);

		// routine options (changes depending on what the user selects in the
		// tree viewer)
		compOptions = new Composite(compMain, SWT.NONE);
		compOptions.setLayout(new CompositeLayout(3, 5));
		// Splits the sash so the tree gets about 30 percent of the width and the options panel 70.
		compMain.setWeights(new int[] { 30, 70 });

		// set infopop
		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(
						compMain,
						alternativeContextId == null ? DEFAULT_CONTEXT_ID
								: alternativeContextId);

		setControl(compMain);

		// Colour kept for txtBindOpts, which is created later inside the zSeries build tab.
		backgroundColor = getShell().getDisplay().getSystemColor(
		        SWT.COLOR_WIDGET_BACKGROUND);
	}

	/**
	 * Returns null while no wizard is attached, and also when dw.isLikeServer is set, so the
	 * wizard offers no further page; otherwise the wizard's DDL page follows.
	 */
	public IWizardPage getNextPage() {
		if (null == getWizard()) {
			return null;

		} else {

			if (dw.isLikeServer)
				return null;

			return dw.ddlPage;

		}
	}

	@Override
	public void setVisible(boolean visible) {
		// If becoming visible, select the first item in the tree (the
		// appropriate folder indicating SQL or Java procedure) and set
		// displayed composite (route options based on the selection in the
		// tree).
		if (visible) {
			// Rebuilds the folder nodes from the current lists on each show; this also resets
			// traverseDone, so the dependency walk below runs again.
			updateProvider();
			if (!traverseDone) {
				// Checks all folders and routines and appends dependency children under each DB2
				// procedure.
				updateTree();
				traverseDone = true;
			}
			// If no items selected then select one.
			TreeItem[] items = treeViewer.getTree().getItems();
			// Selects the first routine of the first folder; updateProvider creates folders only
			// for non-empty lists and setProvider expands all, so a first folder has at least one
			// child item.
			if (null != items && items.length > 0)
				treeViewer.getTree().setSelection(new TreeItem[] {
						items[0].getItems()[0] });
			Iterator it = ((IStructuredSelection) treeViewer.getSelection())
					.iterator();
			if (it.hasNext()) {
				Object selectedObject = it.next();
				// Flags come first, then the panel is emptied and currentOpts set to -1 so
				// updateOptionsPanel rebuilds even if the previous layout had the same id.
				updateLocalVariablesBySelection(selectedObject);
				// dispose of current routine and build options
				disposeOptions();
				currentOpts = -1;
				// A folder node is passed as a null routine; updateOptionsPanel then works from
				// isFolder and hasSQLJ.
				if (selectedObject instanceof Routine) {
					updateOptionsPanel((Routine) selectedObject);
				} else {
					updateOptionsPanel(null);
				}
				updateOptionsPanelValues();
			}
		} else {
			// On hide, the shown values are saved into the selected routine or into the folder's
			// default table before the page goes away.
			updatePreviouslySelectedRoutine();
		}
		super.setVisible(visible);
	}

	/**
	 * Maps a tree copy back to the routine held in dw.getOriginalRoutines() by name, returning the
	 * argument when none matches. For native SQL procedures, checked only when a profile exists,
	 * the versions must also agree: "V1" against "V2" is skipped, two nulls or two equal strings
	 * match.
	 */
	private Procedure getOriginalProcedure(Procedure procedure) {
		boolean nativeSQL = profile != null
				&& Utility.isNativeSQLSP(procedure, profile);
		for (Iterator iterator = dw.getOriginalRoutines().iterator(); iterator
				.hasNext();) {
			Procedure originalProcedure = (Procedure) iterator.next();
			if (originalProcedure.getName().equals(procedure.getName())) {
				String originalVersion = ((DB2Procedure) originalProcedure)
						.getVersion();
				String version = ((DB2Procedure) procedure).getVersion();
				if (nativeSQL) {
					if (!(originalProcedure instanceof DB2Procedure)
							|| !(procedure instanceof DB2Procedure)) {
						continue;
					}
					// Skips the candidate when at least one version is set and they are not equal;
					// both null counts as a match.
					if ((originalVersion != null || version != null)
							&& (originalVersion == null || !originalVersion
									.equals(version))) {
						continue;
					}
				}
				return originalProcedure;
			}
		}
		return procedure;
	}

	/**
	 * Adds one child item per direct dependency of the procedure's original: unresolved targets as
	 * grayed, unchecked placeholders, resolved DB2 procedures as copies, recursing into each
	 * dependent that was not yet in the wizard's original routines list.
	 */
	private void createDependencies(TreeItem parent, DB2ProcedureImpl db2Routine) {
		Procedure originalProcedure = getOriginalProcedure(db2Routine);
		// The project of the original is used to keep dependents from other projects out when
		// launched from the project explorer.
		IProject originalProj = ProjectHelper.getProject(originalProcedure);
		if (originalProcedure != null) {
			DependencyImpactDescription[] results = DependencyImpactAnalyst
					.getInstance().getDirectDependencies(originalProcedure);

			// A procedure without direct dependencies adds nothing under its item.
			if (results == null || results.length == 0) {

				return;
			}

			for (int i = 0; i < results.length; i++) {
				// Unresolved targets are shown but kept grayed and unchecked, so they take no part
				// in deployment.
				if (UNRESOLVED.equals(results[i].getType())) {
					TreeItem treeItem = new TreeItem(parent, SWT.NONE);
					Procedure unResolved = (Procedure) results[i].getTarget();

					treeItem.setData(unResolved);
					treeItem.setText(unResolved.getName());
					treeItem.setImage(labelProvider.getImage(unResolved));

					treeItem.setChecked(false);// this unresolved routine will
												// never be selected.
					treeItem.setGrayed(true);// this unresolved routine will
												// never be selected.

				} else {
					// Only targets of type DB2ProcedureImpl are added; other resolved kinds are
					// left out of the tree.
					if (results[i].getTarget() instanceof DB2ProcedureImpl) {
						DB2ProcedureImpl dependent = (DB2ProcedureImpl) results[i]
								.getTarget();
						IProject proj = ProjectHelper.getProject(dependent);
						// if deploying from project explorer, we only need to
						// deploy the dependants from the same project
						if (!dw.fromProjectExplorer
								|| (proj != null
										&& originalProj != null && proj
										.getName().equalsIgnoreCase(
												originalProj.getName()))) {
							dependenciesFound = true;
							// add to original routines list
							boolean known = dw.getOriginalRoutines().contains(dependent);
							if (!known)
								dw.getOriginalRoutines().add(dependent);
							// The tree item holds a copy made by ModelUtil.getCopy; when the
							// dependent has a schema the copy gets a new schema object with the
							// same name.
							DB2Procedure copiedRtn = ModelUtil.getCopy(dependent);
							if (dependent.getSchema() != null) {
								Schema newSchema = ModelFactory.getInstance()
						                .createSchema(dependent.getSchema().getName());
								copiedRtn.setSchema(newSchema);
							}
							TreeItem treeItem = new TreeItem(parent, SWT.NONE);
							treeItem.setData(copiedRtn);
							treeItem.setText(labelProvider.getText(copiedRtn));
							treeItem
									.setImage(labelProvider.getImage(copiedRtn));
							// Dependencies are walked recursively from the original object, not
							// the copy; a routine already in the original routines list is not
							// walked again, so a cycle between procedures ends.
							if (!known)
								createDependencies(treeItem, dependent);
						}
					}
				}
			}

		}
	}

	public boolean isTraverseDone() {
		return traverseDone;
	}

	/**
	 * Derives the shared flags and selectedRoutine from a tree node: folders are told apart by
	 * comparing their label text with message strings, routines by model type. Flags that a branch
	 * does not assign keep their earlier values.
	 */
	protected void updateLocalVariablesBySelection(Object selectedObject) {
		if (selectedObject instanceof DB2DeployItemProvider) {

			DB2DeployItemProvider deploy = (DB2DeployItemProvider) selectedObject;
			String deployText = deploy.getText();
			// updateProvider uses this same label for the PL/SQL folder, so the language comes
			// from the first child; an empty folder or a non-Routine first child falls back to
			// SQL.
			if (deployText
					.equalsIgnoreCase(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_SQLSP)) {
				if (!deploy.getChildren().isEmpty()) {
					Object routine = deploy.getChildren().iterator().next();
					if (routine instanceof Routine)
						language = ((Routine) routine).getLanguage();
					else
						language = "SQL";
				}

				else
					language = "SQL";
				isSP = true;
				isSQLJ = false;
				isNativeSQL = false;
			} else if (deployText
					.equalsIgnoreCase(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_SQLSP_GEN_C)) {
				isSP = true;
				isSQLJ = false;
				language = "SQL";
				isNativeSQL = false;
			} else if (deployText
					.equalsIgnoreCase(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_SQLSP_NATIVE)) {
				isSP = true;
				isSQLJ = false;
				language = "SQL";
				isNativeSQL = true;
			} else if (deploy.getText().equalsIgnoreCase(
					DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_UDF)) {
				isSP = false;
				isSQLJ = false;
				language = "SQL";
				isNativeSQL = false;
				isUDF = true;
				isNonInlineUDF = false;
			} else if (deploy.getText().equalsIgnoreCase(
					DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_NONINLINEUDF)) {
				isSP = false;
				isSQLJ = false;
				language = "SQL";
				isNativeSQL = false;
				isUDF = true;
				isNonInlineUDF = true;

			} else if (deploy
					.getText()
					.equalsIgnoreCase(
							DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_JAVASP)) {
				isSP = true;
				isSQLJ = false;
				language = "Java";
				isNativeSQL = false;
			}
			// Every folder node clears selectedRoutine, so saves go to the default tables rather
			// than to a routine.
			isFolder = true;
			selectedRoutine = null;

		} else if (selectedObject instanceof DB2Procedure) {
			isFolder = false;
			isSP = true;
			isNativeSQL = false;
			DB2Procedure p = (DB2Procedure) selectedObject;

			// Language names are matched ignoring case and stored in one spelling; anything not
			// PL/SQL, Java or SPL counts as SQL.
			if (p.getLanguage().equalsIgnoreCase("PL/SQL")) {
				language = "PL/SQL";
			} else if (p.getLanguage().equalsIgnoreCase("Java")) {
				language = "Java";
			} else if (p.getLanguage().equalsIgnoreCase("SPL")) {
				language = "SPL";
			} else {
				language = "SQL";
				// Native detection only applies on DB390 targets from isAtLeast(9, -1, 5);
				// elsewhere isNativeSQL stays false as set above.
				if (db2Version.isDB390()
						&& db2Version.isAtLeast(9, -1, 5)) {
					if (Utility.isNativeSQLSP((DB2Procedure) selectedObject,
							conInfo))
						isNativeSQL = true;
					else
						isNativeSQL = false;
				}

			}

			// SQLJ is decided per routine by Utility.isSQLJ, unlike folders, which rely on
			// hasSQLJ.
			isSQLJ = Utility.isSQLJ(p);

			selectedRoutine = p;
		} else if (selectedObject instanceof DB2UserDefinedFunction) {
			isFolder = false;
			isSP = false;
			isSQLJ = false;
			isNativeSQL = false;
			isNonInlineUDF = false;

			isUDF = true;

			language = "SQL";
			selectedRoutine = (DB2UserDefinedFunction) selectedObject;
			// A UDF counts as non-inline only on DB390 from isAtLeast(10, -1, 5) and when
			// Utility.isNonInlineFunction reports it for the target profile.
			if (db2Version.isDB390()
					&& db2Version.isAtLeast(10, -1, 5)
					&& Utility.isNonInlineFunction(
							(DB2UserDefinedFunction) selectedObject,
							conInfo.getConnectionProfile()))
				isNonInlineUDF = true;
		} else if (selectedObject instanceof Routine) {

			// Any other routine kind is handled by an overridable method.
			updateLocalVariablesBySelectionforOtherRoutine(selectedObject);

		}
	}

	/**
	 * Treats the routine as a non-folder SQL non-procedure and keeps it in routine;
	 * selectedRoutine keeps its previous value.
	 */
	protected void updateLocalVariablesBySelectionforOtherRoutine(
			Object selectedObject) {
		isFolder = false;
		isSP = false;
		isSQLJ = false;
		isNativeSQL = false;
		language = "SQL";
		routine = (Routine) selectedObject;

	}

	/**
	 * Builds one folder provider per non-empty list and passes them to setProvider in a fixed
	 * order, which decides the first folder setVisible selects. zSeries from isAtLeast(9, -1, 5)
	 * shows native then generated SQL procedures, isIDS() shows only SPL procedures, other targets
	 * show PL/SQL then SQL procedures; Java, UDF, non-inline UDF and other folders follow on every
	 * target.
	 */
	public void updateProvider()
	{
		DB2DeployItemProvider itemSQLSP = null;
		DB2DeployItemProvider itemSQLSPNative = null;
		DB2DeployItemProvider itemsJavaSP = null;
		DB2DeployItemProvider itemsUDF = null;
		DB2DeployItemProvider itemsNonInlineUDF = null;
		DB2DeployItemProvider itemsOtherRoutine = null;
		DB2DeployItemProvider itemSPLSP = null;

		ArrayList folder = new ArrayList();

		if (db2Version.isDB390() && db2Version.isAtLeast(9,-1,5))
		{
			if (!lSQLSPNative.isEmpty()) {
				itemSQLSPNative = new DB2DeployItemProvider(
						DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_SQLSP_NATIVE,
						DeployUIPlugin.getDefault().getImage("folder_open"),
						treeViewer.getTree(), lSQLSPNative);

				folder.add(itemSQLSPNative);
			}

			if (!lSQLSP.isEmpty()) {
				itemSQLSP = new DB2DeployItemProvider(
						DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_SQLSP_GEN_C,
						DeployUIPlugin.getDefault().getImage("folder_open"),
						treeViewer.getTree(), lSQLSP);

				folder.add(itemSQLSP);
			}
		} else if (db2Version.isIDS()) {
			if (!lSPLSP.isEmpty()) {
				itemSPLSP = new DB2DeployItemProvider(
						DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_SPLSP,
						DeployUIPlugin.getDefault().getImage("folder_open"),
						treeViewer.getTree(), lSPLSP);

				folder.add(itemSPLSP);
			}
		} else {
			// PL/SQL procedures use the plain SQL procedure label, which is why
			// updateLocalVariablesBySelection reads the language from that folder's first child.
			if (!lPLSQLSP.isEmpty()) {
				itemSQLSP = new DB2DeployItemProvider(
						DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_SQLSP,
						DeployUIPlugin.getDefault().getImage("folder_open"),
						treeViewer.getTree(), lPLSQLSP);

				folder.add(itemSQLSP);
			}
			
			if (!lSQLSP.isEmpty()) {
				// Triggers get their own folder name
				String folderName = DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_SQLSP;
				// When the selection is for triggers the SQL folder takes the trigger folder label
				// instead.
				if (SPDUtils.isDeployTrigger(selectedRoutines)) {
					folderName = DeployUIPluginMessages.DEPLOY_TRIGGER_FOLDER_NAME;
				}
				itemSQLSP = new DB2DeployItemProvider(
						folderName,
						DeployUIPlugin.getDefault().getImage("folder_open"),
						treeViewer.getTree(), lSQLSP);
				folder.add(itemSQLSP);
			}
		}
		if (!lJavaSP.isEmpty()) {
			itemsJavaSP = new DB2DeployItemProvider(
					DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_JAVASP,
					DeployUIPlugin.getDefault().getImage("folder_open"),
					treeViewer.getTree(), lJavaSP);

			folder.add(itemsJavaSP);
		}

		if (!lUDF.isEmpty()) {
			itemsUDF = new DB2DeployItemProvider(
					DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_UDF,
					DeployUIPlugin.getDefault().getImage("folder_open"),
					treeViewer.getTree(), lUDF);

			folder.add(itemsUDF);
		}

		if (!lNonInlineUDF.isEmpty()) {
			itemsNonInlineUDF = new DB2DeployItemProvider(
					DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_NONINLINEUDF,
					DeployUIPlugin.getDefault().getImage("folder_open"),
					treeViewer.getTree(), lNonInlineUDF);

			folder.add(itemsNonInlineUDF);
		}

		// Title and image of this folder come from overridable hooks so subclasses can rename it.
		if (!lOtherRoutine.isEmpty()) {
			itemsOtherRoutine = new DB2DeployItemProvider(
					getOtherDeployFolderTitle(),
					getOtherDeployFolderImage(),
					treeViewer.getTree(), lOtherRoutine);

			folder.add(itemsOtherRoutine);
		}

		setProvider(folder);
	}
	
	/*
	 * Title of the folder holding the other routines.
	 */
    protected String getOtherDeployFolderTitle()
    {
    	// Default title of the folder for routines outside the DB2 procedure and UDF kinds.
    	return DeployUIPluginMessages.DEPLOY_TITLE;
    }
    /*
     * Image of the folder holding the other routines.
     */
    protected Image getOtherDeployFolderImage()
    {
      // Default image of that folder, the shared open-folder icon.
      return DeployUIPlugin.getDefault().getImage("folder_open");
    }  

	/**
	 * Wraps the folders in an unnamed parent provider, installs content and label providers, sets
	 * the input and expands all nodes so child TreeItems exist for updateTree and the first-item
	 * selection in setVisible.
	 */
	private void setProvider(ArrayList folder)
	{
		DB2DeployItemProvider parent = null;
		parent = new DB2DeployItemProvider("Parent", folder);

		treeViewer.setContentProvider(new DB2DeployElementsContentProvider());
		// The label provider is recreated on each call, bound to the wizard's source connection
		// info.
		labelProvider = new DB2DeployAdapterFactoryLabelProvider(dw.getSourceConnectionInfo()){
			@Override
			public String getText(Object element)
			{
				String name = super.getText(element);
				// Only procedures get a project suffix: "MYPROC" in project "Proj1" is shown as
				// "MYPROC [Proj1]"; without a project the name is unchanged.
				if (element instanceof Procedure)
				{
					IProject currentProject = DeployWizardRoutineOptionsPage.this.getCurrentProject(element);
					if (currentProject != null)
						name += MessageFormat.format(" [{0}]", new Object[]{currentProject.getName()});
				}
				return name;
			}
		};
		treeViewer.setLabelProvider(labelProvider);

		treeViewer.setInput(parent);

		// Expanding creates the child items that updateTree later walks.
		treeViewer.expandAll();
		
		// New items exist now, so the dependency walk must run again.
		traverseDone = false;
	}
	
	/**
	 * Procedures are first mapped to their original, since the tree holds copies; other routines
	 * use their own project; any other element gives null.
	 */
	protected IProject getCurrentProject(Object element)
	{
		IProject currentProject = null;
		if (element instanceof Procedure)
			currentProject = ProjectHelper.getProject(getOriginalProcedure((Procedure) element));
		else if (element instanceof Routine)
			currentProject = ProjectHelper.getProject((Routine)element);
		
		return currentProject;
	}

	/**
	 * One handler for the tree and every button; the branch is chosen by comparing the event
	 * source with the widget fields, so a field that was never created or was disposed simply
	 * never matches.
	 */
	public void widgetSelected(SelectionEvent e)
	{

		// Click BrowseJDK Home
		if (e.getSource().equals(btnBrowseJdkHome))
		{
			DirectoryDialog fileDialog = new DirectoryDialog(Display.getCurrent().getActiveShell(),SWT.OPEN);
			fileDialog.setText(DeployUIPluginMessages.DEPLOY_JAVAOPTIONS_FC_TITLE);
			fileDialog.setMessage(DeployUIPluginMessages.DEPLOY_JAVAOPTIONS_FC_DESC);
			String javaHome = jdkHomeText.getText();
			// The dialog starts at the current JDK home when the field is not blank.
			if (javaHome != null && javaHome.trim().length() > 0)
				fileDialog.setFilterPath(javaHome.trim());
			// Open JDK Home Folder Dialog
			String fname = fileDialog.open();
			// A cancelled dialog returns null and a blank path is ignored; otherwise the path is
			// trimmed, shown and the JDK and JRE levels re-read.
			if (fname != null && fname.trim().length() > 0) {
				safeSetText(jdkHomeText, fname.trim());
				populateVersionFields();
			}
		}
		// Click Tree or check or uncheck box items
		else if (e.getSource().equals(treeViewer.getTree()))
		{
			if (e.detail == 17) return;
			// A check toggle clears the checks at every depth under each unchecked top-level
			// folder; checking a folder does not check its children here.
			if (e.detail == SWT.CHECK)
			{
				// Uncheck the children of every unchecked top-level item
				TreeItem[] itms2chk = treeViewer.getTree().getItems();
				for (int ii = 0; ii < itms2chk.length; ii++)
				{
					if (!itms2chk[ii].getChecked())
						uncheckChildren(itms2chk[ii].getItems());
				}
			}

			Iterator it = ((IStructuredSelection) treeViewer.getSelection()).iterator();
			if (it.hasNext())
			{
				Object selectedObject = it.next();

				// Order matters: the flags still describe the old node, so its values are saved
				// first, then the flags switch to the new node and the panel is rebuilt and
				// filled.
				updatePreviouslySelectedRoutine();
				updateLocalVariablesBySelection(selectedObject);
				updateOptionsPanel(selectedRoutine);
				updateOptionsPanelValues();
			}

			// Recomputes completion, which also refreshes the diagnosis messages.
			setPageComplete(isPageComplete());
		}
		// Click Apply Globals Button
		else if (e.getSource().equals(btnApplyGlobals))
		{
			// update the global setting to the selected routines
			updateDefaultOptionsToExtendedOptions(this.selectedRoutine);

			updateOptionsPanelValues();
		}
		// Click Apply Defaults Button
		else if (e.getSource().equals(btnApplyDefaults))
		{
			// Reloads the default tables from preference defaults, replacing values saved there
			// from the panel, and shows them.
			createDefaultOptions();
			updateOptionsPanelValues();
		}
		// Click Apply to All Routines Button
		else if (e.getSource().equals(btnApplyToAll))
		{
			Iterator it = null;

			// First the panel is saved into the default table of the current kind: the native
			// table for native SQL or non-inline UDFs on DB390 from isAtLeast(9, -1, 5), otherwise
			// the table for the language.
			if (db2Version.isDB390() && db2Version.isAtLeast(9,-1,5) && (isNativeSQL || isNonInlineUDF))
				updateOptionsPanelValuesToHashTable(hDefaultOptionsSQLSPNative);
			else if(this.language.equalsIgnoreCase("SQL"))
				updateOptionsPanelValuesToHashTable(hDefaultOptionsSQLSP);
			else if(this.language.equalsIgnoreCase("PL/SQL"))
				updateOptionsPanelValuesToHashTable(hDefaultOptionsPLSQLSP);
			else if(this.language.equalsIgnoreCase("Java"))
				updateOptionsPanelValuesToHashTable(hDefaultOptionsJavaSP);

			// Then the list to update is chosen: native procedures, non-inline UDFs (tested from
			// isAtLeast(10, -1, 5)), or the list for the language.
			if( db2Version.isDB390() && db2Version.isAtLeast(9,-1,5) && isNativeSQL)
				it = lSQLSPNative.iterator();
			else if( db2Version.isDB390() && db2Version.isAtLeast(10,-1,5) && isNonInlineUDF)
				it = lNonInlineUDF.iterator();
			else if (this.language.equalsIgnoreCase("SQL"))
			{
				//if this is a UDF, apply the global settings to udf; SQL procedures get them otherwise
				if (!isSP && lUDF.size() > 0)
					it = lUDF.iterator();
				else
					it = lSQLSP.iterator();
			}
			else if (this.language.equalsIgnoreCase("Java"))
				it = lJavaSP.iterator();
			else if (this.language.equalsIgnoreCase("PL/SQL"))
				it = lPLSQLSP.iterator();
			else if (this.language.equalsIgnoreCase("SPL"))
				it = lSPLSP.iterator();

			// Each routine gets the defaults through updateDefaultOptionsToExtendedOptions, which
			// reads the flags of the current selection rather than of that routine.
			while (it != null && it.hasNext())
			{
				DB2Routine routine = (DB2Routine) it.next();
				updateDefaultOptionsToExtendedOptions(routine);
			}
		}

		// Click Browse SQLJ Button
		else if (e.getSource().equals(btnBrowseSqlj))
		{

			FileDialog sqljFileDialog = new FileDialog(getShell(), SWT.OPEN);

			String sqljLocation = txtSqljLocation.getText();
			// A previous path seeds both the file name and the starting folder of the dialog.
			if (sqljLocation != null && sqljLocation.length() > 0) {
				sqljFileDialog.setFileName(sqljLocation);
				sqljFileDialog.setFilterPath(sqljLocation);
			}

			String fname = sqljFileDialog.open();
			// The chosen file becomes sqljTranslatorPath at once, not only the field text.
			if (fname != null && !fname.trim().equals("")) {
				sqljTranslatorPath = fname;
				safeSetText(txtSqljLocation, sqljTranslatorPath);
			}
		}
		// Click Browse CollID Button
		else if (e.getSource().equals(btnBrowseCollID))
		{
			// The collection browser is seeded with the current collection id in a one-element
			// Vector; a cancelled dialog or a null result leaves the field unchanged.
			DialogDCBrowserCollectionId dCollID = new DialogDCBrowserCollectionId(getShell(), conInfo);
			Vector v = new Vector();
			v.addElement(txtCollID.getText());
			dCollID.display(v);

			dCollID.open();
			if (!dCollID.isCancelled() && dCollID.getResult() != null)
			{
				// Setting txtCollID fires modifyText, which rewrites txtBindOpts as
				// PACKAGE(collid).
				safeSetText(txtCollID, dCollID.getResult());
			}
		}
		// Click Browse JarName button
		else if (e.getSource().equals(btnBrowseJarName))
		{
			// The dialog is created once and reused for later clicks.
			if(this.dlgBrowseJarNames == null)
				this.dlgBrowseJarNames = new BrowseJarNamesDialog(getShell());

			this.dlgBrowseJarNames.display(this.txtJarName.getText(), this.conInfo);
			this.dlgBrowseJarNames.open();

			if (!this.dlgBrowseJarNames.isCancelled() && this.dlgBrowseJarNames.getResult() != null) {
				safeSetText(txtJarName, this.dlgBrowseJarNames.getResult());				
			}

			//////////////////////////////////////////////////////////////////
			// Force re-validation
			//////////////////////////////////////////////////////////////////

			determinePageCompletion();

			// Lets the wizard recompute which buttons are enabled from the new completion state.
			this.getWizard().getContainer().updateButtons();
		}
		// Click Use DSNTJSPP check box
		else if (e.getSource().equals(btnDSNTJSPP))
		{
			// Checked: WLM, compile and bind fields take the defaults under ADVOPTS_WLMENVJ,
			// ADVOPTS_COMPENVJ and ADVOPTS_BINDENVJ; unchecked, the variants whose keys end in U.
			if (btnDSNTJSPP.getSelection())
			{

				safeSetText(txtWLM,(String) hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJ"));
				String jcopts = (String)  hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJ");
				safeSetText(dtfCompileOpts,jcopts);
				// The debug checkbox follows whether the new compile options contain -g.
				safeToggleEnableDebugging(jcopts);
				safeSetText(dtfBindOpts,(String)  hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ"));
				// The build utility combo is filled only when empty: with schema "S" and name "B"
				// it selects "S.B", with an empty schema just "B".
				if (this.cBuildName.getText().equals(""))
				{
					if (  ((String) hDefaultOptionsJavaSP.get("ADVOPTS_BUILDSCHEMA")).equals(""))
					{
						selectOrAddItem((String)  hDefaultOptionsJavaSP.get("ADVOPTS_BUILDER"));
					}
					else
					{
						selectOrAddItem(
								((String) hDefaultOptionsJavaSP.get("ADVOPTS_BUILDSCHEMA")) + "." + ((String)  hDefaultOptionsJavaSP.get("ADVOPTS_BUILDER"))
						);
					}
				}
			}
			else
			{
				safeSetText(txtWLM,(String) hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJU"));
				String jcopts = (String)  hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJU");
				safeSetText(dtfCompileOpts,jcopts);
				safeToggleEnableDebugging(jcopts);
				safeSetText(dtfBindOpts,(String)  hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJU"));
			}

			// On DB390 from isAtLeast(9) the checkbox and its label are disabled; otherwise they
			// are enabled and the dependent fields follow the SQLJ state and the checkbox.
			if( db2Version.isDB390() && db2Version.isAtLeast(9)){
				lblUseDSNTJSPP.setEnabled(false);
				btnDSNTJSPP.setEnabled(false);
			}
			else
			{
				lblUseDSNTJSPP.setEnabled(true);
				btnDSNTJSPP.setEnabled(true);

				// A folder uses hasSQLJ, a routine its own SQLJ state.
				if (isFolder)
					enableUseDSNTJSSPFields(hasSQLJ, btnDSNTJSPP.getSelection());
				else
					enableUseDSNTJSSPFields(Utility.isSQLJ(this.selectedRoutine),
							btnDSNTJSPP.getSelection());
			}

		}
		else if (e.getSource().equals(btnBrowseSource))
		{
			Button button = (Button) e.widget;
			// Filters offered in the dialog: Java and SQLJ sources, SQL files, and all files.
			String[] extensions = {"*.java; *.sqlj","*.sql","*.*"};

			FileDialog fileDialog = new FileDialog(getShell(),SWT.NONE);
			fileDialog.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_SOURCE_DIALOG);
			fileDialog.setFilterPath(null);
			fileDialog.setFilterExtensions(extensions);
			// Open Dialog Folder
			String filename = fileDialog.open();
			// Only an existing regular file is taken, and only when the button carries no data;
			// setting txtSourceLocation fires modifyText, which stores the path in the routine's
			// source.
			if (filename != null && new File(filename.trim()).isFile() && (button.getData() == null) ) {
				safeSetText(txtSourceLocation,filename);
			}
		}
		// Click EnableDebug Button
		else if (e.getSource().equals(btnEnableDebug))
		{
			// For Java the -g flag of the compile options is rewritten to match the checkbox, on
			// the plain compile field when it exists and is live, otherwise on the build-tab
			// compile field.
			if (this.language.equalsIgnoreCase("Java")) {
				boolean debug = btnEnableDebug.getSelection();
				String copts = null;
				if( this.txtCompOpts != null && !this.txtCompOpts.isDisposed() )	// called from pre-deploy
					copts = this.txtCompOpts.getText();
				else														// called from deploy
					copts = this.dtfCompileOpts.getText();
				copts = Utility.updateFlag(copts, "-g", debug);
				if( this.txtCompOpts != null && !this.txtCompOpts.isDisposed() )	// called from pre-deploy
					safeSetText(this.txtCompOpts, copts);
				else
					safeSetText(this.dtfCompileOpts, copts);
			}
			else if ( this.platform.equalsIgnoreCase("DB2 UDB zSeries") &&
					this.language.equalsIgnoreCase("SQL"))
			{
				// Native case: the WLM field is enabled only while debugging, and turning
				// debugging on restores the WLM value last persisted for this profile when there
				// is one.
				if( db2Version.isAtLeast(9,-1,5) &&
						(isNativeSQL || isNonInlineUDF) )
				{
					enableV9NativeSQLFields(btnEnableDebug.getSelection());
					// When debugging is enabled, use the remembered WLM environment if there is one
					if (btnEnableDebug.getSelection()){
						String rememberedWlm = this.getPersistedValue("BLD_SQL_390_WLM_ENVIRONMENT_UPDATED");
						if (rememberedWlm != null && rememberedWlm.length() > 0){
							safeSetText(this.txtWLM, rememberedWlm);
						}
					}
				}
				else
				if( btnEnableDebug.getSelection() )
				{
					// Debug on: a folder takes the test runtime and compile defaults; a routine
					// keeps its own options if they are already for debug, else takes the test
					// defaults.
					if(isFolder) {
						safeSetText(dtfRuntime1,(String) hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIMETEST"));
						safeSetText(dtfCompileOpts,(String) hDefaultOptionsSQLSP.get("ADVOPTS_COMPILETEST"));

					}
					else{
						ZSeriesRoutineExtOptions options = null;
						// A routine without extended options keeps the fields as they are.
						if (!this.selectedRoutine.getExtendedOptions().isEmpty())
						{
							options = DeployWizard.castOptionsToZSeries(this.selectedRoutine,
									(DB2ExtendedOptions) this.selectedRoutine.getExtendedOptions().get(0));

							if(options.isForDebug())
							{
								safeSetText(dtfRuntime1,options.getRunTimeOpts());
								safeSetText(dtfCompileOpts,options.getCompileOpts());
							}
							else
							{
								safeSetText(dtfRuntime1,(String) hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIMETEST"));
								safeSetText(dtfCompileOpts,(String) hDefaultOptionsSQLSP.get("ADVOPTS_COMPILETEST"));

							}
						}
					}
				}
				else
				{
					// Debug off mirrors the case above: a routine keeps its options only if they
					// are not for debug, otherwise the non-test defaults are shown.
					if(isFolder) {
						safeSetText(dtfRuntime1,(String) hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIME"));
						safeSetText(dtfCompileOpts,(String) hDefaultOptionsSQLSP.get("ADVOPTS_COMPILE"));

					}
					else{
						ZSeriesRoutineExtOptions options = null;
						if (!this.selectedRoutine.getExtendedOptions().isEmpty())
						{
							options = DeployWizard.castOptionsToZSeries(this.selectedRoutine,
									(DB2ExtendedOptions) this.selectedRoutine.getExtendedOptions().get(0));

							if (!options.isForDebug())
							{
								safeSetText(dtfRuntime1, options.getRunTimeOpts());
								safeSetText(dtfCompileOpts, options.getCompileOpts());
							}
							else
							{
								safeSetText(dtfRuntime1, (String) hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIME"));
								safeSetText(dtfCompileOpts, (String) hDefaultOptionsSQLSP.get("ADVOPTS_COMPILE"));
							}
						}
					}
				}
			}

		}
	}

    /*
     * This method loops through all the items and items below that and changes their checked state to be unchecked
     */
    public void uncheckChildren(TreeItem[] itms2)
    {
        // Depth-first: each item is unchecked before its own children are visited.
        for (int ii = 0; ii < itms2.length; ii++)
        {
            itms2[ii].setChecked(false);
            if (itms2[ii].getItems().length > 0)
            {
                uncheckChildren(itms2[ii].getItems());
            }
        }
    }

    public void widgetDefaultSelected(SelectionEvent e)
    {
    }

    /**
     * Routes text changes by source. JDK home edits re-read the versions, version edits recheck
     * completion, compile options drive the debug checkbox, the collection id rewrites the bind
     * package, the source path updates the model, and WLM or ASU edits are marked as user input.
     */
    public void modifyText(ModifyEvent e)
    {
        Object esource = e.getSource();

        // Listen for changes to explicitly provided JDK Home
        if (jdkHomeText != null && !jdkHomeText.isDisposed() && (esource == jdkHomeText.getChild()))
        {
            // The typed value is remembered even when invalid; versions are re-read only for a
            // valid path.
            jdkHomeValue = jdkHomeText.getText();
            if (jdkHomeText.isValueValid())
                populateVersionFields();
        }
        else if (esource == jdkVersionText || esource == jreVersionText)
        {
            // Version text changes can change the JDK/JRE match warning, so completion is
            // recomputed.
            setPageComplete(isPageComplete());
        }
        else if (esource == txtCompOpts)
        {
            /*
             * Toggle the "Enable debugging" option according to the compile
             * options of the common routine options.
             */
            safeToggleEnableDebugging(safeGetText(txtCompOpts));
        }
        else if (dtfCompileOpts != null && !dtfCompileOpts.isDisposed() && (esource == dtfCompileOpts.getTextWidget()))
        {
            /*
             * Toggle the "Enable debugging" option according to the compile
             * options of the SP options.
             */
            safeToggleEnableDebugging(safeGetText(dtfCompileOpts));
        }
        else if (esource == txtCollID)
        {
            // Example: collection id "COLL1" makes the bind field read "PACKAGE(COLL1)".
            setPackage(txtCollID.getText());
        }
        else if (esource == txtSourceLocation)
        {
            /*
             * If file path is valid, store path in Source object. Also store
             * the package name in the Source object.
             */
            String filename = txtSourceLocation.getText();

            DB2Source source = null;

            // The routine's existing source object is used; a routine without one gets no path
            // stored.
            if (selectedRoutine.getSource() != null)
            {
                if (selectedRoutine.getSource() != null)
                {
                    source = (DB2Source) selectedRoutine.getSource();
                }
                else
                {
                    source = ModelFactory.getInstance().createSource(selectedRoutine);
                }
            }

            // For an existing file the path is stored, and the package name and, for procedures,
            // the class name are derived from it by RoutineUtilities; a procedure without Java
            // options gets new ones first.
            if (filename != null && filename.length() > 0 && new File(filename.trim()).isFile())
            {
                if (source != null)
                {
                    source.setFileName(filename);
                    source.setPackageName(RoutineUtilities.getPackagename(filename));

                    if (selectedRoutine instanceof DB2Procedure)
                    {
                        DB2Procedure procedure = (DB2Procedure) selectedRoutine;

                        if (procedure.getJavaOptions() == null)
                        {
                            procedure.setJavaOptions(DB2ModelFactory.eINSTANCE.createDB2JavaOptions());
                        }

                        procedure.getJavaOptions().setClassName(RoutineUtilities.getClassName(filename));
                    }
                }
            }
            else
            {
                if (source != null)
                {
                    // A blank or non-file path empties the stored filename, which
                    // determinePageCompletion then reports as missing source.
                    source.setFileName(""); //$NON-NLS-1$
                }
            }

            // Validate page completion
            determinePageCompletion();
            getWizard().getContainer().updateButtons();
        }
        else if (((Control) esource).getParent() == txtASU)
        {
            // Only edits while a routine is shown count; the first change after safeSetText just
            // clears asuInitSet, later ones set asuChangedByInput.
            if (!isFolder)
            {
                if (!asuInitSet)
                    asuChangedByInput = true;
                else
                    asuInitSet = false;
            }
        }

        else if (esource == txtWLM)
        {
            // Same rule for the WLM field, feeding rememberUserOptions.
            if (!isFolder)
            {
                if (!wlmInitSet)
                    wlmChangedByInput = true;
                else
                    wlmInitSet = false;
            }
        }
    }

    /*
     * This method is responsible for creating the default options to be used
     * for various languages. Here, options are retrieved from the preferences
     * store.
     */
    protected void createDefaultOptions()
    {

        hDefaultOptionsSQLSP.clear();

        // The native table is cleared only where it is used, on DB390 from isAtLeast(9, -1, 5).
        if (db2Version.isDB390() && db2Version.isAtLeast(9, -1, 5))
        {
            hDefaultOptionsSQLSPNative.clear();
        }

        hDefaultOptionsJavaSP.clear();

        // Outer test: every product except "DB2 UDB" and "DB2 UDB iSeries"; only "DB2 UDB zSeries"
        // fills anything inside it.
        if (!platform.equalsIgnoreCase("DB2 UDB") && !platform.equalsIgnoreCase("DB2 UDB iSeries")) //$NON-NLS-1$ //$NON-NLS-2$
        {
        if (platform.equalsIgnoreCase("DB2 UDB zSeries")) { //$NON-NLS-1$
            // Native SQL defaults exist only from isAtLeast(9, -1, 5).
            if (db2Version.isAtLeast(9, -1, 5))
            {
                // DEFAULTS FOR NATIVE SQL
                hDefaultOptionsSQLSPNative.put("ADVOPTS_WLMENVJ", getDefaultString("BLD_SQL_390_WLM_ENVIRONMENT_NATIVE"));
                hDefaultOptionsSQLSPNative.put("ADVOPTS_BINDENVJ", getDefaultString("BLD_SQL_390_BIND_OPTIONS_NATIVE"));
                hDefaultOptionsSQLSPNative.put("ADVOPTS_BUILDOWNER", ""); //$NON-NLS-1$ //$NON-NLS-2$
                // The project's build owner replaces the empty default only when launched from the
                // project explorer, the server attributes are cached (isLikeServer) and the target
                // server is not a different one.
                if (dw!= null && dw.fromProjectExplorer && dw.isLikeServer && !dw.isDifferentTargetServer)
                {
                    if (RoutineProjectHelper.getBuildOwner(ProjectHelper.findProject(dw.originalProjectName)) != null){
                    hDefaultOptionsSQLSPNative.put("ADVOPTS_BUILDOWNER",
                            RoutineProjectHelper.getBuildOwner(ProjectHelper.findProject(dw.originalProjectName)));
                    }
                }

                hDefaultOptionsSQLSPNative.put("ADVOPTS_DEBUG", new Boolean(false)); //$NON-NLS-1$
                // Numeric and boolean defaults are stored as Integer and Boolean; the fill and
                // copy methods cast them back, so a missing key fails there.
                hDefaultOptionsSQLSPNative.put("ADVOPTS_ASUTIMELIMIT", new Integer(prefStore.getDefaultInt("BLD_SQL_390_ASU_TIME_LIMIT"))); //$NON-NLS-1$

            }

            hDefaultOptionsSQLSP.put("ADVOPTS_COLLECTIONID", getDefaultString("SP_SQL_TAG_COLLID")); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_WLMENVJ", getDefaultString("BLD_SQL_390_WLM_ENVIRONMENT")); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_ASUTIMELIMIT", new Integer(prefStore.getDefaultInt("BLD_SQL_390_ASU_TIME_LIMIT"))); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_RUNTIME", getDefaultString("BLD_SQL_390_RUNTIME_OPTIONS")); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_RUNTIMETEST", getDefaultString("BLD_SQL_390_RUNTIME_OPTIONS_DEBUG")); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_STAYRESIDENT", new Boolean(prefStore.getDefaultBoolean("BLD_SQL_390_STAY_RESIDENT"))); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_EXTERNALSECURITY", new Integer(prefStore.getDefaultInt("BLD_SQL_390_EXTERNAL_SECURITY"))); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_BUILDER", getDefaultString("BLD_SQL_390_BUILD_UTILITY_NAME")); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_BUILDSCHEMA", getDefaultString("BLD_SQL_390_BUILD_UTILITY_SCHEMA")); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_BUILDOWNER", ""); //$NON-NLS-1$ //$NON-NLS-2$
            
            // For external SQL the project build owner additionally needs isAtLeast(8, -1, 5).
            if (dw!=null && dw.fromProjectExplorer && dw.isLikeServer && !dw.isDifferentTargetServer && db2Version.isAtLeast(8, -1, 5))  
            {
                
                if (RoutineProjectHelper.getBuildOwner(ProjectHelper.findProject(dw.originalProjectName)) != null){
                hDefaultOptionsSQLSP.put("ADVOPTS_BUILDOWNER", RoutineProjectHelper.getBuildOwner(ProjectHelper
                    .findProject(dw.originalProjectName)));
                }
            }
            hDefaultOptionsSQLSP.put("ADVOPTS_PRECOMPILE", getDefaultString("BLD_SQL_390_PRECOMPILE_OPTIONS")); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_COMPILE", getDefaultString("BLD_SQL_390_COMPILE_OPTIONS")); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_COMPILETEST", getDefaultString("BLD_SQL_390_COMPILE_OPTIONS_DEBUG")); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_ADVOPTS_PRELINK", getDefaultString("BLD_SQL_390_PRELINK_OPTIONS")); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_LINK", getDefaultString("BLD_SQL_390_LINK_OPTIONS")); //$NON-NLS-1$

            // Utility.createBindParts returns two parts from the bind preference and the
            // collection id preference; the stored value is both joined by one space.
            String[] bindOptsSQL = Utility.createBindParts(getDefaultString("BLD_SQL_390_BIND_OPTIONS"), getDefaultString("SP_SQL_TAG_COLLID"));

            hDefaultOptionsSQLSP.put("ADVOPTS_BINDENVJ", bindOptsSQL[0] + " " + bindOptsSQL[1]); //$NON-NLS-1$
            // Under the same project explorer conditions a non-blank project package owner is
            // merged into the bind options by Utility.combinePackageOwner.
            if (dw!=null && dw.fromProjectExplorer && dw.isLikeServer && !dw.isDifferentTargetServer)
            {

                IProject project = ProjectHelper.findProject(dw.originalProjectName);
                
				if (RoutineProjectHelper.getPackageOwner(project) != null)
				{
					String packageOwner = RoutineProjectHelper.getPackageOwner(project);
					if (packageOwner != null && packageOwner.trim().length() > 0)
					{
						hDefaultOptionsSQLSP.put("ADVOPTS_BINDENVJ", Utility
								.combinePackageOwner((String) hDefaultOptionsSQLSP.get("ADVOPTS_BINDENVJ"), packageOwner));
					}
				}
			}
            hDefaultOptionsSQLSP.put("ADVOPTS_DEBUG", new Boolean(false)); //$NON-NLS-1$

            // defaults for DB2 UDB for z/OS Java
            hDefaultOptionsJavaSP.put("ADVOPTS_COLLECTIONID", getDefaultString("SP_JAVA_TAG_COLLID")); //$NON-NLS-1$

            // The DSNTJSPP default decides which of the paired WLM, compile and bind defaults a
            // folder shows first.
            hDefaultOptionsJavaSP.put("ADVOPTS_DSNTJSPP", new Boolean(prefStore.getDefaultBoolean("SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP"))); //$NON-NLS-1$

            hDefaultOptionsJavaSP.put("ADVOPTS_BUILDOWNER", ""); //$NON-NLS-1$ //$NON-NLS-2$

            hDefaultOptionsJavaSP.put("ADVOPTS_WLMENVJ", getDefaultString("BLD_JAVA_390_WLM_ENVIRONMENT")); //$NON-NLS-1$

            // Keys ending in U hold the values used when DSNTJSPP is not selected.
            hDefaultOptionsJavaSP.put("ADVOPTS_WLMENVJU", getDefaultString("BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT")); //$NON-NLS-1$

            hDefaultOptionsJavaSP.put("ADVOPTS_ASUTIMELIMIT", new Integer(prefStore.getDefaultInt("BLD_JAVA_390_ASU_TIME_LIMIT"))); //$NON-NLS-1$

            hDefaultOptionsJavaSP.put("ADVOPTS_STAYRESIDENT", new Boolean(prefStore.getDefaultBoolean("BLD_JAVA_390_STAY_RESIDENT"))); //$NON-NLS-1$

            hDefaultOptionsJavaSP.put("ADVOPTS_EXTERNALSECURITY", new Integer(prefStore.getDefaultInt("BLD_JAVA_390_EXTERNAL_SECURITY"))); //$NON-NLS-1$

            hDefaultOptionsJavaSP.put("ADVOPTS_BUILDER", getDefaultString("BLD_JAVA_390_BUILD_UTILITY_NAME")); //$NON-NLS-1$

            hDefaultOptionsJavaSP.put("ADVOPTS_BUILDSCHEMA", getDefaultString("BLD_JAVA_390_BUILD_UTILITY_SCHEMA")); //$NON-NLS-1$

            hDefaultOptionsJavaSP.put("ADVOPTS_COMPENVJ", getDefaultString("BLD_JAVA_390_COMPILE_OPTIONS")); //$NON-NLS-1$

            // This compile variant and the matching bind variant are read with getString, the
            // current preference value, whereas the other entries use getDefaultString.
            hDefaultOptionsJavaSP.put("ADVOPTS_COMPENVJU", prefStore.getString("BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS")); //$NON-NLS-1$

            String[] bindOptsJava = Utility.createBindParts(getDefaultString("BLD_JAVA_390_BIND_OPTIONS"), getDefaultString("SP_JAVA_TAG_COLLID"));

            hDefaultOptionsJavaSP.put("ADVOPTS_BINDENVJ", bindOptsJava[0] + " " + bindOptsJava[1]); //$NON-NLS-1$
            if (dw!=null  && dw.fromProjectExplorer && dw.isLikeServer && !dw.isDifferentTargetServer)
            {

                IProject project = ProjectHelper.findProject(dw.originalProjectName);
			if (RoutineProjectHelper.getPackageOwner(project) != null)
			{
				String packageOwner = RoutineProjectHelper.getPackageOwner(project);
				if (packageOwner != null && packageOwner.trim().length() > 0)
				{
					hDefaultOptionsJavaSP.put("ADVOPTS_BINDENVJ", Utility
							.combinePackageOwner((String) hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ"), packageOwner));
				}
			}
            }
            // The Java build owner is reset to empty and then set from the project only under the
            // project explorer conditions and from isAtLeast(8, -1, 5).
            hDefaultOptionsJavaSP.put("ADVOPTS_BUILDOWNER", ""); //$NON-NLS-1$ //$NON-NLS-2$
            if (dw!=null && dw.fromProjectExplorer && dw.isLikeServer && !dw.isDifferentTargetServer) {
              
            if(db2Version.isAtLeast(8, -1, 5) && (RoutineProjectHelper.getBuildOwner(ProjectHelper.findProject(dw.originalProjectName)) != null)) 
            {
                hDefaultOptionsJavaSP.put("ADVOPTS_BUILDOWNER", RoutineProjectHelper.getBuildOwner(ProjectHelper
                    .findProject(dw.originalProjectName)));
            }
        }
            hDefaultOptionsJavaSP.put("ADVOPTS_BINDENVJU", prefStore.getString("BLD_JAVA_notDSNTJSPP_BIND_OPTIONS")); //$NON-NLS-1$

            // Each call stores a fresh short name from DbUtil as the root package default.
            hDefaultOptionsJavaSP.put("ADVOPTS_ROOTPKG", DbUtil.getNewShortName()); //$NON-NLS-1$

            hDefaultOptionsJavaSP.put("ADVOPTS_VERBOSE", new Boolean(false)); //$NON-NLS-1$
            
        }
       				else if (db2Version != null && db2Version.isIBMCloudscape())
        {
            // Do nothing for IBMCloudscape
        }
        }
        else
        { // "DB2 UDB"
            // "DB2 UDB" and "DB2 UDB iSeries" keep only empty compile, precompile, bind and
            // collection entries with debug false.
            hDefaultOptionsSQLSP.put("ADVOPTS_COMPILE", ""); //$NON-NLS-1$ //$NON-NLS-2$
            hDefaultOptionsSQLSP.put("ADVOPTS_PRECOMPILE", ""); //$NON-NLS-1$
            hDefaultOptionsSQLSP.put("ADVOPTS_DEBUG", new Boolean(false)); //$NON-NLS-1$

            hDefaultOptionsJavaSP.put("ADVOPTS_COMPILE", ""); //$NON-NLS-1$
            hDefaultOptionsJavaSP.put("ADVOPTS_BINDENVJ", ""); //$NON-NLS-1$
            hDefaultOptionsJavaSP.put("ADVOPTS_COLLECTIONID", ""); //$NON-NLS-1$
            hDefaultOptionsJavaSP.put("ADVOPTS_DEBUG", new Boolean(false)); //$NON-NLS-1$
        }

        // Translator class and path are reset from the current preferences on every product.
        sqljTranslatorClassname = prefStore.getString("BUILD_GEN_SQLJ_CLASS"); //$NON-NLS-1$
        sqljTranslatorPath = prefStore.getString("BUILD_GEN_SQLJ_PATH"); //$NON-NLS-1$
    }

    /*
     * This method is responsible for updating the deploy options panel based on
     * current selections.
     */    
    public void updatePreviouslySelectedRoutine()
    {

        // If a routine is previously selected, update the deploy options with
        // the previous one
        if (selectedRoutine != null)
        {
            updateLocalVariablesBySelection(selectedRoutine);
            updateOptionsPanelValuesToExtendedOptions(selectedRoutine);
        }

        // If a folder is selected, we display the default options for the
        // current language.
        if (isFolder)
        {
            // If DB2 UDB for z/OS V9 and above
            if (db2Version.isDB390() && db2Version.isAtLeast(9, -1, 5) && (isNativeSQL || isNonInlineUDF))
            {
                updateOptionsPanelValuesToHashTable(hDefaultOptionsSQLSPNative);
            }
            else if (language.equalsIgnoreCase("SQL")) //$NON-NLS-1$
            {
                updateOptionsPanelValuesToHashTable(hDefaultOptionsSQLSP);
            }
            else if (language.equalsIgnoreCase("Java")) //$NON-NLS-1$
            {
                updateOptionsPanelValuesToHashTable(hDefaultOptionsJavaSP);
            }
            else if (language.equalsIgnoreCase("PL/SQL")) //$NON-NLS-1$
            {
                updateOptionsPanelValuesToHashTable(hDefaultOptionsPLSQLSP);
            }
        }
    }

	/**
	 * Copies the default advanced options into the first extended options of the routine,
	 * depending on the target platform, the target version and the routine language.
	 * Target platform and target version should be set before calling this method.
	 * 
	 * @param routine the target routine
	 */
	protected void updateDefaultOptionsToExtendedOptions(DB2Routine routine) {
		if(routine == null)
			return;
		DB2ExtendedOptions dbExtOpts = null;
		// A routine without extended options is left unchanged.
		if(  routine.getExtendedOptions().isEmpty()  ){
			return;
		}
		
		// Only the first extended options object is written.
		dbExtOpts = (DB2ExtendedOptions)routine.getExtendedOptions().get(0);		
		// "DB2 UDB" and "DB2 UDB iSeries" copy compile, precompile and debug for SQL and PL/SQL,
		// and compile options for Java.
		if (platform.equalsIgnoreCase("DB2 UDB")  || platform.equalsIgnoreCase("DB2 UDB iSeries")  ) { //$NON-NLS-1$ //$NON-NLS-2$
			if(language.equalsIgnoreCase("SQL")) {//$NON-NLS-1$
				dbExtOpts.setCompileOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_COMPILE")); //$NON-NLS-1$
				dbExtOpts.setPreCompileOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_PRECOMPILE")); //$NON-NLS-1$
				dbExtOpts.setForDebug(((Boolean)hDefaultOptionsSQLSP.get("ADVOPTS_DEBUG")).booleanValue()); //$NON-NLS-1$
			} else if( language.equalsIgnoreCase("PL/SQL")){ //$NON-NLS-1$
				dbExtOpts.setCompileOpts((String)hDefaultOptionsPLSQLSP.get("ADVOPTS_COMPILE")); //$NON-NLS-1$
				dbExtOpts.setPreCompileOpts((String)hDefaultOptionsPLSQLSP.get("ADVOPTS_PRECOMPILE")); //$NON-NLS-1$
				dbExtOpts.setForDebug(((Boolean)hDefaultOptionsPLSQLSP.get("ADVOPTS_DEBUG")).booleanValue()); //$NON-NLS-1$
			} else if( language.equalsIgnoreCase("Java")) { //$NON-NLS-1$
				dbExtOpts.setCompileOpts((String)hDefaultOptionsJavaSP.get("ADVOPTS_COMPILE")); //$NON-NLS-1$
				// debug follows the -g flag of the compile options
				if((db2Version.isUNO() && db2Version.isAtLeast(9)) 
						|| (db2Version.isDB400() && db2Version.isAtLeast(5, 4))){
					dbExtOpts.setForDebug(Utility.isFlagSet(dbExtOpts.getCompileOpts(), "-g")); //$NON-NLS-1$
				}
				// SQLJ routines on "DB2 UDB" also take the bind options, and the collection id
				// from isAtLeast(8, 2).
				if(Utility.isSQLJ(routine)) {
					if (platform.equalsIgnoreCase("DB2 UDB")){  //$NON-NLS-1$
						dbExtOpts.setBindOpts((String)hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ"));	 //$NON-NLS-1$				
						if(db2Version.isAtLeast(8, 2)) {
							dbExtOpts.setColid((String)hDefaultOptionsJavaSP.get("ADVOPTS_COLLECTIONID")); //$NON-NLS-1$
						}
					}
				}
			}		
		} else if (platform.equalsIgnoreCase("DB2 UDB zSeries")) { //$NON-NLS-1$
			ZSeriesRoutineExtOptions zOptions = DeployWizard.castOptionsToZSeries(routine, dbExtOpts);
			if (language.equalsIgnoreCase("SQL")) { //$NON-NLS-1$
				// Native SQL and non-inline UDFs take debug, WLM, ASU limit, build owner and bind
				// options from the native table.
				if(db2Version.isAtLeast(9, -1,5) && (isNativeSQL || isNonInlineUDF)) {
					boolean isDebug = ((Boolean)hDefaultOptionsSQLSPNative.get("ADVOPTS_DEBUG")).booleanValue(); //$NON-NLS-1$
			    	zOptions.setForDebug(isDebug);
			    	zOptions.setWlm((String)hDefaultOptionsSQLSPNative.get("ADVOPTS_WLMENVJ")); //$NON-NLS-1$
					int asuTimeLimit = 0; 
					asuTimeLimit = ((Integer)hDefaultOptionsSQLSPNative.get("ADVOPTS_ASUTIMELIMIT")).intValue(); //$NON-NLS-1$
					zOptions.setAsuTimeLimit(asuTimeLimit);
					zOptions.setBuildOwner((String)hDefaultOptionsSQLSPNative.get("ADVOPTS_BUILDOWNER")); //$NON-NLS-1$								
					zOptions.setBindOpts((String)hDefaultOptionsSQLSPNative.get("ADVOPTS_BINDENVJ"));	 //$NON-NLS-1$	
				} else if(!isUDF) {					
					boolean isDebug = ((Boolean)hDefaultOptionsSQLSP.get("ADVOPTS_DEBUG")).booleanValue(); //$NON-NLS-1$
			    	zOptions.setForDebug(isDebug);
					zOptions.setColid((String)hDefaultOptionsSQLSP.get("ADVOPTS_COLLECTIONID")); //$NON-NLS-1$
					zOptions.setWlm((String)hDefaultOptionsSQLSP.get("ADVOPTS_WLMENVJ")); //$NON-NLS-1$
					int asuTimeLimit = 0; 
					asuTimeLimit = ((Integer)hDefaultOptionsSQLSP.get("ADVOPTS_ASUTIMELIMIT")).intValue(); //$NON-NLS-1$
					zOptions.setAsuTimeLimit(asuTimeLimit);
					if (isDebug)
						zOptions.setRunTimeOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIMETEST")); //$NON-NLS-1$
					else 
						zOptions.setRunTimeOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIME")); //$NON-NLS-1$
					zOptions.setStayResident(((Boolean)hDefaultOptionsSQLSP.get("ADVOPTS_STAYRESIDENT")).booleanValue()); //$NON-NLS-1$
					zOptions.setBuildName(((String)hDefaultOptionsSQLSP.get("ADVOPTS_BUILDER"))); //$NON-NLS-1$
					zOptions.setBuildSchema(((String)hDefaultOptionsSQLSP.get("ADVOPTS_BUILDSCHEMA"))); //$NON-NLS-1$
					// Build owner is written only from isAtLeast(8, -1, 5).
					if (db2Version.isAtLeast(8, -1,5)) {
						String s = (String)hDefaultOptionsSQLSP.get("ADVOPTS_BUILDOWNER"); //$NON-NLS-1$
						zOptions.setBuildOwner((String)hDefaultOptionsSQLSP.get("ADVOPTS_BUILDOWNER")); //$NON-NLS-1$								
					}
					zOptions.setPreCompileOpts(((String)hDefaultOptionsSQLSP.get("ADVOPTS_PRECOMPILE")));							 //$NON-NLS-1$
					if (isDebug)
						zOptions.setCompileOpts(((String)hDefaultOptionsSQLSP.get("ADVOPTS_COMPILETEST"))); //$NON-NLS-1$
					else 
						zOptions.setCompileOpts(((String)hDefaultOptionsSQLSP.get("ADVOPTS_COMPILE")));							 //$NON-NLS-1$
					zOptions.setPrelinkOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_ADVOPTS_PRELINK")); //$NON-NLS-1$
					zOptions.setLinkOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_LINK")); //$NON-NLS-1$
					zOptions.setBindOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_BINDENVJ"));	 //$NON-NLS-1$				
				}
			} else if (language.equalsIgnoreCase("Java")) { //$NON-NLS-1$
				zOptions.setColid((String)hDefaultOptionsJavaSP.get("ADVOPTS_COLLECTIONID")); //$NON-NLS-1$
				if (db2Version.isAtLeast(8, -1,5)) {
					zOptions.setBuildOwner((String)hDefaultOptionsJavaSP.get("ADVOPTS_BUILDOWNER")); //$NON-NLS-1$												
				}
				// the DSNTJSPP button selects which set of defaults applies
				if (btnDSNTJSPP.getSelection())
			    	zOptions.setWlm((String)hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJ")); //$NON-NLS-1$
				else 
			    	zOptions.setWlm((String)hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJU")); //$NON-NLS-1$
				int asuTimeLimit = 0; 
				asuTimeLimit = ((Integer)hDefaultOptionsJavaSP.get("ADVOPTS_ASUTIMELIMIT")).intValue(); //$NON-NLS-1$
				zOptions.setAsuTimeLimit(asuTimeLimit);
				zOptions.setStayResident(((Boolean)hDefaultOptionsJavaSP.get("ADVOPTS_STAYRESIDENT")).booleanValue()); //$NON-NLS-1$
				zOptions.setExternalSecurity(((Integer)hDefaultOptionsJavaSP.get("ADVOPTS_EXTERNALSECURITY")).intValue()); //$NON-NLS-1$
				// From version 7 the build utility is set only with DSNTJSPP, else cleared; below
				// 7 it is always set.
				if (db2Version.getVersion() >= 7) { 
					if (btnDSNTJSPP.getSelection()) {
						zOptions.setBuildName(((String)hDefaultOptionsJavaSP.get("ADVOPTS_BUILDER"))); //$NON-NLS-1$
						zOptions.setBuildSchema(((String)hDefaultOptionsJavaSP.get("ADVOPTS_BUILDSCHEMA"))); //$NON-NLS-1$
					} else {
						zOptions.setBuildName(""); //$NON-NLS-1$
						zOptions.setBuildSchema(""); //$NON-NLS-1$
					}
				}
				else {
					zOptions.setBuildName(((String)hDefaultOptionsJavaSP.get("ADVOPTS_BUILDER"))); //$NON-NLS-1$
					zOptions.setBuildSchema(((String)hDefaultOptionsJavaSP.get("ADVOPTS_BUILDSCHEMA"))); //$NON-NLS-1$
				}
				if (db2Version.getVersion() >= 7) {
					if (btnDSNTJSPP.getSelection())
			    		zOptions.setCompileOpts(((String)hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJ"))); //$NON-NLS-1$
					else 
						zOptions.setCompileOpts(((String)hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJU"))); //$NON-NLS-1$
				} else 
					zOptions.setCompileOpts(((String)hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJ"))); //$NON-NLS-1$
				// From isAtLeast(9, -1, 5) the debug flag follows -g in the compile options just
				// written.
				if(db2Version.isAtLeast(9, -1, 5)) {
					zOptions.setForDebug(Utility.isFlagSet(zOptions.getCompileOpts(), "-g")); //$NON-NLS-1$
				}
				if (db2Version.getVersion() >= 7) { 
					if (btnDSNTJSPP.getSelection())
			    		zOptions.setBindOpts(((String)hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ"))); //$NON-NLS-1$
					else 
						zOptions.setBindOpts(((String)hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJU"))); //$NON-NLS-1$
				} else 
					zOptions.setBindOpts(((String)hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ"))); //$NON-NLS-1$							 
				zOptions.setVerbose(((Boolean)hDefaultOptionsJavaSP.get("ADVOPTS_VERBOSE")).booleanValue()); //$NON-NLS-1$
			}
		} else {	
			if(db2Version != null && db2Version.isIBMCloudscape()){
				if(language.equalsIgnoreCase("Java")) { //$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * Update the options in the Extended Options of the source objects.
	 */
	protected void updateOptionsPanelValuesToExtendedOptions(DB2Routine routine) {
		DB2ExtendedOptions options = null;
		String oldCompileOpts;
		if (routine == null) {
			return;
		}
		if (!routine.getExtendedOptions().isEmpty()) {
			options = (DB2ExtendedOptions) routine.getExtendedOptions().get(0);
			// On the first of the three other product strings tested here, compile options and a
			// non-empty precompile are copied too; all three copy the debug checkbox.
			if (platform.equalsIgnoreCase("Oracle")) {
				if (txtCompOpts != null && !txtCompOpts.isDisposed()) {
					options.setCompileOpts(txtCompOpts.getText());
				}
				if (isSP) {
					if ((txtPreCompOpts != null) && (!txtPreCompOpts.isDisposed())) {
						if (txtPreCompOpts.getText().length() > 0) {
							options.setPreCompileOpts(txtPreCompOpts.getText());
						}
					}
				}
				options.setForDebug(btnEnableDebug.getSelection());
			} else if (platform.equalsIgnoreCase("Informix")) {
				// informix
				options.setForDebug(btnEnableDebug.getSelection());
			} else if (platform.equalsIgnoreCase("Sybase")) {
				// sybase
				options.setForDebug(btnEnableDebug.getSelection());
			} else if (platform.equalsIgnoreCase("DB2 UDB") || platform.equalsIgnoreCase("DB2 UDB iSeries")) {
				// SQL and PL/SQL copy compile options when that field exists.
				if (language.equalsIgnoreCase("SQL") || language.equalsIgnoreCase("PL/SQL")) {
					if (txtCompOpts != null && !txtCompOpts.isDisposed()) {
						options.setCompileOpts(txtCompOpts.getText());
					}
					// Procedures also copy precompile options; debug is copied on "DB2 UDB", or on
					// "DB2 UDB iSeries" from isAtLeast(5, 4), since && binds tighter than ||.
					if (isSP && !txtPreCompOpts.isDisposed()) {
						options.setPreCompileOpts(txtPreCompOpts.getText());
						if (platform.equalsIgnoreCase("DB2 UDB") || platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5, 4)) {
							options.setForDebug(btnEnableDebug.getSelection());
						}
					} else if (isUDF) {
						// UDFs copy debug on "DB2 UDB" from isAtLeast(9, 7) or on "DB2 UDB
						// iSeries" from isAtLeast(5, 4).
						if (platform.equalsIgnoreCase("DB2 UDB") && db2Version.isAtLeast(9, 7) || platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5, 4)) {
							options.setForDebug(btnEnableDebug.getSelection());
						}
					}
				
				} else if (language.equalsIgnoreCase("Java")) {
					// The old compile options are kept to detect a change after the new text is
					// written.
					oldCompileOpts = options.getCompileOpts();
					//transfer the compile options
					options.setCompileOpts(txtCompOpts.getText());
					//set debug mode based on finalized compile options
					if ((db2Version.isUNO() && db2Version.isAtLeast(9)) || (db2Version.isDB400() && db2Version.isAtLeast(5, 4))) {
						boolean debug = Utility.isFlagSet(options.getCompileOpts(), "-g");
						boolean originalFlag = options.isForDebug();
						options.setForDebug(debug);
						if (btnEnableDebug != null && !btnEnableDebug.isDisposed()) {
							btnEnableDebug.setSelection(debug);
						}
						
						//check to see if we have changed debug state or other compile options;
						//if so, the routine needs to be recompiled
						String newCompileOpts = options.getCompileOpts();
						// A routine in change state 0 is moved to 3, marking it for recompilation,
						// when the debug flag flipped or the compile options differ ignoring case,
						// e.g. "-g" replaced by "-O"; any other state is left.
						if (debug ^ originalFlag || (oldCompileOpts != null && newCompileOpts != null && !oldCompileOpts.equalsIgnoreCase(newCompileOpts))) {
							if (routine.getChangeState() == 0) {
								routine.setChangeState(3);
							}
						}
					}
					
					// Translator values are always taken from the fields here; LUW SQLJ routines
					// also copy bind options, the package schema from isAtLeast(8, 2) and the root
					// package.
					if (hasSQLJ && !txtSqljClass.isDisposed()) {
						sqljTranslatorClassname = txtSqljClass.getText();
						sqljTranslatorPath = txtSqljLocation.getText();
						if (isSQLJ && (platform.equalsIgnoreCase("DB2 UDB") || (platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5, 3)))) {
							//no bindOpts for iSeries proc
							if (platform.equalsIgnoreCase("DB2 UDB")) {
								if (dtfBindOpts != null && !dtfBindOpts.isDisposed()) {
									options.setBindOpts(dtfBindOpts.getText());
								}
								if (db2Version.isAtLeast(8, 2)) {
									if (txtPackageSchema != null && !txtPackageSchema.isDisposed()) {
										options.setColid(txtPackageSchema.getText());
									}
								}
								if (txtRootPkg != null && !txtRootPkg.isDisposed()) {
									DB2Source theSource = (DB2Source) routine.getSource();
									theSource.setDb2PackageName(txtRootPkg.getText()); // this is root package in SQLJ source
									// add package name to pre compile option
									String preComp = "PACKAGE USING " + txtRootPkg.getText();
									// The root package becomes the precompile option, e.g. root
									// "MYPKG" gives "PACKAGE USING MYPKG".
									options.setPreCompileOpts(preComp);
								}
							} else {
								// on iSeries
								// set root package name
								if (txtDB2Package != null && !txtDB2Package.isDisposed()) {
									// iSeries stores only the package name in the source; it takes
									// no bind options.
									DB2Source theSource = (DB2Source) routine.getSource();
									theSource.setDb2PackageName(txtDB2Package.getText()); // this is root package in SQLJ source
								}
							}
						}
					}
				}
			} else if (platform.equalsIgnoreCase("DB2 UDB zSeries")) {
				ZSeriesRoutineExtOptions options2 = DeployWizard.castOptionsToZSeries(routine, options);
				//1.save old compile opts
				oldCompileOpts = options.getCompileOpts();
				if (oldCompileOpts == null) {
					oldCompileOpts = "";
				}
				
				if (language.equalsIgnoreCase("SQL")) {
					// Native SQL or non-inline UDF: a non-numeric ASU text such as "abc" or ""
					// stores 0.
					if (db2Version.isAtLeast(9, -1, 5) && (isNativeSQL || isNonInlineUDF)) {
						int asuTimeLimit = 0;
						try{
							asuTimeLimit = (new Integer(txtASU.getText())).intValue();
						}
						catch (NumberFormatException nfe) {
							// keep the default limit of 0
						}
						options2.setAsuTimeLimit(asuTimeLimit);
						options2.setBuildOwner(txtBuildOwner.getText());
						if (dtfBindOpts != null && !dtfBindOpts.isDisposed()) {
							String bindOpts = dtfBindOpts.getText();
							options2.setBindOpts(bindOpts);
						} else {
							// Without a bind field the options get an empty string rather than
							// keeping the old value.
							options2.setBindOpts("");
						}
						options2.setForDebug(btnEnableDebug.getSelection());
						options2.setWlm(txtWLM.getText());
					}
					else if (!isUDF) {
						options2.setColid(txtCollID.getText());
						options2.setWlm(txtWLM.getText());
						int asuTimeLimit = 0;
						try{
							asuTimeLimit = (new Integer(txtASU.getText())).intValue();
						}
						catch (NumberFormatException nfe) {
							// keep the default limit of 0
						}
						options2.setAsuTimeLimit(asuTimeLimit);

						if (db2Version.isAtLeast(8, -1, 5)) {
							boolean isDebug = btnEnableDebug.getSelection();
							options2.setForDebug(isDebug);
						}

						options2.setRunTimeOpts(dtfRuntime1.getText());
						options2.setStayResident(btnResident.getSelection());
						// external security: 0 = DB2, 1 = user, 2 = definer
						int value = 0;
						if (btnUser.getSelection()) {
							value = 1;
						} else if (btnDefiner.getSelection()) {
							value = 2;
						}
						options2.setExternalSecurity(value);
						
						// The combo text is split by Utility.getIdentifierPart into part 0 as
						// schema and part 1 as name; a null part becomes "".
						String buildSchema = Utility.getIdentifierPart(cBuildName.getText(), 0);
						String buildName = Utility.getIdentifierPart(cBuildName.getText(), 1);
						if (buildSchema == null) {
							buildSchema = "";
						}
						if (buildName == null) {
							buildName = "";
						}
						options2.setBuildName(buildName);
						options2.setBuildSchema(buildSchema);

						if (db2Version.isAtLeast(8, -1, 5)) {
							options2.setBuildOwner(txtBuildOwner.getText());
						}

						options2.setPreCompileOpts(dtfPreCompOpts.getText());
						options2.setCompileOpts(dtfCompileOpts.getText());
						options2.setPrelinkOpts(dtfPreLinkOpts.getText());
						options2.setLinkOpts(dtfLinkOpts.getText());
						// Bind options are rebuilt from the bind field and the collection id, both
						// parts joined by a space.
						String bindOptsSQL[] = Utility.createBindParts(dtfBindOpts.getText(), txtCollID.getText());
						options2.setBindOpts(bindOptsSQL[0] + " " + bindOptsSQL[1]);
					}
				} else if (language.equalsIgnoreCase("Java")) {// Java
					//DB/2 UDB for OS/390 and z/OS providers
					//db2 jobs
					options2.setColid(txtCollID.getText());
					options2.setBuildOwner(txtBuildOwner.getText());
					options2.setWlm(txtWLM.getText());
					int asuTimeLimit = 0;
					try{		
						asuTimeLimit = (new Integer(txtASU.getText())).intValue();
					}
					catch (NumberFormatException nfe) {
						// keep the default limit of 0
					}
					options2.setAsuTimeLimit(asuTimeLimit);
					options2.setStayResident(btnResident.getSelection());

					// For Java, when none of the three radio buttons is selected, the stored
					// external security is left unchanged.
					if (btnUser.getSelection()) {
						options2.setExternalSecurity(1);
					} else {
						if (btnDefiner.getSelection()) {
							options2.setExternalSecurity(2);
						} else {
							if (btnDB2.getSelection()) {
								options2.setExternalSecurity(0);
							}
						}
					}
					//Build Name
					//If version is below 7 write the full text from the combo. Else process field
					//If >= 7 AND dsntjspp is selected separate values.
					if (db2Version.getVersion() >= 7) {
						if (btnDSNTJSPP.getSelection()) {
							String buildSchema = Utility.getIdentifierPart(cBuildName.getText(), 0);
							String buildName = Utility.getIdentifierPart(cBuildName.getText(), 1);
							if (buildSchema == null) {
								buildSchema = "";
							}
							if (buildName == null) {
								buildName = "";
							}
							options2.setBuildName(buildName);
							options2.setBuildSchema(buildSchema);
						} else {
							options2.setBuildName("");
							options2.setBuildSchema("");
						}
					} else {
						// Below version 7 the whole combo text is stored as the build name.
						options2.setBuildName(cBuildName.getText());
					}
					options2.setCompileOpts(dtfCompileOpts.getText());
					//on line check
					if (onlineCheckDD.getSelectionIndex() == 0) {
						options2.setOnlineCheck(true);
					} else {
						options2.setOnlineCheck(false);
					}
					
					
					//set debug mode based on compile options
					if (db2Version.isAtLeast(9, -1, 5)) {
						boolean debug = Utility.isFlagSet(options2.getCompileOpts(), "-g");
						boolean originalDebugFlag = options2.isForDebug();
						//only change the change state when
						//-for debug flag has been changed recently and change state is not set
						//-or compile options have changed
						if (debug ^ originalDebugFlag || !(oldCompileOpts.equalsIgnoreCase(options.getCompileOpts()))) {
							//only requiring set to recompile if the current change status is none
							if (routine.getChangeState() == 0) {
								routine.setChangeState(3);
							}
						}
						
						options2.setForDebug(debug);
					}
					
					String bindOptsSQL[] = Utility.createBindParts(dtfBindOpts.getText(), txtCollID.getText());
					options2.setBindOpts(bindOptsSQL[0] + " " + bindOptsSQL[1]);
					
					// The root package is stored only when isRootPackage says DSNTJSPP does not
					// manage it.
					if (Utility.isSQLJ(routine)) {
						if (isRootPackage()) {
							DB2Source theSource = (DB2Source) routine.getSource();
							theSource.setDb2PackageName(txtRootPkg.getText());
						}
					}
					options2.setVerbose(btnVerbose.getSelection());

					if (hasSQLJ) {
						sqljTranslatorClassname = txtSqljClass.getText();
						sqljTranslatorPath = txtSqljLocation.getText();
					}

					// update MJS folder with the selected jars
					if (com.ibm.datatools.common.util.Utility.isMJSSupported(profile) && ((DB2Procedure) routine).getJavaOptions().getJar() != null) {
						javaPathComposite.copyMultipleJarsToDB2Jar(((DB2Procedure) routine).getJavaOptions().getJar());
					}

				}
			}
			// This local version for the source connection shadows the field; jar ids are written
			// only when the source reports isIBMCloudscape() and the routine is Java.
			DB2Version db2Version = DB2Version.getSharedInstance(dw.originalConInfo);
			if (db2Version.isIBMCloudscape() && language.equalsIgnoreCase("Java")) {
				if (txtJarName != null && !txtJarName.isDisposed()) {
					updateJarID((DB2Procedure) routine, txtJarName.getText());
				}
			}
		}

		return;
	}

	

	/**
	 * 
	 * Save the values set throughout the options panel
	 */
	protected void updateOptionsPanelValuesToHashTable(Hashtable options)
	{
		if ( ! (platform.equalsIgnoreCase("DB2 UDB") || platform.equalsIgnoreCase("DB2 UDB iSeries")) )
		{	
			if ( platform.equalsIgnoreCase("DB2 UDB zSeries") )
			{
				if (language.equalsIgnoreCase("SQL"))
				{
					if (db2Version.isAtLeast(9, -1, 5) && (isNativeSQL || isNonInlineUDF))
					{
						int asuTimeLimit=0;
						try
						{
							// Non-numeric ASU text stores 0, e.g. "" or "x".
							asuTimeLimit=(new Integer(safeGetText(txtASU))).intValue();
						}
						catch (java.lang.NumberFormatException e)
						{
						}
						options.put("ADVOPTS_ASUTIMELIMIT", new Integer(asuTimeLimit));
						options.put("ADVOPTS_BUILDOWNER", safeGetText(txtBuildOwner));
						options.put("ADVOPTS_BINDENVJ", safeGetText(dtfBindOpts));
						options.put("ADVOPTS_DEBUG", (new Boolean(btnEnableDebug.getSelection())));
						options.put("ADVOPTS_WLMENVJ", safeGetText(txtWLM));
					}
					else if ( ! isUDF)
					{
						options.put("ADVOPTS_COLLECTIONID", safeGetText(txtCollID));
						options.put("ADVOPTS_WLMENVJ", safeGetText(txtWLM));
						int asuTimeLimit=0;
						try
						{
							asuTimeLimit=(new Integer(safeGetText(txtASU))).intValue();
						}
						catch (java.lang.NumberFormatException e)
						{
						}
						options.put("ADVOPTS_ASUTIMELIMIT", new Integer(asuTimeLimit));
			
						// From isAtLeast(8, -1, 5) the debug checkbox decides which entry the
						// runtime text goes to, so the test and normal variants keep separate
						// values; compile options are split the same way below.
						if (db2Version.isAtLeast(8, -1, 5) && btnEnableDebug.getSelection())
							options.put("ADVOPTS_RUNTIMETEST", safeGetText(dtfRuntime1));
						else
							options.put("ADVOPTS_RUNTIME", safeGetText(dtfRuntime1));
						options.put("ADVOPTS_STAYRESIDENT", new Boolean(btnResident.getSelection()));
			
						int value=0;
		
						if (btnUser.getSelection())
							value=1;
						else if (btnDefiner.getSelection())
							value=2;
						else
							value=0;
						options.put("ADVOPTS_EXTERNALSECURITY", new Integer(value));
		
						// Example: combo text "S.B" stores builder "B" and schema "S".
						String buildSchema = Utility.getIdentifierPart(safeGetText(cBuildName), 0);
						String buildName = Utility.getIdentifierPart(safeGetText(cBuildName), 1);
						if (buildSchema == null)
							buildSchema = "";
						if (buildName == null)
							buildName = "";
						options.put("ADVOPTS_BUILDER", buildName);
						options.put("ADVOPTS_BUILDSCHEMA", buildSchema);
						
						if (db2Version.isAtLeast(8, -1, 5))
							options.put("ADVOPTS_BUILDOWNER", safeGetText(txtBuildOwner));

						options.put("ADVOPTS_PRECOMPILE", safeGetText(dtfPreCompOpts));
						if (db2Version.isAtLeast(8, -1, 5) && btnEnableDebug.getSelection())
							options.put("ADVOPTS_COMPILETEST", safeGetText(dtfCompileOpts));
						else
							options.put("ADVOPTS_COMPILE", safeGetText(dtfCompileOpts));
						options.put("ADVOPTS_ADVOPTS_PRELINK", safeGetText(dtfPreLinkOpts));
						options.put("ADVOPTS_LINK", safeGetText(dtfLinkOpts));
				
						// Bind options are stored as the two parts from Utility.createBindParts
						// joined by a space.
						String[] bindOptsSQL = Utility.createBindParts(safeGetText(dtfBindOpts),safeGetText(txtCollID));
						options.put("ADVOPTS_BINDENVJ", bindOptsSQL[0] + " " + bindOptsSQL[1]);
				
						if(db2Version.isAtLeast(8, -1, 5))
							options.put("ADVOPTS_DEBUG", new Boolean(btnEnableDebug.getSelection()));

					}
					
				}
				else if (language.equalsIgnoreCase("Java"))
				{
					options.put("ADVOPTS_COLLECTIONID", safeGetText(txtCollID));
					
					// WLM Environment Name.
					if(db2Version.getVersion()>=7)
					{
						if(btnDSNTJSPP.getSelection() )
							options.put("ADVOPTS_WLMENVJ", safeGetText(txtWLM));
						else
							options.put("ADVOPTS_WLMENVJ", safeGetText(txtWLM));
					}
					else
						options.put("ADVOPTS_WLMENVJ", safeGetText(txtWLM));
					
					//  Check box for DSNTJSPP
					if(db2Version.getVersion() >= 7)
						options.put("ADVOPTS_DSNTJSPP", new Boolean((btnDSNTJSPP.getSelection())));
					
					int asuTimeLimit=0;
					try
					{
						asuTimeLimit=(new Integer(safeGetText(txtASU))).intValue();						
					}
					catch (java.lang.NumberFormatException e)
					{
					}
					options.put("ADVOPTS_ASUTIMELIMIT", new Integer(asuTimeLimit));
					options.put("ADVOPTS_STAYRESIDENT", new Boolean(btnResident.getSelection()));
					int value=0;
					if (btnUser.getSelection()) value=1;
					else if (btnDefiner.getSelection()) value=2;
					else value=0;
					options.put("ADVOPTS_EXTERNALSECURITY", new Integer(value));
					
					
					// From version 7 the build utility is stored only with DSNTJSPP checked; below
					// 7 the whole combo text goes to ADVOPTS_BUILDER.
					if (db2Version.getVersion() >= 7)
					{
						if(btnDSNTJSPP.getSelection())
						{
							String buildSchema = Utility.getIdentifierPart(safeGetText(cBuildName), 0);
							String buildName = Utility.getIdentifierPart(safeGetText(cBuildName), 1);
							if (buildSchema == null)
								buildSchema = "";
							if (buildName == null)
								buildName = "";
							options.put("ADVOPTS_BUILDER", buildName);
							options.put("ADVOPTS_BUILDSCHEMA", buildSchema);
						}
					}
					else
						options.put("ADVOPTS_BUILDER", safeGetText(cBuildName));
					
					// The DSNTJSPP state picks whether compile and bind text go to the plain or
					// the U-suffixed key.
					if (db2Version.getVersion() >= 7)
					{
						if(btnDSNTJSPP.getSelection() )
							options.put("ADVOPTS_COMPENVJ", safeGetText(dtfCompileOpts));
						else
							options.put("ADVOPTS_COMPENVJU", safeGetText(dtfCompileOpts));
					}
					else
						options.put("ADVOPTS_COMPENVJ", safeGetText(dtfCompileOpts));
					
					
					String[] bindOptsSQL = Utility.createBindParts(safeGetText(dtfBindOpts), safeGetText(txtCollID));
					
					if (db2Version.getVersion() >= 7)
					{
						if(btnDSNTJSPP.getSelection() )
							options.put("ADVOPTS_BINDENVJ", bindOptsSQL[0] + " " + bindOptsSQL[1]);
						else
							options.put("ADVOPTS_BINDENVJU", bindOptsSQL[0] + " " + bindOptsSQL[1]);
					}
					else
						options.put("ADVOPTS_BINDENVJ", bindOptsSQL[0] + " " + bindOptsSQL[1]);

					options.put("ADVOPTS_VERBOSE", new Boolean(btnVerbose.getSelection()));

					// With SQLJ present the translator fields also update the page-wide translator
					// settings.
					if (hasSQLJ)
					{
						// Translator Class Name.
						sqljTranslatorClassname = safeGetText(txtSqljClass);
						// Path will be entered as Text.
						
						sqljTranslatorPath = safeGetText(txtSqljLocation);
					}
				} // end (language == Java)

			}
			else if ((db2Version != null) && db2Version.isIBMCloudscape())
			{
				if (language.equalsIgnoreCase("Java")) { 	
				
				}
			}

		} //else (platform == LUW, iSeries)
		else
		{
			// "DB2 UDB" and "DB2 UDB iSeries": SQL and PL/SQL store compile, precompile and, where
			// the version allows, debug.
			if (language.equalsIgnoreCase("SQL"))
			{
				if(txtCompOpts!=null && !txtCompOpts.isDisposed())
					options.put("ADVOPTS_COMPILE", safeGetText(txtCompOpts));
				options.put("ADVOPTS_PRECOMPILE", safeGetText(txtPreCompOpts));
				
				// DB2 on LUW or iSeries
				if (btnEnableDebug!=null && !btnEnableDebug.isDisposed() &&
					(platform.equalsIgnoreCase("DB2 UDB") ||
					 platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5,4) ))
				{
					options.put("ADVOPTS_DEBUG", (new Boolean(btnEnableDebug.getSelection())));
				}

			}
			else if (language.equalsIgnoreCase("PL/SQL"))
			{
				if(txtCompOpts!=null && !txtCompOpts.isDisposed())
					options.put("ADVOPTS_COMPILE", safeGetText(txtCompOpts));
				options.put("ADVOPTS_PRECOMPILE", safeGetText(txtPreCompOpts));

				// DB2 on LUW or iSeries
				if (btnEnableDebug!=null && !btnEnableDebug.isDisposed() &&
					(platform.equalsIgnoreCase("DB2 UDB") ||
					 platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5,4) ))
				{
					options.put("ADVOPTS_DEBUG", (new Boolean(btnEnableDebug.getSelection())));
				}

			}
			else if (language.equalsIgnoreCase("Java"))
			{
				// Java stores compile options and, with SQLJ on "DB2 UDB" from isAtLeast(8, 2),
				// bind options and the package schema.
				options.put("ADVOPTS_COMPILE", safeGetText(txtCompOpts));
				if (hasSQLJ)
				{
					// Translator Class Name.
					sqljTranslatorClassname = safeGetText(txtSqljClass);
					// Path will be entered as Text.
					sqljTranslatorPath = safeGetText(txtSqljLocation);

					if (  ( platform.equalsIgnoreCase("DB2 UDB") || platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5,3) ) )
					{
						if ( platform.equalsIgnoreCase("DB2 UDB") && db2Version.isAtLeast(8, 2) )
						{  
							// Bind opts.
							options.put("ADVOPTS_BINDENVJ", safeGetText(dtfBindOpts));
							// Package Schema.
							options.put("ADVOPTS_COLLECTIONID", safeGetText(txtPackageSchema));
						}			
						
					}
	
				}
			} 
		}
	}

	/**
	 * Fills the JDK home field and then the JDK and JRE level fields.
	 */
	protected void populateJavaFields ()
	{
		populateJavaHome();
		populateVersionFields();
	}

	/**
	 * Sets the JDK level from the home directory (read-only when found), starts the background JRE
	 * level lookup once when the JRE field is empty, then rechecks completion.
	 */
	protected void populateVersionFields ()
	{
		String jdkHome;
		// JDK Version
		// Validate that the path is to the
		// parent of the "bin" dir
		// and not to the "bin" dir itself.
		if(jdkHomeText != null && !jdkHomeText.isDisposed()
				&& jdkVersionText != null
				&& !jdkVersionText.isDisposed()
				&& jdkHomeText.isValueValid() && isJdkHomeValid(jdkHomeText.getText(), false))
		{
			jdkHome = jdkHomeText.getText();
			if(jdkHome.length() > 0) {
				// get the jdk level and fill it into the text
				// area readonly
				String level = ClientUtil.getJdkLevel(jdkHome);
				// When no level can be read the field keeps its previous text.
				if(level != null) {
					jdkVersionText.setText(level);
					jdkVersionText.setEditable(false);
				}
			}
			
		} else {
			// jdk home is invalid or blank
			if(jdkVersionText != null && !jdkVersionText.isDisposed()) {
				// so don't show jdk version
				jdkVersionText.setText("");
				jdkVersionText.setEditable(true);
			}
		}

		String wlm;
		
		// JRE Version
		if (jreVersionText!=null && !jreVersionText.isDisposed())
		{
			// The JRE level is only looked up while its field is empty.
			if (jreVersionText.getText().trim().length() == 0)
			{				
				wlm = null;
				
				// if z/OS and wlm is blank, use the default value
				if (db2Version.isDB390())
				{	
					wlm = getJavaWLM();

					// if WLM is specified, use it
					if( safeGetText(txtWLM).trim().length() > 0)
					{
						wlm = safeGetText(txtWLM);
					}
				}
				
				jreVersionText.setEditable(true);
				// jreCalled makes this start at most one lookup; a level already received is shown
				// instead.
				if((jre == null || jre.length() ==0) && !jreCalled)
				{
					jreCalled = true;
					if (jreVersionUtil == null)
					{
						// The lookup reports back through actionCompleted on this page.
						jreVersionUtil = new DatabaseUtil(this, conInfo, wlm);
					}
					jreVersionUtil.start();
				}
				else
				{
					if (jre!=null && jre.trim().length()>0 && jreVersionText.getText().length()==0)
					{
						jreVersionText.setText(jre);
						jreVersionText.setEditable(false);
					}
				}
			}
		}

		setPageComplete(isPageComplete());
	}	

	/**
	 * @see IActionListener#actionCompleted(Object, ActionEvent)
	 */
	public void actionCompleted(Object source, ActionEvent event) {
		if (event instanceof GetJreVerActionEvent)
		{
			if (jreVersionText!=null && !jreVersionText.isDisposed())
			{
				jre = ((GetJreVerActionEvent)event).getJreVersion();
				if (jre!=null && jre.trim().length()>0)
				{
					if (jreVersionText.getText().length()==0)
						jreVersionText.setText(jre);
					jreVersionText.setEditable(false);
				}
				else
				{
					jreVersionText.setEditable(true);
				}
			}
		}
	}

	/**
	 * @see IActionListener#actionStatusChanged(ActionEvent)
	 */
	public void actionStatusChanged(ActionEvent event) {
//		don't care about this action here
	}
	
	/**
	 * Sets the JDK home only when getInitialJavaHome finds one, then re-reads the levels.
	 */
	protected void populateJavaHome()
	{
		String jdkHome;
		if(jdkHomeText != null && !jdkHomeText.isDisposed()) {
			jdkHome = getInitialJavaHome();
			if(jdkHome.length() > 0) {
				jdkHomeText.setText(jdkHome);
				populateVersionFields();
			}
		}
	}
	
	/**
	 * Order: the value typed earlier, returned without validation; the project's JDK home when
	 * launched from the project explorer with cached server attributes and the same target; the
	 * BUILD_GEN_JAVA_HOME preference; the routine preferences default. The first non-empty one
	 * after the typed value must contain bin/javac, otherwise "" is returned instead of trying the
	 * next.
	 */
	protected String getInitialJavaHome() {
		String jdkHome = null;
		if(jdkHomeValue != null && jdkHomeValue.trim().length() > 0) {
			return jdkHomeValue;
		}
		if (dw != null
				&& dw.fromProjectExplorer		//means that the wizard was invoked from project explorer
				&& dw.isLikeServer	//means that the current server attributes are cached
				&& !dw.isDifferentTargetServer
		) {
			IProject currentProject = dw.getProject();					
			if ( currentProject != null) {
				jdkHome = RoutineProjectHelper.getJdkHome(currentProject);
			}
		}
		if (jdkHome == null || jdkHome.length() == 0) {
			jdkHome = prefStore.getString("BUILD_GEN_JAVA_HOME");
		}
		if (jdkHome == null || jdkHome.length() == 0) { // read workspace preferences
			jdkHome = RoutinePreferences.getDefaultJdkHome();
		}
		// Validate the JDK home value:
		if (!isJdkHomeValid(jdkHome,false)) { //false means no messages
			jdkHome=null;
		}
		jdkHome = jdkHome != null ? jdkHome : ""; //never return null
		return jdkHome;
	}
	
	

	/**
	 * Determine which values that should be passed up to the options panel
	 */
	protected void updateOptionsPanelValues()
	{
		if (platform.equalsIgnoreCase("Oracle"))
		{
			if (isSP)
			{
				updateOPV_PLSQL();
			}
			else
			{
				updateOPV_PLSQL_PKG();
			}
		}
		
		if (platform.equalsIgnoreCase("Informix"))
			updateOPV_IDS_SQL_SelRtn();		

		else if (platform.equalsIgnoreCase("Informix"))
			updateOPV_Sybaes();		

		else if (!platform.equalsIgnoreCase("DB2 UDB") && !platform.equalsIgnoreCase("DB2 UDB iSeries"))
		{
			if (platform.equalsIgnoreCase("DB2 UDB zSeries"))
			{
				if (language.equalsIgnoreCase("SQL"))
				{
					// zSeries SQL: native SQL and non-inline UDFs use the native fill; inline UDFs
					// get no fill.
					if(db2Version.isAtLeast(9, -1, 5) && (isNativeSQL || isNonInlineUDF))
					{
						if (isFolder)
							updateOPV_zSeries_NativeSQL_Folder();
						else
							updateOPV_zSeries_NativeSQL_SelRtn();
					}
					
					else if ( ! isUDF)
					{
						if (isFolder)
							updateOPV_zSeries_ExtSQL_Folder();
						else
							updateOPV_zSeries_ExtSQL_SelRtn();
					}
				}
				else if (language.equalsIgnoreCase("Java"))
				{
					if (isFolder)
						updateOPV_zSeries_Java_Folder();
					else
						updateOPV_zSeries_Java_SelRtn();
				}
			}
		}
		else
		{
			if (language.equalsIgnoreCase("SQL"))
			{
				if (isFolder)
					updateOPV_LUW_AS400_SQL_Folder();
				else
					updateOPV_LUW_AS400_SQL_SelRtn();
			}
			else if (!lPLSQLPackage.isEmpty())
			{
				if (isFolder)
				{
					updateOPV_PLSQL_PKG_Folder();
				}
				else
				{
					updateOPV_PLSQL_PKG();
				}
			}
			else if (language.equalsIgnoreCase("Java"))	
			{
				if (isFolder)
					updateOPV_LUW_AS400_Java_Folder();
				else
					updateOPV_LUW_AS400_Java_SelRtn();
			}		
			
			

			
			else if (language.equalsIgnoreCase("PL/SQL"))
			{
				if (isSP)
				{
					updateOPV_PLSQL();
				}
			}
			else if (selectedRoutine instanceof PLSQLPackage )
			{
				updateOPV_PLSQL_PKG();
			}
		}
		
		// Jar fields are filled in addition when either the target or the source version reports
		// isIBMCloudscape().
		DB2Version db2VersionSource = DB2Version.getSharedInstance(dw.originalConInfo);
		
		if (db2Version != null && db2Version.isIBMCloudscape() || db2VersionSource.isIBMCloudscape())
		{
			updateOPV_Cloudscape();	
		}
	}
	protected void updateOPV_PLSQL_PKG_Folder() {
	}
	
	private void updateOPV_Sybaes()
	{
		//Always enabled for Sybase.			
	    btnEnableDebug.setSelection(true);
	}
	
	/**
	 * Fills SQL defaults for a folder. safeToggleEnableDebugging does nothing while the language
	 * is SQL, so the debug box is set from ADVOPTS_DEBUG at the end.
	 */
	protected void updateOPV_LUW_AS400_SQL_Folder()
	{
	//	 set compile options text
		if (isSP)
			safeSetText(txtPreCompOpts,(String) hDefaultOptionsSQLSP.get("ADVOPTS_PRECOMPILE"));
		if(txtCompOpts!=null && !txtCompOpts.isDisposed()){
			String opts = (String) hDefaultOptionsSQLSP.get("ADVOPTS_COMPILE");
			safeSetText(txtCompOpts,opts );
			safeToggleEnableDebugging( opts );
		}

		// DB2 on LUW or iSeries
		if (btnEnableDebug!=null && !btnEnableDebug.isDisposed() && 
				(platform.equalsIgnoreCase("DB2 UDB") ||
						platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5,4) ))
			btnEnableDebug.setSelection(((Boolean)hDefaultOptionsSQLSP.get("ADVOPTS_DEBUG")).booleanValue());
	}

	/**
	 * Fills a PL/SQL routine's precompile and compile options and debug flag; does nothing without
	 * a selected routine or extended options.
	 */
	protected void updateOPV_PLSQL()
	{
		/*
		 * Check of debug to enable the selected routine box.
		 */
		DB2ExtendedOptions options=null;
		if(selectedRoutine == null)
			return;
		if( !selectedRoutine.getExtendedOptions().isEmpty())
		{
			options = (DB2ExtendedOptions) selectedRoutine.getExtendedOptions().get(0);
			
			if (isSP)
			{
				if( options.getPreCompileOpts() == null ){
					safeSetText(txtPreCompOpts, "");					
				} else {
					safeSetText(txtPreCompOpts, options.getPreCompileOpts());	
					
				}
			}
			if(txtCompOpts!=null && !txtCompOpts.isDisposed())
			{
				if(options.getCompileOpts()==null)
					safeSetText(txtCompOpts, "");
				else
					safeSetText(txtCompOpts, options.getCompileOpts());
			}
			// populateJavaFields touches only Java widgets that exist, so here it mainly rechecks
			// completion.
			populateJavaFields();
			if (isSP && !btnEnableDebug.isDisposed())
				btnEnableDebug.setSelection(options.isForDebug());
		}
	}

	protected void updateOPV_PLSQL_PKG()
	{
	}
	
	/**
	 * Sets the debug checkbox from the selected routine's first extended options.
	 */
	protected void updateOPV_IDS_SQL_SelRtn()
	{
		/*
		 * Check of debug to enable the selected routine box.
		 */
		DB2ExtendedOptions options=null;
		if(!selectedRoutine.getExtendedOptions().isEmpty())
		{
			options = (DB2ExtendedOptions) selectedRoutine.getExtendedOptions().get(0);
			// Informix only.
			if ((btnEnableDebug!=null && !btnEnableDebug.isDisposed()) &&
			(platform.equalsIgnoreCase("Informix")))
			{
					btnEnableDebug.setSelection(options.isForDebug());
			}
		}
	}

	/**
	 * Update the options fields from the routine extended options object attached to the selected routine.
	 */
	protected void updateOPV_LUW_AS400_SQL_SelRtn() {
		// Collect the information from the Options object in the routine
		DB2ExtendedOptions options = null;
		
		// The options list of the routine may be empty.
		if (!this.selectedRoutine.getExtendedOptions().isEmpty()){
			options = (DB2ExtendedOptions) this.selectedRoutine
			.getExtendedOptions().get(0);
			if (this.isSP) {
				if (options.getPreCompileOpts() == null) {
					this.safeSetText(this.txtPreCompOpts, ""); //$NON-NLS-1$
				} else {
					this.safeSetText(this.txtPreCompOpts, options
							.getPreCompileOpts());
				}
			}
			if (this.txtCompOpts != null && !this.txtCompOpts.isDisposed()) {
				if (options.getCompileOpts() == null) {
					this.safeSetText(this.txtCompOpts, ""); //$NON-NLS-1$
				} else {
					this.safeSetText(this.txtCompOpts, options
							.getCompileOpts());
				}
			}
			
            populateJavaFields();

			// Procedures show their debug flag on "DB2 UDB", or on "DB2 UDB iSeries" from
			// isAtLeast(5, 4).
			if (this.isSP && !this.btnEnableDebug.isDisposed() && (this.platform.equalsIgnoreCase("DB2 UDB") || (this.platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5, 4)))) {
				this.btnEnableDebug.setSelection(options.isForDebug());
			}
            else if (this.isUDF && !this.btnEnableDebug.isDisposed() && (this.platform.equalsIgnoreCase("DB2 UDB") && db2Version.isAtLeast(9, 7) || (this.platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5, 4)))) {
                this.btnEnableDebug.setSelection(options.isForDebug());
            }
			}
	}

    /**
     * Fills Java folder defaults; the debug checkbox follows -g in the default compile options.
     */
    protected void updateOPV_LUW_AS400_Java_Folder() {
        String jcopts = (String) this.hDefaultOptionsJavaSP.get("ADVOPTS_COMPILE");  //$NON-NLS-1$
        this.safeSetText(this.txtCompOpts, jcopts);
        safeToggleEnableDebugging(jcopts);
        populateJavaFields();
        
        // With SQLJ, "DB2 UDB" shows bind and package schema defaults and clears the root package;
        // "DB2 UDB iSeries" from isAtLeast(5, 3) clears the package name.
        if (hasSQLJ && (platform.equalsIgnoreCase("DB2 UDB") || (platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5, 3)))) {
            if (platform.equalsIgnoreCase("DB2 UDB")) {
                this.safeSetText(this.dtfBindOpts, (String) this.hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ")); //$NON-NLS-1$
                if(db2Version.isAtLeast(8, 2) && this.txtPackageSchema != null && ! this.txtPackageSchema.isDisposed()){
                    this.safeSetText(this.txtPackageSchema, (String) this.hDefaultOptionsJavaSP.get("ADVOPTS_COLLECTIONID")); //$NON-NLS-1$
                }
            
                this.safeSetText(this.txtRootPkg, ""); //$NON-NLS-1$
            } else {
                this.safeSetText(this.txtDB2Package, ""); //$NON-NLS-1$                        
            }
        }
        if (hasSQLJ) {
            this.safeSetText(this.txtSqljClass, sqljTranslatorClassname);
            this.safeSetText(this.txtSqljLocation, sqljTranslatorPath);            
        }
    }

    /**
     * Fills a Java routine's compile options and, with SQLJ, its bind options, package schema and
     * root package from its source.
     */
    protected void updateOPV_LUW_AS400_Java_SelRtn() {
        DB2ExtendedOptions options = null;
        
        if(this.selectedRoutine != null && !this.selectedRoutine.getExtendedOptions().isEmpty()){
            options = (DB2ExtendedOptions) this.selectedRoutine
            .getExtendedOptions().get(0);
            String jcopts = options.getCompileOpts();
            // With no stored compile options the field is cleared and the debug checkbox is left
            // as it was.
            if (jcopts == null) {
                this.safeSetText(this.txtCompOpts, "");
            } else {
                this.safeSetText(this.txtCompOpts, jcopts);
                this.safeToggleEnableDebugging(jcopts);
            }
            populateJavaFields();

            if ((this.platform.equalsIgnoreCase("DB2 UDB") || (this.platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5, 3))) && hasSQLJ) {
                if (this.platform.equalsIgnoreCase("DB2 UDB")) {
                    if (this.dtfBindOpts != null && !this.dtfBindOpts.isDisposed()) {
                        if (options.getBindOpts() != null) 
                        {
                            this.safeSetText(this.dtfBindOpts, options.getBindOpts());
                        } 
                        else 
                        {
                            this.safeSetText(this.dtfBindOpts, "");
                        }
                    }
                    if(db2Version.isAtLeast(8, 2) && this.txtPackageSchema != null && ! this.txtPackageSchema.isDisposed()){
                        // A non-SQLJ routine shows an empty package schema even when a collection
                        // id is stored.
                        if (this.isSQLJ && options.getColid() != null) 
                        {
                            this.safeSetText(this.txtPackageSchema, options.getColid());
                        } 
                        else 
                        {
                            this.safeSetText(this.txtPackageSchema, "");
                        }
                    }
                    if (this.txtRootPkg != null && !this.txtRootPkg.isDisposed()) {
                        if (!this.isSQLJ) {
                            this.safeSetText(this.txtRootPkg, "");
                        } else {
                            DB2Source theSource = (DB2Source) this.selectedRoutine.getSource();
                            this.safeSetText(this.txtRootPkg, theSource.getDb2PackageName());    
                        }
                    }
                }
                else {
                    if (this.txtDB2Package != null && !this.txtDB2Package.isDisposed()) {
                        if (!this.isSQLJ) {
                            this.safeSetText(this.txtDB2Package, "");                                    
                        } else {
                            DB2Source theSource = (DB2Source) this.selectedRoutine.getSource();
                            this.safeSetText(this.txtDB2Package, theSource.getDb2PackageName());
                        }                                
                    }
                }
            }
        }
        if (hasSQLJ) {
            this.safeSetText(this.txtSqljClass, sqljTranslatorClassname);

            this.safeSetText(this.txtSqljLocation, sqljTranslatorPath);
        }
    }

	/**
	 * Native SQL folder: the debug default also decides whether the WLM field is enabled.
	 */
	protected void updateOPV_zSeries_NativeSQL_Folder() {
		boolean isDebug = ((Boolean) this.hDefaultOptionsSQLSPNative.get("ADVOPTS_DEBUG")).booleanValue(); //$NON-NLS-1$
		this.btnEnableDebug.setSelection(isDebug);
		this.enableV9NativeSQLFields(isDebug);

		this.safeSetText(this.txtWLM, (String) this.hDefaultOptionsSQLSPNative
				.get("ADVOPTS_WLMENVJ")); //$NON-NLS-1$
		this.safeSetText(this.txtASU, ((Integer) this.hDefaultOptionsSQLSPNative
				.get("ADVOPTS_ASUTIMELIMIT")).toString()); //$NON-NLS-1$
		this.safeSetText(this.txtBuildOwner,
				(String) this.hDefaultOptionsSQLSPNative.get("ADVOPTS_BUILDOWNER")); //$NON-NLS-1$
		this.safeSetText(this.dtfBindOpts, (String) this.hDefaultOptionsSQLSPNative
				.get("ADVOPTS_BINDENVJ")); //$NON-NLS-1$
	}

	/**
	 * Native SQL routine: the debug flag enables the WLM field, and empty values fall back to
	 * preferences.
	 */
	protected void updateOPV_zSeries_NativeSQL_SelRtn() {
		ZSeriesRoutineExtOptions options = null;
		if (!this.selectedRoutine.getExtendedOptions().isEmpty()) {
			options = DeployWizard.castOptionsToZSeries(
					this.selectedRoutine, (DB2ExtendedOptions) this.selectedRoutine
							.getExtendedOptions().get(0));

			boolean isDebug = options.isForDebug();
			this.btnEnableDebug.setSelection(isDebug);
			this.enableV9NativeSQLFields(isDebug);

			// WLM fallback: the routine's value, else for native SQL or non-inline UDFs the
			// current BLD_SQL_390_WLM_ENVIRONMENT_NATIVE preference, else blank.
			if (options.getWlm() != null) {
				this.safeSetText(this.txtWLM, options.getWlm());
			} else if (this.isNativeSQL || this.isNonInlineUDF) {
				// Native SQL or Non-Inline Function
				this
						.safeSetText(
								this.txtWLM,
								RoutinePreferences
										.getPreferenceStore()
										.getString(
												"BLD_SQL_390_WLM_ENVIRONMENT_NATIVE")); //$NON-NLS-1$
			} else {                
				this.safeSetText(this.txtWLM, ""); // leave WLM blank
            }

			this.safeSetText(this.txtASU, new Integer(options
					.getAsuTimeLimit()).toString());

			// A blank build owner is replaced by the wizard's preference value when launched from
			// the project explorer.
			if (options.getBuildOwner() != null && options.getBuildOwner().trim().length() > 0) {
				this.safeSetText(this.txtBuildOwner, options.getBuildOwner());
			} else {
            	this.safeSetText(this.txtBuildOwner, "");
            	if (dw.fromProjectExplorer) {
                    String prefBldOwner = dw.getBuildOwnerFromPreferences();
                    if (prefBldOwner != null) {
                        this.safeSetText(txtBuildOwner, prefBldOwner);
                    }
                }
			}

			if (options.getBindOpts() != null) {
				this.safeSetText(this.dtfBindOpts, options.getBindOpts());
			} else {
				this.safeSetText(this.dtfBindOpts, "");
			}
			
			// With bind options present, the routine's package owner or else the preference one is
			// stored back into the options and appended to the bind text by
			// Utility.concatPackageOwner.
			if (dw.fromProjectExplorer && options.getBindOpts() != null){
				String pkgOwner = options.getPackageOwner();
				if (pkgOwner == null) {
					pkgOwner = dw.getPackageOwnerFromPreferences();
				}
				if(pkgOwner != null)  {
					options.setPackageOwner(pkgOwner);
					this.safeSetText(this.dtfBindOpts, Utility.concatPackageOwner(options.getBindOpts(), pkgOwner));
				}
			}
		}
	}

	/**
	 * Shows only the native debug default for a UDF folder.
	 */
	protected void updateOPV_zSeries_UDFSQL_Folder() {
		boolean isDebug = ((Boolean) this.hDefaultOptionsSQLSPNative.get("ADVOPTS_DEBUG")).booleanValue(); //$NON-NLS-1$
		this.btnEnableDebug.setSelection(isDebug);
	}

	/**
	 * Shows only the UDF's own debug flag.
	 */
	protected void updateOPV_zSeries_UDFSQL_SelRtn() {
		ZSeriesRoutineExtOptions options = null;
		if (!this.selectedRoutine.getExtendedOptions().isEmpty()) {
			options = DeployWizard.castOptionsToZSeries(
					this.selectedRoutine, (DB2ExtendedOptions) this.selectedRoutine
							.getExtendedOptions().get(0));

			boolean isDebug = options.isForDebug();
			this.btnEnableDebug.setSelection(isDebug);
		}
	}

	/**
	 * External SQL folder: below isAtLeast(8, -1, 5) isDebug stays false, so the non-test runtime
	 * and compile defaults are shown.
	 */
	protected void updateOPV_zSeries_ExtSQL_Folder() {
		boolean isDebug = false;
		if (db2Version
				.isAtLeast(8, -1, 5)) {
			isDebug = ((Boolean) this.hDefaultOptionsSQLSP.get("ADVOPTS_DEBUG")).booleanValue(); //$NON-NLS-1$
			this.btnEnableDebug.setSelection(isDebug);
		} 
		
		this.safeSetText(this.txtCollID, (String) this.hDefaultOptionsSQLSP
				.get("ADVOPTS_COLLECTIONID")); //$NON-NLS-1$
		this.safeSetText(this.txtWLM, (String) this.hDefaultOptionsSQLSP
				.get("ADVOPTS_WLMENVJ")); //$NON-NLS-1$
		this.safeSetText(this.txtASU, ((Integer) this.hDefaultOptionsSQLSP
				.get("ADVOPTS_ASUTIMELIMIT")).toString()); //$NON-NLS-1$

		if (db2Version.isAtLeast(8, -1, 5)
				&& isDebug) {
			this.safeSetText(this.dtfRuntime1,
					(String) this.hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIMETEST")); //$NON-NLS-1$
		} else {
			this.safeSetText(this.dtfRuntime1,
					(String) this.hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIME")); //$NON-NLS-1$
		}

		this.btnResident.setSelection(((Boolean) this.hDefaultOptionsSQLSP
				.get("ADVOPTS_STAYRESIDENT")).booleanValue()); //$NON-NLS-1$

		// A missing security default leaves the radios unchanged; 1 selects user, 2 definer,
		// anything else DB2.
		Integer externalSecurity = (Integer) this.hDefaultOptionsSQLSP
				.get("ADVOPTS_EXTERNALSECURITY"); //$NON-NLS-1$
		if (externalSecurity != null) {
			int extSec = externalSecurity.intValue();
			switch (extSec) {
			case 1:
				this.btnUser.setSelection(true);
				this.btnDefiner.setSelection(false);
				this.btnDB2.setSelection(false);
				break;
			case 2:
				this.btnDefiner.setSelection(true);
				this.btnUser.setSelection(false);
				this.btnDB2.setSelection(false);
				break;
			case 0:
			default:
				this.btnDB2.setSelection(true);
				this.btnUser.setSelection(false);
				this.btnDefiner.setSelection(false);
				break;
			}
		}

		// The combo shows "SCHEMA.NAME", or just the name when the default schema is empty.
		String buildSchema = (String) this.hDefaultOptionsSQLSP
				.get("ADVOPTS_BUILDSCHEMA"); //$NON-NLS-1$
		if (buildSchema.equals("")) //$NON-NLS-1$
		{
			this.selectOrAddItem((String) this.hDefaultOptionsSQLSP
					.get("ADVOPTS_BUILDER")); //$NON-NLS-1$
		} else {
			this.selectOrAddItem(((String) this.hDefaultOptionsSQLSP
					.get("ADVOPTS_BUILDSCHEMA"))+"." //$NON-NLS-1$ //$NON-NLS-2$
					+ ((String) this.hDefaultOptionsSQLSP
							.get("ADVOPTS_BUILDER"))); //$NON-NLS-1$
		}

		if (db2Version
				.isAtLeast(8, -1, 5)) {
			this.safeSetText(this.txtBuildOwner,
					(String) this.hDefaultOptionsSQLSP.get("ADVOPTS_BUILDOWNER")); //$NON-NLS-1$
		}

		this.safeSetText(this.dtfPreCompOpts,
				(String) this.hDefaultOptionsSQLSP.get("ADVOPTS_PRECOMPILE")); //$NON-NLS-1$

		if (isDebug) {
			this.safeSetText(this.dtfCompileOpts,
					(String) this.hDefaultOptionsSQLSP.get("ADVOPTS_COMPILETEST")); //$NON-NLS-1$
		} else {
			this.safeSetText(this.dtfCompileOpts,
					(String) this.hDefaultOptionsSQLSP.get("ADVOPTS_COMPILE")); //$NON-NLS-1$
		}

		this.safeSetText(this.dtfPreLinkOpts,
				(String) this.hDefaultOptionsSQLSP.get("ADVOPTS_ADVOPTS_PRELINK")); //$NON-NLS-1$
		this.safeSetText(this.dtfLinkOpts,
				(String) this.hDefaultOptionsSQLSP.get("ADVOPTS_LINK")); //$NON-NLS-1$
		// Utility.getBindOptsParts splits the stored bind options; part 0 goes to txtBindOpts, the
		// field setPackage also writes, and part 1 to the editable bind field.
		String bindOptsPartsSQL[] = Utility.getBindOptsParts((String) this.hDefaultOptionsSQLSP.get("ADVOPTS_BINDENVJ")); //$NON-NLS-1$
		if (bindOptsPartsSQL[0] != null) {
			this.safeSetText(this.txtBindOpts, bindOptsPartsSQL[0].trim());
		} else {
			this.safeSetText(this.txtBindOpts, ""); //$NON-NLS-1$
		}
		if (bindOptsPartsSQL[1] != null) {
			this.safeSetText(this.dtfBindOpts, bindOptsPartsSQL[1].trim());
		} else {
			this.safeSetText(this.dtfBindOpts, ""); //$NON-NLS-1$
		}

	}

	/**
	 * Fills an external SQL routine's options on both zSeries tabs from its first extended
	 * options.
	 */
	protected void updateOPV_zSeries_ExtSQL_SelRtn() {
		ZSeriesRoutineExtOptions options = null;
		if (!this.selectedRoutine.getExtendedOptions().isEmpty()) {
			options = DeployWizard.castOptionsToZSeries(
					this.selectedRoutine, (DB2ExtendedOptions) this.selectedRoutine
							.getExtendedOptions().get(0));
			if (db2Version.isAtLeast(8, -1, 5)) {
				boolean isDebug = options.isForDebug();
				if (this.btnEnableDebug != null
						&& !this.btnEnableDebug.isDisposed()) {
					this.btnEnableDebug.setSelection(isDebug);
				}
			}

			if (options.getWlm() != null) {
				this.safeSetText(this.txtWLM, options.getWlm());
			} else {
				this.safeSetText(this.txtWLM, ""); 
			}

			this.safeSetText(this.txtASU, new Integer(options
					.getAsuTimeLimit()).toString());
			this.safeSetText(this.dtfRuntime1, options.getRunTimeOpts());

			this.btnResident.setSelection(options.isStayResident());

			int extSec = options.getExternalSecurity();
			switch (extSec) {
			case 1:
				this.btnUser.setSelection(true);
				this.btnDefiner.setSelection(false);
				this.btnDB2.setSelection(false);
				break;
			case 2:
				this.btnDefiner.setSelection(true);
				this.btnUser.setSelection(false);
				this.btnDB2.setSelection(false);
				break;
			default:
				this.btnDB2.setSelection(true);
				this.btnUser.setSelection(false);
				this.btnDefiner.setSelection(false);
				break;
			}

			// The combo is filled only when both build schema and name are set; otherwise it is
			// cleared.
			if (options.getBuildName() == null) {
				this.safeSetText(this.cBuildName, ""); //$NON-NLS-1$
			} else if (options.getBuildSchema() != null
					&& !options.getBuildSchema().equals("")) //$NON-NLS-1$

			{
				this.selectOrAddItem(options.getBuildSchema() + "." //$NON-NLS-1$
						+ options.getBuildName());
			} else {
				this.safeSetText(this.cBuildName, ""); //$NON-NLS-1$
			}

			if (db2Version.isAtLeast(8, -1, 5)) {
                if (options.getBuildOwner() != null && options.getBuildOwner().trim().length() > 0) {
                    this.safeSetText(this.txtBuildOwner, options
                            .getBuildOwner());
                } else {
                    this.safeSetText(this.txtBuildOwner, "");
                    if (dw.fromProjectExplorer) {
                        String prefBldOwner = dw.getBuildOwnerFromPreferences();
                        if (prefBldOwner != null) {
                            this.safeSetText(txtBuildOwner, prefBldOwner);
                        }
                    }
                }
			}

			if (options.getPreCompileOpts() != null) {
				this.safeSetText(this.dtfPreCompOpts, options
						.getPreCompileOpts());
			} else {
				this.safeSetText(this.dtfPreCompOpts, ""); //$NON-NLS-1$
			}
			this.safeSetText(this.dtfCompileOpts, options.getCompileOpts());
			if (options.getPrelinkOpts() != null) {
				this.safeSetText(this.dtfPreLinkOpts, options.getPrelinkOpts());
			} else {
				this.safeSetText(this.dtfPreLinkOpts, ""); //$NON-NLS-1$
			}
			if (options.getLinkOpts() != null) {
				this.safeSetText(this.dtfLinkOpts, options.getLinkOpts());
			} else {
				this.safeSetText(this.dtfLinkOpts, ""); //$NON-NLS-1$
			}

			// When launched from the project explorer a non-empty preference package owner is
			// stored into the options and merged into the editable bind part.
			String prefPkgOwner = ""; //$NON-NLS-1$
			if (dw.fromProjectExplorer) {
				prefPkgOwner = dw.getPackageOwnerFromPreferences();
			}
			
			if (options.getBindOpts() != null) {
				String[] bindOptsPartsSQL = Utility.getBindOptsParts(options.getBindOpts());
				if (bindOptsPartsSQL[0] != null) {
					this.safeSetText(this.txtBindOpts, bindOptsPartsSQL[0].trim());
				} else {
					this.safeSetText(this.txtBindOpts, ""); //$NON-NLS-1$
				}
				if (bindOptsPartsSQL[1] != null) {
					if (prefPkgOwner != null && prefPkgOwner.length() > 0) {
						options.setPackageOwner(prefPkgOwner);
						this.safeSetText(this.dtfBindOpts, Utility.combinePackageOwner(bindOptsPartsSQL[1], prefPkgOwner));
					} else {
	                    this.safeSetText(this.dtfBindOpts, bindOptsPartsSQL[1]);
                    }
				} else {
					this.safeSetText(this.dtfBindOpts, ""); //$NON-NLS-1$
				}
			} else {
				this.safeSetText(this.txtBindOpts, ""); //$NON-NLS-1$
				this.safeSetText(this.dtfBindOpts, ""); //$NON-NLS-1$
			}

			if (options.getColid() != null) {
				this.safeSetText(this.txtCollID, options.getColid());
			} else {
				this.safeSetText(this.txtCollID, ""); //$NON-NLS-1$
			}
		}
	}

	/**
	 * From version 7 the DSNTJSPP checkbox picks ADVOPTS_WLMENVJ or ADVOPTS_WLMENVJU; below 7
	 * ADVOPTS_WLMENVJ is used.
	 */
	protected String getJavaWLM() {
		String wlm;
		if (db2Version.getVersion() >= 7) {
			if (!this.btnDSNTJSPP.getSelection()) {
				wlm = (String) this.hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJU"); //$NON-NLS-1$
			} else {
				wlm = (String) this.hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJ"); //$NON-NLS-1$
			}
		} else {
			wlm = (String) this.hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJ"); //$NON-NLS-1$
		}
		return wlm;
	}

	/**
	 * Fills the z/OS Java options from the default options of a folder.
	 */
	@SuppressWarnings("unchecked")
	protected void updateOPV_zSeries_Java_Folder() {
		safeSetText(txtCollID, (String) hDefaultOptionsJavaSP
				.get("ADVOPTS_COLLECTIONID"));
		// Use DSNTJSPP option
		if (db2Version.getVersion() >= 7) {
			// The DSNTJSPP checkbox is set first because getJavaWLM and the compile choice below
			// read it; a missing default counts as unchecked.
			boolean status = false;
			if (hDefaultOptionsJavaSP.get("ADVOPTS_DSNTJSPP") != null) {
				status = ((Boolean) hDefaultOptionsJavaSP
						.get("ADVOPTS_DSNTJSPP")).booleanValue();
			}
			btnDSNTJSPP.setSelection(status);
		}
		safeSetText(txtWLM, getJavaWLM());
		safeSetText(txtASU, ((Integer) hDefaultOptionsJavaSP
				.get("ADVOPTS_ASUTIMELIMIT")).toString());
		btnResident.setSelection(((Boolean) hDefaultOptionsJavaSP
				.get("ADVOPTS_STAYRESIDENT")).booleanValue());
		Integer externalSecurity = (Integer) hDefaultOptionsJavaSP
				.get("ADVOPTS_EXTERNALSECURITY");
		if (externalSecurity != null) {
			int extSec = externalSecurity.intValue();
			switch (extSec) {
			case 1:
				btnUser.setSelection(true);
				btnDefiner.setSelection(false);
				btnDB2.setSelection(false);
				break;
			case 2:
				btnDefiner.setSelection(true);
				btnUser.setSelection(false);
				btnDB2.setSelection(false);
				break;
			default:
				btnDB2.setSelection(true);
				btnUser.setSelection(false);
				btnDefiner.setSelection(false);
				break;
			}
		}

		String buildSchema = (String) hDefaultOptionsJavaSP
				.get("ADVOPTS_BUILDSCHEMA");
		if (buildSchema.equals("")) {
			selectOrAddItem((String) hDefaultOptionsJavaSP
					.get("ADVOPTS_BUILDER"));
		} else {
			selectOrAddItem(buildSchema + "."
					+ (String) hDefaultOptionsJavaSP.get("ADVOPTS_BUILDER"));
		}

		// Compile opts
		String jcopts = null;
		if (db2Version.getVersion() >= 7) {
			if (!btnDSNTJSPP.getSelection()) {
				jcopts = (String) hDefaultOptionsJavaSP
						.get("ADVOPTS_COMPENVJU");
			} else
				jcopts = (String) hDefaultOptionsJavaSP
						.get("ADVOPTS_COMPENVJ");
		} else
			jcopts = (String) hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJ");

		safeSetText(dtfCompileOpts, jcopts);
		safeToggleEnableDebugging(jcopts);
		String[] bindOptsPartsSQL = Utility
				.getBindOptsParts((String) hDefaultOptionsJavaSP
						.get("ADVOPTS_BINDENVJ"));

		if (bindOptsPartsSQL[0] != null)
			safeSetText(txtBindOpts, bindOptsPartsSQL[0].trim());
		else
			safeSetText(txtBindOpts, "");

		if (bindOptsPartsSQL[1] != null)
			safeSetText(dtfBindOpts, bindOptsPartsSQL[1].trim());
		else
			safeSetText(dtfBindOpts, "");
		// The root package field is cleared only when DSNTJSPP does not manage it.
		if (hasSQLJ && isRootPackage()) {
			safeSetText(txtRootPkg, "");
		}
		// btnVerbose
		boolean status_verbose = false;
		if (hDefaultOptionsJavaSP.get("ADVOPTS_VERBOSE") != null) {
			status_verbose = ((Boolean) hDefaultOptionsJavaSP
					.get("ADVOPTS_VERBOSE")).booleanValue();
		}
		btnVerbose.setSelection(status_verbose);

		// With multiple-jar support the jar panel is reset with no jars.
		if (com.ibm.datatools.common.util.Utility.isMJSSupported(profile)) {
			(javaPathComposite).copyMultipleJarDataToPanel(null);
		}
		if (hasSQLJ) {
			safeSetText(txtSqljClass, sqljTranslatorClassname);
			safeSetText(txtSqljLocation, sqljTranslatorPath);
		}
	}

	/**
	 * Fills the z/OS Java options from the selected routine.
	 */
	protected void updateOPV_zSeries_Java_SelRtn() {
		ZSeriesRoutineExtOptions options = null;
		if (!selectedRoutine.getExtendedOptions().isEmpty()) {
			options = DeployWizard.castOptionsToZSeries(selectedRoutine,
					(DB2ExtendedOptions) selectedRoutine.getExtendedOptions()
							.get(0));
			if (options.getColid() != null)
				safeSetText(txtCollID, options.getColid());
			else
				safeSetText(txtCollID, "");
			// Use DSNTJSPP option
			if (db2Version.getVersion() >= 7) {
				// From version 7 DSNTJSPP is inferred from the build name: empty unchecks it,
				// non-empty checks it, null leaves it.
				if (options.getBuildName() != null) {
					if (options.getBuildName().equals(""))
						btnDSNTJSPP.setSelection(false);
					else
						btnDSNTJSPP.setSelection(true);
				}
			}
			// A blank build owner falls back to the wizard's preference value when launched from
			// the project explorer.
			if (options.getBuildOwner() != null
					&& options.getBuildOwner().trim().length() > 0)
				safeSetText(txtBuildOwner, options.getBuildOwner());
			else {
				safeSetText(txtBuildOwner, "");
				if (dw.fromProjectExplorer) {
					String prefBldOwner = ((DeployWizard)dw).getBuildOwnerFromPreferences();
					if (prefBldOwner != null)
						safeSetText(txtBuildOwner, prefBldOwner);
				}
			}
			if (options.getWlm() != null)
				safeSetText(txtWLM, options.getWlm());
			else
				safeSetText(txtWLM, "");
			safeSetText(txtASU, new Integer(options.getAsuTimeLimit())
					.toString());
			btnResident.setSelection(options.isStayResident());
			int extSec = options.getExternalSecurity();
			switch (extSec) {
			case 1:
				btnUser.setSelection(true);
				btnDefiner.setSelection(false);
				btnDB2.setSelection(false);
				break;
			case 2:
				btnDefiner.setSelection(true);
				btnUser.setSelection(false);
				btnDB2.setSelection(false);
				break;
			default:
				btnDB2.setSelection(true);
				btnUser.setSelection(false);
				btnDefiner.setSelection(false);
				break;
			}

			if (options.getBuildName() == null) {
				safeSetText(cBuildName, "");
			} else {
				// An empty build schema shows the name alone; otherwise "SCHEMA.NAME" is selected
				// or added.
				if (options.getBuildSchema().equals("")) {
					safeSetText(cBuildName, options.getBuildName());
				} else {
					selectOrAddItem(options.getBuildSchema() + "."
							+ options.getBuildName());
				}
			}

			String jcopts = options.getCompileOpts();
			if (jcopts == null) {
				safeSetText(dtfCompileOpts, "");
			} else {
				safeSetText(dtfCompileOpts, jcopts);
				safeToggleEnableDebugging(jcopts);
			}
			String prefPkgOwner = "";
			if (dw.fromProjectExplorer) {
				prefPkgOwner = ((DeployWizard) dw).getPackageOwnerFromPreferences();
			}
			// The bind options are split into a display part and an editable part; a preference
			// package owner is merged into the editable part.
			String[] bindOptsPartsSQL = Utility.getBindOptsParts(options
					.getBindOpts());
			if (bindOptsPartsSQL != null) {
				if (bindOptsPartsSQL[0] != null)
					safeSetText(txtBindOpts, bindOptsPartsSQL[0].trim());
				else
					safeSetText(txtBindOpts, "");

				if (bindOptsPartsSQL[1] != null) {

					if (prefPkgOwner != null && prefPkgOwner.length() > 0) {
						safeSetText(dtfBindOpts, Utility.combinePackageOwner(
								bindOptsPartsSQL[1], prefPkgOwner));
					} else {
						safeSetText(dtfBindOpts, bindOptsPartsSQL[1].trim());
					}
				} else
					safeSetText(dtfBindOpts, "");
			} else
				safeSetText(dtfBindOpts, "");
			// SQLJ Bind Option
			if (Utility.isSQLJ(selectedRoutine)) {
				// SQLJ routines show their root package from the source metadata, blank when
				// unset; a routine without a source leaves the field.
				DB2Source theSource = (DB2Source) selectedRoutine.getSource();
				if (theSource != null) {
					// Use the value from metadata for SQLJ package name.
					if (theSource.getDb2PackageName() != null)
						safeSetText(txtRootPkg, theSource.getDb2PackageName());
					else
						safeSetText(txtRootPkg, "");
				}
			}
			// btnVerbose
			btnVerbose.setSelection(options.isVerbose());
			// With multiple-jar support the procedure's jars are copied into the jar panel.
			if (com.ibm.datatools.common.util.Utility.isMJSSupported(profile)) {
				if (selectedRoutine instanceof DB2Procedure) {
					if (((DB2Procedure) selectedRoutine).getJavaOptions()
							.getJar() != null) {
						(javaPathComposite)
								.copyMultipleJarDataToPanel(((DB2Procedure) selectedRoutine)
										.getJavaOptions().getJar());
					}
				}
			}
		}
		if (hasSQLJ) {
			safeSetText(txtSqljClass, sqljTranslatorClassname);
			safeSetText(txtSqljLocation, sqljTranslatorPath);
		}
	}
	

	/**
	 * Shows a Java procedure's jar as SCHEMA.NAME or NAME, each part passed through
	 * SQLIdentifier.toSQLFormat for the target connection; blank when the procedure has no jar.
	 */
	protected void updateOPV_Cloudscape() {
		// Cloudscape Java jar handling differs from other platforms.
		if (selectedRoutine != null && language.equalsIgnoreCase("Java")) {
			String jarName;
			String jarSchema;
			if (((DB2Procedure) selectedRoutine).getJavaOptions().getJar() != null) {
				jarSchema = "";
				if (((DB2Procedure) selectedRoutine).getJavaOptions().getJar()
						.getSchema() != null
						&& !((DB2Procedure) selectedRoutine).getJavaOptions()
								.getJar().getSchema().getName().equals(""))
					jarSchema = ((DB2Procedure) selectedRoutine)
							.getJavaOptions().getJar().getSchema().getName();
				jarName = ((DB2Procedure) selectedRoutine).getJavaOptions()
						.getJar().getName();

				if (jarName != null && jarSchema != null
						&& !jarSchema.equals(""))
					safeSetText(txtJarName,
							SQLIdentifier.toSQLFormat(jarSchema, conInfo) + "."
									+ SQLIdentifier.toSQLFormat(jarName,
											conInfo));
				else if (jarName != null)
					safeSetText(txtJarName, SQLIdentifier.toSQLFormat(jarName,
							conInfo));
				else
					safeSetText(txtJarName, "");
			} else
				safeSetText(txtJarName, "");
		}
	}

	/**
	 * For any language but SQL the debug checkbox mirrors whether opts contain -g per
	 * Utility.isFlagSet; SQL debug comes from the option tables and stored options instead.
	 */
	protected void safeToggleEnableDebugging(String opts) {
		if (( this.btnEnableDebug != null) && (!this.btnEnableDebug.isDisposed()) && (!this.language.equalsIgnoreCase("SQL"))) {
			this.btnEnableDebug.setSelection(Utility.isFlagSet(opts, "-g")); 
		}
	}
	
	/*-------------------------------------------------------------------------*/
	/* Methods for Handling Options */
	/*-------------------------------------------------------------------------*/
	/**
	 * Rebuilds the options panel for the current platform and language.
	 * @param routine
	 */
	@SuppressWarnings("restriction")
	protected void updateOptionsPanel(Routine routine) {
		// Each branch rebuilds only when currentOpts differs, so moving between routines of the
		// same layout keeps the widgets and only refills them.
		if (platform.equalsIgnoreCase("Informix")) {
			if (currentOpts != 9) {
				disposeOptions();
				createIDSOptions(compOptions, language);
				currentOpts = 9;
			}
		} else if (platform.equalsIgnoreCase("Oracle")) {
			if (currentOpts != 1) {
				disposeOptions();
				if (isSP)
					createPLSQLOptions(compOptions, language, true);
				else
					createPLSQLOptions(compOptions, language, false);
				currentOpts = 1;
			}
		} else if (platform.equalsIgnoreCase("Sybase")) {
			if (currentOpts != 1) {
				disposeOptions();
				if (isSP)
					createLUWOptions(compOptions, language, true);
				else
					createLUWOptions(compOptions, language, false);
				currentOpts = 1;
			}
		} else if (platform.equalsIgnoreCase("DB2 UDB")) {
			if (language.equalsIgnoreCase("SQL")) {
				if (currentOpts != 1) {
					disposeOptions();
					if (isSP)
						createLUWOptions(compOptions, language, true);
					else
						createLUWOptions(compOptions, language, false);
					currentOpts = 1;
				}
			} else if (language.equalsIgnoreCase("PL/SQL")) {
				if (currentOpts != 1) {
					disposeOptions();
					if (isSP)
						createLUWOptions(compOptions, language, true);
					else
						createLUWOptions(compOptions, language, false);
					currentOpts = 1;
				}
			} else if (language.equalsIgnoreCase("Java")) {
				if (currentOpts != 2) {
					disposeOptions();
					createLUWOptions(compOptions, language, true);
					currentOpts = 2;
				}
				// SQLJ fields exist only when hasSQLJ; a folder enables them by hasSQLJ, a routine
				// by its own SQLJ state.
				if (hasSQLJ) {
					if (isFolder)
						enableSQLJFields(hasSQLJ);
					else
						enableSQLJFields(Utility.isSQLJ((DB2Routine) routine));
				}
				if (!isFolder)
					addCloudscapeSpecificControls(compOptions);
			} else if (language.equalsIgnoreCase("PL/SQL")) {
				if (currentOpts != 1) {
					disposeOptions();
					if (isSP)
						createPLSQLOptions(compOptions, language, true);
					else
						createPLSQLOptions(compOptions, language, false);
					currentOpts = 1;
				}
			}
		} else if (platform.equalsIgnoreCase("DB2 UDB zSeries")) {
			if (language.equalsIgnoreCase("SQL")) {
				// From isAtLeast(9, -1, 5) native SQL and non-inline UDFs get the single-grid
				// layout 8; others get the tabbed layout 3, or the UDF layout for inline UDFs.
				if (db2Version.isAtLeast(9, -1, 5)) {
				if (!isNativeSQL && !isNonInlineUDF) {
					if (currentOpts != 3) {
						disposeOptions();
						if (isUDF && !isNonInlineUDF) {
							createZseriesTableUDFOptions(compOptions, language);
						} else {
							createZSeriesOptions(compOptions, language);
							compRoutineOpts.layout(true);
						}
						currentOpts = 3;
					}
				} else if ((isNativeSQL || isNonInlineUDF) && currentOpts != 8) {
					disposeOptions();
					createZSeriesV9Options(compOptions, language);
					currentOpts = 8;
				}
			  } else {
				// Older versions.
				if (currentOpts != 3) {
					disposeOptions();
					createZSeriesOptions(compOptions, language);
					currentOpts = 3;
					compRoutineOpts.layout(true);
				}
			  }

			} else if (language.equalsIgnoreCase("Java")) {
				if (currentOpts != 4) {
					disposeOptions();
					createZSeriesOptions(compOptions, language);
					currentOpts = 4;
					compRoutineOpts.layout(true);
				}
				
				if (hasSQLJ) {
					if ( isFolder )
						enableSQLJFields(hasSQLJ);
					else
						enableSQLJFields(Utility.isSQLJ((DB2Routine) routine));
				}
								
				// Whether DSNTJSPP is selected can change the SQLJ fields.
				if (db2Version.isDB390() && db2Version.isAtLeast(9, -1, 5)) {
					lblUseDSNTJSPP.setEnabled(false);
					btnDSNTJSPP.setEnabled(false);
				}
				else {
					lblUseDSNTJSPP.setEnabled(true);
					btnDSNTJSPP.setEnabled(true);
					if (isFolder) {
						enableUseDSNTJSSPFields(hasSQLJ, btnDSNTJSPP.getSelection());
					}
					else
						enableUseDSNTJSSPFields(Utility.isSQLJ(selectedRoutine), btnDSNTJSPP.getSelection());
						
				}

			}
		} else if (platform.equalsIgnoreCase("DB2 UDB iSeries")) {
			if (language.equalsIgnoreCase("SQL")) {
				if (currentOpts != 5) {
					disposeOptions();
					createAS400Options(compOptions, language);
					currentOpts = 5;
				}
			} else if (language.equalsIgnoreCase("Java")) {
				if (currentOpts != 6) {
					disposeOptions();
					createAS400Options(compOptions, language);
					currentOpts = 6;
				}
				if (hasSQLJ) {
					// Enable SQLJ fields.
					if ( isFolder )
						enableSQLJFields(hasSQLJ);
					else
						enableSQLJFields(Utility.isSQLJ((DB2Routine) routine));
				}
			}
		} else if ((db2Version != null && db2Version.isIBMCloudscape())
				&& language.equalsIgnoreCase("Java")) {
			// This branch disposes and rebuilds on every call, whatever currentOpts holds.
			if (currentOpts == 7) {}
			disposeOptions();
			if (!isFolder)
				addCloudscapeSpecificControls(compOptions);
			currentOpts = 7;
		}

		// Folders show Apply Defaults and Apply to All, routines show Apply Globals; each swap
		// disposes the other buttons first.
		if (db2Version == null || !db2Version.isIBMCloudscape()) {
			if (isFolder) {
				// Show apply defaults button for advanced options, if not
				// already shown.
				if (btnApplyDefaults == null || btnApplyDefaults.isDisposed()) {
					if (!(btnApplyGlobals == null || btnApplyGlobals.isDisposed()))
						btnApplyGlobals.dispose();
					createApplyDefaultsButton(compOptions);
				}
			} else {
				// Show apply globals button for advanced options, if not already shown.
				if (btnApplyGlobals == null || btnApplyGlobals.isDisposed()) {
					if (!(btnApplyDefaults == null || btnApplyDefaults.isDisposed()))
						btnApplyDefaults.dispose();
					// Apply to All shares a composite with Apply Defaults, so that composite is
					// disposed with it.
					if (!(btnApplyToAll == null || btnApplyToAll.isDisposed())) {
						Composite parent = btnApplyToAll.getParent();
						btnApplyToAll.dispose();
						parent.dispose();
					}
					createApplyGlobalsButton(compOptions);
				}
			}
		}
		compOptions.layout(true);

		if (platform.equalsIgnoreCase("DB2 UDB zSeries")) {
			// zSeries tab composites are laid out only for the tabbed layouts, that is neither
			// native SQL nor non-inline UDF, and not an inline UDF.
			if (!db2Version.isDB390() || !db2Version.isAtLeast(9, -1, 5) || (!isNativeSQL && !isNonInlineUDF)) {
				if (!(isUDF && !isNonInlineUDF)) {
					compBuildOpts.layout(true);
					compRoutineOpts.layout(true);
				}
			}
		}
		
		setPageComplete(isPageComplete());
	}
	
	/**
	 * Works from the source connection's version: when it reports isIBMCloudscape() and the
	 * routine has a source, jar name and source location fields are added, with a jar browse
	 * button when the target also reports isIBMCloudscape().
	 */
	private void addCloudscapeSpecificControls(Composite parent) {
		DB2Version db2Version = DB2Version
				.getSharedInstance(((DeployWizard) dw).originalConInfo);
		DB2Version db2VersionTarget = DB2Version.getSharedInstance(conInfo);
		if (db2Version.isIBMCloudscape()) {
			if (((DB2Routine) selectedRoutine).getSource() != null) {
				createJarName(parent, (db2VersionTarget.isIBMCloudscape()));
				String filename = "";
				if (((DB2Routine) selectedRoutine).getSource() != null) {
					DB2Source source = (DB2Source) ((DB2Routine) selectedRoutine)
							.getSource();	
					filename = source.getFileName();
					if (filename != null) {
						// Add project name if required.
						File testAbsolute = new File(filename);
						// A relative filename is prefixed with the project's parent location and
						// project name, e.g. "src/P.java" in project "Proj" under "/ws" becomes
						// "/ws/Proj/src/P.java".
						if (!filename.trim().equals("")
								&& !testAbsolute.isAbsolute()) {
							IProject iProjectSource = ProjectHelper
									.findProject(dw.originalProjectName);
							filename = iProjectSource.getParent().getLocation()
									.toString()
									+ File.separator
									+ iProjectSource.getName()
									+ File.separator + filename;
						}
					} else
						filename = "";
				}
				// Show source location
				createSourceLocation(parent);
				// Populate source location field.
				txtSourceLocation.setText(filename);
			} 

		}
	}

	/**
	 * Disables the control when it exists and is not disposed.
	 */
	private void changeState(Control control, boolean enabled) {
		if (control != null) {
			if (!control.isDisposed()) {
				control.setEnabled(false);
			}
		}
	}

	
	protected void setup390BinaryDeployPanel()
	{
		// When the wizard's options page deploys binaries for zSeries SQL, the build utility,
		// online check, build owner (from isAtLeast(8, -1, 5)), precompile, compile, prelink and
		// link widgets are disabled.
		if (platform.equalsIgnoreCase("DB2 UDB zSeries") && dw.optionsPage.isDeployBinaries() && language.equalsIgnoreCase("SQL"))
		{
			changeState(lblBuildUtility,false);
			changeState(cBuildName,false);
			changeState(onlineCheckDD,false);
			if (db2Version.isAtLeast(8,-1,5))
			{
				changeState(lblBuildOwner,false);
				changeState(txtBuildOwner,false);			
			}
			changeState(lblPreCompOpts,false);
			changeState(dtfPreCompOpts,false);
			changeState(lblCompileOpts,false);
			changeState(onlineCheck,false);
			changeState(dtfCompileOpts,false);
			changeState(lblPreLinkOpts,false);
			changeState(dtfPreLinkOpts,false);
			changeState(lblLinkOpts,false);
			changeState(dtfLinkOpts,false);
		}
	}
	
	/**
	 * Disposes all of the existing children controls within the options
	 * composite.
	 */
	protected void disposeOptions()
	{
		// The child array is taken once, so disposing children does not change the loop's bounds.
		Control[] kids = compOptions.getChildren();
		int length = kids.length;
		for (int i = length - 1; i > -1; i--) 
		{
			safeDispose(kids[i]);
		}
	}
	
	/**
	 * Safely sets the text, ensuring the control is not disposed, and checking
	 * for null.
	 * 
	 * @param control
	 *            Text, SmartText, DialogTextField, or Combo control
	 * @param text
	 *            String value
	 */
	protected void safeSetText(Control control, String text) 
	{
		// Programmatic sets of txtWLM and txtASU raise wlmInitSet or asuInitSet so modifyText
		// treats the event as non-user input; other control types are ignored. Callers pass "" for
		// null values in many places because SWT Text and Combo reject a null string.
		if (control == null || control.isDisposed())
			return;
		if (control instanceof Text) 
		{
			if (control == txtWLM)
				wlmInitSet = true;
			((Text) control).setText(text);
		}
		else if (control instanceof SmartText) {
			if (control == txtASU)
				asuInitSet = true;
			((SmartText) control).setText(text);
		}
		else if (control instanceof DialogTextField) {
			((DialogTextField) control).setText(text);
		}
		else if (control instanceof Combo){
			((Combo) control).setText(text);
		}
	}
	
	/**
	 * Safely returns the text value for the given control, ensuring that the
	 * control is not null and not disposed.
	 * 
	 * @param control
	 *            Text, SmartText, DialogTextField, or Combo control
	 * @return String the text value
	 */
	protected String safeGetText(Control control) 
	{
		// Returns "" for a null, disposed or unsupported control, so the save methods always
		// receive a string.
		if (control == null || control.isDisposed())
			return "";
		if (control instanceof Text) 
		{
			return ((Text) control).getText();
		}
		else if (control instanceof SmartText) 
		{
			return ((SmartText) control).getText();
		}
		else if (control instanceof DialogTextField) 
		{
			return ((DialogTextField) control).getText();
		}
		else if (control instanceof Combo) 
		{
			return ((Combo) control).getText();
		}
		return "";
	}
	
	/**
	 * Disposes the control after testing to see if it exists, is not already
	 * disposed, and is not null.
	 * 
	 * @param control
	 *            the control to dispose
	 */
	protected void safeDispose(Control control) 
	{
		if (control == null || control.isDisposed())
			return;
		control.dispose();
	}
	
	protected void createCompileOptions(Composite parent)
	{
		// Label and compile options field spanning two cells; the page listens for focus on it.
		lblCompOpts = new Label(parent, SWT.LEFT);
		lblCompOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_COMPILE_MN); 

		txtCompOpts = new Text(parent, SWT.BORDER);

		txtCompOpts.addFocusListener(this);
		CompositeLayout.setHorizontalSpan(txtCompOpts, 2);

	}

	/**
	 * Creates the JDK_HOME Label, Text, and Browse Button for the Java SP/UDF
	 * options panel.
	 * 
	 * @param parent
	 */
	protected void createJavaFields(Composite parent)
	{
		// Label
		jdkHomeLabel = new Label(parent, SWT.NONE);
		jdkHomeLabel.setText(DeployUIPluginMessages.DEPLOY_JAVAOPTIONS_JDK_HOME); 

		// replace records whether the field existed before, so its diagnosis context is reused
		// rather than registered again.
		boolean replace = (jdkHomeText != null);

		jdkHomeText = SmartFactory.createSmartText(parent, 
						SWT.BORDER | SWT.SINGLE, SmartConstants.OS_FILENAME_PATHONLY_EXISTS);
		jdkHomeText.setToolTipText(
						DeployUIPluginMessages.DEPLOY_JAVAOPTIONS_TT_JDK_HOME);


		jdkHomeText.addModifyListener(this);
		
		// The initial home is resolved before the field is registered with the diagnosis handler.
		String jdkHome = getInitialJavaHome();
		if (replace) {
			diagHandler.replaceDiagnosis(jdkHomeTextContext, jdkHomeText);
		}
		else {
			jdkHomeTextContext = diagHandler.handleDiagnosis(jdkHomeText);
		}

		btnBrowseJdkHome = new Button(parent, SWT.PUSH);
		btnBrowseJdkHome.setText(DeployUIPluginMessages.DEPLOY_JAVAOPTIONS_BROWSE); 
		btnBrowseJdkHome.setToolTipText(DeployUIPluginMessages.DEPLOY_JAVAOPTIONS_TT_BROWSE);
		btnBrowseJdkHome.addSelectionListener(this);
		
		// Label
		jdkVersionLabel = new Label(parent, SWT.NONE);
		jdkVersionLabel.setText(DeployUIPluginMessages.DEPLOY_JAVAOPTIONS_JDK_LEVEL);

		// Text
		jdkVersionText = new Text(parent, SWT.BORDER | SWT.READ_ONLY);
		jdkVersionText.addModifyListener(this);
		jdkVersionText.setToolTipText(DeployUIPluginMessages.DEPLOY_JAVAOPTIONS_TT_JDK_LEVEL);
		
		CompositeLayout.setHorizontalSpan(jdkVersionText, 2);

		// Label
		jreVersionLabel = new Label(parent, SWT.NONE);
		jreVersionLabel.setText(DeployUIPluginMessages.DEPLOY_JAVAOPTIONS_JRE_LEVEL); 

		// Text
		jreVersionText = new Text(parent, SWT.BORDER);
		jreVersionText.addModifyListener(this);
		jreVersionText.setToolTipText(DeployUIPluginMessages.DEPLOY_JAVAOPTIONS_TT_JRE_LEVEL); 
		CompositeLayout.setHorizontalSpan(jreVersionText, 2);
		

		// populateVersionFields reads the field just set, so the levels follow the initial home.
		if (jdkHome != null)
		{
			jdkHomeText.setText(jdkHome);
			populateVersionFields();
		}
		else
		{
			jdkHomeText.setText(""); 
		}
	}

	/**
	 * Checks that the javac executable exists under the given JDK home
	 * directory.
	 * 
	 * @return boolean Returns true if javac exists under the JDK home
	 *         directory on the local file system. Otherwise it returns false.
	 */
	private boolean isJdkHomeValid(String jdkHome, boolean isDisplayMsg)
	{
		// Looks for bin/javac under the home, e.g. "/opt/jdk" gives "/opt/jdk/bin/javac" where the
		// separator is '/', and "C:\jdk\bin\javac.exe" elsewhere. A non-empty home first clears
		// the field's diagnosis; with isDisplayMsg a missing javac sets an error naming the home.
		// An empty home returns false.
		if (jdkHome.length() > 0)
		{
			diagHandler.clearDiagnosis(jdkHomeTextContext);
			
			StringBuffer sb = new StringBuffer(jdkHome);
			sb.append(File.separatorChar).append("bin").append(File.separatorChar).append("javac");
			// Non-Unix file systems expect the executable suffix
			if (File.separatorChar != '/') {
				sb.append(".exe");
			}
			
			File file = new File(sb.toString());
			if (!file.exists()) {
				if (isDisplayMsg) {
					String message = new MessageFormat(DeployUIPluginMessages.DEPLOY_JAVAOPTIONS_JDK_HOME_ERR).format(new Object[] { jdkHome });
					diagHandler.setDiagnosis(jdkHomeTextContext, message);
				}
				return false;
			}
			// A diagnosis is cleared only when the page has no other pending problem.
			if (isDisplayMsg && diagHandler.isPageValid())
				diagHandler.clearDiagnosis(jdkHomeTextContext);
			return true;
		}
		if (isDisplayMsg && diagHandler.isPageValid()) {
			diagHandler.clearDiagnosis(jdkHomeTextContext);
		}
		return false;
	}
	
	/**
	 * Validates with messages shown.
	 */
	private boolean isJdkHomeValid(String jdkHome)
	{
		return isJdkHomeValid(jdkHome, true);
	}

	/**
	 * Root package field whose length limit depends on the target: isUNO() 8, isDB400() 10 with
	 * system naming, otherwise 128 from isAtLeast(8, -1, 5) and 8 below.
	 */
	protected void createRootPackage(Composite parent)
	{
		lblRootPkg = new Label(parent, SWT.NONE);
		lblRootPkg.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ROOTPACKAGE_MN); 

		boolean replace = (txtRootPkg != null);
		txtRootPkg = SmartFactory.createSmartText(parent, 
				SWT.BORDER | SWT.SINGLE, SmartConstants.DB2_PACKAGE);
		CompositeLayout.setHorizontalSpan(txtRootPkg, 2);
		
		SmartConstraints c = txtRootPkg.getConstraints();
		if (db2Version.isUNO())
		{			
			c.setConstraint("ReserveLength",
							new Integer(1));
			c.setConstraint("System",
							new Integer(1));
			c.setMaxLength(8);
		}
		else if (db2Version.isDB400()) {
			c.setConstraint("System", new Integer(4));
			c.setConstraint("NamingOption","System");
			c.setMaxLength(10);
		}
		else {
			c.setConstraint("System",
							new Integer(2));
			c.setConstraint("ReserveLength",
							new Integer(1));
			if (db2Version.isAtLeast(8, -1, 5)) {
				c.setMaxLength(128);
			}
			else {
				c.setMaxLength(8);
			}
		}
		// The validator's description is the label text without its mnemonic.
		c.setDescription(SmartUtil.stripMnemonic(lblRootPkg.getText()));
		if (replace) {
			diagHandler.replaceDiagnosis(txtRootPkgContext, txtRootPkg);
		}
		else {
			txtRootPkgContext = diagHandler.handleDiagnosis(txtRootPkg);
		}				
	}
	/**
	 * Optional schema field validated against the target connection.
	 */
	protected void createPackageSchema(Composite parent)
	{

		lblPackageSchema = new Label(parent, SWT.LEFT);
		lblPackageSchema.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_PACKAGE_SCHEMA_MN); 

		boolean replace = (txtPackageSchema != null);

		txtPackageSchema = SmartFactory.createSmartText(parent, 
				SWT.BORDER | SWT.SINGLE, SmartConstants.SQL_SCHEMA);
		SmartConstraints c = txtPackageSchema.getConstraints();

		c.setRequired(false);
		c.setDescription(SmartUtil.stripMnemonic(lblPackageSchema.getText()));
		c.setConnectionInfo(conInfo);
		c.setSubtype("Schema");
		txtPackageSchema.addModifyListener(this);
		CompositeLayout.setHorizontalSpan(txtPackageSchema, 2);
		if (replace) {
			diagHandler.replaceDiagnosis(txtPackageSchemaContext,
							txtPackageSchema);
		}
		else {
			txtPackageSchemaContext =
				diagHandler.handleDiagnosis(txtPackageSchema);
		}
	}

	/**
	 * Package name field with the same length limits as the root package field, without the
	 * reserve-length constraint.
	 */
	protected void createDB2Package(Composite parent)
	{
		lblDB2Package = new Label(parent, SWT.LEFT);
		lblDB2Package.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_DB2PACKAGE_MN); 

		boolean replace = (txtDB2Package != null);

		txtDB2Package = SmartFactory.createSmartText(parent, 
				SWT.BORDER | SWT.SINGLE, SmartConstants.DB2_PACKAGE);
		CompositeLayout.setHorizontalSpan(txtDB2Package, 2);
		
		SmartConstraints c = null;
		c = txtDB2Package.getConstraints();
		if (db2Version.isUNO())
		{
			c.setConstraint("System",
							new Integer(1));
			c.setMaxLength(8);
		}
		else if (db2Version.isDB400()) {
			c.setConstraint("System", 
							new Integer(4));
			c.setConstraint("NamingOption","System");
			c.setMaxLength(10);
		}
		else {
			c.setConstraint("System",
							new Integer(2));
			if (db2Version.isAtLeast(8, -1, 5)) {
				c.setMaxLength(128);
			}
			else {
				c.setMaxLength(8);
			}
		}
		c.setDescription(SmartUtil.stripMnemonic(lblDB2Package.getText()));
		if (replace) {
			diagHandler.replaceDiagnosis(txtDB2PackageContext, txtDB2Package);
		}
		else {
			txtDB2PackageContext = diagHandler.handleDiagnosis(txtDB2Package);
		}				
	}

	/**
	 * Bind options field with a dialog button.
	 */
	protected void createBindOptions(Composite parent)
	{
		lblBindOpts = new Label(parent, SWT.LEFT);
		lblBindOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BIND_MN); 

		dtfBindOpts = new DialogTextField(parent, SWT.BORDER, 
				DeployUIPluginMessages.DEPLOY_OPTIONS_BIND, 
				null);
		dtfBindOpts.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNBINDOPTS);
		CompositeLayout.setHorizontalSpan(dtfBindOpts, 2);

	}

	protected void createPreCompileOptions(Composite parent)
	{
		lblPreCompOpts = new Label(parent, SWT.LEFT);
		lblPreCompOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_PRECOMPILE_MN);

		txtPreCompOpts = new Text(parent, SWT.BORDER);
		CompositeLayout.setHorizontalSpan(txtPreCompOpts, 2);

	}	
	/**
	 * Debug checkbox spanning the full row; its clicks go to widgetSelected.
	 */
	protected void createEnableDebug(Composite parent)
	{
		btnEnableDebug = new Button(parent, SWT.CHECK);
		btnEnableDebug.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ENABLE_DEBUG_MN);
		btnEnableDebug.addSelectionListener(this);
		CompositeLayout.setHorizontalSpan(btnEnableDebug, 3);
		
	}
	/**
	 * Source file label with a two-column composite holding the path field and its Browse button.
	 */
	protected void createSourceLocation(Composite parent)
	{
		lblSourceLocation = new Label(parent, SWT.NONE);
		lblSourceLocation.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_SOURCE_LBL);

		compSourceLocation = new Composite(parent, SWT.NONE);
		CompositeLayout.setHorizontalSpan(compSourceLocation,2);
		compSourceLocation.setLayout(new CompositeLayout(2, 0));		

		txtSourceLocation = new Text(compSourceLocation, SWT.BORDER);
		txtSourceLocation.addModifyListener(this);

		btnBrowseSource = new Button(compSourceLocation, SWT.NONE);
		btnBrowseSource.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_SOURCE_BROWSE);
		btnBrowseSource.addSelectionListener(this);
		
	}	
	
	/**
	 * Both folder buttons sit in one composite that updateOptionsPanel disposes through
	 * btnApplyToAll's parent.
	 */
	protected void createApplyDefaultsButton(Composite parent)
	{
		Composite applyComp = new Composite(parent, SWT.NONE);
		CompositeLayout.setHorizontalSpan(applyComp, 3);
		CompositeLayout.setResizable(applyComp, 0);
		CompositeLayout.setAlign(applyComp, 2);
		applyComp.setLayout(new CompositeLayout(2, 0));
		btnApplyDefaults = new Button(applyComp, SWT.PUSH);
		btnApplyDefaults.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_APPLY_DEFAULT_VALUES_MN);
		btnApplyDefaults.addSelectionListener(this); 

		btnApplyToAll = new Button(applyComp, SWT.PUSH);
		btnApplyToAll.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_APPLY_FOLDER_VALUES_MN); 
		btnApplyToAll.addSelectionListener(this); 

	}
	
	/**
	 * Apply Globals button for a routine, spanning the full row.
	 */
	protected void createApplyGlobalsButton(Composite parent)
	{
		btnApplyGlobals = new Button(parent, SWT.PUSH);
		btnApplyGlobals.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_APPLY_GLOBAL_VALUES_MN); 
		CompositeLayout.setHorizontalSpan(btnApplyGlobals, 3);
		CompositeLayout.setAlign(btnApplyGlobals, 2);
		btnApplyGlobals.addSelectionListener(this);
	}

	/**
	 * SQLJ translator location with Browse and class name fields; the fill methods copy
	 * sqljTranslatorPath and sqljTranslatorClassname into them.
	 */
	protected void createSQLJLoc(Composite parent)
	{
		// need extra fields
		lSqljLocation = new Label(parent, SWT.LEFT);
		lSqljLocation.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_SQLJ_LOCATION); 

		txtSqljLocation = new Text(parent, SWT.BORDER);

		btnBrowseSqlj = new Button(parent, SWT.PUSH);
		btnBrowseSqlj.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BROWSE_SQLJ);
		btnBrowseSqlj.setToolTipText(DeployUIPluginMessages.TT_DEPLOY_OPTIONS_BTNBROWSESQLJ);
		btnBrowseSqlj.addSelectionListener(this);

		lSqljClass = new Label(parent, SWT.LEFT);
		lSqljClass.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_CLASS_NAME); 

		txtSqljClass = new Text(parent, SWT.BORDER);
		CompositeLayout.setHorizontalSpan(txtSqljClass, 2);

	}

	/**
	 * Jar name field with the same identifier constraints in both branches; only a target
	 * reporting isIBMCloudscape() gets a Browse button, otherwise the field spans two cells.
	 */
	protected void createJarName(Composite parent, boolean toCloudscape)
	{
		lJarName = new Label(parent, SWT.LEFT);
		lJarName.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_JAR_NAME_MN); 

		boolean replace = (txtJarName != null);

		if (toCloudscape) {
			txtJarName = SmartFactory.createSmartText(parent,
					SWT.BORDER | SWT.SINGLE, SmartConstants.SQL_IDENTIFIER);
			SmartConstraints c = txtJarName.getConstraints();
			c.setDescription(SmartUtil.stripMnemonic(lJarName.getText()));
			c.setConnectionInfo(conInfo);
			c.setSubtype("Jar");
			c.setMaxLength(JarID.getMaxCatalogLength(conInfo.getDatabaseDefinition()));
			c.getQualifier().setMaxLength(SchemaID.getMaxCatalogLength(conInfo.getDatabaseDefinition()));
			txtJarName.addModifyListener(this);

			btnBrowseJarName = new Button(parent, SWT.PUSH);
			btnBrowseJarName.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BROWSE);
			btnBrowseJarName.addSelectionListener(this);
		}
		else {
			txtJarName = SmartFactory.createSmartText(parent,
					SWT.BORDER | SWT.SINGLE, SmartConstants.SQL_IDENTIFIER);
			SmartConstraints c = txtJarName.getConstraints();
			c.setDescription(SmartUtil.stripMnemonic(lJarName.getText()));
			c.setConnectionInfo(conInfo);
			c.setSubtype("Jar");
			c.setMaxLength(JarID.getMaxCatalogLength(conInfo.getDatabaseDefinition()));
			c.getQualifier().setMaxLength(SchemaID.getMaxCatalogLength(conInfo.getDatabaseDefinition()));
			txtJarName.addModifyListener(this);
			CompositeLayout.setHorizontalSpan(txtJarName, 2);
		}
		if (replace) {
			diagHandler.replaceDiagnosis(txtJarNameContext, txtJarName);
		}
		else {
			txtJarNameContext = diagHandler.handleDiagnosis(txtJarName);
		}
		
		// Update this since we've potentially added components to the layout
		parent.getParent().layout(false);
	}

	/**
	 * Precompile options only for procedures outside the first of the other product strings; a
	 * debug checkbox for every case.
	 */
	protected void createPLSQLOptions(Composite parent, String language, boolean isSP)
	{
		if (isSP && !platform.equalsIgnoreCase("Oracle"))
			createPreCompileOptions(parent);

		createEnableDebug(parent);
	}
	
	/**
	 * SQL and PL/SQL get precompile for procedures, compile options only up to isAtMost(8, 1), and
	 * debug. Java gets compile options, JDK fields, SQLJ fields when hasSQLJ (package schema from
	 * isAtLeast(8, 2)), and debug for procedures from isAtLeast(9).
	 */
	protected void createLUWOptions(Composite parent, String language, boolean isSP)
	{
		if(language.equalsIgnoreCase("SQL")){
			if(isSP)
				createPreCompileOptions(parent);
			if(db2Version.isAtMost(8,1))
				createCompileOptions(parent);
			createEnableDebug(parent);
		}
		else if(language.equalsIgnoreCase("PL/SQL")){
			if(isSP)
				createPreCompileOptions(parent);
			if(db2Version.isAtMost(8,1))
				createCompileOptions(parent);
			createEnableDebug(parent);
		}
		else if(language.equalsIgnoreCase("Java"))
		{
			createCompileOptions(parent);
			createJavaFields(parent);
			if (hasSQLJ)
			{
				createBindOptions(parent);	
				if (db2Version.isAtLeast(8, 2))
					createPackageSchema(parent);
				createSQLJLoc(parent);
				createRootPackage(parent);
			}
			if(isSP && db2Version.isAtLeast(9))
				createEnableDebug(parent);
		}
	}
	
	/**
	 * Only a debug checkbox for this platform.
	 */
	protected void createIDSOptions(Composite parent, String language)
	{	
		createEnableDebug(parent);
	}

  /**
   * Creates the fields for a DB/2 host package
   * 
   * @param parent
   *          the parent composite
   */
  protected void createAS400Options(Composite parent, String language)
  {
    // SQL gets precompile for procedures, compile options and, from isAtLeast(5, 4), debug; Java
    // gets compile options, debug for procedures from isAtLeast(5, 4), JDK fields and, with SQLJ,
    // package and location fields.
    if (language.equalsIgnoreCase("SQL")){
      if (isSP)
        createPreCompileOptions(parent);
      createCompileOptions(parent);
      if (db2Version.isAtLeast(5,4))
        createEnableDebug(parent);
    }else if (language.equalsIgnoreCase("Java")){      
      createCompileOptions(parent);
      if (isSP)
        if (db2Version.isAtLeast(5,4))
          createEnableDebug(parent);
      createJavaFields(parent);
      if (hasSQLJ){
        createDB2Package(parent);
        createSQLJLoc(parent);
      }
    }
  }
  /**
   * Creates the fields for a DB/2 host package
   * 
   * @param parent
   *          the parent composite
   */
  protected void createZSeriesV9Options(Composite parent, String language)
  {
      // Single grid without tabs: WLM up to 32 characters, procedure options in the bind field up
      // to 1024, build owner up to 128, a whole-number ASU limit and debug.
      setDescription(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_PERSISTENCE_DESC);
      
      if(language.equalsIgnoreCase("SQL"))
      {
    	  //WLM Routine Options
          lblWLMEnvironment = new Label(parent, SWT.NONE);
          lblWLMEnvironment.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_WLMENVIRONMENT_MN);
          txtWLM = new Text(parent, SWT.SINGLE | SWT.BORDER);
          txtWLM.setTextLimit(32);
          CompositeLayout.setHorizontalSpan(txtWLM, 2);
          txtWLM.addFocusListener(this);
          txtWLM.addModifyListener(this);
          
    	  //Procedure Options
    	  lblBindOpts = new Label(parent, SWT.NONE);
          lblBindOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_PROCEDURE_OPTIONS_MN);
          dtfBindOpts = new DialogTextField(parent, SWT.BORDER, DeployUIPluginMessages.DEPLOY_OPTIONS_PROCEDURE_OPTIONS, null);
          dtfBindOpts.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNPROCOPTS);
          dtfBindOpts.getTextWidget().setTextLimit(1024);
          CompositeLayout.setHorizontalSpan(dtfBindOpts, 2);
          
          //BuildOwner
          lblBuildOwner = new Label(parent, SWT.NONE);
          lblBuildOwner.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILDOWNER_MN );
          txtBuildOwner = new Text(parent, SWT.SINGLE | SWT.BORDER);
          txtBuildOwner.setTextLimit(128);
          CompositeLayout.setHorizontalSpan(txtBuildOwner, 2);
          
          //ASUTIME 
          lblASU = new Label(parent, SWT.NONE);
          lblASU.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ASUTIME_LIMIT_MN);
          
          // watch this .... there could be a case where that has been previously created, so 2 diags get created ....
          boolean replace = txtASU != null;
          txtASU = SmartFactory.createSmartText(parent, SWT.SINGLE | SWT.BORDER, SmartConstants.VALUE_WHOLE_NUMBER);
          txtASU.addModifyListener(this);
          CompositeLayout.setHorizontalSpan(txtASU, 2);
          
          if (replace){
            diagHandler.replaceDiagnosis(txtASUContext, txtASU);
          } else
            txtASUContext = diagHandler.handleDiagnosis(txtASU);
          
          //Enable debug
          createEnableDebug(parent);
      }      
  }
  /**
   * Creates the fields for a DB/2 host package
   * 
   * @param parent
   *          the parent composite
   */
  protected void createZSeriesOptions(Composite parent, String language)
  {
    // Routine options and build options tabs, plus a Java path tab for Java when multiple jars are
    // supported.
    setDescription(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_PERSISTENCE_DESC);


    tab390 = new TabFolder(parent, SWT.NONE);
    CompositeLayout.setResizable(tab390, 3);
    CompositeLayout.setHorizontalSpan(tab390, 3);

    // item for routine options
    TabItem itemRoutineOpts = new TabItem(tab390, SWT.NONE);
    itemRoutineOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ROUTINE_TAB_MN);

    compRoutineOpts = new Composite(tab390, SWT.NONE);
    CompositeLayout.setResizable(compRoutineOpts, 3);
    compRoutineOpts.setLayout(new CompositeLayout(3, 5));
    initRoutineOpts(compRoutineOpts, language);

    itemRoutineOpts.setControl(compRoutineOpts);

    TabItem itemBuildOpts = new TabItem(tab390, SWT.NONE);
    itemBuildOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILD_TAB_MN);

    compBuildOpts = new Composite(tab390, SWT.NONE);
    CompositeLayout.setResizable(compBuildOpts, 3);
    compBuildOpts.setLayout(new CompositeLayout(3, 5));
    initBuildOpts(compBuildOpts, language);

    itemBuildOpts.setControl(compBuildOpts);

    // The binary deploy restrictions apply only from isAtLeast(8, -1, 5).
    if (db2Version.isAtLeast(8,-1,5))
      setup390BinaryDeployPanel();
    
    if (com.ibm.datatools.common.util.Utility.isMJSSupported(profile) && language.equalsIgnoreCase("Java")) {
            TabItem itemJavaPath = new TabItem(tab390, SWT.NONE);
      itemJavaPath.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_JAVAPATH_TAB_MN);

      compJavaPath = new Composite(tab390, SWT.NONE);
      CompositeLayout.setResizable(compJavaPath, 3);
      compJavaPath.setLayout(new CompositeLayout(1, 5));
      initJavaPath(compJavaPath, language);

      itemJavaPath.setControl(compJavaPath);
    }
  }
  
  protected void createZseriesTableUDFOptions(Composite parent, String language)
  {
    // no table UDF options are created
  }

  protected void initJavaPath(Composite parent, String language) {
        // Creates the multiple-jar panel for the original project when supported.
        IProject project = ProjectHelper.findProject(dw.originalProjectName);
        if (com.ibm.datatools.common.util.Utility.isMJSSupported(profile)) {
          javaPathComposite = new JavaPathComposite(parent, SWT.NONE, 0, project);
        }
  }
  /**
   * Inits the Routine Options fields for a DB/2 host package
   * 
   * @param parent
   *          the parent composite
   */
  protected void initRoutineOpts(Composite parent, String language)
  {
      // collection ID
      Label lblCollID = new Label(parent, SWT.LEFT);
      // Collection id field; its edits rewrite the bind package through modifyText.
      lblCollID.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_COLLECTIONID_MN);
      txtCollID = new Text(parent, SWT.BORDER);
      txtCollID.addModifyListener(this);

      // helper for Collection ID's
      btnBrowseCollID = new Button(parent, SWT.PUSH);
      btnBrowseCollID.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BROWSE );
      btnBrowseCollID.setToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNCOLLID);
      btnBrowseCollID.addSelectionListener(this);

      if(language.equalsIgnoreCase("SQL")){
          //runtime
          lblRuntime = new Label(parent, SWT.NONE);
          lblRuntime.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_RUNTIME_MN);
          dtfRuntime1 = new DialogTextField(parent, SWT.BORDER, DeployUIPluginMessages.DEPLOY_OPTIONS_RUNTIME, null);
          dtfRuntime1.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNRUNTIME1);
          dtfRuntime1.getTextWidget().setTextLimit(255);
          CompositeLayout.setHorizontalSpan(dtfRuntime1,2);
      }
      else if(language.equalsIgnoreCase("Java"))
      {
    	  // The DSNTJSPP group exists only from version 7, so btnDSNTJSPP stays unset below that
    	  // and every use of it is behind a version 7 test.
    	  if (db2Version.getVersion() >= 7){
          Group gDSNTJSPP = new Group(parent, SWT.NONE);
          // DSNTJSPP
          CompositeLayout.setHorizontalSpan(gDSNTJSPP, 3);
          gDSNTJSPP.setLayout(new CompositeLayout(1, 5));
          lblUseDSNTJSPP = new Label(gDSNTJSPP, SWT.WRAP);
          lblUseDSNTJSPP.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILD_USING_DSNTJSPP_DESC);
          btnDSNTJSPP = new Button(gDSNTJSPP, SWT.CHECK);
          btnDSNTJSPP.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILD_USING_DSNTJSPP);
          btnDSNTJSPP.addSelectionListener(this);	  
    	  }
      }   
      lblWLMEnvironment = new Label(parent, SWT.NONE);
      lblWLMEnvironment.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_WLMENVIRONMENT_MN);
      txtWLM = new Text(parent, SWT.SINGLE | SWT.BORDER);
      txtWLM.setTextLimit(32);
      CompositeLayout.setHorizontalSpan(txtWLM, 2);
      txtWLM.addFocusListener(this);
      txtWLM.addModifyListener(this);
      
      
      //ASUTIME 
      lblASU = new Label(parent, SWT.NONE);
      lblASU.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ASUTIME_LIMIT_MN);
      boolean replace = txtASU != null;
      txtASU = SmartFactory
            .createSmartText(parent, SWT.SINGLE | SWT.BORDER, SmartConstants.VALUE_WHOLE_NUMBER);
      CompositeLayout.setHorizontalSpan(txtASU, 2);
      txtASU.addModifyListener(this);
      
      if (replace){
        diagHandler.replaceDiagnosis(txtASUContext, txtASU);
      } else
        txtASUContext = diagHandler.handleDiagnosis(txtASU);

      // stay resident
      btnResident = new Button(parent, SWT.CHECK);
      btnResident.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_STAY_RESIDENT_MN);
      CompositeLayout.setHorizontalSpan(btnResident, 3);  
      
      Group gSecurity = new Group(parent, SWT.NONE);
      gSecurity.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_EXTERNAL_SECURITY);
      CompositeLayout.setHorizontalSpan(gSecurity, 3);
      gSecurity.setLayout(new CompositeLayout(3, 5));

      // External security radios that the fill and save methods map to 0, 1 and 2.
      btnDB2 = new Button(gSecurity, SWT.RADIO);
      btnDB2.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_RDB2);

      btnUser = new Button(gSecurity, SWT.RADIO);
      btnUser.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_RUSER);
      CompositeLayout.setLeftIndent(btnUser, 20);

      btnDefiner = new Button(gSecurity, SWT.RADIO);
      btnDefiner.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_RDEFINER);
      CompositeLayout.setLeftIndent(btnDefiner, 20);
      
      if (language.equalsIgnoreCase("Java") && hasSQLJ){
        createSQLJLoc(parent);
      }

  }

  /**
   * Inits the build option fields for a DB/2 host package
   * 
   * @param parent
   *          the parent composite
   */
  protected void initBuildOpts(Composite parent, String language)
  {
	  // Build utility combo filled from the server when the profile's connection can be
	  // re-established.
	  lblBuildUtility = new Label(parent, SWT.NONE);
      lblBuildUtility.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILDER_MN);
      cBuildName = new Combo(parent, SWT.DROP_DOWN);
      CompositeLayout.setHorizontalSpan(cBuildName, 2);

      Connection con = null;
      if (ConnectionProfileUIUtility.reestablishConnection(profile, false, false)){
        // conInfo is replaced by fresh connection info from the profile here.
        conInfo = ConnectionProfileUtility.getConnectionInfo(profile);
  
        try{
            con = conInfo.getSharedConnection();
    
            if(language.equalsIgnoreCase("Java")){
              buildnms = DbUtil.getJavaBuildUtilityNames(con);
            }else{
                // SQL build utility names are requested with 7 from isAtLeast(7), else with 6.
                if (db2Version.isAtLeast(7))
                    buildnms = DbUtil.getBuildUtilityNames(con, 7);
                else
                    buildnms = DbUtil.getBuildUtilityNames(con, 6);
            }
        }
        catch(Exception e){
          // Errors are printed and passed to ConService.checkException and Utility.formatMsg; the
          // combo then stays empty.
          System.out.println(
                             "SpBuildOptionsPanel - Exception e "
                                 + e.getMessage());
          ConService.checkException(e, conInfo, con);
          Utility.formatMsg(e);
        }
      }
      
      // selectOrAddItem inserts new names at index 0, so names "A", "B" end up as "B", "A" with
      // "B" selected.
      if (buildnms != null && buildnms.size() != 0){
        for (int ii = 0; ii < buildnms.size(); ii++){
          String item = (String) buildnms.elementAt(ii);            
          selectOrAddItem(item);
        }
      }

      if (language.equalsIgnoreCase("SQL")){
          // BuildOwner
    	  if (db2Version.isAtLeast(8,-1,5)){
      		  lblBuildOwner = new Label(parent, SWT.NONE);
              lblBuildOwner.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILDOWNER_MN);
              txtBuildOwner = new Text(parent, SWT.SINGLE | SWT.BORDER);
              txtBuildOwner.setTextLimit(128);
              CompositeLayout.setHorizontalSpan(txtBuildOwner, 2);
    	  }

          // Precompile Options
          lblPreCompOpts = new Label(parent, SWT.NONE);
          lblPreCompOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_PRECOMPILE_MN);
          dtfPreCompOpts = new DialogTextField(parent, SWT.BORDER, DeployUIPluginMessages.DEPLOY_OPTIONS_PRECOMPILE, null);
          dtfPreCompOpts.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNPRECOMPOPTS);
          dtfPreCompOpts.getTextWidget().setTextLimit(255);
          CompositeLayout.setHorizontalSpan(dtfPreCompOpts, 2);
      }
      if (language.equalsIgnoreCase("Java") && db2Version.isAtLeast(8,-1,5)){
    		  lblBuildOwner = new Label(parent, SWT.NONE);
              lblBuildOwner.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILDOWNER_MN);
              txtBuildOwner = new Text(parent, SWT.SINGLE | SWT.BORDER);
              txtBuildOwner.setTextLimit(128);
              CompositeLayout.setHorizontalSpan(txtBuildOwner, 2);
      }
      lblCompileOpts = new Label(parent, SWT.NONE);
      lblCompileOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_COMPILE_MN);
      dtfCompileOpts = new DialogTextField(parent, SWT.BORDER, DeployUIPluginMessages.DEPLOY_OPTIONS_COMPILE, null);
      dtfCompileOpts.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNCOMPOPTS1);
      CompositeLayout.setHorizontalSpan(dtfCompileOpts, 2);
      dtfCompileOpts.getTextWidget().setTextLimit(255);
      dtfCompileOpts.getTextWidget().addModifyListener(this);
      
      // Online check
      onlineCheck = new Label(parent, SWT.NONE);
      onlineCheck.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ONLINE_CHECK);

      onlineCheckDD = new Combo(parent, SWT.DROP_DOWN);
      CompositeLayout.setHorizontalSpan(onlineCheckDD, 2);
      // Index 0 is "YES", which the save method stores as an online check of true.
      onlineCheckDD.add("YES",0);
      onlineCheckDD.add("NO",1);
      onlineCheckDD.select(0);

      if(language.equalsIgnoreCase("Java")){
        createJavaFields(parent);
      }

      if (language.equalsIgnoreCase("SQL")){
        // PreLink Options
        lblPreLinkOpts = new Label(parent, SWT.NONE);
        lblPreLinkOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_PRELINK_MN);
        dtfPreLinkOpts = new DialogTextField(parent, SWT.BORDER, DeployUIPluginMessages.DEPLOY_OPTIONS_PRELINK, null);
        dtfPreLinkOpts.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNPRELINKOPTS);
        CompositeLayout.setHorizontalSpan(dtfPreLinkOpts, 2);
        dtfPreLinkOpts.getTextWidget().setTextLimit(255);

        // Link Options
        lblLinkOpts = new Label(parent, SWT.NONE);
        lblLinkOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_LINK_MN);
        dtfLinkOpts = new DialogTextField(parent, SWT.BORDER, DeployUIPluginMessages.DEPLOY_OPTIONS_LINK, null);
        dtfLinkOpts.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNLINKOPTS);
        CompositeLayout.setHorizontalSpan(dtfLinkOpts, 2);
        dtfLinkOpts.getTextWidget().setTextLimit(255);
      }

      // Bind Options
      lblBindOpts = new Label(parent, SWT.NONE);
      lblBindOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BIND_MN);
      txtBindOpts = new Text(parent, SWT.SINGLE | SWT.BORDER);
      // Display-only bind part: the widget background colour, and focus on it moves to the
      // editable bind field in focusGained.
      txtBindOpts.setBackground(backgroundColor);
      txtBindOpts.addFocusListener(this);
      dtfBindOpts = new DialogTextField(parent, SWT.BORDER, DeployUIPluginMessages.DEPLOY_OPTIONS_BIND, null);
      dtfBindOpts.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNBINDOPTS);
      dtfBindOpts.getTextWidget().setTextLimit(1024);
      
      if (language.equalsIgnoreCase("Java") && hasSQLJ){
    	  createRootPackage(parent);
      }
      
      if (language.equalsIgnoreCase("Java")){
    	// verbose
    	  btnVerbose = new Button(parent, SWT.CHECK);
          btnVerbose.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_VERBOSE_MN);

          CompositeLayout.setHorizontalSpan(btnVerbose, 3);
          btnVerbose.addSelectionListener(this);
      }
      
      // Debug checkbox for SQL from isAtLeast(8, -1, 5) and for Java from isAtLeast(9, -1, 5).
      if ((language.equalsIgnoreCase("SQL") && db2Version.isAtLeast(8,-1,5)) ||
    		  (language.equalsIgnoreCase("Java") && db2Version.isAtLeast(9,-1,5))){
      		createEnableDebug(parent);
      }

  }

  /**
   * Enables the SQLJ widgets by isSQLJ. The root package field needs a routine, not a folder, and
   * either a non-DB390 target or isRootPackage, e.g. DB390 Java at version 7 or later with
   * DSNTJSPP checked stays disabled.
   */
  private void enableSQLJFields(boolean isSQLJ)
  {
    txtSqljLocation.setEnabled(isSQLJ);
    btnBrowseSqlj.setEnabled(isSQLJ);
    txtSqljClass.setEnabled(isSQLJ);
    if (txtPackageSchema != null && !txtPackageSchema.isDisposed())
      txtPackageSchema.setEnabled(isSQLJ);
    if (txtRootPkg != null && !txtRootPkg.isDisposed())
      txtRootPkg.setEnabled(isSQLJ && !isFolder && !db2Version.isDB390()
        || isSQLJ && !isFolder && isRootPackage());
    if (txtDB2Package != null && !txtDB2Package.isDisposed())
      txtDB2Package.setEnabled(isSQLJ && !isFolder);
  }

    /**
     * Enables the 390 specific options consistently with the DSNTJSPP selection.
     * @param cbUseDSNTJSSP_SQLJ whether the routine is SQLJ
     * @param cbUseDSNTJSSP whether DSNTJSPP is used
     */
    private void enableUseDSNTJSSPFields(boolean cbUseDSNTJSSP_SQLJ, boolean cbUseDSNTJSSP){
        cBuildName.setEnabled(cbUseDSNTJSSP);
        if (hasSQLJ){
            if (language.equalsIgnoreCase("Java") && db2Version.getVersion()>=7 && cbUseDSNTJSSP){
                txtRootPkg.setEnabled(false);
            } else if (cbUseDSNTJSSP_SQLJ){
                txtRootPkg.setEnabled(!isFolder);
            } else
                txtRootPkg.setEnabled(false);
        }
        if (db2Version.getVersion()==7){
            btnVerbose.setEnabled(true);
        } else if (db2Version.getVersion()>=7){
            if (cbUseDSNTJSSP)
                btnVerbose.setEnabled(true);
            else
                btnVerbose.setEnabled(false);
        }
    }

    /**
     * Enables the WLM field for native SQL routines only when debugging.
     * @param debug
     */
    private void enableV9NativeSQLFields(boolean debug){
        txtWLM.setEnabled(debug);
    }

    /**
     * A null id gives "PACKAGE(NULLID)".
     */
    public void setPackage(String collid){
        if (collid != null)
            safeSetText(txtBindOpts, new StringBuilder("PACKAGE(").append(collid).append(")").toString()); //$NON-NLS-1$ $NON-NLS-2$
        else
            safeSetText(txtBindOpts, "PACKAGE(NULLID)");
    }

    public String getSqljTranslatorClassname() {
        return sqljTranslatorClassname;
    }

    public void setSqljTranslatorClassname(String sqljTranslatorClassname) {
        this.sqljTranslatorClassname = sqljTranslatorClassname;
    }

    public String getSqljTranslatorPath() {
        return sqljTranslatorPath;
    }

    public void setSqljTranslatorPath(String sqljTranslatorPath) {
        this.sqljTranslatorPath = sqljTranslatorPath;
    }

    protected boolean isCurrent() {
        return isCurrentPage();
    }

    /**
     * Checks every folder and its direct children; each DB2ProcedureImpl child gets its icon
     * refreshed and its dependency subtree added, whose items are not checked here.
     */
    public void updateTree(){
        TreeItem[] itms = treeViewer.getTree().getItems();
        for (int i=0; i<itms.length; i++){
            TreeItem itm = itms[i];
            itm.setChecked(true);
            Object itmObj = itm.getData();
            if (itmObj instanceof DB2DeployItemProvider){
                TreeItem[] rtnItms = itm.getItems();
                for (int j=0; j<rtnItms.length; j++){
                    TreeItem spItm = rtnItms[j];
                    spItm.setChecked(true);
                    Object spObject = spItm.getData();
                    if (spObject instanceof DB2ProcedureImpl){
                        spItm.setImage(labelProvider.getImage(spObject));
                        createDependencies(spItm, (DB2ProcedureImpl)spObject);
                    }
                }
            }
        }
    }

    /**
     * Empties the per-kind lists and hasSQLJ and refills them in list order. Procedures go to Java
     * (setting hasSQLJ for an SQLJ one), PL/SQL or PLSQLPackage, SPL, then on DB390 from
     * isAtLeast(9, -1, 5) native or generated SQL, else SQL; UDFs split into non-inline and inline
     * from isAtLeast(10, -1, 5).
     */
    protected void updateLists(List list){
        lSQLSP.clear();
        lPLSQLSP.clear();
        if (db2Version.isDB390() && db2Version.isAtLeast(9, -1, 5)) {
            lSQLSPNative.clear();
        }
        lSPLSP.clear();
        lJavaSP.clear();
        lOtherRoutine.clear();
        lUDF.clear();
        lNonInlineUDF.clear();
        hasSQLJ = false;
        selectedRoutines = list;
        Iterator it = list.iterator();
        while(it.hasNext()){
            Object element = it.next();
            if (element instanceof DB2Procedure){
                DB2Routine routine = (DB2Routine)element;
                // add java SP to list, only java can be sqlj
                if (routine.getLanguage().equalsIgnoreCase("Java")) { //$NON-NLS-1$
                    lJavaSP.add(routine);
                    if (!hasSQLJ && Utility.isSQLJ(routine))
                        hasSQLJ = true;
                } else if ("PL/SQL".equals(routine.getLanguage()) || routine instanceof PLSQLPackage) { //$NON-NLS-1$
                    lPLSQLSP.add(routine);
                } else if (routine.getLanguage().equalsIgnoreCase("SPL")) { //$NON-NLS-1$
                    lSPLSP.add(routine);
                } else if (db2Version.isDB390() && db2Version.isAtLeast(9, -1, 5)){
                    DB2Procedure procedure = (DB2Procedure) element;
                    if (Utility.isNativeSQLSP(procedure, conInfo)){
                        lSQLSPNative.add(procedure);
                    } else{
                        lSQLSP.add(procedure);
                    }
                } else {
                    lSQLSP.add(routine);
                }
            } else if (element instanceof DB2UserDefinedFunction){
                if (db2Version.isDB390() && db2Version.isAtLeast(10, -1, 5)){
                    // segregate non-inline SQL PL UDF from the inline UDF
                    DB2UserDefinedFunction function = (DB2UserDefinedFunction) element;
                    if (Utility.isNonInlineFunction(function, conInfo.getConnectionProfile())){
                        lNonInlineUDF.add(function);
                    } else{
                        // inline UDF goes with the other UDFs
                        lUDF.add(element);
                    }
                } else{
                    lUDF.add(element);
                }
            } else if (element instanceof Routine){
                lOtherRoutine.add(element);
            }
            // check if remember options.
            if (fromProjectExplorer && RoutinePreferences.getPreferenceStore().getBoolean("SP_REMEMBER_VALUE")){
                initRememberedOptions((DB2Routine)element);
            }
        }
        // On zSeries more than one selected routine disables remembering in rememberUserOptions.
        if (platform.equalsIgnoreCase("DB2 UDB zSeries") && list.size()>1)
            hasMoreThanOneZSP = true;
    }

    /**
     * Set remembered options for z/OS, if preference is set.
     * @param currentRoutine
     */
    private void initRememberedOptions(DB2Routine currentRoutine) {
        if (platform.equalsIgnoreCase("DB2 UDB zSeries") && currentRoutine != null){
            // Assumes the routine has at least one extended options object.
            ZSeriesRoutineExtOptions options = DeployWizard.castOptionsToZSeries(currentRoutine, (DB2ExtendedOptions) currentRoutine.getExtendedOptions().get(0));
            String updatedWLM = null, updatedASU = null;
            // Java routines read the Java keys; SQL and SPL routines take a remembered WLM only
            // when isRoutineUseWLM holds.
            if (currentRoutine.getLanguage().equalsIgnoreCase("Java")){
                updatedWLM = getPersistedValue("BLD_JAVA_390_WLM_ENVIRONMENT_UPDATED");
                updatedASU = getPersistedValue("BLD_JAVA_390_ASU_TIME_LIMIT_UPDATED");
            } else{
                // SQL or SPL, on z/OS
                if (isRoutineUseWLM(currentRoutine, options))
                    updatedWLM = getPersistedValue("BLD_SQL_390_WLM_ENVIRONMENT_UPDATED");
                updatedASU = getPersistedValue("BLD_SQL_390_ASU_TIME_LIMIT_UPDATED");
            }
            if (updatedWLM != null && updatedWLM.length()>0)
                options.setWlm(updatedWLM);
            // getPersistedValue trims the value, so the spaces checkASUValid allows do not reach
            // the Integer conversion; e.g. stored " 30 " becomes 30.
            if (updatedASU != null && updatedASU.length()>0 && checkASUValid(updatedASU)){
                try{
                    options.setAsuTimeLimit(new Integer(updatedASU));
                } catch (NumberFormatException e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Find out whether the currentRoutine uses WLM
     * @param currentRoutine
     * @param options
     * @return true if the routine uses a WLM environment
     */
    private boolean isRoutineUseWLM(DB2Routine currentRoutine, ZSeriesRoutineExtOptions options) {
        // External procedures use WLM; native procedures and non-inline UDFs only when their
        // options are for debug; an inline UDF does not.
        boolean isStoredProcedure = currentRoutine instanceof DB2Procedure;
        boolean isNativeSQLSP = isStoredProcedure && Utility.isNativeSQLSP((DB2Procedure) currentRoutine, conInfo);
        boolean isUDF = currentRoutine instanceof DB2UserDefinedFunction;
        boolean isNonInline = isUDF && Utility.isNonInlineFunction((DB2UserDefinedFunction) currentRoutine, conInfo.getConnectionProfile());
        if (isStoredProcedure && !isNativeSQLSP)
            return true;
        if ((isNativeSQLSP || isNonInline) && options.isForDebug()){
            return true;
        }
        return false;
    }

    /**
     * @return Returns the selectedRoutines.
     */
    public List getSelectedRoutines() {
        return selectedRoutines;
    }

    /**
     * @param selectedRoutines1 The selectedRoutines to set.
     */
    public void setSelectedRoutines(List selectedRoutines1) {
        // Assigning the list re-splits it into the per-kind lists.
        selectedRoutines = selectedRoutines1;
        updateLists(selectedRoutines);
    }

    public void setConInfo(ConnectionInfo conInfo) {
        this.conInfo = conInfo;
        // A null conInfo leaves connection, version and defaults unchanged; the default tables are
        // rebuilt only when the product string changes, so edited defaults survive a reconnect to
        // the same product.
        if (conInfo != null){
            profile = conInfo.getConnectionProfile();
            db2Version = DB2Version.getSharedInstance(conInfo);
            if (!platform.equalsIgnoreCase(conInfo.getDatabaseDefinition().getProduct())){
                platform = conInfo.getDatabaseDefinition().getProduct();
                createDefaultOptions();
            }
        }
    }

    private boolean isRootPackage(){
        // False only for Java from version 7 with DSNTJSPP checked; true otherwise, SQL included.
        if (language.equalsIgnoreCase("Java") && (db2Version.getVersion()>=7)
                 && btnDSNTJSPP.getSelection()) // use DSNTJSPP
            return false;
        return true;
    }

    public void focusGained(FocusEvent e) {
        Object esource = e.getSource();
        // Focus on the display-only bind part moves to the editable bind field.
        if (esource.equals(txtBindOpts)) {
            dtfBindOpts.setFocus();
            }
        else if (txtWLM != null && !txtWLM.isDisposed() && esource == txtWLM) {
            // The WLM value on entry is kept so focusLost can tell whether it changed.
            previousWLM = (txtWLM.getText());
        }
    }

    public void focusLost(FocusEvent e) {
        Object esource = e.getSource();
        // Java routines on DB390 with an empty JRE field start a JRE lookup when the WLM value
        // left behind is non-blank and differs from the value on entry.
        if(txtWLM != null && !txtWLM.isDisposed() && esource == txtWLM && jreVersionText != null && !jreVersionText.isDisposed()
                && jreVersionText.getText().trim().length() == 0 && language.equalsIgnoreCase("Java") && db2Version.isDB390()) { //$NON-NLS-1$
           String wlm = txtWLM.getText();
           if(wlm.trim().length() > 0 && !wlm.equals(previousWLM)) {
               jreVersionText.setEditable(true);
                 // Only when no JRE level has been received; an existing lookup is reused with the
                 // new WLM name.
                 if (jre == null || jre.length() == 0) {
                     jreCalled = true;
                     if (jreVersionUtil == null){
                         jreVersionUtil = new DatabaseUtil(this, conInfo, wlm);
                     } else{
                         // reuse the existing lookup
                         jreVersionUtil.setActionListener(this);
                         jreVersionUtil.setWlmname(wlm);
                     }
                     jreVersionUtil.start();
                 }
            }
        }
    }

    protected void updateJarID(DB2Procedure routine, String jarID) {
        String jarSchema = ""; //$NON-NLS-1$
        String jarName = null;
        // Splits at the dot index from Utility.getDot: "APP.MYJAR" gives schema "APP" and name
        // "MYJAR", ".MYJAR" gives name "MYJAR" with no schema, and text without a dot becomes the
        // name.
        int i = Utility.getDot(jarID);
        if (i != -1 && i != 0) {
            jarSchema = jarID.substring(0,i);
            jarName = jarID.substring(i+1);
        }
        else if (i == 0) {
            jarName = jarID.substring(1);
        }
        else {
            jarName = jarID;
        }

        // Both parts are converted to catalog form for the target connection.
        jarSchema = SQLIdentifier.toCatalogFormat(jarSchema, conInfo);
        jarName = SQLIdentifier.toCatalogFormat(jarName, conInfo);

        DB2JavaOptions javaSP = routine.getJavaOptions();
        DB2Jar jar = javaSP.getJar();
        // A procedure without a jar gets a new one; an existing jar gets a new schema when it has
        // none or a different non-empty one.
        if (javaSP.getJar() == null) {
            jar = ModelFactory.getInstance().createDB2Jar(jarSchema, javaSP);
        }
        else {
            DB2Schema s = jar.getSchema();
            if (s == null || (s != null && !jarSchema.equals("") && !s.getName().equals(jarSchema))) { //$NON-NLS-1$
                jar.setSchema(ModelFactory.getInstance().createSchema(jarSchema));
            }
        }
        jar.setName(jarName);
    }

    /**
     * Completion also posts or clears diagnosis messages as a side effect.
     */
    public boolean isPageComplete(){
        return determinePageCompletion();
    }

    /**
     * Two paths chosen by the source connection's version. With isIBMCloudscape() the page fails
     * on invalid jar ids, on Java procedures whose source file is missing, or on empty jar names,
     * reported against the tree. Otherwise the JDK home must contain javac, a JDK level below the
     * JRE level only warns, and any invalid package schema or other diagnosis fails the page.
     */
    private boolean determinePageCompletion() {
        boolean result = true;
        DB2Version db2Version = DB2Version.getSharedInstance(dw.originalConInfo);
        if (db2Version != null && db2Version.isIBMCloudscape()){
            if (!invalidJarIDRoutines.isEmpty()){
                result = false;
                StringBuffer routineString = new StringBuffer(512);
                Iterator itInvalidJarIDRoutines = invalidJarIDRoutines.iterator();
                while (itInvalidJarIDRoutines.hasNext()){
                    DB2Routine routine = (DB2Routine) itInvalidJarIDRoutines.next();
                    // Names are listed as "SCHEMA.NAME" unless the schema is implicit or blank,
                    // comma separated, e.g. "S1.P1, P2".
                    if (!routine.isImplicitSchema() && (routine.getSchema() != null) && !routine.getSchema().getName().equals("")) //$NON-NLS-1$
                        routineString.append(routine.getSchema().getName()).append('.').append(routine.getName());
                    else
                        routineString.append(routine.getName());
                    if (itInvalidJarIDRoutines.hasNext())
                        routineString.append(", "); //$NON-NLS-1$
                }
                // The invalid jar message is posted only when no other diagnosis is pending.
                if (diagHandler.isPageValid()){
                    String message = NLS.bind(DeployUIPluginMessages.DEPLOY_OPTIONS_INVALID_JARNAME, new Object[]{routineString.toString()});
                    diagHandler.setDiagnosis(txtJarNameContext, message);
                }
                return result;
            } else{
                ArrayList inCompleteRoutines = new ArrayList();
                ArrayList sourceMissingRoutines = new ArrayList();
                Iterator itRoutines = selectedRoutines.iterator();
                while (itRoutines.hasNext()){
                    DB2Routine routine = (DB2Routine) itRoutines.next();
                    if (routine instanceof DB2Procedure && routine.getLanguage().equalsIgnoreCase("Java")){
                        DB2Procedure procedure = (DB2Procedure) routine;
                        if (procedure.getSource() == null){
                            if (!sourceMissingRoutines.contains(routine))
                                sourceMissingRoutines.add(routine);
                            result = false;
                        } else {
                            DB2Source source = (DB2Source)procedure.getSource();
                            String filename = source.getFileName();
                            // resolve a relative filename against the project location
                            if (filename != null){
                                java.io.File testAbsolute = new File(filename);
                                // A relative filename is resolved against the original project's
                                // location before the file test.
                                if (!testAbsolute.isAbsolute() && dw.originalProjectName != null){
                                    IProject iProjectSource = ProjectHelper.findProject(dw.originalProjectName);
                                    filename = new StringBuilder(iProjectSource.getParent().getLocation().toString()).append(java.io.File.separator).append(iProjectSource.getName()).append(java.io.File.separator).append(filename).toString();
                                }
                            }
                            if ((filename == null) || !new File(filename.trim()).isFile()){
                                if (!sourceMissingRoutines.contains(routine))
                                    sourceMissingRoutines.add(routine);
                                result = false;
                            }
                        }
                        // The routine being edited is judged by the jar name field below, not by
                        // its model.
                        if(!routine.equals(selectedRoutine)) { //skip current routine being edited
                            DB2JavaOptions javaSP = ((DB2Procedure)routine).getJavaOptions();
                            DB2Jar jar = javaSP.getJar();
                            if (jar != null && (jar.getName() == null || jar.getName().trim().equals(""))) { //$NON-NLS-1$
                                if (!inCompleteRoutines.contains(routine))
                                    inCompleteRoutines.add(routine);
                                result = false;
                            }
                        }
                    }
                    // Runs once per routine in the loop; contains keeps the list free of
                    // duplicates.
                    if (selectedRoutine != null) {
                        if (txtJarName != null && !txtJarName.isDisposed()) {
                            if (txtJarName.getText().trim().equals("")) { //$NON-NLS-1$
                                result = false;
                                if (!inCompleteRoutines.contains(selectedRoutine))
                                    inCompleteRoutines.add(selectedRoutine);
                            }
                        }
                    }
                }
                if (!result){
                    // Missing sources are reported before empty jar names; only one message is
                    // shown.
                    if (!sourceMissingRoutines.isEmpty()){
                        StringBuffer routineString = new StringBuffer(512);
                        Iterator itSourceMissingRoutines = sourceMissingRoutines.iterator();
                        while (itSourceMissingRoutines.hasNext()){
                            DB2Routine routine = (DB2Routine) itSourceMissingRoutines.next();
                            if (!routine.isImplicitSchema() && (routine.getSchema() != null) && !routine.getSchema().getName().equals("")) //$NON-NLS-1$
                                routineString.append(routine.getSchema().getName()).append('.').append(routine.getName());
                            else
                                routineString.append(routine.getName());
                            if (itSourceMissingRoutines.hasNext())
                                routineString.append(", "); //$NON-NLS-1$
                        }
                        String message = NLS.bind(DeployUIPluginMessages.DEPLOY_OPTIONS_MISSING_SOURCE, new Object[]{routineString.toString()});
                        diagHandler.setDiagnosis(treeContext, message);
                        return result;
                    } else if (!inCompleteRoutines.isEmpty()){
                        StringBuffer routineString = new StringBuffer(512);
                        Iterator itInCompleteRoutines = inCompleteRoutines.iterator();
                        while (itInCompleteRoutines.hasNext()){
                            DB2Routine routine = (DB2Routine) itInCompleteRoutines.next();
                            if (!routine.isImplicitSchema() && (routine.getSchema() != null) && !routine.getSchema().getName().equals("")) //$NON-NLS-1$
                                routineString.append(routine.getSchema().getName()).append('.').append(routine.getName());
                            else
                                routineString.append(routine.getName());
                            if (itInCompleteRoutines.hasNext())
                                routineString.append(", "); //$NON-NLS-1$
                        }
                        String message = NLS.bind(DeployUIPluginMessages.DEPLOY_OPTIONS_MISSING_JARNAME, new Object[]{routineString.toString()});
                        diagHandler.setDiagnosis(treeContext, message);
                        return result;
                    }
                    return result;
                } else
                    diagHandler.clearDiagnosis(treeContext);
                return result;
            }
        }
        // must have jdk home.
        if (jdkHomeText != null && jdkVersionText != null && jreVersionText != null &&
            !jdkHomeText.isDisposed() && !jdkVersionText.isDisposed() && !jreVersionText.isDisposed()){
            result = this.isJdkHomeValid(jdkHomeText.getText(), true);
            if (result){
                String jreVersion = jreVersionText.getText();
                // An empty JRE field is compared as "1.4.0".
                if (jreVersion.length() == 0){
                    jreVersion = "1.4.0"; //$NON-NLS-1$
                }
                int[] jdkver = RoutineUtilities.parseDottedVersionString(jdkVersionText.getText());
                int[] jrever = RoutineUtilities.parseDottedVersionString(jreVersion);
                // Example: JDK "1.4.2" against JRE "1.5.0" compares below zero, so a warning is
                // posted while the result stays true.
                if (RoutineUtilities.compareVersionArrays(jdkver, jrever) < 0){
                    result = true;
                    Object[] subs = new Object[] {jdkHomeText.getText(), jreVersionText.getText()};
                    String message = DeployUIPluginMessages.bind(DeployUIPluginMessages.DEPLOY_JAVAOPTIONS_JRE_MATCH_WARNING, subs);
                    diagHandler.setDiagnosis(jdkHomeTextContext, message, true);
                } else{
                    diagHandler.clearDiagnosis(jdkHomeTextContext);
                }
            }
        }
        // The result stays true only with no invalid package schema and no pending diagnosis.
        if (result && invalidPackageSchemaRoutines.isEmpty() && diagHandler.isPageValid()){
            result = true;
        } else if (result){
            result = false;
        }
        return result;
    }

	
	/**
	 * Get jdkhome
	 * @return jdk home
	 */
	public String getJdkHome() {
		// A blank field falls back to getInitialJavaHome.
		String jdkHome = safeGetText(jdkHomeText);
		//When user doesn't supply Java Home, fall back to the initial Java home
		if (jdkHome.length() == 0){
			jdkHome = getInitialJavaHome();
		}		
		return jdkHome;		
	}
	
	/** 
	 * Get the CheckBoxTreeViewer
	 * @return CheckBoxTree Viewer
	 */
	public CheckboxTreeViewer getTreeViewer() {
		return treeViewer;
	}

	/**
	 * Get jdk version
	 * @return jdk version
	 */
	public String getJdkVersion() {
			
		// With an empty level field the level is read from getJdkHome, and "" is returned when
		// none is found.
		String jdkVersion = safeGetText(jdkVersionText);
		if (jdkVersion.length() == 0){
			String jdkHome = getJdkHome();
			jdkVersion = ClientUtil.getJdkLevel(jdkHome);
			if (jdkVersion==null) {
				jdkVersion = ""; //$NON-NLS-1$
			}
		}
		return jdkVersion;
	}
	
	/**
	 * Get JRE Level 
	 * @return JRE Level
	 */
	public String getJreVersion(){
		return safeGetText(jreVersionText);
	}

	/**
	 * Select item passed in. If it doesn't exist, create it and select it in combo
	 * @param item
	 */
	public void selectOrAddItem(String item) {
		// Null or empty items are ignored. An equal entry, compared case-sensitively, is selected;
		// otherwise the item is inserted at index 0 and selected, e.g. "S.B" into ["A"] gives
		// ["S.B", "A"]. Nothing happens before the combo exists.
		if (item != null && item.length() != 0){
			boolean exist = false;
			int i = 0;
			
			if (cBuildName != null) {
				int n = cBuildName.getItemCount();
		
				for (i=0;i<n;i++){
					if (item.equals(cBuildName.getItem(i))){
						exist = true;
						break;
					}
				}
				if (exist==false){
					cBuildName.add(item,0);
					cBuildName.select(0);			
				} else {
					cBuildName.select(i);
				}
			}
		}
	}
	
	/**
	 * Get the default string for the preference key
	 * 
	 * @param key the key
	 * @return The default string value of the prefence
	 */
	private String getDefaultString(String key) {
		// Returns the preference's default value, not the current one.
		return prefStore.getDefaultString(key);
	}
	
	/**
	 * Remember the user's WLM and ASU changing settings
	 */
	protected void rememberUserOptions(){
		// Persists typed WLM and ASU values per profile, only on zSeries with a single routine
		// selected; the keys are those initRememberedOptions and the debug handler read back.
		if(platform.equalsIgnoreCase("DB2 UDB zSeries") && !hasMoreThanOneZSP && language != null){ //$NON-NLS-1$
			String asuValue = txtASU.getText();
			if(language.equalsIgnoreCase("SQL")){ //$NON-NLS-1$
				// The SQL WLM value also needs shouldRememberWLM, while the Java WLM value is
				// stored whenever it was typed.
				if(wlmChangedByInput && shouldRememberWLM()){
					persistValueToWorkspace("BLD_SQL_390_WLM_ENVIRONMENT_UPDATED", txtWLM.getText()); //$NON-NLS-1$
				}
				// ASU values are stored only when checkASUValid accepts them.
				if(asuChangedByInput && checkASUValid(asuValue)){
					persistValueToWorkspace("BLD_SQL_390_ASU_TIME_LIMIT_UPDATED", asuValue); //$NON-NLS-1$
				}
			}else if(language.equalsIgnoreCase("Java")){ //$NON-NLS-1$
				if(wlmChangedByInput){
					persistValueToWorkspace("BLD_JAVA_390_WLM_ENVIRONMENT_UPDATED", txtWLM.getText()); //$NON-NLS-1$
				}
				if(asuChangedByInput && checkASUValid(asuValue)){
					persistValueToWorkspace("BLD_JAVA_390_ASU_TIME_LIMIT_UPDATED", asuValue); //$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * Needs SP_REMEMBER_VALUE; then native SQL and non-inline UDFs need debug checked, other
	 * procedures qualify, and anything else does not.
	 */
	private boolean shouldRememberWLM(){
		if(!RoutinePreferences.getPreferenceStore().getBoolean("SP_REMEMBER_VALUE")){ //$NON-NLS-1$
			return false;
		}
		if(isNativeSQL || isNonInlineUDF){
			if(btnEnableDebug != null && btnEnableDebug.getSelection()){
				return true;
			}else{
				return false;
			}
		}else if(isSP && !isNativeSQL){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Example: "  120 " and "5" pass, "12a" and "" fail.
	 */
	private boolean checkASUValid(String asuValue){
		// Only digits, optionally surrounded by spaces, are accepted
		return asuValue.matches("^( )*(\\d)+( )*$"); //$NON-NLS-1$
	}
	
	/**
	 * Reads a workspace-root persistent property qualified by the profile name; returns null
	 * without a profile, when unset, or after a printed CoreException, else the trimmed value.
	 */
	private String getPersistedValue(String propName){
		if(profile != null){
			IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
			QualifiedName persistName = new QualifiedName(profile.getName(), propName);
			try {
				String value = workspaceRoot.getPersistentProperty(persistName);
				return value==null ? value:value.trim();
			} catch (CoreException e) {
				e.printStackTrace();
			}	
		}	
		return null;
	}
	
	/**
	 * Stores the value under the same profile-qualified name that getPersistedValue reads; nothing
	 * is stored without a profile.
	 */
	private void persistValueToWorkspace(String propName, String value){
		if(profile != null){
			IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
			QualifiedName persistName = new QualifiedName(profile.getName(), propName);
			try {
				workspaceRoot.setPersistentProperty(persistName, value);
			} catch (CoreException e) {
				e.printStackTrace();
			}
		}
	}
}
