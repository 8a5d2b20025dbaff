/*
 * Wizard that creates a new connection on its first page and lets the user filter schemas on its
 * second. addPages records the names of the profiles that exist before the wizard runs.
 * removeConnection deletes a profile only if its name is not in that list, so it leaves
 * pre-existing profiles alone. performFinish takes the connection from the connection page and
 * applies the filter and refreshes the explorer only if the filter page was shown. performCancel
 * deletes a connection the wizard created and clears the result returned by getConnectionInfo.
 */
package com.ibm.datatools.sqlwizard;

import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import com.ibm.datatools.sqlwizard.plugin.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;

public class SQLNewConnectionWizard extends Wizard
{
	/**
	 * Key for a flag on the filter page's control: the connection page stores TRUE when shown and
	 * the filter page stores FALSE when shown, so FALSE means the filter page was the last of the
	 * two shown.
	 */
	public static final String SKIP = "skip"; //$NON-NLS-1$
	protected SQLWizardEmbeddedConnectionPage connectionPage;
	protected SQLWizardEmbeddedConnectionFilterPage filterPage;
	protected ConnectionInfo myConnectionInfo;
	/**
	 * Profile names present when the pages were added; they tell profiles this wizard created
	 * apart from existing ones.
	 */
	protected List myStartingConInfoNames;
	
	public SQLNewConnectionWizard()
	{
		setWindowTitle(Messages.datatools_connectionwizard_window_title);
	}
	public void addPages()
	{
		connectionPage = new SQLWizardEmbeddedConnectionPage("newConnection");		 //$NON-NLS-1$
		addPage(connectionPage);
		
		filterPage = new SQLWizardEmbeddedConnectionFilterPage("filterPage"); //$NON-NLS-1$
		addPage(filterPage);
		// Taken before any page has connected, so a profile created later is absent from this
		// list.
		myStartingConInfoNames = getStartingConInfoNames();
	}
	
	/**
	 * @return null if never connected to someplace, or if canceled, the connection info object for the connected to database.
	 */
	public ConnectionInfo getConnectionInfo()
	{
		return myConnectionInfo;
	}
	
	public List getStartingConInfoNames()
	{
		IConnectionProfile profiles[] = ProfileManager.getInstance().getProfiles();
		List l = new ArrayList();
		for (int i = 0; i < profiles.length; i++)
		{
			l.add(profiles[i].getName());
		}
		return l;
	}
	
	public void removeConnection()
	{
		myConnectionInfo = connectionPage.getConnectionInfo();
		if ( myConnectionInfo != null)
			removeConnection(myConnectionInfo.getName());
	}
	
	public void removeConnection(String conName)
	{
		// Example: if "DB1" existed at start, removeConnection("DB1") does nothing; a newly
		// created "DB2" is looked up and deleted, and a delete failure is shown in an error
		// dialog.
		if ((conName != null) & (!myStartingConInfoNames.contains(conName)))
		{
			IConnectionProfile profile = ProfileManager.getInstance().getProfileByName(conName);
			if (profile != null)
				try { ProfileManager.getInstance().deleteProfile(profile); } catch (ConnectionProfileException e) { MessageDialog.openError(getShell(), getWindowTitle(), e.getLocalizedMessage()); }
		}
	}
	
	public boolean performFinish()
	{
		myConnectionInfo = connectionPage.getConnectionInfo();
		// when the user uses the filter page, we apply a filter
		// only proceed to applying the filter if there is a connection info to have filtered.
		if (myConnectionInfo != null && filterPage != null && filterPage.getControl().getData(SKIP) == Boolean.FALSE)
		{
			filterPage.applyFilter();
			Database db = myConnectionInfo.getSharedDatabase();
			IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(db);
		}
		// Finish succeeds only when a connection was made; returning false keeps the wizard open.
		return myConnectionInfo != null;
	}

	public boolean performCancel()
	{
		// Reading the info first lets cancel delete a connection the connection page already made;
		// clearing it afterwards makes getConnectionInfo return null.
		myConnectionInfo = connectionPage.getConnectionInfo();
		if (myConnectionInfo != null)
		{
			removeConnection();
			myConnectionInfo = null;
		}
		return super.performCancel();
	}
}
