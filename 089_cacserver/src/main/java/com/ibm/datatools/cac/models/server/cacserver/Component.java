package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Component</b></em>'.
 * @model
 * @generated
 */
public interface Component extends EObject {
	/**
	 * Returns the value of the '<em><b>Dataset</b></em>' attribute.
	 * @generated
	 */
	String getDataset();

	/**
	 * Sets the value of the '{@link #getDataset() <em>Dataset</em>}' attribute.
	 * @generated
	 */
	void setDataset(String value);

	/**
	 * Returns the value of the '<em><b>Member</b></em>' attribute.
	 * @generated
	 */
	String getMember();

	/**
	 * Sets the value of the '{@link #getMember() <em>Member</em>}' attribute.
	 * @generated
	 */
	void setMember(String value);

	/**
	 * Returns the value of the '<em><b>Product</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link Product#getComponents() <em>Components</em>}'.
	 * @generated
	 */
	Product getProduct();

	/**
	 * Sets the value of the '{@link #getProduct() <em>Product</em>}' reference.
	 * @generated
	 */
	void setProduct(Product value);

	/**
	 * Returns the value of the '<em><b>Role</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link Role#getComponents() <em>Components</em>}'.
	 * @generated
	 */
	Role getRole();

	/**
	 * Sets the value of the '{@link #getRole() <em>Role</em>}' reference.
	 * @generated
	 */
	void setRole(Role value);

	/**
	 * Returns the value of the '<em><b>TproductGroup</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link ProductGroup#getComponents() <em>Components</em>}'.
	 * @generated
	 */
	ProductGroup getTproductGroup();

	/**
	 * Sets the value of the '{@link #getTproductGroup() <em>TproductGroup</em>}' reference.
	 * @generated
	 */
	void setTproductGroup(ProductGroup value);
} // Component
