// Stand-in for org.eclipse.gmf.runtime.common.ui.services.icon.IIconOperation of the graphical modelling
// runtime (not served): an operation of the icon service on the icon of a hint's element.
package org.eclipse.gmf.runtime.common.ui.services.icon;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public interface IIconOperation extends IOperation {

	IAdaptable getHint();
}
