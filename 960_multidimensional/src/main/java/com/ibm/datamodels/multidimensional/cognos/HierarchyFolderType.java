package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>HierarchyFolderType</b></em>'.
 * @model
 * @generated
 */
public interface HierarchyFolderType extends ReportObjectType {
	/**
	 * Returns the value of the '<em><b>Hierarchy</b></em>' containment reference list.
	 * @generated
	 */
	EList<HierarchyType> getHierarchy();

	/**
	 * Returns the value of the '<em><b>HierarchyFolder</b></em>' containment reference list.
	 * @generated
	 */
	EList<HierarchyFolderType> getHierarchyFolder();
} // HierarchyFolderType
