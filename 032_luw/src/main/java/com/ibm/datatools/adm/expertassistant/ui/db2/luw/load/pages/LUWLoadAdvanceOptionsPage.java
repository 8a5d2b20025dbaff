/*
 * Builds the advanced options tab of a DB2 LUW LOAD command editor on an Eclipse form, and writes
 * each widget change straight into the LUWLoadCommand model. The constructor reads the database
 * and whether it is partitioned, then fillBody stacks five option groups under a details text. One
 * object, this page, is the selection and modify listener for every widget; widgetSelected and
 * modifyText find the source control by identity and update the matching model feature or modifier
 * map. update re-reads file format, load mode, recovery and partition settings to enable or
 * disable controls and to move radio selections back to what the model holds. update must run
 * before the descendant-cascade checkbox is used, because it sets loadMode.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.load.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadASCDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadAccessTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadIsolatePartitionErrorsEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadModeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadNoEntryOnExceptionTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadPartitionModeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadRecoveryTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadSetIntegrityPendingCascadeTypeEnum;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.common.LUWAdminCommandUtilities;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Acts as its own SelectionListener and ModifyListener, so every widget shares the two dispatch
 * methods below instead of having its own anonymous listener.
 */
public class LUWLoadAdvanceOptionsPage extends AbstractGUIElement implements SelectionListener,ModifyListener{

	/**
	 * The model every handler writes to; it is also where the constructor gets the database and
	 * where update reads file format, load mode, recovery and partition options.
	 */
	private LUWLoadCommand loadCommand = null;
	
	private TabbedPropertySheetWidgetFactory formToolkit = null;
	
	/**
	 * Body of the form, laid out with FormLayout; every group is attached to the bottom of the one
	 * before it inside this composite.
	 */
	private Composite formBody = null;
	
	/**
	 * Introductory text at the top of the body; the access group's top edge is attached to its
	 * bottom.
	 */
	private FormText details = null;
		
	/**
	 * Width in pixels given to the details text and to every group, so all groups line up in one
	 * column of the same width.
	 */
	private int defaultWidth = 610;

	/**
	 * Width in pixels of both spinners.
	 */
	private int widgetWidth = 80;
	
	private Button warningCountButton = null;
	
	private Spinner warningCountSpinner = null;
	
	private Button noRowWarningButton = null;
	
	private Group warningOptionsGroup = null;
	
	private LUWDatabase database = null;
	
	private Group exceptionAndOutputOptionsGroup = null;
	
	private Combo tableSchemaCombo = null;
	
	/**
	 * Filled while the schema combo is built, by setSchemaMapAndGetNames; keys are the names shown
	 * in tableSchemaCombo and are used to fetch the chosen schema when its tables are listed.
	 */
	private Map<String, DB2Schema> schemaNameValuePair = null;
	
	private Combo tableCombo = null;
	
	private Button ignoreNonUniqueButton = null;
	
	private Button ignoreRangeButton = null;
	
	private Text dumpFileTextBox = null;
	
	private int textBoxWidth = 250;
	
	private Button dumpFileBrowseButton = null;
	
	private Text tempFilePathTextBox = null;
	
	private Button tempFilePathBrowseButton = null;
	
	/**
	 * Refilled each time a non-empty schema is selected; keys are the names shown in tableCombo,
	 * and the matching LUWTable becomes the model's exception table.
	 */
	private Map<String, LUWTable> tabelNameValuePair = null;
	
	/**
	 * Percentage of the group width at which the spinner column starts; the checkbox to its left
	 * ends 6 pixels before it. In a group about 600 pixels wide, for example, the spinners begin
	 * near 288 pixels.
	 */
	private int numeratorPercentageForDiagnosticsAndRecoveryGroup = 48;
	
	/**
	 * Percentage position of the left edge of the two exception-table combos, with their labels
	 * ending 6 pixels before it.
	 */
	private int numeratorPercentageForExceptionGroupCombo = 30;
	
	/**
	 * Percentage position of the left edge of the dump-file and temporary-path text boxes, with
	 * their labels ending 6 pixels before it.
	 */
	private int numeratorPercentageForExceptionAndOutputGroupTextBox = 35;
	
	private int comboWidth = 150;
	
	private Form form = null;
	
	private Button checkIntegrityOfTargetButton = null;
	
	private Group setIntegrityOptionsGroup = null;
	
	private Button checkIntegrityOfDecendentButton = null;
	
	private Button cascaseImmediatelyButton = null;
	
	private Button cascaseDeferButton = null;
	
	/**
	 * Extra left offset for sub-options that depend on the control above them; with the usual
	 * 7-pixel margin they start 32 pixels from the group edge.
	 */
	private int indent = 25;
	
	private Button forceApplicationButton = null;
	
	/**
	 * Copied from the model in update and read by the descendant-cascade handler; it stays null
	 * until update has run once.
	 */
	private LUWLoadModeEnum loadMode = null;

	private Spinner rowCountSpinner = null;
	
	private Button rowCountButton = null;
	
	private Group accessOptionsGroup = null;
	
	/**
	 * Computed once in the constructor and never re-read; update uses it to decide whether row
	 * count depends on the partition mode.
	 */
	private boolean isDatabasePartitioned = false;
	
	private Button noAccessButton = null;
	
	private Button readAccessButton = null;
	
