/*
 * Shows, for one authorization ID, a table whose rows are database objects and whose columns are
 * privilege actions, and turns table actions into revoke commands. update records the current SQL
 * object, looks up the database definition and, the first time after createTable, calls
 * populateTable, which builds one object column plus one tri-state checkbox column per privilege
 * action for the current EClass. Rows come from the list passed to update. The map from each
 * object to its list of Privilege entries is shared with the cell modifier. The delete actions
 * compose remove-privilege commands for the affected objects and clear their lists in that map,
 * then execute everything as one composite command.
 */
package com.ibm.datatools.database.accesscontrol.privileges.ui.properties.authorizationids;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.database.accesscontrol.privileges.ui.properties.privilegedobjects.database.TriStateCheckBoxCellEditor;
import com.ibm.datatools.database.accesscontrol.privileges.ui.util.resources.ResourceLoader;
import com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids.AuthPrivilegeContentProvider;
import com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids.AuthPrivilegeRevokeAllDialog;
import com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids.AuthPrivilegeTabFolder;
import com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids.AuthPrivilegeTable;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeUtilities;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeViewerColumnSorter;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;
import com.ibm.datatools.internal.core.util.AccessControlUtilitiesFactory;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Table showing the privileges an authorization ID holds on database objects.
 * The privilege columns are created from the database definition.
 * 
 */
@SuppressWarnings( { "nls", "unused", "restriction" })
public class AuthObjectPrivilegesTable extends AuthPrivilegeTable {	
	
	// if this value is true then the table columns have been populated.
	// It gives others a heads up to avoid exceptions.
	protected boolean m_tablePopulated = false;
	// Found again on every update from the root Database of the current object; it stays null
	// until then, and populateTable then makes only the object column.
	protected DatabaseDefinition m_dbDefinition = null;
	// Column names in display order; index 0 is always the object column, and populateTable
	// rebuilds the list on each call.
	protected List m_columnNamesList = new ArrayList(Arrays.asList(new String[] {
			ResourceLoader.PRIV_OBJECT_TEXT }));
	// Created once in createTable and reused; populateTable later hands it the object privileges
	// map.
	protected AuthObjectPrivilegesCellModifier m_cellModifier;
	protected final ContainmentService m_containment = RDBCorePlugin
			.getDefault().getContainmentService();
	
	// Kept here as well as in the superclass so the label providers and getM_classLabel can use
	// it.
	protected String m_classLabel;
	// Keys are table row objects and values are lists of Privilege, as
	// removeObjectFromPrivilegesMap casts them; the lists are cleared in place, not removed from
	// the map.
	private HashMap m_objectPrivilegesMap;
	// Maps each entry of m_tabFolderList to an AuthPrivilegeTabFolder.TabInfo; revokeAllPrivileges
	// needs both set through their setters before it runs.
	private HashMap m_tabFolderMap;

	private List m_tabFolderList;
	/** Indicates that columns have been dynamically created */
	protected boolean m_columnsCreated = false;
	// Extra gate for the new button, checked in enableNewButton together with the read-only and
	// unsupported-type flags.
	private boolean isNewColumnToolItemEnable=true;

	/**
	 * 
	 * @param composite
	 *            the underlying composite
	 * @param widgetFactory
	 *            the tabbed properties service factory
	 * @param attachedControl
	 *            the widget to anchor this one to.
	 * @param eClass
	 *            the object types the table is responsible for showing
	 * @param classLabel
	 *            the display label
	 * @param utilities
	 *            the access control utilities
	 * @param priviligiedObjectLabel
	 *            the privileged object label
	 * @param objectPrivilegesMap
	 *            the map of objects to their privileges
	 */
	public AuthObjectPrivilegesTable(Composite composite,
			TabbedPropertySheetWidgetFactory widgetFactory,
			Control attachedControl, EClass eClass, String classLabel,
			AccessControlUtilities utilities, String priviligiedObjectLabel,
			HashMap objectPrivilegesMap) {
		// The superclass receives classLabel too; this class stores only the privileges map and
		// its own copy of the label.
		super(composite, widgetFactory, attachedControl, eClass, classLabel,
				utilities);
		m_classLabel = classLabel;
		m_objectPrivilegesMap = objectPrivilegesMap;
	}   
  
