package com.ibm.datatools.aqt.martmodel.impl;

import com.ibm.datatools.aqt.martmodel.CTraceLevel;
import com.ibm.datatools.aqt.martmodel.MSpTraceComponent;
import com.ibm.datatools.aqt.martmodel.MSpTraceConfig;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import java.math.BigInteger;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>MSpTraceConfig</b></em>'.
 * @generated
 */
public class MSpTraceConfigImpl extends EObjectImpl implements MSpTraceConfig {

	protected EList<MSpTraceComponent> component;

	protected static final CTraceLevel DEFAULT_LEVEL_EDEFAULT = CTraceLevel.VALUES.get(0);

	protected CTraceLevel defaultLevel = DEFAULT_LEVEL_EDEFAULT;

	protected boolean defaultLevelESet;

	protected static final boolean KEEP_TRACE_EDEFAULT = false;

	protected boolean keepTrace = KEEP_TRACE_EDEFAULT;

	protected boolean keepTraceESet;

	protected static final String LOCATION_EDEFAULT = null;

	protected String location = LOCATION_EDEFAULT;

	protected static final BigInteger TRACE_FILE_SIZE_IN_MB_EDEFAULT = new BigInteger("1");

	protected BigInteger traceFileSizeInMB = TRACE_FILE_SIZE_IN_MB_EDEFAULT;

	protected boolean traceFileSizeInMBESet;

	protected MSpTraceConfigImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MartPackage.Literals.MSP_TRACE_CONFIG;
	}

	public EList<MSpTraceComponent> getComponent() {
		if (component == null) {
			component = new EObjectContainmentEList<MSpTraceComponent>(MSpTraceComponent.class, this, 0);
		}
		return component;
	}

	public CTraceLevel getDefaultLevel() {
		return defaultLevel;
	}

	public void setDefaultLevel(CTraceLevel newDefaultLevel) {
		CTraceLevel oldDefaultLevel = defaultLevel;
		defaultLevel = newDefaultLevel == null ? DEFAULT_LEVEL_EDEFAULT : newDefaultLevel;
		boolean oldDefaultLevelESet = defaultLevelESet;
		defaultLevelESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDefaultLevel, defaultLevel, !oldDefaultLevelESet));
	}

	public void unsetDefaultLevel() {
		CTraceLevel oldDefaultLevel = defaultLevel;
		boolean oldDefaultLevelESet = defaultLevelESet;
		defaultLevel = DEFAULT_LEVEL_EDEFAULT;
		defaultLevelESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldDefaultLevel, DEFAULT_LEVEL_EDEFAULT, oldDefaultLevelESet));
	}

	public boolean isSetDefaultLevel() {
		return defaultLevelESet;
	}

	public boolean isKeepTrace() {
		return keepTrace;
	}

	public void setKeepTrace(boolean newKeepTrace) {
		boolean oldKeepTrace = keepTrace;
		keepTrace = newKeepTrace;
		boolean oldKeepTraceESet = keepTraceESet;
		keepTraceESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldKeepTrace, keepTrace, !oldKeepTraceESet));
	}

	public void unsetKeepTrace() {
		boolean oldKeepTrace = keepTrace;
		boolean oldKeepTraceESet = keepTraceESet;
		keepTrace = KEEP_TRACE_EDEFAULT;
		keepTraceESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldKeepTrace, KEEP_TRACE_EDEFAULT, oldKeepTraceESet));
	}

	public boolean isSetKeepTrace() {
		return keepTraceESet;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String newLocation) {
		String oldLocation = location;
		location = newLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldLocation, location));
	}

	public BigInteger getTraceFileSizeInMB() {
		return traceFileSizeInMB;
	}

	public void setTraceFileSizeInMB(BigInteger newTraceFileSizeInMB) {
		BigInteger oldTraceFileSizeInMB = traceFileSizeInMB;
		traceFileSizeInMB = newTraceFileSizeInMB;
		boolean oldTraceFileSizeInMBESet = traceFileSizeInMBESet;
		traceFileSizeInMBESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldTraceFileSizeInMB, traceFileSizeInMB, !oldTraceFileSizeInMBESet));
	}

	public void unsetTraceFileSizeInMB() {
		BigInteger oldTraceFileSizeInMB = traceFileSizeInMB;
		boolean oldTraceFileSizeInMBESet = traceFileSizeInMBESet;
		traceFileSizeInMB = TRACE_FILE_SIZE_IN_MB_EDEFAULT;
		traceFileSizeInMBESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 4, oldTraceFileSizeInMB, TRACE_FILE_SIZE_IN_MB_EDEFAULT, oldTraceFileSizeInMBESet));
	}

	public boolean isSetTraceFileSizeInMB() {
		return traceFileSizeInMBESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getComponent()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getComponent();
			case 1:
				return getDefaultLevel();
			case 2:
				return isKeepTrace();
			case 3:
				return getLocation();
			case 4:
				return getTraceFileSizeInMB();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getComponent().clear();
				getComponent().addAll((Collection<? extends MSpTraceComponent>)newValue);
				return;
			case 1:
				setDefaultLevel((CTraceLevel)newValue);
				return;
			case 2:
				setKeepTrace((Boolean)newValue);
				return;
			case 3:
				setLocation((String)newValue);
				return;
			case 4:
				setTraceFileSizeInMB((BigInteger)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getComponent().clear();
				return;
			case 1:
				unsetDefaultLevel();
				return;
			case 2:
				unsetKeepTrace();
				return;
			case 3:
				setLocation(LOCATION_EDEFAULT);
				return;
			case 4:
				unsetTraceFileSizeInMB();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return component != null && !component.isEmpty();
			case 1:
				return isSetDefaultLevel();
			case 2:
				return isSetKeepTrace();
			case 3:
				return LOCATION_EDEFAULT == null ? location != null : !LOCATION_EDEFAULT.equals(location);
			case 4:
				return isSetTraceFileSizeInMB();
		}
		return super.eIsSet(featureID);
	}

} //MSpTraceConfigImpl
