/*
 * Builds a tabbed SWT editor for index recommendation settings and moves those settings between
 * its widgets and either an Eclipse IPreferenceStore or a java.util.Properties. createContents
 * (all four tabs) or createDialogContents (general tab only) must run first: they keep the
 * ValidationManager that each builder registers field validators with, and they create the widgets
 * that the load, loadDefault, loadWhatIf, apply and applyDialog methods later read and write.
 * Loading passes stored codes through update helpers that set radio groups, where "-1" means
 * unlimited, and that refresh enablement and description text; saving maps the selections back to
 * the same codes. Per-table overrides live in two viewers whose stored form is CREATOR.NAME:VALUE
 * entries joined by ';', and Properties keys are the store keys with the "WIA." prefix removed.
 */
package com.ibm.datatools.dsoe.ui.wcc.pref;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.TCalendarSpinner;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.IntegerValidator;
import com.ibm.datatools.dsoe.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.ui.util.Validator;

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
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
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
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Every widget is kept in a field because the builders create it once and the load and apply
 * methods reach it afterwards; a field whose tab was never built stays null, so a load or apply
 * method only works after the builder for the widgets it touches has run.
 */
@SuppressWarnings("unchecked")
public class WorkloadIndexAdvisorPart
{
	/**
	 * With specifyDASD forms one radio pair: unlimited is saved as "-1", otherwise the trimmed
	 * dasdSpace text is saved under IXSPACE.
	 */
	private Button unlimitedDASD;
	private Button specifyDASD;
	private Text dasdSpace;

	/**
	 * Unit label for dasdSpace; updateDASDStatus enables it only while specifyDASD is selected, so
	 * label and field grey out together.
	 */
	private Label mb;
	/**
	 * Radio pair with specifyIndex; "-1" means unlimited, and choosing specify enables both
	 * indexNumber and the applyIndexNumber button, which copies that number into every row of the
	 * override table.
	 */
	private Button unlimitedIndex;
	private Button specifyIndex;
	private Button applyIndexNumber;
	private Text indexNumber;
	/**
	 * The SWT table behind tableViewer; apply and applyDialog serialize the texts shown in its
	 * items, so what the label provider displays is what gets saved.
	 */
	private Table table;
	/**
	 * Radio pair with specifyKeys, saved under MAX_KEY_PER_IX as "-1" or the keysNumber text; keys
	 * is the label greyed together with the text field.
	 */
	private Button unlimitedKeys;
	private Button specifyKeys;
	private Text keysNumber;
	private Label keys;
	private Text freepage;
	private Text pctfree;
	/**
	 * Saved inverted: a checked box writes SKIP_RCA false, and loading sets it to the negation of
	 * that flag.
	 */
	private Button generateRI;
	/**
	 * runstats and incremental are assigned only in createOtherTab, so apply and loadDefault test
	 * them for null before touching them.
	 */
	private Button runstats;
	/**
	 * Assigned by createIndexTab and also by createOtherTab; the field holds the button from
	 * whichever of them ran last.
	 */
	private Button enableLargePage;
	private Button incremental;
	/**
	 * Exists only when projectApplied is false; every use checks for null, and the box is saved
	 * inverted as NOT_REMIND_BEFORE_RUN.
	 */
	private Button remindMe;
	/**
	 * True when the query weight radios are built; when false, qw_1 to qw_5 and queryWeightDesc
	 * stay null, and every load, default and save path checks this flag before touching them.
	 */
	private boolean qw_policy;
	/**
	 * Query weight choices stored as codes "1" to "5" in this order, under WCC_QW_POLICY in the
	 * store and QW_POLICY in Properties.
	 */
	private Button qw_1;
	private Button qw_2;
	private Button qw_3;
	private Button qw_4;
	private Button qw_5;
	/**
	 * policy_0 saves "0" and policy_3 saves "3" under RECOMMEND_POLICY; on load any value other
	 * than "3" selects policy_0.
	 */
	private Button policy_0;
	private Button policy_3;

	/**
	 * Read-only text showing the POLICY_DESC entry for the selected recommendation policy.
	 */
	private Text policyDesc;
	/**
	 * Read-only text showing the WorkloadPrefPage.QW_DESC entry for the selected query weight;
	 * null unless qw_policy is true.
	 */
	private Text queryWeightDesc;

	// for General tab
	private Combo cUserScenario = null;
	/**
	 * Read-only description of the scenario chosen in cUserScenario, filled by
	 * updateUserScenarioText.
	 */
	private Text tUserScenarioDesc = null;
	/**
	 * House-cleaning space and tolerance inputs, each validated as an integer from 1 to
	 * Integer.MAX_VALUE and saved untrimmed as CLEAN_SPACE and REGRESS_TOLERANCE.
	 */
	private Text tSpace = null;
	private Text tPerformance = null;

	Label lMB;//label for the Mb text for the clean space 
	/**
	 * Unit label that follows tPerformance in the house-cleaning settings grid.
	 */
	Label lPer;

	/**
	 * space and performance sit in their own composite, so SWT treats them as one exclusive radio
	 * group; a selected space saves PREFER_SPACE "Y", otherwise "N" is saved.
	 */
	private Button space;
	private Button performance;
	/**
	 * cpucost saves HC_POLICY "0" and plus_cpucost "1"; on load only an exact "0" selects cpucost.
	 */
	private Button cpucost;
	private Button plus_cpucost;

	/**
	 * Copies of the last loaded or applied scenario code, space preference and house-cleaning
	 * policy; the save methods read the widgets, not these fields.
	 */
	private int userScenario;
	private String preferspace;
	private String cost;
	// end

	private final String[] POLICY_DESC = { OSCUIMessages.WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_ONLY_DESC, OSCUIMessages.WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_COST_DESC };

	/**
	 * Indexed by updateIndexPolicyDesc in the order minimal, basic, mild, moderate, comprehensive,
	 * custom; POLICY_DESC above is indexed 0 for policy_0 and 1 for policy_3.
	 */
	private final String[] INDEX_POLICY_DESC = { OSCUIMessages.WIA_PAGE_INDEX_POLICY_MINIMAL_DESC, OSCUIMessages.WIA_PAGE_INDEX_POLICY_BASIC_DESC, OSCUIMessages.WIA_PAGE_INDEX_POLICY_MILD_DESC,
	OSCUIMessages.WIA_PAGE_INDEX_POLICY_MODERATE_DESC, OSCUIMessages.WIA_PAGE_INDEX_POLICY_COMPREHENSIVE_DESC, OSCUIMessages.WIA_PAGE_INDEX_POLICY_CUSTOM_DESC };

	/**
	 * Buttons beside the index-count override table; remove is enabled only while a row is
	 * selected, and add is also the control both add dialogs are positioned against.
	 */
	private Button add;
	private Button remove;
	private TableViewer tableViewer;
	/**
	 * One TextCellEditor per column, so every cell of the override table can be edited in place.
	 */
	private CellEditor[] cellEditors;
	/**
	 * Column property names, in column order, that TableIndexCellModifier compares against to
	 * learn which field of a TableIndex is being read or edited.
	 */
	private final static String[] COLUMNS_PROPS =
		{
			"CREATOR", "NAME", "NUMBER"
		};

	/**
	 * Set by createContents or createDialogContents before any builder runs, because every builder
	 * registers validators with it and the update helpers call vm.validate().
	 */
	private ValidationManager vm;

	/**
	 * Tab folder returned by createContents; createPolicyTab also passes it to
	 * Dialog.applyDialogFont, so it must be assigned before that tab is built.
	 */
	private TabFolder top;
	private Button indexPolicyMinimal;
	private Button indexPolicyBasic;
	private Button indexPolicyMild;
	private Text indexPolicyDesc;
	private Button indexPolicyModerate;
	private Button indexPolicyComprehensive;
	private Button indexPolicyCustom;
	/**
	 * Custom-policy thresholds, enabled only while indexPolicyCustom is selected; lowThreshold is
	 * saved under MEDIUM_SIGNIFICANCE_THRESHOLD and highThreshold under
	 * HIGH_SIGNIFICANCE_THRESHOLD, and ThresholdValidator checks them as a pair.
	 */
	private Text lowThreshold;
	private TCalendarSpinner lowSpinner;
	private Text highThreshold;
	private TCalendarSpinner highSpinner;
	private Text clusterratio;
	/**
	 * Table-priority viewer whose input is a mutable List of TablePriority; the add and remove
	 * handlers change that list in place and then refresh.
	 */
	private TableViewer policyTableViewer;
	/**
	 * Query weight group percentages, each validated as an integer from 0 to 100 and limited to
	 * three characters.
	 */
	private Text highQgroupText;
	private Text lowQgroupText;
	/**
	 * Cost-benefit thresholds for low, medium and high significance queries, each validated as an
	 * integer of at least 1 and saved untrimmed.
	 */
	private Text lowBenefitText;
	private Text moderateBenefitText;
	private Text highBenefitText;
	/**
	 * Index creator text; its validator rejects only the empty string, so text made of spaces
	 * alone passes.
	 */
	private Text creator;
	/**
	 * When true, createGeneralTab does not create remindMe.
	 */
	private boolean projectApplied;

	/**
	 * Only records the flag; no widgets exist until createContents or createDialogContents runs.
	 */
	public WorkloadIndexAdvisorPart(boolean projectApplied)
	{
		this.projectApplied = projectApplied;
	}

	/**
	 * Builds the general, index policy, index and house-cleaning tabs in that order, selects the
	 * first and returns the folder. vm and qw_policy are stored before any tab is built because
	 * the builders register validators with vm, and createPolicyTab plus the load and apply
	 * methods consult qw_policy.
	 */
	public Control createContents(Composite parent, ValidationManager vm, boolean qw_policy)
	{
		this.vm = vm;
		// whether the query weight options are shown
		this.qw_policy = qw_policy;

		// create folder tabs
		top = new TabFolder(parent, SWT.NONE);
		top.setLayoutData(new GridData(GridData.FILL_BOTH));

		TabItem generalTabItem = new TabItem(top, SWT.NONE);
		generalTabItem.setText(OSCUIMessages.WIA_PAGE_GENERAL_TAB);

		Composite generalComposite = new Composite(top, SWT.NONE);
		createGeneralTab(generalComposite);
		// setControl ties each composite to its tab; the composite must be a child of the folder,
		// which is why each one is created on top.
		generalTabItem.setControl(generalComposite);

		TabItem policyTabItem = new TabItem(top, SWT.NONE);
		policyTabItem.setText(OSCUIMessages.WIA_PAGE_INDEX_POLICY_TAB);

		Composite policyComposite = new Composite(top, SWT.NONE);
		policyTabItem.setControl(policyComposite);

		// Built after top is assigned because this builder hands that field to
		// Dialog.applyDialogFont.
		createPolicyTab(policyComposite, qw_policy);

		// create index tab.
		TabItem indexTabItem = new TabItem(top, SWT.NONE);
		indexTabItem.setText(OSCUIMessages.WIA_PAGE_INDEX_TAB);

		Composite indexComposite = new Composite(top, SWT.NONE);
		createIndexTab(indexComposite);
		indexTabItem.setControl(indexComposite);

		TabItem housecleanTabItem = new TabItem(top, SWT.NONE);
		housecleanTabItem.setText(PrefConstants.WIA_PAGE_HOUSECLEAN_TAB);
		Composite housecleanComposite = new Composite(top, SWT.NONE);
		createHousecleanTab(housecleanComposite);
		housecleanTabItem.setControl(housecleanComposite);

		// Shows the general tab first; index 0 is the first TabItem added.
		top.setSelection(0);

		// Applies the dialog font to everything under parent once every tab exists, so controls
		// from all four builders pick it up.
		Dialog.applyDialogFont(parent);
		return top;

	}

	/**
	 * Builds only the general tab inside a new composite. Widgets of the other tabs stay null, so
	 * the load and apply methods usable afterwards are loadWhatIf and applyDialog, which touch
	 * general-tab widgets alone; qw_policy keeps its default false.
	 */
	public Control createDialogContents(Composite parent, ValidationManager vm)
	{
		this.vm = vm;
		Composite general = new Composite(parent, SWT.NONE);
		general.setLayout(new GridLayout());
		general.setLayoutData(GUIUtil.createGrabBoth());
		createGeneralTab(general);

		Dialog.applyDialogFont(general);
		return general;

	}

	/**
	 * Sets the DASD radio pair from a stored value: "-1" selects unlimited and leaves dasdSpace
	 * untouched, any other value selects specify and is copied into the text. Both radios are
	 * cleared first because selecting one SWT radio programmatically does not deselect its
	 * sibling.
	 */
	private void updateDASD(String value)
	{
		unlimitedDASD.setSelection(false);
		specifyDASD.setSelection(false);
		if ("-1".equals(value))
		{
			unlimitedDASD.setSelection(true);
		}
		else
		{
			specifyDASD.setSelection(true);
			dasdSpace.setText(value);
		}

		// Refreshes enablement and validation directly, since setSelection fires no selection
		// event and the radio listener would not run.
		updateDASDStatus();
	}

	/**
	 * Enables the size text and its unit label only while specifyDASD is selected, then calls
	 * vm.validate(); both radio listeners and updateDASD end here.
	 */
	private void updateDASDStatus()
	{
		boolean b = specifyDASD.getSelection();
		dasdSpace.setEnabled(b);
		mb.setEnabled(b);
		vm.validate();
	}

	/**
	 * Same pattern as updateDASD for the per-table index limit: "-1" selects unlimitedIndex, any
	 * other value selects specifyIndex and fills indexNumber.
	 */
	private void updateIndexNumber(String value)
	{
		unlimitedIndex.setSelection(false);
		specifyIndex.setSelection(false);
		if ("-1".equals(value))
		{
			unlimitedIndex.setSelection(true);
		}
		else
		{
			specifyIndex.setSelection(true);
			indexNumber.setText(value);
		}

		updateIndexNumberStatus();
	}

	/**
	 * Enables indexNumber and the apply-to-all button only while a specific limit is selected,
	 * then calls vm.validate().
	 */
	private void updateIndexNumberStatus()
	{
		boolean b = specifyIndex.getSelection();
		indexNumber.setEnabled(b);
		applyIndexNumber.setEnabled(b);
		vm.validate();
	}

	/**
	 * Same pattern for the keys-per-index limit: "-1" means unlimited, any other value is shown in
	 * keysNumber with specifyKeys selected.
	 */
	private void updateKeyNumber(String value)
	{
		unlimitedKeys.setSelection(false);
		specifyKeys.setSelection(false);
		if ("-1".equals(value))
		{
			unlimitedKeys.setSelection(true);
		}
		else
		{
			specifyKeys.setSelection(true);
			keysNumber.setText(value);
		}

		updateKeyNumberStatus();
	}

	private void updateKeyNumberStatus()
	{
		boolean b = specifyKeys.getSelection();
		keysNumber.setEnabled(b);
		keys.setEnabled(b);
		vm.validate();
	}

