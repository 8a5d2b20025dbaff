/*
 * Builds the key-member editor for a DB2 index on a tabbed property page: a label, up and down
 * toolbar items and an add button above a three-column table bound through a TableViewer to the
 * index's members. The table is never edited directly; adding, removing and reordering each build
 * a command that runs through the plugin's command manager, and the viewer then shows the changed
 * model. update(SQLObject, boolean) supplies the index and read-only flag that every handler
 * reads, and it fills the sort-order choices for that index's database. After each change,
 * onColumnTableItemSelectionChanged recomputes which arrows may be used, with m_selectedCol
 * holding the row to reselect.
 */
package com.ibm.datatools.db2.internal.ui.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.index.ColCellModifier;
import com.ibm.datatools.modeler.properties.index.ColLabelProvider;
import com.ibm.datatools.modeler.properties.index.IndexExpressionContentProvider;
import com.ibm.datatools.modeler.properties.index.IndexExpressionLabelProvider;
import com.ibm.datatools.modeler.properties.index.IndexLabelProvider;
import com.ibm.datatools.modeler.properties.index.IndexMemberDialog;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Index;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.IncrementType;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.TemporaryTable;
import org.eclipse.emf.common.util.BasicEList;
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

/**
 * Property-sheet element that shows an index's members and lets the user change their membership,
 * order and sort direction.
 */
public class DB2IndexKeyList extends AbstractGUIElement
{
	private Table m_table;
	private TableViewer m_tableViewer;
	private Image m_upArrowBitmap;
	private Image m_downArrowBitmap;
	private ToolBar m_toolBar;
	private Button m_addButton;
	private CLabel m_keyColumnsLabel;
	private ToolItem m_upToolBarButton;
	private ToolItem m_downToolBarButton;
	private Index m_index; 
	/**
	 * Row to reselect after a change; the delete and move handlers set it from the old selection
	 * before updating the table.
	 */
	private int m_selectedCol = 0;
	
	/**
	 * These labels are also the viewer's column properties, so the cell modifier receives these
	 * strings as property names.
	 */
	public static String[] COLUMN_LABELS = 
		{	ResourceLoader.COL_MEMBER_TEXT,	ResourceLoader.COL_SORT_ORDER_TEXT,	ResourceLoader.COL_DATATYPE_TEXT};
	/**
	 * Positions of the three columns; they index both COLUMN_LABELS and m_editors, so the two must
	 * stay in the same order.
	 */
	public final int KEY_COLUMN_INDEX = 0; 
	public final int SORTORDER_COLUMN_INDEX = 1;
	public final int DATATYPE_COLUMN_INDEX = 2;
	private ComboBoxCellEditor m_orderEditor = null;
	/**
	 * One editor per column, filled by addColumns; the key and data type editors are read-only
	 * text, so only the sort-order combo changes a value.
	 */
	private CellEditor[] m_editors = new CellEditor[3];
	/**
	 * Cell cursor over the viewer; update redraws it and places it on the first row when the table
	 * has rows but none is selected.
	 */
	private CommonTableCursor cursor;

	public DB2IndexKeyList(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control aControl) 
	{
		m_selectedCol = 0;				
		// Widgets must be created first because InitializeKeyColumnsGrid receives m_toolBar and
		// attaches the table's top edge to it.
		AddKeyColumnWidgets(parent, widgetFactory, aControl);
		InitializeKeyColumnsGrid(parent, m_toolBar);
	}

