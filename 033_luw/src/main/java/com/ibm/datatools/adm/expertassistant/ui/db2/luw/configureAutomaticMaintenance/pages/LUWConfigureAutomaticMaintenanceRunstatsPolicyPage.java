/*
 * Builds and drives an SWT form page that edits the automatic RUNSTATS policy held in the
 * command's AutoRunstatsPolicyInformation model. The constructor reads the model's current filter,
 * builds the widgets and sets their first states from that filter. After that the page is its own
 * selection, modify and focus listener, and its handlers write the model at once through
 * LUWGenericCommandModelHelper. The table scope is one of three: all tables (with or without
 * system tables), a simple filter built from three attribute/comparison/value rows, or a free-text
 * condition typed into conditionText. A blank or placeholder condition is stored as null. Enabled
 * states cascade from the create-policy checkbox down through the scope radios to the condition
 * groups.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configureAutomaticMaintenance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoRunstatsPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommand;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Registers itself as the listener for all of its widgets, so each handler tells them apart by
 * comparing the event source with the stored fields.
 */
public class LUWConfigureAutomaticMaintenanceRunstatsPolicyPage extends AbstractGUIElement implements SelectionListener,
		ModifyListener, FocusListener {

	private FormToolkit formToolkit;
	private Form form;
	private Label details;
	/**
	 * Fixed width so the wrapping details label breaks its text into lines instead of widening the
	 * form.
	 */
	private int defaultLabelWidth = 400;

	private Button enableRunstatsPolicy;

	private Group runstatsPolicyGroup;
	private Button allTablesButton;
	private Button selectedTablesButton;
	private Button includeSystemTableButton;
	private Text conditionText;
	/**
	 * Model object this page edits; it is taken from the command in the constructor, and every
	 * write to it goes through LUWGenericCommandModelHelper.
	 */
	private AutoRunstatsPolicyInformation runstatsPolicy;
	/**
	 * Filter stored when all tables are chosen but system tables are left out; it excludes schemas
	 * starting with SYS. On load, a filter equal to this string, or an empty one, selects the
	 * all-tables radio.
	 */
	private String systemTablesNotIncluded = "TABSCHEMA NOT LIKE 'SYS%'";

	// ... for select by condition table scope
	private Combo selectConditionCombo;

	/**
	 * Both groups are attached in the same spot under selectConditionCombo, and only one is
	 * visible at a time: index 0 shows the simple group, index 1 the custom one.
	 */
	private Group simpleConditionGroup;
	private Group customConditionGroup;

	private Combo attributeCombo1;
	private Combo attributeCombo2;
	private Combo attributeCombo3;
	private Combo comparisonCombo1;
	private Combo comparisonCombo2;
	private Combo comparisonCombo3;
	private Text valuesText1;
	private Text valuesText2;
	private Text valuesText3;
	private Button allConditionButton;
	private Button anyConditionButton;
	private Button clearButton;

	/**
	 * Placeholder shown in conditionText while it is empty: an example label plus
	 * systemTablesNotIncluded wrapped in comment markers. Handlers treat text equal to it as no
	 * condition.
	 */
	private String conditionInstructions;

	/**
	 * Display labels for the attribute combos. Index 0 is a prompt, and each index matches the
	 * same index in attributeValue.
	 */
	private static final String[] attribute = {
			IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_SELECT_FROM_LIST,
			IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_ATTRIBUTE_NAME,
			IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_ATTRIBUTE_SCHEMA,
			IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_ATTRIBUTE_TYPE,
			IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_ATTRIBUTE_TABLE_SPACE,
			IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_ATTRIBUTE_COMMENT };

	/**
	 * Column names placed into the generated condition. Index 0 is empty because rows left on the
	 * prompt are skipped before this array is read.
	 */
	private static final String[] attributeValue = { "", "TABNAME", "TABSCHEMA",
			"TYPE", "TBSPACE", "REMARKS" };

	/**
	 * Display labels for the comparison combos, in the same order as comparisonValue.
	 */
	private static final String[] comparison = {
			IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_COMPARISON_LIKE,
			IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_COMPARISON_NOT_LIKE,
			IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_COMPARISON_EQUAL_TO,
			IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_COMPARISON_NOT_EQUAL_TO };

	/**
	 * Operators put into the condition. Indexes 0 and 1 are the LIKE forms, which
	 * evaluateAndSetFilterCondition wraps in % wildcards.
	 */
	private static final String[] comparisonValue = { "LIKE", "NOT LIKE", "=",
			"!=" };

	public LUWConfigureAutomaticMaintenanceRunstatsPolicyPage(
			Composite composite,
			TabbedPropertySheetWidgetFactory formToolkit, LUW95ConfigureAutomaticMaintenanceCommand command) {
		super();
		// Must be read before fillBody, because setupRunstatsPolicyGroup takes the first radio and
		// checkbox states from this model's filter.
		runstatsPolicy = command.getRunstatsPolicy();
		// The placeholder must also exist before fillBody, since setupCustomConditionGroup puts it
		// into an empty conditionText. Its result is "<!-- ", the example label, a space,
		// TABSCHEMA NOT LIKE 'SYS%', then " -->".
		StringBuffer conditionInstructionsBuffer = new StringBuffer();
		conditionInstructionsBuffer.append(
				"<!-- ").append(IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_CONDITION_EXAMPLE_LABEL).append(" ").append(
						systemTablesNotIncluded).append(" -->");
		this.conditionInstructions = conditionInstructionsBuffer.toString();
		fillBody(composite, formToolkit);
	}

	/**
	 * Lays out the page from top to bottom with FormAttachments: the details label, then the
	 * create-policy checkbox, then the policy group. The checkbox starts unchecked without reading
	 * the model's create flag, so every policy control starts disabled until the user checks it.
	 */
	public void fillBody(Composite composite,
			TabbedPropertySheetWidgetFactory formToolkit) {
		this.formToolkit = formToolkit;

		form = formToolkit.createForm(composite);
		form.getBody().setLayout(new FormLayout());

		form.setText(IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_FORM_LABEL);
		formToolkit.decorateFormHeading(form);

		details = formToolkit.createLabel(form.getBody(),
				IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_DETAILS, SWT.WRAP);

		FormData detailsData = new FormData();
		detailsData.top = new FormAttachment(0, 4);
		detailsData.left = new FormAttachment(0, 6);
		detailsData.width = defaultLabelWidth;
		details.setLayoutData(detailsData);

		enableRunstatsPolicy = formToolkit
				.createButton(
						form.getBody(),
						IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_CREATE_POLICY_LABEL,
						SWT.CHECK);
		enableRunstatsPolicy.setSelection(false);

		FormData enableRunstatsPolicyData = new FormData();
		enableRunstatsPolicyData.top = new FormAttachment(details, 4,
				SWT.BOTTOM);
		enableRunstatsPolicyData.left = new FormAttachment(0, 6);
		enableRunstatsPolicy.setLayoutData(enableRunstatsPolicyData);
		enableRunstatsPolicy.addSelectionListener(this);

		setupRunstatsPolicyGroup();

		// Runs only after the groups exist, because it touches widgets created in
		// setupRunstatsPolicyGroup and the two group setups it calls.
		disableEnableRunstatsPolicy(false);

		validateInput();

	}

	/**
	 * Builds the scope radios and the condition chooser and sets them from the model filter. For
	 * example, a null filter gives all tables, system tables included, and the simple combo entry.
	 * TABSCHEMA NOT LIKE 'SYS%' gives all tables with the box cleared. Any other text selects
	 * specific tables, switches the combo to custom and preloads that text into conditionText.
	 */
	private void setupRunstatsPolicyGroup() {

		runstatsPolicyGroup = new Group(form.getBody(), 20);

		runstatsPolicyGroup
				.setText(IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_RUNSTATS_OPTIONS_GROUP);
		FormData runstatsPolicyGroupData = new FormData();
		runstatsPolicyGroupData.top = new FormAttachment(enableRunstatsPolicy,
				4, SWT.BOTTOM);
		runstatsPolicyGroupData.left = new FormAttachment(0, 6);
		runstatsPolicyGroupData.right = new FormAttachment(100, -6);
		runstatsPolicyGroup.setLayoutData(runstatsPolicyGroupData);
		runstatsPolicyGroup.setLayout(new FormLayout());

		// Trimmed copy of the model filter. A null filter becomes empty, so the string comparisons
		// below need no null checks.
		String currentFilter = "";
		if (runstatsPolicy.getFilterCondition() != null) {
			currentFilter = runstatsPolicy.getFilterCondition().trim();
		}

		allTablesButton = formToolkit
				.createButton(
						runstatsPolicyGroup,
						IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_ALL_TABLES_LABEL,
						SWT.RADIO);
		FormData allTableButtonData = new FormData();
		allTableButtonData.top = new FormAttachment(0, 4);
		allTableButtonData.left = new FormAttachment(0, 6);
		allTablesButton.setLayoutData(allTableButtonData);
		allTablesButton.addSelectionListener(this);
		if (currentFilter.equals(systemTablesNotIncluded)
				|| currentFilter.trim().isEmpty()) {
			allTablesButton.setSelection(true);
		}

		includeSystemTableButton = formToolkit
				.createButton(
						runstatsPolicyGroup,
						IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_INCLUDE_SYS_TABLES_LABEL,
						SWT.CHECK);
		FormData incldeSystemTableButtonData = new FormData();
		incldeSystemTableButtonData.top = new FormAttachment(allTablesButton,
				4, SWT.BOTTOM);
		incldeSystemTableButtonData.left = new FormAttachment(0, 6);
		includeSystemTableButton.setLayoutData(incldeSystemTableButtonData);
		includeSystemTableButton.addSelectionListener(this);
		// System tables count as included only when there is no filter at all; both the SYS
		// exclusion filter and a custom filter leave the box cleared.
		if (currentFilter.trim().isEmpty()) {
			includeSystemTableButton.setSelection(true);
		} else {
			includeSystemTableButton.setSelection(false);
		}

		selectedTablesButton = formToolkit
				.createButton(
						runstatsPolicyGroup,
						IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_SPECIFY_TABLES_LABEL,
						SWT.RADIO);
		FormData selectionButtonData = new FormData();
		selectionButtonData.top = new FormAttachment(includeSystemTableButton,
				4, SWT.BOTTOM);
		selectionButtonData.left = new FormAttachment(0, 6);
		selectedTablesButton.setLayoutData(selectionButtonData);
		selectedTablesButton.addSelectionListener(this);
		// This test is the exact negation of the all-tables test above, so exactly one of the two
		// scope radios starts selected.
		if (!currentFilter.equals(systemTablesNotIncluded)
				&& !currentFilter.trim().isEmpty()) {
			selectedTablesButton.setSelection(true);
		}

		selectConditionCombo = new Combo(runstatsPolicyGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
		FormData selectionConditionComboData = new FormData();
		selectionConditionComboData.top = new FormAttachment(
				selectedTablesButton, 4, SWT.BOTTOM);
		selectionConditionComboData.left = new FormAttachment(0, 6);
		selectConditionCombo.setLayoutData(selectionConditionComboData);

		selectConditionCombo
				.setItems(new String[] {
						IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_SIMPLE_FILTER_COMBO_LABEL,
						IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_CUSTOM_FILTER_COMBO_LABEL });
		// A page opened on a custom filter shows the free-text group, and any other page shows the
		// simple builder. The simple rows always start empty, because an existing filter is never
		// parsed back into them.
		selectConditionCombo.select(allTablesButton.getSelection() ? 0 : 1);
		selectConditionCombo.addSelectionListener(this);

		// Both group setups read selectConditionCombo's index to set their first visibility, so
		// the combo must already have its selection here.
		setupSimpleConditionGroup();

		setupCustomConditionGroup(currentFilter);

		formToolkit.adapt(runstatsPolicyGroup);
	}

	/**
	 * Three-column grid holding a wildcard hint across the full row, column headers, three
	 * attribute/comparison/value rows, the Clear button in the third column, and the all/any
	 * radios, each across a full row.
	 */
	private void setupSimpleConditionGroup() {

		simpleConditionGroup = new Group(runstatsPolicyGroup,
				20);
		FormData simpleConditionGroupData = new FormData();
		simpleConditionGroupData.top = new FormAttachment(
				selectConditionCombo, 4, SWT.BOTTOM);
		simpleConditionGroupData.left = new FormAttachment(0, 6);
		simpleConditionGroupData.right = new FormAttachment(100, -6);
		simpleConditionGroup.setLayoutData(simpleConditionGroupData);
		simpleConditionGroup
				.setText(IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_SIMPLE_CONDITION_GROUP_LABEL);
		GridLayout simpleConditionGroupLayout = new GridLayout();
		simpleConditionGroupLayout.numColumns = 3;
		simpleConditionGroupLayout.makeColumnsEqualWidth = true;
		simpleConditionGroup.setLayout(simpleConditionGroupLayout);

		Label wildCharacterLabel = formToolkit
				.createLabel(
						simpleConditionGroup,
						IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_WILDCARD_LABEL);
		GridData wildCharacterLabelData = new GridData();
		wildCharacterLabelData.horizontalSpan = 3;
		wildCharacterLabel.setLayoutData(wildCharacterLabelData);

		formToolkit
				.createLabel(
						simpleConditionGroup,
						IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_ATTRIBUTE_LABEL);
		formToolkit
				.createLabel(
						simpleConditionGroup,
						IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_COMPARISON_LABEL);
		formToolkit
				.createLabel(
						simpleConditionGroup,
						IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_VALUES_LABEL);

		// A programmatic select does not fire selection events in SWT, so these defaults do not
		// trigger evaluateAndSetFilterCondition while the page is built.
		attributeCombo1 = new Combo(simpleConditionGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
		attributeCombo1.setItems(attribute);
		attributeCombo1.select(0);
		attributeCombo1.addSelectionListener(this);

		comparisonCombo1 = new Combo(simpleConditionGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
		comparisonCombo1.setItems(comparison);
		comparisonCombo1.addSelectionListener(this);
		comparisonCombo1.select(0);

		valuesText1 = formToolkit.createText(simpleConditionGroup, "", 2118);
		GridData valuesText1Data = new GridData();
		valuesText1Data.grabExcessHorizontalSpace = true;
		valuesText1Data.horizontalAlignment = GridData.FILL;
		valuesText1.setLayoutData(valuesText1Data);
		valuesText1.addModifyListener(this);

		attributeCombo2 = new Combo(simpleConditionGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
		attributeCombo2.setItems(attribute);
		attributeCombo2.select(0);
		attributeCombo2.addSelectionListener(this);

		comparisonCombo2 = new Combo(simpleConditionGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
		comparisonCombo2.setItems(comparison);
		comparisonCombo2.select(0);
		comparisonCombo2.addSelectionListener(this);

		valuesText2 = formToolkit.createText(simpleConditionGroup, "", 2118);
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

		valuesText3 = formToolkit.createText(simpleConditionGroup, "", 2118);
		GridData valuesText3Data = new GridData();
		valuesText3Data.grabExcessHorizontalSpace = true;
		valuesText3Data.horizontalAlignment = GridData.FILL;
		valuesText3.setLayoutData(valuesText3Data);
		valuesText3.addModifyListener(this);

		// Two empty labels fill the first two columns so that Clear lands under the values column.
		formToolkit.createLabel(simpleConditionGroup, "");
		formToolkit.createLabel(simpleConditionGroup, "");
		clearButton = formToolkit.createButton(simpleConditionGroup,
				IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_CLEAR_BUTTON_LABEL,
				SWT.PUSH);
		clearButton.addSelectionListener(this);
		GridData clearButtonData = new GridData();
		clearButtonData.horizontalAlignment = GridData.FILL;
		clearButtonData.grabExcessHorizontalSpace = true;
		clearButton.setLayoutData(clearButtonData);

		allConditionButton = formToolkit
				.createButton(
						simpleConditionGroup,
						IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_ALL_CONDITIONS_LABEL,
						SWT.RADIO);
		allConditionButton.addSelectionListener(this);
		GridData allConditionButtonData = new GridData();
		allConditionButtonData.horizontalSpan = 3;
		allConditionButton.setLayoutData(allConditionButtonData);
		// AND is the default joiner. The two radios share a parent, so SWT keeps them mutually
		// exclusive.
		allConditionButton.setSelection(true);

		anyConditionButton = formToolkit
				.createButton(
						simpleConditionGroup,
						IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_ANY_CONDITIONS_LABEL,
						SWT.RADIO);
		anyConditionButton.addSelectionListener(this);
		GridData anyConditionButtonData = new GridData();
		anyConditionButtonData.horizontalSpan = 3;
		anyConditionButton.setLayoutData(anyConditionButtonData);

		simpleConditionGroup.setVisible(selectConditionCombo
				.getSelectionIndex() == 0);

		formToolkit.adapt(simpleConditionGroup);
	}

	/**
	 * Builds the free-text group, whose text is the WHERE part of a query on SYSCAT.TABLES, as its
	 * fixed label shows. tableScopeString is the trimmed model filter passed in by
	 * setupRunstatsPolicyGroup.
	 */
	private void setupCustomConditionGroup(String tableScopeString) {

		customConditionGroup = new Group(runstatsPolicyGroup,
				20);
		FormData customConditionGroupData = new FormData();
		customConditionGroupData.top = new FormAttachment(
				selectConditionCombo, 4, SWT.BOTTOM);
		customConditionGroupData.left = new FormAttachment(0, 6);
		customConditionGroupData.right = new FormAttachment(100, -6);
		customConditionGroup.setLayoutData(customConditionGroupData);
		customConditionGroup
				.setText(IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_CUSTOM_GROUP_LABEL);
		customConditionGroup.setLayout(new GridLayout());

		formToolkit
				.createLabel(
						customConditionGroup,
						IAManager.CONFIG_AUTO_MAINT_RUNSTATS_POLICY_CONDITION_TEXT_DETAILS,
						SWT.WRAP);
		formToolkit.createLabel(customConditionGroup,
				"SELECT tables FROM SYSCAT.TABLES WHERE", SWT.WRAP);

		conditionText = formToolkit.createText(customConditionGroup,
				tableScopeString, SWT.WRAP | SWT.MULTI);
		GridData conditionTextData = new GridData();
		conditionTextData.horizontalAlignment = GridData.FILL;
		conditionTextData.grabExcessHorizontalSpace = true;
		conditionTextData.widthHint = 300;
		conditionTextData.heightHint = 140;
		conditionText.setLayoutData(conditionTextData);
		// The modify listener is added before the placeholder is inserted. Inserting it therefore
		// runs modifyText, which stores null as the filter when the loaded filter was blank.
		conditionText.addModifyListener(this);
		if (conditionText.getText().trim().isEmpty()) {
			conditionText.setText(conditionInstructions);
		}
		// The focus handlers swap the placeholder out when the user enters the field and put it
		// back when the field is left blank.
		conditionText.addFocusListener(this);

		customConditionGroup.setVisible(selectConditionCombo
				.getSelectionIndex() == 1);

		formToolkit.adapt(customConditionGroup);
	}

	private void validateInput() {
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		// do nothing
	}

	/**
	 * Dispatches on the event source. Button branches change the scope, the create flag or the
	 * simple rows; combo branches switch between simple and custom mode or rebuild the simple
	 * condition. Each branch stores the filter that matches the mode it leaves active.
	 */
	public void widgetSelected(SelectionEvent e) {

		Control control = (Control) e.widget;
		Button button = null;
		Combo combo = null;

		if (control instanceof Button) {
			button = (Button) control;

			if (button.equals(allTablesButton)) {

				// Under all tables, a checked system-tables box means no filter (null), and a
				// cleared box stores the SYS exclusion filter.
				if (includeSystemTableButton.getSelection()) {

					LUWGenericCommandModelHelper
							.setModelSingleFeatureValue(
									runstatsPolicy,
									LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
											.getAutoRunstatsPolicyInformation_FilterCondition(),
									null);
				} else {
					LUWGenericCommandModelHelper
							.setModelSingleFeatureValue(
									runstatsPolicy,
									LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
											.getAutoRunstatsPolicyInformation_FilterCondition(),
									systemTablesNotIncluded);
				}
				// The system-tables choice applies only to all tables, and condition editing only
				// to specific tables, so the enabled states flip between the two radios.
				includeSystemTableButton.setEnabled(true);

				disableSimpleConditionGroup(false);
				disableCustomConditionGroup(false);
				selectConditionCombo.setEnabled(false);

			} else if (button.equals(includeSystemTableButton)) {

				// Same mapping as the all-tables branch. The box is enabled only while all tables
				// is chosen, so the user can reach this only in that mode.
				if (includeSystemTableButton.getSelection()) {

					LUWGenericCommandModelHelper
							.setModelSingleFeatureValue(
									runstatsPolicy,
									LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
											.getAutoRunstatsPolicyInformation_FilterCondition(),
									null);
				} else {
					LUWGenericCommandModelHelper
							.setModelSingleFeatureValue(
									runstatsPolicy,
									LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
											.getAutoRunstatsPolicyInformation_FilterCondition(),
									systemTablesNotIncluded);
				}

			} else if (button.equals(selectedTablesButton)) {
				includeSystemTableButton.setEnabled(false);

				disableSimpleConditionGroup(true);
				disableCustomConditionGroup(true);
				selectConditionCombo.setEnabled(true);

				// Choosing specific tables replaces the all-tables filter with what the visible
				// editor holds: the built simple condition, or conditionText. Blank text or the
				// placeholder stores null.
				if (selectConditionCombo.getSelectionIndex() == 0) {

					evaluateAndSetFilterCondition();

				} else {

					if (conditionText.getText().equals(conditionInstructions) || conditionText.getText().trim().isEmpty()) {
						
						LUWGenericCommandModelHelper
								.setModelSingleFeatureValue(
										runstatsPolicy,
										LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
												.getAutoRunstatsPolicyInformation_FilterCondition(),
										null);

					} else {

						LUWGenericCommandModelHelper
						.setModelSingleFeatureValue(
								runstatsPolicy,
								LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
										.getAutoRunstatsPolicyInformation_FilterCondition(),
								conditionText.getText());
					}

				}
			} else if (button.equals(enableRunstatsPolicy)) {

				// Stores the checkbox state as the policy's create flag, then passes the same
				// state down to the controls below it.
				LUWGenericCommandModelHelper
				.setModelSingleFeatureValue(
						runstatsPolicy,
						LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getPolicyInformation_CreatePolicy(),
						enableRunstatsPolicy.getSelection());

				disableEnableRunstatsPolicy(enableRunstatsPolicy.getSelection());
				
			} else if (button.equals(clearButton)) {

				// Puts every row back on the prompt with an empty value. Each cleared value may
				// raise modifyText, and the final call stores the now-empty condition as null and
				// puts the placeholder back into conditionText.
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
			} else if (button.equals(allConditionButton)) {
				// Switching the joiner rebuilds the condition with AND or OR between the filled
				// rows.
				evaluateAndSetFilterCondition();
			} else if (button.equals(anyConditionButton)) {
				evaluateAndSetFilterCondition();
			}
		} else if (control instanceof Combo) {
			combo = (Combo) control;

			if (combo.equals(selectConditionCombo)) {

				// Index 0 shows the simple builder and regenerates the condition from its rows.
				// Index 1 shows the free text and stores it, unless it is blank or the
				// placeholder.
				if (selectConditionCombo.getSelectionIndex() == 0) {

					simpleConditionGroup.setVisible(true);
					customConditionGroup.setVisible(false);

					evaluateAndSetFilterCondition();

				} else {

					simpleConditionGroup.setVisible(false);
					customConditionGroup.setVisible(true);

					if (conditionText.getText().equals(conditionInstructions) || conditionText.getText().trim().isEmpty()) {


						LUWGenericCommandModelHelper
								.setModelSingleFeatureValue(
										runstatsPolicy,
										LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
												.getAutoRunstatsPolicyInformation_FilterCondition(),
										null);

					} else {


						LUWGenericCommandModelHelper
						.setModelSingleFeatureValue(
								runstatsPolicy,
								LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
										.getAutoRunstatsPolicyInformation_FilterCondition(),
								conditionText.getText());

					}
				}
			} else if (combo.equals(attributeCombo1)
					|| combo.equals(attributeCombo2)
					|| combo.equals(attributeCombo3)
					|| combo.equals(comparisonCombo1)
					|| combo.equals(comparisonCombo2)
					|| combo.equals(comparisonCombo3)) {

				// A change to any row's attribute or operator regenerates the whole condition.
				evaluateAndSetFilterCondition();
			}
		}
	}

	/**
	 * Runs on text changes, including programmatic setText calls from the focus handlers and from
	 * evaluateAndSetFilterCondition. Edits to conditionText are stored as typed, but blank text or
	 * the placeholder store null. Edits to a values field regenerate the simple condition.
	 */
	public void modifyText(ModifyEvent e) {

		Text text = null;
		Control control = (Control) e.widget;

		if (control instanceof Text) {
			text = (Text) control;

			if (text.equals(conditionText)) {

				if (conditionText.getText().equals(conditionInstructions) || conditionText.getText().trim().isEmpty()) {

					LUWGenericCommandModelHelper
							.setModelSingleFeatureValue(
									runstatsPolicy,
									LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
											.getAutoRunstatsPolicyInformation_FilterCondition(),
									null);

				} else {

					LUWGenericCommandModelHelper
					.setModelSingleFeatureValue(
							runstatsPolicy,
							LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
									.getAutoRunstatsPolicyInformation_FilterCondition(),
									conditionText.getText());
				}
			} else if (text.equals(valuesText1) || text.equals(valuesText2)
					|| text.equals(valuesText3)) {
				evaluateAndSetFilterCondition();
			}
		}
	}

	/**
	 * Only conditionText registers this listener, so the event source is not checked. Clearing the
	 * placeholder runs modifyText, which stores null.
	 */
	public void focusGained(FocusEvent e) {
		if (conditionText.getText().equals(conditionInstructions)) {
			conditionText.setText("");
		}

	}

	/**
	 * Puts the placeholder back when the field is left empty or only whitespace; modifyText has
	 * already stored null for such text.
	 */
	public void focusLost(FocusEvent e) {

		if (conditionText.getText().trim().isEmpty()) {
			conditionText.setText(conditionInstructions);
		}

	}

	/**
	 * Applies the create-policy state to the controls below it. When true, both radios are
	 * enabled, the system-tables box only while all tables is selected, and the condition combo
	 * and both groups only while specific tables is selected. When false, all of them are
	 * disabled.
	 */
	private void disableEnableRunstatsPolicy(boolean enabled) {
		
		runstatsPolicyGroup.setEnabled(enabled);

		allTablesButton.setEnabled(enabled);
		if (enabled && allTablesButton.getSelection()) {
			includeSystemTableButton.setEnabled(enabled);
		} else {
			includeSystemTableButton.setEnabled(false);
		}
		selectedTablesButton.setEnabled(enabled);
		
		if (enabled && selectedTablesButton.getSelection()) {
			selectConditionCombo.setEnabled(enabled);
			disableSimpleConditionGroup(enabled);
			disableCustomConditionGroup(enabled);
		} else {
			selectConditionCombo.setEnabled(false);
			disableSimpleConditionGroup(false);
			disableCustomConditionGroup(false);
		}
	}

	/**
	 * Sets the given enabled state on the simple group and then on each of its input controls one
	 * by one.
	 */
	private void disableSimpleConditionGroup(boolean enabled) {

		simpleConditionGroup.setEnabled(enabled);
		attributeCombo1.setEnabled(enabled);
		comparisonCombo1.setEnabled(enabled);
		valuesText1.setEnabled(enabled);

		attributeCombo2.setEnabled(enabled);
		comparisonCombo2.setEnabled(enabled);
		valuesText2.setEnabled(enabled);

		attributeCombo3.setEnabled(enabled);
		comparisonCombo3.setEnabled(enabled);
		valuesText3.setEnabled(enabled);

		clearButton.setEnabled(enabled);

		allConditionButton.setEnabled(enabled);
		anyConditionButton.setEnabled(enabled);
	}

	/**
	 * Sets the given enabled state on the custom group and its text field.
	 */
	private void disableCustomConditionGroup(boolean enabled) {
		customConditionGroup.setEnabled(enabled);
		conditionText.setEnabled(enabled);
	}

	/**
	 * Builds a condition from the three simple rows, stores it, and copies it into conditionText
	 * so custom mode shows it for editing. A row counts only if its attribute is not the prompt
	 * and its trimmed value is not empty. Example: row 1 TABSCHEMA, LIKE, DB2'X and row 2 TYPE, =,
	 * T with AND give TABSCHEMA LIKE '%DB2''X%' AND TYPE = 'T'.
	 */
	private void evaluateAndSetFilterCondition() {

		StringBuffer filterConditionBuffer = new StringBuffer();

		if (attributeCombo1.getSelectionIndex() != 0
				&& !valuesText1.getText().trim().isEmpty()) {

			// LIKE and NOT LIKE (indexes 0 and 1) get % on both sides so the value matches
			// anywhere in the column; = and != compare the exact value.
			String anyCharacter = (comparisonCombo1.getSelectionIndex() < 2) ? "%"
					: "";

			// Single quotes in the value are doubled so it stays a single SQL string literal.
			filterConditionBuffer
					.append(
							attributeValue[attributeCombo1.getSelectionIndex()])
					.append(" ")
					.append(
							comparisonValue[comparisonCombo1
									.getSelectionIndex()]).append(" '").append(
							anyCharacter).append(valuesText1.getText().trim().replace("'", "''"))
					.append(anyCharacter).append("'");
		}

		if (attributeCombo2.getSelectionIndex() != 0
				&& !valuesText2.getText().trim().isEmpty()) {

			// A joiner is added only when an earlier row produced text, so skipping row 1 never
			// leaves a leading AND or OR. Because the radios exclude each other, at most one
			// joiner is appended.
			if (allConditionButton.getSelection()
					&& !filterConditionBuffer.toString().isEmpty()) {

				filterConditionBuffer.append(" AND ");
			}

			if (anyConditionButton.getSelection()
					&& !filterConditionBuffer.toString().isEmpty()) {

				filterConditionBuffer.append(" OR ");
			}

			String anyCharacter = (comparisonCombo2.getSelectionIndex() < 2) ? "%"
					: "";

			filterConditionBuffer
					.append(
							attributeValue[attributeCombo2.getSelectionIndex()])
					.append(" ")
					.append(
							comparisonValue[comparisonCombo2
									.getSelectionIndex()]).append(" '").append(
							anyCharacter).append(valuesText2.getText().trim().replace("'", "''"))
					.append(anyCharacter).append("'");
		}

		// Row 3 follows the same skip, joiner and quoting rules as row 2.
		if (attributeCombo3.getSelectionIndex() != 0
				&& !valuesText3.getText().trim().isEmpty()) {

			if (allConditionButton.getSelection()
					&& !filterConditionBuffer.toString().isEmpty()) {

				filterConditionBuffer.append(" AND ");
			}

			if (anyConditionButton.getSelection()
					&& !filterConditionBuffer.toString().isEmpty()) {

				filterConditionBuffer.append(" OR ");
			}

			String anyCharacter = (comparisonCombo3.getSelectionIndex() < 2) ? "%"
					: "";

			filterConditionBuffer
					.append(
							attributeValue[attributeCombo3.getSelectionIndex()])
					.append(" ")
					.append(
							comparisonValue[comparisonCombo3
									.getSelectionIndex()]).append(" '").append(
							anyCharacter).append(valuesText3.getText().trim().replace("'", "''"))
					.append(anyCharacter).append("'");
		}

		String filterCondition = filterConditionBuffer.toString();

		// When no row is usable, the filter is stored as null and conditionText shows the
		// placeholder.
		if (filterCondition.trim().isEmpty()) {
			LUWGenericCommandModelHelper
					.setModelSingleFeatureValue(
							runstatsPolicy,
							LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
									.getAutoRunstatsPolicyInformation_FilterCondition(),
							null);
			// Any modify event this raises sees the placeholder in modifyText and stores null
			// again, so the model and the text agree.
			conditionText.setText(conditionInstructions);
		} else {
			LUWGenericCommandModelHelper
					.setModelSingleFeatureValue(
							runstatsPolicy,
							LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
									.getAutoRunstatsPolicyInformation_FilterCondition(),
							filterCondition);
			// Any modify event this raises stores the same condition string once more through
			// modifyText.
			conditionText.setText(filterCondition);
		}

	}
}
