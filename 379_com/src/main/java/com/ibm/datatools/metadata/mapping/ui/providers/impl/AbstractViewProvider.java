package com.ibm.datatools.metadata.mapping.ui.providers.impl;

import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;

import java.util.List;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Base view provider. Subclasses assign provider and sortProvider, and both stay null until they
 * do.
 */
public abstract class AbstractViewProvider implements IViewContentProvider {

	protected ITreeContentProvider provider = null;
	protected ViewerSorter sortProvider = null;
	
	protected AbstractViewProvider (){};
	
	/**
	 * Accessor for the supported packages of this ContentProvider.
	 */
	
	public abstract EPackage[] getSupportedPackages();
	
	/**
	 * an accessor method for the ITreeContentProvider used by this instance of a viewContentProvider
	 * @return the content provider associtated with this view provider.
	 */
	public ITreeContentProvider getContentProvider() {
		return provider;
	}
	
	/**
	 * an accessor method for the ILabelProvider used by this instance of a viewContentProvider
	 * @return the label provider associtated with this view provider.
	 */
	public ILabelProvider getLabelProvider() {
		// The same object serves as the label provider, so it must also implement ILabelProvider
		// or this cast fails. A null provider gives null.
		return (ILabelProvider)provider;
	}
	
	/**
	 * an accessor method for the ViewerSorter used by this instance of a viewContentProvider
	 * @return the sorter associtated with this view provider.
	 */
	public ViewerSorter getSortProvider(){
		return this.sortProvider;
	}
	
	public List getInitialSchemaProposal(MSLResourceSpecification resourceSpecification) {
		// The default proposes nothing and returns null, so callers must handle null.
		return null;
	}
	
	/**
	 * The default implementation
	 * compares their underlying model elements.
	 */
	public boolean rcEqual(IWrapperNode obj1, IWrapperNode obj2) {
		// Throws NullPointerException when obj1 wraps null data. Nodes at different positions are
		// equal here whenever their data objects are equal.
		return obj1.getData().equals(obj2.getData());
	}
}
