package com.ibm.etools.rdbschema;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SQLPrimitives</b></em>'.
 * @model
 * @generated
 */
public interface SQLPrimitives extends EObject {
	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * @generated
	 */
	String getId();

	/**
	 * Sets the value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @generated
	 */
	void setId(String value);

	/**
	 * Returns the value of the '<em><b>Vendor</b></em>' attribute.
	 * @generated
	 */
	SQLVendorType getVendor();

	/**
	 * Sets the value of the '{@link #getVendor() <em>Vendor</em>}' attribute.
	 * @generated
	 */
	void setVendor(SQLVendorType value);

	/**
	 * Returns the value of the '<em><b>Types</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link RDBPredefinedType#getPrimitives() <em>Primitives</em>}'.
	 * @generated
	 */
	EList getTypes();
} // SQLPrimitives
