/*
 * JDBC connection page shared by the SQL wizards, whose Next behaviour depends on the wizard it is
 * in. In SQLWizardStandAlone it uses the default page order. In SQLNewConnectionWizard, Next
 * connects through the SQLWizardPagesAssist singleton, keeps the connection info and prepares the
 * filter page with it. In other wizards the assist picks the next page. Showing this page resets
 * the filter page's SKIP flag to TRUE.
 */
package com.ibm.datatools.sqlwizard;

import java.util.List;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.wst.rdb.connection.internal.ui.wizards.shared.NewCWJDBCPage;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import com.ibm.datatools.common.util.ConnectionProfileUtility;

public class SQLWizardEmbeddedConnectionPage extends NewCWJDBCPage
{
	/**
	 * When true, the page counts as complete whatever its fields hold.
	 */
	protected boolean useExistingConnection;
	protected ConnectionInfo connectionInfo;

	public SQLWizardEmbeddedConnectionPage(String name)
	{
		super(name);
	}

	public SQLWizardEmbeddedConnectionPage(String name, List areaNames)
	{
		super(name, areaNames);
	}

	public ConnectionInfo getConnectionInfo()
	{
		return connectionInfo;
	}
	
	public boolean isPageComplete()
	{
		if (useExistingConnection)
			return true;
		return super.isPageComplete();
	}

	public void setUseExistingConnection(boolean b)
	{
		useExistingConnection = b;
	}
	
	public boolean canFlipToNextPage()
	{
		return isPageComplete();
	}

	public IWizardPage getNextPage()
	{
		if (getWizard() instanceof SQLWizardStandAlone)
		{
			return super.getNextPage();
		}
		else if ((getWizard() instanceof SQLNewConnectionWizard) && isPageComplete())
		{
			SQLNewConnectionWizard wizard = (SQLNewConnectionWizard) getWizard();
			SQLWizardEmbeddedConnectionFilterPage page = (SQLWizardEmbeddedConnectionFilterPage) wizard.getPage("filterPage"); //$NON-NLS-1$
			SQLWizardPagesAssist helper = SQLWizardPagesAssist.getInstance();
			try
			{
				if (connectionInfo != null)
				{
					// getting into this because the user has gone back to THIS page and is about to connect to someplace new. 
					wizard.removeConnection(connectionInfo.getName());
					connectionInfo = null;
				}
				// When doConnect gives null, no connection was made and returning null keeps the
				// wizard on this page.
				connectionInfo = helper.doConnect(this);
				if (connectionInfo == null)
					return null;
				// A default predicate is made only once: user ID "abc" gives LIKE 'ABC%', and a
				// later reconnect keeps that first predicate.
				if (page.getDefaultPredicate() == null)
				{
					String userName = (connectionInfo == null) ? "" : ConnectionProfileUtility.getUID(connectionInfo.getConnectionProfile()); //$NON-NLS-1$
					page.setDefaultPredicate("LIKE '" + userName.toUpperCase() + "%'"); //$NON-NLS-1$ //$NON-NLS-2$
				}
		 		page.setConnectionInfo(connectionInfo);
				page.setPageComplete(true);
				setNextPage(page);
		 		return page;
			}
			catch (Exception e)
			{
			}
			// Any exception while connecting or preparing the filter page is dropped, and Next
			// yields no page.
			return null;
		}
		else
		{
			return SQLWizardPagesAssist.getInstance().getNextWizardPage(this);
		}
	}
	
	public void setVisible(boolean visible)
	{
		if (visible)
		{
			// Storing TRUE here means that coming back to this page after the filter page cancels
			// the earlier FALSE until the filter page is shown again.
			IWizardPage page = getWizard().getPage("filterPage"); //$NON-NLS-1$
			if (page != null)
				page.getControl().setData(SQLNewConnectionWizard.SKIP, Boolean.TRUE);
		}
		super.setVisible(visible);
	}

}