	/**
	 * Places the label at the top left, the toolbar to the right of the label, and the add button
	 * 10 pixels right of the toolbar, sharing its top and bottom edges.
	 */
	private void AddKeyColumnWidgets(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control aControl)
	{
		// Create Control
		m_keyColumnsLabel = widgetFactory.createCLabel(parent, "");
		FormData formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.top = new FormAttachment(0, 0);
		m_keyColumnsLabel.setLayoutData(formData);
		m_keyColumnsLabel.setText(ResourceLoader.KEY_MEMBERS_LABEL_TEXT);

		// Create the toolbar
		m_toolBar = new ToolBar(parent, SWT.FLAT);
		m_toolBar.setBackground(parent.getBackground());
		m_toolBar.setSize(new Point(64, 32));
		AccessibilityUtils.enableToolTipsAccForToolBar(m_toolBar);
		
		formData = new FormData();
		formData.left = new FormAttachment(m_keyColumnsLabel, 0, SWT.RIGHT);
		formData.top = new FormAttachment(0, 0);
		m_toolBar.setLayoutData(formData);
		// Disposing the toolbar calls this element's dispose, which does nothing here.
		m_toolBar.addListener(SWT.Dispose, new Listener()
		{
			public void handleEvent(Event e)
			{
				dispose();
			}
		});
		// Create the up/down arrow tool items
		m_upToolBarButton = new ToolItem(m_toolBar, SWT.NONE);
		m_upArrowBitmap = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif");
		m_upToolBarButton.setImage(m_upArrowBitmap);
		m_upToolBarButton.setToolTipText(ResourceLoader.IDX_MEMBER_UP_ARROW_TOOLTIP_TEXT);
		// Both arrows start disabled; onColumnTableItemSelectionChanged enables them once a
		// suitable row is selected.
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
		m_downToolBarButton.setToolTipText(ResourceLoader.IDX_MEMBER_DOWN_ARROW_TOOLTIP_TEXT);
		m_downToolBarButton.setEnabled(false);
		m_downToolBarButton.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event event)
			{
				onClickMoveDown();
			}
		});

		// Create and initialize the Add button
		m_addButton = widgetFactory.createButton(parent, "...", SWT.FLAT);
		m_addButton.setToolTipText(ResourceLoader.IDX_MEMBER_ADD_BUTTON_TOOLTIP_TEXT);
		m_addButton.setSize(new Point(60, 25));

		formData = new FormData();
		formData.left = new FormAttachment(m_toolBar, 10, SWT.RIGHT);
		formData.top = new FormAttachment(m_toolBar, 0, SWT.TOP);
		formData.bottom = new FormAttachment(m_toolBar, 0, SWT.BOTTOM);
		m_addButton.setLayoutData(formData);
		m_addButton.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event e)
			{
				onAddColumns();
			}
		});
		AccessibilityUtils.enableToolTipsAccForButton(m_addButton);
	}

	/**
	 * The table's top sits 5 pixels below aControl (the toolbar) and its bottom reaches the
	 * parent's bottom; the GridData set below is replaced by FormData before the method ends.
	 */
	private void InitializeKeyColumnsGrid(Composite parent, Control aControl)
	{
		m_table = new Table(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		m_table.setSize(new Point(360, 300));
		m_table.setHeaderVisible(true);
		m_table.setLayoutData(new GridData(GridData.FILL_BOTH));

		m_tableViewer = new TableViewer(m_table);
		// Hash lookup lets the viewer find a row from its IndexMember, which update(Object,
		// String[]) and remove(col) depend on.
		m_tableViewer.setUseHashlookup(true);
		m_tableViewer.setColumnProperties(COLUMN_LABELS);

		m_table.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent e)
			{
				onColumnTableItemSelectionChanged(e);
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{
			}
		});

		// Key releases are checked for the Delete key, which removes the selected member.
		m_table.addListener(SWT.KeyUp, new Listener()
		{
			public void handleEvent(Event e)
			{
				onKeyUp(e);
			}
		});

		addColumns();
		// Attach the tableview to the grid
		FormData formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.top = new FormAttachment(aControl, 5);
		formData.bottom = new FormAttachment(100, 0);
		m_table.setLayoutData(formData);
		m_tableViewer.setCellEditors(m_editors);
		m_tableViewer.setLabelProvider(new ColLabelProvider());
		m_tableViewer.setCellModifier(new ColCellModifier(this));
		// getElements returns the index's members in model order, leaving out business-period
		// columns when needed.
		m_tableViewer.setContentProvider(new IStructuredContentProvider()
		{
			public Object[] getElements(Object input)
			{
				EList members = ((Index) input).getMembers();
				Vector showList = new Vector(members.size());
				for (int i = 0; i < members.size(); i++)
				{
					Column col = ((IndexMember)members.get(i)).getColumn();
					// filter out period columns
					if (!(input instanceof DB2Index) || !((DB2Index)input).isBusPeriodWithoutOverlap() || (!TemporalUtility.isBusPeriodBeginColumn(((DB2Column) col)) && !TemporalUtility.isBusPeriodEndColumn(((DB2Column) col)))) {
						showList.add(members.get(i));
					}
				}
				return showList.toArray();
			}

			public void dispose()
			{
			}
			public void inputChanged(Viewer arg0, Object arg1, Object arg2)
			{
			}
		});
		cursor = new CommonTableCursor(m_tableViewer);
	}

	/**
	 * Creates the three 120-pixel columns and their editors in KEY, SORTORDER, DATATYPE order.
	 */
	private void addColumns()
	{
		// column #1 = Key Columns
		TableColumn tableColumn = new TableColumn(m_table, SWT.LEFT, KEY_COLUMN_INDEX);
		tableColumn.setText(COLUMN_LABELS[KEY_COLUMN_INDEX]);
		tableColumn.setWidth(120);
		m_editors[KEY_COLUMN_INDEX] = new TextCellEditor(m_table, SWT.READ_ONLY);
		
		// column #2 = Order Ascending, Descending
		tableColumn = new TableColumn(m_table, SWT.LEFT, SORTORDER_COLUMN_INDEX);
		tableColumn.setText(COLUMN_LABELS[SORTORDER_COLUMN_INDEX]);
		tableColumn.setWidth(120);
		// The combo starts with the first two IncrementType values; update replaces them with the
		// choices for the current database.
		m_orderEditor = new ComboBoxCellEditor(m_table, new String[] { IncrementType.VALUES.get(0).toString(), IncrementType.VALUES.get(1).toString() }, SWT.DROP_DOWN | SWT.READ_ONLY);
		m_editors[SORTORDER_COLUMN_INDEX] = m_orderEditor;
		
		// column #3= primitive type name;
		tableColumn = new TableColumn(m_table, SWT.LEFT, DATATYPE_COLUMN_INDEX);
		tableColumn.setText(COLUMN_LABELS[DATATYPE_COLUMN_INDEX]);
		tableColumn.setWidth(120);
		m_editors[DATATYPE_COLUMN_INDEX] = new TextCellEditor(m_table, SWT.READ_ONLY);
	}

	public void dispose()
	{
		// Intentionally does nothing.
		return;
	}

	/** Sets the index shown by this element and refreshes the table and controls.
	 */
	public void update(SQLObject aModelObject, boolean readOnly)
	{
		// The index and read-only flag are stored before the disposed check, so handlers see the
		// new state even when the table is gone.
		m_index = (Index) aModelObject;
		m_readOnly = readOnly;
		if (m_table.isDisposed())
		{
			return;
		}
		if (m_index != null)
		{
			// Sort choices default to ASC and DESC; RANDOM is added only when the index has a
			// schema and database, the database definition supports random indexes and the index's
			// table is not temporary.
			int numberOfIncrementTypes = 2;
			if(m_index.getSchema() != null && m_index.getSchema().getDatabase() != null){
				Database database = m_index.getSchema().getDatabase();
				DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
				if(ModelHelper.isSupportRandomIndex(databaseDefinition) && !(m_index.getTable() instanceof TemporaryTable)){
					numberOfIncrementTypes = 3;
				}
			}
			String[] incrementTypes = new String[numberOfIncrementTypes];
			if(numberOfIncrementTypes == 2){
				incrementTypes[0] = IncrementType.ASC_LITERAL.getName();
				incrementTypes[1] = IncrementType.DESC_LITERAL.getName();
			}else if(numberOfIncrementTypes == 3){
				incrementTypes[0] = IncrementType.ASC_LITERAL.getName();
				incrementTypes[1] = IncrementType.DESC_LITERAL.getName();
				incrementTypes[2] = IncrementType.RANDOM_LITERAL.getName();
			}
			m_orderEditor.setItems(incrementTypes);
			// Setting the input makes the viewer rebuild its rows through the content provider
			// above.
			m_tableViewer.setInput(m_index);
		}
		cursor.redraw();
		// Selects the first row when rows exist but none is selected. For example, a fresh
		// three-member index gets row 0 selected with the cursor shown on its first cell.
		if (m_table.getSelectionCount() == 0 && m_table.getItemCount() > 0)
		{
			m_table.setSelection(0);
			cursor.setSelection(m_table.getItem(0), 0);
			cursor.setVisible(true);
		}
		// EnableControls(true) also recomputes the arrow states from the new selection.
		EnableControls(!readOnly);
	}

	/**
	 * This method causes the Properties view to repaint the control. For 
	 * cell based controls like tables, you must invoke the update() method 
	 * on the TableViewer.  Otherwise, only the selected cell will be 
	 * redrawn, leaving stale data in the table.
	 */
	public void update(Object source, String[] attributes)
	{
		m_tableViewer.update(source, attributes);
	}

	/**
	 * Clears the table and inserts one row per member in model order, then reselects m_selectedCol
	 * and refreshes the arrows; an index with no members leaves the table empty.
	 */
	private void loadColumns()
	{
		enableControls(queryIsKeyListChangeable(m_index));
		// Get the associated model object for this selected item from the underlying model objects array	
		Iterator keyColumnIterator = m_index.getMembers().iterator();
		m_table.removeAll();
		if (!keyColumnIterator.hasNext())
		{
			return;
		}
		// Fill in one grid row for each column.  
		int i = 0;
		while (keyColumnIterator.hasNext())
		{
			IndexMember entry = (IndexMember)keyColumnIterator.next();
			m_tableViewer.insert(entry, i);
			i++;
		}
		m_table.select(m_selectedCol);
		onColumnTableItemSelectionChanged(null);
	}

	/**
	 * Case-sensitive exact match between the column name and the row's first-column text.
	 */
	protected boolean Equals(Column src, TableItem dest)
	{
		// Names (case sensitive)
		if (src.getName().compareTo(dest.getText()) == 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * Whether key members may be expressions: the served database definitions carry no such
	 * attribute; DB2 for LUW has them from V10.5, DB2 for z/OS from V9.
	 */
	static boolean supportsIndexExpressions(DatabaseDefinition dbDef) {
		// A missing definition, product or version gives false, so onAddColumns falls back to the
		// plain column list.
		if (dbDef == null || dbDef.getProduct() == null || dbDef.getVersion() == null)
			return false;
		DB2Version version = new DB2Version(dbDef);
		// Example: DB2 for LUW V10.1 gives false and V10.5 true; DB2 for z/OS V9 gives true; any
		// other product gives false.
		return version.isUNO() ? version.isAtLeast(10, 5) : version.isDB390() && version.isAtLeast(9, 0);
	}

	/**
	 * Chooses the member dialog by database: the expression-aware IndexMemberDialog when
	 * supported, otherwise a checked list of the table's columns.
	 */
	private void onAddColumns() {

		DatabaseDefinition dbDef = getDBDefinition(SQLObjectUtilities.getDatabase(m_index));
		if (supportsIndexExpressions(dbDef)) {
			IndexMemberDialog dialog = new IndexMemberDialog(
					m_addButton.getShell(), m_index,
					new DB2IndexContentProvider(),
					new IndexLabelProvider(),
					new IndexExpressionContentProvider(),
					new IndexExpressionLabelProvider());
			dialog.setBlockOnOpen(true);
			dialog.open();
			// The dialog's result is not read here; only the arrow states are refreshed afterward.
			onColumnTableItemSelectionChanged(null);
			
		} else {
			ListSelectionDialog dlg = new ListSelectionDialog(m_addButton.getShell(), m_index, new DB2IndexContentProvider(), new IndexLabelProvider(), ResourceLoader.SELECT_TEXT);
			dlg.setTitle(ResourceLoader.SELECT_COLUMNS);
			// Current member columns are pre-checked, so unchecking one removes it from the index
			// when the list is applied.
			EList indexMembers = m_index.getMembers();
			if(indexMembers != null && !indexMembers.isEmpty()){
				ArrayList members = new ArrayList();
				for(int i=0; i<indexMembers.size(); i++){
					IndexMember indMember = (IndexMember)indexMembers.get(i);
					members.add(indMember.getColumn());
				}
				dlg.setInitialElementSelections(members);
			}
			dlg.open();
			// Cancel leaves the index unchanged; OK passes the checked columns to Add.
			if (dlg.getReturnCode() == Window.OK) {
				Object[] results = dlg.getResult();
				Add(results);
			}
		}
	}

	private void Add(Object[] selectedColumns)
	{
		// Points at the last chosen column; with three columns checked, m_selectedCol becomes 2.
		m_selectedCol = selectedColumns.length - 1;
		addToKeyList(selectedColumns);
		onColumnTableItemSelectionChanged(null);
	}

	private void onKeyUp(Event e)
	{
		// Delete does nothing while the element is read-only.
		if (e.keyCode == SWT.DEL && !m_readOnly)
		{
			onDeleteColumns();
		}
	}

	private void onDeleteColumns()
	{
		int count = m_table.getItemCount();
		// When the table shows a single row, delete does nothing.
		if (count == 1) return;
		if (m_table.getSelectionCount() > 0)
		{
			// Don't change the column number for on delete
			// but save the selection index.
			int selectedItemIndex = m_table.getSelectionIndex();
			// Example: with 4 rows, deleting row 3 (the last) reselects row 2; deleting row 1
			// reselects row 1, where the next member moves up.
			if (selectedItemIndex == count - 1)
			{
				m_selectedCol = selectedItemIndex - 1;
			}
			else
			{
				m_selectedCol = selectedItemIndex;
			}
			// The table allows single selection only, so the first selected item is the one row,
			// and its data is the IndexMember.
			IndexMember col = (IndexMember)(m_table.getSelection()[0].getData());
			// Update the data in the model
			removeFromKeyList(col);
			// Update the UI
			m_tableViewer.remove(col);
			// The model is changed by command first, then the matching row is removed from the
			// viewer and the reselection applied.
			m_table.setFocus();
			m_table.setSelection(m_selectedCol);
			onColumnTableItemSelectionChanged(null);
		}
	}

	/**
	 * Enables only the label; the buttons are governed by EnableControls.
	 */
	private void enableControls(boolean enable)
	{
		m_keyColumnsLabel.setEnabled(enable);
	}

	public void clearControls()
	{
	}

	/**
	 * Row 0 cannot move up. The member's model position, not the row index, goes to the command,
	 * because hidden period columns can shift rows.
	 */
	private void onClickMoveUp()
	{
		// Array index is zero based 
		int selectedIndex = m_table.getSelectionIndex();
		if (selectedIndex > 0)
		{
			IndexMember data = (IndexMember)(m_table.getSelection()[0].getData());
			moveUpInKeyList(m_index, m_index.getMembers().indexOf(data));
			m_selectedCol = selectedIndex - 1;
			m_table.setSelection(m_selectedCol);
			m_table.setFocus();
			onColumnTableItemSelectionChanged(null);
		}
	}

	private void onClickMoveDown()
	{
		int selectedIndex = m_table.getSelectionIndex();
		// Moves only when a row is selected and it is not the last. Example: with 3 rows, row 1
		// moves to row 2 and m_selectedCol becomes 2.
		if ((m_table.getItemCount() - 1 > selectedIndex) && (-1 < selectedIndex))
		{
			IndexMember data = (IndexMember)(m_table.getSelection()[0].getData());
			moveDownInKeyList(m_index, m_index.getMembers().indexOf(data));
			m_selectedCol = selectedIndex + 1;
			m_table.setSelection(m_selectedCol);
			m_table.setFocus();
			onColumnTableItemSelectionChanged(null);
		}
	}
	/**
	 * Sets arrow states: all off when read-only, both off with no selection or for a foreign key,
	 * no up on the first row and no down on the last. A single row gets both off. With no index
	 * the arrows are left as they are.
	 */
	private void onColumnTableItemSelectionChanged(SelectionEvent e)
	{
		if (m_readOnly)
		{
			// EnableControls(false) does not call back here, so there is no loop between the two
			// methods.
			EnableControls(false);
			return;
		}
		if (m_index != null)
		{
			int selectedIndex = m_table.getSelectionIndex();
			boolean isUpEnabled = true;
			boolean isDownEnabled = true;
			if (selectedIndex >= 0) //not none selected
			{
				int size = m_table.getItemCount();
				if (m_index instanceof ForeignKey)
				{
					isUpEnabled = false;
					isDownEnabled = false;
				}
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
	}
	
	/**
	 * Always true; loadColumns uses it to enable the label.
	 */
	public boolean queryIsKeyListChangeable(Index anIndex)
	{
		return true;
	}

	/**
	 * Returns the table's columns, in table order, whose data type name matches a predefined type
	 * in the database definition that supports key constraints; columns without a data type are
	 * skipped.
	 */
	public Iterator queryCandidateKeys(Index anIndex)
	{
		// Initially set the view table columns
		org.eclipse.datatools.modelbase.sql.tables.Table table = anIndex.getTable();
		Iterator colItor = table.getColumns().iterator();
		BasicEList keyList = new BasicEList();
		
		DatabaseDefinition dbDef = getDBDefinition(SQLObjectUtilities.getDatabase(table));
		
		while(colItor.hasNext()){
			Column col = (Column)colItor.next();
			
			if(col.getDataType() != null){
				String typeName = col.getDataType().getName();
				
				if(dbDef.getPredefinedDataTypeDefinition(typeName) != null
						&& dbDef.getPredefinedDataTypeDefinition(typeName).isKeyConstraintSupported())
					keyList.add(col);
			}
		}
		
		return keyList.iterator();
	}
	/**
	 * Moves the member at the given position in the index's "members" feature one place earlier by
	 * running a move-up command; a null index does nothing.
	 */
	void moveUpInKeyList(Index anIndex, int selectedIndex) 
	{
		if (anIndex != null)
		{
			EStructuralFeature feature = anIndex.eClass().getEStructuralFeature("members"); 
			// selectedIndex is the member's position in the "members" feature, and it is passed
			// to the command as that position.
			ICommand cmd = CommandFactory.INSTANCE.createMoveUpCommand(ResourceLoader.MOVEUP_CHANGE, anIndex, feature, selectedIndex);			
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}

	}

	/**
	 * Mirror of moveUpInKeyList, running a move-down command on the same feature and position.
	 */
	void moveDownInKeyList(Index anIndex, int selectedIndex) 
	{
		if (anIndex != null)
		{
			EStructuralFeature feature = anIndex.eClass().getEStructuralFeature("members"); 
			ICommand cmd = CommandFactory.INSTANCE.createMoveDownCommand(ResourceLoader.MOVEDOWN_CHANGE, anIndex, feature, selectedIndex);			
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}	

	/**
	 * Builds the new column list and replaces all members with one composite command, run only if
	 * it can execute.
	 */
	public void addToKeyList(Object[] selectedColumns)
	{
		if (m_index == null)
			return;

		EList oldList = m_index.getMembers();
		ArrayList newList = null;
		Object oldObj = null;
		// Existing member columns that are still selected keep their old order, then newly
		// selected columns follow in selection order; unselected members drop out. Columns are
		// compared by identity. Example: members (A, B, C) and selection (C, D, A) give (A, C, D).
		if ((oldList != null) && (oldList.size() != 0))
		{
			newList = new ArrayList();
			for (int i = 0; i < oldList.size(); i++)
			{
				oldObj = ((IndexMember)oldList.get(i)).getColumn();
				boolean addToNewList = false;
				for (int j = 0; j < selectedColumns.length; j++)
				{	
					if (oldObj == selectedColumns[j])
					{
						addToNewList = true;
						break;
					}
				}
				if (addToNewList)
					newList.add(oldObj);
			}
			for (int i = 0; i < selectedColumns.length; i++)
			{
				Object obj =  selectedColumns[i];
				if(!newList.contains(obj)){
					newList.add(obj);	
				}
			}	
		}
		else
		{
			// With no current members, the selection becomes the list in the order given.
			newList = new ArrayList();
			for (int i = 0; i < selectedColumns.length; i++)
			{
				newList.add( selectedColumns[i]);
			}
		}
		String label = ResourceLoader.ADDCOLUMN_CHANGE;
		DataToolsCompositeCommand cmd =  new DataToolsCompositeCommand(label);
		cmd.compose(CommandFactory.INSTANCE.createReplaceIndexMemberCommand(label, m_index, newList));
		if (cmd.canExecute())
		{
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}

	/**
	 * Removes this member object from the index's "members" feature with a remove command.
	 */
	public void removeFromKeyList(IndexMember column)
	{
		EStructuralFeature feature = m_index.eClass().getEStructuralFeature("members");
		ICommand cmd = CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.REMOVECOLUMN_CHANGE, m_index, feature, column);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
	
	public Control getAttachedControl()
	{
		// Returns the member table created by InitializeKeyColumnsGrid.
		return m_table;
	}
	
	/**
	 * The add button follows the flag; disabling also turns both arrows off, while enabling
	 * recomputes them from the current selection.
	 */
	public void EnableControls(boolean enable)
	{
		m_addButton.setEnabled(enable);
		if (!enable)
		{
			m_downToolBarButton.setEnabled(false);
			m_upToolBarButton.setEnabled(false);
		}
		else
		{
			onColumnTableItemSelectionChanged(null);
		}
	}
}
