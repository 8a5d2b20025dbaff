/*
 * Lets the user review and edit, table by table, which unload column feeds each reload column in a
 * change plan, and writes the edited pairs back into the plan as column mapping lists marked as
 * changed by the user. Each time the page becomes visible it reads the plan's column mappings,
 * shows the affected tables in a tree grouped by schema, and selects the first one. Selecting a
 * table loads its rows of [unload, reload] column pairs into an editable table and shows that
 * table's problem messages below it. The content provider builds those rows, either from the
 * stored list or fresh from the before and after columns by name or by sequence, and caches them
 * in columnMappings under the source-side table. Editing an unload cell or pressing a mapping
 * button changes the cached rows, and customizeColumnMapping then copies them into the plan;
 * createControl must run first, since it creates the viewers, the cell editors and mappingEntry.
 */
package com.ibm.datatools.uom.widgets.mapping;

import com.ibm.datatools.changeplan.model.db2.luw.LUWChangePlan;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.ddl.service.dp.internal.core.ColumnMapping;
import com.ibm.datatools.ddl.service.dp.internal.core.ColumnMappingList;
import com.ibm.datatools.ddl.service.dp.internal.core.DataPreservationProblem;
import com.ibm.datatools.modeler.properties.common.AutoCompleteComboBoxCellEditor;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.dbtools.cme.core.ui.internal.services.UserInterfaceServices;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page for customizing the mapping between unload and reload columns of the tables in a change plan.
 * When the page is set to visible, the tables with column mappings are read from the change plan.
 * 
 */
public class ColumnMappingWizardPage extends WizardPage {
    /**
     * Help context shown by performHelp.
     */
    public static final String CONTEXT_HELP_ID = "com.ibm.datatools.uom.ui.generate_commands_wiz_unloadreloadinfo";
    /**
     * Shared zero-length result, returned when the viewer input is not a table or no before/after
     * table pair is available.
     */
    private static final LUWColumn[][] EMPTY_MAPPING = new LUWColumn[0][];
    private String title;
    private String description;
    private TableViewer mappingTableViewer;
    private TreeViewer mappingTreeViewer;
    /**
     * Read-only text that shows the deduplicated problem messages of the table selected in the
     * tree, or nothing.
     */
    private Text mappingWaningText;
    private CommonTableCursor mappingTableCursor;
    private LUWChangePlan changePlan;
    /**
     * Computes the rows of column pairs; created in createControl, and its name-or-sequence mode
     * is set again before each computation.
     */
    private ColumnMappingEntry mappingEntry;
    private TableWrapper firstNode;
    /**
     * Null until a tree node is selected; getValue dereferences it without a check, so cell
     * editing depends on a prior selection.
     */
    private TableWrapper currentSelectNode;   
    /**
     * Values are LUWColumn[][] row arrays; they are the same arrays the mapping viewer shows, so
     * in-place cell edits also change what is stored here.
     */
    public Map<Table,Object> columnMappings; // maps source table to its column mapping
    /**
     * Index 0 is the unload-column drop-down and index 1 the reload-column text editor, in the
     * same order as the table columns.
     */
    private CellEditor[] m_editors;
    /**
     * Pushed into mappingEntry on every table selection, so the last button choice also applies to
     * tables selected later.
     */
    private boolean defaultMapByName; //the intial map flag
    /**
     * Only mapByName changes it, and only to false, so after the first button press it never
     * becomes true again.
     */
    private boolean isDefault; //true until the user picks a mapping mode
   
    /**
     * Only stores state; no widgets exist until createControl runs.
     */
    public ColumnMappingWizardPage(String pageName, LUWChangePlan changePlan) {
        super(pageName);
        this.changePlan = changePlan;
        this.title = IAManager.ColumnMappingWizardPage_Customize_Reload_Commands;
        this.description = IAManager.ColumnMappingWizardPage_Wizard_Title;
        this.columnMappings = new HashMap<Table,Object>();
        this.defaultMapByName = true;
        this.isDefault=true;
        }

