/*
 * Runs a modal dialog for editing the object list's filter as a table of conditions, each with a
 * property, an operator and a value. The constructor takes the filterer's current filter, wraps it
 * in a working OLFilterExpression and collects the selectable property IDs. createDialogArea then
 * builds the widgets, the cell modifier and the providers, and the cursor that drives keyboard
 * navigation. Edits go into the working expression through the cell modifier. Only okPressed hands
 * that expression back to the model's filterer, and it does so only after every remaining
 * condition validates. Cancel just prunes empty rows.
 */
package com.ibm.datatools.uom.internal.dialog.filter;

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
import org.eclipse.jface.dialogs.IDialogConstants;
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
 * Filter dialog for the object list.
 */
public class OLFilterDialog extends Dialog {
	// Column indexes
    private static final int PROPERTY_COLUMN = 0;
    /**
     * These indexes must match both the order in which addTable creates the columns and the order
     * of the editors passed to setCellEditors, because the viewer picks a cell editor by column
     * position.
     */
    private static final int OPERATOR_COLUMN = 1;
    private static final int VALUE_COLUMN = 2;

    /**
     * Shown as the property of a condition that has no property yet, and offered as the first
     * combo entry when such a condition is edited.
     */
    private static final String NEW_CONDITION = IAManager.FilterDialog_new_condition;
    /**
     * Placeholder text shown in grey in the value cell while a BETWEEN or NOT_BETWEEN condition
     * has no values yet.
     */
    private static final String BETWEEN_TEMPLATE = IAManager.FilterDialog_template_between;
    /**
     * Placeholder for IN and NOT_IN conditions without values, shown the same way as the BETWEEN
     * template.
     */
    private static final String IN_TEMPLATE = IAManager.FilterDialog_template_in;
    	
    
    // The filter being edited

    private final OLFilterExpression filter;

    // State

    private List<String> simplePropIDs;
    /**
     * Display names in the same order as simplePropIDs, so a combo index picked from this array is
     * also an index into simplePropIDs. This stays null if the model's context has no property
     * set.
     */
    private String[] propertyNames;
    /**
     * Holds the same names as propertyNames with NEW_CONDITION inserted at index 0. It is used
     * only for empty conditions, which is why modifyProperty subtracts one from the chosen index.
     */
    private String[] propertyNamesWithNew;

    // Widgets

    private Group conditionsGroup;
    /**
     * The add and remove buttons are attached to the left and right edges of removeAllButton, so
     * all three share its width.
     */
    private Button addButton;
    private Button removeButton;
    private Button removeAllButton;
    
    /**
     * These two radio buttons mirror the filter's match-all flag. Only matchAllButton has a
     * listener, because SWT also sends a selection event to the radio button that gets deselected.
     */
    private Button matchAnyButton;
    private Button matchAllButton;

    private Table conditionsTable;
    private TableViewer conditionsTableViewer;
    /**
     * Both combo editors are created with no items. canModify fills them for the row about to be
     * edited, because the choices depend on that row's condition.
     */
    private ComboBoxCellEditor propertyEditor;
    private ComboBoxCellEditor operatorEditor;
    
    /**
     * This cursor is created in createDialogArea after the viewer has its input. modify and
     * addCondition move it to the cell being edited.
     */
    private OLFilterDialogCursor conditionsTableCursor;

	// The model of the object-list
	private final ObjectListModel model;
	
    /**
     * Constructor for OLFilterDialog.
     * The dialog does not block on open if shell is null.
     * @param shell
     *            the application parent shell
     * @param model
     */
    public OLFilterDialog(final Shell shell, final ObjectListModel model) {
        // The working filter and the property lists are built here, before any widget exists,
        // because createDialogArea and the cell modifier read them.
        super(shell);
        this.model = model;
        // With no parent shell, open() returns at once instead of running the event loop until the
        // dialog closes.
        if (shell == null) {
        	this.setBlockOnOpen(false);
        }
        // The dialog edits this expression, which is built from the filterer's current filter. The
        // filterer receives it only through setFilter in okPressed.
        this.filter = new OLFilterExpression(this.model.objectListFilterer.getCurrentFilter());
        getPropertyIds();
    }

    /**
     * Returns the working expression, including any edits made whether or not OK was pressed.
     */
    public OLFilterExpression getFilter() {
        return this.filter;
    }

    @Override
    protected Point getInitialSize() {
        return new Point(600, 400);
    }

    @Override
    protected boolean isResizable() {
        return true;
    }
    
    

    // Exposing protected methods for tests
    public void test_okPressed() {
        // okPressed and cancelPressed are protected in Dialog, so these wrappers let tests drive
        // them without clicking buttons.
        okPressed();
    }
    public void test_cancelPressed() { cancelPressed();
    }


    /**
     * Invoked when cancel button in filter wizard is pressed.
     */
    @Override
    protected void cancelPressed() {
    	// Rows that were added but never given a property are dropped first. This keeps an
    	// untouched new row from keeping the filter enabled. The filterer is not updated on
    	// cancel.
    	removeEmptyConditions();
    	// Disable the filter if no conditions are left.
    	if (this.filter.getFilterConditions().isEmpty()) {
    		this.filter.setEnabled(false);
    	}
    	super.cancelPressed();
    }

