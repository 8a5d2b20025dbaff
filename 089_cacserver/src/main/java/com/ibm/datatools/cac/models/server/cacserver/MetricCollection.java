package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>MetricCollection</b></em>'.
 * @model
 * @generated
 */
public interface MetricCollection extends EObject {
	/**
	 * Returns the value of the '<em><b>TimeStamp</b></em>' attribute.
	 * @generated
	 */
	String getTimeStamp();

	/**
	 * Sets the value of the '{@link #getTimeStamp() <em>TimeStamp</em>}' attribute.
	 * @generated
	 */
	void setTimeStamp(String value);

	/**
	 * Returns the value of the '<em><b>CACServer</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link CACServer#getCollectMetrics() <em>CollectMetrics</em>}'.
	 * @generated
	 */
	CACServer getCACServer();

	/**
	 * Sets the value of the '{@link #getCACServer() <em>CACServer</em>}' reference.
	 * @generated
	 */
	void setCACServer(CACServer value);

	/**
	 * Returns the value of the '<em><b>MetricSection</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link MetricSection#getMetricCollection() <em>MetricCollection</em>}'.
	 * @generated
	 */
	EList getMetricSection();
} // MetricCollection
