package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.IPropertyElement;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.DataTypeSchemaIdentifier;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.widgets.IDataSelectionValidator;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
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
 * Property element that lists an attribute's data type schema identifiers in a two-column table
 * (location, element). Its toolbar adds, deletes and reorders rows, and every model change goes
 * through the command manager so it can be undone.
 */
public class SchemaIdentifierTable extends AbstractGUIElement implements IPropertyElement {

    /** the resource loader */
    private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

    /** the column table */
    private Table schemaIdentifierTable = null;

    /** the column table viewer */
    private TableViewer schemaIdentifierTableViewer = null;

    private CommonTableCursor cursor;

    /** the attribute */
    private Attribute attribute = null;

    private boolean readOnly = false;

    /** the toolbar */
    private ToolBar toolbar;

    /** the new column button image */
    private Image newColumnImage = null;

    /** the delete column button image */
    private Image deleteColumnImage = null;

    /** the up arrow button image */
    private Image upMoveColumnImage = null;

    /** the down arrow button image */
    private Image downMoveColumnImage = null;

    /** the new column tool item */
    private ToolItem newColumnToolItem = null;

    /** the delete column tool item */
    private ToolItem deleteColumnToolItem = null;

    /** the move up tool item */
    private ToolItem upMoveToolItem = null;

    /** the move down tool item */
    private ToolItem downMoveToolItem = null;

    /**
     * Column indexes must match the order in which the constructor creates the columns and fills
     * the editors array.
     */
    protected static final int SCHEMA_LOCATION_COLUMN_INDEX = 0;

    protected static final int ELEMENT_COLUMN_INDEX = 1;

    private com.ibm.datatools.modeler.properties.column.SchemaIdentifierLocationCellEditor locationCellEditor;

    /**
     * These strings serve as the viewer's column properties, so their order must follow the column
     * indexes. The cell modifier receives one of them as the property of an edit.
     */
    private String[] columnNames = new String[] { resourceLoader.queryString("SCHEMA_LOCATION_TEXT"),
            resourceLoader.queryString("ELEMENT_TEXT") };