	/**
	 * Selects the query weight radio for code "1" to "5"; any other value, including empty, leaves
	 * all five cleared and the description blank. Called only when qw_policy is true.
	 */
	private void updateQW(String value)
	{
		qw_1.setSelection(false);
		qw_2.setSelection(false);
		qw_3.setSelection(false);
		qw_4.setSelection(false);
		qw_5.setSelection(false);
		// Codes follow the order of the buttons and of WorkloadPrefPage.QW_DESC, so code "n"
		// selects qw_n.
		if ("1".equals(value))
		{
			qw_1.setSelection(true);
		}
		else if ("2".equals(value))
		{
			qw_2.setSelection(true);
		}
		else if ("3".equals(value))
		{
			qw_3.setSelection(true);
		}
		else if ("4".equals(value))
		{
			qw_4.setSelection(true);
		}
		else if ("5".equals(value))
		{
			qw_5.setSelection(true);
		}
		// Called directly because programmatic selection fires no listener.
		updateQWDesc();
	}

	/**
	 * Selects policy_3 for "3" and policy_0 for anything else, including an empty value, then
	 * refreshes policyDesc.
	 */
	private void updatePolicy(String value)
	{
		policy_0.setSelection(false);
		policy_3.setSelection(false);
		if ("3".equals(value))
		{
			policy_3.setSelection(true);
		}
		else
		{
			// default is 0.
			policy_0.setSelection(true);
		}

		updatePolicyDesc();
	}

	/**
	 * Maps a stored index generation policy code to its radio: "0" minimal, "1" basic, "2" mild,
	 * "3" moderate, "5" comprehensive, and anything else, including the "9" that apply writes for
	 * custom, selects custom.
	 */
	private void updateIndexPolicy(String value)
	{
		indexPolicyMinimal.setSelection(false);
		indexPolicyBasic.setSelection(false);
		indexPolicyMild.setSelection(false);
		indexPolicyCustom.setSelection(false);
		indexPolicyModerate.setSelection(false);
		indexPolicyComprehensive.setSelection(false);

		if ("0".equals(value))
		{
			indexPolicyMinimal.setSelection(true);
		}
		else if ("1".equals(value))
		{
			indexPolicyBasic.setSelection(true);
		}
		else if ("2".equals(value))
		{
			indexPolicyMild.setSelection(true);
		}
		else if ("3".equals(value))
		{
			indexPolicyModerate.setSelection(true);
		}
		else if ("5".equals(value))
		{
			indexPolicyComprehensive.setSelection(true);
		}
		else
		{
			indexPolicyCustom.setSelection(true);
		}
		// Called directly because setSelection fires no selection event, so the radio listener
		// would not run.
		updateIndexPolicyDesc();
	}

	/**
	 * Shows the INDEX_POLICY_DESC entry for the selected radio and enables the two threshold
	 * fields and their spinners only for custom. It runs from each radio's listener and from
	 * updateIndexPolicy, and ends with vm.validate().
	 */
	private void updateIndexPolicyDesc()
	{
		// Cleared first so that, with no radio selected, the text stays empty rather than keeping
		// an earlier description.
		indexPolicyDesc.setText("");
		if (indexPolicyMinimal.getSelection())
		{
			indexPolicyDesc.setText(INDEX_POLICY_DESC[0]);
		}
		else if (indexPolicyBasic.getSelection())
		{
			indexPolicyDesc.setText(INDEX_POLICY_DESC[1]);
		}
		else if (indexPolicyMild.getSelection())
		{
			indexPolicyDesc.setText(INDEX_POLICY_DESC[2]);
		}
		else if (indexPolicyModerate.getSelection())
		{
			indexPolicyDesc.setText(INDEX_POLICY_DESC[3]);
		}
		else if (indexPolicyComprehensive.getSelection())
		{
			indexPolicyDesc.setText(INDEX_POLICY_DESC[4]);
		}
		else if (indexPolicyCustom.getSelection())
		{
			indexPolicyDesc.setText(INDEX_POLICY_DESC[5]);
		}

		boolean b = indexPolicyCustom.getSelection();
		lowThreshold.setEnabled(b);
		lowSpinner.setEnabled(b);
		highThreshold.setEnabled(b);
		highSpinner.setEnabled(b);

		vm.validate();
	}

	/**
	 * Shows POLICY_DESC[0] for policy_0 and POLICY_DESC[1] for policy_3, and leaves the text blank
	 * if neither is selected.
	 */
	private void updatePolicyDesc()
	{
		policyDesc.setText("");
		if (policy_0.getSelection())
		{
			policyDesc.setText(POLICY_DESC[0]);
		}
		else if (policy_3.getSelection())
		{
			policyDesc.setText(POLICY_DESC[1]);
		}
	}

	/**
	 * Shows entry 0 to 4 of WorkloadPrefPage.QW_DESC for qw_1 to qw_5, and leaves the text blank
	 * when none is selected, as after loading an unknown code.
	 */
	private void updateQWDesc()
	{
		queryWeightDesc.setText("");
		if (qw_1.getSelection())
		{
			queryWeightDesc.setText(WorkloadPrefPage.QW_DESC[0]);
		}
		else if (qw_2.getSelection())
		{
			queryWeightDesc.setText(WorkloadPrefPage.QW_DESC[1]);
		}
		else if (qw_3.getSelection())
		{
			queryWeightDesc.setText(WorkloadPrefPage.QW_DESC[2]);
		}
		else if (qw_4.getSelection())
		{
			queryWeightDesc.setText(WorkloadPrefPage.QW_DESC[3]);
		}
		else if (qw_5.getSelection())
		{
			queryWeightDesc.setText(WorkloadPrefPage.QW_DESC[4]);
		}
	}

	/**
	 * Parses the index-count override list and replaces tableViewer's input with a new TableIndex
	 * array. Entries are separated by ';' and shaped CREATOR.NAME:NUMBER, the same form apply
	 * writes; for example "SYSADM.T1:3;ABC.T2:0" gives two rows.
	 */
	private void processIxList(String list)
	{
		StringTokenizer st = new StringTokenizer(list, ";");
		List result = new ArrayList();
		while (st.hasMoreTokens())
		{
			String token = st.nextToken().trim();
			// The first '.' ends the creator, and a token without one is skipped; for "A.B.C:4"
			// the creator is "A" and the name "B.C".
			int pos = token.indexOf(".");
			if (pos >= 0)
			{
				String creator = token.substring(0, pos).trim();
				// The ':' is searched from the dot onward, so it must come after the creator; a
				// token without one is skipped.
				int pos2 = token.indexOf(":", pos);
				if (pos2 >= 0)
				{
					String name = token.substring(pos + 1, pos2).trim();
					String value = token.substring(pos2 + 1).trim();

					// Entries with an empty creator, name or number are dropped silently; the
					// number itself is not checked here, so "A.B:x" still becomes a row.
					if (!"".equals(creator) && !"".equals(name) && !"".equals(value))
					{
						result.add(new TableIndex(creator.trim(), name.trim(), value.trim()));
					}
				}
			}
		}

		// An empty or fully skipped list yields an empty array, which clears the table; an array
		// is the input type the content provider and cell modifier expect.
		tableViewer.setInput(result.toArray(new TableIndex[result.size()]));
	}

