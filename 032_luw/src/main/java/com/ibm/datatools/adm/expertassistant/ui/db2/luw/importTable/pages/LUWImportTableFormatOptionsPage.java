/*
 * Builds the IXF-specific part of a DB2 LUW import options page and writes the user's choices into
 * an LUWImportCommand model. It extends a shared import/load format page with a group of IXF check
 * boxes and a table specification group for CREATE mode. The constructor reads the target database
 * and builds the widgets. Schemas and tablespaces from that database are kept in name-keyed maps,
 * so the selection handlers can turn combo text back into model objects. update shows or enables
 * widgets by file format and import mode, while widgetSelected and focusLost add or remove IXF
 * modifiers or set the create-table features.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.importTable.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadIXFModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportIXFModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportModeEnum;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.importloadcommon.pages.LUWImportLoadFormatOptionsPage;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LUWImportTableFormatOptionsPage extends LUWImportLoadFormatOptionsPage {
    /**
     * Model being edited. Every handler writes either into its IXF modifier map or into its
     * create-table features through LUWGenericCommandModelHelper.
     */
    private LUWImportCommand importCommand = null;

    // IXF options page features/widgets
    private Group IXFOptionsGroup = null;
    /**
     * Check box that puts the INDEXIXF flag into the modifier map. update enables it only in
     * REPLACE and REPLACE_CREATE modes.
     */
    private Button indexIXFButton = null;
    private Button ixfNoCheckLengthButton = null;
    private Button forceinButton = null;
    /**
     * Holds the schema name for the INDEX_SCHEMA modifier. It starts disabled and is enabled only
     * while indexSchemaButton is checked.
     */
    private Combo indexSchemaCombo = null;

    // Table Specification Group features/widgets
    private Group tableSpecificationGroup = null;
    /**
     * Starts as regular tablespaces only. After setupIXFOptionsGroup merges in the large ones, it
     * is the single lookup from combo text to LUWTableSpace for all three tablespace combos.
     */
    private Map<String, LUWTableSpace> tableSpace = null;
    /**
     * Non-system schema name to schema object, filled by setSchemaMapAndGetNames. tableSchemaCombo
     * uses it to turn the selected name back into the DB2Schema stored in the model.
     */
    private HashMap<String, DB2Schema> schemaNameValuePair = null;
    private Combo tableSchemaCombo = null;
    private Text tableNameTextBox = null;
    private ControlDecoration tableNameDecorator = null;
    private Combo tableSpaceCombo = null;
    private Combo indexTableSpaceCombo = null;
    private Combo largeTableSpaceCombo = null;
    /**
     * Database of the table being imported into, taken in the constructor. Both the schema list
     * and the tablespace list come from it.
     */
    private LUWDatabase database = null;

    private Button indexSchemaButton = null;

    /**
     * Width of both groups. The combo and text widths below keep the table specification fields
     * the same size.
     */
    private int defaultWidth = 550;
    private int ixfFieldsComboBoxWidth = 200;
    private int ixfFieldsTextBoxWidth = 212;
    /**
     * Horizontal gap between a check box and its separate label. Each label's left edge is 7 + 20
     * = 27 so it clears the box.
     */
    private int spacingForCheckBoxAndRadioButton = 20;

    /**
     * Format options page for importing into a table
     */
    public LUWImportTableFormatOptionsPage(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory,
            LUWImportCommand importCommand) {
        // The shared base page is given the command's common import/load features, which it edits
        // for the DEL and ASC options.
        super(importCommand.getImportLoadCommanFeatures());
        this.importCommand = importCommand;
        // The database is found by walking from the target table through its schema. It has to be
        // set before fillBody, because the schema and tablespace loaders read it.
        database = (LUWDatabase) this.importCommand.getImportLoadCommanFeatures().getTable().getSchema().getDatabase();
        // Builds the widgets only after importCommand and database are assigned, since
        // setupIXFOptionsGroup and the handlers use both.
        fillBody(parent, widgetFactory);
    }

    @Override
    public void update(final EObject eObj, final boolean forceRefresh) {
        // The base class refreshes its own widgets first. This method then only decides visibility
        // and enablement for the format-specific groups.
        super.update(eObj, forceRefresh);

        LUWImportFileFormatEnum fileFormat = importCommand.getFileFormat();

        // The shared DEL/ASC group shows for either text format, while each format-specific group
        // shows only for its own format. For IXF all three are hidden.
        commonASCDELOptionsGroup.setVisible(fileFormat.equals(LUWImportFileFormatEnum.DEL)
                || fileFormat.equals(LUWImportFileFormatEnum.ASC));
        DELOptionsGroup.setVisible(fileFormat.equals(LUWImportFileFormatEnum.DEL));
        ASCOptionsGroup.setVisible(fileFormat.equals(LUWImportFileFormatEnum.ASC));

        boolean isIXFFileFomat = fileFormat.equals(LUWImportFileFormatEnum.IXF);

        // The IXF check boxes, and the table specification group in CREATE mode, appear only for
        // IXF files. Any other format hides both groups in the else branch.
        if ((isIXFFileFomat)) {
            IXFOptionsGroup.setVisible(true);

            // REPLACE and REPLACE_CREATE Modes
            boolean isReplace = importCommand.getImportMode() == LUWImportModeEnum.REPLACE;
            // Import mode is read fresh on each update, so switching mode elsewhere and refreshing
            // re-applies these rules.
            boolean isReplaceCreate = importCommand.getImportMode() == LUWImportModeEnum.REPLACE_CREATE;
            // CREATE Mode for Table Specification Group
            boolean isCreate = importCommand.getImportMode() == LUWImportModeEnum.CREATE;

            // The table specification group is only meaningful when the import creates a new
            // table.
            tableSpecificationGroup.setVisible(isCreate);

            // INDEXIXF is only available in REPLACE and REPLACE_CREATE modes
            if (!isReplaceCreate && !isReplace) {
                // Outside REPLACE and REPLACE_CREATE the INDEXIXF box is both disabled and
                // cleared. Only the widget state changes here; the modifier map is not edited.
                indexIXFButton.setEnabled(false);
                indexIXFButton.setSelection(false);
            } else {
                indexIXFButton.setEnabled(true);
            }

            // INDEXSCHEMA is available in CREATE and REPLACE_CREATE modes or when INDEXIXF is set
            if (isReplaceCreate || isCreate ||
                    importCommand.getImportLoadCommanFeatures().getModifiersIXF()
                    .containsKey(LUWImportIXFModifierConstant.INDEXIXF.getLiteral())) {
                // Enabling the button leaves the combo's state to widgetSelected, which enables it
                // only once the box is checked. For example, in INSERT mode without INDEXIXF in
                // the map, the else branch disables and clears both instead.
                indexSchemaButton.setEnabled(true);
            } else {
                // Disabling the combo as well keeps it from staying editable after its controlling
                // check box is turned off.
                indexSchemaCombo.setEnabled(false);
                indexSchemaButton.setEnabled(false);
                indexSchemaButton.setSelection(false);
            }
        } else {
            // Non-IXF formats never show the table specification group, whatever the import mode.
            IXFOptionsGroup.setVisible(false);
            tableSpecificationGroup.setVisible(false);
        }
    }

    @Override
    public void fillBody(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory) {
        // The base page creates formBody, formToolkit and the details control that the IXF group
        // is attached under, so it must run first.
        super.fillBody(parent, widgetFactory);
        // Creates both the IXF group and the table specification group, and loads the schema and
        // tablespace lists from the database.
        setupIXFOptionsGroup();
        // Re-adapting formBody after the new groups are added gives them the toolkit's look.
        formToolkit.adapt(formBody);
    }

    /*
     * IXF File Options is only visible when the IXF file type is selected.
     */
    private void setupIXFOptionsGroup() {
        // Used as a percentage in FormAttachment(75, 0): the INDEXSCHEMA label ends at 75% of the
        // group width and the combo fills the rest.
        int labelWithComboWidth = 75;

        // A FormLayout group placed 6 pixels below the base page's details control and 10 pixels
        // from the left. update later toggles its visibility.
        IXFOptionsGroup = new Group(formBody, SWT.SHADOW_ETCHED_OUT);
        FormLayout layout = new FormLayout();
        IXFOptionsGroup.setLayout(layout);
        IXFOptionsGroup.setText(IAManager.IMPORT_IXF_OPTIONS_GROUP_HEADER);
        FormData IXFOptionsGroupData = new FormData();
        IXFOptionsGroupData.top = new FormAttachment(details, 6, SWT.BOTTOM);
        IXFOptionsGroupData.left = new FormAttachment(0, 10);
        IXFOptionsGroupData.width = defaultWidth;
        IXFOptionsGroup.setLayoutData(IXFOptionsGroupData);

        // ************* Check Boxes on the left side *************/

        // FORCEIN
        forceinButton = formToolkit.createButton(IXFOptionsGroup, "", SWT.CHECK);
        // Each check box is created with empty text and paired with a wrapping label. This lets
        // long option text wrap inside the group instead of widening the check box.
        FormData forceinButtonData = new FormData();
        forceinButtonData.top = new FormAttachment(0, 7);
        forceinButtonData.left = new FormAttachment(0, 7);
        forceinButton.setLayoutData(forceinButtonData);
        forceinButton.addSelectionListener(this);
        forceinButton.setData("org.eclipse.swtbot.widget.key", "LUWImportTableFormatOptionsPage.forceinButton");
        Label forceinButtonLabel = formToolkit.createLabel(IXFOptionsGroup, IAManager.IMPORT_FORCE_BUTTON_LABEL,
                SWT.WRAP);
        FormData forceinButtonLabelData = new FormData();
        forceinButtonLabelData.top = new FormAttachment(forceinButton, 0, SWT.TOP);
        // The label starts 27 pixels in and stretches to the right edge, so its text wraps within
        // the group width.
        forceinButtonLabelData.left = new FormAttachment(0, 7 + spacingForCheckBoxAndRadioButton);
        forceinButtonLabelData.right = new FormAttachment(100, 0);
        forceinButtonLabel.setLayoutData(forceinButtonLabelData);

        // Ties the check box and its label for focus, as done for every check box in this group.
        ExpertAssistantUIUtilities.delegateFocusToLabel(forceinButton, forceinButtonLabel);

        // IXF option No Check Length
        ixfNoCheckLengthButton = formToolkit.createButton(IXFOptionsGroup, "", SWT.CHECK);
        FormData ixfNoCheckLengthButtonData = new FormData();
        // Each row hangs 12 pixels under the previous label's bottom rather than the check box's,
        // so a label that wraps onto several lines pushes the following rows down.
        ixfNoCheckLengthButtonData.top = new FormAttachment(forceinButtonLabel, 12, SWT.BOTTOM);
        ixfNoCheckLengthButtonData.left = new FormAttachment(0, 7);
        ixfNoCheckLengthButton.setLayoutData(ixfNoCheckLengthButtonData);
        ixfNoCheckLengthButton.addSelectionListener(this);
        ixfNoCheckLengthButton.setData("org.eclipse.swtbot.widget.key", "LUWImportTableFormatOptionsPage.ixfNoCheckLengthButton");
        Label ixfNoCheckLengthButtonLabel = formToolkit.createLabel(IXFOptionsGroup,
                IAManager.IMPORT_IXF_NO_CHECK_LENGTH_BUTTON_LABEL, SWT.WRAP);
        FormData ixfNoCheckLengthButtonLabelData = new FormData();
        ixfNoCheckLengthButtonLabelData.top = new FormAttachment(ixfNoCheckLengthButton, 0, SWT.TOP);
        ixfNoCheckLengthButtonLabelData.left = new FormAttachment(0, 7
                + spacingForCheckBoxAndRadioButton);
        ixfNoCheckLengthButtonLabelData.right = new FormAttachment(100, 0);
        ixfNoCheckLengthButtonLabel.setLayoutData(ixfNoCheckLengthButtonLabelData);

        ExpertAssistantUIUtilities.delegateFocusToLabel(ixfNoCheckLengthButton,
                ixfNoCheckLengthButtonLabel);

        // Include indexes from the IXF file (INDEXIXF)
        indexIXFButton = formToolkit.createButton(IXFOptionsGroup, "", SWT.CHECK);
        FormData includeIXFButtonData = new FormData();
        // Same stacking rule: this row sits 12 pixels under the wrapped no-check-length label.
        includeIXFButtonData.top = new FormAttachment(ixfNoCheckLengthButtonLabel, 12, SWT.BOTTOM);
        includeIXFButtonData.left = new FormAttachment(0, 7);
        indexIXFButton.setLayoutData(includeIXFButtonData);
        indexIXFButton.addSelectionListener(this);
        indexIXFButton.setData("org.eclipse.swtbot.widget.key", "LUWImportTableFormatOptionsPage.indexIXFButton");

        Label indexIXFButtonLabel = formToolkit.createLabel(IXFOptionsGroup,
                IAManager.IMPORT_INDEX_IXF_BUTTON_LABEL, SWT.WRAP);
        FormData indexIXFButtonLabelData = new FormData();
        indexIXFButtonLabelData.top = new FormAttachment(indexIXFButton, 0, SWT.TOP);
        indexIXFButtonLabelData.left = new FormAttachment(0, 7 + spacingForCheckBoxAndRadioButton);
        indexIXFButtonLabelData.right = new FormAttachment(100, 0);
        indexIXFButtonLabel.setLayoutData(indexIXFButtonLabelData);
        // The tooltip names the modes in which INDEXIXF cannot be used, matching the disabling
        // done in update.
        indexIXFButtonLabel.setToolTipText(NLS.bind(IAManager.IMPORT_INCOMPATIBLE_OPTIONS, "INDEXIXF", "INSERT, INSERT_UPDATE, CREATE")); //$NON-NLS-1$ //$NON-NLS-2$
        ExpertAssistantUIUtilities.delegateFocusToLabel(indexIXFButton, indexIXFButtonLabel);

        // INDEXSCHEMA option
        indexSchemaButton = formToolkit.createButton(IXFOptionsGroup, "", SWT.CHECK);
        FormData indexSchemaButtonData = new FormData();
        indexSchemaButtonData.top = new FormAttachment(indexIXFButtonLabel, 12, SWT.BOTTOM);
        indexSchemaButtonData.left = new FormAttachment(0, 7);
        indexSchemaButton.setLayoutData(indexSchemaButtonData);
        indexSchemaButton.addSelectionListener(this);
        indexSchemaButton.setData("org.eclipse.swtbot.widget.key", "LUWImportTableFormatOptionsPage.indexSchemaButton");
        Label indexSchemaButtonLabel = formToolkit.createLabel(IXFOptionsGroup,
                IAManager.IMPORT_INDEX_SCHEMA_BUTTON_LABEL, SWT.WRAP);
        FormData indexSchemaLabelData = new FormData();
        indexSchemaLabelData.top = new FormAttachment(indexSchemaButton, 0, SWT.TOP);
        indexSchemaLabelData.left = new FormAttachment(0, 7 + spacingForCheckBoxAndRadioButton);
        // Unlike the other labels, this one stops at 75% of the group width to leave room for
        // indexSchemaCombo on the same row.
        indexSchemaLabelData.right = new FormAttachment(labelWithComboWidth, 0);
        indexSchemaButtonLabel.setLayoutData(indexSchemaLabelData);
        indexSchemaButtonLabel.setToolTipText(NLS.bind(IAManager.IMPORT_INCOMPATIBLE_OPTIONS, "INDEXSCHEMA", IAManager.IMPORT_INDEXSCHEMA_INCOMPATIBLE_OPTIONS)); //$NON-NLS-1$
        ExpertAssistantUIUtilities.delegateFocusToLabel(indexSchemaButton, indexSchemaButtonLabel);

        // ************* Combo Boxes on the right side *************/
        String[] schemaNames = setSchemaMapAndGetNames();
        // setSchemaMapAndGetNames returns a blank at index 0. Here that slot is replaced by the
        // default-entry text so the index schema combo starts on a visible "default" choice.
        schemaNames[0] = IAManager.IMPORT_DEFAULT_COMBO_BOX_ENTRY;
        // Read-only, so the user can only pick listed names, and the handlers can treat the text
        // as a key into schemaNameValuePair.
        indexSchemaCombo = new Combo(IXFOptionsGroup, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER | SWT.MULTI);
        FormData indexSchemaComboData = new FormData();
        indexSchemaComboData.top = new FormAttachment(indexSchemaButtonLabel, 0, SWT.TOP);
        // The combo sits 12 pixels right of the label and is anchored 7 pixels from the group's
        // right and bottom edges. This bottom anchor also fixes the IXF group's height.
        indexSchemaComboData.left = new FormAttachment(indexSchemaButtonLabel, 12, SWT.RIGHT);
        indexSchemaComboData.right = new FormAttachment(100, -7);
        indexSchemaComboData.bottom = new FormAttachment(100, -7);
        indexSchemaComboData.width = ixfFieldsComboBoxWidth;
        indexSchemaCombo.setItems(schemaNames);
        // Selecting index 0 starts on the default entry, so no schema name is put into the
        // modifier map until the user picks one.
        indexSchemaCombo.select(0);
        indexSchemaCombo.setLayoutData(indexSchemaComboData);
        indexSchemaCombo.addSelectionListener(this);
        // Starts disabled: the INDEXSCHEMA check box handler enables it only when that box is
        // checked.
        indexSchemaCombo.setEnabled(false);
        indexSchemaCombo.setData("org.eclipse.swtbot.widget.key", "LUWImportTableFormatOptionsPage.indexSchemaCombo");

        // Loading tablespaces to display up Combo-box
        Map<String, LUWTableSpace> largeTableSpace = setRegularTablesSpaceInMapAndGetLargeTablesSpaceMap();
        // Regular names are taken before the merge on the next lines, so the data tablespace combo
        // lists only regular tablespaces.
        String regularTableSpaceNames[] = getNamesFromMap(tableSpace);
        String largeTableSpaceNames[] = getNamesFromMap(largeTableSpace);
        // After this merge, tableSpace resolves names for all three combos. A large tablespace
        // with the same name as a regular one would replace it in the map.
        tableSpace.putAll(largeTableSpace); // Merging two Map to get all available tablespace
        // The index tablespace combo is filled from the merged map, so it offers both regular and
        // large tablespaces.
        String allTableSpaceNames[] = getNamesFromMap(tableSpace);

        // ************* Table Specification Group Group below IXF options*************/
        tableSpecificationGroup = new Group(formBody, SWT.SHADOW_ETCHED_OUT);
        // Placed 6 pixels below the IXF group, so both groups stack in the same column of
        // formBody.
        tableSpecificationGroup.setLayout(new FormLayout());
        tableSpecificationGroup.setText(IAManager.IMPORT_TABLE_SPECIFICATION_GROUP_HEADER);
        FormData tableSpecificationGroupData = new FormData();
        // The top is attached to the IXF group, so this group moves with it when IXF labels wrap.
        tableSpecificationGroupData.top = new FormAttachment(IXFOptionsGroup, 6, SWT.BOTTOM);
        tableSpecificationGroupData.left = new FormAttachment(0, 7);
        tableSpecificationGroupData.width = defaultWidth;
        tableSpecificationGroup.setLayoutData(tableSpecificationGroupData);
        tableSpecificationGroup.setData("org.eclipse.swtbot.widget.key",
                "LUWImportTableFormatOptionsPage.tableSpecificationGroup");

        Label tableSpecificationGroupDetailsLabel = formToolkit.createLabel(tableSpecificationGroup,
                IAManager.IMPORT_TABLE_SPECIFICATION_GROUP_DETAILS_LABEL,
                SWT.WRAP);
        FormData tableSpecificationGroupDetailsLabelData = new FormData();
        tableSpecificationGroupDetailsLabelData.top = new FormAttachment(0, 6);
        tableSpecificationGroupDetailsLabelData.left = new FormAttachment(0, 7);
        tableSpecificationGroupDetailsLabelData.right = new FormAttachment(100, 0);
        tableSpecificationGroupDetailsLabel.setLayoutData(tableSpecificationGroupDetailsLabelData);

        Label tableSchemaLabel = formToolkit.createLabel(tableSpecificationGroup, IAManager.IMPORT_TABLE_SCHEMA_LABEL);
        FormData tableSchemaLabelData = new FormData();
        tableSchemaLabelData.top = new FormAttachment(tableSpecificationGroupDetailsLabel, 12, SWT.BOTTOM);
        tableSchemaLabelData.left = new FormAttachment(0, 7);
        tableSchemaLabel.setLayoutData(tableSchemaLabelData);

        Label tableNameLabel = formToolkit.createLabel(tableSpecificationGroup, IAManager.IMPORT_TABLE_NAME_LABEL);
        FormData tableNameLabelData = new FormData();
        tableNameLabelData.top = new FormAttachment(tableSchemaLabel, 12, SWT.BOTTOM);
        tableNameLabelData.left = new FormAttachment(0, 7);
        tableNameLabel.setLayoutData(tableNameLabelData);

        Label tableSpaceLabel = formToolkit.createLabel(tableSpecificationGroup, IAManager.IMPORT_TABLESPACE_LABEL);
        FormData tableSpaceLabelData = new FormData();
        tableSpaceLabelData.top = new FormAttachment(tableNameLabel, 12, SWT.BOTTOM);
        tableSpaceLabelData.left = new FormAttachment(0, 7);
        tableSpaceLabel.setLayoutData(tableSpaceLabelData);

        Label indexTableSpaceLabel = formToolkit.createLabel(tableSpecificationGroup,
                IAManager.IMPORT_INDEX_SPACE_LABEL);
        FormData indexTableSpaceLabelData = new FormData();
        indexTableSpaceLabelData.top = new FormAttachment(tableSpaceLabel, 12, SWT.BOTTOM);
        indexTableSpaceLabelData.left = new FormAttachment(0, 7);
        indexTableSpaceLabel.setLayoutData(indexTableSpaceLabelData);

        Label largeTableSpaceLabel = formToolkit.createLabel(tableSpecificationGroup,
                IAManager.IMPORT_LARGE_DATA_TABLESPACE_LABEL);
        FormData largeTableSpaceLabelData = new FormData();
        largeTableSpaceLabelData.top = new FormAttachment(indexTableSpaceLabel, 12, SWT.BOTTOM);
        largeTableSpaceLabelData.left = new FormAttachment(0, 7);
        largeTableSpaceLabel.setLayoutData(largeTableSpaceLabelData);

        tableSchemaCombo = new Combo(tableSpecificationGroup, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER | SWT.MULTI);
        FormData tableSchemaComboData = new FormData();
        tableSchemaComboData.top = new FormAttachment(tableSchemaLabel, 0, SWT.TOP);
        // All value fields line up 30 pixels right of the large-data tablespace label. The later
        // fields attach their left edge to this combo's left edge in a chain.
        tableSchemaComboData.left = new FormAttachment(largeTableSpaceLabel, 30, SWT.RIGHT);
        tableSchemaComboData.width = ixfFieldsComboBoxWidth;

        // The shared array's first entry is blanked again before reuse, so the table schema combo
        // starts on an empty choice, which the handler maps to a null schema.
        schemaNames[0] = ""; //$NON-NLS-1$
        // schemaNames is already set in another combo box so setting on first element since not to
        // change sorting
        tableSchemaCombo.setItems(schemaNames);
        tableSchemaCombo.select(0);
        tableSchemaCombo.setLayoutData(tableSchemaComboData);
        tableSchemaCombo.addSelectionListener(this);
        tableSchemaCombo.setData("org.eclipse.swtbot.widget.key", "LUWImportTableFormatOptionsPage.tableSchemaCombo");

        // Creating text box for write table name
        tableNameTextBox = formToolkit.createText(tableSpecificationGroup, "", SWT.BORDER);
        // The text box is aligned to the table schema combo's left edge and is given its own width
        // of 212.
        FormData tableNameTextBoxData = new FormData();
        tableNameTextBoxData.top = new FormAttachment(tableNameLabel, 0, SWT.TOP);
        tableNameTextBoxData.left = new FormAttachment(tableSchemaCombo, 0, SWT.LEFT);
        tableNameTextBoxData.width = ixfFieldsTextBoxWidth;
        tableNameTextBox.setLayoutData(tableNameTextBoxData);
        // A focus listener, not a modify listener, is used: the table name is written to the model
        // only in focusLost, when the user leaves the box.
        tableNameTextBox.addFocusListener(this);
        tableNameTextBox.setData("org.eclipse.swtbot.widget.key", "LUWImportTableFormatOptionsPage.tableNameTextBox");

        // Error marker at the left of the table name box. It is shown from the start because the
        // name begins empty, and focusLost hides or re-shows it.
        tableNameDecorator = new ControlDecoration(tableNameTextBox, SWT.LEFT);
        Image errorDecoratorImage = IconManager.getImage(IconManager.ERROR);
        tableNameDecorator.setImage(errorDecoratorImage);
        tableNameDecorator.setDescriptionText(IAManager.IMPORT_TABLE_NAME_IS_REQUIRED_ERROR_TEXT);
        tableNameDecorator.show();

        tableSpaceCombo = new Combo(tableSpecificationGroup, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER | SWT.MULTI);
        FormData tableSpaceComboData = new FormData();
        tableSpaceComboData.top = new FormAttachment(tableSpaceLabel, 0, SWT.TOP);
        tableSpaceComboData.left = new FormAttachment(tableNameTextBox, 0, SWT.LEFT);
        tableSpaceComboData.width = ixfFieldsComboBoxWidth;
        // The data tablespace list holds only regular tablespaces, with a blank first entry that
        // stands for no tablespace.
        tableSpaceCombo.setItems(regularTableSpaceNames);
        tableSpaceCombo.select(0);
        tableSpaceCombo.setLayoutData(tableSpaceComboData);
        tableSpaceCombo.addSelectionListener(this);
        tableSpaceCombo.setData("org.eclipse.swtbot.widget.key", "LUWImportTableFormatOptionsPage.tableSpaceCombo");

        indexTableSpaceCombo = new Combo(tableSpecificationGroup, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER | SWT.MULTI);
        FormData indexTableSpaceComboData = new FormData();
        indexTableSpaceComboData.top = new FormAttachment(indexTableSpaceLabel, 0, SWT.TOP);
        indexTableSpaceComboData.left = new FormAttachment(tableSpaceCombo, 0, SWT.LEFT);
        indexTableSpaceComboData.width = ixfFieldsComboBoxWidth;
        // Index tablespace choices come from the merged regular-and-large list.
        indexTableSpaceCombo.setItems(allTableSpaceNames);
        indexTableSpaceCombo.select(0);
        indexTableSpaceCombo.setLayoutData(indexTableSpaceComboData);
        indexTableSpaceCombo.addSelectionListener(this);
        // Starts disabled: the tablespace handler enables it only when the chosen data tablespace
        // has management type 1.
        indexTableSpaceCombo.setEnabled(false);
        indexTableSpaceCombo.setData("org.eclipse.swtbot.widget.key", "LUWImportTableFormatOptionsPage.indexTableSpaceCombo");

        largeTableSpaceCombo = new Combo(tableSpecificationGroup, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER | SWT.MULTI);
        FormData largeTableSpaceComboData = new FormData();
        largeTableSpaceComboData.top = new FormAttachment(largeTableSpaceLabel, 0, SWT.TOP);
        largeTableSpaceComboData.left = new FormAttachment(indexTableSpaceCombo, 0, SWT.LEFT);
        // This bottom anchor, 7 pixels above the group's lower edge, sets the table specification
        // group's height.
        largeTableSpaceComboData.bottom = new FormAttachment(100, -7);
        largeTableSpaceComboData.width = ixfFieldsComboBoxWidth;
        // The large-data combo lists only large tablespaces, taken before the merge.
        largeTableSpaceCombo.setItems(largeTableSpaceNames);
        largeTableSpaceCombo.select(0);
        largeTableSpaceCombo.setLayoutData(largeTableSpaceComboData);
        largeTableSpaceCombo.addSelectionListener(this);
        // Disabled on the same condition as the index tablespace combo.
        largeTableSpaceCombo.setEnabled(false);
        largeTableSpaceCombo.setData("org.eclipse.swtbot.widget.key", "LUWImportTableFormatOptionsPage.largeTableSpaceCombo");

        // Adapting both groups applies the toolkit's styling to them and their children.
        formToolkit.adapt(tableSpecificationGroup);
        formToolkit.adapt(IXFOptionsGroup);
    }

    /**
     * The Enter-key default selection does nothing on this page. Unlike widgetSelected, it is not
     * forwarded to the superclass.
     */
    @Override
    public void widgetDefaultSelected(SelectionEvent selectionEvent) {
    }

    @Override
    public void widgetSelected(SelectionEvent selectionEvent) {
        // The base page handles events for its own widgets first. Events from those widgets match
        // none of the comparisons below and fall through.
        super.widgetSelected(selectionEvent);
        // Only Button and Combo sources are handled. Any other control leaves both locals null, so
        // nothing below runs.
        Control control = (Control) selectionEvent.widget;
        Button button = null; // for checkbox along with radio button
        Combo combo = null;
        if (control instanceof Button) {
            button = (Button) control;
        } else if (control instanceof Combo) {
            combo = (Combo) control;
        }

        if (button != null) {

            // Each check box branch keeps the modifier map in step with its state: checked puts
            // the key with a null value, meaning a flag without an argument, and unchecked removes
            // the key.
            if (button.equals(indexIXFButton)) {
                // Checking INDEXIXF also opens INDEXSCHEMA, matching the rule in update that
                // INDEXSCHEMA is allowed whenever INDEXIXF is in the map.
                if (indexIXFButton.getSelection()) {
                    // INDEXSCHEMA can be chosen once INDEXIXF is selected
                    indexSchemaButton.setEnabled(true);
                    importCommand.getImportLoadCommanFeatures().getModifiersIXF()
                            .put(LUWImportIXFModifierConstant.INDEXIXF.getLiteral(), null);
                } else {
                    // In CREATE and REPLACE_CREATE modes INDEXSCHEMA stays allowed without
                    // INDEXIXF, so it is disabled and cleared only in the other modes.
                    if (!importCommand.getImportMode().equals(LUWImportModeEnum.REPLACE_CREATE) && !importCommand.getImportMode().equals(LUWImportModeEnum.CREATE)) {
                        indexSchemaCombo.setEnabled(false);
                        indexSchemaButton.setEnabled(false);
                        indexSchemaButton.setSelection(false);
                    }
                    // Removing the key also affects the next update call, which checks the map for
                    // INDEXIXF when deciding whether INDEXSCHEMA is enabled.
                    importCommand.getImportLoadCommanFeatures().getModifiersIXF()
                            .removeKey(LUWImportIXFModifierConstant.INDEXIXF.getLiteral());
                }
            }

            // NO_CHECK_LENGTHS is a plain flag, added on check and removed on uncheck.
            if (button.equals(ixfNoCheckLengthButton)) {
                if (ixfNoCheckLengthButton.getSelection()) {
                    importCommand.getImportLoadCommanFeatures().getModifiersIXF()
                            .put(LUWImportLoadIXFModifierConstant.NO_CHECK_LENGTHS.getLiteral(), null);
                } else {
                    importCommand.getImportLoadCommanFeatures()
                            .getModifiersIXF()
                            .removeKey(LUWImportLoadIXFModifierConstant.NO_CHECK_LENGTHS.getLiteral());
                }
            }
            if (button.equals(forceinButton)) {
                if (forceinButton.getSelection()) {
                    importCommand.getImportLoadCommanFeatures().getModifiersIXF()
                            .put(LUWImportLoadIXFModifierConstant.FORCEIN.getLiteral(), null);
                } else {
                    importCommand.getImportLoadCommanFeatures().getModifiersIXF()
                            .removeKey(LUWImportLoadIXFModifierConstant.FORCEIN.getLiteral());
                }
            }

            if (button.equals(indexSchemaButton)) {
                // Checking INDEXSCHEMA enables its combo and writes the modifier at once, using
                // the schema already shown in the combo.
                if (indexSchemaButton.getSelection()) {
                    indexSchemaCombo.setEnabled(true);
                    // The value is the combo text only if it is neither empty nor contains the
                    // IAManager.IMPORT_DEFAULT_COMBO_ENTRY string. Otherwise the key is stored
                    // with a null value, meaning INDEXSCHEMA without a schema name.
                    if (!indexSchemaCombo.getText().isEmpty() && !indexSchemaCombo.getText().contains(IAManager.IMPORT_DEFAULT_COMBO_ENTRY)) {
                        importCommand.getImportLoadCommanFeatures().getModifiersIXF()
                                .put(LUWImportIXFModifierConstant.INDEX_SCHEMA.getLiteral(), indexSchemaCombo.getText());
                    } else {
                        importCommand.getImportLoadCommanFeatures().getModifiersIXF()
                                .put(LUWImportIXFModifierConstant.INDEX_SCHEMA.getLiteral(), null);
                    }
                } else {
                    // Unchecking removes the modifier entirely rather than storing null, so
                    // INDEXSCHEMA is dropped from the command.
                    indexSchemaCombo.setEnabled(false);
                    importCommand.getImportLoadCommanFeatures().getModifiersIXF()
                            .removeKey(LUWImportIXFModifierConstant.INDEX_SCHEMA.getLiteral());
                }
            }
        }

        if (combo != null) {
            // Combo used to select the schema for the indexes created during the import
            if (combo.equals(indexSchemaCombo)) {
                // Changing the schema while the box is checked rewrites the INDEX_SCHEMA entry
                // with the same rule: a real name is stored as the value, and an empty or default
                // entry stores null.
                if (!indexSchemaCombo.getText().isEmpty() && !indexSchemaCombo.getText().contains(IAManager.IMPORT_DEFAULT_COMBO_ENTRY)) {
                    importCommand.getImportLoadCommanFeatures().getModifiersIXF()
                            .put(LUWImportIXFModifierConstant.INDEX_SCHEMA.getLiteral(), indexSchemaCombo.getText());
                } else {
                    importCommand.getImportLoadCommanFeatures().getModifiersIXF()
                            .put(LUWImportIXFModifierConstant.INDEX_SCHEMA.getLiteral(), null);
                }
            }

            if (combo.equals(tableSchemaCombo)) {
                // A named schema is resolved to its DB2Schema through schemaNameValuePair. An
                // empty or default selection sets the create-table schema feature to null.
                if (!tableSchemaCombo.getText().isEmpty()
                        && !tableSchemaCombo.getText().contains(IAManager.IMPORT_DEFAULT_COMBO_ENTRY)) {
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand,
                            LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_CreateTableSchema(),
                            schemaNameValuePair.get(tableSchemaCombo.getText()));

                } else {
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand,
                            LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_CreateTableSchema(), null);
                }
            }
            if (combo.equals(tableSpaceCombo)) {
                if (!tableSpaceCombo.getText().isEmpty() && !tableSpaceCombo.getText().contains(IAManager.IMPORT_DEFAULT_COMBO_ENTRY)) {
                    LUWTableSpace selectedTableSpace = tableSpace.get(tableSpaceCombo.getText());
                    // The selected data tablespace is stored, and its management type decides
                    // whether index and large tablespaces can be chosen. The boxed type is
                    // compared with Integer 1: for example, type 1 enables both combos, and any
                    // other value disables them.
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand,
                            LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_DataTablespace(), selectedTableSpace);

                    // Index and large tablespaces are only selectable for management type 1
                    if (((Object) selectedTableSpace.getManagementType()).equals(1)) {
                        indexTableSpaceCombo.setEnabled(true);
                        largeTableSpaceCombo.setEnabled(true);
                    } else {
                        indexTableSpaceCombo.setEnabled(false);
                        largeTableSpaceCombo.setEnabled(false);
                    }
                } else {
                    // Choosing the blank entry clears the data tablespace and disables both
                    // dependent combos. Values they set earlier stay in the model.
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand,
                            LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_DataTablespace(), null);
                    indexTableSpaceCombo.setEnabled(false);
                    largeTableSpaceCombo.setEnabled(false);
                }
            }
            // Index tablespace text is resolved through the merged tableSpace map, so regular and
            // large names both find their object.
            if (combo.equals(indexTableSpaceCombo)) {
                if (!indexTableSpaceCombo.getText().isEmpty()
                        && !indexTableSpaceCombo.getText().contains(IAManager.IMPORT_DEFAULT_COMBO_ENTRY)) {
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand,
                            LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_IndexTablespace(),
                            tableSpace.get(indexTableSpaceCombo.getText()));
                } else {
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand,
                            LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_IndexTablespace(), null);

                }
            }

            // The large-data combo writes the command's LongTablespace feature, which is also
            // resolved through the merged map.
            if (combo.equals(largeTableSpaceCombo)) {
                if (!largeTableSpaceCombo.getText().isEmpty()
                        && !largeTableSpaceCombo.getText().contains(IAManager.IMPORT_DEFAULT_COMBO_ENTRY)) {
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand,
                            LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_LongTablespace(),
                            tableSpace.get(largeTableSpaceCombo.getText()));
                } else {
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand,
                            LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_LongTablespace(), null);
                }
            }
        }
    }

    @Override
    public void focusGained(FocusEvent focusEvent) {
        // Focus gain has no page-specific behaviour. It is only forwarded to the base page.
        super.focusGained(focusEvent);
    }

    @Override
    public void focusLost(FocusEvent focusEvent) {
        // The base page handles its own text fields first. Only tableNameTextBox is handled here.
        super.focusLost(focusEvent);
        Control control = (Control) focusEvent.widget;
        Text text = null; // for text box
        if (control instanceof Text) {
            text = (Text) focusEvent.widget;
        }
        if (text != null) {
            // Leading and trailing blanks are dropped before the value reaches the model. For
            // example, "  T1 " is stored as "T1".
            String textString = text.getText().trim();
            if (text.equals(tableNameTextBox)) {
                // A non-blank name is stored as the create-table name and the error marker is
                // hidden.
                if (!textString.isEmpty()) {
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand,
                            LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_CreateTableName(), textString);
                    tableNameDecorator.hide();
                } else {
                    // A blank or whitespace-only name stores an empty string rather than null. The
                    // marker is shown again with its hover text, telling the user a name is
                    // required.
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand,
                            LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_CreateTableName(), "");
                    tableNameDecorator.show();
                    tableNameDecorator.showHoverText(tableNameDecorator.getDescriptionText());
                }
            }
        }
    }

    /**
     * Loads the regular non-system tablespaces into tableSpace and returns the large
     * non-system tablespaces
     */
    private Map<String, LUWTableSpace> setRegularTablesSpaceInMapAndGetLargeTablesSpaceMap() {

        // Both maps are rebuilt from the database's tablespace list on each call, so earlier
        // contents of tableSpace are discarded.
        EList<LUWTableSpace> tablespaces = database.getTablespaces();
        tableSpace = new HashMap<String, LUWTableSpace>();
        Map<String, LUWTableSpace> largeTableSpace = new HashMap<String, LUWTableSpace>();

        for (int i = 0; i < tablespaces.size(); i++) {
            // Any tablespace whose name starts with "SYS" is skipped. The check is case-sensitive,
            // so a name such as "sysdata" is kept.
            if (!tablespaces.get(i).getName().startsWith("SYS")) {
                // Loading regular tablespace in Map
                if (tablespaces.get(i).getTablespaceType().getName().equals("REGULAR")) {
                    // The type is matched by its name: "REGULAR" goes into the field map and
                    // "LARGE" into the returned map. Any other type name is left out of both.
                    tableSpace.put(tablespaces.get(i).getName(), tablespaces.get(i));
                }
                // Loading large tablespace in Map
                else if (tablespaces.get(i).getTablespaceType().getName().equals("LARGE")) {
                    largeTableSpace.put(tablespaces.get(i).getName(), tablespaces.get(i));
                }
            }
        }
        // The large map is returned rather than stored, because the caller needs its names
        // separately before merging it into tableSpace.
        return largeTableSpace;
    }

    /**
     * Loads the non-system schemas in a HashMap and returns their names
     */
    private String[] setSchemaMapAndGetNames() {

        // Only these seven exact names are excluded; the match is exact and case-sensitive. Unlike
        // the tablespace filter, other schemas beginning with "SYS" are kept.
        List<String> excludeList = new ArrayList<String>();
        excludeList.add("SYSIBM"); //$NON-NLS-1$
        excludeList.add("SYSFUN");//$NON-NLS-1$
        excludeList.add("SYSCAT");//$NON-NLS-1$
        excludeList.add("SYSSTAT"); //$NON-NLS-1$
        excludeList.add("SYSPROC"); //$NON-NLS-1$
        excludeList.add("SYSIBMADM"); //$NON-NLS-1$
        excludeList.add("SYSADM");//$NON-NLS-1$

        // Schemas are read from the same database the tablespaces come from.
        EList<DB2Schema> schema = database.getSchemas();

        // Rebuilt on each call. If two schemas share a name, the later one in the list replaces
        // the earlier.
        schemaNameValuePair = new HashMap<String, DB2Schema>();
        String schemaName = null;
        for (int i = 0; i < schema.size(); i++) {
            schemaName = schema.get(i).getName();
            if (!excludeList.contains(schemaName)) {
                schemaNameValuePair.put(schemaName, schema.get(i));
            }
        }

        // The returned array has a blank first entry, which setupIXFOptionsGroup overwrites
        // differently for each schema combo.
        return getNamesFromMap(schemaNameValuePair);
    }

    /**
     * Returns the keys of the Map as a String[] whose first element is an empty string
     */
    private String[] getNamesFromMap(Map map) {
        // One extra slot leaves room for the blank first entry. Names follow the map's iteration
        // order, not sorted order.
        String returnArray[] = new String[map.size() + 1];
        // Because the array is longer than the key set, toArray fills the first map.size() slots
        // and sets the next one to null.
        map.keySet().toArray(returnArray);
        // Move the first name to the end and leave an empty first entry
        returnArray[map.size()] = returnArray[0];
        returnArray[0] = ""; //$NON-NLS-1$
        return returnArray;
    }

    /**
     * Returns a fixed legal notice string. It uses no page state.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
