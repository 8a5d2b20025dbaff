/*
 * Edits a map feature of a model element as a two-column key/value table, with add and delete
 * buttons on a toolbar above it. update stores the ModelElementPropertyList as viewer input, and
 * loadColumns then restores a clamped row selection and the traversing cursor. Adds and deletes,
 * and cell edits made through PropertyListCellModifier, run as commands through the DataTools
 * command manager rather than changing the model directly. Key names typed into the key column are
 * kept in a most-recent-first history saved in the plug-in's dialog settings. That history feeds
 * the key combo and supplies the default key of each new row.
 */
package com.ibm.datatools.bigsql.ui.properties.common;

import com.ibm.datatools.bigsql.ui.BigSQLUIPlugin;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.UDProperties.common.TextEditCellEditor;
import com.ibm.datatools.modeler.UDProperties.common.TraversingTableCursor;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.impl.EcorePackageImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PropertyList extends AbstractGUIElement implements ITraversingTableCursorProvider{
	
	/**
	 * Upper bound on remembered key names; updateHistory trims the list to this length after every
	 * insert.
	 */
	private static final int HISTORY_SIZE = 100;
	/**
	 * Dialog-settings section that holds the key history; loadHistory and writeHistory both read
	 * and write its history entry.
	 */
	private static final String DIALOG_SECTION_NAME = "PROPERTIES.SERDE"; //$NON-NLS-1$
	
	/**
	 * Most-recent-first list of key strings. It is created in loadHistory, so it stays null until
	 * the constructor reaches that call.
	 */
	private List fHistory;
	
	public static String PROPERTIES = "properties"; //$NON-NLS-1$

	public static final ResourceLoader commonResourceLoader = ResourceLoader.getResourceLoader();

	// Widgets
	private Table m_table;
	private TableViewer m_tableViewer;

	// Data
	protected ModelElementPropertyList m_object; // current input
	
	/**
	 * Editable combo for the key column, created in addColumns. Its items are reset from fHistory
	 * each time the history changes.
	 */
	private ComboBoxCellEditor fComboBoxCellEditor;

	// Property table column indexes
	public final int KEY_COLUMN_INDEX = 0;
	/**
	 * These indexes pick both the entry in COLUMN_LABELS and the slot in m_editors, so they must
	 * stay in step with the label order.
	 */
	public final int VALUE_COLUMN_INDEX = 1;
	
	/**
	 * One cell editor per column; addColumns fills it before the array is handed to the viewer.
	 */
	private CellEditor[] m_editors = new CellEditor[2];

	// Images
	private Image m_newColumnImage = null;
	private Image m_deleteColumnImage = null;

	// ToolItems
	private ToolItem m_newColumnToolItem = null;
	private ToolItem m_deleteColumnToolItem = null;

	private ToolBar toolbar = null;
	/**
	 * Keyboard cursor over the table's cells. getCursor also hands it out, so traversing editors
	 * can move it.
	 */
	private TraversingTableCursor cursor = null;

	// Table column labels 
	public static String[] COLUMN_LABELS = {
		ResourceLoader.PROPERTY_LABEL_TEXT,
		ResourceLoader.VALUE_LABEL_TEXT,
	};

	/**
	 * Builds the toolbar, table, viewer providers and cursor in a fixed order. addColumns must run
	 * before setCellEditors because it fills m_editors. loadHistory must run before the last line
	 * because it creates fHistory, which is then copied into the combo that addColumns built.
	 */
	public PropertyList(Composite parent, TabbedPropertySheetPage page) {
		GridLayout compositeLayout = new GridLayout();
        compositeLayout.makeColumnsEqualWidth = false;
        compositeLayout.numColumns = 1;
        parent.setLayout(compositeLayout);

        // Callbacks
		SelectionListener columnTableListener;

		// Toolbar actions
		this.toolbar = new ToolBar(parent, SWT.FLAT);
		toolbar.setBackground(parent.getBackground());

		// New column ToolItem
		this.m_newColumnToolItem = new ToolItem(this.toolbar, SWT.NONE);
		this.m_newColumnToolItem.setToolTipText(ResourceLoader.NEW_TOOLTIP);
		this.m_newColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif"); //$NON-NLS-1$
		this.m_newColumnToolItem.setImage(this.m_newColumnImage);
		m_newColumnToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) { onNewSelected(); }
			public void widgetDefaultSelected(SelectionEvent event) {}
		});

		// Delete column ToolItem
		this.m_deleteColumnToolItem = new ToolItem(this.toolbar, SWT.NONE);
		// Delete starts disabled because nothing is selected yet;
		// onColumnTableItemSelectionChanged enables it once a row is selected.
		this.m_deleteColumnToolItem.setEnabled(false);
		this.m_deleteColumnToolItem.setToolTipText(ResourceLoader.DELETE_TOOLTIP);
		this.m_deleteColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif"); //$NON-NLS-1$
		this.m_deleteColumnToolItem.setImage(this.m_deleteColumnImage);
		m_deleteColumnToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {	onDeleteSelected();	}
			public void widgetDefaultSelected(SelectionEvent event) {}
		});

		// Property Table
		this.m_table = new Table(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		this.m_table.setHeaderVisible(true);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 50;
		gd.widthHint = 50;
		this.m_table.setLayoutData(gd);

		this.m_tableViewer = new TableViewer(this.m_table);
		this.m_tableViewer.setUseHashlookup(true);

        // Set up the table
		this.m_tableViewer.setColumnProperties(COLUMN_LABELS);

		columnTableListener = new SelectionListener()
		{
			public void widgetSelected(SelectionEvent event)
			{
				onColumnTableItemSelectionChanged(event);
			}
			public void widgetDefaultSelected(SelectionEvent event)
			{
			}
		};

		m_table.addSelectionListener(columnTableListener);

		addColumns();

		m_tableViewer.setCellEditors(m_editors);

		// Initialize label provider
		m_tableViewer.setLabelProvider(new PropertyListLabelProvider(this));

		// Expose all columns to CellModifier 
		m_tableViewer.setCellModifier(new PropertyListCellModifier(this));

		// Initialize content provider
		m_tableViewer.setContentProvider(new PropertyListContentProvider());
		this.cursor = TraversingTableCursor.createCursor(this.m_tableViewer);
		// The Delete key on the cursor removes the selected row the same way the toolbar button
		// does.
		this.cursor.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e){
 
                if (e.keyCode == SWT.DEL) 
                	onDeleteSelected();
               
			}	
			
		});
		
		loadHistory();
		// Seeds the key combo with the stored history, so earlier key names are offered from the
		// very first edit.
		fComboBoxCellEditor.setItems((String[]) fHistory.toArray(new String[fHistory.size()]));
	}


	/**
	 * Names both columns, reusing any table columns that already exist, and builds the matching
	 * cell editor for each column index.
	 */
	private void addColumns()
	{
		// Check for existing columns first
		TableColumn[] columns = m_table.getColumns();

		for (int i = 0; i < COLUMN_LABELS.length; i++)
		{
			String str = COLUMN_LABELS[i];

			if (str != null)
			{
				TableColumn column;

				// Reuse an existing column or add one which doesn't exist yet
				if (i < columns.length)
					column = columns[i];
				else
					column = new TableColumn(m_table, SWT.NONE);

				//Name
				column.setText(str);

				// Add the cell editor for the column
				if (i == this.KEY_COLUMN_INDEX) {
					// Editable combo offering previously used property names
					fComboBoxCellEditor = new ComboBoxCellEditor(m_table, new String[0]) {
						// The base editor yields the selected item index, or -1 when the user
						// typed free text; this returns a string either way. For example, index 1
						// of items a, b gives b, and -1 gives whatever text the combo shows.
						protected Object doGetValue() {
							Integer integer= (Integer) super.doGetValue();
							if (integer.intValue() >= 0) {
								return getItems()[integer.intValue()];
							} else {
								return ((CCombo) super.getControl()).getText();
							}
						}
						// Selects the matching history item when the value is one of the items, so
						// b among a, b selects index 1. Otherwise the text is written straight
						// into the combo, so keys not in the history can still be edited.
						protected void doSetValue(Object value) {
							final String[] items= getItems();
							for (int j= 0; j < items.length; j++) {
								if (items[j].equals(value)) {
									super.doSetValue(new Integer(j));
									return;
								}
							}
							((CCombo) super.getControl()).setText((String) value);
						}
					};
					this.m_editors[i] = fComboBoxCellEditor;
				}
				
				else if (i == VALUE_COLUMN_INDEX)
					this.m_editors[i] = new TextEditCellEditor(m_table, m_tableViewer, SWT.NONE, "");
				
			}
		}

		// Weights 30 and 70 give the key column about a third of the table width; only the value
		// column is resizable.
		ColumnLayoutData c1Layout = new ColumnWeightData(30, false);
		ColumnLayoutData c2Layout = new ColumnWeightData(70, true);

		// Set each column to a column weight data
		TableLayout layout = new TableLayout();
		layout.addColumnData(c1Layout);
		layout.addColumnData(c2Layout);

		m_table.setLayout(layout);
	}

	/**
	 * Keeps the delete button enabled exactly while a row is selected. The event is never read, so
	 * callers pass null after changing the selection themselves.
	 */
	public void onColumnTableItemSelectionChanged(SelectionEvent event) {

		if (m_table.getSelectionCount() > 0) {
			m_deleteColumnToolItem.setEnabled(true);
		} else {
			m_deleteColumnToolItem.setEnabled(false);
		}
	}

	/**
	 * Sets the input and the read-only state; a null list clears the table. m_object is stored
	 * before the disposed check, so a call after the table is gone only records the object and
	 * changes no widget.
	 */
	public void update(ModelElementPropertyList obj, boolean readOnly) {
		m_object = obj;

		if (m_table.isDisposed())
			return;

		if (m_object != null) {
			loadColumns();
		} else {
			m_tableViewer.setInput(null);
			m_tableViewer.refresh();
		}

		toolbar.setEnabled(!readOnly);
		m_table.setEnabled(!readOnly);
	}

	/**
	 * Takes an EObject only when it is also a ModelElementPropertyList; any other value clears the
	 * input. Unlike the other overload, it leaves the enabled state unchanged.
	 */
	public void update(EObject obj, boolean readOnly) {
		
		if (obj instanceof ModelElementPropertyList) {
			m_object = (ModelElementPropertyList)obj;
			
			if (m_table.isDisposed())
				return;
			
			if (m_object != null) {
				loadColumns();
			}
		} else {
			m_object = null;
			m_tableViewer.setInput(null);
			m_tableViewer.refresh();
		}
	}


	/**
	 * Refreshes one element's row for the named column properties; the cell modifier calls this
	 * after each set command.
	 */
	public void update(Object obj, String[] properties) 
	{
		m_tableViewer.update(obj, properties);
	}

	/**
	 * Reloads the viewer from m_object while trying to keep the row that was selected before.
	 */
	private void loadColumns() {

		// Captured before setInput so the old row can be selected again afterwards; it is -1 when
		// nothing was selected.
		int index = m_table.getSelectionIndex();

		m_tableViewer.setInput(m_object);

		Object ef = m_object.getFeature();

		if (ef == null) {
			onColumnTableItemSelectionChanged(null);
			return;
		}

		if (ef instanceof EcoreEMap && ((EcoreEMap)ef).size() > 0) {
			
			// Clamps the old index to the map's range. For example, index 5 with 3 entries becomes
			// 2, and -1 (no selection) becomes 0.
			index = Math.max(0, Math.min(((EcoreEMap)ef).size() - 1, index));
			// Select item
			int column = Math.max(0, this.cursor.getColumn());

			// Row and cursor are restored only once the table holds items. The cursor keeps its
			// column, which is clamped to 0 when it had none.
			if (m_table.getItemCount() > 0) {
				m_table.setSelection(index);
				this.cursor.setSelection(index, column);
				this.cursor.setVisible(true);
				this.cursor.redraw();	
			}

			onColumnTableItemSelectionChanged(null);
		}

		
	}

	/**
	 * Adds an entry whose key is the most recently used name, or the default property label when
	 * the history is empty, and whose value is empty. It then selects the new entry and opens its
	 * key cell for editing.
	 */
	public void onNewSelected() {
		
		try {
			
			if (m_object != null) {
				
				ModelElementPropertyList eme = m_object;
				String baseName = ResourceLoader.PROPERTY_LABEL_TEXT;
				if ( fHistory.size() > 0 ) {
					baseName = (String)fHistory.get(0);
				}

				// Move focus away from the table
				toolbar.setFocus();

				EStringToStringMapEntryImpl entry = 
						(EStringToStringMapEntryImpl)EcoreFactory.eINSTANCE.create( 
								EcorePackageImpl.eINSTANCE.getEStringToStringMapEntry() );
				entry.setKey(baseName);
				entry.setValue("");
				
				// Add property
				IDataToolsCommand cmd = CommandFactory.INSTANCE.createAddCommand(com.ibm.datatools.bigsql.internal.ui.util.ResourceLoader.ADD_PROPERTY, eme.getOwner(), eme.getFeature(), entry);
				// The add runs as a command. The new entry is then looked up among the command's
				// affected objects rather than taken from the local variable.
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				// Stops at the first map entry found. If no affected object is an entry, obj ends
				// up as the last one, or null when there are none.
				Iterator itor = cmd.getAffectedObjects().iterator();
				Object obj = null;
				while(itor.hasNext()) {
					obj = itor.next();
					if (obj instanceof EStringToStringMapEntryImpl) {
						break;
					}
				} 

				if (obj != null) 
				{
					m_tableViewer.setSelection(new StructuredSelection (obj));

					// Set focus on the first editable column
					if (m_table.getItemCount() != 0) {
						// Puts the cursor on the key cell of the table's last row before editing
						// starts in column 0.
						this.cursor.setSelection(m_table.getItemCount() == 0 ? 0 : m_table.getItemCount() - 1, 0);
					}

					m_tableViewer.editElement(obj, 0);
					
				}
			}
			// Runs even when there is no input, so the delete button matches the current selection
			// afterwards.
			onColumnTableItemSelectionChanged(null);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onDeleteSelected() {
	
		try {
			// Cancelling first discards any pending cell edit instead of applying it to the row
			// that is about to be removed.
			m_tableViewer.cancelEditing();
			
			// Obtain first index
			int newSelectionIndex = 0;
			int count = m_table.getItemCount();
			
			// Delete the selected property
			if (m_table.getSelectionCount() > 0) {
				toolbar.setFocus();

				// Keep the same index selected, unless the last item
				// is deleted, in which case select the item above it
				int selectedItemIndex = m_table.getSelectionIndex();
				// Keeps the row index, or moves up one when the last row is deleted. With 3 rows,
				// deleting row 2 selects row 1, and deleting row 0 selects the new row 0.
				if (selectedItemIndex == count -1)
					newSelectionIndex = selectedItemIndex - 1;
				else
					newSelectionIndex = selectedItemIndex;
				
				// The row's data is the map entry, and the delete command removes that entry from
				// its container.
				EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl)m_table.getSelection()[0].getData();

				ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(
						com.ibm.datatools.bigsql.internal.ui.util.ResourceLoader.DELETE_PROPERTY, entry);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				
				
				// Select the next item now that this property has been deleted
				m_table.setFocus();
				m_table.setSelection(newSelectionIndex);
			}
			onColumnTableItemSelectionChanged(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Column labels in index order; the label provider turns a column index into its property
	 * through this list.
	 */
	public List getColumnNames()
	{
		return Arrays.asList(COLUMN_LABELS);
	}

	/**
	 * True when the entry's key equals the row's first cell text and its value equals the second
	 * cell text.
	 */
	protected boolean Equals(EStringToStringMapEntryImpl src, TableItem dest) {
		
		if (src.getTypedKey().compareTo(dest.getText()) == 0 &&  src.getTypedValue().compareTo(dest.getText(1)) == 0)
			return true;
		
		return false;
	}
	
	/**
	 * Moves a non-blank name to the front of the history, drops any older copy of it, then
	 * refreshes the combo and saves. With history x, y, z, adding y gives y, x, z. Null or blank
	 * input leaves everything unchanged.
	 */
	protected void updateHistory(String newValue)
	{
		if (newValue == null || newValue.trim().length() == 0) {
			return ;
		}	
		
		int index = fHistory.indexOf(newValue);
		if (index >= 0)
			fHistory.remove(index);
		fHistory.add(0, newValue);
		// After a single insert at most one name is over the limit, so when the list reaches 101
		// this loop removes index 100 once.
		while (fHistory.size() > HISTORY_SIZE) {
			fHistory.remove(HISTORY_SIZE);
		}
		fComboBoxCellEditor.setItems((String[]) fHistory.toArray(new String[fHistory.size()]));
		writeHistory();
	}
	
	private void writeHistory() {
		IDialogSettings s= getSettings(DIALOG_SECTION_NAME);
		String[] names= new String[fHistory.size()];
		fHistory.toArray(names);
		// Replaces the whole stored array with the current list each time.
		s.put("history", names);  //$NON-NLS-1$
	}
	
	/**
	 * Replaces fHistory with the saved names in their stored order, or leaves it empty when
	 * nothing was saved.
	 */
	private void loadHistory() {
		IDialogSettings s= getSettings(DIALOG_SECTION_NAME);
		fHistory= new ArrayList();
		String[] array= s.getArray("history"); //$NON-NLS-1$
		if (array != null) {
			for (int i= 0; i < array.length; i++) {
				fHistory.add(array[i]);
			}
		}
	}
	
	/**
	 * Returns the named section of the plug-in's dialog settings and creates it on first use, so
	 * callers always get a section.
	 */
	private IDialogSettings getSettings(String sectionName) {
		IDialogSettings pluginDialogSettings = BigSQLUIPlugin.getDefault().getDialogSettings();
		IDialogSettings settings= pluginDialogSettings.getSection(sectionName);
		if (settings == null)
			settings= pluginDialogSettings.addNewSection(sectionName);
		return settings;
	}

	@Override
	public TraversingTableCursor getCursor() {
		return this.cursor;
	}
}
