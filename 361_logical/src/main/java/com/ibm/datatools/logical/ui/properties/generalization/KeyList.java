package com.ibm.datatools.logical.ui.properties.generalization;

import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.constraint.ConstraintColumnContentProvider;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Generalization;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The Class KeyList.
 */
public abstract class KeyList extends AbstractGUIElement {
	
	/** The key attributes table. */
	protected Table keyAttributesTable;

	/** The key attributes table viewer. */
	protected TableViewer keyAttributesTableViewer;

	/** The key columns label. */
	protected Label keyColumnsLabel;

	/** The add button. */
	protected Button addButton;

	/** The remove button. */
	protected Button removeButton;

	/** The add all button. */
	protected Button addAllButton;

	/** The remove all button. */
	protected Button removeAllButton;

	/** The selected attribute. */
	protected int selectedAttribute = 0;

	/** The column labels. */
	public static String[] COLUMN_LABELS = { ResourceLoader.getResourceLoader().queryString("ATTRIBUTE_COLUMN_NAME"), ResourceLoader.getResourceLoader().queryString("DATA_TYPE_COLUMN_NAME") };

	/** The key column index. */
	public final int KEY_COLUMN_INDEX = 0;

	/** The datatype column index. */
	public final int DATATYPE_COLUMN_INDEX = 1;
	
	/** The m_editors. */
	private CellEditor[] m_editors = new CellEditor[2];

	/** The generalization. */
	protected Generalization generalization;
	
	/**
	 * Instantiates a new key list.
	 *
	 * @param composite the composite
	 * @param widgetFactory the widget factory
	 * @param attachedControl the attached control
	 */
	public KeyList(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl) {
	
		// Index of the selected attribute; it starts at the first row.
		selectedAttribute = 0;
		
		// Create the first row of widgets.
		keyAttributesTable = new Table(composite, SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION | SWT.READ_ONLY);
		// Headers are shown so that the attribute and data type column labels can be seen.
		keyAttributesTable.setHeaderVisible(true);
		
		keyAttributesTableViewer = new TableViewer(keyAttributesTable);
		// Hash lookup lets the viewer find the row of a model element without scanning every row.
		keyAttributesTableViewer.setUseHashlookup(true);
		// The column properties are the localized labels, so the cell editors' keys depend on the
		// current locale.
		keyAttributesTableViewer.setColumnProperties(COLUMN_LABELS);

		keyAttributesTable.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent event) {
				// Single-click selection goes to the subclass hook; double-click default selection
				// is ignored.
				onKeyListSelectionChanged(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		// Columns must exist before the cell editors are set, because addColumns is also what
		// fills m_editors.
		addColumns(keyAttributesTable);	

		FormData keyExprDatatypeTableData = new FormData();
		keyExprDatatypeTableData.left = new FormAttachment(0, 0);
		// The table starts 10 pixels below the attached control and fills the rest of the
		// composite.
		keyExprDatatypeTableData.top = new FormAttachment(attachedControl, 10);
		keyExprDatatypeTableData.bottom = new FormAttachment(100, 0);
		keyExprDatatypeTableData.right = new FormAttachment(100, 0);
		keyAttributesTable.setLayoutData(keyExprDatatypeTableData);
		
		// Both editors are read-only text editors, one for each column.
		keyAttributesTableViewer.setCellEditors(m_editors);
	}

	/**
	 * Adds the columns.
	 *
	 * @param table the table
	 */
	private void addColumns(Table table) {
		
		// The columns are added at the fixed indexes 0 and 1, which must match the order of
		// COLUMN_LABELS.
		TableColumn tableColumn = new TableColumn(table, SWT.LEFT, KEY_COLUMN_INDEX);
		tableColumn.setText(COLUMN_LABELS[KEY_COLUMN_INDEX]);
		tableColumn.setWidth(120);
		m_editors[KEY_COLUMN_INDEX] = new TextCellEditor (table, SWT.READ_ONLY);
		
		tableColumn = new TableColumn(table, SWT.LEFT, DATATYPE_COLUMN_INDEX);
		tableColumn.setText(COLUMN_LABELS[DATATYPE_COLUMN_INDEX]);
		tableColumn.setWidth(120);
		m_editors[DATATYPE_COLUMN_INDEX] = new TextCellEditor (table, SWT.READ_ONLY);

	}


	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#dispose()
	 */
	public void dispose() {
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update(SQLObject sqlObject, boolean updateCachedValues) {
	}
	
	/**
	 * Method addToKeyList.
	 *
	 * @param attribute the attribute
	 */
	public void addToKeyList(Attribute attribute) {
	}
	
	/**
	 * Removes the from key list.
	 *
	 * @param attribute the attribute
	 */
	void removeFromKeyList(Attribute attribute) {
	}

	/**
	 * Called when the selection in the key attributes table changes.
	 *
	 * @param selectionEvent the selection event
	 */
	protected void onKeyListSelectionChanged(SelectionEvent selectionEvent) {
		
	}

	/**
	 * Query is key list changeable.
	 *
	 * @param sqlObject the sql object
	 * @return true, if successful
	 */
	public boolean queryIsKeyListChangeable(SQLObject sqlObject) {
		// The base class always reports the key list as not changeable; subclasses may override
		// this.
		return false;
	}
	
	/**
	 * Gets the column content provider.
	 *
	 * @return the column content provider
	 */
	public IStructuredContentProvider getColumnContentProvider() {
		// Returns a new provider on every call.
		return new ConstraintColumnContentProvider();
	}

}
