/*
 * Shows the instance's connection profiles in a single-selection list, sorted by name ignoring
 * case, with the instance's current profile preselected. On OK the chosen profile is connected if
 * it is not already, and its cluster and partition information is read. Those two properties are
 * then copied from the profile onto the instance, and the dialog closes. A failed connection shows
 * an error and keeps the dialog open.
 */
package com.ibm.datatools.adm.expertassistant.ui.util;

import com.ibm.datatools.adm.expertassistant.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.adm.explorer.ui.view.InstanceContentProvider;
import com.ibm.dbtools.common.query.CommonQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Asks which database of an instance the task runs through: lists the instance's connection
 * profiles; on OK the chosen profile is connected, so that it is the instance's current one.
 */
public class ConnectionProfileSelectionDialog extends Dialog {

	private final Instance instance;
	/**
	 * This is a sorted copy of the instance's databases. List widget indexes map straight into it,
	 * so its order must match the order of the widget's items.
	 */
	private final List<IConnectionProfile> profiles = new ArrayList<IConnectionProfile>();
	private org.eclipse.swt.widgets.List profileList;
	private IConnectionProfile selectedProfile;

	public ConnectionProfileSelectionDialog(Shell parentShell, Instance instance) {
		super(parentShell);
		this.instance = instance;
		profiles.addAll(instance.getDatabases());
		Collections.sort(profiles, new Comparator<IConnectionProfile>() {
			public int compare(IConnectionProfile a, IConnectionProfile b) {
				return a.getName().compareToIgnoreCase(b.getName());
			}
		});
		selectedProfile = instance.getCurrentConnectionProfile();
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(IAManager.EA_PROFILE_SELECTION_DIALOG_TITLE);
	}

	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		Label label = new Label(composite, SWT.WRAP);
		label.setText(IAManager.EA_PROFILE_SELECTION_DIALOG_MESSAGE + " " + new InstanceContentProvider().getText(instance)); //$NON-NLS-1$
		profileList = new org.eclipse.swt.widgets.List(composite, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 120;
		data.widthHint = 300;
		profileList.setLayoutData(data);
		for (IConnectionProfile profile : profiles) {
			profileList.add(profile.getName());
		}
		if (selectedProfile != null) {
			// If the current profile is not among the listed ones, indexOf gives -1, which SWT
			// ignores, so nothing is preselected.
			profileList.setSelection(profiles.indexOf(selectedProfile));
		}
		return composite;
	}

	protected void okPressed() {
		int index = profileList.getSelectionIndex();
		// With no selection OK does nothing and the dialog stays open.
		if (index < 0) {
			return;
		}
		selectedProfile = profiles.get(index);
		if (selectedProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			IStatus status = selectedProfile.connect();
			// Only an ERROR severity stops OK; a null status or warnings let it go on. After an
			// error the dialog stays open so that another profile can be chosen.
			if (status != null && !status.isOK() && status.getSeverity() == IStatus.ERROR) {
				ErrorDialog.openError(getShell(), IAManager.EA_PROFILE_SELECTION_DIALOG_TITLE, null, status);
				return;
			}
			// its cluster members and partitions, which the connection's listener reads in the background, read now
			CommonQuery.getSDClusterProperties(selectedProfile);
			CommonQuery.getDPFPartInfo(selectedProfile);
		}
		// the instance as its chosen database's connection found it: its cluster members and partitions
		for (String key : new String[] { "com.ibm.dbtools.cme.db.sdClusterInformation", "com.ibm.dbtools.cme.db.dpfInformation" }) { //$NON-NLS-1$ //$NON-NLS-2$
			String value = selectedProfile.getBaseProperties().getProperty(key);
			if (value != null) {
				// A key the profile lacks is removed from the instance, so no value left by a
				// previously chosen profile lingers.
				instance.getProperties().setProperty(key, value);
			} else {
				instance.getProperties().remove(key);
			}
		}
		// The dialog closes only after the instance properties have been updated.
		super.okPressed();
	}

	/** The profile chosen (before OK: the instance's current one). */
	public IConnectionProfile getSelectedProfile() {
		return selectedProfile;
	}
}
