/*
 * Builds the Statistics Advisor options page for one preference provider. The page has a
 * four-level collection radio group and a collapsible custom section whose controls depend on the
 * database type: DB2ZOS and TUTORIAL_ZOS get the ZOS rule checkboxes and RUNSTATS group, and every
 * other type gets the LUW ones. Each value-bearing control stores its property key as widget data
 * and is registered in one of several lists. init, apply and restore walk those lists to copy
 * values between the widgets and the saProperties map, and save hands that map back to the
 * provider. createOptionArea must run first, because it creates the widgets, lists and validation
 * manager that every other method reads. The Custom radio's listener enables or disables the
 * custom controls through updateSAOptions.
 */
package com.ibm.datatools.dsoe.ui.preference;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.DoubleValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.IntegerValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.StringNotEmptyValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.preferences.ui.util.Validator;
import com.ibm.datatools.dsoe.ui.project.model.IDBTypeProvider;
import com.ibm.datatools.dsoe.ui.project.model.IPreferenceProvider;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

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
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Inherits getProvider, getShell, setValid, setErrorMessage and setTitle from
 * BasePreferenceOptionDialog. The methods here only build widgets and move values between them and
 * the sa_options property map.
 */
public class SAOptDialog extends BasePreferenceOptionDialog {
    /**
     * Passed to the PrefUIUtil trace calls as the class identifier when tracing is enabled.
     */
    static final String CLASS_NAME = SAOptDialog.class.getName();
    /**
     * sa_options map as returned by the provider. apply fetches it again before writing into it,
     * restore swaps in the provider's default map, and save passes whichever map is current back
     * to the provider.
     */
    private Properties saProperties;
    /**
     * Shared by every validated text field. createOptionArea must create it before any create
     * method runs, because those methods call vm.addValidator directly.
     */
    private ValidationManager vm;

    /**
     * Client composite of the Custom Options section and the parent of every ZOS or LUW custom
     * control.
     */
    private Composite customContent;
    /**
     * Collapsible section around customContent. enableComponents and disableComponents expand and
     * enable it only while the Custom radio is selected.
     */
    private Section customOptSectiom;
    /**
     * Level 1 to 4, mapping to Basic, Intermediate, Advanced and Custom. It is stored as a decimal
     * string under the quality-level key of the active database type.
     */
    private int collectionLevel;
    /**
     * After init or restore exactly one of these is selected; a stored level outside 1..4 falls
     * back to Intermediate.
     */
    private Button bBasic, bIntermediate, bAdvanced, bCustom; // radio buttons for collection level

    // Whether the custom SA options are selected
    private boolean customOption;

    /**
     * These combo references are kept per control, but values are read and written only through
     * runstatsCombos, keyed by each combo's data.
     */
    private Combo cAccessOption_luw;
    private Combo cAccessOption_zos;
    private Combo cReport;
    private Combo cUpdateCatalogTables;
    private Combo cUpdateCatalogHistory;
    private Combo cForceRollup;
    private Combo cTableSample;
    private Group group;

    /**
     * ZOS RUNSTATS parameter group, laid out in two columns.
     */
    private Group parmgroup;
    private Group group_LUW;

    /**
     * LUW counterpart of parmgroup, holding the LUW RUNSTATS parameters.
     */
    private Group miscgroup2;
    TabFolder subTabFolder1;

    /**
     * Checkboxes made by the seven-argument createRunstatsFieldEditor. Each holds its property key
     * as data and, when built with a non-empty default value, its companion Text under the TEXT
     * data key. Creation order fixes the indices that enableComponents and disableComponents
     * depend on.
     */
    private List<Button> runstatsRules = new ArrayList<Button>();
    /**
     * Label-plus-text fields made by the five-argument createRunstatsFieldEditor. Each text stores
     * its property key as data and is copied verbatim, trimmed on apply.
     */
    private List<Text> runstatsFields = new ArrayList<Text>();
    /**
     * Every dropdown built by createDropdownCombo; its shown text is stored under the key held as
     * its data.
     */
    private List<Combo> runstatsCombos = new ArrayList<Combo>();
    /**
     * Obsolete-day text fields registered by hand. init, apply and restore treat them as plain
     * keyed strings.
     */
    private List<Text> fields = new ArrayList<Text>();

    private ArrayList<Button> ruleButtons = new ArrayList<Button>();
    /**
     * ZOS rule checkboxes from createCheckButton. They are persisted as YES or NO, and only an
     * exact YES reads back as checked.
     */
    private List<Button> checkboxes = new ArrayList<Button>();
    /**
     * LUW rule checkboxes from createCheckButtonLUW. They are persisted as true or false and read
     * back through stringToBoolean.
     */
    private List<Button> checkboxesLUW = new ArrayList<Button>();
    private Text customText;
    /**
     * Multi-line list of predefined tables, created only in the ZOS layout. Each non-blank line
     * maps to a numbered DEFAULT.n_ZOS property, and every access to it is guarded by the ZOS type
     * check.
     */
    Text predefinedText;
    private String checkValue;
    /**
     * Taken from the provider at construction and never changed. Every ZOS-or-LUW branch in this
     * class compares it with DB2ZOS or TUTORIAL_ZOS.
     */
    private DatabaseType dbType;

    // from obselet settings ZOS
    private Button enableObsolete;
    /**
     * Enabled together with obsoleteDayText by update(), according to the enableObsolete checkbox.
     */
    private Label obsoleteDayLabel;
    private Text obsoleteDayText;

    // from obsolete settings LUW
    private Button enableObsolete_LUW;
    /**
     * LUW pair enabled by update() according to enableObsolete_LUW.
     */
    private Label obsoleteDayLabel_LUW;
    private Text obsoleteDayText_LUW;

    /**
     * The provider must also implement IDBTypeProvider, or the cast throws ClassCastException. The
     * sa_options map is loaded here so that init can read it once the widgets exist.
     */
    public SAOptDialog(Shell parentShell, IPreferenceProvider provider) {
        super(parentShell, provider);
        this.saProperties = provider.getProperties("sa_options");
        dbType = ((IDBTypeProvider) provider).getDBType();
    }

