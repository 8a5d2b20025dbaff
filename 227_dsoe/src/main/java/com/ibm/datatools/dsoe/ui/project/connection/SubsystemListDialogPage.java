package com.ibm.datatools.dsoe.ui.project.connection;

import com.ibm.datatools.dsoe.ui.util.ConnUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * The DB2 connection profiles to choose a connection from (the connection dialogs of the capture
 * views put it in their area): each profile with its state; the listeners added are told of each
 * change of the choice. Only connected profiles are listed when asked, and several may be chosen
 * when asked (the first chosen is the selected connection).
 */
public class SubsystemListDialogPage {

	private final boolean connectedOnly;

	private final boolean multiple;

	private final List<Listener> listeners = new ArrayList<Listener>();

	private Table table;

	public SubsystemListDialogPage(boolean connectedOnly, boolean multiple) {
		this.connectedOnly = connectedOnly;
		this.multiple = multiple;
	}

	public void addListener(Listener listener) {
		listeners.add(listener);
	}

	public void createControl(Composite parent) {
		table = new Table(parent, SWT.BORDER | SWT.FULL_SELECTION | (multiple ? SWT.MULTI : SWT.SINGLE));
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 200;
		table.setLayoutData(data);
		new TableColumn(table, SWT.NONE).setWidth(250);
		new TableColumn(table, SWT.NONE).setWidth(120);
		for (IConnectionProfile profile : ConnUtil.filterProfiles(ProfileManager.getInstance().getProfiles())) {
			boolean connected = profile.getConnectionState() == IConnectionProfile.CONNECTED_STATE;
			if (connectedOnly && !connected)
				continue;
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(new String[] { profile.getName(), connected ? "Connected" : "Disconnected" }); //$NON-NLS-1$ //$NON-NLS-2$
			item.setData(profile);
		}
		table.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				for (Listener listener : new ArrayList<Listener>(listeners))
					listener.handleEvent(event);
			}
		});
	}

	/**
	 * The profile chosen; null when none is.
	 */
	public IConnectionProfile getSelectedConnection() {
		if (table == null || table.isDisposed() || table.getSelectionCount() == 0)
			return null;
		return (IConnectionProfile) table.getSelection()[0].getData();
	}
}
