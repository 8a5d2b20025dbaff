package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>MetricInstance</b></em>'.
 * @model
 * @generated
 */
public interface MetricInstance extends EObject {
	/**
	 * Returns the value of the '<em><b>Data</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link MetricData#getMetricInstance() <em>MetricInstance</em>}'.
	 * @generated
	 */
	EList getData();

	/**
	 * Returns the value of the '<em><b>MetricChildSection</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link MetricSection#getMetricParent() <em>MetricParent</em>}'.
	 * @generated
	 */
	EList getMetricChildSection();

	/**
	 * Returns the value of the '<em><b>MetricSection</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link MetricSection#getInstance() <em>Instance</em>}'.
	 * @generated
	 */
	MetricSection getMetricSection();

	/**
	 * Sets the value of the '{@link #getMetricSection() <em>MetricSection</em>}' reference.
	 * @generated
	 */
	void setMetricSection(MetricSection value);
} // MetricInstance
