// Stands in for the data tools FileConnectionEditorInput (connectivity.ui.dse): the editor input of a
// workspace file opened with the connection profile its statements run against.
package org.eclipse.datatools.connectivity.ui.dse;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.ui.part.FileEditorInput;

public class FileConnectionEditorInput extends FileEditorInput {
	private IConnectionProfile profile;

	public FileConnectionEditorInput(IFile file, IConnectionProfile profile) {
		super(file);
		this.profile = profile;
	}

	public IConnectionProfile getConnectionProfile() {
		return profile;
	}
}
