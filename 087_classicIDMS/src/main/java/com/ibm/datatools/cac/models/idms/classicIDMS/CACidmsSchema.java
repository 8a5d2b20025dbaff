package com.ibm.datatools.cac.models.idms.classicIDMS;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>CACidmsSchema</b></em>'.
 * @model
 * @generated
 */
public interface CACidmsSchema extends CACidmsObject {
	/**
	 * Returns the value of the '<em><b>SubschemaName</b></em>' attribute.
	 * @generated
	 */
	String getSubschemaName();

	/**
	 * Sets the value of the '{@link #getSubschemaName() <em>SubschemaName</em>}' attribute.
	 * @generated
	 */
	void setSubschemaName(String value);

	/**
	 * Returns the value of the '<em><b>Version</b></em>' attribute.
	 * @generated
	 */
	String getVersion();

	/**
	 * Sets the value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @generated
	 */
	void setVersion(String value);

	/**
	 * Returns the value of the '<em><b>CACidmsRecord</b></em>' containment reference list.
	 * @generated
	 */
	EList getCACidmsRecord();

	/**
	 * Returns the value of the '<em><b>CACidmsSet</b></em>' containment reference list.
	 * @generated
	 */
	EList getCACidmsSet();
} // CACidmsSchema
