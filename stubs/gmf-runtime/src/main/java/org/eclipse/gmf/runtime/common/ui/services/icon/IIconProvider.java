// Stand-in for org.eclipse.gmf.runtime.common.ui.services.icon.IIconProvider of the graphical modelling
// runtime (not served): a provider of the icons of elements.
package org.eclipse.gmf.runtime.common.ui.services.icon;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.swt.graphics.Image;

public interface IIconProvider extends IProvider {

	/** The icon of the hint's element; the flags ask for a variant (0 for the plain icon). */
	Image getIcon(IAdaptable hint, int flags);
}