    /**
	 * Creates the schema identifier table
	 *
	 * @param parent the parent
	 * @param aFactory the widget factory
	 * @param depClient can be null
	 */
    public SchemaIdentifierTable(Composite parent, TabbedPropertySheetWidgetFactory aFactory, Control depClient) {
        super();
        GridLayout layout = new GridLayout(1, false);
        parent.setLayout(layout);
        aFactory.createCLabel(parent, resourceLoader.queryString("XML_SCHEMA_REFERENCES"), SWT.NONE);
        this.toolbar = new ToolBar(parent, SWT.FLAT);
        // Taking focus on mouse down moves it off the table, away from any open cell editor,
        // before a tool item's selection handler runs.
        toolbar.addMouseListener(new MouseAdapter() {

            public void mouseDown(MouseEvent e) {
                toolbar.setFocus();
            }
        });
        toolbar.setBackground(parent.getBackground());
        newColumnToolItem = new ToolItem(toolbar, SWT.NONE);
        newColumnToolItem.setToolTipText(resourceLoader.queryString("NEW_BUTTON_TEXT"));
        newColumnImage = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/new.gif");
        newColumnToolItem.setImage(newColumnImage);
        newColumnToolItem.addSelectionListener(new SelectionListener() {

            public void widgetSelected(SelectionEvent event) {
                onNewSelected(event);
            }

            public void widgetDefaultSelected(SelectionEvent event) {
            }
        });
        deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
        // Delete stays disabled until a row is selected; onColumnTableItemSelectionChanged
        // switches it on and off.
        deleteColumnToolItem.setEnabled(false);
        deleteColumnToolItem.setToolTipText(resourceLoader.queryString("DELETE_BUTTON_TEXT"));
        deleteColumnImage = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/delete.gif");
        deleteColumnToolItem.setImage(deleteColumnImage);
        deleteColumnToolItem.addSelectionListener(new SelectionListener() {

            public void widgetSelected(SelectionEvent event) {
                onDeleteSelected(event);
            }

            public void widgetDefaultSelected(SelectionEvent event) {
            }
        });
        upMoveToolItem = new ToolItem(toolbar, SWT.NONE);
        upMoveToolItem.setEnabled(true);
        upMoveToolItem.setToolTipText(resourceLoader.queryString("MOVE_UP_BUTTON_TEXT"));
        upMoveColumnImage = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/uparrow.gif");
        upMoveToolItem.setImage(upMoveColumnImage);
        upMoveToolItem.addSelectionListener(new SelectionListener() {

            public void widgetSelected(SelectionEvent event) {
                onUpMoveSelected(event);
            }

            public void widgetDefaultSelected(SelectionEvent event) {
            }
        });
        downMoveToolItem = new ToolItem(toolbar, SWT.NONE);
        downMoveToolItem.setEnabled(true);
        downMoveToolItem.setToolTipText(resourceLoader.queryString("MOVE_DOWN_BUTTON_TEXT"));
        downMoveColumnImage = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/downarrow.gif");
        downMoveToolItem.setImage(downMoveColumnImage);
        downMoveToolItem.addSelectionListener(new SelectionListener() {

            public void widgetSelected(SelectionEvent event) {
                onDownMoveSelected(event);
            }

            public void widgetDefaultSelected(SelectionEvent event) {
            }
        });
        // Single selection: the handlers read only one selection index or the first selected item.
        schemaIdentifierTable = new Table(parent, SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE | SWT.BORDER);
        schemaIdentifierTable.setHeaderVisible(true);
        GridData gd = new GridData(GridData.FILL_BOTH);
        gd.heightHint = 50;
        gd.widthHint = 50;
        schemaIdentifierTable.setLayoutData(gd);
        schemaIdentifierTableViewer = new TableViewer(schemaIdentifierTable);
        // Hash lookup lets update(obj, properties) and editElement find the row for an identifier
        // directly.
        schemaIdentifierTableViewer.setUseHashlookup(true);
        schemaIdentifierTableViewer.setColumnProperties(columnNames);
        schemaIdentifierTable.addSelectionListener(new SelectionListener() {

            public void widgetSelected(SelectionEvent event) {
                onColumnTableItemSelectionChanged(event);
            }

            public void widgetDefaultSelected(SelectionEvent event) {
            }
        });
        // Slot 0 holds the location editor and slot 1 the element editor, matching the column
        // indexes.
        CellEditor[] editors = new CellEditor[2];
        TableColumn column = new TableColumn(schemaIdentifierTable, SWT.LEFT, SCHEMA_LOCATION_COLUMN_INDEX);
        column.setText(resourceLoader.queryString("SCHEMA_LOCATION_TEXT"));
        column.setWidth(150);
        new TextCellEditor(schemaIdentifierTable);
        locationCellEditor = new com.ibm.datatools.modeler.properties.column.SchemaIdentifierLocationCellEditor(schemaIdentifierTable, SWT.NONE);
        editors[ 0 ] = locationCellEditor;
        column = new TableColumn(schemaIdentifierTable, SWT.LEFT, ELEMENT_COLUMN_INDEX);
        column.setText(resourceLoader.queryString("ELEMENT_TEXT"));
        column.setWidth(150);
        CellEditor cellEditor = new TextCellEditor(schemaIdentifierTable);
        editors[ 1 ] = cellEditor;
        schemaIdentifierTableViewer.setCellEditors(editors);
        schemaIdentifierTableViewer.setLabelProvider(new SchemaIdentifierLabelProvider(this));
        schemaIdentifierTableViewer.setContentProvider(new SchemaIdentifierContentProvider());
        schemaIdentifierTableViewer.setCellModifier(new SchemaIdentifierCellModifier(this));
        this.cursor = new CommonTableCursor(this.schemaIdentifierTableViewer);
    }

    /**
	 * update call back
	 * 
	 * @param obj viewing object
	 * @param readOnly read only supplied from the control group
	 */
    @Override
    public void update(SQLObject obj, boolean readOnly) {
        this.readOnly = readOnly;
        // A null object clears the table and returns before the disposed check.
        if (obj == null) {
            this.attribute = null;
            schemaIdentifierTableViewer.setInput(null);
            schemaIdentifierTableViewer.refresh();
            cursor.redraw();
            return;
        } else {
            // Only an Attribute loads content. Any other object clears the attribute but leaves
            // the viewer input unchanged.
            if (obj instanceof Attribute) {
                this.attribute = (Attribute) obj;
            } else {
                this.attribute = null;
            }
        }
        if (schemaIdentifierTable.isDisposed()) {
            return;
        }
        if (attribute != null) {
            String datatype = DataTypeInstanceHelper.getDefault().extractTypeName(attribute.getDataType());
            // A null or empty type name leaves the enabled state as it was. Otherwise the table
            // and toolbar are enabled only for an XML type.
            if (datatype != null && datatype.length() > 0) {
                if (!DataTypeHelper.getInstance().isXML(datatype)) {
                    schemaIdentifierTable.setEnabled(false);
                    toolbar.setEnabled(false);
                } else {
                    schemaIdentifierTable.setEnabled(true);
                    toolbar.setEnabled(true);
                }
            }
            schemaIdentifierTableViewer.setInput(attribute.getDataTypeSchemaIdentifiers());
            schemaIdentifierTableViewer.refresh();
            // EnableButtons also enables delete. The next call must follow it so delete is
            // disabled again when no row is selected.
            EnableButtons(canModify());
            onColumnTableItemSelectionChanged(null);
            // The cursor is shown only when there is at least one row.
            if (schemaIdentifierTable.getItemCount() > 0) {
                cursor.setVisible(true);
            }
        }
        cursor.redraw();
    }
    
