/*
 * Shows the columns of a model table in an editable SWT table viewer, with a toolbar for adding,
 * deleting and moving columns. The constructor builds the toolbar and viewer, then calls subclass
 * hooks in a fixed order: column names, editor count, column creation, label provider and cell
 * modifier. Subclasses lay out the grid by calling the createX helpers, each of which puts a
 * header and a cell editor at one index. update binds a table as the viewer input and refreshes
 * the datatype choices and button states. Each toolbar handler builds a command, runs it through
 * the DataToolsPlugin command manager, then restores the selection and calls
 * onColumnTableItemSelectionChanged to bring buttons and cursor back in step.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.columns;

import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.KeyMigrationCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.cac.CACAdabasColumn;
import com.ibm.db.models.db2.cac.CACAdabasTable;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACDatacomColumn;
import com.ibm.db.models.db2.cac.CACDatacomTable;
import com.ibm.db.models.db2.cac.CACIDMSColumn;
import com.ibm.db.models.db2.cac.CACIDMSTable;
import com.ibm.db.models.db2.cac.CACIMSColumn;
import com.ibm.db.models.db2.cac.CACIMSTable;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.impl.CACTableImpl;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.osgi.service.prefs.Preferences;

public abstract class AbstractColumnTable extends AbstractGUIElement
{
	// Core UI preferences; consulted for the key migration option when deleting columns
	private static final Preferences instanceNode = (Preferences) new InstanceScope().getNode("com.ibm.datatools.core.ui");
	
	/**
	 * SWT table holding one row per model column; SINGLE selection lets the handlers read only the
	 * first selected row or getSelectionIndex.
	 */
	protected Table columnTable = null; 
	protected TableViewer columnTableViewer = null; 
	/**
	 * Cell cursor for keyboard navigation between cells; update and
	 * onColumnTableItemSelectionChanged move it to follow the row selection.
	 */
	protected CommonTableCursor cursor; 

	/**
	 * Cell editors indexed by display column, allocated by createEditors and filled slot by slot
	 * by the createX helpers.
	 */
	protected CellEditor editors[];
	/**
	 * Header texts and viewer column properties, indexed the same way as editors, so the cell
	 * modifier receives these names as property keys.
	 */
	protected String columnNames[];
	/**
	 * Model table last passed to update; canModify checks its runtime type, and the move handlers
	 * read its columns feature.
	 */
	protected org.eclipse.datatools.modelbase.sql.tables.Table table = null; 
	/**
	 * Combo editor for the datatype column; it starts with no items and is filled from
	 * getDatatypes once the table has rows.
	 */
	protected ComboBoxCellEditor datatypeEditor = null;
	protected TextCellEditor nameEditor = null;
	protected TextCellEditor nativeDatatypeEditor = null;
	protected TextCellEditor offsetEditor = null;
	protected TextCellEditor lengthEditor = null;
	protected TextCellEditor levelEditor = null;
	protected TextCellEditor maxOccursEditor = null;
	protected TextCellEditor occursDependingOnEditor = null;
	
	protected Image newColumnImage = null;
	protected Image deleteColumnImage = null;
	protected Image upMoveColumnImage = null;
	protected Image downMoveColumnImage = null;
	
	protected ToolItem newColumnToolItem = null;
	protected ToolItem deleteColumnToolItem = null;
	protected ToolItem upMoveToolItem = null;
	protected ToolItem downMoveToolItem = null;
	/**
	 * Set to 0 only here; onUpMoveSelected and onDownMoveSelected declare a local of the same
	 * name, so they leave this field unchanged.
	 */
	protected int selectedCol = 0;
	/**
	 * Display index of the datatype column, recorded by createDataType.
	 */
	protected int dataTypeIndex = 0;
	
    /**
     * Order matters: columnNames must be set before createColumns, because every createX helper
     * reads columnNames[columnIndex]. The editors array must be allocated before createColumns
     * fills it and before setCellEditors hands it to the viewer. Any exception is logged and
     * construction still completes, leaving every field not yet assigned as null.
     */
    public AbstractColumnTable(Composite parent, final TabbedPropertySheetWidgetFactory widgetFactory, Control control)
    {
    	selectedCol = 0;
    	
    	
        GridLayout layout = new GridLayout(1, false); 
        parent.setLayout(layout); 
        
        ToolBar toolBar = new ToolBar(parent, SWT.FLAT);
        toolBar.setBackground(parent.getBackground());
        // Gives screen readers the tooltip text as the name of each toolbar item; a request for
        // the toolbar itself (CHILDID_SELF) keeps the default result.
        toolBar.getAccessible().addAccessibleListener(
                new AccessibleAdapter ()
                {
                   public void getName(AccessibleEvent e) 
                   {
                      if (e.childID != ACC.CHILDID_SELF) 
                      {
                      	ToolItem toolItem = toolBar.getItem(e.childID);
                      	if(toolItem != null)
                      	{
                      		String toolTip = toolBar.getItem(e.childID).getToolTipText();
                      		if(toolTip != null)
                        		e.result = toolTip;
                      	}
                    }
                   }
                }
                );
        
    	try
    	{
    	// Only the new-column item starts enabled; delete and the two move items stay disabled
    	// until a row is selected.
    	newColumnToolItem = new ToolItem(toolBar, SWT.NONE);
        newColumnToolItem.setToolTipText(ResourceLoader.NEW_TOOLTIP);
        newColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif");
        newColumnToolItem.setImage(newColumnImage);
        newColumnToolItem.addSelectionListener(new SelectionListener()
        {
            public void widgetSelected(SelectionEvent event)
            {
            	onNewSelected(event);
            }

            public void widgetDefaultSelected(SelectionEvent event)
            {
            }
        });
        
                
        deleteColumnToolItem = new ToolItem(toolBar, SWT.NONE);
        // Enabled later by onColumnTableItemSelectionChanged once a row is selected.
        deleteColumnToolItem.setEnabled(false);
        deleteColumnToolItem.setToolTipText(ResourceLoader.DELETE_TOOLTIP);
        deleteColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif");
        deleteColumnToolItem.setImage(deleteColumnImage);
        deleteColumnToolItem.addSelectionListener(new SelectionListener()
        {
            public void widgetSelected(SelectionEvent event)
            {
            	onDeleteSelected(event);
            }

            public void widgetDefaultSelected(SelectionEvent event)
            {
            }
        });
                
        upMoveToolItem = new ToolItem(toolBar, SWT.NONE);
        upMoveToolItem.setEnabled(false);
        upMoveToolItem.setToolTipText(ResourceLoader.MOVE_UP_TOOLTIP);
        upMoveColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif");
        upMoveToolItem.setImage(upMoveColumnImage);
        upMoveToolItem.addSelectionListener(new SelectionListener()
        {
            public void widgetSelected(SelectionEvent event)
            {
            	onUpMoveSelected(event);
            }

            public void widgetDefaultSelected(SelectionEvent event)
            {
            }
        });
        
        downMoveToolItem = new ToolItem(toolBar, SWT.NONE);
        downMoveToolItem.setEnabled(false);
        downMoveToolItem.setToolTipText(ResourceLoader.MOVE_DOWN_TOOLTIP);
        downMoveColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif");
        downMoveToolItem.setImage(downMoveColumnImage);
        downMoveToolItem.addSelectionListener(new SelectionListener()
        {
            public void widgetSelected(SelectionEvent event)
            {
            	onDownMoveSelected(event);
            }

            public void widgetDefaultSelected(SelectionEvent event)
            {
            }
        });
        
        
        this.columnTable = new Table(parent,  SWT.BORDER | SWT.FULL_SELECTION | SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL); 
        this.columnTable.setHeaderVisible(true); 
        final GridData gridData = new GridData(GridData.FILL_BOTH);  
        // The small size hints stop the table from asking for its full content size, while
        // FILL_BOTH still lets it take the space the parent gives it.
        gridData.heightHint = 50; 
        gridData.widthHint = 50; 
        this.columnTable.setLayoutData(gridData); 
        
        this.columnTableViewer = new TableViewer(columnTable);
        // Hash lookup lets the viewer find a row from its model element, which update(obj,
        // property), editElement and setSelection with a Column all rely on.
        this.columnTableViewer.setUseHashlookup(true); 
        
        columnNames = this.setColumnNames(); 
        columnTableViewer.setColumnProperties(columnNames);

        this.columnTable.addSelectionListener(
        	new SelectionListener()
        	{
	            public void widgetSelected(SelectionEvent e) 
	            {
	            	onColumnTableItemSelectionChanged(e);
	            }
	            
	            public void widgetDefaultSelected(SelectionEvent e) 
	            {                
	            }
        	});
        	
        // The editors array must exist before createColumns, since the helpers write into its
        // slots.
        this.createEditors(this.setNumEditors()); 
        this.createColumns(columnTable); 

        columnTableViewer.setCellEditors(this.editors);

        this.setLabelProvider(columnTableViewer);


        this.setCellModifier(columnTableViewer);

        // Rows come from this content provider, applied to the table set as input in update.
        columnTableViewer.setContentProvider(new GenericColumnContentProvider());
        
        cursor = new CommonTableCursor(columnTableViewer); 
        
    	}
    	catch(Exception ex)
    	{
    		LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
    	}
    }
    /**
     * Number of editor slots; it must exceed the highest index a subclass passes to a createX
     * helper, or the array store throws.
     */
    protected abstract int setNumEditors(); 
    protected abstract String[] setColumnNames(); 
    protected abstract void setLabelProvider(TableViewer tv); 
    protected abstract void setCellModifier(TableViewer tv); 
    
    
    /**
     * Only allocates the array; each slot stays null until a createX helper fills it.
     */
    protected void createEditors(int size)
    {
        this.editors = new CellEditor[size]; 
    }
    protected abstract void createColumns(Table parent);     
    
    /**
     * The editor is held in a local variable and stored only in the array; the levelEditor field
     * is not assigned here.
     */
    protected void createLevel(Table parent, int columnIndex)
    {
        // LEVEL column
        TableColumn tblColumn = new TableColumn(parent, SWT.LEFT, columnIndex);
        tblColumn.setText(this.columnNames[columnIndex]);
        tblColumn.setWidth(40);
               
        TextCellEditor levelEditor = new TextCellEditor(parent);
        this.editors[columnIndex] = levelEditor; 
   	}
    
    /**
     * As in createLevel, the editor is kept in a local, so the nameEditor field is not assigned.
     */
    protected void createName(Table parent, int columnIndex)
    {
        // NAME column
        TableColumn tblColumn = new TableColumn(parent, SWT.LEFT, columnIndex);
        tblColumn.setText(this.columnNames[columnIndex]);
        tblColumn.setWidth(120);
               
        TextCellEditor nameEditor = new TextCellEditor(parent);
        this.editors[columnIndex] = nameEditor; 
   	}

	/**
	 * Right-aligned, 50-pixel column; the editor is kept both in lengthEditor and in the array.
	 */
	protected void createLength(Table parent, int columnIndex)
    {
    	TableColumn col = new TableColumn(parent, SWT.RIGHT, columnIndex);
        col.setText(this.columnNames[columnIndex]);
        col.setWidth(50);
        this.lengthEditor = new TextCellEditor(parent);         
        this.editors[columnIndex] = this.lengthEditor; 
    }
	
    protected void createOffset(Table parent, int columnIndex)
    {
    	TableColumn col = new TableColumn(parent, SWT.RIGHT, columnIndex);
        col.setText(this.columnNames[columnIndex]);
        col.setWidth(50);
        this.offsetEditor = new TextCellEditor(parent);         
        this.editors[columnIndex] = this.offsetEditor; 
    }
    
    /**
     * The combo is created with no items; update fills it once at least one row exists, because
     * getDatatypes reaches the database through the first row.
     */
    protected void createDataType(Table parent, int columnIndex)
    {
        // Data type column
    	TableColumn tblColumn = new TableColumn(parent, SWT.LEFT, columnIndex);
        tblColumn.setText(this.columnNames[columnIndex]);
        tblColumn.setWidth(100);
        
        this.datatypeEditor = new ComboBoxCellEditor(parent, new String[0], SWT.NONE);
        this.editors[columnIndex] = this.datatypeEditor; 
        this.dataTypeIndex = columnIndex;
    }
	
    /**
     * Native datatype column: a free-text editor instead of the combo that createDataType builds.
     */
    protected void createClassicDataType(Table parent, int columnIndex)
    {
        // Create native data type column
    	
        TableColumn col = new TableColumn(parent, SWT.LEFT, columnIndex);
        col.setText(this.columnNames[columnIndex]);
        col.setWidth(120);
        this.nativeDatatypeEditor = new TextCellEditor(parent);
        this.editors[columnIndex] = this.nativeDatatypeEditor; 
    }
		
    protected void createDependingOn(Table parent, int columnIndex)
    {
        // Create depending on column
        TableColumn col = new TableColumn(parent, SWT.LEFT, columnIndex);
        col.setText(this.columnNames[columnIndex]);
        col.setWidth(120);
        this.occursDependingOnEditor = new TextCellEditor(parent);
        this.editors[columnIndex] = this.occursDependingOnEditor; 
    }
    protected void createMaxOccurs(Table parent, int columnIndex)
    {
        // Create max occurs column
        
        TableColumn col = new TableColumn(parent, SWT.LEFT, columnIndex);
        col.setText(this.columnNames[columnIndex]);
        col.setWidth(80);
                                
        this.maxOccursEditor = new TextCellEditor(parent);
        this.editors[columnIndex] = this.maxOccursEditor;               
    }
		
    /**
     * The comment editor is held only in the array; there is no field for it.
     */
    protected void createComment(Table parent, int columnIndex)
    {
    	// COMMENT column
    	TableColumn col = new TableColumn(parent, SWT.LEFT, columnIndex);
    	col.setText(this.columnNames[columnIndex]);
    	col.setWidth(200);
        TextCellEditor commentEditor = new TextCellEditor(parent);         
        this.editors[columnIndex] = commentEditor; 
    }
    
	/**
	 * obj is cast to a model table, so any other SQLObject throws ClassCastException. table is
	 * assigned before the disposed check, so canModify reflects the new object even when the
	 * widget is gone. Datatype items are loaded only when at least one row exists. If nothing is
	 * selected and rows exist, the first row is selected and the cursor is shown in column 0.
	 */
	public void update(SQLObject obj, boolean isCallerResponsibleForNotification) 
	{
		super.update(obj, isCallerResponsibleForNotification);
		this.table = (org.eclipse.datatools.modelbase.sql.tables.Table)obj;
		if (columnTable.isDisposed()) return;
		columnTableViewer.setInput(this.table); 
		
		if (this.canModify()) 
		{
			this.newColumnToolItem.setEnabled(true);
			if(this.columnTableViewer.getTable().getItemCount() > 0)
			{
				// The returned array is not used.
				this.columnTableViewer.getCellEditors(); 
				this.datatypeEditor.setItems(getDatatypes());
			}
		}
		else
			this.EnableButtons(false);
		
		// A null event makes the cursor keep its current column instead of jumping to column 0.
		onColumnTableItemSelectionChanged(null);
		
		if (this.columnTable.getSelectionCount() == 0 && this.columnTable.getItemCount() > 0) 
		{
			columnTable.setSelection(0);
			cursor.setSelection(this.columnTable.getItem(0), 0);
			cursor.setVisible(true);
        }
	}
	
	public List getColumnNames()
	{
		// Fixed-size list view backed by the columnNames array.
		return Arrays.asList(this.columnNames);
	}
		
	/**
	 * Only the datatype column offers choices, taken from the combo's current items; any other
	 * name, or a missing combo, yields an empty array. A null columnName throws.
	 */
	public String[] getChoices(String columnName)
	{
		String[] retVal = new String[0];
		
		if(columnName.equals(ResourceLoader.COL_DATATYPE_TEXT))
		{
			if(datatypeEditor != null)
			{
				retVal = datatypeEditor.getItems();
			}
		}
		return retVal ;
	}
	public void update(SQLObject obj, String[] property)
	{
		// Refreshes the row for obj, limited to the given column properties.
		columnTableViewer.update(obj, property); 
	}
	public CCombo getDatatypeCombo()
	{
		// JFace's ComboBoxCellEditor uses a CCombo as its control, which makes this cast hold.
		return (CCombo)datatypeEditor.getControl();
	}
	/**
	 * Reloads the combo items from the model; this needs at least one row in the viewer, since
	 * getDatatypes reads element 0.
	 */
	public void resetDatatypeComboValues()
	{
		datatypeEditor.setItems(getDatatypes());
	}

	/**
	 * Puts the new name at index 0 and shifts the others down: items [CHAR, INTEGER] plus "MYTYPE"
	 * gives [MYTYPE, CHAR, INTEGER]. There is no sorting or duplicate check, so each existing
	 * item's combo index grows by one. Failures are logged, not thrown.
	 */
	public void addDatatype(String newDataType)
	{
		try
		{
		String[] oldItems = datatypeEditor.getItems();
		int oldCount = oldItems.length;
		String newItems[] = new String[oldItems.length + 1];
		newItems[0] = newDataType;
		for(int index = 0; index < oldCount; index++)
		{
			newItems[index + 1] = oldItems[index];
		}
		datatypeEditor.setItems(newItems);
		}
		catch(Exception ex)
		{
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
	}
	
	@SuppressWarnings("unused")
	private boolean isItemInArray(String[] list, String defaultvalue)
	{
	  for (int i=0;i<list.length;i++) {
	    if (list[i]==defaultvalue) {
	      return true;
	    }
	  }
	  return false;
	}
	
	/**
	 * Uses the first row's column to reach its schema's database. Each predefined type adds the
	 * first entry of its name list, and each user-defined type adds its name. The combined list is
	 * sorted by natural String order, which is case-sensitive, and duplicates are kept. Requires
	 * at least one row.
	 */
	private String[] getDatatypes()
	{
		Vector datatypesNamesTemp = new Vector();
		
	    // Get the predefined Data Types for the database and add them to array
	    Column col = (Column)columnTableViewer.getElementAt(0);
	    Iterator datatypeIterator = getDBDefinition(col.getTable().getSchema().getDatabase()).getPredefinedDataTypes();
		while(datatypeIterator.hasNext())
		{
			Object type = datatypeIterator.next();
			if(type instanceof PredefinedDataTypeDefinition)
			{
				PredefinedDataTypeDefinition pdf = (PredefinedDataTypeDefinition)type;
				datatypesNamesTemp.add(pdf.getName().get(0));    					    			
			}
		}
		
		// get the User Defined Datatypes and add them ot the array
		Iterator userDefinedItor = col.getTable().getSchema().getDatabase().getUserDefinedTypes().iterator();
		while(userDefinedItor.hasNext())
		{
			Object type = userDefinedItor.next();
			// Every element of the user-defined type list is cast unchecked, so any other type
			// would throw here.
			UserDefinedType udt = (UserDefinedType)type;
			datatypesNamesTemp.add(udt.getName());    					    			
		}
		
		// sort the array and bind
		String[] datatypeNamesArray = new String[datatypesNamesTemp.size()];
		datatypesNamesTemp.copyInto(datatypeNamesArray);
		java.util.Arrays.sort(datatypeNamesArray);

		return datatypeNamesArray;
	
	}
	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#canModify()
	 */
	public boolean canModify()
	{
		boolean retVal = false;
		
		if (table instanceof CACTableImpl)
		{
			if(!m_readOnly)
			{
				retVal = true;
			}
		}
		return retVal;
	}
	
	/**
	 * Switches all four toolbar items together, including the new-column item that
	 * onColumnTableItemSelectionChanged never touches.
	 */
	protected void EnableButtons(boolean enable)
	{
		this.newColumnToolItem.setEnabled(enable);
		this.deleteColumnToolItem.setEnabled(enable);
		this.upMoveToolItem.setEnabled(enable);
		this.downMoveToolItem.setEnabled(enable);
	}
	
	/**
	 * Ends any cell edit in progress before a command changes the rows, by deactivating each
	 * activated editor. Every slot of the editor array must be filled, or a null slot throws here.
	 */
	protected void saveEditorValue() {
		 
		  if (columnTableViewer.isCellEditorActive()) { 
			 
		      CellEditor[] foo = columnTableViewer.getCellEditors(); 
		      for (int i = 0; i < foo.length; i++)
		      { 
		    	  //
		    	  // Save the Editor value
		    	  //
		    	  CellEditor editor = foo[i]; 
		    	  if (editor.isActivated()) 
		    		  editor.deactivate(); 
		      }      
	  } 
	}
	/**
	 * Ends the current edit, then builds and runs the add-column command. It opens the editor of
	 * display column 0 on the new column and passes the event on. Because the event's source is
	 * the new-column item, onColumnTableItemSelectionChanged puts the cursor in column 0. Failures
	 * are logged.
	 */
	public void onNewSelected(SelectionEvent e)
	{
		try
		{
			saveEditorValue();
			IDataToolsCommand dataToolsCmd = this.createAddColumnCommand(ResourceLoader.ADDCOLUMN_CHANGE, (BaseTable)this.table);
			
            DataToolsPlugin.getDefault().getCommandManager().execute(dataToolsCmd);

            this.columnTable.setFocus();

            // Put editor in editmode after setting selection in new column
            Column column = (Column)dataToolsCmd.getAffectedObjects().iterator().next();
            if(column != null)
            {
            	this.columnTable.setFocus();
            	columnTableViewer.editElement(column, 0);
            	
            }
            this.onColumnTableItemSelectionChanged(e);
		}
		catch(Exception ex)
		{
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}

	}
	/**
	 * Chooses the column subtype to match the table kind: Adabas, IDMS, IMS and Datacom tables get
	 * their own column class, and any other table gets a plain CACColumn. The command is only
	 * built here; the caller runs it. The "Char" predefined type is cast to a character string
	 * type and given length 5 before being set as the contained type.
	 */
	public IDataToolsCommand createAddColumnCommand(String label, BaseTable table) 
	{
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(table.getSchema().getDatabase());
		
		DataModelElementFactory factory = def.getDataModelElementFactory();
		
		CACColumn column = null;
		
		if (table instanceof CACAdabasTable) 
			column = (CACAdabasColumn) factory.create(CACModelPackage.eINSTANCE.getCACAdabasColumn());
		else if (table instanceof CACIDMSTable) 
			column = (CACIDMSColumn) factory.create(CACModelPackage.eINSTANCE.getCACIDMSColumn());
		else if (table instanceof CACIMSTable) 
			column = (CACIMSColumn) factory.create(CACModelPackage.eINSTANCE.getCACIMSColumn());
		else if (table instanceof CACDatacomTable) 
			column = (CACDatacomColumn) factory.create(CACModelPackage.eINSTANCE.getCACDatacomColumn());
		else 
			column = (CACColumn) factory.create(CACModelPackage.eINSTANCE.getCACColumn());
		// Assign level default of 1
		column.setLevel(1); 
		// Assign name default to ""
		column.setName("");
		// Assign default nullable to false
		column.setNullable(false);
		
		// Set default datatype to Char(5)
		CharacterStringDataType dataType = (CharacterStringDataType) def.getPredefinedDataType("Char");
		dataType.setLength(5);
		column.setContainedType(dataType);
		
		return new AddCommand(label, table, SQLTablesPackage.eINSTANCE.getTable_Columns(), column);
	}
	/**
	 * Cancels, rather than saves, any pending cell edit. The column delete and any key migration
	 * commands go into one composite command, which runs in a single execute call. The selection
	 * then goes to the row above the deleted one, clamped at 0: deleting row 3 selects row 2, and
	 * deleting row 0 selects the new row 0. Failures are logged.
	 */
	public void onDeleteSelected(SelectionEvent e)
	{
		try
		{
			columnTableViewer.cancelEditing(); 
			
			if (this.columnTable.getSelectionCount() > 0) 
			{
	            int selectedItemIndex = Math.max(0, this.columnTable.getSelectionIndex() - 1);
	        	String deleteChange = ResourceLoader.REMOVECOLUMN_CHANGE;
	        	DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(deleteChange);
	    		Column col = (Column)this.columnTable.getSelection()[0].getData();
	    		cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(deleteChange, col));
	    		// Key migration runs only for columns in a unique constraint, and only when the
	    		// preference is true; an unset preference counts as true.
	    		if( col.isPartOfUniqueConstraint() &&
	    			instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_OPTION", true))
	    		{
	    			// iterate through all unique constraints and then look at the foreign keys 
	    			Iterator itor = ((BaseTable) col.getTable()).getConstraints().iterator();
	    			while(itor.hasNext())
	    	        {
	    	          Object obj = itor.next();
	    	          if (obj instanceof UniqueConstraint)
	    	          {
	    	            UniqueConstraint uc = (UniqueConstraint)obj;
	    	            if (uc.getMembers().contains(col))
	    	            {
	    	        		// Each foreign key that refers to a unique constraint containing the
	    	        		// deleted column may get a key migration command.
	    	        		Iterator fkItor = uc.getForeignKey().iterator(); 
	    	        		while(fkItor.hasNext())
	    	            {
	    	            	  ForeignKey fk = (ForeignKey)fkItor.next();
	    	            	  EAnnotation annotation = (EAnnotation)fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
	    	            	  
	    	            	  // Foreign keys without the modeling-relationship annotation are
	    	            	  // skipped. Boolean.parseBoolean turns a missing or non-"true" detail
	    	            	  // into false.
	    	            	  if(annotation != null)
	    	            	  {
	    	            		  String isIdentifyingString = (String)annotation.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP);
	    	            		  IDataToolsCommand keyMigrationCmd = new KeyMigrationCommand(deleteChange, uc, fk, Boolean.parseBoolean(isIdentifyingString), col,selectedItemIndex,-1);
	    	            		  // Only commands that report they can execute are added to the
	    	            		  // composite.
	    	            		  if(keyMigrationCmd.canExecute())
	    	            		  {
	    	            			  cmd.compose(keyMigrationCmd);
	    	            		  }
	    	            	  }
	    	            	}
	    	              }
	    	            }
	    	          }
	    			
	    			
	    		}
	    		
	    		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	    		
                this.columnTable.setFocus();

                // Only reselects when rows remain, since getElementAt on an empty table has
                // nothing to return.
                if (this.columnTable.getItemCount() > 0) 
	            {
                	columnTableViewer.setSelection(new StructuredSelection(columnTableViewer.getElementAt(selectedItemIndex)));
                }
	        }
			
			onColumnTableItemSelectionChanged(null);
		}
		catch(Exception ex)
		{
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}

	}
	/**
	 * Saves any edit in progress, then moves the selected column up one place. The guard fails
	 * both for the first row and for no selection (index -1). Moving row 2 sends index 2 to the
	 * move command and selects row 1; because the index is at least 1, the Math.max clamp never
	 * applies.
	 */
	public void onUpMoveSelected(SelectionEvent e)
	{
		try
		{
			saveEditorValue();
			// With SINGLE selection, an index above 0 also means a row is selected, so the inner
			// count check always passes here.
			if (this.columnTable.getSelectionIndex() > 0) 
			{
				final int newSelectionIndex = this.columnTable.getSelectionIndex(); 
	            if (this.columnTable.getSelectionCount() > 0) 
	            {
	            	final EStructuralFeature feature = table.eClass().getEStructuralFeature("columns");
	                final IDataToolsCommand cmd = CommandFactory.INSTANCE.createMoveUpCommand(ResourceLoader.MOVEUP_CHANGE, table, feature, newSelectionIndex);
	                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

	                int selectedCol = Math.max(0, newSelectionIndex- 1);
	                this.columnTable.setSelection(selectedCol);
	                this.columnTable.setFocus();
	                
	                this.onColumnTableItemSelectionChanged(null);
	            }
			}
		}
		catch(Exception ex)
		{
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}

	}
	/**
	 * Moves the selected column down one place. With no selection the index is -1, which passes
	 * the first test, so the selection-count check is what stops the move. Moving row 2 of 5
	 * selects row 3; the last row (index 4) is refused.
	 */
	public void onDownMoveSelected(SelectionEvent e)
	{
		try
		{
			saveEditorValue();
			if (this.columnTable.getSelectionIndex() < this.columnTable.getItemCount() - 1) 
			{
	            final int newSelectionIndex = this.columnTable.getSelectionIndex(); 
	            if (this.columnTable.getSelectionCount() > 0) 
	            {
	            	final EStructuralFeature feature = table.eClass().getEStructuralFeature("columns");
	                final IDataToolsCommand cmd = CommandFactory.INSTANCE.createMoveDownCommand(ResourceLoader.MOVEDOWN_CHANGE, table, feature, newSelectionIndex);
	                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

	                int selectedCol = Math.max(0, newSelectionIndex + 1);
	                this.columnTable.setSelection(selectedCol);
	                this.columnTable.setFocus();
	                
	                this.onColumnTableItemSelectionChanged(null);
	            }
			}
		}
		catch(Exception ex)
		{
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}

	}

    /**
     * Syncs the delete and move buttons with the selection and moves the cursor to the selected
     * row; it does nothing when editing is not allowed. With 4 rows and row 3 selected, delete is
     * on, down is off and up is on. The cursor goes to column 0 only for events from the
     * new-column item; otherwise it keeps its current column.
     */
    public void onColumnTableItemSelectionChanged(SelectionEvent e) 
    {
    	if(!canModify())
    	{
    		return;
    	}
    	    	
    	if (this.columnTable.getSelectionCount() > 0) 
    	{
    		this.deleteColumnToolItem.setEnabled(true);
    		if (this.columnTable.getSelectionIndex() < this.columnTable.getItemCount() - 1)
    		{
    			this.downMoveToolItem.setEnabled(true);
    		}
    		else
    		{
    			this.downMoveToolItem.setEnabled(false);
    		}    	
    		if (this.columnTable.getSelectionIndex() > 0)
    		{
    			upMoveToolItem.setEnabled(true);
    		}
    		else
    		{
    			upMoveToolItem.setEnabled(false);
    		}
            if(e != null && e.getSource().equals(this.newColumnToolItem))
            {
                this.cursor.setSelection(this.columnTable.getSelectionIndex(), 0);
            }
            else
            {
                this.cursor.setSelection( this.columnTable.getSelectionIndex(), this.cursor.getColumn() );
            }
        	
    	}
    	else
    	{
    		// Without a selection no row-based action applies, so all three row buttons are turned
    		// off.
    		this.deleteColumnToolItem.setEnabled(false);
    		this.upMoveToolItem.setEnabled(false);
    		this.downMoveToolItem.setEnabled(false);
    	}
    }
    
}
