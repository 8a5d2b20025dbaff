// Stands in for the data tools ILoadingService (connectivity.sqm.server.ui): a content provider whose
// children load from the database in the background; Loading shows a placeholder meanwhile.
package org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading;

import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.AbstractTreeViewer;

public interface ILoadingService {
	public static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];

	/** What is being loaded, for the placeholder's label and the job's name. */
	public String getLoadingDescription();

	public Object[] getChildren(Object parent);

	/** Loads the children of an element (may take long: runs in a background job). */
	public Object[] load(Object parent);

	public boolean hasChildren(Object element);

	/**
	 * Gives an element's children: the ones loaded already (until the catalog object they are under is
	 * refreshed), else a placeholder while a job loads them and then refreshes the element in the
	 * viewer. With no viewer they load at once.
	 */
	public static class Loading {
		/** Per loading service (several contents load children of the same element), its loaded and pending elements. */
		private static final Map<ILoadingService, Map<Object, Object[]>> LOADED_BY_SERVICE = new WeakHashMap<ILoadingService, Map<Object, Object[]>>();
		private static final Map<ILoadingService, Map<Object, LoadingNode>> PENDING_BY_SERVICE = new WeakHashMap<ILoadingService, Map<Object, LoadingNode>>();

		static { // a catalog object refreshed: the children loaded at or under it load again at the next ask
			RefreshManager.getInstance().AddListener(null, (object, eventType) -> {
				synchronized (LOADED_BY_SERVICE) {
					LOADED_BY_SERVICE.values().forEach(loaded -> loaded.keySet().removeIf(parent -> {
						for (Object o = parent; o != null; o = o instanceof IVirtualNode ? ((IVirtualNode) o).getParent() : o instanceof EObject ? ((EObject) o).eContainer() : null) {
							if (o == object) return true;
						}
						return false;
					}));
				}
			});
		}

		public Object[] getChildren(final AbstractTreeViewer viewer, final Object parent, final ILoadingService service) {
			if (viewer == null) {
				return service.load(parent);
			}
			synchronized (LOADED_BY_SERVICE) {
				final Map<Object, Object[]> loadedChildren = LOADED_BY_SERVICE.computeIfAbsent(service, s -> new WeakHashMap<Object, Object[]>());
				final Map<Object, LoadingNode> pendingNodes = PENDING_BY_SERVICE.computeIfAbsent(service, s -> new WeakHashMap<Object, LoadingNode>());
				Object[] children = loadedChildren.get(parent);
				if (children != null) {
					return children;
				}
				LoadingNode placeholder = pendingNodes.get(parent);
				if (placeholder != null) {
					return new Object[] { placeholder };
				}
				placeholder = new LoadingNode(service.getLoadingDescription());
				pendingNodes.put(parent, placeholder);
				Job job = new Job(placeholder.toString()) {
					protected IStatus run(IProgressMonitor monitor) {
						Object[] loaded;
						try {
							loaded = service.load(parent);
						} finally {
							synchronized (LOADED_BY_SERVICE) {
								pendingNodes.remove(parent);
							}
						}
						synchronized (LOADED_BY_SERVICE) {
							loadedChildren.put(parent, loaded == null ? EMPTY_ELEMENT_ARRAY : loaded);
						}
						if (!viewer.getControl().isDisposed()) {
							viewer.getControl().getDisplay().asyncExec(() -> {
								if (!viewer.getControl().isDisposed()) {
									viewer.refresh(parent);
								}
							});
						}
						return Status.OK_STATUS;
					}
				};
				job.schedule();
				return new Object[] { placeholder };
			}
		}
	}
}
