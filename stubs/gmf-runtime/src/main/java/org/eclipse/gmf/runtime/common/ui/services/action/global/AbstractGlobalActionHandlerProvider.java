// Stand-in for org.eclipse.gmf.runtime.common.ui.services.action.global.AbstractGlobalActionHandlerProvider of
// the graphical modelling runtime (not served): the base of providers of the handlers of global actions (delete,
// copy, print, ...) for the parts they are registered for; it takes the handler requests and gives none unless
// a subclass does.
package org.eclipse.gmf.runtime.common.ui.services.action.global;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public abstract class AbstractGlobalActionHandlerProvider extends AbstractProvider implements IGlobalActionHandlerProvider {

	public IGlobalActionHandler getGlobalActionHandler(IGlobalActionHandlerContext context) {
		return null;
	}

	public boolean provides(IOperation operation) {
		return operation instanceof GetGlobalActionHandlerOperation;
	}
}
