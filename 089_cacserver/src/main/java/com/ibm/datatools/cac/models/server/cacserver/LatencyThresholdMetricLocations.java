package com.ibm.datatools.cac.models.server.cacserver;

/**
 * A representation of the model object '<em><b>LatencyThresholdMetricLocations</b></em>'.
 * @model
 * @generated
 */
public interface LatencyThresholdMetricLocations extends CACObject {
	/**
	 * Returns the value of the '<em><b>SetNameLoc</b></em>' attribute.
	 * @generated
	 */
	int getSetNameLoc();

	/**
	 * Sets the value of the '{@link #getSetNameLoc() <em>SetNameLoc</em>}' attribute.
	 * @generated
	 */
	void setSetNameLoc(int value);

	/**
	 * Returns the value of the '<em><b>SetStateLoc</b></em>' attribute.
	 * @generated
	 */
	int getSetStateLoc();

	/**
	 * Sets the value of the '{@link #getSetStateLoc() <em>SetStateLoc</em>}' attribute.
	 * @generated
	 */
	void setSetStateLoc(int value);

	/**
	 * Returns the value of the '<em><b>MaxLatencyLoc</b></em>' attribute.
	 * @generated
	 */
	int getMaxLatencyLoc();

	/**
	 * Sets the value of the '{@link #getMaxLatencyLoc() <em>MaxLatencyLoc</em>}' attribute.
	 * @generated
	 */
	void setMaxLatencyLoc(int value);

	/**
	 * Returns the value of the '<em><b>CriticalLatencyLoc</b></em>' attribute.
	 * @generated
	 */
	int getCriticalLatencyLoc();

	/**
	 * Sets the value of the '{@link #getCriticalLatencyLoc() <em>CriticalLatencyLoc</em>}' attribute.
	 * @generated
	 */
	void setCriticalLatencyLoc(int value);

	/**
	 * Returns the value of the '<em><b>ConstrndLatencyLoc</b></em>' attribute.
	 * @generated
	 */
	int getConstrndLatencyLoc();

	/**
	 * Sets the value of the '{@link #getConstrndLatencyLoc() <em>ConstrndLatencyLoc</em>}' attribute.
	 * @generated
	 */
	void setConstrndLatencyLoc(int value);

	/**
	 * Returns the value of the '<em><b>ResetLatencyLoc</b></em>' attribute.
	 * @generated
	 */
	int getResetLatencyLoc();

	/**
	 * Sets the value of the '{@link #getResetLatencyLoc() <em>ResetLatencyLoc</em>}' attribute.
	 * @generated
	 */
	void setResetLatencyLoc(int value);

	/**
	 * Returns the value of the '<em><b>DiscreteLatencyLoc</b></em>' attribute.
	 * @generated
	 */
	int getDiscreteLatencyLoc();

	/**
	 * Sets the value of the '{@link #getDiscreteLatencyLoc() <em>DiscreteLatencyLoc</em>}' attribute.
	 * @generated
	 */
	void setDiscreteLatencyLoc(int value);

	/**
	 * Returns the value of the '<em><b>MeanTimeLoc</b></em>' attribute.
	 * @generated
	 */
	int getMeanTimeLoc();

	/**
	 * Sets the value of the '{@link #getMeanTimeLoc() <em>MeanTimeLoc</em>}' attribute.
	 * @generated
	 */
	void setMeanTimeLoc(int value);

	/**
	 * Returns the value of the '<em><b>HeartBeatTimeLoc</b></em>' attribute.
	 * @generated
	 */
	int getHeartBeatTimeLoc();

	/**
	 * Sets the value of the '{@link #getHeartBeatTimeLoc() <em>HeartBeatTimeLoc</em>}' attribute.
	 * @generated
	 */
	void setHeartBeatTimeLoc(int value);

	/**
	 * Returns the value of the '<em><b>MaxEventCountLoc</b></em>' attribute.
	 * @generated
	 */
	int getMaxEventCountLoc();

	/**
	 * Sets the value of the '{@link #getMaxEventCountLoc() <em>MaxEventCountLoc</em>}' attribute.
	 * @generated
	 */
	void setMaxEventCountLoc(int value);

	/**
	 * Returns the value of the '<em><b>CriticalEventCountLoc</b></em>' attribute.
	 * @generated
	 */
	int getCriticalEventCountLoc();

	/**
	 * Sets the value of the '{@link #getCriticalEventCountLoc() <em>CriticalEventCountLoc</em>}' attribute.
	 * @generated
	 */
	void setCriticalEventCountLoc(int value);

	/**
	 * Returns the value of the '<em><b>ConstrndEventCountLoc</b></em>' attribute.
	 * @generated
	 */
	int getConstrndEventCountLoc();

	/**
	 * Sets the value of the '{@link #getConstrndEventCountLoc() <em>ConstrndEventCountLoc</em>}' attribute.
	 * @generated
	 */
	void setConstrndEventCountLoc(int value);

	/**
	 * Returns the value of the '<em><b>ResetEventCountLoc</b></em>' attribute.
	 * @generated
	 */
	int getResetEventCountLoc();

