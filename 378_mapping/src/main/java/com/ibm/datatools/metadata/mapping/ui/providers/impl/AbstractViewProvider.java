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
 * Abstract base class for view provider types.
 * A view provider bundles together a content provider and a label provider for use in some sort
 * of viewer. The content provider is also returned, cast to <code>ILabelProvider</code>, when
 * {@link #getLabelProvider()} is called.
 */
public abstract class AbstractViewProvider implements IViewContentProvider {
	/**
	 * Both getContentProvider and getLabelProvider return this one object. It must therefore also
	 * implement ILabelProvider, or the cast in getLabelProvider throws ClassCastException.
	 */
	protected ITreeContentProvider provider = null;
	/**
	 * Stays null unless a subclass sets it, so getSortProvider may return null.
	 */
	protected ViewerSorter sortProvider = null;
	
	protected AbstractViewProvider() {}
	
	/**
	 * Abstract; returns the model packages this view provider is designed to work with.
	 */
	public abstract EPackage[] getSupportedPackages();

	/**
	 * @see IViewContentProvider#getContentProvider()
	 */
	public ITreeContentProvider getContentProvider() {
		return provider;
	}

	/**
	 * @see IViewContentProvider#getLabelProvider()
	 */
	public ILabelProvider getLabelProvider() {
		return (ILabelProvider) provider;
	}
	
	public ViewerSorter getSortProvider() {
		return sortProvider;
	}

	/** 
	 * returns the 'initial' schema proposal list for the view corresponding to this provider. Sub-classes 
	 * may override this; the default returns <code>null</code>.
	 */
	public List getInitialSchemaProposal(MSLResourceSpecification res) {
		return null;
	}
	
	/**
	 * Returns true if the data of node and otherNode are equal.
	 */
	public boolean rcEqual(IWrapperNode node, IWrapperNode otherNode) {
		// Compares the wrapped data with equals, not the UIDs. The data of node must be non-null.
		return node.getData().equals(otherNode.getData());
	}
	
}
