/*
 * Edits the ordered key columns of an LUW storage table's partition key in a property section. The
 * constructor builds an up/down toolbar, a "..." button, a label and a two-column read-only table
 * whose viewer lists the key columns of the table given to update. Each edit is wrapped in a
 * labelled composite command and run through the plugin's command manager against the key's
 * "columns" feature. An edit is a reconcile through a selection dialog, a one-row move, or
 * deleting the selected row with the Delete key. After each edit, onKeyListSelectionChanged
 * recomputes which arrow buttons are enabled from the current row.
 */
package com.ibm.datatools.db2.luw.storage.ui.properties.partitionKey;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.ui.command.LUWCommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.ColumnLabelProvider;
import com.ibm.datatools.modeler.properties.constraint.ColLabelProvider;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionKey;
import com.ibm.db.models.db2.luw.LUWStorageTable;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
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
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.dialogs.ListSelectionDialog;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * m_luwTable is set by update or setObject and must be set before any edit handler runs, since
 * getObject and getOwner read it.
 */
public class PartitionKeyList extends AbstractGUIElement {
	private static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	private LUWStorageTable m_luwTable;
	protected org.eclipse.swt.widgets.Table m_table;
	protected TableViewer m_tableViewer;
	private Image m_upArrowBitmap;
	private Image m_downArrowBitmap;
	private ToolBar m_toolBar;
	protected CLabel m_keyColumnsLabel;
	protected ToolItem m_upToolBarButton;
	protected ToolItem m_downToolBarButton;
	protected Button m_addButton;
	/**
	 * Row the list should select after an edit; only onDeleteColumns applies it to the table, the
	 * other handlers just record it.
	 */
	protected int m_selectedCol = 0;
	/**
	 * Serve both as the viewer's column properties and as the header texts of the two table
	 * columns.
	 */
	public static String[] COLUMN_LABELS = { ResourceLoader.COL_COLUMN_TEXT, ResourceLoader.COL_DATATYPE_TEXT };
	public final int KEY_COLUMN_INDEX = 0;
	public final int DATATYPE_COLUMN_INDEX = 1;
	/**
	 * One read-only text editor per table column, filled by addColumns before setCellEditors
	 * installs them.
	 */
	private CellEditor[] m_editors = new CellEditor[2];
	
