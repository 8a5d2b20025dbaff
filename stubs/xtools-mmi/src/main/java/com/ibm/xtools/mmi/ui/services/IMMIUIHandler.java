// Stand-in for com.ibm.xtools.mmi.ui.services.IMMIUIHandler of the model mapping UI (another product, not served;
// kept with the model mapping core stand-in): how a domain (source) element picked in the UI is visualised: the
// folder of its default diagram, the source elements to show for it and the kind of mapped element it becomes.
package com.ibm.xtools.mmi.ui.services;

import java.util.List;

import com.ibm.xtools.mmi.ui.util.IUIContext;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.EClass;

public interface IMMIUIHandler {

	/** The folder the default diagram of the UI object goes in (null when it has none). */
	IPath getDefaultDiagramPath(Object uiObject, IUIContext uiContext);

	/** The source elements to visualise for the UI object picked in the referenced context. */
	List getSourceElements(Object referencedContext, Object uiObject, IUIContext uiContext);

	/** The kind of mapped element the source element becomes (null when it is not visualised). */
	EClass getTargetEClass(Object psmObject, Object source, IUIContext uiContext);
}
