/*
 * Models one backup image as an EMF object: when it was taken, the media it is stored on, its
 * scope, type and availability, and its partition. Each setter stores its value and, when
 * listeners are attached, sends a SET notification tagged with a feature ID from 0 to 8. The
 * reflective eGet, eSet, eUnset and eIsSet methods switch on those same IDs and route to the typed
 * accessors, so the ID a setter reports must match the case that handles it. The media object is
 * held as a contained child, so changing it also updates that object's container link.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Unset and default mean the same thing here: eIsSet reports a feature as set only while its value
 * differs from the matching EDEFAULT constant, and eUnset simply writes that constant back.
 */
public class LUWBackupImageImpl extends EObjectImpl implements LUWBackupImage {
    /**
     * The default value of the '{@link #getTimeStamp() <em>Time Stamp</em>}' attribute.
     * @see #getTimeStamp()
     */
    protected static final Date TIME_STAMP_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTimeStamp() <em>Time Stamp</em>}' attribute.
     * @see #getTimeStamp()
     */
    protected Date timeStamp = TIME_STAMP_EDEFAULT;

    /**
     * The cached value of the '{@link #getMedia() <em>Media</em>}' containment reference.
     * @see #getMedia()
     */
    protected LUWBackupMedia media;

    /**
     * The default value of the '{@link #isEntireDatabaseBackup() <em>Entire Database Backup</em>}' attribute.
     * @see #isEntireDatabaseBackup()
     */
    protected static final boolean ENTIRE_DATABASE_BACKUP_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isEntireDatabaseBackup() <em>Entire Database Backup</em>}' attribute.
     * @see #isEntireDatabaseBackup()
     */
    protected boolean entireDatabaseBackup = ENTIRE_DATABASE_BACKUP_EDEFAULT;

    /**
     * The default value of the '{@link #getNumberOfTableSpaces() <em>Number Of Table Spaces</em>}' attribute.
     * @see #getNumberOfTableSpaces()
     */
    protected static final int NUMBER_OF_TABLE_SPACES_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getNumberOfTableSpaces() <em>Number Of Table Spaces</em>}' attribute.
     * @see #getNumberOfTableSpaces()
     */
    protected int numberOfTableSpaces = NUMBER_OF_TABLE_SPACES_EDEFAULT;

    /**
     * The default value of the '{@link #getTableSpaceNames() <em>Table Space Names</em>}' attribute.
     * @see #getTableSpaceNames()
     */
    protected static final String TABLE_SPACE_NAMES_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTableSpaceNames() <em>Table Space Names</em>}' attribute.
     * @see #getTableSpaceNames()
     */
    protected String tableSpaceNames = TABLE_SPACE_NAMES_EDEFAULT;

    /**
     * The default value of the '{@link #getBackupType() <em>Backup Type</em>}' attribute.
     * @see #getBackupType()
     */
    protected static final LUWBackupType BACKUP_TYPE_EDEFAULT = LUWBackupType.FULL;

    /**
     * The cached value of the '{@link #getBackupType() <em>Backup Type</em>}' attribute.
     * @see #getBackupType()
     */
    protected LUWBackupType backupType = BACKUP_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getDatabaseAvailabilityType() <em>Database Availability Type</em>}' attribute.
     * @see #getDatabaseAvailabilityType()
     */
    protected static final LUWBackupDatabaseAvailabilityType DATABASE_AVAILABILITY_TYPE_EDEFAULT = LUWBackupDatabaseAvailabilityType.ONLINE;

    /**
     * The cached value of the '{@link #getDatabaseAvailabilityType() <em>Database Availability Type</em>}' attribute.
     * @see #getDatabaseAvailabilityType()
     */
    protected LUWBackupDatabaseAvailabilityType databaseAvailabilityType = DATABASE_AVAILABILITY_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getPartitionNumber() <em>Partition Number</em>}' attribute.
     * @see #getPartitionNumber()
     */
    protected static final int PARTITION_NUMBER_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getPartitionNumber() <em>Partition Number</em>}' attribute.
     * @see #getPartitionNumber()
     */
    protected int partitionNumber = PARTITION_NUMBER_EDEFAULT;

    /**
     * The default value of the '{@link #isCreatedByMergeBackup() <em>Created By Merge Backup</em>}' attribute.
     * @see #isCreatedByMergeBackup()
     */
    protected static final boolean CREATED_BY_MERGE_BACKUP_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isCreatedByMergeBackup() <em>Created By Merge Backup</em>}' attribute.
     * @see #isCreatedByMergeBackup()
     */
    protected boolean createdByMergeBackup = CREATED_BY_MERGE_BACKUP_EDEFAULT;

	/**
	 * Leaves every attribute at its EDEFAULT value and media null.
	 */
	protected LUWBackupImageImpl() {
        super();
    }

	/**
	 * Returns the metaclass literal from LUWRestoreCommandPackage, which EMF's reflective lookups
	 * use to map the feature IDs in the switches below to this class's features.
	 */
	protected EClass eStaticClass() {
        return LUWRestoreCommandPackage.Literals.LUW_BACKUP_IMAGE;
    }

	public Date getTimeStamp() {
        return timeStamp;
    }

	/**
	 * Notifies only when eNotificationRequired() is true, that is, when an adapter is attached and
	 * delivery is on. The notification is still sent if the new date equals the old one.
	 */
	public void setTimeStamp(Date newTimeStamp) {
        Date oldTimeStamp = timeStamp;
        timeStamp = newTimeStamp;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldTimeStamp, timeStamp));
    }

	public LUWBackupMedia getMedia() {
        return media;
    }

	/**
	 * Swaps the field without touching the container link of either media object. The SET
	 * notification is appended to msgs, or becomes msgs when none was passed in. It is not sent
	 * here, so the caller must dispatch the returned chain. Both setMedia and eInverseRemove use
	 * this method.
	 */
	public NotificationChain basicSetMedia(LUWBackupMedia newMedia, NotificationChain msgs) {
        LUWBackupMedia oldMedia = media;
        media = newMedia;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldMedia, newMedia);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

	/**
	 * A different value first detaches the old media and attaches the new one, using the opposite
	 * ID EOPPOSITE_FEATURE_BASE - 1, which marks feature 1 as the containment. It then stores the
	 * new value and dispatches every collected notification together. For example, setMedia(null)
	 * while m is held queues m's container removal plus a SET from m to null. Passing the object
	 * already held sends a single SET whose old and new values are the same object.
	 */
	public void setMedia(LUWBackupMedia newMedia) {
        if (newMedia != media) {
            NotificationChain msgs = null;
            if (media != null)
                msgs = ((InternalEObject)media).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
            if (newMedia != null)
                msgs = ((InternalEObject)newMedia).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
            msgs = basicSetMedia(newMedia, msgs);
            // The chain can still be null if none of the steps produced a notification, so there
            // is nothing to dispatch.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, newMedia, newMedia));
    }

	public boolean isEntireDatabaseBackup() {
        return entireDatabaseBackup;
    }

	public void setEntireDatabaseBackup(boolean newEntireDatabaseBackup) {
        boolean oldEntireDatabaseBackup = entireDatabaseBackup;
        entireDatabaseBackup = newEntireDatabaseBackup;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldEntireDatabaseBackup, entireDatabaseBackup));
    }

	public int getNumberOfTableSpaces() {
        return numberOfTableSpaces;
    }

	/**
	 * Stores the count as given. It is not range-checked and is not compared against
	 * tableSpaceNames.
	 */
	public void setNumberOfTableSpaces(int newNumberOfTableSpaces) {
        int oldNumberOfTableSpaces = numberOfTableSpaces;
        numberOfTableSpaces = newNumberOfTableSpaces;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldNumberOfTableSpaces, numberOfTableSpaces));
    }

	public String getTableSpaceNames() {
        return tableSpaceNames;
    }

	public void setTableSpaceNames(String newTableSpaceNames) {
        String oldTableSpaceNames = tableSpaceNames;
        tableSpaceNames = newTableSpaceNames;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldTableSpaceNames, tableSpaceNames));
    }

	public LUWBackupType getBackupType() {
        return backupType;
    }

	/**
	 * Null is stored as FULL, so the field is never null. Calling setBackupType(null) after a
	 * non-default type sends a notification from that type to FULL, and eIsSet(5) then returns
	 * false.
	 */
	public void setBackupType(LUWBackupType newBackupType) {
        LUWBackupType oldBackupType = backupType;
        backupType = newBackupType == null ? BACKUP_TYPE_EDEFAULT : newBackupType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldBackupType, backupType));
    }

	public LUWBackupDatabaseAvailabilityType getDatabaseAvailabilityType() {
        return databaseAvailabilityType;
    }

	/**
	 * Same null rule as setBackupType: null becomes ONLINE, so the field is never null.
	 */
	public void setDatabaseAvailabilityType(LUWBackupDatabaseAvailabilityType newDatabaseAvailabilityType) {
        LUWBackupDatabaseAvailabilityType oldDatabaseAvailabilityType = databaseAvailabilityType;
        databaseAvailabilityType = newDatabaseAvailabilityType == null ? DATABASE_AVAILABILITY_TYPE_EDEFAULT : newDatabaseAvailabilityType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDatabaseAvailabilityType, databaseAvailabilityType));
    }

	public int getPartitionNumber() {
        return partitionNumber;
    }

	/**
	 * Any int is accepted, including negative values. Zero matches the default, so it reads as
	 * unset.
	 */
	public void setPartitionNumber(int newPartitionNumber) {
        int oldPartitionNumber = partitionNumber;
        partitionNumber = newPartitionNumber;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldPartitionNumber, partitionNumber));
    }

	public boolean isCreatedByMergeBackup() {
        return createdByMergeBackup;
    }

	public void setCreatedByMergeBackup(boolean newCreatedByMergeBackup) {
        boolean oldCreatedByMergeBackup = createdByMergeBackup;
        createdByMergeBackup = newCreatedByMergeBackup;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldCreatedByMergeBackup, createdByMergeBackup));
    }

	/**
	 * EMF calls this when the media child is detached from this container by another operation,
	 * for example when it is added to a different container. For feature 1 it only clears the
	 * field through basicSetMedia and does not call back into the child, which would start the
	 * inverse handshake again.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 1:
                return basicSetMedia(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

	/**
	 * The resolve and coreType flags are not consulted for these features. Primitive fields come
	 * back boxed as Boolean or Integer. IDs outside 0 to 8 go to EObjectImpl.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getTimeStamp();
            case 1:
                return getMedia();
            case 2:
                return isEntireDatabaseBackup();
            case 3:
                return getNumberOfTableSpaces();
            case 4:
                return getTableSpaceNames();
            case 5:
                return getBackupType();
            case 6:
                return getDatabaseAvailabilityType();
            case 7:
                return getPartitionNumber();
            case 8:
                return isCreatedByMergeBackup();
        }
        return super.eGet(featureID, resolve, coreType);
    }

	/**
	 * newValue is cast to the feature's type, so an object of the wrong type throws
	 * ClassCastException. A null for IDs 2, 3, 7 or 8 throws NullPointerException when unboxed. A
	 * null for IDs 5 or 6 becomes the default through the setter.
	 */
	public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setTimeStamp((Date)newValue);
                return;
            case 1:
                setMedia((LUWBackupMedia)newValue);
                return;
            case 2:
                setEntireDatabaseBackup((Boolean)newValue);
                return;
            case 3:
                setNumberOfTableSpaces((Integer)newValue);
                return;
            case 4:
                setTableSpaceNames((String)newValue);
                return;
            case 5:
                setBackupType((LUWBackupType)newValue);
                return;
            case 6:
                setDatabaseAvailabilityType((LUWBackupDatabaseAvailabilityType)newValue);
                return;
            case 7:
                setPartitionNumber((Integer)newValue);
                return;
            case 8:
                setCreatedByMergeBackup((Boolean)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

	/**
	 * Resets each feature through its public setter, so listeners see an ordinary SET. For media,
	 * passing null also removes the child's container link.
	 */
	public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                setTimeStamp(TIME_STAMP_EDEFAULT);
                return;
            case 1:
                setMedia((LUWBackupMedia)null);
                return;
            case 2:
                setEntireDatabaseBackup(ENTIRE_DATABASE_BACKUP_EDEFAULT);
                return;
            case 3:
                setNumberOfTableSpaces(NUMBER_OF_TABLE_SPACES_EDEFAULT);
                return;
            case 4:
                setTableSpaceNames(TABLE_SPACE_NAMES_EDEFAULT);
                return;
            case 5:
                setBackupType(BACKUP_TYPE_EDEFAULT);
                return;
            case 6:
                setDatabaseAvailabilityType(DATABASE_AVAILABILITY_TYPE_EDEFAULT);
                return;
            case 7:
                setPartitionNumber(PARTITION_NUMBER_EDEFAULT);
                return;
            case 8:
                setCreatedByMergeBackup(CREATED_BY_MERGE_BACKUP_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

	/**
	 * Compares current values against the defaults instead of tracking explicit sets. For example,
	 * setPartitionNumber(0) leaves eIsSet(7) false, and setBackupType(FULL) leaves eIsSet(5)
	 * false. For the two null-default attributes the check reduces to a non-null test, and enums
	 * are compared with == because each literal is a single instance.
	 */
	public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return TIME_STAMP_EDEFAULT == null ? timeStamp != null : !TIME_STAMP_EDEFAULT.equals(timeStamp);
            case 1:
                return media != null;
            case 2:
                return entireDatabaseBackup != ENTIRE_DATABASE_BACKUP_EDEFAULT;
            case 3:
                return numberOfTableSpaces != NUMBER_OF_TABLE_SPACES_EDEFAULT;
            case 4:
                return TABLE_SPACE_NAMES_EDEFAULT == null ? tableSpaceNames != null : !TABLE_SPACE_NAMES_EDEFAULT.equals(tableSpaceNames);
            case 5:
                return backupType != BACKUP_TYPE_EDEFAULT;
            case 6:
                return databaseAvailabilityType != DATABASE_AVAILABILITY_TYPE_EDEFAULT;
            case 7:
                return partitionNumber != PARTITION_NUMBER_EDEFAULT;
            case 8:
                return createdByMergeBackup != CREATED_BY_MERGE_BACKUP_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

	/**
	 * A proxy prints only the EObjectImpl form. Otherwise every attribute is appended, with a null
	 * timestamp or null names printed as null. The media reference is not included.
	 */
	public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (timeStamp: ");
        result.append(timeStamp);
        result.append(", entireDatabaseBackup: ");
        result.append(entireDatabaseBackup);
        result.append(", numberOfTableSpaces: ");
        result.append(numberOfTableSpaces);
        result.append(", tableSpaceNames: ");
        result.append(tableSpaceNames);
        result.append(", backupType: ");
        result.append(backupType);
        result.append(", databaseAvailabilityType: ");
        result.append(databaseAvailabilityType);
        result.append(", partitionNumber: ");
        result.append(partitionNumber);
        result.append(", createdByMergeBackup: ");
        result.append(createdByMergeBackup);
        result.append(')');
        return result.toString();
    }

} // LUWBackupImageImpl
