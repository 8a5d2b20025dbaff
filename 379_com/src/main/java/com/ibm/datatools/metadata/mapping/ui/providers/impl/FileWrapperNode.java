/*
 * Wraps a workspace resource as a top-level tree node whose children are the wrapper nodes loaded
 * from that resource. ComposedViewProvider creates one per source resource and fills it through
 * addChild; the node reports itself as a root structure node and is not mappable. Its data and its
 * IResource adapter are the resource, and getChild forwards an XPath lookup to its children only
 * when the path's location loads from this same resource.
 */
package com.ibm.datatools.metadata.mapping.ui.providers.impl;

import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;
import com.ibm.datatools.metadata.mapping.model.impl.IXPath;
import com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;

/**
 * This class is a wrapper node for a resource that roots a tree of model node wrappers
 */
 
public class FileWrapperNode extends AbstractWrapperNode implements IAdaptable {
	private List				fChilds 	= new ArrayList();	
	private IResource			fResource;
	private String				fLocation;
	
	public FileWrapperNode(IResource resource, String location) {
		// The superclass gets no parent, data or name; the name and the data come from the
		// resource instead.
		super(null, null, 0, null, "", null);
		fResource = resource;
		fLocation = location;
	}

	public List getChildren() {
		return fChilds;
	}
	
	public List getModelChildren() {
		throw new RuntimeException("Unimplemented");
	}
	
	public List createWrapperNodes(List modelObjects) {
		throw new RuntimeException("Unimplemented");
	}

	
	public void addChild(IWrapperNode child) {
		fChilds.add(child);
		// The index is the child's position after adding; if the same child is added twice,
		// indexOf reports its first position.
		child.setParent(this, fChilds.indexOf(child));
	}
	
	public boolean isMappable() {
		return false;
	}

	public boolean isSetMappable() {
		return false;
	}

	public boolean isValueMappable() {
		return false;
	}

	public IViewContentProvider getViewProvider() {
		return null;
	}
	
	public String getName() {
		// Requires a non-null resource.
		return fResource.getName();
	}
	
	public boolean isAttribute() {
		return false;
	}
	
	public IWrapperNode getAttributeContainer() {
		return null;
	}

	public Object getData() {
		return fResource;
	}
	
	public boolean isRootStructureNode() {
		return true;
	}

	public Object getAdapter(Class adapter) {
		if(adapter == IResource.class) return fResource;
		Object result = super.getAdapter(adapter);
		// Falls back to the resource's own adapters when the superclass has none.
		if(result == null) result = fResource.getAdapter(adapter);
		return result;
	}
	
	public boolean hasPrimitiveType() {
		return false;
	}
	
	public String getLocation() {
		// For example, a location of a/b.xsd gives {a/b.xsd}:, which also serves as the UID.
		return new StringBuilder("{").append(fLocation).append("}:").toString();
	}
	
	public String getUID() {
		return getLocation();
	}
	
	public IWrapperNode getChild(IXPath xpath, int elementIndex) {
		if(xpath == null) return null;
		if(xpath.getLocation() == null) return null;
		
		// The path's location is resolved to its source object through the loader registry and
		// compared with this node's resource; the first child that finds a node wins.
		if(MappingModelPlugin.INSTANCE.
				getModelResolverLoaderRegistry().getLoader(xpath.getLocation()).getSourceObject(xpath.getLocation()).equals(fResource)) {
			List childs = getChildren();
			for(Iterator iter = childs.iterator(); iter.hasNext();) {
				IWrapperNode child = (IWrapperNode)iter.next();
				IWrapperNode result = child.getChild(xpath, elementIndex);
				if(result != null) return result;
			}
			return null;
		}
		return null;
	}
}
