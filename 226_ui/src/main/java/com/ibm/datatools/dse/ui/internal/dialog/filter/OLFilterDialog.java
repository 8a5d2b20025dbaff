package com.ibm.datatools.dse.ui.internal.dialog.filter;

import com.ibm.datatools.uom.internal.dialog.filter.OLFilterCondition;

import com.ibm.datatools.uom.internal.dialog.filter.OLFilterPredicate;

import com.ibm.datatools.uom.internal.dialog.filter.OLFilterExpression;

import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListModel;
import com.ibm.datatools.uom.internal.objectlist.prop.PropertyArrangement;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyType;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyRegistry;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.PropertySet;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

/**
 * The dialog used to define filter conditions for the object list:
 * 
 * 1.) Add filter conditions to the list
 * 2.) Remove selected condition or remove all conditions from list 
 * 3.) Filter conditions can be "And'ed" or "Or'ed" depending on the selected radio 
 */
public class OLFilterDialog extends Dialog {
	// Columns on the properties table
	private static final int PROPERTY_COLUMN = 0;
	private static final int OPERATOR_COLUMN = 1;
	private static final int VALUE_COLUMN = 2;

	// The "New Condition..." text
	private static final String NEW_CONDITION = IAManager.FilterDialog_new_condition;
	private static final String BETWEEN_TEMPLATE = IAManager.FilterDialog_template_between;
	private static final String IN_TEMPLATE = IAManager.FilterDialog_template_in;

	// The filter object, which is modified by this dialog
	private OLFilterExpression filter;
	private List<String> propertyIds;
	private String[] propertyNames;
	private String[] propertyNamesWithNew;

	// The Widgets
	private Group conditionsGroup;
	private Button addButton;
	private Button removeButton;
	private Button removeAllButton;
	private Button matchAnyButton;
	private Button matchAllButton;
	private Table conditionsTable;
	private TableViewer conditionsTableViewer;
	private ComboBoxCellEditor propertyEditor;
	private ComboBoxCellEditor operatorEditor;
	private com.ibm.datatools.dse.ui.internal.dialog.filter.OLFilterDialog.OLFilterDialogCursor conditionsTableCursor;

	private com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListModel model;

	/**
	 * Creates a new filter dialog for the given Shell. If no Shell is given,
	 * blocking is turned off.
	 * @param parent - the parent Shell, may be null
	 * @param model2 - the object list model whose filter is edited
	 */
	public OLFilterDialog(Shell parent, ObjectListModel model2) {
		super(parent);
		// With no parent shell, open returns at once instead of blocking.
		if( parent == null) {
			this.setBlockOnOpen(false);
		}
		this.model = model2;

		// Clone the filter for editing, so that if cancel pressed the original
		// filter is undamaged
		this.filter = new OLFilterExpression(this.model.objectListFilterer
				.getCurrentFilter(), true);

		getPropertyIds();
	}

	/**
	 * The set of FilterCondition's for the conditions that define the object list
	 * filter.
	 * @return - The new filter
	 */
	public OLFilterExpression getFilter() {
		return this.filter;
	}

	/**
	 * Get the initial size for this filter dialog.
	 * @see org.eclipse.jface.window.Window#getInitialSize()
	 */
	protected Point getInitialSize() {
		return new Point(600, 400);
	}

	/**
	 * Set whether this dialog is resizable or not.
	 * @see org.eclipse.jface.dialogs.Dialog#isResizable()
	 */
	protected boolean isResizable() {
		return true;
	}

	/**
	 * Emulate a Ok button press
	 */
	public void test_okPressed() {
		this.okPressed();
	}

	/**
	 * Emulate a Cancel button press
	 */
	public void test_cancelPressed() {
		this.cancelPressed();
	}

	/**
	 * Cancel a modification to the filter.
	 * @see org.eclipse.jface.dialogs.Dialog#cancelPressed()
	 */
	protected void cancelPressed() {
		// Get rid of any empty FilterConditions
		removeEmptyConditions();

		// This state is set on the copy only, which cancel never hands to the filterer. It is
		// still visible through getFilter.
		if (this.filter.getFilterConditions().isEmpty())
			this.filter.setEnabled(false);

		super.cancelPressed();
	}

	/**
	 * The new filter conditions have been approved.
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	protected void okPressed() {
		// Get rid of any empty FilterConditions
		removeEmptyConditions();

		// Check all conditions for validity
		List<OLFilterCondition> conditionsWithErrors = new ArrayList<OLFilterCondition>();
		for (OLFilterCondition condition : this.filter.getFilterConditions()) {
			if (!condition.isValid())
				conditionsWithErrors.add(condition);
		}

		// If there are any error conditions, then don't commit yet
		if (!conditionsWithErrors.isEmpty()) {
			// The dialog stays open and the first invalid condition is opened for editing. Nothing
			// is handed to the model.
			displayConditionErrorDialog(conditionsWithErrors, true);
			return;
		}

		// The filter is enabled only when at least one condition is left after empty ones are
		// removed.
		this.filter.setEnabled(!this.filter.getFilterConditions().isEmpty());

		// Update the string values of string conditions
		for (OLFilterCondition condition : this.filter.getFilterConditions()) {
			// String conditions refresh their string values before the filter is handed to the
			// model.
			if (condition.getPropertyType() == PropertyType.STRING)
				condition.updateStringValues();
		}

		// Set the new filter
		this.model.objectListFilterer.setFilter(this.filter);

		// Move on
		super.okPressed();
	}

	/*
	 * Remove any empty filter conditions.
	 */
	private void removeEmptyConditions() {
		// Iterate over a copy, because conditions are removed from the live list during the loop.
		OLFilterCondition[] allConditions = this.filter.getFilterConditions()
				.toArray(new OLFilterCondition[] {});
		for (OLFilterCondition condition : allConditions) {
			if (condition.isEmpty()) {
				this.filter.removeFilterCondition(condition);
			}
		}
	}

