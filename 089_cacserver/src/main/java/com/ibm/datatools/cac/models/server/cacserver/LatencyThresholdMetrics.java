package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>LatencyThresholdMetrics</b></em>'.
 * @model
 * @generated
 */
public interface LatencyThresholdMetrics extends EObject {
	/**
	 * Returns the value of the '<em><b>SetName</b></em>' attribute.
	 * @generated
	 */
	String getSetName();

	/**
	 * Sets the value of the '{@link #getSetName() <em>SetName</em>}' attribute.
	 * @generated
	 */
	void setSetName(String value);

	/**
	 * Returns the value of the '<em><b>SetState</b></em>' attribute.
	 * @generated
	 */
	String getSetState();

	/**
	 * Sets the value of the '{@link #getSetState() <em>SetState</em>}' attribute.
	 * @generated
	 */
	void setSetState(String value);

	/**
	 * Returns the value of the '<em><b>MaxLatency</b></em>' attribute.
	 * @generated
	 */
	int getMaxLatency();

	/**
	 * Sets the value of the '{@link #getMaxLatency() <em>MaxLatency</em>}' attribute.
	 * @generated
	 */
	void setMaxLatency(int value);

	/**
	 * Returns the value of the '<em><b>CriticalLatency</b></em>' attribute.
	 * @generated
	 */
	int getCriticalLatency();

	/**
	 * Sets the value of the '{@link #getCriticalLatency() <em>CriticalLatency</em>}' attribute.
	 * @generated
	 */
	void setCriticalLatency(int value);

	/**
	 * Returns the value of the '<em><b>ConstrndLatency</b></em>' attribute.
	 * @generated
	 */
	int getConstrndLatency();

	/**
	 * Sets the value of the '{@link #getConstrndLatency() <em>ConstrndLatency</em>}' attribute.
	 * @generated
	 */
	void setConstrndLatency(int value);

	/**
	 * Returns the value of the '<em><b>ResetLatency</b></em>' attribute.
	 * @generated
	 */
	int getResetLatency();

	/**
	 * Sets the value of the '{@link #getResetLatency() <em>ResetLatency</em>}' attribute.
	 * @generated
	 */
	void setResetLatency(int value);

	/**
	 * Returns the value of the '<em><b>DiscreteLatency</b></em>' attribute.
	 * @generated
	 */
	int getDiscreteLatency();

	/**
	 * Sets the value of the '{@link #getDiscreteLatency() <em>DiscreteLatency</em>}' attribute.
	 * @generated
	 */
	void setDiscreteLatency(int value);

	/**
	 * Returns the value of the '<em><b>MeanTime</b></em>' attribute.
	 * @generated
	 */
	int getMeanTime();

	/**
	 * Sets the value of the '{@link #getMeanTime() <em>MeanTime</em>}' attribute.
	 * @generated
	 */
	void setMeanTime(int value);

	/**
	 * Returns the value of the '<em><b>HeartBeatTime</b></em>' attribute.
	 * @generated
	 */
	int getHeartBeatTime();

	/**
	 * Sets the value of the '{@link #getHeartBeatTime() <em>HeartBeatTime</em>}' attribute.
	 * @generated
	 */
	void setHeartBeatTime(int value);

	/**
	 * Returns the value of the '<em><b>MaxEventCount</b></em>' attribute.
	 * @generated
	 */
	Long getMaxEventCount();

	/**
	 * Sets the value of the '{@link #getMaxEventCount() <em>MaxEventCount</em>}' attribute.
	 * @generated
	 */
	void setMaxEventCount(Long value);

	/**
	 * Returns the value of the '<em><b>CriticalEventCount</b></em>' attribute.
	 * @generated
	 */
	Long getCriticalEventCount();

	/**
	 * Sets the value of the '{@link #getCriticalEventCount() <em>CriticalEventCount</em>}' attribute.
	 * @generated
	 */
	void setCriticalEventCount(Long value);

	/**
	 * Returns the value of the '<em><b>ConstrndEventCount</b></em>' attribute.
	 * @generated
	 */
	Long getConstrndEventCount();

	/**
	 * Sets the value of the '{@link #getConstrndEventCount() <em>ConstrndEventCount</em>}' attribute.
	 * @generated
	 */
	void setConstrndEventCount(Long value);

	/**
	 * Returns the value of the '<em><b>ResetEventCount</b></em>' attribute.
	 * @generated
	 */
	Long getResetEventCount();

