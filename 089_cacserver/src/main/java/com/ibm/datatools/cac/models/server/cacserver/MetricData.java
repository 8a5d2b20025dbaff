package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>MetricData</b></em>'.
 * @model
 * @generated
 */
public interface MetricData extends EObject {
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
	 * Returns the value of the '<em><b>ValueS</b></em>' attribute.
	 * @generated
	 */
	String getValueS();

	/**
	 * Sets the value of the '{@link #getValueS() <em>ValueS</em>}' attribute.
	 * @generated
	 */
	void setValueS(String value);

	/**
	 * Returns the value of the '<em><b>ValueI</b></em>' attribute.
	 * @generated
	 */
	int getValueI();

	/**
	 * Sets the value of the '{@link #getValueI() <em>ValueI</em>}' attribute.
	 * @generated
	 */
	void setValueI(int value);

	/**
	 * Returns the value of the '<em><b>ValueL</b></em>' attribute.
	 * @generated
	 */
	long getValueL();

	/**
	 * Sets the value of the '{@link #getValueL() <em>ValueL</em>}' attribute.
	 * @generated
	 */
	void setValueL(long value);

	/**
	 * Returns the value of the '<em><b>ValueF</b></em>' attribute.
	 * @generated
	 */
	float getValueF();

	/**
	 * Sets the value of the '{@link #getValueF() <em>ValueF</em>}' attribute.
	 * @generated
	 */
	void setValueF(float value);

	/**
	 * Returns the value of the '<em><b>MetricInstance</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link MetricInstance#getData() <em>Data</em>}'.
	 * @generated
	 */
	MetricInstance getMetricInstance();

	/**
	 * Sets the value of the '{@link #getMetricInstance() <em>MetricInstance</em>}' reference.
	 * @generated
	 */
	void setMetricInstance(MetricInstance value);
} // MetricData
