/*
 * Builds an SWT tabbed panel of tuning options for a single query (statistics, index, query and
 * access path advisors) that works either as a workflow view or inside a dialog. createControl
 * builds the header, the error label and the tab folder. In view mode each tab also gets a
 * restore/save button bar and a help icon, and listeners on the per-tab validation and
 * value-change managers push edited values into the workflow context through
 * implicitSaveUpdatedPrefs. Each tab's properties live in fields: fetchCurrentProperties reads
 * them from the workflow context (view) or the version (dialog), init loads them into the panels,
 * restore replaces them with configured defaults, and save writes panel values to the plugin
 * preference store. In dialog mode, init4Dialog must run before createControls4Dialog so that
 * context and tabSelection are set, and a context tab is inserted first, which shifts every other
 * tab index by one.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.impl.QAccessPathAdvisorDialog;
import com.ibm.datatools.dsoe.preferences.ui.impl.QContextDialog;
import com.ibm.datatools.dsoe.preferences.ui.impl.QQueryAdvisorDialog;
import com.ibm.datatools.dsoe.preferences.ui.impl.StatisticsRecommendationPanel;
import com.ibm.datatools.dsoe.preferences.ui.impl.StatisticsRecommendationPanel4LUW;
import com.ibm.datatools.dsoe.preferences.ui.impl.StatisticsRecommendationPanel4Z;
import com.ibm.datatools.dsoe.preferences.ui.impl.WorkloadIndexAdvisorPart;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.preferences.ui.util.prefValueListner;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.review.ReviewSingleQueryAdvOptionsDialog;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.util.HelpAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleListener;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class InvokeSingleQueryAdvisorOptionsView extends
		AbstractTuningFunctionView {

	/**
	 * Class name passed to every Tracer entry, exit and exception call.
	 */
	private static final String className = InvokeSingleQueryAdvisorOptionsView.class
			.getName();

	/**
	 * Label for view description
	 */
	private Label viewDescLabel;

	/**
	 * FormToolkit instance
	 */
	private FormToolkit toolkit;

	/**
	 * OSCUIContext
	 */
	private IContext context = null;

	/**
	 * helpContextID
	 */
	String helpContextID = "";

	/**
	 * OK button
	 */
	protected Button okButton;

	/**
	 * Cancel button
	 */
	protected Button cancelButton;

	/**
	 * CTabFolder define tabs in View
	 */
	private CTabFolder AdvOptTabFolder;

	/**
	 * Tab item of the statistics advisor; the IA, QA and APA items below may be disposed by
	 * updateBasedOnLicense when the license check fails.
	 */
	CTabItem saTab;

	CTabItem iaTab;

	CTabItem qaTab;

	CTabItem apaTab;

	/**
	 * Panel to place tabs
	 */
	private Composite mainPanel;

	/**
	 * Set to true only by createControls4Dialog before it calls createControl. It decides whether
	 * the context comes from the runtime context, whether header, button bars and listeners are
	 * built, and whether a context tab is added.
	 */
	private boolean isDialogPage = false;

	/**
	 * Scrolled composite and content of the statistics tab; kept in fields so update can recompute
	 * the minimum size. The other tabs use local variables with the same names.
	 */
	private ScrolledComposite sc;

	private Composite temp;

	private WorkloadIndexAdvisorPart partIA;

	private QQueryAdvisorDialog partQA;

	private QAccessPathAdvisorDialog partAPA;

	/**
	 * Stays null when dbType is neither a z/OS nor an LUW type, which is why init's ALL_TABS
	 * branch checks it for null.
	 */
	private StatisticsRecommendationPanel saPanel;

	// Validation manager for statistics advisor part
	protected ValidationManager vmSA = new ValidationManager();

	// Validation manager for index advisor part
	protected ValidationManager vmIA = new ValidationManager();

	/**
	 * Panels notify these managers when a value changes; the listeners registered in view mode by
	 * the createTab methods react to them.
	 */
	protected PrefValueChangeManager vcSA = new PrefValueChangeManager();

	protected PrefValueChangeManager vcIA = new PrefValueChangeManager();

	protected PrefValueChangeManager vcQA = new PrefValueChangeManager();

	protected PrefValueChangeManager vcAPA = new PrefValueChangeManager();

	/**
	 * Allocated by this class with no device, so it is disposed explicitly when the tab folder is
	 * disposed.
	 */
	private Color tabColor = new Color(null, 207, 227, 250);

	/**
	 * Chosen in createControl before any tab is built; it selects the z/OS or LUW panels, defaults
	 * and help IDs.
	 */
	private DatabaseType dbType;

	// for validate message
	private boolean initialized;

	/**
	 * Hidden by default; setEnabled fills it with a range message or the demo restriction text.
	 */
	private Label errorLabel;

	/**
	 * Assigned only in initialize, so save relies on initialize having run first.
	 */
	private IPreferenceStore store;

	/**
	 * Current values of each tab; null until fetchCurrentProperties, restore or a value listener
	 * fills them.
	 */
	private Properties saProperties;

	private Properties iaProperties;

	private Properties qaProperties;

	private Properties apaProperties;

	/**
	 * createButtonBar appends one restore button and one save button per call. In view mode it is
	 * called once per tab in the order SA, IA, QA, APA, so a list index equals the tab folder
	 * selection index. In dialog mode both lists stay empty.
	 */
	private ArrayList<Button> restoreButton = new ArrayList<Button>();

	private ArrayList<Button> saveButton = new ArrayList<Button>();

	/**
	 * In view mode these IDs match the tab positions, and String.valueOf(id) is the key of the
	 * help ID maps.
	 */
	public static final int SA_TAB_ID = 0;

	public static final int IA_TAB_ID = 1;

	public static final int QA_TAB_ID = 2;

	public static final int APA_TAB_ID = 3;

	/**
	 * No switch in this class has a case body of its own for this value; it shares the default
	 * branch.
	 */
	public static final int ALL_TABS = 99;

	public static final int DEFAULT_TAB = 0;

	/**
	 * Index of the tab selected after creation; init4Dialog may override it, and in a dialog the
	 * index counts the context tab.
	 */
	private int tabSelection = SA_TAB_ID;

	// Id used to load and fetch the properties of the context tab in the dialog
	private static final int CONTEXT_TAB_ID_4_DIALOG = 4;

	/**
	 * Context tab and its part exist only in dialog mode.
	 */
	private CTabItem cxTab;

	private QContextDialog partCX;

	private Properties cxProperties; // for the context tab properties in dialog

	/**
	 * Dialog whose contextual help state the tab selection listener checks in dialog mode.
	 */
	public ReviewSingleQueryAdvOptionsDialog revAdOpt = null;

	// help context ID for each tab
	private static HashMap<String, String> HELP_ID_MAPPING_4_ZOS = new HashMap<String, String>();

	static {
		// z/OS help IDs keyed by tab ID string; the QA and APA entries are the same as in the LUW
		// map.
		HELP_ID_MAPPING_4_ZOS
				.put(String.valueOf(SA_TAB_ID), "inv_sng_optssazos");
		HELP_ID_MAPPING_4_ZOS
				.put(String.valueOf(IA_TAB_ID), "inv_sng_optsiazos");
		HELP_ID_MAPPING_4_ZOS
				.put(String.valueOf(QA_TAB_ID), "inv_sing_optsqa");
		HELP_ID_MAPPING_4_ZOS.put(String.valueOf(APA_TAB_ID),
				"inv_sing_optsapa");
	};

	/**
	 * LUW help IDs keyed the same way as the z/OS map.
	 */
	private static HashMap<String, String> HELP_ID_MAPPING_4_LUW = new HashMap<String, String>();

	static {
		HELP_ID_MAPPING_4_LUW
				.put(String.valueOf(SA_TAB_ID), "inv_sng_optssaluw");
		HELP_ID_MAPPING_4_LUW
				.put(String.valueOf(IA_TAB_ID), "inv_sng_optsialuw");
		HELP_ID_MAPPING_4_LUW
				.put(String.valueOf(QA_TAB_ID), "inv_sing_optsqa");
		HELP_ID_MAPPING_4_LUW.put(String.valueOf(APA_TAB_ID),
				"inv_sing_optsapa");
	};

	/**
	 * Builds the outer composite, form, header and tabs, then registers help for the selected tab.
	 * In view mode the context is created from the runtime context; in dialog mode it must already
	 * have been supplied by init4Dialog. Any exception is printed and traced, and the view is
	 * still returned, possibly half built. The font listener is registered even after a failure.
	 */
	@Override
	public Control createControl(Composite parent, int style) {
		if (Tracer.isEnabled())
			Tracer.entry(0, className, "createControl",
					"Begin to create the controls for Single Query Advisor Options");
		Composite view = new Composite(parent, SWT.FLAT);
		view.setBackground(ColorConstants.listBackground);
		FillLayout layout1 = new FillLayout();
		layout1.marginWidth = 10;
		layout1.marginHeight = 5;
		view.setLayout(layout1);
		try {
			toolkit = new FormToolkit(view.getDisplay());
			Form form = toolkit.createForm(view);
			form.getBody().setLayout(new FillLayout());
			Composite panel = toolkit.createComposite(form.getBody(),
					SWT.FLAT);
			panel.setBackground(ColorConstants.listBackground);
			GridLayout layout = new GridLayout();
			layout.marginWidth = 0;
			layout.numColumns = 1;
			layout.verticalSpacing = 10;
			panel.setLayout(layout);

			// Must be set before createHeader and createMainContentTabs, because both add children
			// to it.
			mainPanel = panel;

			createHeader();
			
			// In dialog mode the context set by init4Dialog is kept instead.
			if(!isDialogPage){
				
				context = new Context(this.getRuntimeContext());
			}

			// Demo contexts map the LUW tutorial to DB2LUW and every other database type to
			// DB2ZOS; real projects use the project model's type.
			if (context.isDemo()) {
				if (context.getDatabaseType().equals(
						DatabaseType.TUTORIAL_LUW)) {
					dbType = DatabaseType.DB2LUW;
				} else {
					dbType = DatabaseType.DB2ZOS;
				}
			} else {
				dbType = context.getProjectModel().getDBType();
			}
			// Runs only after dbType is known, because each tab picks its z/OS or LUW parts from
			// it.
			createMainContentTabs();

			setContextHelpId("com.ibm.datatools.dsoe.ui.inv_sng_optionstitle");
			// The help ID depends on the tab selected at this point; see gethelpContextID.
			PlatformUI
					.getWorkbench()
					.getHelpSystem()
					.setHelp(
							parent,
							"com.ibm.datatools.dsoe.ui."
									+ gethelpContextID());
		} catch (Exception e) {
			e.printStackTrace();
			if (Tracer.isEnabled()) {
				Tracer.exception(0, className,
						"createControl", e);
			}
		}
		if (Tracer.isEnabled())
			Tracer.exit(0, className, "createControl",
					"Finished creating the UI contents");

		FontPropertyChangeListener.regist(
				JFaceResources.DIALOG_FONT, parent);
		return view;
	}

	/**
	 * Dialog entry point. It sets the dialog flag before building, so createControl keeps the
	 * context from init4Dialog and skips the header and button bars. It then passes that same
	 * context to initialize to fetch and load every tab, and finally applies the license check,
	 * which may remove the IA, QA and APA tabs.
	 */
	public Control createControls4Dialog(Composite parent, int style) {
		if (Tracer.isEnabled())
			Tracer.entry(0, className,
					"createControls4Dialog",
					"Begin to create the controls for Single Query Advisor Options Dialog");
		this.isDialogPage = true;
		Control dialogContent = createControl(parent, style);
		initialize(context);
		updateBasedOnLicense();
		if (Tracer.isEnabled())
			Tracer.exit(0, className,
					"createControls4Dialog",
					"Finished creating the dialog UI contents");

		FontPropertyChangeListener.regist(
				JFaceResources.DIALOG_FONT, parent);
		return dialogContent;
	}

	/**
	 * Within the main panel, creates view header, including view description
	 */
	private void createHeader() {
		// view description label
		if(!isDialogPage){
			// Header and separator appear only in view mode; the dialog supplies its own title.
			viewDescLabel = this.toolkit.createLabel(this.mainPanel,
				OSCUIMessages.INVOKE_TAB_SINGLEOPTIONS_DESC);
	
			GridData gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = GridData.FILL;
			viewDescLabel.setLayoutData(gd);
	
			// Separator
			Label separator = toolkit.createSeparator(this.mainPanel,
					SWT.HORIZONTAL | SWT.SEPARATOR);
			GridData gd2 = new GridData(GridData.FILL_HORIZONTAL);
			gd2.grabExcessHorizontalSpace = true;
			separator.setLayoutData(gd2);
		}
	}

	/*
	 * create content (controls)
	 */
	private void createMainContentTabs() {
		// invalid range error label
		errorLabel = new Label(mainPanel, SWT.WRAP);
		errorLabel.setForeground(ColorConstants.red);
		errorLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		errorLabel.setBackground(errorLabel.getParent().getBackground());
		errorLabel.setVisible(false);
		// Copies the label's font data with the height set to 10 points. The new Font is owned
		// here and disposed when the label is disposed.
		FontData[] fData = errorLabel.getFont().getFontData();
		for (int i = 0; i < fData.length; i++) {
			fData[i].setHeight(10);
		}
		final Font newFontSize = new Font(this.mainPanel.getDisplay(), fData);
		errorLabel.setFont(newFontSize);
		errorLabel.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				if (!newFontSize.isDisposed()) {
					newFontSize.dispose();
				}
			}
		});

		// Initial AdvOptTabFolder
		AdvOptTabFolder = new CTabFolder(mainPanel, SWT.NONE);
		// Same background as the panel's parent, so the folder blends with the form.
		AdvOptTabFolder.setBackground(mainPanel.getParent().getBackground());
		AdvOptTabFolder.setLayoutData(new GridData(GridData.FILL_BOTH));

		AdvOptTabFolder.setBorderVisible(true);
		// The context tab is created first, so in a dialog it takes index 0 and SA, IA, QA and APA
		// move to indices 1 to 4.
		if(isDialogPage){
			createTabContextControl();
		}
		// Creation order fixes the tab indices and, in view mode, the order of the saveButton and
		// restoreButton lists.
		createTabSAControl();

		createTabIAControl();

		createTabQAControl();

		createTabAPAControl();

		AdvOptTabFolder.setSelectionBackground(tabColor);
		AdvOptTabFolder.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				if (!tabColor.isDisposed()) {
					tabColor.dispose();
				}
			}
		});

		// tabSelection is a raw folder index; the default SA_TAB_ID selects the first tab, which
		// is the context tab in a dialog.
		AdvOptTabFolder.setSelection(tabSelection);
		AdvOptTabFolder.setFocus();
		AdvOptTabFolder.setSimple(false);
		// When the tab changes and the Eclipse Help view (view mode) or the dialog's contextual
		// help is showing, the help display is refreshed to the new tab's help ID.
		AdvOptTabFolder.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(
					SelectionEvent event) {
				if(isHelpDisplayed4View() || (isDialogPage && GUIUtil.isContextualHelpDisplayed4Dialog(revAdOpt))){
					PlatformUI
					.getWorkbench()
					.getHelpSystem()
					.displayHelp(
							"com.ibm.datatools.dsoe.ui."
									+ gethelpContextID());
				}
			}
			
		});
	}

	/**
	 * 
	 * Create the context tab (dialog only)
	 */
	private void createTabContextControl() {

		// The close style is given but the close button is hidden right after.
		cxTab = new CTabItem(AdvOptTabFolder, SWT.CLOSE | SWT.H_SCROLL | SWT.V_SCROLL);
		cxTab.setText(OSCUIMessages.TABHANDLER4ADVISORS_TITLE_CONTEXT);
		cxTab.setShowClose(false);

		ScrolledComposite sc = new ScrolledComposite(AdvOptTabFolder,
				SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setAlwaysShowScrollBars(false);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		Composite temp = new Composite(sc, SWT.NONE);
		temp.setLayoutData(DBCUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		temp.setLayout(layout);

		sc.setContent(temp);
		cxTab.setControl(sc);

		// The context part is built for the current dbType.
		partCX = new QContextDialog(dbType);
		partCX.createContents(temp);

		if(!isDialogPage){
			createButtonBar(temp);
		}
 
		// The minimum size is taken from the finished content, so scrollbars appear once the tab
		// is smaller than the content.
		sc.setMinSize(temp.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		temp.layout();
	}

	/**
	 * Builds a two-column row with the restore/save button bar and a help icon, in view mode only.
	 * The help ID comes from the z/OS map for z/OS types and from the LUW map for LUW types; for
	 * other types it stays empty. Example: tabID 1 on DB2LUW gives
	 * com.ibm.datatools.dsoe.ui.inv_sng_optsialuw. The same ID is also set as the help for the
	 * parent.
	 */
	private void createTabHeader(Composite parent, int tabID) {
		if (!this.isDialogPage) {
			Composite temp = new Composite(parent, SWT.NONE);
			GridLayout layout = new GridLayout();
			layout.numColumns = 2;
			temp.setLayout(layout);
			PrefUIUtil.setWhiteBackground(temp);

			temp.setLayoutData(PrefUIUtil.createGrabHorizon());
			createButtonBar(temp);
			String helpID = "";
			if (!dbType.equals(DatabaseType.DB2ZOS) && !dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
				if (dbType.equals(DatabaseType.DB2LUW) || dbType.equals(DatabaseType.TUTORIAL_LUW))
					helpID = HELP_ID_MAPPING_4_LUW.get(String.valueOf(tabID));
			} else
			{
				helpID = HELP_ID_MAPPING_4_ZOS.get(String.valueOf(tabID));
			}

			addHelpIcon(temp, "com.ibm.datatools.dsoe.ui." + helpID);

			PlatformUI
					.getWorkbench()
					.getHelpSystem()
					.setHelp(
							parent,
							"com.ibm.datatools.dsoe.ui."
									+ helpID);
		}
	}

	/**
	 * 
	 * CreateTab Stats Advisor Control
	 */
	private void createTabSAControl() {

		saTab = new CTabItem(AdvOptTabFolder, SWT.CLOSE | SWT.H_SCROLL | SWT.V_SCROLL);
		saTab.setText(OSCUIMessages.PROJVIEW_STATADV);
		saTab.setShowClose(false);

		// Assigned to the fields, not to locals, so update can later re-layout this tab.
		sc = new ScrolledComposite(AdvOptTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setAlwaysShowScrollBars(false);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		temp = new Composite(sc, SWT.NONE);
		temp.setLayoutData(DBCUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		temp.setLayout(layout);

		sc.setContent(temp);
		saTab.setControl(sc);

		PrefUIUtil.setWhiteBackground(temp);
		if (!isDialogPage) {
			createTabHeader(temp, SA_TAB_ID);

			Label separator = toolkit.createSeparator(temp, SWT.HORIZONTAL
					| SWT.SEPARATOR);
			separator.setLayoutData(DBCUIUtil.createGrabHorizon());
		}
		// Picks the statistics panel by platform; for any other dbType saPanel stays null.
		if (dbType.equals(DatabaseType.DB2ZOS) || dbType.equals(DatabaseType.TUTORIAL_ZOS)) {

			// !isDialogPage is passed as a flag to the panel, and the panel reports through vmSA
			// and vcSA.
			saPanel = new StatisticsRecommendationPanel4Z(temp, true, false,
					!isDialogPage, vmSA, vcSA);
		} else if (dbType.equals(DatabaseType.DB2LUW) || dbType.equals(DatabaseType.TUTORIAL_LUW)) {

			saPanel = new StatisticsRecommendationPanel4LUW(temp, true, false,
					!isDialogPage, vmSA, vcSA);
		}
		if (!isDialogPage) {
			// A validation result enables or disables the save button of the selected tab and
			// updates the error label.
			this.vmSA.addValidationListner(new ValidationListner() {
				public void validateOccured(ValidationEvent vd) {
					InvokeSingleQueryAdvisorOptionsView.this
							.setEnabled(vd.valid);

				}
			});
			// While the save button is enabled (the values are valid), the panel's values become
			// saProperties and are pushed to the workflow context. Otherwise the last accepted
			// saProperties are reloaded into the panel. initialized is false during that reload,
			// so setEnabled shows no range message while it runs. The save button is looked up by
			// selection index, which matches the SA tab only while that tab is selected.
			this.vcSA.addPrefValueListner(new prefValueListner() {
				public void updateValue() {
					if (saveButton.get(AdvOptTabFolder.getSelectionIndex())
							.getEnabled()) {
						Properties props = new Properties();
						// The common configuration goes in first, so the advisor-specific
						// configuration wins on duplicate keys.
						props.putAll(saPanel.getSACommonConfiguration());
						props.putAll(saPanel.getSAConfiguration());
						setSAParameter(props);
						implicitSaveUpdatedPrefs(SA_TAB_ID);
					} else {
						initialized = false;
						saPanel.load(getSAParameter());
						initialized = true;

					}
				}
			});
		}

		// Same minimum size step as the other tabs, so the statistics content can scroll.
		sc.setMinSize(temp.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		temp.layout();
	}

	/**
	 * 
	 * create TAB IA Control.(ID IA_TAB_ID)
	 * 
	 */
	private void createTabIAControl() {

		iaTab = new CTabItem(AdvOptTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		iaTab.setText(OSCUIMessages.PROJVIEW_INDEXADV);
		iaTab.setShowClose(false);

		ScrolledComposite sc = new ScrolledComposite(AdvOptTabFolder,
				SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setAlwaysShowScrollBars(false);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		Composite temp = new Composite(sc, SWT.NONE);
		temp.setLayoutData(DBCUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		temp.setLayout(layout);

		sc.setContent(temp);
		iaTab.setControl(sc);

		PrefUIUtil.setWhiteBackground(temp);

		if (!isDialogPage) {
			createTabHeader(temp, IA_TAB_ID);

			Label separator = toolkit.createSeparator(temp, SWT.HORIZONTAL
					| SWT.SEPARATOR);
			separator.setLayoutData(DBCUIUtil.createGrabHorizon());
		}
		// tab type: 1 for LUW, 0 for z/OS
		int tabType = 1;
		// Index advisor part type: 0 for z/OS types, 1 for every other type.
		if (dbType == DatabaseType.DB2ZOS || dbType == DatabaseType.TUTORIAL_ZOS) {
			tabType = 0;
		}
		partIA = new WorkloadIndexAdvisorPart(true, false);
		// The part reports validity through vmIA and changes through vcIA; the demo flag is passed
		// from the context.
		partIA.createContents4Local(temp, vmIA, this.isDialogPage, vcIA,
				tabType, context.isDemo(), false, true);

		if (!isDialogPage) {
			// add validation listener
			this.vmIA.addValidationListner(new ValidationListner() {
				public void validateOccured(ValidationEvent vd) {
					InvokeSingleQueryAdvisorOptionsView.this
							.setEnabled(vd.valid);

				}
			});
			// add value change listener
			this.vcIA.addPrefValueListner(new prefValueListner() {
				// Same accept-or-revert rule as the statistics tab, using the part's updated index
				// advisor properties.
				public void updateValue() {
					if (saveButton.get(AdvOptTabFolder.getSelectionIndex())
							.getEnabled()) {
						Properties iaProps = partIA.getUpdatedWIAProps();
						setIAParameter(iaProps);
						implicitSaveUpdatedPrefs(IA_TAB_ID);
					} else {
						initialized = false;
						partIA.load(getIAParameter());
						initialized = true;
					}
				}
			});
		}
		sc.setMinSize(temp.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		temp.layout();
	}

	/**
	 * 
	 * CreateTab QA Control (ID QA_TAB_ID)
	 * 
	 */
	private void createTabQAControl() {

		qaTab = new CTabItem(AdvOptTabFolder, SWT.CLOSE | SWT.H_SCROLL | SWT.V_SCROLL);
		qaTab.setText(OSCUIMessages.PROJVIEW_QUERYADV);
		qaTab.setShowClose(false);

		ScrolledComposite sc = new ScrolledComposite(AdvOptTabFolder,
				SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setAlwaysShowScrollBars(false);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		Composite temp = new Composite(sc, SWT.NONE);
		temp.setLayoutData(DBCUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		temp.setLayout(layout);

		sc.setContent(temp);
		qaTab.setControl(sc);
		if (!isDialogPage) {
		createTabHeader(temp, QA_TAB_ID);

		Label separator = toolkit.createSeparator(temp, SWT.HORIZONTAL
				| SWT.SEPARATOR);
		separator.setLayoutData(DBCUIUtil.createGrabHorizon());
		}

		// Query advisor part; it reports changes through vcQA only and has no validation manager.
		partQA = new QQueryAdvisorDialog();
		partQA.createContents(temp, vcQA, isDialogPage);
		if (!isDialogPage) {
			// With no validity check, every change is stored in qaProperties and pushed to the
			// workflow context.
			this.vcQA.addPrefValueListner(new prefValueListner() {
				public void updateValue() {
					setQAParameter(partQA.getUpdatedQAPrefs());
					implicitSaveUpdatedPrefs(QA_TAB_ID);
				}
			});
		}
		sc.setMinSize(temp.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		temp.layout();
	}

	/**
	 * 
	 * CreateTab APA Control (ID APA_TAB_ID)
	 * 
	 */
	private void createTabAPAControl() {

		apaTab = new CTabItem(AdvOptTabFolder, SWT.CLOSE | SWT.H_SCROLL | SWT.V_SCROLL);
		apaTab.setText(OSCUIMessages.PROJVIEW_APAADV);
		apaTab.setShowClose(false);

		ScrolledComposite sc = new ScrolledComposite(AdvOptTabFolder,
				SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setAlwaysShowScrollBars(false);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		Composite temp = new Composite(sc, SWT.NONE);
		temp.setLayoutData(DBCUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		temp.setLayout(layout);

		sc.setContent(temp);
		apaTab.setControl(sc);

		if (!isDialogPage) {
			createTabHeader(temp, APA_TAB_ID);

			Label separator = toolkit.createSeparator(temp, SWT.HORIZONTAL
					| SWT.SEPARATOR);
			separator.setLayoutData(DBCUIUtil.createGrabHorizon());
		}

		// Access path advisor part; like the query advisor it has only a value-change manager.
		partAPA = new QAccessPathAdvisorDialog();
		partAPA.createContents(temp, vcAPA, isDialogPage);

		if (!isDialogPage) {
			// The field is assigned directly, since there is no setter for APA properties.
			this.vcAPA.addPrefValueListner(new prefValueListner() {
				public void updateValue() {
					apaProperties = partAPA.getUpdatedAPAPrefs();
					implicitSaveUpdatedPrefs(APA_TAB_ID);
				}
			});
		}
		sc.setMinSize(temp.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		temp.layout();
	}

	/**
	 * Create button bar
	 * 
	 * @param parent
	 */
	protected void createButtonBar(Composite parent) {
		// parent composite
		Composite btnCmp = new Composite(parent, SWT.NONE);
		// Creates the restore and save buttons for one tab and appends them to the lists, keeping
		// one pair per tab in creation order.
		PrefUIUtil.setWhiteBackground(btnCmp);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		btnCmp.setLayout(layout);
			
		GridData gd = new GridData();
		gd.horizontalSpan = 4;
		gd.horizontalIndent = 2;


		Button button = GUIUtil.createButton(btnCmp,
				OSCUIMessages.INVOKE_TAB_SINGLEOPTIONS_RESTORE_BUTTON,
				OSCUIMessages.INVOKE_TAB_SINGLEOPTIONS_RESTORE_TOOLTIP);
        this.restoreButton.add(button);
		// Restore replaces the tab's properties with configured defaults, loads them into the
		// panel and pushes the panel values to the workflow context. The preference store is
		// written only by Save.
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int tabSelectionIndex = AdvOptTabFolder.getSelectionIndex();
				restore(tabSelectionIndex);
				init(tabSelectionIndex);
				implicitSaveUpdatedPrefs(tabSelectionIndex);
			}
		});

		Button button2 = GUIUtil.createButton(btnCmp,
				OSCUIMessages.INVOKE_TAB_SINGLEOPTIONS_SAVE_BUTTON,
				OSCUIMessages.INVOKE_TAB_SINGLEOPTIONS_SAVE_TOOLTIP);
        this.saveButton.add(button2);
		// Save writes the selected tab's panel values to the preference store and then pushes the
		// stored properties to the workflow context.
		button2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				save(AdvOptTabFolder.getSelectionIndex());
			}
		});

		// In demo mode both buttons stay disabled.
		if (context.isDemo()) {
			button.setEnabled(false);
			button2.setEnabled(false);
		}
	}

	/**
	 * Pushes the values currently in the panels, not the properties fields, into the workflow
	 * context under sa_options, qia_options, qr_options or apa_options. Every write passes 0 as
	 * the third argument. The default branch writes all four keys.
	 */
	private void implicitSaveUpdatedPrefs(int tabIndex) {

		if (Tracer.isEnabled()) {
			Tracer.entry(21, className,
					"implicitSaveUpdatedPrefs",
					"enter tab: " + tabIndex);
		}

		switch (tabIndex) {
		case SA_TAB_ID: {
			Properties props = new Properties();
			props.putAll(this.saPanel.getSACommonConfiguration());
			props.putAll(this.saPanel.getSAConfiguration());

			// For z/OS types the statistics options also get the WSA conflict configuration merged
			// on top; the all-tabs branch below does not add it.
			if (dbType.equals(DatabaseType.DB2ZOS) || dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
				props
						.putAll(PrefConfiguration
								.getWSAConflictConfiguration());
			}

			this.context.getWorkflowContext().setPreferenceByKey(
					"sa_options", props,
					0);
			break;
		}
		case IA_TAB_ID: {
			this.context.getWorkflowContext().setPreferenceByKey(
					"qia_options",
					this.partIA.getUpdatedWIAProps(), 0);
			break;
		}
		case QA_TAB_ID: {
			this.context.getWorkflowContext().setPreferenceByKey(
					"qr_options",
					this.partQA.getUpdatedQAPrefs(), 0);
			break;
		}
		case APA_TAB_ID: {
			this.context.getWorkflowContext().setPreferenceByKey(
					"apa_options",
					this.partAPA.getUpdatedAPAPrefs(), 0);
			break;
		}

		default: {
			// all tabs need to be checked
			Properties saProps = new Properties();
			saProps.putAll(this.saPanel.getSACommonConfiguration());
			saProps.putAll(this.saPanel.getSAConfiguration());
			this.context.getWorkflowContext().setPreferenceByKey(
					"sa_options", saProps,
					0);
			this.context.getWorkflowContext().setPreferenceByKey(
					"qia_options",
					this.partIA.getUpdatedWIAProps(), 0);
			this.context.getWorkflowContext().setPreferenceByKey(
					"qr_options",
					this.partQA.getUpdatedQAPrefs(), 0);
			this.context.getWorkflowContext().setPreferenceByKey(
					"apa_options",
					this.partAPA.getUpdatedAPAPrefs(), 0);
			break;
		}
		}// end of switch
		if (Tracer.isEnabled()) {
			Tracer.exit(21, className,
					"implicitSaveUpdatedPrefs", "exit");
		}
	}

	/**
	 * updateWidgetByPrefs
	 * 
	 * @param tabId
	 */
	public void init(int tabId) {
		// Loads the properties fields into the panels. CONTEXT_TAB_ID_4_DIALOG needs partCX, which
		// exists only in dialog mode. The single-tab cases call their panel without a null check;
		// the all-tabs branch skips absent panels. initialized is then set to true, which lets
		// setEnabled show range messages from now on.
		switch (tabId) {
		case SA_TAB_ID:
			saPanel.load(saProperties);
			break;
		case IA_TAB_ID:
			partIA.load(iaProperties);
			break;
		case QA_TAB_ID:
			partQA.load(qaProperties);
			break;
		case APA_TAB_ID:
			partAPA.load(apaProperties);
			break;
		case CONTEXT_TAB_ID_4_DIALOG:
			partCX.load(cxProperties);
			break;
		case ALL_TABS:
		default:
			if(saPanel!=null)
				saPanel.load(saProperties);
			if(partIA!=null)
				partIA.load(iaProperties);
			if(partQA!=null)
				partQA.load(qaProperties);
			if(partAPA!=null)
				partAPA.load(apaProperties);
			break;
		}

		this.initialized = true;
	}

	/**
	 * restore
	 * 
	 * @param tabId
	 */
	public void restore(int tabId) {
		// Replaces the properties fields with defaults from PrefConfiguration without touching the
		// panels; init must follow to display them. Only DB2ZOS and DB2LUW have statistics and
		// index defaults, so for tutorial types those fields keep their previous values.
		// Exceptions are printed and traced, not thrown.
		if (Tracer.isEnabled()) {
			Tracer.entry(21, className, "restore",
					"enter tab: " + tabId);
		}
		try {

			switch (tabId) {
			case SA_TAB_ID:
				if (dbType.equals(DatabaseType.DB2ZOS)) {
					this.saProperties = PrefConfiguration
							.getSAConfiguration4ZOS();
				} else if (dbType.equals(DatabaseType.DB2LUW)) {
					this.saProperties = PrefConfiguration
							.getSAConfiguration4LUW();
				}
				break;
			case IA_TAB_ID:
				if (dbType.equals(DatabaseType.DB2LUW)) {
					this.iaProperties = PrefConfiguration
					.getQIAConfiguration4LUW();
				} else if (dbType.equals(DatabaseType.DB2ZOS)) {
					this.iaProperties = PrefConfiguration
					.getQIAConfiguration4ZOS();
				}
				break;
			case QA_TAB_ID:
				this.qaProperties = PrefConfiguration
						.getQueryAdvisorConfiguration();
				break;
			case APA_TAB_ID:
				this.apaProperties = PrefConfiguration
						.getAPAConfiguration();
				break;
			case ALL_TABS:
			default:
				if (dbType.equals(DatabaseType.DB2LUW)) {
					this.saProperties = PrefConfiguration
					.getSAConfiguration4LUW();
				} else if (dbType.equals(DatabaseType.DB2ZOS)) {
					this.saProperties = PrefConfiguration
					.getSAConfiguration4ZOS();
				}
				if (dbType.equals(DatabaseType.DB2LUW)) {
					this.iaProperties = PrefConfiguration
					.getQIAConfiguration4LUW();
				} else if (dbType.equals(DatabaseType.DB2ZOS)) {
					this.iaProperties = PrefConfiguration
					.getQIAConfiguration4ZOS();
				}
								
				this.qaProperties = PrefConfiguration
						.getQueryAdvisorConfiguration();
				this.apaProperties = PrefConfiguration
						.getAPAConfiguration();
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
			if (Tracer.isEnabled()) {
				Tracer.exception(21, className, "update", e);
			}
		}
		if (Tracer.isEnabled()) {
			Tracer.exit(21, className, "restore",
					"exit");
		}
	}

	/**
	 * save
	 * 
	 * @param tabId
	 */
	public void save(int tabId) {
		// Applies the chosen panel to the preference store and persists the plugin preferences. It
		// then calls updateProperties for the selected tab, which pushes the field values; in view
		// mode the value listeners keep those fields current. ALL_TABS and unknown IDs save
		// nothing but still reach updateProperties.
		if (Tracer.isEnabled()) {
			Tracer.entry(21, className, "save",
					"enter tab: " + tabId);
		}
		try {
			switch (tabId) {
			case SA_TAB_ID:
				this.saPanel.apply(store);
				PrefUIPlugin.getDefault().savePluginPreferences();
				break;
			case IA_TAB_ID:
				this.partIA.apply(store);
				PrefUIPlugin.getDefault().savePluginPreferences();
				break;
			case QA_TAB_ID:
				this.partQA.apply(store);
				PrefUIPlugin.getDefault().savePluginPreferences();
				break;
			case APA_TAB_ID:
				this.partAPA.apply(store);
				PrefUIPlugin.getDefault().savePluginPreferences();
				break;
			case ALL_TABS:
			default:
				break;
			}
			updateProperties(AdvOptTabFolder.getSelectionIndex());// save the
																	// selected
																	// tab to
																	// workflow
																	// context
		} catch (Exception e) {
			e.printStackTrace();
			if (Tracer.isEnabled()) {
				Tracer.exception(21, className, "save", e);
			}
		}
		if (Tracer.isEnabled()) {
			Tracer.exit(21, className, "save", "exit");
		}
	}

	/**
	 * UpdateProperties
	 * 
	 */
	public void updateProperties(int tabId) {
		// Writes the stored properties field (not the panel) for one tab to the workflow context;
		// ALL_TABS and unknown IDs write nothing. A field that was never filled is written as
		// null.
		if (Tracer.isEnabled()) {
			Tracer.entry(21, className, "updateProperties",
					"enter tab: " + tabId);
		}
		try {
			switch (tabId) {
			case SA_TAB_ID:
				context.getWorkflowContext().setPreferenceByKey(
						"sa_options", this.saProperties,
						0);
				break;
			case IA_TAB_ID:
				context.getWorkflowContext().setPreferenceByKey(
						"qia_options", this.iaProperties,
						0);
				break;
			case QA_TAB_ID:
				context.getWorkflowContext().setPreferenceByKey(
						"qr_options", this.qaProperties,
						0);
				break;
			case APA_TAB_ID:
				context.getWorkflowContext().setPreferenceByKey(
						"apa_options",
						this.apaProperties, 0);
				break;
			case ALL_TABS:
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (Tracer.isEnabled()) {
				Tracer.exception(21, className,
						"updateProperties", e);
			}
		}
		if (Tracer.isEnabled()) {
			Tracer.exit(21, className, "updateProperties",
					"exit");
		}
	}

	/**
	 * Fetch the current properties of a tab, from the workflow context in the
	 * view or from the version in the dialog
	 * 
	 * @param tabId
	 */
	public void fetchCurrentProperties(int tabId) {
		// In view mode the properties come from the workflow context under the same keys
		// implicitSaveUpdatedPrefs writes. In dialog mode they come from the context's version,
		// which also holds context_options for the context tab.
		if (!isDialogPage) {
			switch (tabId) {
			case SA_TAB_ID:
				this.saProperties = context.getWorkflowContext()
						.getPreferenceByKey("sa_options",
								0);
				break;
			case IA_TAB_ID:
				this.iaProperties = context.getWorkflowContext()
						.getPreferenceByKey("qia_options",
								0);
				break;
			case QA_TAB_ID:
				this.qaProperties = context.getWorkflowContext()
						.getPreferenceByKey("qr_options",
								0);
				break;
			case APA_TAB_ID:
				this.apaProperties = context.getWorkflowContext()
						.getPreferenceByKey("apa_options",
								0);
				break;
			case ALL_TABS:
			default:
				this.saProperties = context.getWorkflowContext()
						.getPreferenceByKey("sa_options",
								0);
				this.iaProperties = context.getWorkflowContext()
						.getPreferenceByKey("qia_options",
								0);
				this.qaProperties = context.getWorkflowContext()
						.getPreferenceByKey("qr_options",
								0);
				this.apaProperties = context.getWorkflowContext()
						.getPreferenceByKey("apa_options",
								0);
				break;
			}
		} else {
			switch (tabId) {
			case SA_TAB_ID:
				this.saProperties = context.getVersion().getProperties(
						"sa_options");
				break;
			case IA_TAB_ID:
				this.iaProperties = context.getVersion().getProperties(
						"qia_options");
				break;
			case QA_TAB_ID:
				this.qaProperties = context.getVersion().getProperties(
						"qr_options");
				break;
			case APA_TAB_ID:
				this.apaProperties = context.getVersion().getProperties(
						"apa_options");
				break;
			// Only the dialog branch handles the context tab; in view mode ID 4 falls into the
			// default branch.
			case CONTEXT_TAB_ID_4_DIALOG:
				this.cxProperties = context.getVersion().getProperties(
						"context_options");
				break;
			case ALL_TABS:
			default:
				this.saProperties = context.getVersion().getProperties(
						"sa_options");
				this.iaProperties = context.getVersion().getProperties(
						"qia_options");
				this.qaProperties = context.getVersion().getProperties(
						"qr_options");
				this.apaProperties = context.getVersion().getProperties(
						"apa_options");
				break;
			}
		}
	}

	/**
	 * Called from the view-mode validation listeners; the save button of the selected tab follows
	 * the validation result, except in demo mode where it stays disabled. The range message comes
	 * from vmSA when tab 0 is selected and from vmIA for any other index. Example: index 1 with
	 * invalid input shows vmIA's range text once initialized is true. Demo mode always shows the
	 * restriction text instead.
	 */
	protected void setEnabled(boolean isValid) {
		if (this.saveButton.get(AdvOptTabFolder.getSelectionIndex()) != null) {
			this.saveButton.get(AdvOptTabFolder
					.getSelectionIndex()).setEnabled(isValid);
		}

		if (this.context.isDemo()) {
			this.saveButton.get(AdvOptTabFolder
					.getSelectionIndex()).setEnabled(false);
		}

		if (!this.context.isDemo()) {
			// Validate Enablement
			if (!this.saveButton.get(
					AdvOptTabFolder.getSelectionIndex()).getEnabled()
					&& this.initialized) {
				String Label1 = AdvOptTabFolder.getSelectionIndex() == 0 ? this.vmSA
						.getVMRange().toString()
						: this.vmIA.getVMRange().toString();
				errorLabel.setText(Label1);
				errorLabel.setVisible(true);
			} else {
				errorLabel.setText("");
				errorLabel.setVisible(false);
			}
		} else {
			errorLabel
					.setText(PrefResource
							.getText("GENERAL_ADVISOR_OPTIONS_RESTRCITION"));
			errorLabel.setVisible(true);
		}
	}

	/**
	 * Only drops the context reference; any later call that uses the context needs a new one
	 * first.
	 */
	public void destroy() {
		if (Tracer.isEnabled()) {
			Tracer.entry(21, className, "destroy", "enter");
		}
		context = null;
		if (Tracer.isEnabled()) {
			Tracer.exit(21, className, "destroy", "exit");
		}
	}

	/**
	 * Binds the context to the workflow context, fetches every tab's properties (plus the context
	 * tab in a dialog) and loads them into the panels, in that order, so the panels show fresh
	 * values. The preference store is taken last, and save needs it.
	 */
	public void initialize(
			com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext) {
		if (Tracer.isEnabled()) {
			Tracer.entry(21, className, "initialize", "enter");
		}
		try {

			context.init(workflowContext);

			this.fetchCurrentProperties(ALL_TABS);
			if (isDialogPage)
				this.fetchCurrentProperties(CONTEXT_TAB_ID_4_DIALOG);

			this.init(ALL_TABS);
			if (isDialogPage)
				this.init(CONTEXT_TAB_ID_4_DIALOG);

			store = PrefUIPlugin.getDefault().getPreferenceStore();

		} catch (Exception e) {
			e.printStackTrace();
			if (Tracer.isEnabled()) {
				Tracer.exception(21, className, "initialize",
						e);
			}
		}
		if (Tracer.isEnabled()) {
			Tracer.exit(21, className, "initialize", "exit");
		}
	}

	/**
	 * Rebinds the context and refreshes only the QA and APA tabs; SA and IA keep their values. It
	 * then applies the license check and re-layouts the statistics tab through the sc and temp
	 * fields.
	 */
	public void update(
			com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext) {
		if (Tracer.isEnabled()) {
			Tracer.entry(21, className, "update", "enter");
		}
		try {
			context.init(workflowContext);
			updateQATab();
			updateAPATab();
			updateBasedOnLicense();
			sc.setMinSize(temp.computeSize(SWT.DEFAULT, SWT.DEFAULT));
			temp.layout();

		} catch (Exception e) {
			e.printStackTrace();
			if (Tracer.isEnabled()) {
				Tracer.exception(21, className, "update", e);
			}
		}
		if (Tracer.isEnabled()) {
			Tracer.exit(21, className, "update", "exit");
		}
	}

	// update for QA tab
	private void updateQATab() {
		// Fetch and load run in this order, so the panel shows the values just read.
		fetchCurrentProperties(QA_TAB_ID);
		partQA.load(qaProperties);
	}

	private void updateAPATab() {
		fetchCurrentProperties(APA_TAB_ID);
		partAPA.load(apaProperties);
	}

	/**
	 * Removes the IA, QA and APA tabs when the license doesn't allow them
	 */
	private void updateBasedOnLicense() {
		// Demo mode always counts as licensed. A missing config cache manager or database status
		// counts as unlicensed. Otherwise the result depends on the product flag and on the
		// database license string compared with ProductType names. When unlicensed, the IA, QA and
		// APA tabs are disposed and the statistics tab (and the context tab in a dialog) remains.
		boolean license = false;
		if (!context.isDemo()) {
			DBConfigCacheManager dccm = context.getDBConfigCacheManager();
			if (dccm == null || dccm.getDbstatus() == null)
				license = false;
			else
				license = DSOEConstants.isOQTProduct
						&& dccm.getDbstatus().getDB_LICENSE().equals(
								ProductType.QWT.name())
						|| dccm.getDbstatus().getDB_LICENSE().equals(
								ProductType.QT.name())
						|| dccm.getDbstatus().getDB_LICENSE().equals(
								ProductType.TRIAL.name());
		} else {
			license = true;
		}

		if (!license) {
			if (iaTab != null) {
				iaTab.dispose();
			}
			if (qaTab != null) {
				qaTab.dispose();
			}
			if (apaTab != null) {
				apaTab.dispose();
			}
		}
	}

	/**
	 * Must be called before createControls4Dialog, because createControl uses the context and
	 * tabSelection directly in dialog mode. The tab index counts the context tab.
	 */
	public void init4Dialog(IContext contxt, int tabSelection) {
		if (Tracer.isEnabled()) {
			Tracer.entry(21, className, "init4Dialog",
					"enter");
		}
		try {
			this.context = contxt;
			this.tabSelection = tabSelection;
		} catch (Exception e) {
			e.printStackTrace();
			if (Tracer.isEnabled()) {
				Tracer.exception(21, className, "init4Dialog",
						e);
			}
		}
		if (Tracer.isEnabled()) {
			Tracer.exit(21, className, "init4Dialog", "exit");
		}
	}

	/**
	 * Adds a flat toolbar with one HelpAction for the given help ID. The hand cursor is allocated
	 * here and disposed with the toolbar.
	 */
	private void addHelpIcon(Composite parent, String helpID) {
		ToolBarManager toolBarManager = new ToolBarManager(SWT.FLAT);

		ToolBar toolbar = toolBarManager.createControl(parent);
		AccessibleListener labelAccessibleListener = GUIUtil
				.getAccessibleListener(toolbar);
		toolbar.getAccessible().addAccessibleListener(labelAccessibleListener);
		PrefUIUtil.setWhiteBackground(toolbar);

		final Cursor handCursor = new Cursor(Display.getCurrent(), SWT.CURSOR_HAND);
		toolbar.setCursor(handCursor);
		toolbar.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				if (handCursor != null && !handCursor.isDisposed()) {
					handCursor.dispose();
				}
			}
		});
		HelpAction help = new HelpAction(helpID);

		toolBarManager.add(help);

		toolBarManager.update(true);

	}

	/**
	 * Plain accessors for the properties fields that the value listeners and restore update.
	 */
	public Properties getSAParameter() {
		return saProperties;
	}

	public void setSAParameter(Properties saProperties) {
		this.saProperties = saProperties;
	}

	public Properties getQAParameter() {
		return qaProperties;
	}

	public void setQAParameter(Properties qaProperties) {
		this.qaProperties = qaProperties;
	}

	public Properties getIAParameter() {
		return iaProperties;
	}

	public void setIAParameter(Properties iaProperties) {
		this.iaProperties = iaProperties;
	}

	/**
	 * View mode looks up the selected index in the platform's help map, so index 2 on DB2ZOS gives
	 * inv_sing_optsqa. Dialog mode uses a switch that counts the context tab at index 0, so index
	 * 2 on an LUW type gives inv_sng_optsialuw. The result is also kept in helpContextID, and an
	 * index outside the dialog cases leaves the previous value.
	 */
	private String gethelpContextID() {
		if (!isDialogPage) {
			helpContextID = !dbType.equals(DatabaseType.DB2ZOS) && !dbType.equals(DatabaseType.TUTORIAL_ZOS) ? HELP_ID_MAPPING_4_LUW
			.get(String.valueOf(AdvOptTabFolder.getSelectionIndex()))
			: HELP_ID_MAPPING_4_ZOS
					.get(String.valueOf(AdvOptTabFolder
							.getSelectionIndex()));
			return helpContextID;
		} else {
			// in the dialog the context tab comes first
			switch (AdvOptTabFolder.getSelectionIndex()) {
			case 0:
				helpContextID = !dbType.equals(DatabaseType.DB2ZOS) && !dbType.equals(DatabaseType.TUTORIAL_ZOS) ? "opt_dlg_context_luw"
				: "opt_dlg_context_zos";
				break;
			case 1:
				helpContextID = !dbType.equals(DatabaseType.DB2ZOS) && !dbType.equals(DatabaseType.TUTORIAL_ZOS) ? "inv_sng_optssaluw"
				: "inv_sng_optssazos";
				break;
			case 2:
				helpContextID = !dbType.equals(DatabaseType.DB2ZOS) && !dbType.equals(DatabaseType.TUTORIAL_ZOS) ? "inv_sng_optsialuw"
				: "inv_sng_optsiazos";
				break;
			case 3: // QA tab
				helpContextID = "inv_sing_optsqa";
				break;
			case 4: // APA tab
				helpContextID = "inv_sing_optsapa";
				break;
			default:
				break;
			}
			return helpContextID;
		}
	}
	
	
	/**
	 * check All the views in the current workbench window page, check if there is Help View 
	 * @return true if the Help View is open
	 */
	public boolean isHelpDisplayed4View(){
		// Scans the view references of the active page for the Eclipse Help view ID; this needs an
		// active workbench window and page.
		IViewReference[] views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getViewReferences();
		for (IViewReference view:views){
			if (view.getId().equals("org.eclipse.help.ui.HelpView")){
				return true;
			}
		}
		return false;
	}
}
