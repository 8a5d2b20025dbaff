/*
 * Builds the user-defined properties panel for one model element: a toolbar with new and delete
 * items above a two-column table of name and value. The table viewer gets a combo editor for
 * names, a dialog editor for values, and a label provider, cell modifier and content provider. A
 * traversing cursor is laid over the table. The update methods set the element and reload the
 * table through loadColumns. New and delete change the element's annotation with source UDP
 * through commands run by the plugin's command manager. Entered names go into a most-recent-first
 * history of up to 100 names, kept in the plugin's dialog settings and offered in the name combo.
 */
package com.ibm.datatools.modeler.UDProperties.common;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.UDProperties.DataToolsUserdefinedpropertiesPlugin;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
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

/**
 * This class is used as a container for the details table and toolbar with
 * actions that can perform on it.
 * 
 *
 */
public class UserDefinedProperty extends AbstractGUIElement implements
		ITraversingTableCursorProvider {

	/**
	 * Cap on remembered names; updateHistory removes every entry from this index on.
	 */
	private static final int HISTORY_SIZE = 100;

	/**
	 * Dialog settings section that holds the history array under the key history.
	 */
	private static final String DIALOG_SECTION_NAME = "PROPERTIES.USERDEFINED"; //$NON-NLS-1$

	/**
	 * Most-recent-first list of property names; loadHistory creates it in the constructor, so no
	 * other method may run before that.
	 */
	private List fHistory;

	/** The global resource loader instance. */
	public static final ResourceLoader resourceLoader = ResourceLoader
			.getResourceLoader();

	// Source of the annotation that holds the user defined properties.
	private static String USER_DEFINED_PROPERTIES = "UDP"; //$NON-NLS-1$

	private static final String EMPTY_STRING = ""; //$NON-NLS-1$

	private Table m_table = null;

	private TableViewer m_tableViewer = null;

	/**
	 * Element whose UDP annotation fills the table; null after an update without an element, and
	 * then new does nothing.
	 */
	private EModelElement m_object = null;

	// THe 0th element (property name), can have a couple of values, hence
	// this needs to be a a combobox editor.
	private ComboBoxCellEditor fComboBoxCellEditor;

	public final int KEY_COLUMN_INDEX = 0;

	public final int VALUE_COLUMN_INDEX = 1;

	/**
	 * Slot index equals column index; addColumns fills it before the array goes to the viewer.
	 */
	private CellEditor[] m_editors = new CellEditor[2];

	private Image m_newColumnImage = null;

	private Image m_deleteColumnImage = null;

	private ToolItem m_newColumnToolItem = null;

	private ToolItem m_deleteColumnToolItem = null;

	private ToolBar toolbar = null;

	/**
	 * Keyboard cursor over the table; getCursor hands it to traversing editors, and loadColumns
	 * and onNewSelected keep it in step with the table selection.
	 */
	private TraversingTableCursor cursor = null;

	/**
	 * Labels serve both as headers and as the viewer's column property names, so the cell modifier
	 * dispatches by comparing its property argument with these strings.
	 */
	public static String[] COLUMN_LABELS;

	static {
		COLUMN_LABELS = new String[] { ResourceLoader.PROPERTY_LABEL_TEXT,
				ResourceLoader.VALUE_LABEL_TEXT };
	}

	/**
	 * Order matters here: addColumns must create the combo editor and fill m_editors before
	 * setCellEditors, and loadHistory must run before the combo gets its items.
	 */
	public UserDefinedProperty(Composite parent, TabbedPropertySheetPage page) {
		// specify grid layout
		GridLayout compositeLayout = new GridLayout();
		compositeLayout.makeColumnsEqualWidth = false;
		// One column stacks the toolbar above the table.
		compositeLayout.numColumns = 1;
		parent.setLayout(compositeLayout);

		toolbar = new ToolBar(parent, SWT.FLAT);
		toolbar.setBackground(parent.getBackground());
        AccessibilityUtils.enableToolTipsAccForToolBar(toolbar);

		m_newColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		m_newColumnToolItem.setToolTipText(ResourceLoader.NEW_TOOLTIP);
		m_newColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif"); //$NON-NLS-1$
		m_newColumnToolItem.setImage(m_newColumnImage);
		m_newColumnToolItem.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent event) {
			}

			public void widgetSelected(SelectionEvent event) {
				onNewSelected();
			}
		});

		m_deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		// Delete starts disabled because no row is selected yet; onColumnTableItemSelectionChanged
		// turns it on.
		m_deleteColumnToolItem.setEnabled(false);
		m_deleteColumnToolItem.setToolTipText(ResourceLoader.DELETE_TOOLTIP);
		m_deleteColumnImage = resourceLoader
				.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif"); //$NON-NLS-1$
		m_deleteColumnToolItem.setImage(m_deleteColumnImage);
		m_deleteColumnToolItem.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent event) {
			}

			public void widgetSelected(SelectionEvent event) {
				onDeleteSelected();
			}
		});

		// SINGLE selection lets the delete handler act on just the first selected item.
		m_table = new Table(parent, SWT.SINGLE | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.FULL_SELECTION);
		m_table.setHeaderVisible(true);

		GridData gd = new GridData(GridData.FILL_BOTH);
		// Small hints let the section shrink, while FILL_BOTH lets the table take any extra space.
		gd.heightHint = 50;
		gd.widthHint = 50;
		m_table.setLayoutData(gd);

		m_tableViewer = new TableViewer(m_table);
		m_tableViewer.setUseHashlookup(true);
		// The viewer's property names are the column labels themselves.
		m_tableViewer.setColumnProperties(COLUMN_LABELS);

		m_table.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent event) {
			}

			public void widgetSelected(SelectionEvent event) {
				onColumnTableItemSelectionChanged(event);
			}
		});

		addColumns();
		m_tableViewer.setCellEditors(m_editors);
		m_tableViewer.setLabelProvider(new UserDefinedPropertyLabelProvider(
				this));
		m_tableViewer
				.setCellModifier(new UserDefinedPropertyCellModifier(this));
		m_tableViewer
				.setContentProvider(new UserDefinedPropertyContentProvider());

		cursor = TraversingTableCursor.createCursor(m_tableViewer);

		// DEL on the cursor deletes the selected row, the same as the toolbar's delete item.
		cursor.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.DEL)
					onDeleteSelected();

			}

		});

		// The stored history becomes the combo's initial item list.
		loadHistory();
		fComboBoxCellEditor.setItems((String[]) fHistory
				.toArray(new String[fHistory.size()]));
	}

	/**
	 * Reuses existing columns by index and creates the missing ones; a null label skips its column
	 * and leaves that editor slot null.
	 */
	private void addColumns() {
		String str;

		// This creates the Column headers of th detail table.
		TableColumn[] columns = m_table.getColumns();
		TableColumn column;
		for (int i = 0; i < COLUMN_LABELS.length; ++i) {
			str = COLUMN_LABELS[i];
			if (str != null) {
				if (i < columns.length)
					column = columns[i];
				else
					column = new TableColumn(m_table, SWT.NONE);
				column.setText(str);

				if (i == 0) // Property column
				{
					fComboBoxCellEditor = new ComboBoxCellEditor(m_table,
							new String[0]) {

						// A negative index means no list item was chosen, so the typed text is
						// returned; names not in the history can therefore be entered.
						protected Object doGetValue() {
							Integer integer = (Integer) super.doGetValue();
							if (integer.intValue() >= 0) {
								return getItems()[integer.intValue()];
							}
							return ((CCombo) super.getControl()).getText();
						}

						// A value found in the items selects that index; any other name is shown
						// as raw text in the combo.
						protected void doSetValue(Object value) {
							String[] items = getItems();
							for (int j = 0; j < items.length; j++) {
								if (items[j].equals(value)) {
									super.doSetValue(new Integer(j));
									return;
								}
							}
							((CCombo) super.getControl()).setText((String) value);
						}
					};
					m_editors[i] = fComboBoxCellEditor;

				}

				else if (i == 1) // value column
				{
					m_editors[i] = new TextEditCellEditor(m_table, m_tableViewer,
							SWT.NONE, EMPTY_STRING);
				} 
			}
		}

		// Weights 30 and 70 give the name column about three tenths of the width; only the value
		// column is resizable.
		ColumnLayoutData c1Layout = new ColumnWeightData(30, false);
		ColumnLayoutData c2Layout = new ColumnWeightData(70, true);
		TableLayout layout = new TableLayout();
		layout.addColumnData(c1Layout);
		layout.addColumnData(c2Layout);

		m_table.setLayout(layout);
	}

	/**
	 * Delete is enabled exactly when a row is selected; the event is not read, so callers pass
	 * null after each change.
	 */
	public void onColumnTableItemSelectionChanged(SelectionEvent event) {
		if (m_table.getSelectionCount() > 0) {
			m_deleteColumnToolItem.setEnabled(true);
		} else {
			m_deleteColumnToolItem.setEnabled(false);
		}
	}

	/**
	 * Also applies read-only by disabling the toolbar and table; a disposed table ends the call
	 * before that step.
	 */
	public void update(SQLObject obj, boolean readOnly) {
		this.m_object = obj;

		if (m_table.isDisposed())
			return;

		if (this.m_object != null) {
			loadColumns();
		} else {
			m_tableViewer.setInput(null);
			m_tableViewer.refresh();
		}
		toolbar.setEnabled(!readOnly);
		m_table.setEnabled(!readOnly);
	}

	/**
	 * Unlike the SQLObject overload, this leaves the enabled state alone; an object that is not an
	 * EModelElement clears the table.
	 */
	public void update(EObject obj, boolean readOnly) {
		if (obj instanceof EModelElement) {

			this.m_object = (EModelElement) obj;

			if (m_table.isDisposed())
				return;

			if (this.m_object != null) {
				loadColumns();
			}
		} else {
			this.m_object = null;
			m_tableViewer.setInput(null);
			m_tableViewer.refresh();
		}
	}
	/**
	 * Refreshes only the named properties of one element's row.
	 */
	public void update(Object obj, String[] features) {
		m_tableViewer.update(obj, features);
	}

	private void loadColumns() {
		// The old selection is read before setInput so the same row can be restored after the
		// reload.
		int index = m_table.getSelectionIndex();

		m_tableViewer.setInput(this.m_object);

		// If there is no annotation yet on this object, bail.
		EAnnotation ea = this.m_object
				.getEAnnotation(USER_DEFINED_PROPERTIES);
		// With no annotation there are no rows, so only the delete item's state is refreshed.
		if (ea == null)// no user defined properties
		{
			onColumnTableItemSelectionChanged(null);
			return;
		}

		// Clamps the old index into 0 to size-1: old index 4 with 3 entries gives 2, and -1 (no
		// selection) gives 0.
		index = Math.max(
				0,
				Math.min(this.m_object.getEAnnotation(USER_DEFINED_PROPERTIES)
						.getDetails().size() - 1, index));
		// TableCursor :: to sync the table selection and Table cursor selection
		int column = Math.max(0, cursor.getColumn());
		// Skipped for an empty table, where row 0 does not exist.
		if (m_table.getItemCount() > 0) {
			m_table.setSelection(index);
			cursor.setSelection(index, column);
			cursor.setVisible(true);
			cursor.redraw();
		}
		onColumnTableItemSelectionChanged(null);
	}

	/**
	 * This method will handle the event generated when the user clicks on the
	 * toolbar's 'new' button.
	 * 
	 */
	public void onNewSelected() {
		// Exceptions are printed rather than thrown out of the toolbar handler.
		try {
			EModelElement eme = null;
			if (this.m_object != null) {
				eme = (EModelElement) this.m_object;
				String baseName = ResourceLoader.PROPERTY_LABEL_TEXT;
				// The newest history name seeds the new property's name; with no history the
				// column label is used.
				if (fHistory.size() > 0)
					baseName = (String) fHistory.get(0);

				// move focus off the table before changing its content
				toolbar.setFocus();
				IDataToolsCommand cmd = CommandFactory.INSTANCE
						.createAddUserDefinedPropertyCommand(
								ResourceLoader.ADD_USER_DEFINED_PROPERTY, eme,
								USER_DEFINED_PROPERTIES, baseName);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				// Looks for the created map entry among the affected objects; if none matches, obj
				// keeps the last object seen, or null when there were none.
				Iterator itor = cmd.getAffectedObjects().iterator();
				Object obj = null;
				while (itor.hasNext()) {
					obj = itor.next();
					if (obj instanceof EStringToStringMapEntryImpl)
						break;
				}
				if (obj != null) {
					m_tableViewer.setSelection(new StructuredSelection(obj));
					// Puts the cursor on the last row's name cell, then opens the name editor on
					// the new entry so it can be renamed at once.
					if (m_table.getItemCount() != 0)
						cursor
								.setSelection(m_table.getItemCount() == 0 ? 0
										: m_table.getItemCount() - 1, 0);

					m_tableViewer.editElement(obj, 0);
				}
			}

			onColumnTableItemSelectionChanged(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method will handle the event generated when the user clicks on the
	 * toolbar's 'delete' button.
	 * 
	 */
	public void onDeleteSelected() {
		try {
			// Cancelling first keeps an open editor from applying its value to the row being
			// deleted.
			m_tableViewer.cancelEditing();
			int selectedItemIndex = 0;
			int newSelectionIndex = 0;

			int count = m_table.getItemCount();
			if (m_table.getSelectionCount() > 0) {
				// move focus off the table before changing its content
				toolbar.setFocus();
				selectedItemIndex = m_table.getSelectionIndex();

				// We don't want the last selection if user deletes last item
				// in the list.
				if (selectedItemIndex == count - 1)
					newSelectionIndex = selectedItemIndex - 1;
				else
					newSelectionIndex = selectedItemIndex;

				// Each item's data is the map entry the content provider supplied.
				EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl) this.m_table
						.getSelection()[0].getData();

				ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(
						ResourceLoader.DELETE_USER_DEFINED_PROPERTY, entry);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

				m_table.setFocus();
				m_table.setSelection(newSelectionIndex);
			}

			onColumnTableItemSelectionChanged(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public List getColumnNames() {
		return Arrays.asList(COLUMN_LABELS);
	}

	/**
	 * True when the entry's key and value equal the row's first and second cell texts; a null key
	 * or value on the entry throws.
	 */
	protected boolean Equals(EStringToStringMapEntryImpl src, TableItem dest) {
		if (src.getTypedKey().compareTo(dest.getText()) == 0
				&& src.getTypedValue().compareTo(dest.getText(1)) == 0)
			return true;
		return false;
	}

	/**
	 * Moves the name to the front without duplicates: history [a, b, c] with b becomes [b, a, c].
	 * Null or blank names are ignored; after trimming to 100 names the combo items and stored
	 * settings are refreshed.
	 */
	protected void updateHistory(String newValue) {
		if (newValue == null || newValue.trim().length() == 0)
			return;
		int index = fHistory.indexOf(newValue);
		if (index >= 0)
			fHistory.remove(index);

		fHistory.add(0, newValue);

		// trim to maximal length
		while (fHistory.size() > HISTORY_SIZE)
			fHistory.remove(HISTORY_SIZE);

		fComboBoxCellEditor.setItems((String[]) fHistory
				.toArray(new String[fHistory.size()]));
		writeHistory();
	}

	/**
	 * Only puts the array into the settings section; the plugin saves its dialog settings itself.
	 */
	private void writeHistory() {
		IDialogSettings s = getSettings(DIALOG_SECTION_NAME);
		String[] names = new String[fHistory.size()];
		fHistory.toArray(names);
		s.put("history", names);
		
	}

	/**
	 * Always starts a new list; a missing stored array leaves it empty.
	 */
	private void loadHistory() {
		IDialogSettings s = getSettings(DIALOG_SECTION_NAME);

		fHistory = new ArrayList();
		
		String[] array = s.getArray("history"); //$NON-NLS-1$
		if (array != null) {
			for (int i = 0; i < array.length; i++)
				fHistory.add(array[i]);
		}
	}
	
	/**
	 * Creates the section on first use, so callers never get null.
	 */
	private IDialogSettings getSettings(String sectionName) {
		IDialogSettings pluginDialogSettings = DataToolsUserdefinedpropertiesPlugin.getDefault().getDialogSettings();
		IDialogSettings settings = pluginDialogSettings.getSection(sectionName);
		if (settings == null) {
			settings = pluginDialogSettings.addNewSection(sectionName);
		}
		return settings;
	}

	public TraversingTableCursor getCursor() {
		return cursor;
	}

	public EModelElement getModelElement() {
		return this.m_object;

	}
}