    /**
     * Invoked when Ok button in filter wizard is pressed.
     */
    @Override
    protected void okPressed() {
    	// Empty rows are pruned before validation so that a blank new row cannot block OK.
    	removeEmptyConditions();
    	
       	// Check for conditions with errors
        List<OLFilterCondition> conditionsWithErrors = new ArrayList<OLFilterCondition>();
        for (OLFilterCondition condition : this.filter.getFilterConditions()) {
        	if (!condition.isValid()) {
        		conditionsWithErrors.add(condition);
        	}
        }
        // Returning here leaves the dialog open. displayConditionErrorDialog then puts the first
        // invalid row into edit mode so the user can correct it.
        if (!conditionsWithErrors.isEmpty()) {
        	displayConditionErrorDialog(conditionsWithErrors, true);
        	return;
        }
        // The filter is enabled only if at least one condition survived pruning. For example, OK
        // pressed with just one blank row prunes it, and the cleared, disabled filter is what gets
        // set.
        this.filter.setEnabled(!this.filter.getFilterConditions().isEmpty());
        this.model.objectListFilterer.setFilter(this.filter);
        super.okPressed();
    }

	private void removeEmptyConditions() {
		// Remove any entry that we have added, but left empty
    	OLFilterCondition[] allConditions = this.filter.getFilterConditions().toArray(new OLFilterCondition[0]);
    	for (OLFilterCondition condition : allConditions) {
    		if (condition.isEmpty()) {
    			this.filter.removeFilterCondition(condition);
    		}
    	}
	}

	/**
	 * Single-condition form used after a value edit. It passes edit as false because the user is
	 * already in that cell.
	 */
	private void displayConditionErrorDialog(OLFilterCondition condition) {
		List<OLFilterCondition> conditionList = new ArrayList<OLFilterCondition>();
		conditionList.add(condition);
		displayConditionErrorDialog(conditionList, false);
	}

	/**
	 * Builds one message from the localized header plus, for each condition, a blank line, its
	 * error text, a newline with a tab, and the condition's own text. With two bad conditions the
	 * message therefore has two such blocks. When edit is true, the first listed condition is
	 * selected and its editor is opened. Callers must pass a non-empty list with the error set on
	 * each condition.
	 */
	private void displayConditionErrorDialog(List<OLFilterCondition> errors, boolean edit) {
    	StringBuilder errorMsg = new StringBuilder(IAManager.OLErrorConditionDialog_msg);
    	for (OLFilterCondition cond: errors) {
    		errorMsg.append("\n\n");
    		errorMsg.append(cond.error.getErrorMessage());
    		errorMsg.append("\n\t");
    		errorMsg.append(cond.toString());
    	}
    	// Show the error message
    	Dialog dlg = new MessageDialog(getShell(),
    			IAManager.OLErrorConditionDialog_title, null, 
    			errorMsg.toString(), MessageDialog.ERROR,
    			new String[] {IAManager.OLFilterDialog_label_ok}, 1);
    	// The message dialog is modal, so the code below runs only after the user dismisses it.
    	dlg.open();
    	// edit the first erroneous condition
    	if (edit) {
	    	OLFilterCondition firstError = errors.get(0);
	        // getErrorPart is used directly as a column index, so it has to fall within the range
	        // 0 to 2 for the matching cell to open.
	        int columnToIndicate = firstError.error.getErrorPart();
	        this.conditionsTableViewer.setSelection(new StructuredSelection(firstError), true);
	        this.conditionsTableViewer.getTable().setFocus();
	        this.conditionsTableViewer.editElement(firstError, columnToIndicate);
    	}
	}

	@Override
    protected void createButtonsForButtonBar(final Composite parent) {
        // JFace builds the dialog area before the button bar, so conditionsGroup and its widgets
        // already exist when the tab list below is set.
        createButton(parent, IDialogConstants.OK_ID, IAManager.OLFilterDialog_label_ok, true);
        createButton(parent, IDialogConstants.CANCEL_ID, IAManager.OLFilterDialog_label_cancel, false);
        getButton(IDialogConstants.OK_ID).setEnabled(true);
        // The tab order puts the table first, then the three action buttons, then the two radio
        // buttons, regardless of the order in which the widgets were created.
        conditionsGroup.setTabList(new Control[] { this.conditionsTable, this.addButton, this.removeButton,
                this.removeAllButton, this.matchAllButton, this.matchAnyButton });
    }

    @Override
    protected Control createDialogArea(final Composite parent) {
        // Setup order matters here. The widgets and viewer must exist before their values are set.
        // The viewer needs its input before the cursor and the first-row selection can reference
        // rows.
        getShell().setText(IAManager.OLFilterDialog_title);
        Composite container = (Composite) super.createDialogArea(parent);
        FormLayout flayout = new FormLayout();
        flayout.marginHeight = 10;
        flayout.marginWidth = 10;
        flayout.spacing = 10;
        container.setLayout(flayout);
        createConditionsGroup(container);
        // Selects the radio button that matches the filter's stored match-all flag.
        updateWidgetValues();
        this.conditionsTableViewer.setInput(this.filter);
        this.conditionsTable.setFocus();
        this.conditionsTableCursor = new OLFilterDialogCursor(this.conditionsTableViewer);
        this.conditionsTableViewer.refresh();
        // If no filter is set, we will have an empty condition, so we start editing
        if (this.filter.getFilterConditions().isEmpty()) {
            OLFilterCondition condition = getNewFilterCondition();
            this.filter.addFilterCondition(condition);
            this.conditionsTableViewer.refresh();
           	this.conditionsTableViewer.editElement(condition, PROPERTY_COLUMN);
        } else {
            this.conditionsTable.select(0);
        }
        // Syncs the filter's enabled flag and the remove buttons with the row count, which now
        // includes any blank condition added above.
        updateEnablement();

        // help id
		try {
			// Any failure to register context help is caught and printed so that it cannot stop
			// the dialog from opening.
			PlatformUI.getWorkbench().getHelpSystem().setHelp(container,
					"com.ibm.datatools.filter.ui.database_catalog_filter_help");//$NON-NLS-1$
		} catch (Exception e) {
			e.printStackTrace();
		}
       
        return container;
    }

