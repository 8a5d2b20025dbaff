// Stand-in for com.ibm.xtools.uml.type.util.FileModificationUtil of the UML modeller (another product, not
// served): asks the workspace whether the files a command changes may be changed (read-only and team-managed files
// are offered for checkout).
package com.ibm.xtools.uml.type.util;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class FileModificationUtil {

	/** The workspace's answer for the command's affected files; OK when it changes none. */
	public static IStatus approveFileModification(ICommand command) {
		List files = command.getAffectedFiles();
		if (files == null || files.isEmpty()) {
			return Status.OK_STATUS;
		}
		return ResourcesPlugin.getWorkspace().validateEdit((IFile[]) files.toArray(new IFile[files.size()]), null);
	}
}
