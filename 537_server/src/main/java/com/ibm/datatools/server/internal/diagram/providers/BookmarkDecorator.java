package com.ibm.datatools.server.internal.diagram.providers;

import com.ibm.datatools.server.internal.diagram.explorer.providers.navigation.DiagramNavigationProvider;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.AbstractDecorator;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * Shows the bookmark icon on a shape of a server explorer diagram while a server explorer diagram
 * bookmark names the shape's view (its <em>elementId</em> attribute is the view's id), and keeps it up
 * to date as bookmarks are added and removed.
 */
public class BookmarkDecorator extends AbstractDecorator {

	private final IResourceChangeListener bookmarkListener = new IResourceChangeListener() {
		public void resourceChanged(IResourceChangeEvent event) {
			IMarkerDelta[] deltas = event.findMarkerDeltas(DiagramNavigationProvider.XTOOLS_BOOKMARK, true);
			if (deltas.length > 0 && !Display.getDefault().isDisposed()) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						refresh();
					}
				});
			}
		}
	};

	public BookmarkDecorator(IDecoratorTarget decoratorTarget) {
		super(decoratorTarget);
	}

	public void activate() {
		ResourcesPlugin.getWorkspace().addResourceChangeListener(bookmarkListener, IResourceChangeEvent.POST_CHANGE);
		refresh();
	}

	public void deactivate() {
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(bookmarkListener);
		super.deactivate();
	}

	public void refresh() {
		removeDecoration();
		if (isBookmarked(getViewId())) {
			setDecoration(getDecoratorTarget().addShapeDecoration(
					PlatformUI.getWorkbench().getSharedImages().getImage(IDE.SharedImages.IMG_OBJS_BKMRK_TSK),
					IDecoratorTarget.Direction.NORTH_EAST, -1, false));
		}
	}

	/** The id of the decorated view in its diagram's resource, or null. */
	private String getViewId() {
		View view = (View) getDecoratorTarget().getAdapter(View.class);
		Resource resource = view == null ? null : view.eResource();
		return resource instanceof XMLResource ? ((XMLResource) resource).getID(view) : null;
	}

	/** Whether a server explorer diagram bookmark names the view. */
	static boolean isBookmarked(String viewId) {
		if (viewId == null) {
			return false;
		}
		try {
			IMarker[] bookmarks = ResourcesPlugin.getWorkspace().getRoot().findMarkers(DiagramNavigationProvider.XTOOLS_BOOKMARK,
					true, IResource.DEPTH_INFINITE);
			for (IMarker bookmark : bookmarks) {
				if (viewId.equals(bookmark.getAttribute("elementId"))) { //$NON-NLS-1$
					return true;
				}
			}
		} catch (CoreException e) {
			// no bookmarks to show
		}
		return false;
	}
}
