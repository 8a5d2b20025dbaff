package com.ibm.datatools.cac.models.server.definition.ServerDefinition;

import org.eclipse.emf.ecore.ENamedElement;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Schema Field</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.SchemaField#getDescription <em>Description</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinitionPackage#getSchemaField()
 * @model
 * @generated
 */
public interface SchemaField extends ENamedElement {
	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Description</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Description</em>' attribute.
	 * @see #setDescription(String)
	 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinitionPackage#getSchemaField_Description()
	 * @model
	 * @generated
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.SchemaField#getDescription <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Description</em>' attribute.
	 * @see #getDescription()
	 * @generated
	 */
	void setDescription(String value);

} // SchemaField
