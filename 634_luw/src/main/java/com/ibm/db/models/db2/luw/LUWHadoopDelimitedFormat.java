package com.ibm.db.models.db2.luw;

/**
 * A representation of the model object '<em><b>LUWHadoopDelimitedFormat</b></em>'.
 * @model
 * @generated
 */
public interface LUWHadoopDelimitedFormat extends LUWHadoopRowFormat {
	/**
	 * Returns the value of the '<em><b>FieldsTerminatedBy</b></em>' attribute.
	 * @generated
	 */
	String getFieldsTerminatedBy();

	/**
	 * Sets the value of the '{@link #getFieldsTerminatedBy() <em>FieldsTerminatedBy</em>}' attribute.
	 * @generated
	 */
	void setFieldsTerminatedBy(String value);

	/**
	 * Returns the value of the '<em><b>CollectionItemsTerminatedBy</b></em>' attribute.
	 * @generated
	 */
	String getCollectionItemsTerminatedBy();

	/**
	 * Sets the value of the '{@link #getCollectionItemsTerminatedBy() <em>CollectionItemsTerminatedBy</em>}' attribute.
	 * @generated
	 */
	void setCollectionItemsTerminatedBy(String value);

	/**
	 * Returns the value of the '<em><b>MapKeysTerminatedBy</b></em>' attribute.
	 * @generated
	 */
	String getMapKeysTerminatedBy();

	/**
	 * Sets the value of the '{@link #getMapKeysTerminatedBy() <em>MapKeysTerminatedBy</em>}' attribute.
	 * @generated
	 */
	void setMapKeysTerminatedBy(String value);

	/**
	 * Returns the value of the '<em><b>LinesTerminatedBy</b></em>' attribute.
	 * @generated
	 */
	String getLinesTerminatedBy();

	/**
	 * Sets the value of the '{@link #getLinesTerminatedBy() <em>LinesTerminatedBy</em>}' attribute.
	 * @generated
	 */
	void setLinesTerminatedBy(String value);
} // LUWHadoopDelimitedFormat
