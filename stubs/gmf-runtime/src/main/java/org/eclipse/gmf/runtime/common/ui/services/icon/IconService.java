// Stand-in for org.eclipse.gmf.runtime.common.ui.services.icon.IconService of the graphical modelling
// runtime (not served): the icon of an element, from the icon providers declared at the extension point
// org.eclipse.gmf.runtime.iconProviders of this stand-in.
package org.eclipse.gmf.runtime.common.ui.services.icon;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.Service;
import org.eclipse.swt.graphics.Image;

public class IconService extends Service {

	private static IconService instance;

	protected IconService() {
		super("org.eclipse.gmf.runtime.iconProviders"); //$NON-NLS-1$
	}

	public static synchronized IconService getInstance() {
		if (instance == null) {
			instance = new IconService();
		}
		return instance;
	}

	/** The icon of the hint's element; null when no provider has one. */
	public Image getIcon(IAdaptable hint) {
		return getIcon(hint, 0);
	}

	public Image getIcon(IAdaptable hint, int flags) {
		return (Image) executeUnique(new GetIconOperation(hint, flags));
	}
}
