/*
 * Edits the ordered list of partition columns of an LUWHadoopTable inside a tabbed property
 * section. The constructor builds a label, an up/down toolbar, a "..." add button and a two-column
 * table whose viewer reads getPartitionColumns(); update() later binds the model table and the
 * read-only flag. Adding, deleting and moving run model commands through the DataTools command
 * manager rather than editing rows by hand, and each handler then re-selects a row and recomputes
 * which buttons are enabled. Table row order equals model list order, which the move commands
 * depend on.
 */
package com.ibm.datatools.bigsql.ui.properties.column.partition;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWHadoopColumn;
import com.ibm.db.models.db2.luw.LUWHadoopTable;

import java.util.ArrayList;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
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
import org.eclipse.ui.dialogs.ListSelectionDialog;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

@SuppressWarnings("restriction")
public class PartitionColumnList extends AbstractGUIElement {

	private Table					m_table;
	private LUWHadoopTable 		hiveTable;
	private TableViewer				m_tableViewer;
	private Image                   m_upArrowBitmap;  
	private Image                   m_downArrowBitmap;
	private ToolBar                 m_toolBar; 
	private Button					m_addButton;
	private CLabel                  m_keyColumnsLabel;
    private ToolItem                m_upToolBarButton;
	private ToolItem                m_downToolBarButton;
	/**
	 * Row index to select after an add, delete or move; each handler sets it before calling
	 * m_table.setSelection.
	 */
	private int						m_selectedCol			= 0;

	/**
	 * Header texts, also used as the viewer's column properties; indexed by KEY_COLUMN_INDEX and
	 * DATATYPE_COLUMN_INDEX.
	 */
	public static String[]			COLUMN_LABELS			= { ResourceLoader.COL_MEMBER_TEXT, ResourceLoader.COL_DATATYPE_TEXT };

	public final int				KEY_COLUMN_INDEX		= 0;
	public final int				DATATYPE_COLUMN_INDEX	= 1;

	private ComboBoxCellEditor		m_orderEditor			= null;
	/**
	 * One read-only text editor per column, filled by addColumns before setCellEditors is called.
	 */
	private CellEditor						m_editors[]				= new CellEditor[2];
	
	   // used for keyboard navigation
    private CommonTableCursor cursor;


