package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.PersistType;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM;
import com.ibm.datatools.cac.models.server.cacserver.TempSub;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Temp Sub</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempSubImpl#getSID <em>SID</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempSubImpl#getSSrcSysID <em>SSrc Sys ID</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempSubImpl#getSTargetURL <em>STarget URL</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempSubImpl#getSPersistency <em>SPersistency</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempSubImpl#getSDescription <em>SDescription</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempSubImpl#getSCaptureCache <em>SCapture Cache</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempSubImpl#getTID <em>TID</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempSubImpl#getLatencyWarning <em>Latency Warning</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempSubImpl#getLatencyProblem <em>Latency Problem</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempSubImpl#getCaptureCacheWarning <em>Capture Cache Warning</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempSubImpl#getCaptureCacheProblem <em>Capture Cache Problem</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempSubImpl#getSubType <em>Sub Type</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempSubImpl#getTPsbName <em>TPsb Name</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempSubImpl#getTParallelApply <em>TParallel Apply</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempSubImpl#getTApplyCache <em>TApply Cache</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempSubImpl#getApplyCacheWarning <em>Apply Cache Warning</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempSubImpl#getApplyCacheProblem <em>Apply Cache Problem</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempSubImpl#getTApplyExitName <em>TApply Exit Name</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TempSubImpl#getTempRORMs <em>Temp RORMs</em>}</li>
 * </ul>
 * </p>
 */
