package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CReplicationAgentStatistic;
import com.ibm.datatools.aqt.isaomodel2.CReplicationAgentStatisticExtended;
import com.ibm.datatools.aqt.isaomodel2.CReplicationInfo;
import com.ibm.datatools.aqt.isaomodel2.CReplicationState;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;

import java.math.BigInteger;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>CReplication Info</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CReplicationInfoImpl#getSourceAgent <em>Source Agent</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CReplicationInfoImpl#getTargetAgent <em>Target Agent</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CReplicationInfoImpl#getActiveAccessServerVersion <em>Active Access Server Version</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CReplicationInfoImpl#getActiveReplicationEngineVersion <em>Active Replication Engine Version</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CReplicationInfoImpl#getLastChangeTimestamp <em>Last Change Timestamp</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CReplicationInfoImpl#getLatencyInSeconds <em>Latency In Seconds</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CReplicationInfoImpl#getState <em>State</em>}</li>
 * </ul>
 *
 * @generated
 */
public class CReplicationInfoImpl extends EObjectImpl implements
  CReplicationInfo
{
  /**
   * The cached value of the '{@link #getSourceAgent() <em>Source Agent</em>}' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSourceAgent()
   * @generated
   * @ordered
   */
  protected CReplicationAgentStatistic sourceAgent;

  /**
   * The cached value of the '{@link #getTargetAgent() <em>Target Agent</em>}' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getTargetAgent()
   * @generated
   * @ordered
   */
  protected CReplicationAgentStatisticExtended targetAgent;

  /**
   * The default value of the '{@link #getActiveAccessServerVersion() <em>Active Access Server Version</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getActiveAccessServerVersion()
   * @generated
   * @ordered
   */
  protected static final String ACTIVE_ACCESS_SERVER_VERSION_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getActiveAccessServerVersion() <em>Active Access Server Version</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getActiveAccessServerVersion()
   * @generated
   * @ordered
   */
  protected String activeAccessServerVersion = ACTIVE_ACCESS_SERVER_VERSION_EDEFAULT;

  /**
   * The default value of the '{@link #getActiveReplicationEngineVersion() <em>Active Replication Engine Version</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getActiveReplicationEngineVersion()
   * @generated
   * @ordered
   */
  protected static final String ACTIVE_REPLICATION_ENGINE_VERSION_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getActiveReplicationEngineVersion() <em>Active Replication Engine Version</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getActiveReplicationEngineVersion()
   * @generated
   * @ordered
   */
  protected String activeReplicationEngineVersion = ACTIVE_REPLICATION_ENGINE_VERSION_EDEFAULT;

  /**
   * The default value of the '{@link #getLastChangeTimestamp() <em>Last Change Timestamp</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getLastChangeTimestamp()
   * @generated
   * @ordered
   */
  protected static final XMLGregorianCalendar LAST_CHANGE_TIMESTAMP_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getLastChangeTimestamp() <em>Last Change Timestamp</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getLastChangeTimestamp()
   * @generated
   * @ordered
   */
  protected XMLGregorianCalendar lastChangeTimestamp = LAST_CHANGE_TIMESTAMP_EDEFAULT;

  /**
   * The default value of the '{@link #getLatencyInSeconds() <em>Latency In Seconds</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getLatencyInSeconds()
   * @generated
   * @ordered
   */
  protected static final BigInteger LATENCY_IN_SECONDS_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getLatencyInSeconds() <em>Latency In Seconds</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getLatencyInSeconds()
   * @generated
   * @ordered
   */
  protected BigInteger latencyInSeconds = LATENCY_IN_SECONDS_EDEFAULT;

  /**
   * The default value of the '{@link #getState() <em>State</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getState()
   * @generated
   * @ordered
   */
  protected static final CReplicationState STATE_EDEFAULT = CReplicationState.CONFIGURED;

  /**
   * The cached value of the '{@link #getState() <em>State</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getState()
   * @generated
   * @ordered
   */
  protected CReplicationState state = STATE_EDEFAULT;

  /**
   * This is true if the State attribute has been set.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  protected boolean stateESet;

  protected CReplicationInfoImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return IsaoModelPackage.Literals.CREPLICATION_INFO;
  }

  public CReplicationAgentStatistic getSourceAgent()
  {
    return sourceAgent;
  }

  public NotificationChain basicSetSourceAgent(CReplicationAgentStatistic newSourceAgent, NotificationChain msgs)
  {
    CReplicationAgentStatistic oldSourceAgent = sourceAgent;
    sourceAgent = newSourceAgent;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CREPLICATION_INFO__SOURCE_AGENT, oldSourceAgent, newSourceAgent);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  public void setSourceAgent(CReplicationAgentStatistic newSourceAgent)
  {
    if (newSourceAgent != sourceAgent)
    {
      NotificationChain msgs = null;
      if (sourceAgent != null)
        msgs = ((InternalEObject)sourceAgent).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CREPLICATION_INFO__SOURCE_AGENT, null, msgs);
      if (newSourceAgent != null)
        msgs = ((InternalEObject)newSourceAgent).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CREPLICATION_INFO__SOURCE_AGENT, null, msgs);
      msgs = basicSetSourceAgent(newSourceAgent, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CREPLICATION_INFO__SOURCE_AGENT, newSourceAgent, newSourceAgent));
  }

  public CReplicationAgentStatisticExtended getTargetAgent()
  {
    return targetAgent;
  }

  public NotificationChain basicSetTargetAgent(CReplicationAgentStatisticExtended newTargetAgent, NotificationChain msgs)
  {
    CReplicationAgentStatisticExtended oldTargetAgent = targetAgent;
    targetAgent = newTargetAgent;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CREPLICATION_INFO__TARGET_AGENT, oldTargetAgent, newTargetAgent);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  public void setTargetAgent(CReplicationAgentStatisticExtended newTargetAgent)
  {
    if (newTargetAgent != targetAgent)
    {
      NotificationChain msgs = null;
      if (targetAgent != null)
        msgs = ((InternalEObject)targetAgent).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CREPLICATION_INFO__TARGET_AGENT, null, msgs);
      if (newTargetAgent != null)
        msgs = ((InternalEObject)newTargetAgent).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CREPLICATION_INFO__TARGET_AGENT, null, msgs);
      msgs = basicSetTargetAgent(newTargetAgent, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CREPLICATION_INFO__TARGET_AGENT, newTargetAgent, newTargetAgent));
  }

  public String getActiveAccessServerVersion()
  {
    return activeAccessServerVersion;
  }

  public void setActiveAccessServerVersion(String newActiveAccessServerVersion)
  {
    String oldActiveAccessServerVersion = activeAccessServerVersion;
    activeAccessServerVersion = newActiveAccessServerVersion;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CREPLICATION_INFO__ACTIVE_ACCESS_SERVER_VERSION, oldActiveAccessServerVersion, activeAccessServerVersion));
  }

  public String getActiveReplicationEngineVersion()
  {
    return activeReplicationEngineVersion;
  }

  public void setActiveReplicationEngineVersion(String newActiveReplicationEngineVersion)
  {
    String oldActiveReplicationEngineVersion = activeReplicationEngineVersion;
    activeReplicationEngineVersion = newActiveReplicationEngineVersion;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CREPLICATION_INFO__ACTIVE_REPLICATION_ENGINE_VERSION, oldActiveReplicationEngineVersion, activeReplicationEngineVersion));
  }

  public XMLGregorianCalendar getLastChangeTimestamp()
  {
    return lastChangeTimestamp;
  }

  public void setLastChangeTimestamp(XMLGregorianCalendar newLastChangeTimestamp)
  {
    XMLGregorianCalendar oldLastChangeTimestamp = lastChangeTimestamp;
    lastChangeTimestamp = newLastChangeTimestamp;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CREPLICATION_INFO__LAST_CHANGE_TIMESTAMP, oldLastChangeTimestamp, lastChangeTimestamp));
  }

  public BigInteger getLatencyInSeconds()
  {
    return latencyInSeconds;
  }

  public void setLatencyInSeconds(BigInteger newLatencyInSeconds)
  {
    BigInteger oldLatencyInSeconds = latencyInSeconds;
    latencyInSeconds = newLatencyInSeconds;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CREPLICATION_INFO__LATENCY_IN_SECONDS, oldLatencyInSeconds, latencyInSeconds));
  }

  public CReplicationState getState()
  {
    return state;
  }

  public void setState(CReplicationState newState)
  {
    CReplicationState oldState = state;
    state = newState == null ? STATE_EDEFAULT : newState;
    boolean oldStateESet = stateESet;
    stateESet = true;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CREPLICATION_INFO__STATE, oldState, state, !oldStateESet));
  }

  public void unsetState()
  {
    CReplicationState oldState = state;
    boolean oldStateESet = stateESet;
    state = STATE_EDEFAULT;
    stateESet = false;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, IsaoModelPackage.CREPLICATION_INFO__STATE, oldState, STATE_EDEFAULT, oldStateESet));
  }

  public boolean isSetState()
  {
    return stateESet;
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case IsaoModelPackage.CREPLICATION_INFO__SOURCE_AGENT:
        return basicSetSourceAgent(null, msgs);
      case IsaoModelPackage.CREPLICATION_INFO__TARGET_AGENT:
        return basicSetTargetAgent(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case IsaoModelPackage.CREPLICATION_INFO__SOURCE_AGENT:
        return getSourceAgent();
      case IsaoModelPackage.CREPLICATION_INFO__TARGET_AGENT:
        return getTargetAgent();
      case IsaoModelPackage.CREPLICATION_INFO__ACTIVE_ACCESS_SERVER_VERSION:
        return getActiveAccessServerVersion();
      case IsaoModelPackage.CREPLICATION_INFO__ACTIVE_REPLICATION_ENGINE_VERSION:
        return getActiveReplicationEngineVersion();
      case IsaoModelPackage.CREPLICATION_INFO__LAST_CHANGE_TIMESTAMP:
        return getLastChangeTimestamp();
      case IsaoModelPackage.CREPLICATION_INFO__LATENCY_IN_SECONDS:
        return getLatencyInSeconds();
      case IsaoModelPackage.CREPLICATION_INFO__STATE:
        return getState();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case IsaoModelPackage.CREPLICATION_INFO__SOURCE_AGENT:
        setSourceAgent((CReplicationAgentStatistic)newValue);
        return;
      case IsaoModelPackage.CREPLICATION_INFO__TARGET_AGENT:
        setTargetAgent((CReplicationAgentStatisticExtended)newValue);
        return;
      case IsaoModelPackage.CREPLICATION_INFO__ACTIVE_ACCESS_SERVER_VERSION:
        setActiveAccessServerVersion((String)newValue);
        return;
      case IsaoModelPackage.CREPLICATION_INFO__ACTIVE_REPLICATION_ENGINE_VERSION:
        setActiveReplicationEngineVersion((String)newValue);
        return;
      case IsaoModelPackage.CREPLICATION_INFO__LAST_CHANGE_TIMESTAMP:
        setLastChangeTimestamp((XMLGregorianCalendar)newValue);
        return;
      case IsaoModelPackage.CREPLICATION_INFO__LATENCY_IN_SECONDS:
        setLatencyInSeconds((BigInteger)newValue);
        return;
      case IsaoModelPackage.CREPLICATION_INFO__STATE:
        setState((CReplicationState)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case IsaoModelPackage.CREPLICATION_INFO__SOURCE_AGENT:
        setSourceAgent((CReplicationAgentStatistic)null);
        return;
      case IsaoModelPackage.CREPLICATION_INFO__TARGET_AGENT:
        setTargetAgent((CReplicationAgentStatisticExtended)null);
        return;
      case IsaoModelPackage.CREPLICATION_INFO__ACTIVE_ACCESS_SERVER_VERSION:
        setActiveAccessServerVersion(ACTIVE_ACCESS_SERVER_VERSION_EDEFAULT);
        return;
      case IsaoModelPackage.CREPLICATION_INFO__ACTIVE_REPLICATION_ENGINE_VERSION:
        setActiveReplicationEngineVersion(ACTIVE_REPLICATION_ENGINE_VERSION_EDEFAULT);
        return;
      case IsaoModelPackage.CREPLICATION_INFO__LAST_CHANGE_TIMESTAMP:
        setLastChangeTimestamp(LAST_CHANGE_TIMESTAMP_EDEFAULT);
        return;
      case IsaoModelPackage.CREPLICATION_INFO__LATENCY_IN_SECONDS:
        setLatencyInSeconds(LATENCY_IN_SECONDS_EDEFAULT);
        return;
      case IsaoModelPackage.CREPLICATION_INFO__STATE:
        unsetState();
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case IsaoModelPackage.CREPLICATION_INFO__SOURCE_AGENT:
        return sourceAgent != null;
      case IsaoModelPackage.CREPLICATION_INFO__TARGET_AGENT:
        return targetAgent != null;
      case IsaoModelPackage.CREPLICATION_INFO__ACTIVE_ACCESS_SERVER_VERSION:
        return ACTIVE_ACCESS_SERVER_VERSION_EDEFAULT == null ? activeAccessServerVersion != null : !ACTIVE_ACCESS_SERVER_VERSION_EDEFAULT.equals(activeAccessServerVersion);
      case IsaoModelPackage.CREPLICATION_INFO__ACTIVE_REPLICATION_ENGINE_VERSION:
        return ACTIVE_REPLICATION_ENGINE_VERSION_EDEFAULT == null ? activeReplicationEngineVersion != null : !ACTIVE_REPLICATION_ENGINE_VERSION_EDEFAULT.equals(activeReplicationEngineVersion);
      case IsaoModelPackage.CREPLICATION_INFO__LAST_CHANGE_TIMESTAMP:
        return LAST_CHANGE_TIMESTAMP_EDEFAULT == null ? lastChangeTimestamp != null : !LAST_CHANGE_TIMESTAMP_EDEFAULT.equals(lastChangeTimestamp);
      case IsaoModelPackage.CREPLICATION_INFO__LATENCY_IN_SECONDS:
        return LATENCY_IN_SECONDS_EDEFAULT == null ? latencyInSeconds != null : !LATENCY_IN_SECONDS_EDEFAULT.equals(latencyInSeconds);
      case IsaoModelPackage.CREPLICATION_INFO__STATE:
        return isSetState();
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (activeAccessServerVersion: ");
    result.append(activeAccessServerVersion);
    result.append(", activeReplicationEngineVersion: ");
    result.append(activeReplicationEngineVersion);
    result.append(", lastChangeTimestamp: ");
    result.append(lastChangeTimestamp);
    result.append(", latencyInSeconds: ");
    result.append(latencyInSeconds);
    result.append(", state: ");
    if (stateESet) result.append(state); else result.append("<unset>");
    result.append(')');
    return result.toString();
  }

} //CReplicationInfoImpl
