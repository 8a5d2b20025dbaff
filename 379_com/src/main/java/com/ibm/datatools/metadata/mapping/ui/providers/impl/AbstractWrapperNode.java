/*
 * A base tree node that wraps one model object and lazily builds its wrapper children, a
 * slash-joined location path and a UID from its chain of parents. getChildren caches both the
 * model child list and the wrappers built from it, and rebuilds them only when a fresh
 * getModelChildren result is not equal to the cached one. Location and UID are cached, and
 * setParent clears only this node's own caches; descendants keep theirs. equals and hashCode rest
 * on the UID, so two wrappers at the same index path count as equal.
 */
package com.ibm.datatools.metadata.mapping.ui.providers.impl;

import com.ibm.datatools.metadata.mapping.model.MSLDomainResolver;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;
import com.ibm.datatools.metadata.mapping.model.impl.IXPath;
import com.ibm.datatools.metadata.mapping.model.util.MSLConfigureSlash;
import com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNodeVisitor;
import com.ibm.datatools.metadata.mapping.ui.util.MappingHelperUtils;

import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;

/**
 * Base implementation of IWrapperNode.
 */
public abstract class AbstractWrapperNode implements IWrapperNode {
	/**
	 * fModelChildren is null until the first getChildren call and is always replaced together with
	 * fWrapperChildren.
	 */
	private List fModelChildren;
	private List fWrapperChildren;
	/**
	 * fUID and fLocation are null until first requested and are reset by setParent.
	 */
	private String fUID;
	private String fLocation;	
	
	protected IWrapperNode parent;
	protected Object data;
	protected String dataId = null;	
	protected MSLResourceSpecification mslResourceSpecification;
	/**
	 * This node's own path segment; getLocation and getChild overwrite it with its checkForSlash
	 * form when checkName is true.
	 */
	protected String locationPart;
	protected IViewContentProvider viewProvider;
	/**
	 * A negative index becomes a "?" segment in the UID.
	 */
	protected int parentIndex;	//index of this node in its parent's children list
	
	protected boolean checkName=true;
	
