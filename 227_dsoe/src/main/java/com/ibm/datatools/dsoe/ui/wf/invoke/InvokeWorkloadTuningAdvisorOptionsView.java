/*
 * Builds the options screen for the workload tuning advisors as a folder of tabs, either inside a
 * workflow view (createControl) or on a dialog page for one finished run (createControls4Dialog).
 * The tabs chosen depend on whether the database is z/OS or LUW and, on a dialog, on the class of
 * the WorkloadInfo being shown. Each tab's panel reports edits through a PrefValueChangeManager
 * and validity through a ValidationManager. Listeners copy edits into cached Properties fields and
 * push them to the workflow context under keys such as "wsa_options", or reload the cache when the
 * save button is disabled. The restore and save buttons move values between the plugin preference
 * store and these caches, addressed by the tab id from getGlobalTabId.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.impl.BLURecommendationPanel4LUW;
import com.ibm.datatools.dsoe.preferences.ui.impl.QAccessPathAdvisorDialog;
import com.ibm.datatools.dsoe.preferences.ui.impl.StatisticsRecommendationPanel;
import com.ibm.datatools.dsoe.preferences.ui.impl.StatisticsRecommendationPanel4LUW;
import com.ibm.datatools.dsoe.preferences.ui.impl.StatisticsRecommendationPanel4Z;
import com.ibm.datatools.dsoe.preferences.ui.impl.WDAConfigSection;
import com.ibm.datatools.dsoe.preferences.ui.impl.WQAPart;
import com.ibm.datatools.dsoe.preferences.ui.impl.WTAAPanel4Z;
import com.ibm.datatools.dsoe.preferences.ui.impl.WorkloadIndexAdvisorPart;
import com.ibm.datatools.dsoe.preferences.ui.impl.WorkloadPage;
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
import com.ibm.datatools.dsoe.ui.util.WAQTPrereqChecker;
import com.ibm.datatools.dsoe.ui.wf.review.ReviewWorkAdvOptionsDialog;
import com.ibm.datatools.dsoe.wapa.impl.WorkloadAccessPathAnalysisInfoImpl;
import com.ibm.datatools.dsoe.waqt.impl.WorkloadAQTAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wda.luw.impl.WorkloadDesignAdvisorInfoLUWImpl;
import com.ibm.datatools.dsoe.wia.impl.WorkloadIndexAnalysisInfoForZOSImpl;
import com.ibm.datatools.dsoe.wia.luw.impl.WorkloadIndexAnalysisInfoForLUWImpl;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.wqa.WorkloadQueryAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WLStatisticsAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wsva.luw.impl.WorkloadStatsviewAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wtaa.WTAAInfo;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WorkloadWTSAAnalysisInfoImpl;

import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class InvokeWorkloadTuningAdvisorOptionsView extends AbstractTuningFunctionView {
	private static final String className = InvokeWorkloadTuningAdvisorOptionsView.class.getName();
	private org.eclipse.swt.widgets.Label viewDescLabel;
	private FormToolkit toolkit;
	/**
	 * Assigned by createControl from the runtime context, or from outside through
	 * setContextForAQT. createControls4Dialog reads it before its try block without assigning it,
	 * so it must already be set before that call.
	 */
	private IContext context = null;

	protected Button okButton;
	protected Button cancelButton;

	/**
	 * panel implementation
	 */
	private StatisticsRecommendationPanel saPanel;
	/**
	 * Created only by createTabWTSAControl, so it stays null when no WTSA tab exists; initLUW and
	 * save check for null before using it.
	 */
	private BLURecommendationPanel4LUW bluPanel4LUW;
	/**
	 * Created only by createTabWTAAControl, so it stays null on LUW and on z/OS dialogs for other
	 * advisors; initZOS and save check it before loading or saving.
	 */
	private WTAAPanel4Z wtaaPanel4Z;

	// validation managers
	protected ValidationManager vmSA = new ValidationManager();
	/**
	 * One manager per advisor tab. The tab builders register listeners that pass each validation
	 * result to setEnabled, except vmAQT, whose listener writes straight to the error label.
	 */
	protected ValidationManager vmIA = new ValidationManager();
	protected ValidationManager vmAQT = new ValidationManager();
	protected ValidationManager vmWDA = new ValidationManager();
	protected ValidationManager vmWTSA = new ValidationManager();
	protected ValidationManager vmWTAA = new ValidationManager();

	// value change events
	protected PrefValueChangeManager vcSA = new PrefValueChangeManager();
	/**
	 * Each panel fires its manager when a value changes. The listeners registered in the tab
	 * builders decide whether to push the new values to the workflow context or roll the panel
	 * back.
	 */
	protected PrefValueChangeManager vcIA = new PrefValueChangeManager();
	protected PrefValueChangeManager vcAQT = new PrefValueChangeManager();
	protected PrefValueChangeManager vcQA = new PrefValueChangeManager();
	protected PrefValueChangeManager vcWAPA = new PrefValueChangeManager();
	protected PrefValueChangeManager vcWDA = new PrefValueChangeManager();
	protected PrefValueChangeManager vcWTSA = new PrefValueChangeManager();
	protected PrefValueChangeManager vcWTAA = new PrefValueChangeManager();

	/**
	 * Set by update from the plugin preference store. save and setglobalQWprop write into it, so
	 * update has to run before the save button is used.
	 */
	private IPreferenceStore store;
	/**
	 * Owner dialog, passed to GUIUtil.isContextualHelpDisplayed4Dialog when a tab is selected on a
	 * dialog page.
	 */
	public ReviewWorkAdvOptionsDialog revwrkAdOpt = null;

	private WQAPart partWQA;
	private InvokeWorkloadAQTOptions partWAQT;

	/**
	 * Suffix for the help ids built in the tab selection listeners and in init4Dialog;
	 * gethelpContextID rewrites it for the statistics, index and query advisor tabs.
	 */
	String helpContextID = "";

	// content cache
	private Properties wsaProperties;
	/**
	 * Filled from the workflow context by initGlobalPrefs, replaced from the global configuration
	 * by restore, and loaded into the panels by init.
	 */
	private Properties wdaProperties;
	private Properties wiaProperties;
	private Properties wqaProperties;
	private Properties wtsaProperties;
	private Properties wtaaProperties;

	private WDAConfigSection partWDA;
	private WorkloadIndexAdvisorPart partWIA;
	/**
	 * Tab positions here are the tab ids used by restore, init, save and implicitSaveUpdatedPrefs,
	 * so the creation order in createMainContentTabs fixes their meaning.
	 */
	private CTabFolder AdvOptTabFolder;
	private org.eclipse.swt.widgets.Composite dialogComp;
	/**
	 * Each item stays null when its tab was not created; gethelpContextID and getGlobalTabId
	 * compare the selection against these references.
	 */
	CTabItem gTab, saTab, iaTab, qaTab, aqtTab, wdaTab, wtsaTab, wtaaTab;
	private Composite mainPanel;
	/**
	 * True when built by createControls4Dialog; it suppresses the button bar and error label in
	 * createHeader and the workflow-pushing listeners of several tabs.
	 */
	private boolean isDialogPage;
	private boolean isZOS;
	private boolean isLUW;
	private Integer tabInt;
	private WorkloadInfo infoObj;
	/**
	 * Title bar colour of the general section, disposed by the dispose listener that createHeader
	 * adds to the main panel.
	 */
	private Color tabColor = new Color(null, 207, 227, 250);
	/**
	 * Stays false until an init call completes. setEnabled shows the validation message only when
	 * it is true, and the WIA listener clears it while reloading so the reload does not raise the
	 * message.
	 */
	private boolean initialized;
	private Label errorLabel;
	/**
	 * createButtonBar adds the single element of each list. The listeners read them with get(0),
	 * so they depend on the button bar having been built.
	 */
	private ArrayList<Button> restoreButton = new ArrayList<Button>();
	private ArrayList<Button> saveButton = new ArrayList<Button>();
	private Section generalSection;
	/**
	 * Radio buttons for query weight policies "1" to "5" in that order; updateQW, setglobalQWprop
	 * and updateQWDesc all rely on this mapping.
	 */
	private Button qw_1;
	private Text queryWeightDesc;
	private Button qw_2;
	private Button qw_3;
	private Button qw_4;
	private Button qw_5;
	private CTabItem wapaTab;
	private QAccessPathAdvisorDialog partWAPA;
	private Properties wapaProperties;

	/**
	 * Builds the view: a composite with a FillLayout, a form, and a one-column main panel that
	 * holds the header and then the tab folder. The context is built from the runtime context
	 * before either, since both read the database type from it. An exception during building is
	 * printed and traced, and the partly built view is still returned.
	 */
	public Control createControl(Composite parent, int style) {
		if (Tracer.isEnabled())
			Tracer.entry(0,
					className,
					"createControl",
					"Begin to create the controls for Workload Advisor Options");
		Composite view = new Composite(parent, SWT.FLAT);
		try {
			view.setBackground(ColorConstants.listBackground);
			final FillLayout layout1 = new FillLayout();
			layout1.marginWidth = 10;
			layout1.marginHeight = 5;
			view.setLayout(layout1);
			toolkit = new FormToolkit(view.getDisplay());

			final Form form = toolkit.createForm(view);
			form.getBody().setLayout(new FillLayout());

			final Composite panel = toolkit.createComposite(form.getBody(), SWT.FLAT);
			panel.setBackground(ColorConstants.listBackground);
			final GridLayout layout = new GridLayout();
			layout.marginWidth = 0;
			layout.numColumns = 1;
			layout.verticalSpacing = 10;
			panel.setLayout(layout);
			this.mainPanel = panel;

			// get the context to save data
			context = new Context(this.getRuntimeContext());

			// The tutorial database types count as z/OS or LUW, so demo workloads get the same
			// tabs as real connections.
			this.isZOS = ((context.getDatabaseType() == DatabaseType.DB2ZOS) || (context
					.getDatabaseType() == DatabaseType.TUTORIAL_ZOS));
			this.isLUW = ((context.getDatabaseType() == DatabaseType.DB2LUW) || (context
					.getDatabaseType() == DatabaseType.TUTORIAL_LUW));

			// The header goes first so the button bar, error label and general section exist
			// before the tab listeners that use them are registered, and so they sit above the
			// folder in the grid.
			createHeader(mainPanel);
			createMainContentTabs();

			this.setContextHelpId("com.ibm.datatools.dsoe.ui.inv_wrk_options");
			PlatformUI.getWorkbench().getHelpSystem().setHelp(view,
					"com.ibm.datatools.dsoe.ui.inv_wrk_options");

			mainPanel.layout();
		}
		catch (Exception e) {
			e.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(0, className, "createControl", e);
		}

		if (Tracer.isEnabled())
			Tracer.exit(0, className, "createControl",
					"Finished creating the UI contents");

		// update the font
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent);

		return view;
	}

	/**
	 * Builds the dialog version of the options for one advisor run. The flag, tab number and info
	 * object are stored first because createHeader and createMainContentTabs4Dialog read them. The
	 * parent is kept for init4Dialog, which attaches help to it, and an exception while building
	 * is printed and traced like in createControl.
	 */
	public Control createControls4Dialog(Composite parent, boolean isDailog, Integer tabInt,
			WorkloadInfo infoObj) {
		if (Tracer.isEnabled())
			Tracer.entry(0, className, "createControls4Dialog",
					"Begin to create the controls for Workload Advisor Options");
		isDialogPage = isDailog;

		this.isZOS = ((context.getDatabaseType() == DatabaseType.DB2ZOS) || (context
				.getDatabaseType() == DatabaseType.TUTORIAL_ZOS));
		this.isLUW = ((context.getDatabaseType() == DatabaseType.DB2LUW) || (context
				.getDatabaseType() == DatabaseType.TUTORIAL_LUW));

		this.tabInt = tabInt;
		this.infoObj = infoObj;
		final Composite view = new Composite(parent, SWT.FLAT);
		try {
			view.setBackground(ColorConstants.listBackground);
			final FillLayout layout1 = new FillLayout();
			layout1.marginWidth = 10;
			layout1.marginHeight = 5;
			view.setLayout(layout1);
			GridData layoutData = new GridData(GridData.FILL_HORIZONTAL);
			layoutData.grabExcessHorizontalSpace = true;
			view.setLayoutData(layoutData);

			toolkit = new FormToolkit(view.getDisplay());

			final Form form = toolkit.createForm(view);
			form.getBody().setLayout(new FillLayout());

			final Composite panel = toolkit.createComposite(form.getBody(), SWT.FLAT);
			panel.setBackground(ColorConstants.listBackground);
			final GridLayout layout = new GridLayout();
			layout.marginWidth = 0;
			layout.numColumns = 1;
			layout.verticalSpacing = 10;
			panel.setLayout(layout);
			this.mainPanel = panel;

			createHeader(mainPanel);
			createMainContentTabs4Dialog();

			dialogComp = parent;
			// On a z/OS dialog the query weight radios only show the run's stored policy, so they
			// are made read-only.
			if (isZOS)
				disableQWComps();
		}
		catch (Exception e) {
			e.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(0, className, "createControl", e);
		}

		if (Tracer.isEnabled())
			Tracer.exit(0, className, "createControls4Dialog",
					"Finished creating the UI contents");

		// update the font
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent);

		return view;
	}

	/**
	 * Needs the radios created by createQueryWeightControl, which createHeader builds only on
	 * z/OS.
	 */
	private void disableQWComps() {
		qw_1.setEnabled(false);
		qw_2.setEnabled(false);
		qw_3.setEnabled(false);
		qw_4.setEnabled(false);
		qw_5.setEnabled(false);

	}

	/**
	 * Adds what goes above the tab folder. Only the workflow view gets the description, separator,
	 * restore and save buttons and a hidden red error label. Only z/OS gets a collapsed general
	 * section holding the query weight radios. The dispose listener frees tabColor together with
	 * the panel.
	 */
	private void createHeader(Composite panel) {
		panel.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				tabColor.dispose();
			}
		});
		if (!isDialogPage) {
			viewDescLabel = toolkit
					.createLabel(panel, OSCUIMessages.InvokeWorkloadTuningAdvisorOptionsView_HEADING_DESC);
			GridData gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = GridData.FILL;
			viewDescLabel.setLayoutData(gd);

			// create the separator
			Label separator = toolkit.createSeparator(panel, SWT.SEPARATOR | SWT.HORIZONTAL);
			GridData gd2 = new GridData(GridData.FILL_HORIZONTAL);
			gd2.grabExcessHorizontalSpace = true;
			separator.setLayoutData(gd2);

			// create the Restore to global and Save as global button
			createButtonBar(panel);

			// validation label
			errorLabel = new Label(panel, SWT.WRAP);
			errorLabel.setForeground(ColorConstants.red);
			errorLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			errorLabel.setBackground(errorLabel.getParent().getBackground());
			errorLabel.setVisible(false);

			// Every font data entry is set to 10 points. The resulting Font is created here, so
			// the dispose listener on the label frees it.
			FontData[] fData = errorLabel.getFont().getFontData();
			for (int i = 0; i < fData.length; ++i) {
				fData[i].setHeight(10);
			}
			final Font newFontSize = new Font(panel.getDisplay(), fData);
			errorLabel.setFont(newFontSize);
			errorLabel.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					newFontSize.dispose();
				}
			});
		}
		// general options
		if (isZOS) {
			generalSection = toolkit.createSection(panel, Section.TWISTIE | Section.TREE_NODE
					| Section.TITLE_BAR);
			generalSection.setText(OSCUIMessages.InvokeWorkloadTuningAdvisorOptionsView_GENERAL_OPTIONS);
			Composite parent = toolkit.createComposite(generalSection);
			GridLayout layout = new GridLayout();
			layout.numColumns = 1;
			layout.verticalSpacing = 1;
			parent.setLayout(layout);
			createQueryWeightControl(parent);
			final GridData data = PrefUIUtil.createGrabHorizon();
			// Limits the collapsed section to 100 pixels high inside the main grid.
			data.heightHint = 100;
			generalSection.setLayoutData(data);
			generalSection.setClient(parent);
			generalSection.setExpanded(false);
			generalSection.layout();
			generalSection.setTitleBarBackground(tabColor);
		}

	}

	/**
	 * Creates the tabs for the workflow view in a fixed order. z/OS gives WSA 0, WIA 1, WQA 2,
	 * WAPA 3, then the data mart tab at 4 when allowed, and WTAA at 4 or 5. LUW gives WSA 0, WIA
	 * 1, WDA 2, and WTSA 3 only for DB2 LUW 10.5 or later. The first tab is selected, and the
	 * selection listener shows help and toggles the buttons.
	 */
	public void createMainContentTabs() {

		AdvOptTabFolder = new CTabFolder(mainPanel, SWT.TOP);
		AdvOptTabFolder.setBackground(mainPanel.getParent().getBackground());
		AdvOptTabFolder.setLayoutData(new GridData(GridData.FILL_BOTH));
		AdvOptTabFolder.setBorderVisible(true);

		Font headerFont = mainPanel.getFont();
		if ((context.getDatabaseType() == DatabaseType.DB2ZOS)
				|| (context.getDatabaseType() == DatabaseType.TUTORIAL_ZOS)) {
			createTabWSAControl(AdvOptTabFolder);
			createTabWIAControl(AdvOptTabFolder);
			createTabWQAControl(AdvOptTabFolder);
			createTabWAPAControl(AdvOptTabFolder);
			// The data mart tab needs a non-demo context with connection info whose database
			// release supports the accelerator query tuning feature and has it enabled.
			if (context != null && !context.isDemo() && context.getConnectionInfo() != null
					&& WAQTPrereqChecker.doesDBReleaseSupportWAQT(context.getConnectionInfo())
					&& WAQTPrereqChecker.isDBEnabledForWAQT(context.getConnectionInfo()))
				createTab4WAQTControl(AdvOptTabFolder);
			createTabWTAAControl(AdvOptTabFolder);
		}
		else if ((context.getDatabaseType() == DatabaseType.DB2LUW)
				|| (context.getDatabaseType() == DatabaseType.TUTORIAL_LUW)) {
			createTabWSAControl(AdvOptTabFolder);
			createTabWIAControl(AdvOptTabFolder);
			createTabWDAControl(AdvOptTabFolder);
			if (DBUtil.isGreaterEqualThanDB2LUWVersion(context.getConnection(),
					DB2LUWVersion.V10_5))
				createTabWTSAControl(AdvOptTabFolder);
		}
		AdvOptTabFolder.setSelectionBackground(GUIUtil.tabColor);

		// select the first tab for default
		AdvOptTabFolder.setSelection(0);
		AdvOptTabFolder.setFocus();
		AdvOptTabFolder.setSimple(false);
		// When the help view is open, or the owner dialog shows contextual help, the help for the
		// newly selected tab is displayed. On the workflow view the save and restore buttons are
		// then shown or hidden for the new tab.
		AdvOptTabFolder.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent event) {
				if (isHelpDisplayed4View()
						|| (isDialogPage && GUIUtil.isContextualHelpDisplayed4Dialog(revwrkAdOpt))) {
					PlatformUI.getWorkbench().getHelpSystem()
							.displayHelp("com.ibm.datatools.dsoe.ui." + gethelpContextID());
				}
				if (!InvokeWorkloadTuningAdvisorOptionsView.this.isDialogPage) {
					hideShowFields();
				}
			}
		});
	}

	/**
	 * Creates exactly one tab, chosen by the class of infoObj, so whatever is shown is at index 0.
	 * If infoObj matches none of the listed classes, or the data mart prerequisites fail, the
	 * folder stays empty. The selection listener is the same as on the workflow view.
	 */
	public void createMainContentTabs4Dialog() {

		AdvOptTabFolder = new CTabFolder(mainPanel, SWT.NONE);
		AdvOptTabFolder.setBackground(mainPanel.getParent().getBackground());
		AdvOptTabFolder.setLayoutData(new GridData(GridData.FILL_BOTH));
		AdvOptTabFolder.setBorderVisible(true);

		Font headerFont = mainPanel.getFont();
		// The LUW checks run only for DB2 LUW and its tutorial type. Both the statsview and the
		// statistics analysis infos open the WSA tab.
		if (context.getDatabaseType() != DatabaseType.DB2ZOS
				&& context.getDatabaseType() != DatabaseType.TUTORIAL_ZOS) {
			if (context.getDatabaseType() == DatabaseType.DB2LUW
					|| context.getDatabaseType() == DatabaseType.TUTORIAL_LUW) {
				if (infoObj instanceof WorkloadStatsviewAnalysisInfoImpl) {
					createTabWSAControl(AdvOptTabFolder);
				}
				else if (infoObj instanceof WLStatisticsAnalysisInfoImpl) {
					createTabWSAControl(AdvOptTabFolder);
				}
				else if (infoObj instanceof WorkloadIndexAnalysisInfoForLUWImpl) {
					createTabWIAControl(AdvOptTabFolder);
				}
				else if (infoObj instanceof WorkloadDesignAdvisorInfoLUWImpl) {
					createTabWDAControl(AdvOptTabFolder);
				}
				else if (infoObj instanceof WorkloadWTSAAnalysisInfoImpl) {
					createTabWTSAControl(AdvOptTabFolder);
				}

			}
		}
		else {

			// This is the z/OS statistics info class from the wsa.generate package, not the LUW
			// class with the same simple name.
			if (infoObj instanceof com.ibm.datatools.dsoe.wsa.generate.WLStatisticsAnalysisInfoImpl) {
				createTabWSAControl(AdvOptTabFolder);
			}
			else if (infoObj instanceof WorkloadAQTAnalysisInfoImpl) {
				if (context != null && !context.isDemo() && context.getConnectionInfo() != null
						&& WAQTPrereqChecker.doesDBReleaseSupportWAQT(context.getConnectionInfo())
						&& WAQTPrereqChecker.isDBEnabledForWAQT(context.getConnectionInfo()))
					createTab4WAQTControl(AdvOptTabFolder);
			}
			else if (infoObj instanceof WorkloadIndexAnalysisInfoForZOSImpl) {
				createTabWIAControl(AdvOptTabFolder);
			}
			else if (infoObj instanceof WorkloadQueryAnalysisInfoImpl) {
				createTabWQAControl(AdvOptTabFolder);
			}
			else if (infoObj instanceof WorkloadAccessPathAnalysisInfoImpl) {
				createTabWAPAControl(AdvOptTabFolder);
			}
			else if (infoObj instanceof WTAAInfo) {
				createTabWTAAControl(AdvOptTabFolder);
			}
		}
		AdvOptTabFolder.setSelectionBackground(GUIUtil.tabColor);

		// select the first tab for default
		AdvOptTabFolder.setSelection(0);
		AdvOptTabFolder.setFocus();

		AdvOptTabFolder.setSimple(false);

		AdvOptTabFolder.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent event) {
				if (isHelpDisplayed4View()
						|| (isDialogPage && GUIUtil.isContextualHelpDisplayed4Dialog(revwrkAdOpt))) {
					PlatformUI.getWorkbench().getHelpSystem()
							.displayHelp("com.ibm.datatools.dsoe.ui." + gethelpContextID());
				}
				if (!InvokeWorkloadTuningAdvisorOptionsView.this.isDialogPage) {
					hideShowFields();
				}
			}
		});

	}

	/**
	 * Puts the query weight radios on a tab of their own, as an alternative to the collapsible
	 * general section.
	 */
	public Composite createTabGenControl(CTabFolder tabFolder) {
		gTab = new CTabItem(tabFolder, SWT.CLOSE | SWT.H_SCROLL | SWT.V_SCROLL);
		gTab.setText(OSCUIMessages.SA_GENERAL);
		gTab.setShowClose(false);

		final Composite temp = new Composite(tabFolder, SWT.NONE);
		temp.setBackground(tabFolder.getBackground());
		temp.setLayoutData(DBCUIUtil.createGrabHorizon());
		final GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		temp.setLayout(layout);
		gTab.setControl(temp);
		createQueryWeightControl(temp);

		return temp;
	}

	/**
	 * Builds the statistics advisor tab inside a ScrolledComposite with scroll bars always shown.
	 * The listeners are registered before the panel is created, and the panel type follows the
	 * database type. On z/OS the stored values merge the common, WSA and conflict settings plus
	 * the global query weight policy. The LUW listener does nothing for demo contexts.
	 */
	public Composite createTabWSAControl(CTabFolder tabFolder) {
		saTab = new CTabItem(tabFolder, SWT.CLOSE | SWT.H_SCROLL | SWT.V_SCROLL);
		saTab.setText(OSCUIMessages.WORKLOAD_TASKTAB_COLUMN_TYPE_WSA);
		saTab.setShowClose(false);

		final ScrolledComposite sc = new ScrolledComposite(AdvOptTabFolder, SWT.H_SCROLL
				| SWT.V_SCROLL);
		sc.setAlwaysShowScrollBars(true);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		final Composite temp = new Composite(sc, SWT.NONE);
		final GridLayout layout = new GridLayout();
		temp.setLayout(layout); // set the layout before setting the content

		sc.setContent(temp);

		saTab.setControl(sc);

		if ((context.getDatabaseType() == DatabaseType.DB2ZOS)
				|| (context.getDatabaseType() == DatabaseType.TUTORIAL_ZOS)) {
			vmSA.addValidationListner(new ValidationListner() {
				public void validateOccured(ValidationEvent vd) {
					setEnabled(vd.valid);
				}
			});
			vcSA.addPrefValueListner(new prefValueListner() {
				public void updateValue() {
					// The save button is enabled only while the panels validate, so valid edits
					// are cached and pushed to the workflow, and invalid ones are undone by
					// reloading the cached values into the panel.
					if (saveButton.get(0).getEnabled()) {
						final Properties props = new Properties();
						props.putAll(saPanel.getSACommonConfiguration());
						props.putAll(saPanel.getWSAConfiguration());
						props.putAll(saPanel.getWSAConflictConfiguration());
						IPreferenceStore pstore = PrefUIPlugin.getDefault().getPreferenceStore();
						// The policy comes from the global preference store, not from the radios
						// on this view.
						props.put("QW_POLICY", pstore.getString("WCC_QW_POLICY"));
						setWsaParameter(props);
						context.getWorkflowContext().setPreferenceByKey("wsa_options",
								getWsaParameter(), 1);
					}
					else {
						saPanel.load(getWsaParameter());
					}
				}
			});

			// On a dialog page the panel is built with !isDialogPage as false, the same flag that
			// governs the other dialog differences.
			saPanel = new StatisticsRecommendationPanel4Z(temp, false, true, !isDialogPage, vmSA, vcSA);
		}
		else if ((context.getDatabaseType() == DatabaseType.DB2LUW)
				|| (context.getDatabaseType() == DatabaseType.TUTORIAL_LUW)) {
			vmSA.addValidationListner(new ValidationListner() {
				public void validateOccured(ValidationEvent vd) {
					setEnabled(vd.valid);
				}
			});
			vcSA.addPrefValueListner(new prefValueListner() {
				public void updateValue() {
					if (!context.isDemo()) {
						if (saveButton.get(0).getEnabled()) {
							final Properties props = new Properties();
							props.putAll(saPanel.getSACommonConfiguration());
							props.putAll(saPanel.getWSAConfiguration());
							setWsaParameter(props);
							context.getWorkflowContext().setPreferenceByKey("wsa_options",
									getWsaParameter(), 1);
						}
						else {
							saPanel.load(getWsaParameter());
						}
					}
				}
			});
			saPanel = new StatisticsRecommendationPanel4LUW(temp, false, true, !isDialogPage, vmSA,
					vcSA);
		}

		// The minimum size is taken after the panel has filled the composite, so the scroll bars
		// appear once the tab is smaller than its content.
		sc.setMinSize(temp.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		temp.layout();

		return temp;
	}

	/**
	 * Builds the index advisor tab. It scrolls horizontally only, and the content is sized
	 * explicitly with setSize because no minimum size is given to the ScrolledComposite. The WIA
	 * part is told whether it serves z/OS (type 0) or LUW (type 1) and whether the context is a
	 * demo.
	 */
	public Composite createTabWIAControl(CTabFolder tabFolder) {
		iaTab = new CTabItem(tabFolder, SWT.CLOSE | SWT.H_SCROLL | SWT.V_SCROLL);
		iaTab.setText(OSCUIMessages.WORKLOAD_TASKTAB_COLUMN_TYPE_WIA);
		iaTab.setShowClose(false);

		final ScrolledComposite sc = new ScrolledComposite(AdvOptTabFolder, SWT.H_SCROLL
				| SWT.V_SCROLL);
		sc.setAlwaysShowScrollBars(false);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(false);

		final Composite temp = new Composite(sc, SWT.NONE);
		temp.setLayoutData(DBCUIUtil.createGrabBoth());
		final GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		temp.setLayout(layout);
		sc.setContent(temp);
		iaTab.setControl(sc);

		vmIA.addValidationListner(new ValidationListner() {
			public void validateOccured(ValidationEvent vd) {
				setEnabled(vd.valid);
			}
		});
		vcIA.addPrefValueListner(new prefValueListner() {
			public void updateValue() {
				if (!context.isDemo()) {
					if (saveButton.get(0).getEnabled()) {
						setWiaParameter(partWIA.getUpdatedWIAProps());
						context.getWorkflowContext().setPreferenceByKey("wia_options",
								getWiaParameter(), 1);

					}
					else {
						// Clearing the flag keeps the validation events fired while reloading from
						// showing a message in setEnabled; it is set again once the load ends.
						initialized = false;
						partWIA.load(getWiaParameter());
						initialized = true;
					}
				}
			}
		});
		// tab type: 1 for LUW, 0 for z/OS
		int tabType = 1;
		if ((context.getDatabaseType() == DatabaseType.DB2ZOS)
				|| (context.getDatabaseType() == DatabaseType.TUTORIAL_ZOS)) {
			tabType = 0;
		}
		partWIA = new WorkloadIndexAdvisorPart(true, false);

		partWIA.createContents4Local(temp, vmIA, isDialogPage, vcIA, tabType,
				context.isDemo(), true, false);
		temp.setSize(temp.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		temp.layout();
		return temp;
	}

	/**
	 * Builds the query advisor tab. It has no validation manager, so on the workflow view every
	 * change goes straight to "wqa_options" unless the context is a demo, and on a dialog page no
	 * listener is added at all.
	 */
	public Composite createTabWQAControl(CTabFolder tabFolder) {
		qaTab = new CTabItem(tabFolder, SWT.CLOSE | SWT.H_SCROLL | SWT.V_SCROLL);
		qaTab.setText(OSCUIMessages.WORKLOAD_TASKTAB_COLUMN_TYPE_WQA);
		qaTab.setShowClose(false);

		final Composite temp = new Composite(tabFolder, SWT.NONE);
		temp.setBackground(tabFolder.getBackground());
		temp.setLayoutData(DBCUIUtil.createGrabHorizon());
		final GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		temp.setLayout(layout);
		qaTab.setControl(temp);

		this.partWQA = new WQAPart();
		if (!isDialogPage) {
			this.partWQA.createContents(temp, vcQA, false, true);
		}
		else {
			this.partWQA.createContents(temp, vcQA, true, true);
		}

		PrefUIUtil.setWhiteBackgroundForAll(temp);

		// update prefs
		if (!isDialogPage) {
			vcQA.addPrefValueListner(new prefValueListner() {
				public void updateValue() {
					if (!context.isDemo()) {
						context.getWorkflowContext().setPreferenceByKey("wqa_options",
								partWQA.getUpdatedWQAProps(), 1);
					}
				}
			});
		}
		return temp;
	}

	/**
	 * Builds the data mart tab. On the workflow view the vmAQT listener writes the range message
	 * to the error label when invalid and clears the text when valid. The vcAQT listener stores
	 * the options only while that label text is empty, so validation gates the update by way of
	 * the label.
	 */
	public Composite createTab4WAQTControl(CTabFolder tabFolder) {
		aqtTab = new CTabItem(tabFolder, SWT.CLOSE | SWT.H_SCROLL | SWT.V_SCROLL);
		aqtTab.setText(OSCUIMessages.InvokeWorkloadTuningAdvisorOptionsView_DATA_MART);
		aqtTab.setShowClose(false);

		final Composite temp = new Composite(tabFolder, SWT.NONE);
		temp.setBackground(tabFolder.getBackground());
		temp.setLayoutData(DBCUIUtil.createGrabHorizon());
		final GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		temp.setLayout(layout);
		aqtTab.setControl(temp);

		this.partWAQT = new InvokeWorkloadAQTOptions();
		if (!isDialogPage)
			this.partWAQT.createContents(temp, vmAQT, false, vcAQT);
		else
			this.partWAQT.createContents(temp, vmAQT, true, vcAQT);

		if (!isDialogPage) {
			vmAQT.addValidationListner(new ValidationListner() {

				public void validateOccured(ValidationEvent vd) {
					String message = vmAQT.getVMRange().toString();
					if (!vd.valid) {
						errorLabel.setText(message);
						errorLabel.setVisible(true);
					}
					else {
						errorLabel.setText("");
						errorLabel.setVisible(true);
					}
				}
			});
		}
		vcAQT.addPrefValueListner(new prefValueListner() {
			public void updateValue() {
				if ("".equals(errorLabel.getText()))
					context.getWorkflowContext().setPreferenceByKey("waqt_options",
							partWAQT.getUpdatedWAQTProps(), 1);
			}
		});

		return temp;
	}

	/**
	 * Builds the access path advisor tab from a QAccessPathAdvisorDialog in workload mode. Like
	 * the query advisor tab it has no validation manager, and only the workflow view pushes
	 * changes to "apa_options", skipping demo contexts.
	 */
	protected Composite createTabWAPAControl(final CTabFolder tabFolder) {
		wapaTab = new CTabItem(tabFolder, SWT.CLOSE | SWT.H_SCROLL | SWT.V_SCROLL);
		wapaTab.setText(OSCUIMessages.WORKLOAD_TASKTAB_COLUMN_TYPE_WAPA);
		wapaTab.setShowClose(false);

		final Composite temp = new Composite(tabFolder, SWT.NONE);
		temp.setBackground(tabFolder.getBackground());
		temp.setLayoutData(DBCUIUtil.createGrabHorizon());
		final GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		temp.setLayout(layout);
		wapaTab.setControl(temp);

		partWAPA = new QAccessPathAdvisorDialog();
		partWAPA.setWorkload(true);
		partWAPA.createContents(temp, vcWAPA, isDialogPage);
		if (!isDialogPage) {
			vcWAPA.addPrefValueListner(new prefValueListner() {
				public void updateValue() {
					if (!context.isDemo()) {
						context.getWorkflowContext().setPreferenceByKey("apa_options",
								partWAPA.getUpdatedAPAPrefs(), 1);
					}
				}
			});
		}

		return temp;
	}

	/**
	 * Adds the restore and save buttons; each acts on the tab given by getGlobalTabId. Restore
	 * reads the global values into the cache, loads them into the panel, then pushes them to the
	 * workflow, in that order, because init reads the cache that restore fills. Save writes the
	 * panel values to the global store. Both are disabled for demo contexts.
	 */
	protected void createButtonBar(Composite parent) {
		Composite btnCmp = new Composite(parent, SWT.NONE);
		PrefUIUtil.setWhiteBackground(btnCmp);
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;

		btnCmp.setLayout(layout);
		GridData gd = new GridData();
		gd.horizontalSpan = 4;
		gd.horizontalIndent = 2;

		Button button = GUIUtil
				.createButton(
						btnCmp,
						OSCUIMessages.InvokeWorkloadTuningAdvisorOptionsView_RESTORE_GLOBAL,
						OSCUIMessages.InvokeWorkloadTuningAdvisorOptionsView_RESTORE_GLOBAL_TOOLTIP);
		restoreButton.add(button);
		button.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				restore(getGlobalTabId());
				init(getGlobalTabId());
				implicitSaveUpdatedPrefs(getGlobalTabId());
			}
		});

		Button button2 = GUIUtil
				.createButton(btnCmp, OSCUIMessages.InvokeWorkloadTuningAdvisorOptionsView_SAVE_GLOBAL,
						OSCUIMessages.InvokeWorkloadTuningAdvisorOptionsView_SAVE_GLOBAL_TOOLTIP);
		saveButton.add(button2);
		button2.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				save(getGlobalTabId());
			}
		});
		if (context.isDemo()) {
			button.setEnabled(false);
			saveButton.get(0).setEnabled(false);
		}
	}

	/**
	 * Loads the stored parameters of the run shown on a dialog into its single tab and points the
	 * dialog help at the preferences help id for that tab. On z/OS the query weight radios follow
	 * the run's QW_POLICY when the info has one, otherwise the default value of WCC_QW_POLICY,
	 * then "1". Exceptions are printed and traced.
	 */
	public void init4Dialog() {
		if (Tracer.isEnabled())
			Tracer.entry(21, className, "init4Dialog", "enter");
		try {
			if (isZOS) {
				String value = null;
				if (infoObj instanceof com.ibm.datatools.dsoe.wsa.generate.WLStatisticsAnalysisInfoImpl) {
					Properties parameters = ((com.ibm.datatools.dsoe.wsa.generate.WLStatisticsAnalysisInfoImpl) infoObj).getParameters();
					this.saPanel.load(parameters);
					value = parameters.getProperty("QW_POLICY");
				}
				else if (infoObj instanceof WorkloadAQTAnalysisInfoImpl) {
					// the accelerator advisor's run settings are its configuration
					if (this.partWAQT != null)
						this.partWAQT.load(((WorkloadAQTAnalysisInfoImpl) infoObj).getConfigurations());
				}
				else if (infoObj instanceof WorkloadIndexAnalysisInfoForZOSImpl) {
					Properties parameters = ((WorkloadIndexAnalysisInfoForZOSImpl) infoObj).getParameters();
					this.partWIA.load(parameters);
					value = parameters.getProperty("QW_POLICY");
				}
				// the query and access path advisors' infos keep no run settings: their parts show the
				// current ones
				else if (infoObj instanceof WTAAInfo) {
					this.wtaaPanel4Z.load(((WTAAInfo) infoObj).getParameters());
				}
				// The query and access path advisor infos leave value null here, so their dialogs
				// show the store's default policy.
				if (value == null)
					value = PrefUIPlugin.getDefault().getPreferenceStore()
							.getDefaultString("WCC_QW_POLICY");
				if (value == null)
					value = "1";
				updateQW(value.trim());

				setContextHelpId("com.ibm.datatools.dsoe.preferences.ui." + gethelpContextID());
				PlatformUI.getWorkbench().getHelpSystem().setHelp(dialogComp,
						"com.ibm.datatools.dsoe.preferences.ui." + gethelpContextID());
			}
			else if (isLUW) {
				if (infoObj instanceof WorkloadStatsviewAnalysisInfoImpl) {
					this.saPanel.load(((WorkloadStatsviewAnalysisInfoImpl) infoObj).getParameters());
				}
				else if (infoObj instanceof WLStatisticsAnalysisInfoImpl) {
					this.saPanel.load(((WLStatisticsAnalysisInfoImpl) infoObj).getParameters());
				}
				else if (infoObj instanceof WorkloadIndexAnalysisInfoForLUWImpl) {
					this.partWIA.load(((WorkloadIndexAnalysisInfoForLUWImpl) infoObj).getParameters());
				}
				else if (infoObj instanceof WorkloadDesignAdvisorInfoLUWImpl) {
					this.partWDA.load(((WorkloadDesignAdvisorInfoLUWImpl) infoObj).getParameters());
				}
				else if (infoObj instanceof WorkloadWTSAAnalysisInfoImpl) {
					this.bluPanel4LUW.load(((WorkloadWTSAAnalysisInfoImpl) infoObj).getParameters());
				}
				setContextHelpId("com.ibm.datatools.dsoe.preferences.ui." + gethelpContextID());
				PlatformUI.getWorkbench().getHelpSystem().setHelp(dialogComp,
						"com.ibm.datatools.dsoe.preferences.ui." + gethelpContextID());
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(21, className, "init4Dialog", e);
		}
		if (Tracer.isEnabled())
			Tracer.exit(21, className, "init4Dialog", "exit");
	}

	/**
	 * Loads the cached values into the panels for a tab id; 5 means every tab. The z/OS and LUW
	 * numbering differ, as laid out in createMainContentTabs.
	 */
	public void init(int tabId) {
		if (isZOS) {
			initZOS(tabId);
		}
		else {
			initLUW(tabId);
		}
	}

	/**
	 * Ids 0 to 3 load one panel and need it to exist. Id 5 loads every panel that was created,
	 * skipping null ones, such as WTSA before DB2 LUW 10.5. Other ids load nothing but still set
	 * initialized. An exception leaves initialized unchanged.
	 */
	private void initLUW(int tabId) {
		if (Tracer.isEnabled())
			Tracer.entry(21, className, "init", "enter tab :" + tabId);
		try {
			switch (tabId) {
			case 0:
				this.saPanel.load(this.wsaProperties);
				break;
			case 1:
				this.partWIA.load(this.wiaProperties);
				break;
			case 2:
				this.partWDA.load(this.wdaProperties);
				break;
			case 3:
				this.bluPanel4LUW.load(this.wtsaProperties);
				break;
			case 5:
				if (this.saPanel != null) {
					this.saPanel.load(this.wsaProperties);
				}
				if (this.partWIA != null) {
					this.partWIA.load(this.wiaProperties);
				}
				if (this.partWDA != null) {
					this.partWDA.load(this.wdaProperties);
				}
				if (this.bluPanel4LUW != null) {
					this.bluPanel4LUW.load(this.wtsaProperties);
				}
				break;
			default:
				break;
			}
			initialized = true;
		}
		catch (Exception e) {
			e.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(21, className, "init", e);
		}
		if (Tracer.isEnabled())
			Tracer.exit(21, className, "init", "exit");
	}

	/**
	 * Ids 0 to 3 load one panel. Id 5 loads all of them and lets the data mart part read its
	 * values from the context. Id 4 matches no case. The WTAA panel is loaded for every id when it
	 * exists, and the query weight radios are then reset from wsaProperties.
	 */
	private void initZOS(int tabId) {
		if (Tracer.isEnabled())
			Tracer.entry(21, className, "init", "enter tab :" + tabId);
		try {
			switch (tabId) {
			case 0:
				this.saPanel.load(this.wsaProperties);
				break;
			case 1:
				this.partWIA.load(this.wiaProperties);
				break;
			case 2:
				this.partWQA.load(this.wqaProperties);
				break;
			case 3:
				this.partWAPA.load(this.wapaProperties);
				break;
			case 5:
				this.saPanel.load(this.wsaProperties);
				this.partWIA.load(this.wiaProperties);
				this.partWQA.load(this.wqaProperties);
				if (this.partWAQT != null)
					this.partWAQT.initValues(context);
				this.partWAPA.load(this.wapaProperties);
				break;
			default:
				break;
			}
			if (wtaaPanel4Z != null) {
				this.wtaaPanel4Z.load(this.wtaaProperties);
			}
			getQWprop();
			initialized = true;
		}
		catch (Exception e) {
			e.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(21, className, "init", e);
		}
		if (Tracer.isEnabled())
			Tracer.exit(21, className, "init", "exit");

	}

	/**
	 * Pushes the values of one tab to the workflow context under the same keys the change
	 * listeners use. The WSA, WTSA, APA and WTAA values come from the caches that restore has just
	 * replaced, and the WIA, WQA and WDA values are read back from their panels.
	 */
	private void implicitSaveUpdatedPrefs(int tabIndex) {
		if (Tracer.isEnabled())
			Tracer.entry(21, className, "implicitSaveUpdatedPrefs", "enter tab: "
					+ tabIndex);

		switch (tabIndex) {
		case 0:
			context.getWorkflowContext().setPreferenceByKey("wsa_options", wsaProperties,
					1); // wsaProperties - updated by restore
			break;
		case 1:
			context.getWorkflowContext().setPreferenceByKey("wia_options",
					partWIA.getUpdatedWIAProps(), 1);
			break;
		case 2:
			if (isZOS) {
				context.getWorkflowContext().setPreferenceByKey("wqa_options",
						partWQA.getUpdatedWQAProps(), 1);
			}
			else {
				context.getWorkflowContext().setPreferenceByKey("wda_options",
						partWDA.getUpdatedWDAProps(), 1);
			}
			break;
		case 3:
			if (!isZOS) {
				context.getWorkflowContext().setPreferenceByKey("wtsa_options", wtsaProperties,
						1);
			}
			else {
				context.getWorkflowContext().setPreferenceByKey("apa_options", wapaProperties,
						1);
			}
			break;
		// Covers id 4 (WTAA) and id 5. Every key is written, so partWIA and partWQA must exist;
		// only partWDA is checked for null.
		default:
			context.getWorkflowContext().setPreferenceByKey("wsa_options", wsaProperties,
					1); // wsaProperties - updated by restore
			context.getWorkflowContext().setPreferenceByKey("wia_options",
					partWIA.getUpdatedWIAProps(), 1);
			context.getWorkflowContext().setPreferenceByKey("wqa_options",
					partWQA.getUpdatedWQAProps(), 1);
			if (partWDA != null)
				context.getWorkflowContext().setPreferenceByKey("wda_options",
						partWDA.getUpdatedWDAProps(), 1);
			context.getWorkflowContext().setPreferenceByKey("wtsa_options", wtsaProperties,
					1);
			context.getWorkflowContext().setPreferenceByKey("wtaa_options", wtaaProperties,
					1);
		}
		if (Tracer.isEnabled())
			Tracer.exit(21, className, "implicitSaveUpdatedPrefs", "exit");
	}

	/**
	 * Replaces the cache for a tab id with the global configuration from PrefConfiguration, using
	 * the z/OS or LUW readers. Id 5 reloads every cache from the workflow context instead.
	 * Whatever the id, the global WCC_QW_POLICY is then copied into wsaProperties, so a later
	 * initZOS selects the global policy through getQWprop. wsaProperties must already be non-null.
	 */
	public void restore(int tabId) {
		if (isZOS) {
			switch (tabId) {
			case 0:
				wsaProperties = PrefConfiguration.getWSAConfiguration();
				break;
			case 1:
				wiaProperties = PrefConfiguration.getWIAConfiguration();
				break;
			case 2:
				wqaProperties = PrefConfiguration.getWQAConfiguration();
				break;
			case 3:
				wapaProperties = PrefConfiguration.getAPAConfiguration();
				break;
			case 4:
				wtaaProperties = PrefConfiguration.getIDAAConfiguration4Z();
				break;
			case 5:
				initGlobalPrefs();
				break;
			default:
				break;
			}
		}
		else {
			switch (tabId) {
			case 0:
				wsaProperties = PrefConfiguration.getWSAConfiguration4LUW();
				break;
			case 1:
				wiaProperties = PrefConfiguration.getWIAConfiguration4LUW();
				break;
			case 2:
				wdaProperties = PrefConfiguration.getWDAConfiguration4LUW();
				break;
			case 3:
				wtsaProperties = PrefConfiguration.getWTSAConfiguration4LUW();
				break;
			case 5:
				initGlobalPrefs();
				break;
			default:
				break;
			}
		}
		IPreferenceStore pstore = PrefUIPlugin.getDefault().getPreferenceStore();
		wsaProperties.put("QW_POLICY", pstore.getString("WCC_QW_POLICY"));
	}

	/**
	 * Writes the panel of one tab id into the preference store, then saves the plugin preferences.
	 * Id 3 applies whichever of the WAPA or BLU panels exists. Id 4 hands the cached WTAA values
	 * to saveAsGlobal and then continues into the default branch. On z/OS the selected query
	 * weight radio is also written to WCC_QW_POLICY.
	 */
	public void save(int tabId) {
		if (Tracer.isEnabled())
			Tracer.entry(21, className, "save", "enter tab: " + tabId);

		switch (tabId) {
		case 0:
			this.saPanel.apply(store);
			break;
		case 1:
			this.partWIA.apply(store);
			break;
		case 2:
			if (isZOS) {
				this.partWQA.apply(store);
			}
			else {
				this.partWDA.apply(store);
			}
			break;
		case 3:
			if (partWAPA != null)
				this.partWAPA.apply(store);
			if (bluPanel4LUW != null)
				bluPanel4LUW.apply(store);
			break;
		case 4:
			if (wtaaPanel4Z != null)
				wtaaPanel4Z.saveAsGlobal(wtaaProperties);
		default:
			break;
		}

		PrefUIPlugin.getDefault().savePluginPreferences();

		if (isZOS) {
			setglobalQWprop();
		}

		if (Tracer.isEnabled())
			Tracer.exit(21, className, "save", "exit");
	}

	/**
	 * Receives validation results on the workflow view only. The save button follows the result.
	 * When it is disabled after an init has finished, the range message of the selected tab's
	 * manager is shown, otherwise the label is cleared. Demo contexts get the restriction text and
	 * a save button that stays disabled.
	 */
	protected void setEnabled(boolean b) {
		if (Tracer.isEnabled())
			Tracer.entry(21, className, "setEnabled", "enter");
		if (!isDialogPage) {
			if (saveButton.get(0) != null)
				saveButton.get(0).setEnabled(b);
			if (!context.isDemo()) {
				if (!saveButton.get(0).getEnabled() && initialized) {
					String message = null;
					// Case 3 has no break, so after taking the WTSA message on LUW it continues
					// into the default branch. There the message is replaced only when the WTAA
					// tab is selected, which on z/OS can be at index 4 or 5.
					switch (AdvOptTabFolder.getSelectionIndex()) {
					case 0:
						message = vmSA.getVMRange().toString();
						break;
					case 1:
						message = vmIA.getVMRange().toString();
						break;
					case 2:
						message = vmWDA.getVMRange().toString();
						break;
					case 3:
						if (isLUW)
							message = vmWTSA.getVMRange().toString();
					default:
						if (wtaaTab != null && AdvOptTabFolder.getSelection() == wtaaTab)
							message = vmWTAA.getVMRange().toString();
						break;
					}
					errorLabel.setText(message);
					errorLabel.setVisible(true);
				}
				else {
					errorLabel.setText("");
					errorLabel.setVisible(false);
				}
			}
			else {
				errorLabel.setText(PrefResource.getText("GENERAL_ADVISOR_OPTIONS_RESTRCITION"));
				errorLabel.setVisible(true);
			}

			if (context.isDemo())
				saveButton.get(0).setEnabled(false);
		}
		if (Tracer.isEnabled())
			Tracer.exit(21, className, "setEnabled", "exit");
	}

	/**
	 * Reads every cache from the context by key. "apa_options" is read with 0 as its second
	 * argument, the others with 1. If a read throws, the exception is printed and traced, and the
	 * caches after it keep their old values.
	 */
	public void initGlobalPrefs() {
		if (Tracer.isEnabled())
			Tracer.entry(21, className, "initGlobalPrefs", "enter");
		try {
			wsaProperties = context.getPreferenceByKey("wsa_options", 1);
			wqaProperties = context.getPreferenceByKey("wqa_options", 1);
			wiaProperties = context.getPreferenceByKey("wia_options", 1);
			wapaProperties = context.getPreferenceByKey("apa_options", 0);

			wdaProperties = context.getPreferenceByKey("wda_options", 1);
			wtsaProperties = context.getPreferenceByKey("wtsa_options", 1);
			wtaaProperties = context.getPreferenceByKey("wtaa_options", 1);
		}
		catch (Exception e) {
			e.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(21, className, "initGlobalPrefs", e);
		}
		if (Tracer.isEnabled())
			Tracer.exit(21, className, "initGlobalPrefs", "exit");
	}

	/**
	 * The change listeners in the tab builders cache and read panel values through these
	 * accessors, so the caches and the workflow stay in step.
	 */
	public Properties getWsaParameter() {
		return wsaProperties;
	}

	public void setWsaParameter(Properties wsaProperties) {
		this.wsaProperties = wsaProperties;
	}

	public Properties getWqaParameter() {
		return wqaProperties;
	}

	public void setWqaParameter(Properties wqaProperties) {
		this.wqaProperties = wqaProperties;
	}

	public Properties getWiaParameter() {
		return wiaProperties;
	}

	public void setWiaParameter(Properties wiaProperties) {
		this.wiaProperties = wiaProperties;
	}

	public Properties getWTSAParameter() {
		return wtsaProperties;
	}

	public void setWTSAParameter(Properties wtsaProperties) {
		this.wtsaProperties = wtsaProperties;
	}

	public Properties getWDAParameter() {
		return wdaProperties;
	}

	public void setWDAParameter(Properties wdaProperties) {
		this.wdaProperties = wdaProperties;
	}

	public void setWTAAParameter(Properties wtaaProperties) {
		this.wtaaProperties = wtaaProperties;
	}

	public Properties getWTAAParameter() {
		return this.wtaaProperties;
	}

	/**
	 * Builds a group with an intro line, then a two-column grid: two header labels on the first
	 * row, then the five radios down the left column. The description text box sits on the right,
	 * beside all five radios. Selecting any radio refreshes the description through updateQWDesc.
	 */
	public void createQueryWeightControl(Composite parent) {
		final Group group = new Group(parent, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		group.setLayoutData(data);
		group.setLayout(new GridLayout(1, false));

		Composite indent = new Composite(group, SWT.NONE);
		indent.setLayoutData(PrefUIUtil.createGrabHorizon());
		final GridLayout layout = new GridLayout();
		layout.marginWidth = 10;
		indent.setLayout(layout);

		Label label = new Label(indent, SWT.LEFT);
		label.setText(PrefConstants.WIA_PAGE_QUERY_WEIGHT_INTRO);
		PrefUIUtil.setWhiteBackground(label);

		Composite composite = new Composite(group, SWT.NONE);
		composite.setLayoutData(PrefUIUtil.createGrabHorizon());
		final GridLayout clayout = new GridLayout();
		composite.setLayout(new GridLayout(2, false));

		label = new Label(composite, SWT.LEFT);
		label.setText(PrefConstants.WIA_PAGE_QUERY_WEIGHT_OPTION);

		label = new Label(composite, SWT.LEFT);
		label.setText(PrefConstants.WIA_PAGE_QUERY_WEIGHT_DESCRIPTION);

		Dialog.applyDialogFont(parent);
		qw_1 = PrefUIUtil.createButton(composite,
				PrefConstants.WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_ELAPSED_TIME, SWT.RADIO);
		((GridData) qw_1.getLayoutData()).widthHint = 250;

		// Created right after qw_1, so the grid puts it in the second column of qw_1's row; its
		// vertical span of 5 keeps it beside qw_1 to qw_5.
		queryWeightDesc = new Text(composite, SWT.READ_ONLY | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL
				| SWT.BORDER);
		data = new GridData();
		data.verticalSpan = 5;
		data.widthHint = 300;
		data.verticalAlignment = GridData.FILL;
		data.grabExcessVerticalSpace = true;
		queryWeightDesc.setLayoutData(data);

		qw_2 = PrefUIUtil.createButton(composite,
				PrefConstants.WCC_PAGE_QUERY_WEIGHT_AVERAGE_ELAPSED_TIME, SWT.RADIO);
		((GridData) qw_2.getLayoutData()).widthHint = 250;

		qw_3 = PrefUIUtil.createButton(composite,
				PrefConstants.WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_TIME, SWT.RADIO);
		((GridData) qw_3.getLayoutData()).widthHint = 250;

		qw_4 = PrefUIUtil.createButton(composite,
				PrefConstants.WCC_PAGE_QUERY_WEIGHT_AVERAGE_CPU_TIME, SWT.RADIO);
		((GridData) qw_4.getLayoutData()).widthHint = 250;

		qw_5 = PrefUIUtil.createButton(composite,
				PrefConstants.WCC_PAGE_QUERY_WEIGHT_NUMBER_OF_EXECUTIONS, SWT.RADIO);
		((GridData) qw_5.getLayoutData()).widthHint = 250;

		SelectionListener listener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateQWDesc();
			}
		};
		qw_1.addSelectionListener(listener);
		qw_2.addSelectionListener(listener);
		qw_3.addSelectionListener(listener);
		qw_4.addSelectionListener(listener);
		qw_5.addSelectionListener(listener);
		PrefUIUtil.setWhiteBackgroundForAll(composite);
		PrefUIUtil.setWhiteBackgroundForAll(group);

	}

	/**
	 * Selects the radio for the QW_POLICY cached in wsaProperties, falling back to the store's
	 * default WCC_QW_POLICY, then to "1". wsaProperties must not be null.
	 */
	private void getQWprop() {
		String value = wsaProperties.getProperty("QW_POLICY");
		if (value == null)
			value = PrefUIPlugin.getDefault().getPreferenceStore().getDefaultString("WCC_QW_POLICY");
		if (value == null)
			value = "1";
		updateQW(value.trim());

	}

	/**
	 * Maps the selected radio to the policy value, so qw_3 writes "3". With no radio selected the
	 * store is not changed.
	 */
	private void setglobalQWprop() {
		if (qw_1.getSelection()) {
			store.setValue("WCC_QW_POLICY", "1");
		}
		else if (qw_2.getSelection()) {
			store.setValue("WCC_QW_POLICY", "2");
		}
		else if (qw_3.getSelection()) {
			store.setValue("WCC_QW_POLICY", "3");
		}
		else if (qw_4.getSelection()) {
			store.setValue("WCC_QW_POLICY", "4");
		}
		else if (qw_5.getSelection()) {
			store.setValue("WCC_QW_POLICY", "5");
		}

	}

	/**
	 * Clears all five radios, then selects the one whose number equals the value. For "3", qw_3 is
	 * selected and the description becomes QW_DESC[2]. A value outside "1" to "5" leaves none
	 * selected and an empty description.
	 */
	private void updateQW(String value) {
		qw_1.setSelection(false);
		qw_2.setSelection(false);
		qw_3.setSelection(false);
		qw_4.setSelection(false);
		qw_5.setSelection(false);

		if ("1".equals(value)) {
			qw_1.setSelection(true);
		}
		else if ("2".equals(value)) {
			qw_2.setSelection(true);
		}
		else if ("3".equals(value)) {
			qw_3.setSelection(true);
		}
		else if ("4".equals(value)) {
			qw_4.setSelection(true);
		}
		else if ("5".equals(value)) {
			qw_5.setSelection(true);
		}
		updateQWDesc();
	}

	/**
	 * Each radio shows the QW_DESC entry at its number minus one. The text is cleared first so
	 * that no selection leaves it empty.
	 */
	private void updateQWDesc() {
		queryWeightDesc.setText("");
		if (qw_1.getSelection()) {
			queryWeightDesc.setText(WorkloadPage.QW_DESC[0]);
		}
		else if (qw_2.getSelection()) {
			queryWeightDesc.setText(WorkloadPage.QW_DESC[1]);
		}
		else if (qw_3.getSelection()) {
			queryWeightDesc.setText(WorkloadPage.QW_DESC[2]);
		}
		else if (qw_4.getSelection()) {
			queryWeightDesc.setText(WorkloadPage.QW_DESC[3]);
		}
		else if (qw_5.getSelection()) {
			queryWeightDesc.setText(WorkloadPage.QW_DESC[4]);
		}
	}

	/**
	 * After this any call that reads the context, including the tab listeners, would fail.
	 */
	public void destroy() {
		this.context = null;
	}

	/**
	 * Refreshes the context, then restore(5) reloads every cache from the workflow and adds the
	 * global query weight policy. init(5) then loads them all into the panels, so every tab must
	 * already be built.
	 */
	public void initialize(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext) {
		this.context.init(workflowContext);
		restore(5); // 5 is restore to global
		wsaProperties = getWsaParameter();
		wiaProperties = getWiaParameter();
		wqaProperties = getWqaParameter();
		wdaProperties = getWDAParameter();
		init(5);
	}

	/**
	 * Re-initialises the context only when either the given workflow context or the current one is
	 * non-null, and takes the plugin preference store used later by save. On z/OS the WQA, WAPA
	 * and WTAA panels are reloaded straight from the workflow before the caches are refreshed. An
	 * exception in any step skips the remaining steps.
	 */
	public void update(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext) {
		if (Tracer.isEnabled())
			Tracer.entry(21, className, "update", "enter");
		try {
			if (workflowContext != null || this.context != null) {
				this.context.init(workflowContext);
				store = PrefUIPlugin.getDefault().getPreferenceStore();
			}

			if (isZOS) {
				updateWQATab();
				// update WAPA
				updateWAPATab();
				updateWTAATab();
			}
			initGlobalPrefs();
		}
		catch (Exception e) {
			e.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(21, className, "update", e);
		}
		if (Tracer.isEnabled())
			Tracer.exit(21, className, "update", "exit");
	}

	/**
	 * Needs partWQA, so the query advisor tab must exist.
	 */
	private void updateWQATab() {

		wqaProperties = this.context.getWorkflowContext().getPreferenceByKey("wqa_options",
				1);
		this.partWQA.load(wqaProperties);
	}

	private void updateWAPATab() {

		wapaProperties = this.context.getWorkflowContext().getPreferenceByKey("apa_options",
				1);
		this.partWAPA.load(wapaProperties);
	}
	
	/**
	 * Needs wtaaPanel4Z, so it works only once the WTAA tab has been created.
	 */
	private void updateWTAATab() {
		
		wtaaProperties = this.context.getWorkflowContext().getPreferenceByKey("wtaa_options",
				1);
		this.wtaaPanel4Z.load(wtaaProperties);
	}

	/**
	 * The data mart tab is recognised by its label text. There the save and restore buttons and
	 * the general section are hidden; any other tab shows them again. The lists must each hold a
	 * button.
	 */
	public void hideShowFields() {
		if (Tracer.isEnabled())
			Tracer.entry(21, className, "hideShowFields", "enter");
		try {
			if (AdvOptTabFolder.getSelection().getText()
					.equals(OSCUIMessages.InvokeWorkloadTuningAdvisorOptionsView_DATA_MART)) {
				saveButton.get(0).setVisible(false);
				if (generalSection != null)
					generalSection.setVisible(false);
				restoreButton.get(0).setVisible(false);
			}
			else {
				saveButton.get(0).setVisible(true);
				if (generalSection != null)
					generalSection.setVisible(true);
				restoreButton.get(0).setVisible(true);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(21, className, "hideShowFields", e);
		}
		if (Tracer.isEnabled())
			Tracer.exit(21, className, "hideShowFields", "exit");

	}

	/**
	 * Lets a caller supply the context before createControls4Dialog, which uses it without
	 * assigning it.
	 */
	public void setContextForAQT(IContext con) {
		this.context = con;
	}

	private String gethelpContextID() {
		// Only the statistics, index and query advisor tabs have their own help id. Any other tab
		// keeps whichever id was set last.
		CTabItem selected = AdvOptTabFolder.getSelection();
		if (selected != null && selected == saTab)
			helpContextID = "global_prefs_wsa";
		else if (selected != null && selected == iaTab)
			helpContextID = "global_prefs_wia";
		else if (selected != null && selected == qaTab)
			helpContextID = "global_prefs_wqa";
		return helpContextID;
	}

	/**
	 * The WTAA tab is addressed as 4 by restore, init, implicitSaveUpdatedPrefs and save, even
	 * when the data mart tab moves it to index 5.
	 */
	private int getGlobalTabId() {
		if (wtaaTab != null && AdvOptTabFolder.getSelection() == wtaaTab)
			return 4;
		// Any other tab uses its position. The data mart tab at index 4 on z/OS would also give 4,
		// but hideShowFields hides the buttons while that tab is selected.
		return AdvOptTabFolder.getSelectionIndex();
	}

	/**
	 * True when any view on the active page of the active workbench window has the Eclipse help
	 * view id. It needs an active window and page.
	 */
	public boolean isHelpDisplayed4View() {

		IViewReference[] views = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getActivePage().getViewReferences();
		for (IViewReference view : views) {
			if (view.getId().equals("org.eclipse.help.ui.HelpView")) {
				return true;
			}
		}
		return false;
	}

	/*
	 * Tab creation for WDA
	 */
	public Composite createTabWDAControl(CTabFolder tabFolder) {
		wdaTab = new CTabItem(tabFolder, SWT.CLOSE | SWT.H_SCROLL | SWT.V_SCROLL);
		wdaTab.setText(OSCUIMessages.WORKLOAD_TASKTAB_COLUMN_TYPE_WDA);
		wdaTab.setShowClose(false);

		final Composite temp = new Composite(tabFolder, SWT.NONE);
		temp.setBackground(tabFolder.getBackground());
		temp.setLayoutData(DBCUIUtil.createGrabHorizon());
		final GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		temp.setLayout(layout);
		wdaTab.setControl(temp);

		// As on the WSA tab, a valid edit is cached and pushed to "wda_options", and an invalid
		// one is undone by reloading the cached values, except for demo contexts.
		vmWDA.addValidationListner(new ValidationListner() {
			public void validateOccured(ValidationEvent vd) {
				setEnabled(vd.valid);
			}
		});
		vcWDA.addPrefValueListner(new prefValueListner() {
			public void updateValue() {
				if (!context.isDemo()) {
					if (saveButton.get(0).getEnabled()) {
						setWDAParameter(partWDA.getUpdatedWDAProps());

						context.getWorkflowContext().setPreferenceByKey("wda_options",
								getWDAParameter(), 1);
					}
					else {
						partWDA.load(getWDAParameter());
					}
				}
			}
		});
		// tab type: 1 for LUW, 0 for z/OS
		int tabType = 1;
		if ((context.getDatabaseType() == DatabaseType.DB2ZOS)
				|| (context.getDatabaseType() == DatabaseType.TUTORIAL_ZOS)) {
			tabType = 0;
		}
		// The WDA section gets the same z/OS or LUW type flag as the index advisor part, plus the
		// demo flag.
		partWDA = new WDAConfigSection();
		partWDA.createContents4Local(temp, vmWDA, isDialogPage, vcWDA, tabType, context.isDemo());

		return temp;
	}

	/**
	 * Builds the BLU recommendation tab for DB2 LUW. Its change listener has no demo check, unlike
	 * the WDA one. The panel is told whether the database is DB2 LUW 10.5 FP4 or later. The method
	 * returns null instead of the composite; the callers shown ignore the result.
	 */
	public Composite createTabWTSAControl(CTabFolder tabFolder) {
		wtsaTab = new CTabItem(tabFolder, SWT.CLOSE | SWT.H_SCROLL | SWT.V_SCROLL);
		wtsaTab.setText(OSCUIMessages.WORKLOAD_TASKTAB_COLUMN_TYPE_WTSA);
		wtsaTab.setShowClose(false);

		final Composite temp = new Composite(tabFolder, SWT.NONE);
		temp.setBackground(tabFolder.getBackground());
		temp.setLayoutData(DBCUIUtil.createGrabHorizon());
		final GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		temp.setLayout(layout);
		wtsaTab.setControl(temp);

		vmWTSA.addValidationListner(new ValidationListner() {
			public void validateOccured(ValidationEvent vd) {
				setEnabled(vd.valid);
			}
		});
		vcWTSA.addPrefValueListner(new prefValueListner() {
			public void updateValue() {
				if (saveButton.get(0).getEnabled()) {
					setWTSAParameter(bluPanel4LUW.getProps());

					context.getWorkflowContext().setPreferenceByKey("wtsa_options",
							getWTSAParameter(), 1);
				}
				else {
					bluPanel4LUW.load(getWTSAParameter());
				}
			}
		});
		// BLUR preference page help
		PrefUIUtil.addHelpIcon(temp, "com.ibm.datatools.dsoe.ui.wtoa_db2luw_local");
		PrefUIUtil.setHelp(temp, "com.ibm.datatools.dsoe.ui.wtoa_db2luw_local");
		boolean is10054 = DBUtil.isGreaterEqualThanDB2LUWVersion(context.getConnection(),
				DB2LUWVersion.V10_5FP4);
		bluPanel4LUW = new BLURecommendationPanel4LUW(temp, this.isDialogPage, is10054, vmWTSA,
				vcWTSA);

		return null;
	}

	/**
	 * Builds the WTAA tab for z/OS. Its listeners cache and push valid edits to "wtaa_options" and
	 * reload invalid ones, like the WTSA tab. It also returns null, which the callers shown
	 * ignore.
	 */
	public Composite createTabWTAAControl(CTabFolder tabFolder) {
		wtaaTab = new CTabItem(tabFolder, SWT.CLOSE | SWT.H_SCROLL | SWT.V_SCROLL);
		wtaaTab.setText(OSCUIMessages.INVOKE_WORKLOAD_OPTIONS_WTAA);
		wtaaTab.setShowClose(false);

		final Composite temp = new Composite(tabFolder, SWT.NONE);
		temp.setBackground(tabFolder.getBackground());
		temp.setLayoutData(DBCUIUtil.createGrabHorizon());
		final GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		temp.setLayout(layout);
		wtaaTab.setControl(temp);

		vmWTAA.addValidationListner(new ValidationListner() {
			public void validateOccured(ValidationEvent vd) {
				setEnabled(vd.valid);
			}
		});
		vcWTAA.addPrefValueListner(new prefValueListner() {
			public void updateValue() {
				if (saveButton.get(0).getEnabled()) {
					setWTAAParameter(wtaaPanel4Z.getWTAAProperties());

					context.getWorkflowContext().setPreferenceByKey("wtaa_options",
							getWTAAParameter(), 1);
				}
				else {
					wtaaPanel4Z.load(getWTAAParameter());
				}
			}
		});

		this.wtaaPanel4Z = new WTAAPanel4Z(temp, isDialogPage, vmWTAA, vcWTAA);

		return null;
	}
}
