/*
 * Watches workspace changes to files with the logical and physical model extensions, compared
 * without regard to case, and keeps the diagram provider's models in step. An added file gets a
 * model and a removed file loses it, each change posted to the display thread. Project and
 * file-content changes are ignored. Supported files resolve to their diagram model; any other file
 * gives null.
 */
package com.ibm.datatools.project.ui.internal.extensions.explorer.providers.content.diagram;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ResourceListener;
import com.ibm.datatools.project.ui.node.IModel;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;

public class DiagramModelListener extends ResourceListener {
	
	private static final String LOGICAL = "ldm";
	
	private static final String PHYSICAL = "dbm";

	protected IModel getUnderlyingModel(IFile file) {
		return isExtensionSupported(file) ? ((IDiagramModelProvider) cp).getDiagramModel(file) : null;
	}
	
	public DiagramModelListener(IDiagramModelProvider cp) {
		super(cp);
	}

	/** Whether the file is a model whose diagrams this listener's provider shows. */
	protected boolean isExtensionSupported(IFile file) {
		// getFileExtension can be null; equalsIgnoreCase(null) is false, so such files count as
		// unsupported.
		String extension = file.getFileExtension();
		return LOGICAL.equalsIgnoreCase(extension) || PHYSICAL.equalsIgnoreCase(extension);
	}

	/** Runs a change of the explorer's tree in the user interface thread. */
	protected void updateUI(Runnable runnable) {
		// asyncExec returns at once, so the delta handler never waits for the tree change.
		org.eclipse.swt.widgets.Display.getDefault().asyncExec(runnable);
	}

	protected void updateProject(IResourceDelta delta) { }

	protected void updateFileResource(IResourceDelta delta) { }
	
    @SuppressWarnings("unchecked")
	protected void updateFile(IResourceDelta delta) {
        // Kept final so the runnables, which run later, can capture it.
        final IResource resource = delta.getResource();
        String fileExtension = resource.getFileExtension();
    	// The null check must come first because the extension is the receiver of
    	// equalsIgnoreCase.
    	if (fileExtension != null && (fileExtension.equalsIgnoreCase(LOGICAL) || fileExtension.equalsIgnoreCase(PHYSICAL))) {
            // Kinds other than ADDED and REMOVED, such as CHANGED, reach the default branch and
            // are ignored.
            switch (delta.getKind()) {
            case IResourceDelta.ADDED:
                updateUI(new Runnable() {
					@Override
					public void run() {
					    ((IDiagramModelProvider) cp).addDiagramModel((IFile)resource);
					}
                });
                break;
            case IResourceDelta.REMOVED:
                updateUI(new Runnable() {
					@Override
					public void run() {
					    // The provider is read and checked when the runnable executes, after the
					    // delta has been handled.
					    IDiagramModelProvider thisCP = (IDiagramModelProvider) cp;
					    if (thisCP != null) {
					        thisCP.removeDiagramModel((IFile)resource);
					    }
					}
                });
                break;
            default: 
                break;
            }
        }
    }
}
