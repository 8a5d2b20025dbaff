package com.ibm.datatools.aqt.martmodel.impl;

import com.ibm.datatools.aqt.martmodel.CTraceComponent;
import com.ibm.datatools.aqt.martmodel.CTraceLevel;
import com.ibm.datatools.aqt.martmodel.CTraceProfile;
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
 * An implementation of the model object '<em><b>CTraceProfile</b></em>'.
 * @generated
 */
public class CTraceProfileImpl extends EObjectImpl implements CTraceProfile {

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected EList<CTraceComponent> component;

	protected static final CTraceLevel DEFAULT_LEVEL_EDEFAULT = CTraceLevel.VALUES.get(0);

	protected CTraceLevel defaultLevel = DEFAULT_LEVEL_EDEFAULT;

	protected boolean defaultLevelESet;

	protected static final boolean FORCE_RECORD_FLUSH_EDEFAULT = false;

	protected boolean forceRecordFlush = FORCE_RECORD_FLUSH_EDEFAULT;

	protected boolean forceRecordFlushESet;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final BigInteger TRACE_FILE_SIZE_IN_MB_EDEFAULT = null;

	protected BigInteger traceFileSizeInMB = TRACE_FILE_SIZE_IN_MB_EDEFAULT;

	protected CTraceProfileImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MartPackage.Literals.CTRACE_PROFILE;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldDescription, description));
	}

	public EList<CTraceComponent> getComponent() {
		if (component == null) {
			component = new EObjectContainmentEList<CTraceComponent>(CTraceComponent.class, this, 1);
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
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDefaultLevel, defaultLevel, !oldDefaultLevelESet));
	}

	public void unsetDefaultLevel() {
		CTraceLevel oldDefaultLevel = defaultLevel;
		boolean oldDefaultLevelESet = defaultLevelESet;
		defaultLevel = DEFAULT_LEVEL_EDEFAULT;
		defaultLevelESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldDefaultLevel, DEFAULT_LEVEL_EDEFAULT, oldDefaultLevelESet));
	}

	public boolean isSetDefaultLevel() {
		return defaultLevelESet;
	}

	public boolean isForceRecordFlush() {
		return forceRecordFlush;
	}

	public void setForceRecordFlush(boolean newForceRecordFlush) {
		boolean oldForceRecordFlush = forceRecordFlush;
		forceRecordFlush = newForceRecordFlush;
		boolean oldForceRecordFlushESet = forceRecordFlushESet;
		forceRecordFlushESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldForceRecordFlush, forceRecordFlush, !oldForceRecordFlushESet));
	}

	public void unsetForceRecordFlush() {
		boolean oldForceRecordFlush = forceRecordFlush;
		boolean oldForceRecordFlushESet = forceRecordFlushESet;
		forceRecordFlush = FORCE_RECORD_FLUSH_EDEFAULT;
		forceRecordFlushESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldForceRecordFlush, FORCE_RECORD_FLUSH_EDEFAULT, oldForceRecordFlushESet));
	}

	public boolean isSetForceRecordFlush() {
		return forceRecordFlushESet;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldName, name));
	}

	public BigInteger getTraceFileSizeInMB() {
		return traceFileSizeInMB;
	}

	public void setTraceFileSizeInMB(BigInteger newTraceFileSizeInMB) {
		BigInteger oldTraceFileSizeInMB = traceFileSizeInMB;
		traceFileSizeInMB = newTraceFileSizeInMB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldTraceFileSizeInMB, traceFileSizeInMB));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return ((InternalEList<?>)getComponent()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getDescription();
			case 1:
				return getComponent();
			case 2:
				return getDefaultLevel();
			case 3:
				return isForceRecordFlush();
			case 4:
				return getName();
			case 5:
				return getTraceFileSizeInMB();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setDescription((String)newValue);
				return;
			case 1:
				getComponent().clear();
				getComponent().addAll((Collection<? extends CTraceComponent>)newValue);
				return;
			case 2:
				setDefaultLevel((CTraceLevel)newValue);
				return;
			case 3:
				setForceRecordFlush((Boolean)newValue);
				return;
			case 4:
				setName((String)newValue);
				return;
			case 5:
				setTraceFileSizeInMB((BigInteger)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 1:
				getComponent().clear();
				return;
			case 2:
				unsetDefaultLevel();
				return;
			case 3:
				unsetForceRecordFlush();
				return;
			case 4:
				setName(NAME_EDEFAULT);
				return;
			case 5:
				setTraceFileSizeInMB(TRACE_FILE_SIZE_IN_MB_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 1:
				return component != null && !component.isEmpty();
			case 2:
				return isSetDefaultLevel();
			case 3:
				return isSetForceRecordFlush();
			case 4:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 5:
				return TRACE_FILE_SIZE_IN_MB_EDEFAULT == null ? traceFileSizeInMB != null : !TRACE_FILE_SIZE_IN_MB_EDEFAULT.equals(traceFileSizeInMB);
		}
		return super.eIsSet(featureID);
	}

} //CTraceProfileImpl
