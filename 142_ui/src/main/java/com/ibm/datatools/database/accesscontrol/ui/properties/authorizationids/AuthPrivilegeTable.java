package com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeActionCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeGrantableCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeGrantorCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeObjectCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeObjectTypeCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeUtilities;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeViewerColumnSorter;
import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;
import com.ibm.datatools.internal.core.util.AccessControlUtilitiesFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class encapsulates a Privileges table for an authorization identifier.
 * This table is classified as an <code>AbstractGUIElement</code> since most
 * of its work involves updating privilege objects.
 * 
 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement
 */
public class AuthPrivilegeTable extends AbstractGUIElement {

    /**
     * Backing SWT table; every handler checks or reads its selection, and update() returns early
     * once it has been disposed.
     */
    private Table columnTable = null;

    private TableViewer columnTableViewer = null;

    private CommonTableCursor cursor;

    private Image newColumnImage = null;

    private Image deleteColumnImage = null;

    private Image deleteAllColumnImage = null;

    private ToolItem newColumnToolItem = null;

    private ToolItem deleteColumnToolItem = null;

    private ToolItem deleteAllColumnToolItem = null;

    private Composite composite = null;

    private TableLayout tableLayout = null;

    private SQLObject sqlObject;

    private boolean isUnsupportedTypes;

    public static final String GRANT_OPTION_TEXT = "WITH GRANT OPTION"; //$NON-NLS-1$

    /**
     * Order fixes column indices; entries double as viewer column properties, so the cell modifier
     * matches edited cells by these strings.
     */
    private static final String[] columnNames = new String[] {
            ResourceLoader.PRIV_OBJECT_TEXT,
            ResourceLoader.PRIV_PRIVILEGE_TEXT, ResourceLoader.PRIV_GRANTOR_TEXT,
            GRANT_OPTION_TEXT
    };

    /**
     * Must equal columnNames.length; the constructor loops this many times and indexes the array
     * directly.
     */
    private static int COL_COUNT = 4;

    // Columns used for unsupported and unknown privilege types
    private static final String[] otherColumnNames = new String[] {
            ResourceLoader.AUTH_TYPE_TEXT, ResourceLoader.PRIV_OBJECT_TEXT,
            ResourceLoader.PRIV_PRIVILEGE_TEXT,
            ResourceLoader.PRIV_GRANTOR_TEXT, GRANT_OPTION_TEXT };

    /**
     * Must equal otherColumnNames.length, for the same reason as COL_COUNT.
     */
    private static int OTHER_COL_COUNT = 5;

    EClass curEClass = null;

    private String classLabel;

    private CheckboxCellEditor grantableEditor;

    private AuthPrivilegeCellModifier cellModifier;

    private AccessControlUtilities utils;

    private String infopop = "com.ibm.datatools.database.accesscontrol.ui.authid_priv_table"; //$NON-NLS-1$

