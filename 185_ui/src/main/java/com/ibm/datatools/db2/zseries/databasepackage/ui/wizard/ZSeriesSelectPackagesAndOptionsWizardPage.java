/*
 * Specializes the package-selection wizard page for DB2 for z/OS: it builds the check-box table of
 * invalid or inoperative packages, supplies the content and label providers, and maps the wizard's
 * selected object to the matching query on the shared utilities instance. The viewer's input goes
 * to the content provider, which calls getInvalidPackages and turns the resulting list into the
 * array shown as rows. Header clicks replace the viewer's sorter with one keyed by column, and
 * every table selection reruns page validation.
 */
package com.ibm.datatools.db2.zseries.databasepackage.ui.wizard;

import com.ibm.datatools.db2.databasepackage.internal.ui.wizard.SelectPackagesAndOptionsWizardPage;
import com.ibm.datatools.db2.databasepackage.util.IDatabasePackageUtilities;
import com.ibm.datatools.db2.zseries.databasepackage.ui.util.ZSeriesDatabasePackageUtilities;
import com.ibm.datatools.db2.zseries.databasepackage.ui.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Package;

import java.util.List;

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

public class ZSeriesSelectPackagesAndOptionsWizardPage extends
		SelectPackagesAndOptionsWizardPage {

	public ZSeriesSelectPackagesAndOptionsWizardPage(String pageName, IStructuredSelection selection) {
		super(pageName, selection);
	}

	/**
	 * Returns false for every package, whatever is passed in.
	 */
	protected boolean isPackageSelected(Object dbPackage) {
		return false;
	}

	/**
	 * Builds seven columns: an untitled 30-pixel check-box column followed by six sortable data
	 * columns. The table and tableViewer fields come from the superclass; the sorter listeners
	 * read tableViewer only when a header is clicked, so the viewer may be attached after this
	 * method returns.
	 */
	protected Table createInvalidPackagesTable(Group group) {
		invalidPackagesTable = new Table(group, SWT.SINGLE | SWT.CHECK | SWT.BORDER);

		invalidPackagesTable.setLinesVisible(true);
		invalidPackagesTable.setHeaderVisible(true);

		// add a column to table
		TableColumn checkBoxTableColumn = new TableColumn(invalidPackagesTable, SWT.NONE);
		checkBoxTableColumn.setWidth(30);

		TableColumn tableColumn1 = new TableColumn(invalidPackagesTable, SWT.NONE);
		tableColumn1.setWidth(100);
		tableColumn1
				.setText(ResourceLoader.ZSeriesSelectSelectPackagesAndOptionsWizardPage_Header_Package_Name);

		// Sorter indexes count data columns only, so index 0 is this package-name column even
		// though it is the second table column; the indexes run 0 to 5 from name to operative.
		tableColumn1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tableViewer
						.setSorter(new ZSeriesDB2PackageSorter(0));
			}
		});

		TableColumn tableColumn2 = new TableColumn(invalidPackagesTable, SWT.NONE);
		tableColumn2.setWidth(100);
		tableColumn2
				.setText(ResourceLoader.ZSeriesSelectSelectPackagesAndOptionsWizardPage_Header_Schema_Name);

		tableColumn2.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tableViewer
						.setSorter(new ZSeriesDB2PackageSorter(1));
			}
		});

		TableColumn tableColumn3 = new TableColumn(invalidPackagesTable, SWT.NONE);
		tableColumn3.setWidth(100);
		tableColumn3
				.setText(ResourceLoader.ZSeriesSelectPackagesAndOptionsWizardPage_Header_Collection);

		tableColumn3.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tableViewer
						.setSorter(new ZSeriesDB2PackageSorter(2));
			}
		});

		TableColumn tableColumnVersion = new TableColumn(invalidPackagesTable, SWT.NONE);
		tableColumnVersion.setWidth(75);
		tableColumnVersion
				.setText(ResourceLoader.ZSeriesSelectPackagesAndOptionsWizardPage_Header_Version);

		tableColumnVersion.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tableViewer
						.setSorter(new ZSeriesDB2PackageSorter(3));
			}
		});

		TableColumn tableColumn4 = new TableColumn(invalidPackagesTable, SWT.NONE);
		tableColumn4.setWidth(75);
		tableColumn4
				.setText(ResourceLoader.ZSeriesSelectPackagesAndOptionsWizardPage_Header_Valid);

		tableColumn4.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tableViewer
						.setSorter(new ZSeriesDB2PackageSorter(4));
			}
		});

		TableColumn tableColumn5 = new TableColumn(invalidPackagesTable, SWT.NONE);
		tableColumn5.setWidth(75);
		tableColumn5
				.setText(ResourceLoader.ZSeriesSelectPackagesAndOptionsWizardPage_Header_Operative);

		tableColumn5.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tableViewer
						.setSorter(new ZSeriesDB2PackageSorter(5));
			}
		});

		// Fills the enclosing group's cell, with hints asking for about 540 by 400 pixels.
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 400;
		gd.widthHint = 540;
		invalidPackagesTable.setLayoutData(gd);

		Listener invalidPackagesTableSelectionListener = new Listener() {
			/**
			 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
			 */
			public void handleEvent(Event event) {
				// In a check table SWT.Selection also fires when a box is toggled, so ticking or
				// clearing a package rechecks whether the page can finish.
				setPageComplete(validatePage());
			}
		};
		invalidPackagesTable.addListener(SWT.Selection,
				invalidPackagesTableSelectionListener);

		return invalidPackagesTable;
	}

	/**
	 * Returns null for any selected object not matched below, which the content provider turns
	 * into no rows.
	 */
	protected List<DB2Package> getInvalidPackages(Object selectedObject) {
		List<DB2Package> packageList = null;
		IDatabasePackageUtilities util = ZSeriesDatabasePackageUtilities.INSTANCE;
		if (util != null) {
			if (selectedObject instanceof Database) {
				packageList = util.getDatabasePackages((Database) selectedObject);
			} else if (selectedObject instanceof SchemaNode) {
				// Folder nodes are resolved through their owning database to every schema or
				// authorization ID of that kind.
				packageList = util.getSchemasPackages((SchemaNode) selectedObject);
			} else if (selectedObject instanceof Schema) {
				// For a Schema, User or Role the whole structured selection is used, so several
				// items selected together are all queried; the selection must then hold only that
				// type, since the utilities cast each element.
				packageList = util.getSchemaPackages(selection.toList());
			} else if (selectedObject instanceof UserNode) {
				packageList = util.getUsersPackages((UserNode) selectedObject);
			} else if (selectedObject instanceof User) {
				packageList = util.getUserPackages(selection.toList());
			} else if (selectedObject instanceof RoleNode) {
				packageList = util.getRolesPackages((RoleNode) selectedObject);
			} else if (selectedObject instanceof Role) {
				packageList = util.getRolePackages(selection.toList());
			}
		}
		return packageList;
	}

	protected IContentProvider getInvalidPackagesContentProvider() {
		return new ZSeriesInvalidPackagesContentProvider();
	}

	protected IBaseLabelProvider getPackageLabelProvider() {
		return new ZSeriesPackageLabelProvider();
	}

	class ZSeriesInvalidPackagesContentProvider implements IStructuredContentProvider {

		public Object[] getElements(Object inputElement) {
			// The viewer input is the selected object, so the query reruns each time the viewer
			// asks for elements rather than being cached.
			List<DB2Package> list = getInvalidPackages(inputElement);
			if (list != null) {
				Object[] elements = new Object[list.size()];
				// Passing an array of the exact size lets toArray fill it and return it as is.
				return list.toArray(elements);
			}
			return null;
		}

		public void dispose() {
		}

		/**
		 * Nothing is cached from the input, so an input change needs no handling here.
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}
}
