// Stand-in for com.ibm.xtools.mmi.ui.services.GetUIHandlerOperation of the model mapping UI (another product, not
// served; kept with the model mapping core stand-in): the operation asking a UI provider for the UI handler of
// an object picked in the UI; providers decide by the object whether they provide it.
package com.ibm.xtools.mmi.ui.services;

import com.ibm.xtools.mmi.ui.util.IUIContext;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class GetUIHandlerOperation implements IOperation {

	private final Object uiObject;

	private final IUIContext uiContext;

	public GetUIHandlerOperation(Object uiObject, IUIContext uiContext) {
		this.uiObject = uiObject;
		this.uiContext = uiContext;
	}

	/** The object picked in the UI. */
	public Object getUIObject() {
		return uiObject;
	}

	/** The provider's UI handler of the object. */
	public Object execute(IProvider provider) {
		return ((IMMIUIProvider) provider).getUIHandler(uiObject, uiContext);
	}
}
