package com.ibm.datamodels.multidimensional.cubing;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>ObjectDimensionRefType</b></em>'.
 * @model
 * @generated
 */
public interface ObjectDimensionRefType extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Schema</b></em>' attribute.
	 * @generated
	 */
	String getSchema();

	/**
	 * Sets the value of the '{@link #getSchema() <em>Schema</em>}' attribute.
	 * @generated
	 */
	void setSchema(String value);

	/**
	 * Returns the value of the '<em><b>Category</b></em>' attribute.
	 * @generated
	 */
	PrivatePublicType getCategory();

	/**
	 * Sets the value of the '{@link #getCategory() <em>Category</em>}' attribute.
	 * @generated
	 */
	void setCategory(PrivatePublicType value);
} // ObjectDimensionRefType
