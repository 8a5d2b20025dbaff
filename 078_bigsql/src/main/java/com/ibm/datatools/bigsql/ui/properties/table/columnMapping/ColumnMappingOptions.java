/*
 * Builds a tabbed-properties section that edits the column mappings of an HBase table model
 * object: a row key group on the left and a column family group on the right, each a table viewer
 * over the same table. The constructor only builds widgets and wires listeners; nothing is shown
 * until update supplies the table, stores the read-only flag and sets both viewers' input. Every
 * model change (adding or deleting a family mapping, choosing key columns, toggling key
 * uniqueness) goes through a command executed by the shared data tools command manager rather than
 * by editing the model directly. The selection handlers keep the delete tool item and the table
 * cursors in step with what is selected.
 */
package com.ibm.datatools.bigsql.ui.properties.table.columnMapping;

import com.ibm.datatools.bigsql.internal.ui.util.ResourceLoader;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.MultiSelectedTableCursor;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.IPropertyElement;
import com.ibm.datatools.modeler.properties.common.TextCellEditorWrapper;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWHBaseColumn;
import com.ibm.db.models.db2.luw.LUWHBaseColumnMapping;
import com.ibm.db.models.db2.luw.LUWHBaseTable;
import com.ibm.db.models.db2.luw.LUWPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.impl.BaseTableImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.dialogs.ListSelectionDialog;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.osgi.service.prefs.Preferences;

/**
 * Property section for the column mappings of an HBase table.
 * 
 * This class renders the row key and column family tables, sets up listeners
 * for them and updates the HBase table model object when changes happen in the
 * UI widgets.
 */
public class ColumnMappingOptions extends AbstractGUIElement implements IPropertyElement {
	private  static final Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui");

	/**
	 * Prefix for generated column family names; createUniqueName appends the lowest free positive
	 * number, giving CF1, CF2 and so on.
	 */
	private static final String COLUMN_FAMILY = "CF";
	private Table							m_rowKeyTable				= null;
	private TableViewer					m_rowKeyTableViewer	= null;
	private MultiSelectedTableCursor	keyCursor;
	private Table							m_ColumnFamilyTable		= null;
	private TableViewer					m_columnTableViewer	= null;
	private MultiSelectedTableCursor	cursor;
	/**
	 * Set by update; stays null until the first non-null object arrives, so handlers that
	 * dereference it must not run before then.
	 */
	protected LUWHBaseTable				m_table				= null;
	/**
	 * Editor for the mapped-columns cell of the family table; update hands it the current HBase
	 * table each time the input changes.
	 */
	private EditListCellEditor			cellEditor					= null;
	private Image							NewImage						= null;
	private Image							DeleteImage					= null;
	private Button							KeyColumnsBtn;
	private Button							ForceKeyUniqueflag		= null;
	private ToolItem						newColumnFamilyToolItem		= null;
	private ToolItem						deleteColumnFamilyToolItem	= null;
	/**
	 * Set from the readonly argument of update and checked by canModify.
	 */
	protected boolean						m_isReadOnly = false;


	/**
	 * Header labels of the row key table in column order; they also serve as that viewer's column
	 * property names.
	 */
	private List	keyColumnNames		= new ArrayList();
	/**
	 * Header labels of the family table in column order (family, column name, mapped columns);
	 * also used as the viewer's column property names, so their order must match the cell editor
	 * array built beside them.
	 */
	private List	columnNames	= new ArrayList();

