package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>FiltersType</b></em>'.
 * @model
 * @generated
 */
public interface FiltersType extends EObject {
	/**
	 * Returns the value of the '<em><b>FilterDefinition</b></em>' containment reference list.
	 * @generated
	 */
	EList<FilterDefinitionType> getFilterDefinition();
} // FiltersType