	/*
	 * Pops up a error dialog to inform the user about an invalid FilterCondition.
	 * @param condition - the invalid FilterCondition
	 */
	private void displayConditionErrorDialog(OLFilterCondition condition) {
		// Show the error dialog
		List<OLFilterCondition> conditionList = new ArrayList<OLFilterCondition>();
		conditionList.add(condition);
		displayConditionErrorDialog(conditionList, false);
	}

	/*
	 * Pops up a error dialog to inform the user about invalid FilterConditions.
	 * @param errors - a list of invalid FilterCondition
	 * @param edit - whether to start editing the first invalid FilterCondition
	 */
	private void displayConditionErrorDialog(List<OLFilterCondition> errors,
			boolean edit) {
		StringBuilder errorMsg = new StringBuilder(
				IAManager.OLErrorConditionDialog_msg);
		for (OLFilterCondition cond : errors) {
			errorMsg.append("\n\n");
			errorMsg.append(cond.error.getErrorMessage());
			errorMsg.append("\n\t");
			errorMsg.append(cond.toString());
		}

		Dialog dlg = new MessageDialog(this.getShell(),
				IAManager.OLErrorConditionDialog_title, null,
				errorMsg.toString(), MessageDialog.ERROR,
				new String[] { IAManager.OLFilterDialog_label_ok }, 1);
		dlg.open();

		if (edit) {
			// Edit the first error item
			OLFilterCondition firstError = errors.get(0);
			// The error part is used directly as the column to edit, so it is expected to be 0, 1
			// or 2.
			int columnToIndicate = firstError.error.getErrorPart();
			this.conditionsTableViewer.setSelection(new StructuredSelection(
					firstError), true);
			this.conditionsTableViewer.getTable().setFocus();
			conditionsTableViewer.editElement(firstError, columnToIndicate);
		}

	}

	/**
	 * Create the OK and Cancel buttons and adjust the tab order.
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(Composite)
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// Create OK and Cancel buttons by default
		createButton(parent, 0, IAManager.OLFilterDialog_label_ok, true);
		// Ids 0 and 1 are the standard OK and Cancel ids, which Dialog routes to okPressed and
		// cancelPressed.
		createButton(parent, 1, IAManager.OLFilterDialog_label_cancel, false);

		// Ensure Ok button is initially enabled
		getButton(0).setEnabled(true);

		// Adjust the tabbing
		conditionsGroup.setTabList(new Control[] { conditionsTable, addButton,
				removeButton, removeAllButton, matchAllButton, matchAnyButton });
	}

	protected Control createDialogArea(Composite parent) {
		
		getShell().setText(IAManager.OLFilterDialog_title);

		Composite container = (Composite) super.createDialogArea(parent);
		FormLayout flayout = new FormLayout();
		flayout.marginHeight = 10;
		flayout.marginWidth = 10;
		flayout.spacing = 10;
		container.setLayout(flayout);

		// Build the rest of the table viewer
		createConditionsGroup(container);

		// Update the radio buttons based on the filter type
		updateWidgetValues();

		// Set the TableViewer input
		this.conditionsTableViewer.setInput(this.filter);
		this.conditionsTable.setFocus();
		// The cursor is created after the viewer has its input, so it attaches to a populated
		// table.
		this.conditionsTableCursor = new OLFilterDialogCursor(
				conditionsTableViewer);

		// Add empty line if there are no conditions
		this.conditionsTableViewer.refresh();
		if (this.filter.getFilterConditions().isEmpty()) {
			// Create a new condition, and appropriate table item, then start
			// editing the first column
			OLFilterCondition condition = getNewFilterCondition();
			// A filter with no conditions opens with one empty row already editing its property
			// cell.
			this.filter.addFilterCondition(condition);
			this.conditionsTableViewer.refresh();
			this.conditionsTableViewer.editElement(condition, 0);
		} else {
			// Otherwise the first row is selected, so that Remove applies to it.
			this.conditionsTable.select(0);
		}

		// Setup initial enablement
		updateEnablement();

		// register context sensitive help with the help system
		 try {
			 PlatformUI.getWorkbench().getHelpSystem().setHelp(
					container, "com.ibm.datatools.filter.ui.database_catalog_filter_help"); //$NON-NLS-1$
		 } catch(Exception e) {
			 e.printStackTrace();
		 }
		return container;
	}

	/*
	 * Builds up the set of property IDs from the ID set in the
	 * PropertyRegistry.
	 */
	private void getPropertyIds() {
		// Cycle through the properties from the PropertyRegistry, to build the
		// picklist of IDs that can be used when editing FilterExpression's.
		this.propertyIds = new ArrayList<String>();
		List<String> propnames = new ArrayList<String>();
		PropertySet propset = PropertyRegistry.getPropertiesForContext(model
				.context);
		// With no property set for the context, propertyIds stays empty and the name arrays are
		// not built.
		if (propset == null)
			return;
		for (PropertyInfo propinfo : propset.getProperties()) {
			// Don't include the icon property
			if(propset.isIconProperty(propinfo.simpleID))
				continue;

			// Get the correct name
			this.propertyIds.add(propinfo.simpleID);
			propnames.add(propinfo.name);
		}

		// Make the propertyNames "array"
		this.propertyNames = propnames.toArray(new String[] {});

		// Add an entry for "New Condition..."
		propnames.add(0, NEW_CONDITION);
		this.propertyNamesWithNew = propnames.toArray(new String[] {});
	}