public class TempSubImpl extends CACObjectImpl implements TempSub
{
  /**
   * The default value of the '{@link #getSID() <em>SID</em>}' attribute.
   * @see #getSID()
   */
  protected static final int SID_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getSID() <em>SID</em>}' attribute.
   * @see #getSID()
   */
  protected int sID = SID_EDEFAULT;

  /**
   * The default value of the '{@link #getSSrcSysID() <em>SSrc Sys ID</em>}' attribute.
   * @see #getSSrcSysID()
   */
  protected static final String SSRC_SYS_ID_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getSSrcSysID() <em>SSrc Sys ID</em>}' attribute.
   * @see #getSSrcSysID()
   */
  protected String sSrcSysID = SSRC_SYS_ID_EDEFAULT;

  /**
   * The default value of the '{@link #getSTargetURL() <em>STarget URL</em>}' attribute.
   * @see #getSTargetURL()
   */
  protected static final String STARGET_URL_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getSTargetURL() <em>STarget URL</em>}' attribute.
   * @see #getSTargetURL()
   */
  protected String sTargetURL = STARGET_URL_EDEFAULT;

  /**
   * The default value of the '{@link #getSPersistency() <em>SPersistency</em>}' attribute.
   * @see #getSPersistency()
   */
  protected static final PersistType SPERSISTENCY_EDEFAULT = PersistType.OFF_LITERAL;

  /**
   * The cached value of the '{@link #getSPersistency() <em>SPersistency</em>}' attribute.
   * @see #getSPersistency()
   */
  protected PersistType sPersistency = SPERSISTENCY_EDEFAULT;

  /**
   * The default value of the '{@link #getSDescription() <em>SDescription</em>}' attribute.
   * @see #getSDescription()
   */
  protected static final String SDESCRIPTION_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getSDescription() <em>SDescription</em>}' attribute.
   * @see #getSDescription()
   */
  protected String sDescription = SDESCRIPTION_EDEFAULT;

  /**
   * The default value of the '{@link #getSCaptureCache() <em>SCapture Cache</em>}' attribute.
   * @see #getSCaptureCache()
   */
  protected static final int SCAPTURE_CACHE_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getSCaptureCache() <em>SCapture Cache</em>}' attribute.
   * @see #getSCaptureCache()
   */
  protected int sCaptureCache = SCAPTURE_CACHE_EDEFAULT;

  /**
   * The default value of the '{@link #getTID() <em>TID</em>}' attribute.
   * @see #getTID()
   */
  protected static final int TID_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getTID() <em>TID</em>}' attribute.
   * @see #getTID()
   */
  protected int tID = TID_EDEFAULT;

  /**
   * The default value of the '{@link #getLatencyWarning() <em>Latency Warning</em>}' attribute.
   * @see #getLatencyWarning()
   */
  protected static final short LATENCY_WARNING_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getLatencyWarning() <em>Latency Warning</em>}' attribute.
   * @see #getLatencyWarning()
   */
  protected short latencyWarning = LATENCY_WARNING_EDEFAULT;

  /**
   * The default value of the '{@link #getLatencyProblem() <em>Latency Problem</em>}' attribute.
   * @see #getLatencyProblem()
   */
  protected static final short LATENCY_PROBLEM_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getLatencyProblem() <em>Latency Problem</em>}' attribute.
   * @see #getLatencyProblem()
   */
  protected short latencyProblem = LATENCY_PROBLEM_EDEFAULT;

  /**
   * The default value of the '{@link #getCaptureCacheWarning() <em>Capture Cache Warning</em>}' attribute.
   * @see #getCaptureCacheWarning()
   */
  protected static final short CAPTURE_CACHE_WARNING_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getCaptureCacheWarning() <em>Capture Cache Warning</em>}' attribute.
   * @see #getCaptureCacheWarning()
   */
  protected short captureCacheWarning = CAPTURE_CACHE_WARNING_EDEFAULT;

  /**
   * The default value of the '{@link #getCaptureCacheProblem() <em>Capture Cache Problem</em>}' attribute.
   * @see #getCaptureCacheProblem()
   */
  protected static final short CAPTURE_CACHE_PROBLEM_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getCaptureCacheProblem() <em>Capture Cache Problem</em>}' attribute.
   * @see #getCaptureCacheProblem()
   */
  protected short captureCacheProblem = CAPTURE_CACHE_PROBLEM_EDEFAULT;

  /**
   * The default value of the '{@link #getSubType() <em>Sub Type</em>}' attribute.
   * @see #getSubType()
   */
  protected static final int SUB_TYPE_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getSubType() <em>Sub Type</em>}' attribute.
   * @see #getSubType()
   */
  protected int subType = SUB_TYPE_EDEFAULT;

  /**
   * The default value of the '{@link #getTPsbName() <em>TPsb Name</em>}' attribute.
   * @see #getTPsbName()
   */
  protected static final String TPSB_NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getTPsbName() <em>TPsb Name</em>}' attribute.
   * @see #getTPsbName()
   */
  protected String tPsbName = TPSB_NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getTParallelApply() <em>TParallel Apply</em>}' attribute.
   * @see #getTParallelApply()
   */
  protected static final int TPARALLEL_APPLY_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getTParallelApply() <em>TParallel Apply</em>}' attribute.
   * @see #getTParallelApply()
   */
  protected int tParallelApply = TPARALLEL_APPLY_EDEFAULT;

  /**
   * The default value of the '{@link #getTApplyCache() <em>TApply Cache</em>}' attribute.
   * @see #getTApplyCache()
   */
  protected static final int TAPPLY_CACHE_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getTApplyCache() <em>TApply Cache</em>}' attribute.
   * @see #getTApplyCache()
   */
  protected int tApplyCache = TAPPLY_CACHE_EDEFAULT;

  /**
   * The default value of the '{@link #getApplyCacheWarning() <em>Apply Cache Warning</em>}' attribute.
   * @see #getApplyCacheWarning()
   */
  protected static final short APPLY_CACHE_WARNING_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getApplyCacheWarning() <em>Apply Cache Warning</em>}' attribute.
   * @see #getApplyCacheWarning()
   */
  protected short applyCacheWarning = APPLY_CACHE_WARNING_EDEFAULT;

  /**
   * The default value of the '{@link #getApplyCacheProblem() <em>Apply Cache Problem</em>}' attribute.
   * @see #getApplyCacheProblem()
   */
  protected static final short APPLY_CACHE_PROBLEM_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getApplyCacheProblem() <em>Apply Cache Problem</em>}' attribute.
   * @see #getApplyCacheProblem()
   */
  protected short applyCacheProblem = APPLY_CACHE_PROBLEM_EDEFAULT;

  /**
   * The default value of the '{@link #getTApplyExitName() <em>TApply Exit Name</em>}' attribute.
   * @see #getTApplyExitName()
   */
  protected static final String TAPPLY_EXIT_NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getTApplyExitName() <em>TApply Exit Name</em>}' attribute.
   * @see #getTApplyExitName()
   */
  protected String tApplyExitName = TAPPLY_EXIT_NAME_EDEFAULT;

  /**
   * The cached value of the '{@link #getTempRORMs() <em>Temp RORMs</em>}' containment reference list.
   * @see #getTempRORMs()
   */
  protected EList tempRORMs;

  /**
   * Protected so that instances are normally created through the package's factory, which keeps
   * the object tied to its EClass.
   */
  protected TempSubImpl()
  {
    super();
  }

  /**
   * Ties this implementation to the TEMP_SUB metaclass. Reflective access and serialization
   * resolve features against it.
   */
  protected EClass eStaticClass()
  {
    return CACServerPackage.Literals.TEMP_SUB;
  }

  public int getSID()
  {
    return sID;
  }

  /**
   * All setters follow the same pattern: keep the old value, assign, then notify only when
   * adapters are attached. The notification is sent even if the new value equals the old one. The
   * numeric argument is the feature ID, here 3, and must match the case in eGet and eSet.
   */
  public void setSID(int newSID)
  {
    int oldSID = sID;
    sID = newSID;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSID, sID));
  }

  /**
   * May return null, because the default for this string is null.
   */
  public String getSSrcSysID()
  {
    return sSrcSysID;
  }

  public void setSSrcSysID(String newSSrcSysID)
  {
    String oldSSrcSysID = sSrcSysID;
    sSrcSysID = newSSrcSysID;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSSrcSysID, sSrcSysID));
  }

  /**
   * May return null until set, because the default is null.
   */
  public String getSTargetURL()
  {
    return sTargetURL;
  }

  public void setSTargetURL(String newSTargetURL)
  {
    String oldSTargetURL = sTargetURL;
    sTargetURL = newSTargetURL;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSTargetURL, sTargetURL));
  }

  public PersistType getSPersistency()
  {
    return sPersistency;
  }

  /**
   * Null is not stored. It is replaced by SPERSISTENCY_EDEFAULT (OFF_LITERAL), so getSPersistency
   * never returns null, and the notification reports the substituted value rather than null.
   */
  public void setSPersistency(PersistType newSPersistency)
  {
    PersistType oldSPersistency = sPersistency;
    sPersistency = newSPersistency == null ? SPERSISTENCY_EDEFAULT : newSPersistency;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 6, oldSPersistency, sPersistency));
  }

  /**
   * May return null; the default is null.
   */
  public String getSDescription()
  {
    return sDescription;
  }

  public void setSDescription(String newSDescription)
  {
    String oldSDescription = sDescription;
    sDescription = newSDescription;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 7, oldSDescription, sDescription));
  }

  /**
   * Defaults to 0, which eIsSet treats as not set.
   */
  public int getSCaptureCache()
  {
    return sCaptureCache;
  }

  public void setSCaptureCache(int newSCaptureCache)
  {
    int oldSCaptureCache = sCaptureCache;
    sCaptureCache = newSCaptureCache;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 8, oldSCaptureCache, sCaptureCache));
  }

  public int getTID()
  {
    return tID;
  }

  public void setTID(int newTID)
  {
    int oldTID = tID;
    tID = newTID;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 9, oldTID, tID));
  }

  /**
   * The warning and problem thresholds are shorts. Through eSet they must be passed as Short, not
   * Integer.
   */
  public short getLatencyWarning()
  {
    return latencyWarning;
  }

  public void setLatencyWarning(short newLatencyWarning)
  {
    short oldLatencyWarning = latencyWarning;
    latencyWarning = newLatencyWarning;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 10, oldLatencyWarning, latencyWarning));
  }

  public short getLatencyProblem()
  {
    return latencyProblem;
  }

  public void setLatencyProblem(short newLatencyProblem)
  {
    short oldLatencyProblem = latencyProblem;
    latencyProblem = newLatencyProblem;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 11, oldLatencyProblem, latencyProblem));
  }

  public short getCaptureCacheWarning()
  {
    return captureCacheWarning;
  }

  public void setCaptureCacheWarning(short newCaptureCacheWarning)
  {
    short oldCaptureCacheWarning = captureCacheWarning;
    captureCacheWarning = newCaptureCacheWarning;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 12, oldCaptureCacheWarning, captureCacheWarning));
  }

  public short getCaptureCacheProblem()
  {
    return captureCacheProblem;
  }

  public void setCaptureCacheProblem(short newCaptureCacheProblem)
  {
    short oldCaptureCacheProblem = captureCacheProblem;
    captureCacheProblem = newCaptureCacheProblem;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 13, oldCaptureCacheProblem, captureCacheProblem));
  }

  public int getSubType()
  {
    return subType;
  }

  public void setSubType(int newSubType)
  {
    int oldSubType = subType;
    subType = newSubType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 14, oldSubType, subType));
  }

  /**
   * May return null; the default is null.
   */
  public String getTPsbName()
  {
    return tPsbName;
  }

  public void setTPsbName(String newTPsbName)
  {
    String oldTPsbName = tPsbName;
    tPsbName = newTPsbName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 15, oldTPsbName, tPsbName));
  }

  /**
   * Defaults to 0, which eIsSet reports as unset.
   */
  public int getTParallelApply()
  {
    return tParallelApply;
  }

  public void setTParallelApply(int newTParallelApply)
  {
    int oldTParallelApply = tParallelApply;
    tParallelApply = newTParallelApply;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 16, oldTParallelApply, tParallelApply));
  }

  /**
   * Defaults to 0, which eIsSet reports as unset.
   */
  public int getTApplyCache()
  {
    return tApplyCache;
  }

  public void setTApplyCache(int newTApplyCache)
  {
    int oldTApplyCache = tApplyCache;
    tApplyCache = newTApplyCache;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 17, oldTApplyCache, tApplyCache));
  }

  public short getApplyCacheWarning()
  {
    return applyCacheWarning;
  }

  public void setApplyCacheWarning(short newApplyCacheWarning)
  {
    short oldApplyCacheWarning = applyCacheWarning;
    applyCacheWarning = newApplyCacheWarning;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 18, oldApplyCacheWarning, applyCacheWarning));
  }

  public short getApplyCacheProblem()
  {
    return applyCacheProblem;
  }

  public void setApplyCacheProblem(short newApplyCacheProblem)
  {
    short oldApplyCacheProblem = applyCacheProblem;
    applyCacheProblem = newApplyCacheProblem;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 19, oldApplyCacheProblem, applyCacheProblem));
  }

  /**
   * May return null; the default is null.
   */
  public String getTApplyExitName()
  {
    return tApplyExitName;
  }

  public void setTApplyExitName(String newTApplyExitName)
  {
    String oldTApplyExitName = tApplyExitName;
    tApplyExitName = newTApplyExitName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 20, oldTApplyExitName, tApplyExitName));
  }

  /**
   * Creates the list lazily on first access. eIsSet and toString read the tempRORMs field directly
   * so that inspecting the object does not allocate it. The list is a containment with inverse:
   * adding a TempRORM here sets its container to this object through inverse feature 17 on
   * TempRORM, and removing it clears that container. Feature 21 must match the case labels in
   * eInverseAdd, eInverseRemove, eGet, eSet, eUnset and eIsSet.
   */
  public EList getTempRORMs()
  {
    if (tempRORMs == null)
    {
      // feature 21 here, inverse feature 17 on TempRORM
      tempRORMs = new EObjectContainmentWithInverseEList(TempRORM.class, this, 21, 17);
    }
    return tempRORMs;
  }

  /**
   * Called when a TempRORM sets this object as its container from its own side. basicAdd updates
   * the list without sending the inverse call back, which would otherwise loop between the two
   * ends. Any other feature ID falls through to CACObjectImpl.
   */
  public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case 21:
        // The cast to InternalEList exposes basicAdd. The list returned by getTempRORMs is always
        // an EObjectContainmentWithInverseEList, which supports it.
        return ((InternalEList)getTempRORMs()).basicAdd(otherEnd, msgs);
    }
    return super.eInverseAdd(otherEnd, featureID, msgs);
  }

  /**
   * Mirror of eInverseAdd. basicRemove drops the element without calling back into the TempRORM,
   * because the removal started on that side.
   */
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case 21:
        return ((InternalEList)getTempRORMs()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * Reflective getter keyed by feature ID. IDs 3 to 21 belong to this class, and lower IDs are
   * passed to the superclass, so the numbering has to stay in step with CACServerPackage.
   * Primitive values are boxed into Integer or Short. The box type matters because eSet casts back
   * to the same wrapper.
   */
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 3:
        return new Integer(getSID());
      case 4:
        return getSSrcSysID();
      case 5:
        return getSTargetURL();
      case 6:
        return getSPersistency();
      case 7:
        return getSDescription();
      case 8:
        return new Integer(getSCaptureCache());
      case 9:
        return new Integer(getTID());
      case 10:
        return new Short(getLatencyWarning());
      case 11:
        return new Short(getLatencyProblem());
      case 12:
        return new Short(getCaptureCacheWarning());
      case 13:
        return new Short(getCaptureCacheProblem());
      case 14:
        return new Integer(getSubType());
      case 15:
        return getTPsbName();
      case 16:
        return new Integer(getTParallelApply());
      case 17:
        return new Integer(getTApplyCache());
      case 18:
        return new Short(getApplyCacheWarning());
      case 19:
        return new Short(getApplyCacheProblem());
      case 20:
        return getTApplyExitName();
      case 21:
        return getTempRORMs();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * Reflective setter. A primitive feature given null, or given the wrong wrapper, such as an
   * Integer for a short feature, fails with a NullPointerException or ClassCastException. A null
   * for feature 6 does not fail, because setSPersistency maps it to OFF_LITERAL.
   */
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case 3:
        setSID(((Integer)newValue).intValue());
        return;
      case 4:
        setSSrcSysID((String)newValue);
        return;
      case 5:
        setSTargetURL((String)newValue);
        return;
      case 6:
        setSPersistency((PersistType)newValue);
        return;
      case 7:
        setSDescription((String)newValue);
        return;
      case 8:
        setSCaptureCache(((Integer)newValue).intValue());
        return;
      case 9:
        setTID(((Integer)newValue).intValue());
        return;
      case 10:
        setLatencyWarning(((Short)newValue).shortValue());
        return;
      case 11:
        setLatencyProblem(((Short)newValue).shortValue());
        return;
      case 12:
        setCaptureCacheWarning(((Short)newValue).shortValue());
        return;
      case 13:
        setCaptureCacheProblem(((Short)newValue).shortValue());
        return;
      case 14:
        setSubType(((Integer)newValue).intValue());
        return;
      case 15:
        setTPsbName((String)newValue);
        return;
      case 16:
        setTParallelApply(((Integer)newValue).intValue());
        return;
      case 17:
        setTApplyCache(((Integer)newValue).intValue());
        return;
      case 18:
        setApplyCacheWarning(((Short)newValue).shortValue());
        return;
      case 19:
        setApplyCacheProblem(((Short)newValue).shortValue());
        return;
      case 20:
        setTApplyExitName((String)newValue);
        return;
      // Replaces the whole contents, so a value of [a, b] leaves exactly a and b. Each cleared
      // element loses its container, and each added element is moved here from any previous
      // container. A null newValue throws only after the clear has already run.
      case 21:
        // The getter is called twice, but both calls return the same cached list.
        getTempRORMs().clear();
        getTempRORMs().addAll((Collection)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * Resets a feature to its default through the public setter, so listeners still see a SET
   * notification. For the list, unset means empty, which matches eIsSet.
   */
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case 3:
        setSID(SID_EDEFAULT);
        return;
      case 4:
        setSSrcSysID(SSRC_SYS_ID_EDEFAULT);
        return;
      case 5:
        setSTargetURL(STARGET_URL_EDEFAULT);
        return;
      case 6:
        setSPersistency(SPERSISTENCY_EDEFAULT);
        return;
      case 7:
        setSDescription(SDESCRIPTION_EDEFAULT);
        return;
      case 8:
        setSCaptureCache(SCAPTURE_CACHE_EDEFAULT);
        return;
      case 9:
        setTID(TID_EDEFAULT);
        return;
      case 10:
        setLatencyWarning(LATENCY_WARNING_EDEFAULT);
        return;
      case 11:
        setLatencyProblem(LATENCY_PROBLEM_EDEFAULT);
        return;
      case 12:
        setCaptureCacheWarning(CAPTURE_CACHE_WARNING_EDEFAULT);
        return;
      case 13:
        setCaptureCacheProblem(CAPTURE_CACHE_PROBLEM_EDEFAULT);
        return;
      case 14:
        setSubType(SUB_TYPE_EDEFAULT);
        return;
      case 15:
        setTPsbName(TPSB_NAME_EDEFAULT);
        return;
      case 16:
        setTParallelApply(TPARALLEL_APPLY_EDEFAULT);
        return;
      case 17:
        setTApplyCache(TAPPLY_CACHE_EDEFAULT);
        return;
      case 18:
        setApplyCacheWarning(APPLY_CACHE_WARNING_EDEFAULT);
        return;
      case 19:
        setApplyCacheProblem(APPLY_CACHE_PROBLEM_EDEFAULT);
        return;
      case 20:
        setTApplyExitName(TAPPLY_EXIT_NAME_EDEFAULT);
        return;
      case 21:
        // Clearing releases the TempRORMs from this container through the inverse feature.
        getTempRORMs().clear();
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * A feature counts as set only while it differs from its default. For example, calling setSID(0)
   * leaves feature 3 unset because SID_EDEFAULT is 0, so a value equal to the default cannot be
   * told apart from one never assigned. String defaults are null, so any non-null string, even an
   * empty one, counts as set.
   */
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case 3:
        return sID != SID_EDEFAULT;
      case 4:
        return SSRC_SYS_ID_EDEFAULT == null ? sSrcSysID != null : !SSRC_SYS_ID_EDEFAULT.equals(sSrcSysID);
      case 5:
        return STARGET_URL_EDEFAULT == null ? sTargetURL != null : !STARGET_URL_EDEFAULT.equals(sTargetURL);
      // Reference comparison works here because PersistType values are used as shared constants,
      // and the setter never stores null.
      case 6:
        return sPersistency != SPERSISTENCY_EDEFAULT;
      case 7:
        return SDESCRIPTION_EDEFAULT == null ? sDescription != null : !SDESCRIPTION_EDEFAULT.equals(sDescription);
      case 8:
        return sCaptureCache != SCAPTURE_CACHE_EDEFAULT;
      case 9:
        return tID != TID_EDEFAULT;
      case 10:
        return latencyWarning != LATENCY_WARNING_EDEFAULT;
      case 11:
        return latencyProblem != LATENCY_PROBLEM_EDEFAULT;
      case 12:
        return captureCacheWarning != CAPTURE_CACHE_WARNING_EDEFAULT;
      case 13:
        return captureCacheProblem != CAPTURE_CACHE_PROBLEM_EDEFAULT;
      case 14:
        return subType != SUB_TYPE_EDEFAULT;
      case 15:
        return TPSB_NAME_EDEFAULT == null ? tPsbName != null : !TPSB_NAME_EDEFAULT.equals(tPsbName);
      case 16:
        return tParallelApply != TPARALLEL_APPLY_EDEFAULT;
      case 17:
        return tApplyCache != TAPPLY_CACHE_EDEFAULT;
      case 18:
        return applyCacheWarning != APPLY_CACHE_WARNING_EDEFAULT;
      case 19:
        return applyCacheProblem != APPLY_CACHE_PROBLEM_EDEFAULT;
      case 20:
        return TAPPLY_EXIT_NAME_EDEFAULT == null ? tApplyExitName != null : !TAPPLY_EXIT_NAME_EDEFAULT.equals(tApplyExitName);
      // Checks the field rather than calling getTempRORMs so that asking about the feature does
      // not create the list. A created but empty list still reports unset.
      case 21:
        return tempRORMs != null && !tempRORMs.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  /**
   * For a proxy, only the superclass text is returned, because the attribute fields of an
   * unresolved object hold defaults and not real data. The TempRORM list is left out of the text.
   */
  public String toString()
  {
    // eIsProxy is checked first so that the superclass text for a proxy, which includes its URI,
    // is returned unchanged.
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (sID: ");
    result.append(sID);
    result.append(", sSrcSysID: ");
    result.append(sSrcSysID);
    result.append(", sTargetURL: ");
    result.append(sTargetURL);
    result.append(", sPersistency: ");
    result.append(sPersistency);
    result.append(", sDescription: ");
    result.append(sDescription);
    result.append(", sCaptureCache: ");
    result.append(sCaptureCache);
    result.append(", tID: ");
    result.append(tID);
    result.append(", latencyWarning: ");
    result.append(latencyWarning);
    result.append(", latencyProblem: ");
    result.append(latencyProblem);
    result.append(", captureCacheWarning: ");
    result.append(captureCacheWarning);
    result.append(", captureCacheProblem: ");
    result.append(captureCacheProblem);
    result.append(", subType: ");
    result.append(subType);
    result.append(", tPsbName: ");
    result.append(tPsbName);
    result.append(", tParallelApply: ");
    result.append(tParallelApply);
    result.append(", tApplyCache: ");
    result.append(tApplyCache);
    result.append(", applyCacheWarning: ");
    result.append(applyCacheWarning);
    result.append(", applyCacheProblem: ");
    result.append(applyCacheProblem);
    result.append(", tApplyExitName: ");
    result.append(tApplyExitName);
    result.append(')');
    return result.toString();
  }

} // TempSubImpl
