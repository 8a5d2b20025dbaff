/*
 * Builds a property-sheet widget that lists the instances of the selected Entity, one row per
 * instance and one column per attribute, under a toolbar with New and Delete buttons.
 * update(SQLObject, boolean) stores the selection, rebuilds the columns and cell editors from
 * getColumnNames(), and adds a row for each instance. InstanceLabelProvider and
 * InstanceCellModifier call back into getColumnNames() and update(Object, String[]), so the column
 * order must follow the entity's attribute order. Adding, deleting and editing instances all run
 * as commands through the plugin's command manager, and the viewer rows are then changed directly.
 */
package com.ibm.datatools.logical.ui.properties.entityInstance;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeInstance;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.EntityInstance;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class InstanceTable extends AbstractGUIElement {
	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	private Table instanceTable;
	// Table viewer
	private TableViewer instanceTableViewer;
	//the current selected sql object
	private SQLObject sqlObject;
	// Constants
	public final int KEY_COLUMN_INDEX = 0;
	public final int VALUE_COLUMN_INDEX = 1;
	// Column cell editor
	private TextCellEditor[] m_editors = null;

	// New column icon
	private Image m_newColumnImage = null;
	// Delete column icon
	private Image m_deleteColumnImage = null;

	// New column tool item
	private ToolItem m_newColumnToolItem = null;
	// Delete column tool item
	private ToolItem m_deleteColumnToolItem = null;

	public InstanceTable(Composite parent, TabbedPropertySheetPage page) {
		try {
			ToolBar toolbar = new ToolBar(parent, SWT.FLAT);
			// The two toolbar images are freed when the toolbar is disposed.
			toolbar.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent event) {
					m_newColumnImage.dispose();
					m_deleteColumnImage.dispose();
				}
			});

			// New column tool item
			m_newColumnToolItem = new ToolItem(toolbar, SWT.NONE);
			m_newColumnToolItem.setToolTipText("New");
			m_newColumnImage = resourceLoader
			.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/new.gif");
			m_newColumnToolItem.setImage(m_newColumnImage);
			m_newColumnToolItem.addSelectionListener(new SelectionListener() {
				public void widgetSelected(SelectionEvent event) {
					onNewSelected(event);
				}

				public void widgetDefaultSelected(SelectionEvent event) {
				}
			});

			// Delete column tool item
			m_deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
			// Delete starts disabled because no row is selected yet.
			m_deleteColumnToolItem.setEnabled(false);
			m_deleteColumnToolItem.setToolTipText("Delete");
			m_deleteColumnImage = resourceLoader
			.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/delete.gif");  //$NON-NLS-1$
			m_deleteColumnToolItem.setImage(m_deleteColumnImage);
			m_deleteColumnToolItem.addSelectionListener(new SelectionListener() {
				public void widgetSelected(SelectionEvent event) {
					onDeleteSelected(event);
				}

				public void widgetDefaultSelected(SelectionEvent event) {
				}
			});

			instanceTable = new Table(parent, SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE);
			instanceTable.setHeaderVisible(true);
			instanceTable.setLayoutData(new GridData(GridData.FILL_BOTH));
			instanceTableViewer = new TableViewer(instanceTable);
			// Hash lookup lets the viewer find the row for an EntityInstance quickly when update()
			// and remove() are called with that instance.
			instanceTableViewer.setUseHashlookup(true);
			// At construction sqlObject is still null, so this and the next two calls work with an
			// empty name array, and the table has no columns until update() runs.
			instanceTableViewer.setColumnProperties(getColumnNames());
			instanceTable.addSelectionListener(new SelectionListener() {
				public void widgetSelected(SelectionEvent event) {
					onColumnTableItemSelectionChanged(event);
				}

				public void widgetDefaultSelected(SelectionEvent event) {
				}
			});

			// Cell editors
			m_editors = new TextCellEditor[getColumnNames().length];
			addColumns(getColumnNames());

			// layout the table below the tool bar
			FormData data = new FormData();
			data.left = new FormAttachment(0, 0);
			data.right = new FormAttachment(100, 0);
			// The table sits 5 pixels below the toolbar and fills the rest of the parent.
			data.top = new FormAttachment(toolbar, 5);
			data.bottom = new FormAttachment(100, 0);
			instanceTable.setLayoutData(data);

			// Set up by columns
			instanceTableViewer.setCellEditors(m_editors);
			instanceTableViewer.setLabelProvider(new InstanceLabelProvider( this));
			instanceTableViewer.setCellModifier(new InstanceCellModifier(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Existing columns are reused by position and extra ones are appended; on a switch to an
	 * entity with fewer attributes the surplus columns are disposed.
	 */
	private void addColumns(String[] attributeNames) {
		// Create columns
		TableColumn[] columns = instanceTable.getColumns();
		// Example: with 3 existing columns and 2 names, columns 0 and 1 are renamed and column 2
		// is disposed; with 4 names, columns 0 to 2 are reused and one column is created.
		String columnName = null;
		TableColumn column = null;
		for (int i = 0; i < attributeNames.length; i++) {
			columnName = attributeNames[i];
			if (columnName != null) {
				column = null;
				if (i < columns.length) {
					column = columns[i];
				} else {
					column = new TableColumn(instanceTable, SWT.NONE);
				}
				column.setText(columnName);
				// Column cell editor
				m_editors[i] = new TextCellEditor(instanceTable);
			}
		}
		for (int i = attributeNames.length; i < columns.length; i++) {
			columns[i].dispose();
		}

		// Set the sizes 
		TableLayout layout = new TableLayout();

		for (int i = 0; i < attributeNames.length; i++) {
			// Every column gets the same weight, so the width is split evenly, for example a
			// quarter each for four attributes, and the user cannot resize the columns.
			ColumnLayoutData columnLayout = new ColumnWeightData(40, false);
			layout.addColumnData(columnLayout);
		}
		instanceTable.setLayout(layout);
	}

	public void onColumnTableItemSelectionChanged(SelectionEvent event) {
		// Also called with a null event after an add or a delete to resync the Delete button.
		if (instanceTable.getSelectionCount() > 0) {
			m_deleteColumnToolItem.setEnabled(true);
		} else {
			m_deleteColumnToolItem.setEnabled(false);
		}
	}

	public void update(SQLObject obj, boolean readOnly) {
		// The object is stored even when the table is already disposed; a null object leaves the
		// current rows in place.
		sqlObject = obj;
		if(instanceTable.isDisposed())
		{
			return;
		}
		if (sqlObject != null) {
			// Rows are cleared first and the columns rebuilt before the instances are added, so
			// new rows are labelled against the new column set.
			instanceTable.removeAll();
			instanceTable.redraw();
			refreshViewerColumns();
			loadColumns();
		}
	}

	private void refreshViewerColumns() {
		// A non-Entity object keeps the previous columns.
		if (sqlObject instanceof Entity) {
			String[] attributeNames = getColumnNames();
			instanceTableViewer.setColumnProperties(attributeNames);
			m_editors = new TextCellEditor[attributeNames.length];
			addColumns(attributeNames);
			instanceTableViewer.setCellEditors(m_editors);
		}
	}

	/**
	 * Called by the cell modifier to refresh the labels of one element for the given column
	 * properties.
	 */
	public void update(Object obj, String[] properties) {
		instanceTableViewer.update(obj, properties);
	}

	private void loadColumns() {
		if (sqlObject instanceof Entity) {
			Entity entity = (Entity) sqlObject;
			Iterator entityInstanceIterator = entity.getInstances().iterator();
			while (entityInstanceIterator.hasNext()) {
				EntityInstance instance = (EntityInstance) entityInstanceIterator.next();
				instance.update();
				instanceTableViewer.add(instance);
			}
		}
	}

	public void onNewSelected(SelectionEvent event) {
		try {
			if(sqlObject != null && sqlObject instanceof Entity)
			{
				Entity entity = (Entity)sqlObject;
				EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE
				.getEntity_Instances();
				// The new instance gets one attribute instance per attribute, in attribute order,
				// which matches the column indexes; for example, an attribute "Age" starts with
				// the value "Age Value".
				EntityInstance entityInstance = LogicalDataModelFactory.eINSTANCE.createEntityInstance();
				Iterator attributeIterator = entity.getAttributes().iterator();
				while(attributeIterator.hasNext()){
					Attribute currentAttribute = (Attribute)attributeIterator.next();
					AttributeInstance attributeInstance = LogicalDataModelFactory.eINSTANCE.createAttributeInstance();
					attributeInstance.setValue(currentAttribute.getName()+" Value");
					attributeInstance.setAttribute(currentAttribute);
					entityInstance.getAttributeInstances().add(attributeInstance);
				}
				IDataToolsCommand cmd = CommandFactory.INSTANCE.createAddCommand(
						"Add Entity Instance", entity, feature, entityInstance);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

				// The first affected object of the add command is taken as the new instance; an
				// empty result throws here and is printed by the catch block.
				EntityInstance instance = (EntityInstance) cmd.getAffectedObjects().iterator()
				.next();

				if (instance != null) {
					instanceTableViewer.add(instance);
					instanceTable.setFocus();
					// Opens the cell editor on the first column of the new row.
					instanceTableViewer.editElement(instance, 0);
				}
			}
			// Runs even when no instance was added, to refresh the Delete button.
			onColumnTableItemSelectionChanged(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onDeleteSelected(SelectionEvent event) {
		try {
			// Any open cell edit is cancelled first so that it cannot write into the row being
			// deleted.
			instanceTableViewer.cancelEditing();

			// Choosing the row to select next: with 3 rows, deleting row 2 (the last one) selects
			// row 1, and deleting row 0 selects index 0, which is the row that moved up.
			int newSelectionIndex = 0;
			int count = instanceTable.getItemCount();
			if (instanceTable.getSelectionCount() > 0) {
				int selectedItemIndex = instanceTable.getSelectionIndex();
				if (selectedItemIndex == (count - 1)) {
					newSelectionIndex = selectedItemIndex - 1;
				} else {
					newSelectionIndex = selectedItemIndex;
				}

				EntityInstance value = (EntityInstance) instanceTable.getSelection()[0]
				                                                   .getData();
				ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(
				"Delete Constraint Value", value);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

				// Remove the selected item
				instanceTableViewer.remove(value);

				// Set focus back to the table and select the item above
				// or below if there was 1 or more items left in the list.
				instanceTable.setFocus();
				instanceTable.setSelection(newSelectionIndex);

				// Update the tool items
				onColumnTableItemSelectionChanged(null);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void onKeyUp(Event event) 
	{
	}

	/**
	 * The names are rebuilt on every call in attribute order, so callers always see the current
	 * attributes; without an Entity the result is an empty array.
	 */
	public String[] getColumnNames()
	{
		String[] attributeNames = new String[] {};
		if (sqlObject != null && sqlObject instanceof Entity) 
		{
			Entity entity = (Entity) sqlObject;
			attributeNames = new String[entity.getAttributes().size()];
			Iterator attributeIterator = entity.getAttributes().iterator();
			int i = 0;
			while(attributeIterator.hasNext())
			{
				attributeNames[i] = ((Attribute)attributeIterator.next()).getName();
				i++;
			}
			return attributeNames;
		}
		return attributeNames;
	}

	protected boolean Equals(EStringToStringMapEntryImpl src, TableItem dest)
	{
		// Returns true only when the key matches the text of the first column and the value
		// matches the text of the second column.
		if( src.getTypedKey().compareTo( dest.getText() ) == 0 &&
				src.getTypedValue().compareTo( dest.getText( 1 ) ) == 0 )
		{
			return true;
		}

		return false;
	}
}