    /**
     * Builds simplePropIDs, propertyNames and propertyNamesWithNew from the registry's property
     * set for the model's context, skipping icon properties. For example, properties Name and
     * Schema give IDs [name, schema], names [Name, Schema] and names-with-new [NEW_CONDITION,
     * Name, Schema]. If there is no property set, the ID list stays empty and both name arrays
     * stay null.
     */
    private void getPropertyIds() {
        this.simplePropIDs = new ArrayList<String>();
        List<String> propnames = new ArrayList<String>();
        PropertySet propset = PropertyRegistry.getPropertiesForContext(this.model.context);
        if (propset == null) {
        	return;
        }

        for (PropertyInfo propinfo : propset.getProperties()) {
        	if (PropertySet.isIconProperty(propinfo.simpleID)) {
        		continue;
        	}
            this.simplePropIDs.add(propinfo.simpleID);
            propnames.add(propinfo.name);
        }
        // The array of plain names is captured before NEW_CONDITION is inserted, so the two arrays
        // differ only by that leading entry.
        this.propertyNames = propnames.toArray(new String[0]);
        propnames.add(0, NEW_CONDITION);
        this.propertyNamesWithNew = propnames.toArray(new String[0]);
    }

    /**
     * The intro label sits at the top and the filter message label at the bottom, and the group
     * stretches between them. The calls that follow run in dependency order. The buttons come
     * first because the table's layout attaches to them. The table and viewer must exist before
     * the modifier, the providers and the listeners are attached.
     */
    private void createConditionsGroup(final Composite container) {
        Label introLabel = new Label(container, SWT.WRAP);
        FormData data = new FormData();
        data.top = new FormAttachment(0, 0);
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(100, 0);
        introLabel.setLayoutData(data);
        introLabel.setText(IAManager.OLFilterDialog_intro_text);
        
        // The message label is created before the group so the group's bottom attachment can refer
        // to it. Its own layout data is set further down.
        Label filterMsgLabel = new Label(container, SWT.WRAP);
        filterMsgLabel.setText(IAManager.OLFilterDialog_filter_msg_text);

        this.conditionsGroup = new Group(container, SWT.NONE);
        data = new FormData();
        data.top = new FormAttachment(introLabel, 0);
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(100, 0);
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

        addButtons();
        addTable();
        addTableCellModifier();
        addTableProviders();
        addButtonListeners();
        addTableListeners();
    }

    private void addButtons() {

        // removeAllButton is created first so the add and remove buttons can attach to its edges.
        // It is placed last in the column, under the remove button.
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
        
        this.removeButton = new Button(this.conditionsGroup, SWT.PUSH);
        data = new FormData();
        // The three action buttons stack down the right side, 5 pixels apart.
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

        // The radio buttons sit along the bottom right of the group, with match-all 5 pixels to
        // the left of match-any.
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
        data.right = new FormAttachment(this.matchAnyButton, -5);
        this.matchAllButton.setLayoutData(data);
        this.matchAllButton.setText(IAManager.OLFilterDialog_label_matchall);
        this.matchAllButton.setToolTipText(IAManager.OLFilterDialog_tooltip_matchall);
    }

