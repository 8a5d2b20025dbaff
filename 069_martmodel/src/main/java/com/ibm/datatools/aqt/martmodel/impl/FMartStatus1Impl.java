package com.ibm.datatools.aqt.martmodel.impl;

import com.ibm.datatools.aqt.martmodel.FMartStatus1;
import com.ibm.datatools.aqt.martmodel.FStatus;
import com.ibm.datatools.aqt.martmodel.FTaskProgress;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import java.math.BigInteger;
import java.util.Collection;
import javax.xml.datatype.XMLGregorianCalendar;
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
 * An implementation of the model object '<em><b>FMartStatus1</b></em>'.
 * @generated
 */
public class FMartStatus1Impl extends EObjectImpl implements FMartStatus1 {

	protected static final String DIAGNOSTIC_EDEFAULT = null;

	protected String diagnostic = DIAGNOSTIC_EDEFAULT;

	protected EList<FTaskProgress> task;

	protected static final XMLGregorianCalendar LAST_LOAD_TIMESTAMP_EDEFAULT = null;

	protected XMLGregorianCalendar lastLoadTimestamp = LAST_LOAD_TIMESTAMP_EDEFAULT;

	protected static final XMLGregorianCalendar LAST_UPDATE_TIMESTAMP_EDEFAULT = null;

	protected XMLGregorianCalendar lastUpdateTimestamp = LAST_UPDATE_TIMESTAMP_EDEFAULT;

	protected static final BigInteger MEMORY_CONSUMPTION_IN_MB_EDEFAULT = null;

	protected BigInteger memoryConsumptionInMB = MEMORY_CONSUMPTION_IN_MB_EDEFAULT;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final FStatus STATUS_EDEFAULT = FStatus.VALUES.get(0);

	protected FStatus status = STATUS_EDEFAULT;

	protected boolean statusESet;

	protected FMartStatus1Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MartPackage.Literals.FMART_STATUS1;
	}

	public String getDiagnostic() {
		return diagnostic;
	}

	public void setDiagnostic(String newDiagnostic) {
		String oldDiagnostic = diagnostic;
		diagnostic = newDiagnostic;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldDiagnostic, diagnostic));
	}

	public EList<FTaskProgress> getTask() {
		if (task == null) {
			task = new EObjectContainmentEList<FTaskProgress>(FTaskProgress.class, this, 1);
		}
		return task;
	}

	public XMLGregorianCalendar getLastLoadTimestamp() {
		return lastLoadTimestamp;
	}

	public void setLastLoadTimestamp(XMLGregorianCalendar newLastLoadTimestamp) {
		XMLGregorianCalendar oldLastLoadTimestamp = lastLoadTimestamp;
		lastLoadTimestamp = newLastLoadTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldLastLoadTimestamp, lastLoadTimestamp));
	}

	public XMLGregorianCalendar getLastUpdateTimestamp() {
		return lastUpdateTimestamp;
	}

	public void setLastUpdateTimestamp(XMLGregorianCalendar newLastUpdateTimestamp) {
		XMLGregorianCalendar oldLastUpdateTimestamp = lastUpdateTimestamp;
		lastUpdateTimestamp = newLastUpdateTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldLastUpdateTimestamp, lastUpdateTimestamp));
	}

	public BigInteger getMemoryConsumptionInMB() {
		return memoryConsumptionInMB;
	}

	public void setMemoryConsumptionInMB(BigInteger newMemoryConsumptionInMB) {
		BigInteger oldMemoryConsumptionInMB = memoryConsumptionInMB;
		memoryConsumptionInMB = newMemoryConsumptionInMB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldMemoryConsumptionInMB, memoryConsumptionInMB));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldName, name));
	}

	public FStatus getStatus() {
		return status;
	}

	public void setStatus(FStatus newStatus) {
		FStatus oldStatus = status;
		status = newStatus == null ? STATUS_EDEFAULT : newStatus;
		boolean oldStatusESet = statusESet;
		statusESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldStatus, status, !oldStatusESet));
	}

	public void unsetStatus() {
		FStatus oldStatus = status;
		boolean oldStatusESet = statusESet;
		status = STATUS_EDEFAULT;
		statusESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 6, oldStatus, STATUS_EDEFAULT, oldStatusESet));
	}

	public boolean isSetStatus() {
		return statusESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return ((InternalEList<?>)getTask()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getDiagnostic();
			case 1:
				return getTask();
			case 2:
				return getLastLoadTimestamp();
			case 3:
				return getLastUpdateTimestamp();
			case 4:
				return getMemoryConsumptionInMB();
			case 5:
				return getName();
			case 6:
				return getStatus();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setDiagnostic((String)newValue);
				return;
			case 1:
				getTask().clear();
				getTask().addAll((Collection<? extends FTaskProgress>)newValue);
				return;
			case 2:
				setLastLoadTimestamp((XMLGregorianCalendar)newValue);
				return;
			case 3:
				setLastUpdateTimestamp((XMLGregorianCalendar)newValue);
				return;
			case 4:
				setMemoryConsumptionInMB((BigInteger)newValue);
				return;
			case 5:
				setName((String)newValue);
				return;
			case 6:
				setStatus((FStatus)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setDiagnostic(DIAGNOSTIC_EDEFAULT);
				return;
			case 1:
				getTask().clear();
				return;
			case 2:
				setLastLoadTimestamp(LAST_LOAD_TIMESTAMP_EDEFAULT);
				return;
			case 3:
				setLastUpdateTimestamp(LAST_UPDATE_TIMESTAMP_EDEFAULT);
				return;
			case 4:
				setMemoryConsumptionInMB(MEMORY_CONSUMPTION_IN_MB_EDEFAULT);
				return;
			case 5:
				setName(NAME_EDEFAULT);
				return;
			case 6:
				unsetStatus();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return DIAGNOSTIC_EDEFAULT == null ? diagnostic != null : !DIAGNOSTIC_EDEFAULT.equals(diagnostic);
			case 1:
				return task != null && !task.isEmpty();
			case 2:
				return LAST_LOAD_TIMESTAMP_EDEFAULT == null ? lastLoadTimestamp != null : !LAST_LOAD_TIMESTAMP_EDEFAULT.equals(lastLoadTimestamp);
			case 3:
				return LAST_UPDATE_TIMESTAMP_EDEFAULT == null ? lastUpdateTimestamp != null : !LAST_UPDATE_TIMESTAMP_EDEFAULT.equals(lastUpdateTimestamp);
			case 4:
				return MEMORY_CONSUMPTION_IN_MB_EDEFAULT == null ? memoryConsumptionInMB != null : !MEMORY_CONSUMPTION_IN_MB_EDEFAULT.equals(memoryConsumptionInMB);
			case 5:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 6:
				return isSetStatus();
		}
		return super.eIsSet(featureID);
	}

} //FMartStatus1Impl