	// The raw List of editors and names holds the unchecked operations in this class.
	@SuppressWarnings( { "unchecked" })
	protected void createTable() {
		// MULTI selection is what lets onDeleteSelected revoke several rows at once.
		columnTable = new Table(composite, SWT.MULTI | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		columnTable.setHeaderVisible(true);

		// Gives screen readers a fixed name for the table, since it has no visible label.
		columnTable.getAccessible().addAccessibleListener(
				new AccessibleAdapter() {
					public void getName(AccessibleEvent e) {						
						e.result = ResourceLoader.PRIV_TABLE_TEXT;
					}
				});

		columnTable.setLayoutData(new GridData(GridData.FILL_BOTH));
		columnTable.setLinesVisible(true);
		tableLayout = new TableLayout();
		columnTable.setLayout(tableLayout);

		columnTableViewer = new TableViewer(columnTable);
		// Hash lookup lets columnTableViewer.update(sqlObject, ...) in the delete methods find a
		// row from its element.
		columnTableViewer.setUseHashlookup(true);

		// Reuses an existing modifier so one built earlier keeps its state if the table is created
		// again.
		if (m_cellModifier == null) {
			m_cellModifier = new AuthObjectPrivilegesCellModifier(this);
		} 
		columnTableViewer.setCellModifier(m_cellModifier);
		columnTable.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent event) {
	
			}

			public void widgetSelected(SelectionEvent event) {
				onTableItemSelectionChanged(event);
			}
		});

		columnTableViewer.setContentProvider(new AuthPrivilegeContentProvider());
		// NO_RECREATE keeps one tooltip window and updates it rather than rebuilding it on each
		// hover.
		ColumnViewerToolTipSupport.enableFor(columnTableViewer,
				ToolTip.NO_RECREATE);

		// The cursor provide a focus around the selected cell
		cursor = new CommonTableCursor(columnTableViewer);
		// Resetting this makes the next update build the columns again for the new table.
		m_columnsCreated = false;

	}

	/**
	 * Populates the table with columns; the privilege names are retrieved from
	 * the database definition.
	 */
	protected void populateTable() {

		// Set first, so update will not populate again after this call.
		m_tablePopulated = true;
		List editors = new ArrayList();
		String[] columnNamesArray = new String[0];
		
		// Utilities are needed before the cell modifier can work; with no object yet they are set
		// later by update.
		if(sqlObject != null){
			setUtilities(sqlObject);
		}
		
		List privilegeNames = null;
	
		// Reset to the object column alone, so a second call does not add privilege names onto
		// those from an earlier call.
		m_columnNamesList = new ArrayList(Arrays
				.asList(new String[] { ResourceLoader.PRIV_OBJECT_TEXT }));
		


		// Example: if the definition returns SELECT and UPDATE for curEClass, the columns become
		// the object label, SELECT, UPDATE.
		if (m_dbDefinition != null) {
			privilegeNames = m_dbDefinition.getPrivilegeActions(curEClass);
		}
		if (privilegeNames != null) {
			this.m_columnNamesList.addAll(privilegeNames);
		}

		columnNamesArray = (String[]) m_columnNamesList
				.toArray(columnNamesArray);
		// For unsupported types the superclass column names take the place of the privilege
		// columns.
		if (isUnsupportedTypes) {
			columnTableViewer.setColumnProperties(otherColumnNames);
			for (int i = 0; i < otherColumnNames.length; i++) {
				createColumn(i, otherColumnNames, editors);
			}
		} else {
			columnTableViewer.setColumnProperties(columnNamesArray);

			for (int i = 0; i < columnNamesArray.length; i++) {
				createColumn(i, columnNamesArray, editors);
			}
		}

		// createColumn adds one editor per column, so the array index of each editor matches its
		// column index.
		CellEditor[] editorsArray = (CellEditor[]) editors
				.toArray(new CellEditor[editors.size()]);
		columnTableViewer.setCellEditors(editorsArray);

		// Passed here because the cell modifier reads and edits the same map this table clears on
		// revoke.
		m_cellModifier.setObjectPrivilegesMap(m_objectPrivilegesMap);
		m_columnsCreated = true;
	}
	
	

	/**
	 * Creates the actual column. Editor support is also added for the column.
	 * 
	 * @param i
	 *            the index of where the columns is located in the table
	 * @param columnNamesArray
	 *            the array of columns
	 * @param editors
	 *            the list of editors
	 */
	protected void createColumn(int i, String[] columnNamesArray, List editors) {
		// Only the object column becomes the sorter, so rows start ordered by object label.
		boolean setAsDefaultSortColumn = false;
		// Placeholder weight; both branches below replace it.
		ColumnWeightData weightData = new ColumnWeightData(80, 80, true);

		TableColumn column = new TableColumn(columnTable, SWT.LEFT, i);
		TableViewerColumn tVC = new TableViewerColumn(columnTableViewer, column);
		

		PrivilegeCellLabelProvider labelProvider = null;
		column.setText(columnNamesArray[i]);
		column.setToolTipText(columnNamesArray[i]);


		// The column is chosen by name: the object column gets a wide text editor, and every other
		// column is a privilege shown with a tri-state checkbox.
		if (columnNamesArray[i].equals(ResourceLoader.PRIV_OBJECT_TEXT)) {
			weightData = new ColumnWeightData(200, 200, true);
			column.setWidth(200);
			setAsDefaultSortColumn = true;
			// Create the cell editors
			editors.add(new TextCellEditor(columnTable));
			
			labelProvider = new AuthObjectPrivilegesCellLabelProvider(columnNamesArray[i], m_cellModifier, m_classLabel);
			
		} else {
			
			weightData = new ColumnWeightData(90, 90, true);
			column.setWidth(90);
			
			// The field is overwritten for each privilege column, so after populateTable it holds
			// the editor of the last one.
			grantableEditor = new TriStateCheckBoxCellEditor(columnTable);
			editors.add(grantableEditor);
			labelProvider = new AuthObjectPrivilegesCellLabelProvider(columnNamesArray[i], m_cellModifier, m_classLabel);
		}

		tVC.setLabelProvider(labelProvider);
		// A sorter is built for every column; setting up header clicks is left to
		// PrivilegeViewerColumnSorter.
		PrivilegeViewerColumnSorter pSorter = new PrivilegeViewerColumnSorter(columnTableViewer, tVC, labelProvider);
		
		if (setAsDefaultSortColumn) {
			columnTableViewer.setSorter(pSorter);
		}
		// Weights go into the layout in creation order, which must match column order.
		tableLayout.addColumnData(weightData);

	}

	// obj must not be null, since equals is called on it first.
	@Override
	public void update(SQLObject obj, boolean readOnly,
			ArrayList memberOfPrivilege) {
		// A different object marks the table as not populated; columns are still rebuilt only when
		// m_columnsCreated is false too, which after the first populateTable happens only when
		// createTable runs again.
		if (!obj.equals(this.sqlObject)) {
			m_tablePopulated = false;
		}
		super.update(obj, readOnly);

		sqlObject = obj;

		Database database = null;

		// A disposed table ends the update after the superclass work and the new sqlObject are in
		// place, but before any widget is touched.
		if (this.columnTable != null && this.columnTable.isDisposed()) {
			return;
		}

		// A Database is its own root; any other SQL object is walked up to its root element.
		if (sqlObject instanceof Database) {
		} else if (sqlObject instanceof SQLObject) {
			database = (Database) m_containment.getRootElement(sqlObject);
		}
		if (database == null && (sqlObject instanceof Database)) {
			database = (Database) sqlObject;
		}
		m_dbDefinition = DataToolsPlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(database);

		// Populate the table if necessary or the table has not yet been
		// created.
		if (!m_tablePopulated
				&& !m_columnsCreated) {
			populateTable();
		}
		
		// memberOfPrivilege becomes the row list; the content provider turns it into elements.
		this.columnTableViewer.setInput(memberOfPrivilege);
		EnableButtons(!readOnly);
		 // Called with null so dependent buttons follow the selection state.
		 onTableItemSelectionChanged(null);
		// repaint the cursor
		this.cursor.redraw();

		// With rows but no selection, the first row and its first cell are selected so the
		// keyboard cursor has a target.
		if (columnTable.getSelectionCount() == 0
				&& columnTable.getItemCount() > 0) {
			columnTable.setSelection(0);
			if (!m_readOnly) { 
				enableDeleteButton(true);
			}

			cursor.setSelection(columnTable.getItem(0), 0);

			cursor.setVisible(true);
		}
		
		// Run again at the end so the cell modifier gets utilities based on the new object.
		setUtilities(obj);
		
	}
	
	// The new button is enabled only when every condition holds: modify requested, not read-only,
	// a supported type, and the extra flag set.
	protected void enableNewButton(boolean modify) {
		if (modify && !m_readOnly
				&& !isUnsupportedTypes
				&& isNewColumnToolItemEnable()) {
				newColumnToolItem.setEnabled(true);
			} else {
				newColumnToolItem.setEnabled(false);
			}
	}
	
	protected void setUtilities(SQLObject obj){
		// Utilities are resolved once from the database vendor and version, then kept for later
		// objects.
		if(utils == null){			
			Database dbase = PropertyUtil.getDatabase(obj);
			utils = AccessControlUtilitiesFactory.getAccessControlUtilities(dbase.getVendor(),dbase.getVersion());
		}
	
			// Pushed to the modifier on every call, even when utils was already set.
			if (m_cellModifier != null) {			
				m_cellModifier.setUtilities(utils);
			}
			

	}
	
	/**
	 * on new column selected
	 * 
	 * @param event
	 */	
	public void onNewSelected(SelectionEvent event) {
		
		// Exceptions are caught and printed, so a failure leaves the table as it was.
		try{	
			Database database = PropertyUtil.getDatabase(this.sqlObject);
			AuthObjectSelectSQLObjectDialog dialog = new AuthObjectSelectSQLObjectDialog(this.composite.getShell(), 
					database, this.curEClass, this.classLabel, this.utils);
		    int value = dialog.open();
		    // On OK, the new rows are the current rows plus each picked SQLObject not already
		    // there; duplicates and non-SQLObject picks are skipped.
		    if(value == Window.OK){
			    List sqlObjects = dialog.getSelectedObjectList();       
		        // Add the newly selected objects to the table input
		    	List tableItemsList = getObjectsFromTableItems(columnTable.getItems());
		    	Iterator sqlObjectsIter = sqlObjects.iterator();
		    	while (sqlObjectsIter.hasNext()) {
					Object currentObject = sqlObjectsIter.next();
					if(currentObject != null && currentObject instanceof SQLObject && !tableItemsList.contains(currentObject)){
						SQLObject object = (SQLObject) currentObject;
						tableItemsList.add(currentObject);
					}
				}				
		    // Sets only the rows; no privileges are created here, and the new rows start empty in
		    // the privilege columns.
		    columnTableViewer.setInput(tableItemsList);
			columnTableViewer.refresh(true);
		    }
	        // Runs whether or not the dialog was confirmed, so buttons and selection match the
	        // table.
	        update(sqlObject, false);			    
		}catch (Exception e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * getObjectsFromTableItems 
	 * 
	 * @param tableItems
	 * @return
	 */   
	protected List getObjectsFromTableItems(TableItem[] tableItems) {
		List objects = new ArrayList();
		if (tableItems != null && tableItems.length > 0) {
			for (int index = 0; index < tableItems.length; index++) {
				if (tableItems[index].getData() != null) {
					objects.add(tableItems[index].getData());
				}
			}
			return objects;
		}
		// Return empty list
		return objects;
	}

	@SuppressWarnings( { "unchecked" })
	public void onDeleteSelected(SelectionEvent event) {
		
		try{
	
			// The confirmation is asked first, but its answer is checked only together with the
			// selection count.
			boolean revokeSelectedPrivileges = MessageDialog
			.openConfirm(composite.getShell(),
					ResourceLoader.REMOVE_PRIVILEGES,
					ResourceLoader.REMOVE_PRIVILEGES_CONFIRM_MSG);
	
	
			columnTable.setEnabled(false);
			columnTable.setEnabled(true);
	
			if (columnTable.getSelectionCount() > 0 && revokeSelectedPrivileges) {
				// close the cell editor before removing the item to prevent
				// exceptions
				columnTableViewer.cancelEditing();
		
				int selCount = columnTable.getSelectionCount();
		
				if (selCount > 0) {
					// get list of indexes for the items that will be removed
					int[] selectedItemIndices = columnTable.getSelectionIndices();
					// sort the selected indices for proper removal
					Arrays.sort(selectedItemIndices);		
					String label =  ResourceLoader.REMOVE_PRIVILEGES;
					
			        // Create a composite command for removing the privileges
			        DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);	           
			        
					// remove the selected objects in reverse order
					TableItem[] selectionItems = columnTable.getSelection(); 
					// Example: with three rows selected, index goes 2, 1, 0; each object's
					// privileges become remove commands in cmd and the row is redrawn from its now
					// empty list.
					for (int index = selectedItemIndices.length - 1; index >= 0; index--) {				
			            SQLObject sqlObject = (SQLObject) selectionItems[index].getData();								   
			            removeObjectFromPrivilegesMap(sqlObject, label, cmd);
			                columnTableViewer.update(sqlObject, (String[]) columnTableViewer.getColumnProperties());
					}
	
					// execute deletion commands
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd); 
					// set focus back to the table
					columnTable.setFocus();
		
				}		
		
				onTableItemSelectionChanged(null);
			}
		
			// Runs even if the user cancelled, refreshing buttons and selection state.
			update(sqlObject, false);		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    
	
	public void onDeleteAllSelected(SelectionEvent event) {
		try {
			// The dialog gets this table and picks the revoke method; the table is refreshed after
			// it closes, whatever was picked.
			AuthPrivilegeRevokeAllDialog dialog = new AuthPrivilegeRevokeAllDialog(this,
					this.composite.getShell(), this.classLabel
					);
			dialog.open();
			update(sqlObject, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Revoke ALL privileges
	 */
	protected void revokeAllPrivileges() {
		columnTableViewer.cancelEditing(); 
		String label = ResourceLoader.REMOVE_PRIVILEGES;
		// Works only when the shown object is an authorization ID; otherwise it does nothing but
		// set focus back to the table.
		if (sqlObject instanceof AuthorizationIdentifier) {
			AuthorizationIdentifier authId = (AuthorizationIdentifier) sqlObject;
			Iterator it=authId.getReceivedPrivilege().iterator();
			if (it.hasNext()) {
				List objectList = new ArrayList();
				DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
				        label);	
				// Each received privilege gives one remove command, and each object it is on is
				// recorded once.
				while(it.hasNext()){
					Privilege privilege= (Privilege)it.next();
					cmd.compose(PrivilegeUtilities.createRemovePrivilegeCommand(
			               label, privilege));
					if(!objectList.contains(privilege.getObject())){
						objectList.add(privilege.getObject());
						
					}
				}
				
				// The lists in the map are cleared before cmd runs, so the refreshes below already
				// show the privileges as gone.
				if(objectList!= null && !objectList.isEmpty()){
					for (Object object : objectList) {
						if(m_objectPrivilegesMap.containsKey(object)){
					        List	privileges = (List) m_objectPrivilegesMap.get(object);
					        privileges.clear();
					        privileges=null;
						}
					}
				}
				columnTableViewer.refresh(true);
				
				// Every tab table is refreshed too, because revoking all privileges also clears
				// objects shown on other tabs.
				for (Object object : m_tabFolderList) { 
					AuthPrivilegeTabFolder.TabInfo tabInfo= (AuthPrivilegeTabFolder.TabInfo) m_tabFolderMap.get(object);			    	
						AuthObjectPrivilegesTable tabTable = (AuthObjectPrivilegesTable) tabInfo.getTabTable();
					// This private method can be called on another instance because it belongs to
					// the same class.
					TableViewer tableViewer =  tabTable.getTableViewer();  
					tableViewer.refresh(true);
		    	}
				
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
			
			columnTable.setFocus();
		} 
	}
	
    private TableViewer getTableViewer() { 
		return columnTableViewer;
	}



	/**
	 * Revoke ALL privileges of assigned privilege type
	 */
	protected void revokeAllPrivilegesOnCurrentType() {
		columnTableViewer.cancelEditing(); 
		String label = ResourceLoader.REMOVE_PRIVILEGES;
		TableItem[] items = columnTable.getItems(); 
		// Create a composite command for removing the privileges
        DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
		        label);
		
		// Takes every row of this table, not just the selection, and goes from last to first.
		for (int index = items.length - 1; index >= 0; index--) {  
			SQLObject sqlObject = (SQLObject) items[index].getData();
			removeObjectFromPrivilegesMap(sqlObject, label, cmd);				
			columnTableViewer.update(sqlObject, (String[]) columnTableViewer.getColumnProperties());
		}
	
        // execute deletion commands
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		
		columnTable.setFocus();
	}

	/**
	 * Remove all privileges of this object from the object privileges map
	 * @param sqlObject
	 * @param label
	 * @param cmd
	 *
	 */	
	protected void removeObjectFromPrivilegesMap(Object sqlObject, String label, ICommand cmd) { 
		// An object with no entry in the map adds no commands.
		List privilegesList = (List) m_objectPrivilegesMap.get(sqlObject);
		if(privilegesList != null){ 
			Iterator privilegesListIter = privilegesList.iterator();
			while (privilegesListIter.hasNext()) {
				Privilege privilege = (Privilege) privilegesListIter.next();				
				cmd.compose(PrivilegeUtilities.createRemovePrivilegeCommand(
						label, privilege));			        
			}
			// Cleared in place, so the same list stays in the map and the cell modifier sees it
			// empty.
			privilegesList.clear();
		}

	}
 
	
	// Replaces the reference only; a cell modifier already given the old map keeps it until
	// populateTable runs again.
	public void setObjectPrivilegesMap(HashMap objectPrivilegesMap) {
		m_objectPrivilegesMap = objectPrivilegesMap;
	}

	// Used with m_tabFolderList by revokeAllPrivileges to reach the table on each tab.
	public void setTabFolderMap(HashMap tabMap) {
		m_tabFolderMap = tabMap;
	}

	public void setTabFolderList(List tabFolderList) {
		this.m_tabFolderList= tabFolderList;
	}

	// Gives the label stored in m_classLabel.
	public String getM_classLabel() {
		return m_classLabel;
	}
	
	public boolean isNewColumnToolItemEnable() {
		return isNewColumnToolItemEnable;
	}

	// Takes effect the next time enableNewButton runs.
	public void setNewColumnToolItemEnable(boolean isNewColumnToolItemEnable) {
		this.isNewColumnToolItemEnable = isNewColumnToolItemEnable;
	}

}
