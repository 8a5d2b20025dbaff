// Stand-in for org.eclipse.gmf.runtime.common.ui.services.action.global.GetGlobalActionHandlerOperation of the
// graphical modelling runtime (not served): the request for the handler of a global action (print, delete ...)
// in a context; provider policies read its context.
package org.eclipse.gmf.runtime.common.ui.services.action.global;

import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class GetGlobalActionHandlerOperation extends GlobalActionHandlerOperation {

	public GetGlobalActionHandlerOperation(IGlobalActionHandlerContext context) {
		super(context);
	}

	public Object execute(IProvider provider) {
		return ((IGlobalActionHandlerProvider) provider).getGlobalActionHandler(getContext());
	}
}
