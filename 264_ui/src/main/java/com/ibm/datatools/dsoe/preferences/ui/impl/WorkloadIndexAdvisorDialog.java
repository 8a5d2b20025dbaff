/*
 * Builds a tabbed SWT editor for the workload index advisor settings, fills its widgets from an
 * Eclipse preference store or a Properties map, and reads them back out. createContents must run
 * before any load or apply method, since those read and write the widget fields it creates. The
 * load methods pass each stored string to small update helpers that pick radio buttons, fill
 * descriptions and re-run validation, and the apply and getUpdated methods reverse that mapping.
 * Properties keys are the store keys with the "WIA." prefix removed by getWIAConfiguration. In
 * what-if mode only the general tab exists, and loadWhatIf and getUpdatedWIAProps4WhatIf touch
 * only its widgets.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.DoubleValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.IntegerValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;
import com.ibm.datatools.dsoe.preferences.ui.util.StringNotEmptyValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.TCalendarSpinner;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.preferences.ui.util.Validator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class WorkloadIndexAdvisorDialog {

	// general
	private boolean updateNumber, dsadNumber;
	/**
	 * Replaced by a new Properties object on every getUpdatedWIAProps call and then returned, so
	 * it holds only the result of the most recent call.
	 */
	private Properties updatedProps;
	/**
	 * Same role as updatedProps, but for getUpdatedWIAProps4WhatIf, which fills it with just the
	 * DASD space, the indexes-per-table limit and the per-table list.
	 */
	private Properties updatedProps4WhatIf;

	// general tab
	private Button unlimitedDASD; // unlimited DASD space
	private Button specifyDASD; // specify DASD space
	/**
	 * Holds the DASD limit in MB. Its IntegerValidator accepts 1 up to Integer.MAX_VALUE, and
	 * updateDASDStatus enables it only while specifyDASD is selected.
	 */
	private Text dasdSpace; // enter DASD space
	private Label mb;

	/**
	 * Radios for the indexes-per-table limit. Unlimited is stored as "-1", and specify stores the
	 * trimmed indexNumber text.
	 */
	private Button unlimitedIndex; // unlimited indexes per table
	private Button specifyIndex; // specify number of indexes
	/**
	 * Copies the indexNumber text into the number column of every row in the per-table list,
	 * through applyIndexNumberToTable. It is enabled together with indexNumber only while
	 * specifyIndex is selected and the editor is not in dialog mode.
	 */
	public Button applyIndexNumber; // apply the specified number to the table
	/**
	 * Default maximum number of indexes per table. It is saved as MAX_IX_PER_TABLE unless
	 * unlimitedIndex is selected, in which case "-1" is saved instead.
	 */
	private Text indexNumber;

	/**
	 * Table behind tableViewer holding the per-table index limits. The apply and getUpdated
	 * methods serialize it from the TableItem texts, so the text the label provider shows is what
	 * gets saved.
	 */
	private Table table;
	private Button unlimitedKeys;
	private Button specifyKeys;
	/**
	 * Maximum key columns per index. It is enabled only while specifyKeys is selected and is
	 * validated as an integer of at least 1.
	 */
	private Text keysNumber;
	private Label keys;

	private Text freepage;
	private Text pctfree;
	/**
	 * Performance gain threshold percentage on the policy tab. A DoubleValidator checks it for 0.0
	 * to 100.0, and it is saved untrimmed under PERFORMANCE_GAIN_THRESHOLD.
	 */
	private Text threshold_ZOS;
	private Button generateRI;
	private Button runstats;
	private Button enableLargePage;
	private Button incremental;
	/**
	 * Created only when projectApplied is false. Its checked state is stored inverted, as
	 * WIA.NOT_REMIND_BEFORE_RUN.
	 */
	private Button remindMe;

	/**
	 * Holds the custom threshold group built in createIndexGeneratePolicy, which
	 * updateIndexPolicyDesc enables only for the custom index policy. createIndexTab declares a
	 * local variable of the same name, and that local never touches this field.
	 */
	private Group indexGroup1;
	/**
	 * Numeric scenario code. apply and getUpdatedWIAProps map the combo text to 1 through 7, or to
	 * 0 when nothing matches. The load methods map codes 1 through 6 back and show application
	 * tuning for every other code.
	 */
	private int userScenario;
	/**
	 * Raw house-cleaning string last read by a load method. "Y" selects prefer-space, and any
	 * other value selects prefer-performance.
	 */
	private String preferspace;
	private String cost;

	// table
	public Button policyTableAddButton;
	private Button policyTableRemoveButton;

	// style
	private int textBoxStyle = SWT.BORDER;

	// query weight policy
	private boolean qw_policy = false;
	/**
	 * Query weight radios. createPolicyTab creates them only when qw_policy was true at build
	 * time, and every read of them in the load and apply methods is guarded by qw_policy.
	 */
	private Button qw_1;
	private Button qw_2;
	private Button qw_3;
	private Button qw_4;
	private Button qw_5;
	/**
	 * Recommendation policy radios. policy_0 saves "0" and policy_3 saves "3". updatePolicy
	 * selects policy_3 only for "3" and selects policy_0 for every other value, including an empty
	 * one.
	 */
	private Button policy_0;
	private Button policy_3;
	private Text policyDesc;
	private Text queryWeightDesc;

	/**
	 * Created in createGeneralTab only outside what-if mode, so it stays null in the what-if
	 * layout. The numeric scenario code is derived from its display text.
	 */
	private Combo cUserScenario = null;
	private Text tUserScenarioDesc = null;

	// house cleaning tab
	private WIAIndexEliminationTab wiaIndexEliminationTab;

	/**
	 * Indexed in the order of the two recommendation radios: entry 0 describes policy_0 and entry
	 * 1 describes policy_3.
	 */
	private final String[] POLICY_DESC = {
			PrefConstants.WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_ONLY_DESC,
			PrefConstants.WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_COST_DESC };

	/**
	 * Ordered minimal, basic, mild, moderate, comprehensive, custom. This matches the if-chain in
	 * updateIndexPolicyDesc, not the on-screen radio order, which starts with comprehensive.
	 */
	private final String[] INDEX_POLICY_DESC = {
			PrefConstants.WIA_PAGE_INDEX_POLICY_MINIMAL_DESC,
			PrefConstants.WIA_PAGE_INDEX_POLICY_BASIC_DESC,
			PrefConstants.WIA_PAGE_INDEX_POLICY_MILD_DESC,
			PrefConstants.WIA_PAGE_INDEX_POLICY_MODERATE_DESC,
			PrefConstants.WIA_PAGE_INDEX_POLICY_COMPREHENSIVE_DESC,
			PrefConstants.WIA_PAGE_INDEX_POLICY_CUSTOM_DESC };

	/**
	 * Description texts for the LOW, MEDIUM and HIGH candidate radios, in that order. They are
	 * resolved through PrefResource when the object is constructed.
	 */
	private final String[] CANDIDATE_DESC = { PrefResource.getText("WIA_CANDIDATE_LOW"),
			PrefResource.getText("WIA_CANDIDATE_MEDIUM"), PrefResource.getText("WIA_CANDIDATE_HIGH") };
	/**
	 * Add button of the per-table index list. Both add dialogs also use it as the anchor when
	 * positioning their shells.
	 */
	public Button add;
	private Button remove;

	/**
	 * Viewer for the per-table index list. Once processIxList has run, its input is always a
	 * TableIndex array; the add and remove code replaces that array rather than resizing it.
	 */
	private TableViewer tableViewer;

	private CellEditor[] cellEditors;

	/**
	 * Column property names passed to setColumnProperties. TableIndexCellModifier compares the
	 * property argument against these to choose which TableIndex field to read or write.
	 */
	private static final String[] COLUMNS_PROPS = { "CREATOR", "NAME", "NUMBER" };

	/**
	 * Validation manager supplied by the caller. Every numeric text box registers a validator with
	 * it, and the status helpers call validate() after changing which controls are enabled.
	 */
	private ValidationManager vm;

	private TabFolder top;

	// index policy tab
	private Button indexPolicyMinimal;
	/**
	 * Index generation radios, saved as codes 0 (minimal), 1 (basic), 2 (mild), 3 (moderate), 5
	 * (comprehensive) and 9 (custom).
	 */
	private Button indexPolicyBasic;
	private Button indexPolicyMild;
	private Text indexPolicyDesc;
	/**
	 * Change-tracking manager supplied to createContents. addPrefChangeListener registers controls
	 * with it, and it is also passed to the house-cleaning tab.
	 */
	PrefValueChangeManager PrefList = null;

	private Button indexPolicyModerate;
	private Button indexPolicyComprehensive;
	private Button indexPolicyCustom;

	/**
	 * Low and high significance thresholds for the custom policy. Both share one
	 * ThresholdValidator that checks them as a pair. The spinners exist only outside dialog mode
	 * and stay null otherwise.
	 */
	private Text lowThreshold;
	private TCalendarSpinner lowSpinner;
	private Text highThreshold;
	private TCalendarSpinner highSpinner;

	/**
	 * Used only to read the default WIA.PERFORMANCE_GAIN_THRESHOLD string, which the DASD and key
	 * status helpers write into their text boxes.
	 */
	private IPreferenceStore Prefstore = PrefUIPlugin.getDefault().getPreferenceStore();
	private Text clusterratio;
	/**
	 * Viewer for the table priority list. Its input is a mutable List of TablePriority that the
	 * add and remove buttons edit in place.
	 */
	private TableViewer policyTableViewer;

	// index tab controls
	private Text highQgroupText;
	/**
	 * Query-group and benefit thresholds on the index tab, each an integer percentage from 0 to
	 * 100. The apply methods save them untrimmed.
	 */
	private Text lowQgroupText;
	private Text lowBenefitText;
	private Text moderateBenefitText;
	private Text highBenefitText;
	private Text creator;

	/**
	 * Candidate level radios, stored as "LOW", "MEDIUM" or "HIGH" under WIA.CANDIDATE_IUD. If none
	 * is selected, the apply methods write no value for that key.
	 */
	private Button candidateLow;
	private Button candidateMedium;
	private Button candidateHigh;
	private Text candidateDesc;

	private boolean projectApplied;
	/**
	 * Background of the selected tab. It is disposed together with the tab folder because SWT
	 * colors hold native resources.
	 */
	private Color tabColor = new Color(null, 207, 227, 250);
	/**
	 * isDialog selects a read-only presentation: borderless text boxes, no spinners and every
	 * control disabled. isView adds help icons, and isWhatIf limits the editor to the general tab.
	 */
	private boolean isDialog;
	private boolean isView;
	private boolean isWhatIf;

	/**
	 * Only records the two flags. No widgets exist until createContents or createDialogContents
	 * runs, so load and apply must not be called before then.
	 */
	public WorkloadIndexAdvisorDialog(boolean projectApplied, boolean isWhatIf) {
		this.projectApplied = projectApplied;
		this.isWhatIf = isWhatIf;
	}

	/**
	 * Builds the full tab folder and returns it. The validation manager, dialog flag, change
	 * manager and view flag are stored first because the tab builders read them while creating
	 * controls.
	 */
	public Control createContents(Composite parent, ValidationManager vm, boolean isDialog,
			PrefValueChangeManager prefList, boolean isView) {
		this.vm = vm;
		this.isDialog = isDialog;
		this.PrefList = prefList;
		this.isView = isView;
		// Dialog mode uses borderless text boxes. Every Text that the tab builders create picks up
		// this style, so it has to be set before they run.
		if (!isDialog)
			textBoxStyle = SWT.BORDER;
		else
			textBoxStyle = SWT.NONE;

		// Tabs are added in the order general, policy, index and house cleaning; the first one is
		// selected once all of them exist.
		CTabFolder tabFolder = new CTabFolder(parent, SWT.BORDER | SWT.FLAT | SWT.TOP);
		tabFolder.setLayoutData(new GridData(GridData.FILL_BOTH));
		PrefUIUtil.setWhiteBackground(tabFolder);

		// general tab
		CTabItem generalTabItem = new CTabItem(tabFolder, 778);
		generalTabItem.setText(PrefConstants.WIA_PAGE_GENERAL_TAB);
		Composite generalComposite = new Composite(tabFolder, SWT.NONE);
		createGeneralTab(generalComposite);
		generalTabItem.setControl(generalComposite);

		// In what-if mode only the general tab is built, so the policy, index and house-cleaning
		// widget fields stay null.
		if (!isWhatIf) {
			// index policy tab
			CTabItem policyTabItem = new CTabItem(tabFolder, 778);
			policyTabItem.setText(PrefConstants.WIA_PAGE_INDEX_POLICY_TAB);
			Composite policyComposite = new Composite(tabFolder, SWT.NONE);
			policyTabItem.setControl(policyComposite);
			createPolicyTab(policyComposite, this.qw_policy);

			// index tab
			CTabItem indexTabItem = new CTabItem(tabFolder, 778);
			indexTabItem.setText(PrefConstants.WIA_PAGE_INDEX_TAB);
			Composite indexComposite = new Composite(tabFolder, SWT.NONE);
			createIndexTab(indexComposite);
			indexTabItem.setControl(indexComposite);

			// House cleaning Tab
			CTabItem housecleanTabItem = new CTabItem(tabFolder, 778);
			housecleanTabItem.setText(PrefConstants.WIA_PAGE_HOUSECLEAN_TAB);
			Composite housecleanComposite = new Composite(tabFolder, SWT.NONE);
			// The house-cleaning tab shares this editor's validation and change managers. isView
			// is copied into it before createHousecleanTab builds its controls, which read that
			// flag.
			wiaIndexEliminationTab = new WIAIndexEliminationTab(vm, prefList);
			wiaIndexEliminationTab.isView = this.isView;
			wiaIndexEliminationTab.createHousecleanTab(housecleanComposite);
			PrefUIUtil.setWhiteBackgroundForAll(housecleanComposite);
			housecleanTabItem.setControl(housecleanComposite);
		}

		// Selects the general tab, the only tab that exists in every mode.
		tabFolder.setSelection(0);
		tabFolder.setFocus();
		tabFolder.setSimple(false);
		tabFolder.setSelectionBackground(tabColor);
		// Releases tabColor together with the folder; without this the native color would leak
		// each time the editor is built.
		tabFolder.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				tabColor.dispose();
			}
		});

		// Outside what-if mode, an editable page registers every control for change tracking. A
		// dialog instead disables every control, so it only displays values.
		if (!isWhatIf) {
			if (!isDialog)
				addPrefChangeListener();
			else
				disableComponents();
		}
		Dialog.applyDialogFont(parent);
		return tabFolder;
	}

	/**
	 * Builds only the general tab inside a plain composite, with no tab folder. Only vm is set
	 * here, so the flags keep the values they got from the constructor or from an earlier
	 * createContents call.
	 */
	public Control createDialogContents(Composite parent, ValidationManager vm) {
		this.vm = vm;
		Composite general = new Composite(parent, SWT.NONE);
		general.setLayout(new GridLayout());
		general.setLayoutData(PrefUIUtil.createGrabBoth());

		createGeneralTab(general);

		Dialog.applyDialogFont(general);
		return general;

	}

	/**
	 * Maps a stored IXSPACE string onto the two radios. "-1" selects unlimited; anything else
	 * selects specify and copies the value into the text box. Both radios are cleared first so
	 * that exactly one ends up selected.
	 */
	private void updateDASD(String value) {
		this.unlimitedDASD.setSelection(false);
		this.specifyDASD.setSelection(false);

		if ("-1".equals(value)) {
			this.unlimitedDASD.setSelection(true);
		} else {
			this.specifyDASD.setSelection(true);
			this.dasdSpace.setText(value);
		}
		updateDASDStatus();
	}

	/**
	 * Enables the MB box and its label only while specify is selected, then re-runs validation.
	 * When dsadNumber is set, meaning the last loaded IXSPACE was "-1", the box is also
	 * overwritten: it gets the store's default WIA.PERFORMANCE_GAIN_THRESHOLD string when specify
	 * is picked and is emptied when unlimited is picked. For example, after "-1" is loaded the box
	 * is cleared, and clicking specify then fills it with that default.
	 */
	private void updateDASDStatus() {
		boolean b = specifyDASD.getSelection();
		dasdSpace.setEnabled(b);
		String setVal = b ? Prefstore.getDefaultString("WIA.PERFORMANCE_GAIN_THRESHOLD") : "";
		if (dsadNumber)
			dasdSpace.setText(setVal);
		mb.setEnabled(b);

		// Re-validates everything, since a box that was just enabled or disabled can change the
		// overall result.
		vm.validate();
	}

	/**
	 * Same mapping as updateDASD, applied to MAX_IX_PER_TABLE. "-1" selects unlimited, and any
	 * other string selects specify and is shown in indexNumber.
	 */
	private void updateIndexNumber(String value) {
		this.unlimitedIndex.setSelection(false);
		this.specifyIndex.setSelection(false);

		if ("-1".equals(value)) {
			this.unlimitedIndex.setSelection(true);
		} else {
			this.specifyIndex.setSelection(true);
			this.indexNumber.setText(value);
		}
		updateIndexNumberStatus();
	}

	private void updateIndexNumberStatus() {
		// In dialog mode nothing is toggled, so the disabled state set by disableComponents stays
		// in place.
		if (!this.isDialog) {
			boolean b = specifyIndex.getSelection();
			this.indexNumber.setEnabled(b);
			this.applyIndexNumber.setEnabled(b);

			vm.validate();
		}
	}

	private void updateKeyNumber(String value) {
		this.unlimitedKeys.setSelection(false);
		this.specifyKeys.setSelection(false);

		if ("-1".equals(value)) {
			this.unlimitedKeys.setSelection(true);
		} else {
			this.specifyKeys.setSelection(true);
			this.keysNumber.setText(value);
		}
		updateKeyNumberStatus();
	}

	/**
	 * Key-count counterpart of updateDASDStatus, driven by updateNumber. load sets that flag when
	 * the stored MAX_KEY_PER_IX is "-1", and the box is then cleared or filled with the same
	 * default string depending on which radio is selected.
	 */
	private void updateKeyNumberStatus() {
		boolean b = specifyKeys.getSelection();
		String setVal = b ? Prefstore.getDefaultString("WIA.PERFORMANCE_GAIN_THRESHOLD") : "";
		if (updateNumber)
			this.keysNumber.setText(setVal);
		this.keysNumber.setEnabled(b);
		this.keys.setEnabled(b);

		vm.validate();
	}

	/**
	 * Selects the radio for "1" to "5". Any other string leaves all five radios cleared and the
	 * description empty.
	 */
	private void updateQW(String value) {
		this.qw_1.setSelection(false);
		this.qw_2.setSelection(false);
		this.qw_3.setSelection(false);
		this.qw_4.setSelection(false);
		this.qw_5.setSelection(false);

		if ("1".equals(value)) {
			this.qw_1.setSelection(true);
		} else if ("2".equals(value)) {
			this.qw_2.setSelection(true);
		} else if ("3".equals(value)) {
			this.qw_3.setSelection(true);
		} else if ("4".equals(value)) {
			this.qw_4.setSelection(true);
		} else if ("5".equals(value)) {
			this.qw_5.setSelection(true);
		}
		this.updateQWDesc();
	}

	private void updatePolicy(String value) {
		this.policy_0.setSelection(false);
		this.policy_3.setSelection(false);

		if ("3".equals(value)) {
			this.policy_3.setSelection(true);
		} else {
			this.policy_0.setSelection(true);
		}
		updatePolicyDesc();
	}

	/**
	 * Maps the stored generation policy code to a radio: "0" minimal, "1" basic, "2" mild, "3"
	 * moderate, "5" comprehensive. Every other string, including "4", "9" and the empty string,
	 * selects custom. apply writes "9" for custom, so custom survives a save and reload.
	 */
	private void updateIndexPolicy(String value) {
		this.indexPolicyMinimal.setSelection(false);
		this.indexPolicyBasic.setSelection(false);
		this.indexPolicyMild.setSelection(false);
		this.indexPolicyCustom.setSelection(false);
		this.indexPolicyModerate.setSelection(false);
		this.indexPolicyComprehensive.setSelection(false);

		if ("0".equals(value)) {
			this.indexPolicyMinimal.setSelection(true);
		} else if ("1".equals(value)) {
			this.indexPolicyBasic.setSelection(true);
		} else if ("2".equals(value)) {
			this.indexPolicyMild.setSelection(true);
		} else if ("3".equals(value)) {
			this.indexPolicyModerate.setSelection(true);
		} else if ("5".equals(value)) {
			this.indexPolicyComprehensive.setSelection(true);
		} else {
			this.indexPolicyCustom.setSelection(true);
		}
		this.updateIndexPolicyDesc();
	}

	/**
	 * Shows the description for the selected radio, and enables the threshold boxes, spinners and
	 * custom group only for the custom policy. The spinners are skipped in dialog mode because
	 * they were never created there.
	 */
	private void updateIndexPolicyDesc() {
		this.indexPolicyDesc.setText("");

		if (this.indexPolicyMinimal.getSelection()) {
			this.indexPolicyDesc.setText(INDEX_POLICY_DESC[0]);
		} else if (this.indexPolicyBasic.getSelection()) {
			this.indexPolicyDesc.setText(INDEX_POLICY_DESC[1]);
		} else if (this.indexPolicyMild.getSelection()) {
			this.indexPolicyDesc.setText(INDEX_POLICY_DESC[2]);
		} else if (this.indexPolicyModerate.getSelection()) {
			this.indexPolicyDesc.setText(INDEX_POLICY_DESC[3]);
		} else if (this.indexPolicyComprehensive.getSelection()) {
			this.indexPolicyDesc.setText(INDEX_POLICY_DESC[4]);
		} else if (this.indexPolicyCustom.getSelection()) {
			this.indexPolicyDesc.setText(INDEX_POLICY_DESC[5]);
		}

		boolean b = indexPolicyCustom.getSelection();
		this.lowThreshold.setEnabled(b);
		if (!isDialog) {
			this.lowSpinner.setEnabled(b);
			this.highSpinner.setEnabled(b);
		}

		this.highThreshold.setEnabled(b);

		// Runs the shared ThresholdValidator, among all validators, on whatever the two threshold
		// boxes hold at this moment.
		this.vm.validate();

		indexGroup1.setEnabled(b);
	}

	private void updatePolicyDesc() {
		this.policyDesc.setText("");

		if (this.policy_0.getSelection()) {
			this.policyDesc.setText(POLICY_DESC[0]);
		} else if (this.policy_3.getSelection()) {
			this.policyDesc.setText(POLICY_DESC[1]);
		}
	}

	private void updateQWDesc() {
		this.queryWeightDesc.setText("");

		if (this.qw_1.getSelection()) {
			this.queryWeightDesc.setText(WorkloadPage.QW_DESC[0]);
		} else if (this.qw_2.getSelection()) {
			this.queryWeightDesc.setText(WorkloadPage.QW_DESC[1]);
		} else if (this.qw_3.getSelection()) {
			this.queryWeightDesc.setText(WorkloadPage.QW_DESC[2]);
		} else if (this.qw_4.getSelection()) {
			this.queryWeightDesc.setText(WorkloadPage.QW_DESC[3]);
		} else if (this.qw_5.getSelection()) {
			this.queryWeightDesc.setText(WorkloadPage.QW_DESC[4]);
		}
	}

	/**
	 * Parses a "CREATOR.NAME:NUMBER" list separated by semicolons and replaces the viewer input
	 * with a new TableIndex array. The creator ends at the first dot and the name at the first
	 * colon after it, so a name may itself contain dots. Tokens missing either separator, or with
	 * an empty part after trimming, are dropped. For example, " A.T1:3 ;B.:2;C" yields a single
	 * row: A, T1, 3.
	 */
	private void processIxList(String list) {
		StringTokenizer st = new StringTokenizer(list, ";");
		List result = new ArrayList();

		while (st.hasMoreTokens()) {
			String token = st.nextToken().trim();
			int pos = token.indexOf(".");

			if (pos >= 0) {
				String creator = token.substring(0, pos).trim();
				int pos2 = token.indexOf(":", pos);
				if (pos2 >= 0) {
					String name = token.substring(pos + 1, pos2).trim();
					String value = token.substring(pos2 + 1).trim();

					if ("".equals(creator) || "".equals(name) || "".equals(value)) {
						// skip
					} else {
						TableIndex ti = new TableIndex(creator.trim(), name.trim(), value.trim());
						result.add(ti);
					}
				}
			}
		}
		// The content provider only accepts a TableIndex array, so the list is converted to that
		// type. An empty string still produces an empty array and therefore an empty table.
		tableViewer.setInput((TableIndex[]) result.toArray(new TableIndex[result.size()]));
	}

	private void updateCandidateStatusDesc() {
		this.candidateDesc.setText("");

		if (this.candidateLow.getSelection()) {
			this.candidateDesc.setText(CANDIDATE_DESC[0]);
		} else if (this.candidateMedium.getSelection()) {
			this.candidateDesc.setText(CANDIDATE_DESC[1]);
		} else if (this.candidateHigh.getSelection()) {
			this.candidateDesc.setText(CANDIDATE_DESC[2]);
		}
	}

	/**
	 * Matches "LOW", "MEDIUM" and "HIGH" case-sensitively. Any other value leaves all three radios
	 * cleared and the description empty.
	 */
	private void updateCandidateValues(String value) {
		this.candidateLow.setSelection(false);
		this.candidateMedium.setSelection(false);
		this.candidateHigh.setSelection(false);

		if ("LOW".equals(value)) {
			this.candidateLow.setSelection(true);
		} else if ("MEDIUM".equals(value)) {
			this.candidateMedium.setSelection(true);
		} else if ("HIGH".equals(value)) {
			this.candidateHigh.setSelection(true);
		}

		this.updateCandidateStatusDesc();
	}

	private void createOtherTab(Composite parent) {
		GridLayout layout = new GridLayout();
		parent.setLayout(layout);
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));

		runstats = PrefUIUtil.createButton(parent, PrefConstants.WIA_PAGE_RUNSTATS_OPTION, SWT.CHECK);
		runstats.setEnabled(false);

		Composite temp = new Composite(parent, SWT.NONE);
		layout = new GridLayout();
		layout.marginWidth = PrefUIUtil.getCheckWidth();
		temp.setLayout(layout);
		temp.setLayoutData(PrefUIUtil.createGrabHorizon());
		Label label = new Label(temp, SWT.LEFT);
		label.setText(PrefConstants.WIA_PAGE_RUNSTATS_OPTION_DESC);
		label.setEnabled(false);

		PrefUIUtil.createSpacer(parent);

		enableLargePage = PrefUIUtil.createButton(parent, PrefConstants.WIA_PAGE_ENABLE_LARGE_PAGE_OPTION,
				PrefConstants.WIA_PAGE_ENABLE_LARGE_PAGE_OPTION_TOOLTIP, SWT.CHECK);

		PrefUIUtil.createSpacer(parent);

		incremental = PrefUIUtil.createButton(parent, PrefConstants.WIA_PAGE_INCREMENTAL_OPTION, SWT.CHECK);
		incremental.setEnabled(false);

		temp = new Composite(parent, SWT.NONE);
		layout = new GridLayout();
		layout.marginWidth = PrefUIUtil.getCheckWidth();
		temp.setLayout(layout);
		temp.setLayoutData(PrefUIUtil.createGrabHorizon());
		label = new Label(temp, SWT.LEFT);
		label.setText(PrefConstants.WIA_PAGE_INCREMENTAL_OPTION_DESC);
		label.setEnabled(false);
	}

	/**
	 * Builds the index tab inside a ScrolledComposite: candidate level radios, maximum keys per
	 * index, index creator, query-group and benefit thresholds, free space options, and the
	 * foreign key and large page checkboxes. Each numeric box is registered with vm, with its
	 * allowed range, as soon as it is created.
	 */
	private void createIndexTab(Composite parent) {
		parent.setLayout(new FillLayout());
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));

		Label label;

		// A ScrolledComposite needs its content size set explicitly, which is why the content
		// composite is sized from its preferred size once all of its children exist.
		ScrolledComposite sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setAlwaysShowScrollBars(false);
		sc.setExpandHorizontal(true);

		Composite temp3 = new Composite(sc, SWT.NONE);
		temp3.setLayout(new GridLayout());
		temp3.setLayoutData(new GridData(GridData.FILL_BOTH));
		sc.setContent(temp3);

		Composite line2 = new Composite(temp3, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		line2.setLayout(layout);
		line2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		PrefUIUtil.setWhiteBackground(line2);
		line2.setFont(temp3.getFont());
		label = new Label(line2, SWT.LEFT);
		label.setText(PrefResource.getText("WIA_CANDIDATE_DESC"));

		PrefUIUtil.setWhiteBackground(label);

		// Help icons appear only in view mode, and each tab passes its own help context id.
		if (isView) {
			PrefUIUtil.addHelpIcon(line2, "com.ibm.datatools.dsoe.ui.inv_wrk_options_wia_ci");
		}

		PrefUIUtil.createSpacer(2, temp3);

		Group indexGroup0 = new Group(temp3, SWT.NONE);
		indexGroup0.setText(PrefResource.getText("WIA_IUD_DESC"));

		GridData data0 = new GridData(GridData.FILL_HORIZONTAL);
		data0.verticalAlignment = SWT.FILL;
		data0.grabExcessHorizontalSpace = true;
		indexGroup0.setLayoutData(data0);
		layout = new GridLayout();
		indexGroup0.setLayout(layout);
		PrefUIUtil.setWhiteBackground(indexGroup0);

		Composite composite = new Composite(indexGroup0, SWT.NONE);
		composite.setLayoutData(PrefUIUtil.createGrabHorizon());
		layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		Dialog.applyDialogFont(top);

		candidateLow = PrefUIUtil.createButton(composite, PrefResource.getText("SA_COLLECTION_LEVEL_BASIC"), SWT.RADIO);
		((GridData) candidateLow.getLayoutData()).widthHint = 250;
		// Read-only description box filled by updateCandidateStatusDesc. Its vertical span of 6
		// lets it stand beside the three radios in the second column.
		candidateDesc = new Text(composite, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI | SWT.READ_ONLY);
		GridData data = new GridData();
		data.verticalSpan = 6;
		data.widthHint = 300;
		data.heightHint = 80;
		candidateDesc.setLayoutData(data);

		candidateMedium = PrefUIUtil.createButton(composite, PrefResource.getText("SA_COLLECTION_LEVEL_INTERMEDIATE"),
				SWT.RADIO);
		((GridData) candidateMedium.getLayoutData()).widthHint = 250;

		candidateHigh = PrefUIUtil.createButton(composite, PrefResource.getText("SA_COLLECTION_LEVEL_ADVANCED"), SWT.RADIO);
		((GridData) candidateHigh.getLayoutData()).widthHint = 250;

		// One shared listener refreshes the description whenever any candidate radio is clicked.
		SelectionAdapter idxlistener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateCandidateStatusDesc();
			}
		};
		candidateLow.addSelectionListener(idxlistener);
		candidateMedium.addSelectionListener(idxlistener);
		candidateHigh.addSelectionListener(idxlistener);

		PrefUIUtil.setWhiteBackground(candidateLow);
		PrefUIUtil.setWhiteBackground(candidateMedium);
		PrefUIUtil.setWhiteBackground(candidateHigh);
		PrefUIUtil.setWhiteBackground(candidateDesc);

		PrefUIUtil.setWhiteBackgroundForAll(indexGroup0);

		// Local group for the keys-per-index option. It hides the field of the same name, so
		// updateIndexPolicyDesc never enables or disables this group.
		Group indexGroup1 = new Group(temp3, SWT.NONE);
		indexGroup1.setText(PrefConstants.WIA_PAGE_MAX_KEY_PER_IX_OPTION);
		indexGroup1.setToolTipText(PrefConstants.WIA_PAGE_MAX_KEY_PER_IX_OPTION_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		indexGroup1.setLayoutData(data);
		layout = new GridLayout();
		indexGroup1.setLayout(layout);

		Composite temp = new Composite(indexGroup1, SWT.NONE);
		temp.setLayoutData(PrefUIUtil.createGrabHorizon());
		layout = new GridLayout();
		layout.numColumns = 3;
		temp.setLayout(layout);

		unlimitedKeys = PrefUIUtil.createButton(temp, PrefConstants.QIA_PAGE_UNLIMIT_LABEL,
				PrefConstants.QIA_PAGE_UNLIMIT_TOOLTIP, SWT.RADIO);
		data = (GridData) unlimitedKeys.getLayoutData();
		data.horizontalSpan = 3;
		unlimitedKeys.setLayoutData(data);

		specifyKeys = PrefUIUtil.createButton(temp, PrefConstants.QIA_PAGE_LIMIT_LABEL, SWT.RADIO);
		specifyKeys.setToolTipText(PrefConstants.QIA_PAGE_LIMIT_TOOLTIP);
		keysNumber = new Text(temp, textBoxStyle);
		data = new GridData();
		data.widthHint = 80;
		keysNumber.setLayoutData(data);
		// Accepts only whole numbers of at least 1. The "-1" for unlimited comes from the radio
		// and is never typed here.
		vm.addValidator(keysNumber, new IntegerValidator(1, Integer.MAX_VALUE));

		keys = new Label(temp, SWT.LEFT);
		keys.setText(PrefConstants.WIA_PAGE_KEYS_LABEL);
		keysNumber.setToolTipText(PrefConstants.WIA_PAGE_KEYS_TOOLTIP);

		// Either key radio recomputes which controls are enabled and, depending on updateNumber,
		// resets the text box.
		SelectionListener listener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateKeyNumberStatus();
			}
		};
		unlimitedKeys.addSelectionListener(listener);
		specifyKeys.addSelectionListener(listener);

		PrefUIUtil.setWhiteBackgroundForAll(indexGroup1);
		PrefUIUtil.setWhiteBackgroundForAll(temp);

		// Add creator selection box

		PrefUIUtil.createSpacer(temp3);
		Composite creatorComp = new Composite(temp3, SWT.NONE);
		creatorComp.setLayoutData(PrefUIUtil.createGrabHorizon());
		layout = new GridLayout();
		layout.numColumns = 3;
		creatorComp.setLayout(layout);

		label = new Label(creatorComp, SWT.LEFT | SWT.WRAP);
		label.setText(PrefConstants.QIA_PAGE_INDEX_CREATOR);

		creator = new Text(creatorComp, textBoxStyle);

		data = new GridData();
		data.widthHint = 80;
		creator.setLayoutData(data);

		// The creator box must not be empty for validation to pass.
		vm.addValidator(creator, new StringNotEmptyValidator());

		PrefUIUtil.setWhiteBackgroundForAll(creatorComp);

		PrefUIUtil.createSpacer(temp3);
		Group indexGroup2 = new Group(temp3, SWT.NONE);
		indexGroup2.setText(PrefConstants.WIA_PAGE_CANDIDATE_QGROUP_DESC);
		indexGroup2.setToolTipText(PrefConstants.WIA_PAGE_CANDIDATE_QGROUP_DESC_TOOLTIP);

		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		indexGroup2.setLayoutData(data);
		layout = new GridLayout();
		indexGroup2.setLayout(layout);
		PrefUIUtil.setWhiteBackground(indexGroup2);

		Composite line = new Composite(indexGroup2, SWT.NONE);
		line.setLayoutData(PrefUIUtil.createGrabHorizon());

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 4;
		line.setLayout(gridLayout);

		label = new Label(line, SWT.NONE);
		label.setText(PrefConstants.WIA_PAGE_CANDIDATE_QGROUP_LOW);
		GridData gridData = new GridData();
		gridData.horizontalIndent = 5;
		label.setLayoutData(gridData);

		lowQgroupText = new Text(line, textBoxStyle);
		lowQgroupText.setToolTipText(PrefConstants.WIA_PAGE_CANDIDATE_QGROUP_LOW_TOOLTIP);
		data = new GridData();
		data.widthHint = 25;
		lowQgroupText.setLayoutData(data);
		// Limits typing to three characters, enough for the validator's upper bound of 100.
		lowQgroupText.setTextLimit(3);

		// Local spinner that adds its step to the integer in the attached box: up adds 1 and down
		// subtracts 1. Non-numeric text is left untouched, and no bounds are applied, so 100
		// stepped up becomes 101 and is left for the box's IntegerValidator to reject.
		class TextSpinner extends TCalendarSpinner {
			private Text text;

			TextSpinner(Composite temp3, Text text) {
				super(temp3, text);
				this.text = text;
				// The listeners are attached to the up and down buttons inherited from
				// TCalendarSpinner.
				super.up.addSelectionListener(createSelectListener(1));
				super.down.addSelectionListener(createSelectListener(-1));
			}

			private SelectionListener createSelectListener(final int step) {
				return new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						try {
							int l = Integer.parseInt(text.getText().trim());
							text.setText(String.valueOf(l + step));
						} catch (NumberFormatException e1) {
							// do nothing
						}
					}
				};
			}
		}

		// In dialog mode an empty label takes the spinner's cell, so the four-column row stays
		// aligned.
		if (!isDialog) {
			new TextSpinner(line, lowQgroupText);
		} else {
			new Label(line, SWT.LEFT).setText("");
		}

		new Label(line, SWT.LEFT).setText(PrefConstants.WIA_PAGE_INDEX_POLICY_TAB_PERCENT);
		// Accepts integers from 0 to 100 inclusive.
		vm.addValidator(lowQgroupText, new IntegerValidator(0, 100));

		label = new Label(line, SWT.NONE);
		label.setText(PrefConstants.WIA_PAGE_CANDIDATE_QGROUP_HIGH);
		gridData = new GridData();
		gridData.horizontalIndent = 5;
		label.setLayoutData(gridData);

		highQgroupText = new Text(line, textBoxStyle);
		highQgroupText.setToolTipText(PrefConstants.WIA_PAGE_CANDIDATE_QGROUP_HIGH_TOOLTIP);
		data = new GridData();
		data.widthHint = 25;
		highQgroupText.setLayoutData(data);
		highQgroupText.setTextLimit(3);

		if (!isDialog) {
			new TextSpinner(line, highQgroupText);
		} else {
			new Label(line, SWT.LEFT).setText("");
		}

		new Label(line, SWT.LEFT).setText(PrefConstants.WIA_PAGE_INDEX_POLICY_TAB_PERCENT);
		vm.addValidator(highQgroupText, new IntegerValidator(0, 100));

		PrefUIUtil.setWhiteBackgroundForAll(line);
		PrefUIUtil.setWhiteBackgroundForAll(indexGroup2);

		PrefUIUtil.createSpacer(temp3);
		Group indexGroup3 = new Group(temp3, SWT.NONE);
		indexGroup3.setText(PrefConstants.WIA_PAGE_CANDIDATE_BENEFIT_DESC);
		indexGroup3.setToolTipText(PrefConstants.WIA_PAGE_CANDIDATE_BENEFIT_DESC_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		indexGroup3.setLayoutData(data);
		layout = new GridLayout();
		indexGroup3.setLayout(layout);
		PrefUIUtil.setWhiteBackground(indexGroup3);

		line = new Composite(indexGroup3, SWT.NONE);
		line.setLayoutData(PrefUIUtil.createGrabHorizon());

		gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		line.setLayout(gridLayout);

		label = new Label(line, SWT.NONE);
		label.setText(PrefConstants.WIA_PAGE_CANDIDATE_BENEFIT_LOW);
		gridData = new GridData();
		gridData.horizontalIndent = 5;
		label.setLayoutData(gridData);

		lowBenefitText = new Text(line, textBoxStyle);
		lowBenefitText.setToolTipText(PrefConstants.WIA_PAGE_CANDIDATE_BENEFIT_LOW_TOOLTIP);
		data = new GridData();
		data.widthHint = 25;
		lowBenefitText.setLayoutData(data);

		new Label(line, SWT.LEFT).setText(PrefConstants.WIA_PAGE_INDEX_POLICY_TAB_PERCENT);
		vm.addValidator(lowBenefitText, new IntegerValidator(0, 100));

		label = new Label(line, SWT.NONE);
		label.setText(PrefConstants.WIA_PAGE_CANDIDATE_BENEFIT_MED);
		gridData = new GridData();
		gridData.horizontalIndent = 5;
		label.setLayoutData(gridData);

		moderateBenefitText = new Text(line, textBoxStyle);
		moderateBenefitText.setToolTipText(PrefConstants.WIA_PAGE_CANDIDATE_BENEFIT_MED_TOOLTIP);
		data = new GridData();
		data.widthHint = 25;
		moderateBenefitText.setLayoutData(data);

		new Label(line, SWT.LEFT).setText(PrefConstants.WIA_PAGE_INDEX_POLICY_TAB_PERCENT);
		vm.addValidator(moderateBenefitText, new IntegerValidator(0, 100));

		label = new Label(line, SWT.NONE);
		label.setText(PrefConstants.WIA_PAGE_CANDIDATE_BENEFIT_HIGH);
		gridData = new GridData();
		gridData.horizontalIndent = 5;
		label.setLayoutData(gridData);

		highBenefitText = new Text(line, textBoxStyle);
		highBenefitText.setToolTipText(PrefConstants.WIA_PAGE_CANDIDATE_BENEFIT_HIGH_TOOLTIP);
		data = new GridData();
		data.widthHint = 25;
		highBenefitText.setLayoutData(data);

		new Label(line, SWT.LEFT).setText(PrefConstants.WIA_PAGE_INDEX_POLICY_TAB_PERCENT);
		vm.addValidator(highBenefitText, new IntegerValidator(0, 100));

		PrefUIUtil.setWhiteBackgroundForAll(line);
		PrefUIUtil.setWhiteBackgroundForAll(indexGroup3);

		PrefUIUtil.createSpacer(temp3);

		Group indexGroup4 = new Group(temp3, SWT.NONE);
		indexGroup4.setText(PrefConstants.WIA_PAGE_FREEPAGE_PCTFREE_OPTION_DESC);
		indexGroup4.setToolTipText(PrefConstants.WIA_PAGE_FREEPAGE_PCTFREE_OPTION_DESC_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		indexGroup4.setLayoutData(data);
		layout = new GridLayout();
		indexGroup4.setLayout(layout);

		temp = new Composite(indexGroup4, SWT.NONE);
		temp.setLayoutData(PrefUIUtil.createGrabHorizon());
		layout = new GridLayout();
		layout.numColumns = 3;
		temp.setLayout(layout);
		new Label(temp, SWT.LEFT).setText(PrefConstants.WIA_PAGE_FREEPAGE_OPTION);

		freepage = new Text(temp, textBoxStyle);
		freepage.setToolTipText(PrefConstants.WIA_PAGE_FREEPAGE_OPTION_TOOLTIP1);
		data = new GridData();
		data.horizontalAlignment = SWT.BEGINNING;
		data.widthHint = 80;
		freepage.setLayoutData(data);

		// FREEPAGE accepts 0 to 255, PCTFREE 0 to 99 and CLUSTERRATIO 1 to 100. The apply methods
		// save each of these boxes trimmed.
		vm.addValidator(freepage, new IntegerValidator(0, 255));

		// The spacer fills the third column, so PCTFREE starts a new row of the three-column grid;
		// CLUSTERRATIO uses that third cell for its percent label.
		PrefUIUtil.createSpacer(temp);

		new Label(temp, SWT.LEFT).setText(PrefConstants.WIA_PAGE_PCTFREE_OPTION);
		pctfree = new Text(temp, textBoxStyle);
		pctfree.setToolTipText(PrefConstants.WIA_PAGE_PCTFREE_OPTION_TOOLTIP1);
		data = new GridData();
		data.horizontalAlignment = SWT.BEGINNING;
		data.widthHint = 80;
		pctfree.setLayoutData(data);
		vm.addValidator(pctfree, new IntegerValidator(0, 99));

		PrefUIUtil.createSpacer(temp);
		new Label(temp, SWT.LEFT).setText(PrefConstants.QIA_PAGE_CLUSTERRATIO);
		clusterratio = new Text(temp, textBoxStyle);
		clusterratio.setToolTipText(PrefConstants.QIA_PAGE_CLUSTERRATIO_TOOLTIP1);
		data = new GridData();
		data.horizontalAlignment = SWT.BEGINNING;
		data.widthHint = 80;
		clusterratio.setLayoutData(data);
		vm.addValidator(clusterratio, new IntegerValidator(1, 100));
		label = new Label(temp, SWT.NONE);
		label.setText("%");
		PrefUIUtil.setWhiteBackgroundForAll(temp);

		PrefUIUtil.setWhiteBackgroundForAll(indexGroup4);

		PrefUIUtil.createSpacer(temp3);

		// Its checked state is stored inverted, as SKIP_RCA.
		generateRI = PrefUIUtil.createButton(temp3, PrefConstants.WIA_PAGE_GENERATE_FOREIGN_KEY_OPTION,
				PrefConstants.WIA_PAGE_GENERATE_FOREIGN_KEY_OPTION_TOOLTIP, SWT.CHECK);

		generateRI.setToolTipText(PrefConstants.WIA_PAGE_GENERATE_FOREIGN_KEY_OPTION_DESC);

		PrefUIUtil.createSpacer(temp3);

		enableLargePage = PrefUIUtil.createButton(temp3, PrefConstants.WIA_PAGE_ENABLE_LARGE_PAGE_OPTION,
				PrefConstants.WIA_PAGE_ENABLE_LARGE_PAGE_OPTION_TOOLTIP, SWT.CHECK);

		// Sizes the scrolled content to its preferred size; without this the ScrolledComposite
		// would show an empty area.
		temp3.setSize(temp3.computeSize(-1, -1));
		temp3.layout();
		PrefUIUtil.setWhiteBackgroundForAll(temp3);

	}

	/**
	 * Builds the policy tab: the optional query weight radios, the performance gain threshold, the
	 * index generation policy section and the recommendation policy radios. Like the index tab, it
	 * sits in a ScrolledComposite that is sized at the end.
	 */
	private void createPolicyTab(Composite parent, boolean qw_policy) {
		parent.setLayout(new FillLayout());
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));

		ScrolledComposite sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setAlwaysShowScrollBars(false);
		sc.setExpandHorizontal(true);

		Composite temp = new Composite(sc, SWT.NONE);
		temp.setLayout(new GridLayout());
		temp.setLayoutData(new GridData(GridData.FILL_BOTH));
		sc.setContent(temp);

		// Query Weight Policy
		if (qw_policy) {
			// The whole query weight group is built only when the flag is true; otherwise qw_1 to
			// qw_5 and queryWeightDesc stay null.
			Group group = new Group(temp, SWT.NONE);
			group.setText(PrefConstants.WIA_PAGE_QUERY_WEIGHT_OPTION_DESC);
			GridData data = new GridData(GridData.FILL_HORIZONTAL);
			group.setLayoutData(data);
			group.setLayout(new GridLayout(1, false));

			Composite indent = new Composite(group, SWT.NONE);
			indent.setLayoutData(PrefUIUtil.createGrabHorizon());
			GridLayout layout = new GridLayout();
			layout.marginWidth = 10;
			indent.setLayout(layout);
			Label label = new Label(indent, SWT.LEFT);
			label.setText(PrefConstants.WIA_PAGE_QUERY_WEIGHT_INTRO);
			PrefUIUtil.setWhiteBackground(label);

			Composite composite = new Composite(group, SWT.NONE);
			composite.setLayoutData(PrefUIUtil.createGrabHorizon());
			layout = new GridLayout();
			layout.numColumns = 2;
			composite.setLayout(layout);

			label = new Label(composite, SWT.LEFT);
			label.setText(PrefConstants.WIA_PAGE_QUERY_WEIGHT_OPTION);
			label = new Label(composite, SWT.LEFT);
			label.setText(PrefConstants.WIA_PAGE_QUERY_WEIGHT_DESCRIPTION);
			Dialog.applyDialogFont(top);
			qw_1 = PrefUIUtil.createButton(composite, PrefConstants.WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_ELAPSED_TIME,
					SWT.RADIO);

			((GridData) qw_1.getLayoutData()).widthHint = 250;
			queryWeightDesc = new Text(composite, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI | SWT.READ_ONLY);

			data = new GridData();
			// Spans five rows, so the description sits beside all five weight radios.
			data.verticalSpan = 5;
			data.widthHint = 300;
			data.verticalAlignment = SWT.FILL;
			data.grabExcessVerticalSpace = true;
			queryWeightDesc.setLayoutData(data);

			qw_2 = PrefUIUtil.createButton(composite, PrefConstants.WCC_PAGE_QUERY_WEIGHT_AVERAGE_ELAPSED_TIME,
					SWT.RADIO);
			((GridData) qw_2.getLayoutData()).widthHint = 250;

			qw_3 = PrefUIUtil.createButton(composite, PrefConstants.WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_TIME, SWT.RADIO);
			((GridData) qw_3.getLayoutData()).widthHint = 250;

			qw_4 = PrefUIUtil.createButton(composite, PrefConstants.WCC_PAGE_QUERY_WEIGHT_AVERAGE_CPU_TIME, SWT.RADIO);
			((GridData) qw_4.getLayoutData()).widthHint = 250;

			qw_5 = PrefUIUtil.createButton(composite, PrefConstants.WCC_PAGE_QUERY_WEIGHT_NUMBER_OF_EXECUTIONS, SWT.RADIO);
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

			PrefUIUtil.createSpacer(temp);

			PrefUIUtil.setWhiteBackgroundForAll(composite);
			PrefUIUtil.setWhiteBackgroundForAll(group);
		}

		Composite line2 = new Composite(temp, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		line2.setLayout(layout);
		line2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		PrefUIUtil.setWhiteBackground(line2);
		line2.setFont(temp.getFont());

		if (isView) {
			PrefUIUtil.addHelpIcon(line2, "com.ibm.datatools.dsoe.ui.inv_wrk_options_wia_ip");
		}

		// Three-column row holding the performance gain threshold: label, text box and percent
		// label.
		Composite temp1 = new Composite(temp, SWT.NONE);
		temp1.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		layout = new GridLayout();
		layout.numColumns = 3;
		temp1.setLayout(layout);

		new Label(temp1, SWT.LEFT).setText(PrefResource.getText("QIA_PAGE_INDEX_PERFORMANCE_THRESHOLD_LABEL"));
		threshold_ZOS = new Text(temp1, textBoxStyle);
		threshold_ZOS.setToolTipText(PrefResource.getText("QIA_PAGE_INDEX_PERFORMANCE_THRESHOLD_TOOLTIP"));
		GridData data = new GridData();
		data.widthHint = 80;
		threshold_ZOS.setLayoutData(data);

		new Label(temp1, SWT.LEFT).setText(PrefConstants.QIA_PAGE_CLUSTERRATIO_PERCENT_LABEL);
		// Accepts decimal values from 0.0 to 100.0, unlike the integer-only boxes elsewhere.
		vm.addValidator(threshold_ZOS, new DoubleValidator(0.0, 100.0));

		PrefUIUtil.setWhiteBackgroundForAll(temp1);

		// Index
		createIndexGeneratePolicy(temp);

		// recommendation policy
		Composite composite = new Composite(temp, SWT.BORDER);
		Label label = new Label(composite, SWT.LEFT);
		label.setText(PrefConstants.WIA_PAGE_INDEX_RECOMM_POLICY_DESC);
		composite.setLayoutData(PrefUIUtil.createGrabHorizon());
		layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		PrefUIUtil.createSpacer(composite);
		Dialog.applyDialogFont(top);

		policy_0 = PrefUIUtil.createButton(composite, PrefConstants.WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_ONLY,
				SWT.RADIO);
		policy_0.setToolTipText(PrefConstants.WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_ONLY_TOOLTIP);
		((GridData) policy_0.getLayoutData()).widthHint = 250;

		label = new Label(composite, SWT.LEFT);
		label.setText(PrefConstants.WIA_PAGE_INDEX_POLICY_TAB_DESCRIPTION_LABEL);

		policy_3 = PrefUIUtil.createButton(composite, PrefConstants.WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_COST,
				SWT.RADIO);
		policy_3.setToolTipText(PrefConstants.WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_COST_TOOLTIP);
		((GridData) policy_3.getLayoutData()).widthHint = 250;

		policyDesc = new Text(composite, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI | SWT.READ_ONLY);
		data = new GridData();
		data.verticalSpan = 3;
		data.widthHint = 300;
		data.heightHint = 60;
		policyDesc.setLayoutData(data);

		// Refreshes the recommendation description when either radio is clicked.
		SelectionAdapter listener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updatePolicyDesc();
			}
		};
		policy_0.addSelectionListener(listener);
		policy_3.addSelectionListener(listener);

		Dialog.applyDialogFont(parent);

		PrefUIUtil.setWhiteBackgroundForAll(composite);
		PrefUIUtil.setWhiteBackgroundForAll(temp);

		temp.setSize(temp.computeSize(-1, -1));
		temp.layout();
		PrefUIUtil.setWhiteBackground(temp);

	}

	/**
	 * Builds the index generation section: six policy radios with a description box, a custom
	 * group with low and high thresholds, and the table priority list with its add and remove
	 * buttons. The local top composite hides the TabFolder field of the same name.
	 */
	private void createIndexGeneratePolicy(Composite parent) {
		Composite top = new Composite(parent, SWT.BORDER);
		top.setLayout(new GridLayout());
		top.setLayoutData(PrefUIUtil.createGrabHorizon());

		Label label = new Label(top, SWT.LEFT);
		label.setText(PrefConstants.WIA_PAGE_INDEX_POLICY_TAB_DESC);

		Composite composite = new Composite(top, SWT.NONE);
		composite.setLayoutData(PrefUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		PrefUIUtil.createSpacer(composite);
		label = new Label(composite, SWT.LEFT);
		label.setText(PrefConstants.WIA_PAGE_INDEX_POLICY_TAB_DESCRIPTION_LABEL);

		Dialog.applyDialogFont(top);

		indexPolicyComprehensive = PrefUIUtil.createButton(composite,
				PrefConstants.WIA_PAGE_INDEX_POLICY_COMPREHENSIVE, SWT.RADIO);
		indexPolicyComprehensive.setToolTipText(PrefConstants.WIA_PAGE_INDEX_POLICY_COMPREHENSIVE_TOOLTIP);
		((GridData) indexPolicyComprehensive.getLayoutData()).widthHint = 250;

		// Spans six rows, so the description stands beside all six radios; updateIndexPolicyDesc
		// writes into it.
		indexPolicyDesc = new Text(composite, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI | SWT.READ_ONLY);

		GridData data = new GridData();
		data.verticalSpan = 6;
		data.widthHint = 300;
		data.heightHint = 110;
		indexPolicyDesc.setLayoutData(data);

		indexPolicyModerate = PrefUIUtil.createButton(composite, PrefConstants.WIA_PAGE_INDEX_POLICY_MODERATE, SWT.RADIO);
		((GridData) indexPolicyModerate.getLayoutData()).widthHint = 250;
		indexPolicyModerate.setToolTipText(PrefConstants.WIA_PAGE_INDEX_POLICY_MODERATE_TOOLTIP);

		indexPolicyMild = PrefUIUtil.createButton(composite, PrefConstants.WIA_PAGE_INDEX_POLICY_MILD, SWT.RADIO);
		((GridData) indexPolicyMild.getLayoutData()).widthHint = 250;
		indexPolicyMild.setToolTipText(PrefConstants.WIA_PAGE_INDEX_POLICY_MILD_TOOLTIP);

		indexPolicyBasic = PrefUIUtil.createButton(composite, PrefConstants.WIA_PAGE_INDEX_POLICY_BASIC, SWT.RADIO);
		((GridData) indexPolicyBasic.getLayoutData()).widthHint = 250;
		indexPolicyBasic.setToolTipText(PrefConstants.WIA_PAGE_INDEX_POLICY_BASIC_TOOLTIP);

		indexPolicyMinimal = PrefUIUtil.createButton(composite, PrefConstants.WIA_PAGE_INDEX_POLICY_MINIMAL, SWT.RADIO);
		((GridData) indexPolicyMinimal.getLayoutData()).widthHint = 250;
		indexPolicyMinimal.setToolTipText(PrefConstants.WIA_PAGE_INDEX_POLICY_MINIMAL_TOOLTIP);

		indexPolicyCustom = PrefUIUtil.createButton(composite, PrefConstants.WIA_PAGE_INDEX_POLICY_CUSTOM, SWT.RADIO);
		((GridData) indexPolicyCustom.getLayoutData()).widthHint = 250;

		indexPolicyCustom.setToolTipText(PrefConstants.WIA_PAGE_INDEX_POLICY_CUSTOM_TOOLTIP);

		PrefUIUtil.setWhiteBackgroundForAll(composite);

		Composite composite2 = new Composite(top, SWT.NONE);
		composite2.setLayoutData(PrefUIUtil.createGrabHorizon());
		GridLayout layout2 = new GridLayout();
		layout2.numColumns = 1;
		composite2.setLayout(layout2);

		data = new GridData();
		data.verticalSpan = 6;
		data.widthHint = 450;

		indexGroup1 = new Group(composite2, SWT.NONE);
		indexGroup1.setText(PrefResource.getText("WIA_CANDIDATE_CUSTOM_LABEL"));
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		indexGroup1.setLayoutData(data);
		layout = new GridLayout();
		indexGroup1.setLayout(layout);
		PrefUIUtil.setWhiteBackground(indexGroup1);

		Composite line = new Composite(indexGroup1, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		line.setLayoutData(data);

		layout = new GridLayout();
		layout.numColumns = 4;
		layout.marginLeft = 15;
		line.setLayout(layout);

		new Label(line, SWT.LEFT).setText(PrefConstants.WIA_PAGE_INDEX_POLICY_LOW_THRESHOLD);
		lowThreshold = new Text(line, textBoxStyle);
		data = new GridData();
		data.widthHint = 25;
		lowThreshold.setLayoutData(data);
		lowThreshold.setTextLimit(3);
		lowThreshold.setToolTipText(PrefConstants.WIA_PAGE_INDEX_POLICY_LOW_THRESHOLD_TOOLTIP);

		// Spinners are created only outside dialog mode. In dialog mode an empty label fills their
		// cell and lowSpinner stays null, which is why later code checks isDialog before touching
		// it.
		if (!isDialog) {
			lowSpinner = new TCalendarSpinner(line, lowThreshold);
		} else {
			new Label(line, SWT.LEFT).setText("");
		}

		new Label(line, SWT.LEFT).setText(PrefConstants.WIA_PAGE_INDEX_POLICY_TAB_PERCENT);

		new Label(line, SWT.LEFT).setText(PrefConstants.WIA_PAGE_INDEX_POLICY_HIGH_THRESHOLD);
		highThreshold = new Text(line, textBoxStyle);
		data = new GridData();
		data.widthHint = 25;
		highThreshold.setLayoutData(data);
		highThreshold.setTextLimit(3);
		highThreshold.setToolTipText(PrefConstants.WIA_PAGE_INDEX_POLICY_HIGH_THRESHOLD_TOOLTIP);

		if (!isDialog) {
			highSpinner = new TCalendarSpinner(line, highThreshold);
		} else {
			new Label(line, SWT.LEFT).setText("");
		}

		new Label(line, SWT.LEFT).setText(PrefConstants.WIA_PAGE_INDEX_POLICY_TAB_PERCENT);

		// One validator instance serves both boxes because validity depends on the pair: each must
		// be an integer from 0 to 100, and low may not exceed high.
		Validator val = new ThresholdValidator();
		vm.addValidator(lowThreshold, val);
		vm.addValidator(highThreshold, val);

		SelectionAdapter listener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateIndexPolicyDesc();
			}
		};

		indexPolicyMinimal.addSelectionListener(listener);
		indexPolicyBasic.addSelectionListener(listener);
		indexPolicyMild.addSelectionListener(listener);
		indexPolicyModerate.addSelectionListener(listener);
		indexPolicyComprehensive.addSelectionListener(listener);
		indexPolicyCustom.addSelectionListener(listener);

		// These spinners are plain TCalendarSpinner instances, so their up and down steps are
		// wired here by hand. They behave like TextSpinner: they add or subtract 1 and ignore
		// non-numeric text.
		if (!isDialog) {
			lowSpinner.up.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					try {
						int l = Integer.parseInt(lowThreshold.getText().trim());
						lowThreshold.setText(String.valueOf(l + 1));
					} catch (NumberFormatException e1) {
						// do nothing
					}
				}
			});

			lowSpinner.down.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					try {
						int l = Integer.parseInt(lowThreshold.getText().trim());
						lowThreshold.setText(String.valueOf(l - 1));
					} catch (NumberFormatException e1) {
						// do nothing
					}
				}
			});

			highSpinner.up.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					try {
						int l = Integer.parseInt(highThreshold.getText().trim());
						highThreshold.setText(String.valueOf(l + 1));
					} catch (NumberFormatException e1) {
						// do nothing
					}
				}
			});

			highSpinner.down.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					try {
						int l = Integer.parseInt(highThreshold.getText().trim());
						highThreshold.setText(String.valueOf(l - 1));
					} catch (NumberFormatException e1) {
						// do nothing
					}
				}
			});
		}
		PrefUIUtil.setWhiteBackgroundForAll(line);

		// policy priority table
		label = new Label(top, SWT.LEFT | SWT.WRAP);
		label.setText(PrefConstants.WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_DESC);
		GridData gridData = new GridData();
		gridData.widthHint = 650;
		label.setLayoutData(gridData);

		Composite tableComposite = new Composite(top, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		tableComposite.setLayout(layout);
		tableComposite.setLayoutData(PrefUIUtil.createGrabHorizon());

		policyTableViewer = new TableViewer(tableComposite,
				SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE);

		// Shows creator and name as stored, and maps the priority code to a policy label: "5"
		// comprehensive, "3" moderate, "1" minimal. Any other code or column index throws a
		// RuntimeException, so every row must carry one of those three codes.
		class PolicyTableLabelProvider extends LabelProvider implements ITableLabelProvider {
			public Image getColumnImage(Object element, int columnIndex) {
				return null;
			}

			public String getColumnText(Object element, int columnIndex) {
				TablePriority tablePriority = (TablePriority) element;
				if (columnIndex == 0) {
					return tablePriority.creator;
				} else if (columnIndex == 1) {
					return tablePriority.name;
				} else if (columnIndex == 2) {
					if ("5".equals(tablePriority.priority)) {
						return PrefConstants.WIA_PAGE_INDEX_POLICY_COMPREHENSIVE;
					} else if ("3".equals(tablePriority.priority)) {
						return PrefConstants.WIA_PAGE_INDEX_POLICY_MODERATE;
					} else if ("1".equals(tablePriority.priority)) {
						return PrefConstants.WIA_PAGE_INDEX_POLICY_MINIMAL;
					}
				}
				throw new RuntimeException();
			}
		}
		policyTableViewer.setLabelProvider(new PolicyTableLabelProvider());

		// The input must be a List of TablePriority. It starts as an empty ArrayList and is later
		// replaced by the list parsed from the store.
		policyTableViewer.setContentProvider(new IStructuredContentProvider() {
			public Object[] getElements(Object inputElement) {
				List<TablePriority> tablePrioritys = (List<TablePriority>) inputElement;
				return tablePrioritys.toArray(new TablePriority[0]);
			}

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}
		});

		// Starts with an empty mutable list, so the add button can append rows even before any
		// load.
		policyTableViewer.setInput(new ArrayList());
		Table policyTable = policyTableViewer.getTable();
		policyTable.setHeaderVisible(true);
		policyTable.setLinesVisible(true);
		String policyTableColumns[] = { PrefConstants.WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_CREATOR,
				PrefConstants.WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_NAME,
				PrefConstants.WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_PRIORITY };
		for (String columnName : policyTableColumns) {
			TableColumn column = new TableColumn(policyTable, SWT.NONE);
			column.setText(columnName);
			column.setWidth(150);
		}

		policyTable.setLayoutData(new GridData(SWT.DEFAULT, 80));

		Composite policyTableButtons = new Composite(tableComposite, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		data.verticalAlignment = SWT.BEGINNING;
		policyTableButtons.setLayoutData(data);
		layout = new GridLayout();
		layout.marginHeight = 0;
		policyTableButtons.setLayout(layout);

		policyTableAddButton = PrefUIUtil.createButton(policyTableButtons,
				PrefConstants.WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_ADD_BUTTON);
		policyTableAddButton.setToolTipText(PrefConstants.WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_ADD_BUTTON_TOOLTIP);

		policyTableRemoveButton = PrefUIUtil.createButton(policyTableButtons,
				PrefConstants.WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_REMOVE_BUTTON);
		policyTableRemoveButton.setToolTipText(PrefConstants.WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_REMOVE_BUTTON_TOOLTIP);

		PrefUIUtil.setWhiteBackgroundForAll(policyTableButtons);

		PrefUIUtil.setWhiteBackgroundForAll(tableComposite);

		policyTableAddButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				// Modal dialog collecting a creator, a table name and one of three priorities. OK
				// stays disabled until all three are given.
				class AddDialog extends Dialog {
					private Text nameText;
					private Text creatorText;
					private Group priorityGroup;
					private Button comprehensiveRadioButton;
					private Button moderateRadioButton;
					private Button minimalRadioButton;
					private String priorityValue;
					private String creatorValue;
					private String nameValue;

					protected AddDialog() {
						super(policyTableAddButton.getShell());
					}

					protected Control createDialogArea(Composite parent) {
						PrefUIUtil.createSpacer(parent);

						Label label = new Label(parent, SWT.WRAP);
						label.setText(PrefConstants.WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_DIALOG_DESC);
						GridData layoutData = new GridData();
						layoutData.horizontalIndent = 20;
						layoutData.widthHint = 400;
						label.setLayoutData(layoutData);

						Composite top = new Composite(parent, SWT.NONE);
						GridLayout layout = new GridLayout();
						layout.verticalSpacing = 10;
						layout.horizontalSpacing = 20;
						layout.marginWidth = 30;
						layout.marginHeight = 30;
						layout.numColumns = 2;
						top.setLayout(layout);
						top.setLayoutData(PrefUIUtil.createGrabBoth());

						// table creator
						label = new Label(top, SWT.LEFT);
						label.setText(PrefConstants.WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_CREATOR);
						creatorText = new Text(top, SWT.BORDER);
						creatorText.setLayoutData(PrefUIUtil.createGrabHorizon());
						// Every edit in either text box, and every priority radio click,
						// re-evaluates the OK button.
						creatorText.addModifyListener(new ModifyListener() {
							public void modifyText(ModifyEvent event) {
								updateButton();
							}
						});

						// table name
						label = new Label(top, SWT.LEFT);
						label.setText(PrefConstants.WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_NAME);
						nameText = new Text(top, SWT.BORDER);
						nameText.setLayoutData(PrefUIUtil.createGrabHorizon());
						nameText.addModifyListener(new ModifyListener() {
							public void modifyText(ModifyEvent event) {
								updateButton();
							}
						});

						// priority
						label = new Label(top, SWT.LEFT);
						label.setText(PrefConstants.WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_DIALOG_PRIORITY);
						layoutData = new GridData();
						layoutData.verticalAlignment = SWT.TOP;
						label.setLayoutData(layoutData);
						priorityGroup = new Group(top, SWT.NONE);
						priorityGroup.setLayoutData(PrefUIUtil.createGrabHorizon());
						layout = new GridLayout();
						layout.numColumns = 1;
						priorityGroup.setLayout(layout);
						PrefUIUtil.setWhiteBackgroundForAll(top);
						// comprehensive radio button
						comprehensiveRadioButton = PrefUIUtil.createButton(priorityGroup,
								PrefConstants.WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_COMPREHENSIVE, SWT.RADIO);
						// moderate radio button
						moderateRadioButton = PrefUIUtil.createButton(priorityGroup,
								PrefConstants.WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_MODERATE, SWT.RADIO);
						// minimal radio button
						minimalRadioButton = PrefUIUtil.createButton(priorityGroup,
								PrefConstants.WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_MINIMAL, SWT.RADIO);
						SelectionListener listener = new SelectionAdapter() {
							public void widgetSelected(SelectionEvent e) {
								updateButton();
							}
						};
						comprehensiveRadioButton.addSelectionListener(listener);
						moderateRadioButton.addSelectionListener(listener);
						minimalRadioButton.addSelectionListener(listener);

						Dialog.applyDialogFont(parent);
						return top;
					}

					protected void createButtonsForButtonBar(Composite parent) {
						createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
						createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
						// Called once the OK button exists, so the button starts disabled until
						// the form is complete.
						updateButton();
						getShell().pack();
					}

					/**
					 * Enables OK only when both texts are non-blank after trimming and one
					 * priority radio is selected.
					 */
					private void updateButton() {
						Button button = getButton(IDialogConstants.OK_ID);
						boolean b = comprehensiveRadioButton.getSelection() || moderateRadioButton.getSelection()
								|| minimalRadioButton.getSelection();
						button.setEnabled(!"".equals(creatorText.getText().trim()) && !"".equals(nameText.getText().trim())
								&& b);
					}

					/**
					 * Copies the inputs before the dialog closes and its widgets are disposed,
					 * mapping the radios to "5", "3" and "1". Unlike the index-limit dialog, this
					 * one keeps creator and name as typed, without trimming or upper-casing.
					 */
					protected void okPressed() {
						creatorValue = creatorText.getText();
						nameValue = nameText.getText();
						priorityValue = "";
						if (comprehensiveRadioButton.getSelection()) {
							priorityValue = "5";
						} else if (moderateRadioButton.getSelection()) {
							priorityValue = "3";
						} else if (minimalRadioButton.getSelection()) {
							priorityValue = "1";
						}
						super.okPressed();
					}

					/**
					 * Positions the dialog relative to the general tab's add button, which must
					 * already exist.
					 */
					protected void configureShell(Shell shell) {
						super.configureShell(shell);
						shell.setText(PrefConstants.WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_DIALOG_TITLE);
						PrefUIUtil.positionShell(shell, add);
					}

					/**
					 * Returns creator, name and priority code, in that order, as the add button
					 * handler expects.
					 */
					public String[] getValues() {
						return new String[] { creatorValue, nameValue, priorityValue };
					}
				}

				AddDialog addDialog = new AddDialog();
				// On OK the new row is appended to the viewer's live input list and the viewer is
				// refreshed; cancel changes nothing. Rows with a duplicate creator and name are
				// not merged.
				if (addDialog.open() == Dialog.OK) {
					// return the values
					String[] itemValue = addDialog.getValues();

					List<TablePriority> tablePrioritys = (List<TablePriority>) policyTableViewer.getInput();
					tablePrioritys.add(new TablePriority(itemValue[0], itemValue[1], itemValue[2]));
					policyTableViewer.refresh();
				}

			}
		});

		// Removes the row at the table's selection index from the input list. The remove button is
		// enabled only while a row is selected, which keeps that index from being -1.
		policyTableRemoveButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				List<TablePriority> tablePrioritys = (List<TablePriority>) policyTableViewer.getInput();

				tablePrioritys.remove(policyTable.getSelectionIndex());
				policyTableViewer.refresh();
			}
		});

		// Ties the remove button's enablement to the selection count, and re-checks it each time
		// the table is repainted.
		policyTable.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				policyTableRemoveButton.setEnabled(policyTable.getSelectionCount() > 0);
			}
		});
		policyTableRemoveButton.setEnabled(false);

		PrefUIUtil.setWhiteBackgroundForAll(top);
	}

	/**
	 * Ignores the text it is given and checks both threshold boxes together. The pair is valid
	 * only when both parse as integers from 0 to 100 and low is not greater than high: 20 and 60
	 * pass, 70 and 60 fail, and an empty or non-numeric box fails.
	 */
	class ThresholdValidator implements Validator {
		public ValidationEvent validate(String text) {
			ValidationEvent ve = new ValidationEvent();
			String low = lowThreshold.getText().trim();
			String high = highThreshold.getText().trim();
			ve.valid = true;
			try {
				int l = Integer.parseInt(low);
				int h = Integer.parseInt(high);
				if (l < 0 || l > 100 || h < 0 || h > 100 || l > h)
					ve.valid = false;
			} catch (NumberFormatException e) {
				ve.valid = false;
			}
			return ve;
		}

		/**
		 * Returns null, so no range text is supplied for the threshold boxes.
		 */
		public String getRange() {
			return null;
		}
	}

	/**
	 * Builds the general tab shared by every mode: the user scenario chooser (skipped in what-if
	 * mode), the DASD space and indexes-per-table radio groups, the per-table index limit table
	 * with add and remove buttons, and the optional remind-me checkbox.
	 */
	private void createGeneralTab(Composite parent) {
		parent.setLayout(new FillLayout());
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));

		ScrolledComposite sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setAlwaysShowScrollBars(false);
		sc.setExpandHorizontal(true);

		final Composite temp2 = new Composite(sc, SWT.NONE);
		temp2.setLayout(new GridLayout());
		temp2.setLayoutData(PrefUIUtil.createGrabBoth());
		sc.setContent(temp2);

		PrefUIUtil.setWhiteBackground(temp2);

		Composite line2 = new Composite(temp2, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		line2.setLayout(layout);
		line2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		PrefUIUtil.setWhiteBackground(line2);
		line2.setFont(temp2.getFont());
		Label label = new Label(line2, SWT.LEFT);

		PrefUIUtil.setWhiteBackground(label);

		if (isView) {
			PrefUIUtil.addHelpIcon(line2, "com.ibm.datatools.dsoe.ui.inv_wrk_options_wia_gen");
		}

		PrefUIUtil.createSpacer(2, temp2);

		if (!isWhatIf) {
			Group genGroup1 = new Group(temp2, SWT.NONE);
			genGroup1.setText(PrefResource.getText("WIA_USER_SCENARIO"));

			GridData data = new GridData(GridData.FILL_HORIZONTAL);
			data.verticalAlignment = SWT.FILL;
			data.grabExcessHorizontalSpace = true;
			genGroup1.setLayoutData(data);
			layout = new GridLayout();
			genGroup1.setLayout(layout);
			PrefUIUtil.setWhiteBackgroundForAll(genGroup1);

			Composite spGroup = new Composite(genGroup1, SWT.NONE);
			spGroup.setLayoutData(PrefUIUtil.createGrabHorizon());
			layout = new GridLayout();
			layout.numColumns = 2;
			spGroup.setLayout(layout);

			label = new Label(spGroup, SWT.LEFT);

			label.setText(PrefResource.getText("WIA_USER_SCENARIO_LABEL"));

			label = new Label(spGroup, SWT.LEFT);
			label.setText(PrefConstants.WIA_PAGE_QUERY_WEIGHT_DESCRIPTION);

			cUserScenario = new Combo(spGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
			// Moves the combo ahead of the description heading in the child order, which
			// GridLayout follows when filling cells, so the combo lands beside the scenario label.
			cUserScenario.moveAbove(label);
			// The entries are display strings; apply and load translate between them and the
			// numeric scenario codes.
			cUserScenario.add(PrefConstants.WIA_USER_SCENARIO_APPLICATION_TUNING);
			cUserScenario.add(PrefConstants.WIA_USER_SCENARIO_FINE_TUNING);
			cUserScenario.add(PrefConstants.WIA_USER_SCENARIO_HOUSE_CLEANING);
			cUserScenario.add(PrefConstants.WIA_USER_SCENARIO_NEW_APPLICATION_DEPLOYMENT);
			cUserScenario.add(PrefConstants.WIA_USER_SCENARIO_PERFORMANCE_REDESIGN);
			cUserScenario.add(PrefConstants.WIA_USER_SCENARIO_PROBLEM_DETERMINATOR);
			cUserScenario.add(PrefConstants.WIA_USER_SCENARIO_REVISED_APPLICATION_DEPLOYMENT);
			GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
			gd.widthHint = 200;
			cUserScenario.setLayoutData(gd);

			SelectionListener listener2 = new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					updateUserScenarioText();
				}
			};

			cUserScenario.addSelectionListener(listener2);

			PrefUIUtil.createSpacer(genGroup1, 3);

			tUserScenarioDesc = new Text(spGroup, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI | SWT.READ_ONLY);
			data = new GridData();
			data.verticalSpan = 15;
			data.widthHint = 400;
			data.verticalAlignment = SWT.FILL;
			data.grabExcessVerticalSpace = true;
			tUserScenarioDesc.setLayoutData(data);
			PrefUIUtil.setWhiteBackgroundForAll(spGroup);

			PrefUIUtil.setWhiteBackgroundForAll(genGroup1);

			// Fills the description once at build time. The combo has no text yet, so the fallback
			// branch of updateUserScenarioText runs.
			updateUserScenarioText();

			PrefUIUtil.createSpacer(2, temp2);
		}

		Group genGroup2 = new Group(temp2, SWT.NONE);
		genGroup2.setText(PrefConstants.WIA_PAGE_RECOMMEND_POLICY_LABEL);

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		genGroup2.setLayoutData(data);
		layout = new GridLayout();
		genGroup2.setLayout(layout);

		Composite temp = new Composite(genGroup2, SWT.NONE);
		temp.setLayoutData(PrefUIUtil.createGrabHorizon());
		layout = new GridLayout();
		layout.numColumns = 3;
		temp.setLayout(layout);

		unlimitedDASD = PrefUIUtil.createButton(temp, PrefConstants.WIA_PAGE_UNLIMITED_DASD_SPACE, SWT.RADIO);
		unlimitedDASD.setToolTipText(PrefConstants.WIA_PAGE_UNLIMITED_DASD_SPACE_TOOLTIP);
		data = (GridData) unlimitedDASD.getLayoutData();
		data.horizontalSpan = 3;

		specifyDASD = PrefUIUtil.createButton(temp, PrefConstants.WIA_PAGE_SPECIFY_DASD_SPACE, SWT.RADIO);
		specifyDASD.setToolTipText(PrefConstants.WIA_PAGE_SPECIFY_DASD_SPACE_TOOLTIP);

		dasdSpace = new Text(temp, textBoxStyle);
		dasdSpace.setToolTipText(PrefConstants.WIA_PAGE_SPECIFY_DASD_SPACE_TEXT_TOOLTIP);
		// DASD space must be a whole number of at least 1; unlimited is expressed only through the
		// radio.
		vm.addValidator(dasdSpace, new IntegerValidator(1, Integer.MAX_VALUE));
		data = new GridData();
		data.widthHint = 80;
		dasdSpace.setLayoutData(data);

		mb = new Label(temp, SWT.LEFT);
		mb.setText(PrefConstants.WIA_PAGE_MB_LABEL);

		SelectionListener listener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateDASDStatus();
			}
		};
		unlimitedDASD.addSelectionListener(listener);
		specifyDASD.addSelectionListener(listener);

		PrefUIUtil.setWhiteBackgroundForAll(temp);

		PrefUIUtil.setWhiteBackgroundForAll(genGroup2);

		PrefUIUtil.createSpacer(temp2);

		Group genGroup3 = new Group(temp2, SWT.NONE);
		genGroup3.setText(PrefConstants.WIA_PAGE_MAX_IX_PER_TABLE_LABEL);

		genGroup3.setLayoutData(PrefUIUtil.createGrabHorizon());
		layout = new GridLayout();
		genGroup3.setLayout(layout);

		temp = new Composite(genGroup3, SWT.NONE);
		temp.setLayoutData(PrefUIUtil.createGrabHorizon());
		layout = new GridLayout();
		layout.numColumns = 3;
		temp.setLayout(layout);

		unlimitedIndex = PrefUIUtil.createButton(temp, PrefConstants.WIA_PAGE_UNLIMITED_IX_PER_TABLE, SWT.RADIO);
		unlimitedIndex.setToolTipText(PrefConstants.WIA_PAGE_UNLIMITED_IX_PER_TABLE_TOOLTIP);
		data = (GridData) unlimitedIndex.getLayoutData();
		data.horizontalSpan = 3;

		specifyIndex = PrefUIUtil.createButton(temp, PrefConstants.WIA_PAGE_SPECIFY_IX_NUMBER_PER_TABLE, SWT.RADIO);
		specifyIndex.setToolTipText(PrefConstants.WIA_PAGE_SPECIFY_IX_NUMBER_PER_TABLE_TOOLTIP);

		indexNumber = new Text(temp, textBoxStyle);
		indexNumber.setToolTipText(PrefConstants.WIA_PAGE_SPECIFY_IX_NUMBER_PER_TABLE_TEXT_TOOLTIP);
		vm.addValidator(indexNumber, new IntegerValidator(1, Integer.MAX_VALUE));
		data = new GridData();
		data.widthHint = 80;
		indexNumber.setLayoutData(data);

		// Push button that copies indexNumber into every row of the per-table list.
		applyIndexNumber = PrefUIUtil.createButton(temp, PrefConstants.WIA_PAGE_APPLY_IX_NUMBER_PER_TABLE);
		applyIndexNumber.setToolTipText(PrefResource.getText("WIA_APPPLY_ALL_TOOLTIP"));

		listener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateIndexNumberStatus();
			}
		};
		unlimitedIndex.addSelectionListener(listener);
		specifyIndex.addSelectionListener(listener);

		applyIndexNumber.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				applyIndexNumberToTable();
			}
		});

		PrefUIUtil.setWhiteBackgroundForAll(temp);

		PrefUIUtil.createSpacer(temp2);
		label = new Label(genGroup3, SWT.WRAP);
		label.setText(PrefConstants.WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE);

		GridData LabelData = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		LabelData.widthHint = -1;
		label.setLayoutData(LabelData);

		Composite composite = new Composite(genGroup3, SWT.NONE);

		layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		composite.setLayoutData(PrefUIUtil.createGrabHorizon());

		tableViewer = new TableViewer(composite, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE);

		table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		String columns[] = new String[3];
		columns[0] = PrefConstants.WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_CREATOR;
		columns[1] = PrefConstants.WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_NAME;
		columns[2] = PrefConstants.WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_INDEX_NUMBER;

		Dialog.applyDialogFont(composite);
		// Each column is sized from the width of its header text in the table font plus 80 pixels,
		// but never below 150. A header whose converted width is 70 pixels gives 150, and one at
		// 100 pixels gives 180.
		for (int i = 0; i < columns.length; i++) {
			TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(columns[i]);
			int colWidth = 150;
			// The GC is created for each column and disposed right away, after restoring its font,
			// because it holds native resources.
			GC gc = new GC(Display.getDefault());
			Font oldFont = gc.getFont();
			gc.setFont(table.getFont());
			FontMetrics fm = gc.getFontMetrics();
			colWidth = Dialog.convertWidthInCharsToPixels(fm, columns[i].length());
			gc.setFont(oldFont);
			gc.dispose();

			column.setWidth(Math.max(colWidth + 80, 150));
		}

		data = PrefUIUtil.createGrabBoth();
		// Keeps at least 100 pixels of table height even when the tab is small.
		data.minimumHeight = 100;
		table.setLayoutData(data);

		Composite buttons = new Composite(composite, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		data.verticalAlignment = SWT.BEGINNING;
		buttons.setLayoutData(data);
		layout = new GridLayout();
		layout.marginHeight = 0;
		buttons.setLayout(layout);

		add = PrefUIUtil.createButton(buttons, PrefConstants.WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER);
		add.setToolTipText(PrefConstants.WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_TOOLTIP);
		remove = PrefUIUtil.createButton(buttons, PrefConstants.WIA_PAGE_REMOVE_CUSTOMIZED_IX_NUMBER);
		remove.setToolTipText(PrefConstants.WIA_PAGE_REMOVE_CUSTOMIZED_IX_NUMBER_TOOLTIP);

		// After an add or remove, the remove button follows the current selection, which the new
		// input may have cleared.
		add.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				addTableIndex();
				remove.setEnabled(table.getSelectionCount() > 0);
			}
		});

		remove.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				removeTableIndex();
				remove.setEnabled(table.getSelectionCount() > 0);
			}
		});

		table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				remove.setEnabled(table.getSelectionCount() > 0);
			}
		});

		remove.setEnabled(false);

		// All three columns are edited as plain text; TableIndexCellModifier validates the result
		// after each edit.
		cellEditors = new CellEditor[columns.length];
		cellEditors[0] = new TextCellEditor(table);
		cellEditors[1] = new TextCellEditor(table);
		cellEditors[2] = new TextCellEditor(table);

		tableViewer.setContentProvider(new TableIndexContentProvider());
		tableViewer.setLabelProvider(new TableIndexLabelProvider());
		tableViewer.setColumnProperties(COLUMNS_PROPS);
		// The modifier gets the viewer so it can refresh it and read its current input.
		tableViewer.setCellModifier(new TableIndexCellModifier(tableViewer));
		tableViewer.setCellEditors(cellEditors);

		PrefUIUtil.enableKeyboardEdit(tableViewer);

		PrefUIUtil.setWhiteBackgroundForAll(composite);
		PrefUIUtil.setWhiteBackgroundForAll(genGroup3);

		PrefUIUtil.createSpacer(temp2);

		// The remind-me checkbox exists only when the settings are not applied at project level.
		if (!projectApplied) {
			remindMe = PrefUIUtil.createButton(temp2, PrefConstants.WORKLOAD_STMTTAB_ADVISORS_RUNIA_PREFERENCE, SWT.CHECK);
			remindMe.setToolTipText(PrefConstants.WORKLOAD_STMTTAB_ADVISORS_RUNIA_PREFERENCE_TOOLTIP);
		}

		PrefUIUtil.setWhiteBackgroundForAll(temp2);

		PrefUIUtil.setWhiteBackgroundForAll(parent);

		// Recomputes the scrolled content's preferred size on every resize of the tab, so the
		// scroll range stays correct.
		parent.addControlListener(new ControlListener() {

			public void controlMoved(ControlEvent e) {
			}

			public void controlResized(ControlEvent e) {
				temp2.setSize(temp2.computeSize(-1, -1));
				temp2.layout();

			}
		});

		temp2.setSize(temp2.computeSize(-1, -1));
		temp2.layout();

	}

	/**
	 * Lets users edit the per-table index rows in place and reports their validity through vm. It
	 * remembers rows left invalid by earlier edits, so the page stays invalid until all of them
	 * are corrected, not just the one edited last.
	 */
	private class TableIndexCellModifier implements ICellModifier {
		private TableViewer viewer;

		/**
		 * Rows currently known to be invalid, compared by identity because TableIndex does not
		 * override equals.
		 */
		private List invalidColumns = new ArrayList();

		public TableIndexCellModifier(TableViewer viewer) {
			this.viewer = viewer;
		}

		/**
		 * Every cell of every row is editable.
		 */
		public boolean canModify(Object element, String property) {
			return true;
		}

		/**
		 * Supplies the current field text to the cell editor; unknown properties or element types
		 * yield null.
		 */
		public Object getValue(Object element, String property) {
			if (element instanceof TableIndex) {
				TableIndex item = (TableIndex) element;
				if (property.equals(COLUMNS_PROPS[0])) {
					return item.creator;
				} else if (property.equals(COLUMNS_PROPS[1])) {
					return item.name;
				} else if (property.equals(COLUMNS_PROPS[2])) {
					return item.number;
				}
			}
			return null;
		}

		/**
		 * JFace passes the TableItem, so the TableIndex is taken from the item's data. Creator and
		 * name are upper-cased, the number is stored as typed, and the viewer is refreshed before
		 * validation. Values that are not Strings are ignored.
		 */
		public void modify(Object element, String property, Object value) {
			if (element instanceof TableItem && value instanceof String) {
				TableItem item = (TableItem) element;
				TableIndex ti = (TableIndex) item.getData();

				String v = (String) value;

				if (property.equals(COLUMNS_PROPS[0])) {
					ti.creator = v.toUpperCase();
				} else if (property.equals(COLUMNS_PROPS[1])) {
					ti.name = v.toUpperCase();
				} else if (property.equals(COLUMNS_PROPS[2])) {
					ti.number = v;
				}

				// update
				viewer.refresh();

				// Drops remembered rows that are no longer in the viewer input, such as rows
				// removed with the Remove button, so they cannot keep the page invalid.
				invalidColumns.retainAll(Arrays.asList((TableIndex[]) viewer.getInput()));
				boolean valid = checkValid(ti);
				if (valid) {
					if (invalidColumns.contains(ti)) {
						invalidColumns.remove(ti);
					}
					// Full validation is re-run only when no invalid row remains. Otherwise an
					// invalid event is fired, even though the row just edited is now fine.
					if (invalidColumns.size() == 0) {
						vm.validate();
					} else {
						// there are still unfixed columns.
						ValidationEvent vd = new ValidationEvent();
						vd.data = null;
						vd.valid = false;

						vm.fireValidateEvent(vd);
					}
				} else {
					// invalid
					if (invalidColumns.contains(ti)) {
						invalidColumns.remove(ti);
					}

					// Removing before adding keeps each row in the list at most once.
					invalidColumns.add(ti);

					ValidationEvent vd = new ValidationEvent();
					vd.data = null;
					vd.valid = false;

					vm.fireValidateEvent(vd);
				}
			}
		}

		/**
		 * A row is valid when creator and name are non-empty, the number parses as an integer of 0
		 * or more, and no other row has the same creator and name ignoring case. For example, rows
		 * SYS.T1 and sys.t1 make each other invalid, and a number of "-2" or "x" also fails.
		 */
		private boolean checkValid(TableIndex ti) {
			if (ti.creator.equals("") || ti.name.equals("")) {
				return false;
			}

			try {
				int value = Integer.parseInt(ti.number);
				if (value < 0) {
					return false;
				}
			} catch (NumberFormatException e) {
				return false;
			}

			// check creator and name are unique
			TableIndex[] input = (TableIndex[]) viewer.getInput();
			for (int i = 0; i < input.length; i++) {
				// Skips the row itself by identity, so a row never conflicts with its own values.
				if (input[i] != ti) {
					if (input[i].creator.equalsIgnoreCase(ti.creator) && input[i].name.equalsIgnoreCase(ti.name)) {
						return false;
					}
				}
			}

			return true;
		}

	}

	/**
	 * Mutable row of the per-table index list. The number is kept as a string, and the fields are
	 * changed in place by the cell modifier, by addTableIndex and by applyIndexNumberToTable.
	 */
	private class TableIndex {
		String creator;

		String name;

		String number;

		public TableIndex(String creator, String name, String number) {
			this.creator = creator;

			this.name = name;

			this.number = number;
		}
	}

	/**
	 * Row of the table priority list. The priority is the code "5", "3" or "1" that
	 * PolicyTableLabelProvider translates into a label.
	 */
	private static class TablePriority {
		private String creator;
		private String name;
		private String priority;

		private TablePriority(String creator, String name, String priority) {
			this.creator = creator;
			this.name = name;
			this.priority = priority;
		}

		/**
		 * Splits a stored "CREATOR.NAME:PRIORITY" list on semicolons and cuts each token at its
		 * first dot and first colon, without trimming; "A.T1:5;B.T2:1" yields two rows. A null
		 * value gives an empty list. A token whose first dot does not come before its first colon
		 * makes substring throw.
		 */
		private static List<TablePriority> parseStoreValue(String storeValue) {
			List<TablePriority> tablePrioritys = new ArrayList<TablePriority>();
			if (storeValue != null) {
				StringTokenizer tokenizer = new StringTokenizer(storeValue, ";");
				while (tokenizer.hasMoreTokens()) {
					String tablePriorityString = tokenizer.nextToken();

					int index1 = tablePriorityString.indexOf('.');
					int index2 = tablePriorityString.indexOf(':');

					String creator = tablePriorityString.substring(0, index1);
					String name = tablePriorityString.substring(index1 + 1, index2);
					String priority = tablePriorityString.substring(index2 + 1);

					tablePrioritys.add(new TablePriority(creator, name, priority));
				}
				return tablePrioritys;
			} else {
				return tablePrioritys;
			}
		}

		/**
		 * Inverse of parseStoreValue. It joins rows as creator.name:priority with semicolons
		 * between them and none at the end; an empty list yields the empty string.
		 */
		private static String toStoreValue(List<TablePriority> tablePrioritys) {
			StringBuffer buffer = new StringBuffer();

			for (int i = 0; i < tablePrioritys.size(); i++) {
				TablePriority tablePriority = tablePrioritys.get(i);
				buffer.append(tablePriority.creator).append(".").append(tablePriority.name).append(":")
						.append(tablePriority.priority);

				if (i != tablePrioritys.size() - 1) {
					buffer.append(";");
				}
			}
			return buffer.toString();
		}
	}

	/**
	 * Accepts only a TableIndex array as input. Anything else, including the null input before the
	 * first load, shows no rows.
	 */
	private class TableIndexContentProvider implements IStructuredContentProvider {
		public Object[] getElements(Object element) {
			if (element instanceof TableIndex[]) {
				return (TableIndex[]) element;
			} else {
				return new Object[0];
			}
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	private class TableIndexLabelProvider extends LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Columns 0, 1 and 2 show creator, name and number; other columns or element types show an
		 * empty string.
		 */
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof TableIndex) {
				TableIndex ti = (TableIndex) element;

				if ((columnIndex == 0)) {
					return ti.creator;
				} else if (columnIndex == 1) {
					return ti.name;
				} else if (columnIndex == 2) {
					return ti.number;
				}
			}
			return "";
		}
	}

	/**
	 * Rebuilds the input array without the selected row. It needs an array input and a selected
	 * row, and the remove button's enablement ensures the selection.
	 */
	private void removeTableIndex() {
		TableIndex[] input = (TableIndex[]) tableViewer.getInput();
		List list = new ArrayList();

		for (int i = 0; i < input.length; i++) {
			list.add(input[i]);
		}

		list.remove(table.getSelection()[0].getData());

		tableViewer.setInput((TableIndex[]) list.toArray(new TableIndex[list.size()]));

		tableViewer.refresh();
	}

	/**
	 * Opens the add dialog. On OK, an existing row with the same creator and name, ignoring case,
	 * just gets the new number; otherwise the row is appended in a new input array. For example,
	 * with SYS.T1:3 present, entering sys, t1 and 5 updates that row to 5, because the dialog
	 * upper-cases the names.
	 */
	private void addTableIndex() {
		AddTableIndexDialog dialog = new AddTableIndexDialog();

		if (dialog.open() == Dialog.OK) {

			// The dialog's fields are read only after open returns OK, when they hold the trimmed,
			// upper-cased input.
			TableIndex ti = new TableIndex(dialog.creator, dialog.name, dialog.number);

			TableIndex[] input = (TableIndex[]) tableViewer.getInput();
			boolean found = false;

			List list = new ArrayList();

			for (int i = 0; i < input.length; i++) {
				if (input[i].creator.equalsIgnoreCase(ti.creator) && input[i].name.equalsIgnoreCase(ti.name)) {
					found = true;
					input[i].number = ti.number;
				}
				list.add(input[i]);
			}

			if (found) {
				// The working copy is needed only for an append; the matching row has already been
				// changed in place.
				list.clear();
				tableViewer.refresh();
			} else {
				list.add(ti);

				tableViewer.setInput((TableIndex[]) list.toArray(new TableIndex[list.size()]));

				tableViewer.refresh();
			}
		}
	}

	/**
	 * Writes the trimmed indexNumber text, as it is, into the number field of every row, then
	 * refreshes so the table shows it.
	 */
	private void applyIndexNumberToTable() {
		String value = this.indexNumber.getText().trim();

		TableIndex[] input = (TableIndex[]) tableViewer.getInput();

		for (int i = 0; i < input.length; i++) {
			input[i].number = value;
		}

		tableViewer.refresh();
	}

	/**
	 * Modal dialog for one per-table limit. After OK, its creator, name and number fields hold the
	 * trimmed input, with creator and name upper-cased.
	 */
	private class AddTableIndexDialog extends Dialog {
		private Text nameText;

		private Text creatorText;

		String creator;

		String name;

		String number;

		private Text numberText;

		protected AddTableIndexDialog() {
			super(add.getShell());
		}

		protected Control createDialogArea(Composite parent) {
			Composite top = new Composite(parent, SWT.NONE);
			GridLayout layout = new GridLayout();
			layout.verticalSpacing = 10;
			layout.horizontalSpacing = 20;
			layout.marginWidth = 30;
			layout.marginHeight = 15;
			layout.numColumns = 2;
			top.setLayout(layout);
			top.setLayoutData(PrefUIUtil.createGrabBoth());

			Label label = new Label(top, SWT.LEFT);
			GridData data = new GridData();
			data.horizontalSpan = 2;

			label.setLayoutData(data);

			label.setText(PrefConstants.WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_DESC);

			// table creator
			label = new Label(top, SWT.LEFT);
			label.setText(PrefConstants.WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_CREATOR);
			creatorText = new Text(top, SWT.BORDER);
			creatorText.setLayoutData(PrefUIUtil.createGrabHorizon());
			creatorText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event) {
					updateButton();
				}
			});

			// table name
			label = new Label(top, SWT.LEFT);
			label.setText(PrefConstants.WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_NAME);
			nameText = new Text(top, SWT.BORDER);
			nameText.setLayoutData(PrefUIUtil.createGrabHorizon());
			nameText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event) {
					updateButton();
				}
			});

			// table quantity of indexes
			label = new Label(top, SWT.LEFT);
			label.setText(PrefConstants.WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_INDEX_NUMBER);
			numberText = new Text(top, SWT.BORDER);
			numberText.setLayoutData(PrefUIUtil.createGrabHorizon());
			numberText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event) {
					updateButton();
				}
			});

			Dialog.applyDialogFont(top);

			return top;
		}

		protected void createButtonsForButtonBar(final Composite parent) {
			createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
			createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

			updateButton();

			// Runs after configureShell, so this preferred size replaces the fixed 450 by 230 size
			// set there.
			getShell().setSize(parent.getParent().getParent().computeSize(-1, -1));

		}

		/**
		 * Returns early while any of the widgets has not been created yet. OK is enabled when
		 * creator and name are non-blank and the trimmed number parses as an integer of 0 or more:
		 * " 7 " passes, while "-1" and "abc" do not.
		 */
		private void updateButton() {
			Button button = getButton(IDialogConstants.OK_ID);

			if (button == null || creatorText == null || nameText == null || numberText == null) {
				return;
			}

			boolean b = true;
			try {
				int value = Integer.parseInt(numberText.getText().trim());
				if (value < 0) {
					b = false;
				}
			} catch (NumberFormatException e) {
				b = false;
			}
			button.setEnabled(!"".equals(creatorText.getText().trim()) && !"".equals(nameText.getText().trim()) && b);
		}

		/**
		 * Reads the inputs before super.okPressed closes the dialog and disposes its widgets.
		 */
		protected void okPressed() {
			name = nameText.getText().trim().toUpperCase();
			creator = creatorText.getText().trim().toUpperCase();
			number = numberText.getText().trim();

			super.okPressed();
		}

		/**
		 * Sets the title and a starting size, and positions the shell relative to the add button.
		 */
		protected void configureShell(Shell shell) {
			super.configureShell(shell);

			shell.setText(PrefConstants.WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_TITLE);
			shell.setSize(450, 230);

			PrefUIUtil.positionShell(shell, add);
		}

	}

	/**
	 * Writes every setting from the widgets into the preference store under its full WIA. key. It
	 * reads controls from all tabs, so it needs the complete layout built by createContents.
	 */
	public void apply(IPreferenceStore store) {

		store.setValue("WIA.PERFORMANCE_GAIN_THRESHOLD", this.threshold_ZOS.getText());

		// Maps the combo text to a scenario code from 1 to 7, falling back to 0 when no entry
		// matches. load turns both 0 and 7 back into application tuning.
		this.userScenario = 0;
		if (this.cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_NEW_APPLICATION_DEPLOYMENT))
			this.userScenario = 1;
		else if (this.cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_REVISED_APPLICATION_DEPLOYMENT))
			this.userScenario = 2;
		else if (this.cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_FINE_TUNING))
			this.userScenario = 3;
		else if (this.cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_PROBLEM_DETERMINATOR))
			this.userScenario = 4;
		else if (this.cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_HOUSE_CLEANING))
			this.userScenario = 5;
		else if (this.cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_PERFORMANCE_REDESIGN))
			this.userScenario = 6;
		else if (this.cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_APPLICATION_TUNING))
			this.userScenario = 7;

		store.setValue("WIA.USER_SCENARIO", new Integer(this.userScenario).toString());

		// Unlimited is saved as "-1", the value updateDASD recognizes when reading it back.
		if (unlimitedDASD.getSelection()) {
			store.setValue("WIA.IXSPACE", "-1");
		} else {
			store.setValue("WIA.IXSPACE", dasdSpace.getText().trim());
		}

		if (unlimitedIndex.getSelection()) {
			store.setValue("WIA.MAX_IX_PER_TABLE", "-1");
		} else {
			store.setValue("WIA.MAX_IX_PER_TABLE", indexNumber.getText().trim());
		}

		if (unlimitedKeys.getSelection()) {
			store.setValue("WIA.MAX_KEY_PER_IX", "-1");
		} else {
			store.setValue("WIA.MAX_KEY_PER_IX", keysNumber.getText().trim());
		}

		// Serializes the per-table list from the visible cell texts as CREATOR.NAME:NUMBER joined
		// by semicolons, the format processIxList reads back; two rows give, for example,
		// "SYS.T1:3;SYS.T2:5".
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < table.getItemCount(); i++) {
			if (i > 0) {
				buffer.append(";");
			}

			TableItem item = table.getItem(i);

			buffer.append(item.getText(0).trim());
			buffer.append(".");
			buffer.append(item.getText(1).trim());
			buffer.append(":");
			buffer.append(item.getText(2).trim());

		}
		store.setValue("WIA.MAX_IX_LIST", buffer.toString());

		store.setValue("WIA.TABLE_PRIORITY", TablePriority.toStoreValue((List<TablePriority>) policyTableViewer.getInput()));

		// The weight radios exist only when the flag was set at build time, so they are read only
		// under it.
		if (qw_policy) {
			if (this.qw_1.getSelection()) {
				store.setValue("WCC_QW_POLICY", "1");
			} else if (this.qw_2.getSelection()) {
				store.setValue("WCC_QW_POLICY", "2");
			} else if (this.qw_3.getSelection()) {
				store.setValue("WCC_QW_POLICY", "3");
			} else if (this.qw_4.getSelection()) {
				store.setValue("WCC_QW_POLICY", "4");
			} else if (this.qw_5.getSelection()) {
				store.setValue("WCC_QW_POLICY", "5");
			}
		}

		// If neither radio is selected, nothing is written, and the value already in the store for
		// this key is left unchanged.
		if (this.policy_0.getSelection()) {
			store.setValue("WIA.RECOMMEND_POLICY", "0");
		} else if (this.policy_3.getSelection()) {
			store.setValue("WIA.RECOMMEND_POLICY", "3");
		}

		if (this.indexPolicyMinimal.getSelection()) {
			store.setValue("WIA.INDEX_GENERATION_POLICY", "0");
		} else if (this.indexPolicyBasic.getSelection()) {
			store.setValue("WIA.INDEX_GENERATION_POLICY", "1");
		} else if (this.indexPolicyMild.getSelection()) {
			store.setValue("WIA.INDEX_GENERATION_POLICY", "2");
		} else if (this.indexPolicyModerate.getSelection()) {
			store.setValue("WIA.INDEX_GENERATION_POLICY", "3");
		} else if (this.indexPolicyComprehensive.getSelection()) {
			store.setValue("WIA.INDEX_GENERATION_POLICY", "5");
		} else if (this.indexPolicyCustom.getSelection()) {
			store.setValue("WIA.INDEX_GENERATION_POLICY", "9");
		}

		if (this.candidateLow.getSelection()) {
			store.setValue("WIA.CANDIDATE_IUD", "LOW");
		} else if (this.candidateMedium.getSelection()) {
			store.setValue("WIA.CANDIDATE_IUD", "MEDIUM");
		} else if (this.candidateHigh.getSelection()) {
			store.setValue("WIA.CANDIDATE_IUD", "HIGH");
		}

		store.setValue("WIA.MEDIUM_SIGNIFICANCE_THRESHOLD", this.lowThreshold.getText().trim());
		store.setValue("WIA.HIGH_SIGNIFICANCE_THRESHOLD", this.highThreshold.getText().trim());

		store.setValue("WIA.FREEPAGE", this.freepage.getText().trim());
		store.setValue("WIA.PCTFREE", this.pctfree.getText().trim());
		store.setValue("WIA.CLUSTERRATIO", this.clusterratio.getText().trim());

		// Stored inverted: a checked foreign key box means SKIP_RCA is false.
		store.setValue("WIA.SKIP_RCA", !this.generateRI.getSelection());

		store.setValue("WIA.NOT_REMIND_BEFORE_RUN", !this.remindMe.getSelection());
		store.setValue("WIA.ENABLE_LARGE_PAGE", this.enableLargePage.getSelection());

		store.setValue("WIA.INDEX_CREATOR", this.creator.getText());
		store.setValue("WIA.LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP", this.lowQgroupText.getText());
		store.setValue("WIA.HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP", this.highQgroupText.getText());
		store.setValue("WIA.COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES", this.lowBenefitText.getText());
		store.setValue("WIA.COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES", this.moderateBenefitText.getText());
		store.setValue("WIA.COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES", this.highBenefitText.getText());

		// House-cleaning values exist only when that tab was built.
		if (!isWhatIf) {
			// house cleaning
			store.setValue("WIA.CLEAN_SPACE", wiaIndexEliminationTab.tSpace.getText().trim());
			store.setValue("WIA.REGRESS_TOLERANCE", wiaIndexEliminationTab.tPerformance.getText().trim());
			store.setValue("WIA.PREFER_SPACE", wiaIndexEliminationTab.space.getSelection() ? "Y" : "N");
			store.setValue("WIA.HC_POLICY", wiaIndexEliminationTab.cpucost.getSelection() ? "0" : "1");
		}

	}

	/**
	 * Writes only the general tab values into a Properties map, with keys stripped of the WIA.
	 * prefix. The scenario is stored here as the combo's display text, not as a numeric code.
	 */
	public void applyDialog(Properties store) {

		String key = getWIAConfiguration("WIA.USER_SCENARIO");
		store.setProperty(key, this.cUserScenario.getText());

		key = getWIAConfiguration("WIA.IXSPACE");
		if (unlimitedDASD.getSelection()) {
			store.setProperty(key, "-1");
		} else {
			store.setProperty(key, dasdSpace.getText().trim());
		}

		key = getWIAConfiguration("WIA.MAX_IX_PER_TABLE");
		if (unlimitedIndex.getSelection()) {
			store.setProperty(key, "-1");
		} else {
			store.setProperty(key, indexNumber.getText().trim());
		}

		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < table.getItemCount(); i++) {
			if (i > 0) {
				buffer.append(";");
			}

			TableItem item = table.getItem(i);

			buffer.append(item.getText(0).trim());
			buffer.append(".");
			buffer.append(item.getText(1).trim());
			buffer.append(":");
			buffer.append(item.getText(2).trim());

		}
		store.setProperty(getWIAConfiguration("WIA.MAX_IX_LIST"), buffer.toString());

	}

	/**
	 * Properties version of apply: the same values, keys without the WIA. prefix, booleans as "Y"
	 * or "N", and the scenario as the combo's display text. House-cleaning values are not written
	 * here.
	 */
	public void apply(Properties store) {
		String key = getWIAConfiguration("WIA.USER_SCENARIO");
		store.setProperty(key, this.cUserScenario.getText());

		key = getWIAConfiguration("WIA.PERFORMANCE_GAIN_THRESHOLD");
		store.setProperty(key, this.threshold_ZOS.getText());

		key = getWIAConfiguration("WIA.IXSPACE");
		if (unlimitedDASD.getSelection()) {
			store.setProperty(key, "-1");
		} else {
			store.setProperty(key, dasdSpace.getText().trim());
		}

		key = getWIAConfiguration("WIA.MAX_IX_PER_TABLE");
		if (unlimitedIndex.getSelection()) {
			store.setProperty(key, "-1");
		} else {
			store.setProperty(key, indexNumber.getText().trim());
		}

		key = getWIAConfiguration("WIA.MAX_KEY_PER_IX");
		if (unlimitedKeys.getSelection()) {
			store.setProperty(key, "-1");
		} else {
			store.setProperty(key, keysNumber.getText().trim());
		}

		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < table.getItemCount(); i++) {
			if (i > 0) {
				buffer.append(";");
			}

			TableItem item = table.getItem(i);

			buffer.append(item.getText(0).trim());
			buffer.append(".");
			buffer.append(item.getText(1).trim());
			buffer.append(":");
			buffer.append(item.getText(2).trim());

		}
		store.setProperty(getWIAConfiguration("WIA.MAX_IX_LIST"), buffer.toString());

		store.setProperty(getWIAConfiguration("WIA.TABLE_PRIORITY"),
				TablePriority.toStoreValue((List<TablePriority>) policyTableViewer.getInput()));

		// Uses the literal key QW_POLICY, which load(Properties) reads back; the preference store
		// uses WCC_QW_POLICY instead.
		if (qw_policy) {
			key = "QW_POLICY";
			if (this.qw_1.getSelection()) {
				store.setProperty(key, "1");
			} else if (this.qw_2.getSelection()) {
				store.setProperty(key, "2");
			} else if (this.qw_3.getSelection()) {
				store.setProperty(key, "3");
			} else if (this.qw_4.getSelection()) {
				store.setProperty(key, "4");
			} else if (this.qw_5.getSelection()) {
				store.setProperty(key, "5");
			}
		}

		key = getWIAConfiguration("WIA.RECOMMEND_POLICY");
		if (this.policy_0.getSelection()) {
			store.setProperty(key, "0");
		} else if (this.policy_3.getSelection()) {
			store.setProperty(key, "3");
		}

		key = getWIAConfiguration("WIA.INDEX_GENERATION_POLICY");

		if (this.indexPolicyMinimal.getSelection()) {
			store.setProperty(key, "0");
		} else if (this.indexPolicyBasic.getSelection()) {
			store.setProperty(key, "1");
		} else if (this.indexPolicyMild.getSelection()) {
			store.setProperty(key, "2");
		} else if (this.indexPolicyModerate.getSelection()) {
			store.setProperty(key, "3");
		} else if (this.indexPolicyComprehensive.getSelection()) {
			store.setProperty(key, "5");
		} else if (this.indexPolicyCustom.getSelection()) {
			store.setProperty(key, "9");
		}

		key = getWIAConfiguration("WIA.CANDIDATE_IUD");

		if (this.candidateLow.getSelection()) {
			store.setProperty(key, "LOW");
		} else if (this.candidateMedium.getSelection()) {
			store.setProperty(key, "MEDIUM");
		} else if (this.candidateHigh.getSelection()) {
			store.setProperty(key, "HIGH");
		}

		store.setProperty(getWIAConfiguration("WIA.MEDIUM_SIGNIFICANCE_THRESHOLD"), this.lowThreshold.getText().trim());
		store.setProperty(getWIAConfiguration("WIA.HIGH_SIGNIFICANCE_THRESHOLD"), this.highThreshold.getText().trim());

		store.setProperty(getWIAConfiguration("WIA.FREEPAGE"), this.freepage.getText().trim());
		store.setProperty(getWIAConfiguration("WIA.PCTFREE"), this.pctfree.getText().trim());
		store.setProperty(getWIAConfiguration("WIA.CLUSTERRATIO"), this.clusterratio.getText().trim());

		// boolToString writes "Y" or "N"; SKIP_RCA is the inverse of the foreign key checkbox.
		store.setProperty(getWIAConfiguration("WIA.SKIP_RCA"), boolToString(!this.generateRI.getSelection()));
		store.setProperty(getWIAConfiguration("WIA.ENABLE_LARGE_PAGE"), boolToString(this.enableLargePage.getSelection()));
		store.setProperty(getWIAConfiguration("WIA.INDEX_CREATOR"), this.creator.getText());
		store.setProperty(getWIAConfiguration("WIA.LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP"),
				this.lowQgroupText.getText());
		store.setProperty(getWIAConfiguration("WIA.HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP"),
				this.highQgroupText.getText());
		store.setProperty(getWIAConfiguration("WIA.COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES"),
				this.lowBenefitText.getText());
		store.setProperty(getWIAConfiguration("WIA.COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES"),
				this.moderateBenefitText.getText());
		store.setProperty(getWIAConfiguration("WIA.COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES"),
				this.highBenefitText.getText());

	}

	/**
	 * Fills every widget from the store. The dsadNumber and updateNumber flags are set from the
	 * stored values before the matching update helper runs, because the status helpers read them
	 * to decide whether to overwrite their text boxes.
	 */
	public void load(IPreferenceStore store) {
		threshold_ZOS.setText(store.getString("WIA.PERFORMANCE_GAIN_THRESHOLD"));
		this.userScenario = store.getInt("WIA.USER_SCENARIO");

		// Codes 1 to 6 pick their scenario; any other code, including 0 and 7, shows application
		// tuning.
		switch (this.userScenario) {
		case 1:
			this.cUserScenario.setText(PrefConstants.WIA_USER_SCENARIO_NEW_APPLICATION_DEPLOYMENT);
			break;
		case 2:
			this.cUserScenario.setText(PrefConstants.WIA_USER_SCENARIO_REVISED_APPLICATION_DEPLOYMENT);
			break;
		case 3:
			this.cUserScenario.setText(PrefConstants.WIA_USER_SCENARIO_FINE_TUNING);
			break;
		case 4:
			this.cUserScenario.setText(PrefConstants.WIA_USER_SCENARIO_PROBLEM_DETERMINATOR);
			break;
		case 5:
			this.cUserScenario.setText(PrefConstants.WIA_USER_SCENARIO_HOUSE_CLEANING);
			break;
		case 6:
			this.cUserScenario.setText(PrefConstants.WIA_USER_SCENARIO_PERFORMANCE_REDESIGN);
			break;
		default:
			this.cUserScenario.setText(PrefConstants.WIA_USER_SCENARIO_APPLICATION_TUNING);
			break;
		}

		this.updateUserScenarioText();

		// Computed before updateDASD, so the updateDASDStatus call inside it sees the flag: for
		// "-1" the flag is true and the box is cleared.
		this.dsadNumber = "-1".equals(store.getString("WIA.IXSPACE").trim());
		updateDASD(store.getString("WIA.IXSPACE").trim());
		updateIndexNumber(store.getString("WIA.MAX_IX_PER_TABLE").trim());
		processIxList(store.getString("WIA.MAX_IX_LIST").trim());

		updateCandidateValues(store.getString("WIA.CANDIDATE_IUD").trim());
		// Replaces the priority list with a freshly parsed one, so later adds and removes edit
		// this new list.
		policyTableViewer.setInput(TablePriority.parseStoreValue(store.getString("WIA.TABLE_PRIORITY").trim()));

		if (qw_policy) {
			updateQW(store.getString("WCC_QW_POLICY").trim());
		}

		updatePolicy(store.getString("WIA.RECOMMEND_POLICY").trim());
		// The index policy is applied before the thresholds are filled. updateIndexPolicyDesc only
		// changes whether the threshold boxes are enabled, and the setText calls that follow
		// supply their values.
		updateIndexPolicy(store.getString("WIA.INDEX_GENERATION_POLICY").trim());

		this.lowThreshold.setText(store.getString("WIA.MEDIUM_SIGNIFICANCE_THRESHOLD"));
		this.highThreshold.setText(store.getString("WIA.HIGH_SIGNIFICANCE_THRESHOLD"));

		this.updateNumber = "-1".equals(store.getString("WIA.MAX_KEY_PER_IX").trim());
		updateKeyNumber(store.getString("WIA.MAX_KEY_PER_IX").trim());

		this.freepage.setText(store.getString("WIA.FREEPAGE"));
		this.pctfree.setText(store.getString("WIA.PCTFREE"));
		this.clusterratio.setText(store.getString("WIA.CLUSTERRATIO"));

		// SKIP_RCA and NOT_REMIND_BEFORE_RUN are inverted into the checked states of the foreign
		// key and remind-me boxes.
		this.generateRI.setSelection(!store.getBoolean("WIA.SKIP_RCA"));
		this.remindMe.setSelection(!store.getBoolean("WIA.NOT_REMIND_BEFORE_RUN"));
		this.enableLargePage.setSelection(store.getBoolean("WIA.ENABLE_LARGE_PAGE"));

		this.creator.setText(store.getString("WIA.INDEX_CREATOR"));
		this.lowQgroupText.setText(store.getString("WIA.LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP"));
		this.highQgroupText.setText(store.getString("WIA.HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP"));
		this.lowBenefitText.setText(store.getString("WIA.COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES"));
		this.moderateBenefitText.setText(store.getString("WIA.COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES"));
		this.highBenefitText.setText(store.getString("WIA.COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES"));

		if (!isWhatIf) {
			// house cleaning
			wiaIndexEliminationTab.tSpace.setText(store.getString("WIA.CLEAN_SPACE"));
			wiaIndexEliminationTab.tPerformance.setText(store.getString("WIA.REGRESS_TOLERANCE"));

			// "Y" selects prefer-space; any other value, including an empty one, selects
			// prefer-performance.
			preferspace = store.getString("WIA.PREFER_SPACE");
			if (preferspace.equals("Y")) {
				wiaIndexEliminationTab.space.setSelection(true);
				wiaIndexEliminationTab.performance.setSelection(false);
			} else {
				wiaIndexEliminationTab.performance.setSelection(true);
				wiaIndexEliminationTab.space.setSelection(false);
			}

			// "0" selects the CPU cost option; any other value selects the alternative radio.
			cost = store.getString("WIA.HC_POLICY");
			if (cost.equals("0")) {
				wiaIndexEliminationTab.cpucost.setSelection(true);
				wiaIndexEliminationTab.plus_cpucost.setSelection(false);
			} else {
				wiaIndexEliminationTab.plus_cpucost.setSelection(true);
				wiaIndexEliminationTab.cpucost.setSelection(false);
			}
		}

		// Sets the DASD box last, replacing whatever updateDASDStatus wrote: empty for "-1",
		// otherwise the stored number. For "500" the box ends up showing 500, with specify
		// selected.
		String dasdVal = store.getString("WIA.IXSPACE");
		if (dasdVal.equals("-1"))
			this.dasdSpace.setText("");
		else
			this.dasdSpace.setText(dasdVal);
	}

	/**
	 * Same steps as load, but with the store's defaults. It does not reset dsadNumber or
	 * updateNumber, so whether the DASD and key boxes get overwritten depends on the values the
	 * last load left.
	 */
	public void loadDefault(IPreferenceStore store) {
		threshold_ZOS.setText(store.getDefaultString("WIA.PERFORMANCE_GAIN_THRESHOLD"));
		this.userScenario = store.getDefaultInt("WIA.USER_SCENARIO");

		switch (this.userScenario) {
		case 1:
			this.cUserScenario.setText(PrefConstants.WIA_USER_SCENARIO_NEW_APPLICATION_DEPLOYMENT);
			break;
		case 2:
			this.cUserScenario.setText(PrefConstants.WIA_USER_SCENARIO_REVISED_APPLICATION_DEPLOYMENT);
			break;
		case 3:
			this.cUserScenario.setText(PrefConstants.WIA_USER_SCENARIO_FINE_TUNING);
			break;
		case 4:
			this.cUserScenario.setText(PrefConstants.WIA_USER_SCENARIO_PROBLEM_DETERMINATOR);
			break;
		case 5:
			this.cUserScenario.setText(PrefConstants.WIA_USER_SCENARIO_HOUSE_CLEANING);
			break;
		case 6:
			this.cUserScenario.setText(PrefConstants.WIA_USER_SCENARIO_PERFORMANCE_REDESIGN);
			break;
		default:
			this.cUserScenario.setText(PrefConstants.WIA_USER_SCENARIO_APPLICATION_TUNING);
			break;
		}

		this.updateUserScenarioText();

		updateDASD(store.getDefaultString("WIA.IXSPACE").trim());

		updateIndexNumber(store.getDefaultString("WIA.MAX_IX_PER_TABLE").trim());
		processIxList(store.getDefaultString("WIA.MAX_IX_LIST").trim());

		updateCandidateValues(store.getDefaultString("WIA.CANDIDATE_IUD").trim());
		policyTableViewer.setInput(TablePriority.parseStoreValue(store.getDefaultString("WIA.TABLE_PRIORITY").trim()));

		if (qw_policy) {
			updateQW(store.getDefaultString("WCC_QW_POLICY").trim());
		}

		updatePolicy(store.getDefaultString("WIA.RECOMMEND_POLICY").trim());
		updateIndexPolicy(store.getDefaultString("WIA.INDEX_GENERATION_POLICY").trim());

		this.lowThreshold.setText(store.getDefaultString("WIA.MEDIUM_SIGNIFICANCE_THRESHOLD"));
		this.highThreshold.setText(store.getDefaultString("WIA.HIGH_SIGNIFICANCE_THRESHOLD"));
		updateKeyNumber(store.getDefaultString("WIA.MAX_KEY_PER_IX").trim());

		this.freepage.setText(store.getDefaultString("WIA.FREEPAGE"));
		this.pctfree.setText(store.getDefaultString("WIA.PCTFREE"));
		this.clusterratio.setText(store.getDefaultString("WIA.CLUSTERRATIO"));

		this.generateRI.setSelection(!store.getDefaultBoolean("WIA.SKIP_RCA"));
		this.remindMe.setSelection(!store.getDefaultBoolean("WIA.NOT_REMIND_BEFORE_RUN"));
		this.enableLargePage.setSelection(store.getDefaultBoolean("WIA.ENABLE_LARGE_PAGE"));

		// disable remove button
		this.remove.setEnabled(false);

		this.creator.setText(store.getDefaultString("WIA.INDEX_CREATOR"));
		this.lowQgroupText.setText(store.getDefaultString("WIA.LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP"));
		this.highQgroupText.setText(store.getDefaultString("WIA.HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP"));
		this.lowBenefitText.setText(store.getDefaultString("WIA.COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES"));
		this.moderateBenefitText
				.setText(store.getDefaultString("WIA.COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES"));
		this.highBenefitText.setText(store.getDefaultString("WIA.COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES"));

		if (!isWhatIf) {
			// house cleaning
			wiaIndexEliminationTab.tSpace.setText(store.getDefaultString("WIA.CLEAN_SPACE"));
			wiaIndexEliminationTab.tPerformance.setText(store.getDefaultString("WIA.REGRESS_TOLERANCE"));

			preferspace = store.getDefaultString("WIA.PREFER_SPACE");
			if (preferspace.equals("Y")) {
				wiaIndexEliminationTab.space.setSelection(true);
				wiaIndexEliminationTab.performance.setSelection(false);
			} else {
				wiaIndexEliminationTab.performance.setSelection(true);
				wiaIndexEliminationTab.space.setSelection(false);
			}

			cost = store.getDefaultString("WIA.HC_POLICY");
			if (cost.equals("0")) {
				wiaIndexEliminationTab.cpucost.setSelection(true);
				wiaIndexEliminationTab.plus_cpucost.setSelection(false);
			} else {
				wiaIndexEliminationTab.plus_cpucost.setSelection(true);
				wiaIndexEliminationTab.cpucost.setSelection(false);
			}
		}

		String dasdVal = store.getDefaultString("WIA.IXSPACE");
		if (dasdVal.equals("-1"))
			this.dasdSpace.setText("");
		else
			this.dasdSpace.setText(dasdVal);

	}

	/**
	 * Loads only the three general-tab settings that the what-if layout shows. Each of the three
	 * keys must be present, since its value is trimmed directly.
	 */
	public void loadWhatIf(Properties wiaProperties) {
		// The flag is set first, so updateDASDStatus, reached through updateDASD, knows whether to
		// clear or refill the DASD box.
		this.dsadNumber = "-1".equals(wiaProperties.getProperty(this.getWIAConfiguration("WIA.IXSPACE").trim()));
		updateDASD(wiaProperties.getProperty(this.getWIAConfiguration("WIA.IXSPACE")).trim());
		updateIndexNumber(wiaProperties.getProperty(this.getWIAConfiguration("WIA.MAX_IX_PER_TABLE")).trim());
		processIxList(wiaProperties.getProperty(this.getWIAConfiguration("WIA.MAX_IX_LIST")).trim());
	}

	/**
	 * Properties counterpart of load. The scenario value must be the numeric code that
	 * getUpdatedWIAProps writes, since it goes through Integer.parseInt. Booleans are read as "Y"
	 * or "N" ignoring case, and a missing boolean reads as false.
	 */
	public void load(Properties wiaProperties) {
		threshold_ZOS.setText(wiaProperties.getProperty(this.getWIAConfiguration("WIA.PERFORMANCE_GAIN_THRESHOLD"))
				.toString());
		this.userScenario = Integer.parseInt(wiaProperties.getProperty(this
				.getWIAConfiguration("WIA.USER_SCENARIO")));
		switch (this.userScenario) {
		case 1:
			this.cUserScenario.setText(PrefConstants.WIA_USER_SCENARIO_NEW_APPLICATION_DEPLOYMENT);
			break;
		case 2:
			this.cUserScenario.setText(PrefConstants.WIA_USER_SCENARIO_REVISED_APPLICATION_DEPLOYMENT);
			break;
		case 3:
			this.cUserScenario.setText(PrefConstants.WIA_USER_SCENARIO_FINE_TUNING);
			break;
		case 4:
			this.cUserScenario.setText(PrefConstants.WIA_USER_SCENARIO_PROBLEM_DETERMINATOR);
			break;
		case 5:
			this.cUserScenario.setText(PrefConstants.WIA_USER_SCENARIO_HOUSE_CLEANING);
			break;
		case 6:
			this.cUserScenario.setText(PrefConstants.WIA_USER_SCENARIO_PERFORMANCE_REDESIGN);
			break;
		default:
			this.cUserScenario.setText(PrefConstants.WIA_USER_SCENARIO_APPLICATION_TUNING);
			break;
		}
		this.updateUserScenarioText();

		this.dsadNumber = "-1".equals(wiaProperties.getProperty(this.getWIAConfiguration("WIA.IXSPACE").trim()));
		updateDASD(wiaProperties.getProperty(this.getWIAConfiguration("WIA.IXSPACE")).trim());
		updateIndexNumber(wiaProperties.getProperty(this.getWIAConfiguration("WIA.MAX_IX_PER_TABLE")).trim());
		processIxList(wiaProperties.getProperty(this.getWIAConfiguration("WIA.MAX_IX_LIST")).trim());

		updateCandidateValues(wiaProperties.getProperty(this.getWIAConfiguration("WIA.CANDIDATE_IUD")).trim());

		// The priority string is passed untrimmed; a missing key gives an empty list.
		policyTableViewer.setInput(TablePriority.parseStoreValue(wiaProperties.getProperty(this
				.getWIAConfiguration("WIA.TABLE_PRIORITY"))));
		if (qw_policy) {
			updateQW(wiaProperties.getProperty("QW_POLICY").trim());
		}

		updatePolicy(wiaProperties.getProperty(this.getWIAConfiguration("WIA.RECOMMEND_POLICY")).trim());
		updateIndexPolicy(wiaProperties.getProperty(this.getWIAConfiguration("WIA.INDEX_GENERATION_POLICY")).trim());

		this.lowThreshold
				.setText(wiaProperties.getProperty(this.getWIAConfiguration("WIA.MEDIUM_SIGNIFICANCE_THRESHOLD")));
		this.highThreshold
				.setText(wiaProperties.getProperty(this.getWIAConfiguration("WIA.HIGH_SIGNIFICANCE_THRESHOLD")));

		// Set before updateKeyNumber so that updateKeyNumberStatus decides from the freshly read
		// value whether to reset the keys box.
		this.updateNumber = "-1".equals(wiaProperties.getProperty(this.getWIAConfiguration("WIA.MAX_KEY_PER_IX"))
				.trim());
		updateKeyNumber(wiaProperties.getProperty(this.getWIAConfiguration("WIA.MAX_KEY_PER_IX")).trim());

		this.freepage.setText(wiaProperties.getProperty(this.getWIAConfiguration("WIA.FREEPAGE")));
		this.pctfree.setText(wiaProperties.getProperty(this.getWIAConfiguration("WIA.PCTFREE")));
		this.clusterratio.setText(wiaProperties.getProperty(this.getWIAConfiguration("WIA.CLUSTERRATIO")));

		this.generateRI.setSelection(!stringToBoolean(wiaProperties.getProperty(this
				.getWIAConfiguration("WIA.SKIP_RCA"))));
		this.enableLargePage.setSelection(stringToBoolean(wiaProperties.getProperty(this
				.getWIAConfiguration("WIA.ENABLE_LARGE_PAGE"))));

		this.creator.setText(wiaProperties.getProperty(this.getWIAConfiguration("WIA.INDEX_CREATOR")));
		this.lowQgroupText.setText(wiaProperties.getProperty(this
				.getWIAConfiguration("WIA.LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP")));
		this.highQgroupText.setText(wiaProperties.getProperty(this
				.getWIAConfiguration("WIA.HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP")));
		this.lowBenefitText.setText(wiaProperties.getProperty(this
				.getWIAConfiguration("WIA.COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES")));
		this.moderateBenefitText.setText(wiaProperties.getProperty(this
				.getWIAConfiguration("WIA.COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES")));
		this.highBenefitText.setText(wiaProperties.getProperty(this
				.getWIAConfiguration("WIA.COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES")));

		if (!isWhatIf) {
			// house cleaning
			wiaIndexEliminationTab.tSpace.setText(wiaProperties.getProperty(this
					.getWIAConfiguration("WIA.CLEAN_SPACE")));
			wiaIndexEliminationTab.tPerformance.setText(wiaProperties.getProperty(this
					.getWIAConfiguration("WIA.REGRESS_TOLERANCE")));

			preferspace = wiaProperties.getProperty(this.getWIAConfiguration("WIA.PREFER_SPACE"));
			if (preferspace.equals("Y")) {
				wiaIndexEliminationTab.space.setSelection(true);
				wiaIndexEliminationTab.performance.setSelection(false);
			} else {
				wiaIndexEliminationTab.performance.setSelection(true);
				wiaIndexEliminationTab.space.setSelection(false);
			}

			cost = wiaProperties.getProperty(this.getWIAConfiguration("WIA.HC_POLICY"));
			if (cost.equals("0")) {
				wiaIndexEliminationTab.cpucost.setSelection(true);
				wiaIndexEliminationTab.plus_cpucost.setSelection(false);
			} else {
				wiaIndexEliminationTab.plus_cpucost.setSelection(true);
				wiaIndexEliminationTab.cpucost.setSelection(false);
			}
		}
	}

	// strips the "WIA." prefix from a preference key
	private static String getWIAConfiguration(String name) {
		// Cuts everything up to and including the first "WIA." found anywhere in the name.
		// "WIA.IXSPACE" becomes "IXSPACE", while "WCC_QW_POLICY" has no match and is returned
		// unchanged.
		int pos = name.indexOf("WIA.");
		if (pos >= 0)
			return name.substring(pos + "WIA.".length());
		return name;
	}

	private static String boolToString(boolean b) {
		if (b) {
			return "Y";
		} else {
			return "N";
		}
	}

	/**
	 * Only "Y", in either case, is true; "N", any other text and null are false.
	 */
	private static boolean stringToBoolean(String str) {
		if ("Y".equalsIgnoreCase(str))
			return true;
		return false;
	}

	/**
	 * Shows the localized description of the selected scenario. With no selection yet, it writes a
	 * key-like string built from the stored scenario code, such as WIA_3_DSEC for code 3, without
	 * resolving it through PrefResource.
	 */
	private void updateUserScenarioText() {
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		if ((cUserScenario == null) || (cUserScenario.getText().equals(""))) {
			tUserScenarioDesc.setText("WIA_" + store.getString("WIA.USER_SCENARIO") + "_DSEC");
		} else {
			if (cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_NEW_APPLICATION_DEPLOYMENT))
				tUserScenarioDesc.setText(PrefResource.getText("WIA_USER_SCENARIO_NEW_APPLICATION_DEPLOYMENT_DSEC"));
			else if (cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_REVISED_APPLICATION_DEPLOYMENT))
				tUserScenarioDesc.setText(PrefResource.getText("WIA_USER_SCENARIO_REVISED_APPLICATION_DEPLOYMENT_DSEC"));
			else if (cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_FINE_TUNING))
				tUserScenarioDesc.setText(PrefResource.getText("WIA_USER_SCENARIO_FINE_TUNING_DSEC"));
			else if (cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_PROBLEM_DETERMINATOR))
				tUserScenarioDesc.setText(PrefResource.getText("WIA_USER_SCENARIO_PROBLEM_DETERMINATOR_DSEC"));
			else if (cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_HOUSE_CLEANING))
				tUserScenarioDesc.setText(PrefResource.getText("WIA_USER_SCENARIO_HOUSE_CLEANING_DSEC"));
			else if (cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_PERFORMANCE_REDESIGN))
				tUserScenarioDesc.setText(PrefResource.getText("WIA_USER_SCENARIO_PERFORMANCE_REDESIGN_DSEC"));
			else if (cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_APPLICATION_TUNING))
				tUserScenarioDesc.setText(PrefResource.getText("WIA_USER_SCENARIO_APPLICATION_TUNING_DSEC"));
		}
	}

	/**
	 * Collects the current widget values into a new Properties map, with keys stripped of the WIA.
	 * prefix. Unlike apply(Properties), it writes the scenario as its numeric code, which
	 * load(Properties) can parse, and it includes the house-cleaning values when that tab exists.
	 */
	public Properties getUpdatedWIAProps() {
		updatedProps = new Properties();
		String key = getWIAConfiguration("WIA.PERFORMANCE_GAIN_THRESHOLD");
		updatedProps.setProperty(key, this.threshold_ZOS.getText().trim());

		userScenario = 0;
		if (this.cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_NEW_APPLICATION_DEPLOYMENT))
			userScenario = 1;
		else if (this.cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_REVISED_APPLICATION_DEPLOYMENT))
			userScenario = 2;
		else if (this.cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_FINE_TUNING))
			userScenario = 3;
		else if (this.cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_PROBLEM_DETERMINATOR))
			userScenario = 4;
		else if (this.cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_HOUSE_CLEANING))
			userScenario = 5;
		else if (this.cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_PERFORMANCE_REDESIGN))
			userScenario = 6;
		else if (this.cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_APPLICATION_TUNING))
			userScenario = 7;

		updatedProps.setProperty(getWIAConfiguration("WIA.USER_SCENARIO"), new Integer(this.userScenario).toString());

		key = getWIAConfiguration("WIA.IXSPACE");
		if (unlimitedDASD.getSelection()) {
			updatedProps.setProperty(key, "-1");
		} else {
			updatedProps.setProperty(key, dasdSpace.getText().trim());
		}

		key = getWIAConfiguration("WIA.MAX_IX_PER_TABLE");
		if (unlimitedIndex.getSelection()) {
			updatedProps.setProperty(key, "-1");
		} else {
			updatedProps.setProperty(key, indexNumber.getText().trim());
		}

		key = getWIAConfiguration("WIA.MAX_KEY_PER_IX");
		if (unlimitedKeys.getSelection()) {
			updatedProps.setProperty(key, "-1");
		} else {
			updatedProps.setProperty(key, keysNumber.getText().trim());
		}

		// Uses the same CREATOR.NAME:NUMBER serialization as apply, built from the visible cell
		// texts.
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < table.getItemCount(); i++) {
			if (i > 0) {
				buffer.append(";");
			}

			TableItem item = table.getItem(i);

			buffer.append(item.getText(0).trim());
			buffer.append(".");
			buffer.append(item.getText(1).trim());
			buffer.append(":");
			buffer.append(item.getText(2).trim());

		}
		updatedProps.setProperty(getWIAConfiguration("WIA.MAX_IX_LIST"), buffer.toString());

		updatedProps.setProperty(getWIAConfiguration("WIA.TABLE_PRIORITY"),
				TablePriority.toStoreValue((List<TablePriority>) policyTableViewer.getInput()));

		if (qw_policy) {
			key = "QW_POLICY";
			if (this.qw_1.getSelection()) {
				updatedProps.setProperty(key, "1");
			} else if (this.qw_2.getSelection()) {
				updatedProps.setProperty(key, "2");
			} else if (this.qw_3.getSelection()) {
				updatedProps.setProperty(key, "3");
			} else if (this.qw_4.getSelection()) {
				updatedProps.setProperty(key, "4");
			} else if (this.qw_5.getSelection()) {
				updatedProps.setProperty(key, "5");
			}
		}

		key = getWIAConfiguration("WIA.RECOMMEND_POLICY");
		if (this.policy_0.getSelection()) {
			updatedProps.setProperty(key, "0");
		} else if (this.policy_3.getSelection()) {
			updatedProps.setProperty(key, "3");
		}

		key = getWIAConfiguration("WIA.INDEX_GENERATION_POLICY");

		if (this.indexPolicyMinimal.getSelection()) {
			updatedProps.setProperty(key, "0");
		} else if (this.indexPolicyBasic.getSelection()) {
			updatedProps.setProperty(key, "1");
		} else if (this.indexPolicyMild.getSelection()) {
			updatedProps.setProperty(key, "2");
		} else if (this.indexPolicyModerate.getSelection()) {
			updatedProps.setProperty(key, "3");
		} else if (this.indexPolicyComprehensive.getSelection()) {
			updatedProps.setProperty(key, "5");
		} else if (this.indexPolicyCustom.getSelection()) {
			updatedProps.setProperty(key, "9");
		}

		key = getWIAConfiguration("WIA.CANDIDATE_IUD");

		if (this.candidateLow.getSelection()) {
			updatedProps.setProperty(key, "LOW");
		} else if (this.candidateMedium.getSelection()) {
			updatedProps.setProperty(key, "MEDIUM");
		} else if (this.candidateHigh.getSelection()) {
			updatedProps.setProperty(key, "HIGH");
		}

		updatedProps.setProperty(getWIAConfiguration("WIA.MEDIUM_SIGNIFICANCE_THRESHOLD"), this.lowThreshold.getText()
				.trim());
		updatedProps
				.setProperty(getWIAConfiguration("WIA.HIGH_SIGNIFICANCE_THRESHOLD"), this.highThreshold.getText().trim());

		updatedProps.setProperty(getWIAConfiguration("WIA.FREEPAGE"), this.freepage.getText().trim());
		updatedProps.setProperty(getWIAConfiguration("WIA.PCTFREE"), this.pctfree.getText().trim());
		updatedProps.setProperty(getWIAConfiguration("WIA.CLUSTERRATIO"), this.clusterratio.getText().trim());

		updatedProps.setProperty(getWIAConfiguration("WIA.SKIP_RCA"), boolToString(!this.generateRI.getSelection()));
		updatedProps.setProperty(getWIAConfiguration("WIA.ENABLE_LARGE_PAGE"),
				boolToString(this.enableLargePage.getSelection()));
		updatedProps.setProperty(getWIAConfiguration("WIA.INDEX_CREATOR"), this.creator.getText());
		updatedProps.setProperty(getWIAConfiguration("WIA.LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP"),
				this.lowQgroupText.getText());
		updatedProps.setProperty(getWIAConfiguration("WIA.HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP"),
				this.highQgroupText.getText());
		updatedProps.setProperty(getWIAConfiguration("WIA.COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES"),
				this.lowBenefitText.getText());
		updatedProps.setProperty(getWIAConfiguration("WIA.COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES"),
				this.moderateBenefitText.getText());
		updatedProps.setProperty(getWIAConfiguration("WIA.COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES"),
				this.highBenefitText.getText());

		// Unlike apply(IPreferenceStore), this writes the two house-cleaning texts without
		// trimming.
		if (!isWhatIf) {
			// house cleaning
			updatedProps.setProperty(getWIAConfiguration("WIA.CLEAN_SPACE"), wiaIndexEliminationTab.tSpace.getText());
			updatedProps.setProperty(getWIAConfiguration("WIA.REGRESS_TOLERANCE"),
					wiaIndexEliminationTab.tPerformance.getText());
			updatedProps.setProperty(getWIAConfiguration("WIA.PREFER_SPACE"),
					wiaIndexEliminationTab.space.getSelection() ? "Y" : "N");
			updatedProps.setProperty(getWIAConfiguration("WIA.HC_POLICY"),
					wiaIndexEliminationTab.cpucost.getSelection() ? "0" : "1");
		}

		return updatedProps;
	}

	// disable the control set
	public void disableComponents() {
		// general page
		cUserScenario.setEnabled(false);
		// Disables each input control individually. The spinners are not listed because dialog
		// mode never creates them.
		unlimitedDASD.setEnabled(false);
		unlimitedIndex.setEnabled(false);
		unlimitedKeys.setEnabled(false);
		table.setEnabled(false);
		specifyIndex.setEnabled(false);
		indexNumber.setEnabled(false);
		specifyDASD.setEnabled(false);
		dasdSpace.setEnabled(false);
		applyIndexNumber.setEnabled(false);
		add.setEnabled(false);
		remove.setEnabled(false);
		specifyKeys.setEnabled(false);
		keysNumber.setEnabled(false);
		creator.setEnabled(false);

		// policy page
		threshold_ZOS.setEnabled(false);
		policy_0.setEnabled(false);
		policy_3.setEnabled(false);
		indexPolicyMinimal.setEnabled(false);
		indexPolicyBasic.setEnabled(false);
		indexPolicyMild.setEnabled(false);
		indexPolicyModerate.setEnabled(false);
		indexPolicyComprehensive.setEnabled(false);
		indexPolicyCustom.setEnabled(false);
		candidateLow.setEnabled(false);
		candidateMedium.setEnabled(false);
		candidateHigh.setEnabled(false);

		lowThreshold.setEnabled(false);
		highThreshold.setEnabled(false);

		freepage.setEnabled(false);
		pctfree.setEnabled(false);
		clusterratio.setEnabled(false);

		generateRI.setEnabled(false);
		enableLargePage.setEnabled(false);

		creator.setEnabled(false);
		lowQgroupText.setEnabled(false);
		highQgroupText.setEnabled(false);
		lowBenefitText.setEnabled(false);
		moderateBenefitText.setEnabled(false);
		highBenefitText.setEnabled(false);

		if (!isWhatIf) {
			// house cleaning
			wiaIndexEliminationTab.tSpace.setEnabled(false);
			wiaIndexEliminationTab.tPerformance.setEnabled(false);
			wiaIndexEliminationTab.space.setEnabled(false);
			wiaIndexEliminationTab.cpucost.setEnabled(false);
			wiaIndexEliminationTab.performance.setEnabled(false);
			wiaIndexEliminationTab.plus_cpucost.setEnabled(false);
		}

		// The priority table buttons are disabled too, so the priority list cannot be changed.
		policyTableAddButton.setEnabled(false);
		policyTableRemoveButton.setEnabled(false);

	}

	/**
	 * Registers each control with the change manager together with its text at that moment. It
	 * runs from createContents before any load, so text boxes register with empty text, buttons
	 * with their labels, and the table with an empty string.
	 */
	public void addPrefChangeListener() {
		// general page
		PrefList.addFocusListener(cUserScenario, cUserScenario.getText().trim());
		PrefList.addFocusListener(unlimitedDASD, unlimitedDASD.getText().trim());
		PrefList.addFocusListener(unlimitedIndex, unlimitedIndex.getText().trim());
		PrefList.addFocusListener(unlimitedKeys, unlimitedKeys.getText().trim());
		PrefList.addFocusListener(indexNumber, indexNumber.getText().trim());
		PrefList.addFocusListener(specifyDASD, specifyDASD.getText().trim());
		PrefList.addFocusListener(dasdSpace, dasdSpace.getText().trim());
		PrefList.addFocusListener(specifyIndex, specifyIndex.getText().trim());
		PrefList.addFocusListener(applyIndexNumber, applyIndexNumber.getText().trim());
		PrefList.addFocusListener(add, add.getText().trim());
		PrefList.addFocusListener(remove, remove.getText().trim());
		PrefList.addFocusListener(specifyKeys, specifyKeys.getText().trim());
		PrefList.addFocusListener(keysNumber, keysNumber.getText().trim());
		PrefList.addFocusListener(creator, creator.getText().trim());
		PrefList.addFocusListener(table, "");

		// policy page
		PrefList.addFocusListener(policy_0, policy_0.getText().trim());
		PrefList.addFocusListener(policy_3, policy_3.getText().trim());

		PrefList.addFocusListener(threshold_ZOS, threshold_ZOS.getText().trim());
		PrefList.addFocusListener(indexPolicyMinimal, indexPolicyMinimal.getText().trim());
		PrefList.addFocusListener(indexPolicyBasic, indexPolicyBasic.getText().trim());
		PrefList.addFocusListener(indexPolicyMild, indexPolicyMild.getText().trim());
		PrefList.addFocusListener(indexPolicyModerate, indexPolicyModerate.getText().trim());
		PrefList.addFocusListener(policyTableAddButton, policyTableAddButton.getText().trim());
		PrefList.addFocusListener(policyTableRemoveButton, policyTableRemoveButton.getText().trim());

		// index page
		PrefList.addFocusListener(candidateLow, candidateLow.getText().trim());
		PrefList.addFocusListener(candidateMedium, candidateMedium.getText().trim());
		PrefList.addFocusListener(candidateHigh, candidateHigh.getText().trim());
		PrefList.addFocusListener(indexPolicyComprehensive, indexPolicyComprehensive.getText().trim());
		PrefList.addFocusListener(indexPolicyCustom, indexPolicyCustom.getText().trim());

		PrefList.addFocusListener(lowThreshold, lowThreshold.getText().trim());
		PrefList.addFocusListener(highThreshold, highThreshold.getText().trim());
		PrefList.addFocusListener(freepage, freepage.getText().trim());
		PrefList.addFocusListener(pctfree, pctfree.getText().trim());
		PrefList.addFocusListener(clusterratio, clusterratio.getText().trim());

		PrefList.addFocusListener(generateRI, generateRI.getText().trim());
		PrefList.addFocusListener(enableLargePage, enableLargePage.getText().trim());

		PrefList.addFocusListener(creator, creator.getText().trim());
		PrefList.addFocusListener(lowQgroupText, lowQgroupText.getText().trim());
		PrefList.addFocusListener(highQgroupText, highQgroupText.getText().trim());
		PrefList.addFocusListener(lowBenefitText, lowBenefitText.getText().trim());
		PrefList.addFocusListener(moderateBenefitText, moderateBenefitText.getText().trim());
		PrefList.addFocusListener(highBenefitText, highBenefitText.getText().trim());

		// House-cleaning controls are registered only when that tab exists.
		if (!isWhatIf) {
			// house cleaning
			PrefList.addFocusListener(wiaIndexEliminationTab.tSpace, wiaIndexEliminationTab.tSpace.getText().trim());
			PrefList.addFocusListener(wiaIndexEliminationTab.tPerformance,
					wiaIndexEliminationTab.tPerformance.getText().trim());
			PrefList.addFocusListener(wiaIndexEliminationTab.space, wiaIndexEliminationTab.space.getText().trim());
			PrefList.addFocusListener(wiaIndexEliminationTab.cpucost, wiaIndexEliminationTab.cpucost.getText().trim());
			PrefList.addFocusListener(wiaIndexEliminationTab.performance, wiaIndexEliminationTab.performance.getText()
					.trim());
			PrefList.addFocusListener(wiaIndexEliminationTab.plus_cpucost, wiaIndexEliminationTab.plus_cpucost.getText()
					.trim());
		}
	}

	/**
	 * Collects only the what-if settings: DASD space, indexes per table and the per-table list.
	 * All three come from general-tab widgets, which exist in every layout.
	 */
	public Properties getUpdatedWIAProps4WhatIf() {
		updatedProps4WhatIf = new Properties();

		String key = getWIAConfiguration("WIA.IXSPACE");
		if (unlimitedDASD.getSelection()) {
			updatedProps4WhatIf.setProperty(key, "-1");
		} else {
			updatedProps4WhatIf.setProperty(key, dasdSpace.getText().trim());
		}

		key = getWIAConfiguration("WIA.MAX_IX_PER_TABLE");
		if (unlimitedIndex.getSelection()) {
			updatedProps4WhatIf.setProperty(key, "-1");
		} else {
			updatedProps4WhatIf.setProperty(key, indexNumber.getText().trim());
		}

		key = getWIAConfiguration("WIA.MAX_KEY_PER_IX");

		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < table.getItemCount(); i++) {
			if (i > 0) {
				buffer.append(";");
			}

			TableItem item = table.getItem(i);

			buffer.append(item.getText(0).trim());
			buffer.append(".");
			buffer.append(item.getText(1).trim());
			buffer.append(":");
			buffer.append(item.getText(2).trim());

		}
		updatedProps4WhatIf.setProperty(getWIAConfiguration("WIA.MAX_IX_LIST"), buffer.toString());

		return updatedProps4WhatIf;

	}

}
