/*
 * Builds the privileges grid for a database object's property section: a toolbar with grant and
 * revoke buttons sits above a multi-select table, and the table's columns depend on whether table
 * privileges or grantable privileges are shown. update(obj, readOnly) stores the object, resolves
 * the vendor access-control utilities once and feeds the object to the viewer through
 * DbObjectPrivilegesContentProvider. It then resets the button state and the table cursor. The
 * grant button opens DbObjectAddPrivilegesDialog and reloads the table afterwards; the revoke
 * button composes one remove command per editable selected privilege and runs them through the
 * plugin command manager. Because utils is filled in only by update, update must run before either
 * button is used.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.privilegedobjects;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeActionCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeGrantableCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeGranteeCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeGranteeTypeCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeGrantorCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeUtilities;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeViewerColumnSorter;
import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;
import com.ibm.datatools.internal.core.util.AccessControlUtilitiesFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.IPropertyElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DbObjectPrivilegesTable extends AbstractGUIElement implements IPropertyElement{
	protected Table pTable;
	protected TableViewer pTableViewer;
	protected TableCursor cursor;
	protected Composite parent;
	/**
	 * Chooses the five-column layout with the grant option check box; createTable reads it only
	 * when tablePrivileges is false, because tablePrivileges takes precedence.
	 */
	protected boolean privilegesGrantable;
	protected boolean tablePrivileges;
	protected boolean fromPE;
	
	// current object
	protected SQLObject m_sqlObject = null;
	
	/**
	 * Receives one ColumnWeightData per column from createColumn, in the order the columns are
	 * created.
	 */
	protected TableLayout tableLayout;
	/**
	 * Kept so that setUtilities can hand it the utilities later, since the column is built while
	 * utils may still be null.
	 */
	protected PrivilegeGranteeTypeCellLabelProvider granteeTypeLabelProvider;
	protected CheckboxCellEditor grantableEditor;
	/**
	 * Created in createTable before any column, because the grant option label provider is
	 * constructed with it.
	 */
	protected DbObjectPrivilegesCellModifier cellModifier;
	
	
	/**
	 * Null until the first setUtilities call; it is chosen from the vendor and version of the
	 * database of the first object shown, and then kept.
	 */
	protected AccessControlUtilities utils;
	
	protected TableColumn optionColumn;
			

	// need access outside of class
	public static final String GRANT_OPTION_TEXT = "WITH GRANT OPTION";
	
	/**
	 * Four columns with no grant option, used only when neither tablePrivileges nor
	 * privilegesGrantable is set; each string serves both as header text and as the viewer column
	 * property.
	 */
	protected static final String[] nongrantablePrivilegesColumnNames = new String[] {
		ResourceLoader.PRIV_GRANTEE_TEXT,
		ResourceLoader.PRIV_GRANTEE_TYPE_TEXT,
		ResourceLoader.PRIV_PRIVILEGE_TEXT,
		ResourceLoader.PRIV_GRANTOR_TEXT
		};
	
	protected static final String[] grantablePrivilegesColumnNames = new String[] {
		ResourceLoader.PRIV_GRANTEE_TEXT,
		ResourceLoader.PRIV_GRANTEE_TYPE_TEXT,
		ResourceLoader.PRIV_PRIVILEGE_TEXT,
		ResourceLoader.PRIV_GRANTOR_TEXT,				
		DbObjectPrivilegesTable.GRANT_OPTION_TEXT
		};
	
	/**
	 * Selected ahead of the other arrays whenever tablePrivileges is true; like the grantable set,
	 * it ends with the grant option column.
	 */
	protected static final String[] tablePrivilegesColumnNames = new String[] {
			ResourceLoader.PRIV_GRANTEE_TEXT,
			ResourceLoader.PRIV_GRANTEE_TYPE_TEXT,
			ResourceLoader.PRIV_PRIVILEGE_TEXT,
			ResourceLoader.PRIV_GRANTOR_TEXT,
			DbObjectPrivilegesTable.GRANT_OPTION_TEXT
			};
	

	
	protected ToolItem newPrivToolItem;
	protected ToolItem deletePrivToolItem;
	protected String infopop = "com.ibm.datatools.database.accesscontrol.privileges.ui.db_privileges"; 
	protected int defaultSortColumnIndex;
	
	public DbObjectPrivilegesTable(Composite parent , TabbedPropertySheetWidgetFactory factory, Control attachedControl
								   ,boolean privilegesGrantable, boolean tablePrivileges, boolean fromPE) {
		// Delegates with createTableAndToolbar set to true, so the toolbar and the table are built
		// immediately.
		this(parent,factory,attachedControl, privilegesGrantable, tablePrivileges, fromPE, true);
	}
	public DbObjectPrivilegesTable(Composite parent , TabbedPropertySheetWidgetFactory factory, Control attachedControl
								   ,boolean privilegesGrantable, boolean tablePrivileges, boolean fromPE, boolean createTableAndToolbar) {
		
		
		this.parent = parent;
		this.privilegesGrantable = privilegesGrantable;
		this.tablePrivileges = tablePrivileges;
		this.fromPE = fromPE;
		
		// A one-column grid stacks the children vertically, and the toolbar is created before the
		// table so that it sits on top.
		GridLayout compositeLayout = new GridLayout(1,false);
		parent.setLayout(compositeLayout);
		
		if (infopop != null) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(this.parent, infopop);
		}
		
		// When this is false, pTable, pTableViewer and cursor stay null, so update would fail
		// until they are created.
		if(createTableAndToolbar) {
			createToolBar();
			createTable();
		}
	}
		
	private void createTable() { 

		// SWT.MULTI allows several rows to be selected at once, which onDeleteSelected uses to
		// revoke in bulk; FULL_SELECTION highlights whole rows.
		pTable = new Table(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		pTable.setHeaderVisible(true);
		// Gives screen readers a name for the table, since no label widget is created for it.
		pTable.getAccessible().addAccessibleListener(new AccessibleAdapter() 
		{
			public void getName(AccessibleEvent e) {
				e.result = ResourceLoader.PRIV_TABLE_TEXT;
			}
		});

		GridData tableLayoutData = new GridData(GridData.FILL_BOTH);
		pTable.setLayoutData(tableLayoutData);
		pTable.setLinesVisible(true);
		
    
        tableLayout = new TableLayout();
        pTable.setLayout(tableLayout);
        //
        // Create the table...
        pTableViewer = new TableViewer(pTable);
        
        
        // Hash lookup maps each element to its row, which update(obj, properties) relies on to
        // find the row to refresh.
        pTableViewer.setUseHashlookup(true);   
        
        cellModifier = new DbObjectPrivilegesCellModifier(this);
        pTableViewer.setCellModifier(cellModifier);
		
		// Collects exactly one cell editor per column, in column order, so that each editor's
		// index matches the column property index.
		List editors = new ArrayList();
		// depending on the table type, select the appropriate columns
		if (tablePrivileges) {
			pTableViewer.setColumnProperties(tablePrivilegesColumnNames);
			for (int i=0, n= tablePrivilegesColumnNames.length; i < n; i++) {
				createColumn(i,tablePrivilegesColumnNames,editors);
			}
		} else if (privilegesGrantable) {
			pTableViewer.setColumnProperties(grantablePrivilegesColumnNames);
			for (int i=0, n= grantablePrivilegesColumnNames.length; i < n; i++) {
				createColumn(i,grantablePrivilegesColumnNames,editors);
			}
		} else {
			pTableViewer.setColumnProperties(nongrantablePrivilegesColumnNames);
			for (int i=0, n= nongrantablePrivilegesColumnNames.length; i < n; i++) {
				createColumn(i,nongrantablePrivilegesColumnNames,editors);
			}
		}

		pTableViewer.setCellEditors((CellEditor[]) editors.toArray(new CellEditor[editors.size()]));

		pTableViewer.setContentProvider(new DbObjectPrivilegesContentProvider());
		
		// Tooltips come from the column label providers; with NO_RECREATE the tooltip is not
		// rebuilt while the pointer stays in the area that raised it.
		ColumnViewerToolTipSupport.enableFor(pTableViewer, ToolTip.NO_RECREATE);

		// The cursor gives cell-by-cell keyboard navigation; update and
		// onTableItemSelectionChanged move it to follow the row selection.
		cursor = new CommonTableCursor(pTableViewer);

	}

	private void createToolBar()	{
		ToolBar toolbar = new ToolBar(parent, SWT.FLAT);
		toolbar.setBackground(parent.getBackground());

		// add button
		newPrivToolItem = new ToolItem(toolbar, SWT.NONE);
		newPrivToolItem.setToolTipText(ResourceLoader.GRANT_PRIV_TOOLTIP);
		// Images are looked up by path through the inherited resourceLoader.
		Image m_newPrivImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif");
		newPrivToolItem.setImage(m_newPrivImage);
		newPrivToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onNewSelected(event);
			}
			public void widgetDefaultSelected(SelectionEvent event) {}
		});
		
		// delete button
		deletePrivToolItem = new ToolItem(toolbar, SWT.NONE);

		deletePrivToolItem.setEnabled(true);
		deletePrivToolItem.setToolTipText(ResourceLoader.REVOKE_PRIV_TOOLTIP);
		Image m_deletePrivImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif");
		deletePrivToolItem.setImage(m_deletePrivImage);
		deletePrivToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onDeleteSelected(event);
			}
			public void widgetDefaultSelected(SelectionEvent event) {}
		});
	}

	/**
	 * Builds the column at position index from names[index]. It matches the header text to pick
	 * the column's width, weight, label provider and editor, and it appends one editor to the list
	 * so that editor order tracks column order.
	 */
	protected void createColumn(int index, String [] names,List editors) {
	
		boolean setAsDefaultSortColumn =false;
		ColumnWeightData weightData = null;
		
		TableColumn tableColumn = new TableColumn(pTable, SWT.LEFT, index);
		TableViewerColumn tVC = new TableViewerColumn(pTableViewer, tableColumn);
		PrivilegeCellLabelProvider labelProvider= null;

		tableColumn.setText( names[index]);
		tableColumn.setToolTipText(names[index]);

		if (names[index].equals(ResourceLoader.PRIV_GRANTEE_TEXT)) {
			tableColumn.setWidth(100);
			weightData = new ColumnWeightData(100, 100, true);
			
			labelProvider = new PrivilegeGranteeCellLabelProvider();
		}
		if (names[index].equals(ResourceLoader.PRIV_GRANTEE_TYPE_TEXT)) {
			tableColumn.setWidth(100);
			weightData = new ColumnWeightData(100, 100, true);
			
			// utils is normally still null here because the columns are built in the constructor;
			// setUtilities passes the resolved value to this provider later.
			granteeTypeLabelProvider = new PrivilegeGranteeTypeCellLabelProvider(utils);
			
			labelProvider = granteeTypeLabelProvider;
		}
		if (names[index].equals(ResourceLoader.PRIV_PRIVILEGE_TEXT)) {
			tableColumn.setWidth(150);
			weightData = new ColumnWeightData(150, 150, true);
		
			// Only the privilege column installs its sorter on the viewer, so the rows start out
			// ordered by privilege.
			setAsDefaultSortColumn = true;
	
			labelProvider = new PrivilegeActionCellLabelProvider();
		}
		if (names[index].equals(ResourceLoader.PRIV_GRANTOR_TEXT)) {
			tableColumn.setWidth(100);
			weightData = new ColumnWeightData(100, 100, true);

			labelProvider = new PrivilegeGrantorCellLabelProvider();
		}
		// Only this column edits through a check box; the else branch gives every other column,
		// including grantee and privilege, a text editor.
		if (names[index].equals(DbObjectPrivilegesTable.GRANT_OPTION_TEXT)) {
			// Checkbox		
			tableColumn.setWidth(150);
			weightData = new ColumnWeightData(150, 150, true);
			
			grantableEditor = new CheckboxCellEditor(pTable);
			editors.add(grantableEditor);
			
			optionColumn=tableColumn;
			labelProvider = new PrivilegeGrantableCellLabelProvider(cellModifier);

		} else {
			// default
			editors.add(new TextCellEditor(pTable));
		}
		tVC.setLabelProvider(labelProvider);
		
		// A sorter is built for every column, but only the default column's sorter becomes the
		// viewer's sorter.
		PrivilegeViewerColumnSorter pSorter = new PrivilegeViewerColumnSorter(
										pTableViewer,tVC,labelProvider);
		if (setAsDefaultSortColumn) {
			pTableViewer.setSorter(pSorter);
		}
		
		tableLayout.addColumnData(weightData);
		
	}
	
	
	/**
	 * Opens the add-privileges dialog with the current utilities, then reloads the table from
	 * m_sqlObject with readOnly false. Any exception is printed and swallowed.
	 */
	public void onNewSelected(SelectionEvent event) {
		try {
			// Open the dialog
			DbObjectAddPrivilegesDialog dialog = new DbObjectAddPrivilegesDialog(this, parent.getShell(),utils);
			dialog.open();	
			
			update(m_sqlObject,false);
			
			
		} catch (Exception e ) {
			e.printStackTrace();
		}
		
	}
	/**
	 * 
	 * Remove the selected privileges
	 * after asking the user.
	 *
	 */
	public void onDeleteSelected(SelectionEvent event) {
		// Returns before prompting when nothing is selected. cancelEditing runs only after
		// confirmation, so that an open cell editor is discarded before its row is removed.
		try {

			// if nothing selected, just return
			if (pTable.getSelectionCount()==0) return; 
	        	
			// open confirmation dialog, and continue only if user hits OK
			if (!MessageDialog.openConfirm(parent.getShell(),
					ResourceLoader.REMOVE_PRIVILEGES,
					ResourceLoader.REMOVE_PRIVILEGES_CONFIRM_MSG)) return;
			
			// Cancel all editing mode
			pTableViewer.cancelEditing();
			
			int selCount = pTable.getSelectionCount();
			if (selCount > 0) {
				int[] selectedItemIndices = pTable.getSelectionIndices();
				// The indices are sorted and walked from highest to lowest; with three rows
				// selected, the loop visits i = 2, then 1, then 0.
				Arrays.sort(selectedItemIndices);
				
				// create the command to remove the specified items
				String label = ResourceLoader.REMOVE_PRIVILEGES;
		        DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
		        
		        
		        
		        for (int i = selectedItemIndices.length - 1; i >= 0; i--) {
		        	//form the delete command
		        	Privilege privilege = (Privilege) pTable.getSelection()[i].getData();
		        	
		        	// Privileges that the utilities report as not editable are skipped without
		        	// notice, so fewer rows may be removed than were selected.
		        	if (utils.isEditable(privilege)) {
			        	cmd.compose(PrivilegeUtilities.createRemovePrivilegeCommand(label,privilege));
		        	}
		        }
		        // execute the command
		        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);   
		        pTable.setFocus();

			}
			
			// Passing null recomputes the revoke button state for whatever selection remains.
			onTableItemSelectionChanged(null);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		

	}
	
	public boolean isPrivilegesGrantable() {
		return privilegesGrantable;
	}

        
	/**
	 * Sets both buttons to the value of modify, except that in read-only mode only disabling is
	 * allowed: read-only with modify true changes nothing, and read-only with modify false
	 * disables both buttons.
	 */
	private void EnableButtons(boolean modify) {
		
		if(!m_readOnly || (m_readOnly && !modify )) {
			newPrivToolItem.setEnabled(modify);
			deletePrivToolItem.setEnabled(modify);
		}
	}
	/**
	 * Walks every editor because the viewer reports only that some editor is active, not which
	 * one.
	 */
	protected void saveEditorValue() {
		if (pTableViewer.isCellEditorActive()) {
			CellEditor[] editors = pTableViewer.getCellEditors();
			for (int i = 0; i < editors.length; i++) {
				CellEditor editor = editors[i];
				if (editor.isActivated()) {
					editor.deactivate();
				}
			}
		}
	}

	/**
	 * Refreshes only the named properties of obj's row, without asking the content provider again.
	 */
	public void update(SQLObject obj, String[] properties) {
		pTableViewer.update(obj, properties);
	}

	/**
	 * The utilities are resolved before setInput so that the label providers have them when rows
	 * are drawn, and m_sqlObject is stored even if the table is already disposed. When canModify
	 * is false, both buttons are disabled before the selection state and the cursor are refreshed.
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly) {
		super.update(obj, readOnly);
		
		setUtilities(obj);
		
		m_sqlObject = obj;
		
		if (pTable.isDisposed())
			return;


		pTableViewer.setInput(obj);
		if (canModify()) {
			if (pTable.getItemCount() > 0) {
				CellEditor[] editors = pTableViewer.getCellEditors();
			}
		} else {
			EnableButtons(false);
		}
		onTableItemSelectionChanged(null);
	
		cursor.redraw();
		// With rows present but none selected, row 0 is selected and the cursor is placed on its
		// first cell; revoke is enabled only when the view is not read-only.
		if (pTable.getSelectionCount() == 0 && pTable.getItemCount() > 0) {
			pTable.setSelection(0);
			if (!m_readOnly)
				deletePrivToolItem.setEnabled(true);
			
		
			//column 0 might not be exactly correct - but cursor just needs to be initiated to a table column
			cursor.setSelection(pTable.getItem(0), 0); 
			cursor.setVisible(true);
		}
	}
	
	/**
	 * Does nothing unless canModify allows edits and the view is not read-only. An event from the
	 * grant button moves the cursor to column 0 of the selected row; any other event keeps the
	 * cursor's current column; with no selection, revoke is disabled.
	 */
	public void onTableItemSelectionChanged(SelectionEvent event) {

		if (!canModify()) return;

		if (!m_readOnly) {
			if (pTable.getSelectionCount() > 0) {
				deletePrivToolItem.setEnabled(true);
				if (event != null && event.getSource().equals(newPrivToolItem))
					cursor.setSelection(pTable.getSelectionIndex(), 0);
				else
					cursor.setSelection(pTable.getSelectionIndex(), cursor.getColumn());
			} else {
				deletePrivToolItem.setEnabled(false);
			}
		}
	}
	
	/**
	 * Resolves the utilities only on the first call, and later calls keep them even for a
	 * different object. The grantee type provider and the cell modifier are updated because they
	 * may have been built with a null value.
	 */
	public void setUtilities(SQLObject obj) {
		if (utils==null) {
			Database dbase = PropertyUtil.getDatabase(obj);
			utils = AccessControlUtilitiesFactory.getAccessControlUtilities(dbase.getVendor(),dbase.getVersion());
			if (granteeTypeLabelProvider!=null) {
				granteeTypeLabelProvider.setUtilities(utils);
			}
			if (cellModifier!=null) {
				cellModifier.setUtilities(utils);
			}			
		}
		
	}

	public Table getTable() {
		return this.pTable;
	}
	
	/**
	 * Returns null before the first update, since m_sqlObject starts out null.
	 */
	public EObject getObject(){
	return (EObject)m_sqlObject;	
	}
}
