package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.TArchiveErrorStatus;
import com.ibm.datatools.aqt.isaomodel2.TPartitionWithDetails;
import com.ibm.datatools.aqt.isaomodel2.TTableArchiveInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableChangeInformation;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>TPartitionWithDetails</b></em>'.
 * @generated
 */
public class TPartitionWithDetailsImpl extends EObjectImpl implements TPartitionWithDetails {

	protected TTableArchiveInformation archiveInformation;

	protected TTableChangeInformation changeInformation;

	protected static final TArchiveErrorStatus ARCHIVE_ERROR_STATUS_EDEFAULT = TArchiveErrorStatus.VALUES.get(0);

	protected TArchiveErrorStatus archiveErrorStatus = ARCHIVE_ERROR_STATUS_EDEFAULT;

	protected boolean archiveErrorStatusESet;

	protected static final long DBMS_PART_NR_EDEFAULT = 0L;

	protected long dbmsPartNr = DBMS_PART_NR_EDEFAULT;

	protected boolean dbmsPartNrESet;

	protected static final String ENDING_AT_EDEFAULT = null;

	protected String endingAt = ENDING_AT_EDEFAULT;

	protected static final long LOGICAL_PART_NR_EDEFAULT = 0L;

	protected long logicalPartNr = LOGICAL_PART_NR_EDEFAULT;

	protected boolean logicalPartNrESet;

