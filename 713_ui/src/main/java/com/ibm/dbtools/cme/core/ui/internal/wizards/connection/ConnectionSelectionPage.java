/*
 * Holds the user's choice in two fields, selectedName and newSelected, written both by the public
 * setter and by the SWT listener; refresh copies them into the radio buttons and list, and update
 * turns them into page completion. setSelectedConnectionName may be called before createControl:
 * refresh then returns early, and createControl calls it at its end so the preset choice shows.
 * getSelectedConnection turns the chosen name back into a profile through ProfileManager and
 * connects it when needed.
 */
package com.ibm.dbtools.cme.core.ui.internal.wizards.connection;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.List;

/**
 * A wizard page choosing the connection to work with: an existing database connection (the connection profiles
 * of the Data Source Explorer) or a new one, which the wizard's next page creates. Written for this build from its
 * callers (the object migration wizards): the change management UI plug-in that held it is in no part.
 */
public class ConnectionSelectionPage extends WizardPage {

	private static final String DATABASE_CATEGORY = "org.eclipse.datatools.connectivity.db.category"; //$NON-NLS-1$

	private Button existingButton;
	private Button newButton;
	private List connectionList;
	private String selectedName;
	private boolean newSelected;

	public ConnectionSelectionPage(String pageName) {
		super(pageName);
	}

	/** The names of the database connection profiles, in the profile manager's order. */
	public static java.util.List<String> getConnectionNames() {
		java.util.List<String> names = new ArrayList<String>();
		for (IConnectionProfile p : ProfileManager.getInstance().getProfiles()) {
			// A profile with no category is kept; otherwise its category or that category's direct
			// parent must be the database category, so a profile two levels below it is dropped.
			if (p.getCategory() == null || DATABASE_CATEGORY.equals(p.getCategory().getId())
					|| (p.getCategory().getParent() != null && DATABASE_CATEGORY.equals(p.getCategory().getParent().getId()))) {
				names.add(p.getName());
			}
		}
		return names;
	}

	public void setSelectedConnectionName(String name) {
		this.selectedName = name;
		// Setting a name always switches back to existing mode, even for a name absent from the
		// list; the page is still complete then, though no list row gets selected.
		this.newSelected = false;
		refresh();
	}

	public String getSelectedConnectionName() {
		// selectedName survives while new mode is on, so switching back to existing mode restores
		// it; only this getter hides it.
		return newSelected ? null : selectedName;
	}

	public boolean isNewConnectionSelected() {
		return newSelected;
	}

	public boolean isExistingConnectionSelected() {
		return !newSelected && selectedName != null;
	}

	/** The connection info of the chosen existing connection, connecting it first; null if none is chosen. */
	public ConnectionInfo getSelectedConnection() {
		if (!isExistingConnectionSelected()) {
			return null;
		}
		IConnectionProfile profile = ProfileManager.getInstance().getProfileByName(selectedName);
		if (profile == null) {
			return null;
		}
		// An unconnected profile is connected first, because the ConnectionInfo is read from its
		// managed connection below.
		if (profile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			profile.connectWithoutJob();
		}
		IManagedConnection managed = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
		// Each link is checked, so a failed connect or a raw connection of another type gives null
		// instead of an exception.
		if (managed != null && managed.getConnection() != null && managed.getConnection().getRawConnection() instanceof ConnectionInfo) {
			return (ConnectionInfo) managed.getConnection().getRawConnection();
		}
		return null;
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		existingButton = new Button(composite, SWT.RADIO);
		existingButton.setText("Use an existing connection"); //$NON-NLS-1$
		connectionList = new List(composite, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.horizontalIndent = 16;
		connectionList.setLayoutData(data);
		newButton = new Button(composite, SWT.RADIO);
		newButton.setText("Create a new connection"); //$NON-NLS-1$
		java.util.List<String> names = getConnectionNames();
		connectionList.setItems(names.toArray(new String[names.size()]));
		// One listener serves all three widgets and reads the state from the widgets rather than
		// from the event, so repeated events for the same click give the same result. Clicking the
		// existing radio with no list row selected keeps the earlier selectedName.
		SelectionAdapter choice = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				newSelected = newButton.getSelection();
				connectionList.setEnabled(!newSelected);
				if (!newSelected && connectionList.getSelectionIndex() >= 0) {
					selectedName = connectionList.getItem(connectionList.getSelectionIndex());
				}
				update();
			}
		};
		existingButton.addSelectionListener(choice);
		newButton.addSelectionListener(choice);
		connectionList.addSelectionListener(choice);
		setControl(composite);
		// Applies a choice made through setSelectedConnectionName before the control existed.
		refresh();
	}

	private void refresh() {
		// Before createControl or after disposal only the fields hold the choice.
		if (connectionList == null || connectionList.isDisposed()) {
			return;
		}
		// A name missing from the list leaves the list's current selection untouched.
		int index = selectedName == null ? -1 : connectionList.indexOf(selectedName);
		if (index >= 0) {
			connectionList.select(index);
		}
		existingButton.setSelection(!newSelected);
		newButton.setSelection(newSelected);
		connectionList.setEnabled(!newSelected);
		update();
	}

	private void update() {
		// Complete in new mode, or with any remembered name, including one not in the list.
		setPageComplete(newSelected || selectedName != null);
	}
}
