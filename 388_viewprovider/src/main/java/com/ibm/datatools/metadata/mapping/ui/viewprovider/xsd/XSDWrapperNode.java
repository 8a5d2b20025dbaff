package com.ibm.datatools.metadata.mapping.ui.viewprovider.xsd;

import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.AbstractWrapperNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFeature;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * Wrapper node for the XSD viewmanager.
 */
public class XSDWrapperNode extends AbstractWrapperNode {
	protected String filter = null;

	/**
	 * Creates the node; the location part is the qualified name of named data,
	 * prefixed with "@" for attributes.
	 */
	public XSDWrapperNode(IViewContentProvider viewProvider, IWrapperNode parent, int index, Object data, MSLResourceSpecification resourceSpec) {
		super(viewProvider, parent, index, data, null, resourceSpec);
		// Unnamed data gets an empty location part; attributes are marked with "@", e.g. "@id".
		locationPart = "";
		if (data instanceof XSDNamedComponent){
			if (data instanceof XSDAttributeDeclaration)
				locationPart += "@";
			locationPart += ((XSDNamedComponent)data).getQName();
		}
		filter = null;
	}
	
	/**
	 * Implement this method to get model children from the rootObject.
	 * @return List The list of children of the rootObject
	 */
	public List getModelChildren() {
		return XSDChildUtility.getModelChildren(data);	
	}

	/**
	 * Takes in a List of objects that represent the next row in the model and create the IWrapperNodes from them.
	 * @param modelChildren List the list of model children
	 */
	public List createWrapperNodes(List modelChildren) {
		List wrapperNodes = new ArrayList();
		int index = 0;
		Iterator i = modelChildren.iterator();
		while(i.hasNext()) {
			Object o = i.next();
			// With a filter set, named children are kept only on an exact local-name match;
			// unnamed children always pass.
			if (filter != null){
				if (o instanceof XSDNamedComponent){
					XSDNamedComponent component = (XSDNamedComponent)o;
					if (!filter.equals(component.getName()))
						continue;
				}
			}
			// This local path is built but not passed on; the new node's constructor computes its
			// own.
			String xpath = "";
			if (o instanceof XSDNamedComponent){
				if (o instanceof XSDAttributeDeclaration)
					xpath += "@";
				xpath += ((XSDNamedComponent)o).getQName();
			}
			// Index counts only children kept after filtering, so indices stay contiguous.
			wrapperNodes.add(new XSDWrapperNode(viewProvider, this, index++, o, getMSLResourceSpecification()));
		}		
		return wrapperNodes;
	}
	
	/**
	 * Returns the optional filter for which model nodes to create IWrapperNodes from.
	 * @return the filter, or null if all model nodes are created
	 */
	public String getFilter() {
		return filter;
	}
	
	/**
	 * Returns true if the data is an attribute declaration or a feature of simple type.
	 * @return boolean
	 */
	public boolean hasPrimitiveType() {
		// Attributes count as primitive; an element only when its type is simple, and an element
		// without a type is not.
		if(getData() instanceof XSDFeature == false) return false;
		XSDFeature xsdComponent = (XSDFeature)getData();
		if( xsdComponent instanceof XSDAttributeDeclaration) 
			return true;
		XSDTypeDefinition type = xsdComponent.getType();
		if(type == null) return false;
		return type instanceof XSDSimpleTypeDefinition; 		
	}
	
	/**
	 * Set an optional filter for which model nodes to create IWrapperNodes from.
	 * By default, allow all model nodes to be created.
	 * @param filter
	 */
	public void setFilter(String filter) {
		this.filter = filter;
	}

	public String getName() {
	if(getData() instanceof XSDNamedComponent)
		return ((XSDNamedComponent)getData()).getName();
	return null; 
	}

	public boolean isAttribute() {
		// Element declarations count here too, not just attributes.
		if(getData() instanceof XSDAttributeDeclaration || getData() instanceof XSDElementDeclaration) 
			return true;
		return false; 
	}

	public IWrapperNode getAttributeContainer() {
		if(!isAttribute()) return null;
		IWrapperNode theParent = getParent();
		// Walks up to the nearest enclosing element node; null if there is none.
		while(theParent != null && !(theParent.getData() instanceof XSDElementDeclaration)) {
			theParent = theParent.getParent();
		}
		return theParent;
	}
	
	/**
	 * Returns true if the implementing class represents the root of a structure.
	 * @return boolean
	 */
	public boolean isRootStructureNode() {
		if(getData() instanceof XSDModelGroup)
			return true;
		return false;
	}
}
