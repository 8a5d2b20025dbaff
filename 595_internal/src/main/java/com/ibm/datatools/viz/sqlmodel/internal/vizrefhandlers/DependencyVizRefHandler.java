/*
 * Binds the base reference handling to the "Dependency" handler ID, with the URI stored under
 * "uri" and no supporting references. It adds a path for proxy elements that carry their own
 * reference properties.
 */
package com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers;

import com.ibm.datatools.viz.sqlmodel.internal.util.VizProxyElement;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;
import com.ibm.xtools.mmi.core.services.ref.StructuredReferenceService;

public class DependencyVizRefHandler extends AbstractVizRefHandler {

	public static final String VIZREF_HANDLER_ID_DEPENDENCY = "Dependency";

	/**
	 * Looked up from the reference service by ID; the handler registered under that ID must be
	 * this class or the cast fails.
	 */
	public static final DependencyVizRefHandler INSTANCE = (DependencyVizRefHandler) StructuredReferenceService.getInstance().getHandler(VIZREF_HANDLER_ID_DEPENDENCY);
	private static final  String DEPENDENCY_URI = "uri";
	@Override
	protected String getURI() {
		return DEPENDENCY_URI;
	}

	@Override
	protected String getVizRefHandlerID() {
		return VIZREF_HANDLER_ID_DEPENDENCY;
	}

	@Override
	protected StructuredReference[] getSupportingReferences() {
		return null;
	}

	public IStructuredReferenceModifier getStructureModifier() {
		return getModifier();
	}

	public StructuredReference getStructuredReference(Object referencedContext,Object domainElement) {
		if (domainElement instanceof VizProxyElement) 
		{
			// The proxy writes its own properties onto the empty reference and is then registered
			// against it, so this handler stores no URI on the reference.
			StructuredReference vr = getModifier().createStructuredReference(getVizRefHandlerID(), null, getSupportingReferences());
			((VizProxyElement)domainElement).setVizRefProperties(getModifier(),vr);
			VizProxyElement.addProxyElement(vr,(VizProxyElement)domainElement);
			return vr;
		}
		return super.getStructuredReference(referencedContext,domainElement);
	}


}
