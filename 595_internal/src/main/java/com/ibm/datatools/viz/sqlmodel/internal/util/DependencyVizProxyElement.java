package com.ibm.datatools.viz.sqlmodel.internal.util;

import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.uml2.uml.Component;

/**
 * pre-holder of the DependencyVizElement instance before real creation
 * of the actual Dependency element happens
 *
 */
public class DependencyVizProxyElement extends VizProxyElement {

	/*
	 *  Holds the client and supplier components relationship
	 */
	private final Component clientComponent;
	/**
	 * Both ends are fixed at construction; nothing here rejects null, which would fail later in
	 * setVizRefProperties when building the URI.
	 */
	private final Component supplierComponent;

	/*
	 * Constants used to produce unique dependency viz ref
	 */
	private static final String Client_URI = "ClientURI"; //$NON-NLS-1$
	/**
	 * These keys are stored on the viz ref so two dependencies between different component pairs
	 * get distinct references.
	 */
	private static final String Supplier_URI = "SupplierURI"; //$NON-NLS-1$

	/**
	 * Construct a DependencyVizProxyElement for the given client and supplier components
	 * @param ClientComponent The Component client
	 * @param SupplierComponent The Component supplier
	 */
	public DependencyVizProxyElement ( Component clientComponent, 
			Component supplierComponent) {

		this.clientComponent = clientComponent;
		this.supplierComponent = supplierComponent;
	}

	/**
	 * @return ClientComponent The Component client
	 */
	public Component getClientComponent() {
		return clientComponent;
	}

	/**
	 * @return SupplierComponent The Component supplier
	 */
	public Component getSupplierComponent() {
		return supplierComponent;
	}

	/**
	 * Overrides VizProxyElement.setVizRefProperties
	 * @param IStructuredReferenceModifier The structured reference modifier
	 * @param StructuredReference The structured reference for the viz ref element
	 */
	public void setVizRefProperties ( IStructuredReferenceModifier modifier,
			StructuredReference vizRef ) {

		// Base properties are written first; the client and supplier URIs are added on top of
		// them.
		super.setVizRefProperties(modifier, vizRef);

		modifier.setProperty(vizRef, Client_URI, URIFactory.createURI(clientComponent).toString());
		modifier.setProperty(vizRef, Supplier_URI, URIFactory.createURI(supplierComponent).toString());
	}

	/**
	 * Overidding of VizProxyElement.getOwningElement
	 * @return SQLObject The owning element 
	 */
	public SQLObject getOwningElement() {
		// Dependency relationships have no owning element
		return null;
	}
}
