package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SecurityFiltersType</b></em>'.
 * @model
 * @generated
 */
public interface SecurityFiltersType extends EObject {
	/**
	 * Returns the value of the '<em><b>SecurityFilterDefinition</b></em>' containment reference list.
	 * @generated
	 */
	EList<SecurityFilterDefinitionType> getSecurityFilterDefinition();
} // SecurityFiltersType
