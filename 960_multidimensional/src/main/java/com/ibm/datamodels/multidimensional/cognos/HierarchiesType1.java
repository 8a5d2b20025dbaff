package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>HierarchiesType1</b></em>'.
 * @model
 * @generated
 */
public interface HierarchiesType1 extends EObject {
	/**
	 * Returns the value of the '<em><b>Refobj</b></em>' containment reference list.
	 * @generated
	 */
	EList<HierarchyType> getRefobj();
} // HierarchiesType1