	protected TPartitionWithDetailsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.TPARTITION_WITH_DETAILS;
	}

	public TTableArchiveInformation getArchiveInformation() {
		return archiveInformation;
	}

	public NotificationChain basicSetArchiveInformation(TTableArchiveInformation newArchiveInformation, NotificationChain msgs) {
		TTableArchiveInformation oldArchiveInformation = archiveInformation;
		archiveInformation = newArchiveInformation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldArchiveInformation, newArchiveInformation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setArchiveInformation(TTableArchiveInformation newArchiveInformation) {
		if (newArchiveInformation != archiveInformation) {
			NotificationChain msgs = null;
			if (archiveInformation != null)
				msgs = ((InternalEObject)archiveInformation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newArchiveInformation != null)
				msgs = ((InternalEObject)newArchiveInformation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetArchiveInformation(newArchiveInformation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newArchiveInformation, newArchiveInformation));
	}

	public TTableChangeInformation getChangeInformation() {
		return changeInformation;
	}

	public NotificationChain basicSetChangeInformation(TTableChangeInformation newChangeInformation, NotificationChain msgs) {
		TTableChangeInformation oldChangeInformation = changeInformation;
		changeInformation = newChangeInformation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldChangeInformation, newChangeInformation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setChangeInformation(TTableChangeInformation newChangeInformation) {
		if (newChangeInformation != changeInformation) {
			NotificationChain msgs = null;
			if (changeInformation != null)
				msgs = ((InternalEObject)changeInformation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newChangeInformation != null)
				msgs = ((InternalEObject)newChangeInformation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetChangeInformation(newChangeInformation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newChangeInformation, newChangeInformation));
	}

	public TArchiveErrorStatus getArchiveErrorStatus() {
		return archiveErrorStatus;
	}

	public void setArchiveErrorStatus(TArchiveErrorStatus newArchiveErrorStatus) {
		TArchiveErrorStatus oldArchiveErrorStatus = archiveErrorStatus;
		archiveErrorStatus = newArchiveErrorStatus == null ? ARCHIVE_ERROR_STATUS_EDEFAULT : newArchiveErrorStatus;
		boolean oldArchiveErrorStatusESet = archiveErrorStatusESet;
		archiveErrorStatusESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldArchiveErrorStatus, archiveErrorStatus, !oldArchiveErrorStatusESet));
	}

	public void unsetArchiveErrorStatus() {
		TArchiveErrorStatus oldArchiveErrorStatus = archiveErrorStatus;
		boolean oldArchiveErrorStatusESet = archiveErrorStatusESet;
		archiveErrorStatus = ARCHIVE_ERROR_STATUS_EDEFAULT;
		archiveErrorStatusESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldArchiveErrorStatus, ARCHIVE_ERROR_STATUS_EDEFAULT, oldArchiveErrorStatusESet));
	}

	public boolean isSetArchiveErrorStatus() {
		return archiveErrorStatusESet;
	}

	public long getDbmsPartNr() {
		return dbmsPartNr;
	}

	public void setDbmsPartNr(long newDbmsPartNr) {
		long oldDbmsPartNr = dbmsPartNr;
		dbmsPartNr = newDbmsPartNr;
		boolean oldDbmsPartNrESet = dbmsPartNrESet;
		dbmsPartNrESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDbmsPartNr, dbmsPartNr, !oldDbmsPartNrESet));
	}

	public void unsetDbmsPartNr() {
		long oldDbmsPartNr = dbmsPartNr;
		boolean oldDbmsPartNrESet = dbmsPartNrESet;
		dbmsPartNr = DBMS_PART_NR_EDEFAULT;
		dbmsPartNrESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldDbmsPartNr, DBMS_PART_NR_EDEFAULT, oldDbmsPartNrESet));
	}

	public boolean isSetDbmsPartNr() {
		return dbmsPartNrESet;
	}

	public String getEndingAt() {
		return endingAt;
	}

	public void setEndingAt(String newEndingAt) {
		String oldEndingAt = endingAt;
		endingAt = newEndingAt;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldEndingAt, endingAt));
	}

	public long getLogicalPartNr() {
		return logicalPartNr;
	}

	public void setLogicalPartNr(long newLogicalPartNr) {
		long oldLogicalPartNr = logicalPartNr;
		logicalPartNr = newLogicalPartNr;
		boolean oldLogicalPartNrESet = logicalPartNrESet;
		logicalPartNrESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldLogicalPartNr, logicalPartNr, !oldLogicalPartNrESet));
	}

	public void unsetLogicalPartNr() {
		long oldLogicalPartNr = logicalPartNr;
		boolean oldLogicalPartNrESet = logicalPartNrESet;
		logicalPartNr = LOGICAL_PART_NR_EDEFAULT;
		logicalPartNrESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 5, oldLogicalPartNr, LOGICAL_PART_NR_EDEFAULT, oldLogicalPartNrESet));
	}

	public boolean isSetLogicalPartNr() {
		return logicalPartNrESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetArchiveInformation(null, msgs);
			case 1:
				return basicSetChangeInformation(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getArchiveInformation();
			case 1:
				return getChangeInformation();
			case 2:
				return getArchiveErrorStatus();
			case 3:
				return getDbmsPartNr();
			case 4:
				return getEndingAt();
			case 5:
				return getLogicalPartNr();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setArchiveInformation((TTableArchiveInformation)newValue);
				return;
			case 1:
				setChangeInformation((TTableChangeInformation)newValue);
				return;
			case 2:
				setArchiveErrorStatus((TArchiveErrorStatus)newValue);
				return;
			case 3:
				setDbmsPartNr((Long)newValue);
				return;
			case 4:
				setEndingAt((String)newValue);
				return;
			case 5:
				setLogicalPartNr((Long)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setArchiveInformation((TTableArchiveInformation)null);
				return;
			case 1:
				setChangeInformation((TTableChangeInformation)null);
				return;
			case 2:
				unsetArchiveErrorStatus();
				return;
			case 3:
				unsetDbmsPartNr();
				return;
			case 4:
				setEndingAt(ENDING_AT_EDEFAULT);
				return;
			case 5:
				unsetLogicalPartNr();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return archiveInformation != null;
			case 1:
				return changeInformation != null;
			case 2:
				return isSetArchiveErrorStatus();
			case 3:
				return isSetDbmsPartNr();
			case 4:
				return ENDING_AT_EDEFAULT == null ? endingAt != null : !ENDING_AT_EDEFAULT.equals(endingAt);
			case 5:
				return isSetLogicalPartNr();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A partition is archived when it has archive information.
	 */
	public boolean isArchived() {
		return getArchiveInformation() != null;
	}

	public boolean canBeArchived() {
		return !isArchived();
	}

	/**
	 * An archived partition whose archiving or restoring stopped before it completed: the operation
	 * can be run again.
	 */
	public boolean isArchivedWithRestartableError() {
		return isArchived() && (getArchiveErrorStatus() == TArchiveErrorStatus.ARCHIVE_INCOMPLETE
				|| getArchiveErrorStatus() == TArchiveErrorStatus.RESTORE_INCOMPLETE);
	}

} //TPartitionWithDetailsImpl
