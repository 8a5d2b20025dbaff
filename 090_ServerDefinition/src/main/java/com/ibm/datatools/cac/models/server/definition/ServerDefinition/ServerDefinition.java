package com.ibm.datatools.cac.models.server.definition.ServerDefinition;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.ENamedElement;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Server Definition</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinition#getVersion <em>Version</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinition#getSchemaFields <em>Schema Fields</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinition#getMetricColumn <em>Metric Column</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinitionPackage#getServerDefinition()
 * @model
 * @generated
 */
public interface ServerDefinition extends ENamedElement {
	/**
	 * Returns the value of the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Version</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Version</em>' attribute.
	 * @see #setVersion(String)
	 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinitionPackage#getServerDefinition_Version()
	 * @model
	 * @generated
	 */
	String getVersion();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinition#getVersion <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Version</em>' attribute.
	 * @see #getVersion()
	 * @generated
	 */
	void setVersion(String value);

	/**
	 * Returns the value of the '<em><b>Schema Fields</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.SchemaField}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Schema Fields</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Schema Fields</em>' containment reference list.
	 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinitionPackage#getServerDefinition_SchemaFields()
	 * @model containment="true" required="true"
	 * @generated
	 */
	EList getSchemaFields();

	/**
	 * Returns the value of the '<em><b>Metric Column</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.MetricColumn}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Metric Column</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Metric Column</em>' containment reference list.
	 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinitionPackage#getServerDefinition_MetricColumn()
	 * @model containment="true" required="true"
	 * @generated
	 */
	EList getMetricColumn();

} // ServerDefinition
