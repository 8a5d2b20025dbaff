/*
 * Builds a two-tab SWT panel for workload statistics advisor settings: a general tab of check
 * boxes, text fields and optional query-weight radio buttons, and a conflict tab of rule check
 * boxes with optional threshold texts. Every widget created is recorded in one of three lists
 * (checkboxs, fields, ruleButtons), with its key held in its getData(). The load, loadDefault and
 * apply methods walk those lists to move values between the widgets and either a Properties object
 * (bare keys) or an IPreferenceStore (keys prefixed "WSA."). setPreferencePage must be called
 * before createContents, and createContents must run before any load or apply, since they
 * dereference the widgets it builds.
 */
package com.ibm.datatools.dsoe.ui.wcc.pref;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.ui.util.DoubleValidator;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.IntegerValidator;
import com.ibm.datatools.dsoe.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.ui.util.Validator;
import com.ibm.datatools.dsoe.ui.util.StringNotEmptyValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

public class WorkloadStatisticsAdvisorPart
{

	/**
	 * Supplied to createContents; every text field and threshold text registers a validator here,
	 * and toggling a rule check box asks it to revalidate.
	 */
	private ValidationManager vm;

	/**
	 * Text widgets whose getData() holds their key; filled by the label-and-text createFieldEditor
	 * and by the tolerance-days text.
	 */
	private List fields = new ArrayList();

	/**
	 * Check boxes made by createCheckButton, each with its key in getData(); order follows
	 * creation order in createContents.
	 */
	private List checkboxs = new ArrayList();

	/**
	 * Conflict-rule check boxes; each may carry a threshold Text under the "TEXT" data key, and
	 * its stored value encodes the checked state through its sign.
	 */
	private ArrayList<Button> ruleButtons = new ArrayList<Button>();

	/**
	 * Set by createContents; when false the radio buttons and description text are never created,
	 * so every use of them below is guarded by this flag.
	 */
	private boolean qw_policy;

	/**
	 * Radio buttons one to five correspond to the policy values "1" to "5" written by apply and
	 * read by updateQW.
	 */
	private Button qw_1;

	/**
	 * Read-only text showing the description of the selected query-weight radio, filled by
	 * updateQWDesc.
	 */
	private Text queryWeightDesc;

	private Button qw_2;

	private Button qw_3;

	private Button qw_4;

	private Button qw_5;

	/**
	 * Check box keyed DISABLE_PERIOD_TOLERANCE; its meaning is inverted when read from or written
	 * to Properties, and its selection enables the tolerance-days row.
	 */
	private Button tolerateConflict;

	private Label tolerateDayLabel;

	private Text tolerateDayText;

	/**
	 * Created only when isPreferencePage is true, so it stays null otherwise; the same holds for
	 * btnValidate.
	 */
	private Button btnPrompt;

	private Button btnValidate;

	/**
	 * Decides whether the validation group is built; it has to be set before createContents
	 * because update() relies on the buttons existing when it is true.
	 */
	private boolean isPreferencePage;

