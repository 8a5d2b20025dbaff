package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>HierarchyGroup</b></em>'.
 * @model
 * @generated
 */
public interface HierarchyGroup extends ReportObject {
	/**
	 * Returns the value of the '<em><b>Child</b></em>' containment reference list.
	 * @generated
	 */
	EList<HierarchyGroup> getChild();

	/**
	 * Returns the value of the '<em><b>Hierarchy</b></em>' containment reference list.
	 * @generated
	 */
	EList<Hierarchy> getHierarchy();
} // HierarchyGroup