	/*
	 * Builds up the GUI for the list of conditions that can be put into the filter.
	 * @param container - the composite to be used to display the list
	 */
	private void createConditionsGroup(Composite container) {
		// Stick a label at the top of the dialog.
		Label introLabel = new Label(container, SWT.WRAP);
		FormData data = new FormData();
		data.top = new FormAttachment(0, 0);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		introLabel.setLayoutData(data);
		introLabel.setText(IAManager.OLFilterDialog_intro_text);
		
		// Message text shown below the conditions group.
		Label filterMsgLabel = new Label(container, SWT.WRAP);
        filterMsgLabel.setText(IAManager.OLFilterDialog_filter_msg_text);
		
		// Now the group that holds the general information
		this.conditionsGroup = new Group(container, SWT.NONE);
		data = new FormData();
		data.top = new FormAttachment(introLabel, 0);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		// The group stretches down to the message label, which is pinned to the bottom of the
		// container.
		data.bottom = new FormAttachment(filterMsgLabel, 0);
		this.conditionsGroup.setLayoutData(data);
		FormLayout cgLayout = new FormLayout();
		cgLayout.marginHeight = 10;
		cgLayout.marginWidth = 10;
		this.conditionsGroup.setLayout(cgLayout);
		this.conditionsGroup.setText(IAManager.OLFilterDialog_label_conditions);
		
		FormData filterMsgdata = new FormData();
		filterMsgdata.left = new FormAttachment(0, 0);
		filterMsgdata.right = new FormAttachment(100, 0);
		filterMsgdata.bottom = new FormAttachment(100, 0);
		filterMsgLabel.setLayoutData(filterMsgdata);
		
		// Now add the buttons for Add/Remove/Remove All and match any/all
		addButtons();

		// Then the table
		addTable();

		// Now add the ICellModifier
		addTableCellModifier();

		// And then the providers for the table
		addTableProviders();

		// Now add the buttonListeners
		addButtonListeners();

		// Now add the table listeners
		addTableListeners();
	}

	/*
	 * Add the buttons to the group.
	 */
	private void addButtons() {
		// Remove All is created first because Add and Remove take their left and right edges from
		// it. This makes the three buttons equally wide.
		this.removeAllButton = new Button(this.conditionsGroup, SWT.PUSH);
		this.addButton = new Button(this.conditionsGroup, SWT.PUSH);

		FormData data = new FormData();
		data.top = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		data.left = new FormAttachment(this.removeAllButton, 0, SWT.LEFT);
		data.right = new FormAttachment(this.removeAllButton, 0, SWT.RIGHT);
		this.addButton.setLayoutData(data);
		this.addButton.setText(IAManager.OLFilterDialog_label_add);
		this.addButton.setToolTipText(IAManager.OLFilterDialog_tooltip_addcondition);

		// Add Remove button
		this.removeButton = new Button(this.conditionsGroup, SWT.PUSH);
		data = new FormData();
		data.top = new FormAttachment(this.addButton, 5, SWT.BOTTOM);
		data.left = new FormAttachment(this.removeAllButton, 0, SWT.LEFT);
		data.right = new FormAttachment(this.removeAllButton, 0, SWT.RIGHT);
		this.removeButton.setLayoutData(data);
		this.removeButton.setText(IAManager.OLFilterDialog_label_remove);
		this.removeButton.setToolTipText(IAManager.OLFilterDialog_tooltip_deletecondition);

		data = new FormData();
		data.top = new FormAttachment(this.removeButton, 5, SWT.BOTTOM);
		data.right = new FormAttachment(100, 0);
		this.removeAllButton.setLayoutData(data);
		this.removeAllButton.setText(IAManager.OLFilterDialog_label_remove_all);
		this.removeAllButton.setToolTipText(IAManager.OLFilterDialog_tooltip_removeall_condition);

		// Now the matchall/matchany radio
		this.matchAnyButton = new Button(this.conditionsGroup, SWT.RADIO);
		data = new FormData();
		data.right = new FormAttachment(100, 0);
		data.bottom = new FormAttachment(100, 0);
		this.matchAnyButton.setLayoutData(data);
		this.matchAnyButton.setText(IAManager.OLFilterDialog_label_matchany);
		this.matchAnyButton.setToolTipText(IAManager.OLFilterDialog_tooltip_matchany);

		this.matchAllButton = new Button(this.conditionsGroup, SWT.RADIO);
		data = new FormData();
		data.bottom = new FormAttachment(100, 0);
		// Match all sits 5 pixels to the left of Match any, and both are pinned to the bottom of
		// the group.
		data.right = new FormAttachment(this.matchAnyButton, -5);
		this.matchAllButton.setLayoutData(data);
		this.matchAllButton.setText(IAManager.OLFilterDialog_label_matchall);
		this.matchAllButton.setToolTipText(IAManager.OLFilterDialog_tooltip_matchall);
	}