	/**
	 * The table name maps must exist before fillBody, because building the schema combo fills
	 * schemaNameValuePair. The database is reached through the command's table and its schema, so
	 * the command must already have a table whose schema is set.
	 */
	public LUWLoadAdvanceOptionsPage(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory, LUWLoadCommand command) {
		this.loadCommand = command;
		this.database = (LUWDatabase)loadCommand.getImportLoadCommanFeatures().getTable().getSchema().getDatabase();
		schemaNameValuePair = new HashMap<String, DB2Schema> ();
		tabelNameValuePair = new HashMap<String, LUWTable> ();
		// The cast expects the helper returned for a load command to be an
		// LUWGenericCommandModelHelper.
		isDatabasePartitioned = ((LUWGenericCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(loadCommand)).isDatabasePartitioned();
		this.fillBody(composite, widgetFactory);
	}
	
	@Override
	public void update(EObject object, boolean readOnly) {
		super.update(object, readOnly);
		LUWLoadFileFormatEnum fileFormat = loadCommand.getFileFormat();
		loadMode = loadCommand.getLoadMode();
		// The dump file is offered only for ASC and DEL input; for any other format both the text
		// box and its browse button are disabled, which matches the IXF, CURSOR note in the
		// label's tooltip.
		boolean isASCorDEL = fileFormat.equals(LUWLoadFileFormatEnum.ASC) || fileFormat.equals(LUWLoadFileFormatEnum.DEL);
		if(!isASCorDEL){
			dumpFileBrowseButton.setEnabled(false);
			dumpFileTextBox.setEnabled(false);
		}else{
			dumpFileBrowseButton.setEnabled(true);
			dumpFileTextBox.setEnabled(true);
		}
		
		/*** Update Read Access Button ***/
		if(!loadMode.equals(LUWLoadModeEnum.REPLACE) &&
				(!(loadCommand.getRecoveryDetails().getRecoveryType().equals(LUWLoadRecoveryTypeEnum.COPY_USE_LIBRARY) ||
				loadCommand.getRecoveryDetails().getRecoveryType().equals(LUWLoadRecoveryTypeEnum.COPY_TO_DIRECTORY) ||
				loadCommand.getRecoveryDetails().getRecoveryType().equals(LUWLoadRecoveryTypeEnum.COPY_USE_TSM)) &&
				!(loadCommand.getPartitionOptions().getIsolatePartitionErrors().equals(LUWLoadIsolatePartitionErrorsEnum.LOAD_ERRORS_ONLY) ||
						loadCommand.getPartitionOptions().getIsolatePartitionErrors().equals(LUWLoadIsolatePartitionErrorsEnum.SETUP_AND_LOAD_ERRORS)))){
			// Read access stays available only when the load mode is not REPLACE, the recovery
			// type is none of the three copy types, and isolate-partition-errors is neither
			// LOAD_ERRORS_ONLY nor SETUP_AND_LOAD_ERRORS. These are the same options named in the
			// button's tooltip. For example, REPLACE mode disables it whatever the recovery
			// setting is.
			readAccessButton.setEnabled(true);
		}else{
			// Disabling the radio changes neither its selection nor the model's access type; the
			// check below handles the selection.
			readAccessButton.setEnabled(false);
		}
		
		// When the model's access type is DEFAULT but the read-access radio is still selected, the
		// radios are flipped back to no access so the page shows what the command will actually
		// use.
		if(readAccessButton.getSelection() && loadCommand.getAccessType().equals(LUWLoadAccessTypeEnum.DEFAULT)){
			readAccessButton.setSelection(false);
			noAccessButton.setSelection(true);
		}
		
		/*** Update Cascase Buttons ***/
		if(loadMode.equals(LUWLoadModeEnum.INSERT)){
			// Immediate cascade is not allowed with INSERT, as its tooltip says, so it is disabled
			// and defer is forced on in the widgets. The model's cascade type is not written here.
			cascaseImmediatelyButton.setEnabled(false);
			cascaseDeferButton.setSelection(true);
			cascaseImmediatelyButton.setSelection(false);
		}else{
			// Outside INSERT, immediate cascade is re-enabled only while the descendant checkbox
			// is checked, which keeps it consistent with that checkbox's own handler.
			if(checkIntegrityOfDecendentButton.getSelection()){
				cascaseImmediatelyButton.setEnabled(true);
			}
		}
		
		// Same reconciliation as for access: if the model holds DEFERRED while the immediate radio
		// is selected, the radios are switched to defer.
		if(cascaseImmediatelyButton.getSelection() && loadCommand.getSetIntegrityPendingCascadeType().equals(LUWLoadSetIntegrityPendingCascadeTypeEnum.DEFERRED)){
			cascaseDeferButton.setSelection(true);
			cascaseImmediatelyButton.setSelection(false);
		}
		
		/*Update Row Count modified behavior*/
		if(isDatabasePartitioned && !loadCommand.getPartitionOptions().getPartitionMode().equals(LUWLoadPartitionModeEnum.ANALYZE)){
			// On a partitioned database, row count is allowed only in ANALYZE partition mode; in
			// any other mode both the checkbox and the spinner are disabled. The model's RowCount
			// value is left as it was.
			rowCountButton.setEnabled(false);
			rowCountSpinner.setEnabled(false);
		}else{
			rowCountButton.setEnabled(true);
			// The spinner is re-enabled only when its checkbox is checked, so it keeps following
			// the checkbox state.
			if(rowCountButton.getSelection()){
				rowCountSpinner.setEnabled(true);
			}
		}
	}

	/**
	 * Called from the constructor. The groups must be created in this order, because each group's
	 * top edge is attached to the previous group's field; for example, the warning group needs
	 * accessOptionsGroup to exist already.
	 */
	public void fillBody(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory) {

		formToolkit = widgetFactory;
		form = this.formToolkit.createForm(composite);
		formBody = form.getBody();
		formBody.setLayout(new FormLayout());
			
		form.setText(IAManager.LOAD_ADVANCE_OPTIONS_TAB_TITLE);
		// Applies the toolkit's heading styling to the form title.
		formToolkit.decorateFormHeading(form);

		// Placed 10 pixels from the top-left corner; each group below uses the same 10-pixel left
		// margin.
		details = ExpertAssistantUIUtilities.createFormText(formToolkit, formBody, IAManager.LOAD_ADVANCE_OPTION_TAB_DETAILS, SWT.WRAP );	
		FormData detailsData = new FormData();
		detailsData.top = new FormAttachment(0, 10);
		detailsData.left = new FormAttachment(0, 10);
		detailsData.width = defaultWidth;
		details.setLayoutData(detailsData);
	
		setupAccessOptionsGroup();
		setupWarningOptionsGroup();
		setupExceptionAndOutputOptionsGroup();
		setupSetIntegrityOptionsGroup();
		setupOtherOptionsGroup();
		
		// Adapting the body gives it the toolkit's colours, so it matches the widgets created
		// through formToolkit.
		formToolkit.adapt(formBody);
		
	}
	
	/**
	 * Builds two radios for table access during the load. No access starts selected; nothing here
	 * writes the model, and the handlers store the choice when the user changes it.
	 */
	private void setupAccessOptionsGroup(){
		
		accessOptionsGroup = new Group(formBody, SWT.WRAP);
		accessOptionsGroup.setLayout(new FormLayout());
		accessOptionsGroup.setText(IAManager.LOAD_ACCESS_GROUP_TITLE);
		FormData dictionaryOptionsGroupData = new FormData();
		dictionaryOptionsGroupData.top = new FormAttachment(details, 6, SWT.BOTTOM);
		dictionaryOptionsGroupData.left = new FormAttachment(0,10);
		dictionaryOptionsGroupData.width = defaultWidth;
		accessOptionsGroup.setLayoutData(dictionaryOptionsGroupData);
		
		noAccessButton = formToolkit.createButton(accessOptionsGroup, IAManager.LOAD_ALLOW_NO_ACCESS_LABEL, SWT.RADIO | SWT.WRAP);
		noAccessButton.addSelectionListener(this);
		noAccessButton.setSelection(true);
		FormData noAccessButtonData = new FormData();
		noAccessButtonData.top = new FormAttachment(0, 7);
		noAccessButtonData.left = new FormAttachment(0, 7);
		noAccessButtonData.right = new FormAttachment(100, -7);
		noAccessButton.setLayoutData(noAccessButtonData);
		// Key under which SWTBot UI tests look up this widget; every other control gets a key of
		// the same form.
		noAccessButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadAdvanceOptionsPage.noAccessButton");
		
		readAccessButton = formToolkit.createButton(accessOptionsGroup, IAManager.LOAD_ALLOW_READ_ACCESS_LABEL, SWT.RADIO | SWT.WRAP);
		readAccessButton.addSelectionListener(this);
		FormData readAccessButtonData = new FormData();
		readAccessButtonData.top = new FormAttachment(noAccessButton, 12, SWT.BOTTOM);
		readAccessButtonData.left = new FormAttachment(0, 7);
		readAccessButtonData.right = new FormAttachment(100, -7);
		// Attaching the last control to the group's bottom makes the group's height wrap its
		// content; each group's last control does the same.
		readAccessButtonData.bottom = new FormAttachment(100,-7);
		readAccessButton.setLayoutData(readAccessButtonData);
		readAccessButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadAdvanceOptionsPage.readAccessButton");
		// The tooltip lists the options for which update disables read access.
		readAccessButton.setToolTipText(NLS.bind(IAManager.IMPORT_INCOMPATIBLE_OPTIONS, "READ ACCESS", "REPLACE, COPY YES, LOAD_ERRS_ONLY, SETUP_AND_LOAD_ERRS"));
		formToolkit.adapt(accessOptionsGroup);
		formToolkit.adapt(formBody);
	}
	
	/**
	 * Builds a checkbox with a spinner for a stop-after-N-warnings count, and a checkbox that
	 * suppresses row warnings.
	 */
	private void setupWarningOptionsGroup(){
		warningOptionsGroup = new Group(formBody, SWT.WRAP);
		warningOptionsGroup.setLayout(new FormLayout());
		warningOptionsGroup.setText(IAManager.LOAD_WARNING_OPTIONS_GROUP_TITLE);
		FormData diagnosticsAndRecoveryOptionsGroupData = new FormData();
		diagnosticsAndRecoveryOptionsGroupData.top = new FormAttachment(accessOptionsGroup, 6, SWT.BOTTOM);
		diagnosticsAndRecoveryOptionsGroupData.left = new FormAttachment(0,10);
		diagnosticsAndRecoveryOptionsGroupData.width = defaultWidth;
		warningOptionsGroup.setLayoutData(diagnosticsAndRecoveryOptionsGroupData);
		
		warningCountButton = formToolkit.createButton(warningOptionsGroup, IAManager.LOAD_STOP_AFTER_WARNING_COUNT_SPINNER_LABEL, SWT.CHECK | SWT.WRAP);
		warningCountButton.addSelectionListener(this);
		FormData warningCountButtonData = new FormData();
		warningCountButtonData.top = new FormAttachment(accessOptionsGroup, 12, SWT.BOTTOM);
		warningCountButtonData.left = new FormAttachment(0, 7);
		warningCountButtonData.right = new FormAttachment(numeratorPercentageForDiagnosticsAndRecoveryGroup, -6);
		warningCountButton.setLayoutData(warningCountButtonData);	
		warningCountButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadAdvanceOptionsPage.warningCountButton");
		
		warningCountSpinner = new Spinner(warningOptionsGroup, SWT.BORDER | SWT.WRAP);
		// Counts range from 0 to 32767 in steps of 1. The spinner starts at 0 and stays disabled
		// until its checkbox is checked.
		warningCountSpinner.setMaximum(32767);
		warningCountSpinner.setMinimum(0);
		warningCountSpinner.setSelection(0);
		warningCountSpinner.setIncrement(1);
		warningCountSpinner.setEnabled(false);
		FormData warningCountSpinnerData = new FormData();
		// The spinner's bottom is aligned with the checkbox's bottom, so both sit on one row.
		warningCountSpinnerData.bottom = new FormAttachment(warningCountButton, 0, SWT.BOTTOM);
		warningCountSpinnerData.left = new FormAttachment(numeratorPercentageForDiagnosticsAndRecoveryGroup, 0);
		warningCountSpinnerData.width = widgetWidth;
		warningCountSpinner.setLayoutData(warningCountSpinnerData);
		warningCountSpinner.addSelectionListener(this);
		warningCountSpinner.setData("org.eclipse.swtbot.widget.key", "LUWLoadAdvanceOptionsPage.warningCountSpinner");
		
		noRowWarningButton = formToolkit.createButton(warningOptionsGroup, IAManager.LOAD_SUPPRESS_WARNINGS_BUTTON_LABEL, SWT.CHECK | SWT.WRAP);
		noRowWarningButton.addSelectionListener(this);
		FormData noRowWarningButtonData = new FormData();
		noRowWarningButtonData.top = new FormAttachment(warningCountButton, 12, SWT.BOTTOM);
		noRowWarningButtonData.left = new FormAttachment(0, 7);
		noRowWarningButtonData.right = new FormAttachment(100, -7);
		noRowWarningButtonData.bottom = new FormAttachment(100,-7);
		noRowWarningButton.setLayoutData(noRowWarningButtonData);
		noRowWarningButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadAdvanceOptionsPage.noRowWarningButton");
		
		formToolkit.adapt(warningOptionsGroup);
	}
	
	/**
	 * Builds the exception-table schema and table combos, two options that apply only once a table
	 * is chosen, and the dump-file path with a browse button.
	 */
	private void setupExceptionAndOutputOptionsGroup(){
		exceptionAndOutputOptionsGroup = new Group(formBody, SWT.WRAP);
		exceptionAndOutputOptionsGroup.setLayout(new FormLayout());
		exceptionAndOutputOptionsGroup.setText(IAManager.LOAD_EXCEPTION_AND_OUTPUT_GROUP_TITLE);
		
		FormData exceptionAndOutputOptionGroupData = new FormData();
		exceptionAndOutputOptionGroupData.top = new FormAttachment(warningOptionsGroup, 6, SWT.BOTTOM);
		exceptionAndOutputOptionGroupData.left = new FormAttachment(0,10);
		exceptionAndOutputOptionGroupData.width = defaultWidth;
		exceptionAndOutputOptionsGroup.setLayoutData(exceptionAndOutputOptionGroupData);
		
		Label tableSchemaLabel = formToolkit.createLabel(exceptionAndOutputOptionsGroup, IAManager.LOAD_EXCEPTION_SCHEMA_LABEL, SWT.WRAP);
		FormData tableSchemaLabelData = new FormData();
		tableSchemaLabelData.top = new FormAttachment(0, 7);
		tableSchemaLabelData.left = new FormAttachment(0, 7);
		tableSchemaLabelData.right = new FormAttachment(numeratorPercentageForExceptionGroupCombo, -6);
		tableSchemaLabel.setLayoutData(tableSchemaLabelData);
		
		tableSchemaCombo = new Combo(exceptionAndOutputOptionsGroup, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
		FormData tableSchemaComboData = new FormData();
		tableSchemaComboData.top = new FormAttachment(tableSchemaLabel, 0, SWT.TOP);
		tableSchemaComboData.left = new FormAttachment(numeratorPercentageForExceptionGroupCombo, 0);
		tableSchemaComboData.width = comboWidth;
		// The helper fills schemaNameValuePair and returns the names to show. select(0) shows the
		// first entry, but a programmatic select fires no selection event, so the table combo
		// stays empty and disabled until the user picks a schema.
		tableSchemaCombo.setItems(LUWAdminCommandUtilities.setSchemaMapAndGetNames(schemaNameValuePair, database));
		tableSchemaCombo.select(0);
		tableSchemaCombo.setLayoutData(tableSchemaComboData);
		tableSchemaCombo.addSelectionListener(this);
		tableSchemaCombo.setData("org.eclipse.swtbot.widget.key", "LUWLoadAdvanceOptionsPage.tableSchemaCombo");
		AccessibilityUtils.associateLabelAndText(tableSchemaLabel, tableSchemaCombo);
		
		Label tableLabel = formToolkit.createLabel(exceptionAndOutputOptionsGroup, IAManager.LOAD_EXCEPTION_TABLE_LABEL, SWT.WRAP);
		FormData tableLabelData = new FormData();
		tableLabelData.top = new FormAttachment(tableSchemaLabel, 12, SWT.BOTTOM);
		tableLabelData.left = new FormAttachment(0, 7);
		tableLabelData.right = new FormAttachment(numeratorPercentageForExceptionGroupCombo, -6);
		tableLabel.setLayoutData(tableLabelData);
		
		tableCombo = new Combo(exceptionAndOutputOptionsGroup, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
		FormData tableComboData = new FormData();
		tableComboData.top = new FormAttachment(tableLabel, 0, SWT.TOP);
		tableComboData.left = new FormAttachment(numeratorPercentageForExceptionGroupCombo, 0);
		tableComboData.width = comboWidth;
		tableCombo.setLayoutData(tableComboData);
		tableCombo.addSelectionListener(this);
		// Disabled until a schema is chosen; the schema handler fills its items and enables it.
		tableCombo.setEnabled(false);
		tableCombo.setData("org.eclipse.swtbot.widget.key", "LUWLoadAdvanceOptionsPage.tableCombo");
		AccessibilityUtils.associateLabelAndText(tableLabel, tableCombo);
		
		// Indented under the table combo and disabled at first; these options add entries tied to
		// the exception table, so they become enabled only after a table is selected.
		ignoreNonUniqueButton = formToolkit.createButton(exceptionAndOutputOptionsGroup, IAManager.LOAD_NO_UNIQUE_CONSTRAINT_IN_EXCEPTION_TABLE_CHECKBOX_LABEL, 96);
		ignoreNonUniqueButton.addSelectionListener(this);
		FormData ignoreNonUniqueButtonData = new FormData();
		ignoreNonUniqueButtonData.top = new FormAttachment(tableLabel, 12, SWT.BOTTOM);
		ignoreNonUniqueButtonData.left = new FormAttachment(0, 7 + indent);
		ignoreNonUniqueButtonData.right = new FormAttachment(100, -7);
		ignoreNonUniqueButton.setLayoutData(ignoreNonUniqueButtonData);
		ignoreNonUniqueButton.setEnabled(false);
		ignoreNonUniqueButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadAdvanceOptionsPage.ignoreNonUniqueButton");
		
		ignoreRangeButton = formToolkit.createButton(exceptionAndOutputOptionsGroup, IAManager.LOAD_NO_REJECTED_ROWS_IN_EXCEPTION_TABLE_CHECKBOX_LABEL, 96);
		ignoreRangeButton.addSelectionListener(this);
		FormData ignoreRangeButtonData = new FormData();
		ignoreRangeButtonData.top = new FormAttachment(ignoreNonUniqueButton, 12, SWT.BOTTOM);
		ignoreRangeButtonData.left = new FormAttachment(0, 7 + indent);
		ignoreRangeButtonData.right = new FormAttachment(100, -7);
		ignoreRangeButton.setLayoutData(ignoreRangeButtonData);
		ignoreRangeButton.setEnabled(false);
		ignoreRangeButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadAdvanceOptionsPage.ignoreRangeButton");
		
		Label dumpFileLabel = formToolkit.createLabel(exceptionAndOutputOptionsGroup, IAManager.LOAD_DUMPFILE_TEXTBOX_LABEL, SWT.WRAP);
		FormData dumpFilePathLabelData = new FormData();
		dumpFilePathLabelData.top = new FormAttachment(ignoreRangeButton, 12, SWT.BOTTOM);
		dumpFilePathLabelData.left = new FormAttachment(0, 7);
		dumpFilePathLabelData.right = new FormAttachment(numeratorPercentageForExceptionAndOutputGroupTextBox, -6);
		dumpFileLabel.setLayoutData(dumpFilePathLabelData);
		// The tooltip states the formats for which update disables the dump file.
		dumpFileLabel.setToolTipText(NLS.bind(IAManager.IMPORT_INCOMPATIBLE_OPTIONS, "DUMPFILE", "IXF, CURSOR"));
				
		dumpFileTextBox = formToolkit.createText(exceptionAndOutputOptionsGroup, "", SWT.BORDER);
		FormData dumpFileTextBoxData = new FormData();
		dumpFileTextBoxData.top = new FormAttachment(dumpFileLabel, 0, SWT.TOP);
		dumpFileTextBoxData.left = new FormAttachment(numeratorPercentageForExceptionAndOutputGroupTextBox, 0);
		dumpFileTextBoxData.bottom = new FormAttachment(100,-7);
		dumpFileTextBoxData.width = textBoxWidth;
		dumpFileTextBox.setLayoutData(dumpFileTextBoxData);
		// Every keystroke reaches modifyText, which stores or removes the dump-file modifier.
		dumpFileTextBox.addModifyListener(this);
		dumpFileTextBox.setData("org.eclipse.swtbot.widget.key", "LUWLoadAdvanceOptionsPage.dumpFileTextBox");
		AccessibilityUtils.associateLabelAndText(dumpFileLabel, dumpFileTextBox);
		
		// Opens a file chooser; widgetSelected copies the chosen path into the text box and the
		// model.
		dumpFileBrowseButton = formToolkit.createButton(exceptionAndOutputOptionsGroup, IAManager.LOAD_ADVANCE_TAB_BROWSE_BUTTON_LABEL, SWT.PUSH);
		FormData dumpFileBrowseButtonData = new FormData();
		dumpFileBrowseButtonData.bottom = new FormAttachment(dumpFileTextBox, 0, SWT.BOTTOM);
		dumpFileBrowseButtonData.left = new FormAttachment(dumpFileTextBox, 5, SWT.RIGHT);
		dumpFileBrowseButton.setLayoutData(dumpFileBrowseButtonData);
		dumpFileBrowseButton.setToolTipText(IAManager.LOAD_BROWSE_FOR_FILE_BUTTON_TOOLTIP);
		dumpFileBrowseButton.addSelectionListener(this);
		dumpFileBrowseButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadAdvanceOptionsPage.dumpFileBrowseButton");
		
		formToolkit.adapt(exceptionAndOutputOptionsGroup);
	}

	/**
	 * Builds the set-integrity options: a checkbox for running the statement on the target table,
	 * and a descendant-cascade checkbox that controls two indented radios for deferred or
	 * immediate cascade.
	 */
	private void setupSetIntegrityOptionsGroup(){
		setIntegrityOptionsGroup = new Group(formBody, SWT.WRAP);
		setIntegrityOptionsGroup.setLayout(new FormLayout());
		setIntegrityOptionsGroup.setText(IAManager.LOAD_INTEGRITY_VOILATIONS_GROUP_TITLE);
		FormData setIntegrityOptionsGroupData = new FormData();
		setIntegrityOptionsGroupData.top = new FormAttachment(exceptionAndOutputOptionsGroup, 6, SWT.BOTTOM);
		setIntegrityOptionsGroupData.left = new FormAttachment(0,10);
		setIntegrityOptionsGroupData.width = defaultWidth;
		setIntegrityOptionsGroup.setLayoutData(setIntegrityOptionsGroupData);
		
		checkIntegrityOfTargetButton = formToolkit.createButton(setIntegrityOptionsGroup, IAManager.LOAD_CHECK_INTEGRITY_OF_TARGET_TABLE_CHECKBOX_LABEL, SWT.CHECK | SWT.WRAP);
		checkIntegrityOfTargetButton.addSelectionListener(this);
		FormData checkIntegrityOfTargetButtonData = new FormData();
		checkIntegrityOfTargetButtonData.top = new FormAttachment(0, 7);
		checkIntegrityOfTargetButtonData.left = new FormAttachment(0, 7);
		checkIntegrityOfTargetButtonData.right = new FormAttachment(100, -7);
		checkIntegrityOfTargetButton.setLayoutData(checkIntegrityOfTargetButtonData);
		checkIntegrityOfTargetButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadAdvanceOptionsPage.checkIntegrityOfTargetButton");
		
		checkIntegrityOfDecendentButton = formToolkit.createButton(setIntegrityOptionsGroup, IAManager.LOAD_CASCADE_TO_DECENDING_TABLES_CHECKBOX_LABEL, 96);
		checkIntegrityOfDecendentButton.addSelectionListener(this);
		FormData checkIntegrityOfDecendentButtonData = new FormData();
		checkIntegrityOfDecendentButtonData.top = new FormAttachment(checkIntegrityOfTargetButton, 12, SWT.BOTTOM);
		checkIntegrityOfDecendentButtonData.left = new FormAttachment(0, 7);
		checkIntegrityOfDecendentButtonData.right = new FormAttachment(100, -7);
		checkIntegrityOfDecendentButton.setLayoutData(checkIntegrityOfDecendentButtonData);
		checkIntegrityOfDecendentButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadAdvanceOptionsPage.checkIntegrityOfDecendentButton");
		
		cascaseDeferButton = formToolkit.createButton(setIntegrityOptionsGroup, IAManager.LOAD_DEFER_CASCADE_RADIO_BUTTON_LABEL, SWT.RADIO | SWT.WRAP);
		cascaseDeferButton.addSelectionListener(this);
		cascaseDeferButton.setEnabled(false);
		// Defer starts selected but disabled, so the first check of the descendant box stores
		// DEFERRED.
		cascaseDeferButton.setSelection(true);
		FormData cascaseDeferButtonData = new FormData();
		cascaseDeferButtonData.top = new FormAttachment(checkIntegrityOfDecendentButton, 6, SWT.BOTTOM);
		cascaseDeferButtonData.left = new FormAttachment(0, 7 + indent);
		cascaseDeferButtonData.right = new FormAttachment(100, -7);
		cascaseDeferButton.setLayoutData(cascaseDeferButtonData);
		cascaseDeferButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadAdvanceOptionsPage.cascaseDeferButton");
		
		cascaseImmediatelyButton = formToolkit.createButton(setIntegrityOptionsGroup, IAManager.LOAD_CASCADE_IMMEDIATELY_RADIO_BUTTON_LABEL, SWT.RADIO | SWT.WRAP);
		cascaseImmediatelyButton.addSelectionListener(this);
		cascaseImmediatelyButton.setEnabled(false);
		FormData cascaseImeediatelyButtonData = new FormData();
		cascaseImeediatelyButtonData.top = new FormAttachment(cascaseDeferButton, 6, SWT.BOTTOM);
		cascaseImeediatelyButtonData.left = new FormAttachment(0, 7 + indent);
		cascaseImeediatelyButtonData.right = new FormAttachment(100, -7);
		cascaseImeediatelyButtonData.bottom = new FormAttachment(100,-7);
		cascaseImmediatelyButton.setLayoutData(cascaseImeediatelyButtonData);
		cascaseImmediatelyButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadAdvanceOptionsPage.cascaseImmediatelyButton");
		// The tooltip names INSERT, the load mode for which update disables this radio.
		cascaseImmediatelyButton.setToolTipText(NLS.bind(IAManager.IMPORT_INCOMPATIBLE_OPTIONS, "CASCADE IMMEDIATE", "INSERT"));
		
		formToolkit.adapt(setIntegrityOptionsGroup);
		
	}
	
	/**
	 * The group is kept in a local variable because no later group attaches to it and no handler
	 * refers to it.
	 */
	private void setupOtherOptionsGroup(){
		
		Group otherOptionsGroup = new Group(formBody, SWT.WRAP);
		otherOptionsGroup.setLayout(new FormLayout());
		otherOptionsGroup.setText(IAManager.LOAD_OTHER_OPTIONS_GROUP_TITLE);
		FormData otherOptionsGroupData = new FormData();
		otherOptionsGroupData.top = new FormAttachment(setIntegrityOptionsGroup, 6, SWT.BOTTOM);
		otherOptionsGroupData.left = new FormAttachment(0, 10);
		otherOptionsGroupData.width = defaultWidth;
		otherOptionsGroup.setLayoutData(otherOptionsGroupData);
		
		rowCountButton = formToolkit.createButton(otherOptionsGroup, IAManager.LOAD_ROW_COUNT_LABEL, 96);
		rowCountButton.addSelectionListener(this);
		FormData rowCountButtonData = new FormData();
		rowCountButtonData.top = new FormAttachment(0, 7);
		rowCountButtonData.left = new FormAttachment(0, 7);
		rowCountButtonData.right = new FormAttachment(numeratorPercentageForDiagnosticsAndRecoveryGroup, -6);
		rowCountButton.setLayoutData(rowCountButtonData);
		rowCountButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadAdvanceOptionsPage.rowCountButton");
		// The tooltip lists the partition modes for which update disables row count on a
		// partitioned database.
		rowCountButton.setToolTipText(NLS.bind(IAManager.IMPORT_INCOMPATIBLE_OPTIONS, "ROWCOUNT", "PARTITION_AND_LOAD, LOAD_ONLY, PARTITION_ONLY, LOAD_ONLY_VERIFY_PART"));
		
		rowCountSpinner = new Spinner(otherOptionsGroup, SWT.BORDER | SWT.WRAP);
		rowCountSpinner.setMaximum(32767);
		rowCountSpinner.setMinimum(0);
		rowCountSpinner.setSelection(0);
		rowCountSpinner.setIncrement(1);
		// Same 0 to 32767 range as the warning spinner, and disabled until its checkbox is
		// checked.
		rowCountSpinner.setEnabled(false);
		FormData rowCountSpinnerData = new FormData();
		rowCountSpinnerData.bottom = new FormAttachment(rowCountButton, 0, SWT.BOTTOM);
		rowCountSpinnerData.left = new FormAttachment(numeratorPercentageForDiagnosticsAndRecoveryGroup, 0);
		rowCountSpinnerData.width = widgetWidth;
		rowCountSpinner.setLayoutData(rowCountSpinnerData);
		rowCountSpinner.addSelectionListener(this);
		rowCountSpinner.setData("org.eclipse.swtbot.widget.key", "LUWLoadAdvanceOptionsPage.rowCountSpinner");
		
		forceApplicationButton = formToolkit.createButton(otherOptionsGroup, IAManager.LOAD_FORCE_APPLICATION_CHECKBOX_LABEL, 96);
		forceApplicationButton.addSelectionListener(this);
		FormData forceApplicationButtonData = new FormData();
		forceApplicationButtonData.top = new FormAttachment(rowCountButton, 12, SWT.BOTTOM);
		forceApplicationButtonData.left = new FormAttachment(0, 7);
		forceApplicationButtonData.right = new FormAttachment(100, -7);
		forceApplicationButton.setLayoutData(forceApplicationButtonData);
		forceApplicationButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadAdvanceOptionsPage.forceApplicationButton");
		
		// The label is built as form text through the shared utility, not as an SWT Label; its
		// bottom attachment sizes the group.
		Control tempFilePathLabel = ExpertAssistantUIUtilities.createFormText(formToolkit, otherOptionsGroup,IAManager.LOAD_TEMPORARY_FILE_TEXTBOX_LABEL,  SWT.WRAP);
		FormData tempFilePathLabelData = new FormData();
		tempFilePathLabelData.top = new FormAttachment(forceApplicationButton, 12, SWT.BOTTOM);
		tempFilePathLabelData.left = new FormAttachment(0, 7);
		tempFilePathLabelData.right = new FormAttachment(numeratorPercentageForExceptionAndOutputGroupTextBox, -6);
		tempFilePathLabelData.bottom = new FormAttachment(100, -7);
		tempFilePathLabel.setLayoutData(tempFilePathLabelData);
		
		// Edits reach modifyText, which stores the trimmed path or clears it.
		tempFilePathTextBox = formToolkit.createText(otherOptionsGroup, "", SWT.BORDER);
		FormData tempFilePathTextBoxData = new FormData();
		tempFilePathTextBoxData.top = new FormAttachment(tempFilePathLabel, 0, SWT.TOP);
		tempFilePathTextBoxData.bottom = new FormAttachment(100,-7);
		tempFilePathTextBoxData.left = new FormAttachment(numeratorPercentageForExceptionAndOutputGroupTextBox, 0);
		tempFilePathTextBoxData.width = textBoxWidth;
		tempFilePathTextBox.setLayoutData(tempFilePathTextBoxData);
		tempFilePathTextBox.addModifyListener(this);
		tempFilePathTextBox.setData("org.eclipse.swtbot.widget.key", "LUWLoadAdvanceOptionsPage.tempFilePathTextBox");
		
		tempFilePathBrowseButton = formToolkit.createButton(otherOptionsGroup, IAManager.LOAD_ADVANCE_TAB_BROWSE_BUTTON_LABEL, SWT.PUSH);
		FormData tempFilePathBrowseButtonData = new FormData();
		tempFilePathBrowseButtonData.bottom = new FormAttachment(tempFilePathTextBox, 0, SWT.BOTTOM);
		tempFilePathBrowseButtonData.left = new FormAttachment(tempFilePathTextBox, 5, SWT.RIGHT);
		tempFilePathBrowseButton.setLayoutData(tempFilePathBrowseButtonData);
		// The tooltip says this button picks a directory, unlike the dump-file button, which picks
		// a file.
		tempFilePathBrowseButton.setToolTipText(IAManager.LOAD_BROWSE_FOR_DIRECTORY_BUTTON_TOOLTIP);
		tempFilePathBrowseButton.addSelectionListener(this);
		tempFilePathBrowseButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadAdvanceOptionsPage.tempFilePathBrowseButton");
		
		formToolkit.adapt(otherOptionsGroup);
		
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	/**
	 * Default selection, such as pressing Enter in a widget, has no separate effect on this page.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Sorts the source into button, spinner or combo, then compares it with each field to choose
	 * the model feature to update. For radios, SWT sends an event to the radio being cleared as
	 * well as to the one being selected, so radio branches also check getSelection and only the
	 * newly selected radio writes.
	 */
	public void widgetSelected(SelectionEvent event) {
		Control control = (Control)event.widget;
		Button button = null;
		Spinner spinner = null;
		Combo combo = null;
		if(control instanceof Button){
			button = (Button)control;
		}else if(control instanceof Spinner){
			spinner = (Spinner)control;
		}else if(control instanceof Combo){
			combo = (Combo)control;
		}
		if(button!=null){
			
			// This test stands apart from the chain below; a read-access event then matches no
			// branch of that chain and falls through harmlessly.
			if(button.equals(readAccessButton) && readAccessButton.getSelection()){
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_AccessType(), LUWLoadAccessTypeEnum.READ_ACCESS);
			}
			
			if(button.equals(noAccessButton) && noAccessButton.getSelection()){
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_AccessType(), LUWLoadAccessTypeEnum.DEFAULT);
			}else if(button.equals(warningCountButton)){
				if(warningCountButton.getSelection()){
					warningCountSpinner.setEnabled(true);
					// The spinner has no decimal digits, so its text is a plain integer. For
					// example, checking the box while the spinner shows 5 stores a warning count
					// of 5.
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand.getImportLoadCommanFeatures(), LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadCommonFeatures_WarningCount(), Integer.valueOf(warningCountSpinner.getText()));
				}else{
					warningCountSpinner.setEnabled(false);
					// Unchecking stores -1 rather than the spinner's value, so the spinner's
					// number is ignored while the box is clear.
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand.getImportLoadCommanFeatures(), LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadCommonFeatures_WarningCount(), -1);
				}
			}else if(button.equals(rowCountButton)){
				if(rowCountButton.getSelection()){
					rowCountSpinner.setEnabled(true);
					// Same rule as the warning count: the spinner value while checked, -1 while
					// unchecked.
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand.getImportLoadCommanFeatures(), LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadCommonFeatures_RowCount(), Integer.valueOf(rowCountSpinner.getText()));
				}else{
					rowCountSpinner.setEnabled(false);
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand.getImportLoadCommanFeatures(), LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadCommonFeatures_RowCount(), -1);
				}
			}else if(button.equals(noRowWarningButton)){
				if(noRowWarningButton.getSelection()){
					// The modifier is a flag: the key with a null value turns it on, and removing
					// the key turns it off.
					loadCommand.getImportLoadCommanFeatures().getModifiersGeneric().put(LUWImportLoadGenericModifierConstant.NO_ROW_WARNINGS.getLiteral(), null);
				}else{
					loadCommand.getImportLoadCommanFeatures().getModifiersGeneric().remove(LUWImportLoadGenericModifierConstant.NO_ROW_WARNINGS.getLiteral());
				}
			}else if(button.equals(ignoreNonUniqueButton)) {
				//Table Should Be Set before
				if(ignoreNonUniqueButton.getSelection()){
					// Adds one entry to the multi-valued NoEntryOnExceptionTypes feature; the
					// removal below passes a one-element list because the helper removes a
					// collection.
					LUWGenericCommandModelHelper.addModelMultiplicityFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_NoEntryOnExceptionTypes(), LUWLoadNoEntryOnExceptionTypeEnum.NOUNIQUEEXC);
				}else{
					ArrayList<LUWLoadNoEntryOnExceptionTypeEnum> removeList = new ArrayList<LUWLoadNoEntryOnExceptionTypeEnum>();
					removeList.add(LUWLoadNoEntryOnExceptionTypeEnum.NOUNIQUEEXC);
					LUWGenericCommandModelHelper.removeModelMultiplicityFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_NoEntryOnExceptionTypes(), removeList);
				}
			}else if(button.equals(ignoreRangeButton)){
				//Table Should Be Set before
				if(ignoreRangeButton.getSelection()){
					LUWGenericCommandModelHelper.addModelMultiplicityFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_NoEntryOnExceptionTypes(), LUWLoadNoEntryOnExceptionTypeEnum.NORANGEEXC);
				}else{
					ArrayList<LUWLoadNoEntryOnExceptionTypeEnum> removeList = new ArrayList<LUWLoadNoEntryOnExceptionTypeEnum>();
					removeList.add(LUWLoadNoEntryOnExceptionTypeEnum.NORANGEEXC);
					LUWGenericCommandModelHelper.removeModelMultiplicityFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_NoEntryOnExceptionTypes(), removeList);
				}
			}else if(button.equals(dumpFileBrowseButton)){
				// The chooser starts from the current text. A null result leaves both the text box
				// and the model unchanged.
				String newFilePath = LUWAdminCommandUtilities.getFilePathFromDirectoryStructure(dumpFileTextBox.getText(), form.getShell(), loadCommand);
				if(newFilePath!=null){
					// setText raises a modify event, so modifyText has already stored the trimmed
					// path; the put below then replaces it with the path exactly as returned.
					dumpFileTextBox.setText(newFilePath);
					if(!newFilePath.isEmpty()){
						loadCommand.getImportLoadCommanFeatures().getModifiersASCDEL().put(LUWLoadASCDELModifierConstant.DUMP_FILE.getLiteral(), newFilePath);
					}else{
						loadCommand.getImportLoadCommanFeatures().getModifiersASCDEL().remove(LUWLoadASCDELModifierConstant.DUMP_FILE.getLiteral());
					}
					
				}
			}else if(button.equals(tempFilePathBrowseButton)){
				// Unlike the dump-file chooser, this one is given null, so it does not start from
				// the text box's current path.
				String newFilePath = LUWAdminCommandUtilities.getDirectoryPathFromDirectoryStructure(null,form.getShell(), loadCommand);
				if(newFilePath!=null){
					tempFilePathTextBox.setText(newFilePath);
					if(!newFilePath.isEmpty()){
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_TempFilePath(), newFilePath);
						
					}else {
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_TempFilePath(), null);
					}
					
				}
			}else if(button.equals(checkIntegrityOfTargetButton)){
				if(checkIntegrityOfTargetButton.getSelection()){
					// Stores whether a set-integrity statement should be run for the target table.
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_ShouldRunSetIntegrityStatement(), true);
					
				}else{
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_ShouldRunSetIntegrityStatement(), false);
				}
			}else if(button.equals(checkIntegrityOfDecendentButton)){
				if(checkIntegrityOfDecendentButton.getSelection()){
					// Defer is always enabled here, but immediate only when the cached load mode
					// is not INSERT, the same rule update applies.
					cascaseDeferButton.setEnabled(true);
					if(!loadMode.equals(LUWLoadModeEnum.INSERT)){
						cascaseImmediatelyButton.setEnabled(true);
					}
					// The model follows whichever radio is selected at this moment; with the
					// initial defer selection, the first check stores DEFERRED.
					if(cascaseImmediatelyButton.getSelection()){
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_SetIntegrityPendingCascadeType(), LUWLoadSetIntegrityPendingCascadeTypeEnum.IMMEDIATE);
					}else {
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_SetIntegrityPendingCascadeType(), LUWLoadSetIntegrityPendingCascadeTypeEnum.DEFERRED);
					}
				}else{
					// Unchecking disables both radios but keeps their selection, and stores NONE
					// so no cascade type is sent.
					cascaseDeferButton.setEnabled(false);
					cascaseImmediatelyButton.setEnabled(false);
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_SetIntegrityPendingCascadeType(), LUWLoadSetIntegrityPendingCascadeTypeEnum.NONE);
				}
			}else if(button.equals(cascaseDeferButton) && cascaseDeferButton.getSelection()){
				// Reached only for the radio being selected, so a deselection event cannot
				// overwrite the new choice.
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_SetIntegrityPendingCascadeType(), LUWLoadSetIntegrityPendingCascadeTypeEnum.DEFERRED);
			}else if(button.equals(cascaseImmediatelyButton) && cascaseImmediatelyButton.getSelection()){
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_SetIntegrityPendingCascadeType(), LUWLoadSetIntegrityPendingCascadeTypeEnum.IMMEDIATE);
			}else if(button.equals(forceApplicationButton)){
				if(forceApplicationButton.getSelection()){
					// Stores the checkbox state in LockWithForce.
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_LockWithForce(), true);
				}else{
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_LockWithForce(), false);
				}
			}
		}
		
		if(spinner != null){
			if(spinner.equals(warningCountSpinner)){
				// Spinner changes are stored directly. The spinners are enabled only while their
				// checkboxes are checked, so user edits reach the model only in that state.
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand.getImportLoadCommanFeatures(), LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadCommonFeatures_WarningCount(), Integer.valueOf(warningCountSpinner.getText()));
			}else if(spinner.equals(rowCountSpinner)){
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand.getImportLoadCommanFeatures(), LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadCommonFeatures_RowCount(), Integer.valueOf(rowCountSpinner.getText()));
			}
		}
		
		if(null!=combo){
			
			/*** Define Table Scheme ***/
			
			if(combo.equals(tableSchemaCombo)){
				// Changing the schema first clears the model's exception table and disables the
				// two options that need a table, because the chosen table may not belong to the
				// new schema.
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_ExceptionTable(), null);
				ignoreNonUniqueButton.setEnabled(false);
				ignoreRangeButton.setEnabled(false);
					if(!tableSchemaCombo.getText().isEmpty()){
						// Refills tabelNameValuePair and the items for the chosen schema. No item
						// is selected, so the exception table stays null until the user picks a
						// table.
						tableCombo.setItems(LUWAdminCommandUtilities.setTableMapAndGetNames(tabelNameValuePair,schemaNameValuePair.get(tableSchemaCombo.getText())));
						tableCombo.setEnabled(true);
					}else{
						// With an empty schema name the table combo is reset and disabled, and no
						// tables are loaded.
						tableCombo.select(0);
						tableCombo.setEnabled(false);
					}
			}
			
			if(combo.equals(tableCombo)){
				if(!tableCombo.getText().isEmpty()){
					// Looks the table up in the map filled by the last schema selection, stores it
					// as the exception table, and then allows the two options that depend on it.
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_ExceptionTable(), tabelNameValuePair.get(tableCombo.getText()));
					ignoreNonUniqueButton.setEnabled(true);
					ignoreRangeButton.setEnabled(true);
				}else{
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_ExceptionTable(), null);
					ignoreNonUniqueButton.setEnabled(false);
					ignoreRangeButton.setEnabled(false);
				}
			}
		}
	}

	/**
	 * Keeps the two path text boxes in step with the model on every edit. Text is trimmed first,
	 * so typing "  dump.txt  " stores "dump.txt", and text that is empty or only spaces removes
	 * the value instead of storing a blank.
	 */
	public void modifyText(ModifyEvent event) {
		Control control = (Control)event.widget;
		Text textBox = null;
		if(control instanceof Text){
			textBox = (Text)control;
		}
		// The dump file lives in the ASC/DEL modifier map under the DUMP_FILE key, so clearing the
		// box removes the key rather than storing an empty value.
		if(textBox.equals(dumpFileTextBox)){
			String newFilePath = dumpFileTextBox.getText().trim();
			if(!newFilePath.isEmpty()){
				loadCommand.getImportLoadCommanFeatures().getModifiersASCDEL().put(LUWLoadASCDELModifierConstant.DUMP_FILE.getLiteral(), newFilePath);
			}else{
				loadCommand.getImportLoadCommanFeatures().getModifiersASCDEL().remove(LUWLoadASCDELModifierConstant.DUMP_FILE.getLiteral());
			}
		}
		// The temporary path is a single feature on the command; an empty box sets it to null.
		if(textBox.equals(tempFilePathTextBox)){
			String newFilePath = tempFilePathTextBox.getText().trim();
			if(!newFilePath.isEmpty()){
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_TempFilePath(), newFilePath);
			}else{
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_TempFilePath(), null);
			}
		}	
	}
}
