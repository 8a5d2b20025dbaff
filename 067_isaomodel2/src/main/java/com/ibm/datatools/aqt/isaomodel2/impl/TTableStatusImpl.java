package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.TArchiveSynchronizationStatus;
import com.ibm.datatools.aqt.isaomodel2.TReplicationDetails;
import com.ibm.datatools.aqt.isaomodel2.TTableIntegrity;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadStatus;
import com.ibm.datatools.aqt.isaomodel2.TTableStatus;
import com.ibm.datatools.aqt.isaomodel2.TTableType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>TTable Status</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.TTableStatusImpl#isAccelerationStatus <em>Acceleration Status</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.TTableStatusImpl#isArchiveProblemDetected <em>Archive Problem Detected</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.TTableStatusImpl#isArchiveStatus <em>Archive Status</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.TTableStatusImpl#getArchiveSynchronizationStatus <em>Archive Synchronization Status</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.TTableStatusImpl#getIntegrityStatus <em>Integrity Status</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.TTableStatusImpl#getLoadStatus <em>Load Status</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.TTableStatusImpl#getReplicationDetails <em>Replication Details</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.TTableStatusImpl#isReplicationStatus <em>Replication Status</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.TTableStatusImpl#getType <em>Type</em>}</li>
 * </ul>
 */
