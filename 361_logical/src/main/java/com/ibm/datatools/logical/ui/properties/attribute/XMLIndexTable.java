/*
 * Builds a property-sheet section that edits the data-type indexes of a logical-model Attribute: a
 * label, a toolbar with new and delete items, and a four-column table (name, data type, length,
 * pattern) driven by a JFace TableViewer. The update(SQLObject, boolean) call is the entry point:
 * it stores the read-only flag and the attribute, passes the attribute's schema locations to the
 * pattern editor, enables the table only for XML data types, and sets the attribute's index list
 * as viewer input. Adding and removing indexes goes through composite commands run by the plugin
 * command manager, not direct list edits. A CommonTableCursor follows the focused cell and is
 * moved after each add, delete and selection change, while delete stays enabled only when a row is
 * selected and the section is writable.
 */
package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.AutoCompleteComboBoxCellEditor;
import com.ibm.datatools.modeler.properties.common.IPropertyElement;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.DataTypeIndex;
import com.ibm.db.models.logical.DataTypeSchemaIdentifier;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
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

public class XMLIndexTable extends AbstractGUIElement implements IPropertyElement {

	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	private Table xmlIndexTable = null;
	private TableViewer xmlIndexTableViewer = null;
	private AutoCompleteComboBoxCellEditor datatypeEditor = null;
	private CommonTableCursor cursor;
	private Attribute attribute = null;
	private boolean readOnly = false;
	private ToolBar toolbar;
	private Image newColumnImage = null, deleteColumnImage = null;
	private ToolItem newColumnToolItem = null, deleteColumnToolItem = null;
	/**
	 * Column positions shared with the label provider and cell modifier; the length and pattern
	 * columns use the literals 2 and 3 below.
	 */
	protected static final int XML_INDEX_NAME = 0, XML_INDEX_DATA_TYPE = 1;
	private XPatternEditCellEditor xmlPatternEditor;
	private static String XML_INDEXES = resourceLoader.queryString("XML_INDEXES_LABEL");
	/**
	 * These strings become the viewer's column properties, so their order must match the column
	 * indices; getChoices compares its argument against the data type label from this same lookup.
	 */
	private String[] columnNames = { 
			resourceLoader.queryString("XML_INDEX_NAME"),
			resourceLoader.queryString("XML_INDEX_DATA_TYPE"),
			resourceLoader.queryString("XML_INDEX_LENGTH"),
			resourceLoader.queryString("XML_INDEX_PATTERN")
			
	};

