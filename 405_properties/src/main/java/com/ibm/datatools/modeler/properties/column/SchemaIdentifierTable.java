package com.ibm.datatools.modeler.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.IPropertyElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.SchemaIdentifier;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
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
 * A GUIElement to display Schema Identifiers for a Column
 */
public class SchemaIdentifierTable extends AbstractGUIElement implements IPropertyElement 
{	
	
	private Table schemaIdentifierTable = null;
	private TableViewer schemaIdentifierTableViewer = null;
    private CommonTableCursor cursor;

	/** SQL column to which the Schema Identifiers belong */
	private Column column = null;
	
	private ToolBar toolbar;
	private Image newColumnImage = null;
	private Image deleteColumnImage = null;
	private Image upMoveColumnImage = null;
	private Image downMoveColumnImage = null;

	private ToolItem newColumnToolItem = null;
	private ToolItem deleteColumnToolItem = null;
	private ToolItem upMoveToolItem = null;
	private ToolItem downMoveToolItem = null;

	/** Index of the Schema Location column */
	protected static final int SCHEMA_LOCATION_COLUMN_INDEX = 1;
	
	/** Index of the Schema ID column */
	protected static final int SCHEMA_ID_COLUMN_INDEX = 0;
	
	/** Index of the Element column */
	protected static final int ELEMENT_COLUMN_INDEX = 2;
    private SchemaIdentifierLocationCellEditor locEditor;
	
	/**
	 * Order must match the column index constants, since these strings become the viewer's column
	 * properties, which the cell modifier receives.
	 */
	private String[] columnNames = {
		ResourceLoader.SCHEMA_ID_TEXT,
		ResourceLoader.SCHEMA_LOCATION_TEXT,
		ResourceLoader.ELEMENT_TEXT,
	};
    
	/**
	 * Constructor for a Schema Identifier Table
	 * 
	 * @param composite the Composite that will hold the Schema Identifier Table
	 * @param factory the widget factory
	 * @param attachedControl unused
	 */
	public SchemaIdentifierTable(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) 
	{
		// The composite gets a single-column grid, so the toolbar sits above the table, each on
		// its own row.
		GridLayout compositeLayout = new GridLayout(1, false);
		composite.setLayout(compositeLayout);
	
        // create toolbar and associated tool items
		toolbar = new ToolBar(composite, SWT.FLAT);
		// A flat toolbar does not take focus when clicked, so focus is moved here explicitly;
		// without it an active cell editor in the table may keep focus.
		toolbar.addMouseListener(new MouseAdapter() {

			/**
             * transfer focus to the toolbar upon mouseclick
             * @param e input event
             */
			public void mouseDown(MouseEvent e) {
				toolbar.setFocus();
			}
		});

		toolbar.setBackground(composite.getBackground());
		AccessibilityUtils.enableToolTipsAccForToolBar(toolbar);

		// create a tool item for New Schema Identifier button on toolbar
		newColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		newColumnToolItem.setToolTipText(ResourceLoader.NEW_TOOLTIP);
		newColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif");
		newColumnToolItem.setImage(newColumnImage);

		// attach a listener to respond to selection of the New Schema Identifier button
		newColumnToolItem.addSelectionListener(new SelectionListener() {

			/**
             * Respond to default selection of the New Schema Identifier button
             * @param event input event
             */
			public void widgetDefaultSelected(SelectionEvent event) {
			}

			/**
             * Respond to selection of the New Schema Identifier button
             * @param event input event
             */
			public void widgetSelected(SelectionEvent event) {
				onNewSelected(event);
			}
		});

		// create a toool item for Delete Schema Identifier(s) button on Schema Identifiers page
		deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		// Delete starts disabled because nothing is selected yet;
		// onColumnTableItemSelectionChanged turns it on once a row is selected.
		deleteColumnToolItem.setEnabled(false);
		deleteColumnToolItem.setToolTipText(ResourceLoader.DELETE_TOOLTIP);
		deleteColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif");
		deleteColumnToolItem.setImage(deleteColumnImage);

		// attach a listener to respond to selection of the Delete Schema Identifier button
		deleteColumnToolItem.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent event) {
			}