	/*
	 * Add the table to the group.
	 */
	private void addTable() {
		// First create the table
		this.conditionsTable = new Table(this.conditionsGroup, SWT.SINGLE
				| SWT.BORDER | SWT.V_SCROLL | SWT.FULL_SELECTION);
		FormData data = new FormData();
		data.top = new FormAttachment(0, 0);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(this.addButton, -5);
		// The table fills the space left of the buttons and ends 10 pixels above the radio
		// buttons.
		data.bottom = new FormAttachment(this.matchAnyButton, -10);

		this.conditionsTable.setLayoutData(data);
		TableLayout tabLayout = new TableLayout();
		this.conditionsTable.setLayout(tabLayout);
		this.conditionsTable.setLinesVisible(true);
		this.conditionsTable.setHeaderVisible(true);

		List<CellEditor> editors = new ArrayList<CellEditor>();

		// Create the first column, the label for which is
		// IAManager.OLEditFilterConditionDialog_label_property
		tabLayout.addColumnData(new ColumnWeightData(30, true));
		TableColumn tableColumn = new TableColumn(this.conditionsTable,
				SWT.LEFT, PROPERTY_COLUMN);
		tableColumn
				.setText(IAManager.OLEditFilterConditionDialog_label_property);
		tableColumn.setResizable(true);
		// The items are filled per row in canModifyProperty and canModifyOperator. Read-only means
		// only listed entries can be chosen.
		this.propertyEditor = new ComboBoxCellEditor(this.conditionsTable,
				new String[] {}, SWT.READ_ONLY);
		editors.add(this.propertyEditor);

		// Create the second column, the label for which is
		// IAManager.OLEditFilterConditionDialog_label_operator
		tabLayout.addColumnData(new ColumnWeightData(30, true));
		tableColumn = new TableColumn(this.conditionsTable, SWT.LEFT,
				OPERATOR_COLUMN);
		tableColumn.setText(IAManager.OLEditFilterConditionDialog_label_operator);
		tableColumn.setResizable(true);
		this.operatorEditor = new ComboBoxCellEditor(this.conditionsTable,
				new String[] {}, SWT.READ_ONLY);
		editors.add(this.operatorEditor);

		// Create the third column, the label for which is
		// IAManager.OLEditFilterConditionDialog_label_value
		tabLayout.addColumnData(new ColumnWeightData(40, true));
		tableColumn = new TableColumn(this.conditionsTable, SWT.LEFT,
				VALUE_COLUMN);
		tableColumn.setText(IAManager.OLEditFilterConditionDialog_label_value);
		tableColumn.setResizable(true);
		ValueEditor valueEditor = new ValueEditor();
		valueEditor.addListener(new ICellEditorListener() {
			public void cancelEditor() {
			}

			public void applyEditorValue() {
			}

			public void editorValueChanged(boolean oldValidState,
					boolean newValidState) {
			}
		});
		// Editors must be added in column order, because the viewer finds them by column index.
		editors.add(valueEditor); // value column

		// Now create the tabel viewer
		this.conditionsTableViewer = new TableViewer(this.conditionsTable);
		this.conditionsTableViewer.setCellEditors(editors
				.toArray(new CellEditor[] {}));

		// Give the viewer the column headings, after the cell editors are
		// created.
		this.conditionsTableViewer
				.setColumnProperties(new String[] {
						IAManager.OLEditFilterConditionDialog_label_property,
						IAManager.OLEditFilterConditionDialog_label_operator,
						IAManager.OLEditFilterConditionDialog_label_value });
	}

	/*
	 * Extension of TextCellEditor
	 */
	class ValueEditor extends TextCellEditor {
		public ValueEditor() {
			super(conditionsTable);
		}
	}

