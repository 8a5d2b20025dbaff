/*
 * Builds the body of a table data editor: a narrow row-number table sits to the left of a grid
 * that shows and edits the rows of one database table. On initialize, the part creates both
 * tables, then runs the editor's SELECT through doRefresh, which gets a vendor-specific
 * TableDataImpl, builds columns, cell editors, label provider, cell cursor and context menu, and
 * fills the grid. The number table follows the grid: selections are mirrored both ways, a vertical
 * scroll listener copies the top index, and updateLineNumbers renumbers and re-lays out after
 * every change in row count. Edited cells turn yellow and are remembered in dirtyBackgroundSet
 * until a successful save or a revert paints them white again. Saving runs tableData.save inside
 * an OperationCommand shown in the results view.
 */
package com.ibm.datatools.sqltools.data.ui.internal.editor;

import com.ibm.datatools.sqltools.data.internal.ExtensionPointManager;
import com.ibm.datatools.sqltools.data.internal.TableDataImpl;
import com.ibm.datatools.sqltools.data.ui.DataUIPlugin;
import com.ibm.datatools.sqltools.data.ui.internal.i18n.IAManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfoImpl;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.sqltools.data.internal.core.DataCorePlugin;
import org.eclipse.datatools.sqltools.data.internal.core.editor.IRowData;
import org.eclipse.datatools.sqltools.data.internal.core.editor.ITableData;
import org.eclipse.datatools.sqltools.data.internal.ui.OutputItemAdapter;
import org.eclipse.datatools.sqltools.data.internal.ui.bidi.VisualFieldCellEditor;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.Messages;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.TableDataCellEditor;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.TableDataContentProvider;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.TableDataEditorSelectionProvider;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.TableDataTableCursor;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.forms.AbstractFormPart;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * Owns both SWT tables and the current TableDataImpl; the cursor, selection provider and context
 * menu are rebuilt on each full refresh, so they are read through getters.
 */
public class TableDataPage extends AbstractFormPart implements IFormPart{
    private Composite tableComp = null;
    private Table dataTable;
    private TableViewer tableViewer;
    /**
     * Outer control of the row-number table; the viewer builds its own inner table inside it, and
     * that inner table is what lineTableViewer.getTable() returns.
     */
    private Table lineTable;
    private TableViewer lineTableViewer;
    private TableViewerColumn lineColumn;
    
    /**
     * Row model for the grid; doRefresh(String, boolean) replaces it with a new instance each time
     * and it is null until the first refresh creates one.
     */
    private TableDataImpl tableData;
    /**
     * Cell cursor over the grid; made during a full refresh and disposed and set to null in
     * removeAllColumns.
     */
    private TableDataTableCursor cursor;
    private TableDataEditorSelectionProvider selectionProvider;
    private HashSet<TableItem> dirtyBackgroundSet; //for the performance issue we'll only save the color of the outer table item and the row which we inserted
    private TableDataEditor tableDataEditor = null;  
    private ScrolledForm scrolledForm = null;
  
    private String selectStatement = null;
    /**
     * Last status returned by tableData.save, or 6 before any save; doSave treats only 3 as
     * success.
     */
    private int saveStatus = 6;
    /**
     * Taken from the table's Database in getViewTableData and used on every refresh to pick the
     * table data model implementation.
     */
    private String vendor = "";
    private String version = "";
    /**
     * Strings "1" to "n" for the n rows in tableData; this list is the line table's input.
     */
    private List<String> lineNumbers;
    /**
     * Line table width in pixels when the row count has one digit.
     */
    private int lineTableMinWidth = 22;
    /**
     * Current line table width; -1 means no layout yet, and because every computed width is 0 or
     * at least 22, the first setLineTableWidth call always reports a change.
     */
    private int lineTableWidth = -1;
    /**
     * Read once from the os.name property; getResultingTableWidth measures columns only when this
     * is true.
     */
    private boolean isWindowsSystem = System.getProperty ("os.name").toUpperCase().startsWith ("WINDOWS");
    
    /**
     * The horizontal pixel width above which a table is not created on WINDOWS
     */
    public static final int WINDOWS_TABLE_PIXEL_WIDTH_THRESHOLD = 28000; 
    