    /**
     * Builds the page, fills it from saProperties with init, then sets the enabled state with
     * updateSAOptions. The radio buttons and the custom section must exist before those two calls,
     * since both dereference them without null checks.
     */
    public void createOptionArea(Composite comp) {
        // Tracing is optional; the message text is only logged.
        if (PrefUIUtil.isTraceEnabled()) {
            PrefUIUtil
                    .entryTraceOnly(
                            CLASS_NAME,
                            "createContents",
                            "Begin to create Query Group level Statistics Advisor preference page.  And load preference value");
        }

        // Keeps a manager from an earlier call, otherwise creates one. Either way it exists before
        // the create methods below register validators.
        if (vm != null) {
            vm = vm;
        } else {
            vm = new ValidationManager();
        }

        // Toolkit for this page; the dispose listener releases it when comp is disposed.
        final FormToolkit tk = new FormToolkit(Display.getCurrent());
        tk.setBackground(comp.getBackground());
        comp.addListener(SWT.Dispose, new Listener() {
            public void handleEvent(Event e) {
                tk.dispose();
            }
        });

        // Outer scrolled form whose body holds the heading label and the rest of the page.
        ScrolledForm form1 = tk.createScrolledForm(comp);
        Composite body = form1.getBody();
        body.setLayout(new GridLayout());

        Composite baseComposite = tk.createComposite(body, SWT.NULL);
        GridLayout baseData = new GridLayout();
        baseData.numColumns = 1;
        baseComposite.setLayout(baseData);

        tk.paintBordersFor(baseComposite);
        tk.createLabel(baseComposite, PrefResource.getText("SA_STMT_GRP_LABEL"));

        // Holds both the collection-level group and the custom-options area, one below the other.
        Composite saQuality = tk.createComposite(baseComposite, SWT.NONE);
        saQuality.setLayoutData(GUIUtil.createGrabBoth());
        saQuality.setLayout(new GridLayout());

        createContent_collection(saQuality, "");

        Composite saCustom = tk.createComposite(saQuality, SWT.NONE);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        saCustom.setLayoutData(data);
        saCustom.setLayout(new GridLayout());

        // Inner scrolled form with a 250-pixel height hint and a minimum height of 50, so long
        // custom content scrolls inside it instead of growing the page.
        ScrolledForm form = tk.createScrolledForm(saCustom);
        form.setMinHeight(50);
        form.setExpandVertical(true);
        data = GUIUtil.createGrabHorizon();
        data.heightHint = 250;
        form.setLayoutData(data);

        Composite b = form.getBody();
        data = GUIUtil.createGrabHorizon();
        data.heightHint = 250;
        b.setLayout(new GridLayout());
        b.setLayoutData(data);
        form.setContent(b);

        // Twistie section starting expanded. Its expansion and enablement are later tied to the
        // Custom radio.
        customOptSectiom = tk.createSection(b, Section.TITLE_BAR | Section.TREE_NODE
                | Section.TWISTIE);
        customOptSectiom.setText("Custom Options");
        customOptSectiom.setLayout(new GridLayout());
        data = GUIUtil.createGrabHorizon();
        data.heightHint = 100;
        customOptSectiom.setLayoutData(data);
        customOptSectiom.setExpanded(true);
        customContent = tk.createComposite(customOptSectiom, SWT.NONE);
        customContent.setLayout(new GridLayout());
        data = GUIUtil.createGrabHorizon();
        data.horizontalIndent = 10;
        customContent.setLayoutData(data);
        customOptSectiom.setClient(customContent);
        // Sizes the body to its computed preferred size and lays it out while customContent is
        // still empty.
        b.setSize(b.computeSize(SWT.DEFAULT, SWT.DEFAULT, true));
        b.layout();

        // The try covers content creation, init and listener setup. Any exception from them, such
        // as a NumberFormatException from parsing the quality level, shows a message box instead
        // of propagating, and the page keeps whatever was built up to that point.
        try {
            // DB2ZOS and TUTORIAL_ZOS share the ZOS layout; every other type gets the LUW layout.
            // Rules are built before the RUNSTATS group in both branches.
            if (this.dbType.equals(DatabaseType.DB2ZOS)
                    || this.dbType.equals(DatabaseType.TUTORIAL_ZOS)) {

                createContent_ZOS_SA_Options(customContent);

                createContent_zos_command(customContent);
            } else {
                createContent_LUW_SA_Options(customContent);

                createContent_luw_command(customContent);
            }
            // init copies property values into the widgets, and updateSAOptions then enables or
            // disables the custom controls to match the selected level.
            init();

            updateSAOptions();
            // Forwards each validation result to the dialog: vd.valid drives setValid, vd.data
            // becomes the error message when present, and null clears the message.
            vm.addValidationListner(new ValidationListner() {
                public void validateOccured(ValidationEvent vd) {
                    setValid(vd.valid);
                    if (vd.data != null) {
                        setErrorMessage(vd.data.toString());
                    } else {
                        setErrorMessage(null);
                    }
                }

            });
        } catch (Exception e) {
            // Shown for any exception from the block above; the page title and help context are
            // still set afterwards.
            MessageBox mBox = new MessageBox(getShell());
            mBox.setText("Preference Dialog");
            mBox
                    .setMessage("getDBType() is not yet implemented, The components are added to the Dialog based on the database type");
            mBox.open();
        }
        // Title and help context are set whether or not content creation succeeded.
        setTitle(PrefResource.getText("SA_HEADING_LABEL"));

        if (PrefUIUtil.isTraceEnabled()) {
            PrefUIUtil
                    .entryTraceOnly(
                            CLASS_NAME,
                            "createContents",
                            "Succeeded to create Query Group level Statistics Advisor preference page.  And load preference value");

        }
        // Attaches the sa_options context help to the dialog shell.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(getShell(),
                "com.ibm.datatools.dsoe.preferences.ui.sa_options");

    }

    /**
     * Copies saProperties into every widget and requires createOptionArea's widgets. The quality
     * level goes through Integer.parseInt, so a missing or non-numeric value throws
     * NumberFormatException.
     */
    public void init() {

        // SA options
        if (this.dbType.equals(DatabaseType.DB2ZOS)
                || this.dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
            collectionLevel = Integer.parseInt(saProperties
                    .getProperty(PrefConstants.PKEY_SA_QUALITY_LEVEL_ZOS));
        } else {
            collectionLevel = Integer.parseInt(saProperties
                    .getProperty(PrefConstants.PKEY_SA_QUALITY_LEVEL_LUW));
        }

        // All four are cleared first so that exactly one radio ends up selected, whatever state
        // was set before.
        bBasic.setSelection(false);
        bIntermediate.setSelection(false);
        bAdvanced.setSelection(false);
        bCustom.setSelection(false);

        // Maps the stored level to a radio. For example, "3" selects Advanced, while 0 or 7 falls
        // back to Intermediate.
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

        // The plugin preference store supplies defaults shown in the texts of RUNSTATS rules that
        // are switched off.
        IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
        int i = 0;
        // init the checkboxes, fields, comboes, from the properties
        for (i = 0; i < checkboxes.size(); i++) {
            Button button = checkboxes.get(i);
            String id = (String) button.getData();
            String checkValue = saProperties.getProperty(id);
            if ("YES".equals(checkValue)) {
                button.setSelection(true);
            } else {
                button.setSelection(false);
            }

        }

        // LUW checkboxes accept YES, enabled or true in any letter case, through stringToBoolean.
        for (i = 0; i < checkboxesLUW.size(); i++) {
            Button button = checkboxesLUW.get(i);
            String id = (String) button.getData();
            button.setSelection(stringToBoolean(saProperties.getProperty(id)));
        }
        // SWT Text.setText rejects null, so every field key must be present in saProperties.
        for (i = 0; i < fields.size(); i++) {
            Text text = fields.get(i);
            String id = (String) text.getData();
            text.setText(saProperties.getProperty(id));
        }

        for (i = 0; i < runstatsFields.size(); i++) {
            Text text = runstatsFields.get(i);
            String id = (String) text.getData();
            text.setText(saProperties.getProperty(id));
        }

        // A rule counts as on unless its value is empty, -1 or SA_NO. For example, a stored sort
        // number 4 checks the box and shows 4, while -1 clears it and shows the store default. The
        // key must be present, since a null value reaches value.equals.
        for (i = 0; i < runstatsRules.size(); i++) {
            Button button = runstatsRules.get(i);
            String id = (String) button.getData();
            String value = saProperties.getProperty(id);
            try {
                if (!"".equals(value) && !value.equals("-1")
                        && !value.equals(PrefConstants.SA_NO)) {
                    button.setSelection(true);
                } else {
                    value = store.getDefaultString(id);
                    button.setSelection(false);
                }
            } catch (NumberFormatException e) {
                value = store.getDefaultString(id);
                button.setSelection(false);
            }

            // Rules with a companion text show the value or the default, and that text is editable
            // only while the box is checked.
            Text text = (Text) button.getData("TEXT");
            if (text != null && !text.equals("")) {
                text.setText(value);
                text.setEnabled(button.getSelection());
            }
        }

        // Each combo is set to the text stored under its key.
        for (i = 0; i < runstatsCombos.size(); i++) {
            Combo combo = runstatsCombos.get(i);
            String id = (String) combo.getData();
            combo.setText(saProperties.getProperty(id));
        }
        // ZOS only: reads DEFAULT.1_ZOS, DEFAULT.2_ZOS and so on until the first missing number,
        // appending Text.DELIMITER after each. Tables A and B give "A" + delimiter + "B" +
        // delimiter, and a gap at 2 hides 3 and every later entry.
        if (this.dbType.equals(DatabaseType.DB2ZOS)
                || this.dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
            int j = 1;

            StringBuffer buffer = new StringBuffer();
            String value = null;
            while ((value = saProperties.getProperty("DEFAULT." + j
                    + "_ZOS")) != null) {
                buffer.append(value + Text.DELIMITER);
                j++;
            }
            predefinedText.setText(buffer.toString());
        }

    }

    /**
     * Writes the widget state into the provider's current sa_options map without persisting it;
     * save must follow. Fetching the map again first means values loaded by restore go into the
     * provider's map rather than into the defaults map.
     */
    public void apply() {

        saProperties = getProvider().getProperties("sa_options");
        // Save the SA Related Options
        if (bBasic.getSelection() == true) {
            collectionLevel = 1;
        } else if (bIntermediate.getSelection() == true) {
            collectionLevel = 2;
        } else if (bAdvanced.getSelection() == true) {
            collectionLevel = 3;
        } else if (bCustom.getSelection() == true) {
            collectionLevel = 4;
        }

        if (collectionLevel > 0 && collectionLevel <= 4) {
            if (this.dbType.equals(DatabaseType.DB2ZOS)
                    || this.dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
                // Stored as a decimal string, so level 4 becomes "4", the form init parses back.
                saProperties.put(PrefConstants.PKEY_SA_QUALITY_LEVEL_ZOS, new Integer(
                        collectionLevel).toString());
            } else {
                saProperties.put(PrefConstants.PKEY_SA_QUALITY_LEVEL_LUW, new Integer(
                        collectionLevel).toString());
            }
        }

        // detail settings for SA options
        for (int i = 0; i < checkboxes.size(); i++) {
            Button button = checkboxes.get(i);
            String id = (String) button.getData();
            if (button.getSelection()) {
                saProperties.put(id, "YES");
            } else {
                saProperties.put(id, "NO");
            }
            if (id.equals(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_ZOSONLY_ZOS)
                    && button.getSelection()) {
                saProperties.put(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_POINT_SKEW_ZOS,
                        PrefConstants.SA_YES);
                saProperties.put(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_RANGE_SKEW_ZOS,
                        PrefConstants.SA_YES);
            } else if (id.equals(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_ZOSONLY_ZOS)
                    && !button.getSelection()) {
                saProperties.put(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_POINT_SKEW_ZOS, PrefConstants.SA_NO);
                saProperties.put(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_RANGE_SKEW_ZOS, PrefConstants.SA_NO);
            }
        }

        // LUW checkboxes are saved as true or false, unlike the YES/NO form used for ZOS.
        for (int i = 0; i < checkboxesLUW.size(); i++) {
            Button button = checkboxesLUW.get(i);
            String id = (String) button.getData();
            if (button.getSelection()) {
                saProperties.put(id, "true");
            } else {
                saProperties.put(id, "false");
            }

        }

        // Obsolete-day fields are stored trimmed, so "  30 " is saved as "30".
        for (int i = 0; i < fields.size(); i++) {
            Text text = fields.get(i);
            String id = (String) text.getData();
            saProperties.put(id, text.getText().trim());
        }

        // Plain RUNSTATS text fields are stored trimmed, with no checkbox gating them.
        for (int i = 0; i < runstatsFields.size(); i++) {
            Text text = runstatsFields.get(i);
            String id = (String) text.getData();
            saProperties.put(id, text.getText().trim());
        }

        // A checked rule stores its trimmed text, or SA_YES when it has no text (ZOS table
        // sampling). An unchecked rule stores a sentinel that init reads back as off: -1 for
        // impact priority and repeatable, SA_NO for ZOS table sampling, and the empty string for
        // the rest.
        for (int i = 0; i < runstatsRules.size(); i++) {
            Button button = runstatsRules.get(i);
            String id = (String) button.getData();
            if (button.getSelection()) {
                Text text = (Text) button.getData("TEXT");
                if (text != null) {
                    saProperties.put(id, text.getText().trim());
                } else {
                    saProperties.put(id, PrefConstants.SA_YES);
                }

            } else if (id.equals(PrefConstants.PKEY_SA_UTIL_IMPACT_PRIORITY_LUW)
                    || id.equals(PrefConstants.PKEY_SA_REPEATABLE_LUW)) {
                saProperties.put(id, "-1");
            } else if (id.equals(PrefConstants.PKEY_SA_TABLE_SAMPLE_ZOS_ZOSONLY_ZOS)) {
                saProperties.put(id, PrefConstants.SA_NO);
            } else {
                saProperties.put(id, "");
            }

        }

        // Combo values are stored trimmed, under the key held as each combo's data.
        for (int i = 0; i < runstatsCombos.size(); i++) {
            Combo combo = runstatsCombos.get(i);
            String id = (String) combo.getData();
            saProperties.put(id, combo.getText().trim());
        }

        // For ZOS, save the predefined tables
        if (this.dbType.equals(DatabaseType.DB2ZOS)
                || this.dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
            String def = predefinedText.getText().trim();
            StringTokenizer st = new StringTokenizer(def, Text.DELIMITER);
            int i = 1;
            while (st.hasMoreTokens()) {
                String value = st.nextToken().trim();
                if (!"".equals(value)) {
                    saProperties.put("DEFAULT." + i + "_ZOS", value);
                    i++;
                }

            }
            // Removal stops at the first missing number, so only an unbroken run of old keys after
            // the new last one is cleared.
            while (saProperties.remove("DEFAULT." + i + "_ZOS") != null) {
                i++;
            }
        }

    }

    /**
     * Loads the provider defaults into saProperties and the widgets with the same steps as init,
     * then refreshes the enabled state. Nothing reaches the provider until apply and save run.
     */
    public void restore() {

        // From here saProperties refers to the defaults map until apply fetches the provider's map
        // again.
        saProperties = getProvider().getDefaultProperties("sa_options");

        // SA Options

        if (this.dbType.equals(DatabaseType.DB2ZOS)
                || this.dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
            // Same parse as init, so a missing or non-numeric default level throws
            // NumberFormatException.
            collectionLevel = Integer.parseInt(saProperties
                    .getProperty(PrefConstants.PKEY_SA_QUALITY_LEVEL_ZOS));
        } else {
            collectionLevel = Integer.parseInt(saProperties
                    .getProperty(PrefConstants.PKEY_SA_QUALITY_LEVEL_LUW));
        }

        // All four are cleared so a radio selected before restore does not stay checked next to
        // the default one.
        bBasic.setSelection(false);
        bIntermediate.setSelection(false);
        bAdvanced.setSelection(false);
        bCustom.setSelection(false);

        // Same mapping as init: 1 Basic, 2 Intermediate, 3 Advanced, 4 Custom, anything else
        // Intermediate.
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

        IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

        // Detail settings for SA options
        int i = 0;
        // init the checkboxes, fields, comboes, from the properties
        for (i = 0; i < checkboxes.size(); i++) {
            Button button = checkboxes.get(i);
            String id = (String) button.getData();
            String checkValue = saProperties.getProperty(id);
            if ("YES".equals(checkValue)) {
                button.setSelection(true);
            } else {
                button.setSelection(false);
            }

        }

        for (i = 0; i < checkboxesLUW.size(); i++) {
            Button button = checkboxesLUW.get(i);
            String id = (String) button.getData();
            button.setSelection(stringToBoolean(saProperties.getProperty(id)));
        }
        for (i = 0; i < fields.size(); i++) {
            Text text = fields.get(i);
            String id = (String) text.getData();
            text.setText(saProperties.getProperty(id));
        }

        for (i = 0; i < runstatsFields.size(); i++) {
            Text text = runstatsFields.get(i);
            String id = (String) text.getData();
            text.setText(saProperties.getProperty(id));
        }

        // Same on/off rule as init: empty, -1 and SA_NO mean off, and an off rule shows the store
        // default in its text.
        for (i = 0; i < runstatsRules.size(); i++) {
            Button button = runstatsRules.get(i);
            String id = (String) button.getData();
            String value = saProperties.getProperty(id);
            try {
                if (!"".equals(value) && !value.equals("-1")
                        && !value.equals(PrefConstants.SA_NO)) {
                    button.setSelection(true);
                } else {
                    value = store.getDefaultString(id);
                    button.setSelection(false);
                }
            } catch (NumberFormatException e) {
                value = store.getDefaultString(id);
                button.setSelection(false);
            }

            Text text = (Text) button.getData("TEXT");
            if (text != null && !text.equals("")) {
                text.setText(value);
                text.setEnabled(button.getSelection());
            }
        }

        for (i = 0; i < runstatsCombos.size(); i++) {
            Combo combo = runstatsCombos.get(i);
            String id = (String) combo.getData();
            combo.setText(saProperties.getProperty(id));
        }

        // retrieve the predefined tables with rules for ZOS
        if (this.dbType.equals(DatabaseType.DB2ZOS)
                || this.dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
            // Rebuilds the predefined-table text from the default DEFAULT.n_ZOS keys, stopping at
            // the first missing number.
            int j = 1;

            StringBuffer buffer = new StringBuffer();
            String value = null;
            while ((value = saProperties.getProperty("DEFAULT." + j
                    + "_ZOS")) != null) {
                buffer.append(value + Text.DELIMITER);
                j++;
            }
            predefinedText.setText(buffer.toString());
        }
        // Needed because the restored level can change whether Custom is selected, and
        // setSelection does not fire the radio's selection listener.
        updateSAOptions();

    }

    /**
     * Persists whatever map saProperties currently refers to; apply must run first for it to hold
     * the widget values.
     */
    public void save() {
        getProvider().saveProperties("sa_options", saProperties);
    }

    /**
     * Case-insensitive: YES, enabled and true give true, and any other text or null gives false.
     * For example, "Yes" gives true and "1" gives false.
     */
    private static boolean stringToBoolean(String str) {
        if ("YES".equalsIgnoreCase(str) || "enabled".equalsIgnoreCase(str)
                || "true".equalsIgnoreCase(str)) {
            return true;
        }
        return false;
    }

    //**********************************************************************************
    // * Create StatisticsAdvisor preferences.
    // **********************************************************************************/

    private void createContent_collection(Composite parent, String category) {
        // One-column group of four radios. Only Custom gets a listener, and since SWT radios also
        // fire on deselection, both entering and leaving Custom reach updateSAOptions.
        Composite col = new Composite(parent, SWT.NONE);
        col.setLayout(new GridLayout(1, true));
        col.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        Group groupLevel = createGroup(col, PrefConstants.SA_COLLECTION_LEVEL, 1);

        bBasic = PrefUIUtil.createButton(groupLevel, PrefConstants.SA_COLLECTION_LEVEL_BASIC,
                PrefConstants.SA_COLLECTION_LEVEL_BASIC_TOOLTIP, SWT.RADIO);

        bIntermediate = PrefUIUtil.createButton(groupLevel, PrefConstants.SA_COLLECTION_LEVEL_INTERMEDIATE,
                PrefConstants.SA_COLLECTION_LEVEL_INTERMEDIATE_TOOLTIP, SWT.RADIO);

        bAdvanced = PrefUIUtil.createButton(groupLevel, PrefConstants.SA_COLLECTION_LEVEL_ADVANCED,
                PrefConstants.SA_COLLECTION_LEVEL_ADVANCED_TOOLTIP, SWT.RADIO);

        bCustom = PrefUIUtil.createButton(groupLevel, PrefConstants.SA_COLLECTION_LEVEL_CUSTOM,
                PrefConstants.SA_COLLECTION_LEVEL_CUSTOM_TOOLTIP, SWT.RADIO);
        bCustom.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event e) {
                updateSAOptions();
            }

        });

        PrefUIUtil.createSpacer(col);

    }

    /**
     * Show the Custom Options group box
     */
    private void updateSAOptions() {
        // Expands the section first. enableComponents or disableComponents then set expansion and
        // enablement from the Custom radio, so the section ends up expanded only while Custom is
        // selected.
        customOptSectiom.setExpanded(true);
        if (bCustom.getSelection()) {
            customOption = true;
            enableComponents();
        } else {
            customOption = false;
            disableComponents();
        }
    }

    /**
     * Builds the ZOS RUNSTATS group. Seven-argument calls make checkbox rules, with a text only
     * when the default value is non-empty. Five-argument calls make a label and text, and their
     * fourth string becomes the tooltip. Sort device and sort number are the first two rules and
     * both have texts, as enableComponents assumes. Quantiles are validated in 1..100, and table
     * sampling has an empty default, so it gets a spacer and no text.
     */
    private void createContent_zos_command(Composite zos) {
        PrefUIUtil.createSpacer(zos);
        // Two equal columns: each rule or field fills a checkbox or label cell plus a text or
        // spacer cell, and each combo fills a label cell plus the combo.
        parmgroup = createGroup(zos, PrefResource.getText("SA_RUNSTATS_TAB"), 2);
        // sort_sortdev
        createRunstatsFieldEditor(parmgroup, PrefConstants.PKEY_SA_SORT_SORTDEV_ZOSONLY_ZOS, PrefConstants.SA_SORT_SORTDEV,
                PrefConstants.SA_SORTDEV_TOOLTIP, "SYSDA", false, new StringNotEmptyValidator());

        // sort_sortnum
        createRunstatsFieldEditor(parmgroup, PrefConstants.PKEY_SA_SORT_SORTNUM_ZOSONLY_ZOS, PrefConstants.SA_SORT_SORTNUM,
                PrefConstants.SA_SORT_NUMBER_TOOLTIP, "4", false, new IntegerValidator());

        // colgroup_index_freqval_count
        createRunstatsFieldEditor(parmgroup, PrefConstants.PKEY_SA_COLGROUP_INDEX_FREQVAL_COUNT_ZOSONLY_ZOS,
                PrefConstants.SA_COLGROUP_INDEX_FREQVAL_COUNT, PrefConstants.SA_FREQUENCY_VALUE_COUNT_TOOLTIP,
                new IntegerValidator());

        // colgroup_index_histogram_numquantiles
        createRunstatsFieldEditor(parmgroup,
                PrefConstants.PKEY_SA_COLGROUP_INDEX_HISTOGRAM_NUMQUANTILES_ZOSONLY_ZOS,
                PrefConstants.SA_COLGROUP_INDEX_HISTOGRAM_NUMQUANTILES, PrefConstants.SA_QUANTILE_COUNT_TOOLTIP,
                new IntegerValidator(1, 100));

        // access levels
        cAccessOption_zos = createDropdownCombo(parmgroup, PrefConstants.SA_ACCESS_OPTIONS_ZOS,
                PrefConstants.PKEY_SA_ACCESS_OPTIONS_ZOS, new String[] { PrefConstants.SA_ACCESS_OPTIONS_SHRLEVEL_REFERENCE,
                        PrefConstants.SA_ACCESS_OPTIONS_SHRLEVEL_CHANGE });

        // Report
        cReport = createDropdownCombo(parmgroup, PrefConstants.SA_REPORT,
                PrefConstants.PKEY_SA_REPORT_ZOSONLY_ZOS, new String[] { PrefConstants.SA_NO, PrefConstants.SA_YES });

        // Update Catalog Tables
        cUpdateCatalogTables = createDropdownCombo(parmgroup, PrefConstants.SA_UPDATE,
                PrefConstants.PKEY_SA_UPDATE_ZOSONLY_ZOS, new String[] { PrefConstants.SA_ALL, PrefConstants.SA_UPDATE_ACCESS_PATH, PrefConstants.SA_NONE,
                        PrefConstants.SA_UPDATE_SPACE });

        // Update Catalog History
        cUpdateCatalogHistory = createDropdownCombo(parmgroup, PrefConstants.SA_HISTORY,
                PrefConstants.PKEY_SA_HISTORY_ZOSONLY_ZOS, new String[] { PrefConstants.SA_NONE, PrefConstants.SA_ALL,
                        PrefConstants.SA_HISTORY_ACCESS_PATH, PrefConstants.SA_HISTORY_SPACE });

        // Force Rollup
        cForceRollup = createDropdownCombo(parmgroup, PrefConstants.SA_FORCE_ROLLUP,
                PrefConstants.PKEY_SA_FORCE_ROLLUP_ZOSONLY_ZOS, new String[] { PrefConstants.SA_YES, PrefConstants.SA_NO });

        // Table Sampling
        createRunstatsFieldEditor(parmgroup, PrefConstants.PKEY_SA_TABLE_SAMPLE_ZOS_ZOSONLY_ZOS,
                PrefConstants.SA_TABLE_SAMPLE_ZOS, null, "", false, new IntegerValidator());

        // Indented sampling options
        Composite line = createIdentedComposite(zos, parmgroup, 2, 2, 10);
        // percentage
        createRunstatsFieldEditor(line, PrefConstants.PKEY_SA_SAMPLING_RATE_ZOS, 
                                  PrefConstants.SA_SAMPLING_RATE_ZOS,
                                  "25",
                                  new IntegerValidator());
        // threshold
        createRunstatsFieldEditor(line, PrefConstants.PKEY_SA_TABLE_SAMPLE_THRESHOLD_ZOS, 
                                  PrefConstants.SA_TABLE_SAMPLE_THRESHOLD_ZOS,
                                  "1000000",
                                  new IntegerValidator());
    }

    /**
     * Builds the LUW RUNSTATS group. Impact priority and repeatable are the only two rules, in
     * that order, and both have texts, which makes them runstatsRules indices 0 and 1. Impact
     * priority and quantiles are validated in 1..100; the other numeric fields only need to be
     * integers.
     */
    private void createContent_luw_command(Composite luw) {
        PrefUIUtil.createSpacer(luw);
        // Create Runstats command parameters group
        miscgroup2 = createGroup(luw, PrefResource.getText("SA_RUNSTATS_TAB"), 2);

        // impact_priority
        createRunstatsFieldEditor(miscgroup2, PrefConstants.PKEY_SA_UTIL_IMPACT_PRIORITY_LUW,
                PrefConstants.SA_UTIL_IMPACT_PRIORITY, null, "50", true, new IntegerValidator(1,
                        100));

        //Frenquency values for column distribution statistics
        createRunstatsFieldEditor(miscgroup2, PrefConstants.PKEY_SA_FREQUENCY_VALUE_COUNT_LUW,
                PrefConstants.SA_COLUMN_DIST_STAT_GROUP_NUM_FREQVALUES, "10", new IntegerValidator());
        //Quantiles for column distribution statistics
        createRunstatsFieldEditor(miscgroup2, PrefConstants.PKEY_SA_QUANTILE_COUNT_LUW,
                PrefConstants.SA_COLUMN_DIST_STAT_GROUP_NUM_QUANTILES, "20", new IntegerValidator(1, 100));
        // access options
        cAccessOption_luw = createDropdownCombo(miscgroup2,
                PrefConstants.SA_ACCESS_OPTIONS_LUW, PrefConstants.PKEY_SA_TABLE_ACCESS_OPTION_LUW, new String[] {
                        PrefConstants.SA_NONE, PrefConstants.SA_ACCESS_OPTIONS_ALLOW_READ_ACCESS,
                        PrefConstants.SA_ACCESS_OPTIONS_ALLOW_WRITE_ACCESS });

        //sa_table_sample
        cTableSample = createDropdownCombo(miscgroup2, PrefConstants.SA_TABLE_SAMPLE_LUW,
                PrefConstants.PKEY_SA_TABLE_SAMPLE_METHOD_LUW, new String[] { PrefConstants.SA_NONE, PrefConstants.SA_TABLE_SAMPLE_SYSTEM,
                        PrefConstants.SA_TABLE_SAMPLE_BERNOULLI });

        // Indented line under the table-sample combo holding the sampling threshold, percentage
        // and repeatable settings. It has no enable link to the combo.
        Composite line3 = createIdentedComposite(luw, miscgroup2, 2, 2, 10);
        //sa_table_sample_threshold
        createRunstatsFieldEditor(line3, PrefConstants.PKEY_SA_SAMPLING_THRESHOLD_LUW,
                PrefConstants.SA_TABLE_SAMPLE_THRESHOLD_LUW, "100000", new IntegerValidator());
        //sa_sampling_percentage
        createRunstatsFieldEditor(line3, PrefConstants.PKEY_SA_SAMPLING_PERCENTAGE_RATE_LUW,
                PrefConstants.SA_SAMPLING_RATE_LUW, "10", new IntegerValidator());
        // repeatable sampling
        createRunstatsFieldEditor(line3, PrefConstants.PKEY_SA_REPEATABLE_LUW,
                PrefConstants.SA_SAMPLING_REPEATABLE, null, "50", false, new IntegerValidator());

    }

    /**
     * Builds the ZOS rule group with createCheckButton, so every box saves as YES or NO. The
     * indented lines nest dependent options only visually; the only enable link is obsolete days,
     * through update().
     */
    private void createContent_ZOS_SA_Options(Composite zos2) {
        group = new Group(zos2, SWT.NONE);
        group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.BEGINNING));
        group.setText(PrefResource.getText("SA_ADVISOR_RULES"));
        group.setLayout(new GridLayout());

        //distribution stats
        Button checkbox1 = createCheckButton(group, PrefConstants.PKEY_SA_DISTRIBUTION_STATS_ZOSONLY_ZOS,
                PrefResource.getText("SA_DISTRIBUTION_STATS_ZOSONLY_ZOS"));
        // Tooltips come from PrefConstants, while labels come from PrefResource.
        checkbox1.setToolTipText(PrefConstants.SA_DISTRIBUTION_STATS_TOOLTIP);

        // indent of collect histograms
        Composite line1 = createIdentedComposite(zos2, group, 2, 2, 8);

        // Sits visually under distribution statistics but is saved under its own key, whatever
        // that box's state.
        Button histogram = createCheckButton(line1, PrefConstants.PKEY_SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_ZOSONLY_ZOS,
                PrefResource.getText("SA_COLLECT_HISTOGRAM_FOR_RANGE_OP"));
        histogram.setToolTipText(PrefConstants.SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_TOOLTIP);

        //disable volatile
        Button checkbox2 = createCheckButton(group, PrefConstants.PKEY_SA_DISABLE_VOLATILE_ZOS,
                PrefResource.getText("SA_DISABLE_VOLATILE_ZOS"));
        checkbox2.setToolTipText(PrefConstants.SA_DISABLE_VOLATILE_TOOLTIP);
        //disable xml
        Button checkbox3 = createCheckButton(group, PrefConstants.PKEY_SA_DISABLE_XML_ZOS,
                PrefResource.getText("SA_DISABLE_XML_ZOS"));
        checkbox3.setToolTipText(PrefConstants.SA_DISABLE_XML_TOOLTIP);
        // column group
        Button checkbox4 = createCheckButton(group, PrefConstants.PKEY_SA_COLUMN_GROUPS_ZOS,
                PrefResource.getText("SA_COLUMN_GROUPS_ZOS"));
        checkbox4.setToolTipText(PrefConstants.SA_COLUMN_GROUPS_TOOLTIP);
        // check inconsisten statistics
        Button checkbox5 = createCheckButton(group, PrefConstants.PKEY_SA_CHECK_CONFLICTS_ZOS,
                PrefResource.getText("SA_CHECK_CONFLICTS_ZOS"));
        checkbox5.setToolTipText(PrefConstants.SA_CHECK_CONFLICTS_TOOLTIP);

        // indent of tolerate partition conflict
        Composite line2 = createIdentedComposite(zos2, group, 2, 2, 8);
        // Sits visually under the conflict check with no enable link; its label comes from
        // PrefConstants rather than PrefResource.
        Button partition = createCheckButton(line2, PrefConstants.PKEY_SA_DISABLE_PERIOD_TOLERANCE_ZOSONLY_ZOS,
                PrefConstants.SA_TOLERATE_CONFLICT);
        partition.setToolTipText(PrefConstants.SA_TOLERATE_CONFLICT_TOOLTIP);

        // indent of obsolete days, check group box obsleting
        enableObsolete = createCheckButton(group, PrefConstants.PKEY_SA_OBSOLETE_ZOSONLY_ZOS, PrefResource
                .getText("SA_OBSOLETE_ZOSONLY_ZOS"));
        enableObsolete.setToolTipText(PrefConstants.SA_OBSOLETE_TOOLTIP);
        Composite line3 = createIdentedComposite(zos2, group, 2, 2, 8);

        // The obsolete-days text joins fields by hand and is validated as an integer; its label
        // belongs to no list.
        obsoleteDayLabel = new Label(line3, SWT.NONE);
        obsoleteDayLabel.setText(PrefResource.getText("SA_OBSOLETEDAY_ZOSONLY_ZOS"));
        obsoleteDayText = new Text(line3, SWT.BORDER);
        obsoleteDayText.setData(PrefConstants.PKEY_SA_OBSOLETE_DAYS_ZOSONLY_ZOS);
        fields.add(obsoleteDayText);
        GridData data = new GridData(GridData.BEGINNING);
        data.widthHint = 100;
        obsoleteDayText.setLayoutData(data);

        vm.addValidator(obsoleteDayText, new IntegerValidator());
        // Toggling the obsolete box enables or disables the days label and text through update().
        enableObsolete.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                update();
            }
        });

        // disabler DRF
        Button drf = createCheckButton(group, PrefConstants.PKEY_SA_DISABLE_DRF_ZOSONLY_ZOS, PrefResource
                .getText("SA_DISABLE_DRF_ZOSONLY_ZOS"));
        drf.setToolTipText(PrefConstants.SA_DISABLE_DRF_TOOLTIP);

        // litearl with blank removal
        Button literal = createCheckButton(group, PrefConstants.PKEY_SA_LITERAL_BLANK_ZOSONLY_ZOS, PrefResource
                .getText("SA_LITERAL_BLANK_ZOSONLY_ZOS"));
        literal.setToolTipText(PrefConstants.SA_LITERAL_BLANK_TOOLTIP);

        // field of predefined default tables with advisor setting
        Composite line4 = createIdentedComposite(zos2, group, 2, 2, 8);
        // Checkbox for predefined defaults. The table text below is enabled with the custom
        // section, not by this box.
        Button tablesDefault = createCheckButton(line4, PrefConstants.PKEY_SA_PREDEFINED_DEFAULTS_ZOSONLY_ZOS,
                PrefConstants.SA_PREDEFINED_DEFAULTS);
        tablesDefault.setToolTipText(PrefConstants.SA_PREDEFINED_DEFAULTS_TOOLTIP);

        Composite line5 = createIdentedComposite(zos2, group, 2, 2, 8);

        // Belongs to no list; init, restore and apply handle it separately through the
        // DEFAULT.n_ZOS keys.
        predefinedText = new Text(line5,
                SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);

        // Fills its indented line, with a width hint of 140 and a height hint of 50.
        data = new GridData(GridData.FILL_BOTH);
        data.widthHint = 140;
        data.heightHint = 50;
        predefinedText.setLayoutData(data);
    }

    /**
     * Builds the LUW rule group with createCheckButtonLUW, so every box saves as true or false.
     * Several labels reuse the ZOS resource texts.
     */
    private void createContent_LUW_SA_Options(Composite luw2) {
        group_LUW = new Group(luw2, SWT.NONE);
        group_LUW.setLayoutData(new GridData(GridData.FILL_HORIZONTAL
                | GridData.BEGINNING));
        group_LUW.setText(PrefResource.getText("SA_ADVISOR_RULES"));
        group_LUW.setLayout(new GridLayout());

        // LUW Adviser Rules command parameters group
        // 1. Enable Volatile Statistics
        Button enableVolatile = createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_ENABLE_VOLATILE_LUW,
                PrefResource.getText("SA_DISABLE_VOLATILE_ZOS"));
        // Volatile statistics box, shown with the same label and tooltip as the ZOS
        // disable-volatile rule.
        enableVolatile.setToolTipText(PrefConstants.SA_DISABLE_VOLATILE_TOOLTIP);

        // 2. Enable XML statistics
        Button enableXML = createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_ENABLE_XML_LUW, PrefResource
                .getText("SA_DISABLE_XML_ZOS"));
        enableXML.setToolTipText(PrefConstants.SA_DISABLE_XML_TOOLTIP);

        // 3. check the correlated column group or not 
        Button checkColGroup = createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_CHECK_COLUMN_GROUPS_LUW,
                PrefResource.getText("SA_COLUMN_GROUPS_ZOS"));
        checkColGroup.setToolTipText(PrefConstants.SA_COLUMN_GROUPS_TOOLTIP);

        // 4. separate tables to check the inconsistent table level statisitcs
        Button checkInconsStats = createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_CHECK_INCONSISTENT_STATS_LUW,
                PrefResource.getText("SA_CHECK_CONFLICTS_ZOS"));
        checkInconsStats.setToolTipText(PrefConstants.SA_CHECK_CONFLICTS_TOOLTIP);

        // 5. separate tables to check the detailed index statistics
        Button checkDetailedIndex = createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_CHECK_DETAILED_INDEX_STATS_LUW,
                PrefResource.getText("SA_CHECK_DETAILED_INDEX_STATS_LUW"));
        checkDetailedIndex.setToolTipText(PrefConstants.SA_DETAILED_INDEX);

        // 6. separate tables to check the statistical view recommendations
        Button checkStatsView = createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_CHECK_STATS_VIEW_LUW,
                PrefResource.getText("SA_CHECK_STATS_VIEW_LUW"));
        checkStatsView.setToolTipText(PrefConstants.SA_STATS_VIEW);

        // 7. enable to check obsolete statistical table
        // indent of obsolete days, check group box obsleting
        enableObsolete_LUW = createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_OBSOLETE_LUW, PrefResource
                .getText("SA_OBSOLETE_ZOSONLY_ZOS"));
        enableObsolete_LUW.setToolTipText(PrefConstants.SA_OBSOLETE_TOOLTIP);
        Composite line3 = createIdentedComposite(luw2, group_LUW, 2, 2, 8);

        // Label for the LUW obsolete threshold. update() enables it alongside the text.
        obsoleteDayLabel_LUW = new Label(line3, SWT.NONE);
        obsoleteDayLabel_LUW.setText(PrefResource.getText("SA_OBSOLETEDAY_LUW_TEXT"));
        obsoleteDayText_LUW = new Text(line3, SWT.BORDER);
        // The LUW threshold is stored under the LUW obsolete days key and validated as a double, so
        // fractional values pass, unlike the integer days field on z/OS.
        obsoleteDayText_LUW.setData(PrefConstants.PKEY_SA_OBSOLETE_DAYS_LUW);
        //Adding to fields list to be init and update later.
        fields.add(obsoleteDayText_LUW);
        GridData data = new GridData(GridData.BEGINNING);
        data.widthHint = 100;
        obsoleteDayText_LUW.setLayoutData(data);

        vm.addValidator(obsoleteDayText_LUW, new DoubleValidator());
        // Toggling the LUW obsolete box enables or disables its label and text through update().
        enableObsolete_LUW.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                update();
            }
        });

    }

    /** create a checkbox in group */
    private Button createCheckButton(Composite general, String key, String label) {
        // Every button made here joins checkboxes, so its key must be a ZOS property stored as YES
        // or NO.
        Button button = new Button(general, SWT.CHECK);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        button.setLayoutData(data);
        button.setText(label);
        button.setData(key);
        checkboxes.add(button);
        return button;
    }

    private Button createCheckButtonLUW(Composite general, String key, String label) {
        // Identical to createCheckButton except that the button joins checkboxesLUW and is
        // persisted as true or false.
        Button button = new Button(general, SWT.CHECK);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        button.setLayoutData(data);
        button.setText(label);
        button.setData(key);
        checkboxesLUW.add(button);
        return button;
    }

    private Combo createDropdownCombo(Composite parent, String label, String key, String[] items) {
        // The label takes one cell without grabbing extra space, and the read-only combo takes the
        // next. items only lists the choices; the saved value is the combo's shown text.
        Label choice = new Label(parent, SWT.LEFT);
        choice.setText(label);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalAlignment = GridData.BEGINNING;
        data.verticalAlignment = GridData.CENTER;
        data.horizontalSpan = 1;
        data.grabExcessHorizontalSpace = false;
        choice.setLayoutData(data);

        Combo combo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
        combo.setData(key);
        for (int i = 0; i < items.length; i++) {
            combo.add(items[i]);
        }
        runstatsCombos.add(combo);
        return combo;
    }

    /** create label plus a field editor in a line
     * @param parent
     * @param key
     * @param label
     * @param toolTip
     * @param vd
     */
    private void createRunstatsFieldEditor(Composite parent, String key, String label,
            String toolTip, Validator vd) {
        // Label and text on one line. The fourth string is the tooltip, and the field has no
        // checkbox, so it is enabled exactly when the custom section's controls are. The validator
        // is registered only when vm exists, which createOptionArea guarantees first.
        Label labelText = new Label(parent, SWT.NONE);
        labelText.setText(label);
        labelText.setFont(parent.getFont());
        GridData labelData = new GridData(GridData.FILL_HORIZONTAL);
        labelData.horizontalSpan = 1;
        labelText.setLayoutData(labelData);

        Text text = new Text(parent, SWT.BORDER);
        text.setToolTipText(toolTip);
        text.setData(key);
        runstatsFields.add(text);
        text.setFont(parent.getFont());
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.minimumWidth = 100;
        text.setLayoutData(gd);
        if (vm != null)
            vm.addValidator(text, vd);
    }

    /** Create a checkbox, with a text field if a data value is given
     * 
     */
    private void createRunstatsFieldEditor(Composite parent, String key, String label, String toolTip,
            String datavalue, Boolean nullable, Validator vd) {

        // bt starts checked, and init later sets its real state. datavalue only decides whether a
        // companion text is made; the text's content comes from init. Without a text, a spacer
        // keeps the two-column grid aligned.
        final Button bt = createButton(parent, label, SWT.CHECK);
        if (toolTip != null)
            bt.setToolTipText(toolTip);
        bt.setData(key);
        runstatsRules.add(bt);

        bt.setSelection(true);
        if (datavalue != null && !datavalue.equals("")) {
            Text text = new Text(parent, SWT.BORDER);
            text.setFont(parent.getFont());
            GridData gd = new GridData(GridData.FILL_HORIZONTAL);
            gd.minimumWidth = 100;
            text.setLayoutData(gd);
            vm.addValidator(text, vd);

            // The text has no key of its own, so apply saves its value under the checkbox's key.
            bt.setData("TEXT", text);
        } else {
            PrefUIUtil.createSpacer(parent);
        }
        // Checking enables the companion text and unchecking disables it; vm is then asked to
        // validate again.
        bt.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                Text text = (Text) bt.getData("TEXT");
                if (text != null)
                    text.setEnabled(bt.getSelection());
                vm.validate();
            }

        });
    }

    /** create a button
     * 
     * @param parent
     * @param label
     * @param style
     * @return the new button
     */
    public Button createButton(Composite parent, String label, int style) {

        // The width hint is the preferred button width plus 10, plus the check width for CHECK or
        // RADIO styles. For example, if getButtonWidthHint returns 60 and getCheckWidth returns
        // 13, widthHint is 83.
        Button button = new Button(parent, style);
        button.setFont(parent.getFont());
        button.setText(label);
        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL
                | GridData.HORIZONTAL_ALIGN_BEGINNING);
        data.widthHint = PrefUIUtil.getButtonWidthHint(button) + 10;
        if ((style & (SWT.CHECK | SWT.RADIO)) != 0) {
            data.widthHint += PrefUIUtil.getCheckWidth();
        }
        button.setLayoutData(data);
        return button;
    }

    private Group createGroup(Composite parent, String text, int numColumns) {
        // Columns are equal width, and the group fills horizontally.
        final Group name = new Group(parent, SWT.NONE);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL | GridData.BEGINNING);
        name.setLayoutData(gd);
        name.setText(text);
        name.setLayout(new GridLayout(numColumns, true));
        return name;
    }

    public static void createSpacer(Group name, int columnSpan) {
        // A 10-pixel-high empty label spanning columnSpan columns; its verticalSpan is set to the
        // same count.
        Label spacer = new Label(name, SWT.NONE);
        GridData dt = new GridData();
        dt.horizontalAlignment = GridData.FILL;
        dt.horizontalSpan = columnSpan;
        dt.heightHint = 10;
        dt.verticalAlignment = GridData.BEGINNING;
        dt.verticalSpan = columnSpan;
        spacer.setLayoutData(dt);
    }

    private Composite createIdentedComposite(Composite parent, Composite name, int numColumns,
            int columnSpan, int horizontalSpace) {
        // Nested composite placed inside name, with its left margin set to one checkbox width so
        // its contents start indented. parent only supplies the font. columnSpan 2 spans both
        // columns of a two-column group.
        Composite line = new Composite(name, SWT.NONE);
        GridLayout layout = new GridLayout(numColumns, true);
        layout.numColumns = numColumns;
        layout.marginWidth = PrefUIUtil.getCheckWidth();
        layout.marginHeight = 0;
        layout.horizontalSpacing = horizontalSpace;
        line.setLayout(layout);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL
                | GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
        gd.horizontalSpan = columnSpan;
        line.setLayoutData(gd);
        line.setFont(parent.getFont());
        return line;
    }

    private void enableComponents() {
        // Enables every custom control, then applies dependent states: the texts of the first two
        // rules follow their boxes, and update() gates the obsolete-day fields.
        int i = 0;
        customOptSectiom.setExpanded(this.bCustom.getSelection());
        customOptSectiom.setEnabled(this.bCustom.getSelection());

        for (i = 0; i < checkboxes.size(); i++) {
            Button button = checkboxes.get(i);
            button.setEnabled(true);
        }

        for (i = 0; i < fields.size(); i++) {
            Text text = fields.get(i);
            text.setEnabled(true);
        }

        for (i = 0; i < runstatsFields.size(); i++) {
            Text text = runstatsFields.get(i);
            text.setEnabled(true);
        }
        for (i = 0; i < runstatsRules.size(); i++) {
            Button button = runstatsRules.get(i);
            button.setEnabled(true);
            // The first two rules in either layout are the ones built with a default value, so
            // both have a TEXT companion. A rule without one placed at index 0 or 1 would return
            // null here.
            if (i < 2) {
                Text text = (Text) button.getData("TEXT");
                text.setEnabled(button.getSelection());
            }
        }
        for (i = 0; i < runstatsCombos.size(); i++) {
            Combo combo = runstatsCombos.get(i);
            combo.setEnabled(true);
        }

        // The predefined-table text exists only for ZOS and the LUW checkboxes only for other
        // types, so each branch touches just its own widgets.
        if (this.dbType.equals(DatabaseType.DB2ZOS)
                || this.dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
            predefinedText.setEnabled(true);
        } else {
            for (i = 0; i < checkboxesLUW.size(); i++) {
                Button button = checkboxesLUW.get(i);
                button.setEnabled(true);
            }
        }

        // update the obsolete day fields
        update();

    }

    private void disableComponents() {
        // Disables every custom control. The obsolete-day texts are in fields, so they are
        // disabled here without calling update().
        int i = 0;
        customOptSectiom.setExpanded(this.bCustom.getSelection());
        customOptSectiom.setEnabled(this.bCustom.getSelection());

        // disable the checkboxes, fields, comboes
        for (i = 0; i < checkboxes.size(); i++) {
            Button button = checkboxes.get(i);
            button.setEnabled(false);
        }

        for (i = 0; i < fields.size(); i++) {
            Text text = fields.get(i);
            text.setEnabled(false);
        }

        for (i = 0; i < runstatsFields.size(); i++) {
            Text text = runstatsFields.get(i);
            text.setEnabled(false);
        }
        for (i = 0; i < runstatsCombos.size(); i++) {
            Combo combo = runstatsCombos.get(i);
            combo.setEnabled(false);
        }

        if (this.dbType.equals(DatabaseType.DB2ZOS)
                || this.dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
            predefinedText.setEnabled(false);
        } else {
            for (i = 0; i < checkboxesLUW.size(); i++) {
                Button button = checkboxesLUW.get(i);
                button.setEnabled(false);
            }
        }
        for (i = 0; i < runstatsRules.size(); i++) {
            Button button = runstatsRules.get(i);
            button.setEnabled(false);
            // As in enableComponents, the first two rules are assumed to own a TEXT companion;
            // here those texts are disabled regardless of their boxes.
            if (i < 2) {
                Text text = (Text) button.getData("TEXT");
                text.setEnabled(false);
            }
        }

    }

    private void update() {
        // Enables the obsolete-days label and text only while the matching obsolete box is
        // checked. It reads only the active database type's widgets, since the other set was never
        // created.
        if (this.dbType.equals(DatabaseType.DB2ZOS)
                || this.dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
            obsoleteDayLabel.setEnabled(enableObsolete.getSelection());
            obsoleteDayText.setEnabled(enableObsolete.getSelection());
        } else {
            obsoleteDayLabel_LUW.setEnabled(enableObsolete_LUW.getSelection());
            obsoleteDayText_LUW.setEnabled(enableObsolete_LUW.getSelection());
        }
    }

}
