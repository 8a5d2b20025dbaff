/*
 * Builds the SWT controls for the statistics advisor preferences: a General tab whose four radio
 * buttons choose a collection level, and a Custom tab, kept only while the custom radio is
 * selected, with z/OS and LUW sub-tabs of rule checkboxes, day fields, runstats options and a
 * multi-line list of predefined defaults. Each widget stores its preference key through setData
 * and is registered in one of several lists. The load, loadDefault, apply and getPrefs methods
 * walk those lists to move values between the widgets and an IPreferenceStore or a Properties
 * object. createContents must run first, because it sets the validation manager and creates every
 * widget the other methods read.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.DoubleValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.IntegerValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.StringNotEmptyValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.preferences.ui.util.Validator;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Dialog for the Statistics Advisor tab
 *
 */

public class StatisticsAdvisorDialog
{
    /**
     * Validation manager that every validated text field is registered with; createContents
     * creates a new one when the caller passes null, so later addValidator calls always have a
     * target.
     */
    private ValidationManager vm;

    /**
     * Collection level encoded as 1 basic, 2 intermediate, 3 advanced, 4 custom; read from the
     * store when the radios are built and recomputed from the radios in apply.
     */
    private int collectionLevel;

    private Button bBasic;

    private Button bIntermediate;

    private Button bAdvanced;

    private Button bCustom;

    private TabItem customTab;

    private TabFolder saTabFolder;

    private Composite parentComposite;

    /**
     * True while the Custom tab exists; updateSAOptTab checks it so the tab is not built twice,
     * and load(IPreferenceStore) resets it from the custom radio.
     */
    private boolean chkCustom;

    private Combo cAccessOption_luw;

    private Combo cAccessOption_zos;

    private Combo cReport;

    private Combo cUpdateCatalogTables;

    private Combo cUpdateCatalogHistory;

    private Combo cForceRollup;

    private Combo cTableSample;

    TabFolder subTabFolder1;

    /**
     * Checkboxes made by the seven-argument createRunstatsFieldEditor; each may carry a Text under
     * the "TEXT" data key, and apply writes either that text or a marker value depending on the
     * check state.
     */
    private List<Button> runstatsRules = new ArrayList<Button>();

    /**
     * Label-plus-text runstats fields from the five-argument createRunstatsFieldEditor, written to
     * and read from the store as plain strings under their data key.
     */
    private List<Text> runstatsFields = new ArrayList<Text>();

    /**
     * Read-only runstats combos; their selected text is the stored value.
     */
    private List<Combo> runstatsCombos = new ArrayList<Combo>();

    /**
     * Day-count text fields that belong to enable checkboxes; load and apply move their trimmed
     * text directly under the key in their data.
     */
    private List<Text> fields = new ArrayList<Text>();

    /**
     * Checkboxes from createFieldEditor; apply encodes them as the text value or "1" when checked
     * and "-1" when unchecked, and both load methods decode a negative number as unchecked.
     */
    private ArrayList<Button> ruleButtons = new ArrayList<Button>();

    /**
     * z/OS rule checkboxes, stored in the preference store as the strings "YES" and "NO".
     */
    private List<Button> checkboxes = new ArrayList<Button>();

    /**
     * LUW rule checkboxes, stored in the preference store as booleans rather than strings.
     */
    private List<Button> checkboxesLUW = new ArrayList<Button>();

    /**
     * Multi-line list of predefined defaults, one per line; it is not in any widget list, so load
     * and apply map its lines to numbered DEFAULT keys themselves.
     */
    Text predefinedText;

    /**
     * Index of the selected top-level tab, kept current by a selection listener; loadDefault
     * compares it with GEN and CUST to decide which tab to reset.
     */
    public int currentSATab = 0;

    /**
     * Index of the General tab, which createContents adds first.
     */
    private static final int GEN = 0;

    /**
     * Index of the Custom tab, which createCustomTab adds after the General tab.
     */
    private static final int CUST = 1;

    private Composite formBody;

    /**
     * Section built by createScrolledComposite inside formBody.
     */
    private Section customOptSectiom;

    private Section customOptSection1;

    private Section customOptSection2;

    private Section customOptSection3;

    private Section customOptSection4;

    /**
     * Enables the z/OS obsolete-days label and text through update.
     */
    private Button enableObsolete;

    private Label obsoleteDayLabel;

    private Text obsoleteDayText;

    /**
     * Enables the LUW obsolete-days label and text through update.
     */
    private Button enableObsolete_LUW;

    private Label obsoleteDayLabel_LUW;

    private Text obsoleteDayText_LUW;

    /**
     * Enables the z/OS tolerance-days label and text through update.
     */
    private Button enableTolerate;

    private Label tolStatisticsdaysLabel;

    private Text tolStatisticsdaysText;

    /**
     * Content of the Custom tab's scrolled composite; updateLayout resizes it so the scroll area
     * follows its preferred size.
     */
    private Composite customBase;

    /**
     * Creates the contents of the dialog.
     * 
     * @param parent The parent composite
     * @return The created content.
     */

