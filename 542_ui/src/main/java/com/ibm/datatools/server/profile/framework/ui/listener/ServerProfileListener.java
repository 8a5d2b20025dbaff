package com.ibm.datatools.server.profile.framework.ui.listener;

import com.ibm.datatools.server.profile.framework.core.listeners.IServerProfileListener;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.view.GroupByConnectionProfileContentProvider;

import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.widgets.Display;

/**
 * Refreshes the server profiles view when a profile is added, deleted, changed or renamed.
 */
public class ServerProfileListener implements IServerProfileListener {

	public void serverProfileAdded(IServerProfile profile) {
		refreshView();
	}

	public void serverProfileDeleted(IServerProfile profile) {
		refreshView();
	}

	public void serverProfileChanged(IServerProfile profile) {
		refreshView();
	}

	public void serverProfileRenamed(IServerProfile profile, String oldProfileName) {
		refreshView();
	}

	protected void refreshView() {
		GroupByConnectionProfileContentProvider provider = GroupByConnectionProfileContentProvider.getInstance();
		final StructuredViewer viewer = provider == null ? null : provider.getViewer();
		if (viewer == null || viewer.getControl() == null || viewer.getControl().isDisposed()) {
			return;
		}
		// Profiles change on any thread (the connection profile listener of the core); the view
		// is refreshed on the UI thread.
		viewer.getControl().getDisplay().asyncExec(new Runnable() {
			public void run() {
				if (!viewer.getControl().isDisposed()) {
					viewer.refresh();
				}
			}
		});
	}
}
