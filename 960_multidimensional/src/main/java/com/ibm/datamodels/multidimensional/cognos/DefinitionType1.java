package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>DefinitionType1</b></em>'.
 * @model
 * @generated
 */
public interface DefinitionType1 extends EObject {
	/**
	 * Returns the value of the '<em><b>Viewref</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getViewref();
} // DefinitionType1