	/**
	 * Creates the row key and column family widgets.
	 * 
	 * @param composite
	 * @param section
	 * @param control
	 */
	public ColumnMappingOptions(Composite composite, TabbedPropertySheetPage section, Control control) {
		// Lays out one body composite with two groups side by side: the row key group takes the
		// left 30 percent of the width and the family group fills the rest, both stopping 5 pixels
		// above the bottom edge.
		final Composite body = section.getWidgetFactory().createComposite(composite);

		TabbedPropertySheetWidgetFactory factory = section.getWidgetFactory();

		FormLayout layout = new FormLayout();
		layout.marginBottom = 0;
		layout.marginHeight = 0;
		layout.marginLeft = 0;
		layout.marginRight = 0;
		layout.marginTop = 0;
		layout.marginWidth = 0;
		layout.spacing = 0;
		body.setLayout(layout);
		
		final Group rowkeyGroup = section.getWidgetFactory().createGroup(body, ResourceLoader.ROW_KEY);
		rowkeyGroup.setLayout(new FormLayout());
		FormData layoutData = new FormData();
		layoutData.left = new FormAttachment(0, 5);
		layoutData.top = new FormAttachment(0, 0);
		layoutData.right = new FormAttachment(30, 0);
		layoutData.bottom = new FormAttachment(100, -5);
		rowkeyGroup.setLayoutData(layoutData);
			
		// The "..." button opens the key column chooser; the dialog is parented to the body's
		// shell.
		KeyColumnsBtn = factory.createButton(rowkeyGroup, "...", SWT.FLAT);		
		KeyColumnsBtn.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent event)
			{
				ColumnMappingOptions.this.openDialogBox((body.getShell()) , event);
			}

