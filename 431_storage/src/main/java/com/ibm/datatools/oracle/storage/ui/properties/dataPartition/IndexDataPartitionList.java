/*
 * Shows the partitions of an Oracle partitionable table or index in a three-column property-sheet
 * table, with toolbar items for adding and deleting a partition and a "..." button for editing
 * one. The constructor builds the buttons and the table. update() then binds the owner object as
 * viewer input and works out whether editing is allowed. Add and edit open a partition dialog
 * chosen by owner kind and partition type. Delete runs a remove command through the DataTools
 * command manager. Button enablement is driven by the inherited m_readOnly flag, by the table
 * selection and by updateButtonStates().
 */
package com.ibm.datatools.oracle.storage.ui.properties.dataPartition;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.db.models.oracle.LocalityType;
import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OracleIndexPartition;
import com.ibm.db.models.oracle.OracleIndexPartitionKey;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePartitionableTable;
import com.ibm.db.models.oracle.OracleTablePartition;
import com.ibm.db.models.oracle.PartitionType;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class IndexDataPartitionList extends AbstractGUIElement {
	private static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	private static final com.ibm.datatools.oracle.storage.internal.ui.util.ResourceLoader stgResourceLoader = com.ibm.datatools.oracle.storage.internal.ui.util.ResourceLoader.INSTANCE;
	public static final String  ADD_DATAPARTITION_LABEL = stgResourceLoader.queryString("DATATOOLS.ORACLE.STORAGE.ADD_DATA_PARTITION"); 
    public static final String  EDIT_DATAPARTITION_LABEL = stgResourceLoader.queryString("DATATOOLS.ORACLE.STORAGE.EDIT_DATA_PARTITION"); 
    public static final String  DELETE_DATAPARTITION_LABEL= stgResourceLoader.queryString("DATATOOLS.ORACLE.STORAGE.DELETE_DATA_PARTITION");
    public static final String  PARTITION_NAME_LABEL = stgResourceLoader.queryString("DATATOOLS.ORACLE.STORAGE.LABEL.PARTITION_NAME");
    public static final String  VALUES_LABEL = stgResourceLoader.queryString("DATATOOLS.ORACLE.STORAGE.LABEL.VALUES");
    public static final String  TABLE_SPACE_LABEL = stgResourceLoader.queryString("DATATOOLS.ORACLE.STORAGE.LABEL.TABLE_SPACE");
	/**
	 * Serves both as the column header texts and as the viewer's column properties, so its order
	 * must match the three index constants below.
	 */
	public static String[] COLUMN_LABELS = {
		PARTITION_NAME_LABEL,
		VALUES_LABEL,
		TABLE_SPACE_LABEL
		
	};
	public static final int PARTITION_NAME_COLUMN_INDEX = 0;
	public static final int PARTITION_VALUES_COLUMN_INDEX = 1;
	public static final int TABLESPACE_COLUMN_INDEX = 2;
	
	/**
	 * One editor per column, filled by addColumns() before InitializeKeyGrid hands the array to
	 * the viewer.
	 */
	private CellEditor[] m_editors = new CellEditor[3];
	/**
	 * The table or index whose partitions are listed. It is null until update() receives a
	 * non-null object, and every click handler returns early while it is null.
	 */
	private SQLObject m_partitionOwner;
	protected Table m_table;     
	protected TableViewer m_tableViewer;
	protected CommonTableCursor m_cursor;      
	private Image m_newBitmap;     
	private Image m_deleteBitmap;       
	private ToolBar m_toolBar;        
	protected ToolItem m_newToolBarButton;      
	protected ToolItem m_deleteToolBarButton; 
	protected Button m_editToolBarButton;
	/**
	 * Only written by onDeleteColumns(), as the row index to fall back to after a delete key
	 * press.
	 */
	protected int m_selectedCol = 0;
	
	public IndexDataPartitionList(final Composite parent,
              TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		// Two columns let the toolbar and the "..." edit button share the first row, while the
		// table below spans both.
		GridLayout compositeLayout = 
	        new GridLayout(2, false);
		parent.setLayout(compositeLayout);
		m_selectedCol = 0;
		m_toolBar = new ToolBar(parent, SWT.FLAT); 
		m_toolBar.setBackground(parent.getBackground());     
		
		m_newToolBarButton = new ToolItem(m_toolBar, SWT.NONE);
		m_newBitmap = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif");       
		m_newToolBarButton.setImage( m_newBitmap );
		m_newToolBarButton.setToolTipText( ADD_DATAPARTITION_LABEL );
		// isNewButtonEnabled() is read during construction, before any update(), so it sees
		// whatever m_readOnly holds at that point.
		m_newToolBarButton.setEnabled(isNewButtonEnabled());
		m_newToolBarButton.addListener(SWT.Selection,
				new Listener() {
					public void handleEvent(Event event) {
						onClickNew();      
					}
				});
		m_deleteToolBarButton = new ToolItem(m_toolBar, SWT.NONE);
		m_deleteBitmap = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif");       
		m_deleteToolBarButton.setImage( m_deleteBitmap );
		m_deleteToolBarButton.setToolTipText( ResourceLoader.DELETE_TOOLTIP );
		m_deleteToolBarButton.setEnabled( isDeleteButtonEnabled() );
		m_deleteToolBarButton.addListener(SWT.Selection,
				new Listener() {
					public void handleEvent(Event event) {
						onClickDelete();
					}
				});
		
		m_editToolBarButton = factory.createButton(parent,"...", SWT.FLAT);
		m_editToolBarButton.setToolTipText( EDIT_DATAPARTITION_LABEL );
		m_editToolBarButton.setEnabled(isEditButtonEnabled());
		m_editToolBarButton.addListener(SWT.Selection,
				new Listener() {
					public void handleEvent(Event event) {
							onClickEdit();    
					}
				});		
		// Must run before the next two lines, because it is what creates m_tableViewer.
		InitializeKeyGrid(parent, m_toolBar);
		m_tableViewer.setLabelProvider(new DataPartitionColLabelProvider( m_tableViewer ));
		m_tableViewer.setContentProvider(new DataPartitionContentProvider());
	}
	
	
	private void InitializeKeyGrid(final Composite parent, Control attachedControl) {
		m_table = new Table(parent, 
				SWT.H_SCROLL |	
				SWT.V_SCROLL |
				SWT.SINGLE |
				SWT.FULL_SELECTION );
		m_table.setHeaderVisible(true);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.heightHint = 150;
		gd.widthHint = 50;
		gd.horizontalSpan = 2;
		m_table.setLayoutData(gd);

		m_tableViewer = new TableViewer(m_table);
		// Hash lookup lets the viewer map model partitions to rows quickly when the list is
		// refreshed after an add or delete.
		m_tableViewer.setUseHashlookup(true);
		m_tableViewer.setColumnProperties(COLUMN_LABELS);	

		m_table.addSelectionListener(
				new SelectionListener() {
					public void widgetSelected(SelectionEvent event) {
						onDataPartitionListSelectionChanged(event);
					}
					public void widgetDefaultSelected(SelectionEvent event) {							
					}
				});      
		m_table.addListener(SWT.KeyUp, 
				new Listener() {
					public void handleEvent(Event event) {
						onKeyUp( event );
					}
				});

		addColumns();
		// Runs before any input is set, so on a fresh table there is no row yet to select.
		m_table.setSelection(0);        
		m_cursor = new CommonTableCursor( m_tableViewer );
		m_tableViewer.setCellEditors( m_editors );
	}

	private void addColumns() {
		TableColumn tableColumn = new TableColumn(m_table,
				SWT.LEFT, 0);
		tableColumn.setText(COLUMN_LABELS[0]);
		tableColumn.setWidth(150);
		// All three editors are read-only text editors, so the cursor can move through cells but
		// values can't be typed in place; changes go through the dialogs.
		m_editors[0] = new TextCellEditor( m_table, SWT.READ_ONLY );

		tableColumn = new TableColumn(m_table, SWT.LEFT, 1);
		tableColumn.setText(COLUMN_LABELS[1]);
		tableColumn.setWidth(90);
		m_editors[1] = new TextCellEditor( m_table, SWT.READ_ONLY );

		tableColumn = new TableColumn(m_table, SWT.LEFT, 2);
		tableColumn.setText(COLUMN_LABELS[2]);
		tableColumn.setWidth(90);
		m_editors[2] = new TextCellEditor( m_table, SWT.READ_ONLY );
	}


	/**
	 * Records the owner and feeds it to the viewer, then may switch to read-only for indexes. It
	 * ends by resetting the buttons, which leaves delete and edit disabled until a row is
	 * selected.
	 */
	public void update(SQLObject obj, boolean readOnly){
		super.update(obj, readOnly);
		
		m_partitionOwner = obj;
		if(m_partitionOwner!=null)
			m_tableViewer.setInput(m_partitionOwner);
		
		// partitions of an index with the first locality type are not editable here
		if (!m_readOnly && obj != null) {
			// Checks the owner's EClass against the Oracle index class before the cast below. A
			// table owner skips this block, so its editability comes only from the caller's
			// readOnly.
			if (obj.eClass().isSuperTypeOf(OracleModelPackage.eINSTANCE.getOracleIndex())) {
				OracleIndex index = (OracleIndex) obj;
				OracleIndexPartitionKey partitionKey = index.getPartitionKey();
				// A null partition key leaves the flag unchanged, so an index with no key is still
				// editable.
				if (partitionKey != null && partitionKey.getLocality().equals(LocalityType.get(0))) 
					m_readOnly = true;
			}
		}
		
		// Must follow the read-only adjustment so the button states reflect it.
		updateButtonStates();
	}
	
	protected void onDataPartitionListSelectionChanged( SelectionEvent event )
	{       
		// In read-only mode a selection never enables delete or edit; updateButtonStates() forces
		// all three buttons off.
		if(m_readOnly){
			updateButtonStates();
			return;
		}
		
		if (m_partitionOwner != null)
		{         
			// getSelectionIndex() returns -1 when nothing is selected, which takes the disabling
			// branch.
			int selectedIndex = m_table.getSelectionIndex();
			if ( selectedIndex >= 0  )
			{
				m_deleteToolBarButton.setEnabled( true );		
				m_editToolBarButton.setEnabled(true);
			}                                    
			else
			{
				m_deleteToolBarButton.setEnabled( false );		
				m_editToolBarButton.setEnabled(false);
			}                                                
		}
	}   
	
	/**
	 * Opens a creation dialog matching the owner and its partition type; the third argument is 0
	 * here against 1 in onClickEdit(). Any partition type other than range, hash or list, or a
	 * missing partition key, opens nothing.
	 */
	private void onClickNew(){
		if(m_partitionOwner==null) return;
		if(m_partitionOwner instanceof OraclePartitionableTable){
			OraclePartitionableTable m_oracleTable = (OraclePartitionableTable)m_partitionOwner;
			
			if(m_oracleTable.getPartitionKey()==null) return;
			
			if(m_oracleTable.getPartitionKey().getType().equals(PartitionType.RANGE_LITERAL)){
				PartitionDialog dlg = new RangePartitionDialog(m_editToolBarButton.getShell(),m_oracleTable,0);
				dlg.open();
			}else if(m_oracleTable.getPartitionKey().getType().equals(PartitionType.HASH_LITERAL)){
				PartitionDialog dlg = new HashPartitionDialog(m_editToolBarButton.getShell(),m_oracleTable,0);
				dlg.open();
			}else if(m_oracleTable.getPartitionKey().getType().equals(PartitionType.LIST_LITERAL)){
				// For a table owner the list case uses the index list dialog, while the range and
				// hash cases use the table-side dialogs.
				PartitionDialog dlg = new IndexListPartitionDialog(m_editToolBarButton.getShell(),m_oracleTable,0);
				dlg.open();
			}
		}else if(m_partitionOwner instanceof OracleIndex){
			OracleIndex m_oracleIndex = (OracleIndex)m_partitionOwner;
			
			if(m_oracleIndex.getPartitionKey()==null) return;
			
			if(m_oracleIndex.getPartitionKey().getType().equals(PartitionType.RANGE_LITERAL)){
				PartitionDialog dlg = new RangePartitionDialog(m_editToolBarButton.getShell(),m_oracleIndex,0);
				dlg.open();
			}else if(m_oracleIndex.getPartitionKey().getType().equals(PartitionType.HASH_LITERAL)){
				PartitionDialog dlg = new IndexHashPartitionDialog(m_editToolBarButton.getShell(),m_oracleIndex,0);
				dlg.open();
			}else if(m_oracleIndex.getPartitionKey().getType().equals(PartitionType.LIST_LITERAL)){
				PartitionDialog dlg = new IndexListPartitionDialog(m_editToolBarButton.getShell(),m_oracleIndex,0);
				dlg.open();
			}
		}
	}

	/**
	 * Removes the selected partition through a remove command on the owner's partition feature, so
	 * the model change runs through the command manager instead of editing the list directly.
	 */
	private void onClickDelete(){
		if(m_partitionOwner==null) return;
		
		int selectedIndex = m_table.getSelectionIndex();
		// Guards both the no-selection case (-1) and an index past the last row before getItem()
		// is called.
		if ( m_table.getItemCount() > selectedIndex  && -1 < selectedIndex )
		{         
			// delete the selected partition
			TableItem item = m_table.getItem( selectedIndex );  
			if(m_partitionOwner instanceof OraclePartitionableTable){
				// The cast expects every row's data to be a table partition when the owner is a
				// table, and an index partition when it is an index.
				final OracleTablePartition dPar = (OracleTablePartition)item.getData();
				final EStructuralFeature feature = OracleModelPackage.eINSTANCE.getOraclePartitionableTable_TablePartition();
				IDataToolsCommand cmd = CommandFactory.INSTANCE.createRemoveCommand(DELETE_DATAPARTITION_LABEL, m_partitionOwner, feature, dPar);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd); 
			}else if(m_partitionOwner instanceof OracleIndex){
				final OracleIndexPartition iPar = (OracleIndexPartition)item.getData();
				final EStructuralFeature feature = OracleModelPackage.eINSTANCE.getOracleIndex_IndexPartition();
				IDataToolsCommand cmd = CommandFactory.INSTANCE.createRemoveCommand(DELETE_DATAPARTITION_LABEL, m_partitionOwner, feature, iPar);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd); 
			}
		} 
	}
	
	/**
	 * Follows the same dispatch as onClickNew() but passes 1 and hands the selected row's
	 * partition to the dialog with setDataPartition() before opening it.
	 */
	private void onClickEdit(){
		if(m_partitionOwner==null) return;
		
		int selectedIndex = m_table.getSelectionIndex();
		if ( m_table.getItemCount() > selectedIndex  && -1 < selectedIndex )
		{         
			// edit the selected partition
			TableItem item = m_table.getItem( selectedIndex );  
			if(m_partitionOwner instanceof OraclePartitionableTable){
				OracleTablePartition dPar = (OracleTablePartition)item.getData();
				OraclePartitionableTable m_oracleTable = (OraclePartitionableTable)m_partitionOwner;
				
				if(m_oracleTable.getPartitionKey().getType().equals(PartitionType.RANGE_LITERAL)){
					PartitionDialog dlg = new RangePartitionDialog(m_editToolBarButton.getShell(),m_oracleTable,1);
					dlg.setDataPartition(dPar);
					dlg.open();
				}else if(m_oracleTable.getPartitionKey().getType().equals(PartitionType.HASH_LITERAL)){
					PartitionDialog dlg = new HashPartitionDialog(m_editToolBarButton.getShell(),m_oracleTable,1);
					dlg.setDataPartition(dPar);
					dlg.open();
				}else if(m_oracleTable.getPartitionKey().getType().equals(PartitionType.LIST_LITERAL)){
					PartitionDialog dlg = new IndexListPartitionDialog(m_editToolBarButton.getShell(),m_oracleTable,1);
					dlg.setDataPartition(dPar);
					dlg.open();
				}
			}else if(m_partitionOwner instanceof OracleIndex){
				OracleIndexPartition dPar = (OracleIndexPartition)item.getData();
				OracleIndex m_oracleIndex = (OracleIndex)m_partitionOwner;
				
				if(m_oracleIndex.getPartitionKey().getType().equals(PartitionType.RANGE_LITERAL)){
					PartitionDialog dlg = new RangePartitionDialog(m_editToolBarButton.getShell(),m_oracleIndex,1);
					dlg.setDataPartition(dPar);
					dlg.open();
				}else if(m_oracleIndex.getPartitionKey().getType().equals(PartitionType.HASH_LITERAL)){
					PartitionDialog dlg = new IndexHashPartitionDialog(m_editToolBarButton.getShell(),m_oracleIndex,1);
					dlg.setDataPartition(dPar);
					dlg.open();
				}else if(m_oracleIndex.getPartitionKey().getType().equals(PartitionType.LIST_LITERAL)){
					PartitionDialog dlg = new IndexListPartitionDialog(m_editToolBarButton.getShell(),m_oracleIndex,1);
					dlg.setDataPartition(dPar);
					dlg.open();
				}
			}
		} 
	}
	
	/**
	 * Only the delete key is handled, and nothing happens while read-only.
	 */
	private void onKeyUp( Event event )
	{        
		if(m_readOnly) return;
		
		// *keyCode* for DEL key
		if ( event.keyCode == 127 )
		{	
			onDeleteColumns();
		}    	   
	}

	/**
	 * Only computes m_selectedCol; it does not remove anything from the model or the table.
	 * Example: with 5 rows and row 4 selected it stores 3, and with row 2 selected it stores 2; a
	 * single row at index 0 gives -1.
	 */
	private void onDeleteColumns()
	{               
		int count = m_table.getItemCount();          
		if ( m_table.getSelectionCount() > 0 )
		{                 
			int selectedItemIndex = m_table.getSelectionIndex();        
			if ( selectedItemIndex == ( count - 1 ) ) 
				m_selectedCol = selectedItemIndex - 1;               
			else
				m_selectedCol = selectedItemIndex;            
		}
	}


	private boolean isNewButtonEnabled() {
		if(m_readOnly)
			return false;
		return true;
	}

	/**
	 * Returns false in both branches, so through updateButtonStates() delete starts disabled and
	 * is only turned on by a selection change.
	 */
	private boolean isDeleteButtonEnabled() {
		if(m_readOnly)
			return false;
		return false;
	}

	private boolean isEditButtonEnabled() {
		if(m_readOnly)
			return false;
		return false;
	}
	
	/**
	 * The non-short-circuit & on two booleans gives the same result as && here. When not read-only
	 * this yields new on, delete off and edit off; when read-only, all three are off.
	 */
	public void updateButtonStates() {
		m_newToolBarButton.setEnabled(!m_readOnly&isNewButtonEnabled());
		m_deleteToolBarButton.setEnabled(!m_readOnly&isDeleteButtonEnabled());
		m_editToolBarButton.setEnabled(!m_readOnly&isEditButtonEnabled());
	}

}
