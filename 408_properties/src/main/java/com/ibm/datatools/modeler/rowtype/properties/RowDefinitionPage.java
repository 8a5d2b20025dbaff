package com.ibm.datatools.modeler.rowtype.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.AutoCompleteComboBoxCellEditor;
import com.ibm.datatools.modeler.properties.common.TextCellEditorWrapper;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.modeler.rowtype.properties.providers.RowTypeCellModifier;
import com.ibm.datatools.modeler.rowtype.properties.providers.RowTypeContentProvider;
import com.ibm.datatools.modeler.rowtype.properties.providers.RowTypeLabelProvider;
import com.ibm.datatools.modeler.rowtype.properties.util.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleRowDataType;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.Field;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.RowDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Specialized property tab that provides an interface for defining and/or changing
 * a RowType
 */
public class RowDefinitionPage extends AbstractGUIElement
{
	private Table myTable;
	private TableViewer myTableViewer;
	private CommonTableCursor myCursor;
	private RowDataType myRowData;


	private AutoCompleteComboBoxCellEditor myRowDefinitionEditor;
	private AutoCompleteComboBoxCellEditor lengthQualifierEditor;

	/**
	 * There is one editor slot per entry in COLUMN_LABELS.
	 */
	private CellEditor[] cellEditors = new CellEditor[5];

	private Image newColumnImage = null;
	private Image deleteColumnImage = null;


	private ToolItem newColumnToolItem = null; //Toolbar button for NEW operation
	private ToolItem deleteColumnToolItem = null; //Toolbar button for DELETE operation


	private Image upMoveColumnImage = null;
	private Image downMoveColumnImage = null;


	private ToolItem upMoveToolItem = null; //Toolbar button for UP operation
	private ToolItem downMoveToolItem = null; //Toolbar button for DOWN operation

