/*
 * Builds an options page that chooses which objects tied to a renamed table get their names
 * updated, over what scope, and whether matching is case-sensitive, and answers queries about
 * those choices. createControl lays out a three-column composite: a group of eight object-type
 * checkboxes, a row of three buttons that set those boxes in bulk, a group of three scope radio
 * buttons, and a case-sensitive checkbox. The accessors hold no copies of their own and read the
 * widgets at call time, so they reflect the controls as they are when asked. Each accessor falls
 * back to a fixed default when its control was never created.
 */
package com.ibm.datatools.project.internal.ui.wizard;

import com.ibm.datatools.project.internal.ui.util.ResourceLoader;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * This is the name update options page of the rename table wizard.
 * 
 */
public class UpdateReferenceNameWizardPage extends WizardPage {

    /**
     * Checked by default; it sits in the main composite rather than in the scope group.
     */
    private Button caseSensitiveButton;

    /**
     * The three scope radios share the scope group as parent, so SWT allows only one of them to be
     * selected; table is the default.
     */
    private Button tableScopeButton;

    private Button schemaScopeButton;

    private Button modelScopeButton;

    /**
     * This and the seven checkbox fields below live in the options group and all start checked;
     * the three bulk buttons change only these eight.
     */
    private Button viewButton;

    private Button indexButton;

    private Button triggerButton;

    private Button primaryKeyButton;

    private Button foreignKeyButton;

    private Button checkConstraintButton;

    private Button uniqueConstraintButton;

    private Button historyTableButton;

    /**
     * Constructor.
     * 
     * @param pageName
     */
    protected UpdateReferenceNameWizardPage(String pageName) {
        super(pageName);
        this.setTitle(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_UPDATE_NAME_OPTIONS_TITLE);
        this.setDescription(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_UPDATE_NAME_OPTIONS_DESC);

    }

    /**
     * Creates the page controls.
     * 
     * @param parent
     */
    public void createControl(Composite parent) {

        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        // Three columns let the select, deselect and restore buttons share one row, while the
        // groups and the case-sensitive box each span all three columns to take a full row.
        gridLayout.numColumns = 3;
        composite.setLayout(gridLayout);
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        composite.setLayoutData(gridData);

        setControl(composite);

        Group group = new Group(composite, SWT.NONE);
        gridLayout = new GridLayout();
        group.setLayout(gridLayout);
        group.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_UPDATE_NAME_OPTIONS_GROUP_LABEL);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 3;
        group.setLayoutData(gridData);

