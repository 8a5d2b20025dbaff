package com.ibm.datatools.core.ui.services;

import com.ibm.datatools.core.refresh.ICatalogObjectEventListener;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObjectListener;
import org.eclipse.datatools.connectivity.sqm.server.ui.refresh.IRefreshServiceOverride;
import org.eclipse.datatools.enablement.ibm.catalog.util.CatalogObjectEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;

/**
 * Redraws a catalog object in the database explorer when it is refreshed or changed, told by the
 * data tools platform's refresh manager and by the catalog object event manager.
 */
public class ServerExplorerContextRefreshListener implements IRefreshServiceOverride, ICatalogObjectEventListener,
        ICatalogObjectListener {

    /** The database explorer view. */
    public static final String EXPLORER_VIEW = "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"; //$NON-NLS-1$

    public void notifyChanged(CatalogObjectEvent event) {
        if (event != null) {
            redraw(event.element);
        }
    }

    public void notifyChanged(ICatalogObject object, int eventType) {
        redraw(object);
    }

    /** Redraws the object (the whole explorer for none) in the UI thread, where the explorer is open. */
    protected void redraw(final Object element) {
        if (!PlatformUI.isWorkbenchRunning()) {
            return;
        }
        Display display = PlatformUI.getWorkbench().getDisplay();
        if (display.isDisposed()) {
            return;
        }
        display.asyncExec(new Runnable() {
            public void run() {
                IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
                IWorkbenchPage page = window == null ? null : window.getActivePage();
                IViewPart view = page == null ? null : page.findView(EXPLORER_VIEW);
                if (view instanceof CommonNavigator) {
                    if (element == null) {
                        ((CommonNavigator) view).getCommonViewer().refresh();
                    } else {
                        ((CommonNavigator) view).getCommonViewer().refresh(element);
                    }
                }
            }
        });
    }
}
