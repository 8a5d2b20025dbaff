/*
 * Serves the tree, labels and sorting for file grouping nodes when ComposedViewProvider hands them
 * over. The content provider assigned in the constructor walks IWrapperNode children and parents.
 * Labels come from the workbench label provider. The EMF-specific queries return null or false,
 * since a file node has no model package or schema content.
 */
package com.ibm.datatools.metadata.mapping.ui.providers.impl;

import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.model.WorkbenchLabelProvider;

public class FileWrapperViewProvider extends AbstractViewProvider {

	private ILabelProvider labelProvider;
	
	/**
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider#getLabelProvider()
	 */
	public ILabelProvider getLabelProvider() {
		// Created once, on first request. WorkbenchLabelProvider queries the element for adapters,
		// which FileWrapperNode passes on to its resource.
		if(labelProvider == null)
		{
			labelProvider = new WorkbenchLabelProvider();
		}
		return labelProvider;
	}

	/**
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider#getSupportedPackages()
	 */
	public EPackage[] getSupportedPackages() {
		// Returns null, so this provider cannot be registered per package; it is reached only by
		// the type check in ComposedViewProvider.
		return null;
	}

	/**
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider#isSchemaNode(java.lang.Object)
	 */
	public boolean isSchemaNode(Object object) {
		return false;
	}

	/**
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider#createWrapperNodes(org.eclipse.emf.ecore.EObject, boolean)
	 */
	public IWrapperNode[] createWrapperNodes(EObject _rootObj, boolean includeReferent) {
		
		return null;
	}

	/**
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider#getRootObject(MSLResourceSpecification)
	 */
	public IWrapperNode getRootObject(MSLResourceSpecification fSourceData) {
		
		return null;
	}

	/**
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider#getSchemaObjects(MSLResourceSpecification)
	 */
	public List getSchemaObjects(MSLResourceSpecification fSourceData) {
		return null;
	}

	/**
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider#canExpandAll(java.lang.Object)
	 */
	public boolean canExpandAll(Object obj) {
		// File nodes always allow expand-all.
		return true;
	}

	public FileWrapperViewProvider() {
		// provider and sortProvider are fields of the superclass that this constructor fills in.
		provider = 
			new ITreeContentProvider()
			{
				public Object[] getChildren(Object element) { 
					// Every element and input must be an IWrapperNode; the child list is copied
					// into a fresh array on each call.
					return ((IWrapperNode)element).getChildren().toArray(); 
				}
				public Object[] getElements(Object inputElement) { 
					return ((IWrapperNode)inputElement).getChildren().toArray(); 
				}
				public Object getParent(Object element) { 
					return ((IWrapperNode)element).getParent(); 
				}
				public boolean hasChildren(Object element) {
					// Builds the child array just to count it; a node with no children reports
					// false.
					if( getChildren(element).length > 0 )
						return true;
					else
						return false;
				}
				public void dispose() {}
				public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
			};
		sortProvider = new FileWrapperNodeSortProvider();
		
	
	}

}