    /**
     * Fixed-size list view over the column names.
     */
    public java.util.List getColumnNames(){
    	return Arrays.asList(columnNames);
    }

    /**
	 * updates the data type schema identifier column table when a data type schema
	 * identifier is modifed
	 * 
	 * @param obj - data type schema identifier
	 */
    public void update(DataTypeSchemaIdentifier obj, String[] properties) {
        // Refreshes only the row of the given identifier. The properties are column names from
        // getColumnNames.
        schemaIdentifierTableViewer.update(obj, properties);
    }

    /**
     * False while the view is read-only, which disables the toolbar and every cell.
     */
    public boolean canModify() {
        return !readOnly;
    }

    /**
	 * Listens for the new column button selected. This method will create a new data type schema
	 * identifier and add to the table.
	 * 
	 * @param event - selection event
	 */
    public void onNewSelected(SelectionEvent event) {
        if (attribute != null) {
            // Closes any open cell editor before the identifier list changes.
            saveEditorValue();
            int selIndex = schemaIdentifierTable.getSelectionIndex();
            // With no table selection, falls back to the cursor row, or to the last row when the
            // cursor has none (-1 on an empty table).
            if (selIndex == -1) {
                TableItem row = cursor.getRow();
                if (row == null) {
                    selIndex = schemaIdentifierTable.getItemCount() - 1;
                } else {
                    schemaIdentifierTable.setSelection(row);
                    selIndex = schemaIdentifierTable.getSelectionIndex();
                }
            }
            DataToolsCompositeCommand cmd = new DataToolsCompositeCommand("");
            // next create the compose commands
            // Create a new data type schema identifier
            DataTypeSchemaIdentifier schemaIdentifier = LogicalDataModelFactory.eINSTANCE.createDataTypeSchemaIdentifier();
            // Set its location and element to blank strings
            schemaIdentifier.setLocation("");
            schemaIdentifier.setElement("");
            // Now add this data type schema identifier to the attribute
            cmd.compose(LogicalCommandFactory.INSTANCE.createAddCommand(resourceLoader.queryString("ADD_SCHEMA_IDENTIFIER_CHANGE"), attribute,
                    LogicalDataModelPackage.eINSTANCE.getAttribute_DataTypeSchemaIdentifiers(), schemaIdentifier));
            // Finally execute this command
            LogicalDataModelPackage.eINSTANCE.getAttribute_DataTypeSchemaIdentifiers();
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            schemaIdentifierTable.setFocus();
            // open up editor on new item
            DataTypeSchemaIdentifier affectedSchemaIdentifier = (DataTypeSchemaIdentifier) cmd.getAffectedObjects().iterator().next();
            if (affectedSchemaIdentifier != null) {
                schemaIdentifierTable.setFocus();
                schemaIdentifierTableViewer.editElement(affectedSchemaIdentifier, SCHEMA_LOCATION_COLUMN_INDEX);
                cursor.setSelection(schemaIdentifierTable.getSelectionIndex(), cursor.getColumn());
            }
        }
        // Passing the event lets the selection handler see that the new button was the source and
        // place the cursor on the location column.
        onColumnTableItemSelectionChanged(event);
    }

