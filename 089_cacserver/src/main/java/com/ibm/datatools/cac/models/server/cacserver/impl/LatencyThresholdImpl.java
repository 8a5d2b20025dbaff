package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.LatencyThreshold;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Latency Threshold</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdImpl#getMaxTime <em>Max Time</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdImpl#getCriticalTime <em>Critical Time</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdImpl#getResetTime <em>Reset Time</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdImpl#getDiscreteTime <em>Discrete Time</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdImpl#getConstrainedTime <em>Constrained Time</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdImpl#getThresholdSetName <em>Threshold Set Name</em>}</li>
 * </ul>
 * <p>
 * Feature IDs follow the order above, from 0 (maxTime) to 5 (thresholdSetName).
 * </p>
 */
public class LatencyThresholdImpl extends EObjectImpl implements LatencyThreshold {
	/**
	 * The default value of the '{@link #getMaxTime() <em>Max Time</em>}' attribute.
	 * @see #getMaxTime()
	 */
	protected static final int MAX_TIME_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMaxTime() <em>Max Time</em>}' attribute.
	 * @see #getMaxTime()
	 */
	protected int maxTime = MAX_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getCriticalTime() <em>Critical Time</em>}' attribute.
	 * @see #getCriticalTime()
	 */
	protected static final int CRITICAL_TIME_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCriticalTime() <em>Critical Time</em>}' attribute.
	 * @see #getCriticalTime()
	 */
	protected int criticalTime = CRITICAL_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getResetTime() <em>Reset Time</em>}' attribute.
	 * @see #getResetTime()
	 */
	protected static final int RESET_TIME_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getResetTime() <em>Reset Time</em>}' attribute.
	 * @see #getResetTime()
	 */
	protected int resetTime = RESET_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDiscreteTime() <em>Discrete Time</em>}' attribute.
	 * @see #getDiscreteTime()
	 */
	protected static final int DISCRETE_TIME_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDiscreteTime() <em>Discrete Time</em>}' attribute.
	 * @see #getDiscreteTime()
	 */
	protected int discreteTime = DISCRETE_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getConstrainedTime() <em>Constrained Time</em>}' attribute.
	 * @see #getConstrainedTime()
	 */
	protected static final int CONSTRAINED_TIME_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getConstrainedTime() <em>Constrained Time</em>}' attribute.
	 * @see #getConstrainedTime()
	 */
	protected int constrainedTime = CONSTRAINED_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getThresholdSetName() <em>Threshold Set Name</em>}' attribute.
	 * @see #getThresholdSetName()
	 */
	protected static final String THRESHOLD_SET_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getThresholdSetName() <em>Threshold Set Name</em>}' attribute.
	 * @see #getThresholdSetName()
	 */
	protected String thresholdSetName = THRESHOLD_SET_NAME_EDEFAULT;

	/**
	 * Created through the package factory; every time starts at 0 and the set name at null.
	 */
	protected LatencyThresholdImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.LATENCY_THRESHOLD;
	}

	/**
	 * No range check is made anywhere in this class, so negative or mutually inconsistent times,
	 * such as a critical time below the maximum, are stored as given.
	 */
	public int getMaxTime() {
		return maxTime;
	}

	public void setMaxTime(int newMaxTime) {
		int oldMaxTime = maxTime;
		maxTime = newMaxTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldMaxTime, maxTime));
	}

	public int getCriticalTime() {
		return criticalTime;
	}

	public void setCriticalTime(int newCriticalTime) {
		int oldCriticalTime = criticalTime;
		criticalTime = newCriticalTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldCriticalTime, criticalTime));
	}

	public int getResetTime() {
		return resetTime;
	}

	public void setResetTime(int newResetTime) {
		int oldResetTime = resetTime;
		resetTime = newResetTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldResetTime, resetTime));
	}

	public int getDiscreteTime() {
		return discreteTime;
	}

	public void setDiscreteTime(int newDiscreteTime) {
		int oldDiscreteTime = discreteTime;
		discreteTime = newDiscreteTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDiscreteTime, discreteTime));
	}

	public int getConstrainedTime() {
		return constrainedTime;
	}

	public void setConstrainedTime(int newConstrainedTime) {
		int oldConstrainedTime = constrainedTime;
		constrainedTime = newConstrainedTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldConstrainedTime, constrainedTime));
	}

	public String getThresholdSetName() {
		return thresholdSetName;
	}

	public void setThresholdSetName(String newThresholdSetName) {
		String oldThresholdSetName = thresholdSetName;
		thresholdSetName = newThresholdSetName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldThresholdSetName, thresholdSetName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				// Each int is boxed on every call, so two reads of the same feature return
				// different Integer objects; compare with equals.
				return new Integer(getMaxTime());
			case 1:
				return new Integer(getCriticalTime());
			case 2:
				return new Integer(getResetTime());
			case 3:
				return new Integer(getDiscreteTime());
			case 4:
				return new Integer(getConstrainedTime());
			case 5:
				return getThresholdSetName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Unboxing a null argument throws, so reflective callers must pass an Integer for
				// features 0 to 4.
				setMaxTime((Integer)newValue);
				return;
			case 1:
				setCriticalTime((Integer)newValue);
				return;
			case 2:
				setResetTime((Integer)newValue);
				return;
			case 3:
				setDiscreteTime((Integer)newValue);
				return;
			case 4:
				setConstrainedTime((Integer)newValue);
				return;
			case 5:
				setThresholdSetName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting writes 0, which eIsSet then reports as unset; an explicitly set 0 is
				// indistinguishable from never set.
				setMaxTime(MAX_TIME_EDEFAULT);
				return;
			case 1:
				setCriticalTime(CRITICAL_TIME_EDEFAULT);
				return;
			case 2:
				setResetTime(RESET_TIME_EDEFAULT);
				return;
			case 3:
				setDiscreteTime(DISCRETE_TIME_EDEFAULT);
				return;
			case 4:
				setConstrainedTime(CONSTRAINED_TIME_EDEFAULT);
				return;
			case 5:
				setThresholdSetName(THRESHOLD_SET_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Set means differing from the default, so a threshold stored as 0 is treated as
				// absent by serialisation that skips unset features.
				return maxTime != MAX_TIME_EDEFAULT;
			case 1:
				return criticalTime != CRITICAL_TIME_EDEFAULT;
			case 2:
				return resetTime != RESET_TIME_EDEFAULT;
			case 3:
				return discreteTime != DISCRETE_TIME_EDEFAULT;
			case 4:
				return constrainedTime != CONSTRAINED_TIME_EDEFAULT;
			case 5:
				// The default is null, so any non-null name, including an empty one, counts as
				// set.
				return THRESHOLD_SET_NAME_EDEFAULT == null ? thresholdSetName != null : !THRESHOLD_SET_NAME_EDEFAULT.equals(thresholdSetName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has no loaded values, so only the base description is printed.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (maxTime: ");
		result.append(maxTime);
		result.append(", criticalTime: ");
		result.append(criticalTime);
		result.append(", resetTime: ");
		result.append(resetTime);
		result.append(", discreteTime: ");
		result.append(discreteTime);
		result.append(", constrainedTime: ");
		result.append(constrainedTime);
		result.append(", thresholdSetName: ");
		result.append(thresholdSetName);
		result.append(')');
		return result.toString();
	}

} //LatencyThresholdImpl