			public void widgetDefaultSelected(SelectionEvent arg0)
			{
			}
		});

		// Checkbox placed 5 pixels to the right of the "..." button; its state mirrors the table's
		// force-key-unique flag.
		ForceKeyUniqueflag = factory.createButton(rowkeyGroup, ResourceLoader.UNIQUE_FLAG, SWT.CHECK);
		FormData checkLayoutData = new FormData();
		checkLayoutData.left = new FormAttachment(KeyColumnsBtn, 5);
		ForceKeyUniqueflag.setLayoutData(checkLayoutData);
		
		ForceKeyUniqueflag.addSelectionListener(new SelectionListener(){
			public void widgetSelected(SelectionEvent event)
			{
				ColumnMappingOptions.this.onForceKeySelected(event);
				
			}
			public void widgetDefaultSelected(SelectionEvent arg0)
			{
			}
		});

		// Row key table sits under the "..." button and lists the table's key columns with their
		// data types.
		m_rowKeyTable = new Table(rowkeyGroup, 	SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | 
				SWT.FULL_SELECTION);
		m_rowKeyTable.setHeaderVisible(true);
		FormData rowKeyLayoutData = new FormData();
		rowKeyLayoutData.top = new FormAttachment(KeyColumnsBtn, 0);
		m_rowKeyTable.setLayoutData(rowKeyLayoutData);


		m_rowKeyTableViewer = new TableViewer(m_rowKeyTable);
		m_rowKeyTableViewer.setUseHashlookup(true); // need for find item in cell modifier
		m_rowKeyTable.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				ColumnMappingOptions.this.onKeyColumnTableItemSelectionChanged(event);
			}

			public void widgetDefaultSelected(SelectionEvent arg0) {
			}
		});

		List keyEditors = new ArrayList();
		int currentColIndex = 0;

		// Column column
		TableColumn tableColumn = new TableColumn(m_rowKeyTable, SWT.LEFT, currentColIndex++);
		tableColumn.setText(ResourceLoader.COLUMN);
		keyColumnNames.add(ResourceLoader.COLUMN);
		tableColumn.setWidth(120);
		keyEditors.add(new TextCellEditorWrapper(m_rowKeyTable));
		
		new HashMap();

			// Data Type column
			tableColumn = new TableColumn(m_rowKeyTable, SWT.LEFT, currentColIndex++);
			tableColumn.setText(ResourceLoader.DATA_TYPE);
			keyColumnNames.add(ResourceLoader.DATA_TYPE);
			tableColumn.setWidth(120);
			keyEditors.add(new TextCellEditorWrapper(m_rowKeyTable));

		
		m_rowKeyTableViewer.setColumnProperties((String[]) keyColumnNames.toArray(new String[keyColumnNames.size()]));	

		m_rowKeyTableViewer.setLabelProvider(new KeyColumnLabelProvider(this));
		m_rowKeyTableViewer.setContentProvider(new KeyColumnContentProvider());

		keyCursor  = new MultiSelectedTableCursor(m_rowKeyTableViewer);
		
		// create group
		final Group familyGroup = section.getWidgetFactory().createGroup(body, ResourceLoader.COLUMN_FAMILIES);
		familyGroup.setLayout(new FormLayout());
		layoutData = new FormData();
		layoutData.left = new FormAttachment(rowkeyGroup, 5);
		layoutData.top = new FormAttachment(0, 0);
		layoutData.right = new FormAttachment(100, -5);
		layoutData.bottom = new FormAttachment(100, -5);
		familyGroup.setLayoutData(layoutData);


		// Toolbar for adding and removing column family mappings, with tooltips made accessible.
		ToolBar toolbar = new ToolBar(familyGroup, SWT.FLAT);
		toolbar.setBackground(familyGroup.getBackground());

		AccessibilityUtils.enableToolTipsAccForToolBar(toolbar);

		newColumnFamilyToolItem = new ToolItem(toolbar, SWT.NONE);
		newColumnFamilyToolItem.setToolTipText(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.NEW_TOOLTIP);
		NewImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif");
		newColumnFamilyToolItem.setImage(NewImage);
		newColumnFamilyToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				ColumnMappingOptions.this.onNewSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent arg0) {
			}
		});

		deleteColumnFamilyToolItem = new ToolItem(toolbar, SWT.NONE);
		// Delete starts disabled; onColumnTableItemSelectionChanged turns it on once a row is
		// selected.
		deleteColumnFamilyToolItem.setEnabled(false);
		deleteColumnFamilyToolItem.setToolTipText(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.DELETE_TOOLTIP);
		DeleteImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif");
		deleteColumnFamilyToolItem.setImage(DeleteImage);
		deleteColumnFamilyToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				ColumnMappingOptions.this.onDeleteSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent arg0) {
			}
		});
		
		m_ColumnFamilyTable = new Table(familyGroup, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | 
				SWT.FULL_SELECTION);
		m_ColumnFamilyTable.setHeaderVisible(true);
		FormData columnTableFormLayoutData = new FormData();
		columnTableFormLayoutData.top = new FormAttachment(toolbar, 0);
		m_ColumnFamilyTable.setLayoutData(columnTableFormLayoutData);

		m_columnTableViewer = new TableViewer(m_ColumnFamilyTable);
		m_columnTableViewer.setUseHashlookup(true); // need for find item in cell modifier
		m_ColumnFamilyTable.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				ColumnMappingOptions.this.onColumnTableItemSelectionChanged(event);
			}

			public void widgetDefaultSelected(SelectionEvent arg0) {
			}
		});

		List editors = new ArrayList();
		int currentColumnIndex = 0;

		// Column family column
		tableColumn = new TableColumn(m_ColumnFamilyTable, SWT.LEFT, currentColumnIndex++);
		tableColumn.setText(ResourceLoader.HBASE_COLUMN_FAMILY);
		columnNames.add(ResourceLoader.HBASE_COLUMN_FAMILY);
		tableColumn.setWidth(120);
		editors.add(new TextCellEditorWrapper(m_ColumnFamilyTable));
		
		new HashMap();

			// Column name column
			tableColumn = new TableColumn(m_ColumnFamilyTable, SWT.LEFT, currentColumnIndex++);
			tableColumn.setText(ResourceLoader.HBASE_COLUMN_NAME);
			columnNames.add(ResourceLoader.HBASE_COLUMN_NAME);
			tableColumn.setWidth(120);
			editors.add(new TextCellEditorWrapper(m_ColumnFamilyTable));

		
						
			// Mapped columns column
			tableColumn = new TableColumn(m_ColumnFamilyTable, SWT.LEFT, currentColumnIndex++);
			tableColumn.setText(ResourceLoader.CF_COLUMNS);
			columnNames.add(ResourceLoader.CF_COLUMNS);
			tableColumn.setWidth(400);
			// The third column uses a list editor bound to this viewer, so the mapped columns are
			// picked from a list rather than typed.
			cellEditor = new EditListCellEditor(m_ColumnFamilyTable, m_columnTableViewer, SWT.NONE);
			editors.add(cellEditor);
		

		m_columnTableViewer.setColumnProperties((String[]) columnNames.toArray(new String[columnNames.size()]));	
		// Cell editors are matched to columns by index, so this array must stay in the same order
		// as columnNames.
		m_columnTableViewer.setCellEditors((CellEditor[]) editors.toArray(new CellEditor[editors.size()]));

		m_columnTableViewer.setLabelProvider(new ColumnFamilyLabelProvider(this));
		m_columnTableViewer.setContentProvider(new ColumnFamilyContentProvider());
		m_columnTableViewer.setCellModifier(new ColumnFamilyCellModifier(this));

		// The cursor tracks a row and a cell column in the family table; the selection handlers
		// and update move it.
		cursor  = new MultiSelectedTableCursor(m_columnTableViewer);

	}

	/**
	 * Loads a table into the section. A null object is ignored before anything is stored; if
	 * either table widget is already disposed, the method stops after storing the table and
	 * read-only flag. Otherwise both viewers and the list editor get the table, the toolbar is
	 * enabled or disabled by canModify, the two selection handlers run with a null event to set
	 * the delete button and cursors, and the checkbox is synced to the model.
	 */
	@Override
	public void update(SQLObject object, boolean readonly) {
		if (object == null) {
			return;
		}

		super.update(object, readonly);

		m_isReadOnly = readonly;

		m_table = (LUWHBaseTable) object;
		if (m_ColumnFamilyTable.isDisposed())
			return;
		if (m_rowKeyTable.isDisposed())
			return;

		m_columnTableViewer.setInput(m_table);
		m_rowKeyTableViewer.setInput(m_table);
		cellEditor.setHBaseTable(m_table);


		if (canModify()) {
			newColumnFamilyToolItem.setEnabled(true);
			if (m_columnTableViewer.getTable().getItemCount() > 0) {
				m_columnTableViewer.getCellEditors();
			}
		}
		else {
			EnableButtons(false);
		}
		// initialize the state of the delete buttons
		onColumnTableItemSelectionChanged(null);
		onKeyColumnTableItemSelectionChanged(null);

		// set cursor location
		if (m_ColumnFamilyTable.getSelectionCount() == 0 && m_ColumnFamilyTable.getItemCount() > 0) {
			cursor.setVisible(true);
		} else if (m_ColumnFamilyTable.getSelectionCount() > 0) {
			cursor.setSelection(m_ColumnFamilyTable.getSelection()[0],
					cursor.getColumn());
			cursor.setVisible(true);
		}
		cursor.redraw();
		
		ForceKeyUniqueflag.setSelection(m_table.isForceKeyUnique());
		ForceKeyUniqueflag.setEnabled(canModify());

	}

	/**
	 * Returns a read-only view of the family table's header labels, not of the family names in the
	 * model.
	 */
	public List getColumnFamilyNames() {
		return Collections.unmodifiableList(columnNames);
	}

	public List getKeyColumnNames() {
		return Collections.unmodifiableList(keyColumnNames);
	}

	/**
	 * No property of this section offers a list of choices; every call gets an empty array.
	 */
	public String[] getChoices(String property) {
		String[] choices = new String[0];
		return choices;
	}

	/**
	 * Refreshes one mapping's row; the array is passed to the viewer as the changed property
	 * names.
	 */
	public void update(LUWHBaseColumnMapping theColumn, String[] oldValues) {
		m_columnTableViewer.update(theColumn, oldValues);
	}

	/**
	 * 
	 * @return true if the data in this dialog can be changed, false if stuck in read-only
	 *         mode
	 */
	@Override
	public boolean canModify() {
		boolean canModify = false;

		if (!m_isReadOnly) {
			if (m_table instanceof BaseTableImpl) {
				canModify = true;
			}
		}

		return canModify;
	}

	/**
	 * Enables or disables both family tool items together; update uses it with false for read-only
	 * tables.
	 */
	private void EnableButtons(boolean modify) {
		newColumnFamilyToolItem.setEnabled(modify);
		deleteColumnFamilyToolItem.setEnabled(modify);
	}

	/**
	 * Commits any cell edit in progress in the family table. Text editors fire their apply event
	 * before deactivating, so the typed value reaches the cell modifier instead of being dropped
	 * when another action changes the table.
	 */
	protected void saveEditorValue() {
		if (m_columnTableViewer.isCellEditorActive()) {
			CellEditor[] editors = m_columnTableViewer.getCellEditors();
			for (int i = 0; i < editors.length; i++) {
				CellEditor editor = editors[i];
				if (editor.isActivated()) {
					if (editor instanceof TextCellEditorWrapper)
						((TextCellEditorWrapper) editor).fireApplyEditorValue();
					editor.deactivate();
				}
			}
		}
	}

	/**
	 * Adds a new family mapping named by createUniqueName over the table's existing mappings, with
	 * column name C1, through an add command. The affected object the command reports is then
	 * opened for editing in its first cell, so the user can rename the family at once. Any
	 * exception is printed and the table is left as the command manager left it.
	 */
	public void onNewSelected(final SelectionEvent event) {
		try {
			// forcing the active edit fields to commit their values
			saveEditorValue();

			// set the selection index to the initial insertion point
			int selIndex = m_ColumnFamilyTable.getSelectionIndex();
			if (selIndex == -1) {
				TableItem row = cursor.getRow();
				if (row == null) { // no selection, use end
					selIndex = m_ColumnFamilyTable.getItemCount() - 1;
				}
				else { // insert at current selection
					m_ColumnFamilyTable.setSelection(row);
					selIndex = m_ColumnFamilyTable.getSelectionIndex();
				}
			}
			LUWHBaseColumnMapping columnMapping = LUWFactory.eINSTANCE.createLUWHBaseColumnMapping();
			Collection existed = m_table.getColumnMappings();
			String name = createUniqueName(existed, COLUMN_FAMILY);
			columnMapping.setColumnFamily(name);
			columnMapping.setColumnName("C1");

			IDataToolsCommand cmd = CommandFactory.INSTANCE.createAddCommand(
					ResourceLoader.ADD_PROPERTY, m_table,
					LUWPackage.eINSTANCE.getLUWHBaseTable_ColumnMappings(), columnMapping);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

			m_ColumnFamilyTable.setFocus();
			// Takes the first affected object of the add command as the new mapping.
			LUWHBaseColumnMapping column = (LUWHBaseColumnMapping) cmd.getAffectedObjects().iterator().next();


			if (column != null) {
				m_ColumnFamilyTable.setFocus();
				// activate the cell editor 
				m_columnTableViewer.editElement(column, 0);
			}

			// fire the table item selection changed to select the item
			onColumnTableItemSelectionChanged(event);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * perform toggle changes when the force key unique checkbox is toggled
	 */
	public void onForceKeySelected(final SelectionEvent event)
	{
		// Sets the model's force-key-unique flag to the checkbox state through a set command, one
		// command per toggle.
		Boolean unique = ForceKeyUniqueflag.getSelection();
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SERDE_FORMAT_CHANGE,
				m_table, LUWPackage.eINSTANCE.getLUWHBaseTable_ForceKeyUnique(), unique);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

	}

	
	/**
	 * Deletes every selected family mapping in one composite command so one undo restores them
	 * all. Editing is cancelled first so an open editor does not write into a deleted row.
	 * Afterwards the selection moves to the row at the old first selected index, clamped to the
	 * last row: with 3 rows and row 2 deleted, 2 rows remain and row 1 is selected.
	 */
	public void onDeleteSelected(final SelectionEvent event) {
		try {
			m_columnTableViewer.cancelEditing();

			if (m_ColumnFamilyTable.getSelectionCount() > 0) {
				m_ColumnFamilyTable.getItemCount();
				int selectedItemIndex = m_ColumnFamilyTable.getSelectionIndices()[0];

				// Use the label as undo/redo text.
				String label = "Remove Column Family";
				DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
				TableItem[] selections = m_ColumnFamilyTable.getSelection();

				for (int i = 0; i < selections.length; i++) {
					LUWHBaseColumnMapping colMapping = (LUWHBaseColumnMapping) selections[i]
							.getData();
					cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(label, colMapping));
				}
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				m_ColumnFamilyTable.setFocus();
				if (m_ColumnFamilyTable.getItemCount() > 0) {
					selectedItemIndex = (m_ColumnFamilyTable.getItemCount() <= selectedItemIndex) ? m_ColumnFamilyTable.getItemCount() - 1 : selectedItemIndex;
					m_columnTableViewer.setSelection(new StructuredSelection(m_columnTableViewer.getElementAt(selectedItemIndex)));
				}
			}
			// Runs even with nothing selected so the delete button and cursor reflect the table
			// after the change.
			onColumnTableItemSelectionChanged(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing for non-modifiable tables, which leaves the tool items as update set them. The
	 * end result enables delete whenever one or more rows are selected and disables it otherwise.
	 * The cursor follows the first selected row, going to column 0 when the event came from the
	 * new tool item and otherwise keeping its current column.
	 */
	public void onColumnTableItemSelectionChanged(final SelectionEvent event) {
		if (!canModify()) {
			return;
		}

		if (m_ColumnFamilyTable.getSelectionCount() == 1) {
			deleteColumnFamilyToolItem.setEnabled(true);
		}
		else {
			deleteColumnFamilyToolItem.setEnabled(false);
		}

		if (m_ColumnFamilyTable.getSelectionCount() > 0) {
			if (event != null && event.getSource().equals(newColumnFamilyToolItem)) {
				cursor.setSelection(m_ColumnFamilyTable.getSelectionIndex(), 0);
			}
			else {
				cursor.setSelection(m_ColumnFamilyTable.getSelectionIndex(), cursor.getColumn());
			}

			deleteColumnFamilyToolItem.setEnabled(true);

		}
		else {
			deleteColumnFamilyToolItem.setEnabled(false);
		}


	}
	
	/**
	 * Moves the key cursor to the first selected row of the row key table, using column 0 when the
	 * event came from the "..." button and the current column otherwise; does nothing when not
	 * modifiable or nothing is selected.
	 */
	public void onKeyColumnTableItemSelectionChanged(final SelectionEvent event) {

		if (!canModify()) {
			return;
		}

		if (m_rowKeyTable.getSelectionCount() > 0) {
			if (event != null && event.getSource().equals(KeyColumnsBtn)) {
				keyCursor.setSelection(m_rowKeyTable.getSelectionIndex(), 0);
			}
			else {
				keyCursor.setSelection(m_rowKeyTable.getSelectionIndex(), keyCursor.getColumn());
			}		}

	}


	/**
	 * 
	 * @param existed
	 * @param baseName
	 * @return non-existing name
	 */
	private String createUniqueName(Collection existed, String baseName) {
		int baseLength = baseName.length();
		int size = existed.size();
		// Sized by the original count, and the count only shrinks, so any marked index stays in
		// range.
		boolean[] flags = new boolean [size];
		Iterator it = existed.iterator();
		while (it.hasNext()) {
			LUWHBaseColumnMapping object = (LUWHBaseColumnMapping) it.next();
			String name = object.getColumnFamily();
			if (name != null) {
				if (name.toUpperCase().startsWith(baseName.toUpperCase())) {
					// Uses baseName's length to cut off the prefix, so CF12 yields 12.
					String postfix = name.substring(baseLength);
					try {
						int value = Integer.parseInt(postfix);
						if (value > 0 && value <= size) {
							flags[value -1] = true;
						}
						else {
							--size;
						}
					}
					catch (NumberFormatException e) {
						--size;
					}
				}
				else {
					--size;
				}
			}
			else {
				--size;
			}
		}
		// Counts consecutive taken slots from 1; the first gap, or the end of the count, gives the
		// number.
		int seq = 1;
		for (int i = 0; i < size; i++) {
			if (flags[i]) {
				seq++;
			}
			else {
				break;
			}
		}
		return baseName + seq;
	}

	/**
	 * Opens a column picker over the table's columns with the current key columns preselected; on
	 * OK the choice is passed to Add along with the key mapping. The key mapping is the first
	 * mapping flagged as key, or null if none is. The returned value is always the empty string.
	 */
	protected Object openDialogBox(Control propertiesWindow, SelectionEvent event) {
		Shell shell = propertiesWindow.getShell();
		Object value = "";
		final ListSelectionDialog dlg = new ListSelectionDialog(shell,
				m_table, new ColumnListContentProvider(), new ColumnListLabelProvider(),
				com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SELECT_TEXT);
		dlg.setTitle(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SELECT_COLUMNS);
		
		LUWHBaseColumnMapping keyMapping = null;
		EList<LUWHBaseColumnMapping> colMappings = m_table.getColumnMappings();
		for (int i = 0; i < colMappings.size(); ++i) {
			LUWHBaseColumnMapping map = (LUWHBaseColumnMapping)colMappings.get(i);
			if (map.isKey()) {
				keyMapping = map;
				break;
			}
		}

		EList<LUWHBaseColumn> columns = m_table.getColumns();
		List<LUWHBaseColumn> selectedColumns = new ArrayList<LUWHBaseColumn>();
		
		for (int i = 0; i < columns.size(); ++i) {
			LUWHBaseColumn col = (LUWHBaseColumn)columns.get(i);
			LUWHBaseColumnMapping thisMapping = col.getLUWHBaseColumnMapping();
			// A column is preselected only if its mapping is the key mapping; unmapped columns
			// never match, even when no key mapping exists.
			if (thisMapping != null) {
				if (thisMapping == keyMapping) {
					selectedColumns.add(col);
				}						
			} 
		}
		
		if (selectedColumns != null && selectedColumns.isEmpty() == false) {
			dlg.setInitialElementSelections(selectedColumns);
		}
		
		dlg.open();
		int value_result = dlg.getReturnCode();
		if (value_result == Window.OK) {

			Object[] results = dlg.getResult();

			Add(results, event, keyMapping);
		}
		return value;
	}

	/**
	 * Makes the key mapping hold exactly the chosen columns, in one transactional command. A key
	 * mapping is created and added first when columns were chosen and none exists, so the later
	 * set commands can point at it. Each chosen column not already on the key mapping is moved to
	 * it; each column on the key mapping that was not chosen is unmapped. Choosing none with an
	 * existing key mapping unmaps all its columns but keeps the mapping.
	 */
	private void Add(Object[] selectedColumns, final SelectionEvent event, LUWHBaseColumnMapping keyMapping) {
		DataToolsCompositeTransactionalCommand command = new DataToolsCompositeTransactionalCommand("Label");
		ICommand cmd;
		// With no columns chosen and no key mapping, nothing is added and the command stays empty.
		if (selectedColumns.length > 0 && keyMapping == null) {
			keyMapping = LUWFactory.eINSTANCE.createLUWHBaseColumnMapping();
			keyMapping.setKey(true);
			IDataToolsCommand addCmd = CommandFactory.INSTANCE.createAddCommand(ResourceLoader.ADD_PROPERTY, m_table, LUWPackage.eINSTANCE.getLUWHBaseTable_ColumnMappings(), keyMapping);
			command.add(addCmd);
		}
		for (int i = 0; i < selectedColumns.length; ++i) {
			LUWHBaseColumn col = (LUWHBaseColumn) selectedColumns[i];
			LUWHBaseColumnMapping thisColMapping = col.getLUWHBaseColumnMapping();
			EStructuralFeature feature = LUWPackage.eINSTANCE.getLUWHBaseColumn_LUWHBaseColumnMapping();
			if (thisColMapping == null) {
				cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.MODIFY_PROPERTY_NAME, col, feature, keyMapping);
				command.add(cmd);
			} else if (thisColMapping != keyMapping) {
				cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.MODIFY_PROPERTY_NAME, col, feature, keyMapping);
				command.add(cmd);				
			}
		}
		
		if (keyMapping != null) {
			List selectedList = Arrays.asList(selectedColumns);
			EList<LUWHBaseColumn> allColumns = m_table.getColumns();
			for (int i = 0; i < allColumns.size(); ++i) {
				LUWHBaseColumn col = (LUWHBaseColumn) allColumns.get(i);
				if (col.getLUWHBaseColumnMapping() == keyMapping && !selectedList.contains(col)) {
					cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.MODIFY_PROPERTY_NAME, col, LUWPackage.eINSTANCE.getLUWHBaseColumn_LUWHBaseColumnMapping(), (Object) null);
					command.add(cmd);
				}
			}
		}

		// An empty command is not executed, so a dialog confirmed without changes adds nothing to
		// the undo history.
		if (command.size() > 0) {
			DataToolsPlugin.getDefault().getCommandManager().execute(command);
		}
		
		m_rowKeyTable.setFocus();
		command.getAffectedObjects();
		
		// Called with the "..." button's event, which puts the key cursor in column 0 of the
		// selected row.
		onKeyColumnTableItemSelectionChanged(event);
	}


	/**
	 * @return the column family table
	 */
	public Table getTable() {
		return m_ColumnFamilyTable;
	}


	/**
	 * @return the HBase table
	 */
	public EObject getObject() {
		return m_table;
	}
}
