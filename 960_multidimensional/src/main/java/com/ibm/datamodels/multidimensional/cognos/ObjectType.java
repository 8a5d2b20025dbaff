package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>ObjectType</b></em>'.
 * @model
 * @generated
 */
public interface ObjectType extends ReportObjectType {
	/**
	 * Returns the value of the '<em><b>Object</b></em>' containment reference list.
	 * @generated
	 */
	EList<ObjectType> getObject();
} // ObjectType