	/**
	 * Widgets must exist before the grid, because InitializeKeyColumnsGrid receives m_toolBar and
	 * attaches the table below it; attachedControl goes only to AddKeyColumnWidgets.
	 */
	public PartitionColumnList(
			Composite rightComposite,
			TabbedPropertySheetWidgetFactory factory,
			Control attachedControl) {
		m_selectedCol = 0;
		AddKeyColumnWidgets(rightComposite, factory, attachedControl);
		InitializeKeyColumnsGrid(rightComposite, m_toolBar);
	}
	
	  
	private void   AddKeyColumnWidgets(Composite rightComposite,
            TabbedPropertySheetWidgetFactory  factory,
            Control                       attachedControl)
{
 
            // Layout: label at top-left, toolbar to the right of the label, add button 10 pixels
            // right of the toolbar with matching top and bottom edges.
            m_keyColumnsLabel = factory.createCLabel (rightComposite, "");
            FormData  data = new FormData();
            data.left = new FormAttachment (0, 0);
            data.top  = new FormAttachment (0, 0);
            m_keyColumnsLabel.setLayoutData (data);
            m_keyColumnsLabel.setText (com.ibm.datatools.bigsql.internal.ui.util.ResourceLoader.PARTITION_COLUMNS_LABEL_TEXT);
 
            m_toolBar = new ToolBar (rightComposite, SWT.FLAT);
            m_toolBar.setBackground (rightComposite.getBackground());
            m_toolBar.setSize (new Point (64, 32));

            data = new FormData();
            data.left = new FormAttachment (m_keyColumnsLabel, 0, SWT.RIGHT);
            data.top  = new FormAttachment (0, 0);
            m_toolBar.setLayoutData (data);
            // Disposing the toolbar also runs this element's dispose().
            m_toolBar.addListener (SWT.Dispose, new Listener()
                   {
                             public void handleEvent(Event e) 
                             {
                                      dispose();
                             }
                   } );

                   
            m_upToolBarButton = new ToolItem (m_toolBar, SWT.NULL);
            m_upArrowBitmap = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif"); //$NON-NLS-1$
            m_upToolBarButton.setImage (m_upArrowBitmap);
            m_upToolBarButton.setToolTipText (ResourceLoader.IDX_MEMBER_UP_ARROW_TOOLTIP_TEXT);
    		// Both arrows start disabled; onColumnTableItemSelectionChanged enables them once a
    		// row is selected and the element is editable.
    		m_upToolBarButton.setEnabled(false);
            m_upToolBarButton.addListener (SWT.Selection, new Listener() 
			{
						   public void handleEvent (Event e) 
						   {
									onClickMoveUp();
						   }
			} );
 
            m_downToolBarButton = new ToolItem (m_toolBar, SWT.NULL);
            m_downArrowBitmap = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif"); //$NON-NLS-1$
            m_downToolBarButton.setImage (m_downArrowBitmap);
            m_downToolBarButton.setToolTipText (ResourceLoader.IDX_MEMBER_DOWN_ARROW_TOOLTIP_TEXT);
    		m_downToolBarButton.setEnabled(false);
            m_downToolBarButton.addListener (SWT.Selection, new Listener() 
			{
							public void handleEvent (Event e) 
						   {
										onClickMoveDown();
						   }
			} );
 
            // The "..." button opens the column picker in onAddColumns.
            m_addButton = factory.createButton (rightComposite, "...", SWT.FLAT); //$NON-NLS-1$
            m_addButton.setToolTipText (ResourceLoader.IDX_MEMBER_ADD_BUTTON_TOOLTIP_TEXT);
            m_addButton.setSize (new Point (60, 25));
 
            data = new FormData();
            data.left = new FormAttachment (m_toolBar, 10, SWT.RIGHT);
            data.top  = new FormAttachment (m_toolBar, 0, SWT.TOP);
 			data.bottom = new FormAttachment(m_toolBar, 0, SWT.BOTTOM);
            m_addButton.setLayoutData (data);
            m_addButton.addListener (SWT.Selection, new Listener() 
			{
				public void handleEvent (Event e) 
					{
					onAddColumns();
					}
			} );
}

	private void InitializeKeyColumnsGrid(Composite rightComposite,
			Control attachedControl) {

		// Single selection: the delete and move handlers act on the first selected item only.
		m_table = new Table(rightComposite, SWT.SINGLE | SWT.V_SCROLL
				| SWT.FULL_SELECTION | SWT.H_SCROLL);
		m_table.setSize(new Point(360, 300));
		m_table.setHeaderVisible(true);
		m_table.setLayoutData(new GridData(GridData.FILL_BOTH));


		m_tableViewer = new TableViewer(m_table);
		// Hash lookup lets remove(col) and update(obj, ...) find a row by its column object.
		m_tableViewer.setUseHashlookup(true);
		m_tableViewer.setColumnProperties(COLUMN_LABELS);

		m_table.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				onColumnTableItemSelectionChanged(e);
			}