    /**
	 * Listens for the delete parallel table column selected. This method will be called when the
	 * selected row is to be removed from the data type schema identifier table.
	 * 
	 * @param event - selection event
	 */
    public void onDeleteSelected(SelectionEvent event) {
        // Any pending edit is discarded, not applied, so the row being deleted is not changed
        // first.
        schemaIdentifierTableViewer.cancelEditing();
        // Only act if a row is selected
        if (schemaIdentifierTable.getSelectionCount() > 0) {
            // Guards against -1, although a selection exists at this point.
            int selectedItemIndex = Math.max(0, schemaIdentifierTable.getSelectionIndex());
            // Get the selected data type schema identifier and its location
            DataTypeSchemaIdentifier schemaIdentifier = (DataTypeSchemaIdentifier) schemaIdentifierTable.getSelection()[ 0 ].getData();
            String location = schemaIdentifier.getLocation();
            // Create a list for schema identifiers
            List schemaIdentifierList = new ArrayList();
            // Create a delete composite command
            DataToolsCompositeCommand cmd = new DataToolsCompositeCommand("");
            schemaIdentifierList = attribute.getDataTypeSchemaIdentifiers();
            Iterator siIter = schemaIdentifierList.iterator();
            // Removes only the selected identifier itself, so other rows sharing its location
            // stay. Identifiers with a null location never match.
            while (siIter.hasNext()) {
                DataTypeSchemaIdentifier currentSchemaIdentifier = (DataTypeSchemaIdentifier) siIter.next();
                // For each schema identifier, see if it is the selected one.
                // If so then remove this item from the attribute.
                String currentLocation = currentSchemaIdentifier.getLocation();
                if (location != null) {
                    if (currentLocation != null) {
                        if (currentSchemaIdentifier == schemaIdentifier) {
                            // Now add a command to remove the current schema
							// identifier from attribute.dataTypeSchemaIdentifiers.
                            EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getAttribute_DataTypeSchemaIdentifiers();
                            cmd.compose(LogicalCommandFactory.INSTANCE.createRemoveCommand(resourceLoader.queryString("REMOVE_SCHEMA_IDENTIFIER_CHANGE"),
                                    attribute, feature, currentSchemaIdentifier));
                            schemaIdentifierTable.setFocus();
                            // The table still holds all rows here because the command runs only
                            // after the loop. The index is clamped to the last row; with 3 rows
                            // and row 2 selected it stays 2.
                            selectedItemIndex = Math.min(schemaIdentifierTable.getItemCount() - 1, selectedItemIndex);
                            if (schemaIdentifierTable.getSelectionCount() == 0 && schemaIdentifierTable.getItemCount() > 0) {
                                schemaIdentifierTableViewer.setSelection(new StructuredSelection(schemaIdentifierTableViewer.getElementAt(selectedItemIndex)));
                            }
                            if (schemaIdentifierTable.getItemCount() > 0) {
                                cursor.setSelection(selectedItemIndex, cursor.getColumn());
                            }
                        }
                    }
                }
            }
            // The command is empty when nothing matched, for instance when the selected location
            // is null. An empty command is never sent to the command manager.
            if (!cmd.isEmpty()) {
                // Now we tell the command manager to execute our command
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            }
        }
        onColumnTableItemSelectionChanged(null);
    }

    /**
	 * Listens for the up move selected.
	 * 
	 * @param event - selection event
	 */
    public void onUpMoveSelected(SelectionEvent event) {
        saveEditorValue();
        // If there are no rows or the top row is selected then take no action
        if (schemaIdentifierTable.getSelectionIndex() > 0) {
            int newSelectionIndex = schemaIdentifierTable.getSelectionIndex();
            // If no row is selected take no action
            if (schemaIdentifierTable.getSelectionCount() > 0) {
                EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getAttribute_DataTypeSchemaIdentifiers();
                ICommand cmd = CommandFactory.INSTANCE.createMoveUpCommand(resourceLoader.queryString("MOVE_ATTRIBUTE_UP_CHANGE"), attribute, feature, newSelectionIndex);
                // Now we tell the command manager to execute our command
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                // Select the row we actually moved
                int selectedAttrb = Math.max(0, newSelectionIndex - 1);
                schemaIdentifierTable.setSelection(selectedAttrb);
                cursor.setSelection(selectedAttrb, cursor.getColumn());
                schemaIdentifierTable.setFocus();
                onColumnTableItemSelectionChanged(null);
            }
        }
    }

