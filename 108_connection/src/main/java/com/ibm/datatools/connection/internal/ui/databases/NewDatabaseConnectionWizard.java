package com.ibm.datatools.connection.internal.ui.databases;

import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ISetSelectionTarget;

/**
 * Create a new database connection using the DSE (core.connectivity) wizards
 */
public final class NewDatabaseConnectionWizard extends Wizard {

	// Wizard pages
	private NewDatabaseConnnectionWizardPage newDatabaseConnnectionWizardPage;
	private NewDatabaseConnectionSchemaFilterWizardPage newDatabaseConnectionSchemaFilterWizardPage;

	// Wizard page names
	private static String NEW_CONNECTION_WIZARD_PAGE_NAME = "com.ibm.datatools.connection.internal.ui.databases.NewDatabaseConnnectionWizardPage"; //$NON-NLS-1$
	private static String SCHEMA_FILTER_WIZARD_PAGE_NAME = "com.ibm.datatools.connection.internal.ui.databases.NewDatabaseConnectionSchemaFilterWizardPage"; //$NON-NLS-1$

	private String[] connectionProfileTypeFilter = new String[0];

	public NewDatabaseConnectionWizard() {
		this(new String[0]);
	}

	/**
	 * A null filter is ignored and the empty array is kept, so the first page never receives null.
	 */
	public NewDatabaseConnectionWizard(String[] connectionProfileTypeFilter) {
		if (connectionProfileTypeFilter != null) {
			this.connectionProfileTypeFilter = connectionProfileTypeFilter;
		}
	}

	/**
	 * Returns false whenever no connected profile comes back, and any exception thrown during
	 * creation counts as that failure.
	 */
	public boolean performFinish() {
		boolean isFinishSuccessful = true;
		// create the connection
		IConnectionProfile connection = null;
		try {
			connection = createDSEConnection();
		} catch (Exception e) {
			// whatever happened, the connection wasn't created and the wizard
			// can't finish
		}

		// evaluate result
		if (connection == null) {
			isFinishSuccessful = false;
		} else {
			revealConnection(connection);
		}

		return isFinishSuccessful;
	}

	/**
	 * Stores the predicate under the filter type key in the filterSettings property set. A null or
	 * empty predicate removes that key instead, clearing any earlier filter of that type.
	 */
	private void applyFilter(IConnectionProfile connection) {

		String filterType = newDatabaseConnectionSchemaFilterWizardPage
				.getConnectionFilterType();
		String filterPredicate = newDatabaseConnectionSchemaFilterWizardPage
				.getPredicate();

		Properties filterProperties = connection
				.getProperties("org.eclipse.datatools.connectivity.sqm.filterSettings"); //$NON-NLS-1$
		if (filterPredicate == null || filterPredicate.length() == 0) {
			try {
				filterProperties.remove(filterType);
			} catch (Exception e) {
			}

		} else {
			filterProperties.setProperty(filterType, filterPredicate);
		}

		// The whole property set is written back under the same key it was read from.
		connection.setProperties(
				"org.eclipse.datatools.connectivity.sqm.filterSettings", filterProperties); //$NON-NLS-1$
	}

	/**
	 * Creates the profile from the first page's values and connects synchronously. The profile is
	 * returned only if it reached the connected state. Otherwise a message is shown, the profile
	 * is deleted and null is returned.
	 */
	private IConnectionProfile createDSEConnection() {
		IConnectionProfile activeConnection = null;

		// create the connection
		try {
			ProfileManager.getInstance().createProfile(
					newDatabaseConnnectionWizardPage.getConnectionName(), "", //$NON-NLS-1$
					newDatabaseConnnectionWizardPage.getConnectionProfileID(),
					newDatabaseConnnectionWizardPage.getProperties());
		} catch (ConnectionProfileException e) {
			// whatever happened, the connection wasn't created
		}

		// Get the newly created profile, if any and attempt to connect.
		IConnectionProfile connection = ProfileManager.getInstance()
				.getProfileByName(
						newDatabaseConnnectionWizardPage.getConnectionName());
		// The profile is looked up by name rather than taken from createProfile, so this path runs
		// whether or not creation threw.
		if (connection != null) {
			IStatus connectionStatus = connection.connectWithoutJob();
			if (connection.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
				// The connection was successful, so apply the filter
				activeConnection = connection;
				// Filter settings are written only after a successful connect.
				applyFilter(activeConnection);
			} else {
				// connection failed, so check connection status
				Throwable connectException = connectionStatus.getChildren()[0]
						.getException();

				// See if it was a ClassNotFoundException, because, most
				// likely, the driver jar wasn't loaded, and we can
				// give a message
				if (connectException instanceof ClassNotFoundException) {
					new DisplayMessage(
							Messages.getString("NewDatabaseConnnectionWizardPage.newConnectionMessageTitle"), //$NON-NLS-1$
							Messages.getString("NewDatabaseConnnectionWizardPage.newConnectionClassNotFoundMessage")) //$NON-NLS-1$
							.run();
				} else {
					new DisplayMessage(
							Messages.getString("NewDatabaseConnectionWizard.messageTitle"), //$NON-NLS-1$
							connectException.getLocalizedMessage()).run();
				}
				// This connection wasn't actually created, so delete the bad
				// profile.
				try {
					// Deletion failures are ignored, and null is returned either way.
					ProfileManager.getInstance().deleteProfile(connection);
				} catch (ConnectionProfileException e) {

				}
			}
		}
		return activeConnection;
	}