    private void addTable() {
        // The table fills the group's left side, 5 pixels left of the action buttons and 10 pixels
        // above the radio buttons. It uses SINGLE selection because the remove logic acts only on
        // the first selected row.
        this.conditionsTable = new Table(this.conditionsGroup, SWT.SINGLE | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
        FormData data = new FormData();
        data.top = new FormAttachment(0, 0);
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(this.addButton, -5);
        data.bottom = new FormAttachment(this.matchAnyButton, -10);
        this.conditionsTable.setLayoutData(data);
        TableLayout tabLayout = new TableLayout();
        this.conditionsTable.setLayout(tabLayout);
        this.conditionsTable.setLinesVisible(true);
        this.conditionsTable.setHeaderVisible(true);

        // Editors are added in column order, property, operator and value, because setCellEditors
        // matches them to columns by position.
        List<CellEditor> editors = new ArrayList<CellEditor>();

    	// With weights 30, 30 and 40, a 500 pixel wide table would give the columns about 150, 150
    	// and 200 pixels.
    	tabLayout.addColumnData(new ColumnWeightData(30, true));
        TableColumn tableColumn = new TableColumn(this.conditionsTable, SWT.LEFT, PROPERTY_COLUMN);
        tableColumn.setText(IAManager.OLEditFilterConditionDialog_label_property);
        tableColumn.setResizable(true);
        this.propertyEditor = new ComboBoxCellEditor(this.conditionsTable, new String[0], SWT.READ_ONLY);
        editors.add(this.propertyEditor);

        tabLayout.addColumnData(new ColumnWeightData(30, true));
        tableColumn = new TableColumn(this.conditionsTable, SWT.LEFT, OPERATOR_COLUMN);
        tableColumn.setText(IAManager.OLEditFilterConditionDialog_label_operator);
        tableColumn.setResizable(true);
        this.operatorEditor = new ComboBoxCellEditor(this.conditionsTable, new String[0], SWT.READ_ONLY);
        editors.add(this.operatorEditor);

        tabLayout.addColumnData(new ColumnWeightData(40, true));
        tableColumn = new TableColumn(this.conditionsTable, SWT.LEFT, VALUE_COLUMN);
        tableColumn.setText(IAManager.OLEditFilterConditionDialog_label_value);
        tableColumn.setResizable(true);
        TextCellEditor valueEditor = new ValueEditor();
        valueEditor.addListener(new ICellEditorListener() {
            @Override
			public void editorValueChanged(boolean oldValidState, boolean newValidState) {
                // do nothing
            }
            @Override
			public void cancelEditor() {
                // do nothing
            }
            @Override
			public void applyEditorValue() {
                // do nothing
            }
        });
        editors.add(valueEditor);

        this.conditionsTableViewer = new TableViewer(this.conditionsTable);
        this.conditionsTableViewer.setCellEditors(editors.toArray(new CellEditor[0]));
        // The column properties are the localized header labels. getColumnForName maps each one
        // back to its index, so the three labels have to be different from one another.
        this.conditionsTableViewer
                .setColumnProperties(new String[] { IAManager.OLEditFilterConditionDialog_label_property,
                                                   IAManager.OLEditFilterConditionDialog_label_operator,
                                                   IAManager.OLEditFilterConditionDialog_label_value });
    }
    
    /**
     * A text cell editor tied to the conditions table, used for the value column.
     */
    class ValueEditor extends TextCellEditor {
        public ValueEditor() {
			super(conditionsTable);
		}
    }
    

    private void addTableCellModifier() {

        // The viewer calls canModify before opening an editor and getValue to fill it, then calls
        // modify with the chosen value. canModify is also where each combo gets its items for the
        // current row.
        this.conditionsTableViewer.setCellModifier(new ICellModifier() {

            @Override
			public boolean canModify(final Object element, final String property) {
                OLFilterCondition condition = (OLFilterCondition) element;
                switch (getColumnForName(property)) {
                // Dispatch is by the column's label text. An unknown label maps to -1 and lands in
                // the default branch.
                case PROPERTY_COLUMN: return canModifyProperty(condition);
                case OPERATOR_COLUMN: return canModifyOperator(condition);
                case VALUE_COLUMN: return canModifyValue(condition);

                default: return false;
                }
            }

            @Override
			public Object getValue(final Object element, final String property) {
                OLFilterCondition condition = (OLFilterCondition) element;
                switch (getColumnForName(property)) {
                // The combos expect an Integer index and the text editor expects a String, so each
                // column returns its own type.
                case PROPERTY_COLUMN: return getPropertyValue(condition);
                case OPERATOR_COLUMN: return getOperatorValue(condition);
                case VALUE_COLUMN: {
                    String valString = condition.getTextForTestValues();
                    return valString != null ? valString : "";
                }

                default: return 0; // this should never happen
                }
            }

            @Override
			public void modify(Object element, final String property, final Object value) {
            	// A null value means the user escaped out of the editor, and the condition is left
            	// unchanged.
            	if (value == null) {
            		return; // Escaped out of the editor
            	}
                TableItem item = null;
                // JFace can pass the TableItem rather than the model element, so the condition is
                // taken from the item's data. item stays null when the element itself was passed.
                if (element instanceof TableItem) {
                    item = (TableItem) element;
                    element = item.getData();
                }
                if (!(element instanceof OLFilterCondition)) {
                    return; // this should never happen
                }
                OLFilterCondition condition = (OLFilterCondition) element;
                int columnIndex = getColumnForName(property);
                switch (columnIndex) {
                case PROPERTY_COLUMN: modifyProperty(condition, value); break;
                case OPERATOR_COLUMN: modifyOperator(condition, value); break;
                case VALUE_COLUMN: modifyValue(condition, item, value); break;
                default: // this should never happen
                }

                // Set the cursor on the item and column which is being modified.
                OLFilterDialog.this.conditionsTableCursor.setSelection(item, columnIndex);
                OLFilterDialog.this.conditionsTableCursor.redraw();

                // update the results table
                OLFilterDialog.this.conditionsTableViewer.refresh();
                updateEnablement();
            }

			// The index is relative to the combo items that canModifyProperty chose. For an empty
			// condition, index 0 is NEW_CONDITION. Choosing index 2 there maps to
			// simplePropIDs[1], while choosing index 0 maps to -1 and changes nothing. Picking the
			// same property as before is also ignored.
			private void modifyProperty(OLFilterCondition condition, final Object value) {
				int propIndex = (Integer) value;
				// New empty conditions have an extra property available
				if (condition.isEmpty()) {
					propIndex -= 1;
				}
				if (propIndex < 0 || propIndex >= OLFilterDialog.this.simplePropIDs.size()) {
					return;
				}
				String newPropid = OLFilterDialog.this.simplePropIDs.get(propIndex);
				String propid = condition.getPropertyId();
				if (newPropid.equals(propid)) {
				    return; // property was not changed
				}
				condition.setPropertyId(newPropid);
				// The property sets which predicates are valid, so the operator combo is refilled
				// right after the property changes.
				populateOperators(condition);
                OLFilterDialog.this.conditionsTableViewer.refresh();
			}
			
			private void modifyOperator(OLFilterCondition condition, final Object value) {
				String propid = condition.getPropertyId();
				// This index refers to the list that getOperatorNames built from validPredicates
				// for the same property, so both lists must keep the same order.
				int index = (Integer) value;
				List<OLFilterPredicate> preds = OLFilterDialog.this.filter.validPredicates(propid);
				condition.setPredicate(preds.get(index));
			}
			
			private void modifyValue(OLFilterCondition condition, TableItem item, Object value) {
        		// getTextForValue greys this cell while it shows a template. Setting black here
        		// restores normal text once a value is entered. The old error is cleared so the
        		// new values are validated afresh.
        		Color black = Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
		    	item.setForeground(VALUE_COLUMN, black);
                condition.error = null;
				condition.setTestValues((String)value);
				// The error dialog appears only when values are present. Clearing the cell to
				// nothing therefore gives no immediate error, but okPressed will still check the
				// condition.
				if (!condition.isValid() && condition.getNumTestValues() > 0) {
		        	displayConditionErrorDialog(condition);
		        }
			}

			// Returns the condition's position in simplePropIDs as a combo index. A condition with
			// no property, or one not in the list, gives 0, which is the NEW_CONDITION entry in
			// the combo shown for empty rows.
			private Object getPropertyValue(OLFilterCondition condition) {
				String propid = condition.getPropertyId();
				int index = 0;
				for (String propidx : OLFilterDialog.this.simplePropIDs) {
				    if (propidx.equals(propid)) {
				    	return index;
				    }
                    index++;
				}
				return 0;
			}

			// Looks up the condition's current predicate in the valid list for its property. If it
			// is not found, index 0 is used, so the editor opens on the first operator.
			private Object getOperatorValue(OLFilterCondition condition) {
				List<OLFilterPredicate> preds  = OLFilterDialog.this.filter.validPredicates(condition.getPropertyId());
				int index = 0;
				for (OLFilterPredicate predicate : preds) {
				    if (predicate.equals(condition.getPredicate())) {
				    	return index;
				    }
                    index++;
				}
				return 0;
			}

			private boolean canModifyProperty(final OLFilterCondition condition) {
            	// Empty conditions get the list that starts with NEW_CONDITION, and all others get
            	// the plain names. That way getPropertyValue's index lines up in both cases. A
            	// null array means no property set was found, and editing is refused.
            	String[] propnames = condition.isEmpty()? OLFilterDialog.this.propertyNamesWithNew : OLFilterDialog.this.propertyNames;
            	if (propnames == null) {
            		return false;
            	}
        		OLFilterDialog.this.propertyEditor.setItems(propnames);
                return true;
			}

			private boolean canModifyOperator(final OLFilterCondition condition) {
				// The operator can only be chosen once a property is set. The combo is refilled
				// every time because operators vary by property.
				if (condition.isEmpty()) {
					return false;
				}
                populateOperators(condition);
                return true;
			}
			
			private boolean canModifyValue(final OLFilterCondition condition) {
                if (condition.isEmpty()) {
                    return false;
                }
                PropertyType ptype = condition.getPropertyType();
                // Values can be edited only after an operator is chosen, and never for boolean
                // properties, whose value is picked in the operator combo instead.
                if (ptype == PropertyType.BOOLEAN) {
                	return false; // Boolean values edited as combobox in operator
                } else if (condition.getPredicate() != null) {
                    return true;
                }
                return false;
			}
            
            // Compares against the same localized labels passed to setColumnProperties. It returns
            // -1 for any other string.
            private int getColumnForName(final String name) {
                if (IAManager.OLEditFilterConditionDialog_label_property.equals(name)) {
                    return PROPERTY_COLUMN;
                }
                if (IAManager.OLEditFilterConditionDialog_label_operator.equals(name)) {
                    return OPERATOR_COLUMN;
                }
                if (IAManager.OLEditFilterConditionDialog_label_value.equals(name)) {
                    return VALUE_COLUMN;
                }
                return -1;
            }
        	
        	// Turns the valid predicates for the condition's property into display names, keeping
        	// their order so that combo indexes map back to predicates.
        	private String[] getOperatorNames(OLFilterCondition condition) {
				List<OLFilterPredicate> preds = OLFilterDialog.this.filter.validPredicates(condition.getPropertyId());
		
				List<String> oplist = new ArrayList<String>();
				for (OLFilterPredicate pred : preds) {
					oplist.add(OLFilterPredicate.getName(pred));
				}
				return oplist.toArray(new String[0]);
			}

			private void populateOperators(OLFilterCondition condition) {
				OLFilterDialog.this.operatorEditor.setItems(getOperatorNames(condition));
			}
        });
    }


    private void addTableProviders() {

        // Each condition in the expression becomes one row, in list order. This is what lets
        // addCondition select the last row after appending.
        this.conditionsTableViewer.setContentProvider(new IStructuredContentProvider() {
            @Override
			public Object[] getElements(final Object inputElement) {
                OLFilterExpression expr = (OLFilterExpression) inputElement;
                return expr.getFilterConditions().toArray();
            }

            @Override
			public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
                // not used
            }

            @Override
			public void dispose() {
                // not used
            }
        });

        this.conditionsTableViewer.setLabelProvider(new ITableLabelProvider() {

            @Override
			public Image getColumnImage(final Object element, final int columnIndex) {
                return null;
            }

            @Override
			public String getColumnText(final Object element, final int columnIndex) {
                OLFilterCondition condition = (OLFilterCondition) element;
                switch (columnIndex) {
                case PROPERTY_COLUMN: return getTextForPropertyId(condition);
                case OPERATOR_COLUMN: return getTextForPredicate(condition);
                case VALUE_COLUMN: return getTextForValue(condition);

                default: return "";
                }
            }

			private String getTextForPropertyId(OLFilterCondition condition) {
				// Names come from the model's property arrangement rather than the registry set
				// used for the combos. An ID not found there, including a null ID, is shown as
				// NEW_CONDITION.
				PropertyArrangement arr = OLFilterDialog.this.model.propertyArrangement;
				String propid = condition.getPropertyId();
			    PropertyInfo propinfo = arr.getPropertySet().getProperty(propid);
				return (propinfo == null)? OLFilterDialog.NEW_CONDITION : propinfo.name;
			}

			private String getTextForPredicate(OLFilterCondition condition) {				
				OLFilterPredicate pred = condition.getPredicate();
				return (pred != null)? OLFilterPredicate.getName(pred) : "";
			}

			// A condition with no value text gets its value cell turned grey and shows a template
			// for its predicate. The row is found by comparing each item's data with the
			// condition. modifyValue turns the cell black again.
			private String getTextForValue(OLFilterCondition condition) {
                String valString = condition.getTextForTestValues();
                if (valString != null && valString.length() > 0) {
                    return valString;
                }
            	// Value not set
        		TableItem[] tableItems = OLFilterDialog.this.conditionsTable.getItems();
        		for (TableItem tableItem : tableItems) {
        			if (tableItem.getData().equals(condition)) {
                        Display display = Display.getCurrent();
                        tableItem.setForeground(VALUE_COLUMN, display.getSystemColor(SWT.COLOR_GRAY));
                        break;
        			}
        		}
	    		return getValueTemplate(condition);
            }
            
			// Only the BETWEEN and IN families have a template. Every other predicate, and a
			// missing predicate, gives an empty cell.
			private String getValueTemplate(OLFilterCondition condition) {
		    	OLFilterPredicate pred = condition.getPredicate();
		    	if (pred == null) {
		    		return "";
		    	}
		    	switch (pred) {
				case BETWEEN:
				case NOT_BETWEEN:
					return BETWEEN_TEMPLATE;
				
				case IN:
				case NOT_IN:
					return IN_TEMPLATE;
		
				default:
					return "";
				}
			}

			@Override
			public void addListener(final ILabelProviderListener listener) {
                // not used
            }
            @Override
			public void dispose() {
                // not used
            }
            @Override
			public boolean isLabelProperty(final Object element, final String property) {
                return false;
            }
            @Override
            public void removeListener(ILabelProviderListener listener) {
                // nothing to do
            }
        });
    }

