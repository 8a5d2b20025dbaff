/*
 * Shows a DB2 table's columns in an SWT table with a toolbar, and turns add, delete and move
 * actions into model commands run through the data tools command manager. The constructor builds
 * the toolbar, the columns and one cell editor per column, then wires a JFace TableViewer to a
 * content provider, label provider and cell modifier that identify cells by the strings in
 * columnNames. update(obj, readOnly) sets the shown table and read-only flag, loads the project's
 * referenced domain models, sets the viewer input, fills the combo editors from the first row's
 * database and sets which tool items are enabled. The tool item handlers and the table's selection
 * listener all end in onColumnTableItemSelectionChanged, which keeps the tool items and the cell
 * cursor in step with the selection.
 */
package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.IResourceListener;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceAdapterManager;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.MultiSelectedTableCursor;
import com.ibm.datatools.core.ui.properties.util.TableViewerDropAdapter;
import com.ibm.datatools.db2.IDB2DatabaseService;
import com.ibm.datatools.db2.internal.ui.properties.column.DefaultValue;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.db2.ui.command.DB2CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.AutoCompleteComboBoxCellEditor;
import com.ibm.datatools.modeler.properties.common.IGUIElement2;
import com.ibm.datatools.modeler.properties.common.IPropertyElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.table.ColumnContentProvider;
import com.ibm.datatools.modeler.properties.table.ColumnDataTypeFieldExtensionPoint;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.luw.LUWHadoopTable;
import com.ibm.db.models.db2.luw.LUWNickname;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.impl.BaseTableImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.ui.dnd.LocalTransfer;
import org.eclipse.emf.edit.ui.dnd.ViewerDragAdapter;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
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
import org.osgi.service.prefs.Preferences;

/**
 * The DB2 "Columns" table shown in the properties of a table.
 * 
 * It lists the columns of the table with their name, datatype and other
 * attributes, and offers tool items to add, delete and move columns.
 */
public class DB2ColumnTable extends AbstractGUIElement implements IPropertyElement, IGUIElement2 {
 
	private static final Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui");

	/**
	 * True only when the object passes isColumnStoreObject and is itself an ICatalogObject; null
	 * gives false. For a DB2Column the column, not its table, must be the ICatalogObject, because
	 * the swap to the table happens only inside isColumnStoreObject.
	 */
	public static boolean isCatalogColumnStoreObject(Object object) {
		if (object != null && isColumnStoreObject(object) && object instanceof ICatalogObject) {
			return true;
		}
		return false;
	}

	/**
	 * A DB2Column is replaced by its owning table before the check, so a column counts when its
	 * table does. The result is true only for a DB2Table that DB2UIUtility.isColumnStore accepts;
	 * a column with no table gives false.
	 */
	public static boolean isColumnStoreObject(Object object) {
		if (object != null) {
			if (object instanceof DB2Column) {
				object = ((DB2Column)object).getTable();
			}
			if (object != null && object instanceof DB2Table && DB2UIUtility.isColumnStore((DB2Table)object)) {
				return true;
			}
		}
		return false;
	}
	
	// Main table
	private Table m_columnTable = null;
	/**
	 * Viewer over m_columnTable; it owns the cell editors, the providers and the cell modifier set
	 * up in the constructor.
	 */
	private TableViewer m_columnTableViewer = null;
	/**
	 * Details section this table belongs to; loadReferencedDomainModels turns its resource set
	 * listener off and back on around each model it loads.
	 */
	private DB2ColumnsDetails db2ColumnsDetails = null;
	/**
	 * Cell cursor that marks the current row and column; update and
	 * onColumnTableItemSelectionChanged move it and keep its column when the row changes.
	 */
	private MultiSelectedTableCursor cursor;

	// Table data
	private org.eclipse.datatools.modelbase.sql.tables.Table m_table = null;

	// Column editors
	private CheckboxCellEditor m_primaryKeyEditor = null;
	private CheckboxCellEditor m_generatedColumnEditor = null;
	/**
	 * Read-only combo, so a datatype can only be chosen from its items; update,
	 * resetDatatypeComboValues and addDatatype replace those items.
	 */
	private AutoCompleteComboBoxCellEditor m_datatypeEditor = null;
	private AutoCompleteComboBoxCellEditor m_lengthQualifierEditor = null;
	private CheckboxCellEditor m_notNullEditor = null;
	/**
	 * Created with SWT.DROP_DOWN rather than SWT.READ_ONLY, so a default value can be typed in as
	 * well as picked from the items.
	 */
	private ComboBoxCellEditor m_defaultValueEditor = null;

	// tool item images
	private Image m_newColumnImage = null;
	private Image m_deleteColumnImage = null;
	private Image m_upMoveColumnImage = null;
	private Image m_downMoveColumnImage = null;
    private ToolItem m_newColumnToolItem = null;
	private ToolItem m_deleteColumnToolItem = null;

	// tool item to move column
	private ToolItem m_upMoveToolItem = null;
	private ToolItem m_downMoveToolItem = null;

