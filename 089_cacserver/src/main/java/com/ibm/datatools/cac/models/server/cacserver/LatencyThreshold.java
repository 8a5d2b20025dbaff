package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>LatencyThreshold</b></em>'.
 * @model
 * @generated
 */
public interface LatencyThreshold extends EObject {
	/**
	 * Returns the value of the '<em><b>MaxTime</b></em>' attribute.
	 * @generated
	 */
	int getMaxTime();

	/**
	 * Sets the value of the '{@link #getMaxTime() <em>MaxTime</em>}' attribute.
	 * @generated
	 */
	void setMaxTime(int value);

	/**
	 * Returns the value of the '<em><b>CriticalTime</b></em>' attribute.
	 * @generated
	 */
	int getCriticalTime();

	/**
	 * Sets the value of the '{@link #getCriticalTime() <em>CriticalTime</em>}' attribute.
	 * @generated
	 */
	void setCriticalTime(int value);

	/**
	 * Returns the value of the '<em><b>ResetTime</b></em>' attribute.
	 * @generated
	 */
	int getResetTime();

	/**
	 * Sets the value of the '{@link #getResetTime() <em>ResetTime</em>}' attribute.
	 * @generated
	 */
	void setResetTime(int value);

	/**
	 * Returns the value of the '<em><b>DiscreteTime</b></em>' attribute.
	 * @generated
	 */
	int getDiscreteTime();

	/**
	 * Sets the value of the '{@link #getDiscreteTime() <em>DiscreteTime</em>}' attribute.
	 * @generated
	 */
	void setDiscreteTime(int value);

	/**
	 * Returns the value of the '<em><b>ConstrainedTime</b></em>' attribute.
	 * @generated
	 */
	int getConstrainedTime();

	/**
	 * Sets the value of the '{@link #getConstrainedTime() <em>ConstrainedTime</em>}' attribute.
	 * @generated
	 */
	void setConstrainedTime(int value);

	/**
	 * Returns the value of the '<em><b>ThresholdSetName</b></em>' attribute.
	 * @generated
	 */
	String getThresholdSetName();

	/**
	 * Sets the value of the '{@link #getThresholdSetName() <em>ThresholdSetName</em>}' attribute.
	 * @generated
	 */
	void setThresholdSetName(String value);
} // LatencyThreshold
