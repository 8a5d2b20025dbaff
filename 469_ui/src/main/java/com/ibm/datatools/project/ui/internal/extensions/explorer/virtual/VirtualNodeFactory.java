/*
 * Creates the explorer's virtual diagram nodes: each call builds a new root diagram folder from a
 * name, display name and parent, or a new diagram model holding a resource under a parent, and
 * returns it through its public interface.
 */
package com.ibm.datatools.project.ui.internal.extensions.explorer.virtual;

import com.ibm.datatools.project.ui.extensions.explorer.virtual.IDiagramModel;
import com.ibm.datatools.project.ui.extensions.explorer.virtual.IRootDiagramFolder;
import com.ibm.datatools.project.ui.extensions.explorer.virtual.IVirtualNodeFactory;

import org.eclipse.core.resources.IResource;

public class VirtualNodeFactory implements IVirtualNodeFactory {

    @Override
    public IRootDiagramFolder makeRootDiagramFolder(String name, String displayName, Object parent) {
        return new RootDiagramFolder(name, displayName, parent);
    }

    @Override
    public IDiagramModel makeDiagramModel(Object parent, IResource resource) {
        return new DiagramModel(parent, resource);
    }

}
