/*
 * Shows, in a check-box table, the invalid DB2 packages that belong to the object the wizard was
 * opened on: a database, schema, group, user or role, or a folder node of one of these. The
 * table's content provider passes the viewer input to getInvalidPackages, which picks an LUW
 * utility call by the input's type. For the Schema, Group, User and Role cases it uses the whole
 * page selection, not just the input. Clicking a column header replaces the inherited
 * tableViewer's sorter, and each table selection event recomputes page completion through
 * validatePage.
 */
package com.ibm.datatools.db2.luw.databasepackage.ui.wizard;

import com.ibm.datatools.db2.databasepackage.internal.ui.wizard.DB2PackageSorter;
import com.ibm.datatools.db2.databasepackage.internal.ui.wizard.SelectPackagesAndOptionsWizardPage;
import com.ibm.datatools.db2.databasepackage.util.IDatabasePackageUtilities;
import com.ibm.datatools.db2.luw.databasepackage.ui.util.resources.ResourceLoader;
import com.ibm.datatools.db2.luw.databasepackage.util.LUWDatabasePackageUtilities;
import com.ibm.db.models.db2.DB2Package;

import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.GroupNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.RoleNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.SchemaNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.UserNode;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class LUWSelectPackagesAndOptionsWizardPage extends SelectPackagesAndOptionsWizardPage {
	
	/**
	 * Constructor
	 *
	 * @param pageName
	 * @param selection
	 */
	public LUWSelectPackagesAndOptionsWizardPage(String pageName, IStructuredSelection selection) {
		super(pageName, selection);
	}
	
	/**
	 * Returns false for every argument, so this page reports no package as selected whatever is
	 * passed in.
	 */
	protected boolean isPackageSelected(Object pkgo) {
		return false;
	}

	/**
	 * Returns the Table object that will be used to contain the list of
	 * scanned packages for the currently selected objects (Database,
	 * Schema, etc.).
	 *
	 * The table has a check box column followed by the columns
	 * "Package Name", "Schema Name" and "Version".
	 * @return The Table widget which is filled with the invalid package list.
	 * @param group
	 */
	protected Table createInvalidPackagesTable(final Group group) {
		// SWT.CHECK puts a check box on each row, and SWT.SINGLE allows only one highlighted row
		// at a time.
		invalidPackagesTable = new Table(group,SWT.CHECK|SWT.SINGLE|SWT.BORDER);
		invalidPackagesTable.setLinesVisible(true);
		invalidPackagesTable.setHeaderVisible(true);
		
		TableColumn col;
		// The first column is 30 wide and has no header text or sort listener, so it holds only
		// the row check box.
		col = new TableColumn(invalidPackagesTable,SWT.NONE);
		col.setWidth(30);
		col = new TableColumn(invalidPackagesTable,SWT.NONE);
		col.setWidth(100);
		col.setText(ResourceLoader.LUWSelectPackagesAndOptionsWizardPage_Header_Package_Name);
		// The sorter indices are offset by one from the table columns: sorter 0 sorts the second
		// column (package name), 1 the schema column and 2 the version column.
		col.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent se) {
				// Each click installs a fresh sorter that replaces the previous one; clicking the
				// same header twice sorts the same way again.
				tableViewer.setSorter(new DB2PackageSorter(0));
			}
		});
		col = new TableColumn(invalidPackagesTable,SWT.NONE);
		col.setWidth(100);
		col.setText(ResourceLoader.LUWSelectPackagesAndOptionsWizardPage_Header_Schema_Name);
		col.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent se) {
				tableViewer.setSorter(new DB2PackageSorter(1));
			}
		});
		TableColumn tableColumnVersion = new TableColumn(invalidPackagesTable, SWT.NONE);
		tableColumnVersion.setWidth(75);
		tableColumnVersion.setText(ResourceLoader.LUWSelectPackagesAndOptionsWizardPage_Header_Version);
		tableColumnVersion.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent se) {
				tableViewer.setSorter(new DB2PackageSorter(2));
			}
		});
		
		GridData gd;
		gd = new GridData(GridData.VERTICAL_ALIGN_FILL|GridData.HORIZONTAL_ALIGN_FILL
				|GridData.GRAB_HORIZONTAL|GridData.GRAB_VERTICAL);
		// The column widths add up to 30 + 100 + 100 + 75 = 305, so with a 350 width hint every
		// column fits before the grid stretches the table.
		gd.heightHint = 250;
		gd.widthHint = 350;
		invalidPackagesTable.setLayoutData(gd);
		
		Listener invalidPackagesTableSelectionListener
			= new Listener() {
			public void handleEvent(Event event) {
				// In a check table SWT.Selection fires both when a row is highlighted and when its
				// box is toggled, so page completion is recomputed after either change.
				setPageComplete(validatePage());
			}
		};
		invalidPackagesTable.addListener(SWT.Selection,invalidPackagesTableSelectionListener);
		
		return invalidPackagesTable;
	}
	
	
	protected List<DB2Package> getInvalidPackages(Object inputElement) {
		// Stays null when the utility instance is null or the input matches none of the types
		// below.
		List<DB2Package> packageList = null;
		
		IDatabasePackageUtilities util = LUWDatabasePackageUtilities.INSTANCE;
		if (util != null) {
			if (inputElement instanceof SchemaNode) {
				packageList = util.getSchemasPackages((SchemaNode)inputElement);
			} else if (inputElement instanceof Schema) {
				// The whole selection is passed, so selecting three schemas yields the packages of
				// all three; inputElement only decides which branch runs.
				List schemaList = selection.toList();
				packageList = util.getSchemaPackages(schemaList);
			} else if (inputElement instanceof GroupNode) {
				packageList = util.getGroupsPackages((GroupNode)inputElement);
			} else if (inputElement instanceof org.eclipse.datatools.modelbase.sql.accesscontrol.Group) {
				List groupList = selection.toList();
				packageList = util.getGroupPackages(groupList);
			} else if (inputElement instanceof UserNode) {
				packageList = util.getUsersPackages((UserNode)inputElement);
			} else if (inputElement instanceof User) {
				List userList = selection.toList();
				packageList = util.getUserPackages(userList);
			} else if (inputElement instanceof RoleNode) {
				packageList = util.getRolesPackages((RoleNode)inputElement);
			} else if (inputElement instanceof Role) {
				List rolesList = selection.toList();
				packageList = util.getRolePackages(rolesList);
			} else if (inputElement instanceof Database) {
				packageList = util.getDatabasePackages((Database)inputElement);
			}
		}
		return packageList;
	}
	
	protected IContentProvider getInvalidPackagesContentProvider() {
		return new LUWInvalidPackagesContentProvider();
	}

	protected IBaseLabelProvider getPackageLabelProvider(){
		return new LUWPackageLabelProvider();
	}
	
	/**
	 * Declared as an inner class so getElements can call the page's getInvalidPackages and,
	 * through it, read the page's selection.
	 */
	class LUWInvalidPackagesContentProvider implements IStructuredContentProvider {

		/**
		 * Determines the input root object's type (Database, Schema, etc.) and
		 * returns a list of invalid packages for that database/schema/etc..
		 * @param inputElement The selected object for which this wizard was invoked
		 */
		public Object[] getElements(Object inputElement) {
			// When no package list is found, getElements returns null, not an empty array.
			List<DB2Package> list = getInvalidPackages(inputElement);
			if (list !=null){
				// The array is sized to the list, so toArray fills this array and returns it
				// instead of allocating a new one.
				Object[]elements = new Object[list.size()];
				return list.toArray(elements);
			}
			return null;  
		}

		/**
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		public void dispose() {
		}

		/**
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
		
	}
}
