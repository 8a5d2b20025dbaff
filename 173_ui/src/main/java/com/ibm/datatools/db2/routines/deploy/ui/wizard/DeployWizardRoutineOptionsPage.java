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

public class DeployWizardRoutineOptionsPage extends WizardPage implements
		FocusListener, SelectionListener, ModifyListener, IActionListener {
	private static final String DEFAULT_CONTEXT_ID = "com.ibm.datatools.db2.routines.deploy.ui.infopop.deploy_wiz_routine_options";
	private String alternativeContextId = null; // help context id used instead
												// of the default one
	public static final String PROJECT_DECORATION = " [{0}]";
	protected CheckboxTreeViewer treeViewer; // tree viewer check box list
	protected int treeContext; // tree viewer context

	protected ItemProvider root = null;

	protected DeployWizard dw;
	protected TreeItem tSQL; // top-level tree item for SQL stored procedures
	protected TreeItem tJava; // top-level tree item for routines other than SQL
								// stored procedures
	protected String language; // the language of the selected routine
	protected String platform = "";

	protected SashForm compMain; // main composite
	protected Composite compOptions; // composite holding the options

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

	protected BrowseJarNamesDialog dlgBrowseJarNames;

	private DB2Routine selectedRoutine;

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

	public boolean hasSQLJ;

	private ConnectionInfo conInfo;

	private IConnectionProfile profile;

	protected DB2Version db2Version;

	private ArrayList invalidJarIDRoutines = new ArrayList();

	private JavaPathComposite javaPathComposite;

	private ArrayList invalidPackageSchemaRoutines = new ArrayList();

	protected DiagnosisHandler diagHandler;

	protected ArrayList lSQLSPNative, lSQLSP, lJavaSP, lUDF, lOtherRoutine,
			lPLSQLSP, lPLSQLPackage, lNonInlineUDF, lSPLSP;

	protected List selectedRoutines;

	private Color backgroundColor;

	private String jre = null;

	private boolean jreCalled = false;

	protected DatabaseUtil jreVersionUtil;

	// the previous WLM selection
	protected String previousWLM;

	protected String jdkHomeValue;

	static final int SQL_LUW_OPTS = 1;
	static final int JAVA_LUW_OPTS = 2;
	static final int SQL_ZSERIES_OPTS = 3;
	static final int JAVA_ZSERIES_OPTS = 4;
	static final int SQL_AS400_OPTS = 5;
	static final int JAVA_AS400_OPTS = 6;
	static final int JAVA_CLOUDSCAPE_OPTS = 7;
	static final int SQL_ZSERIES_OPTS_NATIVE = 8;
	static final int SQL_IDS_OPTS = 9;

	private static final String UNRESOLVED = "unresolved";

	protected boolean traverseDone = false;
	protected boolean dependenciesFound = false;

	protected DB2DeployAdapterFactoryLabelProvider labelProvider;

	private Vector buildnms = null;

	private IPreferenceStore prefStore = RoutinePreferences.getPreferenceStore();

	private boolean hasMoreThanOneZSP = false;

	private boolean wlmChangedByInput = false;
	private boolean asuChangedByInput = false;

	private boolean asuInitSet = false;
	private boolean wlmInitSet = false;

	private boolean fromProjectExplorer = true;

	public DeployWizardRoutineOptionsPage(String pageName,
			List selectedRoutines, ConnectionInfo conInfo) {
		super(pageName);
		init(selectedRoutines, conInfo);

	}

	public DeployWizardRoutineOptionsPage(String pageName,
			List selectedRoutines, ConnectionInfo conInfo, String contextId) {
		this(pageName, selectedRoutines, conInfo);
		alternativeContextId = contextId;
	}

	/**
	 * fromProjectExplorer is set before init runs, so it is already in place when the selection is
	 * stored.
	 */
	public DeployWizardRoutineOptionsPage(String pageName,
			ArrayList copiedSelectedRoutines, ConnectionInfo conInfo,
			boolean fromProjectExplorer) {
		super(pageName);
		this.fromProjectExplorer = fromProjectExplorer;
		init(copiedSelectedRoutines, conInfo);
	}

	/**
	 * Shared by the constructors: chooses trigger or routine wording for the title, resets the
	 * current panel to none and creates the empty per-kind routine lists and default option tables
	 * before the selection and connection are stored.
	 */
	private void init(List selectedRoutines, ConnectionInfo conInfo) {
		if (SPDUtils.isDeployTrigger(selectedRoutines)) {
			setTitle(DeployUIPluginMessages.DEPLOY_TRIGGEROPT_PAGE_TITLE);
			setDescription(DeployUIPluginMessages.DEPLOY_TRIGGEROPT_PAGE_DESC);
		} else {
			setTitle(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_TITLE);
			setDescription(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_DESC);
		}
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
		hDefaultOptionsSQLSP = new Hashtable(50);
		hDefaultOptionsSQLSPNative = new Hashtable(50);
		hDefaultOptionsJavaSP = new Hashtable(50);
		hDefaultOptionsPLSQLSP = new Hashtable(50);
		diagHandler = new WizardPageDiagnosisHandler(this);
		setConInfo(conInfo);
		setSelectedRoutines(selectedRoutines);

	}

	/**
	 * Creates the UI controls
	 */
	public void createControl(Composite parent) {
		dw = (DeployWizard) getWizard();

		// SashForm with tree viewer (left) and routine options (right)
		compMain = new SashForm(parent, SWT.HORIZONTAL);
		CompositeLayout.setResizable(compMain, 3);

		// tree viewer
		treeViewer = new CheckboxTreeViewer(compMain, SWT.BORDER);
		Tree tree = treeViewer.getTree();
		CompositeLayout.setMaxSize(tree, 50, 0);
		tree.addSelectionListener(this);
		treeContext = diagHandler.handleDiagnosis(treeViewer.getTree());

		tSQL = new TreeItem(tree, SWT.NONE);
		tJava = new TreeItem(tree, SWT.NONE);

		// routine options (changes depending on what the user selects in the
		// tree viewer)
		compOptions = new Composite(compMain, SWT.NONE);
		compOptions.setLayout(new CompositeLayout(3, 5));
		// The tree takes 30 percent of the width and the options 70 percent.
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

		// Kept so controls created later can share the standard widget background.
		backgroundColor = getShell().getDisplay().getSystemColor(
		        SWT.COLOR_WIDGET_BACKGROUND);
	}

	/**
	 * A server-like deployment has no DDL page, so the wizard ends here.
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
			updateProvider();
			// The tree is built and dependencies traversed only on the first showing, so dependent
			// routines are not added to the original routines list more than once when the user
			// moves back and forth between pages.
			if (!traverseDone) {
				updateTree();
				traverseDone = true;
			}
			// If no items selected then select one.
			TreeItem[] items = treeViewer.getTree().getItems();
			// The tree holds folder items whose first child is a routine, so the first routine
			// under the first folder is selected; this assumes that folder has at least one child,
			// otherwise the array index fails.
			if (null != items && items.length > 0)
				treeViewer.getTree().setSelection(new TreeItem[] {
						items[0].getItems()[0] });
			Iterator it = ((IStructuredSelection) treeViewer.getSelection())
					.iterator();
			if (it.hasNext()) {
				Object selectedObject = it.next();
				updateLocalVariablesBySelection(selectedObject);
				// dispose of current routine and build options
				disposeOptions();
				// Resetting to -1, a value none of the option constants use, forces the options
				// panel to be rebuilt even when the same kind of routine is selected again.
				currentOpts = -1;
				if (selectedObject instanceof Routine) {
					updateOptionsPanel((Routine) selectedObject);
				} else {
					updateOptionsPanel(null);
				}
				updateOptionsPanelValues();
			}
		} else {
			// When the page is hidden, the values of the routine last shown are kept before the
			// user leaves.
			updatePreviouslySelectedRoutine();
		}
		super.setVisible(visible);
	}

	private Procedure getOriginalProcedure(Procedure procedure) {
		boolean nativeSQL = profile != null
				&& Utility.isNativeSQLSP(procedure, profile);
		for (Iterator iterator = dw.getOriginalRoutines().iterator(); iterator
				.hasNext();) {
			Procedure originalProcedure = (Procedure) iterator.next();
			// Routines are matched by name only; for native SQL procedures the version must also
			// match, so that several versions of one procedure map to their own original.
			if (originalProcedure.getName().equals(procedure.getName())) {
				String originalVersion = ((DB2Procedure) originalProcedure)
						.getVersion();
				String version = ((DB2Procedure) procedure).getVersion();
				if (nativeSQL) {
					// Both objects are cast to DB2Procedure above before this check, so a non-DB2
					// procedure with a matching name fails there rather than being skipped here.
					if (!(originalProcedure instanceof DB2Procedure)
							|| !(procedure instanceof DB2Procedure)) {
						continue;
					}
					// Two null versions count as equal; a null on one side only, or two different
					// strings, skip this candidate.
					if ((originalVersion != null || version != null)
							&& (originalVersion == null || !originalVersion
									.equals(version))) {
						continue;
					}
				}
				return originalProcedure;
			}
		}
		// With no match the given procedure stands in as its own original, so callers never get
		// null from this method.
		return procedure;
	}

	private void createDependencies(TreeItem parent, DB2ProcedureImpl db2Routine) {
		Procedure originalProcedure = getOriginalProcedure(db2Routine);
		IProject originalProj = ProjectHelper.getProject(originalProcedure);
		// getOriginalProcedure never returns null, so this check passes whenever the given routine
		// is not null.
		if (originalProcedure != null) {
			DependencyImpactDescription[] results = DependencyImpactAnalyst
					.getInstance().getDirectDependencies(originalProcedure);

			// No dependencies, or a null result, leaves the parent item with no children.
			if (results == null || results.length == 0) {

				return;
			}

			for (int i = 0; i < results.length; i++) {
				// Unresolved dependencies are shown unchecked and grayed so they are listed but
				// not deployed.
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
							dw.getOriginalRoutines().add(dependent);
							DB2Procedure copiedRtn = ModelUtil.getCopy(dependent);
							// The copy gets a new schema object holding only the schema name
							// instead of sharing the original's schema.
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
							// the copy; a cycle between procedures would keep recursing because
							// nothing here tracks visited routines.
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
	 * Sets the language and kind flags used to choose the options panel from the tree selection: a
	 * folder item, a DB2 procedure, a DB2 function or any other routine.
	 */
	protected void updateLocalVariablesBySelection(Object selectedObject) {
		if (selectedObject instanceof DB2DeployItemProvider) {

			DB2DeployItemProvider deploy = (DB2DeployItemProvider) selectedObject;
			String deployText = deploy.getText();
			if (deployText
					.equalsIgnoreCase(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_SQLSP)) {
				// The SQL folder takes its language from its first child when it is a routine, so
				// every routine in one folder is assumed to share a language; an empty folder
				// falls back to SQL.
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
				// isUDF and isNonInlineUDF are only set on the function branches; the procedure
				// branches leave them as they were from an earlier selection.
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
			// Any folder selection clears the selected routine, so the options panel shows
			// folder-level options.
			isFolder = true;
			selectedRoutine = null;

		} else if (selectedObject instanceof DB2Procedure) {
			isFolder = false;
			isSP = true;
			isNativeSQL = false;
			DB2Procedure p = (DB2Procedure) selectedObject;

			// Language names are compared ignoring case; anything other than PL/SQL, Java or SPL
			// is handled as SQL.
			if (p.getLanguage().equalsIgnoreCase("PL/SQL")) {
				language = "PL/SQL";
			} else if (p.getLanguage().equalsIgnoreCase("Java")) {
				language = "Java";
			} else if (p.getLanguage().equalsIgnoreCase("SPL")) {
				language = "SPL";
			} else {
				language = "SQL";
				// Native SQL only applies on DB2 for z/OS at version 9 or later; on other servers
				// isNativeSQL stays false.
				if (db2Version.isDB390()
						&& db2Version.isAtLeast(9, -1, 5)) {
					if (Utility.isNativeSQLSP((DB2Procedure) selectedObject,
							conInfo))
						isNativeSQL = true;
					else
						isNativeSQL = false;
				}

			}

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
			// Non-inline functions are recognised only on DB2 for z/OS at version 10 or later;
			// otherwise isNonInlineUDF stays false.
			if (db2Version.isDB390()
					&& db2Version.isAtLeast(10, -1, 5)
					&& Utility.isNonInlineFunction(
							(DB2UserDefinedFunction) selectedObject,
							conInfo.getConnectionProfile()))
				isNonInlineUDF = true;
		} else if (selectedObject instanceof Routine) {

			updateLocalVariablesBySelectionforOtherRoutine(selectedObject);

		}
	}

	/**
	 * Fallback for routines that are neither DB2 procedures nor DB2 functions: they are handled as
	 * SQL and kept in routine rather than selectedRoutine.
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
}
