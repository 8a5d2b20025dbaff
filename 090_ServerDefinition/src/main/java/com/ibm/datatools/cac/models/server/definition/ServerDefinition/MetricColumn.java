package com.ibm.datatools.cac.models.server.definition.ServerDefinition;

import org.eclipse.emf.ecore.ENamedElement;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Metric Column</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.MetricColumn#getHeader <em>Header</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinitionPackage#getMetricColumn()
 * @model
 * @generated
 */
public interface MetricColumn extends ENamedElement {
	/**
	 * Returns the value of the '<em><b>Header</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Header</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Header</em>' attribute.
	 * @see #setHeader(String)
	 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinitionPackage#getMetricColumn_Header()
	 * @model
	 * @generated
	 */
	String getHeader();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.MetricColumn#getHeader <em>Header</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Header</em>' attribute.
	 * @see #getHeader()
	 * @generated
	 */
	void setHeader(String value);

} // MetricColumn
