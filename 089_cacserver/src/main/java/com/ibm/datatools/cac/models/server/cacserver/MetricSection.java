package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>MetricSection</b></em>'.
 * @model
 * @generated
 */
public interface MetricSection extends EObject {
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
	 * Returns the value of the '<em><b>MetricParent</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link MetricInstance#getMetricChildSection() <em>MetricChildSection</em>}'.
	 * @generated
	 */
	MetricInstance getMetricParent();

	/**
	 * Sets the value of the '{@link #getMetricParent() <em>MetricParent</em>}' reference.
	 * @generated
	 */
	void setMetricParent(MetricInstance value);

	/**
	 * Returns the value of the '<em><b>MetricCollection</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link MetricCollection#getMetricSection() <em>MetricSection</em>}'.
	 * @generated
	 */
	MetricCollection getMetricCollection();

	/**
	 * Sets the value of the '{@link #getMetricCollection() <em>MetricCollection</em>}' reference.
	 * @generated
	 */
	void setMetricCollection(MetricCollection value);

	/**
	 * Returns the value of the '<em><b>Instance</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link MetricInstance#getMetricSection() <em>MetricSection</em>}'.
	 * @generated
	 */
	EList getInstance();
} // MetricSection