    /**
     * Exactly one radio button is set, chosen from the filter's match-all flag.
     */
    private void updateWidgetValues() {
        if (this.filter.isMatchAll()) {
            this.matchAllButton.setSelection(true);
        } else {
            this.matchAnyButton.setSelection(true);
        }
    }
    
    // Exposing private methods for tests
    public void test_addCondition() { addCondition();
    }
    public void test_removeCondition(OLFilterCondition condition) { removeCondition(condition); }
    public void test_removeAllConditions() { removeAllConditions(); }
    
    
    /**
     * A new row is refused while any existing condition is invalid. Instead, the first invalid
     * condition found is reported and opened for editing. Otherwise a blank condition is appended,
     * its row at the end is selected and its property combo opens.
     */
    private void addCondition() {
    	List<OLFilterCondition> conditions = this.filter.getFilterConditions();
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
    	OLFilterCondition condition = getNewFilterCondition();
        this.filter.addFilterCondition(condition);
        this.conditionsTableViewer.refresh();
        // The new condition is the last element of the list, so after the refresh its row is at
        // index itemCount - 1.
        this.conditionsTable.select(this.conditionsTable.getItemCount() - 1);
        TableItem[] items = this.conditionsTable.getSelection();
        if (items.length > 0) {
            TableItem tableItem = items[0];
            this.conditionsTableCursor.setSelection(tableItem, PROPERTY_COLUMN);
            this.conditionsTableCursor.redraw();
            this.conditionsTableViewer.editElement(condition, PROPERTY_COLUMN);
        }
        updateEnablement();
    }

