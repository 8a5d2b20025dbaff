package com.ibm.datatools.project.dev.services;

import com.ibm.datatools.project.internal.core.ProjectExplorerViewer;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.impl.ProjectExplorerContentProvider;

import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDeltaVisitor;

/**
 * Services for resource listening on the Project Explorer view.
 * 
 * Note for the extending class: this class can assume that there is always one
 * instance for each registration, and thus each instantiation will get the
 * source viewer and source content provider
 * 
 *
 */
public interface IProjectExplorerResourceListener extends
        IResourceChangeListener, IResourceDeltaVisitor {
    /**
     * Called with the viewer and content provider before any resource event reaches the listener,
     * so an implementation may keep both for later refreshes.
     */
    public void init(ProjectExplorerViewer sourceViewer,
            ProjectExplorerContentProvider sourceContentProvider);
}
