package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>MetricSet</b></em>'.
 * @model
 * @generated
 */
public interface MetricSet extends EObject {
	/**
	 * Returns the value of the '<em><b>MetricSet</b></em>' attribute.
	 * @generated
	 */
	String getMetricSet();

	/**
	 * Sets the value of the '{@link #getMetricSet() <em>MetricSet</em>}' attribute.
	 * @generated
	 */
	void setMetricSet(String value);

	/**
	 * Returns the value of the '<em><b>Diagnostic</b></em>' attribute.
	 * @generated
	 */
	boolean isDiagnostic();

	/**
	 * Sets the value of the '{@link #isDiagnostic() <em>Diagnostic</em>}' attribute.
	 * @generated
	 */
	void setDiagnostic(boolean value);

	/**
	 * Returns the value of the '<em><b>Metrics</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link MetricElement#getMetricSet() <em>MetricSet</em>}'.
	 * @generated
	 */
	EList getMetrics();

	/**
	 * Returns the value of the '<em><b>MetricSubsets</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link MetricSet#getMetricParent() <em>MetricParent</em>}'.
	 * @generated
	 */
	EList getMetricSubsets();

	/**
	 * Returns the value of the '<em><b>MetricParent</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link MetricSet#getMetricSubsets() <em>MetricSubsets</em>}'.
	 * @generated
	 */
	MetricSet getMetricParent();

	/**
	 * Sets the value of the '{@link #getMetricParent() <em>MetricParent</em>}' reference.
	 * @generated
	 */
	void setMetricParent(MetricSet value);

	/**
	 * Returns the value of the '<em><b>CACServer</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link CACServer#getMetricSets() <em>MetricSets</em>}'.
	 * @generated
	 */
	CACServer getCACServer();

	/**
	 * Sets the value of the '{@link #getCACServer() <em>CACServer</em>}' reference.
	 * @generated
	 */
	void setCACServer(CACServer value);
} // MetricSet
