/*
 * Defines an EMF model object that stores 24 plain attributes: seven ints, five Long counts and
 * twelve Strings. Each attribute has a getter and a setter. The setter records the old value,
 * stores the new one, and, when change notification is needed, sends a SET notification tagged
 * with that attribute's fixed index from 0 to 23. The reflective eGet, eSet, eUnset and eIsSet
 * methods use the same indices to pick an attribute and call its typed accessor, and pass any
 * other index to EObjectImpl. The index used in each setter and in all four switches must stay
 * identical, because EMF hands these methods feature IDs taken from the metaclass returned by
 * eStaticClass.
 */
package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetrics;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class LatencyThresholdMetricsImpl extends EObjectImpl implements
		LatencyThresholdMetrics {

	/**
	 * Each EDEFAULT constant is the value that eUnset restores and that eIsSet compares against; a
	 * null default means a fresh or unset String attribute reads back as null.
	 */
	protected final static String SET_NAME_EDEFAULT=null;
	protected String setName=SET_NAME_EDEFAULT;
	protected final static String SET_STATE_EDEFAULT=null;
	protected String setState=SET_STATE_EDEFAULT;
	protected final static int MAX_LATENCY_EDEFAULT=0;
	/**
	 * The int fields are initialized with the literal 0, not the matching EDEFAULT constant, and
	 * eIsSet also tests against a literal 0; the three agree only while every int default stays 0,
	 * so changing one default means changing all three places.
	 */
	protected int maxLatency=0;
	protected final static int CRITICAL_LATENCY_EDEFAULT=0;
	protected int criticalLatency=0;
	protected final static int CONSTRND_LATENCY_EDEFAULT=0;
	protected int constrndLatency=0;
	protected final static int RESET_LATENCY_EDEFAULT=0;
	protected int resetLatency=0;
	protected final static int DISCRETE_LATENCY_EDEFAULT=0;
	protected int discreteLatency=0;
	protected final static int MEAN_TIME_EDEFAULT=0;
	protected int meanTime=0;
	protected final static int HEART_BEAT_TIME_EDEFAULT=0;
	protected int heartBeatTime=0;
	/**
	 * Long is used instead of long so that "no value" (null, the default) stays distinct from a
	 * count of zero; eIsSet reports 0L as set.
	 */
	protected final static Long MAX_EVENT_COUNT_EDEFAULT=null;
	protected Long maxEventCount=MAX_EVENT_COUNT_EDEFAULT;
	protected final static Long CRITICAL_EVENT_COUNT_EDEFAULT=null;
	protected Long criticalEventCount=CRITICAL_EVENT_COUNT_EDEFAULT;
	protected final static Long CONSTRND_EVENT_COUNT_EDEFAULT=null;
	protected Long constrndEventCount=CONSTRND_EVENT_COUNT_EDEFAULT;
	protected final static Long RESET_EVENT_COUNT_EDEFAULT=null;
	protected Long resetEventCount=RESET_EVENT_COUNT_EDEFAULT;
	protected final static Long DISCRETE_EVENT_COUNT_EDEFAULT=null;
	protected Long discreteEventCount=DISCRETE_EVENT_COUNT_EDEFAULT;
	/**
	 * The LastSet and Time attributes below are free-form Strings; nothing here parses, validates
	 * or trims them, so any text, including the empty string, is stored as given.
	 */
	protected final static String MAX_LATENCY_LAST_SET_EDEFAULT=null;
	protected String maxLatencyLastSet=MAX_LATENCY_LAST_SET_EDEFAULT;
	protected final static String CRITICAL_LATENCY_LAST_SET_EDEFAULT=null;
	protected String criticalLatencyLastSet=CRITICAL_LATENCY_LAST_SET_EDEFAULT;
	protected final static String CONSTRND_LATENCY_LAST_SET_EDEFAULT=null;
	protected String constrndLatencyLastSet=CONSTRND_LATENCY_LAST_SET_EDEFAULT;
	protected final static String RESET_LATENCY_LAST_SET_EDEFAULT=null;
	protected String resetLatencyLastSet=RESET_LATENCY_LAST_SET_EDEFAULT;
	protected final static String DISCRETE_LATENCY_LAST_SET_EDEFAULT=null;
	protected String discreteLatencyLastSet=DISCRETE_LATENCY_LAST_SET_EDEFAULT;
	protected final static String MAX_LATENCY_TIME_EDEFAULT=null;
	protected String maxLatencyTime=MAX_LATENCY_TIME_EDEFAULT;
	protected final static String CRITICAL_LATENCY_TIME_EDEFAULT=null;
	protected String criticalLatencyTime=CRITICAL_LATENCY_TIME_EDEFAULT;
	protected final static String CONSTRND_LATENCY_TIME_EDEFAULT=null;
	protected String constrndLatencyTime=CONSTRND_LATENCY_TIME_EDEFAULT;
	protected final static String RESET_LATENCY_TIME_EDEFAULT=null;
	protected String resetLatencyTime=RESET_LATENCY_TIME_EDEFAULT;
	protected final static String DISCRETE_LATENCY_TIME_EDEFAULT=null;
	protected String discreteLatencyTime=DISCRETE_LATENCY_TIME_EDEFAULT;

	/**
	 * The constructor is protected, so code outside this package and its subclasses cannot call it
	 * directly; all fields start at the defaults declared above.
	 */
	protected LatencyThresholdMetricsImpl() {
		super();
	}

	/**
	 * EMF uses the metaclass returned here to turn feature objects into the numeric IDs that the
	 * reflective switches below expect.
	 */
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.LATENCY_THRESHOLD_METRICS;
	}

	public String getSetName() {
		return setName;
	}

	/**
	 * The old value is captured before assignment so the notification can report both values. The
	 * notification is built only when eNotificationRequired() says delivery is on, which avoids
	 * allocating one when no adapter is listening. No equality check is made, so setting "A" over
	 * "A" still notifies with old "A" and new "A".
	 */
	public void setSetName(String newSetName) {
		String oldSetName = setName;
		setName = newSetName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldSetName, setName));
	}

	public String getSetState() {
		return setState;
	}

	/**
	 * Same pattern as setSetName, using feature index 1; null is accepted and also restores the
	 * unset state.
	 */
	public void setSetState(String newSetState) {
		String oldSetState = setState;
		setState = newSetState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldSetState, setState));
	}

	public int getMaxLatency() {
		return maxLatency;
	}

	/**
	 * ENotificationImpl has int overloads, so no boxing happens here; raising the value from 0 to
	 * 50 sends index 2 with old 0 and new 50, and any int, negative included, is stored unchanged.
	 */
	public void setMaxLatency(int newMaxLatency) {
		int oldMaxLatency = maxLatency;
		maxLatency = newMaxLatency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldMaxLatency, maxLatency));
	}

	public int getCriticalLatency() {
		return criticalLatency;
	}

	public void setCriticalLatency(int newCriticalLatency) {
		int oldCriticalLatency = criticalLatency;
		criticalLatency = newCriticalLatency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldCriticalLatency, criticalLatency));
	}

	public int getConstrndLatency() {
		return constrndLatency;
	}

	public void setConstrndLatency(int newConstrndLatency) {
		int oldConstrndLatency = constrndLatency;
		constrndLatency = newConstrndLatency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldConstrndLatency, constrndLatency));
	}

	public int getResetLatency() {
		return resetLatency;
	}

	public void setResetLatency(int newResetLatency) {
		int oldResetLatency = resetLatency;
		resetLatency = newResetLatency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldResetLatency, resetLatency));
	}

	public int getDiscreteLatency() {
		return discreteLatency;
	}

	public void setDiscreteLatency(int newDiscreteLatency) {
		int oldDiscreteLatency = discreteLatency;
		discreteLatency = newDiscreteLatency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDiscreteLatency, discreteLatency));
	}

	public int getMeanTime() {
		return meanTime;
	}

	/**
	 * Same int setter pattern with index 7; because eIsSet tests against 0, setting 0 makes the
	 * attribute read as unset.
	 */
	public void setMeanTime(int newMeanTime) {
		int oldMeanTime = meanTime;
		meanTime = newMeanTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldMeanTime, meanTime));
	}

	public int getHeartBeatTime() {
		return heartBeatTime;
	}

	/**
	 * Index 8; the value is stored without range checks, so a negative or zero value is kept as
	 * given.
	 */
	public void setHeartBeatTime(int newHeartBeatTime) {
		int oldHeartBeatTime = heartBeatTime;
		heartBeatTime = newHeartBeatTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldHeartBeatTime, heartBeatTime));
	}

	public Long getMaxEventCount() {
		return maxEventCount;
	}

	/**
	 * null is a legal argument and returns the attribute to its unset state; the notification
	 * carries the Long objects themselves, so a listener may see null as the old or new value.
	 */
	public void setMaxEventCount(Long newMaxEventCount) {
		Long oldMaxEventCount = maxEventCount;
		maxEventCount = newMaxEventCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldMaxEventCount, maxEventCount));
	}

	public Long getCriticalEventCount() {
		return criticalEventCount;
	}

	public void setCriticalEventCount(Long newCriticalEventCount) {
		Long oldCriticalEventCount = criticalEventCount;
		criticalEventCount = newCriticalEventCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldCriticalEventCount, criticalEventCount));
	}

	public Long getConstrndEventCount() {
		return constrndEventCount;
	}

	public void setConstrndEventCount(Long newConstrndEventCount) {
		Long oldConstrndEventCount = constrndEventCount;
		constrndEventCount = newConstrndEventCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldConstrndEventCount, constrndEventCount));
	}

	public Long getResetEventCount() {
		return resetEventCount;
	}

	/**
	 * Same Long pattern with index 12; passing 0L leaves eIsSet true, unlike the int attributes
	 * where 0 means unset.
	 */
	public void setResetEventCount(Long newResetEventCount) {
		Long oldResetEventCount = resetEventCount;
		resetEventCount = newResetEventCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldResetEventCount, resetEventCount));
	}

	public Long getDiscreteEventCount() {
		return discreteEventCount;
	}

	public void setDiscreteEventCount(Long newDiscreteEventCount) {
		Long oldDiscreteEventCount = discreteEventCount;
		discreteEventCount = newDiscreteEventCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldDiscreteEventCount, discreteEventCount));
	}

	/**
	 * Stores the String exactly as given with index 14; null clears it.
	 */
	public String getMaxLatencyLastSet() {
		return maxLatencyLastSet;
	}

	public void setMaxLatencyLastSet(String newMaxLatencyLastSet) {
		String oldMaxLatencyLastSet = maxLatencyLastSet;
		maxLatencyLastSet = newMaxLatencyLastSet;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldMaxLatencyLastSet, maxLatencyLastSet));
	}

	public String getCriticalLatencyLastSet() {
		return criticalLatencyLastSet;
	}

	public void setCriticalLatencyLastSet(String newCriticalLatencyLastSet) {
		String oldCriticalLatencyLastSet = criticalLatencyLastSet;
		criticalLatencyLastSet = newCriticalLatencyLastSet;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldCriticalLatencyLastSet, criticalLatencyLastSet));
	}

	public String getConstrndLatencyLastSet() {
		return constrndLatencyLastSet;
	}

	public void setConstrndLatencyLastSet(String newConstrndLatencyLastSet) {
		String oldConstrndLatencyLastSet = constrndLatencyLastSet;
		constrndLatencyLastSet = newConstrndLatencyLastSet;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldConstrndLatencyLastSet, constrndLatencyLastSet));
	}

	public String getResetLatencyLastSet() {
		return resetLatencyLastSet;
	}

	/**
	 * Index 17 in both the notification and the reflective switches; keep them in step if
	 * attributes are reordered.
	 */
	public void setResetLatencyLastSet(String newResetLatencyLastSet) {
		String oldResetLatencyLastSet = resetLatencyLastSet;
		resetLatencyLastSet = newResetLatencyLastSet;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldResetLatencyLastSet, resetLatencyLastSet));
	}

	public String getDiscreteLatencyLastSet() {
		return discreteLatencyLastSet;
	}

	public void setDiscreteLatencyLastSet(String newDiscreteLatencyLastSet) {
		String oldDiscreteLatencyLastSet = discreteLatencyLastSet;
		discreteLatencyLastSet = newDiscreteLatencyLastSet;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldDiscreteLatencyLastSet, discreteLatencyLastSet));
	}

	public String getMaxLatencyTime() {
		return maxLatencyTime;
	}

	/**
	 * The Time setters use indices 19 to 23, in the same order as the LastSet setters at 14 to 18.
	 */
	public void setMaxLatencyTime(String newMaxLatencyTime) {
		String oldMaxLatencyTime = maxLatencyTime;
		maxLatencyTime = newMaxLatencyTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldMaxLatencyTime, maxLatencyTime));
	}

	public String getCriticalLatencyTime() {
		return criticalLatencyTime;
	}

	public void setCriticalLatencyTime(String newCriticalLatencyTime) {
		String oldCriticalLatencyTime = criticalLatencyTime;
		criticalLatencyTime = newCriticalLatencyTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldCriticalLatencyTime, criticalLatencyTime));
	}

	public String getConstrndLatencyTime() {
		return constrndLatencyTime;
	}

	public void setConstrndLatencyTime(String newConstrndLatencyTime) {
		String oldConstrndLatencyTime = constrndLatencyTime;
		constrndLatencyTime = newConstrndLatencyTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldConstrndLatencyTime, constrndLatencyTime));
	}

	public String getResetLatencyTime() {
		return resetLatencyTime;
	}

	public void setResetLatencyTime(String newResetLatencyTime) {
		String oldResetLatencyTime = resetLatencyTime;
		resetLatencyTime = newResetLatencyTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldResetLatencyTime, resetLatencyTime));
	}

	public String getDiscreteLatencyTime() {
		return discreteLatencyTime;
	}

	/**
	 * Index 23 is the highest feature handled here; any higher ID falls through to the superclass
	 * in each reflective method.
	 */
	public void setDiscreteLatencyTime(String newDiscreteLatencyTime) {
		String oldDiscreteLatencyTime = discreteLatencyTime;
		discreteLatencyTime = newDiscreteLatencyTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldDiscreteLatencyTime, discreteLatencyTime));
	}

	/**
	 * Maps a feature ID to its getter. resolve and coreType do not matter for these attributes and
	 * are passed on only for IDs this switch does not handle.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getSetName();
			case 1:
				return getSetState();
			case 2:
				// Each call boxes into a new Integer, so two reads of the same value are equal by
				// equals() but not by ==.
				return new Integer(getMaxLatency());
			case 3:
				return new Integer(getCriticalLatency());
			case 4:
				return new Integer(getConstrndLatency());
			case 5:
				return new Integer(getResetLatency());
			case 6:
				return new Integer(getDiscreteLatency());
			case 7:
				return new Integer(getMeanTime());
			case 8:
				return new Integer(getHeartBeatTime());
			case 9:
				// Long values come back unboxed-free and may be null, unlike the int cases, which
				// never return null.
				return getMaxEventCount();
			case 10:
				return getCriticalEventCount();
			case 11:
				return getConstrndEventCount();
			case 12:
				return getResetEventCount();
			case 13:
				return getDiscreteEventCount();
			case 14:
				return getMaxLatencyLastSet();
			case 15:
				return getCriticalLatencyLastSet();
			case 16:
				return getConstrndLatencyLastSet();
			case 17:
				return getResetLatencyLastSet();
			case 18:
				return getDiscreteLatencyLastSet();
			case 19:
				return getMaxLatencyTime();
			case 20:
				return getCriticalLatencyTime();
			case 21:
				return getConstrndLatencyTime();
			case 22:
				return getResetLatencyTime();
			case 23:
				return getDiscreteLatencyTime();
		}
		// IDs outside 0 to 23 go to EObjectImpl's handling.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts newValue to the attribute's type and routes it through the typed setter, so reflective
	 * writes also send notifications. A value of the wrong type throws ClassCastException.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setSetName((String)newValue);
				return;
			case 1:
				setSetState((String)newValue);
				return;
			case 2:
				// A null newValue throws NullPointerException at intValue() for the int cases 2 to
				// 8; String and Long cases accept null.
				setMaxLatency(((Integer)newValue).intValue());
				return;
			case 3:
				setCriticalLatency(((Integer)newValue).intValue());
				return;
			case 4:
				setConstrndLatency(((Integer)newValue).intValue());
				return;
			case 5:
				setResetLatency(((Integer)newValue).intValue());
				return;
			case 6:
				setDiscreteLatency(((Integer)newValue).intValue());
				return;
			case 7:
				setMeanTime(((Integer)newValue).intValue());
				return;
			case 8:
				setHeartBeatTime(((Integer)newValue).intValue());
				return;
			case 9:
				// The value must already be a Long; an Integer such as 5 fails the cast even
				// though it fits.
				setMaxEventCount((Long)newValue);
				return;
			case 10:
				setCriticalEventCount((Long)newValue);
				return;
			case 11:
				setConstrndEventCount((Long)newValue);
				return;
			case 12:
				setResetEventCount((Long)newValue);
				return;
			case 13:
				setDiscreteEventCount((Long)newValue);
				return;
			case 14:
				setMaxLatencyLastSet((String)newValue);
				return;
			case 15:
				setCriticalLatencyLastSet((String)newValue);
				return;
			case 16:
				setConstrndLatencyLastSet((String)newValue);
				return;
			case 17:
				setResetLatencyLastSet((String)newValue);
				return;
			case 18:
				setDiscreteLatencyLastSet((String)newValue);
				return;
			case 19:
				setMaxLatencyTime((String)newValue);
				return;
			case 20:
				setCriticalLatencyTime((String)newValue);
				return;
			case 21:
				setConstrndLatencyTime((String)newValue);
				return;
			case 22:
				setResetLatencyTime((String)newValue);
				return;
			case 23:
				setDiscreteLatencyTime((String)newValue);
				return;
		}
		// Unknown IDs are handed to the superclass, which decides how to reject them.
		super.eSet(featureID, newValue);
	}

	/**
	 * Writes each default back through its setter, so unsetting also sends a SET notification with
	 * the old value and the default. Afterwards eIsSet returns false for that ID.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setSetName(SET_NAME_EDEFAULT);
				return;
			case 1:
				setSetState(SET_STATE_EDEFAULT);
				return;
			case 2:
				// For the int attributes this stores 0; with maxLatency at 50, unset sends old 50
				// and new 0.
				setMaxLatency(MAX_LATENCY_EDEFAULT);
				return;
			case 3:
				setCriticalLatency(CRITICAL_LATENCY_EDEFAULT);
				return;
			case 4:
				setConstrndLatency(CONSTRND_LATENCY_EDEFAULT);
				return;
			case 5:
				setResetLatency(RESET_LATENCY_EDEFAULT);
				return;
			case 6:
				setDiscreteLatency(DISCRETE_LATENCY_EDEFAULT);
				return;
			case 7:
				setMeanTime(MEAN_TIME_EDEFAULT);
				return;
			case 8:
				setHeartBeatTime(HEART_BEAT_TIME_EDEFAULT);
				return;
			case 9:
				setMaxEventCount(MAX_EVENT_COUNT_EDEFAULT);
				return;
			case 10:
				setCriticalEventCount(CRITICAL_EVENT_COUNT_EDEFAULT);
				return;
			case 11:
				setConstrndEventCount(CONSTRND_EVENT_COUNT_EDEFAULT);
				return;
			case 12:
				setResetEventCount(RESET_EVENT_COUNT_EDEFAULT);
				return;
			case 13:
				setDiscreteEventCount(DISCRETE_EVENT_COUNT_EDEFAULT);
				return;
			case 14:
				setMaxLatencyLastSet(MAX_LATENCY_LAST_SET_EDEFAULT);
				return;
			case 15:
				setCriticalLatencyLastSet(CRITICAL_LATENCY_LAST_SET_EDEFAULT);
				return;
			case 16:
				setConstrndLatencyLastSet(CONSTRND_LATENCY_LAST_SET_EDEFAULT);
				return;
			case 17:
				setResetLatencyLastSet(RESET_LATENCY_LAST_SET_EDEFAULT);
				return;
			case 18:
				setDiscreteLatencyLastSet(DISCRETE_LATENCY_LAST_SET_EDEFAULT);
				return;
			case 19:
				setMaxLatencyTime(MAX_LATENCY_TIME_EDEFAULT);
				return;
			case 20:
				setCriticalLatencyTime(CRITICAL_LATENCY_TIME_EDEFAULT);
				return;
			case 21:
				setConstrndLatencyTime(CONSTRND_LATENCY_TIME_EDEFAULT);
				return;
			case 22:
				setResetLatencyTime(RESET_LATENCY_TIME_EDEFAULT);
				return;
			case 23:
				setDiscreteLatencyTime(DISCRETE_LATENCY_TIME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reports whether an attribute differs from its default. For the String and Long cases the
	 * null-aware ternary reduces to a non-null test, because every such default is null.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// The first branch is taken because the default is null: setName "" gives true,
				// and null gives false.
				return SET_NAME_EDEFAULT == null ? setName != null : !SET_NAME_EDEFAULT.equals(setName);
			case 1:
				return SET_STATE_EDEFAULT == null ? setState != null : !SET_STATE_EDEFAULT
						.equals(setState);
			case 2:
				// Compares with a literal 0, so an attribute explicitly set to 0 is
				// indistinguishable from one never set; eUnset and serialization that rely on
				// eIsSet will treat it as absent.
				return maxLatency != 0;
			case 3:
				return criticalLatency != 0;
			case 4:
				return constrndLatency != 0;
			case 5:
				return resetLatency != 0;
			case 6:
				return discreteLatency != 0;
			case 7:
				return meanTime != 0;
			case 8:
				return heartBeatTime != 0;
			case 9:
				// Only null counts as unset: maxEventCount of Long 0 returns true, and null
				// returns false.
				return MAX_EVENT_COUNT_EDEFAULT == null ? maxEventCount != null : !MAX_EVENT_COUNT_EDEFAULT
						.equals(maxEventCount);
			case 10:
				return CRITICAL_EVENT_COUNT_EDEFAULT == null ? criticalEventCount != null : !CRITICAL_EVENT_COUNT_EDEFAULT
						.equals(criticalEventCount);
			case 11:
				return CONSTRND_EVENT_COUNT_EDEFAULT == null ? constrndEventCount != null : !CONSTRND_EVENT_COUNT_EDEFAULT
						.equals(constrndEventCount);
			case 12:
				return RESET_EVENT_COUNT_EDEFAULT == null ? resetEventCount != null : !RESET_EVENT_COUNT_EDEFAULT
						.equals(resetEventCount);
			case 13:
				return DISCRETE_EVENT_COUNT_EDEFAULT == null ? discreteEventCount != null : !DISCRETE_EVENT_COUNT_EDEFAULT
						.equals(discreteEventCount);
			case 14:
				// The LastSet and Time cases follow the same null test; an empty String counts as
				// set.
				return MAX_LATENCY_LAST_SET_EDEFAULT == null ? maxLatencyLastSet != null : !MAX_LATENCY_LAST_SET_EDEFAULT
						.equals(maxLatencyLastSet);
			case 15:
				return CRITICAL_LATENCY_LAST_SET_EDEFAULT == null ? criticalLatencyLastSet != null : !CRITICAL_LATENCY_LAST_SET_EDEFAULT
						.equals(criticalLatencyLastSet);
			case 16:
				return CONSTRND_LATENCY_LAST_SET_EDEFAULT == null ? constrndLatencyLastSet != null : !CONSTRND_LATENCY_LAST_SET_EDEFAULT
						.equals(constrndLatencyLastSet);
			case 17:
				return RESET_LATENCY_LAST_SET_EDEFAULT == null ? resetLatencyLastSet != null : !RESET_LATENCY_LAST_SET_EDEFAULT
						.equals(resetLatencyLastSet);
			case 18:
				return DISCRETE_LATENCY_LAST_SET_EDEFAULT == null ? discreteLatencyLastSet != null : !DISCRETE_LATENCY_LAST_SET_EDEFAULT
						.equals(discreteLatencyLastSet);
			case 19:
				return MAX_LATENCY_TIME_EDEFAULT == null ? maxLatencyTime != null : !MAX_LATENCY_TIME_EDEFAULT
						.equals(maxLatencyTime);
			case 20:
				return CRITICAL_LATENCY_TIME_EDEFAULT == null ? criticalLatencyTime != null : !CRITICAL_LATENCY_TIME_EDEFAULT
						.equals(criticalLatencyTime);
			case 21:
				return CONSTRND_LATENCY_TIME_EDEFAULT == null ? constrndLatencyTime != null : !CONSTRND_LATENCY_TIME_EDEFAULT
						.equals(constrndLatencyTime);
			case 22:
				return RESET_LATENCY_TIME_EDEFAULT == null ? resetLatencyTime != null : !RESET_LATENCY_TIME_EDEFAULT
						.equals(resetLatencyTime);
			case 23:
				return DISCRETE_LATENCY_TIME_EDEFAULT == null ? discreteLatencyTime != null : !DISCRETE_LATENCY_TIME_EDEFAULT
						.equals(discreteLatencyTime);
		}
		// IDs this class does not handle are answered by EObjectImpl.
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy gets only the superclass text, because its attribute fields have not been loaded.
	 * Otherwise all 24 attributes are appended in declaration order as "name: value" pairs inside
	 * parentheses.
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// StringBuffer.append prints null as the text "null", so unset String and Long attributes
		// show as "null" while unset ints show as 0.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (setName: ");
		result.append(setName);
		result.append(", setState: ");
		result.append(setState);
		result.append(", maxLatency: ");
		result.append(maxLatency);
		result.append(", criticalLatency: ");
		result.append(criticalLatency);
		result.append(", constrndLatency: ");
		result.append(constrndLatency);
		result.append(", resetLatency: ");
		result.append(resetLatency);
		result.append(", discreteLatency: ");
		result.append(discreteLatency);
		result.append(", meanTime: ");
		result.append(meanTime);
		result.append(", heartBeatTime: ");
		result.append(heartBeatTime);
		result.append(", maxEventCount: ");
		result.append(maxEventCount);
		result.append(", criticalEventCount: ");
		result.append(criticalEventCount);
		result.append(", constrndEventCount: ");
		result.append(constrndEventCount);
		result.append(", resetEventCount: ");
		result.append(resetEventCount);
		result.append(", discreteEventCount: ");
		result.append(discreteEventCount);
		result.append(", maxLatencyLastSet: ");
		result.append(maxLatencyLastSet);
		result.append(", criticalLatencyLastSet: ");
		result.append(criticalLatencyLastSet);
		result.append(", constrndLatencyLastSet: ");
		result.append(constrndLatencyLastSet);
		result.append(", resetLatencyLastSet: ");
		result.append(resetLatencyLastSet);
		result.append(", discreteLatencyLastSet: ");
		result.append(discreteLatencyLastSet);
		result.append(", maxLatencyTime: ");
		result.append(maxLatencyTime);
		result.append(", criticalLatencyTime: ");
		result.append(criticalLatencyTime);
		result.append(", constrndLatencyTime: ");
		result.append(constrndLatencyTime);
		result.append(", resetLatencyTime: ");
		result.append(resetLatencyTime);
		result.append(", discreteLatencyTime: ");
		result.append(discreteLatencyTime);
		// The closing parenthesis pairs with the " (" that opens the attribute list after the
		// superclass text.
		result.append(')');
		return result.toString();
	}

}
