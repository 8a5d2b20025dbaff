/*
 * Builds the statistics advisor preference panel with SWT and Eclipse Forms, and moves its values
 * between the widgets and either a Properties object or a preference store. createContents must
 * run first. It builds the collection-level radio buttons and a collapsible custom section, then
 * either the z/OS or the LUW rule and RUNSTATS controls. Each widget is registered in one of
 * several lists, with its preference id stored through setData. load, apply and getUpdatedSAPrefs
 * walk those same lists, so the list a widget is in decides how its value is encoded. The custom
 * radio button and the rule check boxes drive enabling through update, enableCustomComponents and
 * disableCustomComponents; in dialog mode every control is disabled and no change listeners are
 * added.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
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
import java.util.StringTokenizer;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

public class QStatisticsAdvisorDialog {

	//for TRACE   
	private static final String className = StatisticsAdvisorDialog.class.getName();

	//validation manager
	private ValidationManager vm;
	/**
	 * Quality level: 1 basic, 2 intermediate, 3 advanced, 4 custom, matching load's switch. It
	 * starts at 0, which apply and getUpdatedSAPrefs treat as nothing to write. It keeps the last
	 * value between calls, so if no radio button is selected the previous level is written again.
	 */
	private int collectionLevel; 

	//collection level radio button
	private Button bBasic; 
	private Button bIntermediate;
	private Button bAdvanced;
	private Button bCustom;

	/**
	 * Set once enableCustomComponents has run for the current custom selection, so repeated custom
	 * selection events do not enable everything again. Cleared whenever another level is chosen.
	 */
	private boolean chkCustom = false;

	//advanced option
	private Button enableTolerate; 
	/**
	 * On z/OS only, this label and the text below are enabled only while enableTolerate is
	 * checked; update keeps them in step.
	 */
	private Label tolStatisticsdaysLabel; 
	private Text tolStatisticsdaysText;  


	/**
	 * All four collection-level radio buttons, kept so that dialog mode can disable them and the
	 * preference page can attach change listeners in one loop.
	 */
	private List<Button> collectionButtons = new ArrayList<Button>();

	//list of check box
	private List<Button> runstatsRules = new ArrayList<Button>(); 
	/**
	 * The rule list above holds check boxes made by the seven-argument createRunstatsFieldEditor;
	 * each may carry its Text under the data key "TEXT". This list holds Texts made by the
	 * five-argument variant, each with its own preference id and saved verbatim after trimming.
	 */
	private List<Text> runstatsFields = new ArrayList<Text>(); 
	//for combo box
	private List<Combo> runstatsCombos = new ArrayList<Combo>();

	//for text box
	private List<Text> fields = new ArrayList<Text>(); 
	/**
	 * z/OS rule check boxes, saved as the PREF_YES or PREF_NO resource text; the LUW list below is
	 * saved as "true" or "false" instead.
	 */
	private List<Button> checkboxes = new ArrayList<Button>(); 
	private List<Button> checkboxesLUW = new ArrayList<Button>(); 
	/**
	 * Multi-line text holding one DEFAULT.n_ZOS value per line. It belongs to no list, so load,
	 * apply and getUpdatedSAPrefs handle it on their own.
	 */
	Text predefinedText;
	public int currentSATab = 0;

	//option area
	private Section customOptSection;

	/**
	 * z/OS obsolete-statistics check box and its day count; the LUW trio below plays the same role
	 * and is toggled by the LUW branch of update.
	 */
	private Button enableObsolete;
	private Label obsoleteDayLabel; 
	private Text obsoleteDayText; 

	private Button enableObsolete_LUW;
	private Label obsoleteDayLabel_LUW; 
	private Text obsoleteDayText_LUW;  

	/**
	 * Client composite of customOptSection and the parent of every database-specific group, so
	 * createContent_custom must run before the option builders.
	 */
	private Composite customContent;

	//db type
	private DatabaseType dbType;

	//preference list
	private PrefValueChangeManager prefList = null;

	//toolkit
	private FormToolkit tk;

	/**
	 * True when the panel is shown as a read-only dialog rather than an editable preference page.
	 */
	private boolean isDialog = false;
	/**
	 * Style for most Text widgets: bordered on the preference page, borderless in the dialog.
	 * createContents sets it before any builder creates a Text.
	 */
	private int textBoxStyle = SWT.BORDER;

	/**
	 * Only the database type is kept; it selects which option groups get built and which branches
	 * load, apply and update take.
	 */
	public QStatisticsAdvisorDialog(DatabaseType type, Properties props) {
		dbType = type;
	}

	/**
	 * Builds the whole panel under parent. vm collects validators and vcPrefList receives change
	 * listeners on the preference page; isDialog switches to the read-only layout.
	 */
	public void createContents(Composite parent, ValidationManager vm, PrefValueChangeManager vcPrefList, boolean isDialog) {
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(className, "createContents", "enter");

		// A null manager is replaced by a fresh one, so the later addValidator calls in the
		// builders always have a target.
		if (vm != null) {
			this.vm = vm;
		} else {
			this.vm = new ValidationManager();
		}

		this.prefList = vcPrefList;

		this.isDialog = isDialog;

		if (!this.isDialog)
			this.textBoxStyle = SWT.BORDER;
		else
			this.textBoxStyle = SWT.NONE;

		PrefUIUtil.setWhiteBackground(parent);
		// The toolkit is created on the current display; the dispose listener below ties its
		// lifetime to the scrolled form, so it is freed when the form goes.
		tk = new FormToolkit(Display.getCurrent());
		tk.setBackground(parent.getBackground());

		final ScrolledForm form1 = tk.createScrolledForm(parent);
		final FormToolkit toolkit = tk;
		form1.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event e) {
				toolkit.dispose();
			}
		});
		final Composite body = form1.getBody();
		body.setLayout(new GridLayout());
		PrefUIUtil.setWhiteBackground(body);

		final Composite baseComposite = tk.createComposite(body, SWT.NONE);
		final GridLayout baseData = new GridLayout();
		baseData.numColumns = 1;
		baseComposite.setLayout(baseData);
		tk.paintBordersFor(baseComposite);

		tk.createLabel(baseComposite, PrefResource.getText("SA_STMT_GRP_LABEL"));

		// saQuality hosts both the collection-level group and the custom section, in that order.
		final Composite saQuality = tk.createComposite(baseComposite, SWT.NONE);
		PrefUIUtil.setWhiteBackgroundForAll(baseComposite);
		saQuality.setLayoutData(PrefUIUtil.createGrabBoth());
		saQuality.setLayout(new GridLayout());

		// Any exception while building is printed, traced and swallowed, so the panel may be left
		// partly built and later calls may hit unset fields.
		try {
			createContent_collection(saQuality);
			createContent_custom(saQuality);
			//advisor options
			if (dbType.equals(DatabaseType.DB2ZOS) || dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
				// Both the rule group and the RUNSTATS group go inside the collapsible custom
				// section. For any other database type no option widgets are built and the widget
				// lists stay empty apart from the radio buttons.
				createContent_ZOS_SA_Options(customContent);
				createContent_zos_command(customContent);
			} else if (dbType.equals(DatabaseType.DB2LUW) || dbType.equals(DatabaseType.TUTORIAL_LUW)) {
				createContent_LUW_SA_Options(customContent);
				createContent_luw_command(customContent);
			}
			// The preference page tracks edits through change listeners; the dialog instead
			// disables every control.
			if (!isDialog)
				addPrefChangeListener();
			else
				disableComponents();
			PrefUIUtil.setWhiteBackgroundForAll(saQuality);
		} catch (final Exception e) {
			e.printStackTrace();
			if (PrefUIUtil.isTraceEnabled())
				PrefUIUtil.exceptionTraceOnly(e, className, "createContents",
				"Failed in create SA Option Preference panel.");
		}
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.exitTraceOnly(className, "createContents", "exit");
	}

	/**
	 * Builds the z/OS rule group. Plain check boxes go through createCheckButton. The tolerate and
	 * obsolete options pair a check box with a validated text whose enabled state update ties to
	 * the check box. It ends with the predefined-defaults check box and the multi-line text that
	 * holds one default per line.
	 */
	private void createContent_ZOS_SA_Options(Composite parent) {

		Group group = new Group(parent, SWT.NONE);
		group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | SWT.BEGINNING));
		group.setText(PrefResource.getText("SA_ADVISOR_RULES"));
		group.setLayout(new GridLayout());

		//--------------------------------
		createCheckButton(group, PrefConstants.PKEY_SA_DISTRIBUTION_STATS_ZOSONLY_ZOS, PrefResource.getText("SA_DISTRIBUTION_STATS_ZOSONLY_ZOS"))
		.setToolTipText(PrefConstants.SA_DISTRIBUTION_STATS_TOOLTIP);  		
		//--------------------------------
		Composite line1 = PrefUIUtil.createIdentedComposite(parent, group, 2, 2, 8);
		// Placed in an indented composite so it appears under the distribution statistics option,
		// but it is stored like any other check box in checkboxes.
		createCheckButton(line1, PrefConstants.PKEY_SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_ZOSONLY_ZOS,
				PrefResource.getText("SA_COLLECT_HISTOGRAM_FOR_RANGE_OP"))
				.setToolTipText(PrefConstants.SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_TOOLTIP);
		PrefUIUtil.setWhiteBackgroundForAll(line1);
		//--------------------------------
		createCheckButton(group, PrefConstants.PKEY_SA_DISABLE_VOLATILE_ZOS, PrefResource.getText("SA_DISABLE_VOLATILE_ZOS"))
		.setToolTipText(PrefConstants.SA_DISABLE_VOLATILE_TOOLTIP);
		//--------------------------------
		createCheckButton(group, PrefConstants.PKEY_SA_DISABLE_XML_ZOS, PrefResource.getText("SA_DISABLE_XML_ZOS"))
		.setToolTipText(PrefConstants.SA_DISABLE_XML_TOOLTIP);
		//--------------------------------
		createCheckButton(group, PrefConstants.PKEY_SA_COLUMN_GROUPS_ZOS, PrefResource.getText("SA_COLUMN_GROUPS_ZOS"))
		.setToolTipText(PrefConstants.SA_COLUMN_GROUPS_TOOLTIP);
		//--------------------------------
		createCheckButton(group, PrefConstants.PKEY_SA_CHECK_CONFLICTS_ZOS, PrefResource.getText("SA_CHECK_CONFLICTS_ZOS"))
		.setToolTipText(PrefConstants.SA_CHECK_CONFLICTS_TOOLTIP);
		//--------------------------------
		createCheckButton(group, PrefConstants.PKEY_SA_ENABLE_REPOT, PrefResource.getText("SA_ENABLE_REPOT_LABEL"))
		.setToolTipText(PrefResource.getText("SA_ENABLE_REPOT_TOOLTIP"));
		//--------------------------------
		enableTolerate = createCheckButton(group, PrefConstants.PKEY_SA_DISABLE_PERIOD_TOLERANCE_ZOSONLY_ZOS, PrefResource.getText("SA_TOLERATE_CHECKOPTION_LABEL"));
		enableTolerate.setToolTipText(PrefConstants.SA_TOLERATE_CONFLICT_TOOLTIP); 
		// Three-column row indented by the check box width, so the tolerate label and text line up
		// under their check box's text.
		final Composite line2 = new Composite(group, SWT.NONE); 
		final GridLayout layout = new GridLayout(); 
		layout.numColumns = 3; 
		layout.marginWidth = PrefUIUtil.getCheckWidth(); 
		layout.marginHeight = 0; 
		layout.horizontalSpacing = 8;
		line2.setLayout(layout); 
		line2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL)); 
		line2.setFont(parent.getFont()); 

		//tolerate line
		tolStatisticsdaysLabel = new Label(line2, SWT.NONE); 
		tolStatisticsdaysLabel.setText(PrefResource.getText("SA_TOLERATE_DAYS_MAX")); 
		// This text is always bordered, unlike the others that follow textBoxStyle.
		tolStatisticsdaysText = new Text(line2, SWT.BORDER);
		// The preference id travels on the widget; being in fields means load and apply copy its
		// text verbatim, trimmed on save.
		tolStatisticsdaysText.setData(PrefConstants.PKEY_SA_TOLERATE_DAYS_ZOSONLY_ZOS);
		fields.add(tolStatisticsdaysText);
		GridData data = new GridData(GridData.FILL_HORIZONTAL); 
		data.widthHint = 100; 
		tolStatisticsdaysText.setLayoutData(data); 
		// Tolerate days accept a decimal value, while the obsolete days below must be an integer.
		this.vm.addValidator(tolStatisticsdaysText, new DoubleValidator());

		//add listener to enableTolerate
		enableTolerate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Re-evaluates which day fields are enabled whenever the check box changes.
				update();
			}
		});

		enableObsolete = createCheckButton(group, PrefConstants.PKEY_SA_OBSOLETE_ZOSONLY_ZOS, PrefResource.getText("SA_OBSOLETE_ZOSONLY_ZOS"));
		enableObsolete.setToolTipText(PrefConstants.SA_OBSOLETE_TOOLTIP);
		final Composite line3 = PrefUIUtil.createIdentedComposite(parent, group, 2, 2, 8);
		obsoleteDayLabel = new Label(line3, SWT.NONE);
		obsoleteDayLabel.setText(PrefResource.getText("SA_OBSOLETEDAY_ZOSONLY_ZOS"));
		obsoleteDayText = new Text(line3, textBoxStyle);
		obsoleteDayText.setData(PrefConstants.PKEY_SA_OBSOLETE_DAYS_ZOSONLY_ZOS);
		fields.add(obsoleteDayText);
		data = new GridData(SWT.BEGINNING);
		data.widthHint = 100;
		obsoleteDayText.setLayoutData(data);
		this.vm.addValidator(obsoleteDayText, new IntegerValidator());
		PrefUIUtil.setWhiteBackgroundForAll(line3);
		//add listener to enableObsolete
		enableObsolete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				update();
			}
		});
		//--------------------------------
		createCheckButton(group, PrefConstants.PKEY_SA_DISABLE_DRF_ZOSONLY_ZOS, PrefResource.getText("SA_DISABLE_DRF_ZOSONLY_ZOS"))
		.setToolTipText(PrefConstants.SA_DISABLE_DRF_TOOLTIP);
		//--------------------------------
		createCheckButton(group, PrefConstants.PKEY_SA_LITERAL_BLANK_ZOSONLY_ZOS, PrefResource.getText("SA_LITERAL_BLANK_ZOSONLY_ZOS"))
		.setToolTipText(PrefConstants.SA_LITERAL_BLANK_TOOLTIP);

		Composite line4 = PrefUIUtil.createIdentedComposite(parent, group, 2, 2, 8);
		// The label text comes from PrefConstants rather than the resource bundle, unlike its
		// neighbours.
		createCheckButton(line4, PrefConstants.PKEY_SA_PREDEFINED_DEFAULTS_ZOSONLY_ZOS, PrefConstants.SA_PREDEFINED_DEFAULTS)
		.setToolTipText(PrefConstants.SA_PREDEFINED_DEFAULTS_TOOLTIP);
		PrefUIUtil.setWhiteBackgroundForAll(line4);

		final Composite line5 = PrefUIUtil.createIdentedComposite(parent, group, 2, 2, 8);
		// The multi-line text uses textBoxStyle, so it loses its border in dialog mode like the
		// other texts.
		predefinedText = new Text(line5, SWT.MULTI | SWT.V_SCROLL | textBoxStyle);
		data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 140;
		data.heightHint = 50;
		predefinedText.setLayoutData(data);
		PrefUIUtil.setWhiteBackgroundForAll(line5);

		PrefUIUtil.setWhiteBackgroundForAll(group);

	}

	/**
	 * Builds the LUW rule group. It reuses several z/OS label keys but registers each box through
	 * createCheckButtonLUW, so the values are saved as "true" or "false". The obsolete check box
	 * controls its day text through update.
	 */
	private void createContent_LUW_SA_Options(Composite parent) {
		final Group group_LUW = new Group(parent, SWT.NONE);
		group_LUW.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | SWT.BEGINNING));
		group_LUW.setText(PrefResource.getText("SA_ADVISOR_RULES"));
		group_LUW.setLayout(new GridLayout());

		createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_ENABLE_VOLATILE_LUW, PrefResource.getText("SA_DISABLE_VOLATILE_ZOS"))
		.setToolTipText(PrefConstants.SA_DISABLE_VOLATILE_TOOLTIP);
		//--------------------------------
		createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_ENABLE_XML_LUW, PrefResource.getText("SA_DISABLE_XML_ZOS"))
		.setToolTipText(PrefConstants.SA_DISABLE_XML_TOOLTIP);
		//--------------------------------
		createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_CHECK_COLUMN_GROUPS_LUW, PrefResource.getText("SA_COLUMN_GROUPS_ZOS"))
		.setToolTipText(PrefConstants.SA_COLUMN_GROUPS_TOOLTIP);
		//--------------------------------
		createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_CHECK_INCONSISTENT_STATS_LUW, PrefResource.getText("SA_CHECK_CONFLICTS_ZOS"))
		.setToolTipText(PrefConstants.SA_CHECK_CONFLICTS_TOOLTIP);
		//--------------------------------
		createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_CHECK_DETAILED_INDEX_STATS_LUW, PrefResource.getText("SA_CHECK_DETAILED_INDEX_STATS_LUW"))
		.setToolTipText(PrefConstants.SA_DETAILED_INDEX);
		//--------------------------------
		createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_CHECK_STATS_VIEW_LUW, PrefResource.getText("SA_CHECK_STATS_VIEW_LUW"))
		.setToolTipText(PrefConstants.SA_STATS_VIEW);
		//--------------------------------
		enableObsolete_LUW = createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_OBSOLETE_LUW, PrefResource.getText("SA_OBSOLETE_ZOSONLY_ZOS"));
		enableObsolete_LUW.setToolTipText(PrefConstants.SA_OBSOLETE_TOOLTIP);
		final Composite line3 = PrefUIUtil.createIdentedComposite(parent, group_LUW, 2, 2, 8);
		obsoleteDayLabel_LUW = new Label(line3, SWT.NONE);
		obsoleteDayLabel_LUW.setText(PrefResource.getText("SA_OBSOLETEDAY_LUW_TEXT"));
		obsoleteDayText_LUW = new Text(line3, textBoxStyle);
		obsoleteDayText_LUW.setData(PrefConstants.PKEY_SA_OBSOLETE_DAYS_LUW);
		obsoleteDayText_LUW.setToolTipText(PrefResource.getText("SA_OBSOLETEDAY_LUW_TEXT_TOOLTIP"));
		fields.add(obsoleteDayText_LUW);
		GridData data = new GridData(SWT.BEGINNING);
		data.widthHint = 100;
		obsoleteDayText_LUW.setLayoutData(data);
		// LUW obsolete days accept a decimal value, unlike the integer-only z/OS field.
		this.vm.addValidator(obsoleteDayText_LUW, new DoubleValidator());

		enableObsolete_LUW.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				update();
			}
		});
		PrefUIUtil.setWhiteBackgroundForAll(line3);

		PrefUIUtil.setWhiteBackgroundForAll(group_LUW);
	}

	/**
	 * Builds the four collection-level radio buttons in a single-column group and records them in
	 * collectionButtons.
	 */
	private void createContent_collection(Composite parent) {

		//common
		final Composite col = new Composite(parent, SWT.NONE);
		col.setLayout(new GridLayout(1, true));
		col.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));


		Group groupLevel = PrefUIUtil.createGroup(col, PrefConstants.SA_COLLECTION_LEVEL, 1);

		//basic
		bBasic = PrefUIUtil.createButton(groupLevel, PrefConstants.SA_COLLECTION_LEVEL_BASIC, PrefConstants.SA_COLLECTION_LEVEL_BASIC_TOOLTIP,
		SWT.RADIO);
		collectionButtons.add(bBasic);
		//intermediate
		bIntermediate = PrefUIUtil.createButton(groupLevel, PrefConstants.SA_COLLECTION_LEVEL_INTERMEDIATE, PrefConstants.SA_COLLECTION_LEVEL_INTERMEDIATE_TOOLTIP,
		SWT.RADIO);
		collectionButtons.add(bIntermediate);
		//advanced
		bAdvanced = PrefUIUtil.createButton(groupLevel, PrefConstants.SA_COLLECTION_LEVEL_ADVANCED, PrefConstants.SA_COLLECTION_LEVEL_ADVANCED_TOOLTIP,
		SWT.RADIO);
		collectionButtons.add(bAdvanced);
		//custom
		bCustom = PrefUIUtil.createButton(groupLevel, PrefConstants.SA_COLLECTION_LEVEL_CUSTOM, PrefConstants.SA_COLLECTION_LEVEL_CUSTOM_TOOLTIP,
		SWT.RADIO);
		collectionButtons.add(bCustom);
		// Only the custom button has a listener. SWT radio buttons also fire Selection when they
		// are deselected, so choosing another level still reaches updateSAOptions with bCustom
		// unselected.
		bCustom.addListener(SWT.Selection, new Listener()
		{			

			public void handleEvent(Event e)
			{
				updateSAOptions();
			} 
		});
		PrefUIUtil.createSpacer(col);

		PrefUIUtil.setWhiteBackgroundForAll(col);
		PrefUIUtil.setWhiteBackgroundForAll(groupLevel);

	}
	

	/**
	 * The section is expanded first. If custom is selected on the preference page and not yet
	 * enabled, everything is enabled; any other selection hides the section and disables its
	 * controls. In the dialog, selecting custom changes nothing beyond the expansion.
	 */
	private void updateSAOptions()
	{
		customOptSection.setExpanded(true);
		if (bCustom.getSelection())
		{
			if( !isDialog && !chkCustom )
			{
				enableCustomComponents();
				chkCustom = true;
			}
		}
		else
		{
			disableCustomSection();
			chkCustom = false;
		}
	}

	/**
	 * Builds a scrolled form with a 250-pixel height hint inside parent. It holds a twistie
	 * section whose client, customContent, later receives the database-specific groups.
	 */
	private void createContent_custom(Composite parent) {
		Composite saCustom = tk.createComposite(parent, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		saCustom.setLayoutData(data);
		saCustom.setLayout(new GridLayout());

		ScrolledForm form = tk.createScrolledForm(saCustom);
		// A small minimum height plus vertical expansion lets the form scroll instead of growing
		// the whole page.
		form.setMinHeight(25);
		form.setExpandVertical(true);
		form.setExpandHorizontal(true);
		data = PrefUIUtil.createGrabHorizon();
		data.heightHint  = 250;
		form.setLayoutData(data);
		Composite formBody = form.getBody();
		data = PrefUIUtil.createGrabHorizon();
		data.heightHint  = 250;
		formBody.setLayout(new GridLayout());
		formBody.setLayoutData(data);
		form.setContent(formBody);
		PrefUIUtil.setWhiteBackground(form);

		customOptSection = tk.createSection(formBody, Section.TWISTIE | Section.TREE_NODE | Section.TITLE_BAR);
		customOptSection.setText(PrefConstants.SA_CUSTOM_TAB);
		customOptSection.setLayout(new GridLayout());
		data = PrefUIUtil.createGrabHorizon();
		data.heightHint  = 100;
		customOptSection.setLayoutData(data);
		customOptSection.setExpanded(true);

		customContent = tk.createComposite(customOptSection, SWT.NONE);
		customContent.setLayout(new GridLayout());

		data = PrefUIUtil.createGrabHorizon();
		data.horizontalIndent = 10;
		customContent.setLayoutData(data);
		//add content into section
		customOptSection.setClient(customContent);

		// Sizing the body to its preferred size before layout makes sure the scrolled form knows
		// its content extent.
		formBody.setSize(formBody.computeSize(SWT.DEFAULT, SWT.DEFAULT, true));
		formBody.layout();

		//set white background
		PrefUIUtil.setWhiteBackground(formBody);
		PrefUIUtil.setWhiteBackground(customContent);
		PrefUIUtil.setWhiteBackground(customOptSection);
	}

	/**
	 * Builds the z/OS RUNSTATS group. It is two columns wide so each row is a label or check box
	 * followed by a text, spacer or combo.
	 */
	private void createContent_zos_command(Composite zos) {
		PrefUIUtil.createSpacer(zos);

		final Group parmgroup = PrefUIUtil.createGroup(zos, PrefResource.getText("SA_RUNSTATS_TAB"), 2);

		// The data value ("SYSDA", "4") is only tested for being non-empty, which makes the rule
		// get a text box; the text shown comes from load.
		createRunstatsFieldEditor(parmgroup, PrefConstants.PKEY_SA_SORT_SORTDEV_ZOSONLY_ZOS,
				PrefConstants.SA_SORT_SORTDEV, PrefConstants.SA_SORTDEV_TOOLTIP, "SYSDA", Boolean.valueOf(false), new StringNotEmptyValidator());
		createRunstatsFieldEditor(parmgroup, PrefConstants.PKEY_SA_SORT_SORTNUM_ZOSONLY_ZOS, 
				PrefConstants.SA_SORT_SORTNUM, PrefConstants.SA_SORT_NUMBER_TOOLTIP, "4", Boolean.valueOf(false), new IntegerValidator());
		// Five-argument form: a plain label with an always-present text saved under the id, with
		// no check box.
		createRunstatsFieldEditor(parmgroup, PrefConstants.PKEY_SA_COLGROUP_INDEX_FREQVAL_COUNT_ZOSONLY_ZOS,
				PrefConstants.SA_COLGROUP_INDEX_FREQVAL_COUNT, PrefConstants.SA_FREQUENCY_VALUE_COUNT_TOOLTIP, new IntegerValidator());
		//only 1-100 is allowed for NUMQUANTILES
		createRunstatsFieldEditor(parmgroup, PrefConstants.PKEY_SA_COLGROUP_INDEX_HISTOGRAM_NUMQUANTILES_ZOSONLY_ZOS,
				PrefConstants.SA_COLGROUP_INDEX_HISTOGRAM_NUMQUANTILES, PrefConstants.SA_QUANTILE_COUNT_TOOLTIP, new IntegerValidator(1, 100));
		// Combo entries appear in the order given; load selects one by setting the stored text.
		createDropdownCombo(parmgroup, PrefConstants.SA_ACCESS_OPTIONS_ZOS, PrefConstants.PKEY_SA_ACCESS_OPTIONS_ZOS, 
				new String[]{PrefConstants.SA_ACCESS_OPTIONS_SHRLEVEL_REFERENCE, PrefConstants.SA_ACCESS_OPTIONS_SHRLEVEL_CHANGE});
		createDropdownCombo(parmgroup, PrefConstants.SA_REPORT, PrefConstants.PKEY_SA_REPORT_ZOSONLY_ZOS, 
				new String[]{PrefConstants.SA_NO, PrefConstants.SA_YES});
		createDropdownCombo(parmgroup, PrefConstants.SA_UPDATE, PrefConstants.PKEY_SA_UPDATE_ZOSONLY_ZOS, 
				new String[]{PrefConstants.SA_ALL, PrefConstants.SA_UPDATE_ACCESS_PATH, PrefConstants.SA_NONE, PrefConstants.SA_UPDATE_SPACE});
		createDropdownCombo(parmgroup, PrefConstants.SA_HISTORY, PrefConstants.PKEY_SA_HISTORY_ZOSONLY_ZOS, 
				new String[]{PrefConstants.SA_NONE, PrefConstants.SA_ALL, PrefConstants.SA_HISTORY_ACCESS_PATH, PrefConstants.SA_HISTORY_SPACE});
		createDropdownCombo(parmgroup, PrefConstants.SA_FORCE_ROLLUP, PrefConstants.PKEY_SA_FORCE_ROLLUP_ZOSONLY_ZOS, 
				new String[]{PrefConstants.SA_YES, PrefConstants.SA_NO});

		// An empty data value gives a check box with no text. When checked it saves SA_YES, and
		// when unchecked it saves SA_NO, a special case in apply.
		createRunstatsFieldEditor(parmgroup, PrefConstants.PKEY_SA_TABLE_SAMPLE_ZOS_ZOSONLY_ZOS,
				PrefConstants.SA_TABLE_SAMPLE_ZOS, null, "", Boolean.valueOf(false), new IntegerValidator());

		// Sampling rate and threshold sit indented below the table-sample rule.
		Composite line = PrefUIUtil.createIdentedComposite(zos, parmgroup, 2, 2, 10);
		createRunstatsFieldEditor(line, PrefConstants.PKEY_SA_SAMPLING_RATE_ZOS, PrefConstants.SA_SAMPLING_RATE_ZOS, "25", new IntegerValidator());
		createRunstatsFieldEditor(line, PrefConstants.PKEY_SA_TABLE_SAMPLE_THRESHOLD_ZOS, PrefConstants.SA_TABLE_SAMPLE_THRESHOLD_ZOS, "1000000", new IntegerValidator());
		PrefUIUtil.setWhiteBackgroundForAll(line);

		PrefUIUtil.setWhiteBackgroundForAll(parmgroup);

	}

	/**
	 * Builds the LUW RUNSTATS group, which has the same two-column layout as the z/OS one but
	 * different keys.
	 */
	private void createContent_luw_command(Composite luw) {
		PrefUIUtil.createSpacer(luw);

		final Group miscgroup2 = PrefUIUtil.createGroup(luw, PrefResource.getText("SA_RUNSTATS_TAB"), 2);


		// Priority accepts 1 to 100. When unchecked, apply stores "-1", which load reads back as
		// unchecked.
		createRunstatsFieldEditor(miscgroup2, PrefConstants.PKEY_SA_UTIL_IMPACT_PRIORITY_LUW, 
				PrefConstants.SA_UTIL_IMPACT_PRIORITY, null, "50", Boolean.valueOf(true), new IntegerValidator(1, 100));       

		createRunstatsFieldEditor(miscgroup2, PrefConstants.PKEY_SA_FREQUENCY_VALUE_COUNT_LUW, 
				PrefConstants.SA_COLUMN_DIST_STAT_GROUP_NUM_FREQVALUES, PrefConstants.SA_FREQUENCY_VALUE_COUNT_TOOLTIP, new IntegerValidator());
		createRunstatsFieldEditor(miscgroup2, PrefConstants.PKEY_SA_QUANTILE_COUNT_LUW, 
				PrefConstants.SA_COLUMN_DIST_STAT_GROUP_NUM_QUANTILES, PrefConstants.SA_QUANTILE_COUNT_TOOLTIP, new IntegerValidator(1, 100));

		// Table access choices; the sampling method combo below is followed by indented sampling
		// threshold, rate and repeatable fields.
		createDropdownCombo(miscgroup2, PrefConstants.SA_ACCESS_OPTIONS_LUW, PrefConstants.PKEY_SA_TABLE_ACCESS_OPTION_LUW,
				new String[]{PrefConstants.SA_NONE, PrefConstants.SA_ACCESS_OPTIONS_ALLOW_READ_ACCESS, PrefConstants.SA_ACCESS_OPTIONS_ALLOW_WRITE_ACCESS});

		createDropdownCombo(miscgroup2,PrefConstants.SA_TABLE_SAMPLE_LUW,PrefConstants.PKEY_SA_TABLE_SAMPLE_METHOD_LUW,
				new String[]{PrefConstants.SA_NONE, PrefConstants.SA_TABLE_SAMPLE_SYSTEM, PrefConstants.SA_TABLE_SAMPLE_BERNOULLI});

		final Composite line3 = PrefUIUtil.createIdentedComposite(luw, miscgroup2, 2, 2, 10);
		createRunstatsFieldEditor(line3, PrefConstants.PKEY_SA_SAMPLING_THRESHOLD_LUW, PrefConstants.SA_TABLE_SAMPLE_THRESHOLD_LUW, PrefConstants.SA_SAMPLE_THRESHOLD_TOOLTIP, new IntegerValidator());
		createRunstatsFieldEditor(line3, PrefConstants.PKEY_SA_SAMPLING_PERCENTAGE_RATE_LUW, PrefConstants.SA_SAMPLING_RATE_LUW, PrefConstants.SA_SAMPLE_RATE_TOOLTIP, new IntegerValidator());
		// The repeatable seed rule shares the "-1" convention for unchecked with the priority
		// rule.
		createRunstatsFieldEditor(line3, PrefConstants.PKEY_SA_REPEATABLE_LUW, PrefConstants.SA_SAMPLING_REPEATABLE, 
				null, "50", Boolean.valueOf(false), new IntegerValidator());
		PrefUIUtil.setWhiteBackgroundForAll(line3);

		PrefUIUtil.setWhiteBackgroundForAll(miscgroup2);

	}
	


	/**
	 * Enables each day field and its label only while its controlling check box is selected. It
	 * does nothing in the dialog, where disableComponents has already disabled them. z/OS types
	 * use the obsolete and tolerate pairs; every other type takes the LUW branch.
	 */
	private void update() {
		if (!isDialog) {
			if (dbType.equals(DatabaseType.DB2ZOS) || dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
				obsoleteDayLabel.setEnabled(enableObsolete.getSelection());
				obsoleteDayText.setEnabled(enableObsolete.getSelection());
				//tolerate check option
				tolStatisticsdaysLabel.setEnabled(enableTolerate.getSelection()); 
				tolStatisticsdaysText.setEnabled(enableTolerate.getSelection()); 
			} else {
				obsoleteDayLabel_LUW.setEnabled(enableObsolete_LUW.getSelection());
				obsoleteDayText_LUW.setEnabled(enableObsolete_LUW.getSelection());
			}
		}
	}


	/**
	 * Creates a z/OS rule check box that fills the row and tags it with its preference id.
	 * Registering it in checkboxes makes load, apply and the enable/disable loops handle it.
	 */
	private Button createCheckButton(Composite general, String id, String text) {
		Button button = new Button(general, SWT.CHECK);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		button.setLayoutData(data);
		button.setText(text);
		button.setData(id);
		checkboxes.add(button);

		return button;
	}

	/**
	 * Same as createCheckButton but registers in checkboxesLUW, whose values are saved as "true"
	 * or "false".
	 */
	private Button createCheckButtonLUW(Composite general, String id, String text) {
		Button button = new Button(general, SWT.CHECK);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		button.setLayoutData(data);
		button.setText(text);
		button.setData(id);

		checkboxesLUW.add(button);

		return button;
	}


	/**
	 * Adds a left-aligned label and a read-only drop-down in the next two grid cells, tags the
	 * combo with id and registers it in runstatsCombos.
	 */
	private Combo createDropdownCombo(Composite parent, String labelstr, String id, String[] values) {

		Label label = new Label(parent, SWT.LEFT);
		label.setText(labelstr);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalAlignment = GridData.BEGINNING;
		data.verticalAlignment = GridData.CENTER;
		data.horizontalSpan = 1;
		data.grabExcessHorizontalSpace = false;		
		label.setLayoutData(data);

		Combo combo = new Combo(parent, SWT.DROP_DOWN |SWT.READ_ONLY);
		combo.setData(id);
		for(int i = 0; i < values.length; i++) {
			combo.add(values[i]);
		}
		runstatsCombos.add(combo);
		return combo;

	}

	/**
	 * Adds a label and a free text to the next two cells and registers the text in runstatsFields
	 * under id. It attaches the validator when a manager exists; createContents always sets one.
	 */
	private void createRunstatsFieldEditor(Composite parent, String id, String str,  
			String tooltip, Validator validator) {

		Label label = new Label(parent, SWT.NONE); 
		label.setText(str); 
		label.setFont(parent.getFont()); 
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 1;
		label.setLayoutData(data); 

		Text text = new Text(parent, textBoxStyle); 
		text.setToolTipText(tooltip);

		text.setData(id);
		runstatsFields.add(text);

		text.setFont(parent.getFont()); 
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		text.setLayoutData(gd); 

		if(vm != null) {
			vm.addValidator(text, validator);    
		}
	}


	/**
	 * Adds a check box, initially selected, registered in runstatsRules under id. A text is added
	 * only when datavalue is non-empty; it carries no id of its own and is linked to the box under
	 * "TEXT", so its value is saved under the box's id. Otherwise a spacer fills the second cell.
	 */
	private void createRunstatsFieldEditor(Composite parent, String id, final String str, String tooltip, String datavalue, Boolean nullable, Validator validator) {

		final Button bt = PrefUIUtil.createButton(parent, str, SWT.CHECK);
		if(tooltip != null) {
			bt.setToolTipText(tooltip);
		}
		bt.setData(id);
		runstatsRules.add(bt);
		bt.setSelection(true);

		if((datavalue != null) && (!datavalue.equals(""))) {
			final Text text = new Text(parent, textBoxStyle); 
			text.setFont(parent.getFont()); 
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			text.setLayoutData(gd); 

			vm.addValidator(text, validator);
			bt.setData("TEXT", text);
		} else {
			PrefUIUtil.createSpacer(parent);
		}
		bt.addSelectionListener(
				new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						// Toggling the box enables or disables its text, if any, and reruns all
						// validators.
						Text text = (Text) bt.getData("TEXT");
						if(text != null) {
							text.setEnabled(bt.getSelection());
						}
						vm.validate();
					}
				});

	}


	/**
	 * Fills the widgets from saProperties; createContents must have run. A missing or non-numeric
	 * quality level makes parseInt throw. The outer catch then skips the rest of the loading,
	 * leaving the other widgets as they were.
	 */
	public void load(Properties saProperties) {
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(className, "load", "enter");

		try {
			//collection level
			if (dbType.equals(DatabaseType.DB2ZOS) || dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
				collectionLevel = Integer.parseInt(saProperties
						.getProperty(PrefConstants.PKEY_SA_QUALITY_LEVEL_LUW));
			} else if (dbType.equals(DatabaseType.DB2LUW) || dbType.equals(DatabaseType.TUTORIAL_LUW)) {
				collectionLevel = Integer.parseInt(saProperties
						.getProperty(PrefConstants.PKEY_SA_QUALITY_LEVEL_LUW));
			}
			//initialize
			bBasic.setSelection(false);
			bIntermediate.setSelection(false);
			bAdvanced.setSelection(false);
			bCustom.setSelection(false);
			// For example "3" selects advanced; any value outside 1 to 4, such as 0, falls back to
			// intermediate.
			switch (collectionLevel) {       
			case 1:
				bBasic.setSelection(true); 
				break;
			case 2:
				bIntermediate.setSelection(true);
				break;
			case 3:
				bAdvanced.setSelection(true); 
				break;
			case 4:
				bCustom.setSelection(true); 
				break;
			default:
				bIntermediate.setSelection(true);
				break;
			}

			// The store is consulted only for the defaults shown in unchecked rule texts.
			final IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
			//common settings
			int i = 0;
			for (i = 0; i < checkboxes.size(); i++) {
				Button button = checkboxes.get(i);
				String id = (String) button.getData();

				String checkValue = saProperties.getProperty(id);
				// Only an exact match with the PREF_YES text checks the box; a missing key or any
				// other value leaves it unchecked.
				if(PrefResource.getText("PREF_YES").equals(checkValue)) {
					button.setSelection(true);
				} else {
					button.setSelection(false);
				}
			}

			for (i = 0; i < checkboxesLUW.size(); i++) {
				Button button = checkboxesLUW.get(i);
				String id = (String) button.getData();
				button.setSelection(PrefUIUtil.stringToBoolean(saProperties.getProperty(id)));
			}

			for (i = 0; i < fields.size(); i++) {
				Text text = (Text) fields.get(i);
				String id = (String) text.getData();
				// A missing key clears the field instead of keeping earlier text.
				text.setText(saProperties.getProperty(id) == null ? "" : saProperties.getProperty(id));
			}

			for (i = 0; i < runstatsFields.size(); i++) {
				Text text = (Text) runstatsFields.get(i);
				String id = (String) text.getData();
				text.setText(saProperties.getProperty(id) == null? "" : saProperties.getProperty(id));
			}

			for (i = 0; i < runstatsRules.size(); i++) {
				Button button = (Button) runstatsRules.get(i);
				String id = (String) button.getData();
				String value = saProperties.getProperty(id);

				try {
					// An empty string, "-1" or SA_NO marks a rule as unchecked, matching the
					// sentinels apply() writes. The text box then shows the store default instead.
					// A missing property is treated the same way.
					if ((value == null) || ("".equals(value)) || (value.equals("-1")) || (value.equals(PrefConstants.SA_NO))) {
						// For example, LUW repeatable stored as "-1" leaves the box unchecked and
						// its text showing the store default.
						value = store.getDefaultString(id);
						button.setSelection(false);
					} else {
						button.setSelection(true);
					}
				} catch (NumberFormatException e) {
					value = store.getDefaultString(id);
					button.setSelection(false);
				}

				// Check-only rules such as the z/OS table sample have no linked text, so only
				// their box state is restored.
				Text text = (Text) button.getData("TEXT");
				if((text != null) && (!text.equals(""))) {
					text.setText(value);
					text.setEnabled(button.getSelection());
				}
			}          

			for (i = 0; i < runstatsCombos.size(); i++) {
				Combo combo = (Combo) runstatsCombos.get(i);
				String id = (String) combo.getData();
				combo.setText(saProperties.getProperty(id));
			}

			if (dbType.equals(DatabaseType.DB2ZOS) || dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
				int j = 1;
				StringBuffer buffer = new StringBuffer();
				while(true) {
					// Reads DEFAULT.1_ZOS, DEFAULT.2_ZOS and so on until the first missing number,
					// one line each. For example, two keys holding A and B give "A", delimiter,
					// "B", delimiter, with a trailing delimiter.
					String value = saProperties.getProperty("DEFAULT." + j + "_ZOS");
					if(value == null) {
						break;
					} else {
						buffer.append(value + Text.DELIMITER);
						j++;
					}
				}
				predefinedText.setText(buffer.toString());
			}

			// Applies the custom-level enabling to the freshly loaded selection.
			updateSAOptions();
		} catch (Exception e) {
			e.printStackTrace();
			if (PrefUIUtil.isTraceEnabled())
				PrefUIUtil.exceptionTraceOnly(e, className, "load", "Failed in load SA Option Preference panel.");
		}
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.exitTraceOnly(className, "load", "exit");
	}


	/**
	 * Writes every widget value into the store, using the same encodings load expects. Exceptions
	 * are printed, traced and swallowed, so a failure can leave the store partly updated.
	 */
	public void apply(IPreferenceStore store) {
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(className, "apply", "enter");
		try {
			//collection level
			if (bBasic.getSelection()) {
				collectionLevel = 1;
			} else if (bIntermediate.getSelection()) {
				collectionLevel = 2;
			} else if (bAdvanced.getSelection()) {
				collectionLevel = 3;
			} else if (bCustom.getSelection()) {
				collectionLevel = 4;
			}
			// With no radio selected and no earlier level, collectionLevel is still 0 and no level
			// is written.
			if ((collectionLevel > 0)
					&& (collectionLevel <= 4)) {
				if (dbType.equals(DatabaseType.DB2ZOS) || dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
					store
					.setValue(PrefConstants.PKEY_SA_QUALITY_LEVEL_LUW, new Integer(collectionLevel)
							.toString());
				} else {
					store
					.setValue(PrefConstants.PKEY_SA_QUALITY_LEVEL_LUW, new Integer(collectionLevel)
							.toString());
				}
			}

			for (int i = 0; i < checkboxes.size(); i++) {
				Button button = checkboxes.get(i);
				String id = (String) button.getData();
				if(button.getSelection()) {
					store.setValue(id, PrefResource.getText("PREF_YES"));
				} else {
					store.setValue(id, PrefResource.getText("PREF_NO")); 
				}

				//case DISTRIBUTION_STATS checked, also set POINT_SKEW & RANGE_SKEW to yes
				if (id.equals(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_ZOSONLY_ZOS) && button.getSelection()) {
					store.setValue(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_POINT_SKEW_ZOS, PrefConstants.SA_YES);
					store.setValue(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_RANGE_SKEW_ZOS, PrefConstants.SA_YES);
				} else if (id.equals(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_ZOSONLY_ZOS) && !button.getSelection()) {
					store.setValue(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_POINT_SKEW_ZOS, PrefConstants.SA_NO);
					store.setValue(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_RANGE_SKEW_ZOS, PrefConstants.SA_NO);
				}
			}    


			for (int i = 0; i < checkboxesLUW.size(); i++) {
				Button button = checkboxesLUW.get(i);
				String id = (String) button.getData();
				if(button.getSelection()) {
					store.setValue(id, "true");
				} else {
					store.setValue(id, "false");
				}
			}

			for (int i = 0; i < fields.size(); i++) {
				Text text = (Text) fields.get(i);
				String id = (String) text.getData();
				store.setValue(id, text.getText().trim());
			}

			for (int i = 0; i < runstatsFields.size(); i++) {
				Text text = (Text) runstatsFields.get(i);
				String id = (String) text.getData();
				store.setValue(id, text.getText().trim());
			}

			// Checked rules save their trimmed text, or SA_YES when they have none. Unchecked
			// rules save "-1" for priority and repeatable, SA_NO for the z/OS table sample, and ""
			// otherwise; load reads these back as unchecked.
			for (int i = 0; i < runstatsRules.size(); i++) {
				Button button = (Button) runstatsRules.get(i);
				String id = (String) button.getData();    

				if(button.getSelection()) {
					Text text = (Text) button.getData("TEXT");

					if(text != null) {
						store.setValue(id, text.getText().trim());
					} else {
						store.setValue(id, PrefConstants.SA_YES);
					}
				} else {
					if(id.equals(PrefConstants.PKEY_SA_UTIL_IMPACT_PRIORITY_LUW) || id.equals(PrefConstants.PKEY_SA_REPEATABLE_LUW)) {
						store.setValue(id, "-1");
					} else if(id.equals(PrefConstants.PKEY_SA_TABLE_SAMPLE_ZOS_ZOSONLY_ZOS)) {
						store.setValue(id, PrefConstants.SA_NO);
					} else {
						store.setValue(id, "");
					}
				}
			}

			for (int i = 0; i < runstatsCombos.size(); i++) {
				Combo combo = (Combo) runstatsCombos.get(i);
				String id = (String) combo.getData();
				store.setValue(id, combo.getText().trim());
			}

			if (dbType.equals(DatabaseType.DB2ZOS) || dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
				String def = predefinedText.getText().trim();
				// StringTokenizer splits on each character of the line delimiter and drops empty
				// tokens, and blank-after-trim lines are skipped too. For example "X", a blank
				// line, then "Y" saves DEFAULT.1_ZOS=X and DEFAULT.2_ZOS=Y.
				StringTokenizer st = new StringTokenizer(def, Text.DELIMITER);
				int i = 1;
				while(st.hasMoreTokens()) {
					String value = st.nextToken().trim();
					if(!"".equals(value)) {
						store.setValue("DEFAULT." + i++ + "_ZOS", value);
					}
				}
				// Resets leftover higher numbers from a longer earlier list. For example, if keys
				// 1 to 4 existed and two lines were saved, keys 3 and 4 are reset, stopping at the
				// first number the store does not contain.
				while(store.contains("DEFAULT." + i + "_ZOS")) {
					store.setToDefault("DEFAULT." + i++ + "_ZOS");
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			if (PrefUIUtil.isTraceEnabled())
				PrefUIUtil.exceptionTraceOnly(e, className, "apply",
				"Failed in apply SA Option Preference panel.");
		}
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.exitTraceOnly(className, "apply", "exit");
	}

	/**
	 * Builds a fresh Properties with the same encoding apply uses instead of writing to the store.
	 * On z/OS the level goes under both the LUW and ZOS quality keys. Because the result starts
	 * empty, there are no stale DEFAULT keys to clear.
	 */
	public Properties getUpdatedSAPrefs()
	{
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(className, "getUpdatedSAPrefs", "enter");

		Properties saProps = new Properties();
		try {
			//collection level
			if (bBasic.getSelection()) {
				collectionLevel = 1;
			} else if (bIntermediate.getSelection()) {
				collectionLevel = 2;
			} else if (bAdvanced.getSelection()) {
				collectionLevel = 3;
			} else if (bCustom.getSelection()) {
				collectionLevel = 4;
			}
			if ((collectionLevel > 0)
					&& (collectionLevel <= 4)) {
				if (dbType.equals(DatabaseType.DB2ZOS) || dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
					saProps.setProperty(PrefConstants.PKEY_SA_QUALITY_LEVEL_LUW, new Integer(collectionLevel).toString());
					saProps.setProperty(PrefConstants.PKEY_SA_QUALITY_LEVEL_ZOS, new Integer(collectionLevel).toString());
				} else {
					saProps.setProperty(PrefConstants.PKEY_SA_QUALITY_LEVEL_LUW, new Integer(collectionLevel).toString());
				}
			}

			for (int i = 0; i < checkboxes.size(); i++) {
				Button button = (Button) checkboxes.get(i);
				String id = (String) button.getData();
				if(button.getSelection()) {
					saProps.setProperty(id, PrefResource.getText("PREF_YES"));
				} else {
					saProps.setProperty(id, PrefResource.getText("PREF_NO")); 
				}
				//case DISTRIBUTION_STATS checked, also set POINT_SKEW & RANGE_SKEW to yes
				if (id.equals(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_ZOSONLY_ZOS) && button.getSelection()) {
					saProps.setProperty(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_POINT_SKEW_ZOS, PrefConstants.SA_YES);
					saProps.setProperty(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_RANGE_SKEW_ZOS, PrefConstants.SA_YES);
				} else if (id.equals(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_ZOSONLY_ZOS) && !button.getSelection()) {
					saProps.setProperty(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_POINT_SKEW_ZOS, PrefConstants.SA_NO);
					saProps.setProperty(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_RANGE_SKEW_ZOS, PrefConstants.SA_NO);
				}
			}   

			for (int i = 0; i < checkboxesLUW.size(); i++) {
				Button button = (Button) checkboxesLUW.get(i);
				String id = (String) button.getData();
				if(button.getSelection()) {
					saProps.setProperty(id, "true");
				} else {
					saProps.setProperty(id, "false");
				}
			}

			for (int i = 0; i < fields.size(); i++) {
				Text text = (Text) fields.get(i);
				String id = (String) text.getData();
				saProps.setProperty(id, text.getText().trim());
			}

			for (int i = 0; i < runstatsFields.size(); i++) {
				Text text = (Text) runstatsFields.get(i);
				String id = (String) text.getData();
				saProps.setProperty(id, text.getText().trim());
			}

			for (int i = 0; i < runstatsRules.size(); i++) {
				Button button = (Button) runstatsRules.get(i);
				String id = (String) button.getData();    

				if(button.getSelection()) {
					Text text = (Text) button.getData("TEXT");

					if(text != null) {
						saProps.setProperty(id, text.getText().trim());
					} else {
						saProps.setProperty(id, PrefConstants.SA_YES);
					}
				} else {
					if(id.equals(PrefConstants.PKEY_SA_UTIL_IMPACT_PRIORITY_LUW) || id.equals(PrefConstants.PKEY_SA_REPEATABLE_LUW)) {
						saProps.setProperty(id, "-1");
					} else if(id.equals(PrefConstants.PKEY_SA_TABLE_SAMPLE_ZOS_ZOSONLY_ZOS)) {
						saProps.setProperty(id, PrefConstants.SA_NO);
					} else {
						saProps.setProperty(id,"");
					}
				}
			}

			for (int i = 0; i < runstatsCombos.size(); i++) {
				Combo combo = (Combo) runstatsCombos.get(i);
				String id = (String) combo.getData();
				saProps.setProperty(id, combo.getText().trim());
			}

			if (dbType.equals(DatabaseType.DB2ZOS) || dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
				String def = predefinedText.getText().trim();
				StringTokenizer st = new StringTokenizer(def, Text.DELIMITER);
				int i = 1;
				while(st.hasMoreTokens()) {
					String value = st.nextToken().trim();
					if(!"".equals(value)) {
						saProps.setProperty("DEFAULT." + i++ + "_ZOS", value);
					}
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			if (PrefUIUtil.isTraceEnabled())
				PrefUIUtil.exceptionTraceOnly(e, className, "getUpdatedSAPrefs",
				"Failed in getUpdatedSAPrefs SA Option Preference panel.");
		}
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.exitTraceOnly(className, "getUpdatedSAPrefs", "exit");		
		return saProps;
	}

	/**
	 * Shows, expands and enables the custom section when custom is selected, then enables and
	 * makes editable every registered control. update then disables the day fields whose check
	 * boxes are off.
	 */
	private void enableCustomComponents() {
		//visible and expanded section when set it enabled
		customOptSection.setVisible(bCustom.getSelection());
		customOptSection.setExpanded(bCustom.getSelection());
		customOptSection.setEnabled(bCustom.getSelection());

		int i = 0;
		for(i = 0; i < checkboxes.size(); i++) {
			Button button = checkboxes.get(i);
			button.setEnabled(true);
		}
		for(i = 0; i < fields.size(); i++) {
			Text text = fields.get(i);
			text.setEnabled(true);
			text.setEditable(true);
		}
		for(i = 0; i < runstatsFields.size(); i++) {
			Text text = runstatsFields.get(i);
			text.setEnabled(true);
			text.setEditable(true);
		}
		for(i = 0; i < runstatsRules.size(); i++) {
			Button button = runstatsRules.get(i);
			button.setEnabled(true);
			// Only the first two rules get their text toggled; in both layouts those are the rules
			// built with a text box, while the third z/OS rule, table sample, has none.
			if(i < 2) {
				Text text = (Text) button.getData("TEXT");
				text.setEnabled(button.getSelection());
				text.setEditable(true);
			}
		}
		for(i = 0; i < runstatsCombos.size(); i++) {
			Combo combo = runstatsCombos.get(i);
			combo.setEnabled(true);
		}

		if (dbType.equals(DatabaseType.DB2ZOS) || dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
			predefinedText.setEnabled(true);
			predefinedText.setEditable(true);
		} else if (dbType.equals(DatabaseType.DB2LUW) || dbType.equals(DatabaseType.TUTORIAL_LUW)) {
			for(i = 0; i < checkboxesLUW.size(); i++) {
				Button button = checkboxesLUW.get(i);
				button.setEnabled(true);
			}
		}     

		update();
	}

	/**
	 * Shows and enables the section only if custom is selected, which it is not on the path from
	 * updateSAOptions, then disables its contents.
	 */
	private void disableCustomSection() {
		//visible and expanded section when don't set it enabled
		customOptSection.setVisible(bCustom.getSelection());
		customOptSection.setExpanded(bCustom.getSelection());
		customOptSection.setEnabled(bCustom.getSelection());    

		disableCustomComponents();
	}

	/**
	 * Check boxes and combos are disabled, but texts are only made read-only and stay enabled, so
	 * their values remain visible. Rule texts follow the same first-two rule as
	 * enableCustomComponents.
	 */
	private void disableCustomComponents() {
		int i = 0;
		for(i = 0; i < checkboxes.size(); i++) {
			Button button = checkboxes.get(i);
			button.setEnabled(false);
		}
		for(i = 0; i < fields.size(); i++) {
			Text text = fields.get(i);
			text.setEditable(false);
		}
		for(i = 0; i < runstatsFields.size(); i++) {
			Text text = runstatsFields.get(i);
			text.setEditable(false);
		}
		for(i = 0; i < runstatsCombos.size(); i++) {
			Combo combo = runstatsCombos.get(i);
			combo.setEnabled(false);
		}
		if (dbType.equals(DatabaseType.DB2ZOS) || dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
			predefinedText.setEditable(false);
		} else if (dbType.equals(DatabaseType.DB2LUW) || dbType.equals(DatabaseType.TUTORIAL_LUW)) {
			for(i = 0; i < checkboxesLUW.size(); i++) {
				Button button = checkboxesLUW.get(i);
				button.setEnabled(false);
			}
		}
		for(i = 0; i < runstatsRules.size(); i++) {
			Button button = runstatsRules.get(i);
			button.setEnabled(false);
			if(i < 2) {
				Text text = (Text) button.getData("TEXT");
				text.setEditable(false); 
			}
		}  
	}

	/**
	 * Dialog mode: the level radios go through PrefUIUtil.disableComponent, the section is
	 * disabled and all custom controls are locked.
	 */
	private void disableComponents() {
		for(Button button : collectionButtons) {
			PrefUIUtil.disableComponent(button);
		}

		customOptSection.setEnabled(false);
		disableCustomComponents();
	}

	/**
	 * Registers every editable widget with prefList on the preference page. predefinedText is
	 * registered on z/OS, and the LUW check boxes on LUW.
	 */
	private void addPrefChangeListener() {
		//collection level
		for(Button button : collectionButtons) {
			PrefUIUtil.addPrefChangeListener(prefList, button);
		}
		//checkbox
		for(Button button : checkboxes) {
			PrefUIUtil.addPrefChangeListener(prefList, button);
		}
		//text box
		for(Text text : fields) {
			PrefUIUtil.addPrefChangeListener(prefList, text);
		}
		for(Text text : runstatsFields) {
			PrefUIUtil.addPrefChangeListener(prefList, text);
		}
		for(Combo combo : runstatsCombos) {
			PrefUIUtil.addPrefChangeListener(prefList, combo);
		}
		//options
		if (dbType.equals(DatabaseType.DB2ZOS) || dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
			PrefUIUtil.addPrefChangeListener(prefList, predefinedText);
		} else if (dbType.equals(DatabaseType.DB2LUW) || dbType.equals(DatabaseType.TUTORIAL_LUW)) {
			for(Button button : checkboxesLUW) {
				PrefUIUtil.addPrefChangeListener(prefList, button);
			}
		}
		for(Button button : runstatsRules) {
			PrefUIUtil.addPrefChangeListener(prefList, button);
		}
	}

}