	public AbstractWrapperNode(IViewContentProvider viewProvider, IWrapperNode parent, int index, Object data, String locationPart, MSLResourceSpecification mslResourceSpecification) {
		this.viewProvider = viewProvider;
		this.parent = parent;
		this.data = data;
		// dataId is derived only for EObject data; for other data it stays null until setDataId is
		// called.
		if (data instanceof EObject ) {
			EObject eObjectData = (EObject) data;
			this.dataId = MappingHelperUtils.getEObjectID(eObjectData);
		}
		this.mslResourceSpecification = mslResourceSpecification;
		this.locationPart = locationPart;
		this.parentIndex = index;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode#getChildren()
	 */
	public List getChildren() {
		if (fModelChildren == null) {
			fModelChildren = getModelChildren();
			fWrapperChildren = createWrapperNodes(fModelChildren);
		}else{
			List newModelChildren=getModelChildren();
			// List equality compares elements in order, so a reordered or changed element rebuilds
			// every wrapper, while equal contents keep the existing wrapper instances.
			// getModelChildren must not return null here, because equals is called on its result.
			if(!newModelChildren.equals(fModelChildren)){
				fModelChildren=newModelChildren;
				fWrapperChildren = createWrapperNodes(fModelChildren);
			}
		}
		return fWrapperChildren;
	}

	public abstract List createWrapperNodes(List modelChildren);
	
	/**
	 * Return the model children for the current data object
	 */
	public abstract List getModelChildren();
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode#getData()
	 */
	public Object getData() {
		return this.data;
	}
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode#setData(java.lang.Object)
	 */
	public void setData(Object data) {
		this.data = data;
	}
	
	public String getDataId() {
		return dataId;
	}

	public void setDataId(String dataId) {
		this.dataId = dataId;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode#getParent()
	 */
	public IWrapperNode getParent() {
		return parent;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode#setParent(com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode, int)
	 */
	public void setParent(IWrapperNode parent, int index) {
		fUID = null;
		fLocation = null;
		this.parent = parent;
		this.parentIndex = index;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode#getViewProvider()
	 */
	public IViewContentProvider getViewProvider() {
		return viewProvider;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	public Object getAdapter(Class key) {
		return Platform.getAdapterManager().getAdapter(this, key);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		if (obj== this)
			return true;
		if (!(obj instanceof IWrapperNode)){
			//a model node is equal only to the data object wrapped by this node
			if (obj == getData()){
				return true;
			}
			else
				return false;
		}
		//otherwise both this and the other are tree nodes.
		//check that their UID are the same
		IWrapperNode castedObj=(IWrapperNode)obj;
		if(castedObj.getUID().equals(getUID()))
			return true;
		return false;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// Calling this computes and caches the UID, which matches how equals compares wrappers.
		return getUID().hashCode();
	}

	public MSLResourceSpecification getMSLResourceSpecification() {
		return mslResourceSpecification;
	}
	
	public String getLocation() {
		if (fLocation == null) {
			if (checkName) {
				locationPart = MSLConfigureSlash.checkForSlash(locationPart);
			}
			// A root FileWrapperNode keeps its own segment as its whole location.
			fLocation = locationPart;
			if (getParent() != null) {
				StringBuffer location = new StringBuffer(getParent().getLocation());
				// For example, a parent location "/a/b" with segment "c" gives "/a/b/c", while an
				// empty segment gives just "/a/b".
				if (locationPart.length() > 0) {
					location.append("/"); //$NON-NLS-1$
				}
				location.append(locationPart);
				fLocation = location.toString();
			} else  if(getParent() == null && ! (this instanceof FileWrapperNode)){
				//a root node takes its location from the domain resolver of its data
				MSLDomainResolver resolver = MappingModelPlugin.INSTANCE.getDomainResolverRegistry().getResolver((EObject)getData());
				// The data of such a root must be an EObject for these casts; the node's own
				// segment is ignored.
				String prefix = resolver.computePathForObject(null, (EObject)getData());
				fLocation = prefix;
			}
		}

		return fLocation;
	}

	public String getUID(){
		if (fUID == null) {
			if (getParent() != null) {
				StringBuffer location = new StringBuffer(getParent().getUID());
				// For example, parent UID "/r" with index 2 gives "/r/2", and index -1 gives
				// "/r/?".
				if(parentIndex >=0){
				    location.append("/").append(parentIndex);    //$NON-NLS-1$
				}else{
					location.append("/?");    //$NON-NLS-1$
				}
				fUID = location.toString();
			} else {
				fUID= getLocation();
			}			
		}
		return fUID;
	}
	
	public void setLocation(String loc) {	
		// fLocation is not cleared here, so this affects getLocation only if the location has not
		// been cached yet.
		this.locationPart = loc;   
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode#getChild(com.ibm.datatools.metadata.mapping.model.impl.IXPath, int)
	 */
	public IWrapperNode getChild(IXPath path, int startIndex) {
		if (checkName) {
			locationPart = MSLConfigureSlash.checkForSlash(locationPart);
		}
		// Each slash-separated token of this node's segment must match the next path element. For
		// example, segment "a/b" with startIndex 0 and path elements a, b, c matches both tokens
		// and then searches the children from index 2. Any mismatch returns null immediately.
		StringTokenizer tokens=new StringTokenizer(locationPart,"/");//$NON-NLS-1$
		int nextIndex=startIndex;
		while(tokens.hasMoreTokens()){
			String token= tokens.nextToken();
			//this location part does not have any /, 
			String name = path.getPathElm(nextIndex);
			if(name.equals(token)){
				// This node is returned as soon as the last path element matches, even if tokens
				// remain.
				if(path.getPathElementCount()==nextIndex+1){
					return this;
				}
			}else{
				return null;
			}
			nextIndex++;
		}
		//otherwise check all the children
		List childs=getChildren();
		if(getChildren()==null){
			return null;
		}
		// Children are searched depth-first, and the first non-null match wins.
		for (Iterator iter = childs.iterator(); iter.hasNext();) {
			IWrapperNode child = (IWrapperNode) iter.next();
			IWrapperNode result= child.getChild(path,nextIndex);
			if(result!=null)
				return result;
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode#isAncestor(com.ibm.datatools.metadata.mapping.model.MSLPath)
	 */
	public boolean isAncestor(MSLPath path) {
		if(     (path.getFullXPath().equals(this.getLocation())) ||
				(path.getFullXPath().startsWith(this.getLocation()+"/"))){
			return true;
		}else{
			return false;
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode#accept(com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNodeVisitor)
	 */
	public boolean accept(IWrapperNodeVisitor wrapperNodeVisitor) {
		// This is a pre-order walk. A false result from visit skips only this node's subtree,
		// because the children's accept results are ignored and their siblings are still visited.
		if(wrapperNodeVisitor.visit(this)){
			List children = getChildren();
			for (Iterator iter = children.iterator(); iter.hasNext();) {
				IWrapperNode child = (IWrapperNode) iter.next();
				child.accept(wrapperNodeVisitor);
			}
			return true;
		}	 
		return false;
	}
}
