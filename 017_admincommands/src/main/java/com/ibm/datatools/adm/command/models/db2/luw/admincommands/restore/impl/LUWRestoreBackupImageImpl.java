/*
 * Holds the settings of one backup image chosen for a restore, as an EMF object with ten features
 * numbered 0 to 9. Each setter stores its value and then, only when listeners need it, sends a SET
 * notification carrying the feature number and the old and new values. The reflective methods
 * eGet, eSet, eUnset and eIsSet switch on that same numbering and delegate to the typed accessors.
 * Feature numbers the switches do not list fall through to EObjectImpl. The numbering is not
 * declaration order: media type is feature 6 and comment is feature 7.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWTargetObjectType;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class LUWRestoreBackupImageImpl extends EObjectImpl implements
		LUWRestoreBackupImage {
	/**
	 * Each EDEFAULT constant gives the initial field value, the value eUnset restores and the
	 * baseline eIsSet compares against.
	 */
	protected static final int ID_EDEFAULT = 0;

	protected int id = ID_EDEFAULT;

	protected static final Date BACKUP_TIME_EDEFAULT = null;

	protected Date backupTime = BACKUP_TIME_EDEFAULT;

	protected static final String BACKUP_LOCATION_EDEFAULT = null;

	protected String backupLocation = BACKUP_LOCATION_EDEFAULT;

	/**
	 * Because this default is a non-null enum constant, the setter can map a null argument to it.
	 */
	protected static final LUWTargetObjectType TARGET_OBJECT_TYPE_EDEFAULT = LUWTargetObjectType.FULL_DATABASE;

	protected LUWTargetObjectType targetObjectType = TARGET_OBJECT_TYPE_EDEFAULT;

	protected static final int PARTITION_NUMBER_EDEFAULT = 0;

	protected int partitionNumber = PARTITION_NUMBER_EDEFAULT;

	protected static final int NUM_TABLE_SPACES_EDEFAULT = 0;

	protected int numTableSpaces = NUM_TABLE_SPACES_EDEFAULT;

	protected static final LUWBackupMediaType MEDIA_TYPE_EDEFAULT = LUWBackupMediaType.FILE_SYSTEM;

	protected LUWBackupMediaType mediaType = MEDIA_TYPE_EDEFAULT;

	protected static final String COMMENT_EDEFAULT = null;

	protected String comment = COMMENT_EDEFAULT;

	protected static final String VENDOR_OPTIONS_EDEFAULT = null;

	protected String vendorOptions = VENDOR_OPTIONS_EDEFAULT;

	protected static final int NUM_SESSIONS_EDEFAULT = 0;

	protected int numSessions = NUM_SESSIONS_EDEFAULT;

	/**
	 * The protected constructor limits creation to subclasses and code in the same package.
	 */
	protected LUWRestoreBackupImageImpl() {
		super();
	}

	/**
	 * EMF resolves this object's features through the metaclass returned here, so the feature
	 * numbers used below must match its ordering.
	 */
	@Override
	protected EClass eStaticClass() {
		return LUWRestoreCommandPackage.Literals.LUW_RESTORE_BACKUP_IMAGE;
	}

	public Date getBackupTime() {
		return this.backupTime;
	}

	/**
	 * The field is assigned before notifying, so listeners reading the object see the new value.
	 * The ENotificationImpl is allocated only when eNotificationRequired() is true.
	 */
	public void setBackupTime(Date newBackupTime) {
		Date oldBackupTime = this.backupTime;
		this.backupTime = newBackupTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					1,
					oldBackupTime, this.backupTime));
	}

	public String getBackupLocation() {
		return this.backupLocation;
	}

	public void setBackupLocation(String newBackupLocation) {
		String oldBackupLocation = this.backupLocation;
		this.backupLocation = newBackupLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					2,
					oldBackupLocation, this.backupLocation));
	}

	public LUWTargetObjectType getTargetObjectType() {
		return this.targetObjectType;
	}

	/**
	 * A null argument is replaced by FULL_DATABASE, so the field is never null. Calling
	 * setTargetObjectType(null) while the field is FULL_DATABASE notifies with old and new both
	 * FULL_DATABASE.
	 */
	public void setTargetObjectType(LUWTargetObjectType newTargetObjectType) {
		LUWTargetObjectType oldTargetObjectType = this.targetObjectType;
		this.targetObjectType = newTargetObjectType == null ? TARGET_OBJECT_TYPE_EDEFAULT
				: newTargetObjectType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					3,
					oldTargetObjectType, this.targetObjectType));
	}

	public int getPartitionNumber() {
		return this.partitionNumber;
	}

	public void setPartitionNumber(int newPartitionNumber) {
		int oldPartitionNumber = this.partitionNumber;
		this.partitionNumber = newPartitionNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					4,
					oldPartitionNumber, this.partitionNumber));
	}

	public int getNumTableSpaces() {
		return this.numTableSpaces;
	}

	/**
	 * Same pattern as the other setters, with feature number 5. No range check is made, so
	 * negative counts are stored as given.
	 */
	public void setNumTableSpaces(int newNumTableSpaces) {
		int oldNumTableSpaces = this.numTableSpaces;
		this.numTableSpaces = newNumTableSpaces;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					5,
					oldNumTableSpaces, this.numTableSpaces));
	}

	public String getComment() {
		return this.comment;
	}

	public void setComment(String newComment) {
		String oldComment = this.comment;
		this.comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					7,
					oldComment, this.comment));
	}

	public String getVendorOptions() {
		return this.vendorOptions;
	}

	public void setVendorOptions(String newVendorOptions) {
		String oldVendorOptions = this.vendorOptions;
		this.vendorOptions = newVendorOptions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					8,
					oldVendorOptions, this.vendorOptions));
	}

	public int getNumSessions() {
		return this.numSessions;
	}

	public void setNumSessions(int newNumSessions) {
		int oldNumSessions = this.numSessions;
		this.numSessions = newNumSessions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					9,
					oldNumSessions, this.numSessions));
	}

	public LUWBackupMediaType getMediaType() {
		return this.mediaType;
	}

	/**
	 * Null maps to FILE_SYSTEM, keeping the field non-null. The notification uses feature number
	 * 6, matching eGet and eSet rather than the field's declaration position.
	 */
	public void setMediaType(LUWBackupMediaType newMediaType) {
		LUWBackupMediaType oldMediaType = this.mediaType;
		this.mediaType = newMediaType == null ? MEDIA_TYPE_EDEFAULT
				: newMediaType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					6,
					oldMediaType, this.mediaType));
	}

	@Override
	public int getId() {
		return this.id;
	}

	@Override
	public void setId(int newId) {
		int oldId = this.id;
		this.id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					0,
					oldId, this.id));
	}

	/**
	 * int features are boxed before being returned. The resolve and coreType flags are not used
	 * for these features.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return new Integer(getId());
		case 1:
			return getBackupTime();
		case 2:
			return getBackupLocation();
		case 3:
			return getTargetObjectType();
		case 4:
			return new Integer(getPartitionNumber());
		case 5:
			return new Integer(getNumTableSpaces());
		case 6:
			return getMediaType();
		case 7:
			return getComment();
		case 8:
			return getVendorOptions();
		case 9:
			return new Integer(getNumSessions());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts newValue to each feature's type. For int features a null Integer throws
	 * NullPointerException on unboxing, and a value of the wrong type throws ClassCastException.
	 * Enum features accept null, because their setters substitute the default.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setId((Integer) newValue);
			return;
		case 1:
			setBackupTime((Date) newValue);
			return;
		case 2:
			setBackupLocation((String) newValue);
			return;
		case 3:
			setTargetObjectType((LUWTargetObjectType) newValue);
			return;
		case 4:
			setPartitionNumber((Integer) newValue);
			return;
		case 5:
			setNumTableSpaces((Integer) newValue);
			return;
		case 6:
			setMediaType((LUWBackupMediaType) newValue);
			return;
		case 7:
			setComment((String) newValue);
			return;
		case 8:
			setVendorOptions((String) newValue);
			return;
		case 9:
			setNumSessions((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores defaults through the setters, so an unset still sends a SET notification to
	 * listeners.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setId(ID_EDEFAULT);
			return;
		case 1:
			setBackupTime(BACKUP_TIME_EDEFAULT);
			return;
		case 2:
			setBackupLocation(BACKUP_LOCATION_EDEFAULT);
			return;
		case 3:
			setTargetObjectType(TARGET_OBJECT_TYPE_EDEFAULT);
			return;
		case 4:
			setPartitionNumber(PARTITION_NUMBER_EDEFAULT);
			return;
		case 5:
			setNumTableSpaces(NUM_TABLE_SPACES_EDEFAULT);
			return;
		case 6:
			setMediaType(MEDIA_TYPE_EDEFAULT);
			return;
		case 7:
			setComment(COMMENT_EDEFAULT);
			return;
		case 8:
			setVendorOptions(VENDOR_OPTIONS_EDEFAULT);
			return;
		case 9:
			setNumSessions(NUM_SESSIONS_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set only when it differs from its default. So setPartitionNumber(0)
	 * leaves eIsSet(4) false, and setMediaType(FILE_SYSTEM) leaves eIsSet(6) false. The Date and
	 * String features have null defaults, so they are set exactly when non-null. Enums are
	 * compared by identity, which is valid because enum constants are singletons.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return this.id != ID_EDEFAULT;
		case 1:
			return BACKUP_TIME_EDEFAULT == null ? this.backupTime != null
					: !BACKUP_TIME_EDEFAULT.equals(this.backupTime);
		case 2:
			return BACKUP_LOCATION_EDEFAULT == null ? this.backupLocation != null
					: !BACKUP_LOCATION_EDEFAULT.equals(this.backupLocation);
		case 3:
			return this.targetObjectType != TARGET_OBJECT_TYPE_EDEFAULT;
		case 4:
			return this.partitionNumber != PARTITION_NUMBER_EDEFAULT;
		case 5:
			return this.numTableSpaces != NUM_TABLE_SPACES_EDEFAULT;
		case 6:
			return this.mediaType != MEDIA_TYPE_EDEFAULT;
		case 7:
			return COMMENT_EDEFAULT == null ? this.comment != null
					: !COMMENT_EDEFAULT.equals(this.comment);
		case 8:
			return VENDOR_OPTIONS_EDEFAULT == null ? this.vendorOptions != null
					: !VENDOR_OPTIONS_EDEFAULT.equals(this.vendorOptions);
		case 9:
			return this.numSessions != NUM_SESSIONS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the inherited form. Otherwise all ten fields are appended in a fixed
	 * order, for example "(id: 0, backupTime: null, backupLocation: null, targetObjectType: Full
	 * database..." with enums shown through their own toString.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		result.append(this.id);
		result.append(", backupTime: ");
		result.append(this.backupTime);
		result.append(", backupLocation: ");
		result.append(this.backupLocation);
		result.append(", targetObjectType: ");
		result.append(this.targetObjectType);
		result.append(", partitionNumber: ");
		result.append(this.partitionNumber);
		result.append(", numTableSpaces: ");
		result.append(this.numTableSpaces);
		result.append(", mediaType: ");
		result.append(this.mediaType);
		result.append(", comment: ");
		result.append(this.comment);
		result.append(", vendorOptions: ");
		result.append(this.vendorOptions);
		result.append(", numSessions: ");
		result.append(this.numSessions);
		result.append(')');
		return result.toString();
	}

}
