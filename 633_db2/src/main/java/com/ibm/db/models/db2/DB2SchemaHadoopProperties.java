package com.ibm.db.models.db2;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>DB2SchemaHadoopProperties</b></em>'.
 * @model
 * @generated
 */
public interface DB2SchemaHadoopProperties extends EObject {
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
	 * Returns the value of the '<em><b>Authorization</b></em>' attribute.
	 * @generated
	 */
	String getAuthorization();

	/**
	 * Sets the value of the '{@link #getAuthorization() <em>Authorization</em>}' attribute.
	 * @generated
	 */
	void setAuthorization(String value);

	/**
	 * Returns the value of the '<em><b>SchemaProperties</b></em>' containment reference list.
	 * @generated
	 */
	EMap<String, String> getSchemaProperties();
} // DB2SchemaHadoopProperties