	/*
	 * Add a ICellModifier to the TableViewer
	 */
	private void addTableCellModifier() {
		this.conditionsTableViewer.setCellModifier(new ICellModifier() {

			public boolean canModify(Object element, String property) {
				OLFilterCondition condition = (OLFilterCondition) element;

				// Get the correct value, depending on the property
				int colIndex = getColumnForName(property);
				switch (colIndex) {
				case PROPERTY_COLUMN:
					return canModifyProperty(condition);
				case OPERATOR_COLUMN:
					return canModifyOperator(condition);
				case VALUE_COLUMN:
					return canModifyValue(condition);
				}
				return false;
			}

			public Object getValue(Object element, String property) {
				OLFilterCondition condition = (OLFilterCondition) element;

				// Get the correct value, depending on the property
				int colIndex = getColumnForName(property);
				switch (colIndex) {
				case PROPERTY_COLUMN:
					return getPropertyValue(condition);
				case OPERATOR_COLUMN:
					return getOperatorValue(condition);
				case VALUE_COLUMN:
					String valString = condition.getTextForValue();
					// TextCellEditor accepts only a non-null String value, so an unset value is
					// passed as "".
					return (valString != null) ? valString : "";
				}

				return new Integer(0);
			}

			public void modify(Object element, String property, Object value) {
				// If value is null, just bail
				if (value == null)
					return;

				// JFace may pass the SWT item instead of the model element. The condition is taken
				// from its data, and the item is kept for the foreground reset and the cursor
				// update.
				TableItem item = null;
				if (element instanceof TableItem) {
					item = (TableItem) element;
					element = item.getData();
				}

				if (!(element instanceof OLFilterCondition)) {
					return;
				}
				OLFilterCondition condition = (OLFilterCondition) element;

				// Update the value of the edited column
				int columnIndex = getColumnForName(property);
				switch (columnIndex) {
				case PROPERTY_COLUMN:
					modifyProperty(condition, value);
					break;
				case OPERATOR_COLUMN:
					modifyOperator(condition, value);
					break;
				case VALUE_COLUMN:
					modifyValue(condition, item, value);
					break;
				}

				// Now get the cursor updated, and refresh the table
				conditionsTableCursor.setSelection(item, columnIndex);
				conditionsTableCursor.redraw();
				conditionsTableViewer.refresh();

				// Update enablement
				updateEnablement();
			}

			private void modifyProperty(OLFilterCondition condition, Object value) {
				// Get the property id that is associated with the selected
				// index. New
				// condition needs same offset decrement. New conditions always
				// get
				// edited in property column first.
				int propIndex = ((Integer) value).intValue();
				// An empty condition edits against propertyNamesWithNew, whose entry 0 is the New
				// Condition text, so the combo index is one ahead of propertyIds. With ids [a, b],
				// picking "A" gives index 1, which becomes 0, which is id a. Picking the New
				// Condition entry gives -1 and is rejected below. This shift must match the list
				// chosen in canModifyProperty.
				if (condition.isEmpty())
					propIndex--;
				if (propIndex < 0 || propIndex >= propertyIds.size())
					return;

				// Update the selected condition if necessary
				String newPropid = propertyIds.get(propIndex);
				String propid = condition.getPropertyId();
				if (newPropid.equals(propid))
					return;

				condition.setPropertyId(newPropid);
				populateOperators(condition);
				conditionsTableViewer.refresh();
			}

			private void modifyOperator(OLFilterCondition condition, Object value) {
				String propid = condition.getPropertyId();
				int index = ((Integer) value).intValue();
				List<OLFilterPredicate> preds = filter
						.validPredicates(propid);
				// The index is a position in validPredicates for the condition's current property.
				// It matches only because populateOperators filled the combo from the same list,
				// in the same order, just before editing.
				condition.setPredicate(preds.get(index));
			}

			private void modifyValue(OLFilterCondition condition, TableItem item, Object value) {
				Color black = Display.getCurrent().getSystemColor(
						SWT.COLOR_BLACK);
				// Reset the gray template color that getTextForValue sets when no value is shown.
				item.setForeground(VALUE_COLUMN, black);
				// The previous error is dropped before the new text is applied, so that validity
				// is judged only on the new values.
				condition.error = null;
				condition.setValues((String) value);
				// The error dialog appears only when some value was entered. A blank value is left
				// to be reported by okPressed or addCondition.
				if (!condition.isValid() && condition.getNumValues() > 0) {
					displayConditionErrorDialog(condition);
				}
			}

			private Object getPropertyValue(OLFilterCondition condition) {
				String propid = condition.getPropertyId();
				int index = 0;
				for (String propidx : propertyIds) {
					if (propidx.equals(propid))
						return new Integer(index);
					index++;
				}
				// When the property id is not in propertyIds, index 0 is used. For an empty row
				// that selects the New Condition entry. For any other row it selects the first
				// property.
				return new Integer(0);
			}

			private Object getOperatorValue(OLFilterCondition condition) {
				List<OLFilterPredicate> preds = filter
						.validPredicates(condition.getPropertyId());
				int index = 0;
				for (OLFilterPredicate predicate : preds) {
					if (predicate.equals(condition.getPredicate()))
						return new Integer(index);
					index++;
				}
				return new Integer(0);
			}

			private boolean canModifyProperty(OLFilterCondition condition) {
				// Property editing is tailored depending on whether on not a
				// property
				// is set. Started set it the "New Condition" value, otherwise
				// with the
				// list of properties defined by the underlying dialog.
				String[] propnames = condition.isEmpty() ? propertyNamesWithNew
						: propertyNames;
				// One combo editor serves every row, so its items are reset for each row before
				// editing. An empty row gets the list with the New Condition entry first, and any
				// other row gets the plain property names. modifyProperty relies on this choice
				// when it maps the index back.
				propertyEditor.setItems(propnames);
				return true;
			}

			private boolean canModifyOperator(OLFilterCondition condition) {
				// Operators array must be updated, since we don't know whether
				// or
				// not the property has changed. If the property is not set,
				// don't
				// even bother.
				if (condition.isEmpty())
					return false;
				// The operator items are rebuilt on every edit because the property may have
				// changed since the last one. An empty condition has no property, so its operator
				// cell cannot be edited.
				populateOperators(condition);
				return true;
			}

			private boolean canModifyValue(OLFilterCondition condition) {
				// Value can only be modified in certian circumstances
				if (condition.isEmpty())
					return false;
				PropertyType ptype = condition.getPropertyType();
				// Boolean properties take no typed value, so their value cell cannot be edited.
				if (ptype == PropertyType.BOOLEAN)
					return false;

				// If it has a predicate, then it can be modified
				if (condition.getPredicate() != null)
					return true;
				return false;
			}

			// Column properties are the localized header labels set in addTable, so the two lists
			// must hold exactly the same strings. The three labels must also be distinct, or the
			// first match wins. An unknown name gives -1, and every switch on it then falls
			// through.
			private int getColumnForName(String name) {
				if (IAManager.OLEditFilterConditionDialog_label_property
						.equals(name))
					return PROPERTY_COLUMN;
				if (IAManager.OLEditFilterConditionDialog_label_operator
						.equals(name))
					return OPERATOR_COLUMN;
				if (IAManager.OLEditFilterConditionDialog_label_value
						.equals(name))
					return VALUE_COLUMN;
				return -1;
			}

			private String[] getOperatorNames(OLFilterCondition condition) {
				List<OLFilterPredicate> preds = filter
						.validPredicates(condition.getPropertyId());
				List<String> oplist = new ArrayList<String>();
				for (OLFilterPredicate pred : preds)
					oplist.add(OLFilterPredicate.getName(pred));
				return oplist.toArray(new String[] {});
			}

			private void populateOperators(OLFilterCondition condition) {
				operatorEditor.setItems(getOperatorNames(condition));
			}
		});
	}

