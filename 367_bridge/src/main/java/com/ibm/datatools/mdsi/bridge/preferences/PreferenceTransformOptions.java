/*
 * Builds an SWT options panel inside a caller-supplied parent. It has one group holding a toolbar
 * (new, delete, up, down), a DataTypeDefaultTable of pattern rows and an ignore-case check box,
 * and a second group with domain, relationships and traceability check boxes and a package name
 * field. The constructor only stores the parent, and every other method dereferences widgets that
 * createDefaultDataTypeTable creates, so that method must run first. setDefaultTableSelection
 * wires the table viewer's selection events to onTableItemSelectionChanged, which recomputes which
 * of delete, up and down are enabled. The toolbar handlers that change rows keep the viewer and
 * the table's content list in step and then call that same method. The remaining accessors read
 * and write the option widgets for callers that store or apply them.
 */
package com.ibm.datatools.mdsi.bridge.preferences;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.mdsi.bridge.dapiui.DapiuiPlugin;
import com.ibm.datatools.mdsi.bridge.dapiui.TransformNamingToLogicalOptionsWizardPage;
import com.ibm.datatools.mdsi.bridge.dapiui.table.DataTypeDefaultTable;
import com.ibm.datatools.mdsi.bridge.dapiui.table.TransformerPatternElement;
import com.ibm.datatools.mdsi.bridge.dapiui.util.resources.DapiUIResources;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Options panel with the data type defaults table and the miscellaneous
 * transform options.
 */
@SuppressWarnings("restriction")
public class PreferenceTransformOptions {
    /**
     * Dialog settings keys. Each has the prefix N2L_TransformWizard_
     */
    public static String N2L_IGNORE_CASE = "N2L_TransformWizard_SelectedIgnoreCase";
    public static String N2L_DOMAIN = "N2L_TransformWizard_SelectedDomain";
    public static String N2L_RELATIONSHIPS = "N2L_TransformWizard_SelectedRelationships";
    public static String N2L_TRACEABILITY = "N2L_TransformWizard_SelectedCreateTraceability";
    public static String N2L_PACKAGE_NAME = "N2L_TransformWizard_SelectedPackageName";

    /**
     * These widgets stay null until createDefaultDataTypeTable runs, so the setters and getters
     * below throw NullPointerException if called before it.
     */
    private Button ignoreCaseCheckBox;
    private Button domainCheckBox;
    private Button relationshipsCheckBox;
    private Button traceabilityCheckBox;
    private Text packageNameText;
    /**
     * The transformer pattern table.
     */
    protected DataTypeDefaultTable _patternTable;
    /**
     * The surrounding toolbar
     */
    protected ToolBar toolbar;
    /**
     * The new button. Add a new row to the table
     */
    protected ToolItem newColumnToolItem;

    /**
     * The delete button. Delete the selected row.
     */
    protected ToolItem deleteColumnToolItem;

    /**
     * The up button. This will move the selected item up in the table
     */
    protected ToolItem upColumnToolItem;

    /**
     * The down button. This will move the selected item down in the table
     */
    protected ToolItem downColumnToolItem;

    /**
     * The row selected after the last move
     */
    protected int m_selectedItem;

    protected Text targetFileText;
    protected Button browseTarget;
    protected Label modelLabel;
    protected Label targetLabel;
    protected Text modelText;
    protected String modelFileName;

    /**
     * Parent under which createDefaultDataTypeTable places every widget; it is set once, by the
     * constructor.
     */
    protected Composite fParent = null;


    /**
     * Constructor
     *
     * @param parent
     */
    public PreferenceTransformOptions(Composite parent) {
        // No widgets are created here; the panel stays empty until createDefaultDataTypeTable is
        // called.
        fParent = parent;
    }

