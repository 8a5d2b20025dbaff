// Stands in for the data tools server explorer services (connectivity.sqm.server.ui): a refresh reloads
// catalog objects from their database (the served sqm.core catalog loaders) and redraws the database
// explorer; the parent of an object is its parent in the explorer's tree; selections go to
// the explorer's common viewer when the view is open.
package org.eclipse.datatools.connectivity.sqm.server.internal.ui.services;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.providers.content.impl.ServerExplorerContentProviderNav;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.ui.navigator.ConnectionProfileContentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

public class ServicesManager implements IServicesManager {
	/** The database explorer view. */
	public static final String EXPLORER_VIEW = "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"; //$NON-NLS-1$

	private final IServerExplorerNavigationService navigation = new IServerExplorerNavigationService() {
		public Object getParent(Object element) {
			return element instanceof IVirtualNode || element instanceof EObject ? new ConnectionProfileContentProvider().getParent(element) : null;
		}
	};

	private final IServerExplorerRefreshService refresh = new IServerExplorerRefreshService() {
		public void refresh(Object element) {
			if (element instanceof ICatalogObject) {
				((ICatalogObject) element).refresh();
			}
			CommonViewer viewer = explorerViewer();
			if (viewer != null) {
				if (element == null) {
					viewer.refresh();
				} else {
					viewer.refresh(element);
				}
			}
		}
	};

	private final IServerExplorerContentService content = new ServerExplorerContentProviderNav() {
		protected CommonViewer viewer() {
			return explorerViewer();
		}
	};

	/** The common viewer of the open database explorer, or null. */
	static CommonViewer explorerViewer() {
		if (!PlatformUI.isWorkbenchRunning()) {
			return null;
		}
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window == null ? null : window.getActivePage();
		IViewPart view = page == null ? null : page.findView(EXPLORER_VIEW);
		return view instanceof CommonNavigator ? ((CommonNavigator) view).getCommonViewer() : null;
	}

	public IServerExplorerRefreshService getServerExplorerRefreshService() {
		return refresh;
	}

	public IServerExplorerNavigationService getServerExplorerNavigationService() {
		return navigation;
	}

	public IServerExplorerContentService getServerExplorerContentService() {
		return content;
	}
}
