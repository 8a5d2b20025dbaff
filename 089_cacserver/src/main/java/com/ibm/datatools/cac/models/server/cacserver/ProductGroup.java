package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>ProductGroup</b></em>'.
 * @model
 * @generated
 */
public interface ProductGroup extends EObject {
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
	 * Returns the value of the '<em><b>Products</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link Product#getProductGroup() <em>ProductGroup</em>}'.
	 * @generated
	 */
	EList getProducts();

	/**
	 * Returns the value of the '<em><b>Components</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link Component#getTproductGroup() <em>TproductGroup</em>}'.
	 * @generated
	 */
	EList getComponents();
} // ProductGroup