	// true if the table is shown read-only
	private boolean m_isReadOnly = false;
	/**
	 * Position of the datatype column, fixed in the constructor once the extension fields are
	 * placed; for example, with two extension fields it is 2 + 2 = 4.
	 */
	private final int dataTypeColumnIndex;
	
	/**
	 * Property ids in column order, passed to the viewer as its column properties; the name and
	 * built-in columns use their header text, extension fields use their id.
	 */
	private List columnNames = new ArrayList();

	// Empty string 
	private static String EMPTY_STRING = "";
	
    public DB2ColumnTable(
        Composite composite,
        TabbedPropertySheetWidgetFactory factory,
        Control attachedControl,
        DB2ColumnsDetails db2ColumnsDetailsSection)
    
	{
		// Kept for loadReferencedDomainModels, which needs the section's listener switches.
		db2ColumnsDetails = db2ColumnsDetailsSection;
		// set the layout for the composite
		GridLayout compositeLayout = new GridLayout(1, false);
		composite.setLayout(compositeLayout);

		// Made before the table so that, in the one-column grid layout, the toolbar sits above the
		// table.
		final ToolBar toolbar = new ToolBar(composite, SWT.FLAT);
		toolbar.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				// Clicking the toolbar gives it focus.
				toolbar.setFocus();
			}
		});
		toolbar.setBackground(composite.getBackground());
		AccessibilityUtils.enableToolTipsAccForToolBar(toolbar);

		// Create a new tool item
		m_newColumnToolItem = new ToolItem(toolbar, 0);
		m_newColumnToolItem.setToolTipText(ResourceLoader.NEW_TOOLTIP);
		m_newColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif"); 
		m_newColumnToolItem.setImage(m_newColumnImage);
		m_newColumnToolItem.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent event) {
			}

			public void widgetSelected(SelectionEvent event) {
				DB2ColumnTable.this.onNewSelected(event);
			}
		});

		// Create a delete tool item
		m_deleteColumnToolItem = new ToolItem(toolbar, 0);
		// Delete, move up and move down start disabled; update and the selection handler enable
		// them once the table is editable and has a selection.
		m_deleteColumnToolItem.setEnabled(false);
		m_deleteColumnToolItem.setToolTipText(ResourceLoader.DELETE_TOOLTIP);
		m_deleteColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif"); 
		m_deleteColumnToolItem.setImage(m_deleteColumnImage);
		m_deleteColumnToolItem.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent event) {
			}

			public void widgetSelected(SelectionEvent event) {
				DB2ColumnTable.this.onDeleteSelected(event);
			}
		});

		// Create an "move up" tool item
		m_upMoveToolItem = new ToolItem(toolbar, 0);
		m_upMoveToolItem.setEnabled(false);
		m_upMoveToolItem.setToolTipText(ResourceLoader.MOVE_UP_TOOLTIP);
		m_upMoveColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif"); 
		m_upMoveToolItem.setImage(m_upMoveColumnImage);
		m_upMoveToolItem.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent event) {
			}

			public void widgetSelected(SelectionEvent event) {
				DB2ColumnTable.this.onUpMoveSelected(event);
			}
		});

		// Create a "move down" tool item
		m_downMoveToolItem = new ToolItem(toolbar, 0);
		m_downMoveToolItem.setEnabled(false);
		m_downMoveToolItem.setToolTipText(ResourceLoader.MOVE_DOWN_TOOLTIP);
		m_downMoveColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif"); 
		m_downMoveToolItem.setImage(m_downMoveColumnImage);
		m_downMoveToolItem.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent event) {
			}

			public void widgetSelected(SelectionEvent event) {
				DB2ColumnTable.this.onDownMoveSelected(event);
			}
		});

		// Create the table for the columns
		m_columnTable =
			new Table(
				composite,
				SWT.MULTI
					| SWT.H_SCROLL
					| SWT.V_SCROLL
					| SWT.FULL_SELECTION );
		
		m_columnTable.setHeaderVisible(true);
		GridData data = new GridData(GridData.FILL_BOTH);
		// Small hints keep the table's preferred size low so that FILL_BOTH lets it take whatever
		// space the composite gives.
		data.heightHint = 50;
		data.widthHint = 50;
		m_columnTable.setLayoutData(data);

		m_columnTableViewer = new TableViewer(m_columnTable);
		// Hash lookup maps model objects to table items, which update(obj, properties) and
		// editElement rely on to find a column's row.
		m_columnTableViewer.setUseHashlookup(true);
		m_columnTable.addSelectionListener(new SelectionListener(){
		
			public void widgetSelected(SelectionEvent event) {
				onColumnTableItemSelectionChanged(event);
			}
			
			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});
		// Add Drop & Drag support
		int dndOperations = DND.DROP_MOVE;
		Transfer[] transfers =
			new Transfer[] { LocalTransfer.getInstance()};
		InternalTransactionalEditingDomain domain = (InternalTransactionalEditingDomain)DataToolsPlugin.getDefault().getEditingDomain();
		m_columnTableViewer.addDragSupport(
			dndOperations,
			transfers,
			new ViewerDragAdapter(m_columnTableViewer));
		m_columnTableViewer.addDropSupport(
			dndOperations,
			transfers,
			new TableViewerDropAdapter(domain, m_columnTableViewer));

		List editors = new ArrayList();

		// Incremented as each column is made; the order of columnNames and editors must match the
		// TableColumn order, since the viewer pairs properties and editors with columns by
		// position.
		int currentColumnIndex = 0;

		// name
		TableColumn tableColumn =
			new TableColumn(
				m_columnTable,
				SWT.LEFT,
				currentColumnIndex++);
		tableColumn.setText(ResourceLoader.COL_NAME_TEXT);
		columnNames.add(ResourceLoader.COL_NAME_TEXT);
		tableColumn.setWidth(120);
		final TextCellEditor nameEditor =
			new TextCellEditor(m_columnTable);
		editors.add(nameEditor);

		// primary key
		tableColumn =
			new TableColumn(
				m_columnTable,
				SWT.CENTER,
				currentColumnIndex++);
		tableColumn.setText(ResourceLoader.COL_PRIMARY_KEY_TEXT);
		columnNames.add(ResourceLoader.COL_PRIMARY_KEY_TEXT);
		tableColumn.setWidth(70);
		m_primaryKeyEditor = new CheckboxCellEditor(m_columnTable);
		editors.add(m_primaryKeyEditor);

		// additional datatype fields contributed through the extension point
		Map columnFieldsLabelProviders = new HashMap();
		Map columnFieldsCellModifiers = new HashMap();
		Iterator columnDataTypeFieldsIterator = ColumnDataTypeFieldExtensionPoint.getInstance().getColumnDataTypeFields().iterator();
		ColumnDataTypeFieldExtensionPoint.ColumnDataTypeField columnDataTypeField;
		while (columnDataTypeFieldsIterator.hasNext()) {
			columnDataTypeField = (ColumnDataTypeFieldExtensionPoint.ColumnDataTypeField)columnDataTypeFieldsIterator.next();
			columnNames.add(columnDataTypeField.id);
			tableColumn = new TableColumn(m_columnTable, SWT.LEFT, currentColumnIndex++);
			tableColumn.setText(columnDataTypeField.label);
			tableColumn.setWidth(columnDataTypeField.width);
			editors.add(columnDataTypeField.columnEditorFactory.createCellEditor(m_columnTableViewer, this));
			columnFieldsLabelProviders.put(columnDataTypeField.id, columnDataTypeField.labelProvider);
			columnFieldsCellModifiers.put(columnDataTypeField.id, columnDataTypeField.cellModifier);
		}

		// datatype
		dataTypeColumnIndex = currentColumnIndex;
		tableColumn =
			new TableColumn(
				m_columnTable,
				SWT.LEFT,
				currentColumnIndex++);
		tableColumn.setText(ResourceLoader.COL_DATATYPE_TEXT);
		columnNames.add(ResourceLoader.COL_DATATYPE_TEXT);
		tableColumn.setWidth(120);
		// Starts with no items; update fills them only when the table can be modified and has
		// rows.
		m_datatypeEditor =
			new AutoCompleteComboBoxCellEditor(
				m_columnTable,
				new String[0],
				SWT.READ_ONLY);
		editors.add(m_datatypeEditor);

		// data type length
		tableColumn =
			new TableColumn(
				m_columnTable,
				SWT.LEFT,
				currentColumnIndex++);
		tableColumn.setText(ResourceLoader.COL_DATATYPE_LENGTH_TEXT);
		columnNames.add(ResourceLoader.COL_DATATYPE_LENGTH_TEXT);
		tableColumn.setWidth(60);
		final TextCellEditor datatypeLengthEditor =
			new TextCellEditor(m_columnTable);
		editors.add(datatypeLengthEditor);

		// data type length qualifier
		tableColumn =
			new TableColumn(
				m_columnTable,
				SWT.LEFT,
				currentColumnIndex++);
		tableColumn.setText(ResourceLoader.COL_DATATYPE_LENGTH_QUALIFIER_TEXT);
		columnNames.add(ResourceLoader.COL_DATATYPE_LENGTH_QUALIFIER_TEXT);
		tableColumn.setWidth(100);
		m_lengthQualifierEditor =
			new AutoCompleteComboBoxCellEditor(
				m_columnTable,
				new String[0],
				SWT.READ_ONLY);
		editors.add(m_lengthQualifierEditor);

		// datatype scale
		tableColumn =
			new TableColumn(
				m_columnTable,
				SWT.LEFT,
				currentColumnIndex++);
		tableColumn.setText(ResourceLoader.COL_DATATYPE_SCALE_TEXT);
		columnNames.add(ResourceLoader.COL_DATATYPE_SCALE_TEXT);
		tableColumn.setWidth(60);
		final TextCellEditor datatypeScaleEditor =
			new TextCellEditor(m_columnTable);
		editors.add(datatypeScaleEditor);

		// not null
		tableColumn =
			new TableColumn(
				m_columnTable,
				SWT.LEFT,
				currentColumnIndex++);
		tableColumn.setText(ResourceLoader.COL_NOT_NULL_TEXT);
		columnNames.add(ResourceLoader.COL_NOT_NULL_TEXT);
		tableColumn.setWidth(60);
		m_notNullEditor = new CheckboxCellEditor(m_columnTable);
		editors.add(m_notNullEditor);

		// generated 
		tableColumn =
			new TableColumn(
				m_columnTable,
				SWT.LEFT,
				currentColumnIndex++);
		tableColumn.setText(ResourceLoader.COL_GENERATED_TEXT);
		columnNames.add(ResourceLoader.COL_GENERATED_TEXT);
		tableColumn.setWidth(70);
		m_generatedColumnEditor = new CheckboxCellEditor(m_columnTable);
		editors.add(m_generatedColumnEditor);
		
		// Default Value 
		tableColumn =
			new TableColumn(
				m_columnTable,
				SWT.LEFT,
				currentColumnIndex++);
		tableColumn.setText(ResourceLoader.COL_DEFAULT_VALUE_TEXT);
		columnNames.add(ResourceLoader.COL_DEFAULT_VALUE_TEXT); 
		tableColumn.setWidth(150);
		m_defaultValueEditor =
			new ComboBoxCellEditor(
				m_columnTable,
				new String[0],
				SWT.DROP_DOWN);
		editors.add(m_defaultValueEditor);

		// Both arrays are built in the same order as the TableColumns above, so property i and
		// editor i belong to column i.
		m_columnTableViewer.setColumnProperties((String[])columnNames.toArray(new String[columnNames.size()]));
		m_columnTableViewer.setCellEditors((CellEditor[])editors.toArray(new CellEditor[editors.size()]));
		m_columnTableViewer.setLabelProvider(new ColumnLabelProvider(this, columnFieldsLabelProviders));
		m_columnTableViewer.setContentProvider(new ColumnContentProvider());
		m_columnTableViewer.setCellModifier(new DB2ColumnCellModifier(this, columnFieldsCellModifiers));
		
		// Created last, once the viewer has its editors and providers.
		cursor = new MultiSelectedTableCursor(m_columnTableViewer);
    }
    
	/**
	 * Only clears the references held here; it does not dispose the widgets or images.
	 */
	public void dispose() {
		m_columnTable = null;
		m_columnTableViewer = null;
		cursor = null;
		m_table = null;
	}

	/**
	 * A null object is ignored; any other object is cast to a Table, so callers must pass a table.
	 * The read-only flag is stored before canModify is consulted below.
	 */
	public void update(SQLObject obj, boolean readOnly) {
		if (obj == null) {
			return;
		}
		super.update(obj, readOnly);
		m_isReadOnly = readOnly;
		m_table = (org.eclipse.datatools.modelbase.sql.tables.Table)obj;
				
		// Stops after storing the new table when the widget has already been disposed.
		if (m_columnTable.isDisposed()) {
			return;
		}
		// Load the domain models referenced by the table's project
		if (m_table != null) {		
			// The project comes from the workspace file behind the table's EMF resource; with no
			// resource, URI or file, no domain models are loaded.
			final Resource resource = m_table.eResource();
			if (resource != null && resource.getURI() != null) {
				IFile file = EMFUtilities.getIFile(resource);
				if (file != null) {
					IProject project = file.getProject();
					loadReferencedDomainModels(project);
				}
			}
		}
		
		// Input is set after the domain models are loaded, so the rows and the datatype list below
		// are built with them present.
		m_columnTableViewer.setInput(m_table);		
		if (canModify()) {
			// Combo items are filled only when there is at least one row, because getDatatypes and
			// getLengthTypeQualifiers read the first row to find the database.
			if (m_columnTableViewer.getTable().getItemCount() > 0) {
				CellEditor[] cellEditors = m_columnTableViewer.getCellEditors(); 
				m_datatypeEditor.setItems(getDatatypes());
				String[] lengthQualifiersArray = getLengthTypeQualifiers((Column)m_columnTableViewer.getElementAt(0));
				// When the first column's datatype has no length semantics, the qualifier combo
				// keeps its earlier items.
				if (lengthQualifiersArray.length > 0) {
					m_lengthQualifierEditor.setItems(lengthQualifiersArray);
				}
			}
			EnableButtons(true);
		} else {
			EnableButtons(false);
		}
		// A null event makes the handler keep the cursor's current column while refreshing the
		// tool items.
		onColumnTableItemSelectionChanged(null);
		// With no selection but some rows, the cursor is only shown; with a selection, it moves to
		// the first selected row in its current column.
		if (m_columnTable.getSelectionCount() == 0 && m_columnTable.getItemCount() > 0) {
			cursor.setVisible(true);
		} else if (m_columnTable.getSelectionCount() > 0) {
			cursor.setSelection(m_columnTable.getSelection()[0], cursor.getColumn());
			cursor.setVisible(true);
		}
		cursor.redraw();
	}
	
	/**
	 * Loads the domain models referenced by the given project.
	 * @param project
	 */
	private void loadReferencedDomainModels(IProject project) {
        // read the referenced models from the preferences
		final Object[] refs = PreferenceUtil.getDomainModelStrings(project);
		// Each preference string is read as a platform resource URI; an already loaded resource is
		// reused, otherwise one is created, and its adapter loads it unless it is already open.
		// Nothing is returned; the loaded models stay in the plugin's resource set.
		final int count = refs.length;
		final Resource[] refDomainModels = new Resource[count];
		final ResourceSet rs =
			DataToolsPlugin.getDefault().getResourceSet();
		for (int i = 0; i < count; i++) {
			final String ref = (String) refs[i];
			try {
				final URI uri = URI.createPlatformResourceURI(ref);
				refDomainModels[i] =  rs.getResource(uri, false);
				// The details section's listener is off while the resource is created and loaded,
				// and the finally block turns it back on even after continue or an exception.
				db2ColumnsDetails.disableResourceSetListener();
				// When no resource exists and createResource yields null, this reference is
				// skipped.
				if ((refDomainModels[i] == null) && ((refDomainModels[i] = rs.createResource(uri)) == null)) {
					continue;
				}
				final IResourceListener resourceAdapter =
					ResourceAdapterManager.getManager().adapt(refDomainModels[i]);
				if ((resourceAdapter != null)
					&& (!resourceAdapter.isAlreadyOpen())) {
					resourceAdapter.load(false);
				}
			} catch (Exception e) {
				// A failure on one reference is swallowed so the remaining references are still
				// loaded.
				refDomainModels[i] = null;
			} finally {
				db2ColumnsDetails.enableResourceSetListener();
			}
		}
	}
	
	public List getColumnNames() {
		// Read-only view, so callers cannot change the column order the viewer depends on.
		return Collections.unmodifiableList(columnNames);
	}
	
	/*
	 * Returns the items of the combo editor of the given property.
	 */
	public String[] getChoices(String property) {		
		// Unknown properties give an empty array; a null property throws at the first equals call.
		String[] choices = new String[0];
		if (property.equals(ResourceLoader.COL_DATATYPE_TEXT)) {
			if (m_datatypeEditor != null)
				choices = m_datatypeEditor.getItems();
		} else if (property.equals(ResourceLoader.COL_DEFAULT_VALUE_TEXT)) {
			if (m_defaultValueEditor != null)
				choices = m_defaultValueEditor.getItems();
		} else if (property.equals(ResourceLoader.COL_DATATYPE_LENGTH_QUALIFIER_TEXT)) {
			if (m_lengthQualifierEditor != null)
				choices = m_lengthQualifierEditor.getItems();
		}
		
		return choices; 
	}

	public void update(SQLObject obj, String[] properties) {
		// Refreshes only the row showing obj, and only the named properties.
		m_columnTableViewer.update(obj, properties);
	}

	public CCombo getDatatypeCombo() { 
		// Cast to CCombo because the combo cell editors use a CCombo as their control.
		return (CCombo)m_datatypeEditor.getControl();
	}

	public CCombo getLengthQualifierCombo() { 
		return (CCombo)m_lengthQualifierEditor.getControl();
	}

	public CCombo getDefaultValueCombo() { 
		return (CCombo)m_defaultValueEditor.getControl();
	}

	public void resetDatatypeComboValues() {
		// Recomputed from the first row's database, like in update.
		m_datatypeEditor.setItems(getDatatypes()); 	
	}

	public void resetLengthQualifierComboValues(Column col) {
		m_lengthQualifierEditor.setItems(
				getLengthTypeQualifiers(col));
	}

	/**
	 * Three cases: a column with neither identity nor generate expression gets its datatype's
	 * default value types; otherwise, one that can be in an identity constraint gets the first two
	 * identity options; any other column, or null, gets a single empty item.
	 */
	public void resetDefaultValueCombo(Column col) {
		if (col != null) {
	        	if (col.getIdentitySpecifier()==null && col.getGenerateExpression()==null ) {
					m_defaultValueEditor.setItems(
							getDefaultValues(col.getDataType().getName()));
	        	} else if (PropertyUtil.queryCanBeInIdentityConstraint(col)){
					m_defaultValueEditor.setItems(new String[] {DefaultValue.IDENTITY_OPTIONS[0],DefaultValue.IDENTITY_OPTIONS[1]});
				} else {
					m_defaultValueEditor.setItems(new String[] {EMPTY_STRING});
				}
		} else {
			m_defaultValueEditor.setItems(new String[] {EMPTY_STRING});
		}
	}

	/**
	 * Puts the new datatype first and shifts the rest by one, without a duplicate check; for
	 * example, items [A, B] plus X become [X, A, B]. Errors are printed and the items stay as they
	 * were.
	 */
	public void addDatatype(String datatype) {
		try {
			String[] currentItems = m_datatypeEditor.getItems();
			int currentItemsCount = currentItems.length;
			String[] newItems = new String[currentItems.length + 1];
			newItems[0] = datatype;
			for (int index = 0; index < currentItemsCount; index++) {
				newItems[index + 1] = currentItems[index];
			}
			m_datatypeEditor.setItems(newItems);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same prepend as addDatatype, but returns early when the value is already an item, so a value
	 * never appears twice.
	 */
	public void addDefaultValue(String defaultvalue) {
		try {
			String[] currentItems = m_defaultValueEditor.getItems();
			int currentItemsCount = currentItems.length;
			if (isItemInArray(currentItems, defaultvalue)) {
				return;
			}
			String[] newItems = new String[currentItems.length + 1];
			newItems[0] = defaultvalue;
			for (int index = 0; index < currentItemsCount; index++) {
				newItems[index + 1] = currentItems[index];
			}
			m_defaultValueEditor.setItems(newItems);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null-aware match: a null value matches only null items, any other value matches by equals.
	 */
	private boolean isItemInArray(String[] currentItems, String defaultvalue) {
		for (int index = 0; index < currentItems.length; index++) {
			if (defaultvalue != null ? defaultvalue.equals(currentItems[index]) : currentItems[index] == null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns an empty array when the column has no database, its datatype name has no predefined
	 * definition, or the definition has no length semantics. Otherwise the result starts with an
	 * empty item followed by each semantic in order; for example, semantics [A, B] give ["", A,
	 * B], so the blank entry lets the qualifier be left unset.
	 */
	private String[] getLengthTypeQualifiers(Column col) {
		Database db = PropertyUtil.getDatabase(col);
		if (db == null)
			return new String[0];
		PredefinedDataTypeDefinition pdtDef =
			getDBDefinition(db).getPredefinedDataTypeDefinition(
				col.getDataType().getName());
		if (pdtDef == null)
			return new String[0];
		EList semanticList = pdtDef.getLengthSemantic();

		if (semanticList != null && semanticList.size() > 0) {
			String[] lengthQualifiers = new String[semanticList.size() + 1];
			lengthQualifiers[0] = EMPTY_STRING;
			Iterator semanticListIterator = semanticList.iterator();
			int i = 1;

			while (semanticListIterator.hasNext()) {
				lengthQualifiers[i] = (String)semanticListIterator.next();
				i++;
			}
			return lengthQualifiers;
		}
		return new String[0];
	}

	/*
	 * Gets all datatypes supported by the backing DB2 system.
	 */
	private String[] getDatatypes() {
		// Reads the first row, so the viewer must hold at least one column; a table with no schema
		// gives an empty list.
		Vector datatypesNamesTemp = new Vector();
		Column col = (Column)m_columnTableViewer.getElementAt(0);
		Database db = null;
		if (col.getTable().getSchema() == null)
			return new String[0];
		db = col.getTable().getSchema().getDatabase();
		
		/* limit datatypes for hadoop tables */
		List<String> hadoopDataTypes = DB2UIUtility.getHadoopTableDataTypes();

		// predefined and user defined datatypes of the database
		if (db != null) {
			// Predefined types come from the database's definition; only their first name is
			// offered.
			Iterator datatypeIterator = getDBDefinition(db).getPredefinedDataTypes();
			while (datatypeIterator.hasNext()) {
				Object type = datatypeIterator.next();
				if (type instanceof PredefinedDataTypeDefinition) {
					PredefinedDataTypeDefinition pdf = (PredefinedDataTypeDefinition)type;
					// skip types not supported by the table or the database
					if ((m_table instanceof LUWHadoopTable && !hadoopDataTypes.contains(pdf.getName().get(0))) ||
						(db instanceof IDB2DatabaseService	&& (((pdf.getName().get(0)).equals("VARCHAR2") && !((IDB2DatabaseService)db).isVarchar2Compatible()) ||
															 ((pdf.getName().get(0)).equals("NUMBER") && !((IDB2DatabaseService)db).isNumberCompatible())))) {
						continue;
					}
					datatypesNamesTemp.add(pdf.getName().get(0));
				}
			}
			// User-defined types are not offered for a BigSQL database; only distinct and
			// structured ones are added.
			if (!DB2UIUtility.isBigSQL(db)) {
				Iterator userDefinedItor = db.getUserDefinedTypes().iterator();
				while(userDefinedItor.hasNext()) {
					Object type = userDefinedItor.next();
					if (type instanceof DistinctUserDefinedType || type instanceof StructuredUserDefinedType) {
						UserDefinedType udt = (UserDefinedType)type;
						String udtName = udt.getName();
						// A schema name that is present and not empty qualifies the type, so type
						// T in schema S is shown as S.T.
						if (udt.getSchema() != null && !udt.getSchema().getName().equals(EMPTY_STRING)) {
							udtName = udt.getSchema().getName() + "." + udtName;
						}
						datatypesNamesTemp.add(udtName);
					}
				}
			}
		}
		
		String[] datatypeNamesArray =
			new String[datatypesNamesTemp.size()];
		datatypesNamesTemp.copyInto(datatypeNamesArray);
		// Sort data types
		Comparator comparator = new Comparator() {
			public int compare(Object first, Object second) {
				String firstName = first.toString();
				String secondName = second.toString();
				return firstName.compareToIgnoreCase(secondName);
			}
		};

		Arrays.sort(
			datatypeNamesArray,
			comparator);

		return datatypeNamesArray;
	}

	/*
	 * Gets the default value types of the given datatype.
	 */
	private String[] getDefaultValues(String dataType) {
		// Default value types are looked up by datatype name in the first row's database
		// definition.
		Vector defaultValuesTemp = new Vector();
		Column col = (Column)m_columnTableViewer.getElementAt(0);
		// The first row's database must have a schema; a datatype it does not define, such as a
		// user-defined type, has no default value types.
		PredefinedDataTypeDefinition typeDef = getDBDefinition(col.getTable().getSchema().getDatabase()).getPredefinedDataTypeDefinition(dataType);
		if (typeDef == null)
			return new String[0];
		Iterator dvIter = typeDef.getDefaultValueTypes().iterator();
		while (dvIter.hasNext()) {
			defaultValuesTemp.add((String)dvIter.next());
		}
		String[] datatypeNamesArray =
			new String[defaultValuesTemp.size()];
		defaultValuesTemp.copyInto(datatypeNamesArray);

		// Natural String order, so unlike the datatype list this sort is case-sensitive.
		Arrays.sort(datatypeNamesArray);

		return datatypeNamesArray;
	}

	/** Returns true if the Column object is editable, false otherwise.
	 * 
	 * @return true if the Column object is editable, false otherwise.
	 */
	public boolean canModify() {
		// A nickname that is not a catalog object is never editable; otherwise only a
		// BaseTableImpl that is not shown read-only can be changed.
		if (m_table instanceof LUWNickname && !(m_table instanceof ICatalogObject)) {
			return false;
		}
		
		if (m_table instanceof BaseTableImpl && !m_isReadOnly)
			return true;
		else
			return false;
	}

	private void EnableButtons(boolean modify) {
		// Nicknames get all four tool items disabled whatever modify says.
		if (m_table instanceof LUWNickname) {
			// disable all buttons
			m_newColumnToolItem.setEnabled(false);
			m_deleteColumnToolItem.setEnabled(false);
			m_upMoveToolItem.setEnabled(false);
			m_downMoveToolItem.setEnabled(false);
		} else {
			m_newColumnToolItem.setEnabled(modify);
			m_deleteColumnToolItem.setEnabled(modify);
			m_upMoveToolItem.setEnabled(modify);
			m_downMoveToolItem.setEnabled(modify);
		}
	}

	/** Saves the value in the current cellEditor, if any.
	 * 
	 */
	protected void saveEditorValue() {

		// Returns at once when no editor is active; otherwise deactivates every activated editor,
		// so add and move commands run with no editor left open.
		if (!m_columnTableViewer.isCellEditorActive())
			return;

		CellEditor[] editors = m_columnTableViewer.getCellEditors();
		for (int i = 0; i < editors.length; i++) {
			CellEditor editor = editors[i];
			if (editor.isActivated())
				editor.deactivate();
		} // for
		return;
	}

	public void onNewSelected(SelectionEvent event) {
		try {
			saveEditorValue();
			// The new column goes just after the selected row. With no selection, the cursor's row
			// is selected and used; with no cursor row either, the last index is used, so the
			// column is appended. For example, 3 rows and nothing selected give index 2 and
			// insertion at 3; an empty table gives -1 and insertion at 0.
			int selIndex = m_columnTable.getSelectionIndex();
			if (selIndex == -1){
				TableItem row = cursor.getRow();
				if (row == null) {
					selIndex = m_columnTable.getItemCount() - 1;
				} else {
					m_columnTable.setSelection(row);
					selIndex = m_columnTable.getSelectionIndex();
				}
			}
			IDataToolsCommand cmd = null;
			// Hadoop tables get their add command from the DB2 command factory; all other tables
			// use the general factory.
			if (m_table instanceof LUWHadoopTable) {
				cmd = DB2CommandFactory.INSTANCE.createAddHadoopColumnCommand(
					ResourceLoader.ADDCOLUMN_CHANGE,
					(BaseTable)m_table,
					selIndex + 1);
			} else {
				cmd = CommandFactory.INSTANCE.createAddColumnCommand(
					ResourceLoader.ADDCOLUMN_CHANGE,
					(BaseTable)m_table,
					selIndex + 1);
			}
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			m_columnTable.setFocus();

			// The first affected object of the add command is taken as the new column and opened
			// for editing in the name column.
			Column column = (Column)cmd.getAffectedObjects().iterator().next();
			if (column != null) {
				m_columnTable.setFocus();
				m_columnTableViewer.editElement(column, 0);
			}
			// The real event is passed so the handler sees the new-column tool item as source and
			// puts the cursor on the name column.
			onColumnTableItemSelectionChanged(event);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes the selected columns and selects the column at the position
	 * of the first deleted one.
	 * @param event
	 *
	 */
	public void onDeleteSelected(SelectionEvent event) {
		try {
			// Any open edit is cancelled rather than saved before the selected columns are
			// deleted.
			m_columnTableViewer.cancelEditing();
			if (m_columnTable.getSelectionCount() > 0){
				int selectedItemIndex = m_columnTable.getSelectionIndices()[0];
				String label = ResourceLoader.REMOVECOLUMN_CHANGE;
				// All delete commands go into one composite command, so the selection is removed
				// by a single execute.
				DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
				TableItem[] selections = m_columnTable.getSelection();
				for (int i = 0; i < selections.length; i++) {
					Column col = (Column) selections[i].getData();
					cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(label,col));
				}
				
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				m_columnTable.setFocus();
				if (m_columnTable.getItemCount() > 0) {
					// Reselects the index of the first deleted row, clamped to the last row; for
					// example, deleting indices 3 and 4 of 5 rows leaves 3 rows, so index 2 is
					// selected.
					selectedItemIndex = m_columnTable.getItemCount() <= selectedItemIndex ? m_columnTable.getItemCount() - 1 : selectedItemIndex;
					m_columnTableViewer.setSelection(new StructuredSelection(m_columnTableViewer.getElementAt(selectedItemIndex)));
				}
			}
			// update the delete, move up and move down tool items
			onColumnTableItemSelectionChanged(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Works only when the selected index is above 0; the move command shifts that entry of the
	 * table's columns feature up by one, and the selection follows it to index - 1.
	 */
	public void onUpMoveSelected(SelectionEvent event) {
		try {
			saveEditorValue();
			if (m_columnTable.getSelectionIndex() > 0) {
				int newSelectionIndex = m_columnTable.getSelectionIndex();

				if (m_columnTable.getSelectionCount() > 0) {
					// The columns feature is looked up by name on the table's EClass and handed to
					// the move command.
					EStructuralFeature feature =
						m_table.eClass().getEStructuralFeature("columns");
					ICommand cmd =
						CommandFactory.INSTANCE.createMoveUpCommand(
							ResourceLoader.MOVEUP_CHANGE,
							m_table,
							feature,
							newSelectionIndex);
					DataToolsPlugin.getDefault().getCommandManager().execute(
						cmd);

					// Set the selected item
					int m_selectedCol = Math.max(0, newSelectionIndex - 1);
					m_columnTable.setSelection(m_selectedCol);

					m_columnTable.setFocus();
					onColumnTableItemSelectionChanged(null);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** invoked when the Down button get clicked and 
	 *      moves the selected column down by one 
	 */
	public void onDownMoveSelected(SelectionEvent event) {
		// Works only when the selected row is not the last; the command moves it down one place
		// and the selection follows to index + 1.
		try {
			saveEditorValue();
			if (m_columnTable.getSelectionIndex()
				< m_columnTable.getItemCount() - 1) {
				int newSelectionIndex = m_columnTable.getSelectionIndex();

				if (m_columnTable.getSelectionCount() > 0) {
					EStructuralFeature feature =
						m_table.eClass().getEStructuralFeature("columns");
					ICommand cmd =
						CommandFactory.INSTANCE.createMoveDownCommand(
							ResourceLoader.MOVEDOWN_CHANGE,
							m_table,
							feature,
							newSelectionIndex);
					DataToolsPlugin.getDefault().getCommandManager().execute(
						cmd);
					// Set the selected item
					int m_selectedCol = Math.max(0, newSelectionIndex + 1);
					m_columnTable.setSelection(m_selectedCol);
					m_columnTable.setFocus();
					onColumnTableItemSelectionChanged(null);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Enables the tool items and moves the cursor according to the
	 * current selection.
	 * @param event
	 *
	 */
	public void onColumnTableItemSelectionChanged(SelectionEvent event) {
		// A table that cannot be modified leaves the tool items as they are. With exactly one row
		// selected, up and down are enabled by position; for example, with 4 rows, index 0 enables
		// only down and index 3 only up. With several rows or none selected, both moves are
		// disabled, and delete is enabled whenever at least one row is selected.
		if (!canModify())
			return;
		if (m_columnTable != null
			&& m_columnTable.getSelectionCount() == 1) {
			m_deleteColumnToolItem.setEnabled(true);
			if (m_columnTable.getSelectionIndex()
				< m_columnTable.getItemCount() - 1) {
				m_downMoveToolItem.setEnabled(true);
			} else {
				m_downMoveToolItem.setEnabled(false);
			}
			if (m_columnTable.getSelectionIndex() > 0) {
				m_upMoveToolItem.setEnabled(true);
			} else {
				m_upMoveToolItem.setEnabled(false);
			}
		} else {
			m_upMoveToolItem.setEnabled(false);
			m_downMoveToolItem.setEnabled(false);
		}
		if (m_columnTable != null && m_columnTable.getSelectionCount() > 0){
			// A new column starts the cursor in the name column; any other change keeps the
			// cursor's current column.
			if (event != null && event.getSource().equals(m_newColumnToolItem)) {
				// start at the name column
				cursor.setSelection(m_columnTable.getSelectionIndex(), 0);
			} else {
				//don't change the selected column
				cursor.setSelection(m_columnTable.getSelectionIndex(), cursor.getColumn());
			}
			m_deleteColumnToolItem.setEnabled(true);
		} else {
			m_deleteColumnToolItem.setEnabled(false);			
		}
		// Nicknames that pass canModify still never get delete or move enabled.
		if (m_table instanceof LUWNickname) {
			m_deleteColumnToolItem.setEnabled(false);
			m_upMoveToolItem.setEnabled(false);
			m_downMoveToolItem.setEnabled(false);
		} 
	}
	
	/**
	 * Returns the SWT widget, not the model table that getObject returns.
	 */
	public Table getTable(){
		return m_columnTable;
	}
	
	public EObject getObject() {
		return m_table;
	}
}
