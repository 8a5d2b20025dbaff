/**
 */
package com.ibm.db.models.logical;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Double Value Object</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.DoubleValueObject#getValue <em>Value</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getDoubleValueObject()
 * @model
 * @generated
 */
public interface DoubleValueObject extends ValueObject {
	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(Double)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getDoubleValueObject_Value()
	 * @model
	 * @generated
	 */
	Double getValue();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.DoubleValueObject#getValue <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #getValue()
	 * @generated
	 */
	void setValue(Double value);

} // DoubleValueObject
