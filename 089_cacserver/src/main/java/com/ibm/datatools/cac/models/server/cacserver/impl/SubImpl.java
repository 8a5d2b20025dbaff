package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.Events;
import com.ibm.datatools.cac.models.server.cacserver.ReplProject;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.SSubMetrics;
import com.ibm.datatools.cac.models.server.cacserver.Sub;
import com.ibm.datatools.cac.models.server.cacserver.TSub;
import com.ibm.datatools.cac.models.server.cacserver.TSubMetrics;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Sub</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SubImpl#getState <em>State</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SubImpl#getStatus <em>Status</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SubImpl#getLatency <em>Latency</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SubImpl#getSourceSub <em>Source Sub</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SubImpl#getTargetSub <em>Target Sub</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SubImpl#getReplProject <em>Repl Project</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SubImpl#getEvents <em>Events</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SubImpl#getTSubMetrics <em>TSub Metrics</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SubImpl#getSSubMetrics <em>SSub Metrics</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SubImpl#getFirstTSubMetrics <em>First TSub Metrics</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SubImpl#getFirstSSubMetrics <em>First SSub Metrics</em>}</li>
 * </ul>
 * </p>
 *
 */
public class SubImpl extends CACObjectImpl implements Sub {
	/**
	 * The default value of the '{@link #getState() <em>State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getState()
	 * @generated
	 * @ordered
	 */
	protected static final int STATE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getState() <em>State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getState()
	 * @generated
	 * @ordered
	 */
	protected int state = STATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStatus()
	 * @generated
	 * @ordered
	 */
	protected static final int STATUS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStatus()
	 * @generated
	 * @ordered
	 */
	protected int status = STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getLatency() <em>Latency</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLatency()
	 * @generated
	 * @ordered
	 */
	protected static final int LATENCY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLatency() <em>Latency</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLatency()
	 * @generated
	 * @ordered
	 */
	protected int latency = LATENCY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSourceSub() <em>Source Sub</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceSub()
	 * @generated
	 * @ordered
	 */
	protected SSub sourceSub;

	/**
	 * The cached value of the '{@link #getTargetSub() <em>Target Sub</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTargetSub()
	 * @generated
	 * @ordered
	 */
	protected TSub targetSub;

	/**
	 * The cached value of the '{@link #getEvents() <em>Events</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEvents()
	 * @generated
	 * @ordered
	 */
	protected EList events;

	/**
	 * The cached value of the '{@link #getTSubMetrics() <em>TSub Metrics</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTSubMetrics()
	 * @generated
	 * @ordered
	 */
	protected EList tSubMetrics;

	/**
	 * The cached value of the '{@link #getSSubMetrics() <em>SSub Metrics</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSSubMetrics()
	 * @generated
	 * @ordered
	 */
	protected EList sSubMetrics;

	/**
	 * The cached value of the '{@link #getFirstTSubMetrics() <em>First TSub Metrics</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFirstTSubMetrics()
	 * @generated
	 * @ordered
	 */
	protected TSubMetrics firstTSubMetrics;

	/**
	 * The cached value of the '{@link #getFirstSSubMetrics() <em>First SSub Metrics</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFirstSSubMetrics()
	 * @generated
	 * @ordered
	 */
	protected SSubMetrics firstSSubMetrics;

	/**
	 * The default value of the scheduled end date time.
	 */
	protected static final String SCHEDULED_END_DATE_TIME_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the scheduled end date time.
	 */
	protected String scheduledEndDateTime = SCHEDULED_END_DATE_TIME_EDEFAULT;