	/**
	 * Builds both tabs and returns the tab folder; widgets are only created here, and their values
	 * stay empty until one of the load methods is called.
	 */
	public Control createContents(Composite parent, ValidationManager vm, boolean qw_policy)
	{
		this.vm = vm;
		this.qw_policy = qw_policy;

		TabFolder saTabFolder = new TabFolder(parent, SWT.NONE);
		saTabFolder.setLayoutData(new GridData(GridData.FILL_BOTH));

		TabItem generalTab = new TabItem(saTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		generalTab.setText(OSCUIMessages.SA_GENERAL);
		Composite temp = new Composite(saTabFolder, SWT.NONE);
		temp.setLayout(new FillLayout());
		temp.setLayoutData(new GridData(GridData.FILL_BOTH));
		generalTab.setControl(temp);

		// Only horizontal expansion is enabled, so the content's height comes from the explicit
		// setSize call after all general widgets are added.
		ScrolledComposite sc = new ScrolledComposite(temp, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setAlwaysShowScrollBars(false);
		sc.setExpandHorizontal(true);

		final Composite general = new Composite(sc, SWT.NONE);
		general.setLayout(new GridLayout());
		general.setLayoutData(new GridData(GridData.FILL_BOTH));

		sc.setContent(general);

		Label label = new Label(general, SWT.LEFT);
		label.setText(OSCUIMessages.WSA_GENERAL_DESC);

		GUIUtil.createSpacer(general);

		// Each key passed here becomes the Properties key, and with the "WSA." prefix the
		// preference store key, for that check box.
		createCheckButton(general, "DISABLE_VOLATILE", OSCUIMessages.SA_DISABLE_VOLATILE //$NON-NLS-1$
				+ OSCUIMessages.DB2_V9_LABEL, OSCUIMessages.SA_DISABLE_VOLATILE_TOOLTIP); //$NON-NLS-1$
		createCheckButton(general, "DISABLE_XML", OSCUIMessages.SA_DISABLE_XML + OSCUIMessages.DB2_V9_LABEL, //$NON-NLS-1$
				OSCUIMessages.SA_DISABLE_XML_TOOLTIP); //$NON-NLS-1$
		createCheckButton(general, "DISABLE_DRF", OSCUIMessages.SA_DISABLE_DRF + OSCUIMessages.DB2_V9_LABEL, //$NON-NLS-1$
				OSCUIMessages.SA_DISABLE_DRF_TOOLTIP); //$NON-NLS-1$
		createCheckButton(general, "LITERAL.BLANK", OSCUIMessages.SA_LITERAL_BLANK, //$NON-NLS-1$
				OSCUIMessages.SA_LITERAL_BLANK_TOOLTIP);
		createCheckButton(general, "COLLECT_HISTOGRAM_FOR_LIKE_OP", //$NON-NLS-1$
				OSCUIMessages.SA_COLLECT_HISTOGRAM_FOR_LIKE_OP + OSCUIMessages.DB2_V9_LABEL, //$NON-NLS-1$
				OSCUIMessages.SA_COLLECT_HISTOGRAM_FOR_LIKE_OP_TOOLTIP); //$NON-NLS-1$
		createCheckButton(general, "COLLECT_HISTOGRAM_FOR_RANGE_OP", //$NON-NLS-1$
				OSCUIMessages.SA_COLLECT_HISTOGRAM_FOR_RANGE_OP + OSCUIMessages.DB2_V9_LABEL, //$NON-NLS-1$
				OSCUIMessages.SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_TOOLTIP); //$NON-NLS-1$

		createCheckButton(general, "AGGRESSIVE_COLLECT", //$NON-NLS-1$
				OSCUIMessages.WSA_PAGE_AGGRESSIVE_COLLECT,
				OSCUIMessages.WSA_PAGE_AGGRESSIVE_COLLECT_TOOLTIP);

		tolerateConflict = createCheckButton(general, "DISABLE_PERIOD_TOLERANCE", //$NON-NLS-1$
				OSCUIMessages.SA_TOLERATE_CONFLICT, //$NON-NLS-1$
				OSCUIMessages.SA_TOLERATE_CONFLICT_TOOLTIP); //$NON-NLS-1$
		// Toggling tolerance re-runs update() so the days label and text are enabled only while
		// the box is checked.
		tolerateConflict.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				update();
			}
		});

