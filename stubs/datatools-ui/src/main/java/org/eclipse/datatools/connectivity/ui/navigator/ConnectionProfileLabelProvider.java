// Stands in for the data tools ConnectionProfileLabelProvider (connectivity.ui): labels of the data
// source explorer: categories and profiles by name, model objects and folder nodes by the label service.
package org.eclipse.datatools.connectivity.ui.navigator;

import org.eclipse.datatools.connectivity.ICategory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelService;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ConnectionProfileLabelProvider extends LabelProvider {
	public String getText(Object element) {
		if (element instanceof ICategory) {
			return ((ICategory) element).getName();
		}
		if (element instanceof IConnectionProfile) {
			return ((IConnectionProfile) element).getName();
		}
		return new LabelService(element).getName();
	}

	public Image getImage(Object element) {
		if (element instanceof ICategory) {
			return ImageDescription.getImage(ImageDescription.FOLDER);
		}
		if (element instanceof IConnectionProfile) {
			return ImageDescription.getImage("Database"); //$NON-NLS-1$
		}
		return new LabelService(element).getIcon();
	}
}
