package com.ibm.datatools.adm.ui.internal.editor.dialogs;

import com.ibm.datatools.adm.ui.Activator;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.subsystems.files.core.subsystems.IRemoteFile;

public abstract class AbstractDialog
{

    protected Object dialog;

    protected IHost host;

    protected boolean isLocal;

    /**
     * Remains null when the constructor is given no profile; getCanonicalPath passes it to the
     * file system service as it stands.
     */
    private IConnectionProfile profile;

    public static String copyright()
    {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

    protected boolean hasAccess = false;

    protected FileSystemService fileSystemService = null;

    /**
     * With a null profile nothing is set: isLocal and hasAccess stay false, while host and
     * fileSystemService stay null.
     */
    public AbstractDialog(IConnectionProfile connectionProfile) throws Exception
    {

        if (connectionProfile != null)
        {

            profile = connectionProfile;
            fileSystemService = new FileSystemService(profile);

            // If this is "localhost" connection then all dialog functions will be local
            isLocal = fileSystemService.isLocal(profile);

            // A local connection is taken to have access, so the remote access check runs only for
            // remote profiles.
            hasAccess = isLocal ? true : fileSystemService.checkAccess(profile, new NullProgressMonitor());
            // A host is looked up only for remote profiles, so subclasses must not use it when
            // isLocal is true.
            host = isLocal ? null : fileSystemService.getHost(profile);
        }
    }

    /**
     * Set the file pre-selection
     * 
     * @param fileName
     */
    public abstract void setPreSelection(String fileName) throws Exception;

    /**
     * Opens the file dialog, returns path of a file
     */
    public abstract String open();

    /**
     * Returns the local state of the dialog, local or remote
     * 
     * @return
     */
    public boolean isLocal()
    {

        return isLocal;
    }

    /**
     * Returns the canonical path of the remote object either a file or folder
     * 
     * @param selected
     * @return
     */
    protected String getCanonicalPath(Object selected)
    {

        Activator.log(Activator.TRACE.ENTRY, "AbstractDialog:getCanonicalPath( '", selected != null ? selected.toString() : "null", "' )");

        String canonicalPath = null;
        // Anything other than an IRemoteFile, including null, gives a null path.
        if (selected instanceof IRemoteFile)
        {
            canonicalPath = fileSystemService.getCanonicalPath(profile, (IRemoteFile) selected);
        }

        Activator.log(Activator.TRACE.EXIT, "AbstractDialog:getCanonicalPath(): '", canonicalPath, "'");

        return canonicalPath;
    }
}