	/**
	 * Builds a profile from the first page's values directly instead of through ProfileManager,
	 * unlike createDSEConnection.
	 */
	public IConnectionProfile getHiddenConnectionProfile() {
		ConnectionProfile connection = null;

		connection = new ConnectionProfile(
				newDatabaseConnnectionWizardPage.getConnectionName(), "", //$NON-NLS-1$
				newDatabaseConnnectionWizardPage.getConnectionProfileID(),
				null, false);

		connection.setBaseProperties(newDatabaseConnnectionWizardPage
				.getProperties());
		return connection;
	}

	/**
	 * Create the wizard pages and add them to the wizard
	 */
	public void addPages() {
		super.addPages();

		// Page order sets navigation: connection details first, then the schema filter page, which
		// is given this wizard.
		newDatabaseConnnectionWizardPage = new NewDatabaseConnnectionWizardPage(
				NEW_CONNECTION_WIZARD_PAGE_NAME, connectionProfileTypeFilter);
		addPage(newDatabaseConnnectionWizardPage);

		newDatabaseConnectionSchemaFilterWizardPage = new NewDatabaseConnectionSchemaFilterWizardPage(
				SCHEMA_FILTER_WIZARD_PAGE_NAME, this);
		addPage(newDatabaseConnectionSchemaFilterWizardPage);
	}

	/**
	 * Finish needs both pages complete, not only the current one.
	 */
	public boolean canFinish() {
		boolean canFinish = false;
		if (newDatabaseConnnectionWizardPage.isPageComplete()
				&& newDatabaseConnectionSchemaFilterWizardPage
						.isPageComplete()) {
			canFinish = true;
		}
		return canFinish;

	}

	/**
	 * Simple runnable class for displaying message boxes.
	 */
	private class DisplayMessage implements Runnable {

		protected String title;
		protected String message;

		public DisplayMessage(String title, String message) {
			this.title = title;
			this.message = message;
		}

		public void run() {
			// The wizard's shell is the dialog's parent.
			MessageDialog.openInformation(getShell(), title, message);
		}
	}

	/**
	 * Reveal the connection in the Data Source Explorer
	 */
	private void revealConnection(IConnectionProfile connection) {
		// The view is looked up only when a workbench window is active. Otherwise nothing is
		// revealed.
		IWorkbenchPart view = null;
		// Look up the Data Source Explorer view
		if (PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null)
			view = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
					.getActivePage().findView(
							"org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"); //$NON-NLS-1$

		ISelection targetSelection = new StructuredSelection(connection);

		// See if we have a view
		ISetSelectionTarget targetView = null;
		if (view != null) {
			// Falls back to the adapter when the view does not implement ISetSelectionTarget
			// itself.
			if (view instanceof ISetSelectionTarget)
				targetView = (ISetSelectionTarget) view;
			else
				targetView = (ISetSelectionTarget) view
						.getAdapter(ISetSelectionTarget.class);
		}
		if (targetView != null) {
			final ISetSelectionTarget target = targetView;
			// The selection is posted to run later on the UI thread, after performFinish has
			// returned.
			getShell().getDisplay().asyncExec(new Runnable() {
				public void run() {
					target.selectReveal(targetSelection);
				}
			});
		}
	}

	public boolean isConnectionPropertiesChanged() {
		return newDatabaseConnnectionWizardPage.isConnectionPropertiesChanged;
	}

}
