package com.ibm.datatools.connection.ui.internal.extensions.actions.popup;

import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSource;
import com.ibm.datatools.connection.repository.internal.ui.util.RepositoryUIUtils;
import com.ibm.datatools.connection.repository.ui.nodes.DataSourceNode;
import com.ibm.datatools.connection.ui.internal.extensions.repository.Messages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Create Connection on connection configurations of a repository: a database connection profile made
 * from each selected configuration (its driver, database and URL, linked back to the configuration and
 * its repository), selected in the explorer.
 */
public class CreateConnectionAction extends Action {

	private static final String TEXT = Messages.getString("CreateConnectionAction.CreateConnectionMenuText"); //$NON-NLS-1$

	protected CommonViewer viewer;

	public CreateConnectionAction() {
		setText(TEXT);
		setToolTipText(TEXT);
	}

	public void setCommonViewer(CommonViewer viewer) {
		this.viewer = viewer;
	}

	/**
	 * Enabled when every selected object is a configuration of a kind a connection can be made for
	 * (one with a JDBC profile).
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		ISelection selection = event == null ? null : event.getSelection();
		boolean enabled = selection instanceof IStructuredSelection && !selection.isEmpty();
		if (enabled) {
			for (Iterator it = ((IStructuredSelection) selection).iterator(); it.hasNext();) {
				Object next = it.next();
				DataSource dataSource = next instanceof DataSourceNode ? ((DataSourceNode) next).getDataSource() : null;
				if (dataSource == null || !RepositoryUIUtils.isDataSourceSupported(dataSource)) {
					enabled = false;
					break;
				}
			}
		}
		setEnabled(enabled);
	}

	/**
	 * Each selected configuration becomes a connection profile, made through the repository
	 * connection above it in the tree; the new profiles are selected.
	 */
	public void run() {
		if (viewer == null) {
			return;
		}
		List created = new ArrayList();
		TreeItem[] items = viewer.getTree().getSelection();
		for (int i = 0; i < items.length; i++) {
			if (items[i].getData() instanceof DataSourceNode) {
				IConnectionProfile repository = RepositoryUIUtils.getInstance().findParentConnectionProfile(items[i]);
				IConnectionProfile profile = RepositoryUIUtils.getInstance().createDatabaseConnection(repository,
						(DataSourceNode) items[i].getData());
				if (profile != null) {
					created.add(profile);
				}
			}
		}
		if (!created.isEmpty()) {
			viewer.refresh();
			viewer.setSelection(new StructuredSelection(created), true);
		}
	}
}
