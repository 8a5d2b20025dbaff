package com.ibm.db.models.db2.luw;

import com.ibm.db.models.db2.DB2Package;

/**
 * A representation of the model object '<em><b>LUWDatabasePackage</b></em>'.
 * @model
 * @generated
 */
public interface LUWDatabasePackage extends DB2Package {
	/**
	 * Returns the value of the '<em><b>Operative</b></em>' attribute.
	 * @generated
	 */
	boolean isOperative();

	/**
	 * Sets the value of the '{@link #isOperative() <em>Operative</em>}' attribute.
	 * @generated
	 */
	void setOperative(boolean value);

	/**
	 * Returns the value of the '<em><b>CursorBlock</b></em>' attribute.
	 * @generated
	 */
	CursorBlockType getCursorBlock();

	/**
	 * Sets the value of the '{@link #getCursorBlock() <em>CursorBlock</em>}' attribute.
	 * @generated
	 */
	void setCursorBlock(CursorBlockType value);

	/**
	 * Returns the value of the '<em><b>OptimizationClass</b></em>' attribute.
	 * @generated
	 */
	int getOptimizationClass();

	/**
	 * Sets the value of the '{@link #getOptimizationClass() <em>OptimizationClass</em>}' attribute.
	 * @generated
	 */
	void setOptimizationClass(int value);

	/**
	 * Returns the value of the '<em><b>NumberOfSections</b></em>' attribute.
	 * @generated
	 */
	int getNumberOfSections();

	/**
	 * Sets the value of the '{@link #getNumberOfSections() <em>NumberOfSections</em>}' attribute.
	 * @generated
	 */
	void setNumberOfSections(int value);

	/**
	 * Returns the value of the '<em><b>Creator</b></em>' attribute.
	 * @generated
	 */
	String getCreator();

	/**
	 * Sets the value of the '{@link #getCreator() <em>Creator</em>}' attribute.
	 * @generated
	 */
	void setCreator(String value);

	/**
	 * Returns the value of the '<em><b>ExplainSnapshot</b></em>' attribute.
	 * @generated
	 */
	String getExplainSnapshot();

	/**
	 * Sets the value of the '{@link #getExplainSnapshot() <em>ExplainSnapshot</em>}' attribute.
	 * @generated
	 */
	void setExplainSnapshot(String value);

	/**
	 * Returns the value of the '<em><b>Isolation</b></em>' attribute.
	 * @generated
	 */
	String getIsolation();

	/**
	 * Sets the value of the '{@link #getIsolation() <em>Isolation</em>}' attribute.
	 * @generated
	 */
	void setIsolation(String value);

	/**
	 * Returns the value of the '<em><b>LastBindTS</b></em>' attribute.
	 * @generated
	 */
	String getLastBindTS();

	/**
	 * Sets the value of the '{@link #getLastBindTS() <em>LastBindTS</em>}' attribute.
	 * @generated
	 */
	void setLastBindTS(String value);

	/**
	 * Returns the value of the '<em><b>UniqueID</b></em>' attribute.
	 * @generated
	 */
	String getUniqueID();

	/**
	 * Sets the value of the '{@link #getUniqueID() <em>UniqueID</em>}' attribute.
	 * @generated
	 */
	void setUniqueID(String value);

	/**
	 * Returns the value of the '<em><b>Binder</b></em>' attribute.
	 * @generated
	 */
	String getBinder();

	/**
	 * Sets the value of the '{@link #getBinder() <em>Binder</em>}' attribute.
	 * @generated
	 */
	void setBinder(String value);
} // LUWDatabasePackage
