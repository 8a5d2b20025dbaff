package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Product</b></em>'.
 * @model
 * @generated
 */
public interface Product extends EObject {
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
	 * Returns the value of the '<em><b>Roles</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link Role#getProduct() <em>Product</em>}'.
	 * @generated
	 */
	EList getRoles();

	/**
	 * Returns the value of the '<em><b>Components</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link Component#getProduct() <em>Product</em>}'.
	 * @generated
	 */
	EList getComponents();

	/**
	 * Returns the value of the '<em><b>ProductGroup</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link ProductGroup#getProducts() <em>Products</em>}'.
	 * @generated
	 */
	ProductGroup getProductGroup();

	/**
	 * Sets the value of the '{@link #getProductGroup() <em>ProductGroup</em>}' reference.
	 * @generated
	 */
	void setProductGroup(ProductGroup value);
} // Product