    /**
     * @param editor
     */
    public TableDataPage(TableDataEditor editor) {
        super();
        tableDataEditor = editor;
        // The set must exist before any edit marks a cell; the widgets themselves are only built
        // later, in initialize.
        dirtyBackgroundSet = new HashSet<TableItem>();
    }

    /**
     * The managed form and its toolkit are only reachable after super.initialize, so content is
     * created here and not in the constructor.
     */
    public void initialize(IManagedForm managedForm) {
        super.initialize(managedForm);
        createFormContent();
    }
        
    /**
     * set the content of the form
     * 
     */
    protected void createFormContent()
    {
   
        scrolledForm = getManagedForm().getForm();
  
        FormToolkit toolkit = getManagedForm().getToolkit();
          
        tableComp = toolkit.createComposite(scrolledForm.getBody(), SWT.BORDER);      
        tableComp.setLayout(new FormLayout());
        // createColor ties the color's disposal to tableComp, so it is freed with the composite.
        tableComp.setBackground(createColor(tableComp,214,221,225));
        // Order matters: creating the data table runs the first query, so tableData exists before
        // setLineTableInput numbers its rows, and both tables exist before the listeners and the
        // FormData that links one to the other.
        createLineTable (tableComp, toolkit);
        createDataTable (tableComp, toolkit);
        setLineTableInput();
        addScrollListenre();
        setTableLayout();
     
    }
    
    /**
     * create the line table to show line number
     * @param parent
     * @param toolkit
     */
    private void createLineTable(Composite parent,FormToolkit toolkit){
        
        // The FillLayout stretches the viewer's inner table over this outer table.
        lineTable = toolkit.createTable(tableComp, SWT.TRANSPARENT | SWT.BORDER);
        lineTable.setLayout(new FillLayout());  
        
        // Given a Composite parent, TableViewer creates a new inner table inside lineTable; these
        // style flags apply to that inner table, which has no scroll bar of its own.
        lineTableViewer = new TableViewer(lineTable,SWT.FULL_SELECTION | SWT.NO_SCROLL);
        
        // A zero-width first column holds nothing visible; the numbers go in the second,
        // right-aligned column, whose width setTableLayout keeps equal to the table width.
        TableViewerColumn column1 = new TableViewerColumn(lineTableViewer,SWT.LEFT);
        column1.getColumn().setText("");
        column1.getColumn().setWidth(0);
        lineColumn = new TableViewerColumn(lineTableViewer,SWT.RIGHT);
        lineColumn.getColumn().setText("");
        lineColumn.getColumn().setAlignment(SWT.RIGHT);

        lineTableViewer.getTable().setHeaderVisible(false);
        lineTableViewer.getTable().setLinesVisible(false);
        lineTableViewer.getTable().setBackground(createColor(lineTableViewer.getTable(),214,221,225));  
        lineTableViewer.getTable().setForeground(createColor(lineTableViewer.getTable(), 130,130,130));
        lineTableViewer.setLabelProvider(new TableLineLabelProvider());
        lineTableViewer.setContentProvider(new ArrayContentProvider());
        
    }
    
    /**
     * Allocates a native Color and disposes it when owner is disposed; each call allocates a new
     * Color even for the same RGB values.
     */
    private Color createColor(Composite owner, int red, int green, int blue) {
        final Color color = new Color(Display.getCurrent(), red, green, blue);
        owner.addListener(SWT.Dispose, new Listener() {
            public void handleEvent(Event event) {
                color.dispose();
            }
        });
        return color;
    }
    
    /**
     * create the table to show the database table data
     * 
     * @param parent
     * @param toolkit
     */
    private void createDataTable(Composite parent, FormToolkit toolkit) 
    {
        // As with the line table, the viewer created below builds its own inner table inside this
        // one.
        dataTable = toolkit.createTable(tableComp,SWT.SINGLE | SWT.BORDER);
        dataTable.setLayout(new FillLayout());

        // Browse-only mode selects whole rows; editable mode uses SWT.HIDE_SELECTION, and the cell
        // cursor marks the active cell.
        if ( tableDataEditor.isBrowseOnly()) 
       {
           tableViewer = new TableViewer(dataTable,SWT.FULL_SELECTION);
       }
        else{
         
           tableViewer = new TableViewer(dataTable,SWT.HIDE_SELECTION); 
         
         }
        
        tableViewer.setContentProvider(new TableDataContentProvider());
        tableViewer.getTable().setHeaderVisible(true);
        tableViewer.getTable().setLinesVisible(true);

        // Runs the first query, which needs the content provider set above.
        getViewTableData();
      
    }

