package com.ibm.datatools.connection.internal.ui.databases;

import com.ibm.icu.text.Collator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.filter.ConnectionFilterWizardPage;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

public final class NewDatabaseConnectionSchemaFilterWizardPage extends ConnectionFilterWizardPage {
	
	/** Collator to use. */
	private Collator collator = Collator.getInstance(Locale.getDefault());

	private static final String INFOPOP = "com.ibm.datatools.connection.ui.rdbconn_wiz_filter"; //$NON-NLS-1$

	private NewDatabaseConnectionWizard wizard;
	private String connectionFilterType;
	private boolean isSelectionListPopulated = false;

	public NewDatabaseConnectionSchemaFilterWizardPage(String pageName, NewDatabaseConnectionWizard wizard) {
		super(pageName);
		
		this.wizard = wizard;

		setTitle(Messages.getString("NewDatabaseConnectionSchemaFilterWizardPage.title")); //$NON-NLS-1$

		setDescription(Messages.getString("NewDatabaseConnectionSchemaFilterWizardPage.description")); //$NON-NLS-1$

		setPageComplete(true);
	}

	public void createControl(Composite parent) {
		super.createControl(parent, false, false);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, INFOPOP);
	}
	
	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.ui.explorer.filter.ConnectionFilterWizardPage#getConnectionFilter()
	 */
	public ConnectionFilter getConnectionFilter() {
		// This page does not supply a filter object; callers use the type from
		// getConnectionFilterType instead.
		return null;
	}
	public String getConnectionFilterType() {
		return this.connectionFilterType;
	}
	/**
	 * Determine whether the filter should be a catalog or a schema filter
	 * based on the catalogs of the database.  If there are no catalogs, or
	 * only one catalog with an empty name, then make it a schema filter,
	 * otherwise make it a catalog filter.
	 * 
	 * @return
	 */
	private String computeFilterType() {
		// The schema filter type is the default when there is no profile, no connection, or no
		// database.
		String filterType = "DatatoolsSchemaFilterPredicate"; //$NON-NLS-1$

		// The hidden profile may be null before connection details are entered, in which case no
		// connection is attempted.
		IConnectionProfile connectionProfile = wizard.getHiddenConnectionProfile();
		
		if (connectionProfile != null) {
			// try to create a connection
			IConnection connection = connectionProfile
				.createConnection(ConnectionInfo.class.getName());
			
			// The connection is closed in finally, even when reading the catalogs throws.
			try {
				// if we can't successfully create a connection, then don't 
				// load anything.
				if (connection.getConnectException() == null) {
					ConnectionInfo connectionInfo = (ConnectionInfo) connection.getRawConnection();
					
					Database database = connectionInfo.getSharedDatabase();
					
					if (database != null) {
						EList catalogs = database.getCatalogs();
						if (catalogs.size() == 0) {
							filterType = "DatatoolsSchemaFilterPredicate"; //$NON-NLS-1$
						}
						// if there's only one catalog with an empty name,
						// then we want the filter to be a schema filter
						else if (catalogs.size() == 1 &&
								 ((Catalog)catalogs.get(0)).getName().length() == 0) {
							// This value uses a "::" prefix, unlike the plain schema type used
							// when there are no catalogs.
							filterType = "::DatatoolsSchemaFilterPredicate"; //$NON-NLS-1$
						}
						else {
							filterType = "DatatoolsCatalogFilterPredicate"; //$NON-NLS-1$
						}
					}
				}
			}
			finally {
				connection.close();
			}				
		}
		return filterType;
	}
	
	/**
	 * Populate the selection table based on the currently supported catalog
	 * or schema names for the database.
	 * 
	 * @param selectionTable
	 */
	public void populateSelectionTable(Table selectionTable) {
		// The table is cleared first, so a failed connection leaves it empty rather than showing
		// stale names.
		selectionTable.removeAll();
		IConnectionProfile connectionProfile = wizard.getHiddenConnectionProfile();
		
		if (connectionProfile != null) {
			// try to create a connection
			IConnection connection = connectionProfile
				.createConnection(ConnectionInfo.class.getName());

			try {
				// if we can't successfully create a connection, then don't 
				// load anything.
				if (connection.getConnectException() == null) {
					ConnectionInfo connectionInfo = (ConnectionInfo) connection.getRawConnection();
					
					Database database = connectionInfo.getSharedDatabase();
					
					if (database != null) {
						((ICatalogObject)database).refresh();
						EList catalogs = database.getCatalogs();
						ArrayList filterObjectsList;
						if (catalogs.size() == 0) {
							filterObjectsList = new ArrayList(database.getSchemas());							
						}
						// if there's only one catalog with an empty name,
						// then we want the filter to be a schema filter
						else if (catalogs.size() == 1 && 
								((Catalog)catalogs.get(0)).getName().length() == 0) {
							filterObjectsList = new ArrayList(((Catalog)database.getCatalogs().get(0)).getSchemas());
						}
						else {
							filterObjectsList = new ArrayList(catalogs);
						}
						
						// Names are sorted with the default locale's collator so the order matches
						// the user's language, not raw character codes.
						Collections.sort(filterObjectsList, new Comparator() {
							public int compare(Object sqlObject1, Object sqlObject2) {
			
								return collator.getCollationKey(((SQLObject) sqlObject1).getName()).compareTo(
										collator.getCollationKey(((SQLObject) sqlObject2).getName()));
							}
						});
						
						Iterator filterObjects = filterObjectsList.iterator();
						while (filterObjects.hasNext()) {
							TableItem tableItem = new TableItem(selectionTable, SWT.NONE);
							tableItem.setText(((SQLObject) filterObjects.next()).getName());
						}
					}
				}
			}
			finally {
				connection.close();
			}				
		}
		// This flag is set even when nothing was loaded, so later visits to the page can reload
		// the table after the connection properties change.
		isSelectionListPopulated = true;
	}

	public void setVisible(boolean isVisible) {
		super.setVisible(isVisible);
		
		// The filter type is recomputed on every visibility change, hidden or shown, which opens a
		// new connection each time.
		this.connectionFilterType = computeFilterType();

		if (isVisible && isSelectionListPopulated && wizard.isConnectionPropertiesChanged()) {
			// The table is reloaded only if it was filled before and the connection properties
			// have changed since.
			populateSelectionTable();
			setPageComplete(validatePage());
		}
	}
	public void performHelp() {
		super.performHelp();
		// Causes the InfoPop to display itself.
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(INFOPOP);
	}
	protected boolean validatePage() {
		boolean status = super.validatePage();
		
		// Page completion always follows the result of the inherited check.
		setPageComplete(status);
	
		return status;
	}

}