    /**
     * Removes the row selected in the viewer. With no selection, getFirstElement returns null and
     * the overload below does nothing.
     */
    private void removeCondition() {
        IStructuredSelection sel = (IStructuredSelection) this.conditionsTableViewer.getSelection();
        removeCondition((OLFilterCondition) sel.getFirstElement());
    }

    /**
     * Keeps a nearby row selected after removal. For example, with 3 rows and row 2 selected, the
     * count falls to 2, so the index steps back to 1. Removing row 0 of 3 keeps index 0, which is
     * now the former second row.
     */
    private void removeCondition(OLFilterCondition condition) {
    	if (condition == null) {
    		return;
    	}
		int selectionIndex = this.conditionsTable.getSelectionIndex();
        this.filter.removeFilterCondition(condition);
        this.conditionsTableViewer.refresh();
        if (selectionIndex >= this.conditionsTable.getItemCount()) {
        	selectionIndex--;
        }
        this.conditionsTable.select(selectionIndex);
        updateEnablement();
	}

    private void removeAllConditions() {
        // The expression is cleared and disabled, and the table is refreshed to show no rows.
        this.filter.clear();
        this.conditionsTableViewer.refresh();
        this.filter.setEnabled(false);
    }

    private void addButtonListeners() {
        // Reads matchAll's state, not the event source, so the flag comes out right whichever
        // radio button the user clicked.
        SelectionListener anyallListener = new SelectionListener() {
            @Override
			public void widgetSelected(final SelectionEvent e) {
            	boolean matchall = OLFilterDialog.this.matchAllButton.getSelection();
            	OLFilterDialog.this.filter.setMatchAll(matchall);
            }
            @Override
			public void widgetDefaultSelected(final SelectionEvent e) {
                widgetSelected(e);
            }
        };
        this.matchAllButton.addSelectionListener(anyallListener);

        this.addButton.addSelectionListener(new SelectionListener() {
            @Override
			public void widgetSelected(final SelectionEvent event) {
                addCondition();
            }

            @Override
			public void widgetDefaultSelected(final SelectionEvent e) {
                widgetSelected(e);
            }
        });
        this.removeButton.addSelectionListener(new SelectionListener() {
            @Override
			public void widgetSelected(final SelectionEvent e) {
                removeCondition();
            }
            @Override
			public void widgetDefaultSelected(final SelectionEvent e) {
                widgetSelected(e);
            }
        });
        this.removeAllButton.addSelectionListener(new SelectionListener() {
            @Override
			public void widgetSelected(final SelectionEvent e) {
                removeAllConditions();
            }
            @Override
			public void widgetDefaultSelected(final SelectionEvent e) {
                widgetSelected(e);
            }
        });
    }

