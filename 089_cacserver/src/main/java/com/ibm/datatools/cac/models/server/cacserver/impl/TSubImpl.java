/*
 * Implements the EMF model object for a TSub, which holds attribute values, three contained
 * latency-threshold metrics objects, a container link to a CACServer, a contained list of TRM
 * objects, and two-way references to an SSub and a Sub. Each typed setter records the new value
 * and, when adapters are listening, emits a SET notification tagged with that feature's integer ID
 * (3 to 19). For references with an opposite end, a public setter first detaches the old partner
 * and attaches the new one through eInverseRemove/eInverseAdd, then calls the matching basicSet,
 * and dispatches the gathered notifications in one batch. The reflective eGet, eSet, eUnset and
 * eIsSet methods route by the same feature IDs to the typed accessors, so both paths keep the
 * links consistent.
 */
package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetrics;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.Sub;
import com.ibm.datatools.cac.models.server.cacserver.TRM;
import com.ibm.datatools.cac.models.server.cacserver.TSub;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

public class TSubImpl extends CACObjectImpl implements TSub {
	/**
	 * Default values for the attributes. eUnset restores a field to its default, and eIsSet
	 * reports a field as unset whenever it equals its default, so an ID of 0 counts as unset.
	 */
	protected static final int ID_EDEFAULT = 0;
	protected int id = ID_EDEFAULT;
	protected static final String SRC_SYS_ID_EDEFAULT = null;
	protected String srcSysID = SRC_SYS_ID_EDEFAULT;
	protected static final short LATENCY_WARNING_EDEFAULT = 0;
	protected short latencyWarning = LATENCY_WARNING_EDEFAULT;
	protected static final short LATENCY_PROBLEM_EDEFAULT = 0;
	protected short latencyProblem = LATENCY_PROBLEM_EDEFAULT;
	/**
	 * These three references are containment links. Their setters pass EOPPOSITE_FEATURE_BASE
	 * minus this object's own feature ID, so the metrics object records which feature of this
	 * object holds it.
	 */
	protected LatencyThresholdMetrics activeStandbyLatencyThresholdMetrics;
	protected LatencyThresholdMetrics activeQueryLatencyThreshold1Metrics;
	protected LatencyThresholdMetrics activeQueryLatencyThreshold2Metrics;
	protected static final int PARALLEL_APPLY_EDEFAULT = 0;
	protected int parallelApply = PARALLEL_APPLY_EDEFAULT;
	protected static final String PSB_NAME_EDEFAULT = null;
	protected String psbName = PSB_NAME_EDEFAULT;
	protected static final int APPLY_CACHE_EDEFAULT = 0;
	protected int applyCache = APPLY_CACHE_EDEFAULT;
	protected static final short APPLY_CACHE_WARNING_EDEFAULT = 0;
	protected short applyCacheWarning = APPLY_CACHE_WARNING_EDEFAULT;
	protected static final short APPLY_CACHE_PROBLEM_EDEFAULT = 0;
	protected short applyCacheProblem = APPLY_CACHE_PROBLEM_EDEFAULT;
	protected static final String APPLY_EXIT_NAME_EDEFAULT = null;
	protected String applyExitName = APPLY_EXIT_NAME_EDEFAULT;
	/**
	 * Created on first use by getTRMs. While it is null, eIsSet treats the feature as empty.
	 */
	protected EList tRMs;
	/**
	 * May hold an unresolved proxy until getSSub resolves it. basicGetSSub returns the value as
	 * stored.
	 */
	protected SSub sSub;
	protected Sub sub;

