/*
 * Picks one of three directory dialogs when constructed, then routes open and setPreSelection to
 * whichever one it picked by checking the runtime type of the inherited dialog field. With no
 * profile, or a profile the file system service reports as local, it uses an SWT directory dialog.
 * For a remote host that passed the access check it uses an RSE remote folder dialog. For any
 * other remote host it uses UnavailableDialog. A remote selection is turned into a path string
 * through the inherited getCanonicalPath. setPreSelection configures the dialog, so it must be
 * called before open to take effect.
 */
package com.ibm.datatools.adm.ui.internal.editor.dialogs;

import com.ibm.datatools.adm.ui.Activator;

import org.eclipse.datatools.connectivity.IConnectionProfile;

import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import org.eclipse.jface.window.Window;
import org.eclipse.rse.files.ui.dialogs.SystemRemoteFolderDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Minimal remote directory dialog manager
 * 
 *
 */
public class DirectoryDialog extends AbstractDialog
{

/**
 * @return Returns the copyright
 */
public static String copyright()
{
	return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
}

/**
 * A directory dialog on the host of the connection a descriptor names.
 *
 * @param parentShell a shell parent
 * @param descriptor the connection's descriptor (null: local)
 * @throws Exception exception
 */
public DirectoryDialog(Shell parentShell, IConnectionDescriptor descriptor) throws Exception
{
	// A null descriptor becomes a null profile, which the other constructor handles with a local
	// SWT dialog.
	this(parentShell, descriptor == null ? null : descriptor.getConnectionProfile());
}

/**
 * Constructor
 *
 * @param parentShell a shell parent
 * @param profile a connection profile description
 * @throws Exception exception
 */
public DirectoryDialog(Shell parentShell, IConnectionProfile profile) throws Exception
{
	// The base constructor fills isLocal, hasAccess and host from the profile, and the branches
	// below read those values.
	super(profile);
	// This test must come before the isLocal check. With a null profile the base constructor
	// leaves isLocal and hasAccess false, so this case would otherwise fall through to
	// UnavailableDialog.
	if (profile==null) {
		// no connection profile, fully local.
		dialog = new org.eclipse.swt.widgets.DirectoryDialog(parentShell);
	} else if (isLocal) {
		// localhost local
		dialog = new org.eclipse.swt.widgets.DirectoryDialog(parentShell);
	} else {
		// For a remote profile, hasAccess holds the result of the file system service's access
		// check, and host was set because the profile is not local.
		if (hasAccess)
		{
			dialog = new SystemRemoteFolderDialog(parentShell, host.getHostName(), host);
			((SystemRemoteFolderDialog)dialog).setDefaultSystemConnection(host, true);
		} else {
			// Used when the remote access check failed; open and setPreSelection delegate to it
			// like the other dialogs.
			dialog = new com.ibm.datatools.adm.ui.internal.editor.dialogs.UnavailableDialog(parentShell);
		}
	}
}

public String open()
{
    Activator.log(Activator.TRACE.ENTRY, "DirectoryDialog:open()");
    // Stays null if the user cancels the remote dialog or the dialog is of none of the three
    // types.
    String path = null;
    if (dialog instanceof org.eclipse.swt.widgets.DirectoryDialog)
    {
        path = ((org.eclipse.swt.widgets.DirectoryDialog) dialog).open();
    }
    else if (dialog instanceof SystemRemoteFolderDialog)
    {
        // The selection is read only when the user confirmed the dialog; any other return code
        // leaves path null.
        if (((SystemRemoteFolderDialog) dialog).open() == Window.OK)
        {
            // get target if the folder dialog was confirmed
            Object selected = ((SystemRemoteFolderDialog) dialog).getSelectedObject();
            // Returns null if the selected object is not an IRemoteFile.
            path = getCanonicalPath(selected);
        }
    }
    else if (dialog instanceof com.ibm.datatools.adm.ui.internal.editor.dialogs.UnavailableDialog)
    {
        path = ((com.ibm.datatools.adm.ui.internal.editor.dialogs.UnavailableDialog) dialog).open();
    }

    Activator.log(Activator.TRACE.EXIT, "DirectoryDialog:open(): '", path, "'");

    return path;
}

public void setPreSelection(String path) throws Exception
{

    Activator.log(Activator.TRACE.ENTRY, "DirectoryDialog:setPreSelection( '", path, "' )");

    // For the remote dialog the path string is first resolved to a remote file on the host through
    // the file system service.
    if (dialog instanceof org.eclipse.swt.widgets.DirectoryDialog)
    {
        ((org.eclipse.swt.widgets.DirectoryDialog) dialog).setFilterPath(path);
    }
    else if (dialog instanceof SystemRemoteFolderDialog)
    {
        ((SystemRemoteFolderDialog) dialog).setPreSelection(fileSystemService.getRemoteFile(host, path));
    }
    else if (dialog instanceof UnavailableDialog)
    {
        ((UnavailableDialog) dialog).setFilterPath(path);
    }

    Activator.log(Activator.TRACE.EXIT, "DirectoryDialog:setPreSelection()");
}

}