	/*
	 * Add the content provider and label provider to the table view.
	 */
	private void addTableProviders() {
		// First the content provider
		this.conditionsTableViewer
				.setContentProvider(new IStructuredContentProvider() {
					public Object[] getElements(Object inputElement) {
						OLFilterExpression expr = (OLFilterExpression) inputElement;
						return expr.getFilterConditions().toArray();
					}

					public void inputChanged(Viewer viewer, Object oldInput,
							Object newInput) {
					}

					public void dispose() {
					}
				});

		this.conditionsTableViewer.setLabelProvider(new ITableLabelProvider() {
			public String getColumnText(Object element, int columnIndex) {
				OLFilterCondition condition = (OLFilterCondition) element;

				switch (columnIndex) {
				case PROPERTY_COLUMN:
					return getTextForPropertyId(condition);
				case OPERATOR_COLUMN:
					return getTextForPredicate(condition);
				case VALUE_COLUMN:
					return getTextForValue(condition);
				}
				return "";
			}

			// Get display text for a property id
			private String getTextForPropertyId(OLFilterCondition condition) {
				PropertyArrangement arr = model.propertyArrangement;
				String propid = condition.getPropertyId();
				PropertyInfo propinfo = arr.getPropertySet().getProperty(propid);
				// A property id with no property info, such as on an empty condition, is shown as
				// the New Condition text. Names here come from the model's property arrangement.
				return (propinfo == null) ? NEW_CONDITION : propinfo.name;
			}

			// Get display text for a predicate
			private String getTextForPredicate(OLFilterCondition condition) {
				OLFilterPredicate pred = condition.getPredicate();
				return (pred != null) ? OLFilterPredicate.getName(pred) : "";
			}

			// Get display text for a value. If no value is set, the value
			// template is shown with a gray foreground.
			private String getTextForValue(OLFilterCondition condition) {
				// Look for set values
				String valString = condition.getTextForValue();
				// An empty string counts as unset, and the predicate's template is shown instead.
				if (valString != null && valString.length() > 0)
					return valString;

				// Set foreground correctly
				TableItem[] items = conditionsTable.getItems();
				for (TableItem item : items) {
					// Find this condition's row and gray out its value cell, so the template reads
					// as a hint rather than a value. modifyValue turns the cell back to black.
					if (item.getData().equals(condition)) {
						Display display = Display.getCurrent();
						item.setForeground(VALUE_COLUMN, display
								.getSystemColor(SWT.COLOR_GRAY));
						break;
					}
				}

				// Otherwise, return the value template
				return getValueTemplate(condition);
			}

			// Get a value template for a predicate
			private String getValueTemplate(OLFilterCondition condition) {
				OLFilterPredicate pred = condition.getPredicate();
				if (pred == null)
					return "";

				// Only BETWEEN and IN, and their negations, have a value template. Every other
				// predicate shows a blank cell.
				switch (pred) {
				case NOT_BETWEEN:
				case BETWEEN:
					return BETWEEN_TEMPLATE;
				case NOT_IN:
				case IN:
					return IN_TEMPLATE;
				}
				return "";
			}

			public Image getColumnImage(Object element, int columnIndex) {
				// No column images
				return null;
			}

			public void dispose() {
			}

			public boolean isLabelProperty(Object element, String propid) {
				return false;
			}

			public void addListener(ILabelProviderListener listener) {
			}

			public void removeListener(ILabelProviderListener listener) {
			}
		});

	}

	/*
	 * Update the widgets that store match any/match all attributes.
	 */
	private void updateWidgetValues() {
		if (this.filter.isMatchAll())
			this.matchAllButton.setSelection(true);
		else
			this.matchAnyButton.setSelection(true);
	}

	/**
	 * Emulate adding a condition to the dialog
	 */
	public void test_addCondition() {
		this.addCondition();
	}

	/**
	 * Emulate removing a condition from the dialog
	 * @param condition - the condition to remove
	 */
	public void test_removeCondition(OLFilterCondition condition) {
		this.removeCondition(condition);
	}

	/**
	 * Emulate removing all conditions from the dialog
	 */
	public void test_removeAllConditions() {
		this.removeAllConditions();
	}