    private void addTableListeners() {
        this.conditionsTable.addSelectionListener(new SelectionListener() {
            @Override
			public void widgetSelected(final SelectionEvent e) {
            	updateEnablement();
            }

            @Override
			public void widgetDefaultSelected(final SelectionEvent e) {
                widgetSelected(e);
            }
        });
        // A left-button press on the table opens the editor for the column under the pointer in
        // the selected row, so one click is enough to start editing.
        this.conditionsTable.addMouseListener(new MouseListener() {
            @Override
			public void mouseUp(MouseEvent e) {
            }

            @Override
			public void mouseDown(final MouseEvent event) {
                if (event.button == 1 && event.getSource() == OLFilterDialog.this.conditionsTable) {
                    editSelectedItem(getMouseColumn(event));
                }
            }

            @Override
			public void mouseDoubleClick(MouseEvent e) {
            }
        });
    }

    /**
     * Edits the first selected row in the given column. It does nothing when no row is selected.
     * The viewer is refreshed first so the editor opens on current values.
     */
    private void editSelectedItem(int colIndex) {
        TableItem[] tableItems = this.conditionsTable.getSelection();
        if (tableItems == null || tableItems.length == 0) {
            return;
        }
        TableItem tableItem = tableItems[0];
        OLFilterCondition condition = (OLFilterCondition) tableItem.getData();
        this.conditionsTable.getSelectionIndex();
        this.conditionsTableViewer.refresh();
        this.conditionsTableViewer.editElement(condition, colIndex);
    }

    private void updateEnablement() {
        // Keeps the filter's enabled flag in step with whether any conditions exist, so that an
        // empty filter is never left enabled.
        this.filter.setEnabled(!this.filter.getFilterConditions().isEmpty());
        
        // The remove buttons follow the visible row count, which after a refresh equals the number
        // of conditions.
        boolean haveConditions = this.conditionsTable.getItemCount() > 0;
        this.removeButton.setEnabled(haveConditions);
        this.removeAllButton.setEnabled(haveConditions);
    }
    
    private OLFilterCondition getNewFilterCondition() {
    	// Creates a condition with no property and no predicate. It shows as NEW_CONDITION and is
    	// removed as empty on OK or cancel if it is left that way.
    	return new OLFilterCondition(this.filter, null, null);
    }

    
    /**
     * Finds which column contains the pointer by testing each cell's bounds in the clicked row.
     * Each cell is widened and heightened by the grid line width so that a click on a grid line
     * counts for the cell to its left or above. For example, a 100-pixel cell at x=0 with 1-pixel
     * lines accepts x up to 100. It returns -1 if the table is hidden or disposed, if no row is
     * hit or if there are no columns. It returns 0 if the point lies in the row but outside every
     * cell.
     */
    protected int getMouseColumn(MouseEvent event) {
        if (this.conditionsTable.isDisposed() ||
            !this.conditionsTable.isVisible()) {
            return -1;
        }
        // Find the item under the clicked location.
        Point pt = new Point(event.x, event.y);
        int lineWidth = this.conditionsTable.getLinesVisible() ?
                this.conditionsTable.getGridLineWidth() : 0;
        TableItem item = this.conditionsTable.getItem(pt);
        if (null == item) {
            return -1;
        }
        int columnCount = this.conditionsTable.getColumnCount();
        if (columnCount == 0) {
            return -1;
        }
        for (int ii = 0; ii < columnCount; ii++) {
            Rectangle rect = item.getBounds(ii);
            rect.width += lineWidth;
            rect.height += lineWidth;
            if (rect.contains(pt)) {
                // We found the column.
                return ii;
            }
        }
        return 0;  // point lies outside all column bounds
    }
    
