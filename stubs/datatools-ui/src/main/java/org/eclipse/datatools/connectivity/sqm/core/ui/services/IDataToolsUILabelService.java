// Stands in for the data tools IDataToolsUILabelService (connectivity.sqm.core.ui): icon, name and kind
// of an element of the explorer: of the element it was made for, or of any element given.
package org.eclipse.datatools.connectivity.sqm.core.ui.services;

import org.eclipse.swt.graphics.Image;

public interface IDataToolsUILabelService {
	public Image getIcon();

	public String getName();

	public String getDisplayType();

	public Image getElementIcon(Object element);

	public String getElementName(Object element);

	public String getElementDisplayType(Object element);
}
