package com.ibm.db.models.db2.luw;

import org.eclipse.emf.common.util.EMap;

/**
 * A representation of the model object '<em><b>LUWBaseHadoopTable</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface LUWBaseHadoopTable extends LUWTable {
	/**
	 * Returns the value of the '<em><b>TableProperties</b></em>' containment reference list.
	 * @generated
	 */
	EMap<String, String> getTableProperties();

	/**
	 * Returns the value of the '<em><b>External</b></em>' attribute.
	 * @generated
	 */
	boolean isExternal();

	/**
	 * Sets the value of the '{@link #isExternal() <em>External</em>}' attribute.
	 * @generated
	 */
	void setExternal(boolean value);

	/**
	 * Returns the value of the '<em><b>Location</b></em>' attribute.
	 * @generated
	 */
	String getLocation();

	/**
	 * Sets the value of the '{@link #getLocation() <em>Location</em>}' attribute.
	 * @generated
	 */
	void setLocation(String value);

	/**
	 * Returns the value of the '<em><b>Hints</b></em>' containment reference list.
	 * @generated
	 */
	EMap<String, String> getHints();
} // LUWBaseHadoopTable
