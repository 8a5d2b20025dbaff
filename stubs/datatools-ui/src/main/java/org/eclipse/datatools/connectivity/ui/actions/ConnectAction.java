// Stands in for the data tools ConnectAction (connectivity.ui): connects the selected connection profiles (in a
// background job of the served connectivity bundle); a profile whose properties are incomplete (a password not
// saved) first shows its properties on its connection page, and Cancel leaves it disconnected.
package org.eclipse.datatools.connectivity.ui.actions;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfileProvider;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.SameShellProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.PropertyDialogAction;
import org.eclipse.ui.preferences.IWorkbenchPreferenceContainer;

public class ConnectAction extends ProfileAction {
	public ConnectAction() {
		super("Connect"); //$NON-NLS-1$
	}

	/** The same; errors are shown by the connect job. */
	public ConnectAction(Shell shell) {
		this();
	}

	public void run() {
		for (IConnectionProfile profile : getProfiles()) {
			PropertyDialogAction properties = new PropertyDialogAction(new SameShellProvider(shell()), new ISelectionProvider() {
				public ISelection getSelection() {
					return new StructuredSelection(profile);
				}

				public void setSelection(ISelection selection) {
				}

				public void addSelectionChangedListener(ISelectionChangedListener listener) {
				}

				public void removeSelectionChangedListener(ISelectionChangedListener listener) {
				}
			});
			properties.selectionChanged(new StructuredSelection(profile));
			if (!profile.arePropertiesComplete() && properties.isApplicableForSelection()) {
				PreferenceDialog dialog = properties.createDialog();
				((IWorkbenchPreferenceContainer) dialog).openPage(((ConnectionProfileProvider) profile.getProvider())
						.getPropertiesPersistenceHook().getConnectionPropertiesPageID(), null);
				if (dialog.open() != Window.OK) {
					continue;
				}
			}
			run(profile);
		}
	}

	protected void run(IConnectionProfile profile) {
		profile.connect(new JobChangeAdapter() {
			public void done(IJobChangeEvent event) {
				connectDone(profile, event);
			}
		});
	}

	/** After a failed connect a password that is not saved is dropped, so that the next Connect asks again. */
	protected static void connectDone(IConnectionProfile profile, IJobChangeEvent event) {
		if (event.getResult().getSeverity() == IStatus.ERROR && profile instanceof ConnectionProfile) {
			((ConnectionProfile) profile).clearPasswordIfNotCached();
		}
	}
}