	/*
	 * Add a FilterCondition to the FilterExpression. If there is a currently
	 * invalid FilterCondition, don't actually add anything and inform the
	 * user.
	 */
	private void addCondition() {
		// Check to see if all current conditions are valid. If not, display the
		// error
		// message, and edit that error list
		List<OLFilterCondition> conditions = this.filter
				.getFilterConditions();
		// No condition is added while any existing one is invalid. Only the first invalid
		// condition is reported and opened for editing.
		if (!conditions.isEmpty()) {
			for (OLFilterCondition condition : conditions) {
				if (!condition.isValid()) {
					List<OLFilterCondition> errors = new ArrayList<OLFilterCondition>();
					errors.add(condition);
					displayConditionErrorDialog(errors, true);
					return;
				}
			}
		}

		// Create a new condition
		OLFilterCondition condition = getNewFilterCondition();
		this.filter.addFilterCondition(condition);
		this.conditionsTableViewer.refresh();

		// Select and edit the item at the first column
		this.conditionsTable.select(this.conditionsTable.getItemCount() - 1);
		TableItem[] items = this.conditionsTable.getSelection();
		if (items.length > 0) {
			TableItem item = items[0];
			this.conditionsTableCursor.setSelection(item, PROPERTY_COLUMN);
			this.conditionsTableCursor.redraw();
			this.conditionsTableViewer.editElement(condition, PROPERTY_COLUMN);
		}

		// Update enablement
		updateEnablement();
	}

	/*
	 * Remove the selected FilterCondition from the FilterExpression.
	 */
	private void removeCondition() {
		IStructuredSelection sel = (IStructuredSelection) this.conditionsTableViewer
				.getSelection();
		removeCondition((OLFilterCondition) sel.getFirstElement());
	}

	/*
	 * Remove the FilterCondition from the FilterExpression.
	 */
	private void removeCondition(OLFilterCondition condition) {
		// Check for no selection
		if (condition == null)
			return;

		// Grab index of the row to be removed
		int selectionIndex = this.conditionsTable.getSelectionIndex();

		// Remove first selected element, and then reselect the next table item
		this.filter.removeFilterCondition(condition);
		this.conditionsTableViewer.refresh();
		if (selectionIndex >= this.conditionsTable.getItemCount())
			selectionIndex--;
		this.conditionsTable.select(selectionIndex);

		// Update enablement
		updateEnablement();
	}

	/*
	 * Remove all FilterCondition's from the FilterExpression.
	 */
	private void removeAllConditions() {
		// The filter is disabled here because no conditions remain.
		this.filter.clear();
		this.conditionsTableViewer.refresh();
		this.filter.setEnabled(false);
	}

	/*
	 * Add listeners to all the buttons.
	 */
	private void addButtonListeners() {
		// The selection listener for the match any/match all buttons
		SelectionListener anyallListener = new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {
				boolean matchall = matchAllButton.getSelection();
				filter.setMatchAll(matchall);
			}
		};
		// Only Match all gets the listener. SWT also notifies a radio button when it is
		// deselected, so reading its state covers clicks on Match any too.
		this.matchAllButton.addSelectionListener(anyallListener);

