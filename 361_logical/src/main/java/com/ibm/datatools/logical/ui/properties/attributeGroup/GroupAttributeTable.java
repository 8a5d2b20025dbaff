package com.ibm.datatools.logical.ui.properties.attributeGroup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.DomainTypeTreeLabelProvider;
import com.ibm.datatools.logical.ui.properties.attribute.AttributeTypeSelectionValidator;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.datatools.logical.util.DataTypeRegistry;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.IPropertyElement;
import com.ibm.datatools.modeler.properties.common.SelectElementCellEditor;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.GroupAttribute;

import java.util.Arrays;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Shows a table for creating/editing attribute group attributes
 */
public class GroupAttributeTable extends AbstractGUIElement implements
		IPropertyElement {

	// creates a static of the properties resource loader
	private static ResourceLoader resourceLoader = ResourceLoader
			.getResourceLoader();

	// The attribute table
	private Table attributeTable = null;

	// the attribute table viewer (provides the data for the attribute column
	// table)
	private TableViewer attributeTableViewer = null;

	// provides navigation for table
	private CommonTableCursor cursor;

	// a reference to the current attribute group
	private AttributeGroup attributeGroup = null;

	// cell editor for attribute data types
	private SelectElementCellEditor datatypeEditor = null;

	// cell editor for attribute derived field (checkbox)
	private CheckboxCellEditor derivedEditor = null;

	// cell editor for attribute default value (combo box)
	private ComboBoxCellEditor defaultValueEditor = null;

	// images for column manipulation
	private Image newColumnImage = null;
	private Image deleteColumnImage = null;
	private Image upMoveColumnImage = null;
	private Image downMoveColumnImage = null;

	// buttons for column manipulation
	private ToolItem newColumnToolItem = null;
	private ToolItem deleteColumnToolItem = null;
	private ToolItem upMoveToolItem = null;
	private ToolItem downMoveToolItem = null;

	// names/indices of the table columns
	protected static final int NAME_COLUMN_INDEX = 0;
	protected static final int TYPE_COLUMN_INDEX = 1;
	protected static final int LENGTH_PRECISION_COLUMN_INDEX = 2;
	protected static final int SCALE_COLUMN_INDEX = 3;
	protected static final int DERIVED_COLUMN_INDEX = 4;
	protected static final int DEFAULT_VALUE_COLUMN_INDEX = 5;


	/////
	// Array of Strings containing names of columns.
	/////
	private String[] columnNames = { 
			resourceLoader.queryString("ATTRIBUTE_NAME_TEXT"), 
			resourceLoader.queryString("ATTRIBUTE_TYPE_TEXT"),
			resourceLoader.queryString("ATTRIBUTE_LENGTH_PRECISION_TEXT"),
			resourceLoader.queryString("ATTRIBUTE_SCALE_TEXT"),
			resourceLoader.queryString("ATTRIBUTE_DERIVED_TEXT"),
			resourceLoader.queryString("ATTRIBUTE_DEFVAL_DERIVEXP_TEXT")
		};

	/**
	 * @param parent
	 *            parent Composite
	 * @param factory
	 *            tab widget factory (used for common widgets)
	 * @param attachedControl
	 *            the control below this control (if any for positioning)
	 */
	public GroupAttributeTable(Composite parent,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		// create parent composite layout. Basically it will be a single column
		// layout, with the toolbar above the table
		GridLayout compositeLayout = new GridLayout(1, false);
		// A single-column grid stacks the toolbar above the table.
		parent.setLayout(compositeLayout);
		
		
		// Add toolbar
		//--------------
		
		// create tool bar
		final ToolBar toolbar = new ToolBar (parent, SWT.FLAT);
		// Clicking the toolbar takes keyboard focus away from the table and any active cell
		// editor.
		toolbar.addMouseListener(new MouseAdapter () {
			public void mouseDown(MouseEvent e) {
				toolbar.setFocus();
			}
		});
		//Make the toolbar line up with the table's header
		toolbar.setBackground(parent.getBackground());
		
		// create the toolbar items
		// New:
		newColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		newColumnToolItem.setToolTipText(resourceLoader
				.queryString("NEW_BUTTON_TEXT")); //$NON-NLS-N$
		newColumnImage = resourceLoader
				.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/new.gif");
		newColumnToolItem.setImage(newColumnImage);
		newColumnToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onNewSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});
		// Delete:
		deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		// Delete, Up and Down start disabled and are enabled only by
		// onColumnTableItemSelectionChanged once a row is selected. New starts enabled.
		deleteColumnToolItem.setEnabled(false);
		deleteColumnToolItem.setToolTipText(resourceLoader
				.queryString("DELETE_BUTTON_TEXT")); //$NON-NLS-N$
		deleteColumnImage = resourceLoader
				.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/delete.gif");
		deleteColumnToolItem.setImage(deleteColumnImage);
		deleteColumnToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onDeleteSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});
		// Up move:
		upMoveToolItem = new ToolItem(toolbar, SWT.NONE);
		upMoveToolItem.setEnabled(false);
		upMoveToolItem.setToolTipText(resourceLoader
				.queryString("MOVE_UP_BUTTON_TEXT")); //$NON-NLS-N$
		upMoveColumnImage = resourceLoader
				.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/uparrow.gif");
		upMoveToolItem.setImage(upMoveColumnImage);
		upMoveToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onUpMoveSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});
		// Down move:
		downMoveToolItem = new ToolItem(toolbar, SWT.NONE);
		downMoveToolItem.setEnabled(false);
		downMoveToolItem.setToolTipText(resourceLoader
				.queryString("MOVE_DOWN_BUTTON_TEXT")); //$NON-NLS-N$
		downMoveColumnImage = resourceLoader
				.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/downarrow.gif");
		downMoveToolItem.setImage(downMoveColumnImage);
		downMoveToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onDownMoveSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});
		

		
		// Add Table
		//------------
		
		//create the attribute column table
		attributeTable = new Table(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		attributeTable.setHeaderVisible(true);

		GridData data = new GridData(GridData.VERTICAL_ALIGN_FILL
				| GridData.FILL_BOTH);
		// Small size hints, with FILL_BOTH, let the table grow into the available space instead of
		// forcing a large minimum size on the parent.
		data.heightHint = 50;
		data.widthHint = 50;
		attributeTable.setLayoutData(data);

		
		// Add table viewer 
		
		// create the attribute table viewer
		attributeTableViewer = new TableViewer(attributeTable);
		// Hash lookup maps model elements to table items by equals and hashCode, so elements shown
		// in the table must keep stable hashes.
		attributeTableViewer.setUseHashlookup(true);
		// Column properties are the localized header strings, not the index constants. getChoices
		// matches its column argument against the same resource string, so the two must stay in
		// sync.
		attributeTableViewer.setColumnProperties(columnNames);

		// register listener to take action when the attribute column table item
		// is selected
		attributeTable.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onColumnTableItemSelectionChanged(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		// create the table columns and their associated cell editors
		// Cell editors let the user edit data in the table
		CellEditor[] editors = new CellEditor[columnNames.length];

		// Name cell editor
		TableColumn tableColumn = new TableColumn(attributeTable, SWT.LEAD,
				NAME_COLUMN_INDEX);
		tableColumn.setText(resourceLoader.queryString("ATTRIBUTE_NAME_TEXT")); //$NON-NLS-N$
		tableColumn.setWidth(150);
		TextCellEditor nameEditor = new TextCellEditor(attributeTable);
		editors[NAME_COLUMN_INDEX] = nameEditor;

		// Type cell editor
		tableColumn = new TableColumn(attributeTable, SWT.LEAD,
				TYPE_COLUMN_INDEX);
		tableColumn.setText(resourceLoader.queryString("ATTRIBUTE_TYPE_TEXT")); //$NON-NLS-N$
		tableColumn.setWidth(120);
		datatypeEditor = new SelectElementCellEditor(attributeTable, SWT.SINGLE,
				this, new DomainTypeTreeLabelProvider(),
				new GroupAttributeTypeTreeContentProvider(this), new AttributeTypeSelectionValidator());
		datatypeEditor.setPropertySource(this);
		editors[TYPE_COLUMN_INDEX] = datatypeEditor;

		// Length precision cell editor
		tableColumn = new TableColumn(attributeTable, SWT.LEAD,
				LENGTH_PRECISION_COLUMN_INDEX);
		tableColumn.setText(resourceLoader.queryString("ATTRIBUTE_LENGTH_PRECISION_TEXT")); //$NON-NLS-N$
		tableColumn.setWidth(100);
		TextCellEditor lengthPrecisionEditor = new TextCellEditor(attributeTable);
		editors[LENGTH_PRECISION_COLUMN_INDEX] = lengthPrecisionEditor;

		// Scale cell editor
		tableColumn = new TableColumn(attributeTable, SWT.LEAD,
				SCALE_COLUMN_INDEX);
		tableColumn.setText(resourceLoader.queryString("ATTRIBUTE_SCALE_TEXT")); //$NON-NLS-N$
		tableColumn.setWidth(60);
		TextCellEditor scaleEditor = new TextCellEditor(attributeTable);
		editors[SCALE_COLUMN_INDEX] = scaleEditor;

		// Derived field cell editor
		tableColumn = new TableColumn(attributeTable, SWT.LEAD,
				DERIVED_COLUMN_INDEX);
		tableColumn.setText(resourceLoader
				.queryString("ATTRIBUTE_DERIVED_TEXT")); //$NON-NLS-N$
		tableColumn.setWidth(70);
		derivedEditor = new CheckboxCellEditor(attributeTable);
		editors[DERIVED_COLUMN_INDEX] = derivedEditor;

		// Default value cell editor
		tableColumn = new TableColumn(attributeTable, SWT.LEAD,
				DEFAULT_VALUE_COLUMN_INDEX);
		tableColumn.setText(resourceLoader
				.queryString("ATTRIBUTE_DEFVAL_DERIVEXP_TEXT")); //$NON-NLS-N$
		tableColumn.setWidth(150);
		// The combo starts with no items. resetDefaultValueCombo fills it from the registry for
		// the edited attribute's data type.
		defaultValueEditor = new TypeComboBoxCellEditor(attributeTable, new String[] {}, SWT.SINGLE);
		editors[DEFAULT_VALUE_COLUMN_INDEX] = defaultValueEditor;

		// provide the cell editors to the column table
		attributeTableViewer.setCellEditors(editors);

		// label provider tells the column table how to get the string value for
		// a cell
		attributeTableViewer
				.setLabelProvider(new GroupAttributeLabelProvider(this));

		// content provider tells the column table how to get the
		// attribute/column objects
		// from the attribute group object
		attributeTableViewer
				.setContentProvider(new GroupAttributeContentProvider());

		// cell modified tells the column table how to save the edited value of
		// a cell
		attributeTableViewer
				.setCellModifier(new GroupAttributeCellModifier(this));

		// insert the common table cursor
		cursor = new CommonTableCursor(attributeTableViewer);

	}

	/**
	 * Update the appropriate data when the model changes.
	 * 
	 * @param obj
	 *            AttributeGroup to update
	 * @param readOnly
	 *            whether the element is read only
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly) {
		if (obj instanceof AttributeGroup) {
			attributeGroup = (AttributeGroup) obj;
		} else {
			attributeGroup = null;
		}
		// The new group is recorded before the disposal check, so getObject reflects the latest
		// update even after the table widget is gone.
		if(attributeTable.isDisposed())	return;
		if (attributeGroup != null) {
			attributeTableViewer.setInput(attributeGroup);
			// Enabling every button first and then running the selection handler is the required
			// order. The handler disables Delete, Up and Down again when there is no selection or
			// the row is at an edge.
			EnableButtons(this.canModify());
			onColumnTableItemSelectionChanged(null);
			// The navigation cursor is shown only when there is at least one row for it to sit on.
			if (attributeTable.getItemCount() > 0)
				this.cursor.setVisible(true);
			
			// Need to mangle names of domains in combo
			if (attributeTableViewer.getTable().getItemCount() > 0) {
				attributeTableViewer.getCellEditors();
				String[] items = LogicalUIPlugin.getDefault().getDatatypes(attributeGroup);
				// mangle names of domains
				for(int i=0; i<items.length; i++){
					// check if primitive
					if(!DataTypeHelper.getInstance().isPrimitive(items[i])) {
						items[i] = LogicalUIPlugin.getDefault().decorateDomain(attributeGroup, items[i]);
					}
				}
			}
		}
		// The cursor is redrawn even when the input was not an AttributeGroup.
		this.cursor.redraw();
	}

	/**
	 * Returns the names of the table columns
	 * 
	 * @return the column names as a list
	 */
	public List getColumnNames() {
		// Arrays.asList returns a fixed-size list backed by columnNames. Writes to it change the
		// array, while add or remove throws.
		return Arrays.asList(columnNames);
	}

	/**
	 * Return the choices for the given column
	 * 
	 * @param column -
	 *            the column name for which to get the choices
	 * @return -
	 *         The cell editor choices for the selected column, otherwise
	 *         returns an empty array.
	 */
	public String [] getChoices(String column) {
		// Any column other than the default value column, or an editor not yet created, yields an
		// empty array rather than null.
		String[] choices = new String[0];
		if (column
				.equals(resourceLoader.queryString("ATTRIBUTE_DEFVAL_DERIVEXP_TEXT"))
				&& defaultValueEditor != null) {
			choices = defaultValueEditor.getItems();
		}
		return choices;
	}

	/**
	 * forward the update as a single field update
	 */
	public void update(SQLObject obj, String[] feature) {
		attributeTableViewer.update(obj, feature);
	}

	/**
	 * Gets the data type combo for the selected column
	 * 
	 * @return the combo box
	 */
	public CCombo getDatatypeCombo() {
		return (CCombo) datatypeEditor.getControl();
	}

	/**
	 * Gets the default value combo for the selected column
	 * 
	 * @return the combo box
	 */
	public CCombo getDefaultValueCombo() {
		// The control is cast to CCombo because JFace's ComboBoxCellEditor builds its control as a
		// CCombo.
		return (CCombo) defaultValueEditor.getControl();
	}

	/**
	 * Recreates the list of domains for the data type selection combo box when
	 * anything may have been added or deleted
	 */
	public void resetDatatypeComboValues() {
	}

	/**
	 * Fills the default value combo with the default values of the given
	 * attribute's data type.
	 */
	public void resetDefaultValueCombo(GroupAttribute attr) {
		if (attr != null) {
			// only want type name, and not length or precision
			String datatype = attr.getDataType();
			// Only the bare type name is used for the registry lookup of default values.
			datatype = DataTypeInstanceHelper.getDefault().extractTypeName(
						datatype);
			// fill in default values for type
			String[] defaultValues = DataTypeRegistry
				.getInstance().getSQLDataTypeDefaultValues(datatype);
			defaultValueEditor.setItems(defaultValues);
		} else {
			// With no attribute, the combo holds a single empty entry rather than no entries.
			defaultValueEditor.setItems(new String[] { "" });
		}
	}

	/**
	 * Inserts the given value at the top of the default value combo items.
	 * 
	 * @param defaultvalue
	 *            the value to add
	 */
	public void addDefaultValue(String defaultvalue) {
		try {
			// Builds a copy one longer with the new value first. For example, items [a, b] plus x
			// become [x, a, b]. On any exception the stack trace is printed and the items stay
			// unchanged.
			String[] currentItems = defaultValueEditor.getItems();
			int currentItemsCount = currentItems.length;
			String[] newItems = new String[currentItems.length + 1];
			newItems[0] = defaultvalue == null ? "" : defaultvalue; //$NON-NLS-1$
			for (int index = 0; index < currentItemsCount; index++) {
				newItems[index + 1] = currentItems[index];
			}
			defaultValueEditor.setItems(newItems);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Finds out if the buttons which modify the table should be enabled.
	 * Currently always returns true.
	 */
	public boolean canModify() {
    	return true;
	}

	/**
	 * Add a new attribute to the attribute group. The new attribute is added after the currently
	 * selected column in the column table.
	 * 
	 * @param event
	 *            an SWTEvent for the click
	 */
	public void onNewSelected(SelectionEvent event) {
		// When update received anything other than an AttributeGroup, no attribute is added. Only
		// the button states are refreshed.
		if (attributeGroup != null) {
			// An open cell edit is closed before the insert index is read, so the edit is not left
			// over a shifted row.
			saveEditorValue();
			// Determine which is selected in the table and add a new one after
			// that.
			int selIndex = attributeTable.getSelectionIndex();
			// With no table selection, the insertion point comes from the cursor's row. With no
			// cursor row either, the new attribute goes at the end. For example, with 3 rows
			// selIndex becomes 2 and the insert index is 3. With an empty table selIndex becomes
			// -1 and the insert index is 0.
			if (selIndex == -1) {
				TableItem row = cursor.getRow();
				if (row == null)
					selIndex = attributeTable.getItemCount() - 1;
				else {
					// Selecting the cursor's row turns the cursor's TableItem into an index that
					// getSelectionIndex can return.
					attributeTable.setSelection(row);
					selIndex = attributeTable.getSelectionIndex();
				}
			}
			// add the attribute after the selected one
			IDataToolsCommand cmd = LogicalCommandFactory.INSTANCE.createAddAttributeGroupGroupAttributeCommand(resourceLoader.queryString("ADD_ATTRIBUTE_CHANGE"),
							attributeGroup, selIndex + 1);
			EStructuralFeature feature = attributeGroup.eClass()
					.getEStructuralFeature("attributes");

			// to make this command reversible, need to move it back down the
			// list before deleting it
			cmd.compose(CommandFactory.INSTANCE.createMoveUpCommand(resourceLoader.queryString("MOVE_ATTRIBUTE_UP_CHANGE"),
					attributeGroup, feature, selIndex + 1));
			cmd.compose(CommandFactory.INSTANCE.createMoveDownCommand(resourceLoader.queryString("MOVE_ATTRIBUTE_UP_CHANGE"),
					attributeGroup, feature, selIndex + 1));

			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			this.attributeTable.setFocus();
			// The first affected object of the executed command is taken as the newly added
			// attribute. It is then opened for editing in the Name column.
			GroupAttribute attribute = (GroupAttribute)cmd.getAffectedObjects().iterator().next();

			if (attribute != null) {
				this.attributeTable.setFocus();
				attributeTableViewer.editElement(attribute,
						NAME_COLUMN_INDEX);
				cursor.setSelection(attributeTable.getSelectionIndex(), cursor
						.getColumn());
			}
		}

		// make sure buttons are accurately enabled
		onColumnTableItemSelectionChanged(event);
	}

	/**
	 * Removes the selected attribute group attribute from the table
	 * 
	 * The remove command displays a confirmation dialog (based on the
	 * useConfirmation flag) and performs the removal.
	 * 
	 * @param event
	 *            an SWTEvent for the click
	 */
	public void onDeleteSelected(SelectionEvent event) {
		// A pending edit is discarded rather than saved before a delete. The other toolbar actions
		// call saveEditorValue instead.
		this.attributeTableViewer.cancelEditing();

		if (attributeTable.getSelectionCount() > 0) {
			// save the selected index for later
			int selectedItemIndex = Math.max(0, attributeTable
					.getSelectionIndex());

			// Get the selected item.
			GroupAttribute attribute = (GroupAttribute) attributeTable
					.getSelection()[0].getData();
			
			
			ICommand cmd = LogicalCommandFactory.INSTANCE.createRemoveAttributeGroupGroupAttributeCommand(resourceLoader.queryString("DELETE_ATTRIBUTE_CHANGE"), attribute, true);
			
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			this.attributeTable.setFocus();
			

			// need to forcibly select an item in the table (since we may end up in a
			// confirm dialog and loose focus on the table, in which case the table
			// may not auto select a new item
			// we want to select the item that moved up to take the place of the deleted
			// item, so we need to correct the index if the last item was deleted
			selectedItemIndex = Math.min(this.attributeTable.getItemCount() - 1, selectedItemIndex);
			if (this.attributeTable.getSelectionCount() == 0 && this.attributeTable.getItemCount() > 0) {
				this.attributeTableViewer.setSelection(new StructuredSelection(this.attributeTableViewer.getElementAt(selectedItemIndex)));
			}

			// redraw the cursor at the selected attribute's index
			if (this.attributeTable.getItemCount() > 0) {
				this.cursor.setSelection(selectedItemIndex, this.cursor.getColumn());
			}
		}
		
		// make sure buttons are accurately enabled
		onColumnTableItemSelectionChanged(null);
	}

	/**
	 * Move up the selected attribute group attribute
	 * 
	 * @param event
	 *            an SWTEvent for the click
	 */
	public void onUpMoveSelected(SelectionEvent event) {

		saveEditorValue();

		// Get the selected item.
		// Swap this item with the one above it and make appropriate
		// selections
		if (attributeTable.getSelectionIndex() > 0) {
			int newSelectionIndex = attributeTable.getSelectionIndex();
			if (attributeTable.getSelectionCount() > 0) {
				EStructuralFeature feature = attributeGroup.eClass()
						.getEStructuralFeature("attributes");

				ICommand cmd = CommandFactory.INSTANCE.createMoveUpCommand(
						resourceLoader.queryString("MOVE_ATTRIBUTE_UP_CHANGE"), attributeGroup,
						feature, newSelectionIndex);

				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

				// set the focus back to the attribute table
				// and flag the item that was moved
				int selectedAttrb = Math.max(0, newSelectionIndex - 1);
				attributeTable.setSelection(selectedAttrb);
				cursor.setSelection(selectedAttrb, cursor.getColumn());

				attributeTable.setFocus();

				// make sure buttons are accurately enabled
				onColumnTableItemSelectionChanged(null);
			}
		}
	}

	/**
	 * Move down the selected attribute group attribute
	 * 
	 * @param event
	 *            an SWTEvent for the click
	 */
	public void onDownMoveSelected(SelectionEvent event) {

		saveEditorValue();

		// With no selection, getSelectionIndex is -1 and passes this test. The getSelectionCount
		// check below is what stops the move in that case.
		if (attributeTable.getSelectionIndex() < attributeTable.getItemCount() - 1) {
			// Get the selected item.
			// Swap this item with the one below it and make appropriate
			// selections
			int newSelectionIndex = attributeTable.getSelectionIndex();
			if (attributeTable.getSelectionCount() > 0) {
				EStructuralFeature feature = attributeGroup.eClass()
						.getEStructuralFeature("attributes");

				ICommand cmd = CommandFactory.INSTANCE
						.createMoveDownCommand(
								resourceLoader.queryString("MOVE_ATTRIBUTE_DOWN_CHANGE"),
								attributeGroup, feature, newSelectionIndex);

				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

				// set the focus back to the attribute table
				// and flag the item that was moved
				int selectedAttrb = Math.max(0, newSelectionIndex + 1);
				attributeTable.setSelection(selectedAttrb);
				cursor.setSelection(selectedAttrb, cursor.getColumn());

				attributeTable.setFocus();

				// make sure buttons are accurately enabled
				onColumnTableItemSelectionChanged(null);
			}
		}
	}

	/**
	 * Enables the appropriate command buttons on the attribute group
	 * attribute table when its item is selected.
	 * 
	 * @param event
	 *            an SWTEvent for the click
	 */
	public void onColumnTableItemSelectionChanged(SelectionEvent event) {

		if (!this.canModify()) {
			return;
		}

		if (attributeTable.getSelectionCount() > 0) {
			// selection exists
			deleteColumnToolItem.setEnabled(true);
			// Down is allowed only when the selection is not the last row, and Up only when it is
			// not the first.
			if (attributeTable.getSelectionIndex() < attributeTable.getItemCount() - 1)
				downMoveToolItem.setEnabled(true);
			else
				downMoveToolItem.setEnabled(false);
			if (attributeTable.getSelectionIndex() > 0)
				upMoveToolItem.setEnabled(true);
			else
				upMoveToolItem.setEnabled(false);

			// draw the cursor, if the item was selected by creating a new one
			// we want the selection in the first column, otherwise we
			// want it in the previous column
			if (event != null && event.getSource().equals(this.newColumnToolItem)) {
				cursor.setSelection(attributeTable.getSelectionIndex(), 0);
			}
			else {
				cursor.setSelection(attributeTable.getSelectionIndex(), cursor.getColumn());
			}
		} else {
			// selection does not exist, disable the command buttons
			deleteColumnToolItem.setEnabled(false);
			upMoveToolItem.setEnabled(false);
			downMoveToolItem.setEnabled(false);
		}
	}

	/**
	 * Returns the current attribute group
	 */
	public EObject getObject() {
		return attributeGroup;
	}

	/**
	 * Saves the editor value to the model
	 */
	protected void saveEditorValue() {
		// Every open cell editor is deactivated before a toolbar action changes the rows. Without
		// this, an editor would stay open over a row that has moved or been added.
		if (attributeTableViewer.isCellEditorActive()) {
			CellEditor[] editors = attributeTableViewer.getCellEditors();
			for (int i = 0; i < editors.length; i++) {
				CellEditor editor = editors[i];
				if (editor.isActivated()) {
					editor.deactivate();
				}
			}
		}
	}

	/**
	 * Enable/Disable all of the buttons based on whether the widgets which modify
	 * objects should be enabled/disabled.
	 * 
	 * @param modify
	 *            effect the enabled state of the widgets
	 */
	private void EnableButtons(boolean modify) {
		// Applies one enabled state to all four buttons. Callers then narrow Delete, Up and Down
		// according to the selection.
		newColumnToolItem.setEnabled(modify);
		deleteColumnToolItem.setEnabled(modify);
		upMoveToolItem.setEnabled(modify);
		downMoveToolItem.setEnabled(modify);
	}
	
	private class TypeComboBoxCellEditor extends ComboBoxCellEditor {
		
		public TypeComboBoxCellEditor(Composite parent, String[] items, int style) {
			super(parent, items, style);
		}
		
		@Override
		protected void doSetValue(Object value) {
			// JFace's ComboBoxCellEditor only accepts an Integer index as its value. Any other
			// value, such as null or a text default that is not among the items, clears the combo
			// text here instead of being passed to the superclass.
			if (!(value instanceof Integer)) {
				CCombo control = (CCombo)getControl();
				control.setText("");
			} else {
				super.doSetValue(value);
			}
		}
	}
}
