// Stand-in for com.ibm.xtools.mmi.ui.services.IStructuredReferenceOpenHandler of the model mapping UI (another
// product, not served; kept with the model mapping core stand-in): opens the source element of a structured
// reference (e.g. in its editor).
package com.ibm.xtools.mmi.ui.services;

import com.ibm.xtools.mmi.core.ref.StructuredReference;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IStructuredReferenceOpenHandler {

	/** True when this handler opens the reference. */
	boolean canOpenStructuredReference(Object referencedContext, StructuredReference sRef);

	/** Opens the source element of the reference. */
	void openStructuredReference(Object referencedContext, StructuredReference sRef, IProgressMonitor monitor);
}
