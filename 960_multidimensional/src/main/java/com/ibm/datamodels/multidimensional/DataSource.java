package com.ibm.datamodels.multidimensional;

/**
 * A representation of the model object '<em><b>DataSource</b></em>'.
 * @model
 * @generated
 */
public interface DataSource extends ModelObject {
	/**
	 * Returns the value of the '<em><b>CmDataSource</b></em>' containment reference.
	 * @generated
	 */
	CmDataSource getCmDataSource();

	/**
	 * Sets the value of the '{@link #getCmDataSource() <em>CmDataSource</em>}' reference.
	 * @generated
	 */
	void setCmDataSource(CmDataSource value);
} // DataSource
