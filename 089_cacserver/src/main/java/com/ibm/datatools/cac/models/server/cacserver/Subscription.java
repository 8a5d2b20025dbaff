package com.ibm.datatools.cac.models.server.cacserver;

/**
 * A representation of the model object '<em><b>Subscription</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.Subscription#getState <em>State</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.Subscription#getStatus <em>Status</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.Subscription#getLatency <em>Latency</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.Subscription#getSourceSub <em>Source Sub</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.Subscription#getTargetSub <em>Target Sub</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.Subscription#getReplProject <em>Repl Project</em>}</li>
 * </ul>
 */
public interface Subscription extends CACObject
{
    /**
     * Returns the value of the '<em><b>State</b></em>' attribute.
     * @return the value of the '<em>State</em>' attribute.
     * @see #setState(int)
     */
    int getState();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.Subscription#getState <em>State</em>}' attribute.
     * @param value the new value of the '<em>State</em>' attribute.
     * @see #getState()
     */
    void setState(int value);

    /**
     * Returns the value of the '<em><b>Status</b></em>' attribute.
     * @return the value of the '<em>Status</em>' attribute.
     * @see #setStatus(int)
     */
    int getStatus();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.Subscription#getStatus <em>Status</em>}' attribute.
     * @param value the new value of the '<em>Status</em>' attribute.
     * @see #getStatus()
     */
    void setStatus(int value);

    /**
     * Returns the value of the '<em><b>Latency</b></em>' attribute.
     * @return the value of the '<em>Latency</em>' attribute.
     * @see #setLatency(int)
     */
    int getLatency();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.Subscription#getLatency <em>Latency</em>}' attribute.
     * @param value the new value of the '<em>Latency</em>' attribute.
     * @see #getLatency()
     */
    void setLatency(int value);

    /**
     * Returns the value of the '<em><b>Source Sub</b></em>' reference.
     * @return the value of the '<em>Source Sub</em>' reference.
     * @see #setSourceSub(SSub)
     */
    SSub getSourceSub();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.Subscription#getSourceSub <em>Source Sub</em>}' reference.
     * @param value the new value of the '<em>Source Sub</em>' reference.
     * @see #getSourceSub()
     */
    void setSourceSub(SSub value);

    /**
     * Returns the value of the '<em><b>Target Sub</b></em>' reference.
     * @return the value of the '<em>Target Sub</em>' reference.
     * @see #setTargetSub(TSub)
     */
    TSub getTargetSub();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.Subscription#getTargetSub <em>Target Sub</em>}' reference.
     * @param value the new value of the '<em>Target Sub</em>' reference.
     * @see #getTargetSub()
     */
    void setTargetSub(TSub value);

    /**
     * Returns the value of the '<em><b>Repl Project</b></em>' reference.
     * @return the value of the '<em>Repl Project</em>' reference.
     * @see #setReplProject(ReplProject)
     */
    ReplProject getReplProject();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.Subscription#getReplProject <em>Repl Project</em>}' reference.
     * @param value the new value of the '<em>Repl Project</em>' reference.
     * @see #getReplProject()
     */
    void setReplProject(ReplProject value);

} // Subscription
