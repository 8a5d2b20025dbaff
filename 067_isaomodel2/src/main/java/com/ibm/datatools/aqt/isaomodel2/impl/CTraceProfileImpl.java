package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CTraceComponent;
import com.ibm.datatools.aqt.isaomodel2.CTraceLevel;
import com.ibm.datatools.aqt.isaomodel2.CTraceProfile;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>CTraceProfile</b></em>'.
 * @generated
 */
public class CTraceProfileImpl extends CTraceProfileNameImpl implements CTraceProfile {

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected EList<CTraceComponent> component;

	protected EList<String> nzdbgParameters;

	protected EList<String> backendDbsDiagnosticParameters;

	protected static final CTraceLevel DEFAULT_LEVEL_EDEFAULT = CTraceLevel.VALUES.get(0);

	protected CTraceLevel defaultLevel = DEFAULT_LEVEL_EDEFAULT;

	protected boolean defaultLevelESet;

	protected static final boolean FORCE_RECORD_FLUSH_EDEFAULT = false;

	protected boolean forceRecordFlush = FORCE_RECORD_FLUSH_EDEFAULT;

	protected boolean forceRecordFlushESet;

	protected static final long TRACE_FILE_SIZE_IN_MB_EDEFAULT = 0L;

	protected long traceFileSizeInMB = TRACE_FILE_SIZE_IN_MB_EDEFAULT;

	protected boolean traceFileSizeInMBESet;

	protected CTraceProfileImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.CTRACE_PROFILE;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDescription, description));
	}

	public EList<CTraceComponent> getComponent() {
		if (component == null) {
			component = new EObjectContainmentEList<CTraceComponent>(CTraceComponent.class, this, 2);
		}
		return component;
	}

	public EList<String> getNzdbgParameters() {
		if (nzdbgParameters == null) {
			nzdbgParameters = new EDataTypeEList<String>(String.class, this, 3);
		}
		return nzdbgParameters;
	}

	public EList<String> getBackendDbsDiagnosticParameters() {
		if (backendDbsDiagnosticParameters == null) {
			backendDbsDiagnosticParameters = new EDataTypeEList<String>(String.class, this, 4);
		}
		return backendDbsDiagnosticParameters;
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
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDefaultLevel, defaultLevel, !oldDefaultLevelESet));
	}

	public void unsetDefaultLevel() {
		CTraceLevel oldDefaultLevel = defaultLevel;
		boolean oldDefaultLevelESet = defaultLevelESet;
		defaultLevel = DEFAULT_LEVEL_EDEFAULT;
		defaultLevelESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 5, oldDefaultLevel, DEFAULT_LEVEL_EDEFAULT, oldDefaultLevelESet));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldForceRecordFlush, forceRecordFlush, !oldForceRecordFlushESet));
	}

	public void unsetForceRecordFlush() {
		boolean oldForceRecordFlush = forceRecordFlush;
		boolean oldForceRecordFlushESet = forceRecordFlushESet;
		forceRecordFlush = FORCE_RECORD_FLUSH_EDEFAULT;
		forceRecordFlushESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 6, oldForceRecordFlush, FORCE_RECORD_FLUSH_EDEFAULT, oldForceRecordFlushESet));
	}

	public boolean isSetForceRecordFlush() {
		return forceRecordFlushESet;
	}

	public long getTraceFileSizeInMB() {
		return traceFileSizeInMB;
	}

	public void setTraceFileSizeInMB(long newTraceFileSizeInMB) {
		long oldTraceFileSizeInMB = traceFileSizeInMB;
		traceFileSizeInMB = newTraceFileSizeInMB;
		boolean oldTraceFileSizeInMBESet = traceFileSizeInMBESet;
		traceFileSizeInMBESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldTraceFileSizeInMB, traceFileSizeInMB, !oldTraceFileSizeInMBESet));
	}

	public void unsetTraceFileSizeInMB() {
		long oldTraceFileSizeInMB = traceFileSizeInMB;
		boolean oldTraceFileSizeInMBESet = traceFileSizeInMBESet;
		traceFileSizeInMB = TRACE_FILE_SIZE_IN_MB_EDEFAULT;
		traceFileSizeInMBESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 7, oldTraceFileSizeInMB, TRACE_FILE_SIZE_IN_MB_EDEFAULT, oldTraceFileSizeInMBESet));
	}

	public boolean isSetTraceFileSizeInMB() {
		return traceFileSizeInMBESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				return ((InternalEList<?>)getComponent()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				return getDescription();
			case 2:
				return getComponent();
			case 3:
				return getNzdbgParameters();
			case 4:
				return getBackendDbsDiagnosticParameters();
			case 5:
				return getDefaultLevel();
			case 6:
				return isForceRecordFlush();
			case 7:
				return getTraceFileSizeInMB();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				setDescription((String)newValue);
				return;
			case 2:
				getComponent().clear();
				getComponent().addAll((Collection<? extends CTraceComponent>)newValue);
				return;
			case 3:
				getNzdbgParameters().clear();
				getNzdbgParameters().addAll((Collection<? extends String>)newValue);
				return;
			case 4:
				getBackendDbsDiagnosticParameters().clear();
				getBackendDbsDiagnosticParameters().addAll((Collection<? extends String>)newValue);
				return;
			case 5:
				setDefaultLevel((CTraceLevel)newValue);
				return;
			case 6:
				setForceRecordFlush((Boolean)newValue);
				return;
			case 7:
				setTraceFileSizeInMB((Long)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 1:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 2:
				getComponent().clear();
				return;
			case 3:
				getNzdbgParameters().clear();
				return;
			case 4:
				getBackendDbsDiagnosticParameters().clear();
				return;
			case 5:
				unsetDefaultLevel();
				return;
			case 6:
				unsetForceRecordFlush();
				return;
			case 7:
				unsetTraceFileSizeInMB();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 2:
				return component != null && !component.isEmpty();
			case 3:
				return nzdbgParameters != null && !nzdbgParameters.isEmpty();
			case 4:
				return backendDbsDiagnosticParameters != null && !backendDbsDiagnosticParameters.isEmpty();
			case 5:
				return isSetDefaultLevel();
			case 6:
				return isSetForceRecordFlush();
			case 7:
				return isSetTraceFileSizeInMB();
		}
		return super.eIsSet(featureID);
	}

} //CTraceProfileImpl