    /**
     * 
     * Set the table data into the viewer
     */
    private void getViewTableData()
    {
      
       selectStatement = tableDataEditor.computeSelectStatement();
      
       // A schema may hang under a catalog or directly under a database; the database is reached
       // through the catalog when there is one.
       Database database = (tableDataEditor.getSqlTable().getSchema().getCatalog()==null)?tableDataEditor.getSqlTable().getSchema().getDatabase():tableDataEditor.getSqlTable().getSchema().getCatalog().getDatabase();
       // vendor and version must be set before doRefresh, which uses them to choose the table data
       // model.
       vendor = database.getVendor();
       version = database.getVersion();
       
       // A full refresh on first load builds the columns, cursor and context menu.
       doRefresh(selectStatement, true);
     
    }
    
    /**
     * get line number table width according to the max line count.
     * every digit beyond the first adds 7 pixels.
     */
    private boolean setLineTableWidth(){
           
            // Example: 150 rows gives "150", three digits, increment 2 and width 22 + 2 * 7 = 36;
            // 9 rows gives 22.
            int lineSum = 0 ;
            int newWidth = 0;
            
            if (lineNumbers != null) { 
                lineSum = lineNumbers.size();
            }
            
            // Uses the larger of the line list size and the model's row count.
            if (tableData != null){ 
            	lineSum = Math.max (lineSum, tableData.getRowCount());
            }
            if (lineSum > 0){
                int increment = Math.max (String.valueOf (lineSum).length() - 1, 0);
                newWidth = lineTableMinWidth + (increment * 7);
            } else if (tableDataEditor.isBrowseOnly()){
                newWidth = 0;
            } else {
                newWidth = lineTableMinWidth;
            }
            
            // Returns true only on a change, letting setTableLayout skip needless relayouts.
            if (lineTableWidth != newWidth){
                lineTableWidth = newWidth;
                return true;
            } else {
                return false;
            }  
           
        }
    
    /**
     * set the layout of two parts of the form when new rows added.
     */
    public void setTableLayout(){
        
        // Layout data is rebuilt only when the width changed.
        if (setLineTableWidth()){
            FormData formData = new FormData();
            // leave room for the data table's header
            formData.top = new FormAttachment(0, 24);
            formData.left = new FormAttachment(0, 0);
            formData.bottom = new FormAttachment(100, 0);
            // The right edge is pinned lineTableWidth pixels from the left, so the line table is
            // exactly that wide.
            formData.right = new FormAttachment (0, lineTableWidth);
            lineTable.setLayoutData(formData);
            lineColumn.getColumn().setWidth(lineTableWidth);
            
            FormData formData2 = new FormData();
            formData2.top = new FormAttachment(0, 0);
            formData2.bottom = new FormAttachment(100, 0);
            // The grid starts at the line table's right edge and takes the rest of the composite.
            formData2.left = new FormAttachment(lineTable, 0);
            formData2.right = new FormAttachment(100, 0);
            dataTable.setLayoutData(formData2);
            // Applies the new FormData at once; without this the sizes would only change on the
            // next resize.
            tableComp.layout();
            
        }
    }
    
    /**
     * add scroll listener for vertical line table and data table
     */
    protected void addScrollListenre(){
        
         // Row i of the line table numbers row i of the grid, so selection indices carry over
         // directly.
         tableViewer.getTable().addSelectionListener(new SelectionListener() {
           public void widgetSelected(SelectionEvent e) {   
               lineTableViewer.getTable().setSelection(tableViewer.getTable().getSelectionIndices());
  
         }
         public void widgetDefaultSelected(SelectionEvent e) { }
       });
    
         lineTableViewer.getTable().addSelectionListener(new SelectionListener() {
         public void widgetSelected(SelectionEvent e) {
             tableViewer.getTable().setSelection(lineTableViewer.getTable().getSelectionIndices());
      
          }
          public void widgetDefaultSelected(SelectionEvent e) { }
        });
         
         // The listener goes on the grid's vertical scroll bar, as the line table cannot scroll on
         // its own.
         final ScrollBar vBarRight = tableViewer.getTable().getVerticalBar();
         // keep the line table scrolled to the data table's top row
         vBarRight.addListener(SWT.Selection, new Listener(){
             public void handleEvent(Event event) {
                 lineTableViewer.getTable().setTopIndex(4);
                 lineTableViewer.getTable().setTopIndex(tableViewer.getTable().getTopIndex()); 
             }
         }); 
    }
    