			/**
             * Respond to selection of the Delete Schema Identifier button
             * @param event input event
             */
			public void widgetSelected(SelectionEvent event) {
				onDeleteSelected(event);
			}
		});

		// create a toool item for Move Schema Identifer Up button on Schema Identifiers page
		upMoveToolItem = new ToolItem(toolbar, SWT.NONE);
		upMoveToolItem.setEnabled(true);
		upMoveToolItem.setToolTipText(ResourceLoader.MOVE_UP_TOOLTIP);
		upMoveColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif");
		upMoveToolItem.setImage(upMoveColumnImage);

		// attach a listener to respond to selection of the Move Schema Identifier Up button
		upMoveToolItem.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent event) {
			}

			/**
             * Respond to selection of the Move Schema Identifier Up button
             * @param event input event
             */
			public void widgetSelected(SelectionEvent event) {
				onUpMoveSelected(event);
			}
		});
		
		// create a toool item for Move Schema Identifier Down button on Schema Identifiers page
		downMoveToolItem = new ToolItem(toolbar, SWT.NONE);
		downMoveToolItem.setEnabled(true);
		downMoveToolItem.setToolTipText(ResourceLoader.MOVE_DOWN_TOOLTIP);
		downMoveColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif");
		downMoveToolItem.setImage(downMoveColumnImage);

		// attach a listener to respond to selection of the Move Schema Identifier Down button
		downMoveToolItem.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent event) {
			}

			/**
             * Respond to selection of the Move Schema Identifier Down button
             * @param event input event
             */
			public void widgetSelected(SelectionEvent event) {
				onDownMoveSelected(event);
			}
		});

        // create and set up Schema Identifier Table
		schemaIdentifierTable = new Table(composite, SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION);
		schemaIdentifierTable.setHeaderVisible(true);
		GridData data = new GridData(GridData.FILL_BOTH);
		// Small size hints keep the table from demanding a large preferred size; FILL_BOTH still
		// lets it grow into the space available.
		data.heightHint = 50;
		data.widthHint = 50;
		schemaIdentifierTable.setLayoutData(data);

		// create and set up Table viewer
		schemaIdentifierTableViewer = new TableViewer(schemaIdentifierTable);
		// Hash lookup lets the viewer map model elements to rows quickly, which editElement and
		// getElementAt rely on after adds and deletes.
		schemaIdentifierTableViewer.setUseHashlookup(true);
		schemaIdentifierTableViewer.setColumnProperties(columnNames);

		// attach a listener to respond to selection of an item in the table
		schemaIdentifierTable.addSelectionListener(new SelectionListener() {

			/**
             * Respond to default selection of an item in the table
             * @param event input event
             */
			public void widgetDefaultSelected(SelectionEvent event) {
			}

			/**
             * Respond to selection of an item in the table
             * @param event input event
             */
			public void widgetSelected(SelectionEvent event) {
				onColumnTableItemSelectionChanged(event);
			}
		});
	
		// One editor per table column, indexed by the column index constants; the array length
		// must match columnNames.
		CellEditor[] editors = new CellEditor[3];
		
		// create the table columns
		TableColumn tableColumn = new TableColumn(schemaIdentifierTable, SWT.LEFT, SCHEMA_ID_COLUMN_INDEX);
		tableColumn.setText(ResourceLoader.SCHEMA_ID_TEXT);
		tableColumn.setWidth(150);
		// This editor is created and then discarded; only the next line's instance is registered
		// with the viewer.
		new TextCellEditor(schemaIdentifierTable);
		editors[SCHEMA_ID_COLUMN_INDEX] = new TextCellEditor(schemaIdentifierTable);
		
		tableColumn = new TableColumn(schemaIdentifierTable, SWT.LEFT, SCHEMA_LOCATION_COLUMN_INDEX);
		tableColumn.setText(ResourceLoader.SCHEMA_LOCATION_TEXT);
		tableColumn.setWidth(150);
        this.locEditor = new SchemaIdentifierLocationCellEditor(schemaIdentifierTable, SWT.NONE);
        editors[SCHEMA_LOCATION_COLUMN_INDEX] = this.locEditor;	
		
		tableColumn = new TableColumn(schemaIdentifierTable, SWT.LEFT, ELEMENT_COLUMN_INDEX);
		tableColumn.setText(ResourceLoader.ELEMENT_TEXT);
		tableColumn.setWidth(150);
		editors[ELEMENT_COLUMN_INDEX] = new TextCellEditor(schemaIdentifierTable);
	
		// set up the table viewer
		schemaIdentifierTableViewer.setCellEditors(editors);
		// The label provider and cell modifier receive this table so they can call back into it,
		// for example through update(SchemaIdentifier, String[]).
		schemaIdentifierTableViewer.setLabelProvider(new SchemaIdentifierLabelProvider(this));
		schemaIdentifierTableViewer.setContentProvider(new SchemaIdentifierContentProvider());
		schemaIdentifierTableViewer.setCellModifier(new SchemaIdentifierCellModifier(this));
        
        // add grid cursor to traverse table rows and columns
        this.cursor = new CommonTableCursor(this.schemaIdentifierTableViewer);
	}
	
    /**
     * Updates the schema identifier table based on provided SQLobject
     * 
     * @param obj The SQLObject to update
     * @param readOnly Flag indicating whether the property dialog is in readOnly mode
     */
	public void update(SQLObject obj, boolean readOnly) 
    {
        // if there is no object, clear the table
		if (obj == null) {
			// Clearing the column also makes onNewSelected a no-op until a new object is supplied.
			column = null;
			schemaIdentifierTableViewer.setInput(null);
			schemaIdentifierTableViewer.refresh();
            this.cursor.redraw();
			return;
		}

        // remember the column
		if (obj instanceof Column) {
			column = (Column)obj;
		}
		else {
			// Objects that are not columns leave column null, so the code below skips loading and
			// the table keeps whatever it last showed.
			column = null;
		}

        // if the table has been disposed of, there is nothing to update
		if (schemaIdentifierTable.isDisposed()) {
			return;
		}

        // if we have a column, get its data type
		if (column != null) {
			DataType datatype = column.getDataType();
		
            // if this is an XML data type, enable this table
            if (datatype != null) 
            {
                if (datatype instanceof XMLDataType)
                {
				    schemaIdentifierTable.setEnabled(true);
				    toolbar.setEnabled(true);					
                }

                // otherwise, disable this table
                else
                {
                    // Any other data type clears the rows before disabling, so identifiers from a
                    // previously shown XML column stay hidden.
                    schemaIdentifierTableViewer.setInput(null);
                    schemaIdentifierTableViewer.refresh();
                    schemaIdentifierTable.setEnabled(false);
                    toolbar.setEnabled(false);
                }
            }

			// load data into table
			if (datatype != null && datatype instanceof XMLDataType) 
            {
				// The input is the live identifier list of the XML type, so commands that change
				// that list show up here after refresh.
				schemaIdentifierTableViewer.setInput(((XMLDataType)datatype).getSchemaIdentifiers());
				schemaIdentifierTableViewer.refresh();
			}

			// canModify always returns true here, so this re-enables all four buttons, Delete
			// included, even before a selection; the next call turns Delete off again when nothing
			// is selected.
			EnableButtons(canModify());
			onColumnTableItemSelectionChanged(null);
            
            // Show the grid cursor when the table has rows
            if (this.schemaIdentifierTable.getItemCount() > 0)
            {
                this.cursor.setVisible(true);
            }
		}
        
        // force update of the cursors visibility and location based on the current selection
        this.cursor.redraw();
	}

	/**
	 * List of column names
	 * 
     * @return list of column names
     */
	public java.util.List getColumnNames() 
	{
		// Arrays.asList gives a fixed-size view backed by columnNames, so callers cannot add or
		// remove entries.
		return Arrays.asList(columnNames);	
	}
	
    /**
     * Update the viewer with a schema identifier
     * 
     * @param obj SQLObject to be processed
     * @param properties array of properties to be applied to the object
     */
	public void update(SchemaIdentifier obj, String properties[]) 
	{
		schemaIdentifierTableViewer.update(obj, properties);
	}
	
    /**
     * Respond to a request to determine if this property table can be modified
     * 
     * @return true if the attributes of this table can be modified (added, removed, edited or reordered)
     */
	public boolean canModify()
	{
		return true;
	}
	
    /**
     * Respond to selection of the Add New Identifier button
     * 
     * @param event input event
     * 
     */
	public void onNewSelected(SelectionEvent event) 
    {
		if (column != null) 
        {
			// Any cell edit in progress is committed before the new row is added, so the add
			// command does not interrupt it.
			saveEditorValue();
            int selIndex = this.schemaIdentifierTable.getSelectionIndex();
            // With no selection, the row under the grid cursor is selected or, failing that, the
            // last row is chosen; in an empty table the index becomes -1.
            if (selIndex == -1)
            {
                // No selection, default to the row that has the grid cursor or the
                // last one in the table
                TableItem row = this.cursor.getRow();
                if (row == null)
                {
                    selIndex = this.schemaIdentifierTable.getItemCount() - 1;
                }
                else
                {
                    // Make this row selected
                    this.schemaIdentifierTable.setSelection(row);
                    selIndex = this.schemaIdentifierTable.getSelectionIndex();
                }
            }
            // The add is wrapped in a composite command so it runs through the command manager,
            // which supports undo and redo.
            DataToolsCompositeCommand cmd = new DataToolsCompositeCommand("");
            SchemaIdentifier schemaIdentifier = SQLDataTypesFactory.eINSTANCE.createSchemaIdentifier();
			// The new identifier starts with empty strings instead of nulls, so the label provider
			// and the case-insensitive id match in onDeleteSelected have non-null values.
			schemaIdentifier.setLocation("");
			schemaIdentifier.setId("");
			schemaIdentifier.setElement("");
			DataType datatype = column.getDataType();
            if (datatype != null && datatype instanceof XMLDataType) {
                cmd.compose(CommandFactory.INSTANCE.createAddCommand(ResourceLoader.ADD_SCHEMA_IDENTIFIER_CHANGE,
                          datatype, SQLDataTypesPackage.eINSTANCE.getXMLDataType_SchemaIdentifiers(), schemaIdentifier));
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                this.schemaIdentifierTable.setFocus();
                // Assumes the executed add reports the new identifier as its first affected
                // object; the next line guards against that object being null.
                SchemaIdentifier affectedSchemaIdentifier = (SchemaIdentifier)cmd.getAffectedObjects().iterator().next();
                if(affectedSchemaIdentifier != null)
                {
                    this.schemaIdentifierTable.setFocus();
                    // Editing opens in the Schema ID cell of the new row, so the user can type its
                    // id straight away.
                    schemaIdentifierTableViewer.editElement(affectedSchemaIdentifier,
                                                            SchemaIdentifierTable.SCHEMA_ID_COLUMN_INDEX);
                    this.cursor.setSelection(this.schemaIdentifierTable.getSelectionIndex(), this.cursor.getColumn());
                }
            }
		}
		onColumnTableItemSelectionChanged(event);
	}
	
    /**
     * Executed when the Delete buttons is selected
     * 
     * @param event input event
     */
	public void onDeleteSelected(SelectionEvent event) 
    {
		schemaIdentifierTableViewer.cancelEditing();
		if (schemaIdentifierTable.getSelectionCount() > 0) 
        {
            // Math.max keeps the index at 0 or above, although a positive selection count already
            // means a real index.
            int selectedItemIndex = Math.max(0, schemaIdentifierTable.getSelectionIndex());
			SchemaIdentifier schemaIdentifier = (SchemaIdentifier)schemaIdentifierTable.getSelection()[0].getData();
			String id = schemaIdentifier.getId();
			List schemaIdentifierList = new ArrayList();
            DataType datatype = this.column.getDataType();
			if (datatype != null && datatype instanceof XMLDataType) 
            {
				schemaIdentifierList = ((XMLDataType)datatype).getSchemaIdentifiers();
            }
            DataToolsCompositeCommand cmd = new DataToolsCompositeCommand("");
		   
			for (Iterator siIter = schemaIdentifierList.iterator(); siIter.hasNext();) 
            {
                SchemaIdentifier currentSchemaIdentifier = (SchemaIdentifier)siIter.next();
                String currentId = currentSchemaIdentifier.getId();
				if (id != null && currentId != null) 
                {
					// Only the selected identifier itself is removed, so other rows sharing its
					// id stay; rows with a null id are never matched.
					if (currentSchemaIdentifier == schemaIdentifier) 
                    {
                        EStructuralFeature feature = SQLDataTypesPackage.eINSTANCE.getXMLDataType_SchemaIdentifiers();
					    if (datatype != null && datatype instanceof XMLDataType) 
                        {
                            cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.REMOVE_SCHEMA_IDENTIFIER_CHANGE,
                            	          datatype, feature, currentSchemaIdentifier));				
                        }
                        this.schemaIdentifierTable.setFocus();
                        
                    	// If items remain and nothing is selected, select the item at the previous position
                    	selectedItemIndex = Math.min(this.schemaIdentifierTable.getItemCount() - 1, selectedItemIndex);
                        if (schemaIdentifierTable.getSelectionCount() == 0 && schemaIdentifierTable.getItemCount() > 0) 
                        {
                            schemaIdentifierTableViewer.setSelection(new StructuredSelection(schemaIdentifierTableViewer.getElementAt(selectedItemIndex)));
                        }

                        // Move the grid cursor to the deleted object's position
                        if (this.schemaIdentifierTable.getItemCount() > 0) 
                        {
                            this.cursor.setSelection(selectedItemIndex, this.cursor.getColumn());
                        }
					}
				}
			}
		
            // Execute the remove command
            if (!cmd.isEmpty()) 
            {
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            }
		}
		onColumnTableItemSelectionChanged(null);
	}
	
    /**
     * Executed when the Move Schema Identifier Up button is selected
     * 
     * @param event input event
     */
	public void onUpMoveSelected(SelectionEvent event) 
    {
		saveEditorValue();
    
		// move the selected index into a local variable
		if (this.schemaIdentifierTable.getSelectionIndex() > 0) 
        {
			int newSelectionIndex = this.schemaIdentifierTable.getSelectionIndex();
			
			if (this.schemaIdentifierTable.getSelectionCount() > 0) 
            {
                DataType  datatype = this.column.getDataType();
                if (datatype != null && datatype instanceof XMLDataType) 
                {
                    EStructuralFeature feature = SQLDataTypesPackage.eINSTANCE.getXMLDataType_SchemaIdentifiers();
                    ICommand cmd = CommandFactory.INSTANCE.createMoveUpCommand(ResourceLoader.MOVE_SCHEMA_IDENTIFIER_UP_CHANGE, datatype, feature,
                                                                               newSelectionIndex);
                    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	
                }
                    
                // After the move the selection follows the item to its new index, one higher in
                // the list; Math.max is a guard only, since the index is at least 1 here.
                int selectedAttrb = Math.max(0, newSelectionIndex - 1);
                this.schemaIdentifierTable.setSelection(selectedAttrb);
                this.cursor.setSelection(selectedAttrb, this.cursor.getColumn());

				// focus needs to be set manually because the reordering deselects everything
				this.schemaIdentifierTable.setFocus();
				
				// update the enablement of the buttons
				onColumnTableItemSelectionChanged(null);            
            }
		}
	}
	
    /**
     * Executed when the Move Schema Identifier Down button is selected
     * 
     * @param event input event
     */
	public void onDownMoveSelected(SelectionEvent event) 
    {
		saveEditorValue();
		
		// moves the selected index down
		if (this.schemaIdentifierTable.getSelectionIndex() < this.schemaIdentifierTable.getItemCount() - 1) 
        {
			int newSelectionIndex = this.schemaIdentifierTable.getSelectionIndex();

			if (this.schemaIdentifierTable.getSelectionCount() > 0) 
            {
				DataType  datatype = this.column.getDataType();
				if (datatype != null && datatype instanceof XMLDataType) 
                {
					EStructuralFeature feature = SQLDataTypesPackage.eINSTANCE.getXMLDataType_SchemaIdentifiers();
					// The move-down command reuses the move-up change label.
					ICommand cmd = CommandFactory.INSTANCE.createMoveDownCommand(ResourceLoader.MOVE_SCHEMA_IDENTIFIER_UP_CHANGE, datatype, feature,
																			     newSelectionIndex);
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	
				}
                // The selection follows the item down by one row, to newSelectionIndex + 1.
                int selectedAttrb = Math.max(0, newSelectionIndex + 1);
                this.schemaIdentifierTable.setSelection(selectedAttrb);
                this.cursor.setSelection(selectedAttrb, this.cursor.getColumn());

				// focus needs to be set manually because the reordering deselects everything
				this.schemaIdentifierTable.setFocus();
				
				// update the enablement of the buttons
				onColumnTableItemSelectionChanged(null);
			}
		}
	}
	
    /**
     * Updates and enables appropriate buttons when the Schema Identifier table selection changes
     * 
     * @param event input event
     */
	public void onColumnTableItemSelectionChanged(SelectionEvent event) 
    {
        // Returns before any button enablement changes when the table cannot be modified; with
        // canModify as it stands, this never happens.
        if (!this.canModify())
         {
            return;
        }

        int selectedItems = this.schemaIdentifierTable.getSelectionCount();

		if (selectedItems > 0) 
        {
			this.deleteColumnToolItem.setEnabled(true);	
            final int index = this.schemaIdentifierTable.getSelectionIndex();
            final int itemCount = this.schemaIdentifierTable.getItemCount();
            final int curCol = this.schemaIdentifierTable.getSelectionIndex();
            
            // The grid cursor keeps its current column, except after the New button, when it goes
            // to column 0 of the new row so editing starts at the Schema ID.
            if (event == null || !event.getSource().equals(this.newColumnToolItem))
            {
                // Maintain grid cursor's column
                this.cursor.setSelection(this.schemaIdentifierTable.getSelectionIndex(), this.cursor.getColumn());
            }
            else
            {
                // Set cursor to column zero in the new row
                this.cursor.setSelection(this.schemaIdentifierTable.getSelectionIndex(), 0);
            }
		}
		else 
        {
            // No selection, disable delete button
            this.deleteColumnToolItem.setEnabled(false);        
		}
	}
	
    /** 
     * an accessor method which returns the object 
     * 
     * @return EObject the Column for this table
     */
	public EObject getObject() 
	{
		return column;
	}

	/**
	 * deactivates any active cell editor
	 */
	protected void saveEditorValue() {
		// Deactivating the active editor hands its value over before the table changes; every
		// editor slot is filled in the constructor, so none is null.
		if (schemaIdentifierTableViewer.isCellEditorActive()) {
			CellEditor[] editors = schemaIdentifierTableViewer.getCellEditors();
			for (int i = 0; i < editors.length; i++) {
				CellEditor editor = editors[i];
				if (editor.isActivated()) 
                {
					editor.deactivate();
				}
			}
		}
	}
		
	/**
	 * Enables/disables all the buttons
	 * 
	 * @param modify indicates whether the attributes of the columns are modifiable
	 */
	private void EnableButtons(boolean modify)
	{
		newColumnToolItem.setEnabled(modify);
		deleteColumnToolItem.setEnabled(modify);
		upMoveToolItem.setEnabled(modify);
		downMoveToolItem.setEnabled(modify);
	}

   /**
      * Opens a workspace resource chooser for an XSD file and returns its full path,
      * or an empty string when the dialog is cancelled.
      */   
    private String handleBrowse() {
      ResourceChooserDialog dialog = new ResourceChooserDialog(
      PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
      ResourcesPlugin.getWorkspace().getRoot(), false,null,true);
      dialog.showClosedProjects(false);
      dialog.setFileFilter(new String[]{"xsd"}); //$NON-NLS-1$      
      dialog.setProjectNatureFilter(new String[]{"com.ibm.datatools.core.ui.DatabaseDesignNature"});     
      int dialogReturn = dialog.open();
      // 0 is the dialog's OK return code; any other code, such as cancel, gives an empty string.
      if (dialogReturn == 0){
      Object[] result = dialog.getResult();
      // Takes only the first chosen resource, and assumes an OK return always carries at least one
      // result.
      IStructuredSelection selection = (IStructuredSelection)result[0] ;      
	  String pathName = ((IResource)selection.getFirstElement()).getFullPath().toString() ;
		return pathName;
      }
      return "";
	}

	
}
