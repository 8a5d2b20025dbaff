package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>DimensionsType</b></em>'.
 * @model
 * @generated
 */
public interface DimensionsType extends EObject {
	/**
	 * Returns the value of the '<em><b>Refobj</b></em>' containment reference list.
	 * @generated
	 */
	EList<DimensionType> getRefobj();
} // DimensionsType
