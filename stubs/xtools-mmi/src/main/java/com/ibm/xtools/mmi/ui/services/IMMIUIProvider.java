// Stand-in for com.ibm.xtools.mmi.ui.services.IMMIUIProvider of the model mapping UI (another product, not served;
// kept with the model mapping core stand-in): a provider of the UI handlers of the domain elements it
// visualises (what they become, their related elements, opening their references, browse diagrams).
package com.ibm.xtools.mmi.ui.services;

import com.ibm.xtools.mmi.ui.internal.services.IShowElementsHandler;
import com.ibm.xtools.mmi.ui.internal.services.browse.IBrowseDiagramHandler;
import com.ibm.xtools.mmi.ui.util.IUIContext;

import org.eclipse.gmf.runtime.common.core.service.IProvider;

public interface IMMIUIProvider extends IProvider {

	/** The UI handler of the UI object (null when none). */
	IMMIUIHandler getUIHandler(Object uiObject, IUIContext uiContext);

	/** The handler of showing related elements for the use case (null when none). */
	IShowElementsHandler getShowRelatedElementsHandler(String usecaseHint);

	/** The handler opening structured references for the use case (null when none). */
	IStructuredReferenceOpenHandler getStructuredReferenceOpenHandler(String usecaseHint);

	/** The handler of browse diagrams for the use case (null when none). */
	IBrowseDiagramHandler getBrowseDiagramHandler(String usecaseHint);
}
