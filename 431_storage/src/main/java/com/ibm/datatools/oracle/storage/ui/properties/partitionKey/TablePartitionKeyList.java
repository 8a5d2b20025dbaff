/*
 * Builds a property-sheet section that lists the partition key columns of an Oracle partitionable
 * table in a two-column table viewer, and lets the user pick, reorder and delete those columns.
 * Rows come from the table's partition key each time update sets the viewer input. The up and down
 * arrows, the "..." button and the Delete key each turn the user's action into a composite
 * command, which runs through the DataTools command manager. update must supply the table before
 * the handlers run, because they read m_parTable. m_selectedCol records the row meant to be
 * selected after a change, and onKeyListSelectionChanged enables the arrows to match the current
 * selection.
 */
package com.ibm.datatools.oracle.storage.ui.properties.partitionKey;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.ColumnLabelProvider;
import com.ibm.datatools.modeler.properties.constraint.ColLabelProvider;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePartitionableTable;
import com.ibm.db.models.oracle.OracleTablePartitionKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.dialogs.ListSelectionDialog;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class TablePartitionKeyList extends AbstractGUIElement
{
	private static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	/**
	 * The table being edited, set by update or by setObject from a partition key; getOwner
	 * dereferences it with no null check.
	 */
	private OraclePartitionableTable m_parTable;
	protected Table m_table;
    protected TableViewer m_tableViewer;
	private Image m_upArrowBitmap;
	private Image m_downArrowBitmap;
	private ToolBar m_toolBar;
	protected CLabel m_keyColumnsLabel;
	protected ToolItem m_upToolBarButton;
	protected ToolItem m_downToolBarButton;
	protected Button m_addButton;
	/**
	 * Index of the row meant to be selected after an add, move or delete; only onDeleteColumns
	 * applies it to the table widget.
	 */
	protected int m_selectedCol=0;
	/**
	 * Header texts, also used as the viewer's column properties; their order matches
	 * KEY_COLUMN_INDEX and DATATYPE_COLUMN_INDEX, and their length sizes m_editors.
	 */
	public static String[] COLUMN_LABELS = 
		{					
				ResourceLoader.COL_COLUMN_TEXT,
                ResourceLoader.COL_DATATYPE_TEXT
		};

	public final int KEY_COLUMN_INDEX = 0;
	public final int DATATYPE_COLUMN_INDEX = 1;

    /**
     * One editor per column, filled in by addColumns and handed to the viewer at the end of
     * InitializeKeyGrid.
     */
    private CellEditor[] m_editors=new CellEditor[COLUMN_LABELS.length];

    public TablePartitionKeyList(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
    {
    	// Two-column grid: the toolbar and the "..." button share the first row, while the label
    	// and the table each span both columns below.
    	GridLayout compositeLayout = new GridLayout(2,false);
    	
		composite.setLayout(compositeLayout);	
		
		m_selectedCol=0;
		
		m_toolBar = new ToolBar(composite, SWT.FLAT);
	    m_toolBar.setBackground(composite.getBackground());
	    
	    m_upToolBarButton = new ToolItem(m_toolBar, SWT.NONE);		
	    
	    m_upArrowBitmap = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif");
	    
	    m_upToolBarButton.setImage(m_upArrowBitmap);
		m_upToolBarButton.setToolTipText(ResourceLoader.MOVE_UP_TOOLTIP);
		// Both arrows start disabled and are only enabled by onKeyListSelectionChanged once a row
		// is selected.
		m_upToolBarButton.setEnabled(false);
		m_upToolBarButton.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event event)
			{
				onClickMoveUp();
			}
		});
		m_downToolBarButton = new ToolItem(m_toolBar, SWT.NONE);
	
	    m_downArrowBitmap = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif");
	    m_downToolBarButton.setImage(m_downArrowBitmap);
		m_downToolBarButton.setToolTipText(ResourceLoader.MOVE_DOWN_TOOLTIP);
		m_downToolBarButton.setEnabled(false);
		m_downToolBarButton.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event event)
			{
				onClickMoveDown();
			}
		});
	
		m_addButton = factory.createButton(composite, "...", SWT.FLAT);
		m_addButton.setToolTipText(ResourceLoader.SELECT_COLUMNS);
		m_addButton.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event event)
			{
				onAddColumns();
			}
		});
	
	
		m_keyColumnsLabel = factory.createCLabel(composite, ResourceLoader.KEY_COLUMNS_LABEL_TEXT, SWT.NONE);
		GridData gd = new GridData();
		gd.horizontalSpan=2;
		m_keyColumnsLabel.setLayoutData(gd);
		
		// Must run before the providers are set, since it creates m_tableViewer.
		InitializeKeyGrid(composite, m_toolBar);
		m_tableViewer.setLabelProvider(new ColLabelProvider());
	    m_tableViewer.setContentProvider(new IStructuredContentProvider(){

			// The input must be an OraclePartitionableTable; rows are its partition key columns in
			// key order, or an empty array when the table has no key yet.
			public Object[] getElements(Object inputElement) {
				if(((OraclePartitionableTable)inputElement).getPartitionKey()!=null)
					return ((OraclePartitionableTable)inputElement).getPartitionKey().getPartitionColumn().toArray();
				return new Object[0];
			}

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput,
					Object newInput) {
			}});
		
    }
    
	/**
	 * Creates a single-selection table with its viewer, wires the selection and key listeners,
	 * adds the two columns, and lays the table out to fill the remaining space under the label.
	 */
	private void InitializeKeyGrid(Composite parent, Control attachedControl)
	{		
		m_table = new Table(parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		m_table.setHeaderVisible(true);
	    m_tableViewer=new TableViewer(m_table);
		// Hash lookup lets the viewer find the item for a Column element directly, which
		// remove(col) and update(obj, properties) rely on.
		m_tableViewer.setUseHashlookup(true);
		m_tableViewer.setColumnProperties(COLUMN_LABELS);
		m_table.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent event)
			{
				onKeyListSelectionChanged(event);
			}

			public void widgetDefaultSelected(SelectionEvent event)
			{}
		});
		m_table.addListener(SWT.KeyUp, new Listener()
		{
			public void handleEvent(Event event)
			{
				onKeyUp(event);
			}
		});
        addColumns();
        GridData gd = new GridData(GridData.FILL_BOTH);
        // The 50-pixel hints give the table a small preferred size, and FILL_BOTH lets it grow
        // with the section.
        gd.heightHint = 50;
        gd.widthHint = 50;
        gd.horizontalSpan=2;
        m_table.setLayoutData(gd);
        m_tableViewer.setCellEditors(m_editors);	}
    	    
    private void addColumns(){
        //Add columns
        TableColumn tableColumn = new TableColumn(m_table, SWT.LEFT,
			KEY_COLUMN_INDEX);
        tableColumn.setText(COLUMN_LABELS[KEY_COLUMN_INDEX]);					
        tableColumn.setWidth(120);
        // Read-only text editors, so cells can be shown but not changed in place.
        m_editors[KEY_COLUMN_INDEX] = new TextCellEditor(m_table,SWT.READ_ONLY);
        tableColumn = new TableColumn(m_table, SWT.LEFT,
			DATATYPE_COLUMN_INDEX);
        tableColumn.setText(COLUMN_LABELS[DATATYPE_COLUMN_INDEX]);					
        tableColumn.setWidth(120);
        m_editors[DATATYPE_COLUMN_INDEX] = new TextCellEditor(m_table,SWT.READ_ONLY);
    }
    
    public SQLObject getObject() {
		return m_parTable;
	}
    
    /**
     * Only a partition key is accepted here, and its owning table is stored; any other object is
     * ignored.
     */
    public void setObject(SQLObject obj) {
        if(obj instanceof OracleTablePartitionKey)
        {
        	m_parTable=((OracleTablePartitionKey)obj).getPartitionedTable();    
        }
    }

	/**
	 * Supplies the choices shown by the selection dialog in onAddColumns, whose input is
	 * getObject().
	 */
	public IStructuredContentProvider getColumnContentProvider() {
		return new PartitionKeyColumnContentProvider();
	}
	
	
	/**
	 * The partition key, or null when the table has none; it is the owner passed to the move and
	 * remove commands.
	 */
	public EObject getOwner() {
		return m_parTable.getPartitionKey();
	}
	
	
	public void update(SQLObject obj, boolean readOnly) {
		
		// Once the widget is disposed, updates are ignored.
		if (m_table.isDisposed())
			return;
		
		super.update(obj, readOnly);
		
		if(obj instanceof OraclePartitionableTable)
    	{
        	m_parTable = (OraclePartitionableTable)obj;
        	if (m_parTable == null)
        		return;
       
        	// Setting the input makes the content provider reread the partition key columns.
        	m_tableViewer.setInput(obj);
    	}

	}
	
	public void update(Object obj, String[] properties) {
		// Refreshes the labels of one displayed column for the given properties.
		m_tableViewer.update(obj, properties);
	}
	
	private void onAddColumns() {
        // The dialog starts with the current key columns checked, so its result is the full wanted
        // set of key columns, not only the additions.
        ListSelectionDialog dlg = new ListSelectionDialog(this.m_addButton.getShell(),
        		this.getObject(), this.getColumnContentProvider(), new ColumnLabelProvider(),  ResourceLoader.SELECT_TEXT);
		
		EObject obj = this.getObject();
		if(obj instanceof OraclePartitionableTable)
		{
			OraclePartitionableTable table = (OraclePartitionableTable)obj;
			OracleTablePartitionKey parKey = table.getPartitionKey();
			if (parKey != null)
			{
				EList members = table.getPartitionKey().getPartitionColumn();
				if (members != null)
				{
					dlg.setInitialElementSelections (members);
				}
			}
		}
		dlg.setTitle(ResourceLoader.SELECT_COLUMNS);
		dlg.open();
		
		// A return code of 0 is the dialog's OK; cancelling leaves the key unchanged.
		if (dlg.getReturnCode() == 0) {
			Object[] results = dlg.getResult();
			 Add(results);
		}
      
	}
	
    private void Add(Object [] selectedColumns){	
	    // Targets the last chosen column: choosing 3 columns sets m_selectedCol to 2.
	    m_selectedCol=selectedColumns.length-1;
	    addToKeyList(selectedColumns);	       
	    onKeyListSelectionChanged(null);
    }
	
	private void onClickMoveUp()
	{ 
		int selectedIndex = m_table.getSelectionIndex();
		// The first row cannot move up; for example, moving row 2 makes m_selectedCol 1.
		if (selectedIndex > 0 )
		{
			moveUpInKeyList (getOwner(), selectedIndex);
			m_selectedCol= selectedIndex - 1;
		}
	}
	
	private void onClickMoveDown()
	{
		int selectedIndex = m_table.getSelectionIndex();

		// Passes only when a row is selected and it is not the last; with 4 rows, indices 0 to 2
		// qualify.
		if (m_table.getItemCount() - 1 > selectedIndex && -1 < selectedIndex)
		{
			moveDownInKeyList(getOwner(),selectedIndex);
			m_selectedCol= selectedIndex + 1;
		}
	}
	
	private void onKeyUp(Event event) 
	{		
		// Deletion is blocked in read-only mode.
		if (m_readOnly) 
			return;
	
		if (event.keyCode == SWT.DEL)
			onDeleteColumns();
	}
	
	private void onDeleteColumns() {

        // The next selection is chosen before removing: deleting the last row selects the one
        // above it (3 rows, delete index 2, select 1), otherwise the same index, which the
        // following row moves into.
        int count= m_table.getItemCount();
	    if (m_table.getSelectionCount() > 0) 
	    {
	    	int selectedItemIndex =m_table.getSelectionIndex();
	    	if(selectedItemIndex==count-1)
	    		m_selectedCol=selectedItemIndex-1;
	    	else
	    		m_selectedCol=selectedItemIndex;
	    	// Each row's data is a Column, because rows come from the key's partition column list.
	    	Column col =(Column)m_table.getSelection()[0].getData();
	    	removeFromKeyList(getOwner(), col);
            // The viewer drops the row directly, without waiting for a new input.
            m_tableViewer.remove(col);
            m_table.setFocus();
            m_table.setSelection(m_selectedCol);
            onKeyListSelectionChanged(null);
	    }		
	}
	
	
    protected void onKeyListSelectionChanged(SelectionEvent event) 
    {
		// Read-only also disables the "..." button through EnableControls.
		if (m_readOnly) {
			EnableControls(false);
			return;
		}

		if (getObject() == null)
			return;
		
		int selectedIndex = m_table.getSelectionIndex();
		boolean isUpEnabled = true;
		boolean isDownEnabled = true;
		
		// Up is off at the first row, down is off at the last, and both are off with no selection;
		// a single-row list gets both off.
		if (selectedIndex >= 0)
		{
			if (selectedIndex == 0)
				isUpEnabled = false;
			if (selectedIndex == m_table.getItemCount() - 1)
				isDownEnabled = false;
			}
		else
		{
			isUpEnabled = false;
			isDownEnabled = false;
			}

		m_upToolBarButton.setEnabled(isUpEnabled);
		m_downToolBarButton.setEnabled(isDownEnabled);
	}
    
    /**
     * Wraps one move-up command on the owner's partition column list at colIndex in a composite
     * command and executes it through the command manager; it does nothing if there is no feature.
     */
    void moveUpInKeyList(EObject owner, int colIndex)
	{
		EStructuralFeature feature = getObjectFeature();
		if (feature == null)
			return ;
	    
		String label = ResourceLoader.MOVEUP_CHANGE;
		CompositeCommand cmd = new CompositeCommand(label);
		cmd.compose(CommandFactory.INSTANCE.createMoveUpCommand(label, owner, feature, colIndex));
	    	
		DataToolsPlugin.getDefault().getCommandManager().execute (cmd);
	}

	/**
	 * Mirror of moveUpInKeyList, moving the column at colIndex one place down.
	 */
	void moveDownInKeyList(EObject owner, int colIndex)
	{
		EStructuralFeature feature = getObjectFeature();
		if (feature == null)
			return ;
		
		String label = ResourceLoader.MOVEDOWN_CHANGE;
	    CompositeCommand cmd = new CompositeCommand(label);
		cmd.compose(CommandFactory.INSTANCE.createMoveDownCommand(label, owner, feature, colIndex));
		    
     	DataToolsPlugin.getDefault().getCommandManager().execute (cmd);
	}

	/**
	 * Treats columns as the complete wanted key and builds the difference. Old columns missing
	 * from it, compared by identity, get remove commands. Kept columns are struck from newList, so
	 * only new ones get add commands, appended after the kept ones. Example: old [A, B] and chosen
	 * [B, C] give remove A, add C, and a key of [B, C]. A table with no key gets one command that
	 * creates it with every chosen column. If no table is set, nothing runs.
	 */
	public void addToKeyList(Object [] columns)
	{
		EObject ownerObj = this.getObject();
		EList oldList = null;
		OraclePartitionableTable owner = null;
		CompositeCommand cmd = null;
		String label = ResourceLoader.ADDCOLUMN_CHANGE;
		
		if(ownerObj instanceof OraclePartitionableTable)
		{
			owner = (OraclePartitionableTable)ownerObj;
			OracleTablePartitionKey parKey = owner.getPartitionKey();
			if (parKey != null) {
				oldList = parKey.getPartitionColumn();
			}
		}

		// A working copy, so kept columns can be struck out without touching the caller's array.
		ArrayList newList = new ArrayList();
		for (int i = 0; i < columns.length; i++)
			newList.add(columns[i]);
			
		EStructuralFeature feature = getObjectFeature();
		if (feature == null)
			return;

		if (owner != null)
		{
			cmd = new CompositeCommand(label);
			OracleTablePartitionKey parKey = owner.getPartitionKey();
			if (parKey != null)
			{
				// the user removed some columns
				Iterator iter = oldList.iterator();
				while (iter.hasNext()) {
					boolean keep = false;
					 Column column = (Column)iter.next();
					for (int i = 0; i < columns.length; i++)
						if (columns[i] == column)
							keep = true;
					if (!keep)
					{
				  		cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, parKey, feature, column));
					}
					// Removing a column that is no longer chosen has no effect here, because that
					// column was never in newList.
					newList.remove(column);
				}
				
				// the user added some columns
				for (int i = 0; i < newList.size(); i++) {
					Column col = (Column)newList.get(i);
					cmd.compose(createAddPartitionKeyColumnCommand(label, owner, col));
				}
			}
			else
			{
				// the user added some columns all at once to a list that was empty
				cmd.compose(createAddPartitionKeyColumnsCommand(label, owner, newList));	
			}
		}
		if (cmd != null)
			DataToolsPlugin.getDefault().getCommandManager().execute (cmd);
	
	}

	/**
	 * Executes a single remove command for col on the owner's partition column list, which is the
	 * partition key when called from onDeleteColumns.
	 */
	void removeFromKeyList(EObject owner, Column col)
	{
		EStructuralFeature feature = getObjectFeature();
		if (feature == null)
			return ;
		
		String label = ResourceLoader.REMOVECOLUMN_CHANGE;
	    CompositeCommand cmd = new CompositeCommand(label);
		cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, owner, feature, col));
		    
     	DataToolsPlugin.getDefault().getCommandManager().execute (cmd);
	}
	
	/**
	 * Gets the model element factory from the database definition of the table's schema's
	 * database. If there is no key, it creates one and queues the set command before the add
	 * command, so the column is added to the new key inside the same composite.
	 */
	public ICommand createAddPartitionKeyColumnCommand(String label, OraclePartitionableTable table, Column col)
    {
        DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(((org.eclipse.datatools.modelbase.sql.tables.Table)table).getSchema().getDatabase());
        DataModelElementFactory factory = def.getDataModelElementFactory();
        OracleTablePartitionKey pKey = (OracleTablePartitionKey)table.getPartitionKey();
        
        if (pKey == null) {
        	pKey = (OracleTablePartitionKey)factory.create(OracleModelPackage.eINSTANCE.getOracleTablePartitionKey());
        	EStructuralFeature feature = OracleModelPackage.eINSTANCE.getOraclePartitionableTable_PartitionKey();
        	cmd.add(CommandFactory.INSTANCE.createSetCommand(label, table, feature, pKey));
        }
        
        if (pKey != null) {
 	       	EStructuralFeature feature = OracleModelPackage.eINSTANCE.getOracleTablePartitionKey_PartitionColumn();
            cmd.add(CommandFactory.INSTANCE.createAddCommand(label, pKey, feature, col));
        }
        return cmd;
    }
    
    /**
     * With no key, the chosen columns are put into the new key before the set command, so one
     * command attaches a key that already holds them. With an existing key, a single add command
     * carries the whole list.
     */
    public ICommand createAddPartitionKeyColumnsCommand(String label, OraclePartitionableTable table, List columns)
    {
        DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(((org.eclipse.datatools.modelbase.sql.tables.Table)table).getSchema().getDatabase());
        DataModelElementFactory factory = def.getDataModelElementFactory();
        OracleTablePartitionKey pKey = (OracleTablePartitionKey)table.getPartitionKey();
        
        if (pKey == null) {
        	pKey = (OracleTablePartitionKey)factory.create(OracleModelPackage.eINSTANCE.getOracleTablePartitionKey());
        	EList keyColumns = pKey.getPartitionColumn();
        	keyColumns.addAll (columns);
        	EStructuralFeature feature = OracleModelPackage.eINSTANCE.getOraclePartitionableTable_PartitionKey();
        	cmd.add(CommandFactory.INSTANCE.createSetCommand(label, table, feature, pKey));
        }
        
        else
        if (pKey != null) {
 	       	EStructuralFeature feature = OracleModelPackage.eINSTANCE.getOracleTablePartitionKey_PartitionColumn();
            cmd.add(CommandFactory.INSTANCE.createAddCommand(label, pKey, feature, columns));
        }

        return cmd;
    }

	/**
	 * Switches the "..." button and both arrows together.
	 */
	public void EnableControls(boolean enable) 
	{
		m_addButton.setEnabled(enable);
		m_downToolBarButton.setEnabled (enable);
		m_upToolBarButton.setEnabled (enable);		
	}
	
	/**
	 * The feature every command here targets: the partition key's ordered column list.
	 */
	public EStructuralFeature getObjectFeature() 
	{
		return OracleModelPackage.eINSTANCE.getOracleTablePartitionKey_PartitionColumn();
	}
}
