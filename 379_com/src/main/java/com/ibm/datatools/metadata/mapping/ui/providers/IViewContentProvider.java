package com.ibm.datatools.metadata.mapping.ui.providers;

import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Interface class that provides methods that are used to provide specialized content for
 * a tree view.
 */
public interface IViewContentProvider {

	/**
	 * Accessor for the supported packages of this ContentProvider.
	 */
	
	public EPackage[] getSupportedPackages();
	
	/**
	 * an accessor method for the ITreeContentProvider used by this instance of a viewContentProvider
	 * @return the content provider associtated with this view provider.
	 */
	public ITreeContentProvider getContentProvider();
	
	/**
	 * an accessor method for the ILabelProvider used by this instance of a viewContentProvider
	 * @return the label provider associtated with this view provider.
	 */
	public ILabelProvider getLabelProvider();
	
	/**
	 * an accessor method for the ViewerSorter used by this instance of a viewContentProvider
	 * @return the sorter associtated with this view provider.
	 */
	public ViewerSorter getSortProvider();
	
	/**
	 * Method to check if the current node represents a schema root element
	 * @param node the node, the node must be an instanceof IWrapperNode
	 * @return true if this node represents a schema root element
	 */
	public boolean isSchemaNode(Object node);

	/**
	 * This method will return a wrapper node for a permitted EObject. 
	 * @param obj to wrap, must be a EObject that this view provider can wrap
	 * @param expand true if will expand all nodes
	 * @return return wrapper node object
	 */
	public IWrapperNode[] createWrapperNodes(EObject obj, boolean expand);
	
	/**
	 * This method returns a root object for the given resource specification.
	 */
	public IWrapperNode getRootObject(MSLResourceSpecification resourceSpecification);

	/**
	 * This method will return a list of schema root objects that are supported by the provider. 
	 * @return list of schema objects cannot return null; return an empty list.
	 */
	public List getSchemaObjects(MSLResourceSpecification resourceSpecification);
	
	/**
	 * returns a list of initial proposals
	 * 
	 * @param resourceSpecification Resource specification for this mapping, but its mappings list may be empty!
	 * @return List of EObjects
	 */
	public List getInitialSchemaProposal(MSLResourceSpecification resourceSpecification);
	
	/**
	 * returns true if the object could be expaned to the maximal depth
	 * 
	 * @return true if the object could be expaned to the maximal depth
	 */
	public boolean canExpandAll(Object node);
	
	/**
	 * Returns true if the two wrapper nodes represent the same underlying resource contents semantically.
	 * @param obj1 first object 
	 * @param obj2 second object
	 * @return returns true if the objects are the same.
	 */
	public boolean rcEqual(IWrapperNode obj1, IWrapperNode obj2);
	
}