	/**
	 * Sets the value of the '{@link #getResetEventCountLoc() <em>ResetEventCountLoc</em>}' attribute.
	 * @generated
	 */
	void setResetEventCountLoc(int value);

	/**
	 * Returns the value of the '<em><b>DiscreteEventCountLoc</b></em>' attribute.
	 * @generated
	 */
	int getDiscreteEventCountLoc();

	/**
	 * Sets the value of the '{@link #getDiscreteEventCountLoc() <em>DiscreteEventCountLoc</em>}' attribute.
	 * @generated
	 */
	void setDiscreteEventCountLoc(int value);

	/**
	 * Returns the value of the '<em><b>MaxLatencyLastSetLoc</b></em>' attribute.
	 * @generated
	 */
	int getMaxLatencyLastSetLoc();

	/**
	 * Sets the value of the '{@link #getMaxLatencyLastSetLoc() <em>MaxLatencyLastSetLoc</em>}' attribute.
	 * @generated
	 */
	void setMaxLatencyLastSetLoc(int value);

	/**
	 * Returns the value of the '<em><b>CriticalLatencyLastSetLoc</b></em>' attribute.
	 * @generated
	 */
	int getCriticalLatencyLastSetLoc();

	/**
	 * Sets the value of the '{@link #getCriticalLatencyLastSetLoc() <em>CriticalLatencyLastSetLoc</em>}' attribute.
	 * @generated
	 */
	void setCriticalLatencyLastSetLoc(int value);

	/**
	 * Returns the value of the '<em><b>ConstrndLatencyLastSetLoc</b></em>' attribute.
	 * @generated
	 */
	int getConstrndLatencyLastSetLoc();

	/**
	 * Sets the value of the '{@link #getConstrndLatencyLastSetLoc() <em>ConstrndLatencyLastSetLoc</em>}' attribute.
	 * @generated
	 */
	void setConstrndLatencyLastSetLoc(int value);

	/**
	 * Returns the value of the '<em><b>ResetLatencyLastSetLoc</b></em>' attribute.
	 * @generated
	 */
	int getResetLatencyLastSetLoc();

	/**
	 * Sets the value of the '{@link #getResetLatencyLastSetLoc() <em>ResetLatencyLastSetLoc</em>}' attribute.
	 * @generated
	 */
	void setResetLatencyLastSetLoc(int value);

	/**
	 * Returns the value of the '<em><b>DiscreteLatencyLastSetLoc</b></em>' attribute.
	 * @generated
	 */
	int getDiscreteLatencyLastSetLoc();

	/**
	 * Sets the value of the '{@link #getDiscreteLatencyLastSetLoc() <em>DiscreteLatencyLastSetLoc</em>}' attribute.
	 * @generated
	 */
	void setDiscreteLatencyLastSetLoc(int value);

	/**
	 * Returns the value of the '<em><b>MaxLatencyTimeLoc</b></em>' attribute.
	 * @generated
	 */
	int getMaxLatencyTimeLoc();

	/**
	 * Sets the value of the '{@link #getMaxLatencyTimeLoc() <em>MaxLatencyTimeLoc</em>}' attribute.
	 * @generated
	 */
	void setMaxLatencyTimeLoc(int value);

	/**
	 * Returns the value of the '<em><b>CriticalLatencyTimeLoc</b></em>' attribute.
	 * @generated
	 */
	int getCriticalLatencyTimeLoc();

	/**
	 * Sets the value of the '{@link #getCriticalLatencyTimeLoc() <em>CriticalLatencyTimeLoc</em>}' attribute.
	 * @generated
	 */
	void setCriticalLatencyTimeLoc(int value);

	/**
	 * Returns the value of the '<em><b>ConstrndLatencyTimeLoc</b></em>' attribute.
	 * @generated
	 */
	int getConstrndLatencyTimeLoc();

	/**
	 * Sets the value of the '{@link #getConstrndLatencyTimeLoc() <em>ConstrndLatencyTimeLoc</em>}' attribute.
	 * @generated
	 */
	void setConstrndLatencyTimeLoc(int value);

	/**
	 * Returns the value of the '<em><b>ResetLatencyTimeLoc</b></em>' attribute.
	 * @generated
	 */
	int getResetLatencyTimeLoc();

	/**
	 * Sets the value of the '{@link #getResetLatencyTimeLoc() <em>ResetLatencyTimeLoc</em>}' attribute.
	 * @generated
	 */
	void setResetLatencyTimeLoc(int value);

	/**
	 * Returns the value of the '<em><b>DiscreteLatencyTimeLoc</b></em>' attribute.
	 * @generated
	 */
	int getDiscreteLatencyTimeLoc();

	/**
	 * Sets the value of the '{@link #getDiscreteLatencyTimeLoc() <em>DiscreteLatencyTimeLoc</em>}' attribute.
	 * @generated
	 */
	void setDiscreteLatencyTimeLoc(int value);
} // LatencyThresholdMetricLocations