        // Created before the checkboxes exist; its listener reads the fields only when clicked,
        // and by then createControl has assigned them.
        Button selectAllButton = new Button(composite, SWT.NONE);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        // FILL_HORIZONTAL makes this cell grab the spare width, and END then aligns the button to
        // the cell's right, which pushes all three buttons to the right edge.
        gridData.horizontalAlignment = GridData.END;
        selectAllButton.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_OPTIONS_SELECT_ALL_BUTTON_TEXT);
        selectAllButton.setLayoutData(gridData);
        selectAllButton.addSelectionListener(new SelectionListener() {

            public void widgetDefaultSelected(SelectionEvent e) {

            }

            public void widgetSelected(SelectionEvent e) {
                viewButton.setSelection(true);
                indexButton.setSelection(true);
                triggerButton.setSelection(true);
                primaryKeyButton.setSelection(true);
                foreignKeyButton.setSelection(true);
                checkConstraintButton.setSelection(true);
                uniqueConstraintButton.setSelection(true);
                historyTableButton.setSelection(true);
            }

        });

        Button deselectAllButton = new Button(composite, SWT.NONE);
        gridData = new GridData();
        // Without the grab flag this cell stays at the button's own width, so the deselect button
        // sits right next to the select button.
        gridData.horizontalAlignment = GridData.END;
        deselectAllButton.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_OPTIONS_DESELECT_ALL_BUTTON_TEXT);
        deselectAllButton.setLayoutData(gridData);
        deselectAllButton.addSelectionListener(new SelectionListener() {

            public void widgetDefaultSelected(SelectionEvent e) {

            }

            public void widgetSelected(SelectionEvent e) {
                viewButton.setSelection(false);
                indexButton.setSelection(false);
                triggerButton.setSelection(false);
                primaryKeyButton.setSelection(false);
                foreignKeyButton.setSelection(false);
                checkConstraintButton.setSelection(false);
                uniqueConstraintButton.setSelection(false);
                historyTableButton.setSelection(false);
            }
        });

        Button restoreDefaultButton = new Button(composite, SWT.NONE);
        restoreDefaultButton.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_OPTIONS_RESTORE_DEFAULTS_BUTTON_TEXT);
        restoreDefaultButton.addSelectionListener(new SelectionListener() {

            public void widgetDefaultSelected(SelectionEvent e) {

            }

            // Sets the same eight boxes to true as select-all, because every box defaults to
            // checked; the scope radios and the case-sensitive box keep their current values.
            public void widgetSelected(SelectionEvent e) {
                viewButton.setSelection(true);
                indexButton.setSelection(true);
                triggerButton.setSelection(true);
                primaryKeyButton.setSelection(true);
                foreignKeyButton.setSelection(true);
                checkConstraintButton.setSelection(true);
                uniqueConstraintButton.setSelection(true);
                historyTableButton.setSelection(true);
            }
        });

        Group scopeGroup = new Group(composite, SWT.NONE);
        scopeGroup.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_UPDATE_NAME_SCOPE_LABEL);
        scopeGroup.setLayout(new GridLayout());
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 3;
        scopeGroup.setLayoutData(gridData);

        // Parented to the main composite and created after the scope group, so it lays out on its
        // own full row below the scope choices.
        caseSensitiveButton = new Button(composite, SWT.CHECK);
        caseSensitiveButton.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_OPTIONS_CASE_SENSITIVE_LABEL);
        caseSensitiveButton.setSelection(true);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 3;
        caseSensitiveButton.setLayoutData(gridData);

        // Unlike the radios, the eight checkboxes below are created after the bulk buttons, but
        // they are still placed inside the options group above those buttons.
        tableScopeButton = new Button(scopeGroup, SWT.RADIO);
        tableScopeButton.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_OPTIONS_TABLE_LABEL);
        tableScopeButton.setSelection(true);

        schemaScopeButton = new Button(scopeGroup, SWT.RADIO);
        schemaScopeButton.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_OPTIONS_SCHEMA_LABEL);

        modelScopeButton = new Button(scopeGroup, SWT.RADIO);
        modelScopeButton.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_OPTIONS_MODEL_LABEL);

        viewButton = new Button(group, SWT.CHECK);
        viewButton.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_OPTIONS_VIEW);

        indexButton = new Button(group, SWT.CHECK);
        indexButton.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_OPTIONS_INDEX);

        triggerButton = new Button(group, SWT.CHECK);
        triggerButton.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_OPTIONS_TRIGGER);

        primaryKeyButton = new Button(group, SWT.CHECK);
        primaryKeyButton.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_OPTIONS_PK);

        foreignKeyButton = new Button(group, SWT.CHECK);
        foreignKeyButton.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_OPTIONS_FK);

        checkConstraintButton = new Button(group, SWT.CHECK);
        checkConstraintButton.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_OPTIONS_CHECK_CONSTRAINT);

        uniqueConstraintButton = new Button(group, SWT.CHECK);
        uniqueConstraintButton.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_OPTIONS_UNIQUE_CONSTRAINT);

        historyTableButton = new Button(group, SWT.CHECK);
        historyTableButton.setText(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_OPTIONS_HISTORY_TABLE);

        // Set Defaults
        viewButton.setSelection(true);
        // Each box gets its checked default only after all eight exist.
        indexButton.setSelection(true);
        triggerButton.setSelection(true);
        primaryKeyButton.setSelection(true);
        foreignKeyButton.setSelection(true);
        checkConstraintButton.setSelection(true);
        uniqueConstraintButton.setSelection(true);
        historyTableButton.setSelection(true);
    }

    /**
     * Checks model before schema and otherwise falls back to table, so it returns table both when
     * the table radio is on and before createControl has run. For example, with the schema radio
     * chosen the result is schema.
     */
    public String getNameUpdateScope() {
        if (modelScopeButton != null && modelScopeButton.getSelection()) {
            return "model";
        } else if (schemaScopeButton != null && schemaScopeButton.getSelection()) {
            return "schema";
        }
        return "table";
    }

    /**
     * Returns a Boolean object that is never null: the checkbox state when the button exists,
     * otherwise false. Each object-type accessor below uses the same rule, so before the page is
     * built they all report false even though the boxes default to checked.
     */
    public Boolean isUpdateViewName() {
        if (viewButton != null) {
            return Boolean.valueOf(viewButton.getSelection());
        }
        return Boolean.valueOf(false);
    }

    public Boolean isUpdateIndexName() {
        if (indexButton != null) {
            return Boolean.valueOf(indexButton.getSelection());
        }
        return Boolean.valueOf(false);
    }

    public Boolean isUpdateTriggerName() {
        if (triggerButton != null) {
            return Boolean.valueOf(triggerButton.getSelection());
        }
        return Boolean.valueOf(false);
    }

    public Boolean isUpdatePKName() {
        if (primaryKeyButton != null) {
            return Boolean.valueOf(primaryKeyButton.getSelection());
        }
        return Boolean.valueOf(false);
    }

    /**
     * The foreign-key option follows the same null-guarded read as the others, with no dependency
     * on the primary-key box.
     */
    public Boolean isUpdateFKName() {
        if (foreignKeyButton != null) {
            return Boolean.valueOf(foreignKeyButton.getSelection());
        }
        return Boolean.valueOf(false);
    }

    public Boolean isUpdateCheckConstraintName() {
        if (checkConstraintButton != null) {
            return Boolean.valueOf(checkConstraintButton.getSelection());
        }
        return Boolean.valueOf(false);
    }

    public Boolean isUpdateUniqueConstraintName() {
        if (uniqueConstraintButton != null) {
            return Boolean.valueOf(uniqueConstraintButton.getSelection());
        }
        return Boolean.valueOf(false);
    }

    /**
     * Reads only the history-table box; no accessor combines the eight choices, so callers must
     * query each one.
     */
    public Boolean isUpdateHistoryTableName() {
        if (historyTableButton != null) {
            return Boolean.valueOf(historyTableButton.getSelection());
        }
        return Boolean.valueOf(false);
    }

    /**
     * Returns a primitive boolean, unlike the object-type accessors, and reports false when the
     * control was never created even though the box starts checked.
     */
    public boolean isCaseSensitiveSelected() {
        if (caseSensitiveButton != null) {
            return caseSensitiveButton.getSelection();
        }
        return false;
    }
}
