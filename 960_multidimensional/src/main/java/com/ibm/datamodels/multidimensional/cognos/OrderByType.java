package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>OrderByType</b></em>'.
 * @model
 * @generated
 */
public interface OrderByType extends EObject {
	/**
	 * Returns the value of the '<em><b>SortItem</b></em>' containment reference list.
	 * @generated
	 */
	EList<SortItemType> getSortItem();
} // OrderByType