    /**
     * AuthPrivilegeTable Constructor
     * 
     * @param parentComposite
     * @param factory
     */
    public AuthPrivilegeTable(Composite parentComposite,
            TabbedPropertySheetWidgetFactory factory, Control attachedControl,
            EClass eClass, String eClassLabel, AccessControlUtilities utils) {
        // A plain SQLObject class means unsupported or unknown privilege
        // types with limited modification
        if (eClass == SQLSchemaPackage.eINSTANCE.getSQLObject()) {
            // Unsupported types get an extra type column and the grant button stays disabled.
            isUnsupportedTypes = true;
        } else {
            isUnsupportedTypes = false;
        }
        // The dialogs opened from the toolbar are parented on this composite's shell.
        this.composite = parentComposite;
        this.curEClass = eClass;
        this.classLabel = eClassLabel;
        this.utils = utils;
        // infopop is set at declaration, so this test always passes as the code stands.
        if (infopop != null) {
            PlatformUI.getWorkbench().getHelpSystem().setHelp(parentComposite,
                    infopop);
        }

        // Create a tool bar and 3 buttons
        GridLayout compositeLayout = new GridLayout(1, false);
        parentComposite.setLayout(compositeLayout);

        ToolBar toolbar = new ToolBar(parentComposite, SWT.FLAT);
        toolbar.setBackground(parentComposite.getBackground());

        newColumnToolItem = new ToolItem(toolbar, SWT.NONE);
        newColumnToolItem
                .setToolTipText(ResourceLoader.GRANT_PRIV_TOOLTIP);
        newColumnImage = resourceLoader
                .queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif"); //$NON-NLS-1$ 
        newColumnToolItem.setImage(newColumnImage);
        newColumnToolItem.addSelectionListener(new SelectionListener() {

            public void widgetDefaultSelected(SelectionEvent event) {
            }

            public void widgetSelected(SelectionEvent event) {
                onNewSelected(event);
            }
        });

        deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
        // Starts disabled because nothing can be selected yet; selection changes enable it.
        deleteColumnToolItem.setEnabled(false);
        deleteColumnToolItem
                .setToolTipText(ResourceLoader.REVOKE_PRIV_TOOLTIP);
        deleteColumnImage = resourceLoader
                .queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif"); //$NON-NLS-1$
        deleteColumnToolItem.setImage(deleteColumnImage);
        deleteColumnToolItem.addSelectionListener(new SelectionListener() {

            public void widgetDefaultSelected(SelectionEvent event) {
            }

            public void widgetSelected(SelectionEvent event) {
                onDeleteSelected(event);
            }
        });

        deleteAllColumnToolItem = new ToolItem(toolbar, SWT.NONE);
        deleteAllColumnToolItem
                .setToolTipText(ResourceLoader.REVOKE_ALL_TOOLTIP);
        deleteAllColumnImage = resourceLoader
                .queryImage("com/ibm/datatools/modeler/properties/util/icons/delete_all.gif"); //$NON-NLS-1$
        deleteAllColumnToolItem.setImage(deleteAllColumnImage);
        deleteAllColumnToolItem.addSelectionListener(new SelectionListener() {

            public void widgetDefaultSelected(SelectionEvent event) {
            }

            public void widgetSelected(SelectionEvent event) {
                onDeleteAllSelected(event);
            }
        });

        // Column Table on column widget composite
        columnTable = new Table(parentComposite, SWT.MULTI | SWT.H_SCROLL
                | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
        columnTable.setHeaderVisible(true);
        columnTable.getAccessible().addAccessibleListener(
                new AccessibleAdapter() {

                    public void getName(AccessibleEvent e) {
                        e.result = ResourceLoader.PRIV_TABLE_TEXT;
                    }
                });

        columnTable.setLayoutData(new GridData(GridData.FILL_BOTH));
        columnTable.setLinesVisible(true);
        tableLayout = new TableLayout();

        // 5 columns for unsupported types, 4 otherwise; this count drives the createColumn loops.
        int colCount = 0;
        if (isUnsupportedTypes) {
            colCount = OTHER_COL_COUNT;
        } else {
            colCount = COL_COUNT;
        }

        columnTable.setLayout(tableLayout);
        columnTableViewer = new TableViewer(columnTable);

        // Hash lookup lets the viewer find the row for a model element quickly when update(obj,
        // properties) refreshes a single privilege.
        columnTableViewer.setUseHashlookup(true);

        // The cell modifier is created before the columns because createColumn passes it to the
        // grantable label provider; creating it later would hand that provider null.
        cellModifier = new AuthPrivilegeCellModifier(this);
        columnTableViewer.setCellModifier(cellModifier);

        columnTable.addSelectionListener(new SelectionListener() {

            public void widgetDefaultSelected(SelectionEvent event) {
            }

            public void widgetSelected(SelectionEvent event) {
                onTableItemSelectionChanged(event);
            }
        });

        // Create table columns as requested
        List editors = new ArrayList();
        // Column properties and created columns come from the same array, so property names and
        // column indices stay aligned.
        if (isUnsupportedTypes) {
            columnTableViewer.setColumnProperties(otherColumnNames);
            for (int i = 0; i < colCount; i++) {
                createColumn(i, otherColumnNames, editors);
            }
        } else {
            columnTableViewer.setColumnProperties(columnNames);
            for (int i = 0; i < colCount; i++) {
                createColumn(i, columnNames, editors);
            }
        }

        // Editors are added one per column in column order, so the array index matches the column
        // index the viewer uses for editing.
        columnTableViewer.setCellEditors((CellEditor[]) editors
                .toArray(new CellEditor[editors.size()]));

        columnTableViewer.setContentProvider(new AuthPrivilegeContentProvider());

        // The second argument selects the tooltip style for cell tooltips shown from the label
        // providers.
        ColumnViewerToolTipSupport.enableFor(columnTableViewer, 2);

        // Create the column table cursor for this column table viewer
        cursor = new CommonTableCursor(columnTableViewer);
    }

    /**
     * Creates a column in the table
     */
    protected void createColumn(int index, String[] names, List editors) {
        // Only the object-name column becomes the initial sorter; the other columns still get
        // sorters that activate on header click.
        boolean setAsDefaultSortColumn = false;

        TableColumn tableColumn = new TableColumn(columnTable, SWT.LEFT, index);

        // Wraps the SWT column so a per-column label provider and sorter can be attached.
        TableViewerColumn tVC = new TableViewerColumn(columnTableViewer,
                tableColumn);
        // Stays null if the name matches none of the branches, leaving the column without a label
        // provider.
        PrivilegeCellLabelProvider labelProvider = null;
        // Set column properties and editors
        tableColumn.setText(names[index]);
        tableColumn.setToolTipText(names[index]); // default tool tip is the
        // name
        if (names[index].equals(ResourceLoader.PRIV_OBJECT_TEXT)) {
            // Name
            ColumnWeightData weightData = new ColumnWeightData(200, 200, true);
            tableLayout.addColumnData(weightData);
            tableColumn.setWidth(200);
            setAsDefaultSortColumn = true;
            // Each branch must add exactly one editor, otherwise editors and columns fall out of
            // step.
            editors.add(new TextCellEditor(columnTable));
            labelProvider = new PrivilegeObjectCellLabelProvider();
        } else if (names[index].equals(GRANT_OPTION_TEXT)) {
            // Grantable
            ColumnWeightData weightData = new ColumnWeightData(150, 150, true);
            tableLayout.addColumnData(weightData);
            tableColumn.setWidth(150);
            // Kept in a field because it is the only editor whose type differs from the text
            // editors.
            grantableEditor = new CheckboxCellEditor(columnTable); // Checkbox
            editors.add(grantableEditor);
            labelProvider = new PrivilegeGrantableCellLabelProvider(
                    cellModifier);
        } else if (names[index].equals(ResourceLoader.AUTH_TYPE_TEXT)) {
            // Only unsupported and unknown 
            // types will display a type
            ColumnWeightData weightData = new ColumnWeightData(80, 80, true);
            tableLayout.addColumnData(weightData);
            tableColumn.setWidth(80);
            editors.add(new TextCellEditor(columnTable)); // Not editable
            labelProvider = new PrivilegeObjectTypeCellLabelProvider();
        } else if (names[index].equals(ResourceLoader.PRIV_PRIVILEGE_TEXT)) {
            // Privilege
            ColumnWeightData weightData = new ColumnWeightData(80, 80, true);
            tableLayout.addColumnData(weightData);
            tableColumn.setWidth(80);
            editors.add(new TextCellEditor(columnTable)); // Not editable
            labelProvider = new PrivilegeActionCellLabelProvider();
        } else if (names[index].equals(ResourceLoader.PRIV_GRANTOR_TEXT)) {
            // Grantor
            ColumnWeightData weightData = new ColumnWeightData(80, 80, true);
            tableLayout.addColumnData(weightData);
            tableColumn.setWidth(80);
            editors.add(new TextCellEditor(columnTable)); // Not editable
            labelProvider = new PrivilegeGrantorCellLabelProvider();
        } 
        tVC.setLabelProvider(labelProvider);

        PrivilegeViewerColumnSorter pSorter = new PrivilegeViewerColumnSorter(
                columnTableViewer, tVC, labelProvider);

        if (setAsDefaultSortColumn) {
            columnTableViewer.setSorter(pSorter);
        }
    }

    /**
     * Update the available GUI widgets
     * 
     * @param obj
     */
    public void update(SQLObject obj, boolean readOnly, ArrayList input) {
        // Sets m_readOnly in the superclass, which the enable methods below read, so it must run
        // before EnableButtons.
        super.update(obj, readOnly);
        // Must run before setInput, since the cell modifier needs utilities once rows can be
        // edited.
        setUtilities(obj);
        sqlObject = obj;

        if (columnTable.isDisposed()) {
            return;
        }

        // Put the input into the column table
        // Even though this could be an AutID or a Role,
        // assign it to the sqlObject parameter we have
        columnTableViewer.setInput(input);
        EnableButtons(!readOnly);
        // Passing null makes the cursor keep its current column rather than jump to column 0.
        onTableItemSelectionChanged(null);
        cursor.redraw();

        // Select the first row when nothing is selected
        if ((columnTable.getSelectionCount() == 0)
                && (columnTable.getItemCount() > 0)) {
            columnTable.setSelection(0);

            if (!m_readOnly)
                enableDeleteButton(true);

            cursor.setSelection(columnTable.getItem(0), 0);

            cursor.setVisible(true);
        }
    }

    /**
     * Utilities are resolved from the database vendor and version only when none were supplied to
     * the constructor; they are then cached, so a later object from another database keeps the
     * first lookup.
     */
    void setUtilities(SQLObject obj) {
        if (utils == null) {
            Database dbase = PropertyUtil.getDatabase(obj);
            utils = AccessControlUtilitiesFactory.getAccessControlUtilities(
                    dbase.getVendor(), dbase.getVersion());
        }
        this.cellModifier.setUtilities(utils);
    }

    /**
     * Update the available GUI widgets
     * 
     * @param obj
     */
    public void update(SQLObject obj, String[] properties) {
        columnTableViewer.update(obj, properties);
    }

    /**
     * Method specifically controls the state of the three toolbar buttons based
     * on conditions of "modify".
     * 
     */
    protected void EnableButtons(boolean modify) {
        // Delete is further limited by the selection and New by isUnsupportedTypes, so modify=true
        // does not always enable all three.
        enableDeleteAllButton(modify);
        enableDeleteButton(modify);
        enableNewButton(modify);
    }

    /**
     * This method sets the state of the delete all button based on passed in
     * boolean value and the read only status of the viewer.
     * 
     */
    protected void enableDeleteAllButton(boolean modify) {
        deleteAllColumnToolItem.setEnabled((m_readOnly) ? false : modify);
    }

    /**
     * This method sets the state of the delete button based on multiple
     * conditions, which include the value of the passed in boolean value, the
     * read only status of the viewer, the selection count, and if a one of the
     * table items is actually selected.
     * 
     */
    protected void enableDeleteButton(boolean modify) {
        if ((columnTable.getSelectionCount() != 0) && modify && !m_readOnly) {
            int selIndex = columnTable.getSelectionIndex();
            // Defends against getSelectionIndex returning -1 even when the count is nonzero.
            if (selIndex >= 0) {
                deleteColumnToolItem.setEnabled(true);
                return;
            }
        }

        deleteColumnToolItem.setEnabled(false);
    }

    /**
     * This method sets the state of the new privilege button based on pass in
     * boolean value, read only status of the viewer, and if the privilege
     * types shown are supported for modification.
     * 
     */
    protected void enableNewButton(boolean modify) {
        // Granting new privileges is blocked for unsupported types even when the view is editable.
        if (modify && !m_readOnly &&
        // We are allowed to use Modification button
                // if we support modification of types
                !isUnsupportedTypes) {
            newColumnToolItem.setEnabled(true);
        } else {
            newColumnToolItem.setEnabled(false);
        }
    }

    /**
     * Deactivating ends any cell edit in progress without going through the cell modifier.
     */
    protected void saveEditorValue() {
        if (columnTableViewer.isCellEditorActive()) {
            CellEditor[] editors = columnTableViewer.getCellEditors();
            for (int i = 0; i < editors.length; i++) {
                CellEditor editor = editors[i];
                if (editor.isActivated()) {
                    editor.deactivate();
                }
            }
        }
    }

    /**
     * This event handler is called when the new privilege button is selected.
     * This method calls the new AddPrivilege dialog for the user.
     * 
     * @param event
     *            SelectionEvent
     */
    public void onNewSelected(SelectionEvent event) {
        // Launch the add privileges dialog
        try {
            AuthAddPrivilegesDialog dialog = new AuthAddPrivilegesDialog(this,
                    composite.getShell(), curEClass, classLabel, utils);
            dialog.open();

            // Refreshes the widgets after the dialog closes, whether or not anything was added.
            update(sqlObject, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This event handler is called when the delete button is selected. This
     * method performs the delete action as well as help maintain valid table
     * navigation.
     * 
     * @param event
     *            SelectionEvent
     */
    public void onDeleteSelected(SelectionEvent event) {
        try {
            // The confirmation dialog is skipped when nothing is selected.
            if (columnTable.getSelectionCount() == 0
                    || // do nothing
                    !MessageDialog.openConfirm(composite.getShell(),
                            ResourceLoader.REMOVE_PRIVILEGES,
                            ResourceLoader.REMOVE_PRIVILEGES_CONFIRM_MSG)) {
                return;
            }
            // stop editing before removing the items
            columnTableViewer.cancelEditing();

            int selCount = columnTable.getSelectionCount();
            if (selCount > 0) {
                int[] selectedItemIndices = columnTable.getSelectionIndices();
                // Only the array length is used below; the rows themselves are read from
                // getSelection() by the same counter.
                Arrays.sort(selectedItemIndices);

                String label = ResourceLoader.REMOVE_PRIVILEGES;
                // All removals go into one composite command, so they execute together and undo as
                // a single step.
                DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
                        label);

                // remove items starting from the end
                for (int i = selectedItemIndices.length - 1; i >= 0; i--) {
                    Privilege privilege = (Privilege) columnTable
                            .getSelection()[i].getData();
                    cmd.compose(PrivilegeUtilities.createRemovePrivilegeCommand(
                            label, privilege));
                }
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

                columnTable.setFocus();
            }

            // Resets delete-button and cursor state after the rows are gone.
            onTableItemSelectionChanged(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This event handler is called when the delete all button is pressed. This
     * method launched the RevokeAll Privileges dialog for the user.
     * 
     * @param event
     *            SelectionEvent
     */
    public void onDeleteAllSelected(SelectionEvent event) {
        // Launch the revoke all privileges dialog
        try {
            AuthPrivilegeRevokeAllDialog dialog = new AuthPrivilegeRevokeAllDialog(
                    this, composite.getShell(), classLabel);
            dialog.open();

            update(sqlObject, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method does the actual work required to revoke all the privileges
     * received by the authorization identifier
     */
    void revokeAllPrivileges() {
        columnTableViewer.cancelEditing();
        String label = ResourceLoader.REMOVE_PRIVILEGES;
        if (sqlObject instanceof AuthorizationIdentifier) {
            AuthorizationIdentifier authId = (AuthorizationIdentifier) sqlObject;
            // Removes every privilege the identifier received, including ones not shown in this
            // table; for any other object type it does nothing.
            Iterator it = authId.getReceivedPrivilege().iterator();
            // No command is executed when there are no privileges to remove.
            if (it.hasNext()) {
                DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
                        label);

                while (it.hasNext()) {
                    Privilege privilege = (Privilege) it.next();
                    cmd.compose(PrivilegeUtilities.createRemovePrivilegeCommand(
                            label, privilege));
                }
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            }
            columnTable.setFocus();
        }
    }

    /**
     * Method does the actual work required to revoke all the privileges
     * currently shown in this table
     */
    void revokeAllPrivilegesOnCurrentType() {
        columnTableViewer.cancelEditing();
        String label = ResourceLoader.REMOVE_PRIVILEGES;
        // Unlike revokeAllPrivileges, this removes only the rows currently shown; an empty table
        // executes an empty composite command.
        TableItem[] items = columnTable.getItems();
        DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
                label);
        for (int i = 0; i < items.length; i++) {
            Privilege privilege = (Privilege) items[i].getData();
            cmd.compose(PrivilegeUtilities.createRemovePrivilegeCommand(label,
                    privilege));
        }
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        columnTable.setFocus();
    }

    public void onTableItemSelectionChanged(SelectionEvent event) {
        // Not allow to select this item for changing
        if (!this.canModify()) {
            return;
        }

        if (columnTable.getSelectionCount() > 0) {
            enableDeleteButton(true);
            // A selection triggered by the New button moves the cursor to the first column; other
            // selections keep the current column.
            if (event != null && event.getSource().equals(newColumnToolItem)) {
                cursor.setSelection(columnTable.getSelectionIndex(), 0);
            } else {
                cursor.setSelection(columnTable.getSelectionIndex(), cursor
                        .getColumn());
            }
        } else { // no selection, disable the button
            enableDeleteButton(false);
        }
    }

    public Table getTable() {
        return columnTable;
    }

    public EObject getObject() {
        return sqlObject;
    }
}
