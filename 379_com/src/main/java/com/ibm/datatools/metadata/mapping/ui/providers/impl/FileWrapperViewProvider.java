/*
 * Supplies the view behaviour for FileWrapperNode roots: tree content comes straight from each
 * node's child list, labels from the workbench label provider, and ordering from
 * FileWrapperNodeSortProvider. The constructor sets the provider and sortProvider fields inherited
 * from AbstractViewProvider, and the label provider is built on first use. The model-specific
 * operations answer null or false.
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
	
	public FileWrapperViewProvider() {
		provider = new ITreeContentProvider() {
			public Object[] getChildren(Object parentElement) {
				// For a file node, elements and children are the same list; the argument must be
				// an IWrapperNode.
				return ((IWrapperNode)parentElement).getChildren().toArray();
			}

			public Object[] getElements(Object inputElement) {
				return ((IWrapperNode)inputElement).getChildren().toArray();
			}

			public Object getParent(Object element) {
				return ((IWrapperNode)element).getParent();
			}

			public void dispose() {
			}

			public boolean hasChildren(Object element) {
				// Builds the child array only to test its length.
				if(getChildren(element).length > 0) return true;
				return false;
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}
		};
		sortProvider = new FileWrapperNodeSortProvider();
	}
	
	public ILabelProvider getLabelProvider() {
		// WorkbenchLabelProvider finds labels through the element's adapters, which
		// FileWrapperNode forwards to its resource.
		if(labelProvider == null) labelProvider = new WorkbenchLabelProvider();
		return labelProvider;
	}
	
	public EPackage[] getSupportedPackages() {
		return null;
	}
	
	public boolean isSchemaNode(Object node) {
		return false;
	}
	
	public IWrapperNode[] createWrapperNodes(EObject eObject, boolean skipResourceLevel) {
		return null;
	}
	
	public IWrapperNode getRootObject(MSLResourceSpecification resourceSpec) {
		return null;
	}
	
	///////
	//Fills out the schema objects array to be used as reference sources
	///////
	public List getSchemaObjects(MSLResourceSpecification specification) {
		return null;
	}

	///////
	//Check if we want to expand all children before displaying the choose data root dialog
	///////
	public boolean canExpandAll(Object obj) {
		return true;
	}
}