	protected TSubImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return CACServerPackage.Literals.TSUB;
	}

	public int getID() {
		return this.id;
	}

	/**
	 * No equality check is made, so setID(5) on an ID that is already 5 still sends a SET
	 * notification with old value 5 and new value 5. The other attribute setters behave the same
	 * way.
	 */
	public void setID(int newID) {
		int oldID = this.id;
		this.id = newID;
		// eNotificationRequired is false when no adapters are attached, so nothing is built or
		// sent in that case.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldID, this.id));
	}

	public String getSrcSysID() {
		return this.srcSysID;
	}

	public void setSrcSysID(String newSrcSysID) {
		String oldSrcSysID = this.srcSysID;
		this.srcSysID = newSrcSysID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSrcSysID, this.srcSysID));
	}

	public short getLatencyWarning() {
		return this.latencyWarning;
	}

	public void setLatencyWarning(short newLatencyWarning) {
		short oldLatencyWarning = this.latencyWarning;
		this.latencyWarning = newLatencyWarning;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldLatencyWarning, this.latencyWarning));
	}

	public short getLatencyProblem() {
		return this.latencyProblem;
	}

	public void setLatencyProblem(short newLatencyProblem) {
		short oldLatencyProblem = this.latencyProblem;
		this.latencyProblem = newLatencyProblem;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldLatencyProblem, this.latencyProblem));
	}

	public LatencyThresholdMetrics getActiveStandbyLatencyThresholdMetrics() {
		return this.activeStandbyLatencyThresholdMetrics;
	}

	/**
	 * Replaces the field without touching the metrics object's container link, and appends the SET
	 * notification to msgs or starts a new chain when msgs is null. Callers that change the link
	 * itself must use the public setter.
	 */
	public NotificationChain basicSetActiveStandbyLatencyThresholdMetrics(
			LatencyThresholdMetrics newActiveStandbyLatencyThresholdMetrics, NotificationChain msgs) {
		LatencyThresholdMetrics oldActiveStandbyLatencyThresholdMetrics = this.activeStandbyLatencyThresholdMetrics;
		this.activeStandbyLatencyThresholdMetrics = newActiveStandbyLatencyThresholdMetrics;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7,
					oldActiveStandbyLatencyThresholdMetrics, newActiveStandbyLatencyThresholdMetrics);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setActiveStandbyLatencyThresholdMetrics(
			LatencyThresholdMetrics newActiveStandbyLatencyThresholdMetrics) {
		// Reference identity decides whether this is a real change. Passing the current object
		// skips the detach and attach steps and only sends a SET notification whose old and new
		// values are the same.
		if (newActiveStandbyLatencyThresholdMetrics != this.activeStandbyLatencyThresholdMetrics) {
			NotificationChain msgs = null;
			// The old child is told first that it is no longer contained here, so its container
			// link is cleared before the field points elsewhere.
			if (this.activeStandbyLatencyThresholdMetrics != null)
				msgs = ((InternalEObject) this.activeStandbyLatencyThresholdMetrics).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			// The new child is told next that this object now contains it through feature 7. If it
			// was contained somewhere else, EMF removes it from that place.
			if (newActiveStandbyLatencyThresholdMetrics != null)
				msgs = ((InternalEObject) newActiveStandbyLatencyThresholdMetrics).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			// The field is updated last, and all notifications gathered so far are sent together
			// by dispatch.
			msgs = basicSetActiveStandbyLatencyThresholdMetrics(newActiveStandbyLatencyThresholdMetrics, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newActiveStandbyLatencyThresholdMetrics,
					newActiveStandbyLatencyThresholdMetrics));
	}

	public LatencyThresholdMetrics getActiveQueryLatencyThreshold1Metrics() {
		return this.activeQueryLatencyThreshold1Metrics;
	}

	public NotificationChain basicSetActiveQueryLatencyThreshold1Metrics(
			LatencyThresholdMetrics newActiveQueryLatencyThreshold1Metrics, NotificationChain msgs) {
		LatencyThresholdMetrics oldActiveQueryLatencyThreshold1Metrics = this.activeQueryLatencyThreshold1Metrics;
		this.activeQueryLatencyThreshold1Metrics = newActiveQueryLatencyThreshold1Metrics;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8,
					oldActiveQueryLatencyThreshold1Metrics, newActiveQueryLatencyThreshold1Metrics);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Follows the same detach, attach and then set order as the standby metrics setter, using
	 * feature 8.
	 */
	public void setActiveQueryLatencyThreshold1Metrics(LatencyThresholdMetrics newActiveQueryLatencyThreshold1Metrics) {
		if (newActiveQueryLatencyThreshold1Metrics != this.activeQueryLatencyThreshold1Metrics) {
			NotificationChain msgs = null;
			if (this.activeQueryLatencyThreshold1Metrics != null)
				msgs = ((InternalEObject) this.activeQueryLatencyThreshold1Metrics).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			if (newActiveQueryLatencyThreshold1Metrics != null)
				msgs = ((InternalEObject) newActiveQueryLatencyThreshold1Metrics).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			msgs = basicSetActiveQueryLatencyThreshold1Metrics(newActiveQueryLatencyThreshold1Metrics, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newActiveQueryLatencyThreshold1Metrics,
					newActiveQueryLatencyThreshold1Metrics));
	}

	public LatencyThresholdMetrics getActiveQueryLatencyThreshold2Metrics() {
		return this.activeQueryLatencyThreshold2Metrics;
	}

	public NotificationChain basicSetActiveQueryLatencyThreshold2Metrics(
			LatencyThresholdMetrics newActiveQueryLatencyThreshold2Metrics, NotificationChain msgs) {
		LatencyThresholdMetrics oldActiveQueryLatencyThreshold2Metrics = this.activeQueryLatencyThreshold2Metrics;
		this.activeQueryLatencyThreshold2Metrics = newActiveQueryLatencyThreshold2Metrics;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9,
					oldActiveQueryLatencyThreshold2Metrics, newActiveQueryLatencyThreshold2Metrics);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Follows the same detach, attach and then set order, using feature 9.
	 */
	public void setActiveQueryLatencyThreshold2Metrics(LatencyThresholdMetrics newActiveQueryLatencyThreshold2Metrics) {
		if (newActiveQueryLatencyThreshold2Metrics != this.activeQueryLatencyThreshold2Metrics) {
			NotificationChain msgs = null;
			if (this.activeQueryLatencyThreshold2Metrics != null)
				msgs = ((InternalEObject) this.activeQueryLatencyThreshold2Metrics).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			if (newActiveQueryLatencyThreshold2Metrics != null)
				msgs = ((InternalEObject) newActiveQueryLatencyThreshold2Metrics).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			msgs = basicSetActiveQueryLatencyThreshold2Metrics(newActiveQueryLatencyThreshold2Metrics, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newActiveQueryLatencyThreshold2Metrics,
					newActiveQueryLatencyThreshold2Metrics));
	}

	public int getParallelApply() {
		return this.parallelApply;
	}

	public void setParallelApply(int newParallelApply) {
		int oldParallelApply = this.parallelApply;
		this.parallelApply = newParallelApply;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldParallelApply, this.parallelApply));
	}

	public String getPsbName() {
		return this.psbName;
	}

	public void setPsbName(String newPsbName) {
		String oldPsbName = this.psbName;
		this.psbName = newPsbName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldPsbName, this.psbName));
	}

	public int getApplyCache() {
		return this.applyCache;
	}

	public void setApplyCache(int newApplyCache) {
		int oldApplyCache = this.applyCache;
		this.applyCache = newApplyCache;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldApplyCache, this.applyCache));
	}

	public short getApplyCacheWarning() {
		return this.applyCacheWarning;
	}

	public void setApplyCacheWarning(short newApplyCacheWarning) {
		short oldApplyCacheWarning = this.applyCacheWarning;
		this.applyCacheWarning = newApplyCacheWarning;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldApplyCacheWarning, this.applyCacheWarning));
	}

	public short getApplyCacheProblem() {
		return this.applyCacheProblem;
	}

	public void setApplyCacheProblem(short newApplyCacheProblem) {
		short oldApplyCacheProblem = this.applyCacheProblem;
		this.applyCacheProblem = newApplyCacheProblem;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldApplyCacheProblem, this.applyCacheProblem));
	}

	public String getApplyExitName() {
		return this.applyExitName;
	}

	public void setApplyExitName(String newApplyExitName) {
		String oldApplyExitName = this.applyExitName;
		this.applyExitName = newApplyExitName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldApplyExitName, this.applyExitName));
	}

	/**
	 * The container counts as the server only when this object is held through feature 16. If it
	 * is held through any other feature, this returns null, even though eContainer is not null.
	 */
	public CACServer getServer() {
		if (eContainerFeatureID() != 16)
			return null;
		return (CACServer) eContainer();
	}

	/**
	 * Only records the container and its feature ID. The server's own list is left alone, because
	 * the caller or eInverseAdd handles the other end.
	 */
	public NotificationChain basicSetServer(CACServer newServer, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newServer, 16, msgs);
		return msgs;
	}

	/**
	 * Work is done if the server differs from the current container, or if it is the same object
	 * but holds this through a feature other than 16. Otherwise only a SET notification with equal
	 * old and new values is sent.
	 */
	public void setServer(CACServer newServer) {
		if (newServer != eInternalContainer()
				|| (eContainerFeatureID() != 16 && newServer != null)) {
			// Refuses a server that lies inside this object's own containment tree, since moving
			// it there would make a containment cycle.
			if (EcoreUtil.isAncestor(this, newServer))
				throw new IllegalArgumentException(
						new StringBuilder().append("Recursive containment not allowed for ").append(toString()).toString());
			NotificationChain msgs = null;
			// The object leaves its current container first, through
			// eBasicRemoveFromContainerFeature, so it is never held in two places.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newServer != null)
				msgs = ((InternalEObject) newServer).eInverseAdd(this, 27, CACServer.class, msgs);
			msgs = basicSetServer(newServer, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, newServer, newServer));
	}

	/**
	 * The list is built lazily with this object as owner, 17 as the owning feature and 5 as the
	 * inverse feature on TRM. Adding a TRM therefore sets its container and back-link, and
	 * removing it clears them.
	 */
	public EList getTRMs() {
		if (this.tRMs == null)
			this.tRMs = new EObjectContainmentWithInverseEList(TRM.class, this, 17, 5);
		return this.tRMs;
	}

	/**
	 * When the stored SSub is a proxy, it is resolved through this object's resource set and the
	 * field is overwritten. A RESOLVE notification is sent only if resolution produced a different
	 * object.
	 */
	public SSub getSSub() {
		if ((this.sSub != null) && (this.sSub.eIsProxy())) {
			InternalEObject oldSSub = (InternalEObject) this.sSub;
			this.sSub = ((SSub) eResolveProxy(oldSSub));
			if (this.sSub != oldSSub && eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, 18, oldSSub, this.sSub));
		}
		return this.sSub;
	}

	public SSub basicGetSSub() {
		return this.sSub;
	}

	public NotificationChain basicSetSSub(SSub newSSub, NotificationChain msgs) {
		SSub oldSSub = this.sSub;
		this.sSub = newSSub;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 18, oldSSub, newSSub);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Keeps the two-way link with SSub feature 26 in step. This object is removed from the old
	 * SSub's side, added to the new SSub's side, and then the field is set, with all notifications
	 * sent in one dispatch.
	 */
	public void setSSub(SSub newSSub) {
		if (newSSub != this.sSub) {
			NotificationChain msgs = null;
			if (this.sSub != null)
				msgs = ((InternalEObject) this.sSub).eInverseRemove(this, 26, SSub.class, msgs);
			if (newSSub != null)
				msgs = ((InternalEObject) newSSub).eInverseAdd(this, 26, SSub.class, msgs);
			msgs = basicSetSSub(newSSub, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, newSSub, newSSub));
	}

	/**
	 * Resolves a proxy Sub lazily in the same way as getSSub, sending a RESOLVE notification for
	 * feature 19 when the object changes.
	 */
	public Sub getSub() {
		if ((this.sub != null) && (this.sub.eIsProxy())) {
			InternalEObject oldSub = (InternalEObject) this.sub;
			this.sub = ((Sub) eResolveProxy(oldSub));
			if (this.sub != oldSub && eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, 19, oldSub, this.sub));
		}
		return this.sub;
	}

	public Sub basicGetSub() {
		return this.sub;
	}

	public NotificationChain basicSetSub(Sub newSub, NotificationChain msgs) {
		Sub oldSub = this.sub;
		this.sub = newSub;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 19, oldSub, newSub);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Keeps the two-way link with Sub feature 7 in step. Here 7 is a feature ID on Sub, not this
	 * object's standby metrics feature.
	 */
	public void setSub(Sub newSub) {
		if (newSub != this.sub) {
			NotificationChain msgs = null;
			if (this.sub != null)
				msgs = ((InternalEObject) this.sub).eInverseRemove(this, 7, Sub.class, msgs);
			if (newSub != null)
				msgs = ((InternalEObject) newSub).eInverseAdd(this, 7, Sub.class, msgs);
			msgs = basicSetSub(newSub, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, newSub, newSub));
	}

	/**
	 * Called when the other end of a two-way link attaches this object. Only this side is updated,
	 * which stops the two ends from calling each other in a loop.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 16:
			// The object leaves any current container before taking the new server, just as
			// setServer does.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetServer((CACServer) otherEnd, msgs);
		case 17:
			return ((InternalEList) getTRMs()).basicAdd(otherEnd, msgs);
		case 18:
			// If an SSub was already linked, that SSub is told to drop this object before the new
			// one is stored, so two SSubs never both point here.
			if (this.sSub != null)
				msgs = ((InternalEObject) this.sSub).eInverseRemove(this, 26, SSub.class, msgs);
			return basicSetSSub((SSub) otherEnd, msgs);
		case 19:
			if (this.sub != null)
				msgs = ((InternalEObject) this.sub).eInverseRemove(this, 7, Sub.class, msgs);
			return basicSetSub((Sub) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Called when the other end drops this object. The matching field is cleared, or the TRM is
	 * taken out of the list, without calling back to the other end.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		// Cases 7 to 9 are reached when a contained metrics object leaves this object, for example
		// when it is moved into another container.
		case 7:
			return basicSetActiveStandbyLatencyThresholdMetrics(null, msgs);
		case 8:
			return basicSetActiveQueryLatencyThreshold1Metrics(null, msgs);
		case 9:
			return basicSetActiveQueryLatencyThreshold2Metrics(null, msgs);
		case 16:
			return basicSetServer(null, msgs);
		case 17:
			return ((InternalEList) getTRMs()).basicRemove(otherEnd, msgs);
		case 18:
			return basicSetSSub(null, msgs);
		case 19:
			return basicSetSub(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Used when this object is removed from its container. If it was held through feature 16, the
	 * server is asked to remove it from the server's feature 27.
	 */
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case 16:
			return eInternalContainer().eInverseRemove(this, 27, CACServer.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * Primitive attributes are boxed. For 18 and 19, the resolve flag chooses between resolving a
	 * proxy and returning the stored value. Unknown IDs are passed to the superclass.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 3:
			return new Integer(getID());
		case 4:
			return getSrcSysID();
		case 5:
			return new Short(getLatencyWarning());
		case 6:
			return new Short(getLatencyProblem());
		case 7:
			return getActiveStandbyLatencyThresholdMetrics();
		case 8:
			return getActiveQueryLatencyThreshold1Metrics();
		case 9:
			return getActiveQueryLatencyThreshold2Metrics();
		case 10:
			return new Integer(getParallelApply());
		case 11:
			return getPsbName();
		case 12:
			return new Integer(getApplyCache());
		case 13:
			return new Short(getApplyCacheWarning());
		case 14:
			return new Short(getApplyCacheProblem());
		case 15:
			return getApplyExitName();
		case 16:
			return getServer();
		case 17:
			return getTRMs();
		case 18:
			if (resolve)
				return getSSub();
			return basicGetSSub();
		case 19:
			if (resolve)
				return getSub();
			return basicGetSub();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts newValue to the feature's type. A wrong type causes a ClassCastException, and a null
	 * value for an int or short feature causes a NullPointerException during unboxing.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 3:
			setID(((Integer) newValue).intValue());
			return;
		case 4:
			setSrcSysID((String) newValue);
			return;
		case 5:
			setLatencyWarning(((Short) newValue).shortValue());
			return;
		case 6:
			setLatencyProblem(((Short) newValue).shortValue());
			return;
		case 7:
			setActiveStandbyLatencyThresholdMetrics((LatencyThresholdMetrics) newValue);
			return;
		case 8:
			setActiveQueryLatencyThreshold1Metrics((LatencyThresholdMetrics) newValue);
			return;
		case 9:
			setActiveQueryLatencyThreshold2Metrics((LatencyThresholdMetrics) newValue);
			return;
		case 10:
			setParallelApply(((Integer) newValue).intValue());
			return;
		case 11:
			setPsbName((String) newValue);
			return;
		case 12:
			setApplyCache(((Integer) newValue).intValue());
			return;
		case 13:
			setApplyCacheWarning(((Short) newValue).shortValue());
			return;
		case 14:
			setApplyCacheProblem(((Short) newValue).shortValue());
			return;
		case 15:
			setApplyExitName((String) newValue);
			return;
		case 16:
			setServer((CACServer) newValue);
			return;
		case 17:
			// The contents are replaced by clearing and then adding. Passing [a, b] while the list
			// holds [a] first removes a, then adds a and b, so a gets detached and reattached.
			getTRMs().clear();
			getTRMs().addAll((Collection) newValue);
			return;
		case 18:
			setSSub((SSub) newValue);
			return;
		case 19:
			setSub((Sub) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Attributes return to their defaults, and references become null or an empty list. This goes
	 * through the normal setters, so inverse links and notifications are handled.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
		case 3:
			setID(ID_EDEFAULT);
			return;
		case 4:
			setSrcSysID(SRC_SYS_ID_EDEFAULT);
			return;
		case 5:
			setLatencyWarning(LATENCY_WARNING_EDEFAULT);
			return;
		case 6:
			setLatencyProblem(LATENCY_PROBLEM_EDEFAULT);
			return;
		case 7:
			setActiveStandbyLatencyThresholdMetrics(null);
			return;
		case 8:
			setActiveQueryLatencyThreshold1Metrics(null);
			return;
		case 9:
			setActiveQueryLatencyThreshold2Metrics(null);
			return;
		case 10:
			setParallelApply(PARALLEL_APPLY_EDEFAULT);
			return;
		case 11:
			setPsbName(PSB_NAME_EDEFAULT);
			return;
		case 12:
			setApplyCache(APPLY_CACHE_EDEFAULT);
			return;
		case 13:
			setApplyCacheWarning(APPLY_CACHE_WARNING_EDEFAULT);
			return;
		case 14:
			setApplyCacheProblem(APPLY_CACHE_PROBLEM_EDEFAULT);
			return;
		case 15:
			setApplyExitName(APPLY_EXIT_NAME_EDEFAULT);
			return;
		case 16:
			setServer(null);
			return;
		case 17:
			getTRMs().clear();
			return;
		case 18:
			setSSub(null);
			return;
		case 19:
			setSub(null);
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 3:
			// For int and short fields, set simply means different from the default, so an
			// explicit setID(0) still reads as unset.
			return this.id != ID_EDEFAULT;
		case 4:
			// The default is null, so this string counts as set exactly when it is non-null,
			// including an empty string.
			return SRC_SYS_ID_EDEFAULT == null ? this.srcSysID != null : !SRC_SYS_ID_EDEFAULT
					.equals(this.srcSysID);
		case 5:
			return this.latencyWarning != LATENCY_WARNING_EDEFAULT;
		case 6:
			return this.latencyProblem != LATENCY_PROBLEM_EDEFAULT;
		case 7:
			return this.activeStandbyLatencyThresholdMetrics != null;
		case 8:
			return this.activeQueryLatencyThreshold1Metrics != null;
		case 9:
			return this.activeQueryLatencyThreshold2Metrics != null;
		case 10:
			return this.parallelApply != PARALLEL_APPLY_EDEFAULT;
		case 11:
			return PSB_NAME_EDEFAULT == null ? this.psbName != null : !PSB_NAME_EDEFAULT
					.equals(this.psbName);
		case 12:
			return this.applyCache != APPLY_CACHE_EDEFAULT;
		case 13:
			return this.applyCacheWarning != APPLY_CACHE_WARNING_EDEFAULT;
		case 14:
			return this.applyCacheProblem != APPLY_CACHE_PROBLEM_EDEFAULT;
		case 15:
			return APPLY_EXIT_NAME_EDEFAULT == null ? this.applyExitName != null
					: !APPLY_EXIT_NAME_EDEFAULT.equals(this.applyExitName);
		case 16:
			// Uses getServer, so an object held by some other container through a different
			// feature reports this feature as unset.
			return getServer() != null;
		case 17:
			// A list that was never created and a list that exists but is empty both report unset.
			return (this.tRMs != null) && (!this.tRMs.isEmpty());
		case 18:
			return this.sSub != null;
		case 19:
			return this.sub != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy shows only the base text. For resolved objects, only attribute values are appended,
	 * while references and the TRM list are left out.
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (ID: ");
		result.append(this.id);
		result.append(", srcSysID: ");
		result.append(this.srcSysID);
		result.append(", latencyWarning: ");
		result.append(this.latencyWarning);
		result.append(", latencyProblem: ");
		result.append(this.latencyProblem);
		result.append(", parallelApply: ");
		result.append(this.parallelApply);
		result.append(", psbName: ");
		result.append(this.psbName);
		result.append(", applyCache: ");
		result.append(this.applyCache);
		result.append(", applyCacheWarning: ");
		result.append(this.applyCacheWarning);
		result.append(", applyCacheProblem: ");
		result.append(this.applyCacheProblem);
		result.append(", applyExitName: ");
		result.append(this.applyExitName);
		result.append(')');
		return result.toString();
	}
}
