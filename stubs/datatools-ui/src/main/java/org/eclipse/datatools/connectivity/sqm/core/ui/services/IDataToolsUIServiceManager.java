// Stands in for the data tools IDataToolsUIServiceManager (connectivity.sqm.core.ui): hands out the
// explorer's UI services (labels, key and column helpers, folder nodes, decorations).
package org.eclipse.datatools.connectivity.sqm.core.ui.services;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IVirtualNodeServiceFactory;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.DataToolsUIServiceManager;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.IBookmarkDecorationService;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.IColumnHelperService;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.IDecorationService;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.IForeignKeyHelperService;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.ILabelService;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.IMarkerNavigationService;
import org.eclipse.swt.graphics.Image;

public interface IDataToolsUIServiceManager {
	public static final IDataToolsUIServiceManager INSTANCE = new DataToolsUIServiceManager();

	public IDataToolsUILabelService getLabelService();

	public ILabelService getLabelService(Object element);

	/** The icon of an element, as its label service gives it. */
	public Image getImageService(Object element);

	public IMarkerNavigationService getMarkerNavigationService();

	public IForeignKeyHelperService getForeignKeyHelperService();

	public IColumnHelperService getColumnHelperService();

	public IVirtualNodeServiceFactory getVirtualNodeServiceFactory();

	public IDecorationService getDecorationService();

	public IBookmarkDecorationService getBookmarkDecorationService();
}
