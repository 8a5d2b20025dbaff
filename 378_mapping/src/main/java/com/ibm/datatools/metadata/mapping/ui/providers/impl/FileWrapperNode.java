/*
 * Groups the wrapper nodes that come from one file under a single tree node that wraps that file's
 * IResource. Children are added one at a time and each child is given this node as its parent,
 * together with its index. The node is never mappable, reports no view provider of its own, and
 * answers adapter requests from the resource. getChild searches its children only when the path's
 * location maps to this same resource.
 */
package com.ibm.datatools.metadata.mapping.ui.providers.impl;

import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;
import com.ibm.datatools.metadata.mapping.model.impl.IXPath;
import com.ibm.datatools.metadata.mapping.model.loading.IExternalModelResourceLoader;
import com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;

public class FileWrapperNode extends AbstractWrapperNode implements IAdaptable {

    /**
     * Live list returned by getChildren; list order is the display and index order.
     */
    private List fChilds = new ArrayList();
    
    private IResource fResource;
    
    private String fLocation;
    
    public FileWrapperNode(IResource fResource,String location)
	{
		// The superclass fields are left null or empty; the file's identity lives in the two
		// fields below.
		super(null,null,0,null,"",null);
		this.fResource = fResource;
        fLocation=location;
	}

    public List getChildren() {
        return fChilds;
    }
    
    public List getModelChildren() {
        throw new RuntimeException("Unimplemented");
    }

    public List createWrapperNodes(List objects) {
        throw new RuntimeException("Unimplemented");
    }
    
    /**
     * The index passed to setParent comes from indexOf, so it is the first position equal to the
     * node. Example: adding a third distinct node gives index 2.
     */
    public void addChild(IWrapperNode node)
	{
		fChilds.add(node);
		node.setParent(this,fChilds.indexOf(node));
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


	/**
	 * The label is the resource's own name.
	 */
	public String getName() {
		return fResource.getName();
	}


	/**
	 * A file node never represents an attribute, so this always returns false.
	 * @return boolean indicating if this node is represent an attribute
	 * 
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode#isAttribute()
	 */
	public boolean isAttribute() {
        return false;
	}

	public IWrapperNode getAttributeContainer() {
        return null;
	}
	
	/**
	 * Returns the IResource object that represents the file.
	 * 
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode#getData()
	 */
	public Object getData() {
		return fResource;
	}
	
	/**
	 * Always true, so each file node counts as a top-level structure.
	 */
	public boolean isRootStructureNode() {
	    return true;
	}
	
	
	/**
	 * A File can adapt itself to IResource 
	 * 
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	static Class resourceClass;
	/**
	 * Requests for IResource return the wrapped resource directly. Other types go to the
	 * superclass first and then to the resource, so workbench adapters of the file can serve this
	 * node.
	 */
	public Object getAdapter(Class adapter) {
		// The IResource class is looked up by name once and kept in the static resourceClass.
		Class refCls= resourceClass;
		if (refCls == null) {
			try {
				refCls= Class.forName("org.eclipse.core.resources.IResource");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			resourceClass= refCls;
		}
		if (adapter == refCls)
			return fResource;

		// Can delegates adaption back only if super class can not
		Object retVal= super.getAdapter(adapter);
		if (retVal == null)
			retVal= fResource.getAdapter(adapter);
		return retVal;
	}


	public boolean hasPrimitiveType() {
		return false;
	}
	
    /**
     * Wraps the location in braces with a trailing colon; location a.xsd gives {a.xsd}:.
     */
    public String getLocation() {
         return new StringBuffer("{").append(fLocation).append("}:").toString();
    }    

    /**
     * The UID is the formatted location, so two file nodes built for the same location share a
     * UID.
     */
    public String getUID() {
        return getLocation();
    }    

    /**
     * Returns null for a missing path or location, and when the path's location maps to a
     * different resource. Otherwise children are asked in list order and the first non-null answer
     * wins.
     */
    public IWrapperNode getChild(IXPath path,int index) {
		if( path == null )
			return null;

		if( path.getLocation() ==null )
			return null;
		
		IExternalModelResourceLoader loader = MappingModelPlugin.INSTANCE.getModelResolverLoaderRegistry().getLoader(path.getLocation());
		
		IWrapperNode resultNode = null;
		
		if( loader.getSourceObject(path.getLocation()).equals(fResource))
		{
		    Iterator iter = getChildren().iterator();
		    while( iter.hasNext())
		    {
		        IWrapperNode node = ((IWrapperNode)iter.next()).getChild(path,index);
		        if( node != null )
		        {
		            resultNode = node;
		            break;
		        }
		    }
		}	
		return resultNode;
	}
}
