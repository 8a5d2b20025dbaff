package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>MetricElement</b></em>'.
 * @model
 * @generated
 */
public interface MetricElement extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Key</b></em>' attribute.
	 * @generated
	 */
	int getKey();

	/**
	 * Sets the value of the '{@link #getKey() <em>Key</em>}' attribute.
	 * @generated
	 */
	void setKey(int value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	MetricType getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(MetricType value);

	/**
	 * Returns the value of the '<em><b>Uom</b></em>' attribute.
	 * @generated
	 */
	UOMType getUom();

	/**
	 * Sets the value of the '{@link #getUom() <em>Uom</em>}' attribute.
	 * @generated
	 */
	void setUom(UOMType value);

	/**
	 * Returns the value of the '<em><b>RelGrp</b></em>' attribute.
	 * @generated
	 */
	int getRelGrp();

	/**
	 * Sets the value of the '{@link #getRelGrp() <em>RelGrp</em>}' attribute.
	 * @generated
	 */
	void setRelGrp(int value);

	/**
	 * Returns the value of the '<em><b>Role</b></em>' attribute.
	 * @generated
	 */
	RoleType getRole();

	/**
	 * Sets the value of the '{@link #getRole() <em>Role</em>}' attribute.
	 * @generated
	 */
	void setRole(RoleType value);

	/**
	 * Returns the value of the '<em><b>MetricSet</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link MetricSet#getMetrics() <em>Metrics</em>}'.
	 * @generated
	 */
	MetricSet getMetricSet();

	/**
	 * Sets the value of the '{@link #getMetricSet() <em>MetricSet</em>}' reference.
	 * @generated
	 */
	void setMetricSet(MetricSet value);
} // MetricElement
