package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Model</b></em>'.
 * @model
 * @generated
 */
public interface Model extends ModelObject {
	/**
	 * Returns the value of the '<em><b>Namespace</b></em>' containment reference.
	 * @generated
	 */
	Namespace getNamespace();

	/**
	 * Sets the value of the '{@link #getNamespace() <em>Namespace</em>}' reference.
	 * @generated
	 */
	void setNamespace(Namespace value);

	/**
	 * Returns the value of the '<em><b>DataSource</b></em>' containment reference list.
	 * @generated
	 */
	EList<DataSource> getDataSource();
} // Model