		// Add the button listener
		this.addButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent event) {
				addCondition();
			}
		});

		// The selection listener for the remove button
		this.removeButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {
				removeCondition();
			}
		});

		// The selection listener for the remove all button
		this.removeAllButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {
				removeAllConditions();
			}
		});
	}

	/*
	 * Add the selection and mouse listeners to the table.
	 */
	private void addTableListeners() {

		this.conditionsTable.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {
				// Update any enablement's based on new state
				updateEnablement();
			}
		});

		this.conditionsTable.addMouseListener(new MouseListener() {
			public void mouseDoubleClick(MouseEvent e) {
			}

			public void mouseDown(MouseEvent event) {
				// Only a left-button press on the table starts editing, in the column under the
				// pointer.
				if (event.button == 1
						&& event.getSource() == conditionsTable) {
					editSelectedItem(getColumn(event));
				}
			}

			public void mouseUp(MouseEvent e) {
			}
		});
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	/*
	 * Edit the given item and the given column
	 */
	private void editSelectedItem(int colIndex) {
		TableItem[] tableItems = conditionsTable.getSelection();
		if (tableItems == null || tableItems.length == 0)
			return;
		TableItem tableItem = tableItems[0];
		OLFilterCondition condition = (OLFilterCondition) tableItem
				.getData();

		// Actually edit the selected item, if one is selected
		conditionsTable.getSelectionIndex();
		conditionsTableViewer.refresh();
		conditionsTableViewer.editElement(condition, colIndex);
	}

	/*
	 * Enable the filter if it has conditions, and update the enablement of
	 * the remove buttons based on the table contents.
	 */
	private void updateEnablement() {
		// Enable/disable buttons based on table values
		this.filter
				.setEnabled(!this.filter.getFilterConditions().isEmpty());
		boolean haveConditions = this.conditionsTable.getItemCount() > 0;
		this.removeButton.setEnabled(haveConditions);
		this.removeAllButton.setEnabled(haveConditions);
	}

	/*
	 * Create a new FilterCondition to be added the FilterExpression.
	 */
	private OLFilterCondition getNewFilterCondition() {
		return new OLFilterCondition(this.filter, null, null);
	}

	/*
	 * To get the column of current table item 
	 * @return the column of current table item
	 */
	protected int getColumn(MouseEvent event) {
		// -1 is returned when the table cannot be hit, or when no row is under the pointer.
		if (conditionsTable.isDisposed() || !conditionsTable.isVisible())
			return -1;

		// Get position of mouse pointer
		Point pt = new Point(event.x, event.y);
		// Each cell's bounds are widened by the grid line width, so a click on a grid line counts
		// toward the cell to its left or above.
		int lineWidth = conditionsTable.getLinesVisible() ? conditionsTable
				.getGridLineWidth() : 0;

		// Check selection, and clients area of tabs table
		TableItem item = conditionsTable.getItem(pt);
		if (item == null)
			return -1;

		// Check each column to see if the mouse was clicked in it
		int columnCount = conditionsTable.getColumnCount();
		if (columnCount == 0)
			return -1;

		int columnFound = -1;
		TableColumn newColumn = null;
		for (int ii = 0; ii < columnCount; ii++) {
			// Get bounds, and update for lines
			Rectangle rect = item.getBounds(ii);
			rect.width += lineWidth;
			rect.height += lineWidth;
			if (rect.contains(pt)) {
				newColumn = conditionsTable.getColumn(ii);
				columnFound = ii;
				break;
			}
		}

		// Still not found, so set it to be the first column
		if (newColumn == null) {
			newColumn = conditionsTable.getColumn(0);
			columnFound = 0;
		}

		return columnFound;
	}

	/**
	 * Table cursor that moves across row ends with the arrow keys and keeps the table and viewer
	 * selection in step with it.
	 */
	private class OLFilterDialogCursor extends CommonTableCursor {
		private Table table;

		public OLFilterDialogCursor(TableViewer tableViewer) {
			super(tableViewer);
			this.table = conditionsTable;
		}

		protected void handleTraverse(TraverseEvent event) {
			// With no current row, traversal starts from row 0.
			int row = this.getRow() == null ? 0 : this.tableViewer.getTable()
					.indexOf(this.getRow());
			int col = this.getColumn();

			// Wrap between the leftmost and rightmost columns of adjacent rows
			int column1 = 0;
			// The last column index is 2 with the three columns defined here.
			int column2 = this.tableViewer.getTable().getColumnCount() - 1;
			switch (event.detail) {
			case SWT.TRAVERSE_ARROW_PREVIOUS:
				if (col != column1) {
					// If not in column 1, we can just shift the selected column
					col--;
				} else {
					// If in column 1
					if (row == 0) {
						// At the first cell of the first row, nothing moves and the event is left
						// for default handling.
						return;
					} else {
						// If not the first row, we can go to the last column of
						// the previous row
						col = column2;
						row--;
					}
				}
				// The table's row selection moves along with the cursor.
				this.table.setSelection(row);
				this.setSelection(row, col);
				// This is to prevent this TRAVERSE_ARROW_PREVIOUS from
				// affecting other widgets
				event.doit = false;
				break;
			case SWT.TRAVERSE_ARROW_NEXT:
				if (col != column2) {
					// If not in the last column, we can just shift the selected column
					col++;
				} else {
					// If in the last column
					if (row == this.table.getItemCount() - 1) {
						// If on last row, we have to return to the first row 1
						// column 1
						if (this.table.getItemCount() > 0) {
							// At the last cell of the last row, the cursor wraps to the first cell
							// of the first row. An empty table is left alone.
							this.table.select(0);
							this.setSelection(0, 0);
						}
						return;
					} else {
						// If not on the last row, we can drop to the next row 1
						// column 1
						col = column1;
						row++;
					}
				}
				this.table.setSelection(row);
				this.setSelection(row, col);
				// This is to prevent this TRAVERSE_ARROW_NEXT from affecting
				// other widgets
				event.doit = false;
				break;
			default:
				break;
			}
		}

		protected void addListeners() {
			// Keep the viewer selection in sync with the cursor, and edit the
			// cell on default selection
			this.addSelectionListener(new SelectionAdapter() {
				// Default selection, such as pressing Enter, opens the cell under the cursor for
				// editing.
				public void widgetDefaultSelected(SelectionEvent e) {
					int column = OLFilterDialogCursor.this.getColumn();
					IStructuredSelection selection = (IStructuredSelection) tableViewer
							.getSelection();
					if (!selection.isEmpty()) {
						tableViewer.editElement(selection.getFirstElement(),
								column);
					}
				}

				public void widgetSelected(SelectionEvent e) {
					// The viewer selection follows the cursor's row, so Remove and the error
					// dialog act on that row.
					int selindex = OLFilterDialogCursor.this.tableViewer
							.getTable().indexOf(OLFilterDialogCursor.this.getRow());
					Object selobj = OLFilterDialogCursor.this.tableViewer
							.getElementAt(selindex);
					StructuredSelection sel = new StructuredSelection(selobj);
					OLFilterDialogCursor.this.tableViewer.setSelection(sel);
				}
			});
			tableViewer.getTable().addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent e) {
					// Don't respond to key combinations involving Ctrl or Shift
					if (e.keyCode == SWT.CONTROL
							&& (e.stateMask & SWT.SHIFT) != 0)
						return;
					if (e.keyCode == SWT.SHIFT
							&& (e.stateMask & SWT.CONTROL) != 0)
						return;
					if (e.keyCode != SWT.CONTROL
							&& (e.stateMask & SWT.CONTROL) != 0)
						return;
					if (e.keyCode != SWT.SHIFT
							&& (e.stateMask & SWT.SHIFT) != 0)
						return;
					Table _table = tableViewer.getTable();
					TableItem[] selection = _table.getSelection();
					if (_table.getItemCount() > 0) {
						// With no selected row, the cursor goes to the top visible row.
						TableItem row = (selection.length == 0) ? _table
								.getItem(_table.getTopIndex()) : selection[0];
						_table.showItem(row);
						setSelection(row, getColumn());
						setVisible(true);
						setFocus();
					}
				}
			});
		}
	}
}
