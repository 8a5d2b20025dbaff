/*
 * Manages a file-picking dialog the same way DirectoryDialog manages a directory one. The
 * constructor picks the dialog and open and setPreSelection branch on its runtime type. A local
 * profile gets an SWT file dialog. A remote host that passed the access check gets an RSE remote
 * file dialog with a selection validator. Any other case gets UnavailableDialog. There is no
 * separate null-profile branch, so a missing profile ends in the unavailable case. The inner
 * validator rejects any selection that contains something other than a file.
 */
package com.ibm.datatools.adm.ui.internal.editor.dialogs;

import com.ibm.datatools.adm.ui.Activator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;

import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import org.eclipse.jface.window.Window;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.files.ui.dialogs.SystemRemoteFileDialog;
import org.eclipse.rse.internal.files.ui.FileResources;
import org.eclipse.rse.services.clientserver.messages.SimpleSystemMessage;
import org.eclipse.rse.services.clientserver.messages.SystemMessage;
import org.eclipse.rse.subsystems.files.core.subsystems.IRemoteFile;
import org.eclipse.rse.ui.validators.IValidatorRemoteSelection;
import org.eclipse.rse.ui.view.ISystemRemoteElementAdapter;
import org.eclipse.swt.widgets.Shell;

/**
 * Minimal remote file dialog manager
 * 
 */
public class FileDialog extends AbstractDialog
{

    /**
     * Return the copyright.
     * 
     * @return String
     */
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

    /**
     * A file dialog on the host of the connection a descriptor names.
     *
     * @param parentShell a shell parent
     * @param descriptor the connection's descriptor
     * @throws Exception exception
     */
    public FileDialog(Shell parentShell, IConnectionDescriptor descriptor) throws Exception
    {
        // A null descriptor becomes a null profile. The base constructor then leaves isLocal and
        // hasAccess false, so the constructor below picks UnavailableDialog, not a local dialog.
        this(parentShell, descriptor == null ? null : descriptor.getConnectionProfile());
    }

    /**
     * Constructor
     * 
     * @param parentShell a shell parent
     * @param connectionProfile a connection profile description
     * @throws Exception exception
     */
    public FileDialog(Shell parentShell, IConnectionProfile connectionProfile) throws Exception
    {
        // Sets isLocal, hasAccess and host from the profile; all three stay at their defaults when
        // the profile is null.
        super(connectionProfile);
        if (isLocal)
        {
            // local
            dialog = new org.eclipse.swt.widgets.FileDialog(parentShell);
        }
        else
        {
            if (hasAccess)
            {
                // The validator installed after this lets the dialog reject folders or other
                // objects before the user confirms.
                dialog = new SystemRemoteFileDialog(parentShell, host.getHostName(), host);
                ((SystemRemoteFileDialog) dialog).setDefaultSystemConnection(host, true);
                ((SystemRemoteFileDialog) dialog).setSelectionValidator(new ValidatorRemoteSelection());

            }
            else
            {
                // Reached for a remote host that failed the access check, and also for a null
                // profile.
                dialog = new UnavailableDialog(parentShell);
            }
        }
    }

    /**
     * @see com.ibm.datatools.adm.ui.internal.editor.dialogs.AbstractDialog#open()
     */
    public String open()
    {

        Activator.log(Activator.TRACE.ENTRY, "FileDialog:open()");

        // Remains null if the user cancels the remote dialog or the dialog is of none of the three
        // types.
        String path = null;
        if (dialog instanceof org.eclipse.swt.widgets.FileDialog)
        {
            path = ((org.eclipse.swt.widgets.FileDialog) dialog).open();
        }
        else if (dialog instanceof SystemRemoteFileDialog)
        {
            // The selection is read only when the dialog returns OK; otherwise path stays null.
            if (((SystemRemoteFileDialog) dialog).open() == Window.OK)
            {
                // get target if the file dialog was confirmed
                Object selected = ((SystemRemoteFileDialog) dialog).getSelectedObject();
                // Returns null when the selection is not an IRemoteFile.
                path = getCanonicalPath(selected);
            }
        }
        else if (dialog instanceof UnavailableDialog)
        {
            path = ((UnavailableDialog) dialog).open();
        }

        Activator.log(Activator.TRACE.EXIT, "FileDialog:open(): '", path, "'");

        return path;
    }

    /**
     * @see com.ibm.datatools.adm.ui.internal.editor.dialogs.AbstractDialog#setPreSelection(java.lang.String)
     */
    public void setPreSelection(String fileName) throws Exception
    {
        // The opening quote is missing from this trace text, so it shows a lone closing quote
        // after the name.
        Activator.log(Activator.TRACE.ENTRY, "FileDialog:setPreSelection( ", fileName, "' )");

        // The local SWT dialog is given the whole file name as its filter path, while the remote
        // dialog resolves it to a remote file on the host.
        if (dialog instanceof org.eclipse.swt.widgets.FileDialog)
        {
            ((org.eclipse.swt.widgets.FileDialog) dialog).setFilterPath(fileName);
        }
        else if (dialog instanceof SystemRemoteFileDialog)
        {
            ((SystemRemoteFileDialog) dialog).setPreSelection(fileSystemService.getRemoteFile(host, fileName));
        }
        else if (dialog instanceof UnavailableDialog)
        {
            ((UnavailableDialog) dialog).setFilterPath(fileName);
        }

        Activator.log(Activator.TRACE.EXIT, "FileDialog:setPreSelection()");
    }

    /**
     * Remote file selection validator
     * 
     */
    class ValidatorRemoteSelection implements IValidatorRemoteSelection
    {

        /**
         * Constructor
         * 
         */
        public ValidatorRemoteSelection()
        {
            super();
        }

        /**
         * @see org.eclipse.rse.ui.validators.IValidatorRemoteSelection#isValid(org.eclipse.rse.core.model.IHost, java.lang.Object[],
         *      org.eclipse.rse.ui.view.ISystemRemoteElementAdapter[])
         */
        public SystemMessage isValid(IHost host, Object[] selection, ISystemRemoteElementAdapter[] rseElementAdapter)
        {
            // A null message means the selection is accepted; the first invalid entry sets it and
            // ends the loop.
            SimpleSystemMessage message = null;

            // The loop stops at the first entry that produces a message. An empty selection never
            // enters the loop and is accepted.
            for (int i = 0; i < selection.length && message == null; i++)
            {
                if (selection[i] instanceof IRemoteFile)
                {
                    IRemoteFile rseRemoteFile = (IRemoteFile) selection[i];

                    // Folders and any other non-file remote entries are rejected.
                    if (!rseRemoteFile.isFile())
                    {
                        message = new SimpleSystemMessage("com.ibm.datatools.adm.ui", IStatus.INFO, FileResources.MSG_SELECT_FOLDER_NOT_VALID);
                    }

                }
                else
                {
                    // An object that is not an IRemoteFile gets the same rejection message as a
                    // folder.
                    message = new SimpleSystemMessage("com.ibm.datatools.adm.ui", IStatus.INFO, FileResources.MSG_SELECT_FOLDER_NOT_VALID);
                }

            }

            // The dialog accepts the selection only when this returns null.
            return message;
        }

    }
}
