package com.ibm.datatools.metadata.mapping.ui.outlineview;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;

import org.eclipse.core.resources.IResource;
import org.eclipse.emf.ecore.EObject;

/**
 * Outline view tree model, this maintains the data 
 * source information.
 *  
 */
public interface OutlineViewTreeModel extends EObject {
	/**
	 * Returns the value of the '<em><b>Root</b></em>' containment reference.
	 * @return the value of the '<em>Root</em>' containment reference.
	 */
	OutlineViewTreeNode getRoot();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeModel#getRoot <em>Root</em>}' containment reference.
	 * @param value the new value of the '<em>Root</em>' containment reference.
	 */
	void setRoot(OutlineViewTreeNode value);

    /**
     * Loads the tree for the given mapping root and resource.
     */
    void loadTree(MSLMappingRootSpecification oWrappedObject, IResource iRes);

} // OutlineViewTreeModel