    public void createControl(Composite parent) {
        // Created before any viewer, because the content provider and mapByName both use it.
        this.mappingEntry = new ColumnMappingEntry(true);
        setTitle(title);
        setDescription(description);
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.marginHeight = 0;
        layout.marginWidth = 5;
        layout.marginBottom = 10;
        layout.numColumns = 1;
        layout.makeColumnsEqualWidth = false;
        composite.setLayout(layout);
        GridData gdd = new GridData(GridData.FILL_BOTH);
        gdd.grabExcessHorizontalSpace = true;
        composite.setLayoutData(gdd);
        
        // put all the Tables in a sash composite for ease of resize
        SashForm sashComposite = new SashForm(composite, SWT.NONE);
        sashComposite.setOrientation(SWT.HORIZONTAL);
        sashComposite.SASH_WIDTH=2;
        layout = new GridLayout();
        layout.numColumns = 2;
        sashComposite.setLayout(layout);
        GridData gd = new GridData(GridData.FILL_BOTH);
        sashComposite.setLayoutData(gd);
        sashComposite.setFont(parent.getFont());
        Group selectTableGroup = new Group(sashComposite, SWT.NONE);
        selectTableGroup.setText(IAManager.ColumnMappingWizardPage_Select_Table_Name);
        selectTableGroup.setFont(this.getFont());
        selectTableGroup.setLayout(new GridLayout());
        GridData selectTableGroupGd = new GridData(GridData.FILL_BOTH);
        selectTableGroupGd.horizontalSpan = 1;
        selectTableGroupGd.grabExcessVerticalSpace = true;
        selectTableGroupGd.grabExcessHorizontalSpace = true;
        selectTableGroup.setLayoutData(selectTableGroupGd);
        // The tree must exist before registerSelectionListener runs at the end of this method,
        // since the listener is attached to it.
        createChooser(selectTableGroup);
        SashForm page = new SashForm(sashComposite, SWT.VERTICAL);
        page.SASH_WIDTH = 2;
        page.setLayout(new GridLayout(1, true));
        page.setLayoutData(new GridData(GridData.FILL_BOTH));
        createColumnMappingPage(page);

        // Gives the table tree about 40% of the width and the mapping pane about 60%.
        sashComposite.setWeights(new int[] { 4, 6 });

        // A height hint of -1 makes createGroup keep the default height.
        Group warningGroup = createGroup(composite, IAManager.ColumnMappingWizardPage_Mapping_Warning_Group_Title, SWT.NONE, -1);
        GridData warningGroupGd = new GridData(GridData.FILL_HORIZONTAL);
        warningGroupGd.horizontalSpan = 4;
        warningGroup.setLayoutData(warningGroupGd);
        createMappingWarningGroup(warningGroup);
        // The page is complete from the start, so customizing the mapping is optional.
        setPageComplete(true);
        setControl(composite);
        registerSelectionListener();

    }

