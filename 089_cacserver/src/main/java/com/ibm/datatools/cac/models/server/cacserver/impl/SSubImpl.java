/*
 * Implements an Eclipse Modeling Framework (EMF) model object that stores a set of plain
 * attributes, contains three LatencyThreshold objects and a list of SRM objects, sits inside a
 * CACServer container, and keeps two-way links to a TSub and a Sub. Each setter stores the value
 * and, when listeners are attached, fires a SET notification carrying the feature ID and the old
 * and new values. Reference setters first detach the old target and attach the new one through
 * eInverseRemove and eInverseAdd, collecting notifications in a NotificationChain that is
 * dispatched once at the end. The reflective eGet, eSet, eUnset and eIsSet methods map integer
 * feature IDs 3 to 27 onto these accessors and pass any other ID to the superclass.
 */
package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.LatencyThreshold;
import com.ibm.datatools.cac.models.server.cacserver.PersistType;
import com.ibm.datatools.cac.models.server.cacserver.SRM;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.Sub;
import com.ibm.datatools.cac.models.server.cacserver.SubStateType;
import com.ibm.datatools.cac.models.server.cacserver.SubStatusType;
import com.ibm.datatools.cac.models.server.cacserver.TSub;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Feature IDs appear as bare numbers in the notifications and switches below; each feature must
 * keep the same number in its setter, eGet, eSet, eUnset and eIsSet, because a mismatch quietly
 * routes values to the wrong field.
 */
public class SSubImpl extends CACObjectImpl implements SSub
{
  protected static final int ID_EDEFAULT = 0;
  /**
   * Each *_EDEFAULT constant is both the initial value and the value eIsSet compares against, so
   * storing a value equal to its default makes the feature read as unset.
   */
  protected int id = ID_EDEFAULT;

  protected static final String SRC_SYS_ID_EDEFAULT = null;
  protected String srcSysID = SRC_SYS_ID_EDEFAULT;

  protected static final String TARGET_URL_EDEFAULT = null;
  protected String targetURL = TARGET_URL_EDEFAULT;

  protected static final String TARGET_URLIP_EDEFAULT = null;
  protected String targetURLIP = TARGET_URLIP_EDEFAULT;

  /**
   * Enum-typed features start at a literal rather than null, and their setters map null back to
   * that literal, so persistency, state and status are never null.
   */
  protected static final PersistType PERSISTENCY_EDEFAULT = PersistType.OFF_LITERAL;
  protected PersistType persistency = PERSISTENCY_EDEFAULT;

  protected static final String DESCRIPTION_EDEFAULT = null;
  protected String description = DESCRIPTION_EDEFAULT;

  protected static final int CAPTURE_CACHE_EDEFAULT = 0;
  protected int captureCache = CAPTURE_CACHE_EDEFAULT;

  protected static final short CAPTURE_CACHE_WARNING_EDEFAULT = 0;
  protected short captureCacheWarning = CAPTURE_CACHE_WARNING_EDEFAULT;

  protected static final short CAPTURE_CACHE_PROBLEM_EDEFAULT = 0;
  protected short captureCacheProblem = CAPTURE_CACHE_PROBLEM_EDEFAULT;

  protected static final String PENDING_SRC_SYS_ID_EDEFAULT = null;
  protected String pendingSrcSysID = PENDING_SRC_SYS_ID_EDEFAULT;

  protected static final String PENDING_SRC_SYS_DESCR_EDEFAULT = null;
  protected String pendingSrcSysDescr = PENDING_SRC_SYS_DESCR_EDEFAULT;

  protected static final SubStateType STATE_EDEFAULT = SubStateType.UNKNOWN_LITERAL;
  protected SubStateType state = STATE_EDEFAULT;

  protected static final SubStatusType STATUS_EDEFAULT =
    SubStatusType.UNKNOWN_LITERAL;
  protected SubStatusType status = STATUS_EDEFAULT;

  protected static final String ERROR_CODE_EDEFAULT = null;
  protected String errorCode = ERROR_CODE_EDEFAULT;

  protected static final int SUB_TYPE_EDEFAULT = 0;
  protected int subType = SUB_TYPE_EDEFAULT;

  protected static final int MEAN_TIME_EDEFAULT = 0;
  protected int meanTime = MEAN_TIME_EDEFAULT;

  protected static final int HEART_BEAT_TIME_EDEFAULT = 0;
  protected int heartBeatTime = HEART_BEAT_TIME_EDEFAULT;

  /**
   * Contained objects: each threshold is owned by this object, and its container feature is
   * recorded as the negative ID passed to eInverseAdd in its setter.
   */
  protected LatencyThreshold activeStandbyLatencyThreshold;

  protected LatencyThreshold activeQueryLatencyThreshold1;