	/**
	 * Builds a panel with runstats, large-page and incremental check boxes; runstats and
	 * incremental, and their description labels, are created disabled.
	 */
	private void createOtherTab(Composite parent)
	{
		GridLayout layout = new GridLayout();
		parent.setLayout(layout);
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));

		runstats = GUIUtil.createButton(parent, OSCUIMessages.WIA_PAGE_RUNSTATS_OPTION, SWT.CHECK);

		Composite temp;
		Label label;
		runstats.setEnabled(false);
		temp = new Composite(parent, SWT.NONE);
		layout = new GridLayout();
		layout.marginWidth = PrefUIUtil.getCheckWidth();
		temp.setLayout(layout);
		temp.setLayoutData(GUIUtil.createGrabHorizon());
		label = new Label(temp, SWT.LEFT);
		label.setText(OSCUIMessages.WIA_PAGE_RUNSTATS_OPTION_DESC);
		label.setEnabled(false);

		// add enable large page section:
		GUIUtil.createSpacer(parent);
		enableLargePage = GUIUtil.createButton(parent, OSCUIMessages.WIA_PAGE_ENABLE_LARGE_PAGE_OPTION, OSCUIMessages.WIA_PAGE_ENABLE_LARGE_PAGE_OPTION_TOOLTIP, SWT.CHECK);

		GUIUtil.createSpacer(parent);
		incremental = GUIUtil.createButton(parent, OSCUIMessages.WIA_PAGE_INCREMENTAL_OPTION, SWT.CHECK);
		incremental.setEnabled(false);
		temp = new Composite(parent, SWT.NONE);
		layout = new GridLayout();
		layout.marginWidth = PrefUIUtil.getCheckWidth();
		temp.setLayout(layout);
		temp.setLayoutData(GUIUtil.createGrabHorizon());
		label = new Label(temp, SWT.LEFT);
		label.setText(OSCUIMessages.WIA_PAGE_INCREMENTAL_OPTION_DESC);
		label.setEnabled(false);
	}

	/**
	 * Builds the house-cleaning tab: a priority choice between space and performance, the space
	 * and tolerance numbers with their units, and a policy choice between cpucost and
	 * plus_cpucost. Values are filled in later by load or loadDefault.
	 */
	private void createHousecleanTab(Composite parent)
	{
		GridLayout layout = new GridLayout();
		parent.setLayout(layout);
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));

		Label label = new Label(parent, SWT.LEFT);
		label.setText(PrefResource.getText("WIA_HOUSE_CLEAN_SPECIFY_PRORITY_POLICY"));

		PrefUIUtil.createSpacer(2, parent);

		Group utilGroup = new Group(parent, SWT.NONE);
		utilGroup.setText(PrefResource.getText("WIA_HOUSE_CLEAN_SPECIFY_PRORITY"));
		utilGroup.setToolTipText(PrefResource.getText("WIA_HOUSE_CLEAN_SPECIFY_PRORITY_TOOLTIP"));
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		utilGroup.setLayoutData(data);

		layout = new GridLayout();
		utilGroup.setLayout(layout);

		// Each radio pair gets its own composite, since SWT makes radio buttons exclusive only
		// among siblings of one parent; this keeps the priority choice independent of the policy
		// choice.
		Composite priorComp = new Composite(utilGroup, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		priorComp.setLayoutData(data);
		layout = new GridLayout();
		layout.marginWidth = 40;
		layout.numColumns = 2;
		priorComp.setLayout(layout);
		// create the group button
		space = PrefUIUtil.createButton(priorComp, PrefResource.getText("WIA_HOUSE_CLEAN_SPACE"), SWT.RADIO);
		space.setToolTipText(PrefResource.getText("WIA_HOUSE_CLEAN_SPACE_TOOLTIP"));
		// Blank label fills the second column of the two-column grid so the next radio starts a
		// new row.
		Label inv = new Label(priorComp, SWT.RIGHT);
		inv.setText(" ");

		performance = PrefUIUtil.createButton(priorComp, PrefResource.getText("WIA_HOUSE_CLEAN_PERFORMANCE"), SWT.RADIO);
		performance.setToolTipText(PrefResource.getText("WIA_HOUSE_CLEAN_PERFORMANCE_TOOLTIP"));

		PrefUIUtil.createSpacer(2, parent);

		Group utilGroup1 = new Group(parent, SWT.NONE);
		utilGroup1.setText(PrefResource.getText("WIA_HOUSE_CLEAN_SPECIFY_PRORITY_SETTING"));
		utilGroup1.setToolTipText(PrefResource.getText("WIA_HOUSE_CLEAN_SPECIFY_PRORITY_TOOLTIP"));
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		utilGroup1.setLayoutData(data);

		layout = new GridLayout();
		utilGroup1.setLayout(layout);

		Composite priorComp1 = new Composite(utilGroup1, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		priorComp1.setLayoutData(data);
		layout = new GridLayout();
		layout.marginWidth = 40;
		// Four columns per row, caption, blank spacer, number field and unit label, so the space
		// and tolerance rows line up.
		layout.numColumns = 4;
		priorComp1.setLayout(layout);

		Label spaceLabel = new Label(priorComp1, SWT.LEFT);
		spaceLabel.setText(PrefResource.getText("WIA_HOUSE_CLEAN_SPACE_SETTING"));
		spaceLabel.setToolTipText(PrefResource.getText("WIA_HOUSE_CLEAN_SPACE_TOOLTIP"));

		inv = new Label(priorComp1, SWT.RIGHT);
		inv.setText(" ");

		tSpace = new Text(priorComp1, SWT.BORDER);

		data = new GridData();
		data.widthHint = 80;

		tSpace.setLayoutData(data);

		vm.addValidator(tSpace, new IntegerValidator(1, Integer.MAX_VALUE));

		lMB = new Label(priorComp1, SWT.LEFT);
		lMB.setText(PrefResource.getText("WIA_HOUSE_CLEAN_SPACE_MB"));
		lMB.setToolTipText(PrefResource.getText("WIA_HOUSE_CLEAN_SPACE_MB"));

		Label perfLabel = new Label(priorComp1, SWT.LEFT);
		perfLabel.setText(PrefResource.getText("WIA_HOUSE_CLEAN_PERFORMANCE_SETTING"));
		perfLabel.setToolTipText(PrefResource.getText("WIA_HOUSE_CLEAN_PERFORMANCE_TOOLTIP"));

		inv = new Label(priorComp1, SWT.RIGHT);
		inv.setText(" ");

		tPerformance = new Text(priorComp1, SWT.BORDER);

		data = new GridData();
		data.widthHint = 80;

		tPerformance.setLayoutData(data);

		vm.addValidator(tPerformance, new IntegerValidator(1, Integer.MAX_VALUE));

		lPer = new Label(priorComp1, SWT.LEFT);
		lPer.setText(PrefResource.getText("WIA_HOUSE_CLEAN_PERFORMANCE_PER"));
		lPer.setToolTipText(PrefResource.getText("WIA_HOUSE_CLEAN_PERFORMANCE_PER"));

		PrefUIUtil.createSpacer(5, parent);

		Group utilGroup2 = new Group(parent, SWT.NONE);
		utilGroup2.setText(PrefResource.getText("WIA_HOUSE_CLEAN_POLICY"));
		utilGroup2.setToolTipText(PrefResource.getText("WIA_HOUSE_CLEAN_POLICY"));
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		utilGroup2.setLayoutData(data);

		layout = new GridLayout();
		utilGroup2.setLayout(layout);

		Composite policyComp = new Composite(utilGroup2, SWT.NONE);
		policyComp.setLayoutData(PrefUIUtil.createGrabHorizon());
		GridLayout layout3 = new GridLayout();
		layout3.marginWidth = 40;
		layout3.numColumns = 1;
		policyComp.setLayout(layout3);
		// create the group button
		cpucost = PrefUIUtil.createButton(policyComp, PrefResource.getText("WIA_HOUSE_CLEAN_CPUCOST"), PrefResource.getText("WIA_HOUSE_CLEAN_CPUCOST_TOOLTIP"), SWT.RADIO);

		plus_cpucost = PrefUIUtil.createButton(policyComp, PrefResource.getText("WIA_HOUSE_CLEAN_PLUS_CPUCOST"), PrefResource.getText("WIA_HOUSE_CLEAN_PLUS_CPUCOST_TOOLTIP"),
		SWT.RADIO);

	}

	/**
	 * Builds the index tab inside an extra composite: key-count limit, index creator, query weight
	 * group percentages with spinners, cost-benefit thresholds, free page, percent free and
	 * cluster ratio fields, and the foreign-key and large-page check boxes. Every numeric field is
	 * registered with vm and an integer range here, so this must run after vm is set.
	 */
	private void createIndexTab(Composite parent1)
	{
		Composite parent = new Composite(parent1, SWT.NONE);
		parent.setLayout(new GridLayout());
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));

		Label label = new Label(parent, SWT.LEFT);
		label.setText(PrefResource.getText("WIA_CANDIDATE_DESC"));

		PrefUIUtil.createSpacer(2, parent);

		Group indexGroup1 = new Group(parent, SWT.NONE);
		indexGroup1.setText(PrefConstants.WIA_PAGE_MAX_KEY_PER_IX_OPTION);
		indexGroup1.setToolTipText(PrefConstants.WIA_PAGE_MAX_KEY_PER_IX_OPTION_TOOLTIP);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		indexGroup1.setLayoutData(data);

		GridLayout layout = new GridLayout();
		indexGroup1.setLayout(layout);

		Composite temp = new Composite(indexGroup1, SWT.NONE);
		temp.setLayoutData(PrefUIUtil.createGrabHorizon());
		layout = new GridLayout();
		layout.numColumns = 3;
		temp.setLayout(layout);

		unlimitedKeys = PrefUIUtil.createButton(temp, PrefConstants.QIA_PAGE_UNLIMIT_LABEL, PrefConstants.QIA_PAGE_UNLIMIT_TOOLTIP, SWT.RADIO);
		data = (GridData) unlimitedKeys.getLayoutData();
		// The unlimited radio spans all three columns so the specify radio, its text and the keys
		// label share the next row.
		data.horizontalSpan = 3;
		unlimitedKeys.setLayoutData(data);

		specifyKeys = PrefUIUtil.createButton(temp, PrefConstants.QIA_PAGE_LIMIT_LABEL, SWT.RADIO);
		specifyKeys.setToolTipText(PrefConstants.QIA_PAGE_LIMIT_TOOLTIP);

		keysNumber = new Text(temp, SWT.BORDER);
		data = new GridData();
		data.widthHint = 80;
		keysNumber.setLayoutData(data);
		vm.addValidator(keysNumber, new IntegerValidator(1, Integer.MAX_VALUE));

		keys = new Label(temp, SWT.LEFT);
		keys.setText(PrefConstants.WIA_PAGE_KEYS_LABEL);
		keysNumber.setToolTipText(PrefConstants.WIA_PAGE_KEYS_TOOLTIP);

		// One listener on both radios keeps keysNumber's enablement in step with the user's
		// choice.
		SelectionListener listener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				updateKeyNumberStatus();
			}
		};
		unlimitedKeys.addSelectionListener(listener);
		specifyKeys.addSelectionListener(listener);

		PrefUIUtil.createSpacer(parent);

		Composite creatorComp = new Composite(parent, SWT.NONE);
		creatorComp.setLayoutData(PrefUIUtil.createGrabHorizon());
		layout = new GridLayout();
		layout.numColumns = 3;
		creatorComp.setLayout(layout);

		label = new Label(creatorComp, SWT.LEFT | SWT.WRAP);
		label.setText(PrefConstants.QIA_PAGE_INDEX_CREATOR);

		creator = new Text(creatorComp, SWT.BORDER);
		data = new GridData();
		data.widthHint = 80;
		creator.setLayoutData(data);

		// Anonymous validator that fails only for the empty string; ValidationEvent.valid carries
		// the result back to vm.
		vm.addValidator(creator, new Validator() {
			public ValidationEvent validate(String text)
			{
				ValidationEvent e = new ValidationEvent();
				if ("".equals(text))
				{
					e.valid = false;
				}
				else
				{
					e.valid = true;
				}
				return e;
			}
		});

		PrefUIUtil.createSpacer(parent);

		Group indexGroup2 = new Group(parent, SWT.NONE);
		indexGroup2.setText(PrefConstants.WIA_PAGE_CANDIDATE_QGROUP_DESC);
		indexGroup2.setToolTipText(PrefConstants.WIA_PAGE_CANDIDATE_QGROUP_DESC_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		indexGroup2.setLayoutData(data);

		layout = new GridLayout();
		indexGroup2.setLayout(layout);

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

		lowQgroupText = new Text(line, SWT.BORDER);
		lowQgroupText.setToolTipText(PrefConstants.WIA_PAGE_CANDIDATE_QGROUP_LOW_TOOLTIP);
		data = new GridData();
		data.widthHint = 25;
		lowQgroupText.setLayoutData(data);
		// Three characters fit any value from 0 to 100, the range the validator below accepts.
		lowQgroupText.setTextLimit(3);

		// Spinner that steps the numeric text by one per click of TCalendarSpinner's up and down
		// controls; it is local to this method because only the two query weight group fields use
		// it.
		class TextSpinner extends TCalendarSpinner
		{
			private Text text;

			TextSpinner(Composite parent, Text text)
			{
				super(parent, text);
				this.text = text;
				super.up.addSelectionListener(createSelectListener(1));
				super.down.addSelectionListener(createSelectListener(-1));
			}

			/**
			 * step is +1 for up and -1 for down. Text that does not parse, such as an empty field,
			 * is left unchanged, and there is no clamping, so 100 plus one gives 101, outside the
			 * 0 to 100 range the validator accepts.
			 */
			private SelectionListener createSelectListener(final int step)
			{
				return new SelectionAdapter() {

					public void widgetSelected(SelectionEvent e)
					{
						try
						{
							int l = Integer.parseInt(text.getText().trim());
							text.setText(String.valueOf(l + step));
						}
						catch (NumberFormatException e1)
						{
							// Ignore.
						}
					}
				};
			}
		}
		// The spinner is created only for its effect on lowQgroupText; no reference to it is kept.
		new TextSpinner(line, lowQgroupText);
		(new Label(line, SWT.LEFT)).setText(PrefConstants.WIA_PAGE_INDEX_POLICY_TAB_PERCENT);
		vm.addValidator(lowQgroupText, new IntegerValidator(0, 100));

		label = new Label(line, SWT.NONE);
		label.setText(PrefConstants.WIA_PAGE_CANDIDATE_QGROUP_HIGH);
		gridData = new GridData();
		gridData.horizontalIndent = 5;
		label.setLayoutData(gridData);

		highQgroupText = new Text(line, SWT.BORDER);
		highQgroupText.setToolTipText(PrefConstants.WIA_PAGE_CANDIDATE_QGROUP_HIGH_TOOLTIP);
		data = new GridData();
		data.widthHint = 25;
		highQgroupText.setLayoutData(data);
		highQgroupText.setTextLimit(3);

		new TextSpinner(line, highQgroupText);
		(new Label(line, SWT.LEFT)).setText(PrefConstants.WIA_PAGE_INDEX_POLICY_TAB_PERCENT);
		vm.addValidator(highQgroupText, new IntegerValidator(0, 100));

		PrefUIUtil.createSpacer(parent);

		Group indexGroup3 = new Group(parent, SWT.NONE);
		indexGroup3.setText(PrefConstants.WIA_PAGE_CANDIDATE_BENEFIT_DESC);
		indexGroup3.setToolTipText(PrefConstants.WIA_PAGE_CANDIDATE_BENEFIT_DESC_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		indexGroup3.setLayoutData(data);

		layout = new GridLayout();
		indexGroup3.setLayout(layout);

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

		lowBenefitText = new Text(line, SWT.BORDER);
		lowBenefitText.setToolTipText(PrefConstants.WIA_PAGE_CANDIDATE_BENEFIT_LOW_TOOLTIP);
		data = new GridData();
		data.widthHint = 25;
		lowBenefitText.setLayoutData(data);

		(new Label(line, SWT.LEFT)).setText(PrefConstants.WIA_PAGE_INDEX_POLICY_TAB_PERCENT);
		// Benefit thresholds have no upper bound and no text limit, unlike the query group fields.
		vm.addValidator(lowBenefitText, new IntegerValidator(1, Integer.MAX_VALUE));

		label = new Label(line, SWT.NONE);
		label.setText(PrefConstants.WIA_PAGE_CANDIDATE_BENEFIT_MED);
		gridData = new GridData();
		gridData.horizontalIndent = 5;
		label.setLayoutData(gridData);

		moderateBenefitText = new Text(line, SWT.BORDER);
		moderateBenefitText.setToolTipText(PrefConstants.WIA_PAGE_CANDIDATE_BENEFIT_MED_TOOLTIP);
		data = new GridData();
		data.widthHint = 25;
		moderateBenefitText.setLayoutData(data);

		(new Label(line, SWT.LEFT)).setText(PrefConstants.WIA_PAGE_INDEX_POLICY_TAB_PERCENT);
		vm.addValidator(moderateBenefitText, new IntegerValidator(1, Integer.MAX_VALUE));

		label = new Label(line, SWT.NONE);
		label.setText(PrefConstants.WIA_PAGE_CANDIDATE_BENEFIT_HIGH);
		gridData = new GridData();
		gridData.horizontalIndent = 5;
		label.setLayoutData(gridData);

		highBenefitText = new Text(line, SWT.BORDER);
		highBenefitText.setToolTipText(PrefConstants.WIA_PAGE_CANDIDATE_BENEFIT_HIGH_TOOLTIP);
		data = new GridData();
		data.widthHint = 25;
		highBenefitText.setLayoutData(data);

		(new Label(line, SWT.LEFT)).setText(PrefConstants.WIA_PAGE_INDEX_POLICY_TAB_PERCENT);
		vm.addValidator(highBenefitText, new IntegerValidator(1, Integer.MAX_VALUE));

		PrefUIUtil.createSpacer(parent);

		Group indexGroup4 = new Group(parent, SWT.NONE);
		indexGroup4.setText(PrefConstants.WIA_PAGE_FREEPAGE_PCTFREE_OPTION_DESC);
		indexGroup4.setToolTipText(PrefConstants.WIA_PAGE_FREEPAGE_PCTFREE_OPTION_DESC_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		indexGroup4.setLayoutData(data);

		layout = new GridLayout();
		indexGroup4.setLayout(layout);

		temp = new Composite(indexGroup4, SWT.NONE);
		temp.setLayoutData(PrefUIUtil.createGrabHorizon());
		layout = new GridLayout();
		layout.numColumns = 3;
		temp.setLayout(layout);

		label = new Label(temp, SWT.LEFT);
		label.setText(PrefConstants.WIA_PAGE_FREEPAGE_OPTION);

		freepage = new Text(temp, SWT.BORDER);
		freepage.setToolTipText(PrefConstants.WIA_PAGE_FREEPAGE_OPTION_TOOLTIP1);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.widthHint = 80;
		freepage.setLayoutData(data);
		// Range 0 to 255; percent free below accepts 0 to 99 and cluster ratio 1 to 100.
		vm.addValidator(freepage, new IntegerValidator(0, 255));

		PrefUIUtil.createSpacer(temp);

		label = new Label(temp, SWT.LEFT);
		label.setText(PrefConstants.WIA_PAGE_PCTFREE_OPTION);
		pctfree = new Text(temp, SWT.BORDER);
		pctfree.setToolTipText(PrefConstants.WIA_PAGE_PCTFREE_OPTION_TOOLTIP1);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.widthHint = 80;
		pctfree.setLayoutData(data);
		vm.addValidator(pctfree, new IntegerValidator(0, 99));

		PrefUIUtil.createSpacer(temp);

		label = new Label(temp, SWT.LEFT);
		label.setText(PrefConstants.QIA_PAGE_CLUSTERRATIO);
		clusterratio = new Text(temp, SWT.BORDER);
		clusterratio.setToolTipText(PrefConstants.QIA_PAGE_CLUSTERRATIO_TOOLTIP1);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.widthHint = 80;
		clusterratio.setLayoutData(data);

		vm.addValidator(clusterratio, new IntegerValidator(1, 100));

		label = new Label(temp, SWT.NONE);
		label.setText("%");

		PrefUIUtil.createSpacer(parent);

		// setToolTipText then replaces whatever tooltip createButton set, so the DESC text is the
		// one shown.
		generateRI = PrefUIUtil.createButton(parent, PrefConstants.WIA_PAGE_GENERATE_FOREIGN_KEY_OPTION, PrefConstants.WIA_PAGE_GENERATE_FOREIGN_KEY_OPTION_TOOLTIP, SWT.CHECK);
		generateRI.setToolTipText(PrefConstants.WIA_PAGE_GENERATE_FOREIGN_KEY_OPTION_DESC);

		PrefUIUtil.createSpacer(parent);
		// apply, load and loadDefault all use the button assigned here.
		enableLargePage = PrefUIUtil.createButton(parent, PrefConstants.WIA_PAGE_ENABLE_LARGE_PAGE_OPTION, PrefConstants.WIA_PAGE_ENABLE_LARGE_PAGE_OPTION_TOOLTIP, SWT.CHECK);

		// refresh layout
		parent.setSize(parent.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		parent.layout();
	}

	/**
	 * Builds the index policy tab inside a ScrolledComposite: the optional query weight radios,
	 * the index generation policy section, then the recommendation policy radios with their
	 * description. qw_policy decides whether the query weight block exists at all.
	 */
	private void createPolicyTab(Composite parent, boolean qw_policy)
	{
		parent.setLayout(new FillLayout());
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));

		// add Scroll Composite to hold the contents
		ScrolledComposite sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setAlwaysShowScrollBars(false);
		sc.setExpandHorizontal(true);
		// Vertical expansion is off when the query weight block is added, so the taller content
		// keeps its computed height and scrolls instead of being fitted to the visible area.
		sc.setExpandVertical(!qw_policy);

		Composite temp = new Composite(sc, SWT.NONE);
		temp.setLayout(new GridLayout());
		temp.setLayoutData(new GridData(GridData.FILL_BOTH));

		// The content composite must be handed to the ScrolledComposite explicitly; being its
		// child is not enough.
		sc.setContent(temp);

		if (qw_policy)
		{
			// add query weight page option
			Label label = new Label(temp, SWT.LEFT);
			label.setText(OSCUIMessages.WIA_PAGE_QUERY_WEIGHT_OPTION_DESC);

			Composite indent = new Composite(temp, SWT.NONE);
			indent.setLayoutData(GUIUtil.createGrabHorizon());
			GridLayout layout = new GridLayout();
			layout.marginWidth = 10;
			indent.setLayout(layout);

			label = new Label(indent, SWT.LEFT);
			label.setText(OSCUIMessages.WIA_PAGE_QUERY_WEIGHT_INTRO);

			Composite composite = new Composite(temp, SWT.NONE);
			composite.setLayoutData(GUIUtil.createGrabHorizon());
			layout = new GridLayout();
			layout.numColumns = 2;
			composite.setLayout(layout);

			label = new Label(composite, SWT.LEFT);
			label.setText(OSCUIMessages.WIA_PAGE_QUERY_WEIGHT_OPTION);

			label = new Label(composite, SWT.LEFT);
			label.setText(OSCUIMessages.WIA_PAGE_QUERY_WEIGHT_DESCRIPTION);

			Dialog.applyDialogFont(top);

			qw_1 = GUIUtil.createButton(composite, OSCUIMessages.WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_ELAPSED_TIME, SWT.RADIO);
			((GridData) qw_1.getLayoutData()).widthHint = 250;

			queryWeightDesc = new Text(composite, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.READ_ONLY | SWT.MULTI);
			GridData data = new GridData();
			// The description spans five rows, one per query weight radio, so it stands in the
			// second column beside all of them.
			data.verticalSpan = 5;
			data.widthHint = 300;
			data.verticalAlignment = GridData.FILL;
			data.grabExcessVerticalSpace = true;
			queryWeightDesc.setLayoutData(data);

			qw_2 = GUIUtil.createButton(composite, OSCUIMessages.WCC_PAGE_QUERY_WEIGHT_AVERAGE_ELAPSED_TIME, SWT.RADIO);
			((GridData) qw_2.getLayoutData()).widthHint = 250;

			qw_3 = GUIUtil.createButton(composite, OSCUIMessages.WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_TIME, SWT.RADIO);
			((GridData) qw_3.getLayoutData()).widthHint = 250;

			qw_4 = GUIUtil.createButton(composite, OSCUIMessages.WCC_PAGE_QUERY_WEIGHT_AVERAGE_CPU_TIME, SWT.RADIO);
			((GridData) qw_4.getLayoutData()).widthHint = 250;

			qw_5 = GUIUtil.createButton(composite, OSCUIMessages.WCC_PAGE_QUERY_WEIGHT_NUMBER_OF_EXECUTIONS, SWT.RADIO);
			((GridData) qw_5.getLayoutData()).widthHint = 250;

			// One listener on all five radios refreshes the description whenever the user changes
			// the choice.
			SelectionListener listener = new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e)
				{
					updateQWDesc();
				}
			};

			qw_1.addSelectionListener(listener);
			qw_2.addSelectionListener(listener);
			qw_3.addSelectionListener(listener);
			qw_4.addSelectionListener(listener);
			qw_5.addSelectionListener(listener);

			GUIUtil.createSpacer(temp);
		}

		// add index generation policy options.
		createIndexGeneratePolicy(temp);

		// Bordered box for the recommendation policy: a two-column grid with the radios on the
		// left and policyDesc on the right.
		Composite composite = new Composite(temp, SWT.BORDER);
		Label label = new Label(composite, SWT.LEFT);
		label.setText(OSCUIMessages.WIA_PAGE_INDEX_RECOMM_POLICY_DESC);
		composite.setLayoutData(GUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		GUIUtil.createSpacer(composite);

		label = new Label(composite, SWT.LEFT);
		label.setText(OSCUIMessages.WIA_PAGE_INDEX_POLICY_TAB_DESCRIPTION_LABEL);

		Dialog.applyDialogFont(top);

		policy_0 = GUIUtil.createButton(composite, OSCUIMessages.WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_ONLY, SWT.RADIO);
		policy_0.setToolTipText(OSCUIMessages.WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_ONLY_TOOLTIP);
		((GridData) policy_0.getLayoutData()).widthHint = 250;

		policyDesc = new Text(composite, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.READ_ONLY | SWT.MULTI);
		GridData data = new GridData();
		data.verticalSpan = 3;
		data.widthHint = 300;
		data.heightHint = 60;
		policyDesc.setLayoutData(data);

		policy_3 = GUIUtil.createButton(composite, OSCUIMessages.WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_COST, SWT.RADIO);
		policy_3.setToolTipText(OSCUIMessages.WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_COST_TOOLTIP);
		((GridData) policy_3.getLayoutData()).widthHint = 250;

		// Keeps policyDesc in step with user clicks; loading goes through updatePolicy instead,
		// which refreshes the text itself.
		SelectionAdapter listener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				updatePolicyDesc();
			}
		};

		policy_0.addSelectionListener(listener);
		policy_3.addSelectionListener(listener);

		Dialog.applyDialogFont(parent);

		// size the scrolled content
		temp.setSize(temp.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		temp.layout();
	}

	/**
	 * Builds the index generation policy box: six radios with a shared read-only description,
	 * custom threshold fields with spinners, and the table-priority viewer with its add and remove
	 * buttons. The local composite named top shadows the tab folder field for the rest of this
	 * method.
	 */
	private void createIndexGeneratePolicy(Composite parent)
	{
		Composite top = new Composite(parent, SWT.BORDER);
		top.setLayout(new GridLayout());
		top.setLayoutData(GUIUtil.createGrabHorizon());

		Label label = new Label(top, SWT.LEFT);
		label.setText(OSCUIMessages.WIA_PAGE_INDEX_POLICY_TAB_DESC);

		Composite composite = new Composite(top, SWT.NONE);
		composite.setLayoutData(GUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		GUIUtil.createSpacer(composite);

		label = new Label(composite, SWT.LEFT);
		label.setText(OSCUIMessages.WIA_PAGE_INDEX_POLICY_TAB_DESCRIPTION_LABEL);

		Dialog.applyDialogFont(top);

		indexPolicyComprehensive = GUIUtil.createButton(composite, OSCUIMessages.WIA_PAGE_INDEX_POLICY_COMPREHENSIVE, SWT.RADIO);
		indexPolicyComprehensive.setToolTipText(OSCUIMessages.WIA_PAGE_INDEX_POLICY_COMPREHENSIVE_TOOLTIP);
		((GridData) indexPolicyComprehensive.getLayoutData()).widthHint = 250;

		indexPolicyDesc = new Text(composite, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.READ_ONLY | SWT.MULTI);
		GridData data = new GridData();
		// Spans six rows, one per radio, so the description stays beside the whole list.
		data.verticalSpan = 6;
		data.widthHint = 300;
		data.heightHint = 110;
		indexPolicyDesc.setLayoutData(data);

		indexPolicyModerate = GUIUtil.createButton(composite, OSCUIMessages.WIA_PAGE_INDEX_POLICY_MODERATE, SWT.RADIO);
		((GridData) indexPolicyModerate.getLayoutData()).widthHint = 250;
		indexPolicyModerate.setToolTipText(OSCUIMessages.WIA_PAGE_INDEX_POLICY_MODERATE_TOOLTIP);

		indexPolicyMild = GUIUtil.createButton(composite, OSCUIMessages.WIA_PAGE_INDEX_POLICY_MILD, SWT.RADIO);
		((GridData) indexPolicyMild.getLayoutData()).widthHint = 250;
		indexPolicyMild.setToolTipText(OSCUIMessages.WIA_PAGE_INDEX_POLICY_MILD_TOOLTIP);

		indexPolicyBasic = GUIUtil.createButton(composite, OSCUIMessages.WIA_PAGE_INDEX_POLICY_BASIC, SWT.RADIO);
		((GridData) indexPolicyBasic.getLayoutData()).widthHint = 250;
		indexPolicyBasic.setToolTipText(OSCUIMessages.WIA_PAGE_INDEX_POLICY_BASIC_TOOLTIP);

		indexPolicyMinimal = GUIUtil.createButton(composite, OSCUIMessages.WIA_PAGE_INDEX_POLICY_MINIMAL, SWT.RADIO);
		((GridData) indexPolicyMinimal.getLayoutData()).widthHint = 250;
		indexPolicyMinimal.setToolTipText(OSCUIMessages.WIA_PAGE_INDEX_POLICY_MINIMAL_TOOLTIP);

		indexPolicyCustom = GUIUtil.createButton(composite, OSCUIMessages.WIA_PAGE_INDEX_POLICY_CUSTOM, SWT.RADIO);
		((GridData) indexPolicyCustom.getLayoutData()).widthHint = 250;
		indexPolicyCustom.setToolTipText(OSCUIMessages.WIA_PAGE_INDEX_POLICY_CUSTOM_TOOLTIP);

		// Spans both columns so the threshold row sits beneath the radios and the description.
		Composite line = new Composite(composite, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		line.setLayoutData(data);

		layout = new GridLayout();
		layout.numColumns = 4;
		layout.marginLeft = 15;
		line.setLayout(layout);

		new Label(line, SWT.LEFT).setText(OSCUIMessages.WIA_PAGE_INDEX_POLICY_LOW_THRESHOLD);

		lowThreshold = new Text(line, SWT.BORDER);
		data = new GridData();
		data.widthHint = 25;
		lowThreshold.setLayoutData(data);
		// Three characters allow 100, the highest value ThresholdValidator accepts.
		lowThreshold.setTextLimit(3);
		lowThreshold.setToolTipText(OSCUIMessages.WIA_PAGE_INDEX_POLICY_LOW_THRESHOLD_TOOLTIP);

		// Plain TCalendarSpinner; its up and down controls get the stepping listeners further
		// below.
		lowSpinner = new TCalendarSpinner(line, lowThreshold);

		new Label(line, SWT.LEFT).setText(OSCUIMessages.WIA_PAGE_INDEX_POLICY_TAB_PERCENT);

		new Label(line, SWT.LEFT).setText(OSCUIMessages.WIA_PAGE_INDEX_POLICY_HIGH_THRESHOLD);

		highThreshold = new Text(line, SWT.BORDER);
		data = new GridData();
		data.widthHint = 25;
		highThreshold.setLayoutData(data);
		highThreshold.setTextLimit(3);
		highThreshold.setToolTipText(OSCUIMessages.WIA_PAGE_INDEX_POLICY_HIGH_THRESHOLD_TOOLTIP);

		highSpinner = new TCalendarSpinner(line, highThreshold);

		new Label(line, SWT.LEFT).setText(OSCUIMessages.WIA_PAGE_INDEX_POLICY_TAB_PERCENT);

		// One shared validator instance checks both fields, since whether a low value is valid
		// depends on the high value and the other way round.
		Validator val = new ThresholdValidator();
		vm.addValidator(lowThreshold, val);
		vm.addValidator(highThreshold, val);

		// One listener for all six radios; updateIndexPolicyDesc looks up which radio is selected
		// rather than using the event.
		SelectionAdapter listener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				updateIndexPolicyDesc();
			}
		};

		indexPolicyMinimal.addSelectionListener(listener);
		indexPolicyBasic.addSelectionListener(listener);
		indexPolicyMild.addSelectionListener(listener);
		indexPolicyModerate.addSelectionListener(listener);
		indexPolicyComprehensive.addSelectionListener(listener);
		indexPolicyCustom.addSelectionListener(listener);

		// Steps lowThreshold by one; text that does not parse is left unchanged and no bound is
		// applied, so the range check rests on ThresholdValidator.
		lowSpinner.up.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				try
				{
					int l = Integer.parseInt(lowThreshold.getText().trim());
					lowThreshold.setText(String.valueOf(l + 1));
				}
				catch (NumberFormatException e1)
				{
				}
			}
		});

		lowSpinner.down.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				try
				{
					int l = Integer.parseInt(lowThreshold.getText().trim());
					lowThreshold.setText(String.valueOf(l - 1));
				}
				catch (NumberFormatException e1)
				{
				}
			}
		});

		// Same stepping for highThreshold: up adds one here, down subtracts one below.
		highSpinner.up.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				try
				{
					int l = Integer.parseInt(highThreshold.getText().trim());
					highThreshold.setText(String.valueOf(l + 1));
				}
				catch (NumberFormatException e1)
				{
				}
			}
		});

		highSpinner.down.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				try
				{
					int l = Integer.parseInt(highThreshold.getText().trim());
					highThreshold.setText(String.valueOf(l - 1));
				}
				catch (NumberFormatException e1)
				{
				}
			}
		});

		// Wrapping label with a fixed width hint, so long text breaks onto more lines instead of
		// widening the tab.
		label = new Label(top, SWT.LEFT | SWT.WRAP);
		label.setText(OSCUIMessages.WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_DESC);
		GridData gridData = new GridData();
		gridData.widthHint = 650;
		label.setLayoutData(gridData);

		Composite tableComposite = new Composite(top, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		tableComposite.setLayout(layout);
		tableComposite.setLayoutData(GUIUtil.createGrabHorizon());

		policyTableViewer = new TableViewer(tableComposite, SWT.FULL_SELECTION | SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		// Shows creator and name as stored and turns the priority code into a label: "5"
		// comprehensive, "3" moderate, "1" minimal.
		class PolicyTableLabelProvider extends LabelProvider implements ITableLabelProvider
		{
			public Image getColumnImage(Object element, int columnIndex)
			{
				return null;
			}

			public String getColumnText(Object element, int columnIndex)
			{
				TablePriority tablePriority = (TablePriority) element;
				if (columnIndex == 0)
					return tablePriority.creator;
				if (columnIndex == 1)
					return tablePriority.name;
				if (columnIndex == 2)
				{
					if ("5".equals(tablePriority.priority))
						return OSCUIMessages.WIA_PAGE_INDEX_POLICY_COMPREHENSIVE;
					if ("3".equals(tablePriority.priority))
						return OSCUIMessages.WIA_PAGE_INDEX_POLICY_MODERATE;
					if ("1".equals(tablePriority.priority))
						return OSCUIMessages.WIA_PAGE_INDEX_POLICY_MINIMAL;
				}
				// Reached for a column index above 2 or a priority code other than "5", "3" or
				// "1", so only those three codes may appear in the input list.
				throw new RuntimeException();
			}
		}

		policyTableViewer.setLabelProvider(new PolicyTableLabelProvider());

		// The input is the List itself; getElements copies it to an array each time the viewer
		// asks, so add and remove only need to change the list and call refresh.
		policyTableViewer.setContentProvider(new IStructuredContentProvider() {
			public Object[] getElements(Object inputElement)
			{
				List<TablePriority> tablePrioritys = (List<TablePriority>) inputElement;
				return tablePrioritys.toArray(new TablePriority[0]);
			}

			public void dispose()
			{
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
			{
			}
		});

		// Starts with an empty list so the add and remove handlers always find a List, even before
		// any load runs.
		policyTableViewer.setInput(new ArrayList<TablePriority>());

		// final so the remove listener and the paint listener can use it.
		final Table policyTable = policyTableViewer.getTable();
		//disable tooltip
		policyTable.setToolTipText("");

		policyTable.setHeaderVisible(true);
		policyTable.setLinesVisible(true);

		String[] policyTableColumns =
			{
				OSCUIMessages.WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_CREATOR, OSCUIMessages.WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_NAME, OSCUIMessages.WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_PRIORITY
			};

		// Three columns of 150 pixels each: creator, name and priority.
		for (String columnName : policyTableColumns)
		{
			TableColumn column = new TableColumn(policyTable, SWT.NONE);
			column.setText(columnName);
			column.setWidth(150);
		}

		// Width left at the default, height fixed at 80 pixels.
		policyTable.setLayoutData(new GridData(SWT.DEFAULT, 80));

		Composite policyTableButtons = new Composite(tableComposite, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		data.verticalAlignment = GridData.BEGINNING;
		policyTableButtons.setLayoutData(data);
		layout = new GridLayout();
		layout.marginHeight = 0;
		policyTableButtons.setLayout(layout);

		// final so the add listener can pass it to AddDialog as the source of the dialog's parent
		// shell.
		final Button policyTableAddButton = GUIUtil.createButton(policyTableButtons, OSCUIMessages.WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_ADD_BUTTON);
		policyTableAddButton.setToolTipText(OSCUIMessages.WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_ADD_BUTTON_TOOLTIP);
		final Button policyTableRemoveButton = GUIUtil.createButton(policyTableButtons, OSCUIMessages.WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_REMOVE_BUTTON);
		policyTableRemoveButton.setToolTipText(OSCUIMessages.WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_REMOVE_BUTTON_TOOLTIP);
		policyTableAddButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				// Modal dialog asking for creator, name and one of three priorities; OK is enabled
				// only when creator and name are non-blank after trimming and a priority is
				// chosen.
				class AddDialog extends Dialog
				{
					private Text nameText;
					private Text creatorText;
					private Group priorityGroup;
					private Button comprehensiveRadioButton;
					private Button moderateRadioButton;
					private Button minimalRadioButton;
					private String priorityValue, creatorValue, nameValue;

					/**
					 * Parents the dialog on the shell of the given button.
					 */
					protected AddDialog(Button button)
					{
						super(button.getShell());
					}

					protected Control createDialogArea(Composite parent)
					{
						GUIUtil.createSpacer(parent);
						Label label = new Label(parent, SWT.WRAP);
						label.setText(OSCUIMessages.WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_DIALOG_DESC);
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
						top.setLayoutData(GUIUtil.createGrabBoth());

						label = new Label(top, SWT.LEFT);
						label.setText(OSCUIMessages.WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_CREATOR);
						creatorText = new Text(top, SWT.BORDER);
						creatorText.setLayoutData(GUIUtil.createGrabHorizon());
						creatorText.addModifyListener(new ModifyListener() {
							public void modifyText(ModifyEvent event)
							{
								updateButton();
							}
						});

						label = new Label(top, SWT.LEFT);
						label.setText(OSCUIMessages.WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_NAME);
						nameText = new Text(top, SWT.BORDER);
						nameText.setLayoutData(GUIUtil.createGrabHorizon());
						nameText.addModifyListener(new ModifyListener() {
							public void modifyText(ModifyEvent event)
							{
								updateButton();
							}
						});

						label = new Label(top, SWT.LEFT);
						label.setText(OSCUIMessages.WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_DIALOG_PRIORITY);
						layoutData = new GridData();
						layoutData.verticalAlignment = SWT.TOP;
						label.setLayoutData(layoutData);

						priorityGroup = new Group(top, SWT.NONE);
						priorityGroup.setLayoutData(GUIUtil.createGrabHorizon());
						layout = new GridLayout();
						layout.numColumns = 1;
						priorityGroup.setLayout(layout);
						comprehensiveRadioButton = GUIUtil.createButton(priorityGroup, OSCUIMessages.WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_COMPREHENSIVE, SWT.RADIO);
						moderateRadioButton = GUIUtil.createButton(priorityGroup, OSCUIMessages.WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_MODERATE, SWT.RADIO);
						minimalRadioButton = GUIUtil.createButton(priorityGroup, OSCUIMessages.WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_MINIMAL, SWT.RADIO);

						SelectionListener listener = new SelectionAdapter() {
							public void widgetSelected(SelectionEvent e)
							{
								updateButton();
							}
						};
						comprehensiveRadioButton.addSelectionListener(listener);
						moderateRadioButton.addSelectionListener(listener);
						minimalRadioButton.addSelectionListener(listener);
						applyDialogFont(parent);
						return top;
					}

					protected void createButtonsForButtonBar(Composite parent)
					{
						createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
						createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
						// Runs once the OK button exists, so OK starts disabled until the form is
						// complete; pack then fits the shell to its content.
						updateButton();
						this.getShell().pack();
					}

					private void updateButton()
					{
						Button button = getButton(IDialogConstants.OK_ID);
						boolean b = comprehensiveRadioButton.getSelection() || moderateRadioButton.getSelection() || minimalRadioButton.getSelection();
						button.setEnabled(!"".equals(creatorText.getText().trim()) && !"".equals(nameText.getText().trim()) && b);
					}

					/**
					 * Captures creator and name as typed, untrimmed and in their original case,
					 * and maps the chosen radio to "5", "3" or "1" before super.okPressed closes
					 * the dialog and disposes its widgets.
					 */
					protected void okPressed()
					{
						creatorValue = this.creatorText.getText();
						nameValue = this.nameText.getText();
						priorityValue = "";
						if (comprehensiveRadioButton.getSelection())
							priorityValue = "5";
						else if (moderateRadioButton.getSelection())
							priorityValue = "3";
						else if (minimalRadioButton.getSelection())
							priorityValue = "1";
						super.okPressed();
					}

					protected void configureShell(Shell shell)
					{
						super.configureShell(shell);
						shell.setText(OSCUIMessages.WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_DIALOG_TITLE);
						// Positioned relative to the add field, the general tab's add button.
						GUIUtil.positionShell(shell, add);
					}

					public String[] getValues()
					{
						return new String[]
							{
								creatorValue, nameValue, priorityValue
							};
					}
				}
				;

				// A new dialog per click, so its fields start empty each time.
				AddDialog addDialog = new AddDialog(policyTableAddButton);

				// On OK the new row is appended as given; this handler does not look for an
				// existing row with the same creator and name.
				if (addDialog.open() == Dialog.OK)
				{
					String[] itemValue = addDialog.getValues();
					// The input is the List set by createIndexGeneratePolicy or by a load method,
					// so it can be changed in place.
					List<TablePriority> tablePrioritys = (List<TablePriority>) policyTableViewer.getInput();
					tablePrioritys.add(new TablePriority(itemValue[0], itemValue[1], itemValue[2]));
					policyTableViewer.refresh();
				}
			}

		});

		policyTableRemoveButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				List<TablePriority> tablePrioritys = (List<TablePriority>) policyTableViewer.getInput();
				// Removes by the table's selection index, which matches the list position because
				// the content provider keeps list order.
				tablePrioritys.remove(policyTable.getSelectionIndex());
				policyTableViewer.refresh();
			}

		});

		// Each paint of the table re-evaluates the remove button, enabling it only while a row is
		// selected.
		policyTable.addPaintListener(new PaintListener() {

			public void paintControl(PaintEvent e)
			{
				policyTableRemoveButton.setEnabled(policyTable.getSelectionCount() > 0);
			}

		});

		// Starts disabled because the table starts empty.
		policyTableRemoveButton.setEnabled(false);
	}

	/**
	 * Validates the custom thresholds as a pair, ignoring the text argument and reading both
	 * fields directly, so one instance serves either field. Both must parse as integers from 0 to
	 * 100 with low not above high; for example low 20 and high 60 pass, while low 70 with high 60,
	 * or an empty field, fail.
	 */
	class ThresholdValidator implements Validator
	{
		public ValidationEvent validate(String text)
		{
			ValidationEvent ve = new ValidationEvent();
			String low = lowThreshold.getText().trim();
			String high = highThreshold.getText().trim();
			ve.valid = true;

			try
			{
				int l = Integer.parseInt(low);
				int h = Integer.parseInt(high);

				if (l < 0 || l > 100 || h < 0 || h > 100 || l > h)
				{
					ve.valid = false;
				}
			}
			catch (NumberFormatException e)
			{
				ve.valid = false;
			}

			return ve;
		}

	}

	/**
	 * Builds the general tab: scenario combo with its description, DASD space limit, per-table
	 * index limit with the override table and its add and remove buttons, and the reminder box
	 * when projectApplied is false. Both createContents and createDialogContents call it, so
	 * everything loadWhatIf and applyDialog need is created here.
	 */
	private void createGeneralTab(Composite parent)
	{
		GridLayout layout = new GridLayout();
		parent.setLayout(layout);
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));

		Label label = new Label(parent, SWT.NONE);
		label.setText(PrefResource.getText("WIA_GENERAL_DESC"));

		PrefUIUtil.createSpacer(2, parent);

		Group genGroup1 = new Group(parent, SWT.NONE);
		genGroup1.setText(PrefResource.getText("WIA_USER_SCENARIO"));
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		genGroup1.setLayoutData(data);

		layout = new GridLayout();
		genGroup1.setLayout(layout);

		Composite spGroup = new Composite(genGroup1, SWT.NONE);
		spGroup.setLayoutData(PrefUIUtil.createGrabHorizon());
		layout = new GridLayout();
		layout.numColumns = 2;
		spGroup.setLayout(layout);

		label = new Label(spGroup, SWT.LEFT);
		label.setText(PrefResource.getText("WIA_USER_SCENARIO_LABEL"));

		label = new Label(spGroup, SWT.LEFT);
		label.setText(PrefConstants.WIA_PAGE_QUERY_WEIGHT_DESCRIPTION);

		// Read-only, so its text is one of the seven scenario strings or empty;
		// getUserScenarioCode and updateUserScenarioText compare against these same constants.
		cUserScenario = new Combo(spGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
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

		org.eclipse.swt.events.SelectionListener scenarioListener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				updateUserScenarioText();
			}
		};
		cUserScenario.addSelectionListener(scenarioListener);

		PrefUIUtil.createSpacer(genGroup1, 3);

		tUserScenarioDesc = new Text(spGroup, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.READ_ONLY | SWT.MULTI);
		data = new GridData();
		// Spans fifteen rows of spGroup's grid so the description fills the right-hand column
		// beside the combo.
		data.verticalSpan = 15;
		data.widthHint = 400;
		data.verticalAlignment = GridData.FILL;
		data.grabExcessVerticalSpace = true;
		tUserScenarioDesc.setLayoutData(data);

		// At this point the combo has no selection and its text is empty, so this shows the
		// fallback text; the load methods replace it after setting the combo.
		updateUserScenarioText();

		PrefUIUtil.createSpacer(2, parent);

		Group genGroup2 = new Group(parent, SWT.NONE);
		genGroup2.setText(PrefConstants.WIA_PAGE_RECOMMEND_POLICY_LABEL);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = GridData.FILL;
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
		// The layout data from PrefUIUtil.createButton is a GridData; spanning three columns puts
		// specifyDASD, dasdSpace and the MB label together on the next row.
		data = (GridData) unlimitedDASD.getLayoutData();
		data.horizontalSpan = 3;

		specifyDASD = PrefUIUtil.createButton(temp, PrefConstants.WIA_PAGE_SPECIFY_DASD_SPACE, SWT.RADIO);
		specifyDASD.setToolTipText(PrefConstants.WIA_PAGE_SPECIFY_DASD_SPACE_TOOLTIP);

		dasdSpace = new Text(temp, SWT.BORDER);
		dasdSpace.setToolTipText(PrefConstants.WIA_PAGE_SPECIFY_DASD_SPACE_TEXT_TOOLTIP);
		vm.addValidator(dasdSpace, new IntegerValidator(1, Integer.MAX_VALUE));
		data = new GridData();
		data.widthHint = 80;
		dasdSpace.setLayoutData(data);

		mb = new Label(temp, SWT.LEFT);
		mb.setText(PrefConstants.WIA_PAGE_MB_LABEL);

		// Same enablement update that updateDASD uses, run here on user clicks.
		SelectionListener listener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				updateDASDStatus();
			}
		};
		unlimitedDASD.addSelectionListener(listener);
		specifyDASD.addSelectionListener(listener);

		PrefUIUtil.createSpacer(parent);

		Group genGroup3 = new Group(parent, SWT.NONE);
		genGroup3.setText(PrefConstants.WIA_PAGE_MAX_IX_PER_TABLE_LABEL);

		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		genGroup3.setLayoutData(data);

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

		indexNumber = new Text(temp, SWT.BORDER);
		indexNumber.setToolTipText(PrefConstants.WIA_PAGE_SPECIFY_IX_NUMBER_PER_TABLE_TEXT_TOOLTIP);
		vm.addValidator(indexNumber, new IntegerValidator(1, Integer.MAX_VALUE));
		data = new GridData();
		data.widthHint = 80;
		indexNumber.setLayoutData(data);

		applyIndexNumber = PrefUIUtil.createButton(temp, PrefConstants.WIA_PAGE_APPLY_IX_NUMBER_PER_TABLE);
		applyIndexNumber.setToolTipText(PrefResource.getText("WIA_APPPLY_ALL_TOOLTIP"));

		// Keeps indexNumber and the apply button in step with the index limit radios on user
		// clicks.
		listener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				updateIndexNumberStatus();
			}
		};
		unlimitedIndex.addSelectionListener(listener);
		specifyIndex.addSelectionListener(listener);
		// Copies indexNumber into every override row through applyIndexNumberToTable.
		applyIndexNumber.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				applyIndexNumberToTable();
			}
		});

		PrefUIUtil.createSpacer(parent);
		// Placed in genGroup3, below the limit controls, as the caption of the override table.
		label = new Label(genGroup3, SWT.LEFT);
		label.setText(PrefConstants.WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE);

		Composite composite = new Composite(genGroup3, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		composite.setLayoutData(PrefUIUtil.createGrabHorizon());

		// SINGLE selection, so removeTableIndex sees at most one selected row.
		tableViewer = new TableViewer(composite, SWT.FULL_SELECTION | SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		String[] columns =
			{
				PrefConstants.WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_CREATOR, PrefConstants.WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_NAME, PrefConstants.WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_INDEX_NUMBER
			};

		Dialog.applyDialogFont(composite);

		// Each column is at least 150 pixels wide, or 80 pixels more than its header text needs.
		// With an average character width of 7 pixels, a 12-character header needs 84 and gets
		// 164; a 5-character header needs 35, so 150 wins.
		for (int i = 0; i < columns.length; i++)
		{
			TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(columns[i]);
			int colWidth = 150;

			// A temporary GC measures the table's font; the GC's font is restored and the GC
			// disposed because it holds a native resource.
			GC gc = new GC(Display.getDefault());

			Font oldFont = gc.getFont();

			gc.setFont(table.getFont());
			FontMetrics fm = gc.getFontMetrics();
			colWidth = Dialog.convertWidthInCharsToPixels(fm, columns[i].length());
			gc.setFont(oldFont);
			gc.dispose();
			column.setWidth(Math.max(colWidth + 80, 150));
		}

		// Fills the composite's first column with a fixed 80-pixel height; the button column sits
		// to its right.
		data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 80;
		table.setLayoutData(data);

		// for buttons
		Composite buttons = new Composite(composite, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		data.verticalAlignment = GridData.BEGINNING;
		buttons.setLayoutData(data);
		layout = new GridLayout();
		layout.marginHeight = 0;
		buttons.setLayout(layout);

		add = PrefUIUtil.createButton(buttons, PrefConstants.WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER);
		add.setToolTipText(PrefConstants.WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_TOOLTIP);
		remove = PrefUIUtil.createButton(buttons, PrefConstants.WIA_PAGE_REMOVE_CUSTOMIZED_IX_NUMBER);
		remove.setToolTipText(PrefConstants.WIA_PAGE_REMOVE_CUSTOMIZED_IX_NUMBER_TOOLTIP);

		// remove's state is recomputed after each add or remove, since the table's selection may
		// differ after its input changes.
		add.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				addTableIndex();
				remove.setEnabled(table.getSelectionCount() > 0);
			}
		});

		remove.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				removeTableIndex();
				remove.setEnabled(table.getSelectionCount() > 0);
			}
		});

		// Selection changes made by the user also update remove.
		this.table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				remove.setEnabled(table.getSelectionCount() > 0);
			}
		});

		remove.setEnabled(false);

		// assign each cell with an editor
		cellEditors = new CellEditor[columns.length];
		cellEditors[0] = new TextCellEditor(table);
		cellEditors[1] = new TextCellEditor(table);
		cellEditors[2] = new TextCellEditor(table);

		tableViewer.setContentProvider(new TableIndexContentProvider());
		tableViewer.setLabelProvider(new TableIndexLabelProvider());
		tableViewer.setColumnProperties(COLUMNS_PROPS);
		// Besides writing edits back, the cell modifier checks each edited row and reports invalid
		// rows through vm.
		tableViewer.setCellModifier(new TableIndexCellModifier(tableViewer));
		tableViewer.setCellEditors(cellEditors);
		PrefUIUtil.enableKeyboardEdit(tableViewer);

		PrefUIUtil.createSpacer(parent);
		// remindMe exists only when not project-applied; apply, load and loadDefault check it for
		// null.
		if (!this.projectApplied)
		{
			remindMe = PrefUIUtil.createButton(parent, PrefConstants.WORKLOAD_STMTTAB_ADVISORS_RUNIA_PREFERENCE, SWT.CHECK);
			remindMe.setToolTipText(PrefConstants.WORKLOAD_STMTTAB_ADVISORS_RUNIA_PREFERENCE_TOOLTIP);
		}
	}

	/**
	 * In-place editor for the override table. Every cell may be edited; after each change the
	 * edited row is checked, and rows that fail are remembered so the page stays invalid until
	 * each of them is corrected or no longer in the table.
	 */
	private class TableIndexCellModifier implements ICellModifier
	{
		private TableViewer viewer;
		/**
		 * Rows that failed checkValid, matched by identity because TableIndex does not override
		 * equals.
		 */
		private List invalidColumns = new ArrayList();

		public TableIndexCellModifier(TableViewer viewer)
		{
			this.viewer = viewer;
		}

		public boolean canModify(Object element, String property)
		{
			return true;
		}

		public Object getValue(Object element, String property)
		{
			if (element instanceof TableIndex)
			{
				TableIndex item = (TableIndex) element;
				if (property.equals(COLUMNS_PROPS[0]))
				{
					return item.creator;
				}
				else if (property.equals(COLUMNS_PROPS[1]))
				{
					return item.name;
				}
				else if (property.equals(COLUMNS_PROPS[2]))
				{
					return item.number;
				}
			}
			return null;
		}

		/**
		 * JFace hands in the TableItem, whose data is the TableIndex row. Creator and name are
		 * upper-cased, the number is stored as typed, then the table is refreshed and validity
		 * recomputed.
		 */
		public void modify(Object element, String property, Object value)
		{
			// Other element or value types are ignored.
			if (element instanceof TableItem && value instanceof String)
			{
				TableItem item = (TableItem) element;
				TableIndex ti = (TableIndex) item.getData();
				String v = (String) value;
				if (property.equals(COLUMNS_PROPS[0]))
				{
					ti.creator = v.toUpperCase();
				}
				else if (property.equals(COLUMNS_PROPS[1]))
				{
					ti.name = v.toUpperCase();
				}
				else if (property.equals(COLUMNS_PROPS[2]))
				{
					ti.number = v;
				}

				viewer.refresh();

				// Drops remembered rows that are no longer in the input, such as rows removed or
				// replaced by a new array, so they cannot keep the page invalid.
				this.invalidColumns.retainAll(Arrays.asList((TableIndex[]) viewer.getInput()));
				// A valid row leaves the remembered set; vm.validate() runs only when no
				// remembered row remains, otherwise an invalid event is fired so the other bad
				// rows still block.
				boolean valid = checkValid(ti);
				if (valid)
				{
					if (this.invalidColumns.contains(ti))
					{
						this.invalidColumns.remove(ti);
					}

					if (this.invalidColumns.size() == 0)
					{
						vm.validate();
					}
					else
					{
						// Hand-built event with valid false and no data, marking the page invalid
						// while other rows still fail.
						ValidationEvent vd = new ValidationEvent();
						vd.data = null;
						vd.valid = false;
						vm.fireValidateEvent(vd);
					}
				}
				else
				{
					// Removed before being added so the row appears only once however often it
					// fails.
					if (this.invalidColumns.contains(ti))
					{
						this.invalidColumns.remove(ti);
					}
					this.invalidColumns.add(ti);
					ValidationEvent vd = new ValidationEvent();
					vd.data = null;
					vd.valid = false;
					vm.fireValidateEvent(vd);
				}
			}
		}

		/**
		 * A row passes when creator and name are non-empty, the number parses as an integer of at
		 * least 0, and no other row has the same creator and name ignoring case. For example
		 * creator "SYS", name "T1", number "-1" fails, and a second row "sys", "t1" fails as a
		 * duplicate.
		 */
		private boolean checkValid(TableIndex ti)
		{
			if (ti.creator.equals("") || ti.name.equals(""))
			{
				return false;
			}

			try
			{
				int value = Integer.parseInt(ti.number);
				if (value < 0)
				{
					return false;
				}
			}
			catch (NumberFormatException e)
			{
				return false;
			}

			// check if the creator and name pair has been duplicated.
			TableIndex[] input = (TableIndex[]) viewer.getInput();
			for (int i = 0; i < input.length; i++)
			{
				// input[i] != ti compares identity so the row is not counted as its own duplicate.
				if (input[i] != ti && input[i].creator.equalsIgnoreCase(ti.creator) && input[i].name.equalsIgnoreCase(ti.name))
					return false;
			}

			return true;
		}

	}

	/**
	 * Mutable override row; the cell modifier and applyIndexNumberToTable change its fields in
	 * place, and identity, not content, tells two rows apart.
	 */
	private class TableIndex
	{
		String creator;
		String name;
		String number;

		public TableIndex(String creator, String name, String number)
		{
			this.creator = creator;
			this.name = name;
			this.number = number;
		}

	}

	/**
	 * Creator, name and priority code triple behind the priority table, fixed once constructed.
	 */
	private static class TablePriority
	{

		private String creator, name, priority;

		private TablePriority(String creator, String name, String priority)
		{
			this.creator = creator;
			this.name = name;
			this.priority = priority;
		}

		/**
		 * Splits ';'-separated CREATOR.NAME:PRIORITY entries, the form toStoreValue writes, and
		 * returns an empty list for null. Each token must contain a '.' followed later by a ':',
		 * the first '.' ending the creator and the first ':' ending the name, so "A.T1:5" gives
		 * creator "A", name "T1" and priority "5".
		 */
		private static List<TablePriority> parseStoreValue(String storeValue)
		{
			List<TablePriority> tablePrioritys = new ArrayList<TablePriority>();
			if (storeValue != null)
			{
				StringTokenizer tokenizer = new StringTokenizer(storeValue, ";");
				while (tokenizer.hasMoreTokens())
				{
					String tablePriorityString = tokenizer.nextToken();
					int index1 = tablePriorityString.indexOf('.');
					int index2 = tablePriorityString.indexOf(':');
					String creator = tablePriorityString.substring(0, index1);
					String name = tablePriorityString.substring(index1 + 1, index2);
					String priority = tablePriorityString.substring(index2 + 1);
					tablePrioritys.add(new TablePriority(creator, name, priority));
				}
				return tablePrioritys;
			}
			else
				return tablePrioritys;
		}

		/**
		 * Joins entries as CREATOR.NAME:PRIORITY with ';' between them and none after the last.
		 * For example (A, T1, 5) and (B, T2, 1) give "A.T1:5;B.T2:1", and an empty list gives an
		 * empty string.
		 */
		private static String toStoreValue(List<TablePriority> tablePrioritys)
		{
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < tablePrioritys.size(); i++)
			{
				TablePriority tablePriority = tablePrioritys.get(i);
				buffer.append(tablePriority.creator).append(".").append(tablePriority.name).append(":").append(tablePriority.priority);
				if (i != tablePrioritys.size() - 1)
				{
					buffer.append(";");
				}
			}
			return buffer.toString();
		}
	}

	/**
	 * Serves the viewer's TableIndex array directly; any other input, including null, shows an
	 * empty table.
	 */
	private class TableIndexContentProvider implements IStructuredContentProvider
	{
		public Object[] getElements(Object element)
		{
			if (element instanceof TableIndex[])
			{
				return (TableIndex[]) element;
			}
			return new Object[0];
		}

		public void dispose()
		{

		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{

		}

	}

	/**
	 * Maps columns 0, 1 and 2 to creator, name and number; apply reads these texts back from the
	 * TableItems, so changing them changes what is saved.
	 */
	private class TableIndexLabelProvider extends LabelProvider implements ITableLabelProvider
	{
		public Image getColumnImage(Object element, int columnIndex)
		{
			return null;
		}

		public String getColumnText(Object element, int columnIndex)
		{
			if (element instanceof TableIndex)
			{
				TableIndex ti = (TableIndex) element;
				if (columnIndex == 0)
				{
					return ti.creator;
				}
				else if (columnIndex == 1)
				{
					return ti.name;
				}
				else if (columnIndex == 2)
				{
					return ti.number;
				}
			}
			return "";
		}

	}

	/**
	 * Copies the array into a list, drops the selected row and installs a new array. The remove
	 * button is enabled only while a row is selected; List.remove falls back to identity here, so
	 * only that object goes.
	 */
	private void removeTableIndex()
	{
		TableIndex[] input = (TableIndex[]) tableViewer.getInput();

		List list = new ArrayList();
		for (int i = 0; i < input.length; i++)
		{
			list.add(input[i]);
		}

		// Takes the row object from the first selected TableItem; with SINGLE selection there is
		// at most one.
		list.remove(table.getSelection()[0].getData());

		tableViewer.setInput(list.toArray(new TableIndex[list.size()]));
		tableViewer.refresh();
	}

	/**
	 * Opens AddTableIndexDialog and merges its result: a row with the same creator and name,
	 * ignoring case, gets the new number in place; otherwise the row is appended in a new array.
	 * For example with SYS.T1:3 present, entering sys, t1 and 5 turns that row into SYS.T1:5 and
	 * adds nothing.
	 */
	private void addTableIndex()
	{
		AddTableIndexDialog dialog = new AddTableIndexDialog();
		if (dialog.open() == Dialog.OK)
		{
			TableIndex ti = new TableIndex(dialog.creator, dialog.name, dialog.number);
			TableIndex[] input = (TableIndex[]) tableViewer.getInput();
			boolean found = false;
			List list = new ArrayList();
			for (int i = 0; i < input.length; i++)
			{
				// Case-insensitive match on both creator and name; the dialog has already
				// upper-cased its values.
				if (input[i].creator.equalsIgnoreCase(ti.creator) && input[i].name.equalsIgnoreCase(ti.name))
				{
					found = true;
					input[i].number = ti.number;
				}
				list.add(input[i]);
			}

			// When a match was found the array already holds the updated object, so a refresh is
			// enough and the collected list is discarded.
			if (found)
			{
				list.clear();
				tableViewer.refresh();
				return;
			}

			list.add(ti);
			tableViewer.setInput(list.toArray(new TableIndex[list.size()]));
			tableViewer.refresh();
		}
	}

	/**
	 * Copies the trimmed indexNumber text into every override row and refreshes; the rows are not
	 * passed through checkValid here.
	 */
	private void applyIndexNumberToTable()
	{
		String value = indexNumber.getText().trim();
		TableIndex[] input = (TableIndex[]) tableViewer.getInput();
		for (int i = 0; i < input.length; i++)
		{
			input[i].number = value;
		}

		tableViewer.refresh();
	}

	/**
	 * Modal dialog for one override row. OK is enabled only when creator and name are non-blank
	 * and the number parses as an integer of at least 0; on OK creator and name are trimmed and
	 * upper-cased and the number trimmed.
	 */
	private class AddTableIndexDialog extends Dialog
	{
		String creator;
		String name;
		String number;

		private Text nameText;
		private Text creatorText;
		private Text numberText;

		protected AddTableIndexDialog()
		{
			// Uses the shell of the add button, so the general tab must have been built.
			super(add.getShell());
		}

		protected Control createDialogArea(Composite parent)
		{
			Composite top = new Composite(parent, SWT.NONE);
			GridLayout layout = new GridLayout();
			layout.verticalSpacing = 10;
			layout.horizontalSpacing = 20;
			layout.marginWidth = 30;
			layout.marginHeight = 15;
			layout.numColumns = 2;
			top.setLayout(layout);
			top.setLayoutData(GUIUtil.createGrabBoth());

			Label label = new Label(top, SWT.LEFT);
			GridData data = new GridData();
			data.horizontalSpan = 2;
			label.setLayoutData(data);
			label.setText(OSCUIMessages.WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_DESC);

			label = new Label(top, SWT.LEFT);
			label.setText(OSCUIMessages.WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_CREATOR);
			creatorText = new Text(top, SWT.BORDER);
			creatorText.setLayoutData(GUIUtil.createGrabHorizon());
			creatorText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event)
				{
					updateButton();
				}
			});

			label = new Label(top, SWT.LEFT);
			label.setText(OSCUIMessages.WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_NAME);
			nameText = new Text(top, SWT.BORDER);
			nameText.setLayoutData(GUIUtil.createGrabHorizon());
			nameText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event)
				{
					updateButton();
				}
			});

			label = new Label(top, SWT.LEFT);
			label.setText(OSCUIMessages.WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_INDEX_NUMBER);
			numberText = new Text(top, SWT.BORDER);
			numberText.setLayoutData(GUIUtil.createGrabHorizon());
			numberText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event)
				{
					updateButton();
				}
			});

			applyDialogFont(top);

			return top;
		}

		protected void createButtonsForButtonBar(Composite parent)
		{
			createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
			createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
			updateButton();
			// Resizes the shell to its own computed size, reached as button bar, then dialog area
			// composite, then shell, replacing the 450 by 230 set in configureShell.
			this.getShell().setSize(parent.getParent().getParent().computeSize(SWT.DEFAULT, SWT.DEFAULT));
		}

		/**
		 * Returns early while the OK button or any text field is missing, so calls made before the
		 * dialog is fully built do nothing.
		 */
		private void updateButton()
		{
			Button button = getButton(IDialogConstants.OK_ID);
			if (button == null || this.creatorText == null || this.nameText == null || this.numberText == null)
			{
				return;
			}
			boolean b = true;
			try
			{
				// "0" passes; negative numbers and non-numbers such as "" or "3a" disable OK.
				int value = Integer.parseInt(numberText.getText().trim());
				if (value < 0)
				{
					b = false;
				}
			}
			catch (NumberFormatException e)
			{
				b = false;
			}

			button.setEnabled(!"".equals(creatorText.getText().trim()) && !"".equals(nameText.getText().trim()) && b);
		}

		/**
		 * Values are captured before super.okPressed closes the dialog and disposes its widgets.
		 */
		protected void okPressed()
		{
			name = this.nameText.getText().trim().toUpperCase();
			creator = this.creatorText.getText().trim().toUpperCase();
			number = this.numberText.getText().trim();
			super.okPressed();
		}

		protected void configureShell(Shell shell)
		{
			super.configureShell(shell);
			shell.setText(OSCUIMessages.WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_TITLE);
			// Initial size only; createButtonsForButtonBar later resizes the shell to its computed
			// size.
			shell.setSize(450, 230);
			GUIUtil.positionShell(shell, add);
		}
	}

	/**
	 * Saves every tab to the preference store under "WIA." keys, plus WCC_QW_POLICY when query
	 * weights are shown, so it needs createContents to have run. The query weight, recommendation
	 * and index generation groups write nothing when none of their radios is selected, and text
	 * fields are saved without range checks.
	 */
	public void apply(IPreferenceStore store)
	{
		// save dasd space:
		if (unlimitedDASD.getSelection())
		{
			store.setValue("WIA.IXSPACE", "-1");
		}
		else
		{
			store.setValue("WIA.IXSPACE", dasdSpace.getText().trim());
		}

		// save index number:
		if (unlimitedIndex.getSelection())
		{
			store.setValue("WIA.MAX_IX_PER_TABLE", "-1");
		}
		else
		{
			store.setValue("WIA.MAX_IX_PER_TABLE", indexNumber.getText().trim());
		}

		// save key number:
		if (unlimitedKeys.getSelection())
		{
			store.setValue("WIA.MAX_KEY_PER_IX", "-1");
		}
		else
		{
			store.setValue("WIA.MAX_KEY_PER_IX", keysNumber.getText().trim());
		}

		// save advanced setting:
		StringBuffer buffer = new StringBuffer();
		// Rebuilds the override list from the table's displayed texts as CREATOR.NAME:NUMBER
		// joined by ';', the form processIxList reads; rows A/T1/3 and B/T2/0 give
		// "A.T1:3;B.T2:0".
		for (int i = 0; i < this.table.getItemCount(); i++)
		{
			if (i > 0)
			{
				buffer.append(";");
			}
			TableItem item = this.table.getItem(i);
			buffer.append(item.getText(0).trim());
			buffer.append(".");
			buffer.append(item.getText(1).trim());
			buffer.append(":");
			buffer.append(item.getText(2).trim());
		}

		store.setValue("WIA.MAX_IX_LIST", buffer.toString());

		// The priority list is saved in the form TablePriority.parseStoreValue reads back on load.
		store.setValue("WIA.TABLE_PRIORITY", TablePriority.toStoreValue((List<TablePriority>) policyTableViewer.getInput()));

		// save query weight setting:
		if (qw_policy)
		{
			// A value is written only for a selected radio; with none selected the stored query
			// weight stays as it was.
			if (qw_1.getSelection())
			{
				store.setValue("WCC_QW_POLICY", "1");
			}
			else if (qw_2.getSelection())
			{
				store.setValue("WCC_QW_POLICY", "2");
			}
			else if (qw_3.getSelection())
			{
				store.setValue("WCC_QW_POLICY", "3");
			}
			else if (qw_4.getSelection())
			{
				store.setValue("WCC_QW_POLICY", "4");
			}
			else if (qw_5.getSelection())
			{
				store.setValue("WCC_QW_POLICY", "5");
			}
		}

		if (policy_0.getSelection())
		{
			store.setValue("WIA.RECOMMEND_POLICY", "0");
		}
		else if (policy_3.getSelection())
		{
			store.setValue("WIA.RECOMMEND_POLICY", "3");
		}

		// Codes 0, 1, 2, 3, 5 and 9 match what updateIndexPolicy maps back, with 9 landing in its
		// custom default branch.
		if (indexPolicyMinimal.getSelection())
		{
			store.setValue("WIA.INDEX_GENERATION_POLICY", "0");
		}
		else if (indexPolicyBasic.getSelection())
		{
			store.setValue("WIA.INDEX_GENERATION_POLICY", "1");
		}
		else if (indexPolicyMild.getSelection())
		{
			store.setValue("WIA.INDEX_GENERATION_POLICY", "2");
		}
		else if (indexPolicyModerate.getSelection())
		{
			store.setValue("WIA.INDEX_GENERATION_POLICY", "3");
		}
		else if (indexPolicyComprehensive.getSelection())
		{
			store.setValue("WIA.INDEX_GENERATION_POLICY", "5");
		}
		else if (indexPolicyCustom.getSelection())
		{
			store.setValue("WIA.INDEX_GENERATION_POLICY", "9");
		}

		// Thresholds, free page, percent free and cluster ratio are trimmed; the creator and
		// percentage fields below are saved exactly as typed.
		store.setValue("WIA.MEDIUM_SIGNIFICANCE_THRESHOLD", lowThreshold.getText().trim());
		store.setValue("WIA.HIGH_SIGNIFICANCE_THRESHOLD", highThreshold.getText().trim());
		store.setValue("WIA.FREEPAGE", freepage.getText().trim());
		store.setValue("WIA.PCTFREE", pctfree.getText().trim());
		store.setValue("WIA.CLUSTERRATIO", clusterratio.getText().trim());
		// Stored negated, so a checked generateRI saves SKIP_RCA false.
		store.setValue("WIA.SKIP_RCA", !generateRI.getSelection());
		if (remindMe != null)
			store.setValue("WIA.NOT_REMIND_BEFORE_RUN", !remindMe.getSelection());

		if (runstats != null)
			store.setValue("WIA.RUNSTATS", runstats.getSelection());

		// save enable large page option:
		store.setValue("WIA.ENABLE_LARGE_PAGE", enableLargePage.getSelection());

		if (incremental != null)
			store.setValue("WIA.INCREMENTAL", incremental.getSelection());
		//save index creator
		store.setValue("WIA.INDEX_CREATOR", creator.getText());
		//add for low % and high % query weight

		store.setValue("WIA.LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP", lowQgroupText.getText());
		store.setValue("WIA.HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP", highQgroupText.getText());

		store.setValue("WIA.COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES", lowBenefitText.getText());
		store.setValue("WIA.COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES", moderateBenefitText.getText());
		store.setValue("WIA.COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES", highBenefitText.getText());

		// Stored as the numeric code from getUserScenarioCode, 0 when the combo text matches no
		// scenario.
		store.setValue("WIA.USER_SCENARIO", getUserScenarioCode());
		// Saved untrimmed, like the tolerance below.
		store.setValue("WIA.CLEAN_SPACE", tSpace.getText());
		store.setValue("WIA.REGRESS_TOLERANCE", tPerformance.getText());
		// PREFER_SPACE is "Y" only when space is selected; HC_POLICY is "0" only when cpucost is
		// selected, otherwise "1".
		store.setValue("WIA.PREFER_SPACE", space.getSelection() ? "Y" : "N");
		store.setValue("WIA.HC_POLICY", cpucost.getSelection() ? "0" : "1");

	}

	/**
	 * Save the WIA preferences to the given properties.
	 */
	public void applyDialog(java.util.Properties store)
	{
		// Writes only general-tab values, DASD space, index limit and override list, so it works
		// after createDialogContents; each key drops the "WIA." prefix, so WIA.IXSPACE becomes
		// IXSPACE.
		String key = getWIAConfiguration("WIA.IXSPACE");
		// save dasd space:
		if (unlimitedDASD.getSelection())
		{
			store.setProperty(key, "-1");
		}
		else
		{
			store.setProperty(key, dasdSpace.getText().trim());
		}

		// save index number:
		key = getWIAConfiguration("WIA.MAX_IX_PER_TABLE");
		if (unlimitedIndex.getSelection())
		{
			store.setProperty(key, "-1");
		}
		else
		{
			store.setProperty(key, indexNumber.getText().trim());
		}

		// save advanced setting:
		StringBuffer buffer = new StringBuffer();
		// Same CREATOR.NAME:NUMBER serialization as apply(IPreferenceStore).
		for (int i = 0; i < this.table.getItemCount(); i++)
		{
			if (i > 0)
			{
				buffer.append(";");
			}
			TableItem item = this.table.getItem(i);
			buffer.append(item.getText(0).trim());
			buffer.append(".");
			buffer.append(item.getText(1).trim());
			buffer.append(":");
			buffer.append(item.getText(2).trim());
		}
		key = getWIAConfiguration("WIA.MAX_IX_LIST");
		store.setProperty(key, buffer.toString());
	}

	/**
	 * Apply preference settings to the given properties.
	 */
	public void apply(java.util.Properties store)
	{
		//apply general setting
		// Scenario codes: application tuning is 7, new deployment 1, revised deployment 2, fine
		// tuning 3, problem determination 4, house cleaning 5 and performance redesign 6. An
		// unmatched combo text saves 0. On load, both 0 and 7 fall to the default branch and show
		// application tuning.
		userScenario = getUserScenarioCode();

		// Stored as a decimal string because Properties values are strings; load(Properties)
		// parses it back with Integer.parseInt.
		store.setProperty(getWIAConfiguration("WIA.USER_SCENARIO"), new Integer(userScenario).toString());

		// save dasd space:
		String key = getWIAConfiguration("WIA.IXSPACE");
		if (unlimitedDASD.getSelection())
		{
			store.setProperty(key, "-1");
		}
		else
		{
			store.setProperty(key, dasdSpace.getText().trim());
		}

		// save index number:
		key = getWIAConfiguration("WIA.MAX_IX_PER_TABLE");
		if (unlimitedIndex.getSelection())
		{
			store.setProperty(key, "-1");
		}
		else
		{
			store.setProperty(key, indexNumber.getText().trim());
		}

		// save key number:
		key = getWIAConfiguration("WIA.MAX_KEY_PER_IX");
		if (unlimitedKeys.getSelection())
		{
			store.setProperty(key, "-1");
		}
		else
		{
			store.setProperty(key, keysNumber.getText().trim());
		}

		// save advanced setting:
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < this.table.getItemCount(); i++)
		{
			if (i > 0)
			{
				buffer.append(";");
			}
			TableItem item = this.table.getItem(i);
			buffer.append(item.getText(0).trim());
			buffer.append(".");
			buffer.append(item.getText(1).trim());
			buffer.append(":");
			buffer.append(item.getText(2).trim());
		}

		key = getWIAConfiguration("WIA.MAX_IX_LIST");
		store.setProperty(key, buffer.toString());
		// The priority list goes to TABLE_PRIORITY in the same text form the store uses.
		store.setProperty(getWIAConfiguration("WIA.TABLE_PRIORITY"), TablePriority.toStoreValue((List<TablePriority>) policyTableViewer.getInput()));
		// save query weight setting:
		if (qw_policy)
		{
			// Written directly as QW_POLICY, the same key load(Properties) reads.
			key = "QW_POLICY";
			if (qw_1.getSelection())
			{
				store.setProperty(key, "1");
			}
			else if (qw_2.getSelection())
			{
				store.setProperty(key, "2");
			}
			else if (qw_3.getSelection())
			{
				store.setProperty(key, "3");
			}
			else if (qw_4.getSelection())
			{
				store.setProperty(key, "4");
			}
			else if (qw_5.getSelection())
			{
				store.setProperty(key, "5");
			}
		}

		// Written only when one of the two radios is selected.
		key = getWIAConfiguration("WIA.RECOMMEND_POLICY");
		if (policy_0.getSelection())
		{
			store.setProperty(key, "0");
		}
		else if (policy_3.getSelection())
		{
			store.setProperty(key, "3");
		}

		// Same codes as apply(IPreferenceStore): 0, 1, 2, 3, 5, and 9 for custom.
		key = getWIAConfiguration("WIA.INDEX_GENERATION_POLICY");
		if (indexPolicyMinimal.getSelection())
		{
			store.setProperty(key, "0");
		}
		else if (indexPolicyBasic.getSelection())
		{
			store.setProperty(key, "1");
		}
		else if (indexPolicyMild.getSelection())
		{
			store.setProperty(key, "2");
		}
		else if (indexPolicyModerate.getSelection())
		{
			store.setProperty(key, "3");
		}
		else if (indexPolicyComprehensive.getSelection())
		{
			store.setProperty(key, "5");
		}
		else if (indexPolicyCustom.getSelection())
		{
			store.setProperty(key, "9");
		}

		store.setProperty(getWIAConfiguration("WIA.MEDIUM_SIGNIFICANCE_THRESHOLD"), lowThreshold.getText().trim());
		store.setProperty(getWIAConfiguration("WIA.HIGH_SIGNIFICANCE_THRESHOLD"), highThreshold.getText().trim());

		store.setProperty(getWIAConfiguration("WIA.FREEPAGE"), freepage.getText().trim());
		store.setProperty(getWIAConfiguration("WIA.PCTFREE"), pctfree.getText().trim());
		store.setProperty(getWIAConfiguration("WIA.CLUSTERRATIO"), clusterratio.getText().trim());
		// Booleans go through boolToString as "Y" or "N"; load(Properties) reads them back with
		// stringToBoolean.
		store.setProperty(getWIAConfiguration("WIA.SKIP_RCA"), boolToString(!generateRI.getSelection()));

		// save enable large page option:
		store.setProperty(getWIAConfiguration("WIA.ENABLE_LARGE_PAGE"), boolToString(enableLargePage.getSelection()));

		//save index creator
		store.setProperty(getWIAConfiguration("WIA.INDEX_CREATOR"), this.creator.getText());

		//add for low % and high % query weight
		store.setProperty(getWIAConfiguration("WIA.LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP"), lowQgroupText.getText());
		store.setProperty(getWIAConfiguration("WIA.HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP"), highQgroupText.getText());
		store.setProperty(getWIAConfiguration("WIA.COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES"), lowBenefitText.getText());
		store.setProperty(getWIAConfiguration("WIA.COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES"), moderateBenefitText.getText());
		store.setProperty(getWIAConfiguration("WIA.COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES"), highBenefitText.getText());

		store.setProperty(getWIAConfiguration("WIA.CLEAN_SPACE"), tSpace.getText());
		store.setProperty(getWIAConfiguration("WIA.REGRESS_TOLERANCE"), tPerformance.getText());
		store.setProperty(getWIAConfiguration("WIA.PREFER_SPACE"), space.getSelection() ? "Y" : "N");
		store.setProperty(getWIAConfiguration("WIA.HC_POLICY"), cpucost.getSelection() ? "0" : "1");

	}

	/**
	 * Fills every tab from the preference store's current values, mirroring
	 * apply(IPreferenceStore), so all tabs must have been built by createContents. Coded values go
	 * through the update helpers so enablement and description texts follow; plain text fields are
	 * copied as stored.
	 */
	public void load(IPreferenceStore store)
	{
		// IPreferenceStore.getInt yields 0 when the key has neither a value nor a default, which
		// the switch shows through its default branch.
		this.userScenario = store.getInt("WIA.USER_SCENARIO");

		switch (this.userScenario)
		{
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
		// Runs after the combo text is set so the description matches the loaded scenario instead
		// of the fallback text.
		updateUserScenarioText();

		// Values are trimmed before the update helpers compare them with "-1" and the other codes.
		updateDASD(store.getString("WIA.IXSPACE").trim());

		updateIndexNumber(store.getString("WIA.MAX_IX_PER_TABLE").trim());

		// Replaces the override table's input with a fresh array, so rows added since the last
		// save are discarded.
		processIxList(store.getString("WIA.MAX_IX_LIST").trim());

		// An empty string yields no tokens and so an empty priority list.
		this.policyTableViewer.setInput(TablePriority.parseStoreValue(store.getString("WIA.TABLE_PRIORITY").trim()));

		if (qw_policy)
		{
			updateQW(store.getString("WCC_QW_POLICY").trim());
		}

		// updatePolicy falls back to policy_0, so an empty value still selects a radio.
		updatePolicy(store.getString("WIA.RECOMMEND_POLICY").trim());

		updateIndexPolicy(store.getString("WIA.INDEX_GENERATION_POLICY").trim());
		// Set after updateIndexPolicy; the fields are enabled only if custom was selected.
		lowThreshold.setText(store.getString("WIA.MEDIUM_SIGNIFICANCE_THRESHOLD"));
		highThreshold.setText(store.getString("WIA.HIGH_SIGNIFICANCE_THRESHOLD"));

		updateKeyNumber(store.getString("WIA.MAX_KEY_PER_IX").trim());

		freepage.setText(store.getString("WIA.FREEPAGE"));
		pctfree.setText(store.getString("WIA.PCTFREE"));
		clusterratio.setText(store.getString("WIA.CLUSTERRATIO"));
		// Negated because the stored flag says to skip foreign-key generation.
		generateRI.setSelection(!store.getBoolean("WIA.SKIP_RCA"));
		if (remindMe != null)
			remindMe.setSelection(!store.getBoolean("WIA.NOT_REMIND_BEFORE_RUN"));

		enableLargePage.setSelection(store.getBoolean("WIA.ENABLE_LARGE_PAGE"));

		this.creator.setText(store.getString("WIA.INDEX_CREATOR"));

		//add for low % and high % query weight

		lowQgroupText.setText(store.getString("WIA.LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP"));
		highQgroupText.setText(store.getString("WIA.HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP"));
		lowBenefitText.setText(store.getString("WIA.COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES"));
		moderateBenefitText.setText(store.getString("WIA.COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES"));
		highBenefitText.setText(store.getString("WIA.COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES"));

		// house cleaning settings
		this.tSpace.setText(store.getString("WIA.CLEAN_SPACE"));
		this.tPerformance.setText(store.getString("WIA.REGRESS_TOLERANCE"));
		this.preferspace = store.getString("WIA.PREFER_SPACE");
		// Any value other than exactly "Y", including empty, selects performance; both radios are
		// set explicitly since programmatic selection does not clear the sibling.
		if (preferspace.equals("Y"))
		{
			this.space.setSelection(true);
			this.performance.setSelection(false);
		}
		else
		{
			this.performance.setSelection(true);
			this.space.setSelection(false);
		}
		this.cost = store.getString("WIA.HC_POLICY");
		// Only exactly "0" selects cpucost; any other value selects plus_cpucost.
		if (cost.equals("0"))
		{
			this.cpucost.setSelection(true);
			this.plus_cpucost.setSelection(false);
		}
		else
		{
			this.plus_cpucost.setSelection(true);
			this.cpucost.setSelection(false);
		}

		// an unlimited space leaves the text field empty
		String dasdVal = store.getString("WIA.IXSPACE");
		// Needed because updateDASD writes dasdSpace only for a specified size, so the field would
		// otherwise keep its previous text while unlimited is selected.
		if (dasdVal.equals("-1"))
		{
			dasdSpace.setText("");
		}
		else
		{
			dasdSpace.setText(dasdVal);
		}
	}

	/**
	 * Defaults come from the store's default values. runstats and incremental are reset here as
	 * well when they exist, although load does not read them.
	 */
	public void loadDefault(IPreferenceStore store)
	{
		// Same sequence as load but with getDefault values, so the store itself is not changed;
		// the scenario combo is not reset here.
		updateDASD(store.getDefaultString("WIA.IXSPACE").trim());

		updateIndexNumber(store.getDefaultString("WIA.MAX_IX_PER_TABLE").trim());

		processIxList(store.getDefaultString("WIA.MAX_IX_LIST").trim());
		this.policyTableViewer.setInput(TablePriority.parseStoreValue(store.getDefaultString("WIA.TABLE_PRIORITY").trim()));
		// Guarded like load, since the query weight radios exist only when qw_policy is true.
		if (this.qw_policy)
		{
			updateQW(store.getDefaultString("WCC_QW_POLICY").trim());
		}
		updatePolicy(store.getDefaultString("WIA.RECOMMEND_POLICY").trim());
		updateIndexPolicy(store.getDefaultString("WIA.INDEX_GENERATION_POLICY").trim());
		lowThreshold.setText(store.getDefaultString("WIA.MEDIUM_SIGNIFICANCE_THRESHOLD"));
		highThreshold.setText(store.getDefaultString("WIA.HIGH_SIGNIFICANCE_THRESHOLD"));
		updateKeyNumber(store.getDefaultString("WIA.MAX_KEY_PER_IX").trim());

		freepage.setText(store.getDefaultString("WIA.FREEPAGE"));
		pctfree.setText(store.getDefaultString("WIA.PCTFREE"));
		clusterratio.setText(store.getDefaultString("WIA.CLUSTERRATIO"));
		generateRI.setSelection(!store.getDefaultBoolean("WIA.SKIP_RCA"));

		if (remindMe != null)
			remindMe.setSelection(!store.getDefaultBoolean("WIA.NOT_REMIND_BEFORE_RUN"));

		if (runstats != null)
			runstats.setSelection(store.getDefaultBoolean("WIA.RUNSTATS"));

		enableLargePage.setSelection(store.getDefaultBoolean("WIA.ENABLE_LARGE_PAGE"));

		if (incremental != null)
			incremental.setSelection(store.getDefaultBoolean("WIA.INCREMENTAL"));

		// The table input was just replaced, so remove starts disabled.
		remove.setEnabled(false);
		creator.setText(store.getDefaultString("WIA.INDEX_CREATOR"));

		//add for low % and high % query weight
		lowQgroupText.setText(store.getDefaultString("WIA.LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP"));
		highQgroupText.setText(store.getDefaultString("WIA.HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP"));
		lowBenefitText.setText(store.getDefaultString("WIA.COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES"));
		moderateBenefitText.setText(store.getDefaultString("WIA.COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES"));
		highBenefitText.setText(store.getDefaultString("WIA.COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES"));

		// house cleaning settings
		this.tSpace.setText(store.getDefaultString("WIA.CLEAN_SPACE"));
		this.tPerformance.setText(store.getDefaultString("WIA.REGRESS_TOLERANCE"));
		this.preferspace = store.getDefaultString("WIA.PREFER_SPACE");
		if (preferspace.equals("Y"))
		{
			this.space.setSelection(true);
			this.performance.setSelection(false);
		}
		else
		{
			this.performance.setSelection(true);
			this.space.setSelection(false);
		}
		this.cost = store.getDefaultString("WIA.HC_POLICY");
		if (cost.equals("0"))
		{
			this.cpucost.setSelection(true);
			this.plus_cpucost.setSelection(false);
		}
		else
		{
			this.plus_cpucost.setSelection(true);
			this.cpucost.setSelection(false);
		}
	}

	/**
	 * Reloads only DASD space, index limit and the override list from Properties keys without the
	 * "WIA." prefix, so it works after createDialogContents; each key must be present because its
	 * value is trimmed.
	 */
	public void loadWhatIf(Properties wiaProperties)
	{
		updateDASD(wiaProperties.getProperty(getWIAConfiguration("WIA.IXSPACE")).trim());
		updateIndexNumber(wiaProperties.getProperty(getWIAConfiguration("WIA.MAX_IX_PER_TABLE")).trim());
		processIxList(wiaProperties.getProperty(getWIAConfiguration("WIA.MAX_IX_LIST")).trim());
	}

	/**
	 * Load preference settings from the given properties.
	 * @param wiaProperties
	 */
	public void load(Properties wiaProperties)
	{
		// Expects every key apply(Properties) writes; keys are the store names without "WIA.",
		// such as USER_SCENARIO, and the scenario code must be a decimal integer for
		// Integer.parseInt.
		this.userScenario = Integer.parseInt(wiaProperties.getProperty(getWIAConfiguration("WIA.USER_SCENARIO")));
		switch (this.userScenario)
		{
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
		updateUserScenarioText();

		// Keys come from getWIAConfiguration, so WIA.IXSPACE is read as IXSPACE.
		updateDASD(wiaProperties.getProperty(getWIAConfiguration("WIA.IXSPACE")).trim());
		updateIndexNumber(wiaProperties.getProperty(getWIAConfiguration("WIA.MAX_IX_PER_TABLE")).trim());
		processIxList(wiaProperties.getProperty(getWIAConfiguration("WIA.MAX_IX_LIST")).trim());
		// Not trimmed here; an absent key gives null, which parseStoreValue turns into an empty
		// list.
		this.policyTableViewer.setInput(TablePriority.parseStoreValue(wiaProperties.getProperty(getWIAConfiguration("WIA.TABLE_PRIORITY"))));

		if (qw_policy)
		{
			// Read under QW_POLICY, the key apply(Properties) writes for query weights.
			updateQW(wiaProperties.getProperty("QW_POLICY").trim());
		}

		updatePolicy(wiaProperties.getProperty(getWIAConfiguration("WIA.RECOMMEND_POLICY")).trim());

		updateIndexPolicy(wiaProperties.getProperty(getWIAConfiguration("WIA.INDEX_GENERATION_POLICY")).trim());
		lowThreshold.setText(wiaProperties.getProperty(getWIAConfiguration("WIA.MEDIUM_SIGNIFICANCE_THRESHOLD")));
		highThreshold.setText(wiaProperties.getProperty(getWIAConfiguration("WIA.HIGH_SIGNIFICANCE_THRESHOLD")));

		updateKeyNumber(wiaProperties.getProperty(getWIAConfiguration("WIA.MAX_KEY_PER_IX")).trim());

		freepage.setText(wiaProperties.getProperty(getWIAConfiguration("WIA.FREEPAGE")));
		pctfree.setText(wiaProperties.getProperty(getWIAConfiguration("WIA.PCTFREE")));
		clusterratio.setText(wiaProperties.getProperty(getWIAConfiguration("WIA.CLUSTERRATIO")));
		// stringToBoolean treats "Y" or "true", in any case, as true and anything else, including
		// null, as false.
		generateRI.setSelection(!stringToBoolean(wiaProperties.getProperty(getWIAConfiguration("WIA.SKIP_RCA"))));

		enableLargePage.setSelection(stringToBoolean(wiaProperties.getProperty(getWIAConfiguration("WIA.ENABLE_LARGE_PAGE"))));

		creator.setText(wiaProperties.getProperty(getWIAConfiguration("WIA.INDEX_CREATOR")));

		//add for low % and high % query weight
		lowQgroupText.setText(wiaProperties.getProperty(getWIAConfiguration("WIA.LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP")));
		highQgroupText.setText(wiaProperties.getProperty(getWIAConfiguration("WIA.HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP")));
		lowBenefitText.setText(wiaProperties.getProperty(getWIAConfiguration("WIA.COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES")));
		moderateBenefitText.setText(wiaProperties.getProperty(getWIAConfiguration("WIA.COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES")));
		highBenefitText.setText(wiaProperties.getProperty(getWIAConfiguration("WIA.COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES")));

		this.tSpace.setText(wiaProperties.getProperty(getWIAConfiguration("WIA.CLEAN_SPACE")));
		this.tPerformance.setText(wiaProperties.getProperty(getWIAConfiguration("WIA.REGRESS_TOLERANCE")));
		this.preferspace = wiaProperties.getProperty(getWIAConfiguration("WIA.PREFER_SPACE"));
		if (preferspace.equals("Y"))
		{
			this.space.setSelection(true);
			this.performance.setSelection(false);
		}
		else
		{
			this.performance.setSelection(true);
			this.space.setSelection(false);
		}
		this.cost = wiaProperties.getProperty(getWIAConfiguration("WIA.HC_POLICY"));
		if (cost.equals("0"))
		{
			this.cpucost.setSelection(true);
			this.plus_cpucost.setSelection(false);
		}
		else
		{
			this.plus_cpucost.setSelection(true);
			this.cpucost.setSelection(false);
		}
	}

	/*
	 * Get the WIA attribute key without prefix "WIA." Examples:
	 * WIA.IXSPACE -> IXSPACE
	 */
	private static String getWIAConfiguration(String name)
	{
		// Finds "WIA." anywhere in the name, not only at the start, and keeps what follows; a name
		// without it, such as "QW_POLICY", is returned unchanged.
		int pos = name.indexOf("WIA.");
		if (pos >= 0)
		{
			return name.substring(pos + "WIA.".length());
		}
		else
		{
			return name;
		}
	}

	/**
	 * Maps the combo text back to the scenario code that the load switches expect.
	 */
	private int getUserScenarioCode()
	{
		String text = cUserScenario.getText();
		if (text.equals(PrefConstants.WIA_USER_SCENARIO_NEW_APPLICATION_DEPLOYMENT))
			return 1;
		else if (text.equals(PrefConstants.WIA_USER_SCENARIO_REVISED_APPLICATION_DEPLOYMENT))
			return 2;
		else if (text.equals(PrefConstants.WIA_USER_SCENARIO_FINE_TUNING))
			return 3;
		else if (text.equals(PrefConstants.WIA_USER_SCENARIO_PROBLEM_DETERMINATOR))
			return 4;
		else if (text.equals(PrefConstants.WIA_USER_SCENARIO_HOUSE_CLEANING))
			return 5;
		else if (text.equals(PrefConstants.WIA_USER_SCENARIO_PERFORMANCE_REDESIGN))
			return 6;
		else if (text.equals(PrefConstants.WIA_USER_SCENARIO_APPLICATION_TUNING))
			return 7;
		// Empty or unmatched combo text gives 0.
		return 0;
	}

	/**
	 * Counterpart of stringToBoolean for Properties storage: true gives "Y", false gives "N".
	 */
	private static String boolToString(boolean b)
	{
		if (b)
		{
			return "Y";
		}
		else
		{
			return "N";
		}
	}

	/**
	 * "Y" and "true" in any case give true; anything else, including null, gives false, since
	 * equalsIgnoreCase(null) returns false.
	 */
	private static boolean stringToBoolean(String str)
	{
		if ("Y".equalsIgnoreCase(str) || "true".equalsIgnoreCase(str))
		{
			return true;
		}

		return false;
	}

	/**
	 * Shows the description for the scenario currently in the combo. The combo listener and the
	 * load methods call it, the load methods only after setting the combo text.
	 */
	private void updateUserScenarioText()
	{
		// Read on every call but used only in the fallback branch.
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

		if (cUserScenario != null && !cUserScenario.getText().equals(""))
		{
			if (cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_NEW_APPLICATION_DEPLOYMENT))
			{
				tUserScenarioDesc.setText(PrefResource.getText("WIA_USER_SCENARIO_NEW_APPLICATION_DEPLOYMENT_DSEC"));

			}
			else if (cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_REVISED_APPLICATION_DEPLOYMENT))
			{
				tUserScenarioDesc.setText(PrefResource.getText("WIA_USER_SCENARIO_REVISED_APPLICATION_DEPLOYMENT_DSEC"));

			}
			else if (cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_FINE_TUNING))
			{
				tUserScenarioDesc.setText(PrefResource.getText("WIA_USER_SCENARIO_FINE_TUNING_DSEC"));

			}
			else if (cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_PROBLEM_DETERMINATOR))
			{
				tUserScenarioDesc.setText(PrefResource.getText("WIA_USER_SCENARIO_PROBLEM_DETERMINATOR_DSEC"));

			}
			else if (cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_HOUSE_CLEANING))
			{
				tUserScenarioDesc.setText(PrefResource.getText("WIA_USER_SCENARIO_HOUSE_CLEANING_DSEC"));

			}
			else if (cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_PERFORMANCE_REDESIGN))
			{
				tUserScenarioDesc.setText(PrefResource.getText("WIA_USER_SCENARIO_PERFORMANCE_REDESIGN_DSEC"));

			}
			else if (cUserScenario.getText().equals(PrefConstants.WIA_USER_SCENARIO_APPLICATION_TUNING))
			{
				tUserScenarioDesc.setText(PrefResource.getText("WIA_USER_SCENARIO_APPLICATION_TUNING_DSEC"));
			}
		}
		else
		{
			// no scenario selected yet: show a key built from the stored scenario
			tUserScenarioDesc.setText("WIA_" + store.getString("WIA.USER_SCENARIO") + "_DSEC");
		}

	}
}
