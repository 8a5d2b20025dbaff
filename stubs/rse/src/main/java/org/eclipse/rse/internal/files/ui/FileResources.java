// Stand-in for org.eclipse.rse.internal.files.ui.FileResources of the remote system explorer (no registry serves it).
package org.eclipse.rse.internal.files.ui;

/** The file dialogs' messages. */
public class FileResources {

	public static String MSG_SELECT_FOLDER_NOT_VALID = "Select a file, not a folder."; //$NON-NLS-1$
}
