package com.ibm.db.models.oracle;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>OracleStorageElement</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface OracleStorageElement extends SQLObject {
	/**
	 * Returns the value of the '<em><b>PCTFree</b></em>' attribute.
	 * @generated
	 */
	int getPCTFree();

	/**
	 * Sets the value of the '{@link #getPCTFree() <em>PCTFree</em>}' attribute.
	 * @generated
	 */
	void setPCTFree(int value);

	/**
	 * Returns the value of the '<em><b>PCTUsed</b></em>' attribute.
	 * @generated
	 */
	int getPCTUsed();

	/**
	 * Sets the value of the '{@link #getPCTUsed() <em>PCTUsed</em>}' attribute.
	 * @generated
	 */
	void setPCTUsed(int value);

	/**
	 * Returns the value of the '<em><b>InitTrans</b></em>' attribute.
	 * @generated
	 */
	int getInitTrans();

	/**
	 * Sets the value of the '{@link #getInitTrans() <em>InitTrans</em>}' attribute.
	 * @generated
	 */
	void setInitTrans(int value);

	/**
	 * Returns the value of the '<em><b>MaxTrans</b></em>' attribute.
	 * @generated
	 */
	int getMaxTrans();

	/**
	 * Sets the value of the '{@link #getMaxTrans() <em>MaxTrans</em>}' attribute.
	 * @generated
	 */
	void setMaxTrans(int value);

	/**
	 * Returns the value of the '<em><b>PCTThreshold</b></em>' attribute.
	 * @generated
	 */
	int getPCTThreshold();

	/**
	 * Sets the value of the '{@link #getPCTThreshold() <em>PCTThreshold</em>}' attribute.
	 * @generated
	 */
	void setPCTThreshold(int value);
} // OracleStorageElement