    /**
	 * Listens for the down move selected.
	 * 
	 * @param event - selection event
	 */
    public void onDownMoveSelected(SelectionEvent event) {
        saveEditorValue();
        // If there are no rows or the bottom row is selected then take no
        // action
        if (schemaIdentifierTable.getSelectionIndex() < (schemaIdentifierTable.getItemCount() - 1)) {
            int newSelectionIndex = schemaIdentifierTable.getSelectionIndex();
            // If no row is selected take no action
            if (schemaIdentifierTable.getSelectionCount() > 0) {
                EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getAttribute_DataTypeSchemaIdentifiers();
                ICommand cmd = CommandFactory.INSTANCE.createMoveDownCommand(resourceLoader.queryString("MOVE_ATTRIBUTE_DOWN_CHANGE"), attribute, feature, newSelectionIndex);
                // Now we tell the command manager to execute our command
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                // Select the row we actually moved
                int selectedAttrb = Math.max(0, newSelectionIndex + 1);
                schemaIdentifierTable.setSelection(selectedAttrb);
                cursor.setSelection(selectedAttrb, cursor.getColumn());
                schemaIdentifierTable.setFocus();
                onColumnTableItemSelectionChanged(null);
            }
        }
    }

    /**
	 * Called when table column selection changes.
	 * 
	 * @param event - selection event
	 */
    public void onColumnTableItemSelectionChanged(SelectionEvent event) {
        if (!canModify()) {
            return;
        }
        // If there are some rows selected then enable delete
        // If no rows selected then disable the delete button
        if (schemaIdentifierTable.getSelectionCount() > 0) {
            deleteColumnToolItem.setEnabled(true);
            // Only the new button forces the cursor onto the location column; every other caller
            // keeps the cursor's current column.
            if (event != null && event.getSource().equals(newColumnToolItem)) {
                cursor.setSelection(schemaIdentifierTable.getSelectionIndex(), SCHEMA_LOCATION_COLUMN_INDEX);
            } else {
                cursor.setSelection(schemaIdentifierTable.getSelectionIndex(), cursor.getColumn());
            }
        } else {
            // None selected
            deleteColumnToolItem.setEnabled(false);
        }
    }

    /**
	 * @return Returns the attribute.
	 */
    @Override
    public EObject getObject() {
        return attribute;
    }

    /**
	 * Deactivates any active cell editor.
	 */
    protected void saveEditorValue() {
        // Called before add and move so no editor stays open on a row whose position is about to
        // change.
        if (schemaIdentifierTableViewer.isCellEditorActive()) {
            CellEditor[] editors = schemaIdentifierTableViewer.getCellEditors();
            for (int i = 0; i < editors.length; i++) {
                CellEditor editor = editors[ i ];
                if (editor.isActivated()) {
                    editor.deactivate();
                }
            }
        }
    }

    /**
     * Only new and delete are switched; the move buttons keep their own state.
     */
    private void EnableButtons(boolean modify) {
        newColumnToolItem.setEnabled(modify);
        deleteColumnToolItem.setEnabled(modify);
    }

    /**
	 * Browse for files
	 * 
	 * @return filename
	 */
    private String handleBrowse() {
        // Lets the user pick one .xsd file from open projects with the database design nature.
        // Returns the file's full workspace path, or "" when the dialog is cancelled.
        ResourceChooserDialog dialog = new ResourceChooserDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), ResourcesPlugin
                .getWorkspace().getRoot(), false, null, true);
        dialog.showClosedProjects(false);
        dialog.setFileFilter(new String[] { "xsd" });
        dialog.setMessage((String) null);
        dialog.setProjectNatureFilter(new String[] { "com.ibm.datatools.core.ui.DatabaseDesignNature" });
        dialog.allowMultipleSelections(false);
        dialog.setValidator(new IDataSelectionValidator() {

            // Accepts the selection when any element in it is a file. Any exception while
            // iterating counts as invalid, and the returned text is shown as the error.
            public String isValid(IStructuredSelection selection) {
                boolean isValid = false;
                try {
                    Iterator selectionElements = selection.iterator();
                    while (selectionElements.hasNext()) {
                        if (selectionElements.next() instanceof IFile) {
                            isValid = true;
                        }
                    }
                } catch (Exception e) {
                    isValid = false;
                }
                if (isValid) {
                    return null;
                }
                return resourceLoader.queryString("SELECT_FILE_TEXT");
            }
        });
        if (dialog.open() == Dialog.OK) {
            Object[] result = dialog.getResult();
            // The first result is expected to be a structured selection whose first element is the
            // chosen resource.
            IStructuredSelection selection = (IStructuredSelection) result[ 0 ];
            String pathName = ((IResource) selection.getFirstElement()).getFullPath().toString();
            return pathName;
        }
        return "";
    }
}
