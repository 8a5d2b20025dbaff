/*
 * A wizard page that collects an ordered list of where-clause rows for a capture view and turns
 * them into a SELECT statement. createControl builds the view-name field, a toolbar and a
 * four-column table viewer whose input is the live vRows list. setVisible keeps the default view
 * name in step with the chosen table and, when the copybook selection has changed, reloads columns
 * from the subclass hooks and drops rows whose column no longer exists. New rows come from
 * WhereDialog, either as one row or as a level 88 element expanded into =, IN and BETWEEN rows
 * joined by OR. Two validation rules feed the field handler, and dialogChanged turns their result
 * into page completeness.
 */
package com.ibm.datatools.db2.cac.ui.providers.whereclause;

import com.ibm.datatools.cac.cobol.parser.Copybook88Element;
import com.ibm.datatools.cac.cobol.parser.CopybookElement;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.models.cobol.classicCobol.Copybook88Value;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.internal.ui.util.TableCellEditor;
import com.ibm.datatools.db2.cac.internal.ui.util.TableComboCellEditor;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACSchema;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 *
 *         The page that lets you select the "where clause" constraints on your capture view.
 */
abstract class WhereClauseSelectionPage extends WizardPageWithHelp {

    /**
     * Caches a passed view-name check; the text's modify listener resets it, so
     * ViewNameValidationRule reruns its checks only after an edit.
     */
    private boolean viewValid = false;

    // name of currently selected table
    private String tableName = null;

    // table viewer for where clause entries
    private TableViewer tableViewer = null;

    /**
     * Its selection index is used directly as an index into vRows, so the table's row order must
     * always match the order of vRows.
     */
    private Table columnTable = null;

    /**
     * Ordered WhereClauseObject rows and the viewer's input; this order is the order of conditions
     * in getSelectStatement.
     */
    private Vector vRows = new Vector();

    // vector of CACColumn objects
    private Vector vColumns = new Vector();

    // hashtable of CACColumn objects -- key is CACColumn name
    private Hashtable hColNames = new Hashtable();

    // vector of copybook elements with level 88 values
    private Vector vElementsWithValues = new Vector();

    // hashtable of copybook elements with level 88 values - key is element name
    private Hashtable hElementsWithValues = new Hashtable();

    private Image newColumnImage = null;

    private Image deleteColumnImage = null;

    private ToolItem newColumnToolItem = null;

    private ToolItem deleteColumnToolItem = null;

    /**
     * Shared loader for the toolbar icons.
     */
    protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

    /**
     * Header texts, also set as the viewer's column properties; position i matches editors[i].
     */
    private static final String[] columnNames = new String[] { Messages.WhereClauseSelectionPage_1,
            Messages.WhereClauseSelectionPage_2, Messages.WhereClauseSelectionPage_3,
            Messages.WhereClauseSelectionPage_4 };

    /**
     * Size of the editors array; must equal the length of columnNames.
     */
    private static final int COL_COUNT = 4;

    private static final String SPACE = " "; //$NON-NLS-1$

    private static final String DOT = "."; //$NON-NLS-1$

    /**
     * Platform line separator used between lines of the generated SQL.
     */
    private static final String NEWLINE = System.getProperty("line.separator"); //$NON-NLS-1$

    protected static final String DOUBLE_QUOTE = "\""; //$NON-NLS-1$

    protected static final String TAB = "\t"; //$NON-NLS-1$

    private CACSchema schema;

    // array of strings containing current list of copybook column names
    private String[] colNames;

    private CellEditor[] editors;

    /**
     * Kept as a field because setVisible replaces its items with the current copybook column
     * names; it has no items until then.
     */
    private TableComboCellEditor colEditor;

    // view name to be used for the CAPVIEW when you finish
    private Text viewText;

    private ToolItem upMoveToolItem;

    private ToolItem downMoveToolItem;

    private Composite container;

    /**
     * Makes the first setVisible(true) leave the page incomplete, whatever dialogChanged decided
     * just before.
     */
    protected boolean firstTimeVisible = true;

    // constructors