    /**
     * Stacks the two option groups vertically in a one-column composite that fills its parent both
     * ways, and stores each interactive widget in a field for the accessors and handlers.
     */
    public void createDefaultDataTypeTable() {
        Composite composite = new Composite(fParent, SWT.NONE);
        GridLayout layout = new GridLayout();
        composite.setLayout(layout);
        // Setting numColumns after setLayout still takes effect, because GridLayout reads its
        // fields when the layout is computed, not when it is assigned.
        layout.numColumns = 1;
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        Group dataTypeDefautsGroup = new Group(composite, SWT.NONE);
        dataTypeDefautsGroup.setText(DapiUIResources.DATATYPE_GROUP_OPTIONS_TITLE);
        GridLayout dataTypeDefautsGroupLayout = new GridLayout();
        dataTypeDefautsGroup.setLayout(dataTypeDefautsGroupLayout);
        dataTypeDefautsGroupLayout.numColumns = 1;
        dataTypeDefautsGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        // Create the surrounding toolbar
        toolbar = new ToolBar(dataTypeDefautsGroup, SWT.FLAT);
        // Gives the flat toolbar the group's background so it does not show as a separately
        // coloured strip.
        toolbar.setBackground(dataTypeDefautsGroup.getBackground());

        // Create the new button
        newColumnToolItem = new ToolItem(toolbar, SWT.NONE);

        // Retrieve this ToolItem image
        Image newColumnImage = DapiuiPlugin.getPlugin().getImage("new");
        // The new button needs no selection to act, so unlike the others it is only ever enabled
        // here.
        newColumnToolItem.setImage(newColumnImage);
        newColumnToolItem.setToolTipText(ResourceLoader.properties_PropertyListEditor_newToolItemToolTip);
        newColumnToolItem.setEnabled(true);
        newColumnToolItem.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
                onNewSelected(e);
            }
        });

        // Create the delete button
        deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
        // The setEnabled(true) further down overrides this, so delete starts enabled until
        // onTableItemSelectionChanged first recomputes its state.
        deleteColumnToolItem.setEnabled(false);

        // Retrieve this ToolItem image
        Image deleteColumnImage = DapiuiPlugin.getPlugin().getImage("delete");
        deleteColumnToolItem.setImage(deleteColumnImage);
        deleteColumnToolItem.setToolTipText(ResourceLoader.properties_PropertyListEditor_deleteToolItemToolTip);
        deleteColumnToolItem.setEnabled(true);
        deleteColumnToolItem.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent event) {
                onDeleteSelected(event);
            }

            public void widgetDefaultSelected(SelectionEvent event) {
            }
        });

        // Create the up button
        upColumnToolItem = new ToolItem(toolbar, SWT.NONE);
        // As with delete, the later setEnabled(true) wins; up stays enabled until the selection
        // logic runs.
        upColumnToolItem.setEnabled(false);
        // Retrieve this ToolItem image
        Image upColumnImage = DapiuiPlugin.getPlugin().getImage("uparrow");
        upColumnToolItem.setImage(upColumnImage);
        upColumnToolItem.setToolTipText(ResourceLoader.properties_PropertyListEditor_moveUpToolItemToolTip);
        upColumnToolItem.setEnabled(true);
        upColumnToolItem.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent event) {
                onUpSelected(event);
            }

            public void widgetDefaultSelected(SelectionEvent event) {
            }
        });

        // Create the down button
        downColumnToolItem = new ToolItem(toolbar, SWT.NONE);
        // Down likewise starts enabled; onTableItemSelectionChanged is the only place that can
        // disable it again.
        downColumnToolItem.setEnabled(false);
        // Retrieve this ToolItem image
        Image downColumnImage = DapiuiPlugin.getPlugin().getImage("downarrow");
        downColumnToolItem.setImage(downColumnImage);
        downColumnToolItem.setToolTipText(ResourceLoader.properties_PropertyListEditor_moveDownToolItemToolTip);
        downColumnToolItem.setEnabled(true);
        downColumnToolItem.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent event) {
               onDownSelected(event);
            }

            public void widgetDefaultSelected(SelectionEvent event) {
            }
        });




        // Created after the toolbar, so in the group's one-column grid the table sits directly
        // below the buttons.
        _patternTable = new DataTypeDefaultTable(dataTypeDefautsGroup);

        // Placed in the data-type group rather than the miscellaneous one, so it appears under the
        // table.
        ignoreCaseCheckBox = new Button(dataTypeDefautsGroup, SWT.CHECK);
        ignoreCaseCheckBox.setText(DapiUIResources.IGNORE_CASE_OPTION_TEXT);
        ignoreCaseCheckBox.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));


        Group miscellaneousGroup = new Group(composite, SWT.NONE);
        miscellaneousGroup.setText(DapiUIResources.MISCELLANEOUS_OPTIONS_GROUP_TITLE);
        GridLayout miscellaneousGroupLayout = new GridLayout();
        // Two columns put the check-box group on the left and the package-name group on the right.
        miscellaneousGroupLayout.numColumns = 2;
        miscellaneousGroup.setLayout(miscellaneousGroupLayout);
        GridData miscellaneousGroupData = new GridData(GridData.FILL_HORIZONTAL);
        miscellaneousGroup.setLayoutData(miscellaneousGroupData);

        Group miscellaneousOtherGroup = new Group(miscellaneousGroup, SWT.NONE);
        GridLayout miscellaneousOtherGroupLayout = new GridLayout();
        miscellaneousOtherGroup.setLayout(miscellaneousOtherGroupLayout);
        GridData miscellaneousOtherGroupData = new GridData(GridData.FILL_BOTH);
        miscellaneousOtherGroup.setLayoutData(miscellaneousOtherGroupData);

        domainCheckBox = new Button(miscellaneousOtherGroup, SWT.CHECK);
        domainCheckBox.setText(DapiUIResources.GENERATE_DOMAIN_OPTION_TEXT);
        domainCheckBox.setLayoutData(new GridData(GridData.FILL_BOTH));

        relationshipsCheckBox = new Button(miscellaneousOtherGroup, SWT.CHECK);
        relationshipsCheckBox.setText(DapiUIResources.GENERATE_RELATIONSHIPS_OPTION_TEXT);
        relationshipsCheckBox.setLayoutData(new GridData(GridData.FILL_BOTH));

        traceabilityCheckBox = new Button(miscellaneousOtherGroup, SWT.CHECK);
        traceabilityCheckBox.setText(DapiUIResources.MISCELLANEOUS_TRACEABILITY_OPTION_TEXT);
        traceabilityCheckBox.setLayoutData(new GridData(GridData.FILL_BOTH));

        Group miscellaneousNameGroup = new Group(miscellaneousGroup, SWT.NONE);
        GridLayout miscellaneousNameGroupLayout = new GridLayout();
        miscellaneousNameGroup.setLayout(miscellaneousNameGroupLayout);
        // Two columns so the package label and its text field share one row.
        miscellaneousNameGroupLayout.numColumns = 2;
        GridData miscellaneousNameGroupData = new GridData(GridData.FILL_BOTH);
        miscellaneousNameGroup.setLayoutData(miscellaneousNameGroupData);

        Label schemaNameLabel = new Label(miscellaneousNameGroup, SWT.NONE);
        schemaNameLabel.setText(DapiUIResources.MISCELLANEOUS_PACKAGE_NAME_TEXT);

        packageNameText = new Text(miscellaneousNameGroup, SWT.BORDER);
        GridData schemaNameGridData = new GridData();
        // The hint fixes the field's preferred width at 100 pixels; without a FILL style it does
        // not grow with the dialog.
        schemaNameGridData.widthHint = 100;
        packageNameText.setLayoutData(schemaNameGridData);

    }




    /**
     * Set/add the default selection listener(s).
     */
    public void setDefaultTableSelection() {
        // The listener is added only when a viewer exists, but focus and the default selection are
        // applied either way. Each call adds one more listener, so calling this twice runs the
        // button update twice per selection change.
        if (_patternTable.getTableViewer() != null) {
            (_patternTable.getTableViewer()).addSelectionChangedListener(new ISelectionChangedListener() {

                /**
                 * {@inheritDoc}
                 */
                public void selectionChanged(SelectionChangedEvent event) {
                    onTableItemSelectionChanged();
                }
            });
        }

        // The table takes focus before its default selection is set.
        _patternTable.getTable().forceFocus();

        _patternTable.setDefaultSelection();
    }

    /**
     * Plain pass-throughs follow; each option's state lives only in its widget, with no separate
     * field copy.
     */
    public void setIgnoreCaseSelected(boolean selected) {
        ignoreCaseCheckBox.setSelection(selected);
    }

    public boolean isIgnoreCaseSelected() {
        return ignoreCaseCheckBox.getSelection();
    }

    public void setDomainSelected(boolean selected) {
        domainCheckBox.setSelection(selected);
    }

    public boolean isCreateDomainSelected() {
        return domainCheckBox.getSelection();
    }

    public void setRelationshipSelected(boolean selected) {
        relationshipsCheckBox.setSelection(selected);
    }

    public boolean isCreateRelationshipsSelected() {
        return relationshipsCheckBox.getSelection();
    }

    public void setTraceabilitySelected(boolean selected) {
        traceabilityCheckBox.setSelection(selected);
    }

    public boolean isCreateTraceabilitySelected() {
        return traceabilityCheckBox.getSelection();
    }

    public String getPackageName() {
        return packageNameText.getText();
    }

    public void setPackageName(String name) {
        // A null name is ignored, leaving any existing text in place instead of clearing it.
        if (name != null) {
            packageNameText.setText(name);
        }
    }

    /**
     * Get the pattern table
     *
     * @return
     */
    public DataTypeDefaultTable getPatternTable() {
        return _patternTable;
    }

    /**
     * Restore the ignore-case option from the dialog settings (default: on).
     */
    private void initialize() {
        // Reads the ignore-case flag under the key defined on
        // TransformNamingToLogicalOptionsWizardPage, not the N2L_IGNORE_CASE field of this class.
        IDialogSettings settings = DapiuiPlugin.getDefault().getDialogSettings();

        String ignoreCaseSelected = settings.get(TransformNamingToLogicalOptionsWizardPage.N2L_IGNORE_CASE);
        if (ignoreCaseSelected != null) {
            // Boolean parsing treats "true" in any letter case as checked and any other stored
            // text as unchecked.
            ignoreCaseCheckBox.setSelection(new Boolean(ignoreCaseSelected).booleanValue());

        } else {
            // With no stored value the option defaults to checked.
            ignoreCaseCheckBox.setSelection(true);
        }
    }

    protected void onNewSelected(SelectionEvent event) {
        try {
            // The new row's pattern is "%" followed by the resource text; the other fields default
            // to VARCHAR, length "64" and two single-space strings.
            String default_pattern = "%" + DapiUIResources.MODEL_TRANSFORM_TABLE_COLUMN_PATTERN;
            TransformerPatternElement aPattern = new TransformerPatternElement(default_pattern, "VARCHAR", "64", " ", " ");
            // The element is appended to both the viewer and the content list, so a row's table
            // index matches its list index; onDeleteSelected relies on that when it removes by
            // index.
            _patternTable.getTableViewer().add(aPattern);
            _patternTable.getTransformerTableContentList().add(aPattern);
            _patternTable.getTable().setFocus();
            // Opens the cell editor on column 0 so the user can type the pattern straight away.
            _patternTable.getTableViewer().editElement(aPattern, 0);

            // Runs before the cursor update so delete, up and down reflect the new row count; the
            // cursor is only touched when the table has one.
            onTableItemSelectionChanged();// refresh the toolbar button states
            if (_patternTable.getCursor() != null) {
                _patternTable.getCursor().setSelection(0, true);
            }

        } catch(Exception e) {
            // Any failure is printed and swallowed, leaving the table in whatever state it
            // reached.
            e.printStackTrace();
        }
    }

    public void onDeleteSelected(SelectionEvent event) {
        TransformerPatternElement typeMap = null;
        try {
            // Any open cell editor is closed first, so no pending edit is applied while rows are
            // being removed.
            _patternTable.getTableViewer().cancelEditing();
            // Only the first selected row is removed per press, even when several are selected.
            if (_patternTable.getTable().getSelectionCount() > 0) {
                // get selected index
                int selectedItemIndex = _patternTable.getTable().getSelectionIndex();

                // retrieve the selected element
                typeMap = (TransformerPatternElement)(_patternTable.getTable().getSelection())[0].getData();

                // remove from the JFace TableViewer
                _patternTable.getTableViewer().remove(typeMap);

                // remove the 'mapping' from the list
                _patternTable.getTransformerTableContentList().remove(selectedItemIndex);

                _patternTable.getTable().setFocus();
            }

            // Runs even when nothing was deleted, so the buttons always match the current
            // selection.
            onTableItemSelectionChanged();

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: with row 3 selected, the list swaps it upward, the viewer is refilled from the
     * list, and row 2 becomes selected. Index 0 (top row) or -1 (no selection) does nothing.
     */
    private void onUpSelected(SelectionEvent event) {
        _patternTable.getTableViewer().cancelEditing();
        // Nothing happens without a selection or with the first row selected.
        if (_patternTable.getTable().getSelectionIndex() > 0) {
            int sel = _patternTable.getTable().getSelectionIndex();

            _patternTable.getTransformerTableContentList().moveUp(sel);
            // Refilling the viewer from the list makes the table order follow the list after the
            // swap.
            _patternTable.getTableViewer().setInput(_patternTable.getTransformerTableContentList());
            _patternTable.getTable().redraw();
            _patternTable.getTableViewer().refresh();

            m_selectedItem = sel-1;
            _patternTable.getTable().setSelection(m_selectedItem);

            onTableItemSelectionChanged();
        }
    }

    /**
     * Example: with five rows, index 4 is the last row and nothing moves; index 1 moves to 2 and
     * row 2 becomes selected. Index -1 fails the sel >= 0 test.
     */
    private void onDownSelected(SelectionEvent event) {
        _patternTable.getTableViewer().cancelEditing();
        int sel = _patternTable.getTable().getSelectionIndex();
        if (sel >= 0 && sel < (_patternTable.getTable().getItemCount() - 1)) {

            _patternTable.getTransformerTableContentList().moveDown(sel);
            _patternTable.getTableViewer().setInput(_patternTable.getTransformerTableContentList());
            _patternTable.getTable().redraw();
            _patternTable.getTableViewer().refresh();

            m_selectedItem = sel+1;
            _patternTable.getTable().setSelection(m_selectedItem);

            onTableItemSelectionChanged();
        }
    }

    /**
     * Called after each row change and, once setDefaultTableSelection has run, on every viewer
     * selection change. It decides each move and delete button purely from the current selection
     * index and row count.
     */
    public void onTableItemSelectionChanged() {
        // Update the toolbar buttons for the current selection
        if (_patternTable.getTable().getSelectionCount() > 0) {
            deleteColumnToolItem.setEnabled(true);
        } else {
            deleteColumnToolItem.setEnabled(false);
        }

        // When the cursor has no row but the table is not empty, it is moved to the last row,
        // keeping its current column.
        if (_patternTable.getCursor().getRow() == null && _patternTable.getTable().getItemCount() > 0) {
            _patternTable.getCursor().setSelection(_patternTable.getTable().getItemCount()-1, _patternTable.getCursor().getColumn());

        }

        // With no selection the index is -1. In a three-row table, -1 < 2 enables down; in an
        // empty table, -1 < -1 is false and down is disabled.
        if (_patternTable.getTable().getSelectionIndex() < (_patternTable.getTable().getItemCount() -1)) {
            downColumnToolItem.setEnabled(true);
        } else{
            downColumnToolItem.setEnabled(false);
        }

        // Up is enabled only for a selected row below the first; index 0 or -1 disables it.
        if (_patternTable.getTable().getSelectionIndex() > 0) {
            upColumnToolItem.setEnabled(true);
        } else {
            upColumnToolItem.setEnabled(false);
        }
    }

}
