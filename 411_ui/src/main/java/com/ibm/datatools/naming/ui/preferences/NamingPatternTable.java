/*
 * Edits an ordered naming pattern in a two-column table of type and optional flag, with toolbar
 * buttons to add, delete, move up and move down, plus a "..." button that opens a dialog for the
 * selected row. On construction the pattern string is read from an instance-scope preference key,
 * falling back to the given default, and parsed into a NamingPattern that the viewer shows.
 * Toolbar buttons, the cell modifier and the dialog all change that NamingPattern in place and
 * then call update(). PerformOK writes the list back to the key; performDefaults restores the
 * default.
 */
package com.ibm.datatools.naming.ui.preferences;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.osgi.service.prefs.Preferences;

public class NamingPatternTable implements INamingPatternTable
{
	/**
	 * Shared loader; the toolbar icons come from its image registry.
	 */
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	/**
	 * Column indexes: addColumns creates the columns and m_editors entries in this order, and the
	 * cell modifier uses them to pick COLUMN_LABELS entries.
	 */
	public static final int TYPE_COLUMN_INDEX = 0;
	public static final int OPTIONAL_COLUMN_INDEX = 1;
	/**
	 * Localized column headings that also serve as the viewer's column property names, so the cell
	 * modifier identifies a column by comparing against these strings.
	 */
	public static String[] COLUMN_LABELS = 
	{
		ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_GLOSSARY_TYPE,
		ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_GLOSSARY_OPTIONAL
	};

	private Image m_newBitmap;
	private Image m_deleteBitmap;
	
	private Image m_upArrowBitmap ;
	private Image m_downArrowBitmap ;
	
	private ToolBar m_toolBar;
	protected Label m_keyColumnsLabel;
	private ToolItem m_newToolBarButton;
	private ToolItem m_deleteToolBarButton;
	protected ToolItem m_upToolBarButton;
	protected ToolItem m_downToolBarButton;
	protected Button m_editToolBarButton;

	/**
	 * One editor per column, filled by addColumns before InitializeGrid hands the array to the
	 * viewer.
	 */
	private CellEditor[] m_editors = new CellEditor[2];
	private Table m_table;
	private TableViewer m_tableViewer;
	/**
	 * The list the viewer shows and every handler edits; performDefaults replaces it with a new
	 * one.
	 */
	private NamingPattern m_namingPattern;
	
	/**
	 * Preference key read on construction and written by PerformOK and performDefaults.
	 */
	private String m_persistentStoreKey;
	/**
	 * Used when the key is absent, and written as the value by performDefaults.
	 */
	private String m_persistentStoreDefaultValue;
	
	private String m_separator;
	/**
	 * Row index to select again after a change to the list rebuilds the table rows.
	 */
	private int m_selectedItem; // this is the selected item.

	public NamingPatternTable(Composite comp , String label , String persistentStoreKey , String persistentStoreDefaultValue , String separator )
	{
		m_persistentStoreKey = persistentStoreKey;
		m_persistentStoreDefaultValue = persistentStoreDefaultValue;

		m_separator = separator;
		m_selectedItem = 0;
		
		// Builds the widgets and loads the pattern, so the key and default must be assigned before
		// this call.
		createContents(comp, label); // add label of the control
	}

