// Stand-in for org.eclipse.gmf.runtime.common.ui.services.action.global.IGlobalActionHandlerContext of the
// graphical modelling runtime (not served): the part and action a global action handler is asked for.
package org.eclipse.gmf.runtime.common.ui.services.action.global;

import org.eclipse.ui.IWorkbenchPart;

public interface IGlobalActionHandlerContext {

	IWorkbenchPart getActivePart();
}
