/*
 * Defers creating a resource listener contributed through an extension point until the first
 * resource change or delta visit reaches it. init only stores the viewer and content provider, and
 * getResourceListener later instantiates the class named by the resourceListener attribute and
 * passes those two values to its init. So init has to be called before the first event, or the
 * delegate receives nulls. Both event methods forward to the delegate when one exists.
 */
package com.ibm.datatools.project.dev.services;

import com.ibm.datatools.project.internal.core.ProjectExplorerViewer;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.impl.ProjectExplorerContentProvider;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

public class ProjectExplorerResourceListenerProxy implements
        IProjectExplorerResourceListener {
    /**
     * Attribute of the configuration element that names the listener class to instantiate.
     */
    public static final String ATTRIBUTE = "resourceListener";

    private IConfigurationElement extensionPointElement;
    private IProjectExplorerResourceListener resourceListener;
    private ProjectExplorerViewer viewer;
    private ProjectExplorerContentProvider contentProvider;

    public ProjectExplorerResourceListenerProxy(
            IConfigurationElement extensionPointElement) {
        this.extensionPointElement = extensionPointElement;
    }

    /**
     * Once creation succeeds, the element, viewer and content provider are cleared, because the
     * delegate now holds what it needs. If createExecutableExtension throws, the trace is printed,
     * nothing is cleared, and the next event tries again.
     */
    private IProjectExplorerResourceListener getResourceListener() {
        if (resourceListener == null) {
            try {
                resourceListener = (IProjectExplorerResourceListener) extensionPointElement
                        .createExecutableExtension(ATTRIBUTE);
                resourceListener.init(viewer, contentProvider);
                extensionPointElement = null;
                viewer = null;
                contentProvider = null;
            } catch (CoreException e) {
                e.printStackTrace();
            }
        }
        return resourceListener;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.project.dev.services.IProjectExplorerResourceListener#init(com.ibm.datatools.project.internal.core.ProjectExplorerViewer,
     *      com.ibm.datatools.project.internal.dev.explorer.providers.content.impl.ProjectExplorerContentProvider)
     */
    public void init(ProjectExplorerViewer viewer,
            ProjectExplorerContentProvider contentProvider) {
        this.viewer = viewer;
        this.contentProvider = contentProvider;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
     */
    public void resourceChanged(IResourceChangeEvent event) {
        IProjectExplorerResourceListener resourceListener = getResourceListener();
        if (resourceListener != null)
            resourceListener.resourceChanged(event);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.resources.IResourceDeltaVisitor#visit(org.eclipse.core.resources.IResourceDelta)
     */
    public boolean visit(IResourceDelta delta) throws CoreException {
        IProjectExplorerResourceListener resourceListener = getResourceListener();
        if (resourceListener != null)
            return resourceListener.visit(delta);
        // With no delegate, false is returned, so the children of this delta are not visited.
        return false;
    }

}
