/*
 * Builds an SWT form page that edits the automatic table reorganization policy of a DB2 automatic
 * maintenance command, writing each user change straight into the command's
 * AutoReorgPolicyInformation model. The constructor reads the current policy and the helper's
 * default maximum offline table size, then fillBody lays out nested groups and seeds every widget
 * from the model. The page object is the selection, modify and focus listener for its own widgets;
 * handlers dispatch on which widget fired and call
 * LUWGenericCommandModelHelper.setModelSingleFeatureValue for the matching feature. The table
 * filter clause is fed by three inputs: the all-tables options, three simple
 * attribute/comparison/value rows that evaluateAndSetFilterCondition turns into a predicate, and a
 * free-text custom condition that also mirrors that generated predicate. A placeholder text in the
 * custom field stands for no condition and is never stored as the clause.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configureAutomaticMaintenance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoReorgPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.DictionaryOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ModeOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.configureAutomaticMaintenance.LUW95ConfigureAutomaticMaintenanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * One instance owns every widget of the reorg policy page and also listens to them, so the
 * listener methods tell sources apart by comparing e.widget with the fields below rather than
 * using separate listener objects.
 */
public class LUWConfigureAutomaticMaintenanceReorgPolicyPage extends
        AbstractGUIElement implements SelectionListener, ModifyListener,
        FocusListener {

    /**
     * Set in fillBody from the tabbed property sheet factory; every label, button and text is
     * created through it and each group is adapted by it so all take the form's styling.
     */
    private FormToolkit formToolkit;
    private Form form;

    private Label details;

    /**
     * Fixed width in pixels given to the wrapping details label so it wraps instead of widening
     * the form.
     */
    private int defaultLabelWidth = 400;

    private Button enableReorgPolicy;

    private Group reorgPolicyGroup;

    private Group tableScopeGroup;

    private Button allTablesButton;
    private Button selectedTablesButton;
    private Button includeSystemTableButton;
    private Text conditionText;

    private Group reorganizationOptionsGroup;

    private Spinner tableSizeSpinner;
    private Button specifyTableSizeButton;

    private Button useSystemTemporaryTablespaceButton;

    private Button rebuildButton;
    private Button keepButton;

    private Button onlineButton;
    private Button offlineButton;

    private Group indexReorganizationModeGroup;

    private Group compressionDataDataDictinaryGroup;

    private Group tableSizeGroup;

    /**
     * Model object edited in place: every handler writes its feature here immediately, so the page
     * keeps no separate copy of the settings to apply later.
     */
    private AutoReorgPolicyInformation reorgPolicy;

    /**
     * Clause stored when all tables are chosen but system tables are left out; it is also
     * compared, after trimming, against the loaded filter to decide which scope radio button
     * starts selected.
     */
    private String systemTablesNotIncluded = "TABSCHEMA NOT LIKE 'SYS%'"; //$NON-NLS-1$

    private Group customConditionGroup;

    private Group simpleConditionGroup;

    private Combo attributeCombo1;
    private Combo comparisonCombo1;
    private Text valuesText1;

    private Combo attributeCombo2;
    private Combo comparisonCombo2;
    private Text valuesText2;

    private Combo attributeCombo3;
    private Combo comparisonCombo3;
    private Text valuesText3;

    private Button clearButton;

    private Button allConditionButton;
    private Button anyConditionButton;

    private Combo selectConditionCombo;

    /**
     * Value from the model helper that is written to the model when the table size checkbox is
     * cleared, so clearing the box does not write zero.
     */
    private int defaultMaximumReorgTableSize;

    /**
     * Built once in the constructor; any custom text equal to it is read as no condition and
     * stored as a null filter clause.
     */
    private String conditionInstructions;

    /**
     * Display labels for the attribute combos; index 0 is a prompt, and each index must stay
     * aligned with attributeValue because evaluateAndSetFilterCondition looks up the column by the
     * selected index.
     */
    private static final String[] attribute = {
            IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_SELECT_ATTRIBUTE,
            IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_ATTRIBUTE_NAME,
            IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_ATTRIBUTE_SCHEMA,
            IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_ATTRIBUTE_TYPE,
            IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_ATTRIBUTE_TABLESPACE,
            IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_ATTRIBUTE_COMMENT };

    /**
     * Column names emitted into the filter clause, parallel to attribute; the empty entry at index
     * 0 is never emitted because rows with index 0 are skipped.
     */
    private static final String[] attributeValue = { "", "TABNAME", "TABSCHEMA", "TYPE", "TBSPACE", "REMARKS" };

    /**
     * Display labels for the comparison combos, parallel to comparisonValue; the first two are
     * pattern comparisons and get '%' wrapped around the value.
     */
    private static final String[] comparison = { IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_COMPARISON_LIKE,
            IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_COMPARISON_NOT_LIKE,
            IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_COMPARISON_EQUAL_TO,
            IAManager.CONFIG_AUTO_MAINT_NOT_EQUAL_TO };

    /**
     * Operators emitted into the clause; indexes 0 and 1 (LIKE, NOT LIKE) are the ones that
     * trigger '%' wrapping because the check is index < 2.
     */
    private static final String[] comparisonValue = { "LIKE", "NOT LIKE", "=", "!=" };

    /**
     * The policy and the placeholder text must be set before fillBody runs, since the setup
     * methods read reorgPolicy and conditionInstructions while building and seeding widgets.
     */
    public LUWConfigureAutomaticMaintenanceReorgPolicyPage(Composite parent,
            TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory,
            LUW95ConfigureAutomaticMaintenanceCommand command) {
        super();
        this.reorgPolicy = command.getReorgPolicy();

        // The cast assumes the helper returned for this command is the 9.5 reorg helper; any other
        // helper type throws ClassCastException here and no page is built.
        LUW95ConfigureAutomaticMaintenanceCommandModelHelper helper = (LUW95ConfigureAutomaticMaintenanceCommandModelHelper) ExpertAssistantUtilities
                .getAdminCommandModelHelper(command);
        this.defaultMaximumReorgTableSize = helper.getDefaultMaxOfflineReorgTableSize();

        // Placeholder text shown in the custom condition field while it is empty
        StringBuffer conditionInstructionsBuffer = new StringBuffer();
        // Produces a comment-style text of the form "<!-- label TABSCHEMA NOT LIKE 'SYS%' -->", so
        // the example shown to the user is the same clause this page stores for excluding system
        // tables.
        conditionInstructionsBuffer.append("<!-- ").append(
                IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_CONDITION_EXAMPLE_LABEL).append(" ").append(
                systemTablesNotIncluded).append(" -->");

        this.conditionInstructions = conditionInstructionsBuffer.toString();

        fillBody(parent, tabbedPropertySheetWidgetFactory);
    }

    /**
     * Creates the form and its heading, the details label, the enable checkbox and the outer
     * policy group, then the three inner groups, and finally puts every control into its disabled
     * state.
     */
    public void fillBody(Composite parent, TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory) {

        this.formToolkit = tabbedPropertySheetWidgetFactory;
        this.form = formToolkit.createForm(parent);
        form.getBody().setLayout(new FormLayout());
        form.setText(IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_FORM_LABEL);
        formToolkit.decorateFormHeading(form);

        details = formToolkit.createLabel(form.getBody(),
                IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_DETAILS, SWT.WRAP);
        FormData formData = new FormData();
        formData.top = new FormAttachment(0, 4);
        formData.left = new FormAttachment(0, 6);
        formData.width = defaultLabelWidth;
        details.setLayoutData(formData);

        // The enable checkbox always starts unchecked here, whatever the model's create-policy
        // flag holds, and the disable call at the end of fillBody matches that state.
        enableReorgPolicy = formToolkit.createButton(form.getBody(),
                IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_CREATE_BUTTON_LABEL, SWT.CHECK);
        enableReorgPolicy.setSelection(false);
        formData = new FormData();
        formData.top = new FormAttachment(details, 4, SWT.BOTTOM);
        formData.left = new FormAttachment(0, 6);
        enableReorgPolicy.setLayoutData(formData);
        enableReorgPolicy.addSelectionListener(this);

        // Outer group holding all policy settings; its FormLayout lets the inner groups stack by
        // attaching each to the bottom of the previous one.
        reorgPolicyGroup = new Group(form.getBody(), SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
        reorgPolicyGroup.setText(IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_REORG_OPTIONS_GROUP_DETAILS);
        FormData formData5 = new FormData();
        formData5.top = new FormAttachment(enableReorgPolicy, 4, SWT.BOTTOM);
        formData5.left = new FormAttachment(0, 6);
        reorgPolicyGroup.setLayoutData(formData5);
        reorgPolicyGroup.setLayout(new FormLayout());

        // Order matters: the size group attaches below tableScopeGroup and the options group below
        // tableSizeGroup, so each referenced group must already exist when the next is laid out.
        setupTableScopeGroup();
        setupTableSizeGroup();
        setupReorganizationOptionsGroup();

        formToolkit.adapt(reorgPolicyGroup);

        // Runs after every widget exists because it touches all of them; with false it disables
        // the whole policy, so the user must tick the enable checkbox before editing.
        disableEnableReorgPolicy(false);
        validateInput();
    }

    /**
     * Builds the scope radios, the system-table checkbox, the simple/custom selector and both
     * condition groups, and seeds them from the model's filter clause.
     */
    private void setupTableScopeGroup() {
        tableScopeGroup = new Group(reorgPolicyGroup, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
        tableScopeGroup.setText(IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_TABLE_SCOPE_GROUP_DETAILS);
        FormData formData6 = new FormData();
        formData6.top = new FormAttachment(enableReorgPolicy, 4, SWT.BOTTOM);
        formData6.left = new FormAttachment(0, 6);
        formData6.right = new FormAttachment(100, -6);
        tableScopeGroup.setLayoutData(formData6);
        tableScopeGroup.setLayout(new FormLayout());

        // The clause is trimmed before comparison, so a stored clause with surrounding spaces
        // still matches the system-table exclusion text or counts as empty.
        String currentFilter = "";

        if (this.reorgPolicy.getFilterClause() != null) {
            currentFilter = this.reorgPolicy.getFilterClause().trim();
        }

        allTablesButton = formToolkit.createButton(tableScopeGroup,
                IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_ALL_TABLES_LABEL, SWT.RADIO);
        FormData formData1 = new FormData();
        formData1.top = new FormAttachment(0, 4);
        formData1.left = new FormAttachment(0, 6);
        allTablesButton.setLayoutData(formData1);
        allTablesButton.addSelectionListener(this);

        // A null, blank or system-table-only clause is shown as all tables; any other clause is
        // shown as specific tables, together with the custom text below. Both this check and the
        // specific-tables check below are case-sensitive, so exactly one radio button is selected.
        if (currentFilter.equals(this.systemTablesNotIncluded) || currentFilter.trim().isEmpty()) {
            allTablesButton.setSelection(true);
        }

        includeSystemTableButton = formToolkit.createButton(tableScopeGroup,
                IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_INCLUDE_SYS_TABLES_LABEL, SWT.CHECK);
        FormData formData3 = new FormData();
        formData3.top = new FormAttachment(allTablesButton, 4, SWT.BOTTOM);
        formData3.left = new FormAttachment(0, 6);
        includeSystemTableButton.setLayoutData(formData3);
        includeSystemTableButton.addSelectionListener(this);

        // System tables count as included only when there is no filter at all; the exclusion
        // clause leaves this box unchecked, and a specific clause also leaves it unchecked while
        // the box is later disabled.
        if (currentFilter.trim().isEmpty()) {
            includeSystemTableButton.setSelection(true);
        } else {
            includeSystemTableButton.setSelection(false);
        }

        selectedTablesButton = formToolkit.createButton(tableScopeGroup,
                IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_SPECIFY_TABLES_LABEL, SWT.RADIO);
        FormData formData2 = new FormData();
        formData2.top = new FormAttachment(includeSystemTableButton, 4, SWT.BOTTOM);
        formData2.left = new FormAttachment(0, 6);
        selectedTablesButton.setLayoutData(formData2);
        selectedTablesButton.addSelectionListener(this);

        if (!currentFilter.equals(this.systemTablesNotIncluded) && !currentFilter.trim().isEmpty()) {
            selectedTablesButton.setSelection(true);
        }

        // Read-only selector between the simple rows (index 0) and the custom text (index 1); the
        // two condition groups sit in the same place and this index decides which one is visible.
        selectConditionCombo = new Combo(tableScopeGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
        FormData formData2a = new FormData();
        formData2a.top = new FormAttachment(selectedTablesButton, 4, SWT.BOTTOM);
        formData2a.left = new FormAttachment(0, 6);
        selectConditionCombo.setLayoutData(formData2a);
        selectConditionCombo.setItems(new String[] { IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_SIMPLE_FILTER_COMBO_ELEMENT,
                IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_CUSTOM_FILTER_COMBO_ELEMENT });
        // A clause loaded with the specific-tables option opens in custom mode, because the simple
        // rows cannot be rebuilt from an existing clause; the all-tables case opens in simple mode
        // with empty rows.
        selectConditionCombo.select((allTablesButton.getSelection() == true ? 0 : 1));
        selectConditionCombo.addSelectionListener(this);

        // Both condition groups must be created after selectConditionCombo, since each attaches
        // below it and sets its visibility from its selection index.
        setupSimpleConditionGroup();
        // The loaded clause goes into the custom text, so with the
        // all-tables-without-system-tables option that text starts out showing the exclusion
        // clause itself.
        setupCustomConditionGroup(currentFilter);

        formToolkit.adapt(tableScopeGroup);
    }

    /**
     * Builds the size criteria row: a checkbox spanning all three grid columns, then a label, a
     * spinner and a unit label on the next row.
     */
    private void setupTableSizeGroup() {
        tableSizeGroup = new Group(reorgPolicyGroup, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);

        FormData formData9 = new FormData();
        formData9.top = new FormAttachment(tableScopeGroup, 4, SWT.BOTTOM);
        formData9.left = new FormAttachment(0, 6);
        tableSizeGroup.setLayoutData(formData9);

        GridLayout layout9 = new GridLayout();
        layout9.numColumns = 3;
        tableSizeGroup.setLayout(layout9);

        tableSizeGroup.setText(IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_SIZE_CRITERIA_GROUP_DETAILS);

        // A stored size of zero is read as no size limit: the checkbox starts unchecked and the
        // spinner disabled, while any other value, say 2048, checks the box and shows 2048 in the
        // spinner.
        int currentMaximumReorgTableSize = Integer.valueOf(reorgPolicy.getMaximumReorgTableSize());

        specifyTableSizeButton = formToolkit.createButton(tableSizeGroup,
                IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_INCLUDE_SMALLER_SIZE_TABLES_LABEL, SWT.CHECK);
        GridData data9 = new GridData();
        data9.horizontalSpan = 3;
        specifyTableSizeButton.setLayoutData(data9);
        specifyTableSizeButton.addSelectionListener(this);
        specifyTableSizeButton.setSelection((currentMaximumReorgTableSize != 0));

        formToolkit.createLabel(tableSizeGroup, IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_TABLE_SIZE_LABEL);
        tableSizeSpinner = new Spinner(tableSizeGroup, SWT.BORDER | SWT.WRAP);
        // The spinner accepts any non-negative int in steps of one; its enabled state set here is
        // later overridden by disableEnableReorgPolicy, which also requires the policy to be
        // enabled.
        tableSizeSpinner.setMaximum(Integer.MAX_VALUE);
        tableSizeSpinner.setMinimum(0);
        tableSizeSpinner.setIncrement(1);
        tableSizeSpinner.setSelection(currentMaximumReorgTableSize);
        tableSizeSpinner.setEnabled((currentMaximumReorgTableSize != 0));
        tableSizeSpinner.addSelectionListener(this);

        formToolkit.createLabel(tableSizeGroup, IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_KB_LABEL);

        formToolkit.adapt(tableSizeGroup);

    }

    /**
     * Builds three condition rows, each an attribute combo, a comparison combo and a value text in
     * a three-column equal-width grid, followed by a clear button and the all/any joiner radios.
     */
    private void setupSimpleConditionGroup() {
        simpleConditionGroup = new Group(tableScopeGroup, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
        FormData simpleFormData = new FormData();
        simpleFormData.top = new FormAttachment(selectConditionCombo, 4, SWT.BOTTOM);
        simpleFormData.left = new FormAttachment(0, 6);
        simpleFormData.right = new FormAttachment(100, -6);
        simpleConditionGroup.setLayoutData(simpleFormData);
        simpleConditionGroup.setText(IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_SIMPLE_CONDITION_GROUP_LABEL);
        GridLayout simpleLayout = new GridLayout();
        simpleLayout.numColumns = 3;
        simpleLayout.makeColumnsEqualWidth = true;
        simpleConditionGroup.setLayout(simpleLayout);

        Label textLabel = formToolkit.createLabel(simpleConditionGroup,
                IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_WILDCARD_LABEL);
        GridData labelGridData = new GridData();
        labelGridData.horizontalSpan = 3;
        textLabel.setLayoutData(labelGridData);

        formToolkit.createLabel(simpleConditionGroup,
                IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_ATTRIBUTE_LABEL);
        formToolkit.createLabel(simpleConditionGroup,
                IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_COMPARISON_LABEL);
        formToolkit.createLabel(simpleConditionGroup,
                IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_VALUES_LABEL);

        // Each row starts on the prompt entry and the first comparison, so a fresh row contributes
        // nothing until both an attribute is picked and a value is typed.
        attributeCombo1 = new Combo(simpleConditionGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
        attributeCombo1.setItems(attribute);
        attributeCombo1.select(0);
        attributeCombo1.addSelectionListener(this);

        comparisonCombo1 = new Combo(simpleConditionGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
        comparisonCombo1.setItems(comparison);
        comparisonCombo1.addSelectionListener(this);
        comparisonCombo1.select(0);

        valuesText1 = formToolkit.createText(simpleConditionGroup, "", SWT.SINGLE | SWT.MULTI | SWT.WRAP | SWT.BORDER); //$NON-NLS-1$
        GridData valuesText1Data = new GridData();
        valuesText1Data.grabExcessHorizontalSpace = true;
        valuesText1Data.horizontalAlignment = GridData.FILL;
        valuesText1.setLayoutData(valuesText1Data);
        // Typing in a value box rebuilds the whole clause at once through modifyText, so the model
        // always matches the rows as shown.
        valuesText1.addModifyListener(this);

        attributeCombo2 = new Combo(simpleConditionGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
        attributeCombo2.setItems(attribute);
        attributeCombo2.select(0);
        attributeCombo2.addSelectionListener(this);

        comparisonCombo2 = new Combo(simpleConditionGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
        comparisonCombo2.setItems(comparison);
        comparisonCombo2.select(0);
        comparisonCombo2.addSelectionListener(this);

        valuesText2 = formToolkit.createText(simpleConditionGroup, "", SWT.SINGLE | SWT.MULTI | SWT.WRAP | SWT.BORDER); //$NON-NLS-1$
        GridData valuesText2Data = new GridData();
        valuesText2Data.grabExcessHorizontalSpace = true;
        valuesText2Data.horizontalAlignment = GridData.FILL;
        valuesText2.setLayoutData(valuesText2Data);
        valuesText2.addModifyListener(this);

        attributeCombo3 = new Combo(simpleConditionGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
        attributeCombo3.setItems(attribute);
        attributeCombo3.select(0);
        attributeCombo3.addSelectionListener(this);

        comparisonCombo3 = new Combo(simpleConditionGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
        comparisonCombo3.setItems(comparison);
        comparisonCombo3.select(0);
        comparisonCombo3.addSelectionListener(this);

        valuesText3 = formToolkit.createText(simpleConditionGroup, "", SWT.SINGLE | SWT.MULTI | SWT.WRAP | SWT.BORDER); //$NON-NLS-1$
        GridData valuesText3Data = new GridData();
        valuesText3Data.grabExcessHorizontalSpace = true;
        valuesText3Data.horizontalAlignment = GridData.FILL;
        valuesText3.setLayoutData(valuesText3Data);
        valuesText3.addModifyListener(this);

        // Empty cells so the clear button lands in the last column
        formToolkit.createLabel(simpleConditionGroup, ""); //$NON-NLS-1$
        formToolkit.createLabel(simpleConditionGroup, ""); //$NON-NLS-1$
        clearButton = formToolkit.createButton(simpleConditionGroup,
                IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_CLEAR_BUTTON_LABEL, SWT.PUSH);
        clearButton.addSelectionListener(this);
        GridData clearButtonData = new GridData();
        clearButtonData.horizontalAlignment = GridData.FILL;
        clearButtonData.grabExcessHorizontalSpace = true;
        clearButton.setLayoutData(clearButtonData);

        // The two joiner radios share this parent, so SWT keeps exactly one selected; "all" starts
        // selected, so rows are joined with AND until the user picks "any".
        allConditionButton = formToolkit.createButton(simpleConditionGroup,
                IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_ALL_CONTITION_LABEL, SWT.RADIO);
        allConditionButton.addSelectionListener(this);
        GridData allConditionButtonData = new GridData();
        allConditionButtonData.horizontalSpan = 3;
        allConditionButton.setLayoutData(allConditionButtonData);
        allConditionButton.setSelection(true);

        anyConditionButton = formToolkit.createButton(simpleConditionGroup,
                IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_ANY_CONDITION_LABEL, SWT.RADIO);
        anyConditionButton.addSelectionListener(this);
        GridData anyConditionButtonData = new GridData();
        anyConditionButtonData.horizontalSpan = 3;
        anyConditionButton.setLayoutData(anyConditionButtonData);

        // Visible only in simple mode; it occupies the same spot as the custom group, so the two
        // must never be shown together.
        simpleConditionGroup.setVisible(selectConditionCombo.getSelectionIndex() == 0);

        formToolkit.adapt(simpleConditionGroup);
    }

    /**
     * Builds the free-text condition area and seeds it with the given clause, falling back to the
     * placeholder when that clause is blank.
     */
    private void setupCustomConditionGroup(String tableScopeString) {
        customConditionGroup = new Group(tableScopeGroup, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
        FormData customFormData = new FormData();
        // Same attachment as the simple group, so both groups overlap and only their visibility
        // tells which one the user sees.
        customFormData.top = new FormAttachment(selectConditionCombo, 4, SWT.BOTTOM);
        customFormData.left = new FormAttachment(0, 6);
        customFormData.right = new FormAttachment(100, -6);
        customConditionGroup.setLayoutData(customFormData);
        customConditionGroup.setText(IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_CUSTOM_CONDITION_GROUP_LABEL);

        GridLayout layout1 = new GridLayout();
        customConditionGroup.setLayout(layout1);

        formToolkit.createLabel(customConditionGroup,
                IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_VALID_CONDITION_INSTRUCTION_LABEL, SWT.WRAP);
        // The text below is written as the predicate after this fixed prefix, which shows that the
        // user supplies only the part after WHERE.
        formToolkit.createLabel(customConditionGroup, "SELECT tables FROM SYSCAT.TABLES WHERE", SWT.WRAP);
        conditionText = formToolkit.createText(customConditionGroup, tableScopeString, SWT.MULTI | SWT.WRAP);
        GridData textData = new GridData();
        textData.horizontalAlignment = GridData.FILL;
        textData.grabExcessHorizontalSpace = true;
        textData.widthHint = 300;
        textData.heightHint = 140;
        conditionText.setLayoutData(textData);
        // The modify listener is added before the placeholder is written, so writing it fires
        // modifyText, which stores a null filter clause for the blank case.
        conditionText.addModifyListener(this);

        if (conditionText.getText().trim().isEmpty()) {
            conditionText.setText(this.conditionInstructions);
        }

        // Focus handling is attached only to this text, which is why focusGained and focusLost
        // need not check which widget fired.
        conditionText.addFocusListener(this);

        customConditionGroup.setVisible(selectConditionCombo.getSelectionIndex() == 1);

        formToolkit.adapt(customConditionGroup);
    }

    /**
     * Builds the options area in a two-column equal-width grid: the temporary tablespace checkbox
     * spans both columns, and the dictionary and index-mode groups share the row below it.
     */
    private void setupReorganizationOptionsGroup() {
        reorganizationOptionsGroup = new Group(reorgPolicyGroup, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
        FormData formData10 = new FormData();
        formData10.top = new FormAttachment(tableSizeGroup, 4, SWT.BOTTOM);
        formData10.left = new FormAttachment(0, 6);
        formData10.right = new FormAttachment(100, -6);
        reorganizationOptionsGroup.setLayoutData(formData10);
        GridLayout layout10 = new GridLayout();
        layout10.numColumns = 2;
        layout10.makeColumnsEqualWidth = true;
        reorganizationOptionsGroup.setLayout(layout10);
        reorganizationOptionsGroup.setText(IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_OPTIONS_GROUP_DETAILS);

        boolean useSystemTemporaryTablespace = Boolean.valueOf(reorgPolicy.isUseSystemTemporaryTableSpace());
        useSystemTemporaryTablespaceButton = formToolkit.createButton(reorganizationOptionsGroup,
                IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_USE_SYS_TEMPORARY_TABLESPACE_LABEL, SWT.CHECK);
        useSystemTemporaryTablespaceButton.addSelectionListener(this);

        GridData data10 = new GridData();
        data10.horizontalSpan = 2;
        useSystemTemporaryTablespaceButton.setLayoutData(data10);
        useSystemTemporaryTablespaceButton.setSelection(useSystemTemporaryTablespace);

        compressionDataDataDictinaryGroup = new Group(reorganizationOptionsGroup, SWT.NONE);
        GridData data11 = new GridData();
        data11.grabExcessHorizontalSpace = true;
        data11.horizontalAlignment = GridData.FILL;
        compressionDataDataDictinaryGroup.setLayoutData(data11);
        GridLayout layout11 = new GridLayout();
        compressionDataDataDictinaryGroup.setLayout(layout11);
        compressionDataDataDictinaryGroup.setText(IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_DICTIONARY_OPTION_GROUP_DETAILS);

        // Each radio is selected only if the model holds its exact value, so a model value that is
        // neither REBUILD nor KEEP leaves both dictionary radios unselected.
        DictionaryOptions dictionaryOption = reorgPolicy.getDictionaryOption();
        rebuildButton = formToolkit.createButton(compressionDataDataDictinaryGroup,
                IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_REBUILD_LABEL, SWT.RADIO);
        rebuildButton.addSelectionListener(this);
        rebuildButton.setSelection(dictionaryOption.equals(DictionaryOptions.REBUILD));
        rebuildButton
                .setToolTipText(IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_REBUILD_DICTIONARY_TOOLTIP);

        keepButton = formToolkit.createButton(compressionDataDataDictinaryGroup,
                IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_KEEP_LABEL, SWT.RADIO);
        keepButton.addSelectionListener(this);
        keepButton.setSelection(dictionaryOption.equals(DictionaryOptions.KEEP));
        keepButton
                .setToolTipText(IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_KEEP_DICTIONARY_TOOLTIP);

        formToolkit.adapt(compressionDataDataDictinaryGroup);

        indexReorganizationModeGroup = new Group(reorganizationOptionsGroup, SWT.NONE);
        GridData data12 = new GridData();
        data12.grabExcessHorizontalSpace = true;
        data12.horizontalAlignment = GridData.FILL;
        indexReorganizationModeGroup.setLayoutData(data12);
        GridLayout layout12 = new GridLayout();
        indexReorganizationModeGroup.setLayout(layout12);
        indexReorganizationModeGroup.setText(IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_INDEX_REORG_MODE_GROUP_DETAILS);

        // Same rule for index reorganization mode: ONLINE or OFFLINE selects its radio, and any
        // other value leaves both unselected.
        ModeOptions indexReorganizationMode = reorgPolicy.getIndexReorgMode();
        onlineButton = formToolkit.createButton(indexReorganizationModeGroup,
                IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_ONLINE_LABEL, SWT.RADIO);
        onlineButton.addSelectionListener(this);
        onlineButton.setSelection(indexReorganizationMode.equals(ModeOptions.ONLINE));
        onlineButton
                .setToolTipText(IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_ONLINE_REORG_TOOLTIP);

        offlineButton = formToolkit.createButton(indexReorganizationModeGroup,
                IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_OFFLINE_LABEL, SWT.RADIO);
        offlineButton.addSelectionListener(this);
        offlineButton.setSelection(indexReorganizationMode.equals(ModeOptions.OFFLINE));
        offlineButton
                .setToolTipText(IAManager.CONFIG_AUTO_MAINT_REORG_POLICY_OFFLINE_REORG_TOOLTIP);

        formToolkit.adapt(indexReorganizationModeGroup);
        formToolkit.adapt(reorganizationOptionsGroup);
    }

    private void validateInput() {

    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetDefaultSelected(SelectionEvent e) {
    }

    /**
     * Dispatches first on widget type (button, combo, spinner) and then on identity; each branch
     * writes one model feature and, for scope and enable changes, updates which controls are
     * enabled.
     */
    public void widgetSelected(SelectionEvent e) {

        Button button = null;
        Combo combo = null;
        Spinner spinner = null;

        Control control = (Control) e.widget;

        if (control instanceof Button) {
            button = (Button) control;

            if (button.equals(allTablesButton)) {

                // Choosing all tables overwrites any specific clause in the model; the condition
                // widgets keep their contents, so choosing specific tables again rebuilds the
                // clause from them.
                if (includeSystemTableButton.getSelection()) {
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(reorgPolicy,
                            LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
                                    .getAutoReorgPolicyInformation_FilterClause(), null);
                } else {
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(reorgPolicy,
                            LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
                                    .getAutoReorgPolicyInformation_FilterClause(), systemTablesNotIncluded);
                }

                // Only the system-table checkbox stays usable in all-tables mode; the selector and
                // both condition groups are disabled together.
                includeSystemTableButton.setEnabled(true);
                disableSimpleConditionGroup(false);
                disableCustomConditionGroup(false);
                selectConditionCombo.setEnabled(false);
            } else if (button.equals(includeSystemTableButton)) {

                // Toggling the checkbox rewrites the clause the same way as picking all tables:
                // checked gives null, unchecked gives the system-table exclusion clause.
                if (includeSystemTableButton.getSelection()) {
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(reorgPolicy,
                            LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
                                    .getAutoReorgPolicyInformation_FilterClause(), null);
                } else {
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(reorgPolicy,
                            LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
                                    .getAutoReorgPolicyInformation_FilterClause(), systemTablesNotIncluded);
                }

            } else if (button.equals(selectedTablesButton)) {
                // The reverse of the all-tables branch: the system-table checkbox is disabled and
                // both condition groups are enabled, though only the one chosen in the selector is
                // visible.
                includeSystemTableButton.setEnabled(false);
                disableSimpleConditionGroup(true);
                disableCustomConditionGroup(true);
                selectConditionCombo.setEnabled(true);

                // The clause is taken from whichever input is visible: rebuilt from the simple
                // rows, or copied from the custom text.
                if (selectConditionCombo.getSelectionIndex() == 0) {
                    evaluateAndSetFilterCondition();
                } else {

                    // Placeholder or blank custom text means no condition; for example, untouched
                    // text with the placeholder stores null, while "TABNAME LIKE 'EMP%'" is stored
                    // as typed, without trimming.
                    if (!conditionText.getText().equals(conditionInstructions)
                            && !conditionText.getText().trim().isEmpty()) {
                        LUWGenericCommandModelHelper.setModelSingleFeatureValue(reorgPolicy,
                                LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
                                        .getAutoReorgPolicyInformation_FilterClause(), conditionText.getText());
                    } else {
                        LUWGenericCommandModelHelper.setModelSingleFeatureValue(reorgPolicy,
                                LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
                                        .getAutoReorgPolicyInformation_FilterClause(), null);
                    }
                }
            } else if (button.equals(clearButton)) {
                // Programmatic combo selection fires no selection event, but each setText fires
                // modifyText and a rebuild; the final call leaves the model null and the custom
                // text back on the placeholder.
                attributeCombo1.select(0);
                comparisonCombo1.select(0);
                valuesText1.setText("");
                attributeCombo2.select(0);
                comparisonCombo2.select(0);
                valuesText2.setText("");
                attributeCombo3.select(0);
                comparisonCombo3.select(0);
                valuesText3.setText("");
                evaluateAndSetFilterCondition();
            } else if (button.equals(specifyTableSizeButton)) {

                // Checking the box stores the spinner's current value; clearing it stores the
                // helper default rather than zero, so the spinner value is kept only while the box
                // is checked.
                if (specifyTableSizeButton.getSelection()) {
                    tableSizeSpinner.setEnabled(true);

                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(reorgPolicy,
                            LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
                                    .getAutoReorgPolicyInformation_MaximumReorgTableSize(), tableSizeSpinner
                                    .getSelection());
                } else {
                    tableSizeSpinner.setEnabled(false);

                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(reorgPolicy,
                            LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
                                    .getAutoReorgPolicyInformation_MaximumReorgTableSize(),
                            defaultMaximumReorgTableSize);
                }

            } else if (button.equals(useSystemTemporaryTablespaceButton)) {
                // Stores the checkbox state directly as the boolean feature.
                LUWGenericCommandModelHelper.setModelSingleFeatureValue(
                        reorgPolicy,
                        LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
                                .getAutoReorgPolicyInformation_UseSystemTemporaryTableSpace(),
                        useSystemTemporaryTablespaceButton.getSelection());
            } else if (button.equals(rebuildButton)) {
                // The radio handlers write their fixed option value whenever they fire; they do
                // not read getSelection, and the radio sibling fires for the same click.
                LUWGenericCommandModelHelper.setModelSingleFeatureValue(reorgPolicy,
                        LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
                                .getAutoReorgPolicyInformation_DictionaryOption(),
                        DictionaryOptions.REBUILD);
            } else if (button.equals(keepButton)) {
                LUWGenericCommandModelHelper.setModelSingleFeatureValue(reorgPolicy,
                        LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
                                .getAutoReorgPolicyInformation_DictionaryOption(), DictionaryOptions.KEEP);
            } else if (button.equals(onlineButton)) {
                LUWGenericCommandModelHelper.setModelSingleFeatureValue(reorgPolicy,
                        LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
                                .getAutoReorgPolicyInformation_IndexReorgMode(), ModeOptions.ONLINE);
            } else if (button.equals(offlineButton)) {
                LUWGenericCommandModelHelper.setModelSingleFeatureValue(reorgPolicy,
                        LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
                                .getAutoReorgPolicyInformation_IndexReorgMode(), ModeOptions.OFFLINE);
            } else if (button.equals(allConditionButton)) {
                // Switching between AND and OR only changes the joiners, so the clause is rebuilt
                // from the current rows.
                evaluateAndSetFilterCondition();
            } else if (button.equals(anyConditionButton)) {
                evaluateAndSetFilterCondition();
            } else if (button.equals(enableReorgPolicy)) {

                // The create-policy flag follows the checkbox, and the enable cascade runs
                // afterwards so dependent controls match the new state.
                LUWGenericCommandModelHelper.setModelSingleFeatureValue(reorgPolicy,
                        LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getPolicyInformation_CreatePolicy(),
                        enableReorgPolicy.getSelection());

                disableEnableReorgPolicy(enableReorgPolicy.getSelection());
            }

        } else if (control instanceof Combo) {
            combo = (Combo) control;

            if (combo.equals(selectConditionCombo)) {

                // Switching to simple mode rebuilds the clause from the rows, which also
                // overwrites the custom text with the generated clause or the placeholder, so
                // earlier custom text is lost.
                if (selectConditionCombo.getSelectionIndex() == 0) {
                    simpleConditionGroup.setVisible(true);
                    customConditionGroup.setVisible(false);
                    evaluateAndSetFilterCondition();
                } else {
                    simpleConditionGroup.setVisible(false);
                    customConditionGroup.setVisible(true);

                    // Switching to custom mode stores the custom text as it stands, applying the
                    // same placeholder/blank rule used in the specific-tables branch.
                    if (!conditionText.getText().equals(conditionInstructions)
                            && !conditionText.getText().trim().isEmpty()) {
                        LUWGenericCommandModelHelper.setModelSingleFeatureValue(reorgPolicy,
                                LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
                                        .getAutoReorgPolicyInformation_FilterClause(), conditionText.getText());
                    } else {
                        LUWGenericCommandModelHelper.setModelSingleFeatureValue(reorgPolicy,
                                LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
                                        .getAutoReorgPolicyInformation_FilterClause(), null);
                    }

                }

            } else if (combo.equals(attributeCombo1) || combo.equals(attributeCombo2) || combo.equals(attributeCombo3)
                    || combo.equals(comparisonCombo1) || combo.equals(comparisonCombo2)
                    || combo.equals(comparisonCombo3)) {
                // Any change to an attribute or comparison combo in any row rebuilds the whole
                // clause.
                evaluateAndSetFilterCondition();
            }

        } else if (control instanceof Spinner) {
            spinner = (Spinner) control;

            if (spinner.equals(tableSizeSpinner)) {
                // Each spinner change is stored straight away; this happens only while the spinner
                // is enabled, which needs the size checkbox ticked.
                LUWGenericCommandModelHelper.setModelSingleFeatureValue(reorgPolicy,
                        LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
                                .getAutoReorgPolicyInformation_MaximumReorgTableSize(), tableSizeSpinner.getSelection());
            }
        }
    }

    /**
     * Handles edits to the custom text and to the three value boxes; the custom text also changes
     * when evaluateAndSetFilterCondition writes into it, which lands here again.
     */
    public void modifyText(ModifyEvent e) {
        Text text = null;

        Control control = (Control) e.widget;
        if (control instanceof Text) {
            text = (Text) control;

            if (text.equals(conditionText)) {
                // When the rebuild writes the generated clause into the custom text, this branch
                // stores that same clause again, or null for the placeholder, so the model stays
                // consistent.
                if (!conditionText.getText().equals(conditionInstructions)
                        && !conditionText.getText().trim().isEmpty()) {
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(reorgPolicy,
                            LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
                                    .getAutoReorgPolicyInformation_FilterClause(), conditionText.getText());
                } else {
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(reorgPolicy,
                            LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
                                    .getAutoReorgPolicyInformation_FilterClause(), null);
                }
            } else if (text.equals(valuesText1) || text.equals(valuesText2) || text.equals(valuesText3)) {
                // Value edits in a row take effect immediately; a row whose attribute is still on
                // the prompt is ignored by the rebuild.
                evaluateAndSetFilterCondition();
            }
        }
    }

    /**
     * Removes the placeholder when the user enters the field; the resulting empty text fires
     * modifyText, which stores null.
     */
    public void focusGained(FocusEvent e) {
        if (conditionText.getText().equals(conditionInstructions)) {
            conditionText.setText("");
        }
    }

    /**
     * Puts the placeholder back when the field is left blank, which again stores a null clause
     * through modifyText.
     */
    public void focusLost(FocusEvent e) {
        if (conditionText.getText().trim().isEmpty()) {
            conditionText.setText(conditionInstructions);
        }
    }

    /**
     * A true argument enables the policy controls and false disables them; controls tied to a
     * choice are enabled only when both the argument and that choice allow it.
     */
    private void disableEnableReorgPolicy(boolean setting) {
        reorgPolicyGroup.setEnabled(setting);
        tableScopeGroup.setEnabled(setting);
        allTablesButton.setEnabled(setting);

        // For example, with true and all tables selected the system-table checkbox is enabled
        // while the selector and condition groups stay disabled; with false everything here is
        // disabled.
        if (setting && allTablesButton.getSelection()) {
            includeSystemTableButton.setEnabled(setting);
        } else {
            includeSystemTableButton.setEnabled(false);
        }

        selectedTablesButton.setEnabled(setting);

        // Both condition groups follow the same flag; visibility, not enablement, keeps the hidden
        // one out of reach.
        if (setting && selectedTablesButton.getSelection()) {
            selectConditionCombo.setEnabled(setting);
            disableSimpleConditionGroup(setting);
            disableCustomConditionGroup(setting);
        } else {
            selectConditionCombo.setEnabled(false);
            disableSimpleConditionGroup(false);
            disableCustomConditionGroup(false);
        }

        tableSizeGroup.setEnabled(setting);
        specifyTableSizeButton.setEnabled(setting);

        // The spinner also needs the size checkbox ticked, matching the checkbox handler in
        // widgetSelected.
        if (specifyTableSizeButton.getSelection() && setting) {
            tableSizeSpinner.setEnabled(setting);
        } else {
            tableSizeSpinner.setEnabled(false);
        }

        reorganizationOptionsGroup.setEnabled(setting);
        useSystemTemporaryTablespaceButton.setEnabled(setting);

        compressionDataDataDictinaryGroup.setEnabled(setting);
        rebuildButton.setEnabled(setting);
        keepButton.setEnabled(setting);

        indexReorganizationModeGroup.setEnabled(setting);
        onlineButton.setEnabled(setting);
        offlineButton.setEnabled(setting);
    }

    /**
     * A true argument enables and false disables the group and each of its controls, setting every
     * child explicitly.
     */
    private void disableSimpleConditionGroup(boolean setting) {
        simpleConditionGroup.setEnabled(setting);

        attributeCombo1.setEnabled(setting);
        comparisonCombo1.setEnabled(setting);
        valuesText1.setEnabled(setting);

        attributeCombo2.setEnabled(setting);
        comparisonCombo2.setEnabled(setting);
        valuesText2.setEnabled(setting);

        attributeCombo3.setEnabled(setting);
        comparisonCombo3.setEnabled(setting);
        valuesText3.setEnabled(setting);

        clearButton.setEnabled(setting);

        allConditionButton.setEnabled(setting);
        anyConditionButton.setEnabled(setting);
    }

    /**
     * Same pattern for the custom group: true enables and false disables the group and its single
     * text field.
     */
    private void disableCustomConditionGroup(boolean setting) {
        customConditionGroup.setEnabled(setting);
        conditionText.setEnabled(setting);
    }

    /**
     * Builds the filter predicate from the three simple rows, stores it (or null when empty) in
     * the model, and mirrors it into the custom text, which keeps the two condition modes showing
     * the same clause.
     */
    private void evaluateAndSetFilterCondition() {
        StringBuffer filterConditionBuffer = new StringBuffer();

        String anyCharacter = "";

        // A row contributes only when an attribute is chosen and its trimmed value is not blank;
        // otherwise it is skipped without leaving a joiner behind.
        if ((attributeCombo1.getSelectionIndex() != 0) && !valuesText1.getText().trim().isEmpty()) {
            // Pattern comparisons wrap the value in '%', and single quotes are doubled to keep the
            // literal intact; row 1 with TABNAME, LIKE and "EMP" gives TABNAME LIKE '%EMP%', while
            // = and "X'Y" gives TABNAME = 'X''Y'.
            anyCharacter = comparisonCombo1.getSelectionIndex() < 2 ? "%" : "";
            filterConditionBuffer.append(attributeValue[attributeCombo1.getSelectionIndex()]).append(" ").append(
                    comparisonValue[comparisonCombo1.getSelectionIndex()]).append(" '").append(anyCharacter).append(
                    valuesText1.getText().trim().replace("'", "''")).append(anyCharacter).append("'");
        }

        if ((attributeCombo2.getSelectionIndex() != 0) && !valuesText2.getText().trim().isEmpty()) {

            // A joiner is added only when earlier text exists; with rows 1 and 3 filled, row 2
            // skipped and "all" chosen, the result is "TABNAME LIKE '%EMP%' AND TABSCHEMA =
            // 'DEPT'".
            if (allConditionButton.getSelection() && !filterConditionBuffer.toString().isEmpty()) {
                filterConditionBuffer.append(" AND ");
            }

            if (anyConditionButton.getSelection() && !filterConditionBuffer.toString().isEmpty()) {
                filterConditionBuffer.append(" OR ");
            }

            // anyCharacter is reassigned for every row, so one row's wildcard choice never carries
            // over to the next.
            anyCharacter = comparisonCombo2.getSelectionIndex() < 2 ? "%" : "";

            filterConditionBuffer.append(attributeValue[attributeCombo2.getSelectionIndex()]).append(" ").append(
                    comparisonValue[comparisonCombo2.getSelectionIndex()]).append(" '").append(anyCharacter).append(
                    valuesText2.getText().trim().replace("'", "''")).append(anyCharacter).append("'");
        }

        // The third row follows the same rules; because exactly one joiner radio is selected, all
        // joiners in one clause are the same.
        if ((attributeCombo3.getSelectionIndex() != 0) && !valuesText3.getText().trim().isEmpty()) {

            if (allConditionButton.getSelection() && !filterConditionBuffer.toString().isEmpty()) {
                filterConditionBuffer.append(" AND ");
            }

            if (anyConditionButton.getSelection() && !filterConditionBuffer.toString().isEmpty()) {
                filterConditionBuffer.append(" OR ");
            }

            anyCharacter = comparisonCombo3.getSelectionIndex() < 2 ? "%" : "";

            filterConditionBuffer.append(attributeValue[attributeCombo3.getSelectionIndex()]).append(" ").append(
                    comparisonValue[comparisonCombo3.getSelectionIndex()]).append(" '").append(anyCharacter).append(
                    valuesText3.getText().trim().replace("'", "''")).append(anyCharacter).append("'");
        }

        String filterCondition = filterConditionBuffer.toString();

        // An empty result clears the model clause and shows the placeholder; writing the custom
        // text fires modifyText, which stores the same value again.
        if (filterCondition.trim().isEmpty()) {
            LUWGenericCommandModelHelper.setModelSingleFeatureValue(reorgPolicy,
                    LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
                            .getAutoReorgPolicyInformation_FilterClause(), null);
            conditionText.setText(this.conditionInstructions);
        } else {
            LUWGenericCommandModelHelper.setModelSingleFeatureValue(reorgPolicy,
                    LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
                            .getAutoReorgPolicyInformation_FilterClause(), filterCondition);
            conditionText.setText(filterCondition);
        }
    }
}
