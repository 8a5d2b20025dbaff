// Stand-in for org.eclipse.rse.files.ui.dialogs.SystemRemoteFileDialog of the remote system explorer (no registry serves it).
package org.eclipse.rse.files.ui.dialogs;

import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.services.files.IFileService;
import org.eclipse.swt.widgets.Shell;

/** Chooses a file of a host. */
public class SystemRemoteFileDialog extends RemoteResourceDialog {

	public SystemRemoteFileDialog(Shell shell, String title, IHost host) {
		super(shell, title, host, IFileService.FILE_TYPE_FILES_AND_FOLDERS);
	}
}
