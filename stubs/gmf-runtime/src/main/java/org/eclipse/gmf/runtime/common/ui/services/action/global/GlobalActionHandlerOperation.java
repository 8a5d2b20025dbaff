// Stand-in for org.eclipse.gmf.runtime.common.ui.services.action.global.GlobalActionHandlerOperation of the
// graphical modelling runtime (not served): an operation of the global action handler service on a context;
// provider policies read its context.
package org.eclipse.gmf.runtime.common.ui.services.action.global;

import org.eclipse.gmf.runtime.common.core.service.IOperation;

public abstract class GlobalActionHandlerOperation implements IOperation {

	private final IGlobalActionHandlerContext context;

	protected GlobalActionHandlerOperation(IGlobalActionHandlerContext context) {
		this.context = context;
	}

	public IGlobalActionHandlerContext getContext() {
		return context;
	}
}
