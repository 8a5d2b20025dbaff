package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Role</b></em>'.
 * @model
 * @generated
 */
public interface Role extends EObject {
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
	 * Returns the value of the '<em><b>Product</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link Product#getRoles() <em>Roles</em>}'.
	 * @generated
	 */
	Product getProduct();

	/**
	 * Sets the value of the '{@link #getProduct() <em>Product</em>}' reference.
	 * @generated
	 */
	void setProduct(Product value);

	/**
	 * Returns the value of the '<em><b>Components</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link Component#getRole() <em>Role</em>}'.
	 * @generated
	 */
	EList getComponents();
} // Role
