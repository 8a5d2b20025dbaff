package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>DefinitionType</b></em>'.
 * @model
 * @generated
 */
public interface DefinitionType extends EObject {
	/**
	 * Returns the value of the '<em><b>Set</b></em>' containment reference list.
	 * @generated
	 */
	EList<SecurityDefinitionSetType> getSet();
} // DefinitionType
