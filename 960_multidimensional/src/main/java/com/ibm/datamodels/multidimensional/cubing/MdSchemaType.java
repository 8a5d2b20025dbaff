package com.ibm.datamodels.multidimensional.cubing;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>MdSchemaType</b></em>'.
 * @model
 * @generated
 */
public interface MdSchemaType extends ObjectType {
	/**
	 * Returns the value of the '<em><b>CubeModel</b></em>' containment reference list.
	 * @generated
	 */
	EList<CubeModelType> getCubeModel();
} // MdSchemaType