    private void createColumnMappingPage(SashForm page) {
        // Group has a two-column grid and a height hint of 280 pixels.
        Group mappingGroup = createGroup(page, IAManager.ColumnMappingWizardPage_Mapping_Unload_Reload, SWT.NONE, 280);
        
        SashForm buttonBar = new SashForm(mappingGroup, SWT.HORIZONTAL);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        buttonBar.setLayoutData(gd);
               
        Button mapByNameBtn = new Button(buttonBar, SWT.NONE);
        mapByNameBtn.setText(IAManager.ColumnMappingWizardPage_Map_By_Name);
        mapByNameBtn.setToolTipText(IAManager.ColumnMappingWizardPage_Map_By_Name);
        mapByNameBtn.addSelectionListener(new SelectionListener() {            
            public void widgetSelected(SelectionEvent e) {
                // The choice is stored before remapping so that later table selections reuse the
                // same mode.
                ColumnMappingWizardPage.this.defaultMapByName = true;
                ColumnMappingWizardPage.this.mapByName(true);                
            }
            
            public void widgetDefaultSelected(SelectionEvent e) { /* Do nothing */
            }
        });    
        
        Button mapBySequenceBtn = new Button(buttonBar, SWT.NONE);
        mapBySequenceBtn.setText(IAManager.ColumnMappingWizardPage_Map_By_Sequence);
        mapBySequenceBtn.setToolTipText(IAManager.ColumnMappingWizardPage_Map_By_Sequence);
        mapBySequenceBtn.addSelectionListener(new SelectionListener() {            
            public void widgetSelected(SelectionEvent e) {
                ColumnMappingWizardPage.this.defaultMapByName = false;
                ColumnMappingWizardPage.this.mapByName(false); 
            }
            
            public void widgetDefaultSelected(SelectionEvent e) { /* Do nothing */
            }
        });   
        // Both buttons get equal width.
        buttonBar.setWeights(new int[]{1,1});
        
        //initially default to map by name
        if (defaultMapByName){
        	mapByNameBtn.setSelection(true);
        	mapBySequenceBtn.setSelection(false);
        }else{
        	mapByNameBtn.setSelection(false);
        	mapBySequenceBtn.setSelection(true);
        }
       
        // MULTI selection lets one drop-down choice be applied to several selected rows in modify.
        mappingTableViewer = new TableViewer(mappingGroup, SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
        gd = new GridData(GridData.FILL_BOTH);
        gd.grabExcessHorizontalSpace = true;
        gd.grabExcessVerticalSpace = true;
        gd.horizontalSpan = 2;
        gd.heightHint = 250;       
        
        org.eclipse.swt.widgets.Table mappingTable = mappingTableViewer.getTable();
      
        mappingTable.setLayoutData(gd);
        mappingTable.setHeaderVisible(true);
        mappingTable.setLinesVisible(true);
       
        // The viewer has no input yet, so the drop-down starts with the single "none" label;
        // renderMappingViewAccordingSelection replaces the items once a table is chosen.
        addColumns(mappingTable, mappingTableViewer.getInput());
                     

        mappingTableCursor = new CommonTableCursor(mappingTableViewer);
         
        // The providers and the modifier are set after the cell editors exist, because the
        // modifier reads the drop-down data.
        mappingTableViewer.setContentProvider(new MappingTableColumnsContentProvider());
        mappingTableViewer.setLabelProvider(new MappingTableColumnsLabelProvider());
        mappingTableViewer.setCellModifier(new SourceTableColumnsModifier());
        mappingTable.pack();
    }
    
    private void addColumns(org.eclipse.swt.widgets.Table  mappingTable, Object selectedTable){
       
        m_editors = new CellEditor[2];
        TableColumn tableColumn1 = new TableColumn(mappingTable, SWT.LEFT);
        tableColumn1.setText(IAManager.ColumnMappingWizardPage_Unload_Columns);
        tableColumn1.setWidth(225);
        String[] dropDowns = getDropDownTexts(mappingTableViewer.getInput());
        AutoCompleteComboBoxCellEditor editor = new AutoCompleteComboBoxCellEditor(mappingTable, dropDowns, SWT.READ_ONLY);
        m_editors[0] = editor;
        
        
        TableColumn tableColumn2 = new TableColumn(mappingTable, SWT.LEFT);
        tableColumn2.setText(IAManager.ColumnMappingWizardPage_Reload_Columns);
        tableColumn2.setWidth(225);
        
        // Read-only; canModify also refuses edits for this column.
        m_editors[1] = new TextCellEditor(mappingTable, SWT.READ_ONLY);     
        
        String[] columnNames = new String[] { IAManager.ColumnMappingWizardPage_Unload_Columns, IAManager.ColumnMappingWizardPage_Reload_Columns };
        // The property names are the header labels, and canModify tests the property against the
        // reload label to lock that column.
        mappingTableViewer.setColumnProperties(columnNames);       
        mappingTableViewer.setCellEditors(m_editors);       
    
    
    }
    
    /**
     * Returns the plan's pending user change for a table, or the element itself when it is not a
     * table or the table has no user change.
     */
    private Object convertToUserChange(Object element){
        if (element instanceof Table){
             LUWChangePlan plan = this.changePlan;
             UserChange uc = plan.getUserChange((Table)element, true);
             if (uc != null) {
                 element = uc;
             }
         }
        return element;
    }
    
    //given selected table
    private Column[] getDropDownColumns(Object element) {
        if (element instanceof Table){
            LUWChangePlan plan = this.changePlan;
            UserChange uc = plan.getUserChange((Table)element, true);
            if (uc != null) {
                element = uc;
               
                // With a user change, the choices are the columns of the change's before object,
                // cast to Table.
                SQLObject beforeObject = ((UserChange) element).getBeforeObject();
                LUWColumn[] beforeColumns = getColumnsForTable((Table) beforeObject);
                LUWColumn[] dropDownColumns = new LUWColumn[beforeColumns.length + 1];
                dropDownColumns[0] = null;
                for (int i = 0; i < beforeColumns.length; i++) {
                    dropDownColumns[i+1] = beforeColumns[i];                   
                }
                return dropDownColumns;
            }
            else { 
                 
                // Without a user change, the choices are the export columns of the table's stored
                // mapping list, with null entries left out.
                Table table = (Table)element;
                ColumnMappingList list= getColumnMappingByTable(table);
                List<LUWColumn> columns = new ArrayList<LUWColumn>();
                columns.add(null);
                for (ColumnMapping columnMapping : list){
                    if (columnMapping != null){
                        columns.add((LUWColumn)columnMapping.getExportColumn());
                    }
                }
                return  columns.toArray(new LUWColumn[columns.size()]);
                
            }
        }  
        // Any input that is not a table yields null, which getDropDownTexts turns into a single
        // "none" entry.
        return null;
    }
    
    
    /**
     * Builds one label per drop-down column with processColumnLabel, so the null at index 0
     * becomes "NONE".
     */
    private String[] getDropDownTexts(Object element) {
        Column[] dropDownColumns = getDropDownColumns(element);
        if (dropDownColumns != null) {
        	String[] labels = new String[dropDownColumns.length];
            for (int i = 0; i < dropDownColumns.length; i++) {
                labels[i] = processColumnLabel(dropDownColumns[i]);
            }
        	return labels;
        }
        return new String[]{IAManager.ColumnMappingWizardPage_Unload_Column_Value_None};
    }
    
    private void createMappingWarningGroup(Group warningGroup) {
        mappingWaningText = new Text(warningGroup, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        GridData tgd = new GridData(GridData.FILL_HORIZONTAL);
        tgd.horizontalIndent = 5;
        tgd.horizontalSpan = 4;
        // A temporary GC measures the font height and is disposed at once; the warning box is then
        // sized to three text lines.
        GC gc = new GC(this.mappingWaningText);
        FontMetrics fm = gc.getFontMetrics();
        int height = fm.getHeight();
        gc.dispose();
        tgd.heightHint = height * 3;
        tgd.widthHint = 575;
        mappingWaningText.setLayoutData(tgd);
        mappingWaningText.setEditable(false);
    }

    private void createChooser(Group selectTableGroup) {
        mappingTreeViewer = new TreeViewer(selectTableGroup, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
        Tree tree = mappingTreeViewer.getTree();
        tree.setLayoutData(new GridData(GridData.FILL_BOTH));
        mappingTreeViewer.setContentProvider(new MappingTreeColumnsContentProvider());
        ILabelProvider sqlLabeler = getBasicLabelProvider();
        // The workbench decorator wraps the tree labels, so platform decorations appear on the
        // table names.
        ILabelDecorator decorator = PlatformUI.getWorkbench().getDecoratorManager().getLabelDecorator();
        DecoratingLabelProvider provider = new DecoratingLabelProvider(new MappingTreeColumnsLabelProvider(sqlLabeler), decorator);
        mappingTreeViewer.setLabelProvider(provider);

    }

    /**
     * Label provider picked by the vendor and version of the change plan's source database.
     */
    private ILabelProvider getBasicLabelProvider() {
        Database database = changePlan.getSourceDatabase();
        return UserInterfaceServices.getDataModelLabelProvider(database.getVendor(), database.getVersion());
    }

    private void registerSelectionListener() {
        mappingTreeViewer.addSelectionChangedListener(new ISelectionChangedListener() {

            public void selectionChanged(SelectionChangedEvent event) {
                IStructuredSelection selection = (IStructuredSelection) event.getSelection();
                // An empty selection leaves the current mapping on screen.
                if (selection.isEmpty())
                    return;
                // Only table wrappers react; selecting a schema node changes nothing.
                if (selection.getFirstElement() instanceof TableWrapper) {
                    TableWrapper tableWrapper = (TableWrapper) selection.getFirstElement();
                    // The rows are rendered before currentSelectNode is updated; getValue reads
                    // currentSelectNode only later, while a cell is being edited.
                    renderMappingViewAccordingSelection(tableWrapper.getTable());
                    currentSelectNode = tableWrapper;
                    String warningMsg = tableWrapper.getMessage() == null ? "" : tableWrapper.getMessage();
                    mappingWaningText.setText(warningMsg);
                }
            }

        });

    }

    /**
     * Mode is set before setInput because setInput makes the content provider compute the rows
     * with mappingEntry; the drop-down items are then reloaded so combo indexes match the new
     * table's columns.
     */
    protected void renderMappingViewAccordingSelection(Table table) {
        mappingTableViewer.getTable().setVisible(true);
        mappingEntry.setMappingByName(this.defaultMapByName);
        mappingTableViewer.setInput(table);
        String[] dropDowns = getDropDownTexts(mappingTableViewer.getInput());
        ((ComboBoxCellEditor) m_editors[0]).setItems(dropDowns);
        
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (visible) {

            List<TableWrapper> mappingTables = getMappingTables();
            if (mappingTables != null && !mappingTables.isEmpty()) {
                this.firstNode = mappingTables.get(0);
                mappingTreeViewer.setInput(mappingTables);
                selectFirstNode();
            }
        }
    }

    private void selectFirstNode() {

        if (mappingTreeViewer != null) {
            // Level 2 expands the schema roots so their tables are visible.
            mappingTreeViewer.expandToLevel(2);
            if (this.firstNode != null) {
                mappingTableViewer.getTable().setSelection(0);
                // Revealing and selecting the first wrapper fires the selection listener, which
                // renders that table's mapping.
                mappingTreeViewer.setSelection(new StructuredSelection(this.firstNode), true);
            }
        }
    }

    /**
     * A null table gives an empty array; the column list elements are cast to LUWColumn.
     */
    private static LUWColumn[] getColumnsForTable(Table table) {
        if (table == null){
            return new LUWColumn[0];
        }
        List<LUWColumn> columnList = table.getColumns();
        return columnList.toArray(new LUWColumn[0]);
    }

    
    /**
     * Builds a group with two equal-width columns and no side margins; a height hint of -1 keeps
     * the default height.
     */
    private Group createGroup(Composite composite, String groupTitle, int style, int heightHint) {
        Group group = new Group(composite, style);
        group.setText(groupTitle);
        group.setFont(this.getFont());
        GridLayout layout = new GridLayout(2, true);
        layout.marginWidth = 0;
        group.setLayout(layout);
        GridData gd = new GridData(GridData.FILL_BOTH);
        if (heightHint != -1)
            gd.heightHint = heightHint;
        group.setLayoutData(gd);
        return group;
    }

    /**
     * Walks the selected objects in order against consecutive rows, starting at the table's first
     * selected index; each selected LUWColumn replaces the row at the current index with a new
     * pair that keeps that row's reload column. Example: with first selected index 2, the selected
     * objects map to rows 2, 3 and so on.
     */
    public void updateMappingBySelection(IStructuredSelection sourceSelection, Column leftColumn, Column rightColumn) {
       
        if (sourceSelection == null){
            return;
        }
        Iterator<Object> selectionIter = sourceSelection.iterator();
        int index = mappingTableViewer.getTable().getSelectionIndex();
        
        while (selectionIter.hasNext()) {
        	 Object rowData = mappingTableViewer.getElementAt(index);
        	 if (rowData instanceof LUWColumn[]){
        		 Object selObj = selectionIter.next();
        		 if (selObj instanceof LUWColumn){
        			 mappingTableViewer.replace(new LUWColumn[] {(LUWColumn) selObj, ((LUWColumn[])rowData)[1] }, index);
        		 }    
        	 }
	         index++;
         }
    }

    private List<TableWrapper> getMappingTables() {
        List<TableWrapper> tables = new ArrayList<TableWrapper>();
        Map<Table, ColumnMappingList> columnMapping = changePlan.getColumnMappings();
        for (Map.Entry<Table, ColumnMappingList> entry : columnMapping.entrySet()) {
            Table table = entry.getKey();
            ColumnMappingList mapList = entry.getValue();
            // Tables whose mapping list is missing or empty get no node.
            if (table == null || mapList == null || mapList.size() == 0) {
                continue;
            }
            List<DataPreservationProblem> problems = entry.getValue().getErrors();
            StringBuffer sb = new StringBuffer();
            if (problems != null) {
                for (DataPreservationProblem problem : problems) {
                    // Prefixing CRLF lets the first message match as a whole line as well.
                    // Example: with "A\r\n" already collected, message "A" is found as "\r\nA\r\n"
                    // and skipped, while "B" is added.
                    if (("\r\n" + sb.toString()).indexOf("\r\n" + problem.getMessage() + "\r\n") >= 0) {
                        continue;
                    }
                    sb.append(problem.getMessage() + "\r\n");
                }
            }
            // A wrapper carries the flag and the message text only when the list reports at least
            // one problem.
            TableWrapper tableWrapper = problems != null && !problems.isEmpty() ? new TableWrapper(table, true, sb.toString()) : new TableWrapper(table);
            // Duplicates are dropped as judged by TableWrapper.equals.
            if (!tables.contains(tableWrapper)) {
                tables.add(tableWrapper);
            }
        }
        return tables;
    }
    
    /**
     * Returns null when the plan has no mapping map or no entry for the table.
     */
    private ColumnMappingList getColumnMappingByTable(Table table) {
        Map<Table, ColumnMappingList> map = changePlan.getColumnMappings();
        return (map != null) ? map.get(table) : null;
    }
    
  

    private class MappingTableColumnsContentProvider extends ArrayContentProvider {
        /**
         * Rows are the mapping arrays; any input other than a Table gives the empty mapping.
         */
        public Object[] getElements(Object element) {
            LUWColumn[][] mapping = EMPTY_MAPPING;
            if (element instanceof Table) {
                Table table = (Table) element;
                // The element becomes the user change if one exists, but the mapping list is still
                // looked up by the original table.
                UserChange uc = changePlan.getUserChange(table, true);
                if (uc != null) {
                    element = uc;
                }
                ColumnMappingList list= getColumnMappingByTable(table);               
                // The stored list is used when the user edited it, when the table has no user
                // change, or before any mapping button was pressed. Otherwise the rows are
                // recomputed from the change's current before and after columns in the chosen
                // mode.
                if (list.isChangedByUser() || element instanceof Table  || isDefault) {
                	mapping = mappingEntry.getMappingByColumnMapping(list);
                	// Cached under the table located in the source database by its key, the same
                	// key customizeColumnMapping looks up for a plain table.
                	Table sourceTable= (Table)SQLTablePKey.factory(table).find(changePlan.getSourceDatabase());
                	columnMappings.put(sourceTable, mapping);	               
                   
                } else if (element instanceof UserChange) {
                    SQLObject beforeObject = ((UserChange) element).getBeforeObject();
                    SQLObject afterObject = ((UserChange) element).getAfterObject();
                	if (afterObject instanceof Table && beforeObject instanceof Table) {
                        LUWColumn[] afterColumns = getColumnsForTable((Table) afterObject);
                        LUWColumn[] beforeColumns = getColumnsForTable((Table) beforeObject);
                        mapping = mappingEntry.getMapping(afterColumns, beforeColumns);
                        // For a user change, the cache key is the change's before object, matching
                        // customizeColumnMapping.
                        columnMappings.put((Table) beforeObject, mapping);	                
                    }	                
                }
            }	            
            // The returned array is the one just cached, so the viewer rows and columnMappings
            // share the same row arrays.
            return mapping;
        }   

    }
    

    /**
     * Shows the unload column in table column 0 and the reload column in column 1, using
     * processColumnLabel.
     */
    private static class MappingTableColumnsLabelProvider extends LabelProvider implements ITableLabelProvider {

        public Image getColumnImage(Object element, int index) {
            if (! (element instanceof LUWColumn[]) ) {
                return null;
            }
            LUWColumn[] colPair = (LUWColumn[]) element;
            // Only two-element pairs are handled; the index selects the side.
            return colPair.length == 2 ?  processColumnImage(colPair[index]) : null;
                    
        }
        
        private static Image processColumnImage(LUWColumn column) {
        	// No images are shown for mapping cells.
        	return null;
    	}
        
        
        public String getColumnText(Object element,int index) {
            if (element instanceof LUWColumn[]) {
                LUWColumn[] colPair = (LUWColumn[]) element;

                if (colPair.length == 2) {

                    return  processColumnLabel( colPair[index]);
                    

                }
            }else if (element instanceof ColumnMapping){
                if (index == 0){
                    return  processColumnLabel( ((ColumnMapping)element).getExportColumn());
                }else if (index ==1){
                    return  processColumnLabel (((ColumnMapping)element).getImportColumn());
                }
            }
            return "";
        }
       

    }

    /**
     * Labels tree nodes by unwrapping TableWrapper to its table, so images and names come from the
     * database label provider.
     */
    private static class MappingTreeColumnsLabelProvider extends ColumnLabelProvider {
        private LabelProvider imageLabelProvider;

        public MappingTreeColumnsLabelProvider(ILabelProvider imageLabelProvider) {
            // The provider passed in must be a LabelProvider, or this cast throws.
            this.imageLabelProvider = (LabelProvider) imageLabelProvider;
        }

        public Image getImage(Object element) {
            return this.imageLabelProvider.getImage(getSQLObject(element));
        }

        private static Object getSQLObject(Object element) {
            return element instanceof TableWrapper ? ((TableWrapper) element).getTable() : element;
        }

        public String getText(Object element) {
            element = getSQLObject(element);
            // Elements that are not SQL objects get an empty label.
            return element instanceof SQLObject ? ((SQLObject) element).getName() : "";
        }

    }

    /**
     * Shows each distinct schema as a root and, under it, the wrappers whose table belongs to that
     * schema.
     */
    private static class MappingTreeColumnsContentProvider implements ITreeContentProvider {
        private List<TableWrapper> allTables;

        /**
         * Children are matched by schema identity (==) against the list cached by getElements;
         * before getElements runs, there are none.
         */
        public Object[] getChildren(Object element) {
            if (allTables == null) {
                return new TableWrapper[0];
            }
            List<TableWrapper> children = new ArrayList<TableWrapper>();
            for (TableWrapper tw : this.allTables) {
                if (tw.getTable().getSchema() == element) {
                    children.add(tw);
                }
            }
            return children.toArray();
        }

        public Object getParent(Object element) {
            // Only plain tables report a parent; wrappers and schemas return null.
            return element instanceof Table ? ((Table) element).getSchema() : null;
        }

        public boolean hasChildren(Object element) {
            // Only schema nodes can expand; wrappers are leaves.
            return element instanceof Schema;
        }

        /**
         * Root order follows the HashSet and is unspecified. The input list is kept by reference
         * for getChildren.
         */
        public Object[] getElements(Object element) {
            if (!(element instanceof List)) {
                return null;
            }

            Set<Schema> schemas = new HashSet<Schema>();
            List<TableWrapper> tables = this.allTables = (List<TableWrapper>) element;

            for (TableWrapper tablewrapper : tables) {
                Table table = tablewrapper.getTable();
                if (table == null) {
                    continue;
                }
                schemas.add(((Table) table).getSchema());
            }
            return schemas.toArray();
        }

        public void dispose() {
            // Clears the input list object itself, because allTables holds the same reference that
            // was given as the viewer input.
            if (allTables != null)
                allTables.clear();
        }

        public void inputChanged(Viewer viewer, Object beforeObject, Object afterObject) {
        }

    }

    /**
     * Edits the unload column of the selected rows through the drop-down, then writes the result
     * into the change plan.
     */
    private class SourceTableColumnsModifier implements ICellModifier {

        public boolean canModify(Object element, String property) {
        	// The reload column is read-only; every other property can be edited.
        	if (property.endsWith(IAManager.ColumnMappingWizardPage_Reload_Columns)) {
        		return false;
        	}
        	return true;
        }

        /**
         * The value is the chosen combo index. The element argument is ignored, and the choice is
         * applied to every selected row.
         */
        public void modify(Object element, String property, Object value) {
            if (!(value instanceof Integer)) {
                return;
            }            
            
            Integer index = (Integer) value;
            // The same column array that backs the combo labels, so the index picks the matching
            // column; index 0 is null, meaning no unload column.
            Column[] columns = getDropDownColumns(mappingTableViewer.getInput());
            if (!((index >= 0) && (index <= columns.length))) {
                return;
            }
            Column column = columns[index];                
            IStructuredSelection selection = (IStructuredSelection) mappingTableViewer.getSelection();
            Object[] selobjs = ObjectListUtility.getSelectedObjects(selection);
                     
            for (Object obj : selobjs) {
                LUWColumn importColumn = null;
                if (obj instanceof ColumnMapping) {                
                    ((ColumnMapping)obj).setExportColumn(column); 
                    importColumn = (LUWColumn) ((ColumnMapping)obj).getImportColumn();
                } else if (obj instanceof LUWColumn[]){
                    LUWColumn[] exportColumns = (LUWColumn[]) obj;
                    // Changing the row array in place also changes the array cached in
                    // columnMappings, which customizeColumnMapping later reads.
                    exportColumns[0] = (LUWColumn)column;
                    importColumn = exportColumns[1];                
                }

                if (importColumn != null) {
                    updateMappingBySelection(selection, column, importColumn);
                }
                // Redraws just this row's labels without asking the content provider again.
                mappingTableViewer.refresh(obj);

            }
            // Writes the mapping into the plan once, after every selected row is updated.
            customizeColumnMapping();
        }

        /**
         * Returns the combo index whose label equals the row's current unload label, or -1 when
         * none matches; the first equal label wins.
         */
        public Object getValue(Object element, String property) {       
            String columnName = "";
            Object value = new Integer(- 1);
            if (element instanceof LUWColumn[]) {
                columnName = processColumnLabel(((LUWColumn[]) element)[0]);
            } else {
                columnName = element.toString();
            }

            // The drop-down labels are rebuilt from the table selected in the tree, which must
            // already be set.
            Table activeTable = currentSelectNode.getTable();
            String[] dropDownTexts = getDropDownTexts(activeTable);
            if (dropDownTexts == null || dropDownTexts.length <=0 ){
                return value;
            }
            for (int i = 0; i < dropDownTexts.length; i++) {
                if (columnName.equals(dropDownTexts[i])) {
                    value = new Integer(i);
                    break;
                }
            }
            return value;
        }
    }

    
    /**
     * Recomputes the selected table's rows by name or by sequence, caches them, writes them to the
     * plan and reloads the viewer.
     */
    protected void mapByName(boolean isByName) {
    	mappingEntry.setMappingByName(isByName);
    	isDefault=false;
        Table activeTable = currentSelectNode == null ? null : currentSelectNode.getTable();
        if (activeTable != null) {    
            ColumnMappingList list = getColumnMappingByTable(activeTable);
            if (list != null) {
            	// Clears the user-changed flag on the table's current stored list before
            	// recomputing.
            	list.setChangedByUser(false);
            }
            UserChange uc = changePlan.getUserChange(activeTable, true);
            SQLObject beforeObject;
            SQLObject afterObject;             
            // Without a user change, the before side is the table located in the source database
            // by its key, and the after side is the selected table.
            if (uc == null) {
	           	beforeObject = (Table)SQLTablePKey.factory(activeTable).find(changePlan.getSourceDatabase());
	           	afterObject = activeTable;	            
	        } else {
	          	beforeObject = uc.getBeforeObject();
	           	afterObject = uc.getAfterObject();	           
	        }
              
            // The mapping is recomputed only when both sides are tables; otherwise any earlier
            // cache entry is kept.
            if (afterObject instanceof Table && beforeObject instanceof Table) {
	           	LUWColumn[][] mapping = EMPTY_MAPPING;          
	           	LUWColumn[] afterColumns = getColumnsForTable((Table) afterObject);
	           	LUWColumn[] beforeColumns = getColumnsForTable((Table) beforeObject);            
	           	mapping = mappingEntry.getMapping(afterColumns, beforeColumns); 
	           	columnMappings.put((Table) beforeObject, mapping);	          
            }            
            // The cache must be filled before customizeColumnMapping reads it, and setInput then
            // makes the content provider rebuild the rows.
            customizeColumnMapping();
            mappingTableViewer.setInput(activeTable);
        }
    }



    /**
     * Takes the mapping of the table shown in the mapping viewer from columnMappings and stores it
     * in the change plan as a user-changed column mapping list for the target table.
     */
    private void customizeColumnMapping() {
        LUWChangePlan changePlan = this.changePlan;
        // Nothing is written without a change plan or with an empty cache.
        if (changePlan == null){
            return;
        }
        Map<Table, Object> mapping = this.columnMappings;
        if (mapping.isEmpty()){
            return;
        }
        // The viewer input is converted so that a table with a pending user change is handled
        // through that change.
        Object element= convertToUserChange(mappingTableViewer.getInput());
         
        Table table = null;
        UserChange change = null;
        if (element instanceof Table){
            table = (Table) element;
            // A plain table is replaced by its source-database counterpart, which is the key
            // getElements and mapByName cache under.
            table = (Table)SQLTablePKey.factory(table).find(changePlan.getSourceDatabase());		    
	    }else if (element instanceof UserChange){
            change = (UserChange)element;
            table = (Table)change.getBeforeObject();
       }       
     
        // A missing cache entry leaves cmArray null, so an empty list is stored for that table.
        Object cmArray = mapping.get(table);
        ColumnMappingList cmlist = new ColumnMappingList();
        // The flag makes getElements read this list back instead of recomputing the rows.
        cmlist.setChangedByUser(true);        
        if (cmArray instanceof LUWColumn[][]) {
            LUWColumn[][] cmList = (LUWColumn[][]) cmArray;
            for (LUWColumn[] columnPair : cmList) {
                cmlist.add(new ColumnMapping(columnPair[0], columnPair[1]));
            }
        }     
        // The list goes under the change's changed object, or else under the table located in the
        // target database by its key.
        if (change != null){
           changePlan.addColumnMapping((Table)change.getChangedObject(),cmlist);      
        }else{
        	Table targetTable =(Table)SQLTablePKey.factory(table).find(changePlan.getTargetDatabase());
        	changePlan.addColumnMapping(targetTable, cmlist);            
         }
    }
 
    /**
     * Displays the context help for this page
     */
    @Override
    public void performHelp(){
        PlatformUI.getWorkbench().getHelpSystem().displayHelp(CONTEXT_HELP_ID);
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    }

    /**
     * Formats a column as its name followed by a bracketed data type with its flags, or "NONE" for
     * null. Example: a nullable INTEGER column DEPT in a foreign key gives "DEPT [INTEGER Nullable
     * FK]". The same text is used for display, for the drop-down and for matching in getValue, so
     * format changes affect all three.
     */
    public static String processColumnLabel(Column luwColumn) {
		if (luwColumn == null ){
			return "NONE"; //$NON-NLS-1$
		}
 		StringBuilder buff = new StringBuilder();	
 		if (luwColumn.getName() != null){
 		   buff.append(luwColumn.getName());
 		}
 		// The bracketed part, including the flags, appears only when the data type has a name; a
 		// column with a type but no name gives just the bracketed part.
 		if (luwColumn.getDataType() != null && luwColumn.getDataType().getName() != null){
	 		
			if (buff.length() > 0) {
				buff.append(" "); //$NON-NLS-1$
			}
			
			buff.append("["); //$NON-NLS-1$
 
			buff.append(luwColumn.getDataType().getName());
	 	
				if (luwColumn.isNullable()){
				buff.append(" Nullable");	 //$NON-NLS-1$
			}
	 			 	
			if (luwColumn.isPartOfPrimaryKey()){
				buff.append(" PK");	 //$NON-NLS-1$
			} 	
				if (luwColumn.isPartOfForeignKey()){
				buff.append(" FK");	 //$NON-NLS-1$
			}
				buff.append("]"); //$NON-NLS-1$
			}
	 
	    	return buff.toString();
	} 
}
