/*
 * Lets the user pick an existing database connection profile in an Eclipse wizard. addPages
 * creates a single ProfilerExistingConnectionsWizardPage only when no profile was set beforehand,
 * preselects the default profile's name and snapshots the names of the existing database-category
 * profiles. canFinish enables Finish only when the selected connection resolves to a
 * ConnectionInfo and either a non-blank description was given or the database supports static SQL.
 * performFinish then stores the chosen profile, which callers read through getConnectionProfile
 * after the wizard closes.
 */
package com.ibm.datatools.javatool.plus.ui.wizards;

import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.ui.util.ModelHelper;
import com.ibm.datatools.javatool.ui.wizards.DataExistingConnectionsWizardPage;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogProvider;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardContainer2;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

public class SelectConnectionWizard extends Wizard {

	protected DataExistingConnectionsWizardPage myExistingConnectionsPage;

	public static final String AddDataExistingConnectionsWizardPage = "AddDataExistingConnectionsWizardPage";

	public static final String DatabaseConnectionsCategoryID = "org.eclipse.datatools.connectivity.db.category";

	protected IConnectionProfile myConProfile;
	protected IConnectionProfile defaultConnectionProfile;

	protected List<String> myStartingConInfoNames;

	protected String wizDesc;

	protected String title;

	/**
	 * Cleared only in getNextPage once a default profile exists, so that path reapplies the
	 * default name at most once.
	 */
	protected boolean myFirstTime = true;

	public SelectConnectionWizard() {
	}

	public SelectConnectionWizard(String description) {
		this();
		wizDesc = description;
		defaultConnectionProfile = null;
		setWindowTitle(PlusResourceLoader.Profiler_Select_Connection_Wiz_Title);
	}
	
	public SelectConnectionWizard(String description, IConnectionProfile conProfile) {
		this();
		wizDesc = description;
		defaultConnectionProfile = conProfile;
		setWindowTitle(PlusResourceLoader.Profiler_Select_Connection_Wiz_Title);
	}

	/**
	 * Requires the page built by addPages; a null or empty title is ignored and the page keeps its
	 * own title.
	 */
	public void setTile(String title) {
		if ((null != title) && (!title.equals(""))) {
			((ProfilerExistingConnectionsWizardPage) myExistingConnectionsPage)
					.setTitle(title);
		}
	}

	public void addPages() {

		// A profile supplied earlier through setConnectionProfile skips page creation entirely, so
		// the wizard then has no pages and myExistingConnectionsPage stays null.
		if (null == myConProfile) {
			myExistingConnectionsPage = new ProfilerExistingConnectionsWizardPage(
					AddDataExistingConnectionsWizardPage);
			// A non-empty description is shown on the page as a warning message rather than as
			// plain text.
			if ((null != wizDesc) && (!wizDesc.equals(""))) {
				((ProfilerExistingConnectionsWizardPage) myExistingConnectionsPage)
						.setMsg(wizDesc,IMessageProvider.WARNING);
			}

			if(defaultConnectionProfile != null) {
				myExistingConnectionsPage.setDefaultConnection(defaultConnectionProfile.getName());
			} else {
				// An empty name is passed when there is no default, so the page has a defined
				// value either way.
				myExistingConnectionsPage.setDefaultConnection("");
			}
			
			addPage(myExistingConnectionsPage);

			// Taken when pages are added, before the user acts, so it reflects the profiles that
			// existed before the wizard ran.
			myStartingConInfoNames = getStartingConInfoNames();

		}
		// getContainer may still be null here; instanceof then fails and the resize is skipped.
		IWizardContainer container = getContainer();
		if(container instanceof IWizardContainer2) {
			((IWizardContainer2) container).updateSize();
		}
	}