    public Control createContents(Composite parent, ValidationManager vm)
    {
        // A null manager is replaced by a fresh one so that the addValidator calls made while
        // building widgets always have a target.
        if (vm != null)
        {
            this.vm = vm;
        }
        else
        {
            this.vm = new ValidationManager();
        }
        parentComposite = parent;
        // The same tab folder holds both tabs and is the control returned to the caller.
        saTabFolder = new TabFolder(parent, SWT.NONE);
        saTabFolder.setLayoutData(new GridData(GridData.FILL_BOTH));
        
        // The General tab's control is a fill-layout composite wrapping a ScrolledComposite, so
        // the radio content scrolls when the page is small.
        TabItem generalTab = new TabItem(saTabFolder, SWT.V_SCROLL | SWT.H_SCROLL);
        generalTab.setText(PrefConstants.SA_GENERAL);
        Composite temp = new Composite(saTabFolder, SWT.NONE);
        temp.setLayout(new FillLayout());
        temp.setLayoutData(new GridData(GridData.FILL_BOTH));
        generalTab.setControl(temp);
        ScrolledComposite sc = new ScrolledComposite(temp, SWT.V_SCROLL | SWT.H_SCROLL);
        sc.setAlwaysShowScrollBars(false);
        sc.setExpandHorizontal(true);
        Composite general = new Composite(sc, SWT.NONE);
        general.setLayout(new GridLayout());
        general.setLayoutData(new GridData(GridData.FILL_BOTH));
        sc.setContent(general);
        Label label = new Label(general, SWT.LEFT);
        label.setText(PrefConstants.SA_GENERAL_TAB_DESC);
        PrefUIUtil.createSpacer(general);
        // Creates the radio buttons and selects one from the stored level, which decides below
        // whether the Custom tab is kept.
        createContent_collection(general, "");

        // A ScrolledComposite scrolls over its content's set size, so the content must be given
        // its preferred size explicitly.
        general.setSize(general.computeSize(-1, -1));
        general.layout();

        // The Custom tab is always built here so its widgets exist; it is disposed right after if
        // the custom level is not selected.
        createCustomTab(parent, saTabFolder);
        // SWT radio buttons also fire a selection event when they lose the selection, so this
        // listener creates the tab on selecting Custom and disposes it on choosing another level.
        bCustom.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e)
            {

                updateSAOptTab();

            }

        });

        // When Custom is not selected the freshly built tab is removed and chkCustom marks it
        // absent; otherwise its widgets are filled from the store.
        if (!bCustom.getSelection())
        {
            chkCustom = false;
            customTab.dispose();
        }
        else
            load(PrefUIPlugin.getDefault().getPreferenceStore());

        // Opens on the General tab, matching the initial currentSATab value of 0.
        saTabFolder.setSelection(0);

        saTabFolder.addSelectionListener(new SelectionAdapter()
        {

            public void widgetSelected(SelectionEvent event)
            {
                // Keeps currentSATab in step with the visible tab, for loadDefault.
                currentSATab = saTabFolder.getSelectionIndex();
            }
        });

        // Applies the dialog font to the whole folder after all children exist.
        Dialog.applyDialogFont(saTabFolder);

        return saTabFolder;

    }

    /**
     * Builds the z/OS advisor rule group; every createCheckButton call adds to checkboxes, and the
     * tolerance and obsolete checkboxes each own an indented row whose label and text update
     * enables.
     */
    private void createContent_ZOS_SA_Options(Composite parent)
    {

        Group group = new Group(parent, SWT.NONE);
        group.setLayoutData(new GridData(769));
        group.setLayout(new GridLayout());

        createCheckButton(group, PrefConstants.PKEY_SA_DISTRIBUTION_STATS_ZOSONLY_ZOS, PrefResource
            .getText("SA_DISTRIBUTION_STATS_ZOSONLY_ZOS")).setToolTipText(PrefConstants.SA_DISTRIBUTION_STATS_TOOLTIP);

        // Indented row so the histogram option sits under the distribution statistics option it
        // refines.
        Composite line1 = createIdentedComposite(parent, group, 2, 2, 8);

        createCheckButton(line1, PrefConstants.PKEY_SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_ZOSONLY_ZOS, PrefResource
            .getText("SA_COLLECT_HISTOGRAM_FOR_RANGE_OP")).setToolTipText(
            PrefConstants.SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_TOOLTIP);

        createCheckButton(group, PrefConstants.PKEY_SA_DISABLE_VOLATILE_ZOS, PrefResource
            .getText("SA_DISABLE_VOLATILE_ZOS")).setToolTipText(PrefConstants.SA_DISABLE_VOLATILE_TOOLTIP);

        createCheckButton(group, PrefConstants.PKEY_SA_DISABLE_XML_ZOS, PrefResource.getText("SA_DISABLE_XML_ZOS"))
            .setToolTipText(PrefConstants.SA_DISABLE_XML_TOOLTIP);

        createCheckButton(group, PrefConstants.PKEY_SA_COLUMN_GROUPS_ZOS, PrefResource
            .getText("SA_COLUMN_GROUPS_ZOS")).setToolTipText(PrefConstants.SA_COLUMN_GROUPS_TOOLTIP);

        createCheckButton(group, PrefConstants.PKEY_SA_CHECK_CONFLICTS_ZOS, PrefResource
            .getText("SA_CHECK_CONFLICTS_ZOS")).setToolTipText(PrefConstants.SA_CHECK_CONFLICTS_TOOLTIP);

        createCheckButton(group, PrefConstants.PKEY_SA_ENABLE_REPOT, PrefResource.getText("SA_ENABLE_REPOT_LABEL"))
            .setToolTipText(PrefResource.getText("SA_ENABLE_REPOT_TOOLTIP"));

        // Tolerance checkbox kept in a field so update can enable its days row from its state.
        enableTolerate = createCheckButton(group, PrefConstants.PKEY_SA_DISABLE_PERIOD_TOLERANCE_ZOSONLY_ZOS,
            PrefResource.getText("SA_TOLERATE_CHECKOPTION_LABEL"));
        enableTolerate.setToolTipText(PrefConstants.SA_TOLERATE_CONFLICT_TOOLTIP);
        // Hand-built three-column row, indented by the checkbox width so the label lines up with
        // the checkbox text.
        Composite line2 = new Composite(group, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 3;
        layout.marginWidth = PrefUIUtil.getCheckWidth();
        layout.marginHeight = 0;
        layout.horizontalSpacing = 8;
        line2.setLayout(layout);
        line2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        line2.setFont(parent.getFont());

        tolStatisticsdaysLabel = new Label(line2, SWT.NONE);
        tolStatisticsdaysLabel.setText(PrefResource.getText("SA_TOLERATE_DAYS_MAX"));

        tolStatisticsdaysText = new Text(line2, SWT.BORDER);
        tolStatisticsdaysText.setData(PrefConstants.PKEY_SA_TOLERATE_DAYS_ZOSONLY_ZOS);
        // Registered in fields so load and apply carry its text under the tolerance-days key.
        fields.add(tolStatisticsdaysText);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        tolStatisticsdaysText.setLayoutData(data);
        // Accepts fractional day counts, unlike the integer-only z/OS obsolete-days field below.
        vm.addValidator(tolStatisticsdaysText, new DoubleValidator());

        // Re-runs update on each toggle so the days label and text follow the checkbox.
        enableTolerate.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e)
            {
                update();
            }
        });

        // Obsolete checkbox kept in a field so update can enable its days row from its state.
        enableObsolete = createCheckButton(group, PrefConstants.PKEY_SA_OBSOLETE_ZOSONLY_ZOS, PrefResource
            .getText("SA_OBSOLETE_ZOSONLY_ZOS"));
        enableObsolete.setToolTipText(PrefConstants.SA_OBSOLETE_TOOLTIP);

        Composite line3 = createIdentedComposite(parent, group, 2, 2, 8);

        obsoleteDayLabel = new Label(line3, SWT.NONE);
        obsoleteDayLabel.setText(PrefResource.getText("SA_OBSOLETEDAY_ZOSONLY_ZOS"));

        obsoleteDayText = new Text(line3, SWT.BORDER);
        obsoleteDayText.setData(PrefConstants.PKEY_SA_OBSOLETE_DAYS_ZOSONLY_ZOS);
        fields.add(obsoleteDayText);

        data = new GridData(1);
        data.widthHint = 100;
        obsoleteDayText.setLayoutData(data);
        // Integer-only, while the LUW obsolete-days field uses a DoubleValidator.
        vm.addValidator(obsoleteDayText, new IntegerValidator());

        enableObsolete.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e)
            {
                update();
            }
        });

        createCheckButton(group, PrefConstants.PKEY_SA_DISABLE_DRF_ZOSONLY_ZOS, PrefResource
            .getText("SA_DISABLE_DRF_ZOSONLY_ZOS")).setToolTipText(PrefConstants.SA_DISABLE_DRF_TOOLTIP);

        createCheckButton(group, PrefConstants.PKEY_SA_LITERAL_BLANK_ZOSONLY_ZOS, PrefResource
            .getText("SA_LITERAL_BLANK_ZOSONLY_ZOS")).setToolTipText(PrefConstants.SA_LITERAL_BLANK_TOOLTIP);

        {

            // Predefined-defaults block: an indented checkbox row and an indented multi-line text
            // holding one default per line.
            Composite line4 = createIdentedComposite(parent, group, 2, 2, 8);

            createCheckButton(line4, PrefConstants.PKEY_SA_PREDEFINED_DEFAULTS_ZOSONLY_ZOS,
                PrefConstants.SA_PREDEFINED_DEFAULTS).setToolTipText(PrefConstants.SA_PREDEFINED_DEFAULTS_TOOLTIP);
            Composite line5 = createIdentedComposite(parent, group, 2, 2, 8);
            // Multi-line with a vertical scroll bar because the list can exceed the 50-pixel
            // height hint.
            predefinedText = new Text(line5, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER);
            data = new GridData(GridData.FILL_BOTH);
            data.widthHint = 140;
            data.heightHint = 50;
            predefinedText.setLayoutData(data);

        }
        Dialog.applyDialogFont(parent);
    }

    /**
     * Builds the LUW advisor rule group; it reuses the z/OS resource labels and tooltips but uses
     * LUW keys and registers in checkboxesLUW, so these checkboxes are stored as booleans.
     */
    private void createContent_LUW_SA_Options(Composite parent)
    {
        Group group_LUW = new Group(parent, SWT.NONE);
        group_LUW.setLayoutData(new GridData(769));
        group_LUW.setLayout(new GridLayout());

        createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_ENABLE_VOLATILE_LUW, PrefResource
            .getText("SA_DISABLE_VOLATILE_ZOS")).setToolTipText(PrefConstants.SA_DISABLE_VOLATILE_TOOLTIP);

        createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_ENABLE_XML_LUW, PrefResource
            .getText("SA_DISABLE_XML_ZOS")).setToolTipText(PrefConstants.SA_DISABLE_XML_TOOLTIP);

        createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_CHECK_COLUMN_GROUPS_LUW, PrefResource
            .getText("SA_COLUMN_GROUPS_ZOS")).setToolTipText(PrefConstants.SA_COLUMN_GROUPS_TOOLTIP);

        createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_CHECK_INCONSISTENT_STATS_LUW, PrefResource
            .getText("SA_CHECK_CONFLICTS_ZOS")).setToolTipText(PrefConstants.SA_CHECK_CONFLICTS_TOOLTIP);

        createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_CHECK_DETAILED_INDEX_STATS_LUW, PrefResource
            .getText("SA_CHECK_DETAILED_INDEX_STATS_LUW")).setToolTipText(PrefConstants.SA_DETAILED_INDEX);

        createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_CHECK_STATS_VIEW_LUW, PrefResource
            .getText("SA_CHECK_STATS_VIEW_LUW")).setToolTipText(PrefConstants.SA_STATS_VIEW);

        enableObsolete_LUW = createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_OBSOLETE_LUW, PrefResource
            .getText("SA_OBSOLETE_ZOSONLY_ZOS"));
        enableObsolete_LUW.setToolTipText(PrefConstants.SA_OBSOLETE_TOOLTIP);

        // Indented row holding the LUW obsolete-days label and text, enabled by update from the
        // LUW obsolete checkbox.
        Composite line3 = createIdentedComposite(parent, group_LUW, 2, 2, 8);

        obsoleteDayLabel_LUW = new Label(line3, SWT.NONE);
        obsoleteDayLabel_LUW.setText(PrefResource.getText("SA_OBSOLETEDAY_LUW_TEXT"));

        obsoleteDayText_LUW = new Text(line3, SWT.BORDER);
        obsoleteDayText_LUW.setData(PrefConstants.PKEY_SA_OBSOLETE_DAYS_LUW);
        obsoleteDayText_LUW.setToolTipText(PrefResource.getText("SA_OBSOLETEDAY_LUW_TEXT_TOOLTIP"));
        // Registered in the shared fields list, so load and apply handle it together with the z/OS
        // day fields.
        fields.add(obsoleteDayText_LUW);

        GridData data = new GridData(1);
        data.widthHint = 100;
        obsoleteDayText_LUW.setLayoutData(data);
        vm.addValidator(obsoleteDayText_LUW, new DoubleValidator());

        // Keeps the LUW obsolete-days row enabled only while its checkbox is checked.
        enableObsolete_LUW.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e)
            {
                update();
            }
        });

    }

    /**
     * Builds the Custom tab as a ScrolledComposite holding customBase, with z/OS and LUW sub-tabs
     * that each have a rules section and a runstats section; every widget built here is added to
     * the widget lists.
     */
    private void createCustomTab(Composite parent, TabFolder saTabFolder)
    {
        // The form toolkit creates the sections and their client composites; it is tied to the
        // tab's lifetime below.
        final FormToolkit tk = new FormToolkit(parent.getDisplay());
        tk.setBackground(parentComposite.getBackground());

        customTab = new TabItem(saTabFolder, SWT.V_SCROLL | SWT.H_SCROLL);
        customTab.setText(PrefConstants.SA_CUSTOM_TAB);

        Composite temp = new Composite(saTabFolder, SWT.NONE);
        // Disposing the tab composite also disposes the toolkit, so repeatedly creating and
        // removing the Custom tab does not keep toolkits alive.
        temp.addListener(SWT.Dispose, new Listener()
        {
            public void handleEvent(Event e)
            {
                tk.dispose();
            }
        });
        temp.setLayout(new FillLayout());
        temp.setLayoutData(new GridData(GridData.FILL_BOTH));
        customTab.setControl(temp);
        ScrolledComposite sc = new ScrolledComposite(temp, SWT.V_SCROLL | SWT.H_SCROLL);
        sc.setAlwaysShowScrollBars(false);
        sc.setExpandHorizontal(true);

        customBase = new Composite(sc, SWT.NONE);
        sc.setContent(customBase);

        customBase.setLayout(new GridLayout(2, false));
        customBase.setLayoutData(new GridData(GridData.FILL_BOTH));

        PrefUIUtil.createSpacer(customBase);

        Label label = new Label(customBase, SWT.LEFT);
        label.setText(PrefConstants.SA_CUSTOM_TAB_DESC);
        PrefUIUtil.createSpacer(customBase);

        // Second-level folder with one tab per database platform.
        subTabFolder1 = new TabFolder(customBase, SWT.TOP);
        GridData data1 = new GridData(768);
        subTabFolder1.setLayoutData(data1);

        TabItem zosTabRules = new TabItem(subTabFolder1, SWT.V_SCROLL | SWT.H_SCROLL);
        zosTabRules.setText(PrefResource.getText("GENERAL_DB2_ZOS"));

        Composite db2zos = new Composite(subTabFolder1, SWT.NULL);
        GridData gd = new GridData(768);
        db2zos.setLayoutData(gd);
        db2zos.setLayout(new GridLayout(1, true));
        zosTabRules.setControl(db2zos);
        PrefUIUtil.createSpacer(db2zos);
        // createSection returns the client composite that the option builders fill.
        Composite customContent = createSection(db2zos, tk, PrefResource.getText("SA_ADVISOR_RULES"),
            customOptSection1);
        createContent_ZOS_SA_Options(customContent);

        customContent = createSection(db2zos, tk, PrefResource.getText("SA_RUNSTATS_TAB"), customOptSection2);
        createContent_zos_command(customContent);

        TabItem luwTabRules = new TabItem(subTabFolder1, SWT.V_SCROLL | SWT.H_SCROLL);
        luwTabRules.setText(PrefResource.getText("GENERAL_DB2_LUW"));

        Composite db2luw = new Composite(subTabFolder1, SWT.NULL);
        GridData gdluw = new GridData(768);
        db2luw.setLayoutData(gdluw);
        db2luw.setLayout(new GridLayout(1, true));
        luwTabRules.setControl(db2luw);
        PrefUIUtil.createSpacer(db2luw);

        customContent = createSection(db2luw, tk, PrefResource.getText("SA_ADVISOR_RULES"), customOptSection3);
        createContent_LUW_SA_Options(customContent);

        customContent = createSection(db2luw, tk, PrefResource.getText("SA_RUNSTATS_TAB"), customOptSection4);
        createContent_luw_command(customContent);

        Dialog.applyDialogFont(customBase);

        // Gives customBase its preferred size so the scrolled composite shows scroll bars when
        // needed.
        updateLayout();
    }

    /**
     * Creates the collection-level group with four radio buttons and selects the one matching the
     * stored level.
     */
    private void createContent_collection(Composite parent, String suffix)
    {
        Composite col = new Composite(parent, SWT.NONE);
        col.setLayout(new GridLayout(2, true));
        col.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        Group groupLevel = createGroup(col, PrefConstants.SA_COLLECTION_LEVEL, 1);

        bBasic = PrefUIUtil.createButton(groupLevel, PrefConstants.SA_COLLECTION_LEVEL_BASIC, "", SWT.RADIO);
        bIntermediate = PrefUIUtil.createButton(groupLevel, PrefConstants.SA_COLLECTION_LEVEL_INTERMEDIATE, "",
            SWT.RADIO);
        bAdvanced = PrefUIUtil.createButton(groupLevel, PrefConstants.SA_COLLECTION_LEVEL_ADVANCED, "", SWT.RADIO);
        bCustom = PrefUIUtil.createButton(groupLevel, PrefConstants.SA_COLLECTION_LEVEL_CUSTOM,
            PrefConstants.SA_COLLECTION_LEVEL_CUSTOM_TOOLTIP, SWT.RADIO);

        IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

        // The level is read from the LUW key only; apply writes it to both the LUW and z/OS keys.
        collectionLevel = store.getInt(PrefConstants.PKEY_SA_QUALITY_LEVEL_LUW);

        // Every radio is cleared first so exactly one ends up selected after the switch.
        bBasic.setSelection(false);
        bIntermediate.setSelection(false);
        bAdvanced.setSelection(false);
        bCustom.setSelection(false);

        // 1 = basic, 2 = intermediate, 3 = advanced, 4 = custom
        switch (collectionLevel)
        {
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
            // Any value outside 1 to 4 selects intermediate; for example a stored 0 or 7 both show
            // Intermediate.
            default:
                bIntermediate.setSelection(true);
                break;
        }
        PrefUIUtil.createSpacer(col);
    }

    /**
     * Called on each selection change of the custom radio. Selecting Custom with no tab present
     * builds the tab, fills it from the store and sets chkCustom; any other state disposes the tab
     * and clears chkCustom.
     */
    private void updateSAOptTab()
    {
        if (bCustom.getSelection())
        {
            if (!chkCustom)
            {
                createCustomTab(parentComposite, saTabFolder);

                // The new widgets start empty or checked, so the stored values are loaded straight
                // after creation.
                load(PrefUIPlugin.getDefault().getPreferenceStore());

                chkCustom = true;
            }
        }
        else
        {
            customTab.dispose();
            chkCustom = false;
        }
    }

    /**
     * Builds the z/OS runstats option grid of two columns. The seven-argument field editor gives a
     * checkbox plus a text when its data value is non-empty and a checkbox plus spacer otherwise;
     * the data value only decides whether the text exists and is never written into it.
     */
    private void createContent_zos_command(Composite zos)
    {
        //
        // advanced options to customize the runstat command
        //
        Group parmgroup = createGroup(zos, "", 2);
        // 1st line: misc
        createRunstatsFieldEditor(parmgroup, PrefConstants.PKEY_SA_SORT_SORTDEV_ZOSONLY_ZOS,
            PrefConstants.SA_SORT_SORTDEV, PrefConstants.SA_SORTDEV_TOOLTIP, "SYSDA", false,
            new StringNotEmptyValidator());

        // Sort number as checkbox plus integer text; when unchecked, apply writes an empty string
        // under its key.
        createRunstatsFieldEditor(parmgroup, PrefConstants.PKEY_SA_SORT_SORTNUM_ZOSONLY_ZOS,
            PrefConstants.SA_SORT_SORTNUM, PrefConstants.SA_SORT_NUMBER_TOOLTIP, "4", false, new IntegerValidator());

        // 2nd line: FREQVAL COUNT
        createRunstatsFieldEditor(parmgroup, PrefConstants.PKEY_SA_COLGROUP_INDEX_FREQVAL_COUNT_ZOSONLY_ZOS,
            PrefConstants.SA_COLGROUP_INDEX_FREQVAL_COUNT, PrefConstants.SA_FREQUENCY_VALUE_COUNT_TOOLTIP,
            new IntegerValidator());
        // Quantile count is limited to 1 through 100 by its validator.
        createRunstatsFieldEditor(parmgroup, PrefConstants.PKEY_SA_COLGROUP_INDEX_HISTOGRAM_NUMQUANTILES_ZOSONLY_ZOS,
            PrefConstants.SA_COLGROUP_INDEX_HISTOGRAM_NUMQUANTILES, PrefConstants.SA_QUANTILE_COUNT_TOOLTIP,
            new IntegerValidator(1, 100));

        // 3rd line: dropdown runstats options for the zos runstats command
        cAccessOption_zos = createDropdownCombo(parmgroup, PrefConstants.SA_ACCESS_OPTIONS_ZOS,
            PrefConstants.PKEY_SA_ACCESS_OPTIONS_ZOS, new String[]{
                PrefConstants.SA_ACCESS_OPTIONS_SHRLEVEL_REFERENCE,
                PrefConstants.SA_ACCESS_OPTIONS_SHRLEVEL_CHANGE});
        // 4th line: dropdown runstats options
        cReport = createDropdownCombo(parmgroup, PrefConstants.SA_REPORT, PrefConstants.PKEY_SA_REPORT_ZOSONLY_ZOS,
            new String[]{PrefConstants.SA_NO, PrefConstants.SA_YES});

        cUpdateCatalogTables = createDropdownCombo(parmgroup, PrefConstants.SA_UPDATE,
            PrefConstants.PKEY_SA_UPDATE_ZOSONLY_ZOS, new String[]{
                PrefConstants.SA_ALL, PrefConstants.SA_UPDATE_ACCESS_PATH, PrefConstants.SA_NONE,
                PrefConstants.SA_UPDATE_SPACE});
        cUpdateCatalogHistory = createDropdownCombo(parmgroup, PrefConstants.SA_HISTORY,
            PrefConstants.PKEY_SA_HISTORY_ZOSONLY_ZOS, new String[]{
                PrefConstants.SA_NONE, PrefConstants.SA_ALL, PrefConstants.SA_HISTORY_ACCESS_PATH,
                PrefConstants.SA_HISTORY_SPACE});

        cForceRollup = createDropdownCombo(parmgroup, PrefConstants.SA_FORCE_ROLLUP,
            PrefConstants.PKEY_SA_FORCE_ROLLUP_ZOSONLY_ZOS, new String[]{PrefConstants.SA_YES, PrefConstants.SA_NO});

        // new line
        // 5th line: table sample for zos, with sampling rate and threshold fields below it
        createRunstatsFieldEditor(parmgroup, PrefConstants.PKEY_SA_TABLE_SAMPLE_ZOS_ZOSONLY_ZOS,
            PrefConstants.SA_TABLE_SAMPLE_ZOS, null, "", false, new IntegerValidator());
        // Indented row of two columns holding the sampling rate and threshold under the
        // table-sample checkbox.
        Composite line = createIdentedComposite(zos, parmgroup, 2, 2, 10);
        // Sampling rate accepts decimals from 1.0 to 100.0.
        createRunstatsFieldEditor(line, PrefConstants.PKEY_SA_SAMPLING_RATE_ZOS, PrefConstants.SA_SAMPLING_RATE_ZOS,
            PrefConstants.SA_SAMPLE_RATE_TOOLTIP, new DoubleValidator(1.0, 100.0));
        createRunstatsFieldEditor(line, PrefConstants.PKEY_SA_TABLE_SAMPLE_THRESHOLD_ZOS,
            PrefConstants.SA_TABLE_SAMPLE_THRESHOLD_ZOS, PrefConstants.SA_SAMPLE_THRESHOLD_TOOLTIP,
            new IntegerValidator());
    }

    /**
     * Builds the LUW runstats option grid with the same helpers; the impact-priority and
     * repeatable checkboxes are written as "-1" when unchecked instead of an empty string.
     */
    private void createContent_luw_command(Composite luw)
    {
        //
        // advanced options to customize the runstat command
        //
        Group miscgroup2 = createGroup(luw, "", 2);

        // Impact priority checkbox with an integer text limited to 1 through 100.
        createRunstatsFieldEditor(miscgroup2, PrefConstants.PKEY_SA_UTIL_IMPACT_PRIORITY_LUW,
            PrefConstants.SA_UTIL_IMPACT_PRIORITY, null, "50", true, new IntegerValidator(1, 100));
        // 2nd line: FREQVAL COUNT
        createRunstatsFieldEditor(miscgroup2, PrefConstants.PKEY_SA_FREQUENCY_VALUE_COUNT_LUW,
            PrefConstants.SA_COLUMN_DIST_STAT_GROUP_NUM_FREQVALUES, PrefConstants.SA_FREQUENCY_VALUE_COUNT_TOOLTIP,
            new IntegerValidator());
        createRunstatsFieldEditor(miscgroup2, PrefConstants.PKEY_SA_QUANTILE_COUNT_LUW,
            PrefConstants.SA_COLUMN_DIST_STAT_GROUP_NUM_QUANTILES, PrefConstants.SA_QUANTILE_COUNT_TOOLTIP,
            new IntegerValidator(1, 100));

        // 3rd line: dropdown
        cAccessOption_luw = createDropdownCombo(miscgroup2, PrefConstants.SA_ACCESS_OPTIONS_LUW,
            PrefConstants.PKEY_SA_TABLE_ACCESS_OPTION_LUW, new String[]{PrefConstants.SA_NONE,
                PrefConstants.SA_ACCESS_OPTIONS_ALLOW_READ_ACCESS, PrefConstants.SA_ACCESS_OPTIONS_ALLOW_WRITE_ACCESS});

        // Sampling method combo whose first item is SA_NONE, alongside the system and Bernoulli
        // options.
        cTableSample = createDropdownCombo(miscgroup2, PrefConstants.SA_TABLE_SAMPLE_LUW,
            PrefConstants.PKEY_SA_TABLE_SAMPLE_METHOD_LUW, new String[]{PrefConstants.SA_NONE,
                PrefConstants.SA_TABLE_SAMPLE_SYSTEM, PrefConstants.SA_TABLE_SAMPLE_BERNOULLI});
        // new line
        // 5th line: table sample options
        Composite line3 = createIdentedComposite(luw, miscgroup2, 2, 2, 10);
        createRunstatsFieldEditor(line3, PrefConstants.PKEY_SA_SAMPLING_THRESHOLD_LUW,
            PrefConstants.SA_TABLE_SAMPLE_THRESHOLD_LUW, PrefConstants.SA_SAMPLE_THRESHOLD_TOOLTIP,
            new IntegerValidator());
        createRunstatsFieldEditor(line3, PrefConstants.PKEY_SA_SAMPLING_PERCENTAGE_RATE_LUW,
            PrefConstants.SA_SAMPLING_RATE_LUW, PrefConstants.SA_SAMPLE_RATE_TOOLTIP, new DoubleValidator(1.0, 100.0));
        createRunstatsFieldEditor(line3, PrefConstants.PKEY_SA_REPEATABLE_LUW, PrefConstants.SA_SAMPLING_REPEATABLE,
            null, "50", false, new IntegerValidator());
    }

    /**
     * Enables each days label and text only while its owning checkbox is checked. It needs the
     * Custom tab's widgets to have been created and is run by their listeners and at the end of
     * the load methods.
     */
    private void update()
    {
        obsoleteDayLabel.setEnabled(enableObsolete.getSelection());
        obsoleteDayText.setEnabled(enableObsolete.getSelection());
        obsoleteDayLabel_LUW.setEnabled(enableObsolete_LUW.getSelection());
        obsoleteDayText_LUW.setEnabled(enableObsolete_LUW.getSelection());

        tolStatisticsdaysLabel.setEnabled(enableTolerate.getSelection());
        tolStatisticsdaysText.setEnabled(enableTolerate.getSelection());
    }

    /**
     * Creates a z/OS rule checkbox whose data is its preference key and adds it to checkboxes so
     * the load and apply loops include it; it is returned so the caller can set a tooltip.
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
     * Same as createCheckButton but registers in checkboxesLUW, which the load and apply methods
     * treat as booleans.
     */
    private Button createCheckButtonLUW(Composite general, String id, String text)
    {
        Button button = new Button(general, SWT.CHECK);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        button.setLayoutData(data);
        button.setText(text);
        button.setData(id);
        checkboxesLUW.add(button);

        return button;
    }

    /**
     * Adds a left-aligned label and a read-only combo filled with values in order; the combo
     * carries its key and joins runstatsCombos, whose text apply stores trimmed.
     */
    private Combo createDropdownCombo(Composite parent, String labelstr, String id, String[] values)
    {
        Label label = new Label(parent, SWT.LEFT);
        label.setText(labelstr);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalAlignment = SWT.BEGINNING;
        data.verticalAlignment = GridData.CENTER;
        data.horizontalSpan = 1;
        data.grabExcessHorizontalSpace = false;
        label.setLayoutData(data);

        Combo combo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
        combo.setData(id);
        for (int i = 0; i < values.length; i++)
        {
            combo.add(values[i]);
        }
        runstatsCombos.add(combo);
        return combo;
    }

    /**
     * Creates a rule checkbox, checked by default, with either a decimal-validated text or a
     * spacer beside it. The text is attached under the "TEXT" data key, which the load and apply
     * methods use to find it.
     */
    private void createFieldEditor(Composite parent, final String id, final String str, final String tooltip,
        final boolean threshold)
    {
        final Button bt = PrefUIUtil.createButton(parent, str, tooltip, SWT.CHECK);
        bt.setData(id);
        ruleButtons.add(bt);
        bt.setSelection(true);

        if (threshold)
        {
            final Validator validator = new DoubleValidator();
            final Text text = new Text(parent, SWT.BORDER);
            text.setFont(parent.getFont());
            GridData gd = new GridData(1);
            gd.widthHint = 200;
            text.setLayoutData(gd);
            vm.addValidator(text, validator);
            bt.setData("TEXT", text);
        }
        else
            PrefUIUtil.createSpacer(parent);

        // Toggling enables or disables the attached text and re-runs validation, since a disabled
        // field's value no longer matters.
        bt.addSelectionListener(new SelectionAdapter() {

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
     * Adds a label and a text pair to a runstats grid; the text carries its key and joins
     * runstatsFields. The validator is added only when a manager exists.
     */
    private void createRunstatsFieldEditor(Composite parent, String id, String str, String tooltip, Validator validator)
    {
        Label label = new Label(parent, SWT.NONE);
        label.setText(str);
        label.setFont(parent.getFont());
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 1;
        label.setLayoutData(data);

        Text text = new Text(parent, SWT.BORDER);
        text.setToolTipText(tooltip);
        text.setData(id);
        runstatsFields.add(text);
        text.setFont(parent.getFont());
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        text.setLayoutData(gd);

        if (vm != null)
            vm.addValidator(text, validator);
    }

    /**
     * Creates a runstats checkbox, checked by default, registers it in runstatsRules and, for a
     * non-empty data value, attaches a validated text under "TEXT". The checkbox state decides
     * what apply writes: the text, SA_YES, or an unchecked marker.
     */
    private void createRunstatsFieldEditor(Composite parent, String id, String str, String tooltip, String datavalue,
        Boolean nullable, Validator validator)
    {
        // Uses createButton so the checkbox gets a width hint that leaves room for wide fonts and
        // the check mark.
        final Button bt = createButton(parent, str, SWT.CHECK);
        if (tooltip != null)
            bt.setToolTipText(tooltip);
        bt.setData(id);
        runstatsRules.add(bt);
        bt.setSelection(true);

        if (datavalue != null && !datavalue.equals(""))
        {
            final Text text = new Text(parent, SWT.BORDER);
            text.setFont(parent.getFont());
            GridData gd = new GridData(GridData.FILL_HORIZONTAL);
            text.setLayoutData(gd);
            vm.addValidator(text, validator);
            bt.setData("TEXT", text);
        }
        else
            PrefUIUtil.createSpacer(parent);

        // Same toggle behaviour as in createFieldEditor: enable the attached text to match the
        // checkbox and revalidate.
        bt.addSelectionListener(new SelectionAdapter() {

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
     * Creates a button whose width hint is the measured width plus 10, plus the check width for
     * CHECK or RADIO styles. For instance, a measured 80 and a check width of 13 give 103.
     */
    public Button createButton(Composite parent, String label, int style)
    {
        Button button = new Button(parent, style);
        button.setFont(parent.getFont());
        button.setText(label);
        GridData data = new GridData(288);
        // Need to add additional width hint incase the font is wider than what
        // the OS reports (e.g DBCS fonts).
        data.widthHint = PrefUIUtil.getButtonWidthHint(button) + 10;

        // If the style is a CHECK or RADIO, we also need to take the size of
        // the checkbox into account.
        if ((style & (SWT.CHECK | SWT.RADIO)) != 0) data.widthHint += PrefUIUtil.getCheckWidth();
        button.setLayoutData(data);
        return button;
    }

    /**
     * Creates a titled group whose grid has cols columns of equal width; the id argument is the
     * visible title.
     */
    private Group createGroup(Composite parent, String id, int cols)
    {
        Group group = new Group(parent, SWT.NONE);
        group.setLayoutData(new GridData(769));
        group.setText(id);
        group.setLayout(new GridLayout(cols, true));
        return group;
    }

    /**
     * Adds an empty label, 10 pixels high, that spans cols columns horizontally and vertically as
     * a gap.
     */
    public static void createSpacer(Group name, int cols)
    {
        Label spacer = new Label(name, SWT.NONE);
        GridData dt = new GridData();
        dt.horizontalAlignment = GridData.FILL;
        dt.horizontalSpan = cols;
        dt.heightHint = 10;
        dt.verticalAlignment = SWT.BEGINNING;
        dt.verticalSpan = cols;
        spacer.setLayoutData(dt);
    }

    /**
     * Creates a row of cols equal columns inside name, indented by the checkbox width so nested
     * controls line up under the checkbox text. It spans parentCols columns of its container and
     * takes the font of parent.
     */
    private Composite createIdentedComposite(Composite parent, Composite name, int cols, int parentCols, int spaces)
    {
        Composite line = new Composite(name, SWT.NONE);
        GridLayout layout = new GridLayout(cols, true);
        layout.numColumns = cols;
        layout.marginWidth = PrefUIUtil.getCheckWidth();
        layout.marginHeight = 0;
        layout.horizontalSpacing = spaces;
        line.setLayout(layout);
        GridData gd = new GridData(802);
        gd.horizontalSpan = parentCols;
        line.setLayoutData(gd);
        line.setFont(parent.getFont());
        return line;
    }

    /**
     * Sets up a scrolled form with fixed size hints and one collapsed section, records the form
     * body and the section in fields, and returns the section's client composite for callers to
     * fill.
     */
    private Composite createScrolledComposite(ScrolledForm form, FormToolkit tk, String sectionName)
    {
        tk.setBackground(parentComposite.getBackground());
        form.setBackground(parentComposite.getBackground());

        form.setMinHeight(50);
        form.setExpandVertical(true);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.grabExcessHorizontalSpace = true;
        data.heightHint = 250;
        data.widthHint = 700;
        form.setLayoutData(data);

        formBody = form.getBody();
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.grabExcessHorizontalSpace = true;
        data.heightHint = 250;
        data.widthHint = 700;

        formBody.setLayout(new GridLayout());
        formBody.setLayoutData(data);
        form.setContent(formBody);
        customOptSectiom = tk.createSection(formBody, 262);
        customOptSectiom.setText(sectionName);
        customOptSectiom.setLayout(new GridLayout());

        data = new GridData(GridData.FILL_HORIZONTAL);
        data.grabExcessHorizontalSpace = true;
        data.heightHint = 100;
        customOptSectiom.setLayoutData(data);
        customOptSectiom.setExpanded(false);
        Composite customContent = tk.createComposite(customOptSectiom, SWT.NONE);
        customContent.setLayout(new GridLayout());
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.grabExcessHorizontalSpace = true;
        data.horizontalIndent = 10;
        customContent.setLayoutData(data);
        customOptSectiom.setClient(customContent);
        // The form body is sized to its preferred size before layout so the form can scroll over
        // it.
        formBody.setSize(formBody.computeSize(-1, -1, true));
        formBody.layout();
        return customContent;
    }

    /**
     * Creates a section inside mainCmp with a client composite indented by 10 pixels and returns
     * that composite for the option builders to fill.
     */
    private Composite createSection(Composite mainCmp, FormToolkit tk, String sectionName, Section customOptSection)
    {
        customOptSection = tk.createSection(mainCmp, 262);
        customOptSection.setText(sectionName);
        customOptSection.setLayout(new GridLayout());
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.grabExcessHorizontalSpace = true;
        customOptSection.setLayoutData(data);

        Composite customContent = tk.createComposite(customOptSection, SWT.NONE);
        customContent.setLayout(new GridLayout());
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.grabExcessHorizontalSpace = true;
        data.horizontalIndent = 10;
        customContent.setLayoutData(data);

        customOptSection.setClient(customContent);

        // re-layout the custom tab whenever the section is resized
        customOptSection.addListener(SWT.Resize, new Listener() {

            public void handleEvent(Event e)
            {
                updateLayout();
            }
        });

        return customContent;
    }

    /**
     * Sets customBase to its preferred size and lays it out again; the enclosing ScrolledComposite
     * scrolls only over this set size.
     */
    private void updateLayout()
    {
        customBase.setSize(customBase.computeSize(-1, -1));
        customBase.layout();
    }

    /**
     * Decodes the Properties format, in which "YES" or "enabled" in any letter case means true.
     * Any other string, or null, means false; for example "yes" gives true, while "disabled" and
     * "NO" give false.
     */
    private static boolean stringToBoolean(String str)
    {
        if ("YES".equalsIgnoreCase(str) || "enabled".equalsIgnoreCase(str))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Fills the widgets from a Properties object in the format apply(Properties) writes. Each key
     * must be present for the text and combo fields, because SWT rejects null in setText.
     */
    public void load(Properties saProperties)
    {
        IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
        int i = 0;
        for (i = 0; i < checkboxes.size(); i++)
        {
            Button button = checkboxes.get(i);
            String id = (String) button.getData();
            // The tolerance key is stored inverted, since apply(Properties) writes "NO" when the
            // box is checked, so its decoded value is negated here.
            if (PrefConstants.SA_DISABLE_PERIOD_TOLERANCE.equals(id))
            {
                button.setSelection(!stringToBoolean(saProperties.getProperty(id)));
            }
            else
                button.setSelection(stringToBoolean(saProperties.getProperty(id)));
        }

        for (i = 0; i < fields.size(); i++)
        {
            Text text = (Text) fields.get(i);
            String id = (String) text.getData();
            // getData returns Object, convert it to String
            text.setText(saProperties.getProperty(id));
        }

        // Rule values are numbers. A negative or non-numeric value leaves the box unchecked and
        // shows the store default; for example "-1" unchecks the box, while "0.5" checks it and
        // shows 0.5.
        for (i = 0; i < ruleButtons.size(); i++)
        {
            Button button = ruleButtons.get(i);
            String id = (String) button.getData();
            String value = saProperties.getProperty(id);
            try
            {
                double d = Double.parseDouble(value);
                if (d < 0)
                {
                    value = store.getDefaultString(id);
                    button.setSelection(false);
                }
                else
                    button.setSelection(true);
            }
            catch (NumberFormatException e)
            {
                value = store.getDefaultString(id);
                button.setSelection(false);
            }
            Text text = (Text) button.getData("TEXT");
            if (text != null)
            {
                text.setText(value);
                text.setEnabled(button.getSelection());
            }
        }
        // Joins DEFAULT.1, DEFAULT.2 and so on, one per line, until the first missing key; with
        // DEFAULT.1 and DEFAULT.3 but no DEFAULT.2, only DEFAULT.1 is shown.
        i = 1;
        StringBuffer buffer = new StringBuffer();
        while (true)
        {
            String value = saProperties.getProperty("DEFAULT." + i);
            if (value == null) break;
            buffer.append(value + Text.DELIMITER);
            i++;
        }
        predefinedText.setText(buffer.toString());
        {
            for (i = 0; i < runstatsFields.size(); i++)
            {
                Text text = runstatsFields.get(i);
                String id = (String) text.getData();
                //getData returns Object, convert it to String
                text.setText(saProperties.getProperty(id));
            }
        }
        {
            for (i = 0; i < runstatsCombos.size(); i++)
            {
                Combo combo = runstatsCombos.get(i);
                String id = (String) combo.getData();
                //getData returns Object, convert it to String
                combo.setText(saProperties.getProperty(id));
            }
        }
        {
            // Runstats checkboxes are all checked here, with any attached text taken from the
            // property of the same key.
            for (i = 0; i < runstatsRules.size(); i++)
            {
                Button button = runstatsRules.get(i);
                button.setSelection(true);
                String id = (String) button.getData();
                Text text = (Text) button.getData("TEXT");
                if (text != null && !text.equals(""))
                {
                    text.setText(saProperties.getProperty(id));
                    text.setEnabled(true);
                }
            }
        }

    }

    /**
     * Fills every widget from the preference store and then runs update so the days rows follow
     * their checkboxes. chkCustom is synced with the custom radio first.
     */
    public void load(IPreferenceStore store)
    {
        chkCustom = bCustom.getSelection();
        for (int i = 0; i < checkboxes.size(); i++)
        {
            Button button = (Button) checkboxes.get(i);
            String id = (String) button.getData();
            String checkValue = store.getString(id);
            // Only the exact, case-sensitive "YES" that apply writes checks the box.
            if ("YES".equals(checkValue))
                button.setSelection(true);
            else
                button.setSelection(false);
        }
        for (int i = 0; i < checkboxesLUW.size(); i++)
        {
            Button button = (Button) checkboxesLUW.get(i);
            String id = (String) button.getData();
            button.setSelection(store.getBoolean(id));
        }
        for (int i = 0; i < fields.size(); i++)
        {
            Text text = fields.get(i);
            String id = (String) text.getData();
            // getData returns Object, convert it to String
            if (!(store.getString(id) == null) && !store.getString(id).equals(""))
                text.setText(store.getString(id));
        }
        // Same numeric decoding as in load(Properties): negative or non-numeric means unchecked,
        // with the default string shown.
        for (int i = 0; i < ruleButtons.size(); i++)
        {
            Button button = ruleButtons.get(i);
            String id = (String) button.getData();
            String value = store.getString(id);
            try
            {
                double d = Double.parseDouble(value);
                if (d < 0)
                {
                    value = store.getDefaultString(id);
                    button.setSelection(false);
                }
                else
                    button.setSelection(true);
            }
            catch (NumberFormatException e)
            {
                value = store.getDefaultString(id);
                button.setSelection(false);
            }
            Text text = (Text) button.getData("TEXT");
            if (text != null)
            {
                text.setText(value);
                text.setEnabled(button.getSelection());
            }
        }
        // Decodes what apply writes for runstats checkboxes: an empty string, "-1" or SA_NO means
        // unchecked, with the store default shown in the text. For example, an impact priority
        // stored as "-1" shows unchecked with the default value.
        for (int i = 0; i < runstatsRules.size(); i++)
        {
            Button button = runstatsRules.get(i);
            String id = (String) button.getData();
            String value = store.getString(id);

            try
            {
                if ("".equals(value) || value.equals("-1") || value.equals(PrefConstants.SA_NO))
                {
                    value = store.getDefaultString(id);
                    button.setSelection(false);
                }
                else
                    button.setSelection(true);
            }
            catch (NumberFormatException e)
            {
                value = store.getDefaultString(id);
                button.setSelection(false);
            }
            Text text = (Text) button.getData("TEXT");
            if (text != null && !text.equals(""))
            {
                text.setText(value);
                text.setEnabled(button.getSelection());
            }
        }

        int j = 1;
        StringBuffer buffer = new StringBuffer();

        while (true)
        {
            // Numbered z/OS default keys are read until the first empty one; the store returns an
            // empty string for a missing key.
            String value = store.getString("DEFAULT." + j + "_ZOS");
            if ("".equals(value) || value == null) break;
            buffer.append(value + Text.DELIMITER);
            j++;
        }
        // The plain "DEFAULT." value is shown first and replaced when any numbered entry was
        // found.
        predefinedText.setText(store.getString("DEFAULT."));
        if (buffer.length() != 0)
        {
            predefinedText.setText(buffer.toString());
        }
        {
            for (int i = 0; i < runstatsFields.size(); i++)
            {
                Text text = runstatsFields.get(i);
                String id = (String) text.getData();
                //getData returns Object, convert it to String
                if (!(store.getString(id) == null) && !store.getString(id).equals(""))
                    text.setText(store.getString(id));
            }
        }
        {
            for (int i = 0; i < runstatsCombos.size(); i++)
            {
                Combo combo = runstatsCombos.get(i);
                String id = (String) combo.getData();
                //getData returns Object, convert it to String
                if (!(store.getString(id) == null) && !store.getString(id).equals(""))
                    combo.setText(store.getString(id));
            }
        }
        update();
    }

    /**
     * Resets only the tab currently shown. On the Custom tab every widget gets its store default
     * and every rule checkbox is checked. On the General tab the radios take the default level,
     * and the Custom tab is disposed.
     */
    public void loadDefault(IPreferenceStore store)
    {
        if (currentSATab == CUST)
        {
            for (int i = 0; i < checkboxes.size(); i++)
            {
                Button button = (Button) checkboxes.get(i);
                String id = (String) button.getData();
                String checkValue = store.getDefaultString(id);
                if ("YES".equals(checkValue))
                    button.setSelection(true);
                else
                    button.setSelection(false);
            }

            for (int i = 0; i < checkboxesLUW.size(); i++)
            {
                Button button = (Button) checkboxesLUW.get(i);
                String id = (String) button.getData();
                button.setSelection(store.getDefaultBoolean(id));
            }
            for (int i = 0; i < fields.size(); i++)
            {
                Text text = fields.get(i);
                String id = (String) text.getData();
                // getData returns Object, convert it to String
                text.setText(store.getDefaultString(id));
            }
            // Default values are always shown with the box checked and the text enabled.
            for (int i = 0; i < ruleButtons.size(); i++)
            {
                Button button = ruleButtons.get(i);
                button.setSelection(true);
                String id = (String) button.getData();
                Text text = (Text) button.getData("TEXT");
                if (text != null)
                {
                    text.setText(store.getDefaultString(id));
                    text.setEnabled(true);
                }
            }
            for (int i = 0; i < runstatsFields.size(); i++)
            {
                Text text = runstatsFields.get(i);
                String id = (String) text.getData();
                //getData returns Object, convert it to String
                text.setText(store.getDefaultString(id));
            }
            for (int i = 0; i < runstatsCombos.size(); i++)
            {
                Combo combo = runstatsCombos.get(i);
                String id = (String) combo.getData();
                //getData returns Object, convert it to String
                combo.setText(store.getDefaultString(id));
            }
            for (int i = 0; i < runstatsRules.size(); i++)
            {
                Button button = runstatsRules.get(i);
                button.setSelection(true);
                String id = (String) button.getData();
                Text text = (Text) button.getData("TEXT");
                if (text != null && !text.equals(""))
                {
                    text.setText(store.getDefaultString(id));
                    text.setEnabled(true);
                }
            }
            // The predefined list default comes from the single "DEFAULT." key, not from the
            // numbered keys.
            predefinedText.setText(store.getDefaultString("DEFAULT."));
        }
        else if (currentSATab == GEN)
        {
            collectionLevel = store.getDefaultInt(PrefConstants.PKEY_SA_QUALITY_LEVEL_LUW);

            bBasic.setSelection(false);
            bIntermediate.setSelection(false);
            bAdvanced.setSelection(false);
            bCustom.setSelection(false);

            // Same mapping as createContent_collection: 1 to 4 select their radio and any other
            // value selects intermediate.
            switch (collectionLevel)
            {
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
            chkCustom = false;
            customTab.dispose();
        }
        update();
    }

    /**
     * Writes every widget to the store, using the encodings that load(IPreferenceStore) decodes,
     * then the predefined defaults and the collection level.
     */
    public void apply(IPreferenceStore store)
    {
        for (int i = 0; i < checkboxes.size(); i++)
        {
            Button button = (Button) checkboxes.get(i);

            String id = (String) button.getData();
            store.setValue(id, button.getSelection() ? "YES" : "NO");
            // The distribution statistics checkbox also sets both skew keys, to SA_YES when
            // checked and SA_NO when unchecked.
            if (id.equals(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_ZOSONLY_ZOS) && button.getSelection())
            {
                store.setValue(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_POINT_SKEW_ZOS, PrefConstants.SA_YES);
                store.setValue(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_RANGE_SKEW_ZOS, PrefConstants.SA_YES);
            }
            else if (id.equals(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_ZOSONLY_ZOS) && !button.getSelection())
            {
                store.setValue(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_POINT_SKEW_ZOS, PrefConstants.SA_NO);
                store.setValue(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_RANGE_SKEW_ZOS, PrefConstants.SA_NO);
            }
        }
        for (int i = 0; i < checkboxesLUW.size(); i++)
        {
            Button button = (Button) checkboxesLUW.get(i);
            String id = (String) button.getData();
            store.setValue(id, button.getSelection());
        }
        for (int i = 0; i < fields.size(); i++)
        {
            Text text = fields.get(i);
            String id = (String) text.getData();
            // getData returns Object, convert it to String
            store.setValue(id, text.getText().trim());
        }

        // Rule encoding: checked with a text stores the trimmed text, checked without one stores
        // "1", and unchecked stores "-1", which load reads back as unchecked because it is
        // negative.
        for (int i = 0; i < ruleButtons.size(); i++)
        {
            Button button = ruleButtons.get(i);
            String id = (String) button.getData();
            if (button.getSelection())
            {
                Text text = (Text) button.getData("TEXT");
                if (text != null)
                {
                    store.setValue(id, text.getText().trim());
                }
                else
                {
                    store.setValue(id, "1");
                }
            }
            else
            {
                store.setValue(id, "-1");
            }
        }
        for (int i = 0; i < runstatsFields.size(); i++)
        {
            Text text = runstatsFields.get(i);
            String id = (String) text.getData();
            //getData returns Object, convert it to String
            store.setValue(id, text.getText().trim());
        }
        for (int i = 0; i < runstatsCombos.size(); i++)
        {
            Combo combo = runstatsCombos.get(i);
            String id = (String) combo.getData();
            //getData returns Object, convert it to String
            store.setValue(id, combo.getText().trim());
        }
        // Runstats encoding: checked stores the text or SA_YES. Unchecked stores "-1" for impact
        // priority and repeatable, SA_NO for z/OS table sampling and an empty string otherwise,
        // and load treats all three as unchecked.
        for (int i = 0; i < runstatsRules.size(); i++)
        {
            Button button = runstatsRules.get(i);
            String id = (String) button.getData();
            Text text = (Text) button.getData("TEXT");

            if (button.getSelection())
            {
                if (text != null)
                {
                    store.setValue(id, text.getText().trim());
                }
                else
                {
                    store.setValue(id, PrefConstants.SA_YES);
                }
            }
            else
            {
                if (id.equals(PrefConstants.PKEY_SA_UTIL_IMPACT_PRIORITY_LUW)
                    || id.equals(PrefConstants.PKEY_SA_REPEATABLE_LUW))
                    store.setValue(id, "-1");
                else if (id.equals(PrefConstants.PKEY_SA_TABLE_SAMPLE_ZOS_ZOSONLY_ZOS))
                    store.setValue(id, PrefConstants.SA_NO);
                else
                    store.setValue(id, "");

            }
        }
        // StringTokenizer splits on each delimiter character and blank lines are skipped, so
        // numbering stays contiguous; for example lines "A", "", "B" give DEFAULT.1_ZOS=A and
        // DEFAULT.2_ZOS=B.
        String def = predefinedText.getText().trim();
        StringTokenizer st = new StringTokenizer(def, Text.DELIMITER);
        int i = 1;
        while (st.hasMoreTokens())
        {
            String value = st.nextToken().trim();
            if (!"".equals(value))
            {
                store.setValue("DEFAULT." + i + "_ZOS", value);
                i++;
            }
        }

        // With no radio selected, the previous collectionLevel is kept.
        if (bBasic.getSelection())
            collectionLevel = 1;
        else if (bIntermediate.getSelection())
            collectionLevel = 2;
        else if (bAdvanced.getSelection())
            collectionLevel = 3;
        else if (bCustom.getSelection()) collectionLevel = 4;
        // The LUW key is written only for a level from 1 to 4, while the z/OS key below is written
        // unconditionally.
        if (collectionLevel > 0 && collectionLevel <= 4)
        {
            store.setValue(PrefConstants.PKEY_SA_QUALITY_LEVEL_LUW, new Integer(collectionLevel).toString());
        }
        store.setValue(PrefConstants.PKEY_SA_QUALITY_LEVEL_ZOS, new Integer(collectionLevel).toString());
    }

    /**
     * Writes the widgets to a Properties object in the format load(Properties) reads. Four keys
     * use YES and NO, the tolerance key is inverted, and every other checkbox uses enabled and
     * disabled; stringToBoolean accepts either form.
     */
    public void apply(Properties saProperties)
    {
        for (int i = 0; i < checkboxes.size(); i++)
        {
            Button button = (Button) checkboxes.get(i);
            String id = (String) button.getData();
            // getData returns Object, convert it to String
            if (PrefConstants.SA_DISABLE_VOLATILE.equals(id) || PrefConstants.SA_DISABLE_XML.equals(id)
                || PrefConstants.SA_DISABLE_DRF.equals(id) || PrefConstants.SA_RUNSTATS_REPORT.equals(id))
            {
                if (button.getSelection())
                {
                    saProperties.put(id, "YES");
                }
                else
                {
                    saProperties.put(id, "NO");
                }
            }
            else if (PrefConstants.SA_DISABLE_PERIOD_TOLERANCE.equals(id))
            {
                if (button.getSelection())
                    saProperties.put(id, "NO");
                else
                    saProperties.put(id, "YES");
            }
            else
            {
                if (button.getSelection())
                    saProperties.put(id, "enabled");
                else
                    saProperties.put(id, "disabled");
            }
        }
        for (int i = 0; i < fields.size(); i++)
        {
            Text text = fields.get(i);
            String id = (String) text.getData();
            // getData returns Object, convert it to String
            saProperties.put(id, text.getText().trim());
        }
        // Same rule encoding as apply(IPreferenceStore): the text value or "1" when checked, and
        // "-1" when unchecked.
        for (int i = 0; i < ruleButtons.size(); i++)
        {
            Button button = ruleButtons.get(i);
            String id = (String) button.getData();
            if (button.getSelection())
            {
                Text text = (Text) button.getData("TEXT");
                if (text != null)
                {
                    saProperties.put(id, text.getText().trim());
                }
                else
                {
                    saProperties.put(id, "1");
                }
            }
            else
            {
                saProperties.put(id, "-1");
            }
        }

        // Predefined defaults go to DEFAULT.1, DEFAULT.2 and so on, without the _ZOS suffix used
        // in the store.
        String def = predefinedText.getText().trim();
        StringTokenizer st = new StringTokenizer(def, Text.DELIMITER);
        int i = 1;
        while (st.hasMoreTokens())
        {
            String value = st.nextToken().trim();
            if (!"".equals(value))
            {
                saProperties.put("DEFAULT." + i, value);
                i++;
            }
        }
    }

    /**
     * Builds a Properties snapshot from the preference store. The widget lists supply the keys,
     * and the rule and runstats checkboxes also supply their current check state.
     */
    public Properties getPrefs()
    {
        Properties saProps = new Properties();
        IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

        int i = 0;
        for (i = 0; i < checkboxes.size(); i++)
        {
            Button button = (Button) checkboxes.get(i);
            String id = (String) button.getData();
            // Checkboxes are reported as YES or NO from the store's boolean reading of each key.
            saProps.setProperty(id, store.getBoolean(id) ? "YES" : "NO");
        }

        for (i = 0; i < fields.size(); i++)
        {
            Text text = fields.get(i);
            String id = (String) text.getData();
            // getData returns Object, convert it to String
            if (!(store.getString(id) == null) && !store.getString(id).equals(""))
                saProps.setProperty(id, store.getString(id));
        }

        saProps.setProperty("DEFAULT.", store.getString("DEFAULT."));

        // A negative stored rule value gives "YES" if the box is checked, else "No , " followed by
        // the default. A non-negative value gives "YES", and a non-numeric value gives "NO".
        for (i = 0; i < ruleButtons.size(); i++)
        {
            Button button = ruleButtons.get(i);
            String id = (String) button.getData();

            String value = store.getString(id);
            try
            {
                double d = Double.parseDouble(value);
                if (d < 0)
                {
                    value = store.getDefaultString(id);
                    saProps.setProperty(id, button.getSelection() ? "YES" : "No , " + value);
                }
                else
                    saProps.setProperty(id, "YES");
            }
            catch (NumberFormatException e)
            {
                value = store.getString(id);
                saProps.setProperty(id, "NO");
            }
        }

        // Runstats fields and combos fall back to the store default when their stored value is
        // empty, so every key appears in the result.
        for (i = 0; i < runstatsFields.size(); i++)
        {
            Text text = runstatsFields.get(i);
            String id = (String) text.getData();
            //getData returns Object, convert it to String
            if (!(store.getString(id) == null) && !store.getString(id).equals(""))
                saProps.setProperty(id, store.getString(id));
            else
                saProps.setProperty(id, store.getDefaultString(id));
        }
        for (i = 0; i < runstatsCombos.size(); i++)
        {
            Combo combo = runstatsCombos.get(i);
            String id = (String) combo.getData();
            //getData returns Object, convert it to String
            if (!(store.getString(id) == null) && !store.getString(id).equals(""))
                saProps.setProperty(id, store.getString(id));
            else
                saProps.setProperty(id, store.getDefaultString(id));
        }

        // An empty stored runstats value gives "YES" when the box is checked, else "NO," followed
        // by the default; a non-empty value gives "NO".
        for (i = 0; i < runstatsRules.size(); i++)
        {
            Button button = runstatsRules.get(i);
            String id = (String) button.getData();

            String value = store.getString(id);
            if (value.equals(""))
            {
                value = store.getDefaultString(id);
                saProps.setProperty(id, button.getSelection() ? "YES" : "NO," + value);
            }
            else
                saProps.setProperty(id, "NO");
        }

        return saProps;
    }
}