	/**
	 * Sets the value of the '{@link #getResetEventCount() <em>ResetEventCount</em>}' attribute.
	 * @generated
	 */
	void setResetEventCount(Long value);

	/**
	 * Returns the value of the '<em><b>DiscreteEventCount</b></em>' attribute.
	 * @generated
	 */
	Long getDiscreteEventCount();

	/**
	 * Sets the value of the '{@link #getDiscreteEventCount() <em>DiscreteEventCount</em>}' attribute.
	 * @generated
	 */
	void setDiscreteEventCount(Long value);

	/**
	 * Returns the value of the '<em><b>MaxLatencyLastSet</b></em>' attribute.
	 * @generated
	 */
	String getMaxLatencyLastSet();

	/**
	 * Sets the value of the '{@link #getMaxLatencyLastSet() <em>MaxLatencyLastSet</em>}' attribute.
	 * @generated
	 */
	void setMaxLatencyLastSet(String value);

	/**
	 * Returns the value of the '<em><b>CriticalLatencyLastSet</b></em>' attribute.
	 * @generated
	 */
	String getCriticalLatencyLastSet();

	/**
	 * Sets the value of the '{@link #getCriticalLatencyLastSet() <em>CriticalLatencyLastSet</em>}' attribute.
	 * @generated
	 */
	void setCriticalLatencyLastSet(String value);

	/**
	 * Returns the value of the '<em><b>ConstrndLatencyLastSet</b></em>' attribute.
	 * @generated
	 */
	String getConstrndLatencyLastSet();

	/**
	 * Sets the value of the '{@link #getConstrndLatencyLastSet() <em>ConstrndLatencyLastSet</em>}' attribute.
	 * @generated
	 */
	void setConstrndLatencyLastSet(String value);

	/**
	 * Returns the value of the '<em><b>ResetLatencyLastSet</b></em>' attribute.
	 * @generated
	 */
	String getResetLatencyLastSet();

	/**
	 * Sets the value of the '{@link #getResetLatencyLastSet() <em>ResetLatencyLastSet</em>}' attribute.
	 * @generated
	 */
	void setResetLatencyLastSet(String value);

	/**
	 * Returns the value of the '<em><b>DiscreteLatencyLastSet</b></em>' attribute.
	 * @generated
	 */
	String getDiscreteLatencyLastSet();

	/**
	 * Sets the value of the '{@link #getDiscreteLatencyLastSet() <em>DiscreteLatencyLastSet</em>}' attribute.
	 * @generated
	 */
	void setDiscreteLatencyLastSet(String value);

	/**
	 * Returns the value of the '<em><b>MaxLatencyTime</b></em>' attribute.
	 * @generated
	 */
	String getMaxLatencyTime();

	/**
	 * Sets the value of the '{@link #getMaxLatencyTime() <em>MaxLatencyTime</em>}' attribute.
	 * @generated
	 */
	void setMaxLatencyTime(String value);

	/**
	 * Returns the value of the '<em><b>CriticalLatencyTime</b></em>' attribute.
	 * @generated
	 */
	String getCriticalLatencyTime();

	/**
	 * Sets the value of the '{@link #getCriticalLatencyTime() <em>CriticalLatencyTime</em>}' attribute.
	 * @generated
	 */
	void setCriticalLatencyTime(String value);

	/**
	 * Returns the value of the '<em><b>ConstrndLatencyTime</b></em>' attribute.
	 * @generated
	 */
	String getConstrndLatencyTime();

	/**
	 * Sets the value of the '{@link #getConstrndLatencyTime() <em>ConstrndLatencyTime</em>}' attribute.
	 * @generated
	 */
	void setConstrndLatencyTime(String value);

	/**
	 * Returns the value of the '<em><b>ResetLatencyTime</b></em>' attribute.
	 * @generated
	 */
	String getResetLatencyTime();

	/**
	 * Sets the value of the '{@link #getResetLatencyTime() <em>ResetLatencyTime</em>}' attribute.
	 * @generated
	 */
	void setResetLatencyTime(String value);

	/**
	 * Returns the value of the '<em><b>DiscreteLatencyTime</b></em>' attribute.
	 * @generated
	 */
	String getDiscreteLatencyTime();

	/**
	 * Sets the value of the '{@link #getDiscreteLatencyTime() <em>DiscreteLatencyTime</em>}' attribute.
	 * @generated
	 */
	void setDiscreteLatencyTime(String value);
} // LatencyThresholdMetrics
