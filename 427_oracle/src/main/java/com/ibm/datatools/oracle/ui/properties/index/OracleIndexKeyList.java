package com.ibm.datatools.oracle.ui.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.index.ColCellModifier;
import com.ibm.datatools.modeler.properties.index.IndexContentProvider;
import com.ibm.datatools.modeler.properties.index.IndexExpressionContentProvider;
import com.ibm.datatools.modeler.properties.index.IndexExpressionLabelProvider;
import com.ibm.datatools.modeler.properties.index.IndexLabelProvider;
import com.ibm.datatools.modeler.properties.index.IndexMemberDialog;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.oracle.OracleIndex;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.IncrementType;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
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
 * The Oracle index key list panel
 * 
 */
public class OracleIndexKeyList extends AbstractGUIElement {
	private Table m_table;

	private TableViewer m_tableViewer;

	private Image m_upArrowBitmap;

	private Image m_downArrowBitmap;

	private ToolBar m_toolBar;

	private Button m_addButton;

	private CLabel m_keyMembersLabel;

	private ToolItem m_upToolBarButton;

	private ToolItem m_downToolBarButton;

	private Index m_index;

	private int m_selectedCol = 0;

	public static String[] COLUMN_LABELS = new String[] {
			ResourceLoader.COL_MEMBER_TEXT, ResourceLoader.COL_SORT_ORDER_TEXT,
			ResourceLoader.COL_DATATYPE_TEXT };

	public final int KEY_COLUMN_INDEX = 0;

	public final int SORTORDER_COLUMN_INDEX = 1;

	public final int DATATYPE_COLUMN_INDEX = 2;

	private ComboBoxCellEditor m_orderEditor = null;

	private CellEditor[] m_editors = new CellEditor[3];

	/**
	 * Creates a new key list.
	 * 
	 * @param composite
	 *            Composite container control
	 * @param factory
	 *            Widget factory for creating SWT widgets
	 * @param attachedControl
	 *            Previous control
	 */
	public OracleIndexKeyList(Composite composite,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		m_selectedCol = 0;
		this.AddKeyColumnWidgets(composite, factory, attachedControl);
		// The toolbar is passed as the attached control, so the table is laid out beneath the
		// label row.
		this.InitializeKeyColumnsGrid(composite, m_toolBar);
	}

