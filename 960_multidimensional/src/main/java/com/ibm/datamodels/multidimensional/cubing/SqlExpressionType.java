package com.ibm.datamodels.multidimensional.cubing;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SqlExpressionType</b></em>'.
 * @model
 * @generated
 */
public interface SqlExpressionType extends EObject {
	/**
	 * Returns the value of the '<em><b>Template</b></em>' attribute.
	 * @generated
	 */
	String getTemplate();

	/**
	 * Sets the value of the '{@link #getTemplate() <em>Template</em>}' attribute.
	 * @generated
	 */
	void setTemplate(String value);

	/**
	 * Returns the value of the '<em><b>Column</b></em>' containment reference list.
	 * @generated
	 */
	EList<ColumnType> getColumn();
} // SqlExpressionType
