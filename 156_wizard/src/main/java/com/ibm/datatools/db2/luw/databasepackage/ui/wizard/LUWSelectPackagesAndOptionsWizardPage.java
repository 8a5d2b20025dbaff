/*
 * Adapts the generic package-selection wizard page to DB2 for Linux, UNIX and Windows by
 * overriding the superclass's hooks for its table, content, labels and validation. The
 * invalid-packages table has an unlabeled checkbox column followed by package name, schema and
 * version columns. Clicking a header swaps the sorter on the inherited tableViewer, and any
 * selection in the table reruns validatePage to update page completion. The content provider
 * passes the viewer input to getInvalidPackages, which picks a LUWDatabasePackageUtilities lookup
 * by the input's type and often reads the whole inherited selection. isPackageSelected answers
 * false for every package.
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

public class LUWSelectPackagesAndOptionsWizardPage extends
		SelectPackagesAndOptionsWizardPage {

	/**
	 * The selection handed to the superclass is what getInvalidPackages later reads through
	 * selection.toList() for schema, group, user and role inputs.
	 */
	public LUWSelectPackagesAndOptionsWizardPage(String pageName,
			IStructuredSelection selection) {
		super(pageName, selection);
	}

	/**
	 * This method will return whether the given package is selected for validation
	 * @return always false on this platform
	 */
	protected boolean isPackageSelected(Object dbPackage){
		
		// The argument is never examined, so no package counts as selected for validation,
		// whatever the state of its row.
		return false; 	// don't validate any packages
		
	}
	
	 /**
     * This method will create the table containing the information on the invalid packages
     */
    protected Table createInvalidPackagesTable(Group group)
    {
        // SWT.CHECK gives every row a checkbox in the first column, and SWT.SINGLE allows only one
        // highlighted row at a time.
        invalidPackagesTable = new Table(group, SWT.CHECK | SWT.BORDER | SWT.SINGLE);
        // Turn on the header and the lines
        invalidPackagesTable.setLinesVisible(true);
        invalidPackagesTable.setHeaderVisible(true);

        // Add buttons/checkbox to the table for selecting/validating packages
        final TableColumn checkBoxColumn = new TableColumn(invalidPackagesTable, SWT.NONE);
        // This column gets no header text because it only holds the row checkboxes.
        checkBoxColumn.setWidth(30);

        // Create the package column
        final TableColumn packageNameColumn = new TableColumn(invalidPackagesTable, SWT.NONE);
        packageNameColumn.setWidth(100);
        packageNameColumn.setText(ResourceLoader.LUWSelectPackagesAndOptionsWizardPage_Header_Package_Name);
        // The sorter is built with key 0 even though this is the table's second column, because
        // the checkbox column comes first. Each click installs a new DB2PackageSorter on the
        // viewer.
        packageNameColumn.addSelectionListener(new SelectionAdapter()
        {

            /*
             * (non-Javadoc)
             * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
             */
            public void widgetSelected(SelectionEvent e)
            {
                // Sort by package name
                tableViewer.setSorter(new DB2PackageSorter(0));
            }
        });

        // Clicking this header sorts with key 1, one less than its table column index of 2.
        final TableColumn schemaNameColumn = new TableColumn(invalidPackagesTable, SWT.NONE);
        schemaNameColumn.setWidth(100);
        schemaNameColumn.setText(ResourceLoader.LUWSelectPackagesAndOptionsWizardPage_Header_Schema_Name);
        schemaNameColumn.addSelectionListener(new SelectionAdapter()
        {

            /*
             * (non-Javadoc)
             * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
             */
            public void widgetSelected(SelectionEvent e)
            {
                // Sort by schema name
                tableViewer.setSorter(new DB2PackageSorter(1));
            }
        });

        // Clicking this header sorts with key 2, while the column sits at table index 3.
        final TableColumn versionColumn = new TableColumn(invalidPackagesTable, SWT.NONE);
        versionColumn.setWidth(75);
        versionColumn.setText(ResourceLoader.LUWSelectPackagesAndOptionsWizardPage_Header_Version);
        versionColumn.addSelectionListener(new SelectionAdapter()
        {

            /*
             * (non-Javadoc)
             * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
             */
            public void widgetSelected(SelectionEvent e)
            {
                // Sort by version
                tableViewer.setSorter(new DB2PackageSorter(2));
            }
        });

        // FILL_BOTH lets the table grow with the group, and the hints give a preferred size of 350
        // by 250 pixels.
        final GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.heightHint = 250;
        gridData.widthHint = 350;
        invalidPackagesTable.setLayoutData(gridData);

        // Listen for changes in the selected table
        final Listener invalidPackagesTableSelectionListener = new Listener()
        {

            /*
             * (non-Javadoc)
             * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
             */
            public void handleEvent(Event event)
            {
                // Any selection event, including a checkbox toggle, recomputes whether the page
                // can finish.
                setPageComplete(validatePage());
            }
        };
        invalidPackagesTable.addListener(SWT.Selection, invalidPackagesTableSelectionListener);

        return invalidPackagesTable;
    }
	
 	/**
     * This method will calculate the set of DB2Packages that needs to be displayed in the invalid
     * packages pane for this object. If there are no packages to be displayed, null will be
     * returned.
     */
    protected List<DB2Package> getInvalidPackages(Object selectedObject)
    {
        // The list stays null when the utilities instance is null or the object matches no branch
        // below, and callers treat null as nothing to show.
        List<DB2Package> packageList = null;
        IDatabasePackageUtilities util = LUWDatabasePackageUtilities.INSTANCE;

        if (util != null)
        {
            // Explorer folder nodes are passed to the lookup on their own. Model objects (Schema,
            // Group, User, Role) instead pass the whole current selection, so with two schemas
            // selected, getSchemaPackages gets both of them whichever one is the argument.
            if (selectedObject instanceof SchemaNode)
            {
                packageList = util.getSchemasPackages((SchemaNode) selectedObject);
            }
            else if (selectedObject instanceof Schema)
            {
                packageList = util.getSchemaPackages(selection.toList());
            }
            else if (selectedObject instanceof GroupNode)
            {
                packageList = util.getGroupsPackages((GroupNode) selectedObject);
            }
            else if (selectedObject instanceof org.eclipse.datatools.modelbase.sql.accesscontrol.Group)
            {
                packageList = util.getGroupPackages(selection.toList());
            }
            else if (selectedObject instanceof UserNode)
            {
                packageList = util.getUsersPackages((UserNode) selectedObject);
            }
            else if (selectedObject instanceof User)
            {
                packageList = util.getUserPackages(selection.toList());
            }
            else if (selectedObject instanceof RoleNode)
            {
                packageList = util.getRolesPackages((RoleNode) selectedObject);
            }
            else if (selectedObject instanceof Role)
            {
                packageList = util.getRolePackages(selection.toList());
            }
            else if (selectedObject instanceof Database)
            {
                // A Database is the one model object whose lookup uses the argument alone rather
                // than the selection list.
                packageList = util.getDatabasePackages((Database) selectedObject);
            }
        }

        return packageList;
    }

    /**
     * This method will return the invalid packages content provider for this platform
     */
    protected IContentProvider getInvalidPackagesContentProvider()
    {
        // A new provider is created on each call, and it holds no state of its own.
        return new LUWInvalidPackagesContentProvider();
    }
    
    /**
     * Inner class, so getElements can call the enclosing page's getInvalidPackages, an override
     * hook that subclasses can change.
     */
    class LUWInvalidPackagesContentProvider implements IStructuredContentProvider
    {

        public Object[] getElements(Object inputElement)
        {
            // When no package list is found, null goes back to the viewer unchanged rather than an
            // empty array.
            Object[] elements = null;

            // This will only return invalid packages.
            List<DB2Package> packageList = getInvalidPackages(inputElement);

            // Make sure we have packages to return
            if (packageList != null)
            {
                // Create the array to be returned
                elements = new Object[packageList.size()];
                // Because the array is sized to the list, toArray fills it and returns that same
                // array.
                elements = packageList.toArray(elements);
            }

            return elements;
        }

        /*
         * (non-Javadoc)
         * @see org.eclipse.jface.viewers.IContentProvider#dispose()
         */
        public void dispose()
        {
        }

		/*
         * (non-Javadoc)
         * @see org.eclipse.jface.viewers.IContentProvider#
         * inputChanged(org.eclipse.jface.viewers.Viewer,
         * java.lang.Object, java.lang.Object)
         */
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
        {
        }
    }
    
    /**
     * This method will return the package label provider for this platform
     */
    protected IBaseLabelProvider getPackageLabelProvider()
    {
        // A new label provider instance is returned on each call.
        return new LUWPackageLabelProvider();
    }



}