	/**
	 * selectedCol records the row index the handlers expect to be selected after a model change.
	 */
	private int selectedCol;

/**
 * The order of these labels fixes the column order, the cell editor slots and the viewer column
 * properties. They must stay in step with the size of cellEditors.
 */
public static String[] COLUMN_LABELS = {
  ResourceLoader.COL_NAME_TEXT,
  ResourceLoader.COL_DATATYPE_TEXT,
  ResourceLoader.COL_LENGTH,
  ResourceLoader.COL_LENGTH_QUALIFIER,
  ResourceLoader.COL_SCALE
};

public RowDefinitionPage(Composite parent, TabbedPropertySheetWidgetFactory factory) 
{	
  super();
  
  GridLayout layout = new GridLayout(1, false);
  parent.setLayout(layout);
  PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.modeler.rowtype.properties.rowtype_details");
  selectedCol = 0;
  ToolBar toolbar = new ToolBar(parent,SWT.FLAT);

  toolbar.setBackground(parent.getBackground());
  AccessibilityUtils.enableToolTipsAccForToolBar(toolbar);
	
  //Row Type Field "New" Tool Bar Button
  newColumnToolItem = new ToolItem(toolbar,SWT.NONE);
  newColumnToolItem.setToolTipText(ResourceLoader.NEW_TOOLTIP);

  newColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif");
  newColumnToolItem.setImage(newColumnImage);

  newColumnToolItem.addSelectionListener(new SelectionListener()
  {
    public void widgetSelected( SelectionEvent event )          
    {
      onNewSelected( event );
    }

    public void widgetDefaultSelected( SelectionEvent event){ }
  });

  //Row Type Field "Remove" Tool Bar Button
  deleteColumnToolItem = new ToolItem(toolbar,SWT.NONE);
  // Delete, Up and Down start disabled until a row is selected. New is enabled or disabled by
  // update().
  deleteColumnToolItem.setEnabled(false);
  deleteColumnToolItem.setToolTipText(ResourceLoader.DELETE_TOOLTIP);

  deleteColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif");
  deleteColumnToolItem.setImage(deleteColumnImage);

  deleteColumnToolItem.addSelectionListener(new SelectionListener()
  {
    public void widgetSelected( SelectionEvent event )          
    {
      onDeleteSelected( event );
    }

    public void widgetDefaultSelected( SelectionEvent event){ }
  });

  //Row Type Field "Up" Tool Bar Button
  upMoveToolItem = new ToolItem(toolbar,SWT.NONE);
  upMoveToolItem.setEnabled(false);
  upMoveToolItem.setToolTipText(ResourceLoader.MOVE_UP_TOOLTIP);

  upMoveColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif");
  upMoveToolItem.setImage(upMoveColumnImage);

  upMoveToolItem.addSelectionListener(new SelectionListener()
  {
    public void widgetSelected( SelectionEvent event )          
    {
      onUpMoveSelected( event );
    }

    public void widgetDefaultSelected( SelectionEvent event){ }
  });


  //Row Type Field "Down" Tool Bar Button
  downMoveToolItem = new ToolItem(toolbar,SWT.NONE);
  downMoveToolItem.setEnabled(false);
  downMoveToolItem.setToolTipText(ResourceLoader.MOVE_DOWN_TOOLTIP);

  downMoveColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif");
  downMoveToolItem.setImage(downMoveColumnImage);

  downMoveToolItem.addSelectionListener(new SelectionListener()
  {
    public void widgetSelected( SelectionEvent event )          
    {
      onDownMoveSelected( event );
    }

    public void widgetDefaultSelected( SelectionEvent event){ }
  });

		/*
		 *	   The table made up of the 5 defined columns
		 */
		myTable = new Table(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		myTable.setHeaderVisible(true);
		
                GridData gd = new GridData(GridData.FILL_BOTH);
                gd.widthHint = 50;
                gd.heightHint = 100;
                myTable.setLayoutData(gd);
		
		myTableViewer = new TableViewer(myTable);
		// Hash lookup lets the viewer find table items by their element, here the row type's
		// fields.
		myTableViewer.setUseHashlookup(true);
		myTableViewer.setColumnProperties(COLUMN_LABELS);
		myTable.addSelectionListener( new SelectionListener()
		{
			public void widgetSelected( SelectionEvent event )
			{
				onColumnTableItemSelectionChanged(event);
			}
			
			public void widgetDefaultSelected( SelectionEvent event){ }
		});
		
		addColumns();
		
		// The editors are registered only after addColumns has filled the array, because it
		// creates them.
		myTableViewer.setCellEditors(cellEditors);
		myTableViewer.setLabelProvider(new RowTypeLabelProvider());
		myTableViewer.setCellModifier(new RowTypeCellModifier(this));
      myTableViewer.setContentProvider(new RowTypeContentProvider());
		
		// The cursor gives cell-by-cell keyboard navigation, and the selection handler places it.
		myCursor = new CommonTableCursor(myTableViewer);
	}
	
	/**
	 * Creates columns in the table and their cell editors. Columns that
	 * already exist in the table are reused.
	 */
	private void addColumns(){
  
  TableColumn []columns = myTable.getColumns();

  for (int column = 0; column < COLUMN_LABELS.length; column++)
  {

    String str = COLUMN_LABELS[column];

    if (str != null) 
    {
      TableColumn tcolumn;

      // Existing TableColumns are reused by index, so calling this again does not add duplicate
      // columns.
      if(column < columns.length) // if the column already exists
        tcolumn = (TableColumn)columns[column];

      else                    // if the column doesn't exist
      tcolumn = new TableColumn(myTable, SWT.NULL);

      tcolumn.setText(str);

      if (column == 0) 
      {
       
        cellEditors[column] = new TextCellEditorWrapper(myTable);
      }
      else if (column == 1) 
      {
              
         myRowDefinitionEditor = new AutoCompleteComboBoxCellEditor(myTable, 
            new String[0], SWT.SINGLE | SWT.READ_ONLY);
        cellEditors[column] = myRowDefinitionEditor;
        
      }
      else if (column == 2) 
      {
              
        cellEditors[column] = new TextCellEditorWrapper(myTable);
         
      }
      else if (column == 3) 
      {
        lengthQualifierEditor  = new AutoCompleteComboBoxCellEditor(myTable, 
          new String[0], SWT.SINGLE | SWT.READ_ONLY);
        
        cellEditors[column] = lengthQualifierEditor;
         
      }
      else if (column == 4) 
      {
          cellEditors[column] = new TextCellEditorWrapper(myTable);
          
      }
    }
	}
 
	// The weights add up to 148, so each name or datatype column gets about 22% of the width and
	// each of the other three about 19%.
	ColumnLayoutData c1Layout = new ColumnWeightData(32, true);
	ColumnLayoutData c2Layout = new ColumnWeightData(32, true);
	ColumnLayoutData c3Layout = new ColumnWeightData(28, true);
	ColumnLayoutData c4Layout = new ColumnWeightData(28, true);
	ColumnLayoutData c5Layout = new ColumnWeightData(28, true);
	TableLayout layout = new TableLayout();
	layout.addColumnData(c1Layout);
	layout.addColumnData(c2Layout);
	layout.addColumnData(c3Layout);
	layout.addColumnData(c4Layout);
	layout.addColumnData(c5Layout);
	myTable.setLayout(layout);

}

	/** Refreshes the Datatype combo box by requesting a new list of (valid) datatype names
	*/
	public void resetDatatypeComboValues()
	{
    
    String[] items = getDatatypes();
           
    myRowDefinitionEditor.setItems(items);
  }
	
	/** Refreshes the LengthQualifier combo box by requesting a new list of (valid) length qualifiers
	 */
	public void resetLengthQualifierComboValues(DataType type){
    String[] items = getLengthQualifiers(type);
    lengthQualifierEditor.setItems(items);
  }
	
	/**
	 * Add a new value to the datatypes list
	 * @param datatype - The new datatype name
	 */
  public void addDatatype(String datatype){
 
    String[] oldItems = myRowDefinitionEditor.getItems();
    
    int oldItemsCount = oldItems.length;
    
    String[] newItems = new String[oldItems.length + 1];
    
    newItems[0] = datatype;
    
    for (int index = 0; index < oldItemsCount; index++) {
      newItems[index+1] = oldItems[index];
    }
    
    myRowDefinitionEditor.setItems(newItems);
    
    selectedCol = 0;
    
  }
  
  /**
   * Returns the datatype's Combo
   * @return Combo
   */
  public CCombo getDatatypeCombo(){
    return (CCombo)myRowDefinitionEditor.getControl();
  }
  
  /**
   * Returns the LengthQualifier's Combo
   * @return Combo
   */
  public CCombo getLengthQualifierCombo(){
    return (CCombo)lengthQualifierEditor.getControl();
  }
  
  public RowDataType getRowDataType(){
    return myRowData;
  }
  
  /**
   * Returns the combo items for the Datatype or Length Qualifier column. Any other property, or an
   * editor not yet built, gives an empty array.
   */
  public String[] getChoices(String property){
    String[] items = new String[0];
    if (ResourceLoader.COL_DATATYPE_TEXT.equals(property)){
      if (myRowDefinitionEditor != null) {
        items = myRowDefinitionEditor.getItems();
      }
    }
    else if (ResourceLoader.COL_LENGTH_QUALIFIER.equals(property)){
      if (lengthQualifierEditor != null) {
        items = lengthQualifierEditor.getItems();
      }
    }
    return items;
  } 

  /**
	 * Returns a sorted array of datatypes for the current database, comprised of
	 * Predefined types, User Defined types, and the user defined types of the
	 * module if the row type belongs to an LUW module
	 * @return datatype names
	 */
	private String[] getDatatypes(){
  
    Vector datatypesNamesTemp = new Vector();
    
    Iterator datatypeIterator = super.getDBDefinition(SQLObjectUtilities.getDatabase(myRowData)).getPredefinedDataTypes();
    
    while(datatypeIterator.hasNext()){
    
      Object type = datatypeIterator.next();
      
      if(type instanceof PredefinedDataTypeDefinition){
      
        PredefinedDataTypeDefinition pdf = (PredefinedDataTypeDefinition)type;
        
        // Only the first name of each predefined type definition is listed.
        datatypesNamesTemp.add(pdf.getName().get(0));
      }
    }
        
    Iterator userDefinedItor = SQLObjectUtilities.getDatabase(myRowData).getUserDefinedTypes().iterator();
    
    while(userDefinedItor.hasNext()){
    
      Object type = userDefinedItor.next();
      
      UserDefinedType udt = (UserDefinedType)type;
      
      datatypesNamesTemp.add(udt.getName());
    }
    
    // Add the user defined types of the owning module, if any
    if (myRowData instanceof LUWModuleRowDataType) {
      
      LUWModule module = ((LUWModuleRowDataType)myRowData).getModule();
      
      if (module != null) {
      
        Iterator modRowTypes = module.getModuleObjects().iterator();

        while (modRowTypes.hasNext()) {
          
          Object obj = modRowTypes.next();

          if (obj instanceof UserDefinedType) {
            datatypesNamesTemp.add(((UserDefinedType)obj).getName());
          }
        }
      }
    }
    
    String[] datatypeNamesArray = new String[datatypesNamesTemp.size()];

    datatypesNamesTemp.copyInto(datatypeNamesArray);
    
    // All three sources are merged and then sorted together. Duplicates are not removed.
    Arrays.sort(datatypeNamesArray);
    
    return datatypeNamesArray;
  }
  
  /**
	 * Returns an array of length qualifiers for the specified datatype. An empty
	 * array is returned unless the specified datatype is a predefined datatype.
	 * @return length qualifiers
	 */
	private String[] getLengthQualifiers(DataType type){
    
    String[] lengthQualifiers = null;
    
    if(type!=null && type instanceof PredefinedDataType){
      
      PredefinedDataTypeDefinition pdtDef = super.getDBDefinition(SQLObjectUtilities.getDatabase(myRowData)).
        getPredefinedDataTypeDefinition(type.getName());
      
      if(pdtDef!=null){
        
        EList semanticList = pdtDef.getLengthSemantic();
        
        // Slot 0 holds an empty string, so the combo offers "no qualifier" ahead of the defined
        // length semantics. For example, two semantics give an array of 3.
        lengthQualifiers = new String[semanticList.size()+1];
        lengthQualifiers[0] = "";
        
        int i = 1;
        
        Iterator itor = semanticList.iterator();
        
        while(itor.hasNext()){
          lengthQualifiers[i] = itor.next().toString();
          i++;
        }
      }
    }
    
    // A null type, a type that is not predefined, or a type without a definition all give an empty
    // array, never null.
    if(lengthQualifiers==null){
    
      lengthQualifiers = new String[0];
    }
    
    return lengthQualifiers;
  }
  
	/*
	 * This action event is triggered when the row type fields table --> Add button is selected
	 */
	public void onNewSelected(SelectionEvent event)
	{
		if( myRowData != null )
		{
			// The new field is appended after the existing rows, so its index equals the current
			// item count, e.g. 3 rows give index 3.
			selectedCol = myTable.getItemCount();
                      
			ICommand cmd = CommandFactory.INSTANCE.createAddFieldCommand(ResourceLoader.ADDDATATYPE_CHANGE, myRowData);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			
			// The event source is newColumnToolItem, so the cursor goes to column 0 of the
			// selected row to start editing the new field's name.
			onColumnTableItemSelectionChanged(event);
		}
		
		return;
		
	}
  
	/**
	 * This action event is triggered when the row type fields table --> delete button is selected. This method deletes
	 * the selected row type field. If only one row type field remains, an error is shown instead, since the last
	 * row type field can not be deleted
	 * @param event
	 */
	public void onDeleteSelected(SelectionEvent event)
	{
		// Any open cell edit is cancelled before the model changes under it.
		myTableViewer.cancelEditing();
		
		int count = myTable.getItemCount();  
		// Only exactly one row is refused. With zero rows the method goes on, and with no
		// selection it does nothing.
		if (count == 1)			//the last remaining row type field can not be deleted
		{
			//'deadStatus' is an error message object that informs users that the last row type field of a 
			//row type can not be deleted and it is surfaced to the UI
			IStatus deadStatus = new Status( IStatus.ERROR, "com.ibm.datatools.modeler.rowtype.properties", ResourceLoader.LAST_FIELD_DELETE_ERROR );
			
			//The purpose of the ErrorDialog class: This class presents status to the user with an icon, a message, 
			//and an optional details area. Typically this class is used by invoking the static convenience method, 
			//openError. Multiple messages can be shown when they are contained in a multi-status.
			ErrorDialog.openError(myTableViewer.getControl().getShell(), ResourceLoader.DELETE_TOOLTIP, null, deadStatus);
		
			return;
		}
		
		
		if (  myTable.getSelectionCount() > 0 )
		{

			int selectedItemIndex =  myTable.getSelectionIndex();
			// Deleting the last row leaves the selection one row up, so selectedCol becomes
			// count-2; any other row keeps its index, which the next row takes over after the
			// delete.
			if ( selectedItemIndex == count-1)
				selectedCol = selectedItemIndex -1;
			else selectedCol =	selectedItemIndex; 
			Field field = (Field)myTable.getSelection()[0].getData();
			ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(ResourceLoader.REMOVECOLUMN_CHANGE, field);

			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			myTable.setFocus();
		}
		
	}
	
	/**
	 * This action event is triggered when the row type fields table --> Up Arrow button is selected
	 */
	public void onUpMoveSelected(SelectionEvent event)
	{

		myTableViewer.cancelEditing();

		// Index 0 cannot move up, and -1 means no selection, so both are skipped here.
		if(myTable.getSelectionIndex()>0)
		{
		 	int newSelectionIndex = myTable.getSelectionIndex();
			if(myTable.getSelectionCount()>0)
			{
				   // Create the move command for the "fields" feature of the row type
		          EStructuralFeature feature = myRowData.eClass().getEStructuralFeature("fields");
		          ICommand cmd = CommandFactory.INSTANCE.createMoveUpCommand(ResourceLoader.MOVEUP_CHANGE, myRowData, feature, newSelectionIndex);
				
				   // Execute the command through the command manager
		          DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
 			
			      // After the command the moved field sits one row higher. The table selection is
			      // set to that row so the button states below are computed for it.
			      selectedCol = newSelectionIndex-1;
				  myTable.setSelection(selectedCol); 
				  myTable.setFocus();

				   // Refresh the tool bar button states
		          onColumnTableItemSelectionChanged(null);
			}
		}

	}

	/**
	 * This action event is triggered when the row type fields table --> Down Arrow button is selected
	 * @param event
	 */
	public void onDownMoveSelected(SelectionEvent event)
	{
		myTableViewer.cancelEditing();
		int count = myTable.getItemCount();
		int selectedIndex = myTable.getSelectionIndex();
		
		// The last row cannot move down. A selection index of -1 passes this test, so the
		// selection count is checked again below.
		if(selectedIndex< (count-1) )
		{
			int newSelectionIndex =	myTable.getSelectionIndex();
			if(myTable.getSelectionCount()>0)
			{
				
				 EStructuralFeature feature = myRowData.eClass().getEStructuralFeature("fields");
		          ICommand cmd = CommandFactory.INSTANCE.createMoveDownCommand(ResourceLoader.MOVEDOWN_CHANGE, myRowData, feature, newSelectionIndex);
				
				   // Execute the command through the command manager
		          DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			
				// The moved field now sits one row lower, e.g. row 1 becomes row 2.
				selectedCol = newSelectionIndex +1;
				myTable.setSelection(selectedCol); 
				myTable.setFocus();

				   // Refresh the tool bar button states
		          onColumnTableItemSelectionChanged(null);
			}
		}
			
	}

	public void onColumnTableItemSelectionChanged(SelectionEvent event)
	{
	
		if ( m_readOnly )
		{
			EnableControls(false);
			return;
		}
		
    if (myTable.getSelectionCount()>0){
	      deleteColumnToolItem.setEnabled(true);
				// Down is enabled only above the last row and Up only below the first row,
				// matching the guards in the move handlers.
				if(myTable.getSelectionIndex() < myTable.getItemCount()-1) {
	        downMoveToolItem.setEnabled(true);
				}else {
	        downMoveToolItem.setEnabled(false);
				}
				if(myTable.getSelectionIndex()> 0){
	        upMoveToolItem.setEnabled(true);
				}else{
	        upMoveToolItem.setEnabled(false);
	      }
      
				//Check to see if the "New" Button was selected to add a new Row Type Field
				if( event != null && event.getSource().equals( newColumnToolItem ))
				{
					myCursor.setSelection(myTable.getSelectionIndex(), 0);
				}
				else
				{
					myCursor.setSelection(myTable.getSelectionIndex(), myCursor.getColumn());	
				}
			}
			else
			{
		
				//disable all of the table action push buttons located next to the table
				deleteColumnToolItem.setEnabled(false);
				upMoveToolItem.setEnabled(false);
				downMoveToolItem.setEnabled(false);
			}

	}
	
	/**
	 * The read-only flag and the New button state are set before the input is checked. A null
	 * object still clears myRowData, but the viewer keeps its previous input.
	 */
	public void update(SQLObject obj, boolean readOnly)
	{
		m_readOnly = readOnly;
		newColumnToolItem.setEnabled(!readOnly);

		// obj must be a RowDataType, or this cast throws ClassCastException.
		this.myRowData= (RowDataType)obj;
		
		if( !myTable.isDisposed() && myRowData != null )
      {
        // The viewer is fed only while the table is alive, since setting input on a disposed table
        // would fail.
        myTableViewer.setInput(myRowData);
      }


	}

	public void update(Object obj, String[] properties)
	{
		myTableViewer.update(obj, properties);
	}
	
	/**
	 * Sets all four toolbar buttons alike, with no regard to the current selection.
	 */
	public void EnableControls(boolean enable)
	{
		newColumnToolItem.setEnabled(enable);
		deleteColumnToolItem.setEnabled(enable);
		upMoveToolItem.setEnabled(enable);
		downMoveToolItem.setEnabled(enable);
	}
}