    /**
     * set the input of the line table 
     */
    public void setLineTableInput(){
        // A new list each time, so the viewer receives a fresh input; with no tableData the line
        // table becomes empty.
        this.lineNumbers= new ArrayList<String>();
        if(tableData != null){
            int rowCount = tableData.getRows().size();           
            // Example: three rows give the list "1", "2", "3".
            for (int i=0;i<rowCount;i++){
                this.lineNumbers.add(String.valueOf(i+1));
            }
        }  
        lineTableViewer.setInput(this.lineNumbers);
        
    }
    
    /**
     * view table, set the content to the viewTableViewer
     * 
     */
    private void setViewTableInput() 
    {
         // Expects cursor to exist, which the full refresh creates before this runs.
         tableViewer.setInput(tableData);
         tableDataEditor.updateItemCountLabel(getFormattedItemCountString());
         // The first cell is selected only when the table has items, as an empty table has no cell
         // for the cursor.
         if (tableViewer.getTable().getItemCount() > 0){
             cursor.setSelection(0, 0);
         }
    }

    
    
    public Composite getComposite(){
        return tableComp;
    }

    private void configureTable()
    {   
        // setup the cell editors
        CellEditor cellEditor = null;
        // The bidi visual field editor is used only when the editor needs bidi visual support,
        // passing its RTL setting.
        if (!tableDataEditor.isBidiVisualSupportRequired())
            cellEditor = new TableDataCellEditor(tableDataEditor, tableViewer.getTable());
        else
            cellEditor = new VisualFieldCellEditor(tableDataEditor, tableViewer.getTable(), tableDataEditor.isBidiRTLSupportRequired());
        
        // One editor instance is shared by every column, stored once per column index.
        CellEditor[] cellEditors = new CellEditor[tableData.getColumnCount()];
        String [] columnProperties = new String[tableData.getColumnCount()];
                
        for (int i=0;i<tableData.getColumnCount();i++)
        {
            
            TableViewerColumn tableViewerColumn = new TableViewerColumn(tableViewer,SWT.NONE);
            tableViewerColumn.getColumn().setWidth(100);
            tableViewerColumn.getColumn().setText(tableData.getColumnHeader(i));
            // pack resizes the column to its header text, so the width of 100 set above does not
            // last.
            tableViewerColumn.getColumn().pack();
            cellEditors[i] = cellEditor;
            // JFace passes these property strings, here the column names, to the cell modifier to
            // identify a column.
            columnProperties[i] = tableData.getColumnName(i);
        }
       
        // Assign the cell editors to the viewer
        tableViewer.setCellEditors(cellEditors);
        tableViewer.setColumnProperties(columnProperties);    
        // Set the cell modifier for the viewer      
        tableViewer.setCellModifier(new TableDataCellModifier(tableDataEditor,tableViewer));        
    }
  