		Composite line = new Composite(general, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		// Indent by the check box width so the row lines up with the check box labels
		layout.marginWidth = PrefUIUtil.getCheckWidth();
		layout.marginHeight = 0;
		layout.horizontalSpacing = 8;
		line.setLayout(layout);
		line.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		line.setFont(general.getFont());

		tolerateDayLabel = new Label(line, SWT.NONE);
		tolerateDayLabel.setText(OSCUIMessages.SA_TOLERATE_DAYS);
		tolerateDayText = new Text(line, SWT.BORDER);

		// Added to fields by hand because it is not made through createFieldEditor; its key lets
		// the load and apply loops find it.
		tolerateDayText.setData("TOLERANCE_DAYS");
		fields.add(tolerateDayText);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		tolerateDayText.setLayoutData(data);
		vm.addValidator(tolerateDayText, new IntegerValidator());

		// Two-column grid of label and text pairs; the validators bound the values, for example
		// the rate to 0 through 100, the quantile count to at least 1 and the sort number to 2
		// through 255.
		Group group = new Group(general, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		group.setLayoutData(data);
		group.setText(OSCUIMessages.SA_SAMPLE_GROUP); //$NON-NLS-1$
		group.setLayout(new GridLayout(2, false));
		createFieldEditor(group, "SAMPLING.THRESHOLD", OSCUIMessages.SA_SAMPLE_THRESHOLD, //$NON-NLS-1$
				new IntegerValidator()).setToolTipText(OSCUIMessages.SA_SAMPLE_THRESHOLD_TOOLTIP); //$NON-NLS-1$
		createFieldEditor(group, "SAMPLING.RATE", OSCUIMessages.SA_SAMPLE_RATE, //$NON-NLS-1$
				new IntegerValidator(0, 100)).setToolTipText(OSCUIMessages.SA_SAMPLE_RATE_TOOLTIP); //$NON-NLS-1$
		createFieldEditor(group, "FREQUENCY.VALUE.COUNT", OSCUIMessages.SA_FREQUENCY_VALUE_COUNT, //$NON-NLS-1$
				new IntegerValidator())
				.setToolTipText(OSCUIMessages.SA_FREQUENCY_VALUE_COUNT_TOOLTIP); //$NON-NLS-1$
		createFieldEditor(group, "QUANTILE.COUNT", //$NON-NLS-1$
				OSCUIMessages.SA_QUANTILE_COUNT + OSCUIMessages.DB2_V9_LABEL, //$NON-NLS-1$
				new IntegerValidator(1, Integer.MAX_VALUE)).setToolTipText(OSCUIMessages.SA_QUANTILE_COUNT_TOOLTIP); //$NON-NLS-1$
		createFieldEditor(group, "SORT.NUMBER", //$NON-NLS-1$
				OSCUIMessages.SA_SORT_NUMBER, new IntegerValidator(2, 255))
				.setToolTipText(OSCUIMessages.SA_SORT_NUMBER_TOOLTIP); //$NON-NLS-1$
		createFieldEditor(group, "SORT.DEVT", OSCUIMessages.SA_SORTDEV, //$NON-NLS-1$
				new StringNotEmptyValidator()).setToolTipText(OSCUIMessages.SA_SORTDEV_TOOLTIP); //$NON-NLS-1$
		// The check box spans both columns so it sits on its own row instead of occupying the
		// label column of a pair.
		Button bt = createCheckButton(group, "RUNSTATS.REPORT", OSCUIMessages.SA_REPORT); //$NON-NLS-1$
		((GridData) bt.getLayoutData()).horizontalSpan = 2;
		bt.setToolTipText(PrefConstants.SA_REPORT_TOOLTIP);

		label = new Label(general, SWT.LEFT);
		label.setText(OSCUIMessages.WSA_PAGE_THRESHOLD_INTRO);

		group = new Group(general, SWT.NONE);
		group.setText(OSCUIMessages.WSA_PAGE_THRESHOLD);
		data = new GridData(GridData.FILL_HORIZONTAL);
		group.setLayoutData(data);
		group.setLayout(new GridLayout(2, false));
		// Threshold values are validated as decimals between 0.0 and 1.0.
		createFieldEditor(group, "UNIFORM_THRESHOLD", OSCUIMessages.WSA_PAGE_THRESHOLD_UNIFORM, //$NON-NLS-1$
				new DoubleValidator(0.0, 1.0)).setToolTipText(OSCUIMessages.WSA_PAGE_THRESHOLD_UNIFORM_TOOLTIP); //$NON-NLS-1$

		group = new Group(general, SWT.NONE);
		group.setText(OSCUIMessages.WSA_PAGE_FREQ_THRESHOLD);
		data = new GridData(GridData.FILL_HORIZONTAL);
		group.setLayoutData(data);
		group.setLayout(new GridLayout(2, false));
		createFieldEditor(group, "FREQ_THRESHOLD_FOR_SINGLE_COLUMN", //$NON-NLS-1$
				OSCUIMessages.WSA_PAGE_FREQ_SINGLE_COLUMN, new DoubleValidator(0.0, 1.0))
				.setToolTipText(OSCUIMessages.WSA_PAGE_FREQ_SINGLE_COLUMN_TOOLTIP); //$NON-NLS-1$
		createFieldEditor(group, "FREQ_THRESHOLD_FOR_MULTI_COLUMN", //$NON-NLS-1$
				OSCUIMessages.WSA_PAGE_FREQ_MULTI_COLUMN, new DoubleValidator(0.0, 1.0))
				.setToolTipText(OSCUIMessages.WSA_PAGE_FREQ_MULTI_COLUMN_TOOLTIP); //$NON-NLS-1$

		group = new Group(general, SWT.NONE);
		group.setText(OSCUIMessages.WSA_PAGE_HIST_THRESHOLD + OSCUIMessages.DB2_V9_LABEL);
		data = new GridData(GridData.FILL_HORIZONTAL);
		group.setLayoutData(data);
		group.setLayout(new GridLayout(2, false));
		createFieldEditor(group, "HIST_THRESHOLD_FOR_SINGLE_COLUMN", //$NON-NLS-1$
				OSCUIMessages.WSA_PAGE_HIST_SINGLE_COLUMN, new DoubleValidator(0.0, 1.0))
				.setToolTipText(OSCUIMessages.WSA_PAGE_HIST_SINGLE_COLUMN_TOOLTIP); //$NON-NLS-1$
		createFieldEditor(group, "HIST_THRESHOLD_FOR_MULTI_COLUMN", //$NON-NLS-1$
				OSCUIMessages.WSA_PAGE_HIST_MULTI_COLUMN, new DoubleValidator(0.0, 1.0))
				.setToolTipText(OSCUIMessages.WSA_PAGE_HIST_MULTI_COLUMN_TOOLTIP); //$NON-NLS-1$

		// The prompt and validation options appear only on the preference page.
		if (isPreferencePage)
		{
			group = new Group(general, SWT.NONE);
			group.setText(OSCUIMessages.WSA_PAGE_VALIDDATION_GROUP);
			data = new GridData(GridData.FILL_HORIZONTAL);
			group.setLayoutData(data);
			group.setLayout(new GridLayout(1, false));
			btnPrompt = createCheckButton(group, "SA_PAGE_PROMPT_DIALOG",
					OSCUIMessages.WSA_PAGE_PROMPT_DIALOG);
			btnValidate = createCheckButton(group, "SA_PAGE_ALWAYS_VALIDDATION",
					OSCUIMessages.WSA_PAGE_ALWAYS_VALIDDATION);
			// The always-validate option is usable only while the prompt option is unchecked;
			// update() re-applies the same rule after loading.
			btnPrompt.addSelectionListener(new SelectionAdapter()
			{
		
				public void widgetSelected(SelectionEvent arg0)
				{
					btnValidate.setEnabled(!btnPrompt.getSelection());
				}
			});

		}
		if (qw_policy)
		{
			// Query Weight options
			GUIUtil.createSpacer(general);
			label = new Label(general, SWT.LEFT);
			label.setText(OSCUIMessages.WIA_PAGE_QUERY_WEIGHT_OPTION_DESC);

			Composite indent = new Composite(general, SWT.NONE);
			indent.setLayoutData(GUIUtil.createGrabHorizon());
			layout = new GridLayout();
			layout.marginWidth = 10;
			indent.setLayout(layout);

			label = new Label(indent, SWT.LEFT);
			label.setText(OSCUIMessages.WIA_PAGE_QUERY_WEIGHT_INTRO);

			// Two columns: radio buttons on the left, the shared description text on the right.
			Composite composite = new Composite(general, SWT.NONE);
			composite.setLayoutData(GUIUtil.createGrabHorizon());
			layout = new GridLayout();
			composite.setLayout(new GridLayout(2, false));

			label = new Label(composite, SWT.LEFT);
			label.setText(OSCUIMessages.WIA_PAGE_QUERY_WEIGHT_OPTION);
			label = new Label(composite, SWT.LEFT);
			label.setText(OSCUIMessages.WIA_PAGE_QUERY_WEIGHT_DESCRIPTION);

			Dialog.applyDialogFont(parent);

			qw_1 = GUIUtil.createButton(composite,
					OSCUIMessages.WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_ELAPSED_TIME, SWT.RADIO);
			((GridData) qw_1.getLayoutData()).widthHint = 250;

			// The description sits in column two of the first row and spans five rows, so the
			// following four radios fill column one of rows two to five beside it.
			queryWeightDesc = new Text(composite, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.READ_ONLY);
			data = new GridData();
			data.verticalSpan = 5;
			data.widthHint = 300;
			data.verticalAlignment = SWT.FILL;
			data.grabExcessVerticalSpace = true;
			queryWeightDesc.setLayoutData(data);

			qw_2 = GUIUtil.createButton(composite,
					OSCUIMessages.WCC_PAGE_QUERY_WEIGHT_AVERAGE_ELAPSED_TIME, SWT.RADIO);
			((GridData) qw_2.getLayoutData()).widthHint = 250;

			qw_3 = GUIUtil.createButton(composite,
					OSCUIMessages.WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_TIME, SWT.RADIO);
			((GridData) qw_3.getLayoutData()).widthHint = 250;

			qw_4 = GUIUtil.createButton(composite,
					OSCUIMessages.WCC_PAGE_QUERY_WEIGHT_AVERAGE_CPU_TIME, SWT.RADIO);
			((GridData) qw_4.getLayoutData()).widthHint = 250;

			qw_5 = GUIUtil.createButton(composite,
					OSCUIMessages.WCC_PAGE_QUERY_WEIGHT_NUMBER_OF_EXECUTIONS, SWT.RADIO);
			((GridData) qw_5.getLayoutData()).widthHint = 250;

			// One listener for all five radios refreshes the description whenever the selection
			// changes.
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
		}

		// The dialog font is applied before measuring, so the computed size matches the font the
		// panel is shown with.
		Dialog.applyDialogFont(parent);
		// The scrolled content is sized to its preferred size here; without it the composite would
		// have no size and nothing would show.
		general.setSize(general.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		general.layout();

		TabItem conflictTab = new TabItem(saTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		conflictTab.setText(OSCUIMessages.SA_CONFLICT);
		temp = new Composite(saTabFolder, SWT.NONE);
		temp.setLayout(new FillLayout());
		temp.setLayoutData(new GridData(GridData.FILL_BOTH));
		conflictTab.setControl(temp);

		sc = new ScrolledComposite(temp, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setAlwaysShowScrollBars(false);
		sc.setExpandHorizontal(true);

		// Two columns: rule check box in the first, threshold text or spacer in the second, as
		// laid out by createConflictPanel.
		Composite conflict = new Composite(sc, SWT.NONE);
		sc.setContent(conflict);
		conflict.setLayout(new GridLayout(2, false));
		conflict.setLayoutData(new GridData(GridData.FILL_BOTH));

		label = new Label(conflict, SWT.LEFT);
		label.setText(OSCUIMessages.WSA_CONFLICT_DESC);
		data = new GridData();
		data.horizontalSpan = 2;
		label.setLayoutData(data);
		GUIUtil.createSpacer(conflict, 2);

		label = new Label(conflict, SWT.NONE);
		// Header row naming the two columns; the leading spaces indent the rule caption.
		label.setText("    " + OSCUIMessages.SA_CONFLICT_RULE);
		label = new Label(conflict, SWT.NONE);
		GridData gdata = new GridData(GridData.HORIZONTAL_ALIGN_END);
		label.setText(OSCUIMessages.SA_CONFLICT_THRESHOLD);
		label.setLayoutData(gdata);

		Dialog.applyDialogFont(parent);
		// Adds one row per conflict rule; fonts are applied before and after so the new rows also
		// use the dialog font before sizing.
		createConflictPanel(conflict);
		Dialog.applyDialogFont(parent);

		// Same explicit sizing as the general tab, needed because the scrolled composite does not
		// size its content.
		conflict.setSize(conflict.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		conflict.layout();

		return saTabFolder;
	}

	/**
	 * Syncs enabled states that depend on other widgets; called by both load methods, loadDefault,
	 * and the tolerance listener. The btnValidate line is guarded because those buttons exist only
	 * on the preference page.
	 */
	private void update()
	{
		tolerateDayLabel.setEnabled(tolerateConflict.getSelection());
		tolerateDayText.setEnabled(tolerateConflict.getSelection());	
		if(isPreferencePage){
			btnValidate.setEnabled(!btnPrompt.getSelection());
		}
	}

	/**
	 * Clears the description first, then shows the entry of WorkloadPrefPage.QW_DESC at index
	 * radio number minus one; if no radio is selected the text stays empty.
	 */
	private void updateQWDesc()
	{
		queryWeightDesc.setText(""); //$NON-NLS-1$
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
	 * Creates a full-width check box, stores the key as its data and registers it so the load and
	 * apply loops cover it.
	 */
	private Button createCheckButton(Composite general, String id, String text)
	{
		Button button = new Button(general, SWT.CHECK);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		button.setLayoutData(data);
		button.setText(text);
		button.setData(id);
		checkboxs.add(button);
		return button;
	}

	private Button createCheckButton(Composite general, String id, String text, String tooltip)
	{
		Button b = createCheckButton(general, id, text);
		b.setToolTipText(tooltip);
		return b;
	}

	/**
	 * Builds one conflict-rule row: a check box registered in ruleButtons and initially checked,
	 * plus either a threshold text validated as a decimal or a spacer that keeps the two-column
	 * grid aligned. The threshold text is not added to fields; it is reached only through the
	 * check box's "TEXT" data.
	 */
	private void createFieldEditor(Composite parent, String id, String caption, String tooltip,
			boolean threshold)
	{
		final Button bt = GUIUtil.createButton(parent, caption, tooltip, SWT.CHECK);
		bt.setData(id);
		ruleButtons.add(bt);
		bt.setSelection(true);
		if (threshold)
		{
			Validator validator = new DoubleValidator();
			Text text = new Text(parent, SWT.BORDER);
			text.setFont(parent.getFont());
			text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			vm.addValidator(text, validator);
			bt.setData("TEXT", text);
		}
		else
		{
			GUIUtil.createSpacer(parent);
		}
		// Keeps the threshold text enabled only while its rule is checked and revalidates, since a
		// disabled text's content may no longer count.
		bt.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				Text text = (Text) bt.getData("TEXT");
				if (text != null)
					text.setEnabled(bt.getSelection());
				vm.validate();
			}
		});
	}

	/**
	 * Creates a label and single-line text pair, registers the text in fields and with the
	 * validator, and returns the text so the caller can set its tooltip.
	 */
	private Text createFieldEditor(Composite parent, String id, String caption, Validator validator)
	{
		Label label = new Label(parent, SWT.NONE);
		label.setFont(parent.getFont());
		label.setText(caption);
		Text text = new Text(parent, SWT.SINGLE | SWT.BORDER);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.setFont(parent.getFont());
		text.setData(id);
		fields.add(text);
		vm.addValidator(text, validator);
		return text;
	}


	/**
	 * Each call adds one rule row and one entry to ruleButtons; the five calls passing false
	 * produce rules with no threshold, which are stored as "1" or "-1".
	 */
	private void createConflictPanel(Composite parent)
	{
		createFieldEditor(parent, "CONFLICT.TABCARD_LESS_THAN_COLCARD", //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_TABCARD_LESS_THAN_COLCARD, //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_TABCARD_LESS_THAN_COLCARD_TOOLTIP1, true);//$NON-NLS-1$

		createFieldEditor(parent, "CONFLICT.TABCARD_LESS_THAN_COLGROUP_CARD", //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_TABCARD_LESS_THAN_COLGROUP_CARD, //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_TABCARD_LESS_THAN_COLGROUP_CARD_TOOLTIP1, true);//$NON-NLS-1$

		createFieldEditor(parent, "CONFLICT.TABCARD_LESS_THAN_INDEX_KEYCARD", //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_TABCARD_LESS_THAN_INDEX_KEYCARD, //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_TABCARD_LESS_THAN_INDEX_KEYCARD_TOOLTIP1, true);//$NON-NLS-1$

		createFieldEditor(parent, "CONFLICT.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD", //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD, //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD_TOOLTIP1,
				true);//$NON-NLS-1$

		createFieldEditor(parent, "CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD", //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD, //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD_TOOLTIP1, true);//$NON-NLS-1$

		createFieldEditor(parent, "CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD", //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD, //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD_TOOLTIP1, true);//$NON-NLS-1$

		createFieldEditor(parent,
				"CONFLICT.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD", //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD, //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD_TOOLTIP1,
				true);//$NON-NLS-1$

		createFieldEditor(parent, "CONFLICT.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD", //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD, //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD_TOOLTIP1,
				true);//$NON-NLS-1$

		createFieldEditor(parent, "CONFLICT.SUM_OF_FREQUENCY_GREAT_THAN_ONE", //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_SUM_OF_FREQUENCY_GREAT_THAN_ONE, //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_SUM_OF_FREQUENCY_GREAT_THAN_ONE_TOOLTIP1, true);//$NON-NLS-1$

		createFieldEditor(parent, "CONFLICT.FREQUENCY_OUT_OF_RANGE", //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_FREQUENCY_OUT_OF_RANGE, //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_FREQUENCY_OUT_OF_RANGE_TOOLTIP1, true);//$NON-NLS-1$

		createFieldEditor(
				parent,
				"CONFLICT.MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD", //$NON-NLS-1$
				OSCUIMessages.SA_MAXIMUM_FREQ_LESS_RECIPROCAL_COLCARD,
				OSCUIMessages.SA_MAXIMUM_FREQ_LESS_RECIPROCAL_COLCARD_TOOLTIP1, true);

		createFieldEditor(parent, "CONFLICT.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD", //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD, //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD_TOOLTIP1,
				true);//$NON-NLS-1$

		createFieldEditor(parent, "CONFLICT.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD", //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD, //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD_TOOLTIP1,
				true);//$NON-NLS-1$

		createFieldEditor(parent, "CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_INDEXES", //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_INDEXES, //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_INDEXES_TOOLTIP1, true);//$NON-NLS-1$

		createFieldEditor(parent,
				"CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX", //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX, //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX_TOOLTIP1,
				true);//$NON-NLS-1$

		createFieldEditor(parent,
				"CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES", //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES, //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES_TOOLTIP1,
				true);//$NON-NLS-1$

		createFieldEditor(
				parent,
				"CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX", //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX, //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX_TOOLTIP1,
				true);//$NON-NLS-1$

		createFieldEditor(parent, "CONFLICT.QUANTILE_CARD_GREATER_THAN_COLCARD", //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLCARD
						+ OSCUIMessages.DB2_V9_LABEL, //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLCARD_TOOLTIP1, true);//$NON-NLS-1$

		createFieldEditor(parent, "CONFLICT.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD", //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD
						+ OSCUIMessages.DB2_V9_LABEL, //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD_TOOLTIP1, true);//$NON-NLS-1$

		createFieldEditor(parent, "CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD", //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD
						+ OSCUIMessages.DB2_V9_LABEL, //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD_TOOLTIP1, true);//$NON-NLS-1$

		createFieldEditor(parent, "CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD", //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD
						+ OSCUIMessages.DB2_V9_LABEL, //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD_TOOLTIP1,
				true);//$NON-NLS-1$

		createFieldEditor(parent, "CONFLICT.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE", //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE
						+ OSCUIMessages.DB2_V9_LABEL, //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE_TOOLTIP1,
				true);//$NON-NLS-1$

		createFieldEditor(parent, "CONFLICT.QUANTILE_FREQUENCY_OUT_OF_RANGE", //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_QUANTILE_FREQUENCY_OUT_OF_RANGE
						+ OSCUIMessages.DB2_V9_LABEL, //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_QUANTILE_FREQUENCY_OUT_OF_RANGE_TOOLTIP1, true);//$NON-NLS-1$

		createFieldEditor(parent, "CONFLICT.NONCONTINUOUS_QUANTILE_NUMBER", //$NON-NLS-1$
				OSCUIMessages.SA_NON_CONTINUOUS_QUANTILE + OSCUIMessages.DB2_V9_LABEL, //$NON-NLS-1$
				OSCUIMessages.SA_NON_CONTINUOUS_QUANTILE_TOOLTIP1, false);//$NON-NLS-1$

		createFieldEditor(parent, "CONFLICT.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE", //$NON-NLS-1$
				OSCUIMessages.SA_QUANTILE_HIGHVALUE_LESS_LOWVALUE + OSCUIMessages.DB2_V9_LABEL, //$NON-NLS-1$
				OSCUIMessages.SA_QUANTILE_HIGHVALUE_LESS_LOWVALUE_TOOLTIP1, false);//$NON-NLS-1$

		createFieldEditor(parent, "CONFLICT.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE", //$NON-NLS-1$
				OSCUIMessages.SA_QUANTILE_HIGHVALUE_GREATER_NEXT_LOWVALUE
						+ OSCUIMessages.DB2_V9_LABEL, //$NON-NLS-1$
				OSCUIMessages.SA_QUANTILE_HIGHVALUE_GREATER_NEXT_LOWVALUE_TOOLTIP1, false);//$NON-NLS-1$

		createFieldEditor(parent, "CONFLICT.DRF_LESS_THAN_NPAGES", //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_DRF_LESS_THAN_NPAGES + OSCUIMessages.DB2_V9_LABEL, //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_DRF_LESS_THAN_NPAGES_TOOLTIP1, true);//$NON-NLS-1$

		createFieldEditor(parent, "CONFLICT.DRF_GREATER_THAN_TABCARD", //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_DRF_GREATER_THAN_TABCARD + OSCUIMessages.DB2_V9_LABEL, //$NON-NLS-1$
				OSCUIMessages.SA_CONFLICT_DRF_GREATER_THAN_TABCARD_TOOLTIP1, true);//$NON-NLS-1$

		createFieldEditor(parent, "CONFLICT.INCONSISTENT_DRF", //$NON-NLS-1$
				OSCUIMessages.SA_INCONSISTENT_DRF + OSCUIMessages.DB2_V9_LABEL, //$NON-NLS-1$
				OSCUIMessages.SA_INCONSISTENT_DRF_TOOLTIP1, false);//$NON-NLS-1$

		createFieldEditor(parent, "CONFLICT.INCONSISTENT_DRF_IN_PARTITIONED_INDEX", //$NON-NLS-1$
				OSCUIMessages.SA_INCONSISTENT_DRF_IN_PART_INDEX + OSCUIMessages.DB2_V9_LABEL, //$NON-NLS-1$
				OSCUIMessages.SA_INCONSISTENT_DRF_IN_PART_INDEX_TOOLTIP1, false);//$NON-NLS-1$
	}

	/**
	 * Fills every widget from Properties, falling back to preference-store defaults where a value
	 * is missing or unparsable, then syncs enabled states.
	 */
	public void load(Properties wsaProperties)
	{

		for (int i = 0; i < checkboxs.size(); i++)
		{
			Button button = (Button) checkboxs.get(i);
			String id = (String) button.getData();
			// The stored key means disable, while the box means tolerate, so the value is
			// inverted; a missing key reads as false and leaves the box checked.
			if ("DISABLE_PERIOD_TOLERANCE".equals(id))
			{
				button.setSelection(!stringToBoolean(wsaProperties.getProperty(id)));
			}
			else
			{
				button.setSelection(stringToBoolean(wsaProperties.getProperty(id)));
			}
		}

		// A missing key uses the store default under the prefixed key, so the text never stays at
		// a stale value.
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
				text.setText(PrefConstants.getPreferenceStore().getDefaultString(getWSAName(id)));
			}
		}
		IPreferenceStore store = PrefConstants.getPreferenceStore();
		// A negative value marks a disabled rule whose threshold follows the minus sign: "-0.5"
		// gives d = -0.5, the box is unchecked and the text shows "0.5". Double.compare is used
		// because it orders -0.0 below 0.0, so "-0" written for a disabled zero threshold still
		// reads back as unchecked.
		for (int i = 0; i < ruleButtons.size(); i++)
		{
			Button button = (Button) ruleButtons.get(i);
			String id = (String) button.getData();
			String trimVal = null;
			String value = wsaProperties.getProperty(id);
			try
			{
				double d = Double.parseDouble(value == null ? "" : value);
				if (Double.compare(d, 0.0d) < 0)
				{
					// Drops only the leading minus so the original threshold text is restored.
					trimVal = value.substring(
							1,
							value.length());
					value = trimVal;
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
		// The policy comes from the QW_POLICY property, then the store default for WCC_QW_POLICY,
		// then "1", and is trimmed before matching.
		if (qw_policy)
		{
			String value = wsaProperties.getProperty("QW_POLICY");
			if (value == null)
			{
				value = PrefConstants.getPreferenceStore().getDefaultString("WCC_QW_POLICY");
			}
			if (value == null)
			{
				value = "1";
			}
			updateQW(value.trim());
		}

		update();
	}

	/**
	 * Clears all five radios, selects the one matching "1" to "5", and leaves none selected for
	 * any other value. The description is refreshed by hand because setting a selection
	 * programmatically does not fire the radios' selection listener.
	 */
	private void updateQW(String value)
	{
		qw_1.setSelection(false);
		qw_2.setSelection(false);
		qw_3.setSelection(false);
		qw_4.setSelection(false);
		qw_5.setSelection(false);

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
		updateQWDesc();
	}

	/**
	 * Fills every widget from current store values under the prefixed keys; the tolerance box is
	 * not inverted here because apply(IPreferenceStore) stores the box's own state.
	 */
	public void load(IPreferenceStore store)
	{
		for (int i = 0; i < checkboxs.size(); i++)
		{
			Button button = (Button) checkboxs.get(i);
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

			String value = store.getString(getWSAName(id));
			try
			{
				double d = Double.parseDouble(value);
				// A negative stored value means the rule is disabled; unlike the Properties load,
				// the text shows the store default because apply(IPreferenceStore) writes only
				// "-1" for a disabled rule.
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
			updateQW(store.getString("WCC_QW_POLICY").trim());
		}

		update();
	}

	/**
	 * Resets every widget to store defaults; every rule is checked and its threshold text enabled
	 * with the default value, whatever the stored state.
	 */
	public void loadDefault(IPreferenceStore store)
	{
		for (int i = 0; i < checkboxs.size(); i++)
		{
			Button button = (Button) checkboxs.get(i);
			String id = (String) button.getData();

			button.setSelection(store.getDefaultBoolean(getWSAName(id)));
		}
		for (int i = 0; i < fields.size(); i++)
		{
			Text text = (Text) fields.get(i);
			String id = (String) text.getData();

			text.setText(store.getDefaultString(getWSAName(id)));
		}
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
			updateQW(store.getDefaultString("WCC_QW_POLICY").trim());
		}

		update();
	}

	/**
	 * Writes widget state to the store under prefixed keys: booleans for check boxes, trimmed text
	 * for fields, and for rules the threshold text or "1" when checked and "-1" when unchecked.
	 */
	public void apply(IPreferenceStore store)
	{
		for (int i = 0; i < checkboxs.size(); i++)
		{
			Button button = (Button) checkboxs.get(i);
			String id = (String) button.getData();

			store.setValue(getWSAName(id), button.getSelection());
		}
		for (int i = 0; i < fields.size(); i++)
		{
			Text text = (Text) fields.get(i);
			String id = (String) text.getData();

			store.setValue(getWSAName(id), text.getText().trim());
		}
		for (int i = 0; i < ruleButtons.size(); i++)
		{
			Button button = (Button) ruleButtons.get(i);
			String id = (String) button.getData();
			if (button.getSelection())
			{
				Text text = (Text) button.getData("TEXT");
				if (text != null)
				{	
					store.setValue(getWSAName(id), text.getText().trim());
				}
				else
					store.setValue(getWSAName(id), "1");
			}
			else
			{
				store.setValue(getWSAName(id), "-1");
			}
		}
		// When no radio is selected nothing is written, so the previous WCC_QW_POLICY value
		// remains.
		if (qw_policy)
		{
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
	}

	/**
	 * Writes widget state to Properties under bare keys; stringToBoolean accepts each encoding
	 * used here, so load(Properties) can read them back.
	 */
	public void apply(Properties wsaProperties)
	{
		for (int i = 0; i < checkboxs.size(); i++)
		{
			Button button = (Button) checkboxs.get(i);
			String id = (String) button.getData();
			// These keys are written as YES or NO; any other check box except the tolerance one is
			// written as enabled or disabled.
			if ("DISABLE_VOLATILE".equals(id) || "DISABLE_XML".equals(id)
					|| "DISABLE_DRF".equals(id) || "AGGRESSIVE_COLLECT".equals(id)
					|| "RUNSTATS.REPORT".equals(id))
			{
				if (button.getSelection())
				{
					wsaProperties.put(id, "YES");
				}
				else
				{
					wsaProperties.put(id, "NO");
				}
			}
			else if ("DISABLE_PERIOD_TOLERANCE".equals(id))
			{
				if (button.getSelection())
				{
					wsaProperties.put(id, "NO");
				}
				else
				{
					wsaProperties.put(id, "YES");
				}
			}
			else
			{

				if (button.getSelection())
				{
					wsaProperties.put(id, "enabled");
				}
				else
				{
					wsaProperties.put(id, "disabled");
				}
			}
		}
		for (int i = 0; i < fields.size(); i++)
		{
			Text text = (Text) fields.get(i);
			String id = (String) text.getData();
			wsaProperties.put(id, text.getText().trim());
		}
		for (int i = 0; i < ruleButtons.size(); i++)
		{
			Button button = (Button) ruleButtons.get(i);
			String id = (String) button.getData();
			Text text = (Text) button.getData("TEXT");
			if (button.getSelection())
			{
				if (text != null)
				{
					wsaProperties.put(id, text.getText().trim());
				}
				else
					wsaProperties.put(id, "1");
			}
			else
			{
				if (text != null)
				{
					String negValue = "-" + text.getText().trim();
					wsaProperties.put(id, negValue);
				}
				else
					wsaProperties.put(id, "-1");
			}
		}
		// Uses the QW_POLICY key here, not the WCC_QW_POLICY key of the store; if no radio is
		// selected the property is left unchanged.
		if (qw_policy)
		{
			String key = "QW_POLICY";
			if (qw_1.getSelection())
			{
				wsaProperties.setProperty(key, "1");
			}
			else if (qw_2.getSelection())
			{
				wsaProperties.setProperty(key, "2");
			}
			else if (qw_3.getSelection())
			{
				wsaProperties.setProperty(key, "3");
			}
			else if (qw_4.getSelection())
			{
				wsaProperties.setProperty(key, "4");
			}
			else if (qw_5.getSelection())
			{
				wsaProperties.setProperty(key, "5");
			}
		}
	}

	/**
	 * Builds the preference store key, for example "SORT.NUMBER" becomes "WSA.SORT.NUMBER".
	 */
	private static String getWSAName(String id)
	{
		return "WSA." + id;
	}

	/**
	 * "yes" and "enabled" match in any case, but "true" only in lower case; null and every other
	 * string give false.
	 */
	private static boolean stringToBoolean(String str)
	{
		if ("yes".equalsIgnoreCase(str) || "enabled".equalsIgnoreCase(str) || "true".equals(str))
			return true;
		else
			return false;
	}

	public boolean isPreferencePage()
	{
		return isPreferencePage;
	}

	/**
	 * Must be called before createContents, since that method reads the flag to decide whether the
	 * prompt and validation buttons are built.
	 */
	public void setPreferencePage(boolean isPreferencePage)
	{
		this.isPreferencePage = isPreferencePage;
	}
}