	/**
	 * Adds the widgets to the given composite control.
	 * 
	 * @param composite
	 *            Composite container control
	 * @param factory
	 *            Widget factory to create SWT widgets from.
	 * @param attachedControl
	 *            The previous control on the UI
	 */
	private void AddKeyColumnWidgets(Composite composite,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		m_keyMembersLabel = factory.createCLabel(composite, "");
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.top = new FormAttachment(0, 0);
		m_keyMembersLabel.setLayoutData(data);
		m_keyMembersLabel.setText(ResourceLoader.KEY_MEMBERS_LABEL_TEXT);

		m_toolBar = new ToolBar(composite, SWT.FLAT);
		m_toolBar.setBackground(composite.getBackground());
		m_toolBar.setSize(new Point(64, 32));
		data = new FormData();
		data.left = new FormAttachment(m_keyMembersLabel, 0, SWT.RIGHT);
		data.top = new FormAttachment(0, 0);
		m_toolBar.setLayoutData(data);
		// Disposing the toolbar triggers this panel's dispose(), which currently releases nothing.
		m_toolBar.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event e) {
				dispose();
			}
		});

		m_upToolBarButton = new ToolItem(m_toolBar, SWT.NONE);
		m_upArrowBitmap = resourceLoader
				.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif");
		m_upToolBarButton.setImage(m_upArrowBitmap);
		m_upToolBarButton.setToolTipText(ResourceLoader.IDX_MEMBER_UP_ARROW_TOOLTIP_TEXT);
		// The arrows start disabled until a row is selected and the panel is editable.
		m_upToolBarButton.setEnabled(false);
		m_upToolBarButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				onClickMoveUp();
			}
		});

		m_downToolBarButton = new ToolItem(m_toolBar, SWT.NONE);
		m_downArrowBitmap = resourceLoader
				.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif");
		m_downToolBarButton.setImage(m_downArrowBitmap);
		m_downToolBarButton.setToolTipText(ResourceLoader.IDX_MEMBER_DOWN_ARROW_TOOLTIP_TEXT);
		m_downToolBarButton.setEnabled(false);
		m_downToolBarButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				onClickMoveDown();
			}
		});

		m_addButton = factory.createButton(composite, "...", SWT.FLAT);
		m_addButton.setToolTipText(ResourceLoader.IDX_MEMBER_ADD_BUTTON_TOOLTIP_TEXT);
		m_addButton.setSize(new Point(60, 25));
		data = new FormData();
		data.left = new FormAttachment(m_toolBar, 10, SWT.RIGHT);
		data.top = new FormAttachment(m_toolBar, 0, SWT.TOP);
		data.bottom = new FormAttachment(m_toolBar, 0, SWT.BOTTOM);
		m_addButton.setLayoutData(data);
		m_addButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				onAddColumns();
			}
		});
	}

	/**
	 * Adds the widgets to the given composite control.
	 * 
	 * @param composite
	 *            Composite parent
	 * @param attachedControl
	 *            The previous control on the UI
	 */
	private void InitializeKeyColumnsGrid(Composite composite,
			Control attachedControl) {
		int style = SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL;
		m_table = new Table(composite, style | SWT.FULL_SELECTION);
		m_table.setSize(new Point(360, 300));
		m_table.setHeaderVisible(true);
		m_table.setLayoutData(new GridData(GridData.FILL_BOTH));

		m_tableViewer = new TableViewer(m_table);
		m_tableViewer.setUseHashlookup(true);
		// Column properties are the label strings, so a cell modifier sees these labels as
		// property names.
		m_tableViewer.setColumnProperties(COLUMN_LABELS);

		m_table.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onColumnTableItemSelectionChanged(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
				return;
			}
		});

		m_table.addListener(SWT.KeyUp, new Listener() {
			public void handleEvent(Event event) {
				onKeyUp(event);
			}
		});

		// Columns and editors must exist before setCellEditors is called below, which reads
		// m_editors.
		addColumns();

		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.top = new FormAttachment(attachedControl, 5);
		data.bottom = new FormAttachment(100, 0);
		m_table.setLayoutData(data);
		m_tableViewer.setCellEditors(m_editors);
		m_tableViewer.setLabelProvider(new OracleColLabelProvider());
		m_tableViewer.setCellModifier(new ColCellModifier(this));
		m_tableViewer.setContentProvider(new IStructuredContentProvider() {
			public Object[] getElements(Object inputElement) {
				// The viewer input must be an Index. Rows are its members in model order, which
				// the up and down commands rearrange.
				return ((Index) inputElement).getMembers().toArray();
			}

			public void inputChanged(Viewer viewer, Object oldInput,
					Object newInput) {
			}

			public void dispose() {
			}
		});

	}

	/**
	 * Adds the columns to the current key column set table.
	 */
	private void addColumns() {
		// Column positions 0 to 2 must match KEY_COLUMN_INDEX, SORTORDER_COLUMN_INDEX and
		// DATATYPE_COLUMN_INDEX, and the order of COLUMN_LABELS.
		TableColumn tableColumn = new TableColumn(m_table, SWT.LEFT, 0);
		tableColumn.setText(COLUMN_LABELS[KEY_COLUMN_INDEX]);
		tableColumn.setWidth(120);
		m_editors[KEY_COLUMN_INDEX] = new TextCellEditor(m_table, SWT.READ_ONLY);

		tableColumn = new TableColumn(m_table, SWT.LEFT, 1);
		tableColumn.setText(COLUMN_LABELS[SORTORDER_COLUMN_INDEX]);
		tableColumn.setWidth(120);
		// Only the first two IncrementType values are offered, and update() must keep the same two
		// in the same order.
		m_orderEditor = new ComboBoxCellEditor(m_table, new String[] {
				IncrementType.VALUES.get(0).toString(),
				IncrementType.VALUES.get(1).toString() }, SWT.READ_ONLY | SWT.DROP_DOWN);
		m_editors[SORTORDER_COLUMN_INDEX] = m_orderEditor;

		tableColumn = new TableColumn(m_table, SWT.LEFT, 2);
		tableColumn.setText(COLUMN_LABELS[DATATYPE_COLUMN_INDEX]);
		tableColumn.setWidth(120);
		m_editors[DATATYPE_COLUMN_INDEX] = new TextCellEditor(m_table,
				SWT.READ_ONLY);
	}

	/**
	 * Releases any resources.
	 */
	public void dispose() {
	}

	/**
	 * Updates the property widgets with the contents of the given Index object.
	 * 
	 * @param obj
	 *            Index to be updated. Must be a Index object.
	 * @param readOnly
	 *            Boolean indicating if the widgets represent an updateable
	 *            Index.
	 */
	public void update(SQLObject obj, boolean readOnly) {
		// The index and read-only flag are stored even if the table is already disposed, and the
		// method then returns early.
		m_index = (Index) obj;
		m_readOnly = readOnly;

		if (m_table.isDisposed()) {
			return;
		}

		// The sort-order combo is reloaded with the first two IncrementType values, the same two
		// used when the editor was created.
		if (m_index != null) {
			int numberOfIncrementTypes = 2;
			String[] incrementTypes = new String[numberOfIncrementTypes];
			for (int i = 0; i < numberOfIncrementTypes; i++) {
				incrementTypes[i] = IncrementType.VALUES.get(i).toString();
			}
			m_orderEditor.setItems(incrementTypes);
			m_tableViewer.setInput(m_index);
		}

		// enable/disable controls based on readOnly
		EnableControls(!readOnly);
	}

	/**
	 * Updates a specific cell in the table viewer's grid.
	 * 
	 * @param obj
	 *            Object to be updated
	 * @param properties
	 *            Properties of the Object
	 */
	public void update(Object obj, String[] properties) {
		this.m_tableViewer.update(obj, properties);
	}

	/**
	 * Checks to see if a particular table item belongs to a column.
	 * 
	 * @param src
	 *            Col item to be compared.
	 * @param dest
	 *            TableItem to be compared
	 * 
	 * @return boolean indicating if the column name equals the table item text.
	 */
	protected boolean Equals(Column src, TableItem dest) {
		// The name is compared with the item's first-column text and is case-sensitive.
		if (src.getName().compareTo(dest.getText()) == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Whether key members may be expressions (function-based indexes): the served database
	 * definitions carry no such attribute; every Oracle version they define (8i onwards) has them.
	 */
	private static boolean supportsIndexExpressions(DatabaseDefinition dbDef) {
		return dbDef != null && "Oracle".equalsIgnoreCase(dbDef.getProduct()); //$NON-NLS-1$
	}

	/**
	 * Handles a request to add more columns to the current key column set UI.
	 */
	private void onAddColumns() {
		// The database definition decides between the expression-capable member dialog and the
		// plain column list. Join indexes always use the plain list, even when expressions are
		// supported.
		DatabaseDefinition dbDef = getDBDefinition(SQLObjectUtilities
				.getDatabase(m_index));
		boolean isJoin = false;
		if (m_index instanceof OracleIndex) {
			isJoin = ((OracleIndex) m_index).isJoin();
		}
		if (supportsIndexExpressions(dbDef) && !isJoin) {
			IndexMemberDialog dialog = new IndexMemberDialog(m_addButton
					.getShell(), m_index, new IndexContentProvider(),
					new IndexLabelProvider(),
					new IndexExpressionContentProvider(),
					new IndexExpressionLabelProvider());
			dialog.setBlockOnOpen(true);
			dialog.open();
			// The member dialog edits the index itself, so afterwards only the arrow button states
			// are refreshed.
			onColumnTableItemSelectionChanged(null);
		} else {
			// load registered column list selection dialog
			IStructuredContentProvider contentProvider = new IndexContentProvider();
			ILabelProvider labelProvider = new IndexLabelProvider();
			if (isJoin) {
				// A join index with no join conditions has no candidate columns, so the user is
				// informed and no dialog opens.
				if (((OracleIndex) m_index).getJoinConditions().isEmpty()) {
					MessageDialog
							.openInformation(
									m_addButton.getShell(),
									com.ibm.datatools.oracle.internal.ui.util.ResourceLoader.BITMAP_JOIN_INDEX_COLUMN_WARNING_DIALOG_TITLE,
									com.ibm.datatools.oracle.internal.ui.util.ResourceLoader.BITMAP_JOIN_INDEX_COLUMN_WARNING_DIALOG_MESSAGE);
					return;
				}
				contentProvider = new OracleJoinIndexMemberContentProvider();
				labelProvider = new OracleJoinIndexMemberLabelProvider(
						(OracleIndex) m_index);
			}
			ListSelectionDialog dlg = new ListSelectionDialog(m_addButton
					.getShell(), m_index,
					(IStructuredContentProvider) contentProvider,
					(ILabelProvider) labelProvider, ResourceLoader.SELECT_TEXT);
			dlg.setTitle(ResourceLoader.SELECT_COLUMNS);
			// Existing members' columns are preselected, so confirming the dialog without changes
			// keeps the current key list.
			EList indexMembers = m_index.getMembers();
			if (indexMembers != null && !indexMembers.isEmpty()) {
				ArrayList members = new ArrayList();
				for (int i = 0; i < indexMembers.size(); i++) {
					IndexMember indMember = (IndexMember) indexMembers.get(i);
					members.add(indMember.getColumn());
				}
				dlg.setInitialElementSelections(members);
			}
			dlg.open();
			// Cancel leaves the index untouched. OK passes the full checked set, not only
			// additions, to addToKeyList.
			if (dlg.getReturnCode() == Window.OK) {
				Object[] results = dlg.getResult();
				Add(results);
			}
		}
	}

	/**
	 * Adds item(s) to the key column set.
	 * 
	 * @param objects
	 *            SQL Object array.
	 */
	private void Add(Object[] objects) {
		// This only records the last selected row for later use. Add itself does not apply this
		// selection to the table.
		m_selectedCol = objects.length - 1;
		addToKeyList(objects);
		onColumnTableItemSelectionChanged(null);
	}

	/**
	 * Handles keyboard events when a user is using the keyboard to navigate
	 * around the table.
	 * 
	 * @param event
	 *            Key event that was fired.
	 */
	private void onKeyUp(Event event) {
		if (event.keyCode == SWT.DEL && !m_readOnly) {
			onDeleteColumns();
		}
	}

	/**
	 * Handles the request to delete a column from the key column set.
	 */
	private void onDeleteColumns() {
		// The guard leaves at least one member in the index, so a delete with one row is silently
		// ignored.
		int count = m_table.getItemCount();

		// ignore if this is the last column
		if (count == 1)
			return;

		if (m_table.getSelectionCount() > 0) {
			int selectedItemIndex = m_table.getSelectionIndex();
			// if the last item is being deleted mark the first previous as
			// selected.
			if (selectedItemIndex == (count - 1)) {
				m_selectedCol = selectedItemIndex - 1;
			} else {
				m_selectedCol = selectedItemIndex;
			}

			// The model command runs first and the viewer row is removed afterwards. The selected
			// row's data still holds the IndexMember at that point.
			IndexMember col = (IndexMember) (m_table.getSelection()[0]
					.getData());
			this.removeFromKeyList(col);
			m_tableViewer.remove(col);

			// make the correct item selected in the table
			m_table.setFocus();
			// Selection is restored by row index after removal, then the arrow buttons are
			// re-evaluated for the new position.
			m_table.setSelection(m_selectedCol);
			onColumnTableItemSelectionChanged(null);
		}
	}

	/**
	 * Clears the content of all controls.
	 */
	public void clearControls() {
	}

	/**
	 * Move the column up in the list of key columns set.
	 */
	private void onClickMoveUp() {
		int selectedIndex = m_table.getSelectionIndex();
		// Row 0 cannot move up, and -1 (no selection) is also rejected here.
		if (selectedIndex > 0) {
			moveUpInKeyList(m_index, selectedIndex);
			m_selectedCol = selectedIndex - 1;
			m_table.setSelection(m_selectedCol);
			m_table.setFocus();
			onColumnTableItemSelectionChanged(null);
		}
	}

	/**
	 * Move the column down in the list of key columns set.
	 */
	private void onClickMoveDown() {
		int selectedIndex = m_table.getSelectionIndex();
		// The index must be between 0 and count - 2 inclusive, so neither the last row nor an
		// empty selection can move down.
		if (m_table.getItemCount() - 1 > selectedIndex && -1 < selectedIndex) {
			moveDownInKeyList(m_index, selectedIndex);
			m_selectedCol = selectedIndex + 1;
			m_table.setSelection(m_selectedCol);
			m_table.setFocus();
			onColumnTableItemSelectionChanged(null);
		}
	}

	/**
	 * Responds to change of selection on the table cursor switch.
	 * 
	 * @param event
	 *            SelectionEvent resulting from this action.
	 */
	private void onColumnTableItemSelectionChanged(SelectionEvent event) {
		// When read-only, both arrows stay disabled whatever is selected. The add button is
		// handled separately in EnableControls.
		if (m_readOnly) {
			m_upToolBarButton.setEnabled(false);
			m_downToolBarButton.setEnabled(false);
			return;
		}
		if (m_index != null) {
			// which item is currently selected
			int selectedIndex = m_table.getSelectionIndex();

			// set the enable/disable state of the other control buttons
			// according to the selected item location
			boolean isUpEnabled = true;
			boolean isDownEnabled = true;
			// A negative index means nothing is selected, so both arrows are disabled. With a
			// single row, both arrows are disabled because that row is both first and last.
			if (selectedIndex >= 0) {
				// the first NOT be moved up
				if (selectedIndex == 0) {
					isUpEnabled = false;
				}
				// the last NOT be moved down
				if (selectedIndex == (m_table.getItemCount() - 1)) {
					isDownEnabled = false;
				}
			} else {
				isUpEnabled = false;
				isDownEnabled = false;
			}
			m_upToolBarButton.setEnabled(isUpEnabled);
			m_downToolBarButton.setEnabled(isDownEnabled);
		}
	}

	/**
	 * Checks to see if the index's key list is changeable.
	 * 
	 * @param index
	 *            Index whose key list is to be queried.
	 */
	public boolean queryIsKeyListChangeable(Index index) {
		return true;
	}

	/**
	 * Retrieves the iterator of candidate columns that can be a part of this
	 * index's key list.
	 * 
	 * @param index
	 *            Index whose key list candidates are to be queried.
	 * 
	 * @return the iterator containing the Column objects that can be part of
	 *         the key list of the index.
	 */
	public Iterator queryCandidateKeys(Index index) {
		org.eclipse.datatools.modelbase.sql.tables.Table table = index.getTable();
		Iterator colItor = table.getColumns().iterator();
		BasicEList keyList = new BasicEList();
		DatabaseDefinition dbDef = getDBDefinition(SQLObjectUtilities
				.getDatabase(table));
		while (colItor.hasNext()) {
			Column col = (Column) colItor.next();
			// Columns without a data type are skipped, and so are types whose definition does not
			// support key constraints.
			if (col.getDataType() != null) {
				String typeName = col.getDataType().getName();
				// filter out the columns that cannot participate in a
				// key set
				if (dbDef.getPredefinedDataTypeDefinition(typeName) != null
						&& dbDef.getPredefinedDataTypeDefinition(typeName)
						.isKeyConstraintSupported()) {
					keyList.add(col);
				}
			}
		}
		return keyList.iterator();
	}

	/**
	 * Move the column up in the list of key columns set.
	 * 
	 * @param index
	 *            Index to update
	 * @param colIndex
	 *            int index of the column to move
	 */
	void moveUpInKeyList(Index index, int colIndex) {
		if (index != null) {
			// The feature is looked up by the name "members", so the move and remove commands act
			// on the index's member list.
			EStructuralFeature feature = index.eClass()
					.getEStructuralFeature("members"); //$NON-NLS-1$
			ICommand cmd = CommandFactory.INSTANCE.createMoveUpCommand(
					ResourceLoader.MOVEUP_CHANGE, index, feature, colIndex);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}

	/**
	 * Move the column down in the list of key columns set.
	 * 
	 * @param index
	 *            Index to update
	 * @param colIndex
	 *            int index of the column to move
	 */
	void moveDownInKeyList(Index index, int colIndex) {
		if (index != null) {
			EStructuralFeature feature = index.eClass()
					.getEStructuralFeature("members"); //$NON-NLS-1$
			ICommand cmd = CommandFactory.INSTANCE.createMoveDownCommand(
					ResourceLoader.MOVEDOWN_CHANGE, index, feature, colIndex);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}

	/**
	 * Adds column to the key columns set.
	 * 
	 * @param columns
	 *            Column[] to be added to the key list
	 */
	public void addToKeyList(Object[] columns) {
		if (m_index == null) {
			return;
		}

		// get current members
		EList oldList = m_index.getMembers();
		ArrayList newList = null;
		if (oldList == null || oldList.size() == 0) {
			newList = new ArrayList();
			for (int i = 0; i < columns.length; i++) {
				newList.add(columns[i]);
			}
		} else {
			// new list
			newList = new ArrayList();

			for (int i = 0; i < oldList.size(); ++i) {
				Object oldObj = ((IndexMember) oldList.get(i)).getColumn();
				// true if oldObj is in new list
				boolean addToNewList = false;

				// check if the old columns exists in the new list
				for (int j = 0; j < columns.length; ++j) {
					// Columns are matched by identity, not by name or equals, so a different
					// object with the same name counts as a new column.
					if (oldObj == columns[j]) {
						addToNewList = true;
						break;
					}
				}

				if (addToNewList) {
					newList.add(oldObj);
				}
			}

			for (int i = 0; i < columns.length; ++i) {
				Object obj = columns[i];
				if (!newList.contains(obj)) {
					newList.add(obj);
				}
			}
		}

		// create a command
		String label = ResourceLoader.ADDCOLUMN_CHANGE;
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
				label);
		
		// A single replace command swaps the whole member list, so the change can be undone as one
		// step.
		cmd.compose(CommandFactory.INSTANCE.createReplaceIndexMemberCommand(
				label, m_index, newList));

		// Nothing is executed when the composite cannot run, so the member list stays unchanged.
		if (cmd.canExecute()) {
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}

	/**
	 * Remove the selected column from the list of key columns set
	 * 
	 * @param col
	 *            Column to remove
	 */
	public void removeFromKeyList(IndexMember col) {
		// m_index must already be set through update(). A null index is not checked here.
		EStructuralFeature feature = m_index.eClass()
				.getEStructuralFeature("members"); //$NON-NLS-1$
		ICommand cmd = CommandFactory.INSTANCE.createRemoveCommand(
				ResourceLoader.REMOVECOLUMN_CHANGE, m_index, feature,
				col);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	/**
	 * Returns UI control
	 * 
	 * @return Control The control to which other UI elements can be attached
	 */
	public Control getAttachedControl() {
		return this.m_table;
	}

	/**
	 * Disables/enables all of the member list dialogs buttons.
	 * 
	 * @param enable
	 *            Boolean indicating if buttons should be enabled.
	 */
	public void EnableControls(boolean enable) {
		this.m_addButton.setEnabled(enable);
		// Disabling always turns both arrows off. Enabling defers to the selection rules instead
		// of switching both on.
		if (enable == false) {
			this.m_downToolBarButton.setEnabled(false);
			this.m_upToolBarButton.setEnabled(false);
		} else {
			this.onColumnTableItemSelectionChanged(null);
		}
	}
}