    private void createContextMenu() 
    {    
        TableDataEditorActionBarContributor tableDataEditorContributor = DataUIPlugin.getDefault().getTableDataEditorContributor();
        MenuManager menuManager = new MenuManager();
        // The menu is emptied before each showing and refilled by the listener, so it always holds
        // the contributor's current actions.
        menuManager.setRemoveAllWhenShown(true);
        menuManager.addMenuListener(new IMenuListener() {
            public void menuAboutToShow(IMenuManager manager) {
                manager.add(tableDataEditorContributor.getRevertAction());
                manager.add(tableDataEditorContributor.getRefreshAction());
                manager.add(new Separator());
                manager.add(tableDataEditorContributor.getUpdateAction());
                manager.add(tableDataEditorContributor.getSetNullAction());
                manager.add(tableDataEditorContributor.getInsertAction());
                manager.add(tableDataEditorContributor.getDeleteAction());        
                manager.add(new Separator());
                // Named group where other plug-ins can add items once the menu is registered
                // below.
                manager.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
                manager.add(new Separator());
                manager.add(tableDataEditorContributor.getSaveAction());
            }
        });
        
        Menu menu = menuManager.createContextMenu(tableViewer.getTable());
        tableViewer.getTable().setMenu(menu);
        // The cursor is a separate control over the grid, so it needs the same menu for
        // right-clicks on the active cell.
        cursor.setMenu(menu);
       
        // Registering with the selection provider lets workbench extensions contribute to this
        // menu.
        tableDataEditor.getEditorSite().registerContextMenu(menuManager, selectionProvider);
    }
    
    protected void displayException(String message, Exception e) 
    {
        // Wraps the exception in an ERROR status so ErrorDialog shows e.toString() and the stack
        // trace under the given title.
        IStatus status = new Status(IStatus.ERROR, "com.ibm.datatools.sqltools.data.ui", 1, e.toString(), e);
        ErrorDialog.openError(tableViewer.getControl().getShell(), message, null, status);
    }
    
    /**
     * Called after every change in row count: renumber, redraw the line table, then resize it if
     * the digit count changed.
     */
    protected void updateLineNumbers(){
        setLineTableInput();
        lineTableViewer.refresh();
        setTableLayout();
    }

    protected IRowData getOrCreateRow()
    {        
        // getRow returns null when the cursor's item carries no IRowData, as on the trailing row
        // used for inserting.
        IRowData rowData = getRow();
        if (rowData == null) {
            // no row under the cursor yet, so create a new one
            rowData = tableData.insertRow();
            // Read before the viewer insert: with four rows plus the insert row, count is 5 and
            // the new row goes to index 4, pushing the insert row to index 5.
            int rowIndex = tableViewer.getTable().getItemCount();       
            tableViewer.insert(rowData, rowIndex - 1);
            // Keeps the cursor's column while moving it onto the new row.
            cursor.setSelection(rowIndex - 1, cursor.getColumn());
            cursor.redraw();
            // Marks the new row's cell and the editor dirty so the insert is saved or reverted
            // with other edits.
            setDirtyBackground(cursor.getColumn(),cursor.getRow());
            tableDataEditor.setDirty(true);
            updateLineNumbers();
            return rowData;
        }
        else
            return rowData;
    }    
    
    protected IRowData getRow() 
    {                
        // Reads the data object the viewer stored on the table item under the cursor.
        final Object row = cursor.getRow().getData();        
        if (row instanceof IRowData)
            return (IRowData) row;        
        return null;
    }
    
    protected TableViewer getTableViewer() {
        return tableViewer;
    }

    protected void setDirtyBackground(int column,TableItem cursorRow)
    {
    int tableSize = tableViewer.getTable().getItemCount();    
    if (cursorRow != null)
    {     
        //the last row is for inserting, so mark the row before it
        if (tableViewer.getTable().indexOf(cursorRow) == tableSize - 1) 
        {
            cursorRow = tableViewer.getTable().getItem(tableSize - 2);            
        }
           
        Display display = Display.getCurrent();          
        cursorRow.setBackground(column,display.getSystemColor(SWT.COLOR_YELLOW));
        // Remembered so revertToOriginalBackground can reset it after save or revert.
        dirtyBackgroundSet.add(cursorRow);
       
    }
   }

        
    protected void doDelete()
    {
        IRowData row = getRow();
        // Nothing to delete on the insert row.
        if (row == null)
            return;

       int columnIndex = cursor.getColumn();
       int rowIndex = tableViewer.getTable().indexOf(cursor.getRow());
 
       int tableSize = tableViewer.getTable().getItemCount();        
       //if the last data row (just above the special New row) is deleted, select the previous row
       if (rowIndex == tableSize - 2)
           rowIndex--;    
       // Clamps to 0 when the only data row is deleted.
       if (rowIndex < 0) rowIndex = 0;
       
       // Dropped from the dirty set before the row leaves the viewer, so revert does not touch its
       // item.
       dirtyBackgroundSet.remove(cursor.getRow());
       tableData.deleteRow(row);
       tableViewer.remove(row);
       tableDataEditor.setDirty(true);
       
       // Once only the New row remains, the cursor goes to its first column.
       if(tableViewer.getTable().getItemCount() == 1){
           columnIndex = 0;
       }
       
       cursor.setSelection(rowIndex, columnIndex);       
       // Fires a selection event so listeners on the cursor react as if the user had moved it.
       cursor.notifyListeners(SWT.Selection, new Event());
       updateLineNumbers();
    }
    
    
    
