package com.ibm.db.models.db2.cac;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>CACPCBNumber</b></em>'.
 * @model
 * @generated
 */
public interface CACPCBNumber extends SQLObject {
	/**
	 * Returns the value of the '<em><b>PcbCount</b></em>' attribute.
	 * @generated
	 */
	int getPcbCount();

	/**
	 * Sets the value of the '{@link #getPcbCount() <em>PcbCount</em>}' attribute.
	 * @generated
	 */
	void setPcbCount(int value);

	/**
	 * Returns the value of the '<em><b>PcbOrdinal</b></em>' attribute.
	 * @generated
	 */
	int getPcbOrdinal();

	/**
	 * Sets the value of the '{@link #getPcbOrdinal() <em>PcbOrdinal</em>}' attribute.
	 * @generated
	 */
	void setPcbOrdinal(int value);
} // CACPCBNumber
