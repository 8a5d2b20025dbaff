package com.ibm.datatools.cac.models.server.cacserver;

/**
 * A representation of the model object '<em><b>Latency Threshold Metric</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getSetName <em>Set Name</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getSetState <em>Set State</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getMaxLatency <em>Max Latency</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getCriticalLatency <em>Critical Latency</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getConstrndLatency <em>Constrnd Latency</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getResetLatency <em>Reset Latency</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getDiscreteLatency <em>Discrete Latency</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getMeanTime <em>Mean Time</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getHeartBeatTime <em>Heart Beat Time</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getMaxEventCount <em>Max Event Count</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getCriticalEventCount <em>Critical Event Count</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getConstrndEventCount <em>Constrnd Event Count</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getResetEventCount <em>Reset Event Count</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getDiscreteEventCount <em>Discrete Event Count</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getMaxLatencyLastSet <em>Max Latency Last Set</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getCriticalLatencyLastSet <em>Critical Latency Last Set</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getConstrndLatencyLastSet <em>Constrnd Latency Last Set</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getResetLatencyLastSet <em>Reset Latency Last Set</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getDiscreteLatencyLastSet <em>Discrete Latency Last Set</em>}</li>
 * </ul>
 */
public interface LatencyThresholdMetric extends CACObject
{
    /**
     * Returns the value of the '<em><b>Set Name</b></em>' attribute.
     * @return the value of the '<em>Set Name</em>' attribute.
     * @see #setSetName(String)
     */
    String getSetName();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getSetName <em>Set Name</em>}' attribute.
     * @param value the new value of the '<em>Set Name</em>' attribute.
     * @see #getSetName()
     */
    void setSetName(String value);

    /**
     * Returns the value of the '<em><b>Set State</b></em>' attribute.
     * @return the value of the '<em>Set State</em>' attribute.
     * @see #setSetState(String)
     */
    String getSetState();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getSetState <em>Set State</em>}' attribute.
     * @param value the new value of the '<em>Set State</em>' attribute.
     * @see #getSetState()
     */
    void setSetState(String value);

    /**
     * Returns the value of the '<em><b>Max Latency</b></em>' attribute.
     * @return the value of the '<em>Max Latency</em>' attribute.
     * @see #setMaxLatency(int)
     */
    int getMaxLatency();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getMaxLatency <em>Max Latency</em>}' attribute.
     * @param value the new value of the '<em>Max Latency</em>' attribute.
     * @see #getMaxLatency()
     */
    void setMaxLatency(int value);

    /**
     * Returns the value of the '<em><b>Critical Latency</b></em>' attribute.
     * @return the value of the '<em>Critical Latency</em>' attribute.
     * @see #setCriticalLatency(int)
     */
    int getCriticalLatency();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getCriticalLatency <em>Critical Latency</em>}' attribute.
     * @param value the new value of the '<em>Critical Latency</em>' attribute.
     * @see #getCriticalLatency()
     */
    void setCriticalLatency(int value);

    /**
     * Returns the value of the '<em><b>Constrnd Latency</b></em>' attribute.
     * @return the value of the '<em>Constrnd Latency</em>' attribute.
     * @see #setConstrndLatency(int)
     */
    int getConstrndLatency();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getConstrndLatency <em>Constrnd Latency</em>}' attribute.
     * @param value the new value of the '<em>Constrnd Latency</em>' attribute.
     * @see #getConstrndLatency()
     */
    void setConstrndLatency(int value);

    /**
     * Returns the value of the '<em><b>Reset Latency</b></em>' attribute.
     * @return the value of the '<em>Reset Latency</em>' attribute.
     * @see #setResetLatency(int)
     */
    int getResetLatency();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getResetLatency <em>Reset Latency</em>}' attribute.
     * @param value the new value of the '<em>Reset Latency</em>' attribute.
     * @see #getResetLatency()
     */
    void setResetLatency(int value);

    /**
     * Returns the value of the '<em><b>Discrete Latency</b></em>' attribute.
     * @return the value of the '<em>Discrete Latency</em>' attribute.
     * @see #setDiscreteLatency(int)
     */
    int getDiscreteLatency();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getDiscreteLatency <em>Discrete Latency</em>}' attribute.
     * @param value the new value of the '<em>Discrete Latency</em>' attribute.
     * @see #getDiscreteLatency()
     */
    void setDiscreteLatency(int value);

    /**
     * Returns the value of the '<em><b>Mean Time</b></em>' attribute.
     * @return the value of the '<em>Mean Time</em>' attribute.
     * @see #setMeanTime(int)
     */
    int getMeanTime();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getMeanTime <em>Mean Time</em>}' attribute.
     * @param value the new value of the '<em>Mean Time</em>' attribute.
     * @see #getMeanTime()
     */
    void setMeanTime(int value);

    /**
     * Returns the value of the '<em><b>Heart Beat Time</b></em>' attribute.
     * @return the value of the '<em>Heart Beat Time</em>' attribute.
     * @see #setHeartBeatTime(int)
     */
    int getHeartBeatTime();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getHeartBeatTime <em>Heart Beat Time</em>}' attribute.
     * @param value the new value of the '<em>Heart Beat Time</em>' attribute.
     * @see #getHeartBeatTime()
     */
    void setHeartBeatTime(int value);

    /**
     * Returns the value of the '<em><b>Max Event Count</b></em>' attribute.
     * @return the value of the '<em>Max Event Count</em>' attribute.
     * @see #setMaxEventCount(int)
     */
    int getMaxEventCount();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getMaxEventCount <em>Max Event Count</em>}' attribute.
     * @param value the new value of the '<em>Max Event Count</em>' attribute.
     * @see #getMaxEventCount()
     */
    void setMaxEventCount(int value);

    /**
     * Returns the value of the '<em><b>Critical Event Count</b></em>' attribute.
     * @return the value of the '<em>Critical Event Count</em>' attribute.
     * @see #setCriticalEventCount(int)
     */
    int getCriticalEventCount();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getCriticalEventCount <em>Critical Event Count</em>}' attribute.
     * @param value the new value of the '<em>Critical Event Count</em>' attribute.
     * @see #getCriticalEventCount()
     */
    void setCriticalEventCount(int value);

    /**
     * Returns the value of the '<em><b>Constrnd Event Count</b></em>' attribute.
     * @return the value of the '<em>Constrnd Event Count</em>' attribute.
     * @see #setConstrndEventCount(int)
     */
    int getConstrndEventCount();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getConstrndEventCount <em>Constrnd Event Count</em>}' attribute.
     * @param value the new value of the '<em>Constrnd Event Count</em>' attribute.
     * @see #getConstrndEventCount()
     */
    void setConstrndEventCount(int value);

    /**
     * Returns the value of the '<em><b>Reset Event Count</b></em>' attribute.
     * @return the value of the '<em>Reset Event Count</em>' attribute.
     * @see #setResetEventCount(int)
     */
    int getResetEventCount();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getResetEventCount <em>Reset Event Count</em>}' attribute.
     * @param value the new value of the '<em>Reset Event Count</em>' attribute.
     * @see #getResetEventCount()
     */
    void setResetEventCount(int value);

    /**
     * Returns the value of the '<em><b>Discrete Event Count</b></em>' attribute.
     * @return the value of the '<em>Discrete Event Count</em>' attribute.
     * @see #setDiscreteEventCount(int)
     */
    int getDiscreteEventCount();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getDiscreteEventCount <em>Discrete Event Count</em>}' attribute.
     * @param value the new value of the '<em>Discrete Event Count</em>' attribute.
     * @see #getDiscreteEventCount()
     */
    void setDiscreteEventCount(int value);

    /**
     * Returns the value of the '<em><b>Max Latency Last Set</b></em>' attribute.
     * @return the value of the '<em>Max Latency Last Set</em>' attribute.
     * @see #setMaxLatencyLastSet(String)
     */
    String getMaxLatencyLastSet();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getMaxLatencyLastSet <em>Max Latency Last Set</em>}' attribute.
     * @param value the new value of the '<em>Max Latency Last Set</em>' attribute.
     * @see #getMaxLatencyLastSet()
     */
    void setMaxLatencyLastSet(String value);

    /**
     * Returns the value of the '<em><b>Critical Latency Last Set</b></em>' attribute.
     * @return the value of the '<em>Critical Latency Last Set</em>' attribute.
     * @see #setCriticalLatencyLastSet(String)
     */
    String getCriticalLatencyLastSet();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getCriticalLatencyLastSet <em>Critical Latency Last Set</em>}' attribute.
     * @param value the new value of the '<em>Critical Latency Last Set</em>' attribute.
     * @see #getCriticalLatencyLastSet()
     */
    void setCriticalLatencyLastSet(String value);

    /**
     * Returns the value of the '<em><b>Constrnd Latency Last Set</b></em>' attribute.
     * @return the value of the '<em>Constrnd Latency Last Set</em>' attribute.
     * @see #setConstrndLatencyLastSet(String)
     */
    String getConstrndLatencyLastSet();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getConstrndLatencyLastSet <em>Constrnd Latency Last Set</em>}' attribute.
     * @param value the new value of the '<em>Constrnd Latency Last Set</em>' attribute.
     * @see #getConstrndLatencyLastSet()
     */
    void setConstrndLatencyLastSet(String value);

    /**
     * Returns the value of the '<em><b>Reset Latency Last Set</b></em>' attribute.
     * @return the value of the '<em>Reset Latency Last Set</em>' attribute.
     * @see #setResetLatencyLastSet(String)
     */
    String getResetLatencyLastSet();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getResetLatencyLastSet <em>Reset Latency Last Set</em>}' attribute.
     * @param value the new value of the '<em>Reset Latency Last Set</em>' attribute.
     * @see #getResetLatencyLastSet()
     */
    void setResetLatencyLastSet(String value);

    /**
     * Returns the value of the '<em><b>Discrete Latency Last Set</b></em>' attribute.
     * @return the value of the '<em>Discrete Latency Last Set</em>' attribute.
     * @see #setDiscreteLatencyLastSet(String)
     */
    String getDiscreteLatencyLastSet();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric#getDiscreteLatencyLastSet <em>Discrete Latency Last Set</em>}' attribute.
     * @param value the new value of the '<em>Discrete Latency Last Set</em>' attribute.
     * @see #getDiscreteLatencyLastSet()
     */
    void setDiscreteLatencyLastSet(String value);

} // LatencyThresholdMetric