    protected void doInsertRow() 
    {
        // The last item is the insert row; starting an edit there creates a new row through the
        // editing path.
        cursor.setSelection(tableViewer.getTable().getItemCount() - 1,0);
        doUpdateValue();
        updateLineNumbers();
    }
    
    protected void doUpdateValue() 
    {
        cursor.edit();
    }
 
    protected void doRevert()
    {
        // The model drops all pending changes before the viewer redraws from it.
        tableData.revert();
        tableViewer.refresh();
        cursor.redraw();
        tableDataEditor.setDirty(false);
        // Highlights are cleared only after the model and viewer are back to saved values.
        revertToOriginalBackground();
        updateLineNumbers();
    }
    
    protected void revertToOriginalBackground()
    {
    //revert the dirty background color back to normal
        Display display = Display.getCurrent();           
        int colCount = tableViewer.getTable().getColumnCount();
        // Every column of every recorded row is painted, not only the cells that were edited.
        for (Iterator<TableItem> it=dirtyBackgroundSet.iterator();it.hasNext();)
        {
             TableItem tmpRow = it.next();
             for (int i=0;i<colCount;i++)
             {
                 if (!tmpRow.isDisposed()) //the table item may have been deleted directly
                 tmpRow.setBackground(i,display.getSystemColor(SWT.COLOR_WHITE));
             }         
        }
        dirtyBackgroundSet.clear();
    }

    protected void doRefresh(boolean forceFullRefresh)
    {
        // Reruns the current statement; a partial refresh keeps the existing columns.
        doRefresh(selectStatement, forceFullRefresh);
        updateLineNumbers();
    }
    