	public XMLIndexTable(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		GridLayout compositeLayout = new GridLayout(1, false);
		composite.setLayout(compositeLayout);
		factory.createCLabel(composite, XML_INDEXES, SWT.NONE);
		toolbar = new ToolBar(composite, SWT.FLAT);
		// Clicking the toolbar background moves keyboard focus to the toolbar, away from the
		// table.
		toolbar.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				toolbar.setFocus();
			}
		});

		toolbar.setBackground(composite.getBackground());
		newColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		newColumnToolItem.setToolTipText(resourceLoader.queryString("NEW_BUTTON_TEXT")); //$NON-NLS-1$
		newColumnImage = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/new.gif");
		newColumnToolItem.setImage(newColumnImage);
		newColumnToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onNewSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		// Starts disabled and is only enabled by onColumnTableItemSelectionChanged once a row is
		// selected.
		deleteColumnToolItem.setEnabled(false);
		deleteColumnToolItem.setToolTipText(resourceLoader.queryString("DELETE_BUTTON_TEXT")); //$NON-NLS-1$
		deleteColumnImage = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/delete.gif");
		deleteColumnToolItem.setImage(deleteColumnImage);
		deleteColumnToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onDeleteSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		xmlIndexTable = new Table(composite, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		xmlIndexTable.setHeaderVisible(true);

		GridData data = new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);
		// The small size hints keep the preferred size low, while the FILL flags still let the
		// table grow to the space the layout gives it.
		data.heightHint = 50;
		data.widthHint = 50;
		xmlIndexTable.setLayoutData(data);

		xmlIndexTableViewer = new TableViewer(xmlIndexTable);
		// JFace requires hash lookup to be switched on before any input is set; it lets
		// update(obj, properties) and editElement find the row for a DataTypeIndex object
		// directly.
		xmlIndexTableViewer.setUseHashlookup(true);
		xmlIndexTableViewer.setColumnProperties(columnNames);

		xmlIndexTable.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onColumnTableItemSelectionChanged(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		//define columns for the table viewer
		CellEditor[] editors = new CellEditor[4];
		TableColumn tableColumn = new TableColumn(xmlIndexTable, SWT.LEFT, XML_INDEX_NAME);
		tableColumn.setText(resourceLoader.queryString("XML_INDEX_NAME")); //$NON-NLS-1$
		tableColumn.setWidth(150);
		TextCellEditor xmlIndexNameEditor = new TextCellEditor(xmlIndexTable);
		editors[XML_INDEX_NAME] = xmlIndexNameEditor;
		
		tableColumn = new TableColumn(xmlIndexTable, SWT.LEFT, XML_INDEX_DATA_TYPE);
		tableColumn.setText(resourceLoader.queryString("XML_INDEX_DATA_TYPE")); //$NON-NLS-1$
		tableColumn.setWidth(150);
		
		// READ_ONLY restricts the data type cell to the five listed names, which getChoices also
		// returns.
		datatypeEditor = new AutoCompleteComboBoxCellEditor(xmlIndexTable, new String[] {}, SWT.READ_ONLY);
		editors[XML_INDEX_DATA_TYPE] = datatypeEditor;
		String[] dtis = { "VARCHAR", "DECFLOAT", "DOUBLE","DATE", "TIMESTAMP" };
		datatypeEditor.setItems(dtis);		
		
		tableColumn = new TableColumn(xmlIndexTable, SWT.LEFT, 2);
		tableColumn.setText(resourceLoader.queryString("XML_INDEX_LENGTH")); //$NON-NLS-1$
		tableColumn.setWidth(150);
		TextCellEditor xmlIndexLength = new TextCellEditor(xmlIndexTable);
		editors[2] = xmlIndexLength;		
		
		tableColumn = new TableColumn(xmlIndexTable, SWT.LEFT, 3);
		tableColumn.setText(resourceLoader.queryString("XML_INDEX_PATTERN")); //$NON-NLS-1$
		tableColumn.setWidth(300);
		// The pattern editor gets the viewer so its dialog can read the currently selected index.
		xmlPatternEditor = new XPatternEditCellEditor(xmlIndexTable, xmlIndexTableViewer, SWT.NONE, ""); //$NON-NLS-1$
		editors[3] = xmlPatternEditor;
		

		xmlIndexTableViewer.setCellEditors(editors);
		xmlIndexTableViewer.setLabelProvider(new XMLIndexLabelProvider(this));
		xmlIndexTableViewer.setContentProvider(new XMLIndexContentProvider());
		xmlIndexTableViewer.setCellModifier(new XMLIndexCellModifier(this));
		
		//for handling cursor position
		cursor = new CommonTableCursor(xmlIndexTableViewer);
	}

	/**
	 * Stores readOnly first so that canModify, and with it button enablement, reflects this call.
	 */
	public void update(SQLObject obj, boolean readOnly) {
		this.readOnly = readOnly;
		if (obj == null) {
			// clear the table
			attribute = null;
			xmlIndexTableViewer.setInput(null);
			xmlIndexTableViewer.refresh();
			cursor.redraw();
			return;
		}
		
		if (obj instanceof Attribute){
			attribute = (Attribute) obj;
			// The schema list is rebuilt on every call, one location per DataTypeSchemaIdentifier
			// in the attribute's order, duplicates included.
			if (xmlPatternEditor!=null){
				//need to reinitialize the xsds list if attribute changes
				java.util.List dataTypeSchemaIdentifiers = attribute.getDataTypeSchemaIdentifiers();
				java.util.List indexList = new ArrayList();
				Iterator indexIter = dataTypeSchemaIdentifiers.iterator();
				while (indexIter.hasNext()){
					DataTypeSchemaIdentifier currentDataTypeSchemaIdentifier = (DataTypeSchemaIdentifier)indexIter.next();
					String currentLocation = currentDataTypeSchemaIdentifier.getLocation();
					indexList.add(currentLocation);
				}
				xmlPatternEditor.setSchemaList(indexList);
			}
		} else {
			attribute = null;
		}
		
		// The attribute and schema list are already updated at this point; only widget work is
		// skipped for a disposed table.
		if (xmlIndexTable.isDisposed()){
			//widget currently not available.
			return;
		}
		if (attribute != null) {

			String datatype = DataTypeInstanceHelper.getDefault().extractTypeName(attribute.getDataType());
			// With a null or empty type name the table and toolbar keep whatever enabled state
			// they had.
			if (datatype != null && datatype.length() > 0) {				
				if (!DataTypeHelper.getInstance().isXML(datatype)) {
					xmlIndexTable.setEnabled(false);
					toolbar.setEnabled(false);
				} else {
					xmlIndexTable.setEnabled(true);
					toolbar.setEnabled(true);
				}
			}
		
			xmlIndexTableViewer.setInput(attribute.getDataTypeIndexes());
			xmlIndexTableViewer.refresh();			
			
			//enable/disable depending on readonly or not
			EnableButtons(canModify());
				
			//update button enablement
			onColumnTableItemSelectionChanged(null);
			
			// The cursor is only made visible when there is at least one row to sit on.
			if (xmlIndexTable.getItemCount()>0){
				cursor.setVisible(true);
			}
			
		}
		cursor.redraw();
	}
	
	
	public List getColumnNames() {
		return Arrays.asList(columnNames);
	}

	public void update(DataTypeIndex obj, String[] properties) {
		xmlIndexTableViewer.update(obj, properties);
	}

	public boolean canModify() {
		return !readOnly;
	}
	
	/**
	 * Only the data type column offers choices; any other property name yields an empty array.
	 */
	public String[] getChoices(String property) {
		String[] choices = new String[0];
		if (property.equals(resourceLoader.queryString("XML_INDEX_DATA_TYPE")) && datatypeEditor != null) {
			choices = datatypeEditor.getItems();
		}
		return choices;
	}


	/**
	 * Does nothing to the model when no attribute is set, but still refreshes button enablement at
	 * the end.
	 */
	public void onNewSelected(SelectionEvent event) {
		
		if (this.attribute != null) {
			
			//if nothing selected in the table-viewer, the cursor determines the selectedIndex.
			int selIndex = xmlIndexTable.getSelectionIndex();
			// With no table selection, the cursor's row becomes the selection; without a cursor
			// row the last row index is taken, which is -1 for an empty table.
			if (selIndex == -1) {
				TableItem row = cursor.getRow();
				if (row ==null) {
					selIndex = xmlIndexTable.getItemCount()-1;
				}
				else {				
					xmlIndexTable.setSelection(row);
					selIndex = xmlIndexTable.getSelectionIndex();
				}
			}
			
			
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand("");
			
			//create a new data type index
			DataTypeIndex typeIndex = LogicalDataModelFactory.eINSTANCE.createDataTypeIndex();
			// New indexes start as VARCHAR(32) with a name such as the base label followed by the
			// lowest free number, from createUniqueName.
			typeIndex.setDataType("VARCHAR(32)");
			typeIndex.setName(createUniqueName(
					attribute.getDataTypeIndexes(), 
					resourceLoader.queryString("DATATYPE_INDEX")));

			
			//add the new one
			cmd.compose(LogicalCommandFactory.INSTANCE.createAddCommand(
					resourceLoader.queryString("ADD_DATATYPE_INDEX_CHANGE"),
					attribute,
					LogicalDataModelPackage.eINSTANCE.getAttribute_DataTypeIndexes(),
					typeIndex));
		
			LogicalDataModelPackage.eINSTANCE.getAttribute_DataTypeIndexes();
			
			// Running the command through the command manager applies the add to the attribute's
			// index list, which the viewer then shows.
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			
			xmlIndexTable.setFocus();
			
			//begin inline editing of the new index name
			DataTypeIndex affectedDataTypeIndex = (DataTypeIndex) cmd.getAffectedObjects().iterator().next();
			if (affectedDataTypeIndex != null) {
				xmlIndexTable.setFocus();
				xmlIndexTableViewer.editElement(affectedDataTypeIndex,XML_INDEX_NAME);
				//set cursor
				cursor.setSelection(xmlIndexTable.getSelectionIndex(), cursor.getColumn());
			}
			
		}
		// The event's source is the new tool item, so when a row is selected the cursor lands on
		// the name column.
		onColumnTableItemSelectionChanged(event);
	}

	public void onDeleteSelected(SelectionEvent event) {
		// Any open cell edit is cancelled, discarding its value, before the selection is read.
		xmlIndexTableViewer.cancelEditing();
		if (xmlIndexTable.getSelectionCount() > 0) {
			// Math.max turns a -1 selection index into 0.
			int selectedItemIndex = Math.max(0, xmlIndexTable.getSelectionIndex());
			DataTypeIndex typeIndex = (DataTypeIndex) xmlIndexTable.getSelection()[0].getData();
			String name = typeIndex.getName();
			List dataTypeIndexList = new ArrayList();
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand("");
			dataTypeIndexList = attribute.getDataTypeIndexes();
			
			//remove every index whose name matches the selected one
			Iterator siIter = dataTypeIndexList.iterator();
			while (siIter.hasNext()) {
				DataTypeIndex currentIndex = (DataTypeIndex)siIter.next();
				String currentName = currentIndex.getName();
				// Indexes without a name are never matched, and a selected index with a null name
				// matches nothing, leaving the command empty.
				if (name == null || currentName == null ){
					continue;
				}
				// Matching ignores case, so with "Index1" selected an index named "INDEX1" is
				// removed as well.
				if (currentIndex.getName().compareToIgnoreCase(typeIndex.getName()) == 0) {
					EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getAttribute_DataTypeIndexes();
					cmd.compose(LogicalCommandFactory.INSTANCE.createRemoveCommand(resourceLoader.queryString("REMOVE_DATATYPE_INDEX_CHANGE"),
							attribute, feature, currentIndex));
					xmlIndexTable.setFocus();
					// Clamps to the last row of the table as it is now, since the removals only
					// run after the loop; e.g. 3 rows and index 5 give 2.
					selectedItemIndex = Math.min(xmlIndexTable.getItemCount() - 1, selectedItemIndex);
					if (xmlIndexTable.getSelectionCount() == 0 && xmlIndexTable.getItemCount() > 0) {
						xmlIndexTableViewer.setSelection(new StructuredSelection(xmlIndexTableViewer.getElementAt(selectedItemIndex)));
					}
					if (xmlIndexTable.getItemCount()>0){
						//set cursor
						cursor.setSelection(selectedItemIndex, cursor.getColumn());
					}
				}
			}
			// Executes only when at least one remove command was composed.
			if (!cmd.isEmpty()) {
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}	
			
			
		}
		
		//update button enablement
		onColumnTableItemSelectionChanged(null);
		
	}

	/**
	 * When read-only it returns at once, leaving the enablement set by EnableButtons untouched.
	 */
	public void onColumnTableItemSelectionChanged(SelectionEvent event) {
		if (!canModify()){
			return;
		}
		if (xmlIndexTable.getSelectionCount() > 0) {
			deleteColumnToolItem.setEnabled(true);
			// After a new index is added, the cursor moves to the name column; any other selection
			// change keeps the cursor's current column.
			if (event!=null && event.getSource().equals(newColumnToolItem)){
				cursor.setSelection(xmlIndexTable.getSelectionIndex(),XML_INDEX_NAME);
			} else {
				cursor.setSelection(xmlIndexTable.getSelectionIndex(), cursor.getColumn());
			}
				
		} else {
			deleteColumnToolItem.setEnabled(false);
		}
	}
		
	public EObject getObject() {
			return attribute;
	}

	/**
	 * Deactivates each activated cell editor of the viewer, if a cell edit is in progress.
	 */
	protected void saveEditorValue() {
		if (xmlIndexTableViewer.isCellEditorActive()) {
			CellEditor[] editors = xmlIndexTableViewer.getCellEditors();
			for (int i = 0; i < editors.length; i++) {
				CellEditor editor = editors[i];
				if (editor.isActivated()) {
					editor.deactivate();
				}
			}
		}
	}

	private void EnableButtons(boolean modify) {
		newColumnToolItem.setEnabled(modify);
		deleteColumnToolItem.setEnabled(modify);
	}
	
	/**
	 * Returns baseName plus the lowest positive number not already used as a suffix, comparing the
	 * prefix without regard to case.
	 */
	public String createUniqueName(Collection existed, String baseName){
		int baseLength = baseName.length();
		int size = existed.size();
		//boolean to mark if an existing element has the name "baseName+number".
		boolean[] flags = new boolean[size];
		Iterator it = existed.iterator();
		while (it.hasNext()){
			DataTypeIndex object = (DataTypeIndex)it.next();
			String name = object.getName();
			// A name equal to baseName alone leaves an empty suffix, which fails to parse and is
			// not counted.
			if (name!=null && (name.toUpperCase().startsWith(baseName.toUpperCase()))){
				String postfix = name.substring(baseLength);
				try{
					int value = Integer.parseInt(postfix);
					if (value > 0 && value <= size){
						flags[value-1] = true;
						continue;
					}
				}catch(NumberFormatException e){
					//The postfix is not a number
				}
			}
			// Each name not counted shrinks size, which also narrows the range accepted for later
			// names and the search loop below.
			size--;
		}
		
		// Trace with base "Index" and names Index1, Index3, Foo: size starts at 3, flags[0] and
		// flags[2] are set, Foo drops size to 2; the loop passes i=0, stops at i=1, and returns
		// "Index2".
		int seq = 1;
		for (int i = 0; i < size && flags[i]; i++){
			seq++;
		}
		return (baseName + seq);
	}
		
		
}
