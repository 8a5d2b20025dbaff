/*
 * Abstract base for element handlers that keep the URI under "uri" with no supporting references,
 * leaving the handler ID to subclasses.
 */
package com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers;

import com.ibm.datatools.viz.sqlmodel.internal.util.URIFactory;
import com.ibm.datatools.viz.sqlmodel.internal.util.VizProxyElement;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public abstract  class ElementStructuredReferenceProvider extends AbstractVizRefHandler {
	private static final String URI_PROPERTY = "uri";
	@Override
	protected StructuredReference[] getSupportingReferences() {
		return null;
	}

	@Override
	protected String getURI() {
		return URI_PROPERTY;
	}

	public IStructuredReferenceModifier getStructureModifier() {
		return getModifier();
	}

	/**
	 * Unlike the base version, only SQL objects and proxy elements get a reference. An SQLObject
	 * is stored by its URI, a proxy fills in its own properties and is registered against the new
	 * reference, and any other object yields null.
	 */
	public StructuredReference getStructuredReference(Object referencedContext,Object domainElement) {
		if (domainElement instanceof SQLObject) 
		{ 
			return buildStructuredReference(referencedContext,URIFactory.createURI((SQLObject)domainElement).toString());					
		}
		else if (domainElement instanceof VizProxyElement) 
		{
			StructuredReference vr = getModifier().createStructuredReference(getVizRefHandlerID(), null, getSupportingReferences());
			((VizProxyElement)domainElement).setVizRefProperties(getModifier(),vr);
			VizProxyElement.addProxyElement(vr,(VizProxyElement)domainElement);
			return vr;
		}
		return null;
	}
}