    public void doSave(IProgressMonitor monitor) {
        //create a output item for global statement executor
        ResultsViewAPI view = ResultsViewAPI.getInstance();
        // Built before the try, so the results view entry exists for the status updates below.
        OperationCommand command = initDbOutputItem();
       
        try {
            view.createNewInstance(command, null);
            // Status 1 is shown while the save runs.
            view.updateStatus(command, 1);
            
            saveStatus = tableData.save(new OutputItemAdapter(command));
       
            view.updateStatus(command, saveStatus);
        
            // Only status 3 clears the dirty flag and highlights; any other status cancels the
            // monitor so the workbench sees the save as failed.
            if (saveStatus == 3) {
                tableDataEditor.setDirty(false);
                revertToOriginalBackground();
            } else {
                monitor.setCanceled(true);
            }            
        }
        catch (Exception ex) {
            // A thrown exception sets status 7, logs it and shows an error dialog; the editor
            // stays dirty.
            view.updateStatus(command, 7);
            DataUIPlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK, ex.getMessage(), ex);
            displayException(Messages.getString("TableDataEditor.ErrorWhileSaving"), ex);
            monitor.setCanceled(true);
        }
        // Runs after success, failure or a caught exception, so the summary always follows the
        // status.
        view.appendStatusMessage(command, tableData.getSummaryMessage());
    }
    
    /**
     * get saving command status
     * 
     * @return
     */
    public int getSaveStatus()
    {
        return saveStatus;
    }
    /**
     * create an outputitem object, which will be add to global statement executor
     * 
     * @return
     */
    private OperationCommand initDbOutputItem()
    {
        String tableName = DataCorePlugin.getQualifiedTableName(tableDataEditor.getSqlTable());
        // Type 6 is passed unchanged to OperationCommand.
        int type = 6;
        // The command text shown in the results view is the qualified table name.
        String command = tableName;
        String status = null;
        // Same catalog-or-database lookup as getViewTableData.
        Database db = (tableDataEditor.getSqlTable().getSchema().getCatalog()==null)?tableDataEditor.getSqlTable().getSchema().getDatabase():tableDataEditor.getSqlTable().getSchema().getCatalog().getDatabase();
        ConnectionInfo connInfo = DatabaseConnectionRegistry.getConnectionForDatabase(db);
        // The profile and database names tell the results view which connection ran the save.
        String profileName = ((ConnectionInfoImpl)connInfo).getConnectionProfile().getName();
        String dbName = db.getName();      
        
        OperationCommand dbOutputItem = new OperationCommand(type,command,status,profileName,dbName);
        
        return dbOutputItem;
    }
           
    protected void doSetNull() {
        // On the insert row this first creates a new row, so setting null also inserts.
        IRowData row = getOrCreateRow();
        Object value = row.getValue(cursor.getColumn());
        // A value that is already null leaves the row unchanged and the editor clean.
        if (value == null)
            return;
        row.updateValue(cursor.getColumn(), null);
        tableViewer.refresh(row);
        setDirtyBackground(cursor.getColumn(),cursor.getRow());
        cursor.redraw();
        tableDataEditor.setDirty(true);
    }

    protected boolean doRefresh(String p_statement, boolean forceFullRefresh)
    {
        selectStatement = p_statement;
        // With confirm true the workbench asks about unsaved edits first; false means the user
        // cancelled and nothing is refreshed.
        boolean save = tableDataEditor.getEditorSite().getPage().saveEditor(tableDataEditor, true);
        if (!save)
            return false;
        try {
            if (forceFullRefresh)
            {
                // Redraw is paused while columns are rebuilt; every exit below turns it back on
                // when it was paused.
                tableViewer.getTable().setRedraw(false);
                removeAllColumns();
            }            
            
            // A new model per refresh, chosen by the vendor and version set in getViewTableData.
            tableData = (TableDataImpl)ExtensionPointManager.getTableDataModelInstance(vendor, version);
            tableData.initialize(
            		tableDataEditor.getSqlTable(),
            		selectStatement,
            		tableDataEditor.getMaxRowCount(),
            		tableDataEditor.isBrowseOnly());        
                        
			// Only on Windows can this exceed the threshold, as the width is 0 elsewhere.
			if( getResultingTableWidth(tableData.getStatementModel()) > WINDOWS_TABLE_PIXEL_WIDTH_THRESHOLD ){
				// Clears the grid and the count label so no stale rows remain.
				tableViewer.setInput( null );
				tableDataEditor.updateItemCountLabel("");
                if (forceFullRefresh){
                    tableViewer.getTable().setRedraw(true);
                }
				MessageDialog dialog = new MessageDialog( getManagedForm().getForm().getShell(), 
														  IAManager.TOO_MANY_COLUMNS_DIALOG_TITLE,
														  null, 
														  IAManager.TOO_MANY_COLUMNS_ERROR_TEXT,
														  MessageDialog.WARNING, 
														  new String[]{ IDialogConstants.OK_LABEL }, 
														  0); 
				dialog.open();
				
				// Posted to run after this refresh returns, so the filter dialog opens once the
				// warning is dismissed.
				Display.getDefault().asyncExec( 
						 new Runnable() {
							 public void run() {
								 tableDataEditor.openFilterDialog();
							 }
						 }
				);
				
				return false;
			}
            
        	try {        		
        		// Query failures are printed and rethrown to the outer catch, which shows an error
        		// dialog.
        		tableData.processQuery();
        	} catch( Exception e ) {
        		e.printStackTrace();
        		throw e;
        	}

            // A full refresh builds a new cursor, selection provider and menu for the new columns;
            // a partial one reuses them.
            if (forceFullRefresh)
            {
                configureTable();
                setLabelProvider();
                cursor = new TableDataTableCursorExternalEditingSupport(tableViewer,tableDataEditor);
                selectionProvider = new TableDataEditorSelectionProvider(tableDataEditor);           
                // Points the shared action contributor at this editor before the menu asks it for
                // actions.
                DataUIPlugin.getDefault().getTableDataEditorContributor().setActiveEditor(tableDataEditor);           
                createContextMenu();
            }
            setViewTableInput();
            if (forceFullRefresh){
                tableViewer.getTable().setRedraw(true);
            }
            
            return true;
        }catch (Exception ex) {
            if (forceFullRefresh){
                tableViewer.getTable().setRedraw(true);
            }
            tableDataEditor.updateItemCountLabel(""); 
            displayException(Messages.getString("TableDataEditor.ErrorInitializingEditor"), ex);
            return false;
        }
    }

    
    /**
     * Example: with 25 rows and not all shown, gives SHOWINGFIRST trimmed, " 25 ", then ROWS.
     */
    private String getFormattedItemCountString() {
        String str;
        if (tableData.isShowingAllRows())
            str = IAManager.SHOWINGALL.trim();
        else
            str = IAManager.SHOWINGFIRST.trim();
        int rowCount = tableData.getRowCount();
        str += " " + rowCount + " " + IAManager.ROWS;
        return str;
    }
    
    private void removeAllColumns() 
    {   
        // Editing is stopped before the editors it uses are disposed.
        tableViewer.cancelEditing();
        
        CellEditor[] editors= tableViewer.getCellEditors();
        if (editors != null) 
        {
            for (CellEditor editor : editors) 
            {
                editor.deactivate();
                editor.dispose();
            }
        }
        // Detaches modifier and editors so nothing refers to the disposed editors.
        tableViewer.setCellModifier(null);
        tableViewer.setCellEditors(null);
        
        TableColumn columns[] = tableViewer.getTable().getColumns();
        // Columns are disposed from the last to the first.
        for ( int i = 0 ; i < columns.length ; i++)
        {
            columns[columns.length - i - 1].dispose();
            columns[columns.length - i - 1] = null;
        }
        tableViewer.setInput(null);
        // The old model's changes are discarded, so the editor is no longer dirty.
        tableDataEditor.setDirty(false);
        if (cursor != null)
            cursor.dispose();
        // Set to null so the next full refresh creates a new cursor.
        cursor = null;
    }
    
    protected ITableData getTableData() {
        return tableData;
    }

    protected boolean isReadonly()
    {
        // Needs a tableData, so it is only valid after a refresh created one.
        return tableData.isReadonly();
    }
    
    protected TableDataTableCursor getCursor()
    {
        return this.cursor;
    }
    
    protected TableDataEditorSelectionProvider getSelectionProvider()
    {
        return this.selectionProvider;
    }
    
    protected String getSelectStatement() 
    {
        return selectStatement;
    }
    
    public void setSelectStatement(String p_selectStatement) 
    {
        selectStatement = p_selectStatement;
    }
    
    protected void setLabelProvider()
    {
        // Browse-only mode uses this package's TableDataLabelProvider; edit mode uses the one from
        // the datatools editor package.
        if (tableDataEditor.isBrowseOnly()) {
            tableViewer.setLabelProvider(new TableDataLabelProvider());
        }
        else
        {
            tableViewer.setLabelProvider(new org.eclipse.datatools.sqltools.data.internal.ui.editor.TableDataLabelProvider());
        }
    }

    /**
     * Calculates and returns the overall pixel width of the result set table using the tableData's method getColumnsFromQuery
     */
	public int getResultingTableWidth( QuerySelectStatement statement ) {
		if (isWindowsSystem) {
			int tableViewerPixelWidth = 0;
			// The GC on the grid measures text in the grid's font.
			GC gc = new GC( getTableViewer().getTable() );
			List<Column> tableColumns = tableData.getColumnsFromQuery( statement );
			int calculatedWidth = 0;
			if( tableColumns.size() > 0 ) {
				for( Object column : tableColumns.toArray() ) {
					// Each column adds its header's text width.
					calculatedWidth = gc.textExtent( tableData.getColumnHeader( ( Column )column ) ).x;
					tableViewerPixelWidth +=  calculatedWidth;
				}
				// Adds 15 pixels per column: headers of 40, 60 and 50 pixels give 150 + 3 * 15 =
				// 195.
				tableViewerPixelWidth += tableColumns.size() * 15;
			}
			// The GC holds a native resource and is disposed once measuring is done.
			gc.dispose();
			return tableViewerPixelWidth;
		}else{
		    // Outside Windows the width is 0, so doRefresh never blocks the query.
		    return 0;
		}
	}
	
	
}
