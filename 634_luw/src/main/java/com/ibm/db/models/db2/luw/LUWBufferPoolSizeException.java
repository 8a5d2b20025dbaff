package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWBufferPoolSizeException</b></em>'.
 * @model
 * @generated
 */
public interface LUWBufferPoolSizeException extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Partitions</b></em>' reference list.
	 * @generated
	 */
	EList getPartitions();

	/**
	 * Returns the value of the '<em><b>Size</b></em>' attribute.
	 * @generated
	 */
	int getSize();

	/**
	 * Sets the value of the '{@link #getSize() <em>Size</em>}' attribute.
	 * @generated
	 */
	void setSize(int value);
} // LUWBufferPoolSizeException
