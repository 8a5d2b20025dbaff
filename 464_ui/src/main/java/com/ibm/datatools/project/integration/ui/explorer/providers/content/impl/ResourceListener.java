package com.ibm.datatools.project.integration.ui.explorer.providers.content.impl;

import com.ibm.datatools.project.integration.ui.IIProjectUiPlugin;
import com.ibm.datatools.project.integration.ui.node.IRelationshipsFolder;
import com.ibm.datatools.project.integration.ui.node.IXMLSchemaFolder;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.IDataContentProvider;
import com.ibm.datatools.project.ui.node.IDatabaseProject;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Listens for workspace changes on the POST_CHANGE event and, on the UI thread, updates the viewer
 * of the owning content provider.
 */
public class ResourceListener implements IResourceChangeListener, IResourceDeltaVisitor{
	
	protected IDataContentProvider cp;
	
	public ResourceListener(IDataContentProvider contentProvider) {
		super();
		this.cp = contentProvider;
	}
	
	private CommonViewer getViewer(){
		return cp.getViewer();
	}
	
	/**
	 * Returns false for closed projects and for projects whose nature cannot be queried.
	 */
	private boolean hasProjectDataNature(IProject project, String registryId) {
		boolean isRegistryDesign = false;
		try {
			if (project.isOpen())
				isRegistryDesign = project.hasNature(registryId);
		} catch (CoreException e) {
			e.printStackTrace();
		}

		return isRegistryDesign;
	}
	
	private boolean hasProjectDesignNature(IProject project) {
		return hasProjectDataNature(project,
				"com.ibm.datatools.core.ui.DatabaseDesignNature"); //$NON-NLS-1$
	}
	
	protected void updateFile(final IResourceDelta delta) {
		final IResource resource = delta.getResource();
		
		//check for unhandled resources
		final Object parent = cp.getParent(resource);
		// Only additions and removals are handled; content changes need no tree update.
		switch (delta.getKind()) {
		case IResourceDelta.ADDED:
			// First check to see if the resource changed is from
			// a project we are currently displaying in the Project
			// Explorer
			if (parent != null && (parent instanceof IXMLSchemaFolder || parent instanceof IRelationshipsFolder)) {
				final Object[] elements = { resource };
				
				getViewer().add(parent, elements);
				getViewer().refresh(parent);
			}
			break;
		case IResourceDelta.REMOVED:
			// First check to see if the resource changed is from
			// a project we are currently displaying in the Project
			// Explorer
			if (parent != null && (parent instanceof IXMLSchemaFolder || parent instanceof IRelationshipsFolder)) {
				final Object[] elements = { resource };
				getViewer().remove(parent, elements);
				getViewer().refresh(parent);
			}
			break;
		}
	}

	protected void updateProject(final IResourceDelta aDelta) {
		final IProject project = (IProject) aDelta.getResource();

		switch (aDelta.getKind()) {
		case IResourceDelta.REMOVED:
			// Fetched before the project is removed; the provider in this package always returns
			// null here.
			final IDatabaseProject dataProject = cp
			.getRootProject(project);
			// A move shows up as a removal carrying the MOVED_TO flag, and is treated as a rename
			// rather than a delete.
			if ((aDelta.getFlags() & IResourceDelta.MOVED_TO) != 0) {
				// The nature is checked on the project at its new location, since the old project
				// handle no longer exists after the move.
				if (hasProjectDesignNature(project.getWorkspace().getRoot()
						.getProject(aDelta.getMovedToPath().lastSegment()))) {
					final IPath newPath = aDelta.getMovedToPath();
					final IProject movedProject = aDelta.getResource()
							.getWorkspace().getRoot().getProject(
									newPath.lastSegment());
					if (movedProject != null) {
						cp.maintainProjectIntegrity(project,
								movedProject);
						getViewer().refresh(dataProject);
					}
				}
			} else {
				cp.removeProject(dataProject);
				// Refresh the tree view by removing the project
				// resource from the viewer.
				if (dataProject != null) {
					getViewer().remove(dataProject);
				}
			}
			break;
		}
	}
	
	private boolean isExtensionSupported(IResource resource){
		boolean isSupported = false;
		// "xml" is matched case-sensitively, while the other extensions ignore case.
		if(resource.getFileExtension() != null 
				&& (resource.getFileExtension().equals("xml")
				|| resource.getFileExtension()
						.equalsIgnoreCase("xsd")
				|| resource.getFileExtension()
						.equalsIgnoreCase("msl")
				|| resource.getFileExtension()
						.equalsIgnoreCase("wsdl")
				|| resource.getFileExtension()
							.equalsIgnoreCase("query")
				|| resource.getFileExtension()
							.equalsIgnoreCase("sql"))){
				isSupported = true;
		}
		return isSupported;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @seeorg.eclipse.core.resources.IResourceDeltaVisitor#visit(org.eclipse.
	 * core.resources.IResourceDelta)
	 */
	public boolean visit(final IResourceDelta aDelta) {

		// Stops the walk while the workbench is shutting down, so no UI calls are made during
		// disposal.
		if (PlatformUI.getWorkbench() == null
				|| PlatformUI.getWorkbench().isClosing()) {
			// Not obtainable or we are closing down
			return false;
		}

		final IResource resource = aDelta.getResource();
		if (resource == null) {
			return false;
		}
		// Identify the project we are interested in.
		if (resource.getType() == IResource.PROJECT) {
			// check for deleted, moved, or renamed projects
			final Display d = Display.getDefault();
			if (d != null && !d.isDisposed()) {
				// syncExec blocks the notifying thread until the viewer has been updated.
				d.syncExec(new Runnable() {
					public void run() {
						updateProject(aDelta);
					}
				});
			}
		} else if(resource.getType() == IResource.FILE
				&& isExtensionSupported(resource)
				&& hasProjectDesignNature(resource.getProject())) {
			final Display d = Display.getDefault();
			if (d != null && !d.isDisposed()) {
				d.syncExec(new Runnable() {
					public void run() {
						updateFile(aDelta);
					}
				});
			}
		}
		

		// Keep processing the delta until we run out of it
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @seeorg.eclipse.core.resources.IResourceChangeListener#resourceChanged(
	 * org.eclipse.core.resources.IResourceChangeEvent)
	 */
	public void resourceChanged(final IResourceChangeEvent event) {
		// Get the delta
		final IResourceDelta delta = event.getDelta();

		// A POST_CHANGE event may carry no delta.
		if (delta != null) {
			try {
				// Walk through the project tree to see if anything
				// interesting changed. Class must implement an
				// IResourceDeltaVisitor
				delta.accept(this);
			} catch (final CoreException e) {
				IIProjectUiPlugin.getDefault().log(
						"ResourceListener:resourceChanged:" //$NON-NLS-1$
								+ e.getLocalizedMessage(), null);
				IIProjectUiPlugin.getDefault().trace(e.getLocalizedMessage());
			}
		}
	}

}
