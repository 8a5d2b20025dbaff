// Stands in for the data tools ConnectionProfileCreateChange (connectivity.ui): the refactoring change
// that makes a connection profile through the served profile manager (and deletes it again on undo).
package org.eclipse.datatools.connectivity.internal.ui.refactoring;

import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.swt.widgets.Shell;

public class ConnectionProfileCreateChange extends Change {
	private final String name;
	private final String description;
	private final String providerId;
	private final Properties properties;
	private final String parentProfile;
	private final boolean autoConnect;

	public ConnectionProfileCreateChange(String name, String description, String providerId, Properties properties,
			String parentProfile, boolean autoConnect, Shell shell, boolean showErrors) {
		this.name = name;
		this.description = description;
		this.providerId = providerId;
		this.properties = properties;
		this.parentProfile = parentProfile;
		this.autoConnect = autoConnect;
	}

	public String getName() {
		return "Create connection profile " + name; //$NON-NLS-1$
	}

	public void initializeValidationData(IProgressMonitor pm) {
	}

	public RefactoringStatus isValid(IProgressMonitor pm) throws CoreException, OperationCanceledException {
		return ProfileManager.getInstance().getProfileByName(name) == null ? new RefactoringStatus()
				: RefactoringStatus.createFatalErrorStatus("A profile named " + name + " exists."); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public Change perform(IProgressMonitor pm) throws CoreException {
		try {
			ProfileManager.getInstance().createProfile(name, description, providerId, properties,
					parentProfile == null ? "" : parentProfile, autoConnect); //$NON-NLS-1$
		} catch (ConnectionProfileException e) {
			throw new CoreException(new Status(IStatus.ERROR, "org.eclipse.datatools.connectivity.ui", e.getMessage(), e)); //$NON-NLS-1$
		}
		return new Change() {
			public String getName() {
				return "Delete connection profile " + name; //$NON-NLS-1$
			}

			public void initializeValidationData(IProgressMonitor monitor) {
			}

			public RefactoringStatus isValid(IProgressMonitor monitor) {
				return new RefactoringStatus();
			}

			public Change perform(IProgressMonitor monitor) throws CoreException {
				IConnectionProfile p = ProfileManager.getInstance().getProfileByName(name);
				try {
					if (p != null) {
						ProfileManager.getInstance().deleteProfile(p);
					}
				} catch (ConnectionProfileException e) {
					throw new CoreException(new Status(IStatus.ERROR, "org.eclipse.datatools.connectivity.ui", e.getMessage(), e)); //$NON-NLS-1$
				}
				return null;
			}

			public Object getModifiedElement() {
				return null;
			}
		};
	}

	public Object getModifiedElement() {
		return null;
	}
}
