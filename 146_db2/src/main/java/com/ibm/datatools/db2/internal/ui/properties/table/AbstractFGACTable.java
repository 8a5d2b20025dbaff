package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.MultiSelectedTableCursor;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2Table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * 
 * The FGACTable is the parent class for the column mask and row permission
 * tabels. The table is used to allow the user to choose existing column masks
 * and row permissions or create new column masks and row permissions for the
 * table selected
 *
 */
public abstract class AbstractFGACTable implements ICellModifier,
		IStructuredContentProvider, ITableLabelProvider {

	/**
	 * These must stay equal to the same-named constants in AbstractFGACTabFolder. That class
	 * writes the marker this class reads.
	 */
	public static final String ANNOTATION_FGAC_PROP_SOURCE = "com.ibm.datatools.core.db2.luw.ui"; //$NON-NLS-1$ 
	public static final String ANNOTATION_FGAC_PROP_MODIFIED_KEY = "FGAC_OBJECT_MODIFIED"; //$NON-NLS-1$
	public static final String ANNOTATION_FGAC_PROP_MODIFIED_VALUE_TRUE = "TRUE"; //$NON-NLS-1$

	/* The SQL object containing the FGAC object */
	protected SQLObject m_sqlObject;

	/* The table widget */
	protected Table m_table;

	/* The table viewer */
	protected TableViewer m_tableViewer;

	/* The names of the columns in the table */
	protected String[] m_columnNames;

	/**
	 * Filled by createColumn, one entry per column in creation order. Index i is the editor for
	 * column i, and updateCellEditors relies on index 1.
	 */
	protected ArrayList<CellEditor> m_editors;

	protected boolean m_editorsInitialized = false;

	/* The localization resource loader class */
	protected final ResourceLoader m_resourceLoader;

	/* Whether the table is dimmed or not */
	protected boolean m_readOnly = false;

	/* List of current schemas */
	protected List<Schema> m_schemas = null;

	protected MultiSelectedTableCursor m_cursor;

	/**
	 * Constructs an AbstractFGACTable with the parent, factory, and
	 * attachedControl.
	 * 
	 * @param parent
	 *            The parent composite.
	 * @param factory
	 *            The factory that creates the other widgets.
	 * @param attachedControl
	 *            The control associated with the tabbedformcomposite
	 * @param resourceLoader
	 *            The localization resource loader class
	 */
	public AbstractFGACTable(Composite parent,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl,
			ResourceLoader resourceLoader) {
		super();

		// m_editors must exist before initializeTable, because createColumns adds to it through
		// createColumn. getColumnNames is called here, during super construction, so subclass
		// fields are not yet set.
		m_editors = new ArrayList<CellEditor>();
		m_columnNames = getColumnNames();

		m_resourceLoader = resourceLoader;
		initializeTable(parent, factory, attachedControl);
	}

	protected void initializeTable(Composite parent,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		int tableStyle = SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.FULL_SELECTION;

		m_table = factory.createTable(parent, tableStyle);
		m_table.setHeaderVisible(true);
		m_table.setLinesVisible(true);

		TableLayout columnMaskTableLayout = new TableLayout();
		m_table.setLayout(columnMaskTableLayout);

		m_tableViewer = new TableViewer(m_table);
		m_tableViewer.setUseHashlookup(true);
		// TableColumn
		createColumns(m_table, m_tableViewer, columnMaskTableLayout);
		// Editors are snapshot into an array after all columns are created. Editors added by
		// createColumn later are not seen by the viewer.
		m_tableViewer.setCellEditors((CellEditor[]) m_editors
					.toArray(new CellEditor[m_editors.size()]));
		m_tableViewer.setCellModifier(this);
		m_tableViewer.setContentProvider(this);
		m_tableViewer.setLabelProvider(this);
		// Column properties are the names from getColumnNames, and they are the property strings
		// passed to canModify, getValue and modify.
		m_tableViewer.setColumnProperties(getColumnNames());

		m_cursor = new MultiSelectedTableCursor(m_tableViewer);

	}

	protected abstract void createColumns(Table table,TableViewer fTableViewer,TableLayout layout);
	
	/**
	 * Updates the table with the specified SQL object.
	 * 
	 * @param sqlObject
	 *            The SQL object input
	 * @param readOnly
	 *            True if the table should not be editable
	 */
	public abstract void update(SQLObject sqlObject, boolean readOnly);

	protected abstract CellEditor[] getCellEditors();

	protected abstract String[] getColumnNames();

	public abstract String getColumnText(Object element, int property);

	public abstract boolean canModify(Object element, String property);

	public abstract Object getValue(Object obj, String property);

	public abstract void modify(Object element, String property, Object value);

	public MultiSelectedTableCursor getCursor() {
		return m_cursor;
	}

	protected void createColumn(Table table, TableViewer tableViewer,
			TableLayout layout, String columnTitle, Image image, int weight,
			CellEditor editor) {

		/* Create the column */
		TableColumn column = new TableColumn(table, SWT.LEFT);
		// Columns share width in proportion to weight. For example, weights 1 and 3 give about 25
		// and 75 percent.
		layout.addColumnData(new ColumnWeightData(weight));
		column.setText(columnTitle);
		column.setToolTipText(columnTitle);

		if (image != null) {
			column.setImage(image);
		}

		/* Add the editor for this column */
		m_editors.add(editor);
	}

	public Table getTable() {
		return m_table;
	}

	/**
	 * Updates the layout data of the SWT table objects
	 * 
	 * The layout data to set into the SWT table objects
	 */
	public void setLayoutData(Object layoutData) {
		if (m_table != null && layoutData != null) {
			m_table.setLayoutData(layoutData);
		}
	}

	public void addListener(ILabelProviderListener listener) {
	}

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
	}

	/**
	 * Returns the image used to display the element given.
	 * 
	 * @param element
	 *            The element to resolve the image with
	 * 
	 * @return Image The image for the given element
	 */
	public Image getImage(Object element) {

		/* There is no image resolved by default for cells in the table */
		return null;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public abstract Object[] getElements(Object inputElement);

	public void setEnabled(boolean enabled) {
		m_readOnly = !enabled;
	}

	/**
	 * Adds the listener for the table.
	 * 
	 * The listener object
	 */
	public void addSelectionListener(SelectionListener listener) {
		if (listener != null) {
			m_table.addSelectionListener(listener);
		}
	}

	public void add(Object[] objects) {
		m_tableViewer.add(objects);
	}

	public void remove(int[] indices) {
		m_table.remove(indices);
	}

	public void editElement(Object element, int column) {
		m_tableViewer.editElement(element, column);
	}

	public void cancelEditing() {
		m_tableViewer.cancelEditing();
	}

	public int[] getSelectionIndices() {
		return m_table.getSelectionIndices();
	}

	public int getSelectionCount() {
		return m_table.getSelectionCount();
	}

	public int getItemCount() {
		return m_table.getItemCount();
	}

	public void select(int i) {
		m_table.select(i);
	}

	public void deselectAll() {
		m_table.deselectAll();
	}

	/**
	 * @return the list of elements that are selected.
	 */
	public List getSelection() {
		// Returns null rather than an empty list when nothing is selected. Callers must check for
		// null.
		List selectedElements = null;
		if (getSelectionIndices().length > 0) {
			int[] selectionIndices = getSelectionIndices();
			selectedElements = new ArrayList(selectionIndices.length);
			for (int i = 0; i < selectionIndices.length; i++) {
				selectedElements.add(getElementAtIndex(selectionIndices[i]));
			}
			return selectedElements;
		}
		return selectedElements;
	}

	/**
	 * Returns the element of type DB2ColumnMask or DB2RowPermission that is
	 * represented at the given index position in the QueryColumnTable.
	 * 
	 * @param index
	 *            The index of the element in the table.
	 * @return Object The element at the given index.
	 */
	public Object getElementAtIndex(int index) {
		Object element = null;

		// The index must lie within 0 to getItemCount() minus one, or SWT throws. The element is
		// whatever the viewer stored as the item's data.
		TableItem item = m_table.getItem(index);
		element = item.getData();

		return element;
	}

	protected boolean isObjectModified(SQLObject sqlObject) {

		boolean isModified = false;

		// A modified object is one that carries an annotation with this source whose detail
		// ModifiedKey equals TRUE, as written by AbstractFGACTabFolder.handleSetEvent.
		EAnnotation annotation = sqlObject
				.getEAnnotation(ANNOTATION_FGAC_PROP_SOURCE);
		if (annotation != null && annotation.getDetails() != null
				&& !annotation.getDetails().isEmpty()) {
			String value = (String) annotation.getDetails().get(
					ANNOTATION_FGAC_PROP_MODIFIED_KEY);
			if (value.equals(ANNOTATION_FGAC_PROP_MODIFIED_VALUE_TRUE))
				isModified = true;
		}
		return isModified;
	}

	public void handleSetEvent(String label, EObject owner,
			EStructuralFeature feature, Object value) {

		ICommand command = CommandFactory.INSTANCE.createSetCommand(label, // label
				owner, // owner
				feature, // changed feature
				value); // new value
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
	}

	public void handleAddEvent(String label, EObject owner,
			EStructuralFeature feature, List elements) {
		ICommand command = CommandFactory.INSTANCE.createAddCommand(label, // label
				owner, // owner
				feature, // changed feature
				elements); // new value
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
	}

	public void handleRemoveEvent(String label, EObject owner,
			EStructuralFeature feature, List elements) {
		ICommand command = CommandFactory.INSTANCE.createRemoveCommand(label, // label
				owner, // owner
				feature, // changed feature
				elements); // new value
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
	}

	public void updateCellEditors() {

		// Only column 1 is refreshed, and only when it uses a ComboBoxCellEditor. It is treated as
		// the schema chooser and is refilled from getSchemas.
		if (!m_editors.isEmpty() && m_editors.size() > 1) {
			CellEditor editor = m_editors.get(1);
			if (editor != null && editor instanceof ComboBoxCellEditor) {
				ComboBoxCellEditor schemaEditor = (ComboBoxCellEditor) editor;
				schemaEditor.setItems(getSchemas());
			}
		}
	}

	public void refresh() {
		m_tableViewer.refresh();
	}

	/* Get the list of names that can be used in the combo box */
	protected String[] getSchemas() {

		ArrayList<String> schemaNames = new ArrayList<String>();
		// m_schemas is rebuilt on every call, in the same order as the returned names. Because of
		// this, combo index i maps to m_schemas.get(i) in getSchemaByIndex.
		m_schemas = new ArrayList<Schema>();

		// Check if it is a DB2 Table or DB2MaterializedQueryTable
		if (m_sqlObject != null
				&& (m_sqlObject instanceof DB2Table || m_sqlObject instanceof DB2MaterializedQueryTable)) {
			Database database = SQLObjectUtilities.getDatabase(m_sqlObject);
			if(database!=null){
			List<Schema> schemas = ModelHelper.getSchemas(database);
			Iterator<Schema> schemasIter = schemas.iterator();
			while (schemasIter.hasNext()) {
				Schema schema = schemasIter.next();

				m_schemas.add(schema);
				schemaNames.add(schema.getName());
			}			
			}
		}
		return (String[]) schemaNames
				.toArray(new String[schemaNames.size()]);
	}
  
	protected int getSchemaIndex(Schema schema) {

		int index = -1;
		// This also rebuilds m_schemas, keeping it aligned with the indexes returned here.
		List<String> schemas = Arrays.asList(getSchemas());
		Iterator<String> schemasIter = schemas.iterator();
		// The schema is matched by name, and the first match wins. If the names are A, B, C and
		// the schema is B, the result is 1. A null schema returns -1.
		while (schema != null && schemasIter.hasNext()) {
			String currentSchema = schemasIter.next();
			index++;
			if (currentSchema.equals(schema.getName())) {
				return index;
			}
		}
		return -1;
	}

	protected Schema getSchemaByIndex(int index) {

		Schema schema = null;
		// A negative index means no schema and yields null. Non-negative indexes refer to the
		// m_schemas list built by the last getSchemas call.
		if (index > -1)
			schema = m_schemas.get(index);
		return schema;
	}

	public int getSelectionIndex() {
		// With no table, this returns 0 rather than the -1 that SWT reports for an empty
		// selection.
		if (m_table != null)
			return m_table.getSelectionIndex();
		else
			return 0;
	}

}