	/**
	 * create the contents inside the composite
	 */
	public void createContents(Composite composit1, String label) {
		// An invisible toolbar used only as a vertical anchor: the label is centered on it so the
		// label lines up with the toolbar row.
		ToolBar dummy = new ToolBar(composit1, SWT.NONE);
		dummy.setVisible(false);
		
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.top = new FormAttachment(0, 0);
		
		// create the label
		m_keyColumnsLabel = new Label(composit1, SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.top = new FormAttachment(dummy, 0, SWT.CENTER); // vertically aligned
		m_keyColumnsLabel.setLayoutData(data);
		m_keyColumnsLabel.setText(label);
		
		// set up the tool bar for New/Delete/Move up/down buttons
		m_toolBar = new ToolBar(composit1, SWT.FLAT);
		m_toolBar.setSize(new Point(64, 32));
		data = new FormData();
		// The toolbar sits 5 pixels right of the label, at the top.
		data.left = new FormAttachment(m_keyColumnsLabel ,5); 
		data.top = new FormAttachment(0, 0);
		m_toolBar.setLayoutData(data);
		m_toolBar.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				dispose();
			}
		});

		// Add "New" button
		m_newToolBarButton = new ToolItem(m_toolBar, SWT.NONE);
		m_newBitmap = resourceLoader.queryImageFromRegistry("toolbar_new.gif");
		m_newToolBarButton.setImage(m_newBitmap);
		m_newToolBarButton.setToolTipText(ResourceLoader.properties_PropertyListEditor_newToolItemToolTip);
		m_newToolBarButton.setEnabled(true);
		m_newToolBarButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				onClickNewEntity();
			}
		});

		// Add "Delete" button
		m_deleteToolBarButton = new ToolItem(m_toolBar, SWT.NONE);
		m_deleteBitmap = resourceLoader.queryImageFromRegistry("toolbar_delete.gif");
		m_deleteToolBarButton.setImage(m_deleteBitmap);
		m_deleteToolBarButton.setToolTipText(ResourceLoader.properties_PropertyListEditor_deleteToolItemToolTip);
		m_deleteToolBarButton.setEnabled(true);
		m_deleteToolBarButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				onClickDelete();
			}
		});

		// Add "Move Up" button
		m_upToolBarButton = new ToolItem(m_toolBar, SWT.NONE);
		m_upArrowBitmap = resourceLoader.queryImageFromRegistry("uparrow.gif");
		m_upToolBarButton.setImage(m_upArrowBitmap);
		m_upToolBarButton.setToolTipText(ResourceLoader.properties_PropertyListEditor_moveUpToolItemToolTip);
		m_upToolBarButton.setEnabled(true);
		m_upToolBarButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				onClickMoveUp();
			}
		});

		// Add "Move Down" button
		m_downToolBarButton = new ToolItem(m_toolBar, SWT.NONE);
		m_downArrowBitmap = resourceLoader.queryImageFromRegistry("downarrow.gif");
		m_downToolBarButton.setImage(m_downArrowBitmap);
		m_downToolBarButton.setToolTipText(ResourceLoader.properties_PropertyListEditor_moveDownToolItemToolTip);
		m_downToolBarButton.setEnabled(true);
		m_downToolBarButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				onClickMoveDown();
			}
		});

		// Add edit button to pop up the word type dialog.
		m_editToolBarButton = new Button(composit1, SWT.FLAT);
		m_editToolBarButton.setText("...");
		m_editToolBarButton.setToolTipText(ResourceLoader.properties_PropertyTableEditor_editToolItemToolTip);
		data = new FormData();
		data.left = new FormAttachment(m_toolBar ,10, SWT.RIGHT); 
		data.top = new FormAttachment(m_toolBar, 0, SWT.TOP);
		data.bottom = new FormAttachment(m_toolBar, 0, SWT.BOTTOM);
		
		m_editToolBarButton.setLayoutData(data);
		m_editToolBarButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				onEditWord();
			}
		});


		// set up the table

		m_table = new Table(composit1, SWT.SINGLE
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);

		// Placeholder layout data; InitializeGrid replaces it.
		data = new FormData();

		m_table.setLinesVisible(true);
		m_table.setLayoutData(data);

		m_table.setHeaderVisible(true);

		// when selection changes, that's when it is enabled/disabled for buttons ...
		m_table.addSelectionListener( new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent def1)
			{
			}

			public void widgetSelected(SelectionEvent theEvent)
			{
				onTableItemSelectionChanged();
			}
		}
		);

		m_tableViewer = new TableViewer(m_table);
		// Hash lookup maps elements to rows; NamingPatternElement keeps Object equality, so rows
		// are matched by identity.
		m_tableViewer.setUseHashlookup(true);
		m_tableViewer.setColumnProperties(COLUMN_LABELS);

		InitializeGrid(m_table, m_tableViewer, composit1, m_toolBar);
	}

	/**
	 * Adds the columns, places the table under the toolbar, and wires providers, editors and the
	 * cell modifier, then loads the pattern from preferences and shows it.
	 */
	private void InitializeGrid(Table table, TableViewer viewer, Composite parent, Control attachedControl)
	{
		addColumns(m_table);

		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The table starts 5 pixels below the toolbar and stretches to the parent's bottom edge
		// and to 5 pixels from its right edge.
		data.top = new FormAttachment(attachedControl, 5);
		data.right = new FormAttachment(100, -5);
		data.bottom = new FormAttachment(100, 0);

		m_table.setLayoutData(data);

		m_tableViewer.setContentProvider(new NamingPatternContentProvider());
		// addColumns above has already filled m_editors in column order.
		m_tableViewer.setCellEditors(m_editors);
		m_tableViewer.setLabelProvider(new NamingPatternLabelProvider());
		m_tableViewer.setCellModifier(new NamingPatternCellModifier(this));

		// load the naming pattern from the preferences
		Preferences instanceNode = (new InstanceScope()).getNode("com.ibm.datatools.core.ui");

		
		// When the key is absent, the default string is parsed instead.
		NamingPattern np = new NamingPattern(instanceNode.get(m_persistentStoreKey,m_persistentStoreDefaultValue));
		m_namingPattern = np; // save it to the local var for future ref
		
		m_tableViewer.setInput(m_namingPattern);
		m_tableViewer.refresh();
	}

	private void addColumns(Table table)
	{
 		TableColumn tableColumn = new TableColumn(table, SWT.LEFT, TYPE_COLUMN_INDEX);
		tableColumn.setText(COLUMN_LABELS[0]);
		tableColumn.setWidth(120);

		// Shows the localized TYPES_STRING; the Integer index it yields maps into TYPES, as the
		// cell modifier expects.
		m_editors[0] = new ComboBoxCellEditor(table, NamingPatternElement.TYPES_STRING, SWT.READ_ONLY);

 		tableColumn = new TableColumn(table, SWT.LEFT, OPTIONAL_COLUMN_INDEX);
		tableColumn.setText(COLUMN_LABELS[1]);
		tableColumn.setWidth(120);

		// Checkbox editor whose value is the Boolean the cell modifier reads and writes.
		m_editors[1] = new CheckboxCellEditor(table, SWT.READ_ONLY);
	}

	// the images come from the shared registry, so there is nothing to release here
	private void dispose()
	{
	}


	/**
	 * Re-sets the input and refreshes so added, removed, moved or edited elements show. It is
	 * called after every change, including by the cell modifier.
	 */
	public void update()
	{
		m_tableViewer.setInput(m_namingPattern);
		m_tableViewer.refresh();
	}


	/**
	 * Serializes the current list back under the key; this method puts the value on the node and
	 * does not flush it.
	 */
	public void PerformOK()
	{
		Preferences node = (new InstanceScope()).getNode("com.ibm.datatools.core.ui");

		node.put(m_persistentStoreKey, ReferencePropertyUtil.INSTANCE.getStringFromNamingPatternElements(m_namingPattern));
	}
	/**
	 * Writes the default string to the preferences at once, then rebuilds the list from it and
	 * redraws.
	 */
	public void performDefaults()
	{
		Preferences node = (new InstanceScope()).getNode("com.ibm.datatools.core.ui");

		node.put(m_persistentStoreKey, m_persistentStoreDefaultValue);
		// reset the m_namingPattern
		m_namingPattern = new NamingPattern(m_persistentStoreDefaultValue);
		update();
	}

	/**
	 * Selects the first row when the table has rows. Button states are recomputed either way, so
	 * an empty table leaves delete, up and down disabled.
	 */
	public void setDefaultSelection()
	{
		if (m_table.getItemCount() > 0)
		{
			m_table.select(0);
		}
		onTableItemSelectionChanged();
	}

	/**
	 * The new row's index equals the old row count: with 3 rows, the new default element lands at
	 * index 3 and is then selected.
	 */
	private void onClickNewEntity()
	{
		m_selectedItem = m_table.getItemCount();
		m_namingPattern.getNamingPatternElements().add(new NamingPatternElement());
		update();
		m_table.setSelection(m_selectedItem);
		onTableItemSelectionChanged();
	}

	private void onClickDelete()
	{
		// Stops any open cell editor first, so it does not write to an element that is about to
		// move or vanish.
		m_tableViewer.cancelEditing();
		if (m_table.getSelectionCount() > 0)
		{
			int count=m_table.getItemCount();
			int sel = m_table.getSelectionIndex();
			// Keeps the selection on the same index unless the last row was removed. Deleting row
			// 2 of 3 selects row 1; deleting row 0 of 3 selects the row that moved into index 0.
			if (sel == count-1)
				m_selectedItem = sel-1;
			else
				m_selectedItem = sel;
			m_namingPattern.remove(sel);
			update();
			m_table.setSelection(m_selectedItem);
			onTableItemSelectionChanged();
		}
	}

	private void onClickMoveUp() {
		// Closes an open editor before the rows are reordered.
		m_tableViewer.cancelEditing();
		if (m_table.getSelectionCount() > 0)
		{
			int sel = m_table.getSelectionIndex();

			m_namingPattern.moveUp(sel);
			update(); // refresh ...
			// The selection follows the moved element: row 2 moves to 1, and row 1 is selected.
			m_selectedItem = sel - 1;
			m_table.setSelection(m_selectedItem);
			onTableItemSelectionChanged();
		}
	}


	private void onClickMoveDown() {
		m_tableViewer.cancelEditing();

		int sel = m_table.getSelectionIndex();
		// The last row cannot move down, so nothing changes. Otherwise, row 1 of 4 moves to 2, and
		// row 2 is selected.
		if (sel >= m_table.getItemCount()-1)
			return;

		m_namingPattern.moveDown(sel);
		update(); // refresh ...
		m_selectedItem = sel+1;
		m_table.setSelection(m_selectedItem);
		onTableItemSelectionChanged();
	}

	private void onEditWord() {
		if (m_table.getSelectionCount() == 0)
			return;

		Object selObj = m_table.getSelection()[0].getData();

		// The dialog edits the selected element in place.
		WordEditDialog dialog = new WordEditDialog(m_table.getShell(), ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_DIALOG_EDIT_WORD, (NamingPatternElement) selObj);

		// create() builds the combo and checkbox that initData fills, so it must run first. open()
		// then blocks until the dialog closes, and update() shows any change.
		dialog.create();
		dialog.initData();
		dialog.open();
		update();
	}

	/**
	 * Delete is enabled for any selection, up only past the first row, and down only before the
	 * last. With 3 rows, row 0 enables down only and row 2 enables up only; with no selection all
	 * three are disabled.
	 */
	private void onTableItemSelectionChanged()
	{
		if (m_table.getSelectionCount() > 0) {
			// update the button state
			m_deleteToolBarButton.setEnabled(true);

			if (m_table.getSelectionIndex() < m_table.getItemCount()-1)
				m_downToolBarButton.setEnabled(true);
			else
				m_downToolBarButton.setEnabled(false);
			if (m_table.getSelectionIndex() > 0)
				m_upToolBarButton.setEnabled(true);
			else
				m_upToolBarButton.setEnabled(false);
		} else {
			m_deleteToolBarButton.setEnabled(false);
			m_upToolBarButton.setEnabled(false);
			m_downToolBarButton.setEnabled(false);
		}
	}

	/**
	 * Dialog that edits one NamingPatternElement through a read-only combo of the localized types
	 * and an optional checkbox, writing back to the element only on OK.
	 */
	public class WordEditDialog extends Dialog
	{
		private Combo m_wordTypeCombo;
		private Button m_optionalButton;
		
		private NamingPatternElement m_pattern;
		private String m_title;

		public WordEditDialog(Shell shell , String dialogTitle, NamingPatternElement pattern)
		{
			super(shell);
			m_title = dialogTitle;
			m_pattern = pattern;
		}
		/* (non-Javadoc)
		 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
		 */
		protected Control createDialogArea(Composite parent) {
			// create the top level composite for the dialog area
			Composite composite = (Composite) super.createDialogArea(parent);

			// Two columns put the label and combo on one row; the checkbox wraps to the next row.
			GridLayout layout = new GridLayout();
			layout.numColumns = 2;
			composite.setLayout(layout);

			Label label = new Label(composite, SWT.NONE);
			label.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_EDIT_GLOSSARY_TYPE);

			m_wordTypeCombo = new Combo(composite, SWT.DROP_DOWN | SWT.READ_ONLY);
			m_wordTypeCombo.setItems(NamingPatternElement.TYPES_STRING);

			GridData data = new GridData(GridData.FILL_HORIZONTAL);
			m_wordTypeCombo.setLayoutData(data);

            m_optionalButton = new Button(composite, SWT.CHECK);
            m_optionalButton.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_EDIT_GLOSSARY_OPTIONAL);

			// The shell exists once createDialogArea runs, so the title is set here.
			if (m_title != null)
				getShell().setText(m_title);

			return composite;
		}

		/**
		 * Selects the combo entry whose index matches the element's type in TYPES. If no type
		 * matches, i ends at TYPES.length, an out-of-range index that Combo.select ignores, so
		 * nothing shows as selected.
		 */
		private void initData()
		{
			if (m_pattern == null)
				return;

			String type = m_pattern.getType();
			int i = 0;
			for (i=0;i<NamingPatternElement.TYPES.length;i++)
			{
				if (type.equals(NamingPatternElement.TYPES[i]))
					break;
			}
			m_wordTypeCombo.select(i);
			m_optionalButton.setSelection(m_pattern.getIsOptional());
		}

		protected void okPressed() {
			if (m_pattern == null)
				return;

			// put the data back to the naming pattern element
			int index = m_wordTypeCombo.getSelectionIndex();
			// With no combo selection the element keeps its type; the optional flag is always
			// written.
			if (index >= 0)
				m_pattern.setType(NamingPatternElement.TYPES[index]);

			m_pattern.setIsOptional(m_optionalButton.getSelection());

			// Closes the dialog with the OK return code.
			super.okPressed();
		}
	} // end dialog class


}
