package com.ibm.datamodels.multidimensional.cubing;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>ObjectType</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface ObjectType extends EObject {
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
	 * Returns the value of the '<em><b>BusinessName</b></em>' attribute.
	 * @generated
	 */
	String getBusinessName();

	/**
	 * Sets the value of the '{@link #getBusinessName() <em>BusinessName</em>}' attribute.
	 * @generated
	 */
	void setBusinessName(String value);

	/**
	 * Returns the value of the '<em><b>Comments</b></em>' attribute.
	 * @generated
	 */
	String getComments();

	/**
	 * Sets the value of the '{@link #getComments() <em>Comments</em>}' attribute.
	 * @generated
	 */
	void setComments(String value);

	/**
	 * Returns the value of the '<em><b>CreateTime</b></em>' attribute.
	 * @generated
	 */
	String getCreateTime();

	/**
	 * Sets the value of the '{@link #getCreateTime() <em>CreateTime</em>}' attribute.
	 * @generated
	 */
	void setCreateTime(String value);

	/**
	 * Returns the value of the '<em><b>Creator</b></em>' attribute.
	 * @generated
	 */
	String getCreator();

	/**
	 * Sets the value of the '{@link #getCreator() <em>Creator</em>}' attribute.
	 * @generated
	 */
	void setCreator(String value);

	/**
	 * Returns the value of the '<em><b>ModifyTime</b></em>' attribute.
	 * @generated
	 */
	String getModifyTime();

	/**
	 * Sets the value of the '{@link #getModifyTime() <em>ModifyTime</em>}' attribute.
	 * @generated
	 */
	void setModifyTime(String value);

	/**
	 * Returns the value of the '<em><b>Modifier</b></em>' attribute.
	 * @generated
	 */
	String getModifier();

	/**
	 * Sets the value of the '{@link #getModifier() <em>Modifier</em>}' attribute.
	 * @generated
	 */
	void setModifier(String value);
} // ObjectType