	protected SubImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.SUB;
	}

	public int getState() {
		return state;
	}

	public void setState(int newState) {
		int oldState = state;
		state = newState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldState, state));
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int newStatus) {
		int oldStatus = status;
		status = newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldStatus, status));
	}

	public int getLatency() {
		return latency;
	}

	public void setLatency(int newLatency) {
		int oldLatency = latency;
		latency = newLatency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldLatency, latency));
	}

	public SSub getSourceSub() {
		if (sourceSub != null && sourceSub.eIsProxy()) {
			InternalEObject oldSourceSub = (InternalEObject)sourceSub;
			sourceSub = (SSub)eResolveProxy(oldSourceSub);
			if (sourceSub != oldSourceSub) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 6, oldSourceSub, sourceSub));
			}
		}
		return sourceSub;
	}

	public SSub basicGetSourceSub() {
		return sourceSub;
	}

	public NotificationChain basicSetSourceSub(SSub newSourceSub, NotificationChain msgs) {
		SSub oldSourceSub = sourceSub;
		sourceSub = newSourceSub;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldSourceSub, newSourceSub);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSourceSub(SSub newSourceSub) {
		if (newSourceSub != sourceSub) {
			NotificationChain msgs = null;
			// 27 is the opposite feature on SSub
			if (sourceSub != null)
				msgs = ((InternalEObject)sourceSub).eInverseRemove(this, 27, SSub.class, msgs);
			if (newSourceSub != null)
				msgs = ((InternalEObject)newSourceSub).eInverseAdd(this, 27, SSub.class, msgs);
			msgs = basicSetSourceSub(newSourceSub, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newSourceSub, newSourceSub));
	}

	public TSub getTargetSub() {
		if (targetSub != null && targetSub.eIsProxy()) {
			InternalEObject oldTargetSub = (InternalEObject)targetSub;
			targetSub = (TSub)eResolveProxy(oldTargetSub);
			if (targetSub != oldTargetSub) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 7, oldTargetSub, targetSub));
			}
		}
		return targetSub;
	}

	public TSub basicGetTargetSub() {
		return targetSub;
	}

	public NotificationChain basicSetTargetSub(TSub newTargetSub, NotificationChain msgs) {
		TSub oldTargetSub = targetSub;
		targetSub = newTargetSub;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldTargetSub, newTargetSub);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTargetSub(TSub newTargetSub) {
		if (newTargetSub != targetSub) {
			NotificationChain msgs = null;
			// 19 is the opposite feature on TSub
			if (targetSub != null)
				msgs = ((InternalEObject)targetSub).eInverseRemove(this, 19, TSub.class, msgs);
			if (newTargetSub != null)
				msgs = ((InternalEObject)newTargetSub).eInverseAdd(this, 19, TSub.class, msgs);
			msgs = basicSetTargetSub(newTargetSub, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newTargetSub, newTargetSub));
	}

	public ReplProject getReplProject() {
		if (eContainerFeatureID() != 8) return null;
		return (ReplProject)eContainer();
	}

	public NotificationChain basicSetReplProject(ReplProject newReplProject, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newReplProject, 8, msgs);
		return msgs;
	}

	public void setReplProject(ReplProject newReplProject) {
		if (newReplProject != eInternalContainer() || (eContainerFeatureID() != 8 && newReplProject != null)) {
			if (EcoreUtil.isAncestor(this, newReplProject))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// 3 is the containing feature on ReplProject
			if (newReplProject != null)
				msgs = ((InternalEObject)newReplProject).eInverseAdd(this, 3, ReplProject.class, msgs);
			msgs = basicSetReplProject(newReplProject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newReplProject, newReplProject));
	}

	public EList getEvents() {
		if (events == null) {
			events = new EObjectWithInverseResolvingEList(Events.class, this, 9, 12);
		}
		return events;
	}

	public EList getTSubMetrics() {
		if (tSubMetrics == null) {
			tSubMetrics = new EObjectContainmentWithInverseEList(TSubMetrics.class, this, 10, 55);
		}
		return tSubMetrics;
	}

	public EList getSSubMetrics() {
		if (sSubMetrics == null) {
			sSubMetrics = new EObjectContainmentWithInverseEList(SSubMetrics.class, this, 11, 41);
		}
		return sSubMetrics;
	}

	public TSubMetrics getFirstTSubMetrics() {
		return firstTSubMetrics;
	}

	public NotificationChain basicSetFirstTSubMetrics(TSubMetrics newFirstTSubMetrics, NotificationChain msgs) {
		TSubMetrics oldFirstTSubMetrics = firstTSubMetrics;
		firstTSubMetrics = newFirstTSubMetrics;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 12, oldFirstTSubMetrics, newFirstTSubMetrics);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setFirstTSubMetrics(TSubMetrics newFirstTSubMetrics) {
		if (newFirstTSubMetrics != firstTSubMetrics) {
			NotificationChain msgs = null;
			// -13 addresses the containment without an opposite feature
			if (firstTSubMetrics != null)
				msgs = ((InternalEObject)firstTSubMetrics).eInverseRemove(this, -13, null, msgs);
			if (newFirstTSubMetrics != null)
				msgs = ((InternalEObject)newFirstTSubMetrics).eInverseAdd(this, -13, null, msgs);
			msgs = basicSetFirstTSubMetrics(newFirstTSubMetrics, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, newFirstTSubMetrics, newFirstTSubMetrics));
	}

	public SSubMetrics getFirstSSubMetrics() {
		return firstSSubMetrics;
	}

	public NotificationChain basicSetFirstSSubMetrics(SSubMetrics newFirstSSubMetrics, NotificationChain msgs) {
		SSubMetrics oldFirstSSubMetrics = firstSSubMetrics;
		firstSSubMetrics = newFirstSSubMetrics;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 13, oldFirstSSubMetrics, newFirstSSubMetrics);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setFirstSSubMetrics(SSubMetrics newFirstSSubMetrics) {
		if (newFirstSSubMetrics != firstSSubMetrics) {
			NotificationChain msgs = null;
			// -14 addresses the containment without an opposite feature
			if (firstSSubMetrics != null)
				msgs = ((InternalEObject)firstSSubMetrics).eInverseRemove(this, -14, null, msgs);
			if (newFirstSSubMetrics != null)
				msgs = ((InternalEObject)newFirstSSubMetrics).eInverseAdd(this, -14, null, msgs);
			msgs = basicSetFirstSSubMetrics(newFirstSSubMetrics, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, newFirstSSubMetrics, newFirstSSubMetrics));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6: // source sub
				if (sourceSub != null)
					msgs = ((InternalEObject)sourceSub).eInverseRemove(this, 27, SSub.class, msgs);
				return basicSetSourceSub((SSub)otherEnd, msgs);
			case 7: // target sub
				if (targetSub != null)
					msgs = ((InternalEObject)targetSub).eInverseRemove(this, 19, TSub.class, msgs);
				return basicSetTargetSub((TSub)otherEnd, msgs);
			case 8: // repl project
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetReplProject((ReplProject)otherEnd, msgs);
			case 9: // events
				return ((InternalEList)getEvents()).basicAdd(otherEnd, msgs);
			case 10: // TSub metrics
				return ((InternalEList)getTSubMetrics()).basicAdd(otherEnd, msgs);
			case 11: // SSub metrics
				return ((InternalEList)getSSubMetrics()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6: // source sub
				return basicSetSourceSub(null, msgs);
			case 7: // target sub
				return basicSetTargetSub(null, msgs);
			case 8: // repl project
				return basicSetReplProject(null, msgs);
			case 9: // events
				return ((InternalEList)getEvents()).basicRemove(otherEnd, msgs);
			case 10: // TSub metrics
				return ((InternalEList)getTSubMetrics()).basicRemove(otherEnd, msgs);
			case 11: // SSub metrics
				return ((InternalEList)getSSubMetrics()).basicRemove(otherEnd, msgs);
			case 12: // first TSub metrics
				return basicSetFirstTSubMetrics(null, msgs);
			case 13: // first SSub metrics
				return basicSetFirstSSubMetrics(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 8: // repl project
				return eInternalContainer().eInverseRemove(this, 3, ReplProject.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3: // state
				return new Integer(getState());
			case 4: // status
				return new Integer(getStatus());
			case 5: // latency
				return new Integer(getLatency());
			case 6: // source sub
				if (resolve) return getSourceSub();
				return basicGetSourceSub();
			case 7: // target sub
				if (resolve) return getTargetSub();
				return basicGetTargetSub();
			case 8: // repl project
				return getReplProject();
			case 9: // events
				return getEvents();
			case 10: // TSub metrics
				return getTSubMetrics();
			case 11: // SSub metrics
				return getSSubMetrics();
			case 12: // first TSub metrics
				return getFirstTSubMetrics();
			case 13: // first SSub metrics
				return getFirstSSubMetrics();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3: // state
				setState((Integer)newValue);
				return;
			case 4: // status
				setStatus((Integer)newValue);
				return;
			case 5: // latency
				setLatency((Integer)newValue);
				return;
			case 6: // source sub
				setSourceSub((SSub)newValue);
				return;
			case 7: // target sub
				setTargetSub((TSub)newValue);
				return;
			case 8: // repl project
				setReplProject((ReplProject)newValue);
				return;
			case 9: // events
				getEvents().clear();
				getEvents().addAll((Collection)newValue);
				return;
			case 10: // TSub metrics
				getTSubMetrics().clear();
				getTSubMetrics().addAll((Collection)newValue);
				return;
			case 11: // SSub metrics
				getSSubMetrics().clear();
				getSSubMetrics().addAll((Collection)newValue);
				return;
			case 12: // first TSub metrics
				setFirstTSubMetrics((TSubMetrics)newValue);
				return;
			case 13: // first SSub metrics
				setFirstSSubMetrics((SSubMetrics)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3: // state
				setState(STATE_EDEFAULT);
				return;
			case 4: // status
				setStatus(STATUS_EDEFAULT);
				return;
			case 5: // latency
				setLatency(LATENCY_EDEFAULT);
				return;
			case 6: // source sub
				setSourceSub((SSub)null);
				return;
			case 7: // target sub
				setTargetSub((TSub)null);
				return;
			case 8: // repl project
				setReplProject((ReplProject)null);
				return;
			case 9: // events
				getEvents().clear();
				return;
			case 10: // TSub metrics
				getTSubMetrics().clear();
				return;
			case 11: // SSub metrics
				getSSubMetrics().clear();
				return;
			case 12: // first TSub metrics
				setFirstTSubMetrics((TSubMetrics)null);
				return;
			case 13: // first SSub metrics
				setFirstSSubMetrics((SSubMetrics)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3: // state
				return state != STATE_EDEFAULT;
			case 4: // status
				return status != STATUS_EDEFAULT;
			case 5: // latency
				return latency != LATENCY_EDEFAULT;
			case 6: // source sub
				return sourceSub != null;
			case 7: // target sub
				return targetSub != null;
			case 8: // repl project
				return getReplProject() != null;
			case 9: // events
				return events != null && !events.isEmpty();
			case 10: // TSub metrics
				return tSubMetrics != null && !tSubMetrics.isEmpty();
			case 11: // SSub metrics
				return sSubMetrics != null && !sSubMetrics.isEmpty();
			case 12: // first TSub metrics
				return firstTSubMetrics != null;
			case 13: // first SSub metrics
				return firstSSubMetrics != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (state: "); //$NON-NLS-1$
		result.append(state);
		result.append(", status: "); //$NON-NLS-1$
		result.append(status);
		result.append(", latency: "); //$NON-NLS-1$
		result.append(latency);
		result.append(')');
		return result.toString();
	}

} //SubImpl