	public PartitionKeyList(Composite composite,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		// Two grid columns: the toolbar and the "..." button share the first row, while the label
		// and the table each span both columns below.
		GridLayout compositeLayout = new GridLayout(2, false);
		composite.setLayout(compositeLayout);
		
		m_selectedCol = 0;

		// create toolbar (for two arrow buttons)
		m_toolBar = new ToolBar(composite, SWT.FLAT);
		m_toolBar.setBackground(composite.getBackground());
		m_upToolBarButton = new ToolItem(m_toolBar, SWT.NONE);
		m_upArrowBitmap = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif");
		m_upToolBarButton.setImage(m_upArrowBitmap);
		m_upToolBarButton.setToolTipText(ResourceLoader.MOVE_UP_TOOLTIP);
		// Both arrows start disabled; onKeyListSelectionChanged turns them on once a suitable row
		// is selected.
		m_upToolBarButton.setEnabled(false);
		m_upToolBarButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				onClickMoveUp();
			}
		});

		m_downToolBarButton = new ToolItem(m_toolBar, SWT.NONE);
		m_downArrowBitmap = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif");
		m_downToolBarButton.setImage(m_downArrowBitmap);
		m_downToolBarButton.setToolTipText(ResourceLoader.MOVE_DOWN_TOOLTIP);
		m_downToolBarButton.setEnabled(false);
		m_downToolBarButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				onClickMoveDown();
			}
		});

		m_addButton = factory.createButton(composite, "...", SWT.FLAT);		
		m_addButton.setToolTipText(ResourceLoader.SELECT_COLUMNS);
		m_addButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				onAddColumns();
			}
		});
		
		 // create table viewer
		m_keyColumnsLabel = factory.createCLabel(composite, ResourceLoader.KEY_COLUMNS_LABEL_TEXT, SWT.NONE);
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		m_keyColumnsLabel.setLayoutData(gd);
		// InitializeKeyGrid creates m_table and m_tableViewer, so the label and content providers
		// can only be set after it.
		InitializeKeyGrid(composite, m_toolBar);
		m_tableViewer.setLabelProvider(new ColLabelProvider());
		m_tableViewer.setContentProvider(new IStructuredContentProvider() {

			public Object[] getElements(Object inputElement) {
				// The viewer shows the live columns list of the partition key, or nothing when the
				// table has no key yet.
				if (((LUWStorageTable) inputElement).getPartitionKey() != null)
					return ((LUWStorageTable) inputElement).getPartitionKey().getColumns().toArray();
				return new Object[0];
			}

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}
		});
	}

	private void InitializeKeyGrid(Composite parent, Control attachedControl) {
		// create Table
		m_table = new org.eclipse.swt.widgets.Table(parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		m_table.setHeaderVisible(true);
		m_tableViewer = new TableViewer(m_table);
		m_tableViewer.setUseHashlookup(true);
		m_tableViewer.setColumnProperties(COLUMN_LABELS);
		m_table.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onKeyListSelectionChanged(event);
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		// listener for delete key
		m_table.addListener(SWT.KeyUp, new Listener() {
			public void handleEvent(Event event) {
				onKeyUp(event);
			}
		});
		// The table columns and cell editors must exist before setCellEditors below installs
		// m_editors.
		addColumns();
		GridData gd = new GridData(GridData.FILL_BOTH);
		// Small size hints keep the table from demanding a large preferred size; FILL_BOTH lets it
		// grow into the space the section gets.
		gd.heightHint = 50;
		gd.widthHint = 50;
		gd.horizontalSpan = 2;
		m_table.setLayoutData(gd);
		m_tableViewer.setCellEditors(m_editors);
	}
	
	/**
	 * add columns to the partition key list
	 */
	private void addColumns() {
		TableColumn tableColumn = new TableColumn(m_table, SWT.LEFT, KEY_COLUMN_INDEX);
		tableColumn.setText(COLUMN_LABELS[0]);
		tableColumn.setWidth(120);
		m_editors[0] = new TextCellEditor(m_table, SWT.READ_ONLY);

		tableColumn = new TableColumn(m_table, SWT.LEFT, DATATYPE_COLUMN_INDEX);
		tableColumn.setText(COLUMN_LABELS[1]);
		tableColumn.setWidth(120);
		m_editors[1] = new TextCellEditor(m_table, SWT.READ_ONLY);
	}

	/**
	 * Gets the table being edited
	 */
	public SQLObject getObject() {
		// Returns null until update or setObject has set the table.
		return (org.eclipse.datatools.modelbase.sql.tables.Table)m_luwTable;
	}

	public void setObject(SQLObject obj) {
		// Only a partition key is accepted, and the table that owns it is stored; any other object
		// leaves m_luwTable unchanged.
		if (obj instanceof LUWPartitionKey)
			m_luwTable = ((LUWPartitionKey) obj).getTable();
	}
	/**
	 * Content provider for list of columns
	 */
	public IStructuredContentProvider getColumnContentProvider() {
		return new PartitionKeyColumnContentProvider();
	}

	/**
	 * Gets the current partition key.
	 */
	public EObject getOwner() {
		// Null when the table has no partition key; the move and remove commands are built against
		// this object, which holds the "columns" feature.
		return m_luwTable.getPartitionKey();
	}

	/**
	 * Refresh the input object and controls
	 */
	@Override
	public void update(SQLObject obj, boolean isReadOnly) {
		// The table is stored before the disposal check, so getObject reflects the latest input
		// even when the widgets are gone.
		m_luwTable = (LUWStorageTable) obj;
		if (m_table.isDisposed())
			return;
		m_tableViewer.setInput(obj);

		m_addButton.setEnabled(!isReadOnly);
		// A null event just recomputes the arrow buttons for whatever row is still selected under
		// the new input.
		onKeyListSelectionChanged(null);
	}
	
	public void update(Object obj, String[] properties) {
		m_tableViewer.update(obj, properties);
	}

	private void onAddColumns() {
		ListSelectionDialog dlg = null;
		// The dialog's input is the edited table, listed through
		// PartitionKeyColumnContentProvider, so only columns with a data type can be chosen.
		dlg = new ListSelectionDialog(m_addButton.getShell(), (EObject)getObject(), getColumnContentProvider(), new ColumnLabelProvider(), ResourceLoader.SELECT_TEXT);
		EObject obj = (EObject)getObject();
		if (obj instanceof LUWStorageTable) {
			LUWStorageTable table = (LUWStorageTable)obj;
			LUWPartitionKey parKey = table.getPartitionKey();
			if (parKey != null) {
				EList members = ((LUWStorageTable)table).getPartitionKey().getColumns(); 
				// Pre-checking the current key columns shows the whole key; the final selection
				// then replaces it in addToKeyList.
				if (members != null)
					dlg.setInitialElementSelections(members);
			}
		}		
		dlg.setTitle(ResourceLoader.SELECT_COLUMNS);		
		dlg.open();
		
        // 0 is the dialog's OK code; on cancel the key is left as it is.
        if (dlg.getReturnCode() == 0){
			Object[] results = dlg.getResult();
			Add(results);
        }
	}

	private void Add(Object[] selectedColumns) {
		// Records the last chosen column's index, e.g. 2 for three chosen columns, or -1 when the
		// selection is empty.
		m_selectedCol = selectedColumns.length - 1;
		addToKeyList(selectedColumns);
		onKeyListSelectionChanged(null);
	}

	private void onClickMoveUp() {
		int selectedIndex = m_table.getSelectionIndex();
		// Row 0 cannot move up; with no selection the index is -1 and nothing happens.
		if (selectedIndex > 0) {
			moveUpInKeyList(getOwner(), selectedIndex);
			m_selectedCol = selectedIndex - 1;			
			onKeyListSelectionChanged(null);
		}
	}

	private void onClickMoveDown() {
		int selectedIndex = m_table.getSelectionIndex();
		// Accepts only rows 0 to count-2: with 3 rows, index 1 moves down (2 > 1) but index 2, the
		// last, does not (2 > 2 fails).
		if (m_table.getItemCount() - 1 > selectedIndex && -1 < selectedIndex) {
			moveDownInKeyList(getOwner(), selectedIndex);
			m_selectedCol = selectedIndex + 1;			
			onKeyListSelectionChanged(null);
		}
	}

	private void onKeyUp(Event event) {
		if (m_readOnly)
			return;
		// Only the Delete key removes a column, and only when the element is not read-only.
		if (event.keyCode == SWT.DEL)
		    onDeleteColumns();
	}

	private void onDeleteColumns() {
		int count = m_table.getItemCount();
		if (m_table.getSelectionCount() > 0) {
		    int selectedItemIndex = m_table.getSelectionIndex();
		    // Picks the row to select afterwards: deleting the last of 3 rows (index 2) selects
		    // index 1, while deleting index 0 selects index 0, which is then the row that
		    // followed.
		    if (selectedItemIndex == count - 1) {
				m_selectedCol = selectedItemIndex - 1;
		    } else {
				m_selectedCol = selectedItemIndex;
		    }
		    Column col = (Column) m_table.getSelection()[0].getData();
		    // The command removes the column from the key's feature, and the viewer row is also
		    // removed here.
		    removeFromKeyList(getOwner(), col);
			m_tableViewer.remove(col);
		    m_table.setFocus();
			// Focus and selection are restored before the arrow buttons are recomputed from the
			// new selected index.
			m_table.setSelection(m_selectedCol);
			onKeyListSelectionChanged(null);
		}
	}

	protected void onKeyListSelectionChanged(SelectionEvent event) {
		// In read-only mode the add button and both arrows are disabled together and the index
		// checks are skipped.
		if (m_readOnly) {
			EnableControls(false);
			return;
		}
	    if (getObject() == null) {
	    	return;
	    }
		int selectedIndex = m_table.getSelectionIndex();
		boolean isUpEnabled = true;
		boolean isDownEnabled = true;
		// With 3 rows, index 0 enables only down, index 2 only up and index 1 both; a single row
		// or no selection disables both.
		if (selectedIndex >= 0) {
		    if (selectedIndex == 0) {
		    	isUpEnabled = false;
		    }
		    if (selectedIndex == m_table.getItemCount() - 1) {
		    	isDownEnabled = false;
		    }
		}
		else {
			isUpEnabled = false;
			isDownEnabled = false;
		}

		m_upToolBarButton.setEnabled(isUpEnabled);
		m_downToolBarButton.setEnabled(isDownEnabled);
	}
	
	void moveUpInKeyList(EObject owner, int colIndex) {
		// A null feature means no command is built or run.
		EStructuralFeature feature = getObjectFeature();
		if (feature == null) {
			return;
		}
		String label = ResourceLoader.MOVEUP_CHANGE;
		CompositeCommand cmd = new CompositeCommand(label);
		// The move command shifts the value at colIndex within the owner's columns feature.
		cmd.compose(CommandFactory.INSTANCE.createMoveUpCommand(label, owner, feature, colIndex));
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
	
	void moveDownInKeyList(EObject owner, int colIndex) {
		EStructuralFeature feature = getObjectFeature();
		if (feature == null) {
			return;
		}
		String label = ResourceLoader.MOVEDOWN_CHANGE;
		CompositeCommand cmd = new CompositeCommand(label);
		cmd.compose(CommandFactory.INSTANCE.createMoveDownCommand(label, owner, feature, colIndex));
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);		
	}

	public void addToKeyList(Object[] columns) {
		// Replaces the key's columns with the given selection. Without a key, one command creates
		// the key from all selected columns. With a key, each old column not selected gets a
		// remove command and each selected column not already in the key gets an add command.
		// Columns are matched by identity (==), not by name.
		EObject ownerObj = getObject();
		EList oldList = null;
		LUWStorageTable owner = null;
		CompositeCommand cmd = null;
		String label = ResourceLoader.ADDCOLUMN_CHANGE;
		if (ownerObj instanceof LUWStorageTable) {
			owner = (LUWStorageTable)ownerObj;
			LUWPartitionKey parKey = owner.getPartitionKey();
			if (parKey != null) {
				// oldList is the key's live columns list, iterated below; the composed commands
				// only run after the loop, so the list does not change while being iterated.
				oldList = ((LUWStorageTable)owner).getPartitionKey().getColumns(); 
			}
		}		

		ArrayList newList = new ArrayList();
		for (int i = 0; i < columns.length; ++i) {
			newList.add(columns[i]);
		}

		EStructuralFeature feature = getObjectFeature();
		if (feature == null) {
			return;
		}

		if (owner != null) {
			cmd = new CompositeCommand(label);
			LUWPartitionKey parKey = owner.getPartitionKey();
			if (parKey != null) {
				Iterator iter = oldList.iterator();
				while (iter.hasNext()) {
					boolean keep = false;
					Column column = (Column) iter.next();
					for (int i = 0; i < columns.length; i++) {
						// Example: key [A, B] and selection [B, C] give a remove command for A,
						// and, after A and B are dropped from newList, an add command for C.
						if (columns[i] == column) {
							keep = true;
						}
					}
					// A key column that was unselected is removed from the key. Either way it is
					// dropped from newList, so a kept column is not added again.
					if (!keep) {
						cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, parKey, feature, column));
					}
					newList.remove(column);
				}
				// Every selected column not yet in the key gets an add command.
				for (int i = 0; i < newList.size(); ++i) {
					Column col = (Column) newList.get(i);
					cmd.compose(LUWCommandFactory.INSTANCE.createAddPartitionKeyColumnCommand(label, (LUWStorageTable)owner, col));
				}
			} else {
				cmd.compose(LUWCommandFactory.INSTANCE.createAddPartitionKeyColumnsCommand(label, owner, newList));
			}
		}
		// cmd stays null when the edited object is not an LUWStorageTable, and then nothing is
		// run.
		if (cmd != null)
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	void removeFromKeyList(EObject owner, Column col) {
		EStructuralFeature feature = getObjectFeature();
		if (feature == null) {
			return;
		}
		String label = ResourceLoader.REMOVECOLUMN_CHANGE;
		CompositeCommand cmd = new CompositeCommand(label);
		// The owner passed in is the partition key from getOwner, which holds the columns feature.
		cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, owner, feature, col));
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	/**
	 * Enables/disables controls
	 * 
	 * @param enable
	 *            boolean flag
	 */
	public void EnableControls(boolean enable) {

		// Enables or disables the add button and both arrows together, without looking at the
		// selected row.
		m_addButton.setEnabled(enable);
		m_downToolBarButton.setEnabled(enable);
		m_upToolBarButton.setEnabled(enable);

	}
	
	public EStructuralFeature getObjectFeature() {
		// The feature is looked up by name on the LUWPartitionKey class; every edit command uses
		// it and is skipped when the lookup yields null.
		return LUWPackage.eINSTANCE.getLUWPartitionKey().getEStructuralFeature("columns");
	}
}
