package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>DeterminantsType</b></em>'.
 * @model
 * @generated
 */
public interface DeterminantsType extends EObject {
	/**
	 * Returns the value of the '<em><b>Determinant</b></em>' containment reference list.
	 * @generated
	 */
	EList<DeterminantType> getDeterminant();
} // DeterminantsType
