// Stand-in for org.eclipse.emf.workspace.util.WorkspaceSynchronizer of the EMF workspace framework: the
// workspace file of a resource, and a listener that tells a delegate when the workspace files of an
// editing domain's resources are deleted, moved or changed (by default they are unloaded or re-pointed).
package org.eclipse.emf.workspace.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class WorkspaceSynchronizer {

	/** What to do with a resource whose file went; true when handled. */
	public interface Delegate {
		boolean handleResourceDeleted(Resource resource);

		boolean handleResourceMoved(Resource resource, URI newURI);

		boolean handleResourceChanged(Resource resource);

		void dispose();
	}

	private final TransactionalEditingDomain domain;

	private final Delegate delegate;

	private final IResourceChangeListener listener = new IResourceChangeListener() {
		public void resourceChanged(IResourceChangeEvent event) {
			if (event.getDelta() != null) {
				filesChanged(event.getDelta());
			}
		}
	};

	public WorkspaceSynchronizer(TransactionalEditingDomain domain) {
		this(domain, null);
	}

	public WorkspaceSynchronizer(TransactionalEditingDomain domain, Delegate delegate) {
		this.domain = domain;
		this.delegate = delegate;
		ResourcesPlugin.getWorkspace().addResourceChangeListener(listener, IResourceChangeEvent.POST_CHANGE);
	}

	public TransactionalEditingDomain getEditingDomain() {
		return domain;
	}

	public void dispose() {
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(listener);
		if (delegate != null) {
			delegate.dispose();
		}
	}

	private void filesChanged(IResourceDelta rootDelta) {
		List<Resource> resources = new ArrayList<Resource>(domain.getResourceSet().getResources());
		for (Iterator<Resource> i = resources.iterator(); i.hasNext();) {
			Resource resource = i.next();
			IFile file = getFile(resource);
			IResourceDelta delta = file == null ? null : rootDelta.findMember(file.getFullPath());
			if (delta == null) {
				continue;
			}
			if (delta.getKind() == IResourceDelta.REMOVED) {
				if ((delta.getFlags() & IResourceDelta.MOVED_TO) != 0) {
					URI newURI = URI.createPlatformResourceURI(delta.getMovedToPath().toString(), true);
					if (delegate == null || !delegate.handleResourceMoved(resource, newURI)) {
						resource.setURI(newURI);
					}
				} else if (delegate == null || !delegate.handleResourceDeleted(resource)) {
					resource.unload();
				}
			} else if (delta.getKind() == IResourceDelta.CHANGED && (delta.getFlags() & IResourceDelta.CONTENT) != 0) {
				if (delegate == null || !delegate.handleResourceChanged(resource)) {
					resource.unload();
				}
			}
		}
	}

	/** The workspace file of the resource (platform resource URI, or a file URI inside the workspace), or null. */
	public static IFile getFile(Resource resource) {
		URI uri = resource == null ? null : resource.getURI();
		if (uri == null) {
			return null;
		}
		if (resource.getResourceSet() != null) {
			uri = resource.getResourceSet().getURIConverter().normalize(uri);
		}
		IWorkspaceRoot root;
		try {
			root = ResourcesPlugin.getWorkspace().getRoot();
		} catch (IllegalStateException e) {
			return null; // no workspace outside the platform
		}
		if (uri.isPlatformResource()) {
			IResource r = root.findMember(new Path(uri.toPlatformString(true)));
			return r instanceof IFile ? (IFile) r : root.getFile(new Path(uri.toPlatformString(true)));
		}
		if (uri.isFile()) {
			return root.getFileForLocation(new Path(uri.toFileString()));
		}
		return null;
	}
}