    public WhereClauseSelectionPage(String helpId) {
        // The page starts incomplete and becomes complete only through dialogChanged.
        super("WhereClauseSelectionPage", helpId); //$NON-NLS-1$

        setTitle(Messages.WhereClauseSelectionPage_0);

        setDescription(Messages.WhereClauseSelectionPage_11);

        setPageComplete(false);
    }

    /**
     * Takes title and image from the caller; unlike the other constructor it leaves the
     * description and the completeness flag unchanged.
     */
    public WhereClauseSelectionPage(String pageName, String title, ImageDescriptor titleImage, String helpId) {
        super(pageName, helpId);
        setTitle(title);
        setImageDescriptor(titleImage);
    }

    /**
     * Validation is suppressed while the controls and their decorators are built; setVisible turns
     * it back on after the page is first shown.
     */
    public void createControl(Composite parent) {

        // build the ui
        getFieldHandler().suppressValidation(true);
        getFieldHandler().setForceFocus(false);

        // Two-column grid: label and view text on the first row, the toolbar in the first cell of
        // the second, and the table spanning both columns below.
        container = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.makeColumnsEqualWidth = false;
        layout.numColumns = 2;
        layout.marginRight += 16;
        container.setLayout(layout);

        container.setLayoutData(new GridData(GridData.FILL_BOTH));

        // Label "viewLabel";
        Label label = new Label(container, SWT.NONE);
        label.setText(Messages.WhereClauseSelectionPage_5);

        // Text "viewText";
        // Create and initialize the layout data for our text field.
        viewText = new Text(container, SWT.SINGLE | SWT.BORDER);

        GridData gd = new GridData(GridData.FILL_HORIZONTAL);

        viewText.setLayoutData(gd);
        // The 18-character limit matches the default names setVisible builds: at most 13
        // characters of table name plus "_VIEW".
        viewText.setTextLimit(18);

        FieldHandler.createDecorator(getFieldHandler(), Messages.WhereClauseSelectionPage_6, viewText, new ViewNameValidationRule());

        viewText.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {
                // Any edit invalidates the cached result so the validation rule runs in full
                // again.
                viewValid = false;
                dialogChanged();
            }
        });

        editors = new CellEditor[COL_COUNT];

        // New where clause
        // [delete][up][down]
        final ToolBar toolbar = new ToolBar(container, SWT.FLAT);

        // The toolbar items show only images, so assistive technologies get each item's tooltip as
        // its name.
        toolbar.getAccessible().addAccessibleListener(new AccessibleAdapter() {

            public void getName(AccessibleEvent e) {
                if (e.childID != ACC.CHILDID_SELF) {
                    ToolItem item = toolbar.getItem(e.childID);
                    if (item != null) {
                        String toolTip = item.getToolTipText();
                        if (toolTip != null) {
                            e.result = toolTip;
                        }
                    }
                }
            }
        });

        toolbar.addDisposeListener(new DisposeListener() {

            public void widgetDisposed(DisposeEvent event) {
            }
        });

        // the "new where clause row" tool item
        newColumnToolItem = new ToolItem(toolbar, SWT.NONE);

        newColumnToolItem.setToolTipText(ResourceLoader.NEW_TOOLTIP);

        newColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif"); //$NON-NLS-1$
        newColumnToolItem.setImage(newColumnImage);
        // dialogChanged runs after the dialog closes so rows added by it are validated at once.
        newColumnToolItem.addSelectionListener(new SelectionListener() {

            public void widgetSelected(SelectionEvent event) {
                onNewSelected(event);
                dialogChanged();
            }

            public void widgetDefaultSelected(SelectionEvent event) {

            }
        });

        // delete new where clause row tool item
        deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);

        // Delete, up and down start disabled; onColumnTableItemSelectionChanged enables them once
        // a row is selected.
        deleteColumnToolItem.setEnabled(false);
        deleteColumnToolItem.setToolTipText(ResourceLoader.DELETE_TOOLTIP);

        deleteColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif"); //$NON-NLS-1$
        deleteColumnToolItem.setImage(deleteColumnImage);
        deleteColumnToolItem.addSelectionListener(new SelectionListener() {

            public void widgetSelected(SelectionEvent event) {
                onDeleteSelected(event);
                dialogChanged();
            }

            public void widgetDefaultSelected(SelectionEvent event) {

            }
        });

        // move up toolItem
        upMoveToolItem = new ToolItem(toolbar, SWT.NONE);
        upMoveToolItem.setEnabled(false);
        upMoveToolItem.setToolTipText(ResourceLoader.MOVE_UP_TOOLTIP);

        Image upMoveColumnImage = resourceLoader
                .queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif"); //$NON-NLS-1$
        upMoveToolItem.setImage(upMoveColumnImage);

        // No dialogChanged here: onUpMoveSelected ends with onColumnTableItemSelectionChanged,
        // which validates.
        upMoveToolItem.addSelectionListener(new SelectionListener() {

            public void widgetSelected(SelectionEvent event) {
                onUpMoveSelected(event);
            }

            public void widgetDefaultSelected(SelectionEvent event) {

            }
        });

        // move down toolItem
        downMoveToolItem = new ToolItem(toolbar, SWT.NONE);
        downMoveToolItem.setEnabled(false);
        downMoveToolItem.setToolTipText(ResourceLoader.MOVE_DOWN_TOOLTIP);

        Image downMoveColumnImage = resourceLoader
                .queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif"); //$NON-NLS-1$
        downMoveToolItem.setImage(downMoveColumnImage);

        downMoveToolItem.addSelectionListener(new SelectionListener() {

            public void widgetSelected(SelectionEvent event) {
                onDownMoveSelected(event);
            }

            public void widgetDefaultSelected(SelectionEvent event) {
            }
        });

        // the table for the column data
        columnTable = new Table(container, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        columnTable.setLinesVisible(true);
        columnTable.setHeaderVisible(true);
        // This rule ignores the table's text and checks vRows, so table contents decide page
        // validity.
        FieldHandler.createDecorator(getFieldHandler(), Messages.WhereClauseSelectionPage_10, columnTable,
                new WhereClauseValidationRule());

        tableViewer = new TableViewer(columnTable);

        gd = new GridData(GridData.FILL_BOTH);
        gd.horizontalSpan = 2;
        columnTable.setLayoutData(gd);

        TableColumn tc = new TableColumn(columnTable, SWT.NONE);
        tc.setText(columnNames[0]);
        tc.setAlignment(SWT.LEFT);
        tc.setResizable(true);
        tc.setWidth(150);

        // Read-only combo for the column name; setVisible fills its items.
        colEditor = new TableComboCellEditor(columnTable, 0, tableViewer, SWT.READ_ONLY);
        editors[0] = colEditor;

        tc = new TableColumn(columnTable, SWT.NONE);
        tc.setText(columnNames[1]);
        tc.setAlignment(SWT.LEFT);
        tc.setResizable(true);
        tc.setWidth(90);

        TableComboCellEditor comboEditor = new TableComboCellEditor(columnTable, 1, tableViewer,
                SWT.READ_ONLY);
        // The operator choices come from WhereClauseObject.
        comboEditor.setItems(WhereClauseObject.getOperators());

        editors[1] = comboEditor;

        tc = new TableColumn(columnTable, SWT.NONE);
        tc.setText(columnNames[2]);
        tc.setAlignment(SWT.LEFT);
        tc.setResizable(true);
        tc.setWidth(120);
        // Free-text editor for the comparison value.
        editors[2] = new TableCellEditor(columnTable, 2, tableViewer);

        // Column 3 : and/or (Combo Box)
        tc = new TableColumn(columnTable, SWT.NONE);
        tc.setText(columnNames[3]);
        tc.setAlignment(SWT.LEFT);
        tc.setResizable(true);
        tc.setWidth(70);
        comboEditor = new TableComboCellEditor(columnTable, 3, tableViewer, SWT.READ_ONLY);
        comboEditor.setStyle(SWT.READ_ONLY);
        comboEditor.setItems(WhereClauseObject.getAnd_orArray());
        editors[3] = comboEditor;

        // JFace passes these header strings as property names to the cell modifier, so they
        // identify which column is being edited.
        tableViewer.setColumnProperties(columnNames);

        // add focus listener to table
        columnTable.addFocusListener(new FocusListener() {

            public void focusGained(FocusEvent e) {

            }

            // Revalidates when focus leaves the table, so values typed in cell editors are taken
            // into account.
            public void focusLost(FocusEvent e) {
                dialogChanged();
            }
        });

        // column table selection listener
        columnTable.addSelectionListener(new SelectionListener() {

            public void widgetDefaultSelected(SelectionEvent event) {
            }

            public void widgetSelected(SelectionEvent event) {
                onColumnTableItemSelectionChanged(event);
            }
        });

        // Assign the cell editors to the viewer
        tableViewer.setCellEditors(editors);

        // Set the content provider.
        tableViewer.setContentProvider(new WhereClauseContentProvider());

        // Set the label provider
        tableViewer.setLabelProvider(new WhereClauseLabelProvider());

        // Set the cell modifier.
        tableViewer.setCellModifier(new WhereClauseCellModifier(this, tableViewer));

        // Lets the viewer map row objects to their table items by hash, which remove and add rely
        // on.
        tableViewer.setUseHashlookup(true);

        // The viewer reads vRows itself, so every change to it is followed by add, remove or
        // refresh on the viewer.
        tableViewer.setInput(vRows);

        setControl(container);

        setPageComplete(false);
    }

    /**
     * Completeness equals the combined result of all decorator rules registered with the field
     * handler.
     */
    protected void dialogChanged() {
        setPageComplete(getFieldHandler().validateInput());
    }

    /**
     * Case-insensitive match of a name against the tables of the current schema; returns false
     * while schema is still null, before columns were first loaded.
     */
    private boolean duplicateTable(String table) {

        if (schema != null) {
            Iterator tableList = schema.getTables().iterator();
            while (tableList.hasNext()) {
                org.eclipse.datatools.modelbase.sql.tables.Table t = (org.eclipse.datatools.modelbase.sql.tables.Table) tableList
                        .next();

                if (t.getName().equalsIgnoreCase(table)) { return true; }
            }
        }

        return false;
    }

    /**
     * Example: for table CUSTOMER_MASTER_FILE (20 characters) the default view name is
     * CUSTOMER_MAST_VIEW, 13 characters plus "_VIEW", 18 in all. The name is regenerated only when
     * the field is empty, no table was seen before, or it still equals the default derived from
     * the previous table, so a name the user typed is kept.
     */
    public void setVisible(boolean visible) {
        // if the user changes the table name in the Table Select Page,
        // we want to check to see whether we need to update the view
        // name as well. By default, update the view name automatically,
        // but take care not to overwrite real names, only autocreated
        // names.
        boolean updateViewName = false;

        String newTableName = getTableName();

        // This block also runs when the page is being hidden, not only when shown.
        if (tableName == null || !tableName.equalsIgnoreCase(newTableName)) {
            if (viewText.getText().trim().length() == 0 || tableName == null) {
                updateViewName = true;
            } else {
                String oldCalcViewName = tableName;
                if (tableName.length() > 13) {
                    // max 18 characters allowed in view name
                    oldCalcViewName = tableName.substring(0, 13);
                }

                oldCalcViewName = oldCalcViewName + "_VIEW"; //$NON-NLS-1$
                if (viewText.getText().equalsIgnoreCase(oldCalcViewName)) {
                    updateViewName = true;
                }
            }

            // Stored before the new name is built so the next call compares against this table.
            tableName = newTableName;

            if (updateViewName) {
                String calcViewName;

                // Assumes getTableName returns non-null, since its length is read here.
                if (newTableName.length() > 13) {
                    // max 18 characters allowed in view name
                    calcViewName = newTableName.substring(0, 13) + "_VIEW"; //$NON-NLS-1$
                } else {
                    calcViewName = newTableName + "_VIEW"; //$NON-NLS-1$
                }
                // setText fires the modify listener, which clears viewValid and revalidates.
                viewText.setText(calcViewName);
            }
        }

        // only if copybook has changed, update the copybook data structures
        if (visible && isCopybookSelectionChanged()) {

            // always make sure the column hashtable is in sync with the selected copybook
            vColumns.clear();
            hColNames.clear();

            Vector vNewColumns = null;
            schema = getSchema();
            vNewColumns = getColumns();

            int size = vNewColumns.size();
            // colNames is rebuilt here and passed to WhereDialog; it stays null until this block
            // first runs.
            colNames = new String[size];

            for (int i = 0; i < size; i++) {
                vColumns.add(vNewColumns.get(i));
                colNames[i] = ((CACColumn) vNewColumns.get(i)).getName();
                // Keyed by column name; if two columns share a name, the later one replaces the
                // earlier in the lookup.
                hColNames.put(colNames[i], vColumns.get(i));
            }

            colEditor.setItems(colNames);
            // Must follow the rebuild of hColNames, since rows are kept only if their column name
            // is a key there.
            checkWhereRows();

            // always make sure the element with values hashtable is in sync with
            // the selected copybook elements
            vElementsWithValues.clear();

            Iterator i = getSelectedColsWith88Elements().iterator();

            while (i.hasNext()) {
                CopybookElement obj = (CopybookElement) i.next();
                vElementsWithValues.add(obj);
                // Keyed by element name; an element with the same name as an earlier one replaces
                // it.
                hElementsWithValues.put(obj.getName(), obj);
            }

            tableViewer.refresh();
            dialogChanged();
        }

        // Validation, suppressed in createControl, is enabled from the first time the page is made
        // visible.
        super.setVisible(visible);
        getFieldHandler().suppressValidation(false);
        if (firstTimeVisible) {
            setPageComplete(false);
            firstTimeVisible = false;
        }
    }

    /**
     * Gates the rebuild of columns and level 88 elements in setVisible.
     */
    abstract boolean isCopybookSelectionChanged();

    /**
     * Must return CACColumn objects, as setVisible casts each element.
     */
    abstract Vector getColumns();

    /**
     * Its tables are what duplicateTable compares a proposed view name against.
     */
    abstract CACSchema getSchema();

    /**
     * Drives the default view name; must not return null.
     */
    abstract String getTableName();

    /**
     * Each element is cast to CopybookElement and stored by its name for WhereDialog.
     */
    abstract Vector getSelectedColsWith88Elements();

    /**
     * Matches are collected first and removed afterwards so that removing rows does not shift
     * indexes inside the scanning loop.
     */
    private void checkWhereRows() {
        // check the where clause entries to see whether valid columns exist
        int size = vRows.size();
        Vector vRemovedObjects = new Vector();

        // if zero rows, then don't need to check
        if (size == 0) { return; }

        for (int i = 0; i < size; i++) {

            if (hColNames.get(((WhereClauseObject) vRows.get(i)).getColName()) == null) {
                vRemovedObjects.add(vRows.get(i));
            }
        }

        // remove any "non-existent" columns
        for (int i = 0; i < vRemovedObjects.size(); i++) {
            if (vRemovedObjects.get(i) != null) {
                vRows.remove(vRemovedObjects.get(i));
            }
        }
    }

    /**
     * Expands a level 88 condition on its parent column into rows. Example for a character column
     * with values 'A', 'B' and a range 1 THRU 5: the first value creates the IN row, the range
     * adds a BETWEEN row valued '1' AND '5' with OR, and at the end the IN row gets IN with value
     * 'A' , 'B' and OR; the last row in vRows then has its and/or blanked.
     */
    private void process88Element(Copybook88Element sel) {
        int inListCnt = 0;
        StringBuffer inList = new StringBuffer();
        WhereClauseObject inRow = null;
        WhereClauseObject rangeRow = null;

        Iterator i = sel.getHas().iterator();

        while (i.hasNext()) {
            Copybook88Value val = (Copybook88Value) i.next();

            if (!val.isRange()) {
                // close the current IN row and start a new one if more than 64 in list
                if (inListCnt > 64) {
                    inRow.setOperator("IN"); //$NON-NLS-1$
                    inRow.setValue("( " + inList.toString() + " )"); //$NON-NLS-1$ //$NON-NLS-2$
                    inRow.setAnd_or("OR"); //$NON-NLS-1$
                    inListCnt = 0;
                    inList = new StringBuffer();
                    inRow = null;
                }

                if (inRow == null) {
                    inRow = addNewRow();
                    inRow.setColName(sel.getParent().getName());
                }

                // A separator goes before every value except the first in the current list.
                if (++inListCnt > 1) {
                    inList.append(" , "); //$NON-NLS-1$
                }

                inList.append(formatLimit(val.getLowerLimit(), inRow));

            } else {
                StringBuffer sbRange = new StringBuffer();
                rangeRow = addNewRow();
                rangeRow.setColName(sel.getParent().getName());
                rangeRow.setOperator("BETWEEN"); //$NON-NLS-1$
                sbRange.append(formatLimit(val.getLowerLimit(), rangeRow));
                sbRange.append(" AND "); //$NON-NLS-1$
                sbRange.append(formatLimit(val.getUpperLimit(), rangeRow));
                rangeRow.setValue(sbRange.toString());
                rangeRow.setAnd_or("OR"); //$NON-NLS-1$
            }
        }

        // A single discrete value becomes an = condition instead of a one-item IN; inRow is
        // non-null whenever inListCnt is positive.
        if (inListCnt == 1) {
            inRow.setOperator("="); //$NON-NLS-1$
            inRow.setValue(inList.toString());
            inRow.setAnd_or("OR"); //$NON-NLS-1$
        } else if (inListCnt > 1) {
            inRow.setOperator("IN"); //$NON-NLS-1$
            inRow.setValue(inList.toString());
            inRow.setAnd_or("OR"); //$NON-NLS-1$
        }

        // now, set "and/or" for last column to blank
        ((WhereClauseObject) vRows.get(vRows.size() - 1)).setAnd_or(""); //$NON-NLS-1$

    }

    /**
     * Character columns get single quotes around the limit, so ABC becomes 'ABC'; other columns
     * take the limit as given.
     */
    private String formatLimit(String limit, WhereClauseObject row) {
        StringBuffer sb = new StringBuffer();
        if (row.isCharCol()) {
            sb.append("'"); //$NON-NLS-1$
            sb.append(limit);
            sb.append("'"); //$NON-NLS-1$
        } else {
            sb.append(limit);
        }

        return sb.toString();
    }

    /**
     * Appends to both vRows and the viewer so the two stay in the same order.
     */
    public WhereClauseObject addNewRow() {
        WhereClauseObject newRow = new WhereClauseObject(this);
        vRows.add(newRow);
        tableViewer.add(newRow);
        columnTable.setFocus();
        return newRow;
    }

    /**
     * Shows an error, clears any info message and marks the page incomplete.
     */
    private void updateError(String message) {
        setErrorMessage(message);
        setMessage(null);
        setPageComplete(false);
    }

    /**
     * Shows an info message and marks the page complete only when that message is null.
     */
    private void updateMessage(String message) {
        setMessage(message);

        setErrorMessage(null);
        setPageComplete(message == null);
    }

    public TableViewer getTableViewer() {
        return tableViewer;
    }

    /**
     * Closes any active cell editor before rows are added or moved, so it is not left open on a
     * row whose position changes.
     */
    protected void saveEditorValue() {
        if (tableViewer.isCellEditorActive()) {
            CellEditor[] editors = tableViewer.getCellEditors();
            for (int i = 0; i < editors.length; i++) {
                CellEditor editor = editors[i];
                if (editor.isActivated()) {
                    editor.deactivate();
                }
            }
        }
    }

    /**
     * Invoked when the user selects the "new" button
     * 
     * @param event
     */
    public void onNewSelected(SelectionEvent event) {
        try {
            // save current editor first
            saveEditorValue();

            // The dialog receives the current column names, the level 88 elements by name and this
            // page.
            WhereDialog dialog = new WhereDialog(container.getShell(), colNames, hElementsWithValues, this);

            if (dialog.open() == Window.OK) {

                // A non-null level 88 element means the dialog's choice must be expanded into
                // several rows; otherwise the dialog supplies one finished row.
                Copybook88Element cb88Element = dialog.get88Element();

                if (cb88Element == null) {
                    WhereClauseObject newRow = dialog.getWhereObject();
                    vRows.add(newRow);
                    tableViewer.add(newRow);
                } else {
                    process88Element(cb88Element);
                }

                tableViewer.refresh();
                columnTable.setFocus();
            }
        } catch (Exception ex) {
            // Failures are only written to the trace log; the page shows no error.
            LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
        }
    }

    /**
     * Invoked when the user selects the "delete" button.
     * 
     * @param event -
     *            selection event
     */
    public void onDeleteSelected(SelectionEvent event) {
        try {
            // Discards any edit in progress before its row is removed.
            tableViewer.cancelEditing();
            int index = columnTable.getSelectionIndex();
            if (index != -1) {
                // The object is looked up in vRows by the selected index before it is removed from
                // the list, since the viewer removes by object.
                tableViewer.remove(vRows.get(index));
                vRows.remove(index);
                columnTable.setFocus();

                // set selection to the next index if it exists. If not, then select
                // the last item in table.
                if (columnTable.getItemCount() <= index) index = columnTable.getItemCount() - 1;

                if (index > -1) {
                    columnTable.setSelection(index);
                }
            }
            // Refreshes the toolbar buttons and revalidates even when nothing was selected.
            onColumnTableItemSelectionChanged(null);

        } catch (Exception ex) {
            LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
        }
    }

    /**
     * Invoked when the user selects the "move up" button.
     * 
     * @param event -
     *            event
     */
    public void onUpMoveSelected(SelectionEvent event) {
        saveEditorValue();
        int index = columnTable.getSelectionIndex();

        // Index 0 cannot move up; the row is taken out and reinserted one place earlier, then the
        // viewer redraws from vRows.
        if (index > 0) {
            Object moveObj = vRows.get(index);
            vRows.remove(index);
            index = index - 1;
            vRows.insertElementAt(moveObj, index);
            tableViewer.refresh();
            columnTable.setSelection(index);
            columnTable.setFocus();
            onColumnTableItemSelectionChanged(null);
        }
    }

    /**
     * Invoked when the user selects the "move down" button.
     * 
     * @param event -
     *            selection event
     */
    public void onDownMoveSelected(SelectionEvent event) {
        saveEditorValue();
        int index = columnTable.getSelectionIndex();

        // Moving is allowed only when a row is selected and it is not the last one.
        if (index != -1 && index < columnTable.getItemCount() - 1) {
            Object moveObj = vRows.get(index);
            vRows.remove(index);
            index = index + 1;
            vRows.insertElementAt(moveObj, index);
            tableViewer.refresh();
            columnTable.setSelection(index);
            columnTable.setFocus();
            onColumnTableItemSelectionChanged(null);
        }
    }

    /**
     * Enables delete whenever a row is selected, down unless it is the last row and up unless it
     * is the first; with no selection only delete is disabled and up and down keep their state.
     * Ends by revalidating.
     */
    public void onColumnTableItemSelectionChanged(SelectionEvent event) {
        int index = columnTable.getSelectionIndex();

        if (index != -1) {
            deleteColumnToolItem.setEnabled(true);

            // disable the down arrow if at the end.
            if (index < columnTable.getItemCount() - 1)
                downMoveToolItem.setEnabled(true);
            else
                downMoveToolItem.setEnabled(false);

            if (columnTable.getSelectionIndex() > 0)
                upMoveToolItem.setEnabled(true);
            else
                upMoveToolItem.setEnabled(false);
        } else {
            deleteColumnToolItem.setEnabled(false);
        }

        dialogChanged();
    }

    /**
     * Returns null for a name that is not a column of the current copybook.
     */
    public CACColumn getColumn(String colName) {
        return (CACColumn) hColNames.get(colName);
    }

    /**
     * Surrounding blanks are never part of the view name.
     */
    public String getViewName() {
        return viewText.getText().trim();
    }

    /**
     * Return the select statement that identifies the change table rows.
     * 
     * @return select statement - SQL string
     */
    public String getSelectStatement(String schema, String table) {
        // Example: schema S, table T and rows COL1 = 5 AND, COL2 > 3 produce SELECT * FROM
        // "S"."T", then a tab and WHERE "COL1" = 5 AND, then two tabs and "COL2" > 3. With no rows
        // the text ends with WHERE and a space.
        StringBuffer stmt = new StringBuffer();

        stmt.append("SELECT * FROM "); //$NON-NLS-1$
        stmt.append(DOUBLE_QUOTE);
        stmt.append(schema);
        stmt.append(DOUBLE_QUOTE);
        stmt.append(DOT);
        stmt.append(DOUBLE_QUOTE);
        stmt.append(table);
        stmt.append(DOUBLE_QUOTE);
        stmt.append(NEWLINE);
        stmt.append(TAB);
        stmt.append("WHERE "); //$NON-NLS-1$

        int size = vRows.size();

        if (size == 0) { return stmt.toString(); }

        // in case there is a temporary row
        if (((WhereClauseObject) vRows.get(size - 1)).isEmptyObject()) size--;

        for (int i = 0; i < size; i++) {
            if (i != 0) {
                stmt.append(TAB);
                stmt.append(TAB);
            }

            WhereClauseObject row = (WhereClauseObject) vRows.get(i);

            stmt.append(DOUBLE_QUOTE);
            stmt.append(row.getColName());
            stmt.append(DOUBLE_QUOTE);
            stmt.append(SPACE);
            stmt.append(row.getOperator());
            stmt.append(SPACE);
            stmt.append(row.getValue());
            stmt.append(SPACE);

            // The last row written never gets its and/or, whatever it holds.
            if (i < size - 1) stmt.append(row.getAnd_or());

            stmt.append(NEWLINE);
        }

        return stmt.toString();
    }

    /**
     * Next is enabled only when validation has marked the page complete.
     */
    public boolean canFlipToNextPage() {
        return isPageComplete();
    }

    /**
     * Reads viewText directly and ignores its argument. It rejects an empty name, any space, dot
     * or hyphen, and a name equal, ignoring case, to a table in the schema; a pass is cached in
     * viewValid.
     */
    class ViewNameValidationRule implements IValidationRule {

        public ValidationMessage validateText(String text) {
            if (!viewValid) {
                String view = viewText.getText().trim();

                if (view.length() == 0) {
                    return new ValidationMessage(Messages.WhereClauseSelectionPage_6);
                }

                if (view.lastIndexOf(' ') != -1 || view.lastIndexOf('.') != -1 || view.lastIndexOf('-') != -1) {
                    return new ValidationMessage(Messages.WhereClauseSelectionPage_7);
                }

                if (duplicateTable(view)) {
                    return new ValidationMessage(Messages.WhereClauseSelectionPage_8);
                }

                viewValid = true;
            }
            return null;
        }
    }

    /**
     * Needs at least one row; every row must pass isValidRow, the last one with true, and the loop
     * stops at the first failing row.
     */
    class WhereClauseValidationRule implements IValidationRule {

        public ValidationMessage validateText(String text) {
            boolean valid = true;

            int size = vRows.size();

            // if zero rows, page not valid
            if (size == 0) { return new ValidationMessage(Messages.WhereClauseSelectionPage_10); }

            // make sure that all rows are valid. The last row may be empty.
            for (int i = 0; i < size && valid; i++) {
                WhereClauseObject row = (WhereClauseObject) vRows.get(i);

                if (i == size - 1) { // last row
                    valid = row.isValidRow(true);
                } else {
                    valid = row.isValidRow(false);
                }
            }

            if (!valid) { return new ValidationMessage(Messages.WhereClauseSelectionPage_9); }
            return null;
        }
    }
}
