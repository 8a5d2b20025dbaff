package com.ibm.db.models.db2;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>DB2XMLSchema</b></em>'.
 * @model
 * @generated
 */
public interface DB2XMLSchema extends DB2XSRObject {
	/**
	 * Returns the value of the '<em><b>XmlSchemaDocs</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link DB2XMLSchemaDocument#getXmlSchema() <em>XmlSchema</em>}'.
	 * @generated
	 */
	EList getXmlSchemaDocs();

	/**
	 * Returns the value of the '<em><b>Decomposition</b></em>' attribute.
	 * @generated
	 */
	DB2XMLSchemaDecomposition getDecomposition();

	/**
	 * Sets the value of the '{@link #getDecomposition() <em>Decomposition</em>}' attribute.
	 * @generated
	 */
	void setDecomposition(DB2XMLSchemaDecomposition value);

	/**
	 * Returns the value of the '<em><b>Status</b></em>' attribute.
	 * @generated
	 */
	String getStatus();

	/**
	 * Sets the value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * @generated
	 */
	void setStatus(String value);
} // DB2XMLSchema