  protected LatencyThreshold activeQueryLatencyThreshold2;

  protected static final String SCHED_END_DATE_TIME_EDEFAULT = null;
  protected String schedEndDateTime = SCHED_END_DATE_TIME_EDEFAULT;

  /**
   * Created lazily by getSRMs and null until first read; eIsSet treats null the same as an empty
   * list.
   */
  protected EList sRMs;

  /**
   * Non-containment reference kept in step with the opposite end on the TSub (its feature 18); it
   * may hold an unresolved proxy until getTSub resolves it.
   */
  protected TSub tSub;

  /**
   * Non-containment reference kept in step with the Sub's opposite feature 6; it may also hold a
   * proxy until getSub resolves it.
   */
  protected Sub sub;

  /**
   * Protected, so only subclasses and code in this package can call new SSubImpl() directly.
   */
  protected SSubImpl()
  {
  }

  /**
   * Returns the SSUB metaclass from the package literals; reflective calls use it to look up
   * features by ID.
   */
  protected EClass eStaticClass()
  {
    return CACServerPackage.Literals.SSUB;
  }

  public int getID()
  {
    return this.id;
  }

  /**
   * Pattern shared by every plain attribute setter: capture the old value, store the new one, then
   * notify only if eNotificationRequired reports listeners. Event type 1 is Notification.SET and 3
   * is this feature's ID, so setID(7) over 0 sends SET(3, 0, 7); an unchanged value still sends
   * SET(3, 7, 7).
   */
  public void setID(int newID)
  {
    int oldID = this.id;

    this.id = newID;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 3, oldID, this.id));
  }

  public String getSrcSysID()
  {
    return this.srcSysID;
  }

  public void setSrcSysID(String newSrcSysID)
  {
    String oldSrcSysID = this.srcSysID;

    this.srcSysID = newSrcSysID;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 4, oldSrcSysID, this.srcSysID));
  }

  public String getTargetURL()
  {
    return this.targetURL;
  }

  public void setTargetURL(String newTargetURL)
  {
    String oldTargetURL = this.targetURL;

    this.targetURL = newTargetURL;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 5, oldTargetURL, this.targetURL));
  }

  public String getTargetURLIP()
  {
    return this.targetURLIP;
  }

  public void setTargetURLIP(String newTargetURLIP)
  {
    String oldTargetURLIP = this.targetURLIP;

    this.targetURLIP = newTargetURLIP;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 6, oldTargetURLIP, this.targetURLIP));
  }

  public PersistType getPersistency()
  {
    return this.persistency;
  }

  /**
   * A null argument stores PersistType.OFF_LITERAL instead, so setPersistency(null) followed by
   * getPersistency() yields OFF_LITERAL, and eIsSet(7) then reports false.
   */
  public void setPersistency(PersistType newPersistency)
  {
    PersistType oldPersistency = this.persistency;

    this.persistency = (newPersistency == null) ? PERSISTENCY_EDEFAULT : newPersistency;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 7, oldPersistency, this.persistency));
  }

  public String getDescription()
  {
    return this.description;
  }

  public void setDescription(String newDescription)
  {
    String oldDescription = this.description;

    this.description = newDescription;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 8, oldDescription, this.description));
  }

  public int getCaptureCache()
  {
    return this.captureCache;
  }

  public void setCaptureCache(int newCaptureCache)
  {
    int oldCaptureCache = this.captureCache;

    this.captureCache = newCaptureCache;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 9, oldCaptureCache, this.captureCache));
  }

  public short getCaptureCacheWarning()
  {
    return this.captureCacheWarning;
  }

  public void setCaptureCacheWarning(short newCaptureCacheWarning)
  {
    short oldCaptureCacheWarning = this.captureCacheWarning;

    this.captureCacheWarning = newCaptureCacheWarning;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 10, oldCaptureCacheWarning, this.captureCacheWarning));
  }

  public short getCaptureCacheProblem()
  {
    return this.captureCacheProblem;
  }

  public void setCaptureCacheProblem(short newCaptureCacheProblem)
  {
    short oldCaptureCacheProblem = this.captureCacheProblem;

    this.captureCacheProblem = newCaptureCacheProblem;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 11, oldCaptureCacheProblem, this.captureCacheProblem));
  }

  public String getPendingSrcSysID()
  {
    return this.pendingSrcSysID;
  }

  public void setPendingSrcSysID(String newPendingSrcSysID)
  {
    String oldPendingSrcSysID = this.pendingSrcSysID;

    this.pendingSrcSysID = newPendingSrcSysID;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 12, oldPendingSrcSysID, this.pendingSrcSysID));
  }

  public String getPendingSrcSysDescr()
  {
    return this.pendingSrcSysDescr;
  }

  public void setPendingSrcSysDescr(String newPendingSrcSysDescr)
  {
    String oldPendingSrcSysDescr = this.pendingSrcSysDescr;

    this.pendingSrcSysDescr = newPendingSrcSysDescr;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 13, oldPendingSrcSysDescr, this.pendingSrcSysDescr));
  }

  public SubStateType getState()
  {
    return this.state;
  }

  /**
   * Null falls back to UNKNOWN_LITERAL; setStatus below does the same with its own default.
   */
  public void setState(SubStateType newState)
  {
    SubStateType oldState = this.state;

    this.state = (newState == null) ? STATE_EDEFAULT : newState;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 14, oldState, this.state));
  }

  public SubStatusType getStatus()
  {
    return this.status;
  }

  public void setStatus(SubStatusType newStatus)
  {
    SubStatusType oldStatus = this.status;

    this.status = (newStatus == null) ? STATUS_EDEFAULT : newStatus;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 15, oldStatus, this.status));
  }

  public String getErrorCode()
  {
    return this.errorCode;
  }

  public void setErrorCode(String newErrorCode)
  {
    String oldErrorCode = this.errorCode;

    this.errorCode = newErrorCode;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 16, oldErrorCode, this.errorCode));
  }

  public int getSubType()
  {
    return this.subType;
  }

  public void setSubType(int newSubType)
  {
    int oldSubType = this.subType;

    this.subType = newSubType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 17, oldSubType, this.subType));
  }

  public int getMeanTime()
  {
    return this.meanTime;
  }

  public void setMeanTime(int newMeanTime)
  {
    int oldMeanTime = this.meanTime;

    this.meanTime = newMeanTime;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 18, oldMeanTime, this.meanTime));
  }

  public int getHeartBeatTime()
  {
    return this.heartBeatTime;
  }

  public void setHeartBeatTime(int newHeartBeatTime)
  {
    int oldHeartBeatTime = this.heartBeatTime;

    this.heartBeatTime = newHeartBeatTime;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 19, oldHeartBeatTime, this.heartBeatTime));
  }

  public LatencyThreshold getActiveStandbyLatencyThreshold()
  {
    return this.activeStandbyLatencyThreshold;
  }

  /**
   * Stores the contained threshold without touching the threshold's own container pointer; the
   * caller must already have done that through eInverseAdd or eInverseRemove. The SET notification
   * is appended to msgs, or becomes msgs if it was null, so the caller can dispatch all events
   * together.
   */
  public NotificationChain basicSetActiveStandbyLatencyThreshold(LatencyThreshold newActiveStandbyLatencyThreshold, NotificationChain msgs)
  {
    LatencyThreshold oldActiveStandbyLatencyThreshold = this.activeStandbyLatencyThreshold;

    this.activeStandbyLatencyThreshold = newActiveStandbyLatencyThreshold;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, 1, 20, oldActiveStandbyLatencyThreshold, newActiveStandbyLatencyThreshold);
      if (msgs == null) msgs = notification; else
        msgs.add(notification);
    }
    return msgs;
  }

  /**
   * Full setter for a containment: when the object differs, the old threshold is told it left this
   * container and the new one is told it entered, then the field is set and the combined chain
   * dispatched. Passing the same object only fires a SET notification with equal old and new
   * values.
   */
  public void setActiveStandbyLatencyThreshold(LatencyThreshold newActiveStandbyLatencyThreshold)
  {
    if (newActiveStandbyLatencyThreshold != this.activeStandbyLatencyThreshold) {
      NotificationChain msgs = null;
      // -21 is EMF's opposite-feature encoding for feature 20 (EOPPOSITE_FEATURE_BASE, which is
      // -1, minus 20), used when the contained class declares no explicit opposite; the null class
      // argument goes with that encoding.
      if (this.activeStandbyLatencyThreshold != null)
        msgs = ((InternalEObject)this.activeStandbyLatencyThreshold).eInverseRemove(this, -21, null, msgs);
      // eInverseAdd on the new threshold also pulls it out of any previous container, which may
      // queue that container's notifications into msgs.
      if (newActiveStandbyLatencyThreshold != null)
        msgs = ((InternalEObject)newActiveStandbyLatencyThreshold).eInverseAdd(this, -21, null, msgs);
      msgs = basicSetActiveStandbyLatencyThreshold(newActiveStandbyLatencyThreshold, msgs);
      // Dispatch happens once, after both ends are updated, so listeners never see one end changed
      // and the other not.
      if (msgs != null) msgs.dispatch(); 
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 20, newActiveStandbyLatencyThreshold, newActiveStandbyLatencyThreshold)); 
  }

  public LatencyThreshold getActiveQueryLatencyThreshold1()
  {
    return this.activeQueryLatencyThreshold1;
  }

  public NotificationChain basicSetActiveQueryLatencyThreshold1(LatencyThreshold newActiveQueryLatencyThreshold1, NotificationChain msgs)
  {
    LatencyThreshold oldActiveQueryLatencyThreshold1 = this.activeQueryLatencyThreshold1;

    this.activeQueryLatencyThreshold1 = newActiveQueryLatencyThreshold1;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, 1, 21, oldActiveQueryLatencyThreshold1, newActiveQueryLatencyThreshold1);
      if (msgs == null) msgs = notification; else
        msgs.add(notification);
    }
    return msgs;
  }

  /**
   * Same containment protocol as the standby threshold, with feature 21 and encoded opposite -22.
   */
  public void setActiveQueryLatencyThreshold1(LatencyThreshold newActiveQueryLatencyThreshold1)
  {
    if (newActiveQueryLatencyThreshold1 != this.activeQueryLatencyThreshold1) {
      NotificationChain msgs = null;
      if (this.activeQueryLatencyThreshold1 != null)
        msgs = ((InternalEObject)this.activeQueryLatencyThreshold1).eInverseRemove(this, -22, null, msgs);
      if (newActiveQueryLatencyThreshold1 != null)
        msgs = ((InternalEObject)newActiveQueryLatencyThreshold1).eInverseAdd(this, -22, null, msgs);
      msgs = basicSetActiveQueryLatencyThreshold1(newActiveQueryLatencyThreshold1, msgs);
      if (msgs != null) msgs.dispatch(); 
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 21, newActiveQueryLatencyThreshold1, newActiveQueryLatencyThreshold1)); 
  }

  public LatencyThreshold getActiveQueryLatencyThreshold2()
  {
    return this.activeQueryLatencyThreshold2;
  }

  public NotificationChain basicSetActiveQueryLatencyThreshold2(LatencyThreshold newActiveQueryLatencyThreshold2, NotificationChain msgs)
  {
    LatencyThreshold oldActiveQueryLatencyThreshold2 = this.activeQueryLatencyThreshold2;

    this.activeQueryLatencyThreshold2 = newActiveQueryLatencyThreshold2;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, 1, 22, oldActiveQueryLatencyThreshold2, newActiveQueryLatencyThreshold2);
      if (msgs == null) msgs = notification; else
        msgs.add(notification);
    }
    return msgs;
  }

  /**
   * Same containment protocol again, with feature 22 and encoded opposite -23.
   */
  public void setActiveQueryLatencyThreshold2(LatencyThreshold newActiveQueryLatencyThreshold2)
  {
    if (newActiveQueryLatencyThreshold2 != this.activeQueryLatencyThreshold2) {
      NotificationChain msgs = null;
      if (this.activeQueryLatencyThreshold2 != null)
        msgs = ((InternalEObject)this.activeQueryLatencyThreshold2).eInverseRemove(this, -23, null, msgs);
      if (newActiveQueryLatencyThreshold2 != null)
        msgs = ((InternalEObject)newActiveQueryLatencyThreshold2).eInverseAdd(this, -23, null, msgs);
      msgs = basicSetActiveQueryLatencyThreshold2(newActiveQueryLatencyThreshold2, msgs);
      if (msgs != null) msgs.dispatch(); 
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 22, newActiveQueryLatencyThreshold2, newActiveQueryLatencyThreshold2)); 
  }

  public String getSchedEndDateTime()
  {
    return this.schedEndDateTime;
  }

  public void setSchedEndDateTime(String newSchedEndDateTime)
  {
    String oldSchedEndDateTime = this.schedEndDateTime;

    this.schedEndDateTime = newSchedEndDateTime;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 23, oldSchedEndDateTime, this.schedEndDateTime));
  }

  /**
   * Derived from the container rather than a field: returns the container only when this object is
   * held under container feature 24, so an object held by some other feature reads as having no
   * server.
   */
  public CACServer getServer()
  {
    if (eContainerFeatureID() != 24) return null;
    return (CACServer)eContainer();
  }

  /**
   * eBasicSetContainer records both the new container and feature ID 24 and queues the
   * notification; it does not update the server's side, which the caller must handle.
   */
  public NotificationChain basicSetServer(CACServer newServer, NotificationChain msgs)
  {
    msgs = eBasicSetContainer((InternalEObject)newServer, 24, msgs);
    return msgs;
  }

  /**
   * Moves this object into newServer's feature 25, or out of any container when newServer is null,
   * keeping both ends consistent.
   */
  public void setServer(CACServer newServer)
  {
    // Work is needed when the container object changes, or when it stays the same but this object
    // is currently held under a different feature; otherwise only a SET notification with equal
    // values is sent.
    if ((newServer != eInternalContainer()) || ((eContainerFeatureID() != 24) && (newServer != null))) {
      // Rejects a newServer that already lies inside this object's own containment tree, which
      // would form a cycle; EcoreUtil.isAncestor returns false for null, so detaching never throws
      // here.
      if (EcoreUtil.isAncestor(this, newServer))
        throw new IllegalArgumentException(new StringBuilder().append("Recursive containment not allowed for ").append(toString()).toString());
      NotificationChain msgs = null;
      // Leaves the current container first; eBasicRemoveFromContainer goes through
      // eBasicRemoveFromContainerFeature below to update the old server's side.
      if (eInternalContainer() != null)
        msgs = eBasicRemoveFromContainer(msgs);
      // 25 is the server-side feature that receives this object, and CACServer.class tells the
      // server to read that ID against its own class.
      if (newServer != null)
        msgs = ((InternalEObject)newServer).eInverseAdd(this, 25, CACServer.class, msgs);
      // Records the container locally last, so the stored container and feature match what the
      // server now holds.
      msgs = basicSetServer(newServer, msgs);
      if (msgs != null) msgs.dispatch(); 
    }
    else if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, 1, 24, newServer, newServer));
    }
  }
  /**
   * Lazy list of contained SRM objects: adding an SRM sets its container to this object under
   * feature 25 and updates the SRM's opposite feature 14, and removing one clears it.
   */
  public EList getSRMs() {
    if (this.sRMs == null) {
      this.sRMs = new EObjectContainmentWithInverseEList(SRM.class, this, 25, 14);
    }

    return this.sRMs;
  }

  /**
   * Resolves a proxy on first access and replaces the field with the result; if resolution
   * produced a different object, listeners receive a RESOLVE (type 9) notification for feature 26.
   * eResolveProxy returns the proxy itself when it cannot be resolved, so the result may still be
   * a proxy.
   */
  public TSub getTSub()
  {
    if ((this.tSub != null) && (this.tSub.eIsProxy())) {
      InternalEObject oldTSub = (InternalEObject)this.tSub;
      this.tSub = ((TSub)eResolveProxy(oldTSub));
      if ((this.tSub != oldTSub) && 
        (eNotificationRequired())) {
        eNotify(new ENotificationImpl(this, 9, 26, oldTSub, this.tSub));
      }
    }

    return this.tSub;
  }

  /**
   * Returns the raw field, possibly an unresolved proxy; eGet uses it when resolve is false.
   */
  public TSub basicGetTSub()
  {
    return this.tSub;
  }

  /**
   * Sets only this end of the TSub link and queues the notification; the TSub's feature 18 must be
   * updated by the caller.
   */
  public NotificationChain basicSetTSub(TSub newTSub, NotificationChain msgs)
  {
    TSub oldTSub = this.tSub;

    this.tSub = newTSub;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, 1, 26, oldTSub, newTSub);
      if (msgs == null) msgs = notification; else
        msgs.add(notification);
    }
    return msgs;
  }

  /**
   * Two-way link update: the old TSub drops its feature-18 link to this object, the new TSub adds
   * one, then this end is stored and the chain dispatched.
   */
  public void setTSub(TSub newTSub)
  {
    if (newTSub != this.tSub) {
      NotificationChain msgs = null;
      if (this.tSub != null)
        msgs = ((InternalEObject)this.tSub).eInverseRemove(this, 18, TSub.class, msgs);
      if (newTSub != null)
        msgs = ((InternalEObject)newTSub).eInverseAdd(this, 18, TSub.class, msgs);
      msgs = basicSetTSub(newTSub, msgs);
      if (msgs != null) msgs.dispatch(); 
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 26, newTSub, newTSub)); 
  }

  /**
   * Same proxy resolution as getTSub, reporting RESOLVE for feature 27.
   */
  public Sub getSub()
  {
    if ((this.sub != null) && (this.sub.eIsProxy())) {
      InternalEObject oldSub = (InternalEObject)this.sub;
      this.sub = ((Sub)eResolveProxy(oldSub));
      if ((this.sub != oldSub) && 
        (eNotificationRequired())) {
        eNotify(new ENotificationImpl(this, 9, 27, oldSub, this.sub));
      }
    }

    return this.sub;
  }

  public Sub basicGetSub()
  {
    return this.sub;
  }

  /**
   * Like basicSetTSub, for the Sub end with opposite feature 6.
   */
  public NotificationChain basicSetSub(Sub newSub, NotificationChain msgs)
  {
    Sub oldSub = this.sub;

    this.sub = newSub;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, 1, 27, oldSub, newSub);
      if (msgs == null) msgs = notification; else
        msgs.add(notification);
    }
    return msgs;
  }

  /**
   * Same two-way update as setTSub, with the Sub's opposite feature 6.
   */
  public void setSub(Sub newSub)
  {
    if (newSub != this.sub) {
      NotificationChain msgs = null;
      if (this.sub != null)
        msgs = ((InternalEObject)this.sub).eInverseRemove(this, 6, Sub.class, msgs);
      if (newSub != null)
        msgs = ((InternalEObject)newSub).eInverseAdd(this, 6, Sub.class, msgs);
      msgs = basicSetSub(newSub, msgs);
      if (msgs != null) msgs.dispatch(); 
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 27, newSub, newSub)); 
  }

  /**
   * Called by the other end of a bidirectional or container relation when it attaches itself to
   * this object; only this side is updated, since the caller already holds its own end.
   */
  public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID) {
    // A new server container: leave any current container first so the object is never held by two
    // parents.
    case 24:
      if (eInternalContainer() != null)
        msgs = eBasicRemoveFromContainer(msgs);
      return basicSetServer((CACServer)otherEnd, msgs);
    // basicAdd inserts the SRM without calling back into it, which avoids an endless inverse loop.
    case 25:
      return ((InternalEList)getSRMs()).basicAdd(otherEnd, msgs);
    // A single-valued link can point to one TSub only, so the previous TSub is told to drop its
    // link before the new one is stored; for example, when TSub B attaches while TSub A holds this
    // object, A loses its feature-18 reference.
    case 26:
      if (this.tSub != null)
        msgs = ((InternalEObject)this.tSub).eInverseRemove(this, 18, TSub.class, msgs);
      return basicSetTSub((TSub)otherEnd, msgs);
    case 27:
      if (this.sub != null)
        msgs = ((InternalEObject)this.sub).eInverseRemove(this, 6, Sub.class, msgs);
      return basicSetSub((Sub)otherEnd, msgs);
    }
    // IDs this class does not handle are passed to CACObjectImpl.
    return super.eInverseAdd(otherEnd, featureID, msgs);
  }

  /**
   * Called when the other end detaches itself; each case clears or removes only this side.
   */
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID) {
    case 24:
      return basicSetServer(null, msgs);
    case 25:
      return ((InternalEList)getSRMs()).basicRemove(otherEnd, msgs);
    case 26:
      return basicSetTSub(null, msgs);
    case 27:
      return basicSetSub(null, msgs);
    // Cases 20 to 22 arrive when a contained threshold moves to another container and removes
    // itself from this one, with EMF decoding its negative container ID back to the feature ID.
    case 20:
      return basicSetActiveStandbyLatencyThreshold(null, msgs);
    case 21:
      return basicSetActiveQueryLatencyThreshold1(null, msgs);
    case 22:
      return basicSetActiveQueryLatencyThreshold2(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * Used while this object leaves its container: if held under feature 24, the server is asked to
   * remove it from its feature 25; other container features go to the superclass.
   */
  public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs)
  {
    switch (eContainerFeatureID()) {
    case 24:
      return eInternalContainer().eInverseRemove(this, 25, CACServer.class, msgs);
    }
    return super.eBasicRemoveFromContainerFeature(msgs);
  }

  /**
   * Reflective read keyed by feature ID; primitive attributes are boxed, so callers get Integer or
   * Short objects.
   */
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
    case 3:
      return new Integer(getID());
    case 4:
      return getSrcSysID();
    case 5:
      return getTargetURL();
    case 6:
      return getTargetURLIP();
    case 7:
      return getPersistency();
    case 8:
      return getDescription();
    case 9:
      return new Integer(getCaptureCache());
    case 10:
      return new Short(getCaptureCacheWarning());
    case 11:
      return new Short(getCaptureCacheProblem());
    case 12:
      return getPendingSrcSysID();
    case 13:
      return getPendingSrcSysDescr();
    case 14:
      return getState();
    case 15:
      return getStatus();
    case 16:
      return getErrorCode();
    case 17:
      return new Integer(getSubType());
    case 18:
      return new Integer(getMeanTime());
    case 19:
      return new Integer(getHeartBeatTime());
    case 20:
      return getActiveStandbyLatencyThreshold();
    case 21:
      return getActiveQueryLatencyThreshold1();
    case 22:
      return getActiveQueryLatencyThreshold2();
    case 23:
      return getSchedEndDateTime();
    case 24:
      return getServer();
    case 25:
      return getSRMs();
    case 26:
      // When resolve is false, a possibly unresolved proxy is returned without loading it.
      if (resolve) return getTSub();
      return basicGetTSub();
    case 27:
      if (resolve) return getSub();
      return basicGetSub();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * Reflective write; each value must already have the feature's Java type, so feature 10 needs a
   * Short, and a null or an Integer there fails with an exception at the cast or unboxing.
   */
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID) {
    case 3:
      setID(((Integer)newValue).intValue());
      return;
    case 4:
      setSrcSysID((String)newValue);
      return;
    case 5:
      setTargetURL((String)newValue);
      return;
    case 6:
      setTargetURLIP((String)newValue);
      return;
    case 7:
      setPersistency((PersistType)newValue);
      return;
    case 8:
      setDescription((String)newValue);
      return;
    case 9:
      setCaptureCache(((Integer)newValue).intValue());
      return;
    case 10:
      setCaptureCacheWarning(((Short)newValue).shortValue());
      return;
    case 11:
      setCaptureCacheProblem(((Short)newValue).shortValue());
      return;
    case 12:
      setPendingSrcSysID((String)newValue);
      return;
    case 13:
      setPendingSrcSysDescr((String)newValue);
      return;
    case 14:
      setState((SubStateType)newValue);
      return;
    case 15:
      setStatus((SubStatusType)newValue);
      return;
    case 16:
      setErrorCode((String)newValue);
      return;
    case 17:
      setSubType(((Integer)newValue).intValue());
      return;
    case 18:
      setMeanTime(((Integer)newValue).intValue());
      return;
    case 19:
      setHeartBeatTime(((Integer)newValue).intValue());
      return;
    case 20:
      setActiveStandbyLatencyThreshold((LatencyThreshold)newValue);
      return;
    case 21:
      setActiveQueryLatencyThreshold1((LatencyThreshold)newValue);
      return;
    case 22:
      setActiveQueryLatencyThreshold2((LatencyThreshold)newValue);
      return;
    case 23:
      setSchedEndDateTime((String)newValue);
      return;
    case 24:
      setServer((CACServer)newValue);
      return;
    // The SRM list is replaced as a whole: clearing first detaches every current SRM from this
    // container, then addAll attaches each element of the given collection, which must be a
    // Collection or the cast fails.
    case 25:
      getSRMs().clear();
      getSRMs().addAll((Collection)newValue);
      return;
    case 26:
      setTSub((TSub)newValue);
      return;
    case 27:
      setSub((Sub)newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * Restores each feature to its default through the normal setters, so unsetting still fires
   * notifications and updates opposite ends.
   */
  public void eUnset(int featureID)
  {
    switch (featureID) {
    // The literal 0 matches ID_EDEFAULT, as do the other numeric zeros below.
    case 3:
      setID(0);
      return;
    case 4:
      setSrcSysID(SRC_SYS_ID_EDEFAULT);
      return;
    case 5:
      setTargetURL(TARGET_URL_EDEFAULT);
      return;
    case 6:
      setTargetURLIP(TARGET_URLIP_EDEFAULT);
      return;
    case 7:
      setPersistency(PERSISTENCY_EDEFAULT);
      return;
    case 8:
      setDescription(DESCRIPTION_EDEFAULT);
      return;
    case 9:
      setCaptureCache(0);
      return;
    case 10:
      setCaptureCacheWarning((short)0);
      return;
    case 11:
      setCaptureCacheProblem((short)0);
      return;
    case 12:
      setPendingSrcSysID(PENDING_SRC_SYS_ID_EDEFAULT);
      return;
    case 13:
      setPendingSrcSysDescr(PENDING_SRC_SYS_DESCR_EDEFAULT);
      return;
    case 14:
      setState(STATE_EDEFAULT);
      return;
    case 15:
      setStatus(STATUS_EDEFAULT);
      return;
    case 16:
      setErrorCode(ERROR_CODE_EDEFAULT);
      return;
    case 17:
      setSubType(0);
      return;
    case 18:
      setMeanTime(0);
      return;
    case 19:
      setHeartBeatTime(0);
      return;
    case 20:
      setActiveStandbyLatencyThreshold((LatencyThreshold)null);
      return;
    case 21:
      setActiveQueryLatencyThreshold1((LatencyThreshold)null);
      return;
    case 22:
      setActiveQueryLatencyThreshold2((LatencyThreshold)null);
      return;
    case 23:
      setSchedEndDateTime(SCHED_END_DATE_TIME_EDEFAULT);
      return;
    case 24:
      setServer((CACServer)null);
      return;
    case 25:
      // Clearing detaches every SRM; the list object itself stays allocated.
      getSRMs().clear();
      return;
    case 26:
      setTSub((TSub)null);
      return;
    case 27:
      setSub((Sub)null);
      return;
    }
    super.eUnset(featureID);
  }

  /**
   * Reports whether a feature differs from its default, not whether it was ever assigned; setID(5)
   * then setID(0) leaves eIsSet(3) false.
   */
  public boolean eIsSet(int featureID)
  {
    switch (featureID) {
    case 3:
      return this.id != ID_EDEFAULT;
    case 4:
      // With a null default this reduces to a non-null check; the equals branch would apply only
      // to a non-null default.
      return SRC_SYS_ID_EDEFAULT == null ? this.srcSysID != null : !SRC_SYS_ID_EDEFAULT.equals(this.srcSysID);
    case 5:
      return TARGET_URL_EDEFAULT == null ? this.targetURL != null : !TARGET_URL_EDEFAULT.equals(this.targetURL);
    case 6:
      return TARGET_URLIP_EDEFAULT == null ? this.targetURLIP != null : !TARGET_URLIP_EDEFAULT.equals(this.targetURLIP);
    case 7:
      // Enum literals are single instances, so an identity comparison is enough.
      return this.persistency != PERSISTENCY_EDEFAULT;
    case 8:
      return DESCRIPTION_EDEFAULT == null ? this.description != null : !DESCRIPTION_EDEFAULT.equals(this.description);
    case 9:
      return this.captureCache != CAPTURE_CACHE_EDEFAULT;
    case 10:
      return this.captureCacheWarning != CAPTURE_CACHE_WARNING_EDEFAULT;
    case 11:
      return this.captureCacheProblem != CAPTURE_CACHE_PROBLEM_EDEFAULT;
    case 12:
      return PENDING_SRC_SYS_ID_EDEFAULT == null ? this.pendingSrcSysID != null : !PENDING_SRC_SYS_ID_EDEFAULT.equals(this.pendingSrcSysID);
    case 13:
      return PENDING_SRC_SYS_DESCR_EDEFAULT == null ? this.pendingSrcSysDescr != null : !PENDING_SRC_SYS_DESCR_EDEFAULT.equals(this.pendingSrcSysDescr);
    case 14:
      return this.state != STATE_EDEFAULT;
    case 15:
      return this.status != STATUS_EDEFAULT;
    case 16:
      return ERROR_CODE_EDEFAULT == null ? this.errorCode != null : !ERROR_CODE_EDEFAULT.equals(this.errorCode);
    case 17:
      return this.subType != SUB_TYPE_EDEFAULT;
    case 18:
      return this.meanTime != MEAN_TIME_EDEFAULT;
    case 19:
      return this.heartBeatTime != HEART_BEAT_TIME_EDEFAULT;
    case 20:
      return this.activeStandbyLatencyThreshold != null;
    case 21:
      return this.activeQueryLatencyThreshold1 != null;
    case 22:
      return this.activeQueryLatencyThreshold2 != null;
    case 23:
      return SCHED_END_DATE_TIME_EDEFAULT == null ? this.schedEndDateTime != null : !SCHED_END_DATE_TIME_EDEFAULT.equals(this.schedEndDateTime);
    case 24:
      // Uses getServer, so being contained under some other feature counts as not set.
      return getServer() != null;
    case 25:
      // A list that was created and then emptied counts as unset, the same as one never created.
      return (this.sRMs != null) && (!this.sRMs.isEmpty());
    case 26:
      // Checks the raw field without resolving, so an unresolved proxy still counts as set.
      return this.tSub != null;
    case 27:
      return this.sub != null;
    }
    return super.eIsSet(featureID);
  }

  /**
   * Renders only the attribute features; the server, the contained thresholds, the SRM list and
   * the TSub and Sub links are left out.
   */
  public String toString()
  {
    // A proxy shows only the superclass form, which includes its proxy URI, since its attribute
    // fields hold no loaded data.
    if (eIsProxy()) return super.toString();

    // Null strings append as the text null; a freshly built object starts its suffix as " (ID: 0,
    // srcSysID: null, targetURL: null".
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (ID: ");
    result.append(this.id);
    result.append(", srcSysID: ");
    result.append(this.srcSysID);
    result.append(", targetURL: ");
    result.append(this.targetURL);
    result.append(", targetURLIP: ");
    result.append(this.targetURLIP);
    result.append(", persistency: ");
    result.append(this.persistency);
    result.append(", description: ");
    result.append(this.description);
    result.append(", captureCache: ");
    result.append(this.captureCache);
    result.append(", captureCacheWarning: ");
    result.append(this.captureCacheWarning);
    result.append(", captureCacheProblem: ");
    result.append(this.captureCacheProblem);
    result.append(", pendingSrcSysID: ");
    result.append(this.pendingSrcSysID);
    result.append(", pendingSrcSysDescr: ");
    result.append(this.pendingSrcSysDescr);
    result.append(", state: ");
    result.append(this.state);
    result.append(", status: ");
    result.append(this.status);
    result.append(", errorCode: ");
    result.append(this.errorCode);
    result.append(", subType: ");
    result.append(this.subType);
    result.append(", meanTime: ");
    result.append(this.meanTime);
    result.append(", heartBeatTime: ");
    result.append(this.heartBeatTime);
    result.append(", schedEndDateTime: ");
    result.append(this.schedEndDateTime);
    result.append(')');
    return result.toString();
  }
}