public class TTableStatusImpl extends EObjectImpl implements TTableStatus {
	/**
	 * The default value of the '{@link #isAccelerationStatus() <em>Acceleration Status</em>}' attribute.
	 * @see #isAccelerationStatus()
	 */
	protected static final boolean ACCELERATION_STATUS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isAccelerationStatus() <em>Acceleration Status</em>}' attribute.
	 * @see #isAccelerationStatus()
	 */
	protected boolean accelerationStatus = ACCELERATION_STATUS_EDEFAULT;

	/**
	 * This is true if the Acceleration Status attribute has been set.
	 */
	protected boolean accelerationStatusESet;

	/**
	 * The default value of the '{@link #isArchiveProblemDetected() <em>Archive Problem Detected</em>}' attribute.
	 * @see #isArchiveProblemDetected()
	 */
	protected static final boolean ARCHIVE_PROBLEM_DETECTED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isArchiveProblemDetected() <em>Archive Problem Detected</em>}' attribute.
	 * @see #isArchiveProblemDetected()
	 */
	protected boolean archiveProblemDetected = ARCHIVE_PROBLEM_DETECTED_EDEFAULT;

	/**
	 * This is true if the Archive Problem Detected attribute has been set.
	 */
	protected boolean archiveProblemDetectedESet;

	/**
	 * The default value of the '{@link #isArchiveStatus() <em>Archive Status</em>}' attribute.
	 * @see #isArchiveStatus()
	 */
	protected static final boolean ARCHIVE_STATUS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isArchiveStatus() <em>Archive Status</em>}' attribute.
	 * @see #isArchiveStatus()
	 */
	protected boolean archiveStatus = ARCHIVE_STATUS_EDEFAULT;

	/**
	 * This is true if the Archive Status attribute has been set.
	 */
	protected boolean archiveStatusESet;

	/**
	 * The default value of the '{@link #getArchiveSynchronizationStatus() <em>Archive Synchronization Status</em>}' attribute.
	 * @see #getArchiveSynchronizationStatus()
	 */
	protected static final TArchiveSynchronizationStatus ARCHIVE_SYNCHRONIZATION_STATUS_EDEFAULT = TArchiveSynchronizationStatus.NOT_ARCHIVED;

	/**
	 * The cached value of the '{@link #getArchiveSynchronizationStatus() <em>Archive Synchronization Status</em>}' attribute.
	 * @see #getArchiveSynchronizationStatus()
	 */
	protected TArchiveSynchronizationStatus archiveSynchronizationStatus = ARCHIVE_SYNCHRONIZATION_STATUS_EDEFAULT;

	/**
	 * This is true if the Archive Synchronization Status attribute has been set.
	 */
	protected boolean archiveSynchronizationStatusESet;

	/**
	 * The default value of the '{@link #getIntegrityStatus() <em>Integrity Status</em>}' attribute.
	 * @see #getIntegrityStatus()
	 */
	protected static final TTableIntegrity INTEGRITY_STATUS_EDEFAULT = TTableIntegrity.UNIMPAIRED;

	/**
	 * The cached value of the '{@link #getIntegrityStatus() <em>Integrity Status</em>}' attribute.
	 * @see #getIntegrityStatus()
	 */
	protected TTableIntegrity integrityStatus = INTEGRITY_STATUS_EDEFAULT;

	/**
	 * This is true if the Integrity Status attribute has been set.
	 */
	protected boolean integrityStatusESet;

	/**
	 * The default value of the '{@link #getLoadStatus() <em>Load Status</em>}' attribute.
	 * @see #getLoadStatus()
	 */
	protected static final TTableLoadStatus LOAD_STATUS_EDEFAULT = TTableLoadStatus.CREATING;

	/**
	 * The cached value of the '{@link #getLoadStatus() <em>Load Status</em>}' attribute.
	 * @see #getLoadStatus()
	 */
	protected TTableLoadStatus loadStatus = LOAD_STATUS_EDEFAULT;

	/**
	 * This is true if the Load Status attribute has been set.
	 */
	protected boolean loadStatusESet;

	/**
	 * The default value of the '{@link #getReplicationDetails() <em>Replication Details</em>}' attribute.
	 * @see #getReplicationDetails()
	 */
	protected static final TReplicationDetails REPLICATION_DETAILS_EDEFAULT = TReplicationDetails.UNAVAILABLE;

	/**
	 * The cached value of the '{@link #getReplicationDetails() <em>Replication Details</em>}' attribute.
	 * @see #getReplicationDetails()
	 */
	protected TReplicationDetails replicationDetails = REPLICATION_DETAILS_EDEFAULT;

	/**
	 * This is true if the Replication Details attribute has been set.
	 */
	protected boolean replicationDetailsESet;

	/**
	 * The default value of the '{@link #isReplicationStatus() <em>Replication Status</em>}' attribute.
	 * @see #isReplicationStatus()
	 */
	protected static final boolean REPLICATION_STATUS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isReplicationStatus() <em>Replication Status</em>}' attribute.
	 * @see #isReplicationStatus()
	 */
	protected boolean replicationStatus = REPLICATION_STATUS_EDEFAULT;

	/**
	 * This is true if the Replication Status attribute has been set.
	 */
	protected boolean replicationStatusESet;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final TTableType TYPE_EDEFAULT = TTableType.REGULAR;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected TTableType type = TYPE_EDEFAULT;

	/**
	 * This is true if the Type attribute has been set.
	 */
	protected boolean typeESet;

	/**
	 * Protected so that instances are created through the model's factory rather than directly.
	 */
	protected TTableStatusImpl() {
		super();
	}

	/**
	 * The integer feature IDs 0 to 8 used in every notification and in the eGet, eSet, eUnset and
	 * eIsSet switches must match the order of features in this EClass; reordering the model
	 * features without renumbering these cases would route reflective calls to the wrong
	 * attribute.
	 */
	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.TTABLE_STATUS;
	}

	public boolean isAccelerationStatus() {
		return accelerationStatus;
	}

	/**
	 * Sets the value and marks it as set; the notification's last argument is true only when this
	 * call is the first to set it, so listeners can tell a first assignment from a change.
	 */
	public void setAccelerationStatus(boolean newAccelerationStatus) {
		boolean oldAccelerationStatus = accelerationStatus;
		accelerationStatus = newAccelerationStatus;
		// The old set flag must be captured before it is overwritten, because the notification
		// needs the state from before this call.
		boolean oldAccelerationStatusESet = accelerationStatusESet;
		accelerationStatusESet = true;
		// Notifications are built only when adapters are listening, so a change with no observers
		// costs no allocation.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldAccelerationStatus, accelerationStatus, !oldAccelerationStatusESet));
	}

	/**
	 * Restores the default and clears the set flag; the notification carries whether the attribute
	 * was set before, so unsetting an already unset attribute still notifies, with that flag
	 * false.
	 */
	public void unsetAccelerationStatus() {
		boolean oldAccelerationStatus = accelerationStatus;
		boolean oldAccelerationStatusESet = accelerationStatusESet;
		accelerationStatus = ACCELERATION_STATUS_EDEFAULT;
		accelerationStatusESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldAccelerationStatus, ACCELERATION_STATUS_EDEFAULT, oldAccelerationStatusESet));
	}

	public boolean isSetAccelerationStatus() {
		return accelerationStatusESet;
	}

	public boolean isArchiveProblemDetected() {
		return archiveProblemDetected;
	}

	/**
	 * Same set pattern as setAccelerationStatus, under feature ID 1.
	 */
	public void setArchiveProblemDetected(boolean newArchiveProblemDetected) {
		boolean oldArchiveProblemDetected = archiveProblemDetected;
		archiveProblemDetected = newArchiveProblemDetected;
		boolean oldArchiveProblemDetectedESet = archiveProblemDetectedESet;
		archiveProblemDetectedESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldArchiveProblemDetected, archiveProblemDetected, !oldArchiveProblemDetectedESet));
	}

	/**
	 * Same unset pattern as unsetAccelerationStatus, under feature ID 1.
	 */
	public void unsetArchiveProblemDetected() {
		boolean oldArchiveProblemDetected = archiveProblemDetected;
		boolean oldArchiveProblemDetectedESet = archiveProblemDetectedESet;
		archiveProblemDetected = ARCHIVE_PROBLEM_DETECTED_EDEFAULT;
		archiveProblemDetectedESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldArchiveProblemDetected, ARCHIVE_PROBLEM_DETECTED_EDEFAULT, oldArchiveProblemDetectedESet));
	}

	public boolean isSetArchiveProblemDetected() {
		return archiveProblemDetectedESet;
	}

	public boolean isArchiveStatus() {
		return archiveStatus;
	}

	/**
	 * Same set pattern, under feature ID 2.
	 */
	public void setArchiveStatus(boolean newArchiveStatus) {
		boolean oldArchiveStatus = archiveStatus;
		archiveStatus = newArchiveStatus;
		boolean oldArchiveStatusESet = archiveStatusESet;
		archiveStatusESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldArchiveStatus, archiveStatus, !oldArchiveStatusESet));
	}

	/**
	 * Same unset pattern, under feature ID 2.
	 */
	public void unsetArchiveStatus() {
		boolean oldArchiveStatus = archiveStatus;
		boolean oldArchiveStatusESet = archiveStatusESet;
		archiveStatus = ARCHIVE_STATUS_EDEFAULT;
		archiveStatusESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldArchiveStatus, ARCHIVE_STATUS_EDEFAULT, oldArchiveStatusESet));
	}

	public boolean isSetArchiveStatus() {
		return archiveStatusESet;
	}

	public TArchiveSynchronizationStatus getArchiveSynchronizationStatus() {
		return archiveSynchronizationStatus;
	}

	public void setArchiveSynchronizationStatus(TArchiveSynchronizationStatus newArchiveSynchronizationStatus) {
		TArchiveSynchronizationStatus oldArchiveSynchronizationStatus = archiveSynchronizationStatus;
		// A null argument is replaced by NOT_ARCHIVED, so the getter never returns null; the
		// attribute is still marked as set, unlike calling unsetArchiveSynchronizationStatus.
		archiveSynchronizationStatus = newArchiveSynchronizationStatus == null ? ARCHIVE_SYNCHRONIZATION_STATUS_EDEFAULT : newArchiveSynchronizationStatus;
		boolean oldArchiveSynchronizationStatusESet = archiveSynchronizationStatusESet;
		archiveSynchronizationStatusESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldArchiveSynchronizationStatus, archiveSynchronizationStatus, !oldArchiveSynchronizationStatusESet));
	}

	/**
	 * Resets to NOT_ARCHIVED and clears the set flag, under feature ID 3.
	 */
	public void unsetArchiveSynchronizationStatus() {
		TArchiveSynchronizationStatus oldArchiveSynchronizationStatus = archiveSynchronizationStatus;
		boolean oldArchiveSynchronizationStatusESet = archiveSynchronizationStatusESet;
		archiveSynchronizationStatus = ARCHIVE_SYNCHRONIZATION_STATUS_EDEFAULT;
		archiveSynchronizationStatusESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldArchiveSynchronizationStatus, ARCHIVE_SYNCHRONIZATION_STATUS_EDEFAULT, oldArchiveSynchronizationStatusESet));
	}

	public boolean isSetArchiveSynchronizationStatus() {
		return archiveSynchronizationStatusESet;
	}

	public TTableIntegrity getIntegrityStatus() {
		return integrityStatus;
	}

	public void setIntegrityStatus(TTableIntegrity newIntegrityStatus) {
		TTableIntegrity oldIntegrityStatus = integrityStatus;
		// A null argument stores UNIMPAIRED but still marks the attribute as set, so
		// isSetIntegrityStatus returns true.
		integrityStatus = newIntegrityStatus == null ? INTEGRITY_STATUS_EDEFAULT : newIntegrityStatus;
		boolean oldIntegrityStatusESet = integrityStatusESet;
		integrityStatusESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldIntegrityStatus, integrityStatus, !oldIntegrityStatusESet));
	}

	/**
	 * Resets to UNIMPAIRED and clears the set flag, under feature ID 4.
	 */
	public void unsetIntegrityStatus() {
		TTableIntegrity oldIntegrityStatus = integrityStatus;
		boolean oldIntegrityStatusESet = integrityStatusESet;
		integrityStatus = INTEGRITY_STATUS_EDEFAULT;
		integrityStatusESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 4, oldIntegrityStatus, INTEGRITY_STATUS_EDEFAULT, oldIntegrityStatusESet));
	}

	public boolean isSetIntegrityStatus() {
		return integrityStatusESet;
	}

	public TTableLoadStatus getLoadStatus() {
		return loadStatus;
	}

	public void setLoadStatus(TTableLoadStatus newLoadStatus) {
		TTableLoadStatus oldLoadStatus = loadStatus;
		// A null argument stores CREATING but still marks the attribute as set.
		loadStatus = newLoadStatus == null ? LOAD_STATUS_EDEFAULT : newLoadStatus;
		boolean oldLoadStatusESet = loadStatusESet;
		loadStatusESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldLoadStatus, loadStatus, !oldLoadStatusESet));
	}

	/**
	 * Resets to CREATING and clears the set flag, under feature ID 5.
	 */
	public void unsetLoadStatus() {
		TTableLoadStatus oldLoadStatus = loadStatus;
		boolean oldLoadStatusESet = loadStatusESet;
		loadStatus = LOAD_STATUS_EDEFAULT;
		loadStatusESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 5, oldLoadStatus, LOAD_STATUS_EDEFAULT, oldLoadStatusESet));
	}

	public boolean isSetLoadStatus() {
		return loadStatusESet;
	}

	public TReplicationDetails getReplicationDetails() {
		return replicationDetails;
	}

	public void setReplicationDetails(TReplicationDetails newReplicationDetails) {
		TReplicationDetails oldReplicationDetails = replicationDetails;
		// A null argument stores UNAVAILABLE but still marks the attribute as set.
		replicationDetails = newReplicationDetails == null ? REPLICATION_DETAILS_EDEFAULT : newReplicationDetails;
		boolean oldReplicationDetailsESet = replicationDetailsESet;
		replicationDetailsESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldReplicationDetails, replicationDetails, !oldReplicationDetailsESet));
	}

	/**
	 * Resets to UNAVAILABLE and clears the set flag, under feature ID 6.
	 */
	public void unsetReplicationDetails() {
		TReplicationDetails oldReplicationDetails = replicationDetails;
		boolean oldReplicationDetailsESet = replicationDetailsESet;
		replicationDetails = REPLICATION_DETAILS_EDEFAULT;
		replicationDetailsESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 6, oldReplicationDetails, REPLICATION_DETAILS_EDEFAULT, oldReplicationDetailsESet));
	}

	public boolean isSetReplicationDetails() {
		return replicationDetailsESet;
	}

	public boolean isReplicationStatus() {
		return replicationStatus;
	}

	/**
	 * Same set pattern, under feature ID 7.
	 */
	public void setReplicationStatus(boolean newReplicationStatus) {
		boolean oldReplicationStatus = replicationStatus;
		replicationStatus = newReplicationStatus;
		boolean oldReplicationStatusESet = replicationStatusESet;
		replicationStatusESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldReplicationStatus, replicationStatus, !oldReplicationStatusESet));
	}

	/**
	 * Same unset pattern, under feature ID 7.
	 */
	public void unsetReplicationStatus() {
		boolean oldReplicationStatus = replicationStatus;
		boolean oldReplicationStatusESet = replicationStatusESet;
		replicationStatus = REPLICATION_STATUS_EDEFAULT;
		replicationStatusESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 7, oldReplicationStatus, REPLICATION_STATUS_EDEFAULT, oldReplicationStatusESet));
	}

	public boolean isSetReplicationStatus() {
		return replicationStatusESet;
	}

	public TTableType getType() {
		return type;
	}

	public void setType(TTableType newType) {
		TTableType oldType = type;
		// A null argument stores REGULAR but still marks the attribute as set.
		type = newType == null ? TYPE_EDEFAULT : newType;
		boolean oldTypeESet = typeESet;
		typeESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldType, type, !oldTypeESet));
	}

	/**
	 * Resets to REGULAR and clears the set flag, under feature ID 8.
	 */
	public void unsetType() {
		TTableType oldType = type;
		boolean oldTypeESet = typeESet;
		type = TYPE_EDEFAULT;
		typeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 8, oldType, TYPE_EDEFAULT, oldTypeESet));
	}

	public boolean isSetType() {
		return typeESet;
	}

	/**
	 * Reflective getter: boolean features come back boxed as Boolean, and IDs outside 0 to 8 fall
	 * through to the superclass, which handles features this class does not declare.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return isAccelerationStatus();
			case 1:
				return isArchiveProblemDetected();
			case 2:
				return isArchiveStatus();
			case 3:
				return getArchiveSynchronizationStatus();
			case 4:
				return getIntegrityStatus();
			case 5:
				return getLoadStatus();
			case 6:
				return getReplicationDetails();
			case 7:
				return isReplicationStatus();
			case 8:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective setter: for cases 0, 1, 2 and 7 a null newValue fails when it is unboxed to
	 * boolean, while the enum cases accept null and store their default instead.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setAccelerationStatus((Boolean)newValue);
				return;
			case 1:
				setArchiveProblemDetected((Boolean)newValue);
				return;
			case 2:
				setArchiveStatus((Boolean)newValue);
				return;
			case 3:
				setArchiveSynchronizationStatus((TArchiveSynchronizationStatus)newValue);
				return;
			case 4:
				setIntegrityStatus((TTableIntegrity)newValue);
				return;
			case 5:
				setLoadStatus((TTableLoadStatus)newValue);
				return;
			case 6:
				setReplicationDetails((TReplicationDetails)newValue);
				return;
			case 7:
				setReplicationStatus((Boolean)newValue);
				return;
			case 8:
				setType((TTableType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Reflective unset resets the attribute to its default and clears its set flag, so eIsSet
	 * reports false afterwards even though the getter still returns a value.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				unsetAccelerationStatus();
				return;
			case 1:
				unsetArchiveProblemDetected();
				return;
			case 2:
				unsetArchiveStatus();
				return;
			case 3:
				unsetArchiveSynchronizationStatus();
				return;
			case 4:
				unsetIntegrityStatus();
				return;
			case 5:
				unsetLoadStatus();
				return;
			case 6:
				unsetReplicationDetails();
				return;
			case 7:
				unsetReplicationStatus();
				return;
			case 8:
				unsetType();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reports the set flag, not a comparison with the default, so an attribute explicitly set to
	 * its default value still counts as set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return isSetAccelerationStatus();
			case 1:
				return isSetArchiveProblemDetected();
			case 2:
				return isSetArchiveStatus();
			case 3:
				return isSetArchiveSynchronizationStatus();
			case 4:
				return isSetIntegrityStatus();
			case 5:
				return isSetLoadStatus();
			case 6:
				return isSetReplicationDetails();
			case 7:
				return isSetReplicationStatus();
			case 8:
				return isSetType();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Prints "<unset>" for any attribute whose set flag is false, even though its field holds a
	 * default, so the output shows the set flags rather than only the values.
	 */
	@Override
	public String toString() {
		// A proxy has no resolved attribute state, so only the superclass form is printed.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (accelerationStatus: ");
		if (accelerationStatusESet) result.append(accelerationStatus); else result.append("<unset>");
		result.append(", archiveProblemDetected: ");
		if (archiveProblemDetectedESet) result.append(archiveProblemDetected); else result.append("<unset>");
		result.append(", archiveStatus: ");
		if (archiveStatusESet) result.append(archiveStatus); else result.append("<unset>");
		result.append(", archiveSynchronizationStatus: ");
		if (archiveSynchronizationStatusESet) result.append(archiveSynchronizationStatus); else result.append("<unset>");
		result.append(", integrityStatus: ");
		if (integrityStatusESet) result.append(integrityStatus); else result.append("<unset>");
		result.append(", loadStatus: ");
		if (loadStatusESet) result.append(loadStatus); else result.append("<unset>");
		result.append(", replicationDetails: ");
		if (replicationDetailsESet) result.append(replicationDetails); else result.append("<unset>");
		result.append(", replicationStatus: ");
		if (replicationStatusESet) result.append(replicationStatus); else result.append("<unset>");
		result.append(", type: ");
		if (typeESet) result.append(type); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //TTableStatusImpl
