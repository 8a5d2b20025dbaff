/*
 * Keeps a static registry from StructuredReference to VizProxyElement instances, each of which
 * reports the SQLObject that owns it. addProxyElement registers a proxy, and resolve returns it,
 * or null when nothing is registered for that reference.
 */
package com.ibm.datatools.viz.sqlmodel.internal.util;

import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public abstract class VizProxyElement {
	public static final String PROXY_ELEMENT_PROPERTY = "isProxyElement";

	/**
	 * Marks the reference with the isProxyElement property set to the string true.
	 */
	public void setVizRefProperties(IStructuredReferenceModifier modifier, StructuredReference vizRef) {
		modifier.setProperty(vizRef, PROXY_ELEMENT_PROPERTY, "true");
	}
	
	public static VizProxyElement resolve(StructuredReference vizRef) {
		return (VizProxyElement) vizElementProxies.get(vizRef);
	}

	public abstract SQLObject getOwningElement();

	/**
	 * A later registration under an equal reference replaces the earlier proxy in the map.
	 */
	public static void addProxyElement(StructuredReference vizRef, VizProxyElement proxyElement) {
		vizElementProxies.put(vizRef, proxyElement);
	}

	private static final Map vizElementProxies = new HashMap();
}