    /**
     * Table cursor that wraps across rows when arrow traversal moves past the end of a row, and
     * that keeps the viewer's selection in step with the cursor's row.
     */
    private class OLFilterDialogCursor extends CommonTableCursor {
        private final Table table;

        public OLFilterDialogCursor(TableViewer tableViewer) {
            super(tableViewer);
            this.table = OLFilterDialog.this.conditionsTable;
        }

        @Override
        protected void handleTraverse(final TraverseEvent event) {
            // A cursor without a row is treated as row 0.
            int row = (getRow() == null)? 0 : this.tableViewer.getTable().indexOf(getRow());
            int col = getColumn();
            
            switch (event.detail) {
            // Moving back from column 0 goes to the last column of the previous row. With 3
            // columns, the cell at row 1, column 0 moves to row 2, column... that is, to row 0,
            // column 2. At row 0, column 0 the event is left alone.
            case SWT.TRAVERSE_ARROW_PREVIOUS: {
                if (col != 0) {
                	col--;
                } else {
                    // We are at column 0
                    if (row == 0) {
                        return;
                    }
                	col = this.tableViewer.getTable().getColumnCount() - 1;
                	row--;
                }
                this.table.setSelection(row);
                setSelection(row, col);
                // event.doit should be false here so that the Cursor traversal is not changed
                event.doit = false;
                return;
            }

            // Moving forward from the last column goes to column 0 of the next row. From the last
            // cell of the last row, it wraps to row 0, column 0.
            case SWT.TRAVERSE_ARROW_NEXT: {
                if (col != this.tableViewer.getTable().getColumnCount() - 1) {
                	col++;
                } else {
                    // At last column
                    if (row == this.table.getItemCount() - 1) {
                        if (this.table.getItemCount() > 0) {
                            this.table.select(0);
                            // wrap around to the first cell
                            setSelection(0, 0);
                        }
                        return;
                    }
                    col = 0;
                    row++;
                }
                this.table.setSelection(row);
                setSelection(row, col);
                // event.doit should be false here so that the Cursor traversal is not changed
                event.doit = false;
                return;
            }

            default:
                break;
            }
        }

        @Override
        protected void addListeners() {
            // Selecting a cell makes the viewer select that row's element, so the remove logic and
            // updateEnablement see the row under the cursor. Default selection (Enter) opens the
            // editor for the selected element at the cursor's column.
            addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(final SelectionEvent e) {
                    // set the selection to the row which the cursor is currently on
                    int selindex = OLFilterDialogCursor.this.tableViewer.getTable().indexOf(getRow());
                    Object selobj = OLFilterDialogCursor.this.tableViewer.getElementAt(selindex);
                    StructuredSelection sel = new StructuredSelection(selobj);
                    OLFilterDialogCursor.this.tableViewer.setSelection(sel);
                }
                
                @Override
                public void widgetDefaultSelected(final SelectionEvent e) {
                    int column = getColumn();
                    IStructuredSelection selection = (IStructuredSelection) OLFilterDialogCursor.this.tableViewer
                            .getSelection();
                    if (!selection.isEmpty()) {
                        OLFilterDialogCursor.this.tableViewer.editElement(selection.getFirstElement(), column);
                    }
                }
            });

            // After a key is released, the cursor is shown again on the selected row, or on the
            // top visible row if nothing is selected, in the same column. This keeps the cursor
            // visible after keyboard selection changes.
            tableViewer.getTable().addKeyListener(new KeyAdapter() {
                @Override
                public void keyReleased(final KeyEvent e) {
                    // Ignore key combinations with Ctrl or Shift held
                    if (e.keyCode == SWT.CTRL && (e.stateMask & SWT.SHIFT) != 0) {
                        return;
                    }
                    if (e.keyCode == SWT.SHIFT && (e.stateMask & SWT.CTRL) != 0) {
                        return;
                    }
                    if (e.keyCode != SWT.CTRL && (e.stateMask & SWT.CTRL) != 0) {
                        return;
                    }
                    if (e.keyCode != SWT.SHIFT && (e.stateMask & SWT.SHIFT) != 0) {
                        return;
                    }
                    Table _table = OLFilterDialogCursor.this.tableViewer.getTable();
                    TableItem[] selection = _table.getSelection();
                    if (_table.getItemCount() > 0) {
                        TableItem row = (selection.length == 0) ? _table.getItem(_table.getTopIndex())
                                : selection[0];
                        _table.showItem(row);
                        setSelection(row, getColumn());
                        setVisible(true);
                        setFocus();
                    }
                }
            });
        }
    }

    /**
     * Answer the copyright.
     * 
     * @return the copyright notice
     */
    public static String copyright() {
        // Returns a fixed notice string and has no other effect.
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
}
