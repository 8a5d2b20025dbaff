package com.ibm.datatools.metadata.mapping.ui.providers.impl;

import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;
import com.ibm.datatools.metadata.mapping.model.impl.IXPath;
import com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNodeVisitor;

import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;

/**
 * Base wrapper node that caches its child wrappers, location and UID. Subclasses supply the model
 * children and how to wrap them.
 */
public abstract class AbstractWrapperNode implements
		IWrapperNode {

	protected IWrapperNode parent;
	protected Object data;
	protected MSLResourceSpecification mslResourceSpecification;
	protected String locationPart;
	protected IViewContentProvider viewProvider;
	private List fModelChildren;
	private List fWrapperChildren;
	private String fUID;
	private String fLocation;
	protected int parentIndex;
	
	public AbstractWrapperNode(	IViewContentProvider viewProvider, 
								IWrapperNode parent,
								int parentIndex,
								Object data, 
								String locationPart,
								MSLResourceSpecification msl)
	{
		
		this.viewProvider = viewProvider;
		this.parent = parent;
		this.data = data;
		this.mslResourceSpecification = msl;
		this.locationPart = locationPart;
		this.parentIndex  = parentIndex;
		
	}
	
	public List getChildren() {
		// Child wrappers are rebuilt only when the model child list differs by equals from the
		// cached one. Otherwise the same wrapper objects come back on every call. getModelChildren
		// must not return null.
		if(fModelChildren == null){
			fModelChildren = getModelChildren();
			fWrapperChildren = createWrapperNodes(fModelChildren);
		} else {
			List modelChildren = getModelChildren();
			if(!modelChildren.equals(fModelChildren)){
				fModelChildren = modelChildren;
				fWrapperChildren = createWrapperNodes(fModelChildren);
			}
		}
		
		return fWrapperChildren;
	}
	
	/**
	 * Helper method to create the wrapper nodes from the specified node list
	 * @param children
	 */
	public abstract List createWrapperNodes(List children);
	
	/**
	 * 
	 * @return The model children to be converted to wrapper nodes
	 */
	public abstract List getModelChildren();
	
	/**
	 * Returns the underlying object this node represents.
	 * @return The underlying object this node represents.
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode#getData()
	 */
	public Object getData() {
		return data;
	}

	/**
	 * 
	 *
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode#setData(java.lang.Object)
	 */
	public void setData(Object object) {
		data = object;
	}

	/**
	 * Returns the parent of this wrapper node, or <code>null</code> if this is the root node.
	 * @return The parent of this wrapper node, or <code>null</code> if this is the root node.
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode#getParent()
	 */
	public IWrapperNode getParent() {
		return this.parent;
	}

	public void setParent(IWrapperNode _node, int index){
		// The UID and location are derived from the parent and index, so their cached values are
		// dropped here.
		fUID = null;
		fLocation = null;
		parent = _node;
		parentIndex = index;
	}

	/**
	 * Return the view provider these wrapper nodes belong to. Cannot return <code>null</code>.
	 * @return The view provider these wrapper nodes belong to. Cannot return <code>null</code>.
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode#getViewProvider()
	 */
	public IViewContentProvider getViewProvider() {
		return viewProvider;
	}

	/** 
	 * Overrides this method in subclasses that have additional adaptable types. In those cases, they still need to do their own little work,
	 * then ultimately rely on this getAdapter to finish the job.
	 */
	public Object getAdapter(Class adapter) {
		return Platform.getAdapterManager().getAdapter(this, adapter); 
	}

	public MSLResourceSpecification getMSLResourceSpecification() {
		return mslResourceSpecification;
	}

	/**
	 * Hash comes from the UID, the same value equals compares between wrappers.
	 */
	public int hashCode() {
    return this.getUID().hashCode();
  }
	
	/**
	 * Overrides the <code>equals</code> method so that non-wrapper elements can be 
	 * compared with wrapper elements. 
	 */
	public boolean equals(Object object) {
		// check if an object is *itself*
		if (object == this)
		  return true;
			
			
		// A non-wrapper matches only when it is the very same object as the data, by identity
		// rather than equals.
		if ( !(object instanceof IWrapperNode) ) {
			if (object == this.getData())
			 return true;
			return false;
		}
		
		// Wrappers with equal UIDs are equal even when their data differ.
		if (((IWrapperNode)object).getUID().equals(this.getUID()))
			return true;
		return false;
		
	}
	
	
	public String getLocation() {
	  // Computed once and cached until setParent clears it.
	  if (fLocation == null)
		{
	  	fLocation = this.locationPart;
	  	if (getParent() != null){
	  		StringBuffer sb = new StringBuffer(getParent().getLocation());
				// An empty locationPart adds no separator, so the node shares its parent's
				// location. For example, parent "a/b" with part "c" gives "a/b/c", while part ""
				// gives "a/b".
				if (locationPart.length() > 0){
					sb.append("/");
				}
	  		sb.append(locationPart);
	  		fLocation = sb.toString();
	  	} else if (getParent() == null){
	  		// a root file node keeps its own location part
	  		if (!(this instanceof FileWrapperNode)) {
	  			// Any other root takes its path from the domain resolver for its data, which must
	  			// be an EObject. Here locationPart is ignored.
	  			fLocation = MappingModelPlugin.INSTANCE.getDomainResolverRegistry().getResolver((EObject)getData()).computePathForObject(null, (EObject)getData());
	  		}
	  	}
		}
		return fLocation;
	}

	/**
	 * Get the UID from the parents UID appended with the parent index number.
	 * A root node uses its location as UID.
	 */
	public String getUID(){
		if (fUID == null) {
			if (getParent() != null){
		  	StringBuffer sb = new StringBuffer(getParent().getUID());
		  	// The UID is built from positions, not names, so siblings with equal names stay
		  	// distinct. For example, parent "r/0" with index 2 gives "r/0/2". A negative index
		  	// gives "r/0/?".
		  	if (parentIndex >= 0) {
		  		sb.append("/").append(parentIndex);
		  	} else {
		  		sb.append("/?");
		  	}
		  	fUID = sb.toString();
			} else {
				// A root's UID is its location, so every descendant UID starts with it.
				fUID = this.getLocation();
			}
		}
		return fUID;
	}

	public void setLocation(String loc){
		// Cached location and UID are kept here and change only after setParent clears them.
		locationPart = loc;
	}
	
	/**
	 * Matches this node's locationPart tokens against path elements starting at level. Any
	 * mismatch returns null, and this node is returned once the whole path is consumed. Otherwise
	 * the children are searched with the advanced index. For example, part "a/b" at level 0
	 * against path "a/b/c" reaches i=2, and the children are then searched for "c".
	 */
	public IWrapperNode getChild(IXPath fullxpath, int level){
		StringTokenizer st = new StringTokenizer(locationPart, "/");
		int i = level;
		String xpathTokens;
	  while(st.hasMoreTokens()){
			xpathTokens = st.nextToken();
			if(!fullxpath.getPathElm(i).equals(xpathTokens))
					return null;
			i++;
			if(fullxpath.getPathElementCount() == i)
				return this; //we've found the match.
		}

		List children = getChildren();
		if(getChildren() == null)
			return null;
		Iterator childItr = children.iterator();
		
		IWrapperNode result = null;
		while (childItr.hasNext()){
			IWrapperNode child = ((IWrapperNode)childItr.next()).getChild(fullxpath, i);
			if (child != null){
				result = child;
				break;
			}
		}
		return result;
	}

	public boolean isAncestor(MSLPath xpath){
		// true if xpath is this node's location or lies below it
		boolean flag = false;
		// The "/" suffix keeps a location "a/b" from matching a path "a/bc".
		if (xpath.getFullXPath().equals(getLocation()) ||
				xpath.getFullXPath().startsWith(getLocation()+"/"))
			flag = true;
	
		return flag;
	}
	
	public boolean accept(IWrapperNodeVisitor visitor){
	   // Children are visited only when visit returns true, and their results are ignored.
	   if (visitor.visit(this)) {
	  	for (IWrapperNode child : (List<IWrapperNode>) getChildren()){
	  		child.accept(visitor);
	  	}
	  	return true;
	  } else {
	  	return false;
	  }
	}
}
