// Stand-in for org.eclipse.gmf.runtime.common.ui.services.action.global.IGlobalActionHandlerProvider of the
// graphical modelling runtime (not served): gives the handler of the global actions of a context.
package org.eclipse.gmf.runtime.common.ui.services.action.global;

import org.eclipse.gmf.runtime.common.core.service.IProvider;

public interface IGlobalActionHandlerProvider extends IProvider {

	IGlobalActionHandler getGlobalActionHandler(IGlobalActionHandlerContext context);
}
