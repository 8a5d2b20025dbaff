// Stands in for the data tools connectivity UI's ExistingConnectionProfilesDialogPage
// (connectivity.ui.dse): a page listing the connection profiles to choose from (all profiles, or
// those a subclass returns from getConnectionsToDisplay), the chosen one read with
// getSelectedConnection; each selection event reaches handleEvent.
package org.eclipse.datatools.connectivity.ui.dse.dialogs;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;

public class ExistingConnectionProfilesDialogPage extends DialogPage implements Listener {

	protected final boolean filterActionsEnabled;
	protected final boolean disableClosedConnectionProfileAdvisor;
	private IConnectionProfile[] shown = new IConnectionProfile[0];
	private List list;

	public ExistingConnectionProfilesDialogPage(boolean filterActionsEnabled, boolean disableClosedConnectionProfileAdvisor) {
		this.filterActionsEnabled = filterActionsEnabled;
		this.disableClosedConnectionProfileAdvisor = disableClosedConnectionProfileAdvisor;
	}

	public void createControl(Composite parent) {
		Composite content = new Composite(parent, SWT.NONE);
		content.setLayout(new GridLayout(1, false));
		list = new List(content, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		list.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		IConnectionProfile[] profiles = getConnectionsToDisplay();
		shown = profiles == null ? new IConnectionProfile[0] : profiles;
		for (IConnectionProfile profile : shown) {
			list.add(profile.getName());
		}
		list.addListener(SWT.Selection, this);
		setControl(content);
	}

	protected IConnectionProfile[] getConnectionsToDisplay() {
		return ProfileManager.getInstance().getProfiles(false);
	}

	public IConnectionProfile getSelectedConnection() {
		if (list == null || list.isDisposed() || list.getSelectionIndex() < 0) {
			return null;
		}
		return shown[list.getSelectionIndex()];
	}

	/** Selects the profile of the name (none if no profile shown has it). */
	public void setDefaultConnection(String connectionName) {
		if (list == null || list.isDisposed()) {
			return;
		}
		for (int i = 0; i < shown.length; i++) {
			if (shown[i].getName().equals(connectionName)) {
				list.select(i);
				return;
			}
		}
	}

	public void handleEvent(Event event) {
		// the selection is read when asked for
	}
}
