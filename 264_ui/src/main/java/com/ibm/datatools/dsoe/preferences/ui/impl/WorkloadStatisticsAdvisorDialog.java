/*
 * Builds a two-tab SWT panel of workload statistics advisor options and moves their values in and
 * out of a Properties object or an IPreferenceStore. The general tab holds check boxes, numeric
 * and text fields, and threshold groups. The conflict tab holds one check box per conflict rule,
 * most with a threshold field. createContents must run first, because it fills the three widget
 * lists (checkboxes, fields, ruleButtons) that every load, loadDefault, apply and
 * getUpdatedWSAProps method walks. Each widget's data string is its property key: it is used bare
 * in Properties and with a "WSA." prefix in the store. A switched-off rule is saved as a negative
 * value.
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
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.preferences.ui.util.Validator;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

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
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class WorkloadStatisticsAdvisorDialog
{
	/**
	 * Output of getUpdatedWSAProps; that method replaces it with a new Properties on every call
	 * instead of updating the old one.
	 */
	private Properties updatedProps;
	/**
	 * Set by createContents; every text field registers a validator here, and toggling a rule
	 * check box calls its validate method.
	 */
	private ValidationManager vm;
	/**
	 * Text widgets whose data is the property key; the load and apply methods copy their trimmed
	 * text one to one with that key.
	 */
	private List fields = new ArrayList();
	/**
	 * Check buttons made by createCheckButton; the data of each is its property key, and they are
	 * saved as YES/NO, enabled/disabled or booleans depending on the target.
	 */
	private List checkboxes = new ArrayList();
	/**
	 * Conflict rule check buttons; each keeps its key as plain data and, when the rule has a
	 * threshold, its Text under the data key "TEXT".
	 */
	private ArrayList<Button> ruleButtons = new ArrayList<Button>();
	/**
	 * Recomputed in createContents: SWT.BORDER in editable mode, 0 in dialog mode, where fields
	 * are read-only.
	 */
	private int textBoxStyle = SWT.BORDER;
	/**
	 * Gates the query weight radio group; while it is false, qw_1 to qw_5 and queryWeightDesc stay
	 * null, so each method that touches them checks this flag first.
	 */
	private boolean qw_policy;
	/**
	 * Radio buttons for query weight policies "1" to "5", in that order.
	 */
	private Button qw_1, qw_2, qw_3, qw_4, qw_5;
	/**
	 * Read-only box showing the QW_DESC entry for the selected radio button.
	 */
	private Text queryWeightDesc;
	/**
	 * Check box stored under DISABLE_PERIOD_TOLERANCE; in Properties its checked state is saved
	 * inverted, and its selection drives whether the tolerance days row is enabled.
	 */
	private Button tolerateConflict;

	private Label tolerateDayLabel;
	private Text tolerateDayText;
	private Button btnPrompt;
	private Button btnValidate;
	/**
	 * Must be set through setPreferencePage before createContents, which reads it to decide
	 * whether to build the prompt/validate group; update reads it too and then touches btnPrompt
	 * and btnValidate.
	 */
	private boolean isPreferencePage;
	/**
	 * When true, createContents makes every input read-only through disableComponents instead of
	 * attaching change listeners.
	 */
	private boolean isDialog;
	/**
	 * Chooses between context help on the composites (false) and inline help icons (true).
	 */
	private boolean isView;
	/**
	 * Selected-tab background, created with the instance and disposed by the tab folder's dispose
	 * listener, so it cannot be used after the folder is gone.
	 */
	private Color tabColor = new Color(null, 207, 227, 250);

	/**
	 * Change tracker used only in editable mode, through addPrefChangeListener.
	 */
	PrefValueChangeManager PrefList = null;

	/**
	 * Builds the tab folder, registers every input in the widget lists and returns the folder. The
	 * lists are never cleared, so each call appends another set of widgets; call it once per
	 * instance, before any load or apply.
	 */
	public Control createContents(Composite parent, ValidationManager vm, boolean isDialog,
			PrefValueChangeManager prefList, boolean isView)
	{
		this.vm = vm;
		this.isDialog = isDialog;
		PrefList = prefList;
		this.isView = isView;

		// Read-only dialog fields get no border; editable fields keep SWT.BORDER.
		if (!this.isDialog)
		{
			textBoxStyle = SWT.BORDER;
		}
		else
		{
			textBoxStyle = 0;
		}

		// Outside a view the composites get context help ids; in a view, help icons are added
		// inline later instead.
		if (!isView)
		{
			PrefUIUtil.setHelp(parent, "com.ibm.datatools.dsoe.preferences.ui.wsa_gp_db2_zos");
		}

		// Tab index 0 is the general tab and index 1 the conflict tab, in creation order.
		final CTabFolder tabFolder = new CTabFolder(parent, SWT.BORDER | SWT.TOP | SWT.FLAT);
		tabFolder.setLayoutData(new GridData(GridData.FILL_BOTH));
		PrefUIUtil.setWhiteBackground(tabFolder);

		// section 1: general
		Composite general = null;
		CTabItem generalTab = new CTabItem(tabFolder, SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI | SWT.READ_ONLY);
		generalTab.setText(PrefConstants.SA_GENERAL);

		// FillLayout lets the scrolled composite fill the whole tab area.
		Composite temp = new Composite(tabFolder, SWT.NONE);
		temp.setLayout(new FillLayout());
		temp.setLayoutData(new GridData(GridData.FILL_BOTH));

		generalTab.setControl(temp);

		// Only horizontal expansion is on, so the content keeps its computed height and a vertical
		// scroll bar appears when it is taller than the tab; this is why the content size is set
		// explicitly further down.
		ScrolledComposite sc = new ScrolledComposite(temp, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setAlwaysShowScrollBars(false);
		sc.setExpandHorizontal(true);

		general = new Composite(sc, SWT.NONE);
		general.setLayout(new GridLayout());
		general.setLayoutData(new GridData(GridData.FILL_BOTH));
		sc.setContent(general);
		PrefUIUtil.setWhiteBackground(general);

		if (!isView)
		{
			PrefUIUtil.setHelp(general, "com.ibm.datatools.dsoe.preferences.ui.wsa_gp_db2_zos_general");
		}

		Label label;
		// Two-column header row: an empty label and, in view mode, a help icon.
		Composite line2 = new Composite(general, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		line2.setLayout(layout);
		line2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		PrefUIUtil.setWhiteBackground(line2);
		line2.setFont(general.getFont());
		
		GridData data;
		
		// Placeholder in the first column, so the help icon lands in the second.
		label = new Label(line2, SWT.LEFT);
		
		if(isView)
			PrefUIUtil.addHelpIcon(line2, "com.ibm.datatools.dsoe.ui.inv_wrk_options_wsa_gen");
		
		// Each id passed here becomes a property key, and the text is the visible label; ids
		// tagged with the V9 label get it appended to their text.
		createCheckButton(general, "DISABLE_VOLATILE",
				PrefConstants.SA_DISABLE_VOLATILE, PrefConstants.SA_DISABLE_VOLATILE_TOOLTIP);
		createCheckButton(general, "DISABLE_XML", PrefConstants.SA_DISABLE_XML //$NON-NLS-1$
				+ " " + PrefConstants.DB2_V9_LABEL, PrefConstants.SA_DISABLE_XML_TOOLTIP); //$NON-NLS-1$ //$NON-NLS-2$
		createCheckButton(general, "DISABLE_DRF", PrefConstants.SA_DISABLE_DRF //$NON-NLS-1$
				+ " " + PrefConstants.DB2_V9_LABEL, PrefConstants.SA_DISABLE_DRF_TOOLTIP); //$NON-NLS-1$ //$NON-NLS-2$
		createCheckButton(general, "LITERAL.BLANK", PrefConstants.SA_LITERAL_BLANK,
				PrefConstants.SA_LITERAL_BLANK_TOOLTIP);
		createCheckButton(general, "COLLECT_HISTOGRAM_FOR_LIKE_OP", //$NON-NLS-1$
				PrefConstants.SA_COLLECT_HISTOGRAM_FOR_LIKE_OP + " " + PrefConstants.DB2_V9_LABEL, //$NON-NLS-1$ //$NON-NLS-2$
				PrefConstants.SA_COLLECT_HISTOGRAM_FOR_LIKE_OP_TOOLTIP);
		createCheckButton(general, "COLLECT_HISTOGRAM_FOR_RANGE_OP", //$NON-NLS-1$
				PrefConstants.SA_COLLECT_HISTOGRAM_FOR_RANGE_OP + " " + PrefConstants.DB2_V9_LABEL, //$NON-NLS-1$ //$NON-NLS-2$
				PrefConstants.SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_TOOLTIP);
		createCheckButton(general, "AGGRESSIVE_COLLECT",
				PrefConstants.WSA_PAGE_AGGRESSIVE_COLLECT,
				PrefConstants.WSA_PAGE_AGGRESSIVE_COLLECT_TOOLTIP);
		// Kept in a field because update reads its selection to enable or disable the tolerance
		// days row.
		tolerateConflict = createCheckButton(general, "DISABLE_PERIOD_TOLERANCE",
				PrefResource.getText("SA_TOLERATE_CHECKOPTION_LABEL"),
				PrefConstants.SA_TOLERATE_CONFLICT_TOOLTIP);
		// Enables or disables the days row as soon as the user toggles the box; load methods call
		// update for the same effect after setting values.
		tolerateConflict.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				update();
			}

		});

		// Three-column row holding the tolerance days label and text, with a left margin from
		// getCheckWidth and no vertical margin.
		Composite line = new Composite(general, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginWidth = PrefUIUtil.getCheckWidth();
		layout.marginHeight = 0;
		layout.horizontalSpacing = 8;
		line.setLayout(layout);
		line.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		line.setFont(general.getFont());

		tolerateDayLabel = new Label(line, SWT.NONE);
		tolerateDayLabel.setText(PrefResource.getText("SA_TOLERATE_DAYS_MAX"));
		tolerateDayText = new Text(line, textBoxStyle);
		// Registered in fields by hand rather than through createFieldEditor, so it is loaded and
		// applied like other fields under TOLERANCE_DAYS but keeps its own label and enablement
		// handling.
		tolerateDayText.setData("TOLERANCE_DAYS");
		fields.add(tolerateDayText);
		data = new GridData(GridData.FILL_HORIZONTAL);
		tolerateDayText.setLayoutData(data);
		// Any number is accepted here: the validator is created without bounds.
		vm.addValidator(tolerateDayText, new DoubleValidator());

		PrefUIUtil.setWhiteBackgroundForAll(line);

		// sampling options
		Group group = new Group(general, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		group.setLayoutData(data);
		group.setText(PrefConstants.SA_SAMPLE_GROUP);
		group.setLayout(new GridLayout(2, false));

		Text txt;
		
		txt = createFieldEditor(group, "SAMPLING.THRESHOLD",
				PrefConstants.SA_SAMPLE_THRESHOLD, new IntegerValidator());
		txt.setToolTipText(PrefConstants.SA_SAMPLE_THRESHOLD_TOOLTIP);
		
		// The rate is validated as an integer bounded by 0 and 100.
		txt = createFieldEditor(group, "SAMPLING.RATE", PrefConstants.SA_SAMPLE_RATE,
				new IntegerValidator(0, 100));
		txt.setToolTipText(PrefConstants.SA_SAMPLE_RATE_TOOLTIP);
		
		txt = createFieldEditor(group, "FREQUENCY.VALUE.COUNT", //$NON-NLS-1$
				PrefConstants.SA_FREQUENCY_VALUE_COUNT, new IntegerValidator());
		txt.setToolTipText(PrefConstants.SA_FREQUENCY_VALUE_COUNT_TOOLTIP);
		
		// Quantile count is limited to 1..100; sort number below is limited to 2..255.
		txt = createFieldEditor(group, "QUANTILE.COUNT", PrefConstants.SA_QUANTILE_COUNT
				+ " " + PrefConstants.DB2_V9_LABEL, new IntegerValidator(1, 100)); //$NON-NLS-1$ //$NON-NLS-2$
		txt.setToolTipText(PrefConstants.SA_QUANTILE_COUNT_TOOLTIP);
		
		txt = createFieldEditor(group, "SORT.NUMBER", PrefConstants.SA_SORT_NUMBER,
				new IntegerValidator(2, 255));
		txt.setToolTipText(PrefConstants.SA_SORT_NUMBER_TOOLTIP);
		
		// The sort device must be non-empty rather than numeric.
		txt = createFieldEditor(group, "SORT.DEVT", PrefConstants.SA_SORTDEV,
				new StringNotEmptyValidator());
		txt.setToolTipText(PrefConstants.SA_SORTDEV_TOOLTIP);
		
		// Check box inside the two-column group; spanning both columns keeps it on its own row so
		// later rows stay aligned.
		Button bt = createCheckButton(group, "RUNSTATS.REPORT", PrefConstants.SA_REPORT);
		
		// The cast holds because createCheckButton always sets a GridData on its button.
		data = (GridData) bt.getLayoutData();
		data.horizontalSpan = 2;
		bt.setToolTipText(PrefConstants.SA_REPORT_TOOLTIP);

		PrefUIUtil.setWhiteBackgroundForAll(group);
		PrefUIUtil.createSpacer(general, 3);

		// thresholds
		label = new Label(general, SWT.LEFT | SWT.WRAP);
		// widthHint -1 is SWT.DEFAULT, so the wrapping label takes its natural width.
		GridData LabelData = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		LabelData.widthHint = -1;
		label.setLayoutData(LabelData);
		label.setText(PrefConstants.WSA_PAGE_THRESHOLD_INTRO);

		group = new Group(general, SWT.NONE);
		group.setText(PrefConstants.WSA_PAGE_THRESHOLD);
		data = new GridData(GridData.FILL_HORIZONTAL);
		group.setLayoutData(data);
		group.setLayout(new GridLayout(2, false));
		
		// Threshold fields in these groups are fractions validated within 0.0 and 1.0.
		txt = createFieldEditor(group, "UNIFORM_THRESHOLD",
				PrefConstants.WSA_PAGE_THRESHOLD_UNIFORM, new DoubleValidator(0.0, 1.0));
		
		txt.setToolTipText(PrefConstants.WSA_PAGE_THRESHOLD_UNIFORM_TOOLTIP);
		
		PrefUIUtil.setWhiteBackgroundForAll(group);

		group = new Group(general, SWT.NONE);
		group.setText(PrefConstants.WSA_PAGE_FREQ_THRESHOLD);
		data = new GridData(GridData.FILL_HORIZONTAL);
		group.setLayoutData(data);
		group.setLayout(new GridLayout(2, false));
		
		txt = createFieldEditor(group, "FREQ_THRESHOLD_FOR_SINGLE_COLUMN",
				PrefConstants.WSA_PAGE_FREQ_SINGLE_COLUMN, new DoubleValidator(0.0, 1.0));
		txt.setToolTipText(PrefConstants.WSA_PAGE_FREQ_SINGLE_COLUMN_TOOLTIP);
		
		txt = createFieldEditor(group, "FREQ_THRESHOLD_FOR_MULTI_COLUMN",
				PrefConstants.WSA_PAGE_FREQ_MULTI_COLUMN, new DoubleValidator(0.0, 1.0));
		txt.setToolTipText(PrefConstants.WSA_PAGE_FREQ_MULTI_COLUMN_TOOLTIP);
		
		PrefUIUtil.setWhiteBackgroundForAll(group);

		group = new Group(general, SWT.NONE);

		group.setText(PrefConstants.WSA_PAGE_HIST_THRESHOLD + " " + PrefConstants.DB2_V9_LABEL); //$NON-NLS-1$
		data = new GridData(GridData.FILL_HORIZONTAL);
		group.setLayoutData(data);
		group.setLayout(new GridLayout(2, false));
		
		txt = createFieldEditor(group, "HIST_THRESHOLD_FOR_SINGLE_COLUMN",
				PrefConstants.WSA_PAGE_HIST_SINGLE_COLUMN, new DoubleValidator(0.0, 1.0));
		txt.setToolTipText(PrefConstants.WSA_PAGE_HIST_SINGLE_COLUMN_TOOLTIP);
		
		txt = createFieldEditor(group, "HIST_THRESHOLD_FOR_MULTI_COLUMN",
				PrefConstants.WSA_PAGE_HIST_MULTI_COLUMN, new DoubleValidator(0.0, 1.0));
		
		txt.setToolTipText(PrefConstants.WSA_PAGE_HIST_MULTI_COLUMN_TOOLTIP);
		
		PrefUIUtil.setWhiteBackgroundForAll(group);

		// Built only when setPreferencePage(true) came first; the group is then hidden, but its
		// two check boxes are still in checkboxes and take part in load and apply.
		if (isPreferencePage)
		{
			group = new Group(general, SWT.NONE);
			group.setText(PrefConstants.WSA_PAGE_VALIDDATION_GROUP);
			data = new GridData(GridData.FILL_HORIZONTAL);
			group.setLayoutData(data);
			group.setLayout(new GridLayout(1, false));

			btnPrompt = createCheckButton(group, "SA_PAGE_PROMPT_DIALOG",
					PrefConstants.WSA_PAGE_PROMPT_DIALOG_TEXT);

			btnValidate = createCheckButton(group, "SA_PAGE_ALWAYS_VALIDDATION",
					PrefConstants.WSA_PAGE_ALWAYS_VALIDDATION_TEXT);

			// The always-validate option is enabled only while the prompt option is unchecked;
			// update enforces the same rule after a load.
			btnPrompt.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					btnValidate.setEnabled(!btnPrompt.getSelection());
				}

			});

			PrefUIUtil.setWhiteBackgroundForAll(group);
			group.setVisible(false);
		}

		// Query weight group: a label row, then five radio buttons in the first column beside one
		// description box in the second.
		if (qw_policy)
		{
			PrefUIUtil.createSpacer(general);
			// add query weight policy to general tab
			group = new Group(general, SWT.NONE);
			group.setText(PrefConstants.WIA_PAGE_QUERY_WEIGHT_OPTION_DESC);
			data = new GridData(GridData.FILL_HORIZONTAL);
			group.setLayoutData(data);
			group.setLayout(new GridLayout(1, false));

			Composite indent = new Composite(group, SWT.NONE);
			indent.setLayoutData(PrefUIUtil.createGrabHorizon());
			layout = new GridLayout();
			layout.marginWidth = 10;
			indent.setLayout(layout);

			label = new Label(indent, SWT.LEFT);
			label.setText(PrefConstants.WIA_PAGE_QUERY_WEIGHT_INTRO);
			PrefUIUtil.setWhiteBackground(label);

			Composite composite = new Composite(group, SWT.NONE);
			composite.setLayoutData(PrefUIUtil.createGrabHorizon());
			layout = new GridLayout();
			// The composite uses a two-column grid built here; the layout assigned on the line
			// above is not applied to it.
			composite.setLayout(new GridLayout(2, false));

			label = new Label(composite, SWT.LEFT);
			label.setText(PrefConstants.WIA_PAGE_QUERY_WEIGHT_OPTION);

			label = new Label(composite, SWT.LEFT);
			label.setText(PrefConstants.WIA_PAGE_QUERY_WEIGHT_DESCRIPTION);

			// Applies the dialog font before the radio buttons are created.
			Dialog.applyDialogFont(parent);

			// 1 row=1 cell
			qw_1 = PrefUIUtil.createButton(composite, PrefConstants.WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_ELAPSED_TIME, SWT.RADIO);
			((GridData) qw_1.getLayoutData()).widthHint = 250;

			// 2 row=5 cell
			queryWeightDesc = new Text(composite, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.READ_ONLY);
			data = new GridData();
			// Spanning five rows puts the description beside qw_1's row and the four rows that
			// qw_2 to qw_5 fill in the first column.
			data.verticalSpan = 5;
			data.widthHint = 300;
			data.verticalAlignment = GridData.FILL;
			data.grabExcessVerticalSpace = true;
			queryWeightDesc.setLayoutData(data);

			// 3 row=1 cell
			qw_2 = PrefUIUtil.createButton(composite, PrefConstants.WCC_PAGE_QUERY_WEIGHT_AVERAGE_ELAPSED_TIME, SWT.RADIO);
			((GridData) qw_2.getLayoutData()).widthHint = 250;

			// 4 row=1 cell
			qw_3 = PrefUIUtil.createButton(composite, PrefConstants.WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_TIME, SWT.RADIO);
			((GridData) qw_3.getLayoutData()).widthHint = 250;

			// 5 row=1 cell
			qw_4 = PrefUIUtil.createButton(composite, PrefConstants.WCC_PAGE_QUERY_WEIGHT_AVERAGE_CPU_TIME, SWT.RADIO);
			((GridData) qw_4.getLayoutData()).widthHint = 250;

			// 6 row=1 cell
			qw_5 = PrefUIUtil.createButton(composite, PrefConstants.WCC_PAGE_QUERY_WEIGHT_NUMBER_OF_EXECUTIONS,
					SWT.RADIO);
			((GridData) qw_5.getLayoutData()).widthHint = 250;

			// One shared listener refreshes the description whenever any of the five radio buttons
			// is selected.
			SelectionListener listener = new SelectionAdapter()
			{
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

			PrefUIUtil.setWhiteBackgroundForAll(composite);
			PrefUIUtil.setWhiteBackgroundForAll(group);
		}

		// end section general
		Dialog.applyDialogFont(parent);

		// Without an explicit size the scrolled content would stay at zero size, because
		// ScrolledComposite does not size its content when vertical expansion is off.
		general.setSize(general.computeSize(-1, -1));
		general.layout();
		PrefUIUtil.setWhiteBackgroundForAll(general);

		// section: conflict check
		final Composite conflict;
		// Second tab: one row per conflict rule, with the check box on the left and the threshold
		// field or a spacer on the right.
		CTabItem conflictTab = new CTabItem(tabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		conflictTab.setText(PrefConstants.SA_CONFLICT);
		temp = new Composite(tabFolder, SWT.NONE);
		temp.setLayout(new FillLayout());
		temp.setLayoutData(new GridData(GridData.FILL_BOTH));

		conflictTab.setControl(temp);

		sc = new ScrolledComposite(temp, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setAlwaysShowScrollBars(false);
		sc.setExpandHorizontal(true);

		conflict = new Composite(sc, SWT.NONE);
		sc.setContent(conflict);

		// Two columns line up with the pairs createFieldEditor adds for each rule and with the two
		// header labels below.
		conflict.setLayout(new GridLayout(2, false));
		conflict.setLayoutData(new GridData(GridData.FILL_BOTH));

		if (!isView)
		{
			PrefUIUtil.setHelp(conflict, "com.ibm.datatools.dsoe.preferences.ui.wsa_gp_db2_zos_cct");
		}

		Composite line3 = new Composite(conflict, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		line3.setLayout(layout);
		line3.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		PrefUIUtil.setWhiteBackground(line3);

		line3.setFont(general.getFont());

		label = new Label(line3, SWT.LEFT);
		label.setText(PrefConstants.WSA_CONFLICT_DESC);
		PrefUIUtil.setWhiteBackground(label);
		
		if(isView)
			PrefUIUtil.addHelpIcon(line3, "com.ibm.datatools.dsoe.ui.inv_wrk_options_wsa_cct");

		// Spacer spanning both columns separates the description from the column headers.
		PrefUIUtil.createSpacer(conflict, 2);
		label = new Label(conflict, SWT.NONE);
		// Left header, over the rule check boxes; the right one, end-aligned, heads the threshold
		// fields.
		label.setText("    " + PrefConstants.SA_CONFLICT_RULE); //$NON-NLS-1$
		
		label = new Label(conflict, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_END);
		label.setText(PrefConstants.SA_CONFLICT_THRESHOLD);
		label.setLayoutData(data);
		Dialog.applyDialogFont(parent);

		createConflictPanel(conflict); // one check box per conflict rule, most with a threshold field
		Dialog.applyDialogFont(parent);
		// Whitens the whole tab, including the rule rows created above.
		PrefUIUtil.setWhiteBackgroundForAll(temp);
		// Same explicit sizing as the general tab, needed for scrolling.
		conflict.setSize(conflict.computeSize(-1, -1));
		conflict.layout();
		// end section: conflict check
		tabFolder.setSelection(0);
		tabFolder.setFocus();
		tabFolder.setSimple(false);
		// Colors the selected tab with tabColor, which the listener below disposes together with
		// the folder.
		tabFolder.setSelectionBackground(tabColor);
		// Colors made with new must be disposed explicitly; tying this to the folder's disposal
		// frees tabColor once.
		tabFolder.addDisposeListener(new DisposeListener()
		{
			public void widgetDisposed(DisposeEvent e)
			{
				tabColor.dispose();
			}
		});

		// Editable mode registers each widget with the change tracker; dialog mode instead makes
		// every widget read-only.
		if (!isDialog)
		{
			addPrefChangeListener();
		}

		else
		{
			disableComponents();
		}

		return tabFolder;
	}

	/**
	 * Syncs dependent enablement: the tolerance days label and text follow the tolerance check
	 * box; on a preference page, the validate option is enabled only when prompt is unchecked.
	 * Every load method ends by calling this.
	 */
	private void update()
	{
		tolerateDayLabel.setEnabled(tolerateConflict.getSelection());
		tolerateDayText.setEnabled(tolerateConflict.getSelection());

		if (isPreferencePage)
		{
			btnValidate.setEnabled(!btnPrompt.getSelection());
		}

	}

	/**
	 * Clears the description, then shows QW_DESC[0] to QW_DESC[4] for the first selected radio
	 * button, qw_1 to qw_5; with none selected it stays empty.
	 */
	private void updateQWDesc()
	{
		queryWeightDesc.setText("");
		if (qw_1.getSelection())
		{
			queryWeightDesc.setText(WorkloadPage.QW_DESC[0]);
		}
		else if (qw_2.getSelection())
		{
			queryWeightDesc.setText(WorkloadPage.QW_DESC[1]);
		}
		else if (qw_3.getSelection())
		{
			queryWeightDesc.setText(WorkloadPage.QW_DESC[2]);
		}
		else if (qw_4.getSelection())
		{
			queryWeightDesc.setText(WorkloadPage.QW_DESC[3]);
		}
		else if (qw_5.getSelection())
		{
			queryWeightDesc.setText(WorkloadPage.QW_DESC[4]);
		}
	}

	/**
	 * Creates a full-width check box whose data is the property key and registers it in
	 * checkboxes, so all load and apply methods handle it from then on.
	 */
	private Button createCheckButton(Composite general, String id, String text)
	{
		Button button = new Button(general, SWT.CHECK);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		button.setLayoutData(data);
		button.setText(text);
		button.setData(id);
		checkboxes.add(button);
		return button;
	}

	/**
	 * Same as the three-argument version, plus a tooltip.
	 */
	private Button createCheckButton(Composite general, String id, String text, String tooltip)
	{
		Button b = createCheckButton(general, id, text);
		b.setToolTipText(tooltip);
		return b;
	}

	/**
	 * Adds one conflict-rule row, checked by default, registered in ruleButtons rather than
	 * fields. With threshold set, a double-validated Text is put in the second column and attached
	 * to the button under "TEXT"; otherwise a spacer fills the second column so the next rule
	 * starts a new row.
	 */
	private void createFieldEditor(final Composite parent, String id, String buttonText,
			String tooltip, boolean threshold)
	{
		final Button bt = PrefUIUtil.createButton(parent, buttonText, tooltip, SWT.CHECK);
		bt.setData(id);
		ruleButtons.add(bt);
		bt.setSelection(true);
		if (threshold)
		{
			// Rule thresholds accept any number: the validator has no range.
			Validator validator = new DoubleValidator();
			Text text = new Text(parent, textBoxStyle);
			text.setFont(parent.getFont());
			GridData data = new GridData(GridData.FILL_HORIZONTAL);
			text.setLayoutData(data);
			vm.addValidator(text, validator);
			bt.setData("TEXT", text);
		}

		else
		{
			PrefUIUtil.createSpacer(parent);
		}

		// Toggling a rule enables or disables its threshold text, when it has one, and reruns
		// validation over all registered fields.
		bt.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				Text text = (Text) bt.getData("TEXT");
				if (text != null)
				{
					text.setEnabled(bt.getSelection());
				}
				vm.validate();
			}
		});
	}

	/**
	 * Adds a label and text pair, registers the text in fields under id with the given validator,
	 * and returns the text so callers can set a tooltip.
	 */
	private Text createFieldEditor(Composite parent, String id, String labelText, Validator validator)
	{
		Label label = new Label(parent, SWT.NONE);
		label.setFont(parent.getFont());
		label.setText(labelText);
		Text text = new Text(parent, SWT.SINGLE | textBoxStyle);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		text.setLayoutData(data);
		text.setFont(parent.getFont());
		text.setData(id);
		fields.add(text);
		vm.addValidator(text, validator);

		return text;
	}

	/**
	 * Creates the rule rows in display order. Each id is the key in Properties and, with the
	 * "WSA." prefix, in the store. The five rules passing false (non-continuous quantile, the two
	 * quantile high/low value checks and the two inconsistent DRF checks) have no threshold and
	 * are saved as 1 or -1.
	 */
	private void createConflictPanel(Composite parent)
	{
		createFieldEditor(parent, "CONFLICT.TABCARD_LESS_THAN_COLCARD", //$NON-NLS-1$
				PrefConstants.SA_CONFLICT_TABCARD_LESS_THAN_COLCARD,
				PrefConstants.SA_CONFLICT_TABCARD_LESS_THAN_COLCARD_TOOLTIP1, true);

		createFieldEditor(parent, "CONFLICT.TABCARD_LESS_THAN_COLGROUP_CARD",
				PrefConstants.SA_CONFLICT_TABCARD_LESS_THAN_COLGROUP_CARD,
				PrefConstants.SA_CONFLICT_TABCARD_LESS_THAN_COLGROUP_CARD_TOOLTIP1, true);

		createFieldEditor(parent, "CONFLICT.TABCARD_LESS_THAN_INDEX_KEYCARD", //$NON-NLS-1$
				PrefConstants.SA_CONFLICT_TABCARD_LESS_THAN_INDEX_KEYCARD,
				PrefConstants.SA_CONFLICT_TABCARD_LESS_THAN_INDEX_KEYCARD_TOOLTIP1, true);

		createFieldEditor(parent, "CONFLICT.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD",
				PrefConstants.SA_CONFLICT_TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD,
				PrefConstants.SA_CONFLICT_TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD_TOOLTIP1, true);

		createFieldEditor(parent,
				"CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD",
				PrefConstants.SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD,
				PrefConstants.SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD_TOOLTIP1, true);

		createFieldEditor(parent,
				"CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD",
				PrefConstants.SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD,
				PrefConstants.SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD_TOOLTIP1, true);

		createFieldEditor(parent,
				"CONFLICT.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD",
				PrefConstants.SA_CONFLICT_SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD,
				PrefConstants.SA_CONFLICT_SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD_TOOLTIP1,
				true);

		createFieldEditor(parent,
				"CONFLICT.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD",
				PrefConstants.SA_CONFLICT_COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD,
				PrefConstants.SA_CONFLICT_COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD_TOOLTIP1,
				true);

		createFieldEditor(parent,
				"CONFLICT.SUM_OF_FREQUENCY_GREAT_THAN_ONE",
				PrefConstants.SA_CONFLICT_SUM_OF_FREQUENCY_GREAT_THAN_ONE,
				PrefConstants.SA_CONFLICT_SUM_OF_FREQUENCY_GREAT_THAN_ONE_TOOLTIP1, true);

		createFieldEditor(parent, "CONFLICT.FREQUENCY_OUT_OF_RANGE",
				PrefConstants.SA_CONFLICT_FREQUENCY_OUT_OF_RANGE,
				PrefConstants.SA_CONFLICT_FREQUENCY_OUT_OF_RANGE_TOOLTIP1, true);

		createFieldEditor(parent,
				"CONFLICT.MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD",
				PrefConstants.SA_MAXIMUM_FREQ_LESS_RECIPROCAL_COLCARD,
				PrefConstants.SA_MAXIMUM_FREQ_LESS_RECIPROCAL_COLCARD_TOOLTIP1, true);

		createFieldEditor(
				parent,
				"CONFLICT.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD",
				PrefConstants.SA_CONFLICT_NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD,
				PrefConstants.SA_CONFLICT_NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD_TOOLTIP1,
				true);

		createFieldEditor(parent,
				"CONFLICT.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD",
				PrefConstants.SA_CONFLICT_PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD,
				PrefConstants.SA_CONFLICT_PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD_TOOLTIP1, true);

		createFieldEditor(parent,
				"CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_INDEXES",
				PrefConstants.SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_INDEXES,
				PrefConstants.SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_INDEXES_TOOLTIP1, true);

		createFieldEditor(parent,
				"CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX",
				PrefConstants.SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX,
				PrefConstants.SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX_TOOLTIP1,
				true);

		createFieldEditor(parent,
				"CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES",
				PrefConstants.SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES,
				PrefConstants.SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES_TOOLTIP1,
				true);

		createFieldEditor(
				parent,
				"CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX",
				PrefConstants.SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX,
				PrefConstants.SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX_TOOLTIP1,
				true);

		// add detection rules for v9 quantile and histogram
		createFieldEditor(
				parent,
				"CONFLICT.QUANTILE_CARD_GREATER_THAN_COLCARD",
				PrefConstants.SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLCARD //$NON-NLS-1$
						+ " " + PrefConstants.DB2_V9_LABEL, //$NON-NLS-1$
				PrefConstants.SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLCARD_TOOLTIP1, true);

		createFieldEditor(
				parent,
				"CONFLICT.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD",
				PrefConstants.SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD //$NON-NLS-1$
						+ " " + PrefConstants.DB2_V9_LABEL, //$NON-NLS-1$
				PrefConstants.SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD_TOOLTIP1, true);

		createFieldEditor(parent,
				"CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD",
				PrefConstants.SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD //$NON-NLS-1$
						+ " " + PrefConstants.DB2_V9_LABEL, //$NON-NLS-1$
				PrefConstants.SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD_TOOLTIP1, true);

		createFieldEditor(
				parent,
				"CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD",
				PrefConstants.SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD //$NON-NLS-1$
						+ " " + PrefConstants.DB2_V9_LABEL, //$NON-NLS-1$
				PrefConstants.SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD_TOOLTIP1, true);

		createFieldEditor(
				parent,
				"CONFLICT.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE",
				PrefConstants.SA_CONFLICT_SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE //$NON-NLS-1$
						+ " " + PrefConstants.DB2_V9_LABEL, //$NON-NLS-1$
				PrefConstants.SA_CONFLICT_SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE_TOOLTIP1,
				true);

		createFieldEditor(
				parent,
				"CONFLICT.QUANTILE_FREQUENCY_OUT_OF_RANGE",
				PrefConstants.SA_CONFLICT_QUANTILE_FREQUENCY_OUT_OF_RANGE //$NON-NLS-1$
						+ " " + PrefConstants.DB2_V9_LABEL, //$NON-NLS-1$
				PrefConstants.SA_CONFLICT_QUANTILE_FREQUENCY_OUT_OF_RANGE_TOOLTIP1, true);

		// No threshold: saved as "1" when checked and "-1" when not.
		createFieldEditor(
				parent,
				"CONFLICT.NONCONTINUOUS_QUANTILE_NUMBER",
				PrefConstants.SA_NON_CONTINUOUS_QUANTILE //$NON-NLS-1$
						+ " " + PrefConstants.DB2_V9_LABEL, //$NON-NLS-1$
				PrefConstants.SA_NON_CONTINUOUS_QUANTILE_TOOLTIP1, false);

		createFieldEditor(
				parent,
				"CONFLICT.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE",
				PrefConstants.SA_QUANTILE_HIGHVALUE_LESS_LOWVALUE //$NON-NLS-1$
						+ " " + PrefConstants.DB2_V9_LABEL, //$NON-NLS-1$
				PrefConstants.SA_QUANTILE_HIGHVALUE_LESS_LOWVALUE_TOOLTIP1, false);

		createFieldEditor(
				parent,
				"CONFLICT.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE",
				PrefConstants.SA_QUANTILE_HIGHVALUE_GREATER_NEXT_LOWVALUE //$NON-NLS-1$
						+ " " + PrefConstants.DB2_V9_LABEL, //$NON-NLS-1$
				PrefConstants.SA_QUANTILE_HIGHVALUE_GREATER_NEXT_LOWVALUE_TOOLTIP1, false);

		createFieldEditor(
				parent,
				"CONFLICT.DRF_LESS_THAN_NPAGES",
				PrefConstants.SA_CONFLICT_DRF_LESS_THAN_NPAGES //$NON-NLS-1$
						+ " " + PrefConstants.DB2_V9_LABEL, //$NON-NLS-1$
				PrefConstants.SA_CONFLICT_DRF_LESS_THAN_NPAGES_TOOLTIP1, true);

		createFieldEditor(
				parent,
				"CONFLICT.DRF_GREATER_THAN_TABCARD",
				PrefConstants.SA_CONFLICT_DRF_GREATER_THAN_TABCARD //$NON-NLS-1$
						+ " " + PrefConstants.DB2_V9_LABEL, //$NON-NLS-1$
				PrefConstants.SA_CONFLICT_DRF_GREATER_THAN_TABCARD_TOOLTIP1, true);

		createFieldEditor(
				parent,
				"CONFLICT.INCONSISTENT_DRF",
				PrefConstants.SA_INCONSISTENT_DRF //$NON-NLS-1$
						+ " " + PrefConstants.DB2_V9_LABEL, //$NON-NLS-1$
				PrefConstants.SA_INCONSISTENT_DRF_TOOLTIP1, false);

		createFieldEditor(
				parent,
				"CONFLICT.INCONSISTENT_DRF_IN_PARTITIONED_INDEX",
				PrefConstants.SA_INCONSISTENT_DRF_IN_PART_INDEX //$NON-NLS-1$
						+ " " + PrefConstants.DB2_V9_LABEL, //$NON-NLS-1$
				PrefConstants.SA_INCONSISTENT_DRF_IN_PART_INDEX_TOOLTIP1, false);

		PrefUIUtil.setWhiteBackgroundForAll(parent);

	}

	/**
	 * Fills the widgets from Properties using bare ids, then calls update. Check boxes are true
	 * for "yes" or "enabled" in any case, or exactly "true"; DISABLE_PERIOD_TOLERANCE is inverted,
	 * so a value of YES leaves that box unchecked. Missing keys read as false.
	 */
	public void load(Properties wsaProperties)
	{
		// load check boxes

		for (int i = 0; i < checkboxes.size(); i++)
		{
			Button button = (Button) checkboxes.get(i);
			String id = (String) button.getData();
			if ("DISABLE_PERIOD_TOLERANCE".equals(id))
			{
				button.setSelection(!stringToBoolean(wsaProperties.getProperty(id)));
			}
			else
			{
				button.setSelection(stringToBoolean(wsaProperties.getProperty(id)));
			}
		}

		// A field whose key is missing shows the store's default for "WSA." plus the id, for
		// example WSA.SORT.NUMBER.
		for (int i = 0; i < fields.size(); i++)
		{
			Text text = (Text) fields.get(i);
			String id = (String) text.getData();
			String value = wsaProperties.getProperty(id);
			if (value != null)
			{
				text.setText(value);
			}
			else
			{
				text.setText(PrefUIPlugin.getDefault().getPreferenceStore().getDefaultString(getWSAName(id)));
			}
		}

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		// Rule values: a non-negative number checks the box and shows that number. A negative
		// number unchecks it and shows the store default instead of the stored magnitude. A
		// missing key makes parseDouble(null) throw NullPointerException, which is caught along
		// with NumberFormatException, and is handled as unchecked with the default.
		for (int i = 0; i < ruleButtons.size(); i++)
		{
			Button button = (Button) ruleButtons.get(i);
			String id = (String) button.getData();

			String value = (String) wsaProperties.getProperty(id);
			double d;
			try
			{
				d = Double.parseDouble(value);
				// Double.compare treats "-0" as below 0.0, so it counts as switched off, and "NaN"
				// compares above 0.0, so it counts as on. Example: "0.5" gives checked with 0.5;
				// "-1" gives unchecked with the default.
				if (Double.compare(d, 0.0d) < 0)
				{
					value = store.getDefaultString(getWSAName(id));
					button.setSelection(false);
				}
				else
				{
					button.setSelection(true);
				}
			}
			catch (NumberFormatException | NullPointerException e)
			{
				value = store.getDefaultString(getWSAName(id));
				button.setSelection(false);
			}

			// No-threshold rules have no Text, so for them only the check state is set.
			Text text = (Text) button.getData("TEXT");
			if (text != null)
			{
				text.setText(value);
				// The text's enabled state follows the check box, as the toggle listener does.
				text.setEnabled(button.getSelection());
			}
		}

		// Policy lookup order: QW_POLICY in the properties, then the store default of
		// WCC_QW_POLICY (not prefixed), then "1"; the value is trimmed before matching.
		if (qw_policy)
		{
			String value = wsaProperties.getProperty("QW_POLICY");
			if (value == null)
			{
				value = PrefUIPlugin.getDefault().getPreferenceStore().getDefaultString(
						"WCC_QW_POLICY");
			}
			if (value == null)
				value = "1"; //$NON-NLS-1$
			updateQW(value.trim());
		}

		// Enablement must be refreshed after the check boxes change, because setSelection does not
		// fire selection listeners.
		update();

		return;
	}

	/**
	 * Unselects all five radio buttons, then selects the one matching "1" to "5"; any other value
	 * leaves none selected and the description empty.
	 */
	private void updateQW(String value)
	{
		qw_1.setSelection(false);
		qw_2.setSelection(false);
		qw_3.setSelection(false);
		qw_4.setSelection(false);
		qw_5.setSelection(false);
		if ("1".equals(value)) //$NON-NLS-1$
		{
			qw_1.setSelection(true);
		}
		else if ("2".equals(value)) //$NON-NLS-1$
		{
			qw_2.setSelection(true);
		}
		else if ("3".equals(value)) //$NON-NLS-1$
		{
			qw_3.setSelection(true);
		}
		else if ("4".equals(value)) //$NON-NLS-1$
		{
			qw_4.setSelection(true);
		}
		else if ("5".equals(value)) //$NON-NLS-1$
		{
			qw_5.setSelection(true);
		}

		updateQWDesc();
	}

	/**
	 * Fills the widgets from the preference store using "WSA."-prefixed keys. Unlike the
	 * Properties version, check boxes are read as stored booleans with no inversion for
	 * DISABLE_PERIOD_TOLERANCE, matching how apply(IPreferenceStore) writes them.
	 */
	public void load(IPreferenceStore store)
	{
		for (int i = 0; i < checkboxes.size(); i++)
		{
			Button button = (Button) checkboxes.get(i);
			String id = (String) button.getData();
			button.setSelection(store.getBoolean(getWSAName(id)));
		}

		for (int i = 0; i < fields.size(); i++)
		{
			Text text = (Text) fields.get(i);
			String id = (String) text.getData();
			text.setText(store.getString(getWSAName(id)));
		}

		for (int i = 0; i < ruleButtons.size(); i++)
		{
			Button button = (Button) ruleButtons.get(i);
			String id = (String) button.getData();

			// A negative rule value means switched off, and substring(1) drops the leading minus
			// so the kept threshold shows again. Example: "-0.8" gives unchecked with 0.8. An
			// empty or non-numeric value throws NumberFormatException and gives unchecked with the
			// store default.
			String value = store.getString(getWSAName(id));
			try
			{
				double d = Double.parseDouble(value);

				if (Double.compare(d, 0.0d) < 0)
				{
					value = store.getString(getWSAName(id)).substring(1,
							store.getString(getWSAName(id)).length());
					button.setSelection(false);
				}
				else
				{
					button.setSelection(true);
				}

			}
			catch (NumberFormatException e)
			{
				value = store.getDefaultString(getWSAName(id));
				button.setSelection(false);
			}

			Text text = (Text) button.getData("TEXT");
			if (text != null)
			{
				text.setText(value);
				text.setEnabled(button.getSelection());
			}
		}

		if (qw_policy)
		{
			// The policy key is the unprefixed WCC_QW_POLICY, the same key apply(IPreferenceStore)
			// writes.
			updateQW(store.getString("WCC_QW_POLICY").trim());
		}

		update();

		return;
	}

	/**
	 * Resets every widget to the store's default values, then calls update.
	 */
	public void loadDefault(IPreferenceStore store)
	{
		for (int i = 0; i < checkboxes.size(); i++)
		{
			Button button = (Button) checkboxes.get(i);
			String id = (String) button.getData();
			button.setSelection(store.getDefaultBoolean(getWSAName(id)));
		}

		for (int i = 0; i < fields.size(); i++)
		{
			Text text = (Text) fields.get(i);
			String id = (String) text.getData();
			text.setText(store.getDefaultString(getWSAName(id)));
		}

		// every rule is selected by default
		for (int i = 0; i < ruleButtons.size(); i++)
		{
			Button button = (Button) ruleButtons.get(i);
			button.setSelection(true);
			String id = (String) button.getData();
			Text text = (Text) button.getData("TEXT");
			if (text != null)
			{
				text.setText(store.getDefaultString(getWSAName(id)));
				text.setEnabled(true);
			}
		}

		if (qw_policy)
		{
			// Restores the default query weight policy, trimmed.
			updateQW(store.getDefaultString("WCC_QW_POLICY").trim());
		}

		update();
		return;
	}

	/**
	 * Writes the widgets to the store under "WSA."-prefixed keys. Check boxes are stored as
	 * booleans and fields as trimmed text. Rules are stored as their threshold or "1" when
	 * checked, and as "-" plus the threshold or "-1" when unchecked, so load(IPreferenceStore) can
	 * recover both the state and the value.
	 */
	public void apply(IPreferenceStore store)
	{
		Button button;
		String id;
		for (int i = 0; i < checkboxes.size(); i++)
		{
			button = (Button) checkboxes.get(i);
			id = (String) button.getData();
			store.setValue(getWSAName(id), button.getSelection());
		}

		Text text;
		for (int i = 0; i < fields.size(); i++)
		{
			text = (Text) fields.get(i);
			id = (String) text.getData();
			store.setValue(getWSAName(id), text.getText().trim());
		}

		for (int i = 0; i < ruleButtons.size(); i++)
		{
			button = (Button) ruleButtons.get(i);
			id = (String) button.getData();

			text = (Text) button.getData("TEXT");
			if (button.getSelection())
			{
				if (text != null)
				{
					store.setValue(getWSAName(id), text.getText().trim());
				}

				else
				{
					store.setValue(getWSAName(id), "1");
				}
			}

			else
			{
				if (text != null)
				{
					// Example: an unchecked rule showing 0.8 is stored as "-0.8". If the text is
					// empty, "-" is stored, which fails to parse on load and falls back to the
					// default.
					String negValue = "-" + text.getText().trim();
					store.setValue(getWSAName(id), negValue);
				}

				else
				{
					store.setValue(getWSAName(id), "-1");
				}
			}
		}

		// With no radio button selected, WCC_QW_POLICY is left unchanged.
		if (qw_policy)
		{
			if (qw_1.getSelection())
			{
				store.setValue("WCC_QW_POLICY", "1"); //$NON-NLS-1$
			}
			else if (qw_2.getSelection())
			{
				store.setValue("WCC_QW_POLICY", "2"); //$NON-NLS-1$
			}
			else if (qw_3.getSelection())
			{
				store.setValue("WCC_QW_POLICY", "3"); //$NON-NLS-1$
			}
			else if (qw_4.getSelection())
			{
				store.setValue("WCC_QW_POLICY", "4"); //$NON-NLS-1$
			}
			else if (qw_5.getSelection())
			{
				store.setValue("WCC_QW_POLICY", "5"); //$NON-NLS-1$
			}
		}

		return;
	}

	/**
	 * Writes the widgets to Properties with bare keys. Three check-box encodings are used: YES/NO
	 * for the five listed ids, the inverse NO/YES for DISABLE_PERIOD_TOLERANCE, and
	 * enabled/disabled for all others, such as LITERAL.BLANK and the histogram options.
	 */
	public void apply(Properties wsaProperties)
	{
		// store check boxes
		for (int i = 0; i < checkboxes.size(); i++)
		{
			Button button = (Button) checkboxes.get(i);
			String id = (String) button.getData();
			if ("DISABLE_VOLATILE".equals(id)
					|| "DISABLE_XML".equals(id)
					|| "DISABLE_DRF".equals(id)
					|| "AGGRESSIVE_COLLECT".equals(id)
					|| "RUNSTATS.REPORT".equals(id))
			{
				if (button.getSelection())
				{
					wsaProperties.put(id, "YES"); //$NON-NLS-1$
				}
				else
				{
					wsaProperties.put(id, "NO"); //$NON-NLS-1$
				}
			}

			else if ("DISABLE_PERIOD_TOLERANCE".equals(id))
			{
				if (button.getSelection())
				{
					wsaProperties.put(id, "NO"); //$NON-NLS-1$
				}
				else
				{
					wsaProperties.put(id, "YES"); //$NON-NLS-1$
				}
			}

			else
			{
				if (button.getSelection())
				{
					wsaProperties.put(id, "enabled"); //$NON-NLS-1$
				}
				else
				{
					wsaProperties.put(id, "disabled"); //$NON-NLS-1$
				}
			}
		}

		for (int i = 0; i < fields.size(); i++)
		{
			Text text = (Text) fields.get(i);
			String id = (String) text.getData();
			wsaProperties.put(id, text.getText().trim());
		}

		// store rule thresholds
		for (int i = 0; i < ruleButtons.size(); i++)
		{
			Button button = (Button) ruleButtons.get(i);
			String id = (String) button.getData();

			// selected - store the value;
			// not selected, store -1
			if (button.getSelection())
			{
				Text text = (Text) button.getData("TEXT");
				if (text != null)
				{
					wsaProperties.put(id, text.getText().trim());
				}

				else
				{
					wsaProperties.put(id, "1");
				}
			}

			else
			{
				wsaProperties.put(id, "-1"); //$NON-NLS-1$
			}
		}

		if (qw_policy)
		{
			String key = "QW_POLICY";
			if (qw_1.getSelection())
			{
				wsaProperties.setProperty(key, "1"); //$NON-NLS-1$
			}
			else if (qw_2.getSelection())
			{
				wsaProperties.setProperty(key, "2"); //$NON-NLS-1$
			}
			else if (qw_3.getSelection())
			{
				wsaProperties.setProperty(key, "3"); //$NON-NLS-1$
			}
			else if (qw_4.getSelection())
			{
				wsaProperties.setProperty(key, "4"); //$NON-NLS-1$
			}
			else if (qw_5.getSelection())
			{
				wsaProperties.setProperty(key, "5"); //$NON-NLS-1$
			}
		}

		return;
	}

	/**
	 * Maps a widget id to its store key, for example "SORT.NUMBER" becomes "WSA.SORT.NUMBER".
	 */
	private static String getWSAName(String id)
	{
		return (new StringBuilder("WSA.")).append(id).toString(); //$NON-NLS-1$
	}

	/**
	 * True for "yes" or "enabled" in any letter case, or exactly "true"; null and all other values
	 * give false, so "TRUE" gives false.
	 */
	private static boolean stringToBoolean(String value)
	{
		if ("yes".equalsIgnoreCase(value) || "enabled".equalsIgnoreCase(value)
				|| "true".equals(value))
		{
			return true;
		}

		return false;
	}

	public boolean isPreferencePage()
	{
		return isPreferencePage;
	}

	/**
	 * Takes effect only if called before createContents, which decides then whether to build the
	 * prompt/validate group.
	 */
	public void setPreferencePage(boolean isPreferencePage)
	{
		this.isPreferencePage = isPreferencePage;
	}

	/**
	 * @return the updatedWSAProps
	 */
	public Properties getUpdatedWSAProps()
	{
		// Builds a new Properties with the same encoding as apply(Properties), except that
		// unchecked threshold rules keep "-" plus their text, as the store version does, instead
		// of plain "-1".
		updatedProps = new Properties();

		// check boxes

		for (int i = 0; i < checkboxes.size(); i++)
		{
			Button button = (Button) checkboxes.get(i);
			String id = (String) button.getData();
			if ("DISABLE_VOLATILE".equals(id)
					|| "DISABLE_XML".equals(id)
					|| "DISABLE_DRF".equals(id)
					|| "AGGRESSIVE_COLLECT".equals(id)
					|| "RUNSTATS.REPORT".equals(id))
			{
				if (button.getSelection())
				{
					updatedProps.put(id, "YES"); //$NON-NLS-1$
				}
				else
				{
					updatedProps.put(id, "NO"); //$NON-NLS-1$
				}
			}

			else if ("DISABLE_PERIOD_TOLERANCE".equals(id))
			{
				if (button.getSelection())
				{
					updatedProps.put(id, "NO"); //$NON-NLS-1$
				}
				else
				{
					updatedProps.put(id, "YES"); //$NON-NLS-1$
				}
			}

			else
			{
				if (button.getSelection())
				{
					updatedProps.put(id, "enabled"); //$NON-NLS-1$
				}
				else
				{
					updatedProps.put(id, "disabled"); //$NON-NLS-1$
				}
			}
		}

		for (int i = 0; i < fields.size(); i++)
		{
			Text text = (Text) fields.get(i);
			String id = (String) text.getData();
			updatedProps.put(id, text.getText().trim());
		}

		// store rule thresholds
		for (int i = 0; i < ruleButtons.size(); i++)
		{
			Button button = (Button) ruleButtons.get(i);
			String id = (String) button.getData();

			// selected - store the value;
			// not selected, store the negated value or -1
			if (button.getSelection())
			{
				Text text = (Text) button.getData("TEXT");
				if (text != null)
				{
					updatedProps.put(id, text.getText().trim());
				}

				else
				{
					updatedProps.put(id, "1");
				}
			}

			else
			{
				Text text = (Text) button.getData("TEXT");
				if (text != null)
				{
					String negValue = "-" + text.getText().trim();
					updatedProps.put(id, negValue);
				}

				else
				{
					updatedProps.put(id, "-1");
				}
			}
		}

		// QW_POLICY is written only when qw_policy is set and a radio button is selected.
		if (qw_policy)
		{
			String key = "QW_POLICY";
			if (qw_1.getSelection())
			{
				updatedProps.setProperty(key, "1"); //$NON-NLS-1$
			}
			else if (qw_2.getSelection())
			{
				updatedProps.setProperty(key, "2"); //$NON-NLS-1$
			}
			else if (qw_3.getSelection())
			{
				updatedProps.setProperty(key, "3"); //$NON-NLS-1$
			}
			else if (qw_4.getSelection())
			{
				updatedProps.setProperty(key, "4"); //$NON-NLS-1$
			}
			else if (qw_5.getSelection())
			{
				updatedProps.setProperty(key, "5"); //$NON-NLS-1$
			}
		}
		
		return updatedProps;
	}

	/**
	 * Check boxes and rule buttons are disabled, but text fields are only set non-editable, so
	 * they stay enabled and keep their contents visible in dialog mode.
	 */
	public void disableComponents()
	{
		for (int i = 0; i < checkboxes.size(); i++)
		{
			Button button = (Button) checkboxes.get(i);
			button.setEnabled(false);
		}

		for (int i = 0; i < fields.size(); i++)
		{
			Text text = (Text) fields.get(i);
			text.setEditable(false);
		}

		for (int i = 0; i < ruleButtons.size(); i++)
		{
			Button button = (Button) ruleButtons.get(i);
			String data = (String) button.getData();

			Text text = ((Text) ((Button) ruleButtons.get(i)).getData("TEXT"));

			button.setEnabled(false);
			if (text != null)
			{
				text.setEditable(false);
			}

		}

	}

	/**
	 * Registers every check box with its label text, every field with its current trimmed text,
	 * and each rule's threshold text and button with PrefList. Called from createContents in
	 * editable mode, so the values passed are the widgets' contents at creation time.
	 */
	public void addPrefChangeListener()
	{
		for (int i = 0; i < checkboxes.size(); i++)
		{
			Button button = (Button) checkboxes.get(i);
			PrefList.addFocusListener(button, button.getText());
		}

		for (int i = 0; i < fields.size(); i++)
		{
			Text text = (Text) fields.get(i);
			PrefList.addFocusListener(text, text.getText().trim());
		
		}

		for (int i = 0; i < ruleButtons.size(); i++)
		{
			Button button = (Button) ruleButtons.get(i);
			String data = (String) button.getData();

			Text text = ((Text) ((Button) ruleButtons.get(i)).getData("TEXT"));

			// No-threshold rules register only their button.
			if (text != null)
			{
				PrefList.addFocusListener(text, text.getText().trim());
			}

			PrefList.addFocusListener(button, button.getText());

		}

	}

	private static Color getColor(final int which)
	{
		Display display = Display.getCurrent();

		if (display != null)
		{
			return display.getSystemColor(which);
		}

		display = Display.getDefault();

		final Color result[] = new Color[1];

		display.syncExec(new Runnable()
		{
			public void run()
			{
				// We can assume the Display has not changed
				synchronized (result)
				{
					result[0] = Display.getCurrent().getSystemColor(which);
				}
			}
		});

		synchronized (result)
		{
			return result[0];
		}
	}
}