			public void widgetDefaultSelected(SelectionEvent e) {				
			}
			
		});

		// Deletion is triggered on key release, handled in onKeyUp.
		m_table.addListener(SWT.KeyUp, new Listener() {
			public void handleEvent(Event event) {
				onKeyUp(event);
			}
		});

		addColumns();

		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The table's top sits 5 pixels below attachedControl, which here is the toolbar, and its
		// bottom stretches to the parent's bottom.
		data.top = new FormAttachment(attachedControl, 5);
		data.bottom = new FormAttachment(100, 0);
		m_table.setLayoutData(data);

		m_tableViewer.setCellEditors(m_editors);
		m_tableViewer.setLabelProvider(new PartitionColumnListLabelProvider());
		m_tableViewer.setCellModifier(new PartitionColumnListCellModifier(this));
		// Rows come straight from getPartitionColumns() in model order, so a table row index is
		// also the list index the move commands receive.
		m_tableViewer.setContentProvider(new IStructuredContentProvider() {
			public Object[] getElements(Object inputElement) {

				EList members = ((LUWHadoopTable) inputElement).getPartitionColumns();
				return members.toArray();
			}

			public void inputChanged(Viewer viewer, Object oldInput,
					Object newInput) {
			}

			public void dispose() {
			}
		});
		
   		// The cursor gives cell-level keyboard navigation over the viewer.
   		cursor = new CommonTableCursor(m_tableViewer);   
	}


	private void addColumns() {
		TableColumn tableColumn = new TableColumn(m_table, SWT.LEFT, 0);
		tableColumn.setText(COLUMN_LABELS[KEY_COLUMN_INDEX]);
		tableColumn.setWidth(120);
		m_editors[KEY_COLUMN_INDEX] = new TextCellEditor(m_table, SWT.READ_ONLY);

		tableColumn = new TableColumn(m_table, SWT.LEFT, 1);
		tableColumn.setText(COLUMN_LABELS[DATATYPE_COLUMN_INDEX]);
		tableColumn.setWidth(120);
		m_editors[DATATYPE_COLUMN_INDEX] = new TextCellEditor(m_table, SWT.READ_ONLY);
	}
	
  public void dispose() {

  }
  
  /**
   * Stores the model table and read-only flag before the disposed check. A null table leaves the
   * previous viewer input in place. If rows exist but none is selected, the first row and its
   * first cell are selected, and the buttons are then enabled or disabled to match readOnly.
   */
  public void update(SQLObject obj, boolean readOnly) {

		this.hiveTable = (LUWHadoopTable) obj;
		this.m_readOnly = readOnly;
		if (m_table.isDisposed())
			return;

		if (hiveTable != null)
			m_tableViewer.setInput(hiveTable);

		cursor.redraw();
		if(m_table.getSelectionCount() == 0 
				&& m_table.getItemCount() > 0) {
			m_table.setSelection(0);
			cursor.setSelection(m_table.getItem(0) ,0);
			cursor.setVisible(true);
		}
		EnableControls(!readOnly);

	}

	/**
	 * Refreshes the given element's row for the named properties without reloading the input.
	 */
	public void update(Object obj, String[] property) {

		m_tableViewer.update(obj, property);
	}


	/**
	 * Matches when the column's name equals the item's first-column text exactly, case included.
	 */
	protected boolean Equals(Column src, TableItem dest) {


		if (src.getName().compareTo(dest.getText()) == 0)
			return true;
		return false;	

	}
	



	private void onAddColumns() {

		// The dialog lists the hive table's columns that have a data type, each labelled with its
		// name and type.
		ListSelectionDialog dlg = new ListSelectionDialog(m_addButton.getShell(),
				hiveTable,
				new PartitionColumnContentProvider(),
				new PartitionColumnLabelProvider(),
				ResourceLoader.SELECT_TEXT);

		dlg.setTitle(ResourceLoader.SELECT_COLUMNS);
		EList partitionColumns = hiveTable.getPartitionColumns();
		// Pre-checks the current partition columns, so unchecking one and pressing OK drops it
		// from the list.
		if(partitionColumns != null && !partitionColumns.isEmpty())
			dlg.setInitialElementSelections(partitionColumns);

		dlg.open();
		// Cancel leaves the model unchanged.
		if (dlg.getReturnCode() == Window.OK) {
			Object[] results = dlg.getResult();
			Add(results);
		}
		
	}
	

	
	
	private void Add(Object[] selectedColumns) {
		
		// Records the index of the last chosen column, e.g. 3 chosen gives 2; an empty choice
		// gives -1.
		m_selectedCol = selectedColumns.length -1;
		addToKeyList(selectedColumns);
		onColumnTableItemSelectionChanged(null);
	}
	
	/**
	 * The Delete key removes the selected partition column; it is ignored when read-only.
	 */
	private void onKeyUp(Event event) {
		if(event.keyCode == SWT.DEL && !m_readOnly) {
			onDeleteColumns();
		}		
	}



	private void onDeleteColumns() {
		
		// When only one row remains, deletion returns early and the row is kept.
		int count = m_table.getItemCount();		
			if (count == 1)
				return;

		if (m_table.getSelectionCount() > 0) {
		
				// Picks the row to select after removal: deleting index 2 of 3 rows selects index
				// 1; deleting index 0 selects 0, where the next row moves in.
				int selectedItemIndex = m_table.getSelectionIndex();
				
				//calculate correct selection to avoid bouncy selection
				if (selectedItemIndex == count-1) {
					m_selectedCol = selectedItemIndex - 1;
				} else {
					m_selectedCol = selectedItemIndex ;
				}
				//get the non-duplicate column to be removed
				Column col = (Column)m_table.getSelection()[0].getData();
				
				//invoke the changes to the object
				removeFromKeyList(col);
				//remove from the m_table and adjust the selection
				m_tableViewer.remove((Object) col);
				// Model and viewer are already updated; focus returns to the table before the
				// precomputed row is selected and the arrows refreshed.
				m_table.setFocus();
				m_table.setSelection (m_selectedCol);
				onColumnTableItemSelectionChanged(null);
		}
	}
	
	private void enableControls(boolean enable) {
		
		m_keyColumnsLabel.setEnabled (enable);

	}

	private void onClickMoveUp() {

		int selectedIndex = m_table.getSelectionIndex();
		// Index 0 and no selection (-1) are both ignored; otherwise the move-up command runs on
		// that index and the selection follows to index - 1.
		if ( selectedIndex > 0 )
		{
			LUWHadoopColumn data = (LUWHadoopColumn)m_table.getSelection()[0].getData();
			moveUpInKeyList (hiveTable, selectedIndex);
			m_selectedCol = selectedIndex - 1;
			m_table.setSelection (m_selectedCol);
			m_table.setFocus();
			onColumnTableItemSelectionChanged(null);
		}
		
	}

	private void onClickMoveDown() {
		int selectedIndex = m_table.getSelectionIndex();
		// Accepts only indices 0 through count-2, e.g. 0 and 1 with 3 rows; the selection then
		// follows to index + 1.
		if ( m_table.getItemCount()-1 > selectedIndex  && -1 < selectedIndex )
		{
			LUWHadoopColumn data = (LUWHadoopColumn)m_table.getSelection()[0].getData();
			moveDownInKeyList (hiveTable, selectedIndex);
			m_selectedCol = selectedIndex + 1;
			m_table.setSelection (m_selectedCol);
			m_table.setFocus();
			onColumnTableItemSelectionChanged(null);
		}
		
	}

	private void onColumnTableItemSelectionChanged(SelectionEvent event) {

		// Read-only disables the add button and both arrows; EnableControls(false) does not call
		// back into this method, so the two cannot loop.
		if(m_readOnly) {
			EnableControls(false);
			return;
		}
		
		if (hiveTable != null) {		
				boolean isUpEnabled = true;
				boolean isDownEnabled = true;

				// Up is disabled at row 0 and down at the last row, so a single row disables both;
				// no selection also disables both.
				int selectedIndex = m_table.getSelectionIndex();
				if (selectedIndex >= 0)
				{
					int itemCount = m_table.getItemCount();
					if(selectedIndex == 0)
						isUpEnabled = false;
					if (selectedIndex == m_table.getItemCount()-1)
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
	}

	/**
	 * Always reports the list as changeable.
	 */
	public boolean queryIsKeyListChangeable(LUWHadoopTable hiveTable) {
		return true;
	}

	public void clearControls() {
	}

	
	
	/**
	 * Looks up the partitionColumns feature by name from the table's EClass and runs a move-up
	 * command at colIndex through the shared command manager; a null table does nothing.
	 */
	void moveUpInKeyList(LUWHadoopTable hiveTable, int colIndex) {
		
		if(hiveTable != null){
			EStructuralFeature feature = hiveTable.eClass().getEStructuralFeature("partitionColumns");
			ICommand cmd = CommandFactory.INSTANCE.createMoveUpCommand(ResourceLoader.MOVEUP_CHANGE, hiveTable, feature, colIndex);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);			
		}
		
	}

	/**
	 * Same as moveUpInKeyList but with a move-down command.
	 */
	void moveDownInKeyList(LUWHadoopTable hiveTable, int colIndex) {
		
		if(hiveTable != null){
			EStructuralFeature feature = hiveTable.eClass().getEStructuralFeature("partitionColumns");
			ICommand cmd = CommandFactory.INSTANCE.createMoveDownCommand(ResourceLoader.MOVEDOWN_CHANGE, hiveTable, feature, colIndex);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
		
	}

	/**
	 * Builds the new list: old partition columns that are still chosen keep their old order, then
	 * newly chosen columns follow in selection order, with no duplicates. Example: old [a,b,c] and
	 * chosen [c,d,a] give [a,c,d]. With no old columns, the chosen order is used as is.
	 */
	public void addToKeyList(Object[] columns)
	{
		if (hiveTable == null)
			return;

		EList oldList = hiveTable.getPartitionColumns();
		ArrayList newList = null;
		if (oldList != null && oldList.size() != 0)
		{
			// get a list of the current selections to add to the end of key list
			// ensure no duplicates
			newList = new ArrayList();
			for (int i = 0; i < oldList.size(); i++)
			{	boolean addToNewList = false;
				Object oldObj = (Column)oldList.get(i);
				for (int j=0; j < columns.length; j++)
				{
					// Matches by object identity, not by name.
					if (oldObj == columns[j])
					{	addToNewList = true;
						break;
					}
				}				
				if (addToNewList)
					newList.add(oldObj);
			}
			
			for (int i=0; i < columns.length; i++)
			{
				Object obj = columns[i];
				if (!newList.contains(obj))
				{
					newList.add(obj);
				}
			}

		}
		else
		{	
			newList = new ArrayList();
			for (int i=0; i < columns.length; i++)
			{
				newList.add(columns[i]);
			}
		}


		// One composite command removes the whole old list and adds the new one, so the change
		// runs as a single execution, and only if canExecute() passes.
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand("");
		EStructuralFeature feature = hiveTable.eClass().getEStructuralFeature("partitionColumns");
		cmd.compose(CommandFactory.INSTANCE.createRemoveCommand("",
				hiveTable, feature, oldList));
		cmd.compose(CommandFactory.INSTANCE.createAddCommand("", 
				hiveTable, feature, newList));

		if (cmd.canExecute())
		{
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}

	}

	/**
	 * Removes one column from partitionColumns with a single remove command; unlike the move
	 * methods, it has no null check on hiveTable.
	 */
	public void removeFromKeyList(Column col)
	{
		EStructuralFeature feature = hiveTable.eClass().getEStructuralFeature("partitionColumns");
		ICommand cmd = CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.REMOVECOLUMN_CHANGE,
				hiveTable, feature, col);

		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);		
	}

	/**
	 * Lets sibling controls attach their layout to the table.
	 */
	public Control getAttachedControl() {

		return m_table;
	}

	/**
	 * Enabling hands the arrow state to the selection rule; disabling turns off the add button and
	 * both arrows but leaves the label as it is.
	 */
	public void EnableControls(boolean enable) {
		m_addButton.setEnabled(enable);
		if(!enable) {
			m_downToolBarButton.setEnabled(false);
			m_upToolBarButton.setEnabled(false);
		} else {
			onColumnTableItemSelectionChanged(null);			
		}
		
	 
	}

}
