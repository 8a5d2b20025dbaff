package com.ibm.datatools.dsoe.ui;

import com.ibm.datatools.dsoe.ui.project.ProjectManager;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IProfileListener;
import org.eclipse.swt.widgets.Display;

/**
 * The tuning projects show the connection profile they are bound to: when a profile is added,
 * changed (renamed, reconnected) or deleted, the project explorers refresh on the UI thread.
 */
public class ProfileListener implements IProfileListener
{
	public void profileAdded(IConnectionProfile profile)
	{
		refresh();
	}

	public void profileChanged(IConnectionProfile profile)
	{
		refresh();
	}

	public void profileDeleted(IConnectionProfile profile)
	{
		refresh();
	}

	private void refresh()
	{
		Display display = Display.getDefault();
		if (display != null && !display.isDisposed())
		{
			display.asyncExec(new Runnable()
			{
				public void run()
				{
					ProjectManager.refresh(null);
				}
			});
		}
	}
}
