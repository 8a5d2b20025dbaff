/*
 * Creates the Oracle explorer's folder nodes, with one method per folder type that builds a new
 * node from the given name, display name and parent. It keeps no state and caches nothing, so each
 * call returns a distinct node.
 */
package com.ibm.datatools.oracle.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.oracle.ui.explorer.virtual.IDirectoryFolder;
import com.ibm.datatools.oracle.ui.explorer.virtual.IExternalTableFolder;
import com.ibm.datatools.oracle.ui.explorer.virtual.IMVFolder;
import com.ibm.datatools.oracle.ui.explorer.virtual.IPackageFolder;
import com.ibm.datatools.oracle.ui.explorer.virtual.ISynonymFolder;
import com.ibm.datatools.oracle.ui.explorer.virtual.ITemporaryTableFolder;
import com.ibm.datatools.oracle.ui.explorer.virtual.IVirtualNodeServiceFactory;

/**
 * Because each call makes a fresh object, callers that need the same folder instance twice must
 * keep it themselves, as the content provider's weak folder cache does for schemas and
 * materialized views.
 */
public class NodeFactory implements IVirtualNodeServiceFactory {

    public ISynonymFolder makeSynonymFolder(String name, String displayName,
            Object parent) {
        return new SynonymFolder(name, displayName, parent);
    }

    public IMVFolder makeMVFolder(String name, String displayName, Object parent) {
        return new MVFolder(name, displayName, parent);
    }

    public IPackageFolder makePackageFolder(String name, String displayName,
            Object parent) {
        return new PackageFolder(name, displayName, parent);
    }

    public ITemporaryTableFolder makeTemporaryTableFolder(String name, String displayName, Object parent) {
        return new TemporaryTableFolder(name, displayName, parent);
    }

    public IExternalTableFolder makeExternalTableFolder(String name, String displayName, Object parent) {
        return new ExternalTableFolder(name, displayName, parent);
    }

    public IDirectoryFolder makeDirectoryFolder(String name, String displayName, Object parent) {
        return new DirectoryFolder(name, displayName, parent);
    }

}
