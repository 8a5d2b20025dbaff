package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>DeterminantType</b></em>'.
 * @model
 * @generated
 */
public interface DeterminantType extends EObject {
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
	 * Returns the value of the '<em><b>CanGroup</b></em>' attribute.
	 * @generated
	 */
	boolean isCanGroup();

	/**
	 * Sets the value of the '{@link #isCanGroup() <em>CanGroup</em>}' attribute.
	 * @generated
	 */
	void setCanGroup(boolean value);

	/**
	 * Returns the value of the '<em><b>IdentifiesRow</b></em>' attribute.
	 * @generated
	 */
	boolean isIdentifiesRow();

	/**
	 * Sets the value of the '{@link #isIdentifiesRow() <em>IdentifiesRow</em>}' attribute.
	 * @generated
	 */
	void setIdentifiesRow(boolean value);

	/**
	 * Returns the value of the '<em><b>Key</b></em>' containment reference.
	 * @generated
	 */
	RefCollectionType getKey();

	/**
	 * Sets the value of the '{@link #getKey() <em>Key</em>}' reference.
	 * @generated
	 */
	void setKey(RefCollectionType value);

	/**
	 * Returns the value of the '<em><b>Attributes</b></em>' containment reference.
	 * @generated
	 */
	RefCollectionType getAttributes();

	/**
	 * Sets the value of the '{@link #getAttributes() <em>Attributes</em>}' reference.
	 * @generated
	 */
	void setAttributes(RefCollectionType value);

	/**
	 * Returns the value of the '<em><b>Property</b></em>' containment reference list.
	 * @generated
	 */
	EList<PropertyType1> getProperty();
} // DeterminantType