	/**
	 * Returns a List of Strings representing the name of the currently existing
	 * Connections before the wizard is run.
	 * 
	 * @return List of Strings containing the names of the existing Connection 
	 * Infos previous to running the wizard
	 */
	public List<String> getStartingConInfoNames() {
		IConnectionProfile[] existingInfos = ProfileManager.getInstance()
				.getProfilesByCategory(DatabaseConnectionsCategoryID);

		// An empty array from the profile manager yields an empty list.
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < existingInfos.length; i++) {
			list.add(existingInfos[i].getName());
		}
		return list;
	}

	public boolean performFinish() {

		// Always true: Finish never fails, and myConProfile stays unchanged when the page is
		// incomplete or no existing connection is selected.
		boolean rtnCode = true;

		if (myExistingConnectionsPage.isPageComplete()) {
			if (myExistingConnectionsPage.isExistingConnectionSelected()) {
				myConProfile = myExistingConnectionsPage
						.getSelectedConnectionProfile();
			}
		}

		return rtnCode;
	}

	private void setSharedInformation(ConnectionInfo info,
			Database database) {
		// Any previously shared database is removed first so the new one replaces it instead of
		// sitting alongside it.
		if (info.getSharedDatabase() != null) {
			info.removeSharedDatabase();
		}
		info.setSharedDatabase(database);
	}

	/**
	 * Retrieve the corresponding catalog database for the input connection.
	 * 
	 * @param connection
	 *            the input connection
	 * @param info
	 *            the ConnectionInfo instance
	 * @return the corresponding catalog database of the input connection
	 */
	private Database getCatalogDatabase(Connection connection,
			ConnectionInfo info) {
		ICatalogProvider catalogProvider = info
				.getDatabaseDefinition().getDatabaseCatalogProvider();
		Database database = catalogProvider.getCatalogDatabase(connection);
		// Links the catalog model back to the connection's profile before it is shared through the
		// ConnectionInfo.
		ConnectionUtil.setConnectionProfile(database,
				info.getConnectionProfile());
		setSharedInformation(info, database);
		return database;
	}

	/**
	 * Set the database name for the database in the input connection.
	 * 
	 * @param connection
	 *            the input connection
	 * @param info
	 *            the ConnectionInfo instance
	 * @param databaseName
	 *            the input database name
	 */
	public void setDatabase(Connection connection, ConnectionInfo info,
			String databaseName) {
		Database database = getCatalogDatabase(connection, info);
		// The rename applies to the catalog database that getCatalogDatabase just fetched and
		// shared, so it affects the shared model of the connection.
		database.setName(databaseName);
	}

	public IConnectionProfile getConnectionProfile() {
		return myConProfile;
	}

	public void setConnectionProfile(IConnectionProfile conProfile) {
		myConProfile = conProfile;
	}

	/**
	 * Return the next wizard page.
	 * 
	 * @param page
	 *            the current wizard page
	 * @return the next wizard page
	 */
	@Override
	public IWizardPage getNextPage(IWizardPage page) {
		IWizardPage _nextPage = null;
		// For the connections page this returns null, so there is never a next page after it and
		// only Finish is offered.
		if (page instanceof DataExistingConnectionsWizardPage) {
			if (myFirstTime) {
				if(defaultConnectionProfile != null) {
					myFirstTime = false;
					myExistingConnectionsPage
							.setDefaultConnection(defaultConnectionProfile.getName());
				}
			}
		} else {
			_nextPage = super.getNextPage(page);
		}
		return _nextPage;
	}

	@Override
	public boolean canFinish() {
		boolean canFinish = false;

		// The null check covers the case where addPages skipped creating the page.
		if ((myExistingConnectionsPage != null)
				&& (myExistingConnectionsPage.isPageComplete())
				&& (myExistingConnectionsPage.isExistingConnectionSelected())) {
			ConnectionInfo conInfo = CoreUtils.getConnectionInfo(myExistingConnectionsPage
					.getSelectedConnection());
			if (conInfo != null) {
				// A non-blank description bypasses the static SQL check; any existing error
				// message is left in place.
				if((null != wizDesc) && (!wizDesc.trim().isEmpty())){
					canFinish = true;
				}
				else if (ModelHelper.isStaticSQLSupportedDB(conInfo
						.getDatabaseDefinition())) {
					canFinish = true;
					// Clears a message set by an earlier call once a supported database is
					// selected.
					myExistingConnectionsPage.setErrorMessage(null);
				} else {
					myExistingConnectionsPage
							.setErrorMessage(PlusResourceLoader.Profiler_StaticSQL_NotSupported_DBConnection);
					canFinish = false;
				}
			} else {
				// Reached when the selection cannot be resolved to ConnectionInfo, which blocks
				// Finish and shows why.
				myExistingConnectionsPage
						.setErrorMessage(PlusResourceLoader.Profiler_Cannot_Establish_Connection);
				canFinish = false;
			}
		} else {
			// Without a completed existing-connection selection, the standard Wizard rule based on
			// page completeness decides.
			canFinish = super.canFinish();
		}
		return canFinish;
	}
}
